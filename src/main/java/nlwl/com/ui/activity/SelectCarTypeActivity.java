package nlwl.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.ShaiXuanUtils;

import callback.ShaiXuanCallback;

/**
 * 选择车型
 */
public class SelectCarTypeActivity extends BaseActivity implements View.OnClickListener {

    public ShaiXuanModel shaiXuanModel;
    public String truckTypeId;
    public String truckTypeIdStr;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558751);
        for (int id : new int[] {2131362538, 2131362905, 2131362906, 2131362907, 2131362908, 2131362909, 2131362910, 2131362911, 2131362912, 2131362913, 2131362915, 2131362916}) {
            findViewById(id).setOnClickListener(this);
        }
        initData();
    }

    /**
     * The cached model may be null here; selectTruckType downloads it when needed.
     */
    public final void initData() {
        shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
    }

    @Override
    public void onClick(View v) {
        // Each tile id maps to a 1-based position from 1 to 11. The ids are not contiguous:
        // position 10 is 2131362915, not 2131362914.
        switch (v.getId()) {
            case 2131362538:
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
     * position is 1-based and picks entry position - 1 of the truck type list, so position 3 reads
     * index 2. The result goes back with code 2 under the keys truckTypeId and truckTypeIdStr.
     * Without a model or truck type list, it downloads first and only finishes on success. On
     * error the screen stays open.
     */
    public final void selectTruckType(final int position) {
        if (shaiXuanModel == null || shaiXuanModel.getData().getTruckType() == null) {
            ShaiXuanUtils.downShaiXuanModel(mActivity, new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel model) {
                    shaiXuanModel = model;
                    // Appending "" turns the id into a String, whatever type get_id returns.
                    truckTypeId = shaiXuanModel.getData().getTruckType().get(position - 1).get_id() + "";
                    truckTypeIdStr = shaiXuanModel.getData().getTruckType().get(position - 1).getName() + "";
                    Intent intent = new Intent(mActivity, AddMangerCarTwoActivity.class);
                    intent.putExtra("truckTypeId", truckTypeId);
                    intent.putExtra("truckTypeIdStr", truckTypeIdStr);
                    SelectCarTypeActivity.this.setResult(2, intent);
                    mActivity.finish();
                }

                @Override
                public void error(String message) {

                }
            });
        } else {
            truckTypeId = shaiXuanModel.getData().getTruckType().get(position - 1).get_id() + "";
            truckTypeIdStr = shaiXuanModel.getData().getTruckType().get(position - 1).getName() + "";
            Intent intent = new Intent(mActivity, AddMangerCarTwoActivity.class);
            intent.putExtra("truckTypeId", truckTypeId);
            intent.putExtra("truckTypeIdStr", truckTypeIdStr);
            SelectCarTypeActivity.this.setResult(2, intent);
            mActivity.finish();
        }
    }
}
