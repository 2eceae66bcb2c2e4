/*
 * Turns store SKU details into a PackageOffer, taking the amount from the micros field and the
 * currency label from the formatted price text.
 */
package ai.prinolix.premium.models

import ai.prinolix.payments.extensions.jsonObject
import ai.prinolix.payments.models.SkuDetailsModel
import timber.log.Timber

internal fun SkuDetailsModel.fromSkuDetails(): PremiumPackage {
  val type = PlanType.fromSku(sku)
  // Micros are divided by one million, so 4990000 becomes 4.99; a missing field reads as 0.
  val price = skuDetails.jsonObject.optLong("price_amount_micros").toDouble() / 1_000_000
  val priceString = skuDetails.jsonObject.optString("price")
  // Text before the first non-breaking space is kept; without one, the whole price string stays.
  val priceSymbol = priceString.split("\u00a0").first().trim()
  val subscriptionPeriod = PlanType.fromSku(sku).subscriptionPeriod

  return PackageOffer(type, priceSymbol, price, subscriptionPeriod, this).also {
    Timber.d("VyroPackageDetails: ${it.details.skuDetails.jsonObject.optString("price")} => $it")
  }
}
