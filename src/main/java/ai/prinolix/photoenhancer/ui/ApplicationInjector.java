package ai.prinolix.photoenhancer.ui;

/**
 * Field injection for App. HiltApplicationComponentBase lists this interface.
 */
public interface ApplicationInjector {
    void inject(App app);
}
