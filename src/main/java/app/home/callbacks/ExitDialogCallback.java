/*
 * Answers the exit confirmation raised by ExitAppRunnable: confirming calls
 * MainActivity.callSuperOnBackPressed on the owning activity, neutral is passed to DialogRegistry,
 * and cancelling does nothing, so the app stays open.
 */
package app.home.callbacks;

import com.fast.vpn.activity.home.MainActivity;

import app.services.DialogCallback;
import app.services.DialogRegistry;

public class ExitDialogCallback implements DialogCallback {
    public final ExitAppRunnable owner;

    public ExitDialogCallback(ExitAppRunnable exitAppRunnable) {
        this.owner = exitAppRunnable;
    }

    @Override
    public void onPositive() {
        MainActivity.callSuperOnBackPressed(owner.mainActivity);
    }

    @Override
    public void onNeutral() {
        DialogRegistry.onNeutral(this);
    }

    @Override
    public void onNegative() { }
}
