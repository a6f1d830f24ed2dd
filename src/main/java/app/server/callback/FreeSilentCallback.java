/*
 * Ad load listener that ignores all status and error notifications and keeps no reference to the
 * fragment.
 */
package app.server.callback;

import com.fast.vpn.activity.server.FreeFragment;

import app.services.AdLoadListener;

public class FreeSilentCallback implements AdLoadListener {
    public FreeSilentCallback(FreeFragment fragment) {
        // No-op
    }

    @Override
    public void onStatus(int status) {
        // No-op
    }

    @Override
    public void onError(int error) {
        // No-op
    }
}
