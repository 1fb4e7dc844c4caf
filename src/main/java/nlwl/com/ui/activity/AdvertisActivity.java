/*
 * Shows a full-screen ad image from an Intent extra, runs a countdown over it, then opens a screen
 * chosen by the "type" extra; a skip button instead routes by "actionType" to one of many screens.
 * The Glide listener decides which countdown handler runs. A failed load opens a Home*Activity by
 * type. A successful load shows the skip button, saves a per-type label to shared preferences and
 * calls goHome. isSkip is shared by the skip button and both countdown handlers, so after a skip
 * the countdown does not navigate again; action "15" leaves navigation and finishing to
 * checkNscVip's network callbacks.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.kelin.countdownview.CountDownView;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import com.bumptech.glide.RequestBuilder;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.niuDev.activity.ActionWebviewActivity;
import nlwl.com.ui.activity.partner.PartnerMainActivity;
import nlwl.com.ui.activity.shootactivities.ActivitiesVideoActivity;
import nlwl.com.ui.activity.shop_vip.ShopOptimizationActivity;
import nlwl.com.ui.activity.shop_vip.ShopVipMainActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.GoldNumberModel;
import nlwl.com.ui.model.NscVipModel;
import nlwl.com.ui.synolin.activity.SynoLinListActivity;
import nlwl.com.ui.recruit.activity.RecruitmentThreeActivity;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
/**
 * @包名 nlwl.com.ui.activity
 * @类描述 全屏广告
 */
public class AdvertisActivity extends BaseActivity {

    /**
     * Found in onCreate, except countDownView, which is looked up only once the Glide request
     * reports failure or success.
     */
    public ImageView adImage;
    public Button skipButton;
    public CountDownView countDownView;
    /**
     * imgPath, type and url are overwritten from Intent extras in onCreate, so these empty
     * defaults do not last; an absent extra leaves them null.
     */
    public String imgPath = "";
    public String type = "";
    public String url = "";
    /**
     * Created on the first checkNscVip call and reused by later calls.
     */
    public DialogLoading loadingDialog;
    /**
     * Set by the skip button before it navigates, so a countdown that ends later returns without
     * opening a second screen.
     */
    public boolean isSkip = false;

    /**
     * The fade runs after every finish, including those from the skip button, the countdown and
     * the network callbacks.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.alpha_no, R.anim.alpha_out);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same fade pair is also applied as this screen enters.
        overridePendingTransition(R.anim.alpha_no, R.anim.alpha_out);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Window features must be requested before setContentView, so the no-title and fullscreen
        // settings come first.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);
        // From KitKat the bars are made translucent and tinted with order_color. From Lollipop the
        // translucent flags are cleared again and the layout extends under a transparent status
        // bar that the window draws itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //设置半透明导航栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            SystemBarTintManager statusBarHelper = new SystemBarTintManager(this);
            statusBarHelper.setStatusBarTintEnabled(true);
            statusBarHelper.setNavigationBarTintEnabled(true);
            statusBarHelper.setStatusBarTintResource(R.color.order_color);
            statusBarHelper.setNavigationBarTintResource(R.color.order_color);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                        | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);

            }
        }
        adImage = (ImageView) findViewById(R.id.iv_ad_pic);
        skipButton = (Button) findViewById(R.id.btn_ad_time);
        imgPath = getIntent().getStringExtra("imgPath");
        type = getIntent().getStringExtra("type");
        url = getIntent().getStringExtra("url");
        // actionType keeps its default "8" unless this extra is present, whereas the other three
        // extras are read even when absent.
        if (getIntent().getStringExtra("actionType") != null) {
            actionType = getIntent().getStringExtra("actionType");
        }

        // With no image path the countdown is never started, and only the skip button's handler
        // leads onward.
        if (!TextUtils.isEmpty(imgPath)) {
            RequestOptions options = new RequestOptions().centerCrop();
            RequestBuilder request = Glide.with(this).load(imgPath).apply(options);
            // Both callbacks start the same countdown view; they differ only in the finish handler
            // they attach.
            request.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    countDownView = (CountDownView) findViewById(R.id.cdv_skip_time);
                    countDownView.setOnFinishListener(new CountDownView.OnFinishListener() {
                        @Override
                        public void onFinish() {
                            // A skip has already navigated and finished the screen, so nothing
                            // more is done.
                            if (isSkip == true) {
                                return;
                            }
                            // Types "1" to "7" each open one home screen, e.g. "4" opens
                            // HomeTyreRepairActivity; any other type opens nothing, yet the screen
                            // still finishes below.
                            if (type.equals("1")) {
                                Intent intent = new Intent(mActivity, HomeDriverActivity.class);
                                startActivity(intent);
                            }
                            if (type.equals("2")) {
                                Intent intent = new Intent(mActivity, HomePairtsActivity.class);
                                startActivity(intent);
                            }
                            if (type.equals("3")) {
                                Intent intent = new Intent(mActivity, HomeRepairActivity.class);
                                startActivity(intent);

                            }
                            if (type.equals("4")) {
                                Intent intent = new Intent(mActivity, HomeTyreRepairActivity.class);
                                startActivity(intent);
                            }
                            if (type.equals("5")) {
                                Intent intent = new Intent(mActivity, HomeShenCheActivity.class);
                                startActivity(intent);

                            }
                            if (type.equals("6")) {
                                Intent intent = new Intent(mActivity, HomeRefuelActivity.class);
                                startActivity(intent);
                            }
                            if (type.equals("7")) {
                                Intent intent = new Intent(mActivity, HomeCraneActivity.class);
                                startActivity(intent);
                            }
                            mActivity.finish();
                        }
                    });
                    countDownView.start();
                    // Returning false leaves Glide's normal failure handling for adImage in place
                    // instead of marking the failure as handled here.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Only a successful load makes the skip button visible; the failed-load path
                    // never changes its visibility.
                    skipButton.setVisibility(View.VISIBLE);
                    countDownView = (CountDownView) findViewById(R.id.cdv_skip_time);
                    countDownView.setOnFinishListener(new CountDownView.OnFinishListener() {
                        @Override
                        public void onFinish() {
                            if (isSkip == true) {
                                return;
                            }
                            // The label starts as the one kept for type "1", so type "1" and any
                            // unmatched type end with it; types "2" to "7" each replace it with
                            // their own.
                            String typeMsg = "\u53f8\u673a";
                            if (type.equals("1")) {

                            }

                            if (type.equals("2")) {
                                typeMsg = "\u914d\u4ef6\u5546\u5bb6";

                            }
                            if (type.equals("3")) {
                                typeMsg = "\u4fee\u7406\u5546\u5bb6";

                            }
                            if (type.equals("4")) {
                                typeMsg = "\u8865\u80ce\u5546\u5bb6";

                            }
                            if (type.equals("5")) {
                                typeMsg = "\u5ba1\u8f66\u5546\u5bb6";

                            }
                            if (type.equals("6")) {
                                typeMsg = "\u7efc\u5408\u670d\u52a1\u5546\u5bb6";
                            }
                            if (type.equals("7")) {
                                typeMsg = "\u540a\u8f66\u5546\u5bb6";

                            }
                            // The label is saved before goHome runs.
                            SharedPreferencesUtils.getInstances(AdvertisActivity.this).put("typeMsg", typeMsg);

                            SharedPreferencesUtils.getInstances(AdvertisActivity.this).getString("userId");

                            goHome();
                        }
                    });
                    countDownView.start();
                    // false lets Glide still put the loaded drawable into adImage after this
                    // callback.
                    return false;
                }
            });
            // The load is asynchronous; the listener above fires when it completes and only then
            // starts the countdown.
            request.into(adImage);

        }
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set first, so a countdown that finishes while the next screen opens does
                // nothing.
                isSkip = true;
                // actionType is never null here, because the default "8" is replaced only by a
                // non-null extra; any unknown value falls to default and goes home.
                switch (actionType) {
                    case "8"://首页
                        goHome();
                        break;
                    case "1"://活动H5
                        // Case "1" alone forwards type to the next screen, and it fixes
                        // advertistype at "1" instead of passing actionType.
                        Intent intent = new Intent(mActivity, WebActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("type", type);
                        intent.putExtra("advertistype", "1");
                        mActivity.startActivity(intent);
                        break;
                    case "2"://活动视频H5
                        mActivity.startActivity(new Intent(mActivity,
                                ActivitiesVideoActivity.class).putExtra("advertistype", actionType));
                        // The request is sent in the background, and this screen finishes right
                        // after without waiting for it.
                        loadGoldNumber();
                        break;
                    case "3"://活动H5
                        // With an empty url nothing opens, but the screen still finishes below.
                        if (!TextUtils.isEmpty(url)) {
                            Intent intent2 = new Intent(mActivity, WebPullNewActivity.class);
                            intent2.putExtra("url", url).putExtra("advertistype", actionType);
                            startActivity(intent2);
                        }
                        break;
                    // Cases "4" through "16", except "15", each open one screen and pass
                    // actionType on as the advertistype extra.
                    case "4":
                        Intent intent3 = new Intent(mActivity, ShopVipMainActivity.class);
                        mActivity.startActivity(intent3.putExtra("advertistype", actionType));
                        break;
                    case "5":
                        Intent intent4 = new Intent(mActivity, PartnerMainActivity.class);
                        mActivity.startActivity(intent4.putExtra("advertistype", actionType));
                        break;
                    case "6":
                        Intent intent5 = new Intent(mActivity, ShopOptimizationActivity.class);
                        mActivity.startActivity(intent5.putExtra("advertistype", actionType));
                        break;

                    case "7":
                        mActivity.startActivity(new Intent(mActivity,
                                ActionWebviewActivity.class).putExtra("advertistype", actionType));
                        break;

                    case "13"://加油找油
                        startActivity(new Intent(mActivity,
                                FindRefuelActivity.class).putExtra("advertistype", actionType));
                        break;
                    case "14"://找吊装车
                        startActivity(new Intent(mActivity,
                                FindCraneActivity.class).putExtra("advertistype", actionType));
                        break;
                    case "9"://跳配件找配件
                        startActivity(new Intent(mActivity,
                                FindPairtsActivity.class).putExtra("advertistype", actionType));
                        break;
                    case "10"://跳修理找修车
                        startActivity(new Intent(mActivity,
                                FindRepairThreeActivity.class).putExtra("advertistype", actionType));
                        break;

                    case "12"://跳寻审车找审车
                        startActivity(new Intent(mActivity,
                                FindShenCheActivity.class).putExtra("advertistype", actionType));

                        break;
                    case "15":
                        // The launch for this case happens later, inside the request callback.
                        // This screen finishes there too, after the loading dialog is dismissed.
                        checkNscVip();

                        return;

                    case "16":
                        startActivity(new Intent(mActivity,
                                RecruitmentThreeActivity.class).putExtra("advertistype", actionType));
                        break;
                    case "11"://补胎找轮胎
                        startActivity(new Intent(mActivity,
                                FindTyreRepairActivity.class).putExtra("advertistype", actionType));
                        break;
                    default:
                        goHome();
                        break;


                }
                // Every branch except "15" ends here, including those that open nothing.
                mActivity.finish();
            }
        });
    }

    /**
     * Set when the activity is built, so "8" is in place before onCreate reads the extra, though
     * it is declared after onCreate.
     */
    public String actionType = "8";

    /**
     * Posts the stored key to IP.SHOOTJ1. Without a network it shows a toast instead, and with no
     * stored key it sends nothing. The reply is not used, and errors are only printed.
     */
    public final void loadGoldNumber() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "\u7f51\u7edc\u4e0d\u53ef\u7528");
            return;
        }
        final String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (!TextUtils.isEmpty(key)) {
            OkHttpResUtils.post().url(IP.SHOOTJ1).addParams("key", key).build()
                    .execute(new ResultResCallBack<GoldNumberModel>() {
                        @Override
                        public void onResponse(GoldNumberModel response, int id) {
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                        }
                    });
        }
    }


    public void checkNscVip() {
        // The skip handler returned without finishing for this case, so the screen is finished
        // here when there is no network.
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToastLong(this, "\u7f51\u7edc\u4e0d\u53ef\u7528");
            finish();
            return;
        }

        // The dialog is built once and shown on every call; both callbacks dismiss it before
        // finishing.
        if (null == loadingDialog) {
            loadingDialog = new DialogLoading(this);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }

        final String key = SharedPreferencesUtils.getInstances(this).getString("key");
        // Unlike loadGoldNumber, the request is sent even when the stored key is empty.
        OkHttpResUtils.post().url(IP.NSC_VIP_TRUE).addParams("key", key).build()
                .execute(new ResultResCallBack<NscVipModel>() {
                    @Override
                    public void onResponse(NscVipModel data, int id) {
                        loadingDialog.dismiss();
                        // Code 0 opens SynoLinListActivity with the boolean result and the action
                        // type. Otherwise one specific message exits the app through DataError,
                        // and any other non-empty message is shown as a toast. Every outcome then
                        // finishes this screen.
                        if (data.getCode() == 0) {
                            SynoLinListActivity.start(AdvertisActivity.this, data.isData(), actionType);

                        } else if (null != data && null != data.getMsg() && data.getMsg().equals("\u65e0\u6743\u9650\u8bbf\u95ee!")) {
                            DataError.exitApp(AdvertisActivity.this);
                        } else if (!TextUtils.isEmpty(data.getMsg())) {
                            ToastUtils.showToastLong(AdvertisActivity.this, data.getMsg() + "");
                        }
                        finish();

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Timeouts and failed connections each get a fixed message; any other
                        // error shows its own message text.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(AdvertisActivity.this, "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(AdvertisActivity.this, "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25");
                        } else {
                            ToastUtils.showToastLong(AdvertisActivity.this, "" + e.getMessage());
                        }
                        // The dialog is dismissed before finish, so it is not left attached to a
                        // finishing activity.
                        loadingDialog.dismiss();
                        finish();

                    }
                });
    }
}
