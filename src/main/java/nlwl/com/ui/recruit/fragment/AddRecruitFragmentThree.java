/*
 * Collects the last step of a recruitment post (work experience, salary, head count, region,
 * licence type, contact name, phone and an optional remark) and posts it as a form to the server.
 * The host activity must pass the licence data through setShaiXuanModel, and the existing post
 * through setRecruitResult when editing, before the view is created, because onCreateView calls
 * initData at once. initData fills the fields and sets the click listeners. Each picker writes its
 * choice into shared string fields, which submitRecruit checks, together with the edit texts, in a
 * fixed order before sending. On success the host activity is finished.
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

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.AddressCallback;

import com.bigkoo.pickerview.OptionsPickerView;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import nlwl.com.ui.R;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.ForJobMsgModel;
import nlwl.com.ui.model.GaoDeAddressModel;
import nlwl.com.ui.model.MyRecruitTwoModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.recruit.activity.AddUpdateRecruitActivity;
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

/**
 * 发布/修改招聘信息
 */
public class AddRecruitFragmentThree extends Fragment {

    /**
     * Inflated layout that the ButterKnife bindings below are bound against.
     */
    public View rootView;

    @BindView(R.id.btn_change)
    public Button btnChange;
    @BindView(R.id.btn1)
    public Button btn1;
    @BindView(R.id.btn2)
    public Button btn2;
    @BindView(R.id.btn3)
    public Button btn3;
    @BindView(R.id.ed_number)
    public EditText edNumber;
    @BindView(R.id.ed_name)
    public EditText edName;
    @BindView(R.id.ed_phone)
    public EditText edPhone;
    @BindView(R.id.ed_time)
    public EditText edTime;
    @BindView(R.id.ed_driver)
    public EditText edDriver;
    @BindView(R.id.ed_salary)
    public EditText edSalary;
    @BindView(R.id.ed_address)
    public EditText edAddress;
    @BindView(R.id.ed_describe)
    public EditText edDescribe;
    /**
     * Host activity, cast in onCreateView; the fragment calls showFragment, isUpdating and finish
     * on it, so it must be an AddUpdateRecruitActivity.
     */
    public AddUpdateRecruitActivity activity;

    /**
     * Existing post when editing, null for a new one; it decides the prefill, the save button
     * label and whether an id is sent.
     */
    public MyRecruitTwoModel.DataBean.ResultBean recruitResult;

    /**
     * Holds whichever picker was opened last; each show method builds a new one and replaces it.
     */
    public OptionsPickerView optionsPicker;
    /**
     * Created on the first submit and reused on later submits.
     */
    public DialogLoading loadingDialog;//加载框

    /**
     * Set when the region field is tapped, either from GaoDeAddressUtils.getShaiXuanModel or from
     * the download callback; showCityPicker reads it without a null check, so it must be set
     * before that method runs.
     */
    public GaoDeAddressModel addressModel = null;//所有区域
    /**
     * Scratch lists shared by the pickers and cleared before use: options1 for the single-column
     * pickers, options1Items and options2Items for the province and city columns, and options for
     * a third area level.
     */
    public ArrayList<ArrayList<ArrayList<String>>> options = new ArrayList<>();
    public ArrayList<String> options1Items = new ArrayList<>();
    public ArrayList<ProvinceBean> options1 = new ArrayList<>();
    public ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    /**
     * experience is the label shown, workExperience the picker position as text, and
     * workExperience is what gets submitted; picking 2年 gives experience 2年 and workExperience 2.
     */
    public String experience = "";//行业经验
    public String workExperience="";
    public String salary = "";//意向薪资
    /**
     * Filled lazily the first time each picker opens; a picker position indexes straight into
     * these lists.
     */
    public ArrayList<String> experienceOptions = new ArrayList<>();
    public ArrayList<String> salaryOptions = new ArrayList<>();

    /**
     * Chosen values sent with the form; an empty city name or licence name is rejected by
     * submitRecruit.
     */
    public String driveCardTypeName = "";
    public String driveCardTypeId = "";
    public String cityId = "";//城市Id
    public String cityName = "";//城市
    public String provinceId = "";//省份ID
    public String provinceName = "";//省份名称
    /**
     * Supplies the licence levels for showDriveCardPicker.
     */
    public ShaiXuanModel shaiXuanModel;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 21 && resultCode == 21) {
            if (!(data == null)) {
                cityId = data.getStringExtra("city");//城市Id
                cityName = data.getStringExtra("cityStr");//城市
                provinceId = data.getStringExtra("province");//省份ID
                provinceName = data.getStringExtra("provinceStr");//省份名称
                int provincePosition = data.getIntExtra("provincePosition", 0);//省份选择第几个
                int cityPosition = data.getIntExtra("cityPosition", 0);//城市选择第几个
                edAddress.setText(cityName);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cast before initData runs, because the listeners and hideKeyboard use it.
        activity = (AddUpdateRecruitActivity) getActivity();
        rootView = inflater.inflate(R.layout.fragment_add_recruit_three, container, false);
        // Binding must come before initData, which touches every bound view.
        ButterKnife.bind(this, rootView);

        initData();
        return rootView;
    }

    public final void initData() {
        // Edit mode copies the stored post into both the submitted fields and the visible texts,
        // so saving without changes sends the same values back.
        if (recruitResult != null) {
            // The first two step buttons are only greyed here; their click listeners are still set
            // below.
            btn1.setTextColor(Color.parseColor("#D2D2D2"));
            btn2.setTextColor(Color.parseColor("#D2D2D2"));

            // workExperience keeps the raw code as text, and experienceLabel turns it into the
            // picker label; a code outside 0 to 5 gives an empty label, so submit asks for the
            // experience again.
            workExperience=recruitResult.getWorkExperience()+"";
            experience = experienceLabel(recruitResult.getWorkExperience());
            edTime.setText(experience);

            salary = recruitResult.getSalary();
            edSalary.setText(salary);

            cityName = recruitResult.getCityName();
            cityId = recruitResult.getCityId();
            provinceName = recruitResult.getProvinceName();
            provinceId = recruitResult.getProvinceId();
            edAddress.setText(cityName);

            driveCardTypeId = recruitResult.getDriveCardTypeId();
            driveCardTypeName = recruitResult.getDriveCardTypeName();
            edDriver.setText(driveCardTypeName);

            edName.setText(recruitResult.getContacts());

            edPhone.setText(recruitResult.getMobile());

            edNumber.setText(recruitResult.getNumber() + "");

            if (!TextUtils.isEmpty(recruitResult.getRemark())) {
                edDescribe.setText(recruitResult.getRemark());
            }

            // Relabels the submit button as a save-changes button for edit mode.
            btnChange.setText("保存修改");
        }

        // Step buttons move the host activity back to the first or second step.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showFragment(1);
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showFragment(2);
            }
        });

        edTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard so it does not cover the wheel; edName only supplies the
                // window token.
                hideKeyboard(edName, activity);
                showExperiencePicker();// 选择行业经验
            }
        });

        edDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(edName, activity);
                showDriveCardPicker();// 选择驾照
            }
        });

        edSalary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(edName, activity);
                showSalaryPicker();// 选择薪资
            }
        });

        edAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(edName, activity);

                // Uses region data that is already available, or else downloads it and opens the
                // picker from the success callback; a failed download leaves the picker closed
                // with no message.
                addressModel = GaoDeAddressUtils.getShaiXuanModel(activity);
                if (addressModel != null) {
                    showCityPicker();
                } else {
                    GaoDeAddressUtils.downShaiXuanModel(activity, null, new AddressCallback() {
                        @Override
                        public void success(GaoDeAddressModel data) {
                            addressModel = data;
                            showCityPicker();
                        }

                        @Override
                        public void error(String error) {

                        }
                    });
                }
            }
        });

        btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRecruit();
            }
        });
    }

    /**
     * 提交招聘信息
     */
    public final void submitRecruit() {
        // The checks run in this order and stop at the first failure with a toast, so one tap
        // shows at most one message.
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        if (TextUtils.isEmpty(experience)) {
            ToastUtilsHelper.showLongCenter("请选择从业时间");
            return;
        }
        if (TextUtils.isEmpty(salary)) {
            ToastUtilsHelper.showLongCenter("请选择薪资");
            return;
        }
        String number = edNumber.getText().toString();
        if (TextUtils.isEmpty(number)) {
            ToastUtilsHelper.showLongCenter("请输入人数");
            return;
        }
        // parseInt rejects non-digits and values beyond the int range, and both get the same
        // prompt as an empty field; for example 3 passes, 0 gets the greater-than-zero message,
        // and 3a gets the enter-number prompt.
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
        if (TextUtils.isEmpty(driveCardTypeName)) {
            ToastUtilsHelper.showLongCenter("请选择驾照");
            return;
        }
        String linkMan = edName.getText().toString();
        if (TextUtils.isEmpty(linkMan)) {
            ToastUtilsHelper.showLongCenter("请输入姓名");
            return;
        }

        String phone = edPhone.getText().toString();
        // The accepted phone format is whatever PhoneNumberUtils.isPhoneNumber allows.
        if (TextUtils.isEmpty(phone) || !PhoneNumberUtils.isPhoneNumber(phone)) {
            ToastUtilsHelper.showLongCenter("请输入电话号码");
            return;
        }

        // The dialog is not cancelable, so it cannot be dismissed by the user while the request
        // runs; later submits show the same instance again.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // An empty stored key sends the user out through DataError.exitApp instead of posting.
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        // type is fixed at 3 for this form. number is sent as typed, so 05 goes out as 05 even
        // though it was checked as 5. province and city come from stored user data and fall back
        // to empty text.
        PostResFormBuilder formBuilder = OkHttpResUtils
                .post()
                .url(IP.SAVE_RECRUIT_TWO)
                .addParams_2("key", key)
                .addParams_2("cityId", cityId)//城市Id
                .addParams_2("cityName", cityName) //城市名称
                .addParams_2("contacts", linkMan)//联系人
                .addParams_2("mobile", phone)//联系电话
                .addParams_2("provinceId", provinceId)//省份ID
                .addParams_2("provinceName", provinceName)//省份名称
                .addParams_2("salary", salary)//意向薪资
                .addParams_2("type", "3")//类型
                .addParams_2("number", number)//人数
                .addParams_2("workExperience", workExperience)//行业经验
                .addParams_2("driveCardTypeId", driveCardTypeId)//驾照Id
                .addParams_2("platformType", "android")//platformType
                .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("province"))//用户信息的省
                .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("city"))//用户信息的市
                .addParams_2("driveCardTypeName", driveCardTypeName);//驾照

        String describe = edDescribe.getText().toString();//备注
        // The remark is added only when something was typed.
        if (!TextUtils.isEmpty(describe)) {
            formBuilder.addParams_2("remark", describe);
        }
        // An id is sent only when an existing post is being edited.
        if (recruitResult != null) {
            formBuilder.addParams_2("id", recruitResult.getId());
        }

        formBuilder
                .build()
                .execute(new ResultResCallBack<ForJobMsgModel>() {
                    @Override
                    public void onResponse(ForJobMsgModel response, int id) {
                        // Code 0 means success. Edits also post an update event on EventBus for
                        // subscribers, and in both cases the activity closes.
                        if (response.getCode() == 0) {
                            if (activity.isUpdating()){
                                EventBus.getDefault().post(new EventModel("update", "3333333"));
                                ToastUtilsHelper.showShortCenter("修改成功");
                            } else {
                                ToastUtilsHelper.showShortCenter("发布成功");
                            }
                            activity.finish();
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else if (response.getCode() == 1) {
                            ToastUtilsHelper.showLongCenter(response.getMsg() + "");
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        // Closes the loading dialog once the request has finished.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Timeouts and connection failures get their own toasts; other errors show
                        // the exception message.
                        if (e instanceof SocketTimeoutException) {//判断超时异常
                            ToastUtilsHelper.showLongCenter("网络连接超时");
                        } else if (e instanceof ConnectException) {//判断连接异常
                            ToastUtilsHelper.showLongCenter("网络连接失败");
                        } else {
                            ToastUtilsHelper.showLongCenter(e.getMessage() + "");
                        }
                    }
                });

    }

    /**
     * 选择地区
     */
    public final void showCityPicker() {
        // Calling removeAll with the list itself empties it, so opening the picker again does not
        // stack old entries.
        hideKeyboard(edPhone, activity);
        options1Items.removeAll(options1Items);
        options2Items.removeAll(options2Items);
        options.removeAll(options);

        OptionsPickerView.Builder optionsPickerBuilder = new OptionsPickerView.Builder(activity,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        provinceName = addressModel.getData().get(options1).getName();
                        provinceId = addressModel.getData().get(options1).get_id();

                        // The city position is used only if the province has children and the
                        // position lies within them; with 3 cities, options2 may be 0 to 2.
                        // Otherwise the city id and name are cleared, so submit asks for a region
                        // again.
                        if (addressModel.getData().get(options1).getChildren() != null
                                && addressModel.getData().get(options1).getChildren().size() - 1 >= options2) {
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
        optionsPickerBuilder.setDividerColor(Color.parseColor("#f08500")); // 设置选中项的颜色
        optionsPickerBuilder.setTextColorCenter(Color.parseColor("#f08500"));

        optionsPicker = optionsPickerBuilder.build();

        // Flattens the region tree into lists that line up by position: options1Items[i] is
        // province i and options2Items[i] holds its city names. A province without children gets
        // one city entry with its own name, so every province has a second column and the
        // positions stay aligned with addressModel.
        for (GaoDeAddressModel.DataBean data : addressModel.getData()) {
            options1Items.add(data.getName());

            if (data.getChildren() != null) {
                ArrayList<String> cityList = new ArrayList<>();
                ArrayList<ArrayList<String>> zoneList = new ArrayList<>();

                for (GaoDeAddressModel.DataBean.ChildrenBeanX city : data.getChildren()) {

                    cityList.add(city.getName());

                    if (city.getChildren() != null) {
                        ArrayList<String> area1 = new ArrayList<>();
                        for (GaoDeAddressModel.DataBean.ChildrenBeanX.ChildrenBean area : city.getChildren()) {
                            area1.add(area.getName());
                        }
                        zoneList.add(area1);
                    } else {
                        ArrayList<String> area1 = new ArrayList<>();
                        area1.add(city.getName());
                        zoneList.add(area1);
                    }
                }
                // options gets the area names of each city in the same order; a city without areas
                // gets a single entry with its own name.
                options.add(zoneList);
                options2Items.add(cityList);
            } else {
                ArrayList<String> cityList = new ArrayList<>();
                ArrayList<ArrayList<String>> zoneList = new ArrayList<>();
                cityList.add(data.getName());
                options2Items.add(cityList);

                ArrayList<String> area1 = new ArrayList<>();
                area1.add(data.getName());
                zoneList.add(area1);
                options.add(zoneList);
            }
        }
        //二级选择器
        optionsPicker.setPicker(options1Items, options2Items);
        // Each opening starts at the first province and city, not at the current choice.
        optionsPicker.setSelectOptions(0, 0, 0);
        optionsPicker.show();
    }

    /**
     * 选择驾照信息
     */
    public final void showDriveCardPicker() {
        OptionsPickerView.Builder optionsPickerBuilder = new OptionsPickerView.Builder(activity,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Position 0 is the added no-licence row with id 0, so later positions are
                        // one ahead of the licence list; picking position 2 reads driveCardLevel
                        // index 1.
                        if (options1 == 0) {
                            edDriver.setText("无驾照");
                            driveCardTypeId = "0";
                            driveCardTypeName = "无驾照";
                        } else {
                            driveCardTypeId = shaiXuanModel.getData().getDriveCardLevel().get(options1 - 1).get_id() + "";
                            driveCardTypeName = shaiXuanModel.getData().getDriveCardLevel().get(options1 - 1).getName();
                            edDriver.setText(driveCardTypeName);
                        }
                    }
                });
        optionsPickerBuilder.setTitleText("驾照类型");
        optionsPickerBuilder.setSubmitColor(Color.parseColor("#e37e00"));
        optionsPickerBuilder.setCancelColor(Color.parseColor("#e37e00"));

        optionsPickerBuilder.setLineSpacingMultiplier(2.5f);
        optionsPickerBuilder.setDividerColor(Color.parseColor("#f08500")); // 设置选中项的颜色
        optionsPickerBuilder.setTextColorCenter(Color.parseColor("#f08500"));

        optionsPicker = optionsPickerBuilder.build();

        options1.removeAll(options1);
        options2Items.removeAll(options2Items);

        // The no-licence row goes in first so that the offset of one holds.
        options1.add(new ProvinceBean(0, "无驾照", "", ""));

        // shaiXuanModel must already be set through setShaiXuanModel when this runs.
        for (ShaiXuanModel.DataBean.DriveCardLevelBean drive : shaiXuanModel.getData().getDriveCardLevel()) {
            options1.add(new ProvinceBean(1, drive.getName(), "", ""));
        }

        optionsPicker.setPicker(options1);
        optionsPicker.setSelectOptions(0,0,0);
        optionsPicker.show();
    }

    /**
     * 薪资
     */
    public final void showSalaryPicker() {
        OptionsPickerView.Builder optionsPickerBuilder = new OptionsPickerView.Builder(activity,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The position indexes salaryOptions, which matches options1 row for row
                        // because options1 is built from it below; position 2 gives 3001-4000, and
                        // that text is submitted as the salary.
                        salary = salaryOptions.get(options1);
                        edSalary.setText(salary);
                    }
                });
        optionsPickerBuilder.setTitleText("期望薪资");
        optionsPickerBuilder.setSubmitColor(Color.parseColor("#e37e00"));
        optionsPickerBuilder.setCancelColor(Color.parseColor("#e37e00"));

        optionsPickerBuilder.setLineSpacingMultiplier(2.5f);
        optionsPickerBuilder.setDividerColor(Color.parseColor("#f08500")); // 设置选中项的颜色
        optionsPickerBuilder.setTextColorCenter(Color.parseColor("#f08500"));

        optionsPicker = optionsPickerBuilder.build();

        options1.removeAll(options1);
        options2Items.removeAll(options2Items);

        // Filled only once per fragment instance; later openings reuse the list.
        if (salaryOptions.size() == 0) {
            salaryOptions.add("面议");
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

        for (String exper : salaryOptions) {
            options1.add(new ProvinceBean(1, exper, "", ""));
        }

        optionsPicker.setPicker(options1);
        optionsPicker.setSelectOptions(0,0,0);
        optionsPicker.show();
    }

    /**
     * 行业经验
     */
    public final void showExperiencePicker() {
        OptionsPickerView.Builder optionsPickerBuilder = new OptionsPickerView.Builder(activity,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {

                        // The position doubles as the experience code: position 0 is 无经验 and sends
                        // 0, and position 5 is 5年以上 and sends 5, which matches experienceLabel.
                        experience = experienceOptions.get(options1);
                        workExperience= options1+"";

                        edTime.setText(experience);
                    }
                });
        optionsPickerBuilder.setTitleText("从业时间");
        optionsPickerBuilder.setSubmitColor(Color.parseColor("#e37e00"));
        optionsPickerBuilder.setCancelColor(Color.parseColor("#e37e00"));

        optionsPickerBuilder.setLineSpacingMultiplier(2.5f);
        optionsPickerBuilder.setDividerColor(Color.parseColor("#f08500")); // 设置选中项的颜色
        optionsPickerBuilder.setTextColorCenter(Color.parseColor("#f08500"));

        optionsPicker = optionsPickerBuilder.build();

        options1.removeAll(options1);
        options2Items.removeAll(options2Items);

        if (experienceOptions.size() == 0) {
            experienceOptions.add("无经验");
            experienceOptions.add("1年");
            experienceOptions.add("2年");
            experienceOptions.add("3年");
            experienceOptions.add("4年");
            experienceOptions.add("5年以上");
        }

        for (String exper : experienceOptions) {
            options1.add(new ProvinceBean(1, exper, "", ""));
        }

        optionsPicker.setPicker(options1);
        optionsPicker.setSelectOptions(0,0,0);
        optionsPicker.show();
    }

    /**
     * Reverse of the experience picker: a stored code from 0 to 5 maps to the label at the same
     * picker position, and any other value gives an empty string.
     */
    public String experienceLabel(int years){
        switch (years) {
            case 0:
                return "无经验";
            case 1:
                return "1年";
            case 2:
                return "2年";
            case 3:
                return "3年";
            case 4:
                return "4年";
            case 5:
                return "5年以上";
            default:
                return "";
        }
    }

    /**
     * Must be called before the view is created, because initData reads it only once, in
     * onCreateView.
     */
    public void setRecruitResult(MyRecruitTwoModel.DataBean.ResultBean recruitResult) {
        this.recruitResult = recruitResult;
    }

    /**
     * Must be set before the licence picker is opened, which reads it without a null check.
     */
    public void setShaiXuanModel(ShaiXuanModel shaiXuanModel) {
        this.shaiXuanModel = shaiXuanModel;
    }

    /**
     * 隐藏输入法
     */
    public void hideKeyboard(EditText v, Context context) {
        // The window token of any attached view in the window works; flag 0 puts no condition on
        // hiding.
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
