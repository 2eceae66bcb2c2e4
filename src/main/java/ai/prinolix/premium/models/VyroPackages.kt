/*
 * Loads the three fixed premium products from the payment client and maps each SKU to its package.
 * Store errors pass through with code and message, while a successful list missing any expected
 * SKU throws.
 */
package ai.prinolix.premium.models

import ai.prinolix.payments.PaymentClient
import ai.prinolix.payments.extensions.getAllSku
import ai.prinolix.payments.models.Result
import ai.prinolix.payments.models.SkuDetailsModel

data class VyroPackages(
  val weekly: PremiumPackage,
  val yearly: PremiumPackage,
  val lifetime: PremiumPackage,
) {
  companion object {

    suspend fun PaymentClient.getVyroPackages(): Result<VyroPackages> {
      val iapSkus = listOf("ff_lifetime")
      val subsSkus = listOf("face_fix_weekly", "face_fix_yearly")
      // Only success is mapped; errors are rebuilt unchanged.
      return when (val result = getAllSku(iapSkus, subsSkus)) {
        is Result.Success -> Result.Success(VyroPackages.from(result.data))
        is Result.Error -> Result.Error(result.code, result.message)
      }
    }

    /**
     * Each first call throws NoSuchElementException if its SKU is absent; duplicates use the
     * earliest match.
     */
    fun from(list: List<SkuDetailsModel>): VyroPackages {
      return VyroPackages(
        weekly = list.first { it.sku == "face_fix_weekly" }.fromSkuDetails(),
        yearly = list.first { it.sku == "face_fix_yearly" }.fromSkuDetails(),
        lifetime = list.first { it.sku == "ff_lifetime" }.fromSkuDetails()
      )
    }
  }
}
