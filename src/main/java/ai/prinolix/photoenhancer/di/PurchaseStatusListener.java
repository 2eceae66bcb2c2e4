/*
 * Adapts PurchasePreferences to AdStatusProvider by reporting the store's current Boolean value on
 * each getStatus call.
 */
package ai.prinolix.photoenhancer.di;

import ai.prinolix.ads.listeners.AdStatusProvider;
import ai.prinolix.premium.preferences.PurchasePreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseStatusListener implements AdStatusProvider {
    public final PurchasePreferences purchasePreferences;

    public PurchaseStatusListener(PurchasePreferences purchasePreferences) {
        this.purchasePreferences = purchasePreferences;
    }

    @Override // ai.prinolix.ads.listeners.AdStatusProvider
    public final boolean getStatus() {
        PurchasePreferences purchasePreferences = this.purchasePreferences;
        // A null preferences object is caught here, at the first getStatus call, not in the
        // constructor.
        Intrinsics.checkNotNullParameter(purchasePreferences, "$purchasePreferences");
        // A null or non-Boolean stored value fails at this unboxing cast.
        return ((Boolean) purchasePreferences.getPreferenceStore().getCurrentValue()).booleanValue();
    }
}
