/*
 * Finds the required lnlRoot view inside a PremiumView, stores it in the view's field, and clears
 * it again on unbind.
 */
package com.fast.vpn.activity.premium;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ringi.ivpn.R;

public class PremiumView_ViewBinding implements Unbinder {
  public PremiumView target;

  @UiThread
  public PremiumView_ViewBinding(PremiumView target) {
    // The view is its own search root, so its layout must already be inflated.
    this(target, target);
  }

  @UiThread
  public PremiumView_ViewBinding(PremiumView target, View source) {
    this.target = target;

    target.lnlRoot = Utils.findRequiredView(source, R.id.lnlRoot, "field 'lnlRoot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PremiumView target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnlRoot = null;
  }
}
