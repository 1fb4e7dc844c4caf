/*
 * Hosts two pages in a ViewPager, a customer list and a received-calls list, with a
 * SlidingTabLayout bound to both and a back button that only finishes. The titles array and the
 * fragments list are index-aligned, so page i is labelled titles[i].
 */
package nlwl.com.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.fragment.FragmentCustomer;
import nlwl.com.ui.fragment.FragmentPhoneRecord;

/**
 * 我的客户: two pages, the shop's customers and the calls it received. The "current" extra picks
 * the page shown first (1 = received calls).
 */
public class CustomerPhoneRecordActivity extends BaseActivity {

    public String[] titles = {"我的顾客", "接到电话"};
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public SlidingTabLayout stl;
    public ViewPager vp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_phone_record);
        findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        stl = (SlidingTabLayout) findViewById(R.id.stl);
        vp = (ViewPager) findViewById(R.id.vp);
        fragments.add(new FragmentCustomer());
        fragments.add(new FragmentPhoneRecord());
        // A limit of 2 keeps both pages alive once created, so switching tabs never rebuilds
        // either fragment.
        vp.setOffscreenPageLimit(2);
        stl.setViewPager(vp, titles, this, fragments);
        int current = getIntent().getIntExtra("current", 0);
        // Index 0 is already the default page, so only 1 up to titles.length - 1 is applied. A
        // missing extra, a negative value or 2 and above leave the first page showing; for
        // example, current=5 is ignored.
        if (current > 0 && current < titles.length) {
            stl.setCurrentTab(current);
        }
    }
}
