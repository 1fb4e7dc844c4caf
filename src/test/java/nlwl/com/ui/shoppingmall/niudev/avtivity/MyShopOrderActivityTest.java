/*
 * Robolectric tests follow mall orders through their screens with canned answers:
 * MyShopOrderActivity opened on a LoadType page, the logistics query, and the refund list and
 * detail. They also cover the platform refund form, paging after a reload, paying an unpaid order
 * and opening a store from a later page. Screens are built from the intents that earlier screens
 * start, so extras are checked along the way. sentPages rebuilds the pageNo sequence of all-orders
 * requests so that paging order can be asserted.
 */
package nlwl.com.ui.shoppingmall.niudev.avtivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.time.LoadType;

import com.google.gson.Gson;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.shoppingmall.LogisticsSearchActivity;
import nlwl.com.ui.shoppingmall.model.reponse.OrderRefundServiceDetailResponse;
import nlwl.com.ui.shoppingmall.niudev.fragment.AllOrderFragment;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Mall orders by state, an order's logistics, and the after-sales (refund) list and detail. */
@RunWith(RobolectricTestRunner.class)
public class MyShopOrderActivityTest extends ServerTestBase {

    @Test
    public void ordersByStateLogisticsAndAfterSales() throws Exception {
        signIn();
        answer("order/list", "{\"code\":0,\"data\":{\"pageNo\":1,\"result\":[{\"orderNo\":\"o1\",\"storeName\":\"Star\","
                + "\"status\":3,\"items\":[{\"skuId\":\"k1\",\"title\":\"Tyre\",\"quantity\":1}]}]}}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyShopOrderActivity.class)
                .putExtra(LoadType.TYPE_KEY, LoadType.WAIT_RECEIVE);
        MyShopOrderActivity orders = Robolectric.buildActivity(MyShopOrderActivity.class, open).setup().get();
        // LoadType.WAIT_RECEIVE is used as the extra value, as the pager index and as the index
        // into fragments.
        assertEquals(LoadType.WAIT_RECEIVE, orders.viewPager.getCurrentItem());
        AllOrderFragment toReceive = (AllOrderFragment) orders.fragments.get(LoadType.WAIT_RECEIVE);
        idleUntil(() -> toReceive.recyclerView.getChildCount() > 0);
        // The body Buffer is cloned before reading, because readUtf8 consumes a Buffer; the clone
        // keeps the recorded body readable for later checks.
        assertTrue(requests.stream().anyMatch(r -> r.getPath().endsWith("order/list")
                && r.getBody().clone().readUtf8().contains("status=3")));
        View row = toReceive.recyclerView.getChildAt(0);
        row.findViewById(R.id.tv_all_logistics).performClick();
        // The intent is read right after the click with no idling, so the logistics screen is
        // started within the click itself.
        Intent logistics = shadowOf(orders).getNextStartedActivity();
        assertEquals(LogisticsSearchActivity.class.getName(), logistics.getComponent().getClassName());
        assertEquals("o1", logistics.getStringExtra("orderNo"));
        // logistics/query has no answer registered; only the form it sends is checked.
        Robolectric.buildActivity(LogisticsSearchActivity.class, logistics).setup();
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("logistics/query")));
        assertTrue(sentForm("logistics/query"), sentForm("logistics/query").contains("orderNo=o1"));

        answer("order/pageRefundApply", "{\"code\":0,\"data\":{\"pageNo\":1,\"result\":[{\"aftersalesNo\":\"a7\","
                + "\"applyReason\":\"Broken\",\"items\":[{\"title\":\"Tyre\"}]}]}}");
        RefundServiceListActivity refunds = Robolectric.buildActivity(RefundServiceListActivity.class).setup().get();
        idleUntil(() -> refunds.mRcHome.getChildCount() > 0);
        refunds.mRcHome.getChildAt(0).findViewById(R.id.view_545).performClick(); // a goods row of the request
        Intent detail = shadowOf(refunds).getNextStartedActivity();
        assertEquals("a7", detail.getStringExtra("aftersalesNo"));
        // The platform turned the request down (process 10); the answer carries no platform check.
        answer("refundApplyDetail/a7", "{\"code\":0,\"data\":{\"aftersalesNo\":\"a7\",\"process\":10,\"type\":1,"
                + "\"items\":[{\"title\":\"Tyre\"}]}}");
        RefundServiceDetailActivity shown = Robolectric.buildActivity(RefundServiceDetailActivity.class, detail).setup().get();
        idleUntil(() -> shown.mRcHome.getChildCount() > 0);
        // The refund detail request must send the session key as key=K1.
        assertTrue(sentForm("refundApplyDetail/a7").contains("key=K1"));
        assertTrue(findView(shown.mRcHome, TextView.class, "\u9000\u6b3e\u5931\u8d25") != null); // 退款失败
    }

    @Test
    public void refreshWithRequestsAfterAnEmptyListShowsThemWithoutTheEmptyNote() throws Exception {
        signIn();
        answer("order/pageRefundApply", "{\"code\":0,\"data\":{\"pageNo\":1,\"result\":[]}}");
        RefundServiceListActivity refunds = Robolectric.buildActivity(RefundServiceListActivity.class).setup().get();
        // emptyView being set shows that the empty answer was handled before the list path is
        // answered again.
        idleUntil(() -> refunds.loadingLayout.emptyView != null);
        answer("order/pageRefundApply", "{\"code\":0,\"data\":{\"pageNo\":1,\"result\":[{\"aftersalesNo\":\"a7\",\"items\":[{\"title\":\"Tyre\"}]}]}}");
        EventBus.getDefault().post("wlsx"); // as a filed platform request posts
        idleUntil(() -> refunds.mRcHome.getChildCount() > 0);
        // After the event brings the rows, the empty note must be GONE, not left showing over
        // them.
        assertEquals(View.GONE, refunds.loadingLayout.emptyView.getVisibility());
    }

    @Test
    public void platformRequestWithoutProofAsksForIt() throws Exception {
        signIn();
        // The detail is parsed with Gson and handed in as the "data" extra, so this form needs no
        // server answer; it carries process 10 and no proof.
        OrderRefundServiceDetailResponse detail = new Gson().fromJson("{\"code\":0,\"data\":{\"aftersalesNo\":\"a7\",\"process\":10,"
                + "\"items\":[{\"title\":\"Tyre\"}]}}", OrderRefundServiceDetailResponse.class);
        RefundServicePlatInterActivity form = Robolectric.buildActivity(RefundServicePlatInterActivity.class,
                new Intent().putExtra("data", detail)).setup().get();
        // Tapping tv_finish with no proof uploaded must only raise the toast checked below.
        form.findViewById(R.id.tv_finish).performClick();
        assertEquals("\u8bf7\u4e0a\u4f20\u51ed\u8bc1", ShadowToast.getTextOfLatestToast()); // 请上传凭证
    }

    @Test
    public void reloadAfterPagingStartsPagingAgain() throws Exception {
        signIn();
        answer("order/list", "{\"code\":0,\"data\":{\"pageNo\":1,\"result\":[{\"orderNo\":\"o1\",\"storeName\":\"Star\","
                + "\"status\":3,\"items\":[{\"skuId\":\"k1\",\"title\":\"Tyre\",\"quantity\":1}]}]}}");
        MyShopOrderActivity orders = Robolectric.buildActivity(MyShopOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyShopOrderActivity.class)).setup().get();
        // Index 0 holds the all-orders page, whose requests carry an empty status that sentPages
        // picks out.
        AllOrderFragment all = (AllOrderFragment) orders.fragments.get(0);
        idleUntil(() -> all.recyclerView.getChildCount() > 0);
        all.onLoadMore();
        // After the first load and one onLoadMore, the sequence is ",1,2".
        idleUntil(() -> sentPages().endsWith(",2"));
        EventBus.getDefault().post("fleshorder"); // as the pay success screen posts
        // The reload posted here must send page 1 again, giving ",1,2,1".
        idleUntil(() -> sentPages().endsWith(",2,1"));
        all.onLoadMore();
        // The wait stops on either ending, so a page 3 request fails the assertion with the
        // sequence as its message instead of timing out. For example, ",1,2,1,2" passes and
        // ",1,2,1,3" fails.
        idleUntil(() -> sentPages().endsWith(",1,2") || sentPages().endsWith(",1,3"));
        assertTrue(sentPages(), sentPages().endsWith(",2,1,2"));
    }

    @Test
    public void payButtonOfAnUnpaidOrderAsksToPay() throws Exception {
        signIn();
        answer("order/detail", "{\"code\":0,\"data\":{\"orderInfo\":{\"orderNo\":\"o8\"},\"status\":1,\"priceDetail\":{\"amount\":\"30\",\"skus\":1},"
                + "\"items\":[{\"skuId\":\"k8\",\"title\":\"Tyre\",\"price\":\"30\",\"quantity\":1}]}}");
        OrderDetailWaitPalyActivity order = Robolectric.buildActivity(OrderDetailWaitPalyActivity.class,
                new Intent().putExtra("orderNo", "o8")).setup().get();
        TextView orderNo = order.findViewById(R.id.order_no_textview);
        // getText returns a CharSequence, so contentEquals compares it with "o8" without
        // converting it.
        idleUntil(() -> "o8".contentEquals(orderNo.getText()));
        order.findViewById(R.id.pay_btn).performClick();
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("order/pay")));
        assertTrue(sentForm("order/pay"), sentForm("order/pay").contains("orderNo=o8"));
    }

    /** The pageNo of every request for all orders (no status) so far, comma-separated. */
    private static String sentPages() {
        // For example, forms with pageNo=1, then pageNo=2, then pageNo=1 give ",1,2,1".
        StringBuilder pages = new StringBuilder();
        for (RecordedRequest r : requests) {
            // Cloned so that reading here does not consume the recorded body that other checks
            // read.
            String form = r.getBody().clone().readUtf8();
            // Appending "&" matches an empty status wherever it sits: "status=&pageNo=2" and
            // "pageNo=2&status=" both match, and "status=3&pageNo=1" does not.
            if (r.getPath().endsWith("order/list") && (form + "&").contains("status=&")) {
                // The regex keeps the digits after pageNo=; a form with no pageNo has no match and
                // is appended whole.
                pages.append(',').append(form.replaceAll("^.*pageNo=(\\d+).*$", "$1"));
            }
        }
        return pages.toString();
    }

    @Test
    public void storeOfAnOrderFromTheNextPage() throws Exception {
        // Only the key is stored here, not the full signIn.
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).put("key", "K1");
        answer("order/list", "{\"code\":0,\"data\":{\"pageNo\":1,\"result\":[{\"orderNo\":\"o1\",\"storeId\":\"s1\","
                + "\"storeName\":\"Star\",\"status\":3,\"items\":[]}]}}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyShopOrderActivity.class)
                .putExtra(LoadType.TYPE_KEY, LoadType.WAIT_RECEIVE);
        MyShopOrderActivity orders = Robolectric.buildActivity(MyShopOrderActivity.class, open).setup().get();
        AllOrderFragment toReceive = (AllOrderFragment) orders.fragments.get(LoadType.WAIT_RECEIVE);
        idleUntil(() -> toReceive.recyclerView.getChildCount() > 0);
        // The path is answered again with page 2, order o2 of store s2, for the onLoadMore request
        // below.
        answer("order/list", "{\"code\":0,\"data\":{\"pageNo\":2,\"result\":[{\"orderNo\":\"o2\",\"storeId\":\"s2\","
                + "\"storeName\":\"Moon\",\"status\":3,\"items\":[]}]}}");
        toReceive.onLoadMore();
        idleUntil(() -> toReceive.recyclerView.getChildCount() > 1);
        // Child 1 is o2, appended after o1, so the store opened must come from the second page's
        // data, not the first.
        toReceive.recyclerView.getChildAt(1).findViewById(R.id.ll_store).performClick();
        Intent store = shadowOf(orders).getNextStartedActivity();
        assertEquals("s2", store.getStringExtra("storeId"));
        assertEquals("Moon", store.getStringExtra("storeName"));
    }
}
