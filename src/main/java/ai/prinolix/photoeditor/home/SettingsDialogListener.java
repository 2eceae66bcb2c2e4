/*
 * On a dialog click, opens this app's details page in system settings through the fragment's
 * settingsLauncher, whatever button was pressed.
 */
package ai.prinolix.photoeditor.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class SettingsDialogListener implements DialogInterface.OnClickListener {


    public final HomeContainerFragment fragment;

    public SettingsDialogListener(HomeContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // requireContext throws if the fragment is not attached; the data URI takes the form
        // package:<name>.
        intent.setData(Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
        fragment.settingsLauncher.launch(intent);
    }
}
