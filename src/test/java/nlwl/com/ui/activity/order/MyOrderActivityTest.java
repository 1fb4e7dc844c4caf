/*
 * Robolectric tests of the service order screens against canned server answers. Opening
 * MyOrderActivity with the unpaid extra selects pager index 1, whose OrderFragmentTwo loads
 * order/page. Clicks then drive the row, its pay button and the detail screens, and each outgoing
 * form is checked with sentForm. WeChatApp is installed before a pay click and records the last
 * pay request, so the WeChat side is read from there. The last test gives a load-more a non-JSON
 * answer and checks that the page number is asked for again.
 */
package nlwl.com.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.WeChatApp;
import nlwl.com.ui.fragment.OrderFragmentTwo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Service orders: the unpaid tab, an order's detail and its cancel, and paying it through WeChat. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest extends ServerTestBase {

    /**
     * An order with goodsType 9 sends a row tap to OrderDetailsActivity, and its pay button opens
     * the payment dialog in place; the next test's goodsType 6 order behaves differently.
     */
    @Test
    public void unpaidOrderOpensDetailIsCancelledAndPaid() throws Exception {
        signIn();
        WeChatApp.install();
        answer("order/page", "{\"code\":0,\"data\":{\"result\":[{\"status\":1,\"goodsType\":9,\"orderNo\":\"o1\","
                + "\"amount\":\"30\",\"goodsTypeName\":\"VIP\"}]}}");
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("unpaid", true)).setup().get();
        // The unpaid extra must put the pager on index 1, the same index the fragment is taken
        // from next.
        assertEquals(1, orders.vp.getCurrentItem());
        OrderFragmentTwo unpaid = (OrderFragmentTwo) orders.fragments.get(1);
        idleUntil(() -> unpaid.orderAdapter != null && unpaid.orderAdapter.getItemCount() == 1);
        // The list request must ask for status=1, the status of the unpaid tab's order.
        assertTrue(sentForm("order/page"), sentForm("order/page").contains("status=1"));
        // Measuring and laying out the list by hand makes it create its rows, so getChildAt(0) has
        // a row to click.
        unpaid.rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        unpaid.rv.layout(0, 0, 1080, 1920);
        View row = unpaid.rv.getChildAt(0);
        row.performClick();
        // The detail intent is kept and built further down, after the pay flow has been checked on
        // the list row.
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), detail.getComponent().getClassName());

        // The pay answer is registered only now, after the list load; its prepayid wx88 is what
        // must reach the WeChat request.
        answer("order/pay/weixin", "{\"code\":0,\"data\":{\"out_trade_no\":\"o1\",\"partnerid\":\"p8\","
                + "\"prepayid\":\"wx88\",\"noncestr\":\"n8\",\"timestamp\":\"1700\",\"sign\":\"S8\"}}");
        row.findViewById(R.id.btn_pay).performClick();
        // rl_wx chooses WeChat in the pay dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_wx).performClick();
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("order/pay/weixin")));
        // The first wait is for the request to be sent; the second holds until the application has
        // a started activity, and only then is the recorded pay request read.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(sentForm("order/pay/weixin").contains("orderNo=o1"));
        Bundle wx = WeChatApp.lastPayRequest();
        // The prepay id from the server's answer must be passed on unchanged under the
        // _wxapi_payreq_prepayid key.
        assertEquals("wx88", wx.getString("_wxapi_payreq_prepayid"));

        answer("order/detail", "{\"code\":0,\"data\":{\"status\":1,\"goodsType\":9,\"amount\":\"30\"}}");
        answer("order/cancel/order", "{\"code\":0,\"data\":true}");
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, detail).setup().get();
        // orderDetail is set once order/detail is answered, and the cancel button is tapped only
        // after that.
        idleUntil(() -> details.orderDetail != null);
        details.findViewById(R.id.close_order).performClick();
        // btn_y confirms the cancel dialog; the cancel form must name the same order, o1.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_y).performClick();
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("order/cancel/order")));
        assertTrue(sentForm("order/cancel/order").contains("orderNo=o1"));
    }

    /**
     * A goodsType 6 order's pay button opens OrderCallPhoneDetailActivity with the order number,
     * instead of paying from the list.
     */
    @Test
    public void callPackageOrderOpensItsOwnDetailInsteadOfPaying() throws Exception {
        signIn();
        answer("order/page", "{\"code\":0,\"data\":{\"result\":[{\"status\":1,\"goodsType\":6,\"orderNo\":\"c9\"}]}}");
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("unpaid", true)).setup().get();
        OrderFragmentTwo unpaid = (OrderFragmentTwo) orders.fragments.get(1);
        idleUntil(() -> unpaid.orderAdapter != null && unpaid.orderAdapter.getItemCount() == 1);
        unpaid.rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        unpaid.rv.layout(0, 0, 1080, 1920);
        unpaid.rv.getChildAt(0).findViewById(R.id.btn_pay).performClick();
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderCallPhoneDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("c9", detail.getStringExtra("orderNo"));

        answer("order/detail", "{\"code\":0,\"data\":{\"status\":1,\"amount\":\"30\"}}");
        // The alipay answer carries code 1, so the test checks only that the request named c9, not
        // that the payment went through.
        answer("order/pay/alipay", "{\"code\":1,\"msg\":\"x\"}");
        OrderCallPhoneDetailActivity call = Robolectric.buildActivity(OrderCallPhoneDetailActivity.class, detail).setup().get();
        idleUntil(() -> call.orderDetail != null);
        assertTrue(sentForm("order/detail"), sentForm("order/detail").contains("orderNo=c9"));
        // One pay button, showing the amount; its dialog names both ways to pay.
        assertNull(call.findViewById(R.id.btnPay));
        assertEquals("支付¥ 30", ((TextView) call.findViewById(R.id.btn_pay)).getText().toString());
        call.findViewById(R.id.btn_pay).performClick();
        // The dialog's views are looked up through its window's decor view.
        View pay = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("30", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        assertTrue(findView(pay, TextView.class, "微信支付") != null && findView(pay, TextView.class, "支付宝支付") != null);
        // ll_zfb picks the second way to pay and ll_goPlay submits it.
        pay.findViewById(R.id.ll_zfb).performClick();
        pay.findViewById(R.id.ll_goPlay).performClick();
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("order/pay/alipay")));
        assertTrue(sentForm("order/pay/alipay").contains("orderNo=c9"));
    }

    /** A load-more whose answer fails gives its page back, so the next load-more asks for page 2 again. */
    @Test
    public void failedLoadMoreAsksForItsPageAgain() throws Exception {
        signIn();
        String page = "{\"code\":0,\"data\":{\"result\":[{\"status\":1,\"goodsType\":9,\"orderNo\":\"o1\"}]}}";
        answer("order/page", page);
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("unpaid", true)).setup().get();
        OrderFragmentTwo unpaid = (OrderFragmentTwo) orders.fragments.get(1);
        idleUntil(() -> unpaid.orderAdapter != null && unpaid.orderAdapter.getItemCount() == 1);
        // settle lets the first load finish before its answer is swapped for the failing one.
        settle();
        // A body that is not JSON makes this load-more fail, so the page it asked for (2) must be
        // handed back.
        answer("order/page", "<html>502 Bad Gateway</html>");
        // onLoadMore is called on the listener directly rather than through a scroll gesture.
        unpaid.dwRefreshLayout.refreshListener.onLoadMore();
        settle();
        answer("order/page", page);
        unpaid.dwRefreshLayout.refreshListener.onLoadMore();
        // A second item shows the retry got its page, and the last form must again ask for
        // pageNo=2, not 3.
        idleUntil(() -> unpaid.orderAdapter.getItemCount() == 2);
        assertTrue(sentForm("order/page"), sentForm("order/page").contains("pageNo=2"));
    }
}
