/*
 * Sets the free home fragment's current server IP from the credentials the VPN SDK returns,
 * converted with AppPrefsAds.formatIp.
 */
package app.home.callbacks;

import androidx.annotation.NonNull;

import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.fast.vpn.activity.home.HomeFragmentFree;

import app.common.prefs.ads.utils.AppPrefsAds;
import com.anchorfree.hydrasdk.ServerCredentials;
import com.anchorfree.hydrasdk.callbacks.Callback;

public class IpUpdateCallback implements Callback {
    public final HomeFragmentFree homeFragment;

    public IpUpdateCallback(HomeFragmentFree homeFragment) {
        this.homeFragment = homeFragment;
    }

    /**
     * ConnectStateCallback applies the same formatIp conversion, so both paths store the IP in one
     * form.
     */
    @Override
    public void success(@NonNull Object obj) {
        // The result must be ServerCredentials. An error leaves the stored IP unchanged.
        homeFragment.currentServer.setIp(AppPrefsAds.formatIp(((ServerCredentials) obj).getServerIp()));
    }

    @Override
    public void failure(@NonNull HydraException e) { }
}
