/*
 * Robolectric tests that drive the sponsor screen of MainActivity by tapping its buttons, then
 * check the balance, the click counters, dialogs, toasts and SDK logs the app leaves behind. Each
 * test first sets stub SDK state through static noFill flags and deposit calls, which decide
 * whether a network fills and what it pays, and only then launches and taps. Every tap idles the
 * main looper, because the stubs post their callbacks there and the asserts must run after them.
 * Balance and counters are read back through TestSupport.settings().
 */
package com.tordano.rem.ui;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.TextView;

import com.appnext.appnextsdk.API.AppnextAPI;
import com.appnext.appnextsdk.API.AppnextAd;
import com.tordano.rem.R;
import com.tordano.rem.TestSupport;
import com.tordano.rem.manager.offerwalls.OfferToroOfferWall;
import com.tordano.rem.prefs.SettingsStore;
import com.tordano.rem.ui.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SponsorFragmentTest {

    /**
     * Set by launch, or taken from the controller in the restart test; tap and text look their
     * views up in it.
     */
    private MainActivity activity;

    @After
    public void tearDown() {
        // Runs after every test; the stubs keep noFill flags and deposits in static fields, which
        // outlive a single test.
        TestSupport.reset();
    }

    private void launch() {
        // setup() takes the activity through create, start, post-create and resume before any view
        // is read.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        // Without this idle, callbacks posted by the stubs would not have run yet when the asserts
        // read the balance.
        TestSupport.idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void offerWallsOpenCreditTheBalanceAndCountTaps() {
        // Deposited before launch: the Fyber currency stub hands over everything deposited since
        // its last request, whenever the app makes that request.
        com.fyber.requesters.VirtualCurrencyRequester.deposit(2);
        launch();
        com.my.offers.sdk.MyOffersManager.deposit(1);
        tap(R.id.fragment_sponsor_mega_button);
        tap(R.id.fragment_sponsor_super_button);
        com.trialpay.android.a.a_2.deposit(4);
        tap(R.id.fragment_sponsor_better_button);
        com.nativex.monetization.MonetizationManager.deposit(8);
        tap(R.id.fragment_sponsor_complete_button);
        com.offertoro.sdk.sdk.OffersInit.deposit(16);
        tap(R.id.fragment_sponsor_perfect_button);

        assertTrue(TestSupport.logged("MyOffers").contains("showOfferWall"));
        // This is the action of the Intent that the Fyber offer wall stub passes to onAdAvailable,
        // so the app started the Intent Fyber gave it.
        assertEquals("com.fyber.OFFER_WALL",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        assertTrue(TestSupport.logged("TrialPay").contains("showOfferWall"));
        assertTrue(TestSupport.logged("OfferToro").contains("showOfferWall"));
        SettingsStore s = TestSupport.settings();
        // The five deposits add up to 2 + 1 + 4 + 8 + 16 = 31.
        assertEquals(31, s.getBalance());
        assertEquals("31", text(R.id.balance));
        // Five ints joined into exactly five characters must each be one digit, so "11111" proves
        // every counter is exactly 1.
        assertEquals("11111", "" + s.getMegaClick() + s.getSuperClick() + s.getBetterClick()
                + s.getCompleteClick() + s.getPerfectClick());
    }

    /** The threads that OfferToroOfferWall.onStart created and that still run. */
    private static int offerToroThreads() {
        int n = 0;
        // Every thread in the JVM is scanned, including threads from earlier tests, so callers
        // compare against a baseline.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                // A prefix match also counts frames of nested and anonymous classes; the break
                // counts a thread only once.
                if (frame.getClassName().startsWith(OfferToroOfferWall.class.getName())) {
                    n++;
                    break;
                }
            }
        }
        return n;
    }

    @Test
    public void offerToroKeepsOneThreadOverRestartsAndStillCredits() throws InterruptedException {
        // Baseline taken before launch, since earlier tests may have left OfferToro threads
        // running.
        int before = offerToroThreads();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Three full background and foreground cycles, each one passing through onStart again.
        for (int i = 0; i < 3; i++) main.pause().stop().restart().resume();
        Thread.sleep(200); // every thread has started, and the old ones are ending
        // Polls for up to 40 × 50 ms = 2 s until exactly one thread more than the baseline
        // remains.
        for (int wait = 0; wait < 40 && offerToroThreads() - before != 1; wait++) Thread.sleep(50);
        assertEquals(1, offerToroThreads() - before);
        activity = main.get();
        // The 16 must still be credited after the restarts.
        com.offertoro.sdk.sdk.OffersInit.deposit(16);
        tap(R.id.fragment_sponsor_perfect_button);
        assertEquals(16, TestSupport.settings().getBalance());
    }

    @Test
    public void offlineEachButtonShowsInternetDialogAndCountsNothing() {
        launch();
        // Goes offline only after launch, so startup itself runs online.
        TestSupport.setOnline(false);
        for (int id : new int[] {R.id.fragment_sponsor_mega_button, R.id.fragment_sponsor_super_button,
                R.id.fragment_sponsor_better_button, R.id.fragment_sponsor_complete_button,
                R.id.fragment_sponsor_perfect_button, R.id.fragment_sponsor_watch_button,
                R.id.fragment_sponsor_more_button}) {
            tap(id);
            // If no "internet" dialog were shown, this is null and the next line throws, failing
            // the test.
            DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("internet");
            dialog.getDialog().findViewById(R.id.dialog_confirm).performClick();
            TestSupport.idle();
            // Confirming must remove the dialog before the next button is tried.
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("internet"));
        }
        SettingsStore s = TestSupport.settings();
        // Six counters joined into six characters, so every one must be 0.
        assertEquals("000000", "" + s.getMegaClick() + s.getSuperClick() + s.getBetterClick()
                + s.getCompleteClick() + s.getPerfectClick() + s.getWatchVideoClick());
        assertTrue(TestSupport.logged("MyOffers").indexOf("showOfferWall") < 0);
        assertEquals(0, s.getBalance());
    }

    @Test
    public void watchAndMorePlayVideosAndCreditThem() {
        launch();
        // The AppLovin stub pays this 7 on one show only and then clears it, so at most 7 of the
        // 12 come from AppLovin.
        com.applovin.adview.AppLovinIncentivizedInterstitial.deposit(7);
        tap(R.id.fragment_sponsor_watch_button);
        tap(R.id.fragment_sponsor_more_button);
        assertEquals(12, TestSupport.settings().getBalance());
        assertEquals("12", text(R.id.balance));
        // Both the watch and the more taps count toward this one counter.
        assertEquals(2, TestSupport.settings().getWatchVideoClick());
        // No toast means neither tap ended on the video error path checked in
        // noVideoReadyShowsErrorToast.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void appLovinPaysWhatItVerifiesAfterAnUnpaidDoublingShow() {
        // AdColony and Vungle get no fill, and AppLovin has nothing deposited yet, so an AppLovin
        // show at this point verifies no reward.
        com.adcolony.sdk.b_2.noFill = true;
        com.vungle.publisher.VunglePub.noFill = true;
        launch();
        com.offertoro.sdk.sdk.OffersInit.deposit(20);
        tap(R.id.fragment_sponsor_perfect_button);
        DialogFragment reward = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("reward");
        reward.getDialog().findViewById(R.id.dialog_confirm).performClick(); // not watched to the end
        TestSupport.idle();
        // Only the 20 from OfferToro: the unfinished video added nothing.
        assertEquals(20, TestSupport.settings().getBalance());
        com.applovin.adview.AppLovinIncentivizedInterstitial.deposit(7);
        tap(R.id.fragment_sponsor_more_button);
        // 20 + 7 = 27.
        assertEquals(27, TestSupport.settings().getBalance());
    }

    @Test
    public void watchFallsBackToVungleAndMoreToAppnext() {
        com.adcolony.sdk.b_2.noFill = true;
        com.applovin.adview.AppLovinIncentivizedInterstitial.noFill = true;
        launch();
        tap(R.id.fragment_sponsor_watch_button);
        // With AdColony and AppLovin unfilled, each tap still adds 5: 0, then 5, then 10.
        assertEquals(5, TestSupport.settings().getBalance());
        tap(R.id.fragment_sponsor_more_button);
        assertEquals(10, TestSupport.settings().getBalance());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void noVideoReadyShowsErrorToast() {
        com.adcolony.sdk.b_2.noFill = true;
        com.vungle.publisher.VunglePub.noFill = true;
        com.applovin.adview.AppLovinIncentivizedInterstitial.noFill = true;
        com.appnext.ads.fullscreen.RewardedVideo.noFill = true;
        launch();
        String error = activity.getString(R.string.video_content_error_toast);
        tap(R.id.fragment_sponsor_watch_button);
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        tap(R.id.fragment_sponsor_more_button);
        // Two toasts in total, one for each tap, both with the same error text.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        assertEquals(0, TestSupport.settings().getBalance());
    }

    @Test
    public void bannerShowsAdReportsClicksAndReloadsEachMinute() {
        launch();
        View banner = activity.findViewById(R.id.banner);
        // Hidden until an ad has loaded.
        assertEquals(View.GONE, banner.getVisibility());
        AppnextAPI.deposit(new AppnextAd("file:///nonexistent.png", "T1", "D1", "Get", "4.5", "1000"));
        // Advances one minute, so the next load takes the ad deposited above; the AppnextAPI stub
        // hands over only deposited ads.
        TestSupport.idleFor(60000);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Shows how the downloads field is built: its text is "Downloads 1000" for the store value
        // "1000".
        assertEquals("T1 D1 Get Downloads 1000", text(R.id.banner_title) + " " + text(R.id.banner_description)
                + " " + text(R.id.banner_button) + " " + text(R.id.downloads_count));
        assertEquals(4.5f, ((AppCompatRatingBar) activity.findViewById(R.id.rating_bar)).getRating(), 0.01f);
        // Logs privacyClicked for the current ad, T1.
        activity.findViewById(R.id.policy_icon).performClick();

        AppnextAPI.deposit(new AppnextAd("file:///nonexistent.png", "T2", "D2", "Get", "3", "5"));
        // The click logs adClicked for T1 and hides the banner at once; the following idle shows
        // T2 without waiting a minute.
        banner.performClick();
        assertEquals(View.INVISIBLE, banner.getVisibility());
        TestSupport.idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("T2", text(R.id.banner_title));
        // A null store rating leaves the rating bar at 0.
        AppnextAPI.deposit(new AppnextAd("file:///nonexistent.png", "T3", "D3", "Get", null, "5"));
        TestSupport.idleFor(60000);
        assertEquals("T3", text(R.id.banner_title));
        assertEquals(0f, ((AppCompatRatingBar) activity.findViewById(R.id.rating_bar)).getRating(), 0.01f);
        // (?m) makes ^ match at the start of each line, so every line that does not begin with
        // adI, adC or priv is removed, leaving only these events in order.
        assertEquals("adImpression: T1\nprivacyClicked: T1\nadClicked: T1\nadImpression: T2\nadImpression: T3\n",
                TestSupport.logged("Appnext").replaceAll("(?m)^(?!adI|adC|priv).*\n", ""));
    }
}
