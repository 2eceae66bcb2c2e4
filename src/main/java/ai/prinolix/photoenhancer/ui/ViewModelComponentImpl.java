/*
 * Builds the app's Hilt view models. getHiltViewModelMap maps each class name to a
 * ViewModelSwitchingProvider, and each provider's get builds its view model and that view model's
 * dependencies by id. Repositories, contexts and Json instances are made anew on every get, while
 * purchase preferences, share storage, the cipher and the payment client come from the application
 * component. The SavedStateHandle given to this component reaches only EnhanceViewModel.
 */
package ai.prinolix.photoenhancer.ui;

import ai.prinolix.enhance.ui.enhance.EnhanceViewModel;
import ai.prinolix.enhance.ui.home.EnhanceHomeViewModel;
import ai.prinolix.onboarding.ui.OnboardingViewModel;
import ai.prinolix.photoeditor.gallery.ui.GalleryViewModel;
import ai.prinolix.photoeditor.home.HomeContainerViewModel;
import ai.prinolix.photoeditor.settings.ui.SettingsViewModel;
import ai.prinolix.premium.ui.IAPViewModel;
import ai.prinolix.share.ShareViewModel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Map;

/**
 * Providers here are not wrapped in DoubleCheck, so each get() builds a new view model and new
 * repositories. Shared state comes only from the application-wide providers: purchase preferences,
 * share storage, cipher and the payment client.
 */
public final class ViewModelComponentImpl extends HiltViewModelBase {
    /**
     * The source of the application context module and of the shared providers used by every case.
     */
    public final ApplicationComponent applicationComponent;
    /**
     * The handle of the view model being created; only case 1, EnhanceViewModel, reads it.
     */
    public final SavedStateHandle savedStateHandle;
    /**
     * The nine providers are created once in the constructor and reached through the map below.
     */
    public ViewModelSwitchingProvider enhanceHomeViewModelProvider;
    public ViewModelSwitchingProvider enhanceViewModelProvider;
    public ViewModelSwitchingProvider galleryViewModelProvider;
    public ViewModelSwitchingProvider homeContainerViewModelProvider;
    public ViewModelSwitchingProvider iAPViewModelProvider;
    public ViewModelSwitchingProvider onboardingViewModelProvider;
    public ViewModelSwitchingProvider settingsViewModelProvider;
    public ViewModelSwitchingProvider shareViewModelProvider;
    public ViewModelSwitchingProvider splashViewModelProvider;

    public ViewModelComponentImpl(ApplicationComponent applicationComponent,
            ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle savedStateHandle) {
        this.applicationComponent = applicationComponent;
        this.savedStateHandle = savedStateHandle;
        // Ids 0 to 8 must line up with the switch cases below and with the map keys in
        // getHiltViewModelMap.
        enhanceHomeViewModelProvider = new ViewModelSwitchingProvider<>(applicationComponent, this, 0);
        enhanceViewModelProvider = new ViewModelSwitchingProvider<>(applicationComponent, this, 1);
        galleryViewModelProvider = new ViewModelSwitchingProvider<>(applicationComponent, this, 2);
        homeContainerViewModelProvider = new ViewModelSwitchingProvider<>(applicationComponent, this, 3);
        iAPViewModelProvider = new ViewModelSwitchingProvider<>(applicationComponent, this, 4);
        onboardingViewModelProvider = new ViewModelSwitchingProvider<>(applicationComponent, this, 5);
        settingsViewModelProvider = new ViewModelSwitchingProvider<>(applicationComponent, this, 6);
        shareViewModelProvider = new ViewModelSwitchingProvider<>(applicationComponent, this, 7);
        splashViewModelProvider = new ViewModelSwitchingProvider<>(applicationComponent, this, 8);
    }

    @Override
    public final Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // The expected size of nine matches the nine entries, and ImmutableMap's build throws on a
        // duplicate key.
        com.google.common.collect.ImmutableMap.Builder builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(9);
        // Keys are fully qualified class names. A view model class that is moved or renamed
        // without updating its key is not found in this map.
        builder.put("ai.prinolix.enhance.ui.home.EnhanceHomeViewModel", enhanceHomeViewModelProvider);
        builder.put("ai.prinolix.enhance.ui.enhance.EnhanceViewModel", this.enhanceViewModelProvider);
        builder.put("ai.prinolix.photoeditor.gallery.ui.GalleryViewModel", galleryViewModelProvider);
        builder.put("ai.prinolix.photoeditor.home.HomeContainerViewModel", homeContainerViewModelProvider);
        builder.put("ai.prinolix.premium.ui.IAPViewModel", iAPViewModelProvider);
        builder.put("ai.prinolix.onboarding.ui.OnboardingViewModel", onboardingViewModelProvider);
        builder.put("ai.prinolix.photoeditor.settings.ui.SettingsViewModel", settingsViewModelProvider);
        builder.put("ai.prinolix.share.ShareViewModel", shareViewModelProvider);
        builder.put("ai.prinolix.photoenhancer.ui.SplashViewModel", splashViewModelProvider);
        return builder.build();
    }

    /**
     * Returns a new repository on every call, so no two gallery users share one.
     */
    public final ai.prinolix.gallery.data.repository.MediaRepository createGalleryRepository() {
        // Uses the application context rather than an activity's, so the repository holds no
        // activity.
        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule);
        ai.prinolix.photoeditor.gallery.factories.MediaRequest queryFactory = new ai.prinolix.photoeditor.gallery.factories.MediaRequest(99999, 59);
        // Each call builds a new MediaStoreRepository with its own request object.
        return new ai.prinolix.gallery.data.repository.MediaStoreRepository(context, queryFactory);
    }

    /**
     * Same id scheme as in ApplicationComponent, but without caching: every get() returns a new
     * view model.
     */
    public static final class ViewModelSwitchingProvider<T> implements javax.inject.Provider<T> {
        public final ApplicationComponent applicationComponent;
        public final ViewModelComponentImpl viewModelComponent;
        /**
         * Chooses the branch in get and is fixed at construction.
         */
        public final int id;

        public ViewModelSwitchingProvider(ApplicationComponent applicationComponent, ViewModelComponentImpl viewModelComponent, int id) {
            this.applicationComponent = applicationComponent;
            this.viewModelComponent = viewModelComponent;
            this.id = id;
        }

        @Override
        public final T get() {
            // Every call takes the branch for id and builds everything in it anew; nothing is
            // cached between calls.
            switch (this.id) {
                case 0:
                    {
                        // Home: a new EnhanceRepository over the application context and a Json,
                        // plus the shared purchase preferences.
                        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(this.viewModelComponent.applicationComponent.applicationContextModule);
                        kotlinx.serialization.json.Json json = ai.prinolix.photoenhancer.di.JsonConfigFactory.provideJson();
                        ai.prinolix.enhance.repositories.EnhanceRepository enhanceRepository = new ai.prinolix.enhance.repositories.EnhanceRepository(context, json);
                        ai.prinolix.premium.preferences.PurchasePreferences purchasePreferences = applicationComponent.purchasePreferencesProvider.get();
                        return (T) new EnhanceHomeViewModel(enhanceRepository, purchasePreferences);
                    }
                case 1:
                    {
                        // EnhanceViewModel gets its own context and Json, and also a repository
                        // built from a second context and Json; both context lookups resolve
                        // through the same module.
                        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule);
                        SavedStateHandle savedState = this.viewModelComponent.savedStateHandle;
                        kotlinx.serialization.json.Json json = ai.prinolix.photoenhancer.di.JsonConfigFactory.provideJson();
                        Context repositoryContext = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(this.viewModelComponent.applicationComponent.applicationContextModule);
                        kotlinx.serialization.json.Json repositoryJson = ai.prinolix.photoenhancer.di.JsonConfigFactory.provideJson();
                        ai.prinolix.enhance.repositories.EnhanceRepository enhanceRepository = new ai.prinolix.enhance.repositories.EnhanceRepository(repositoryContext, repositoryJson);
                        ai.prinolix.premium.preferences.PurchasePreferences purchasePreferences = applicationComponent.purchasePreferencesProvider.get();
                        return (T) new EnhanceViewModel(context, savedState, json, enhanceRepository, purchasePreferences);
                    }
                case 2:
                    {
                        // Two separate repositories: one for the view model itself and one inside
                        // AlbumRepository, so the albums load through an instance of their own.
                        ai.prinolix.gallery.data.repository.MediaRepository galleryRepository = this.viewModelComponent.createGalleryRepository();
                        ai.prinolix.gallery.data.repository.MediaRepository albumSource = this.viewModelComponent.createGalleryRepository();
                        ai.prinolix.photoeditor.gallery.repositories.AlbumRepository albumRepository = new ai.prinolix.photoeditor.gallery.repositories.AlbumRepository(albumSource);
                        ai.prinolix.premium.preferences.PurchasePreferences purchasePreferences = applicationComponent.purchasePreferencesProvider.get();
                        return (T) new GalleryViewModel(galleryRepository, albumRepository, purchasePreferences);
                    }
                case 3:
                    // Has no dependencies, so it is simply constructed.
                    return (T) new HomeContainerViewModel();
                case 4:
                    {
                        // The payment client comes from a method on the application component, not
                        // from a provider field.
                        ai.prinolix.payments.PaymentClient paymentClient = applicationComponent.providePaymentClient();
                        ai.prinolix.premium.preferences.PurchasePreferences purchasePreferences = applicationComponent.purchasePreferencesProvider.get();
                        return (T) new IAPViewModel(paymentClient, purchasePreferences);
                    }
                case 5:
                    {
                        // Onboarding builds its repository over an EnhanceRepository of its own,
                        // made from a second context lookup.
                        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(this.viewModelComponent.applicationComponent.applicationContextModule);
                        Context repositoryContext = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(this.viewModelComponent.applicationComponent.applicationContextModule);
                        kotlinx.serialization.json.Json json = ai.prinolix.photoenhancer.di.JsonConfigFactory.provideJson();
                        ai.prinolix.enhance.repositories.EnhanceRepository enhanceRepository = new ai.prinolix.enhance.repositories.EnhanceRepository(repositoryContext, json);
                        ai.prinolix.onboarding.repositories.OnboardingRepository onboardingRepository = new ai.prinolix.onboarding.repositories.OnboardingRepository(context, enhanceRepository);
                        return (T) new OnboardingViewModel(onboardingRepository);
                    }
                case 6:
                    {
                        ai.prinolix.premium.preferences.PurchasePreferences purchasePreferences = applicationComponent.purchasePreferencesProvider.get();
                        return (T) new SettingsViewModel(purchasePreferences);
                    }
                case 7:
                    {
                        // The storage comes from the application component's provider rather than
                        // being built here.
                        ai.prinolix.share.ShareStorage shareStorage = applicationComponent.shareStorageProvider.get();
                        return (T) new ShareViewModel(shareStorage);
                    }
                case 8:
                    {
                        // The cipher initializer comes from the application component, and
                        // SplashViewModel reads its state flow.
                        ai.prinolix.cipher.CipherInitializer cipherInitializer = applicationComponent.cipherProvider.get();
                        return (T) new SplashViewModel(cipherInitializer);
                    }
                default:
                    // An id with no case throws at once, carrying the id; it must stay within 0 to
                    // 8.
                    throw new AssertionError(this.id);
            }
        }
    }
}
