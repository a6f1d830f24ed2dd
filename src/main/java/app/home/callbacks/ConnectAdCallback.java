/*
 * Completion callback for a session start whose success and error are both ignored, so neither
 * outcome is reported back from here.
 */
package app.home.callbacks;

import androidx.annotation.NonNull;

import com.anchorfree.hydrasdk.exceptions.HydraException;

import com.anchorfree.hydrasdk.callbacks.CompletableCallback;

public class ConnectAdCallback implements CompletableCallback {
    public ConnectAdCallback(VpnToggleHandler toggleHandler) { }

    @Override
    public void error(@NonNull HydraException e) { }

    @Override
    public void complete() { }
}
