/*
 * Passes a confirm dialog's answer to the shop-address guide activity. Yes reads the activity's
 * confirm data when clicked and hands it to handleConfirm; No does nothing.
 */
package shop.guide;

import listener.ConfirmDialogListener;

import nlwl.com.ui.activity.shopmsgguide.GuideShopAddressActivity;

public class ShopAddressGuideCallback implements ConfirmDialogListener {
    public final GuideShopAddressActivity activity;
    public ShopAddressGuideCallback(GuideShopAddressActivity activity){
        this.activity = activity;
    }
    @Override
    public void Yes() {
        GuideShopAddressActivity.handleConfirm(activity, GuideShopAddressActivity.getConfirmData(activity));
    }

    @Override
    public void No() {
    }
}
