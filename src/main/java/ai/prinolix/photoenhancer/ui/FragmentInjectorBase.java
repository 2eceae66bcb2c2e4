/*
 * Gathers every per-fragment injector interface that FragmentComponentImpl implements into one
 * abstract type, together with Hilt's FragmentComponent, the view-model fragment entry point and
 * the GeneratedComponent marker. A fragment's component can then be cast to any one of these
 * injectors, as HiltBaseFragment does with SettingsFragmentInjector.
 */
package ai.prinolix.photoenhancer.ui;

import ai.prinolix.enhance.ui.enhance.fragments.EnhanceFragmentInjector;
import ai.prinolix.enhance.ui.home.HomeFragmentInjector;
import ai.prinolix.enhance.ui.home.SummaryDialogInjector;
import ai.prinolix.onboarding.ui.OnboardingFragmentInjector;
import ai.prinolix.photoeditor.gallery.ui.FragmentInjector;
import ai.prinolix.photoeditor.home.HomeInjector;
import ai.prinolix.photoeditor.settings.ui.SettingsFragmentInjector;
import ai.prinolix.premium.ui.IAPFragmentInjector;
import ai.prinolix.share.ShareFragmentInjector;

public abstract class FragmentInjectorBase implements EnhanceFragmentInjector, HomeFragmentInjector, SummaryDialogInjector, OnboardingFragmentInjector, FragmentInjector, HomeInjector, SettingsFragmentInjector, SplashFragmentInjector, IAPFragmentInjector, ShareFragmentInjector, ai.prinolix.share.preview.FragmentInjector, dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
