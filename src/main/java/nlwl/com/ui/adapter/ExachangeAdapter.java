/*
 * Lists exchanged goods orders, each card showing a thumbnail, description, logistics name and
 * number, delivery state and coin count, with buttons that open the goods screen or a share screen
 * for the order. The first row hides its tag view and every other row shows it. onClick forwards
 * btnExa clicks to the listener with flag 1 and the view's Integer tag.
 */
package nlwl.com.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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

import java.util.List;

import com.bumptech.glide.RequestBuilder;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.shootactivities.AddTruckFrientRingShootContentActivity;
import nlwl.com.ui.activity.shootactivities.GoodsActivity;
import nlwl.com.ui.model.ExchangeGoodModel;
import nlwl.com.ui.utils.IP;

public class ExachangeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    public List<ExchangeGoodModel.DataBean> goods;
    public  Context context;
    public RequestOptions requestOptions;
    public PositionListener listener;

    public ExachangeAdapter(List<ExchangeGoodModel.DataBean> goods, Context context, PositionListener listener) {
        this.goods = goods;
        this.context = context;
        // Placeholder and error use the same default image, so a failed load looks the same as one
        // still loading.
        requestOptions = new RequestOptions().placeholder(R.drawable.image_default).error(R.drawable.image_default);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
        ExchangeGoodModel.DataBean good = goods.get(position);
        // Visibility is set in both branches so a recycled holder does not keep the first row's
        // hidden tag.
        if (position==0){
            goodsViewHolder.tag.setVisibility(View.GONE);

        }else {
            goodsViewHolder.tag.setVisibility(View.VISIBLE);

        }
        // The image and texts are set only for non-empty values; an empty value leaves whatever
        // the recycled holder showed before.
        if (!TextUtils.isEmpty(good.getGoodsThumb())){
            RequestBuilder imageRequest = Glide.with(context).asDrawable();
            imageRequest.load(IP.IP_IMAGE+good.getGoodsThumb());
            imageRequest.apply(requestOptions).into(goodsViewHolder.image);
        }
        if (!TextUtils.isEmpty(good.getGoodsDesc())){
            goodsViewHolder.title.setText(good.getGoodsDesc());
        }
        if (!TextUtils.isEmpty(good.getLogisticsName())){
            goodsViewHolder.logisticsName.setText(good.getLogisticsName());
        }
        if (!TextUtils.isEmpty(good.getLogisticsName())){
            goodsViewHolder.logisticsNo.setText(good.getLogisticsNo());
        }
        // Delivery codes 0 and 1 share one label, and 2 and 3 each get their own; any other code
        // leaves the label unchanged.
        if (good.getDeliveryStatus()==1||good.getDeliveryStatus()==0){
            goodsViewHolder.deliveryStatus.setText("待发货");
        }
        if (good.getDeliveryStatus()==2){
            goodsViewHolder.deliveryStatus.setText("已发货");
        }
        if (good.getDeliveryStatus()==3){
            goodsViewHolder.deliveryStatus.setText("已收货");
        }
        // The coin count is written into the view found by id tvStatus.
        goodsViewHolder.coins.setText(""+good.getCoinCount());

        goodsViewHolder.exchangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the goods screen with no extras, the same for every row.
                context.startActivity(new Intent(context, GoodsActivity.class));
            }
        });

        goodsViewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share screen receives a fixed tvTruckFriendId of "1" and the order number of
                // the good captured at bind time.
                Intent intent = new Intent(context,AddTruckFrientRingShootContentActivity.class);
                intent.putExtra("tvTruckFriendId", "1");
                intent.putExtra("orderNo", good.getOrderNo());
                context.startActivity(intent);
            }
        });



    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnExa:
                if (listener!=null){
                    listener.getPostion(1, (Integer) v.getTag());
                }
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false );
        RecyclerView.ViewHolder holder = new GoodsViewHolder(view);
        return  holder;
    }

    /**
     * Holder in which coins maps to tvStatus, shareButton to btnJoin and exchangeButton to
     * btnExchange.
     */
    public class GoodsViewHolder extends RecyclerView.ViewHolder{
        public TextView title,tag,
                coins,
                logisticsNo,deliveryStatus,logisticsName;
        public ImageView image;
        public Button shareButton,exchangeButton;
        public GoodsViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
            tag = view.findViewById(R.id.tag);
            coins = view.findViewById(R.id.tvStatus);
            logisticsNo = view.findViewById(R.id.tvLogisticsNo);
            deliveryStatus = view.findViewById(R.id.tvDeliveryStatus);
            logisticsName=view.findViewById(R.id.tvLogisticsName);
            image = view.findViewById(R.id.ivImage);
            shareButton = view.findViewById(R.id.btnJoin);
            exchangeButton = view.findViewById(R.id.btnExchange);
        }
    }
    public interface PositionListener{
        void getPostion(int flag, int position);
    }

}
