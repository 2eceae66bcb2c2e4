/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served here).
 * Only the members the app calls. The remote template is the asset remote_config_template.json,
 * read through the started FirebaseApp's context: fetch() reads it into the fetched values,
 * activate() makes them the active ones; a getter answers the active value, else the in-app
 * default, else the library's static default ("", 0, false).
 */
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.json.JSONObject

class FirebaseRemoteConfig private constructor(private val app: FirebaseApp) {
    private val defaults = mutableMapOf<String, String>()
    private var fetched: Map<String, String>? = null
    private val active = mutableMapOf<String, String>()
    var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        defaults.forEach { (key, value) ->
            this.defaults[key] = if (value is ByteArray) String(value) else value.toString()
        }
        return Tasks.forResult(null)
    }

    fun fetch(): Task<Void> = fetch(settings.minimumFetchIntervalInSeconds)

    @Suppress("UNUSED_PARAMETER")
    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void> = try {
        val text = app.applicationContext.assets.open(TEMPLATE_ASSET).bufferedReader().use { it.readText() }
        val json = JSONObject(text)
        fetched = json.keys().asSequence().associateWith { json.get(it).toString() }
        Tasks.forResult(null)
    } catch (e: Exception) {
        Tasks.forException(FirebaseRemoteConfigException("Fetch failed: ${e.message}", e))
    }

    fun activate(): Task<Boolean> {
        val values = fetched ?: return Tasks.forResult(false)
        fetched = null
        active.clear()
        active.putAll(values)
        return Tasks.forResult(true)
    }

    fun fetchAndActivate(): Task<Boolean> {
        val fetch = fetch()
        return if (fetch.isSuccessful) activate() else Tasks.forException(fetch.exception!!)
    }

    fun getString(key: String): String = value(key).asString()

    fun getLong(key: String): Long = value(key).asLong()

    fun getBoolean(key: String): Boolean = value(key).asBoolean()

    fun getAll(): Map<String, FirebaseRemoteConfigValue> =
        (defaults.keys + active.keys).associateWith { value(it) }

    private fun value(key: String) = FirebaseRemoteConfigValue(active[key] ?: defaults[key])

    companion object {
        const val TEMPLATE_ASSET = "remote_config_template.json"
        private val instances = java.util.IdentityHashMap<FirebaseApp, FirebaseRemoteConfig>()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = synchronized(instances) {
            val app = FirebaseApp.getInstance()
            instances.getOrPut(app) { FirebaseRemoteConfig(app) }
        }
    }
}

class FirebaseRemoteConfigValue internal constructor(private val value: String?) {
    fun asString(): String = value ?: ""
    /**
     * Text that is no number gives 0; the library throws IllegalArgumentException.
     */
    fun asLong(): Long = value?.toLongOrNull() ?: 0L
    /**
     * Only "true" or "1" is true, all else false; the library also accepts "yes" or "on" and
     * throws on other text.
     */
    fun asBoolean(): Boolean = value?.let { it.equals("true", true) || it == "1" } ?: false
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var interval = 43200L
        fun setMinimumFetchIntervalInSeconds(duration: Long) = apply { interval = duration }
        fun build() = FirebaseRemoteConfigSettings(interval)
    }
}

class FirebaseRemoteConfigException(message: String, cause: Throwable?) : Exception(message, cause)
