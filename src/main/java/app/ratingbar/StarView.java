/*
 * RelativeLayout for one rating star that carries a full and an empty image view and two counters.
 * All four fields start null or zero, since the constructor only passes the context up.
 */
package app.ratingbar;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class StarView extends RelativeLayout
{
    public ImageView fullStar;
    public ImageView emptyStar;
    public int starCount;
    public int stepCount;

    public StarView(final Context context) {
        super(context);
    }
}
