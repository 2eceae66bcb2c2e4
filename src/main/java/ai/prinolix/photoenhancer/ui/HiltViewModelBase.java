/*
 * Groups the Hilt view-model component and entry-point interfaces into one abstract type.
 */
package ai.prinolix.photoenhancer.ui;

public abstract class HiltViewModelBase implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
