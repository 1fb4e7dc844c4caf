/*
 * Hosts four child list fragments in one FrameLayout and switches between them with four text
 * tabs, highlighting the tab whose child is shown. Setup is lazy: firstGetData runs initData only
 * once the view exists, the page is visible to the user and no load has happened yet, and it is
 * tried from both onCreateView and setUserVisibleHint because either may come first. initData
 * creates the children, adds them all in one transaction with only index 0 shown, and wires the
 * tab listeners. Visibility changes are forwarded to each child through setParentHidden, and
 * visibleStartTime records when this page last became visible.
 */
package nlwl.com.ui.recruit.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseFragment;

public class TruckFriendRecruitmentFragment extends BaseFragment implements View.OnClickListener {
    /**
     * 0 司机招聘 1 司机求职 2 修理招聘 3 修理求职
     */
    @BindView(R.id.tv_dr)
    public TextView tvDr;
    @BindView(R.id.tv_ds)
    public TextView tvDs;
    @BindView(R.id.tv_rr)
    public TextView tvRr;
    @BindView(R.id.tv_rs)
    public TextView tvRs;
    @BindView(R.id.fl)
    public FrameLayout fl;
    public View rootView;
    public List<Fragment> fragments;
    public TruckFriendDriverRecruitThreeFragment driverRecruitFragment;
    public TruckFriendDriverSeekJobThreeFragment driverSeekJobFragment;
    public TruckFriendRepairRecruitThreeFragment repairRecruitFragment;
    public TruckFriendRepairSeekJobThreeFragment repairSeekJobFragment;
    public FragmentManager fragmentManager;
    /**
     * Cleared just before initData runs, so the children and listeners are created at most once
     * per instance.
     */
    public boolean firstLoad = true;
    /**
     * Set in onCreateView after ButterKnife binding, so initData never runs before the tab views
     * exist.
     */
    public boolean viewCreated = false;
    /**
     * Last value passed to setUserVisibleHint; false until the host calls it.
     */
    public boolean userVisible = false;
    /**
     * Stored by setParentHidden; no other shown method reads it.
     */
    public boolean parentHidden;
    /**
     * Millisecond timestamp, reset in onStart, when the page becomes visible, and when
     * setParentHidden(false) arrives while visible; 0 means not yet set.
     */
    public long visibleStartTime = 0;


    /**
     * The boolean parameter fl hides the FrameLayout field of the same name inside this method.
     * For example, if setUserVisibleHint(true) arrives first, the call is (false, true, true) and
     * nothing happens; the later call from onCreateView is (true, true, true) and loads.
     */
    public final void firstGetData(boolean vc, boolean uv, boolean fl) {
        if (vc && uv && fl) {
            firstLoad = false;
            initData();
        }
    }

    public final void initData() {

        // The list index of each child matches the tag it is added under and the tab index in the
        // field comment above.
        fragments = new ArrayList<>();
        driverRecruitFragment = new TruckFriendDriverRecruitThreeFragment();
        fragments.add(driverRecruitFragment);
        driverSeekJobFragment = new TruckFriendDriverSeekJobThreeFragment();
        fragments.add(driverSeekJobFragment);
        repairRecruitFragment = new TruckFriendRepairRecruitThreeFragment();
        fragments.add(repairRecruitFragment);
        repairSeekJobFragment = new TruckFriendRepairSeekJobThreeFragment();
        fragments.add(repairSeekJobFragment);
        // All four children are added in one committed transaction, so the tab listeners only need
        // show and hide and never add again.
        fragmentManager = getFragmentManager();
        fragmentManager.beginTransaction()
                .add(R.id.fl, fragments.get(0), "0").show(fragments.get(0))
                .add(R.id.fl, fragments.get(1), "1").hide(fragments.get(1))
                .add(R.id.fl, fragments.get(2), "2").hide(fragments.get(2))
                .add(R.id.fl, fragments.get(3), "3").hide(fragments.get(3))
                .commit();

        // Each tab listener shows its own index, hides the other three, and gives its tab #f08500
        // while the other tabs get #444444.
        tvDr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentManager.beginTransaction()
                        .show(fragments.get(0))
                        .hide(fragments.get(1))
                        .hide(fragments.get(2))
                        .hide(fragments.get(3))
                        .commit();
                tvDr.setTextColor(Color.parseColor("#f08500"));
                tvDs.setTextColor(Color.parseColor("#444444"));
                tvRr.setTextColor(Color.parseColor("#444444"));
                tvRs.setTextColor(Color.parseColor("#444444"));
            }
        });
        tvDs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentManager.beginTransaction()
                        .hide(fragments.get(0))
                        .show(fragments.get(1))
                        .hide(fragments.get(2))
                        .hide(fragments.get(3))
                        .commit();
                tvDr.setTextColor(Color.parseColor("#444444"));
                tvDs.setTextColor(Color.parseColor("#f08500"));
                tvRr.setTextColor(Color.parseColor("#444444"));
                tvRs.setTextColor(Color.parseColor("#444444"));
            }
        });
        tvRr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentManager.beginTransaction()
                        .hide(fragments.get(0))
                        .hide(fragments.get(1))
                        .show(fragments.get(2))
                        .hide(fragments.get(3))
                        .commit();
                tvDr.setTextColor(Color.parseColor("#444444"));
                tvDs.setTextColor(Color.parseColor("#444444"));
                tvRr.setTextColor(Color.parseColor("#f08500"));
                tvRs.setTextColor(Color.parseColor("#444444"));
            }
        });
        tvRs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentManager.beginTransaction()
                        .hide(fragments.get(0))
                        .hide(fragments.get(1))
                        .hide(fragments.get(2))
                        .show(fragments.get(3))
                        .commit();
                tvDr.setTextColor(Color.parseColor("#444444"));
                tvDs.setTextColor(Color.parseColor("#444444"));
                tvRr.setTextColor(Color.parseColor("#444444"));
                tvRs.setTextColor(Color.parseColor("#f08500"));
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Returns false for every back press; this fragment does no back handling of its own.
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the host activity in the inherited mActivity field.
        mActivity = getActivity();
        rootView = inflater.inflate(R.layout.fragment_recruitment, container, false);
        // Binding must happen before firstGetData, because initData sets click listeners on the
        // bound tab views.
        ButterKnife.bind(this, rootView);
        viewCreated = true;
        firstGetData(viewCreated, userVisible, firstLoad);
        return rootView;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts the visible-time clock each time the fragment starts.
        visibleStartTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        firstGetData(viewCreated, userVisible, firstLoad);
        if (isVisibleToUser) {
            visibleStartTime = System.currentTimeMillis();
        }
        if (driverRecruitFragment != null) driverRecruitFragment.setParentHidden(isVisibleToUser);
        if (driverSeekJobFragment != null) driverSeekJobFragment.setParentHidden(isVisibleToUser);
        if (repairRecruitFragment != null) repairRecruitFragment.setParentHidden(isVisibleToUser);
        if (repairSeekJobFragment != null) repairSeekJobFragment.setParentHidden(isVisibleToUser);
    }

    /**
     * Restarts the visible-time clock only when the parent is no longer hidden and this page is
     * visible to the user.
     */
    public void setParentHidden(boolean hidden) {
        this.parentHidden = hidden;
        if (hidden == false && userVisible) {
            visibleStartTime = System.currentTimeMillis();
        }
    }
}
