/*
 * Handles a banner click: it reports the click for the current ad, drops that ad, hides the banner
 * and triggers an immediate reload, whose result renderAd makes visible again.
 */
package com.tordano.rem.manager.offerwalls;

import android.view.View;

final class BannerClickListener implements View.OnClickListener {

    private final AppNextBannerManager manager;

    private BannerClickListener(AppNextBannerManager manager) {
        this.manager = manager;
    }

    public static View.OnClickListener create(AppNextBannerManager manager) {
        return new BannerClickListener(manager);
    }

    @Override
    public void onClick(View v) {
        manager.api.adClicked(manager.ad);
        manager.ad = null;

        manager.refreshHandler.removeMessages(1);
        manager.refreshHandler.sendEmptyMessage(1);
        manager.holder.root.setVisibility(View.INVISIBLE);


    }
}
