/*
 * Dialog callback for a two-choice dialog on the home screen. The negative choice only finishes
 * the host activity; the positive choice closes the whole task and relaunches MainActivityFree as
 * a fresh task.
 */
package app.home.callbacks;

import android.content.Intent;

import androidx.core.app.ActivityCompat;

import com.fast.vpn.activity.home.HomeFragmentFree;
import com.fast.vpn.activity.home.MainActivityFree;

import app.services.DialogCallback;

public class ExitDialogListener implements DialogCallback {

    public final HomeFragmentFree homeFragment;

    public ExitDialogListener(HomeFragmentFree fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void onNegative() {
        homeFragment.activity.finish();
    }

    @Override
    public void onPositive() {
        try {
            // finishAffinity closes this activity and those below it in the same task; if it
            // throws, only the current activity is finished before the relaunch.
            ActivityCompat.finishAffinity(homeFragment.activity);
        } catch (Exception e) {
            homeFragment.activity.finish();
        }
        Intent intent = new Intent(homeFragment.activity, MainActivityFree.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The intent is started through the fragment, so the fragment must still be attached when
        // onPositive runs.
        homeFragment.startActivity(intent);
    }
}
