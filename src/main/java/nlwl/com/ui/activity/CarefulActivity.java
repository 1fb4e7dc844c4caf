/*
 * Shows a paged list of entries fetched from IP.DRIVER_HOME_FINDE_ALL. Each request sends the
 * stored type, key and friendRelationId together with the app's current location. loadData fetches
 * the first list on create, refreshData re-requests page 1 on pull-down, and loadMore requests the
 * next page on pull-up. All three read and write the shared resultList, pageIndex, pageCount and
 * hasFriendsRelationship fields. CarefulAdapter reads those fields each time it draws, so each
 * response path updates them before the adapter is attached or notified. Tapping a row opens
 * CarefulDetailsActivity with that row's id and distance.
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
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.GlideRoundTransform;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;

import okhttp3.Call;

import com.bumptech.glide.request.RequestOptions;
import com.zhy.http.okhttp.OkHttpUtils;
public class CarefulActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_shenche)
    TextView tvShenche;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.dwRefreshLayout)
    WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;
    /**
     * The adapter reads the resultList field on each call rather than holding its own copy, so
     * replacing the list object takes effect on the next draw.
     */
    private CarefulAdapter adapter = new CarefulAdapter();
    private List<DriverHomeFindAllModel.DataBean.ResultBean> resultList = new ArrayList<>();
    /**
     * pageCount and pageIndex come from the server. pageIndex is kept as the next page to request:
     * the server's page index plus one. Example: a response with pageIndex 1 and pageCount 3 makes
     * the next request use pageId 2. After page 3 arrives, pageIndex becomes 4, which is greater
     * than 3, so loadMore stops.
     */
    private int pageCount = 1;
    private int pageIndex = 1;
    private RequestOptions glideOptions;
    /**
     * Set on each successful first load or refresh. When true, the adapter shows the friend tag on
     * row 0 only.
     */
    private boolean hasFriendsRelationship;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_careful);
        ButterKnife.bind(this);
        initViews();
        loadData();
    }

    private void initViews() {
        // The same default drawable serves as both placeholder and error image, so a row shows it
        // while loading and if the load fails. Loaded images get GlideRoundTransform(3).
        glideOptions = new RequestOptions()
                .error(R.drawable.moren_img)
                .placeholder(R.drawable.moren_img)
                .transform(new GlideRoundTransform(3));

        //刷新
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {//下拉刷新
                // Pull-down refresh always asks for page 1 and replaces the list.
                refreshData();
            }

            @Override
            public void onLoadMore() {//上拉加载
                // Pull-up load asks for page pageIndex and appends to the list.
                loadMore();
            }
        });

        //条目点击
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mActivity, CarefulDetailsActivity.class);
                // position indexes straight into resultList, because the adapter's getItem returns
                // null. Both values are passed as strings through "" + concatenation.
                intent.putExtra("id", "" + resultList.get(position).get_id());
                intent.putExtra("distance", "" + resultList.get(position).getDistance());
                startActivity(intent);
            }
        });
    }

    private void loadData() {
        //加载
        llLoading.showContent();
        App application = (App) mActivity.getApplication();
        // The latitude is taken from getLocationX and the longitude from getLocationY. The same
        // pairing is sent below as locationX and locationY.
        String app_latitude = application.getLocationX();
        String app_longitude = application.getLocationY();
        // Each early-exit path puts the loading layout into its error state with a reload action
        // that runs this whole method again, including both checks.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            llLoading.showError(new LoadingLayout.OnReloadListener() {
                @Override
                public void onClick() {//重新加载
                    loadData();
                }
            });
            return;
        }
        // A location string of "0.0" is treated as having no location fix, and no request is sent.
        if (app_latitude.equals("0.0") || app_longitude.equals("0.0")) {
            ToastUtils.showToastShort(mActivity, "定位失败,请稍后再试!(可能未开启定位)");
            llLoading.showError(new LoadingLayout.OnReloadListener() {
                @Override
                public void onClick() {//重新加载
                    loadData();
                }
            });
            return;
        }
        // Unlike the other two requests, this one sends no pageId parameter.
        OkHttpUtils.post().url(IP.DRIVER_HOME_FINDE_ALL)
                .addParams("oneselfType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("friendRelationId", nullToZero(SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId")))
                .addParams("locationX", app_latitude)
                .addParams("locationY", app_longitude)
                .addParams("userType", "5")
                .build()
                .execute(new ResultCallBack<DriverHomeFindAllModel>() {
                    @Override
                    public void onResponse(DriverHomeFindAllModel response, int id) {
                        handleResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Timeouts and connection failures get fixed messages. Any other exception
                        // shows its own message, and "" + keeps a null message from breaking the
                        // toast call.
                        if (e instanceof SocketTimeoutException)
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        else if (e instanceof ConnectException)
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        else
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        llLoading.showError(new LoadingLayout.OnReloadListener() {
                            @Override
                            public void onClick() {//重新加载
                                loadData();
                            }
                        });

                    }

                    public void handleResponse(DriverHomeFindAllModel model, int id) {
                        if (model.getCode() == 0 && model.getData() != null && model.getData().getResult() != null) {
                            //是否存在好友关系,存在时第一个条目显示好友标识
                            hasFriendsRelationship = model.getData().isHasFriendsRelationship();
                            // The list object is replaced, not cleared and refilled. The adapter
                            // picks it up because it reads the field.
                            resultList = model.getData().getResult();
                            pageCount = model.getData().getPageCount();
                            // Stores the next page to request, as described for the pageIndex
                            // field.
                            pageIndex = model.getData().getPageIndex() + 1;
                            llLoading.showLoading();//加载成功后
                            // The adapter is attached to the ListView only here, on a successful
                            // first load. A failed first load leaves the list without an adapter
                            // until a reload succeeds.
                            lv.setAdapter(adapter);
                        } else if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (model.getCode() == 1) {
                            ToastUtils.showToastLong(mActivity, "" + model.getMsg());
                            llLoading.showError(new LoadingLayout.OnReloadListener() {
                                @Override
                                public void onClick() {//重新加载
                                    loadData();
                                }
                            });
                        }
                    }
                });
    }

    //加载更多(上拉加载)
    private void loadMore() {
        App application = (App) mActivity.getApplication();
        String app_latitude = application.getLocationX();
        String app_longitude = application.getLocationY();
        if (!NetUtils.isConnected(mActivity)) {//网络检测
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        // The page limit is checked before the location, so once every page has loaded the user
        // sees the end message even with no location fix.
        if (pageIndex > pageCount) {
            dwRefreshLayout.setRefresh(false);
            ToastUtils.showToastLong(mActivity, "没有更多了...");
            return;
        }
        if (app_latitude.equals("0.0") || app_longitude.equals("0.0")) {
            ToastUtils.showToastShort(mActivity, "定位失败,请稍后再试!(可能未开启定位)");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        OkHttpUtils.post().url(IP.DRIVER_HOME_FINDE_ALL)
                .addParams("oneselfType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("friendRelationId", nullToZero(SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId")))
                .addParams("locationX", app_latitude)
                .addParams("locationY", app_longitude)
                .addParams("pageId", pageIndex + "")//页码
                .addParams("userType", "5")
                .build()
                .execute(new ResultCallBack<DriverHomeFindAllModel>() {
                    @Override
                    public void onResponse(DriverHomeFindAllModel response, int id) {
                        handleResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException)
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        else if (e instanceof ConnectException)
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        else
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        dwRefreshLayout.setRefresh(false);//刷新控件停止刷新
                    }

                    public void handleResponse(DriverHomeFindAllModel model, int id) {
                        if (model.getCode() == 0 && model.getData() != null && model.getData().getResult() != null) {
                            // New rows are appended to the current list, and paging advances from
                            // the response's own page index.
                            resultList.addAll(model.getData().getResult());
                            pageCount = model.getData().getPageCount();
                            pageIndex = model.getData().getPageIndex() + 1;
                            adapter.notifyDataSetChanged();
                        } else if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + model.getMsg());
                        }
                        // The spinner is stopped after every response outcome. Each early return
                        // above and onError stop it too, so it never keeps spinning after a pull.
                        dwRefreshLayout.setRefresh(false);//刷新控件停止刷新
                    }
                });
    }

    //刷新数据
    private void refreshData() {
        App application = (App) mActivity.getApplication();
        String app_latitude = application.getLocationX();
        String app_longitude = application.getLocationY();
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        if (app_latitude.equals("0.0") || app_longitude.equals("0.0")) {
            ToastUtils.showToastShort(mActivity, "定位失败,请稍后再试!(可能未开启定位)");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        OkHttpUtils.post().url(IP.DRIVER_HOME_FINDE_ALL)
                .addParams("oneselfType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("friendRelationId", nullToZero(SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId")))
                .addParams("locationX", app_latitude)
                .addParams("locationY", app_longitude)
                .addParams("pageId", 1 + "")//页码
                .addParams("userType", "5")
                .build()
                .execute(new ResultCallBack<DriverHomeFindAllModel>() {
                    @Override
                    public void onResponse(DriverHomeFindAllModel response, int id) {
                        handleResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException)
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        else if (e instanceof ConnectException)
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        else
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        dwRefreshLayout.setRefresh(false);
                    }

                    public void handleResponse(DriverHomeFindAllModel model, int id) {
                        if (model.getCode() == 0 && model.getData() != null && model.getData().getResult() != null) {
                            hasFriendsRelationship = model.getData().isHasFriendsRelationship();
                            // Empties the old list object before the field is pointed at the new
                            // result. The adapter then reads the new list on the notify below.
                            resultList.removeAll(resultList);
                            resultList = model.getData().getResult();
                            pageCount = model.getData().getPageCount();
                            pageIndex = model.getData().getPageIndex() + 1;
                            adapter.notifyDataSetChanged();
                        } else if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (model.getCode() == 1) {
                            ToastUtils.showToastLong(mActivity, "" + model.getMsg());
                        }
                        dwRefreshLayout.setRefresh(false);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Only the back button is wired to this listener by the binder.
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }

    class CarefulAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The row count follows whichever list object resultList holds at that moment.
            return resultList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null for every position. Item clicks therefore read the row from resultList
            // by position instead of through this method.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view;
            // A new row is inflated only when no recycled view is offered. Its child views are
            // then cached in a ViewHolder stored as the view's tag, so recycled rows skip
            // findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                view = View.inflate(parent.getContext(), R.layout.item_careful, null);
                holder.ivImage = view.findViewById(R.id.iv_img);
                holder.ivAttestation = view.findViewById(R.id.iv_attestation);//认证
                holder.tvAddress = view.findViewById(R.id.tv_address);
                holder.tvDistance = view.findViewById(R.id.tv_distance);

                holder.tvFriend = view.findViewById(R.id.tv_friend); //好友
                holder.tvContact = view.findViewById(R.id.tv_contact);
                holder.tvShopName = view.findViewById(R.id.tv_shop_name);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            DriverHomeFindAllModel.DataBean.ResultBean resultBean = resultList.get(position);
            //是否有好友关系
            if (hasFriendsRelationship) {
                if (position == 0) {
                    holder.tvFriend.setVisibility(View.VISIBLE);
                } else {
                    holder.tvFriend.setVisibility(View.GONE);
                }
            } else {
                holder.tvFriend.setVisibility(View.GONE);
            }
            //认证-3
            if (resultBean.getValidStatus() == 3) {
                holder.ivAttestation.setVisibility(View.VISIBLE);
            } else {
                holder.ivAttestation.setVisibility(View.GONE);
            }
            String[] images = new String[0];
            holder.tvShopName.setText(resultBean.getCompanyName());
            holder.tvContact.setText(resultBean.getContacts());
            holder.tvAddress.setText(resultBean.getAddress());

            //距离
            if (resultBean.getDistance() == 0) {
                // A distance of zero is shown as the fixed text "0.0" plus the unit, rather than
                // through the formula below.
                holder.tvDistance.setText("0.0" + "公里");
            } else {
                double distance = (resultBean.getDistance() * 10) / 10.0;
                holder.tvDistance.setText(distance + "公里");
            }
            //图片解析
            if (!TextUtils.isEmpty(resultBean.getImages())) {
                // Images come as one comma-separated string, and only the first entry is shown.
                // Example: "a.jpg,b.jpg" loads IP.IP_IMAGE + "a.jpg".
                images = resultBean.getImages().split(",");//图片
            }
            // The default drawable is used when the string is empty or splits into no elements.
            // For example, "," splits into an empty array because String.split drops trailing
            // empty strings.
            if (images != null && images.length > 0) {
                Glide.with(mActivity).load(IP.IP_IMAGE + images[0]).apply(glideOptions).into(holder.ivImage);
            } else {
                Glide.with(mActivity).load(R.drawable.moren_img).apply(glideOptions).into(holder.ivImage);
            }
            return view;
        }

        class ViewHolder {
            ImageView ivImage; //图片
            ImageView ivAttestation; // 认证
            TextView tvFriend; //好友
            TextView tvContact; //联系人
            TextView tvShopName; //公司名称
            TextView tvAddress; //地址
            TextView tvDistance; //距离
        }
    }

    /**
     * Only null becomes "0". An empty string is passed through unchanged.
     */
    private String nullToZero(String value) {
        if (value == null) {
            return "0";
        }
        return value;
    }
}
