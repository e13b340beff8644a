/*
 * Shows the privacy policy, parsed from an HTML string resource into a text view, under a toolbar
 * whose navigation arrow goes back.
 */
package com.tordano.rem.ui.activities;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordano.rem.R;

public class PrivacyPolicy extends AppCompatActivity {

    @BindView(R.id.politic_privacy) TextView tvPoliticPrivacy;
    @BindView(R.id.toolbar) Toolbar mToolbar;

    /**
     * Static entry point for navigation clicks; it behaves the same as the system back button.
     */
    static void onNavigationClick(PrivacyPolicy policy, View view) {
        policy.onBackPressed();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        // Binding must come after setContentView, because the views exist only once the layout is
        // inflated.
        ButterKnife.bind(this);
        String htmlAsString = getString(R.string.html_politic_privacy);
        // The two-argument fromHtml exists from Android N (API 24) onward; older versions use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            tvPoliticPrivacy.setText(Html.fromHtml(htmlAsString, Html.FROM_HTML_MODE_LEGACY));
        else
            tvPoliticPrivacy.setText(Html.fromHtml(htmlAsString));
        mToolbar.setTitle("Privacy Policy");
        setSupportActionBar(mToolbar);
        if (getSupportActionBar()!= null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mToolbar.setNavigationOnClickListener(PrivacyPolicyClickListener.create(this));
    }
}
