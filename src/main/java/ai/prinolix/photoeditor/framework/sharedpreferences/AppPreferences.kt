/*
 * Opens the app's private SharedPreferences file under one fixed name, so every instance reads and
 * writes the same store.
 */
package ai.prinolix.photoeditor.framework.sharedpreferences

import android.content.Context
import android.content.SharedPreferences

class AppPreferences(context: Context) {
    val preferences: SharedPreferences =
        context.getSharedPreferences(
            "SharedPreferencePhotoStudio",
            Context.MODE_PRIVATE
        )
}
