/*
 * Shows a pull-to-refresh, paged list of notice entries fetched from TRUCK_NOTICE_LIST for the
 * user given to setUserId, each row with an avatar, a nickname, a level and a follow button.
 * onCreateView binds the views and calls initData, which wires the refresh callbacks and starts
 * loadNotices; the first successful load attaches the adapter. The three loaders share notices,
 * pageCount and nextPageIndex: the first load and a refresh replace the list, and load-more
 * appends the next page. The adapter reads the notices field on every call, so a new list
 * reference is shown after notifyDataSetChanged.
 */
package nlwl.com.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import com.bumptech.glide.request.RequestOptions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.truckfriendring.TruckFriendIndexActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendMyIndexActivity;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.TruckFriendNoticeListModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.LvUtils;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

/**
 * 广播
 */
public class IndexFragmentTwo extends Fragment {
    /**
     * 上下文
     */
    public Activity activity;

    /**
     * Bound by ButterKnife in onCreateView; its rows come from NoticeAdapter, which is attached
     * only after the first successful load.
     */
    @BindView(R.id.lv)
    public ListView lv;

    /**
     * Its onRefresh calls reloadNotices and its onLoadMore calls loadMoreNotices; the no-network,
     * no-more-pages, response and error paths all call setRefresh(false) to stop the indicator.
     */
    @BindView(R.id.dw_refreshLayout)
    public WyhRefreshLayout dwRefreshLayout;

    /**
     * 加载
     */
    @BindView(R.id.loading_layout)
    public LoadingLayout loadingLayout;

    /**
     * 用户id
     */
    public String userId;

    /**
     * Rows shown by the adapter. loadNotices and reloadNotices point this field at the server's
     * result list, loadMoreNotices appends to it, and a successful follow changes one entry's
     * mynoticing in place.
     */
    public List<TruckFriendNoticeListModel.DataBean.ResultBean> notices=new ArrayList<>();

    /**
     * Adapter
     */
    public NoticeAdapter adapter = new NoticeAdapter();
    List<Integer> mynoticings = new ArrayList<>();
    List<String> toUserId = new ArrayList<>();
    List<String> _id = new ArrayList<>();

    /*
    加载框
     */
    public DialogLoading loadingDialog;


    /**
     * 总页数
     */
    public int pageCount = 1;
    /**
     * 下次加载的页码
     */
    public int nextPageIndex = 1;

    /**
     * 根布局
     */
    public View rootView;


    /**
     * Circle-cropped avatar options that use the default avatar as placeholder and error image;
     * they are built in initData, so getView relies on initData having run first.
     */
    public RequestOptions requestOptions;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Used for toasts, preferences, Glide and starting activities; it holds the host activity
        // as it was when the view was created.
        activity = getActivity();
        rootView = inflater.inflate (R.layout.fragment_five, container, false);
        // Binding has to happen before initData, which uses dwRefreshLayout and loadingLayout
        // straight away.
        ButterKnife.bind (this, rootView);
        //数据
        initData();
        return rootView;
    }

    /**
     * Runs on each view creation: it builds the avatar options, connects both refresh-layout
     * callbacks, then shows the loading state and requests the first page.
     */
    public final void initData() {
        //头像
        requestOptions = new RequestOptions();
        // Replaces the empty instance created on the line above; only this chained instance is
        // used.
        requestOptions = RequestOptions.circleCropTransform().placeholder(R.drawable.morentouxiang).error(R.drawable.morentouxiang);

        //下拉刷新
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新列表
                reloadNotices();
            }

            @Override
            public void onLoadMore() {
                //加载更多列表
                loadMoreNotices();
            }
        });
        //加载
        loadingLayout.showLoading();
        //加载广播
        loadNotices();
    }

    /**
     * 设置用户id
     */
    public void setUserId(String userId) {
        // Sent as userId with every list request, so it should be set before onCreateView triggers
        // loadNotices if the first request is to carry it.
        this.userId = userId;
    }

    /**
     * 加载广播
     */
    public final void loadNotices() {
        //检查网络是否可用
        if (!NetUtils.isConnected(activity)) {
            // With no connection, the loading layout switches to its error view, and that view's
            // reload button calls this same method again.
            ToastUtils.showToastLong(activity, "网络不可用");
            if (loadingLayout != null) {
                loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                    @Override
                    public void onClick() {
                        loadNotices();
                    }
                });
            }
            return;
        }
        // Every request needs the stored login key; when it is empty the app goes through
        // DataError.exitApp and no request is sent.
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        //加载广播
        OkHttpResUtils.post().url(IP.TRUCK_NOTICE_LIST)
                .addParams_2("userId", userId)
                .addParams_2("key", key)
                .build()
                .execute(new ResultResCallBack<TruckFriendNoticeListModel>() {
                    @Override
                    public void onResponse(TruckFriendNoticeListModel response, int id) {
                        // Success needs code 0 and a non-null result list. The page numbers come
                        // from the response: for example, pageIndex 1 with pageCount 3 sets
                        // nextPageIndex to 2.
                        if (response.getCode() == 0 && response.getData() != null
                                && response.getData().getResult() != null) {
                            // The field now points at the server's list, which the adapter reads
                            // on its next call.
                            notices = response.getData().getResult();
                            pageCount = response.getData().getPageCount();
                            nextPageIndex = response.getData().getPageIndex() + 1;
                            // The adapter is attached here, not in initData, so the list stays
                            // empty until the first page arrives; later reloads only notify it.
                            lv.setAdapter(adapter);
                            loadingLayout.showContent();
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else if (response.getCode() == 1) {
                            ToastUtils.showToastLong(activity, response.getMsg());
                            if (loadingLayout != null) {
                                loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                                    @Override
                                    public void onClick() {
                                        loadNotices();
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Timeouts and failed connections get fixed messages. Any other exception
                        // shows its own message, and appending "" turns a null message into the
                        // text null.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(activity, e.getMessage() + "");
                        }
                        // Every error case ends on the error view, whose reload button repeats the
                        // whole first load.
                        if (loadingLayout != null) {
                            loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                                @Override
                                public void onClick() {
                                    loadNotices();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 加载更多广播
     */
    public final void loadMoreNotices() {
        //检查网络是否可用
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }

        // Pages run from 1 to pageCount. For example, after page 3 of 3 nextPageIndex is 4, so
        // this stops any further request and only hides the indicator.
        if (nextPageIndex > pageCount) {
            ToastUtils.showToastLong(activity, "没有更多了...");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        //加载广播
        OkHttpResUtils.post().url(IP.TRUCK_NOTICE_LIST)
                .addParams_2("userId", userId)
                .addParams_2("key", key)
                .addParams_2("pageId", nextPageIndex + "")
                .build()
                .execute(new ResultResCallBack<TruckFriendNoticeListModel>() {
                    @Override
                    public void onResponse(TruckFriendNoticeListModel response, int id) {
                        // The indicator is stopped before the result is checked, so it ends on
                        // every response whatever the code.
                        dwRefreshLayout.setRefresh(false);
                        if (response.getCode() == 0 && response.getData() != null
                                && response.getData().getResult() != null) {
                            // Appends to whatever list the field holds, so after a reload this
                            // extends the list that reload stored.
                            notices.addAll(response.getData().getResult());
                            pageCount = response.getData().getPageCount();
                            // The pageIndex returned by the server, not the one requested, sets
                            // the next page to ask for.
                            nextPageIndex = response.getData().getPageIndex() + 1;
                            adapter.notifyDataSetChanged();
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else if (response.getCode() == 1) {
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
                        // An error leaves the loaded rows and nextPageIndex unchanged, so pulling
                        // up again retries the same page.
                        dwRefreshLayout.setRefresh(false);
                    }
                });
    }

    /**
     * 刷新
     */
    public final void reloadNotices() {
        //检查网络是否可用
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        //加载广播
        OkHttpResUtils.post().url(IP.TRUCK_NOTICE_LIST)
                .addParams_2("userId", userId)
                .addParams_2("key", key)
                .build()
                .execute(new ResultResCallBack<TruckFriendNoticeListModel>() {
                    @Override
                    public void onResponse(TruckFriendNoticeListModel response, int id) {
                        dwRefreshLayout.setRefresh(false);
                        // Sends the same request as loadNotices without a pageId, so both page
                        // counters are reset from whichever page the server returns.
                        if (response != null && response.getCode() == 0 && response.getData() != null
                                && response.getData().getResult() != null) {
                            // Empties the old list object before the field is pointed at the new
                            // one.
                            notices.removeAll(notices);
                            notices = response.getData().getResult();
                            pageCount = response.getData().getPageCount();
                            nextPageIndex = response.getData().getPageIndex() + 1;
                            // The adapter is already attached from the first load, so notifying it
                            // is enough here.
                            adapter.notifyDataSetChanged();
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else if (response.getCode() == 1) {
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
                        dwRefreshLayout.setRefresh(false);
                    }
                });
    }

    /**
     * Reads the outer notices field on each call, so it follows any list the loaders assign.
     * getItem returns null and getItemId returns 0 for every position, so rows are reached through
     * notices directly.
     */
    public class NoticeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return notices.size();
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder2 holder = null;
            // Each row is inflated once and its child views are cached in a ViewHolder2 tag.
            // Recycled rows reuse that holder, so every value below is set on both branches to
            // replace what the row showed before.
            if (convertView == null) {
                //优化listview
                holder = new ViewHolder2();
                convertView = View.inflate(parent.getContext(), R.layout.message_item2, null);
                //等级
                holder.levelView = (TextView) convertView.findViewById(R.id.level);
                //昵称
                holder.nicknameView = (TextView) convertView.findViewById(R.id.nickname);
                //头像
                holder.avatarView = (ImageView) convertView.findViewById(R.id.avatar);
                //关注按钮
                holder.followButton = (Button) convertView.findViewById(R.id.follow_btn);
                //设置一个条目view对象,打包
                convertView.setTag(holder);
            } else {
                //取出复用的holder
                holder = (ViewHolder2) convertView.getTag();
            }
            // Held as final so the click listeners created in this call act on this position's
            // entry.
            final TruckFriendNoticeListModel.DataBean.ResultBean notice = notices.get(position);

            //头像
            Glide.with(activity).load(IP.IP_IMAGE + notice.getHeadImg()).apply(requestOptions).into(holder.avatarView);
            // A mynoticing value above 0 means the current user already follows this entry. Text,
            // colour and background are set in both branches because the row may be recycled.
            if (notice.getMynoticing() > 0) {
                //已关注
                holder.followButton.setText("已关注");
                holder.followButton.setTextColor(Color.parseColor("#aaaaaa"));
                holder.followButton.setBackgroundResource(R.drawable.yiguanzhu_bg);
            } else {
                //未关注
                holder.followButton.setText("加关注");
                holder.followButton.setTextColor(Color.parseColor("#f08500"));
                holder.followButton.setBackgroundResource(R.drawable.jiaguanzhu_bg);
            }
            //头像
            holder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry's toUserId is compared with the stored userId: a match opens
                    // TruckFriendMyIndexActivity and anything else opens TruckFriendIndexActivity.
                    Intent intent;
                    //点击自己的头像进入的是自己的详情页面，点击他人头像进入的是他人的详情页面
                    if (notice.getToUserId().equals((SharedPreferencesUtils.getInstances(
                            activity).getString("userId")))) {
                        intent = new Intent(activity, TruckFriendMyIndexActivity.class);
                    } else {
                        intent = new Intent(activity, TruckFriendIndexActivity.class);
                    }
                    // Nickname and head image are added only when present. The userId extra is
                    // built by appending "", so a null id arrives as the text null.
                    if (notice.getNickName() != null) {
                        intent.putExtra("nickname", notice.getNickName());
                    }
                    intent.putExtra("level", notice.getLevel() + "");
                    intent.putExtra("userId", notice.getToUserId()+"");
                    if (notice.getHeadImg() != null) {
                        intent.putExtra("headimg", notice.getHeadImg());
                    }
                    activity.startActivity(intent);
                }
            });
            //昵称
            if (!TextUtils.isEmpty(notice.getNickName())) {
                holder.nicknameView.setText(notice.getNickName());
            } else {
                holder.nicknameView.setText("");
            }
            //等级
            holder.levelView.setText(LvUtils.getLvStr(notice.getLevel()));
            //关注
            holder.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //关注
                    if (notice.getMynoticing() > 0) {
                        // An entry that is already followed ignores the tap.
                        return;
                    } else {
                        //检查网络是否可用
                        if (!NetUtils.isConnected(activity)) {
                            ToastUtils.showToastLong(activity, "网络不可用");
                            return;
                        }

                        // Following oneself is refused here, before any dialog or request.
                        if (SharedPreferencesUtils.getInstances(activity).getString("userId").equals(notice.getToUserId()+"")) {
                            ToastUtils.showToastLong(activity, "不能关注自己哟");
                            return;
                        }

                        //加载框
                        loadingDialog = new DialogLoading(activity);
                        // The non-cancellable dialog blocks further taps until the response or
                        // error callback dismisses it.
                        loadingDialog.setCancelable(false);
                        loadingDialog.show();
                        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
                        if (TextUtils.isEmpty(key)) {
                            DataError.exitApp(activity);
                            return;
                        }
                        // Posts the follow with the entry's _id as blogId and its toUserId as
                        // userId, and sends the stored province and city as empty strings when
                        // they are missing.
                        OkHttpResUtils.post().url(IP.TRUCK_NOTICE)
                                .addParams_2("blogId", notice.get_id())
                                .addParams_2("pageTitle", "用户主页")
                                .addParams_2("platformType", "android")
                                .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils
                                        .getInstances(activity).getString("province")) ? "" : SharedPreferencesUtils
                                        .getInstances(activity).getString("province"))
                                .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils
                                        .getInstances(activity).getString("city")) ? "" : SharedPreferencesUtils
                                        .getInstances(activity).getString("city"))
                                .addParams_2("key", key)
                                .addParams_2("userId", ""+notice.getToUserId())
                                .build()
                                .execute(new ResultResCallBack<MsgModel>() {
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
                                        loadingDialog.dismiss();
                                    }

                                    @Override
                                    public void onResponse(MsgModel response, int id) {
                                        // Code 0 (followed) and code 2 (already following) both
                                        // set mynoticing to 1, so the redrawn row shows the
                                        // followed button and later taps return early.
                                        loadingDialog.dismiss();
                                        if (response.getCode() == 0) {
                                            ToastUtils.showToastShort(activity, "关注成功");
                                            //"已关注";
                                            notices.get(position).setMynoticing(1);
                                            adapter.notifyDataSetChanged();
                                        } else if (response.getCode() == 2) {
                                            ToastUtils.showToastShort(activity, "您已关注");
                                            //"已关注";
                                            notices.get(position).setMynoticing(1);
                                            adapter.notifyDataSetChanged();
                                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                            DataError.exitApp(activity);
                                        } else if (response.getCode() == 1) {
                                            ToastUtils.showToastLong(activity, response.getMsg() + "");
                                        }
                                    }
                                });
                    }
                }
            });

            return convertView;
        }

        /**
         * Holds one row's child views so that recycled rows skip findViewById.
         */
        public class ViewHolder2 {
            public ImageView avatarView;
            public TextView nicknameView;
            public TextView levelView;
            public Button followButton;
        }
    }
}
