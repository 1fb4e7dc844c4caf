/*
 * Adds no behaviour to Banner: both constructors pass straight through, so it takes the same XML
 * attributes, data type T and adapter BA as Banner.
 */
package nlwl.com.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

/**
 * The picture banner of the goods pages: a Banner.
 */
public class Banner2<T, BA extends BannerAdapter<T, ? extends RecyclerView.ViewHolder>> extends Banner<T, BA> {

    public Banner2(Context context) {
        super(context);
    }

    public Banner2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
