package ai.prinolix.share;

import android.view.View;

import com.bumptech.glide.load.engine.t;

public final class DismissClickListener implements View.OnClickListener {
    public final ShareDialog dialog;

    public DismissClickListener(ShareDialog $dialog) {
        this.dialog = $dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        ShareDialog this$0 = this.dialog;
        t.g(this$0, "this$0");
        this$0.dismiss();
    }
}
