/*
 * Checks the shop error-report screen. The first test reaches it from a tyre shop's detail, picks
 * the first reason, types a remark and taps send, then expects the screen to finish and the save
 * form to carry the key, the shop id, the reason code and the remark. The other tests call
 * submitFeedback directly: one checks the two validation toasts and that no request is sent, and
 * one checks that an intent carrying only the shop id still closes after a successful save.
 */
package nlwl.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.utils.CommonUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** "report an error" on a shop's detail sends the chosen reason and remark for that shop. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest extends ServerTestBase {

    @Test
    public void reportsWrongShopDataFromDetail() throws Exception {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.putString("key", "k1");
        prefs.putString("userId", "u1");
        prefs.putString("type", "1");
        answer("usercompany/v1/getById", "{\"code\":0,\"data\":{\"_id\":\"s1\",\"companyName\":\"老王轮胎\",\"mobile\":\"13800000000\",\"images\":\"a.jpg\"}}");
        answer("appraise/shop/list/v1", "{\"code\":0}");
        answer("userCompanyErrorCorrection/save", "{\"code\":0}");
        Intent fromList = new Intent(RuntimeEnvironment.getApplication(), DetailsTyreRepairActivity.class).putExtra("id", "s1");
        DetailsTyreRepairActivity detail = Robolectric.buildActivity(DetailsTyreRepairActivity.class, fromList).setup().get();
        // The review request serves as the sign that the shop detail has loaded, so the report
        // button has its shop.
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("appraise/shop/list/v1")));

        detail.findViewById(R.id.ll_feedbacl).performClick();
        // The report screen is built from the intent the detail started, so it receives whatever
        // shop extras the detail passed.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
        FeedbackActivity report = Robolectric.buildActivity(FeedbackActivity.class, next).setup().get();
        ListView reasons = report.findViewById(R.id.lv);
        // Row 0 of the reason list is the choice whose code goes out as reason=8 below.
        reasons.performItemClick(null, 0, 0);
        ((EditText) report.findViewById(R.id.ed_feelback)).setText("空号");
        CommonUtils.lastClickTime = 0; // the double-tap guard keeps an earlier test's tap time
        report.findViewById(R.id.ibY).performClick();

        // The activity finishing is the sign that the save reply was handled.
        idleUntil(report::isFinishing);
        assertTrue(report.isFinishing());
        String form = sentForm("userCompanyErrorCorrection/save");
        assertTrue(form, form.contains("key=k1") && form.contains("companyId=s1")
                && form.contains("reason=8") && form.contains("remark=空号"));
    }

    /** A report needs a reason, and the reason "其他" also needs a description. */
    @Test
    public void refusesReportWithoutReasonOrDescription() throws Exception {
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).putString("key", "k1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class).putExtra("shopId", "s1");
        FeedbackActivity report = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();

        // The first call is made with no reason chosen, so the missing-reason toast shows.
        report.submitFeedback();
        assertEquals("请选择反馈原因", ShadowToast.getTextOfLatestToast());
        ((ListView) report.findViewById(R.id.lv)).performItemClick(null, 7, 7);
        report.submitFeedback();
        assertEquals("请输入反馈问题描述", ShadowToast.getTextOfLatestToast());
        // Neither refusal sends a save request.
        assertTrue(requests.stream().noneMatch(r -> r.getPath().endsWith("userCompanyErrorCorrection/save")));
    }

    /** A report from a detail screen that passes only the shop id (no "data") still closes after success. */
    @Test
    public void reportWithoutShopDataClosesAfterSuccess() throws Exception {
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).putString("key", "k1");
        answer("userCompanyErrorCorrection/save", "{\"code\":0}");
        // The intent carries only shopId, with no data extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class).putExtra("shopId", "s1");
        FeedbackActivity report = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        ((ListView) report.findViewById(R.id.lv)).performItemClick(null, 0, 0);
        report.submitFeedback();
        idleUntil(report::isFinishing);
        // The success toast is checked once the screen is finishing.
        assertEquals("纠错成功", ShadowToast.getTextOfLatestToast());
    }
}
