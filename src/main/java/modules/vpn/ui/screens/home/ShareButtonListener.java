/*
 * Keeps the activity only to read a string and the package name and to start the chooser. Each
 * click builds a fresh ACTION_SEND intent, so no state carries over between shares.
 */
package modules.vpn.ui.screens.home;

import android.content.Intent;
import android.view.View;

import com.fast.vpn.activity.home.MainActivity;
import com.ringi.ivpn.R;

/**
 * The toolbar's share button: sends the app's store link as plain text, as the drawer's share
 * item does.
 */
public class ShareButtonListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public ShareButtonListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // The subject is the app's name, for receivers that show one, such as mail apps.
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, mainActivity.getString(R.string.app_name));
        // The link is built from getPackageName(), so it follows the application id of the
        // installed build.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n"
                + "https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName() + " \n\n");
        // createChooser makes the system show the picker, titled "Share", on every click rather
        // than going straight to a remembered default app.
        mainActivity.startActivity(Intent.createChooser(sharingIntent, "Share"));
    }
}
