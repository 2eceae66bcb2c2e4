package ai.prinolix.share

import android.content.ActivityNotFoundException
import android.content.Intent
import ai.prinolix.photoeditor.framework.utils.showToast
import com.mirator.facefix.R

class StartShareIntentLambda(val obj: ShareFragment) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        try {
            // Checks for a handler first, so a missing app shows a toast instead of crashing.
            if (intent.resolveActivity(obj.requireActivity().packageManager) != null) {
                intent.putExtra(Intent.EXTRA_TEXT, obj.getString(R.string.share_message))
                obj.requireContext().startActivity(intent)
            } else {

                // Uses the application context; no toast appears if the fragment is detached.
                obj.context?.applicationContext?.showToast(
                    "Supporting application not found."
                )
            }
        } catch (e: ActivityNotFoundException) {
            // The start can still fail after the check; this case gets the same toast.
            e.printStackTrace()

            obj.context?.applicationContext
                ?.showToast("Supporting application not found.")
        }

    }
}
