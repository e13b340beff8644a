/*
 * Settles each AdColony reward event against the pending-show flags that AdColonyManager's show
 * methods set; AdColonyManager.init passes this listener to the SDK.
 */
package com.tordano.rem.manager.offerwalls;

import android.util.Log;

final class AdColonyEventListener implements com.adcolony.sdk.t {
    private final AdColonyManager manager;

    private AdColonyEventListener(AdColonyManager manager) {
        this.manager = manager;
    }

    public static com.adcolony.sdk.t create(AdColonyManager manager) {
        return new AdColonyEventListener(manager);
    }

    /**
     * Only the first set flag, in the order skip, reward, completion, is acted on and cleared. For
     * example, with rewardPending and completionPending both true, the stored reward is paid and
     * completionPending stays set for the next event. With no flag set and a listener present, 5
     * is paid.
     */
    @Override
    public  void a(com.adcolony.sdk.s reward) {
        // Delivers the result to whichever show call is pending
        if (manager.skipReward) {
            manager.skipReward = false;
        } else if (manager.rewardPending) {
            manager.rewardListener.onReward(AdColonyManager.pendingReward);
            manager.rewardPending = false;
        } else if (manager.completionPending) {
            manager.completionListener.onComplete();
            manager.completionPending = false;
        } else if (manager.rewardListener != null)
            manager.rewardListener.onReward(5);
        if (manager.isLoggingEnabled()) {
            Log.d(manager.className, "onReward: ");
        }
    }
}
