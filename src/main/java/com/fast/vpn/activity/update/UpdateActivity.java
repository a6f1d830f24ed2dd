/*
 * Shows the update prompt, filling its message from the server settings and wiring the update and
 * ask-later buttons to their listeners. When the force-update value from ItemAppSetting exceeds
 * 30, the same 30 that BaseService sends as its Version header, the ask-later button is hidden and
 * back presses are ignored, so the screen cannot be dismissed.
 */
package com.fast.vpn.activity.update;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.fast.vpn.data.server.ItemAppSetting;
import com.ringi.ivpn.R;

import app.ui.update.AskLaterClickListener;
import app.ui.update.UpdateClickListener;

public class UpdateActivity extends AppCompatActivity {
    public Activity activityRef = this;
    public TextView tvUpdate;
    public TextView tvAskMeLater;
    public TextView tvMsg;

    @Override public void onBackPressed() {
        // Swallows back presses while a force update is required: a force value of 31 blocks the
        // press, while 30 or less lets the activity close.
        if (30 < ItemAppSetting.getInstance().getAndroidForceUpdate()) return;
        super.onBackPressed();
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        // Must come after setContentView, because binding looks the views up in the layout just
        // inflated, and the text view fields used below stay null until it runs.
        ButterKnife.bind(this);
        // A null or empty server message leaves the layout's own text in place.
        if (ItemAppSetting.getInstance().getAndroidMsgUpdate() != null && !ItemAppSetting.getInstance().getAndroidMsgUpdate().isEmpty()) {
            tvMsg.setText(ItemAppSetting.getInstance().getAndroidMsgUpdate());
        }

        tvAskMeLater.setOnClickListener(new AskLaterClickListener(this));
        tvUpdate.setOnClickListener(new UpdateClickListener(this));

        if (30 < ItemAppSetting.getInstance().getAndroidForceUpdate()) {
            tvAskMeLater.setVisibility(View.GONE);
            return;
        }
        if (30 < ItemAppSetting.getInstance().getAndroidVersion()) {
            return;
        }
    }
}
