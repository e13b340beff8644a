/*
 * Holds the steps the Robolectric tests share: running main-looper work that is due now or within
 * a given time, reaching the SettingsStore that App's component provides, switching the shadow
 * connectivity state, collecting a log tag's messages, and clearing the ad library classes' static
 * noFill switches after each test.
 */
package com.tordano.rem;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.tordano.rem.prefs.SettingsStore;
import com.tordano.rem.ui.App;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the tests: the main looper, the network, the stored settings and what the
 * stand-ins logged. Robolectric keeps static fields between tests, so reset() clears the stand-ins'
 * switches.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static void idle() {
        // idle runs only tasks due now; delayed tasks wait for idleFor, which moves the paused
        // looper clock forward by the given milliseconds.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static SettingsStore settings() {
        // Reads the store from App's component rather than building one, so tests read the same
        // source the app's injected classes draw on.
        return App.getComponent().settings();
    }

    public static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online installs a connected Wi-Fi network info as the active network; offline sets none,
        // so code asking for the active network gets null.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }

    /** The messages that a tag logged, joined by new lines. */
    public static String logged(String tag) {
        StringBuilder sb = new StringBuilder();
        // Every message gets a trailing newline, so messages "a" and "b" give "a\nb\n".
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) sb.append(item.msg).append('\n');
        return sb.toString();
    }

    public static void reset() {
        // Each test class calls this in @After; without it, a noFill set to true in one test would
        // still be true in the next.
        com.adcolony.sdk.b_2.noFill = false;
        com.applovin.adview.AppLovinIncentivizedInterstitial.noFill = false;
        com.appnext.ads.interstitial.Interstitial.noFill = false;
        com.appnext.ads.fullscreen.RewardedVideo.noFill = false;
        com.appnext.appnextsdk.API.AppnextAPI.noFill = false;
        com.vungle.publisher.VunglePub.noFill = false;
        com.fyber.requesters.OfferWallRequester.noFill = false;
        com.my.offers.sdk.MyOffersManager.noFill = false;
        com.nativex.monetization.MonetizationManager.noFill = false;
        com.offertoro.sdk.sdk.OffersInit.noFill = false;
        com.trialpay.android.a.a_2.noFill = false;
    }
}
