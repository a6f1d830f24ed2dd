/*
 * Receives the before-connect ping started by PingTimer.startBeforePing and records it into the
 * shared pingModel. Per-packet results are only logged; on completion it stores the ping address,
 * the user's IP, country code and device info taken from the PREF_IP_LOCAL preference, and the
 * final statistics as the model's before data. pingModel is checked again before each write
 * because savePing and stop can set it to null.
 */
package app.services;

import com.fast.vpn.data.server.ItemAppSetting;
import com.fast.vpn.model.IpLocalModel;
import com.fast.vpn.model.PingStateModel;
import com.stealthcopter.networktools.Ping;
import com.stealthcopter.networktools.ping.PingResult;
import com.stealthcopter.networktools.ping.PingStats;

public class PingStartListener implements Ping.PingListener {
    public final PingTimer owner;

    public PingStartListener(final PingTimer owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(final PingResult pingResult) {
        AppLogger.log("PING", "startTimer onResult count = " + owner.pingCount + " -------- " + pingResult.fullString);
    }

    @Override
    public void onFinished(final PingStats pingStats) {
        if (owner.pingModel == null)
            return;

        AppLogger.log("PING", "startTimer onFinished count = " + owner.pingCount + " -------- " + pingStats.toString());
        owner.pingModel.setAddress(ItemAppSetting.getInstance().getPingAddress());

        // The preference holds JSON for IpLocalModel; an empty value means no local IP lookup is
        // stored.
        String native_ip_info = app.common.prefs.ads.utils.AppPrefsAds.getString("PREF_IP_LOCAL", "");
        if (!native_ip_info.isEmpty()) {

            if (owner.pingModel == null)
                return;

            com.google.gson.Gson jsonParser = new com.google.gson.Gson();
            IpLocalModel ipLocalModel = jsonParser.fromJson(native_ip_info, IpLocalModel.class);
            // The query field is used as the user's IP, and together with the country code it
            // builds the device info string.
            String deviceInfo = app.common.prefs.ads.utils.AppPrefsAds.getDeviceInfo(ipLocalModel.getQuery(), ipLocalModel.getCountryCode());

            owner.pingModel.setDeviceInfo(deviceInfo);
            owner.pingModel.setUserIp(ipLocalModel.getQuery());
            owner.pingModel.setUserLocation(ipLocalModel.getCountryCode());
        } else {

            if (owner.pingModel == null)
                return;

            // Without a stored lookup, the fields are set to empty strings.
            owner.pingModel.setDeviceInfo("");
            owner.pingModel.setUserIp("");
            owner.pingModel.setUserLocation("");
        }

        // A fresh state object is filled only from the library's final statistics; per-packet
        // results add nothing here.
        final PingStateModel stateModel = new PingStateModel();
        stateModel.setAvgTime(pingStats.getAverageTimeTakenMillis());
        stateModel.setMaxTime(pingStats.getMaxTimeTakenMillis());
        stateModel.setMinTime(pingStats.getMinTimeTakenMillis());
        stateModel.setPacketLost(pingStats.getPacketsLost());
        stateModel.setPacketTotal(pingStats.getNoPings());

        if (owner.pingModel == null)
            return;

        owner.pingModel.setBefore(stateModel);
    }

    @Override
    public void onError(Exception e) {
        AppLogger.log("PING", "startTimer Exception count = " + owner.pingCount + " -------- " + e.toString());
    }
}
