/*
 * Exposes the default app services object and a Compose error state that starts as null.
 */
package com.lanbetec.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import google.GoogleManager
import impl.DefaultAppServices
import services.AppServices

class HomeViewModel(googleManager: GoogleManager) : ViewModel() {
    val appServices: AppServices = DefaultAppServices
    var errorState = mutableStateOf<Throwable?>(null)
}
