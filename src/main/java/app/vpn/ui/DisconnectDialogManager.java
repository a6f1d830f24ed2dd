/*
 * Builds and shows a bottom-aligned disconnect confirmation dialog with a banner ad container,
 * kept as one shared instance for one activity at a time. getInstance creates the instance and
 * builds its dialog. show stores the caller's callback, which the cancel and disconnect buttons
 * call after closing the dialog. The disconnect text starts hidden behind a progress bar until the
 * ad loader reports to AdProgressCallback. Each dismissal requests another banner through a
 * listener that ignores the outcome.
 */
package app.vpn.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.crashlytics.android.Crashlytics;
import com.fast.vpn.data.server.ItemAppSetting;
import com.ringi.ivpn.R;

public class DisconnectDialogManager {
    public Activity activity;
    public LinearLayout adContainer;
    public AlertDialog dialog;
    public DisconnectCallback callback;
    /**
     * Shared instance, replaced by getInstance whenever a different activity asks for it.
     */
    public static DisconnectDialogManager instance;

    public DisconnectDialogManager(Activity activity) {
        this.activity = activity;

    }

    /**
     * The dialog is built on the first call and again when another activity asks, so it always
     * belongs to a window of the activity that shows it.
     */
    public static DisconnectDialogManager getInstance(Activity iActivity) {
        if (instance == null || instance.activity != iActivity) {
            instance = new DisconnectDialogManager(iActivity);
            instance.buildDialog();
        }
        return instance;
    }

    /**
     * Any exception is logged to Crashlytics rather than thrown. If it happens before create
     * returns, dialog stays null and show returns null.
     */
    public final void buildDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogAnimCommon);
            dialog = builder.create();
            // The show and dismiss run before the dismiss listener is attached below, so this
            // first dismissal does not start the banner reload.
            dialog.show();
            dialog.dismiss();

            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setContentView(R.layout.dialog_disconnect);

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);


            TextView tvDisconnect = window.findViewById(R.id.tvDisconnect);
            // Stays hidden until the ad loader reports back, when AdProgressCallback shows it and
            // hides the progress bar.
            tvDisconnect.setVisibility(View.INVISIBLE);

            TextView tvCancel = window.findViewById(R.id.tvCancel);
            adContainer = window.findViewById(R.id.adView);
            ProgressBar progressDisconnect = window.findViewById(R.id.progressDisconnect);
            progressDisconnect.setVisibility(View.VISIBLE);


            // The banner settings are looked up under this class's simple name, the same key the
            // dismiss listener uses.
            app.common.prefs.ads.utils.AppPrefsAds.loadBannerAds(activity, true, ItemAppSetting.getInstance().getMapBannerAds(DisconnectDialogManager.class.getSimpleName(), 1), adContainer, new AdProgressCallback(DisconnectDialogManager.this, tvDisconnect, progressDisconnect));

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is closed before the callback runs, so the callback sees it
                    // already dismissed.
                    if (null != dialog && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (callback != null) {
                        callback.onNegative();
                    }
                }
            });


            tvDisconnect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != dialog && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (callback != null) {
                        callback.onPositive();
                    }
                }
            });

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Loads a fresh banner into the same container after every dismissal, with a
                    // listener that ignores the result.
                    app.common.prefs.ads.utils.AppPrefsAds.loadBannerAds(activity, true, ItemAppSetting.getInstance().getMapBannerAds(DisconnectDialogManager.class.getSimpleName(), 1), adContainer, new AdNoOpCallback(DisconnectDialogManager.this));
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Returns null when the activity is missing or finishing, or when the dialog cannot be built.
     * Otherwise it shows the dialog if hidden and returns it.
     */
    public AlertDialog show(Activity iActivity, DisconnectCallback iCallback) {
        this.callback = iCallback;

        activity = iActivity;
        if (instance.activity == null || instance.activity.isFinishing()) {
            return null;
        }
        if (dialog == null) {
            buildDialog();
            if (dialog == null) {
                return null;
            }
        }
        if (!dialog.isShowing()) {
            dialog.show();

        }
        return dialog;
    }

    public interface DisconnectCallback {
        void onNegative();

        void onPositive();
    }
}
