/*
 * Exposes the image view of a share-option item together with the option and listener it shows.
 * Subclasses implement the setters, which store the value and schedule a rebind.
 */
package ai.prinolix.share.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import ai.prinolix.share.listing.ShareOption;
import ai.prinolix.share.listing.ShareOptionListener;

public abstract class ColorBoxItemBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * Read both when the icon is bound and when a click is forwarded. It may be null.
     */
    public ShareOption      shareOption;

    public ShareOptionListener listener;

    public ColorBoxItemBaseBinding(Object obj, View view, AppCompatImageView appCompatImageView) {
        super(obj, view, 0);
        this.imageView = appCompatImageView;
    }

    public abstract void setShareOption(@Nullable ShareOption shareOption);
    public abstract void setListener(@Nullable ShareOptionListener shareOptionListener);
}
