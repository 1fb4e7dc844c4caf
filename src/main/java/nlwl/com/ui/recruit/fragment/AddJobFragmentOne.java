/*
 * Collects one job-wanted entry across wheel pickers, a truck-type tag grid and free-text fields,
 * then posts it as a form to IP.SAVE_FABU_FORJOB_TWO. The hosting AddUpdateJobwantedActivity
 * passes in the filter data through setShaiXuanModel and, when editing, an existing entry through
 * setResultBean; both must arrive before onCreateView, because initData reads them to pre-fill
 * fields and mark tags. Each picker callback writes its choice into a pair of label and id string
 * fields; submitForm validates those fields, joins the selected tags and sends everything in a
 * single request. Several pickers share provinceBeans, cityNames and pickerView as scratch state,
 * clearing them before each use.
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

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.model.CarTypeModel;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.ForJobMsgModel;
import nlwl.com.ui.model.GaoDeAddressModel;
import nlwl.com.ui.model.MyForJobModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.recruit.activity.AddUpdateJobwantedActivity;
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

import app.api.NetworkErrorCallback;

import callback.AddressCallback;

public class AddJobFragmentOne extends Fragment {


    /**
     * Inflated view returned to the fragment manager; ButterKnife binds the annotated widgets
     * against it.
     */
    private View rootView;

    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * One entry per truck type from setShaiXuanModel, all starting unselected; the grid toggles
     * the selected flags in place and submitForm reads them back.
     */
    private List<CarTypeModel> carTypes = new ArrayList<>();
    private AddJobTagAdapter tagAdapter;

    private ShaiXuanModel shaiXuanModel;
    @BindView(R.id.ed_time)
    EditText edTime;//从业时间
    @BindView(R.id.ed_driver)
    EditText edDriver;//驾照类型
    @BindView(R.id.ed_salary)
    EditText edSalary;//期望薪资
    @BindView(R.id.ed_address)
    EditText edAddress;//地址
    @BindView(R.id.ed_name)
    EditText edName;//联系人
    @BindView(R.id.ed_phone)
    public EditText edPhone;//电话
    @BindView(R.id.ed_describe)
    EditText edDescribe;//描述
    @BindView(R.id.btn1)
    Button btn1;
    @BindView(R.id.btn2)
    Button btn2;
    @BindView(R.id.btn3)
    Button btn3;
    @BindView(R.id.btn_change)
    Button btnChange;

    /**
     * Non-null only in edit mode: initData pre-fills from it and submitForm sends its id so the
     * server updates instead of creating.
     */
    private MyForJobModel.DataBean.ResultBean resultBean;

    private AddUpdateJobwantedActivity activity;


    private GaoDeAddressModel addressModel = null;
    /**
     * Rebuilt from scratch on every showAreaPicker call, like provinceNames and cityNames below.
     */
    private ArrayList<ArrayList<ArrayList<String>>> areaTree = new ArrayList<>();//省市区域树形结构
    private ArrayList<String> provinceNames = new ArrayList<>();//省
    /**
     * One-column item list reused by the licence, salary and experience pickers; each of them
     * clears it before refilling, so its content always belongs to the picker opened last.
     */
    public ArrayList<ProvinceBean> provinceBeans = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();//市
    /**
     * Filled lazily on the first experience picker; a row's index doubles as the experience code
     * sent to the server.
     */
    private ArrayList<String> experienceNames = new ArrayList<>();//经验名称
    private ArrayList<String> salaryNames = new ArrayList<>();//薪资名称
    private DialogLoading loadingDialog;
    private OptionsPickerView pickerView;
    /**
     * Current choices, written by picker callbacks or the edit pre-fill; an empty value makes
     * submitForm stop with a prompt.
     */
    private String workExperienceLabel = "";
    private String workExperienceCode = "";
    private String salary="";
    private String driveCardTypeName = "";
    private String driveCardTypeId ="";
    private String cityId = "";
    private String cityName = "";
    private String provinceId = "";
    private String provinceName = "";
    private String truckTypeIds = "";
    private String truckTypeNames = "";
    /**
     * Row indices of the last area choice, used to reopen the area picker on that choice; both
     * start at 0, the first province and its first city.
     */
    private int provincePosition=0;
    private int cityPosition=0;

    /**
     * Accepts an area choice returned by another screen, only when request and result codes are
     * both 21; missing position extras fall back to 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 21 && resultCode == 21) {
            if (data != null) {
                cityId = data.getStringExtra("city");
                cityName = data.getStringExtra("cityStr");

                provinceId = data.getStringExtra("province");
                provinceName = data.getStringExtra("provinceStr");
                // 解析本次选择地区
                provincePosition = data.getIntExtra("provincePosition",0);
                cityPosition = data.getIntExtra("cityPosition",0);
                // Only the city is shown; the province values are kept for the request.
                edAddress.setText(cityName);
            }
        }
    }

    public AddJobFragmentOne() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast binds this fragment to AddUpdateJobwantedActivity; any other host fails here
        // with a ClassCastException.
        activity = (AddUpdateJobwantedActivity) getActivity();
        rootView = inflater.inflate(R.layout.activity_addjobone, container, false);
        // Must run before initData, which reads and writes the bound views.
        ButterKnife.bind(this, rootView);
        initData();
        return rootView;

    }

    /**
     * Pre-fills edit mode, wires every click handler and builds the truck-type grid.
     */
    private void initData() {
        if (resultBean != null) {
            // In edit mode the second and third buttons are greyed; their click listeners below
            // are still attached.
            btn2.setTextColor(Color.parseColor("#D2D2D2"));
            btn3.setTextColor(Color.parseColor("#D2D2D2"));
            // The stored code is kept as text, while the label comes from getWorkExperienceText;
            // for example 3 gives code "3" and label "3年".
            workExperienceCode = ""+resultBean.getWorkExperience();
            workExperienceLabel = getWorkExperienceText(resultBean.getWorkExperience());
            edTime.setText(workExperienceLabel);
            salary = resultBean.getSalary();
            edSalary.setText(salary);
            cityName = resultBean.getCityName();
            cityId = resultBean.getCityId();
            provinceName = resultBean.getProvinceName();
            provinceId = resultBean.getProvinceId();
            edAddress.setText(cityName);
            driveCardTypeId = resultBean.getDriveCardTypeId();
            driveCardTypeName = resultBean.getDriveCardTypeName();
            edDriver.setText(driveCardTypeName);
            edName.setText(resultBean.getContacts());
            edPhone.setText(resultBean.getMobile());
            // An empty remark is not written, so the field keeps its hint.
            if (!TextUtils.isEmpty(resultBean.getRemark())){
                edDescribe.setText(resultBean.getRemark());
            }
            btnChange.setText("保存修改");
        }

        // The host switches to its second page; btn3 does the same for page 3.
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showFragment(2);
            }
        });

        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showFragment(3);
            }
        });

        edTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any field on the screen shares one window token, so passing edName hides the
                // keyboard whichever field had focus.
                hideKeyboard(edName,activity);
                showExperiencePicker();
            }
        });

        edDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(edName,activity);
                showDriveCardPicker();
            }
        });

        edSalary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(edName,activity);
                showSalaryPicker();
            }
        });

        edAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(edName,activity);
                // Uses the cached address tree when present; otherwise it downloads it and opens
                // the picker from the success callback. On error nothing opens and the address
                // stays as it was.
                addressModel = GaoDeAddressUtils.getShaiXuanModel(activity);
                if (addressModel != null) {
                    showAreaPicker();
                } else {
                    GaoDeAddressUtils.downShaiXuanModel(activity, null, new AddressCallback() {
                        @Override
                        public void success(GaoDeAddressModel model) {
                            addressModel = model;
                            showAreaPicker();
                        }

                        @Override
                        public void error(String err) {

                        }
                    });
                }
            }
        });

        btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitForm();
            }
        });



        // Marks tags already saved on the entry by matching names; the inner break stops at the
        // first tag with that name. This relies on getTruckTypeNames being non-null in edit mode.
        if (resultBean!=null){
            for (int i = 0; i < resultBean.getTruckTypeNames().size(); i++) {
                for (int j = 0; j < carTypes.size(); j++) {
                    if (resultBean.getTruckTypeNames().get(i).equals(carTypes.get(j).getName())){
                        carTypes.get(j).setSelected(true);
                        break;
                    }
                }
            }
        }

        // A tap flips that tag's flag and redraws the whole grid, so any number of tags can be
        // chosen.
        tagAdapter = new AddJobTagAdapter(carTypes, activity, new AddJobTagAdapter.OnPositionClickListener() {
            @Override
            public void getPostion(int position) {
                carTypes.get(position).setSelected(!carTypes.get(position).isSelected());
                tagAdapter.notifyDataSetChanged();
            }
        });
        // Tags are laid out three per row.
        rv.setLayoutManager(new GridLayoutManager(activity, 3));
        rv.setAdapter(tagAdapter);
    }

    /**
     * Runs the checks in order and stops at the first failure with a toast: network, experience,
     * salary, city, licence, truck types, name, phone. The request is sent only when all of them
     * pass.
     */
    private void submitForm() {
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
        } else if (TextUtils.isEmpty(workExperienceLabel)) {
            ToastUtilsHelper.showLongCenter("请选择从业时间");
        } else if (TextUtils.isEmpty(salary)) {
            ToastUtilsHelper.showLongCenter("请选择期望薪资");
        } else if (TextUtils.isEmpty(cityName)) {
            ToastUtilsHelper.showLongCenter("请选择地区");
        } else if (TextUtils.isEmpty(driveCardTypeName)) {
            ToastUtilsHelper.showLongCenter("请选择驾照");
        } else {
            // 每次提交重新拼接所选车型
            truckTypeNames = "";
            truckTypeIds = "";
            for (int j = 0; j < carTypes.size(); j++) {
                if (carTypes.get(j).isSelected()) {
                    if (TextUtils.isEmpty(truckTypeNames)) {
                        truckTypeNames = carTypes.get(j).getName();
                        truckTypeIds = carTypes.get(j).get_id() + "";
                    } else {
                        truckTypeNames += "," + carTypes.get(j).getName();
                        truckTypeIds += "," + carTypes.get(j).get_id();
                    }
                }
            }
            // This prompt is the one shown when no truck-type tag is selected.
            if (TextUtils.isEmpty(truckTypeNames)) {
                ToastUtilsHelper.showLongCenter("请选择驾驶经验");
            } else {

                final String name = edName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtilsHelper.showLongCenter("请输入姓名");
                } else {
                    final String phone = edPhone.getText().toString();
                    // The phone must be non-empty and pass PhoneNumberUtils.isPhoneNumber;
                    // otherwise the else branch asks for a phone number.
                    if (!TextUtils.isEmpty(phone) && PhoneNumberUtils.isPhoneNumber(phone)) {
                        // The dialog is created once, made non-cancelable and reused on later
                        // submits.
                        if (loadingDialog == null) {
                            loadingDialog = new DialogLoading(activity);
                            loadingDialog.setCancelable(false);
                            loadingDialog.show();
                        } else {
                            loadingDialog.show();
                        }

                        // The stored session key authorizes the request; without one the user is
                        // sent through DataError.exitApp.
                        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
                        if (TextUtils.isEmpty(key)) {
                            DataError.exitApp(activity);
                        } else {
                            // province and city come from stored preferences, separate from the
                            // chosen provinceId and cityId; the ternaries turn a null from storage
                            // into an empty string.
                            PostResFormBuilder postResFormBuilder = OkHttpResUtils.post()
                                    .url(IP.SAVE_FABU_FORJOB_TWO)
                                    .addParams("key", key)
                                    .addParams("platformType", "android")
                                    .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("province"))
                                    .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("city"))
                                    .addParams("cityId", cityId)
                                    .addParams("cityName", cityName)
                                    .addParams("contacts", name)
                                    .addParams("mobile", phone)
                                    .addParams("provinceId", provinceId)
                                    .addParams("provinceName", provinceName)
                                    .addParams("salary", salary)

                                    .addParams("type", "1")
                                    .addParams("workExperience", workExperienceCode)

                                    .addParams("driveCardTypeId", driveCardTypeId)
                                    .addParams("driveCardTypeName", driveCardTypeName)
                                    .addParams("truckTypeIds", truckTypeIds)
                                    .addParams("truckTypeNames", truckTypeNames);


                            // remark is sent only when the user typed one.
                            String s1 = edDescribe.getText().toString();
                            if (!TextUtils.isEmpty(s1)) {
                                postResFormBuilder.addParams("remark", s1);
                            }
                            // Sending id marks the request as an edit of the existing entry.
                            if (resultBean!=null){
                                postResFormBuilder.addParams("id", resultBean.getId());
                            }
                            postResFormBuilder.build().execute(new NetworkErrorCallback<ForJobMsgModel>() {
                                        @Override
                                        public void onResponse(ForJobMsgModel model, int id) {
                                            // A code of 0 means success, after which the page
                                            // closes.
                                            if (model.getCode() == 0) {
                                                // On success the activity finishes; an update also
                                                // posts an "update" event through EventBus.
                                                if (activity.isUpdating()){
                                                    EventBus.getDefault().post(new EventModel("update", "3333333"));
                                                    ToastUtilsHelper.showShortCenter("修改成功");
                                                }else {
                                                    ToastUtilsHelper.showShortCenter("发布成功");
                                                }
                                                activity.finish();
                                            } else if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                                                DataError.exitApp(activity);
                                            } else if (model.getCode() == 1) {
                                                ToastUtilsHelper.showLongCenter(model.getMsg() + "");
                                            }
                                        }

                                        @Override
                                        public void onAfter(int id) {
                                            // Closes the loading dialog that was shown before the
                                            // request.
                                            loadingDialog.dismiss();
                                        }
                                    }

                            );
                        }

                    } else {
                        ToastUtilsHelper.showLongCenter("请输入电话号码");
                    }
                }

            }
        }

    }

    /**
     * Opens a two-column province and city picker built from addressModel, which must already be
     * loaded. The column lists are cleared first so repeated opens do not stack entries.
     */
    private void showAreaPicker() {
        hideKeyboard(edPhone,activity);
        provinceNames.removeAll(provinceNames);
        cityNames.removeAll(cityNames);
        areaTree.removeAll(areaTree);
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Positions are remembered so the next open starts on this choice.
                provincePosition = options1;
                cityPosition = options2;

                provinceName = addressModel.getData().get(options1).getName();
                provinceId = addressModel.getData().get(options1).get_id();
                // The size check keeps options2 inside the province's city list. A province
                // without children shows its own name as the only city, yet choosing it lands here
                // and clears the city, which leaves the address empty and makes submitForm ask for
                // a region.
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
        builder.setTitleText("地区选择");
        builder.setSubmitColor(Color.parseColor("#e37e00"));//确定按钮文字颜色
        builder.setCancelColor(Color.parseColor("#e37e00"));//取消按钮文字颜色
        builder.setLineSpacingMultiplier(2.5f);//间距
        builder.setDividerColor(Color.parseColor("#f08500"));//滚轮分割线颜色
        builder.setTextColorCenter(Color.parseColor("#f08500"));
        pickerView = builder.build();

        // Builds one city list per province, plus a district level in areaTree. Provinces or
        // cities without children repeat their own name so every level keeps one entry per parent.
        for (GaoDeAddressModel.DataBean province : addressModel.getData()) {
            provinceNames.add(province.getName());
            if (province.getChildren() != null) {
                ArrayList<String> c1 = new ArrayList<>();
                ArrayList<ArrayList<String>> areaArrayList = new ArrayList<>();
                for (GaoDeAddressModel.DataBean.ChildrenBeanX children : province.getChildren()) {
                    c1.add(children.getName());
                    if (children.getChildren() != null) {
                        ArrayList<String> areaName = new ArrayList<>();
                        for (GaoDeAddressModel.DataBean.ChildrenBeanX.ChildrenBean childrenB : children.getChildren()) {
                            areaName.add(childrenB.getName());
                        }
                        areaArrayList.add(areaName);
                    } else {
                        ArrayList<String> areaName = new ArrayList<>();
                        areaName.add(children.getName());
                        areaArrayList.add(areaName);
                    }
                }
                areaTree.add(areaArrayList);
                cityNames.add(c1);
            } else {
                ArrayList<String> c1 = new ArrayList<>();
                ArrayList<ArrayList<String>> areaArrayList = new ArrayList<>();
                c1.add(province.getName());
                cityNames.add(c1);

                ArrayList<String> areaName = new ArrayList<>();
                areaName.add(province.getName());
                areaArrayList.add(areaName);
                areaTree.add(areaArrayList);
            }

        }
        // Only provinces and cities are handed to the picker, so it shows two columns.
        pickerView.setPicker(provinceNames, cityNames);
        // The third index is 0 because there is no third column.
        pickerView.setSelectOptions(provincePosition, cityPosition, 0);
        pickerView.show();
    }

    /**
     * Row 0 is a "no licence" entry added here, so server levels are shifted by one. For example,
     * row 2 reads getDriveCardLevel().get(1). Requires setShaiXuanModel to have run.
     */
    private void showDriveCardPicker() {
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (options1 == 0) {
                    edDriver.setText("无驾照");
                    // The "no licence" entry is sent with id "0".
                    driveCardTypeId = "0";
                    driveCardTypeName = "无驾照";
                } else {
                    driveCardTypeId = shaiXuanModel.getData().getDriveCardLevel().get(options1 - 1).get_id()+"";
                    driveCardTypeName = shaiXuanModel.getData().getDriveCardLevel().get(options1 - 1).getName();
                    edDriver.setText(driveCardTypeName);
                }

            }
        });
        builder.setTitleText("驾照类型");
        builder.setSubmitColor(Color.parseColor("#e37e00"));//确定按钮文字颜色
        builder.setCancelColor(Color.parseColor("#e37e00"));//取消按钮文字颜色
        builder.setLineSpacingMultiplier(2.5f);//间距
        builder.setDividerColor(Color.parseColor("#f08500"));//滚轮分割线颜色
        builder.setTextColorCenter(Color.parseColor("#f08500"));
        pickerView = builder.build();
        // Clears the shared lists left by the other pickers before filling this one's rows.
        provinceBeans.removeAll(provinceBeans);
        cityNames.removeAll(cityNames);
        provinceBeans.add(new ProvinceBean(0, "无驾照", "", ""));
        for (ShaiXuanModel.DataBean.DriveCardLevelBean bean : shaiXuanModel.getData().getDriveCardLevel()) {
            provinceBeans.add(new ProvinceBean(1, bean.getName(), "", ""));
        }
        pickerView.setPicker(provinceBeans);
        // Opens on the first row each time, not on the current choice.
        pickerView.setSelectOptions(0, 0, 0);
        pickerView.show();

    }

    /**
     * Offers a fixed salary list; the chosen label text itself is what gets sent.
     */
    private void showSalaryPicker() {
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                salary = salaryNames.get(options1);
                edSalary.setText(salary);
            }
        });
        builder.setTitleText("期望薪资");
        builder.setSubmitColor(Color.parseColor("#e37e00"));//确定按钮文字颜色
        builder.setCancelColor(Color.parseColor("#e37e00"));//取消按钮文字颜色
        builder.setLineSpacingMultiplier(2.5f);//间距
        builder.setDividerColor(Color.parseColor("#f08500"));//滚轮分割线颜色
        builder.setTextColorCenter(Color.parseColor("#f08500"));
        pickerView = builder.build();
        provinceBeans.removeAll(provinceBeans);
        cityNames.removeAll(cityNames);
        // The list is filled only once and then kept for later opens.
        if (salaryNames.size() ==0){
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

        for (String experienceName : salaryNames) {
            provinceBeans.add(new ProvinceBean(1, experienceName, "", ""));
        }
        pickerView.setPicker(provinceBeans);
        pickerView.setSelectOptions(0, 0, 0);
        pickerView.show();


    }

    /**
     * Offers a fixed experience list whose row index becomes workExperienceCode. For example, "3年"
     * is row 3 and gives code "3", which matches getWorkExperienceText.
     */
    private void showExperiencePicker() {
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                workExperienceLabel = experienceNames.get(options1);
                // The code is the row index, not the label.
                workExperienceCode = "" + options1;
                edTime.setText(workExperienceLabel);
            }
        });
        builder.setTitleText("从业时间");
        builder.setSubmitColor(Color.parseColor("#e37e00"));//确定按钮文字颜色
        builder.setCancelColor(Color.parseColor("#e37e00"));//取消按钮文字颜色
        builder.setLineSpacingMultiplier(2.5f);//间距
        builder.setDividerColor(Color.parseColor("#f08500"));//滚轮分割线颜色
        builder.setTextColorCenter(Color.parseColor("#f08500"));
        pickerView = builder.build();
        provinceBeans.removeAll(provinceBeans);
        cityNames.removeAll(cityNames);
        // Filled on first use; the order must match the cases in getWorkExperienceText, or saved
        // codes would show the wrong label.
        if (experienceNames.size() == 0){
            experienceNames.add("无经验");
            experienceNames.add("1年");
            experienceNames.add("2年");
            experienceNames.add("3年");
            experienceNames.add("4年");
            experienceNames.add("5年以上");
        }

        for (String experienceName : experienceNames) {
            provinceBeans.add(new ProvinceBean(1, experienceName, "", ""));
        }
        pickerView.setPicker(provinceBeans);
        pickerView.setSelectOptions(0, 0, 0);
        pickerView.show();


    }
    /**
     * Keeps the filter data for the licence picker and appends one unselected CarTypeModel per
     * truck type. It must be called before onCreateView so the grid and the edit pre-selection see
     * the types.
     */
    public void setShaiXuanModel(ShaiXuanModel shaiXuanModels){
        shaiXuanModel = shaiXuanModels;
        for (int i = 0; i < shaiXuanModel.getData().getTruckType().size(); i++) {
            carTypes.add(new CarTypeModel(shaiXuanModel.getData().getTruckType().get(i).getName(),shaiXuanModel.getData().getTruckType().get(i).get_id(),false));
        }
    }
    /**
     * Puts the fragment in edit mode; it must be called before onCreateView, because initData
     * reads the value only once.
     */
    public void setResultBean(MyForJobModel.DataBean.ResultBean resultBeans){
        resultBean = resultBeans;
    }
    /**
     * Hides the soft keyboard for the window that holds the given field, with no extra flags.
     */
    public void hideKeyboard(EditText editText, Context mContext) {
        InputMethodManager imm =  (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Maps a stored experience code to its picker label, 0 to 5 in picker order. Any other value
     * gives "", which leaves the label empty so submitForm asks for an experience choice.
     */
    public String getWorkExperienceText(int workExperience){
        String experienceStr = "";
        switch (workExperience){
            case 0:
                experienceStr = "无经验";
                break;
            case 1:
                experienceStr = "1年";
                break;
            case 2:
                experienceStr = "2年";
                break;
            case 3:
                experienceStr = "3年";
                break;
            case 4:
                experienceStr = "4年";
                break;
            case 5:
                experienceStr = "5年以上";
                break;
        }
        return experienceStr;
    }
}
