/*
 * Does the same truncate-then-negate as NegateIntLambda, and Int.MIN_VALUE overflows back to
 * itself.
 */
package ai.prinolix.premium.ui.screens

object NegateIntLambdaAlt : (Number) -> Int {
    override fun invoke(value: Number) = -value.toInt()
}
