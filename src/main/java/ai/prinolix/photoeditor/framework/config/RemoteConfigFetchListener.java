/*
 * Logs every Remote Config key and value once a fetch-and-activate task finishes. The task's
 * result is never read, so the log runs whether the fetch succeeded or failed and shows whatever
 * values the config holds at that moment.
 */
package ai.prinolix.photoeditor.framework.config;

import ai.prinolix.ads.StringBuilderFactory;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

import timber.log.Timber;

public final class RemoteConfigFetchListener implements OnCompleteListener<Boolean> {
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigFetchListener(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task<Boolean> task) {
        // Both checks throw NullPointerException before anything is logged.
        FirebaseRemoteConfig config = this.remoteConfig;
        Intrinsics.checkNotNullParameter(config, "$this_apply");
        Intrinsics.checkNotNullParameter(task, "it");
        StringBuilder newStringBuilder = StringBuilderFactory.newStringBuilder("fetchAndActivate: ");
        Map<String, FirebaseRemoteConfigValue> all = config.getAll();
        // mapCapacity sizes the map so all entries fit without rehashing, and LinkedHashMap keeps
        // getAll's iteration order in the log.
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(all.size()));
        for (Map.Entry<String, FirebaseRemoteConfigValue> entry : all.entrySet()) {
            // Each value is turned into its string form, so mixed types such as numbers and
            // booleans print alike.
            linkedHashMap.put(entry.getKey(), entry.getValue().asString());
        }
        // The map's toString gives "{key=value, ...}", e.g. "fetchAndActivate: {a=1, b=true}", or
        // "fetchAndActivate: {}" when the config has no entries.
        Timber.d(newStringBuilder.append(linkedHashMap).toString());
    }
}
