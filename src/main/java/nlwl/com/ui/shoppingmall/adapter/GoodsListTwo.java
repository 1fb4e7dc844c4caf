/*
 * Fills a grid of child entries, each showing an image and a name, and turns a tap into a
 * GoodsListActivity launch filtered by brand or category. The image URL is the entry's image path
 * prefixed with IP.IP_IMAGE. Glide loads it using one RequestOptions shared by all rows.
 * GoodsListOne creates one of these adapters per category row and passes in that category's child
 * list.
 */
package nlwl.com.ui.shoppingmall.adapter;

import nlwl.com.ui.R;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import nlwl.com.ui.shoppingmall.GoodsListActivity;
import nlwl.com.ui.shoppingmall.model.ShopGoodTypeListModel;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.IP;

public class GoodsListTwo extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ShopGoodTypeListModel.DataBean.ChildrenBeanX.ChildrenBean> products;
    /**
     * Built once per adapter. It shows moren_radia when a load fails and crops the image to a
     * rounded rectangle through CenterCropRoundCornerTransform with corner value 8.
     */
    public RequestOptions requestOptions;
    public Context context;

    public GoodsListTwo(Context context,List<ShopGoodTypeListModel.DataBean.ChildrenBeanX.ChildrenBean> products) {
        this.products = products;
        this.context = context;
        requestOptions = new RequestOptions()
                .error(R.drawable.moren_radia)
                .transform(new CenterCropRoundCornerTransform(8));
    }

    @Override
    public int getItemCount() {
        // A null children list means an empty grid.
        if (products == null){
            return 0;
        }
        return products.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProductHolder productHolder = (ProductHolder) holder;
        productHolder.name.setText(products.get(position).getName());
        // The URL is plain string concatenation with no separator added: prefix P and image path
        // "a.png" load P + "a.png".
        Glide.with(context)
                .load(IP.IP_IMAGE+products.get(position).getImage())
                .apply(requestOptions)
                .into(productHolder.image);
        productHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An entry with a null or empty type ignores the tap. No activity starts and no
                // click event is recorded.
                if (!TextUtils.isEmpty(products.get(position).getType())){
                    Intent intent = new Intent(context, GoodsListActivity.class);
                    // BRAND puts the id under brandId, and CATEGORY puts it under categoryId. Any
                    // other non-empty type still opens GoodsListActivity, but with neither extra.
                    // Calling equals here cannot hit null, because isEmpty has already ruled null
                    // out.
                    if (products.get(position).getType().equals("BRAND")){
                        intent.putExtra("brandId",
                                products.get(position).getId());
                    }
                    if (products.get(position).getType().equals("CATEGORY")){
                        intent.putExtra("categoryId",
                                products.get(position).getId());
                    }
                    // The click event is logged after the launch, with the entry's name as the
                    // ProductType value.
                    context.startActivity(intent);
                    BuriedPointUtils.clickBuriedPoint(context,"Inter_Shop","Store_ProductType_Click","click","ProductType",
                            products.get(position).getName());

                }


            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_list_two, parent, false);
        ProductHolder sampleHolder = new ProductHolder(convertView);
        return sampleHolder;
    }


    public class ProductHolder extends RecyclerView.ViewHolder{
        public TextView name = null;
        public ImageView image = null;

        public ProductHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name_a94);
            image = itemView.findViewById(R.id.image);
        }
    }
}
