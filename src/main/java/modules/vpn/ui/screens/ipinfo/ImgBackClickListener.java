/*
 * DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it after
 * the previous click, so quick repeated taps reach the activity only once.
 */
package modules.vpn.ui.screens.ipinfo;

import android.view.View;

import com.fast.vpn.activity.ipinfo.IpInfoActivity;
import com.fast.vpn.activity.ipinfo.IpInfoActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks on the back image to IpInfoActivity.onClick. The view binding argument is not
 * kept.
 */
public class ImgBackClickListener extends DebouncingOnClickListener {
    public final IpInfoActivity activity;

    public ImgBackClickListener(IpInfoActivity_ViewBinding binding, IpInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // Passes the clicked view on unchanged, so the activity's onClick can tell which view was
        // pressed.
        activity.onClick(v);
    }
}
