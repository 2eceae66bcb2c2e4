/*
 * Declares the injection entry point that fills a SplashFragment's dependencies.
 */
package ai.prinolix.photoenhancer.ui;

public interface SplashFragmentInjector {
    void inject(SplashFragment fragment);
}
