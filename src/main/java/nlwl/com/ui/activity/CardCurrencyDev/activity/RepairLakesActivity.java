/*
 * Shows a tabbed page layout with a tab strip, a pager and a row of action views, and closes when
 * the view_347 control is tapped. The three action views send their clicks to this activity's own
 * onClick, and the class also takes fragment selection callbacks through InviteAttestListener;
 * both of these handlers take no action.
 */
package nlwl.com.ui.activity.CardCurrencyDev.activity;

import nlwl.com.ui.R;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import com.bumptech.glide.request.RequestOptions;

import nlwl.com.ui.base.BaseFragment;

import listener.InviteAttestListener;

public class RepairLakesActivity extends FragmentActivity implements View.OnClickListener, InviteAttestListener {

    public TextView actionText;
    public ImageView actionImage;
    public LinearLayout actionLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All the views below are looked up in this layout, so it must be set before any
        // findViewById call.
        setContentView(R.layout.activity_driver_lakes);
        SlidingTabLayout tabLayout = findViewById(R.id.stl);
        ViewPager viewPager = findViewById(R.id.vp);
        actionText = findViewById(R.id.tv_fabu_truck_friend_ring);
        actionImage = findViewById(R.id.iv_tx);
        TextView titleText = findViewById(R.id.tv_msg);
        actionLayout = findViewById(R.id.rl_msg);

        // All three action views share this activity's onClick, so any handling added there
        // applies to each of them.
        actionText.setOnClickListener(this);
        actionImage.setOnClickListener(this);
        actionLayout.setOnClickListener(this);

        RequestOptions options1 = RequestOptions.circleCropTransform().error(R.drawable.moren2).placeholder(R.drawable.moren2);
        // Tapping this control ends the activity and returns to the previous screen.
        findViewById(R.id.view_347).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @Override
    public void onClick(View v) {


    }

    @Override
    public void onSelectedFragment(BaseFragment baseFragment) {

    }

}
