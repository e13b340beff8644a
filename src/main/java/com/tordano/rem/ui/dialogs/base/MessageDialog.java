/*
 * Base for one-message dialogs. Subclasses supply the text through getMessage, and onCreateDialog
 * puts it in R.id.dialog_text and routes the two buttons to BaseDialog's listener.
 */
package com.tordano.rem.ui.dialogs.base;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.tordano.rem.R;

/**
 * A message with a confirm and a decline button, both handed to the listener.
 */
public abstract class MessageDialog extends BaseDialog {

    protected abstract String getMessage();

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_message;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        ((TextView) dialog.findViewById(R.id.dialog_text)).setText(getMessage());
        // The listener is read when a button is clicked, not when the dialog is built, so one set
        // later still gets the clicks; with no listener, a click does nothing.
        dialog.findViewById(R.id.dialog_confirm).setOnClickListener(v -> {
            if (listener != null) listener.onConfirm();
        });
        dialog.findViewById(R.id.dialog_decline).setOnClickListener(v -> {
            if (listener != null) listener.onDecline();
        });
        return dialog;
    }
}
