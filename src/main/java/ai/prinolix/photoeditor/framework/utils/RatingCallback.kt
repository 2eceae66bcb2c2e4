/*
 * Handles a rating value: it logs the rating to analytics, then opens the app's store page for
 * five stars or shows a thank-you toast otherwise, and finally calls onDone.
 */
package ai.prinolix.photoeditor.framework.utils

import ai.prinolix.analytics.dependencies.AnalyticsConsumer
import ai.prinolix.analytics.events.AnalyticsEvent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

class RatingCallback(
    private val analytics: AnalyticsConsumer,
    private val context: Context,
    private val onDone: () -> Unit,
) : (Number) -> Unit {
    override fun invoke(value: Number) {

        // Converting to float lets both Int 5 and Double 5.0 reach the store branch, while 4.9
        // shows the thank-you toast.
        val stars = value.toFloat()

        analytics.track(AnalyticsEvent.RatingEvent(stars))

        // Start play store if rating is 5 stars.
        if (stars >= 5F) {
            val appPackageName = context.packageName
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName"))
            try {
                context.startActivity(intent)
            } catch (anfe: ActivityNotFoundException) {
                context.showToast("Couldn't launch the market")
            }
        } else {
            context.showToast("Thank you for your feedback")
        }

        onDone()
    }
}
