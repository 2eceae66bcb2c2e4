/*
 * Handles the rating dialog's close click: the dialog's onDismiss callback runs first, and only
 * after it returns is dismiss() called.
 */
package ai.prinolix.photoeditor.framework.dialogs;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogCloseClickListener implements View.OnClickListener {
    public final RateUsDialog dialog;

    public DialogCloseClickListener(RateUsDialog rateUsDialog) {
        this.dialog = rateUsDialog;
    }

    @Override
    public final void onClick(View view) {
        RateUsDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.getOnDismiss().invoke();
        dialog.dismiss();
    }
}
