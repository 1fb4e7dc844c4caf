/*
 * Switches between two fragment pages, recruitment and job seeking, in a view pager, with two
 * header text views acting as tabs. Tapping a header moves the pager, and the page listener
 * records currentPage and restyles both headers, so all highlighting follows from page changes. An
 * intent extra "page" equal to 2 opens on the second page, and the back button finishes the
 * activity.
 */
package nlwl.com.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.fragment.RecruitActivityFragment;
import nlwl.com.ui.recruit.fragment.ForJobActivityFragment;

public class DriverRecruitForJonActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_zhaopin)
    public TextView tvZhaopin;
    @BindView(R.id.tv_qiuzhi)
    public TextView tvQiuzhi;
    @BindView(R.id.tv_fabu)
    public TextView tvFabu;
    @BindView(R.id.vp_zhaopin_qiuzhi)
    public ViewPager vpZhaopinQiuzhi;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    /**
     * Index 0 holds the recruitment page and index 1 the job-seeking page. The adapter and both
     * header taps rely on this order.
     */
    public List<Fragment> fragments;

    public int currentPage = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_recruit);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * The view binding attaches no click listener, so this method gets no clicks; the headers and
     * back button use their own listeners from initData.
     */
    @Override
    public void onClick(View v) {
    }

    public final void initData() {
        fragments = new ArrayList<>();
        fragments.add(new RecruitActivityFragment());
        fragments.add(new ForJobActivityFragment());
        RecruitPagerAdapter pagerAdapter = new RecruitPagerAdapter(getSupportFragmentManager());
        vpZhaopinQiuzhi.setAdapter(pagerAdapter);
        // The listener is added before the initial setCurrentItem further down, so opening on the
        // second page also highlights its header.
        vpZhaopinQiuzhi.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // The selected header gets the green shape background and the other header gets a
                // fully transparent one. Both keep white text, so only the background marks the
                // selection.
                if (position == 0) {
                    tvZhaopin.setBackgroundResource(R.drawable.shape_layout_middle_white_solid_green);
                    tvZhaopin.setTextColor(Color.rgb(0xff, 0xff, 0xff));
                    tvQiuzhi.setBackgroundColor(Color.argb(0, 0, 0, 0));
                    tvQiuzhi.setTextColor(Color.rgb(0xff, 0xff, 0xff));
                } else {
                    tvQiuzhi.setBackgroundResource(R.drawable.shape_layout_middle_white_solid_green);
                    tvQiuzhi.setTextColor(Color.rgb(0xff, 0xff, 0xff));
                    tvZhaopin.setBackgroundColor(Color.argb(0, 0, 0, 0));
                    tvZhaopin.setTextColor(Color.rgb(0xff, 0xff, 0xff));
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tvZhaopin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the header of the page already shown does nothing, so the pager is not
                // reset to the same item.
                if (currentPage != 0) {
                    vpZhaopinQiuzhi.setCurrentItem(0);
                }
            }
        });
        tvQiuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPage != 1) {
                    vpZhaopinQiuzhi.setCurrentItem(1);
                }
            }
        });

        // A missing extra defaults to 0. Only the value 2 selects page 1, and any other value
        // leaves the first page shown.
        int mPage = getIntent().getIntExtra("page",0);
        if (mPage == 2 && currentPage != 1) {
            vpZhaopinQiuzhi.setCurrentItem(1);
        }
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public class RecruitPagerAdapter extends FragmentPagerAdapter {

        public RecruitPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The fixed count of 2 must match the size of fragments, or getItem would go out of
            // range.
            return 2;
        }


    }
}
