/*
 * Handles the result of a permission request from HomeContainerFragment. It reports the grant
 * outcome to analytics first. It then either continues through onPermissionGranted or, when the
 * denial is permanent, may offer to open app settings.
 */
package ai.prinolix.photoeditor.home

import android.Manifest

import androidx.activity.result.ActivityResultCallback

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mirator.facefix.R

import ai.prinolix.analytics.events.AnalyticsEvent
import ai.prinolix.photoeditor.framework.sharedpreferences.putPreference

internal class PermissionResultCallback(
    private val fragment: HomeContainerFragment
) : ActivityResultCallback<Map<String, Boolean>> {

    /**
     * Handles permission denied dialog.
     */
    override fun onActivityResult(result: Map<String, Boolean>) {
        // Permission is granted if all values are `true`.
        val isGranted = result.values.all { it }

        // Report storage permission event.
        fragment.analytics.track(AnalyticsEvent.MediaPermissionEvent(isGranted))

        // An empty result map also counts as granted, because all() is true on no values.
        if (isGranted) fragment.onPermissionGranted()
        else if (!fragment.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            val galleryPreferences = fragment.appPreferences
            // The flag defaults to true and is cleared on read, so the first permanent denial
            // shows nothing. Example: the first deny reads true and writes false; the next deny
            // reads false and shows the dialog.
            val isFirstDeny = galleryPreferences.preferences.getBoolean("is_first_deny", true)
            galleryPreferences.preferences.putPreference("is_first_deny", false)
            if (!isFirstDeny) {
                MaterialAlertDialogBuilder(fragment.requireContext()).run {
                    setCancelable(true)
                    setMessage(fragment.getString(R.string.no_permission_go_settings))
                    // The close button has an empty handler, so it only dismisses.
                    setNegativeButton(fragment.getString(R.string.close)) { _, _ -> }
                    setPositiveButton(
                        fragment.getString(R.string.open_settings),
                        SettingsDialogListener(fragment)
                    )
                    create().show()
                }
            }
        }
    }
}
