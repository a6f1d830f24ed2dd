/*
 * Fills ServerActivity's progress bar, tab and pager fields from its layout and routes imgBack
 * taps to a listener built from this binding and the activity. imgBack is looked up as required
 * but not kept in a field.
 */
package com.fast.vpn.activity.server;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ringi.ivpn.R;

import app.server.callback.ServerActivityClickListener;

public class ServerActivity_ViewBinding implements Unbinder {
  @UiThread
  public ServerActivity_ViewBinding(ServerActivity target, View source) {
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progressLoading, "field 'progressLoading'", ProgressBar.class);
    target.tabMode = Utils.findRequiredViewAsType(source, R.id.tabMode, "field 'tabMode'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    view.setOnClickListener(new ServerActivityClickListener(this, target));
  }

}
