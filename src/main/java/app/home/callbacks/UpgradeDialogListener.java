package app.home.callbacks;

import android.content.Intent;

import com.fast.vpn.activity.home.HomeFragment;
import com.fast.vpn.activity.premium.PremiumActivity;

import app.services.DialogCallback;
import app.services.DialogRegistry;

/**
 * Positive opens premium. Neutral is passed to DialogRegistry. Negative does nothing.
 */
public class UpgradeDialogListener implements DialogCallback {
    public final HomeFragment homeFragment;

    public UpgradeDialogListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onPositive() {
        Intent intent = new Intent(homeFragment.activity, PremiumActivity.class);
        // 268435456 is FLAG_ACTIVITY_NEW_TASK, needed to start it outside the current task.
        intent.setFlags(268435456);
        homeFragment.activity.startActivity(intent);
    }

    @Override
    public void onNeutral() {
        DialogRegistry.onNeutral(this);
    }

    @Override
    public void onNegative() { }
}
