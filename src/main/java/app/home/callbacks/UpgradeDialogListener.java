/*
 * Handles an upgrade prompt: confirming opens PremiumActivity in a new task, neutral is passed to
 * DialogRegistry, and declining does nothing.
 */
package app.home.callbacks;

import android.content.Intent;

import com.fast.vpn.activity.home.HomeFragment;
import com.fast.vpn.activity.premium.PremiumActivity;

import app.services.DialogCallback;
import app.services.DialogRegistry;

public class UpgradeDialogListener implements DialogCallback {
    public final HomeFragment homeFragment;

    public UpgradeDialogListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onPositive() {
        Intent intent = new Intent(homeFragment.activity, PremiumActivity.class);
        // setFlags replaces any earlier flags on this intent, leaving only FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        homeFragment.activity.startActivity(intent);
    }

    @Override
    public void onNeutral() {
        DialogRegistry.onNeutral(this);
    }

    @Override
    public void onNegative() { }
}
