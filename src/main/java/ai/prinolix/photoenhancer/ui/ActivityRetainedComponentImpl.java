package ai.prinolix.photoenhancer.ui;

/**
 * Parent of the activity components it builds. Each builder from a() gets this instance.
 */
public final class ActivityRetainedComponentImpl extends HiltViewComponentBase {
    public final ActivityRetainedComponentImpl self = this;
    public final ApplicationComponent applicationComponent;
    public javax.inject.a<dagger.hilt.android.a> applicationContextProvider;

    /**
     * There is a single binding, so get() takes no id and constructs a new
     * dagger.hilt.android.internal.lifecycle.d each call.
     */
    public static final class SwitchingProvider<T> implements javax.inject.a<T> {
        @Override // javax.inject.a
        public final T get() {
            return (T) new dagger.hilt.android.internal.lifecycle.d();
        }
    }

    public ActivityRetainedComponentImpl(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
        this.applicationContextProvider = dagger.internal.a.a(new SwitchingProvider<>());
    }

    @Override // dagger.hilt.android.internal.managers.a.a_2
    public final dagger.hilt.android.internal.builders.a a() {
        return new ActivityComponentBuilder(this.applicationComponent, this.self);
    }

    @Override // dagger.hilt.android.components.a
    public final dagger.hilt.android.a b() {
        // Served by applicationContextProvider, whose only binding is the SwitchingProvider above.
        return this.applicationContextProvider.get();
    }
}
