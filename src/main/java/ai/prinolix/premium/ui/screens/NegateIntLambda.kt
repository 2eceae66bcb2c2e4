/*
 * Truncates a Number to Int and then negates it, so 2.7 gives -2.
 */
package ai.prinolix.premium.ui.screens

object NegateIntLambda : (Number) -> Int {
    override fun invoke(value: Number) = -value.toInt()
}
