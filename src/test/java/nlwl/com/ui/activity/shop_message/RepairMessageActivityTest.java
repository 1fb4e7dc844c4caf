/*
 * Opens the shop pages in two ways: with a shop record in the "data" extra, or with the "push"
 * type, which makes them fetch the shop. The tests check sharing, the business card banner, the
 * labels and the open/closed switch. The switch test repeats the same steps over six page classes
 * and resets the stored switch to true before each one. The first click must turn it off and send
 * workStatus 1, and a click on the row must turn it back on and send workStatus 0.
 */
package nlwl.com.ui.activity.shop_message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.activity.visitingcard.ShopCardActivity;
import nlwl.com.ui.model.CompanyMsgModel;
import nlwl.com.ui.model.VisitingCardModel;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My shop page, opened with the shop record as the program opens it (growth centre, merchant home). */
@RunWith(RobolectricTestRunner.class)
public class RepairMessageActivityTest extends ServerTestBase {
    /**
     * A shop record in the JSON shape the pages receive: location is a pair of numbers and images
     * is one comma-separated string. openShopPage parses it into CompanyMsgModel.DataBean.
     */
    public static final String SHOP = "{\"_id\":\"c1\",\"companyName\":\"老王修理厂\",\"globalStatus\":0,\"contacts\":\"老王\",\"mobile\":\"13800000000\","
            + "\"repairTypeId\":\"11\",\"repairTypeName\":\"发动机\",\"repairScopeId\":\"21\",\"repairScopeName\":\"保养\","
            + "\"images\":\"old1.jpg,old2.jpg\",\"location\":[113.5,22.5],\"address\":\"工业路1号\"}";

    /**
     * Stores the key, parses SHOP with Gson and puts the bean in the "data" extra before setup()
     * runs the page's lifecycle; being public and static, it can be called from outside this
     * class.
     */
    public static RepairMessageActivity openShopPage() {
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).putString("key", "k1");
        CompanyMsgModel.DataBean shop = new Gson().fromJson(SHOP, CompanyMsgModel.DataBean.class);
        return Robolectric.buildActivity(RepairMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RepairMessageActivity.class).putExtra("data", shop)).setup().get();
    }

    /** The shop card is shared to WeChat through the share SDK; its stand-in reaches no app and cancels. */
    @Test
    public void sharesShopCard() throws Exception {
        RepairMessageActivity page = openShopPage();
        page.findViewById(R.id.ll_share).performClick();
        // The share dialog is the latest dialog once ll_share is clicked, and the WeChat friend
        // entry is clicked inside it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_weixinhaoyou).performClick();
        // The share result comes later, so the test waits for any toast before comparing its text;
        // the dialog must be hidden by then.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("取消分享", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The business card page opens with the card's pages filling its banner (ViewPager2 refuses pages that don't). */
    @Test
    public void businessCardShowsItsPages() throws Exception {
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).putString("key", "k1");
        // The card page asks for a QR code while it starts, so this reply is set first.
        answer("share/v2/qrcode", "{\"code\":0,\"data\":\"\"}");
        VisitingCardModel.DataBean card = new Gson().fromJson("{\"contacts\":\"老王\",\"mobile\":\"13800000000\","
                + "\"companyName\":\"老王修理厂\",\"userType\":3}", VisitingCardModel.DataBean.class);
        ShopCardActivity page = Robolectric.buildActivity(ShopCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopCardActivity.class).putExtra("data", card).putExtra("id", "c1")).setup().get();
        // The shop name is searched for inside the banner's view tree rather than by id, because
        // it sits in one of the banner's pages.
        idleUntil(() -> findView(page.banner, TextView.class, "老王修理厂") != null);
        TextView shopName = findView(page.banner, TextView.class, "老王修理厂");
        assertTrue(shopName.getHeight() > 0 && page.banner.getHeight() > 0);
    }

    /** Opened from a push, the repair and tyre-repair shop pages load the shop from the server and show its labels with the rest. */
    @Test
    public void pushLaunchShowsLoadedShopWithItsLabels() throws Exception {
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).putString("key", "k1");
        // The reply holds two labels, which both pages must show in reply order, joined by a comma
        // with no space.
        answer("usercompany/get", "{\"code\":0,\"data\":{\"_id\":\"c1\",\"companyName\":\"老王修理厂\",\"globalStatus\":0,"
                + "\"labels\":[{\"id\":\"l1\",\"name\":\"快修\"},{\"id\":\"l2\",\"name\":\"保养\"}]}}");
        for (Class<? extends Activity> shopPage : java.util.Arrays.asList(RepairMessageActivity.class, TyreRepairMessageActivity.class)) {
            // Clearing the recorded requests before each page keeps the key check below to that
            // page's own fetch.
            requests.clear();
            Activity page = Robolectric.buildActivity(shopPage,
                    new Intent(RuntimeEnvironment.getApplication(), shopPage).putExtra("type", "push")).setup().get();
            TextView shopName = page.findViewById(R.id.tv_shop_name);
            // The intent carries no shop, so a matching name shows that the fetched reply has been
            // applied.
            idleUntil(() -> "老王修理厂".equals(shopName.getText().toString()));
            assertEquals("老王修理厂", shopName.getText().toString());
            assertTrue(sentForm("usercompany/get").contains("key=k1"));
            assertEquals(shopPage.getSimpleName(), "快修,保养", ((TextView) page.findViewById(R.id.tv_labels)).getText().toString());
        }
    }

    /** Each shop type's page shows the shop, closes and reopens it, and closes. */

    @Test
    public void eachShopPageShowsShopAndSwitchesItClosedAndOpen() throws Exception {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.putString("key", "k1");
        answer("usercompany/updateWorkStatus", "{\"code\":0}");
        CompanyMsgModel.DataBean shop = new Gson().fromJson("{\"_id\":\"c1\",\"companyName\":\"老王修理厂\",\"globalStatus\":0}", CompanyMsgModel.DataBean.class);
        for (Class<? extends Activity> page : java.util.Arrays.asList(RepairMessageActivity.class, PairtsMessageActivity.class,
                TyreRepairMessageActivity.class, QiuShenMessageActivity.class, RefuelMessageActivity.class, CraneMessageActivity.class)) {
            // Setting the stored switch to true makes each page start open, with rl_gb hidden.
            prefs.putBoolean("shopSwitch", true);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), page).putExtra("data", shop);
            Activity activity = Robolectric.buildActivity(page, intent).setup().get();
            assertEquals("老王修理厂", ((TextView) activity.findViewById(R.id.tv_shop_name)).getText().toString());
            // While the shop is open, rl_gb is INVISIBLE rather than GONE.
            assertEquals(View.INVISIBLE, activity.findViewById(R.id.rl_gb).getVisibility());

            requests.clear();
            activity.findViewById(R.id.btn_shop_switch).performClick();
            // The click is done once the stored switch reads false. The request it sends must
            // carry workStatus=1, and rl_gb becomes visible.
            idleUntil(() -> !SharedPreferencesUtils.getInstances(activity).getBoolean("shopSwitch"));
            assertTrue(page.getSimpleName(), sentForm("usercompany/updateWorkStatus").contains("workStatus=1"));
            assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_gb).getVisibility());

            // Reopening goes through the ll_shop_switch row, not the button. It returns the stored
            // switch to true and sends workStatus=0.
            activity.findViewById(R.id.ll_shop_switch).performClick();
            idleUntil(() -> SharedPreferencesUtils.getInstances(activity).getBoolean("shopSwitch"));
            assertTrue(sentForm("usercompany/updateWorkStatus").contains("workStatus=0"));
            assertEquals(View.INVISIBLE, activity.findViewById(R.id.rl_gb).getVisibility());

            // Back must finish the page; the next loop pass builds a fresh activity.
            activity.findViewById(R.id.ib_back).performClick();
            assertTrue(activity.isFinishing());
        }
    }
}
