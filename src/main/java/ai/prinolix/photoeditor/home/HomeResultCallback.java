package ai.prinolix.photoeditor.home;

import androidx.activity.result.ActivityResult;

import com.bumptech.glide.load.engine.t;

public final class HomeResultCallback implements androidx.activity.result.ActivityResultCallback<ActivityResult> {
    public final Object target;

    public HomeResultCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        HomeContainerFragment this_ = (HomeContainerFragment) this.target;
        // The result is cast but never read, so every outcome runs handleActivityResult.
        ActivityResult activityResult = obj;
        t.g(this_, "this$0");
        this_.handleActivityResult();
    }
}
