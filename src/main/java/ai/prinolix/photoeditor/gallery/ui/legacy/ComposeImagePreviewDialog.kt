/*
 * Wraps the Compose EnhanceDialog in a View so View-based screens can show it. Each Kotlin setter
 * writes snapshot state, so any change made while the view is attached recomposes Content. The
 * dialog renders only while visible is true and a model has been set. The dialog gets the same
 * visible object, so closing from inside the dialog hides it here too. Until callbacks are set,
 * they are the shared no-op objects.
 */
package ai.prinolix.photoeditor.gallery.ui.legacy

import ai.prinolix.enhance.models.EnhanceModel
import ai.prinolix.enhance.models.EnhanceVariant
import ai.prinolix.photoeditor.framework.ui.theming.ThemeWrapper
import ai.prinolix.photoeditor.gallery.ui.components.EnhanceDialog

import android.content.Context
import android.net.Uri
import android.util.AttributeSet

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

/**
 * A view wrapper for the Jetpack Compose based dialog used for preview
 * before enhancement.
 */
class ComposeImagePreviewDialog @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : AbstractComposeView(context, attrs) {

    // Kept as state so the dialog itself can change its visibility.
    var visible = mutableStateOf(false)

    /**
     * Drawable resource id, 0 until set, passed unchanged to EnhanceDialog.
     */
    // The state properties get JVM names apart from the explicit accessors below, which keep
    // the plain names.
    @get:JvmName("previewImageState") @set:JvmName("previewImageState")
    private var previewImage by mutableStateOf(0)
    /**
     * Starts as Uri.EMPTY and is passed to the dialog unchanged if never set.
     */
    @get:JvmName("imageUriState") @set:JvmName("imageUriState")
    private var imageUri by mutableStateOf(Uri.EMPTY)
    /**
     * Stays null until setModel is called, and while null Content draws nothing even if visible is
     * true.
     */
    @get:JvmName("modelState") @set:JvmName("modelState")
    private var model by mutableStateOf<EnhanceModel?>(null)
    @get:JvmName("onSelectedState") @set:JvmName("onSelectedState")
    private var onSelected by mutableStateOf<(EnhanceModel, EnhanceVariant?) -> Unit>(DefaultOnSelected)
    /**
     * The dialog calls this on dismiss; the default does nothing.
     */
    @get:JvmName("onCancelState") @set:JvmName("onCancelState")
    private var onCancel by mutableStateOf<() -> Unit>(DefaultOnCancel)
    /**
     * Passed to the dialog as its enabled flag. It has a setter but no getter.
     */
    @get:JvmName("premiumState") @set:JvmName("premiumState")
    private var premium by mutableStateOf(false)

    @Composable
    override fun Content() {
        ThemeWrapper {
            // Copied to a local because a delegated property cannot be smart-cast to non-null
            // after the check.
            val currentModel = model
            if (visible.value && currentModel != null) {
                // The MutableState itself is passed, not its value, so the dialog can write false
                // to close and the next recomposition removes it.
                EnhanceDialog(
                    index = previewImage,
                    showState = visible,
                    model = currentModel,
                    imageUri = imageUri,
                    enabled = premium,
                    onSelected = onSelected,
                    onDismiss = onCancel,
                )
            }
        }
    }

    fun setPreviewImage(@DrawableRes previewImageId : Int) {
        previewImage = previewImageId
    }

    fun getPreviewImage(): Int {
        return previewImage
    }

    fun setImageUri(imageUri: Uri) {
        this.imageUri = imageUri
    }

    fun getImageUri(): Uri {
        return imageUri
    }

    /**
     * Passing null hides the dialog on the next recomposition, even while visible is still true.
     */
    fun setModel(model: EnhanceModel?) {
        this.model = model
    }

    fun getModel() : EnhanceModel? {
        return model
    }

    fun setPremium(premium: Boolean) {
        this.premium = premium
    }

    fun setOnSelected(onSelected: (EnhanceModel, EnhanceVariant?) -> Unit) {
        this.onSelected = onSelected
    }

    fun getOnSelected(): (EnhanceModel, EnhanceVariant?) -> Unit {
        return onSelected
    }

    fun setOnCancel(onCancel: () -> Unit) {
        this.onCancel = onCancel
    }

    fun getOnCancel(): () -> Unit {
        return onCancel
    }
}
