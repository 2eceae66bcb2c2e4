/*
 * Declares the injection entry point that fills a MainActivity's dependencies.
 */
package ai.prinolix.photoenhancer.ui;

public interface MainActivityInjector {
    void inject(MainActivity activity);
}
