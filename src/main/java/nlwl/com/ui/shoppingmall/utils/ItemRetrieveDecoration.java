/*
 * Puts a bottom offset of exactly one raw pixel under each item. Unlike the other spacing classes
 * it skips dp conversion, so the gap is one pixel at every screen density.
 */
package nlwl.com.ui.shoppingmall.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 间距
 */
public class ItemRetrieveDecoration extends RecyclerView.ItemDecoration {


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, 1);
    }
}
