/*
 * Builds the mall tab. On creation it requests the category tree once and fills a left category
 * list and a right item list. Each time the fragment starts, it refreshes the cart badge and the
 * hot-search marquee. All three requests answer asynchronously, so every callback first checks a
 * bound view for null and stops if the view has been unbound. The category reply is kept in
 * goodsTypes, and the left list's selection callback indexes into it to swap the right list's
 * adapter. Success is code 0, and the permission-denied message hands control to
 * DataError.exitApp.
 */
package nlwl.com.ui.shoppingmall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.gongwen.marqueen.util.OnItemClickListener;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.shoppingmall.CartActivity;
import nlwl.com.ui.shoppingmall.SearchActivity;
import nlwl.com.ui.shoppingmall.adapter.GoodsListOne;
import nlwl.com.ui.shoppingmall.adapter.GoodsTypeAdapter;
import nlwl.com.ui.shoppingmall.model.CartCountModel;
import nlwl.com.ui.shoppingmall.model.PopularSearchModel;
import nlwl.com.ui.shoppingmall.model.ShopGoodTypeListModel;
import nlwl.com.ui.shoppingmall.utils.ItemDecoration;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

/**
 * The merchant's mall tab: goods categories on the left, the chosen category's items on the right,
 * a hot-search marquee leading to search and a cart badge leading to the cart. An empty or failed
 * category list shows the empty view instead.
 */
public class ShopMainFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.simpleMarqueeView)
    public SimpleMarqueeView simpleMarqueeView;
    @BindView(R.id.ll_search)
    public RelativeLayout llSearch;
    @BindView(R.id.rl_top)
    public RelativeLayout rlTop;
    @BindView(R.id.rv_goods_type)
    public RecyclerView rvGoodsType;
    @BindView(R.id.rv_option)
    public RecyclerView rvOption;
    @BindView(R.id.tv_gouwuche_number)
    public TextView tvGouwucheNumber;
    @BindView(R.id.rl_cart)
    public RelativeLayout rlCart;
    @BindView(R.id.iv_null)
    public ImageView ivNull;
    @BindView(R.id.tv_null)
    public TextView tvNull;
    @BindView(R.id.ll_null)
    public LinearLayout llNull;

    /**
     * Captured in onCreateView and used by every later callback as the context, so none of the
     * load methods may run before onCreateView.
     */
    public FragmentActivity mActivity;
    public Unbinder unbinder;
    /**
     * Replaced wholesale by each successful category reply; the selection listener reads from
     * whatever list is current when a row is picked.
     */
    public List<ShopGoodTypeListModel.DataBean> goodsTypes = new ArrayList<>();
    public GoodsTypeAdapter typeAdapter;
    /**
     * Rebuilt on every category pick rather than updated, so the right list always gets a fresh
     * adapter for the chosen category's children.
     */
    public GoodsListOne optionAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        View rootView = inflater.inflate(R.layout.fragment_shop_main, container, false);
        // Binding must come before the listener and layout-manager calls below, since those fields
        // are null until ButterKnife fills them.
        unbinder = ButterKnife.bind(this, rootView);
        // Both clicks go to this fragment's onClick, which tells them apart by view id.
        llSearch.setOnClickListener(this);
        rlCart.setOnClickListener(this);
        rvGoodsType.setLayoutManager(new LinearLayoutManager(mActivity));
        rvOption.setLayoutManager(new LinearLayoutManager(mActivity));
        rvOption.addItemDecoration(new ItemDecoration());
        // Runs once per view creation; unlike the badge and marquee, categories are not fetched
        // again in onStart.
        getData();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called on every start, for example on returning from CartActivity, so a count changed
        // there shows without rebuilding the view.
        loadCartCount();
        loadPopularSearch();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the null checks in the callbacks rely on this to skip
        // replies that arrive after the view is gone.
        unbinder.unbind();
    }

    public final void getData() {
        OkHttpResUtils.post()
                .url(IP.SHOP_GOODS_TYPE_LIST)
                .build()
                .execute(new ResultResCallBack<ShopGoodTypeListModel>() {
                    @Override
                    public void onResponse(ShopGoodTypeListModel response, int id) {
                        // The reply may land after onDestroyView, when the bound fields are null
                        // and the view calls below would throw, so the update is dropped.
                        if (llNull == null) {
                            return;
                        }
                        // Requires a non-empty list, which is what makes the get(0) below valid.
                        if (response.getCode() == 0 && response.getData() != null && response.getData().size() > 0) {
                            // A null message shows the lists and hides the empty view, undoing any
                            // earlier failure state.
                            showEmpty(null);
                            goodsTypes = response.getData();
                            typeAdapter = new GoodsTypeAdapter(mActivity, goodsTypes, new GoodsTypeAdapter.TypeSelectListener() {
                                @Override
                                public void onTypeSelected(int position) {
                                    // position indexes goodsTypes, so tapping the third row shows
                                    // goodsTypes.get(2)'s children.
                                    optionAdapter = new GoodsListOne(mActivity, goodsTypes.get(position).getChildren());
                                    rvOption.setAdapter(optionAdapter);
                                }
                            });
                            rvGoodsType.setAdapter(typeAdapter);
                            // The first category's children fill the right list before any tap.
                            optionAdapter = new GoodsListOne(mActivity, goodsTypes.get(0).getChildren());
                            rvOption.setAdapter(optionAdapter);
                        } else if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            // Tested before the generic failure branch, so a permission-denied
                            // message leads to exitApp rather than to the empty view.
                            DataError.exitApp(mActivity);
                        } else {
                            // A failure with no message, for example code 1 with an empty msg,
                            // shows the built-in default text instead of a blank.
                            showEmpty(TextUtils.isEmpty(response.getMsg()) ? "暂无商品" : response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Logged before the null check, so errors still reach the log after the
                        // view is gone.
                        e.printStackTrace();
                        if (llNull == null) {
                            return;
                        }
                        // Timeouts and refused connections each get their own message; any other
                        // exception shows its own text.
                        if (e instanceof SocketTimeoutException) {
                            showEmpty("网络连接超时");
                        } else if (e instanceof ConnectException) {
                            showEmpty("网络连接失败");
                        } else {
                            // Concatenation always yields a non-null String, so this branch
                            // reaches the empty view even when getMessage returns null.
                            showEmpty("" + e.getMessage());
                        }
                    }
                });
    }

    /**
     * A null message shows the lists; any other shows the empty view with that message.
     */
    public final void showEmpty(String message) {
        ((View) rvGoodsType.getParent()).setVisibility(message == null ? View.VISIBLE : View.GONE);
        // The empty view and the container of rvGoodsType are always toggled opposite each other,
        // so exactly one of them is visible.
        llNull.setVisibility(message == null ? View.GONE : View.VISIBLE);
        // The text is written only for failures; showing the lists leaves the last message in
        // place while it is hidden.
        if (message != null) {
            tvNull.setText(message);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search:
                startActivity(new Intent(mActivity, SearchActivity.class));
                break;
            case R.id.rl_cart:
                startActivity(new Intent(mActivity, CartActivity.class));
                // Only the cart click is recorded; opening search sends no event.
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Shop", "Store_Cart_Click", "click");
                break;
        }
    }

    public void loadCartCount() {
        // When offline, nothing is requested and the badge keeps its last value.
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // A missing stored key ends in exitApp with no request, since the call sends it as a
        // parameter.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.SHOP_GWC_COUNT)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<CartCountModel>() {
                    @Override
                    public void onResponse(CartCountModel response, int id) {
                        // The same stale-reply guard as in getData, keyed on the badge view.
                        if (tvGouwucheNumber == null) {
                            return;
                        }
                        if (response.getCode() == 0 && response.getData() != null) {
                            updateCartBadge(response.getData().getCount());
                        } else if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (response.getCode() == 1 && !TextUtils.isEmpty(response.getMsg())) {
                            // Only code 1 with a message shows a toast; any other failure code is
                            // ignored silently.
                            ToastUtils.showToastLong(mActivity, response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures are only logged; the badge is left unchanged.
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Uses the same guards as loadCartCount: it skips the request when offline, exits on a missing
     * key and drops replies once the view is unbound.
     */
    public void loadPopularSearch() {
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.SHOP_GWC_PS)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<PopularSearchModel>() {
                    @Override
                    public void onResponse(PopularSearchModel response, int id) {
                        if (simpleMarqueeView == null) {
                            return;
                        }
                        if (response.getCode() == 0 && response.getData() != null) {
                            // A new factory is built on each start, replacing the marquee's
                            // previous words with the latest reply.
                            MarqueeFactory marqueeAdapter = new SimpleMF<>(mActivity);
                            marqueeAdapter.setData(response.getData());
                            simpleMarqueeView.setMarqueeFactory(marqueeAdapter);
                            simpleMarqueeView.startFlipping();
                            simpleMarqueeView.setAnimDuration(500L);
                            // Every item opens the search screen the same way, whichever word was
                            // tapped.
                            simpleMarqueeView.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClickListener(View mView, Object mData, int mPosition) {
                                    startActivity(new Intent(mActivity, SearchActivity.class));
                                }
                            });
                        } else if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (response.getCode() == 1 && !TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * A count above 0 shows it on the badge; otherwise the badge is hidden.
     */
    public final void updateCartBadge(int count) {
        // INVISIBLE keeps the badge's layout space, so surrounding views do not shift when the
        // count reaches zero.
        tvGouwucheNumber.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        // For example, a count of 3 shows "3", while 0 or a negative count writes "0" to the
        // hidden badge.
        tvGouwucheNumber.setText(count > 0 ? count + "" : "0");
    }
}
