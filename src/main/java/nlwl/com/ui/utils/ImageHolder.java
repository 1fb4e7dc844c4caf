/*
 * Holds a banner slide whose whole item view is the image; the constructor casts that view, so
 * only an ImageView may be passed.
 */
package nlwl.com.ui.utils;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageHolder(@NonNull View view) {
        super(view);
        this.imageView = (ImageView) view;
    }
}
