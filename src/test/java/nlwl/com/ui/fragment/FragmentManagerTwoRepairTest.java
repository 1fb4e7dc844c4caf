package nlwl.com.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.activity.CustomerPhoneRecordActivity;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.activity.invite.InviteDialogActivity;
import nlwl.com.ui.activity.niuDev.activity.newshop.NewShopDetailActivity;
import nlwl.com.ui.activity.shop_vip.AddShopLabelActivity;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The repair shop's mine tab: its entries (customers, labels, QR card, my shop) open their screens. */
@RunWith(RobolectricTestRunner.class)
public class FragmentManagerTwoRepairTest extends ServerTestBase {

    @Test
    public void mineTabEntriesOpenTheirScreens() throws Exception {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.putString("key", "k1");
        prefs.putString("type", "3");
        prefs.putString("userId", "u1");
        answer("usercompany/get", "{\"code\":0,\"data\":{\"_id\":\"c1\",\"userType\":3,\"workStatus\":1}}");
        HomeRepairActivity home = Robolectric.buildActivity(HomeRepairActivity.class).setup().get();
        idleUntil(() -> home.personalFragment != null && home.personalFragment.getView() != null); // tabs are built 120 ms after start
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(3).performClick();
        View mine = home.personalFragment.getView();
        shadowOf(home).clearNextStartedActivities();

        mine.findViewById(R.id.cl_guke).performClick();
        assertEquals(CustomerPhoneRecordActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        mine.findViewById(R.id.cl_biaoqian).performClick();
        Intent labels = shadowOf(home).getNextStartedActivity();
        assertEquals(AddShopLabelActivity.class.getName(), labels.getComponent().getClassName());
        assertEquals(1, labels.getIntExtra("rukou", 0));
        mine.findViewById(R.id.cl_ewm).performClick();
        assertEquals(InviteDialogActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        mine.findViewById(R.id.cl_dianpu).performClick();
        idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent shop = shadowOf(home).getNextStartedActivity();
        assertEquals(NewShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("c1", shop.getStringExtra("id"));
        assertEquals(false, prefs.getBoolean("shopSwitch"));
    }
}
