package com.draratix.android.sdk.jsAlertDialog;

import android.content.DialogInterface;

import com.bumptech.glide.load.engine.t;

/**
 * Click handler bound to one button name of an AlertDialogView.
 */
public final class ButtonClickListener implements DialogInterface.OnClickListener {

    public final String buttonName;

    public final AlertDialogView view;

    public ButtonClickListener(AlertDialogView alertDialogView, String buttonName) {
        this.view = alertDialogView;
        this.buttonName = buttonName;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        t.g(this.view, "this$0");
        t.g(this.buttonName, "$buttonName");
        // Dismisses the dialog first, then passes the button name on; the presenter decides what
        // it maps to.
        dialog.dismiss();
        this.view.getPresenter().onButtonClicked(this.buttonName);
    }
}
