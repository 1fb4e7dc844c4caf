/*
 * Drives the repair-shop merchant home under Robolectric against canned server answers. Each test
 * stores a session in SharedPreferencesUtils, sets the answers for the home's endpoints, builds
 * HomeRepairActivity, then polls with idleUntil until the asynchronous responses have reached the
 * views before asserting on views, sent forms and started intents. The start-up answers are set
 * before setup() so the requests the activity makes as it comes up find them. Answers needed only
 * by a later click, such as getById or publish/del, are set just before that click. shopView
 * reaches into the fragment tagged "0", because the shop state and the job prompt live in that
 * fragment's view.
 */
package nlwl.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.time.Duration;

import com.flyco.tablayout.CommonTabLayout;
import com.youth.banner.Banner;


import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.fragment.NewShopFragment;
import nlwl.com.ui.utils.SharedPreferencesUtils;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A stored repair-shop login (type "3") opens the merchant home and loads its shop status. */
@RunWith(RobolectricTestRunner.class)
public class HomeRepairActivityTest extends ServerTestBase {

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void merchantHomeRequestsShopStatusAndShowsShop() throws Exception {
        // The stored type "3" selects the merchant home for this session, and key k1 is the value
        // the usercompany/v2/get form must carry further down.
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.putString("key", "k1");
        prefs.putString("ks", "s1");
        prefs.putString("type", "3");
        prefs.putString("userId", "u1");
        // All three home endpoints answer code 0; the advert ones have empty lists, so only the
        // company record carries content.
        answer("advert/getIndexAllByUserType", "{\"code\":0,\"data\":{\"advert\":[],\"articleList\":[],\"truckSellInfoList\":[]}}");
        answer("advert/list", "{\"code\":0,\"data\":[]}");
        answer("usercompany/v2/get", "{\"code\":0,\"data\":{\"_id\":\"c1\",\"companyName\":\"老王修理厂\",\"userType\":3}}");
        HomeRepairActivity activity = Robolectric.buildActivity(HomeRepairActivity.class).setup().get();

        // The name view can exist before the company answer fills it, so the wait checks the text
        // as well as the view.
        idleUntil(() -> activity.findViewById(R.id.tv_shop_name) != null
                && "老王修理厂".equals(((TextView) activity.findViewById(R.id.tv_shop_name)).getText().toString()));
        assertEquals("老王修理厂", ((TextView) activity.findViewById(R.id.tv_shop_name)).getText().toString());
        String form = sentForm("usercompany/v2/get");
        assertTrue(form, form.contains("key=k1"));
        assertEquals(4, ((CommonTabLayout) activity.findViewById(R.id.tab_layout)).getTabCount());
        // Tag "0" is the first tab's fragment; it must be a visible NewShopFragment, which means
        // the shop tab is the one shown on start.
        Fragment first = activity.getSupportFragmentManager().findFragmentByTag("0");
        assertTrue(first instanceof NewShopFragment && first.isVisible());
        // No job prompt from the server: the prompt's 取消 isn't shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Three idle seconds let any delayed prompt appear first; btn_n is searched through the
        // whole window, so it finds the button inside the fragment, and isShown is false if it or
        // any parent is hidden.
        assertFalse(activity.findViewById(R.id.btn_n).isShown());

        // 修改店铺 opens the repair shop's own form with the shop's record.
        answer("usercompany/v1/getById", "{\"code\":0,\"data\":{\"_id\":\"c1\",\"companyName\":\"老王修理厂\"}}");
        // The w360dp-h760dp-xhdpi qualifiers on this test fix the screen that assertReachable
        // checks the label against.
        TextView edit = activity.findViewById(R.id.tv_shop_update_state);
        assertEquals("修改店铺", edit.getText().toString());
        assertReachable(edit);
        edit.performClick();
        // The record request is asynchronous, so the start only appears after getById answers;
        // peek leaves the intent queued for the next line to take.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(UpdateMessageRepairActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The id sent is the _id c1 from the earlier v2/get answer, so the edit uses the record
        // the home already loaded.
        assertTrue(sentForm("usercompany/v1/getById").contains("id=c1"));
    }

    /**
     * The server's pop-ups (sign-in 7, group buy 4) open their screens; a closed shop shows
     * "打烊中" on the home, and its open button sends workStatus 0; the job prompt shows and cancels.
     */
    @Test
    public void popUpsOpenAndClosedShopOpens() throws Exception {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.putString("key", "k1");
        prefs.putString("type", "3");
        prefs.putString("userId", "u1");
        // In this record workStatus 1 is what gives the 打烊中 state, and isJobPopup with
        // jobPopupContent feed the prompt checked at the end.
        answer("usercompany/v2/get", "{\"code\":0,\"data\":{\"_id\":\"c1\",\"companyName\":\"老王修理厂\","
                + "\"auditStatus\":2,\"workStatus\":1,\"isJobPopup\":true,\"jobPopupContent\":\"您的招聘还未发布\",\"isJobType\":1}}");
        answer("advert/getIndexAllByUserType", "{\"code\":0,\"data\":{\"advert\":[],\"articleList\":[],\"truckSellInfoList\":[]}}");
        answer("advert/list", "{\"code\":0,\"data\":[]}");
        answer("usercompany/updateWorkStatus", "{\"code\":0}");
        // Two pop-ups, types 7 and 4; each must start its own dialog activity with its url as the
        // "url" extra.
        answer("alert/list", "{\"code\":0,\"data\":[{\"type\":7,\"url\":\"https://h5.example/sign\"},"
                + "{\"type\":4,\"url\":\"https://h5.example/group\"}]}");
        HomeRepairActivity activity = Robolectric.buildActivity(HomeRepairActivity.class).setup().get();

        // shopView is null until the tabs exist, so the wait guards against that before reading
        // tv_shop_state.
        idleUntil(() -> shopView(activity) != null && "打烊中".equals(
                ((TextView) shopView(activity).findViewById(R.id.tv_shop_state)).getText().toString()));
        assertEquals("打烊中", ((TextView) shopView(activity).findViewById(R.id.tv_shop_state)).getText().toString());
        View open = shopView(activity).findViewById(R.id.rl_dyz);
        assertEquals(View.VISIBLE, open.getVisibility());
        // Opening the closed shop sends workStatus 0, against the stored 1.
        open.performClick();
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("usercompany/updateWorkStatus")));
        String form = sentForm("usercompany/updateWorkStatus");
        assertTrue(form, form.contains("key=k1") && form.contains("workStatus=0"));

        // Drains every started intent into a map keyed by class name, so the pop-ups can start in
        // any order; a later intent of the same class overwrites an earlier one.
        java.util.Map<String, String> opened = new java.util.HashMap<>();
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            opened.put(i.getComponent().getClassName(), i.getStringExtra("url"));
        }
        assertEquals("https://h5.example/sign", opened.get(ShopSignDialogActivity.class.getName()));
        assertEquals("https://h5.example/group", opened.get(TuangouDialogActivity.class.getName()));

        // The job prompt shows the server's words; 取消 asks the server to drop it and hides it.
        answer("job/user/publish/del", "{\"code\":0}");
        // The prompt button is taken from the fragment's view, and waiting on isShown covers any
        // delay before it appears.
        View cancel = shopView(activity).findViewById(R.id.btn_n);
        idleUntil(cancel::isShown);
        assertEquals("您的招聘还未发布", ((TextView) shopView(activity).findViewById(R.id.tv_type)).getText().toString());
        cancel.performClick();
        // The wait is on the drop request itself; the hidden state is checked only once that
        // request has gone out.
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("job/user/publish/del")));
        assertFalse(cancel.isShown());
    }

    /** A shop answer of code 0 with no data leaves the merchant home up, its home data shown. */
    @Test
    public void merchantHomeStaysUpWhenShopAnswerHasNoData() throws Exception {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.putString("key", "k1");
        prefs.putString("type", "3");
        prefs.putString("userId", "u1");
        answer("advert/getIndexAllByUserType", "{\"code\":0,\"data\":{\"advert\":[],\"articleList\":[],\"truckSellInfoList\":[]}}");
        answer("advert/list", "{\"code\":0,\"data\":[]}");
        // Code 0 with no data field at all: the merchant home must stay up without a company
        // record.
        answer("usercompany/v2/get", "{\"code\":0}");
        HomeRepairActivity activity = Robolectric.buildActivity(HomeRepairActivity.class).setup().get();

        // The home data shows once all three answers are in: the banner gets its adverts.
        idleUntil(() -> shopView(activity) != null && ((Banner) shopView(activity).findViewById(R.id.banner)).getAdapter() != null);
        assertTrue(((Banner) shopView(activity).findViewById(R.id.banner)).getAdapter() != null);
        // isFinishing false shows that the empty shop answer did not close the merchant home.
        assertFalse(activity.isFinishing());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("0").isVisible());
    }

    /** The view of the home tab (NewShopFragment), once the tabs are built. */
    private static View shopView(HomeRepairActivity activity) {
        // Returns null both before the fragment is added and before its view exists, so callers
        // can poll on it.
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("0");
        return home == null ? null : home.getView();
    }
}
