/*
 * Adapts the grid's model-click interface to the click-callback listener, so a premium tap reaches
 * the same onClick as view clicks. The clicked model is dropped, and only the fixed id is passed
 * on.
 */
package ai.prinolix.enhance.generated.callback;

import ai.prinolix.enhance.models.EnhanceModel;
import ai.prinolix.enhance.ui.legacy.ModelClickListener;

/**
 * Bridges a premium click on a grid model to its binding's onClick (source id 2; the view is
 * null since the grid reports a model, not a view).
 */
public final class PremiumCallback implements ModelClickListener {

    public interface Listener extends ClickCallback.Listener {
    }

    public final Listener listener;

    public PremiumCallback(Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(EnhanceModel model) {
        listener.onClick(2, null);
    }
}
