/*
 * Exposes the repository's enhance models and the subscription flag as LiveData, and posts Event
 * values for the selected item and for a premium flag. Both selectItem and fetchModels pass their
 * writes through the same ThrottleLatest launcher's debounce call in viewModelScope. fetchModels
 * only posts Event(false) to the premium stream.
 */
package ai.prinolix.enhance.ui.home

import ai.prinolix.enhance.models.EnhanceModel
import ai.prinolix.enhance.repositories.EnhanceRepository
import ai.prinolix.photoeditor.framework.utils.Event
import ai.prinolix.photoeditor.framework.utils.ThrottleLatest
import ai.prinolix.premium.preferences.PurchasePreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

/**
 * View model for [EnhanceHomeFragment].
 */
class EnhanceHomeViewModel(
    enhanceRepository: EnhanceRepository,
    purchasePreferences: PurchasePreferences,
) : ViewModel() {

    /**
     * List of [EnhanceModel]s.
     */
    val models: List<EnhanceModel> = enhanceRepository.getEnhanceModels()
    /**
     * Shared by selectItem and fetchModels, so both kinds of write go through one debounce
     * instance.
     */
    val launcher = ThrottleLatest()

    /**
     * Selected item of type [EnhanceModel] as live event.
     */
    val selectedItem: LiveData<Event<EnhanceModel>>
        get() = _selectedItem

    /**
     * Written only by fetchModels, which posts Event(false).
     */
    internal val _premium = MutableLiveData<Event<Boolean>>()
    val premium: LiveData<Event<Boolean>>
        get() = _premium

    private val _selectedItem = MutableLiveData<Event<EnhanceModel>>()

    /**
     * Live data indicating whether the user purchased any subscription plan or not.
     */
    val isPremium: LiveData<Boolean> = purchasePreferences
        .preferenceStore
        .subscriptionFlow()
        .asLiveData()

    companion object {

        @JvmStatic
        fun fetchModels(viewModel: EnhanceHomeViewModel) {
            viewModel.launcher.debounce(viewModel.viewModelScope) {
                viewModel._premium.value = Event(false)
            }
        }
    }



    fun selectItem(item: EnhanceModel?) {
        launcher.debounce(viewModelScope) {
            // A null item posts null rather than an Event, so observers of selectedItem must
            // handle a null value.
            _selectedItem.value = item?.let { Event(it) }
        }
    }
}
