/*
 * Shows the signed-in user's own posted driver-wanted entries in a paged list, with
 * pull-to-refresh, load-more and a loading, empty and error state layer. onCreateView binds the
 * views, wires listeners in initData and calls loadRecruits, which posts the stored "key" with
 * pageId 1 to IP.MY_RECRUIT. refreshRecruits repeats that first-page request, and loadMoreRecruits
 * asks for nextPageIndex and appends the result. The three share Recruits, pageCount and
 * nextPageIndex, and RecruitAdapter reads Recruits to draw rows. String events on EventBus,
 * registered in onCreate and released in onDestroy, reload the list, remove a row or change a
 * row's status.
 */
package nlwl.com.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import io.rong.imkit.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nlwl.com.ui.activity.UpdataRecruitActivity;
import nlwl.com.ui.model.MyRecruitModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

public class RecruitActivityFragment extends Fragment {

    ///////////////////////////////////////////////////////////////////////////////////
    //                                 属性
    ///////////////////////////////////////////////////////////////////////////////////
    public View rootView;

    @BindView(R.id.lv)
    public ListView lv;

    @BindView(R.id.dwRefreshLayout)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;

    /**
     * Created once per fragment. It reads the outer Recruits field on every call, so it still sees
     * the new list after refreshRecruits assigns a different list object to that field.
     */
    public RecruitAdapter adapter = new RecruitAdapter();

    /**
     * Starts at 1 so that, before any response arrives, the load-more guard (nextPageIndex >
     * pageCount) lets page 1 through.
     */
    public int pageCount = 1; //总页数
    /**
     * Set to the server's pageIndex plus one. After page 2 of 3 it is 3 and load-more is allowed;
     * after page 3 it is 4, and 4 > 3 stops further requests.
     */
    public int nextPageIndex = 1; //下一页

    /**
     * Backing list for the ListView. Row positions in this list are the indexes used by the
     * item-click intent and by the EventBus remove and update messages.
     */
    public List<MyRecruitModel.DataBean.ResultBean> Recruits = new ArrayList<>();

    /**
     * 宿主Activity
     */
    public FragmentActivity activity;

    /**
     * Runs on the main thread because it changes Recruits and notifies the adapter. "addrecruit"
     * reloads page 1; an all-digit string such as "3" removes the fourth row; "2,1" sets status 1
     * on the third row. A string that is not all digits and does not split into exactly two parts
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(String eventinfo) {
        if (eventinfo.equals("addrecruit")) {
            loadRecruits();
        } else if (isDigits(eventinfo)) {
            //如果是Digit类型，说明是删除数据
            int position = Integer.parseInt(eventinfo);
            // position is a primitive int, so this calls List.remove(int) and removes by index,
            // not by value.
            Recruits.remove(position);
            adapter.notifyDataSetChanged();
        } else {
            //如果不是Digit类型，说明是更新数据
            String[] updata = eventinfo.split(",");
            if (updata.length == 2) {
                // The first comma part is the row index and the second is the new status. Any
                // status other than 0 makes the row's statusView visible.
                Recruits.get(Integer.parseInt(updata[0])).setStatus(Integer.parseInt(updata[1]));
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * 初始化数据
     */
    public final void initData() {

        //刷新和加载更多
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down reloads from page 1 and replaces the whole list.
                refreshRecruits();
            }

            @Override
            public void onLoadMore() {
                // Pull-up fetches nextPageIndex and appends it to the list.
                loadMoreRecruits();
            }
        });

        //给ListView设置条目点击
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the row's bean as a Parcelable extra and its position as a decimal
                // string; position 5 becomes "5".
                Intent intent = new Intent(activity, UpdataRecruitActivity.class);
                intent.putExtra("data", (Parcelable) Recruits.get(position));
                intent.putExtra("position", position + "");
                startActivity(intent);

            }
        });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //EventBus收发器注册
        EventBus.getDefault().register(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Cached here because loadRecruits and the callbacks use it as the Context for the network
        // check, preferences and toasts.
        activity = getActivity();


        //加载布局文件
        rootView = inflater.inflate(R.layout.fragment_recruit_activity, container, false);

        //初始化ButterKnife
        ButterKnife.bind(this, rootView);

        // Must follow ButterKnife.bind, since initData sets listeners on lv and dwRefreshLayout;
        // loadRecruits likewise calls llLoading straight away.
        initData();

        //加载数据
        loadRecruits();

        //返回视图
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //EventBus收发器解绑
        EventBus.getDefault().unregister(this);

    }


    /**
     * 加载数据
     */
    public final void loadRecruits() {

        //显示加载动画
        llLoading.showLoading();

        // Offline: no request is sent, and the error state's reload button reruns this whole
        // method.
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");

            if (llLoading != null) {
                llLoading.showError(new LoadingLayout.OnReloadListener() {
                    @Override
                    public void onClick() {
                        loadRecruits();
                    }
                });
            }


            return;
        }
        // The stored "key" is the request credential. When it is missing or empty,
        // DataError.exitApp is called and nothing is requested.
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        //加载数据
        OkHttpResUtils.post().url(IP.MY_RECRUIT)

                .addParams("key", key)
                .addParams("pageId", "1")
                .build()
                .execute(new ResultResCallBack<MyRecruitModel>() {
                    @Override
                    public void onResponse(MyRecruitModel response, int id) {
                        //解析数据
                        if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                            // Clears the list in place, so the same list object is kept before the
                            // first page is added.
                            Recruits.removeAll(Recruits);
                            Recruits.addAll(response.getData().getResult());
                            // Example: pageIndex 1 and pageCount 3 give nextPageIndex 2.
                            pageCount = response.getData().getPageCount();
                            nextPageIndex = response.getData().getPageIndex() + 1;
                            // Attaches the adapter on every successful full load, and this redraws
                            // the rows from Recruits.
                            lv.setAdapter(adapter);
                            //这里判断内存中的发布找人信息是否为大于零
                            //如果大于零就显示加载成功
                            //否则就显示空数据提示
                            if (Recruits.size() > 0) {
                                llLoading.showContent();
                            } else {
                                llLoading.showEmpty("您还没有发布找人信息!");
                            }
                        } else {
                            // The message "无权限访问!" is treated as a lost session and ends in
                            // exitApp. Any other non-empty message is toasted, and the error state
                            // offers a retry.
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(activity);
                            } else {
                                if (!TextUtils.isEmpty(response.getMsg())) {
                                    ToastUtils.showToastLong(activity, "" + response.getMsg());
                                }
                                if (llLoading != null) {
                                    llLoading.showError(new LoadingLayout.OnReloadListener() {
                                        @Override
                                        public void onClick() {
                                            loadRecruits();
                                        }
                                    });
                                }

                            }

                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Maps the failure to a toast: timeout, connection failure, or otherwise
                        // the exception's own message. After that the error state with retry is
                        // shown.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(activity, "" + e.getMessage());

                        }
                        //页面刷新错误我们可以在这里进行处理
                        if (llLoading != null) {
                            llLoading.showError(new LoadingLayout.OnReloadListener() {
                                @Override
                                public void onClick() {
                                    loadRecruits();
                                }

                            });
                        }
                    }
                });
    }

    /**
     * The whole string must match [0-9]*, so "12" is true while "1,0" and "-1" are false; because
     * * allows zero digits, an empty string also matches.
     */
    public boolean isDigits(String eventinfo) {
        String regEx1 = "[0-9]*";//正则表达式
        Pattern p;
        Matcher m;
        p = Pattern.compile(regEx1);//编译正则表达式
        m = p.matcher(eventinfo);//进行模式匹配
        boolean digit = m.matches();//整个字符串是否只由数字组成
        return digit;

    }

    /**
     * 加载更多数据
     */
    public final void loadMoreRecruits() {

        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            // Stops the pull indicator so it does not keep spinning when no request is made.
            dwRefreshLayout.setRefresh(false);
            return;
        }
        // Example: nextPageIndex 4 with pageCount 3 only shows "没有更多了..." and sends no request.
        if (nextPageIndex > pageCount) {

            dwRefreshLayout.setRefresh(false);
            ToastUtils.showToastLong(activity, "没有更多了...");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        OkHttpResUtils.post().url(IP.MY_RECRUIT)

                .addParams("key", key)
                .addParams("pageId", nextPageIndex + "")
                .build()
                .execute(new ResultResCallBack<MyRecruitModel>() {
                    @Override
                    public void onResponse(MyRecruitModel response, int id) {
                        //解析数据
                        if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                            // Appends to the existing rows and only notifies the adapter. The
                            // loading layer is left as it is, so a failed load-more keeps the list
                            // already on screen.
                            Recruits.addAll(response.getData().getResult());
                            pageCount = response.getData().getPageCount();
                            nextPageIndex = response.getData().getPageIndex() + 1;
                            adapter.notifyDataSetChanged();
                        } else {
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(activity);
                            } else {
                                if (!TextUtils.isEmpty(response.getMsg())) {
                                    ToastUtils.showToastLong(activity, "" + response.getMsg());
                                }
                            }
                        }

                        // Runs after both the success branch and the failure branch, so the
                        // load-more indicator always ends once a response arrives.
                        dwRefreshLayout.setRefresh(false);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(activity, "" + e.getMessage());

                        }
                        // A network failure only produces a toast; rows and page counters stay
                        // unchanged, so the next pull-up retries the same page.
                        dwRefreshLayout.setRefresh(false);
                    }
                });
    }

    /**
     * 刷新数据
     */
    public final void refreshRecruits() {
        // Unlike loadRecruits, this does not show the loading animation first, because the pull
        // indicator already shows progress.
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
        OkHttpResUtils.post().url(IP.MY_RECRUIT)

                .addParams("key", key)
                .addParams("pageId", "1")
                .build()
                .execute(new ResultResCallBack<MyRecruitModel>() {
                    @Override
                    public void onResponse(MyRecruitModel response, int id) {
                        //解析数据
                        if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                            Recruits.removeAll(Recruits);
                            // Replaces the field with the server's list object. The adapter still
                            // works because it reads Recruits at call time.
                            Recruits = response.getData().getResult();
                            pageCount = response.getData().getPageCount();
                            nextPageIndex = response.getData().getPageIndex() + 1;
                            // Attaches the adapter only if none is set yet, for example when the
                            // first load failed before reaching setAdapter.
                            if (lv.getAdapter() == null) {
                                lv.setAdapter(adapter);
                            }
                            adapter.notifyDataSetChanged();


                            //这里判断是否内存中是否为空
                            //如果不为空就显示
                            if (Recruits.size() > 0) {
                                llLoading.showContent();
                            } else {
                                llLoading.showEmpty("您还没有发布找人信息!");
                            }
                        } else {
                            // On failure the current rows and loading state are left untouched;
                            // only exitApp or a toast follows.
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(activity);
                            } else {
                                if (!TextUtils.isEmpty(response.getMsg())) {
                                    ToastUtils.showToastLong(activity, "" + response.getMsg());
                                }
                            }
                        }

                        dwRefreshLayout.setRefresh(false);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(activity, "" + e.getMessage());

                        }
                        dwRefreshLayout.setRefresh(false);
                    }
                });
    }


    ///////////////////////////////////////////////////////////////////////////////////
    //                                内部类
    ///////////////////////////////////////////////////////////////////////////////////

    /**
     * 发布的找人的Adapter
     */
    public class RecruitAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Reads the outer Recruits field, so it reflects removals, appends and whole-list
            // replacements after notifyDataSetChanged.
            return Recruits.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId are not relied on here; getView and the click listener index
            // Recruits directly.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RecruitViewHolder holder;
            // A holder is built only when a row view is first inflated and is kept as its tag.
            // Recycled rows reuse it and skip the findViewById lookups.
            if (convertView == null) {
                holder = new RecruitViewHolder();
                convertView = View.inflate(parent.getContext(), R.layout.fragment_recruit_activity_2, null);
                holder.driveOldView = (TextView) convertView.findViewById(R.id.tv_jingyan);
                holder.salaryView = (TextView) convertView.findViewById(R.id.tv_price);//工资
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);//标题
                holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);//时间
                holder.numberView = (TextView) convertView.findViewById(R.id.number_view);//人数
                holder.cityView = (TextView) convertView.findViewById(R.id.city_view);//区域
                holder.statusView = (ImageView) convertView.findViewById(R.id.iv_close);

                convertView.setTag(holder);
            } else {
                holder = (RecruitViewHolder) convertView.getTag();
            }

            //设置数据
            MyRecruitModel.DataBean.ResultBean recruitItem = Recruits.get(position);
            //设置标题
            if (!TextUtils.isEmpty(recruitItem.getDriveTypeName())) {
                holder.titleView.setText("【找】 " + recruitItem.getDriveTypeName() + "司机");
            } else {
                holder.titleView.setText("");
            }

            holder.numberView.setText(recruitItem.getNumber() + "人");
            if (!TextUtils.isEmpty(recruitItem.getCityName())) {
                holder.cityView.setText(recruitItem.getCityName());
            } else {
                holder.cityView.setText("");
            }
            // Status 0 hides the status image; any other value shows it.
            if (recruitItem.getStatus() == 0) {
                holder.statusView.setVisibility(View.GONE);
            } else {
                holder.statusView.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(recruitItem.getSalary())) {
                if (recruitItem.getSalary().equals("15000以上")) {
                    holder.salaryView.setText(recruitItem.getSalary());
                } else {
                    holder.salaryView.setText(recruitItem.getSalary() + "");
                }
            } else {
                holder.salaryView.setText("");
            }

            if (!TextUtils.isEmpty(recruitItem.getCreateTime())) {
                // The creation time is turned into display text by TimeUtils.getTimeDistance.
                holder.timeView.setText(TimeUtils.getTimeDistance(recruitItem.getCreateTime()));
            } else {
                holder.timeView.setText("");
            }
            // Driving years plus 年; 3 gives "3年".
            holder.driveOldView.setText(recruitItem.getDriveOld() + "年");

            return convertView;
        }

        /**
         * Caches the seven child views of one row layout for reuse when the row is recycled.
         */
        public class RecruitViewHolder {
            public TextView titleView;
            public TextView timeView;
            public TextView salaryView;
            public TextView numberView;
            public TextView cityView;//城市
            public TextView driveOldView;
            public ImageView statusView;//状态展示
        }
    }

}
