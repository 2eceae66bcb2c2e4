/*
 * Combines the cipher's state flow with a five-second timer flag into three LiveData values for
 * the splash layout and fragment. The timer starts in init on viewModelScope, so it runs once per
 * view model and survives view recreation. isLoading and isFetched are exact opposites: for a
 * ready cipher at 6 s, isLoading is false and isFetched is true.
 */
package ai.prinolix.photoenhancer.ui

import ai.prinolix.cipher.CipherInitializer
import ai.prinolix.cipher.CipherState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SplashViewModel(
    @JvmField val cipherInitializer: CipherInitializer
) : ViewModel() {

    /**
     * Goes to true once, after the delay, and never back.
     */
    private val loadingTime = MutableStateFlow(false)
    private val cipherFlow = cipherInitializer.state

    /**
     * Set by the retry button before the cipher is initialized again.
     */
    @JvmField
    val isRetrying = MutableLiveData(false)

    init {
        // Marks the minimum splash time as elapsed after five seconds.
        viewModelScope.launch {
            delay(5000)
            loadingTime.value = true
        }
    }

    /**
     * True while the cipher is loading or five seconds have not passed. For example, a cipher
     * that is ready at 2 s keeps this true until 5 s.
     */
    @JvmField
    val isLoading: LiveData<Boolean> =
        combine(cipherFlow, loadingTime) { cipherState, elapsed ->
            cipherState is CipherState.Loading || !elapsed
        }.asLiveData()

    /**
     * True once the cipher has finished, ready or not, and the wait has elapsed.
     */
    @JvmField
    val isFetched: LiveData<Boolean> =
        combine(cipherFlow, loadingTime) { cipherState, elapsed ->
            cipherState !is CipherState.Loading && elapsed
        }.asLiveData()

    /**
     * Follows the cipher alone, so an error shows even before five seconds have passed, while
     * isFetched still waits for the timer.
     */
    @JvmField
    val hasError: LiveData<Boolean> = cipherFlow.map { it is CipherState.Error }.asLiveData()
}
