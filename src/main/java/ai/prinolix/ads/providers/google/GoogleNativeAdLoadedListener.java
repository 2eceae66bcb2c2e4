/*
 * Finishes loading a GoogleNativeAd: the received ad is stored on it and its status flow is set to
 * Ready. If an onShown callback is present, that callback gets the same ad and the status then
 * advances to Shown. Because of this order, flow observers see Ready before Shown.
 */
package ai.prinolix.ads.providers.google;

import ai.prinolix.ads.base.AdStatus;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GoogleNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final GoogleNativeAd ad;

    public GoogleNativeAdLoadedListener(GoogleNativeAd googleNativeAd) {
        this.ad = googleNativeAd;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        GoogleNativeAd ad = this.ad;
        Intrinsics.checkNotNullParameter(ad, "this$0");
        Intrinsics.checkNotNullParameter(nativeAd, "it");
        ad.setInstance(nativeAd);
        ad.getStatusFlow().setValue(AdStatus.Ready.INSTANCE);
        // A pending show request is served as soon as the ad arrives
        Function1 showAction = ad.getOnShown();
        if (showAction != null) {
            showAction.invoke(nativeAd);
            ad.getStatusFlow().setValue(AdStatus.Shown.INSTANCE);
        }
    }
}
