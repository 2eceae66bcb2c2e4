package ai.prinolix.share

/**
 * Passes each link unchanged to the fragment's shareLinkHandler.
 */
class ShareLinkLambda(val obj: ShareFragment) : (String) -> Unit {
    override fun invoke(link: String) {
        obj.shareLinkHandler.shareLink(link)
    }
}
