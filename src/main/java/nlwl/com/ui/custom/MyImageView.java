/*
 * An ImageView whose height constraint is replaced by its width constraint before the normal
 * ImageView measurement runs.
 */
package nlwl.com.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MyImageView extends ImageView {
    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * With an exact width spec of 300px, both dimensions receive that spec, so the view measures
     * 300 by 300 whatever height its layout asked for.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The width spec is used for both dimensions, keeping the view square
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);

    }
}
