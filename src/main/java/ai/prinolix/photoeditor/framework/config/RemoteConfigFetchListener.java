package ai.prinolix.photoeditor.framework.config;

import ai.prinolix.ads.StringBuilderFactory;

import com.bumptech.glide.load.engine.t;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.f;
import com.google.firebase.remoteconfig.m;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.e0;

public final class RemoteConfigFetchListener implements OnCompleteListener {
    public final f remoteConfig;

    public RemoteConfigFetchListener(f remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    /**
     * This runs on completion whether or not the fetch succeeded. The task is not inspected, and
     * all current values are logged.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        f config = this.remoteConfig;
        t.g(config, "$this_apply");
        t.g(task, "it");
        timber.log.a.a_2 logger = timber.log.a.a_5;
        StringBuilder newStringBuilder = StringBuilderFactory.newStringBuilder("fetchAndActivate: ");
        Map<String, m> all = config.c();
        // The map is sized for every entry and keeps the order in which they are copied, so the
        // log lists the values in that order.
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>(e0.i(all.size()));
        for (Map.Entry<String, m> entry : all.entrySet()) {
            linkedHashMap.put(entry.getKey(), entry.getValue().b());
        }
        logger.a(newStringBuilder.append(linkedHashMap).toString());
    }
}
