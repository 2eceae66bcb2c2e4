package ai.prinolix.photoeditor.home;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.engine.t;

public final class HomeClickListener implements View.OnClickListener {
    public final int i;
    public final Fragment fragment;

    public HomeClickListener(Fragment fragment, int i) {
        this.i = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // i picks the behavior: 0 treats fragment as HomeContainerFragment and opens settings. A
        // wrong pairing throws ClassCastException.
        switch (this.i) {
            case 0:
                HomeContainerFragment this_ = (HomeContainerFragment) this.fragment;
                t.g(this_, "this$0");
                this_.openSettings();
                return;
        }
    }
}
