/*
 * Builds one property map per event and sends it to Umeng through MobclickAgent.onEventObject
 * under the event names register, pay and call. refresh is the only method that reads stored
 * state: it takes the pending order held by SharedPreferencesUtils, reports it through
 * onPaySuccess and then clears it. It must therefore run after the order was saved, and a second
 * call only finds the cleared values.
 */
package login;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import nlwl.com.ui.App;
import nlwl.com.ui.utils.SharedPreferencesUtils;

/**
 * Analytics events of sign-up, purchase and calls, sent through Umeng.
 */
public class LoginStateUtils {

    /** A shop of the given type signed up by the given method. */
    public static void onRegisterSuccess(Context context, String userType, String registerMethod) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_type", userType);
        map.put("register_method", registerMethod);
        MobclickAgent.onEventObject(context, "register", map);
    }

    /** A product was paid for. */
    public static void onPaySuccess(Context context, String goodsNo, String goodsTitle, Object price) {
        Map<String, Object> map = new HashMap<>();
        map.put("goods_no", goodsNo);
        map.put("goods_title", goodsTitle);
        // Price is sent as text: String.valueOf turns a 9.9 double into "9.9" and a null into
        // "null".
        map.put("price", String.valueOf(price));
        MobclickAgent.onEventObject(context, "pay", map);
    }

    /**
     * A WeChat payment went through: the order that the pay screen saved before opening WeChat
     * (saveOrderMsg) is reported as paid, then cleared.
     */
    public static void refresh() {
        Context context = App.getAppContext();
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(context);
        onPaySuccess(context, prefs.getOrderMsg_ProductId(), prefs.getOrderMsg_ProductName(), prefs.getOrderMsg_revenue());
        // Clearing comes after the report, because the report reads the saved values.
        prefs.clearOrdermsg();
    }

    /** A call was placed from the given button to a business of the given type. */
    public static void recordCall(Context context, String btnFrom, String status, String businessType) {
        Map<String, Object> map = new HashMap<>();
        map.put("btn_from", btnFrom);
        map.put("status", status);
        map.put("business_type", businessType);
        MobclickAgent.onEventObject(context, "call", map);
    }
}
