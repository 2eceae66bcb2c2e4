/*
 * Groups settings rows under a section title given as a string resource id.
 */
package ai.prinolix.photoeditor.settings.ui.models

import androidx.annotation.StringRes

data class SettingScreenItem(
    @StringRes val title : Int,
    val items            : List<SettingItemData>
)
