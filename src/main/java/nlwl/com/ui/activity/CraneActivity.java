/*
 * Shows a paged list of nearby crane providers from the driver-home endpoint and lets the user
 * post a crane request through a dialog. onCreate builds the adapter and calls loadFirstPage,
 * which attaches the adapter only after a successful response. Pull-to-refresh fetches page 1
 * again, and load-more appends the page held in pageIndex. All three fetches share the cranes
 * list, pageIndex, pageCount and hasFriendsRelationship, which the inner adapter reads each time
 * it draws a row. Every request first checks connectivity and the App's stored coordinates, and
 * treats the string "0.0" in either coordinate as no location fix.
 */
package nlwl.com.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.App;
import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.DriverHomeFindAllModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.GlideRoundTransform;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;

import okhttp3.Call;

/**
 * Implements OnClickListener so the generated binding can route taps on the back button and the
 * add-request text to onClick.
 */
public class CraneActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_diaoche)
    TextView tvDiaoche;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.dwRefreshLayout)
    WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;
    /**
     * Holds the request dialog last built by showAddCraneDialog; the submit callbacks dismiss it,
     * so it must exist before submitCraneOrder's response arrives.
     */
    private Dialog dialog;
    private CraneListAdapter adapter;
    /**
     * Rows the adapter draws. The first-page and refresh responses replace this list and load-more
     * extends it; because the adapter reads this field on every call, a new list shows after
     * notifyDataSetChanged.
     */
    private List<DriverHomeFindAllModel.DataBean.ResultBean> cranes;
    /**
     * Total page count from the last successful response; load-more stops once pageIndex passes
     * it.
     */
    private int pageCount = 1;
    /**
     * Next page to request, set to the server's returned page index plus one, so after page 1
     * arrives it holds 2.
     */
    private int pageIndex = 1;
    /**
     * Set from the first-page and refresh responses; when true the adapter marks only row 0 with
     * the friend tag.
     */
    private boolean hasFriendsRelationship;
    /**
     * Created on the first submit and reused for later ones.
     */
    private DialogLoading loadingDialog;
    /**
     * Glide options shared by every row: the default image as placeholder and on error, with a
     * rounded-corner transform of 3.
     */
    private RequestOptions requestOptions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crane);
        ButterKnife.bind(this);
        cranes = new ArrayList<>();
        // The adapter is not attached to the ListView here; loadFirstPage does that only on a
        // successful response.
        adapter = new CraneListAdapter();

        initListener();
        loadFirstPage();
    }

    private void initListener() {
        // Built before any request is sent, so rows drawn later always have options to apply.
        requestOptions = new RequestOptions().error(R.drawable.moren_img).placeholder(R.drawable.moren_img)
                .transform(new GlideRoundTransform(3));

        // Pull-down calls refreshPage and pull-up calls loadNextPage; each of their exit paths
        // calls setRefresh(false) to stop the indicator.
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshPage();
            }

            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });


        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the tapped row's id and distance as strings built by concatenation, so a
                // null id arrives as the text "null" rather than a missing extra.
                Intent intent = new Intent(activity, CraneDetailsActivity.class);
                intent.putExtra("id", "" + cranes.get(position).get_id());
                intent.putExtra("distance", "" + cranes.get(position).getDistance());
                startActivity(intent);
            }
        });
    }

    //去加载第一页的数据
    private void loadFirstPage() {
        // Shows content first; each failed check below replaces it with an error view whose reload
        // button calls this method again.
        llLoading.showContent();
        App application = (App) activity.getApplication();
        String locationX = application.getLocationX();
        String locationY = application.getLocationY();
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            llLoading.showError(new LoadingLayout.OnReloadListener() {
                @Override
                public void onClick() {
                    loadFirstPage();
                }
            });
            return;
        } if (locationX.equals("0.0") || locationY.equals("0.0")) {
            ToastUtils.showToastShort(activity, "定位失败,请稍后再试!(可能未开启定位)");
            llLoading.showError(new LoadingLayout.OnReloadListener() {
                @Override
                public void onClick() {
                    loadFirstPage();
                }
            });
            return;
        }

        // No pageId is sent here, unlike the other two list fetches.
        OkHttpUtils.post()
                .url(IP.DRIVER_HOME_FINDE_ALL)

                .addParams("oneselfType", SharedPreferencesUtils.getInstances(activity).getString("type"))
                .addParams("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
                .addParams("friendRelationId", nullToZero(SharedPreferencesUtils.getInstances(activity).getString("friendRelationId")))
                .addParams("locationX", locationX)
                .addParams("locationY", locationY)
                .addParams("userType", "7")// 7 吊车
                .build()
                .execute(new ResultCallBack<DriverHomeFindAllModel>() {
                    @Override
                    public void onResponse(DriverHomeFindAllModel response, int requestCode) {
                        handleResponse(response, requestCode);
                    }

                    @Override
                    public void onError(Call call, Exception e, int requestCode) {
                        e.printStackTrace();
                        // The toast text depends on the exception type, then the error view offers
                        // a reload of the first page.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(activity, "" + e.getMessage());
                        }
                        llLoading.showError(new LoadingLayout.OnReloadListener() {
                            @Override
                            public void onClick() {
                                loadFirstPage();
                            }
                        });
                    }

                    public void handleResponse(DriverHomeFindAllModel model, int requestCode) {
                        // On code 0 with data and result present, the returned list replaces
                        // cranes and the counters move on; a reply with pageIndex 1 and pageCount
                        // 5 leaves pageIndex at 2, ready for load-more.
                        if (model.getCode() == 0 && model.getData() != null && model.getData().getResult() != null) {
                            hasFriendsRelationship = model.getData().isHasFriendsRelationship();
                            cranes = model.getData().getResult();
                            pageCount = model.getData().getPageCount();
                            pageIndex = model.getData().getPageIndex() + 1;
                            llLoading.showLoading();
                            // Attaching the adapter here makes the ListView read the newly
                            // assigned cranes.
                            lv.setAdapter(adapter);
                        } else if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else if (model.getCode() == 1) {
                            ToastUtils.showToastLong(activity, "" + model.getMsg());
                            llLoading.showError(new LoadingLayout.OnReloadListener() {
                                @Override
                                public void onClick() {
                                    loadFirstPage();
                                }
                            });
                        }
                    }
                });

    }

    /**
     * Appends the page in pageIndex to the list; the network check runs first, so no-network is
     * reported before the end-of-list message.
     */
    private void loadNextPage() {
        App application = (App) activity.getApplication();
        String locationX = application.getLocationX();
        String locationY = application.getLocationY();
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        // With pageCount 3, loading page 3 sets pageIndex to 4, and 4 > 3 ends paging without a
        // request.
        if (pageIndex > pageCount) {
            dwRefreshLayout.setRefresh(false);
            ToastUtils.showToastLong(activity, "没有更多了...");
            return;
        }
        if (locationX.equals("0.0") || locationY.equals("0.0")) {
            ToastUtils.showToastShort(activity, "定位失败,请稍后再试!(可能未开启定位)");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        // Sends pageIndex as pageId so the server returns the next page.
        OkHttpUtils.post()
                .url(IP.DRIVER_HOME_FINDE_ALL)

                .addParams("oneselfType", SharedPreferencesUtils.getInstances(activity).getString("type"))
                .addParams("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
                .addParams("friendRelationId", nullToZero(SharedPreferencesUtils.getInstances(activity).getString("friendRelationId")))
                .addParams("locationX", locationX)
                .addParams("locationY", locationY)
                .addParams("pageId", "" + pageIndex)
                .addParams("userType", "7")// 7 吊车
                .build()
                .execute(new ResultCallBack<DriverHomeFindAllModel>() {
                    @Override
                    public void onResponse(DriverHomeFindAllModel response, int requestCode) {
                        handleResponse(response, requestCode);
                    }

                    @Override
                    public void onError(Call call, Exception e, int requestCode) {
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

                    public void handleResponse(DriverHomeFindAllModel model, int requestCode) {
                        if (model.getCode() == 0 && model.getData() != null && model.getData().getResult() != null) {
                            // addAll keeps the rows already loaded, and notifyDataSetChanged
                            // redraws with the appended ones.
                            cranes.addAll(model.getData().getResult());
                            pageCount = model.getData().getPageCount();
                            pageIndex = model.getData().getPageIndex() + 1;
                            adapter.notifyDataSetChanged();
                        } else if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else {
                            // Any other failure, including code 1, only shows the server message.
                            ToastUtils.showToastLong(activity, "" + model.getMsg());
                        }
                        // Runs after every response branch, so the load-more indicator always
                        // stops.
                        dwRefreshLayout.setRefresh(false);
                    }
                });

    }



    /**
     * Fetches page 1 again without touching the loading layout; a failure only shows a toast and
     * stops the indicator, and the current rows stay in place.
     */
    private void refreshPage() {
        App application = (App) activity.getApplication();
        String locationX = application.getLocationX();
        String locationY = application.getLocationY();
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        if (locationX.equals("0.0") || locationY.equals("0.0")) {
            ToastUtils.showToastShort(activity, "定位失败,请稍后再试!(可能未开启定位)");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        // pageId is fixed at 1, so paging restarts whatever pageIndex held.
        OkHttpUtils.post()
                .url(IP.DRIVER_HOME_FINDE_ALL)

                .addParams("oneselfType", SharedPreferencesUtils.getInstances(activity).getString("type"))
                .addParams("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
                .addParams("friendRelationId", nullToZero(SharedPreferencesUtils.getInstances(activity).getString("friendRelationId")))
                .addParams("locationX", locationX)
                .addParams("locationY", locationY)
                .addParams("pageId", "1")
                .addParams("userType", "7")// 7 吊车
                .build()
                .execute(new ResultCallBack<DriverHomeFindAllModel>() {
                    @Override
                    public void onResponse(DriverHomeFindAllModel response, int requestCode) {
                        handleResponse(response, requestCode);
                    }

                    @Override
                    public void onError(Call call, Exception e, int requestCode) {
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

                    public void handleResponse(DriverHomeFindAllModel model, int requestCode) {
                        if (model.getCode() == 0 && model.getData() != null && model.getData().getResult() != null) {
                            hasFriendsRelationship = model.getData().isHasFriendsRelationship();
                            // Empties the old list, then points the field at the new one; the
                            // adapter reads the field, so it sees the new rows after
                            // notifyDataSetChanged.
                            cranes.removeAll(cranes);
                            cranes = model.getData().getResult();
                            pageCount = model.getData().getPageCount();
                            pageIndex = model.getData().getPageIndex() + 1;
                            adapter.notifyDataSetChanged();
                        } else if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else if (model.getCode() == 1) {
                            ToastUtils.showToastLong(activity, "" + model.getMsg());
                        }
                        dwRefreshLayout.setRefresh(false);
                    }
                });

    }

    @Override
    public void onClick(View view) {
        // The view binding wires both ids to this listener.
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_diaoche:
                showAddCraneDialog();
                break;
        }
    }

    private void showAddCraneDialog() {
        // Builds a new non-cancelable dialog on each call and stores it in dialog; only the cancel
        // button or a finished submit closes it.
        dialog = new Dialog(activity, R.style.NobackDialog);
        View view = View.inflate(activity, R.layout.alert_dialog, null);
        final Button btnOK = view.findViewById(R.id.btn_add);
        final Button btnCancel = view.findViewById(R.id.btn_cancel);
        final EditText etContent = view.findViewById(R.id.et_content);
        final EditText etWp = view.findViewById(R.id.et_wp);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = etContent.getText().toString();
                String craneObject = etWp.getText().toString();
                // The item field is checked before tonnage, so with both fields empty only the
                // item message shows.
                if (TextUtils.isEmpty(craneObject)) {
                    ToastUtils.showToastLong(activity, "请输入物品不能为空");
                    return;
                } else if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToastLong(activity, "请输入吨位不能为空");
                    return;
                }
                // The tonnage text goes first, matching submitCraneOrder's tonne parameter.
                submitCraneOrder(content, craneObject);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();


    }

    /**
     * Posts the crane request with the current location and address; unlike the list fetches it
     * also requires a non-null address.
     */
    private void submitCraneOrder(String tonne, String craneObject) {
        App application = (App) activity.getApplication();
        String locationX = application.getLocationX();
        String locationY = application.getLocationY();
        String address = application.getAddress();
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }
        if (locationX.equals("0.0") || locationY.equals("0.0")||address==null) {
            ToastUtils.showToastShort(activity, "定位失败,请稍后再试!(可能未开启定位)");
            return;
        }
        // The loading dialog is created once and kept, so later submits show the same instance.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // tonne and craneObject are sent as typed, with no trimming and no numeric check.
        OkHttpUtils.post()
                .url(IP.ONE_CRANE)
                .addParams("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
                .addParams("locationX", locationX)
                .addParams("locationY", locationY)
                .addParams("address", address)
                .addParams("craneObject", craneObject)
                .addParams("tonne", tonne)
                .build()
                .execute(new ResultCallBack<MsgModel>() {
                    @Override
                    public void onResponse(MsgModel response, int requestCode) {
                        handleResponse(response, requestCode);
                    }

                    @Override
                    public void onError(Call call, Exception e, int requestCode) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(activity, "" + e.getMessage());
                        }
                        // Both the loading dialog and the request form close on failure, so the
                        // user must open the form again to retry.
                        loadingDialog.dismiss();
                        if (dialog.isShowing()){
                            dialog.dismiss();
                        }

                    }

                    public void handleResponse(MsgModel model, int requestCode) {
                        // The dialogs close before the code is checked, so a rejected request also
                        // closes the form.
                        loadingDialog.dismiss();
                        if (dialog.isShowing()){
                            dialog.dismiss();
                        }
                        if (model.getCode() == 0) {
                            ToastUtils.showToastShort(activity, "发送成功");
                        } else if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else if (model.getCode() == 1) {
                            ToastUtils.showToastShort(activity, "" + model.getMsg());
                        }
                    }
                });
    }

    /**
     * Keeps the friendRelationId parameter present: a missing stored value is sent as "0".
     */
    private String nullToZero(String s) {
        if (s == null) {
            return "0";
        } else {
            return s;
        }
    }

    /**
     * Draws rows from the outer cranes field, read on every call.
     */
    class CraneListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cranes.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Reuses row views through a ViewHolder kept in the view's tag. Every field is set again
         * on each call, so a recycled row keeps nothing from its previous item.
         */
        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            if (view == null) {
                holder = new ViewHolder();
                view = View.inflate(viewGroup.getContext(), R.layout.item_crane, null);
                holder.image = view.findViewById(R.id.iv_img);
                holder.attestation = view.findViewById(R.id.iv_attestation);
                holder.address = view.findViewById(R.id.tv_address);
                holder.distance = view.findViewById(R.id.tv_distance);
                holder.contact = view.findViewById(R.id.tv_contact);
                holder.shopName = view.findViewById(R.id.tv_shop_name);
                holder.friendTag = view.findViewById(R.id.tv_friend);


                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            DriverHomeFindAllModel.DataBean.ResultBean crane = cranes.get(position);
            // Only row 0 can show the friend tag, and only while hasFriendsRelationship is true.
            if (hasFriendsRelationship && position == 0) {
                holder.friendTag.setVisibility(View.VISIBLE);
            } else {
                holder.friendTag.setVisibility(View.GONE);
            }
            // Status 3 shows the attestation badge; any other value hides it.
            if (crane.getValidStatus() == 3) {
                holder.attestation.setVisibility(View.VISIBLE);
            } else {
                holder.attestation.setVisibility(View.GONE);
            }
            // Starts empty, so a missing images string falls back to the default picture.
            String[] images = new String[0];
            holder.shopName.setText(crane.getCompanyName());
            holder.contact.setText(crane.getContacts());
            holder.address.setText(crane.getAddress());

            // The distance is whole kilometres, shown with one decimal: 12 as 12.0. A distance of
            // zero gets fixed text.
            if (crane.getDistance() == 0) {
                holder.distance.setText("0.0公里");
            } else {
                // 截断到一位小数
                double distance = (crane.getDistance() * 10) / (double) 10;
                holder.distance.setText(distance + "公里");
            }
            if (!TextUtils.isEmpty(crane.getImages())) {
                // Only the first comma-separated entry is loaded, prefixed with IP.IP_IMAGE; for
                // "a.jpg,b.jpg" the URL is IP_IMAGE + "a.jpg".
                images = crane.getImages().split(",");
            }

            if (images != null && images.length > 0) {
                Glide.with(activity).load(IP.IP_IMAGE + images[0]).apply(requestOptions).into(holder.image);
            } else {
                Glide.with(activity).load(R.drawable.moren_img).apply(requestOptions).into(holder.image);
            }

            return view;
        }

        /**
         * Caches a row's views so the findViewById lookups run only when a row is first inflated.
         */
        class ViewHolder {
            public TextView address;
            public TextView shopName;
            public TextView contact;
            public TextView distance;
            public ImageView image;
            public ImageView attestation;
            public TextView friendTag;
        }
    }
}
