package com.tordano.rem.ui.dialogs;

import com.tordano.rem.R;
import com.tordano.rem.ui.dialogs.base.BaseDialog;

/**
 * Adds only its layout. It keeps BaseDialog's untitled, transparent, non-cancelable window.
 */
public class ProgressDialog extends BaseDialog {

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_progress;
    }
}
