/*
 * Connects a native alert dialog to the ad's WebView. The constructor links itself into the view,
 * button clicks are looked up in the buttons map and forwarded to the listener, and pause and
 * resume go to the host's WebView, with resume reached through DismissListener when the dialog
 * closes.
 */
package com.draratix.android.sdk.jsAlertDialog;

import com.draratix.android.sdk.activity.DraraTixBaseViewController;

import java.util.LinkedHashMap;

public final class AlertDialogPresenterImpl implements AlertDialogPresenter {

    public final AlertDialogHost host;

    public final AlertDialogListener listener;

    public final AlertDialogView view;

    /**
     * Maps button names to the values sent to the listener, kept in insertion order; names absent
     * from it are ignored on click.
     */
    public final LinkedHashMap buttons = new LinkedHashMap();

    public AlertDialogPresenterImpl(AlertDialogView alertDialogView, AlertDialogListener alertDialogListener, AlertDialogHost alertDialogHost) {
        this.view = alertDialogView;
        this.listener = alertDialogListener;
        this.host = alertDialogHost;
        // Completes the two-way link; until this runs, AlertDialogView.getPresenter() throws.
        alertDialogView.presenter = this;
    }

    @Override
    public final void onButtonClicked(String buttonName) {
        // For example, with "OK" mapped to "accept", clicking OK forwards "accept"; an unknown
        // name, or one mapped to an empty string, sends nothing.
        String value = (String) this.buttons.get(buttonName);
        if (value == null || value.length() <= 0) {
            return;
        }
        this.listener.onButtonClick(value);
    }

    /**
     * The host must be a DraraTixBaseViewController, or this cast throws ClassCastException.
     */
    @Override
    public final void pause() {
        ((DraraTixBaseViewController) this.host).webViewHolder.webView.onPause();
    }

    /**
     * Reached through DismissListener once the dialog closes, undoing pause().
     */
    @Override
    public final void resume() {
        ((DraraTixBaseViewController) this.host).webViewHolder.webView.onResume();
    }
}
