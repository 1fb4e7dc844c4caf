/*
 * Collects the second step of a job-wanted post: work years, expected salary, region, driving
 * licence, repair-scope tags, contact name, phone and an optional remark. The host activity should
 * call setFilterModel, and setJobData when editing, before the view is created, because
 * onCreateView runs initData, which pre-fills fields from jobData and turns the filter data's
 * repair scopes into selectable tags. Each picker writes its choice into shared string fields such
 * as workExperience, salary, cityId and driveCardTypeId. submitJob validates those fields, joins
 * the selected tags into comma lists and posts everything as a form. The pickers reuse the
 * optionsPicker, pickerItems and districtNames fields, clearing them before each build.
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
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import callback.AddressCallback;

/**
 * desc:  添加求职信息第二步
 */
public class AddJobFragmentTwo extends Fragment {

    /**
     * Set in onCreateView from getActivity(); used as context, for step navigation, for isUpdating
     * and to finish after a successful save.
     */
    public AddUpdateJobwantedActivity activity;
    public View rootView;

    @BindView(R.id.ed_name)
    public EditText edName;
    @BindView(R.id.ed_phone)
    public EditText edPhone;
    @BindView(R.id.btn1)
    public Button btn1;
    @BindView(R.id.btn2)
    public Button btn2;
    @BindView(R.id.btn3)
    public Button btn3;
    @BindView(R.id.btn_change)
    public Button btnChange;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.ed_time)
    public EditText edTime;
    @BindView(R.id.ed_salary)
    public EditText edSalary;
    @BindView(R.id.ed_driver)
    public EditText edDriver;
    @BindView(R.id.ed_address)
    public EditText edAddress;
    @BindView(R.id.ed_describe)
    public EditText edDescribe;
    //维修范围标签
    public List<CarTypeModel> carTypes = new ArrayList<>();
    public AddJobTagAdapter tagAdapter;
    /**
     * Replaced by a new picker each time any picker method runs, so it only ever refers to the
     * most recently opened picker.
     */
    public OptionsPickerView optionsPicker;
    /**
     * Cached region tree, loaded on the first address tap; the address picker's callback reads it
     * by the chosen indices, so it must not change while that picker is open.
     */
    public GaoDeAddressModel addressModel = null;
    //省市县三级联动
    public ArrayList<ArrayList<ArrayList<String>>> cityThreeLevel = new ArrayList<ArrayList<ArrayList<String>>>();
    //省列表名称
    public ArrayList<String> provinceNames = new ArrayList<>();
    //单列选择器数据
    public ArrayList<ProvinceBean> pickerItems = new ArrayList<>();
    //市列表名称
    public ArrayList<ArrayList<String>> districtNames = new ArrayList<>();
    //工作年限
    public ArrayList<String> workYearNames = new ArrayList<>();
    //期望薪资
    public ArrayList<String> salaryNames = new ArrayList<>();

    /**
     * workYearText is the shown label and the value submitJob checks; workExperience is the picker
     * index as text, which is what gets sent, e.g. picking "2年" stores "2".
     */
    public String workYearText = "", workExperience = "";
    public String salary = "";
    /**
     * driveCardTypeId becomes "0" when the extra no-licence entry is picked; otherwise it is the
     * id of a licence level from filterModel.
     */
    public String driveCardTypeName = "", driveCardTypeId = "";
    /**
     * Region fields are filled by the address picker, by an activity result or from jobData; both
     * repair-scope strings are rebuilt from carTypes on every submit.
     */
    public String provinceId = "", provinceName = "", cityId = "", cityName = "", repairScopeNames = "", repairScopeIds = "";
    //筛选数据
    public ShaiXuanModel filterModel;
    //修改数据
    public MyForJobModel.DataBean.ResultBean jobData;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reacts only when the request and result codes are both 21 and extras are present;
        // otherwise the current region is kept.
        if (requestCode == 21 && resultCode == 21) {
            if (data != null) {
                //三级的
                cityId = data.getStringExtra("city");
                cityName = data.getStringExtra("cityStr");
                provinceId = data.getStringExtra("province");
                provinceName = data.getStringExtra("provinceStr");
                //用户选中的地址位置
                int provincePosition = data.getIntExtra("provincePosition", 0);
                int cityPosition = data.getIntExtra("cityPosition", 0);

                // Only the city name is shown, while both ids and names are kept for submission.
                edAddress.setText(cityName);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        activity = (AddUpdateJobwantedActivity) getActivity();
        rootView = inflater.inflate(R.layout.activity_listview, container, false);
        // Binding must come before initData, which reads and wires the bound views.
        ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    /**
     * Pre-fills the form in edit mode, then attaches every click handler and builds the tag grid
     * from carTypes.
     */
    public final void initData() {
        if (jobData != null) {
            // Only the text colour changes here; the click listeners attached below stay active in
            // edit mode.
            btn1.setTextColor(Color.parseColor("#D2D2D2"));
            btn3.setTextColor(Color.parseColor("#D2D2D2"));

            // The saved experience is an index that matches showWorkYearPicker's order.
            // workYearLabel turns it into the label, e.g. 5 becomes "5年以上". A value outside 0 to 5
            // gives an empty label, so submitJob rejects the form until a new choice is made.
            workExperience = "" + jobData.getWorkExperience();
            workYearText = workYearLabel(jobData.getWorkExperience());
            edTime.setText(workYearText);

            salary = jobData.getSalary();
            edSalary.setText(salary);

            cityName = jobData.getCityName();
            cityId = jobData.getCityId();
            provinceName = jobData.getProvinceName();
            provinceId = jobData.getProvinceId();
            edAddress.setText(cityName);

            driveCardTypeId = jobData.getDriveCardTypeId();
            driveCardTypeName = jobData.getDriveCardTypeName();
            edDriver.setText(driveCardTypeName);

            edName.setText(jobData.getContacts());
            edPhone.setText(jobData.getMobile());

            // The remark field is left untouched when the saved remark is empty or null.
            if (!TextUtils.isEmpty(jobData.getRemark()))
                edDescribe.setText(jobData.getRemark());

            btnChange.setText("保存修改");
        }

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the host activity to another step of the form.
                activity.showFragment(1);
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
                // Any view in this window works for hiding the keyboard; edName just supplies the
                // window token.
                hideKeyboard(edName,activity);
                showWorkYearPicker();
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

        btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitJob();
            }
        });

        edAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(edName,activity);
                // Uses the cached region tree if there is one; otherwise it downloads the tree and
                // opens the picker only when the download succeeds.
                addressModel = GaoDeAddressUtils.getShaiXuanModel(activity);
                if (addressModel == null) {
                    //网络连接，
                    GaoDeAddressUtils.downShaiXuanModel(activity, null, new AddressCallback() {
                        @Override
                        public void success(GaoDeAddressModel data) {
                            addressModel = data;
                            showAddressPicker();
                        }

                        // A failed download does nothing, so the picker simply does not open.
                        @Override
                        public void error(String message) {
                        }
                    });
                } else
                    showAddressPicker();
            }
        });

        // Marks a saved repair scope as selected when its name equals a tag's name, stopping at
        // the first match; saved names with no matching tag are ignored. carTypes must already be
        // filled by setFilterModel, or nothing gets preselected.
        if (jobData != null) {
            for (int i = 0; i < jobData.getRepairScopeNames().size(); i++) {
                for (int j = 0; j < carTypes.size(); j++) {
                    if (jobData.getRepairScopeNames().get(i).equals(carTypes.get(j).getName())) {
                        carTypes.get(j).setSelected(true);
                        break;
                    }
                }
            }
        }

        // Tapping a tag flips its selected flag; the whole grid is redrawn afterwards.
        tagAdapter = new AddJobTagAdapter(carTypes, activity, new AddJobTagAdapter.OnPositionClickListener() {
            @Override
            public void getPostion(int postion) {
                carTypes.get(postion).setSelected(!carTypes.get(postion).isSelected());
                tagAdapter.notifyDataSetChanged();
            }
        });
        // Tags are laid out three per row.
        rv.setLayoutManager(new GridLayoutManager(activity, 3));
        rv.setAdapter(tagAdapter);
    }

    /**
     * Runs its checks in order, and the first failing check shows a toast and stops before any
     * request is made.
     */
    public final void submitJob() {
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }

        if (TextUtils.isEmpty(workYearText)) {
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

        // Cleared first so that tags picked in an earlier attempt do not pile up in the joined
        // strings.
        repairScopeNames = "";
        repairScopeIds = "";
        // Joins the selected tags in list order, e.g. tags "A"(3) and "B"(7) give names "A,B" and
        // ids "3,7".
        for (int j = 0; j < carTypes.size(); j++) {
            if (carTypes.get(j).isSelected()) {
                //全部数据拼接起来
                if (TextUtils.isEmpty(repairScopeNames)) {
                    repairScopeNames = carTypes.get(j).getName();
                    repairScopeIds = carTypes.get(j).get_id() + "";
                } else {
                    repairScopeNames = repairScopeNames + "," + carTypes.get(j).getName();
                    repairScopeIds = repairScopeIds + "," + carTypes.get(j).get_id();
                }
            }
        }

        // At least one tag must be selected.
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
        // The number must be non-empty and pass PhoneNumberUtils.isPhoneNumber.
        if (TextUtils.isEmpty(phone) || !PhoneNumberUtils.isPhoneNumber(phone)) {
            ToastUtilsHelper.showLongCenter("请输入电话号码");
            return;
        }

        // The dialog is created once, cannot be cancelled by the user and is reused on later
        // submits; onAfter dismisses it.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else
            loadingDialog.show();

        // The login token is stored under "key"; without it the user is sent out through
        // DataError.exitApp.
        String token = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(token)) {
            DataError.exitApp(activity);
            return;
        }

        // The stored "city" and "province" are sent apart from the chosen cityId and cityName, and
        // are sent as empty strings when missing.
        String city = SharedPreferencesUtils.getInstances(activity).getString("city");
        String province = SharedPreferencesUtils.getInstances(activity).getString("province");
        // Builds the form from the validated fields; workExperience goes as the index string and
        // salary as the chosen label.
        PostResFormBuilder vb = OkHttpResUtils.post()
                .url(IP.SAVE_FABU_FORJOB_TWO)
                .addParams("key", token)
                .addParams("platformType", "android")
                .addParams("province", TextUtils.isEmpty(province) ? "" : province)
                .addParams("city", TextUtils.isEmpty(city) ? "" : city)
                .addParams("cityId", cityId)
                .addParams("cityName", cityName)
                .addParams("contacts", name)
                .addParams("mobile", phone)
                .addParams("provinceId", provinceId)
                .addParams("provinceName", provinceName)
                .addParams("salary", salary)
                .addParams("type", "2")
                .addParams("workExperience", workExperience)
                .addParams("driveCardTypeId", driveCardTypeId)
                .addParams("driveCardTypeName", driveCardTypeName)
                .addParams("repairScopeIds", repairScopeIds)
                .addParams("repairScopeNames", repairScopeNames);
        // The remark is added only when non-empty.
        String remark = edDescribe.getText().toString();
        if (!TextUtils.isEmpty(remark))
            vb.addParams("remark", remark);

        // The id is added only when editing, which ties the request to the existing post.
        if (jobData != null)
            vb.addParams("id", jobData.getId());

        vb.build().execute(new ResultResCallBack<ForJobMsgModel>() {
            @Override
            public void onResponse(ForJobMsgModel response, int id) {
                // Code 0 means saved. In update mode an "update" EventModel is posted on EventBus
                // for its subscribers before the toast, and the activity closes in both modes.
                if (response.getCode() == 0) {
                    if (activity.isUpdating()) {//修改
                        //刷新发布
                        EventModel emFaBu = new EventModel("update", "3333333");
                        EventBus.getDefault().post(emFaBu);

                        ToastUtilsHelper.showShortCenter("修改成功");
                    } else {//发布成功
                        ToastUtilsHelper.showShortCenter("发布成功");
                    }
                    activity.finish();
                } else if (response != null && response.getMsg() != null
                        && response.getMsg().equals("无权限访问!")) {
                    // The no-permission message ends the session in the same way as a missing
                    // token.
                    DataError.exitApp(activity);
                } else if (response.getCode() == 1) {
                    // Code 1 shows the server's message; any other code shows nothing.
                    ToastUtilsHelper.showLongCenter(response.getMsg() + "");
                }
            }

            @Override
            public void onAfter(int id) {
                // Called after either a response or an error, so the loading dialog is closed in
                // both cases.
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Timeouts and failed connections get fixed messages; any other exception shows
                // its own message.
                if (e instanceof SocketTimeoutException)
                    ToastUtilsHelper.showLongCenter("网络连接超时");
                else if (e instanceof ConnectException) {
                    ToastUtilsHelper.showLongCenter("网络连接失败");
                } else
                    ToastUtilsHelper.showLongCenter(e.getMessage() + "");
            }
        });
    }

    /**
     * Builds province and city columns from addressModel and shows them. addressModel must be
     * loaded first, since both the loop and the callback read it.
     */
    public final void showAddressPicker() {
        hideKeyboard(edPhone,activity);
        // Emptied on each opening so that rebuilding does not append the provinces a second time.
        provinceNames.removeAll(provinceNames);
        districtNames.removeAll(districtNames);
        cityThreeLevel.removeAll(cityThreeLevel);
        //条件选择器
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                provinceName = addressModel.getData().get(options1).getName();
                provinceId = addressModel.getData().get(options1).get_id();
                // Checks that the province has a city at option2; e.g. with 3 cities, option2 = 3
                // fails 3 - 1 >= 3 and clears the city, which submitJob then rejects as no region.
                if (addressModel.getData().get(options1).getChildren() != null && addressModel.getData().get(options1).getChildren().size() - 1 >= option2) {
                    cityName = addressModel.getData().get(options1).getChildren().get(option2).getName();
                    cityId = addressModel.getData().get(options1).getChildren().get(option2).get_id();
                } else {
                    cityId = "";
                    cityName = "";
                }
                edAddress.setText(cityName);
            }
        });
        builder.setTitleText("地区选择");
        builder.setSubmitColor(Color.parseColor("#e37e00"));
        builder.setCancelColor(Color.parseColor("#e37e00"));
        builder.setLineSpacingMultiplier(2.5f);
        builder.setTitleColor(Color.parseColor("#f08500"));
        builder.setTextColorCenter(Color.parseColor("#f08500"));
        optionsPicker = builder.build();
        //省数据
        for (GaoDeAddressModel.DataBean provinceBean : addressModel.getData()) {
            provinceNames.add(provinceBean.getName());
            //市列表
            if (provinceBean.getChildren() != null) {
                ArrayList<String> cityNames = new ArrayList<>();
                //县城列表
                ArrayList<ArrayList<String>> districtNames = new ArrayList<ArrayList<String>>();
                for (GaoDeAddressModel.DataBean.ChildrenBeanX cityBean : provinceBean.getChildren()) {
                    cityNames.add(cityBean.getName());
                    //县城列表
                    if (cityBean.getChildren() != null) {
                        ArrayList<String> districtName = new ArrayList<>();
                        for (GaoDeAddressModel.DataBean.ChildrenBeanX.ChildrenBean districtBean : cityBean.getChildren()) {
                            districtName.add(districtBean.getName());
                        }
                        districtNames.add(districtName);
                    } else {
                        ArrayList<String> districtName = new ArrayList<>();
                        districtName.add(cityBean.getName());
                        districtNames.add(districtName);
                    }
                }
                cityThreeLevel.add(districtNames);
                this.districtNames.add(cityNames);
            } else {
                //市列表
                ArrayList<String> cityNames = new ArrayList<>();
                //县城列表
                ArrayList<ArrayList<String>> districtNames = new ArrayList<ArrayList<String>>();

                cityNames.add(provinceBean.getName());
                this.districtNames.add(cityNames);

                ArrayList<String> districtName = new ArrayList<>();
                districtName.add(provinceBean.getName());
                districtNames.add(districtName);
                cityThreeLevel.add(districtNames);
            }
        }
        // The picker gets two columns: province names, and for each province its city names.
        optionsPicker.setPicker(provinceNames, this.districtNames);
        optionsPicker.setSelectOptions(0, 0, 0);
        optionsPicker.show();
    }

    /**
     * Index 0 is an added "无驾照" entry, so a real level sits at options1 - 1, e.g. options1 = 2
     * reads getDriveCardLevel().get(1). filterModel must be set first, both here and in the list
     * build below.
     */
    public final void showDriveCardPicker() {
        //条件选择器
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 == 0) {
                    edDriver.setText("无驾照");
                    driveCardTypeId = "0";
                    driveCardTypeName = "无驾照";
                } else {
                    driveCardTypeId = filterModel.getData().getDriveCardLevel().get(options1 - 1).get_id() + "";
                    driveCardTypeName = filterModel.getData().getDriveCardLevel().get(options1 - 1).getName();
                    edDriver.setText(driveCardTypeName);
                }
            }
        });
        builder.setTitleText("驾照类型");
        builder.setSubmitColor(Color.parseColor("#e37e00"));
        builder.setCancelColor(Color.parseColor("#e37e00"));
        builder.setLineSpacingMultiplier(2.5f);
        builder.setTitleColor(Color.parseColor("#f08500"));
        builder.setTextColorCenter(Color.parseColor("#f08500"));
        optionsPicker = builder.build();
        // Clears the single-column list shared by the three single-column pickers before refilling
        // it.
        pickerItems.removeAll(pickerItems);
        districtNames.removeAll(districtNames);
        pickerItems.add(new ProvinceBean(0, "无驾照", "", ""));
        for (ShaiXuanModel.DataBean.DriveCardLevelBean provinceBean : filterModel.getData().getDriveCardLevel()) {
            pickerItems.add(new ProvinceBean(1, provinceBean.getName(), "", ""));
        }

        optionsPicker.setPicker(pickerItems);
        optionsPicker.setSelectOptions(0, 0, 0);
        optionsPicker.show();
    }

    /**
     * The chosen label itself, such as "3001-4000" or "面议", is stored and sent as salary.
     */
    public final void showSalaryPicker() {
        //条件选择器
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                salary = salaryNames.get(options1);
                edSalary.setText(salary);
            }
        });
        builder.setTitleText("期望薪资");
        builder.setSubmitColor(Color.parseColor("#e37e00"));
        builder.setCancelColor(Color.parseColor("#e37e00"));
        builder.setLineSpacingMultiplier(2.5f);
        builder.setTitleColor(Color.parseColor("#f08500"));
        builder.setTextColorCenter(Color.parseColor("#f08500"));
        optionsPicker = builder.build();
        pickerItems.removeAll(pickerItems);
        districtNames.removeAll(districtNames);
        // The salary labels are added once and kept for the fragment's lifetime, so later openings
        // reuse the same list.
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

        for (String w : salaryNames) {
            pickerItems.add(new ProvinceBean(1, w, "", ""));
        }

        optionsPicker.setPicker(pickerItems);
        optionsPicker.setSelectOptions(0, 0, 0);
        optionsPicker.show();
    }

    /**
     * Stores both the label and its index; the index is the value sent as workExperience.
     */
    public final void showWorkYearPicker() {
        //条件选择器
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                workYearText = workYearNames.get(options1);
                workExperience = "" + options1;
                edTime.setText(workYearText);
            }
        });
        builder.setTitleText("从业时间");
        builder.setSubmitColor(Color.parseColor("#e37e00"));
        builder.setCancelColor(Color.parseColor("#e37e00"));
        builder.setLineSpacingMultiplier(2.5f);
        builder.setTitleColor(Color.parseColor("#f08500"));
        builder.setTextColorCenter(Color.parseColor("#f08500"));
        optionsPicker = builder.build();
        pickerItems.removeAll(pickerItems);
        districtNames.removeAll(districtNames);
        // These labels are in the same order as workYearLabel's cases, which keeps the stored
        // indices and the labels matched for saved posts.
        if (workYearNames.size() == 0) {
            workYearNames.add("无经验");
            workYearNames.add("1年");
            workYearNames.add("2年");
            workYearNames.add("3年");
            workYearNames.add("4年");
            workYearNames.add("5年以上");
        }

        for (String w : workYearNames) {
            pickerItems.add(new ProvinceBean(1, w, "", ""));
        }

        optionsPicker.setPicker(pickerItems);
        optionsPicker.setSelectOptions(0, 0, 0);
        optionsPicker.show();
    }

    /**
     * Created on the first submit and reused afterwards.
     */
    public DialogLoading loadingDialog;

    /**
     * Only read in initData, so it must be set before the view is created to pre-fill the form.
     */
    public void setJobData(MyForJobModel.DataBean.ResultBean data) {
        this.jobData = data;
    }

    /**
     * Each call appends one unselected tag per repair scope, so tags from earlier calls stay in
     * the list. The model is also kept for the driving-licence picker.
     */
    public void setFilterModel(ShaiXuanModel shaiXuanModel) {
        this.filterModel = shaiXuanModel;
        for (int i = 0; i < shaiXuanModel.getData().getRepairScope().size(); i++) {
            carTypes.add(new CarTypeModel(shaiXuanModel.getData().getRepairScope().get(i).getName(), shaiXuanModel.getData().getRepairScope().get(i).get_id(), false));
        }
    }

    /**
     * 隐藏输入法
     *
     * @param input
     * @param context
     */
    public void hideKeyboard(EditText input, Context context) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(input.getWindowToken(), 0);
    }

    /**
     * Turns a stored work-experience index back into the picker label: 0 to 5 map to the labels in
     * showWorkYearPicker's order.
     */
    public String workYearLabel(int position) {
        String workYearStr;
        switch (position) {
            case 0:
                workYearStr = "无经验";
                break;
            case 1:
                workYearStr = "1年";
                break;
            case 2:
                workYearStr = "2年";
                break;
            case 3:
                workYearStr = "3年";
                break;
            case 4:
                workYearStr = "4年";
                break;
            case 5:
                workYearStr = "5年以上";
                break;
            // Any other index gives an empty string, which submitJob treats as no work years
            // chosen.
            default:
                workYearStr = "";
        }
        return workYearStr;
    }

}
