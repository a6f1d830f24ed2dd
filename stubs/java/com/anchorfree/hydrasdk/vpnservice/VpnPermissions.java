// Stand-in for the Hydra VPN SDK's VPN permission requester (not served by any registry here).
package com.anchorfree.hydrasdk.vpnservice;

import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Handler;
import android.os.Looper;

import com.anchorfree.hydrasdk.ContextHolder;
import com.anchorfree.hydrasdk.exceptions.VPNException;

/**
 * Asks for the VPN permission through VpnService.prepare: when it is held the request completes at
 * once; otherwise the system consent screen is started as a new task and the permission is checked
 * again each second on the main looper for 60 s: complete() once it is held, a VPNException -7
 * (denied by the user) when the time runs out.
 */
public class VpnPermissions {
    public final ContextHolder holder;

    public VpnPermissions(ContextHolder holder) {
        this.holder = holder;
    }

    public void request(PermissionRequest request) {
        final Context context = holder.context;
        Intent intent = VpnService.prepare(context);
        if (intent == null) {
            request.callback.complete();
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            int checksLeft = 60;

            @Override
            public void run() {
                if (VpnService.prepare(context) == null) {
                    request.callback.complete();
                } else if (--checksLeft > 0) {
                    handler.postDelayed(this, 1000);
                } else {
                    request.callback.error(new VPNException(-7, "VPN permission denied by user"));
                }
            }
        }, 1000);
    }
}
