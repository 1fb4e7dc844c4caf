/*
 * Drives the home screen of a tyre-repair merchant: a header with the shop card, membership
 * status, rotating notices and an advert banner, shown above a list of truck-sale rows.
 * onCreateView binds the views and runs initData. initData wires the listeners, inflates the
 * header and starts loadHomeData, whose request returns three models that are kept in fields and
 * rendered by updateShopView and the banner code. Pull-to-refresh, onResume and a shop-closing
 * countdown fetch the data again and re-render through the same methods, refreshing the list in
 * place. Every click goes through onClick. The fields categoryType, scrollPosition and
 * callServiceType carry values from click handlers and popup buttons into openMemberCenter.
 */
package nlwl.com.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import com.bumptech.glide.request.RequestOptions;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import listener.ConfirmDialogListener;
import callback.HomeDataCallback2;

import app.time.TimeUtils2;

import app.shop.screen.ExposureTracker;

import nlwl.com.ui.R;
import nlwl.com.ui.Shoping.ShoppingMallActivity;
import nlwl.com.ui.activity.CustomerPhoneRecordActivity;
import nlwl.com.ui.activity.FindCraneActivity;
import nlwl.com.ui.activity.FindPairtsActivity;
import nlwl.com.ui.activity.FindRefuelActivity;
import nlwl.com.ui.activity.FindRepairThreeActivity;
import nlwl.com.ui.activity.FindShenCheActivity;
import nlwl.com.ui.activity.FindTyreRepairActivity;
import nlwl.com.ui.activity.HomeTyreRepairActivity;
import nlwl.com.ui.activity.WebActivity;
import nlwl.com.ui.activity.WebPullNewActivity;
import nlwl.com.ui.activity.callphonemoney.DialogMoneyAgreeActivity;
import nlwl.com.ui.activity.invite.InviteFriendsActivity;
import nlwl.com.ui.activity.newsecondcar.NewMemberCenterActivity;
import nlwl.com.ui.activity.niuDev.activity.RecommendPalyActivity;
import nlwl.com.ui.activity.niuDev.activity.recruit.NewRecruitActivity;
import nlwl.com.ui.activity.order.MyOrderActivity;
import nlwl.com.ui.activity.partner.PartnerMainActivity;
import nlwl.com.ui.activity.pullnew.PullNewExpActivity;
import nlwl.com.ui.activity.shootactivities.ActivitiesVideoActivity;
import nlwl.com.ui.activity.shootactivities.MainDialogActivity;
import nlwl.com.ui.activity.shop_message.TyreRepairMessageActivity;
import nlwl.com.ui.activity.shop_vip.MemberPaymentActivity;
import nlwl.com.ui.activity.shop_vip.ShopCallphonePackageActivity;
import nlwl.com.ui.activity.shop_vip.ShopOptimizationActivity;
import nlwl.com.ui.activity.shop_vip.ShopVipMainActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendEssayWebActivity;
import nlwl.com.ui.activity.visitingcard.ShopCardActivity;
import nlwl.com.ui.adapter.SecondHeaderAdapter;
import nlwl.com.ui.base.BaseFragment;
import nlwl.com.ui.custom.CustomScrollView;
import nlwl.com.ui.custom.CustomeRecyclerView;
import nlwl.com.ui.custom.SwitchTextView;
import nlwl.com.ui.model.AdvertisModel;
import nlwl.com.ui.model.CompanyMsgModel;
import nlwl.com.ui.model.DriverHomeModel;
import nlwl.com.ui.model.GoldNumberModel;
import nlwl.com.ui.model.HomeBannerModel;
import nlwl.com.ui.model.HomeShopDataModel;
import nlwl.com.ui.model.OrderDetailModel;
import nlwl.com.ui.model.OrderUnpaidModel;
import nlwl.com.ui.model.SecondCarModel;
import nlwl.com.ui.model.SecondCarNumberModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.model.UpdataCompanyStatusModel;
import nlwl.com.ui.model.VisitingCardModel;
import nlwl.com.ui.synolin.activity.SynoLinAddStepTwoActivity;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.CommonUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.HomeDataUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ImageAdapter;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.NewShopHomeDialog;
import nlwl.com.ui.utils.NewShopNiuDialog;
import nlwl.com.ui.utils.NotifyManagerUtils;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.RouterManager;
import nlwl.com.ui.utils.SetHeightUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import io.reactivex.functions.Consumer;

import com.zhy.http.okhttp.OkHttpUtils;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import com.tbruyelle.rxpermissions2.Permission;
/**
 * Must be hosted by HomeTyreRepairActivity, because initData casts mActivity to that type to reach
 * its stopTimer method; under any other host, view creation fails with a ClassCastException.
 * Header views and bound views all report clicks to this class's onClick. A newly clickable view
 * therefore needs both a setOnClickListener(this) registration and a matching case in the
 * dispatcher, or its taps fall into the default branch and do nothing.
 */
public class FragmentHomeTyreRepair extends BaseFragment implements View.OnClickListener {

    /**
     * Pull-to-refresh container whose refresh callback runs refreshHomeData. Every path out of
     * refreshHomeData calls setRefresh(false) to stop the spinner: the fallback to a full load
     * when no adapter exists yet, the error callback, and the success callback. A new exit path
     * must do the same or the spinner keeps turning.
     */
    @BindView(R.id.dwRefreshLayout)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.iv_card)
    public ImageView ivCard;
    @BindView(R.id.ll_d)
    public LinearLayout llD;
    @BindView(R.id.ll_ewm)
    public LinearLayout llEwm;
    /**
     * Full-page state view for the first load. initData switches it to loading before calling
     * loadHomeData; that method's success swaps it to content, and its error shows an error view
     * whose retry action runs loadHomeData again. refreshHomeData never touches it, so a failed
     * pull-to-refresh leaves the existing content on screen and only shows a toast.
     */
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;
    @BindView(R.id.ll_phone)
    public LinearLayout llPhone;
    /**
     * Holds the header view and the truck-sale rows. Its adapter is set only inside loadHomeData's
     * success callback, so until the first successful load the list shows nothing. refreshHomeData
     * takes a null truckSellAdapter to mean that no load has succeeded yet.
     */
    @BindView(R.id.rv)
    public CustomeRecyclerView rv;

    public View rootView;
    /**
     * Inflated once in initData with rv as parent but not attached to it, then handed to each
     * SecondHeaderAdapter built by a full load. It is therefore visible only after loadHomeData
     * succeeds. For that reason, the header click handlers in onClick that read homeShopData can
     * only fire once a shop model exists.
     */
    public View headerView;
    public TextView shopClosedTip, merchantTypeText, editShopButton, workingTagText, shopNameText, ownerNameText,
            receiveCountText, shopAddressText, callPercentText;
    public RelativeLayout shopCardLayout, statusLayout, openShopLayout;
    public LinearLayout normalMerchantLayout;
    public ProgressBar callProgressBar;
    public ImageView shopImage, firstCardImage, secondCardImage;

    /**
     * The three models that HomeDataUtils.getHomeShopData delivers together. homeShopData is also
     * replaced on its own by reloadShopData and changed in place by openShop. Many handlers
     * dereference it directly, so they rely on a successful load having happened before they run.
     */
    public DriverHomeModel driverHomeData;
    public AdvertisModel advertData;
    public HomeShopDataModel homeShopData;
    public Banner bannerView;
    public LinearLayout myOrderLayout, memberCenterLayout, recruitLayout, secondCarLayout;
    /**
     * One list reused for every SwitchTextView rotation. Each status branch of updateShopView that
     * sets notices clears it, adds two lines and calls startPlay, so the rotating text matches the
     * last branch that touched it.
     */
    public List<String> noticeList;
    /**
     * The very list object the current SecondHeaderAdapter renders. refreshHomeData empties and
     * refills it in place and then calls notifyDataSetChanged. Assigning a new list to this field
     * during a refresh would leave the adapter drawing the old rows.
     */
    public List<SecondCarModel.DataBean.ResultBean> truckSellInfoList;
    public SecondHeaderAdapter truckSellAdapter;
    public boolean hasVideoBanner;
    public ImageView unlimitedCallIcon, exposureIcon, tagIcon, preferredMarkIcon, goldTitleIcon, creditIcon;
    public TextView topVipButton, tipText, preferredButton, topVipEndTimeText, preferredEndTimeText;
    public SwitchTextView noticeSwitchText;
    public RelativeLayout vipLayout;
    public TextView payCallServiceText, countdownText, marqueeText, callLimitText;
    public ImageView callMoneyIcon;
    public RelativeLayout shopClosedLayout;
    public LinearLayout countdownLayout;
    public TextView moreSecondCarText;

    /**
     * advertList and activeBlockList are taken from the driver model on each load that has
     * adverts. If a load has no advert list, both keep the values from the previous load.
     */
    public List<DriverHomeModel.DataBean.AdvertBean> advertList;
    public List<DriverHomeModel.DataBean.activeBlockBean> activeBlockList;
    /**
     * Rebuilt on each load in a fixed order: one page per advertList item first, then one per
     * advertData item. Both banner click listeners depend on that order to turn a page position
     * back into an item of its source list. It is created once and emptied with
     * removeAll(bannerList) before each rebuild, so repeated loads do not add extra pages.
     */
    public List<HomeBannerModel> bannerList = new ArrayList<>();
    public HomeTyreRepairActivity homeActivity;
    /**
     * callServiceType goes out as the 'fourzdyx' extra in openMemberCenter. The two renew handlers
     * in onClick set it to 11, and no other code here changes it. notifyPromptCount gates the
     * notification-settings prompt in initData, which appears only while the count is below 3.
     */
    public int callServiceType, notifyPromptCount;
    /**
     * Built on the first updateShopView call and reused afterwards. It uses the same default
     * drawable as both placeholder and error image, and rounds the shop picture with
     * CenterCropRoundCornerTransform(10).
     */
    public RequestOptions shopImageOptions;
    /**
     * 计时器
     */
    public CountDownTimer closeTimer;
    /**
     * Kept so a newer popup can dismiss an older one that is still showing. Type 101 uses
     * niuDialog, and types 102 to 107 all share homeDialog. A 101 dialog can therefore stay open
     * next to one of the others, while a second dialog of type 102 to 107 in the same batch closes
     * the first.
     */
    public NewShopNiuDialog niuDialog;
    public NewShopHomeDialog homeDialog;
    /**
     * Together with callServiceType, these fields are the arguments of openMemberCenter. Click
     * handlers and popup buttons set some of them before calling it, and whatever an earlier tap
     * left behind carries over. For example, after the preferred renew button sets scrollPosition
     * to 1, a later tap on the member-center entry, which sets nothing, also opens at position 1.
     */
    public int categoryType, scrollPosition;
    /**
     * Shared by openShop, openShopMessage and openVisitingCard, and created by whichever of them
     * runs first. setCancelable(false) is applied only when openVisitingCard is the method that
     * creates it, so whether the user can cancel the dialog depends on which action came first.
     */
    public DialogLoading loadingDialog;
    /**
     * Starts false. A downward scroll (positive scrollY) therefore sends nothing until an upward
     * scroll has sent a show message. After that, the flag makes sure only the first event in each
     * direction sends a message, instead of one per scroll event.
     */
    public boolean cardShown;
    /**
     * Taken from ivCard on the first show or hide call and reused afterwards. It relies on
     * ButterKnife having bound ivCard before any scroll callback runs.
     */
    public ViewGroup.MarginLayoutParams cardLayoutParams;
    /**
     * Created with the no-argument constructor when the fragment object is constructed, so its
     * messages go to the looper of the thread that built the fragment.
     */
    public Handler scrollHandler = new Handler();

    @Override
    public boolean onBackPressed() {
        // Back is consumed only when GSYVideoManager.backFromWindowFull(mActivity) returns true; false leaves it to the host.
        if (GSYVideoManager.backFromWindowFull(mActivity)) {
            return true;
        }
        return false;
    }

    /**
     * Each branch opens a page or runs a helper, and most then log the tap through
     * BuriedPointUtils under the 'Inter_Company' group with an event name per entry. Several ids
     * share one case through fall-through, so an id moved between groups changes both its
     * destination and its logged event.
     */
    @Override
    public void onClick(View view) {
        String secondCar = "二手车";
        String clickSource = "";
        switch (view.getId()) {
            // Three ids open the call-package purchase page and log 'MyStore_TeleRate_Click'. This
            // case starts the activity on mActivity, while most other cases call the fragment's
            // own startActivity; both open the same page.
            case R.id.view_0e1:
            case R.id.btn_partner_detail:
            case R.id.btn_detail_alt:
                mActivity.startActivity(new Intent(mActivity, ShopCallphonePackageActivity.class));
                BuriedPointUtils.clickBuriedPoint(
                        mActivity,
                        "Inter_Company",
                        "MyStore_TeleRate_Click",
                        "click"
                );
                break;
            // The order-detail button, an extra hit area and the header's order row all open
            // MyOrderActivity and log the same event, so the source of the tap cannot be told
            // apart in the logs.
            case R.id.btn_order_detail:
            case R.id.view_0f2:
            case R.id.ll_order:
                startActivity(new Intent(mActivity, MyOrderActivity.class));
                BuriedPointUtils.clickBuriedPoint(
                        mActivity,
                        "Inter_Company",
                        "MyStore_MyOrder_Click",
                        "click"
                );
                break;
            case R.id.view_0fc:
            case R.id.btn_detail:
                startActivity(new Intent(mActivity, PartnerMainActivity.class));
                break;
            // Both the edit button and view_189 call openShopMessage, which fetches the company
            // record before opening the editor. Only the edit button logs a tap.
            case R.id.tv_edit_shop:
                openShopMessage();
                BuriedPointUtils.clickBuriedPoint(
                        mActivity,
                        "Inter_Company",
                        "MyStore_StoreInfo_Click",
                        "click"
                );
                break;
            case R.id.btn_renew_preferred:
                startActivity(new Intent(mActivity, ShopOptimizationActivity.class));
                BuriedPointUtils.clickBuriedPoint(
                        mActivity,
                        "Inter_Company",
                        "MyStore_PickSev_Click",
                        "click"
                );
                break;
            case R.id.btn_renew_top:
                startActivity(new Intent(mActivity, ShopVipMainActivity.class));
                BuriedPointUtils.clickBuriedPoint(
                        mActivity,
                        "Inter_Company",
                        "MyStore_TopSev2_Click",
                        "click"
                );
                break;
            // btn_vip_plan and btn_customer_action both open MemberPaymentActivity; only
            // btn_customer_action logs 'MyStore_TopSev_Click'.
            case R.id.btn_vip_plan:
                startActivity(new Intent(mActivity, MemberPaymentActivity.class));
                break;
            case R.id.btn_customer_action:
                startActivity(new Intent(mActivity, MemberPaymentActivity.class));
                BuriedPointUtils.clickBuriedPoint(
                        mActivity,
                        "Inter_Company",
                        "MyStore_TopSev_Click",
                        "click"
                );
                break;
            case R.id.view_189:
                openShopMessage();
                break;
            // Opens the visiting card through openVisitingCard. ivCard is bound from the fragment
            // layout rather than the header, so it can be tapped before the first load completes.
            case R.id.iv_card:
                openVisitingCard();
                break;
            // In the preferred-only tier, updateShopView shifts the privilege images one slot to
            // the left compared with the other tiers. Each tip follows the picture, so its text
            // shifts the same way. This slot shows the picture used for '店铺信誉担保' in the
            // preferred-only tier and the '黄金称号背景' picture otherwise. The tip texts here, and the
            // image assignments in updateShopView's tier branches, must be changed together.
            case R.id.iv_icon5:
                if (homeShopData.getData().isPreferred() && !homeShopData.getData().isTopVip()) {
                    showTip("店铺信誉担保");
                } else {
                    showTip("黄金称号背景");
                }
                break;
            // Same one-slot shift: the fourth icon carries the '黄金称号背景' picture in the
            // preferred-only tier and the '专属优选标识' picture in the other tiers.
            case R.id.fourth_icon:
                if (homeShopData.getData().isPreferred() && !homeShopData.getData().isTopVip()) {
                    showTip("黄金称号背景");
                } else {
                    showTip("专属优选标识");
                }
                break;
            // The first slot shows the same picture in every tier, so its tip never changes.
            case R.id.first_icon:
                showTip("电话接听无限量");
                break;
            case R.id.view_3d3:
            case R.id.ll_recruit:
                startActivity(new Intent(mActivity, NewRecruitActivity.class));
                BuriedPointUtils.clickBuriedPoint(
                        mActivity,
                        "Inter_Company",
                        "MyStore_Recruit_Click",
                        "click"
                );
                break;
            // These three ids lead to the same action. The second-car layout sets clickSource to
            // "二手车". The "more" text arrives with it empty, and the next case turns that into
            // "更多二手车". Id R.id.view_3da enters with clickSource still empty.
            case R.id.ll_second_car:
                clickSource = "二手车";
                // fall through
            case R.id.tv_more:
                clickSource = TextUtils.isEmpty(clickSource) ? "更多二手车" : secondCar;
                // fall through
            case R.id.view_3da:
                clickSource.equals("更多二手车");
                getVipTopSecondCarList();
                BuriedPointUtils.clickBuriedPoint(
                        mActivity,
                        "Inter_Company",
                        "MyStore_TruckDeal_Click",
                        "click"
                );
                break;
            // The last slot gets a picture of its own in the preferred-only tier ('持续曝光中'); in the
            // other tiers it shows the '店铺信誉担保' picture.
            case R.id.iv_icon6:
                if (homeShopData.getData().isPreferred() && !homeShopData.getData().isTopVip()) {
                    showTip("持续曝光中");
                } else {
                    showTip("店铺信誉担保");
                }
                break;
            // Third slot: the '专属优选标识' picture when preferred-only, the '六大个性专属标签' picture
            // otherwise.
            case R.id.third_icon:
                if (homeShopData.getData().isPreferred() && !homeShopData.getData().isTopVip()) {
                    showTip("专属优选标识");
                } else {
                    showTip("六大个性专属标签");
                }
                break;
            // Second slot: the '六大个性专属标签' picture when preferred-only, the '持续曝光中' picture
            // otherwise.
            case R.id.second_icon:
                if (homeShopData.getData().isPreferred() && !homeShopData.getData().isTopVip()) {
                    showTip("六大个性专属标签");
                } else {
                    showTip("持续曝光中");
                }
                break;
            case R.id.ll_ewm:
                RouterManager.startToDaySign(mActivity, "首页点击签到");
                break;
            case R.id.ll_phone:// 客服电话
                UmengTrackUtils.clickPageMobAgent(mActivity, "UserCustomerTelephoneFunction", "登录后首页点击客服电话");
                // The call needs two confirmations: the working-hours alert must be accepted, and
                // then RxPermissions requests CALL_PHONE. requestEach emits one Permission per
                // requested name, here exactly one. A denial shows a long toast explaining that
                // calls need the permission, and nothing is dialled.
                DialogHintUtils.showAlert(mActivity, "提示", "请在工作时间'9:00-18:00'内联系我们", "联系我们", "取消", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        RxPermissions rxPermissions = new RxPermissions(mActivity);
                        rxPermissions.requestEach(Manifest.permission.CALL_PHONE).subscribe((Consumer<Permission>) permission -> {
                            if (permission.granted) {
                                String number = "4001234567";
                                Intent data = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
                                try {
                                    // This repeats the grant check with ContextCompat just before
                                    // the ACTION_CALL launch and returns silently if the
                                    // permission is not held at that moment. The event is logged
                                    // only after the check passes, and the surrounding try prints
                                    // any exception from startActivity instead of letting it
                                    // escape the subscriber.
                                    if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) !=
                                            PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    }
                                    BuriedPointUtils.clickBuriedPoint(
                                            mActivity,
                                            "Inter_Company",
                                            "MyStore_Custserv_Click",
                                            "click"
                                    );
                                    startActivity(data);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                ToastUtils.showToastLong(mActivity, "请开启拨打电话权限，否则无法拨打电话");
                            }
                        });
                    }

                    @Override
                    public void No() {
                    }
                });
                break;
            // Opens the member center with the current categoryType, scrollPosition and
            // callServiceType. This case sets none of them, so it reuses whatever an earlier renew
            // tap or popup button left.
            case R.id.ll_vip:
                openMemberCenter();
                BuriedPointUtils.clickBuriedPoint(
                        mActivity,
                        "Inter_Company",
                        "MyStore_Vip_Click",
                        "click"
                );
                break;
            case R.id.layout_work_switch:
                openShop();
                break;
            // The button label decides the category. updateShopView writes '去续费' only when the
            // shop already holds the preferred tier, so a renewal passes that tier's goods
            // category and a first purchase passes 0. Because the match is on label text, changing
            // the text in updateShopView without changing it here sends 0 for renewals. The intent
            // built below carries the same three extras that openMemberCenter sends.
            case R.id.view_836:
            case R.id.tv_preferred_renew:
                if (preferredButton.getText().toString().trim().equals("去续费")) {
                    categoryType = homeShopData.getData().getGoodsCategoryPreferredType();
                } else {
                    categoryType = 0;
                }
                scrollPosition = 1;
                callServiceType = 11;
                // 优选开通
                startActivity(new Intent(mActivity, NewMemberCenterActivity.class)
                        .putExtra("scrollToPosition", scrollPosition)
                        .putExtra("category", categoryType)
                        .putExtra("fourzdyx", callServiceType));
                break;
            // The same label test for the top tier, with scrollPosition 0 and callServiceType 11,
            // then goes through openMemberCenter.
            case R.id.view_837:
            case R.id.tv_vip_renew:
                if (topVipButton.getText().toString().trim().equals("去续费")) {
                    categoryType = homeShopData.getData().getGoodsCategoryTopVipType();
                } else {
                    categoryType = 0;
                }
                scrollPosition = 0;
                callServiceType = 11;
                openMemberCenter();
                break;
            case R.id.tv_agreement_b:
            case R.id.tv_agreement_a:
            // Braces give the local intent its own scope inside the switch. The 'homefragment'
            // extra of 1 is passed to DialogMoneyAgreeActivity.
            case R.id.iv_card_tag: {
                Intent intent = new Intent(mActivity, DialogMoneyAgreeActivity.class);
                intent.putExtra("homefragment", 1);
                mActivity.startActivity(intent);
                break;
            }
            // openCallServiceOrder does nothing when the shop model has no call-service order
            // number, so this tap can have no visible effect.
            case R.id.tv_warning:
                openCallServiceOrder();
                break;
            // The receive-count text gets this listener only in updateShopView's running-shop
            // branch with workStatus 0; every other render clears it, so this case fires only for
            // an open running shop. current=1 is passed as an extra to
            // CustomerPhoneRecordActivity.
            case R.id.tv_receive_count:
                mActivity.startActivity(new Intent(mActivity, CustomerPhoneRecordActivity.class).putExtra("current", 1));
                break;
            case R.id.tv_state:
                startActivity(new Intent(mActivity, ShopVipMainActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_tyre_repair, container, false);
        ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    /**
     * Runs once per view creation, in this order: the throttled second-car count request, refresh
     * and scroll listeners, header inflation and view lookup, the mall-entry check, the first home
     * load behind the loading view, and finally the optional notification prompt. Views looked up
     * here are reused by every later render, so they must exist before loadHomeData's callback can
     * reach updateShopView.
     */
    public final void initData() {
        loadSecondCarNumber();
        DensityUtil.dip2px(mActivity, 9f);
        llPhone.setOnClickListener(this);
        llEwm.setOnClickListener(this);
        ivCard.setOnClickListener(this);
        dwRefreshLayout.setLoadMoreEnabled(true);
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshHomeData();
            }

            @Override
            public void onLoadMore() {
            }
        });
        // Any scroll state change stops the host activity's timer.
        homeActivity = (HomeTyreRepairActivity) mActivity;
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                homeActivity.stopTimer();
            }
        });
        rv.setmActivity(mActivity);
        rv.setAutoSlide(false);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));

        //header
        headerView = LayoutInflater.from(mActivity).inflate(R.layout.item_fragment_home_repair, rv, false);
        // Every header view is looked up on headerView, not rootView, because the header layout is
        // inflated separately and is not part of the fragment layout. An id that exists only in
        // the fragment layout returns null here.
        shopClosedTip = headerView.findViewById(R.id.tv_countdown);
        shopCardLayout = headerView.findViewById(R.id.layout_normal);
        statusLayout = headerView.findViewById(R.id.layout_closed);
        openShopLayout = headerView.findViewById(R.id.layout_work_switch);
        normalMerchantLayout = headerView.findViewById(R.id.ll_call_package);
        merchantTypeText = headerView.findViewById(R.id.tv_user_type);
        workingTagText = headerView.findViewById(R.id.tv_shop_status_hint);
        shopNameText = headerView.findViewById(R.id.tv_shop_name);
        ownerNameText = headerView.findViewById(R.id.tv_name);
        receiveCountText = headerView.findViewById(R.id.tv_receive_count);
        shopAddressText = headerView.findViewById(R.id.tv_address);
        callPercentText = headerView.findViewById(R.id.tv_call_percent);
        editShopButton = headerView.findViewById(R.id.tv_edit_shop);
        shopImage = headerView.findViewById(R.id.iv_shop);
        firstCardImage = headerView.findViewById(R.id.iv_vip_icon_a);
        secondCardImage = headerView.findViewById(R.id.iv_vip_icon_b);
        callProgressBar = headerView.findViewById(R.id.progressBar);
        bannerView = headerView.findViewById(R.id.banner);
        myOrderLayout = headerView.findViewById(R.id.ll_order);
        memberCenterLayout = headerView.findViewById(R.id.ll_vip);
        recruitLayout = headerView.findViewById(R.id.ll_recruit);
        secondCarLayout = headerView.findViewById(R.id.ll_second_car);
        moreSecondCarText = (TextView) headerView.findViewById(R.id.tv_more);
        moreSecondCarText.setOnClickListener(this);
        myOrderLayout.setOnClickListener(this);
        memberCenterLayout.setOnClickListener(this);
        recruitLayout.setOnClickListener(this);
        secondCarLayout.setOnClickListener(this);
        unlimitedCallIcon = headerView.findViewById(R.id.first_icon);
        exposureIcon = headerView.findViewById(R.id.second_icon);
        tagIcon = headerView.findViewById(R.id.third_icon);
        preferredMarkIcon = headerView.findViewById(R.id.fourth_icon);
        goldTitleIcon = headerView.findViewById(R.id.iv_icon5);
        creditIcon = headerView.findViewById(R.id.iv_icon6);
        topVipButton = headerView.findViewById(R.id.tv_vip_renew);
        preferredButton = headerView.findViewById(R.id.tv_preferred_renew);
        topVipEndTimeText = headerView.findViewById(R.id.tv_top_vip_date);
        preferredEndTimeText = headerView.findViewById(R.id.tv_preferred_date);
        tipText = headerView.findViewById(R.id.tv_hint_c87);
        noticeSwitchText = headerView.findViewById(R.id.switch_text);
        vipLayout = headerView.findViewById(R.id.rl_vip_open);
        payCallServiceText = headerView.findViewById(R.id.tv_warning);
        callLimitText = headerView.findViewById(R.id.tv_limit_tip);
        callMoneyIcon = headerView.findViewById(R.id.iv_card_tag);
        shopClosedLayout = headerView.findViewById(R.id.rl_overdue);
        countdownLayout = headerView.findViewById(R.id.countdown_layout);
        countdownText = headerView.findViewById(R.id.tv_count_down);
        marqueeText = headerView.findViewById(R.id.tv_status_selected);
        // A TextView marquee scrolls only while the view is selected or focused, so selecting it
        // starts the scroll without taking input focus.
        marqueeText.setSelected(true);
        noticeList = new ArrayList<>();

        // Buttons and privilege icons in the header all report to onClick. view_837 and view_836
        // are extra tap targets that share cases with the top-tier and preferred renew buttons.
        topVipButton.setOnClickListener(this);
        preferredButton.setOnClickListener(this);
        unlimitedCallIcon.setOnClickListener(this);
        payCallServiceText.setOnClickListener(this);
        exposureIcon.setOnClickListener(this);
        tagIcon.setOnClickListener(this);
        preferredMarkIcon.setOnClickListener(this);
        goldTitleIcon.setOnClickListener(this);
        creditIcon.setOnClickListener(this);
        callMoneyIcon.setOnClickListener(this);
        headerView.findViewById(R.id.view_837).setOnClickListener(this);
        headerView.findViewById(R.id.view_836).setOnClickListener(this);
        SetHeightUtils.setHeight(mActivity, 0.38, 20, bannerView);

        // 商城入口是否开放
        OkHttpUtils.post().url(IP.SHAIXUAN).build().execute(new ResultCallBack<ShaiXuanModel>() {
            @Override
            public void onResponse(ShaiXuanModel response, int id) {
                // The mall entry's visibility changes only for a code 0 response with data. On any
                // other response, and in onError, the entry keeps the visibility the layout gave
                // it. Any mallOpen value other than '1' hides it.
                if (response != null && response.getCode() == 0 && response.getData() != null) {
                    if (response.getData().getMallOpen().equals("1")) {
                        headerView.findViewById(R.id.view_5cf).setVisibility(View.VISIBLE);
                    } else {
                        headerView.findViewById(R.id.view_5cf).setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
        // Registered with its own listener rather than onClick, so R.id.root has no case in the
        // dispatcher.
        headerView.findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), ShoppingMallActivity.class));
            }
        });

        // The loading state stays until loadHomeData's callback replaces it with content or with
        // the retryable error view.
        llLoading.showLoading();
        loadHomeData();
        // The prompt appears only when all three conditions hold: notifyPromptCount below 3,
        // notifications disabled for the app, and CommonUtils.isTimeOld true. It is decided once
        // per view creation and is shown without waiting for the home load. Accepting opens the
        // app's notification settings; declining does nothing.
        if (notifyPromptCount < 3 && !NotifyManagerUtils.isNotifyEnabled(getContext()) && CommonUtils.isTimeOld(getActivity())) {
            DialogHintUtils.showAlertPullNewOpen(getContext(), new ConfirmDialogListener() {
                @Override
                public void Yes() {
                    NotifyManagerUtils.openNotificationSettingsForApp(getContext());
                }

                @Override
                public void No() {

                }
            });
        }
        loadExtras();
    }

    public final void loadExtras() {
    }

    /**
     * 查询二手车数量，一天最多一次
     */
    public final void loadSecondCarNumber() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        long lastTime = SharedPreferencesUtils.getInstances(mActivity).getLong("homeNscTime");
        // Without a session key no request is made. With a key, a stored homeNscTime less than
        // 86,400,000 ms (24 hours) old also stops the request. For example, a stamp taken 23 hours
        // ago returns early and one taken 25 hours ago lets the call through. A stored value of 0
        // skips the age check entirely.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (lastTime > 0L && System.currentTimeMillis() - lastTime < 86400000L) {
            return;
        }
        if (!TextUtils.isEmpty(key)) {
            OkHttpResUtils.post()
                    .url(IP.NSC_MY_NUMBER)
                    .addParams("key", key)
                    .build().execute(new ResultResCallBack<SecondCarNumberModel>() {
                @Override
                public void onResponse(SecondCarNumberModel response, int id) {
                    response.getData();
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * 加载首页
     */
    public final void loadHomeData() {
        // Attaches an ExposureTracker to rv with the '首页' label each time this method runs,
        // including the retry from the error view and the fallback from refreshHomeData.
        new ExposureTracker().attach(rv, getContext(), "首页");
        // Key, account type and user id are read from SharedPreferences on every call rather than
        // cached, so a retry uses whatever session is stored at that moment.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        String type = SharedPreferencesUtils.getInstances(mActivity).getString("type");
        String userId = SharedPreferencesUtils.getInstances(mActivity).getString("userId");
        new HomeDataUtils().getHomeShopData(mActivity, key, type, userId, new HomeDataCallback2() {
            @Override
            public void error(String message) {
                // Shows the server message when one is present, then switches the loading layout
                // to its error view. The retry lambda reruns this whole method, so the preferences
                // are read again and another tracker is attached.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showToastLong(mActivity, message);
                }
                if (llLoading != null) {
                    llLoading.showError(() -> loadHomeData());
                }

            }

            @Override
            public void success(DriverHomeModel driverHomeModelM, AdvertisModel advertisModelM, HomeShopDataModel homeShopDataModel) {
                // The three models are stored before updateShopView runs, because that method
                // reads homeShopData from the field. The banner listener created below also reads
                // advertList and advertData from the fields when a page is tapped, not from values
                // captured at install time.
                driverHomeData = driverHomeModelM;
                advertData = advertisModelM;
                homeShopData = homeShopDataModel;
                updateShopView();
                // When the driver model has no advert list, the whole banner block is skipped: no
                // adapter, no listener and no start call. The banner keeps whatever an earlier
                // load installed.
                if (driverHomeData.getData().getAdvert() != null) {
                    advertList = driverHomeData.getData().getAdvert();
                    activeBlockList = driverHomeData.getData().getActiveBlock();
                    bannerList.removeAll(bannerList);
                    for (DriverHomeModel.DataBean.AdvertBean advert : advertList) {
                        // Driver-side adverts carry a bare image name, which is prefixed with a
                        // fixed host to form the URL. advertData images are used as given. With
                        // two adverts and three advertData items, the banner gets five pages in
                        // that order.
                        bannerList.add(new HomeBannerModel("http://advert.example/" + advert.getImage(), 0));
                    }
                    if (advertData != null && advertData.getData() != null && advertData.getData().size() > 0) {
                        for (AdvertisModel.DataBean advert : advertData.getData()) {
                            bannerList.add(new HomeBannerModel(advert.getImage(), 0));
                        }
                        // Only the first advertData item with action type 2 is examined. The
                        // shootTime preference limits MainDialogActivity to one opening per
                        // 86,400,000 ms. The new stamp is written before the activity starts, so a
                        // second load within the same day sees a fresh stamp and skips the dialog.
                        for (AdvertisModel.DataBean advert : advertData.getData()) {
                            if (advert.getActionType() != 2) {
                                continue;
                            }
                            long shootTime = SharedPreferencesUtils.getInstances(mActivity).getLong("shootTime");
                            if (System.currentTimeMillis() - shootTime > 86400000L) {
                                SharedPreferencesUtils.getInstances(mActivity).putLong("shootTime", System.currentTimeMillis());
                                mActivity.startActivity(new Intent(mActivity, MainDialogActivity.class));
                            }
                            hasVideoBanner = true;
                            break;
                        }
                        hasVideoBanner = false;
                    }
                    // Each load installs a new ImageAdapter, indicator and listener, replacing the
                    // previous ones. Then start() begins paging.
                    bannerView.setAdapter(new ImageAdapter(bannerList));
                    bannerView.setIndicator(new RectangleIndicator(mActivity));
                    bannerView.setIndicatorRadius(2);
                    bannerView.setIndicatorGravity(1);
                    bannerView.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            if (position > advertList.size() - 1) {
                                int offset = position - advertList.size();
                                if (advertData.getData().get(offset).getActionType() != 2 &&
                                        advertData.getData().get(offset).getActionType() != 3 &&
                                        advertData.getData().get(offset).getActionType() != 4 &&
                                        advertData.getData().get(offset).getActionType() != 5 &&
                                        advertData.getData().get(offset).getActionType() != 6 &&
                                        !TextUtils.isEmpty(advertData.getData().get(offset).getUrl())) {
                                    advertData.getData().get(offset).getUrl();
                                }
                            } else if (advertList.get(position).getType() != 1 &&
                                    advertList.get(position).getType() != 3) {
                                advertList.get(position).getUrl();
                            }
                            // Here the page belongs to advertData, and its action type picks the
                            // destination. Each handled type opens its page and logs
                            // 'MyStore_Banner_Click' with the item id. Type 7 is the exception: it
                            // logs under 'Inter_Driver_Home' through clickBuriedPointId. A type
                            // with no branch opens WebActivity when the item has a URL and does
                            // nothing otherwise.
                            if (position > advertList.size() - 1) {
                                int j = position - advertList.size();
                                // Besides opening the video activities page, type 2 also calls
                                // requestGoldNumber.
                                if (advertData.getData().get(j).getActionType() == 2) {
                                    mActivity.startActivity(new Intent(mActivity, ActivitiesVideoActivity.class));
                                    BuriedPointUtils.clickBuriedPoint(
                                            mActivity,
                                            "Inter_Company",
                                            "MyStore_Banner_Click",
                                            "click",
                                            "BannerId",
                                            advertData.getData().get(j).get_id()
                                    );
                                    requestGoldNumber();
                                } else if (advertData.getData().get(j).getActionType() == 3) {
                                    // Type 3 opens WebPullNewActivity only when the item has a
                                    // URL, but logs the tap either way.
                                    if (advertData.getData().get(j).getUrl() != null) {
                                        Intent intent = new Intent(mActivity, WebPullNewActivity.class);
                                        intent.putExtra("url", advertData.getData().get(j).getUrl());
                                        startActivity(intent);
                                    }
                                    BuriedPointUtils.clickBuriedPoint(
                                            mActivity,
                                            "Inter_Company",
                                            "MyStore_Banner_Click",
                                            "click",
                                            "BannerId",
                                            advertData.getData().get(j).get_id()
                                    );
                                } else if (advertData.getData().get(j).getActionType() == 4) {
                                    Intent intent = new Intent(mActivity, ShopVipMainActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(
                                            mActivity,
                                            "Inter_Company",
                                            "MyStore_Banner_Click",
                                            "click",
                                            "BannerId",
                                            advertData.getData().get(j).get_id()
                                    );
                                } else if (advertData.getData().get(j).getActionType() == 5) {
                                    Intent intent = new Intent(mActivity, PartnerMainActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(
                                            mActivity,
                                            "Inter_Company",
                                            "MyStore_Banner_Click",
                                            "click",
                                            "BannerId",
                                            advertData.getData().get(j).get_id()
                                    );
                                } else if (advertData.getData().get(j).getActionType() == 6) {
                                    Intent intent = new Intent(mActivity, ShopOptimizationActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(
                                            mActivity,
                                            "Inter_Company",
                                            "MyStore_Banner_Click",
                                            "click",
                                            "BannerId",
                                            advertData.getData().get(j).get_id()
                                    );
                                } else if (advertData.getData().get(j).getActionType() == 7) {
                                    Intent intent = new Intent(mActivity, PullNewExpActivity.class);
                                    BuriedPointUtils.clickBuriedPointId(
                                            mActivity,
                                            "Inter_Driver_Home",
                                            "Home_Banner_Click",
                                            "click",
                                            advertData.getData().get(j).get_id()
                                    );
                                    startActivity(intent);
                                } else if (advertData.getData().get(j).getActionType() == 9) {
                                    Intent intent = new Intent(mActivity, FindPairtsActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(
                                            mActivity,
                                            "Inter_Company",
                                            "MyStore_Banner_Click",
                                            "click",
                                            "BannerId",
                                            advertData.getData().get(j).get_id()
                                    );
                                } else if (advertData.getData().get(j).getActionType() == 10) {
                                    Intent intent = new Intent(mActivity, FindRepairThreeActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(
                                            mActivity,
                                            "Inter_Company",
                                            "MyStore_Banner_Click",
                                            "click",
                                            "BannerId",
                                            advertData.getData().get(j).get_id()
                                    );
                                } else if (advertData.getData().get(j).getActionType() == 11) {
                                    Intent intent = new Intent(mActivity, FindTyreRepairActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(
                                            mActivity,
                                            "Inter_Company",
                                            "MyStore_Banner_Click",
                                            "click",
                                            "BannerId",
                                            advertData.getData().get(j).get_id()
                                    );
                                } else if (advertData.getData().get(j).getActionType() == 12) {
                                    Intent intent = new Intent(mActivity, FindShenCheActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(
                                            mActivity,
                                            "Inter_Company",
                                            "MyStore_Banner_Click",
                                            "click",
                                            "BannerId",
                                            advertData.getData().get(j).get_id()
                                    );
                                } else if (advertData.getData().get(j).getActionType() == 13) {
                                    Intent intent = new Intent(mActivity, FindRefuelActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(
                                            mActivity,
                                            "Inter_Company",
                                            "MyStore_Banner_Click",
                                            "click",
                                            "BannerId",
                                            advertData.getData().get(j).get_id()
                                    );
                                } else if (advertData.getData().get(j).getActionType() == 14) {
                                    Intent intent = new Intent(mActivity, FindCraneActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(
                                            mActivity,
                                            "Inter_Company",
                                            "MyStore_Banner_Click",
                                            "click",
                                            "BannerId",
                                            advertData.getData().get(j).get_id()
                                    );
                                } else if (advertData.getData().get(j).getActionType() == 15) {
                                    // Type 15 opens no activity of its own here; it calls
                                    // getVipTopSecondCarList, the same call the second-car entries
                                    // in onClick make.
                                    getVipTopSecondCarList();
                                    BuriedPointUtils.clickBuriedPoint(
                                            mActivity,
                                            "Inter_Company",
                                            "MyStore_Banner_Click",
                                            "click",
                                            "BannerId",
                                            advertData.getData().get(j).get_id()
                                    );
                                } else if (advertData.getData().get(j).getActionType() == 16) {
                                    Intent intent = new Intent(mActivity, NewRecruitActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(
                                            mActivity,
                                            "Inter_Company",
                                            "MyStore_Banner_Click",
                                            "click",
                                            "BannerId",
                                            advertData.getData().get(j).get_id()
                                    );
                                } else if (advertData.getData().get(j).getActionType() == 17) {
                                    // Type 17 passes this fragment, through getThis(), and a
                                    // source tag to SynoLinAddStepTwoActivity.launchFromFragment
                                    // instead of building an Intent here.
                                    SynoLinAddStepTwoActivity.launchFromFragment(getThis(), "TruckDeal_Register_Click");
                                    BuriedPointUtils.clickBuriedPoint(
                                            mActivity,
                                            "Inter_Company",
                                            "MyStore_Banner_Click",
                                            "click",
                                            "BannerId",
                                            advertData.getData().get(j).get_id());
                                } else if (!TextUtils.isEmpty(advertData.getData().get(j).getUrl())) {
                                    Intent intent = new Intent(mActivity, WebActivity.class);
                                    intent.putExtra("url", advertData.getData().get(j).getUrl());
                                    startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(
                                            mActivity,
                                            "Inter_Company",
                                            "MyStore_Banner_Click",
                                            "click",
                                            "BannerId",
                                            advertData.getData().get(j).get_id()
                                    );
                                }
                            } else {
                                // advertList items route on getType. Type 1 opens the invite page,
                                // type 6 does nothing, type 3 opens the article page, and every
                                // other type records the advert through advertRecord and opens its
                                // URL in WebActivity with the title '广告'.
                                if (advertList.get(position).getType() == 1) {
                                    Intent intent = new Intent(mActivity, InviteFriendsActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(
                                            mActivity,
                                            "Inter_Company",
                                            "MyStore_Banner_Click",
                                            "click",
                                            "BannerId",
                                            advertList.get(position).get_id()
                                    );
                                } else if (advertList.get(position).getType() != 6) {
                                    if (advertList.get(position).getType() == 3) {
                                        Intent intent = new Intent(mActivity, TruckFriendEssayWebActivity.class);
                                        // The video frame, video URL and title are added only when
                                        // present, but the url extra is always set. Concatenating
                                        // with "" turns a null URL into the text 'null' instead of
                                        // leaving the extra out.
                                        if (advertList.get(position).getFirstFrame() != null) {
                                            intent.putExtra("videoImg", advertList.get(position).getFirstFrame());
                                        }
                                        if (advertList.get(position).getVideoUrl() != null) {
                                            intent.putExtra("videoUrl", advertList.get(position).getVideoUrl());
                                        }
                                        intent.putExtra("url", advertList.get(position).getUrl() + "");
                                        if (advertList.get(position).getArticleTitle() != null) {
                                            intent.putExtra("title", advertList.get(position).getArticleTitle());
                                        }
                                        mActivity.startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(
                                                mActivity,
                                                "Inter_Company",
                                                "MyStore_Banner_Click",
                                                "click",
                                                "BannerId",
                                                advertList.get(position).get_id()
                                        );
                                    } else {
                                        advertRecord(advertList.get(position).get_id());
                                        //url 跳网页
                                        Intent intent = new Intent(mActivity, WebActivity.class);
                                        intent.putExtra("url", advertList.get(position).getUrl());
                                        intent.putExtra("title", "广告");
                                        mActivity.startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(
                                                mActivity,
                                                "Inter_Company",
                                                "MyStore_Banner_Click",
                                                "click",
                                                "BannerId",
                                                advertList.get(position).get_id()
                                        );
                                    }
                                }
                            }
                        }
                    });
                    bannerView.start();
                }
                // The sale list is read from the new model after the banner block, whether or not
                // adverts were present. Each full load builds a new adapter with headerView as its
                // header, and that is the step that first puts the header on screen.
                truckSellInfoList = driverHomeData.getData().getTruckSellInfoList();

                truckSellAdapter = new SecondHeaderAdapter(truckSellInfoList, mActivity);
                truckSellAdapter.setHeaderView(headerView);
                rv.setAdapter(truckSellAdapter);
                // Only the sign of scrollY matters: positive hides the floating card and negative
                // shows it. The cardShown flag stops repeated events in one direction from sending
                // repeated messages, and zero changes nothing.
                rv.setScrollDistance(new CustomScrollView.ScrollDistance() {
                    @Override
                    public void getDistance(int scrollX, int scrollY) {
                        if (scrollY > 0) {
                            if (cardShown) {
                                cardShown = false;
                                hideCardLayout();
                            }
                        }
                        if (scrollY < 0) {
                            if (!cardShown) {
                                cardShown = true;
                                showCardLayout();
                            }
                        }
                    }

                    @Override
                    public void getDistance(int distance) {
                    }
                });
                // Content replaces the loading view only after the shop card, banner and adapter
                // are all set.
                llLoading.showContent();
            }
        });

    }

    /**
     * 首页刷新
     */
    public final void refreshHomeData() {
        // A null adapter means no full load has succeeded, so there is no list to refill in place.
        // The spinner is stopped and loadHomeData runs the complete first-load path instead.
        if (truckSellAdapter == null) {
            dwRefreshLayout.setRefresh(false);
            loadHomeData();
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        String type = SharedPreferencesUtils.getInstances(mActivity).getString("type");
        String userId = SharedPreferencesUtils.getInstances(mActivity).getString("userId");
        new HomeDataUtils().getHomeShopData(mActivity, key, type, userId, new HomeDataCallback2() {
            @Override
            public void error(String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showToastLong(mActivity, message);
                }
                // Unlike loadHomeData, a failed refresh leaves the current content and loading
                // state as they are; it only shows the toast and stops the spinner.
                dwRefreshLayout.setRefresh(false);

            }

            @Override
            public void success(DriverHomeModel driverHomeModelM, AdvertisModel advertisModelM, HomeShopDataModel homeShopDataModel) {
                driverHomeData = driverHomeModelM;
                advertData = advertisModelM;
                homeShopData = homeShopDataModel;
                updateShopView();
                // The spinner stops right after the shop card is re-rendered, before the banner
                // rebuild and the list refill. llLoading is not touched on this path.
                dwRefreshLayout.setRefresh(false);
                if (driverHomeData.getData().getAdvert() != null) {
                    advertList = driverHomeData.getData().getAdvert();
                    activeBlockList = driverHomeData.getData().getActiveBlock();
                    bannerList.removeAll(bannerList);
                    for (DriverHomeModel.DataBean.AdvertBean advert : advertList) {
                        bannerList.add(new HomeBannerModel("http://advert.example/" + advert.getImage(), 0));
                    }
                    if (advertData != null && advertData.getData() != null && advertData.getData().size() > 0) {
                        for (AdvertisModel.DataBean advert : advertData.getData()) {
                            bannerList.add(new HomeBannerModel(advert.getImage(), 0));
                        }
                        // This rebuild matches loadHomeData's, except that it never opens
                        // MainDialogActivity and never touches the shootTime stamp.
                        for (AdvertisModel.DataBean advert : advertData.getData()) {
                            if (advert.getActionType() == 2) {
                                hasVideoBanner = true;
                                break;
                            }
                        }
                        hasVideoBanner = false;
                    }
                    bannerView.setAdapter(new ImageAdapter(bannerList));
                    bannerView.setIndicator(new RectangleIndicator(mActivity));
                    bannerView.setIndicatorRadius(2);
                    bannerView.setIndicatorGravity(1);

                    // The listener installed by the refresh path has no branch for action type 7.
                    // After a refresh, such an item reaches the final URL check and opens
                    // WebActivity only when it has a URL. Changes to banner routing must be made
                    // in both listeners.
                    bannerView.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            if (position > advertList.size() - 1) {
                                int j = position - advertList.size();
                                if (advertData.getData().get(j).getActionType() == 2) {
                                    mActivity.startActivity(new Intent(mActivity, ActivitiesVideoActivity.class));
                                    BuriedPointUtils.clickBuriedPoint(
                                            mActivity,
                                            "Inter_Company",
                                            "MyStore_Banner_Click",
                                            "click",
                                            "BannerId",
                                            advertData.getData().get(j).get_id()
                                    );
                                    requestGoldNumber();
                                } else if (advertData.getData().get(j).getActionType() == 3) {
                                    if (advertData.getData().get(j).getUrl() != null) {
                                        Intent intent = new Intent(mActivity, WebPullNewActivity.class);
                                        intent.putExtra("url", advertData.getData().get(j).getUrl());
                                        startActivity(intent);
                                    }
                                    BuriedPointUtils.clickBuriedPoint(
                                            mActivity,
                                            "Inter_Company",
                                            "MyStore_Banner_Click",
                                            "click",
                                            "BannerId",
                                            advertData.getData().get(j).get_id()
                                    );
                                } else if (advertData.getData().get(j).getActionType() == 4) {
                                    Intent intent = new Intent(mActivity, ShopVipMainActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(
                                            mActivity,
                                            "Inter_Company",
                                            "MyStore_Banner_Click",
                                            "click",
                                            "BannerId",
                                            advertData.getData().get(j).get_id()
                                    );
                                } else if (advertData.getData().get(j).getActionType() == 5) {
                                    Intent intent = new Intent(mActivity, PartnerMainActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(
                                            mActivity,
                                            "Inter_Company",
                                            "MyStore_Banner_Click",
                                            "click",
                                            "BannerId",
                                            advertData.getData().get(j).get_id()
                                    );
                                } else if (advertData.getData().get(j).getActionType() == 6) {
                                    Intent intent = new Intent(mActivity, ShopOptimizationActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(
                                            mActivity,
                                            "Inter_Company",
                                            "MyStore_Banner_Click",
                                            "click",
                                            "BannerId",
                                            advertData.getData().get(j).get_id()
                                    );
                                } else if (advertData.getData().get(j).getActionType() == 9) {
                                    Intent intent = new Intent(mActivity, FindPairtsActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(
                                            mActivity,
                                            "Inter_Company",
                                            "MyStore_Banner_Click",
                                            "click",
                                            "BannerId",
                                            advertData.getData().get(j).get_id()
                                    );
                                } else if (advertData.getData().get(j).getActionType() == 10) {
                                    Intent intent = new Intent(mActivity, FindRepairThreeActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(
                                            mActivity,
                                            "Inter_Company",
                                            "MyStore_Banner_Click",
                                            "click",
                                            "BannerId",
                                            advertData.getData().get(j).get_id()
                                    );
                                } else if (advertData.getData().get(j).getActionType() == 11) {
                                    Intent intent = new Intent(mActivity, FindTyreRepairActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(
                                            mActivity,
                                            "Inter_Company",
                                            "MyStore_Banner_Click",
                                            "click",
                                            "BannerId",
                                            advertData.getData().get(j).get_id()
                                    );
                                } else if (advertData.getData().get(j).getActionType() == 12) {
                                    Intent intent = new Intent(mActivity, FindShenCheActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(
                                            mActivity,
                                            "Inter_Company",
                                            "MyStore_Banner_Click",
                                            "click",
                                            "BannerId",
                                            advertData.getData().get(j).get_id()
                                    );
                                } else if (advertData.getData().get(j).getActionType() == 13) {
                                    Intent intent = new Intent(mActivity, FindRefuelActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(
                                            mActivity,
                                            "Inter_Company",
                                            "MyStore_Banner_Click",
                                            "click",
                                            "BannerId",
                                            advertData.getData().get(j).get_id()
                                    );
                                } else if (advertData.getData().get(j).getActionType() == 14) {
                                    Intent intent = new Intent(mActivity, FindCraneActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(
                                            mActivity,
                                            "Inter_Company",
                                            "MyStore_Banner_Click",
                                            "click",
                                            "BannerId",
                                            advertData.getData().get(j).get_id()
                                    );
                                } else if (advertData.getData().get(j).getActionType() == 15) {
                                    getVipTopSecondCarList();
                                    BuriedPointUtils.clickBuriedPoint(
                                            mActivity,
                                            "Inter_Company",
                                            "MyStore_Banner_Click",
                                            "click",
                                            "BannerId",
                                            advertData.getData().get(j).get_id()
                                    );
                                } else if (advertData.getData().get(j).getActionType() == 16) {
                                    Intent intent = new Intent(mActivity, NewRecruitActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(
                                            mActivity,
                                            "Inter_Company",
                                            "MyStore_Banner_Click",
                                            "click",
                                            "BannerId",
                                            advertData.getData().get(j).get_id()
                                    );
                                } else if (advertData.getData().get(j).getActionType() == 17) {
                                    SynoLinAddStepTwoActivity.launchFromFragment(getThis(), "TruckDeal_Register_Click");
                                    BuriedPointUtils.clickBuriedPoint(
                                            mActivity,
                                            "Inter_Company",
                                            "MyStore_Banner_Click",
                                            "click",
                                            "BannerId",
                                            advertData.getData().get(j).get_id()
                                    );
                                } else if (!TextUtils.isEmpty(advertData.getData().get(j).getUrl())) {
                                    Intent intent = new Intent(mActivity, WebActivity.class);
                                    intent.putExtra("url", advertData.getData().get(j).getUrl());
                                    startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(
                                            mActivity,
                                            "Inter_Company",
                                            "MyStore_Banner_Click",
                                            "click",
                                            "BannerId",
                                            advertData.getData().get(j).get_id()
                                    );
                                }
                            } else {
                                if (advertList.get(position).getType() == 1) {
                                    Intent intent = new Intent(mActivity, InviteFriendsActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(
                                            mActivity,
                                            "Inter_Company",
                                            "MyStore_Banner_Click",
                                            "click",
                                            "BannerId",
                                            advertList.get(position).get_id()
                                    );
                                } else if (advertList.get(position).getType() != 6) {
                                    if (advertList.get(position).getType() == 3) {
                                        Intent intent = new Intent(mActivity, TruckFriendEssayWebActivity.class);
                                        if (advertList.get(position).getFirstFrame() != null) {
                                            intent.putExtra("videoImg", advertList.get(position).getFirstFrame());
                                        }
                                        if (advertList.get(position).getVideoUrl() != null) {
                                            intent.putExtra("videoUrl", advertList.get(position).getVideoUrl());
                                        }
                                        intent.putExtra("url", advertList.get(position).getUrl() + "");
                                        if (advertList.get(position).getArticleTitle() != null) {
                                            intent.putExtra("title", advertList.get(position).getArticleTitle());
                                        }
                                        mActivity.startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(
                                                mActivity,
                                                "Inter_Company",
                                                "MyStore_Banner_Click",
                                                "click",
                                                "BannerId",
                                                advertList.get(position).get_id()
                                        );
                                    } else {
                                        advertRecord(advertList.get(position).get_id());
                                        Intent intent = new Intent(mActivity, WebActivity.class);
                                        intent.putExtra("url", advertList.get(position).getUrl());
                                        intent.putExtra("title", "广告");
                                        mActivity.startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(
                                                mActivity,
                                                "Inter_Company",
                                                "MyStore_Banner_Click",
                                                "click",
                                                "BannerId",
                                                advertList.get(position).get_id()
                                        );
                                    }
                                }
                            }

                        }
                    });
                    bannerView.start();
                }
                // removeAll(truckSellInfoList) empties the list the adapter already holds, and
                // addAll refills it, so notifyDataSetChanged redraws the new rows without a new
                // adapter.
                truckSellInfoList.removeAll(truckSellInfoList);
                truckSellInfoList.addAll(driverHomeData.getData().getTruckSellInfoList());
                truckSellAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * 刷新数据
     */
    public final void reloadShopData() {
        // Refreshes only the shop model, without adverts or list rows. A missing key returns
        // quietly; a failed request or a non-zero response leaves the old homeShopData on screen.
        // A successful response replaces the whole model and re-renders, which can show new
        // popups.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        OkHttpResUtils.post()
                .url(IP.SHOP_HOME)
                .addParams("key", key)
                .build().execute(new ResultResCallBack<HomeShopDataModel>() {
            @Override
            public void onResponse(HomeShopDataModel response, int id) {
                if (response.getCode() == 0 && response.getData() != null) {
                    homeShopData = response;
                    updateShopView();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * 更新显示
     */
    public final void updateShopView() {
        /**
         * 显示弹框
         */
        showPopups();
        // showPopups above shows nothing when homeShopData has no data. The branches follow
        // globalStatus. Status 1 with orderStatus 1 and a time string counts down to closing.
        // Status 3 shows the open-shop layout. Status 2 is the closed-for-fees state. Anything
        // else is a running shop, shown according to workStatus and the membership tier.
        if (homeShopData != null && homeShopData.getData() != null) {
            // The shop id and a fixed merchant-type label are written under 'shopid' and
            // 'merchant_type' on every render, before any status branch is chosen.
            SharedPreferencesUtils.getInstances(getContext()).put("shopid", homeShopData.getData().get_id());
            SharedPreferencesUtils.getInstances(getContext()).put("merchant_type", "补胎商家");
            if (shopImageOptions == null) {
                shopImageOptions = new RequestOptions()
                        .placeholder(R.drawable.moren_zfx)
                        .error(R.drawable.moren_zfx)
                        .transform(new CenterCropRoundCornerTransform(10));
            }
            // Listeners are registered again on every render; registering the same listener again
            // replaces it with itself, so repeated renders add no extra callbacks.
            editShopButton.setOnClickListener(this);
            openShopLayout.setOnClickListener(this);
            if (!TextUtils.isEmpty(homeShopData.getData().getCompanyName())) {
                shopNameText.setText("店铺名称：" + homeShopData.getData().getCompanyName());
            } else {
                shopNameText.setText("店铺名称：");
            }
            if (!TextUtils.isEmpty(homeShopData.getData().getContacts())) {
                ownerNameText.setText("店主姓名：" + homeShopData.getData().getContacts());
            } else {
                ownerNameText.setText("店主姓名：");
            }
            if (!TextUtils.isEmpty(homeShopData.getData().getAddress())) {
                shopAddressText.setText("店铺地址：" + homeShopData.getData().getAddress());
            } else {
                shopAddressText.setText("店铺地址：");
            }
            // Only the first entry of the comma-separated images string is shown: 'a.jpg,b.jpg'
            // loads IP.IP_IMAGE plus 'a.jpg'. Several status branches below repeat this same load.
            if (!TextUtils.isEmpty(homeShopData.getData().getImages())) {
                String[] imgs = homeShopData.getData().getImages().split(",");
                Glide.with(mActivity)
                        .load(IP.IP_IMAGE + imgs[0])
                        .apply(shopImageOptions)
                        .into(shopImage);
            }
            // Default state for the receive count: plain orange text with no listener. Only the
            // running-shop branch with workStatus 0 underlines it and makes it open the call
            // records.
            receiveCountText.setText("您总共接到的电话数：" + homeShopData.getData().getReceiveCount() + "个");
            receiveCountText.setTextColor(Color.parseColor("#F08500"));
            receiveCountText.setOnClickListener(null);
            // The countdown branch needs all three conditions: globalStatus 1, orderStatus 1 and a
            // non-empty time string. If any one is missing, status 1 falls through to the final
            // running-shop branch.
            if (homeShopData.getData().getGlobalStatus() == 1 && homeShopData.getData().getOrderStatus() == 1 && !TextUtils.isEmpty(homeShopData.getData().getTimeStr())) {
                if (!noticeList.isEmpty()) {
                    noticeList.clear();
                }
                noticeList.add("优先曝光+无限接听+官方认证众多特权！");
                noticeList.add("点击开通，劲享众多特权，接近更多客户");
                noticeSwitchText.startPlay(noticeList);
                statusLayout.setVisibility(View.GONE);
                normalMerchantLayout.setVisibility(View.VISIBLE);
                vipLayout.setVisibility(View.GONE);
                shopClosedLayout.setVisibility(View.GONE);
                // The previous timer is cancelled and cleared first, so repeated renders from
                // onResume or a refresh never leave two timers writing to countdownText.
                if (closeTimer != null) {
                    closeTimer.cancel();
                    closeTimer = null;
                }
                countdownLayout.setVisibility(View.VISIBLE);
                // timeSecond is in seconds: 90 gives a 90,000 ms timer that ticks once a second.
                // When it runs out, refreshHomeData fetches the new state and re-renders. A value
                // of 0 or below shows the countdown layout with no timer running.
                if (homeShopData.getData().getTimeSecond() > 0L) {
                    closeTimer = new CountDownTimer(1000L * homeShopData.getData().getTimeSecond(), 1000L) {
                        @Override
                        public void onFinish() {
                            refreshHomeData();
                            if (closeTimer != null) {
                                closeTimer.cancel();
                            }
                        }

                        @Override
                        public void onTick(long millisUntilFinished) {
                            countdownText.setText("即将关店在" + TimeUtils2.formatDuration(millisUntilFinished));
                        }
                    }.start();
                }
                // In this state the call meter is forced to 100% with the red drawable, whatever
                // percent the model holds.
                callLimitText.setText("已达上限，司机将无法联系您");
                payCallServiceText.setVisibility(View.VISIBLE);
                callPercentText.setText("100%");
                callProgressBar.setProgress(100);
                callProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_color_red));
                workingTagText.setVisibility(View.VISIBLE);
                merchantTypeText.setText("您是普通商家");
                editShopButton.setText("修改店铺");
                editShopButton.setBackgroundResource(R.drawable.btn_home_shop_one);
                firstCardImage.setVisibility(View.GONE);
                secondCardImage.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(homeShopData.getData().getImages())) {
                    String[] imgs = homeShopData.getData().getImages().split(",");
                    Glide.with(mActivity)
                            .load(IP.IP_IMAGE + imgs[0])
                            .apply(shopImageOptions)
                            .into(shopImage);
                }
            } else if (homeShopData.getData().getGlobalStatus() == 3) {
                if (!noticeList.isEmpty()) {
                    noticeList.clear();
                }
                noticeList.add("优先曝光+无限接听+官方认证众多特权！");
                noticeList.add("点击开通，劲享众多特权，接近更多客户");
                noticeSwitchText.startPlay(noticeList);
                statusLayout.setVisibility(View.VISIBLE);
                vipLayout.setVisibility(View.GONE);
                openShopLayout.setVisibility(View.VISIBLE);
                workingTagText.setVisibility(View.GONE);
                normalMerchantLayout.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(homeShopData.getData().getImages())) {
                    String[] imgs = homeShopData.getData().getImages().split(",");
                    Glide.with(mActivity)
                            .load(IP.IP_IMAGE + imgs[0])
                            .apply(shopImageOptions)
                            .into(shopImage);
                }
            } else if (homeShopData.getData().getGlobalStatus() == 2) {
                // The later calls win: normalMerchantLayout and shopClosedLayout end up VISIBLE
                // and vipLayout GONE. The close time is formatted with TimeUtils.getDateToShoot,
                // the countdown area is hidden but keeps its space, and the meter is again forced
                // to 100% red.
                shopClosedLayout.setVisibility(View.GONE);
                normalMerchantLayout.setVisibility(View.GONE);
                if (!noticeList.isEmpty()) {
                    noticeList.clear();
                }
                noticeList.add("优先曝光+无限接听+官方认证众多特权！");
                noticeList.add("点击开通，劲享众多特权，接近更多客户");
                noticeSwitchText.startPlay(noticeList);
                vipLayout.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(homeShopData.getData().getImages())) {
                    String[] imgs = homeShopData.getData().getImages().split(",");
                    Glide.with(mActivity)
                            .load(IP.IP_IMAGE + imgs[0])
                            .apply(shopImageOptions)
                            .into(shopImage);
                }
                merchantTypeText.setText("您是普通商家");
                normalMerchantLayout.setVisibility(View.VISIBLE);
                vipLayout.setVisibility(View.GONE);
                shopClosedLayout.setVisibility(View.VISIBLE);
                shopClosedTip.setText("店铺已于" + TimeUtils.getDateToShoot(homeShopData.getData().getCloseTime() + "") + "因欠费关闭");
                shopClosedTip.setVisibility(View.VISIBLE);
                countdownLayout.setVisibility(View.INVISIBLE);
                callLimitText.setText("已达上限，司机已无法联系您");
                payCallServiceText.setVisibility(View.VISIBLE);
                callPercentText.setText("100%");
                callProgressBar.setProgress(100);
                callProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_color_red));
                workingTagText.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(homeShopData.getData().getImages())) {
                    String[] imgs = homeShopData.getData().getImages().split(",");
                    Glide.with(mActivity)
                            .load(IP.IP_IMAGE + imgs[0])
                            .apply(shopImageOptions)
                            .into(shopImage);
                }
            } else {
                // Running shop: closed and countdown areas are cleared first. workStatus then
                // decides the open or closed controls, and the tier checks below decide the card,
                // notices, dates and icons.
                shopCardLayout.setVisibility(View.VISIBLE);
                shopClosedLayout.setVisibility(View.GONE);
                payCallServiceText.setVisibility(View.GONE);
                countdownLayout.setVisibility(View.INVISIBLE);
                statusLayout.setVisibility(View.GONE);
                // workStatus 0 is treated as open. The button reads '修改店铺', the receive count
                // becomes an underlined link to the call records, and 'shopSwitch' is stored as
                // true. Any other value shows '开启店铺' with the open switch, grey text, no link, and
                // stores false.
                if (homeShopData.getData().getWorkStatus() == 0) {
                    editShopButton.setText("修改店铺");
                    editShopButton.setBackgroundResource(R.drawable.btn_home_shop_one);
                    openShopLayout.setVisibility(View.GONE);
                    receiveCountText.setText(Html.fromHtml("<u>" + "您总共接到的电话数：" + homeShopData.getData().getReceiveCount() + "个</u>"));
                    receiveCountText.setTextColor(Color.parseColor("#F08500"));
                    workingTagText.setVisibility(View.VISIBLE);
                    firstCardImage.setVisibility(View.VISIBLE);
                    secondCardImage.setVisibility(View.VISIBLE);
                    SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", true);
                    receiveCountText.setOnClickListener(this);
                } else {
                    editShopButton.setText("开启店铺");
                    editShopButton.setBackgroundResource(R.drawable.btn_home_shop_two);
                    openShopLayout.setVisibility(View.VISIBLE);
                    receiveCountText.setText("您总共接到的电话数：" + homeShopData.getData().getReceiveCount() + "个");
                    receiveCountText.setTextColor(Color.parseColor("#444444"));
                    workingTagText.setVisibility(View.GONE);
                    firstCardImage.setVisibility(View.GONE);
                    secondCardImage.setVisibility(View.GONE);
                    SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", false);
                    receiveCountText.setOnClickListener(null);
                }
                // Tiers are checked in this order, so a VIP customer is shown as a partner even if
                // it also holds top or preferred status. This branch leaves vipLayout, noticeList,
                // the end-date texts and the privilege icons as the previous render left them.
                if (homeShopData.getData().isVipCustomer()) {
                    normalMerchantLayout.setVisibility(View.GONE);
                    shopCardLayout.setVisibility(View.VISIBLE);
                    merchantTypeText.setText("您是平台合伙人");
                    firstCardImage.setImageResource(R.drawable.icon_home_you);
                    firstCardImage.setVisibility(View.VISIBLE);
                    secondCardImage.setImageResource(R.drawable.icon_home_zan);
                    secondCardImage.setVisibility(View.VISIBLE);
                } else if (homeShopData.getData().isTopVip() && homeShopData.getData().isPreferred()) {
                    vipLayout.setVisibility(View.VISIBLE);
                    normalMerchantLayout.setVisibility(View.GONE);
                    shopCardLayout.setVisibility(View.VISIBLE);
                    if (!noticeList.isEmpty()) {
                        noticeList.clear();
                    }
                    noticeList.add("优先曝光+无限接听+官方认证特权劲享中！");
                    noticeList.add("客源积累！从良好的运营习惯开始！");
                    noticeSwitchText.startPlay(noticeList);
                    merchantTypeText.setText("您是置顶商家 优选商家");
                    firstCardImage.setVisibility(View.VISIBLE);
                    secondCardImage.setVisibility(View.VISIBLE);
                    firstCardImage.setImageResource(R.drawable.icon_home_you_new);
                    secondCardImage.setImageResource(R.drawable.icon_home_zan_new);
                    // End times are formatted through TimeUtils.getDateToText from their string
                    // form. Both buttons read '去续费', which onClick's renew cases check to decide
                    // the category they send.
                    topVipEndTimeText.setText("到期时间: " + TimeUtils.getDateToText(homeShopData.getData().getTopVipEndTime() + ""));
                    preferredEndTimeText.setText("到期时间: " + TimeUtils.getDateToText(homeShopData.getData().getPreferredEndTime() + ""));
                    topVipEndTimeText.setTextColor(getResources().getColor(R.color.appraise_item_005f));
                    preferredEndTimeText.setTextColor(getResources().getColor(R.color.appraise_item_005f));
                    topVipButton.setText("去续费");
                    preferredButton.setText("去续费");

                    unlimitedCallIcon.setImageResource(R.mipmap.center_top_0187);
                    exposureIcon.setImageResource(R.mipmap.center_top_018f);
                    tagIcon.setImageResource(R.mipmap.fragment_home_repair_018c);
                    preferredMarkIcon.setImageResource(R.mipmap.center_top_0181);
                    goldTitleIcon.setImageResource(R.mipmap.center_top_017f);
                    creditIcon.setImageResource(R.mipmap.center_top_018a);

                } else if (homeShopData.getData().isTopVip()) {
                    vipLayout.setVisibility(View.VISIBLE);
                    if (!noticeList.isEmpty()) {
                        noticeList.clear();
                    }
                    noticeList.add("置顶特权劲享中！");
                    noticeList.add("客源积累！从良好的运营习惯开始！");
                    noticeSwitchText.startPlay(noticeList);
                    normalMerchantLayout.setVisibility(View.GONE);
                    shopCardLayout.setVisibility(View.VISIBLE);
                    merchantTypeText.setText("您是置顶商家");
                    firstCardImage.setImageResource(R.drawable.icon_home_zan_new);
                    secondCardImage.setVisibility(View.GONE);
                    topVipEndTimeText.setText("到期时间: " + TimeUtils.getDateToText(homeShopData.getData().getTopVipEndTime() + ""));
                    preferredEndTimeText.setText("未开通");
                    topVipEndTimeText.setTextColor(getResources().getColor(R.color.appraise_item_005f));
                    preferredEndTimeText.setTextColor(getResources().getColor(R.color.car_member_0048));
                    topVipButton.setText("去续费");
                    preferredButton.setText("去开通");
                    unlimitedCallIcon.setImageResource(R.mipmap.center_top_0187);
                    exposureIcon.setImageResource(R.mipmap.center_top_018f);
                    tagIcon.setImageResource(R.mipmap.fragment_home_repair_018d);
                    preferredMarkIcon.setImageResource(R.mipmap.fragment_home_repair_0182);
                    goldTitleIcon.setImageResource(R.mipmap.fragment_home_repair_0180);
                    creditIcon.setImageResource(R.mipmap.fragment_home_repair_018b);
                } else if (homeShopData.getData().isPreferred()) {
                    if (!noticeList.isEmpty()) {
                        noticeList.clear();
                    }
                    noticeList.add("优选特权劲享中！");
                    noticeList.add("客源积累！从良好的运营习惯开始！");
                    noticeSwitchText.startPlay(noticeList);
                    vipLayout.setVisibility(View.VISIBLE);
                    normalMerchantLayout.setVisibility(View.GONE);
                    shopCardLayout.setVisibility(View.VISIBLE);
                    merchantTypeText.setText("您是优选商家");
                    firstCardImage.setImageResource(R.drawable.icon_home_you_new);
                    secondCardImage.setVisibility(View.INVISIBLE);
                    topVipEndTimeText.setText("未开通");
                    preferredEndTimeText.setText("到期时间: " + TimeUtils.getDateToText(homeShopData.getData().getPreferredEndTime() + ""));
                    topVipEndTimeText.setTextColor(getResources().getColor(R.color.car_member_0048));
                    preferredEndTimeText.setTextColor(getResources().getColor(R.color.appraise_item_005f));
                    topVipButton.setText("去开通");
                    preferredButton.setText("去续费");
                    unlimitedCallIcon.setImageResource(R.mipmap.center_top_0187);
                    exposureIcon.setImageResource(R.mipmap.fragment_home_repair_018c);
                    tagIcon.setImageResource(R.mipmap.center_top_0181);
                    preferredMarkIcon.setImageResource(R.mipmap.center_top_017f);
                    goldTitleIcon.setImageResource(R.mipmap.center_top_018a);
                    creditIcon.setImageResource(R.mipmap.fragment_home_repair_0190);

                } else {
                    if (!noticeList.isEmpty()) {
                        noticeList.clear();
                    }
                    noticeList.add("优先曝光+无限接听+官方认证众多特权！");
                    noticeList.add("点击开通，劲享众多特权，接近更多客户");
                    noticeSwitchText.startPlay(noticeList);
                    topVipEndTimeText.setText("未开通");
                    preferredEndTimeText.setText("未开通");

                    topVipButton.setText("去开通");
                    preferredButton.setText("去开通");
                    topVipEndTimeText.setTextColor(getResources().getColor(R.color.car_member_0048));
                    preferredEndTimeText.setTextColor(getResources().getColor(R.color.car_member_0048));
                    vipLayout.setVisibility(View.GONE);
                    normalMerchantLayout.setVisibility(View.VISIBLE);
                    shopCardLayout.setVisibility(View.VISIBLE);
                    firstCardImage.setVisibility(View.INVISIBLE);
                    secondCardImage.setVisibility(View.INVISIBLE);
                    // All three non-zero end-time cases produce the same '您已转为普通商家' text. The only
                    // distinction made is between a shop that held some tier before and one whose
                    // two end times are both 0.
                    if (homeShopData.getData().getTopVipEndTime() > 0L && homeShopData.getData().getPreferredEndTime() > 0L) {
                        merchantTypeText.setText("您已转为普通商家");
                    } else if (homeShopData.getData().getTopVipEndTime() > 0L) {
                        merchantTypeText.setText("您已转为普通商家");
                    } else if (homeShopData.getData().getPreferredEndTime() > 0L) {
                        merchantTypeText.setText("您已转为普通商家");
                    } else {
                        merchantTypeText.setText("您是普通商家");
                    }

                    // With a call package the limit text shows used and total: number 20 with 5
                    // left reads 15 of 20. percent is a fraction, so 0.456 becomes (int) 45.6,
                    // which is 45%, truncated. The same value drives the progress bar.
                    if (homeShopData.getData().isCallPackage()) {//电话包
                        normalMerchantLayout.setVisibility(View.VISIBLE);
                        callLimitText.setText("注意电话包已抵扣" + (homeShopData.getData().getNumber() - homeShopData.getData().getSurplusNumber()) + "次,总共" + homeShopData.getData().getNumber() + "次");
                        callPercentText.setText((int) (homeShopData.getData().getPercent() * 100.0) + "%");
                        callProgressBar.setProgress((int) (homeShopData.getData().getPercent() * 100.0));
                        callProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_color));
                    } else {
                        normalMerchantLayout.setVisibility(View.VISIBLE);
                        // Without a package the count is measured against a fixed 10: 3 left reads
                        // 7 used. At 0 left the limit text is not updated and keeps whatever an
                        // earlier render wrote.
                        if (homeShopData.getData().getSurplusNumber() > 0) {
                            callLimitText.setText("已预支10次电话接听次数,已使用" + (10 - homeShopData.getData().getSurplusNumber()) + "次");
                        }
                        callPercentText.setText((int) (homeShopData.getData().getPercent() * 100.0) + "%");
                        callProgressBar.setProgress((int) (homeShopData.getData().getPercent() * 100.0));
                        callProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_color));
                    }
                }
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reload is skipped until the first load has produced homeShopData, so the resume
        // right after creation does not repeat the request initData already started. Later resumes
        // fetch only the shop model.
        if (homeShopData != null) {
            reloadShopData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including the first one after view creation, so an expired session
        // can end the app even before the home data arrives.
        checkUnpaidOrders();
    }

    /**
     * 显示滚动卡片
     */
    public final void showCardLayout() {
        // Layout params are cached on the first call from either direction, and the cache is
        // shared with hideCardLayout.
        if (cardLayoutParams == null) {
            cardLayoutParams = (ViewGroup.MarginLayoutParams) ivCard.getLayoutParams();
        }
        Message msg = new Message();
        // what 1 stands for show and 0 for hide; arg1 is 1 in both. scrollHandler acts on
        // neither, so the card stays where the layout puts it.
        msg.what = 1;
        msg.arg1 = 1;
        scrollHandler.sendMessage(msg);
    }

    /**
     * 隐藏滚动卡片
     */
    public final void hideCardLayout() {
        if (cardLayoutParams == null) {
            cardLayoutParams = (ViewGroup.MarginLayoutParams) ivCard.getLayoutParams();
        }
        Message msg = new Message();
        // Mirror of showCardLayout with what set to 0, using the same cached layout params.
        msg.what = 0;
        msg.arg1 = 1;
        scrollHandler.sendMessage(msg);
    }


    /**
     * 显示弹框消息
     */
    public final void showPopups() {
        // Walks every popup entry in list order and shows a dialog for each entry flagged by
        // isPopoup. Types 102 to 107 dismiss a homeDialog that is still showing, so among those,
        // the last flagged entry in a batch is the one left on screen.
        if (homeShopData.getData() != null && homeShopData.getData().getPopupInfoList() != null &&
                !homeShopData.getData().getPopupInfoList().isEmpty()) {
            // Declared outside the loop, so a flagged entry without a name reuses the last
            // non-empty name seen earlier in the list. If no earlier entry had one, it uses the
            // empty string.
            String shopName = "";
            for (int index = 0; index < homeShopData.getData().getPopupInfoList().size(); index++) {
                if (homeShopData.getData().getPopupInfoList().get(index).isPopoup()) {
                    if (homeShopData.getData().getPopupInfoList().get(index).getName() != null &&
                            !TextUtils.isEmpty(homeShopData.getData().getPopupInfoList().get(index).getName())) {
                        shopName = homeShopData.getData().getPopupInfoList().get(index).getName();
                    }
                    showPopupDialog(homeShopData.getData().getPopupInfoList().get(index).getType(),
                            homeShopData.getData().getPopupInfoList().get(index).getCloseTime(),
                            shopName);
                }

            }
        }

    }

    public final void showPopupDialog(int type, long closeTime, String shopName) {
        // A closeTime of 0 becomes '今', giving '将在今日内到期'. Any other value is inserted as a number,
        // so 3 reads '将在3日内到期'.
        String time = closeTime == 0L ? "今" : closeTime + "";
        switch (type) {
            case 101:
                // Type 101 offers two buttons: '我知道了' only closes the dialog, while '去开通' opens
                // the member center with whatever tab and category values are currently set.
                if (niuDialog != null && niuDialog.isShowing()) {
                    niuDialog.dismiss();
                }
                niuDialog = new NewShopNiuDialog(mActivity);
                niuDialog.setNoOnclickListener("我知道了", new NewShopNiuDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                    }
                });
                niuDialog.setYesOnclickListener("去开通", new NewShopNiuDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        openMemberCenter();
                    }
                });
                niuDialog.show();
                break;
            case 102:
                if (homeDialog != null && homeDialog.isShowing()) {
                    homeDialog.dismiss();
                }
                homeDialog = new NewShopHomeDialog(mActivity, 2,
                        "您购买的（" + shopName + "）将在" + time + "日内到期。" +
                                "届时，您将失去相应尊享特权,请及时续费。", "",
                        0L);
                homeDialog.setYesOnclickListener("去续费", new NewShopHomeDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // The top-tier renewal sets categoryType but leaves scrollPosition as it
                        // was, so the member center opens at the last position any earlier action
                        // chose.
                        categoryType = homeShopData.getData().getGoodsCategoryTopVipType();
                        openMemberCenter();
                    }
                });
                homeDialog.show();
                break;
            case 103:
                if (homeDialog != null && homeDialog.isShowing()) {
                    homeDialog.dismiss();
                }
                homeDialog = new NewShopHomeDialog(mActivity, 3,
                        "您购买的（" + shopName + "）将在" + time + "日内到期。" +
                                "届时，您将失去相应尊享特权,请及时续费。\n\n", "", 0L);
                homeDialog.setYesOnclickListener("去续费", new NewShopHomeDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // The preferred renewal sets both its goods category and scrollPosition 1
                        // before opening the member center.
                        categoryType = homeShopData.getData().getGoodsCategoryPreferredType();
                        scrollPosition = 1;
                        openMemberCenter();
                    }
                });
                homeDialog.show();
                break;
            case 104:
                if (homeDialog != null && homeDialog.isShowing()) {
                    homeDialog.dismiss();
                }
                homeDialog = new NewShopHomeDialog(mActivity, 4,
                        "您的预支电话次数已用尽，为了不影响" +
                                "您的店铺生意，请及时开通服务。\n\n", "", homeShopData.getData().getTimeSecond() * 1000L);
                homeDialog.setYesOnclickListener("去续费", new NewShopHomeDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        openCallServiceOrder();
                    }
                });
                homeDialog.show();
                break;
            case 105:
                if (homeDialog != null && homeDialog.isShowing()) {
                    homeDialog.dismiss();
                }
                homeDialog = new NewShopHomeDialog(mActivity, 5,
                        "您的预支电话次数已用尽，为了不影响" +
                                "您的店铺生意，请及时开通服务。\n\n", "", homeShopData.getData().getTimeSecond() * 1000L);
                homeDialog.setYesOnclickListener("去开通", new NewShopHomeDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        openCallServiceOrder();
                    }
                });
                homeDialog.show();
                break;
            case 106:
                if (homeDialog != null && homeDialog.isShowing()) {
                    homeDialog.dismiss();
                }
                homeDialog = new NewShopHomeDialog(mActivity, 7,
                        "您的店铺已关闭，司机无法搜索并" +
                                "拨打您的店铺电话，请及时开通服务，继续营业。\n", "店铺已于" +
                        TimeUtils.getDateToShoot(homeShopData.getData().getCloseTime() + "") + "因欠费关闭", 0L);
                homeDialog.setYesOnclickListener("去开通", new NewShopHomeDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        openCallServiceOrder();
                    }
                });
                homeDialog.show();
                break;
            case 107:
                if (homeDialog != null && homeDialog.isShowing()) {
                    homeDialog.dismiss();
                }
                homeDialog = new NewShopHomeDialog(mActivity, 6,
                        "为了扶持新商家入驻,已为您免除"
                                + homeShopData.getData().getFreeOrderTime() + "的10次电话包服务。" +
                                "为了您的店铺获得更多客源和商机,您可点击下方按钮去开通服务。\n", "店铺已于" +
                        TimeUtils.getDateToShoot(homeShopData.getData().getCloseTime() + "") + "因欠费关闭", 0L);
                homeDialog.setYesOnclickListener("去开通", new NewShopHomeDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        openMemberCenter();
                    }
                });
                homeDialog.show();
                break;
            default:
                break;
        }

    }

    /**
     * 相应tag 打开对应VIP服务
     */
    public final void openMemberCenter() {
        // Sends whatever categoryType, scrollPosition and callServiceType hold at the moment of
        // the call. Callers that need particular values must set those fields first.
        startActivity(new Intent(getContext(), NewMemberCenterActivity.class)
                .putExtra("category", categoryType)
                .putExtra("scrollToPosition", scrollPosition)
                .putExtra("fourzdyx", callServiceType));
    }

    /**
     * 短暂显示特权说明
     */
    public final void showTip(String text) {
        // A fast double tap is ignored, so two tips cannot be started by one quick double press.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        // onTick fires when the timer starts, so the tip appears at once. About two seconds later
        // onFinish hides it. Each call builds its own timer, and its callbacks use the text
        // captured for that call.
        new CountDownTimer(2000L, 1000L) {
            @Override
            public void onFinish() {
                tipText.setVisibility(View.GONE);
                cancel();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                tipText.setText(text);
                tipText.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    /**
     * 查询未支付订单
     */
    public final void checkUnpaidOrders() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // An empty session key ends the app through DataError.exitApp before any request. After
        // the request, only a non-zero code with the '无权限访问!' message does the same; every other
        // outcome, including onError, only prints or does nothing.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.ORDER_UNPAID)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<OrderUnpaidModel>() {

                    @Override
                    public void onResponse(OrderUnpaidModel response, int id) {
                        if (response.getCode() != 0) {
                            if (response != null && response.getMsg() != null && response
                                    .getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else {
                                response.getCode();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }
                });
    }

    public final void requestGoldNumber() {
        // With no network a toast is shown and nothing is sent; with no session key the method
        // returns quietly.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (!TextUtils.isEmpty(key)) {
            OkHttpResUtils.post()
                    .url(IP.SHOOTJ1)
                    .addParams("key", key)
                    .build().execute(new ResultResCallBack<GoldNumberModel>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                }

                @Override
                public void onResponse(GoldNumberModel response, int id) {
                }
            });
        }


    }

    /**
     * 恢复营业
     */
    public final void openShop() {
        // Reopens the shop. After the network check, the shared loading dialog is created if
        // needed and shown before the request is sent.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // Sends workStatus '0', the value updateShopView treats as open.
        OkHttpResUtils.post()
                .url(IP.UPDATA_COMPANY_STATUS)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("workStatus", "0")
                .build().execute(new ResultResCallBack<UpdataCompanyStatusModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                loadingDialog.dismiss();
                // Timeouts and refused connections get their own toasts; any other failure shows
                // the exception message, with "" appended so a null message prints as 'null'.
                if (e instanceof SocketTimeoutException) {//判断超时异常
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {//判断连接异常
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                }
            }

            @Override
            public void onResponse(UpdataCompanyStatusModel response, int id) {
                loadingDialog.dismiss();
                // On success the local model is patched instead of fetched again, so the open
                // state appears immediately. The next reloadShopData or refresh brings in the
                // server's copy.
                if (response.getCode() == 0) {
                    homeShopData.getData().setWorkStatus(0);
                    updateShopView();
                } else if (response != null && response.getMsg() != null && response
                        .getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (!TextUtils.isEmpty(response.getMsg())) {
                    ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                }
            }
        });
    }

    /**
     * 打开店铺信息
     */
    public final void openShopMessage() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.COMPANY_MSG_GET)
                .addParams("key", key)
                .build().execute(new ResultResCallBack<CompanyMsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (e instanceof SocketTimeoutException) {//判断超时异常
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {//判断连接异常
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(CompanyMsgModel response, int id) {
                loadingDialog.dismiss();
                if (response.getCode() == 0 && response.getData() != null) {
                    // Before opening the editor, the 'shopSwitch' preference is synced to the
                    // server's workStatus, using the same rule as updateShopView: 0 means true.
                    if (response.getData().getWorkStatus() == 0) {
                        SharedPreferencesUtils.getInstances(mActivity)
                                .putBoolean("shopSwitch", true);
                    } else {
                        SharedPreferencesUtils.getInstances(mActivity)
                                .putBoolean("shopSwitch", false);
                    }
                    Intent intent = new Intent(mActivity, TyreRepairMessageActivity.class);
                    intent.putExtra("data", response.getData());
                    mActivity.startActivity(intent);
                } else if (response != null && response.getMsg() != null && response
                        .getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (!TextUtils.isEmpty(response.getMsg())) {
                    ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                }
            }
        });
    }

    /**
     * 打开名片信息
     */
    public final void openVisitingCard() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            // Only this path makes the shared dialog non-cancelable, and only when this method is
            // the one that creates it.
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }

        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.VISITING_CARD)
                .addParams("key", key)
                .build().execute(new ResultResCallBack<VisitingCardModel>() {
            @Override
            public void onResponse(VisitingCardModel response, int id) {
                loadingDialog.dismiss();
                if (response.getCode() == 0) {
                    Intent intent = new Intent(mActivity, ShopCardActivity.class);
                    intent.putExtra("data", response.getData());
                    // Besides the card data and its QR code, the shop id is taken from
                    // homeShopData. The method therefore relies on a loaded shop model when the
                    // response arrives.
                    intent.putExtra("id", homeShopData.getData().get_id());
                    intent.putExtra("qrcode", response.getData().getWxMiniQRCode());
                    startActivity(intent);
                } else if (response != null && response.getMsg() != null && response
                        .getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (!TextUtils.isEmpty(response.getMsg())) {
                    ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                loadingDialog.dismiss();
            }
        });
    }

    //查看服务订单
    public final void openCallServiceOrder() {
        // Does nothing when the shop model has no call-service order number. Otherwise it fetches
        // that order's detail, and opens RecommendPalyActivity only for a code 0 response with
        // data. That activity receives the order number, the whole shop model and the order amount
        // as 'price'. Failures show nothing to the user.
        if (!TextUtils.isEmpty(homeShopData.getData().getCallServiceOrderNo())) {
            OkHttpResUtils.post()
                    .url(IP.ORDER_DETAIL)
                    .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                    .addParams("orderNo", homeShopData.getData().getCallServiceOrderNo())
                    .build().execute(new ResultResCallBack<OrderDetailModel>() {
                @Override
                public void onResponse(OrderDetailModel response, int id) {
                    if (response.getCode() == 0 && response.getData() != null) {
                        mActivity.startActivity(new Intent(mActivity,
                                RecommendPalyActivity.class).putExtra("orderNo",
                                homeShopData.getData().getCallServiceOrderNo())
                                .putExtra("data", homeShopData)
                                .putExtra("price", response.getData().getAmount()));
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {

                }
            });
        }
    }


}
