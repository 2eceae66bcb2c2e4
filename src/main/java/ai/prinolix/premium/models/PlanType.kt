/*
 * Ties each plan to its SKU string and period label; fromSku scans the values in declaration order
 * and returns the first whose sku matches exactly, case included.
 */
package ai.prinolix.premium.models

/**
 * The premium plans, each with its SKU id and the period shown after its price.
 */
enum class PlanType(val sku: String, val subscriptionPeriod: String) {
    WEEKLY("face_fix_weekly", "week"),
    YEARLY("face_fix_yearly", "year"),
    LIFETIME("ff_lifetime", "lifetime");

    companion object {
        /** Throws NoSuchElementException for an SKU that is no plan's. */
        fun fromSku(sku: String): PlanType = values().first { it.sku == sku }
    }
}
