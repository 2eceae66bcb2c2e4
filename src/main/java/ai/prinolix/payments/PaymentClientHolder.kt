/*
 * Keeps the payment client in a mutable static field that stays null until something assigns it.
 */
package ai.prinolix.payments

import ai.prinolix.payments.implementation.VyroPaymentClient

/**
 * Holds the one shared [VyroPaymentClient] that the application component creates on first use.
 */
internal object PaymentClientHolder {
    @JvmField
    var instance: VyroPaymentClient? = null
}
