/*
 * Common base for the ad managers. It holds the context, the lifecycle hooks that subclasses
 * override and the logging guard isLoggingEnabled. loggingEnabled starts false and nothing here
 * sets it, so every isLoggingEnabled check returns false.
 */
package com.tordano.rem.manager.offerwalls;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

public abstract class BaseOfferwall {
    /**
     * Runtime class name, so each subclass logs under its own fully qualified name.
     */
    protected final String className = getClass().getName();

    private boolean loggingEnabled = false;
    private Context context;

    public BaseOfferwall(Context context) {
        this.context = context;
    }

    public void init(Activity activity) {

    }

    public void onStart(Activity activity) {
        if (loggingEnabled)
            Log.d(className, "onStart: ");
    }


    /**
     * A no-op here; subclasses call it at the start of init.
     */
    public void prepare() {


    }

    public void onStop(Activity activity) {

        if (loggingEnabled)
            Log.d(className, "onStop: ");
    }

    public void onResume() {
        if (loggingEnabled) {
            Log.d(className, "onResume: ");
        }
    }

    public void onPause() {
        if (loggingEnabled) {
            Log.d(className, "onPause: ");
        }
    }

    protected String getAndroidId() {
        // Reads the device's ANDROID_ID setting through the stored context.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public Context getContext() {
        return context;
    }

    protected boolean isLoggingEnabled() {
        return loggingEnabled;
    }
}
