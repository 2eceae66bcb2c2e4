package ai.prinolix.photoeditor.gallery.ui.bindings;

import ai.prinolix.photoeditor.gallery.ui.listeners.ActionListener;

/**
 * i picks the action: 0 logs and then calls onAction, treating a null listener as a no-op. Other
 * values served merged ad-mediation code and are cut.
 */
public final class BindingRunnable implements Runnable {
    public final int i;
    public final Object t;

    public BindingRunnable(Object obj, int i) {
        this.i = i;
        this.t = obj;
    }

    @Override
    public final void run() {
        switch (this.i) {
            case 0:
                ActionListener actionListener = (ActionListener) this.t;
                timber.log.a.a_5.a("commitCallback()");
                if (actionListener != null) {
                    actionListener.onAction();
                    return;
                }
                return;
        }
    }
}
