/*
 * Base for full-screen, untitled dialogs with a transparent background that the Back key and
 * outside taps cannot close. Each subclass only names its layout, and that layout's views are then
 * bound onto the subclass's annotated fields. Subclasses report outcomes through the optional
 * DialogListener, which stays null until setListener is called.
 */
package com.tordano.rem.ui.dialogs.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

public abstract class BaseDialog extends DialogFragment {

    protected abstract int getLayoutResource();

    protected DialogListener listener;

    public interface DialogListener {

        void onConfirm();

        void onDecline();

    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        if(dialog.getWindow() != null) {
            // This must come before setContentView below, because Android rejects window feature
            // requests once content has been added.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(getLayoutResource());
        // Binding after setContentView ensures the annotated views exist. Subclasses that touch
        // those views must call this method first.
        ButterKnife.bind(this, dialog);
        return dialog;
    }

}
