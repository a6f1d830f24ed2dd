/*
 * Runs a two-phase ping measurement around a VPN connection and submits one report per connection.
 * startBeforePing creates or reuses pingModel and pings the configured address with
 * PingStartListener; startAfterPing then copies the session's server and id into the model and
 * pings again with PingEndListener, which calls savePing when done. stop cancels both pings and
 * saves early. Everything is skipped unless the ping setting equals 1, and savePing clears
 * pingModel so the next cycle begins fresh.
 */
package app.services;

import com.fast.vpn.data.server.ItemAppSetting;
import com.fast.vpn.model.PingModel;
import com.fast.vpn.model.PingStateModel;
import com.fast.vpn.model.SessionModel;
import com.stealthcopter.networktools.Ping;

import app.server.callback.PingCallback;
import app.server.callback.ServerPresenter;

public class PingTimer {
    public static PingTimer instance;

    public int pingCount;
    /**
     * Sum of scaled ping times for the current after-connect series, read and updated by
     * PingEndListener to compute its running average.
     */
    public long totalPingTime = 0;

    public PingModel pingModel;
    public Ping startPing;
    public Ping endPing;
    public ServerPresenter pingRepository;

    /**
     * A new instance starts with an empty model, ready for startBeforePing.
     */
    public static PingTimer getInstance() {
        if (instance == null) {
            instance = new PingTimer();
            instance.pingModel = new PingModel();
        }
        return instance;
    }

    public void stop() {
        if (!isEnabled())
            return;

        if (startPing != null)
            startPing.cancel();

        if (endPing != null)
            endPing.cancel();

        // Submits only if the after data and a session id are already present; otherwise the
        // partial model stays in place.
        savePing();
    }

    public boolean isEnabled() {
        return ItemAppSetting.getInstance().getPing() == 1;
    }

    public void savePing() {
        if (!isEnabled())
            return;

        if (pingModel == null)
            return;

        // Without after data or a session id there is nothing worth reporting, so the model is
        // kept.
        if (pingModel.getAfter() == null)
            return;

        if (pingModel.getSessionId() == null)
            return;

        // The repository is created on first submit and reused afterwards.
        if (pingRepository == null)
            pingRepository = new ServerPresenter(new PingTimerCallback(this));

        // submit the collected ping report
        pingRepository.serverApi.insertPing(pingModel).enqueue(new PingCallback(pingRepository));
        // Clearing the model makes late listener callbacks return early and forces startBeforePing
        // to create a new one.
        pingModel = null;
    }

    /**
     * Each packet times out after 1000 ms, and the packet count comes from the before-packet
     * setting.
     */
    public void startBeforePing(final int type) {
        if (!isEnabled())
            return;

        if (instance.pingModel == null)
            instance.pingModel = new PingModel();

        pingModel.setType(type);
        pingModel.setNote("");

        startPing = Ping.onAddress(ItemAppSetting.getInstance().getPingAddress())
                .setTimeOutMillis(1000).setTimes(ItemAppSetting.getInstance().getBeforePacketTotal())
                .doPing(new PingStartListener(this));
    }

    public void startAfterPing(SessionModel sessionModel) {
        if (!isEnabled())
            return;

        // The before phase must have run, or the model survived a skipped save; otherwise the
        // after ping is not started.
        if (pingModel == null)
            return;

        pingModel.setServerIp(sessionModel.getServerIp());
        pingModel.setServerLocation(sessionModel.getServerLocation());
        pingModel.setSessionId(sessionModel.getSessionId());

        final PingStateModel stateModel = new PingStateModel();
        // The running average of this connect's results starts from zero.
        totalPingTime = 0;

        // Packets are spaced by the after-ping interval setting, with the same 1000 ms timeout as
        // the before phase.
        endPing = Ping.onAddress(ItemAppSetting.getInstance().getPingAddress())
                .setTimeOutMillis(1000).setTimes(ItemAppSetting.getInstance().getAfterPacketTotal()).setDelayMillis(ItemAppSetting.getInstance().getAfterPingInterval())
                .doPing(new PingEndListener(this, stateModel));
    }
}
