package nlwl.com.ui.activity.niuDev.activity.kyjh;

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
        if (event.getStr().equals("flesh")) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558664);

        findViewById(2131363868).setOnClickListener(this);
        findViewById(2131363843).setOnClickListener(this);
        findViewById(2131363893).setOnClickListener(this);
        findViewById(2131363840).setOnClickListener(this);
        findViewById(2131362538).setOnClickListener(this);

        EventBus.getDefault().register(this);
    }

    /**
     * 2131363843, 2131363840 and 2131363893 open the road, car and freight pickers. 2131363868
     * skips a picker and posts with the fixed tag "其他问题", with no category prefix.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131362538:
                finish();
                break;
            case 2131363843:
                startActivity(new Intent(this, RoadProbleActivity.class));
                break;
            case 2131363840:
                startActivity(new Intent(this, CarProblemActivity.class));
                break;
            case 2131363893:
                startActivity(new Intent(this, FeightProbleActivity.class));
                break;
            case 2131363868:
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
