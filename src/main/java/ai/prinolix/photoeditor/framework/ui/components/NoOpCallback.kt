/*
 * A shared callback that does nothing, for wherever a () -> Unit is required.
 */
package ai.prinolix.photoeditor.framework.ui.components

internal object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
