package nlwl.com.ui.activity.CardCurrencyDev.activity;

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

/**
 * Wires click listeners to the action views, but onClick and onSelectedFragment have empty bodies,
 * so those clicks have no effect.
 */
public class RepairLakesActivity extends FragmentActivity implements View.OnClickListener, InviteAttestListener {

    public TextView actionText;
    public ImageView actionImage;
    public LinearLayout actionLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131559072);
        SlidingTabLayout tabLayout = findViewById(2131364058);
        ViewPager viewPager = findViewById(2131365172);
        actionText = findViewById(2131364439);
        actionImage = findViewById(2131362845);
        TextView titleText = findViewById(2131364678);
        actionLayout = findViewById(2131363854);

        actionText.setOnClickListener(this);
        actionImage.setOnClickListener(this);
        actionLayout.setOnClickListener(this);

        RequestOptions options1 = RequestOptions.circleCropTransform().error(2131231685).placeholder(2131231685);
        // Only this view closes the screen.
        findViewById(2131362631).setOnClickListener(new View.OnClickListener() {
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
