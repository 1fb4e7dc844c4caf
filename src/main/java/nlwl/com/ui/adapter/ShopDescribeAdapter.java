/*
 * Shows a list of description choices with a single selection. Each row draws a checked or
 * unchecked background from its model's select flag. Tapping a row clears every flag, sets the
 * tapped one, redraws all rows and reports the tapped text to the listener. The selection state
 * lives in the ShopDescribeModel objects themselves, which the caller passes in by reference.
 */
package nlwl.com.ui.adapter;

import nlwl.com.ui.R;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nlwl.com.ui.model.ShopDescribeModel;

public class ShopDescribeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ShopDescribeModel> describeList;
    public DescribeSelectListener onSelectListener;

    public ShopDescribeAdapter(List<ShopDescribeModel> describeList, Context context, DescribeSelectListener onSelectListener) {
        this.describeList = describeList;
        this.onSelectListener = onSelectListener;
    }


    @Override
    public int getItemCount() {
        return describeList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DescribeViewHolder viewHolder = (DescribeViewHolder) holder;
        if (describeList.get(position).isSelect()) {
            viewHolder.itemBackground.setBackgroundResource(R.drawable.checkbox_true);
        } else {
            viewHolder.itemBackground.setBackgroundResource(R.drawable.icon_pn_address_false);
        }
        // The text color is the same whether or not the row is selected; only the background shows
        // the selection.
        viewHolder.describeText.setTextColor(Color.parseColor("#858585"));
        viewHolder.describeText.setText(describeList.get(position).getDescribeStr());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every item first so exactly one stays selected; e.g. with three items,
                // tapping index 2 leaves only index 2 true.
                for (int i = 0; i < describeList.size(); i++) {
                    describeList.get(i).setSelect(false);
                }
                describeList.get(position).setSelect(true);
                // All rows are redrawn because the previous selection may be any row.
                notifyDataSetChanged();

                // A null listener only skips the callback; the selection still changes.
                if (onSelectListener != null) {
                    onSelectListener.onDescribeSelected(describeList.get(position).getDescribeStr());
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_shop_describe, parent, false);

        return new DescribeViewHolder(view);
    }

    public class DescribeViewHolder extends RecyclerView.ViewHolder {
        public TextView describeText;
        public ImageView itemBackground;

        public DescribeViewHolder(@NonNull View itemView) {
            super(itemView);
            describeText = itemView.findViewById(R.id.tv_describe);
            itemBackground = itemView.findViewById(R.id.check_icon);
        }
    }

    /**
     * Receives the text of the row that was just selected.
     */
    public interface DescribeSelectListener {
        void onDescribeSelected(String describe);
    }
}
