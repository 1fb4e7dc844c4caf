/*
 * Base activity for recruit screens. It checks the saved login, sets up the status bar, and
 * registers with ActivityControl and, on request, with EventBus. It then runs the subclass hooks
 * in a fixed order: the getLayoutId layout, ButterKnife binding, initWidgets, parseIntent,
 * initData, initAdapter and initContent. Requests built by postHttpBuilder carry the per-class
 * tag, and onDestroy cancels them and disposes the shared CompositeDisposable. It also forces the
 * font scale to 1, limits repeated clicks and routes to a home screen based on the saved user
 * type.
 */
package nlwl.com.ui.recruit.base;

import nlwl.com.ui.R;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

import nlwl.com.ui.activity.HomeCraneActivity;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.activity.HomePairtsActivity;
import nlwl.com.ui.activity.HomeRefuelActivity;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.activity.HomeShenCheActivity;
import nlwl.com.ui.activity.HomeTyreRepairActivity;
import nlwl.com.ui.utils.ActivityControl;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import time.DateFormatUtils;

import com.zhy.http.okhttp.OkHttpUtils;

import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;

import app.log.Logger;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public abstract class BaseRecruitActivity extends AppCompatActivity {

  public long lastClickTime;
  public AppCompatActivity activity;
  /**
   * Simple class name plus a suffix. It tags OkHttp requests, so all of this class's requests can
   * be cancelled together, and it prefixes the fragment-creation logs.
   */
  public final String tag = this.getClass().getSimpleName() + "_TAG#";
  public CompositeDisposable compositeDisposable;
  public String loginKey;

  /**
   * 防止太快禁用字体带来的字体过小问题
   */
  @Override public Resources getResources() {
    // Resets fontScale to 1.0 whenever it differs, so text keeps its designed size whatever the
    // system font setting is. The configuration object is changed in place and pushed back with
    // updateConfiguration.
    Resources resources = super.getResources();
    if (resources != null && resources.getConfiguration().fontScale != 1.0f) {
      android.content.res.Configuration configuration = resources.getConfiguration();
      if (configuration != null && configuration.fontScale != 1.0f) {
        configuration.fontScale = 1.0f;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
      }
    }
    return resources;
  }

  public String getViewText(TextView t) {
    // Returns "" for a null view, otherwise the text with surrounding whitespace trimmed.
    return t == null ? "" : t.getText().toString().trim();
  }

  public String getLoginKey() {
    return loginKey;
  }

  public @ColorInt int getCompatColor(@ColorRes int resId) {
    return ContextCompat.getColor(getThis(), resId);
  }

  @Override public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Created before the login check, so onDestroy and addDisposable have a container even when
    // onCreate returns early.
    compositeDisposable = new CompositeDisposable();
    // Must be set before isLogin, which reads preferences through this field.
    activity = this;
    /**
     *if jujudge whether login success
     */
    if (isLogin())
      return;
    // Reached only when both key and ks are stored. Otherwise isLogin has already called
    // DataError.exitApp, and none of the setup below runs, setContentView included.
    loginKey = SharedPreferencesUtils.getInstances(BaseRecruitActivity.this).getString("key");
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
      initBelowLollipop();
    initBeforeContent();

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // On KitKat the status bar is made translucent and tinted through SystemBarTintManager. On
      // Lollipop and later the inner block clears those translucent flags again and draws a
      // transparent status bar with the content laid out beneath it.
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      SystemBarTintManager statusBarHelper = new SystemBarTintManager(this);
      statusBarHelper.setStatusBarTintEnabled(true);
      statusBarHelper.setNavigationBarTintEnabled(true);
      statusBarHelper.setStatusBarTintResource(R.color.activities_video_00fb);
      statusBarHelper.setNavigationBarTintResource(R.color.activities_video_00fb);

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
      }
    }
    if (isUseEventBus()) EventBus.getDefault().register(this);

    // setSystemUiVisibility replaces the whole flag value, so on API 23 and later only the
    // light-status-bar flag stays set, which gives dark status bar icons.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

    ActivityControl.addActivity(this);
    // 您需要在 super.onStart() 之前注册，否则会错过第一个回调。
    getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentCreatedLogger(), true);
    // 设置布局内容
    setContentView(getLayoutId());
    // Binding must follow setContentView so the views exist. The hooks after it can then use the
    // bound views.
    ButterKnife.bind(this);
    initWidgets();
    parseIntent(getIntent());
    initData();
    initAdapter();
    initContent();
  }

  @Override public void onDestroy() {
    // Tear-down mirrors onCreate: EventBus unregistration, disposal, cancelling tagged requests,
    // removal from ActivityControl and release of all GSY video playback. Nulling
    // compositeDisposable turns later addDisposable calls into no-ops.
    if (isUseEventBus()) EventBus.getDefault().unregister(this);

    if (compositeDisposable != null) compositeDisposable.dispose();
    compositeDisposable = null;
    super.onDestroy();
    OkHttpUtils.getInstance().cancelTag(tag);
    ActivityControl.removeActivity(this);
    GSYVideoManager.releaseAllVideos();
  }

  @Override public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // A new intent delivered to an existing instance goes through the same parseIntent hook as the
    // launch intent. No other hook runs again.
    parseIntent(intent);
  }

  @Override public void onPause() {
    super.onPause();
  }

  @Override public void onResume() {
    super.onResume();
  }

  @Override public void onStart() {
    super.onStart();
    //每次场景切换就会回调此方法,
    long lastActiveTime = System.currentTimeMillis();
  }

  public void goHome() {
    // The stored "type" string is parsed as an integer, so a missing or non-numeric value throws
    // NumberFormatException. Values 1 to 7 each open a different home activity in a new task with
    // the old one cleared. Any other value just finishes this activity.
    int loginType = Integer.valueOf(SharedPreferencesUtils.getInstances(BaseRecruitActivity.this).getString("type"));
    if (loginType == 1) {
      Intent intent = new Intent(activity, HomeDriverActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(intent);
      finish();
    } else if (loginType == 2) {
      Intent intent = new Intent(activity, HomePairtsActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(intent);
      finish();
    } else if (loginType == 3) {
      Intent intent = new Intent(activity, HomeRepairActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(intent);
      finish();
    }else if (loginType == 4) {
      Intent intent = new Intent(activity, HomeTyreRepairActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(intent);
      finish();
    }else if (loginType == 5) {
      Intent intent = new Intent(activity, HomeShenCheActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(intent);
      finish();
    }else if (loginType == 6) {
      Intent intent = new Intent(activity, HomeRefuelActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(intent);
      finish();
    }else if (loginType == 7) {
      Intent intent = new Intent(activity, HomeCraneActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(intent);
      finish();
    } else
      finish();
  }

  public boolean isLogin() {
    // Returns true when either the key or the ks preference is empty, after calling
    // DataError.exitApp. False means both are present.
    if ((TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("key")))
        || (TextUtils.isEmpty(
        SharedPreferencesUtils.getInstances(activity).getString("ks")))) {
      DataError.exitApp(activity);
      return true;
    } else {
      return false;
    }
  }

  public boolean isFastClick() {
    // Example: with lastClickTime at 10000, a call at 11500 returns true and leaves the time
    // unchanged. A call at 12100 returns false and stores 12100. Blocked calls never extend the
    // 2000 ms window.
    if (DateFormatUtils.now() - lastClickTime < 2000) return true;

    lastClickTime = DateFormatUtils.now();
    return false;
  }

  public OkHttpRequestBuilder<PostResFormBuilder> postHttpBuilder() {
    // The request is tagged with tag, so the cancelTag call in onDestroy cancels it if it is still
    // running.
    return OkHttpResUtils.post().tag(tag);
  }

  public void addDisposable(Disposable disposable) {
    // Ignored once onDestroy has nulled the container, so this activity never disposes the
    // disposable.
    if (this.compositeDisposable != null) compositeDisposable.add(disposable);
  }

  public boolean isUseEventBus() {
    // Subclasses return true to be registered with EventBus in onCreate and unregistered in
    // onDestroy.
    return false;
  }

  public
  @LayoutRes
  abstract int getLayoutId();

  public void initBelowLollipop() {
  }

  public void initWidgets() {
  }

  public void parseIntent(Intent intent) {
  }

  public void initBeforeContent() {
  }

  public void initAdapter() {
  }

  public void initData() {
  }

  public abstract void initContent();

  public AppCompatActivity getThis() {
    return this;
  }

  public class FragmentCreatedLogger extends FragmentManager.FragmentLifecycleCallbacks {

    @Override public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {

      // Logs every fragment created under this activity's fragment manager as an error. Nested
      // fragments are included because the callbacks were registered recursively.
      Logger.logError(tag + f.getClass().getSimpleName() + "#onFragmentCreated");
    }
  }
}
