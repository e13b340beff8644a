/*
 * Runs the app's launch path in Robolectric and reports the main screen. It starts the launcher
 * activity from the package's launch intent, advances the main looper one second, then starts the
 * activity that the launcher requested from that captured intent. It prints the toolbar texts, the
 * tab names with the selected one in brackets, and the visible texts in the container, and saves a
 * PNG of the window.
 */
package com.tordano.rem;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric as a launcher would and prints the screen a user sees. Not part of
 * the test run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Resolved through the package manager, so the launcher activity comes from the manifest
        // rather than from a name in the test.
        Intent launch = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.tordano.rem");
        // setup() takes the activity through create, start, resume and visible, so its onCreate
        // work runs before the next line.
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Launcher: " + splash.getClass().getSimpleName());
        // One simulated second lets the launcher's delayed tasks run; if no activity was started
        // by then, next is null and the lookup below throws.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Runs the tasks the main screen posted during setup before any view is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        System.out.println("Activity: " + main.getClass().getSimpleName());
        System.out.println("Toolbar: " + text(main.findViewById(R.id.mAppName)) + " | balance " + text(main.findViewById(R.id.balance)));
        TabLayout tabs = main.findViewById(R.id.tablayout);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // With three tabs A, B and C and the second selected, names becomes "A [B] C ", and
            // the trim below removes the last space.
            names.append(i == tabs.getSelectedTabPosition() ? "[" + tabs.getTabAt(i).getText() + "] " : tabs.getTabAt(i).getText() + " ");
        }
        System.out.println("Tabs: " + names.toString().trim());
        System.out.println("Shown: " + texts(main.findViewById(R.id.container)));

        View root = main.getWindow().getDecorView();
        // The decor view has its laid-out size after setup, and native graphics mode makes draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist or the stream fails to open.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }

    /**
     * Assumes a TextView: another type throws ClassCastException, and a missing view throws
     * NullPointerException.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String texts(View view) {
        // Hidden or gone subtrees are skipped. A TextView, Buttons included, adds its quoted text
        // and a space; a ViewGroup joins its children's results depth-first.
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return "\"" + ((TextView) view).getText() + "\" ";
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }
}
