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

import c.a.c_2;

import com.ringi.ivpn.R;

import app.home.callbacks.HomeStateClickListener;
import app.home.callbacks.HomeIpClickListener;
import app.home.callbacks.HomeServerClickListener;
import app.home.callbacks.HomeNotificationClickListener;
import app.home.callbacks.HomeProxyModeClickListener;

/**
 * Binds the HomeFragment layout in the same way as the free binding, plus notification and proxy
 * mode controls. Every id here must exist in that layout, and the clickable ids must match the
 * fragment's onClick cases.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    @UiThread
    public HomeFragment_ViewBinding(HomeFragment homeFragment, View view) {
        homeFragment.tvConnectState = c_2.b(view, R.id.tvConnectState, "field 'tvConnectState'", TextView.class);
        homeFragment.viewState = c_2.a(view, R.id.viewState, "field 'viewState'");
        // The View is looked up once, so the cast field and the listener refer to the same widget.
        View imgStateView = c_2.a(view, R.id.imgState, "field 'imgState' and method 'onClick'");
        homeFragment.imgState = c_2.a(imgStateView, R.id.imgState, "field 'imgState'", ImageView.class);
        imgStateView.setOnClickListener(new HomeStateClickListener(this, homeFragment));
        homeFragment.progressConnecting = c_2.b(view, R.id.progressConnecting, "field 'progressConnecting'", ProgressBar.class);
        homeFragment.tvTime = c_2.b(view, R.id.tvTime, "field 'tvTime'", TextView.class);
        homeFragment.tvUploadTraffic = c_2.b(view, R.id.tvUploadTraffic, "field 'tvUploadTraffic'", TextView.class);
        homeFragment.tvDownloadTraffic = c_2.b(view, R.id.tvDownloadTraffic, "field 'tvDownloadTraffic'", TextView.class);
        homeFragment.imgImage = c_2.b(view, R.id.imgImage, "field 'imgImage'", ImageView.class);
        homeFragment.tvCountry = c_2.b(view, R.id.tvCountry, "field 'tvCountry'", TextView.class);
        homeFragment.adView = c_2.b(view, R.id.adView, "field 'adView'", LinearLayout.class);
        homeFragment.tvLog = c_2.b(view, R.id.tvLog, "field 'tvLog'", TextView.class);
        View tvIpView = c_2.a(view, R.id.tvIp, "field 'tvIp' and method 'onClick'");
        c_2.a(tvIpView, R.id.tvIp, "field 'tvIp'", TextView.class);
        tvIpView.setOnClickListener(new HomeIpClickListener(this, homeFragment));
        c_2.a(view, R.id.lnlServer, "field 'lnlServer' and method 'onClick'").setOnClickListener(new HomeServerClickListener(this, homeFragment));
        // tvNotification and fmProxyMode follow the same pattern: one lookup, then a typed field
        // plus a click listener.
        View tvNotificationView = c_2.a(view, R.id.tvNotification, "field 'tvNotification' and method 'onClick'");
        homeFragment.tvNotification = c_2.a(tvNotificationView, R.id.tvNotification, "field 'tvNotification'", TextView.class);
        tvNotificationView.setOnClickListener(new HomeNotificationClickListener(this, homeFragment));
        View fmProxyModeView = c_2.a(view, R.id.fmProxyMode, "field 'fmProxyMode' and method 'onClick'");
        homeFragment.fmProxyMode = c_2.a(fmProxyModeView, R.id.fmProxyMode, "field 'fmProxyMode'", FrameLayout.class);
        fmProxyModeView.setOnClickListener(new HomeProxyModeClickListener(this, homeFragment));
        // tvProxyMode and switchProxyMode get no listener here, so taps on them are not routed to
        // onClick.
        homeFragment.tvProxyMode = c_2.b(view, R.id.tvProxyMode, "field 'tvProxyMode'", TextView.class);
        homeFragment.switchProxyMode = c_2.b(view, R.id.switchProxyMode, "field 'switchProxyMode'", SwitchCompat.class);
    }
}
