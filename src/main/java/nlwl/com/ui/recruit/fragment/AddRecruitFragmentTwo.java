/*
 * Second step of a multi-step recruitment posting form. It collects work experience, salary, head
 * count, region, driving licence, repair-scope car types, contact name, phone and an optional
 * description, then posts them all as one form request. The host activity calls setFilterModel,
 * and setRecruitBean when editing, before onCreateView; onCreateView binds the views and runs
 * initData, which pre-fills the fields, marks the matching tags and wires the listeners. Each
 * picker writes a display text and an upload value into shared string fields, which saveRecruit
 * checks in a fixed order before sending them. The pickers also share pickerView, pickerItems and
 * cityNames, and each one rebuilds them whenever it opens.
 */
package nlwl.com.ui.recruit.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.model.CarTypeModel;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.ForJobMsgModel;
import nlwl.com.ui.model.GaoDeAddressModel;
import nlwl.com.ui.model.MyRecruitTwoModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.recruit.activity.AddUpdateRecruitActivity;
import nlwl.com.ui.recruit.adapter.AddJobTagAdapter;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.GaoDeAddressUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.PhoneNumberUtils;
import nlwl.com.ui.utils.ProvinceBean;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import callback.AddressCallback;

public class AddRecruitFragmentTwo extends Fragment {

    /**
     * ButterKnife-bound views are null until ButterKnife.bind runs in onCreateView, so initData
     * and every picker must only run after that point.
     */
    @BindView(R.id.btn1)
    public Button btn1;
    @BindView(R.id.btn2)
    public Button btn2;
    /**
     * Submit button for both creating and editing; initData relabels it when an existing recruit
     * is being edited.
     */
    @BindView(R.id.btn_change)
    public Button btnChange;
    @BindView(R.id.btn3)
    public Button btn3;
    @BindView(R.id.ed_time)
    public EditText edTime;
    @BindView(R.id.ed_salary)
    public EditText edSalary;
    @BindView(R.id.ed_address)
    public EditText edAddress;
    @BindView(R.id.ed_driver)
    public EditText edDriver;
    @BindView(R.id.ed_name)
    public EditText edName;
    @BindView(R.id.ed_phone)
    public EditText edPhone;

    @BindView(R.id.ed_describe)
    public EditText edDescribe;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.ed_number)
    public EditText edNumber;

    public View rootView;
    public AddUpdateRecruitActivity activity;
    /**
     * One CarTypeModel per repair scope, appended by setFilterModel with selected set to false.
     * The same list is handed to AddJobTagAdapter, so the selection flags toggled in the grid are
     * exactly what saveRecruit reads.
     */
    public List<CarTypeModel> carTypes = new ArrayList<>();
    /**
     * When non-null, initData pre-fills the form from it and saveRecruit adds its id to the
     * request.
     */
    public MyRecruitTwoModel.DataBean.ResultBean recruitBean;//编辑时用的
    public AddJobTagAdapter tagAdapter;
    public ShaiXuanModel filterModel;
    public DialogLoading loadingDialog;
    /**
     * Replaced by a freshly built picker each time any of the four show methods runs.
     */
    public OptionsPickerView pickerView;
    /**
     * Read from the local cache, or downloaded, on each tap of the address field;
     * showAddressPicker dereferences it, so it must be loaded first.
     */
    public GaoDeAddressModel addressModel = null;
    /**
     * Indexed in parallel with provinceNames: entry i holds the district lists for the cities of
     * province i.
     */
    public ArrayList<ArrayList<ArrayList<String>>> areaOptions = new ArrayList<>();//地区三级集合
    public ArrayList<String> provinceNames = new ArrayList<>();//省列表
    /**
     * Shared rows for the licence, salary and work-year pickers; each of those methods empties it
     * before refilling it.
     */
    public ArrayList<ProvinceBean> pickerItems = new ArrayList<>();
    /**
     * Rebuilt by the address picker and emptied by the single-level pickers, so its contents only
     * match whichever picker opened last.
     */
    public ArrayList<ArrayList<String>> cityNames = new ArrayList<>();//城市列表
    /**
     * Filled on the first open of the work-year picker and kept; an entry's index is its upload
     * value.
     */
    public ArrayList<String> workYearNames = new ArrayList<>();//经验列表
    public ArrayList<String> salaryNames = new ArrayList<>();//薪资列表

    /**
     * The two work-experience fields differ: picking "2年" at index 2 gives the text "2年" and the
     * upload value "2".
     */
    public String workExperienceText = "";//显示文字
    public String workExperience = "";//上传参数
    public String salary = "";
    public String driveCardName = "";
    /**
     * Holds "0" when the synthetic no-licence entry is picked; otherwise it holds the id of the
     * chosen licence level.
     */
    public String driveCardId = "";

    /**
     * Written by the address picker callback or by onActivityResult, whichever ran last.
     */
    public String cityId = "";//在地区选择界面拿到，默认空
    public String cityName = "";
    public String provinceId = "";//在地区选择界面拿到，默认空
    public String provinceName = "";

    /**
     * Comma-joined lists that saveRecruit rebuilds from carTypes on every save.
     */
    public String repairScopeIds = "";//维修范围，车型id
    public String repairScopeNames = "";

    public AddRecruitFragmentTwo() {
    }

    //初始化数据
    public final void initData() {
        // Edit mode only greys the text of steps 1 and 3; their click listeners are still attached
        // below.
        if (recruitBean != null) {
            btn1.setTextColor(Color.parseColor("#D2D2D2"));
            btn3.setTextColor(Color.parseColor("#D2D2D2"));
            // The stored year count is turned back into a label. A value outside 0 to 5 gives "",
            // and saveRecruit then rejects the form as having no work experience chosen.
            workExperience = recruitBean.getWorkExperience() + "";//从业时间
            workExperienceText =formatWorkExperience(recruitBean.getWorkExperience());
            edTime.setText(workExperienceText);
            salary = recruitBean.getSalary();//工资
            edSalary.setText(salary);

            cityName = recruitBean.getCityName();
            cityId = recruitBean.getCityId();
            provinceName = recruitBean.getProvinceName();
            provinceId = recruitBean.getProvinceId();
            // Province id and name are kept for upload, but only the city name is shown.
            edAddress.setText(cityName);//文字显示省市的名称

            driveCardId = recruitBean.getDriveCardTypeId();
            driveCardName = recruitBean.getDriveCardTypeName();
            edDriver.setText(driveCardName);//驾照
            edName.setText(recruitBean.getContacts());//姓名
            edPhone.setText(recruitBean.getMobile());
            // String concatenation turns the numeric head count into field text.
            edNumber.setText(recruitBean.getNumber()+"");//招聘人数

            if (!TextUtils.isEmpty(recruitBean.getRemark())) {
                edDescribe.setText(recruitBean.getRemark());//描述
            }
            btnChange.setText("保存修改");
        }
        //返回1、3步
        btn1.setOnClickListener(view -> activity.showFragment(1));
        btn3.setOnClickListener(view -> activity.showFragment(3));

        edTime.setOnClickListener(view -> {//从业时间
            // Every field in the fragment shares one window token, so hiding the keyboard through
            // edName works whichever field was focused.
            hideKeyboard(edName,activity);
            showWorkYearPicker();
        });
        edDriver.setOnClickListener(view -> {//驾照类型选择
            hideKeyboard(edName,activity);
            showDriveCardPicker();
        });
        edSalary.setOnClickListener(view -> {//薪资
            hideKeyboard(edName,activity);
            showSalaryPicker();
        });
        edAddress.setOnClickListener(new View.OnClickListener() {//点击弹出省市地区地址选择
            @Override
            public void onClick(View view) {
                hideKeyboard(edName, activity);
                // A cached address tree is used directly; otherwise it is downloaded. If the
                // download fails, nothing is shown and addressModel stays null, so the next tap
                // tries the cache and the download again.
                addressModel = GaoDeAddressUtils.getShaiXuanModel(activity);//获取地址数据
                if (addressModel != null) {
                    showAddressPicker();
                } else {
                    //本地没有地址数据时下载
                    GaoDeAddressUtils.downShaiXuanModel(activity, null, new AddressCallback() {
                        @Override
                        public void success(GaoDeAddressModel addressModels) {
                            addressModel = addressModels;
                            showAddressPicker();
                        }

                        @Override
                        public void error(String msg) {

                        }
                    });
                }
            }
        });

        // Existing repair scopes are matched to tags by name, not id, and the inner loop stops at
        // the first match. For example, a saved name "A" flags only the first carTypes entry named
        // "A". This needs carTypes to have been filled by setFilterModel first.
        if (recruitBean != null) {
            for (int i = 0;i<recruitBean.getRepairScopeNames().size();i++) {
                for (int j = 0;j<carTypes.size();j++) {
                    //如果一致
                    if (recruitBean.getRepairScopeNames().get(i).equals(carTypes.get(j).getName())) {
                        carTypes.get(j).setSelected(true);
                        break;
                    }
                }
            }
        }
        // A tap flips the tapped tag's flag and redraws the whole grid; no other state changes
        // until saveRecruit reads the flags.
        tagAdapter = new AddJobTagAdapter(carTypes, activity, new AddJobTagAdapter.OnPositionClickListener() {
            @Override
            public void getPostion(int position) {
                carTypes.get(position).setSelected(!carTypes.get(position).isSelected());
                tagAdapter.notifyDataSetChanged();
            }
        });
        // Repair-scope tags are laid out three per row.
        rv.setLayoutManager(new GridLayoutManager(activity, 3));
        rv.setAdapter(tagAdapter);

        //保存
        btnChange.setOnClickListener(view -> {
            saveRecruit();
        });
    }

    //选择地区城市回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a region screen that both was started and answered with code 21 is handled. All
        // four region fields are overwritten, replacing any earlier picker choice.
        if (requestCode == 21 && resultCode == 21) {
            if (data != null) {
                cityId = data.getStringExtra("city");
                cityName = data.getStringExtra("cityStr");
                provinceId = data.getStringExtra("province");
                provinceName = data.getStringExtra("provinceStr");
                data.getIntExtra("provincePosition", 0);
                data.getIntExtra("cityPosition", 0);
                edAddress.setText(cityName);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be AddUpdateRecruitActivity; any other host makes this cast throw
        // ClassCastException.
        activity = (AddUpdateRecruitActivity) getActivity();

        rootView = inflater.inflate(R.layout.fragment_add_recruit_two, container, false);
        // Binding has to come before initData, because initData reads and writes the bound views.
        ButterKnife.bind(this, rootView);

        initData();
        return rootView;
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and returns. A single tap
     * therefore reports only one problem, and nothing is posted until every check passes.
     */
    public final void saveRecruit() {
        //网络不可用
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }

        //所有属性都不能为空
        if (TextUtils.isEmpty(workExperienceText)) {
            ToastUtilsHelper.showLongCenter("请选择从业时间");
            return;
        }
        if (TextUtils.isEmpty(salary)) {
            ToastUtilsHelper.showLongCenter("请选择薪资");
            return;
        }
        // For example, "abc" fails parsing and gets the same prompt as an empty field, while "0"
        // or "-3" get the must-be-positive prompt. The request sends the text as typed, so "007"
        // passes the check as 7 but is posted as "007".
        String number = edNumber.getText().toString();
        if (TextUtils.isEmpty(number)) {
            ToastUtilsHelper.showLongCenter("请输入人数");
            return;
        }
        int count;
        try {
            count = Integer.parseInt(number);
        } catch (NumberFormatException e) {
            ToastUtilsHelper.showLongCenter("请输入人数");
            return;
        }
        if (count <= 0) {
            ToastUtilsHelper.showLongCenter("人数要大于0");
            return;
        }
        if (TextUtils.isEmpty(cityName)) {
            ToastUtilsHelper.showLongCenter("请选择地区");
            return;
        }
        if (TextUtils.isEmpty(driveCardName)) {
            ToastUtilsHelper.showLongCenter("请选择驾照");
            return;
        }
        //检测数组选中情况（选中范围）
        repairScopeNames = "";
        repairScopeIds = "";
        for (int i = 0;i<carTypes.size();i++) {
            //如果是选中的
            if (carTypes.get(i).isSelected()) {
                if (TextUtils.isEmpty(repairScopeNames)) {
                    repairScopeNames = carTypes.get(i).getName();
                    repairScopeIds = carTypes.get(i).get_id() + "";
                } else {
                    repairScopeNames += "," + carTypes.get(i).getName();
                    repairScopeIds += "," + carTypes.get(i).get_id();
                }
            }
        }
        if (TextUtils.isEmpty(repairScopeNames)) {
            ToastUtilsHelper.showLongCenter("请选择驾驶经验");
            return;
        }

        String name = edName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtilsHelper.showLongCenter("请输入姓名");
            return;
        }
        String phone = edPhone.getText().toString();
        // The phone must be non-empty and also pass PhoneNumberUtils.isPhoneNumber.
        if (TextUtils.isEmpty(phone) || !PhoneNumberUtils.isPhoneNumber(phone)) {
            ToastUtilsHelper.showLongCenter("请输入电话号码");
            return;
        }

        // One non-cancelable dialog is created lazily and reused for later saves; onAfter
        // dismisses it.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // A stored session key is required; without one the user goes through DataError.exitApp
        // and nothing is posted. Otherwise the key leads the form, which also sends fixed values
        // type 2 and platformType android, plus the stored province and city preferences, as empty
        // strings when unset.
        String v = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(v)) {
            DataError.exitApp(activity);
            return;
        }

        // 保存招聘
        PostResFormBuilder postResFormBuilder = OkHttpResUtils
                .post()
                .url(IP.SAVE_RECRUIT_TWO)
                .addParams_2("key", v)
                .addParams_2("cityId", cityId)//选中的地区
                .addParams_2("cityName", cityName)
                .addParams_2("contacts", name)
                .addParams_2("mobile", phone)
                .addParams_2("provinceId", provinceId)
                .addParams_2("provinceName", provinceName)
                .addParams_2("salary", salary)
                .addParams_2("type", "2")
                .addParams_2("number",number)//招聘人数
                .addParams_2("workExperience", workExperience)//工作经验
                .addParams_2("driveCardTypeId", driveCardId)//驾照类型
                .addParams_2("driveCardTypeName", driveCardName)
                .addParams_2("repairScopeIds", repairScopeIds)//维修范围，车型id
                .addParams_2("platformType", "android")
                .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("province"))
                .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("city"))
                .addParams_2("repairScopeNames", repairScopeNames);

        // A remark is added only when the description is non-empty; otherwise the parameter is
        // left out.
        String describe = edDescribe.getText().toString();//描述
        if (!TextUtils.isEmpty(describe)) {
            postResFormBuilder.addParams_2("remark", describe);
        }

        //如果是编辑状态
        if (recruitBean != null) {
            // Adding the existing id is what turns the request into an update of that recruit.
            postResFormBuilder.addParams_2("id", recruitBean.getId());
        }

        postResFormBuilder.build()
                .execute(new ResultResCallBack<ForJobMsgModel>() {

                    @Override
                    public void onAfter(int id) {
                        // Runs after either outcome, so the loading dialog is dismissed on success
                        // and on failure.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Timeouts and refused connections get fixed messages; any other exception
                        // shows its own message.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtilsHelper.showLongCenter("网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtilsHelper.showLongCenter("网络连接失败");
                        } else {
                            ToastUtilsHelper.showLongCenter(e.getMessage() + "");
                        }
                    }

                    @Override
                    public void onResponse(ForJobMsgModel userModel, int id) {
                        // Code 0 means success. Edit mode is detected through
                        // activity.isUpdating(), and only then is an "update" EventModel posted
                        // for other subscribers before the activity closes.
                        if (userModel.getCode() == 0) {
                            //如果是修改
                            if (activity.isUpdating() ) {
                                EventBus.getDefault().post(new EventModel("update", "3333333"));
                                ToastUtilsHelper.showShortCenter("修改成功");
                            } else {
                                ToastUtilsHelper.showShortCenter("发布成功");
                            }
                            activity.finish();
                        } else {
                            // A reply with the no-permission message sends the user through
                            // DataError.exitApp, and code 1 shows the server's message; any other
                            // non-zero code closes nothing and shows no message.
                            if (userModel != null && userModel.getMsg() != null
                                    && userModel.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(activity);
                            } else if (userModel.getCode() == 1) {
                                ToastUtilsHelper.showLongCenter(userModel.getMsg() + "");
                            }
                        }

                    }
                });
    }

    //地址弹出层
    public final void showAddressPicker() {
        hideKeyboard(edPhone, activity);
        // Calling removeAll with the list itself empties it, so reopening the picker does not
        // stack a second copy of the regions.
        provinceNames.removeAll(provinceNames);
        cityNames.removeAll(cityNames);
        areaOptions.removeAll(areaOptions);//拿到省市区数据之前先清空数据
        OptionsPickerView.Builder optionsPickerBuilder = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the province index and options2 the city index. A province with 3
                // cities and options2 of 3 fails the bounds check, so the city is cleared. A
                // province with no children also clears the city, and saveRecruit then asks for a
                // region.
                provinceName = addressModel.getData().get(options1).getName();
                provinceId = addressModel.getData().get(options1).get_id();
                if (addressModel.getData().get(options1).getChildren() != null && addressModel.getData().get(options1).getChildren().size() - 1 >= options2) {
                    cityName = addressModel.getData().get(options1).getChildren().get(options2).getName();
                    cityId = addressModel.getData().get(options1).getChildren().get(options2).get_id();
                } else {
                    cityId = "";
                    cityName = "";
                }
                edAddress.setText(cityName);
            }
        });
        optionsPickerBuilder.setTitleText("地区选择");
        optionsPickerBuilder.setSubmitColor(Color.parseColor("#e37e00"));
        optionsPickerBuilder.setCancelColor(Color.parseColor("#e37e00"));
        optionsPickerBuilder.setLineSpacingMultiplier(2.5f);
        optionsPickerBuilder.setTitleColor(Color.parseColor("#f08500"));
        optionsPickerBuilder.setTextColorCenter(Color.parseColor("#f08500"));
        pickerView = optionsPickerBuilder.build();


        // Builds parallel lists where index i in provinceNames, cityNames and areaOptions is the
        // same province. A province without children is listed as its own single city, so the
        // second column is never empty.
        for (GaoDeAddressModel.DataBean temple : addressModel.getData()) {
            provinceNames.add(temple.getName());
            if (temple.getChildren() != null) {
                ArrayList<String> cityList = new ArrayList<>();
                ArrayList<ArrayList<String>> areaList = new ArrayList<>();
                for (GaoDeAddressModel.DataBean.ChildrenBeanX bean : temple.getChildren()) {
                    cityList.add(bean.getName());
                    if (bean.getChildren() != null) {
                        ArrayList<String> areaItem = new ArrayList<>();
                        for (GaoDeAddressModel.DataBean.ChildrenBeanX.ChildrenBean bean1 : bean.getChildren()) {
                            areaItem.add(bean1.getName());
                        }
                        areaList.add(areaItem);
                    } else {
                        ArrayList<String> areaItem = new ArrayList<>();
                        areaItem.add(bean.getName());
                        areaList.add(areaItem);
                    }
                }
                areaOptions.add(areaList);
                cityNames.add(cityList);
            } else {
                ArrayList<String> cityList = new ArrayList<>();
                ArrayList<ArrayList<String>> areaList = new ArrayList<>();
                cityList.add(temple.getName());//如果没有子集合 自己是自己的子集合
                cityNames.add(cityList);

                ArrayList<String> areaItem = new ArrayList<>();
                areaItem.add(temple.getName());//如果没有子集合 自己是自己的子集合
                areaList.add(areaItem);
                areaOptions.add(areaList);
            }
        }
        // Only provinces and cities are given to the picker, so the callback reads options1 and
        // options2 and ignores options3.
        pickerView.setPicker(provinceNames, cityNames);//只显示省市两级
        // Each open starts at the first province and city, not at the current choice.
        pickerView.setSelectOptions(0, 0, 0);
        pickerView.show();
    }

    //驾照类型的选择层
    public final void showDriveCardPicker() {
        //选择器
        OptionsPickerView.Builder optionsPickerBuilder = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Row 0 is the "无驾照" entry added at the top of the list below, so real licence
                // levels sit one row lower. For example, options1 of 2 reads
                // getDriveCardLevel().get(1).
                if (options1 == 0) {
                    edDriver.setText("无驾照");
                    driveCardId = "0";
                    driveCardName = "无驾照";
                } else {
                    driveCardId = filterModel.getData().getDriveCardLevel().get(options1 - 1).get_id() + "";
                    driveCardName = filterModel.getData().getDriveCardLevel().get(options1 - 1).getName();
                    edDriver.setText(driveCardName);
                }
            }
        });
        optionsPickerBuilder.setTitleText("驾照类型");
        optionsPickerBuilder.setSubmitColor(Color.parseColor("#e37e00"));
        optionsPickerBuilder.setCancelColor(Color.parseColor("#e37e00"));
        optionsPickerBuilder.setLineSpacingMultiplier(2.5f);
        optionsPickerBuilder.setTitleColor(Color.parseColor("#f08500"));
        optionsPickerBuilder.setTextColorCenter(Color.parseColor("#f08500"));
        pickerView = optionsPickerBuilder.build();

        //一级联动
        pickerItems.removeAll(pickerItems);
        cityNames.removeAll(cityNames);
        pickerItems.add(new ProvinceBean(0L, "无驾照", "", ""));
        // filterModel must already be set by setFilterModel; if it is null, this line throws
        // NullPointerException.
        for (ShaiXuanModel.DataBean.DriveCardLevelBean bean : filterModel.getData().getDriveCardLevel()) {
            pickerItems.add(new ProvinceBean(1L, bean.getName(), "", ""));
        }
        pickerView.setPicker(pickerItems);
        pickerView.setSelectOptions(0, 0, 0);
        pickerView.show();
    }

    //薪资弹出层
    public final void showSalaryPicker() {
        //选择器
        OptionsPickerView.Builder optionsPickerBuilder = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The label itself is the upload value, for example "3001-4000" or "面议".
                salary = salaryNames.get(options1);
                edSalary.setText(salary);
            }
        });
        optionsPickerBuilder.setTitleText("期望薪资");
        optionsPickerBuilder.setSubmitColor(Color.parseColor("#e37e00"));
        optionsPickerBuilder.setCancelColor(Color.parseColor("#e37e00"));
        optionsPickerBuilder.setLineSpacingMultiplier(2.5f);
        optionsPickerBuilder.setTitleColor(Color.parseColor("#f08500"));
        optionsPickerBuilder.setTextColorCenter(Color.parseColor("#f08500"));
        pickerView = optionsPickerBuilder.build();


        //一级联动
        pickerItems.removeAll(pickerItems);
        cityNames.removeAll(cityNames);
        // The salary labels are filled on the first open and reused on later opens.
        if (salaryNames.size() == 0) {
            salaryNames.add("面议");
            salaryNames.add("2000-3000");
            salaryNames.add("3001-4000");
            salaryNames.add("4001-5000");
            salaryNames.add("5001-6000");
            salaryNames.add("6001-7000");
            salaryNames.add("7001-8000");
            salaryNames.add("8001-10000");
            salaryNames.add("10001-15000");
            salaryNames.add("15000以上");
        }
        for (String bean : salaryNames) {
            pickerItems.add(new ProvinceBean(1L, bean, "", ""));
        }
        pickerView.setPicker(pickerItems);
        pickerView.setSelectOptions(0, 0, 0);
        pickerView.show();
    }

    //经验年限的选择层
    public final void showWorkYearPicker() {
        //选择器
        OptionsPickerView.Builder optionsPickerBuilder = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The row index is also the upload value: "无经验" sends "0" and "5年以上" sends "5".
                // formatWorkExperience maps these numbers back to the same labels.
                workExperienceText = workYearNames.get(options1);
                workExperience = options1 + "";
                edTime.setText(workExperienceText);
            }
        });
        optionsPickerBuilder.setTitleText("从业时间");
        optionsPickerBuilder.setSubmitColor(Color.parseColor("#e37e00"));
        optionsPickerBuilder.setCancelColor(Color.parseColor("#e37e00"));
        optionsPickerBuilder.setLineSpacingMultiplier(2.5f);
        optionsPickerBuilder.setTitleColor(Color.parseColor("#f08500"));
        optionsPickerBuilder.setTextColorCenter(Color.parseColor("#f08500"));
        pickerView = optionsPickerBuilder.build();

        //一级联动
        pickerItems.removeAll(pickerItems);
        cityNames.removeAll(cityNames);
        if (workYearNames.size() == 0) {
            workYearNames.add("无经验");
            workYearNames.add("1年");
            workYearNames.add("2年");
            workYearNames.add("3年");
            workYearNames.add("4年");
            workYearNames.add("5年以上");
        }
        for (String bean : workYearNames) {
            pickerItems.add(new ProvinceBean(1L, bean, "", ""));
        }
        pickerView.setPicker(pickerItems);
        pickerView.setSelectOptions(0, 0, 0);
        pickerView.show();
    }

    /**
     * Takes effect only if called before onCreateView, because initData reads it once.
     */
    public void setRecruitBean(MyRecruitTwoModel.DataBean.ResultBean recruitBean) {
        this.recruitBean = recruitBean;
    }

    /**
     * Each call appends one CarTypeModel per repair scope, so calling it twice duplicates the
     * tags. It must run before initData for tag matching and the adapter to see the entries.
     */
    public void setFilterModel(ShaiXuanModel filterModel) {
        this.filterModel = filterModel;

        for (int i =0;i<filterModel.getData().getRepairScope().size();i++)
        {
            carTypes.add(new CarTypeModel(filterModel.getData().getRepairScope().get(i).getName(),filterModel.getData().getRepairScope().get(i).get_id(),false));
        }
    }


    /**
     * Hides the soft keyboard through the window token of the given field.
     */
    public void hideKeyboard(EditText editText, Context context) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Maps the stored year count to its label and reverses the index mapping in
     * showWorkYearPicker; any value other than 0 to 5 gives "".
     */
    public String formatWorkExperience(int year){
        String yearString = "";
        switch (year) {
            case 0:
                yearString = "无经验";
                break;
            case 1:
                yearString = "1年";
                break;
            case 2:
                yearString = "2年";
                break;
            case 3:
                yearString = "3年";
                break;
            case 4:
                yearString = "4年";
                break;
            case 5:
                yearString = "5年以上";
                break;
        }
        return yearString;
    }
}
