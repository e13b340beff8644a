/*
 * Robolectric test of WebViewActivity: it loads the Intent's "URL" extra, and for a later page
 * start it hands the page to an outside ACTION_VIEW activity, adding the launch URL's query.
 * Without the extra, the activity loads a fixed default page.
 */
package com.tordano.rem.ui;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tordano.rem.R;
import com.tordano.rem.TestSupport;
import com.tordano.rem.ui.activities.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void loadsTheUrlThenOpensLaterPagesOutsideWithItsTracking() {
        String url = "https://example.com/offer?tid=7&src=app";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("URL", url);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.web_view);
        // The extra is loaded as given.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A start and finish on the launch URL itself must open nothing outside.
        client.onPageStarted(web, url, null);
        client.onPageFinished(web, url);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A different page starting is sent out at once instead of being loaded in the view.
        client.onPageStarted(web, "https://other.example/page#frag", null);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The launch query "tid=7&src=app" goes before the later page's fragment, so "#frag" stays
        // last.
        assertEquals("https://other.example/page?tid=7&src=app#frag", view.getDataString());

        // Launched with no "URL" extra.
        WebViewActivity plain = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        assertEquals("https://www.google.com.ua/",
                shadowOf((WebView) plain.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
