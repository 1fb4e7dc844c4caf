/*
 * Covers the merchant VIP package screen, where rv1 lists the goods and a fixed packet p1 is
 * always present alongside them. openVip signs in, registers the list and pay answers and lays out
 * rv1. Each test then clicks a row, pays from the dialog, waits for the server's out_trade_no in
 * orderNo and checks the priceListId that was sent. The fourth-row test shows that rows keep their
 * own goods rather than mapping onto the packet.
 */
package nlwl.com.ui.activity.shop_vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.WeChatApp;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The merchant VIP packages: list, choose one, order it and hand WeChat the server's pay request. */
@RunWith(RobolectricTestRunner.class)
public class ShopVipMainActivityTest extends ServerTestBase {

    /** Signs a merchant in, answers the package list with these goods and the pay order with this data, and lays the goods out. */
    private ShopVipMainActivity openVip(String goodsInfo, String payData) throws Exception {
        SharedPreferencesUtils prefs = signIn();
        // This userId is expected back as userId=u1 in the order form.
        prefs.put("userId", "u1");
        // A type of "3" is stored along with the user before the screen is built.
        prefs.put("type", "3");
        WeChatApp.install();
        // The caller's goods array is spliced in unquoted, so it must be valid JSON. The packet p1
        // is added to every answer.
        answer("goods/top/service/list", "{\"code\":0,\"data\":{\"cardInfo\":{\"status\":0,\"statusName\":\"Not open\"},"
                + "\"goodsInfo\":" + goodsInfo + ","
                + "\"goodsPacketInfo\":[{\"goodsNo\":\"p1\",\"price\":\"1299\",\"savePrice\":\"99\",\"title\":\"Pack\"}]}}");
        // payData is spliced in as the data object of the order answer, and its out_trade_no
        // becomes vip.orderNo.
        answer("vipCustomerOrder/weixinPay", "{\"code\":0,\"data\":" + payData + "}");
        ShopVipMainActivity vip = Robolectric.buildActivity(ShopVipMainActivity.class).setup().get();
        // The adapter appears only after the list answer is handled, and laying out at 1080 by
        // 1920 then creates one child per row.
        idleUntil(() -> vip.goodsAdapter != null);
        vip.rv1.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        vip.rv1.layout(0, 0, 1080, 1920);
        return vip;
    }

    @Test
    public void chosenPackageIsOrderedAndPaidThroughWeChat() throws Exception {
        ShopVipMainActivity vip = openVip("[{\"goodsNo\":\"v1\",\"details\":[\"e1.png\"],\"price\":\"99\",\"savePrice\":\"9\",\"title\":\"Month\"},{\"goodsNo\":\"v2\",\"price\":\"899\",\"savePrice\":\"89\",\"title\":\"Year\"}]",
                "{\"out_trade_no\":\"T5\",\"partnerid\":\"p9\",\"prepayid\":\"wx55\",\"noncestr\":\"n5\",\"timestamp\":\"1700\",\"sign\":\"S5\"}");
        // Two goods give two rows, so rv1 holds goodsInfo only and not the packet.
        assertEquals(2, vip.rv1.getChildCount());

        // Row 1 is v2, so the form must carry priceListId=v2 together with payType=2 and
        // userId=u1.
        vip.rv1.getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay).performClick();
        idleUntil(() -> "T5".equals(vip.orderNo));
        String form = sentForm("vipCustomerOrder/weixinPay");
        assertTrue(form, form.contains("priceListId=v2") && form.contains("payType=2") && form.contains("userId=u1"));
        Bundle wx = WeChatApp.lastPayRequest();
        assertEquals("wx55", wx.getString("_wxapi_payreq_prepayid"));
        assertEquals("p9", wx.getString("_wxapi_payreq_partnerid"));
    }

    /** With four goods, the fourth is priced and ordered as itself, not as the first packet. */
    @Test
    public void fourthGoodsIsOrderedAsItself() throws Exception {
        ShopVipMainActivity vip = openVip("[{\"goodsNo\":\"v1\",\"price\":\"99\",\"savePrice\":\"0\",\"title\":\"Month\"},{\"goodsNo\":\"v2\",\"price\":\"259\",\"savePrice\":\"9\",\"title\":\"Quarter\"},"
                + "{\"goodsNo\":\"v3\",\"price\":\"499\",\"savePrice\":\"29\",\"title\":\"Half\"},{\"goodsNo\":\"v4\",\"price\":\"899\",\"savePrice\":\"89\",\"title\":\"Year\"}]",
                "{\"out_trade_no\":\"T6\",\"partnerid\":\"p9\",\"prepayid\":\"wx66\",\"noncestr\":\"n6\",\"timestamp\":\"1700\",\"sign\":\"S6\"}");
        // All four goods fit in 1920 pixels, so each one has a laid-out child.
        assertEquals(4, vip.rv1.getChildCount());

        // Row 3 is v4. The dialog must show its price 899 and the order must name v4, not the
        // packet p1.
        vip.rv1.getChildAt(3).performClick();
        assertEquals("899", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_price)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay).performClick();
        idleUntil(() -> "T6".equals(vip.orderNo));
        String form = sentForm("vipCustomerOrder/weixinPay");
        assertTrue(form, form.contains("priceListId=v4"));
    }
}
