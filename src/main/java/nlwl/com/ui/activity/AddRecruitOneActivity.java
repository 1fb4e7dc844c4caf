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

    public ShaiXuanModel shaiXuanModel;
    public String truckTypeId;   //车辆类型id
    public String truckTypeName;   //车辆类型名称

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558455);
        for (int id : new int[] {2131362538, 2131362905, 2131362906, 2131362907, 2131362908, 2131362909, 2131362910, 2131362911, 2131362912, 2131362913, 2131362915, 2131362916}) {
            findViewById(id).setOnClickListener(this);
        }
        initData();
    }

    /**
     * Loads the cached filter model. It may be null, and then selectTruckType downloads it
     * instead.
     */
    public final void initData() {

        //获取筛选条件缓存
        shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
    }

    @Override
    public void onClick(View v) {
        // Each truck-type button passes a 1-based position, read as index position - 1 in the
        // truck type list. The ids are not contiguous: the tenth button uses 2131362915.
        switch (v.getId()) {
            case 2131362538:    //返回
                finish();
                break;
            case 2131362905:
                selectTruckType(1);
                break;
            case 2131362906:
                selectTruckType(2);
                break;
            case 2131362907:
                selectTruckType(3);
                break;
            case 2131362908:
                selectTruckType(4);
                break;
            case 2131362909:
                selectTruckType(5);
                break;
            case 2131362910:
                selectTruckType(6);
                break;
            case 2131362911:
                selectTruckType(7);
                break;
            case 2131362912:
                selectTruckType(8);
                break;
            case 2131362913:
                selectTruckType(9);
                break;
            case 2131362915:
                selectTruckType(10);
                break;
            case 2131362916:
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
        // Uses the cached list when present; otherwise it fetches the model and picks the same
        // position in the callback. Position must be within the list size, or get throws
        // IndexOutOfBoundsException.
        if (shaiXuanModel != null && shaiXuanModel.getData().getTruckType() != null) {
            List<ShaiXuanModel.DataBean.TruckTypeBean> truckType = shaiXuanModel.getData().getTruckType();
            // String concatenation turns a null id into the text "null" rather than a null extra.
            truckTypeId = "" + truckType.get(position - 1).get_id();
            truckTypeName = "" + shaiXuanModel.getData().getTruckType().get(position - 1).getName();

            Intent intent = new Intent(mActivity, AddRecruitTwoActivity.class);
            intent.putExtra("truckTypeId", truckTypeId);
            // The name goes under "truckTypeIdStr"; AddRecruitThreeActivity reads the same two
            // keys, so renaming one must be done along the whole chain.
            intent.putExtra("truckTypeIdStr", truckTypeName);
            startActivity(intent);
            // Closing this page means going back from step two does not return to the type picker.
            mActivity.finish();
        } else {
            ShaiXuanUtils.downShaiXuanModel(mActivity, new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel model) {
                    // Keeps the downloaded model so later taps use it without fetching again.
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
