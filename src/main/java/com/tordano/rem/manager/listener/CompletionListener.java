/*
 * Single no-argument callback that the ad managers fire when a completion show ends.
 */
package com.tordano.rem.manager.listener;

public interface CompletionListener {

    void onComplete();
}
