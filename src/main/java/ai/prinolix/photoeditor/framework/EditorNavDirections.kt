/*
 * Defines navigation actions as NavDirections. Each data class pairs a fixed action id from R with
 * a getter that copies its properties into a new Bundle under fixed string keys, so every read
 * builds a fresh Bundle. The companion offers a shortcut only for the gallery action. The enhance
 * and premium actions are constructed directly.
 */
package ai.prinolix.photoeditor.framework

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mirator.facefix.R
import java.io.Serializable

class EditorNavDirections {
    companion object {
        /**
         * Relies on the default, so showPremiumOnStart is always false here.
         */
        fun actionToGallery(): NavDirections = GlobalActionToGallery()
    }

    data class GlobalActionToGallery(
        val showPremiumOnStart: Boolean = false
    ) : NavDirections {
        override val actionId = R.id.global_action_to_gallery

        override val arguments: Bundle get() {
            val bundle = Bundle()
            bundle.putBoolean("showPremiumOnStart", this.showPremiumOnStart)
            return bundle
        }
    }

    data class GlobalActionToEnhance(
        val imageUri: Uri,
        val enhanceType: String,
        val variant: Parcelable?,
    ) : NavDirections {
        override val actionId = R.id.global_action_to_enhance

        override val arguments: Bundle get() {
            val bundle = Bundle()
            // android.net.Uri implements Parcelable, so this check passes and imageUri is stored
            // with putParcelable.
            if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                bundle.putParcelable("imageUri", this.imageUri as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                bundle.putSerializable("imageUri", this.imageUri as Serializable)
            } else {
                throw UnsupportedOperationException(
                    Uri::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putString("enhanceType", this.enhanceType)
            // Parcelable is assignable from itself, so variant is always stored with
            // putParcelable, and a null variant goes in as a null entry.
            if (Parcelable::class.java.isAssignableFrom(Parcelable::class.java)) {
                bundle.putParcelable("variant", this.variant)
            } else if (Serializable::class.java.isAssignableFrom(Parcelable::class.java)) {
                bundle.putSerializable("variant", this.variant as Serializable?)
            } else {
                throw UnsupportedOperationException(
                    Parcelable::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return bundle
        }
    }

    data class GlobalEditorToPremium(
        val ignoreRemoteConfig: Boolean = false
    ) : NavDirections {
        override val actionId = R.id.global_editor_to_premium

        /**
         * With the no-argument constructor, ignoreRemoteConfig is written as false.
         */
        override val arguments: Bundle get() {
            val bundle = Bundle()
            bundle.putBoolean("ignoreRemoteConfig", this.ignoreRemoteConfig)
            return bundle
        }
    }
}
