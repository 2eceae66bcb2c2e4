package ai.prinolix.photoeditor.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.bumptech.glide.load.engine.t;

public final class SettingsDialogListener implements DialogInterface.OnClickListener {


    public final HomeContainerFragment fragment;

    public SettingsDialogListener(HomeContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        HomeContainerFragment homeContainerFragment = this.fragment;
        t.g(homeContainerFragment, "this$0");
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Points the settings intent at this app's own package. requireContext throws if the
        // fragment is detached when the button is pressed.
        intent.setData(Uri.fromParts("package", homeContainerFragment.requireContext().getPackageName(), null));
        homeContainerFragment.settingsLauncher.launch(intent);
    }
}
