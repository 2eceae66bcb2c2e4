package ai.prinolix.enhance.ui.enhance.fragments;

/**
 * onAttach casts the object from generatedComponent() to this type and calls it at most once for each fragment
 * instance.
 */
public interface EnhanceFragmentInjector {
    void injectEnhanceFragment(EnhanceFragment fragment);
}
