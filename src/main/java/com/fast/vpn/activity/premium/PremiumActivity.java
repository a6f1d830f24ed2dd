/*
 * Sells the five plans through IabHelper and restores them through BillingStatusUtils. A purchase
 * never records pro status itself: on success it calls restore, which rereads the store and sets
 * the pro flag from what it finds. The broadcast receiver is registered only after billing setup
 * succeeds, and onDestroy unregisters it and disposes the helper in that order.
 */
package com.fast.vpn.activity.premium;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.fast.vpn.activity.premium.util.BillingStatusUtils;
import com.fast.vpn.activity.premium.util.IabBroadcastReceiver;
import com.fast.vpn.activity.premium.util.IabHelper;
import com.fast.vpn.activity.premium.util.IabResult;
import com.fast.vpn.activity.premium.util.ItemBillingStatus;
import com.fast.vpn.activity.premium.util.Purchase;
import com.fast.vpn.activity.web.WebActivity;
import com.ringi.ivpn.R;

import app.vpn.ui.ForceUpdateActivity;

/**
 * The purchase screen: each of the five plans is bought through IabHelper, restore asks the store
 * again through BillingStatusUtils, and close leaves. A purchase or restore that finds a plan
 * makes the user pro and closes the screen. Once billing is set up, a store broadcast of changed
 * purchases restores again.
 */
public class PremiumActivity extends ForceUpdateActivity implements View.OnClickListener,
        IabBroadcastReceiver.IabBroadcastListener {

    /**
     * The store's public key of the app, used to check purchase signatures. None is held in the
     * code, so it stays empty.
     */
    public static String base64EncodedPublicKey = "";
    /**
     * Passed to launchPurchaseFlow; the store's answer comes back through onActivityResult, where
     * handleActivityResult picks it up.
     */
    public static final int PURCHASE_REQUEST_CODE = 10001;

    public ImageView imgClose;
    public TextView tvBillTerm;
    public TextView tvTermOfUse;
    public TextView tvRestore;
    public LinearLayout lnlLifeTime;
    public LinearLayout lnlMonthly;
    public LinearLayout lnl3Months;
    public LinearLayout lnl6Month;
    public LinearLayout lnl1years;
    public TextView tvPriceLifeTime;
    public TextView tvPriceLifeTimeRegular;
    public TextView tvPriceLifeTimeSave;
    public TextView tvPriceLifeTimePerMonth;
    public TextView tvPriceMonthly;
    public TextView tvPriceMonthlyRegular;
    public TextView tvPriceMonthlySave;
    public TextView tvPriceMonthlyPerMonth;
    public TextView tvPrice3Months;
    public TextView tvPrice3MonthsRegular;
    public TextView tvPrice3MonthsSave;
    public TextView tvPrice3MonthsPerMonth;
    public TextView tvPrice6Month;
    public TextView tvPrice6MonthRegular;
    public TextView tvPrice6MonthSave;
    public TextView tvPrice6MonthPerMonth;
    public TextView tvPrice1Years;
    public TextView tvPrice1YearsRegular;
    public TextView tvPrice1YearsSave;
    public TextView tvPrice1YearsPerMonth;

    /**
     * Created in onCreate, disposed and set to null in onDestroy; onActivityResult checks for
     * null.
     */
    public IabHelper mHelper;
    /**
     * Stays null when billing setup fails, and onDestroy unregisters it only when it was set.
     */
    public IabBroadcastReceiver mBroadcastReceiver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        ButterKnife.bind(this);
        // All clickable views share the one onClick switch.
        imgClose.setOnClickListener(this);
        tvTermOfUse.setOnClickListener(this);
        tvRestore.setOnClickListener(this);
        lnlLifeTime.setOnClickListener(this);
        lnlMonthly.setOnClickListener(this);
        lnl3Months.setOnClickListener(this);
        lnl6Month.setOnClickListener(this);
        lnl1years.setOnClickListener(this);

        mHelper = new IabHelper(this, base64EncodedPublicKey);
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                // When setup fails, no receiver is registered, so store broadcasts are not heard
                // on this screen.
                if (result.isFailure()) {
                    Toast.makeText(activity, "Billing unavailable: " + result.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The store broadcasts from another app, so the receiver is exported (API 33 on).
                mBroadcastReceiver = new IabBroadcastReceiver(PremiumActivity.this);
                IntentFilter filter = new IntentFilter(IabBroadcastReceiver.ACTION);
                if (Build.VERSION.SDK_INT >= 33) {
                    registerReceiver(mBroadcastReceiver, filter, RECEIVER_EXPORTED);
                } else {
                    registerReceiver(mBroadcastReceiver, filter);
                }
            }
        });
    }

    @Override
    public void receivedBroadcast() {
        // A purchase-change broadcast reruns restore, which may close the screen.
        restore();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgClose:
                finish();
                break;
            case R.id.tvTermIfUse:
                WebActivity.start(activity, tvTermOfUse.getText().toString(), "https://service.example/vpn_term.html");
                break;
            case R.id.tvRestore:
                restore();
                break;
            // The sku ids are the ones BillingStatusUtils reads back from the inventory.
            case R.id.lnlLifeTime:
                purchase("life_time");
                break;
            case R.id.lnlMonthly:
                purchase("one_month");
                break;
            case R.id.lnl3Months:
                purchase("three_months");
                break;
            case R.id.lnl6Month:
                purchase("six_months");
                break;
            case R.id.lnl1years:
                purchase("one_year");
                break;
        }
    }

    /**
     * A finished purchase is recorded the way a restore records it, from the store's inventory.
     */
    public void purchase(String sku) {
        // launchPurchaseFlow throws IabAsyncInProgressException while another helper operation is
        // still running; this is caught and shown as a toast.
        try {
            mHelper.launchPurchaseFlow(this, sku, PURCHASE_REQUEST_CODE, new IabHelper.OnIabPurchaseFinishedListener() {
                @Override
                public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
                    // A failed flow, or one with no purchase, shows the store's message and leaves
                    // pro status unchanged.
                    if (result.isFailure() || purchase == null) {
                        Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // On success, the inventory is read again, so pro status comes from the store
                    // rather than from the purchase object.
                    restore();
                }
            });
        } catch (IabHelper.IabAsyncInProgressException e) {
            Toast.makeText(activity, "Another purchase is in progress, try again later", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks the store for the owned plans; BillingStatusUtils stores the first one found.
     */
    public void restore() {
        // A fresh checker is made on each call, and its callback is set before checkExpireTime
        // starts.
        BillingStatusUtils billingStatusUtils = new BillingStatusUtils();
        billingStatusUtils.setOnExpireTime(new BillingStatusUtils.OnExpireTime() {
            @Override
            public void onExpire(boolean expire) {
                // The flag is written both ways, so a restore that finds no plan also clears an
                // existing pro status.
                ItemBillingStatus.getInstance(activity).setProVersion(!expire);
                if (expire) {
                    Toast.makeText(activity, "No purchase to restore", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "Premium is active", Toast.LENGTH_SHORT).show();
                    // The screen closes only when a plan is active; with no plan it stays open
                    // after the toast.
                    finish();
                }
            }
        });
        billingStatusUtils.checkExpireTime(activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results the helper handles are consumed here; the rest, or every result after onDestroy,
        // go to super.
        if (mHelper == null || !mHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
        if (mHelper != null) {
            // Nulling the helper keeps a late onActivityResult from calling a disposed helper.
            mHelper.dispose();
            mHelper = null;
        }
    }
}
