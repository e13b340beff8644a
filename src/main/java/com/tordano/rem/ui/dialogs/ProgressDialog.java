package com.tordano.rem.ui.dialogs;

import android.os.Bundle;

import com.tordano.rem.R;
import com.tordano.rem.ui.dialogs.base.BaseDialog;

/**
 * Adds its layout. It keeps BaseDialog's untitled, transparent, non-cancelable window.
 */
public class ProgressDialog extends BaseDialog {

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_progress;
    }

    /**
     * Only the call that showed it takes it down, so a copy restored on a recreated screen, whose
     * caller is gone, takes itself down.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }
}
