package com.draratix.android.sdk.jsAlertDialog;

import android.content.DialogInterface;

import com.bumptech.glide.load.engine.t;

/**
 * Click handler bound to one button name of an AlertDialogView.
 */
public final class ButtonClickListener implements DialogInterface.OnClickListener {

    public final String buttonName;

    public final AlertDialogView view;

    public ButtonClickListener(AlertDialogView alertDialogView, String str) {
        this.view = alertDialogView;
        this.buttonName = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AlertDialogView alertDialogView = this.view;
        String str = this.buttonName;
        t.g(alertDialogView, "this$0");
        t.g(str, "$buttonName");
        // Dismisses the dialog first, then passes the button name on; the presenter decides what
        // it maps to.
        dialogInterface.dismiss();
        alertDialogView.getPresenter().onButtonClicked(str);
    }
}
