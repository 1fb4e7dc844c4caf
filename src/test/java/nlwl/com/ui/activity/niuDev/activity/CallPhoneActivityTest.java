/*
 * Opens the call screen as the shop details page does, with a shop model, type 2 and a shop id.
 * Before that, preferences, call permission and a shadow media player are set up. Tests cover the
 * masked number shown, and a call blocked while the disclaimer is unchecked. They check that a
 * dial starts ACTION_CALL and posts calllog/save. Coming back from the dialer must create feedback
 * and open the rating screen. Tapping the video during auto-play must stop the player and its
 * countdown thread.
 */
package nlwl.com.ui.activity.niuDev.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.model.DriverHomeFindAllDetailsModel;
import nlwl.com.ui.utils.ComSharedPreferencesUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** A shop's number is dialled and the call logged; back from the dialer leads to rating. */
@RunWith(RobolectricTestRunner.class)
public class CallPhoneActivityTest extends ServerTestBase {
    /**
     * Kept so a test can drive lifecycle steps such as leaving for the dialer and coming back.
     */
    ActivityController<CallPhoneActivity> controller;
    CallPhoneActivity activity;

    @Before
    public void openShopCall() {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.putString("key", "K1");
        prefs.putString("userId", "u1");
        // The reminder video was watched before: no auto-play.
        ComSharedPreferencesUtils.sharedPreferencesUtils = null;
        ComSharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).putBoolean("isPlaying", true);
        // Gives every media source an empty MediaInfo so the shadow player can prepare without
        // real media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Granted up front so a dial can go straight to ACTION_CALL in the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        DriverHomeFindAllDetailsModel.DataBean shop = new DriverHomeFindAllDetailsModel.DataBean();
        shop.set_id("c1");
        shop.setUserId("s9");
        shop.setCompanyName("Lu Repair");
        shop.setContacts("Wang ");
        shop.setMobile("13812345678");
        // As the shop details page opens it.
        controller = Robolectric.buildActivity(CallPhoneActivity.class, new Intent()
                .putExtra("data", shop).putExtra("type", "2").putExtra("shopid", "c1")).setup();
        activity = controller.get();
    }

    @Test
    public void callDialsShopAndLogsCall() throws Exception {
        // The label is the contacts text followed by the mobile with its middle four digits
        // masked: 13812345678 becomes 138****5678.
        assertEquals("Wang 138****5678", activity.tv_phone_num_one.getText().toString());
        dialFirstNumber();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13812345678", dial.getDataString());
        // The log request is sent asynchronously, so the test waits until it is recorded.
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("calllog/save")));
        String form = sentForm("calllog/save");
        // toUserId is the shop's userId s9, not its id c1; type=2 is the type extra passed in.
        assertTrue(form, form.contains("toUserId=s9") && form.contains("toMobile=13812345678")
                && form.contains("type=2") && form.contains("userId=u1") && form.contains("key=K1"));
    }

    /**
     * isChecked is static and may carry over from another test, so the box is clicked only when it
     * is unchecked, leaving it checked.
     */
    private void dialFirstNumber() {
        if (!CallPhoneActivity.isChecked) {
            activity.findViewById(R.id.llAgreeCheck).performClick();
        }
        activity.findViewById(R.id.ll_one).performClick();
    }

    @Test
    public void disclaimerUncheckedBlocksCall() {
        // The static flag can start either way, so the box is clicked only if it is checked,
        // leaving it unchecked.
        if (CallPhoneActivity.isChecked) {
            activity.findViewById(R.id.llAgreeCheck).performClick();
        }
        activity.findViewById(R.id.ll_one).performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backFromDialerOpensRating() throws Exception {
        answer("evaluation/feedback/creat", "{\"code\":0,\"data\":{\"feedbackId\":\"f7\"}}");
        dialFirstNumber();
        // Pauses and stops as the dialer takes over, then restarts and resumes as when the user
        // returns.
        controller.pause().stop().restart().start().resume();
        idleUntil(() -> activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity(); // the last one: after the dialer
        assertEquals(NewAppraiseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("f7", next.getStringExtra("feedbackId"));
        // The rating screen gets companyType 3, the same value the feedback form carries below.
        assertEquals("3", next.getStringExtra("companyType"));
        String form = sentForm("evaluation/feedback/creat");
        assertTrue(form, form.contains("companyId=c1") && form.contains("companyType=3"));
    }

    @Test
    public void toggleDuringAutoPlayLeavesOnePlayerAndOneCountdown() throws Exception {
        // isPlaying false marks the video as unwatched, so this second screen auto-plays and
        // starts a countdown thread.
        ComSharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).putBoolean("isPlaying", false);
        ActivityController<CallPhoneActivity> auto = Robolectric.buildActivity(CallPhoneActivity.class).setup();
        MediaPlayer autoPlayer = auto.get().mediaPlayer;
        Thread autoCountdown = auto.get().thread;
        auto.get().findViewById(R.id.iv_video).performClick();
        // END is the shadow player's state after release(), so the auto-play player was released
        // by the tap.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(autoPlayer).getState());
        autoCountdown.join(3000);
        assertFalse(autoCountdown.isAlive());
        // After destroy, whatever thread the field holds at that point must also end within three
        // seconds.
        auto.pause().stop().destroy();
        auto.get().thread.join(3000);
        assertFalse(auto.get().thread.isAlive());
    }
}
