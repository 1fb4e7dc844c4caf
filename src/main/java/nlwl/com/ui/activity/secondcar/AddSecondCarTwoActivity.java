/*
 * Screen of eleven rows that picks a truck type. Each row maps to a 1-based position in the truck
 * type list of a ShaiXuanModel. The chosen type's id and name go to AddSecondCarThreeActivity as
 * "truckTypeId" and "truckTypeIdStr", and this screen then closes. The model is read once on
 * create from ShaiXuanUtils. If it or its truck type list is missing, a tap downloads it first and
 * then makes the same choice.
 */
package nlwl.com.ui.activity.secondcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import callback.ShaiXuanCallback;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.ShaiXuanUtils;

public class AddSecondCarTwoActivity extends BaseActivity implements View.OnClickListener {


    /**
     * It may stay null after onCreate; selectTruckType checks it on each tap and fills it after a
     * download.
     */
    private ShaiXuanModel shaiXuanModel;
    private String truckTypeId,truckTypeName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_second_car_two);
        // The listeners are set by hand, so every id listed here must exist in the layout; a
        // missing one makes findViewById return null and setOnClickListener throw.
        for (int id : new int[] {R.id.ib_back, R.id.ll_01, R.id.ll_02, R.id.ll_03, R.id.ll_04, R.id.ll_05, R.id.ll_06, R.id.ll_07, R.id.ll_08, R.id.ll_09, R.id.ll_10, R.id.ll_11}) {
            findViewById(id).setOnClickListener(this);
        }
        loadShaiXuanModel();
    }

    private void loadShaiXuanModel() {
        // Reads the model once. Whatever it returns, including null, is what the first tap sees.
        shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
    }

    @Override
    public void onClick(View v) {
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
            case R.id.ll_03:
                selectTruckType(3);
                break;
            case R.id.ll_04:
                selectTruckType(4);
                break;
            case R.id.ll_05:
                selectTruckType(5);
                break;
            case R.id.ll_06:
                selectTruckType(6);
                break;
            case R.id.ll_07:
                selectTruckType(7);
                break;
            case R.id.ll_08:
                selectTruckType(8);
                break;
            case R.id.ll_09:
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
     * position is 1-based; row ll_03 passes 3 and reads index 2.
     */
    private void selectTruckType(final int position) {
        // getData() is not checked, only the truck type list, so the model is expected to carry
        // data whenever it exists.
        if (shaiXuanModel!=null&&shaiXuanModel.getData().getTruckType()!=null){
            // A list shorter than the tapped position throws IndexOutOfBoundsException. Appending
            // "" turns a null id into the text "null".
            truckTypeId=shaiXuanModel.getData().getTruckType().get(position-1).get_id()+"";
            truckTypeName=shaiXuanModel.getData().getTruckType().get(position-1).getName()+"";
            Intent it = new Intent(mActivity, AddSecondCarThreeActivity.class);
            it.putExtra("truckTypeId", truckTypeId);
            it.putExtra("truckTypeIdStr", truckTypeName);
            startActivity(it);
            // Finishing here takes this screen off the back stack, so going back from the next
            // screen skips it.
            mActivity.finish();
        }else {
            // no cached truck types yet: download them first
            ShaiXuanUtils.downShaiXuanModel(mActivity, new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel shaiXuanModel) {
                    // Storing the download means later taps use the cached branch and skip another
                    // download.
                    AddSecondCarTwoActivity.this.shaiXuanModel=shaiXuanModel;
                    truckTypeId=AddSecondCarTwoActivity.this.shaiXuanModel.getData().getTruckType().get(position-1).get_id()+"";
                    truckTypeName=AddSecondCarTwoActivity.this.shaiXuanModel.getData().getTruckType().get(position-1).getName()+"";
                    Intent it = new Intent(mActivity, AddSecondCarThreeActivity.class);
                    it.putExtra("truckTypeId", truckTypeId);
                    it.putExtra("truckTypeIdStr", truckTypeName);
                    startActivity(it);
                    mActivity.finish();
                }

                @Override
                public void error(String msg) {

                }
            });
        }

    }
}
