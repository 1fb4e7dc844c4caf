/*
 * Shows the signed-in user's collected vehicles in a pull-to-refresh RecyclerView. The user can
 * filter the list by price direction and by sale status, and can remove entries one at a time by
 * long press or in bulk through an edit mode with checkboxes. initContent wires the listeners and
 * starts the first load. loadList gets its request from buildListRequest, which reads the filter
 * fields written by the two filter popups, and pageNumber carries the next page between loads.
 * Bulk deletions and CollectStatusEvent posts reload from page one, while a single removal only
 * drops that row from the adapter.
 */
package nlwl.com.ui.synolin.activity;

import popup.FilterPopup;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import app.core.ListUtils;
import app.core.RequestParams;

import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.HomeCraneActivity;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.activity.HomePairtsActivity;
import nlwl.com.ui.activity.HomeRefuelActivity;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.activity.HomeShenCheActivity;
import nlwl.com.ui.activity.HomeTyreRepairActivity;
import nlwl.com.ui.event.SynoLinDetailsEvent;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.SynoLinCollectionModel;
import nlwl.com.ui.synolin.adapter.SynoLinCollectionAdapter;
import nlwl.com.ui.recruit.base.BaseRecruitActivity;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.UmengTrackUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import events.CollectStatusEvent;

import app.api.NetworkErrorCallback;

import listener.ConfirmDialogListener;

/**
 * 二手车收藏列表
 */
public class SynoLinFavoriteListActivity extends BaseRecruitActivity {

    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_edit)
    public TextView tvEdit;
    @BindView(R.id.tv_select_all)
    public TextView tvSelectAll;
    @BindView(R.id.tv_delete)
    public TextView tvDelete;
    @BindView(R.id.ll_filter)
    public LinearLayout llFilter;
    @BindView(R.id.ll_price_state)
    public LinearLayout llPriceState;
    @BindView(R.id.tv_price_state)
    public TextView tvPriceState;
    @BindView(R.id.iv_price_state)
    public ImageView ivPriceState;
    @BindView(R.id.ll_edit)
    public LinearLayout llEdit;
    @BindView(R.id.ll_sell_state)
    public LinearLayout llSellState;
    @BindView(R.id.tv_sell_state)
    public TextView tvSellState;
    @BindView(R.id.iv_sell_state)
    public ImageView ivSellState;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.dwRefreshLayout)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;
    /**
     * Next page to ask for on load more. After each successful load it is set to the server's page
     * index plus one, so a response for page 1 leaves 2 here.
     */
    public int pageNumber = 1;
    /**
     * Holds the argument for the next tap, not the current state: true means the next tap on the
     * edit label enters edit mode. setEditMode stores the inverse of what it just applied.
     */
    public boolean canEdit = true;
    /**
     * Same pattern as canEdit: true means the next tap marks every row, false means it unmarks
     * them.
     */
    public boolean canSelectAll = true;

    public SynoLinCollectionAdapter adapter;

    /**
     * Blocks removeCollection from starting a second single removal until the pending request's
     * response or failure clears it.
     */
    public boolean requesting;
    /**
     * Text of the chosen price option. buildListRequest only checks whether it is empty; what it
     * sends is priceSortType, the option index reported by the popup.
     */
    public String priceSortValue;
    public int priceSortType;
    /**
     * Text of the chosen sale-status option. As with price, only its emptiness is checked, and
     * statusSortType is what reaches the request.
     */
    public String sellStatus;
    public int statusSortType;
    /**
     * Set in initContent when the launching intent's "type" extra equals "push". It makes
     * onBackPressed open a home screen instead of simply going back.
     */
    public boolean fromPush = false;


    /**
     * Plain launch with no extras, so a screen opened this way keeps fromPush false.
     */
    public static void start(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, SynoLinFavoriteListActivity.class));
    }

    @Override
    public void initAdapter() {
        // initContent attaches this instance to rv, so it must exist by the time initContent runs.
        adapter = new SynoLinCollectionAdapter();


        // Opens the details screen only for items whose status is 1; null items and any other
        // status ignore the tap. A tracking event is sent first, with reside reduced to 0 when it
        // is 0 and to 1 for any other value.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            SynoLinCollectionModel.ResultEntity item = (SynoLinCollectionModel.ResultEntity) adapter1.getItem(position);
            if (item == null) {
                return;
            }
            if (item.getStatus() != 1) {
                return;
            }
            UmengTrackUtils.TruckClick(activity,item.getId(),item.getTruckTypeName(),item.getUserId(),item.getUserType()
            ,item.getIsImport(),item.getMileageRangeName(),TimeUtils.getDateToTextTwo(item.getRegisteDate()+""),item.getReside()==0?0:1
                    ,item.getBrandName(),item.getProvinceName(),item.getCityName(),item.getPrice(),"收藏列表");

            SynoLinDetailsActivity.launch(getThis(), new SynoLinDetailsEvent(item.getId()));

        });

        //长按删除
        adapter.setOnItemLongClickListener((adapter1, view, position) -> {
            // The non-null item sent to confirmRemoveCollection is what routes this gesture to
            // single removal rather than the bulk path.
            SynoLinCollectionModel.ResultEntity item = (SynoLinCollectionModel.ResultEntity) adapter1.getItem(position);
            confirmRemoveCollection(item);
            return false;
        });


        // Only the checkbox child reports clicks. Each toggle flips that row's delete mark, and
        // the select-all label shows cancel while at least one row is marked.
        adapter.addChildClickViewIds(R.id.checkbox);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            adapter.toggleDelete(position);
            updateSelectAllText(ListUtils.isNotEmpty(adapter.getDeletedItems()));
        });

    }

    /**
     * Marks or unmarks every row through the adapter, then flips the label and canSelectAll so the
     * next tap does the opposite. Example: canSelectAll true, so selectAll is true, the label
     * becomes "取消" and canSelectAll becomes false.
     */
    public final void setSelectAll(boolean selectAll) {
        adapter.setAllDelete(selectAll);
        tvSelectAll.setText(selectAll ? "取消" : "全选");
        canSelectAll = !selectAll;
    }

    /**
     * On an empty list this only shows a toast, and canEdit keeps its value. Otherwise the label
     * shows cancel while editing and the bottom bar llEdit is visible. Leaving edit mode also
     * calls exitEditMode on the adapter.
     */
    public final void setEditMode(boolean canEdit) {
        if (adapter.getItemCount() > 0) {
            tvEdit.setText(canEdit ? "取消" : "编辑");
            llEdit.setVisibility(canEdit ? View.VISIBLE : View.GONE);
            adapter.setEditMode(canEdit);
            if (!canEdit) {
                adapter.exitEditMode();
            }
            this.canEdit = !canEdit;
        } else {
            ToastUtilsHelper.showLongCenter("没有数据可以编辑");
        }
    }

    /**
     * Unlike setSelectAll, this updates only the label and flag and leaves the adapter's marks
     * alone. It is used after a single checkbox toggle, where the marks have already changed.
     */
    public final void updateSelectAllText(boolean selectAll) {
        tvSelectAll.setText(selectAll ? "取消" : "全选");
        canSelectAll = !selectAll;
    }

    /**
     * A null item means bulk deletion of the marked rows; a non-null item means removing that one
     * row. Choosing the negative button does nothing.
     */
    public final void confirmRemoveCollection(SynoLinCollectionModel.ResultEntity item) {
        DialogHintUtils.showAlert(getThis(), "提示", "确定取消收藏当前车辆吗？", "确定",
                "取消", new ConfirmDialogListener() {
                    @Override
                    public void No() {
                    }

                    @Override
                    public void Yes() {
                        if (item == null) {
                            deleteSelectedCollections();
                        } else {
                            removeCollection(item);
                        }
                    }
                });
    }

    /**
     * Joins the marked ids with commas; checking for an empty string keeps a leading comma out.
     * For marked ids a, b and c the result is "a,b,c". With nothing marked, a toast appears and no
     * request is sent.
     */
    public final void deleteSelectedCollections() {
        String ids = "";
        for (SynoLinCollectionModel.ResultEntity entity :
                adapter.getDeletedItems()) {
            if (TextUtils.isEmpty(ids)) {
                ids = entity.getId();
            } else {
                ids = ids + "," + entity.getId();
            }

        }
        if (TextUtils.isEmpty(ids)) {
            ToastUtilsHelper.showLongCenter("请选择需要删除的数据!");
            return;
        }
        // The loading dialog is dismissed in onAfter, which the callback runs once the request
        // ends.
        DialogLoading dialog = new DialogLoading(getThis());
        dialog.show();
        RequestParams params = new RequestParams(IP.MY_COLLECTION_DELETE);
        params.put("key", SharedPreferencesUtils.getInstances(getThis()).getString("key"));
        params.put("collectIds", ids);
        postHttpBuilder()
                .url(params.getUrl())
                .params(params.getParams())
                .build()
                .execute(new NetworkErrorCallback<MsgModel>() {
                    @Override
                    public void onAfter(int id) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(MsgModel response, int id) {
                        // Success reloads page 1 rather than removing rows locally, which also
                        // resets pageNumber. The no-permission message triggers DataError.exitApp,
                        // code 1 shows the server message, and any other outcome is silent.
                        if (response.getCode() == 0) {
                            ToastUtilsHelper.showShortCenter("删除成功");
                            loadList(1, false);
                        } else if (response.getMsg() != null && response.getMsg().equals("无权限访问!")){
                            DataError.exitApp(getThis());
                        }else if (response.getCode() == 1) {
                            ToastUtilsHelper.showLongCenter(response.getMsg() + "");
                        }
                    }
                });
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public void initContent() {

        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("push")){
            fromPush = true;
        }

        // Each label passes its stored flag, which already holds the state the next tap should
        // apply.
        tvEdit.setOnClickListener(v -> setEditMode(canEdit));
        tvSelectAll.setOnClickListener(v -> setSelectAll(canSelectAll));
        tvDelete.setOnClickListener(v -> {
            UmengTrackUtils.emptyMobClickAgent(activity, "TruckMyCollectDelete");
            // Passing null sends the confirmation to the bulk path.
            confirmRemoveCollection(null);
        });

        // Pull to refresh always restarts at page 1, and load more asks for pageNumber. Neither
        // uses the full-screen loading layout.
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadList(1, false);
            }

            @Override
            public void onLoadMore() {
                loadList(pageNumber, false);
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(getThis()));
        rv.setAdapter(adapter);

        // Only this first load uses the full-screen loading layout. Later loads report through the
        // refresh indicator.
        loadList(1, true);
    }

    /**
     * pageId 1 counts as a refresh that replaces the adapter's data; any other page is appended.
     * showLoading chooses where state goes: with it, errors show the retry view in llLoading;
     * without it, errors stop the refresh indicator. Offline with showLoading shows the retry
     * view; offline without it shows a toast and stops the indicator.
     */
    public final void loadList(int pageId, boolean showLoading) {
        boolean isRefresh = (pageId == 1);
        if (showLoading) {
            showLoading();
        }
        if (!NetUtils.isConnected(activity)) {
            if (showLoading) {
                showRetryState();
            } else {
                ToastUtilsHelper.showLongCenter("网络不可用");
                dwRefreshLayout.setRefresh(false);
            }
            return;
        }

        RequestParams params = buildListRequest(pageId);

        postHttpBuilder()
                .url(params.getUrl())
                .params(params.getParams())
                .build()
                .execute(new NetworkErrorCallback<SynoLinCollectionModel>() {
                    @Override
                    public void onResponse(SynoLinCollectionModel response, int id) {
                        if (response != null && response.getData() != null) {
                            int code = response.getCode();
                            if (code == 0) {
                                // Example: a response with page index 3 makes the next load more
                                // ask for page 4.
                                pageNumber = response.getData().getPageIndex() + 1;
                                List<SynoLinCollectionModel.ResultEntity> list = response.getData().getResult();
                                if (showLoading) {
                                    hideLoading();
                                }
                                // A refresh replaces the rows, then shows content or the empty
                                // state depending on whether the new list has any items.
                                if (isRefresh) {
                                    adapter.setNewInstance(list);
                                    if (ListUtils.isNotEmpty(list)) {
                                        hideLoading();
                                    } else {
                                        showEmptyState();
                                    }
                                } else {
                                    // An empty next page shows a "no more data" toast, and addData
                                    // is still called with that page.
                                    if (ListUtils.isEmpty(list)) {
                                        ToastUtilsHelper.showShortCenter("没有更多数据了");
                                    }
                                    adapter.addData(response.getData().getResult());
                                }
                            } else if (code == 1) {
                                showRetryState();
                            } else if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(activity);
                            }
                        }
                        // The indicator is stopped only for loads that did not use the full-screen
                        // layout, because those are the loads that started it.
                        if (!showLoading) {
                            dwRefreshLayout.setRefresh(false);
                        }
                    }

                    @Override
                    public void onFailed(Call call, Exception e, int id) {
                        if (showLoading) {
                            showRetryState();
                        } else {
                            dwRefreshLayout.setRefresh(false);
                        }
                    }
                });

    }

    /**
     * Page 1 leaves out pageId, and key is added only while logged in. Each filter is sent as its
     * selected index, and only once its text is non-empty. For example, a price choice reported as
     * index 1 with a non-empty value adds price=1.
     */
    public final RequestParams buildListRequest(int pageId) {
        RequestParams params = new RequestParams(IP.NSC_SOUCANG_LIST);
        if (pageId > 1) params.put("pageId", pageId + "");
        if (!TextUtils.isEmpty(getLoginKey())) {
            params.put("key", getLoginKey());
        }
        if (!TextUtils.isEmpty(priceSortValue))
            params.put("price", String.valueOf(priceSortType));

        if (!TextUtils.isEmpty(sellStatus))
            params.put("status", String.valueOf(statusSortType));

        return params;
    }

    /**
     * Checks run in order: network, then login key (an empty key calls DataError.exitApp), then
     * the requesting guard. The request goes to the collect endpoint with collectType 3, the
     * platform, and the stored province and city, each sent as an empty string when missing.
     */
    public final void removeCollection(final SynoLinCollectionModel.ResultEntity item) {
        if (!NetUtils.isConnected(getThis())) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }

        if (TextUtils.isEmpty(getLoginKey())) {
            DataError.exitApp(getThis());
            return;
        }

        if (requesting) return;
        requesting = true;
        RequestParams params = new RequestParams(IP.NSC_SOUCANG);
        params.put("key", getLoginKey());
        params.put("collectType", "3");
        params.put("platformType", "android");
        params.put("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("province"));
        params.put("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("city"));
        params.put("collectId", item.getId());


        postHttpBuilder()
                .url(params.getUrl())
                .params(params.getParams())
                .build()
                .execute(new NetworkErrorCallback<MsgModel>() {
                    @Override
                    public void onResponse(MsgModel response, int id) {
                        // requesting is cleared in both onResponse and onFailed, so either outcome
                        // lets the next removal through.
                        requesting = false;
                        if (response.getCode() == 0) {
                            ToastUtilsHelper.showLongCenter("删除成功");
                            // Removes only this row locally without reloading, so pageNumber keeps
                            // its value.
                            adapter.remove(item);
                        } else if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(getThis());
                        } else {
                            ToastUtilsHelper.showLongCenter(response.getMsg() + "");
                        }
                    }

                    @Override
                    public void onFailed(Call call, Exception e, int id) {
                        requesting = false;
                    }
                });
    }

    /**
     * Any CollectStatusEvent reloads page 1 on the main thread without the full-screen loading
     * layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectStatusChange(CollectStatusEvent event) {
        loadList(1, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.normemex_car_activity_favorite_list;
    }


    /**
     * Back finishes the screen. The price and sale headers each open a filter popup anchored to
     * the header that was tapped.
     */
    @OnClick({R.id.ib_back, R.id.ll_price_state, R.id.ll_sell_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ll_price_state:
                showPriceFilter(view);
                break;

            case R.id.ll_sell_state:
                showSellFilter(view);
                break;
        }
    }

    /**
     * The header is highlighted as soon as the popup opens, and onDismiss restores the plain look
     * if no price value is stored. A selection stores the index and the text, then reloads page 1
     * so buildListRequest picks them up. The current value is handed to the builder before the
     * popup is shown.
     */
    public final void showPriceFilter(View view) {
        tvPriceState.setTextColor(getCompatColor(R.color.class_color));
        ivPriceState.setImageResource(R.mipmap.arrow_select);
        FilterPopup.Builder builder = new FilterPopup.Builder(getThis());
        builder.setFirstOption("提价");
        builder.setSelectMode(1);
        builder.setSecondOption("降价");
        builder.setSelectedIndex(-1);
        builder.setSelectedValue(priceSortValue);
        builder.setAnchor(view);
        builder.setOnSelectListener(new FilterPopup.OnSelectListener() {
            @Override
            public void onSelect(int selectedIndex, String value) {
                priceSortType = selectedIndex;
                priceSortValue = value;
                loadList(1, false);
            }

            @Override
            public void onDismiss() {
                if (TextUtils.isEmpty(priceSortValue)) {
                    tvPriceState.setTextColor(getCompatColor(R.color.product_color));
                    ivPriceState.setImageResource(R.mipmap.arrow_unselect);
                } else {
                    tvPriceState.setTextColor(getCompatColor(R.color.class_color));
                    ivPriceState.setImageResource(R.mipmap.arrow_select);
                }

            }
        });
        builder.build().show();
    }

    /**
     * Mirrors showPriceFilter for sale status, storing into statusSortType and sellStatus and
     * reloading page 1 on each selection.
     */
    public final void showSellFilter(View view) {
        tvSellState.setTextColor(getCompatColor(R.color.class_color));
        ivSellState.setImageResource(R.mipmap.arrow_select);
        FilterPopup.Builder builder = new FilterPopup.Builder(getThis());
        builder.setFirstOption("出售中");
        builder.setSelectMode(1);
        builder.setSecondOption("已下架");
        builder.setSelectedIndex(0);
        builder.setSelectedValue(sellStatus);
        builder.setAnchor(view);
        builder.setOnSelectListener(new FilterPopup.OnSelectListener() {
            @Override
            public void onSelect(int selectedIndex, String value) {

                statusSortType = selectedIndex;
                sellStatus = value;

                loadList(1, false);

            }

            @Override
            public void onDismiss() {
                if (TextUtils.isEmpty(sellStatus)) {
                    tvSellState.setTextColor(getCompatColor(R.color.product_color));
                    ivSellState.setImageResource(R.mipmap.arrow_unselect);
                } else {
                    tvSellState.setTextColor(getCompatColor(R.color.class_color));
                    ivSellState.setImageResource(R.mipmap.arrow_select);
                }

            }
        });
        builder.build().show();
    }

    /**
     * This helper and the three below check llLoading for null, then switch its displayed state.
     */
    public final void showLoading() {
        if (llLoading != null) {
            llLoading.showLoading("加载中");
        }
    }

    public final void hideLoading() {
        if (llLoading != null) {
            llLoading.showContent();
        }
    }

    public final void showEmptyState() {
        if (llLoading != null) {
            llLoading.showEmpty("暂无数据!");
        }
    }

    /**
     * The retry action reloads page 1 with the full-screen loading layout, as on first open.
     */
    public final void showRetryState() {
        if (llLoading != null) {
            llLoading.showError(() -> {
                loadList(1, true);
            });
        }
    }


    @Override
    public void onBackPressed() {
        // Only applies after a push launch. The stored "type" string is parsed as an integer, and
        // fromPush is cleared before routing. Types 1 to 7 each open their own home activity and
        // return without default back handling.
        if (fromPush) {

            int type = Integer.valueOf(SharedPreferencesUtils.getInstances(getThis()).getString("type"));
            fromPush = false;

            if (type == 1) {
                Intent intent = new Intent(activity, HomeDriverActivity.class);
                // NEW_TASK together with CLEAR_TASK discards the current task, so the home screen
                // becomes the root of a fresh one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (type == 2) {
                Intent intent = new Intent(activity, HomePairtsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (type == 3) {
                Intent intent = new Intent(activity, HomeRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (type == 4) {
                Intent intent = new Intent(activity, HomeTyreRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (type == 5) {
                Intent intent = new Intent(activity, HomeShenCheActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (type == 6) {
                Intent intent = new Intent(activity, HomeRefuelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (type == 7) {
                Intent intent = new Intent(activity, HomeCraneActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else {
                // Any other stored type finishes here and then continues to the default back
                // handling below.
                finish();
            }
        }
        super.onBackPressed();
    }
}
