/*
 * Runs the sponsor screen. Seven buttons each open an offer wall or video source through
 * OfferwallManager and bump a matching click counter in SettingsStore, and a roulette button opens
 * RouletteActivity. Each of the seven checks the network first; when offline, it shows the
 * InternetDialog and counts nothing, while the roulette path skips that check. The fragment is its
 * own ContainerProvider, so the banner card is where the manager places its banner.
 */
package com.tordano.rem.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordano.rem.R;
import com.tordano.rem.manager.OfferwallManager;
import com.tordano.rem.prefs.NetworkUtils;
import com.tordano.rem.prefs.SettingsStore;
import com.tordano.rem.ui.App;
import com.tordano.rem.ui.ContainerProvider;
import com.tordano.rem.ui.activities.RouletteActivity;
import com.tordano.rem.ui.dialogs.InternetDialog;
import com.tordano.rem.ui.dialogs.base.BaseDialog;
import com.tordano.rem.ui.fragments.base.BaseFragment;

import javax.inject.Inject;

public class SponsorFragment extends BaseFragment implements ContainerProvider {

    @Inject OfferwallManager offerManager;
    @Inject SettingsStore preferences;

    @BindView(R.id.banner) CardView mAdView;

    @BindView(R.id.fragment_sponsor_roulette_button) LinearLayout mRouletteButton;

    /**
     * Built in setupInternetDialog and reused by every offline tap. Confirming it just dismisses
     * it.
     */
    private InternetDialog internetDialog;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_sponsor;
    }

    private void setupInternetDialog() {
        internetDialog = new InternetDialog();
        internetDialog.setListener(new BaseDialog.DialogListener() {

            @Override
            public void onConfirm() {
                internetDialog.dismiss();
            }

            @Override
            public void onDecline() {}

        });
    }

    @Override
    public ViewGroup getContainer() {
        return mAdView;
    }

    @OnClick(R.id.fragment_sponsor_better_button)
    void onBetterClick() {
        if (NetworkUtils.isConnected(getContext())) {
            // The counter goes up only after the offer call, and only when online.
            offerManager.showTrialPay();
            preferences.incrementBetterClick();
        } else {
            // Shown under the tag internet, like every other offline path on this screen.
            internetDialog.show(getFragmentManager(), "internet");
        }
    }

    @OnClick(R.id.fragment_sponsor_complete_button)
    void onCompleteClick() {
        if (NetworkUtils.isConnected(getContext())) {
            offerManager.showNativeX();
            preferences.incrementCompleteClick();
        } else {
            internetDialog.show(getFragmentManager(), "internet");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Injection comes before attachBanner, which uses the injected manager.
        // setupInternetDialog must run before any offline tap can show the dialog.
        App.getComponent().inject(this);
        setupInternetDialog();
        // Passes this fragment, so the manager reaches the banner card through getContainer.
        offerManager.attachBanner(this);
        return view;
    }

    @OnClick(R.id.fragment_sponsor_mega_button)
    void onMegaClick() {
        if (NetworkUtils.isConnected(getContext())) {
            // Each online handler pairs one manager method with its own counter; here the mega
            // button pairs showMyOffers with incrementMegaClick.
            offerManager.showMyOffers();
            preferences.incrementMegaClick();
        } else {
            internetDialog.show(getFragmentManager(), "internet");
        }
    }

    @OnClick(R.id.fragment_sponsor_perfect_button)
    void onPerfectClick() {
        if (NetworkUtils.isConnected(getContext())) {
            offerManager.showOfferToro();
            preferences.incrementPerfectClick();
        } else {
            internetDialog.show(getFragmentManager(), "internet");
        }
    }

    @Override
    public void onResume() {
        // Only defers to BaseFragment; no counter or banner is refreshed on resume.
        super.onResume();
    }

    @OnClick(R.id.fragment_sponsor_roulette_button)
    void onRouletteClick() {
        // Counted with no connection check, before RouletteActivity starts.
        preferences.incrementRouletteClick();
        startActivity(RouletteActivity.createIntent(getActivity()));
    }

    @OnClick(R.id.fragment_sponsor_super_button)
    void onSuperClick() {
        if (NetworkUtils.isConnected(getContext())) {
            offerManager.showFyber();
            preferences.incrementSuperClick();
        } else {
            internetDialog.show(getFragmentManager(), "internet");
        }
    }

    @OnClick(R.id.fragment_sponsor_more_button)
    void onVideoNowClick() {
        if (NetworkUtils.isConnected(getContext())) {
            offerManager.showAppLovinOrAppnextVideo();
            // This button and the watch button both raise the same watch-video counter, so the
            // counter cannot tell the two taps apart.
            preferences.incrementWatchVideoClick();
        } else {
            internetDialog.show(getFragmentManager(), "internet");
        }
    }

    @OnClick(R.id.fragment_sponsor_watch_button)
    void onWatchVideoClick() {
        if (NetworkUtils.isConnected(getContext())) {
            offerManager.showAdColonyOrVungleVideo();
            preferences.incrementWatchVideoClick();
        } else {
            internetDialog.show(getFragmentManager(), "internet");
        }
    }

}
