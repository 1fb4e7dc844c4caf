/*
 * Builds a personal-center screen for a shop user. It inflates the layout, binds views with
 * ButterKnife, and routes the bound rows and several extra views to one click handler that opens
 * the matching screen. The header and badges are filled first from SharedPreferences and then from
 * POST requests that send the stored session key. Shop data is reloaded on start, on re-show and
 * on an EventBus string event. The `activity` field must be set in onCreateView before anything
 * else runs, because every request, toast and launch reads it; the anonymous callbacks reach it
 * and `loadingDialog` through two static accessors.
 */
package nlwl.com.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.youth.banner.util.LogUtils;

import com.bumptech.glide.request.RequestOptions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import app.time.LoadType;

import nlwl.com.ui.R;
import nlwl.com.ui.Shoping.ShoppingMallActivity;
import nlwl.com.ui.activity.CardCurrencyDev.activity.GrowUpCenterActivity;
import nlwl.com.ui.activity.IdeaRecordActivity;
import nlwl.com.ui.activity.SetActivity;
import nlwl.com.ui.activity.invite.InviteDialogActivity;
import nlwl.com.ui.activity.niuDev.activity.ActionWebviewActivity;
import nlwl.com.ui.activity.niuDev.activity.AppraiseListActivity;
import nlwl.com.ui.activity.niuDev.activity.newshop.DriveMemberCenterActivity;
import nlwl.com.ui.activity.niuDev.activity.newshop.NewShopDetailActivity;
import nlwl.com.ui.activity.niuDev.activity.newshop.ShopMemberCenterActivity;
import nlwl.com.ui.activity.order.MyOrderActivity;
import nlwl.com.ui.activity.shop_vip.AddShopLabelActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendMyIndexActivity;
import nlwl.com.ui.model.CompanyMsgModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.model.ShopMangerMsgModel;
import nlwl.com.ui.synolin.activity.SynoLinMineCarManagerActivity;
import nlwl.com.ui.recruit.activity.MyRecruitmentThreeActivity;
import nlwl.com.ui.shoppingmall.model.reponse.SignMsgResponse;
import nlwl.com.ui.shoppingmall.niudev.avtivity.MyShopOrderActivity;
import nlwl.com.ui.shoppingmall.niudev.avtivity.RefundServiceListActivity;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.CommonUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.LvUtils;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.RouterManager;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ShenceTrackUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.UserTypeUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;
import nlwl.com.ui.view.DriverItemView;
import nlwl.com.ui.view.MoreServiceView;
import nlwl.com.ui.view.MyServiceView;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import com.zhy.http.okhttp.OkHttpUtils;

/**
 * Implements View.OnClickListener so one onClick switch, keyed by view id, serves every view
 * registered in initData and onCreateView. The rank label and the mall entry use their own
 * anonymous listeners, so their ids never reach that switch.
 */
public class FragmentManagerTwoRepair  extends Fragment implements View.OnClickListener {
    @BindView(R.id.tv_there)
    public TextView tv_there;

    @BindView(R.id.tv_one)
    public TextView tv_one;
    @BindView(R.id.tv_phone_name)
    public TextView tvPhoneName;
    @BindView(R.id.iv_touxiang)
    public ImageView ivTouxiang;
    /**
     * Shows the sign-in state, set by loadSignInfo to either the streak text or the daily sign-in
     * prompt; tapping it opens the daily sign-in screen.
     */
    @BindView(R.id.tv_center)
    public TextView tvCenter;
    @BindView(R.id.tv_user_type)
    public TextView tvUserType;
    /**
     * Filled from the cached "lv" integer on start and on re-show, then overwritten with the
     * server level once loadShopManagerMsg answers.
     */
    @BindView(R.id.tv_user_rank)
    public TextView tvUserRank;
    @BindView(R.id.iv_shezhi)
    public ImageView ivShezhi;
    @BindView(R.id.tv_qianbao_number)
    public TextView tvQianbaoNumber;
    @BindView(R.id.ll_qianbao)
    public LinearLayout llQianbao;
    /**
     * Written by two requests: loadSignInfo sets it to the coin count and bindShopStats to the
     * integral, so whichever response arrives last decides what is shown.
     */
    @BindView(R.id.tv_jifen_number)
    public TextView tvJifenNumber;
    @BindView(R.id.ll_jifen)
    public LinearLayout llJifen;
    @BindView(R.id.cl_dingdan)
    public DriverItemView clDingdan;
    /**
     * Its message view doubles as a count badge, toggled in bindShopStats.
     */
    @BindView(R.id.cl_jianyi)
    public MoreServiceView clJianyi;
    @BindView(R.id.cl_tiezi)
    public MyServiceView clTiezi;
    @BindView(R.id.cl_dianpu)
    public MoreServiceView clDianpu;
    @BindView(R.id.cl_biaoqian)
    public MoreServiceView clBiaoqian;
    @BindView(R.id.cl_huiyuan)
    public DriverItemView clHuiyuan;
    @BindView(R.id.cl_guke)
    public MoreServiceView clGuke;
    @BindView(R.id.cl_dizhi)
    public MoreServiceView clDizhi;
    @BindView(R.id.cl_ershouche)
    public MyServiceView clErshouche;
    @BindView(R.id.cl_recruitment)
    public MyServiceView clRecruitment;
    @BindView(R.id.apprise)
    public MyServiceView apprise;
    @BindView(R.id.cl_ewm)
    public MoreServiceView cl_ewm;
    @BindView(R.id.tv_close_time)
    public TextView tv_close_time;
    /**
     * Kept so initData and the mall-switch callback can find views that ButterKnife does not bind,
     * such as R.id.root.
     */
    public View rootView;
    /**
     * Host activity captured in onCreateView; the network callbacks read it through
     * getHostActivity instead of calling getActivity each time.
     */
    public FragmentActivity activity;
    /**
     * Created lazily by requestShopDetail on its first call and reused on later calls.
     */
    public DialogLoading loadingDialog;
    /**
     * Built in initData and applied in onStart, so initData must run before the first onStart
     * loads the avatar.
     */
    public RequestOptions requestOptions;
    /**
     * Registered in onCreateView rather than initData; its case in onClick opens the order list
     * with the unpaid flag.
     */
    @BindView(R.id.go_play)
    public TextView go_play;
    @BindView(R.id.ll_order_hint)
    public LinearLayout ll_order_hint;

    /**
     * Chooses the member-center screen by role: drivers get the driver version and every other
     * user the shop version. Both receive the same source_page extra, "会员服务" (membership service).
     */
    public final void startMemberCenter() {

        if (ShenceTrackUtils.isDriver()) {
            startActivity(new Intent(activity, DriveMemberCenterActivity.class).putExtra("source_page", "会员服务"));

        } else {
            startActivity(new Intent(activity, ShopMemberCenterActivity.class).putExtra("source_page", "会员服务"));

        }
    }

    //获取店铺详情
    public final void requestShopDetail() {

        // Returns with a long "network unavailable" toast before the dialog is shown, so an
        // offline tap leaves no spinner on screen.
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }
        // Only the first call constructs the dialog; later calls show the same instance again.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // The stored session key authenticates every request in this class; an empty key sends the
        // user out through DataError.exitApp and no request is made.
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");

        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        // Posts the key to the company-info endpoint; the typed callback receives the body already
        // parsed as a CompanyMsgModel.
        OkHttpResUtils.post().url(IP.COMPANY_MSG_GET).addParams_2("key", key).build().execute(new ResultResCallBack<CompanyMsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Timeouts and refused connections get fixed messages; any other exception shows
                // its own message, where appending "" turns a null message into the text "null".
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(getHostActivity(FragmentManagerTwoRepair.this), "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(getHostActivity(FragmentManagerTwoRepair.this), "网络连接失败");
                } else {
                    ToastUtils.showToastLong(getHostActivity(FragmentManagerTwoRepair.this), e.getMessage() + "");
                }
                // The accessor returns the dialog shown before the request was posted, so the
                // spinner ends on failure as well.
                getLoadingDialog(FragmentManagerTwoRepair.this).dismiss();
            }

            @Override
            public void onResponse(CompanyMsgModel response, int id) {
                // Stops when the fragment is no longer attached, since the rest of the callback
                // needs a host to start the next screen.
                if (getActivity() == null) return;

                getLoadingDialog(FragmentManagerTwoRepair.this).dismiss();

                if (response.getCode() == 0 && response.getData() != null) {

                    // A workStatus of 0 stores shopSwitch as true and any other value stores
                    // false; for example, 1 stores false.
                    if (response.getData().getWorkStatus() == 0) {

                        SharedPreferencesUtils.getInstances(getHostActivity(FragmentManagerTwoRepair.this)).putBoolean("shopSwitch", true);
                    } else {
                        SharedPreferencesUtils.getInstances(getHostActivity(FragmentManagerTwoRepair.this)).putBoolean("shopSwitch", false);
                    }
                    // The shop id and user type are passed as strings, with "" appended to turn
                    // each value into text.
                    Intent mIntent = new Intent(getHostActivity(FragmentManagerTwoRepair.this), NewShopDetailActivity.class);
                    mIntent.putExtra("id", response.getData().get_id() + "");
                    mIntent.putExtra("usertype", response.getData().getUserType() + "");
                    startActivity(mIntent);

                } else {

                    // A message exactly equal to "无权限访问!" (no permission to access) is treated as
                    // a lost session and exits. Any other non-empty message is toasted, and an
                    // empty one is ignored.
                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(getHostActivity(FragmentManagerTwoRepair.this));
                    } else {
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(getHostActivity(FragmentManagerTwoRepair.this), response.getMsg() + "");
                        }
                    }
                }
            }
        });

    }

    /**
     * Fetches the sign-in summary and fills the coin count and sign-in label. It does not check
     * connectivity first, and failures are only logged, never shown to the user.
     */
    public void loadSignInfo() {
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");

        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }

        OkHttpResUtils.post().url(IP.UserSignInfo).
                addParams_2("key", key).
                build().execute(new ResultResCallBack<SignMsgResponse>() {
            @Override
            public void onResponse(SignMsgResponse response, int id) {
                // Views change only for a code of 0 with data. For example, signed with 5
                // continuous days shows "已连签5天" (signed 5 days in a row), while an unsigned day
                // shows "每日签到" (daily sign-in).
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        tvJifenNumber.setText(response.getData().getCoin() + "");
                        if (response.getData().isSigned()) {
                            tvCenter.setText("已连签" + response.getData().getContinuousSignDays() + "天");
                        } else {
                            tvCenter.setText("每日签到");
                        }
                    }
                } else {
                    LogUtils.e(response.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                LogUtils.e(e.getMessage());
            }
        });


    }

    /**
     * Returns silently when offline. It runs automatically on start, on re-show and on events, so
     * no toast is shown here.
     */
    public final void loadShopManagerMsg() {

        if (!NetUtils.isConnected(activity)) {
            return;
        }


        String key = SharedPreferencesUtils.getInstances(activity).getString("key");

        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        OkHttpResUtils.post().url(IP.SHOP_MANGER_MSG).addParams_2("key", key).build().execute(new ResultResCallBack<ShopMangerMsgModel>() {
            @Override
            public void onResponse(ShopMangerMsgModel response, int id) {
                if (response.getCode() == 0 && response.getData() != null) {


                    // Caches the level under "lv" so onStart, onHiddenChanged and the
                    // post-management launch can read it without another request.
                    SharedPreferencesUtils.getInstances(getHostActivity(FragmentManagerTwoRepair.this)).putInt("lv", response.getData().getCurrentLevel());

                    tvUserRank.setText(LvUtils.getLvStrNew(response.getData().getCurrentLevel()));


                    // bindShopStats fills the wallet, points and badges first; then
                    // onShopManagerMsgLoaded receives the whole response.
                    bindShopStats(response.getData());
                    onShopManagerMsgLoaded(response);
                } else {

                    // Same rule as requestShopDetail: the exact permission message exits the app,
                    // and any other non-empty message is toasted.
                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(getHostActivity(FragmentManagerTwoRepair.this));
                    } else {
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(getHostActivity(FragmentManagerTwoRepair.this), response.getMsg() + "");
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Same error-to-toast mapping as requestShopDetail, with no dialog involved.
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(getHostActivity(FragmentManagerTwoRepair.this), "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(getHostActivity(FragmentManagerTwoRepair.this), "网络连接失败");
                } else {
                    ToastUtils.showToastLong(getHostActivity(FragmentManagerTwoRepair.this), e.getMessage() + "");
                }
            }
        });


    }

    /**
     * Must run after ButterKnife.bind and after rootView is assigned, since it uses the bound
     * views and looks up extra ids in rootView.
     */
    public final void initData() {
        // Crops the avatar to a circle and uses the same default drawable as both placeholder and
        // error image.
        requestOptions = new RequestOptions().circleCropTransform().placeholder(R.drawable.moren2).error(R.drawable.moren2);
        ivShezhi.setOnClickListener(this);
        ivTouxiang.setOnClickListener(this);
        tvCenter.setOnClickListener(this);
        llQianbao.setOnClickListener(this);
        llJifen.setOnClickListener(this);
        clDingdan.setOnClickListener(this);
        clJianyi.setOnClickListener(this);
        clTiezi.setOnClickListener(this);
        clDianpu.setOnClickListener(this);
        clBiaoqian.setOnClickListener(this);
        clHuiyuan.setOnClickListener(this);
        clGuke.setOnClickListener(this);
        clDizhi.setOnClickListener(this);
        clErshouche.setOnClickListener(this);
        clRecruitment.setOnClickListener(this);
        apprise.setOnClickListener(this);
        cl_ewm.setOnClickListener(this);
        // These views are not bound by ButterKnife but share the onClick switch; each id must
        // exist in the inflated layout, because a missing view would make findViewById return null
        // here.
        rootView.findViewById(R.id.view_180).setOnClickListener(this);
        for (int id : new int[] {R.id.view_7f6, R.id.view_830, R.id.view_832, R.id.view_831, R.id.view_82f, R.id.view_81e, R.id.view_18b}) {
            rootView.findViewById(id).setOnClickListener(this);
        }


        // The rank label opens the growth center through its own listener instead of the shared
        // switch.
        tvUserRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getHostActivity(FragmentManagerTwoRepair.this), GrowUpCenterActivity.class));
            }
        });
        // Asks the filter-config endpoint whether the mall is open. Errors are ignored, so the
        // mall entry keeps its layout default when the request fails.
        OkHttpUtils.post().url(IP.SHAIXUAN).build().execute(new ResultCallBack<ShaiXuanModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(ShaiXuanModel response, int id) {
                if (response != null && response.getCode() == 0) {
                    if (response.getData() != null) {
                        // A mallOpen of "1" shows the entry, and any other string makes it
                        // INVISIBLE, which unlike GONE keeps its space in the layout.
                        if (response.getData().getMallOpen().equals("1")) {
                            rootView.findViewById(R.id.root).setVisibility(View.VISIBLE);
                        } else {
                            rootView.findViewById(R.id.root).setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        });
        // This click handler uses getActivity rather than the cached activity field.
        rootView.findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ShoppingMallActivity.class));
            }
        });
    }

    /**
     * Dispatches on view id. Each case opens one screen, and many also record a click event under
     * the "Inter_Personal" page.
     */
    @Override
    public void onClick(View v) {
        Intent it;
        switch (v.getId()) {
            // The settings icon and the avatar fall through to the same case, so both open
            // settings and log the same event.
            case R.id.iv_shezhi: //设置
            case R.id.iv_touxiang:
                startActivity(new Intent(activity, SetActivity.class));
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_Setting_Click", "click");
                break;
            case R.id.tv_center: //签到
                RouterManager.startToDaySign(activity, "个人中心点击每日签到");
                break;
            case R.id.ll_qianbao: //钱包
                RouterManager.startToWallet(activity);
                break;
            case R.id.ll_jifen://卡币
                RouterManager.startToMyCardCoin(activity);
                break;
            case R.id.cl_ershouche: //二手车
                UmengTrackUtils.TruckMySellClick(getContext(), "我的页面");
                // Launched through the target activity's static helper, which receives the
                // fragment itself.
                SynoLinMineCarManagerActivity.launch(this);
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_MyTruck_Click", "click");
                break;

            case R.id.cl_dianpu: //店铺
                // Starts an asynchronous request; the shop detail screen opens only when the
                // response arrives, while the click event is logged at once.
                requestShopDetail();
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_MyStore_Click", "click");
                break;
            case R.id.cl_dingdan: //订单
                it = new Intent(activity, MyOrderActivity.class);
                startActivity(it);
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_MyOder_Click", "click");
                break;
            case R.id.cl_jianyi: //意见
                UmengTrackUtils.emptyMobClickAgent(requireActivity(), "UserFeedbackClick");
                it = new Intent(activity, IdeaRecordActivity.class);
                startActivity(it);
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_Suggestion_Click", "click");
                break;
            case R.id.cl_biaoqian: //标签
                UmengTrackUtils.emptyMobClickAgent(activity, "UserMerchantLabelClick");
                activity.startActivity(new Intent(activity, AddShopLabelActivity.class).putExtra("rukou", 1));
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_StoreTag_Click", "click");
                break;
            case R.id.cl_huiyuan: //会员服务
                startMemberCenter();
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_Vip_Click", "click");
                break;

            case R.id.cl_guke: //客户
                RouterManager.startToCustomer(activity);
                break;
            case R.id.cl_dizhi: //收货地址
                RouterManager.startToShippingAddress(activity);
                break;

            case R.id.cl_recruitment: //招聘
                it = new Intent(activity, MyRecruitmentThreeActivity.class);
                startActivity(it);
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_Recruit_Click", "click");
                break;
            case R.id.cl_ewm:
                //去邀请好友
                if (CommonUtils.isFastDoubleClick()) {
                    // Drops a rapid repeat tap by returning from onClick, so only one invite
                    // screen opens.
                    return;
                }
                startActivity(new Intent(activity, InviteDialogActivity.class));
                break;
            case R.id.cl_tiezi: //帖子管理
                it = new Intent(activity, TruckFriendMyIndexActivity.class);
                // The extras come from cached profile values; the level is the int stored under
                // "lv" turned into text, so 3 becomes "3".
                it.putExtra("nickname", SharedPreferencesUtils.getInstances(activity).getString("nickname"));
                it.putExtra("level", SharedPreferencesUtils.getInstances(activity).getInt("lv") + "");
                it.putExtra("userId", SharedPreferencesUtils.getInstances(activity).getString("userId"));
                it.putExtra("headimg", SharedPreferencesUtils.getInstances(activity).getString("headImg"));
                activity.startActivity(it);
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_PostManagement_Click", "click");
                break;
            case R.id.view_180://活动
                it = new Intent(activity, ActionWebviewActivity.class);
                activity.startActivity(it);
                break;
            case R.id.view_18b:
                startActivity(new Intent(activity, GrowUpCenterActivity.class));
                break;

            case R.id.apprise: //我的评价
                // Reads the shop id cached under "shopid" and hands it to the review list; no
                // request is made here.
                String id = SharedPreferencesUtils.getInstances(activity).getString("shopid");
                Intent intent = new Intent(activity, AppraiseListActivity.class);
                intent.putExtra("id", id);
                activity.startActivity(intent);
                break;
            case R.id.view_7f6:
                // This and the next four cases open the same shop order list with a different
                // LoadType filter: all, waiting for payment, shipment, receipt or comment.
                getActivity().startActivity(new Intent(getActivity(), MyShopOrderActivity.class).putExtra(LoadType.TYPE_KEY,LoadType.ALL));
                break;
            case R.id.view_830:
                getActivity().startActivity(new Intent(getActivity(), MyShopOrderActivity.class).putExtra(LoadType.TYPE_KEY,LoadType.WAIT_PAY));
                break;
            case R.id.view_832:
                getActivity().startActivity(new Intent(getActivity(), MyShopOrderActivity.class).putExtra(LoadType.TYPE_KEY,LoadType.WAIT_SHIP));
                break;
            case R.id.view_831:
                getActivity().startActivity(new Intent(getActivity(), MyShopOrderActivity.class).putExtra(LoadType.TYPE_KEY,LoadType.WAIT_RECEIVE));
                break;
            case R.id.view_82f:
                getActivity().startActivity(new Intent(getActivity(), MyShopOrderActivity.class).putExtra(LoadType.TYPE_KEY,LoadType.WAIT_COMMENT));
                break;
            case R.id.view_81e: //退款/售后
                // After-sales opens its own list screen with no filter extra.
                getActivity().startActivity(new Intent(getActivity(), RefundServiceListActivity.class));
                break;
            case R.id.go_play:
                // Opens the regular order list with the unpaid flag set to true, unlike the order
                // row, which passes no extra.
                startActivity(new Intent(activity, MyOrderActivity.class).putExtra("unpaid", true));
                break;
            default:
                break;

        }

    }


    /**
     * Gives the anonymous callbacks the host activity captured in onCreateView, returning the
     * field as it stands.
     */
    public static FragmentActivity getHostActivity(FragmentManagerTwoRepair fragmentTwo) {
        return fragmentTwo.activity;
    }

    /**
     * Returns the field without creating anything, so it is non-null only after requestShopDetail
     * has run at least once.
     */
    public static DialogLoading getLoadingDialog(FragmentManagerTwoRepair fragmentTwo) {
        return fragmentTwo.loadingDialog;
    }




    /**
     * Shows wallet and points as text and toggles the count badges on the feedback and customer
     * rows. A count above zero is shown, so 4 shows "4"; zero or less hides the badge with GONE.
     */
    @SuppressLint("NewApi")
    public final void bindShopStats(ShopMangerMsgModel.DataBean data) {
        tvQianbaoNumber.setText(data.getTotalMoney() + "");
        tvJifenNumber.setText(data.getIntegral() + "");


        if (data.getIdeaCount() > 0) {
            clJianyi.getMsgView().setText(data.getIdeaCount() + "");
            clJianyi.getMsgView().setVisibility(View.VISIBLE);
        } else {
            clJianyi.getMsgView().setVisibility(View.GONE);

        }
        if (data.getCustomerCount() > 0) {
            clGuke.getMsgView().setText(data.getCustomerCount() + "");
            clGuke.getMsgView().setVisibility(View.VISIBLE);
        } else {
            clGuke.getMsgView().setVisibility(View.GONE);
        }




    }

    /**
     * Called after bindShopStats with the full response; its body is empty here.
     */
    public final void onShopManagerMsgLoaded(ShopMangerMsgModel data) {

    }

    /**
     * Unregisters from the default EventBus only when registered, mirroring the guarded
     * registration in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * Show and hide transactions do not rerun onStart. Re-showing the fragment therefore refreshes
     * the rank from the cache at once and then requests fresh shop data.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            tvUserRank.setText(LvUtils.getLvStrNew(SharedPreferencesUtils.getInstances(activity).getInt("lv")));
            loadShopManagerMsg();


        }
    }

    /**
     * Order matters: activity is captured first because initData and loadSignInfo read it, and
     * ButterKnife.bind must precede initData, which uses the bound views.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        rootView = inflater.inflate(R.layout.fragment_manager_two_repair, container, false);
        ButterKnife.bind(this, rootView);
        initData();
        loadSignInfo();
        go_play.setOnClickListener(this);
        // The guard matters because EventBus rejects registering the same subscriber twice, which
        // could happen when the view is recreated for a living fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置个人中心数据
        //设置头像
        String picStr = SharedPreferencesUtils.getInstances(activity).getString("headImg");

        // headImg may hold several comma-separated paths; only the first is loaded, prefixed with
        // IP.IP_IMAGE, so "a.jpg,b.jpg" loads a.jpg.
        if (!TextUtils.isEmpty(picStr)) {
            String[] strings = picStr.split(",");
            Glide.with(activity).load(IP.IP_IMAGE + strings[0]).apply(requestOptions).into(ivTouxiang);
        } else {
            // With no cached image, the default drawable is loaded through the same circular
            // options.
            Glide.with(activity).load(Integer.valueOf(R.drawable.moren2)).apply(requestOptions).into(ivTouxiang);
        }

        //设置昵称
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("nickname"))) {
            tvPhoneName.setText(SharedPreferencesUtils.getInstances(activity).getString("nickname"));
        } else {
            // With no nickname cached, the stored phone number is shown as the display name.
            tvPhoneName.setText(SharedPreferencesUtils.getInstances(activity).getString("phone"));
        }

        tvUserRank.setText(LvUtils.getLvStrNew(SharedPreferencesUtils.getInstances(activity).getInt("lv")));
        tvUserType.setText(UserTypeUtils.getNameStr(activity));

        // Both requests are sent after the cached values are shown, so the header has content
        // while the responses are pending.
        loadShopManagerMsg();
        loadSignInfo();
    }

    /**
     * Delivered on the main thread. Only the exact string "fleshOrderHint" triggers a reload of
     * the shop data; any other string posted to the bus is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePage(String message) {
        if (message.equals("fleshOrderHint")) {
            loadShopManagerMsg();
        }
    }

}
