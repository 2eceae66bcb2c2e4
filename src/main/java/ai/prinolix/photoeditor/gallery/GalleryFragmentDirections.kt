/*
 * Builds the navigation request that opens the extended gallery with an EnhanceModel. Its
 * arguments getter packs that model into a fresh Bundle under the key "model" each time it is
 * read.
 */
package ai.prinolix.photoeditor.gallery

import ai.prinolix.enhance.models.EnhanceModel
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mirator.facefix.R
import java.io.Serializable

class GalleryFragmentDirections private constructor() {
  data class GlobalActionToExtendedGalleryFragment(
    val model: EnhanceModel
  ) : NavDirections {
    override val actionId: Int = R.id.global_action_to_extendedGalleryFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The check is made against the class, not the instance, so every call takes the same
        // branch, and Parcelable is chosen first when both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(EnhanceModel::class.java)) {
          result.putParcelable("model", this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EnhanceModel::class.java)) {
          result.putSerializable("model", this.model as Serializable)
        } else {
          // Reached only when EnhanceModel implements neither interface.
          throw UnsupportedOperationException(EnhanceModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object
}
