/*
 * Navigates the share fragment to preview, passing the received URI as the ShareToPreviewAction
 * argument.
 */
package ai.prinolix.share

import android.net.Uri
import ai.prinolix.photoeditor.framework.utils.navigate

class NavigateToPreviewLambda(val fragment: ShareFragment) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        val actionToPreview = ShareToPreviewAction(uri)
        navigate(fragment, actionToPreview)
    }
}
