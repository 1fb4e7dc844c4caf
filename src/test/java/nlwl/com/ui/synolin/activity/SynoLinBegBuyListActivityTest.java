/*
 * Drives the wanted-truck tag list under Robolectric with canned replies. The list loads the
 * user's tags during setup, and the right icon starts the add screen. A row's delete icon asks for
 * confirmation, posts the delete and drops the tag from the adapter. Adapter counts are polled
 * because the replies arrive asynchronously.
 */
package nlwl.com.ui.synolin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** My wanted-truck tags are listed, a new one is added on its own screen, and one is deleted. */
@RunWith(RobolectricTestRunner.class)
public class SynoLinBegBuyListActivityTest extends ServerTestBase {

    @Test
    public void listsTagsOpensAddAndDeletesTag() throws Exception {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.put("key", "k1");
        prefs.put("ks", "s1");
        // One tag with id g1, the id the delete must send.
        answer("trucksellinfo/seek/user/list", "{\"code\":0,\"data\":[{\"_id\":\"g1\",\"areaIds\":[\"110100\"],\"areaNames\":[\"北京\"]}]}");
        answer("trucksellinfo/seek/delete", "{\"code\":0}");
        SynoLinBegBuyListActivity activity = Robolectric.buildActivity(SynoLinBegBuyListActivity.class).setup().get();
        idleUntil(() -> activity.tagAdapter.getItemCount() == 1);
        // The RecyclerView has no child rows until it is measured and laid out, so it is given a
        // fixed 1080 by 1920 size by hand.
        activity.rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.rv.layout(0, 0, 1080, 1920);
        View row = activity.rv.getChildAt(0);
        // The first row's title ends in 1, although the reply carries no title field.
        assertEquals("求购标签1", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        activity.findViewById(R.id.iv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records the started add screen instead of opening it.
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(SynoLinBegBugTagAddActivity.class.getName(), add.getComponent().getClassName());

        row.findViewById(R.id.iv_delete).performClick();
        // btn_y confirms the delete in the dialog the icon raised.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_y).performClick();
        // The tag is gone from the adapter only once the delete reply has come back.
        idleUntil(() -> activity.tagAdapter.getItemCount() == 0);
        assertTrue(sentForm("trucksellinfo/seek/delete"), sentForm("trucksellinfo/seek/delete").contains("id=g1"));
    }
}
