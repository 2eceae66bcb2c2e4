package ai.prinolix.share;

import android.view.View;

import com.bumptech.glide.load.engine.t;

public final class ShareClickListener implements View.OnClickListener {
    public final ShareDialog dialog;

    public ShareClickListener(ShareDialog $dialog) {
        this.dialog = $dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        ShareDialog this$0 = this.dialog;
        t.g(this$0, "this$0");
        this$0.dismiss();
    }
}
