/*
 * Drives the refund flows for an order under Robolectric with canned replies. For an order not yet
 * shipped, the detail screen opens RefundNoSendActivity. That screen refuses to apply without a
 * reason; once one is picked, it posts order/submitRefundApply and opens the after-sales list. For
 * a received order, the detail screen leads through a select screen to RefundSendedActivity, whose
 * apply must send the amount in whole cents. pickFirstReason sets up the reason and apply replies
 * and chooses the single reason through whichever button a screen uses.
 */
package nlwl.com.ui.shoppingmall.niudev.avtivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A refund for an order not yet shipped: a reason is required, then the apply is sent and the after-sales list opens. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailWaitSendActivityTest extends ServerTestBase {

    @Test
    public void refundNeedsAReasonThenIsApplied() throws Exception {
        signIn();
        // Status 2 is the not-yet-shipped state, and two units at 12.5 make the amount of 25.
        answer("order/detail", "{\"code\":0,\"data\":{\"orderInfo\":{\"orderNo\":\"o5\"},\"status\":2,\"storeId\":\"s1\",\"storeMobile\":\"13812345678\",\"priceDetail\":{\"amount\":\"25\",\"skus\":2},"
                + "\"items\":[{\"skuId\":\"k5\",\"title\":\"Tyre\",\"price\":\"12.5\",\"quantity\":2}]}}");
        OrderDetailWaitSendActivity order = Robolectric.buildActivity(OrderDetailWaitSendActivity.class,
                new Intent().putExtra("orderNo", "o5")).setup().get();
        idleUntil(() -> order.orderDetail != null);
        order.findViewById(R.id.tv_call).performClick(); // the store's call dialog names its call button
        assertEquals("拨打", ((TextView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_call_phone)).getChildAt(0)).getText().toString());
        order.findViewById(R.id.tv_after_sales).performClick();
        Intent apply = shadowOf(order).getNextStartedActivity();
        assertEquals(RefundNoSendActivity.class.getName(), apply.getComponent().getClassName());

        // Robolectric does not launch started activities, so each screen is built from the intent
        // the previous one started.
        RefundNoSendActivity refund = Robolectric.buildActivity(RefundNoSendActivity.class, apply).setup().get();
        // Applying with no reason picked must stop at a toast and send nothing.
        refund.findViewById(R.id.btn_apply_for_aftersales).performClick();
        assertEquals("你还没选择申请原因", ShadowToast.getTextOfLatestToast());
        pickFirstReason(refund.findViewById(R.id.btn_reason_select));
        refund.findViewById(R.id.btn_apply_for_aftersales).performClick();
        // The after-sales list starts only once the apply reply arrives, so the test waits on the
        // next started activity.
        idleUntil(() -> shadowOf(refund).peekNextStartedActivity() != null);
        String form = sentForm("order/submitRefundApply");
        // skuIds must carry k5, and applyReason the text of the only reason offered.
        assertTrue(form, form.contains("orderNo=o5") && form.contains("skuIds=k5")
                && form.contains("applyReason=Wrong size"));
        assertEquals(RefundServiceListActivity.class.getName(), shadowOf(refund).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void receivedOrderRefundSendsEveryCent() throws Exception {
        signIn();
        // A single item at 19.99 gives an amount with cents, which a whole-unit value would lose.
        answer("order/detail", "{\"code\":0,\"data\":{\"orderInfo\":{\"orderNo\":\"o6\"},\"status\":3,\"storeId\":\"s1\",\"priceDetail\":{\"amount\":\"19.99\",\"skus\":1},"
                + "\"items\":[{\"skuId\":\"k6\",\"title\":\"Tyre\",\"price\":\"19.99\",\"quantity\":1}]}}");
        OrderDetailWaitReceivedActivity order = Robolectric.buildActivity(OrderDetailWaitReceivedActivity.class,
                new Intent().putExtra("orderNo", "o6")).setup().get();
        idleUntil(() -> order.orderDetail != null);
        order.findViewById(R.id.tv_apply_afterSale1).performClick();
        RefundSendedSelectActivity select = Robolectric.buildActivity(RefundSendedSelectActivity.class,
                shadowOf(order).getNextStartedActivity()).setup().get();
        // The only-refund choice leads to RefundSendedActivity.
        select.findViewById(R.id.only_refund).performClick();
        RefundSendedActivity refund = Robolectric.buildActivity(RefundSendedActivity.class,
                shadowOf(select).getNextStartedActivity()).setup().get();
        pickFirstReason(refund.findViewById(R.id.reason_select_layout));
        refund.findViewById(R.id.submit_btn).performClick();
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("order/submitRefundApply")));
        String form = sentForm("order/submitRefundApply");
        // 19.99 must be sent as 1999 cents. The trailing "&" makes the match end at the value, so
        // a value such as 19990 would fail.
        assertTrue(form, (form + "&").contains("refundAmount=1999&"));
    }

    /** Lets the server offer one reason and take the apply, then picks that reason through the given button. */
    private static void pickFirstReason(View reasonButton) throws InterruptedException {
        // Both replies are set up before the tap, since the reason list is fetched when the button
        // is tapped and the apply follows later.
        answer("order/getApplyReason", "{\"code\":0,\"data\":[{\"text\":\"Wrong size\"}]}");
        answer("order/submitRefundApply", "{\"code\":0}");
        reasonButton.performClick();
        // The reason dialog shows only after the reason reply arrives, so it is polled for.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Item 0 is "Wrong size", the one reason in the reply.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    }
}
