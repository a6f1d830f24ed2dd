/*
 * Looks up the premium screen's views under a root view, stores them in the target
 * PremiumActivity's fields, and clears those fields again on unbind. The constructor must run
 * after the activity's content view is set, because every lookup is required and fails if its id
 * is missing or has the wrong type. The fields are a close button, term and restore texts, five
 * plan rows, and four price texts for each plan. unbind releases the references and may run only
 * once per binding.
 */
package com.fast.vpn.activity.premium;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ringi.ivpn.R;

public class PremiumActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  public PremiumActivity target;

  @UiThread
  public PremiumActivity_ViewBinding(PremiumActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found; the content view must already be set here.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PremiumActivity_ViewBinding(PremiumActivity target, View source) {
    // Stored first so that unbind can later clear the same activity's fields.
    this.target = target;

    // Each lookup throws when the id is missing from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
    target.tvBillTerm = Utils.findRequiredViewAsType(source, R.id.tvBillTerm, "field 'tvBillTerm'", TextView.class);
    // The tvTermOfUse field is filled from the view with id tvTermIfUse, so renaming either side
    // must keep this pairing.
    target.tvTermOfUse = Utils.findRequiredViewAsType(source, R.id.tvTermIfUse, "field 'tvTermOfUse'", TextView.class);
    // One container per plan: lifetime, monthly, three months, six months and one year.
    target.lnlLifeTime = Utils.findRequiredViewAsType(source, R.id.lnlLifeTime, "field 'lnlLifeTime'", LinearLayout.class);
    target.lnlMonthly = Utils.findRequiredViewAsType(source, R.id.lnlMonthly, "field 'lnlMonthly'", LinearLayout.class);
    target.lnl3Months = Utils.findRequiredViewAsType(source, R.id.lnl3Months, "field 'lnl3Months'", LinearLayout.class);
    target.lnl6Month = Utils.findRequiredViewAsType(source, R.id.lnl6Month, "field 'lnl6Month'", LinearLayout.class);
    target.lnl1years = Utils.findRequiredViewAsType(source, R.id.lnl1years, "field 'lnl1years'", LinearLayout.class);
    target.tvRestore = Utils.findRequiredViewAsType(source, R.id.tvRestore, "field 'tvRestore'", TextView.class);
    // Each plan has four texts in the same order: price, regular price, saving and per-month
    // price.
    target.tvPriceLifeTime = Utils.findRequiredViewAsType(source, R.id.tvPriceLifeTime, "field 'tvPriceLifeTime'", TextView.class);
    target.tvPriceLifeTimeRegular = Utils.findRequiredViewAsType(source, R.id.tvPriceLifeTimeRegular, "field 'tvPriceLifeTimeRegular'", TextView.class);
    target.tvPriceLifeTimeSave = Utils.findRequiredViewAsType(source, R.id.tvPriceLifeTimeSave, "field 'tvPriceLifeTimeSave'", TextView.class);
    target.tvPriceLifeTimePerMonth = Utils.findRequiredViewAsType(source, R.id.tvPriceLifeTimePerMonth, "field 'tvPriceLifeTimePerMonth'", TextView.class);
    target.tvPriceMonthly = Utils.findRequiredViewAsType(source, R.id.tvPriceMonthly, "field 'tvPriceMonthly'", TextView.class);
    target.tvPriceMonthlyRegular = Utils.findRequiredViewAsType(source, R.id.tvPriceMonthlyRegular, "field 'tvPriceMonthlyRegular'", TextView.class);
    target.tvPriceMonthlySave = Utils.findRequiredViewAsType(source, R.id.tvPriceMonthlySave, "field 'tvPriceMonthlySave'", TextView.class);
    target.tvPriceMonthlyPerMonth = Utils.findRequiredViewAsType(source, R.id.tvPriceMonthlyPerMonth, "field 'tvPriceMonthlyPerMonth'", TextView.class);
    target.tvPrice3Months = Utils.findRequiredViewAsType(source, R.id.tvPrice3Months, "field 'tvPrice3Months'", TextView.class);
    target.tvPrice3MonthsRegular = Utils.findRequiredViewAsType(source, R.id.tvPrice3MonthsRegular, "field 'tvPrice3MonthsRegular'", TextView.class);
    target.tvPrice3MonthsSave = Utils.findRequiredViewAsType(source, R.id.tvPrice3MonthsSave, "field 'tvPrice3MonthsSave'", TextView.class);
    target.tvPrice3MonthsPerMonth = Utils.findRequiredViewAsType(source, R.id.tvPrice3MonthsPerMonth, "field 'tvPrice3MonthsPerMonth'", TextView.class);
    target.tvPrice6Month = Utils.findRequiredViewAsType(source, R.id.tvPrice6Month, "field 'tvPrice6Month'", TextView.class);
    target.tvPrice6MonthRegular = Utils.findRequiredViewAsType(source, R.id.tvPrice6MonthRegular, "field 'tvPrice6MonthRegular'", TextView.class);
    target.tvPrice6MonthSave = Utils.findRequiredViewAsType(source, R.id.tvPrice6MonthSave, "field 'tvPrice6MonthSave'", TextView.class);
    target.tvPrice6MonthPerMonth = Utils.findRequiredViewAsType(source, R.id.tvPrice6MonthPerMonth, "field 'tvPrice6MonthPerMonth'", TextView.class);
    target.tvPrice1Years = Utils.findRequiredViewAsType(source, R.id.tvPrice1Years, "field 'tvPrice1Years'", TextView.class);
    target.tvPrice1YearsRegular = Utils.findRequiredViewAsType(source, R.id.tvPrice1YearsRegular, "field 'tvPrice1YearsRegular'", TextView.class);
    target.tvPrice1YearsSave = Utils.findRequiredViewAsType(source, R.id.tvPrice1YearsSave, "field 'tvPrice1YearsSave'", TextView.class);
    target.tvPrice1YearsPerMonth = Utils.findRequiredViewAsType(source, R.id.tvPrice1YearsPerMonth, "field 'tvPrice1YearsPerMonth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is cleared, so the fields can still be nulled after the
    // binding is marked cleared.
    PremiumActivity target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the activity keeps no reference to the old
    // views.
    target.imgClose = null;
    target.tvBillTerm = null;
    target.tvTermOfUse = null;
    target.lnlLifeTime = null;
    target.lnlMonthly = null;
    target.lnl3Months = null;
    target.lnl6Month = null;
    target.lnl1years = null;
    target.tvRestore = null;
    target.tvPriceLifeTime = null;
    target.tvPriceLifeTimeRegular = null;
    target.tvPriceLifeTimeSave = null;
    target.tvPriceLifeTimePerMonth = null;
    target.tvPriceMonthly = null;
    target.tvPriceMonthlyRegular = null;
    target.tvPriceMonthlySave = null;
    target.tvPriceMonthlyPerMonth = null;
    target.tvPrice3Months = null;
    target.tvPrice3MonthsRegular = null;
    target.tvPrice3MonthsSave = null;
    target.tvPrice3MonthsPerMonth = null;
    target.tvPrice6Month = null;
    target.tvPrice6MonthRegular = null;
    target.tvPrice6MonthSave = null;
    target.tvPrice6MonthPerMonth = null;
    target.tvPrice1Years = null;
    target.tvPrice1YearsRegular = null;
    target.tvPrice1YearsSave = null;
    target.tvPrice1YearsPerMonth = null;
  }
}
