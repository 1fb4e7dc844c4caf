/*
 * Shows a dialog-styled screen holding a QR code for a share address built from the stored phone
 * value, and lets the user share a picture of that card to WeChat, WeChat Moments or QQ. Tapping
 * share requests three storage and camera permissions. Once all three are granted, the ll01 layout
 * is drawn into a PNG under the external cache directory and kept in shareFile, and a bottom sheet
 * of platforms is shown. Picking a platform dismisses the sheet and hands the saved image path to
 * ShareSDK's one-key share, so shareFile must be set before the sheet can appear.
 */
package nlwl.com.ui.activity.shootactivities;

import android.Manifest;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import io.rong.imkit.R;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.HashMap;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.VirtualKeyUtils;

import io.reactivex.functions.Consumer;

public class ShootEwmDialogActivity extends BaseActivity implements View.OnClickListener {
    /**
     * ButterKnife.bind in onCreate injects these views; ll01 is the region captured into the
     * shared image.
     */
    @BindView(R.id.iv_ewm)
    public ImageView ivEwm;
    @BindView(R.id.btn_close)
    public Button btnClose;
    @BindView(R.id.btn_share)
    public Button btnShare;
    @BindView(R.id.ll_01)
    public LinearLayout ll01;
    /**
     * Rebuilt on every secondCarShare call; the option listener dismisses it before sharing.
     */
    public Dialog shareDialog;

    /**
     * Path and file of the last saved card image; while the file exists, later share taps reuse it
     * instead of drawing the view again.
     */
    public String imagePath;
    public File shareFile;

    /**
     * Closing plays the same animation pair that onCreate applies on opening.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(nlwl.com.ui.R.anim.dialog_enter, nlwl.com.ui.R.anim.dialog_exit);
    }

    /**
     * Handles the clicks that the view binding wires to this activity: close finishes, another
     * view opens UploadShopActivity, and share runs the permission flow.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn:
                startActivity(new Intent(this, UploadShopActivity.class));
                break;
            case R.id.btn_share:
                // The permission helper is created lazily on the first share tap and kept for
                // later taps.
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                // The count restarts at zero on each tap so grants from an earlier request are not
                // carried over. requestEach emits one result per permission, so a count of 3 is
                // reached only when all three are granted in this round.
                grantedCount = 0;
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe((Consumer<Permission>) permission -> {
                            if (permission.granted) {
                                grantedCount = grantedCount + 1;
                                // Share only once all three requested permissions are granted
                                if (grantedCount == 3) {
                                    // A saved image that still exists is shared straight away,
                                    // without showing the loading dialog.
                                    if (shareFile != null && shareFile.exists()) {
                                        secondCarShare();
                                    } else {
                                        // The loading dialog is built once, made non-cancelable,
                                        // and reused on later taps.
                                        if (loadingDialog == null) {
                                            loadingDialog = new DialogLoading(mActivity);
                                            loadingDialog.setCancelable(false);
                                            loadingDialog.show();
                                        } else {
                                            loadingDialog.show();
                                        }
                                        if (shareFile == null || !shareFile.exists()) {
                                            // Capture and save run synchronously inside this
                                            // callback, and the loading dialog is dismissed on
                                            // both outcomes.
                                            imagePath = saveViewToFile(ll01);
                                            shareFile = new File(imagePath);
                                            if (shareFile.exists()) {
                                                loadingDialog.dismiss();
                                                secondCarShare();
                                            } else {
                                                ToastUtils.showToastLong(mActivity, "找不到图片");
                                                loadingDialog.dismiss();
                                            }
                                        }
                                    }
                                }
                            } else {
                                // A denied permission shows a toast; the count then stays below 3,
                                // so no share sheet appears for that tap.
                                ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                            }
                        });
                break;
        }
    }

    /**
     * Created the first time the share flow needs it and reused afterwards.
     */
    public DialogLoading loadingDialog;
    /**
     * Counts the granted results for the current share request; reaching 3 triggers sharing.
     */
    public int grantedCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoot_ewm_dialog);
        ButterKnife.bind(this);
        // The QR content is a fixed share endpoint with the stored phone value appended as the
        // mobile parameter.
        String token = SharedPreferencesUtils.getInstances(mActivity).getString("phone");
        String ewmUrl = "https://api.sharehost.example/app/api/friends/share?mobile=" + token;
        Bitmap logoBmp = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
        // Encodes the address into a 240×240 pixel QR bitmap, passing the logo bitmap to the
        // encoder.
        Bitmap bitmap = CodeUtils.createImage(ewmUrl, 240, 240, logoBmp);
        ivEwm.setImageBitmap(bitmap);
        overridePendingTransition(nlwl.com.ui.R.anim.dialog_enter, nlwl.com.ui.R.anim.dialog_exit);
    }
    /**
     * Builds a new bottom-anchored dialog from dialog_hint_2 and wires its cancel button and three
     * platform entries to dialogClickListener. The window is as wide as the display and 195dp
     * tall. When VirtualKeyUtils reports the navigation bar as shown, the bar's height is added on
     * top. Tapping outside the sheet cancels it.
     */
    public final void secondCarShare() {
        shareDialog = new Dialog(mActivity, R.style.BottomDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_hint_2, null);
        layout.findViewById(R.id.btn_cancel).setOnClickListener(dialogClickListener);
        layout.findViewById(R.id.view_300).setOnClickListener(dialogClickListener);
        layout.findViewById(R.id.view_2f5).setOnClickListener(dialogClickListener);
        layout.findViewById(R.id.extra_share).setOnClickListener(dialogClickListener);
        shareDialog.setContentView(layout);
        shareDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = shareDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomShowAnimation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -100;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        // For example, with a navigation bar 48px tall, the height becomes the pixel value of
        // 195dp plus 48.
        if (VirtualKeyUtils.isNavigationBarShow(mActivity)) {
            lp.height = DensityUtil.dip2px(mActivity, 195) + VirtualKeyUtils.getNavigationBarHeight(mActivity);
        } else {
            lp.height = DensityUtil.dip2px(mActivity, 195);
        }
        dialogWindow.setAttributes(lp);
        shareDialog.show();
    }
    /**
     * This listener is assigned when the activity is constructed, so it already exists when
     * secondCarShare attaches it. Every option dismisses the sheet first. The three platform
     * entries then call shareVia with the matching ShareSDK platform name, while cancel only
     * dismisses.
     */
    public View.OnClickListener dialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_cancel:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    break;
                case R.id.view_300:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    shareVia(Wechat.NAME);
                    break;
                case R.id.view_2f5:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    shareVia(WechatMoments.NAME);
                    break;
                case R.id.extra_share:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    shareVia(QQ.NAME);
                    break;
            }
        }
    };
    /**
     * Captures view into a bitmap, writes it as share<millis>.png in a lanaer folder under the
     * app's external cache directory, and returns the path. If storage is not mounted, or a step
     * inside the try throws, the error is printed and the method carries on. The returned path is
     * empty only when no File object was created, so the caller checks that the file exists. The
     * bitmap is recycled only after a successful write.
     */
    public final String saveViewToFile(View view) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        Bitmap bitmap = captureView(view);
        String path = getExternalCacheDir().getAbsolutePath()
                + File.separator + "lanaer";
        File fileDir = new File(path);
        // Only the lanaer folder itself is created; its parent is the cache directory fetched just
        // above.
        if (!fileDir.exists()) {
            fileDir.mkdir();
        }
        File imageFile = null;
        FileOutputStream out = null;
        try {
            if (!(Environment.getExternalStorageState()).equals(Environment.MEDIA_MOUNTED)) {
                throw new Exception("创建文件失败!");
            }
            imageFile = new File(path, "share"+ Calendar.getInstance().getTimeInMillis()+".png");
            out = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
            if (bitmap != null) {
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Releases the drawing cache that was enabled at the start of this method.
        view.destroyDrawingCache();
        return imageFile == null ? "" : imageFile.getPath();
    }
    /**
     * Opens ShareSDK's one-key share for the saved image; a non-null name limits the share to that
     * platform. shareFile must already be set, since its path is read directly. Success is silent,
     * while failure and cancellation each show a toast, reaching mActivity through the static
     * accessors.
     */
    public final void shareVia(String platformName) {
        OnekeyShare oks = new OnekeyShare();
        if (platformName != null) {
            oks.setPlatform(platformName);
        }
        oks.disableSSOWhenAuthorize();
        oks.setImagePath(shareFile.getPath());
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
            }
            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                ToastUtils.showToastLong(getHostActivity(ShootEwmDialogActivity.this), "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                ToastUtils.showToastLong(getCallbackActivity(ShootEwmDialogActivity.this), "取消分享");
            }
        });
        oks.show(mActivity);
    }
    /**
     * Allocates an ARGB_8888 bitmap the size of the view and draws the view into it. At 4 bytes
     * per pixel, a 600×800 view takes 1,920,000 bytes. The view must already be laid out, because
     * a zero width or height makes createBitmap throw.
     */
    public final Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
    /**
     * Static accessors that return an instance's mActivity; the share callbacks use them to show
     * toasts.
     */
    public static FragmentActivity getHostActivity(ShootEwmDialogActivity shootEwmDialogActivity) {
        return shootEwmDialogActivity.mActivity;
    }

    public static FragmentActivity getCallbackActivity(ShootEwmDialogActivity shootEwmDialogActivity) {
        return shootEwmDialogActivity.mActivity;
    }

    /**
     * Returns the sheet that secondCarShare built most recently, or null before the first one.
     */
    public static Dialog getShareDialog(ShootEwmDialogActivity shootEwmDialogActivity) {
        return shootEwmDialogActivity.shareDialog;
    }

    /**
     * Forwards to the instance shareVia, so it carries the same requirement that shareFile be set.
     */
    public static void shareVia(ShootEwmDialogActivity shootEwmDialogActivity, String platformName) {
        shootEwmDialogActivity.shareVia(platformName);
    }
}
