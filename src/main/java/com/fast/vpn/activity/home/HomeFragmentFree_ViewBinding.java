/*
 * Binds the views of HomeFragmentFree's layout to its public fields and attaches listeners to its
 * three clickable views. Each lookup goes through ButterKnife's Utils, which throws with the
 * quoted description when an id is absent or the view has another type, so the layout must contain
 * every id listed. The imgState, tvIp and lnlServer listeners each receive this binding and the
 * fragment; these are the three ids handled by HomeFragmentFree.onClick.
 */
package com.fast.vpn.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ringi.ivpn.R;

import app.home.callbacks.FreeHomeClickListener;
import app.home.callbacks.FreeIpClickListener;
import app.home.callbacks.FreeServerClickListener;

public class HomeFragmentFree_ViewBinding implements Unbinder {
    @UiThread
    public HomeFragmentFree_ViewBinding(HomeFragmentFree homeFragmentFree, View view) {
        homeFragmentFree.tvConnectState = Utils.findRequiredViewAsType(view, R.id.tvConnectState, "field 'tvConnectState'", TextView.class);
        homeFragmentFree.viewState = Utils.findRequiredView(view, R.id.viewState, "field 'viewState'");
        View imgStateView = Utils.findRequiredView(view, R.id.imgState, "field 'imgState' and method 'onClick'");
        // castView checks the view found just above, so the field and its listener share one
        // instance.
        homeFragmentFree.imgState = Utils.castView(imgStateView, R.id.imgState, "field 'imgState'", ImageView.class);
        imgStateView.setOnClickListener(new FreeHomeClickListener(this, homeFragmentFree));
        homeFragmentFree.progressConnecting = Utils.findRequiredViewAsType(view, R.id.progressConnecting, "field 'progressConnecting'", ProgressBar.class);
        homeFragmentFree.tvTime = Utils.findRequiredViewAsType(view, R.id.tvTime, "field 'tvTime'", TextView.class);
        homeFragmentFree.tvUploadTraffic = Utils.findRequiredViewAsType(view, R.id.tvUploadTraffic, "field 'tvUploadTraffic'", TextView.class);
        homeFragmentFree.tvDownloadTraffic = Utils.findRequiredViewAsType(view, R.id.tvDownloadTraffic, "field 'tvDownloadTraffic'", TextView.class);
        homeFragmentFree.imgImage = Utils.findRequiredViewAsType(view, R.id.imgImage, "field 'imgImage'", ImageView.class);
        homeFragmentFree.tvCountry = Utils.findRequiredViewAsType(view, R.id.tvCountry, "field 'tvCountry'", TextView.class);
        homeFragmentFree.adView = Utils.findRequiredViewAsType(view, R.id.adView, "field 'adView'", LinearLayout.class);
        Utils.findRequiredViewAsType(view, R.id.tvLog, "field 'tvLog'", TextView.class);
        // HomeFragmentFree has no tvIp field, so this view is kept only in a local while its
        // listener is attached.
        View tvIpView = Utils.findRequiredView(view, R.id.tvIp, "field 'tvIp' and method 'onClick'");
        Utils.castView(tvIpView, R.id.tvIp, "field 'tvIp'", TextView.class);
        tvIpView.setOnClickListener(new FreeIpClickListener(this, homeFragmentFree));
        Utils.findRequiredView(view, R.id.lnlServer, "field 'lnlServer' and method 'onClick'").setOnClickListener(new FreeServerClickListener(this, homeFragmentFree));
    }
}
