package ai.prinolix.photoeditor.framework.sharedpreferences

import kotlinx.coroutines.flow.Flow

class PreferenceHolder(val preference: com.fredporciuncula.flow.preferences.Preference<*>) {
    val defaultValue: Any? = preference.defaultValue
    val currentValue: Any? get() = preference.get()
    fun flow(): Flow<Any?> = preference.asFlow()

    /** The stored premium state and its changes (for the "isPremium" preference). */
    @Suppress("UNCHECKED_CAST")
    fun subscriptionFlow(): Flow<Boolean> = flow() as Flow<Boolean>

    fun observe(): Flow<Boolean> = subscriptionFlow()
}
