/*
 * Shows a shop's star rating as a small five-star bar that moves in half-star steps and ignores
 * touch; callers set the value through setStar.
 */
package nlwl.com.ui.shoppingmall.custome;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 店铺星级：只显示、不可拖动的五星评分条
 */
public class RatingBar extends android.widget.RatingBar {

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setNumStars(5);
        setStepSize(0.5f);
        setIsIndicator(true);
    }

    public void setStar(float star) {
        setRating(star);
    }
}
