/*
 * Converts any Number to Int by truncation, so 2.9 becomes 2.
 */
package ai.prinolix.premium.ui.screens

object IntValueLambda : (Number) -> Int {
    override fun invoke(value: Number): Int = value.toInt()
}
