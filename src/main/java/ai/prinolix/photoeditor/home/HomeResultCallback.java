/*
 * Routes an activity result to handleActivityResult on the held target, which must be a
 * HomeContainerFragment or the cast throws ClassCastException.
 */
package ai.prinolix.photoeditor.home;

import androidx.activity.result.ActivityResult;

public final class HomeResultCallback implements androidx.activity.result.ActivityResultCallback<ActivityResult> {
    public final Object target;

    public HomeResultCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // The result is never read, so every outcome runs handleActivityResult.
        ((HomeContainerFragment) this.target).handleActivityResult();
    }
}
