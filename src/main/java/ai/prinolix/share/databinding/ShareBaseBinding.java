/*
 * Exposes the views of the share screen, including the binding of an included gradient button, and
 * holds the ShareViewModel that the concrete binding uses to handle clicks. The superclass
 * receives one local field slot, which the subclass uses for the included button.
 */
package ai.prinolix.share.databinding;

import ai.prinolix.photoeditor.framework.databinding.GradientButtonBaseBinding;
import ai.prinolix.share.ShareViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ShareBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;

    @NonNull
    public final GradientButtonBaseBinding gradientButton;
    @NonNull
    public final View dragView;
    @NonNull
    public final RecyclerView shareOptionsList;
    @NonNull
    public final LottieAnimationView saveAnimation;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View vLine;

    /**
     * Set through setViewModel. While it is null, a click on the Close button does nothing.
     */
    public      ShareViewModel viewModel;

    public ShareBaseBinding(Object obj, View view, GradientButtonBaseBinding gradientButton, View dragView, RecyclerView shareOptionsList, LottieAnimationView saveAnimation, ConstraintLayout rootLayout, View vLine) {
        // One observed local field, id 0, which is the id ShareBinding.onFieldChange accepts.
        super(obj, view, 1);
        this.gradientButton    = gradientButton;
        this.dragView          = dragView;
        this.shareOptionsList  = shareOptionsList;
        this.saveAnimation     = saveAnimation;
        this.rootLayout        = rootLayout;
        this.vLine             = vLine;
    }

    public abstract void setViewModel(@Nullable ShareViewModel shareViewModel);
}
