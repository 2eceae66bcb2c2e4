package ai.prinolix.photoenhancer.ui;

/**
 * Parent of the activity components it builds. Each builder from a() gets this instance.
 */
public final class ActivityRetainedComponentImpl extends HiltViewComponentBase {
    public final ActivityRetainedComponentImpl self = this;
    public final ApplicationComponent applicationComponent;
    public javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> applicationContextProvider;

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
        this.applicationContextProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>());
    }

    @Override
    public final dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder(this.applicationComponent, this.self);
    }

    @Override
    public final dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Served by applicationContextProvider, whose only binding is the SwitchingProvider above.
        return this.applicationContextProvider.get();
    }
}
