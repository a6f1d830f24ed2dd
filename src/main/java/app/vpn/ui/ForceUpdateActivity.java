/*
 * Activity whose onCreate opens UpdateActivity when the app setting's force-update value is above
 * 30. Its other lifecycle overrides only call through to the superclass.
 */
package app.vpn.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.fast.vpn.activity.update.UpdateActivity;
import com.fast.vpn.data.server.ItemAppSetting;

public class ForceUpdateActivity extends AppCompatActivity {

    public Activity activity=this;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For example, a value of 31 starts UpdateActivity, while 30 or less does nothing. This
        // activity calls no finish either way.
        if (30 < ItemAppSetting.getInstance().getAndroidForceUpdate()) {
            Intent intent = new Intent(activity,UpdateActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onStart() {
        super.onStart();
        if (Build.VERSION.SDK_INT>Build.VERSION_CODES.LOLLIPOP) {
        }
    }



    @Override
    public void onStop() {
        super.onStop();
    }
}
