/*
 * Holds one premium plan as plain constructor values, with the currency defaulting to "Rs.", so it
 * can be passed wherever a PremiumPackage is expected.
 */
package ai.prinolix.premium.ui.mocks

import ai.prinolix.payments.models.SkuDetailsModel
import ai.prinolix.premium.models.PlanType
import ai.prinolix.premium.models.PremiumPackage

/**
 * As a data class, equality, hashing and copy use the four constructor properties.
 */
data class PackageDetailMock(
    override val type: PlanType,
    override val currency: String = "Rs.",
    override val price: Double,
    override val subscriptionPeriod: String
) : PremiumPackage() {

    override val details: SkuDetailsModel
        get() = TODO("Not yet implemented")

    /**
     * Ignores the conversion and returns this same instance, so the period string never changes.
     */
    override fun convertPeriod(convert: (Double) -> Double): PremiumPackage = this

    /**
     * Replaces the generated data-class string with a fixed label plus the four fields.
     */
    override fun toString(): String =
        "VyroPackageDetailMock(type=$type, currency=$currency, price=$price, subscriptionPeriod=$subscriptionPeriod)"

}
