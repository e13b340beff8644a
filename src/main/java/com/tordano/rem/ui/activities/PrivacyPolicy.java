package com.tordano.rem.ui.activities;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.c_2;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordano.rem.R;

public class PrivacyPolicy extends c_2 {

    @BindView(R.id.politic_privacy) TextView tvPoliticPrivacy;
    @BindView(R.id.toolbar) Toolbar mToolbar;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        // Binding has to follow setContentView, because the views must already exist.
        ButterKnife.bind(this);
        String htmlAsString = getString(R.string.html_politic_privacy);
        // API 24 and later take a flags argument; older versions only have the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            tvPoliticPrivacy.setText(Html.fromHtml(htmlAsString, Html.FROM_HTML_MODE_LEGACY));
        else
            tvPoliticPrivacy.setText(Html.fromHtml(htmlAsString));
        mToolbar.setTitle("Privacy Policy");
        a(mToolbar);
        if (m_()!= null)
            m_().b(true);
        m_().a(true);
        // The toolbar's navigation icon acts as the back button.
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
