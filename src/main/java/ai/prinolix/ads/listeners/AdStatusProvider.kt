/*
 * Declares a read-only Boolean status that implementers expose to callers.
 */
package ai.prinolix.ads.listeners

interface AdStatusProvider {
    val status: Boolean
}
