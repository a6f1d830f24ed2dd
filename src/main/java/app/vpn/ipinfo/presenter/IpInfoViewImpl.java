/*
 * IpInfoView for the IP info screen. It reports itself as always attached, writes the first IP
 * entry of a lookup result into the activity's labels and shows or hides the activity's progress
 * bar.
 */
package app.vpn.ipinfo.presenter;

import android.view.View;

import com.fast.vpn.activity.ipinfo.IpInfoActivity;
import com.fast.vpn.model.IpLocalModel;

import app.server.callback.IpInfoView;

import java.util.List;

// The remaining view callbacks keep the interface's default behaviour.
public class IpInfoViewImpl implements IpInfoView {
    public final IpInfoActivity activity;

    public IpInfoViewImpl(IpInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isAdded() {
        // This always returns true, so presenter calls guarded by isViewAttached always reach this
        // view.
        return true;
    }

    @Override
    public void onIpLocalList(List<IpLocalModel> list) {
        // An empty list leaves the labels unchanged; only the first entry is shown and any later
        // ones are ignored.
        if (list.size() <= 0) {
            return;
        }
        IpLocalModel ip1 = list.get(0);

        activity.tvIp1.setText(new StringBuilder("VPN IPv4: ").append(ip1.getQuery()).toString());
        activity.tvCountryName1.setText(new StringBuilder("Country name: ").append(ip1.getCountry()).toString());
        activity.tvCountryCode1.setText(new StringBuilder("Country code: ").append(ip1.getCountryCode()).toString());
        activity.tvRegione1.setText(new StringBuilder("City: ").append(ip1.getCity()).toString());
        activity.tvTimezone1.setText(new StringBuilder("Timezone: ").append(ip1.getTimezone()).toString());
        activity.tvZip1.setText(new StringBuilder("Zip: ").append(ip1.getZip()).toString());

    }

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            activity.progressLoading.setVisibility(View.VISIBLE);
        } else {
            // GONE also removes the bar from the layout, unlike INVISIBLE.
            activity.progressLoading.setVisibility(View.GONE);
        }
    }
}
