package app.home.callbacks;

import androidx.annotation.NonNull;

import com.anchorfree.hydrasdk.exceptions.HydraException;

import d.a.b.b.e_2;

/**
 * Completion handler for the no-dialog disconnect path. Both outcomes and the handler passed in
 * are ignored.
 */
public class DisconnectAdCallback implements e_2 {
    public DisconnectAdCallback(VpnToggleHandler toggleHandler) { }

    @Override
    public void a(@NonNull HydraException e) { }

    @Override
    public void complete() { }
}
