/*
 * Shows one store's catalogue as two lists: categories in rvType and a paged goods list in rvList.
 * onCreateView binds the views, fills the logo and name from the host StoreActivity, then requests
 * the store's categories. When categories arrive, the first one is selected, its id becomes
 * categoryId, and a goods adapter is attached whose load-more callback calls loadGoodsList. Each
 * goods page is appended to listData, the list the current adapter shows, and pageNo tracks the
 * next page to ask for. Choosing another category clears listData, resets pageNo to 1 and swaps in
 * a new adapter, so replies meant for the old adapter are dropped.
 */
package nlwl.com.ui.shoppingmall.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.RequestBuilder;

import nlwl.com.ui.R;
import nlwl.com.ui.shoppingmall.StoreActivity;
import nlwl.com.ui.shoppingmall.StoreDetailsActivity;
import nlwl.com.ui.shoppingmall.adapter.StoreDataTypeLoadAdapter;
import nlwl.com.ui.shoppingmall.adapter.StoreTypeAdapter;
import nlwl.com.ui.shoppingmall.model.GoodsLIstModel;
import nlwl.com.ui.shoppingmall.model.StoreTypeListModel;
import nlwl.com.ui.shoppingmall.utils.ItemTypeDecoration;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

/**
 * Clicks on the shop logo and the shop name both open the store details screen; in the shown code
 * no other view registers this listener.
 */
public class StoreTypeFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.rl_top)
    public RelativeLayout rlTop;
    @BindView(R.id.iv_shop)
    public ImageView ivShop;
    @BindView(R.id.tv_shop_name)
    public TextView tvShopName;
    @BindView(R.id.iv_guanzhu)
    public ImageView ivGuanzhu;
    @BindView(R.id.tv_guanzhu)
    public TextView tvGuanzhu;
    @BindView(R.id.btn_guanzhu)
    public LinearLayout btnGuanzhu;
    @BindView(R.id.rv_type)
    public RecyclerView rvType;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    /**
     * Host activity, cast in onCreateView. It supplies the store id, logo and name, and is the
     * context for requests, toasts and Glide.
     */
    public StoreActivity activity;
    /**
     * Categories from the last successful category request; the positions passed to
     * onCategorySelected index into this list.
     */
    public List<StoreTypeListModel.DataBean> typeList;
    /**
     * Category whose goods are requested: the first category after loading, then whichever one the
     * user taps.
     */
    public String categoryId;
    /**
     * Next page to request. It starts at 1, goes back to 1 on a category change, and after each
     * non-empty page becomes the server's page number plus one.
     */
    public int pageNo = 1;
    /**
     * Adapter currently attached to rvList. loadGoodsList compares against it to ignore replies
     * for an adapter that has since been replaced.
     */
    public StoreDataTypeLoadAdapter goodsAdapter;
    /**
     * Backing list shared with the current goods adapter. It is created when categories load,
     * cleared in place on a category change and appended to as pages arrive; it stays null until
     * the first successful category response.
     */
    public List<GoodsLIstModel.DataBean.ResultBean> listData;

    public StoreTypeFragment() {
    }

    public View rootView;
    /**
     * Glide options built on the first showShopInfo call: an error placeholder plus centre-crop
     * with corners rounded by 8.
     */
    public RequestOptions requestOptions;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast throws ClassCastException if any other activity hosts this fragment, and every
        // later method depends on this field.
        activity = (StoreActivity) getActivity();
        rootView = inflater.inflate(R.layout.fra_store_type, container, false);
        // Binding must come before the listener calls and before loadStoreTypes, because both use
        // the bound view fields.
        ButterKnife.bind(StoreTypeFragment.this, rootView);
        ivShop.setOnClickListener(this);
        tvShopName.setOnClickListener(this);
        loadStoreTypes();
        showShopInfo();
        return rootView;
    }

    /**
     * The logo loads only when the activity has one, so a null logo leaves the image as laid out;
     * a null name shows as empty text.
     */
    public final void showShopInfo() {
        if (requestOptions == null) {
            requestOptions = new RequestOptions().error(R.mipmap.icon_loading_img).transform(new CenterCropRoundCornerTransform(8));
        }
        if (activity.getStoreLogo() != null) {
            RequestBuilder<Drawable> mGlideRequest = Glide.with(activity)
                    .asDrawable();
            mGlideRequest
                    .load(activity.getStoreLogo());
            mGlideRequest
                    .apply(requestOptions)
                    .into(ivShop);
        }
        tvShopName.setText(activity.getStoreName() != null ? activity.getStoreName() : "");
    }

    /**
     * Fetches the store's categories and, on success, sets up both lists. With no stored login key
     * it calls DataError.exitApp and sends no request.
     */
    public final void loadStoreTypes() {
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.SHOP_STORE_TYPE_LIST)
                .addParams("key", key)
                .addParams("storeId", activity.getStoreId())
                .build()
                .execute(new ResultResCallBack<StoreTypeListModel>() {
                    @Override
                    public void onResponse(StoreTypeListModel response, int id) {

                        // Only code 0 with at least one category builds the lists; an empty
                        // category list with code 0 leaves both RecyclerViews without adapters.
                        if (response.getCode() == 0 && response.getData() != null && response.getData().size() > 0) {
                            typeList = response.getData();
                            // Selecting index 0 up front keeps the highlighted category and
                            // categoryId matched before the user taps anything.
                            typeList.get(0).setSelect(true);
                            categoryId = typeList.get(0).getCategoryId();
                            rvType.setLayoutManager(new LinearLayoutManager(activity));
                            rvType.setAdapter(new StoreTypeAdapter(activity, typeList, new StoreTypeAdapter.StoreTypeSelectListener() {
                                @Override
                                public void onCategorySelected(int position) {
                                    // Clears the shared list in place before a new adapter
                                    // replaces the old one. Because the goodsAdapter reference
                                    // changes, loadGoodsList ignores replies still in flight for
                                    // the old category.
                                    listData.removeAll(listData);
                                    pageNo = 1;
                                    categoryId = typeList.get(position).getCategoryId();
                                    goodsAdapter = new StoreDataTypeLoadAdapter(listData, activity, new StoreDataTypeLoadAdapter.StoreLoadMoreListener() {
                                        @Override
                                        public void onLoadMore() {
                                            loadGoodsList();
                                        }
                                    });
                                    rvList.setAdapter(goodsAdapter);
                                }
                            }));
                            //  加载商品列表
                            listData = new ArrayList<>();
                            // loadGoodsList is reached only through the adapters' load-more
                            // callbacks, so goods pages are requested when the adapter asks for
                            // more.
                            goodsAdapter = new StoreDataTypeLoadAdapter(listData, activity, new StoreDataTypeLoadAdapter.StoreLoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    loadGoodsList();
                                }
                            });
                            rvList.addItemDecoration(new ItemTypeDecoration());
                            rvList.setLayoutManager(new LinearLayoutManager(activity));
                            rvList.setAdapter(goodsAdapter);
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else if (response.getCode() == 1) {
                            if (!TextUtils.isEmpty(response.getMsg()))
                                ToastUtils.showToastLong(activity, response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Timeouts and connection failures get fixed messages. Other exceptions
                        // show their own message, and the + "" turns a null message into the text
                        // null.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(activity, e.getMessage() + "");
                        }
                        // goodsAdapter is still null if categories never loaded, so the error
                        // state is shown only once a goods list exists.
                        if (goodsAdapter != null) {
                            goodsAdapter.showError();
                        }
                    }
                });
    }

    /**
     * Requests page pageNo of the goods in categoryId for this store and appends the rows to
     * listData, after the same login-key check as loadStoreTypes.
     */
    public final void loadGoodsList() {
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        activity.getStoreId();
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        // Records the adapter that is current when the request is sent; the reply is applied only
        // if that adapter is still attached.
        final StoreDataTypeLoadAdapter requestAdapter = goodsAdapter;
        OkHttpResUtils.post()
                .url(IP.SHOP_STORE_TYPE_SEARCH)
                .addParams("key", key)
                .addParams("categoryId", categoryId)
                .addParams("storeId", activity.getStoreId())
                .addParams("pageNo", pageNo + "")
                .build()
                .execute(new ResultResCallBack<GoodsLIstModel>() {
                    @Override
                    public void onResponse(GoodsLIstModel response, int id) {
                        if (requestAdapter != goodsAdapter) {
                            return;
                        }
                        if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                            if (response.getData().getResult().size() > 0) {

                                // The next page follows the server's page number, not a local
                                // count: a reply for page 2 sets pageNo to 3.
                                pageNo = response.getData().getPageNo() + 1;
                                if (listData != null) {
                                    listData.addAll(response.getData().getResult());
                                }
                                goodsAdapter.reset();
                            } else {//没有数据了
                                // An empty page with code 0 means there are no more goods; pageNo
                                // is left unchanged.
                                goodsAdapter.showEmpty();
                            }
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else if (response.getCode() == 1) {
                            // On a server error the adapter shows its error state, and the message
                            // appears as a toast when it is present.
                            goodsAdapter.showError();
                            if (!TextUtils.isEmpty(response.getMsg()))
                                ToastUtils.showToastLong(activity, response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(activity, e.getMessage() + "");
                        }
                        // The error state goes to whichever adapter is attached when the failure
                        // arrives.
                        goodsAdapter.showError();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_shop:
            case R.id.tv_shop_name:
                // Passes the store id to the details screen under the extra key storeId.
                startActivity(new Intent(activity, StoreDetailsActivity.class).putExtra("storeId", activity.getStoreId()));
                break;
        }
    }

}
