/*
 * Forwards each received link to the share fragment's shareLinkHandler for sharing.
 */
package ai.prinolix.share

class ShareLinkLambda(val fragment: ShareFragment) : (String) -> Unit {
    override fun invoke(link: String) {
        fragment.shareLinkHandler.shareLink(link)
    }
}
