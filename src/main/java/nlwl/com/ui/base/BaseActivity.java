/*
 * Base screen that subclasses extend for shared setup and helpers. onCreate registers the activity
 * with ActivityControl, fills the context aliases and the App reference, paints a white status bar
 * and builds rounded Glide options. onDestroy unregisters it and releases all GSYVideoPlayer
 * videos. getResources pins the font scale to 1, so resource lookups through this activity ignore
 * the system text size. Fragments derived from BaseFragment report themselves through
 * onSelectedFragment when they start, and isShow tracks visibility between onStart and onPause.
 * The other methods help with the keyboard, phone calls that need the CALL_PHONE permission, the
 * app settings page and routing to a home screen by the stored user type.
 */
package nlwl.com.ui.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.igexin.sdk.PushManager;

import com.bumptech.glide.request.RequestOptions;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;


import nlwl.com.ui.App;
import nlwl.com.ui.R;
import nlwl.com.ui.activity.HomeCraneActivity;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.activity.HomePairtsActivity;
import nlwl.com.ui.activity.HomeRefuelActivity;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.activity.HomeShenCheActivity;
import nlwl.com.ui.activity.HomeTyreRepairActivity;
import nlwl.com.ui.utils.ActivityControl;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.StatusBarCompat;
import nlwl.com.ui.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import listener.ConfirmDialogListener;
import listener.InviteAttestListener;
import listener.PhoneCallFailListener;
import listener.PhoneNumberSelectListener;


import appraise.AppraiseTypeListener;

/**
 * Implements InviteAttestListener so BaseFragment.onCreate can cast its host to it.
 * View.OnClickListener gives subclasses a default back-button handler, and the appraise callback
 * is an empty hook that subclasses can override.
 */
public class  BaseActivity extends AppCompatActivity implements InviteAttestListener, View.OnClickListener, AppraiseTypeListener {
    public FragmentActivity mActivity;
    /** This screen, under the names the subclasses use. */
    public AppCompatActivity context, activity, mContext;
    /**
     * Created the first time callPhone needs it and reused for later calls.
     */
    public RxPermissions rxPermissions;
    public String locationX, locationY;
    public String address;
    public App app;
    public RequestOptions requestOptionsRound5;
    /**
     * True from onStart until the next onPause. A pause followed directly by a resume leaves it
     * false, because onStart does not run again.
     */
    public boolean isShow = false;
    /**
     * Holds the last fragment whose onStart ran, set through onSelectedFragment.
     */
    public BaseFragment backHandleFragment;
    /**
     * Per-subclass log tag built from the runtime class; for example, a subclass named Foo gets
     * "Foo_TAG#".
     */
    public final String TAG = this.getClass().getSimpleName() + "_TAG#";

    public AppCompatActivity getThis() {
        return this;
    }

    /**
     * Looks up the service through the passed context and uses the view's window token, so the
     * keyboard is hidden for the window that holds that view.
     */
    public void closeKeybord(View mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * Flag 2 equals InputMethodManager.SHOW_FORCED.
     */
    public void showKeybord(EditText mEditText, Context mContext) {
        InputMethodManager inputManager = (InputMethodManager) mEditText.getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(mEditText, 2);
    }

    @Override
    public void onSelectedFragment(BaseFragment selectedFragment) {
        // Called from BaseFragment.onStart, so this holds the most recently started fragment and
        // replaces any earlier one.
        this.backHandleFragment = selectedFragment;
    }

    @Override
    public Resources getResources() {
        // For example, a system fontScale of 1.3 is reset to 1 on the shared Configuration, and
        // updateConfiguration applies it to these Resources, so text keeps its designed size.
        Resources resources = super.getResources();    //    防止系统字体影响导致应用内的字体异常
        if (resources != null && resources.getConfiguration().fontScale != 1) {
            android.content.res.Configuration configuration = resources.getConfiguration();
            if (configuration != null && configuration.fontScale != 1) {
                configuration.fontScale = 1;
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        }

        return resources;
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        // Re-applies the font scale of 1 before the framework handles the change, since a new
        // configuration can carry the system's scale again.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, which keeps ActivityControl's records in step
        // with live activities.
        ActivityControl.addActivity(this);
        mActivity = this;
        // All three aliases point at this same instance.
        context = activity = mContext = this;
        app = (App) getApplication();
        // ----------------------设置状态栏颜色为主色系---------------------------------
        StatusBarCompat.compat(this, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0及以上修改状态栏颜色
            Window window = getWindow();
            // This flag is needed for setStatusBarColor to take effect. The light-status-bar flag
            // then draws dark icons so they stay visible on the white bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#ffffff"));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // -----------------------请求选项Round------------------------------
        requestOptionsRound5 = new RequestOptions()
                .placeholder(R.drawable.default_airport_img)
                .error(R.drawable.default_airport_img)
                .transform(new CenterCropRoundCornerTransform(10));
    }

    @Override
    public void onClick(View view) {
        // A null view is ignored. Only R.id.iv_back is handled, and it finishes the screen, so
        // subclasses that route clicks here get a back button with no extra code.
        if (view == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Returns true when the stored key or ks is empty, after calling DataError.exitApp. Returns
     * false when both are present.
     */
    public boolean isLogin() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        String ks = SharedPreferencesUtils.getInstances(mActivity).getString("ks");
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(ks)) {
            DataError.exitApp(mActivity);
            return true;
        }
        return false;
    }

    /**
     * 拨打电话
     *
     * @param number 电话号码
     */
    public void callPhone(final String number) {
        // Only the one hard-coded number goes straight to the permission request. Every other
        // number first shows the warning dialog and dials whatever number its success callback
        // passes back.
        if (number.equals("4001234567")) {
            if (rxPermissions == null)
                rxPermissions = new RxPermissions(mActivity);
            // requestEach emits a result for CALL_PHONE. Here a refusal only shows a toast, while
            // the dialog path below offers the settings page instead.
            rxPermissions.requestEach(Manifest.permission.CALL_PHONE).subscribe((Consumer<Permission>) permissionResult -> {
                if (permissionResult.granted) {
                    if (TextUtils.isEmpty(number)) {
                        ToastUtils.showToastLong(mActivity, "电话号码为空");
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
                    try {
                        // Re-checks the permission before ACTION_CALL, which needs CALL_PHONE
                        // granted. The try block catches anything startActivity throws.
                        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showToastLong(mActivity, "请开启拨打电话权限，否则无法拨打电话");
                }
            });
        } else {
            DialogHintUtils.showAlertPhone_avow(mActivity, "　　请提前与商家约定好价格等事项，并保存好双方的通话录音、转账记录等重要证明材料，防止被坑！", "", number, null, null, new PhoneNumberSelectListener() {
                @Override
                public void success(final String number) {
                    // The number passed to success shadows the outer parameter, so the number
                    // chosen in the dialog is the one dialed.
                    if (rxPermissions == null)
                        rxPermissions = new RxPermissions(mActivity);
                    rxPermissions.requestEach(Manifest.permission.CALL_PHONE).subscribe((Consumer<Permission>) permissionResult -> {
                        if (permissionResult.granted) {
                            if (TextUtils.isEmpty(number)) {
                                ToastUtils.showToastLong(mActivity, "电话号码为空");
                                return;
                            }
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
                            try {
                                if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // On denial, the confirm button of this dialog opens this app's
                            // settings page, and cancel does nothing.
                            DialogHintUtils.showAlert(mActivity, "提示", "请在设置-应用-示例应用-权限中开启电话权限，以正常使用拨打电话功能。", "去设置", "取消", new ConfirmDialogListener() {
                                @Override
                                public void Yes() {
                                    getAppDetailSettingIntent(mActivity);
                                }

                                @Override
                                public void No() {
                                }
                            });
                        }
                    });
                }
            }, new PhoneCallFailListener() {
                // A failure reported by the dialog is ignored.
                @Override
                public void fail() {
                }
            });
        }
    }

    /*
     * 跳转手机权限设置页面
     */
    public void getAppDetailSettingIntent(Context context) {

        // FLAG_ACTIVITY_NEW_TASK starts the settings page in its own task. From API 9 on, the
        // standard app-details action with a package URI is used. On API 8 and older, the settings
        // app's InstalledAppDetails screen is opened by class name. The context argument is not
        // read; the package name comes from this activity.
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(localIntent);
    }

    public void goHome() {
        // Routes by the stored user type. Values 1 to 7 each open a home screen in a fresh task
        // that clears the back stack, then finish this one; any other number only finishes. A
        // missing or non-numeric value makes Integer.valueOf throw NumberFormatException.
        int type = Integer.valueOf(SharedPreferencesUtils.getInstances(this).getString("type"));
        if (type == 1) {
            Intent intent = new Intent(mActivity, HomeDriverActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (type == 2) {
            Intent intent = new Intent(mActivity, HomePairtsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (type == 3) {
            Intent intent = new Intent(mActivity, HomeRepairActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (type == 4) {
            Intent intent = new Intent(mActivity, HomeTyreRepairActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (type == 5) {
            Intent intent = new Intent(mActivity, HomeShenCheActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (type == 6) {
            Intent intent = new Intent(mActivity, HomeRefuelActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (type == 7) {
            Intent intent = new Intent(mActivity, HomeCraneActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Binds the push alias to the stored userId. An empty id returns without binding. Otherwise
     * hyphens become underscores (for example, "ab-12" becomes "ab_12"), and the result is passed
     * as both the alias and the third argument of bindAlias.
     */
    private void pushBind() {
        String userId = SharedPreferencesUtils.getInstances(mActivity).getString("userId");
        String push_id = userId;//个推的别名
        String cid = PushManager.getInstance().getClientid(this);
        if (TextUtils.isEmpty(push_id)) {
            return;
        }
        if (push_id.contains("-")) {
            push_id = push_id.replace("-", "_");
        }
        boolean isSuccess = PushManager.getInstance().bindAlias(this, push_id, push_id);
        String message = "推送别名绑定成功 push_id=" + push_id + "     cid = " + cid + "    是否成功：" + isSuccess;
    }

    @Override
    public void onStart() {
        super.onStart();
        isShow = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isShow = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from ActivityControl and releases every GSYVideoPlayer video, so playback
        // does not outlive the screen.
        ActivityControl.removeActivity(this);
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void clickAppraiseType(String type) {
    }
}
