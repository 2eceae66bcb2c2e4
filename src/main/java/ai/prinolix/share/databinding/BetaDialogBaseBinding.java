/*
 * Holds the beta dialog's close and OK buttons as public fields so callers can attach click
 * handlers. Also inflates the layout into the concrete BetaDialogBinding subclass.
 */
package ai.prinolix.share.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class BetaDialogBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;

    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final MaterialButton okButton;

    public BetaDialogBaseBinding(Object obj, View view, AppCompatImageButton closeButton, MaterialButton okButton) {
        super(obj, view, 0);
        this.closeButton = closeButton;
        this.okButton = okButton;
    }

    @NonNull
    public static BetaDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller places the returned root
        // view itself. No binding component is supplied.
        return new BetaDialogBinding(null, inflater.inflate(com.mirator.facefix.R.layout.beta_dialog, null, false));
    }
}
