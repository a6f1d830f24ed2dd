/*
 * Subclasses MainActivity through its factory hooks: createHomeFragment supplies HomeFragmentFree
 * and keeps a reference to it, and createConsentInfoListener supplies the free consent listener.
 * onActivityResult then sends a picked server straight to that kept fragment.
 */
package com.fast.vpn.activity.home;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.home.callbacks.FreeConsentInfoListener;

import com.fast.vpn.model.ServerModel;
import com.google.ads.consent.ConsentInfoUpdateListener;

/**
 * MainActivity with the free home screen: the same layout, drawer, back handling and start-up,
 * but HomeFragmentFree in the container and FreeConsentInfoListener for the consent form.
 */
public class MainActivityFree extends MainActivity {

    public HomeFragmentFree homeFragmentFree;

    @Override
    public Fragment createHomeFragment() {
        // The reference is kept because onActivityResult calls this fragment directly, not through
        // the fragment manager.
        homeFragmentFree = new HomeFragmentFree();
        return homeFragmentFree;
    }

    @Override
    public ConsentInfoUpdateListener createConsentInfoListener() {
        return new FreeConsentInfoListener(this);
    }

    /**
     * Only the server list answers here: HomeFragmentFree asks for the VPN permission through the
     * SDK. MainActivity's handling is not run, as its HomeFragment is never shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Every other result, including a cancelled pick, is dropped, and super is not called.
        if (requestCode == serverRequestCode && resultCode == RESULT_OK) {
            // With RESULT_OK, the intent is expected to carry the server under ITEM_SERVER. It is
            // applied to the screen first and then connected.
            ServerModel server = (ServerModel) data.getSerializableExtra("ITEM_SERVER");
            homeFragmentFree.applyServer(server);
            homeFragmentFree.connectServer(server);
        }
    }
}
