/*
 * Runs the app's main full-screen activity. On creation it sets the theme, inflates the layout,
 * starts the AppLovin SDK with MAX mediation and initializes the rewarded-ad cache pool. On every
 * resume it syncs the subscription state. On every focus change it hides the system bars: with the
 * compat insets controller when focused, and through reflection otherwise.
 */
package ai.prinolix.photoenhancer.ui

import ai.prinolix.ads.AdsHost
import ai.prinolix.premium.preferences.PurchasePreferences
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import com.applovin.sdk.AppLovinSdk
import com.mirator.facefix.R
import javax.inject.Inject
import kotlinx.coroutines.launch

class MainActivity : HiltBaseActivity() {


    @Inject
    lateinit var purchasePreferences: PurchasePreferences

    @Inject
    lateinit var ads: AdsHost

    override fun onCreate(bundle: Bundle?) {
        // The theme must be set before super.onCreate so that views inflated afterwards use it.
        setTheme(R.style.Theme_PhotoEditor_NoActionBar)
        super.onCreate(bundle)
        setContentView(R.layout.activity_main)
        val sdk = AppLovinSdk.getInstance(
            ads.activity
        )
        sdk.mediationProvider = "max"
        sdk.initializeSdk()

        val rvPool = ads.rewardedCachePool
        val activity = ads.activity
        rvPool.init(activity)
    }

    override fun onResume() {
        super.onResume()
        // lifecycleScope cancels the sync if the activity is destroyed before the sync finishes.
        lifecycleScope.launch {
            purchasePreferences.syncSubscription()
        }
    }

    @Suppress("DEPRECATION")
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // Runs again on each focus gain, so the hidden-bar state comes back whenever the window
        // returns to the front.
        if (hasFocus) {
            val window = window

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowCompat.setDecorFitsSystemWindows(window, false)
            } else {
                WindowCompat.setDecorFitsSystemWindows(window, false)
            }

            // The !! throws if the layout has no mainContainer view.
            val rootLayout = findViewById<ConstraintLayout>(R.id.mainContainer)
            // The controller picks its variant by API level itself.
            val windowInsetsController = WindowInsetsControllerCompat(window, rootLayout!!)
            windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
            // A swipe from the edge shows the bars temporarily, and the hidden state stays in
            // place.
            windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        } else {
            // Reach the first root view through WindowManagerGlobal and hide the system bars on it
            try {
                // Any missing class, method or field, or any denied access, falls into the catch,
                // which only prints the stack trace.
                val windowManagerGlobalClass = Class.forName("android.view.WindowManagerGlobal")
                val windowManagerGlobal =
                    windowManagerGlobalClass.getMethod("getInstance").invoke(
                        null,
                        *arrayOfNulls(0)
                    )
                val views =
                    windowManagerGlobalClass.getDeclaredField("mViews")
                views.isAccessible = true
                // If mViews is not a List, or if it is empty, the value becomes null and no flags
                // are set. A first element that is not a View throws, and the catch below handles
                // it.
                val viewList = views[windowManagerGlobal] as? List<*>
                val firstView = viewList?.firstOrNull() as View?
                firstView?.apply {
                    // The flags are ORed into one bitmask, and IMMERSIVE_STICKY makes bars that
                    // were swiped in hide again.
                    systemUiVisibility =
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LOW_PROFILE
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

        }
    }
}
