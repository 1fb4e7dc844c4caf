/*
 * Shows a single-selection list of top-level types, styles the selected row, and reports taps to a
 * TypeSelectListener. Each item carries its own select flag. The constructor selects the first
 * item. A tap sets the flag on the tapped item only, calls the listener, then redraws every row
 * with notifyDataSetChanged. The list is held by reference, so the flags change on the caller's
 * own objects.
 */
package nlwl.com.ui.shoppingmall.adapter;

import nlwl.com.ui.R;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nlwl.com.ui.shoppingmall.model.ShopGoodTypeListModel;

public class GoodsTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ShopGoodTypeListModel.DataBean> types;
    public TypeSelectListener listener;

    /**
     * types must be non-null and non-empty, because its first entry is marked selected here before
     * anything else.
     */
    public GoodsTypeAdapter(Context content, List<ShopGoodTypeListModel.DataBean> types, TypeSelectListener listener) {
        types.get(0).setSelect(true);
        this.types = types;
        this.listener = listener;

    }

    @Override
    public int getItemCount() {
        // There is no null check here, because the constructor already requires a non-null list.
        return types.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TypeHolder typeHolder = (TypeHolder) holder;
        typeHolder.name.setText(types.get(position).getName());
        // A selected row gets a #fafafa background, a visible indicator, and bold 15sp orange
        // text. An unselected row gets a transparent background, an invisible indicator that still
        // takes space, and normal 14sp dark text. Both branches set every property, so a recycled
        // row shows the right state.
        if (types.get(position).isSelect()) {
            typeHolder.container.setBackgroundColor(Color.parseColor("#fafafa"));
            typeHolder.indicator.setVisibility(View.VISIBLE);
            typeHolder.name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            typeHolder.name.setTextColor(Color.parseColor("#F08500"));
            typeHolder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        } else {
            typeHolder.container.setBackgroundColor(Color.parseColor("#00ffffff"));
            typeHolder.indicator.setVisibility(View.INVISIBLE);
            typeHolder.name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            typeHolder.name.setTextColor(Color.parseColor("#323232"));
            typeHolder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        typeHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every other flag so exactly one item stays selected. For example, tapping
                // position 2 of four items leaves the flags false, false, true, false.
                for (int i = 0; i < types.size(); i++) {
                    if (position == i){
                        types.get(i).setSelect(true);
                    }else {
                        types.get(i).setSelect(false);
                    }
                }

                if (listener != null){
                    // The listener receives the position captured at bind time. It is called after
                    // the flags are updated and before notifyDataSetChanged.
                    listener.onTypeSelected(position);
                }

                // A full refresh is needed because the previously selected row, wherever it is,
                // must lose its highlight.
                notifyDataSetChanged();
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_type, parent, false);
        return new TypeHolder(convertView);
    }

    public class TypeHolder extends RecyclerView.ViewHolder{
        public TextView name = null;
        public TextView indicator = null;
        public LinearLayout container = null;

        public TypeHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            indicator = itemView.findViewById(R.id.indicator_a96);
            container = itemView.findViewById(R.id.container);
        }
    }

    public interface TypeSelectListener{
        void onTypeSelected(int position);
    }
}
