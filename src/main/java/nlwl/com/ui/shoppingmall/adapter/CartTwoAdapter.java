/*
 * Inner cart list for one store: each row shows a cart line's image, title, price, quantity and
 * selection mark. Its buttons change the quantity on the server before the change is mirrored
 * locally. Plus and minus each post a one-unit change through addQuantity or subtractQuantity,
 * which share a single requesting flag so that only one such request is in flight. A tap on the
 * quantity opens a dialog whose listener receives this adapter, the row's position and the cart.
 * On a successful response the local quantity is updated, the row is rebound and onPriceChanged
 * lets the host recompute totals.
 */
package nlwl.com.ui.shoppingmall.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.QuantityChangeListener;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import io.rong.imkit.R;

import java.util.List;

import com.bumptech.glide.RequestBuilder;

import listener.CartSelectListener;

import nlwl.com.ui.shoppingmall.GoodsDetailsActivity;
import nlwl.com.ui.shoppingmall.GoodsProtectDetailsActivity;
import nlwl.com.ui.shoppingmall.model.CartAddModel;
import nlwl.com.ui.shoppingmall.model.CartListModel;
import nlwl.com.ui.shoppingmall.model.CartSubModel;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

public class CartTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public FragmentActivity activity;
    /**
     * Kept as the same list object that was passed in, so quantity and selection changes written
     * here are seen by the caller; a null list yields no rows.
     */
    public List<CartListModel.DataBean.CartsBean> carts;
    /**
     * Built once in the constructor and applied to every thumbnail load: a fallback drawable on
     * error plus a center-crop round-corner transform.
     */
    public RequestOptions requestOptions;
    public CartSelectListener selectListener;

    public class CartItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbView = null;
        public ImageView selectView = null;
        public TextView titleView = null;
        public TextView priceView = null;
        public TextView addButton = null;
        public TextView quantityView = null;
        public TextView minusButton = null;

        public CartItemViewHolder(View itemView) {
            super(itemView);

            LinearLayout root = (LinearLayout) itemView.findViewById(R.id.root);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            priceView = (TextView) itemView.findViewById(R.id.tv_price);
            addButton = (TextView) itemView.findViewById(R.id.tv_plus);
            quantityView = (TextView) itemView.findViewById(R.id.tv_number);
            minusButton = (TextView) itemView.findViewById(R.id.tv_minus);
            thumbView = (ImageView) itemView.findViewById(R.id.iv_good);
            selectView = (ImageView) itemView.findViewById(R.id.check_icon);
        }
    }

    /**
     * Created on the first updateQuantity call and reused afterwards; add and subtract never touch
     * it.
     */
    public DialogLoading loadingDialog;

    public CartTwoAdapter(FragmentActivity activity, List<CartListModel.DataBean.CartsBean> carts,CartSelectListener selectListener) {

        this.carts = carts;
        this.activity = activity;
        this.requestOptions = new RequestOptions().error(R.drawable.moren_radia).transform(new CenterCropRoundCornerTransform(8));
        this.selectListener = selectListener;
    }

    @Override
    public int getItemCount() {
        if(carts==null){
            return 0;
        }else{
            return carts.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {

        if(viewHolder instanceof  CartItemViewHolder){
            final CartItemViewHolder itemViewHolder = (CartItemViewHolder) viewHolder;
            // position and cart are captured when the row is bound, and every listener below acts
            // on these values until the row is bound again.
            final CartListModel.DataBean.CartsBean cart = carts.get(position);

            // A null thumb clears the image an earlier row left in the view.
            if(cart.getThumb()!=null){
                RequestBuilder<Drawable> request = Glide.with(activity).asDrawable();
                request.load(cart.getThumb());
                request.apply(requestOptions).into(itemViewHolder.thumbView);
            }else{
                Glide.with(activity).clear(itemViewHolder.thumbView);
                itemViewHolder.thumbView.setImageDrawable(null);
            }
            // The check icon follows the model's select flag, so a rebind after notifyItemChanged
            // keeps the mark in step with the data.
            itemViewHolder.selectView.setImageResource(cart.isSelect()?R.drawable.icon_pn_address_true:R.drawable.icon_pn_address_false);
            itemViewHolder.titleView.setText(cart.getTitle()!=null?cart.getTitle():"");
            itemViewHolder.priceView.setText(cart.getPrice()!=null?cart.getPrice():"");
            // Concatenating with an empty string turns the int into text; passing the int itself
            // would select the setText overload that takes a resource id.
            itemViewHolder.quantityView.setText(cart.getQuantity()+"");

            itemViewHolder.addButton.setOnClickListener(v -> {
                //商品添加数量
                addQuantity(position,cart.getSkuId());
            });

            itemViewHolder.quantityView.setOnClickListener(v -> {
                // The dialog is seeded with the current quantity as text; what happens on confirm
                // is left to QuantityChangeListener.
                DialogHintUtils.showGoodNumber(activity, cart.getQuantity() + "", "确定", "取消", new QuantityChangeListener(CartTwoAdapter.this,position,cart));
            });


            itemViewHolder.minusButton.setOnClickListener(v -> {
                // A line cannot drop below one unit from here: at 2 the request is sent and a
                // success leaves 1, while at 1 only a toast is shown.
                if (cart.getQuantity() >= 2) {
                    //商品减数量
                    subtractQuantity(position,cart.getSkuId());
                } else {
                    ToastUtils.showToastLong(activity, "商品数量不能减少咯");
                }
            });

            itemViewHolder.selectView.setOnClickListener(view -> {
                // carts.get(position) is the same object as cart, so the icon set on the next line
                // already shows the flipped state; setSelect then lets the host react.
                carts.get(position).setSelect(!carts.get(position).isSelect());
                itemViewHolder.selectView.setImageResource(cart.isSelect()?R.drawable.icon_pn_address_true:R.drawable.icon_pn_address_false);
                if(selectListener!=null)selectListener.setSelect();
            });

            itemViewHolder.itemView.setOnClickListener(view -> {
                // A marketProtection value of 1 opens the protected-goods details screen; any
                // other value opens the regular one, and both receive spuId under the key id.
                if (cart.getMarketProtection() == 1){
                    Intent intent  = new Intent(activity, GoodsProtectDetailsActivity.class);
                    intent.putExtra("id",cart.getSpuId());
                    activity.startActivity(intent);
                }else {
                    Intent intent  = new Intent(activity, GoodsDetailsActivity.class);
                    intent.putExtra("id",cart.getSpuId());
                    activity.startActivity(intent);
                }

            });

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // Only one row type exists, so every holder is a CartItemViewHolder and the instanceof
        // check in onBindViewHolder always passes.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cart_two, viewGroup, false);
        return new CartItemViewHolder(view);

    }

    /**
     * Shared by addQuantity and subtractQuantity: it is set before a request is sent and cleared
     * in both callbacks, so a tap made while either request is pending is silently ignored.
     */
    public boolean requesting = false;

    public void subtractQuantity(final int position, String skuId) {
        // Same preconditions as addQuantity and updateQuantity: with no network a toast is shown
        // and nothing else happens, and an empty stored key sends the user through
        // DataError.exitApp without any request.
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastShort(activity, "网络不可用");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }

        if (!requesting) {
            requesting = true;
            // The server is always asked to remove exactly one unit; the local count changes only
            // after it answers.
            com.zhy.http.okhttp.request.RequestCall request = OkHttpResUtils
                    .post()
                    .url(IP.SHOP_GWC_SUB)
                    .addParams("key", key)
                    .addParams("quantity", 1 + "")
                    .addParams("skuId", skuId)
                    .build();
            // Each phase gets a 2000 ms limit; a failed request arrives through onError, which
            // clears the flag so that the next tap can retry.
            request.readTimeOut(2000L);
            request.writeTimeOut(2000L);
            request.connTimeOut(2000L);
            request.execute(new ResultResCallBack<CartSubModel>() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                    requesting = false;
                    ToastUtils.showToastShort(activity, "网络连接失败");
                }

                @Override
                public void onResponse(CartSubModel model, int id) {
                    // Cleared before the result is checked, so any outcome lets the next tap
                    // through.
                    requesting = false;
                    if (model.getCode() == 0) {
                        // The local count is stepped from the model rather than reloaded, so 3
                        // becomes 2; notifyItemChanged then rebinds the row and onPriceChanged
                        // lets the host redo totals.
                        carts.get(position).setQuantity(carts.get(position).getQuantity() - 1);
                        notifyItemChanged(position);
                        if(selectListener!=null)selectListener.onPriceChanged();
                    } else {
                        // A permission-denied message ends the session through DataError.exitApp;
                        // a code of 1 with a message shows that message; any other failure changes
                        // nothing and shows nothing.
                        if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                            return;
                        } else if (model.getCode() == 1 && !TextUtils.isEmpty(model.getMsg())) {
                            ToastUtils.showToastLong(activity, model.getMsg());
                        }
                    }

                }
            });
        }
    }

    public void addQuantity(final int position, String skuId) {
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastShort(activity, "网络不可用");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }

        if (!requesting) {
            requesting = true;
            com.zhy.http.okhttp.request.RequestCall request = OkHttpResUtils
                    .post()
                    .url(IP.SHOP_GWC_ADD)
                    .addParams("key", key)
                    .addParams("quantity", 1+ "")
                    .addParams("skuId", skuId)
                    .build();
            request.readTimeOut(2000L);
            request.writeTimeOut(2000L);
            request.connTimeOut(2000L);
            request.execute(new ResultResCallBack<CartAddModel>() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                    requesting = false;
                    ToastUtils.showToastShort(activity, "网络连接失败");
                }

                @Override
                public void onResponse(CartAddModel model, int id) {
                    requesting = false;
                    // Unlike subtraction, success here also needs a non-null data payload; a code
                    // of 0 with null data goes to the failure branch, where nothing happens unless
                    // the message matches.
                    if (model.getCode() == 0 && model.getData() != null) {
                        carts.get(position).setQuantity(carts.get(position).getQuantity() + 1);
                        notifyItemChanged(position);
                        if(selectListener!=null)selectListener.onPriceChanged();
                    } else {

                        if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                            return;
                        } else if (model.getCode() == 1 && !TextUtils.isEmpty(model.getMsg())) {
                            ToastUtils.showToastLong(activity, model.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * Sets an absolute quantity rather than a step. quantity is sent as given and has to be a
     * decimal integer string, because the success path parses it with Integer.parseInt; for
     * example, "5" sets the line to 5.
     */
    public final void updateQuantity(final int position, String skuId, String quantity) {
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastShort(activity, "网络不可用");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }

        //实例化dialog提示框
        if (loadingDialog == null) {
            // The dialog is created lazily once and shown on every call; both callbacks dismiss
            // it.
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }

        // This request is not gated by the requesting flag and keeps the client's default
        // timeouts; the loading dialog is what the user sees while it runs.
        com.zhy.http.okhttp.request.RequestCall request = OkHttpResUtils
                .post()
                .url(IP.SHOP_GWC_UPDATE)
                .addParams("key", key)
                .addParams("skuId", skuId)
                .addParams("quantity", quantity)
                .build();

        request.execute(new ResultResCallBack<CartSubModel>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                loadingDialog.dismiss();
                ToastUtils.showToastShort(activity, "网络连接失败");
            }

            @Override
            public void onResponse(CartSubModel model, int id) {
                loadingDialog.dismiss();
                if (model.getCode() == 0) {
                    carts.get(position).setQuantity(Integer.parseInt(quantity));
                    notifyItemChanged(position);
                    if(selectListener!=null) selectListener.onPriceChanged();
                } else {
                    if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(activity);
                        return;
                    } else if (model.getCode() == 1 && !TextUtils.isEmpty(model.getMsg())) {
                        ToastUtils.showToastLong(activity, model.getMsg());
                    }
                }

            }

        });
    }

}
