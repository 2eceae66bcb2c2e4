/*
 * Builder that turns an activity component into a component for one of its fragments.
 * fragment(...) records the fragment and returns the builder for chaining. Each build() makes a
 * new FragmentComponentImpl from the application and activity components, so every fragment
 * component shares the activity's DoubleCheck-cached providers.
 */
package ai.prinolix.photoenhancer.ui;

import androidx.fragment.app.Fragment;

public final class FragmentComponentBuilderImpl implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    public Fragment fragment;
    public final ApplicationComponent applicationComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final ActivityComponentImpl activityComponent;

    public FragmentComponentBuilderImpl(ApplicationComponent applicationComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponentImpl;
        this.activityComponent = activityComponentImpl;
    }

    @Override
    public FragmentComponentBuilderImpl fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Override
    public FragmentComponentImpl build() {
        return new FragmentComponentImpl(applicationComponent, activityComponent);
    }
}
