/*
 * Runs the Fyber offer wall. init starts a virtual currency check, starts the Fyber SDK with the
 * device's Android ID and a security token, and then requests an offer wall. The offer wall
 * callback stores its result in pendingIntent, and show launches that intent. The currency
 * callback reads rewardReceiver, so setRewardListener has to be called before a response arrives
 * or the delta is lost. init must run, and onAdAvailable must fire, before show.
 */
package com.tordano.rem.manager.offerwalls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fyber.Fyber;
import com.fyber.ads.AdFormat;
import com.fyber.currency.VirtualCurrencyErrorResponse;
import com.fyber.currency.VirtualCurrencyResponse;
import com.fyber.requesters.OfferWallRequester;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;
import com.fyber.requesters.VirtualCurrencyCallback;
import com.fyber.requesters.VirtualCurrencyRequester;
import com.tordano.rem.manager.listener.RewardListener;

/**
 * Offer wall backed by the Fyber SDK. Coin deltas from the currency check are reported through
 * RewardListener.onPartialReward.
 */
public class FyberOfferWall extends BaseOfferwall {

    private final String appId = "YOUR_FYBER_APP_ID";
    private final String securityToken = "YOUR_FYBER_SECURITY_TOKEN";
    private RewardListener rewardReceiver;
    /**
     * Written only by the offer wall request callbacks and read by show. It is null until the
     * first callback, and set back to null after a not-available or error result.
     */
    private Intent pendingIntent;


    public FyberOfferWall(Context context) {
        super(context);

    }



    public void show() {

        // Starts whatever intent the most recent request callback stored.
        getContext().startActivity(pendingIntent);
        if (isLoggingEnabled()) Log.d(className, "show: ");

    }

    @Override
    public void init(Activity activity) {

        RequestCallback requestCallback = new RequestCallback() {
            @Override
            public void onAdAvailable(Intent intent) {
                // show starts this intent from getContext() rather than an Activity, and Android
                // requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
                // context.
                pendingIntent = intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (isLoggingEnabled()) Log.d(className, "onAdAvailable: ");
            }

            @Override
            public void onAdNotAvailable(AdFormat adFormat) {
                // Cleared so that show does not reuse an offer wall intent from an earlier, stale
                // request.
                pendingIntent = null;
                if (isLoggingEnabled()) Log.d(className, "onAdNotAvailable: ");
            }

            @Override
            public void onRequestError(RequestError requestError) {
                pendingIntent = null;
                if (isLoggingEnabled()) Log.d(className, "onRequestError: " + requestError);
            }
        };

        VirtualCurrencyCallback vcsCallback = new VirtualCurrencyCallback() {

            @Override
            public void onSuccess(VirtualCurrencyResponse virtualCurrencyResponse) {
                // The cast narrows the SDK's delta to an int before it is reported.
                int coins = (int) virtualCurrencyResponse.getDeltaOfCoins();
                // A zero delta is never reported. A nonzero delta is dropped if no listener has
                // been set yet.
                if (coins != 0 && rewardReceiver != null) {
                    rewardReceiver.onPartialReward(coins);
                }
                if (isLoggingEnabled()) Log.d(className, "onSuccess: ");
            }

            @Override
            public void onError(VirtualCurrencyErrorResponse virtualCurrencyErrorResponse) {
                if (isLoggingEnabled()) Log.d(className, "onError: " + virtualCurrencyErrorResponse);

            }

            @Override
            public void onRequestError(RequestError requestError) {
                if (isLoggingEnabled()) Log.d(className, "onRequestError: " + requestError);
            }

        };


        // The currency check runs once per init call, before the SDK is started below.
        VirtualCurrencyRequester requester = VirtualCurrencyRequester.create(vcsCallback);
        requester.request(getContext());

        Fyber.with(appId, activity)
                .withUserId(getAndroidId())
                .withSecurityToken(securityToken)
                .start();

        // The result comes back asynchronously through requestCallback. Until then, pendingIntent
        // keeps its earlier value.
        OfferWallRequester.
                create(requestCallback)
                .closeOnRedirect(true)
                .request(getContext().getApplicationContext());


        if (isLoggingEnabled()) Log.d(className, "init: ");
    }



    public void setRewardListener(RewardListener rewardListener) {

        this.rewardReceiver = rewardListener;
        if (isLoggingEnabled()) Log.d(className, "setRewardListener: ");

    }


}
