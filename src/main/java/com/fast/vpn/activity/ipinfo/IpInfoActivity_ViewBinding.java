/*
 * Binds IpInfoActivity's view fields for ButterKnife by looking each id up under the given root
 * view. ButterKnife's Utils.findRequiredView and findRequiredViewAsType throw when an id is absent
 * or a view has the wrong type. The imgBack view gets an ImgBackClickListener built from this
 * binding and the activity.
 */
package com.fast.vpn.activity.ipinfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import modules.vpn.ui.screens.ipinfo.ImgBackClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ringi.ivpn.R;

public class IpInfoActivity_ViewBinding implements Unbinder {
    /**
     * Must run on the UI thread after the activity's content view exists, since every lookup goes
     * through view. Each quoted string names the target in the error raised when a view is
     * missing.
     */
    @UiThread
    public IpInfoActivity_ViewBinding(IpInfoActivity iPInfoActivity, View view) {
        iPInfoActivity.tvIp = Utils.findRequiredViewAsType( view, R.id.tvIp, "field 'tvIp'", TextView.class );
        iPInfoActivity.tvCountryName = Utils.findRequiredViewAsType( view, R.id.tvCountryName, "field 'tvCountryName'", TextView.class );
        iPInfoActivity.tvCountryCode = Utils.findRequiredViewAsType( view, R.id.tvCountryCode, "field 'tvCountryCode'", TextView.class );
        iPInfoActivity.tvRegione = Utils.findRequiredViewAsType( view, R.id.tvRegione, "field 'tvRegione'", TextView.class );
        iPInfoActivity.tvTimezone = Utils.findRequiredViewAsType( view, R.id.tvTimezone, "field 'tvTimezone'", TextView.class );
        iPInfoActivity.tvZip = Utils.findRequiredViewAsType( view, R.id.tvZip, "field 'tvZip'", TextView.class );
        iPInfoActivity.tvIp1 = Utils.findRequiredViewAsType( view, R.id.tvIp1, "field 'tvIp1'", TextView.class );
        iPInfoActivity.tvCountryName1 = Utils.findRequiredViewAsType( view, R.id.tvCountryName1, "field 'tvCountryName1'", TextView.class );
        iPInfoActivity.tvCountryCode1 = Utils.findRequiredViewAsType( view, R.id.tvCountryCode1, "field 'tvCountryCode1'", TextView.class );
        iPInfoActivity.tvRegione1 = Utils.findRequiredViewAsType( view, R.id.tvRegione1, "field 'tvRegione1'", TextView.class );
        iPInfoActivity.tvTimezone1 = Utils.findRequiredViewAsType( view, R.id.tvTimezone1, "field 'tvTimezone1'", TextView.class );
        iPInfoActivity.tvZip1 = Utils.findRequiredViewAsType( view, R.id.tvZip1, "field 'tvZip1'", TextView.class );
        iPInfoActivity.progressLoading = Utils.findRequiredViewAsType( view, R.id.progressLoading, "field 'progressLoading'", ProgressBar.class );
        // lnlServer is fetched as a plain View, matching its declared field type, so no type check
        // is made.
        iPInfoActivity.lnlServer = Utils.findRequiredView( view, R.id.lnlServer, "field 'lnlServer'" );
        iPInfoActivity.adView = Utils.findRequiredViewAsType( view, R.id.adView, "field 'adView'", LinearLayout.class );
        // imgBack is not kept in a field; its only binding is the click listener set just below.
        View findRequiredView = Utils.findRequiredView( view, R.id.imgBack, "method 'onClick'" );
        findRequiredView.setOnClickListener( new ImgBackClickListener( this, iPInfoActivity ) );
    }
}
