/*
 * When the user confirms the disconnect dialog, calls startSession on the toggle handler's
 * fragment with a DisconnectDialogNoOpCompletion, then offers the rating dialog; cancelling does
 * nothing.
 */
package app.home.callbacks;

import app.vpn.ui.DisconnectDialogManager;
import app.vpn.ui.FeedbackDialogs;

public class DisconnectDialogPositive implements DisconnectDialogManager.DisconnectCallback {
    public final VpnToggleHandler toggleHandler;

    public DisconnectDialogPositive(VpnToggleHandler toggleHandler) {
        this.toggleHandler = toggleHandler;
    }

    @Override
    public void onPositive() {
        toggleHandler.homeFragment.startSession(new DisconnectDialogNoOpCompletion(this));
        new FeedbackDialogs().showRatingDialog(toggleHandler.homeFragment.activity, false);
    }

    @Override
    public void onNegative() { }
}
