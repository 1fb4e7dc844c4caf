/*
 * Second step of a truck-selling flow: the screen shows truck-type buttons, and tapping one reads
 * the matching entry from a filter model and opens step three with that type's id and name. On
 * entry it posts an enter event to the server unless the intent's "type" extra is "push". On back,
 * a normal entry posts an exit event and finishes when the request returns. A push entry instead
 * clears the task and opens a home screen chosen by the stored "type" preference. feedbackStatus
 * starts at 1, drops to 0 once a type is chosen from an already loaded model, and is reported in
 * onDestroy.
 */
package nlwl.com.ui.synolin.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import callback.ShaiXuanCallback;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.HomeCraneActivity;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.activity.HomePairtsActivity;
import nlwl.com.ui.activity.HomeRefuelActivity;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.activity.HomeShenCheActivity;
import nlwl.com.ui.activity.HomeTyreRepairActivity;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.model.ShareModel;
import nlwl.com.ui.recruit.base.BaseRecruitActivity;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

/**
 * 卖车第二步：选择车型
 */

public class SynoLinAddStepTwoActivity extends BaseRecruitActivity {

    /**
     * Funnel flag reported in onDestroy: 1 means no type was chosen, and 0 is set only on the
     * selectTruckType path where the model was already loaded.
     */
    public int feedbackStatus = 1;

    /**
     * Starts this screen from an activity; eventName rides along as an extra and is later passed
     * to step three and to the onDestroy tracking call.
     */
    public static void launch(Activity activity,String eventName) {
        Intent intent = new Intent(activity, SynoLinAddStepTwoActivity.class);
        intent.putExtra("eventName",eventName);
        activity.startActivity(intent);
    }

    /**
     * Same as launch, but started through the fragment; the fragment must be attached so
     * getActivity() gives the intent a context.
     */
    public static void launchFromFragment(Fragment fragment,String eventName) {
        Intent intent = new Intent(fragment.getActivity(), SynoLinAddStepTwoActivity.class);
        intent.putExtra("eventName",eventName);
        fragment.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_normemex_car_recruit_add_model;
    }

    /**
     * Holds the truck-type list. It is read from ShaiXuanUtils in initContent and replaced by a
     * fresh download in selectTruckType when it is null or has no truck types.
     */
    public ShaiXuanModel shaiXuanModel;
    /**
     * The id and name of the chosen type, read from the list entry at position - 1 and forwarded
     * to step three.
     */
    public int truckTypeId;
    public String truckTypeName;

    /**
     * Label of the last tapped type, sent to Umeng after each click; it stays empty until a type
     * button is tapped.
     */
    public String selectedTypeLabel = "";

    /**
     * True when the intent's "type" extra equals "push"; it skips both server reports and makes
     * back go to a home screen.
     */
    public boolean fromPush = false;

    @Override
    public void initContent() {
        // The cached model may be null or have no truck types; selectTruckType handles that by
        // downloading.
        shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(activity);
        // The null check comes first, so a missing extra leaves fromPush false instead of failing
        // on equals.
        if(getIntent().getStringExtra("type") != null &&getIntent().getStringExtra("type").equals("push")){
            fromPush = true;
        }
        if(!fromPush){
            enterSellCarPush();
        }
    }

    //用户返回退出我要卖车时上报，完成后关闭页面
    public final void submitPushAndExit(){
        // Without a stored login key, control goes to DataError.exitApp and no request is sent.
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if(TextUtils.isEmpty(key)){
            DataError.exitApp(activity);
            return;
        }
        // Posts the key to SELL_CAR_PUSH; the page finishes on both success and error, so a failed
        // report does not keep the user on this screen.
        OkHttpResUtils.post()
                .url(IP.SELL_CAR_PUSH)
                .addParams("key",key)
                .build()
                .execute(new ResultResCallBack<ShareModel>() {
                    @Override
                    public void onResponse(ShareModel response, int id) {
                        finish();
                        response.getCode();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        finish();
                    }
                });
    }

    //进入我要卖车页面时上报（从推送进入时不执行）
    public final void enterSellCarPush(){
        // The same key check as on exit: with an empty key nothing is posted.
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if(TextUtils.isEmpty(key)){
            DataError.exitApp(activity);
            return;
        }
        // Posts the key to SELL_CAR_PUSH_ENTER. Neither callback changes the screen, and errors
        // are only printed.
        OkHttpResUtils.post()
                .url(IP.SELL_CAR_PUSH_ENTER)
                .addParams("key",key)
                .build()
                .execute(new ResultResCallBack<ShareModel>() {
                    @Override
                    public void onResponse(ShareModel response, int id) {
                        response.getCode();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs before either branch below.
        super.onBackPressed();
        // Normal entry: report the exit, and the request callback finishes the page.
        if(!fromPush){
            submitPushAndExit();
        }
        if(fromPush){
            // Parses the stored "type" preference as an integer to pick the home screen; for
            // example "3" opens HomeRepairActivity.
            int type = Integer.valueOf(SharedPreferencesUtils.getInstances(this).getString("type"));
            // Cleared here so any later back press takes the non-push path.
            fromPush = false;
            if(type == 1){
                Intent intent = new Intent(activity,HomeDriverActivity.class);
                // NEW_TASK combined with CLEAR_TASK discards the current task, so the home screen
                // starts as the only activity in a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }

            if(type == 2){
                Intent intent = new Intent(activity,HomePairtsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }

            if(type == 3){
                Intent intent = new Intent(activity,HomeRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }

            if(type == 4){
                Intent intent = new Intent(activity,HomeTyreRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }

            if(type == 5){
                Intent intent = new Intent(activity,HomeShenCheActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }

            if(type == 6){
                Intent intent = new Intent(activity,HomeRefuelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }

            if(type == 7){
                Intent intent = new Intent(activity,HomeCraneActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }
            // A stored type outside 1 to 7 just closes this screen.
            finish();
        }
    }

    /**
     * Each type button has a 1-based position in the model's truck-type list, from trailer as 1
     * through other as 11. Its label is stored after the selection starts.
     */
    @OnClick({R.id.back, R.id.trailer,R.id.tractor,R.id.cargo,R.id.dump
            ,R.id.mixer,R.id.bulk,R.id.tank,R.id.refrigerated,R.id.dryCargo,R.id.crane,R.id.other})
    public void onClick(View v) {
        final int position;
        switch (v.getId()) {
            // Routing the back button through onBackPressed gives it the same exit logic as the
            // system back key.
            case R.id.back:
                onBackPressed();
                break;
            case R.id.trailer:
                position = 1;
                selectTruckType(position);
                selectedTypeLabel = "挂车";
                break;
            case R.id.tractor:
                position = 2;
                selectTruckType(position);
                selectedTypeLabel = "牵引车";
                break;
            case R.id.cargo:
                position = 3;
                selectTruckType(position);
                selectedTypeLabel = "载货车";
                break;
            case R.id.dump:
                position = 4;
                selectTruckType(position);
                selectedTypeLabel = "自卸车";
                break;
            case R.id.mixer:
                position = 5;
                selectTruckType(position);
                selectedTypeLabel = "混凝土搅拌车";
                break;
            case R.id.bulk:
                position = 6;
                selectTruckType(position);
                selectedTypeLabel = "散装物料车";
                break;
            case R.id.tank:
                position = 7;
                selectTruckType(position);
                selectedTypeLabel = "罐车";
                break;
            case R.id.refrigerated:
                position = 8;
                selectTruckType(position);
                selectedTypeLabel = "冷链车";
                break;
            case R.id.dryCargo:
                position = 9;
                selectTruckType(position);
                selectedTypeLabel = "厢式货车";
                break;
            case R.id.crane:
                position = 10;
                selectTruckType(position);
                selectedTypeLabel = "吊车";
                break;
            case R.id.other:
                position = 11;
                selectTruckType(position);
                selectedTypeLabel = "其他车型";
                break;
        }
        // The label keeps the last tapped type, so tracking is skipped only while no type has been
        // chosen yet.
        if(!TextUtils.isEmpty(selectedTypeLabel)){
            UmengTrackUtils.TruckSellSelectTypeClick(this,selectedTypeLabel);
        }
    }

    /*
     * @desc 车型选择
     * @param position 位置
     */
    public final void selectTruckType(final int position) {
        // Every selection is tracked before the model is checked.
        UmengTrackUtils.clickPageMobAgent(activity,"TruckEdit","选择车型");
        // If the model or its list is missing, the download callback finishes the selection. The
        // return below stops the cached path from running without data.
        if (shaiXuanModel == null || shaiXuanModel.getData().getTruckType() == null) { //防止数据因不可知因素未获取
            ShaiXuanUtils.downShaiXuanModel(activity, new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel shaiXuanModel) {
                    SynoLinAddStepTwoActivity.this.shaiXuanModel = shaiXuanModel;
                    // position - 1 turns the button's 1-based position into a list index; for
                    // example, tractor (2) reads element 1.
                    truckTypeId = SynoLinAddStepTwoActivity.this.shaiXuanModel.getData().getTruckType().get(position - 1).get_id();
                    // String concatenation turns a null name into the text "null" rather than a
                    // null reference.
                    truckTypeName = SynoLinAddStepTwoActivity.this.shaiXuanModel.getData().getTruckType().get(position - 1).getName() + "";

                    getThis();
                    SynoLinAddStepThreeActivity.startForTruckType(SynoLinAddStepTwoActivity.this,truckTypeId,truckTypeName,getIntent().getStringExtra("eventName"));
                }

                // If the download fails, nothing happens, so the tap has no visible effect.
                @Override
                public void error(String msg) {

                }
            });
            return;
        }

        // Cached path: same lookup as in the download callback, using the loaded model.
        truckTypeId = shaiXuanModel.getData().getTruckType().get(position - 1).get_id();
        truckTypeName = shaiXuanModel.getData().getTruckType().get(position - 1).getName() + "";
        getThis();
        // Step three receives the id, the name, and the eventName extra given to launch.
        SynoLinAddStepThreeActivity.startForTruckType(this,truckTypeId,truckTypeName,getIntent().getStringExtra("eventName"));
        //用户已选择车型
        feedbackStatus = 0;
    }

    @Override
    public void onDestroy() {
        // Reports leaving the sell funnel, sending feedbackStatus as the string "1" or "0".
        super.onDestroy();
        //退出我要卖车漏斗
        BuriedPointUtils.clickBuriedPoint(activity,"Inter_Truck",getIntent().getStringExtra("eventName"),
                "click","Feedback",""+feedbackStatus);
    }
}
