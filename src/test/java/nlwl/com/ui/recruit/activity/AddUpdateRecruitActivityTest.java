package nlwl.com.ui.recruit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The recruit form keeps its three pages once after it is recreated (a rotation), and a page switch leaves one page showing; lists arriving while the user is away show the form on return. */
@RunWith(RobolectricTestRunner.class)
public class AddUpdateRecruitActivityTest extends ServerTestBase {

    static final String FILTERS = "{\"code\":0,\"data\":{\"driveCardLevel\":[{\"_id\":2,\"name\":\"A2\"}],"
            + "\"truckType\":[{\"_id\":3,\"name\":\"牵引车\"}],\"certificateLabels\":[{\"id\":\"1\",\"name\":\"x\"}],\"repairScope\":[{\"_id\":21,\"name\":\"保养\"}]}}";

    @Test
    public void recreatedFormShowsOnePageAtATime() throws Exception {
        signIn();
        answer("system/getAllCached", FILTERS);
        ActivityController<AddUpdateRecruitActivity> controller = Robolectric.buildActivity(AddUpdateRecruitActivity.class).setup();
        idleUntil(() -> controller.get().fragmentOne != null && controller.get().fragmentOne.btn2 != null);
        controller.recreate();
        AddUpdateRecruitActivity form = controller.get();
        idleUntil(() -> form.fragmentOne != null && form.fragmentOne.btn2 != null);

        form.fragmentOne.btn2.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> shown = new ArrayList<>();
        for (Fragment page : form.getSupportFragmentManager().getFragments()) {
            if (page.getId() == R.id.fl && !page.isHidden()) {
                shown.add(page);
            }
        }
        assertEquals(Collections.singletonList(form.fragmentTwo), shown);
    }

    /** The form's lists arrive while the user is in another app; back on the form, its first page shows. */
    @Test
    public void listsArrivingWhileAwayShowTheFormOnReturn() throws Exception {
        signIn();
        answer("system/getAllCached", FILTERS);
        // Left before anything idles, so the answer comes after the user has gone.
        ActivityController<AddUpdateRecruitActivity> controller = Robolectric.buildActivity(AddUpdateRecruitActivity.class)
                .create().start().resume().pause().stop();
        idleUntil(() -> controller.get().fragmentOne != null);
        controller.restart().resume().visible();
        idleUntil(() -> controller.get().fragmentOne.btn2 != null);
        assertTrue(controller.get().fragmentOne.isVisible());
    }
}
