package ai.prinolix.photoeditor.home;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class HomeClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public HomeClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // kind picks the behavior: 0 treats fragment as HomeContainerFragment and opens settings. A
        // wrong pairing throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((HomeContainerFragment) this.fragment).openSettings();
                return;
        }
    }
}
