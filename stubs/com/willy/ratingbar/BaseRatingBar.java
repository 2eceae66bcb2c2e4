// Stand-in for com.willy.ratingbar.BaseRatingBar of SimpleRatingBar (com.github.ome450901), which
// Maven Central does not serve. Only the members the app calls: a row of stars with a rating and
// a change listener (set by setRating).
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private int numStars = 5;
    private float rating;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context, AttributeSet attrs) {
        // Star settings in attrs are ignored and no star views are added, so numStars stays 5,
        // unlike the library.
        super(context, attrs);
    }

    public int getNumStars() {
        return numStars;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = Math.max(0f, Math.min(rating, numStars));
        if (listener != null) {
            listener.onRatingChange(this, this.rating, false);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }
}
