package ai.prinolix.onboarding.ui;

/**
 * generatedComponent() is cast to this type so the fragment can inject itself.
 */
public interface OnboardingFragmentInjector {
  void injectOnboardingFragment(OnboardingFragment onboardingFragment);
}
