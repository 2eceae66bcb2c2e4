/*
 * Holds the current AlertDialog and a presenter that must be set before use, either by
 * AlertDialogPresenterImpl's constructor or by setPresenter.
 */
package com.draratix.android.sdk.jsAlertDialog;

import android.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;
import com.draratix.android.sdk.mvp.MvpView;

public final class AlertDialogView implements MvpView {

    public AlertDialog dialog;

    public AlertDialogPresenter presenter;

    /**
     * Behaves like a Kotlin lateinit property: throws UninitializedPropertyAccessException when no
     * presenter has been set, so the trailing throw is never reached.
     */
    public final AlertDialogPresenter getPresenter() {
        AlertDialogPresenter alertDialogPresenter = this.presenter;
        if (alertDialogPresenter != null) {
            return alertDialogPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public final void setPresenter(Object presenter) {
        // Accepts any object but throws ClassCastException unless it is an AlertDialogPresenter.
        this.presenter = (AlertDialogPresenter) presenter;
    }
}
