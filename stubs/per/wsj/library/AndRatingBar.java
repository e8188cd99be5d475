// Stand-in for AndRatingBar (per.wsj.library.AndRatingBar): Android's own RatingBar under the name the layouts and callers use.
package per.wsj.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * This stub does not read the library's own attributes, such as star colors, drawables and
 * spacing.
 */
public class AndRatingBar extends RatingBar {

    public AndRatingBar(Context context) {
        super(context);
    }

    public AndRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
