/*
 * Result callback for a Hydra SDK connect request started from the home fragment. On success it
 * may show a full-screen ad, switches the UI to connected and requests server credentials, which
 * are handed to ConnectStateCallback. On failure it switches the UI to disconnected and then
 * reports the error.
 */
package app.home.callbacks;

import android.widget.Toast;

import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.exceptions.VPNException;
import com.fast.vpn.activity.home.HomeFragmentFree;
import com.fast.vpn.data.server.ItemAppSetting;

import app.services.AdManager;

public class HomeConnectCallback implements com.anchorfree.hydrasdk.callbacks.Callback {

    public final HomeFragmentFree homeFragment;

    public HomeConnectCallback(HomeFragmentFree fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void success(Object data) {
        // A setting value of 1 enables the post-connect ad; any other value skips it.
        if (ItemAppSetting.getInstance().getShowFullAdsAfterConnected() == 1) {
            AdManager.getInstance(homeFragment.activity).showAd(ItemAppSetting.getInstance().getMapFullScreeAds(HomeConnectCallback.class.getSimpleName(), 1));
        }

        homeFragment.showConnected();

        HydraSdk.getServerCredentials(new ConnectStateCallback(this));

    }

    @Override
    public void failure(HydraException e) {
        homeFragment.showDisconnected();
        if (e instanceof VPNException) {
            VPNException ex = (VPNException) e;
            // Code -4 gets a fixed permission message instead of the generic error display; the
            // return keeps showVpnError from also running.
            if (ex.getCode() == -4) {
                Toast.makeText(homeFragment.activity, "VPN permissions were not granted. Try to reboot device", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        homeFragment.showVpnError(e);
    }
}
