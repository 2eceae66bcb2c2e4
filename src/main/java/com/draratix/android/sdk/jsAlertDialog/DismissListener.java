/*
 * On dialog dismissal, clears the view's dialog reference and resumes the WebView through the
 * presenter.
 */
package com.draratix.android.sdk.jsAlertDialog;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DismissListener implements DialogInterface.OnDismissListener {

    public final AlertDialogView view;

    public DismissListener(AlertDialogView alertDialogView) {
        this.view = alertDialogView;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(this.view, "this$0");
        // Clearing first means the view stops holding the dismissed dialog even if getPresenter()
        // throws.
        this.view.dialog = null;
        this.view.getPresenter().resume();
    }
}
