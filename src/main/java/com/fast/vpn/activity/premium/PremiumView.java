/*
 * Compound view that inflates the premium banner layout into itself and opens PremiumActivity when
 * its root row is tapped.
 */
package com.fast.vpn.activity.premium;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.ringi.ivpn.R;

public class PremiumView extends FrameLayout {
    public Context context;
    public View lnlRoot;

    public PremiumView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PremiumView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PremiumView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        this.context = getContext();
        // Inflation must come before binding, because the lnlRoot lookup is required and throws if
        // the layout has not been added yet.
        FrameLayout.inflate(context, R.layout.include_premium,this);
        ButterKnife.bind(this, this);
        lnlRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PremiumActivity.class);
                // The new-task flag lets startActivity succeed even when the context passed in is
                // not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }
}
