/*
 * Base activity with the same create and destroy sequence as BaseRecruitActivity, minus the login
 * check. It sets a white status bar through StatusBarCompat and lets initStatusBar adjust it. It
 * then runs the layout, ButterKnife binding, initWidgets, handleIntent, initData, initAdapter and
 * initContent in that order. onDestroy disposes the CompositeDisposable, cancels OkHttp requests
 * tagged with tag, unregisters from EventBus and ActivityControl, and releases video playback.
 * Font scale is forced to 1 through getResources.
 */
package nlwl.com.ui.recruit.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

import com.just.agentweb.R;

import nlwl.com.ui.utils.ActivityControl;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.StatusBarCompat;

import io.reactivex.disposables.CompositeDisposable;

import com.zhy.http.okhttp.OkHttpUtils;

import app.log.Logger;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public abstract class BaseRecruitActivity2 extends AppCompatActivity {

  /**
   * Simple class name plus a suffix. onDestroy cancels every OkHttp request carrying it, and the
   * fragment-creation logs are prefixed with it.
   */
  public final String tag = this.getClass().getSimpleName() + "_TAG#";
  public CompositeDisposable compositeDisposable;

  /**
   * 防止太快禁用字体带来的字体过小问题
   */
  @Override public Resources getResources() {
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

  @Override public void onConfigurationChanged(Configuration newConfig) {
    // On each configuration change the white status bar is applied again. If the new font scale is
    // not 1, getResources is called to reset it before the superclass handles the change.
    StatusBarCompat.compat(getThis(), ContextCompat.getColor(this, R.color.white));
    if (newConfig.fontScale != 1) getResources();
    super.onConfigurationChanged(newConfig);
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    compositeDisposable = new CompositeDisposable();
    String loginKey = SharedPreferencesUtils.getInstances(BaseRecruitActivity2.this).getString("key");
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      initBelowLollipop();
    }
    // initStatusBar runs after the default white colour is applied, so an override can replace it.
    StatusBarCompat.compat(getThis(), ContextCompat.getColor(this, R.color.white));
    initStatusBar();
    if (isUseEventBus()) {
      EventBus.getDefault().register(this);
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // Replaces the whole system UI visibility value with the light-status-bar flag, which gives
      // dark icons on the white bar from API 23.
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
    ActivityControl.addActivity(this);
    // 您需要在 super.onStart() 之前注册，否则会错过第一个回调。
    getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentCreatedLogger(), true);
    // 设置布局内容
    setContentView(getLayoutId());
    // Binding follows setContentView so the views exist for the hooks that come after it.
    ButterKnife.bind(this);
    initWidgets();
    // handleIntent gets the launch intent here and any later intent from onNewIntent, so it can
    // run more than once per instance.
    handleIntent(getIntent());
    initData();
    initAdapter();
    initContent();
  }

  @Override public void onDestroy() {
    if (isUseEventBus()) EventBus.getDefault().unregister(this);

    // The container is nulled after disposal, so code that checks it for null stops adding to it.
    if (compositeDisposable != null) compositeDisposable.dispose();
    compositeDisposable = null;
    super.onDestroy();
    OkHttpUtils.getInstance().cancelTag(tag);
    ActivityControl.removeActivity(this);
    GSYVideoManager.releaseAllVideos();
  }

  @Override public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    handleIntent(intent);
  }

  @Override public void onPause() {
    super.onPause();
  }

  @Override public void onResume() {
    super.onResume();
  }

  @Override public void onStart() {
    super.onStart();
    long lastActiveTime = System.currentTimeMillis();
  }

  public boolean isUseEventBus() {
    return false;
  }

  public
  @LayoutRes
  abstract int getLayoutId();

  public void initBelowLollipop() {
  }

  public void initWidgets() {
  }

  public void initStatusBar() {
  }

  public void handleIntent(Intent intent) {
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

      Logger.logError(tag + f.getClass().getSimpleName() + "#onFragmentCreated");
    }
  }
}
