/*
 * One request fills both the ranking list and the own-shop header. The test stores the key and
 * answers with two ranked shops plus the own shop. Once the rank has appeared, it checks the
 * header fields and the row count.
 */
package nlwl.com.ui.activity.niuDev.activity.newshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The nearby ranking lists the shops in the server's order and shows the own shop's rank. */
@RunWith(RobolectricTestRunner.class)
public class NearShopActivityTest extends ServerTestBase {

    @Test
    public void ranksNearbyShopsAndOwnShop() throws Exception {
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).putString("key", "k1");
        // The own shop "me" is second in result, so its rank reads 2. Its list entry carries
        // distance 0, while the header takes the userCompany distance.
        answer("usercompany/getCompanyRoundRanking", "{\"code\":0,\"data\":{\"result\":["
                + "{\"_id\":\"a\",\"companyName\":\"甲修理厂\",\"distance\":1.2},"
                + "{\"_id\":\"me\",\"companyName\":\"老王修理厂\",\"distance\":0}],"
                + "\"userCompany\":{\"_id\":\"me\",\"companyName\":\"老王修理厂\",\"distance\":3.456,\"validStatus\":3}}}");
        NearShopActivity activity = Robolectric.buildActivity(NearShopActivity.class).setup().get();

        TextView rank = activity.findViewById(R.id.tv_pm);
        idleUntil(() -> "2".equals(rank.getText().toString()));
        assertEquals("2", rank.getText().toString());
        assertEquals("老王修理厂", ((TextView) activity.findViewById(R.id.tv_shop_name)).getText().toString());
        // 3.456 shows as 3.4km, so the distance is cut to one decimal rather than rounded, which
        // would give 3.5.
        assertEquals("3.4km", ((TextView) activity.findViewById(R.id.tv_distance)).getText().toString());
        // With validStatus 3 on userCompany, the status label is shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_valid_status).getVisibility());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        assertTrue(sentForm("usercompany/getCompanyRoundRanking").contains("key=k1"));
    }
}
