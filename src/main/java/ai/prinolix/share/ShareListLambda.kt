/*
 * Submits each received list of share options to the fragment's share list adapter.
 */
package ai.prinolix.share

import ai.prinolix.share.listing.ShareOption

internal class ShareListLambda(val fragment: ShareFragment) : (List<ShareOption>) -> Unit {
    override fun invoke(options: List<ShareOption>) {

        fragment.shareListAdapter.submitList(options)

    }
}
