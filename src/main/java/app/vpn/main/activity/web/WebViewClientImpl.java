/*
 * WebViewClient for WebActivity whose only addition is hiding the loading view when a page
 * finishes.
 */
package app.vpn.main.activity.web;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fast.vpn.activity.web.WebActivity;

/**
 * Hides WebActivity's loading spinner once the page has finished loading.
 */
public class WebViewClientImpl extends WebViewClient {
    public final WebActivity activity;

    public WebViewClientImpl(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The base call keeps WebViewClient's default handling before the view is hidden.
        super.onPageFinished(view, url);
        // Set only to GONE here, so nothing in this class shows the loading view again when a
        // later page loads.
        activity.loading.setVisibility(View.GONE);
    }
}
