/*
 * Implements IpInfoView for PingTimer and keeps a reference to it. Only isAdded is written, and
 * every result falls through to the interface defaults and ModelCallbacks, which do nothing.
 */
package app.services;

import app.server.callback.IpInfoView;

/**
 * PingTimer's view for its ping-report presenter. The report has no screen, so it is always
 * attached and every result keeps the interface's default behaviour.
 */
public class PingTimerCallback implements IpInfoView {
    public final PingTimer pingTimer;

    public PingTimerCallback(PingTimer pingTimer) {
        this.pingTimer = pingTimer;
    }

    @Override
    public boolean isAdded() {
        return true;
    }
}
