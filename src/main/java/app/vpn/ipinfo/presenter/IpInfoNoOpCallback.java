/*
 * Ad load listener that ignores every status and error; the activity passed to its constructor is
 * not kept.
 */
package app.vpn.ipinfo.presenter;

import com.fast.vpn.activity.ipinfo.IpInfoActivity;

import app.services.AdLoadListener;

public class IpInfoNoOpCallback implements AdLoadListener {

    public IpInfoNoOpCallback(IpInfoActivity activity) {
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
