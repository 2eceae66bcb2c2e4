/*
 * Requests a portrait Google app open ad for the variant's ad unit id. The result goes to a
 * GoogleAppOpenAdLoadCallback built with this object, and a public AppOpenFullScreenCallback
 * handles full-screen events for the same object.
 */
package ai.prinolix.ads.providers.google

import ai.prinolix.ads.base.CallbackAd
import ai.prinolix.ads.types.google.GoogleAppOpenType
import kotlinx.coroutines.SupervisorJob
import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GoogleAppOpenAd(
    private val context: Context,
    val variant: GoogleAppOpenType
) : CallbackAd<AppOpenAd, GoogleAppOpenType>() {

    private val orientation = AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT
    private val loadCallback = GoogleAppOpenAdLoadCallback(this)
    val fullScreenCallback = AppOpenFullScreenCallback(this)

    override fun provideConfig() = variant

    override fun show(activity: Activity) {
        onComplete?.invoke()
    }

    override fun load() {
        val request = AdRequest.Builder().build()

        // Dispatchers.Main posts the load, so it runs after load() returns. The new scope is not
        // tied to any lifecycle, so nothing cancels it.
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            AppOpenAd.load(context, variant.id, request, orientation, loadCallback)
        }
    }

    override fun loadAndShow(activity: Activity) {
        // loadAndShow passes the inherited show overload a block that receives the activity and
        // calls show with it.
        show(activity) { show(it) }
    }
}
