package nlwl.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.im.fragment.AppraiseAllFragment;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J12: the driver's call records (opened from the driver's mine tab): the shops called, to-rate count. */
@RunWith(RobolectricTestRunner.class)
public class DriverRecordActivityTest extends ServerTestBase {

    @Test
    public void showsCalledShopsAndToRateCount() throws Exception {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.putString("key", "K1");
        prefs.putString("type", "1");
        answer("evaluation/feedback/driver/list", "{\"code\":0,\"data\":{\"result\":[{\"_id\":\"f1\",\"status\":1,"
                + "\"createdTime\":1700000000000,\"lanaerCompany\":{\"_id\":\"c1\",\"companyName\":\"Lu Repair\","
                + "\"contacts\":\"Wang\",\"address\":\"Jinan\",\"images\":\"a.jpg\"}}]}}");
        answer("pending/evaluation/count", "{\"code\":0,\"data\":2}");
        DriverRecordActivity activity = Robolectric.buildActivity(DriverRecordActivity.class).setup().get();
        AppraiseAllFragment all = activity.allFragment;
        idleUntil(() -> all.adapter != null && all.adapter.getItemCount() == 1 && "2".equals(
                activity.stl.getMsgView(1).getText().toString()));

        all.rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        all.rv.layout(0, 0, 1080, 1920);
        TextView name = all.rv.getChildAt(0).findViewById(R.id.tv_company_name);
        assertEquals("Lu Repair", name.getText().toString());
        assertEquals("2", activity.stl.getMsgView(1).getText().toString());
        String form = sentForm("evaluation/feedback/driver/list");
        assertTrue(form, form.contains("key=K1") && form.contains("pageId=1") && form.contains("pageSize=10"));
    }
}
