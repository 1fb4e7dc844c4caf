/*
 * Runs the used-truck VIP purchase screen against canned replies. Two packages fill the price
 * fields, and a ticket list entry of type 9 fills the status field. Choosing the second package
 * and then WeChat in the pay dialog sends the order form. The chosen package's id, title and price
 * then end up in shared preferences.
 */
package nlwl.com.ui.synolin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The used-truck VIP packages are listed, the yearly one is chosen and ordered, and WeChat pay is called with the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class SynoLinVipActivityTest extends ServerTestBase {

    @Test
    public void listsPackagesOrdersChosenOneAndPays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(app);
        prefs.put("key", "k1");
        prefs.put("ks", "s1");
        // userId goes into the order form alongside key, so it must be stored before the activity
        // starts.
        prefs.put("userId", "u1");
        answer("goods/truck/vip/v1/list", "{\"code\":0,\"data\":{\"goodsInfo\":["
                + "{\"goodsNo\":\"g-month\",\"title\":\"月卡\",\"price\":\"30\",\"originalPrice\":\"50\"},"
                + "{\"goodsNo\":\"g-year\",\"title\":\"年卡\",\"price\":\"298\",\"originalPrice\":\"600\"}]}}");
        answer("ticket/user/list", "{\"code\":0,\"data\":[{\"type\":9,\"statusName\":\"未开通\"}]}");
        answer("order/pay/weixin", "{\"code\":0,\"data\":{\"partnerid\":\"p1\",\"prepayid\":\"wx-prepay-1\","
                + "\"noncestr\":\"n1\",\"timestamp\":\"1700000000\",\"sign\":\"s1\"}}");
        SynoLinVipActivity activity = Robolectric.buildActivity(SynoLinVipActivity.class).setup().get();
        // tvP2 is filled from the second goodsInfo entry, so waiting for its price means the
        // package list has been bound.
        idleUntil(() -> "298".equals(activity.tvP2.getText().toString()));
        assertEquals("30", activity.tvP1.getText().toString());
        assertEquals("未开通", activity.tvSj.getText().toString());

        activity.findViewById(R.id.ll_02).performClick();
        // Runs the posted main-thread work so that the payment dialog is showing before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvWX).performClick();
        // ProductId is written only once the order step has run, so this wait covers the whole pay
        // flow. The stored name and revenue come from the chosen package's title and price.
        idleUntil(() -> "g-year".equals(prefs.getString("ProductId")));
        String order = sentForm("order/pay/weixin");
        assertTrue(order, order.contains("goodsNo=g-year") && order.contains("key=k1") && order.contains("userId=u1"));
        assertEquals("年卡", prefs.getString("ProductName"));
        assertEquals("298", prefs.getString("revenue"));
    }
}
