/*
 * Adapts a view click into a ViewClickCallback call. Each click forwards the clicked view with the
 * fixed id 1, so a callback shared by several sources receives that id with the view.
 */
package ai.prinolix.share.generated.callback;

import android.view.View;

public final class CallbackClickListener implements android.view.View.OnClickListener{
    public final CallbackClickListener.ViewClickCallback listener;

    @Override
    public final void onClick(android.view.View sourceView) {
        listener.onItemClick(1, sourceView);
    }

    public CallbackClickListener(CallbackClickListener.ViewClickCallback listener) {
        this.listener = listener;
    }

    public interface ViewClickCallback {
        void onItemClick(int viewId, android.view.View sourceView);

    }
}
