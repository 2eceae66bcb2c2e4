/*
 * On popup dismissal, clears the selected state of actionButton in the fragment's binding.
 */
package ai.prinolix.photoeditor.gallery.ui;

import android.view.View;
import android.widget.PopupWindow;

import ai.prinolix.photoeditor.gallery.databinding.ExtendedGalleryFragmentBinding;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {


    public final ExtendedGalleryFragment fragment;

    public PopupDismissListener(ExtendedGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        // binding and actionButton are each null-checked, so a dismissal with no binding does
        // nothing.
        ExtendedGalleryFragmentBinding binding = fragment.binding;
        View view = null;
        if (binding != null) {
            view = binding.actionButton;
        }
        if (view != null) {
            view.setSelected(false);
        }
    }
}
