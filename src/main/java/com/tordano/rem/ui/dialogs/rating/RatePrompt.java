package com.tordano.rem.ui.dialogs.rating;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import java.lang.ref.WeakReference;

/**
 * Opens the app's store page. resumePending tells RateUsDialog that the next resume is the return
 * from the delayed prompt; the immediate one leaves it clear, as its dialog is closed.
 */
public class RatePrompt {

    static boolean dialogOpen;
    static boolean resumePending;

    /**
     * Each show call replaces this reference, so the latest activity is the one used.
     */
    private static WeakReference<Activity> activityRef = new WeakReference<>(null);

    static void showPrompt() {
        Activity activity = activityRef.get();
        if (activity == null) return;
        resumePending = true;
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public void show(Activity activity) {
        activityRef = new WeakReference<>(activity);
        showPrompt();
        // Cleared right after showPrompt sets it, so the immediate path leaves resumePending
        // false.
        resumePending = false;
    }

    public void showDelayed(Activity activity, long delay) {
        activityRef = new WeakReference<>(activity);
        // new Handler() binds to the calling thread's looper, so showDelayed must run on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(PromptRunnable.getInstance(), delay);
    }
}
