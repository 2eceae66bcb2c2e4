/*
 * Shared no-op cancel callback, the default until one is set.
 */
package ai.prinolix.photoeditor.gallery.ui.legacy

internal object DefaultOnCancel : () -> Unit {
    override fun invoke() = Unit
}
