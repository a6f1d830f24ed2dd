/*
 * Captures the generic type List of AppInfoModel so Gson can deserialize JSON into that list.
 */
package app.home.callbacks;

import com.fast.vpn.activity.home.HomeFragment;
import com.fast.vpn.model.AppInfoModel;

import java.util.List;

public class AppInfoListTypeToken extends com.google.gson.reflect.TypeToken<List<AppInfoModel>> {
    public AppInfoListTypeToken(HomeFragment homeFragment) { }
}
