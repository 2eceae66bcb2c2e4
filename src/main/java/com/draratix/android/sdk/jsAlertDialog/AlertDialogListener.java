/*
 * Receives the mapped value of a clicked dialog button from AlertDialogPresenterImpl.
 */
package com.draratix.android.sdk.jsAlertDialog;

public interface AlertDialogListener {
    void onButtonClick(String value);
}
