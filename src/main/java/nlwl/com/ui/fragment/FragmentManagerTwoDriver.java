/*
 * Builds the driver's personal-center screen and keeps it filled with account data. onCreateView
 * inflates the layout, binds the views, wires every tappable row to this fragment's onClick and
 * requests sign-in info. onStart repaints the avatar, name, level and user type from
 * SharedPreferences, then requests sign-in data, shop-manager counts and invite-code visibility.
 * Network callbacks write straight into the bound views, and loadShopManagerMsg also stores the
 * returned level under "lv" before passing the data to updateBadges. Both account requests read
 * the stored "key"; when it is empty they call DataError.exitApp instead of sending.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.youth.banner.util.LogUtils;

import com.bumptech.glide.request.RequestOptions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import listener.ConfirmDialogListener;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.CardCurrencyDev.activity.DaySignCardActivity;
import nlwl.com.ui.activity.CardCurrencyDev.activity.GrowUpCenterActivity;
import nlwl.com.ui.activity.CardCurrencyDev.activity.MyCardCurrencyActivity;
import nlwl.com.ui.activity.DriverRecordActivity;
import nlwl.com.ui.activity.IdeaRecordActivity;
import nlwl.com.ui.activity.SetActivity;
import nlwl.com.ui.activity.changeuser.RoleChoicesActivity;
import nlwl.com.ui.activity.invite.InviteDialogActivity;
import nlwl.com.ui.activity.niuDev.activity.InviteCodeActivity;
import nlwl.com.ui.activity.niuDev.activity.ShareActionWebviewActivity_New;
import nlwl.com.ui.activity.niuDev.activity.newshop.DriveMemberCenterActivity;
import nlwl.com.ui.activity.niuDev.activity.newshop.ShopMemberCenterActivity;
import nlwl.com.ui.activity.niuDev.bookkeeping.BookkeepingActivity;
import nlwl.com.ui.activity.order.MyOrderActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendMyIndexActivity;
import nlwl.com.ui.activity.wallet.WalletActivity;
import nlwl.com.ui.model.ShopMangerMsgModel;
import nlwl.com.ui.model.bean.InviteShowReponse;
import nlwl.com.ui.synolin.activity.SynoLinMineCarManagerActivity;
import nlwl.com.ui.recruit.activity.MyRecruitmentThreeActivity;
import nlwl.com.ui.shoppingmall.model.reponse.SignMsgResponse;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.CommonUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.LvUtils;
import nlwl.com.ui.utils.NetUtils;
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

/**
 * One onClick switch serves every row registered in initData and onCreateView. The activity field
 * must be set in onCreateView before any handler, load method or callback uses it.
 */
public class FragmentManagerTwoDriver extends Fragment implements View.OnClickListener {

    /**
     * Inflated layout root; initData also looks a view up in it directly, so it must be assigned
     * before initData runs.
     */
    public View rootView;

    /**
     * Host activity captured in onCreateView. It is the Context for intents, preferences, Glide
     * and toasts, and getDriverActivity returns it to the anonymous callbacks.
     */
    public FragmentActivity activity;

    @BindView(R.id.iv_shezhi)
    public ImageView ivShezhi;

    @BindView(R.id.iv_touxiang)
    public ImageView ivTouxiang;

    @BindView(R.id.user_cl_ewm)
    public MoreServiceView cl_ewm;

    @BindView(R.id.user_cl_jzb)
    public MoreServiceView cl_jzb;

    /**
     * Circle-crop avatar options built in initData, with the same drawable as placeholder and
     * error image; onStart applies them on every start, so initData must have run first.
     */
    public RequestOptions avatarOptions;

    @BindView(R.id.tv_phone_name)
    public TextView tvPhoneName;

    @BindView(R.id.tv_center)
    public TextView tvCenter;

    @BindView(R.id.tv_user_type)
    public TextView tvUserType;

    @BindView(R.id.tv_user_rank)
    public TextView tvUserRank;


    @BindView(R.id.ll_qianbao)
    public LinearLayout llQianbao;

    /**
     * Shows the wallet total written by updateBadges; tapping it opens the wallet like the wallet
     * row.
     */
    @BindView(R.id.tv_qianbao_number)
    public TextView tvQianbaoNumber;

    /**
     * Shows the coin count written by loadSignInfo.
     */
    @BindView(R.id.tv_jifen_number)
    public TextView tvJifenNumber;

    @BindView(R.id.tv_close_time)
    public TextView tv_close_time;

    @BindView(R.id.ll_jifen)
    public LinearLayout llJifen;

    @BindView(R.id.tv_wallet2)
    public TextView tvWallet2;

    @BindView(R.id.cl_dingdan)
    public DriverItemView clDingdan;

    @BindView(R.id.cl_tiezi)
    public MyServiceView clTiezi;

    @BindView(R.id.cl_tongzhi)
    public MyServiceView clTongzhi;

    @BindView(R.id.cl_huiyuan)
    public DriverItemView clHuiyuan;

    @BindView(R.id.cl_ershouche)
    public MyServiceView clErshouche;

    @BindView(R.id.cl_recruitment)
    public MyServiceView clRecruitment;

    @BindView(R.id.cl_jilu)
    public MyServiceView clJilu;

    @BindView(R.id.go_play)
    public TextView go_play;

    @BindView(R.id.card_ll_activity)
    public LinearLayout ll_order_hint;

    @BindView(R.id.cl_jianyi)
    public MoreServiceView clJianyi;

    @BindView(R.id.cl_shejiao)
    public MoreServiceView clZhuanhuan;

    @BindView(R.id.user_cl_invite)
    public MoreServiceView mClInvite;

    @BindView(R.id.user_cl_qr_code)
    public MoreServiceView mClQrCode;

    /**
     * Static accessor used inside anonymous listeners and callbacks to reach the captured
     * activity; it returns null if called before onCreateView has set it.
     */
    public static FragmentActivity getDriverActivity(FragmentManagerTwoDriver driver) {
        return driver.activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Captured before initData and loadSignInfo, because both read preferences and build
        // intents from it.
        activity = getActivity();
        rootView = inflater.inflate(R.layout.manager_driver_new, container, false);
        // Must come before initData, since the listeners there are attached to the fields this
        // call fills.
        ButterKnife.bind(this, rootView);
        go_play.setOnClickListener(this);
        initData();
        // onStart requests sign info again on each start, so the first display sends this request
        // twice.
        loadSignInfo();
        return rootView;
    }

    public final void initData() {
        new RequestOptions();
        // The placeholder shows while the image loads and the error drawable replaces a failed
        // load.
        avatarOptions = RequestOptions.circleCropTransform()
                .placeholder(R.drawable.avatar_nocar)
                .error(R.drawable.avatar_nocar);
        ivShezhi.setOnClickListener(this);
        ivTouxiang.setOnClickListener(this);
        tvCenter.setOnClickListener(this);
        llQianbao.setOnClickListener(this);
        llJifen.setOnClickListener(this);
        clDingdan.setOnClickListener(this);
        clJianyi.setOnClickListener(this);
        clTiezi.setOnClickListener(this);
        clTongzhi.setOnClickListener(this);
        clHuiyuan.setOnClickListener(this);
        clErshouche.setOnClickListener(this);
        clRecruitment.setOnClickListener(this);
        clZhuanhuan.setOnClickListener(this);
        clJilu.setOnClickListener(this);
        // Reaches the same view as tvQianbaoNumber; onClick treats this id like the wallet row.
        rootView.findViewById(R.id.tv_qianbao_number).setOnClickListener(this);
        mClInvite.setOnClickListener(this);
        mClQrCode.setOnClickListener(this);
        cl_ewm.setOnClickListener(this);
        cl_jzb.setOnClickListener(this);
        // The rank label has its own listener and opens the growth center, the same screen as the
        // cl_tongzhi row.
        tvUserRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getDriverActivity(FragmentManagerTwoDriver.this), GrowUpCenterActivity.class));
            }
        });
    }

    /**
     * Opens a web page whose URL is the shop-activity base plus userId and nickname from
     * preferences; for userId 42 and nickname Tom the query becomes
     * pages/partner/index?userId=42&name=Tom.
     */
    public final void openPartnerPage() {
        Intent intent = new Intent(activity, ShareActionWebviewActivity_New.class);
        intent.putExtra("url", IP.ip_server_shop_activity + "pages/partner/index?userId="
                + SharedPreferencesUtils.getInstances(activity).getString("userId") +
                "&name=" + SharedPreferencesUtils.getInstances(activity).getString("nickname"));
        intent.putExtra("title", "合伙人");
        startActivity(intent);
    }

    /**
     * Asks the server whether the invite-code row should appear. With code 0, a data value of "0"
     * makes it INVISIBLE, keeping its space in the layout, and any other value makes it VISIBLE. A
     * non-zero code or a failed request leaves the current visibility unchanged.
     */
    public final void refreshQrCodeVisibility() {
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        OkHttpResUtils.post().url(IP.INVITE_CODE_SHOW).addParams_2("key", key)
                .build().execute(new ResultResCallBack<InviteShowReponse>() {
            @Override
            public void onResponse(InviteShowReponse response, int id) {
                if (response.getCode() == 0) {
                    if (response.getData().equals("0")) {
                        mClQrCode.setVisibility(View.INVISIBLE);
                    } else {
                        mClQrCode.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Failure is only printed, so the row keeps whatever visibility it had.
                e.printStackTrace();
            }
        });
    }

    /**
     * Picks the driver or the shop member center from ShenceTrackUtils.isDriver(); both receive
     * the same source_page extra.
     */
    public final void openMemberCenter() {
        if (ShenceTrackUtils.isDriver()) {
            startActivity(new Intent(activity, DriveMemberCenterActivity.class).putExtra("source_page", "会员服务"));
        } else {
            startActivity(new Intent(activity, ShopMemberCenterActivity.class).putExtra("source_page", "会员服务"));
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id, and ids not listed do nothing. Grouped cases share
        // one destination: the avatar and the settings icon both open settings, and the wallet row
        // and its amount both open the wallet. Most branches record a click event after starting
        // the screen.
        switch (v.getId()) {
            case R.id.iv_touxiang:
            case R.id.iv_shezhi:
                startActivity(new Intent(activity, SetActivity.class));
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_Setting_Click", "click");
                break;
            // The label on this row is rewritten by loadSignInfo to show the sign streak.
            case R.id.tv_center://每日签到
                startActivity(new Intent(activity, DaySignCardActivity.class));
                break;
            case R.id.ll_jifen:
                UmengTrackUtils.emptyMobClickAgent(activity, "UserMyCardCoinClick");
                startActivity(new Intent(activity, MyCardCurrencyActivity.class));
                break;
            case R.id.cl_dingdan:
                startActivity(new Intent(activity, MyOrderActivity.class));
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_MyOder_Click", "click");
                break;
            case R.id.ll_qianbao:
            case R.id.tv_qianbao_number:
                UmengTrackUtils.emptyMobClickAgent(activity, "UserMyWalletClick");
                startActivity(new Intent(activity, WalletActivity.class));
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_Wallet_Click", "click");
                break;
            case R.id.cl_recruitment:  //我的招聘
                startActivity(new Intent(activity, MyRecruitmentThreeActivity.class));
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_Recruit_Click", "click");
                break;
            case R.id.cl_tiezi:
                // Passes profile fields from preferences. The level is the int under "lv" turned
                // into text by concatenation, so 3 becomes "3".
                Intent intent = new Intent(activity, TruckFriendMyIndexActivity.class);
                intent.putExtra("nickname", SharedPreferencesUtils.getInstances(activity).getString("nickname"));
                intent.putExtra("level", "" + SharedPreferencesUtils.getInstances(activity).getInt("lv"));
                intent.putExtra("userId", SharedPreferencesUtils.getInstances(activity).getString("userId"));
                intent.putExtra("headimg", SharedPreferencesUtils.getInstances(activity).getString("headImg"));
                // Started through the host activity rather than the fragment.
                activity.startActivity(intent);
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_PostManagement_Click", "click");
                break;
            case R.id.cl_huiyuan:
                openMemberCenter();
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_Vip_Click", "click");
                break;
            case R.id.cl_ershouche:
                UmengTrackUtils.TruckMySellClick(getContext(), "我的页面");
                UmengTrackUtils.TruckMySellClick(getContext(), "我的页面");
                // Receives the fragment itself, so the launch is made from the fragment.
                SynoLinMineCarManagerActivity.launch(this);
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_MyTruck_Click", "click");
                break;
            case R.id.user_cl_ewm:  //邀请有礼
                // isFastDoubleClick drops a second tap made in quick succession, so a double tap
                // opens one invite screen.
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(activity, InviteDialogActivity.class));
                }
                break;
            case R.id.user_cl_invite:  //入驻合伙人
                openPartnerPage();
                break;
            case R.id.cl_jianyi:
                UmengTrackUtils.emptyMobClickAgent(requireActivity(), "UserFeedbackClick");
                startActivity(new Intent(activity, IdeaRecordActivity.class));
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_Suggestion_Click", "click");
                break;
            case R.id.cl_jilu: //通讯录
                startActivity(new Intent(activity, DriverRecordActivity.class));
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_ContactRecord_Click", "click");
                break;
            case R.id.user_cl_qr_code:
                // Started through the host activity; its click event goes under the home
                // invitation page name, not the personal page.
                activity.startActivity(new Intent(activity, InviteCodeActivity.class));
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Home_Invitation", "Personal_InvitationCode_Click", "click");
                break;
            case R.id.go_play:   //待付款订单
                // Opens the same order list as the orders row, with unpaid=true added to the
                // intent.
                startActivity(new Intent(activity, MyOrderActivity.class).putExtra("unpaid", true));
                break;
            case R.id.cl_shejiao:
                UmengTrackUtils.emptyMobClickAgent(activity, "UserBecomeBusinessClick");
                // Only the Yes answer opens role selection; No closes the dialog without action.
                DialogHintUtils.showAlertChangeUser(activity, new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        getDriverActivity(FragmentManagerTwoDriver.this).startActivity(
                                new Intent(getDriverActivity(FragmentManagerTwoDriver.this), RoleChoicesActivity.class));
                    }

                    @Override
                    public void No() {

                    }
                });
                // Logged as soon as the dialog is shown, before the user answers, so it counts
                // opens of the dialog.
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_ChangeRole_Click", "click");
                break;
            case R.id.user_cl_jzb: //记账本
                // Same quick-repeat guard as the invite entry.
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(activity, BookkeepingActivity.class));
                }
                break;
            case R.id.cl_tongzhi:
                startActivity(new Intent(activity, GrowUpCenterActivity.class));
                break;
        }

    }

    /**
     * When the fragment is shown again after being hidden, onStart does not run. The level label
     * is therefore repainted from the cached "lv" and the shop counts are fetched again; sign info
     * and invite-code visibility are not refreshed on this path.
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
        // headImg may hold comma-separated paths and only the first is loaded: "a.jpg,b.jpg" loads
        // IP_IMAGE + "a.jpg".
        String headImg = SharedPreferencesUtils.getInstances(activity).getString("headImg");
        if (!TextUtils.isEmpty(headImg)) {
            String[] split = headImg.split(",");
            Glide.with(activity)
                    .load(IP.IP_IMAGE + split[0])
                    .apply(avatarOptions)
                    .into(ivTouxiang);
        } else {
            // With no stored image the default drawable goes through the same circle-crop options,
            // so the avatar keeps its shape.
            Glide.with(activity)
                    .load(Integer.valueOf(R.drawable.avatar_nocar))
                    .apply(avatarOptions)
                    .into(ivTouxiang);
        }
        // Falls back to the stored phone when no nickname is stored.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("nickname"))) {
            tvPhoneName.setText(SharedPreferencesUtils.getInstances(activity).getString("nickname"));
        } else {
            tvPhoneName.setText(SharedPreferencesUtils.getInstances(activity).getString("phone"));
        }
        // Shows the cached level at once; loadShopManagerMsg may overwrite it with the server
        // value when its response arrives.
        tvUserRank.setText(LvUtils.getLvStrNew(SharedPreferencesUtils.getInstances(activity).getInt("lv")));
        tvUserType.setText(UserTypeUtils.getNameStr(activity));

        loadShopManagerMsg();
        loadSignInfo();
        refreshQrCodeVisibility();
    }

    /**
     * Static bridge that the response callback uses to hand the data to updateBadges.
     */
    public static void updateShopData(FragmentManagerTwoDriver fragment, ShopMangerMsgModel.DataBean data) {
        fragment.updateBadges(data);
    }

    /**
     * 加载签到信息
     */
    public void loadSignInfo() {
        // An empty key calls DataError.exitApp and sends no request.
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        OkHttpResUtils.post().url(IP.UserSignInfo).addParams_2("key", key).build().execute(new ResultResCallBack<SignMsgResponse>() {
            @Override
            public void onResponse(SignMsgResponse response, int id) {
                // On code 0 with data, the coin count is shown, and a signed day shows the streak,
                // so 5 days gives "已连签5天"; otherwise the daily sign label returns. Code 0 with
                // null data leaves both views unchanged, and a non-zero code only logs the
                // message.
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        tvJifenNumber.setText("" + response.getData().getCoin());
                        if (response.getData().isSigned())
                            tvCenter.setText("已连签" + response.getData().getContinuousSignDays() + "天");
                        else
                            tvCenter.setText("每日签到");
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


    public final void loadShopManagerMsg() {
        // Returns silently when offline, with no toast, unlike the error callback below.
        if (!NetUtils.isConnected(activity)) {
            return;
        }
        final String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        OkHttpResUtils.post().url(IP.SHOP_MANGER_MSG).addParams_2("key", key).build().execute(new ResultResCallBack<ShopMangerMsgModel>() {
            @Override
            public void onResponse(ShopMangerMsgModel response, int id) {
                // The level is saved first so that later onStart and onHiddenChanged calls show
                // it, then the label and badges are updated.
                if (response.getCode() == 0 && response.getData() != null) {
                    SharedPreferencesUtils.getInstances(getDriverActivity(FragmentManagerTwoDriver.this)).putInt("lv", response.getData().getCurrentLevel());
                    tvUserRank.setText(LvUtils.getLvStrNew(response.getData().getCurrentLevel()));
                    updateShopData(FragmentManagerTwoDriver.this, response.getData());
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(getDriverActivity(FragmentManagerTwoDriver.this));
                } else if (!TextUtils.isEmpty(response.getMsg())) {
                    ToastUtils.showToastLong(getDriverActivity(FragmentManagerTwoDriver.this), "" + response.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Timeout and connection failures get fixed toast texts; any other exception shows
                // its own message.
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(getDriverActivity(FragmentManagerTwoDriver.this), "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(getDriverActivity(FragmentManagerTwoDriver.this), "网络连接失败");
                } else {
                    ToastUtils.showToastLong(getDriverActivity(FragmentManagerTwoDriver.this), "" + e.getMessage());
                }
            }
        });
    }

    /**
     * Writes the wallet total, then shows the feedback and notification counts as badges. A count
     * above zero is shown as its number and made VISIBLE, and zero or below makes the badge GONE,
     * so ideaCount 3 shows "3" and 0 hides the badge.
     */
    @SuppressLint("NewApi")
    public final void updateBadges(ShopMangerMsgModel.DataBean data) {
        tvQianbaoNumber.setText("" + data.getTotalMoney());
        if (data.getIdeaCount() > 0) {
            clJianyi.getMsgView().setText("" + data.getIdeaCount());
            clJianyi.getMsgView().setVisibility(View.VISIBLE);
        } else {
            clJianyi.getMsgView().setVisibility(View.GONE);
        }
        if (data.getMessageCount() > 0) {
            clTongzhi.getMsgView().setText("" + data.getMessageCount());
            clTongzhi.getMsgView().setVisibility(View.VISIBLE);
        } else {
            clTongzhi.getMsgView().setVisibility(View.GONE);
        }
    }
}
