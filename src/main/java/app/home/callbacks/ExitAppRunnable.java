/*
 * Asks the user to confirm leaving the app, only while the main activity is not finishing;
 * ExitDialogCallback handles the answer.
 */
package app.home.callbacks;

import com.fast.vpn.activity.home.MainActivity;

import app.common.prefs.ads.utils.AppPrefsAds;

public class ExitAppRunnable implements Runnable {
    public final MainActivity mainActivity;

    public ExitAppRunnable(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
        // Skipping the dialog while finishing avoids showing a window over an activity that is
        // being torn down.
        if (!mainActivity.activity.isFinishing()) {
            AppPrefsAds.showConfirmDialog(mainActivity.activity, "Exit App", "Do you want to exit App?", new ExitDialogCallback(this));
        }
    }
}
