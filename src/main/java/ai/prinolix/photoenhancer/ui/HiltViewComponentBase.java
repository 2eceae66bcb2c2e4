package ai.prinolix.photoenhancer.ui;

/**
 * ActivityRetainedComponentImpl extends this and implements these interfaces.
 */
public abstract class HiltViewComponentBase implements dagger.hilt.android.components.a, dagger.hilt.android.internal.managers.a.a_2, dagger.hilt.android.internal.managers.c.c_2, dagger.hilt.internal.a {
}
