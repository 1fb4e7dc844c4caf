/*
 * Lets the user edit an existing job-seeking (找活) record and send it back to the server. initData
 * copies the record from the launching Intent into string fields and onto the form. Each selection
 * row then either opens a picker dialog or starts an activity whose reply onActivityResult writes
 * into those same fields. The next button asks for confirmation before submit validates the fields
 * and posts them. The string fields are the state shared by all these paths, so whatever was
 * loaded or last picked is what gets sent.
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

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.ForJobMsgModel;
import nlwl.com.ui.model.GetForJobModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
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

import listener.ConfirmDialogListener;

//修改找活信息
public class UpdataForJobOneActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title_c0b)
    TextView tvTitle;
    @BindView(R.id.tv_shenche)
    TextView tvShenche;
    @BindView(R.id.tv_diqu)
    TextView tvDiqu;
    @BindView(R.id.ll_add_diqu)
    LinearLayout llAddDiqu;
    @BindView(R.id.ed_jialing)
    EditText edJialing;
    @BindView(R.id.tv_jiazhao)
    TextView tvJiazhao;
    @BindView(R.id.ll_add_jiazhao)
    LinearLayout llAddJiazhao;
    @BindView(R.id.tv_car_type1)
    TextView tvCarType1;
    @BindView(R.id.ll_add_car_type1)
    LinearLayout llAddCarType1;
    @BindView(R.id.tv_xinzi)
    TextView tvXinzi;
    @BindView(R.id.ll_add_xinzi)
    LinearLayout llAddXinzi;
    @BindView(R.id.iv_describe)
    ImageView ivDescribe;
    @BindView(R.id.ll_add_describe)
    LinearLayout llAddDescribe;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.ll_add_car_type)
    LinearLayout llAddCarType;
    @BindView(R.id.ed_phone)
    EditText edPhone;

    /**
     * Created on the first submit and reused afterwards; it is shown before the request goes out
     * and dismissed in both network callbacks.
     */
    private DialogLoading loadingDialog;

    /**
     * Rebuilt each time either picker opens, so it always holds the last picker shown.
     */
    private OptionsPickerView optionsPicker;

    private ShaiXuanModel shaiXuanModel;

    /**
     * Row labels for whichever picker is opening; both pickers clear and refill it before showing,
     * so entries never carry over from one picker to the other.
     */
    private ArrayList<ProvinceBean> pickerOptions = new ArrayList<ProvinceBean>();
    private ArrayList<ArrayList<String>> pickerSubOptions = new ArrayList<ArrayList<String>>();
    private String driveTypeName;//货车类型
    /**
     * Region codes and names start empty; initData fills them from the record, and the address
     * screen's reply replaces all four together.
     */
    private String cityCode = "";
    private String cityName = "";
    private String provinceCode = "";
    private String provinceName = "";
    private String driveAge;//驾龄
    private String drivedTruckType;//驾驶车型描述
    /**
     * Starts empty so submit's salary check blocks until the record or the salary picker supplies
     * a value.
     */
    private String salary = "";
    private String remark = "";
    private String mobile;//电话
    private String driveTypeId;//货车类型 id
    /**
     * Set as a pair by the licence picker: the id is sent to the server and the Chinese label is
     * shown.
     */
    private String driveCardTypeId = "";//驾照类型 id
    private String driveCardType = "";//驾照类型 中文
    /**
     * Only set from the driving-experience screen's reply and handed back to that screen as
     * "cartype" on the next open; null until then, so the first open passes nothing.
     */
    private String carTypeScope1;//驾驶经验页面返回的车型范围
    /**
     * Filled the first time the salary picker opens; the size check in showSalaryPicker keeps
     * later opens from appending the same entries again.
     */
    private ArrayList<String> salaryOptions = new ArrayList<>();//期望薪资

    /**
     * Record being edited, read from the "datajob" extra; submit sends its id to say which record
     * to update.
     */
    private GetForJobModel.DataBean.JobsBean jobsBean;
    private GetForJobModel.DataBean.UserBean userBean;

    /**
     * Indices last returned by the address screen and passed back on its next open; both start at
     * 0.
     */
    private int provincePosition = 0;
    private int cityPosition = 0;

    /**
     * Loads the filter model that the licence picker reads, then copies each field of the passed
     * record. A label is only overwritten when its value is non-empty, so the layout's default
     * text stays for missing fields.
     */
    private void initData() {
        shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);

        jobsBean = getIntent().getParcelableExtra("datajob");

        userBean = getIntent().getParcelableExtra("datauser");
        if (jobsBean != null) {
            driveTypeId = jobsBean.getDriveTypeId();
            driveTypeName = jobsBean.getDriveTypeName();
            cityCode = "" + jobsBean.getCity();
            cityName = jobsBean.getCityName();
            provinceCode = "" + jobsBean.getProvince();
            provinceName = "" + jobsBean.getProvinceName();
            salary = jobsBean.getSalary();
            remark = jobsBean.getRemark();
            driveCardTypeId = jobsBean.getDriveCardTypeId();
            driveCardType = jobsBean.getDriveCardType();
            driveAge = "" + jobsBean.getDriveAge();
            drivedTruckType = "" + jobsBean.getDrivedTruckType();
            mobile = jobsBean.getMobile();

            if (!TextUtils.isEmpty(driveTypeName)) {
                tvCarType.setText(driveTypeName);
            }
            if (!TextUtils.isEmpty(cityName)) {
                tvDiqu.setText(cityName);
            }
            if (!TextUtils.isEmpty(driveAge)) {
                edJialing.setText(driveAge);
            }
            if (!TextUtils.isEmpty(driveCardType)) {
                tvJiazhao.setText(driveCardType);
            }
            if (!TextUtils.isEmpty(drivedTruckType)) {
                tvCarType1.setText(drivedTruckType);
            }
            if (!TextUtils.isEmpty(salary)) {
                tvXinzi.setText(salary);
            }
            if (!TextUtils.isEmpty(mobile)) {
                edPhone.setText(mobile);
            }
            // The description text itself is never displayed; only the icon switches to its filled
            // image to show that one exists.
            if (!TextUtils.isEmpty(remark)){
                ivDescribe.setBackgroundResource(R.drawable.icon_filled_h);
            }

        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updata_for_job_one);
        // Binding must come before initData, which writes into the bound views.
        ButterKnife.bind(this);
        initData();
    }


    @Override
    public void onClick(View view) {
        // Selection rows either open a picker at once or start an activity with a request code: 1
        // is the description, 2 driving experience, 3 truck type and 21 region. onActivityResult
        // dispatches on these same codes.
        switch (view.getId()) {
            case R.id.ib_back://返回
                finish();
                break;
            case R.id.btn_next://下一步
                // submit runs only after the user confirms; choosing cancel does nothing.
                DialogHintUtils.showAlert(mActivity, "提示", "" + "确定修改找活信息?", "确定", "取消", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        submit();
                    }

                    @Override
                    public void No() {

                    }
                });
                break;
            case R.id.ll_add_car_type: {//货车类型
                Intent mIntent = new Intent(mActivity, SelectCarTypeMoreActivity.class);
                // The previous selection is passed only when both the ids and the names are
                // present.
                if (!TextUtils.isEmpty(driveTypeName) && !TextUtils.isEmpty(driveTypeId)) {
                    mIntent.putExtra("truckTypeIds", driveTypeId);
                    mIntent.putExtra("truckTypeIdStrs", driveTypeName);
                }
                startActivityForResult(mIntent, 3);
            }
            break;
            case R.id.ll_add_car_type1: {//驾驶经验
                Intent mIntent = new Intent(mActivity, AddJingYanActivity.class);
                if (!TextUtils.isEmpty(carTypeScope1)) {
                    mIntent.putExtra("cartype", carTypeScope1);
                }
                startActivityForResult(mIntent, 2);
            }
            break;
            case R.id.ll_add_describe: {//找活描述
                Intent mIntent = new Intent(mActivity, AddDescribeActivity.class);
                mIntent.putExtra("title", "找活描述");
                mIntent.putExtra("hint", "请输入找活描述列如(本人性格温和，为人诚恳，无不良喜好，听指挥诚实守信，为别人着想，有多年的驾驶经历)");
                if (!TextUtils.isEmpty(remark)) {
                    mIntent.putExtra("describeStr", remark);
                }
                startActivityForResult(mIntent, 1);
            }
            break;
            case R.id.ll_add_diqu: {//地区
                closeKeybord(edJialing, mActivity);
                Intent mIntent = new Intent(mActivity, SelectAddressActivity.class);
                // The stored indices are passed in so the address screen can open at the last
                // chosen province and city.
                mIntent.putExtra("provincePosition", provincePosition);
                mIntent.putExtra("cityPosition", cityPosition);
                startActivityForResult(mIntent, 21);
            }
            break;
            case R.id.ll_add_xinzi://期望薪资
                closeKeybord(edJialing, mActivity);
                showSalaryPicker();
                break;
            case R.id.ll_add_jiazhao: {//驾照等级
                closeKeybord(edJialing, mActivity);
                showDriveCardPicker();
            }
            break;
            default:
                break;
        }
    }

    /**
     * Each branch needs its own request/result pair: region 21/21, driving experience 2/2, truck
     * type request 3 with result 2. A null Intent is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 21 && resultCode == 21) {
            if (data != null) {
                // All four region values and both indices are replaced together, but only the city
                // name is displayed.
                cityCode = data.getStringExtra("city");
                cityName = data.getStringExtra("cityStr");
                provinceCode = data.getStringExtra("province");
                provinceName = data.getStringExtra("provinceStr");
                provincePosition = data.getIntExtra("provincePosition", 0);
                cityPosition = data.getIntExtra("cityPosition", 0);
                tvDiqu.setText(cityName);
            }
        }
        //找活描述
        if (requestCode == 1 && requestCode == 1) {
            if (data != null) {
                // The icon is set to filled whenever data comes back, even if the returned text is
                // empty.
                remark = data.getStringExtra("describeStr");
                ivDescribe.setBackgroundResource(R.drawable.icon_filled_h);
            }
        }
        //驾驶经验
        if (requestCode == 2 && resultCode == 2) {
            if (data != null) {
                drivedTruckType = data.getStringExtra("carType1");
                // The scope is stored even when the display text is empty, so the next open still
                // receives it.
                carTypeScope1 = data.getStringExtra("carTypeScope1");
                if (!TextUtils.isEmpty(drivedTruckType)) {
                    tvCarType1.setText(drivedTruckType);
                }
            }
        }
        //获得多辆车的类型
        if (requestCode == 3 && resultCode == 2) {
            if (data != null) {
                driveTypeId = data.getStringExtra("truckTypeIds");
                driveTypeName = data.getStringExtra("truckTypeIdStrs");
                if (!TextUtils.isEmpty(driveTypeName)) {
                    tvCarType.setText(driveTypeName);
                }
            }
        }
    }

    /**
     * Checks the network first, then the required fields in order: age, licence, experience,
     * salary, phone. The first failure shows a toast and stops, so only one message appears at a
     * time. Region and truck type are not checked here.
     */
    private void submit() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        // Re-read from the edit box so that typed changes win over the value loaded from the
        // record.
        driveAge = edJialing.getText().toString();
        if (TextUtils.isEmpty(driveAge)) {
            ToastUtils.showToastLong(mActivity, "请输入驾龄");
            return;
        }
        if (TextUtils.isEmpty(driveCardType)) {
            ToastUtils.showToastLong(mActivity, "请选择驾照等级");
            return;
        }
        if (TextUtils.isEmpty(drivedTruckType)) {
            ToastUtils.showToastLong(mActivity, "请选择驾驶经验");
            return;
        }
        if (TextUtils.isEmpty(salary)) {
            ToastUtils.showToastLong(mActivity, "请选择期望薪资");
            return;
        }

        // The number is taken from the edit box; the mobile field is not updated, so only the
        // typed value is sent.
        String phone = edPhone.getText().toString();
        if (TextUtils.isEmpty(phone) || !PhoneNumberUtils.isPhoneNumber(phone)) {
            ToastUtils.showToastLong(mActivity, "请输入正确联系电话");
            return;
        }

        // The loading dialog is made non-cancelable so the user cannot dismiss it while the
        // request runs.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // A missing stored key sends the user through DataError.exitApp instead of posting.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        // Builds a form POST to IP.SAVE_FABU_FORJOB with the stored key, a fixed platform tag, the
        // edited fields, the typed phone and a fixed jobStatus of "1".
        PostResFormBuilder okRes = OkHttpResUtils.post()
                .url(IP.SAVE_FABU_FORJOB)
                .addParams("key", key)
                .addParams("platformType", "android")
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams("driveAge", driveAge)//驾龄
                .addParams("drivedTruckType", drivedTruckType)//车辆类型
                .addParams("province", provinceCode)//所在省
                .addParams("provinceName", provinceName)
                .addParams("city", cityCode)
                .addParams("cityName", cityName)
                .addParams("driveTypeId", driveTypeId)//车辆类型 Id
                .addParams("driveTypeName", driveTypeName)  //车辆类型名称
                .addParams("salary", salary)
                .addParams("mobile", phone)
                .addParams("driveCardTypeId", driveCardTypeId)
                .addParams("driveCardType", driveCardType)
                .addParams("jobStatus", "1");
        // Dereferences jobsBean, so this path needs the screen to have been opened with a
        // "datajob" extra.
        okRes.addParams("id", "" + jobsBean.get_id());


        // An empty remark leaves the parameter out of the request entirely.
        if (!TextUtils.isEmpty(remark)) {
            okRes.addParams("remark", remark);
        }

        okRes.build().execute(new ResultResCallBack<ForJobMsgModel>() {
            @Override
            public void onResponse(ForJobMsgModel response, int id) {
                loadingDialog.dismiss();
                // Code 0 is success: show a toast, post the string "forjob" on the default
                // EventBus to tell subscribers the record changed, then close the screen.
                if (response.getCode() == 0) {
                    ToastUtils.showToastShort(mActivity, "修改成功");
                    //通知找活信息已更新
                    EventBus.getDefault().post("forjob");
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
                // Timeouts and refused connections get fixed messages, and every other exception
                // shows its own message; the dialog is dismissed afterwards in every case.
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
     * Builds a fresh single-column picker on each open. Selecting a row stores that option's text;
     * for example, the third row sets salary to "4001-5000" and shows it in tvXinzi.
     */
    private void showSalaryPicker() {
        OptionsPickerView.Builder pickerBuilder = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes salaryOptions directly, which works because pickerOptions is
                // built from that list in the same order.
                salary = salaryOptions.get(options1);
                tvXinzi.setText(salary);
            }
        });

        pickerBuilder.setTitleText("期望薪资");
        pickerBuilder.setSubmitColor(Color.parseColor("#e37e00"));
        pickerBuilder.setCancelColor(Color.parseColor("#e37e00"));
        pickerBuilder.setLineSpacingMultiplier(2.5f);
        pickerBuilder.setTextColorCenter(Color.parseColor("#F08500"));
        pickerBuilder.setDividerColor(Color.parseColor("#F08500"));


        optionsPicker = pickerBuilder.build();
        pickerOptions.removeAll(pickerOptions);
        pickerSubOptions.removeAll(pickerSubOptions);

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
        for (String salaryOption : salaryOptions) {
            // ProvinceBean is only used to carry the row label; the 1L and empty strings are fixed
            // for every row.
            pickerOptions.add(new ProvinceBean(1L, salaryOption, "", ""));
        }

        optionsPicker.setPicker(pickerOptions);
        // The picker always opens on the first row, whatever salary is currently chosen.
        optionsPicker.setSelectOptions(0, 0, 0);
        optionsPicker.show();
    }

    /**
     * 选择驾照等级
     */
    private void showDriveCardPicker() {
        // Rows come from the filter model's drive card levels in list order, so options1 indexes
        // that same list in the listener. The id is turned into a string with "" + before it is
        // stored.
        OptionsPickerView.Builder pickerBuilder = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                driveCardTypeId = "" + shaiXuanModel.getData().getDriveCardLevel().get(options1).get_id();
                driveCardType = shaiXuanModel.getData().getDriveCardLevel().get(options1).getName();
                tvJiazhao.setText(driveCardType);
            }
        });

        pickerBuilder.setTitleText("驾照选择");
        pickerBuilder.setSubmitColor(Color.parseColor("#e37e00"));
        pickerBuilder.setCancelColor(Color.parseColor("#e37e00"));
        pickerBuilder.setLineSpacingMultiplier(2.5f);
        pickerBuilder.setTextColorCenter(Color.parseColor("#F08500"));
        pickerBuilder.setDividerColor(Color.parseColor("#F08500"));


        optionsPicker = pickerBuilder.build();
        // When the model is not available, no picker is shown and the model is loaded again, so a
        // later tap can open it.
        if (shaiXuanModel != null && shaiXuanModel.getData().getTruckType() != null) {

            pickerOptions.removeAll(pickerOptions);
            pickerSubOptions.removeAll(pickerSubOptions);

            for (ShaiXuanModel.DataBean.DriveCardLevelBean driveCardLevelBean : shaiXuanModel.getData().getDriveCardLevel()) {
                pickerOptions.add(new ProvinceBean(1L, driveCardLevelBean.getName(), "", ""));
            }

            optionsPicker.setPicker(pickerOptions);
            optionsPicker.setSelectOptions(0, 0, 0);
            optionsPicker.show();
        } else {
            shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
        }
    }
}
