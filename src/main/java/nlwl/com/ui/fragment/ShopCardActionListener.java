/*
 * Handles the actions of the business card popup. A click requests three storage and camera
 * permissions. Once every one is granted, it opens a confirm popup carrying a share path built
 * from the card id and stored preferences. Closing is tracked and the selected page is recorded on
 * the fragment, and all state lives on the fragment reached through the callback.
 */
package nlwl.com.ui.fragment;

import android.Manifest;

import com.youth.banner.Banner;

import com.tbruyelle.rxpermissions2.RxPermissions;

import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;

import app.dialog3.BannerCardPopup;
import app.dialog3.ConfirmPopup;

import listener.ConfirmDialogListener;

public class ShopCardActionListener implements BannerCardPopup.CardListener {

    public final ShopQrCodeCallback callback;

    public ShopCardActionListener(ShopQrCodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(Banner banner, int selectedIndex) {
        // Creates the RxPermissions helper once and keeps it on the fragment for later clicks.
        if (NewShopFragment.getPermissionRequest(callback.fragment) == null) {
            NewShopFragment.setPermissionRequest(callback.fragment, new RxPermissions(NewShopFragment.getHostActivity8(callback.fragment)));
        }
        // Reset before each request because the subscriber counts granted results; requestEach
        // emits one result per permission, so with three permissions the count reaches 3 only when
        // all three are granted.
        NewShopFragment.setTickCount(callback.fragment, 0);
        // Integer.valueOf throws NumberFormatException if the stored type is not a decimal
        // integer, and the hyphens are stripped from the day string before it is appended.
        String scene = "pages/share/share?id=" + NewShopFragment.getVisitingCard(callback.fragment).getData().get_id() + "&type=" + Integer.valueOf(SharedPreferencesUtils.getInstances(NewShopFragment.getHostActivity13(callback.fragment)).getString("type")) +
                "&scene=" + SharedPreferencesUtils.getInstances(NewShopFragment.getHostActivity15(callback.fragment)).getString("phone") + "@2301@" +
                SharedPreferencesUtils.getInstances(NewShopFragment.getHostActivity17(callback.fragment)).getString("type") + "@@01@" + TimeUtils.getToDay().replace("-", "") + "@1";
        NewShopFragment.getPermissionRequest(callback.fragment).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(result -> {
            if (result.granted) {
                NewShopFragment.getAndIncrementTickCount(callback.fragment);
                if (NewShopFragment.getTickCount(callback.fragment) == 3) {
                    UmengTrackUtils.emptyMobClickAgent(NewShopFragment.getHostActivity21(callback.fragment), "BusinessCardLongPressPopFrame");
                    new ConfirmPopup(NewShopFragment.getHostActivity23(callback.fragment), new ConfirmDialogListener(this, banner, scene)).show();
                }
            } else {
                // Shown for each denied permission; the count then cannot reach 3, so no confirm
                // popup opens.
                ToastUtils.showToastLong(NewShopFragment.getHostActivity40(callback.fragment), "请开启相机权限和读取SD卡权限");
            }
        });
    }

    @Override
    public void onClose() {
        UmengTrackUtils.emptyMobClickAgent(NewShopFragment.getHostActivity19(callback.fragment), "BusinessCardCloseBtnClick");
    }

    @Override
    public void onPageSelected(int selectedIndex) {
        // Records the index of the shown card page on the fragment.
        NewShopFragment.setSelectedCardPage(callback.fragment, selectedIndex);
    }
}
