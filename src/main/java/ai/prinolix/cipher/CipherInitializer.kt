/*
 * Loads cipher settings from Firebase Remote Config, builds a ConfigDecryptor from them and
 * installs it in CipherKeys, publishing progress through a StateFlow. init drives the process with
 * retries, and getRemoteConfig is a single attempt that fetches only when no settings are active
 * yet. Callers should wait for Ready before reading any CipherKeys value.
 */
package ai.prinolix.cipher

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

class CipherInitializer {
    val _state = MutableStateFlow<CipherState>(CipherState.Loading)
    val state = _state.asStateFlow()

    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    suspend fun getRemoteConfig(): CipherConfig {
        // Remote Config returns an empty string for an unset key, so an empty algorithm means
        // nothing has been activated yet.
        if (remoteConfig.getString("algorithm").isEmpty()) {
            // A minimum fetch interval of 0 skips the cached result.
            val fetchTask = remoteConfig.fetch(0)
            suspendCancellableCoroutine<Void> { continuation ->
                fetchTask.addOnCompleteListener(TaskCompletionListener(continuation))
            }
            // Fetched values stay invisible to getString until activated.
            val activateTask = remoteConfig.activate()
            suspendCancellableCoroutine<Boolean> { continuation ->
                activateTask.addOnCompleteListener(TaskCompletionListener(continuation))
            }
        }
        return CipherConfig(
            algorithm = remoteConfig.getString("algorithm"),
            size = remoteConfig.getLong("size").toInt(),
            transformation = remoteConfig.getString("transformation"),
            iv = remoteConfig.getString("iv"),
            key = remoteConfig.getString("key"),
        )
    }

    /**
     * Tries up to retry times with no delay; a retry of 0 or less runs nothing and leaves state at
     * Loading. With retry = 3, failures at it 0 and 1 are swallowed and only the third publishes
     * Error.
     */
    suspend fun init(retry: Int) {
        _state.value = CipherState.Loading

        repeat(retry) {
            try {
                val config = getRemoteConfig()
                // Set before Ready so observers of Ready can read CipherKeys at once.
                CipherKeys.decryptor = ConfigDecryptor(config)
                _state.value = CipherState.Ready
                return
            } catch (e: Exception) {
                if ((it + 1) == retry) {
                    _state.value = CipherState.Error(e)
                }
            }
        }
    }
}
