/*
 * Exercises the recruitment home screen with answered list replies. It checks the opening
 * driver-ad request and the row it shows. A row's call button goes through a choice dialog and a
 * notice before it dials and logs the call with type 7. Filters picked on the sheet and on the
 * seekers page must go with the list requests. Other tests check the start page and labels, that
 * each screen's back arrow finishes that screen, and that a region picked after recreation reloads
 * the list.
 */
package nlwl.com.ui.activity.niuDev.activity.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;


import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.activity.niuDev.activity.recruit.zpqz.DriverSeekJobThreeFragment;
import nlwl.com.ui.model.RecruitmentDriverData;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The recruitment home asks for the driver job ads (query type 1, page 1) and lists them, and a row's call button dials and logs the call; a filter chosen on the sheet goes with the request. */
@RunWith(RobolectricTestRunner.class)
public class NewRecruitActivityTest extends ServerTestBase {

    @Test
    public void requestsDriverAdsShowsRowsAndCallsFromARow() throws Exception {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.put("key", "k1");
        prefs.put("ks", "s1");
        prefs.put("userId", "u1");
        answer("job/invite/list", "{\"code\":0,\"data\":{\"pageIndex\":1,\"count\":1,\"result\":"
                + "[{\"id\":\"r1\",\"type\":1,\"contacts\":\"王师傅\",\"salary\":\"8000\",\"userId\":\"u8\",\"mobile\":\"13800000000\","
                + "\"driveCardTypeName\":\"A2\",\"provinceName\":\"河北\",\"cityName\":\"石家庄\","
                + "\"countyName\":\"长安区\",\"createdTime\":\"1700000000000\"}]}}");
        NewRecruitActivity activity = Robolectric.buildActivity(NewRecruitActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();

        // Rows are filled asynchronously, so the test waits until the contacts text appears in the
        // view tree.
        idleUntil(() -> findView(root, TextView.class, "王师傅") != null);
        assertTrue(findView(root, TextView.class, "王师傅") != null);
        // The first recorded list call is the opening load.
        RecordedRequest list = requests.stream()
                .filter(r -> r.getPath().endsWith("job/invite/list")).findFirst().get();
        // readUtf8 drains the recorded body buffer, so it is read once into body and reused.
        String body = list.getBody().readUtf8();
        // queryTypes=1 asks for driver ads; pageId=1 is the first page.
        assertTrue(body, body.contains("queryTypes=1") && body.contains("pageId=1") && body.contains("key=k1"));

        // Answered before the click so the log request gets a success reply.
        answer("calllog/save", "{\"code\":0}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        root.findViewById(R.id.ll_call_phone).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_yes).performClick(); // call, not chat
        ShadowDialog.getLatestDialog().findViewById(R.id.number1).performClick(); // the call notice
        // The dial intent is checked only after the log request is seen and the main looper has
        // run.
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("calllog/save")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("tel:13800000000", shadowOf(activity).getNextStartedActivity().getDataString());
        // A call from a recruit row logs with type 7.
        assertTrue(sentForm("calllog/save").contains("type=7"));
    }

    @Test
    public void driverFilterIsSentWithTheList() throws Exception {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.put("key", "k1");
        prefs.put("ks", "s1");
        answer("job/invite/list", "{\"code\":0,\"data\":{\"pageIndex\":1,\"count\":0,\"result\":[]}}");
        NewRecruitActivity activity = Robolectric.buildActivity(NewRecruitActivity.class).setup().get();
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("job/invite/list")));
        // settle lets the opening load finish; clearing requests means the list call found next is
        // the filtered one.
        settle();
        requests.clear();
        // The sheet's options come from this reply: card level id 2 and truck type id 3, which the
        // assertion below expects.
        answer("system/getAllCached", "{\"code\":0,\"data\":{\"driveCardLevel\":[{\"_id\":2,\"name\":\"A2\"}],"
                + "\"truckType\":[{\"_id\":3,\"name\":\"牵引车\"}],\"certificateLabels\":[{\"id\":\"1\",\"name\":\"x\"}]}}");
        activity.findViewById(R.id.ll_shaixuan).performClick();
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Measured at 1080 wide and laid out so the sheet's lists produce their rows before they
        // are searched.
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        sheet.layout(0, 0, 1080, sheet.getMeasuredHeight());
        ((View) findView(sheet, TextView.class, "A2").getParent()).performClick();
        ((View) findView(sheet, TextView.class, "牵引车").getParent()).performClick();
        // The reset button is only checked for, not clicked, so both picks stand when confirming.
        assertTrue(findView(sheet, Button.class, "重置") != null);
        findView(sheet, Button.class, "确定").performClick();
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("job/invite/list")));
        String form = sentForm("job/invite/list");
        // The form carries ids, not names: A2 sends 2 and the truck type sends 3.
        assertTrue(form, form.contains("queryDriveCardTypeIds=2") && form.contains("truckTypeIds=3"));

        // The job seekers' list sends the chosen types' ids too.
        answer("job/seek/list", "{\"code\":0,\"data\":{\"pageIndex\":1,\"count\":0,\"result\":[]}}");
        // Switches to the seekers page, whose fragment is then looked up once it is attached.
        activity.findViewById(R.id.ll_find).performClick();
        idleUntil(() -> findFragment(activity.getSupportFragmentManager(), DriverSeekJobThreeFragment.class) != null);
        DriverSeekJobThreeFragment seekers = findFragment(activity.getSupportFragmentManager(), DriverSeekJobThreeFragment.class);
        settle();
        // Clears the seekers page's own opening load so sentForm finds the filtered request.
        requests.clear();
        // The last constructor argument, 3,7, is what the form must carry as certificateLabelIds.
        seekers.getSXData("130100", new RecruitmentDriverData("3-5年", "3", "A2", "a2", "牵引车,自卸车", "3,7"));
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("job/seek/list")));
        assertTrue(sentForm("job/seek/list"), sentForm("job/seek/list").contains("certificateLabelIds=3,7"));
    }

    @Test
    public void openedOnTheSeekersPageOffersTheRecruitForms() throws Exception {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.put("key", "k1");
        prefs.put("ks", "s1");
        // Extras typefrom 1 and postion 1 open the screen on pager page 1, whose labels offer the
        // recruit forms.
        android.content.Intent fromRepairAd = new android.content.Intent(RuntimeEnvironment.getApplication(), NewRecruitActivity.class)
                .putExtra("typefrom", 1).putExtra("postion", 1);
        NewRecruitActivity activity = Robolectric.buildActivity(NewRecruitActivity.class, fromRepairAd).setup().get();

        assertEquals(1, activity.viewPager2.getCurrentItem());
        assertEquals("我要招人", ((TextView) activity.findViewById(R.id.tv_select)).getText().toString());
        assertEquals("发布招聘信息", ((TextView) activity.findViewById(R.id.tv_qz_mp)).getText().toString());
    }

    /** The back arrow leaves the recruit screen it sits on, not the one opened last. */
    @Test
    public void backArrowLeavesItsOwnScreen() throws Exception {
        signIn();
        NewRecruitActivity first = Robolectric.buildActivity(NewRecruitActivity.class).setup().get();
        // A second screen is opened and destroyed, so the click below must still finish the first
        // one, not the one opened last.
        Robolectric.buildActivity(NewRecruitActivity.class).setup().pause().stop().destroy();
        idleUntil(() -> first.findViewById(R.id.iv_back) != null);
        first.findViewById(R.id.iv_back).performClick();
        idleUntil(first::isFinishing);
        assertTrue(first.isFinishing());
    }

    /** After the screen is rebuilt (a rotation), a region picked on the recruit page reloads the list shown. */
    @Test
    public void regionPickedAfterRotationReloadsTheShownList() throws Exception {
        signIn();
        answer("job/invite/list", "{\"code\":0,\"data\":{\"pageIndex\":1,\"count\":0,\"result\":[]}}");
        ActivityController<NewRecruitActivity> screen = Robolectric.buildActivity(NewRecruitActivity.class).setup();
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("job/invite/list")));
        settle();
        // recreate() rebuilds the activity as a rotation does, and get() returns the new instance,
        // which the rest of the test uses.
        NewRecruitActivity activity = screen.recreate().get();
        idleUntil(() -> activity.findViewById(R.id.ll_address) != null);
        settle();
        requests.clear();
        activity.findViewById(R.id.ll_address).performClick();
        // The region picker is started for a result; the test hands its intent back with RESULT_OK
        // and a city id.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("city", "130102").putExtra("cityStr", "长安区"));
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("job/invite/list")));
        // cityId carries the picked city, showing the result reached the rebuilt screen's shown
        // list.
        assertTrue(sentForm("job/invite/list"), sentForm("job/invite/list").contains("cityId=130102"));
    }
}
