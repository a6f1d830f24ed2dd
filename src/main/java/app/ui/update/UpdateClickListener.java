/*
 * On click, opens the store listing for the package id held in the app settings. It tries the
 * market: scheme first and falls back to the https details page when no app can handle that
 * scheme.
 */
package app.ui.update;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fast.vpn.activity.update.UpdateActivity;
import com.fast.vpn.data.server.ItemAppSetting;

public class UpdateClickListener implements View.OnClickListener {

    /**
     * Its activityRef is the context used to start both intents.
     */
    public final UpdateActivity activity;

    public UpdateClickListener(UpdateActivity updateActivity) {
        this.activity = updateActivity;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.activityRef.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + ItemAppSetting.getInstance().getAndroidMarket())));
        } catch (ActivityNotFoundException anfe) {
            // Runs only when nothing handles the market: link. For example, the id "a.b" opens the
            // https page ending in id=a.b.
            activity.activityRef.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + ItemAppSetting.getInstance().getAndroidMarket())));
        }
    }
}
