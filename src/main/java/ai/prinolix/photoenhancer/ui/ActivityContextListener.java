package ai.prinolix.photoenhancer.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final HiltActivityBase activity;

    public ActivityContextListener(HiltActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltActivityBase activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((MainActivityInjector) activity.c()).inject((MainActivity) activity);
        }
    }
}
