/*
 * Drives a personal-center page for shop users: it inflates the layout, binds views with
 * ButterKnife and routes nearly every tap through one onClick switch that opens other activities,
 * often after logging an analytics click. Data comes from three POST requests: sign-in info and
 * shop stats, both keyed by the stored "key" preference, and an unkeyed mall-open flag.
 * onCreateView must run first, because it captures the activity field, binds views and builds
 * avatarOptions, all of which later methods use. onStart, onHiddenChanged and an EventBus
 * "fleshOrderHint" string each trigger a shop-stats reload. That reload writes the "lv"
 * preference, which onStart and onHiddenChanged read back for the rank label.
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
 * Acts as its own click listener: initData and onCreateView register this fragment on each
 * clickable view, so any new entry needs both a listener registration and a case in onClick.
 */
public class FragmentManagerTwoTyreRepair extends Fragment implements View.OnClickListener {

    /**
     * Captured from getActivity() in onCreateView and used as the Context by every handler and
     * network callback; it stays null until onCreateView has run.
     */
    public FragmentActivity activity;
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
    public TextView tvUserType;
    @BindView(R.id.tv_center)
    public TextView tvCenter;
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
    @BindView(R.id.cl_pingjia)
    public MyServiceView apprise;
    @BindView(R.id.cl_ewm)
    public MoreServiceView cl_ewm;
    @BindView(R.id.ll_order_hint)
    public LinearLayout ll_order_hint;
    /**
     * Created lazily by openShopPage on first use and reused afterwards; only that method shows or
     * dismisses it.
     */
    public DialogLoading loadingDialog;
    @BindView(R.id.tv_there)
    public TextView tv_there;
    @BindView(R.id.tv_one)
    public TextView tv_one;
    @BindView(R.id.go_play)
    public TextView go_play;
    @BindView(R.id.tv_close_time)
    public TextView tv_close_time;
    /**
     * Built in initData, which runs inside onCreateView, so it is already set when onStart loads
     * the avatar with it.
     */
    public RequestOptions avatarOptions;


    public final void openMemberCenter() {
        // Drivers and shop users get different member-center screens; both receive the same
        // "source_page" extra so the target can tell where the user came from.
        if (ShenceTrackUtils.isDriver()) {
            startActivity(new Intent(activity, DriveMemberCenterActivity.class).putExtra("source_page", "会员服务"));
        } else {
            startActivity(new Intent(activity, ShopMemberCenterActivity.class).putExtra("source_page", "会员服务"));
        }
    }

    /**
     * 去店铺页面
     */
    public final void openShopPage() {
        // Checks connectivity before showing the loading dialog, so an offline tap only produces a
        // toast and no dialog.
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }

        // The dialog is built once and kept in the field; each later call just shows the same
        // instance again.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // Every request in this class needs the stored "key"; when it is empty the user is sent to
        // DataError.exitApp instead of making the call.
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        // Fetches the company record for the current key; the response decides whether the shop
        // detail page opens.
        OkHttpResUtils.post().url(IP.COMPANY_MSG_GET).addParams_2("key", key).build().execute(new ResultResCallBack<CompanyMsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are mapped to three toasts: timeout, connection failure, or the raw
                // exception message for any other error, and the loading dialog is then dismissed.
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
                // Stops when the fragment is no longer attached, so a late response opens nothing.
                if (getActivity() == null) return;
                loadingDialog.dismiss();
                if (response.getCode() == 0 && response.getData() != null) {
                    // workStatus 0 stores shopSwitch=true and any other value stores false; for
                    // example, a workStatus of 1 saves false for the detail page to read.
                    if (response.getData().getWorkStatus() == 0) {
                        SharedPreferencesUtils.getInstances(activity).putBoolean("shopSwitch", true);
                    } else {
                        SharedPreferencesUtils.getInstances(activity).putBoolean("shopSwitch", false);
                    }
                    Intent intent = new Intent(activity, NewShopDetailActivity.class);
                    // Both extras are turned into strings by concatenating with "", so a numeric
                    // userType of 2 arrives as "2".
                    intent.putExtra("id", response.getData().get_id() + "");
                    intent.putExtra("usertype", response.getData().getUserType() + "");
                    startActivity(intent);
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(activity);
                } else {
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        ToastUtils.showToastLong(activity, "" + response.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Ids are registered in initData, plus go_play in
        // onCreateView, and unknown ids fall to the default branch and do nothing.
        switch (v.getId()) {
            case R.id.cl_dizhi:
                RouterManager.startToShippingAddress(activity);
                break;
            case R.id.cl_dianpu:
                openShopPage();
                // The analytics event is logged right after openShopPage returns, so it is
                // recorded whether or not the shop page actually opens.
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_MyStore_Click", "click");
                break;
            case R.id.cl_huiyuan:
                openMemberCenter();
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_Vip_Click", "click");
                break;
            case R.id.cl_guke:
                RouterManager.startToCustomer(activity);
                break;
            case R.id.cl_dingdan:
                startActivity(new Intent(activity, MyOrderActivity.class));
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_MyOder_Click", "click");
                break;
            case R.id.cl_tiezi:
                // Builds the post-management screen from cached preferences: the "lv" int becomes
                // a string, so level 3 is passed as "3".
                Intent intent = new Intent(activity, TruckFriendMyIndexActivity.class);
                intent.putExtra("nickname", SharedPreferencesUtils.getInstances(activity).getString("nickname"));
                intent.putExtra("level", "" + SharedPreferencesUtils.getInstances(activity).getInt("lv"));
                intent.putExtra("userId", SharedPreferencesUtils.getInstances(activity).getString("userId"));
                intent.putExtra("headimg", SharedPreferencesUtils.getInstances(activity).getString("headImg"));
                activity.startActivity(intent);
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_PostManagement_Click", "click");
                break;
            case R.id.cl_biaoqian:
                UmengTrackUtils.emptyMobClickAgent(activity, "UserMerchantLabelClick");
                // The "rukou" extra of 1 tells the label screen which entry point opened it.
                activity.startActivity(new Intent(activity, AddShopLabelActivity.class).putExtra("rukou", 1));
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_StoreTag_Click", "click");
                break;
            case R.id.cl_jianyi:
                // requireActivity() is used here instead of the activity field; it throws if the
                // fragment is detached, whereas the field would still hold the old reference.
                UmengTrackUtils.emptyMobClickAgent(requireActivity(), "UserFeedbackClick");
                startActivity(new Intent(activity, IdeaRecordActivity.class));
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_Suggestion_Click", "click");
                break;
            case R.id.ll_jifen:
                RouterManager.startToMyCardCoin(activity);
                break;
            case R.id.tv_center:
                // The string argument labels the source of this sign-in visit for RouterManager.
                RouterManager.startToDaySign(activity, "个人中心点击每日签到");
                break;
            case R.id.ll_qianbao:
                RouterManager.startToWallet(activity);
                break;
            // The settings icon and the avatar fall through to the same case, so both open
            // SetActivity and log the same event.
            case R.id.iv_shezhi:
            case R.id.iv_touxiang:
                startActivity(new Intent(activity, SetActivity.class));
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_Setting_Click", "click");
                break;
            case R.id.cl_recruitment:
                startActivity(new Intent(activity, MyRecruitmentThreeActivity.class));
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_Recruit_Click", "click");
                break;
            case R.id.cl_pingjia:
                // The appraisal list is opened for the shop id cached in preferences, not for one
                // fetched from the server.
                String shopid = SharedPreferencesUtils.getInstances(activity).getString("shopid");
                activity.startActivity(new Intent(activity, AppraiseListActivity.class).putExtra("id", shopid));
                break;
            case R.id.cl_ewm:
                // A fast second tap returns early so the invite screen is not stacked twice.
                if (CommonUtils.isFastDoubleClick())
                    return;
                startActivity(new Intent(activity, InviteDialogActivity.class));
                break;
            case R.id.cl_ershouche://二手车
                UmengTrackUtils.TruckMySellClick(getContext(), "我的页面");
                // Passes the fragment itself, not the activity, to the launcher.
                SynoLinMineCarManagerActivity.launch(this);
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Personal", "Personal_MyTruck_Click", "click");
                break;
            // Each of these cases opens
            // MyShopOrderActivity with a different LoadType value under the LoadType.TYPE_KEY extra.
            case R.id.view_7f6:
                getActivity().startActivity(new Intent(getActivity(), MyShopOrderActivity.class).putExtra(LoadType.TYPE_KEY, LoadType.ALL));
                break;
            case R.id.view_82f:
                getActivity().startActivity(new Intent(getActivity(), MyShopOrderActivity.class).putExtra(LoadType.TYPE_KEY, LoadType.WAIT_COMMENT));
                break;
            case R.id.view_830:
                getActivity().startActivity(new Intent(getActivity(), MyShopOrderActivity.class).putExtra(LoadType.TYPE_KEY, LoadType.WAIT_PAY));
                break;
            case R.id.view_831:
                getActivity().startActivity(new Intent(getActivity(), MyShopOrderActivity.class).putExtra(LoadType.TYPE_KEY, LoadType.WAIT_RECEIVE));
                break;
            case R.id.view_832:
                getActivity().startActivity(new Intent(getActivity(), MyShopOrderActivity.class).putExtra(LoadType.TYPE_KEY, LoadType.WAIT_SHIP));
                break;
            case R.id.view_81e:
                getActivity().startActivity(new Intent(getActivity(), RefundServiceListActivity.class));
                break;
            case R.id.view_18b:
                startActivity(new Intent(activity, GrowUpCenterActivity.class));
                break;
            case R.id.go_play:
                // go_play opens the general order list with "unpaid" set to true.
                startActivity(new Intent(activity, MyOrderActivity.class).putExtra("unpaid", true));
                break;
            case R.id.view_180:
                activity.startActivity(new Intent(activity, ActionWebviewActivity.class));
                break;
            default:
                break;
        }

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here: activity must be set before anything uses it, and ButterKnife.bind
        // must run before initData, which touches the bound views.
        activity = getActivity();
        rootView = inflater.inflate(R.layout.ac_person_center_mine, container, false);
        ButterKnife.bind(this, rootView);
        initData();
        // This first request repeats in onStart, which the Fragment lifecycle runs right after
        // view creation, so sign info is requested twice on first display.
        loadSignInfo();
        // Registration lasts until onDestroy, not until the view is destroyed, so a recreated view
        // would call this again; the isRegistered guard avoids EventBus rejecting a second
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // go_play's listener is set here rather than with the other listeners in initData.
        go_play.setOnClickListener(this);
        return rootView;
    }

    /**
     * 获取用户签到信息
     */
    public void loadSignInfo() {
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }

        OkHttpResUtils.post().url(IP.UserSignInfo).addParams_2("key", key).build().execute(new ResultResCallBack<SignMsgResponse>() {

            @Override
            public void onResponse(SignMsgResponse response, int id) {
                // On code 0 with data, the coin count goes into tvJifenNumber, and the sign label
                // reads "已连签N天" when signed, e.g. N=5 for five straight days, or the plain
                // daily-sign label otherwise.
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        // updateShopStats also writes tvJifenNumber, using the integral value, so
                        // whichever of the two responses arrives last decides the number shown.
                        tvJifenNumber.setText(response.getData().getCoin() + "");
                        if (response.getData().isSigned())
                            tvCenter.setText("已连签" + response.getData().getContinuousSignDays() + "天");
                        else {
                            tvCenter.setText("每日签到");
                        }
                    }
                } else {
                    LogUtils.e(response.getMsg());
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors are only logged, with no toast, unlike the shop requests.
                e.printStackTrace();
                LogUtils.e(e.getMessage());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Paired with the registration in onCreateView so this fragment stops receiving updatePage
        // events once destroyed.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible again: the cached "lv" gives an immediate
        // rank label, then loadShopManagerInfo fetches the current level and overwrites it.
        if (!hidden) {
            tvUserRank.setText(LvUtils.getLvStrNew(SharedPreferencesUtils.getInstances(activity).getInt("lv")));
            loadShopManagerInfo();
        }
    }

    public final void initData() {
        new RequestOptions();
        // Circle-crops the avatar and uses the default head image both while loading and on error.
        avatarOptions = RequestOptions.circleCropTransform().placeholder(R.drawable.defalt_touxiang).error(R.drawable.defalt_touxiang);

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
        rootView.findViewById(R.id.view_180).setOnClickListener(this);
        // Each of these ids must exist in ac_person_center_mine; findViewById returns null for a
        // missing id and the setOnClickListener call would then throw.
        for (int id : new int[] {R.id.view_7f6, R.id.view_830, R.id.view_832, R.id.view_831, R.id.view_82f, R.id.view_81e, R.id.view_18b}) {
            rootView.findViewById(id).setOnClickListener(this);
        }
        // Tapping the rank opens the same GrowUpCenterActivity as the R.id.view_18b case.
        tvUserRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity, GrowUpCenterActivity.class));
            }
        });
        // This request carries no key, and its errors are ignored, so on failure llReal keeps the
        // visibility set in the layout.
        OkHttpUtils.post().url(IP.SHAIXUAN).build().execute(new ResultCallBack<ShaiXuanModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(ShaiXuanModel response, int id) {
                if (response == null || response.getCode() != 0 || response.getData() == null) return;

                // A mallOpen value of exactly "1" shows the mall entry; anything else, including
                // null, makes it INVISIBLE, which still reserves its space in the layout.
                if (response.getData().getMallOpen() != null
                        && response.getData().getMallOpen().equals("1")) {
                    rootView.findViewById(R.id.llReal).setVisibility(View.VISIBLE);
                } else {
                    rootView.findViewById(R.id.llReal).setVisibility(View.INVISIBLE);
                }
            }
        });
        // The listener is attached right away, before the mall-open response decides whether the
        // entry is visible.
        rootView.findViewById(R.id.llReal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), ShoppingMallActivity.class));
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // headImg may hold several comma-separated paths; only the first is loaded, prefixed with
        // IP.IP_IMAGE, e.g. "a.jpg,b.jpg" loads IP_IMAGE + "a.jpg".
        String headImg = SharedPreferencesUtils.getInstances(activity).getString("headImg");
        if (!TextUtils.isEmpty(headImg)) {
            String[] split = headImg.split(",");
            Glide.with(activity).load(IP.IP_IMAGE + split[0]).apply(avatarOptions).into(ivTouxiang);
        } else {
            // With no stored head image, the default drawable goes through the same circle-crop
            // options.
            Glide.with(activity).load(Integer.valueOf(R.drawable.defalt_touxiang)).apply(avatarOptions).into(ivTouxiang);
        }

        // Shows the nickname when one is stored and falls back to the phone number otherwise.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("nickname"))) {
            tvPhoneName.setText(SharedPreferencesUtils.getInstances(activity).getString("nickname"));
        } else {
            tvPhoneName.setText(SharedPreferencesUtils.getInstances(activity).getString("phone"));
        }

        tvUserRank.setText(LvUtils.getLvStrNew(SharedPreferencesUtils.getInstances(activity).getInt("lv")));
        tvUserType.setText(UserTypeUtils.getNameStr(activity));
        // Both network refreshes run on every onStart, so returning from any opened screen reloads
        // stats and sign-in state.
        loadShopManagerInfo();
        loadSignInfo();


    }

    /**
     * 获取商家信息(个人中心)
     */
    public final void loadShopManagerInfo() {
        // Returns silently when offline, with no toast, unlike openShopPage, because this runs
        // automatically rather than on a tap.
        if (!NetUtils.isConnected(activity)) return;
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        OkHttpResUtils.post().url(IP.SHOP_MANGER_MSG).addParams_2("key", key).build().execute(new ResultResCallBack<ShopMangerMsgModel>() {
            @Override
            public void onResponse(ShopMangerMsgModel response, int id) {

                if (response.getCode() == 0 && response.getData() != null) {
                    // Caching the level lets onStart, onHiddenChanged and the post-management
                    // click show it without a request.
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

            // Uses the same timeout, connection and fallback toast mapping as openShopPage.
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

    @SuppressLint("NewApi")
    public final void updateShopStats(ShopMangerMsgModel.DataBean data) {
        // Both numbers are turned into text by concatenation, so a totalMoney of 12.5 shows as
        // "12.5".
        tvQianbaoNumber.setText("" + data.getTotalMoney());
        tvJifenNumber.setText("" + data.getIntegral());

        // A badge shows only for a positive count: 3 shows "3", while 0 or a negative count hides
        // it with GONE so it takes no space.
        if (data.getIdeaCount() > 0) {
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

    /**
     * Delivered on the main thread whatever thread posted it, so the request and its callbacks
     * start from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePage(String msg) {
        // Only the "fleshOrderHint" string triggers a reload; any other String event posted on the
        // bus is ignored by this fragment.
        if (msg.equals("fleshOrderHint")) {
            loadShopManagerInfo();
        }
    }




}
