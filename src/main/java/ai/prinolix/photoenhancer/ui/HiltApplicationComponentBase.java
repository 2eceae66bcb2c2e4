/*
 * Empty abstract type joining ApplicationInjector with Hilt entry points for the fragment-context
 * fix and for building activity-retained components.
 */
package ai.prinolix.photoenhancer.ui;

public abstract class HiltApplicationComponentBase implements ApplicationInjector, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
