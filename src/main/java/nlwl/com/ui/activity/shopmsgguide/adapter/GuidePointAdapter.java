/*
 * Renders a row of page-indicator dots: the adapter shows itemCount dots and paints only the dot
 * at position selectedPosition - 1 with the selected drawable, giving every other dot the default
 * one. Changes to the public fields only appear after the RecyclerView is told to rebind.
 * onCreateViewHolder builds ViewHolder2 for every view type, and onBindViewHolder relies on that
 * when it casts.
 */
package nlwl.com.ui.activity.shopmsgguide.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import nlwl.com.ui.R;

public class GuidePointAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Number of dots, returned unchanged by getItemCount, so zero gives an empty row.
     */
    public int itemCount;
    /**
     * One-based index of the highlighted dot; for example 3 highlights adapter position 2, while 0
     * or any value above itemCount highlights none.
     */
    public int selectedPosition;

    public GuidePointAdapter(int itemCount, int selectedPosition) {
        this.itemCount = itemCount;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder ignores viewType and returns ViewHolder2 for
        // every view type.
        ViewHolder2 holder = (ViewHolder2) viewHolder;
        // selectedPosition is 1-based
        if (position == selectedPosition - 1) {
            holder.indicatorImage.setBackgroundResource(R.drawable.ic_indicator_select);
        } else {
            holder.indicatorImage.setBackgroundResource(R.drawable.ic_indicator_default);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_indicator, parent, false);
        return new ViewHolder2(view);
    }

    public class ViewHolder2 extends RecyclerView.ViewHolder {
        public ImageView indicatorImage;

        public ViewHolder2(View view) {
            super(view);
            indicatorImage = view.findViewById(R.id.img_indicator);
        }
    }
}
