package app.home.callbacks;

import androidx.annotation.NonNull;

import com.anchorfree.hydrasdk.exceptions.HydraException;

import d.a.b.b.e_2;

/**
 * Ignores both the error and completion. The constructor argument is not kept.
 */
public class DisconnectDialogNoOpCompletion implements e_2 {
    public DisconnectDialogNoOpCompletion(DisconnectDialogPositive disconnectDialogPositive) { }

    @Override
    public void a(@NonNull HydraException e) { }

    @Override
    public void complete() { }
}
