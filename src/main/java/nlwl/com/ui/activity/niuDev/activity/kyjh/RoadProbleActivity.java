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
 * Three mutually exclusive road-question options. The tapped one is highlighted and the post
 * composer opens with "道路问题-" plus its label.
 */
public class RoadProbleActivity extends BaseActivity {
    public TextView tv_lkyj, tv_sgqz, tv_wl;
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
        setContentView(2131558731);
        // Both this view and 2131364247 only close the screen.
        findViewById(2131362538).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(2131364247).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_lkyj = findViewById(2131364634);
        tv_sgqz = findViewById(2131364902);
        tv_wl = findViewById(2131365041);
        // Only these three views reach this activity's onClick, so tag is always set before the
        // launch below.
        tv_lkyj.setOnClickListener(this);
        tv_sgqz.setOnClickListener(this);
        tv_wl.setOnClickListener(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View view) {
        // Each case styles the tapped view as selected (background 2131231025, colour 2131099720,
        // size 17) and resets the other two (2131231029, 2131099727, size 16). Adding an option
        // means resetting it in every case.
        switch (view.getId()) {
            case 2131364634:
                tag = "路况预警";
                tv_lkyj.setBackgroundResource(2131231025);
                tv_lkyj.setTextColor(mActivity.getResources().getColor(2131099720));
                tv_lkyj.setTextSize(17);
                tv_wl.setBackgroundResource(2131231029);
                tv_wl.setTextColor(mActivity.getResources().getColor(2131099727));
                tv_wl.setTextSize(16);
                tv_sgqz.setBackgroundResource(2131231029);
                tv_sgqz.setTextColor(mActivity.getResources().getColor(2131099727));
                tv_sgqz.setTextSize(16);
                break;
            case 2131364902:
                tag = "事故求助";
                tv_sgqz.setBackgroundResource(2131231025);
                tv_sgqz.setTextColor(mActivity.getResources().getColor(2131099720));
                tv_sgqz.setTextSize(17);
                tv_lkyj.setBackgroundResource(2131231029);
                tv_lkyj.setTextColor(mActivity.getResources().getColor(2131099727));
                tv_lkyj.setTextSize(16);
                tv_wl.setBackgroundResource(2131231029);
                tv_wl.setTextColor(mActivity.getResources().getColor(2131099727));
                tv_wl.setTextSize(16);
                break;
            case 2131365041:
                tag = "问路";
                tv_wl.setBackgroundResource(2131231025);
                tv_wl.setTextColor(mActivity.getResources().getColor(2131099720));
                tv_wl.setTextSize(17);
                tv_lkyj.setBackgroundResource(2131231029);
                tv_lkyj.setTextColor(mActivity.getResources().getColor(2131099727));
                tv_lkyj.setTextSize(16);
                tv_sgqz.setBackgroundResource(2131231029);
                tv_sgqz.setTextColor(mActivity.getResources().getColor(2131099727));
                tv_sgqz.setTextSize(16);
                break;
        }
        // Launches on every tap without finishing this screen. Tapping tv_wl sends tags "道路问题-问路".
        mActivity.startActivity(new Intent(mActivity, AddTruckFrientRingContentActivity.class).putExtra("tags", "道路问题-" + tag).putExtra("tvTruckFriendType", "求助").putExtra("tvTruckFriendId", "3"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // f(this) is called only when a(this) returns true.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
