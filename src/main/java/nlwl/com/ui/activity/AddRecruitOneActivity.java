/*
 * Lets the user pick a truck type as the first step of posting a recruitment. Each of eleven
 * buttons maps to a 1-based slot in the cached filter data. The chosen type's id and name are
 * passed to AddRecruitTwoActivity, and then this screen closes. If the cached filter data is
 * missing or has no truck-type list, it is downloaded first and the same hand-off runs in the
 * download callback.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.List;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.ShaiXuanUtils;

import callback.ShaiXuanCallback;

/**
 * 发布招聘 第一页
 */
public class AddRecruitOneActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Loaded from cache in initData, and replaced by the downloaded model when the cache has no
     * usable truck-type list.
     */
    public ShaiXuanModel shaiXuanModel;
    public String truckTypeId;   //车辆类型id
    public String truckTypeName;   //车辆类型名称

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_recruit_one);
        // The back button and the eleven truck-type buttons all route to onClick.
        for (int id : new int[] {R.id.ib_back, R.id.ll_01, R.id.ll_02, R.id.ll_3, R.id.ll_4, R.id.ll_5, R.id.ll_6, R.id.ll_7, R.id.ll_8, R.id.ll_9, R.id.ll_10, R.id.ll_11}) {
            findViewById(id).setOnClickListener(this);
        }
        initData();
    }

    public final void initData() {

        //获取筛选条件缓存
        shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
    }

    @Override
    public void onClick(View v) {
        // Each truck-type button passes a 1-based position, read as index position - 1 in the
        // truck type list. The ids are not contiguous: the tenth button uses R.id.ll_10.
        switch (v.getId()) {
            case R.id.ib_back:    //返回
                finish();
                break;
            case R.id.ll_01:
                selectTruckType(1);
                break;
            case R.id.ll_02:
                selectTruckType(2);
                break;
            case R.id.ll_3:
                selectTruckType(3);
                break;
            case R.id.ll_4:
                selectTruckType(4);
                break;
            case R.id.ll_5:
                selectTruckType(5);
                break;
            case R.id.ll_6:
                selectTruckType(6);
                break;
            case R.id.ll_7:
                selectTruckType(7);
                break;
            case R.id.ll_8:
                selectTruckType(8);
                break;
            case R.id.ll_9:
                selectTruckType(9);
                break;
            case R.id.ll_10:
                selectTruckType(10);
                break;
            case R.id.ll_11:
                selectTruckType(11);
                break;
        }
    }

    /**
     * 选择车辆类型
     *
     * @param position 位置
     */
    public final void selectTruckType(final int position) {
        // The cache is used only when it exists and holds a truck-type list. For example, position
        // 3 reads index 2, so the list needs at least as many entries as the largest position
        // pressed.
        if (shaiXuanModel != null && shaiXuanModel.getData().getTruckType() != null) {
            List<ShaiXuanModel.DataBean.TruckTypeBean> truckType = shaiXuanModel.getData().getTruckType();
            // Prefixing "" makes the id a String whatever its type, and turns a null id into
            // "null".
            truckTypeId = "" + truckType.get(position - 1).get_id();
            truckTypeName = "" + shaiXuanModel.getData().getTruckType().get(position - 1).getName();

            Intent intent = new Intent(mActivity, AddRecruitTwoActivity.class);
            intent.putExtra("truckTypeId", truckTypeId);
            // The name goes under the key "truckTypeIdStr"; AddRecruitThreeActivity reads that
            // same key into driveTypeName.
            intent.putExtra("truckTypeIdStr", truckTypeName);
            startActivity(intent);
            // Finishing removes this step from the back stack, so pressing back on the next step
            // does not return here.
            mActivity.finish();
        } else {
            // Downloads the filter data asynchronously. The screen stays open until success
            // arrives, and the error callback does nothing, so the user can press again.
            ShaiXuanUtils.downShaiXuanModel(mActivity, new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel model) {
                    // Keeps the fresh model so later presses read it directly without downloading
                    // again.
                    shaiXuanModel = model;
                    truckTypeId = "" + shaiXuanModel.getData().getTruckType().get(position - 1).get_id();
                    truckTypeName = "" + shaiXuanModel.getData().getTruckType().get(position - 1).getName();

                    Intent intent = new Intent(mActivity, AddRecruitTwoActivity.class);
                    intent.putExtra("truckTypeId", truckTypeId);
                    intent.putExtra("truckTypeIdStr", truckTypeName);
                    startActivity(intent);
                    mActivity.finish();
                }

                @Override
                public void error(String s) {
                }
            });
        }
    }

}
