@file:JvmName("SplashFetchSuspend")

package ai.prinolix.photoenhancer.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The body only initializes the cipher, with three tries.
 */
suspend fun SplashViewModel.fetchSplash() {
    cipherInitializer.init(retry = 3)
}

fun SplashViewModel.launchFetchSplash() = viewModelScope.launch { fetchSplash() }
