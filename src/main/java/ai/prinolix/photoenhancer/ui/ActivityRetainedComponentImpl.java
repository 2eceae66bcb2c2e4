package ai.prinolix.photoenhancer.ui;

/**
 * Parent of the activity components it builds. Each builder from activityComponentBuilder() gets this instance.
 */
public final class ActivityRetainedComponentImpl extends HiltActivityRetainedComponentBase {
    public final ActivityRetainedComponentImpl self = this;
    public final ApplicationComponent applicationComponent;
    public javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> retainedLifecycleProvider;

    /**
     * There is a single binding, so get() takes no id and constructs a new
     * dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl each call.
     */
    public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
        @Override // javax.inject.Provider
        public final T get() {
            return (T) new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
        }
    }

    public ActivityRetainedComponentImpl(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
        this.retainedLifecycleProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>());
    }

    @Override
    public final dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder(this.applicationComponent, this.self);
    }

    @Override
    public final dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Served by retainedLifecycleProvider, whose only binding is the SwitchingProvider above.
        return this.retainedLifecycleProvider.get();
    }
}
