/*
 * Builds the shop home screen: a category list, a sub-list of the chosen category's children, a
 * cart count badge and a scrolling strip of popular searches. The category data is fetched once
 * when the screen is created. The cart count and the popular searches are fetched again on every
 * start. Both lists share goodsTypes: the first category's children fill the sub-list at load
 * time, and each later selection rebuilds the sub-list adapter from the selected index. The cart
 * and search requests go out only when the device is online and a stored key exists; with no key
 * the app exits through DataError.
 */
package nlwl.com.ui.shoppingmall;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gongwen.marqueen.SimpleMarqueeView;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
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

import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.util.OnItemClickListener;

public class ShopMainActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rvGoodsType)
    public RecyclerView rvGoodsType;
    @BindView(R.id.rvOption)
    public RecyclerView rvOption;
    @BindView(R.id.simpleMarqueeView)
    public SimpleMarqueeView simpleMarqueeView;
    @BindView(R.id.llSearch)
    public RelativeLayout llSearch;
    @BindView(R.id.rlTop)
    public RelativeLayout rlTop;
    @BindView(R.id.tvGouwucheNumber)
    public TextView tvGouwucheNumber;

    /**
     * Empty until a successful category response replaces it. The selection callback indexes into
     * whatever list is current, so a position must come from the adapter built on that same list.
     */
    public List<ShopGoodTypeListModel.DataBean> goodsTypes = new ArrayList<>();
    public GoodsTypeAdapter typeAdapter;
    public GoodsListOne optionAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_main);
        ButterKnife.bind(this);

        // Categories load once per activity instance. The cart count and popular searches load in
        // onStart instead, so coming back from the cart or search screen refreshes them.
        getData();
    }

    @Override
    public void onStart() {
        super.onStart();
        loadCartCount();
        loadPopularSearch();
    }

    /**
     * Posts with no parameters. Only code 0 with a non-empty list sets up the views. The size
     * check guards goodsTypes.get(0) below, so an empty list leaves both RecyclerViews without
     * adapters rather than throwing.
     */
    public final void getData() {
        OkHttpResUtils.post()
                .url(IP.SHOP_GOODS_TYPE_LIST)
                .build()
                .execute(new ResultResCallBack<ShopGoodTypeListModel>() {
                    @Override
                    public void onResponse(ShopGoodTypeListModel response, int id) {
                        if (response.getCode() == 0 && response.getData() != null && response.getData().size() > 0) {
                            goodsTypes = response.getData();
                            rvGoodsType.setLayoutManager(new LinearLayoutManager(mActivity));
                            typeAdapter = new GoodsTypeAdapter(mActivity, goodsTypes, new GoodsTypeAdapter.TypeSelectListener() {
                                @Override
                                public void onTypeSelected(int position) {
                                    // Each selection creates a fresh adapter rather than swapping
                                    // data. Position 2, for example, shows
                                    // goodsTypes.get(2).getChildren().
                                    optionAdapter = new GoodsListOne(mActivity, goodsTypes.get(position).getChildren());
                                    rvOption.setAdapter(optionAdapter);
                                }
                            });
                            rvGoodsType.setAdapter(typeAdapter);
                            rvOption.setLayoutManager(new LinearLayoutManager(mActivity));
                            // Shows the first category's children before the user picks anything.
                            optionAdapter = new GoodsListOne(mActivity, goodsTypes.get(0).getChildren());
                            // Added only here and not in the selection callback, so replacing the
                            // adapter keeps a single decoration.
                            rvOption.addItemDecoration(new ItemDecoration());
                            rvOption.setAdapter(optionAdapter);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Timeouts and refused connections get fixed messages. Any other exception
                        // shows its own message, and a null message is shown as the text "null"
                        // because of the string concatenation.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The two ids are the views the binding class registers this activity for. A cart click
        // also records a click event after starting the cart screen.
        switch (v.getId()) {
            case R.id.llSearch:
                startActivity(new Intent(mActivity, SearchActivity.class));
                break;
            case R.id.btnGouwuche:
                startActivity(new Intent(mActivity, CartActivity.class));
                BuriedPointUtils.clickBuriedPoint(mActivity,"Inter_Shop","Store_Cart_Click","click");
                break;
        }
    }

    /**
     * When offline it returns without any request and the badge keeps its old value. In the
     * response, code 0 with data updates the badge. A message equal to the server's no-permission
     * text exits the app. Code 1 with a non-empty message is shown as a toast. Any other response,
     * and any network error, changes nothing on screen.
     */
    public void loadCartCount() {
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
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
                        if (response.getCode() == 0 && response.getData() != null) {
                            updateCartBadge(response.getData().getCount());
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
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
     * Follows the same offline, key and response rules as loadCartCount. On success it replaces
     * the marquee content with the returned list.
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
                        if (response.getCode() == 0 && response.getData() != null) {
                            // A new factory is built on each successful load, so the strip always
                            // shows the latest list instead of appending to the old one.
                            MarqueeFactory marqueeAdapter = new SimpleMF<>(mActivity);
                            marqueeAdapter.setData(response.getData());
                            simpleMarqueeView.setMarqueeFactory(marqueeAdapter);
                            simpleMarqueeView.startFlipping();
                            simpleMarqueeView.setAnimDuration(500L);
                            // Every item opens the search screen; the clicked item and its
                            // position are not passed on.
                            simpleMarqueeView.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClickListener(View mView, Object mData, int mPosition) {
                                    startActivity(new Intent(mActivity, SearchActivity.class));
                                }
                            });
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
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
     * A count of 3 shows "3". Zero or a negative count hides the badge with INVISIBLE, which keeps
     * its layout space, and sets its text to "0".
     */
    public final void updateCartBadge(int count) {
        tvGouwucheNumber.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        tvGouwucheNumber.setText(count > 0 ? count + "" : "0");
    }
}
