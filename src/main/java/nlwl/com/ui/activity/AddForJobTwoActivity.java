/*
 * Second screen of publishing a job-seeking post: it collects region, driving age, licence level,
 * driving experience, expected salary, phone and an optional description, then posts them in one
 * form request. Region, experience and description come back from child screens through
 * onActivityResult, keyed by request codes 21, 2 and 1. Licence level and salary are chosen in
 * option pickers built on demand from the cached filter model and a fixed salary list. Every
 * choice is held in a String field until submit checks the fields in order and sends the request;
 * on success the returned id is stored under FOR_JOB_ID and the screen closes.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.ForJobMsgModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.PhoneNumberUtils;
import nlwl.com.ui.utils.ProvinceBean;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

/**
 * 发布找活
 */

public class AddForJobTwoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_shenche)
    public TextView tvShenche;
    @BindView(R.id.tv_diqu)
    public TextView tvDiqu;
    @BindView(R.id.ll_add_diqu)
    public LinearLayout llAddDiqu;
    @BindView(R.id.ed_jialing)
    public EditText edJialing;
    @BindView(R.id.tv_jiazhao)
    public TextView tvJiazhao;
    @BindView(R.id.ll_add_jiazhao)
    public LinearLayout llAddJiazhao;
    @BindView(R.id.tv_car_type1)
    public TextView tvCarType1;
    @BindView(R.id.ll_add_car_type1)
    public LinearLayout llAddCarType1;
    @BindView(R.id.tv_xinzi)
    public TextView tvXinzi;
    @BindView(R.id.ll_add_xinzi)
    public LinearLayout llAddXinzi;
    @BindView(R.id.iv_describe)
    public ImageView ivDescribe;
    @BindView(R.id.ll_add_describe)
    public LinearLayout llAddDescribe;
    @BindView(R.id.btn_next)
    public Button btnNext;
    @BindView(R.id.ed_phone)
    public EditText edPhone;

    /**
     * Created on the first submit and reused afterwards; both response callbacks dismiss it.
     */
    public DialogLoading loadingDialog;
    /**
     * Rebuilt by each picker method, so it refers to whichever picker was opened most recently.
     */
    public OptionsPickerView pickerView;
    /**
     * Serves as the picker row list for both the licence and the salary picker; each opener clears
     * it before refilling, so rows never pile up across openings.
     */
    public ArrayList<ProvinceBean> provinceBeans;//第一层级
    public ArrayList<ArrayList<String>> optionLists;//第二层
    /**
     * Region ids and names start empty and change only through a result from the address screen;
     * submit rejects the form while cityName is still empty.
     */
    public String cityId = "";
    public String cityName = "";
    public String provinceId = "";
    public String provinceName = "";
    /**
     * Filled by the description screen; optional, and sent as remark only when non-empty.
     */
    public String describe = "";
    /**
     * carType stays null until the experience screen returns, and submit requires it. carTypeScope
     * goes back to that screen as the cartype extra on the next visit.
     */
    public String carType;
    public String carTypeScope;
    /**
     * Both are set from the same list entry by the licence picker; submit requires driveCardType.
     */
    public String driveCardTypeId = "";
    public String driveCardType = "";
    /**
     * Cached filter data that supplies the licence levels; loaded in initData and loaded again if
     * it is missing when the licence picker opens.
     */
    public ShaiXuanModel shaiXuanModel;
    /**
     * The chosen salary range text, copied verbatim from salaryOptions and sent unchanged.
     */
    public String salary = "";
    /**
     * Truck type ids and their display names, handed over by the previous step as intent extras
     * and forwarded unchanged as driveTypeId and driveTypeName.
     */
    public String truckTypeIds;
    public String truckTypeIdStrs;


    /**
     * Filled on the first opening of the salary picker; a picker row index equals the list index.
     */
    public ArrayList<String> salaryOptions = new ArrayList<>();


    /**
     * 上一次设置的省的位置  再次进去时默认选中
     **/
    public int provincePosition = 0;
    /**
     * 上一次设置的市的位置 再次进去时默认选中
     **/
    public int cityPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_for_job_next);
        ButterKnife.bind(this);
        // Both lists must exist before either picker opens, because each picker clears and refills
        // them.
        provinceBeans = new ArrayList<>();
        optionLists = new ArrayList<>();
        initData();
    }


    public final void initData() {
        shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
        // getStringExtra returns null when the caller did not supply the extra.
        truckTypeIds = getIntent().getStringExtra("truckTypeIds");
        truckTypeIdStrs = getIntent().getStringExtra("truckTypeIdStrs");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Address result: both the request code and the result code must be 21. The returned
        // positions are kept and sent back with the next launch of the address screen.
        if (requestCode == 21 && resultCode == 21 && data != null) {
            //修改地区
            cityId = data.getStringExtra("city");
            cityName = data.getStringExtra("cityStr");
            provinceId = data.getStringExtra("province");
            provinceName = data.getStringExtra("provinceStr");
            provincePosition = data.getIntExtra("provincePosition", 0);
            cityPosition = data.getIntExtra("cityPosition", 0);
            tvDiqu.setText(cityName);
        }

        // Description result: the green finger background marks that a description has been
        // entered; the text itself is not shown on this screen.
        if (requestCode == 1 && requestCode == 1 && data != null) {
            //找活描述
            describe = data.getStringExtra("describeStr");
            ivDescribe.setBackgroundResource(R.drawable.add_finger_green);

        }

        // Experience result: an empty carType leaves the label unchanged, but the field is still
        // overwritten.
        if (requestCode == 2 && resultCode == 2 && data != null) {
            //车型驾驶经验
            carType = data.getStringExtra("carType1");
            carTypeScope = data.getStringExtra("carTypeScope1");
            if (!TextUtils.isEmpty(carType)) {
                tvCarType1.setText(carType);
            }


        }
    }

    @Override
    public void onClick(View v) {
        // The seven ids that the view binding registers arrive here and are dispatched by view id.
        switch (v.getId()) {

            case R.id.btn_next://点击下一步 调取接口 去发布

                submit();

                break;
            case R.id.ib_back:

                finish();
                break;

            // Launches the address screen with request code 21 and the last picked positions; the
            // chosen region comes back through onActivityResult.
            case R.id.ll_add_diqu://点击地区选择器
                closeKeybord(edJialing, mActivity);
                Intent intent8 = new Intent(mActivity, SelectAddressActivity.class);
                intent8.putExtra("provincePosition", provincePosition);
                intent8.putExtra("cityPosition", cityPosition);
                startActivityForResult(intent8, 21);
                break;

            case R.id.ll_add_jiazhao://点击驾照等级选择
                closeKeybord(edJialing, mActivity);
                showDriveCardDialog();
                break;

            case R.id.ll_add_car_type1:

                // Request code 2 matches the experience branch in onActivityResult; the previous
                // scope is sent along only if one was returned earlier.
                Intent intent5 = new Intent(mActivity, AddJingYanActivity.class);
                if ( !TextUtils.isEmpty(carTypeScope)) {
                    intent5.putExtra("cartype", carTypeScope);
                }
                startActivityForResult(intent5, 2);

                break;
            case R.id.ll_add_xinzi:
                closeKeybord(edJialing, mActivity);
                showSalaryDialog();
                break;
            // Request code 1 matches the description branch; an earlier description is passed back
            // as describeStr.
            case R.id.ll_add_describe://司机找活描述
                Intent intent6 = new Intent(mActivity, AddDescribeActivity.class);//找活描述
                intent6.putExtra("title", "找活描述");
                intent6.putExtra("hint", "请输入找活描述列如(本人性格温和，为人诚恳，无不良喜好，听指挥诚实守信，为别人着想，有多年的驾驶经历)");

                if ( !TextUtils.isEmpty(describe))
                    intent6.putExtra("describeStr", describe);
                startActivityForResult(intent6, 1);
                break;


        }
    }

    /**
     * 提交发布
     */
    public final void submit() {
        // The checks run in a fixed order and stop at the first failure with a toast, so the
        // loading dialog appears only when every required value is present. For example, with a
        // region chosen but an empty driving age, the user sees only the driving-age prompt.
        if ( !NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        if (TextUtils.isEmpty(cityName)) {
            ToastUtils.showToastLong(mActivity, "请选择地区");
            return;
        }

        String driveAge = edJialing.getText().toString();
        if (TextUtils.isEmpty(driveAge)) {
            ToastUtils.showToastLong(mActivity, "请输入驾龄");
            return;
        }

        if (TextUtils.isEmpty(driveCardType)) {
            ToastUtils.showToastLong(mActivity, "请选择驾照等级");
            return;
        }
        if (TextUtils.isEmpty(carType)) {
            ToastUtils.showToastLong(mActivity, "请选择驾驶经验");
            return;
        }
        if (TextUtils.isEmpty(salary)) {
            ToastUtils.showToastLong(mActivity, "请选择期望薪资");
            return;
        }

        String phone = edPhone.getText().toString();
        // The number must be non-empty and pass PhoneNumberUtils; an empty or rejected value falls
        // into the else branch.
        if ( !TextUtils.isEmpty(phone) && PhoneNumberUtils.isPhoneNumber(phone)) {

        } else {
            ToastUtils.showToastLong(mActivity, "请输入正确联系电话");
            return;
        }
        // Made non-cancelable so it stays up until one of the callbacks dismisses it.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // The stored key and the fixed platform type go into every publish request.
        PostResFormBuilder builder = OkHttpResUtils
                .post()
                .url(IP.SAVE_FABU_FORJOB)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("platformType", "android");
        //省
        builder.addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"));
        //市
        builder.addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"));


        builder.addParams("driveAge", driveAge);
        //驾驶车型
        builder.addParams("drivedTruckType", carType);

        //省
        builder.addParams("province", provinceId);
        builder.addParams("provinceName", provinceName);
        //市
        builder.addParams("city", cityId);
        builder.addParams("cityName", cityName);

        //驾驶车型id
        builder.addParams("driveTypeId", truckTypeIds);
        builder.addParams("driveTypeName", truckTypeIdStrs);

        builder.addParams("salary", salary);
        builder.addParams("mobile", phone);
        builder.addParams("driveCardTypeId", driveCardTypeId);
        builder.addParams("driveCardType", driveCardType);
        builder.addParams("jobStatus", "1");
        // When an earlier successful publish saved an id, it is included as the id parameter.
        String id = SharedPreferencesUtils.getInstances(mActivity).getString("FOR_JOB_ID");

        if ( !TextUtils.isEmpty(id))

            builder.addParams("id",id);

        if ( !TextUtils.isEmpty(describe))
            builder.addParams("remark", describe);//找活描述
        builder.build().execute(new ResultResCallBack<ForJobMsgModel>() {
            @Override
            public void onResponse(ForJobMsgModel response, int id) {
                loadingDialog.dismiss();
                // Code 0 means success: the returned data is saved as FOR_JOB_ID, so the next
                // submit carries it as id. The permission-denied message exits through DataError,
                // and code 1 shows the server message. Any other code only dismisses the dialog.
                if (response.getCode() == 0) {
                    ToastUtils.showToastShort(mActivity, "发布成功");
                    SharedPreferencesUtils.getInstances(mActivity).putString("FOR_JOB_ID", response.getData());

                    mActivity.finish();
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (response.getCode() == 1) {
                    ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Timeouts and failed connections get fixed messages; any other exception shows
                // its own message.
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
                loadingDialog.dismiss();
            }
        });
    }


    /**
     * Builds a new licence picker on every call. The callback reads the licence list at index
     * options1, which matches because the rows are added in that list's order; for example,
     * picking the third row takes the id and name from entry 2.
     */
    public final void showDriveCardDialog() {
        OptionsPickerView.Builder pvOptionsBuilder = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                driveCardTypeId = "" + shaiXuanModel.getData().getDriveCardLevel().get(options1).get_id();
                driveCardType = shaiXuanModel.getData().getDriveCardLevel().get(options1).getName();
                tvJiazhao.setText(driveCardType);
            }
        });

        pvOptionsBuilder.setTitleText("驾照选择");
        pvOptionsBuilder.setSubmitColor(Color.parseColor("#e37e00"));
        pvOptionsBuilder.setCancelColor(Color.parseColor("#e37e00"));
        pvOptionsBuilder.setLineSpacingMultiplier(2.5f);
        pvOptionsBuilder.setTitleBgColor(Color.parseColor("#F08500"));
        pvOptionsBuilder.setBgColor(Color.parseColor("#F08500"));

        pickerView = pvOptionsBuilder.build();
        // Without cached filter data the picker is built but not shown; the model is reloaded so
        // that a later tap can open it.
        if (shaiXuanModel == null || shaiXuanModel.getData().getTruckType() == null) {
            shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
            return;
        }

        provinceBeans.removeAll(provinceBeans);
        optionLists.removeAll(optionLists);

        for (ShaiXuanModel.DataBean.DriveCardLevelBean drivePrinHdts : shaiXuanModel.getData().getDriveCardLevel()) {
            // ProvinceBean only carries the display name here; the callback uses the row index,
            // never the 1L or the empty strings.
            provinceBeans.add(new ProvinceBean(1L,drivePrinHdts.getName(),"",""));
        }
        pickerView.setPicker(provinceBeans);
        // The first row is preselected on every opening, not the previous choice.
        pickerView.setSelectOptions(0, 0, 0);
        pickerView.show();

    }


    /**
     * Same picker styling as the licence picker, but the rows come from salaryOptions, and the
     * callback copies the chosen string into salary and the label.
     */
    public final void showSalaryDialog() {

        OptionsPickerView.Builder pvOptionsBuilder = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                salary = salaryOptions.get(options1);
                tvXinzi.setText(salary);
            }
        });

        pvOptionsBuilder.setTitleText("期望薪资");
        pvOptionsBuilder.setSubmitColor(Color.parseColor("#e37e00"));
        pvOptionsBuilder.setCancelColor(Color.parseColor("#e37e00"));
        pvOptionsBuilder.setLineSpacingMultiplier(2.5f);
        pvOptionsBuilder.setTitleBgColor(Color.parseColor("#F08500"));
        pvOptionsBuilder.setBgColor(Color.parseColor("#F08500"));

        pickerView = pvOptionsBuilder.build();

        provinceBeans.removeAll(provinceBeans);
        optionLists.removeAll(optionLists);
        // The size check stops the nine ranges from being added again on later openings.
        if (salaryOptions.size() == 0) {
            salaryOptions.add("2000-3000");
            salaryOptions.add("3001-4000");
            salaryOptions.add("4001-5000");
            salaryOptions.add("5001-6000");
            salaryOptions.add("6001-7000");
            salaryOptions.add("7001-8000");
            salaryOptions.add("8001-10000");
            salaryOptions.add("10001-15000");
            salaryOptions.add("15000以上");
        }
        for (String drivePrinHdts : salaryOptions) {
            provinceBeans.add(new ProvinceBean(1L,drivePrinHdts,"",""));
        }
        pickerView.setPicker(provinceBeans);
        pickerView.setSelectOptions(0, 0, 0);
        pickerView.show();
    }


}
