/*
 * Static navigation helpers for profile entries. Each one logs a Umeng event and then starts one
 * activity from the given Activity. The customer, address and wallet entries also record a click
 * point on the Inter_Personal page after starting. The sign-in entry passes the caller's type
 * along with its event.
 */
package nlwl.com.ui.utils;

import android.app.Activity;
import android.content.Intent;

import nlwl.com.ui.activity.CardCurrencyDev.activity.DaySignCardActivity;
import nlwl.com.ui.activity.CardCurrencyDev.activity.MyCardCurrencyActivity;
import nlwl.com.ui.activity.CustomerPhoneRecordActivity;
import nlwl.com.ui.activity.pullnew.PullNewAddressListActivity;
import nlwl.com.ui.activity.wallet.WalletActivity;

/**
 * 各路由跳转管理类
 */

public final class RouterManager {

    /**
     * 我的客户
     */
    public static void startToCustomer(Activity activity) {
        UmengTrackUtils.emptyMobClickAgent(activity, "UserMyCustomersClick");
        activity.startActivity(new Intent(activity, CustomerPhoneRecordActivity.class));
        // startActivity only queues the launch, so the buried point that follows still runs on
        // this activity.
        BuriedPointUtils.clickBuriedPoint(activity,"Inter_Personal","Personal_MyCustomer_Click","click");
    }

    /**
     * 签到
     */
    public static void startToDaySign(Activity activity, String type) {
        // Unlike the other entries, the caller's type is sent with the event, and no buried point
        // is recorded.
        UmengTrackUtils.clickPageMobAgent(activity, "UserSignInFunction", type);
        activity.startActivity(new Intent(activity, DaySignCardActivity.class));

    }

    /**
     * 我的卡币
     */
    public static void startToMyCardCoin(Activity activity) {
        // Only the Umeng event is logged here; no buried point is recorded.
        UmengTrackUtils.emptyMobClickAgent(activity, "UserMyCardCoinClick");
        activity.startActivity(new Intent(activity, MyCardCurrencyActivity.class));
    }

    /**
     * 收货地址
     */
    public static void startToShippingAddress(Activity activity) {
        UmengTrackUtils.emptyMobClickAgent(activity, "UserShippingAddressClick");
        activity.startActivity(new Intent(activity, PullNewAddressListActivity.class));
        BuriedPointUtils.clickBuriedPoint(activity,"Inter_Personal","Personal_Address_Click","click");
    }

    /**
     * 打开钱包
     */
    public static void startToWallet(Activity activity) {
        UmengTrackUtils.emptyMobClickAgent(activity, "UserMyWalletClick");
        activity.startActivity(new Intent(activity, WalletActivity.class));
        BuriedPointUtils.clickBuriedPoint(activity,"Inter_Personal","Personal_Wallet_Click","click");

    }
}
