/*
 * Handles a server choice dialog: the positive button opens ServerActivity with
 * MainActivity.serverRequestCode, the neutral button opens PremiumActivity in a new task, and the
 * negative button does nothing.
 */
package app.home.callbacks;

import android.content.Intent;

import com.fast.vpn.activity.home.HomeFragment;
import com.fast.vpn.activity.home.MainActivity;
import com.fast.vpn.activity.premium.PremiumActivity;
import com.fast.vpn.activity.server.ServerActivity;

import app.services.DialogCallback;

public class ServerChooseDialogListener implements DialogCallback {
    public final HomeFragment homeFragment;

    public ServerChooseDialogListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onNeutral() {
        // Here neutral, not positive, is the upgrade button.
        Intent intent = new Intent(homeFragment.activity, PremiumActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        homeFragment.activity.startActivity(intent);
    }

    @Override
    public void onPositive() {
        ServerActivity.start(homeFragment.activity, MainActivity.serverRequestCode, false);
    }

    @Override
    public void onNegative() { }
}
