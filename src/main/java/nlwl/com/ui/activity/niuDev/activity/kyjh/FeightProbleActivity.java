/*
 * Offers two freight-problem options. A tap highlights the chosen one and opens
 * AddTruckFrientRingContentActivity to write a help post tagged with it. Taps reach the shared
 * onClick because the two option views register this activity as their listener, which needs
 * BaseActivity to be a View.OnClickListener for this to compile. Like the other screens in this
 * package, it listens on EventBus for the "flesh" string and closes itself, registering in
 * onCreate and unregistering in onDestroy.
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

public class FeightProbleActivity extends BaseActivity {
    public TextView tv_yfhl, tv_cyf;
    /**
     * Text of the option chosen last, empty until the first tap; each tap overwrites it before it
     * is sent.
     */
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
        setContentView(R.layout.activity_feight_proble);
        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_yfhl = findViewById(R.id.tv_yfhl);
        tv_cyf = findViewById(R.id.tv_cyf);
        // Both taps go to the onClick below; the back views use their own anonymous listeners.
        tv_yfhl.setOnClickListener(this);
        tv_cyf.setOnClickListener(this);
        EventBus.getDefault().register(this);
    }


    /**
     * Sets tag and the highlight, then launches the post screen with tags "运费问题-" plus tag. For
     * example, a tap on tv_cyf sends "运费问题-求帮忙催运费".
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_yfhl:
                tag = "问运费是否合理";
                // The selected look is background R.drawable.bg_solid_fo5800_stroke_f08500_r_6, colour R.color.car_member_0048 and size 17. The
                // other option is reset to R.drawable.bg_solid_white_stroke_eoeoeo_r_4, R.color.appraise_list_004f and size 16, so exactly one
                // stays highlighted.
                tv_yfhl.setBackgroundResource(R.drawable.bg_solid_fo5800_stroke_f08500_r_6);
                tv_yfhl.setTextColor(mActivity.getResources().getColor(R.color.car_member_0048));
                tv_yfhl.setTextSize(17);
                tv_cyf.setBackgroundResource(R.drawable.bg_solid_white_stroke_eoeoeo_r_4);
                tv_cyf.setTextColor(mActivity.getResources().getColor(R.color.appraise_list_004f));
                tv_cyf.setTextSize(16);
                break;
            case R.id.tv_cyf:
                tag = "求帮忙催运费";
                tv_cyf.setBackgroundResource(R.drawable.bg_solid_fo5800_stroke_f08500_r_6);
                tv_cyf.setTextColor(mActivity.getResources().getColor(R.color.car_member_0048));
                tv_cyf.setTextSize(17);
                tv_yfhl.setBackgroundResource(R.drawable.bg_solid_white_stroke_eoeoeo_r_4);
                tv_yfhl.setTextColor(mActivity.getResources().getColor(R.color.appraise_list_004f));
                tv_yfhl.setTextSize(16);
                break;
        }
        // This screen stays open underneath, so on return the last choice is still highlighted.
        // The type "求助" and id "3" match the other pickers.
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
