/*
 * Displays a page in a WebView under a title bar: start packs the title and URL into intent
 * extras, and onCreate reads them back under the same TITLE and URL keys after binding the views.
 * JavaScript and automatic image loading are turned on, the progress bar is shown at the start,
 * and page callbacks go to WebViewClientImpl.
 */
package com.fast.vpn.activity.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.ringi.ivpn.R;

import app.vpn.main.activity.web.WebViewClientImpl;
import app.vpn.ui.ForceUpdateActivity;

/**
 * Web activity class
 */
public class WebActivity extends ForceUpdateActivity {
    public TextView tvTitle;
    public ProgressBar loading;
    public WebView webView;


    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("URL", url);
        context.startActivity(intent);
    }

    /**
     * Only the back image is handled here; any other view id is ignored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.imgBack) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Must follow setContentView so the binding finds the views; tvTitle, loading and webView
        // are null until it has run.
        ButterKnife.bind(this);
        loading.setVisibility(View.VISIBLE);
        tvTitle.setText(getIntent().getStringExtra("TITLE"));
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new WebViewClientImpl(this));
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }

}
