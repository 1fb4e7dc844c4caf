/*
 * Fades in the top bar llX as the list scrolls, for screens rebuilt from cache after a failed
 * request. From 1 px up to 19 dp the bar's alpha rises in proportion to the distance and tvSj is
 * hidden. At 0 the bar is removed from the layout. Past 19 dp the bar is fully opaque and tvSj is
 * shown.
 */
package nlwl.com.ui.fragment;

import android.graphics.Color;
import android.view.View;

import nlwl.com.ui.custom.CustomScrollView;
import nlwl.com.ui.utils.DensityUtil;

class RefuelHomeErrorCacheScrollDistance implements CustomScrollView.ScrollDistance {

    final RefuelHomeErrorCacheObserver owner;

    RefuelHomeErrorCacheScrollDistance(RefuelHomeErrorCacheObserver owner) {
        this.owner = owner;
    }

    @Override
    public void getDistance(int distance) {
        if (distance > 0 && distance <= DensityUtil.dip2px(owner.owner.fragment.mActivity, 19)) {
            // Example: if 19 dp converts to 57 px, a distance of 10 px gives a percent of about
            // 0.175 and an alpha of 44 after truncation.
            float percent = (float) distance / DensityUtil.dip2px(owner.owner.fragment.mActivity, 19);
            float color = percent * 255;
            owner.owner.fragment.llX.setVisibility(View.VISIBLE);
            owner.owner.fragment.llX.setBackgroundColor(Color.argb((int) color, 12, 166, 243));
            owner.owner.fragment.tvSj.setVisibility(View.INVISIBLE);
        } else if (distance == 0) {
            // GONE frees the bar's space at the top of the list. Negative distances skip this
            // check and land in the opaque branch.
            owner.owner.fragment.llX.setVisibility(View.GONE);
        } else {
            owner.owner.fragment.tvSj.setVisibility(View.VISIBLE);
            owner.owner.fragment.llX.setVisibility(View.VISIBLE);
            owner.owner.fragment.llX.setBackgroundColor(Color.argb(255, 12, 166, 243));
        }
    }
}
