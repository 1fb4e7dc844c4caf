/*
 * Multi-choice version of the vehicle-type picker: each of eleven tiles can be toggled, and the
 * chosen types go back to the caller as comma-joined id and name strings. ButterKnife.bind in
 * onCreate fills the @BindView fields and wires clicks to onClick. initData then marks as selected
 * any types whose ids arrive in the truckTypeIds extra. The boolean array selected is the shared
 * state: toggleTruckType flips an entry and repaints its tile, and onStart paints every selected
 * tile. confirmTruckTypes turns the array into the result, downloading the filter model first when
 * none was cached.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.rong.imkit.R;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.custom.MyLinearLayout;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.ToastUtils;

import callback.ShaiXuanCallback;

/**
 * 选择车型(多选)
 */
public class SelectCarTypeMoreActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These views are filled by ButterKnife.bind and stay null until onCreate calls it, so no
     * method that touches a tile may run earlier.
     */
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_shenche)
    public TextView tvShenche;
    @BindView(R.id.ll_01)
    public MyLinearLayout ll01;
    @BindView(R.id.ll_02)
    public MyLinearLayout ll02;
    @BindView(R.id.ll_3)
    public MyLinearLayout ll03;
    @BindView(R.id.ll_4)
    public MyLinearLayout ll04;
    @BindView(R.id.ll_5)
    public MyLinearLayout ll05;
    @BindView(R.id.ll_6)
    public MyLinearLayout ll06;
    @BindView(R.id.ll_7)
    public MyLinearLayout ll07;
    @BindView(R.id.ll_8)
    public MyLinearLayout ll08;
    @BindView(R.id.ll_9)
    public MyLinearLayout ll09;
    @BindView(R.id.ll_10)
    public MyLinearLayout ll10;
    @BindView(R.id.ll_11)
    public MyLinearLayout ll11;
    @BindView(R.id.btn_next)
    public Button btnNext;

    /**
     * Filter data whose truck-type list supplies the ids and names; list index i belongs to tile i
     * + 1.
     */
    public ShaiXuanModel shaiXuanModel;
    public String truckTypeIds;// 车型数字响应的标识ID
    public String truckTypeIdStrs;// 车型名称(汉字形式)
    /**
     * One flag per tile, from index 0 for tile 1 up to index 10 for tile 11. The loops below take
     * its length as the tile count, so it must hold one slot per tile.
     */
    public boolean[] selected = {false, false, false, false, false, false, false, false, false, false, false};// 是否选择

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car_type_more);
        // Binding happens here, before onStart later repaints the tiles.
        ButterKnife.bind(this);
        initData();
    }

    public final void initData() {
        shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
        // Either extra may be absent and give null; the ids are split only when the names extra is
        // non-empty.
        truckTypeIds = getIntent().getStringExtra("truckTypeIds");
        truckTypeIdStrs = getIntent().getStringExtra("truckTypeIdStrs");
        if (!TextUtils.isEmpty(truckTypeIdStrs)) {
            if (shaiXuanModel != null) {
                // Preselection matches by string: each incoming id is compared with get_id() + ""
                // of every list entry. For extras "5,9" and a list whose entries 0 and 3 have ids
                // 5 and 9, selected[0] and selected[3] become true. Ids with no match are ignored,
                // and a repeated id just sets the same flag again.
                String[] split = truckTypeIds.split(",");
                for (int i = 0; i < split.length; i++) {
                    for (int j = 0; j < shaiXuanModel.getData().getTruckType().size(); j++) {
                        if (split[i].equals(shaiXuanModel.getData().getTruckType().get(j).get_id() + "")) {
                            selected[j] = true;
                        }
                    }
                }
            } else {
                shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Tile ids map to 1-based positions, as in the single-choice screen; btn_next confirms,
        // and back closes without setting a result.
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_next:
                confirmTruckTypes();
                break;
            case R.id.ll_01:
                toggleTruckType(1);
                break;
            case R.id.ll_02:
                toggleTruckType(2);
                break;
            case R.id.ll_3:
                toggleTruckType(3);
                break;
            case R.id.ll_4:
                toggleTruckType(4);
                break;
            case R.id.ll_5:
                toggleTruckType(5);
                break;
            case R.id.ll_6:
                toggleTruckType(6);
                break;
            case R.id.ll_7:
                toggleTruckType(7);
                break;
            case R.id.ll_8:
                toggleTruckType(8);
                break;
            case R.id.ll_9:
                toggleTruckType(9);
                break;
            case R.id.ll_10:
                toggleTruckType(10);
                break;
            case R.id.ll_11:
                toggleTruckType(11);
                break;
        }
    }

    /**
     * 选择或反选按钮
     */
    public final void toggleTruckType(int position) {
        // Position is 1-based, so position 4 flips selected[3]. The array entry changes first and
        // the matching tile then gets the plain or the highlighted background, which keeps the
        // picture in step with the array.
        if (selected[position - 1]) {//已被选择 反选
            selected[position - 1] = false;
            switch (position) {
                case 1:
                    ll01.setBackgroundResource(R.drawable.car_type_selector);
                    break;
                case 2:
                    ll02.setBackgroundResource(R.drawable.car_type_selector);
                    break;
                case 3:
                    ll03.setBackgroundResource(R.drawable.car_type_selector);
                    break;
                case 4:
                    ll04.setBackgroundResource(R.drawable.car_type_selector);
                    break;
                case 5:
                    ll05.setBackgroundResource(R.drawable.car_type_selector);
                    break;
                case 6:
                    ll06.setBackgroundResource(R.drawable.car_type_selector);
                    break;
                case 7:
                    ll07.setBackgroundResource(R.drawable.car_type_selector);
                    break;
                case 8:
                    ll08.setBackgroundResource(R.drawable.car_type_selector);
                    break;
                case 9:
                    ll09.setBackgroundResource(R.drawable.car_type_selector);
                    break;
                case 10:
                    ll10.setBackgroundResource(R.drawable.car_type_selector);
                    break;
                case 11:
                    ll11.setBackgroundResource(R.drawable.car_type_selector);
                    break;
            }
        } else {//未被选择 选择
            selected[position - 1] = true;
            switch (position) {
                case 1:
                    ll01.setBackgroundResource(R.drawable.car_type_selector_true);
                    break;
                case 2:
                    ll02.setBackgroundResource(R.drawable.car_type_selector_true);
                    break;
                case 3:
                    ll03.setBackgroundResource(R.drawable.car_type_selector_true);
                    break;
                case 4:
                    ll04.setBackgroundResource(R.drawable.car_type_selector_true);
                    break;
                case 5:
                    ll05.setBackgroundResource(R.drawable.car_type_selector_true);
                    break;
                case 6:
                    ll06.setBackgroundResource(R.drawable.car_type_selector_true);
                    break;
                case 7:
                    ll07.setBackgroundResource(R.drawable.car_type_selector_true);
                    break;
                case 8:
                    ll08.setBackgroundResource(R.drawable.car_type_selector_true);
                    break;
                case 9:
                    ll09.setBackgroundResource(R.drawable.car_type_selector_true);
                    break;
                case 10:
                    ll10.setBackgroundResource(R.drawable.car_type_selector_true);
                    break;
                case 11:
                    ll11.setBackgroundResource(R.drawable.car_type_selector_true);
                    break;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after onCreate, so the flags set by initData are already in place and those
        // tiles get highlighted. Unselected tiles keep whatever background they have, since only
        // the highlighted drawable is set here.
        for (int i = 0; i < selected.length; i++) {
            if (selected[i]) {
                // i is 0-based, so i + 1 gives the tile position used by the cases.
                switch (i + 1) {
                    case 1:
                        ll01.setBackgroundResource(R.drawable.car_type_selector_true);
                        break;
                    case 2:
                        ll02.setBackgroundResource(R.drawable.car_type_selector_true);
                        break;
                    case 3:
                        ll03.setBackgroundResource(R.drawable.car_type_selector_true);
                        break;
                    case 4:
                        ll04.setBackgroundResource(R.drawable.car_type_selector_true);
                        break;
                    case 5:
                        ll05.setBackgroundResource(R.drawable.car_type_selector_true);
                        break;
                    case 6:
                        ll06.setBackgroundResource(R.drawable.car_type_selector_true);
                        break;
                    case 7:
                        ll07.setBackgroundResource(R.drawable.car_type_selector_true);
                        break;
                    case 8:
                        ll08.setBackgroundResource(R.drawable.car_type_selector_true);
                        break;
                    case 9:
                        ll09.setBackgroundResource(R.drawable.car_type_selector_true);
                        break;
                    case 10:
                        ll10.setBackgroundResource(R.drawable.car_type_selector_true);
                        break;
                    case 11:
                        ll11.setBackgroundResource(R.drawable.car_type_selector_true);
                        break;
                }
            }
        }
    }

    /**
     * 确认以选择的车型
     */
    public final void confirmTruckTypes() {
        // Without a cached model or its truck-type list, the model is downloaded and the same
        // build-and-return steps run in the success callback; otherwise they run at once on the
        // cached model.
        if (shaiXuanModel == null || shaiXuanModel.getData().getTruckType() == null) {
            ShaiXuanUtils.downShaiXuanModel(mActivity, new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel model) {
                    shaiXuanModel = model;
                    // Both strings are reset so each confirm starts fresh, dropping the values
                    // that came in as extras.
                    truckTypeIds = "";
                    truckTypeIdStrs = "";
                    for (int i = 0; i < selected.length; i++) {
                        if (selected[i]) {
                            // The first selected entry starts the strings and each later one is
                            // appended after a comma. With tiles 2 and 5 selected and ids 7 and 12
                            // at list indexes 1 and 4, truckTypeIds becomes "7,12". The order
                            // follows tile order, not tap order.
                            if (TextUtils.isEmpty(truckTypeIdStrs)) {
                                truckTypeIds = shaiXuanModel.getData().getTruckType().get(i).get_id() + "";
                                truckTypeIdStrs = shaiXuanModel.getData().getTruckType().get(i).getName() + "";
                            } else {
                                truckTypeIds = truckTypeIds + "," + shaiXuanModel.getData().getTruckType().get(i).get_id();
                                truckTypeIdStrs = truckTypeIdStrs + "," + shaiXuanModel.getData().getTruckType().get(i).getName();
                            }
                        }
                    }

                    // An empty id string means no tile was selected, so a toast asks for a choice
                    // and the screen stays open.
                    if (TextUtils.isEmpty(truckTypeIds)) {
                        ToastUtils.showToastLong(mActivity, "请选择找活车型");
                    } else {
                        // This plain Intent only carries the two extras back to the caller under
                        // result code 2, which is set before mActivity.finish().
                        Intent intent = new Intent();

                        intent.putExtra("truckTypeIds", truckTypeIds);
                        intent.putExtra("truckTypeIdStrs", truckTypeIdStrs);
                        SelectCarTypeMoreActivity.this.setResult(2, intent);

                        mActivity.finish();
                    }
                }

                @Override
                public void error(String message) {

                }
            });
        } else {
            // Same build as on the download path, run on the cached model.
            truckTypeIds = "";
            truckTypeIdStrs = "";
            for (int i = 0; i < selected.length; i++) {
                if (selected[i]) {
                    if (TextUtils.isEmpty(truckTypeIdStrs)) {
                        truckTypeIds = shaiXuanModel.getData().getTruckType().get(i).get_id() + "";
                        truckTypeIdStrs = shaiXuanModel.getData().getTruckType().get(i).getName() + "";
                    } else {
                        truckTypeIds = truckTypeIds + "," + shaiXuanModel.getData().getTruckType().get(i).get_id();
                        truckTypeIdStrs = truckTypeIdStrs + "," + shaiXuanModel.getData().getTruckType().get(i).getName();
                    }
                }
            }

            // With nothing selected the user is prompted and the screen stays; otherwise both
            // strings are returned.
            if (TextUtils.isEmpty(truckTypeIds)) {
                ToastUtils.showToastLong(mActivity, "请选择找活车型");
            } else {
                Intent intent = new Intent();

                intent.putExtra("truckTypeIds", truckTypeIds);
                intent.putExtra("truckTypeIdStrs", truckTypeIdStrs);
                SelectCarTypeMoreActivity.this.setResult(2, intent);

                mActivity.finish();
            }
        }
    }
}
