/*
 * getMacAddress reaches the Wi-Fi service through the application context held in
 * FastVpnApplication.instance, so that instance must exist before the call. DeviceInfo reads only
 * the static Build fields and needs no context. The deviceInfo field gives callers one shared
 * collector.
 */
package com.fast.vpn.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.fast.vpn.FastVpnApplication;

/**
 * Device details for the request headers: the device model and OS (deviceInfo.collect()) and the
 * Wi-Fi MAC address.
 */
public class MacosUtils {
    public final DeviceInfo deviceInfo = new DeviceInfo();

    public MacosUtils() {
    }

    /**
     * The Wi-Fi MAC address, or "" when there is no Wi-Fi service or it gives none.
     */
    public String getMacAddress() {
        try {
            // Uses the application context rather than an activity. A null instance or a missing
            // service throws here and ends in the catch below.
            WifiManager wifiManager = (WifiManager) FastVpnApplication.instance.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager.getConnectionInfo();
            String address = info.getMacAddress();
            return address == null ? "" : address;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Collects the device model and OS into one line.
     */
    public static class DeviceInfo {
        public String collect() {
            // For example, a device on release 13 with API level 33 gives "<manufacturer> <model>
            // Android 13 API 33".
            return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE
                    + " API " + Build.VERSION.SDK_INT;
        }
    }
}
