/*
 * Shows a single-choice grid of eleven vehicle-type tiles and hands the chosen type back to the
 * caller. onCreate wires the back button and every tile to onClick, then initData loads the cached
 * filter model. onClick turns a tile into its 1-based position for selectTruckType. That method
 * reads the id and name at position - 1 in the model's truck-type list, fetching the model first
 * when none is cached, returns both as extras under result code 2 and calls mActivity.finish().
 */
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

    /**
     * Null until initData runs, and also null when the cache holds no model; in that case a tap
     * downloads it.
     */
    public ShaiXuanModel shaiXuanModel;
    public String truckTypeId;
    public String truckTypeIdStr;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car_type);
        // findViewById must find each of these ids, since a missing view would fail as soon as its
        // listener is set.
        for (int id : new int[] {R.id.ib_back, R.id.ll_01, R.id.ll_02, R.id.ll_3, R.id.ll_4, R.id.ll_5, R.id.ll_6, R.id.ll_7, R.id.ll_8, R.id.ll_9, R.id.ll_10, R.id.ll_11}) {
            findViewById(id).setOnClickListener(this);
        }
        initData();
    }

    public final void initData() {
        shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
    }

    @Override
    public void onClick(View v) {
        // Each tile id maps to a 1-based position from 1 to 11.
        switch (v.getId()) {
            case R.id.ib_back:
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

    public final void selectTruckType(final int position) {
        // Downloads the model when none was cached or it lacks a truck-type list, then continues
        // in the success callback; otherwise it reads the cached list at once.
        if (shaiXuanModel == null || shaiXuanModel.getData().getTruckType() == null) {
            ShaiXuanUtils.downShaiXuanModel(mActivity, new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel model) {
                    shaiXuanModel = model;
                    // Position is 1-based, so tile 3 reads list index 2; the list needs an entry
                    // for every tile.
                    truckTypeId = shaiXuanModel.getData().getTruckType().get(position - 1).get_id() + "";
                    truckTypeIdStr = shaiXuanModel.getData().getTruckType().get(position - 1).getName() + "";
                    // This Intent is only handed to setResult and is never started; it carries the
                    // id and name back to the caller under result code 2.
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
