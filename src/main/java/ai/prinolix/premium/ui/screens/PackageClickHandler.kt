/*
 * A package click callback that accepts a SkuDetailsModel and does nothing.
 */
package ai.prinolix.premium.ui.screens

import ai.prinolix.payments.models.SkuDetailsModel

object PackageClickHandler : (SkuDetailsModel) -> Unit {
    override fun invoke(details: SkuDetailsModel) = Unit
}
