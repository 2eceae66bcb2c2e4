/*
 * As a DisposableEffectResult, it removes the given observer from the owner's lifecycle when
 * Compose disposes the effect that returned it.
 */
package ai.prinolix.premium.ui.screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(val owner: LifecycleOwner, val observer: LifecycleObserver) :
    DisposableEffectResult {
    override fun dispose() = owner.lifecycle.removeObserver(observer)
}
