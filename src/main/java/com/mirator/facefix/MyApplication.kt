/*
 * Runs app-wide startup. Cipher setup starts in the background, then ads, analytics and crash
 * reporting are configured on the main thread. Both lateinit fields must be assigned before
 * onCreate, or their first access throws.
 */
package com.mirator.facefix

import app.BaseApplication
import cipher.CipherInitializer
import com.google.android.gms.ads.MobileAds
import com.google.firebase.crashlytics.FirebaseCrashlytics
import google.GoogleManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import sdk.AdsConfig
import sdk.Analytics

public class MyApplication: BaseApplication() {
    lateinit var cipherInitializer: CipherInitializer
    lateinit var googleManager: GoogleManager
    override fun onCreate() {
        super.onCreate()
        // Cipher setup runs on the IO dispatcher, so onCreate continues without waiting for it to
        // finish.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            cipherInitializer.initialize()
        }
        googleManager.statusProvider.status
        MobileAds.initialize(googleManager.context)
        googleManager.adsConfig = AdsConfig(googleManager.context)
        googleManager.analytics = Analytics(googleManager.context)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }
}
