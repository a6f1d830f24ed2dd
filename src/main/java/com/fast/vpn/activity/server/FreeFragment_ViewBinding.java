/*
 * Connects FreeFragment's view fields to its inflated layout and routes tvConnect taps to a
 * listener built from this binding and the fragment. Every lookup is required, so a layout lacking
 * any of these ids fails at binding instead of leaving a field null.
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

import app.server.callback.FreeFragmentClickListener;

public class FreeFragment_ViewBinding implements Unbinder {
  @UiThread
  public FreeFragment_ViewBinding(FreeFragment target, View source) {
    target.recyclerViewServer = Utils.findRequiredViewAsType(source, R.id.recyclerViewServer, "field 'recyclerViewServer'", RecyclerView.class);
    // The same view becomes both the tvConnect field and the click target.
    View view = Utils.findRequiredView(source, R.id.tvConnect, "field 'tvConnect' and method 'onClick'");
    target.tvConnect = Utils.castView(view, R.id.tvConnect, "field 'tvConnect'", TextView.class);
    view.setOnClickListener(new FreeFragmentClickListener(this, target));
    target.cardConnect = Utils.findRequiredView(source, R.id.cardConnect, "field 'cardConnect'");
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    // Looked up only to require that it exists; the result is not stored.
    Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
    target.lnlPremium = Utils.findRequiredViewAsType(source, R.id.lnlPremium, "field 'lnlPremium'", LinearLayout.class);
  }

}
