/*
 * Builds the special-offer text from the SettingsStore injected in onCreate, formatting the stored
 * special date as milliseconds with the device's default date-time style.
 */
package com.tordano.rem.ui.dialogs;

import android.os.Bundle;

import com.tordano.rem.prefs.SettingsStore;
import com.tordano.rem.ui.App;
import com.tordano.rem.ui.dialogs.base.MessageDialog;

import java.text.DateFormat;
import java.util.Date;

import javax.inject.Inject;

/**
 * Offers the special recharge for 10000 coins until its stored date.
 */
public class DiscountDialog extends MessageDialog {

    @Inject SettingsStore account;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens in onCreate, before the dialog is built, so getMessage can read
        // account.
        App.getComponent().inject(this);
    }

    @Override
    protected String getMessage() {
        return "Special offer: a recharge for 10000 coins, until "
                + DateFormat.getDateTimeInstance().format(new Date(account.getSpecialDate())) + ".";
    }
}
