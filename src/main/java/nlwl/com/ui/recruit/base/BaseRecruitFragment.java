/*
 * Fragment base that inflates getContentViewId, binds it with ButterKnife and reads the stored
 * login key, then calls initData, initAdapter and initViews in that order. Request builders tag
 * their requests with TAG, the simple class name, and onStop cancels every request with that tag.
 * The CompositeDisposable lives from onCreate until onDestroyView. When isUseEventBus returns
 * true, the EventBus registration lives from onCreate until onDestroy. It also requests a group of
 * runtime permissions and calls a listener back when the first result is a grant.
 */
package nlwl.com.ui.recruit.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tbruyelle.rxpermissions2.RxPermissions;

import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import time.DateFormatUtils;

import com.zhy.http.okhttp.OkHttpUtils;

import listener.PermissionGrantedListener;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;

public abstract class BaseRecruitFragment extends Fragment {

  public static boolean ismiss;
  public final String TAG = this.getClass().getSimpleName();
  /**
   * Copy of the "key" preference, taken in each onCreateView, so it holds the value from when the
   * view was last built.
   */
  public String httpKey;
  public CompositeDisposable compositeDisposable;

  public Unbinder unbinder;
  public long lastClickTime;
  /**
   * Root view from the most recent onCreateView call.
   */
  public View room;

  public abstract
  int getContentViewId();

  public String getHttpKey() {
    return httpKey;
  }

  public Fragment getThis() {
    return this;
  }

  public Drawable getCompatDrawable(@DrawableRes int resId) {
    // Resolves through the host activity, so it needs the fragment to be attached.
    return ContextCompat.getDrawable(getThis().getActivity(), resId);
  }

  public GetBuilder getHttpBuilder() {
    return OkHttpUtils.get().tag(TAG);
  }

  public void initData() {
  }

  public void initAdapter() {
  }

  public abstract void initViews();

  public String getTextString(TextView t) {
    return t == null ? "" : t.getText().toString().trim();
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    compositeDisposable = new CompositeDisposable();
    // Registration happens before super.onCreate. EventBus rejects a subscriber class that
    // declares no subscriber methods, so a subclass that returns true here needs at least one.
    if (isUseEventBus()) EventBus.getDefault().register(this);
    super.onCreate(savedInstanceState);
  }

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(getContentViewId(), container, false);
    unbinder = ButterKnife.bind(this, rootView);
    httpKey = SharedPreferencesUtils.getInstances(getActivity()).getString("key");
    room = rootView;
    initData();
    initAdapter();
    initViews();
    return rootView;
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (isUseEventBus()) EventBus.getDefault().unregister(this);
  }

  public boolean isUseEventBus() {
    return false;
  }

  @Override public void onDestroyView() {
    // Releases the ButterKnife bindings made in onCreateView. The container is created only in
    // onCreate, so once the first view is destroyed, addDisposable ignores new disposables for the
    // rest of this fragment's life, even if the view is created again.
    unbinder.unbind();
    if (compositeDisposable != null) compositeDisposable.dispose();
    compositeDisposable = null;
    super.onDestroyView();
  }

  public boolean isFastClick() {
    // Same 2000 ms window as in the activities: a blocked call leaves lastClickTime unchanged, so
    // only calls that pass restart the window.
    if (DateFormatUtils.now() - lastClickTime < 2000) return true;
    lastClickTime = DateFormatUtils.now();
    return false;
  }

  public void addDisposable(Disposable disposable) {
    if (this.compositeDisposable != null) {
      compositeDisposable.add(disposable);
    }
  }

  @Override public void onStop() {
    // Both getHttpBuilder and postHttpBuilder use TAG, so each stop cancels the fragment's pending
    // GET and POST requests alike.
    OkHttpUtils.getInstance().cancelTag(TAG);
    super.onStop();
  }

  public OkHttpRequestBuilder<PostResFormBuilder> postHttpBuilder() {
    return OkHttpResUtils.post().tag(TAG);
  }

  public int prsize = 0;
  public boolean callPhonePermitted = true;
  @SuppressLint("CheckResult")
  public void isGetPremisssion(final PermissionGrantedListener permissionGrantedListener){
    // requestEach emits one result per permission, and prsize counts them. Only the first emitted
    // result sets callPhonePermitted and then either calls getPremiss or shows the long toast.
    // Later results, denials included, change nothing. Example: first result granted, second
    // denied: the listener runs once and no toast appears.
    prsize = 0;
    final RxPermissions rxPermissions = new RxPermissions(getActivity());
    rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
       Manifest.permission.RECORD_AUDIO)
       .subscribe(permission -> {
                          prsize++;
                          if(permission.granted){
                            if (prsize==1){
                              callPhonePermitted=true;
                            }
                          }else {
                            if (prsize==1){
                              callPhonePermitted=false;
                            }
                          }
                          // only the first result decides
                          if (prsize==1){
                            if (callPhonePermitted){
                              permissionGrantedListener.getPremiss();
                            }else {
                              ToastUtils.showToastLong(getContext(),"未获取相关权限，无法在线沟通，请使用其他方式沟通");
                            }
                          }
                        }
       );
  }

  public boolean isPresmisPhone() {
    // Checks CALL_PHONE directly without prompting. The result does not depend on the four
    // permissions requested above.
    return (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE)== PackageManager.PERMISSION_GRANTED);
  }
}
