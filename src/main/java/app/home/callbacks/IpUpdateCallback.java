package app.home.callbacks;

import androidx.annotation.NonNull;

import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.fast.vpn.activity.home.HomeFragmentFree;

import app.common.prefs.ads.utils.AppPrefsAds;
import d.a.b.La;
import d.a.b.b.c_2;

/**
 * Writes the formatted IP from the result onto the fragment's current server.
 */
public class IpUpdateCallback implements c_2 {
    public final HomeFragmentFree homeFragment;

    public IpUpdateCallback(HomeFragmentFree homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void a(@NonNull Object obj) {
        // The result must be an La. An error leaves the stored IP unchanged.
        homeFragment.currentServer.setIp(AppPrefsAds.formatIp(((La) obj).a()));
    }

    @Override
    public void a(@NonNull HydraException e) { }
}
