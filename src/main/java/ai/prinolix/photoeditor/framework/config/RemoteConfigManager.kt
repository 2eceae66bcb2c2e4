/*
 * Configures the shared Firebase Remote Config instance once, when the manager is constructed. It
 * sets an hourly minimum fetch interval and registers the in-app defaults as strings. It then
 * starts a fetch-and-activate whose completion goes to RemoteConfigFetchListener.
 */
package ai.prinolix.photoeditor.framework.config

import android.util.Log
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import org.json.JSONException
import org.json.JSONObject

class RemoteConfigManager {

    /**
     * Must stay declared above remoteConfig, because Kotlin initializes properties in order and
     * the apply block below reads this map.
     */
    val defaults = mapOf(
        "enable_unity_rewarded_ads" to false,
        "enable_unity_interstitial_ads" to false,
        "default_iap_screen" to 0,
        "show_iap_after_onboarding" to true,
        "always_show_iap_on_start" to true,
        "enable_iap_screen_ad" to false,
        "enable_feature_selection_ad" to false,
        "show_trail_text_in_iap" to false
    )

    val remoteConfig = FirebaseRemoteConfig.getInstance()
        .apply {
            // Values fetched less than 3600 seconds ago are served from cache without a network
            // fetch.
            val config = FirebaseRemoteConfigSettings.Builder().apply { setMinimumFetchIntervalInSeconds(3600L) }
                .build()
            // Applies the fetch settings on the config's executor.
            setConfigSettingsAsync(config)
            try {
                // Every value becomes a string, so false becomes "false" and 0 becomes "0"; byte
                // arrays are decoded with the platform default charset.
                val processedDefaults = defaults.mapValues { entry ->
                    when (entry.value) {
                        is ByteArray -> String(entry.value as ByteArray)
                        else -> entry.value.toString()
                    }
                }
                val defaultsMap =
                    JSONObject(processedDefaults)
                // Stores the in-app defaults in the defaults cache.
                setDefaultsAsync(defaultsMap.keys().asSequence().associateWith { defaultsMap.get(it) })
            } catch (e: JSONException) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
                Tasks.forResult(null)
            }
            fetchAndActivate().addOnCompleteListener(RemoteConfigFetchListener(this))
        }
}
