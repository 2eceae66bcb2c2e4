package ai.prinolix.photoeditor.framework.dialogs;

import ai.prinolix.photoeditor.framework.databinding.RateUsBaseBinding;

/**
 * Hands each rating change to the dialog, which keeps the rating and shows the matching feedback.
 */
public final class RatingDialogListener implements com.willy.ratingbar.BaseRatingBar.OnRatingChangeListener {
    public final RateUsBaseBinding binding;
    public final RateUsDialog dialog;

    public RatingDialogListener(RateUsBaseBinding rateUsBaseBinding, RateUsDialog rateUsDialog) {
        this.binding = rateUsBaseBinding;
        this.dialog = rateUsDialog;
    }

    @Override
    public void onRatingChange(com.willy.ratingbar.BaseRatingBar ratingBar, float rating, boolean fromUser) {
        dialog.setRating(rating);
        dialog.showRatingFeedback(rating);
    }
}
