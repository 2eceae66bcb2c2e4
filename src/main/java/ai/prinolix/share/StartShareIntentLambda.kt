/*
 * Starts a received share intent after adding the share message text, or shows a toast when no
 * installed app can handle it.
 */
package ai.prinolix.share

import android.content.ActivityNotFoundException
import android.content.Intent
import ai.prinolix.photoeditor.framework.utils.showToast
import com.mirator.facefix.R

class StartShareIntentLambda(val fragment: ShareFragment) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        try {
            // ActivityNotFoundException is still caught, since an app can disappear between this
            // check and startActivity; both paths show the same toast.
            if (intent.resolveActivity(fragment.requireActivity().packageManager) != null) {
                intent.putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.share_message))
                fragment.requireContext().startActivity(intent)
            } else {

                fragment.context?.applicationContext?.showToast(
                    "Supporting application not found."
                )
            }
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()

            fragment.context?.applicationContext
                ?.showToast("Supporting application not found.")
        }

    }
}
