// Stand-in for com.willy.ratingbar.ScaleRatingBar of SimpleRatingBar (com.github.ome450901), which
// Maven Central does not serve; see BaseRatingBar.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Lacks the library's scaling star animation.
 */
public class ScaleRatingBar extends BaseRatingBar {
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
