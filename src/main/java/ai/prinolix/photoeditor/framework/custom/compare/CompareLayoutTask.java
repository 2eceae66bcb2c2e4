/*
 * A Runnable whose action code picks one of two jobs on an untyped target: action 0 measures a
 * square hint area on a CompareView's image, and any other action works on an ad-unit object.
 */
package ai.prinolix.photoeditor.framework.custom.compare;

import android.graphics.Point;
import android.graphics.Rect;

import kotlin.jvm.internal.Intrinsics;
import com.unity3d.mediation.p;

public final class CompareLayoutTask implements Runnable {
    public final int action;
    public final Object target;

    public CompareLayoutTask(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            // Example with an image of 300 by 600: size is 30, x is 150 - 100 = 50, y is 200 + 300
            // = 500, giving Rect(50, 500, 80, 530).
            case 0:
                CompareView compareView = (CompareView) this.target;
                Intrinsics.checkNotNullParameter(compareView, "this$0");
                int width = compareView.image.getWidth();
                int height = compareView.image.getHeight();
                int size = (int) (((float) width) / 10.0f);
                Point point = new Point((int) ((((float) width) / 2.0f) - (((float) width) / 3.0f)), (int) ((((float) height) / 3.0f) + (((float) height) / 2.0f)));
                new Rect(point.x, point.y, point.x + size, point.y + size);
                return;
            // Any action other than 0 casts target to p, so a target of another type throws
            // ClassCastException.
            default:
                p adUnit = (p) this.target;
                adUnit.q.a(adUnit.a_5);
                return;
        }
    }
}
