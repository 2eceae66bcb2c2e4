/*
 * Routes a view click by clickType to an action on the stored target. The only handled type, 0,
 * moves the PreviewFragment's navigation up one level; any other type does nothing.
 */
package ai.prinolix.share.preview;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * clickType 0 expects a PreviewFragment target and navigates up from it.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int clickType;
    public final Object target;

    public ClickDispatcher(Object target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (clickType) {
            case 0:
                Fragment fragment = (PreviewFragment) target;
                try {
                    if (fragment.isAdded()) {
                        NavHostFragment.findNavController(fragment).navigateUp();
                    }
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                }
                return;
        }
    }
}
