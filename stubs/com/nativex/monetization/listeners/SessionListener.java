// Stand-in for the NativeX SDK: session listener.
package com.nativex.monetization.listeners;

public interface SessionListener {
    void createSessionCompleted(boolean success, boolean isNewRun, String failureDescription);
}
