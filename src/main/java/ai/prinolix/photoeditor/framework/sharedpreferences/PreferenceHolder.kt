package ai.prinolix.photoeditor.framework.sharedpreferences

import kotlinx.coroutines.flow.Flow

class PreferenceHolder(val preference: com.fredporciuncula.flow.preferences.c<Any?>) {
    /**
     * This cast fails unless the preference is also a b.
     */
    val defaultValue: Any? = (preference as com.fredporciuncula.flow.preferences.b<*>).b()
    val currentValue: Any? get() = preference.get()
    fun flow(): Flow<Any?> = preference.a()
}
