/*
 * Lets the user pick one or more of eleven truck types and then moves on to AddForJobTwoActivity
 * with the chosen ids and names. Each tile's tap flips a flag in selectedTruckTypes and swaps the
 * tile's background between two drawables. goNext turns the flags into comma-separated id and name
 * lists by reading the truck type list in filterModel at the same index, so tile n is matched to
 * list entry n-1. If that list is not available when the user goes on, it is downloaded first and
 * the same conversion runs in the success callback.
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

import callback.ShaiXuanCallback;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.custom.MyLinearLayout;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.ToastUtils;

public class AddForJobOneActivity extends BaseActivity implements View.OnClickListener{

    //标题
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    //下一步
    @BindView(R.id.btn_next)
    public Button btnNext;

    @BindView(R.id.ib_back)
    public ImageButton ibBack;

    @BindView(R.id.tv_shenche)
    public TextView tvShenche;

    /**
     * Comma-separated ids built by goNext; reset to empty before each build.
     */
    public String truckTypeIds;
    /**
     * Comma-separated names in the same order as truckTypeIds; reset alongside it.
     */
    public String truckTypeNames;




    //车辆类型按钮
    @BindView(R.id.ll_01)
    public MyLinearLayout ll01;

    @BindView(R.id.ll_02)
    public MyLinearLayout ll02;

    @BindView(R.id.ll_03)
    public MyLinearLayout ll03;

    @BindView(R.id.ll_04)
    public MyLinearLayout ll04;

    @BindView(R.id.ll_05)
    public MyLinearLayout ll05;

    @BindView(R.id.ll_06)
    public MyLinearLayout ll06;

    @BindView(R.id.ll_07)
    public MyLinearLayout ll07;

    @BindView(R.id.ll_08)
    public MyLinearLayout ll08;

    @BindView(R.id.ll_09)
    public MyLinearLayout ll09;

    @BindView(R.id.ll_10)
    public MyLinearLayout ll10;

    @BindView(R.id.ll_11)
    public MyLinearLayout ll11;

    //车辆类型选中状态
    public boolean[] selectedTruckTypes = new boolean[11];

    //获取筛选的数据
    public ShaiXuanModel filterModel;



    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addfor_job_one);
        ButterKnife.bind(this);
        initData();
    }

    public final void initData(){

        // Reads the filter data through ShaiXuanUtils. The result may be null or lack a truck type
        // list, and goNext handles that case by downloading the data.
        filterModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
    }


    @Override
    public void onClick(View v){
        // Tiles ll_01 to ll_11 pass 1-based numbers, which toggleTruckType maps to array index
        // number minus one.
        switch(v.getId()){
            //下一步
            case R.id.btn_next:
                goNext();

                break;

            //返回
            case R.id.ib_back:
                finish();
                break;


            //车辆类型按钮
            case R.id.ll_01:
                toggleTruckType(1);
                break;

            case R.id.ll_02:
                toggleTruckType(2);
                break;

            case R.id.ll_03:
                toggleTruckType(3);
                break;

            case R.id.ll_04:
                toggleTruckType(4);
                break;

            case R.id.ll_05:
                toggleTruckType(5);
                break;

            case R.id.ll_06:
                toggleTruckType(6);
                break;

            case R.id.ll_07:
                toggleTruckType(7);
                break;

            case R.id.ll_08:
                toggleTruckType(8);
                break;

            case R.id.ll_09:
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
     * 改变车型的选择状态
     *
     * @param typeNumber 车型序号，从1开始
     */
    public final void toggleTruckType(int typeNumber){
        // The flag and the background change together: edit_round_02 marks a selected tile and
        // edit_round_01 an unselected one. A number outside 1 to 11 fails on the array index
        // before the switch is reached.
        if(selectedTruckTypes[typeNumber - 1]){
            selectedTruckTypes[typeNumber - 1] = false;
            switch(typeNumber){
                case 1:
                    ll01.setBackgroundResource(R.drawable.edit_round_01);
                    break;
                case 2:
                    ll02.setBackgroundResource(R.drawable.edit_round_01);
                    break;
                case 3:
                    ll03.setBackgroundResource(R.drawable.edit_round_01);
                    break;
                case 4:
                    ll04.setBackgroundResource(R.drawable.edit_round_01);
                    break;
                case 5:
                    ll05.setBackgroundResource(R.drawable.edit_round_01);
                    break;
                case 6:
                    ll06.setBackgroundResource(R.drawable.edit_round_01);
                    break;
                case 7:
                    ll07.setBackgroundResource(R.drawable.edit_round_01);
                    break;
                case 8:
                    ll08.setBackgroundResource(R.drawable.edit_round_01);
                    break;
                case 9:
                    ll09.setBackgroundResource(R.drawable.edit_round_01);
                    break;
                case 10:
                    ll10.setBackgroundResource(R.drawable.edit_round_01);
                    break;
                case 11:
                    ll11.setBackgroundResource(R.drawable.edit_round_01);
                    break;
            }
        }else{
            selectedTruckTypes[typeNumber - 1] = true;
            switch(typeNumber){
                case 1:
                    ll01.setBackgroundResource(R.drawable.edit_round_02);
                    break;
                case 2:
                    ll02.setBackgroundResource(R.drawable.edit_round_02);
                    break;
                case 3:
                    ll03.setBackgroundResource(R.drawable.edit_round_02);
                    break;
                case 4:
                    ll04.setBackgroundResource(R.drawable.edit_round_02);
                    break;
                case 5:
                    ll05.setBackgroundResource(R.drawable.edit_round_02);
                    break;
                case 6:
                    ll06.setBackgroundResource(R.drawable.edit_round_02);
                    break;
                case 7:
                    ll07.setBackgroundResource(R.drawable.edit_round_02);
                    break;
                case 8:
                    ll08.setBackgroundResource(R.drawable.edit_round_02);
                    break;
                case 9:
                    ll09.setBackgroundResource(R.drawable.edit_round_02);
                    break;
                case 10:
                    ll10.setBackgroundResource(R.drawable.edit_round_02);
                    break;
                case 11:
                    ll11.setBackgroundResource(R.drawable.edit_round_02);
                    break;
            }
        }
    }


    /**
     * 下一步业务处理
     */
    public final void goNext(){

        // The stored model is used only if it has a truck type list; otherwise the list is fetched
        // in the else branch.
        if(filterModel != null && filterModel.getData().getTruckType() != null){
            //有数据
            truckTypeIds = "";
            truckTypeNames = "";
            // Example: with tiles 2 and 5 selected, indexes 1 and 4 are set, so ids become the id
            // at list position 1, a comma, then the id at position 4. Names are built the same
            // way.
            for(int i = 0; i < selectedTruckTypes.length; i++){
                if(selectedTruckTypes[i]){
                    //获取id和名字
                    if(TextUtils.isEmpty(truckTypeNames)){
                        truckTypeIds = "" + filterModel.getData().getTruckType().get(i).get_id();
                        truckTypeNames = "" + filterModel.getData().getTruckType().get(i).getName();
                    }else{
                        truckTypeIds = truckTypeIds + "," + filterModel.getData().getTruckType().get(i).get_id();
                        truckTypeNames = truckTypeNames + "," + filterModel.getData().getTruckType().get(i).getName();
                    }
                }
            }

            // With no tile selected the ids stay empty, so the user is asked to choose and stays
            // on this screen.
            if(TextUtils.isEmpty(truckTypeIds)){
                ToastUtils.showToastLong(mActivity, "请选择找活车型");
            }else{
                Intent intent = new Intent(mActivity, AddForJobTwoActivity.class);
                intent.putExtra("truckTypeIds", truckTypeIds);
                // Names travel under the key truckTypeIdStrs, so the next screen must read that
                // key to get them.
                intent.putExtra("truckTypeIdStrs", truckTypeNames);
                startActivity(intent);

                // This screen is closed after moving on, so going back from the next step does not
                // return here.
                mActivity.finish();
            }
        }else{
            //没请求    再去请求
            ShaiXuanUtils.downShaiXuanModel(mActivity, new ShaiXuanCallback(){

                @Override
                public void success(ShaiXuanModel msg){
                    // The downloaded model replaces the field, so later goNext calls use it
                    // without downloading again.
                    filterModel = msg;


                    // Same conversion and navigation as the branch that uses the stored model.
                    truckTypeIds = "";
                    truckTypeNames = "";
                    for(int i = 0; i < selectedTruckTypes.length; i++){
                        if(selectedTruckTypes[i]){
                            //获取id和名字
                            if(TextUtils.isEmpty(truckTypeNames)){
                                truckTypeIds = "" + filterModel.getData().getTruckType().get(i).get_id();

                                truckTypeNames = "" + filterModel.getData().getTruckType().get(i).getName();
                            }else{
                                truckTypeIds = truckTypeIds + "," + filterModel.getData().getTruckType().get(i).get_id();

                                truckTypeNames = truckTypeNames + "," + filterModel.getData().getTruckType().get(i).getName();
                            }
                        }
                    }

                    if(TextUtils.isEmpty(truckTypeIds)){
                        ToastUtils.showToastLong(mActivity, "请选择找活车型");
                    }else{
                        Intent intent = new Intent(mActivity, AddForJobTwoActivity.class);
                        intent.putExtra("truckTypeIds", truckTypeIds);
                        intent.putExtra("truckTypeIdStrs", truckTypeNames);
                        startActivity(intent);

                        mActivity.finish();
                    }
                }

                @Override
                public void error(String msg){

                }
            });
        }
    }
}
