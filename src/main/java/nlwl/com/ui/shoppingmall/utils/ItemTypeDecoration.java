/*
 * Leaves a 3 dp gap beneath each item, converted to pixels through DensityUtil for the list's
 * context, with zero offsets on the left, top and right.
 */
package nlwl.com.ui.shoppingmall.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import nlwl.com.ui.utils.DensityUtil;

/**
 * RecyclerView 间距
 */
public class ItemTypeDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, DensityUtil.dp2px(parent.getContext(), 3.0f));
    }
}
