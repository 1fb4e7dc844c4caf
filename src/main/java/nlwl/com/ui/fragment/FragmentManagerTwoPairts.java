/*
 * Builds a personal-center screen for the signed-in user. It shows profile values cached in
 * SharedPreferences, refreshes shop statistics and sign-in status from the server, and routes taps
 * on its entries to other activities. onCreateView must run first: it captures the host activity,
 * inflates and binds the views, and builds the avatar options that onStart and every request
 * callback rely on. The avatar, name, rank and both network loads run again on each onStart. The
 * rank and stats are also refreshed whenever the fragment is shown again after being hidden. The
 * stored "key" value is sent with every authenticated request, and a missing key sends the user
 * out through DataError.exitApp.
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

import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 描述:展示所有的服务
 */
public class FragmentManagerTwoPairts extends Fragment implements View.OnClickListener{
    /**
     * Inflated layout for this fragment. initData looks up the shopping mall and status views
     * through it, so it must be assigned before initData runs.
     */
    public View rootView;

    /**
     * Host activity captured in onCreateView. It is the context for every preferences read, toast,
     * Glide load and intent in this class, including those inside network callbacks.
     */
    public FragmentActivity activity;

    /**
     * Circle-crop avatar options with the default user icon as placeholder and error image. They
     * are built in initData and applied in onStart, which runs after onCreateView, so they are
     * ready by then.
     */
    public RequestOptions requestOptions;

    /**
     * ButterKnife fills these view fields in onCreateView. They stay null until bind runs, so no
     * method that touches them may be called earlier.
     */
    @BindView(R.id.iv_shezhi)
    public ImageView ivShezhi;
    @BindView(R.id.iv_touxiang)
    public ImageView ivTouxiang;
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
    @BindView(R.id.tv_phone_name)
    public TextView tvPhoneName;


    @BindView(R.id.tv_center)
    public TextView tvCenter;


    @BindView(R.id.tv_user_rank)
    public TextView tvUserRank;
    @BindView(R.id.tv_user_type)
    public TextView tvUserType;
    @BindView(R.id.go_play)
    public TextView go_play;
    @BindView(R.id.ll_order_hint)
    public LinearLayout ll_order_hint;
    @BindView(R.id.cl_ewm)
    public MoreServiceView cl_ewm;
    @BindView(R.id.ll_qianbao)
    public LinearLayout llQianbao;
    @BindView(R.id.ll_jifen)
    public LinearLayout llJifen;
    @BindView(R.id.apprise)
    public MyServiceView apprise;

    @BindView(R.id.tv_close_time)
    public TextView tv_close_time;


    /**
     * Created on the first loadCompanyMsg call and reused on later calls, so only one loading
     * dialog exists per fragment instance.
     */
    public DialogLoading loadingDialog;


    @BindView(R.id.tv_one)
    public TextView tv_one;
    @BindView(R.id.tv_there)
    public TextView tv_there;
    /**
     * Shows the total money from the shop statistics response.
     */
    @BindView(R.id.tv_qianbao_number)
    public TextView tvQianbaoNumber;
    /**
     * Written both by updateShopStats (integral) and by loadSignInfo (coin). Whichever response
     * arrives last decides the shown number.
     */
    @BindView(R.id.tv_jifen_number)
    public TextView tvJifenNumber;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity must be captured before initData and the loaders run, because they all use
        // it as their context.
        activity = getActivity();
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_manager2, container, false);
        // Binding must come before go_play and initData touch the bound views, or they would be
        // null.
        ButterKnife.bind(this, rootView);

        go_play.setOnClickListener(this);
        // Registers the click handlers and starts the mall visibility request. It also builds
        // requestOptions before onStart uses them.
        initData();

        //获取签到信息
        loadSignInfo();

        return rootView;
    }

    /**
     * Called when a fragment transaction hides or shows this fragment, not on every resume. On
     * show, the rank is first drawn from the cached level and then refreshed from the server.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            tvUserRank.setText(LvUtils.getLvStrNew(SharedPreferencesUtils.getInstances(activity).getInt("lv")));
            // The stats response stores the new level under "lv" and redraws the rank, so the
            // cached text set just above is only an interim value.
            loadShopManagerMsg();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // headImg may hold several comma-separated paths, and only the first is shown. For
        // example, "a.jpg,b.jpg" loads IP.IP_IMAGE + "a.jpg".
        String headImg = SharedPreferencesUtils.getInstances(activity).getString("headImg");
        if (!TextUtils.isEmpty(headImg)) {
            String[] split = headImg.split(",");
            Glide.with(activity)
                    .load(IP.IP_IMAGE + split[0])
                    .apply(requestOptions)
                    .into(ivTouxiang);
        } else {
            // With no stored image path, the bundled user icon is loaded through the same
            // circle-crop options, so both cases look alike.
            Glide.with(activity)
                    .load(Integer.valueOf(R.mipmap.user_icon))
                    .apply(requestOptions)
                    .into(ivTouxiang);
        }

        // The nickname is preferred. When it is empty, the stored phone value is shown instead.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("nickname"))) {
            tvPhoneName.setText(SharedPreferencesUtils.getInstances(activity).getString("nickname"));
        } else {
            tvPhoneName.setText(SharedPreferencesUtils.getInstances(activity).getString("phone"));
        }

        // The rank comes from the cached level until loadShopManagerMsg returns a current one.
        tvUserRank.setText(LvUtils.getLvStrNew(SharedPreferencesUtils.getInstances(activity).getInt("lv")));

        tvUserType.setText(UserTypeUtils.getNameStr(activity));

        // Both loads run on every start, so returning from a settings, sign-in or wallet screen
        // picks up changed values.
        loadShopManagerMsg();
        loadSignInfo();

    }


    /**
     * Wires the click handlers and fetches the backend switch for the mall entry. Only go_play is
     * registered outside this method.
     */
    public final void initData() {
        requestOptions = new RequestOptions();
        // RequestOptions methods return a configured instance, so the result is reassigned rather
        // than relying on the first object.
        requestOptions = requestOptions.circleCropTransform()
                .placeholder(R.mipmap.user_icon)
                .error(R.mipmap.user_icon);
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
        // The status view is not a bound field, so it is looked up through rootView and routed to
        // the shared onClick.
        rootView.findViewById(R.id.status).setOnClickListener(this);
        // The rank text opens the growth center directly instead of going through the shared
        // onClick switch.
        tvUserRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, GrowUpCenterActivity.class));
            }
        });
        //根据后台配置显示或隐藏商城入口
        OkHttpUtils.post()
                .url(IP.SHAIXUAN)
                .build()
                .execute(new ResultCallBack<ShaiXuanModel>() {
                    // Request failures are ignored, so the mall entry keeps whatever visibility
                    // the layout gives it.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(ShaiXuanModel response, int id) {
                        // The mall entry changes only when the response code is 0 and data is
                        // present. Other responses leave it as it is.
                        if (response != null && response.getCode() == 0
                                && response.getData() != null) {
                            // Only the string "1" shows the entry. Any other value makes it
                            // INVISIBLE, which hides it but keeps its space in the layout.
                            if (response.getData().getMallOpen().equals("1")) {
                                rootView.findViewById(R.id.shopping_mall).setVisibility(View.VISIBLE);
                            } else {
                                rootView.findViewById(R.id.shopping_mall).setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                });
        // The listener is registered right away, before the visibility response has arrived.
        rootView.findViewById(R.id.shopping_mall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ShoppingMallActivity.class));
            }
        });
    }

    /**
     * 加载商家管理中心信息
     */
    public final void loadShopManagerMsg() {
        // When offline, this returns silently with no toast, unlike loadCompanyMsg. The previously
        // shown stats stay on screen.
        if (!NetUtils.isConnected(activity)) {
            return;
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        // A missing key is treated as a signed-out session and sends the user through
        // DataError.exitApp instead of making the request.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }

        OkHttpResUtils.post()
                .url(IP.SHOP_MANGER_MSG)
                .addParams_2("key", key)
                .build()
                .execute(new ResultResCallBack<ShopMangerMsgModel>() {
                    @Override
                    public void onResponse(ShopMangerMsgModel response, int id) {
                        // On success, the level is cached under "lv" so later onStart and
                        // onHiddenChanged calls show it. The remaining fields then go to
                        // updateShopStats through applyShopMsg.
                        if (response.getCode() == 0 && response.getData() != null) {
                            SharedPreferencesUtils.getInstances(activity).putInt("lv", response.getData().getCurrentLevel());
                            tvUserRank.setText(LvUtils.getLvStrNew(response.getData().getCurrentLevel()));
                            applyShopMsg(FragmentManagerTwoPairts.this, response.getData());
                        } else {
                            // The exact message "无权限访问!" ends the session. Any other non-empty
                            // message is shown as a long toast, and an empty message shows
                            // nothing.
                            if (response != null && response.getMsg() != null
                                    && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(activity);
                            } else {
                                if (!TextUtils.isEmpty(response.getMsg())) {

                                    ToastUtils.showToastLong(activity, "" + response.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // A timeout and a refused connection get fixed texts. Any other exception
                        // shows its own message.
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
     * Static accessor for the dialog field. The callbacks in loadCompanyMsg use it only after that
     * method has created the dialog.
     */
    public static DialogLoading getLoadingDialog(FragmentManagerTwoPairts fragmentManagerTwoPairts) {
        return fragmentManagerTwoPairts.loadingDialog;
    }

    /**
     * Static forwarder that passes the stats data to the instance's updateShopStats.
     */
    public static void applyShopMsg(FragmentManagerTwoPairts fragmentManagerTwoPairts, ShopMangerMsgModel.DataBean data) {
        fragmentManagerTwoPairts.updateShopStats(data);
    }


    //获取签到信息
    public void loadSignInfo() {
        // Unlike the other loaders, this one checks no connectivity and goes straight to the key
        // check and the request.
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.UserSignInfo)
                .addParams_2("key", key)
                .build()
                .execute(new ResultResCallBack<SignMsgResponse>() {
                    @Override
                    public void onResponse(SignMsgResponse response, int id) {
                        // With code 0 and data present, the coin count fills tvJifenNumber.
                        // tvCenter shows the streak when the user has signed today: 5 days gives
                        // "已连签5天". Otherwise it shows "每日签到".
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
                            // Non-zero codes are only logged, so the sign text and coin count keep
                            // their previous values.
                            LogUtils.e(response.getMsg());
                        }
                    }

                    // Errors are logged without a toast, so a failed sign-info load does not
                    // interrupt the user.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();

                        LogUtils.e(e.getMessage());
                    }
                });
    }

    //获取店铺信息后跳转店铺详情
    public final void loadCompanyMsg() {
        // This path was started by a tap, so the user is told the network is unavailable instead
        // of getting no response.
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }
        // The dialog is created once and shown on each call. Both callbacks dismiss it.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.COMPANY_MSG_GET)
                .addParams_2("key", key)
                .build()
                .execute(new ResultResCallBack<CompanyMsgModel>() {
                    @Override
                    public void onResponse(CompanyMsgModel response, int id) {
                        // Returns before touching the dialog or starting an activity when the
                        // fragment no longer has a host.
                        if (getActivity() == null) return;
                        getLoadingDialog(FragmentManagerTwoPairts.this).dismiss();
                        if (response.getCode() == 0 && response.getData() != null) {
                            // workStatus 0 stores "shopSwitch" as true, and any other value stores
                            // false. The value is saved before the shop detail screen opens.
                            if (response.getData().getWorkStatus() == 0) {
                                SharedPreferencesUtils.getInstances(activity).putBoolean("shopSwitch", true);
                            } else {
                                SharedPreferencesUtils.getInstances(activity).putBoolean("shopSwitch", false);
                            }
                            Intent intent = new Intent(activity, NewShopDetailActivity.class);
                            // The id and user type are passed as strings built by concatenation
                            // with "", so a number such as 2 arrives as "2".
                            intent.putExtra("id", "" + response.getData().get_id());
                            intent.putExtra("usertype", "" + response.getData().getUserType());
                            startActivity(intent);
                        } else {
                            // Same handling as in loadShopManagerMsg: the no-permission message
                            // ends the session, and any other non-empty message is toasted.
                            if (response != null && response.getMsg() != null
                                    && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(activity);
                            } else {
                                if (!TextUtils.isEmpty(response.getMsg())) {

                                    ToastUtils.showToastLong(activity, "" + response.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The error is shown first and the loading dialog is dismissed after it.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(activity, "" + e.getMessage());
                        }
                        getLoadingDialog(FragmentManagerTwoPairts.this).dismiss();
                    }
                });
    }

    /**
     * 会员服务入口点击
     */
    public final void startMemberCenter() {
        // Drivers open the driver member center, and everyone else opens the shop member center.
        // Both receive "会员服务" as source_page.
        if (ShenceTrackUtils.isDriver()) {
            startActivity(new Intent(activity, DriveMemberCenterActivity.class).putExtra("source_page", "会员服务"));
        } else {
            startActivity(new Intent(activity, ShopMemberCenterActivity.class).putExtra("source_page", "会员服务"));
        }
    }

    /**
     * One dispatcher for every view registered with this listener, keyed by view id. Most branches
     * open a screen and then record a tracking event with page "Inter_Personal" and an event name
     * for that entry.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_shezhi:
            // The settings icon and the avatar share a branch, so both open the settings screen.
            case R.id.iv_touxiang:
                startActivity(new Intent(activity, SetActivity.class));
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_Setting_Click", "click");
                break;
            case R.id.ll_jifen:
                //积分
                RouterManager.startToMyCardCoin(activity);
                break;
            case R.id.ll_qianbao:
                //钱包
                RouterManager.startToWallet(activity);
                break;
            case R.id.tv_center:
                //签到
                RouterManager.startToDaySign(activity, "个人中心点击每日签到");
                break;
            case R.id.cl_dingdan:
                startActivity(new Intent(activity, MyOrderActivity.class));
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_MyOder_Click", "click");
                break;
            case R.id.cl_jianyi:
                UmengTrackUtils.emptyMobClickAgent(requireActivity(), "UserFeedbackClick");
                startActivity(new Intent(activity, IdeaRecordActivity.class));
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_Suggestion_Click", "click");
                break;
            case R.id.cl_tiezi:
                //我的帖子
                Intent intent = new Intent(activity, TruckFriendMyIndexActivity.class);
                // Passes the cached profile to the posts screen. The level is turned into a
                // string, so a stored 3 is sent as "3".
                intent.putExtra("nickname", SharedPreferencesUtils.getInstances(activity).getString("nickname"));
                intent.putExtra("level", "" + SharedPreferencesUtils.getInstances(activity).getInt("lv"));
                intent.putExtra("userId", SharedPreferencesUtils.getInstances(activity).getString("userId"));
                intent.putExtra("headimg", SharedPreferencesUtils.getInstances(activity).getString("headImg"));
                activity.startActivity(intent);
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_PostManagement_Click", "click");

                break;
            case R.id.cl_dianpu:
                //我的店铺
                loadCompanyMsg();
                // loadCompanyMsg is asynchronous, so this event is recorded before the shop detail
                // screen opens, and it is recorded even if the request later fails.
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_MyStore_Click", "click");
                break;
            case R.id.cl_biaoqian: {
                //用户商铺标签
                UmengTrackUtils.emptyMobClickAgent(activity, "UserMerchantLabelClick");
                // The "rukou" extra is 1 for this entry point into the shop label screen.
                activity.startActivity(new Intent(activity, AddShopLabelActivity.class).putExtra("rukou", 1));
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_StoreTag_Click", "click");
                break;
            }
            case R.id.cl_huiyuan:
                //会员管理

                startMemberCenter();
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_Vip_Click", "click");

                break;
            case R.id.cl_guke:
                //常用顾客
                RouterManager.startToCustomer(activity);
                break;
            case R.id.cl_dizhi: {
                //收货地址
                RouterManager.startToShippingAddress(activity);
                break;
            }
            case R.id.cl_ershouche: {

                //我要卖车
                UmengTrackUtils.TruckMySellClick(this.getContext(), "我的页面");
                startActivity(new Intent(activity, SynoLinMineCarManagerActivity.class));
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_MyTruck_Click", "click");
                break;
            }
            case R.id.cl_recruitment: {
                //我要招聘
                startActivity(new Intent(activity, MyRecruitmentThreeActivity.class));
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_Recruit_Click", "click");
                break;
            }
            //评论查看
            case R.id.apprise: {
                // The shop id comes from preferences and is passed as the "id" extra without being
                // checked.
                String shopid = SharedPreferencesUtils.getInstances(activity).getString("shopid");
                activity.startActivity(new Intent(activity, AppraiseListActivity.class).putExtra("id", shopid));
                break;
            }
            case R.id.cl_ewm: {
                //邀请
                if (CommonUtils.isFastDoubleClick()) {
                    // A quick second tap is ignored, so only one invite screen opens.
                    return;
                }
                startActivity(new Intent(activity, InviteDialogActivity.class));
                break;
            }
            case R.id.status:
                    activity.startActivity(new Intent(activity, ActionWebviewActivity.class));
                break;
            // Opens the same growth center that the rank text's own listener opens.
            case R.id.cl_user_level:
                //成长中心
                startActivity(new Intent(activity, GrowUpCenterActivity.class));
                break;
            case R.id.go_play:
                // Opens the orders screen with "unpaid" set to true.
                startActivity(new Intent(activity, MyOrderActivity.class).putExtra("unpaid",true));
                break;
            default:
                break;
        }
    }

    /**
     * Fills the wallet and integral totals and sets the badge counts for the suggestion and
     * customer entries.
     */
    @SuppressLint("NewApi")
    public final void updateShopStats(ShopMangerMsgModel.DataBean data) {
        tvQianbaoNumber.setText("" + data.getTotalMoney());//总金额
        tvJifenNumber.setText("" + data.getIntegral());//总元宝

        // A badge appears only for a positive count. A count of 3 shows "3", while 0 or less hides
        // the badge with GONE.
        if (data.getIdeaCount() > 0) {
            clJianyi.getMsgView().setText("" + data.getIdeaCount());
            clJianyi.getMsgView().setVisibility(View.VISIBLE);
        } else {
            clJianyi.getMsgView().setVisibility(View.GONE);
        }
        // Uses the same rule for the customer badge: it is shown only when the count is greater
        // than zero.
        if (data.getCustomerCount() > 0) {
            clGuke.getMsgView().setText("" + data.getCustomerCount());
            clGuke.getMsgView().setVisibility(View.VISIBLE);

        } else {
            clGuke.getMsgView().setVisibility(View.GONE);
        }


    }

}
