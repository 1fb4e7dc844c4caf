/*
 * Shows a paged list of used trucks loaded from IP.SECOND_CAR, narrowed by region, truck type,
 * price and mileage filters. Region comes back from SelectAddressTwoActivity through
 * addressLauncher; the other three come from popups filled from the cached or downloaded
 * ShaiXuanModel. Every filter change, including removing a tag, goes through updateFilterTags,
 * which rebuilds the removable tag row and reloads page one via loadFirstPage. Pull-to-refresh
 * replaces carList and load-more appends to it, using pageIndex and pageCount to decide when to
 * stop. A load-more response with code 2 opens a dialog whose confirm fires two member requests
 * and opens a member center once both succeed. Residence time is reported from startTime across
 * onStop, setParentHidden and setUserVisibleHint.
 */
package nlwl.com.ui.synolin.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.bumptech.glide.Glide;
import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import callback.ShaiXuanCallback;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import app.truck.filter.CarFilterUtils;

import app.api.NetworkErrorCallback;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.LoginVisitorActivity;
import nlwl.com.ui.activity.SelectAddressTwoActivity;
import nlwl.com.ui.activity.niuDev.activity.newshop.DriveMemberCenterActivity;
import nlwl.com.ui.activity.niuDev.activity.newshop.ShopMemberCenterActivity;
import nlwl.com.ui.base.BaseFragment;
import nlwl.com.ui.event.SynoLinDetailsEvent;
import nlwl.com.ui.model.MemberCenterModel;
import nlwl.com.ui.model.NscVipPriceModel;
import nlwl.com.ui.model.SecondCarModel;
import nlwl.com.ui.model.SelectModel;
import nlwl.com.ui.model.SelectRecordModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.synolin.activity.SynoLinDetailsActivity;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.NiuDialog;
import nlwl.com.ui.utils.PopupWindowUtils;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ShenceTrackUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;

import okhttp3.Call;

import time.DateFormatUtils;

/**
 * Acts as the click listener for the four filter headers; setUserVisibleHint, not onCreateView,
 * starts the first data load, so the list stays empty until the page is first shown to the user.
 */
public class SynoLinListForTruckFriendRingFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Glide options built in initData with the default drawable as placeholder and error image
     * plus a rounded-corner crop of 5; the adapter applies them to every row photo, and the
     * adapter only exists after initData has run.
     */
    public RequestOptions requestOptions;
    /**
     * Read from shared preferences in initData; sent as "currentCityId" only when neither cityId
     * nor provinceId is set, so it acts as the fallback region for all three list requests.
     */
    public String adCode;
    /**
     * Read once in onCreateView; when empty, tapping a row opens LoginVisitorActivity instead of
     * the details page, and the list requests omit the "key" parameter.
     */
    public String userKey;
    /**
     * Set by setParentHidden; while true, onStop skips its residence-time report because
     * setParentHidden already reported when the parent was hidden.
     */
    public boolean parentHidden;
    /**
     * Last value passed to setUserVisibleHint; setParentHidden only starts or reports the
     * residence clock when this is true.
     */
    public boolean userVisible;
    /**
     * The member-center entry whose type is 9, stored by getMemmberData before openMemberCenter
     * runs.
     */
    public MemberCenterModel.DataBean memberCenterData;
    public NscVipPriceModel vipPriceModel;
    public Unbinder unbinder;
    public View rootView;
    /**
     * Created on the first getMemmberData call and reused afterwards; both member callbacks
     * dismiss it in onAfter.
     */
    public DialogLoading dialogLoading;
    /**
     * Pull-to-refresh container; refreshData and loadMore both switch its indicator off with
     * setRefresh(false) on every path, including offline, no-more-pages and failure.
     */
    @BindView(R.id.dwRefreshLayout)
    public WyhRefreshLayout dwRefreshLayout;
    /**
     * Filter option lists; loaded from local storage in initData and replaced by a download in the
     * show*Filter methods when it is null or its truck-type list is null.
     */
    public ShaiXuanModel shaiXuanModel;
    /**
     * Cleared to 0 when the region tag is removed, together with the city and province fields.
     */
    public int regionIndex;
    @BindView(R.id.iv_car_type)
    public ImageView ivCarType;
    @BindView(R.id.iv_licheng)
    public ImageView ivLicheng;
    @BindView(R.id.iv_price)
    public ImageView ivPrice;
    @BindView(R.id.ll_car_type)
    public LinearLayout llCarType;
    @BindView(R.id.ll_diyu)
    public LinearLayout llDiyu;
    /**
     * The popups are sized to the measured height of this layout minus that of llHeightSub, so
     * both must have been laid out before a filter popup opens.
     */
    @BindView(R.id.ll_height)
    public LinearLayout llHeight;
    @BindView(R.id.ll_height_sub)
    public LinearLayout llHeightSub;
    @BindView(R.id.ll_licheng)
    public LinearLayout llLicheng;
    /**
     * Switches between loading, content, empty and error states; only loadFirstPage drives it,
     * while refresh and load-more use the refresh indicator and toasts instead.
     */
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;
    @BindView(R.id.ll_price)
    public LinearLayout llPrice;
    @BindView(R.id.lv)
    public ListView lv;
    /**
     * Province chosen in the address activity; sent as "province" only when cityId is empty, and
     * its name is the tag text when no city name is set.
     */
    public String provinceId;
    public String provinceName;
    /**
     * Shows one removable tag per active filter; updateFilterTags fills it and hides it when no
     * filter is set.
     */
    @BindView(R.id.tagView)
    public TagContainerLayout tagView;
    @BindView(R.id.tv_car_type)
    public TextView tvCarType;
    @BindView(R.id.tv_diyu)
    public TextView tvDiyu;
    @BindView(R.id.tv_licheng)
    public TextView tvLicheng;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    /**
     * Created by loadFirstPage on every successful first-page load and by refreshData when still
     * null; loadMore only calls notifyDataSetChanged on it.
     */
    public CarListAdapter carListAdapter;
    /**
     * Rows shown by the adapter; loadFirstPage and refreshData point this field at the server's
     * result list, and loadMore appends to whatever list it currently holds.
     */
    public List<SecondCarModel.DataBean.ResultBean> carList = new ArrayList<>();
    /**
     * Each filter keeps an id sent to the server, a popup index where 0 means no restriction, and
     * a name used as tag text; an empty id means the filter is not sent.
     */
    public String cityId;
    public String cityName;
    public String truckTypeId;
    public int truckTypeIndex;
    public String truckTypeName;
    public String priceId;
    public int priceIndex;
    public String priceName;
    public String mileageId;
    public int mileageIndex;
    public String mileageName;
    /**
     * pageIndex is the next page to request, set to the server's pageIndex plus one. With
     * pageCount 3, after page 3 loads pageIndex becomes 4, and loadMore stops because 4 > 3.
     */
    public int pageCount;
    public int pageIndex;
    /**
     * Passed to the address activity so it can preselect the current choice, and overwritten from
     * its result, defaulting to 0 when the extra is missing.
     */
    public int provincePosition;
    public int cityPosition;
    /**
     * Four slots created in initData, index 0 region, 1 truck type, 2 price, 3 mileage;
     * updateFilterTags writes names into them and derives the tags from the non-empty ones.
     */
    public List<SelectModel> selectModels;
    /**
     * One record per visible tag pairing its slot with its position in tagView, so a tag click can
     * find which filter to clear.
     */
    public List<SelectRecordModel> selectRecords;
    public List<String> tags;
    /**
     * Wall-clock millis when the current visible period began; each report sends now minus this
     * value, and 0 means no period has started yet.
     */
    public long startTime;
    /**
     * Registered in the constructor because an activity-result launcher must be registered before
     * the fragment reaches the created state.
     */
    public ActivityResultLauncher<Intent> addressLauncher;
    /**
     * Lets setUserVisibleHint run initData only on the first visible hint; later hints only affect
     * the residence clock.
     */
    public boolean isFirstLoad;
    /**
     * Counts successful member responses in getMemmberData; openMemberCenter runs once it reaches
     * 2, so whichever of the two requests finishes last triggers it.
     */
    public int requestCount;

    /**
     * Empty strings are the "not set" value for every filter id and name, since all checks use
     * TextUtils.isEmpty; both page fields start at 1.
     */
    public SynoLinListForTruckFriendRingFragment() {
        new ArrayList<>();
        new ArrayList<>();
        this.cityId = "";
        this.cityName = "";
        this.truckTypeId = "";
        this.truckTypeIndex = 0;
        this.truckTypeName = "";
        this.priceId = "";
        this.priceIndex = 0;
        this.priceName = "";
        this.mileageId = "";
        this.mileageIndex = 0;
        this.mileageName = "";
        this.pageCount = 1;
        this.pageIndex = 1;
        this.provincePosition = 0;
        this.cityPosition = 0;
        this.selectModels = new ArrayList<>();
        this.selectRecords = new ArrayList<>();
        this.tags = new ArrayList<>();
        this.startTime = 0L;
        // Applies the chosen region only for result code 21 with data present; any other result,
        // such as backing out, leaves the current filters untouched.
        this.addressLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult activityResult) {
                if (activityResult.getResultCode() == 21 && activityResult.getData() != null) {
                    SynoLinListForTruckFriendRingFragment.this.cityId = activityResult.getData().getStringExtra("city");
                    SynoLinListForTruckFriendRingFragment.this.cityName = activityResult.getData().getStringExtra("cityStr");
                    SynoLinListForTruckFriendRingFragment.this.provinceId = activityResult.getData().getStringExtra("province");
                    SynoLinListForTruckFriendRingFragment.this.provinceName = activityResult.getData().getStringExtra("provinceStr");
                    SynoLinListForTruckFriendRingFragment.this.provincePosition = activityResult.getData().getIntExtra("provincePosition", 0);
                    SynoLinListForTruckFriendRingFragment.this.cityPosition = activityResult.getData().getIntExtra("cityPosition", 0);
                    // Rebuilds the tags and reloads page one with the new region.
                    SynoLinListForTruckFriendRingFragment.this.updateFilterTags();
                }
            }
        });
        this.isFirstLoad = true;
        this.requestCount = 0;
    }

    /**
     * Takes no action on back and reports false.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Inner class so that each call reads the fragment's current carList field; swapping the list
     * reference in refreshData is therefore seen by the next notifyDataSetChanged.
     */
    public class CarListAdapter extends BaseAdapter {

        /**
         * Always null; the item click listener indexes carList directly instead of going through
         * this method.
         */
        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            // The row position doubles as the id.
            return i;
        }

        @Override
        public int getCount() {
            return SynoLinListForTruckFriendRingFragment.this.carList.size();
        }

        /**
         * Builds or reuses a row from layout_secondcar_new_item and fills it from carList at the
         * given position; every optional widget is explicitly shown or hidden, because a recycled
         * row keeps whatever state it had for its previous item.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View itemView;
            // A recycled view is only reused when it carries a holder
            if (view != null && view.getTag() == null) {
                itemView = null;
            } else {
                itemView = view;
            }
            ViewHolder2 holder;
            if (itemView == null) {
                holder = new ViewHolder2();
                // Inflated without a parent, so the row's root layout parameters from the XML are
                // not applied against the list.
                itemView = View.inflate(viewGroup.getContext(), R.layout.layout_secondcar_new_item, null);
                holder.photoView = (ImageView) itemView.findViewById(R.id.iv_project_photo);
                holder.newTruckIcon = (ImageView) itemView.findViewById(R.id.iv_new_truck);
                holder.urgentIcon = (ImageView) itemView.findViewById(R.id.iv_urgent);
                holder.titleText = (TextView) itemView.findViewById(R.id.tv_title);
                holder.mileageText = (TextView) itemView.findViewById(R.id.tv_xh);
                holder.registerDateText = (TextView) itemView.findViewById(R.id.tv_zdz);
                holder.priceText = (TextView) itemView.findViewById(R.id.tv_price);
                holder.createTimeText = (TextView) itemView.findViewById(R.id.tv_create_time);
                holder.priceIcon = (ImageView) itemView.findViewById(R.id.iv_price);
                // Storing the holder as the tag makes the reuse check above accept this view the
                // next time it is recycled.
                itemView.setTag(holder);
            } else {
                holder = (ViewHolder2) itemView.getTag();
            }
            SecondCarModel.DataBean.ResultBean resultBean = SynoLinListForTruckFriendRingFragment.this.carList.get(i);
            // A price of exactly 0 shows "面议" and hides the price icon; any other value is
            // appended to "万" as a double, so 12.5 gives "12.5万" and 10 gives "10.0万".
            if (resultBean.getPrice() == 0.0d) {
                holder.priceIcon.setVisibility(View.GONE);
                holder.priceText.setText("面议");
            } else {
                holder.priceIcon.setVisibility(View.VISIBLE);
                holder.priceText.setText(resultBean.getPrice() + "万");
            }
            if (!TextUtils.isEmpty(resultBean.getPhoto())) {
                // The photo field holds comma-separated paths; only the first is shown, prefixed
                // with IP.IP_IMAGE. An empty field loads the local default drawable through the
                // same options.
                String[] photos = resultBean.getPhoto().split(",");
                Glide.with(SynoLinListForTruckFriendRingFragment.this.mActivity).load(IP.IP_IMAGE + photos[0]).apply(SynoLinListForTruckFriendRingFragment.this.requestOptions).into(holder.photoView);
            } else {
                Glide.with(SynoLinListForTruckFriendRingFragment.this.mActivity).load(Integer.valueOf(R.drawable.project_default)).apply(SynoLinListForTruckFriendRingFragment.this.requestOptions).into(holder.photoView);
            }
            // Brand, truck type name and horsepower are joined without separators, followed by
            // "匹".
            holder.titleText.setText(resultBean.getBrandName() + resultBean.getTruckTypeName() + resultBean.getHorsepower() + "匹");
            // Urgent listings (urgentSell 1) get a red title; every other value resets it to the
            // normal grey so recycled rows do not keep red text.
            if (resultBean.getUrgentSell() == 1) {
                holder.titleText.setTextColor(Color.parseColor("#ff0000"));
            } else {
                holder.titleText.setTextColor(Color.parseColor("#444444"));
            }
            // createTime is in seconds and is multiplied by 1000 to get the millisecond value the
            // formatter takes; 0 shows an empty field rather than the epoch.
            if (resultBean.getCreateTime() != 0L) {
                holder.createTimeText.setText(DateFormatUtils.format(resultBean.getCreateTime() * 1000L, "yyyy-MM-dd"));
            } else {
                holder.createTimeText.setText("");
            }
            // Copied to a final local so the anonymous callback below can write into this row's
            // mileage text.
            final ViewHolder2 finalHolder1 = holder;
            // Resolves the listing's mileage-range id to its display label; when lookup fails the
            // row shows "无".
            CarFilterUtils.findMileageById(resultBean.getMileageRange(), new CarFilterUtils.MileageCallback() {
                @Override
                public void onFail(String message) {
                    finalHolder1.mileageText.setText("无");
                }

                @Override
                public void onSuccess(ShaiXuanModel.DataBean.MileageBean mileageBean) {
                    finalHolder1.mileageText.setText(mileageBean.getMileage());
                }
            });
            // Registration date is also in seconds, shown as year and month only; 0 leaves the
            // field blank.
            if (resultBean.getRegisteDate() != 0L) {
                holder.registerDateText.setText(DateFormatUtils.format(resultBean.getRegisteDate() * 1000L, "yyyy-MM"));
            } else {
                holder.registerDateText.setText("");
            }
            if (resultBean.getUrgentSell() == 1) {
                holder.urgentIcon.setVisibility(View.VISIBLE);
            } else {
                holder.urgentIcon.setVisibility(View.GONE);
            }
            if (resultBean.getNewTruck() == 1) {
                holder.newTruckIcon.setVisibility(View.VISIBLE);
            } else {
                holder.newTruckIcon.setVisibility(View.GONE);
            }
            return itemView;
        }

        /**
         * Row widgets looked up once at inflation and reused on every later bind of the same view.
         */
        public class ViewHolder2 {
            public ImageView urgentIcon;
            public ImageView newTruckIcon;
            public ImageView photoView;
            public ImageView priceIcon;
            public TextView titleText;
            public TextView registerDateText;
            public TextView mileageText;
            public TextView priceText;
            public TextView createTimeText;
        }
    }

    /**
     * Binds the Butterknife views to this layout and reads userKey; that key is not read again, so
     * a login made after this keeps the old value until the view is recreated.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_syno_lin_list_for_truck_friend_ring, container, false);
        this.rootView = inflate;
        this.unbinder = ButterKnife.bind(this, inflate);
        this.userKey = SharedPreferencesUtils.getInstances(getActivity()).getString("key");
        return this.rootView;
    }

    /**
     * Unbinding clears the Butterknife-bound view fields, so callbacks arriving after this cannot
     * rely on them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts a residence period whenever the fragment becomes started.
        this.startTime = System.currentTimeMillis();
    }

    /**
     * Reports the time since startTime unless the parent is hidden, in which case setParentHidden
     * has already reported it.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (!this.parentHidden) {
            BuriedPointUtils.residenceTimeBuriedPoint(this.mActivity, "Inter_Blog_Truck", "Social_UesdTruckPage_View", "view", System.currentTimeMillis() - this.startTime);
        }
    }

    /**
     * Showing the parent while this page is user-visible restarts the clock; hiding it while
     * user-visible reports the elapsed time. If the page is not user-visible, neither branch runs.
     */
    public void setParentHidden(boolean hidden) {
        this.parentHidden = hidden;
        if (!hidden && this.userVisible) {
            this.startTime = System.currentTimeMillis();
        }
        if (this.userVisible && hidden) {
            BuriedPointUtils.residenceTimeBuriedPoint(this.mActivity, "Inter_Blog_Truck", "Social_UesdTruckPage_View", "view", System.currentTimeMillis() - this.startTime);
        }
    }

    /**
     * initData touches bound views, so the first visible hint must arrive after onCreateView. A
     * visible hint restarts the clock; a hidden one reports elapsed time when a period has
     * started.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && this.isFirstLoad) {
            this.isFirstLoad = false;
            initData();
        }
        this.userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            this.startTime = System.currentTimeMillis();
            return;
        }
        if (this.startTime > 0L) {
            BuriedPointUtils.residenceTimeBuriedPoint(this.mActivity, "Inter_Blog_Truck", "Social_UesdTruckPage_View", "view", System.currentTimeMillis() - this.startTime);
        }
    }

    /**
     * Runs once, from the first visible hint: wires the filter headers, refresh and item
     * listeners, loads cached options and adCode, prepares the four tag slots and fires the first
     * request.
     */
    public final void initData() {
        this.llDiyu.setOnClickListener(this);
        this.llLicheng.setOnClickListener(this);
        this.llPrice.setOnClickListener(this);
        this.llCarType.setOnClickListener(this);
        this.shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(this.mActivity);
        this.adCode = SharedPreferencesUtils.getInstances(this.mActivity).getString("adCode");
        this.requestOptions = new RequestOptions().placeholder(R.drawable.project_default).error(R.drawable.project_default).transform(new CenterCropRoundCornerTransform(5));
        // Four slots to match updateFilterTags, which reads indices 0 to 3 directly and would fail
        // if fewer existed.
        for (int i = 0; i < 4; i++) {
            this.selectModels.add(new SelectModel(i, 0, ""));
        }
        this.dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                SynoLinListForTruckFriendRingFragment.this.refreshData();
            }

            @Override
            public void onLoadMore() {
                SynoLinListForTruckFriendRingFragment.this.loadMore();
            }
        });
        this.lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Without a stored key the user is sent to the login screen and no details page or
                // click tracking happens.
                if (TextUtils.isEmpty(SynoLinListForTruckFriendRingFragment.this.userKey)) {
                    SynoLinListForTruckFriendRingFragment.this.startActivity(new Intent(SynoLinListForTruckFriendRingFragment.this.mActivity, LoginVisitorActivity.class));
                    return;
                }
                SynoLinDetailsActivity.launch(SynoLinListForTruckFriendRingFragment.this.getThis(), new SynoLinDetailsEvent(SynoLinListForTruckFriendRingFragment.this.carList.get(position).get_id()));
                // Tracks the tap with the listing's truck type, brand, mileage, price and id;
                // mileage and price are turned into strings by concatenation.
                BuriedPointUtils.clickBuriedPointSecondData(SynoLinListForTruckFriendRingFragment.this.mActivity, "Inter_Blog_Truck", "Social_Truck_Click", "click", SynoLinListForTruckFriendRingFragment.this.carList.get(position).getTruckTypeName(), SynoLinListForTruckFriendRingFragment.this.carList.get(position).getBrandName(), "" + SynoLinListForTruckFriendRingFragment.this.carList.get(position).getMileage(), "" + SynoLinListForTruckFriendRingFragment.this.carList.get(position).getPrice(), SynoLinListForTruckFriendRingFragment.this.carList.get(position).get_id());
            }
        });
        loadFirstPage();
    }

    /**
     * The region header opens the address screen with the current positions preselected; its
     * result is handled by the launcher callback set up in the constructor, not here.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_car_type:
                showTruckTypeFilter();
                return;
            case R.id.ll_diyu:
                Intent intent = new Intent(this.mActivity, SelectAddressTwoActivity.class);
                intent.putExtra("provincePosition", this.provincePosition);
                intent.putExtra("cityPosition", this.cityPosition);
                this.addressLauncher.launch(intent);
                return;
            case R.id.ll_licheng:
                showMileageFilter();
                return;
            case R.id.ll_price:
                showPriceFilter();
                return;
            default:
                return;
        }
    }

    /**
     * Shows the truck-type popup, downloading the option model first when it is missing; on
     * download error nothing is shown. Position 0 is the "不限" entry, so a pick i maps to truck
     * type i - 1, e.g. i = 3 selects the third type at index 2.
     */
    public final void showTruckTypeFilter() {
        if (this.shaiXuanModel == null || this.shaiXuanModel.getData().getTruckType() == null) {
            ShaiXuanUtils.downShaiXuanModel(this.mActivity, new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel model) {
                    SynoLinListForTruckFriendRingFragment.this.shaiXuanModel = model;
                    List<String> arrayList = new ArrayList<>();
                    arrayList.add("不限");
                    for (ShaiXuanModel.DataBean.TruckTypeBean truckTypeBean : SynoLinListForTruckFriendRingFragment.this.shaiXuanModel.getData().getTruckType()) {
                        arrayList.add(truckTypeBean.getName());
                    }
                    // Highlights the header in orange with the up arrow while the popup is open;
                    // onDismiss resets all three popup headers.
                    SynoLinListForTruckFriendRingFragment.this.tvCarType.setTextColor(Color.parseColor("#f08500"));
                    SynoLinListForTruckFriendRingFragment.this.ivCarType.setBackgroundResource(R.drawable.diyu_up2);
                    // Anchored below the region header and sized to llHeight minus llHeightSub;
                    // truckTypeIndex marks the current choice in the list.
                    PopupWindowUtils.showPopSetHeight(SynoLinListForTruckFriendRingFragment.this.llDiyu, SynoLinListForTruckFriendRingFragment.this.llHeight.getMeasuredHeight() - SynoLinListForTruckFriendRingFragment.this.llHeightSub.getMeasuredHeight(), SynoLinListForTruckFriendRingFragment.this.truckTypeIndex, arrayList, SynoLinListForTruckFriendRingFragment.this.mActivity, new PopupWindowUtils.OnPopInter() {
                        @Override
                        public void onDismiss() {
                            SynoLinListForTruckFriendRingFragment.this.resetFilterColors();
                        }

                        @Override
                        public void selectNumber(int i) {
                            SynoLinListForTruckFriendRingFragment.this.truckTypeIndex = i;
                            // Choosing "不限" clears both id and name, so the filter is neither sent
                            // nor shown as a tag.
                            if (i == 0) {
                                SynoLinListForTruckFriendRingFragment.this.truckTypeId = "";
                                SynoLinListForTruckFriendRingFragment.this.truckTypeName = "";
                                SynoLinListForTruckFriendRingFragment.this.updateFilterTags();
                                return;
                            }
                            // The id is turned into a string by concatenation; the index is stored
                            // before this so the popup reopens on the same entry.
                            SynoLinListForTruckFriendRingFragment.this.truckTypeId = "" + SynoLinListForTruckFriendRingFragment.this.shaiXuanModel.getData().getTruckType().get(i - 1).get_id();
                            SynoLinListForTruckFriendRingFragment.this.truckTypeName = "" + SynoLinListForTruckFriendRingFragment.this.shaiXuanModel.getData().getTruckType().get(i - 1).getName();
                            SynoLinListForTruckFriendRingFragment.this.updateFilterTags();
                        }
                    });
                }

                @Override
                public void error(String message) {
                }
            });
            return;
        }
        List<String> arrayList = new ArrayList<>();
        arrayList.add("不限");
        for (ShaiXuanModel.DataBean.TruckTypeBean truckTypeBean : this.shaiXuanModel.getData().getTruckType()) {
            arrayList.add(truckTypeBean.getName());
        }
        this.ivCarType.setBackgroundResource(R.drawable.diyu_up2);
        this.tvCarType.setTextColor(Color.parseColor("#f08500"));
        PopupWindowUtils.showPopSetHeight(this.llDiyu, this.llHeight.getMeasuredHeight() - this.llHeightSub.getMeasuredHeight(), this.truckTypeIndex, arrayList, this.mActivity, new PopupWindowUtils.OnPopInter() {
            @Override
            public void onDismiss() {
                SynoLinListForTruckFriendRingFragment.this.resetFilterColors();
            }

            @Override
            public void selectNumber(int i) {
                SynoLinListForTruckFriendRingFragment.this.truckTypeIndex = i;
                if (i == 0) {
                    SynoLinListForTruckFriendRingFragment.this.truckTypeId = "";
                    SynoLinListForTruckFriendRingFragment.this.truckTypeName = "";
                    SynoLinListForTruckFriendRingFragment.this.updateFilterTags();
                    return;
                }
                SynoLinListForTruckFriendRingFragment.this.truckTypeId = "" + SynoLinListForTruckFriendRingFragment.this.shaiXuanModel.getData().getTruckType().get(i - 1).get_id();
                SynoLinListForTruckFriendRingFragment.this.truckTypeName = "" + SynoLinListForTruckFriendRingFragment.this.shaiXuanModel.getData().getTruckType().get(i - 1).getName();
                SynoLinListForTruckFriendRingFragment.this.updateFilterTags();
            }
        });
    }

    /**
     * Same flow as the truck-type popup but listing mileage labels; the download condition still
     * checks the truck-type list, so a model that has truck types is used as-is.
     */
    public final void showMileageFilter() {
        if (this.shaiXuanModel == null || this.shaiXuanModel.getData().getTruckType() == null) {
            ShaiXuanUtils.downShaiXuanModel(this.mActivity, new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel model) {
                    SynoLinListForTruckFriendRingFragment.this.shaiXuanModel = model;
                    List<String> arrayList = new ArrayList<>();
                    arrayList.add("不限");
                    for (ShaiXuanModel.DataBean.MileageBean mileageBean : SynoLinListForTruckFriendRingFragment.this.shaiXuanModel.getData().getMileage()) {
                        arrayList.add(mileageBean.getMileage());
                    }
                    SynoLinListForTruckFriendRingFragment.this.tvLicheng.setTextColor(Color.parseColor("#f08500"));
                    SynoLinListForTruckFriendRingFragment.this.ivLicheng.setBackgroundResource(R.drawable.diyu_up2);
                    PopupWindowUtils.showPopSetHeight(SynoLinListForTruckFriendRingFragment.this.llDiyu, SynoLinListForTruckFriendRingFragment.this.llHeight.getMeasuredHeight() - SynoLinListForTruckFriendRingFragment.this.llHeightSub.getMeasuredHeight(), SynoLinListForTruckFriendRingFragment.this.mileageIndex, arrayList, SynoLinListForTruckFriendRingFragment.this.mActivity, new PopupWindowUtils.OnPopInter() {
                        @Override
                        public void onDismiss() {
                            SynoLinListForTruckFriendRingFragment.this.resetFilterColors();
                        }

                        @Override
                        public void selectNumber(int i) {
                            // Index 0 clears the mileage filter; any other index picks mileage
                            // entry i - 1 for both id and label.
                            SynoLinListForTruckFriendRingFragment.this.mileageIndex = i;
                            if (i == 0) {
                                SynoLinListForTruckFriendRingFragment.this.mileageId = "";
                                SynoLinListForTruckFriendRingFragment.this.mileageName = "";
                                SynoLinListForTruckFriendRingFragment.this.updateFilterTags();
                                return;
                            }
                            SynoLinListForTruckFriendRingFragment.this.mileageId = "" + SynoLinListForTruckFriendRingFragment.this.shaiXuanModel.getData().getMileage().get(i - 1).get_id();
                            SynoLinListForTruckFriendRingFragment.this.mileageName = "" + SynoLinListForTruckFriendRingFragment.this.shaiXuanModel.getData().getMileage().get(i - 1).getMileage();
                            SynoLinListForTruckFriendRingFragment.this.updateFilterTags();
                        }
                    });
                }

                @Override
                public void error(String message) {
                }
            });
            return;
        }
        // Builds the list from the cached model when no download was needed, with "不限" first so
        // indices line up with the selection mapping below.
        List<String> arrayList = new ArrayList<>();
        arrayList.add("不限");
        for (ShaiXuanModel.DataBean.MileageBean mileageBean : this.shaiXuanModel.getData().getMileage()) {
            arrayList.add(mileageBean.getMileage());
        }
        this.tvLicheng.setTextColor(Color.parseColor("#f08500"));
        this.ivLicheng.setBackgroundResource(R.drawable.diyu_up2);
        PopupWindowUtils.showPopSetHeight(this.llDiyu, this.llHeight.getMeasuredHeight() - this.llHeightSub.getMeasuredHeight(), this.mileageIndex, arrayList, this.mActivity, new PopupWindowUtils.OnPopInter() {
            @Override
            public void onDismiss() {
                SynoLinListForTruckFriendRingFragment.this.resetFilterColors();
            }

            @Override
            public void selectNumber(int i) {
                SynoLinListForTruckFriendRingFragment.this.mileageIndex = i;
                if (i == 0) {
                    SynoLinListForTruckFriendRingFragment.this.mileageId = "";
                    SynoLinListForTruckFriendRingFragment.this.mileageName = "";
                    SynoLinListForTruckFriendRingFragment.this.updateFilterTags();
                    return;
                }
                SynoLinListForTruckFriendRingFragment.this.mileageId = "" + SynoLinListForTruckFriendRingFragment.this.shaiXuanModel.getData().getMileage().get(i - 1).get_id();
                SynoLinListForTruckFriendRingFragment.this.mileageName = "" + SynoLinListForTruckFriendRingFragment.this.shaiXuanModel.getData().getMileage().get(i - 1).getMileage();
                SynoLinListForTruckFriendRingFragment.this.updateFilterTags();
            }
        });
    }

    /**
     * Same flow as the other popups, listing price ranges; a pick i selects price entry i - 1 and
     * 0 clears the price filter.
     */
    public final void showPriceFilter() {
        if (this.shaiXuanModel == null || this.shaiXuanModel.getData().getTruckType() == null) {
            ShaiXuanUtils.downShaiXuanModel(this.mActivity, new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel model) {
                    SynoLinListForTruckFriendRingFragment.this.shaiXuanModel = model;
                    List<String> arrayList = new ArrayList<>();
                    arrayList.add("不限");
                    for (ShaiXuanModel.DataBean.PricesBean pricesBean : SynoLinListForTruckFriendRingFragment.this.shaiXuanModel.getData().getPrices()) {
                        arrayList.add(pricesBean.getPrices());
                    }
                    SynoLinListForTruckFriendRingFragment.this.tvPrice.setTextColor(Color.parseColor("#f08500"));
                    SynoLinListForTruckFriendRingFragment.this.ivPrice.setBackgroundResource(R.drawable.diyu_up2);
                    PopupWindowUtils.showPopSetHeight(SynoLinListForTruckFriendRingFragment.this.llDiyu, SynoLinListForTruckFriendRingFragment.this.llHeight.getMeasuredHeight() - SynoLinListForTruckFriendRingFragment.this.llHeightSub.getMeasuredHeight(), SynoLinListForTruckFriendRingFragment.this.priceIndex, arrayList, SynoLinListForTruckFriendRingFragment.this.mActivity, new PopupWindowUtils.OnPopInter() {
                        @Override
                        public void onDismiss() {
                            SynoLinListForTruckFriendRingFragment.this.resetFilterColors();
                        }

                        @Override
                        public void selectNumber(int i) {
                            // The index is kept so the popup reopens with this entry selected.
                            SynoLinListForTruckFriendRingFragment.this.priceIndex = i;
                            if (i == 0) {
                                SynoLinListForTruckFriendRingFragment.this.priceId = "";
                                SynoLinListForTruckFriendRingFragment.this.priceName = "";
                                SynoLinListForTruckFriendRingFragment.this.updateFilterTags();
                                return;
                            }
                            SynoLinListForTruckFriendRingFragment.this.priceId = "" + SynoLinListForTruckFriendRingFragment.this.shaiXuanModel.getData().getPrices().get(i - 1).get_id();
                            SynoLinListForTruckFriendRingFragment.this.priceName = "" + SynoLinListForTruckFriendRingFragment.this.shaiXuanModel.getData().getPrices().get(i - 1).getPrices();
                            SynoLinListForTruckFriendRingFragment.this.updateFilterTags();
                        }
                    });
                }

                @Override
                public void error(String message) {
                }
            });
            return;
        }
        // Cached-model path; list order must match getPrices() so that i - 1 picks the tapped
        // range.
        List<String> arrayList = new ArrayList<>();
        arrayList.add("不限");
        for (ShaiXuanModel.DataBean.PricesBean pricesBean : this.shaiXuanModel.getData().getPrices()) {
            arrayList.add(pricesBean.getPrices());
        }
        this.tvPrice.setTextColor(Color.parseColor("#f08500"));
        this.ivPrice.setBackgroundResource(R.drawable.diyu_up2);
        PopupWindowUtils.showPopSetHeight(this.llDiyu, this.llHeight.getMeasuredHeight() - this.llHeightSub.getMeasuredHeight(), this.priceIndex, arrayList, this.mActivity, new PopupWindowUtils.OnPopInter() {
            @Override
            public void onDismiss() {
                SynoLinListForTruckFriendRingFragment.this.resetFilterColors();
            }

            @Override
            public void selectNumber(int i) {
                SynoLinListForTruckFriendRingFragment.this.priceIndex = i;
                if (i == 0) {
                    SynoLinListForTruckFriendRingFragment.this.priceId = "";
                    SynoLinListForTruckFriendRingFragment.this.priceName = "";
                    SynoLinListForTruckFriendRingFragment.this.updateFilterTags();
                    return;
                }
                SynoLinListForTruckFriendRingFragment.this.priceId = "" + SynoLinListForTruckFriendRingFragment.this.shaiXuanModel.getData().getPrices().get(i - 1).get_id();
                SynoLinListForTruckFriendRingFragment.this.priceName = "" + SynoLinListForTruckFriendRingFragment.this.shaiXuanModel.getData().getPrices().get(i - 1).getPrices();
                SynoLinListForTruckFriendRingFragment.this.updateFilterTags();
            }
        });
    }

    /**
     * Offline shows a toast only. Otherwise resets the counter, shows the loading dialog and fires
     * two posts with the stored key; each success adds one to requestCount, and whichever response
     * brings it to 2 opens the member center. Each onAfter dismisses the shared dialog.
     */
    public final void getMemmberData() {
        if (!NetUtils.isConnected(this.mActivity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
        } else {
            this.requestCount = 0;
            if (this.dialogLoading == null) {
                this.dialogLoading = new DialogLoading(this.mActivity);
                this.dialogLoading.show();
            } else {
                this.dialogLoading.show();
            }
            String string = SharedPreferencesUtils.getInstances(this.mActivity).getString("key");
            if (TextUtils.isEmpty(string)) {
                // An empty stored key leads to DataError.exitApp instead of any request.
                DataError.exitApp(this.mActivity);
            } else {
                OkHttpResUtils.post().url(IP.NSC_VIP_PRICE2).addParams("key", string).build().execute(new NetworkErrorCallback<NscVipPriceModel>() {
                    @Override
                    public void onResponse(NscVipPriceModel nscVipPriceModel, int id) {
                        // Code 0 stores the price model and counts it; the exact message "无权限访问!"
                        // leads to exitApp, and any other non-empty message is shown as a toast.
                        if (nscVipPriceModel.getCode() == 0) {
                            SynoLinListForTruckFriendRingFragment.this.vipPriceModel = nscVipPriceModel;
                            SynoLinListForTruckFriendRingFragment.this.requestCount++;
                            if (SynoLinListForTruckFriendRingFragment.this.requestCount >= 2) {
                                SynoLinListForTruckFriendRingFragment.this.openMemberCenter();
                            }
                        } else if (nscVipPriceModel != null && nscVipPriceModel.getMsg() != null && nscVipPriceModel.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(SynoLinListForTruckFriendRingFragment.this.mActivity);
                        } else if (!TextUtils.isEmpty(nscVipPriceModel.getMsg())) {
                            ToastUtilsHelper.showLongCenter("" + nscVipPriceModel.getMsg());
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        SynoLinListForTruckFriendRingFragment.this.dialogLoading.dismiss();
                    }
                });
                OkHttpResUtils.post().url(IP.NSC_MEMBER_CENTER).addParams("key", string).build().execute(new NetworkErrorCallback<MemberCenterModel>() {
                    @Override
                    public void onResponse(MemberCenterModel memberCenterModel, int id) {
                        if (memberCenterModel.getCode() == 0) {
                            // Each entry of type 9 is stored and counted, so the counter reaches 2
                            // only when this response holds such an entry and the price request
                            // also succeeded.
                            for (int j = 0; j < memberCenterModel.getData().size(); j++) {
                                if (memberCenterModel.getData().get(j).getType() == 9) {
                                    SynoLinListForTruckFriendRingFragment.this.memberCenterData = memberCenterModel.getData().get(j);
                                    SynoLinListForTruckFriendRingFragment.this.requestCount++;
                                    if (SynoLinListForTruckFriendRingFragment.this.requestCount >= 2) {
                                        SynoLinListForTruckFriendRingFragment.this.openMemberCenter();
                                    }
                                }
                            }
                        } else if (memberCenterModel != null && memberCenterModel.getMsg() != null && memberCenterModel.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(SynoLinListForTruckFriendRingFragment.this.mActivity);
                        } else if (!TextUtils.isEmpty(memberCenterModel.getMsg())) {
                            ToastUtilsHelper.showLongCenter("" + memberCenterModel.getMsg());
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        SynoLinListForTruckFriendRingFragment.this.dialogLoading.dismiss();
                    }
                });
            }
        }
    }

    /**
     * Drivers go to DriveMemberCenterActivity and others to ShopMemberCenterActivity; both get
     * goodsType and category 9.
     */
    public final void openMemberCenter() {
        if (ShenceTrackUtils.isDriver()) {
            startActivity(new Intent(this.mActivity, DriveMemberCenterActivity.class).putExtra("goodsType", 9).putExtra("category", 9));
        } else {
            startActivity(new Intent(this.mActivity, ShopMemberCenterActivity.class).putExtra("goodsType", 9).putExtra("category", 9));
        }
    }

    /**
     * Resets the truck-type, price and mileage headers together, whichever popup was open; the
     * region header is not touched.
     */
    public final void resetFilterColors() {
        this.tvCarType.setTextColor(Color.parseColor("#444444"));
        this.tvPrice.setTextColor(Color.parseColor("#444444"));
        this.tvLicheng.setTextColor(Color.parseColor("#444444"));
        this.ivCarType.setBackgroundResource(R.drawable.diyu2);
        this.ivLicheng.setBackgroundResource(R.drawable.diyu2);
        this.ivPrice.setBackgroundResource(R.drawable.diyu2);
    }

    /**
     * Rebuilds the tag row from the current filter names, records slot and position for each tag,
     * tracks the selection and reloads page one. Region tag text uses the city name, falling back
     * to the province name.
     */
    public final void updateFilterTags() {
        // Passing the list to its own removeAll empties it before the rebuild.
        this.selectRecords.removeAll(this.selectRecords);
        this.tags.removeAll(this.tags);
        // Slot 0: region, 1: truck type, 2: price, 3: mileage
        if (!TextUtils.isEmpty(this.cityName)) {
            this.selectModels.get(0).setName(this.cityName);
        } else if (!TextUtils.isEmpty(this.provinceName)) {
            this.selectModels.get(0).setName(this.provinceName);
        } else {
            this.selectModels.get(0).setName("");
        }
        if (!TextUtils.isEmpty(this.truckTypeName)) {
            this.selectModels.get(1).setName(this.truckTypeName);
        } else {
            this.selectModels.get(1).setName("");
        }
        if (!TextUtils.isEmpty(this.priceName)) {
            this.selectModels.get(2).setName(this.priceName);
        } else {
            this.selectModels.get(2).setName("");
        }
        if (!TextUtils.isEmpty(this.mileageName)) {
            this.selectModels.get(3).setName(this.mileageName);
        } else {
            this.selectModels.get(3).setName("");
        }
        // Tag positions count only the non-empty slots. With just truck type "A" and mileage "B"
        // set, tags become [A, B] and records (1, 0) and (3, 1), so removing position 1 clears
        // mileage.
        int tagPosition = 0;
        for (int slot = 0; slot < this.selectModels.size(); slot++) {
            if (!TextUtils.isEmpty(this.selectModels.get(slot).getName())) {
                this.tags.add(this.selectModels.get(slot).getName());
                this.selectRecords.add(new SelectRecordModel(slot, tagPosition));
                tagPosition++;
            }
        }
        if (this.tags.size() > 0) {
            this.tagView.setVisibility(View.VISIBLE);
            this.tagView.setTags(this.tags);
            // A cross click and a plain click both remove the tag, clear the matching filter's id,
            // name and index, then call this method again, which rebuilds the tags and reloads the
            // list.
            this.tagView.setOnTagClickListener(new TagView.OnTagClickListener() {
                @Override
                public void onTagCrossClick(int i) {
                    // The row is removed right away for feedback; the recursive rebuild then
                    // replaces the whole tag set anyway.
                    SynoLinListForTruckFriendRingFragment.this.tagView.removeTag(i);
                    for (int j = 0; j < SynoLinListForTruckFriendRingFragment.this.selectRecords.size(); j++) {
                        if (SynoLinListForTruckFriendRingFragment.this.selectRecords.get(j).getPosition() == i) {
                            // Slot 0 clears city and province together, since one region tag
                            // stands for both.
                            if (SynoLinListForTruckFriendRingFragment.this.selectRecords.get(j).getId() == 0) {
                                SynoLinListForTruckFriendRingFragment.this.cityId = "";
                                SynoLinListForTruckFriendRingFragment.this.cityName = "";
                                SynoLinListForTruckFriendRingFragment.this.provinceId = "";
                                SynoLinListForTruckFriendRingFragment.this.provinceName = "";
                                SynoLinListForTruckFriendRingFragment.this.regionIndex = 0;
                            }
                            if (SynoLinListForTruckFriendRingFragment.this.selectRecords.get(j).getId() == 1) {
                                SynoLinListForTruckFriendRingFragment.this.truckTypeId = "";
                                SynoLinListForTruckFriendRingFragment.this.truckTypeName = "";
                                SynoLinListForTruckFriendRingFragment.this.truckTypeIndex = 0;
                            }
                            if (SynoLinListForTruckFriendRingFragment.this.selectRecords.get(j).getId() == 2) {
                                SynoLinListForTruckFriendRingFragment.this.priceId = "";
                                SynoLinListForTruckFriendRingFragment.this.priceName = "";
                                SynoLinListForTruckFriendRingFragment.this.priceIndex = 0;
                            }
                            if (SynoLinListForTruckFriendRingFragment.this.selectRecords.get(j).getId() == 3) {
                                SynoLinListForTruckFriendRingFragment.this.mileageId = "";
                                SynoLinListForTruckFriendRingFragment.this.mileageName = "";
                                SynoLinListForTruckFriendRingFragment.this.mileageIndex = 0;
                            }
                        }
                    }
                    SynoLinListForTruckFriendRingFragment.this.updateFilterTags();
                }

                @Override
                public void onTagClick(int i, String tag) {
                    // Same clearing as the cross click, so tapping anywhere on a tag removes that
                    // filter.
                    SynoLinListForTruckFriendRingFragment.this.tagView.removeTag(i);
                    for (int j = 0; j < SynoLinListForTruckFriendRingFragment.this.selectRecords.size(); j++) {
                        if (SynoLinListForTruckFriendRingFragment.this.selectRecords.get(j).getPosition() == i) {
                            if (SynoLinListForTruckFriendRingFragment.this.selectRecords.get(j).getId() == 0) {
                                SynoLinListForTruckFriendRingFragment.this.cityId = "";
                                SynoLinListForTruckFriendRingFragment.this.cityName = "";
                                SynoLinListForTruckFriendRingFragment.this.provinceId = "";
                                SynoLinListForTruckFriendRingFragment.this.provinceName = "";
                                SynoLinListForTruckFriendRingFragment.this.regionIndex = 0;
                            }
                            if (SynoLinListForTruckFriendRingFragment.this.selectRecords.get(j).getId() == 1) {
                                SynoLinListForTruckFriendRingFragment.this.truckTypeId = "";
                                SynoLinListForTruckFriendRingFragment.this.truckTypeName = "";
                                SynoLinListForTruckFriendRingFragment.this.truckTypeIndex = 0;
                            }
                            if (SynoLinListForTruckFriendRingFragment.this.selectRecords.get(j).getId() == 2) {
                                SynoLinListForTruckFriendRingFragment.this.priceId = "";
                                SynoLinListForTruckFriendRingFragment.this.priceName = "";
                                SynoLinListForTruckFriendRingFragment.this.priceIndex = 0;
                            }
                            if (SynoLinListForTruckFriendRingFragment.this.selectRecords.get(j).getId() == 3) {
                                SynoLinListForTruckFriendRingFragment.this.mileageId = "";
                                SynoLinListForTruckFriendRingFragment.this.mileageName = "";
                                SynoLinListForTruckFriendRingFragment.this.mileageIndex = 0;
                            }
                        }
                    }
                    SynoLinListForTruckFriendRingFragment.this.updateFilterTags();
                }

                @Override
                public void onTagLongClick(int i, String tag) {
                }

                @Override
                public void onSelectedTagDrag(int i, String tag) {
                }
            });
        } else {
            // No active filters hides the tag row instead of leaving an empty container.
            this.tagView.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(this.cityName)) {
            TextUtils.isEmpty(this.provinceName);
        }
        // Tracks the current filter set, sending the city name or, when empty, the province name
        // as region.
        BuriedPointUtils.clickBuriedPointSecondShaixuan(this.mActivity, "Inter_Blog_Truck", "Social_TruckScreen_Click", "click", TextUtils.isEmpty(this.cityName) ? this.provinceName : this.cityName, this.truckTypeName, this.priceName, this.mileageName);
        // Every filter change reloads from page one, which also installs a new adapter.
        loadFirstPage();
    }

    /**
     * Shows the loading state and requests the list with current filters and no pageId. Success
     * replaces carList, updates paging and installs a new adapter; an empty result shows the empty
     * view. Failures and offline show an error view whose retry calls this method again.
     */
    public final void loadFirstPage() {
        this.llLoading.showLoading("加载中");
        if (NetUtils.isConnected(this.mActivity)) {
            PostResFormBuilder url = OkHttpResUtils.post().url(IP.SECOND_CAR);
            if (!TextUtils.isEmpty(this.userKey)) {
                url.addParams("key", this.userKey);
            }
            // Only one region parameter is sent, in priority city, then province, then adCode;
            // e.g. an empty cityId with provinceId set sends "province" only.
            if (!TextUtils.isEmpty(this.cityId)) {
                url.addParams("city", this.cityId);
            } else if (!TextUtils.isEmpty(this.provinceId)) {
                url.addParams("province", this.provinceId);
            } else if (!TextUtils.isEmpty(this.adCode)) {
                url.addParams("currentCityId", this.adCode);
            }
            if (!TextUtils.isEmpty(this.truckTypeId)) {
                url.addParams("truckTypeId", this.truckTypeId);
            }
            if (!TextUtils.isEmpty(this.priceId)) {
                url.addParams("price", this.priceId);
            }
            if (!TextUtils.isEmpty(this.mileageId)) {
                url.addParams("mileage", this.mileageId);
            }
            url.build().execute(new NetworkErrorCallback<SecondCarModel>() {
                @Override
                public void onResponse(SecondCarModel secondCarModel, int id) {
                    // Success needs code 0 and a non-null result list; otherwise the "无权限访问!"
                    // message exits, and code 1 shows the retry error view.
                    if (secondCarModel.getCode() == 0 && secondCarModel.getData() != null && secondCarModel.getData().getResult() != null) {
                        SynoLinListForTruckFriendRingFragment.this.carList = secondCarModel.getData().getResult();
                        SynoLinListForTruckFriendRingFragment.this.pageCount = secondCarModel.getData().getPageCount();
                        SynoLinListForTruckFriendRingFragment.this.pageIndex = secondCarModel.getData().getPageIndex() + 1;
                        // Each first-page load installs a fresh adapter over the new list. Load-more
                        // only notifies this adapter, and refresh installs one if none exists.
                        SynoLinListForTruckFriendRingFragment.this.carListAdapter = new CarListAdapter();
                        SynoLinListForTruckFriendRingFragment.this.lv.setAdapter(SynoLinListForTruckFriendRingFragment.this.carListAdapter);
                        // An empty result still counts as success, so paging is updated before the
                        // empty view is chosen.
                        if (SynoLinListForTruckFriendRingFragment.this.carList.size() > 0) {
                            SynoLinListForTruckFriendRingFragment.this.llLoading.showContent();
                        } else {
                            SynoLinListForTruckFriendRingFragment.this.llLoading.showEmpty("暂无数据!");
                        }
                    } else if (secondCarModel != null && secondCarModel.getMsg() != null && secondCarModel.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(SynoLinListForTruckFriendRingFragment.this.mActivity);
                    } else if (secondCarModel.getCode() == 1) {
                        LoadingLayout loadingLayout = SynoLinListForTruckFriendRingFragment.this.llLoading;
                        if (loadingLayout != null) {
                            loadingLayout.showError(() -> SynoLinListForTruckFriendRingFragment.this.loadFirstPage());
                        }
                    }
                }

                @Override
                public void onFailed(Call call, Exception exc, int i) {
                    LoadingLayout loadingLayout = SynoLinListForTruckFriendRingFragment.this.llLoading;
                    if (loadingLayout != null) {
                        loadingLayout.showError(() -> SynoLinListForTruckFriendRingFragment.this.loadFirstPage());
                    }
                }
            });
            return;
        }
        LoadingLayout loadingLayout = this.llLoading;
        if (loadingLayout != null) {
            loadingLayout.showError(() -> loadFirstPage());
        }
    }

    /**
     * Re-requests page one with the current filters for pull-to-refresh, without the loading
     * layout. Offline toasts and stops the indicator; the response and failure handlers both stop
     * it too.
     */
    public final void refreshData() {
        if (!NetUtils.isConnected(this.mActivity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            this.dwRefreshLayout.setRefresh(false);
            return;
        }
        PostResFormBuilder url = OkHttpResUtils.post().url(IP.SECOND_CAR);
        if (!TextUtils.isEmpty(this.userKey)) {
            url.addParams("key", this.userKey);
        }
        if (!TextUtils.isEmpty(this.cityId)) {
            url.addParams("city", this.cityId);
        } else if (!TextUtils.isEmpty(this.provinceId)) {
            url.addParams("province", this.provinceId);
        } else if (!TextUtils.isEmpty(this.adCode)) {
            url.addParams("currentCityId", this.adCode);
        }
        if (!TextUtils.isEmpty(this.truckTypeId)) {
            url.addParams("truckTypeId", this.truckTypeId);
        }
        if (!TextUtils.isEmpty(this.priceId)) {
            url.addParams("price", this.priceId);
        }
        if (!TextUtils.isEmpty(this.mileageId)) {
            url.addParams("mileage", this.mileageId);
        }
        url.build().execute(new NetworkErrorCallback<SecondCarModel>() {
            @Override
            public void onResponse(SecondCarModel secondCarModel, int id) {
                if (secondCarModel.getCode() == 0 && secondCarModel.getData() != null && secondCarModel.getData().getResult() != null) {
                    // Empties the list object the adapter was showing before the field is pointed
                    // at the new result.
                    SynoLinListForTruckFriendRingFragment.this.carList.removeAll(SynoLinListForTruckFriendRingFragment.this.carList);
                    // The adapter reads the outer carList field on every call, so replacing the
                    // reference here is visible to notifyDataSetChanged. If loadFirstPage never
                    // created an adapter, one is installed here.
                    SynoLinListForTruckFriendRingFragment.this.carList = secondCarModel.getData().getResult();
                    SynoLinListForTruckFriendRingFragment.this.pageCount = secondCarModel.getData().getPageCount();
                    SynoLinListForTruckFriendRingFragment.this.pageIndex = secondCarModel.getData().getPageIndex() + 1;
                    if (SynoLinListForTruckFriendRingFragment.this.carListAdapter == null) {
                        SynoLinListForTruckFriendRingFragment.this.carListAdapter = new CarListAdapter();
                        SynoLinListForTruckFriendRingFragment.this.lv.setAdapter(SynoLinListForTruckFriendRingFragment.this.carListAdapter);
                    }
                    SynoLinListForTruckFriendRingFragment.this.carListAdapter.notifyDataSetChanged();
                } else if (secondCarModel != null && secondCarModel.getMsg() != null && secondCarModel.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(SynoLinListForTruckFriendRingFragment.this.mActivity);
                } else if (secondCarModel.getCode() == 1) {
                    // Code 1 shows the server message as a toast, leaving the current rows in
                    // place.
                    ToastUtilsHelper.showLongCenter("" + secondCarModel.getMsg());
                }
                SynoLinListForTruckFriendRingFragment.this.dwRefreshLayout.setRefresh(false);
            }

            @Override
            public void onFailed(Call call, Exception exc, int i) {
                SynoLinListForTruckFriendRingFragment.this.dwRefreshLayout.setRefresh(false);
            }
        });
    }

    /**
     * Appends the next page for pull-up. Offline and past-the-last-page cases only toast and stop
     * the indicator; otherwise sends pageId equal to pageIndex with the same filters. A success
     * relies on carListAdapter already set by loadFirstPage or refreshData.
     */
    public final void loadMore() {
        if (!NetUtils.isConnected(this.mActivity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            this.dwRefreshLayout.setRefresh(false);
        } else if (this.pageIndex > this.pageCount) {
            this.dwRefreshLayout.setRefresh(false);
            ToastUtilsHelper.showLongCenter("没有更多了...");
        } else {
            PostResFormBuilder url = OkHttpResUtils.post().url(IP.SECOND_CAR).addParams("pageId", "" + this.pageIndex);
            if (!TextUtils.isEmpty(this.userKey)) {
                url.addParams("key", this.userKey);
            }
            if (!TextUtils.isEmpty(this.cityId)) {
                url.addParams("city", this.cityId);
            } else if (!TextUtils.isEmpty(this.provinceId)) {
                url.addParams("province", this.provinceId);
            } else if (!TextUtils.isEmpty(this.adCode)) {
                url.addParams("currentCityId", this.adCode);
            }
            if (!TextUtils.isEmpty(this.truckTypeId)) {
                url.addParams("truckTypeId", this.truckTypeId);
            }
            if (!TextUtils.isEmpty(this.priceId)) {
                url.addParams("price", this.priceId);
            }
            if (!TextUtils.isEmpty(this.mileageId)) {
                url.addParams("mileage", this.mileageId);
            }
            url.build().execute(new NetworkErrorCallback<SecondCarModel>() {
                @Override
                public void onResponse(SecondCarModel secondCarModel, int id) {
                    // Code 2 is checked before code 0; it shows a dialog whose confirm runs
                    // getMemmberData and whose cancel just closes it, and no rows are added.
                    if (secondCarModel.getCode() == 2) {
                        final NiuDialog niuDialog = new NiuDialog(SynoLinListForTruckFriendRingFragment.this.getContext());
                        niuDialog.setMessage("");
                        niuDialog.setNoOnclickListener("", new NiuDialog.onNoOnclickListener() {
                            @Override
                            public void onNoClick() {
                                niuDialog.dismiss();
                            }
                        });
                        niuDialog.setYesOnclickListener("", new NiuDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                SynoLinListForTruckFriendRingFragment.this.getMemmberData();
                                niuDialog.dismiss();
                            }
                        });
                        niuDialog.show();
                    } else if (secondCarModel.getCode() == 0 && secondCarModel.getData() != null && secondCarModel.getData().getResult() != null) {
                        // Appends to the same list object the adapter reads, then advances
                        // pageIndex to the server's page plus one, e.g. page 2 returned gives 3
                        // next.
                        SynoLinListForTruckFriendRingFragment.this.carList.addAll(secondCarModel.getData().getResult());
                        SynoLinListForTruckFriendRingFragment.this.pageCount = secondCarModel.getData().getPageCount();
                        SynoLinListForTruckFriendRingFragment.this.pageIndex = secondCarModel.getData().getPageIndex() + 1;
                        SynoLinListForTruckFriendRingFragment.this.carListAdapter.notifyDataSetChanged();
                    } else if (secondCarModel != null && secondCarModel.getMsg() != null && secondCarModel.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(SynoLinListForTruckFriendRingFragment.this.mActivity);
                    } else if (secondCarModel.getCode() == 1) {
                        ToastUtilsHelper.showLongCenter("" + secondCarModel.getMsg());
                    }
                    // The indicator is switched off after every response branch, including code 2
                    // and unmatched codes.
                    SynoLinListForTruckFriendRingFragment.this.dwRefreshLayout.setRefresh(false);
                }

                @Override
                public void onFailed(Call call, Exception exc, int i) {
                    // A failed request only stops the indicator; pageIndex is unchanged, so the
                    // next pull-up asks for the same page again.
                    SynoLinListForTruckFriendRingFragment.this.dwRefreshLayout.setRefresh(false);
                }
            });
        }
    }
}
