/*
 * Dismisses the clicked dialog whatever button was pressed; holding no state, the one INSTANCE can
 * serve any dialog.
 */
package ai.prinolix.photoeditor.home;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
