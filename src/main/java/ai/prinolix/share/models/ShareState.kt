/*
 * Saving is one shared instance; Failed, a plain class, is equal only to itself.
 */
package ai.prinolix.share.models

import android.net.Uri

/** Progress of a save as PDF, posted by SaveAsPdfJob. */
sealed class ShareState {
    object Saving : ShareState()
    data class Saved(val uri: Uri) : ShareState()
    class Failed : ShareState()
}
