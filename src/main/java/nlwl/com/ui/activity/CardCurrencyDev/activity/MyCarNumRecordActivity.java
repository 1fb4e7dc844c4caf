/*
 * Shows a screen of card records grouped into sections, one title block per group followed by that
 * group's records, stacked in one scrolling list. On start, initData styles the status bar, binds
 * views and reads the screen title and record type from the launching Intent, then prepares
 * refresh and the recycler before getData runs. getData posts the stored login key and the type,
 * turns each returned group into a pair of section adapters, and hands the whole list to the
 * shared delegate adapter. The empty layout and the list are always shown in opposite states.
 */
package nlwl.com.ui.activity.CardCurrencyDev.activity;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.youth.banner.util.LogUtils;

import io.rong.imkit.R;

import java.util.ArrayList;

import nlwl.com.ui.activity.CardCurrencyDev.adapter.CarNumRecordAdapter_list;
import nlwl.com.ui.activity.CardCurrencyDev.adapter.CarNumRecordAdapter_title;
import nlwl.com.ui.shoppingmall.model.reponse.AllCardRecordsResponse;
import nlwl.com.ui.shoppingmall.niudev.base.NiuBaseActivity;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class MyCarNumRecordActivity extends NiuBaseActivity {

    /**
     * Shown only when the server returns success with no groups; hidden again as soon as at least
     * one group arrives.
     */
    public RelativeLayout emptyLayout;
    /**
     * Both come from Intent extras; type is sent to the server and also given to every section
     * adapter it builds, and is "1" when opened from the card currency screen.
     */
    public String type, title;


    /**
     * These hold only the adapters of the last group built; earlier groups' adapters stay
     * reachable only through the shared adapters list.
     */
    public CarNumRecordAdapter_title titleAdapter;
    public CarNumRecordAdapter_list listAdapter;


    public final void addAdapters() {
        new ArrayList<>();
    }

    /**
     * Needs type and the views already assigned by initData, because the callback writes to
     * emptyLayout and mRcHome and the request sends type.
     */
    public final void getData() {

        String mKey = SharedPreferencesUtils.getInstances(mActivity).getString("key");

        // Without a stored key the request cannot be made, so the user is sent out through
        // DataError.exitApp and no call is issued.
        if (TextUtils.isEmpty(mKey)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils
                .post()
                .url(IP.RECORDS_ALL)
                .addParams("key", mKey)
                .addParams("type", type)
                .build()
                .execute(new ResultResCallBack<AllCardRecordsResponse>() {
                    @Override
                    public void onResponse(AllCardRecordsResponse response, int id) {
                        // Loading and refresh indicators are stopped before the result code is
                        // checked, so they end on every server reply, including failure codes.
                        closeLoading();
                        finishRefresh();

                        // Code 0 means success; any other code only logs the server message and
                        // leaves the current list and empty state as they were.
                        if (response.getCode() == 0) {
                            if (response.getData() != null && !response.getData().isEmpty()) {

                                if (!response.getData().isEmpty()) {
                                    // one title section and one record list per group
                                    for (int i = 0; i < response.getData().size(); i++) {
                                        AllCardRecordsResponse.DataDTO itemData = response.getData().get(i);
                                        // Each section gets its own LinearLayoutHelper, since the
                                        // delegate adapter lays out each sub-adapter's range of
                                        // items with its own helper.
                                        titleAdapter = new CarNumRecordAdapter_title(mActivity, new LinearLayoutHelper(), type);
                                        listAdapter = new CarNumRecordAdapter_list(mActivity, new LinearLayoutHelper(), type);
                                        titleAdapter.setData(itemData);
                                        // Adapters are added in pairs, so three groups give six
                                        // entries: title, list, title, list, title, list.
                                        listAdapter.appendRecords(itemData.getList());
                                        adapters.add(titleAdapter);
                                        adapters.add(listAdapter);
                                    }
                                }

                                // The delegate adapter is given the whole list at once and then
                                // redrawn, so every section shows up together.
                                delegateAdapter.setAdapters(adapters);
                                delegateAdapter.notifyDataSetChanged();
                                emptyLayout.setVisibility(View.GONE);
                                mRcHome.setVisibility(View.VISIBLE);
                            } else {
                                emptyLayout.setVisibility(View.VISIBLE);
                                mRcHome.setVisibility(View.GONE);
                            }
                        } else {
                            LogUtils.e(response.getMsg());
                        }
                    }


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network or parsing failure only logs and stops the indicators; the
                        // empty layout is not shown in this case.
                        e.printStackTrace();
                        closeLoading();
                        LogUtils.e(e.getMessage());
                        finishRefresh();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_car_num_record;
    }

    public TextView titleView;


    @Override
    public void intitView() {
    }

    @Override
    public void initData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#ffffff"));
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        mRcHome = findViewById(R.id.novice_task_list);
        emptyLayout = findViewById(R.id.empty_layout);
        titleView = findViewById(R.id.tv_title);
        // A missing extra leaves title or type null, and that null is passed on to the title view,
        // the request and the adapters.
        title = this.getIntent().getStringExtra("title");
        type = this.getIntent().getStringExtra("type");
        titleView.setText(title);

        // Refresh and the recycler are set up before getData so the response has a list and
        // delegate adapter to fill.
        initResflrsh(true, true);
        initRecycler(mRcHome);

        addAdapters();
        getData();

    }
}
