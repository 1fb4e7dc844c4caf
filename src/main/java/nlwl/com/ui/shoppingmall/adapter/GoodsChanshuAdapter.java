/*
 * Lists a goods item's specification entries as name and value pairs, one row of a single type per
 * entry, with a null name or value shown as empty text.
 */
package nlwl.com.ui.shoppingmall.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.sight.R;

import java.util.List;

import nlwl.com.ui.shoppingmall.model.GoodsDetailsModel;

public class GoodsChanshuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference; a null list gives zero rows instead of an exception.
     */
    public List<GoodsDetailsModel.DataBean.SpecsBean> specs;

    public GoodsChanshuAdapter(List<GoodsDetailsModel.DataBean.SpecsBean> specs) {
        this.specs = specs;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses type 0, so onCreateViewHolder always inflates the same layout and the
        // cast in onBindViewHolder always succeeds.
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_chanshu, parent,false);
        return new SpecViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

       SpecViewHolder specViewHolder = (SpecViewHolder) holder;
       // A missing name or value is written as an empty string, so a recycled row never keeps an
       // earlier entry's text.
       specViewHolder.nameView.setText(specs.get(position).getName()!=null?specs.get(position).getName():"");
       specViewHolder.valueView.setText(specs.get(position).getValue()!=null?specs.get(position).getValue():"");

    }

    @Override
    public int getItemCount() {
        if(specs==null){
            return 0;
        }else{
            return specs.size();
        }
    }

    public class SpecViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView = null;
        public TextView valueView = null;

        public SpecViewHolder(View itemView) {
            super(itemView);

            // Both child views are looked up once per holder rather than on every bind.
            nameView = (TextView) itemView.findViewById(R.id.name_view);
            valueView = (TextView) itemView.findViewById(R.id.tv_value);
        }
    }
}
