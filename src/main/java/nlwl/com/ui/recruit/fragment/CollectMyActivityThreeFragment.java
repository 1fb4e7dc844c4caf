/*
 * Shows the user's saved recruitment entries in a paged list with pull-to-refresh and load-more.
 * It also offers an edit mode for selecting and deleting entries, and row taps that open details
 * or place a call. loadData fetches one page from the collection endpoint: page 1 replaces the
 * adapter contents and drives the loading layout, later pages are appended, and pageIndex keeps
 * the next page number. Selection changes and first-page results are broadcast over EventBus, and
 * a RecruitChangeEvent reloads page 1. Edit mode, set from outside, stops refresh and load-more so
 * the selection is not replaced while editing.
 */
package nlwl.com.ui.recruit.fragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import app.core.CallHelper;
import app.core.RequestParams;
import app.core.ListUtils;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.args.RecruitDetailsArg;
import nlwl.com.ui.custom.CustomeRecyclerView;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.MyCollectionThreeModel;
import nlwl.com.ui.recruit.activity.RecruitDetailsActivity;
import nlwl.com.ui.recruit.adapter.RecruitCollectAdapter;
import nlwl.com.ui.recruit.base.BaseLazyFragment;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import event.LoadStateEvent;
import event.RecruitChangeEvent;
import event.RecruitStatusEvent;

import app.api.NetworkErrorCallback;

public class CollectMyActivityThreeFragment extends BaseLazyFragment {

    /**
     * Created in initAdapter and attached to rv in initViews; the null checks in setSelectAll,
     * setEditMode and hasData cover calls made before it exists.
     */
    public RecruitCollectAdapter adapter;

    @BindView(R.id.rv)
    public CustomeRecyclerView rv;
    @BindView(R.id.dwRefreshLayout)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;

    /**
     * While true, pull-to-refresh and load-more stop the spinner at once instead of loading.
     */
    public boolean editMode = false;//编辑模式
    /**
     * Next page to request on load-more. It starts at 1 and after each successful response becomes
     * the server's reported page index plus one.
     */
    public int pageIndex = 1;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_collect_my;
    }

    @Override
    public void initAdapter() {
        adapter = new RecruitCollectAdapter(new ArrayList<>(0));
        // Only items with status 1 open the details screen; a tap on any other status does
        // nothing.
        adapter.setOnItemClickListener((adapter, view1, position) -> {        //列表点击事件
            MyCollectionThreeModel.DataBean.ResultBean item = (MyCollectionThreeModel.DataBean.ResultBean) adapter.getItem(position);
            if (item != null) {
                if (item.getStatus() == 1) {
                    String char_workTypes = "";//工种
                    String char_annex = "";
                    String char_GoodStart = "";


                    if (item.getTruckTypeNames() != null) {
                        for (int i = 0; i < item.getTruckTypeNames().size(); i++) {
                            if (TextUtils.isEmpty(char_workTypes)) {
                                char_workTypes = item.getTruckTypeNames().get(i);
                            } else {
                                char_workTypes += "," + item.getTruckTypeNames().get(i);
                            }
                        }
                    }

                    if (item.getWelfareLabels() != null) {
                        for (int i = 0; i < item.getWelfareLabels().size(); i++) {
                            if (item.getWelfareLabels().get(i).getChecked() == 1) {
                                if (TextUtils.isEmpty(char_annex)) {
                                    char_annex = item.getWelfareLabels().get(i).getName();
                                } else {
                                    char_annex += "," + item.getWelfareLabels().get(i).getName();
                                }
                            }
                        }
                    }

                    if (item.getWorkExperience() == 0) {
                        char_GoodStart = "";
                    } else if (item.getWorkExperience() < 3) {
                        char_GoodStart = "";
                    } else if (item.getWorkExperience() > 2 && item.getWorkExperience() <= 5) {
                        char_GoodStart = "";
                    } else if (item.getWorkExperience() > 5) {
                        char_GoodStart = "";
                    }


                    String recruitId = item.getId();
                    RecruitDetailsArg arg = new RecruitDetailsArg();
                    arg.setTitle(recruitId);
                    // View types 1 to 4 are passed on unchanged as the recruit type; any other
                    // view type leaves the recruit type unset on the argument.
                    switch (adapter.getItemViewType(position)) {
                        case 1:
                            arg.setRecruitType(1);
                            break;
                        case 2:
                            arg.setRecruitType(2);
                            break;
                        case 3:
                            arg.setRecruitType(3);
                            break;
                        case 4:
                            arg.setRecruitType(4);
                            break;
                    }
                    RecruitDetailsActivity.startFromFragment(getThis(), arg);
                }
            }
        });

        // Child clicks reach the listener below only for the ids registered here, so a new
        // clickable child needs its id added here as well as a case in the switch.
        adapter.addChildClickViewIds(R.id.tv_phone, R.id.tv_collect);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {      //列表子控件点击事件
            MyCollectionThreeModel.DataBean.ResultBean item = (MyCollectionThreeModel.DataBean.ResultBean) adapter1.getItem(position);
            if (item != null) {
                switch (view.getId()) {
                    case R.id.tv_collect://点击收藏
                        // Flips this row's delete selection, then broadcasts whether any row is
                        // still selected.
                        adapter.toggleDelete(position);
                        postSelectionEvent();
                        break;
                    case R.id.tv_phone://点击电话
                        // The call is built from this item's user id, contact and mobile number,
                        // and the item id is passed both as caller user id and to call.
                        CallHelper.CallBuilder builder = new CallHelper.CallBuilder(getThis());
                        builder.setToUserId(item.getUserId());
                        builder.setOrderId(item.getContacts());
                        builder.setPhone1(item.getMobile());
                        builder.setCallType("7");
                        builder.setCallerUserId(item.getId());
                        builder.setServiceType("招聘/找司机");
                        builder.build2().call(item.getId());
                        break;
                    default:
                        break;
                }

            }

        });
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public void initViews() {
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);

        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stopping the spinner straight away keeps a refresh from replacing the rows while
                // they are being selected.
                if (editMode) {
                    dwRefreshLayout.setRefresh(false);
                } else {
                    loadData(1, false);
                }
            }

            @Override
            public void onLoadMore() {
                if (editMode) {
                    dwRefreshLayout.setRefresh(false);
                } else {
                    // Uses the field, which already points at the page after the last one loaded.
                    loadData(pageIndex, false);
                }
            }
        });
    }

    @Override
    public void getFirstData() {
        loadData(1, true);
    }

    /**
     * Skipped when llLoading is null; the error view's retry reloads page 1 with the full loading
     * screen.
     */
    public final void onLoadFail() {
        if (llLoading != null) {
            llLoading.showError(() -> loadData(1, true));
        }
    }

    /**
     * Delivered on the main thread because the reload touches the adapter and views; it reloads
     * page 1 without the full loading screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecruitChange(RecruitChangeEvent event) {
        loadData(1, false);
    }

    /**
     * 加载数据
     */
    public final void loadData(int pageIndex, boolean isShowLoading) {
        // Captured before the request so the callback knows whether to replace or append:
        // loadData(1, ...) replaces the list, loadData(3, ...) appends to it.
        boolean isFirstPage = pageIndex == 1;
        if (isShowLoading) {
            llLoading.showLoading();
        }
        // Offline, a load that showed the loading screen turns into the error view with retry,
        // while a pull load only stops the refresh spinner.
        if (!NetUtils.isConnected(getActivity())) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            if (isShowLoading) {
                onLoadFail();
            } else {
                dwRefreshLayout.setRefresh(false);
            }
            return;
        }

        RequestParams params = new RequestParams(IP.MY_COLLECTION);
        params.put("key", getHttpKey());
        params.put("pageId", String.valueOf(pageIndex));
        postHttpBuilder()
                .url(params.getUrl())
                .params(params.getParams())
                .build()
                .execute(new NetworkErrorCallback<MyCollectionThreeModel>() {

                    @Override
                    public void onFailed(Call call, Exception e, int id) {
                        if (isShowLoading) {
                            onLoadFail();
                        } else {
                            dwRefreshLayout.setRefresh(false);
                        }

                    }

                    @Override
                    public void onResponse(MyCollectionThreeModel response, int id) {
                        if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                            // The parameter shadows the field, so the qualified name is needed.
                            // For example, a response reporting page 2 sets the field to 3 for the
                            // next load-more.
                            CollectMyActivityThreeFragment.this.pageIndex = response.getData().getPageIndex() + 1;
                            // Page 1 replaces the whole list and posts a LoadStateEvent whose flag
                            // says whether any entries came back; an empty first page shows the
                            // empty view.
                            if (isFirstPage) {
                                adapter.setNewInstance(response.getData().getResult());
                                if (ListUtils.isNotEmpty(response.getData().getResult())) {
                                    if (llLoading != null) {
                                        llLoading.showContent();
                                    }
                                    EventBus.getDefault().post(new LoadStateEvent(true, 2));
                                } else {
                                    llLoading.showEmpty("您还没有收藏找人找活信息!");
                                    EventBus.getDefault().post(new LoadStateEvent(false, 2));
                                }
                            } else {
                                // An empty later page only shows a toast; the page counter has
                                // already moved on above.
                                if (ListUtils.isEmpty(response.getData().getResult())) {
                                    ToastUtilsHelper.showLongCenter("没有更多数据了...");
                                } else {
                                    adapter.addData(response.getData().getResult());
                                }
                            }
                        } else {
                            // A no-permission message exits through DataError. Any other failure
                            // shows the server message if there is one, and only a loading-screen
                            // load switches to the error view.
                            if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(getActivity());
                            } else {
                                if (!TextUtils.isEmpty(response.getMsg())) {
                                    ToastUtilsHelper.showLongCenter(response.getMsg() + "");
                                }
                                if (isShowLoading) {
                                    onLoadFail();
                                }
                            }
                        }

                        // Runs after every response, successful or not, so the refresh spinner
                        // always stops.
                        dwRefreshLayout.setRefresh(false);
                    }

                });
    }

    /**
     * Joins the ids of the selected rows with commas, so ids a, b and c become "a,b,c", and sends
     * them in one delete request.
     */
    public void deleteSelected() {
        String deleteIds = "";
        List<MyCollectionThreeModel.DataBean.ResultBean> selectedItems = adapter.getSelectedItems();
        for (MyCollectionThreeModel.DataBean.ResultBean item : selectedItems) {
            if (TextUtils.isEmpty(deleteIds)) {
                deleteIds = item.getId();
            } else {
                deleteIds += ("," + item.getId());
            }
        }

        // With nothing selected, only a toast is shown and no request is made.
        if (TextUtils.isEmpty(deleteIds)) {
            ToastUtilsHelper.showLongCenter("请选择需要删除的数据!");
            return;
        }
        DialogLoading dialog = new DialogLoading(getActivity());
        dialog.show();

        postHttpBuilder()
                .url(IP.MY_COLLECTION_DELETE)
                .addParams("key", SharedPreferencesUtils.getInstances(getActivity()).getString("key"))
                .addParams("collectIds", deleteIds)
                .build().execute(new NetworkErrorCallback<MsgModel>() {
            @Override
            public void onAfter(int id) {
                // Closes the loading dialog that was shown just before the request.
                dialog.dismiss();
            }

            @Override
            public void onResponse(MsgModel response, int id) {
                if (response.getCode() == 0) {
                    ToastUtilsHelper.showShortCenter("删除成功");
                    // On success page 1 is reloaded without the loading screen so the deleted rows
                    // disappear. Code 1 shows the server message, and other codes show nothing.
                    loadData(1, false);
                } else {
                    if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(getActivity());
                    } else if (response.getCode() == 1) {
                        ToastUtilsHelper.showLongCenter(response.getMsg() + "");
                    }
                }

            }
        });
    }

    public final void postSelectionEvent() {
        // Posts the value 6 together with whether at least one row is currently selected.
        EventBus.getDefault().post(new RecruitStatusEvent(6, ListUtils.isNotEmpty(adapter.getSelectedItems())));
    }

    /**
     * Does nothing before initAdapter has created the adapter; otherwise selects or clears every
     * row and rebroadcasts the selection state.
     */
    public void setSelectAll(boolean isSelectAll) {
        if (adapter != null) {
            adapter.setAllDelete(isSelectAll);
            postSelectionEvent();
        }
    }

    public void setEditMode(boolean editMode) {
        if (adapter != null) {
            adapter.setEditMode(editMode);
        }
        // The flag is stored even when the adapter does not exist yet, so refresh blocking applies
        // from the moment this is called.
        this.editMode = editMode;
    }

    /**
     * False before the adapter exists or while it holds no rows.
     */
    public boolean hasData() {
        return adapter != null && ListUtils.isNotEmpty(adapter.getData());
    }

}
