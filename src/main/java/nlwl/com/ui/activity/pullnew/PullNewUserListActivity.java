/*
 * Shows a paged list of users loaded from the IP.PULL_NEW_USERS endpoint, with pull-to-refresh and
 * load-more. onCreate binds views and calls initData, which wires the refresh layout's callbacks
 * and starts the first load through getData. onRefreshData then replaces the list and loadMore
 * appends the next page. All three post the stored "key" and share the users, pageCount and
 * nextPage fields, which the inner adapter reads on every getView, so each response updates those
 * fields before the list is redrawn. Tapping an avatar opens TruckFriendIndexActivity for that
 * user.
 */
package nlwl.com.ui.activity.pullnew;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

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
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.PullNewUserModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.LvUtils;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

public class PullNewUserListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.loadingLayout)
    public LoadingLayout loadingLayout;
    @BindView(R.id.dwRefreshLayout)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.ibBack)
    public ImageButton ibBack;
    @BindView(R.id.lv)
    public ListView lv;
    /**
     * The adapter reads this field directly rather than keeping its own copy, so assigning a new
     * list here takes effect at the next setAdapter or notifyDataSetChanged.
     */
    public List<PullNewUserModel.DataBean.ResultBean> users = new ArrayList<>();//数据容器
    public PullNewUserAdapter adapter = new PullNewUserAdapter();
    /**
     * pageCount is the total page count the server reports, and nextPage is the server's pageIndex
     * plus one. loadMore stops once nextPage exceeds pageCount: for example, pageIndex 3 with
     * pageCount 3 gives nextPage 4, so no further request is sent.
     */
    public int pageCount = 1;
    public int nextPage = 1;
    /**
     * Avatar options: circle-cropped, with person2 as both placeholder and error image. They are
     * set in initData before any request starts, so they exist by the time the adapter is
     * attached.
     */
    public RequestOptions requestOptions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pull_new_user_list);
        ButterKnife.bind(this);
        // The light status bar flag only exists from API 23 (M) onward, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        initData();
    }

    public final void initData() {
        RequestOptions requestOptions = new RequestOptions();
        // Built before the first load so getView never receives null options.
        this.requestOptions = RequestOptions.circleCropTransform().placeholder(R.drawable.person2).error(R.drawable.person2);
        //下拉刷新与上拉加载
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshData();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        // The loading indicator stays up until getData's callbacks switch it to content, empty or
        // error.
        loadingLayout.showLoading();
        getData();
    }

    /**
     * Initial load. It sends only the key and no pageNo, and the pageIndex in the reply seeds
     * nextPage for loadMore.
     */
    public final void getData() {
        // When offline, no request is sent; the error state offers a reload that calls getData
        // again.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            if (loadingLayout != null) {
                loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                    @Override
                    public void onClick() {
                        getData();
                    }
                });
            }
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // Without a stored key, DataError.exitApp is called and no request is made.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.PULL_NEW_USERS)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<PullNewUserModel>() {
                    @Override
                    public void onResponse(PullNewUserModel response, int id) {
                        if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                            // An empty first page shows the empty state and leaves users,
                            // pageCount and nextPage unchanged.
                            if (response.getData().getResult().size() == 0) {
                                loadingLayout.showEmpty("暂无卡友");
                                return;
                            }
                            users = response.getData().getResult();
                            pageCount = response.getData().getPageCount();
                            nextPage = response.getData().getPageIndex() + 1;
                            // The adapter is attached only here, after the first non-empty result.
                            // Refresh and load-more just call notifyDataSetChanged on it.
                            lv.setAdapter(adapter);
                            loadingLayout.showContent();
                        } else {
                            // A "no permission" message exits through DataError.exitApp. Code 1
                            // shows the server message and the retry error state. Any other
                            // outcome leaves the loading layout as it was.
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else if (response.getCode() == 1) {
                                ToastUtils.showToastLong(mActivity, response.getMsg());
                                if (loadingLayout != null) {
                                    loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                                        @Override
                                        public void onClick() {
                                            getData();
                                        }
                                    });
                                }
                            }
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
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                        if (loadingLayout != null) {
                            loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                                @Override
                                public void onClick() {
                                    getData();
                                }
                            });
                        }
                    }
                });

    }

    /**
     * Receives clicks from ibBack, which the generated binding attaches to this activity. The back
     * button closes the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibBack:
                finish();
                break;
        }
    }

    /**
     * Refresh repeats the first-page request without pageNo. Both the offline path and both
     * callbacks end the refresh indicator, so it does not keep spinning.
     */
    public final void onRefreshData() {//刷新
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.PULL_NEW_USERS)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<PullNewUserModel>() {
                    @Override
                    public void onResponse(PullNewUserModel response, int id) {
                        dwRefreshLayout.setRefresh(false);
                        if (response != null && response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                            // Empties the current list, then points users at the new result, so
                            // after the notify the adapter shows only the fresh first page.
                            users.removeAll(users);
                            users = response.getData().getResult();
                            pageCount = response.getData().getPageCount();
                            nextPage = response.getData().getPageIndex() + 1;
                            adapter.notifyDataSetChanged();
                        } else {
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else if (response != null && response.getCode() == 1) {
                                ToastUtils.showToastLong(mActivity, response.getMsg());
                            }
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
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                        dwRefreshLayout.setRefresh(false);
                    }
                });
    }


    /**
     * Appends the next page. The offline and no-more-pages checks both stop the indicator before
     * returning, and no request is sent in either case.
     */
    public final void loadMore() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        // nextPage only advances from server replies, so repeated pulls after the last page keep
        // showing this toast without hitting the network.
        if (nextPage > pageCount) {
            ToastUtils.showToastLong(mActivity, "没有更多了...");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.PULL_NEW_USERS)
                .addParams("key", key)
                .addParams("pageNo", "" + nextPage)
                .build()
                .execute(new ResultResCallBack<PullNewUserModel>() {
                    @Override
                    public void onResponse(PullNewUserModel response, int id) {
                        dwRefreshLayout.setRefresh(false);
                        if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                            // New rows are added to the existing list, and nextPage moves on from
                            // the reply's own pageIndex: a reply with pageIndex 2 makes the next
                            // pull request page 3.
                            users.addAll(response.getData().getResult());
                            pageCount = response.getData().getPageCount();
                            nextPage = response.getData().getPageIndex() + 1;
                            adapter.notifyDataSetChanged();
                        } else {
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else if (response.getCode() == 1) {
                                ToastUtils.showToastLong(mActivity, response.getMsg());
                            }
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
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                        dwRefreshLayout.setRefresh(false);
                    }
                });
    }

    /**
     * Row adapter that reads the outer users list and requestOptions on each call, so it needs no
     * data of its own.
     */
    public class PullNewUserAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return users.size();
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
            ViewHolder2 holder;
            View view;
            // A recycled row reuses its cached child views from the tag. Only a new row inflates
            // item_pull_new_user and looks up its views once.
            if (convertView == null) {
                holder = new ViewHolder2();
                view = View.inflate(parent.getContext(), R.layout.item_pull_new_user, null);
                holder.levelView = view.findViewById(R.id.tvLv);
                holder.nicknameView = view.findViewById(R.id.tvNick);
                holder.avatarView = view.findViewById(R.id.ivAvatar);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder2) view.getTag();
            }

            PullNewUserModel.DataBean.ResultBean user = users.get(position);
            // The image URL is the IP.IP_IMAGE prefix joined with the user's headImg, loaded with
            // the circular avatar options.
            Glide.with(mActivity).load(IP.IP_IMAGE + user.getHeadImg()).apply(requestOptions).into(holder.avatarView);
            // The listener is replaced on every bind so it captures this position's user; a
            // recycled row would otherwise open the previous user.
            holder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, TruckFriendIndexActivity.class);
                    if (user.getNickName() != null)
                        intent.putExtra("nickname", user.getNickName());
                    // Level and userId are passed as strings. The nickname and head image are
                    // added only when they are non-null.
                    intent.putExtra("level", user.getLevel() + "");
                    intent.putExtra("userId", user.getUserId() + "");
                    if (user.getHeadImg() != null)
                        intent.putExtra("headimg", user.getHeadImg());
                    mActivity.startActivity(intent);
                }
            });
            // Recycled rows may still show an earlier nickname, so an empty one is set to ""
            // explicitly.
            if (!TextUtils.isEmpty(user.getNickName()))
                holder.nicknameView.setText(user.getNickName());
            else
                holder.nicknameView.setText("");
            // LvUtils turns the numeric level into the text shown in tvLv.
            holder.levelView.setText(LvUtils.getLvStr(user.getLevel()));
            return view;
        }

        /**
         * Holds one row's child views, stored as the row's tag so lookups happen once per inflated
         * view.
         */
        public class ViewHolder2 {
            public TextView nicknameView;
            public TextView levelView;
            public ImageView avatarView;
        }
    }
}
