/*
 * Ad load listener whose status and error callbacks do nothing, so loading goes on with no
 * reaction here.
 */
package app.home.callbacks;

import com.fast.vpn.activity.home.HomeFragment;

import app.services.AdLoadListener;

public class NoOpStatusListener implements AdLoadListener {
    public NoOpStatusListener(HomeFragment homeFragment) { }

    @Override
    public void onStatus(int status) { }

    @Override
    public void onError(int errorCode) { }
}
