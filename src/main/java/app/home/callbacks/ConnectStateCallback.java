package app.home.callbacks;

import androidx.annotation.NonNull;

import com.anchorfree.hydrasdk.exceptions.HydraException;

import app.services.RepositoryHolder;
import app.common.prefs.ads.utils.AppPrefsAds;
import d.a.b.La;
import d.a.b.b.c_2;

/**
 * On success, stores the formatted IP and reports connected. An error reports a failed connect.
 */
public class ConnectStateCallback implements c_2 {
    public final HomeConnectCallback owner;

    public ConnectStateCallback(HomeConnectCallback owner) {
        this.owner = owner;
    }

    @Override
    public void a(@NonNull Object obj) {
        owner.homeFragment.currentServer.setIp(AppPrefsAds.formatIp(((La) obj).a()));
        // This reads back the formatted IP, so setIp must run first.
        RepositoryHolder.getInstance().connectionInfo.setServerIp(owner.homeFragment.currentServer.getIp());
        RepositoryHolder.getInstance().onConnected();
    }

    @Override
    public void a(@NonNull HydraException e) {
        RepositoryHolder.getInstance().onConnectFailed();
    }
}
