/*
 * Shows a paged list of repair messages for the current location in a ListView, with
 * pull-to-refresh, load-more, and a call button and a map button on each row. onCreateView binds
 * the views, registers with EventBus and calls initViews, which wires the refresh layout and sends
 * the first page-1 request; a posted EventBus string can repeat that request. Every list request
 * posts the App's stored coordinates, the saved key and a page number to the same endpoint. No
 * request is sent when the device is offline or when either coordinate equals "0.0". Responses
 * fill the shared messages list, pageCount and nextPage, which the adapter and load-more then
 * read.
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
import com.melbelor.LoadingLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.App;
import nlwl.com.ui.R;
import nlwl.com.ui.activity.RepairHomeActivity;
import listener.PhoneNumberSelectListener;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.RepairMsgModel;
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

import com.bumptech.glide.request.RequestOptions;
import com.zhy.http.okhttp.OkHttpUtils;
public class RepairMessageFragment extends Fragment {

    @BindView(R.id.lv)
    ListView lv;

    private App app;
    private RequestOptions imageOptions;
    private boolean loading = false;
    /**
     * Total pages reported by the last successful response; load-more stops once nextPage goes
     * past this value.
     */
    private int pageCount = 1;
    /**
     * Page number the next load-more sends, set to the server's pageIndex plus one after each
     * success; e.g. pageIndex 2 gives 3.
     */
    private int nextPage = 1;
    private int pageStart = 0;
    /**
     * Created with the fragment but attached to the ListView only after a successful page-1 load
     * in loadMessages or loadLocatedMessages.
     */
    private MessageAdapter adapter = new MessageAdapter();
    /**
     * Rows shown by the adapter, which reads this field on every call; replacing the reference, as
     * refreshMessages does, changes what is displayed after the next notifyDataSetChanged.
     */
    private List<RepairMsgModel.DataBean.ResultBean> messages = new ArrayList<RepairMsgModel.DataBean.ResultBean>();

    protected View rootView; // 缓存Fragment view
    /**
     * Created on the first dial attempt and reused for later permission requests.
     */
    protected RxPermissions rxPermissions;

    /*
    * 声明<刷新布局>
    * */
    @BindView(R.id.dwRefreshLayout)
    WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;


    RepairHomeActivity activity;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast throws ClassCastException if the fragment is hosted by any other activity type;
        // every later method uses this reference as its Context.
        activity = (RepairHomeActivity) getActivity();
        rootView = inflater.inflate(R.layout.fragment_message_repair, container, false);
        // Binding must happen before initViews, because initViews and loadMessages use the
        // injected refresh layout, loading layout and ListView straight away.
        ButterKnife.bind(this, rootView);
        app = (App) activity.getApplication();
        initViews();
        // Pairs with the unregister in onDestroyView, so each created view holds one EventBus
        // subscription; EventBus rejects a second register of a subscriber that is still
        // registered.
        EventBus.getDefault().register(this);

        return rootView;
    }

    /**
     * EventBus calls this on the main thread for any posted String; only the exact value "jgts"
     * triggers a page-1 reload, and every other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(String msg) {
        ///根据定位加载数据
        if (msg.equals("jgts")) {

            loadLocatedMessages();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, String events no longer reach receiveMsg, so a post arriving after the view
        // is gone starts no request.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Builds the circular avatar options used by every row, hooks pull-down to refreshMessages and
     * pull-up to loadMoreMessages, then starts the first load.
     */
    private void initViews() {
        imageOptions = new RequestOptions();
        // moren2 serves both as the placeholder while an avatar loads and as the fallback when its
        // URL fails.
        imageOptions = RequestOptions.circleCropTransform().error(R.drawable.moren2).placeholder(R.drawable.moren2);

        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshMessages();
            }

            @Override
            public void onLoadMore() {
                loadMoreMessages();
            }
        });
        loadMessages();
    }


    /**
     * Loads page 1 and drives the loading layout. It shows content first. If there is no network,
     * no location, a request error or a rejected response, it switches to the error state, whose
     * reload button calls this method again. On success it replaces the list and resets paging
     * from the response.
     */
    private void loadMessages() {
        loadingLayout.showContent();

        App application = (App) activity.getApplication();
        String locationX = application.getLocationX();
        String locationY = application.getLocationY();
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            //设置异常监听
            loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                @Override
                public void onClick() {
                    loadMessages();
                }
            });
            return;
        }
        // A coordinate string of "0.0" counts as no location fix, so the request goes out only
        // when both coordinates differ from it.
        if (!application.getLocationX().equals("0.0") && !application.getLocationY().equals("0.0")) {
            OkHttpUtils.post()
                    .url(IP.REPAIR_MSG)
                    .addParams("locationX", locationX)
                    .addParams("locationY", locationY)
                    .addParams("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
                    .addParams("pageId", "1")
                    .build()
                    .execute(new ResultCallBack<RepairMsgModel>() {
                        @Override
                        public void onResponse(RepairMsgModel response, int id) {
                            handleResponse((RepairMsgModel) response, id);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {

                            e.printStackTrace();
                            // Timeouts and connection failures get fixed texts. Any other
                            // exception shows its own message; the + "" turns a null message into
                            // the text "null" instead of throwing.
                            if (e instanceof java.net.SocketTimeoutException) {
                                ToastUtils.showToastLong(activity, "网络连接超时");
                            } else if (e instanceof ConnectException) {
                                ToastUtils.showToastLong(activity, "网络连接失败");
                            } else {
                                ToastUtils.showToastLong(activity, e.getMessage() + "");
                            }
                            //设置异常监听
                            loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                                @Override
                                public void onClick() {
                                    loadMessages();
                                }
                            });
                        }

                        public void handleResponse(RepairMsgModel model, int id) {
                            // Success needs code 0 plus non-null data and result; an empty result
                            // list still counts as success and produces an empty list.
                            if (model.getCode() == 0 && model.getData() != null && model.getData().getResult() != null) {
                                // Passing the list to its own removeAll empties it. The same list
                                // object is then refilled, so the adapter keeps reading it.
                                messages.removeAll(messages);
                                messages.addAll(model.getData().getResult());
                                pageCount = model.getData().getPageCount();
                                // Worked example: pageIndex 1 with pageCount 3 sets nextPage to 2,
                                // so load-more may still fetch pages 2 and 3.
                                nextPage = model.getData().getPageIndex() + 1;
                                // Setting the adapter here, rather than only notifying it,
                                // attaches it on the first success and makes the ListView re-read
                                // it on later page-1 loads.
                                lv.setAdapter(adapter);
                                loadingLayout.showLoading();
                            } else if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(activity);
                            } else {
                                // Any other rejection toasts the server message if there is one
                                // and leaves a reload button on the error view.
                                if (!TextUtils.isEmpty(model.getMsg())) {
                                    ToastUtils.showToastLong(activity, model.getMsg() + "");
                                }
                                //设置异常监听
                                loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                                    @Override
                                    public void onClick() {
                                        loadMessages();
                                    }
                                });
                            }
                        }
                    });
        } else {
            // Reached when either coordinate is "0.0"; the user can retry from the error view once
            // a location fix exists.
            ToastUtils.showToastLong(activity, "定位获取失败");
            //设置异常监听
            loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                @Override
                public void onClick() {
                    loadMessages();
                }
            });
        }
    }

    /**
     * 根据当前位置加载
     */
    private void loadLocatedMessages() {
        // This sends the same page-1 request as loadMessages. On a network or HTTP error it
        // toasts and installs a retry listener. Its retry buttons run loadMessages, not this
        // method.
        loadingLayout.showContent();

        App application = (App) activity.getApplication();
        String locationX = application.getLocationX();
        String locationY = application.getLocationY();
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            //设置异常监听
            loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                @Override
                public void onClick() {
                    loadMessages();
                }
            });
            return;
        }
        // Tests the strings read just above, so the values checked and the values sent come from
        // the same read of the App.
        if (!locationX.equals("0.0") && !locationY.equals("0.0")) {
            OkHttpUtils.post()
                    .url(IP.REPAIR_MSG)
                    .addParams("locationX", locationX)
                    .addParams("locationY", locationY)
                    .addParams("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
                    .addParams("pageId", "1")
                    .build()
                    .execute(new ResultCallBack<RepairMsgModel>() {
                        @Override
                        public void onResponse(RepairMsgModel response, int id) {
                            handleResponse((RepairMsgModel) response, id);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {

                            e.printStackTrace();
                            if (e instanceof java.net.SocketTimeoutException) {
                                ToastUtils.showToastLong(activity, "网络连接超时");
                            } else if (e instanceof ConnectException) {
                                ToastUtils.showToastLong(activity, "网络连接失败");
                            } else {
                                ToastUtils.showToastLong(activity, e.getMessage() + "");
                            }
                            //设置异常监听
                            loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                                @Override
                                public void onClick() {
                                    loadMessages();
                                }
                            });
                        }

                        public void handleResponse(RepairMsgModel model, int id) {
                            // Same success rule as loadMessages: code 0 with non-null data and
                            // result clears and refills the list and resets paging.
                            if (model.getCode() == 0 && model.getData() != null && model.getData().getResult() != null) {
                                messages.removeAll(messages);
                                messages.addAll(model.getData().getResult());
                                pageCount = model.getData().getPageCount();
                                nextPage = model.getData().getPageIndex() + 1;
                                lv.setAdapter(adapter);
                                loadingLayout.showLoading();
                            } else if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(activity);
                            } else {
                                if (!TextUtils.isEmpty(model.getMsg())) {
                                    ToastUtils.showToastLong(activity, model.getMsg() + "");
                                }
                                //设置异常监听
                                loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                                    @Override
                                    public void onClick() {
                                        loadMessages();
                                    }
                                });
                            }
                        }
                    });
        } else {
            // For missing location this shows a short toast with its own text, then the same error
            // view as loadMessages.
            ToastUtils.showToastShort(activity, "错误:定位失败,请稍后再试!(可能未开启定位)");
            //设置异常监听
            loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                @Override
                public void onClick() {
                    loadMessages();
                }
            });
        }
    }


    /**
     * Fetches nextPage and appends it to the list. Every exit path calls setRefresh(false) so the
     * pull-up indicator stops: offline, no location, no more pages, a request error, and the end
     * of the response handler.
     */
    private void loadMoreMessages() {

        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        App application = (App) activity.getApplication();
        String locationX = application.getLocationX();
        String locationY = application.getLocationY();
        // Location is checked before the page limit, so with no location fix the user sees the
        // location toast even when no pages remain.
        if (!application.getLocationX().equals("0.0") && !application.getLocationY().equals("0.0")) {
            // Checked before any request is made: e.g. nextPage 4 with pageCount 3 toasts that
            // there is nothing more and sends nothing.
            if (nextPage > pageCount) {
                dwRefreshLayout.setRefresh(false);
                ToastUtils.showToastLong(activity, "没有更多了...");
                return;
            }
            OkHttpUtils.post()
                    .url(IP.REPAIR_MSG)
                    .addParams("locationX", locationX)
                    .addParams("locationY", locationY)
                    .addParams("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
                    .addParams("pageId", nextPage + "")
                    .build()
                    .execute(new ResultCallBack<RepairMsgModel>() {
                        @Override
                        public void onResponse(RepairMsgModel response, int id) {
                            handleResponse((RepairMsgModel) response, id);

                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {

                            e.printStackTrace();
                            if (e instanceof java.net.SocketTimeoutException) {
                                ToastUtils.showToastLong(activity, "网络连接超时");
                            } else if (e instanceof ConnectException) {
                                ToastUtils.showToastLong(activity, "网络连接失败");
                            } else {
                                ToastUtils.showToastLong(activity, e.getMessage() + "");
                            }
                            dwRefreshLayout.setRefresh(false);
                        }

                        public void handleResponse(RepairMsgModel model, int id) {
                            if (model.getCode() == 0 && model.getData() != null && model.getData().getResult() != null) {
                                // Appends without clearing, then notifies, so the new page appears
                                // below the current rows.
                                messages.addAll(model.getData().getResult());
                                pageCount = model.getData().getPageCount();
                                nextPage = model.getData().getPageIndex() + 1;
                                adapter.notifyDataSetChanged();

                            } else if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(activity);
                            } else {

                                if (!TextUtils.isEmpty(model.getMsg())) {
                                    ToastUtils.showToastLong(activity, model.getMsg() + "");
                                }
                            }
                            // Runs after every branch of the handler, ending the load-more spinner
                            // whatever the response was.
                            dwRefreshLayout.setRefresh(false);

                        }


                    });
        } else {
            ToastUtils.showToastLong(activity, "未获取位置信息");
            dwRefreshLayout.setRefresh(false);
        }
    }

    /**
     * Re-requests page 1 on pull-down and swaps in the result while keeping the current adapter.
     * Unlike loadMessages it never switches the loading layout; it reports problems only by toast
     * and always stops the refresh indicator.
     */
    private void refreshMessages() {

        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        App application = (App) activity.getApplication();
        String locationX = application.getLocationX();
        String locationY = application.getLocationY();
        if (!application.getLocationX().equals("0.0") && !application.getLocationY().equals("0.0")) {
            OkHttpUtils.post()
                    .url(IP.REPAIR_MSG)
                    .addParams("locationX", locationX)
                    .addParams("locationY", locationY)
                    .addParams("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
                    .addParams("pageId", "1")
                    .build()
                    .execute(new ResultCallBack<RepairMsgModel>() {
                        @Override
                        public void onResponse(RepairMsgModel response, int id) {
                            handleResponse((RepairMsgModel) response, id);

                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {

                            e.printStackTrace();

                            if (e instanceof java.net.SocketTimeoutException) {
                                ToastUtils.showToastLong(activity, "网络连接超时");
                            } else if (e instanceof ConnectException) {
                                ToastUtils.showToastLong(activity, "网络连接失败");
                            } else {
                                ToastUtils.showToastLong(activity, e.getMessage() + "");
                            }
                            dwRefreshLayout.setRefresh(false);
                        }

                        public void handleResponse(RepairMsgModel model, int id) {
                            if (model.getCode() == 0 && model.getData() != null && model.getData().getResult() != null) {
                                messages.removeAll(messages);
                                // From here on the field refers to the list from the response, and
                                // later load-more pages are appended to that list.
                                messages = model.getData().getResult();
                                pageCount = model.getData().getPageCount();
                                nextPage = model.getData().getPageIndex() + 1;
                                // Notifying works because the adapter reads messages through the
                                // field; rows appear only if an earlier page-1 load has already
                                // attached the adapter.
                                adapter.notifyDataSetChanged();

                            } else if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(activity);
                            } else {

                                if (!TextUtils.isEmpty(model.getMsg())) {
                                    ToastUtils.showToastLong(activity, model.getMsg() + "");
                                }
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
     * Opens the phone prompt for a row. Once the user confirms a number, it asks for CALL_PHONE;
     * if that is granted, it dials the number and then records the call against userID.
     */
    public void showCallConfirm(final String phone, final String userID) {
        DialogHintUtils.showAlertPhone(activity, "提示", "请告诉对方信息来自《示例平台》", "取消", phone, null, null, new PhoneNumberSelectListener() {
            @Override
            public void success(final String phone) {
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(activity);
                }
                // 申请拨号权限，授权后拨打并记录通话
                rxPermissions.requestEach(Manifest.permission.CALL_PHONE).subscribe(permission -> {
                    if (permission.granted) {
                        if (TextUtils.isEmpty(phone)) {
                            ToastUtils.showToastLong(activity, "电话号码为空");
                            return;
                        }
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                        try {
                            // Rechecks the permission directly; if it is not granted, the method
                            // returns before dialing and before recordCall.
                            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        recordCall(userID, phone);
                    } else {
                        ToastUtils.showToastLong(activity, "请开启拨打电话权限，否则无法拨打电话");
                    }
                });
            }
        });

    }

    /**
     * 添加通讯记录
     */
    public void recordCall(final String userID, final String phone) {
        // Records a call on the server. It does nothing when offline or when either userID or
        // phone is empty, ignores the response body and only prints errors.
        if (!NetUtils.isConnected(activity)) {
            return;
        }

        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(phone)) {

            return;
        }

        OkHttpUtils.post()
                .url(IP.PHONE_RECORD)
                .addParams("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
                .addParams("toUserId", userID)
                .addParams("toMobile", phone)
                .build()
                .execute(new ResultCallBack<MsgModel>() {
                    @Override
                    public void onResponse(MsgModel response, int id) {
                        handleResponse((MsgModel) response, id);

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                        e.printStackTrace();

                    }

                    // Left empty, so nothing in the response is used.
                    public void handleResponse(MsgModel model, int id) {

                    }
                });
    }


    /**
     * Reads straight from the fragment's messages field, so it always shows whatever list that
     * field currently refers to.
     */
    class MessageAdapter extends BaseAdapter {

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
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup parent) {
            ViewHolder holder;
            // A row is inflated and its views cached in a ViewHolder tag only when no recycled
            // view is offered; recycled rows reuse the cached holder.
            if (view == null) {
                holder = new ViewHolder();
                view = View.inflate(parent.getContext(), R.layout.item_repair_message, null);
                holder.tvTime = (TextView) view.findViewById(R.id.tv_time);
                holder.tvName = (TextView) view.findViewById(R.id.tv_name);
                holder.tvCarType = (TextView) view.findViewById(R.id.tv_car_type);
                holder.tvCarScope = (TextView) view.findViewById(R.id.tv_car_scope);
                holder.tvPhone = (TextView) view.findViewById(R.id.tv_phone);
                holder.tvDistance = (TextView) view.findViewById(R.id.tv_distance);
                holder.ibGps = (ImageButton) view.findViewById(R.id.ib_gps);
                holder.ibPhone = (ImageButton) view.findViewById(R.id.ib_phone);
                holder.ivImg = (ImageView) view.findViewById(R.id.iv_img);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final RepairMsgModel.DataBean.ResultBean item = messages.get(i);
            // The avatar URL is IP.IP_IMAGE followed by the item's path; with no path, the default
            // drawable goes through the same circular options.
            if (!TextUtils.isEmpty(item.getHeadImg())) {
                Glide.with(activity).load(IP.IP_IMAGE + item.getHeadImg()).apply(imageOptions).into(holder.ivImg);
            } else {
                Glide.with(activity).load(R.drawable.moren2).apply(imageOptions).into(holder.ivImg);
            }
            // Every text view is set in both branches, cleared to "" when the value is empty, so a
            // recycled row never keeps the previous item's text.
            if (!TextUtils.isEmpty(item.getCreateTime())) {
                holder.tvTime.setText(TimeUtils.getTimeDistance(item.getCreateTime()));
            } else {
                holder.tvTime.setText("");
            }
            if (!TextUtils.isEmpty(item.getContacts())) {
                holder.tvName.setText(item.getContacts());
            } else {
                holder.tvName.setText("");
            }
            if (!TextUtils.isEmpty(item.getMobile())) {

                holder.tvPhone.setText(item.getMobile());
            } else {
                holder.tvPhone.setText("");
            }
            if (!TextUtils.isEmpty(item.getRepairScope())) {

                holder.tvCarScope.setText(item.getRepairScope());
            } else {
                holder.tvCarScope.setText("");
            }
            if (!TextUtils.isEmpty(item.getTruckType())) {

                holder.tvCarType.setText(item.getTruckType());
            } else {
                holder.tvCarType.setText("");
            }
            //设置距离
            holder.tvDistance.setText("距离你约" + item.getDistance() + "公里");
            // Listeners are replaced on every bind and capture this position's item, so a recycled
            // row acts on the item it currently shows.
            holder.ibPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到电话界面
                    if (!TextUtils.isEmpty(item.getMobile())) {
                        // Passes the row's mobile and user id; the id is needed for the call
                        // record after dialing.
                        showCallConfirm(item.getMobile(), item.getUserId());

                    } else {
                        ToastUtils.showToastLong(activity, "电话号码为空");
                    }

                }
            });
            holder.ibGps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // MapUtils.openMap receives the address text itself; an empty address only
                    // shows a toast.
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
         * Caches a row's views so findViewById runs once per inflated row instead of on every
         * bind.
         */
        class ViewHolder {
            TextView tvName;//姓名
            TextView tvPhone;//电话
            TextView tvCarType;//货车类型
            TextView tvCarScope;//维修范围
            TextView tvDistance;//距离
            TextView tvTime;//时间
            ImageButton ibGps;//查找地图
            ImageButton ibPhone;//电话
            ImageView ivImg;//头像

        }
    }

    /**
     * 定位的声明
     */
    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;

    protected Dialog dialog = null;



}
