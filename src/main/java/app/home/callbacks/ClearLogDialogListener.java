/*
 * Handles the answers of a disconnect dialog: confirming marks the disconnect as user-initiated,
 * stops the VPN, clears the connect time and log text, then offers a rating dialog; declining does
 * nothing.
 */
package app.home.callbacks;

import com.fast.vpn.activity.home.HomeFragment;

import app.services.RepositoryHolder;
import app.vpn.ui.DisconnectDialogManager;
import app.vpn.ui.FeedbackDialogs;

public class ClearLogDialogListener implements DisconnectDialogManager.DisconnectCallback {
    public final HomeFragment homeFragment;

    public ClearLogDialogListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onPositive() {
        RepositoryHolder.getInstance().userDisconnected = true;
        HomeFragment.stopVpnFrom(homeFragment);
        // Zero tells VpnTimerTick that no connect attempt is pending, so its 12-second check is
        // skipped.
        homeFragment.lastConnectTime = 0L;
        homeFragment.tvLog.setText("");
        new FeedbackDialogs().showRatingDialog(homeFragment.activity, false);
    }

    @Override
    public void onNegative() { }
}
