/*
 * Runnable that redraws one star of a ScaleRatingBar by setting the image levels of its full and
 * empty image views. A star whose index equals starValue is filled in part, from the fraction of
 * partialValue; any other star is filled whole. When the index equals partialValue, it also starts
 * the scale-up and scale-down animations on the star.
 */
package app.ratingbar;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.willy.ratingbar.ScaleRatingBar;

public final class RatingUpdater implements Runnable {
    public final int starIndex;
    public final float partialValue;
    public final StarView starView;
    public final double starValue;
    public final ScaleRatingBar ratingBar;

    public RatingUpdater(final ScaleRatingBar ratingBar, final int starIndex, final double starValue, final StarView starView,
            final float partialValue) {
        this.ratingBar = ratingBar;
        this.starIndex = starIndex;
        this.starValue = starValue;
        this.starView = starView;
        this.partialValue = partialValue;
    }

    @Override
    public final void run() {
        // Levels run from 0 to 10000. A full image at 10000 with the empty image at 0 shows a
        // whole star.
        int imageLevel = 10000;
        if (this.starIndex == this.starValue) {
            final StarView starView = this.starView;
            // the fractional part of the rating decides how much of the star is filled
            imageLevel = (int) (10000.0f * (this.partialValue % 1.0f));
            // A whole partial value leaves no fraction. For example, 3.0 % 1 is 0, so the level
            // falls back to 10000 and the star shows full, while 2.5 gives 5000 on each image.
            if (imageLevel == 0) {
                imageLevel = 10000;
            }
            starView.fullStar.setImageLevel(imageLevel);
            // The empty image takes the complement, so the two levels always add up to 10000.
            starView.emptyStar.setImageLevel(10000 - imageLevel);
        } else {
            this.starView.fullStar.setImageLevel(10000);
            this.starView.emptyStar.setImageLevel(0);
        }
        // The int index is widened to float for this comparison, so only a whole partialValue such
        // as 3.0 can match.
        if (this.starIndex == this.partialValue) {
            final Context context = this.ratingBar.getContext();
            final Animation loadAnimation = AnimationUtils.loadAnimation(context, AnimIds.scale_up);
            final Context context2 = this.ratingBar.getContext();
            final Animation loadAnimation2 = AnimationUtils.loadAnimation(context2, AnimIds.scale_down);
            this.starView.startAnimation(loadAnimation);
            this.starView.startAnimation(loadAnimation2);
        }
    }
}
