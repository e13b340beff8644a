/*
 * Runs the screen where a stored coin balance is spent on one of four fixed offers or on a
 * time-limited discount offer. A tap on an offer checks the network, then the cached balance, and
 * either shows a shortfall toast or stores the price in selectedAmount and opens the pay dialog.
 * Confirming that dialog deducts the price in processPurchase and hands an interstitial a purchase
 * callback. The balance field is reloaded from SettingsStore in onCreate and on every
 * refreshBalance. The offer manager is paused and resumed together with the activity.
 */
package com.tordano.rem.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.format.DateUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordano.rem.R;
import com.tordano.rem.notification.AlarmScheduler;
import com.tordano.rem.manager.OfferwallManager;
import com.tordano.rem.prefs.NetworkUtils;
import com.tordano.rem.prefs.SettingsStore;
import com.tordano.rem.ui.App;
import com.tordano.rem.ui.ContainerProvider;
import com.tordano.rem.ui.activities.base.BaseActivity;
import com.tordano.rem.ui.dialogs.DiscountDialog;
import com.tordano.rem.ui.dialogs.InternetDialog;
import com.tordano.rem.ui.dialogs.PayDialog;
import com.tordano.rem.ui.dialogs.base.BaseDialog;

import java.util.Date;

import javax.inject.Inject;

public class PayActivity extends BaseActivity implements ContainerProvider {

    @Inject OfferwallManager adManager;
    @Inject AlarmScheduler notifier;
    @Inject SettingsStore userPrefs;
    @BindView(R.id.first_offer) LinearLayout mFirstOffersButton;
    @BindView(R.id.second_offer) LinearLayout mSecondOffersButton;
    @BindView(R.id.third_offer) LinearLayout mThirdOffersButton;
    @BindView(R.id.four_offer) LinearLayout mFourhOffersButton;
    @BindView(R.id.special_offer) LinearLayout mSpecialOffersButton;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.banner) CardView mAdView;

    /**
     * Cached copy of the stored balance. The click handlers test this field, not the store, so it
     * must be reloaded after any change to the stored value.
     */
    private int balance = 0;
    private InternetDialog internetDialog;
    private DiscountDialog discountDialog;
    private PayDialog payDialog;
    private Toast toast;
    // Amount of the offer awaiting confirmation in the pay dialog
    private static int selectedAmount = 0;


    /**
     * Refreshes the balance whether or not the ad was shown; the shown flag is ignored.
     */
    static void afterPurchaseAd(PayActivity activity, boolean shown) {
        activity.refreshBalance();
    }

    /**
     * Closes the screen whether or not the ad was shown, so leaving never depends on an ad
     * actually appearing.
     */
    static void afterBackAd(PayActivity activity, boolean shown) {
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen before initDialogs and getBalance, which use the injected
        // userPrefs and adManager.
        App.getComponent().inject(this);
        // mToolbar is already used here, so the views must be bound by the time super.onCreate
        // returns.
        setSupportActionBar(mToolbar);
        if (getSupportActionBar()!= null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView title = mToolbar.findViewById(R.id.mAppName);
        title.setText("Recharge Mobile");
        initDialogs();
        balance = userPrefs.getBalance();
        refreshBalance();
        adManager.attachBanner(this);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        adManager.pauseOffers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adManager.resumeOffers();
        // The discount offer is visible only while the special flag is set and its stored expiry,
        // in epoch milliseconds, is still ahead of now. This is recomputed on every resume, so a
        // button hidden by declining the discount can come back while the flag stays set.
        boolean canShowDiscount = userPrefs.isSpecial() && userPrefs.getSpecialDate() > new Date().getTime();
        mSpecialOffersButton.setVisibility(canShowDiscount ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    /**
     * Prices are redrawn and the balance is reloaded from the store before the base refresh runs.
     */
    @Override
    protected void refreshBalance() {
        fillOfferPrices();
        balance = userPrefs.getBalance();
        super.refreshBalance();
    }

    /**
     * Builds the three dialogs once per activity and wires up their listeners. The listeners open
     * each other's dialogs: discount opens pay, and both can fall back to the internet dialog. All
     * three must therefore exist before any of them is shown.
     */
    private void initDialogs(){
        internetDialog = new InternetDialog();
        internetDialog.setListener(new BaseDialog.DialogListener() {
            @Override
            public void onConfirm() {
                internetDialog.dismiss();
            }

            @Override
            public void onDecline() {

            }
        });
        discountDialog = new DiscountDialog();
        discountDialog.setListener(new BaseDialog.DialogListener() {
            @Override
            public void onConfirm() {
                discountDialog.dismiss();
                if (NetworkUtils.isConnected(PayActivity.this)){
                    // The discount costs 10000 and is checked against the cached balance. The
                    // special flag is cleared as soon as the pay dialog opens, before the purchase
                    // is confirmed, so declining the payment still uses up the offer.
                    if (balance >= 10000){
                        selectedAmount = 10000;
                        payDialog.show(getSupportFragmentManager(),"pay_dialog");
                        userPrefs.setSpecial(false);
                    } else showToast(getShortfallMessage(10000));

                } else internetDialog.show(getSupportFragmentManager(),"internet");
            }

            @Override
            public void onDecline() {
                discountDialog.dismiss();
                mSpecialOffersButton.setVisibility(View.GONE);
            }
        });
        payDialog = new PayDialog();
        payDialog.setListener(new BaseDialog.DialogListener() {
            @Override
            public void onConfirm() {
                payDialog.dismiss();
                // Zero means no offer is pending, so a confirm without a prior selection deducts
                // nothing. Resetting to zero afterwards keeps a repeated confirm from charging
                // again.
                if (selectedAmount != 0){
                    processPurchase(selectedAmount);
                    selectedAmount = 0;
                }
            }

            @Override
            public void onDecline() {
                payDialog.dismiss();
                // Declining leads to the internet dialog only when the device is offline; when
                // online, the dialog simply closes.
                if (!NetworkUtils.isConnected(PayActivity.this))
                    internetDialog.show(getSupportFragmentManager(),"internet");
            }
        });
    }

    /**
     * Each offer layout holds its own dollars and coins TextViews. The coin figures written here
     * must match the thresholds in the matching click handler (7000, 9000, 12000, 16000), because
     * the label and the charge are set in separate places.
     */
    private void fillOfferPrices(){
        TextView first_usd = mFirstOffersButton.findViewById(R.id.dollars);
        TextView first_coin = mFirstOffersButton.findViewById(R.id.coins);

        first_usd.setText(String.valueOf(10));
        first_coin.setText(String.valueOf(7000));

        TextView second_usd = mSecondOffersButton.findViewById(R.id.dollars);
        TextView second_coin = mSecondOffersButton.findViewById(R.id.coins);

        second_usd.setText(String.valueOf(25));
        second_coin.setText(String.valueOf(9000));

        TextView third_usd = mThirdOffersButton.findViewById(R.id.dollars);
        TextView third_coin = mThirdOffersButton.findViewById(R.id.coins);

        third_usd.setText(String.valueOf(50));
        third_coin.setText(String.valueOf(12000));

        TextView four_usd = mFourhOffersButton.findViewById(R.id.dollars);
        TextView four_coin = mFourhOffersButton.findViewById(R.id.coins);

        four_usd.setText(String.valueOf(100));
        four_coin.setText(String.valueOf(16000));
    }

    /**
     * Called only when the balance is below the price, so delta is negative and abs turns it into
     * the missing amount. For example, a balance of 4500 against 7000 gives delta -2500 and the
     * text You Need 2500 Cents.
     */
    private String getShortfallMessage(int substract){
        int delta = balance - substract;
        return "You Need " + Math.abs(delta) + " Cents";
    }

    private void processPurchase(int amount){
        // The amount is added as a negative number, so a balance of 9000 buying the 7000 offer
        // leaves 2000 in the store. The cached field changes only when refreshBalance next runs.
        userPrefs.incrementBuyCount();
        userPrefs.addBalance(amount*(-1));
        // The Day attribute divides the milliseconds elapsed since first start by one day using
        // long division, so 3.5 days gives Day_3. The Number attribute uses the buy count after
        // the increment above.
        com.a.a.a.a_2.c()
                .a(new com.a.a.a.k("Recharg")
                        .a("Day", "Day_"+(new Date().getTime()-userPrefs.getDataFirstStart()) / DateUtils.DAY_IN_MILLIS)
                        .a("Number", "Number_"+userPrefs.getBuyCount())
                        .a("Type", "Type_10"));
        showToastRes(R.string.successful_buy);
        adManager.showInterstitial(this, PayActivityPurchaseCallback.create(this));
    }

    /**
     * Cancels any toast still on screen, so repeated taps replace the message instead of queuing
     * long toasts one after another.
     */
    private void showToast(String message){
        if (toast != null) toast.cancel();
        toast = Toast.makeText(this,message,Toast.LENGTH_LONG);
        toast.show();
    }

    private void showToastRes(int message){
        if (toast != null) toast.cancel();
        toast = Toast.makeText(this,message,Toast.LENGTH_LONG);
        toast.show();
    }

    @Override
    public void onBackPressed() {
        // Leaving the screen waits for the interstitial callback; the screen closes only from
        // there.
        adManager.showInterstitial(this, PayActivityBackCallback.create(this));
    }

    @Override
    public ViewGroup getContainer() {
        return mAdView;
    }

    /**
     * Refreshes the balance after opening the discount dialog, so the 10000 check in its confirm
     * handler compares against the stored value.
     */
    @OnClick(R.id.special_offer) void onSpecialClick(){
        if (NetworkUtils.isConnected(this)){
           discountDialog.show(getSupportFragmentManager(),"special");
            refreshBalance();
        } else internetDialog.show(getSupportFragmentManager(),"internet");
    }

    /**
     * Every offer handler follows the same order. With no network it shows the internet dialog,
     * with a low cached balance it shows the shortfall, and otherwise it stores the price in
     * selectedAmount for the pay dialog's confirm.
     */
    @OnClick(R.id.first_offer) void onFirstClick(){
        if (NetworkUtils.isConnected(this)){
            if (balance >= 7000){
                selectedAmount = 7000;
                payDialog.show(getSupportFragmentManager(),"pay_dialog");
            } else showToast(getShortfallMessage(7000));
        } else internetDialog.show(getSupportFragmentManager(),"internet");
    }

    @OnClick(R.id.second_offer) void onSecondClick(){
        if (NetworkUtils.isConnected(this)){
            if (balance >= 9000){
                selectedAmount = 9000;
                payDialog.show(getSupportFragmentManager(),"pay_dialog");
            } else showToast(getShortfallMessage(9000));
        } else internetDialog.show(getSupportFragmentManager(),"internet");
    }

    @OnClick(R.id.third_offer) void onThirdClick(){
        if (NetworkUtils.isConnected(this)){
            if (balance >= 12000){
                selectedAmount = 12000;
                payDialog.show(getSupportFragmentManager(),"pay_dialog");
            } else showToast(getShortfallMessage(12000));
        } else internetDialog.show(getSupportFragmentManager(),"internet");
    }

    @OnClick(R.id.four_offer) void onFourClick(){
        if (NetworkUtils.isConnected(this)){
            if (balance >= 16000){
                selectedAmount = 16000;
                payDialog.show(getSupportFragmentManager(),"pay_dialog");
            } else showToast(getShortfallMessage(16000));
        } else internetDialog.show(getSupportFragmentManager(),"internet");
    }
}
