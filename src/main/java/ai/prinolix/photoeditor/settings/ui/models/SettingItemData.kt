/*
 * Holds one settings row: an icon and a label as resource ids, plus its click action.
 */
package ai.prinolix.photoeditor.settings.ui.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class SettingItemData (
    @DrawableRes val icon   : Int,
    @StringRes val text     : Int,
    val onClick             : () -> Unit
)
