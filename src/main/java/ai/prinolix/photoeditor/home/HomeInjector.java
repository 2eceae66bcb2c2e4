/*
 * BaseHomeFragment casts its generated component to this to inject once.
 */
package ai.prinolix.photoeditor.home;

public interface HomeInjector {
    void inject(HomeContainerFragment fragment);
}
