/*
 * Ad load listener that ignores every status and error; the fragment passed to its constructor is
 * not kept.
 */
package app.home.callbacks;

import com.fast.vpn.activity.home.HomeFragmentFree;

import app.services.AdLoadListener;

public class NoOpVpnCallback implements AdLoadListener {

    public NoOpVpnCallback(HomeFragmentFree fragment) {
    }

    @Override
    public void onStatus(int status) {
        // No operation needed
    }

    @Override
    public void onError(int code) {
        // No operation needed
    }
}
