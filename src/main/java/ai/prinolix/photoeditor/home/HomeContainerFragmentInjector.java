package ai.prinolix.photoeditor.home;

/**
 * The home container's injector as the fragment component implements it
 * (FragmentComponentImpl.injectHomeContainerFragment); BaseHomeFragment reaches it through
 * {@link HomeInjector#inject}.
 */
public interface HomeContainerFragmentInjector extends HomeInjector {
    void injectHomeContainerFragment(HomeContainerFragment fragment);

    @Override
    default void inject(HomeContainerFragment fragment) {
        injectHomeContainerFragment(fragment);
    }
}
