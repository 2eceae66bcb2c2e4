/*
 * A one-method callback; ShareFragment gives its ShareViewModel to the adapter as this listener.
 */
package ai.prinolix.share.listing

/** Receives the target of a tapped share option (from item_share_option's binding). */
interface ShareOptionListener {
    fun onShareOptionClick(target: ShareTarget)
}
