package ai.prinolix.photoeditor.gallery.ui.bindings;

import ai.prinolix.photoeditor.gallery.ui.listeners.ActionListener;
import timber.log.Timber;

/**
 * kind picks the action: 0 logs and then calls onAction, treating a null listener as a no-op. Other
 * values served merged ad-mediation code and are cut.
 */
public final class BindingRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public BindingRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ActionListener actionListener = (ActionListener) this.target;
                Timber.d("commitCallback()");
                if (actionListener != null) {
                    actionListener.onAction();
                    return;
                }
                return;
        }
    }
}
