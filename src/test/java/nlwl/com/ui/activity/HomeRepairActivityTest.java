package nlwl.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;


import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.fragment.NewShopFragment;
import nlwl.com.ui.utils.SharedPreferencesUtils;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J42: a stored repair-shop login (type "3") opens the merchant home and loads its shop status. */
@RunWith(RobolectricTestRunner.class)
public class HomeRepairActivityTest extends ServerTestBase {

    @Test
    public void merchantHomeRequestsShopStatusAndShowsShop() throws Exception {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.putString("key", "k1");
        prefs.putString("ks", "s1");
        prefs.putString("type", "3");
        prefs.putString("userId", "u1");
        answer("advert/getIndexAllByUserType", "{\"code\":0,\"data\":{\"advert\":[],\"articleList\":[],\"truckSellInfoList\":[]}}");
        answer("advert/list", "{\"code\":0,\"data\":[]}");
        answer("usercompany/v2/get", "{\"code\":0,\"data\":{\"_id\":\"c1\",\"companyName\":\"老王修理厂\"}}");
        HomeRepairActivity activity = Robolectric.buildActivity(HomeRepairActivity.class).setup().get();

        idleUntil(() -> activity.findViewById(R.id.tv_shop_name) != null
                && "老王修理厂".equals(((TextView) activity.findViewById(R.id.tv_shop_name)).getText().toString()));
        assertEquals("老王修理厂", ((TextView) activity.findViewById(R.id.tv_shop_name)).getText().toString());
        String form = sentForm("usercompany/v2/get");
        assertTrue(form, form.contains("key=k1"));
        assertEquals(4, ((CommonTabLayout) activity.findViewById(R.id.tab_layout)).getTabCount());
        Fragment first = activity.getSupportFragmentManager().findFragmentByTag("0");
        assertTrue(first instanceof NewShopFragment && first.isVisible());
    }
}
