package ai.prinolix.enhance.ui.home;

/**
 * onAttach casts the object from generatedComponent() to this type and calls it at most once for
 * each fragment.
 */
public interface HomeFragmentInjector {
    void injectHomeFragment(EnhanceHomeFragment fragment);
}
