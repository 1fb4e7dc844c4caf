/*
 * Shows one used-truck listing fetched by id. loadDetails requests the listing, bindDetails fills
 * the photo banner, the texts and four two-slot fact rows, and onClick drives favourite, call,
 * chat, edit and share from the loaded data. The launch options travel in the arguments Bundle
 * that newInstance builds and initData reads back, while the host activity is kept in a static
 * field only for its page title. Every action except back waits for data to be non-null, so
 * nothing is sent before a load succeeds. The collected and collecting flags keep the favourite
 * label in step with the server's toggle and stop favourite requests from overlapping.
 */
package nlwl.com.ui.synolin.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.melbelor.LoadingLayout;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import app.api.NetworkErrorCallback;
import app.core.RequestParams;
import app.core.CallHelper;
import app.truck.filter.CarFilterUtils;

import event.CarDetailsEvent;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import nlwl.com.ui.R;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.SecondCarDetailsModel;
import nlwl.com.ui.recruit.base.BaseRecruitFragment;
import nlwl.com.ui.synolin.activity.SynoLinAddStepThreeActivity;
import nlwl.com.ui.synolin.activity.SynoLinDetailsActivity;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.GlideImageLoaderTwo;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ShareUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * One page of SynoLinDetailsActivity: the details of a used truck (photos, price, key facts,
 * description) with favourite, call, chat, and for the owner's own truck edit and share.
 */
public class SynoLinDetailsFragment extends BaseRecruitFragment implements View.OnClickListener {

    @BindView(R.id.rl_nav)
    public RelativeLayout rlNav;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_nav_title)
    public TextView tvNavTitle;
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_view_num)
    public TextView tvViewNum;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_car_age)
    public TextView tvCarAge;
    @BindView(R.id.tv_mileage)
    public TextView tvMileage;
    @BindView(R.id.v_desc12)
    public View vDesc12;
    @BindView(R.id.ll_desc12)
    public LinearLayout llDesc12;
    @BindView(R.id.ll_car_desc1)
    public LinearLayout llCarDesc1;
    @BindView(R.id.tv_car_desc_value1)
    public TextView tvCarDescValue1;
    @BindView(R.id.tv_car_desc_key1)
    public TextView tvCarDescKey1;
    @BindView(R.id.ll_car_desc2)
    public LinearLayout llCarDesc2;
    @BindView(R.id.tv_car_desc_value2)
    public TextView tvCarDescValue2;
    @BindView(R.id.tv_car_desc_key2)
    public TextView tvCarDescKey2;
    @BindView(R.id.v_desc34)
    public View vDesc34;
    @BindView(R.id.ll_desc34)
    public LinearLayout llDesc34;
    @BindView(R.id.ll_car_desc3)
    public LinearLayout llCarDesc3;
    @BindView(R.id.tv_car_desc_value3)
    public TextView tvCarDescValue3;
    @BindView(R.id.tv_car_desc_key3)
    public TextView tvCarDescKey3;
    @BindView(R.id.ll_car_desc4)
    public LinearLayout llCarDesc4;
    @BindView(R.id.tv_car_desc_value4)
    public TextView tvCarDescValue4;
    @BindView(R.id.tv_car_desc_key4)
    public TextView tvCarDescKey4;
    @BindView(R.id.v_desc56)
    public View vDesc56;
    @BindView(R.id.ll_desc56)
    public LinearLayout llDesc56;
    @BindView(R.id.ll_car_desc5)
    public LinearLayout llCarDesc5;
    @BindView(R.id.tv_car_desc_value5)
    public TextView tvCarDescValue5;
    @BindView(R.id.tv_car_desc_key5)
    public TextView tvCarDescKey5;
    @BindView(R.id.ll_car_desc6)
    public LinearLayout llCarDesc6;
    @BindView(R.id.tv_car_desc_value6)
    public TextView tvCarDescValue6;
    @BindView(R.id.tv_car_desc_key6)
    public TextView tvCarDescKey6;
    @BindView(R.id.v_desc78)
    public View vDesc78;
    @BindView(R.id.ll_desc78)
    public LinearLayout llDesc78;
    @BindView(R.id.ll_car_desc7)
    public LinearLayout llCarDesc7;
    @BindView(R.id.tv_car_desc_value7)
    public TextView tvCarDescValue7;
    @BindView(R.id.tv_car_desc_key7)
    public TextView tvCarDescKey7;
    @BindView(R.id.ll_car_desc8)
    public LinearLayout llCarDesc8;
    @BindView(R.id.tv_car_desc_value8)
    public TextView tvCarDescValue8;
    @BindView(R.id.tv_car_desc_key8)
    public TextView tvCarDescKey8;
    @BindView(R.id.tv_describe)
    public TextView tvDescribe;
    @BindView(R.id.rv_want)
    public RecyclerView rvWant;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.tv_favorite_a5a)
    public TextView tvFavorite;
    @BindView(R.id.tv_call_phone)
    public TextView tvCallPhone;
    @BindView(R.id.tv_im)
    public TextView tvIm;
    @BindView(R.id.tv_mine_car_or_beg)
    public TextView tvMineCarOrBeg;
    @BindView(R.id.llEditBottom)
    public LinearLayout llEditBottom;
    @BindView(R.id.ll_edit)
    public LinearLayout llEdit;
    @BindView(R.id.ll_share)
    public LinearLayout llShare;

    /**
     * Static, so every instance shares it and each newInstance call overwrites it; initViews reads
     * only the page title from it, and onDestroy may clear it.
     */
    public static SynoLinDetailsActivity detailsActivity;
    /**
     * Listing id from the arguments; it is sent with the details request.
     */
    public String id;
    /**
     * isShowEdit picks the owner's edit and share bar over the favourite, call and chat bar;
     * isShareShow on its own only reveals the top share icon.
     */
    public boolean isShowEdit, isShareShow, isFirstAdd, isTypeOne;
    public String sharePageName;
    /**
     * Loaded listing; null until a details request succeeds, which is why onClick ignores every
     * button but back until then.
     */
    public SecondCarDetailsModel.DataBean data;
    /**
     * Local view of the favourite state, seeded from collectStatus and flipped after each
     * successful toggle.
     */
    public boolean collected = false;
    /**
     * True while a favourite request is in flight; collect returns at once while it is set.
     */
    public boolean collecting = false;

    /**
     * Only the activity goes into the static field; every other option goes into the arguments
     * Bundle, which the framework keeps when it re-creates the fragment, unlike plain fields.
     */
    public static SynoLinDetailsFragment newInstance(String id, boolean isShowEdit, boolean isShareShow, boolean isFirstAdd,
                                                     SynoLinDetailsActivity activity, boolean isTypeOne, String sharePageName) {
        detailsActivity = activity;
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putBoolean("isShowEdit", isShowEdit);
        bundle.putBoolean("isShareShow", isShareShow);
        bundle.putBoolean("isFirstAdd", isFirstAdd);
        bundle.putBoolean("isTypeOne", isTypeOne);
        bundle.putString("sharePageName", sharePageName);
        SynoLinDetailsFragment fragment = new SynoLinDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_syno_lin_details;
    }

    @Override
    public void initData() {
        // getArguments is taken as non-null here because newInstance always sets it; each flag
        // defaults to false when missing.
        id = getArguments().getString("id");
        isShowEdit = getArguments().getBoolean("isShowEdit", false);
        isShareShow = getArguments().getBoolean("isShareShow", false);
        isFirstAdd = getArguments().getBoolean("isFirstAdd", false);
        isTypeOne = getArguments().getBoolean("isTypeOne", false);
        sharePageName = getArguments().getString("sharePageName");
    }

    @Override
    public void initViews() {
        // A missing activity or an empty title falls back to the default heading.
        String title = detailsActivity == null ? null : detailsActivity.getPageTitle();
        tvNavTitle.setText(TextUtils.isEmpty(title) ? "车辆详情" : title);
        // The owner sees edit and share; everyone else sees favourite, call and chat.
        llEditBottom.setVisibility(isShowEdit ? View.VISIBLE : View.GONE);
        llBottom.setVisibility(isShowEdit ? View.GONE : View.VISIBLE);
        // The owner also gets the top share icon, even when isShareShow is false.
        ivShare.setVisibility(isShareShow || isShowEdit ? View.VISIBLE : View.GONE);
        rvWant.setLayoutManager(new LinearLayoutManager(getActivity()));
        // iv_share and ll_share both lead to share, so the icon and the owner bar behave alike.
        for (View v : new View[]{ibBack, ivShare, tvFavorite, tvCallPhone, tvIm, llEdit, llShare}) {
            v.setOnClickListener(this);
        }
        // The request sends id, so this relies on initData having already filled it from the
        // arguments.
        loadDetails();
    }

    public final void loadDetails() {
        // When offline, no request is sent; the error view's retry calls this method again.
        if (!NetUtils.isConnected(getActivity())) {
            llLoading.showError(v -> loadDetails());
            return;
        }
        llLoading.showLoading();
        RequestParams params = new RequestParams(IP.SECOND_CAR_DETAILS_V1);
        params.put("key", getHttpKey());
        params.put("id", id);
        postHttpBuilder().url(params.getUrl()).params(params.getParams()).build()
                .execute(new NetworkErrorCallback<SecondCarDetailsModel>() {
                    @Override
                    public void onFailed(Call call, Exception e, int i) {
                        // Any transport failure shows the same retry view as being offline.
                        llLoading.showError(v -> loadDetails());
                    }

                    @Override
                    public void onResponse(SecondCarDetailsModel response, int id) {
                        // Inside this callback id is the int request id, not the listing id field.
                        // Success needs both code 0 and data; code 0 with null data falls through
                        // to the message checks below.
                        if (response.getCode() == 0 && response.getData() != null) {
                            data = response.getData();
                            llLoading.showContent();
                            bindDetails();
                        } else if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            // This exact server message ends the session through DataError.exitApp
                            // rather than showing an error.
                            DataError.exitApp(getActivity());
                        } else {
                            // A null or empty message shows the default not-found text.
                            llLoading.showEmpty(TextUtils.isEmpty(response.getMsg()) ? "车辆信息不存在" : response.getMsg());
                        }
                    }
                });
    }

    public final void bindDetails() {
        List<String> photoUrls = new ArrayList<>();
        if (!TextUtils.isEmpty(data.getPhoto())) {
            // Each comma-separated path is prefixed with the image host, so "a.jpg,b.jpg" becomes
            // two full URLs in the same order.
            for (String url : data.getPhoto().split(",")) {
                photoUrls.add(IP.IP_IMAGE + url);
            }
        }
        if (photoUrls.isEmpty()) {
            // A single empty entry keeps the banner from having no pages; no click listener is set
            // in this case, so the placeholder never opens the preview.
            photoUrls.add("");
        } else {
            banner.setOnBannerListener((item, position) -> {
                // The preview list is built at tap time from the same URL list, so the banner
                // position maps straight to the tapped photo.
                List<LocalMedia> images = new ArrayList<>();
                for (String url : photoUrls) {
                    images.add(new LocalMedia(url, 0, true, 0, 0, PictureMimeType.ofImage()));
                }
                PictureSelector.create(this).externalPicturePreview(position, images, 0);
            });
        }
        banner.setAdapter(new GlideImageLoaderTwo(photoUrls));
        banner.setIndicator(new CircleIndicator(banner.getContext()));
        banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        banner.start();

        // The share reuses this title text, so share depends on bindDetails having run.
        tvTitle.setText(data.getBrandName() + " " + data.getTruckTypeName() + " " + data.getHorsepower() + "匹");
        tvPrice.setText(data.getPrice() + "万");
        tvViewNum.setText(data.getViewNum() + "人看过");
        tvMileage.setText(TextUtils.isEmpty(data.getMileage()) ? "" : data.getMileage() + "万公里");
        // A registration time of 0 leaves the age blank; any other value goes to TimeUtils as a
        // decimal string for formatting.
        tvCarAge.setText(data.getRegisteDate() != 0 ? TimeUtils.getDateToTextTwo(data.getRegisteDate() + "") : "");
        String province = data.getProvinceName() == null ? "" : data.getProvinceName();
        // A city equal to the province is dropped, so province 上海市, city 上海市 and address 浦东新区 read
        // as 上海市浦东新区 without the repeat.
        String city = data.getCityName() == null || data.getCityName().equals(province) ? "" : data.getCityName();
        tvAddress.setText(province + city + (data.getAddress() == null ? "" : data.getAddress()));

        String sizeKey = "", sizeValue = "";
        String type = data.getTruckTypeName() == null ? "" : data.getTruckTypeName();
        // The truck type picks the size fact for slot 8: box size for cargo, dump, cold-chain and
        // box trucks, tonnage for cranes, and volume for mixer, bulk and tank trucks. Any other
        // type leaves the key and value empty, which hides that slot.
        if (type.equals("载货车") || type.equals("自卸车") || type.equals("冷链车") || type.equals("厢式货车")) {
            sizeKey = "箱体尺寸";
            // Doubles print with a decimal point, so 4.2, 2.1 and 2 give 4.2x2.1x2.0m.
            sizeValue = data.getLength() + "x" + data.getWidth() + "x" + data.getHeight() + "m";
        } else if (type.equals("吊车")) {
            sizeKey = "起吊吨位";
            sizeValue = data.getTonne() + "吨";
        } else if (type.equals("混凝土搅拌车") || type.equals("散装物料车") || type.equals("罐车")) {
            sizeKey = "罐体容积";
            sizeValue = data.getVolume() + "m³";
        }
        // Each row holds two slots; a row and its divider are hidden only when both of its slots
        // are empty.
        boolean one = showDesc(llCarDesc1, tvCarDescKey1, tvCarDescValue1, "车型", type);
        boolean two = showDesc(llCarDesc2, tvCarDescKey2, tvCarDescValue2, "驱动形式", data.getDriveType());
        showGroup(llDesc12, vDesc12, one || two);
        boolean three = showDesc(llCarDesc3, tvCarDescKey3, tvCarDescValue3, "燃料类型", data.getFuelType());
        boolean four = showDesc(llCarDesc4, tvCarDescKey4, tvCarDescValue4, "发动机", data.getEngineBrandName());
        showGroup(llDesc34, vDesc34, three || four);
        boolean five = showDesc(llCarDesc5, tvCarDescKey5, tvCarDescValue5, "排放标准", data.getEmissionStandard());
        // This slot always shows, because its key and value are non-empty whatever reside holds,
        // so the 56 row and its divider are always visible.
        boolean six = showDesc(llCarDesc6, tvCarDescKey6, tvCarDescValue6, "挂靠", data.getReside() == 2 ? "挂靠" : "个人");
        showGroup(llDesc56, vDesc56, five || six);
        boolean seven = showDesc(llCarDesc7, tvCarDescKey7, tvCarDescValue7, "驾照类型", data.getDriverType());
        boolean eight = showDesc(llCarDesc8, tvCarDescKey8, tvCarDescValue8, sizeKey, sizeValue);
        showGroup(llDesc78, vDesc78, seven || eight);
        tvDescribe.setText(data.getRemark());
        // The server's collect status, where 1 means collected, decides which way a tap flips.
        collected = data.getCollectStatus() == 1;
        tvFavorite.setText(collected ? "已收藏" : "收藏");
    }

    /** Fills one key/value slot, hidden when the value is empty; returns whether it shows. */
    public final boolean showDesc(LinearLayout layout, TextView key, TextView value, String keyText, String valueText) {
        // Both texts are set even when the slot is hidden, so a slot never keeps a value from an
        // earlier bind.
        boolean show = !TextUtils.isEmpty(keyText) && !TextUtils.isEmpty(valueText);
        layout.setVisibility(show ? View.VISIBLE : View.GONE);
        key.setText(keyText);
        value.setText(valueText);
        return show;
    }

    /**
     * The group and its divider always share one visibility.
     */
    public final void showGroup(LinearLayout group, View divider, boolean show) {
        group.setVisibility(show ? View.VISIBLE : View.GONE);
        divider.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Back is handled before the data and fast-click checks, so it works while loading and
        // after a failed load.
        switch (v.getId()) {
            case R.id.ib_back:
                getActivity().onBackPressed();
                return;
            default:
                break;
        }
        // Every other button needs loaded data; taps for which isFastClick reports true are
        // dropped.
        if (data == null || isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_favorite_a5a:
                collect();
                break;
            case R.id.tv_call_phone:
                // The call goes to the owner's user id and phone number; the listing id is passed
                // both to setCallerUserId and to call.
                CallHelper.CallBuilder builder = new CallHelper.CallBuilder(this);
                builder.setToUserId(data.getUserId());
                builder.setPhone1(data.getMobile());
                builder.setCallType("9");
                builder.setServiceType("二手车");
                builder.setCallerUserId(data.get_id());
                builder.build2().call(data.get_id());
                break;
            case R.id.tv_im:
                // The chat bundle carries the whole listing as Gson JSON plus its id under the
                // message type string, so the private conversation with the owner carries the
                // listing.
                Bundle bundle = new Bundle();
                bundle.putString("type", "KXKD:UsedCarMessage");
                bundle.putString("data", new Gson().toJson(data));
                bundle.putString("expand", data.get_id());
                RouteUtils.routeToConversationActivity(getActivity(), Conversation.ConversationType.PRIVATE, data.getUserId(), bundle);
                break;
            case R.id.ll_edit:
                // The listing is turned into a draft and posted on the event bus before the edit
                // screen is started with the flag true.
                EventBus.getDefault().post(new CarDetailsEvent(CarFilterUtils.draftFromSecondCarDetails(data)));
                SynoLinAddStepThreeActivity.startFromFragmentWithFlag(getThis(), true);
                break;
            case R.id.iv_share:
            case R.id.ll_share:
                share();
                break;
            default:
                break;
        }
    }

    /** The server toggles the favourite, so the same request adds and removes it. */
    public final void collect() {
        // A tap while a request is in flight is ignored; both callbacks clear the flag so the next
        // tap works again.
        if (collecting) return;
        collecting = true;
        // The saved province and city go with the request, sent as empty strings when nothing is
        // stored.
        String province = SharedPreferencesUtils.getInstances(getActivity()).getString("province");
        String city = SharedPreferencesUtils.getInstances(getActivity()).getString("city");
        postHttpBuilder().url(IP.NSC_SOUCANG)
                .addParams("key", getHttpKey())
                .addParams("collectType", "3")
                .addParams("platformType", "android")
                .addParams("province", TextUtils.isEmpty(province) ? "" : province)
                .addParams("city", TextUtils.isEmpty(city) ? "" : city)
                .addParams("collectId", data.get_id()).build()
                .execute(new NetworkErrorCallback<MsgModel>() {
                    @Override
                    public void onFailed(Call call, Exception e, int i) {
                        // A failed request leaves the label unchanged, since nothing was toggled
                        // locally.
                        collecting = false;
                    }

                    @Override
                    public void onResponse(MsgModel response, int id) {
                        collecting = false;
                        if (response.getCode() == 0) {
                            // The server has toggled, so the local flag flips: not collected
                            // before gives 已收藏 and 收藏成功, while collected before gives 收藏 and
                            // 已取消收藏.
                            collected = !collected;
                            tvFavorite.setText(collected ? "已收藏" : "收藏");
                            ToastUtilsHelper.showLongCenter(collected ? "收藏成功" : "已取消收藏");
                        } else if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(getActivity());
                        } else {
                            ToastUtilsHelper.showLongCenter(response.getMsg() + "");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static reference is dropped only when the host is finishing and is the activity
        // stored, so an activity stored by a later newInstance keeps its own reference.
        if (getActivity() != null && getActivity().isFinishing() && detailsActivity == getActivity()) {
            detailsActivity = null;
        }
    }

    public final void share() {
        // Only the first photo path goes to the share, and unlike the banner URLs it is not
        // prefixed with the image host; a listing with no photos gives null.
        String image = TextUtils.isEmpty(data.getPhoto()) ? null : data.getPhoto().split(",")[0];
        // The title comes from the bound title text, and the link is the share host plus the
        // listing id.
        ShareUtils.showSecondCarShare(getActivity(), Wechat.NAME, tvTitle.getText().toString(), data.getRemark(), image,
                IP.ip_server_share + "trucksellinfo/share?id=" + data.get_id(), "8", "6", data.get_id(),
                SharedPreferencesUtils.getInstances(getActivity()).getString("type"), new ShareUtils.ShowResult() {
                    @Override
                    public void onCancel() {
                        ToastUtilsHelper.showLongCenter("取消分享");
                    }

                    @Override
                    public void onComplete() {
                        ToastUtilsHelper.showLongCenter("分享成功");
                    }

                    @Override
                    public void onError() {
                        ToastUtilsHelper.showLongCenter("分享失败");
                    }
                });
    }
}
