/*
 * Fragment for the personal center page of a shop manager, the "mine" screen. onCreateView binds
 * the views with ButterKnife, registers this fragment as the click listener, and starts loading
 * sign-in info. Each onStart, and each time the fragment is shown again after being hidden, it
 * fills the header from SharedPreferences and then refreshes it from the server.
 * loadShopManagerMsg always calls loadShopHome first. loadShopHome either runs a shop-closing
 * countdown, shows an arrears notice, or falls back to loadOrderHint. Those two methods share one
 * CountDownTimer field and the same banner views, and each cancels the stored timer before
 * starting its own.
 */
package nlwl.com.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.youth.banner.util.LogUtils;

import com.bumptech.glide.request.RequestOptions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import app.time.TimeUtils2;

import nlwl.com.ui.R;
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
import nlwl.com.ui.model.HomeShopDataModel;
import nlwl.com.ui.model.OrderRvModel;
import nlwl.com.ui.model.ShopMangerMsgModel;
import nlwl.com.ui.synolin.activity.SynoLinMineCarManagerActivity;
import nlwl.com.ui.recruit.activity.MyRecruitmentThreeActivity;
import nlwl.com.ui.shoppingmall.model.reponse.SignMsgResponse;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.CommonUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.LvUtils;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.RouterManager;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ShenceTrackUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.UserTypeUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;
import nlwl.com.ui.view.DriverItemView;
import nlwl.com.ui.view.MoreServiceView;
import nlwl.com.ui.view.MyServiceView;

import okhttp3.Call;

public class FragmentManagerTwoCrane extends Fragment implements View.OnClickListener {

    /**
     * Host activity, captured in onCreateView. All navigation, preference reads, toasts and Glide
     * calls go through it, so every method here assumes onCreateView has already run.
     */
    public FragmentActivity activity;

    /**
     * Banner row for the countdown. It reads as tv_one, then the formatted time in tv_close_time,
     * then tv_there, for example "您的店铺将在" + time + "后关闭".
     */
    @BindView(R.id.ll_order_hint)
    public LinearLayout ll_order_hint;//关闭倒计时提示
    @BindView(R.id.tv_one)
    public TextView tv_one;//提示前半句
    @BindView(R.id.tv_there)
    public TextView tv_there;//提示后半句
    @BindView(R.id.tv_close_time)
    public TextView tv_close_time;//倒计时
    @BindView(R.id.go_play)
    public TextView go_play;//立即支付


    /**
     * Inflated layout. initData uses it to look up rows that have no bound field, namely cl_set
     * and cl_yaoqing.
     */
    public View rootView;

    @BindView(R.id.iv_shezhi)
    public ImageView ivShezhi;
    @BindView(R.id.iv_touxiang)
    public ImageView ivTouxiang;
    @BindView(R.id.tv_phone_name)
    public TextView tvPhoneName;
    @BindView(R.id.tv_user_rank)
    public TextView tvUserRank;
    @BindView(R.id.tv_user_type)
    public TextView tvUserType; //userType
    @BindView(R.id.tv_center)
    public TextView tvCenter;//每日签到
    @BindView(R.id.ll_qianbao)
    public LinearLayout llQianbao;//钱包
    @BindView(R.id.tv_qianbao_number)
    public TextView tvQianbaoNumber;
    @BindView(R.id.ll_jifen)
    public LinearLayout llJifen;//积分
    @BindView(R.id.tv_jifen_number)
    public TextView tvJifenNumber;

    /**
     * 会员服务
     */
    @BindView(R.id.cl_huiyuan)
    public DriverItemView clHuiyuan;

    /**
     * 订单
     */
    @BindView(R.id.cl_dingdan)
    public DriverItemView clDingdan;

    /**
     * 我的页面的意见
     */
    @BindView(R.id.cl_jianyi)
    public MoreServiceView clJianyi;

    /**
     * 我的页面的帖子
     */
    @BindView(R.id.cl_tiezi)
    public MyServiceView clTiezi;

    @BindView(R.id.apprise)
    public MyServiceView apprise;

    /**
     * 我的页面的店铺
     */
    @BindView(R.id.cl_dianpu)
    public MoreServiceView clDianpu;

    /**
     * 我的标签
     */
    @BindView(R.id.cl_biaoqian)
    public MoreServiceView clBiaoqian;

    /**
     * 我的顾客
     */
    @BindView(R.id.cl_guke)
    public MoreServiceView clGuke;

    @BindView(R.id.cl_ewm)
    public MoreServiceView cl_ewm;

    /**
     * 我的地址
     */
    @BindView(R.id.cl_dizhi)
    public MoreServiceView clDizhi;


    /**
     * 我的二手车
     */
    @BindView(R.id.cl_ershouche)
    public MyServiceView clErshouche;

    /**
     * 我的招聘
     */
    @BindView(R.id.cl_Recruitment)
    public MyServiceView clRecruitment;


    /**
     * Created lazily the first time openMyShop runs and reused on later calls. The request
     * callbacks in openMyShop dismiss it.
     */
    public DialogLoading loadingDialog;

    /**
     * Single timer shared by loadShopHome and loadOrderHint. Both cancel and clear the stored
     * timer before creating a new one, so a later response replaces an earlier countdown instead
     * of running alongside it.
     */
    public CountDownTimer countDownTimer = null;

    /**
     * Glide options built in initData: a circular crop, with the default avatar as both
     * placeholder and error image. onStart applies them, so initData must have run before onStart.
     */
    public RequestOptions requestOptions;

    /**
     * Handles clicks from every view registered in initData and from go_play. Most cases start an
     * activity, then record a click event under the "Inter_Personal" page with a per-row event
     * name.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_huiyuan://会员信息
                openMemberCenter();
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_Vip_Click", "click");

                break;
            case R.id.go_play://立即支付
                // Opens the order list with the "unpaid" extra set to true, so the pay-now link
                // lands on the same screen as the order row but with that flag.
                startActivity(new Intent(activity, MyOrderActivity.class).putExtra("unpaid", true));
                break;
            case R.id.cl_jianyi:
                UmengTrackUtils.emptyMobClickAgent(requireActivity(), "UserFeedbackClick");
                startActivity(new Intent(activity, IdeaRecordActivity.class));
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_Suggestion_Click", "click");

                break;

            case R.id.cl_dingdan://订单页面
                startActivity(new Intent(activity, MyOrderActivity.class));
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_MyOder_Click", "click");

                break;


            // Builds the post index screen from cached profile values. The level is sent as a
            // string by concatenation, so a stored lv of 3 becomes "3".
            case R.id.cl_tiezi://我的帖子
                Intent intent = new Intent(activity, TruckFriendMyIndexActivity.class);
                intent.putExtra("nickname", SharedPreferencesUtils.getInstances(activity).getString("nickname"));
                intent.putExtra("level", "" + SharedPreferencesUtils.getInstances(activity).getInt("lv"));
                intent.putExtra("userId", SharedPreferencesUtils.getInstances(activity).getString("userId"));
                intent.putExtra("headimg", SharedPreferencesUtils.getInstances(activity).getString("headImg"));
                activity.startActivity(intent);
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_PostManagement_Click", "click");

                break;
            case R.id.cl_dianpu://我的店铺
                openMyShop();
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_MyStore_Click", "click");

                break;

            case R.id.cl_ershouche://我的二手车
                UmengTrackUtils.TruckMySellClick(getContext(),"我的页面");
                // Receives the fragment itself rather than the activity, so the launch is made
                // from this fragment.
                SynoLinMineCarManagerActivity.launch(this);
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_MyTruck_Click", "click");

                break;
            case R.id.cl_biaoqian://我的标签
                UmengTrackUtils.emptyMobClickAgent(activity, "UserMerchantLabelClick");
                activity.startActivity(new Intent(activity, AddShopLabelActivity.class).putExtra("rukou", 1));
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_StoreTag_Click", "click");

                break;

            // The settings icon and the cl_set row share this branch, so both open SetActivity and
            // log the same event.
            case R.id.iv_shezhi://个人设置
            case R.id.cl_set:
                startActivity(new Intent(activity, SetActivity.class));
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_Setting_Click", "click");

                break;

            case R.id.tv_center://每日签到
                RouterManager.startToDaySign(activity, "个人中心点击每日签到");
                break;
            case R.id.cl_dizhi://我的地址
                RouterManager.startToShippingAddress(activity);
                break;
            case R.id.tvUserRank://等级
                startActivity(new Intent(activity, GrowUpCenterActivity.class));
                break;
            case R.id.ll_qianbao://钱包
                RouterManager.startToWallet(activity);
                break;
            case R.id.ll_jifen://我的卡币
                RouterManager.startToMyCardCoin(activity);
                break;

            // No break here: after the web page starts, control falls into the invite case below.
            // The invite dialog therefore also opens, unless the fast-double-click check returns
            // first.
            case R.id.cl_ewm://推广活动
                activity.startActivity(new Intent(activity, ActionWebviewActivity.class));
                // 不 break，继续执行邀请好友

            case R.id.cl_yaoqing://邀请好友
                //防止快速重复点击
                if (CommonUtils.isFastDoubleClick()) {
                    // Leaves onClick without opening the invite dialog when CommonUtils reports a
                    // rapid repeat tap. On the cl_ewm path, the web page has already been started
                    // at this point.
                    return;
                }
                startActivity(new Intent(activity, InviteDialogActivity.class));
                break;

            case R.id.cl_guke://我的顾客
                RouterManager.startToCustomer(activity);
                break;

            case R.id.cl_Recruitment://我的招聘
                Intent intent3 = new Intent(activity, MyRecruitmentThreeActivity.class);
                startActivity(intent3);
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_Recruit_Click", "click");

                break;
            case R.id.apprise:
                // The shop id cached under "shopid" is passed as the "id" extra to the review
                // list.
                String shopId = SharedPreferencesUtils.getInstances(activity).getString("shopid");
                activity.startActivity(new Intent(activity, AppraiseListActivity.class).putExtra("id", shopId));
                break;

            default:
                break;
        }
    }

    /**
     * Picks the member center according to ShenceTrackUtils.isDriver(). Drivers get
     * DriveMemberCenterActivity and everyone else gets ShopMemberCenterActivity, each tagged with
     * the same source_page value.
     */
    public final void openMemberCenter() {
        if (ShenceTrackUtils.isDriver()) {
            startActivity(new Intent(activity, DriveMemberCenterActivity.class).putExtra("source_page", "会员服务"));
        } else {
            startActivity(new Intent(activity, ShopMemberCenterActivity.class).putExtra("source_page", "会员服务"));
        }
    }

    /**
     * Fetches the company record before opening the shop. It checks connectivity and shows the
     * loading dialog, then posts the token to COMPANY_MSG_GET. On success it stores the shopSwitch
     * flag and starts NewShopDetailActivity with the shop id and user type.
     */
    public final void openMyShop() {
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }
        // Both branches show the dialog; the null check only makes sure one instance is created
        // and then reused.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // The login token is stored under "key". With no token, DataError.exitApp is called and no
        // request is sent.
        String token = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(token)) {
            DataError.exitApp(activity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.COMPANY_MSG_GET)
                .addParams2("key", token)
                .build().execute(new ResultResCallBack<CompanyMsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Maps transport errors to messages: a timeout shows "网络连接超时", a refused
                // connection shows "网络连接失败", and anything else shows the exception message.
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(activity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(activity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(activity, e.getMessage() + "");
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(CompanyMsgModel response, int id) {
                // A response can arrive after the fragment has left its activity. Returning here
                // keeps the rest of the method from touching a detached fragment.
                if (getActivity() == null) return;
                loadingDialog.dismiss();
                if (response.getCode() == 0 && response.getData() != null) {
                    // A workStatus of 0 stores shopSwitch as true; any other value, for example 1,
                    // stores false.
                    if (response.getData().getWorkStatus() == 0) {
                        SharedPreferencesUtils.getInstances(activity).putBoolean("shopSwitch", true);
                    } else {
                        SharedPreferencesUtils.getInstances(activity).putBoolean("shopSwitch", false);
                    }
                    Intent intent = new Intent(activity, NewShopDetailActivity.class);
                    // Concatenating with "" turns the values into strings, so a userType of 2 is
                    // sent as "2".
                    intent.putExtra("id", response.getData().get_id() + "");
                    intent.putExtra("usertype", response.getData().getUserType() + "");
                    startActivity(intent);
                } else {
                    // The exact message "无权限访问!" is treated as lost authorization and exits via
                    // DataError. Any other non-empty message is shown as a toast, and an empty
                    // message is ignored.
                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(activity);
                    } else if (!TextUtils.isEmpty(response.getMsg())) {
                        ToastUtils.showToastLong(activity, "" + response.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 获取签到信息
     */
    public void loadSignInfo() {
        // Loads the coin balance and sign-in state. If signed in with 5 consecutive days, the
        // label reads "已连签5天"; otherwise it reads "每日签到".
        String token = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(token)) {
            DataError.exitApp(activity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.UserSignInfo)
                .addParams2("key", token)
                .build().execute(new ResultResCallBack<SignMsgResponse>() {
            @Override
            public void onResponse(SignMsgResponse response, int id) {
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        tvJifenNumber.setText("" + response.getData().getCoin());
                        if (response.getData().isSigned()) {
                            tvCenter.setText("已连签" + response.getData().getContinuousSignDays() + "天");
                        } else {
                            tvCenter.setText("每日签到");
                        }
                    }
                } else {
                    // A non-zero code is only logged, so the label and coin count keep their
                    // previous text.
                    LogUtils.e(response.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failures are only logged and never shown to the user.
                e.printStackTrace();
                LogUtils.e(e.getMessage());
            }
        });
    }

    /**
     * 我的店铺数据
     */
    public final void loadShopHome() {
        // Unlike the other loaders, an empty token here returns quietly without calling
        // DataError.exitApp. loadShopManagerMsg calls this method and performs the logout itself.
        String token = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // Chooses what the banner shows, in this order: the shop-closing countdown, then the
        // arrears notice, then the pending-order hint.
        OkHttpResUtils.post().url(IP.SHOP_HOME).addParams2("key", token).build().execute(new ResultResCallBack<HomeShopDataModel>() {
            @Override
            public void onResponse(HomeShopDataModel response, int id) {
                if (response.getCode() == 0 && response.getData() != null) {
                    // The shop countdown is used only when globalStatus and orderStatus are both 1
                    // and timeStr is non-empty.
                    if (response.getData().getGlobalStatus() == 1 && response.getData().getOrderStatus() == 1 && !TextUtils.isEmpty(response.getData().getTimeStr())) {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }
                        // timeSecond is in seconds and is multiplied by 1000 for the timer's
                        // millisecond length, ticking once per second. For example, 90 gives a
                        // 90000 ms countdown.
                        if (response.getData().getTimeSecond() > 0) {
                            ll_order_hint.setVisibility(View.VISIBLE);
                            tv_one.setText("您的店铺将在");
                            tv_there.setText("后关闭");
                            countDownTimer = new CountDownTimer(response.getData().getTimeSecond() * 1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // Each tick rewrites the remaining time through
                                    // TimeUtils2.formatDuration.
                                    tv_close_time.setText(TimeUtils2.formatDuration(millisUntilFinished) + "");
                                }

                                @Override
                                public void onFinish() {
                                    // When the countdown ends, the whole banner is hidden.
                                    ll_order_hint.setVisibility(View.GONE);
                                    if (countDownTimer != null) {
                                        countDownTimer.cancel();
                                    }
                                }
                            }.start();
                        } else {
                            ll_order_hint.setVisibility(View.GONE);
                        }
                    } else if (response.getData().getGlobalStatus() == 2) {
                        tv_close_time.setVisibility(View.GONE);
                        tv_one.setText("您的店铺因欠费关闭,请及时缴费");
                        tv_there.setVisibility(View.GONE);
                    } else {
                        // Any other combination hands the banner over to the pending-order check.
                        loadOrderHint();
                    }
                }

            }

            // Errors are ignored, so the banner keeps whatever state it last had.
            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Refreshes the shop-manager figures. loadShopHome is started before the connectivity check,
     * so its request is made even when this method returns early for lack of network.
     */
    public final void loadShopManagerMsg() {
        loadShopHome();
        if (!NetUtils.isConnected(activity)) {
            return;
        }
        String token = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(token)) {
            DataError.exitApp(activity);
            return;
        }
        OkHttpResUtils.post().url(IP.SHOP_MANGER_MSG).addParams2("key", token).build().execute(new ResultResCallBack<ShopMangerMsgModel>() {
            @Override
            public void onResponse(ShopMangerMsgModel response, int id) {
                if (response.getCode() == 0 && response.getData() != null) {
                    // Caches the level under "lv" so onStart and onHiddenChanged can show it
                    // immediately, before the next response arrives.
                    SharedPreferencesUtils.getInstances(activity).putInt("lv", response.getData().getCurrentLevel());

                    // LvUtils converts the numeric level into its display label.
                    tvUserRank.setText(LvUtils.getLvStrNew(response.getData().getCurrentLevel()));
                    showManagerStats(response.getData());
                } else {
                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(activity);
                    } else if (!TextUtils.isEmpty(response.getMsg())) {
                        ToastUtils.showToastLong(activity, "" + response.getMsg());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(activity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(activity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(activity, "" + e.getMessage());
                }
            }
        });
    }

    /**
     * Must run after ButterKnife.bind, because every bound field is null before binding. It builds
     * the avatar options and registers this fragment as the listener for each row.
     */
    public final void initData() {
        requestOptions = new RequestOptions();
        requestOptions = requestOptions.circleCropTransform().placeholder(R.mipmap.icon_head_def).error(R.mipmap.icon_head_def);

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
        // cl_set and cl_yaoqing have no bound field, so they are found through rootView. Their
        // clicks reach the cl_set and cl_yaoqing cases in onClick.
        rootView.findViewById(R.id.cl_ewm).setOnClickListener(this);
        rootView.findViewById(R.id.cl_set).setOnClickListener(this);
        rootView.findViewById(R.id.cl_yaoqing).setOnClickListener(this);
        // The level text gets its own listener that opens GrowUpCenterActivity, which replaces
        // this fragment as its click handler.
        tvUserRank.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, GrowUpCenterActivity.class));

            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must come first, because initData and loadSignInfo below both use activity.
        activity = getActivity();

        rootView = inflater.inflate(R.layout.fragment_manager_2, container, false);
        ButterKnife.bind(this, rootView);
        // go_play is registered here rather than in initData; both routes lead into onClick.
        go_play.setOnClickListener(this);
        initData();
        loadSignInfo();
        return rootView;
    }


    /**
     * When the fragment becomes visible again, it shows the cached level at once, then refreshes
     * the manager data and banner from the server.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            tvUserRank.setText(LvUtils.getLvStrNew(SharedPreferencesUtils.getInstances(activity).getInt("lv")));
            loadShopManagerMsg();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // headImg may hold a comma-separated list, and only the first entry is used. For example,
        // "a.jpg,b.jpg" loads IP.IP_IMAGE + "a.jpg".
        String head = SharedPreferencesUtils.getInstances(activity).getString("headImg");
        if (!TextUtils.isEmpty(head)) {
            String[] images = head.split(",");
            Glide.with(activity)
                    .load(IP.IP_IMAGE + images[0])
                    .apply(requestOptions)
                    .into(ivTouxiang);
        } else {
            Glide.with(activity)
                    .load(R.mipmap.icon_head_def)
                    .apply(requestOptions)
                    .into(ivTouxiang);
        }
        // Shows the nickname when one is cached; otherwise it falls back to the phone number.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("nickname"))) {
            tvPhoneName.setText(SharedPreferencesUtils.getInstances(activity).getString("nickname"));
        } else {
            tvPhoneName.setText(SharedPreferencesUtils.getInstances(activity).getString("phone"));
        }

        tvUserRank.setText(LvUtils.getLvStrNew(SharedPreferencesUtils.getInstances(activity).getInt("lv")));
        tvUserType.setText(UserTypeUtils.getNameStr(activity));

        // The network refreshes run on every start, so returning from any screen opened above
        // reloads wallet, points, badges, banner and sign-in state.
        loadShopManagerMsg();
        loadSignInfo();
    }

    /**
     * Posts status "1", pageNo 1 and pageSize 1 to ORDER_RV, so at most one order comes back. A
     * countdown appears only if that order's expireTimeSecond is positive. Every other successful
     * outcome hides the banner, while a network error leaves it unchanged.
     */
    public final void loadOrderHint() {
        String token = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(token)) {
            DataError.exitApp(activity);
            return;
        }
        PostResFormBuilder postResFormBuilder = OkHttpResUtils.post()
                .url(IP.ORDER_RV)
                .addParams2("key", token);
        postResFormBuilder.addParams2("status", "1");
        postResFormBuilder.addParams2("pageNo", "1");
        postResFormBuilder.addParams2("pageSize", "1");
        postResFormBuilder
                .build().execute(new ResultResCallBack<OrderRvModel>() {
            @Override
            public void onResponse(OrderRvModel response, int id) {
                if (response.getCode() == 0) {
                    if (response.getData() != null && response.getData().getResult() != null) {
                        // Stops any countdown started by loadShopHome or by an earlier call, so
                        // the new order timer is the only one writing to tv_close_time.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }
                        if (!response.getData().getResult().isEmpty()) {
                            if (response.getData().getResult().get(0).getExpireTimeSecond() > 0) {
                                ll_order_hint.setVisibility(View.VISIBLE);
                                tv_one.setText("您的订单将在");
                                tv_there.setText("后关闭");
                                CountDownTimer finalTimer = countDownTimer;
                                // Multiplying by 1000L keeps the arithmetic in long, so 3600
                                // seconds becomes 3600000 ms without int overflow.
                                countDownTimer = new CountDownTimer(response.getData().getResult().get(0).getExpireTimeSecond() * 1000L, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        tv_close_time.setText(TimeUtils2.formatDuration(millisUntilFinished) + "");
                                    }

                                    @Override
                                    public void onFinish() {
                                        // When the order countdown reaches zero, the banner is
                                        // hidden.
                                        ll_order_hint.setVisibility(View.GONE);
                                        if (finalTimer != null) {
                                            finalTimer.cancel();
                                        }
                                    }
                                }.start();
                            } else {
                                ll_order_hint.setVisibility(View.GONE);
                            }
                        } else {
                            ll_order_hint.setVisibility(View.GONE);
                        }
                    } else {
                        ll_order_hint.setVisibility(View.GONE);
                    }
                } else {
                    ll_order_hint.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Fills the wallet and points figures and the two badge counters. A badge shows its count only
     * when it is above zero: an ideaCount of 3 shows "3", while 0 hides the badge.
     */
    @SuppressLint("NewApi")
    public final void showManagerStats(ShopMangerMsgModel.DataBean model) {
        tvQianbaoNumber.setText(model.getTotalMoney() + "");
        // loadSignInfo also writes the coin value into this field, so whichever of the two
        // responses arrives last decides what is shown.
        tvJifenNumber.setText(model.getIntegral() + "");
        if (model.getIdeaCount() > 0) {
            clJianyi.getMsgView().setText("" + model.getIdeaCount());
            clJianyi.getMsgView().setVisibility(View.VISIBLE);
        } else {
            clJianyi.getMsgView().setVisibility(View.GONE);
        }
        // The customer badge follows the same rule as the feedback badge above: a count of 0 or
        // less hides it.
        if (model.getCustomerCount() > 0) {
            clGuke.getMsgView().setText("" + model.getCustomerCount());
            clGuke.getMsgView().setVisibility(View.VISIBLE);
        } else {
            clGuke.getMsgView().setVisibility(View.GONE);
        }
    }

}
