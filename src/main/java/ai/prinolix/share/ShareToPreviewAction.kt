/*
 * Navigation action to the preview destination that carries a single content URI as its argument.
 */
package ai.prinolix.share

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mirator.facefix.R
import java.io.Serializable

data class ShareToPreviewAction(
    val contentUri: Uri
) : NavDirections {

    /**
     * Builds a fresh Bundle under the key "contentUri", which the preview destination must read by
     * that name; Uri is Parcelable, so the first branch is the one taken.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                result.putParcelable("contentUri", this.contentUri as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                result.putSerializable("contentUri", this.contentUri as Serializable)
            } else {
                throw UnsupportedOperationException(Uri::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    /**
     * Identifies this action to the NavController when navigating.
     */
    override val actionId: Int = R.id.share_to_preview

    override fun toString(): String = "ShareToPreview(contentUri=$contentUri)"
}
