/*
 * Click handler for the update screen's ask-later button.
 */
package app.ui.update;

import android.view.View;

import com.fast.vpn.activity.update.UpdateActivity;

/**
 * "Ask me later" closes the update screen without updating.
 */
public class AskLaterClickListener implements View.OnClickListener {

    public final UpdateActivity activity;

    public AskLaterClickListener(UpdateActivity updateActivity) {
        this.activity = updateActivity;
    }

    @Override
    public void onClick(View v) {
        // Finishes the Activity held in UpdateActivity's activityRef; the choice is not recorded
        // anywhere here.
        activity.activityRef.finish();
    }
}
