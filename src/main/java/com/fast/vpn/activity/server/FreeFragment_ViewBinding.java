package com.fast.vpn.activity.server;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.a.c_2;

import com.ringi.ivpn.R;

import app.server.callback.FreeFragmentClickListener;

/**
 * Binds FreeFragment's views from its layout and gives tvConnect a FreeFragmentClickListener.
 */
public class FreeFragment_ViewBinding implements Unbinder {
  @UiThread
  public FreeFragment_ViewBinding(FreeFragment target, View source) {
    target.recyclerViewServer = c_2.b(source, R.id.recyclerViewServer, "field 'recyclerViewServer'", RecyclerView.class);
    // The same view is stored as tvConnect and also gets the click listener, so the layout id must
    // stay R.id.tvConnect.
    View view = c_2.a(source, R.id.tvConnect, "field 'tvConnect' and method 'onClick'");
    target.tvConnect = c_2.a(view, R.id.tvConnect, "field 'tvConnect'", TextView.class);
    view.setOnClickListener(new FreeFragmentClickListener(this, target));
    target.cardConnect = c_2.a(source, R.id.cardConnect, "field 'cardConnect'");
    target.edtSearch = c_2.b(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    // The scroll view is looked up but kept in no field.
    c_2.b(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.adView = c_2.b(source, R.id.adView, "field 'adView'", LinearLayout.class);
    target.lnlPremium = c_2.b(source, R.id.lnlPremium, "field 'lnlPremium'", LinearLayout.class);
  }

}
