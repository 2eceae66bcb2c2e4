/*
 * Inflates a fresh NativeAdView from the native ad layout for a given Context.
 */
package ai.prinolix.photoeditor.framework.ui.components.ads

import android.content.Context
import android.view.LayoutInflater

import com.google.android.gms.ads.nativead.NativeAdView
import com.mirator.facefix.R

object NativeAdViewFactory : (Context) -> NativeAdView {
    override fun invoke(context: Context): NativeAdView {
        // Without a parent, the root's layout params are dropped, and the cast throws unless the
        // root is a NativeAdView.
        return LayoutInflater.from(context).inflate(R.layout.layout_admob_native, null) as NativeAdView
    }
}
