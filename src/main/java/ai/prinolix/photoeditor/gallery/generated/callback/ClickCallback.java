/*
 * Turns each view click into a call to the held Listener, passing the clicked view as callbackArg.
 */
package ai.prinolix.photoeditor.gallery.generated.callback;

import android.view.View;

public final class ClickCallback implements View.OnClickListener {

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg);
    }



    /**
     * Not null-checked, so a null listener makes onClick throw.
     */
    public final Listener listener;

    @Override // android.view.View.OnClickListener
    public final void onClick(View src) {
        // Forwards the click with the fixed source id 1
        this.listener._internalCallbackOnClick(1, src);
    }

    public ClickCallback(Listener listener) {
        this.listener = listener;
    }
}
