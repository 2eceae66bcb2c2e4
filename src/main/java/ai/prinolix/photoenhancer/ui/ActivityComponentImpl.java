/*
 * Activity-level dependency container. It builds the ad objects one activity needs through
 * SwitchingProvider ids 0 to 5, each wrapped in DoubleCheck so each binding is made at most once
 * per component. It mixes in application-wide objects from ApplicationComponent providers. It
 * injects MainActivity, creates FragmentComponentBuilderImpl for the activity's fragments and
 * gives Hilt's view-model factory the set of view-model class names. Providers must only be called
 * after the constructor has set every field.
 */
package ai.prinolix.photoenhancer.ui;

import android.app.Activity;

import ai.prinolix.ads.AdsHost;
import ai.prinolix.ads.cache.applovin.AppLovinInterstitialCache;
import ai.prinolix.ads.cache.applovin.AppLovinNativeCache;
import ai.prinolix.ads.cache.applovin.AppLovinRewardedCache;
import ai.prinolix.ads.mediators.models.AppLovinRewardedModel;
import ai.prinolix.photoeditor.framework.ads.GoogleInterstitialAdProvider;
import ai.prinolix.photoeditor.framework.ads.InterstitialAdProvider;
import ai.prinolix.photoeditor.framework.ads.MediatedRewardedAdProvider;
import ai.prinolix.photoeditor.framework.ads.RewardedAdProvider;
import ai.prinolix.photoenhancer.di.PurchaseStatusListener;
import ai.prinolix.premium.preferences.PurchasePreferences;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityComponentImpl extends HiltActivityBase {
    public final Activity activity;
    public final ApplicationComponent applicationComponent;
    public javax.inject.Provider<AdsHost> adsHostProvider;
    public javax.inject.Provider<AppLovinInterstitialCache> appLovinInterstitialCacheProvider;
    public javax.inject.Provider<AppLovinRewardedCache> appLovinRewardedCacheProvider;
    public SwitchingProvider<RewardedAdProvider> rewardedAdSwitchingProvider;
    public javax.inject.Provider<RewardedAdProvider> rewardedAdProvider;
    public SwitchingProvider<InterstitialAdProvider> interstitialAdSwitchingProvider;
    public javax.inject.Provider<InterstitialAdProvider> interstitialAdProvider;
    public javax.inject.Provider<AppLovinRewardedModel> appLovinRewardedModelProvider;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    /**
     * Passed to fragment builders so that they reference this component.
     */
    public final ActivityComponentImpl self = this;

    // Creates the activity-scoped bindings selected by providerId.
    public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
        public final ApplicationComponent applicationComponent;
        public final ActivityComponentImpl activityComponent;
        /**
         * Selects the binding: 0 AdsHost, 1 interstitial cache, 2 rewarded cache, 3 mediated
         * rewarded provider, 4 rewarded model, 5 Google interstitial provider; any other id throws
         * AssertionError.
         */
        public final int providerId;

        public SwitchingProvider(ApplicationComponent applicationComponent, ActivityComponentImpl activityComponentImpl, int providerId) {
            this.applicationComponent = applicationComponent;
            this.activityComponent = activityComponentImpl;
            this.providerId = providerId;
        }

        @Override // javax.inject.Provider
        public final T get() {
            switch (this.providerId) {
                case 0: {
                    PurchasePreferences purchasePreferences = this.applicationComponent.purchasePreferencesProvider.get();
                    Intrinsics.checkNotNullParameter(purchasePreferences, "purchasePreferences");
                    // The two caches come from the DoubleCheck providers, so AdsHost shares them
                    // with every other user in this component, while the AppLovinNativeCache is
                    // made new here.
                    return (T) new AdsHost(this.activityComponent.activity, new PurchaseStatusListener(purchasePreferences), this.activityComponent.appLovinInterstitialCacheProvider.get(), this.activityComponent.appLovinRewardedCacheProvider.get(), new AppLovinNativeCache(this.activityComponent.activity, ApplicationComponent.createAdLogger(this.activityComponent.applicationComponent)));
                }
                case 1:
                    return (T) new AppLovinInterstitialCache(this.activityComponent.activity, ApplicationComponent.createAdLogger(this.applicationComponent));
                case 2:
                    return (T) new AppLovinRewardedCache(ApplicationComponent.createAdLogger(this.applicationComponent));
                case 3:
                    // Resolving this pulls a chain: id 4's rewarded model needs AdsHost (id 0),
                    // which needs caches 1 and 2, and DoubleCheck builds each of them once.
                    return (T) new MediatedRewardedAdProvider(this.activityComponent.activity, this.applicationComponent.googleRewardedModelProvider.get(), this.activityComponent.appLovinRewardedModelProvider.get(), this.applicationComponent.googleInterstitialModelProvider.get());
                case 4:
                    // The rewarded model receives AdsHost through adsHostProvider, so it gets
                    // whatever that provider hands out.
                    return (T) new AppLovinRewardedModel(this.activityComponent.adsHostProvider.get(), this.applicationComponent.appLovinLoopProvider.get());
                case 5:
                    return (T) new GoogleInterstitialAdProvider(this.activityComponent.activity, this.applicationComponent.googleInterstitialModelProvider.get());
                default:
                    throw new AssertionError(this.providerId);
            }
        }
    }

    public ActivityComponentImpl(ApplicationComponent applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent, Activity activity) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activity = activity;
        // Each SwitchingProvider reads sibling providers through this component only when get()
        // runs, so the order of these assignments does not affect wiring, provided no get() runs
        // before the constructor ends.
        this.appLovinInterstitialCacheProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(applicationComponent, this, 1));
        this.appLovinRewardedCacheProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(applicationComponent, this, 2));
        this.adsHostProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(applicationComponent, this, 0));
        this.appLovinRewardedModelProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(applicationComponent, this, 4));
        // The raw SwitchingProviders for ids 3 and 5 are also kept; calling them directly bypasses
        // DoubleCheck and builds a new object each time.
        this.rewardedAdProvider = dagger.internal.DoubleCheck.provider(this.rewardedAdSwitchingProvider = new SwitchingProvider<>(applicationComponent, this, 3));
        this.interstitialAdProvider = dagger.internal.DoubleCheck.provider(this.interstitialAdSwitchingProvider = new SwitchingProvider<>(applicationComponent, this, 5));
    }

    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Nine fully qualified view-model class names, six passed directly and three through the
        // varargs array; Hilt's factory uses these keys to tell which view models it creates.
        com.google.common.collect.ImmutableSet<String> viewModelKeys = com.google.common.collect.ImmutableSet.of("ai.prinolix.enhance.ui.home.EnhanceHomeViewModel", "ai.prinolix.enhance.ui.enhance.EnhanceViewModel", "ai.prinolix.photoeditor.gallery.ui.GalleryViewModel", "ai.prinolix.photoeditor.home.HomeContainerViewModel", "ai.prinolix.premium.ui.IAPViewModel", "ai.prinolix.onboarding.ui.OnboardingViewModel", new String[]{"ai.prinolix.photoeditor.settings.ui.SettingsViewModel", "ai.prinolix.share.ShareViewModel", "ai.prinolix.photoenhancer.ui.SplashViewModel"});
        // Each call builds a new key set, ViewModelComponentBuilder and factory.
        ViewModelComponentBuilder viewModelComponentBuilder = new ViewModelComponentBuilder(this.applicationComponent, this.activityRetainedComponent);
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, viewModelComponentBuilder);
    }

    @Override // ai.prinolix.photoenhancer.ui.MainActivityInjector
    public final void inject(MainActivity mainActivity) {
        mainActivity.purchasePreferences = this.applicationComponent.purchasePreferencesProvider.get();
        this.applicationComponent.remoteConfigProvider.get();
        // DoubleCheck makes this the same AdsHost that the rewarded model received.
        mainActivity.ads = this.adsHostProvider.get();
    }

    @Override
    public final dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        // Fragments get this component's providers, so fragments of one activity share its ad
        // objects.
        return new FragmentComponentBuilderImpl(this.applicationComponent, this.activityRetainedComponent, this.self);
    }
}
