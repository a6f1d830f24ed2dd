/*
 * Hands out the Android message text held by the app settings.
 */
package app.services;

import com.fast.vpn.data.server.ItemAppSetting;

public class AndroidMessageProvider {

    public String getAndroidMessage() {
        return ItemAppSetting.getInstance().getAndroidMsg();
    }
}
