/*
 * ButterKnife click handler that passes a click on WebActivity's back view to WebActivity.onClick,
 * dropping rapid repeats.
 */
package app.vpn.main.activity.web;

import android.view.View;

import com.fast.vpn.activity.web.WebActivity;
import com.fast.vpn.activity.web.WebActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks on the back image to WebActivity.onClick. The view binding argument is not kept.
 */
public class BackClickListener extends DebouncingOnClickListener {
    public final WebActivity activity;

    public BackClickListener(WebActivity_ViewBinding binding, WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The tapped view is passed on, so WebActivity.onClick decides what a back tap does.
        activity.onClick(v);
    }
}
