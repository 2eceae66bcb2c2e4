/*
 * Turns a platform click into a call on a shared listener, tagged with a fixed source id. One
 * listener can then serve several views and tell them apart by that id.
 */
package ai.prinolix.enhance.generated.callback;

import android.view.View;

/**
 * Bridges a platform click to its binding's onClick, with the source id the binding gave.
 */
public final class ClickCallback implements View.OnClickListener {

    public interface Listener {
        void onClick(int sourceId, View view);
    }

    public final Listener listener;
    public final int sourceId;

    public ClickCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public final void onClick(View view) {
        listener.onClick(sourceId, view);
    }
}
