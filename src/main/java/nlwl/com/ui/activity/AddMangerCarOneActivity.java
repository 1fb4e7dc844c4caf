/*
 * Shows a close button and eleven truck-type tiles, each mapped to a 1-based position in the
 * truck-type list of the locally stored filter model. Tapping a tile reads that entry's id and
 * name and hands both to AddMangerCarTwoActivity, then closes this screen. If the model or its
 * truck-type list is missing, the model is downloaded first and the same hand-off runs in the
 * success callback.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.UmengTrackUtils;

import callback.ShaiXuanCallback;

/**
 * 添加车辆-选择车型
 */
public class AddMangerCarOneActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Loaded from local storage in initData, and replaced by the downloaded copy after a
     * successful download.
     */
    public ShaiXuanModel shaiXuanModel;
    public String truckTypeId;
    public String truckTypeName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_manger_car_one_layout);
        // Every listed id must exist in the inflated layout, since findViewById is dereferenced
        // directly.
        for (int id : new int[] {R.id.iv_close, R.id.rl_select_truck_type_one, R.id.rl_select_truck_type_two, R.id.rl_select_truck_type_three, R.id.rl_select_truck_type_four, R.id.rl_select_truck_type_five, R.id.rl_select_truck_type_six, R.id.rl_select_truck_type_seven, R.id.rl_select_truck_type_eight, R.id.rl_select_truck_type_nine, R.id.rl_select_truck_type_ten, R.id.rl_select_truck_type_th}) {
            findViewById(id).setOnClickListener(this);
        }
        initData();
    }

    public final void initData() {
        shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
    }

    /**
     * index is 1-based, so tile 1 reads list element 0. The list must hold at least index entries.
     */
    public final void selectTruckType(final int index) {
        UmengTrackUtils.clickPageMobAgent(mActivity, "TruckEdit", "选择车型");
        if (shaiXuanModel != null && shaiXuanModel.getData().getTruckType() != null) {
            // Appending "" turns the id into a String, so a null id would be passed on as the text
            // "null".
            truckTypeId = shaiXuanModel.getData().getTruckType().get(index - 1).get_id() + "";
            truckTypeName = shaiXuanModel.getData().getTruckType().get(index - 1).getName() + "";
            Intent intent = new Intent(mActivity, AddMangerCarTwoActivity.class);
            intent.putExtra("truckTypeId", truckTypeId);
            // The type name goes under the key "truckTypeIdStr", which the next screen has to
            // read.
            intent.putExtra("truckTypeIdStr", truckTypeName);
            startActivity(intent);
            // Finishing here removes this screen from the back stack, so pressing back on the next
            // screen does not return to it.
            mActivity.finish();
        } else {
            // 本地没有筛选数据时先从服务端下载
            ShaiXuanUtils.downShaiXuanModel(mActivity, new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel model) {
                    // Storing the downloaded model lets later taps in this activity skip the
                    // download.
                    shaiXuanModel = model;
                    truckTypeId = shaiXuanModel.getData().getTruckType().get(index - 1).get_id() + "";
                    truckTypeName = shaiXuanModel.getData().getTruckType().get(index - 1).getName() + "";
                    Intent intent = new Intent(mActivity, AddMangerCarTwoActivity.class);
                    intent.putExtra("truckTypeId", truckTypeId);
                    intent.putExtra("truckTypeIdStr", truckTypeName);
                    startActivity(intent);
                    mActivity.finish();
                }

                // On a failed download nothing is shown and the user stays on this screen.
                @Override
                public void error(String error) {

                }
            });
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close://关闭
                finish();
                break;
            case R.id.rl_select_truck_type_one://选择车型
                selectTruckType(1);
                break;
            case R.id.rl_select_truck_type_two: //选择车型
                selectTruckType(2);
                break;

            case R.id.rl_select_truck_type_three://选择车型
                selectTruckType(3);
                break;
            case R.id.rl_select_truck_type_four: //选择车型
                selectTruckType(4);
                break;
            case R.id.rl_select_truck_type_five: //选择车型
                selectTruckType(5);
                break;

            case R.id.rl_select_truck_type_six://选择车型
                selectTruckType(6);
                break;

            case R.id.rl_select_truck_type_seven://选择车型
                selectTruckType(7);
                break;

            case R.id.rl_select_truck_type_eight://选择车型
                selectTruckType(8);
                break;

            case R.id.rl_select_truck_type_nine://选择车型
                selectTruckType(9);
                break;

            case R.id.rl_select_truck_type_ten://选择车型
                selectTruckType(10);
                break;

            // The last tile maps to position 11, the end of the 1-to-11 range used above.
            case R.id.rl_select_truck_type_th://选择车型
                selectTruckType(11);
                break;

        }
    }

}
