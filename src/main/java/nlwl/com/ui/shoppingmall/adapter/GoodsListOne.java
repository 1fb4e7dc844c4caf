/*
 * Shows a vertical list of categories where each row has a title and a nested three-column grid of
 * that category's children. onCreateViewHolder inflates one row layout, and CategoryHolder caches
 * the row's title and inner RecyclerView. onBindViewHolder fills the title and hands the row's
 * child list to a new GoodsListTwo adapter. The category list is held by reference and never
 * changed here.
 */
package nlwl.com.ui.shoppingmall.adapter;

import nlwl.com.ui.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.shoppingmall.model.ShopGoodTypeListModel;

public class GoodsListOne extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this with its argument, which may be null.
     */
    public List<ShopGoodTypeListModel.DataBean.ChildrenBeanX> categories = new ArrayList();
    public Context context;

    public GoodsListOne(Context context, List<ShopGoodTypeListModel.DataBean.ChildrenBeanX> categories) {
        this.categories = categories;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty view instead of a NullPointerException.
        if (categories == null){
            return 0;
        }
        return categories.size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one row type, so every row uses item_goods_list_one.
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryHolder categoryHolder = (CategoryHolder) holder;
        categoryHolder.title.setVisibility(View.VISIBLE);
        categoryHolder.title.setText(categories.get(position).getName());

        // A new inner adapter and grid manager are built on every bind, so a recycled row shows
        // the children of the category now at its position, not those of the earlier one.
        GoodsListTwo goodsListTwo = new GoodsListTwo(context,categories.get(position).getChildren());

        categoryHolder.childList.setLayoutManager(new GridLayoutManager(context,3));
        categoryHolder.childList.setAdapter(goodsListTwo);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_list_one, parent, false);
        return new CategoryHolder(convertView);

    }

    public class CategoryHolder extends RecyclerView.ViewHolder{
        public TextView title = null;
        public RecyclerView childList = null;

        public CategoryHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_type);
            childList = itemView.findViewById(R.id.goods_list);
        }
    }
}
