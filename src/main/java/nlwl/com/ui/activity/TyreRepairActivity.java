/*
 * Shows a paged list of tyre-repair providers near the device location and lets the user send a
 * repair request to them. onCreate binds the views, wires pull-to-refresh, and calls loadData for
 * the first page. Refresh reloads page one and replaces the list; load-more asks for nextPage and
 * appends to it. All three requests read the location from App, and each proceeds only with a
 * network connection and a location other than "0.0". They share results, pageCount, nextPage and
 * hasFriendsRelationship, which the inner adapter reads each time it draws a row.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.App;
import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import listener.ConfirmDialogListener;
import nlwl.com.ui.model.DriverHomeFindAllModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.GlideRoundTransform;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;

import okhttp3.Call;

import com.zhy.http.okhttp.OkHttpUtils;
/**
 * 补胎列表
 */
public class TyreRepairActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These views are assigned by TyreRepairActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate, so they are null before that call.
     */
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_butai)
    TextView tvButai;


    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.dwRefreshLayout)
    WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;
    /**
     * The adapter reads the outer results field on every call rather than keeping its own copy, so
     * replacing results with a new list is seen after the next notify.
     */
    private TyreRepairAdapter adapter = new TyreRepairAdapter();
    /**
     * Set only by successful first-page and refresh responses; when true, the adapter shows the
     * friend label on row 0.
     */
    private boolean hasFriendsRelationship;
    //  加载更多的数据结果
    private List<DriverHomeFindAllModel.DataBean.ResultBean> results = new ArrayList<>();
    /**
     * Total pages reported by the server; loadMore refuses to fetch once nextPage is greater than
     * this.
     */
    private int pageCount = 1;
    /**
     * Always the server's pageIndex plus one from the last successful response, never incremented
     * locally. For example, pageIndex 2 with pageCount 3 gives nextPage 3, which is still fetched;
     * after page 3, nextPage 4 > 3 and loadMore shows "no more".
     */
    private int nextPage = 1;
    /**
     * Created on the first submit and reused on later ones; both submit callbacks dismiss it.
     */
    private DialogLoading loadingDialog = null;
    /**
     * Built in initViews, which runs before loadData, so it is set before the adapter can draw a
     * row.
     */
    private RequestOptions requestOptions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before initViews, because initViews uses the bound refresh
        // layout and list view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tyre_repair);
        ButterKnife.bind(this);
        initViews();
        loadData();
    }
    private void initViews() {
		// The same default drawable serves as placeholder and error image, and each image passes
		// through GlideRoundTransform with the argument 3.
		requestOptions = new RequestOptions().error(R.drawable.moren_img).placeholder(R.drawable.moren_img).transform(new GlideRoundTransform(3));

        //	上拉加载回退刷新
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        //	设置每个条目的点击事件
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes results directly, so rows and results must stay
                // aligned. The id and distance go to the details screen as strings.
                Intent intent = new Intent(TyreRepairActivity.this.context, TyreRepairDetailsActivity.class);
                intent.putExtra("id", results.get(position).get_id() + "");
                intent.putExtra("distance", results.get(position).getDistance() + "");
                startActivity(intent);
            }
        });

    }

    /**
     * 发送补胎请求
     */
    private void submitRepair() {
        // The location and address are read from the App object at call time, not cached in this
        // activity.
        App app = (App) context.getApplication();
        String locationX = app.getLocationX();
        String locationY = app.getLocationY();
        String addressMsg = app.getAddress();
        if (!NetUtils.isConnected(context)) {
            ToastUtils.showToastLong(context, "网络不可用");
            return;
        }
        // "0.0" for either coordinate counts as no location fix, and a null address also blocks
        // the request.
        if (locationX.equals("0.0") || locationY.equals("0.0") || addressMsg == null) {
            ToastUtils.showToastShort(context, "定位失败,请稍后再试!(可能未开启定位)");
            return;
        }

        // The first call creates the dialog and later calls show the same instance again.
        if (loadingDialog == null) {
            //	初始化一个对话框
            loadingDialog = new DialogLoading(context);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }


        // Posts the stored "key" with the current location and address; the response is parsed as
        // a MsgModel.
        OkHttpUtils.post()
                .url(IP.ONE_TYRR_REPAIR)
                .addParams("key", SharedPreferencesUtils.getInstances(context).getString("key"))
                .addParams("locationX", locationX)
                .addParams("locationY", locationY)
                .addParams("address", addressMsg)
                .build()
                .execute(new ResultCallBack<MsgModel>() {
                    @Override
                    public void onResponse(MsgModel response, int id) {
                        handleSubmitResult(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Timeouts and connection failures get fixed messages; any other exception
                        // shows its own message.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(context, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(context, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(context, "" + e.getMessage());
                        }
                        loadingDialog.dismiss();
                    }

                    public void handleSubmitResult(MsgModel model, int id) {
                        loadingDialog.dismiss();
                        // Code 0 shows a success toast. The permission-denied message goes to
                        // DataError.exitApp, and code 1 shows the server's message. Any other code
                        // only dismisses the dialog.
                        if (model.getCode() == 0) { //	提交成功
                            ToastUtils.showToastShort(context, "发送成功");
                        } else if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(context);
                        } else if (model.getCode() == 1){
                            ToastUtils.showToastShort(context, "" + model.getMsg());
                        }
                    }
                });
    }


    //	加载第一页数据,失败时可点击重新加载
    private void loadData() {

        // The content view is shown first. Each failure path below replaces it with an error view
        // whose reload button calls loadData again.
        llLoading.showContent();
        App app = (App) context.getApplication();
        String locationX = app.getLocationX();
        String locationY = app.getLocationY();
        if (!NetUtils.isConnected(context)) {
            ToastUtils.showToastLong(context, "网络不可用");

            llLoading.showError(new LoadingLayout.OnReloadListener() {
                @Override
                public void onClick() {
                    loadData();
                }
            });
            return;
        }
        // The address is not checked here because this request does not send it.
        if (locationX.equals("0.0") || locationY.equals("0.0")) {
            ToastUtils.showToastShort(context, "定位失败,请稍后再试!(可能未开启定位)");
            llLoading.showError(new LoadingLayout.OnReloadListener() {
                @Override
                public void onClick() {
                    loadData();
                }
            });
            return;
        }
        // Unlike refresh and loadMore, no pageId is sent. friendRelationId goes through
        // defaultIfNull, so it is never null, and all three list requests send the same fixed
        // userType.
        OkHttpUtils.post()
                .url(IP.DRIVER_HOME_FINDE_ALL)
                .addParams("oneselfType", SharedPreferencesUtils.getInstances(context).getString("type"))
                .addParams("key", SharedPreferencesUtils.getInstances(context).getString("key"))
                .addParams("friendRelationId", defaultIfNull(SharedPreferencesUtils.getInstances(context).getString("friendRelationId")))
                .addParams("locationX", locationX)
                .addParams("locationY", locationY)
                .addParams("userType", "4")
                .build()
                .execute(new ResultCallBack<DriverHomeFindAllModel>() {
                    @Override
                    public void onResponse(DriverHomeFindAllModel response, int id) {
                        handleLoadData(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(context, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(context, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(context, "" + e.getMessage());
                        }
                        llLoading.showError(new LoadingLayout.OnReloadListener() {
                            @Override
                            public void onClick() {
                                loadData();
                            }
                        });
                    }

                    public void handleLoadData(DriverHomeFindAllModel model, int id) {
                        // The result is treated as success only when code is 0 and both data and
                        // its result list are present.
                        if (model.getCode() == 0 && model.getData() != null && model.getData().getResult() != null) {
                        	//	如果存在好友关系,所有第一个显示为关系朋友
							hasFriendsRelationship = model.getData().isHasFriendsRelationship();
                            // The server list replaces results outright, so any rows appended
                            // earlier are dropped.
                            results = model.getData().getResult();
                            pageCount = model.getData().getPageCount();
                            nextPage = model.getData().getPageIndex() + 1;

                            llLoading.showLoading();
                            // The adapter is attached only here, after the first successful load;
                            // refresh and loadMore only notify it.
                            lv.setAdapter(adapter);
                        } else {
                            // A permission-denied message ends in DataError.exitApp; a code-1
                            // failure shows its message plus a reload option.
                            if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(context);
                            } else if (model.getCode() == 1){
                                ToastUtils.showToastLong(context, "" + model.getMsg());
                                llLoading.showError(new LoadingLayout.OnReloadListener() {
                                    @Override
                                    public void onClick() {
                                        loadData();
                                    }
                                });
                            }
                        }
                    }
                });

    }

    /**
     * The checks run in this order: network, then remaining pages, then location. Each failed
     * check stops the load-more indicator before returning.
     */
    private void loadMore() {
        App app = (App) context.getApplication();
        String locationX = app.getLocationX();
        String locationY = app.getLocationY();
        if (!NetUtils.isConnected(context)) {
            ToastUtils.showToastLong(context, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        if (nextPage > pageCount) {

            dwRefreshLayout.setRefresh(false);
            ToastUtils.showToastLong(context, "没有更多了...");
            return;
        }
        if (locationX.equals("0.0") || locationY.equals("0.0")) {
            ToastUtils.showToastShort(context, "定位失败,请稍后再试!(可能未开启定位)");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        // Same request as loadData, but it asks for page nextPage.
        OkHttpUtils.post()
                .url(IP.DRIVER_HOME_FINDE_ALL)
                .addParams("oneselfType", SharedPreferencesUtils.getInstances(context).getString("type"))
                .addParams("key", SharedPreferencesUtils.getInstances(context).getString("key"))
                .addParams("friendRelationId", defaultIfNull(SharedPreferencesUtils.getInstances(context).getString("friendRelationId")))
                .addParams("locationX", locationX)
                .addParams("locationY", locationY)
                .addParams("pageId", nextPage + "")
                .addParams("userType", "4")
                .build()
                .execute(new ResultCallBack<DriverHomeFindAllModel>() {
                    @Override
                    public void onResponse(DriverHomeFindAllModel response, int id) {
                        handleLoadMore(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(context, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(context, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(context, "" + e.getMessage());
                        }
                        dwRefreshLayout.setRefresh(false);
                    }

                    public void handleLoadMore(DriverHomeFindAllModel model, int id) {
                        if (model.getCode() == 0 && model.getData() != null && model.getData().getResult() != null) {
                            // New rows are appended to the existing results, so the list grows
                            // with each page.
                            results.addAll(model.getData().getResult());
                            pageCount = model.getData().getPageCount();
                            // Pagination follows the server's pageIndex rather than the requested
                            // pageId.
                            nextPage = model.getData().getPageIndex() + 1;
                            adapter.notifyDataSetChanged();
                        } else {
                            // Unlike the other handlers, every non-success reply except
                            // permission-denied shows the server message, whatever its code.
                            if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(context);
                            } else {
                                ToastUtils.showToastLong(context, "" + model.getMsg());
                            }
                        }
                        // Runs after both branches, so the indicator stops on success and on a
                        // server-reported failure.
                        dwRefreshLayout.setRefresh(false);
                    }
                });
    }

    /**
     * 刷新数据
     */
    private void refresh() {
        // Re-fetches page one with the same parameters as loadMore, but with pageId fixed to "1".
        App app = (App) context.getApplication();
        String locationX = app.getLocationX();
        String locationY = app.getLocationY();
        if (!NetUtils.isConnected(context)) {
            ToastUtils.showToastLong(context, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        if (locationX.equals("0.0") || locationY.equals("0.0")) {
            ToastUtils.showToastShort(context, "定位失败,请稍后再试!(可能未开启定位)");
            dwRefreshLayout.setRefresh(false);
            return;
        }

        OkHttpUtils.post()
                .url(IP.DRIVER_HOME_FINDE_ALL)
                .addParams("oneselfType", SharedPreferencesUtils.getInstances(context).getString("type"))
                .addParams("key", SharedPreferencesUtils.getInstances(context).getString("key"))
                .addParams("friendRelationId", defaultIfNull(SharedPreferencesUtils.getInstances(context).getString("friendRelationId")))
                .addParams("locationX", locationX)
                .addParams("locationY", locationY)
                .addParams("pageId", "1")
                .addParams("userType", "4")
                .build()
                .execute(new ResultCallBack<DriverHomeFindAllModel>() {
                    @Override
                    public void onResponse(DriverHomeFindAllModel response, int id) {
                        handleRefresh(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(context, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(context, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(context, "" + e.getMessage());
                        }
                        dwRefreshLayout.setRefresh(false);
                    }

                    public void handleRefresh(DriverHomeFindAllModel model, int id) {
                        if (model.getCode() == 0 && model.getData() != null && model.getData().getResult() != null) {
							hasFriendsRelationship = model.getData().isHasFriendsRelationship();
                            results.removeAll(results);
                            // The first page replaces the list, and pageCount and nextPage restart
                            // from the response, so loadMore then continues from page two onward.
                            results = model.getData().getResult();
                            pageCount = model.getData().getPageCount();
                            nextPage = model.getData().getPageIndex() + 1;

                            // A notify is enough here because the adapter attached in loadData
                            // reads the new results field.
                            adapter.notifyDataSetChanged();
                        } else {
                            if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(context);
                            } else if (model.getCode() == 1){
                                ToastUtils.showToastLong(context, "" + model.getMsg());
                            }
                        }
                        dwRefreshLayout.setRefresh(false);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Both ids are wired to this method by the view binding.
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_butai:
                // The request is sent only after the user confirms; choosing No does nothing.
                DialogHintUtils.showAlert(context, "提示", "确定向附近流动补胎发送消息?", "确定", "取消", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        submitRepair();
                    }

                    @Override
                    public void No() {

                    }
                });
                break;
        }
    }

    /**
     * Row count and row data both come straight from the outer results list and the shared flags.
     */
    class TyreRepairAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return results.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The row id is just its position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            View v = null;
            // A new row is inflated and its subviews looked up once, then the holder is kept as
            // the view's tag; recycled rows reuse that holder.
            if (convertView == null) {
                holder = new ViewHolder();
                v = View.inflate(parent.getContext(), R.layout.item_tyre_repair, null);
                holder.image = (ImageView) v.findViewById(R.id.iv_img);
                holder.attestation = (ImageView) v.findViewById(R.id.iv_attestation);
                holder.address = (TextView) v.findViewById(R.id.tv_address);
                holder.distance = (TextView) v.findViewById(R.id.tv_distance);
                holder.contact = (TextView) v.findViewById(R.id.tv_contact);
                holder.shopName = (TextView) v.findViewById(R.id.tv_shop_name);
                holder.tyreBrand = (TextView) v.findViewById(R.id.tv_tyre_brand);
                holder.friend = (TextView) v.findViewById(R.id.tv_friend);
                v.setTag(holder);
            } else {
                v = convertView;
                holder = (ViewHolder) v.getTag();
            }

            DriverHomeFindAllModel.DataBean.ResultBean rb = results.get(position);
			// Visibility is set in both branches because a recycled row keeps whatever visibility
			// it last had.
			if (hasFriendsRelationship && position == 0) {
                holder.friend.setVisibility(View.VISIBLE);
			} else {
                holder.friend.setVisibility(View.GONE);
			}
            // The attestation badge appears only when validStatus equals 3.
            if (rb.getValidStatus() == 3) {
                holder.attestation.setVisibility(View.VISIBLE);
            } else {
                holder.attestation.setVisibility(View.GONE);
            }
            String[] strs = new String[0];
            holder.shopName.setText(rb.getCompanyName());
            holder.contact.setText(rb.getContacts());
            holder.address.setText(rb.getAddress());
            // A distance of exactly zero gets a fixed "0.0" text.
            if (rb.getDistance() == 0) {
                holder.distance.setText("0.0公里");
            } else {
                double distance = rb.getDistance() * 10;
                distance = distance / 10;
                holder.distance.setText(distance + "公里");   //	保留一位小数
            }
            // Images is a comma-separated list, and only its first entry is loaded, prefixed with
            // IP.IP_IMAGE. For example, "a.jpg,b.jpg" loads only "a.jpg". A null or empty value
            // leaves strs as an empty array, so the default drawable is shown.
            if (!TextUtils.isEmpty(rb.getImages())) {
                strs = rb.getImages().split(",");
            }
            holder.tyreBrand.setText(rb.getTyreBrandName());
            if (strs != null && strs.length >0) {
                Glide.with(context).load(IP.IP_IMAGE + strs[0]).apply(requestOptions).into(holder.image);
            } else {
                Glide.with(context).load(R.drawable.moren_img).apply(requestOptions).into(holder.image);
            }


            return v;
        }

        /**
         * Holds the row's subviews, so recycled rows skip findViewById.
         */
        class ViewHolder {
            ImageView image;
            ImageView attestation;
            TextView shopName;
            TextView contact;
            TextView address;
            TextView distance;
            TextView tyreBrand;
            TextView friend;
        }

    }

    /**
     * 返回非空String
     */
    private String defaultIfNull(String aString){
        // A null friendRelationId is sent as "0"; an empty string passes through unchanged.
        if (aString == null) {
            return "0";
        }
        return aString;
    }
}
