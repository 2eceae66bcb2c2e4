/*
 * Abstract binding base that keeps the NativeAdView. It passes 0 to ViewDataBinding as the count
 * of observed local fields, since none are watched.
 */
package ai.prinolix.ads.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class NativeAdViewBinding extends ViewDataBinding {

  @NonNull

  public final NativeAdView nativeAdView;

  public NativeAdViewBinding(Object _bindingComponent, View _root, NativeAdView nativeAdView) {
    super(_bindingComponent, _root, 0 );
    this.nativeAdView = nativeAdView;
  }

}
