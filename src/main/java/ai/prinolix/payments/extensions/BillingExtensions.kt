/*
 * Adapts the callback-based billing client to coroutines. withBillingClient builds a client,
 * suspends until its connection is set up, runs the caller's block, and always ends the
 * connection. launchPurchaseFlow builds on it: it installs a listener that completes a deferred
 * with the reported purchases, then waits on it inside that same connection. The JVM name gives
 * Java callers a BillingExtensions class.
 */
@file:JvmName("BillingExtensions")

package ai.prinolix.payments.extensions

import ai.prinolix.payments.exceptions.PaymentException
import ai.prinolix.payments.models.BillingResponseCode
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Whether the billing response code is OK. */
val BillingResult.isSuccess: Boolean
    get() = responseCode == BillingClient.BillingResponseCode.OK

/**
 * Function form of isSuccess, for Java callers and for function references.
 */
fun isSuccessful(result: BillingResult): Boolean = result.isSuccess

/** The purchase's original JSON. */
val Purchase.parsedJson: JSONObject
    get() = JSONObject(originalJson)

/** The SKU details' original JSON. */
val SkuDetails.jsonObject: JSONObject
    get() = JSONObject(originalJson)

/**
 * Builds a client from [builder], connects it, runs [block] with it and ends the connection.
 * A failed connection throws [PaymentException].
 */
suspend fun <T> withBillingClient(builder: BillingClient.Builder, block: suspend (BillingClient) -> T): T {
    val client = builder.build()
    try {
        // If the caller is cancelled while waiting, the wait ends at once and the finally block
        // still ends the connection.
        suspendCancellableCoroutine<Unit> { cont ->
            client.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) {
                    // The listener can fire after the wait is over, for example when the caller
                    // was cancelled, so a finished continuation is never resumed again.
                    if (!cont.isActive) return
                    if (result.isSuccess) cont.resume(Unit)
                    else cont.resumeWithException(PaymentException(result))
                }

                // A disconnect before setup finishes fails the connect. A later disconnect, even
                // while block runs, finds the continuation done and is ignored.
                override fun onBillingServiceDisconnected() {
                    if (cont.isActive) cont.resumeWithException(
                        PaymentException("Service disconnected", BillingResponseCode.SERVICE_DISCONNECTED)
                    )
                }
            })
        }
        // block runs inside try, so the connection is ended whether block returns or throws.
        return block(client)
    } finally {
        client.endConnection()
    }
}

/**
 * Launches the billing flow with [launch] and waits for the purchases it reports. A failed launch
 * or a failed update throws [PaymentException].
 */
suspend fun launchPurchaseFlow(
    builder: BillingClient.Builder,
    launch: (BillingClient) -> BillingResult,
): List<Purchase> {
    // Created before the client is built, so the listener can complete it as soon as the flow
    // reports purchases.
    val deferred = CompletableDeferred<List<Purchase>>()
    return withBillingClient(builder.setListener(PurchaseDeferredListener(deferred))) { client ->
        val result = launch(client)
        // A failed launch throws before the wait, so the call never suspends for a flow that did
        // not start.
        if (!result.isSuccess) throw PaymentException(result)
        // Waits inside withBillingClient, so the connection stays open until the purchase result
        // arrives, and then it ends.
        deferred.await()
    }
}
