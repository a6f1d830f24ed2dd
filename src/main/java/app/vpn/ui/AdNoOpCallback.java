/*
 * Ad load listener whose status and error methods ignore every report they receive.
 */
package app.vpn.ui;

import app.services.AdLoadListener;

public class AdNoOpCallback implements AdLoadListener {
    public AdNoOpCallback(DisconnectDialogManager disconnectDialogManager) {
    }

    @Override
    public void onStatus(int i) {

    }

    @Override
    public void onError(int i) {

    }
}
