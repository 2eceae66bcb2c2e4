/*
 * Holds one flag, isAdsActive, which starts false, in a LiveData that observers can read and
 * write.
 */
package ai.prinolix.photoeditor.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the home container. The paywall opens only while no ad is active.
 */
class HomeContainerViewModel : ViewModel() {
    val isAdsActive = MutableLiveData(false)
}
