/*
 * Abstract paywall binding that keeps the ad and trial button views its subclass passes in, both
 * annotated non-null, with no observable local fields.
 */
package ai.prinolix.photoeditor.framework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TrialBaseBinding extends ViewDataBinding {

    public TrialBaseBinding(Object _bindingComponent, View _root, View adButtonView, View trialButtonView) {
        super(_bindingComponent, _root, 0);
        this.adButtonView = adButtonView;
        this.trialButtonView = trialButtonView;
    }

    @NonNull
    public final View adButtonView;
    @NonNull
    public final View trialButtonView;
}
