/*
 * Collects the Activity for a new activity component, then build() creates an
 * ActivityComponentImpl from it and from the application and retained components. Call
 * activity(...) before build(), or the component gets a null activity. Each build() returns a new
 * component.
 */
package ai.prinolix.photoenhancer.ui;

import android.app.Activity;

public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public Activity activity;
    public final ApplicationComponent applicationComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ActivityComponentBuilder(ApplicationComponent applicationComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        // Returns this so the calls can be chained.
        this.activity = activity;
        return this;
    }

    @Override
    public ActivityComponentImpl build() {
        return new ActivityComponentImpl(applicationComponent, activityRetainedComponent, activity);
    }
}
