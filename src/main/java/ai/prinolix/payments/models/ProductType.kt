/*
 * Product kinds whose toString gives the type strings "inapp" and "subs".
 */
package ai.prinolix.payments.models

enum class ProductType() {
    INAPP {
        override fun toString(): String = "inapp"
    },
    SUBS {
        override fun toString(): String = "subs"
    }
}
