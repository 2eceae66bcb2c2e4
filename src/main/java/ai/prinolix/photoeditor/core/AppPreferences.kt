/*
 * Opens one private shared preferences file, under a fixed name, through the given context.
 */
package ai.prinolix.photoeditor.core

import android.content.Context
import android.content.SharedPreferences

class AppPreferences(context: Context) {

    companion object {
        private const val PREF_NAME = "SharedPreferencePhotoStudio"
    }

    val preferences: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

}
