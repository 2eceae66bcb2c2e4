/*
 * Does the same truncating conversion as IntValueLambda, with the return type inferred.
 */
package ai.prinolix.premium.ui.screens

object IntValueLambdaAlt : (Number) -> Int {
    override fun invoke(value: Number) = value.toInt()
}
