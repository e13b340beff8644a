/*
 * Checks that a new SettingsStore reports the stored click counters to the "Analytics" log tag as
 * one Session entry, then sets them to zero; the first construction in the test logs no Session.
 */
package com.tordano.rem.prefs;

import android.content.Context;

import com.tordano.rem.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void laterConstructionsReportTheClickCountersAndResetThem() {
        Context context = RuntimeEnvironment.getApplication();
        SettingsStore s = new SettingsStore(context);
        assertFalse(TestSupport.logged("Analytics").contains("Session"));
        // Seven rounds with staggered limits give each counter its own value (mega 1, super 2,
        // better 3, complete 4, perfect 5, video 6, roulette 7), which the log must show in that
        // order.
        for (int n = 0; n < 7; n++) {
            if (n < 1) s.incrementMegaClick();
            if (n < 2) s.incrementSuperClick();
            if (n < 3) s.incrementBetterClick();
            if (n < 4) s.incrementCompleteClick();
            if (n < 5) s.incrementPerfectClick();
            if (n < 6) s.incrementWatchVideoClick();
            s.incrementRouletteClick();
        }
        // A second construction over the same context reads the counters the first instance
        // stored; that reading produces the Session entry.
        s = new SettingsStore(context);
        String log = TestSupport.logged("Analytics");
        assertTrue(log, log.startsWith("Session {Mega_clicks=Mega_clicks_1, Super_clicks=Super_clicks_2, Better_clicks=Better_clicks_3,"
                + " Complete_clicks=Complete_clicks_4, Perfect_clicks=Perfect_clicks_5,"
                + " Video_clicks=Video_clicks_6, Rullete_clicks=Rullete_clicks_7}"));
        // The sum of all seven counters is 0 only if each one was reset, not just reported.
        assertEquals(0, s.getMegaClick() + s.getSuperClick() + s.getBetterClick() + s.getCompleteClick()
                + s.getPerfectClick() + s.getWatchVideoClick() + s.getRouletteClick());
    }
}
