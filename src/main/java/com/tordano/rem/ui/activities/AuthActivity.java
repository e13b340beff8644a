/*
 * First screen: it injects its settings, then posts a task to the main thread's queue. The posted
 * task runs after onCreate returns, and startMain opens MainActivity and finishes this one.
 */
package com.tordano.rem.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.tordano.rem.prefs.SettingsStore;
import com.tordano.rem.ui.App;

import javax.inject.Inject;

/**
 * Injected with the settings, then goes on to MainActivity.
 */
public class AuthActivity extends AppCompatActivity {

    @Inject SettingsStore prefs;

    /**
     * Finishing means the back button from MainActivity does not return here.
     */
    static void startMain(AuthActivity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getComponent().inject(this);
        // The Handler is bound to the main looper, so the runnable runs only after the current
        // lifecycle callback completes.
        new Handler().post(AuthActivityRunnable.create(this));
    }
}
