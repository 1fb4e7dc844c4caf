/*
 * Offers three road-problem options. A tap highlights the chosen one and opens
 * AddTruckFrientRingContentActivity with a help post tagged "道路问题-" plus that option. onCreate
 * wires two back views that only finish, then routes the three option views to the shared onClick,
 * which works because this activity is passed as a View.OnClickListener. An EventBus subscription,
 * opened at the end of onCreate and closed in onDestroy, closes the screen when an EventModel
 * carries the string "flesh".
 */
package nlwl.com.ui.activity.niuDev.activity.kyjh;

import nlwl.com.ui.R;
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

public class RoadProbleActivity extends BaseActivity {
    /**
     * The three option views, looked up once in onCreate and restyled on every tap.
     */
    public TextView tv_lkyj, tv_sgqz, tv_wl;
    /**
     * Text of the option picked last; it starts empty and is replaced on each tap before being
     * sent.
     */
    public String tag = "";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel event) {
        // Only the exact string "flesh" closes the screen; the handler runs on the main thread.
        if (event.getStr().equals("flesh")) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_road_proble);
        // Both this view and R.id.back_button only close the screen.
        findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // These lookups must follow setContentView, because before it these ids resolve to no
        // views.
        tv_lkyj = findViewById(R.id.tv_lkyj);
        tv_sgqz = findViewById(R.id.tv_sgqz);
        tv_wl = findViewById(R.id.tv_wl);
        // All three options share the onClick below; which one was tapped is read from the view
        // id.
        tv_lkyj.setOnClickListener(this);
        tv_sgqz.setOnClickListener(this);
        tv_wl.setOnClickListener(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View view) {
        // Each case styles the tapped view as selected (background R.drawable.bg_solid_fo5800_stroke_f08500_r_6, colour R.color.car_member_0048,
        // size 17) and resets the other two (R.drawable.bg_solid_white_stroke_eoeoeo_r_4, R.color.appraise_list_004f, size 16). Adding an option
        // means resetting it in every case.
        switch (view.getId()) {
            case R.id.tv_lkyj:
                // Example: a tap on tv_lkyj leaves tag as "路况预警", so the post screen receives
                // "道路问题-路况预警".
                tag = "路况预警";
                tv_lkyj.setBackgroundResource(R.drawable.bg_solid_fo5800_stroke_f08500_r_6);
                tv_lkyj.setTextColor(mActivity.getResources().getColor(R.color.car_member_0048));
                tv_lkyj.setTextSize(17);
                tv_wl.setBackgroundResource(R.drawable.bg_solid_white_stroke_eoeoeo_r_4);
                tv_wl.setTextColor(mActivity.getResources().getColor(R.color.appraise_list_004f));
                tv_wl.setTextSize(16);
                tv_sgqz.setBackgroundResource(R.drawable.bg_solid_white_stroke_eoeoeo_r_4);
                tv_sgqz.setTextColor(mActivity.getResources().getColor(R.color.appraise_list_004f));
                tv_sgqz.setTextSize(16);
                break;
            case R.id.tv_sgqz:
                tag = "事故求助";
                tv_sgqz.setBackgroundResource(R.drawable.bg_solid_fo5800_stroke_f08500_r_6);
                tv_sgqz.setTextColor(mActivity.getResources().getColor(R.color.car_member_0048));
                tv_sgqz.setTextSize(17);
                tv_lkyj.setBackgroundResource(R.drawable.bg_solid_white_stroke_eoeoeo_r_4);
                tv_lkyj.setTextColor(mActivity.getResources().getColor(R.color.appraise_list_004f));
                tv_lkyj.setTextSize(16);
                tv_wl.setBackgroundResource(R.drawable.bg_solid_white_stroke_eoeoeo_r_4);
                tv_wl.setTextColor(mActivity.getResources().getColor(R.color.appraise_list_004f));
                tv_wl.setTextSize(16);
                break;
            case R.id.tv_wl:
                tag = "问路";
                tv_wl.setBackgroundResource(R.drawable.bg_solid_fo5800_stroke_f08500_r_6);
                tv_wl.setTextColor(mActivity.getResources().getColor(R.color.car_member_0048));
                tv_wl.setTextSize(17);
                tv_lkyj.setBackgroundResource(R.drawable.bg_solid_white_stroke_eoeoeo_r_4);
                tv_lkyj.setTextColor(mActivity.getResources().getColor(R.color.appraise_list_004f));
                tv_lkyj.setTextSize(16);
                tv_sgqz.setBackgroundResource(R.drawable.bg_solid_white_stroke_eoeoeo_r_4);
                tv_sgqz.setTextColor(mActivity.getResources().getColor(R.color.appraise_list_004f));
                tv_sgqz.setTextSize(16);
                break;
        }
        // Opened after restyling, with this screen left underneath so the highlight is still shown
        // on return. "求助" and "3" are the same extras the other pickers send.
        mActivity.startActivity(new Intent(mActivity, AddTruckFrientRingContentActivity.class).putExtra("tags", "道路问题-" + tag).putExtra("tvTruckFriendType", "求助").putExtra("tvTruckFriendId", "3"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded so unregister only runs while this activity is registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
