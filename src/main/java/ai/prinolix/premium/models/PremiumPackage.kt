/*
 * Base model for a purchasable premium plan, formatting its price for display and deriving monthly
 * equivalents. Subclasses supply the five values, and displayPrice builds on formattedPrice.
 */
package ai.prinolix.premium.models

import ai.prinolix.payments.models.SkuDetailsModel
import kotlin.math.roundToInt

abstract class PremiumPackage {
  abstract val type: PlanType
  abstract val currency: String
  abstract val price: Double
  abstract val subscriptionPeriod: String
  abstract val details: SkuDetailsModel

  // Whole prices are shown without decimals, others rounded to two places
  fun formattedPrice(): String =
    "$currency ${if (price % 1.0 == 0.0) {
      price.roundToInt()
    } else {
      (price*100).roundToInt()/100.0
    }
    }"

  /**
   * Lifetime plans get no period suffix, e.g. "USD 9.99", while others read "USD 9.99/week".
   */
  fun displayPrice(): String =
    if (type != PlanType.LIFETIME) {
      "${formattedPrice()}/$subscriptionPeriod"
    } else {
      formattedPrice()
    }

  /**
   * Weekly is multiplied by four, so 2.99 gives 11.96; yearly 29.99 divided by twelve shows as
   * "2.5".
   */
  fun toMonthly(): PremiumPackage = when (type) {
    PlanType.WEEKLY -> convertPeriod { price * 4 }
    PlanType.YEARLY -> convertPeriod { price / 12 }
    // Callers must not convert lifetime plans.
    PlanType.LIFETIME -> throw IllegalArgumentException("Lifetime package cannot be converted to monthly")
  }

  /**
   * Always yields a PackageOffer with period "month", keeping type and SKU details unchanged.
   */
  open fun convertPeriod(convert: (Double) -> Double): PremiumPackage {
    return PackageOffer(
      type = type,
      currency = currency,
      price = convert(price),
      subscriptionPeriod = "month",
      details = details,
    )
  }

}
