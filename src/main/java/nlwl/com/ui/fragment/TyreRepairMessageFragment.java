/*
 * Shows a paged list of nearby tyre-repair requests fetched from the server with the device
 * location, and lets the user call or navigate to each requester. onCreateView binds the views,
 * registers with EventBus and runs initView, which loads page 1 behind a full-screen loading
 * layout. Pull-to-refresh reloads page 1 and load-more appends the page held in nextPage, stopping
 * once it passes pageCount. All four loaders share the messages list, pageCount and nextPage,
 * which the inner MessageAdapter reads on every redraw. A "jgts" String event triggers a full
 * reload, and the call button goes through a dialog and a runtime permission before dialing and
 * posting a call record.
 */
package nlwl.com.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.melbelor.LoadingLayout;
import com.network.http.request.HttpRequests;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.App;
import nlwl.com.ui.R;
import nlwl.com.ui.activity.TyreRepairHomeActivity;
import listener.PhoneNumberSelectListener;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.TyreRepairMsgModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.MapUtils;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TyreRepairMessageFragment extends Fragment {
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.dwRefreshLayout)
    WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    protected View rootView;
    TyreRepairHomeActivity activity;

    /**
     * Total number of pages reported by the last successful response; loadNextPage compares
     * nextPage against it to decide whether another request is worth sending.
     */
    private int pageCount = 1;
    /**
     * Page to request on the next load-more, always set to the server's pageIndex plus one. For
     * example, after page 1 of 3 it is 2, and after page 3 of 3 it becomes 4, so 4 > 3 stops
     * further requests.
     */
    private int nextPage = 1;

    private boolean isLoading = false;
    /**
     * Created with the fragment but attached to lv only after a successful full load of page 1
     * (loadMessages or reloadMessages); load-more and pull-to-refresh just call
     * notifyDataSetChanged on it.
     */
    private MessageAdapter adapter = new MessageAdapter();
    /**
     * Rows shown by the adapter. Full loads clear and refill this same list object, load-more
     * appends to it, and pull-to-refresh swaps in the response's list instead.
     */
    private List<TyreRepairMsgModel.DataBean.ResultBean> messages = new ArrayList<>();
    private int totalCount = 0;

    // 图片加载
    private RequestOptions requestOptions;
    private RequestManager glideManager;

    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;
    /**
     * Created lazily on the first confirmed call in showCallDialog and reused for later calls.
     */
    protected RxPermissions rxPermissions;
    protected Dialog dialog = null;
    private App app;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the host to be TyreRepairHomeActivity; any other host throws
        // ClassCastException here.
        activity = (TyreRepairHomeActivity) getActivity();
        rootView = inflater.inflate(R.layout.fragment_message_tyre_repair, container, false);
        // Must run before initView, which uses dwRefreshLayout and loadingLayout and would
        // otherwise hit null fields.
        ButterKnife.bind(this, rootView);
        app = (App) activity.getApplication();
        initView();
        // Registration follows the view's lifetime: it is undone in onDestroyView, so a recreated
        // view registers again without a duplicate registration.
        EventBus.getDefault().register(this);
        return rootView;
    }

    //接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(String message) {
        // Only this exact event string reloads the list; any other String posted on the bus is
        // ignored.
        if (message.equals("jgts")) {
            reloadMessages();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        glideManager = Glide.with(activity);
        new RequestOptions();
        requestOptions = RequestOptions.circleCropTransform().error(R.drawable.moren2).placeholder(R.drawable.moren2);

        // Both refresh paths end by calling setRefresh(false) on every branch, including the
        // offline, no-location and error cases, so the spinner never stays on.
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshFirstPage();
            }

            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });

        // The first load uses the full-screen loading layout rather than the pull-to-refresh
        // spinner, and its failures show a retry screen.
        loadMessages();
    }

    /**
     * 加载数据
     */
    private void loadMessages() {
        // The loading state is set first so every later branch can replace it with either the
        // error screen or the content.
        loadingLayout.showLoading();
        App application = (App) activity.getApplication();
        String locationX = application.getLocationX();
        String locationY = application.getLocationY();
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            loadingLayout.showError(new LoadingLayout.OnRetryListener() {
                @Override
                public void onClick() {
                    loadMessages();
                }
            });
            return;
        }
        // A coordinate string of exactly "0.0" in either axis counts as having no location fix,
        // and no request is sent.
        if (!application.getLocationX().equals("0.0") && !application.getLocationY().equals("0.0")) {
            // Requests page 1 with the current coordinates and the "key" value stored in shared
            // preferences; the reply comes back through the ResultCallBack below.
            HttpRequests.newRequest().url(IP.TYRE_REPAIR_MSG)
                    .addParam("locationX", locationX)
                    .addParam("locationY", locationY)
                    .addParam("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
                    .addParam("pageId", "1")
                    .build()
                    .execute(new ResultCallBack<TyreRepairMsgModel>() {
                        @Override
                        public void onResponse(TyreRepairMsgModel response, int requestCode) {
                            handleResponse((TyreRepairMsgModel) response, requestCode);
                        }

                        @Override
                        public void onError(Call call, Exception e, int requestCode) {
                            e.printStackTrace();

                            // Timeouts and refused connections get fixed messages; any other
                            // exception shows its message, and the + "" turns a null message into
                            // the text "null" instead of failing.
                            if (e instanceof SocketTimeoutException) {
                                ToastUtils.showToastLong(activity, "网络连接超时");
                            } else if (e instanceof ConnectException) {
                                ToastUtils.showToastLong(activity, "网络连接失败");
                            } else {
                                ToastUtils.showToastLong(activity, e.getMessage() + "");
                            }
                            // Retry runs the whole of loadMessages again, including the network
                            // and location checks.
                            loadingLayout.showError(new LoadingLayout.OnRetryListener() {
                                @Override
                                public void onClick() {
                                    loadMessages();
                                }
                            });
                        }

                        public void handleResponse(TyreRepairMsgModel response, int requestCode) {
                            // Success needs code 0 plus non-null data and result; any other
                            // combination falls through to the permission check and then the
                            // generic error branch.
                            if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                                // Clears the existing list object in place, so the adapter keeps
                                // the same list instance it already reads from.
                                messages.removeAll(messages);
                                messages.addAll(response.getData().getResult());
                                pageCount = response.getData().getPageCount();
                                // For example, a reply with pageIndex 1 and pageCount 3 leaves
                                // nextPage = 2, so the next load-more asks for page 2.
                                nextPage = response.getData().getPageIndex() + 1;
                                // Setting the adapter here attaches it on the first success and
                                // makes the list rebuild from the refilled data on later full
                                // loads.
                                lv.setAdapter(adapter);
                                loadingLayout.showContent();
                            } else if (response != null && response.getMsg() != null
                                    && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(activity);
                            } else {
                                // Empty or null server messages produce no toast, but the error
                                // screen with a retry button is still shown.
                                if (!TextUtils.isEmpty(response.getMsg())) {
                                    ToastUtils.showToastLong(activity, response.getMsg() + "");
                                }
                                loadingLayout.showError(new LoadingLayout.OnRetryListener() {
                                    @Override
                                    public void onClick() {
                                        loadMessages();
                                    }
                                });
                            }
                        }
                    });
        } else {
            // Location missing: the user sees a toast and a retry screen that re-reads the
            // coordinates on tap.
            ToastUtils.showToastLong(activity, "定位获取失败");
            loadingLayout.showError(new LoadingLayout.OnRetryListener() {
                @Override
                public void onClick() {
                    loadMessages();
                }
            });
        }
    }

    /**
     * 重新加载数据
     */
    private void reloadMessages() {
        // Runs when the "jgts" event arrives. It sends the same page 1 request as loadMessages and
        // handles the reply the same way, and every retry button it shows calls loadMessages
        // rather than this method.
        App application = (App) activity.getApplication();
        String locationX = application.getLocationX();
        String locationY = application.getLocationY();
        loadingLayout.showLoading();
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            loadingLayout.showError(new LoadingLayout.OnRetryListener() {
                @Override
                public void onClick() {
                    loadMessages();
                }
            });
            return;
        }
        // Uses the locally captured coordinates, and the same "0.0" rule as loadMessages decides
        // whether a request is sent.
        if (!locationX.equals("0.0") && !locationY.equals("0.0")) {
            HttpRequests.newRequest().url(IP.TYRE_REPAIR_MSG)
                    .addParam("locationX", locationX)
                    .addParam("locationY", locationY)
                    .addParam("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
                    .addParam("pageId", "1")
                    .build()
                    .execute(new ResultCallBack<TyreRepairMsgModel>() {
                        @Override
                        public void onResponse(TyreRepairMsgModel response, int requestCode) {
                            handleResponse((TyreRepairMsgModel) response, requestCode);
                        }

                        @Override
                        public void onError(Call call, Exception e, int requestCode) {
                            e.printStackTrace();

                            if (e instanceof SocketTimeoutException) {
                                ToastUtils.showToastLong(activity, "网络连接超时");
                            } else if (e instanceof ConnectException) {
                                ToastUtils.showToastLong(activity, "网络连接失败");
                            } else {
                                ToastUtils.showToastLong(activity, e.getMessage() + "");
                            }
                            loadingLayout.showError(new LoadingLayout.OnRetryListener() {
                                @Override
                                public void onClick() {
                                    loadMessages();
                                }
                            });
                        }

                        public void handleResponse(TyreRepairMsgModel response, int requestCode) {
                            if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                                messages.removeAll(messages);
                                messages.addAll(response.getData().getResult());
                                pageCount = response.getData().getPageCount();
                                nextPage = response.getData().getPageIndex() + 1;
                                lv.setAdapter(adapter);
                                loadingLayout.showContent();
                            } else if (response != null && response.getMsg() != null
                                    && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(activity);
                            } else {
                                if (!TextUtils.isEmpty(response.getMsg())) {
                                    ToastUtils.showToastLong(activity, response.getMsg() + "");
                                }
                                loadingLayout.showError(new LoadingLayout.OnRetryListener() {
                                    @Override
                                    public void onClick() {
                                        loadMessages();
                                    }
                                });
                            }
                        }
                    });
        } else {
            // Unlike loadMessages, a missing location here shows only the retry screen, without a
            // toast.
            loadingLayout.showError(new LoadingLayout.OnRetryListener() {
                @Override
                public void onClick() {
                    loadMessages();
                }
            });
        }
    }

    /**
     * 加载下一页
     */
    private void loadNextPage() {
        // Load-more never uses the loading layout: offline just stops the spinner and keeps the
        // rows already shown.
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        App application = (App) activity.getApplication();
        String locationX = application.getLocationX();
        String locationY = application.getLocationY();
        // The location check comes before the page check, so with no fix the user sees the
        // location toast even when no pages remain.
        if (!application.getLocationX().equals("0.0") && !application.getLocationY().equals("0.0")) {
            // No request once every page has been fetched; for example, nextPage 4 with pageCount
            // 3 ends here with a "no more" toast.
            if (nextPage > pageCount) {
                dwRefreshLayout.setRefresh(false);
                ToastUtils.showToastLong(activity, "没有更多了...");
                return;
            }
            // Asks for the page in nextPage, converted to a string, with the same location and key
            // parameters as the first-page loads.
            HttpRequests.newRequest().url(IP.TYRE_REPAIR_MSG)
                    .addParam("locationX", locationX)
                    .addParam("locationY", locationY)
                    .addParam("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
                    .addParam("pageId", nextPage + "")
                    .build()
                    .execute(new ResultCallBack<TyreRepairMsgModel>() {
                        @Override
                        public void onResponse(TyreRepairMsgModel response, int requestCode) {
                            handleResponse((TyreRepairMsgModel) response, requestCode);
                        }

                        @Override
                        public void onError(Call call, Exception e, int requestCode) {
                            e.printStackTrace();

                            if (e instanceof SocketTimeoutException) {
                                ToastUtils.showToastLong(activity, "网络连接超时");
                            } else if (e instanceof ConnectException) {
                                ToastUtils.showToastLong(activity, "网络连接失败");
                            } else {
                                ToastUtils.showToastLong(activity, e.getMessage() + "");
                            }
                            // A network error leaves messages, pageCount and nextPage unchanged,
                            // so the next load-more retries the same page.
                            dwRefreshLayout.setRefresh(false);
                        }

                        public void handleResponse(TyreRepairMsgModel response, int requestCode) {
                            // On a failed reply the current rows stay as they are; only the
                            // permission message or a non-empty server message is acted on.
                            if (response.getCode() != 0 || response.getData() == null || response.getData().getResult() == null) {
                                if (response != null && response.getMsg() != null) {
                                    if (response.getMsg().equals("无权限访问!")) {
                                        DataError.exitApp(activity);
                                    } else {
                                        if (!TextUtils.isEmpty(response.getMsg())) {
                                            ToastUtils.showToastLong(activity, response.getMsg() + "");
                                        }
                                    }
                                }
                            } else {
                                // Appends the new page after the rows already loaded and advances
                                // the page counters from the reply.
                                messages.addAll(response.getData().getResult());
                                pageCount = response.getData().getPageCount();
                                nextPage = response.getData().getPageIndex() + 1;
                                // The adapter is already attached from the first full load, so a
                                // data-changed notice is enough to redraw with the appended rows.
                                adapter.notifyDataSetChanged();
                            }
                            // Runs after both the success and failure branches so the load-more
                            // indicator always stops.
                            dwRefreshLayout.setRefresh(false);
                        }
                    });
        } else {
            ToastUtils.showToastLong(activity, "未获取位置信息");
            dwRefreshLayout.setRefresh(false);
        }
    }

    /**
     * Pull-to-refresh: sends the same page 1 request as loadMessages, but on failure it keeps the
     * current content and only stops the spinner instead of showing an error screen.
     */
    private void refreshFirstPage() {
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        App application = (App) activity.getApplication();
        String locationX = application.getLocationX();
        String locationY = application.getLocationY();
        if (!application.getLocationX().equals("0.0") && !application.getLocationY().equals("0.0")) {
            HttpRequests.newRequest().url(IP.TYRE_REPAIR_MSG)
                    .addParam("locationX", locationX)
                    .addParam("locationY", locationY)
                    .addParam("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
                    .addParam("pageId", "1")
                    .build()
                    .execute(new ResultCallBack<TyreRepairMsgModel>() {
                        @Override
                        public void onResponse(TyreRepairMsgModel response, int requestCode) {
                            handleResponse((TyreRepairMsgModel) response, requestCode);
                        }

                        @Override
                        public void onError(Call call, Exception e, int requestCode) {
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

                        public void handleResponse(TyreRepairMsgModel response, int requestCode) {
                            if (response.getCode() != 0 || response.getData() == null || response.getData().getResult() == null) {
                                if (response != null && response.getMsg() != null) {
                                    if (response.getMsg().equals("无权限访问!")) {
                                        DataError.exitApp(activity);
                                    } else {
                                        if (!TextUtils.isEmpty(response.getMsg())) {
                                            ToastUtils.showToastLong(activity, response.getMsg() + "");
                                        }
                                    }
                                }
                            } else {
                                // Empties the old list before the field is pointed at the
                                // response's list on the next line.
                                messages.removeAll(messages);
                                // The adapter reads the messages field on every getCount and
                                // getView call, so switching to the new list object is picked up
                                // by the notify below.
                                messages = response.getData().getResult();
                                pageCount = response.getData().getPageCount();
                                nextPage = response.getData().getPageIndex() + 1;
                                adapter.notifyDataSetChanged();
                            }
                            dwRefreshLayout.setRefresh(false);
                        }
                    });
        } else {
            ToastUtils.showToastLong(activity, "未获取位置信息");
            dwRefreshLayout.setRefresh(false);
        }
    }

    /**
     * 拨打电话
     */
    public void showCallDialog(String phone, String userId) {
        // Shows a confirmation dialog for the given number; the selected number arrives in
        // success, which then asks for the call permission.
        DialogHintUtils.showAlertPhone(activity, "提示", "请告诉对方信息来自《示例应用》", "取消",
                phone, null, null, new PhoneNumberSelectListener() {
                    @Override
                    public void success(String phone) {
                        if (rxPermissions == null) {
                            rxPermissions = new RxPermissions(activity);
                        }
                        // requestEach emits one Permission result for each requested permission,
                        // and only CALL_PHONE is requested here, so the handler runs once per
                        // confirmation.
                        rxPermissions.requestEach(new String[]{Manifest.permission.CALL_PHONE})
                                .subscribe(permission -> onCallPermissionResult(phone, userId, permission));
                    }

                    // 授权后拨号并上传通话记录
                    private void onCallPermissionResult(String phone, String userId, Permission permission) {
                        // A granted permission with an empty number stops with a toast before any
                        // dial attempt or call-record upload.
                        if (permission.granted) {
                            if (TextUtils.isEmpty(phone)) {
                                ToastUtils.showToastLong(activity, "电话号码为空");
                                return;
                            }
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                            try {
                                // Checks the permission again right before ACTION_CALL; if it is
                                // not granted, the method returns before dialing and also before
                                // the upload below.
                                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                                // Any exception from starting the call is only printed, and the
                                // call record is still uploaded afterwards.
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            uploadCallRecord(userId, phone);
                        } else {
                            ToastUtils.showToastLong(activity, "请开启拨打电话权限，否则无法拨打电话");
                        }
                    }
                });
    }

    /**
     * 上传通话记录
     */
    public void uploadCallRecord(String toUserId, String toMobile) {
        // Offline uploads are dropped without any message to the user.
        if (!NetUtils.isConnected(activity)) {
            return;
        }

        // Both the user id and the mobile number must be non-empty; otherwise nothing is sent.
        if (!TextUtils.isEmpty(toUserId)
                && !TextUtils.isEmpty(toMobile)) {
            // The reply and any error (which is only printed) do not change the UI.
            HttpRequests.newRequest().url(IP.PHONE_RECORD)
                    .addParam("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
                    .addParam("toUserId", toUserId)
                    .addParam("toMobile", toMobile)
                    .build()
                    .execute(new ResultCallBack<MsgModel>() {
                        @Override
                        public void onResponse(MsgModel response, int requestCode) {
                            handleResponse((MsgModel) response, requestCode);
                        }

                        @Override
                        public void onError(Call call, Exception e, int requestCode) {
                            e.printStackTrace();
                        }

                        public void handleResponse(MsgModel response, int requestCode) {

                        }
                    });
        }
    }

    /**
     * 适配器
     */
    class MessageAdapter extends BaseAdapter {
        /**
         * Reads the messages field at call time, so a list swapped in by refreshFirstPage is
         * counted correctly.
         */
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            // The row id is simply the position in messages.
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Rows are inflated once and reused; the ViewHolder stored in the view's tag saves
            // repeated findViewById calls when a row is recycled.
            if (view == null) {
                holder = new ViewHolder();
                view = View.inflate(viewGroup.getContext(), R.layout.item_tyre_repair_message, null);
                holder.timeText = (TextView) view.findViewById(R.id.tv_time);
                holder.nameText = (TextView) view.findViewById(R.id.tv_name);
                holder.phoneText = (TextView) view.findViewById(R.id.tv_phone);
                holder.distanceText = (TextView) view.findViewById(R.id.tv_distance);
                holder.gpsButton = (ImageButton) view.findViewById(R.id.ib_gps);
                holder.callButton = (ImageButton) view.findViewById(R.id.ib_phone);
                holder.avatarImage = (ImageView) view.findViewById(R.id.iv_img);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Captured as final by the click listeners below. The listeners are replaced on every
            // bind, so a recycled row always acts on its current item.
            final TyreRepairMsgModel.DataBean.ResultBean item = messages.get(i);

            // 头像
            if (!TextUtils.isEmpty(item.getHeadImg())) {
                // The stored headImg path is appended to IP.IP_IMAGE. When it is empty, the
                // default drawable is loaded explicitly so a recycled row does not keep the
                // previous avatar.
                Glide.with(activity)
                        .load(IP.IP_IMAGE + item.getHeadImg())
                        .apply(requestOptions)
                        .into(holder.avatarImage);
            } else {
                Glide.with(activity)
                        .load(R.drawable.moren2)
                        .apply(requestOptions)
                        .into(holder.avatarImage);
            }
            // 时间
            if (!TextUtils.isEmpty(item.getCreateTime())) {
                // Creation time is shown as text from TimeUtils.getTimeDistance; an empty time
                // sets "" so recycled rows do not keep old text.
                holder.timeText.setText(TimeUtils.getTimeDistance(item.getCreateTime()));
            } else {
                holder.timeText.setText("");
            }
            // 姓名
            holder.nameText.setText("师傅可以过来给我补胎吗？");

            // 手机号
            if (!TextUtils.isEmpty(item.getMobile())) {
                holder.phoneText.setText("");
            } else {
                holder.phoneText.setText("");
            }

            // 距离
            holder.distanceText.setText("距离你约" + item.getDistance() + "公里");

            // 拨打电话
            holder.callButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty mobile number shows a toast instead of opening the call dialog.
                    if (!TextUtils.isEmpty(item.getMobile())) {
                        showCallDialog(item.getMobile(), item.getUserId());
                    } else {
                        ToastUtils.showToastLong(activity, "电话号码为空");
                    }
                }
            });

            holder.gpsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The address text is passed to MapUtils.openMap; an empty address only shows
                    // a toast.
                    if (!TextUtils.isEmpty(item.getAddress())) {
                        MapUtils.openMap(item.getAddress(), activity);
                    } else {
                        ToastUtils.showToastLong(activity, "地址为空");
                    }
                }
            });

            return view;
        }

        /**
         * Holds the row's seven views so getView can fill a recycled row without looking them up
         * again.
         */
        class ViewHolder {
            TextView timeText;
            TextView nameText;
            TextView phoneText;
            TextView distanceText;
            ImageButton gpsButton;
            ImageButton callButton;
            ImageView avatarImage;
        }
    }
}
