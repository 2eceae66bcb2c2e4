/*
 * Base application that lazily creates the application component through its component manager and
 * injects the app into it once, in onCreate, before the framework's own onCreate runs.
 */
package ai.prinolix.photoenhancer.ui;

import android.app.Application;

public abstract class HiltBaseApplication extends Application implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public boolean injected = false;
    /**
     * The supplier builds an ApplicationComponent around this application as its context; the
     * manager calls it when generatedComponent() is first requested.
     */
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public Object get() {
            return new ApplicationComponent(new dagger.hilt.android.internal.modules.ApplicationContextModule(HiltBaseApplication.this));
        }
    });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Inject the application only once, before the framework callback runs.
        if (!injected) {
            // The flag is set before injection, so a second onCreate call skips it; the cast
            // requires this application to be an App.
            injected = true;
            ((ApplicationInjector) componentManager.generatedComponent()).inject((App) this);
        }
        super.onCreate();
    }
}
