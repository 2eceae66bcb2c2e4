/*
 * Handles the rating dialog's confirm click: the rating the dialog holds at that moment goes to
 * its onRatingChanged callback, and only then is the dialog dismissed.
 */
package ai.prinolix.photoeditor.framework.dialogs;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogConfirmClickListener implements View.OnClickListener {
    public final RateUsDialog dialog;

    public DialogConfirmClickListener(RateUsDialog rateUsDialog) {
        this.dialog = rateUsDialog;
    }

    @Override
    public final void onClick(View view) {
        RateUsDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.getOnRatingChanged().invoke(dialog.getRating());
        dialog.dismiss();
    }
}
