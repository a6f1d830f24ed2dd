/*
 * Applies the same binding pattern to HomeFragment: it fills the fragment's view fields from the
 * layout and gives each clickable view a listener that receives this binding and the fragment.
 * Besides the views bound for HomeFragmentFree, it stores tvLog in a field and binds
 * tvNotification, fmProxyMode, tvProxyMode and switchProxyMode. Click listeners are attached to
 * imgState, tvIp, lnlServer, tvNotification and fmProxyMode. As with the free binding, every
 * lookup uses ButterKnife's Utils, which throws with the quoted description if an id is missing
 * from the layout or the view has another type.
 */
package com.fast.vpn.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ringi.ivpn.R;

import app.home.callbacks.HomeStateClickListener;
import app.home.callbacks.HomeIpClickListener;
import app.home.callbacks.HomeServerClickListener;
import app.home.callbacks.HomeNotificationClickListener;
import app.home.callbacks.HomeProxyModeClickListener;

public class HomeFragment_ViewBinding implements Unbinder {
    @UiThread
    public HomeFragment_ViewBinding(HomeFragment homeFragment, View view) {
        homeFragment.tvConnectState = Utils.findRequiredViewAsType(view, R.id.tvConnectState, "field 'tvConnectState'", TextView.class);
        homeFragment.viewState = Utils.findRequiredView(view, R.id.viewState, "field 'viewState'");
        // One view instance serves as both the imgState field and the target of its listener.
        View imgStateView = Utils.findRequiredView(view, R.id.imgState, "field 'imgState' and method 'onClick'");
        homeFragment.imgState = Utils.castView(imgStateView, R.id.imgState, "field 'imgState'", ImageView.class);
        imgStateView.setOnClickListener(new HomeStateClickListener(this, homeFragment));
        homeFragment.progressConnecting = Utils.findRequiredViewAsType(view, R.id.progressConnecting, "field 'progressConnecting'", ProgressBar.class);
        homeFragment.tvTime = Utils.findRequiredViewAsType(view, R.id.tvTime, "field 'tvTime'", TextView.class);
        homeFragment.tvUploadTraffic = Utils.findRequiredViewAsType(view, R.id.tvUploadTraffic, "field 'tvUploadTraffic'", TextView.class);
        homeFragment.tvDownloadTraffic = Utils.findRequiredViewAsType(view, R.id.tvDownloadTraffic, "field 'tvDownloadTraffic'", TextView.class);
        homeFragment.imgImage = Utils.findRequiredViewAsType(view, R.id.imgImage, "field 'imgImage'", ImageView.class);
        homeFragment.tvCountry = Utils.findRequiredViewAsType(view, R.id.tvCountry, "field 'tvCountry'", TextView.class);
        homeFragment.adView = Utils.findRequiredViewAsType(view, R.id.adView, "field 'adView'", LinearLayout.class);
        homeFragment.tvLog = Utils.findRequiredViewAsType(view, R.id.tvLog, "field 'tvLog'", TextView.class);
        View tvIpView = Utils.findRequiredView(view, R.id.tvIp, "field 'tvIp' and method 'onClick'");
        // Only the listener keeps a reference to tvIp; this binding assigns no fragment field for
        // it.
        Utils.castView(tvIpView, R.id.tvIp, "field 'tvIp'", TextView.class);
        tvIpView.setOnClickListener(new HomeIpClickListener(this, homeFragment));
        Utils.findRequiredView(view, R.id.lnlServer, "field 'lnlServer' and method 'onClick'").setOnClickListener(new HomeServerClickListener(this, homeFragment));
        View tvNotificationView = Utils.findRequiredView(view, R.id.tvNotification, "field 'tvNotification' and method 'onClick'");
        homeFragment.tvNotification = Utils.castView(tvNotificationView, R.id.tvNotification, "field 'tvNotification'", TextView.class);
        tvNotificationView.setOnClickListener(new HomeNotificationClickListener(this, homeFragment));
        // Clicks for proxy mode are wired to the fmProxyMode frame; switchProxyMode below is
        // stored in a field but gets no listener in this binding.
        View fmProxyModeView = Utils.findRequiredView(view, R.id.fmProxyMode, "field 'fmProxyMode' and method 'onClick'");
        homeFragment.fmProxyMode = Utils.castView(fmProxyModeView, R.id.fmProxyMode, "field 'fmProxyMode'", FrameLayout.class);
        fmProxyModeView.setOnClickListener(new HomeProxyModeClickListener(this, homeFragment));
        homeFragment.tvProxyMode = Utils.findRequiredViewAsType(view, R.id.tvProxyMode, "field 'tvProxyMode'", TextView.class);
        // SwitchCompat comes from appcompat, so the layout view with this id must be of that type
        // or the cast fails.
        homeFragment.switchProxyMode = Utils.findRequiredViewAsType(view, R.id.switchProxyMode, "field 'switchProxyMode'", SwitchCompat.class);
    }
}
