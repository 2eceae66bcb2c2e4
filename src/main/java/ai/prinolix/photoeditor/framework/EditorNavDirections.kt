package ai.prinolix.photoeditor.framework

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.v
import com.mirator.facefix.R
import java.io.Serializable

class EditorNavDirections {
    companion object {
        /**
         * Uses the default, so showPremiumOnStart is false.
         */
        fun actionToGallery(): v = GlobalActionToGallery()
    }

    data class GlobalActionToGallery(
        val showPremiumOnStart: Boolean = false
    ) : v {
        val actionId = R.id.global_action_to_gallery

        /**
         * Bundle keys are the argument names; the reading side must use the same strings.
         */
        override fun a(): Bundle {
            val bundle = Bundle()
            bundle.putBoolean("showPremiumOnStart", this.showPremiumOnStart)
            return bundle
        }

        override fun b(): Int = actionId
    }

    data class GlobalActionToEnhance(
        val imageUri: Uri,
        val enhanceType: String,
        val variant: Parcelable?,
    ) : v {
        val actionId = R.id.global_action_to_enhance

        override fun a(): Bundle {
            val bundle = Bundle()
            // Uri implements Parcelable, so this first branch is always taken.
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
            // This compares Parcelable with itself and is always true, so variant goes in through
            // putParcelable even when null.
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

        override fun b(): Int = actionId
    }

    data class GlobalEditorToPremium(
        val ignoreRemoteConfig: Boolean = false
    ) : v {
        val actionId = R.id.global_editor_to_premium

        override fun a(): Bundle {
            val bundle = Bundle()
            // Defaults to false unless the caller sets ignoreRemoteConfig.
            bundle.putBoolean("ignoreRemoteConfig", this.ignoreRemoteConfig)
            return bundle
        }

        override fun b(): Int = actionId
    }
}
