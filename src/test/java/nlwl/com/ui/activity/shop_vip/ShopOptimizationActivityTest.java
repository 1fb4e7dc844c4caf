/*
 * Covers the preferred-shop package screen, whose answer holds plain goods in goodsInfo and
 * packets in goodsPacketInfo. The first test clicks the only row of rv2, pays with WeChat and
 * checks the vipCustomerOrder/weixinPay form and the pay request. The second test answers with no
 * goods at all and checks that loading still ends and that the packet row is shown.
 */
package nlwl.com.ui.activity.shop_vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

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

/** The preferred-shop packages: list, choose one and pay it through WeChat. */
@RunWith(RobolectricTestRunner.class)
public class ShopOptimizationActivityTest extends ServerTestBase {

    @Test
    public void chosenPreferredShopPackageIsPaidThroughWeChat() throws Exception {
        SharedPreferencesUtils prefs = signIn();
        // The userId is stored as well as the signed-in state, before the activity is built.
        prefs.put("userId", "u1");
        WeChatApp.install();
        // Goods y1 and packet y2 are given different numbers, so the order form shows which list
        // rv2 was filled from.
        answer("goods/preferred/company/list", "{\"code\":0,\"data\":{\"cardInfo\":{\"statusName\":\"Not preferred\"},"
                + "\"goodsInfo\":[{\"goodsNo\":\"y1\",\"price\":\"199\",\"savePrice\":\"0\"}],"
                + "\"goodsPacketInfo\":[{\"goodsNo\":\"y2\",\"price\":\"499\",\"savePrice\":\"99\"}]}}");
        answer("vipCustomerOrder/weixinPay", "{\"code\":0,\"data\":{\"out_trade_no\":\"T3\",\"partnerid\":\"p3\","
                + "\"prepayid\":\"wx33\",\"noncestr\":\"n3\",\"timestamp\":\"1700\",\"sign\":\"S3\"}}");
        ShopOptimizationActivity shop = Robolectric.buildActivity(ShopOptimizationActivity.class).setup().get();
        // The goods adapter is created once the list answer arrives, so the test waits for it
        // before laying rows out.
        idleUntil(() -> shop.goodsAdapter != null);
        assertEquals("Not preferred", shop.tvState.getText().toString());
        shop.rv2.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        shop.rv2.layout(0, 0, 1080, 1920);
        // rv2's only row is the packet, so the order is sent with priceListId=y2.
        shop.rv2.getChildAt(0).performClick();

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wx_pay).performClick();
        // Waiting for any started activity shows that the WeChat pay hand-off took place. Only
        // after that are the form and the pay bundle read.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        String form = sentForm("vipCustomerOrder/weixinPay");
        assertTrue(form, form.contains("priceListId=y2") && form.contains("payType=2"));
        assertEquals("wx33", WeChatApp.lastPayRequest().getString("_wxapi_payreq_prepayid"));
    }

    /** A server with no goods, only a packet, still gets the screen past loading, the packet shown. */
    @Test
    public void loadsWithNoGoods() throws Exception {
        signIn();
        // The same answer as above except that goodsInfo is empty and only the packet remains.
        answer("goods/preferred/company/list", "{\"code\":0,\"data\":{\"cardInfo\":{\"statusName\":\"Not preferred\"},"
                + "\"goodsInfo\":[],\"goodsPacketInfo\":[{\"goodsNo\":\"y2\",\"price\":\"499\",\"savePrice\":\"99\"}]}}");
        ShopOptimizationActivity shop = Robolectric.buildActivity(ShopOptimizationActivity.class).setup().get();
        // The status text is set from the answer, so its appearance shows the response was
        // handled.
        idleUntil(() -> "Not preferred".equals(shop.tvState.getText().toString()));
        // The loading view must be GONE, which means the empty goods list did not stop loading
        // from finishing.
        assertEquals(View.GONE, shop.lol.loadingView.getVisibility());
        shop.rv2.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        shop.rv2.layout(0, 0, 1080, 1920);
        // One row is laid out, and it is the single packet.
        assertEquals(1, shop.rv2.getChildCount());
    }
}
