/*
 * Lists the products of an order in a vlayout linear section, one order_product_item row each,
 * with an action label. The label's visibility, text and clickability depend on the order mode and
 * each product's tag. The constructor copies the initial items. updateItems replaces them and
 * stores the full OrderDetailResponse. Binding reads the after-sales flag from that response, and
 * a tap marks a product in it before passing it to a refund activity as the "data" extra.
 * updateItems must therefore run before any row binds.
 */
package nlwl.com.ui.shoppingmall.niudev.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.bumptech.glide.Glide;

import app.time.LoadType;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.shoppingmall.model.reponse.OrderDetailResponse;
import nlwl.com.ui.shoppingmall.niudev.avtivity.RefundNoSendActivity;
import nlwl.com.ui.shoppingmall.niudev.avtivity.RefundSendedSelectActivity;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;

import com.alibaba.android.vlayout.LayoutHelper;

public class OrderWaitPalyItemAdapter extends DelegateAdapter.Adapter<BaseRecyclerHolder> {


    public LayoutInflater inflater;

    /**
     * The items are copied into this list, so later changes to the caller's list object do not
     * alter the row count; the item objects themselves are shared.
     */
    public List<OrderDetailResponse.DataDTO.ItemsDTO> items=new ArrayList<>();

    public RequestOptions options;
    public Activity activity;
    public LayoutHelper layoutHelper;

    /**
     * Compared against LoadType.WAIT_SEND, WAIT_RECEIVE and FINISHED; any other value hides the
     * label.
     */
    public int mode=0;

    /**
     * Stays null until updateItems is called.
     */
    public OrderDetailResponse response;

    public OrderWaitPalyItemAdapter(Activity ac, com.alibaba.android.vlayout.layout.LinearLayoutHelper layoutHelper,List<OrderDetailResponse.DataDTO.ItemsDTO> itemsDTOList, int mode) {

        this.activity = ac;
        this.mode=mode;
        this.layoutHelper = layoutHelper;
        this.inflater = LayoutInflater.from(ac);
        items.addAll(itemsDTOList);

        options = new RequestOptions()

                .placeholder(R.drawable.common_bg)//加载成功之前占位图
                .error(R.drawable.common_bg)//加载错误图片
                .transform(new CenterCropRoundCornerTransform(5));
    }

    @Override
    public int getItemCount() {
        // Both branches give the list size, so the count is 0 for an empty list.
        return items.isEmpty() ? 0 : items.size();
    }

    public void updateItems(List<OrderDetailResponse.DataDTO.ItemsDTO> data,OrderDetailResponse response) {

        // Clearing before addAll makes this a replacement, not an append, so repeated updates do
        // not duplicate rows.
        if (!items.isEmpty()) items.clear();

        this.response=response;

        items.addAll(data);

       notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.order_product_item, parent, false);
        return new BaseRecyclerHolder(view);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        if (items == null || items.size() <= 0){
            return;
        }

        OrderDetailResponse.DataDTO.ItemsDTO productsDTO = items.get(position);
        ImageView productImg = holder.getImageView(R.id.productImg);
        // The thumbnail is loaded with the shared options: common_bg as placeholder and error
        // image, plus a rounded centre crop.
        Glide.with(activity).load(productsDTO.getThumb()).apply(options).into(productImg);

        TextView ac=holder.getTextView(R.id.action);

        holder.getTextView(R.id.productTitle).setText(productsDTO.getTitle());
        holder.getTextView(R.id.productPrice).setText(productsDTO.getPrice());
        holder.getTextView(R.id.productOption).setText("x"+productsDTO.getQuantity());

        // The label is shown only in the three after-sales modes and only when the order's
        // canAftersales equals 1. For example, WAIT_SEND with canAftersales 0 hides it.
        if ((mode==LoadType.WAIT_SEND || mode==LoadType.WAIT_RECEIVE || mode==LoadType.FINISHED)&&response.getData().getCanAftersales()==1){
            ac.setVisibility(View.VISIBLE);
        }else {
            ac.setVisibility(View.GONE);
        }

        // setOnClickListener replaces any listener from an earlier bind. Position is captured for
        // this bind.
        holder.getTextView(R.id.action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This marks the product in the response's own item list, which matches this row
                // only when updateItems was given that same list.
                response.getData().getItems().get(position).setSelect(true);

              // WAIT_SEND opens RefundNoSendActivity. WAIT_RECEIVE or FINISHED opens
              // RefundSendedSelectActivity, which also receives the row position as "type". In
              // other modes, the product is marked but no screen opens.
              if (mode==LoadType.WAIT_SEND){
                  activity.startActivity(new Intent(activity, RefundNoSendActivity.class)
                          .putExtra("data",response));

              }else if (mode==LoadType.WAIT_RECEIVE || mode==LoadType.FINISHED){
                  activity.startActivity(new Intent(activity, RefundSendedSelectActivity.class)
                          .putExtra("data",response)
                          .putExtra("type",position));
              }


            }
        });

        // Tags 1 to 5 show a fixed status text and disable the tap. Any other tag falls through to
        // the mode: FINISHED shows one apply text, and every other mode shows the refund text,
        // both clickable. These setClickable calls come after setOnClickListener, which itself
        // makes the view clickable, so moving them earlier would re-enable tapping.
        if (productsDTO.getTag()==1){
            ac.setText("退款中");
            ac.setClickable(false);
        }else if (productsDTO.getTag()==2){
            ac.setText("退货中");
            ac.setClickable(false);
        }else if (productsDTO.getTag()==3){
            ac.setText("已退款");
            ac.setClickable(false);
        }else if (productsDTO.getTag()==4){
            ac.setText("已退货");
            ac.setClickable(false);
        }else if (productsDTO.getTag()==5){
            ac.setText("售后拒绝");
            ac.setClickable(false);
        }
        else if (mode==LoadType.FINISHED){
            ac.setText("申请售后");
            ac.setClickable(true);
        }else {
            ac.setText("退款");
            ac.setClickable(true);
        }

    }


}
