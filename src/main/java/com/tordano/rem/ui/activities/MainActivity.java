/*
 * Main screen holding the Sponsor and Profile tabs. In onCreate it injects itself, may grant the
 * special offer, and attaches itself to OfferwallManager. It then sets a reward listener that
 * credits the balance, builds the tabs and shows the Sponsor fragment. Its lifecycle callbacks
 * forward start, resume, pause and stop to the manager in pairs. Back presses go through an
 * interstitial ad instead of closing the screen directly.
 */
package com.tordano.rem.ui.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.tordano.rem.R;
import com.tordano.rem.manager.OfferwallManager;
import com.tordano.rem.manager.listener.RewardListener;
import com.tordano.rem.notification.AlarmScheduler;
import com.tordano.rem.prefs.SettingsStore;
import com.tordano.rem.ui.App;
import com.tordano.rem.ui.activities.base.BaseActivity;
import com.tordano.rem.ui.dialogs.RewardDialog;
import com.tordano.rem.ui.fragments.ProfileFragment;
import com.tordano.rem.ui.fragments.SponsorFragment;

import javax.inject.Inject;

/**
 * Hosts the Sponsor and Profile tabs, hands itself to the ad wrappers and credits their rewards.
 */
public class MainActivity extends BaseActivity {

    /**
     * Set by the roulette reminder: once the wrappers are attached, the roulette opens (not again
     * when the screen is recreated).
     */
    public static final String EXTRA_ROULETTE = "roulette";

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.tablayout) TabLayout mTabLayout;

    @Inject OfferwallManager appManager;
    @Inject SettingsStore prefs;
    @Inject AlarmScheduler alarmScheduler;

    /**
     * True only between onResume and onPause; the reward dialog is shown only then, since showing
     * a DialogFragment after state is saved throws.
     */
    private boolean inFront;

    /**
     * Position 0 gives a new SponsorFragment and any other position a ProfileFragment.
     * commitAllowingStateLoss lets the replace go through even after state has been saved.
     */
    static void showFragment(MainActivity activity, int position) {
        Fragment fragment = position == 0 ? new SponsorFragment() : new ProfileFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }

    /**
     * Tab 1 is the Profile tab added in onCreate, so tapping the balance switches to the profile.
     */
    static void onBalanceClick(MainActivity activity, View view) {
        activity.mTabLayout.getTabAt(1).select();
    }

    /**
     * Finishes the activity whatever the result is.
     */
    static void afterBackAd(MainActivity activity, boolean result) {
        activity.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getComponent().inject(this);

        // On a start after the first, a player with coins gets the special offer once.
        if (!prefs.checkFirstStart() && prefs.getBalance() > 0 && prefs.getSpecialDate() == 0) {
            prefs.setSpecial(true);
            prefs.updateSpecialDate();
        }

        // The wrappers need the activity before any fragment attaches its banner.
        appManager.attachActivity(this);
        // onReward always credits through onPartialReward first. For example, a reward of 50 while
        // paused adds 50 to the balance but shows no dialog, and a reward of 0 shows none either.
        appManager.setRewardListener(new RewardListener() {
            @Override
            public void onReward(int amount) {
                onPartialReward(amount);
                if (amount > 0 && inFront) {
                    RewardDialog dialog = new RewardDialog();
                    dialog.setAmount(amount);
                    dialog.show(getSupportFragmentManager(), "reward");
                }
            }

            @Override
            public void onPartialReward(int completionAmount) {
                prefs.addBalance(completionAmount);
                refreshBalance();
            }
        });
        // Started after the listener is set, so rewards from this offer already have a listener to
        // reach.
        appManager.startInterstitialOffer();

        mTabLayout.addTab(mTabLayout.newTab().setText("Sponsor"));
        mTabLayout.addTab(mTabLayout.newTab().setText("Profile"));
        // The first addTab already selected tab 0 before this listener existed, so the first
        // fragment must be shown explicitly below.
        mTabLayout.addOnTabSelectedListener(new MainActivityTabListener(this));
        mBalance.setOnClickListener(MainActivityClickListener.create(this));
        showFragment(this, 0);
        if (savedInstanceState == null && getIntent().getBooleanExtra(EXTRA_ROULETTE, false)) {
            startActivity(RouletteActivity.createIntent(this));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with stopOffers in onStop, just as resumeOffers and pauseOffers pair in onResume
        // and onPause.
        appManager.startOffers(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        inFront = true;
        appManager.resumeOffers();
        refreshBalance();
    }

    @Override
    protected void onPause() {
        super.onPause();
        inFront = false;
        appManager.pauseOffers();
    }

    @Override
    protected void onStop() {
        super.onStop();
        appManager.stopOffers(this);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not close the screen here; what happens next is left
        // to the callback once the interstitial is done.
        appManager.showInterstitial(this, MainActivityAdCallback.create(this));
    }
}
