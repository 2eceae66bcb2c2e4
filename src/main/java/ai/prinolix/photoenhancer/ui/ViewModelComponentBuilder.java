package ai.prinolix.photoenhancer.ui;

import androidx.lifecycle.l0;

/**
 * Holds the application and activity-retained components. The store owner and lifecycle fields
 * start as null until set.
 */
public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.d {
    public l0 viewModelStoreOwner;
    public dagger.hilt.android.b viewModelLifecycle;
    public final ApplicationComponent applicationComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ViewModelComponentBuilder(ApplicationComponent applicationComponent,
            ActivityRetainedComponentImpl activityRetainedComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }
}
