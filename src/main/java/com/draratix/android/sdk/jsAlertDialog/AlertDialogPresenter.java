/*
 * Presenter side of the dialog; ButtonClickListener and DismissListener call into it.
 */
package com.draratix.android.sdk.jsAlertDialog;

public interface AlertDialogPresenter {
    void onButtonClicked(String buttonName);

    void pause();

    void resume();
}
