/*
 * Injects the owning activity the first time its context becomes available, using the activity's
 * generated component and its own injected flag to run at most once.
 */
package ai.prinolix.photoenhancer.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final HiltBaseActivity activity;

    public ActivityContextListener(HiltBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltBaseActivity activity = this.activity;
        // The flag is set before inject runs, so a repeat callback skips injection; the casts
        // assume the activity is a MainActivity and throw ClassCastException otherwise.
        if (!activity.injected) {
            activity.injected = true;
            ((MainActivityInjector) activity.generatedComponent()).inject((MainActivity) activity);
        }
    }
}
