/*
 * Immutable concrete premium package, filled from store SKU details and converted copies, with
 * pricing logic inherited from PremiumPackage.
 */
package ai.prinolix.premium.models

import ai.prinolix.payments.models.SkuDetailsModel

data class PackageOffer(
  override val type: PlanType,
  override val currency: String,
  override val price: Double,
  override val subscriptionPeriod: String,
  override val details: SkuDetailsModel,
) : PremiumPackage() {

  /**
   * Debug text showing the raw price, not the rounded form that formattedPrice gives.
   */
  override fun toString(): String {
    return "$type: $currency $price / $subscriptionPeriod"
  }
}
