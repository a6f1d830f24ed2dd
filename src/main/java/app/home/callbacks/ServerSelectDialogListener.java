/*
 * Handles a dialog about the selected server. The positive button marks the server presenter's
 * view as loading and asynchronously requests details for the fragment's selected server, with
 * ServerResponseCallback receiving the reply. The negative button closes the task and relaunches
 * SplashActivity; neutral is passed to DialogRegistry.
 */
package app.home.callbacks;

import android.content.Intent;

import androidx.core.app.ActivityCompat;

import com.fast.vpn.SplashActivity;
import com.fast.vpn.activity.home.HomeFragment;
import com.fast.vpn.model.ServerModel;

import app.server.callback.ServerPresenter;
import app.server.callback.ServerResponseCallback;
import app.services.DialogCallback;
import app.services.DialogRegistry;

public class ServerSelectDialogListener implements DialogCallback {
    public final HomeFragment homeFragment;

    public ServerSelectDialogListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onNegative() {
        try {
            // If finishAffinity throws, only the current activity is finished before the splash
            // screen is started.
            ActivityCompat.finishAffinity(homeFragment.activity);
        } catch (Exception e) {
            homeFragment.activity.finish();
        }
        Intent intent = new Intent(homeFragment.activity, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        homeFragment.startActivity(intent);
    }

    @Override
    public void onPositive() {
        ServerPresenter presenter = homeFragment.serverPresenter;
        ServerModel selectedServer = homeFragment.selectedServer;
        // Loading is set before enqueue so progress shows for the whole request;
        // ServerResponseCallback gets the presenter to act on the result.
        presenter.view.setLoading(true);
        presenter.serverApi.getListServerDetail(selectedServer).enqueue(new ServerResponseCallback(presenter));
    }

    @Override
    public void onNeutral() {
        DialogRegistry.onNeutral(this);
    }
}
