/*
 * Gives activities a shared start. onCreate sets the layout a subclass names and binds its views,
 * so mBalance is ready, and refreshBalance copies the SettingsStore balance into it as text.
 */
package com.tordano.rem.ui.activities.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordano.rem.R;
import com.tordano.rem.prefs.SettingsStore;

import javax.inject.Inject;

/**
 * Sets the layout of getLayoutId(), binds its views and shows the stored balance in the toolbar.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Inject SettingsStore account;

    @BindView(R.id.balance) protected TextView mBalance;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
    }

    protected void refreshBalance() {
        // account must already be injected, or this throws.
        mBalance.setText(String.valueOf(account.getBalance()));
    }
}
