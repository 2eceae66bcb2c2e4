/*
 * Builds and holds the application-wide object graph. The constructor wraps one SwitchingProvider
 * per dependency in DoubleCheck, so each dependency is created lazily on its first get() and that
 * same instance is returned afterwards. SwitchingProvider.get() picks a construction recipe by
 * numeric id and pulls collaborators from the component's other provider fields, so asking for the
 * ads registry also creates the purchase preferences, the analytics composite and all four ad
 * caches. inject(App) fills the application's fields at start, and retainedComponentBuilder()
 * hands this component to the narrower activity-retained scope.
 */
package ai.prinolix.photoenhancer.ui;

import android.content.Context;

import java.util.Set;

public final class ApplicationComponent extends HiltApplicationComponentBase {
    /**
     * Passed to child builders so narrower scopes can reach this component's providers.
     */
    public final ApplicationComponent componentSelf = this;
    /**
     * Supplies the application Context to every recipe below that needs one.
     */
    public final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;
    /**
     * All provider fields are assigned in the constructor before any get() can run, which matters
     * because recipes read sibling provider fields such as purchasePreferencesProvider and the
     * cache providers.
     */
    public javax.inject.Provider<ai.prinolix.cipher.CipherInitializer> cipherProvider;
    public javax.inject.Provider<ai.prinolix.premium.preferences.PurchasePreferences> purchasePreferencesProvider;
    public javax.inject.Provider<ai.prinolix.analytics.CompositeAnalyticsConsumer> analyticsProvider;
    public javax.inject.Provider<ai.prinolix.ads.cache.google.GoogleNativeCache> googleNativeCacheProvider;
    public javax.inject.Provider<ai.prinolix.ads.cache.google.GoogleBannerCache> googleBannerCacheProvider;
    public javax.inject.Provider<ai.prinolix.ads.cache.google.GoogleRewardedCache> googleRewardedCacheProvider;
    public javax.inject.Provider<ai.prinolix.ads.cache.google.GoogleInterstitialCache> googleInterstitialCacheProvider;
    public javax.inject.Provider<ai.prinolix.ads.GoogleAdsRegistry> adsProvider;
    public javax.inject.Provider<ai.prinolix.photoeditor.framework.config.RemoteConfigManager> remoteConfigProvider;
    public javax.inject.Provider<ai.prinolix.ads.loops.google.GoogleRewardedLoop> googleRewardedLoopProvider;
    public javax.inject.Provider<ai.prinolix.ads.mediators.models.GoogleRewardedModel> googleRewardedModelProvider;
    public javax.inject.Provider<ai.prinolix.ads.loops.applovin.AppLovinRewardedLoop> appLovinLoopProvider;
    public javax.inject.Provider<ai.prinolix.ads.loops.google.GoogleInterstitialLoop> googleInterstitialLoopProvider;
    public javax.inject.Provider<ai.prinolix.ads.mediators.models.GoogleInterstitialModel> googleInterstitialModelProvider;
    public javax.inject.Provider<ai.prinolix.photoeditor.framework.sharedpreferences.AppPreferences> sharedPreferencesProvider;
    public javax.inject.Provider<ai.prinolix.share.ShareStorage> shareStorageProvider;

    public ApplicationComponent(dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        // The id selects the matching case in SwitchingProvider.get(); ids are not in field order
        // (ads registry is 1, purchase preferences 2, native cache 3, analytics 4), so a new
        // dependency needs an unused id and its own case, or get() throws AssertionError.
        cipherProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 0));
        purchasePreferencesProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 2));
        analyticsProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 4));
        googleNativeCacheProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 3));
        googleBannerCacheProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 5));
        googleRewardedCacheProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 6));
        googleInterstitialCacheProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 7));
        // No provider is invoked inside the constructor, so this assignment only has to finish
        // before the first get(); the ads recipe reads the preference, analytics and cache fields
        // at that point.
        adsProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 1));
        remoteConfigProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 8));
        googleRewardedLoopProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 10));
        googleRewardedModelProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 9));
        appLovinLoopProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 11));
        googleInterstitialLoopProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 13));
        googleInterstitialModelProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 12));
        sharedPreferencesProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 14));
        shareStorageProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 15));
    }

    // Builds the ad logger chain: the default logger followed by the analytics-backed one.
    public static ai.prinolix.ads.loggers.LogBuffer createAdLogger(ApplicationComponent component) {
        // The analytics provider is memoized, so every buffer built here shares one composite
        // consumer even though each call makes a new LogBuffer.
        ai.prinolix.analytics.dependencies.AnalyticsConsumer analytics = component.analyticsProvider.get();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analytics, "analytics");
        ai.prinolix.ads.loggers.LogBuffer adLogger = new ai.prinolix.ads.loggers.LogBuffer();
        // Entries are kept in insertion order: the default logger first, then the analytics
        // logger.
        ai.prinolix.ads.loggers.TimberBenchmarkLogger defaultLogger = ai.prinolix.ads.loggers.TimberBenchmarkLogger.INSTANCE;
        adLogger.getEntries().add(defaultLogger);
        ai.prinolix.photoeditor.framework.ads.AdAnalyticsLogger analyticsLogger = new ai.prinolix.photoeditor.framework.ads.AdAnalyticsLogger(analytics);
        adLogger.getEntries().add(analyticsLogger);
        // Nothing is cached here, so building the ads registry yields five separate buffers, one
        // for the registry and one for each of the four caches.
        return adLogger;
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        // Returns an empty immutable set, so this component contributes no Boolean to that set.
        return com.google.common.collect.ImmutableSet.of();
    }

    @Override
    public final void inject(App app) {
        // Each get() returns the memoized instance, so injecting again would hand over the same
        // objects.
        app.initializer = cipherProvider.get();
        app.googleAds = adsProvider.get();
        // The result is discarded; the call only makes the provider create and cache the remote
        // config manager during application injection.
        remoteConfigProvider.get();
    }

    @Override
    public final dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // A fresh builder is returned on each call, and every one refers back to this same
        // component.
        return new ActivityRetainedComponentBuilderImpl(componentSelf);
    }

    // Creates the shared payment client on first use and reuses it afterwards.
    public final ai.prinolix.payments.PaymentClient providePaymentClient() {
        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
        // The holder field is static, so the client is shared across the process and survives
        // beyond any single component; later calls skip construction and reuse it.
        if (ai.prinolix.payments.PaymentClientHolder.instance == null) {
            ai.prinolix.payments.PaymentClientHolder.instance = new ai.prinolix.payments.implementation.VyroPaymentClient(new ai.prinolix.payments.BillingConnection(context));
        }
        ai.prinolix.payments.implementation.VyroPaymentClient paymentClient = ai.prinolix.payments.PaymentClientHolder.instance;
        // Throws if the holder is still null at this point.
        kotlin.jvm.internal.Intrinsics.checkNotNull(paymentClient);
        return paymentClient;
    }

    /**
     * One class serves every dependency: the component and the id together decide what get()
     * builds, and DoubleCheck around it supplies the caching.
     */
    public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
        public final ApplicationComponent component;
        /**
         * Valid ids are 0 through 15; any other value reaches the default branch.
         */
        public final int id;

        public SwitchingProvider(ApplicationComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        @Override
        public final T get() {
            // Example trace for id 9: it requests the ads registry (id 1), which resolves ids 2,
            // 4, 3, 5, 6 and 7 on first use, then the rewarded loop (id 10), and passes both to
            // the rewarded model.
            switch (this.id) {
                case 0:
                    return (T) new ai.prinolix.cipher.CipherInitializer();
                case 1:
                    {
                        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                        // Resolving the preferences may run case 2, which in turn calls
                        // providePaymentClient().
                        ai.prinolix.premium.preferences.PurchasePreferences purchasePreferences = component.purchasePreferencesProvider.get();
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchasePreferences, "purchasePreferences");
                        ai.prinolix.photoenhancer.di.PurchaseStatusListener premiumChecker = new ai.prinolix.photoenhancer.di.PurchaseStatusListener(purchasePreferences);
                        ai.prinolix.ads.GoogleAdConfig adsSettings = new ai.prinolix.ads.GoogleAdConfig(true);
                        ai.prinolix.ads.cache.google.GoogleNativeCache nativeCache = component.googleNativeCacheProvider.get();
                        ai.prinolix.ads.cache.google.GoogleBannerCache bannerCache = component.googleBannerCacheProvider.get();
                        ai.prinolix.ads.cache.google.GoogleRewardedCache rewardedCache = component.googleRewardedCacheProvider.get();
                        ai.prinolix.ads.cache.google.GoogleInterstitialCache interstitialCache = component.googleInterstitialCacheProvider.get();
                        // The registry gets its own new log buffer, separate from those of the
                        // caches fetched just above.
                        ai.prinolix.ads.loggers.LogBuffer adLogger = ApplicationComponent.createAdLogger(component);
                        return (T) new ai.prinolix.ads.GoogleAdsRegistry(context, premiumChecker, adsSettings, nativeCache, bannerCache, rewardedCache, interstitialCache, adLogger);
                    }
                case 2:
                    {
                        // The preferences and the validator each receive a context from the same
                        // application context module.
                        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                        Context repositoryContext = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                        ai.prinolix.payments.PaymentClient paymentClient = component.providePaymentClient();
                        ai.prinolix.premium.preferences.PurchaseValidator purchaseRepository = new ai.prinolix.premium.preferences.PurchaseValidator(repositoryContext, paymentClient);
                        return (T) new ai.prinolix.premium.preferences.PurchasePreferences(context, purchaseRepository);
                    }
                case 3:
                    {
                        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                        ai.prinolix.ads.loggers.LogBuffer adLogger = ApplicationComponent.createAdLogger(component);
                        return (T) new ai.prinolix.ads.cache.google.GoogleNativeCache(context, adLogger);
                    }
                case 4:
                    {
                        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                        // Three consumers are created from the application context and handed to
                        // the composite in primary, secondary, tertiary order.
                        ai.prinolix.analytics.consumers.FirebaseConsumer primaryConsumer = new ai.prinolix.analytics.consumers.FirebaseConsumer(context);
                        Context secondaryContext = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                        ai.prinolix.analytics.consumers.AmplitudeConsumer secondaryConsumer = new ai.prinolix.analytics.consumers.AmplitudeConsumer(secondaryContext);
                        Context tertiaryContext = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                        ai.prinolix.analytics.consumers.AppsFlyerConsumer tertiaryConsumer = new ai.prinolix.analytics.consumers.AppsFlyerConsumer(tertiaryContext);
                        return (T) new ai.prinolix.analytics.CompositeAnalyticsConsumer(primaryConsumer, secondaryConsumer, tertiaryConsumer);
                    }
                case 5:
                    {
                        // Cases 3, 5, 6 and 7 share this shape: the application context plus a
                        // newly built log buffer.
                        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                        ai.prinolix.ads.loggers.LogBuffer adLogger = ApplicationComponent.createAdLogger(component);
                        return (T) new ai.prinolix.ads.cache.google.GoogleBannerCache(context, adLogger);
                    }
                case 6:
                    {
                        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                        ai.prinolix.ads.loggers.LogBuffer adLogger = ApplicationComponent.createAdLogger(component);
                        return (T) new ai.prinolix.ads.cache.google.GoogleRewardedCache(context, adLogger);
                    }
                case 7:
                    {
                        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                        ai.prinolix.ads.loggers.LogBuffer adLogger = ApplicationComponent.createAdLogger(component);
                        return (T) new ai.prinolix.ads.cache.google.GoogleInterstitialCache(context, adLogger);
                    }
                case 8:
                    return (T) new ai.prinolix.photoeditor.framework.config.RemoteConfigManager();
                case 9:
                    {
                        // Because the ads registry is memoized, the rewarded and interstitial
                        // models are given the same registry instance.
                        ai.prinolix.ads.GoogleAdsRegistry googleAds = component.adsProvider.get();
                        ai.prinolix.ads.loops.google.GoogleRewardedLoop rewardedLoop = component.googleRewardedLoopProvider.get();
                        return (T) new ai.prinolix.ads.mediators.models.GoogleRewardedModel(googleAds, rewardedLoop);
                    }
                case 10:
                    return (T) new ai.prinolix.ads.loops.google.GoogleRewardedLoop();
                case 11:
                    return (T) new ai.prinolix.ads.loops.applovin.AppLovinRewardedLoop();
                case 12:
                    {
                        ai.prinolix.ads.GoogleAdsRegistry googleAds = component.adsProvider.get();
                        ai.prinolix.ads.loops.google.GoogleInterstitialLoop interstitialLoop = component.googleInterstitialLoopProvider.get();
                        return (T) new ai.prinolix.ads.mediators.models.GoogleInterstitialModel(googleAds, interstitialLoop);
                    }
                case 13:
                    return (T) new ai.prinolix.ads.loops.google.GoogleInterstitialLoop();
                case 14:
                    {
                        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                        return (T) new ai.prinolix.photoeditor.framework.sharedpreferences.AppPreferences(context);
                    }
                case 15:
                    {
                        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                        return (T) new ai.prinolix.share.ShareStorage(context);
                    }
                default:
                    // Reached only for an id without a case, carrying the bad id in the error.
                    throw new AssertionError(this.id);
            }
        }
    }
}
