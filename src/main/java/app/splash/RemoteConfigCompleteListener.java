/*
 * Handles the end of a Firebase Remote Config fetch during splash. On success it activates the
 * fetched config when it is fresher than the active one. It then reads the "domain" parameter as
 * JSON, parses it into ItemDomain entries and passes them to SplashActivity.connectToDomains. A
 * failed fetch, or any exception while reading or parsing, opens UpdateActivity instead.
 */
package app.splash;

import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.fast.vpn.SplashActivity;
import com.fast.vpn.activity.update.UpdateActivity;
import com.fast.vpn.model.ItemDomain;
import com.fast.vpn.model.ItemDomainResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.services.AppLogger;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.gson.Gson;

import java.util.List;

public class RemoteConfigCompleteListener implements OnCompleteListener<Boolean> {

    public final SplashActivity activity;
    public final FirebaseRemoteConfig remoteConfigClient;

    public RemoteConfigCompleteListener(final SplashActivity activity, final FirebaseRemoteConfig remoteConfigClient) {
        this.activity = activity;
        this.remoteConfigClient = remoteConfigClient;
    }

    @Override
    public void onComplete(@NonNull Task<Boolean> task) {
        if (task.isSuccessful()) {
            // A null snapshot skips activation; otherwise the snapshot is activated only when
            // isFetchedFresh accepts it against the currently activated config.
            final ConfigContainer snapshot = remoteConfigClient.fetchedConfigsCache.getBlocking();
            if (snapshot != null
                    && FirebaseRemoteConfig.isFetchedFresh(snapshot, remoteConfigClient.activatedConfigsCache.getBlocking())) {
                // The put is asynchronous and contents are updated on the client's executor only
                // after it succeeds, so the read below may still see the values that were active
                // before.
                remoteConfigClient.activatedConfigsCache.put(snapshot).addOnSuccessListener(
                    remoteConfigClient.executor,
                    givenSnapshot -> FirebaseRemoteConfig.updateContentsFromActivatedConfigs(remoteConfigClient, givenSnapshot)
                );
            }

            try {
                // Read "domain" from the active values, then from the defaults
                final ConfigGetParameterHandler handler = this.remoteConfigClient.getHandler;
                String data = ConfigGetParameterHandler.getStringFromCache(handler.activatedConfigsCache, "domain");
                if (data == null) {
                    data = ConfigGetParameterHandler.getStringFromCache(handler.defaultConfigsCache, "domain");
                    if (data == null) {
                        Log.w("FirebaseRemoteConfig",
                                String.format("No value of type '%s' exists for parameter key '%s'.", "String",
                                "domain"));
                        data = "";
                    }
                }
                AppLogger.log("RemoteConfig", data);
                // Malformed JSON or a null result from fromJson throws inside this try, which
                // sends the user to UpdateActivity.
                final List<ItemDomain> domains = new Gson().fromJson(data, ItemDomainResponse.class).getData();
                // Remote domains are passed with true, while SplashSettingsForwarder's error path
                // calls the same method with the activity's stored list and false.
                activity.connectToDomains(domains, true);
            } catch (Exception e) {
                Intent intent = new Intent(activity.activity, UpdateActivity.class);
                activity.startActivity(intent);
            }
        } else {
            // A failed fetch leads to the same UpdateActivity screen as a parse failure.
            Intent intent = new Intent(activity.activity, UpdateActivity.class);
            activity.startActivity(intent);
        }
    }

}
