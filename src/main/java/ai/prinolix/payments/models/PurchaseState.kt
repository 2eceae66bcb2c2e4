/*
 * Purchase states, each with an integer value used to look it up.
 */
package ai.prinolix.payments.models

enum class PurchaseState(val value: Int) {
    UNSPECIFIED_STATE(0),
    PURCHASED(1),
    PENDING(2),
    ;

    companion object {
        /**
         * Built from values(), so it holds keys 0, 1 and 2 and returns null for any other key.
         */
        val statesByValue = values().associateBy(PurchaseState::value)
    }
}
