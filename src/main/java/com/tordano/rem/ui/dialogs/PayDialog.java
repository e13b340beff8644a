/*
 * Builds a recharge confirmation from the SettingsStore injected in onCreate, naming the stored
 * phone number and its operator.
 */
package com.tordano.rem.ui.dialogs;

import android.os.Bundle;

import com.tordano.rem.prefs.SettingsStore;
import com.tordano.rem.ui.App;
import com.tordano.rem.ui.dialogs.base.MessageDialog;

import javax.inject.Inject;

/**
 * Asks to confirm a recharge of the stored phone number and operator.
 */
public class PayDialog extends MessageDialog {

    @Inject SettingsStore account;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getComponent().inject(this);
    }

    @Override
    protected String getMessage() {
        // With number 123 and operator X, the text reads "Recharge 123 (X)?".
        return "Recharge " + account.getPhoneNumber() + " (" + account.getOperatorName() + ")?";
    }
}
