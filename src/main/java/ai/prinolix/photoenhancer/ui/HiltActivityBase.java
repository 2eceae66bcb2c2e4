package ai.prinolix.photoenhancer.ui;

/**
 * Groups the activity-level interfaces. ActivityComponentImpl extends it and supplies their
 * methods.
 */
public abstract class HiltActivityBase implements MainActivityInjector, dagger.hilt.android.internal.lifecycle.a.a_2, dagger.hilt.android.internal.managers.f.a, dagger.hilt.internal.a {
}
