/*
 * Walks the feedback path. IdeaRecordActivity lists the user's records from
 * idea/selectIdeaListByUserId, and its ib_history button starts IdeaActivity. That screen posts
 * the typed text to idea/save with the stored key and finishes once the save is done.
 */
package nlwl.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The feedback records list, and a new idea posted from its write button. */
@RunWith(RobolectricTestRunner.class)
public class IdeaRecordActivityTest extends ServerTestBase {

    @Test
    public void listsRecordsThenPostsNewIdea() throws Exception {
        // The key stored here is what the save form must carry as key=k1.
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).put("key", "k1");
        // isDealWith 1 is the record state shown as 已回复 in its row.
        answer("idea/selectIdeaListByUserId", "{\"code\":0,\"data\":{\"pageIndex\":1,\"pageCount\":1,\"result\":["
                + "{\"_id\":\"i1\",\"idea\":\"加个夜间模式\",\"isDealWith\":1,\"createTime\":\"1700000000000\"}]}}");
        answer("idea/save", "{\"code\":0}");
        IdeaRecordActivity records = Robolectric.buildActivity(IdeaRecordActivity.class).setup().get();

        ListView list = records.findViewById(R.id.lv);
        idleUntil(() -> list.getAdapter() != null);
        // Builds row 0 straight from the adapter, so the check does not depend on the list having
        // laid out children.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("加个夜间模式", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("已回复", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());

        records.findViewById(R.id.ib_history).performClick();
        Intent next = shadowOf(records).getNextStartedActivity();
        assertEquals(IdeaActivity.class.getName(), next.getComponent().getClassName());
        // The recorded intent is handed to a new controller, because a started activity is only
        // recorded here, never launched.
        IdeaActivity idea = Robolectric.buildActivity(IdeaActivity.class, next).setup().get();
        ((EditText) idea.findViewById(R.id.edDescribe)).setText("more shops");
        idea.findViewById(R.id.btnIdeaRecord).performClick();

        // The screen finishes only after the save round trip, hence the wait rather than a check
        // right after the click.
        idleUntil(idea::isFinishing);
        assertTrue(idea.isFinishing());
        String form = sentForm("idea/save");
        assertTrue(form, form.contains("key=k1") && form.contains("idea=more shops"));
    }
}
