package ai.prinolix.photoenhancer.ui;

/**
 * Keeps only the application component, with no activity or fragment state.
 */
public final class ViewComponentBuilder implements dagger.hilt.android.internal.builders.b {
    public final ApplicationComponent applicationComponent;

    public ViewComponentBuilder(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }
}
