package app.home.callbacks;

import androidx.annotation.NonNull;

import com.anchorfree.hydrasdk.exceptions.HydraException;

import d.a.b.b.e_2;

/**
 * Completion handler for the path without a disconnect dialog. Both outcomes are ignored.
 */
public class ConnectAdCallback implements e_2 {
    public ConnectAdCallback(VpnToggleHandler toggleHandler) { }

    @Override
    public void a(@NonNull HydraException e) { }

    @Override
    public void complete() { }
}
