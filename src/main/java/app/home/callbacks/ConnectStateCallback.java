/*
 * Receives the result of a VPN connect request: success stores the server's formatted IP on the
 * fragment's current server and in the shared repository, then reports the connection; failure
 * reports the failed attempt.
 */
package app.home.callbacks;

import androidx.annotation.NonNull;

import com.anchorfree.hydrasdk.exceptions.HydraException;

import app.services.RepositoryHolder;
import app.common.prefs.ads.utils.AppPrefsAds;
import com.anchorfree.hydrasdk.ServerCredentials;
import com.anchorfree.hydrasdk.callbacks.Callback;

public class ConnectStateCallback implements Callback {
    public final HomeConnectCallback owner;

    public ConnectStateCallback(HomeConnectCallback owner) {
        this.owner = owner;
    }

    @Override
    public void success(@NonNull Object obj) {
        owner.homeFragment.currentServer.setIp(AppPrefsAds.formatIp(((ServerCredentials) obj).getServerIp()));
        // Reads the IP back from currentServer, so it must run after the setIp above.
        RepositoryHolder.getInstance().connectionInfo.setServerIp(owner.homeFragment.currentServer.getIp());
        RepositoryHolder.getInstance().onConnected();
    }

    @Override
    public void failure(@NonNull HydraException e) {
        RepositoryHolder.getInstance().onConnectFailed();
    }
}
