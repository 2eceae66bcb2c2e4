/*
 * Zooms and pans the container's compare view so that a given rectangle, in image pixels, fills
 * the view. The rect's origin is turned into a fraction of the image size, the zoom is the image
 * width over the rect width, and the draw matrix is rebuilt from the base matrix with a scale
 * about the view centre followed by a translation.
 */
package ai.prinolix.photoeditor.framework.custom.compare;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateCompareRectTask implements Runnable {
    public final CompareContainer container;
    public final Rect area;

    public UpdateCompareRectTask(CompareContainer compareContainer, Rect rect) {
        this.container = compareContainer;
        this.area = rect;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CompareContainer compareContainer = this.container;
        Rect rect = this.area;
        Intrinsics.checkNotNullParameter(compareContainer, "this$0");
        Intrinsics.checkNotNullParameter(rect, "$rect");
        CompareView compareView = compareContainer.compareView;
        if (compareView != null) {
            // Example used below: image 1000 by 800, rect left 250, top 200, size 500 by 400, view
            // 400 by 400, verticalPadding 20.
            int width = compareView.image.getWidth();
            int height = compareView.image.getHeight();
            int rectWidth = rect.width();
            Point point = new Point(rect.left, rect.top);
            float imageWidth = (float) width;
            // The origin as a fraction of the image: (250/1000, 200/800) = (0.25, 0.25).
            PointF pointF = new PointF(((float) point.x) / imageWidth, ((float) point.y) / ((float) height));
            // 1000 / 500 = 2; an empty rect gives an infinite float scale rather than an
            // exception.
            float scale = imageWidth / ((float) rectWidth);
            // Padding is removed from both top and bottom: 400 - 40 = 360.
            int contentHeight = (int) (((float) compareView.getHeight()) - (compareView.verticalPadding * 2.0f));
            float scaledWidth = ((float) compareView.getWidth()) * scale;
            float scaledHeight = ((float) contentHeight) * scale;
            // 800/2 - 800*0.25 - 400/2 = 0.
            float translateX = (scaledWidth / 2.0f) - (scaledWidth * pointF.x) - (((float) compareView.getWidth()) / 2.0f);
            float viewAspect = ((float) compareView.getWidth()) / ((float) compareView.getHeight());
            float rectAspect = ((float) rect.width()) / ((float) rect.height());
            // The aspect ratio of the view over that of the rect scales the centring term: 720/2 -
            // 720*0.25 - (400*1/1.25)/2 = 20.
            float translateY = (scaledHeight / 2.0f) - (scaledHeight * pointF.y) - ((((float) compareView.getHeight()) * viewAspect) / rectAspect) / 2.0f;
            // Starting from baseMatrix each time keeps repeated calls from stacking earlier zooms.
            compareView.drawMatrix.set(compareView.baseMatrix);
            // Scaling about the view centre before translating sets the order; swapping the two
            // calls would scale the offsets as well.
            compareView.drawMatrix.postScale(scale, scale, ((float) compareView.getWidth()) / 2.0f, ((float) compareView.getHeight()) / 2.0f);
            compareView.drawMatrix.postTranslate(translateX, translateY);
            // The view's own matrix refresh runs before the redraw request, so the next draw uses
            // the new transform.
            compareView.updateMatrix();
            compareView.invalidate();
        }
    }
}
