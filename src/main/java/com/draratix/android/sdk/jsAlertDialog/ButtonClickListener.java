/*
 * Handles clicks for one dialog button by closing the dialog and then reporting that button's name
 * to the view's presenter.
 */
package com.draratix.android.sdk.jsAlertDialog;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements DialogInterface.OnClickListener {

    public final String buttonName;

    public final AlertDialogView view;

    public ButtonClickListener(AlertDialogView alertDialogView, String buttonName) {
        this.view = alertDialogView;
        this.buttonName = buttonName;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Both checks throw if the listener was built with a null view or a null button name.
        Intrinsics.checkNotNullParameter(this.view, "this$0");
        Intrinsics.checkNotNullParameter(this.buttonName, "$buttonName");
        // Closing comes before reporting, so the dialog is dismissed even if the presenter call
        // below throws, for example when no presenter was set.
        dialog.dismiss();
        this.view.getPresenter().onButtonClicked(this.buttonName);
    }
}
