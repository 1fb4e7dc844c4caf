/*
 * Shows the user's truck-friend groups from the server in a ListView, with pull-to-refresh, paged
 * loading, and a tap action that checks membership and offers to join. Loading is lazy: initData
 * wires the refresh and item-click listeners and calls loadList only the first time a created view
 * is visible, whether visibility is reported before or after onCreateView, and onDestroyView
 * resets that flag. loadList, refreshList and loadMore all post to the same list endpoint and
 * share dataList, pageIndex and pageCount, which GroupAdapter reads on every bind. A tap stores
 * the row's group id and name, and judgeGroup asks whether the user belongs to that group. A
 * confirmed dialog then leads to joinGroup, which reuses the stored id.
 */
package nlwl.com.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import com.bumptech.glide.request.RequestOptions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import listener.ConfirmDialogListener;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseFragment;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.TruckFriendGroupJudgeModel;
import nlwl.com.ui.model.TruckFriendGroupListModel;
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

/**
 * Implements View.OnClickListener, but onClick has an empty body; all interaction goes through the
 * list's item clicks and the refresh layout's callbacks.
 */
public class TruckFriendGroupFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.lv)
    public ListView lv;
    @BindView(R.id.dw_refresh_layout)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.loadingLayout)
    public LoadingLayout llLoading;
    public View rootView;
    /**
     * Rows shown by GroupAdapter, which reads this field on every getCount and getView call;
     * loadList replaces the reference, while refreshList and loadMore change the list in place.
     */
    public List<TruckFriendGroupListModel.DataBean.ResultBean> dataList = new ArrayList<>();
    /**
     * Total page count reported by the last successful response; loadMore makes no request once
     * pageIndex is past it.
     */
    public int pageCount = 1;
    /**
     * Next page to request, set to the server's page index plus one after each successful load.
     * Example: a reply with pageIndex 1 and pageCount 3 leaves this at 2, so loadMore asks for
     * pageId 2 and then 3, and at 4 it shows the no-more toast without a request.
     */
    public int pageIndex = 1;
    /**
     * Null until a successful load attaches one, and set back to null in onDestroyView.
     */
    public GroupAdapter adapter;
    /**
     * Created by whichever of judgeGroup or joinGroup runs first, then reused for every later
     * request from either method.
     */
    public DialogLoading dialogLoading = null;

    //是否首次加载
    public boolean isInit = true;
    /**
     * Built in initData before loadList runs, so every row bound by GroupAdapter uses the default
     * head drawable as its placeholder and error image, center-cropped.
     */
    public RequestOptions imageOptions;
    public Unbinder binder;
    /**
     * groupId and groupName are set from the tapped row before judgeGroup runs; joinGroup reads
     * groupId from this field instead of taking a parameter.
     */
    public String groupId;
    public String groupName;

    @Nullable
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_truck_friend_group, container, false);
        binder = ButterKnife.bind(this, rootView);
        // Covers the case where visibility was reported before the view existed, when
        // setUserVisibleHint could not start initData because rootView was still null.
        if (getUserVisibleHint() && isInit) {
            isInit = false;
            initData();
        }
        return rootView;
    }

    public final void initData() {
        imageOptions = new RequestOptions().placeholder(R.drawable.ic_user_head).error(R.drawable.ic_user_head).centerCrop();
        // Pull-down runs refreshList, which reloads page 1, and pull-up runs loadMore, which
        // appends the next page; each clears the layout's refreshing state when it finishes.
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshList();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes dataList directly, the same list and index GroupAdapter.getView
                // used to draw that row.
                groupId = dataList.get(position).get_id();
                groupName = dataList.get(position).getName();
                judgeGroup(groupId);
            }
        });
        // The listeners are attached before the first request, so refresh gestures and taps
        // already work when rows appear.
        loadList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView, so the next view is initialised again.
        binder.unbind();
        rootView = null;
        // Dropping the adapter makes the next successful load on a new view build a fresh
        // GroupAdapter for the new ListView, instead of notifying one that belonged to the
        // destroyed view.
        adapter = null;
        isInit = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        // isInit makes initData run only on the first time each created view becomes visible.
        // initData uses the views bound in onCreateView, so it waits until those bindings are in place.
        if (isVisibleToUser && isInit && rootView != null) {

            isInit = false; // 加载过一次数据

            /*
             * 初始化页面的操作
             */
            initData();

        }
    }

    @Override
    public void onClick(View v) {
    }

    public final void loadList() {
        // Shows the loading state first; on a connection or request failure it is replaced with an
        // error view whose reload button calls loadList again.
        llLoading.showLoading();
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            if (llLoading != null) {
                llLoading.showError(new LoadingLayout.OnReloadListener() {
                    @Override
                    public void onClick() {
                        loadList();
                    }
                });
            }
            return;
        }
        // The stored login key goes with every request; if it is empty, no request is sent and
        // DataError.exitApp is called instead.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        // Unlike refreshList and loadMore, no pageId is sent here; the reply's own page index
        // still drives pageIndex.
        OkHttpResUtils.post()
                .url(IP.TRUCK_GROUP_LIST)
                .addParams("key", key)
                .addParams("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                .build()
                .execute(new ResultResCallBack<TruckFriendGroupListModel>() {
                    @Override
                    public void onResponse(TruckFriendGroupListModel response, int id) {
                        if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                            // Replaces the reference with the server's list and attaches a new
                            // adapter, so rows from any earlier load are discarded.
                            dataList = response.getData().getResult();
                            pageCount = response.getData().getPageCount();
                            pageIndex = response.getData().getPageIndex() + 1;
                            llLoading.showContent();
                            adapter = new GroupAdapter();
                            lv.setAdapter(adapter);
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (response.getCode() == 1) {
                            ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                            if (llLoading != null) {
                                llLoading.showError(new LoadingLayout.OnReloadListener() {
                                    @Override
                                    public void onClick() {
                                        loadList();
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Timeouts and failed connections get fixed messages. Any other exception
                        // shows its own message, with "" appended so that a null message appears
                        // as the text null.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                        }
                        if (llLoading != null) {
                            llLoading.showError(new LoadingLayout.OnReloadListener() {
                                @Override
                                public void onClick() {
                                    loadList();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Used by refreshList and loadMore: creates the adapter when no successful loadList has done
     * so yet, else notifies it.
     */
    public final void showList() {
        if (adapter == null) {
            llLoading.showContent();
            adapter = new GroupAdapter();
            lv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /*
    刷新列表
     */
    public final void refreshList() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            // The spinner has to be cleared on each early exit, or the pull-down indicator would
            // stay visible.
            dwRefreshLayout.setRefresh(false);
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.TRUCK_GROUP_LIST)
                .addParams("key", key)
                .addParams("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                .addParams("pageId", "1")
                .build()
                .execute(new ResultResCallBack<TruckFriendGroupListModel>() {
                    @Override
                    public void onResponse(TruckFriendGroupListModel response, int id) {
                        // Cleared before the reply is examined, so the refresh ends on every
                        // response, whatever its code.
                        dwRefreshLayout.setRefresh(false);
                        if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                            // Passing the list to its own removeAll empties it in place, and the
                            // new page is then copied in, so the adapter keeps reading the same
                            // list object.
                            dataList.removeAll(dataList);
                            dataList.addAll(response.getData().getResult());
                            pageCount = response.getData().getPageCount();
                            pageIndex = response.getData().getPageIndex() + 1;
                            // Goes through showList so that a refresh after a failed loadList
                            // still creates and attaches the adapter.
                            showList();
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (response.getCode() == 1) {
                            ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                        }
                        dwRefreshLayout.setRefresh(false);
                    }
                });
    }

    /*
    加载更多
     */
    public final void loadMore() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        // Checked before the key and before any request, so a list that is already complete costs
        // no network call.
        if (pageIndex > pageCount) {
            dwRefreshLayout.setRefresh(false);
            ToastUtils.showToastLong(mActivity, "没有更多了...");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.TRUCK_GROUP_LIST)
                .addParams("key", key)
                .addParams("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                .addParams("pageId", pageIndex + "")
                .build()
                .execute(new ResultResCallBack<TruckFriendGroupListModel>() {
                    @Override
                    public void onResponse(TruckFriendGroupListModel response, int id) {
                        if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                            // Appends to the rows already shown; pageIndex then moves one past the
                            // page the server says it returned.
                            dataList.addAll(response.getData().getResult());
                            pageCount = response.getData().getPageCount();
                            pageIndex = response.getData().getPageIndex() + 1;
                            showList();
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else {
                            ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                        }
                        // Runs after every response branch, so the load-more indicator stops in
                        // all cases.
                        dwRefreshLayout.setRefresh(false);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                        }
                        dwRefreshLayout.setRefresh(false);
                    }
                });
    }

    @Override
    public boolean onBackPressed() {
        // Returns false for every back press; the fragment adds no back handling of its own.
        return false;
    }

    public class GroupAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Counts the current dataList field, so after loadList reassigns it or the other
            // loaders change it, the next layout pass sees the new size.
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder2 holder2 = null;
            // A recycled row already carries its holder in the tag, so findViewById runs only when
            // a row is first inflated.
            if (convertView == null) {
                holder2 = new ViewHolder2();
                convertView = View.inflate(parent.getContext(), R.layout.item_truck_friend, null);
                holder2.nameView = convertView.findViewById(R.id.item_name);
                holder2.resumeView = convertView.findViewById(R.id.item_tv);
                holder2.avatarView = convertView.findViewById(R.id.item_avatar);
                convertView.setTag(holder2);
            } else {
                holder2 = (ViewHolder2) convertView.getTag();
            }
            TruckFriendGroupListModel.DataBean.ResultBean bean = dataList.get(position);
            // The image URL is the IP.IP_IMAGE prefix joined to the group's head image path,
            // loaded with the shared imageOptions.
            Glide.with(mActivity)
                    .load(IP.IP_IMAGE + bean.getGroupHeadImg())
                    .apply(imageOptions)
                    .into(holder2.avatarView);
            holder2.nameView.setText(bean.getName());
            holder2.resumeView.setText(bean.getResume());
            return convertView;
        }

        /**
         * Caches the three child views of one inflated row so getView can rebind them without
         * looking them up again.
         */
        public class ViewHolder2 {
            public TextView nameView;
            public TextView resumeView;
            public ImageView avatarView;
        }
    }

    /*
判断用户是否在群内
 */
    public final void judgeGroup(String groupId) {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
        }
        // DialogLoading is shared by judgeGroup and joinGroup; each shows it before its request
        // and dismisses it in both callbacks.
        if (dialogLoading == null) {
            dialogLoading = new DialogLoading(mActivity);
        }
        dialogLoading.show();
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.TRUCK_GROUP_JUDGE)
                .addParams("key", key)
                .addParams("groupChatId", groupId)
                .addParams("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .build()
                .execute(new ResultResCallBack<TruckFriendGroupJudgeModel>() {
                    @Override
                    public void onResponse(TruckFriendGroupJudgeModel response, int id) {
                        dialogLoading.dismiss();
                        if (response.getCode() == 0) {
                            // A non-empty manager list from the reply is saved under groupManager
                            // in shared preferences; an empty one leaves any value saved earlier
                            // unchanged.
                            if (!TextUtils.isEmpty(response.getData().getGroupManageList())) {
                                SharedPreferencesUtils.getInstances(mActivity).putString("groupManager", response.getData().getGroupManageList());
                            }
                            // The join prompt appears only when the reply says the user is not in
                            // the group; Yes calls joinGroup, and No does nothing.
                            if (!response.getData().isExistGroupChat()) {
                                DialogHintUtils.showAlert(mActivity, "提示", "是否加入该群?", "是", "否", new ConfirmDialogListener() {
                                    @Override
                                    public void Yes() {
                                        joinGroup();
                                    }

                                    @Override
                                    public void No() {

                                    }
                                });
                            }
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (response.getCode() == 1) {
                            ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                        }
                        dialogLoading.dismiss();
                    }
                });
    }

    /*
   加入群组
    */
    public final void joinGroup() {
        // Sends the tapped group's id together with the user id, user type and phone number read
        // from shared preferences.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
        }
        if (dialogLoading == null) {
            dialogLoading = new DialogLoading(mActivity);
        }
        dialogLoading.show();
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.TRUCK_GROUP_JOIN)
                .addParams("key", key)
                .addParams("groupChatId", groupId)
                .addParams("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                .addParams("mobile", SharedPreferencesUtils.getInstances(mActivity).getString("phone"))
                .build()
                .execute(new ResultResCallBack<MsgModel>() {
                    @Override
                    public void onResponse(MsgModel response, int id) {
                        dialogLoading.dismiss();
                        // A successful join only closes the dialog; a code of 1 shows the server's
                        // message, and the no-permission message goes to DataError.exitApp.
                        if (response.getCode() == 0) {

                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (response.getCode() == 1) {
                            ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                        }
                        dialogLoading.dismiss();
                    }
                });
    }

}
