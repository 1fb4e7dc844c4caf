/*
 * Shows the signed-in user's business card and lets them share it as an image. On creation it
 * draws a QR code from a URL that carries the stored phone number, picks a background by the
 * stored user type, and fills the text fields from the card passed in the intent. Tapping share
 * asks for three permissions. Once all three are granted, the card layout is rendered to a PNG on
 * external storage and a bottom dialog offers three share targets. A successful share is then
 * reported to the server. The rendered file is kept in shareImage and reused on later taps.
 */
package nlwl.com.ui.activity.visitingcard;

import com.zhy.http.okhttp.OkHttpUtils;
import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.HashMap;

import nlwl.com.ui.R;
import nlwl.com.ui.base.CameraActivity;
import nlwl.com.ui.model.ShareModel;
import nlwl.com.ui.model.VisitingCardModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;

import okhttp3.Call;

/**
 * Views are bound through VisitingCardActivity_ViewBinding, which also routes the back and share
 * buttons to onClick.
 */
public class VisitingCardActivity extends CameraActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_scope)
    TextView tvScope;
    @BindView(R.id.ll_repair)
    LinearLayout llRepair;
    @BindView(R.id.tv_phone1)
    TextView tvPhone1;
    @BindView(R.id.tv_phone2)
    TextView tvPhone2;
    @BindView(R.id.ll_phone2)
    LinearLayout llPhone2;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.iv_ewm)
    ImageView ivEwm;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.ll_quan)
    LinearLayout llQuan;
    private Dialog shareDialog;
    private VisitingCardModel.DataBean cardData;
    int permissionRequestCount;//已授予的权限数
    /**
     * Card image rendered by saveViewAsPng; once it exists on disk, later share taps reuse it
     * instead of rendering again.
     */
    File shareImage;
    public DialogLoading dialogLoading;
    String sharePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visiting_card);
        ButterKnife.bind(this);
        // The 400x400 QR bitmap gets the launcher icon as its logo; the URL ends with the "phone"
        // value from SharedPreferences.
        Bitmap bitmap = CodeUtils.createImage("http://cards.example:8070/app/api/friends/saveVcard?mobile="
                        + SharedPreferencesUtils.getInstances(context).getString("phone"),
                400, 400, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        ivEwm.setImageBitmap(bitmap);
        setTypeBackground(SharedPreferencesUtils.getInstances(context).getString("type"));
        fillCardInfo();
    }

    private void fillCardInfo() {
        // The card must arrive as the Parcelable extra "data"; every branch below dereferences it.
        cardData = getIntent().getParcelableExtra("data");
        String type = SharedPreferencesUtils.getInstances(context).getString("type");
        // Only type "3" shows the repair-scope row; the other fields are filled the same way in
        // both branches.
        if (type.equals("3")) {
            if (!TextUtils.isEmpty(cardData.getRepairScopeName())) {
                llRepair.setVisibility(View.VISIBLE);
                // Joins the comma-separated names with "、", e.g. "A,B,C" becomes "A、B、C"; a single
                // name is shown unchanged.
                String names[] = cardData.getRepairScopeName().split(",");
                String cbd = "";
                for (int i = 0; i < names.length; i++) {
                    if (TextUtils.isEmpty(cbd)) {
                        cbd = names[i];
                    } else {
                        cbd += "、" + names[i];
                    }
                }
                tvScope.setText(cbd);
            }
            tvShopName.setText(cardData.getCompanyName());
            tvName.setText("联系人: " + cardData.getContacts());
            // Empty address or phone values leave whatever text the layout already holds.
            if (!TextUtils.isEmpty(cardData.getAddress())) {
                tvAddress.setText(cardData.getAddress());
            }
            if (!TextUtils.isEmpty(cardData.getMobile2())) {
                tvPhone2.setText(cardData.getMobile2());
            }
            if (!TextUtils.isEmpty(cardData.getMobile())) {
                tvPhone1.setText(cardData.getMobile());
            }
        } else {
            tvShopName.setText(cardData.getCompanyName());
            tvName.setText("联系人: " + cardData.getContacts());
            if (!TextUtils.isEmpty(cardData.getAddress())) {
                tvAddress.setText(cardData.getAddress());
            }
            if (!TextUtils.isEmpty(cardData.getMobile2())) {
                tvPhone2.setText(cardData.getMobile2());
            }
            if (!TextUtils.isEmpty(cardData.getMobile())) {
                tvPhone1.setText(cardData.getMobile());
            }
        }
    }

    /**
     * 显示分享弹窗
     */
    final void showShareDialog() {
        // A new dialog is built on each call and assigned to shareDialog, so the click listener
        // always dismisses the latest one.
        shareDialog = new Dialog(context, R.style.my_dialog_share);
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_share, null);
        root.findViewById(R.id.btn_cancel).setOnClickListener(shareClickListener);
        root.findViewById(R.id.ib_wx).setOnClickListener(shareClickListener);
        root.findViewById(R.id.ib_fr).setOnClickListener(shareClickListener);
        root.findViewById(R.id.ib_qq).setOnClickListener(shareClickListener);
        shareDialog.setContentView(root);
        shareDialog.setCanceledOnTouchOutside(true);

        Window mWindow = shareDialog.getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.dialogstyle_share);
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.x = 0;
        // Negative y offsets the bottom-anchored window by 100 pixels from the screen edge, and
        // width spans the full display.
        params.y = -100;
        params.width = getResources().getDisplayMetrics().widthPixels;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.alpha = 9;
        root.measure(0, 0);
        mWindow.setAttributes(params);
        shareDialog.show();
    }

    /**
     * 设置名片类型的背景
     *
     * @param type 3 修车的名片
     */
    private void setTypeBackground(String type) {
        // Only types "2" to "7" set a background; any other value leaves ivType without one.
        switch (type) {
            case "2":
                ivType.setBackgroundResource(R.drawable.pic_access_my_businesscard);
                break;
            case "3":
                ivType.setBackgroundResource(R.drawable.pic_repair_my_businesscard);
                break;
            case "4":
                ivType.setBackgroundResource(R.drawable.pic_ty_my_businesscard);
                break;
            case "5":
                ivType.setBackgroundResource(R.drawable.pic_veh_my_businesscard);
                break;
            case "6":
                ivType.setBackgroundResource(R.drawable.pic_refuel_my_businesscard);
                break;
            case "7":
                ivType.setBackgroundResource(R.drawable.pic_crane_my_businesscard);
                break;
        }
    }

    private View.OnClickListener shareClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Each share button dismisses the dialog before opening the share UI; cancel only
            // dismisses.
            switch (v.getId()) {
                case R.id.btn_cancel:
                    if (null != shareDialog) {
                        shareDialog.dismiss();
                    }
                    break;
                case R.id.ib_wx:
                    if (null != shareDialog) {
                        shareDialog.dismiss();
                    }
                    shareToPlatform(Wechat.NAME);
                    break;
                case R.id.ib_fr:
                    if (null != shareDialog) {
                        shareDialog.dismiss();
                    }
                    shareToPlatform(WechatMoments.NAME);
                    break;
                case R.id.ib_qq:
                    if (null != shareDialog) {
                        shareDialog.dismiss();
                    }
                    shareToPlatform(QQ.NAME);
                    break;
            }
        }
    };

    /**
     * Requires shareImage to be non-null, which holds because the dialog is only shown after the
     * image file has been confirmed.
     */
    private void shareToPlatform(String platform) {
        OnekeyShare oks = new OnekeyShare();
        if (platform != null) {
            oks.setPlatform(platform);
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        //分享图片
        oks.setImagePath(shareImage.getPath());
        //分享结果回调
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                //分享成功
                reportShare();
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                ToastUtils.showToastLong(context, "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                ToastUtils.showToastLong(context, "分享取消");
            }
        });
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * 上报分享记录
     */
    private void reportShare() {
        // Sends the stored key, user type, user id and phone to IP.SHARE_NOTES; each value is read
        // from SharedPreferences at call time.
        OkHttpUtils.post().url(IP.SHARE_NOTES).addParams("key", SharedPreferencesUtils.getInstances(context).getString("key"))
                .addParams("userType", SharedPreferencesUtils.getInstances(context).getString("type"))
                .addParams("userId", SharedPreferencesUtils.getInstances(context).getString("userId"))
                .addParams("mobile", SharedPreferencesUtils.getInstances(context).getString("phone"))
                .build().execute(new ResultCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Object response, int id) {
                // The callback's response object is cast to ShareModel before being handled.
                handleShareResult((ShareModel) response, id);
            }

            public void handleShareResult(ShareModel model, int id) {
                // Code 0 means the report succeeded. Otherwise, a specific no-access message exits
                // the app through DataError, and any other message is shown as a toast.
                if (model.getCode() == 0) {
                    ToastUtils.showToastShort(context, "分享成功");
                } else {
                    if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(context);
                    } else {
                        ToastUtils.showToastLong(context, "" + model.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_share:
                // rxPermissions is created lazily on first tap and reused after that.
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(context);
                }
                // The counter is reset before each request so that grants from an earlier tap
                // cannot count toward this one.
                permissionRequestCount = 0;
                // requestEach emits one Permission per name, so three grants bring the counter to
                // exactly 3.
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(permission -> onPermissionResult(permission));
                break;
        }
    }

    /**
     * 每个权限的申请结果，三个权限都授予后生成名片图片并弹出分享
     */
    private void onPermissionResult(Permission permission) {
        // 权限已授予
        if (permission.granted) {
            permissionRequestCount++;
            // The image is created only when the third grant arrives; a single denial keeps the
            // count below 3 for this tap.
            if (permissionRequestCount == 3) {
                if (shareImage != null && shareImage.exists()) {
                    showShareDialog();
                    return;
                }
                if (dialogLoading == null) {
                    dialogLoading = new DialogLoading(context);
                    dialogLoading.setCancelable(false);
                    dialogLoading.show();
                } else {
                    dialogLoading.show();
                }
                if (shareImage == null || !shareImage.exists()) {
                    // saveViewAsPng returns "" when no file was made, and new File("") does not
                    // exist, so that case ends in the not-found toast.
                    sharePath = saveViewAsPng(llCard);
                    shareImage = new File(sharePath);
                    if (shareImage.exists()) {
                        dialogLoading.dismiss();
                        showShareDialog();
                    } else {
                        ToastUtils.showToastLong(context, "找不到图片");
                        dialogLoading.dismiss();
                    }
                }
            }
        } else {
            // Shown once for each denied permission.
            ToastUtils.showToastLong(context, "请开启相机权限和读取SD卡权限");
        }
    }

    /**
     * 生成图片的Path
     */
    private String saveViewAsPng(View v) {
        File file = null;
        // The drawing-cache settings are undone by destroyDrawingCache at the end, while
        // viewToBitmap draws the view straight onto a new canvas.
        v.setDrawingCacheEnabled(true);
        v.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        v.setDrawingCacheBackgroundColor(Color.WHITE);
        Bitmap bitmap = viewToBitmap(v);
        // Files go into a "cardshare" folder at the external storage root; mkdir creates only that
        // last folder.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "cardshare";
        File fileDir = new File(path);
        if (!fileDir.exists()) {
            fileDir.mkdir();
        }
        try {
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                // The millisecond timestamp gives each render a new file name, so files from
                // earlier renders are not overwritten.
                file = new File(path, "share" + Calendar.getInstance().getTimeInMillis() + ".png");
                FileOutputStream out = new FileOutputStream(file);
                // PNG is lossless, so the quality value 90 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.flush();
                out.close();

                if (null != bitmap && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            } else {
                // Thrown only to reach the catch below, which leaves file null so that "" is
                // returned.
                throw new Exception("创建文件失败!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        v.destroyDrawingCache();
        return file == null ? "" : file.getPath();
    }

    private Bitmap viewToBitmap(View view) {
        // The view must already be laid out, because a width or height of 0 makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
