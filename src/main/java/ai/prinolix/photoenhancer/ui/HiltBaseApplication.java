package ai.prinolix.photoenhancer.ui;

import android.app.Application;

/**
 * The cast in onCreate means only App may extend this class; any other subclass fails with a
 * ClassCastException.
 */
public abstract class HiltBaseApplication extends Application implements dagger.hilt.internal.b {
    public boolean injected = false;
    public final dagger.hilt.android.internal.managers.d componentManager = new dagger.hilt.android.internal.managers.d(new dagger.hilt.android.internal.managers.e() {});

    @Override
    public final Object c() {
        return componentManager.c();
    }

    @Override
    public void onCreate() {
        // Inject the application only once, before the framework callback runs.
        if (!injected) {
            injected = true;
            ((ApplicationInjector) componentManager.c()).inject((App) this);
        }
        super.onCreate();
    }
}
