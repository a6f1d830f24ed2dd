package com.fast.vpn.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import c.a.c_2;

import com.ringi.ivpn.R;

import app.home.callbacks.FreeHomeClickListener;
import app.home.callbacks.FreeIpClickListener;
import app.home.callbacks.FreeServerClickListener;

/**
 * Binds fragment_home views to HomeFragmentFree fields. The fragment's onClick switches on the
 * same ids wired here (imgState, tvIp, lnlServer), so an id change needs both files updated.
 */
public class HomeFragmentFree_ViewBinding implements Unbinder {
    @UiThread
    public HomeFragmentFree_ViewBinding(HomeFragmentFree homeFragmentFree, View view) {
        homeFragmentFree.tvConnectState = c_2.b(view, R.id.tvConnectState, "field 'tvConnectState'", TextView.class);
        homeFragmentFree.viewState = c_2.a(view, R.id.viewState, "field 'viewState'");
        // imgState is looked up once as a plain View, so the typed field and the click listener
        // share one instance.
        View imgStateView = c_2.a(view, R.id.imgState, "field 'imgState' and method 'onClick'");
        homeFragmentFree.imgState = c_2.a(imgStateView, R.id.imgState, "field 'imgState'", ImageView.class);
        imgStateView.setOnClickListener(new FreeHomeClickListener(this, homeFragmentFree));
        homeFragmentFree.progressConnecting = c_2.b(view, R.id.progressConnecting, "field 'progressConnecting'", ProgressBar.class);
        homeFragmentFree.tvTime = c_2.b(view, R.id.tvTime, "field 'tvTime'", TextView.class);
        homeFragmentFree.tvUploadTraffic = c_2.b(view, R.id.tvUploadTraffic, "field 'tvUploadTraffic'", TextView.class);
        homeFragmentFree.tvDownloadTraffic = c_2.b(view, R.id.tvDownloadTraffic, "field 'tvDownloadTraffic'", TextView.class);
        homeFragmentFree.imgImage = c_2.b(view, R.id.imgImage, "field 'imgImage'", ImageView.class);
        homeFragmentFree.tvCountry = c_2.b(view, R.id.tvCountry, "field 'tvCountry'", TextView.class);
        homeFragmentFree.adView = c_2.b(view, R.id.adView, "field 'adView'", LinearLayout.class);
        c_2.b(view, R.id.tvLog, "field 'tvLog'", TextView.class);
        View tvIpView = c_2.a(view, R.id.tvIp, "field 'tvIp' and method 'onClick'");
        c_2.a(tvIpView, R.id.tvIp, "field 'tvIp'", TextView.class);
        tvIpView.setOnClickListener(new FreeIpClickListener(this, homeFragmentFree));
        // lnlServer is only a click target and is not kept in a field.
        c_2.a(view, R.id.lnlServer, "field 'lnlServer' and method 'onClick'").setOnClickListener(new FreeServerClickListener(this, homeFragmentFree));
    }
}
