/*
 * Returns the upper-case ISO country code of the SIM, falling back to the network's country. It
 * returns null when there is no TelephonyManager or when both codes are empty.
 */
package com.tordano.rem.manager;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

public class CountryDetector {

    public static String getSimCountryCode(Context context) {

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        String countryCode = null;
        if (tm != null) {
            // Locale.ROOT keeps the case mapping independent of the device language, so "us"
            // becomes "US" everywhere.
            countryCode = tm.getSimCountryIso().toUpperCase(Locale.ROOT);
            if (countryCode.isEmpty()) {
                countryCode = tm.getNetworkCountryIso().toUpperCase(Locale.ROOT);
            }

            if (countryCode.isEmpty()) {
                countryCode = null;
            }
        }

        return countryCode;
    }
}
