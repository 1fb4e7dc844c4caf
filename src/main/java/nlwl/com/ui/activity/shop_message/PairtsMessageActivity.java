/*
 * Shows and manages the parts dealer's own shop profile: contacts, phone numbers, brands, business
 * scope, description, address, labels and an image carousel. The profile comes either from the
 * launching intent's "data" extra or, when opened from a push, from a server request whose reply
 * then runs the same initData path. The cached "shopSwitch" preference and the profile's global
 * status decide which status panels show. The same flag also sets which order-taking status
 * updataCompanyStatus sends. Editing goes through UpdateMessagePairtsActivity with request code 1,
 * and sharing goes through a bottom dialog that hands off to one-key sharing and then reports the
 * share to the server.
 */
package nlwl.com.ui.activity.shop_message;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.rong.imkit.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nlwl.com.ui.activity.HomeCraneActivity;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.activity.HomePairtsActivity;
import nlwl.com.ui.activity.HomeRefuelActivity;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.activity.HomeShenCheActivity;
import nlwl.com.ui.activity.HomeTyreRepairActivity;
import nlwl.com.ui.activity.UpdateMessagePairtsActivity;
import nlwl.com.ui.activity.shop_vip.ShopVipMainActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.CompanyMsgModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.UpdataCompanyStatusModel;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ImageNumberAdapter;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.VirtualKeyUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;
import nlwl.lanaer.ui.pagerpreviewlib.PagerPreviewActivity;

import okhttp3.Call;

import listener.ConfirmDialogListener;

import preview.ImageItem;

/**我的店铺-配件商查看界面**/
public class PairtsMessageActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.sv)
    public ScrollView sv;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_change)
    public TextView tvChange;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.iv_open)
    public ImageView ivOpen;
    /**
     * Bottom area shown only while the shop is open for orders; updateViewVisibility toggles it
     * together with v1 and ivOpen.
     */
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.ll_share)
    public LinearLayout llShare;
    @BindView(R.id.tv_shop_name)
    public TextView tvShopName;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_mobile1)
    public TextView tvMobile1;
    @BindView(R.id.tv_mobile2)
    public TextView tvMobile2;
    @BindView(R.id.tv_mobile3)
    public TextView tvMobile3;
    @BindView(R.id.tv_jingying_brand)
    public TextView tvJingyingBrand;
    @BindView(R.id.tv_jingying_scope)
    public TextView tvJingyingScope;
    @BindView(R.id.tv_describe)
    public TextView tvDescribe;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_labels)
    public TextView tvLabels;
    @BindView(R.id.btn_shop_switch)
    public Button btnShopSwitch;
    @BindView(R.id.btn_phone)
    public Button btnPhone;
    /**
     * Panel shown when the merchant has closed order-taking; it is made invisible both when the
     * shop is open and when the system has closed the shop.
     */
    @BindView(R.id.rl_gb)
    public RelativeLayout rlGb;
    @BindView(R.id.ll_shop_switch)
    public LinearLayout llShopSwitch;
    @BindView(R.id.v1)
    public View v1;
    @BindView(R.id.iv_xt_close)
    public ImageView ivXtClose;
    /**
     * Panel made visible only when the profile's global status is 2, meaning the system has closed
     * the shop.
     */
    @BindView(R.id.rl_xt)
    public RelativeLayout rlXt;

    //是否从推送进入
    public boolean fromPush = false;
    /**
     * Labels of the current profile, reset whenever companyData is replaced, so the comma-joined
     * tvLabels text stays in step with it.
     */
    public List<CompanyMsgModel.DataBean.LabelBean> labels;

    @BindView(R.id.ll_vip)
    public LinearLayout llVip;
    @BindView(R.id.tv_vip)
    public TextView tvVip;
    @BindView(R.id.tv_mobile2_dingwei)
    public TextView tvMobile2Dingwei;

    /**
     * Created lazily on the first network call and reused by getShopMessage and
     * updataCompanyStatus; both callbacks dismiss it on success and on error.
     */
    public DialogLoading loadingDialog;

    /**
     * Profile shown on screen; set from the intent extra, from the server reply or from the
     * editor's result. The share, edit and visibility code all read it.
     */
    public CompanyMsgModel.DataBean companyData;
    /**
     * Status sent in the last toggle request, "0" for open and "1" for closed; the success
     * callback reads it back to know which value to cache.
     */
    public String shopStatus = "1";

    /**
     * Picks the data source: a "push" type extra loads the profile from the server and binds it
     * when the reply arrives. Any other launch binds straight from the intent extra.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pairts_message);
        ButterKnife.bind(this);
        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("push")) {
            fromPush = true;
            getShopMessage();
        }

        // Runs only for non-push launches, because for a push initData is called from the server
        // reply once companyData has been filled.
        if (!fromPush) {
            initData();
        }
    }

    /**
     * Loads the logged-in merchant's profile with the stored "key". It caches the order-taking
     * switch, stores the profile and labels, then calls initData. An offline device gets a toast
     * and no request, and an empty key makes DataError.exitApp run instead of the request.
     */
    public final void getShopMessage() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        // Reuses one dialog instance, so repeated calls show the same dialog instead of stacking
        // new ones.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        String getKey = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(getKey)) {
            DataError.exitApp(mActivity);
        } else {
            OkHttpResUtils.post().url(IP.COMPANY_MSG_GET).addParams("key", getKey).build().execute(new ResultResCallBack<CompanyMsgModel>() {
                // Maps timeouts and refused connections to fixed messages and other failures to
                // the exception message, then hides the loading dialog.
                @Override
                public void onError(Call call, Exception e, int id) {
                    if (e instanceof SocketTimeoutException) {
                        ToastUtils.showToastLong(mActivity, "网络连接超时");
                    } else if (e instanceof ConnectException) {
                        ToastUtils.showToastLong(mActivity, "网络连接失败");
                    } else {
                        ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                    }
                    loadingDialog.dismiss();
                }

                @Override
                public void onResponse(CompanyMsgModel response, int id) {
                    loadingDialog.dismiss();
                    // Success needs code 0 and a non-null data block; the "无权限访问!" message is
                    // treated as a lost session and exits the app.
                    if (response.getCode() == 0 && response.getData() != null) {
                        //维护我的店铺开关,0=开启店铺接单,1=关闭店铺接单
                        if (response.getData().getWorkStatus() == 0) {
                            // workStatus 0 caches true, meaning open for orders; any other value,
                            // such as 1, caches false. updateViewVisibility later reads this flag.
                            SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", true);
                        } else {
                            SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", false);
                        }

                        companyData = response.getData();
                        labels = response.getData().getLabels();

                        // initData must run after companyData and labels are set, because with
                        // fromPush true it does not read the intent and binds these fields
                        // directly.
                        initData();
                    } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    } else {
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                        }
                    }
                }
            });
        }
    }



    /**
     * Fills the screen from companyData: it joins label names, sets panel visibility from the
     * global status and cached switch, then binds the remaining fields.
     */
    public final void initData() {
        // For a normal launch the profile comes from the serialized "data" extra, so a caller must
        // put a CompanyMsgModel.DataBean there.
        if (!fromPush) {
            companyData = (CompanyMsgModel.DataBean) getIntent().getSerializableExtra("data");
            labels = companyData.getLabels();
        }

            // Joins label names with commas, e.g. labels "A", "B", "C" give "A,B,C". With no
            // labels tvLabels keeps its layout text.
            if (labels != null && labels.size() > 0) {
                String getIds = "";
                for (int i = 0; i < labels.size(); i++) {
                    if (TextUtils.isEmpty(getIds)) {
                        getIds = labels.get(i).getName();
                    } else {
                        getIds += "," + labels.get(i).getName();
                    }
                }
                tvLabels.setText(getIds);
            }

        // Visibility is refreshed before binding; both steps read companyData, so it must be
        // non-null here.
        updateViewVisibility();
        bindCompany(companyData);
    }

    /**
     * Receives the edited profile from UpdateMessagePairtsActivity, started with request code 1.
     * It acts only when the editor returns result code 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            if (data != null) {
                // Rebinds the fields only when a new profile came back. The label text below is
                // rebuilt from the labels field, which may still hold the earlier list.
                if (data.getSerializableExtra("data") != null) {
                    companyData = (CompanyMsgModel.DataBean) data.getSerializableExtra("data");
                    labels = companyData.getLabels();

                    bindCompany(companyData);
                }
                // Unlike initData, an empty but non-null list sets tvLabels to an empty string,
                // clearing the old labels.
                if (labels != null) {
                    String getIds = "";
                    for (int i = 0; i < labels.size(); i++) {
                        if (TextUtils.isEmpty(getIds)) {
                            getIds = labels.get(i).getName();
                        } else {
                            getIds += "," + labels.get(i).getName();
                        }
                    }
                    tvLabels.setText(getIds);
                }
            }
        }
    }

    /**
     * A screen opened from a push has no earlier activity to return to. Back therefore reads the
     * stored user "type" and restarts the matching home screen in a fresh task. Other launches use
     * the normal back behaviour.
     */
    @Override
    public void onBackPressed() {
        if (fromPush) {
            //从推送进入，返回到首页
            int getType = Integer.valueOf(SharedPreferencesUtils.getInstances(PairtsMessageActivity.this).getString("type"));
            // The stored type string is parsed as an integer, and fromPush is cleared so later
            // back presses skip this branch.
            fromPush = false;
            // Types 1 to 7 each map to one home activity; NEW_TASK plus CLEAR_TASK drops the rest
            // of the stack, so back from home leaves the app.
            if (getType == 1) {
                Intent intent = new Intent(mActivity, HomeDriverActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (getType == 2) {
                Intent intent = new Intent(mActivity, HomePairtsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (getType == 3) {
                Intent intent = new Intent(mActivity, HomeRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (getType == 4) {
                Intent intent = new Intent(mActivity, HomeTyreRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (getType == 5) {
                Intent intent = new Intent(mActivity, HomeShenCheActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (getType == 6) {
                Intent intent = new Intent(mActivity, HomeRefuelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (getType == 7) {
                Intent intent = new Intent(mActivity, HomeCraneActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else {
                // A type outside 1 to 7 only finishes this screen, and the call below still runs
                // the default back handling.
                finish();
            }
        }
        // Reached for non-push launches and for the unmatched-type branch; every matched type
        // returns before this line.
        super.onBackPressed();
    }

    /**
     * Copies profile fields into the views. Most text fields are set only when non-null and
     * otherwise keep their previous text. The second and third phones and the description are
     * cleared instead, so an edit that removes them does not leave stale text. It also rebuilds
     * the carousel.
     */
    public final void bindCompany(CompanyMsgModel.DataBean company) {
        // VIP customers see the "持续置顶中" text and others see "让更多人看到".
        if (company.isVipCustomer()) {
            tvVip.setText("持续置顶中");
        } else {
            tvVip.setText("让更多人看到");
        }

        //店铺名称
        if (company.getCompanyName() != null) {
            tvShopName.setText(company.getCompanyName());
        }

        //联系人
        if (company.getContacts() != null) {
            tvName.setText(company.getContacts());
        }
        //手机号1
        if (company.getMobile() != null) {
            tvMobile1.setText(company.getMobile());
        }
        if (company.getMobile2() != null) {
            tvMobile2.setText(company.getMobile2());
        } else {
            tvMobile2.setText("");
        }
        if (company.getMobile3() != null) {
            tvMobile3.setText(company.getMobile3());
        } else {
            tvMobile3.setText("");
        }

        //经营品牌
        if (company.getBrandIds() != null && company.getBrandName() != null) {
            // Brand and scope names are shown only when both the id list and the name list are
            // present.
            tvJingyingBrand.setText(company.getBrandName());
        }
        //经营范围
        if (company.getScopeIds() != null && company.getScopeName() != null) {
            tvJingyingScope.setText(company.getScopeName());
        }
        //店铺介绍
        if (company.getWorkDescribe() != null) {
            tvDescribe.setText(company.getWorkDescribe());
        } else {
            tvDescribe.setText("");
        }
        //显示图片
        if (!TextUtils.isEmpty(company.getImages())) {
            // The images field is a comma-separated list of paths, each prefixed with IP.IP_IMAGE;
            // e.g. "a.jpg,b.jpg" gives two carousel pages.
            String[] imagesUrl = company.getImages().split(",");
            // Removing every element empties the shared list before refilling, so rebinding after
            // an edit does not append to the old images.
            imageList.removeAll(imageList);
            for (String anImagesUrl : imagesUrl) {
                imageList.add(IP.IP_IMAGE + anImagesUrl);
            }
            banner.setAdapter(new ImageNumberAdapter(imageList));
            //移除指示器
            banner.removeIndicator();
            // Tapping any page opens the full-screen preview with every carousel image, wrapped as
            // ImageItem objects, not just the tapped one.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    ArrayList<ImageItem> datas = new ArrayList<>();
                    for (int i = 0; i < imageList.size(); i++) {
                        datas.add(new ImageItem(imageList.get(i)));
                    }
                    Intent intent = new Intent(mActivity, PagerPreviewActivity.class);
                    intent.putExtra("datas", datas);
                    mActivity.startActivity(intent);
                }
            });
            banner.start();
        } else {
            imageList.removeAll(imageList);
            // With no images the carousel gets one empty entry, so it still has a single page.
            imageList.add("");
            banner.setAdapter(new ImageNumberAdapter(imageList));
            //移除指示器
            banner.removeIndicator();
            banner.start();
        }

        //详细地址
        if (company.getAddress() != null) {
            tvAddress.setText(company.getAddress());
        }
    }

    /**
     * Handles the screen's buttons: VIP promotion, the order-taking toggle, sharing, editing, the
     * support phone dialog and back.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the VIP page and records a click event for the top-placement entry.
            case R.id.ll_vip:
                Intent intent = new Intent(mActivity, ShopVipMainActivity.class);
                mActivity.startActivity(intent);
                BuriedPointUtils.clickBuriedPoint(mActivity,"Inter_Company_Info","MyStoreInfo_TopSev_Click","click");
                break;
            // The button and the surrounding row both toggle the same order-taking status.
            case R.id.btn_shop_switch:
                updataCompanyStatus();
                break;
            case R.id.ll_shop_switch:
                updataCompanyStatus();
                break;
            case R.id.ll_share:
                showShareDialog();
                break;
            // Editing is blocked before the profile is loaded and when the system has closed the
            // shop (global status 2).
            case R.id.tv_change:
                if (companyData == null) {
                    return;
                }
                if (companyData.getGlobalStatus() == 2) {
                    ToastUtils.showToastLong(mActivity, "系统已经关闭店铺，禁止修改!");
                    return;
                }
                Intent intent2 = new Intent(mActivity, UpdateMessagePairtsActivity.class);
                // The editor receives the profile as a Gson JSON string under "data". Request code
                // 1 is the value onActivityResult checks.
                intent2.putExtra("data", new Gson().toJson(companyData));
                mActivity.startActivityForResult(intent2, 1);
                break;
            case R.id.btn_phone:
                // Shows a confirmation with the support hours; only the confirm button places the
                // call, and cancel does nothing.
                DialogHintUtils.showAlert(mActivity, "提示", "请在工作时间'9:00-18:00'内联系我们", "联系我们", "取消", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        callPhone("4000000000");
                    }

                    @Override
                    public void No() {

                    }
                });
                break;
            // Closes the screen directly, without the push-aware home navigation that
            // onBackPressed does.
            case R.id.ib_back:
                finish();
                break;
        }

    }

    /**
     * 刷新店铺开关
     */
    public final void updateViewVisibility() {
        //2=系统已关闭店铺
        if (companyData.getGlobalStatus() == 2) {
            // System-closed state: only the system notice shows, and the merchant's open and
            // closed panels, the bottom area, v1 and ivOpen are all hidden.
            rlXt.setVisibility(View.VISIBLE);
            rlGb.setVisibility(View.INVISIBLE);
            llBottom.setVisibility(View.INVISIBLE);
            v1.setVisibility(View.INVISIBLE);
            ivOpen.setVisibility(View.INVISIBLE);
        } else {
            // Otherwise the cached "shopSwitch" flag decides: true shows the open-state views, and
            // false shows the closed panel.
            if (SharedPreferencesUtils.getInstances(mActivity).getBoolean("shopSwitch")) {
                rlGb.setVisibility(View.INVISIBLE);
                llBottom.setVisibility(View.VISIBLE);
                v1.setVisibility(View.VISIBLE);
                ivOpen.setVisibility(View.VISIBLE);
            } else {
                rlGb.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.INVISIBLE);
                v1.setVisibility(View.INVISIBLE);
                ivOpen.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Reports a completed share to the server with the stored key, user id, user type and phone,
     * plus entranceFlag "2". Offline it returns silently, and the reply has no effect on the
     * screen.
     */
    public void shareSuccess() {
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        // All parameters come from SharedPreferences, so they reflect the logged-in user rather
        // than the profile on screen.
        OkHttpResUtils.post().url(IP.SHARE_SHOP_SELF).addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key")).addParams("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId")).addParams("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type")).addParams("mobile", SharedPreferencesUtils.getInstances(mActivity).getString("phone")).addParams("entranceFlag", "2").build().execute(new ResultResCallBack<MsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(MsgModel response, int id) {
                response.getCode();
            }
        });
    }

    //分享时显示图片
    public String shareImageUrl = IP.IP_IMAGE + "/lanaer.png";

    /**
     * 一键分享
     */
    public final void showShare(String platformToShare, String title, final String imagePath, final String removeImageUrl) {
        OnekeyShare oks = new OnekeyShare();
        // Titles longer than 15 characters are cut to their first 14 plus six dots, e.g. a
        // 20-character name becomes 14 characters and "......". A 15-character title is kept
        // whole.
        if (!TextUtils.isEmpty(title) && title.length() > 15) {
            title = title.substring(0, 14) + "......";
        }

        // A null platform leaves the platform choice to the share library.
        if (platformToShare != null) {
            oks.setPlatform(platformToShare);
        }

        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle(title);
        // The same shop link serves as the title link, the content link and the site link.
        oks.setTitleUrl(removeImageUrl);
        // 没有店铺介绍时使用默认分享文本
        if (TextUtils.isEmpty(companyData.getWorkDescribe())) {
            oks.setText("我在卡兄卡弟上发布了我的店铺，进来看看吧~");
        } else {
            oks.setText(companyData.getWorkDescribe());
        }

        // imagePath is the first shop image or the default picture chosen in showShareDialog.
        oks.setImageUrl(imagePath);

        oks.setUrl(removeImageUrl);
        oks.setComment("");
        oks.setSiteUrl(removeImageUrl);

        // Only a completed share reports to the server; errors and cancels just show a toast.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                shareSuccess();
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                ToastUtils.showToastLong(mActivity, "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                ToastUtils.showToastLong(mActivity, "取消分享");
            }
        });
        oks.show(mActivity);
    }

    /**
     * 修改店铺接单状态
     */
    public final void updataCompanyStatus() {
        // Toggles order-taking: it sends the opposite of the cached flag and caches the new state
        // only after the server confirms. Offline it toasts and sends nothing.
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

        // Cached open (true) sends "1" to close, and cached closed (false) sends "0" to open.
        if (SharedPreferencesUtils.getInstances(mActivity).getBoolean("shopSwitch")) {
            shopStatus = "1";
        } else {
            shopStatus = "0";
        }
        // The request uses the stored key and the computed workStatus; shopStatus is kept in a
        // field so the callback knows what was sent.
        OkHttpResUtils.post().url(IP.UPDATA_COMPANY_STATUS).addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key")).addParams("workStatus", shopStatus).build().execute(new ResultResCallBack<UpdataCompanyStatusModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                loadingDialog.dismiss();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
            }

            @Override
            public void onResponse(UpdataCompanyStatusModel response, int id) {
                loadingDialog.dismiss();
                int code = response.getCode();
                // Code 0 means the change was applied; the cached flag flips and an analytics
                // event records the new state. The event reports "1" for opened and "0" for
                // closed, the reverse of the value sent.
                if (code == 0) {
                    //维护我的店铺开关,0=开启店铺接单,1=关闭店铺接单
                    if (shopStatus.equals("0")) {
                        // Sent "0" (open) caches true. The else branch covers "1" and caches
                        // false.
                        SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", true);
                        BuriedPointUtils.clickBuriedPoint(mActivity,"Inter_Company_Info","MyStoreInfo_Switch_Click","click","Status","1");
                    } else {
                        SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", false);
                        BuriedPointUtils.clickBuriedPoint(mActivity,"Inter_Company_Info","MyStoreInfo_Switch_Click","click","Status","0");
                    }

                    // Refreshes the panels from the flag just stored, so the screen matches the
                    // server without reloading the profile.
                    updateViewVisibility();
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else {
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 选择分享的弹出框
     */
    public Dialog shareDialog;
    /**
     * Builds a bottom share sheet with WeChat, Moments, QQ and cancel buttons, all handled by
     * shareClickListener. It does nothing until companyData is loaded.
     */
    public final void showShareDialog() {
        if (companyData == null) {
            return;
        }else {
            //分享时显示的图片
            if (companyData.getImages() != null) {
                // The first comma-separated image path becomes the share picture; with no images
                // field a default picture path is used.
                String[] imagesUrl = companyData.getImages().split(",");
                shareImageUrl = IP.IP_IMAGE + imagesUrl[0];
            } else {
                shareImageUrl = IP.IP_IMAGE + "/lanaer.png";
            }
        }

        // A new dialog is built on every call, and the field keeps only the latest one for the
        // button handler to dismiss.
        shareDialog = new Dialog(mActivity, R.style.ActionSheetDialogStyle);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.dialog_share_order, null);
        layout.findViewById(R.id.btn_cancel).setOnClickListener(shareClickListener);
        layout.findViewById(R.id.btn_wechat).setOnClickListener(shareClickListener);
        layout.findViewById(R.id.btn_friends).setOnClickListener(shareClickListener);
        layout.findViewById(R.id.btn_qq).setOnClickListener(shareClickListener);

        shareDialog.setContentView(layout);
        shareDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = shareDialog.getWindow();
        // Anchored to the bottom edge, with the sheet animation style.
        dialogWindow.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);  //添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取对话框当前的参数值
        lp.x = 0;   //新位置X坐标
        // Window offsets; the width is set to the full screen width in pixels.
        lp.y = -100;   //新位置Y坐标
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        // The 195dp height, converted to pixels, grows by the navigation bar height when a bar is
        // showing, so the buttons sit above the on-screen keys.
        if (VirtualKeyUtils.isNavigationBarShow(mActivity)) {
            //加上虚拟按键高度
            lp.height = DensityUtil.dip2px(mActivity, 195) + VirtualKeyUtils.getNavigationBarHeight(mActivity);
        } else {
            lp.height = DensityUtil.dip2px(mActivity, 195);   //高度
        }
        dialogWindow.setAttributes(lp);
        shareDialog.show();// 显示对话框
    }

    /**
     * Each platform button dismisses the sheet, logs the channel (1 WeChat, 2 Moments, 3 QQ) and
     * shares the shop name, picture and share link.
     */
    public View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_cancel:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    break;
                case R.id.btn_wechat:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    BuriedPointUtils.clickBuriedPoint(mActivity,"Inter_Company_Info","MyStoreInfo_Share_Click","click","Channel","1");
                    // The link is IP.ip_server_share plus the share path with companyType=2 and
                    // the profile id; the company name becomes the title, which showShare may
                    // shorten.
                    showShare(Wechat.NAME, companyData.getCompanyName(), shareImageUrl, IP.ip_server_share + "usercompany/share?companyType=2&id=" + companyData.get_id());
                    break;
                case R.id.btn_friends:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    BuriedPointUtils.clickBuriedPoint(mActivity,"Inter_Company_Info","MyStoreInfo_Share_Click","click","Channel","2");
                    showShare(WechatMoments.NAME, companyData.getCompanyName(), shareImageUrl, IP.ip_server_share + "usercompany/share?companyType=2&id=" + companyData.get_id());
                    break;
                case R.id.btn_qq:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    BuriedPointUtils.clickBuriedPoint(mActivity,"Inter_Company_Info","MyStoreInfo_Share_Click","click","Channel","3");
                    showShare(QQ.NAME, companyData.getCompanyName(), shareImageUrl, IP.ip_server_share + "usercompany/share?companyType=2&id=" + companyData.get_id());
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 轮播
     **/
    public List<String> imageList = new ArrayList<>();

}
