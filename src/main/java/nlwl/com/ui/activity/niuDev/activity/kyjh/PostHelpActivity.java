/*
 * Acts as the help-post menu: four entry views lead either to one of three problem pickers in this
 * package or straight to the post screen, and a back view closes it. This menu and each of the
 * three pickers close on the EventBus string "flesh", so one such event dismisses the menu
 * together with an open picker.
 */
package nlwl.com.ui.activity.niuDev.activity.kyjh;

import nlwl.com.ui.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import nlwl.com.ui.activity.truckfriendring.AddTruckFrientRingContentActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.EventModel;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布求助
 */
public class PostHelpActivity extends BaseActivity {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel event) {
        // Any other string is ignored; delivery is on the main thread, so finish runs there.
        if (event.getStr().equals("flesh")) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_help);

        // All five views share the single onClick below, which dispatches by view id.
        findViewById(R.id.view_81c).setOnClickListener(this);
        findViewById(R.id.view_803).setOnClickListener(this);
        findViewById(R.id.view_835).setOnClickListener(this);
        findViewById(R.id.view_800).setOnClickListener(this);
        findViewById(R.id.ib_back).setOnClickListener(this);

        EventBus.getDefault().register(this);
    }

    /**
     * R.id.view_803, R.id.view_800 and R.id.view_835 open the road, car and freight pickers. R.id.view_81c
     * skips a picker and posts with the fixed tag "其他问题", with no category prefix.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.view_803:
                startActivity(new Intent(this, RoadProbleActivity.class));
                break;
            case R.id.view_800:
                startActivity(new Intent(this, CarProblemActivity.class));
                break;
            case R.id.view_835:
                startActivity(new Intent(this, FeightProbleActivity.class));
                break;
            case R.id.view_81c:
                // Sends the same type "求助" and id "3" extras as the three pickers.
                mActivity.startActivity(new Intent(mActivity, AddTruckFrientRingContentActivity.class).putExtra("tags", "其他问题").putExtra("tvTruckFriendType", "求助").putExtra("tvTruckFriendId", "3"));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
