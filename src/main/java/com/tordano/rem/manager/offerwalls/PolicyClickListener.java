/*
 * Handles a click on the banner's policy icon by reporting a privacy click for the current ad;
 * unlike a banner click, it neither drops the ad nor reloads.
 */
package com.tordano.rem.manager.offerwalls;

import android.view.View;

final class PolicyClickListener implements View.OnClickListener {

    private final AppNextBannerManager manager;

    private PolicyClickListener(AppNextBannerManager manager) {
        this.manager = manager;
    }

    public static View.OnClickListener create(AppNextBannerManager manager) {
        return new PolicyClickListener(manager);
    }

    @Override
    public void onClick(View v) {
        manager.api.privacyClicked(manager.ad);

    }
}
