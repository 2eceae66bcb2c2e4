package ai.prinolix.ads

import ai.prinolix.ads.providers.google.GoogleAppOpenAd

import android.app.Activity

/**
 * Shows a [GoogleAppOpenAd] in the given activity.
 *
 * @param activity the activity to show the ad in.
 */
class ShowAppOpenAdAction(private val activity: Activity) : Function1<GoogleAppOpenAd, Unit> {
    /**
     * Passes the activity captured at construction, not one supplied by the caller.
     */
    override fun invoke(ad: GoogleAppOpenAd) {
        ad.showOrLoad(activity)
    }
}
