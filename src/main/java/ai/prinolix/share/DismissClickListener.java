/*
 * Click listener that dismisses the held ShareDialog on every click. The clicked view is ignored,
 * and a null dialog throws at the Kotlin null check.
 */
package ai.prinolix.share;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final ShareDialog dialog;

    public DismissClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        ShareDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }
}
