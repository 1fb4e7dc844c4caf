/*
 * Checks that the withdrawal list requests records with the stored key and shows one row per
 * result entry. The two records differ in isPay and in which fields they carry (channelName on
 * one, reason on the other). A count of 2 therefore shows that both kinds get a row.
 */
package nlwl.com.ui.activity.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Withdrawals list: the records of the key's user are listed. */
@RunWith(RobolectricTestRunner.class)
public class DrawListActivityTest extends ServerTestBase {

    @Test
    public void listsWithdrawals() throws Exception {
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).put("key", "k1");
        answer("friends/selectAccountDetailListByUserId", "{\"code\":0,\"data\":{\"pageCount\":1,\"pageIndex\":1,"
                + "\"result\":[{\"isPay\":1,\"money\":\"12.5\",\"createTime\":\"1704153600000\",\"channelName\":\"工商银行\"},"
                + "{\"isPay\":3,\"money\":\"3\",\"reason\":\"卡号有误\",\"createTime\":\"1704240000000\"}]}}");
        DrawListActivity activity = Robolectric.buildActivity(DrawListActivity.class).setup().get();
        ListView lv = activity.findViewById(R.id.lv);
        // Waiting for the adapter to be set lets the asynchronous list request finish before the
        // rows are counted.
        idleUntil(() -> lv.getAdapter() != null);
        assertEquals(2, lv.getAdapter().getCount());
        assertTrue(sentForm("friends/selectAccountDetailListByUserId").contains("key=k1"));
    }
}
