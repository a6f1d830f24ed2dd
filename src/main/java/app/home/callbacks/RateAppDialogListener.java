/*
 * Opens the app's store listing when the rating dialog is confirmed, using the package id from
 * ItemAppSetting.getAndroidMarket(); neutral is passed to DialogRegistry and negative does
 * nothing.
 */
package app.home.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.fast.vpn.activity.home.HomeFragment;
import com.fast.vpn.data.server.ItemAppSetting;

import app.services.DialogCallback;
import app.services.DialogRegistry;

public class RateAppDialogListener implements DialogCallback {
    public final HomeFragment homeFragment;

    public RateAppDialogListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onPositive() {
        try {
            // The market: scheme needs an installed handler; without one startActivity throws
            // ActivityNotFoundException, which the catch below turns into the web fallback built
            // from the same package id.
            homeFragment.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ItemAppSetting.getInstance().getAndroidMarket())));
        } catch (ActivityNotFoundException e) {
            // No store app installed: open the store page in a browser
            homeFragment.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + ItemAppSetting.getInstance().getAndroidMarket())));
        }
    }
    @Override
    public void onNeutral() {
        DialogRegistry.onNeutral(this);
    }

    @Override
    public void onNegative() { }
}
