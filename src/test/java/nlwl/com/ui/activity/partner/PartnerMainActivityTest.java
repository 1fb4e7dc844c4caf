/*
 * Robolectric test of the partner package screen. The goods list answer fills in the price, and
 * btn_add opens a pay dialog. Choosing WeChat there sends order/pay/weixin with the package's
 * goodsNo, and the prepay id from that answer must reach the request recorded by WeChatApp.
 */
package nlwl.com.ui.activity.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.WeChatApp;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The partner package: shown with its price, ordered and paid through WeChat. */
@RunWith(RobolectricTestRunner.class)
public class PartnerMainActivityTest extends ServerTestBase {

    @Test
    public void partnerPackageIsPaidThroughWeChat() throws Exception {
        // The key is stored before the activity is built, and WeChatApp is installed before any
        // pay click.
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).put("key", "K1");
        WeChatApp.install();
        answer("goods/vip/company/list", "{\"code\":0,\"data\":{\"cardInfo\":{\"statusName\":\"\"},"
                + "\"goodsInfo\":[{\"goodsNo\":\"h1\",\"price\":\"2999\",\"title\":\"Partner\"}]}}");
        answer("order/pay/weixin", "{\"code\":0,\"data\":{\"out_trade_no\":\"T4\",\"partnerid\":\"p4\","
                + "\"prepayid\":\"wx44\",\"noncestr\":\"n4\",\"timestamp\":\"1700\",\"sign\":\"S4\"}}");
        PartnerMainActivity partner = Robolectric.buildActivity(PartnerMainActivity.class).setup().get();
        TextView price = partner.findViewById(R.id.tv_prive);
        // Waits because the goods answer arrives asynchronously; the view must show ¥ followed by
        // the price 2999.
        idleUntil(() -> "¥2999".contentEquals(price.getText()));

        partner.findViewById(R.id.btn_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx).performClick();
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(sentForm("order/pay/weixin"), sentForm("order/pay/weixin").contains("goodsNo=h1"));
        assertEquals("wx44", WeChatApp.lastPayRequest().getString("_wxapi_payreq_prepayid"));
    }
}
