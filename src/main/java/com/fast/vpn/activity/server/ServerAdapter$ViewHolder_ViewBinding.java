/*
 * Fills a ServerAdapter row holder's view fields from an inflated row. imgQuality is looked up
 * only so that a row lacking it fails at binding; the holder keeps no field for it.
 */
package com.fast.vpn.activity.server;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ringi.ivpn.R;

public class ServerAdapter$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public ServerAdapter$ViewHolder_ViewBinding(ServerAdapter.ViewHolder target, View source) {
    target.lnlServer = Utils.findRequiredView(source, R.id.lnlServer, "field 'lnlServer'");
    target.imgImage = Utils.findRequiredViewAsType(source, R.id.imgImage, "field 'imgImage'", ImageView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target.imgState = Utils.findRequiredViewAsType(source, R.id.imgState, "field 'imgState'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.imgQuality, "field 'imgQuality'", ImageView.class);
  }

}
