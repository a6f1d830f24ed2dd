/*
 * Assigns the web screen's title, progress bar and WebView fields from the inflated layout and
 * attaches the back button's click listener, which receives both this binding and the activity.
 */
package com.fast.vpn.activity.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ringi.ivpn.R;

import app.vpn.main.activity.web.BackClickListener;

public class WebActivity_ViewBinding implements Unbinder {
    @UiThread public WebActivity_ViewBinding(WebActivity activity, View view) {
        activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        View imgBack = Utils.findRequiredView(view, R.id.imgBack, "field 'imgBack' and method 'onClick'");
        ImageView imgBackView = Utils.castView(imgBack, R.id.imgBack, "field 'imgBack'", ImageView.class);
        imgBack.setOnClickListener(new BackClickListener(this, activity));
        // Field names and layout ids differ here: the progress bar comes from progressLoading and
        // the WebView from webview.
        activity.loading = Utils.findRequiredViewAsType(view, R.id.progressLoading, "field 'loading'", ProgressBar.class);
        activity.webView = Utils.findRequiredViewAsType(view, R.id.webview, "field 'webView'", WebView.class);
    }
}
