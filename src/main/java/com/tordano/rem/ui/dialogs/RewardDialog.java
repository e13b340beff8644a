/*
 * Shows the coins just won and offers a video. Confirm dismisses the dialog and asks the injected
 * OfferwallManager for a video ad with the same amount; decline only dismisses.
 */
package com.tordano.rem.ui.dialogs;

import android.os.Bundle;

import com.tordano.rem.manager.OfferwallManager;
import com.tordano.rem.ui.App;
import com.tordano.rem.ui.dialogs.base.BaseDialog;
import com.tordano.rem.ui.dialogs.base.MessageDialog;

import javax.inject.Inject;

/**
 * Shows a reward; its confirm plays a video that pays the amount again.
 */
public class RewardDialog extends MessageDialog {

    @Inject OfferwallManager offerManager;

    private int amount;

    /**
     * Call this before the dialog is built, because getMessage and the confirm action read amount;
     * if it is never set, amount stays 0.
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getComponent().inject(this);
        // The listener is set in onCreate, so it is in place before MessageDialog's buttons can
        // call it.
        setListener(new BaseDialog.DialogListener() {
            @Override
            public void onConfirm() {
                dismiss();
                offerManager.showVideoAd(amount);
            }

            @Override
            public void onDecline() {
                dismiss();
            }
        });
    }

    @Override
    protected String getMessage() {
        return "You got " + amount + " coins! Watch a video to double them?";
    }
}
