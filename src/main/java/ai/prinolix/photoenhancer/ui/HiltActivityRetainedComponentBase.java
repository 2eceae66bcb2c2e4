/*
 * Empty abstract type joining Hilt's activity-retained component with entry points for building
 * activity components and reaching the retained lifecycle.
 */
package ai.prinolix.photoenhancer.ui;

public abstract class HiltActivityRetainedComponentBase implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
