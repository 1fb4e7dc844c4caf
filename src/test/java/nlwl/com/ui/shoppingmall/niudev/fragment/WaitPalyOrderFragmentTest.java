/*
 * One Robolectric test hosts WaitPalyOrderFragment in a bare BaseActivity, waits for the unpaid
 * list and calls onRefresh. It then checks that the count is still 1, so a refresh replaces the
 * rows instead of adding them again.
 */
package nlwl.com.ui.shoppingmall.niudev.fragment;

import static org.junit.Assert.assertEquals;

import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The orders waiting for payment. */
@RunWith(RobolectricTestRunner.class)
public class WaitPalyOrderFragmentTest extends ServerTestBase {

    @Test
    public void listsUnpaidOrdersOnceAfterARefresh() throws Exception {
        signIn();
        answer("order/list", "{\"code\":0,\"data\":{\"pageNo\":1,\"result\":[{\"orderNo\":\"o1\",\"storeName\":\"Star\","
                + "\"status\":1,\"items\":[{\"skuId\":\"k1\",\"title\":\"Tyre\",\"quantity\":1}]}]}}");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        WaitPalyOrderFragment unpaid = new WaitPalyOrderFragment();
        // commitNow attaches the fragment at once, so its first load starts before the wait below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, unpaid).commitNow();
        idleUntil(() -> unpaid.adapter.getItemCount() > 0);
        assertEquals(1, unpaid.adapter.getItemCount());
        unpaid.onRefresh();
        // Two requests means the refresh has been sent; settle lets its answer be applied before
        // the count is checked.
        idleUntil(() -> requests.size() == 2);
        settle();
        assertEquals(1, unpaid.adapter.getItemCount());
    }
}
