/*
 * Callback for delivered ad rewards: a full reward or a partial completion amount.
 */
package com.tordano.rem.manager.listener;

/**
 * Receives the amount granted once an ad's reward is delivered.
 */
public interface RewardListener {

    void onReward(int amount);

    void onPartialReward(int completionAmount);
}
