/*
 * Every build call returns a new ActivityRetainedComponentImpl over the stored application
 * component; nothing is cached here, so each caller keeps the instance it needs.
 */
package ai.prinolix.photoenhancer.ui;

/**
 * Keeps only the application component, with no activity or fragment state.
 */
public final class ActivityRetainedComponentBuilderImpl implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    public final ApplicationComponent applicationComponent;

    public ActivityRetainedComponentBuilderImpl(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    @Override
    public ActivityRetainedComponentImpl build() {
        return new ActivityRetainedComponentImpl(applicationComponent);
    }
}
