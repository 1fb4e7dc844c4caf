/*
 * Runs the last page of a multi-page job-wanted form: it collects work years, expected salary,
 * city, driving licence, contact name, phone and an optional remark, then posts them to
 * IP.SAVE_FABU_FORJOB_TWO with type 3. Each picker writes its choice into string fields that start
 * empty, and the submit path reads those fields, treating an empty one as not yet chosen. When
 * setJobResult is called before the view is created, initData prefills the fields from that record
 * and the submit adds its id, so the same screen edits an existing entry. The pickers share one
 * pickerView reference and the items0 and items1 lists, clearing them on each open, and the
 * licence picker needs setShaiXuanModel to have been called first.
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

import com.bigkoo.pickerview.OptionsPickerView;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import nlwl.com.ui.R;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.ForJobMsgModel;
import nlwl.com.ui.model.GaoDeAddressModel;
import nlwl.com.ui.model.MyForJobModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.recruit.activity.AddUpdateJobwantedActivity;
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

public class AddJobFragmentThree extends Fragment {
    @BindView(R.id.btn1)
    public Button btn1;
    @BindView(R.id.btn2)
    public Button btn2;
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
    public View rootView;
    public AddUpdateJobwantedActivity activity;
    public MyForJobModel.DataBean.ResultBean jobResult;
    public ShaiXuanModel shaiXuanModel;
    public GaoDeAddressModel gaoDeAddressModel = null;
    /**
     * Three-level name lists built by openAreaPicker2, with one inner list of district names per
     * city per province; a city without districts gets a one-element list holding its own name.
     */
    public ArrayList<ArrayList<ArrayList<String>>> items = new ArrayList<>();
    /**
     * Province names for the first wheel of the area picker; index i matches
     * gaoDeAddressModel.getData().get(i).
     */
    public ArrayList<String> provinceTxt = new ArrayList<>();
    /**
     * Single-wheel entries shared by the licence, salary and work-year pickers; each opener clears
     * it before refilling, so only the entries of the last opened picker remain.
     */
    public ArrayList<ProvinceBean> items1 = new ArrayList<>();
    /**
     * Second wheel of the area picker, one list of city names per province; the other pickers also
     * clear it.
     */
    public ArrayList<ArrayList<String>> items0 = new ArrayList<>();
    /**
     * Filled once on first use; the position of each entry is the numeric work experience code, so
     * its order must match getWorkExperienceText.
     */
    public ArrayList<String> workYearOptions = new ArrayList<>();
    public ArrayList<String> salaryOptions = new ArrayList<>();
    /**
     * Last picker built; each open replaces it.
     */
    public OptionsPickerView pickerView;
    /**
     * Current selections sent on submit; an empty string means nothing chosen and blocks
     * submission for workYear, salary and driveCardTypeName. workExperience holds the numeric code
     * as text, and workYear holds its display label.
     */
    public String workYear = "",workExperience = "",salary = "",driveCardTypeName = "",driveCardTypeId = "";
    /**
     * Area selection; an empty cityName blocks submission, while the ids and provinceName are sent
     * as they stand.
     */
    public String cityId= "",cityName= "",provinceId= "",provinceName= "";
    /**
     * Created on the first submit and reused after that; onAfter dismisses it.
     */
    public DialogLoading loadingDialog;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast means the host must be AddUpdateJobwantedActivity, whose showFragment,
        // isUpdating and finish are called later; any other host throws ClassCastException here.
        activity = (AddUpdateJobwantedActivity) getActivity();
        rootView = inflater.inflate(R.layout.fragment_addjob_three, container, false);
        // Binding must come before initData, which reads and wires the bound views.
        ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    /**
     * Prefills the form when a record was set, then wires every click handler. The prefill runs
     * only once, when the view is created, so a jobResult set later is not shown but is still sent
     * as id on submit.
     */
    public final void initData() {
        if(jobResult != null){
            btn1.setTextColor(Color.parseColor("#D2D2D2"));
            btn2.setTextColor(Color.parseColor("#D2D2D2"));
            // The record's work experience is an int; it is kept as text for the request and
            // mapped to its label, e.g. 3 gives workExperience "3" and workYear "3年". A value
            // outside 0 to 5 maps to an empty label, which blocks submission until a new choice is
            // made.
            workExperience = ""+jobResult.getWorkExperience();
            workYear = getWorkExperienceText(jobResult.getWorkExperience());
            edTime.setText(workYear);
            salary = jobResult.getSalary();
            edSalary.setText(salary);
            cityName = jobResult.getCityName();
            cityId = jobResult.getCityId();
            provinceName = jobResult.getProvinceName();
            provinceId = jobResult.getProvinceId();
            edAddress.setText(cityName);
            driveCardTypeId = jobResult.getDriveCardTypeId();
            driveCardTypeName = jobResult.getDriveCardTypeName();
            edDriver.setText(driveCardTypeName);
            edName.setText(jobResult.getContacts());
            edPhone.setText(jobResult.getMobile());
            // A blank remark leaves the field's existing text untouched.
            if(!TextUtils.isEmpty(jobResult.getRemark())){
                edDescribe.setText(jobResult.getRemark());
            }
            btnChange.setText("保存修改");
        }
        // The first two buttons switch the host to the other form pages, numbered 1 and 2.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.showFragment(1);
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.showFragment(2);
            }
        });
        edTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The token of any EditText in the window works here, so edName is used for every
                // picker.
                hideKeyboard(edName,activity);
                openWorkYearPicker();
            }
        });
        edDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(edName,activity);
                openDriveCardPicker();
            }
        });
        edSalary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(edName,activity);
                openSalaryPicker();
            }
        });
        // The main button validates and submits through openAreaPicker.
        btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAreaPicker();
            }
        });
        edAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(edName,activity);
                // A cached area model is used when present; otherwise it is downloaded and the
                // picker opens in the success callback. On a download error nothing is shown.
                gaoDeAddressModel = GaoDeAddressUtils.getShaiXuanModel(activity);
                if(gaoDeAddressModel != null ){
                    openAreaPicker2();
                }else{
                    GaoDeAddressUtils.downShaiXuanModel(activity, null, new AddressCallback() {
                        @Override
                        public void success(GaoDeAddressModel model) {
                            gaoDeAddressModel = model;
                            openAreaPicker2();
                        }

                        @Override
                        public void error(String message) {

                        }
                    });
                }
            }
        });
    }

    /**
     * Validates the selections and contact fields in order, stopping at the first failure with a
     * toast, then posts the form asynchronously. The network check comes first, and the loading
     * dialog is shown before the stored key is read. A successful save finishes the host activity.
     */
    public final void openAreaPicker() {
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        if (TextUtils.isEmpty(workYear)) {
            ToastUtilsHelper.showLongCenter("请选择从业时间");
            return;
        }
        if (TextUtils.isEmpty(salary)) {
            ToastUtilsHelper.showLongCenter("请选择期望薪资");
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
        // Name and phone are read from the inputs at submit time rather than stored, so edits made
        // just before tapping are included.
        String name = edName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtilsHelper.showLongCenter("请输入姓名");
            return;
        }
        String phoneNum = edPhone.getText().toString();
        // The phone must be non-empty and must also pass PhoneNumberUtils.isPhoneNumber.
        if (TextUtils.isEmpty(phoneNum) || !PhoneNumberUtils.isPhoneNumber(phoneNum)) {
            ToastUtilsHelper.showLongCenter("请输入电话号码");
            return;
        }
        // The dialog is built once and made non-cancelable, so the user cannot dismiss it while
        // the request runs.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // A missing stored key hands off to DataError.exitApp instead of sending the request.
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        // province and city come from stored preferences, separate from the provinceId and cityId
        // chosen in the picker; the ternaries turn a null or empty stored value into an empty
        // string.
        PostResFormBuilder builder = OkHttpResUtils.post().url(IP.SAVE_FABU_FORJOB_TWO)
                .addParams_2("key", key)
                .addParams_2("platformType", "android")
                .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("province"))
                .addParams_2("city", !TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ? SharedPreferencesUtils.getInstances(activity).getString("city") : "")
                .addParams_2("cityId", cityId)
                .addParams_2("cityName", cityName)
                .addParams_2("contacts", name)
                .addParams_2("mobile", phoneNum)
                .addParams_2("provinceId", provinceId)
                .addParams_2("provinceName", provinceName)
                .addParams_2("salary", salary)
                .addParams_2("type", "3")
                .addParams_2("workExperience", workExperience)
                .addParams_2("driveCardTypeId", driveCardTypeId)
                .addParams_2("driveCardTypeName", driveCardTypeName);
        // The remark is optional and is sent only when non-empty.
        String remark = edDescribe.getText().toString();
        if (!TextUtils.isEmpty(remark))
            builder.addParams_2("remark", remark);
        // Sending id turns the save into an edit of the prefilled record.
        if (jobResult != null) {
            builder.addParams_2("id",jobResult.getId());
        }
        builder.build()
                .execute(new ResultResCallBack<ForJobMsgModel>() {
                    @Override
                    public void onResponse(ForJobMsgModel response, int id) {
                        // Code 0 is success; in update mode an EventBus event tells listeners the
                        // record changed, and then the host finishes in either mode.
                        if (response.getCode() == 0) {
                            if (activity.isUpdating()){
                                EventBus.getDefault().post(new EventModel("update","3333333"));
                                ToastUtilsHelper.showShortCenter("修改成功");
                            }
                            else {
                                ToastUtilsHelper.showShortCenter("发布成功");
                            }
                            activity.finish();
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        }
                        else if(response.getCode()==1){
                            ToastUtilsHelper.showLongCenter(""+response.getMsg());
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        // onAfter runs after both the success and the error paths, so the dialog
                        // is dismissed once per request.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Timeouts and refused connections get fixed messages; anything else shows
                        // the exception message, and appending "" turns a null message into the
                        // text "null".
                        if (e instanceof SocketTimeoutException) {
                            ToastUtilsHelper.showLongCenter("网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtilsHelper.showLongCenter("网络连接失败");
                        } else {
                            ToastUtilsHelper.showLongCenter(e.getMessage()+"");
                        }
                    }
                });
    }

    /**
     * Builds the province and city wheels from gaoDeAddressModel, which must be non-null, and
     * shows them with the first entry selected.
     */
    public final void openAreaPicker2(){
        hideKeyboard(edPhone,activity);
        // Calling removeAll with the list itself empties it, so each open rebuilds from scratch.
        provinceTxt.removeAll(provinceTxt);
        items0.removeAll(items0);
        items.removeAll(items);
            OptionsPickerView.Builder builder = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // options1 indexes getData() directly because provinceTxt was built in the
                    // same order.
                    provinceName = gaoDeAddressModel.getData().get(options1).getName();
                    provinceId = gaoDeAddressModel.getData().get(options1).get_id();
                    // The bounds check guards provinces whose children are null: their second
                    // wheel holds the province name as a single entry. Picking it with options2 0
                    // gives cityName "" and an empty address field, and submit then asks for an
                    // area.
                    if(gaoDeAddressModel.getData().get(options1).getChildren()!=null&&gaoDeAddressModel.getData().get(options1).getChildren().size()-1>= options2){
                        cityName = gaoDeAddressModel.getData().get(options1).getChildren().get(options2).getName();
                        cityId = gaoDeAddressModel.getData().get(options1).getChildren().get(options2).get_id();
                    } else {
                        cityId ="";
                        cityName ="";
                    }
                    edAddress.setText(cityName);

                }
            });
            builder.setTitleText("地区选择");
            builder.setSubmitColor(Color.parseColor("#e37e00"));
            builder.setCancelColor(Color.parseColor("#e37e00"));
            builder.setLineSpacingMultiplier(2.5f);
            builder.setTitleBgColor(Color.parseColor("#f08500"));
            builder.setBgColor(Color.parseColor("#f08500"));

            pickerView = builder.build();
            // Each province adds exactly one entry to provinceTxt, items0 and items, which keeps
            // the three lists index-aligned with getData().
            for (GaoDeAddressModel.DataBean item : gaoDeAddressModel.getData()) {//遍历省级
                provinceTxt.add(item.getName());
                if (item.getChildren() != null) {
                    ArrayList<String> item0 = new ArrayList<>();
                    ArrayList<ArrayList<String>> item1 = new ArrayList<>();
                    for (GaoDeAddressModel.DataBean.ChildrenBeanX item2 : item.getChildren()) {
                        item0.add(item2.getName());//获取城市列表
                        if (item2.getChildren() != null) {
                            ArrayList<String> item2_list = new ArrayList<>();
                            for (GaoDeAddressModel.DataBean.ChildrenBeanX.ChildrenBean item3 : item2.getChildren()) {
                                item2_list.add(item3.getName());//遍历区级列表
                            }
                            item1.add(item2_list);
                        } else {
                            ArrayList<String> item2_list = new ArrayList<>();
                            item2_list.add(item2.getName());
                            item1.add(item2_list);
                        }

                    }
                    items.add(item1);
                    items0.add(item0);
                } else {
                    ArrayList<String> item0 = new ArrayList<>();
                    ArrayList<ArrayList<String>> item1 = new ArrayList<>();
                    item0.add(item.getName());
                    items0.add(item0);
                    ArrayList<String> item2_list = new ArrayList<>();
                    item2_list.add(item.getName());
                    item1.add(item2_list);
                    items.add(item1);

                }

        }
        // Only the province and city lists are given to the picker.
        pickerView.setPicker(provinceTxt, items0);
        pickerView.setSelectOptions(0, 0, 0);
        pickerView.show();
    }

    /**
     * Shows the licence levels from shaiXuanModel behind a synthetic first entry for no licence;
     * shaiXuanModel must be set through setShaiXuanModel before this is called.
     */
    public final void openDriveCardPicker() {
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Position 0 is the synthetic entry with id "0"; other positions are shifted by
                // one into getDriveCardLevel(), e.g. options1 2 reads level index 1.
                if(options1 == 0){
                    edDriver.setText("无驾照");
                    driveCardTypeId = "0";
                    driveCardTypeName = "无驾照";
                }else{
                    driveCardTypeId = ""+shaiXuanModel.getData().getDriveCardLevel().get(options1-1).get_id();
                    driveCardTypeName = shaiXuanModel.getData().getDriveCardLevel().get(options1-1).getName();
                    edDriver.setText(driveCardTypeName);
                }
            }
        });
        builder.setTitleText("驾照类型");
        builder.setSubmitColor(Color.parseColor("#e37e00"));
        builder.setCancelColor(Color.parseColor("#e37e00"));
        builder.setLineSpacingMultiplier(2.5f);
        builder.setTitleBgColor(Color.parseColor("#f08500"));
        builder.setBgColor(Color.parseColor("#f08500"));

        pickerView = builder.build();
        items1.removeAll(items1);
        items0.removeAll(items0);
        // The callback works from the position only, so the ProvinceBean ids are not read.
        items1.add(new ProvinceBean(0, "无驾照", "", ""));
        for (ShaiXuanModel.DataBean.DriveCardLevelBean driveCardLevelBean : shaiXuanModel.getData().getDriveCardLevel()) {
            items1.add(new ProvinceBean(1, driveCardLevelBean.getName(), "", ""));
        }
        pickerView.setPicker(items1);
        pickerView.setSelectOptions(0, 0, 0);
        pickerView.show();
    }

    public final void openSalaryPicker() {
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The label itself is sent as the salary, e.g. position 3 sends "4001-5000".
                salary = salaryOptions.get(options1);
                edSalary.setText(salary);
            }
        });
        builder.setTitleText("期望薪资");
        builder.setSubmitColor(Color.parseColor("#e37e00"));
        builder.setCancelColor(Color.parseColor("#e37e00"));
        builder.setLineSpacingMultiplier(2.5f);
        builder.setTitleBgColor(Color.parseColor("#f08500"));
        builder.setBgColor(Color.parseColor("#f08500"));

        pickerView = builder.build();
        // items1 is rebuilt on each open because the other pickers share it.
        items1.removeAll(items1);
        items0.removeAll(items0);
        // The option list is filled on the first open and kept, so later opens reuse it.
        if(salaryOptions.size()== 0){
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
        for (String op : salaryOptions) {
            items1.add(new ProvinceBean(1, op, "", ""));
        }
        pickerView.setPicker(items1);
        pickerView.setSelectOptions(0, 0, 0);
        pickerView.show();
    }

    public final void openWorkYearPicker() {
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                workYear = workYearOptions.get(options1);
                // The position becomes the experience code, e.g. "2年" at position 2 gives
                // workExperience "2", which getWorkExperienceText(2) maps back to the same label
                // when editing.
                workExperience = ""+options1;
                edTime.setText(workYear);
            }
        });
        builder.setTitleText("从业时间");
        builder.setSubmitColor(Color.parseColor("#e37e00"));
        builder.setCancelColor(Color.parseColor("#e37e00"));
        builder.setLineSpacingMultiplier(2.5f);
        builder.setTitleBgColor(Color.parseColor("#f08500"));
        builder.setBgColor(Color.parseColor("#f08500"));

        pickerView = builder.build();
        items1.removeAll(items1);
        items0.removeAll(items0);
        if(workYearOptions.size() == 0){
            workYearOptions.add("无经验");
            workYearOptions.add("1年");
            workYearOptions.add("2年");
            workYearOptions.add("3年");
            workYearOptions.add("4年");
            workYearOptions.add("5年以上");
        }
        for (String op : workYearOptions) {
            items1.add(new ProvinceBean(1, op, "", ""));
        }

        pickerView.setPicker(items1);
        pickerView.setSelectOptions(0, 0, 0);
        pickerView.show();
    }

    /**
     * Must be called before the view is created for the prefill to appear; it also makes submit
     * send the record's id.
     */
    public void setJobResult(MyForJobModel.DataBean.ResultBean jobResult) {
        this.jobResult = jobResult;
    }

    /**
     * Required before opening the licence picker, which reads the licence levels without a null
     * check.
     */
    public void setShaiXuanModel(ShaiXuanModel shaiXuanModel) {
        this.shaiXuanModel = shaiXuanModel;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 21 with result code 21 is handled. The extras overwrite the area
        // selection, and a missing string extra yields null, which the submit check treats as
        // empty.
        if(requestCode  == 21 && resultCode == 21){
            if(data != null ){
                cityId = data.getStringExtra("city");
                cityName = data.getStringExtra("cityStr");
                provinceId = data.getStringExtra("province");
                provinceName = data.getStringExtra("provinceStr");
                int provincePosition = data.getIntExtra("provincePosition",0);
                int cityPosition = data.getIntExtra("cityPosition",0);
                edAddress.setText(cityName);
            }
        }
    }

    /**
     * Hides the soft keyboard for the window holding editText; context must provide the input
     * method service.
     */
    public void hideKeyboard(EditText editText,Context context) {//插入到需要隐藏键盘的地方即可
        InputMethodManager imm = (InputMethodManager) (context.getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
    /**
     * Maps a work experience code from 0 to 5 to the label at the same position in
     * workYearOptions; any other value gives an empty string.
     */
    public String getWorkExperienceText(int value){
        switch (value){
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
}
