/*
 * Collects the inputs for a view-model component, with chainable setters, and then builds it from
 * the stored application and activity-retained components.
 */
package ai.prinolix.photoenhancer.ui;

import androidx.lifecycle.SavedStateHandle;

/**
 * Holds the application and activity-retained components. The saved-state handle and lifecycle fields
 * start as null until set.
 */
public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public SavedStateHandle savedStateHandle;
    public dagger.hilt.android.ViewModelLifecycle viewModelLifecycle;
    public final ApplicationComponent applicationComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ViewModelComponentBuilder(ApplicationComponent applicationComponent,
            ActivityRetainedComponentImpl activityRetainedComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        // Each setter returns this for chaining, and a later call overwrites the earlier value.
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = viewModelLifecycle;
        return this;
    }

    @Override
    public ViewModelComponentImpl build() {
        // The handle is passed as stored, so it is still null here if savedStateHandle() was never
        // called.
        return new ViewModelComponentImpl(applicationComponent, activityRetainedComponent, savedStateHandle);
    }
}
