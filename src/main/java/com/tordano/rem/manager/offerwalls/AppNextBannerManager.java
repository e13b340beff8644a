/*
 * Shows a single AppNext native ad in a banner layout and keeps it fresh. start creates the API
 * once and attaches a listener that keeps the first ad of each loaded batch. If no ad is held yet,
 * start also posts message 1 to the main-thread handler, which requests ads and reposts itself
 * every 60 seconds. renderAd fills the views once both an ad and a holder exist, so bindView and a
 * finished load may come in either order.
 */
package com.tordano.rem.manager.offerwalls;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appnext.appnextsdk.API.AppnextAPI;
import com.appnext.appnextsdk.API.AppnextAd;
import com.appnext.appnextsdk.API.AppnextAdRequest;
import com.squareup.picasso.Picasso;
import com.tordano.rem.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class AppNextBannerManager {

    /**
     * 60000 ms, so a loaded banner is replaced about once a minute.
     */
    private final long refreshIntervalMs = 60000;
    AppnextAPI api;
    AppnextAd ad;
    ViewHolder holder;
    private int loadCount = 0;
    private WeakReference<Context> contextRef = new WeakReference<>(null);
    // Requests a new ad and schedules the next reload
    Handler refreshHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (api != null) {
                api.loadAds(new AppnextAdRequest());
            }
            // Removing first keeps a single pending refresh, so extra triggers from start or a
            // click do not stack reload timers.
            refreshHandler.removeMessages(1);
            refreshHandler.sendEmptyMessageDelayed(1, refreshIntervalMs);

        }
    };


    public AppNextBannerManager(Context context) {
        contextRef = new WeakReference<>(context.getApplicationContext());
    }

    static class ViewHolder {
        @BindView(R.id.banner_icon)
        ImageView icon;
        @BindView(R.id.policy_icon)
        View policyIcon;
        @BindView(R.id.banner_title)
        TextView title;
        @BindView(R.id.banner_description)
        TextView description;
        @BindView(R.id.banner_button)
        TextView button;
        @BindView(R.id.rating_bar)
        AppCompatRatingBar ratingBar;
        @BindView(R.id.downloads_count)
        TextView downloadsCount;
        ViewGroup root;

        ViewHolder(ViewGroup root) {
            this.root = root;
            ButterKnife.bind(this, root);
        }

    }

    private void renderAd() {
        // If holder, ad or context is missing, the banner is left as it is; whichever of bindView
        // and onAdsLoaded comes later does the render.
        if (holder == null || ad == null || contextRef.get() == null) {
            return;
        }
        holder.root.setVisibility(View.VISIBLE);
        Picasso.with(contextRef.get())
                .load(ad.getImageURL())
                .into(holder.icon);

        holder.policyIcon.setOnClickListener(PolicyClickListener.create(this));

        holder.title.setText(ad.getAdTitle());
        holder.description.setText(ad.getAdDescription());
        holder.button.setText(ad.getButtonText());
        holder.root.setOnClickListener(BannerClickListener.create(this));
        // A missing or non-numeric store rating shows no stars.
        try {
            holder.ratingBar.setRating(Float.parseFloat(ad.getStoreRating()));
        } catch (NumberFormatException | NullPointerException e) {
            holder.ratingBar.setRating(0);
        }
        holder.downloadsCount.setText("Downloads " + ad.getStoreDownloads());
        // Reports an impression on every render, including each rebind of the same ad.
        api.adImpression(ad);

    }


    public void start(Context context) {
        loadCount++;
        if (api == null) {
            api = new AppnextAPI(context, context.getString(R.string.appnext_banner_placement_id));
        }

        // Each start call replaces the listener, so only the latest one receives loads.
        api.setAdListener(new AppnextAPI.AppnextAdListener() {
            @Override
            public void onAdsLoaded(ArrayList<AppnextAd> adsList) {
                // An empty batch keeps the current ad on screen.
                if (!adsList.isEmpty()) {
                    ad = adsList.get(0);
                    renderAd();
                }
            }

            @Override
            public void onError(String error) {

            }
        });

        // With an ad already held, start relies on the running refresh cycle instead of loading at
        // once.
        if (ad == null) {
            refreshHandler.removeMessages(1);
            refreshHandler.sendEmptyMessage(1);
        }
    }


    public void bindView(ViewGroup root) {
        holder = new ViewHolder(root);
        renderAd();
    }
}
