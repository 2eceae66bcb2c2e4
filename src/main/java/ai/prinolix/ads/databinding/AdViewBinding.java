/*
 * Abstract binding base that keeps the banner's AdView. It passes 0 to ViewDataBinding as the
 * count of observed local fields.
 */
package ai.prinolix.ads.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

public abstract class AdViewBinding extends ViewDataBinding {

  @NonNull

  public final AdView adView;

  public AdViewBinding(Object _bindingComponent, View _root, AdView adView) {
    super(_bindingComponent, _root, 0 );
    this.adView = adView;
  }

}
