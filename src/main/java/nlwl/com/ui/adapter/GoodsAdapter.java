/*
 * Binds a list of goods into RecyclerView rows, each showing name, remaining stock, coin price and
 * a thumbnail. onCreateViewHolder inflates item_goods into a GoodViewHolder, and onBindViewHolder
 * fills it from the item at that position, loading the thumbnail through Glide with the shared
 * rounded-corner options. Tapping either the detail button or the thumbnail starts
 * GoodDetailsActivity with that item and its image list as extras. The adapter reads the caller's
 * list directly, so the caller has to notify it after changing that list.
 */
package nlwl.com.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import io.rong.imkit.R;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.RequestBuilder;

import nlwl.com.ui.activity.shootactivities.GoodDetailsActivity;
import nlwl.com.ui.model.ShootGoodsModel;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.IP;

public class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ShootGoodsModel.DataBean> goods;
    public Context context;
    /**
     * Built once in the constructor and reused for every thumbnail: it shows shoot_thum if loading
     * fails and applies CenterCropRoundCornerTransform with argument 8.
     */
    public RequestOptions options;

    public GoodsAdapter(List<ShootGoodsModel.DataBean> goods, Context context,GoodsListener listener){
        this.goods = goods;
        this.context = context;
        options = new RequestOptions().error(R.drawable.shoot_thum).transform(new CenterCropRoundCornerTransform(8));
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // getItemViewType returns 1 for every position, so this branch always runs and the cast
        // matches the GoodViewHolder that onCreateViewHolder builds.
        if (getItemViewType(position) == 1) {
            GoodViewHolder goodViewHolder = (GoodViewHolder)holder;
            goodViewHolder.nameText.setText(goods.get(position).getName());
            // Stock and coin counts are joined into labels: a stock of 3 gives 剩余3份, and a coin
            // count of 20 gives 20金币.
            goodViewHolder.stockText.setText("剩余"+goods.get(position).getStock()+"份");
            goodViewHolder.coinText.setText(goods.get(position).getCoinCount()+"金币");
            // No request is made when the item has no thumbnail path; otherwise the path is
            // appended to IP.IP_IMAGE to form the image address.
            if (goods.get(position).getThumb()!=null){
                RequestBuilder request = Glide.with(context).asDrawable();
                request.load(IP.IP_IMAGE+goods.get(position).getThumb());
                request.apply(options).into(goodViewHolder.thumbImage);
            }
            // Puts the item under the 'data' extra, which works only if DataBean is Parcelable. It
            // adds 'images' only when the list is non-null, and that list must be an ArrayList at
            // runtime or the cast throws.
            goodViewHolder.detailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GoodDetailsActivity.class);
                    intent.putExtra("data",(Parcelable) goods.get(position));
                    if (goods.get(position).getImages()!=null){
                        intent.putStringArrayListExtra("images", (ArrayList<String>) goods.get(position).getImages());
                    }
                    context.startActivity(intent);

                }
            });
            // Uses the same extras and target as the detail button, so tapping the picture opens
            // the same screen.
            goodViewHolder.thumbImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GoodDetailsActivity.class);
                    intent.putExtra("data",(Parcelable) goods.get(position));
                    if (goods.get(position).getImages()!=null){
                        intent.putStringArrayListExtra("images", (ArrayList<String>) goods.get(position).getImages());
                    }
                    context.startActivity(intent);

                }
            });

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only so layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false);
        return new GoodViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public class GoodViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public ImageView thumbImage;
        public Button detailButton;
        public TextView stockText;
        public TextView coinText;

        public GoodViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_title);
            coinText = itemView.findViewById(R.id.coin_text_a87);
            stockText = itemView.findViewById(R.id.tv_number);
            thumbImage = itemView.findViewById(R.id.iv_good);
            detailButton = itemView.findViewById(R.id.detail_button_0ea);

        }
    }

    public interface GoodsListener{

    }




}
