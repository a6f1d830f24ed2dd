/*
 * A CompletableCallback whose error and complete bodies are both empty, so a failing call reported
 * to it is neither logged nor shown.
 */
package app.home.callbacks;

import androidx.annotation.NonNull;

import com.anchorfree.hydrasdk.exceptions.HydraException;

import com.anchorfree.hydrasdk.callbacks.CompletableCallback;

/**
 * Ignores both the error and completion. The constructor argument is not kept.
 */
public class DisconnectDialogNoOpCompletion implements CompletableCallback {
    public DisconnectDialogNoOpCompletion(DisconnectDialogPositive disconnectDialogPositive) { }

    @Override
    public void error(@NonNull HydraException e) { }

    @Override
    public void complete() { }
}
