package ai.prinolix.photoenhancer.ui;

/**
 * Groups the application-level interfaces, including ApplicationInjector, for the component that
 * extends it.
 */
public abstract class HiltActivityInjectorBase implements ApplicationInjector, dagger.hilt.android.flags.a.a_2, dagger.hilt.android.internal.managers.c.a, dagger.hilt.internal.a {
}
