/*
 * Sets a view's height to a fraction of the screen width, less optional side margins.
 */
package nlwl.com.ui.utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

public class SetHeightUtils {

    /**
     * 按屏幕宽度的比例设置高度
     *
     * @param transmarpx 宽度左右的dp
     */
    public static void setHeight(Activity mActivity, double persentage, int transmarpx, ViewGroup mBackImageView) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay()
                .getMetrics(outMetrics);
        int WIDTH = outMetrics.widthPixels;

        int width = WIDTH;
        if (transmarpx > 0)
            width = WIDTH - DensityUtil.dip2px(mActivity, transmarpx);
        // If dip2px turns transmarpx into 48 px on a 1080 px screen, width is 1032. With
        // persentage 0.5 the height becomes 516, with any fraction truncated.
        int height = (int) (width * persentage);
        ViewGroup.LayoutParams ll =
                mBackImageView.getLayoutParams();
        ll.height = height;
        mBackImageView.setLayoutParams(ll);

    }
}
