/*
 * Tests the seller's own truck screen, where one fragment shows server listings behind a
 * LoadingLayout and another shows drafts stored in Room. Each test starts logged in as u1 and
 * queues canned replies before building the activity. Row buttons are tapped only after the
 * RecyclerView has been measured and laid out, since getChildAt returns children only after
 * layout. Tapping a row's refresh or off-shelf view opens a confirm dialog, which confirmDialog
 * finds. The last two tests move the activity through its lifecycle while requests are in flight.
 * They then wait for OkHttp's dispatcher to drain and run the main looper, so that late replies
 * are delivered to a screen that has already gone.
 */
package nlwl.com.ui.synolin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.melbelor.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.activity.niuDev.activity.newshop.DriveMemberCenterActivity;
import nlwl.com.ui.db.AppDataBase;
import nlwl.com.ui.db.data.SynoLinDraft;
import nlwl.com.ui.synolin.fragment.SynoLinMineCarListFragment;
import nlwl.com.ui.synolin.fragment.SynoLinMineDraftListFragment;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import event.CarBuyEvent;

import org.greenrobot.eventbus.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** My trucks for sale: the server list behind LoadingLayout, and the drafts kept in Room. */
@RunWith(RobolectricTestRunner.class)
public class SynoLinMineCarManagerActivityTest extends ServerTestBase {

    /**
     * Runs before each test. The userId u1 is also the owner given to the draft in
     * savedDraftIsReadBackIntoDraftTab.
     */
    @Before
    public void logIn() {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.put("key", "K1");
        prefs.put("userId", "u1");
        prefs.put("ks", "S1");
    }

    @Test
    public void failedListOffersRetryThatLoadsRows() throws Exception {
        // No reply is queued for the list endpoint yet, so the first load is expected to end in
        // LoadingLayout's error view.
        SynoLinMineCarManagerActivity activity = Robolectric.buildActivity(SynoLinMineCarManagerActivity.class).setup().get();
        SynoLinMineCarListFragment list = activity.carListFragment;
        LoadingLayout loading = list.llLoading;
        idleUntil(() -> loading.errorView != null && loading.errorView.getVisibility() == View.VISIBLE);

        answer("trucksellinfo/mytrucksell", "{\"code\":0,\"data\":{\"pageIndex\":1,\"result\":"
                + "[{\"_id\":\"c1\",\"truckTypeName\":\"Tractor\",\"price\":12,\"status\":1}]}}");
        loading.errorView.findViewById(R.id.btn_failed).performClick();
        // The retry tap switches to the loading view at once, before any reply arrives.
        assertEquals(View.VISIBLE, loading.loadingView.getVisibility());
        idleUntil(() -> list.carAdapter.getItemCount() == 1);
        // A fixed 1080x1920 measure and layout makes the RecyclerView create its row views, so
        // getChildAt(0) is not null.
        list.rvContent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.rvContent.layout(0, 0, 1080, 1920);
        assertEquals(View.GONE, loading.loadingView.getVisibility());
        assertEquals(View.GONE, loading.errorView.getVisibility());
        TextView name = list.rvContent.getChildAt(0).findViewById(R.id.tvName);
        assertEquals("Tractor", name.getText().toString());
    }

    @Test
    public void addButtonOfTheOlderListOpensTheSellSteps() {
        // Covers the older list screen: its add button starts the sell flow at step two.
        SynoLinMineListActivity list = Robolectric.buildActivity(SynoLinMineListActivity.class).setup().get();
        list.btnAddSellCar.performClick();
        assertEquals(SynoLinAddStepTwoActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedDraftIsReadBackIntoDraftTab() throws Exception {
        SynoLinDraft draft = new SynoLinDraft("u1");
        draft.setTruckTypeName("Dump truck");
        draft.setCityName("Wuhan");
        // The draft is stored before the activity is built, so the draft tab reads it back on its
        // first load.
        AppDataBase.getInstance().synoLinDraftDao().insert(draft);

        SynoLinMineCarManagerActivity activity = Robolectric.buildActivity(SynoLinMineCarManagerActivity.class).setup().get();
        // Index 1 is the draft tab. Passing false switches without the page animation.
        activity.vpContent.setCurrentItem(1, false);
        SynoLinMineDraftListFragment drafts = activity.draftListFragment;
        idleUntil(() -> drafts.rvContent != null && drafts.rvContent.getChildCount() == 1);
        View row = drafts.rvContent.getChildAt(0);
        assertEquals("Dump truck", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        assertEquals("Wuhan", ((TextView) row.findViewById(R.id.tvAddress)).getText().toString());
        TextView edit = row.findViewById(R.id.tv_edit);
        assertEquals("编辑发布", edit.getText().toString());
        // Tapping edit on a draft opens step three of the sell flow.
        edit.performClick();
        assertEquals(SynoLinAddStepThreeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The showing confirm dialog (the list's loading dialog may open after it). */
    private static Dialog confirmDialog() {
        // Returns the first dialog that is showing and has a btn_y button, which skips other
        // dialogs such as a loading dialog. Returns null while none is up, which lets idleUntil
        // poll it.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.btn_y) != null) {
                return d;
            }
        }
        return null;
    }

    /** A listed truck is refreshed to the top with a coupon, then taken off the shelf. */
    @Test
    public void listedTruckIsRefreshedThenTakenOffShelf() throws Exception {
        answer("trucksellinfo/mytrucksell", "{\"code\":0,\"data\":{\"pageIndex\":1,\"result\":"
                + "[{\"_id\":\"c1\",\"truckTypeName\":\"Tractor\",\"price\":12,\"status\":1}]}}");
        // A count of 2 means coupons are left, so confirming the refresh pays with a ticket
        // instead of offering a purchase.
        answer("ticket/user/truck/refresh/count", "{\"code\":0,\"data\":2}");
        answer("order/pay/ticket", "{\"code\":0}");
        answer("trucksellinfo/updateStatus", "{\"code\":0}");
        SynoLinMineCarManagerActivity activity = Robolectric.buildActivity(SynoLinMineCarManagerActivity.class).setup().get();
        SynoLinMineCarListFragment list = activity.carListFragment;
        idleUntil(() -> list.carAdapter.getItemCount() == 1);
        list.rvContent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.rvContent.layout(0, 0, 1080, 1920);
        View row = list.rvContent.getChildAt(0);

        // One tap per two seconds across the screen's rows.
        Thread.sleep(2100);
        row.findViewById(R.id.view_be4).performClick();
        idleUntil(() -> confirmDialog() != null);
        confirmDialog().findViewById(R.id.btn_y).performClick();
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("order/pay/ticket")));
        // The ticket payment names the listing by its id, c1.
        assertTrue(sentForm("order/pay/ticket"), sentForm("order/pay/ticket").contains("param=c1"));

        // The off-shelf tap is another tap on the same screen, so it also waits out the two-second
        // gap.
        Thread.sleep(2100);
        // Laid out again after the refresh so that the row fetched next matches the adapter's
        // current data.
        list.rvContent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.rvContent.layout(0, 0, 1080, 1920);
        // view_c4f takes the truck off the shelf. After confirmation, the row's status is expected
        // to drop from 1 to 0.
        list.rvContent.getChildAt(0).findViewById(R.id.view_c4f).performClick();
        idleUntil(() -> confirmDialog() != null);
        confirmDialog().findViewById(R.id.btn_y).performClick();
        idleUntil(() -> list.carAdapter.getItem(0).getStatus() == 0);
        assertTrue(sentForm("trucksellinfo/updateStatus"), sentForm("trucksellinfo/updateStatus").contains("id=c1")
                && sentForm("trucksellinfo/updateStatus").contains("status=0"));
    }

    /** With no refresh coupons left, the refresh offers buying and opens the driver's member centre for this truck. */
    @Test
    public void refreshWithoutCouponsOpensMemberCentre() throws Exception {
        // A user type of 1 is stored before launch, for the purchase path this test follows.
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).put("type", "1");
        answer("trucksellinfo/mytrucksell", "{\"code\":0,\"data\":{\"pageIndex\":1,\"result\":"
                + "[{\"_id\":\"c2\",\"truckTypeName\":\"Tractor\",\"price\":12,\"status\":1}]}}");
        // A coupon count of 0 makes the confirm dialog lead to the member centre instead of a
        // ticket payment.
        answer("ticket/user/truck/refresh/count", "{\"code\":0,\"data\":0}");
        ActivityController<SynoLinMineCarManagerActivity> screen = Robolectric.buildActivity(SynoLinMineCarManagerActivity.class).setup();
        SynoLinMineCarManagerActivity activity = screen.get();
        SynoLinMineCarListFragment list = activity.carListFragment;
        idleUntil(() -> list.carAdapter.getItemCount() == 1);
        list.rvContent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.rvContent.layout(0, 0, 1080, 1920);
        // One tap per two seconds across the screen's rows.
        Thread.sleep(2100);
        list.rvContent.getChildAt(0).findViewById(R.id.view_be4).performClick();
        idleUntil(() -> confirmDialog() != null);
        confirmDialog().findViewById(R.id.btn_y).performClick();
        Intent buy = shadowOf(activity).getNextStartedActivity();
        assertEquals(DriveMemberCenterActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("c2", buy.getStringExtra("_KEY_TO_QUERY_CAR_ID_"));
        // The member centre receives the truck id c2 and buy type 6 as extras.
        assertEquals(6, buy.getIntExtra("_KEY_TO_QUERY_BUY_TYPE_", 0));

        // Back without buying, the screen asks for a share offer; the user leaves before it comes.
        answer("share/activity/detail", "{\"code\":0,\"data\":{\"isActivity\":0}}");
        // The restart and resume bring the screen back, and that triggers the share-offer request.
        // The next line destroys the screen before that reply can be handled.
        screen.pause().stop().restart().resume();
        screen.pause().stop().destroy();
        // Waits until OkHttp has no running calls, then runs the main looper, so the share reply's
        // callback runs against the destroyed activity.
        idleUntil(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sentForm("share/activity/detail"), sentForm("share/activity/detail").contains("sceneType=803"));
    }

    /** A coupon refresh bought elsewhere (the bus event) whose answer comes after the user has closed the screen. */
    @Test
    public void refreshAnswerAfterLeavingIsDropped() throws Exception {
        // An empty first page keeps the list quiet, so the ticket payment is the only work left
        // once the event arrives.
        answer("trucksellinfo/mytrucksell", "{\"code\":0,\"data\":{\"pageIndex\":1,\"result\":[]}}");
        answer("ticket/user/truck/refresh/count", "{\"code\":0,\"data\":1}");
        answer("order/pay/ticket", "{\"code\":0}");
        ActivityController<SynoLinMineCarManagerActivity> screen = Robolectric.buildActivity(SynoLinMineCarManagerActivity.class).setup();
        // The startup requests are drained first, so the wait after destroy only concerns the
        // event-driven payment.
        idleUntil(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        screen.pause().stop();
        // The event is posted while the screen is stopped but not destroyed, and the assertion
        // below shows it still sends a ticket payment for c1.
        EventBus.getDefault().post(new CarBuyEvent("c1", true));
        // Destroying before the reply is delivered means the payment callback arrives after the
        // screen has closed.
        screen.destroy();
        idleUntil(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sentForm("order/pay/ticket"), sentForm("order/pay/ticket").contains("param=c1"));
    }
}
