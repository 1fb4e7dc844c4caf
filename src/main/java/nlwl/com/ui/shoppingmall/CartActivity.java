/*
 * Shows the shopping cart and lets the user select items, delete them or place an order. getData
 * posts the stored key to the cart-list endpoint and gives the returned groups to CartOneAdapter,
 * passing this activity as its CartSelectListener. cartGroups is the shared state: the select,
 * price, delete and order steps each walk its groups and their carts in nested loops and read or
 * set each item's select flag. The adapter calls back onPriceChanged and setSelect, which
 * recompute the total and the two select-all icons. An "addCart" event hides the list and sets
 * isRerun, so the next onStart reloads it.
 */
package nlwl.com.ui.shoppingmall;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import listener.CartSelectListener;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.shoppingmall.adapter.CartOneAdapter;
import nlwl.com.ui.shoppingmall.model.CartListModel;
import nlwl.com.ui.shoppingmall.model.DeleteCartModel;
import nlwl.com.ui.shoppingmall.model.OrderListModel;
import nlwl.com.ui.shoppingmall.utils.ItemBottomDecoration;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import app.shop.screen.PriceAccumulator;

/**
 * 购物车
 **/
public class CartActivity extends BaseActivity implements View.OnClickListener, CartSelectListener {
    /**
     * The view fields below are filled when onCreate calls ButterKnife.bind, and unbind sets them
     * to null again.
     */
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_guanli)
    public TextView tvGuanli;
    @BindView(R.id.rv_cart)
    public RecyclerView rvCart;
    @BindView(R.id.iv_select_1)
    public ImageView ivSelect1;
    @BindView(R.id.tv_select_1)
    public TextView tvSelect1;
    @BindView(R.id.btn_delete)
    public Button btnDelete;
    @BindView(R.id.ll_delete)
    public LinearLayout llDelete;
    @BindView(R.id.iv_select_2)
    public ImageView ivSelect2;
    @BindView(R.id.tv_select_2)
    public TextView tvSelect2;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.btn_goumai)
    public Button btnGoumai;
    @BindView(R.id.ll_goumai)
    public LinearLayout llGoumai;
    public boolean manageMode = false;//是否是管理模式(即为true，则一定有删除按钮)
    public boolean allSelected = false;//全部选择
    public CartOneAdapter cartAdapter;
    public List<CartListModel.DataBean> cartGroups;//所有分组
    /**
     * Reused between deletes; deleteSelected empties it with setLength(0) instead of creating a
     * new builder.
     */
    public StringBuilder skuIdBuilder;//预删除的skuId
    /**
     * Reused between orders; placeOrder empties it before it collects the selected items again.
     */
    public List<CartListModel.DataBean.CartsBean> selectedCarts;//选中的购物车商品
    public DialogLoading loadingDialog;
    /**
     * Integer total that setPrice rebuilds from zero and shows divided by 100, so 1999 is shown as
     * 19.99.
     */
    public int totalPrice = 0;

    /**
     * Runs on the main thread because it changes views. Only the "addCart" message acts: it hides
     * the list and both bars, and the reload waits for onStart through isRerun.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel eventMessage) {
        if (eventMessage.getStr().equals("addCart")) {
            rvCart.setVisibility(View.GONE);
            llDelete.setVisibility(View.GONE);
            llGoumai.setVisibility(View.GONE);
            isRerun = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        // Must run before any view field is used. It fills the @BindView fields and sets up the
        // clicks that onClick handles.
        ButterKnife.bind(this);
        rvCart.setLayoutManager(new LinearLayoutManager(mActivity));
        rvCart.addItemDecoration(new ItemBottomDecoration());
        // Registered here and unregistered in onDestroy, so events arrive for as long as the
        // activity exists.
        EventBus.getDefault().register(this);
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Reports the time from the latest onStart to now, so only the last visible stretch is
        // counted.
        BuriedPointUtils.residenceTimeBuriedPoint(mActivity, "Inter_Shop", "CartPage_View", "view", System.currentTimeMillis() - startTime);
    }

    /**
     * Set by the addCart event, then read and cleared in onStart.
     */
    public boolean isRerun = false;//是否需要重新加载
    public long startTime = 0L;
    @Override
    public void onStart() {
        super.onStart();
        if (isRerun) {
            // The flag is cleared before the reload, so one event causes one reload.
            isRerun = false;
            getData();
        }
        // startTime is reset on every start and is read by the stay-time report in onDestroy.
        startTime=System.currentTimeMillis();
    }

    /**
     * 获取购物车列表
     */
    public final void getData() {
        // Without a network it returns quietly, with no dialog or toast.
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // An empty stored key sends the user out through DataError.exitApp, and no request is
        // made.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        // The dialog is created once and then reused by deleteSelected and placeOrder.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity, "加载中");
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        OkHttpResUtils.post()
                .url(IP.SHOP_GWC_LIST)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<CartListModel>() {
                    @Override
                    public void onResponse(CartListModel model, int id) {
                        loadingDialog.dismiss();
                        // On success a new adapter is built over the new list. Manage mode is left
                        // only when there is at least one group. With an empty list rvCart keeps
                        // its current visibility, so it stays hidden after an addCart event.
                        if (model.getCode() == 0 && model.getData() != null) {
                            cartGroups = model.getData();
                            cartAdapter = new CartOneAdapter(mActivity, cartGroups, CartActivity.this);
                            rvCart.setAdapter(cartAdapter);
                            if (cartGroups.size() > 0) {
                                exitManageMode();
                                rvCart.setVisibility(View.VISIBLE);
                            }
                            // The text is reset without calling setPrice, so item flags from the
                            // server are not summed here.
                            tvPrice.setText("0.0");//初始化金额
                        } else if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (model.getCode() == 1 && !TextUtils.isEmpty(model.getMsg())) {
                            ToastUtils.showToastLong(mActivity, model.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        ToastUtils.showToastShort(mActivity, "网络连接失败");
                        loadingDialog.dismiss();
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // Back works before the list has loaded. Every other click is ignored while cartGroups is
        // null or empty.
        if (v.getId() == R.id.ib_back) {//返回
            finish();
            return;
        }
        if (cartGroups == null || cartGroups.size() == 0) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_delete://删除
                deleteSelected();
                break;
            case R.id.btn_goumai://购买
                placeOrder();
                break;
            // Each bar has its own select icon and label, and all four flip the same select-all
            // state.
            case R.id.iv_select_1://选择
            case R.id.tv_select_1:
            case R.id.iv_select_2:
            case R.id.tv_select_2:
                toggleSelectAll();
                break;
            case R.id.tv_guanli://管理
                if (manageMode) {
                    exitManageMode();
                } else {
                    enterManageMode();
                }
                break;
        }
    }

    /**
     * 切换选中状态
     */
    public final void toggleSelectAll() {
        // Goes by the allSelected flag, not by the items themselves. setSelect keeps the flag in
        // step after the adapter changes single items. The new value is written to every cart in
        // every group.
        if (allSelected) {//取消全选
            allSelected = false;
            for (int one = 0; one < cartGroups.size(); one++) {
                for (int two = 0; two < cartGroups.get(one).getCarts().size(); two++) {
                    cartGroups.get(one).getCarts().get(two).setSelect(false);
                }
            }
        } else {//全选
            allSelected = true;
            for (int one = 0; one < cartGroups.size(); one++) {
                for (int two = 0; two < cartGroups.get(one).getCarts().size(); two++) {
                    cartGroups.get(one).getCarts().get(two).setSelect(true);
                }
            }
        }
        // Both icons are updated because only one of the two bars is visible at a time.
        ivSelect1.setImageResource(allSelected ? R.drawable.select_on : R.drawable.select_off);
        ivSelect2.setImageResource(allSelected ? R.drawable.select_on : R.drawable.select_off);
        if (cartAdapter != null) {
            cartAdapter.notifyDataSetChanged();
        }
        // The total is recomputed after the flags change.
        setPrice();
    }

    /**
     * 进入管理模式
     */
    public final void enterManageMode() {
        manageMode = true;
        llGoumai.setVisibility(View.GONE);
        llDelete.setVisibility(View.VISIBLE);
        tvGuanli.setText("取消");
    }

    /**
     * 退出管理模式
     */
    public final void exitManageMode() {
        manageMode = false;
        llGoumai.setVisibility(View.VISIBLE);
        llDelete.setVisibility(View.GONE);
        tvGuanli.setText("管理");
    }

    @Override
    public void onPriceChanged() {
        setPrice();
    }

    /**
     * 设置选择商品的价格
     */
    public final void setPrice() {
        // Starts from zero on every call, so repeated calls do not add up.
        totalPrice = 0;
        for (int one = 0; one < cartGroups.size(); one++) {
            for (int two = 0; two < cartGroups.get(one).getCarts().size(); two++) {
                if (cartGroups.get(one).getCarts().get(two).isSelect()) {
                    // A negative quantity is passed to addPrice as 0. Unselected items are
                    // skipped.
                    totalPrice = PriceAccumulator.addPrice(totalPrice, cartGroups.get(one).getCarts().get(two).getPrice(), cartGroups.get(one).getCarts().get(two).getQuantity() > 0 ? cartGroups.get(one).getCarts().get(two).getQuantity() : 0);
                }
            }
        }
        // Dividing the integer by 100.0 gives a double, so 2000 shows "20.0" and 1999 shows
        // "19.99".
        tvPrice.setText("" + totalPrice / 100.0);
    }

    @Override
    public void setSelect() {
        boolean flag = true;
        for (int one = 0; one < cartGroups.size() && flag; one++) {
            for (int two = 0; two < cartGroups.get(one).getCarts().size(); two++) {
                if (!cartGroups.get(one).getCarts().get(two).isSelect()) {
                    flag = false;
                    break;
                }
            }
        }
        setAllSelected(flag);
    }

    /**
     * 删除选择了的商品
     */
    public void deleteSelected() {
        // Reused builder; setLength(0) drops the ids from an earlier delete.
        if (skuIdBuilder == null) {
            skuIdBuilder = new StringBuilder();
        } else {
            skuIdBuilder.setLength(0);
        }
        for (int one = 0; one < cartGroups.size(); one++) {
            for (int two = 0; two < cartGroups.get(one).getCarts().size(); two++) {
                if (cartGroups.get(one).getCarts().get(two).isSelect()) {
                    // The first id is added bare and later ids get a comma before them, so ids 11
                    // and 12 become "11,12".
                    if (skuIdBuilder.length() <= 0) {
                        skuIdBuilder.append(cartGroups.get(one).getCarts().get(two).getSkuId());
                    } else {
                        skuIdBuilder.append("," + cartGroups.get(one).getCarts().get(two).getSkuId());
                    }
                }
            }
        }
        // With nothing selected it shows a toast and sends no request.
        if (skuIdBuilder == null || skuIdBuilder.length() == 0) {
            ToastUtils.showToastLong(mActivity, "没有选择删除商品");
            return;
        }
        // Without a network it returns quietly here, while placeOrder shows a toast.
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity, "加载中");
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        OkHttpResUtils.post()
                .url(IP.SHOP_GWC_DEL)
                .addParams("key", key)
                .addParams("quantity", "1")
                .addParams("skuId", skuIdBuilder.toString())
                .build()
                .execute(new ResultResCallBack<DeleteCartModel>() {
                    @Override
                    public void onResponse(DeleteCartModel model, int id) {
                        loadingDialog.dismiss();
                        // On success the local list is pruned the same way. Groups and carts are
                        // walked from the end, so remove(index) cannot shift items that have not
                        // been visited yet. For carts [A selected, B, C selected], index 2 and
                        // then index 0 are removed, leaving [B]. A group left with no carts is
                        // removed as well.
                        if (model.getCode() == 0) {
                            for (int one = cartGroups.size() - 1; one >= 0; one--) {
                                for (int two = cartGroups.get(one).getCarts().size() - 1; two >= 0; two--) {
                                    if (cartGroups.get(one).getCarts().get(two).isSelect()) {
                                        cartGroups.get(one).getCarts().remove(two);
                                    }
                                }
                                if (cartGroups.get(one).getCarts() == null || cartGroups.get(one).getCarts().size() == 0) {
                                    cartGroups.remove(one);
                                }
                            }

                            // If no groups remain, the delete bar is hidden. Otherwise setSelect
                            // recomputes the select-all state and the price from the remaining
                            // items.
                            if (cartGroups == null || cartGroups.size() == 0) {
                                llDelete.setVisibility(View.GONE);
                                llDelete.setVisibility(View.GONE);
                            } else {
                                setSelect();
                            }
                            // The adapter is refreshed in both cases.
                            cartAdapter.notifyDataSetChanged();
                        } else if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (model.getCode() == 1 && !TextUtils.isEmpty(model.getMsg())) {
                            ToastUtils.showToastLong(mActivity, model.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        ToastUtils.showToastShort(mActivity, "网络连接失败");
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * 下单去支付
     */
    public final void placeOrder() {
        // Unlike getData and deleteSelected, it shows a toast when there is no network.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastShort(mActivity, "网络不可用");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        if (selectedCarts == null) {
            selectedCarts = new ArrayList<CartListModel.DataBean.CartsBean>();
        } else {
            // Removing the list from itself empties it, so the same list object is kept.
            selectedCarts.removeAll(selectedCarts);
        }
        // Selected items are collected in group order, and that order sets the skus[n] indices
        // below.
        for (int one = 0; one < cartGroups.size(); one++) {
            for (int two = 0; two < cartGroups.get(one).getCarts().size(); two++) {
                if (cartGroups.get(one).getCarts().get(two).isSelect()) {
                    selectedCarts.add(cartGroups.get(one).getCarts().get(two));
                }
            }
        }
        if (selectedCarts == null || selectedCarts.size() == 0) {
            ToastUtils.showToastShort(mActivity, "没有选择购买商品");
            return;
        }
        if (loadingDialog == null) {
            // This path creates the dialog without a text argument, but only if none exists yet.
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // eventSource "1" is sent with the order request and passed again in the intent to
        // OrderPayActivity.
        PostResFormBuilder postResFormBuilder = OkHttpResUtils.post()
                .url(IP.SHOP_GWC_ADD_ORDER)
                .addParams("key", key)
                .addParams("eventSource", "1");
        // Builds indexed form fields: two items give skus[0].quantity, skus[0].skuId,
        // skus[1].quantity and skus[1].skuId. A click event with the product id and quantity is
        // reported for each item before the request result is known.
        for (int one = 0; one < selectedCarts.size(); one++) {
            postResFormBuilder.addParams("skus[" + one + "].quantity", "" + selectedCarts.get(one).getQuantity());
            postResFormBuilder.addParams("skus[" + one + "].skuId", "" + selectedCarts.get(one).getSkuId());
            List<BuriedPoint.PayloadsBean> temp = new ArrayList<>();
            temp.add(new BuriedPoint.PayloadsBean("PID", selectedCarts.get(one).getSkuId()));
            temp.add(new BuriedPoint.PayloadsBean("ProductNum", "" + selectedCarts.get(one).getQuantity()));
            BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Shop", "Cart_PlaceOrder_Click", "click", temp);
        }
        postResFormBuilder
                .build()
                .execute(new ResultResCallBack<OrderListModel>() {
                    @Override
                    public void onResponse(OrderListModel model, int id) {
                        loadingDialog.dismiss();
                        // On success it opens OrderPayActivity with the returned data. The cart
                        // list is not changed here.
                        if (model.getCode() == 0 && model.getData() != null) {
                            Intent intent = new Intent(mActivity, OrderPayActivity.class);
                            intent.putExtra("data", model.getData());
                            intent.putExtra("eventSource", "1");
                            mActivity.startActivity(intent);
                        } else if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (model.getCode() == 1 && !TextUtils.isEmpty(model.getMsg())) {
                            ToastUtils.showToastLong(mActivity, model.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        ToastUtils.showToastShort(mActivity, "网络连接失败");
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * 设置所有商品是否被选择
     */
    public final void setAllSelected(boolean allSelected) {
        // The parameter has the same name as the field, hence this. It updates both icons and
        // recomputes the price, so callers get a fresh total.
        this.allSelected = allSelected;
        ivSelect1.setImageResource(this.allSelected ? R.drawable.select_on : R.drawable.select_off);
        ivSelect2.setImageResource(this.allSelected ? R.drawable.select_on : R.drawable.select_off);
        setPrice();
    }
}
