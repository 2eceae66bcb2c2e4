/*
 * Pairs a share target type with the icon value drawn for it.
 */
package ai.prinolix.photoeditor.framework.ui.preview

data class ShareOptionItem(
    val optionType: ShareOptionType,
    val icon: Int,
)
