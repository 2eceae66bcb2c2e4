/*
 * Lists the billing response outcomes and pairs each one with an integer code, so a raw numeric
 * response can be turned into a constant through codesByValue.
 */
package ai.prinolix.payments.models

enum class BillingResponseCode {
    SERVICE_TIMEOUT,
    FEATURE_NOT_SUPPORTED,
    SERVICE_DISCONNECTED,
    OK,
    USER_CANCELED,
    SERVICE_UNAVAILABLE,
    BILLING_UNAVAILABLE,
    ITEM_UNAVAILABLE,
    DEVELOPER_ERROR,
    ERROR,
    ITEM_ALREADY_OWNED,
    ITEM_NOT_OWNED;

    companion object {
        /**
         * Keys run from -3 to 8, one constant each; looking up any other integer yields null,
         * which callers have to handle.
         */
        val codesByValue = mapOf(
            -3 to SERVICE_TIMEOUT,
            -2 to FEATURE_NOT_SUPPORTED,
            -1 to SERVICE_DISCONNECTED,
            0 to OK,
            1 to USER_CANCELED,
            2 to SERVICE_UNAVAILABLE,
            3 to BILLING_UNAVAILABLE,
            4 to ITEM_UNAVAILABLE,
            5 to DEVELOPER_ERROR,
            6 to ERROR,
            7 to ITEM_ALREADY_OWNED,
            8 to ITEM_NOT_OWNED
        )
    }
}
