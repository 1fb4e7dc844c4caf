/*
 * Fragment base that holds back its first data load until the fragment is both created and visible
 * to the user, as happens for pages kept in a pager. onCreateView and setUserVisibleHint each
 * record one of the two conditions and then call firstGetData, which runs initData and
 * getFirstData once, when both hold. It also replaces the parent's permission request with one for
 * CALL_PHONE alone.
 */
package nlwl.com.ui.recruit.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import listener.PermissionGrantedListener;

import nlwl.com.ui.utils.ToastUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;

public abstract class BaseLazyFragment extends BaseRecruitFragment {

  public static boolean ismiss;
  public boolean firstGetData = true;
  public boolean isCreate = false;
  public boolean isVisibleToUser = false;

  public abstract void getFirstData();

  /**
   * Example: setUserVisibleHint(true) arrives before the view exists, so visibility is recorded
   * but isCreate is still false and nothing loads. The later onCreateView finds both flags true
   * and loads. Clearing firstGetData before the loads stops later visibility changes from loading
   * again.
   */
  private void firstGetData(boolean isCreate, boolean isVisibleToUser, boolean firstGetData) {
    if (isCreate && isVisibleToUser && firstGetData) {
      // 防止viewpager加载页面
      this.firstGetData = false;
      initData();
      getFirstData();
    }
  }

  public int prsize = 0;
  public boolean callPhonePermitted = true;
  @Override
  @SuppressLint("CheckResult")
  public void isGetPremisssion(final PermissionGrantedListener permissionGrantedListener){
    // Reset on each call so that only the first result of this request decides whether the
    // listener runs or the toast is shown.
    prsize=0;
    final RxPermissions rxPermissions = new RxPermissions(getActivity());
    rxPermissions.requestEach(Manifest.permission.CALL_PHONE)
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

  @Override
  public boolean isPresmisPhone() {
    return (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE)== PackageManager.PERMISSION_GRANTED);
  }

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The flag is set before super.onCreateView and the check runs after it, so the views are
    // already inflated and bound when getFirstData runs.
    isCreate = true;
    View rootView = super.onCreateView(inflater, container, savedInstanceState);
    firstGetData(isCreate, isVisibleToUser, firstGetData);
    return rootView;
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    this.isVisibleToUser = isVisibleToUser;
    firstGetData(isCreate, isVisibleToUser, firstGetData);
  }
}
