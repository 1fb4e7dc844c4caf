package nlwl.com.ui.synolin.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.niuDev.activity.newshop.DriveMemberCenterActivity;
import nlwl.com.ui.activity.niuDev.activity.newshop.ShopMemberCenterActivity;
import nlwl.com.ui.model.MemberCenterModel;
import nlwl.com.ui.model.NscVipPriceModel;
import nlwl.com.ui.recruit.base.BaseRecruitActivity;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ShenceTrackUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.res.OkHttpResUtils;

import app.api.NetworkErrorCallback;

/**
 * Explains the used-car feature; the VIP button opens the driver or shop member center once
 * pricing and the member item have both loaded.
 */
public class SynoLinExplainActivity extends BaseRecruitActivity {
    @BindView(R.id.rl_top)
    public RelativeLayout rlTop;

    @BindView(R.id.ib_back)
    public ImageButton ibBack;

    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;

    @BindView(R.id.cv01)
    public CardView cv01;

    @BindView(R.id.ll_close)
    public LinearLayout llClose;

    @BindView(R.id.ll_vip)
    public LinearLayout llVip;

    //成为会员信息
    public NscVipPriceModel vipPriceModel;
    public MemberCenterModel.DataBean vipMemberItem;
    /**
     * Counts successful member-data responses in the current attempt; the member center opens when
     * it reaches 2.
     */
    public int loadCount = 0;

    public DialogLoading loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_normemex_car_explain;
    }

    @Override
    public void initContent() {

    }

    @OnClick({R.id.ib_back, R.id.ll_close, R.id.ll_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back and close both just finish this screen.
            case R.id.ib_back://返回
            case R.id.ll_close://关闭
                finish();
                break;
            case R.id.ll_vip:
                loadMemberData();
                break;
        }
    }

    //获取信息
    public final void loadMemberData() {
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        // Reset so a response left over from an earlier attempt, where the other request failed,
        // cannot open the member center alone.
        loadCount = 0;
        // The loading dialog is created once and reused on later taps.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }

        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        // Without a stored key the app exits and no request is sent.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        OkHttpResUtils
                .post()
                .url(IP.NSC_VIP_PRICE2)
                .addParams("key", key)
                .build()
                .execute(new NetworkErrorCallback<NscVipPriceModel>() {

                    @Override
                    public void onResponse(NscVipPriceModel model, int id) {
                        if ((model.getCode() == 0)) {
                            vipPriceModel = model;
                            loadCount++;
                            // Whichever of the two responses arrives second starts the member
                            // center.
                            if (loadCount >= 2) {
                                startMemberCenter();
                            }
                        } else {
                            // The "无权限访问!" message ends the session through exitApp, and other
                            // non-empty messages are shown as a toast.
                            if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(activity);
                            } else if (!TextUtils.isEmpty(model.getMsg())) {
                                ToastUtilsHelper.showLongCenter("" + model.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        // This runs when either request finishes, so the dialog can close before
                        // the other one responds.
                        loadingDialog.dismiss();
                    }
                });
        //获取其他信息
        OkHttpResUtils
                .post()
                .url(IP.NSC_MEMBER_CENTER)
                .addParams("key", key)
                .build()
                .execute(new NetworkErrorCallback<MemberCenterModel>() {
                    @Override
                    public void onResponse(MemberCenterModel model, int id) {

                        if ((model.getCode() == 0)) {
                            for (int j = 0; j < model.getData().size(); j++) {
                                // Only the type 9 entry counts; if none is present, loadCount
                                // stays short and nothing opens.
                                if (model.getData().get(j).getType() == 9) {
                                    vipMemberItem = model.getData().get(j);
                                    loadCount++;
                                    if (loadCount >= 2) {
                                        startMemberCenter();
                                    }
                                }
                            }
                        } else {
                            if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(activity);
                            } else if (!TextUtils.isEmpty(model.getMsg())) {
                                ToastUtilsHelper.showLongCenter("" + model.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        loadingDialog.dismiss();
                    }
                });
    }

    //跳转会员中心
    public final void startMemberCenter() {
        // Drivers and shops get different screens, both passed 9 as goodsType and category.
        if (ShenceTrackUtils.isDriver()) {
            startActivity(new Intent(this, DriveMemberCenterActivity.class)
                    .putExtra("goodsType", 9)
                    .putExtra("category", 9));
        } else {
            startActivity(new Intent(this, ShopMemberCenterActivity.class)
                    .putExtra("goodsType", 9)
                    .putExtra("category", 9));
        }
        // Finish so going back from the member center skips this page.
        activity.finish();
    }
}
