package com.tordano.rem.ui;

import android.content.Intent;
import android.widget.TextView;

import com.tordano.rem.R;
import com.tordano.rem.TestSupport;
import com.tordano.rem.ui.activities.MainActivity;
import com.tordano.rem.ui.activities.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void launcherShowsSplashForOneSecondThenMain() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.tordano.rem");
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        TestSupport.idleFor(1000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        TestSupport.settings().addBalance(42);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("Recharge Coins", ((TextView) main.findViewById(R.id.mAppName)).getText().toString());
        assertEquals("42", ((TextView) main.findViewById(R.id.balance)).getText().toString());
    }
}
