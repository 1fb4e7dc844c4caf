package nlwl.com.ui.activity.niuDev.activity.kyjh;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import nlwl.com.ui.activity.truckfriendring.AddTruckFrientRingContentActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.EventModel;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Two mutually exclusive freight-question options. Tapping one highlights it and opens the post
 * composer with that choice as its tag.
 */
public class FeightProbleActivity extends BaseActivity {
    public TextView tv_yfhl, tv_cyf;
    public String tag = "";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel event) {
        if (event.getStr().equals("flesh")) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558542);
        findViewById(2131364247).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(2131362538).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_yfhl = findViewById(2131365055);
        tv_cyf = findViewById(2131364372);
        // Only these two views route to this activity's onClick. The close views use their own
        // listeners.
        tv_yfhl.setOnClickListener(this);
        tv_cyf.setOnClickListener(this);
        EventBus.getDefault().register(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131365055:
                tag = "问运费是否合理";
                // The selected look is background 2131231025, colour 2131099720 and size 17. The
                // other option is reset to 2131231029, 2131099727 and size 16, so exactly one
                // stays highlighted.
                tv_yfhl.setBackgroundResource(2131231025);
                tv_yfhl.setTextColor(mActivity.getResources().getColor(2131099720));
                tv_yfhl.setTextSize(17);
                tv_cyf.setBackgroundResource(2131231029);
                tv_cyf.setTextColor(mActivity.getResources().getColor(2131099727));
                tv_cyf.setTextSize(16);
                break;
            case 2131364372:
                tag = "求帮忙催运费";
                tv_cyf.setBackgroundResource(2131231025);
                tv_cyf.setTextColor(mActivity.getResources().getColor(2131099720));
                tv_cyf.setTextSize(17);
                tv_yfhl.setBackgroundResource(2131231029);
                tv_yfhl.setTextColor(mActivity.getResources().getColor(2131099727));
                tv_yfhl.setTextSize(16);
                break;
        }
        // Runs on every tap and leaves this screen open. Tapping tv_cyf sends tags "运费问题-求帮忙催运费".
        // The type "求助" and id "3" are fixed.
        mActivity.startActivity(new Intent(mActivity, AddTruckFrientRingContentActivity.class).putExtra("tags", "运费问题-" + tag).putExtra("tvTruckFriendType", "求助").putExtra("tvTruckFriendId", "3"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
