/*
 * Writes one value to SharedPreferences, choosing the typed setter from the value's runtime type;
 * each call opens and applies its own edit.
 */
package ai.prinolix.photoeditor.framework.sharedpreferences

import android.content.SharedPreferences

fun SharedPreferences.putPreference(key: String?, value: Any?) {
    // A null value matches the String? branch, so it goes through putString; a Double or any other
    // type throws.
    when (value) {
        is String? -> this.edit().putString(key, value).apply()
        is Int -> this.edit().putInt(key, value).apply()
        is Boolean -> this.edit().putBoolean(key, value).apply()
        is Float -> this.edit().putFloat(key, value).apply()
        is Long -> this.edit().putLong(key, value).apply()
        else -> throw UnsupportedOperationException("Not yet implemented")
    }
}
