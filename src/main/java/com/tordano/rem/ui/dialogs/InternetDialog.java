/*
 * Shows a fixed no-connection message with only a confirm button, reusing MessageDialog's layout
 * and click wiring.
 */
package com.tordano.rem.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.tordano.rem.R;
import com.tordano.rem.ui.dialogs.base.MessageDialog;

public class InternetDialog extends MessageDialog {

    @Override
    protected String getMessage() {
        return "No internet connection. Please check your network and try again.";
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The decline button is hidden after the base class wires it, so its listener stays set
        // but the button cannot be pressed.
        dialog.findViewById(R.id.dialog_decline).setVisibility(View.GONE);
        return dialog;
    }
}
