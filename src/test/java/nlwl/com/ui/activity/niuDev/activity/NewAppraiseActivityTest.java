/*
 * Covers the post-call rating screen in three paths: a full rating submitted for the called shop,
 * the reached/served answer dialog, and a rating left unsent and then restored. answerCalledShop
 * stores the signed-in keys and the server replies that the rating tests need. Each test waits
 * until the feedback has been loaded into activity.data before it touches the screen. starOf finds
 * a kind's label in the window and returns one of the label's siblings by index.
 */
package nlwl.com.ui.activity.niuDev.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.utils.CommonUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** After a call the driver rates the shop: four stars of each kind, tapped in their rows, and a text go to the server; or answers whether the shop was reached. */
@RunWith(RobolectricTestRunner.class)
public class NewAppraiseActivityTest extends ServerTestBase {

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void ratingIsPostedForTheCalledShop() throws Exception {
        answerCalledShop();
        // As CallPhoneActivity opens it after the call.
        NewAppraiseActivity activity = Robolectric.buildActivity(NewAppraiseActivity.class, new Intent()
                .putExtra("feedbackId", "f7").putExtra("companyType", "3").putExtra("dialog", true)).setup().get();
        // Waiting on activity.data as well as the request ensures the shop name is filled in
        // before it is asserted.
        idleUntil(() -> requests.size() > 0 && activity.data != null);
        assertEquals("Lu Repair", activity.tvShopName.getText().toString());

        // Each kind's row: its word, then its five stars; the user taps the fourth of each.
        for (String kind : new String[] {"评价星级", "技术评分", "服务评分", "收费评分"}) {
            // Index 4 skips the label at child 0, so this is the fourth star; all four kinds get
            // 4, so starLevel, technicalRating, serviceRating and costRating are each 4 in the
            // form.
            View fourth = starOf(activity, kind, 4);
            assertReachable(fourth);
            fourth.performClick();
        }
        ((TextView) activity.findViewById(R.id.m_edi_msg)).setText("Quick and fair");
        CommonUtils.lastClickTime = 0; // no tap just before: past the double-tap guard
        activity.findViewById(R.id.tv_submit).performClick();
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("appraise/add/v1")));
        String form = sentForm("appraise/add/v1");
        // Each field comes from a different source: the shop id c1 from the feedback reply,
        // companyType and feedbackId from the intent, and key from preferences.
        assertTrue(form, form.contains("companyId=c1") && form.contains("companyType=3") && form.contains("feedbackId=f7")
                && form.contains("starLevel=4") && form.contains("technicalRating=4") && form.contains("serviceRating=4")
                && form.contains("costRating=4") && form.contains("content=Quick and fair") && form.contains("key=K1"));
    }

    /** The answer dialog names its choices; "reached" then "served" goes to the server. */
    @Test
    public void answerDialogSendsReachedAndServed() throws Exception {
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).putString("key", "K1");
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).putString("ks", "s1");
        // This feedback reply leaves out isContact and isService, which the dialog answers below
        // then supply.
        answer("evaluation/feedback/get", "{\"code\":0,\"data\":{\"status\":1,\"lanaerCompany\":{\"_id\":\"c1\",\"companyName\":\"Lu Repair\",\"images\":\"a.jpg\"}}}");
        answer("evaluation/feedback/update", "{\"code\":0,\"data\":{\"feedbackId\":\"f7\"}}");
        NewAppraiseActivity activity = Robolectric.buildActivity(NewAppraiseActivity.class, new Intent()
                .putExtra("feedbackId", "f7").putExtra("companyType", "3")).setup().get();
        idleUntil(() -> activity.data != null);
        CommonUtils.lastClickTime = 0; // no tap just before: past the double-tap guard
        activity.findViewById(R.id.ll_appraise_new).performClick();
        // The dialog's views are searched by their visible text from its decor view, so the choice
        // labels decide which views are found.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(findView(dialog, TextView.class, "稍后再说") != null);
        findView(dialog, TextView.class, "已联系上").performClick();
        // Tapping the reached choice and then the served one results in isContact=1 and
        // isService=1 in one update post.
        findView(dialog, TextView.class, "确认了服务").performClick();
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("evaluation/feedback/update")));
        String form = sentForm("evaluation/feedback/update");
        assertTrue(form, form.contains("feedbackId=f7") && form.contains("isContact=1") && form.contains("isService=1"));
    }

    /** A rating left unsent is kept as a draft, sub-ratings included, and comes back on reopening. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void leftRatingComesBackAsDraft() throws Exception {
        answerCalledShop();
        // The same intent, with feedbackId f8, is used for both launches, so the second screen
        // opens for the very feedback the first one left unsent.
        Intent open = new Intent().putExtra("feedbackId", "f8").putExtra("companyType", "3").putExtra("dialog", true);
        ActivityController<NewAppraiseActivity> first = Robolectric.buildActivity(NewAppraiseActivity.class, open).setup();
        idleUntil(() -> first.get().data != null);
        // Five overall stars, then the second star of each kind.
        starOf(first.get(), "评价星级", 5).performClick();
        for (String kind : new String[] {"技术评分", "服务评分", "收费评分"}) {
            starOf(first.get(), kind, 2).performClick();
        }
        ((TextView) first.get().findViewById(R.id.m_edi_msg)).setText("Came late");
        // Driving the lifecycle through to destroy without tapping submit is what leaves this
        // rating unsent.
        first.pause().stop().destroy();

        NewAppraiseActivity activity = Robolectric.buildActivity(NewAppraiseActivity.class, open).setup().get();
        idleUntil(() -> activity.data != null);
        // Only the text is checked directly; the star values are checked through the submitted
        // form, which should carry 5 overall and 2 for each sub-rating.
        assertEquals("Came late", ((TextView) activity.findViewById(R.id.m_edi_msg)).getText().toString());
        CommonUtils.lastClickTime = 0; // no tap just before: past the double-tap guard
        activity.findViewById(R.id.tv_submit).performClick();
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("appraise/add/v1")));
        String form = sentForm("appraise/add/v1");
        assertTrue(form, form.contains("starLevel=5") && form.contains("technicalRating=2")
                && form.contains("serviceRating=2") && form.contains("costRating=2"));
    }

    /** A signed-in driver, a called shop that can be rated, and a server that takes the rating. */
    private void answerCalledShop() {
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).putString("key", "K1");
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).putString("ks", "s1");
        // The reply marks the shop as reached and served, with remainingCommentTime 0, and names
        // the shop c1 "Lu Repair" that the tests read back; this is the state in which the tests
        // rate directly.
        answer("evaluation/feedback/get", "{\"code\":0,\"data\":{\"status\":1,\"isContact\":1,\"isService\":1,"
                + "\"remainingCommentTime\":0,\"lanaerCompany\":{\"_id\":\"c1\",\"companyName\":\"Lu Repair\",\"images\":\"a.jpg\"}}}");
        answer("appraise/add/v1", "{\"code\":0,\"msg\":\"ok\"}");
    }

    private static View starOf(NewAppraiseActivity activity, String kind, int star) {
        // The label's parent is the star row, and getChildAt(star) counts from the label at 0, so
        // stars 1 to 5 are the stars in order. The cast fails if the label's parent is not a
        // ViewGroup.
        return ((ViewGroup) findView(activity.getWindow().getDecorView(), TextView.class, kind).getParent()).getChildAt(star);
    }
}
