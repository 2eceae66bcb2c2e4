/*
 * Fragment-level injector. Each inject method assigns one fragment's fields, reading
 * application-wide objects from ApplicationComponent providers and the interstitial and rewarded
 * ad providers from ActivityComponentImpl. Because those activity providers are
 * DoubleCheck-cached, fragments of one activity share those instances. View-model factory requests
 * go to the activity component, and the preview and settings methods assign nothing.
 */
package ai.prinolix.photoenhancer.ui;

import ai.prinolix.enhance.ui.enhance.fragments.EnhanceFragment;
import ai.prinolix.enhance.ui.home.EnhanceHomeFragment;
import ai.prinolix.enhance.ui.home.EnhanceSummaryDialog;
import ai.prinolix.onboarding.ui.OnboardingFragment;
import ai.prinolix.photoeditor.core.AppPreferences;
import ai.prinolix.photoeditor.gallery.ui.ExtendedGalleryFragment;
import ai.prinolix.photoeditor.home.HomeContainerFragment;
import ai.prinolix.premium.ui.IAPFragment;
import ai.prinolix.share.ShareFragment;

import java.util.Objects;

public final class FragmentComponentImpl extends FragmentInjectorBase {
    public final ApplicationComponent applicationComponent;
    public final ActivityComponentImpl activityComponent;

    public FragmentComponentImpl(ApplicationComponent applicationComponent, ActivityComponentImpl activityComponentImpl) {
        this.applicationComponent = applicationComponent;
        this.activityComponent = activityComponentImpl;
    }

    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegating keeps fragments on the same nine view-model keys as their activity.
        return this.activityComponent.getHiltInternalFactoryFactory();
    }

    @Override // ai.prinolix.photoenhancer.ui.SplashFragmentInjector
    public final void inject(SplashFragment splashFragment) {
        // Splash, onboarding and summary-dialog fragments take only application-level objects, so
        // they are filled the same way in any activity.
        splashFragment.preferences = this.applicationComponent.sharedPreferencesProvider.get();
        splashFragment.adsConfig = this.applicationComponent.remoteConfigProvider.get();
    }

    @Override // ai.prinolix.enhance.ui.home.SummaryDialogInjector
    public final void injectSummaryDialog(EnhanceSummaryDialog summaryDialog) {
        summaryDialog.preferences = this.applicationComponent.sharedPreferencesProvider.get();
        summaryDialog.analytics = this.applicationComponent.analyticsProvider.get();
    }

    @Override // ai.prinolix.photoeditor.home.HomeInjector
    public final void inject(HomeContainerFragment homeContainerFragment) {
        // This is the same InterstitialAdProvider instance that EnhanceHomeFragment and
        // IAPFragment of this activity receive.
        homeContainerFragment.interstitialAdProvider = this.activityComponent.interstitialAdProvider.get();
        homeContainerFragment.analytics = this.applicationComponent.analyticsProvider.get();
        // A new AppPreferences is made for every injected fragment, from the application context
        // supplied by applicationContextModule.
        homeContainerFragment.appPreferences = new AppPreferences(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationComponent.applicationContextModule));
        homeContainerFragment.preferences = this.applicationComponent.sharedPreferencesProvider.get();
    }

    @Override // ai.prinolix.onboarding.ui.OnboardingFragmentInjector
    public final void injectOnboardingFragment(OnboardingFragment onboardingFragment) {
        onboardingFragment.preferences = this.applicationComponent.sharedPreferencesProvider.get();
        onboardingFragment.adsConfig = this.applicationComponent.remoteConfigProvider.get();
    }

    @Override // ai.prinolix.share.preview.FragmentInjector
    public final void injectPreviewFragment() {
    }

    @Override // ai.prinolix.enhance.ui.enhance.fragments.EnhanceFragmentInjector
    public final void injectEnhanceFragment(EnhanceFragment enhanceFragment) {
        enhanceFragment.analytics = this.applicationComponent.analyticsProvider.get();
        // The activity's single MediatedRewardedAdProvider, built with id 3.
        enhanceFragment.rewardedAdProvider = this.activityComponent.rewardedAdProvider.get();
        enhanceFragment.preferences = this.applicationComponent.sharedPreferencesProvider.get();
        // The fragment gets both adsProvider's object, which is application-level, and the
        // per-activity rewardedAdProvider.
        enhanceFragment.ads = this.applicationComponent.adsProvider.get();
    }

    @Override // ai.prinolix.share.ShareFragmentInjector
    public final void inject(ShareFragment shareFragment) {
        this.applicationComponent.adsProvider.get();
        // Runs after adsProvider.get(), so a null fragment still triggers that lookup before
        // NullPointerException is thrown.
        Objects.requireNonNull(shareFragment);
        shareFragment.analytics = this.applicationComponent.analyticsProvider.get();
    }

    @Override // ai.prinolix.enhance.ui.home.HomeFragmentInjector
    public final void injectHomeFragment(EnhanceHomeFragment enhanceHomeFragment) {
        enhanceHomeFragment.ads = this.applicationComponent.adsProvider.get();
        enhanceHomeFragment.interstitialAdProvider = this.activityComponent.interstitialAdProvider.get();
        enhanceHomeFragment.adsConfig = this.applicationComponent.remoteConfigProvider.get();
    }

    @Override // ai.prinolix.photoeditor.gallery.ui.FragmentInjector
    public final void inject(ExtendedGalleryFragment extendedGalleryFragment) {
        extendedGalleryFragment.ads = this.applicationComponent.adsProvider.get();
        extendedGalleryFragment.analytics = this.applicationComponent.analyticsProvider.get();
        // This is the same provider whose value AdsHost's PurchaseStatusListener reads.
        extendedGalleryFragment.purchasePreferences = this.applicationComponent.purchasePreferencesProvider.get();
    }

    @Override // ai.prinolix.photoeditor.settings.ui.SettingsFragmentInjector
    public final void injectSettingsFragment() {
    }

    @Override // ai.prinolix.premium.ui.IAPFragmentInjector
    public final void inject(IAPFragment iAPFragment) {
        iAPFragment.adsConfig = this.applicationComponent.remoteConfigProvider.get();
        iAPFragment.interstitialAdProvider = this.activityComponent.interstitialAdProvider.get();
    }
}
