/*
 * Checks the fallback order of CountryDetector.getSimCountryCode through the shadow
 * TelephonyManager. The SIM country comes first, the network country when the SIM one is cleared,
 * and null when both are cleared; whichever value is found comes back upper-cased.
 */
package com.tordano.rem.manager;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.tordano.rem.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CountryDetectorTest {

    @After
    public void tearDown() {
        // Clears the static noFill switches so that no state carries over into other test classes.
        TestSupport.reset();
    }

    @Test
    public void simCountryElseNetworkCountryInUpperCaseElseNull() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowTelephonyManager tm = shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        // With "us" on the SIM and "de" on the network, the SIM value wins and comes back as "US".
        tm.setSimCountryIso("us");
        tm.setNetworkCountryIso("de");
        assertEquals("US", CountryDetector.getSimCountryCode(context));
        // Once the SIM value is cleared, the network value is used, giving "DE".
        tm.setSimCountryIso("");
        assertEquals("DE", CountryDetector.getSimCountryCode(context));
        // With both cleared, no country is found and the result is null rather than an empty code.
        tm.setNetworkCountryIso("");
        assertNull(CountryDetector.getSimCountryCode(context));
    }
}
