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

import app.server.callback.PremiumFragmentClickListener;

/**
 * Binds PremiumFragment's views. adView and lnlPremium are looked up but not stored, since the
 * fragment has no fields for them.
 */
public class PremiumFragment_ViewBinding implements Unbinder {
  @UiThread
  public PremiumFragment_ViewBinding(PremiumFragment target, View source) {
    target.recyclerViewServer = c_2.b(source, R.id.recyclerViewServer, "field 'recyclerViewServer'", RecyclerView.class);
    // The same view becomes tvConnect and also takes the click listener.
    View view = c_2.a(source, R.id.tvConnect, "field 'tvConnect' and method 'onClick'");
    target.tvConnect = c_2.a(view, R.id.tvConnect, "field 'tvConnect'", TextView.class);
    view.setOnClickListener(new PremiumFragmentClickListener(this, target));
    target.cardConnect = c_2.a(source, R.id.cardConnect, "field 'cardConnect'");
    target.edtSearch = c_2.b(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    c_2.b(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    c_2.b(source, R.id.adView, "field 'adView'", LinearLayout.class);
    c_2.b(source, R.id.lnlPremium, "field 'lnlPremium'", LinearLayout.class);
  }

}
