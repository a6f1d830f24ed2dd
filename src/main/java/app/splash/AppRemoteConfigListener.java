/*
 * Completion listener for a topic subscription task that writes whether it succeeded to the debug
 * log.
 */
package app.splash;

import androidx.annotation.NonNull;

import com.fast.vpn.FastVpnApplication;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.services.AppLogger;

/**
 * Logs the outcome of the application's subscription to the "all" push topic.
 */
public class AppRemoteConfigListener implements OnCompleteListener<Void> {
    public final FastVpnApplication application;

    public AppRemoteConfigListener(FastVpnApplication application) {
        this.application = application;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        // Only the success flag is logged, not the cause of a failure.
        AppLogger.log("subscribe topic all = " + task.isSuccessful());
    }
}
