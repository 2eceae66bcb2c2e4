package ai.prinolix.photoeditor.framework.ui.components.buttons

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Written from its caller (the home's "Remove Ads" button): a text button with a leading and a
 * trailing icon (drawable ids), drawn as an [AppButton].
 */
@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    title: String,
    @DrawableRes startIconRes: Int? = null,
    @DrawableRes trailingIconRes: Int? = null,
    onClick: () -> Unit
) = AppButton(modifier = modifier, onClick = onClick, icon = startIconRes, endIcon = trailingIconRes, text = title)
