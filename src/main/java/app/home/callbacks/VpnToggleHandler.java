/*
 * Acts on a boolean result for the free home fragment. When true, non-pro users whose app settings
 * call for it get the disconnect dialog, and if no dialog appears startSession runs at once with
 * DisconnectAdCallback; all other users go to startSession with ConnectAdCallback. Both direct
 * startSession paths then offer the rating dialog. When false, it calls checkNetworkAndConnect
 * instead.
 */
package app.home.callbacks;

import androidx.annotation.NonNull;

import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.fast.vpn.activity.home.HomeFragmentFree;
import com.fast.vpn.activity.premium.util.ItemBillingStatus;
import com.fast.vpn.data.server.ItemAppSetting;

import app.vpn.ui.DisconnectDialogManager;
import app.vpn.ui.FeedbackDialogs;
import com.anchorfree.hydrasdk.callbacks.Callback;

public class VpnToggleHandler implements Callback {
    public final HomeFragmentFree homeFragment;

    public VpnToggleHandler(HomeFragmentFree homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void success(@NonNull Object obj) {
        if (((Boolean) obj).booleanValue()) {
            // The dialog is only considered for non-pro users when getShowDisconnectDialog()
            // equals 1; any other value skips it.
            if (!ItemBillingStatus.getInstance(homeFragment.activity).isProVersion() && ItemAppSetting.getInstance().getShowDisconnectDialog() == 1) {
                // No dialog shown: disconnect right away
                if (DisconnectDialogManager.getInstance(homeFragment.activity).show(homeFragment.activity, new DisconnectDialogPositive(this)) == null) {
                    homeFragment.startSession(new DisconnectAdCallback(this));
                    new FeedbackDialogs().showRatingDialog(homeFragment.activity, false);
                    return;
                }
                // A dialog is showing, so DisconnectDialogPositive decides what happens when the
                // user answers.
                return;
            }
            homeFragment.startSession(new ConnectAdCallback(this));
            new FeedbackDialogs().showRatingDialog(homeFragment.activity, false);
            return;
        }
        // Reached only for a false result, since every true branch returns above.
        homeFragment.checkNetworkAndConnect();
    }

    @Override
    public void failure(@NonNull HydraException e) { }
}
