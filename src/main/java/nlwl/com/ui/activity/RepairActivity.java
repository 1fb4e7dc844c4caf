/*
 * Shows a paged list of repair shops fetched by POST from IP.DRIVER_HOME_FINDE_ALL, filtered by an
 * optional repair type and an optional repair scope chosen from two popups. onCreate binds the
 * views, initData wires the listeners and prepares state, and loadData makes the first request and
 * attaches the adapter. Later, refreshData, loadMore and reloadWithDialog send the same request
 * again for page 1, for the next page, or after a filter change. Every request reads the location
 * from App and the user's type and key from SharedPreferencesUtils. The repairList, pageCount and
 * nextPageIndex fields are shared by all of these methods and by RepairAdapter, and filter choices
 * flow through updateFilterTags, which rebuilds the removable tag row and then reloads.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.bumptech.glide.Glide;
import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.App;
import nlwl.com.ui.R;
import callback.ShaiXuanCallback;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.DriverHomeFindAllModel;
import nlwl.com.ui.model.SelectModel;
import nlwl.com.ui.model.SelectRecordModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.GlideRoundTransform;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.PopupWindowUtils;
import nlwl.com.ui.utils.ProvinceBean;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;

import okhttp3.Call;

import com.bumptech.glide.request.RequestOptions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
/***
 * 寻求维修列表
 */
public class RepairActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 返回
     */
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    /**
     * Hidden in initData when the stored user type is "2". A click on it reaches onClick, which
     * opens OneRepairActivity.
     */
    @BindView(R.id.tv_repair)
    TextView tvRepair;
    /**
     * Row of removable tags, one per active filter. updateFilterTags fills it and hides it when no
     * filter is set.
     */
    @BindView(R.id.tag_view)
    TagContainerLayout tagView;
    /**
     * 维修类型筛选
     */
    @BindView(R.id.ll_car_type)
    LinearLayout llCarType;
    /**
     * Label of the repair-type tab. It is tinted #0ca5f5 while its popup is open and set back to
     * gray by resetTabColors when the popup closes.
     */
    @BindView(R.id.tv_car_type)
    TextView tvCarType;

    /**
     * 维修范围筛选
     */
    @BindView(R.id.ll_pairts_type)
    LinearLayout llPairtsType;
    /**
     * Label of the repair-scope tab, tinted and reset the same way as tvCarType.
     */
    @BindView(R.id.tv_pairts_type)
    TextView tvPairtsType;

    /**
     * 列表控件
     */
    @BindView(R.id.lv_fragment_all)
    ListView lv;
    /**
     * Single adapter instance. It reads the outer repairList field on every call, so the list can
     * be replaced or changed in place and then notifyDataSetChanged is enough to show it.
     */
    private RepairAdapter adapter=new RepairAdapter();
    /**
     * 列表数据
     */
    private List<DriverHomeFindAllModel.DataBean.ResultBean> repairList=new ArrayList<>();
    /**
     * Pull-to-refresh and load-more container. refreshData and loadMore call setRefresh(false) on
     * each of their early returns and in each callback, which ends the spinner.
     */
    @BindView(R.id.dwLayout_fragment_all)
    WyhRefreshLayout dwRefreshLayout;

    /**
     * Full-screen state view used only by loadData. It calls showContent before the request,
     * showError with a retry that calls loadData again, and showLoading after a successful first
     * load.
     */
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;

    /**
     * Total page count from the last successful response. loadMore compares nextPageIndex against
     * it to decide whether to stop paging.
     */
    private int pageCount=1;
    /**
     * Page to request on the next load-more, set to the response's pageIndex plus one. Example: a
     * response with pageIndex 3 and pageCount 3 sets this to 4, so loadMore stops with the no-more
     * toast and sends no request.
     */
    private int nextPageIndex=1;
    /**
     * Taken from the latest first-page response (loadData, reloadWithDialog or refreshData). When
     * true, RepairAdapter shows the friend badge on row 0 only.
     */
    private boolean hasFriendsRelationship;

    /**
     * Shared Glide options: the default image serves as both placeholder and error fallback, and
     * GlideRoundTransform(3) is applied to every load.
     */
    private RequestOptions glideOptions;

    /**
     * Filter definitions holding the repair-type and repair-scope lists. They are read from
     * ShaiXuanUtils in initData and replaced by a download when a popup finds them missing.
     */
    private ShaiXuanModel shaiXuanModel;
    private ArrayList<ProvinceBean> provinceBeans=new ArrayList<>();
    private ArrayList<ArrayList<String>> cityNames=new ArrayList<>();

    /**
     * Id sent as repairTypeId. Empty means there is no repair-type filter, and the parameter is
     * then left out of every request. repairTypeName holds the label shown as a tag.
     */
    private String repairTypeId="";
    private String repairTypeName="";
    /**
     * Popup row index for the repair type. 0 is the leading "不限" entry, and n selects
     * getRepairType().get(n-1).
     */
    private int carTypeSelected=0;//车型修理型号选中

    /**
     * Id sent as repairScopeId. Empty leaves the parameter out of requests, and repairScopeName
     * holds its tag label.
     */
    private String repairScopeId="";
    private String repairScopeName="";
    /**
     * Popup row index for the repair scope, with the same mapping as carTypeSelected: 0 means no
     * filter.
     */
    private int repairScopeSelected=0;

    /**
     * Popup width in pixels, converted from 86 dp in initData.
     */
    private int popupWidth;
    /**
     * Two slots created in initData: slot 0 carries the repair-type name and slot 1 the
     * repair-scope name. updateFilterTags reads get(0) and get(1), so initData must run before any
     * filter is picked.
     */
    private List<SelectModel> selectModels=new ArrayList<>();
    /**
     * Links each shown tag back to its filter slot. It is rebuilt by updateFilterTags together
     * with tagNames.
     */
    private List<SelectRecordModel> selectRecords=new ArrayList<>();
    /**
     * Labels of the non-empty slots, in slot order, passed to tagView.setTags.
     */
    private List<String> tagNames=new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair);
        ButterKnife.bind(this);

        initData();
        loadData();
    }

    /**
     * Prepares one-time state: the filter model, Glide options, listeners, popup width and the two
     * filter slots. It starts no request; loadData does that right after it.
     */
    private void initData() {
        shaiXuanModel= ShaiXuanUtils.getShaiXuanModel(context);

        glideOptions = new RequestOptions()
                .error(R.drawable.moren_img)
                .placeholder(R.drawable.moren_img)
                .transform(new GlideRoundTransform(3));

        String type = SharedPreferencesUtils.getInstances(context).getString("type");
        if (type.equals("2")){
            tvRepair.setVisibility(View.GONE);
        }

        // Pulling down reloads page 1 through refreshData, and pulling up appends the next page
        // through loadMore.
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the row's id and distance as strings. The list position indexes
                // repairList directly, which matches getItemId returning the position.
                Intent intent=new Intent(context, RepairDetailsActivity.class);
                intent.putExtra("id",""+repairList.get(position).get_id());
                intent.putExtra("distance",""+repairList.get(position).getDistance());
                startActivity(intent);
            }
        });

        popupWidth= DensityUtil.dip2px(context, 86.0F);

        // Creates exactly two slots, matching the get(0) and get(1) calls in updateFilterTags.
        for (int i=0;i<2;i++){
            selectModels.add(new SelectModel(i,0,""));
        }
    }

    /**
     * Sets both filter tabs back to #444444. It is called when either popup is dismissed, undoing
     * the #0ca5f5 tint applied when the popup opened.
     */
    private void resetTabColors() {
        int color = Color.parseColor("#444444");
        tvCarType.setTextColor(color);
        tvPairtsType.setTextColor(color);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // First load: shows content, checks network and location, then posts without a pageId.
        // Each failure path switches llLoading to an error view whose retry calls loadData again.
        llLoading.showContent();
        App app=(App) context.getApplication();
        String lon=app.getLocationX();
        String lat=app.getLocationY();
        if (!NetUtils.isConnected(context)){
            ToastUtils.showToastLong(context,"网络不可用");
            llLoading.showError(new LoadingLayout.OnReloadListener() {
                @Override
                public void onClick() {
                    loadData();
                }
            });
            return;
        }

        // App supplies the location as strings. A value of "0.0" in either coordinate is treated
        // as no fix, and no request is sent.
        if (lon.equals("0.0") || lat.equals("0.0")){
            ToastUtils.showToastShort(context, "定位失败,请稍后再试!(可能未开启定位)");
            llLoading.showError(new LoadingLayout.OnReloadListener() {
                @Override
                public void onClick() {
                    loadData();
                }
            });
            return;
        }

        // Parameters shared by every list request in this class. friendRelationId goes through
        // nullToZero, so a missing value is sent as "0".
        PostFormBuilder build = OkHttpUtils.post().url(IP.DRIVER_HOME_FINDE_ALL)
                .addParams("oneselfType", SharedPreferencesUtils.getInstances(context).getString("type"))
                .addParams("key", SharedPreferencesUtils.getInstances(context).getString("key"))
                .addParams("friendRelationId", nullToZero(SharedPreferencesUtils.getInstances(context).getString("friendRelationId")))
                .addParams("locationX", lon)
                .addParams("locationY", lat)
                .addParams("userType", "3");

        // Each filter is added only when its id is set, so empty ids leave the request unfiltered.
        if (!TextUtils.isEmpty(repairTypeId)){
            build.addParams("repairTypeId",repairTypeId);
        }
        if (!TextUtils.isEmpty(repairScopeId)){
            build.addParams("repairScopeId",repairScopeId);
        }

        build.build()
                .execute(new ResultCallBack<DriverHomeFindAllModel>() {
                    @Override
                    public void onResponse(DriverHomeFindAllModel response, int id) {
                        handleResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Timeouts and connection failures get fixed messages, and any other
                        // exception shows its own message.
                        if (e instanceof SocketTimeoutException){
                            //判断超时异常
                            ToastUtils.showToastLong(context, "网络连接超时");
                        }
                        else if (e instanceof ConnectException) {
                            //判断连接异常
                            ToastUtils.showToastLong(context, "网络连接失败");
                        }else {
                            ToastUtils.showToastLong(context, ""+e.getMessage());
                        }
                        llLoading.showError(new LoadingLayout.OnReloadListener() {
                            @Override
                            public void onClick() {
                                loadData();
                            }
                        });
                    }

                    public void handleResponse(DriverHomeFindAllModel response, int id) {
                        // Success requires code 0 plus non-null data and result. The repairList
                        // field is then pointed at the returned list.
                        if (response.getCode()==0 && response.getData()!= null && response.getData().getResult()!= null){
                            hasFriendsRelationship = response.getData().isHasFriendsRelationship();
                            repairList=response.getData().getResult();

                            pageCount=response.getData().getPageCount();
                            int pageIndex = response.getData().getPageIndex();
                            // Example: pageIndex 1 with pageCount 3 leaves nextPageIndex at 2 for
                            // the first loadMore.
                            nextPageIndex=pageIndex+1;
                            llLoading.showLoading();
                            // Setting the adapter here, after repairList is filled, is what first
                            // makes rows appear. Later loads only call notifyDataSetChanged.
                            lv.setAdapter(adapter);
                        }else if (response!= null && response.getMsg()!= null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(context);
                        }else if (response.getCode()==1){
                            ToastUtils.showToastLong(context, ""+response.getMsg());
                            llLoading.showError(new LoadingLayout.OnReloadListener() {
                                @Override
                                public void onClick() {
                                    loadData();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Renders repairList rows from item_repair and reuses rows through a ViewHolder kept in the
     * view's tag. getCount and getView read the outer repairList field each time, so they always
     * see the current list object.
     */
    class RepairAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return repairList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null. The item click listener reads repairList itself rather than calling
            // getItem.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Only a new row is inflated and has its child views looked up. A recycled row gets
            // its holder back from the tag.
            if (convertView==null){
                holder=new ViewHolder();
                convertView=View.inflate(parent.getContext(), R.layout.item_repair,null);

                holder.ivImg=(ImageView)convertView.findViewById(R.id.iv_img);
                holder.ivAttestation=(ImageView)convertView.findViewById(R.id.iv_attestation);

                holder.tvAddress=(TextView)convertView.findViewById(R.id.tv_address);
                holder.tvDistance=(TextView)convertView.findViewById(R.id.tv_distance);
                holder.tvContact=(TextView)convertView.findViewById(R.id.tv_contact);
                holder.tvShopName=(TextView)convertView.findViewById(R.id.tv_shop_name);
                holder.tvBrand=(TextView)convertView.findViewById(R.id.tv_brand);
                holder.tvType=(TextView)convertView.findViewById(R.id.tv_type);
                holder.tvFriend=(TextView)convertView.findViewById(R.id.tv_friend);

                convertView.setTag(holder);
            }else {
                holder=(ViewHolder) convertView.getTag();
            }
            DriverHomeFindAllModel.DataBean.ResultBean resultBean = repairList.get(position);
            // The friend badge shows only on row 0, and only when the last first-page response set
            // hasFriendsRelationship. The else branch hides it again on recycled rows.
            if (hasFriendsRelationship && position==0){
                holder.tvFriend.setVisibility(View.VISIBLE);
            }else {
                holder.tvFriend.setVisibility(View.GONE);
            }

            // A validStatus of 3 shows ivAttestation. The explicit GONE keeps a recycled row from
            // carrying over the icon.
            if (resultBean.getValidStatus() == 3){
                holder.ivAttestation.setVisibility(View.VISIBLE);
            }else
                holder.ivAttestation.setVisibility(View.GONE);

            // Starts empty so that a row without images falls through to the default-image branch.
            String[] arr = new String[0];
            holder.tvShopName.setText(resultBean.getCompanyName());
            holder.tvContact.setText(resultBean.getContacts());
            holder.tvAddress.setText(resultBean.getAddress());
            holder.tvBrand.setText(resultBean.getRepairTypeName());
            holder.tvType.setText(resultBean.getRepairScopeName());
            // A distance of exactly 0 is shown as "0.0公里". Otherwise the value is multiplied by 10
            // and divided back before formatting; for example 2.5 becomes 25.0 and then 2.5, shown
            // as "2.5公里".
            if (resultBean.getDistance() == 0){
                holder.tvDistance.setText("0.0公里");
            }
            else {
                double tenths = resultBean.getDistance()*10;
                holder.tvDistance.setText(tenths/10 +"公里");
            }

            // images is a comma-separated list, and only the first entry is loaded, prefixed with
            // IP.IP_IMAGE. Example: "a.jpg,b.jpg" loads IP.IP_IMAGE + "a.jpg".
            if (!TextUtils.isEmpty(resultBean.getImages())){
                arr = resultBean.getImages().split(",");
            }
            if (arr!= null && arr.length>0){
                Glide.with(context)
                        .load(IP.IP_IMAGE + arr[0])
                        .apply(glideOptions)
                        .into(holder.ivImg);
            }
            else {
                // With no image, the default drawable is loaded through the same options so the
                // transform still applies.
                Glide.with(context)
                        .load(Integer.valueOf(R.drawable.moren_img))
                        .apply(glideOptions)
                        .into(holder.ivImg);
            }

            return convertView;
        }

        class ViewHolder{
            TextView tvShopName;//公司名称
            TextView tvContact;//联系人
            TextView tvAddress;//地址
            TextView tvDistance;//距离
            TextView tvBrand;//维修类型
            TextView tvType;//维修范围
            ImageView ivImg;//显示图片
            ImageView ivAttestation;//认证标志
            TextView tvFriend;//好友标志
        }
    }

    /**
     * Created by reloadWithDialog on first use and reused after that. It is dismissed in both the
     * success and error callbacks.
     */
    private DialogLoading loadingDialog;

    /**
     * Reloads the list after a filter change behind a loading dialog instead of llLoading. Network
     * and location failures only toast and return before the dialog opens, so those paths need no
     * dismiss. On success it empties the existing list in place, adds the new results and notifies
     * the adapter.
     */
    private void reloadWithDialog() {
        App app=(App) context.getApplication();
        String lon=app.getLocationX();
        String lat=app.getLocationY();
        if (!NetUtils.isConnected(context)){
            ToastUtils.showToastLong(context,"网络不可用");
            return;
        }

        if (lon.equals("0.0") || lat.equals("0.0")){
            ToastUtils.showToastShort(context, "定位失败,请稍后再试!(可能未开启定位)");
            return;
        }

        if (loadingDialog==null){
            loadingDialog=new DialogLoading(context);
            loadingDialog.show();
        }else {
            loadingDialog.show();
        }

        // Same parameters as loadData, also without a pageId.
        PostFormBuilder build = OkHttpUtils.post().url(IP.DRIVER_HOME_FINDE_ALL)
                .addParams("oneselfType", SharedPreferencesUtils.getInstances(context).getString("type"))
                .addParams("key", SharedPreferencesUtils.getInstances(context).getString("key"))
                .addParams("friendRelationId", nullToZero(SharedPreferencesUtils.getInstances(context).getString("friendRelationId")))
                .addParams("locationX", lon)
                .addParams("locationY", lat)
                .addParams("userType", "3");

        if (!TextUtils.isEmpty(repairTypeId)){
            build.addParams("repairTypeId",repairTypeId);
        }
        if (!TextUtils.isEmpty(repairScopeId)){
            build.addParams("repairScopeId",repairScopeId);
        }

        build.build()
                .execute(new ResultCallBack<DriverHomeFindAllModel>() {
                    @Override
                    public void onResponse(DriverHomeFindAllModel response, int id) {
                        handleResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException){
                            //判断超时异常
                            ToastUtils.showToastLong(context, "网络连接超时");
                        }
                        else if (e instanceof ConnectException) {
                            //判断连接异常
                            ToastUtils.showToastLong(context, "网络连接失败");
                        }else {
                            ToastUtils.showToastLong(context, ""+e.getMessage());
                        }
                        loadingDialog.dismiss();
                    }

                    public void handleResponse(DriverHomeFindAllModel response, int id) {
                        loadingDialog.dismiss();
                        if (response.getCode()==0 && response.getData()!= null && response.getData().getResult()!= null){
                            hasFriendsRelationship = response.getData().isHasFriendsRelationship();
                            // Empties and refills the same list object that the adapter reads. The
                            // page counters restart from the response's pageIndex.
                            repairList.removeAll(repairList);
                            repairList.addAll(response.getData().getResult());

                            pageCount=response.getData().getPageCount();
                            int pageIndex = response.getData().getPageIndex();
                            nextPageIndex=pageIndex+1;
                            adapter.notifyDataSetChanged();
                        }else if (response!= null && response.getMsg()!= null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(context);
                        }else if (response.getCode()==1){
                            ToastUtils.showToastLong(context, ""+response.getMsg());
                        }
                    }
                });
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Appends the next page. The checks run in the order network, page limit, location, and
        // each failure ends the load-more spinner before returning.
        App app = (App) context.getApplication();
        String lon = app.getLocationX();
        String lat = app.getLocationY();
        if (!NetUtils.isConnected(context)){
            ToastUtils.showToastLong(context,"网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }

        // A nextPageIndex past pageCount means the last page is already shown, so no request is
        // made.
        if (nextPageIndex>pageCount){
            dwRefreshLayout.setRefresh(false);
            ToastUtils.showToastLong(context,"没有更多了...");
            return;
        }
        if (lon.equals("0.0") || lat.equals("0.0")){
            ToastUtils.showToastShort(context, "定位失败,请稍后再试!(可能未开启定位)");
            dwRefreshLayout.setRefresh(false);
            return;
        }

        // Same parameters as the first load, plus pageId set to nextPageIndex.
        PostFormBuilder build = OkHttpUtils.post().url(IP.DRIVER_HOME_FINDE_ALL)
                .addParams("oneselfType", SharedPreferencesUtils.getInstances(context).getString("type"))
                .addParams("key", SharedPreferencesUtils.getInstances(context).getString("key"))
                .addParams("friendRelationId", nullToZero(SharedPreferencesUtils.getInstances(context).getString("friendRelationId")))
                .addParams("locationX", lon)
                .addParams("locationY", lat)
                .addParams("pageId",""+nextPageIndex)
                .addParams("userType", "3");

        if (!TextUtils.isEmpty(repairTypeId)){
            build.addParams("repairTypeId",repairTypeId);
        }
        if (!TextUtils.isEmpty(repairScopeId)){
            build.addParams("repairScopeId",repairScopeId);
        }

        build.build()
                .execute(new ResultCallBack<DriverHomeFindAllModel>() {
                    @Override
                    public void onResponse(DriverHomeFindAllModel response, int id) {
                        handleResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException){
                            //判断超时异常
                            ToastUtils.showToastLong(context, "网络连接超时");
                        }
                        else if (e instanceof ConnectException) {
                            //判断连接异常
                            ToastUtils.showToastLong(context, "网络连接失败");
                        }else {
                            ToastUtils.showToastLong(context, ""+e.getMessage());
                        }
                        dwRefreshLayout.setRefresh(false);
                    }

                    public void handleResponse(DriverHomeFindAllModel response, int id) {
                        if (response.getCode()==0 && response.getData()!= null && response.getData().getResult()!= null){
                            // New rows go after the existing ones. hasFriendsRelationship is not
                            // touched here, so the badge stays tied to the first page.
                            repairList.addAll(response.getData().getResult());

                            pageCount=response.getData().getPageCount();
                            int pageIndex = response.getData().getPageIndex();
                            nextPageIndex=pageIndex+1;
                            adapter.notifyDataSetChanged();
                        }else if (response!= null && response.getMsg()!= null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(context);
                        }else {
                            ToastUtils.showToastLong(context, ""+response.getMsg());
                        }
                        // Runs after every handled response, so the spinner ends whichever branch
                        // was taken.
                        dwRefreshLayout.setRefresh(false);
                    }
                });
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Reloads from page 1 for pull-to-refresh. It runs the same network and location checks as
        // loadMore, without the page limit.
        App app = (App) context.getApplication();
        String lon = app.getLocationX();
        String lat = app.getLocationY();
        if (!NetUtils.isConnected(context)){
            ToastUtils.showToastLong(context,"网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }

        if (lon.equals("0.0") || lat.equals("0.0")){
            ToastUtils.showToastShort(context, "定位失败,请稍后再试!(可能未开启定位)");
            dwRefreshLayout.setRefresh(false);
            return;
        }

        // pageId is fixed at "1", so a refresh always restarts paging.
        PostFormBuilder build = OkHttpUtils.post().url(IP.DRIVER_HOME_FINDE_ALL)
                .addParams("oneselfType", SharedPreferencesUtils.getInstances(context).getString("type"))
                .addParams("key", SharedPreferencesUtils.getInstances(context).getString("key"))
                .addParams("friendRelationId", nullToZero(SharedPreferencesUtils.getInstances(context).getString("friendRelationId")))
                .addParams("locationX", lon)
                .addParams("locationY", lat)
                .addParams("pageId","1")
                .addParams("userType", "3");

        if (!TextUtils.isEmpty(repairTypeId)){
            build.addParams("repairTypeId",repairTypeId);
        }
        if (!TextUtils.isEmpty(repairScopeId)){
            build.addParams("repairScopeId",repairScopeId);
        }

        build.build()
                .execute(new ResultCallBack<DriverHomeFindAllModel>() {
                    @Override
                    public void onResponse(DriverHomeFindAllModel response, int id) {
                        handleResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException){
                            //判断超时异常
                            ToastUtils.showToastLong(context, "网络连接超时");
                        }
                        else if (e instanceof ConnectException) {
                            //判断连接异常
                            ToastUtils.showToastLong(context, "网络连接失败");
                        }else {
                            ToastUtils.showToastLong(context, ""+e.getMessage());
                        }
                        dwRefreshLayout.setRefresh(false);
                    }

                    public void handleResponse(DriverHomeFindAllModel response, int id) {
                        if (response.getCode()==0 && response.getData()!= null && response.getData().getResult()!= null){
                            hasFriendsRelationship = response.getData().isHasFriendsRelationship();
                            // The old list is emptied and the field then points at the returned
                            // list. Because the adapter reads the field, notifyDataSetChanged
                            // shows the new rows.
                            repairList.removeAll(repairList);
                            repairList=response.getData().getResult();

                            pageCount=response.getData().getPageCount();
                            int pageIndex = response.getData().getPageIndex();
                            nextPageIndex=pageIndex+1;
                            adapter.notifyDataSetChanged();
                        }else if (response!= null && response.getMsg()!= null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(context);
                        }else if (response.getCode()==1){
                            ToastUtils.showToastLong(context, ""+response.getMsg());
                        }
                        // Ends the refresh spinner on every handled response.
                        dwRefreshLayout.setRefresh(false);
                    }
                });
    }

    /**
     * Dispatches clicks by view id: back finishes the activity, the two tabs open their filter
     * popups, and tvRepair opens OneRepairActivity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ib_back:
                finish();
                break;
            case R.id.ll_car_type:
                showCarTypePopup();
                break;
            case R.id.ll_pairts_type:
                showRepairScopePopup();
                break;
            case R.id.tv_repair:
                startActivity(new Intent(context, OneRepairActivity.class));
                break;
        }
    }

    /**
     * Opens the repair-type popup. When shaiXuanModel is held and its truck-type list is non-null,
     * the list is built at once. Otherwise the model is downloaded first, and the same popup is
     * built in the success callback, with the model kept for later calls. A download error leaves
     * the popup closed.
     */
    private void showCarTypePopup() {
        if (shaiXuanModel != null && shaiXuanModel.getData().getTruckType() != null){
            List<String> list=new ArrayList<>();
            // Row 0 is "不限", meaning no filter, so popup position n maps to
            // getRepairType().get(n-1).
            list.add("不限");
            for (ShaiXuanModel.DataBean.RepairTypeBean repairTypeBean : shaiXuanModel.getData().getRepairType()) {
                list.add(repairTypeBean.getName());
            }
            int color = Color.parseColor("#0ca5f5");
            tvCarType.setTextColor(color);
            PopupWindowUtils.showPopOne(llCarType, popupWidth,carTypeSelected, list, context, new PopupWindowUtils.OnPopInter() {
                @Override
                public void selectNumber(int position) {
                    // Example: choosing position 2 stores index 2 and takes the id and name of the
                    // second repair type. Position 0 clears both. Either way, updateFilterTags
                    // rebuilds the tags and reloads.
                    carTypeSelected=position;
                    if (position==0){
                        repairTypeName="";
                        repairTypeId="";
                        updateFilterTags();
                    }else {
                        repairTypeId=""+shaiXuanModel.getData().getRepairType().get(position-1).get_id();
                        repairTypeName=""+shaiXuanModel.getData().getRepairType().get(position-1).getName();
                        updateFilterTags();
                    }

                }

                @Override
                public void onDismiss() {
                    resetTabColors();
                }
            });
        }else {
            // When the filter model is missing it is fetched, and then the branch above is
            // repeated with the downloaded model.
            ShaiXuanUtils.downShaiXuanModel(context, new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel model) {
                    shaiXuanModel=model;
                    List<String> list=new ArrayList<>();
                    list.add("不限");
                    for (ShaiXuanModel.DataBean.RepairTypeBean repairTypeBean : shaiXuanModel.getData().getRepairType()) {
                        list.add(repairTypeBean.getName());
                    }
                    int color = Color.parseColor("#0ca5f5");
                    tvCarType.setTextColor(color);
                    PopupWindowUtils.showPopOne(llCarType, popupWidth,carTypeSelected, list, context, new PopupWindowUtils.OnPopInter() {
                        @Override
                        public void selectNumber(int position) {
                            carTypeSelected=position;
                            if (position==0){
                                repairTypeName="";
                                repairTypeId="";
                                updateFilterTags();
                            }else {
                                repairTypeId=""+shaiXuanModel.getData().getRepairType().get(position-1).get_id();
                                repairTypeName=""+shaiXuanModel.getData().getRepairType().get(position-1).getName();
                                updateFilterTags();
                            }

                        }

                        @Override
                        public void onDismiss() {
                            resetTabColors();
                        }
                    });
                }

                @Override
                public void error(String msg) {

                }
            });
        }
    }

    /**
     * Opens the repair-scope popup, following the same held-or-download pattern as
     * showCarTypePopup and writing to the repairScope fields.
     */
    private void showRepairScopePopup() {
        if (shaiXuanModel != null && shaiXuanModel.getData().getTruckType() != null){
            List<String> list=new ArrayList<>();
            // Position n again maps to getRepairScope().get(n-1), with row 0 meaning no filter.
            list.add("不限");
            for (ShaiXuanModel.DataBean.RepairScopeBean repairTypeBean : shaiXuanModel.getData().getRepairScope()) {
                list.add(repairTypeBean.getName());
            }
            int color = Color.parseColor("#0ca5f5");
            tvPairtsType.setTextColor(color);
            PopupWindowUtils.showPopOne(llPairtsType, popupWidth,repairScopeSelected, list, context, new PopupWindowUtils.OnPopInter() {
                @Override
                public void selectNumber(int position) {
                    // Stored and passed back to showPopOne the next time this popup opens.
                    repairScopeSelected =position;
                    if (position==0){
                        repairScopeName ="";
                        repairScopeId="";
                        updateFilterTags();
                    }else {
                        repairScopeId=""+shaiXuanModel.getData().getRepairScope().get(position-1).get_id();
                        repairScopeName =""+shaiXuanModel.getData().getRepairScope().get(position-1).getName();
                        updateFilterTags();
                    }
                }

                @Override
                public void onDismiss() {
                    resetTabColors();
                }
            });
        }else {
            // Downloads the missing filter model, then builds the scope popup from it.
            ShaiXuanUtils.downShaiXuanModel(context, new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel model) {
                    shaiXuanModel=model;
                    List<String> list=new ArrayList<>();
                    list.add("不限");
                    for (ShaiXuanModel.DataBean.RepairScopeBean repairTypeBean : shaiXuanModel.getData().getRepairScope()) {
                        list.add(repairTypeBean.getName());
                    }
                    int color = Color.parseColor("#0ca5f5");
                    tvPairtsType.setTextColor(color);
                    PopupWindowUtils.showPopOne(llPairtsType, popupWidth,repairScopeSelected, list, context, new PopupWindowUtils.OnPopInter() {
                        @Override
                        public void selectNumber(int position) {
                            repairScopeSelected =position;
                            if (position==0){
                                repairScopeName ="";
                                repairScopeId="";
                                updateFilterTags();
                            }else {
                                repairScopeId=""+shaiXuanModel.getData().getRepairScope().get(position-1).get_id();
                                repairScopeName =""+shaiXuanModel.getData().getRepairScope().get(position-1).getName();
                                updateFilterTags();
                            }
                        }

                        @Override
                        public void onDismiss() {
                            resetTabColors();
                        }
                    });
                }

                @Override
                public void error(String msg) {

                }
            });
        }
    }


    /**
     * 刷新筛选标签数据
     */
    private void updateFilterTags(){
        // Rebuilds the tag row from the current filter names and then always calls
        // reloadWithDialog. Every filter change, including a tag removal, therefore sends one
        // request.
        selectRecords.removeAll(selectRecords);
        tagNames.removeAll(tagNames);
        // Copies each filter name into its slot. An empty name means that filter is off.
        if (!TextUtils.isEmpty(repairTypeName)){
            selectModels.get(0).setName(repairTypeName);
        }else {
            selectModels.get(0).setName("");
        }
        if (!TextUtils.isEmpty(repairScopeName)){
            selectModels.get(1).setName(repairScopeName);
        }else {
            selectModels.get(1).setName("");
        }

        // index counts only the tags actually shown, so each record holds the slot number and that
        // tag's position. Example: with only a scope set, tagNames is [scope name] and the single
        // record links slot 1 to tag 0.
        int index=0;
        for (int i=0;i<selectModels.size();i++){
            if (!TextUtils.isEmpty(selectModels.get(i).getName())){
                tagNames.add(selectModels.get(i).getName());
                selectRecords.add(new SelectRecordModel(i,index));
                index++;
            }
        }

        if (tagNames.size()>0){
            tagView.setVisibility(View.VISIBLE);
            tagView.setTags(tagNames);

            // The listener is set again on each rebuild. It reads selectRecords, which this same
            // call has just refilled.
            tagView.setOnTagClickListener(new TagView.OnTagClickListener() {
                @Override
                public void onTagLongClick(int position, String text) {

                }

                @Override
                public void onTagClick(int position, String text) {
                    // Removes the tag and clears the filter whose record matches the tapped
                    // position, resetting that popup's row to 0. It then rebuilds the tags and
                    // reloads.
                    tagView.removeTag(position);
                    for (int i=0;i<selectRecords.size();i++){
                        if (selectRecords.get(i).getPosition() ==position){
                            if (selectRecords.get(i).getId()==0){
                                repairTypeId="";
                                repairTypeName="";
                                carTypeSelected=0;
                            }
                            if (selectRecords.get(i).getId()==1){
                                repairScopeId="";
                                repairScopeName="";
                                repairScopeSelected=0;
                            }
                        }
                    }

                    updateFilterTags();
                }

                @Override
                public void onTagCrossClick(int position) {
                    // Tapping the cross clears the filter the same way as tapping the tag.
                    tagView.removeTag(position);
                    for (int i=0;i<selectRecords.size();i++){
                        if (selectRecords.get(i).getPosition() ==position){
                            if (selectRecords.get(i).getId()==0){
                                repairTypeId="";
                                repairTypeName="";
                                carTypeSelected=0;
                            }
                            if (selectRecords.get(i).getId()==1){
                                repairScopeId="";
                                repairScopeName="";
                                repairScopeSelected=0;
                            }
                        }
                    }

                    updateFilterTags();
                }
            });
        }else {
            // With no active filter, the tag row is hidden.
            tagView.setVisibility(View.GONE);
        }

        reloadWithDialog();
    }

    /**
     * Returns "0" for null and the value itself otherwise, so an empty string passes through
     * unchanged.
     */
    private String nullToZero(String value){
        if (value == null){
            return "0";
        }
        return value;
    }
}
