package ai.prinolix.share.preview;

import android.view.View;

import androidx.compose.animation.a1;
import androidx.fragment.app.Fragment;

import com.draratix.android.sdk.activity.DraraTixVastViewController;
import com.draratix.android.sdk.activity.c0;
import com.draratix.android.sdk.activity.m0;

import kotlinx.coroutines.e;

/**
 * clickType decides how target is cast: 0 expects a PreviewFragment, any other value a
 * DraraTixVastViewController. A mismatch throws ClassCastException on click.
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
                    // Acts only while attached. An IllegalStateException is printed and the click
                    // dropped.
                    if (fragment.isAdded()) {
                        a1.c(fragment).n();
                    }
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                }
                return;
            default:
                e.c((DraraTixVastViewController) target, null, 0, new c0((DraraTixVastViewController) target, null), 3);
                ((DraraTixVastViewController) target).p0 = true;
                e.c((DraraTixVastViewController) target, null, 0, new m0((DraraTixVastViewController) target, false, null), 3);
                return;
        }
    }
}
