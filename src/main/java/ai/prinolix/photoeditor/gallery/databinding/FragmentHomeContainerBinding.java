/*
 * Declares the home container layout's navigation icon and toolbar, plus a settable
 * EnhanceHomeViewModel that the implementation reads for premium state and for the icon's click.
 */
package ai.prinolix.photoeditor.gallery.databinding;

import ai.prinolix.enhance.ui.home.EnhanceHomeViewModel;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class FragmentHomeContainerBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final ImageView navigationIcon;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Null leaves the icon click inert.
     */
    public EnhanceHomeViewModel viewModel;

    public FragmentHomeContainerBinding(Object _bindingComponent, View _root, ImageView navigationIcon,
                                        MaterialToolbar toolbar) {
        // 1 is the number of observed slots, used for the isPremium LiveData.
        super(_bindingComponent, _root, 1);
        this.navigationIcon = navigationIcon;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable EnhanceHomeViewModel viewModel);
}
