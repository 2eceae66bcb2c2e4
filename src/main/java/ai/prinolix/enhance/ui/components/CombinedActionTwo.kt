/*
 * Callable that invokes firstAction, then secondAction, each time it is called.
 */
package ai.prinolix.enhance.ui.components

class CombinedActionTwo(
    private val firstAction: () -> Unit,
    private val secondAction: () -> Unit
) : () -> Unit {

    override fun invoke() {
        firstAction()
        secondAction()
    }
}
