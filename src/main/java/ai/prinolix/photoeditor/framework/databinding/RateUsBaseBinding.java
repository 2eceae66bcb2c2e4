/*
 * Abstract rating-dialog binding that holds four views supplied by its subclass and builds a
 * RateUsBinding from the layout_rating_dialog resource.
 */
package ai.prinolix.photoeditor.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.willy.ratingbar.ScaleRatingBar;

public abstract class RateUsBaseBinding extends ViewDataBinding {

    public RateUsBaseBinding(Object _bindingComponent, View _root, ImageView btnNotNow, MaterialButton rateBtn, ScaleRatingBar ratingBar, AppCompatImageView smileyImageView) {
        super(_bindingComponent, _root, 0);
        // RateUsBinding passes the btnNotNow view as this argument and the smileyImageView view as
        // the last one, so smileyView and rateIconView follow argument position, not parameter
        // names.
        this.smileyView = btnNotNow;
        this.rateButton = rateBtn;
        this.ratingBar = ratingBar;
        this.rateIconView = smileyImageView;
    }

    public static final int defaultFlag = 0;

    @NonNull    public final ImageView smileyView;
    @NonNull    public final MaterialButton rateButton;
    @NonNull    public final ScaleRatingBar ratingBar;
    @NonNull    public final AppCompatImageView rateIconView;

    @NonNull
    public static RateUsBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the returned root view has no
        // parent.
        return new RateUsBinding(null, inflater.inflate(com.mirator.facefix.R.layout.layout_rating_dialog, null, false));
    }
}
