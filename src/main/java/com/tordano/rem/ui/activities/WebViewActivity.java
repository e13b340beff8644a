/*
 * Shows a page in an embedded WebView and, once that first page has fully loaded, hands the next
 * navigation to an external app instead. The URL comes from the intent's URL extra, with a default
 * as fallback. If the URL contains tid and a query, its query string is kept as trackingParams and
 * appended to the outgoing link. The WebViewClient's three callbacks share firstLoad, redirected
 * and redirectPending to tell redirects during the first load apart from a later navigation.
 */
package com.tordano.rem.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordano.rem.R;

/**
 * Activity that encapsulates internal WebView
 *
 */
public class WebViewActivity extends Activity {

    private String url = "https://www.google.com.ua/";
    private String trackingParams = "";
    /**
     * Set by onPageFinished after the first load. Once it is set, onPageStarted sends each
     * following page start outward.
     */
    private boolean redirectPending = false;
    /**
     * firstLoad stays true until the WebView starts or overrides a load. redirected marks an
     * override that came after that, so the redirected page's finish is not taken as the end of
     * the first load.
     */
    boolean firstLoad = true;
    boolean redirected = false;

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) webView.goBack();
        else super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            String tURL = intent.getStringExtra("URL");
            try {
                if (!tURL.isEmpty()) url = tURL;
            } catch (Exception e) {
                // no "URL" extra: keep the default page
            }
        }

        if (url.contains("tid") && url.contains("?")) {
            // Example: a URL ending in ?tid=7&s=2 keeps tid=7&s=2.
            trackingParams = url.substring(url.indexOf("?") + 1);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String tURL) {
                // A finish with no pending redirect marks the loaded page as the first one, which
                // arms redirectPending. A finish after a redirect only clears the flag, so that
                // the redirected page's own finish arms it.
                if (!redirected) firstLoad = true;
                if (firstLoad && !redirected) {
                    redirectPending = true;
                } else {
                    redirected = false;
                }
            }

            @Override
            public void onPageStarted(WebView view, String tURL, Bitmap favicon) {
                if (redirectPending) {

                    String hash = "";

                    // The fragment is cut off and added back after the parameters. For example,
                    // next#top with tid=7&s=2 becomes next?tid=7&s=2#top, and a URL that already
                    // has a query gets & instead of ?.
                    if (tURL.contains("#")) {
                        hash = tURL.substring(tURL.indexOf("#"));
                        tURL = tURL.substring(0, tURL.indexOf("#"));
                    }

                    tURL = tURL.contains("?") ?
                            tURL + "&" + trackingParams :
                            tURL + "?" + trackingParams;

                    tURL += hash;

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(tURL));
                    startActivity(intent);
                    // Stops the WebView from loading the page that was just handed to the external
                    // viewer.
                    webView.stopLoading();
                } else {
                    super.onPageStarted(view, tURL, favicon);
                    firstLoad = false;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // An override that comes after the first start counts as a redirect.
                if (!firstLoad) redirected = true;
                firstLoad = false;
                // The page is loaded here and true is returned, so every link stays inside this
                // WebView and reaches onPageStarted.
                view.loadUrl(url);
                return true;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.loadUrl(url);
    }
}
