/*
 * Runs a prize wheel. The twist button either spends a stored spin or, when none are left, plays a
 * rewarded video; onComplete then spins once. spin picks a random angle, maps it to a prize sector
 * and starts the rotation; when that ends, the prize goes to OfferwallManager.notifyReward and the
 * balance view is refreshed. Spending the last stored spin starts a timed wait, which is stored in
 * SettingsStore as an end time, shown by a CountDownTimer and backed by an alarm notification; the
 * timer's finish grants a spin. Angles, prize and spin count are static, so they outlive the
 * activity instance, while onPause stops the shake loop and timer and onResume restarts them.
 */
package com.tordano.rem.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordano.rem.R;
import com.tordano.rem.manager.OfferwallManager;
import com.tordano.rem.manager.listener.CompletionListener;
import com.tordano.rem.notification.AlarmScheduler;
import com.tordano.rem.prefs.NetworkUtils;
import com.tordano.rem.prefs.SettingsStore;
import com.tordano.rem.ui.App;
import com.tordano.rem.ui.ContainerProvider;
import com.tordano.rem.ui.activities.base.BaseActivity;
import com.tordano.rem.ui.dialogs.InternetDialog;
import com.tordano.rem.ui.dialogs.base.BaseDialog;

import javax.inject.Inject;

/**
 * Activity for spinning roulette
 */
public class RouletteActivity extends BaseActivity implements CompletionListener, ContainerProvider {

    public static Intent createIntent(Context context) {
        return new Intent(context, RouletteActivity.class);
    }

    @BindView(R.id.roulette_activity_twist)
    Button mTwistButton;
    @BindView(R.id.roulette_activity_counter)
    TextView mSpinCounter;
    @BindView(R.id.roulette_activity_timer)
    TextView mTimerTextView;
    @BindView(R.id.roulette_activity_wheel)
    ImageView mRouletteImageView;
    @BindView(R.id.banner)
    CardView mAdView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Inject
    OfferwallManager adManager;
    @Inject
    SettingsStore preferences;
    @Inject
    AlarmScheduler notificationScheduler;

    private RotateAnimation spinAnimation;
    Animation shakeAnimation;
    private CountDownTimer countdownTimer;

    /**
     * spinReady is false while the wheel turns and gates counter spins. spinFromAd marks a spin
     * paid for by video, so that the spin's end skips the interstitial.
     */
    boolean spinReady = true, spinFromAd = false;
    /**
     * Records whether a countdown was started when last checked. onPause relies on it to know that
     * countdownTimer needs cancelling.
     */
    private boolean timerActive;
    /**
     * Guards the self-reposting shake loop so that refreshBalance starts at most one loop.
     * cancelShake clears it.
     */
    private boolean shakeScheduled = false;

    /**
     * These are static and shared by every instance. lastAngle is the wheel's rest angle in
     * degrees (0 to 359 after a spin), and targetAngle is the end of the current rotation.
     */
    private static int lastAngle;
    private static int targetAngle;
    static int lastPrize;
    /**
     * In-memory copy of the stored spin count. It is loaded in onCreate and changed together with
     * the SettingsStore value.
     */
    private static int spinCount;
    private Toast toast;
    private InternetDialog internetDialog;

    /**
     * Each schedule call replaces these with a new Handler, and only the latest one is cleared in
     * onPause and cancelShake.
     */
    private Handler refreshHandler;
    private Handler shakeHandler;


    private void setTwistEnabled(boolean enabled) {
        mTwistButton.setEnabled(enabled);
    }

    private void setupInternetDialog() {
        internetDialog = new InternetDialog();
        internetDialog.setListener(new BaseDialog.DialogListener() {
            @Override
            public void onConfirm() {
                internetDialog.dismiss();
            }

            @Override
            public void onDecline() {
            }
        });
    }

    private CountDownTimer createCountdownTimer() {
        // The duration is the time left until the stored end, so a timer rebuilt after a pause
        // continues from where the wait stands. The result is also kept in countdownTimer so that
        // onPause can cancel it.
        return countdownTimer = new CountDownTimer(preferences.getTimerTime() - System.currentTimeMillis(), 1000) {
            private String formatTime(long millisUntilFinished) {
                // Example: 3725000 ms is 3725 s, which gives 1 h, 2 min and 5 s, shown as
                // 01:02:05. Values under ten get a leading zero, and hours above 99 keep all their
                // digits.
                long seconds = millisUntilFinished / 1000;
                int hours = (int) (seconds / 3600);
                int minutes = (int) ((seconds % 3600) / 60);
                int sec = (int) ((seconds % 3600) % 60);

                String time = (hours < 10 ? "0" + hours : hours) + ":" + (minutes < 10 ? "0" + minutes : minutes)
                        + ":" + (sec < 10 ? "0" + sec : sec);
                return String.format(getString(R.string.timer), time);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                mTimerTextView.setText(formatTime(millisUntilFinished));
            }

            // When the wait ends, one spin is granted and stored, unless the reminder's alarm
            // (RouletteAlarmReceiver) has stored it already.
            @Override
            public void onFinish() {
                mTimerTextView.setText(formatTime(0));
                if (preferences.getCountSpin() == 0) preferences.incrementCountSpin();
                // The in-memory count is raised either way, so the counter shows the granted spin.
                spinCount++;
                refreshBalance();
            }
        };
    }


    private void createSpinAnimation() {
        // Rotates about the image centre, starting from the previous rest angle. setFillAfter
        // keeps the wheel at the end angle instead of snapping back.
        spinAnimation = new RotateAnimation(lastAngle, targetAngle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spinAnimation.setDuration(3500);
        spinAnimation.setFillAfter(true);
        spinAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The prize was fixed in spin before the animation began, and it is reported only
                // once the wheel stops.
                adManager.notifyReward(lastPrize);
                spinReady = true;
                refreshBalance();
                // An interstitial follows only counter spins. For a video spin, the flag is just
                // reset for the next spin.
                if (!spinFromAd) {
                    adManager.showInterstitial(RouletteActivity.this, new OfferwallManager.ResultCallback() {
                        @Override
                        public void onResult(boolean result) {
                            // nothing to do once the interstitial is closed
                        }
                    });
                } else spinFromAd = false;
                if (isTimerRunning()) mTimerTextView.setVisibility(View.VISIBLE);
                setTwistEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * spin yields sectors 0 to 6. Sectors 1 and 3 pay 5, sector 5 pays 15, and sectors 0, 2, 4 and
     * 6 fall to the default of 10.
     */
    private int getPrizeForSector(int sector) {
        switch (sector) {
            case 1:
                return 5;
            case 3:
                return 5;
            case 5:
                return 15;
            default:
                return 10;
        }
    }

    private void spin() {
        // This is at least five full turns (1800 degrees) plus 0 to 329 more, counted from the
        // rest angle.
        targetAngle = lastAngle + 1800 + (int) (Math.random() * 330);
        // Adding 30 centres the 60-degree sectors on multiples of 60. Example: from rest 0 with
        // 100 extra degrees, targetAngle is 1900; 1900 % 360 = 100, and (100 + 30) / 60 = 2, so
        // the prize is 10. Angles from 330 to 359 give sector 6.
        int currentSector = ((targetAngle % 360 + 30) / 60);
        lastPrize = getPrizeForSector(currentSector);
        // This must run before lastAngle is updated, because the animation reads lastAngle as its
        // start angle.
        createSpinAnimation();
        // Reduced mod 360 so the next rotation starts from the same visual position; for example,
        // 1900 becomes 100.
        lastAngle = targetAngle % 360;
        spinReady = false;
        mRouletteImageView.startAnimation(spinAnimation);
    }

    /**
     * Shakes the twist button every 2 s and reposts itself. Only one post is pending at a time, on
     * the newest Handler, and that is the one cancelShake clears.
     */
    final void scheduleShake() {
        shakeHandler = new Handler();
        shakeHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Uses the shakeAnimation loaded in onCreate. The loop keeps reposting until
                // cancelShake removes the pending post.
                mTwistButton.startAnimation(shakeAnimation);
                scheduleShake();
            }
        }, 2000);
    }

    private void cancelShake() {
        // Resetting the flag lets the next refreshBalance start a fresh loop.
        shakeScheduled = false;
        if (mTwistButton != null)
            mTwistButton.clearAnimation();
        if (shakeHandler != null) shakeHandler.removeCallbacksAndMessages(null);
    }

    private void scheduleRefresh() {
        // Posts a single refresh 5 s after onCreate. It does not repeat, and onPause removes it if
        // it is still pending.
        refreshHandler = new Handler();
        refreshHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshBalance();
            }
        }, 5000);
    }

    @Override
    public ViewGroup getContainer() {
        // Exposes the banner card through ContainerProvider. onCreate passes this activity to
        // attachBanner.
        return mAdView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_roulette;
    }

    @Override
    protected void refreshBalance() {
        super.refreshBalance();
        mSpinCounter.setText(String.format(getString(R.string.spin_counter), spinCount));
        // The button shakes while a spin can be had: either a stored spin, or a video ready to buy
        // one. With neither, the loop stops.
        if (spinCount > 0) {
            mTwistButton.setText("Twist");
            if (!shakeScheduled) {
                shakeScheduled = true;
                scheduleShake();
            }
        } else {
            mTwistButton.setText("Watch & Twist");
            if (adManager.hasVideoAvailable()) {
                if (!shakeScheduled) {
                    shakeScheduled = true;
                    scheduleShake();
                }
            } else {
                cancelShake();
            }
        }
    }

    public boolean isTimerRunning() {
        // The timer counts as running only with more than 5 ms left, so an end time that has just
        // been reached reads as finished.
        return preferences.getTimerTime() - System.currentTimeMillis() > 5;
    }


    /**
     * The button is disabled first. It is re-enabled by the animation end, the no-network or
     * no-video branches, or onComplete. If a spin is still animating, it stays disabled
     * until that animation ends.
     */
    @OnClick(R.id.roulette_activity_twist)
    void onTwistClick() {
        setTwistEnabled(false);
        if (spinCount > 0) {
            if (spinReady) {
                // The stored and in-memory counts drop together before the spin starts.
                preferences.decrementCountSpin();
                spinCount--;
                spin();
                com.a.a.a.a_2.c().a(new com.a.a.a.k("Rullete").a("Rullete_twist", "Rullete_twist_simple"));
                if (spinCount == 0) {
                    // next free spins after three hours
                    preferences.setTimerTime(System.currentTimeMillis() + 10800000L);
                    // Sets the alarm notification for when the wait ends.
                    notificationScheduler.scheduleRouletteNotification(this);
                    // Recorded so that onPause will cancel the countdown started on the next line.
                    timerActive = isTimerRunning();
                    createCountdownTimer().start();
                    // Refreshing at zero spins switches the label to Watch & Twist and ties the
                    // shake loop to video availability.
                    refreshBalance();
                }
            }
        } else {
            // With no spins left, a spin is bought by watching a video, and onComplete then
            // spins.
            if (!NetworkUtils.isNetworkAvailable(this)) {
                internetDialog.show(getSupportFragmentManager(), "internet");
                setTwistEnabled(true);
            } else if (adManager.hasVideoAvailable()) {
                adManager.showRouletteVideo();
            } else {
                // Cancels any earlier toast so that repeated taps don't queue messages.
                if (toast != null) toast.cancel();
                toast = Toast.makeText(RouletteActivity.this, R.string.video_content_error_toast, Toast.LENGTH_LONG);
                toast.show();
                setTwistEnabled(true);
            }
        }
    }

    @Override
    public void onComplete() {
        // Set before spin so that the animation end skips the interstitial. No stored spin is
        // consumed on this path.
        spinFromAd = true;
        spin();
        com.a.a.a.a_2.c().a(new com.a.a.a.k("Rullete").a("Rullete_twist", "Rullete_twist_video"));
        // The button is re-enabled while the wheel is still turning. A counter tap in the meantime
        // finds spinReady false and does nothing until the animation ends.
        setTwistEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // Leaving waits until the interstitial reports back, and the activity then closes whatever
        // the result.
        adManager.showInterstitial(this, new OfferwallManager.ResultCallback() {
            @Override
            public void onResult(boolean result) {
                RouletteActivity.super.onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection and view binding come first, because everything below reads the injected
        // managers and the bound views.
        App.getComponent().inject(this);

        ButterKnife.bind(this);

        // Registers this activity so that a completed roulette video arrives in onComplete.
        adManager.setVideoListener(this);

        timerActive = isTimerRunning();
        if (timerActive) {
            mTimerTextView.setVisibility(View.VISIBLE);
            // The timer is built but not started here. onResume creates and starts the one that
            // runs.
            createCountdownTimer();
        }

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) mToolbar.findViewById(R.id.mAppName)).setText("Roulette");

        // Loaded before refreshBalance so that the counter and button label reflect the stored
        // count.
        spinCount = preferences.getCountSpin();

        // Must be loaded before the first shake fires, which is 2 s after refreshBalance may
        // schedule it.
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);

        refreshBalance();
        scheduleRefresh();
        setupInternetDialog();

        adManager.attachBanner(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Halts any rotation in progress when the activity leaves the foreground.
        if (spinAnimation != null) spinAnimation.cancel();
        // timerActive becomes true only after a countdown was created, so countdownTimer is set
        // whenever this branch runs.
        if (timerActive) {
            mTimerTextView.setVisibility(View.GONE);
            countdownTimer.cancel();
        }
        adManager.pauseOffers();
        if (refreshHandler != null) refreshHandler.removeCallbacksAndMessages(null);
        cancelShake();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked again because the wait may have ended while the activity was paused.
        timerActive = isTimerRunning();
        if (timerActive) {
            mTimerTextView.setVisibility(View.VISIBLE);
            createCountdownTimer().start();
        }
        // Resets the wheel's position on each resume, so the next rotation starts from 0 degrees.
        lastAngle = targetAngle = 0;
        adManager.resumeOffers();
        // Starts the shake loop again, which onPause stopped.
        refreshBalance();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops the fill-after rotation and any button shake left on the views.
        mRouletteImageView.clearAnimation();
        mTwistButton.clearAnimation();
    }
}
