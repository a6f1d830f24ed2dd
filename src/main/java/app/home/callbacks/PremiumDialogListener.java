/*
 * Handles a dialog where the negative button opens PremiumActivity and the positive button
 * connects through HomeFragment.connectSelectedFrom; the neutral button does nothing.
 */
package app.home.callbacks;

import android.content.Intent;

import com.fast.vpn.activity.home.HomeFragment;
import com.fast.vpn.activity.premium.PremiumActivity;

import app.services.DialogCallback;

public class PremiumDialogListener implements DialogCallback {
    public final HomeFragment homeFragment;

    public PremiumDialogListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onNegative() {
        // In this dialog the negative button is the upgrade path, not a plain cancel.
        Intent intent = new Intent(homeFragment.activity, PremiumActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        homeFragment.activity.startActivity(intent);
    }

    @Override
    public void onPositive() {
        HomeFragment.connectSelectedFrom(homeFragment);
    }

    @Override
    public void onNeutral() { }
}
