/*
 * Connects PremiumFragment's list, connect button, card and search fields to its inflated layout.
 * It routes tvConnect taps to a listener built from this binding and the fragment. The scroll
 * view, ad container and premium container are looked up only so that a layout without those ids
 * fails here; they are not stored.
 */
package com.fast.vpn.activity.server;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ringi.ivpn.R;

import app.server.callback.PremiumFragmentClickListener;

public class PremiumFragment_ViewBinding implements Unbinder {
  @UiThread
  public PremiumFragment_ViewBinding(PremiumFragment target, View source) {
    target.recyclerViewServer = Utils.findRequiredViewAsType(source, R.id.recyclerViewServer, "field 'recyclerViewServer'", RecyclerView.class);
    // One lookup serves both the tvConnect field and the click target.
    View view = Utils.findRequiredView(source, R.id.tvConnect, "field 'tvConnect' and method 'onClick'");
    target.tvConnect = Utils.castView(view, R.id.tvConnect, "field 'tvConnect'", TextView.class);
    view.setOnClickListener(new PremiumFragmentClickListener(this, target));
    target.cardConnect = Utils.findRequiredView(source, R.id.cardConnect, "field 'cardConnect'");
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
    Utils.findRequiredViewAsType(source, R.id.lnlPremium, "field 'lnlPremium'", LinearLayout.class);
  }

}
