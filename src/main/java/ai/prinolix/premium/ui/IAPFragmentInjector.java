package ai.prinolix.premium.ui;

/**
 * To inject {@link IAPFragment} using Hilt
 */
public interface IAPFragmentInjector {
  /**
   * Called once per fragment from BaseIAPFragment.onAttach, guarded by its injected flag.
   */
  void inject(IAPFragment iapFragment);
}
