/*
 * Finds the update screen's three text views in the inflated layout and assigns them to the
 * activity's public fields; each lookup is required, so a layout missing one of these ids fails at
 * bind time rather than later with a null field.
 */
package com.fast.vpn.activity.update;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ringi.ivpn.R;

public class UpdateActivity_ViewBinding implements Unbinder {
    @UiThread public UpdateActivity_ViewBinding(UpdateActivity activity, View view) {
        activity.tvUpdate = Utils.findRequiredViewAsType(view, R.id.tvUpdate, "field 'tvUpdate'", TextView.class);
        activity.tvAskMeLater = Utils.findRequiredViewAsType(view, R.id.tvAskMeLater, "field 'tvAskMeLater'", TextView.class);
        activity.tvMsg = Utils.findRequiredViewAsType(view, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    }
}
