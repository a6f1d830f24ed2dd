/*
 * Turns incoming push data into local notifications and stores refreshed push tokens in
 * preferences. onMessageReceived reads title, messenger, image, type, package, link and version
 * from the data map. A missing title or text falls back to string resources. It then picks a
 * branch by comparing type case-insensitively with each PushType value converted to a string.
 * Every notification goes through NotificationHelper with the intent chosen for that branch; a
 * message without a type shows nothing.
 */
package com.fast.vpn.common;

import app.common.prefs.ads.utils.AppPrefsAds;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.fast.vpn.SplashActivity;
import com.fast.vpn.model.PushType;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ringi.ivpn.R;

import app.services.AppLogger;
import app.services.NotificationHelper;

/**
 * Service for push notification receiving
 */
public class MessagingService extends FirebaseMessagingService {

    public NotificationHelper notificationHelper;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            // Prefs and the helper are created on first use, because a message can arrive before
            // anything else has set them up; later messages reuse them.
            if (AppPrefsAds.prefs == null) AppPrefsAds.init(this);
            if (notificationHelper == null) notificationHelper = new NotificationHelper(this);

            String title = remoteMessage.getData().get("title");
            if (title == null) title = getResources().getString(R.string.app_name);

            String messenger = remoteMessage.getData().get("messenger");
            if (messenger == null) messenger = getString(R.string.you_have_new_msg);

            String img = remoteMessage.getData().get("image");

            String type = remoteMessage.getData().get("type");
            String packages = remoteMessage.getData().get("package");
            String link = remoteMessage.getData().get("link");
            String version = remoteMessage.getData().get("version");
            Intent intent = new Intent(this, SplashActivity.class);
            if (type == null) {
                return;
            }
            if (type.equalsIgnoreCase("" + PushType.INSTALL_APP.getValues())) {
                Intent libLink;
                try {
                    // Prefers a store app link; when no installed activity resolves the market
                    // URI, the thrown exception routes to the web store URL instead.
                    libLink = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packages));
                    if (libLink.resolveActivity(getPackageManager()) == null) throw new ActivityNotFoundException();
                } catch (android.content.ActivityNotFoundException anfe) {
                    libLink = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packages));
                }
                PackageManager pm = getPackageManager();
                boolean appInstalled;
                try {
                    // getPackageInfo throws NameNotFoundException for a package that is not
                    // installed, which is how installation is detected; the install prompt is
                    // shown only when the package is missing.
                    pm.getPackageInfo(packages, PackageManager.GET_ACTIVITIES);
                    appInstalled = true;
                } catch (PackageManager.NameNotFoundException e) {
                    appInstalled = false;
                }

                if (!appInstalled) {
                    notificationHelper.showNotification(title, messenger, "", libLink, img);
                }

            } else if (type.equalsIgnoreCase("" + PushType.OPEN_APP.getValues())) {
                // Uses the SplashActivity intent built before the type check.
                notificationHelper.showNotification(title, messenger, "", intent, img);
            } else if (type.equalsIgnoreCase("" + PushType.OPEN_WEB.getValues())) {
                // Without a link nothing is shown; the branch does not fall back to opening the
                // app.
                if (link != null) {
                    try {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    } catch (ActivityNotFoundException e) {
                    }
                    notificationHelper.showNotification(title, messenger, "", intent, img);
                }
            } else if (type.equalsIgnoreCase("" + PushType.UPDATE.getValues())) {
                Intent libLink;
                try {
                    libLink = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packages));
                    if (libLink.resolveActivity(getPackageManager()) == null) throw new ActivityNotFoundException();
                } catch (android.content.ActivityNotFoundException anfe) {
                    libLink = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packages));
                }
                try {
                    // Notifies only when version parses above 30: "31" shows the prompt and "30"
                    // does not. A non-numeric value throws NumberFormatException, which the empty
                    // catch below absorbs, so nothing is shown.
                    if (version != null && Integer.parseInt(version) > 30) {
                        notificationHelper.showNotification(title, messenger, "", libLink, img);
                    }
                } catch (Exception e) {
                }

            } else if (type.equalsIgnoreCase("" + PushType.NEW_POST.getValues())) {
            } else if (type.equalsIgnoreCase("" + PushType.NEW_COMMENT.getValues())) {
            }

        } catch (Exception e) {
            // Any failure while handling one message is logged and dropped, so it does not escape
            // the service callback.
            AppLogger.log("TAG", e.toString());
        }

    }

    @Override
    public void onNewToken(String token) {
        // Each token the platform issues overwrites PREF_DEVICE_TOKEN in the ads preferences.
        AppLogger.log("TAG", "Refreshed token: " + token);
        AppPrefsAds.putString("PREF_DEVICE_TOKEN", token);
    }

}
