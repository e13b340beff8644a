// Stand-in for the MyOffers SDK (no network): the offer wall show is only logged under "MyOffers";
// rewards a test deposited are posted to the listener on show and on resume.
package com.my.offers.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.my.offers.sdk.Models.BMReward;

import java.util.ArrayList;
import java.util.List;

public class MyOffersManager {
    public static boolean noFill = false;
    private static final List<BMReward> pendingRewards = new ArrayList<>();
    private static IRewardsListener rewardListener;

    public static void deposit(int amount) {
        BMReward reward = new BMReward();
        reward.amount = amount;
        pendingRewards.add(reward);
    }

    public static void init(Context context, String appKey, String userId) {
        Log.i("MyOffers", "init: " + appKey + " " + userId);
    }

    public static void setRewardListener(IRewardsListener listener) {
        rewardListener = listener;
    }

    public static void showOfferWall() {
        if (noFill) {
            Log.i("MyOffers", "showOfferWall: no offers");
            return;
        }
        Log.i("MyOffers", "showOfferWall");
        deliverRewards();
    }

    public static void onResume(Context context) {
        deliverRewards();
    }

    public static void onPause() {
    }

    private static void deliverRewards() {
        final IRewardsListener listener = rewardListener;
        if (listener == null || pendingRewards.isEmpty()) {
            return;
        }
        final List<BMReward> rewards = new ArrayList<>(pendingRewards);
        pendingRewards.clear();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onRewarded(rewards);
            }
        });
    }
}
