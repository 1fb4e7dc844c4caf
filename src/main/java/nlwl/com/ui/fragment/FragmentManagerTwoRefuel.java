/*
 * Renders a personal-center screen for a refuel-station account and routes its entries to other
 * screens. onCreateView binds the views, wires one shared click handler through initData and
 * starts a sign-in query; onStart then fills the header from SharedPreferences and refreshes
 * level, wallet and badge data. Three POST requests each carry the stored "key": loadSignInfo sets
 * the sign label and coin count, loadShopManagerMsg passes its data to updateShopStats, and
 * loadCompanyMsg checks audit status before opening the shop detail screen. The "refuel_shenhe"
 * preference gates the order, shop and member entries, and loadCompanyMsg is the only code here
 * that writes it.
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
import nlwl.com.ui.utils.res.ResultResCallBack;
import nlwl.com.ui.view.DriverItemView;
import nlwl.com.ui.view.MoreServiceView;
import nlwl.com.ui.view.MyServiceView;

import okhttp3.Call;

/**
 * Acts as the click listener for most bound views, so one switch in onClick dispatches every entry
 * except the rank label.
 */
public class FragmentManagerTwoRefuel extends Fragment implements View.OnClickListener {

    /**
     * Inflated view kept so initData can look up the ids that have no bound field.
     */
    public View rootView;
    @BindView(R.id.iv_shezhi)
    public ImageView ivShezhi;
    @BindView(R.id.iv_touxiang)
    public ImageView ivTouxiang;
    @BindView(R.id.tv_phone_name)
    public TextView tvPhoneName;
    @BindView(R.id.tv_user_type)
    public TextView tvUserType;
    @BindView(R.id.tv_user_rank)
    public TextView tvUserRank;
    @BindView(R.id.ll_qianbao)
    public LinearLayout llQianbao;
    @BindView(R.id.tv_qianbao_number)
    public TextView tvQianbaoNumber;
    @BindView(R.id.ll_jifen)
    public LinearLayout llJifen;
    @BindView(R.id.tv_jifen_number)
    public TextView tvJifenNumber;
    @BindView(R.id.cl_dingdan)
    public DriverItemView clDingdan;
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
    /**
     * Built in initData and applied to both avatar loads in onStart, which runs after onCreateView
     * has already set it.
     */
    public RequestOptions requestOptions;
    @BindView(R.id.apprise)
    public MyServiceView apprise;
    @BindView(R.id.cl_ewm)
    public MoreServiceView cl_ewm;
    @BindView(R.id.ll_order_hint)
    public LinearLayout ll_order_hint;
    @BindView(R.id.tv_one)
    public TextView tv_one;
    @BindView(R.id.tv_there)
    public TextView tv_there;
    @BindView(R.id.tv_center)
    public TextView tvCenter;
    @BindView(R.id.go_play)
    public TextView go_play;
    /**
     * Host activity captured in onCreateView and used as the Context by every method and network
     * callback here.
     */
    public FragmentActivity activity;
    /**
     * Created on the first loadCompanyMsg call and reused on later calls; both response paths
     * dismiss it.
     */
    public DialogLoading loadingDialog;
    @BindView(R.id.tv_close_time)
    public TextView tv_close_time;

    /**
     * Must run after ButterKnife.bind, because every bound field it touches is null until then.
     */
    public final void initData() {
        requestOptions = new RequestOptions();
        // Circle-crops the avatar and uses the same default drawable for the placeholder and for a
        // failed load.
        requestOptions = RequestOptions.circleCropTransform().placeholder(R.drawable.shouyemorentouxiang).error(R.drawable.shouyemorentouxiang);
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
        // tv_title and cl_grow_up have no bound field, so they are found on rootView and sent to
        // the same onClick switch.
        rootView.findViewById(R.id.tv_title).setOnClickListener(this);
        rootView.findViewById(R.id.cl_grow_up).setOnClickListener(this);
        // The rank label gets its own listener instead of a case in the switch, and it opens the
        // growth center just as cl_grow_up does.
        tvUserRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity, GrowUpCenterActivity.class));
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Ids not listed here are ignored; go_play is registered in onCreateView rather than
        // initData.
        switch (view.getId()) {
            case R.id.ll_qianbao://钱包点击

                RouterManager.startToWallet(activity);
                break;
            case R.id.ll_jifen://积分点击
                RouterManager.startToMyCardCoin(activity);
                break;
            case R.id.cl_dingdan://全部订单

                // Opens the order list only when the cached audit flag is true; the tracking event
                // below is logged whether or not the screen opens.
                if (SharedPreferencesUtils.getInstances(activity).getBoolean("refuel_shenhe")) {
                    Intent intent = new Intent(activity, MyOrderActivity.class);

                    startActivity(intent); // 启动页面
                } else {
                    ToastUtils.showToastLong(activity, "信息审核通过后才能进入查看");
                }
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_MyOder_Click", "click");
                break;


            case R.id.cl_dianpu://我的店铺

                // Passing the gate does not open the shop directly: loadCompanyMsg asks the server
                // again and may reset the flag.
                if (SharedPreferencesUtils.getInstances(activity).getBoolean("refuel_shenhe")) {
                    loadCompanyMsg();
                } else {
                    ToastUtils.showToastLong(activity, "信息审核通过后才能进入查看");
                }
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_MyStore_Click", "click");

                break;

            case R.id.cl_dizhi:
                RouterManager.startToShippingAddress(activity);
            break;

            case R.id.cl_ershouche:  //二手车
                UmengTrackUtils.TruckMySellClick(getContext(), "我的页面");
                // Launched from the fragment itself rather than the activity.
                SynoLinMineCarManagerActivity.launch(this);
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_MyTruck_Click", "click");

                break;

            case R.id.cl_biaoqian:
                UmengTrackUtils.emptyMobClickAgent(activity, "UserMerchantLabelClick");
                // Adds the "rukou" extra with value 1 for the label screen.
                activity.startActivity(new Intent(activity, AddShopLabelActivity.class).putExtra("rukou", 1));
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_StoreTag_Click", "click");

                break;
            case R.id.cl_huiyuan://会员配置

                if (SharedPreferencesUtils.getInstances(activity).getBoolean("refuel_shenhe")) {
                    startMemberCenter();
                } else {
                    ToastUtils.showToastLong(activity, "信息审核通过后才能进入查看");
                }
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_Vip_Click", "click");
                break;
            case R.id.cl_guke:
                //我的页面-我的客服
                RouterManager.startToCustomer(activity);

                break;
            case R.id.cl_ewm:
                // A fast repeat tap returns before anything starts, so only one invite screen
                // opens.
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                startActivity(new Intent(activity, InviteDialogActivity.class));
            break;
            case R.id.cl_jianyi:
                UmengTrackUtils.emptyMobClickAgent(requireActivity(), "UserFeedbackClick");
                startActivity(new Intent(activity, IdeaRecordActivity.class));
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_Suggestion_Click", "click");
                break;
            // The settings icon and the avatar both open SetActivity and log the same tracking
            // event.
            case R.id.iv_shezhi:
                startActivity(new Intent(activity, SetActivity.class));
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_Setting_Click", "click");
                break;
            case R.id.iv_touxiang:
                startActivity(new Intent(activity, SetActivity.class));
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_Setting_Click", "click");
                break;
            case R.id.apprise://评价
                // The cached "shopid" is passed as "id" to the review list.
                String shopid = SharedPreferencesUtils.getInstances(activity).getString("shopid");

                activity.startActivity(new Intent(activity, AppraiseListActivity.class).putExtra("id", shopid));
                break;
            case R.id.cl_recruitment: //招聘
                startActivity(new Intent(activity, MyRecruitmentThreeActivity.class));
                //招聘管理
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_Recruit_Click", "click");

                break;

            case R.id.cl_tiezi:
                String name = SharedPreferencesUtils.getInstances(activity).getString("nickname");
                // Concatenating the int with an empty string makes it a String extra, so a cached
                // lv of 3 is sent as "3".
                String level = "" + SharedPreferencesUtils.getInstances(activity).getInt("lv");
                String userId = SharedPreferencesUtils.getInstances(activity).getString("userId");
                String img = SharedPreferencesUtils.getInstances(activity).getString("headImg");
                Intent intent = new Intent(activity, TruckFriendMyIndexActivity.class);
                intent.putExtra("nickname", name);
                intent.putExtra("level", level);
                intent.putExtra("userId", userId);
                // The stored value is read from "headImg" but sent under the key "headimg".
                intent.putExtra("headimg", img);
                activity.startActivity(intent);
                //帖子管理
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_PostManagement_Click", "click");
                break;
            case R.id.go_play://待付款订单
                // The "unpaid" extra opens the order list on its unpaid orders.
                startActivity(new Intent(activity, MyOrderActivity.class).putExtra("unpaid", true));

                break;
            case R.id.cl_grow_up://成长中心
                startActivity(new Intent(activity,GrowUpCenterActivity.class));
                break;
            case R.id.tv_center://每日签到
                // The second argument is a source label passed to the sign-in route.
                RouterManager.startToDaySign(activity,"个人中心点击每日签到");
                break;
            case R.id.tv_title://邀请活动
                activity.startActivity(new Intent(activity, ActionWebviewActivity.class));
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Home_Invitation", "Personal_Invitation_Click", "click");
                break;
        }
    }


    /**
     * 会员服务
     */
    public final void startMemberCenter() {
        // Picks the driver or the shop member center from the tracked user type; both receive the
        // same source_page extra.
        if (ShenceTrackUtils.isDriver()) {
            startActivity(new Intent(activity, DriveMemberCenterActivity.class).putExtra("source_page", "会员服务"));
        } else {
            startActivity(new Intent(activity, ShopMemberCenterActivity.class).putExtra("source_page", "会员服务"));
        }
    }

    /**
     * 查询是否创建信息
     */
    public final void loadCompanyMsg() {
        // When offline it shows a toast and returns before the dialog is created or shown.
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }
        // Creates the dialog on first use and shows it in both branches, so repeated taps reuse
        // one instance.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        // An empty key ends the session through DataError.exitApp instead of sending the request.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }

        OkHttpResUtils.post().url(IP.COMPANY_MSG_GET)
                .addParams_2("key", key)
                .build()
                .execute(new ResultResCallBack<CompanyMsgModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Timeouts and connection failures get fixed toasts, and any other
                        // exception shows its message; the dialog is dismissed in every case.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(activity, "" + e.getMessage());
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(CompanyMsgModel response, int id) {
                        // Returns when the fragment is no longer attached to an activity.
                        if (getActivity() == null) return;
                        loadingDialog.dismiss();
                        // Audit status 2 sets the gate flag true, copies work status into
                        // "shopSwitch" and opens the detail screen; any other status sets the flag
                        // false, so later order, shop and member taps are blocked.
                        if (response.getCode() == 0 && response.getData() != null) {
                            if (response.getData().getAuditStatus() == 2) {//审核通过
                                SharedPreferencesUtils.getInstances(activity).putBoolean("refuel_shenhe", true);

                                // Work status 0 stores true and any other value stores false; for
                                // example, 1 turns "shopSwitch" off.
                                if (response.getData().getWorkStatus() == 0) {
                                    //开启工作状态
                                    SharedPreferencesUtils.getInstances(activity).putBoolean("shopSwitch", true);
                                } else {
                                    //关闭工作状态
                                    SharedPreferencesUtils.getInstances(activity).putBoolean("shopSwitch", false);
                                }

                                Intent intent = new Intent(activity, NewShopDetailActivity.class);
                                // Id and user type are sent as strings through concatenation, so a
                                // numeric user type of 2 is sent as "2".
                                intent.putExtra("id", "" + response.getData().get_id());
                                intent.putExtra("usertype", "" + response.getData().getUserType());
                                startActivity(intent);//进入详情
                            } else {
                                SharedPreferencesUtils.getInstances(activity).putBoolean("refuel_shenhe", false);
                                ToastUtils.showToastLong(activity, "提交加油站信息审核通过后才能进入查看");
                            }
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else {
                            // Any other failure shows the server message only if it is non-empty;
                            // otherwise nothing is shown.
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showToastLong(activity, "" + response.getMsg());
                            }
                        }
                    }



                });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Captured first, because initData and loadSignInfo both use it as their Context.
        activity = getActivity();
        rootView = inflater.inflate(R.layout.refuel_fragment, container, false);
        // Fills the @BindView fields from rootView; every later line depends on this binding.
        ButterKnife.bind(this, rootView);
        go_play.setOnClickListener(this);
        initData();
        // onStart calls loadSignInfo again, so the first display sends this request twice.
        loadSignInfo();
        return rootView;
    }

    /**
     * 获取签到信息
     */
    public void loadSignInfo() {
        // Like the other loaders, it ends the session when no key is stored.
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        OkHttpResUtils.post().url(IP.UserSignInfo)
                .addParams_2("key", key)
                .build()
                .execute(new ResultResCallBack<SignMsgResponse>() {
                    @Override
                    public void onResponse(SignMsgResponse response, int id) {
                        // On code 0 with data, the coin count fills the integral field, and the
                        // label shows the streak once signed; for example, 5 days gives "已连签5天".
                        if (response.getCode() == 0) {
                            if (response.getData() != null) {
                                // updateShopStats also writes this field, so whichever response
                                // arrives last decides the number shown.
                                tvJifenNumber.setText(response.getData().getCoin() + "");
                                if (response.getData().isSigned()) {
                                    tvCenter.setText("已连签" + response.getData().getContinuousSignDays() + "天");
                                } else {
                                    tvCenter.setText("每日签到");
                                }
                            }
                        } else {
                            // A non-zero code is only logged and the current labels stay as they
                            // are.
                            LogUtils.e(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Sign-in failures are only logged, with no toast to the user.
                        e.printStackTrace();
                        LogUtils.e(e.getMessage());
                    }
                });
    }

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

        // Refreshed each time the fragment starts, so changes made on other screens, such as
        // settings, appear on return.
        String userHeadimgStr = SharedPreferencesUtils.getInstances(activity).getString("headImg");
        if (!TextUtils.isEmpty(userHeadimgStr)) {
            // The stored value may hold several comma-separated paths, and only the first is
            // loaded; "a.jpg,b.jpg" loads IP.IP_IMAGE followed by "a.jpg".
            String[] headImgs = userHeadimgStr.split(",");
            Glide.with(activity).load(IP.IP_IMAGE + headImgs[0]).apply(requestOptions).into(ivTouxiang);
        } else {
            // With no stored avatar, the default drawable is loaded with the same circle-crop
            // options.
            Glide.with(activity).load(Integer.valueOf(R.drawable.shouyemorentouxiang)).apply(requestOptions).into((ivTouxiang));
        }
        // Shows the nickname when one is stored and falls back to the phone number otherwise.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("nickname"))) {
            tvPhoneName.setText(SharedPreferencesUtils.getInstances(activity).getString("nickname"));
        } else {
            tvPhoneName.setText(SharedPreferencesUtils.getInstances(activity).getString("phone"));
        }
        // Cached level shown at once; loadShopManagerMsg below replaces it when the server
        // answers.
        tvUserRank.setText(LvUtils.getLvStrNew(SharedPreferencesUtils.getInstances(activity).getInt("lv")));

        tvUserType.setText(UserTypeUtils.getNameStr(activity));
        loadShopManagerMsg();
        loadSignInfo();


    }


    /**
     * 获取店铺管理信息（等级、钱包、积分等）
     */
    public final void loadShopManagerMsg() {
        // When offline it returns silently, unlike loadCompanyMsg, which shows a toast.
        if (!NetUtils.isConnected(activity)) {
            return;
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }

        OkHttpResUtils.post().url(IP.SHOP_MANGER_MSG)
                .addParams_2("key", key)
                .build()
                .execute(new ResultResCallBack<ShopMangerMsgModel>() {
                    @Override
                    public void onResponse(ShopMangerMsgModel response, int id) {
                        // On success the current level is saved to "lv", which onStart,
                        // onHiddenChanged and the post-management entry read later.
                        if (response.getCode() == 0 && response.getData() != null) {
                            SharedPreferencesUtils.getInstances(activity).putInt("lv", response.getData().getCurrentLevel());
                            tvUserRank.setText(LvUtils.getLvStrNew(response.getData().getCurrentLevel()));
                            updateShopStats(response.getData());
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showToastLong(activity, "" + response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Unlike loadSignInfo, failures here are shown to the user as well as
                        // printed.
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

    @SuppressLint("NewApi")
    public final void updateShopStats(ShopMangerMsgModel.DataBean data) {
        tvQianbaoNumber.setText(data.getTotalMoney() + "");
        tvJifenNumber.setText(data.getIntegral() + "");
        // A count of 0 hides the badge and a count of 4 shows "4"; the customer badge below
        // follows the same rule.
        if (data.getIdeaCount() > 0) {//意见
            clJianyi.getMsgView().setText("" + data.getIdeaCount());

            clJianyi.getMsgView().setVisibility(View.VISIBLE);
        } else {
            clJianyi.getMsgView().setVisibility(View.GONE);
        }

        if (data.getCustomerCount() > 0) {
            clGuke.getMsgView().setText("" + data.getCustomerCount());
            clGuke.getMsgView().setVisibility(View.VISIBLE);
        } else {
            clGuke.getMsgView().setVisibility(View.GONE);
        }

    }
}
