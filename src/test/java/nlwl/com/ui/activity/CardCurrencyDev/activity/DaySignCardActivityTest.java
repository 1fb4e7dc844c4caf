/*
 * Drives the card-coin sign-in page and the growth centre under Robolectric, with every server
 * answer set before the screen that asks for it is built. The first test loads coins and the
 * unsigned label, signs in and waits for the reloaded streak, then claims a task reward. It
 * finally follows the coin link to the month's coin records, checking the forms the server
 * received along the way. The second test checks that the level pager and the daily task list are
 * laid out with a real height.
 */
package nlwl.com.ui.activity.CardCurrencyDev.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.activity.CardCurrencyDev.adapter.DayTaskAdapter;
import nlwl.com.ui.utils.CommonUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The sign-in page shows coins and streak; signing in reloads the signed state; a task reward is claimed. */
@RunWith(RobolectricTestRunner.class)
public class DaySignCardActivityTest extends ServerTestBase {

    @Test
    public void signsInAndShowsTheStreak() throws Exception {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.put("key", "k1");
        prefs.put("ks", "s1");
        // The three prefs are stored before the activity is built, so they are in place for its
        // first requests.
        prefs.put("type", "1");
        answer("app/api/sign/userSignInfo", "{\"code\":0,\"data\":{\"coin\":120,\"sum\":5,\"signed\":false,\"continuousSignDays\":2}}");
        answer("app/api/sign/signCalendar", "{\"code\":0,\"data\":{\"currentDate\":\"2024年1月\",\"list\":[]}}");
        answer("app/api/task/findTasksByType", "{\"code\":0,\"data\":[{\"_id\":\"t1\",\"name\":\"发布动态\",\"status\":0,\"coinReward\":5,\"buttonStatus\":\"1\"}]}");
        answer("app/api/sign/signin", "{\"code\":0,\"data\":{\"continuousDays\":3,\"expReward\":\"10\",\"coinReward\":\"5\",\"interval\":4}}");
        DaySignCardActivity activity = Robolectric.buildActivity(DaySignCardActivity.class).setup().get();
        TextView coins = activity.findViewById(R.id.my_card_currency_button);
        // The label is built from coin 120 in the first userSignInfo answer.
        idleUntil(() -> "我的卡币:120".equals(coins.getText().toString()));
        assertEquals("我的卡币:120", coins.getText().toString());
        TextView signButton = activity.findViewById(R.id.sign_in_button);
        // signed is false in that answer, so the button shows the sign-in label.
        assertEquals("立即签到", signButton.getText().toString());

        // Replaced before the click, so the reload that follows sign-in sees signed true and a
        // streak of 3. Because signin also returns continuousDays 3, the test does not tell which
        // of the two values feeds the label.
        answer("app/api/sign/userSignInfo", "{\"code\":0,\"data\":{\"coin\":125,\"sum\":6,\"signed\":true,\"continuousSignDays\":3}}");
        // Zeroed so the click-time check sees no recent click and lets this click through.
        CommonUtils.lastClickTime = 0;
        signButton.performClick();
        idleUntil(() -> "已连续签到3天".equals(signButton.getText().toString()));
        assertEquals("已连续签到3天", signButton.getText().toString());
        assertTrue(sentForm("app/api/sign/signin").contains("key=k1"));

        answer("app/api/task/receiveMissionReward", "{\"code\":0,\"data\":{}}");
        RecyclerView daily = activity.findViewById(R.id.daily_task_list);
        // A holder exists only once row 0 has been bound and laid out, so the test waits for it
        // before reaching into it.
        idleUntil(() -> daily.findViewHolderForAdapterPosition(0) != null);
        DayTaskAdapter.DayTaskViewHolder row = (DayTaskAdapter.DayTaskViewHolder) daily.findViewHolderForAdapterPosition(0);
        // Clicks the button of task t1, whose taskId then goes into the reward form checked at
        // 387.
        DayTaskAdapter.DayTaskViewHolder.getButtonView(row).performClick();
        idleUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sentForm("app/api/task/receiveMissionReward").contains("taskId=t1"));

        // The coins open the month's coin records, whose rows have a height.
        answer("app/api/cardano/coin/records/month", "{\"code\":0,\"data\":{\"totalIncome\":5,\"totalCoin\":125,"
                + "\"list\":[{\"name\":\"签到奖励\",\"rewardOperation\":\"add\",\"coinReward\":5,\"updatedTime\":1704153600}]}}");
        coins.performClick();
        MyCardCurrencyActivity records = Robolectric.buildActivity(MyCardCurrencyActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView recordList = records.findViewById(R.id.novice_task_list);
        // One record row, from the single list entry in the answer.
        idleUntil(() -> recordList.getChildCount() == 1);
        // A positive height shows that the row was really laid out, not only created.
        assertTrue(findView(recordList, TextView.class, "签到奖励").getHeight() > 0);
    }

    /** The growth centre shows the level pages and the daily tasks with a height. */
    @Test
    public void growthCentreShowsLevelsAndTasks() throws Exception {
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).put("key", "k1");
        // Two levels, so the pager has pages to create.
        answer("app/api/user/selectAllLevel", "{\"code\":0,\"data\":{\"currentLevel\":1,\"currentSuffer\":10,"
                + "\"list\":[{\"level\":1,\"titleName\":\"新手\",\"upgrade\":100},{\"level\":2,\"titleName\":\"老手\",\"upgrade\":300}]}}");
        answer("app/api/task/findTasksByType", "{\"code\":0,\"data\":[{\"_id\":\"t1\",\"name\":\"发布动态\",\"status\":0,\"coinReward\":5,\"buttonStatus\":\"1\"}]}");
        GrowUpCenterActivity centre = Robolectric.buildActivity(GrowUpCenterActivity.class).setup().get();
        ViewPager levels = centre.findViewById(R.id.levelView);
        RecyclerView daily = centre.findViewById(R.id.dailyRecycler);
        // The pager and the list fill independently, so both child counts are awaited.
        idleUntil(() -> levels.getChildCount() > 0 && daily.getChildCount() > 0);
        assertTrue(levels.getHeight() > 0 && findView(daily, TextView.class, "发布动态").getHeight() > 0);
    }
}
