/*
 * Handles NativeX session creation for its owner wall. On success it fetches an ad for the
 * Store_Open placement with the owner's activity, which is what lets the owner's showAd find an ad
 * ready. On failure it logs under the owner's class name.
 */
package com.tordano.rem.manager.offerwalls;

import android.util.Log;

import com.nativex.monetization.MonetizationManager;
import com.nativex.monetization.enums.NativeXAdPlacement;
import com.nativex.monetization.listeners.SessionListener;

final class NativeXSessionListener implements SessionListener {


    private final NativeXOfferWall owner;

    private NativeXSessionListener(NativeXOfferWall offerWall) {
        this.owner = offerWall;
    }

    @Override
    public void createSessionCompleted(boolean success, boolean isNewRun, String failureDescription) {
        // The owner creates a session on every onResume, so a fetch is issued after each
        // successful resume.
        if (success) {
            // Session was successfully created
            // fetch Ad
            MonetizationManager.fetchAd(owner.activity, NativeXAdPlacement.Store_Open, null);

        } else {
            // Session has failed to be created
            Log.d(owner.className, ": error");
        }
    }

    public static SessionListener create(NativeXOfferWall offerWall) {
        return new NativeXSessionListener(offerWall);
    }


}
