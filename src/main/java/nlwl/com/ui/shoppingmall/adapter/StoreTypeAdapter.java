/*
 * Shows store categories as selectable rows, with the first one marked selected when the adapter
 * is built. Each bind styles a row from its own select flag. A tap on an unselected row makes it
 * the only selected one, reports its position to the listener and redraws every row. The selection
 * lives in the select flags of the caller's data objects.
 */
package nlwl.com.ui.shoppingmall.adapter;

import nlwl.com.ui.R;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nlwl.com.ui.shoppingmall.model.StoreTypeListModel;

public class StoreTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<StoreTypeListModel.DataBean> Ftypes;
    public StoreTypeSelectListener listener;

    /**
     * Requires a non-null, non-empty list, since item 0 is marked selected before the list is
     * stored. The list is kept by reference, and context is not stored.
     */
    public StoreTypeAdapter(Context context, List<StoreTypeListModel.DataBean> category, StoreTypeSelectListener listener){
        category.get(0).setSelect(true);
        Ftypes=category;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Single row type; every row uses StoreTypeCategoryViewHolder.
        return 0;
    }


    @Override
    public int getItemCount() {
        return Ftypes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final StoreTypeCategoryViewHolder mholder = (StoreTypeCategoryViewHolder) holder;
        mholder.categoryName.setText(Ftypes.get(position).getCategoryName());
        // Selected rows get a light background, a visible indicator and bold orange text.
        // Unselected rows get a transparent background and an INVISIBLE indicator, which still
        // takes up space, so the text does not shift.
        if (Ftypes.get(position).isSelect()){
            // 选中样式
            mholder.container.setBackgroundColor(Color.parseColor("#fafafa"));
            mholder.indicator.setVisibility(View.VISIBLE);
            mholder.categoryName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mholder.categoryName.setTextColor(Color.parseColor("#F08500"));
        }else {
            // 未选中样式
            mholder.container.setBackgroundColor(Color.parseColor("#00ffffff"));
            mholder.indicator.setVisibility(View.INVISIBLE);
            mholder.categoryName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mholder.categoryName.setTextColor(Color.parseColor("#323232"));
        }

        //点击切换选中分类
        mholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the already selected row does nothing and fires no callback. For
                // example, with three categories and row 0 selected, tapping row 2 sets the flags
                // to false, false, true and passes 2 to the listener.
                if (!Ftypes.get(position).isSelect()){
                    for (int i =0 ;i<Ftypes.size();i++){
                        if (position==i){
                            Ftypes.get(i).setSelect(true);
                        }
                        else {
                            Ftypes.get(i).setSelect(false);
                        }
                    }
                    if(listener !=null){
                        listener.onCategorySelected(position);//接口回掉上面传递的选中位置信息
                    }
                    // A full rebind lets both the old and the new selected rows restyle and
                    // rebuilds every click listener with its current position.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_store_type, parent, false);
        return new StoreTypeCategoryViewHolder(view);
    }

    public class StoreTypeCategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView categoryName = null;
        public TextView indicator = null;
        public LinearLayout container = null;
        public StoreTypeCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.id.name);
            indicator = itemView.findViewById(R.id.indicator_a96);
            container = itemView.findViewById(R.id.container);
        }
    }

    /**
     * Receives the adapter position of a newly selected category. The listener may be null, and
     * the selection still changes.
     */
    public interface StoreTypeSelectListener{
        void onCategorySelected(int position);
    }

}
