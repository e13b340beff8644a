package com.tordano.rem.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.tordano.rem.R;

/**
 * Shows the splash screen for a second,
 * then opens MainActivity
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Opens MainActivity after 1 s and finishes, so going back from MainActivity does not return
     * to the splash.
     */
    private void scheduleMainStart() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Left with back during the second: the main screen is not opened.
                if (isFinishing()) return;
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        }, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        scheduleMainStart();
    }
}
