/*
 * Shows the user's orders in three tabs (all, unpaid, paid), each a prebuilt fragment in a
 * ViewPager linked to a sliding tab strip. onCreate binds the views, reads the launch extras and
 * calls initData, which builds the fragments and adapter. A page listener keeps currentTab up to
 * date. The filter button uses currentTab to read that fragment's current order type and to write
 * the user's choice back to it. The filter options come from a cached list, a model stored by
 * OrderTypeUtils, or a download. Back navigation opens a home screen chosen from the launch "type"
 * extra or, after a push, a stored type.
 */
package nlwl.com.ui.activity.order;

import nlwl.com.ui.R;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.activity.HomeCraneActivity;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.activity.HomePairtsActivity;
import nlwl.com.ui.activity.HomeRefuelActivity;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.activity.HomeShenCheActivity;
import nlwl.com.ui.activity.HomeTyreRepairActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.fragment.OrderFragmentOne;
import nlwl.com.ui.fragment.OrderFragmentThere;
import nlwl.com.ui.fragment.OrderFragmentTwo;
import nlwl.com.ui.model.OrderTypeInterModel;
import nlwl.com.ui.model.OrderTypeModel;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.OrderTypeUtils;
import nlwl.com.ui.utils.PopupWindowUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;

public class MyOrderActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.stl)
    public SlidingTabLayout stl;
    @BindView(R.id.vp)
    public ViewPager vp;
    @BindView(R.id.btn_shaixuan)
    public Button btnShaixuan;
    @BindView(R.id.tv_sx)
    public TextView tvSx;
    @BindView(R.id.ll_height)
    public LinearLayout llHeight;

    /**
     * The raw "type" extra; a value from "1" to "7" picks the home screen opened when leaving this
     * page.
     */
    public String pushType;
    /**
     * Null until bindFilterModel first fills it; once it has entries, later filter clicks show the
     * popup without loading again.
     */
    public List<OrderTypeModel> orderTypes;
    public OrderTypeModel orderType;
    public OrderPagerAdapter adapter;
    /**
     * Its length sets the adapter's page count, so the fragments list must hold at least three
     * entries in this order.
     */
    public String[] tabTitles = {"全部", "未支付", "已支付"};
    public int currentTab = 0;
    public List<Fragment> fragments;
    /**
     * Read from the "unpaid" extra; true opens the second tab first.
     */
    public boolean unpaid = false;
    /**
     * True only when the "type" extra equals "push"; onBackPressed clears it when it first uses
     * it.
     */
    public boolean fromPush = false;
    /**
     * Static, so it is shared by every instance; each onCreate overwrites it, resetting to "" when
     * the extra is absent so an older value does not carry over.
     */
    public static String sourcePage = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and later this asks for dark status bar icons over a light background.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        pushType    = getIntent().getStringExtra("type");

        if(getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("push")){
            fromPush = true;
        }

        if(getIntent().getStringExtra("source_page") != null){
            sourcePage = getIntent().getStringExtra("source_page");
        }else {
            sourcePage = "";
        }

        // Must run after ButterKnife.bind, because initData uses the bound vp and stl.
        initData();
    }

    @Override
    public void onBackPressed() {
        if(fromPush){
            // The stored "type" string is parsed as an integer; values 1 to 7 each open a home
            // activity and end this one.
            int type = Integer.valueOf(SharedPreferencesUtils.getInstances(this).getString("type"));
            fromPush = false;

            if(type == 1){
                Intent intent = new Intent(mActivity, HomeDriverActivity.class);
                // NEW_TASK together with CLEAR_TASK starts the home screen in a fresh task and
                // clears the existing back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }

            if(type == 2){
                Intent intent = new Intent(mActivity, HomePairtsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }

            if(type == 3){
                Intent intent = new Intent(mActivity, HomeRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }

            if(type == 4){
                Intent intent = new Intent(mActivity, HomeTyreRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }

            if(type == 5){
                Intent intent = new Intent(mActivity, HomeShenCheActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }

            if(type == 6){
                Intent intent = new Intent(mActivity, HomeRefuelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }

            if(type == 7){
                Intent intent = new Intent(mActivity, HomeCraneActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }

            // For any other stored type the activity finishes, then goes on to the pushType checks
            // below.
            finish();
        }

        // Values "1" to "7" open the matching home activity on top of the current stack, with no
        // flags; super.onBackPressed then closes this page. After a push pushType is "push", so
        // none of these match.
        if(!TextUtils.isEmpty(pushType)){
            if (pushType.equals("1")) {
                Intent i = new Intent(mActivity, HomeDriverActivity.class);
                startActivity(i);
            }

            if (pushType.equals("2")) {
                Intent i = new Intent(mActivity, HomePairtsActivity.class);
                startActivity(i);
            }

            if (pushType.equals("3")) {
                Intent i = new Intent(mActivity, HomeRepairActivity.class);
                startActivity(i);
            }

            if (pushType.equals("4")) {
                Intent i = new Intent(mActivity, HomeTyreRepairActivity.class);
                startActivity(i);
            }

            if (pushType.equals("5")) {
                Intent i = new Intent(mActivity, HomeShenCheActivity.class);
                startActivity(i);
            }

            if (pushType.equals("6")) {
                Intent i = new Intent(mActivity, HomeRefuelActivity.class);
                startActivity(i);
            }

            if (pushType.equals("7")) {
                Intent i = new Intent(mActivity, HomeCraneActivity.class);
                startActivity(i);
            }
        }

        super.onBackPressed();
    }

    public final void initData() {
        // Read here rather than in onCreate, because only initData uses it.
        unpaid = getIntent().getBooleanExtra("unpaid", false);

        fragments = new ArrayList<>();
        OrderFragmentOne orderFragmentOne = new OrderFragmentOne();
        OrderFragmentTwo orderFragmentTwo = new OrderFragmentTwo();
        // The unpaid tab's fragment gets status "1" and the paid tab's gets "3"; the first
        // fragment gets no status.
        orderFragmentTwo.setOrderStatus("1");
        OrderFragmentThere orderFragmentThere = new OrderFragmentThere();
        orderFragmentThere.setOrderStatus("3");

        fragments.add(orderFragmentOne);
        fragments.add(orderFragmentTwo);
        fragments.add(orderFragmentThere);
        // The listener exists only to keep currentTab equal to the selected page.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A limit of 3 with three pages means no page is ever torn down, so the instances in
        // fragments stay the ones on screen.
        vp.setOffscreenPageLimit(3);
        // With this behavior only the visible page's fragment is resumed; the others stop at
        // STARTED.
        adapter = new OrderPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        vp.setAdapter(adapter);
        stl.setViewPager(vp);
        stl.showMsg(0, 0);

        // Runs after the adapter is set, so page 1 exists when it is selected.
        if (unpaid) {
            vp.setCurrentItem(1);
        }
    }

    @Override
    public void onClick(View v) {
        // Both ids here are wired to this method by the generated binding.
        switch (v.getId()) {
            case R.id.btn_shaixuan:
                showFilterPopup();
                break;
            case R.id.ib_back:
                // Same pushType routing as onBackPressed, followed by finish.
                if(!TextUtils.isEmpty(pushType)){
                    if (pushType.equals("1")) {
                        Intent i = new Intent(mActivity, HomeDriverActivity.class);
                        startActivity(i);
                    }

                    if (pushType.equals("2")) {
                        Intent i = new Intent(mActivity, HomePairtsActivity.class);
                        startActivity(i);
                    }

                    if (pushType.equals("3")) {
                        Intent i = new Intent(mActivity, HomeRepairActivity.class);
                        startActivity(i);
                    }

                    if (pushType.equals("4")) {
                        Intent i = new Intent(mActivity, HomeTyreRepairActivity.class);
                        startActivity(i);
                    }

                    if (pushType.equals("5")) {
                        Intent i = new Intent(mActivity, HomeShenCheActivity.class);
                        startActivity(i);
                    }

                    if (pushType.equals("6")) {
                        Intent i = new Intent(mActivity, HomeRefuelActivity.class);
                        startActivity(i);
                    }

                    if (pushType.equals("7")) {
                        Intent i = new Intent(mActivity, HomeCraneActivity.class);
                        startActivity(i);
                    }
                }
                finish();
                break;
        }
    }

    public final void showFilterPopup() {
        // The casts depend on the fragments list order matching the tab index; the current
        // fragment's order type becomes the popup's current selection.
        if (currentTab == 0) {
            orderType = ((OrderFragmentOne) fragments.get(currentTab)).getOrderType();
        } else if (currentTab == 1) {
            orderType = ((OrderFragmentTwo) fragments.get(currentTab)).getOrderType();
        } else if (currentTab == 2) {
            orderType = ((OrderFragmentThere) fragments.get(currentTab)).getOrderType();
        }

        if (orderTypes != null && orderTypes.size() > 0) {
            // The popup height is llHeight's measured height minus 87 dp and 2 px; if 87 dp
            // converts to 261 px, 1800 becomes 1537.
            PopupWindowUtils.showOrderSetHeight(tvSx,llHeight.getMeasuredHeight()- DensityUtil.dip2px(mActivity, 87f) - 2,
                    orderType, orderTypes, mActivity,
                    new PopupWindowUtils.OnPopOrderInter() {
                @Override
                public void selectRecruitmentData(OrderTypeModel orderTypeModel) {

                    // Writes the choice to whichever tab is current when the user picks, not when
                    // the popup opened.
                    if (currentTab == 0) {
                        ((OrderFragmentOne)(fragments.get(currentTab))).setOrderType(orderTypeModel);
                    } else if (currentTab == 1) {
                        ((OrderFragmentTwo)(fragments.get(currentTab))).setOrderType(orderTypeModel);
                    } else if (currentTab == 2) {
                        ((OrderFragmentThere)(fragments.get(currentTab))).setOrderType(orderTypeModel);
                    }

                }

                @Override
                public void onDismiss() {

                }
            });
        } else {
            // If OrderTypeUtils has a stored model it is used directly; otherwise the options are
            // downloaded with the "key" value from shared preferences.
            OrderTypeInterModel orderTypeInterModel = OrderTypeUtils.getShaiXuanModel(mActivity);
            if (orderTypeInterModel != null) {
                bindFilterModel(orderTypeInterModel);
            } else {
                OrderTypeUtils.downShaiXuanModel(mActivity,
                        SharedPreferencesUtils.getInstances(mActivity).getString("key"),
                        new OrderTypeUtils.OrderTypeInterImpl() {
                    @Override
                    public void error(String message) {
                        // A failed download shows a long toast only when the message is not empty;
                        // the popup does not open.
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showToastLong(mActivity, message);
                        }
                    }

                    @Override
                    public void success(OrderTypeInterModel orderTypeInterModel) {
                        bindFilterModel(orderTypeInterModel);
                    }
                });
            }
        }
    }

    /**
     * Launches this screen from a fragment. No "type" extra is set, so pushType is null and back
     * uses the default behavior.
     */
    public static void start(Fragment fragment, boolean unpaid, String sourcePage) {
        Intent i = new Intent(fragment.getActivity(), MyOrderActivity.class);
        i.putExtra("unpaid", unpaid);
        i.putExtra("source_page", sourcePage);

        fragment.startActivity(i);
    }

    /**
     * Rebuilds orderTypes each call, turning each entry's type into a string and marking it
     * unselected, then shows the popup the same way as the cached path.
     */
    public final void bindFilterModel(OrderTypeInterModel orderTypeInterModel) {
        orderTypes = new ArrayList<>();
        for (int i = 0; i< orderTypeInterModel.getData().size(); i++) {
            orderTypes.add(new OrderTypeModel(""+orderTypeInterModel.getData().get(i).getType(),orderTypeInterModel.getData().get(i).getTypeName(), false));
        }

        if (currentTab == 0) {
            orderType = ((OrderFragmentOne)(fragments.get(currentTab))).getOrderType();
        } else if (currentTab == 1) {
            orderType = ((OrderFragmentTwo)(fragments.get(currentTab))).getOrderType();
        } else if (currentTab == 2) {
            orderType = ((OrderFragmentThere) (fragments.get(currentTab))).getOrderType();
        }

        PopupWindowUtils.showOrderSetHeight(tvSx,llHeight.getMeasuredHeight()- DensityUtil.dip2px(mActivity, 87f) - 2, orderType, orderTypes, mActivity, new PopupWindowUtils.OnPopOrderInter() {
            @Override
            public void selectRecruitmentData(OrderTypeModel orderTypeModel) {
                if (currentTab == 0) {
                    ((OrderFragmentOne)(fragments.get(currentTab))).setOrderType(orderTypeModel);
                } else if (currentTab == 1) {
                    ((OrderFragmentTwo)(fragments.get(currentTab))).setOrderType(orderTypeModel);
                } else if (currentTab == 2) {
                    ((OrderFragmentThere)(fragments.get(currentTab))).setOrderType(orderTypeModel);
                }
            }

            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * An inner class, so it reads the activity's tabTitles and fragments; getItem returns the
     * prebuilt instances instead of creating new ones.
     */
    public class OrderPagerAdapter extends FragmentPagerAdapter {
        public OrderPagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
