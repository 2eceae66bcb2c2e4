/*
 * Drives the splash screen from two inputs: the cipher initializer's state and a flag set after a
 * five-second minimum wait. loadingFlow and successFlow each combine both inputs. cipherFlowMapped
 * reports only whether the cipher failed.
 */
package com.mirator.facefix.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cipher.CipherInitializer
import cipher.CipherState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import preferences.PreferenceManager

class SplashViewModel(
    val cipherInitializer: CipherInitializer,
    val preferenceManager: PreferenceManager
) : ViewModel() {

    private var _loadingTimeLiveData = MutableStateFlow<Boolean>(false)
    var errorState = mutableStateOf(false)
    private val cipherFlow = cipherInitializer.state
    val cipherFlowMapped = cipherFlow.map { it is CipherState.Error }
    init {
        // Marks the minimum splash time as elapsed after five seconds.
        viewModelScope.launch {
            kotlinx.coroutines.delay(5000)
            _loadingTimeLiveData.value = true
        }
    }

    /**
     * Example: if the cipher succeeds at one second, loading stays true until five seconds, and
     * then success turns true. If it fails at two seconds, loading ends at five seconds and
     * success stays false.
     */
    var loadingFlow: Flow<Boolean> =
        combine(cipherFlow, _loadingTimeLiveData) { cipherState, loadingTime ->
            cipherState is CipherState.Loading || !loadingTime
        }

    var successFlow: Flow<Boolean> =
        combine(cipherFlow, _loadingTimeLiveData) { cipherState, loadingTime ->
            cipherState is CipherState.Success && loadingTime
        }
}
