package ai.prinolix.photoeditor.settings.ui

import ai.prinolix.premium.preferences.PurchasePreferences
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow

/**
 * Exposes the premium purchase state to the settings screen.
 */
class SettingsViewModel(purchasePref: PurchasePreferences) : ViewModel() {

    /**
     * Flow of the stored premium state; the screen shows false until the first value arrives.
     */
    val isPurchased: Flow<Boolean> = purchasePref.preferenceStore.observe()
}
