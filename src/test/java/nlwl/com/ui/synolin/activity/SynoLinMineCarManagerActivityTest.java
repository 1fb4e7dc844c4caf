package nlwl.com.ui.synolin.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.melbelor.LoadingLayout;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.db.AppDataBase;
import nlwl.com.ui.db.data.SynoLinDraft;
import nlwl.com.ui.synolin.fragment.SynoLinMineCarListFragment;
import nlwl.com.ui.synolin.fragment.SynoLinMineDraftListFragment;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My trucks for sale: the server list behind LoadingLayout, and the drafts kept in Room. */
@RunWith(RobolectricTestRunner.class)
public class SynoLinMineCarManagerActivityTest extends ServerTestBase {

    @Before
    public void logIn() {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.put("key", "K1");
        prefs.put("userId", "u1");
        prefs.put("ks", "S1");
    }

    @Test
    public void failedListOffersRetryThatLoadsRows() throws Exception {
        SynoLinMineCarManagerActivity activity = Robolectric.buildActivity(SynoLinMineCarManagerActivity.class).setup().get();
        SynoLinMineCarListFragment list = activity.carListFragment;
        LoadingLayout loading = list.llLoading;
        idleUntil(() -> loading.errorView != null && loading.errorView.getVisibility() == View.VISIBLE);

        answer("trucksellinfo/mytrucksell", "{\"code\":0,\"data\":{\"pageIndex\":1,\"result\":"
                + "[{\"_id\":\"c1\",\"truckTypeName\":\"Tractor\",\"price\":12,\"status\":1}]}}");
        loading.errorView.findViewById(R.id.btn_failed).performClick();
        assertEquals(View.VISIBLE, loading.loadingView.getVisibility());
        idleUntil(() -> list.carAdapter.getItemCount() == 1);
        list.rvContent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.rvContent.layout(0, 0, 1080, 1920);
        assertEquals(View.GONE, loading.loadingView.getVisibility());
        assertEquals(View.GONE, loading.errorView.getVisibility());
        TextView name = list.rvContent.getChildAt(0).findViewById(R.id.tvName);
        assertEquals("Tractor", name.getText().toString());
    }

    @Test
    public void savedDraftIsReadBackIntoDraftTab() throws Exception {
        SynoLinDraft draft = new SynoLinDraft("u1");
        draft.setTruckTypeName("Dump truck");
        draft.setCityName("Wuhan");
        AppDataBase.getInstance().synoLinDraftDao().insert(draft);

        SynoLinMineCarManagerActivity activity = Robolectric.buildActivity(SynoLinMineCarManagerActivity.class).setup().get();
        activity.vpContent.setCurrentItem(1, false);
        SynoLinMineDraftListFragment drafts = activity.draftListFragment;
        idleUntil(() -> drafts.rvContent != null && drafts.rvContent.getChildCount() == 1);
        View row = drafts.rvContent.getChildAt(0);
        assertEquals("Dump truck", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        assertEquals("Wuhan", ((TextView) row.findViewById(R.id.tvAddress)).getText().toString());
    }
}
