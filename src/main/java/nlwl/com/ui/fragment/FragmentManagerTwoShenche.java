/*
 * Shows a personal page for a shop or driver account: a profile header, wallet and points figures,
 * a sign-in label, badge counts and a set of entries that open other screens. onCreateView
 * inflates the layout, binds views with ButterKnife, runs initData to build the avatar options and
 * register click listeners, then requests sign-in info. Each onStart fills the header from
 * SharedPreferences and re-requests shop stats and sign-in info. onHiddenChanged refreshes the
 * level and stats when the fragment is shown again. Clicks on most entries go through onClick,
 * which dispatches on view id. Network callbacks write straight into the bound views, using the
 * activity captured in onCreateView.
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
 * The fragment is itself the click listener that initData attaches to most entries.
 */
public class FragmentManagerTwoShenche extends Fragment implements View.OnClickListener {
    /**
     * Kept so initData can find action_btn and view_18b, which have no bound fields.
     */
    public View rootView;
    @BindView(R.id.iv_shezhi)
    public ImageView ivShezhi; //侧 设置
    @BindView(R.id.iv_touxiang)
    public ImageView ivTouxiang; //侧 头像
    @BindView(R.id.tv_phone_name)
    public TextView tvPhoneName; //侧 用户名
    @BindView(R.id.tv_center)
    public TextView tvCenter; //侧 会员中心
    @BindView(R.id.tv_user_type)
    public TextView tvUserType; //侧 角色
    @BindView(R.id.tv_user_rank)
    public TextView tvUserRank; //侧 等级
    @BindView(R.id.tv_qianbao_number)
    public TextView tvQianbaoNumber; //侧 我的钱包
    @BindView(R.id.ll_qianbao)
    public LinearLayout llQianbao; //侧 我的钱包
    @BindView(R.id.tv_jifen_number)
    public TextView tvJifenNumber; //侧 我的积分
    @BindView(R.id.ll_jifen)
    public LinearLayout llJifen; //侧 我的积分
    @BindView(R.id.cl_dingdan)
    public DriverItemView clDingdan; //3 我的订单
    @BindView(R.id.cl_jianyi)
    public MoreServiceView clJianyi; //4 意见反馈
    @BindView(R.id.cl_tiezi)
    public MyServiceView clTiezi; //5 我的帖子
    @BindView(R.id.cl_dianpu)
    public MoreServiceView clDianpu; //6 店铺管理
    @BindView(R.id.cl_biaoqian)
    public MoreServiceView clBiaoqian; //6 标签管理
    @BindView(R.id.cl_huiyuan)
    public DriverItemView clHuiyuan; //7 会员中心
    @BindView(R.id.cl_guke)
    public MoreServiceView clGuke; //8 客户管理
    @BindView(R.id.cl_dizhi)
    public MoreServiceView clDizhi; //9 地址管理
    @BindView(R.id.cl_ershouche)
    public MyServiceView clErshouche; //10 二手车
    @BindView(R.id.cl_recruitment)
    public MyServiceView clRecruitment; //11 招聘管理
    @BindView(R.id.apprise)
    public MyServiceView apprise; // 评论
    /**
     * Its listener is set in onCreateView after initData, not inside initData.
     */
    @BindView(R.id.go_play)
    public TextView go_play;
    @BindView(R.id.tv_one)
    public TextView tv_one;
    @BindView(R.id.tv_there)
    public TextView tv_there;
    @BindView(R.id.ll_order_hint)
    public LinearLayout ll_order_hint;
    @BindView(R.id.tv_close_time)
    public TextView tv_close_time;
    @BindView(R.id.cl_ewm)
    public MoreServiceView cl_ewm;

    /**
     * Built in initData and applied to both avatar loads in onStart; onCreateView runs before
     * onStart, so it is set by then.
     */
    public RequestOptions requestOptions;
    /**
     * Created on the first openShopDetail call and reused on later calls.
     */
    public DialogLoading loadingDialog;
    /**
     * Taken from getActivity() in onCreateView; preferences, toasts, intents and Glide all use it.
     */
    public FragmentActivity activity;

    /**
     * Called when a transaction shows or hides this fragment. On becoming visible, the level label
     * is first redrawn from the cached "lv" value. loadShopManagerMsg may then overwrite it with
     * the server level.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            tvUserRank.setText(LvUtils.getLvStrNew(SharedPreferencesUtils.getInstances(activity).getInt("lv")));
            loadShopManagerMsg(); //门店信息模块
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        String headImg = SharedPreferencesUtils.getInstances(activity).getString("headImg");
        if (!TextUtils.isEmpty(headImg)) {
            // headImg can hold several comma-separated paths, and only the first is used:
            // "a.jpg,b.jpg" loads IP.IP_IMAGE + "a.jpg".
            String[] split = headImg.split(",");
            Glide.with(activity)
                    .load(IP.IP_IMAGE + split[0])
                    .apply(requestOptions)
                    .into(ivTouxiang);
        } else {
            // With no stored image, the local drawable is loaded through the same options, so it
            // is circle-cropped too.
            Glide.with(activity)
                    .load(R.drawable.bitmap_me)
                    .apply(requestOptions)
                    .into(ivTouxiang);
        }
        // The nickname is preferred; the stored phone is shown only when the nickname is empty.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("nickname"))) {
            tvPhoneName.setText(SharedPreferencesUtils.getInstances(activity).getString("nickname"));
        } else {
            tvPhoneName.setText(SharedPreferencesUtils.getInstances(activity).getString("phone"));
        }
        tvUserRank.setText(LvUtils.getLvStrNew(SharedPreferencesUtils.getInstances(activity).getInt("lv")));
        tvUserType.setText(UserTypeUtils.getNameStr(activity));

        // Both requests run on every start, so wallet, points, badges and the sign-in label
        // refresh each time the page comes back.
        loadShopManagerMsg(); //门店信息模块

        //调签到相关接口
        loadSignInfo();
    }

    /**
     * Must run after ButterKnife.bind, since every line dereferences a bound field or rootView.
     */
    public final void initData() {
        requestOptions = new RequestOptions();
        // Circle crop, with bitmap_me as both placeholder and error image, so a failed avatar
        // download still shows the default picture.
        requestOptions = RequestOptions.circleCropTransform().placeholder(R.drawable.bitmap_me)
                .error(R.drawable.bitmap_me);
        //1 设置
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
        //名片
        cl_ewm.setOnClickListener(this);
        // These two views are looked up through rootView; if the layout lacks either id,
        // findViewById returns null and this line throws.
        rootView.findViewById(R.id.action_btn).setOnClickListener(this);
        rootView.findViewById(R.id.view_18b).setOnClickListener(this);

        // The rank label has its own listener and never reaches onClick; it opens the same growth
        // center as view_18b.
        tvUserRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, GrowUpCenterActivity.class));
            }
        });
    }

    /**
     * The screen is chosen by ShenceTrackUtils.isDriver(), and both branches pass the same
     * source_page extra.
     */
    public final void startMemberCenter() {
        if (ShenceTrackUtils.isDriver()) { //司机会员中心
            startActivity(new Intent(activity, DriveMemberCenterActivity.class).putExtra("source_page","会员服务"));
        } else { //门店会员中心
            startActivity(new Intent(activity, ShopMemberCenterActivity.class).putExtra("source_page","会员服务"));
        }
    }

    @Override
    public void onClick(View view) {
        // Each case opens one screen. Many also log a click through BuriedPointUtils under page
        // "Inter_Personal" with a per-entry event name, and some also send a Umeng event.
        switch (view.getId()) {
            // The settings icon and the avatar share one case, so both open SetActivity and log
            // the same event.
            case R.id.iv_shezhi: // 设置
            case R.id.iv_touxiang:  //头像
                startActivity(new Intent(activity, SetActivity.class));
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_Setting_Click", "click");
                break;
            case R.id.tv_center:
                // tv_center shows sign-in status (set in loadSignInfo), so this entry routes to
                // daily sign-in.
                RouterManager.startToDaySign(activity,"个人中心点击每日签到");
                break;
            case R.id.ll_qianbao:
                RouterManager.startToWallet(activity);
                break;
            case R.id.ll_jifen:
                RouterManager.startToMyCardCoin(activity);
                break;
            case R.id.cl_dingdan:
                startActivity(new Intent(activity, MyOrderActivity.class));
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_MyOder_Click", "click");
                break;
            case R.id.cl_jianyi:  // 意见反馈
                UmengTrackUtils.emptyMobClickAgent(requireActivity(), "UserFeedbackClick");
                startActivity(new Intent(activity, IdeaRecordActivity.class));
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_Suggestion_Click", "click");
                break;
            case R.id.cl_tiezi:
                Intent intent = new Intent(activity, TruckFriendMyIndexActivity.class);
                intent.putExtra("nickname", SharedPreferencesUtils.getInstances(activity).getString("nickname"));
                // The int level becomes a string by concatenation, e.g. 3 becomes "3".
                intent.putExtra("level", SharedPreferencesUtils.getInstances(activity).getInt("lv")+"");
                intent.putExtra("userId", SharedPreferencesUtils.getInstances(activity).getString("userId"));
                intent.putExtra("headimg", SharedPreferencesUtils.getInstances(activity).getString("headImg"));
                activity.startActivity(intent);
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_PostManagement_Click", "click");
                break;
            case R.id.cl_dianpu: //店铺管理
                openShopDetail();
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_MyStore_Click", "click");
                break;

            case R.id.cl_biaoqian: //标签管理
                UmengTrackUtils.emptyMobClickAgent(activity, "UserMerchantLabelClick");
                activity.startActivity(new Intent(activity, AddShopLabelActivity.class).putExtra("rukou", 1)); // 1  门店我
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_StoreTag_Click", "click");
                break;

            case R.id.cl_huiyuan://会员
                startMemberCenter();
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_Vip_Click", "click");
                break;

            case R.id.cl_guke: // 客户管理
                RouterManager.startToCustomer(activity);
                break;

            case R.id.cl_dizhi: // 地址管理
                RouterManager.startToShippingAddress(activity);
                break;

            case R.id.cl_ershouche: // 二手车管理
                UmengTrackUtils.TruckMySellClick(getContext(), "我的页面");
                startActivity(new Intent(activity, SynoLinMineCarManagerActivity.class));
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_MyTruck_Click", "click");
                break;

            case R.id.cl_recruitment://招聘管理
                startActivity(new Intent(activity, MyRecruitmentThreeActivity.class));
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_Recruit_Click", "click");
                break;

            case R.id.apprise://门店评价
                // The stored shopid is passed as the "id" extra unchanged, even when it is empty.
                String shopid = SharedPreferencesUtils.getInstances(activity).getString("shopid");
                activity.startActivity(new Intent(activity, AppraiseListActivity.class)
                        .putExtra("id", shopid));
                break;
            case R.id.cl_ewm: {//二维码名片
                // A repeated tap reported by isFastDoubleClick returns before any intent is built,
                // so only one invite screen opens.
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                Intent itn = new Intent(activity, InviteDialogActivity.class);
                startActivity(itn);
                break;
            }
            case R.id.action_btn: //落地页
                activity.startActivity(new Intent(activity, ActionWebviewActivity.class));
                break;

            case R.id.view_18b: // 成长中心
                startActivity(new Intent(activity, GrowUpCenterActivity.class));
                break;

            case R.id.go_play:
                // Opens the order list with unpaid=true, which differs from the cl_dingdan entry
                // that passes no extra.
                startActivity(new Intent(activity, MyOrderActivity.class).putExtra("unpaid", true));
                break;
            // Ids without a case are ignored.
            default:
                break;
        }
    }

    public final void loadShopManagerMsg() {
        // With no connection it returns silently, with no toast, unlike openShopDetail.
        if (!NetUtils.isConnected(activity)) {
            return;
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        // With no stored key, the app exits through DataError.exitApp and no request is sent.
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
                        // Success needs code 0 and non-null data. The level is cached under "lv"
                        // first, so onHiddenChanged and the posts entry later read the new value.
                        if (response.getCode() == 0 && response.getData() != null) {
                            SharedPreferencesUtils.getInstances(activity).putInt("lv", response.getData().getCurrentLevel());
                            tvUserRank.setText(LvUtils.getLvStrNew(response.getData().getCurrentLevel()));
                            showShopStats(response.getData());
                        } else {
                            // Only the exact message "无权限访问!" ends the session. Any other
                            // non-empty message becomes a long toast, and an empty one is dropped
                            // silently.
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(activity);
                            } else if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showToastLong(activity, response.getMsg() + "");
                            }
                        }
                    }


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Timeouts and connect failures get fixed texts. Any other exception shows
                        // its message, or the text "null" when it has none, because of the + "".
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(activity, e.getMessage() + "");
                        }
                    }

                });
    }

    @SuppressLint("NewApi")
    public final void showShopStats(ShopMangerMsgModel.DataBean data) {
        // Both numbers are shown as returned, converted by concatenation. tvJifenNumber is also
        // written by loadSignInfo with the coin value, so whichever response arrives last decides
        // what it shows.
        tvQianbaoNumber.setText(data.getTotalMoney() + "");
        tvJifenNumber.setText(data.getIntegral() + "");
        // A badge shows only for a positive count: 5 shows "5", while 0 or a negative count hides
        // it with GONE, which also frees its space.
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
     * 打开店铺详情
     */
    public final void openShopDetail() {
        // Unlike loadShopManagerMsg, going offline here is reported with a toast, and no dialog is
        // shown.
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }
        // Either branch ends with the dialog showing. The first call creates it, and later calls
        // reuse the same instance.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        final String keyMsg = SharedPreferencesUtils.getInstances(activity).getString("key");

        if (TextUtils.isEmpty(keyMsg)) {
            DataError.exitApp(activity);
            return;
        } else {
            // The request posts the stored key to IP.COMPANY_MSG_GET; the result arrives in one of
            // the two callbacks below.
            OkHttpResUtils.post().url(IP.COMPANY_MSG_GET).addParams_2("key", keyMsg).build().execute(new ResultResCallBack<CompanyMsgModel>() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    if (e instanceof SocketTimeoutException) {
                        //判断超时异常
                        ToastUtils.showToastLong(activity, "网络连接超时");
                    } else if (e instanceof ConnectException) {
                        //断网了
                        ToastUtils.showToastLong(activity, "网络连接失败");
                    } else {
                        ToastUtils.showToastLong(activity, e.getMessage() + "");
                    }
                    // Every error path shows its toast and then dismisses the dialog.
                    loadingDialog.dismiss();
                }

                @Override
                public void onResponse(CompanyMsgModel response, int id) {
                    // A null getActivity() means the fragment is detached. The callback then stops
                    // before dismissing the dialog or starting any screen.
                    if (getActivity() == null) return;
                    loadingDialog.dismiss();

                    if (response.getCode() == 0 && response.getData() != null) {
                        // Work status 0 stores shopSwitch as true; any other value, e.g. 1, stores
                        // false.
                        if (response.getData().getWorkStatus() == 0) {
                            SharedPreferencesUtils.getInstances(activity).putBoolean("shopSwitch", true);
                        } else {
                            SharedPreferencesUtils.getInstances(activity).putBoolean("shopSwitch", false);
                        }
                        Intent intent = new Intent(activity, NewShopDetailActivity.class);
                        // Both extras are strings built by concatenation; a null id would be sent
                        // as "null".
                        intent.putExtra("id", response.getData().get_id() + "");
                        intent.putExtra("usertype", response.getData().getUserType() + "");
                        startActivity(intent);
                    } else {
                        // Uses the same message rules as loadShopManagerMsg: the exact permission
                        // message exits, other non-empty messages become toasts.
                        if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(activity, response.getMsg() + "");
                        }
                    }
                }
            });
        }
    }

    /**
     * 调用签到相关接口
     */
    public void loadSignInfo() {
        // This runs from onCreateView and again from onStart, so creating the fragment sends the
        // request twice. An empty key exits the app before any request.
        String keyMsg = SharedPreferencesUtils.getInstances(activity).getString("key");

        if (TextUtils.isEmpty(keyMsg)) {
            DataError.exitApp(activity);
            return;
        } else {
            OkHttpResUtils.post().url(IP.UserSignInfo).addParams_2("key", keyMsg).build().execute(new ResultResCallBack<SignMsgResponse>() {
                @Override
                public void onResponse(SignMsgResponse response, int id) {
                    // On code 0 with data, the points label takes the coin value. The sign label
                    // then shows the streak if signed today: 5 days gives "已连签5天". Otherwise it
                    // shows "每日签到". A non-zero code is only logged.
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
                    // Failures are only printed and logged; the labels keep their previous text
                    // and no toast appears.
                    e.printStackTrace();
                    LogUtils.e(e.getMessage());
                }

            });
        }
    }

    /**
     * Order matters: activity must be set before initData and loadSignInfo use it. Binding must
     * precede initData, which dereferences the bound views. Inflating with false leaves attaching
     * the view to the fragment machinery.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        rootView = inflater.inflate(R.layout.fragment_manger_tow_shenche, container, false);
        ButterKnife.bind(this, rootView);
        initData();
        loadSignInfo();
        go_play.setOnClickListener(this);
        return rootView;
    }
}
