/*
 * Combines the activity-level Hilt interfaces and MainActivityInjector into one abstract type that
 * ActivityComponentImpl extends.
 */
package ai.prinolix.photoenhancer.ui;

public abstract class HiltActivityBase implements dagger.hilt.android.components.ActivityComponent, MainActivityInjector, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
