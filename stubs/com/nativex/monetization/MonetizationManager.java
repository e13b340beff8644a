// Stand-in for the NativeX SDK (no network): sessions succeed and fetches fill at once unless
// noFill is set; showing a ready ad posts the rewards a test deposited.
package com.nativex.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nativex.monetization.business.reward.Reward;
import com.nativex.monetization.communication.RedeemRewardData;
import com.nativex.monetization.enums.NativeXAdPlacement;
import com.nativex.monetization.listeners.RewardListener;
import com.nativex.monetization.listeners.SessionListener;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class MonetizationManager {
    public static boolean noFill = false;
    private static final Set<NativeXAdPlacement> readyPlacements = EnumSet.noneOf(NativeXAdPlacement.class);
    private static final List<Reward> pendingRewards = new ArrayList<>();
    private static RewardListener rewardListener;

    public static void deposit(int amount) {
        pendingRewards.add(new Reward(amount));
    }

    public static void createSession(Activity activity, String appId, final SessionListener listener) {
        Log.i("NativeX", "createSession: " + appId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.createSessionCompleted(true, false, null);
            }
        });
    }

    public static void setRewardListener(RewardListener listener) {
        rewardListener = listener;
    }

    /**
     * This stub ignores the listener argument and only marks the placement ready, while the
     * NativeX SDK loads the ad over the network and reports the fetch result to that listener.
     */
    public static void fetchAd(Activity activity, NativeXAdPlacement placement, Object listener) {
        if (!noFill) {
            readyPlacements.add(placement);
        }
    }

    public static boolean isAdReady(NativeXAdPlacement placement) {
        return readyPlacements.contains(placement);
    }

    public static void showReadyAd(Activity activity, NativeXAdPlacement placement, Object listener) {
        if (!readyPlacements.remove(placement)) {
            return;
        }
        final RewardListener target = rewardListener;
        if (target == null || pendingRewards.isEmpty()) {
            return;
        }
        final Reward[] rewards = pendingRewards.toArray(new Reward[0]);
        pendingRewards.clear();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onRedeem(new RedeemRewardData(rewards));
            }
        });
    }
}
