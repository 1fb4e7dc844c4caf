/*
 * Fades in the top bar llX as the list scrolls, on screens filled by a successful network load.
 * From 1 px up to 19 dp the alpha rises in step with the distance and tvSj is hidden. At 0 the bar
 * is gone. Past 19 dp the bar is opaque and tvSj is shown.
 */
package nlwl.com.ui.fragment;

import android.graphics.Color;
import android.view.View;

import nlwl.com.ui.custom.CustomScrollView;
import nlwl.com.ui.utils.DensityUtil;

class RefuelHomeScrollDistance implements CustomScrollView.ScrollDistance {

    final RefuelHomeCallBack owner;

    RefuelHomeScrollDistance(RefuelHomeCallBack owner) {
        this.owner = owner;
    }

    @Override
    public void getDistance(int distance) {
        if (distance > 0 && distance <= DensityUtil.dip2px(owner.fragment.mActivity, 19)) {
            // Example: if 19 dp converts to 57 px, a distance of 10 px gives a percent of about
            // 0.175 and an alpha of 44 after the int cast.
            float percent = (float) distance / DensityUtil.dip2px(owner.fragment.mActivity, 19);
            float color = percent * 255;
            owner.fragment.llX.setVisibility(View.VISIBLE);
            owner.fragment.llX.setBackgroundColor(Color.argb((int) color, 12, 166, 243));
            owner.fragment.tvSj.setVisibility(View.INVISIBLE);
        } else if (distance == 0) {
            // GONE frees the bar's space at the top. Negative distances reach the opaque branch.
            owner.fragment.llX.setVisibility(View.GONE);
        } else {
            owner.fragment.tvSj.setVisibility(View.VISIBLE);
            owner.fragment.llX.setVisibility(View.VISIBLE);
            owner.fragment.llX.setBackgroundColor(Color.argb(255, 12, 166, 243));
        }
    }
}
