/*
 * Drives the repair shop's mine tab inside the home activity, then the shop detail page it opens.
 * Each entry click is checked through the next started intent, so the queue is cleared once the
 * tab shows and each check takes one intent. The shop entry starts its page only after an
 * asynchronous step. That page then closes the shop, opens the editor, offers sharing and finishes
 * on back. The second test destroys a bare host before the shop reply arrives and expects nothing
 * started.
 */
package nlwl.com.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.time.LoadType;

import com.zhy.http.okhttp.OkHttpUtils;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.activity.CustomerPhoneRecordActivity;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.activity.UpdateMessageRepairActivity;
import nlwl.com.ui.activity.CardCurrencyDev.activity.GrowUpCenterActivity;
import nlwl.com.ui.activity.invite.InviteDialogActivity;
import nlwl.com.ui.activity.niuDev.activity.newshop.NewShopDetailActivity;
import nlwl.com.ui.activity.shop_vip.AddShopLabelActivity;
import nlwl.com.ui.shoppingmall.niudev.avtivity.MyShopOrderActivity;
import nlwl.com.ui.shoppingmall.niudev.avtivity.RefundServiceListActivity;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The repair shop's mine tab: its entries (customers, labels, QR card, growth, mall orders, my shop)
 * open their screens; my shop page closes the shop, opens its editor, shares and goes back.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentManagerTwoRepairTest extends ServerTestBase {

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void mineTabEntriesOpenTheirScreens() throws Exception {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.putString("key", "k1");
        prefs.putString("type", "3");
        prefs.putString("userId", "u1");
        answer("usercompany/get", "{\"code\":0,\"data\":{\"_id\":\"c1\",\"userType\":3,\"workStatus\":1}}");
        HomeRepairActivity home = Robolectric.buildActivity(HomeRepairActivity.class).setup().get();
        idleUntil(() -> home.personalFragment != null && home.personalFragment.getView() != null); // tabs are built 120 ms after start
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the tab shows and is laid out
        View mine = home.personalFragment.getView();
        // Clearing drops anything started while home was setting up, so each
        // getNextStartedActivity below returns the intent of the click just made.
        shadowOf(home).clearNextStartedActivities();

        mine.findViewById(R.id.cl_guke).performClick();
        assertEquals(CustomerPhoneRecordActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        mine.findViewById(R.id.cl_biaoqian).performClick();
        Intent labels = shadowOf(home).getNextStartedActivity();
        assertEquals(AddShopLabelActivity.class.getName(), labels.getComponent().getClassName());
        // The labels screen must get rukou 1; 0 is what a missing extra would read as.
        assertEquals(1, labels.getIntExtra("rukou", 0));
        mine.findViewById(R.id.cl_ewm).performClick();
        assertEquals(InviteDialogActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        mine.findViewById(R.id.view_18b).performClick();
        assertEquals(GrowUpCenterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The two arrays share an index: the first view must open the order list with
        // LoadType.ALL, the second with WAIT_PAY, and so on up to WAIT_COMMENT.
        int[] orderIds = {R.id.view_7f6, R.id.view_830, R.id.view_832, R.id.view_831, R.id.view_82f};
        int[] orderTypes = {LoadType.ALL, LoadType.WAIT_PAY, LoadType.WAIT_SHIP, LoadType.WAIT_RECEIVE, LoadType.WAIT_COMMENT};
        for (int i = 0; i < orderIds.length; i++) {
            // Reachability is checked before each click, because performClick fires even on views
            // the user could not scroll to.
            assertReachable(mine.findViewById(orderIds[i]));
            mine.findViewById(orderIds[i]).performClick();
            Intent orders = shadowOf(home).getNextStartedActivity();
            assertEquals(MyShopOrderActivity.class.getName(), orders.getComponent().getClassName());
            assertEquals(orderTypes[i], orders.getIntExtra(LoadType.TYPE_KEY, -1));
        }
        mine.findViewById(R.id.view_81e).performClick();
        assertEquals(RefundServiceListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        mine.findViewById(R.id.cl_dianpu).performClick();
        // The shop entry starts its activity asynchronously, so the test peeks until an intent
        // appears and only then takes it.
        idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent shop = shadowOf(home).getNextStartedActivity();
        assertEquals(NewShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("c1", shop.getStringExtra("id"));
        // With workStatus 1 in the company reply, the stored switch must read false, the same
        // pairing the shop pages use.
        assertEquals(false, prefs.getBoolean("shopSwitch"));

        // The detail page fetches the shop itself; this reply has workStatus 0, the state in which
        // the close control is offered.
        answer("usercompany/v1/getById", "{\"code\":0,\"data\":{\"_id\":\"c1\",\"userType\":3,\"workStatus\":0,\"auditStatus\":2,\"globalStatus\":1}}");
        answer("usercompany/updateWorkStatus", "{\"code\":0}");
        NewShopDetailActivity detail = Robolectric.buildActivity(NewShopDetailActivity.class, shop).setup().get();
        idleUntil(() -> detail.data != null);
        // An extra idle lets the work posted by the loaded reply run before the close control is
        // clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        detail.findViewById(R.id.tv_dygz).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_y).performClick(); // confirm closing
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("usercompany/updateWorkStatus")));
        // Confirming the close sends workStatus=1, the value the shop pages send when switching
        // off.
        assertTrue(sentForm("usercompany/updateWorkStatus").contains("workStatus=1"));
        detail.findViewById(R.id.ll_bottom).performClick();
        assertEquals(UpdateMessageRepairActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        detail.findViewById(R.id.ib_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btn_share_wx) != null);
        detail.findViewById(R.id.ib_back).performClick();
        assertTrue(detail.isFinishing());
    }

    /** My shop tapped, then the screen closes before the shop's answer: it opens nothing. */
    @Test
    public void shopAnswerAfterLeavingOpensNothing() throws Exception {
        signIn().put("type", "3");
        answer("usercompany/get", "{\"code\":0,\"data\":{\"_id\":\"c1\",\"userType\":3,\"workStatus\":1}}");
        // A bare FragmentActivity hosts the fragment, and its controller is kept so the host can
        // be taken through pause, stop and destroy.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentManagerTwoRepair mine = new FragmentManagerTwoRepair();
        // commitNow attaches the fragment synchronously, so its view exists for the click on the
        // next line.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        mine.getView().findViewById(R.id.cl_dianpu).performClick();
        // The host is destroyed while the shop request may still be running.
        host.pause().stop().destroy();
        // No running calls in the OkHttp dispatcher means the reply has come back. The main looper
        // is then idled so any callback it posted runs before the check.
        idleUntil(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(host.get()).getNextStartedActivity());
    }
}
