/*
 * Hosts a three-page form for posting or editing a recruitment record inside the fl container.
 * When editing, initData reads the parcelled record and sets its photo, repair-scope and
 * truck-type lists from separate intent extras. It then gets the filter model, downloading it when
 * it is missing or has no truck types, and only then calls initView. initFragments shares the
 * model with all pages and passes the record to the page for its type; initView adds the three
 * pages, with one visible. showFragment changes pages only in create mode, and leaving needs a
 * confirmed dialog.
 */
package nlwl.com.ui.recruit.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelor.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import listener.ConfirmDialogListener;
import callback.ShaiXuanCallback;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.MyRecruitTwoModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.recruit.fragment.AddRecruitFragmentOne;
import nlwl.com.ui.recruit.fragment.AddRecruitFragmentThree;
import nlwl.com.ui.recruit.fragment.AddRecruitFragmentTwo;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.ShaiXuanUtils;

public class AddUpdateRecruitActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.ibBack)
    public ImageButton ibBack;

    @BindView(R.id.fl)
    public FrameLayout fl;
    /**
     * Set by initView and used again by showFragment, so page switching works only after the pages
     * exist.
     */
    public FragmentManager fragmentManager;

    /**
     * Index n - 1 holds the page for type n, the mapping that both initView and showFragment use.
     */
    public List<Fragment> fragments;
    public AddRecruitFragmentOne fragmentOne;
    public AddRecruitFragmentTwo fragmentTwo;
    public AddRecruitFragmentThree fragmentThree;

    /**
     * Filter data shared by the three pages, from ShaiXuanUtils or from the download callback.
     */
    public ShaiXuanModel shaiXuanModel;


    @BindView(R.id.llLoading)
    public LoadingLayout llLoading;
    /**
     * True when the intent's "update" extra is set; edit mode fixes the visible page and skips
     * showFragment.
     */
    public boolean updating= false;
    /**
     * Recruitment record under edit, present only in edit mode; getType selects its page.
     */
    public MyRecruitTwoModel.DataBean.ResultBean resultBean;


    public boolean isUpdating() {
        return updating;
    }

    public final void initData() {
        // A missing extra gives false, so the form opens for a new record.
        updating =getIntent().getBooleanExtra("update",false);
        if(updating){
            resultBean =getIntent().getParcelableExtra("data");
            // The record's list fields are filled from their own string-list extras, including
            // truckPhotos.
            resultBean.setTruckPhotos(getIntent().getStringArrayListExtra("truckPhotos"));
            resultBean.setRepairScopeIds(getIntent().getStringArrayListExtra("repairScopeIds"));
            resultBean.setRepairScopeNames(getIntent().getStringArrayListExtra("repairScopeNames"));
            resultBean.setTruckTypeIds(getIntent().getStringArrayListExtra("truckTypeIds"));
            resultBean.setTruckTypeNames(getIntent().getStringArrayListExtra("truckTypeNames"));

        }
        llLoading.showLoading();


        shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
        // A model with no truck types is treated like no model and triggers a download.
        if(shaiXuanModel==null||shaiXuanModel.getData().getTruckType()==null){
            ShaiXuanUtils.downShaiXuanModel(mActivity, new ShaiXuanCallback() {


                @Override
                public void error(String errorinfo) {
                    // llLoading is checked for null because the callback can arrive some time
                    // after initData started.
                    if(llLoading!=null){
                        llLoading.showError("加载失败!", new LoadingLayout.OnReloadListener() {
                            @Override
                            public void onClick() {
                                // Reload repeats initData from the start, reading the intent
                                // again.
                                initData();

                            }
                        });
                    }
                }

                @Override
                public void success(ShaiXuanModel model) {
                    shaiXuanModel = model;
                    if(llLoading!=null){
                        llLoading.showContent();
                    }
                    // The pages are built only once the downloaded model is stored in
                    // shaiXuanModel.
                    initView();
                }
            });
        }else{
            if(llLoading!=null){
                llLoading.showContent();
            }
            // The stored model was usable, so the pages are built at once without a download.
            initView();
        }
    }

    /**
     * Adds all three pages to fl in one transaction, tagged "0", "1" and "2", and shows only one.
     * When editing, that is the page for the record's type; otherwise it is the first page. Type n
     * maps to list index n - 1, so type 3 shows fragments.get(2). The filter download can answer
     * after the screen is left, and onCreate drops saved pages anyway, so the commit allows state
     * loss.
     */
    public final void initView() {
        fragmentManager = getSupportFragmentManager();
        initFragments();
        if(updating){
            switch(resultBean.getType()){
                case 1:
                    fragmentManager.beginTransaction()
                            .add(R.id.fl, fragments.get(0), "0").show(fragments.get(0))
                            .add(R.id.fl, fragments.get(1), "1").hide(fragments.get(1))
                            .add(R.id.fl, fragments.get(2), "2").hide(fragments.get(2))
                            .commitAllowingStateLoss();
                    break;
                case 2:
                    fragmentManager.beginTransaction()
                            .add(R.id.fl, fragments.get(0), "0").hide(fragments.get(0))
                            .add(R.id.fl, fragments.get(1), "1").show(fragments.get(1))
                            .add(R.id.fl, fragments.get(2), "2").hide(fragments.get(2))
                            .commitAllowingStateLoss();
                    break;

                case 3:
                    fragmentManager.beginTransaction()
                            .add(R.id.fl, fragments.get(0), "0").hide(fragments.get(0))
                            .add(R.id.fl, fragments.get(1), "1").hide(fragments.get(1))
                            .add(R.id.fl, fragments.get(2), "2").show(fragments.get(2))
                            .commitAllowingStateLoss();
                    break;


            }
        }else{
            fragmentManager.beginTransaction()
                    .add(R.id.fl, fragments.get(0), "0").show(fragments.get(0))
                    .add(R.id.fl, fragments.get(1), "1").hide(fragments.get(1))
                    .add(R.id.fl, fragments.get(2), "2").hide(fragments.get(2))
                    .commitAllowingStateLoss();
        }

    }

    public final void initFragments() {
        // New pages are created on every call, replacing any earlier list and page fields.
        fragments = new ArrayList<>();
         fragmentOne = new AddRecruitFragmentOne();
        fragmentTwo = new AddRecruitFragmentTwo();
        fragmentThree = new AddRecruitFragmentThree();

        fragmentOne.setShaiXuanModel(shaiXuanModel);
        fragmentTwo.setFilterModel(shaiXuanModel);
        fragmentThree.setShaiXuanModel(shaiXuanModel);

        // The record goes only to the page matching its type: for example, type 3 reaches
        // fragmentThree through setRecruitResult. Any other type leaves all pages without it.
        if(updating){
            switch(resultBean.getType()){
                case 1:
                    fragmentOne.setRecruitBean(resultBean);
                    break;
                case 2:
                    fragmentTwo.setRecruitBean(resultBean);
                    break;

                case 3:
                    fragmentThree.setRecruitResult(resultBean);
                    break;


            }
        }

        // Adding order sets index 0, 1 and 2 to pages one, two and three.
        fragments.add(fragmentOne);
        fragments.add(fragmentTwo);
        fragments.add(fragmentThree);
    }

    @Override

    public void onClick(View view) {
        // The binding class sends clicks here only from ibBack.
        switch (view.getId()) {

            case R.id.ibBack:
                // The screen closes only if the user confirms; declining does nothing.
                DialogHintUtils.showAlert(mActivity, "提示", "是否放弃本次编辑", "是", "否", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        mActivity.finish();
                    }

                    @Override
                    public void No() {

                    }
                });
                break;
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView always builds fresh pages with the model, so saved fragments are not restored.
        super.onCreate(null);
        // bind needs the layout in place, and initData needs the bound llLoading.
        setContentView(R.layout.activity_add_recruit);
        ButterKnife.bind(this);
        initData();

    }

    /**
     * 捕获返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returns true after showing the dialog, so the key alone never closes the screen; other
        // keys are passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//捕获返回键
            DialogHintUtils.showAlert(mActivity, "提示", "是否放弃本次编辑", "是", "否", new ConfirmDialogListener() {
                @Override
                public void Yes() {
                    mActivity.finish();
                }

                @Override
                public void No() {

                }
            });
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * In create mode it shows the page for type 1, 2 or 3 and hides the rest; in edit mode it
     * returns at once. Other values change nothing.
     */
    public void showFragment(int type) {
        if(updating){
            return;
        }
        switch (type) {
            case 1:
                fragmentManager.beginTransaction()
                        .show(fragments.get(0))
                        .hide(fragments.get(1))
                        .hide(fragments.get(2))
                        .commit();
                break;
            case 2:
                fragmentManager.beginTransaction()
                        .hide(fragments.get(0))
                        .show(fragments.get(1))
                        .hide(fragments.get(2))
                        .commit();
                break;

            case 3:
                fragmentManager.beginTransaction()
                        .hide(fragments.get(0))
                        .hide(fragments.get(1))
                        .show(fragments.get(2))
                        .commit();
                break;

        }
    }
}
