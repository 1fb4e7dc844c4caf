/*
 * Robolectric tests drive the recruitment management screen against canned server answers, tap row
 * and toolbar views, and check the form bodies sent to the job endpoints. logIn runs before each
 * test and stores a session in shared preferences. The first test reaches the screen the way a
 * user does: through the driver home's last tab and the intent that entry starts. The other tests
 * build the activity directly and pick a page with vpContent or the "postion" extra. Each step
 * waits with idleUntil until the row is bound or the request is recorded, and settle sits between
 * steps that reload the list.
 */
package nlwl.com.ui.recruit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.recruit.fragment.CollectMyActivityThreeFragment;
import nlwl.com.ui.recruit.fragment.RecruitMyActivityThreeFragment;
import nlwl.com.ui.recruit.fragment.SeekJobMyActivityThreeFragment;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.view.MyServiceView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My ads (from the mine tab's 我的招聘) are listed, refreshed, switched off and deleted; my job-seeking profile is refreshed and switched off; a favourite is removed. */
@RunWith(RobolectricTestRunner.class)
public class MyRecruitmentThreeActivityTest extends ServerTestBase {

    /**
     * Seeds key, ks, userId and type before every test, so every screen built here starts with the
     * same stored session; no assertion reads these values back.
     */
    @Before
    public void logIn() {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.put("key", "k1");
        prefs.put("ks", "s1");
        prefs.put("userId", "u1");
        prefs.put("type", "1");
    }

    /**
     * The list answer has a single ad, r1, so every action in this test is checked by finding
     * id=r1 or ids=r1 in the form. The order of steps matters: refresh, then the status change,
     * then edit mode and delete, each on freshly looked-up rows.
     */
    @Test
    public void myAdIsRefreshedSwitchedOffAndDeleted() throws Exception {
        // One ad with status 1 makes adapter position 0 that ad; the refresh, status and delete
        // paths all answer code 0, so no failure branch is taken.
        answer("job/invite/user/list", "{\"code\":0,\"data\":{\"pageIndex\":1,\"result\":[{\"id\":\"r1\",\"type\":1,"
                + "\"status\":1,\"salary\":\"8000\",\"truckTypeNames\":[\"牵引车\"],\"welfareLabels\":[],\"provinceName\":\"河北\",\"cityName\":\"石家庄\",\"createdTime\":\"1704153600000\"}]}}");
        answer("job/invite/refresh", "{\"code\":0}");
        answer("job/invite/update/status", "{\"code\":0}");
        answer("job/invite/delete", "{\"code\":0}");
        // From the driver home's mine tab, as the driver gets there.
        HomeDriverActivity home = Robolectric.buildActivity(HomeDriverActivity.class).setup().get();
        // The tab layout's first child holds the tabs, and waiting for five of them makes index 4
        // the last tab, the mine tab named in the comment above.
        ViewGroup tabs = home.findViewById(R.id.tab_layout);
        idleUntil(() -> ((ViewGroup) tabs.getChildAt(0)).getChildCount() == 5);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(4).performClick();
        // The mine fragment is found by tag "4", the same index as the tapped tab, and it must
        // have a view before its entry can be looked up.
        idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("4") != null
                && home.getSupportFragmentManager().findFragmentByTag("4").getView() != null);
        MyServiceView entry = home.getSupportFragmentManager().findFragmentByTag("4").getView().findViewById(R.id.cl_recruitment);
        // Confirms the entry's title before clicking, so the intent read next comes from the
        // recruitment entry.
        assertEquals("我的招聘", entry.tvTitle.getText().toString());
        // Clears whatever home started during setup, so getNextStartedActivity below returns only
        // the activity this click starts.
        shadowOf(home).clearNextStartedActivities();
        entry.performClick();
        // The screen is built from the captured intent, so it receives the same extras the app
        // would pass.
        MyRecruitmentThreeActivity activity = Robolectric.buildActivity(MyRecruitmentThreeActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecruitMyActivityThreeFragment list = findFragment(activity.getSupportFragmentManager(), RecruitMyActivityThreeFragment.class);
        // A view holder at position 0 only exists once the list answer has been bound, so this
        // wait also covers the list request.
        idleUntil(() -> list.rv.findViewHolderForAdapterPosition(0) != null);
        View row = list.rv.findViewHolderForAdapterPosition(0).itemView;

        // view_be5 is the row control that sends job/invite/refresh; the wait below ends as soon
        // as that path is recorded.
        row.findViewById(R.id.view_be5).performClick();
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("job/invite/refresh")));
        assertTrue(sentForm("job/invite/refresh").contains("id=r1"));
        settle(); // the list reloads after a refresh; edit mode must start on the reloaded rows
        // The holder is fetched again instead of reusing row, because the reload may have rebound
        // the list; view_392 sends the status update for the same ad.
        list.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_392).performClick();
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("job/invite/update/status")));
        assertTrue(sentForm("job/invite/update/status").contains("id=r1"));
        settle();

        // Idling the main looper after tv_edit lets the rows rebind in edit mode before the tick
        // visibility is checked.
        activity.findViewById(R.id.tv_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Edit mode shows each ad's tick; select-all ticks them.
        assertEquals(View.VISIBLE, list.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).getVisibility());
        // Select-all ticks the only ad, so the delete form must carry ids=r1.
        activity.findViewById(R.id.tv_select_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_delete_a1b).performClick();
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("job/invite/delete")));
        assertTrue(sentForm("job/invite/delete").contains("ids=r1"));
    }

    /**
     * The profile list holds one profile, s1, with status 1; a refresh and then a status tap are
     * checked by their forms.
     */
    @Test
    public void mySeekerProfileIsRefreshedAndSwitchedOff() throws Exception {
        answer("job/seek/user/list", "{\"code\":0,\"data\":{\"pageIndex\":1,\"result\":[{\"id\":\"s1\",\"type\":1,"
                + "\"status\":1,\"salary\":\"8000\",\"contacts\":\"赵师傅\",\"provinceName\":\"河北\",\"cityName\":\"石家庄\"}]}}");
        answer("job/seek/refresh", "{\"code\":0}");
        answer("job/seek/update/status", "{\"code\":0}");
        MyRecruitmentThreeActivity activity = Robolectric.buildActivity(MyRecruitmentThreeActivity.class).setup().get();
        // Page 1 of vpContent is the job-seeking list, and its fragment is looked up only after
        // the switch.
        activity.vpContent.setCurrentItem(1);
        SeekJobMyActivityThreeFragment list = findFragment(activity.getSupportFragmentManager(), SeekJobMyActivityThreeFragment.class);
        idleUntil(() -> list.rv.findViewHolderForAdapterPosition(0) != null);

        // tv_time_refresh sends job/seek/refresh with id=s1; settle lets the reload finish before
        // the status tap.
        list.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_time_refresh).performClick();
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("job/seek/refresh")));
        assertTrue(sentForm("job/seek/refresh").contains("id=s1"));
        settle();
        list.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_status).performClick();
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("job/seek/update/status")));
        String form = sentForm("job/seek/update/status");
        // The profile starts at status 1, so tapping tv_status must send status=0; the form is the
        // failure message, so a mismatch shows what was sent.
        assertTrue(form, form.contains("id=s1") && form.contains("status=0"));
    }

    /**
     * Opens straight onto the favourites page, ticks the one favourite in edit mode and checks the
     * batch cancel form.
     */
    @Test
    public void favouriteIsRemoved() throws Exception {
        // The ad and profile lists answer empty, so only the favourites list has a row to tick.
        answer("job/invite/user/list", "{\"code\":0,\"data\":{\"pageIndex\":1,\"result\":[]}}");
        answer("job/seek/user/list", "{\"code\":0,\"data\":{\"pageIndex\":1,\"result\":[]}}");
        answer("job/collection/list", "{\"code\":0,\"data\":{\"pageIndex\":1,\"result\":[{\"id\":\"c7\",\"type\":1,"
                + "\"userId\":\"u9\",\"contacts\":\"王师傅\",\"truckTypeNames\":[\"牵引车\"],\"salary\":\"8000\",\"provinceName\":\"河北\",\"cityName\":\"石家庄\"}]}}");
        answer("interactive/collect/cancel/batch", "{\"code\":0}");
        // The extra key is spelled "postion" and its value is the String "2", not an int; with it
        // the screen opens on the favourites list that this test reads.
        Intent toFavourites = new Intent(RuntimeEnvironment.getApplication(), MyRecruitmentThreeActivity.class)
                .putExtra("postion", "2");
        MyRecruitmentThreeActivity activity = Robolectric.buildActivity(MyRecruitmentThreeActivity.class, toFavourites).setup().get();
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("job/collection/list")));
        settle(); // the favourites must be listed before edit mode selects them

        CollectMyActivityThreeFragment favourites = findFragment(activity.getSupportFragmentManager(), CollectMyActivityThreeFragment.class);
        idleUntil(() -> favourites.rv.findViewHolderForAdapterPosition(0) != null);
        View row = favourites.rv.findViewHolderForAdapterPosition(0).itemView;
        // findView looks for a TextView holding the contact name, which confirms that row 0 is
        // favourite c7.
        assertTrue(findView(row, TextView.class, "王师傅") != null);
        activity.findViewById(R.id.tv_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        favourites.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_collect).performClick(); // ticks it
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_delete_a1b).performClick();
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("interactive/collect/cancel/batch")));
        // The cancel is sent with the favourite's own id c7 as collectIds, not the poster's userId
        // u9.
        assertTrue(sentForm("interactive/collect/cancel/batch").contains("collectIds=c7"));
    }

    /** In edit mode a ticked profile shows the ticked box. */
    @Test
    public void tickedProfileShowsTickedBox() throws Exception {
        answer("job/seek/user/list", "{\"code\":0,\"data\":{\"pageIndex\":1,\"result\":[{\"id\":\"s1\",\"type\":1,"
                + "\"status\":1,\"salary\":\"8000\",\"contacts\":\"赵师傅\",\"provinceName\":\"河北\",\"cityName\":\"石家庄\"}]}}");
        MyRecruitmentThreeActivity activity = Robolectric.buildActivity(MyRecruitmentThreeActivity.class).setup().get();
        activity.vpContent.setCurrentItem(1);
        SeekJobMyActivityThreeFragment list = findFragment(activity.getSupportFragmentManager(), SeekJobMyActivityThreeFragment.class);
        idleUntil(() -> list.rv.findViewHolderForAdapterPosition(0) != null);
        activity.findViewById(R.id.tv_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Ticks the profile through the checkbox view itself, then idles so the row rebinds before
        // its background is read.
        list.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_seek_job_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View box = list.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_seek_job_delete);
        // Compares the resource id the box's background drawable was created from with
        // xiala_check_on, so a ticked box that still shows another image fails.
        assertEquals(R.mipmap.xiala_check_on, shadowOf(box.getBackground()).getCreatedFromResId());
    }
}
