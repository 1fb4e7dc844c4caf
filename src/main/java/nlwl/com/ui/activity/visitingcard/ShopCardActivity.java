/*
 * Shows a two-page business card in a banner and lets the user share a picture of it to WeChat
 * friends or Moments. The card's mini-program QR code is fetched from the server first, and only
 * that response builds the banner and its page indicator. The share button asks for storage and
 * camera permissions and captures the banner's current page to a PNG. It then opens a bottom
 * dialog whose channel buttons pass that file to the one-key share flow, and a completed share is
 * reported back to the server. cardPageIndex follows the visible page, and shareFile carries the
 * captured image from the button to the dialog.
 */
package nlwl.com.ui.activity.visitingcard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import io.rong.imkit.R;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nlwl.com.ui.adapter.CardImgAdapter;
import nlwl.com.ui.base.CameraActivity;
import nlwl.com.ui.model.ShareModel;
import nlwl.com.ui.model.ShareQrCodeModel;
import nlwl.com.ui.model.SingleChoice;
import nlwl.com.ui.model.VisitingCardModel;
import nlwl.com.ui.utils.BannerCardAdapter;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.FileUtil;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.ShareLogUtils;
import nlwl.com.ui.utils.ShareUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.VirtualKeyUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

public class ShopCardActivity extends CameraActivity implements View.OnClickListener {
    /**
     * Replaced by a new dialog on each share attempt; the listener checks for null before
     * dismissing it.
     */
    public Dialog shareDialog;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.indicator)
    public CircleIndicator indicator;
    @BindView(R.id.tv_number)
    public TextView tvNumber;
    @BindView(R.id.btn_share)
    public Button btnShare;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.iv)
    public ImageView iv;
    @BindView(R.id.sv)
    public ScrollView sv;
    @BindView(R.id.rv_indicator)
    public RecyclerView rv_indicator;
    /**
     * Created in initAdapter and read by the banner's page listener, so it must exist before any
     * page change fires.
     */
    public CardImgAdapter cardAdapter;
    /**
     * Taken from the "id" intent extra and placed in the mini-program page path as id=....
     */
    public String shareId = "";
    /**
     * When this extra is missing, no QR request is made and the banner is never filled.
     */
    public VisitingCardModel.DataBean cardData;
    /**
     * Zero-based banner page. It starts from the "cardPageSelected" extra, is updated on each page
     * change, and is sent to analytics as page + 1.
     */
    public int cardPageIndex = 0;

    /**
     * 分享弹窗中各渠道按钮的点击处理
     */
    public View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Parsed on every click, including cancel, so a stored "type" that is not an integer
            // makes the click throw NumberFormatException.
            int type = Integer.valueOf(SharedPreferencesUtils.getInstances(ShopCardActivity.this).getString("type"));
            switch (view.getId()) {
                case R.id.btn_cancel:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    break;
                // 分享到朋友圈
                case R.id.view_2f5:
                // Both ids share to Moments. shareFile is already set, because the dialog only
                // opens after the capture succeeds.
                case R.id.view_505: {
                    // The URL argument is empty, so shareToPlatform falls back to
                    // IP.ip_server_shop. The user type is passed on as text.
                    shareToPlatform(mActivity, WechatMoments.NAME, "示例应用", "示例应用", shareFile.getPath(), "",
                            "" + type, shareId, new ShareUtils.ShowResult() {
                                @Override
                                public void onCancel() {
                                    ToastUtils.showToastLong(mActivity, "取消分享");
                                }

                                @Override
                                public void onComplete() {
                                    // Only a completed share is recorded with the server and
                                    // logged as a channel event with the current time and the
                                    // stored phone.
                                    loadShareNotes();
                                    UmengTrackUtils.ShareChannelClick(mActivity, "2302", "2",
                                            "" + System.currentTimeMillis(),
                                            SharedPreferencesUtils.getInstances(mActivity).getString("phone"), "朋友圈");
                                }

                                @Override
                                public void onError() {
                                    ToastUtils.showToastLong(mActivity, "分享失败");
                                }
                            });
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    break;
                }
                // 分享给微信好友/群
                case R.id.view_300:
                case R.id.ll_wx: {
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    SharedPreferencesUtils.getInstances(mActivity).getString("phone");
                    // Passing Wechat.NAME makes shareToPlatform turn this share into a
                    // mini-program card.
                    shareToPlatform(mActivity, Wechat.NAME, "示例应用", "示例应用", shareFile.getPath(), "",
                            "" + type, shareId, new ShareUtils.ShowResult() {
                                @Override
                                public void onCancel() {
                                    ToastUtils.showToastLong(mActivity, "取消分享");
                                }

                                @Override
                                public void onComplete() {
                                    loadShareNotes();
                                    UmengTrackUtils.ShareChannelClick(mActivity, "2302", "2",
                                            "" + System.currentTimeMillis(),
                                            SharedPreferencesUtils.getInstances(mActivity).getString("phone"), "好友/群");
                                }

                                @Override
                                public void onError() {
                                    ToastUtils.showToastLong(mActivity, "分享失败");
                                }
                            });
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_card);
        // Binding must run before the card data arrives, because initData uses banner, tvNumber
        // and rv_indicator.
        ButterKnife.bind(this);
        cardData = getIntent().getParcelableExtra("data");
        shareId = getIntent().getStringExtra("id");
        cardPageIndex = getIntent().getIntExtra("cardPageSelected", 0);
        // initData runs only from the QR response, so the banner stays empty until the server
        // answers.
        if (cardData != null) {
            loadQrCode();
        }
        if (getIntent().getStringExtra("qrcode") != null) {
            String data = getIntent().getStringExtra("qrcode");
        }
    }

    /**
     * 初始化轮播图
     */
    public final void initData() {
        // The two entries give the banner two pages, which matches the fixed "共2张" label and the
        // two indicator entries.
        List<String> list = new ArrayList<>();
        list.add("1");
        list.add("1");
        // The indicator adapter is built before the page listener is registered, because that
        // listener dereferences cardAdapter.
        initAdapter();
        BannerCardAdapter bannerAdapter = new BannerCardAdapter(list, mActivity);
        bannerAdapter.setData(cardData);
        this.banner.setAdapter(bannerAdapter);
        this.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                cardPageIndex = position;
                // The label is one-based, so position 1 reads "第2张，共2张".
                tvNumber.setText("第" + (position + 1) + "张，共2张");
                List<SingleChoice> data = cardAdapter.getData();
                // Exactly one entry is marked chosen. For position 1, entry 0 becomes false and
                // entry 1 becomes true.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setChoice(i == position);
                }
                cardAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        this.banner.start();
        // Restores the page passed in through the intent once the banner has started.
        this.banner.setCurrentItem(cardPageIndex);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // btnShare
            case R.id.btn_share:{
                // The page number sent here is one-based, so the first card is reported as "1".
                UmengTrackUtils.MyBusinessCardPageBtnClick(mActivity,(cardPageIndex+1)+"","发名片","发送名片");

                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                // requestEach emits one result per permission. The count reaches 3 only when all
                // three are granted in this request, and each denial shows a toast instead.
                clickCount = 0;
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE) //多個權限使用(,)隔開
                        .subscribe(permission -> {
                            if (permission.granted) {
                                clickCount++;
                                if (clickCount == 3) {
                                    // Clearing the file makes the check below pass, so every share
                                    // captures a fresh image of the page now on screen.
                                    shareFile = null;
                                    if (loadingDialog == null) {
                                        loadingDialog = new DialogLoading(mActivity);
                                        loadingDialog.setCancelable(false);
                                        loadingDialog.show();
                                    } else {
                                        loadingDialog.show();
                                    }

                                    if (shareFile == null || !shareFile.exists()) {
                                        // Captures the banner exactly as it is drawn now, which is
                                        // the page currently selected.
                                        sharePath = saveViewAsImage(banner);
                                        shareFile = new File(sharePath);
                                        // The dialog opens and the share request is logged only
                                        // when the PNG was actually written.
                                        if (shareFile.exists()) {
                                            loadingDialog.dismiss();
                                            secondCarShare();
                                            ShareLogUtils.shareRequest("vcard", "1", "4", null, null,
                                                    SharedPreferencesUtils.getInstances(mActivity).getString("key"));
                                        } else {
                                            ToastUtils.showToastLong(mActivity, "找不到图片");
                                            loadingDialog.dismiss();
                                        }
                                    }
                                }
                            } else {
                                ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                            }
                        });
                break;
            }

            // ivLeft
            case R.id.iv_left:
                banner.setCurrentItem((banner.getCurrentItem() - 1));
                break;
            // ivRight
            case R.id.iv_right:
                banner.setCurrentItem((banner.getCurrentItem() + 1));
                break;
            // ibBack
            case R.id.ib_back:
                this.mActivity.finish();
                break;
        }
    }

    public final void secondCarShare() {
        // A new dialog is made on each call. Its five buttons all route to shareClickListener.
        shareDialog = new Dialog(mActivity, R.style.BottomDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        @SuppressLint("InflateParams")
        LinearLayout dialoglayout = (LinearLayout) inflater.inflate(R.layout.dialog_hint_2, null);
        // 取消及各分享渠道按钮
        dialoglayout.findViewById(R.id.btn_cancel).setOnClickListener(shareClickListener);
        dialoglayout.findViewById(R.id.ll_wx).setOnClickListener(shareClickListener);
        dialoglayout.findViewById(R.id.view_505).setOnClickListener(shareClickListener);
        dialoglayout.findViewById(R.id.view_2f5).setOnClickListener(shareClickListener);
        dialoglayout.findViewById(R.id.view_300).setOnClickListener(shareClickListener);
        shareDialog.setContentView(dialoglayout);
        shareDialog.setCanceledOnTouchOutside(true);  //触摸消失
        Window win = shareDialog.getWindow(); //获取对话框的窗口
        win.setGravity(Gravity.BOTTOM);  //窗口位置
        win.setWindowAnimations(R.style.BottomShowAnimation);  //窗口切换时动画
        WindowManager.LayoutParams lp = win.getAttributes(); //获取对话框当前属性
        lp.x = 0; //新位置X坐标
        lp.y = -100; //新位置Y坐标
        // The dialog spans the full screen width.
        lp.width = getResources().getDisplayMetrics().widthPixels; //宽度
        // Height is 195dp plus the navigation bar when one is shown. For example, at density 3
        // that is 585px plus the bar height.
        if (VirtualKeyUtils.isNavigationBarShow(mActivity)) {
            lp.height = DensityUtil.dip2px(mActivity, 195) + VirtualKeyUtils.getNavigationBarHeight(mActivity);
        } else {
            lp.height = DensityUtil.dip2px(mActivity, 195); //高度
        }
        win.setAttributes(lp);
        shareDialog.show();
    }
    /**
     * Draws the view into a new bitmap and writes it as PNG under the cache directory's "lanaer"
     * folder with a millisecond-timestamp name. The path is returned even if writing failed, so
     * callers must check that the file exists.
     */
    public final String saveViewAsImage(View view) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        Bitmap drawingCache = createBitmapFromView(view);
        String filePath = FileUtil.getCacheFilePath(this) + File.separator + "lanaer";
        File file = new File(filePath);
        // mkdir creates only the last folder, so the cache path itself must already exist.
        if (!file.exists()) {
            file.mkdir();
        }

        File imageFile = null;
        try {
            imageFile = new File(filePath, "share" + System.currentTimeMillis() + ".png");
            FileOutputStream stream = new FileOutputStream(imageFile);
            // PNG is lossless, so the quality value 90 has no effect on the output.
            drawingCache.compress(Bitmap.CompressFormat.PNG, 90, stream);
            stream.flush();
            stream.close();
            // The bitmap is recycled right after compression because nothing else holds it.
            if (null != drawingCache && !drawingCache.isRecycled()) {
                drawingCache.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.destroyDrawingCache();

        return imageFile.getPath();
    }

    /**
     * 将 View 绘制到位图上
     */
    public final Bitmap createBitmapFromView(View view) {
        // Throws IllegalArgumentException if the view has zero width or height, such as before
        // layout. ARGB_8888 takes 4 bytes per pixel, so a 1080×1920 view needs about 8.3 MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Posts the stored key with scene 2301 and source 01, the same scene code used in the
     * mini-program path. A non-null response stores its data as the card's mini-program QR code
     * and then builds the banner.
     */
    public final void loadQrCode() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        OkHttpResUtils.post().url(IP.shareQrCode).
                addParams("key", key).
                addParams("sceneId", "2301").
                addParams("source", "01").build().
                execute(new ResultCallBack<ShareQrCodeModel>() {
                    @Override
                    public void onResponse(ShareQrCodeModel response, int id) {
                        if (response != null) {
                            cardData.setWxMiniQRCode(response.getData());
                            initData();
                        }
                    }
                });
    }

    /**
     * Builds a horizontal two-entry indicator with the first entry selected, one entry per banner
     * page.
     */
    public final void initAdapter() {
        cardAdapter = new CardImgAdapter();
        rv_indicator.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        cardAdapter.onAttachedToRecyclerView(rv_indicator);
        rv_indicator.setAdapter(cardAdapter);
        List<SingleChoice> dataList = new ArrayList<SingleChoice>();
        dataList.add(new SingleChoice(true, "1"));
        dataList.add(new SingleChoice(false, "2"));
        cardAdapter.setNewInstance(dataList);
    }

    public File shareFile;
    public String sharePath;
    public int clickCount;

    /**
     * 分享调接口
     */
    public final void loadShareNotes() {
        // With no stored key the user is sent out through DataError.exitApp and no request is
        // sent.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.SHARE_NOTES).
                addParams("key", key).
                addParams("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type")).
                addParams("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId")).
                addParams("mobile", SharedPreferencesUtils.getInstances(mActivity).getString("phone")).
                build().execute(new ResultResCallBack<ShareModel>() {

            @Override
            public void onResponse(ShareModel response, int id) {
                // Code 0 is treated as success and shows nothing. One specific message forces
                // exit, and any other message is toasted. A null message toasts the text "null"
                // because of the string concatenation.
                if (response != null && response.getCode() != 0) {
                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    } else {
                        ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 分享给平台用户
     *
     * @param platfromName 分享到哪个平台微信wechat 朋友圈 wechatMoments
     */
    public void shareToPlatform(final Context context, final String platfromName, final String title,
                                final String titleUrl, String imagePath, String url, final String type, final String id,
                                final ShareUtils.ShowResult result) {
        // A non-empty url without "http" anywhere in it gets IP.ip_server_share prepended, so
        // "a/b" becomes IP.ip_server_share + "a/b". An empty url becomes IP.ip_server_shop.
        // platfromName must be non-null, because equals is called on it below.
        final OnekeyShare oks = new OnekeyShare();
        if (platfromName != null) {
            oks.setPlatform(platfromName);
        }
        if (!TextUtils.isEmpty(url)) {
            if (!url.contains("http")) {
                url = IP.ip_server_share + url;
            }
        } else {
            url = IP.ip_server_shop;
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        if (!TextUtils.isEmpty(title)) {
            oks.setTitle(title);
        }
        // text是分享文本
        oks.setText(titleUrl);

        // url is never null after the fallback above, so only the WeChat-friends platform gets the
        // mini-program customization.
        if (platfromName.equals(Wechat.NAME) && url != null) {//微信小程序
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                @Override
                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                    // The name is checked again inside the callback, against the literal "Wechat".
                    if (platform.getName().equals("Wechat")) {
                        // 分享类型：微信小程序
                        paramsToShare.setShareType(11);
                        // 小程序的原始id
                        paramsToShare.setWxUserName("YOUR_WX_MINI_PROGRAM_ID");
                        paramsToShare.setWxMiniProgramType(0);
                        // 小程序页面路径
                        paramsToShare.setWxPath("pages/share/share?id=" + id + "&type=" + type + "&scene="
                                + SharedPreferencesUtils.getInstances(mActivity).getString("phone")
                                + "@2301@"+SharedPreferencesUtils.getInstances(mActivity).getString("type")
                                + "@@01@" + TimeUtils.getToDay().replace("-", "")+"@1");
                    }
                }
            });
        }
        //确保SDcard下面存在此张图片
        oks.setImagePath(imagePath);
        // The same resolved url serves as both the link and the site URL.
        oks.setUrl(url);
        // comment是我对这条分享的评论
        oks.setComment("");
        // site是分享此内容的网站名称
        oks.setSiteUrl(url);
        // Forwards each platform outcome to the caller's ShowResult. A null result ignores all
        // three.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onCancel(Platform platform, int action) {
                if (result != null) {
                    result.onCancel();
                }
            }

            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                if (result != null) {
                    result.onComplete();
                }
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                if (result != null) {
                    result.onError();
                }
            }
        });

        oks.show(context);
    }
}
