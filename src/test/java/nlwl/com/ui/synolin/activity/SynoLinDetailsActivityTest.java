/*
 * Robolectric tests open the truck details screen with a SynoLinDetailsEvent for t1 under the
 * "_KEY_TO_QUERY_ARG_" extra. The first test checks the title and price built from the answer,
 * then dials the seller through the call dialog, which also logs the call. It then opens a chat
 * with that seller. The second test shows a favourite as already collected and checks that a tap
 * cancels it.
 */
package nlwl.com.ui.synolin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import nlwl.com.ui.App;
import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.event.SynoLinDetailsEvent;
import nlwl.com.ui.im.ConversationActivity;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A truck's details from the market, then calling the seller and chatting with them. */
@RunWith(RobolectricTestRunner.class)
public class SynoLinDetailsActivityTest extends ServerTestBase {

    @Test
    public void showsTruckThenCallsAndChatsWithSeller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(app);
        prefs.put("key", "k1");
        prefs.put("ks", "s1");
        prefs.put("userId", "u1");
        prefs.putBoolean("isChecked", true);
        ((App) app).initRongCloud();
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // The title is built from brandName, truckTypeName and horsepower, and price 9 is shown as
        // "9万"; seller9 and the mobile are what the call and chat must use.
        answer("trucksellinfo/v1/getById", "{\"code\":0,\"data\":{\"_id\":\"t1\",\"userId\":\"seller9\","
                + "\"mobile\":\"13800000000\",\"brandName\":\"解放\",\"truckTypeName\":\"牵引车\",\"horsepower\":\"460\",\"price\":9}}");
        answer("calllog/save", "{\"code\":0}");
        Intent start = new Intent(app, SynoLinDetailsActivity.class).putExtra("_KEY_TO_QUERY_ARG_", new SynoLinDetailsEvent("t1"));
        SynoLinDetailsActivity activity = Robolectric.buildActivity(SynoLinDetailsActivity.class, start).setup().get();

        // The view lookup is repeated inside the wait, and the wait ends only once the title text
        // matches.
        idleUntil(() -> activity.findViewById(R.id.tv_title) != null
                && "解放 牵引车 460匹".equals(((TextView) activity.findViewById(R.id.tv_title)).getText().toString()));
        assertEquals("9万", ((TextView) activity.findViewById(R.id.tv_price)).getText().toString());
        assertTrue(sentForm("trucksellinfo/v1/getById"), sentForm("trucksellinfo/v1/getById").contains("id=t1"));

        activity.findViewById(R.id.tv_call_phone).performClick();
        // number1 in the call dialog is the view tapped to dial.
        ShadowDialog.getLatestDialog().findViewById(R.id.number1).performClick();
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("calllog/save")));
        // The call log sends the seller's mobile as toMobile and, checked below, the seller's
        // userId as toUserId.
        assertTrue(sentForm("calllog/save"), sentForm("calllog/save").contains("toMobile=13800000000"));
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000000", call.getDataString());
        assertTrue(sentForm("calllog/save"), sentForm("calllog/save").contains("toUserId=seller9"));

        // The screen takes one tap per two seconds.
        Thread.sleep(2100);
        // Both the real clock, through sleep, and the main looper's clock are moved past two
        // seconds, so the tap is accepted whichever clock the screen checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.findViewById(R.id.tv_im).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened with the seller's userId from the detail answer as targetId.
        assertEquals("seller9", chat.getStringExtra("targetId"));
    }

    @Test
    public void favouriteTruckShowsAsSuchAndTapRemovesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.getInstances(app).put("key", "k1");
        SharedPreferencesUtils.getInstances(app).put("ks", "s1");
        // collectStatus 1 shows the label as 已收藏, and the collection path answers code 0.
        answer("trucksellinfo/v1/getById", "{\"code\":0,\"data\":{\"_id\":\"t1\",\"collectStatus\":1}}");
        answer("interactive/collection", "{\"code\":0}");
        Intent start = new Intent(app, SynoLinDetailsActivity.class).putExtra("_KEY_TO_QUERY_ARG_", new SynoLinDetailsEvent("t1"));
        SynoLinDetailsActivity activity = Robolectric.buildActivity(SynoLinDetailsActivity.class, start).setup().get();
        idleUntil(() -> activity.findViewById(R.id.tv_favorite_a5a) != null
                && "已收藏".equals(((TextView) activity.findViewById(R.id.tv_favorite_a5a)).getText().toString()));
        TextView favourite = activity.findViewById(R.id.tv_favorite_a5a);
        assertEquals("已收藏", favourite.getText().toString());

        favourite.performClick();
        // After the tap the label must change to 收藏, and the request must send the truck id as
        // collectId.
        idleUntil(() -> "收藏".equals(favourite.getText().toString()));
        assertTrue(sentForm("interactive/collection"), sentForm("interactive/collection").contains("collectId=t1"));
        assertEquals("收藏", favourite.getText().toString());
    }
}
