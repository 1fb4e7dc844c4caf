/*
 * A fragment form for a repair worker's job-seeking post. It binds the input views and lets the
 * user pick work experience, expected salary, region and driving licence from wheel pickers, and
 * repair scopes from a three-column tag grid. It formats up to three phone fields as 3-4-4 digit
 * groups. Picker callbacks store the chosen labels and ids in String fields, and submitSeekJob
 * reads those fields plus the typed text, checks them in a fixed order and posts them as a form.
 * On success the host activity gets result code 4 with a RecruitmentShareModel and is finished;
 * when editingJob is set before the view is created, the form is prefilled and its id is sent.
 */
package nlwl.com.ui.recruit.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import nlwl.com.ui.model.MySeekJobThreeModel;
import nlwl.com.ui.model.RecruitmentShareModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.recruit.activity.AddUpdateThreeSeekJobRepairActivity;
import nlwl.com.ui.recruit.adapter.AddJobTagAdapter;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.GaoDeAddressUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.PhoneNumberUtils;
import nlwl.com.ui.utils.ProvinceBean;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import callback.AddressCallback;

//修理工发布求职
public class AddSeekJobRepairFragmentOne extends Fragment {

    @BindView(R.id.ed_name)
    public EditText edName;  //名字
    @BindView(R.id.ed_phone)
    public EditText edPhone;  //手机号
    @BindView(R.id.ed_describe)
    public EditText edDescribe;  //描述
    @BindView(R.id.ed_salary)
    public EditText edSalary;   //期望薪资
    @BindView(R.id.ed_time)
    public EditText edTime; //工作年份
    @BindView(R.id.rv)
    public RecyclerView rv; //标签选择
    @BindView(R.id.ed_address)
    public EditText edAddress;
    @BindView(R.id.ed_driver)
    public EditText edDriver; //驾照
    @BindView(R.id.btn_change)
    public Button btnChange;
    @BindView(R.id.ed_phone2)
    public EditText edPhone2;
    @BindView(R.id.btn2)
    public Button btn2;
    @BindView(R.id.btn1)
    public Button btn1;
    @BindView(R.id.ed_phone3)
    public EditText edPhone3;
    /**
     * Inflated anew on each onCreateView; ButterKnife binds the annotated view fields against it.
     */
    public View rootView;
    /**
     * Cast from getActivity in onCreateView, so hosting this fragment in any other activity type
     * throws ClassCastException there.
     */
    public AddUpdateThreeSeekJobRepairActivity jobActivity;

    /**
     * Must be non-null before onCreateView, because initData loops over it and hands it to the
     * adapter; each item's selected flag is the tag state that submitSeekJob reads.
     */
    public List<CarTypeModel> repairScopes; //修理范围 标签选择
    public AddJobTagAdapter tagAdapter;

    /**
     * Taken from GaoDeAddressUtils' stored copy when present, otherwise filled by the download
     * callback; showAddressPicker dereferences it, so it must be set before that method runs.
     */
    public GaoDeAddressModel addressModel = null;  //请求下来的地址信息
    /**
     * One reference shared by all four pickers; each show method builds a fresh picker and
     * overwrites it.
     */
    public OptionsPickerView optionsPicker;   //选项选择器
    /**
     * Filled per province in the same order as provinceOptions, but only the province and city
     * levels are handed to the picker.
     */
    public ArrayList<ArrayList<ArrayList<String>>> districtOptions = new ArrayList<>();  //区县列表
    public ArrayList<String> provinceOptions = new ArrayList<>();  //省份列表
    /**
     * Scratch row list for the single-column pickers, emptied before each one is built.
     */
    public ArrayList<ProvinceBean> pickerItems = new ArrayList<>();  //选择内容列表
    public ArrayList<ArrayList<String>> cityOptions = new ArrayList<>();  //城市列表
    /**
     * Filled on first open of the experience picker; the position of each label is the value sent
     * as workExperience.
     */
    public ArrayList<String> experienceOptions = new ArrayList<>();
    /**
     * Filled on first open of the salary picker; the callback reads the chosen label back by row
     * index.
     */
    public ArrayList<String> salaryOptions = new ArrayList<>();
    /**
     * Must be set before the licence picker opens; its drive card level at list index i appears as
     * picker row i+1.
     */
    public ShaiXuanModel filterModel; //筛选模型（筛选条件）
    public String workExperienceLabel = ""; //工作经验选择文本
    /**
     * Picker index as text, e.g. "3" for 3年; in edit mode it is the stored integer as text.
     */
    public String workExperienceValue = ""; //工作经验选择对应值
    public String salary = "";  //期望薪资
    public DialogLoading loadingDialog;
    /**
     * Stays empty until a licence is picked, which blocks submit; "0" with 无驾照 means the
     * no-licence row.
     */
    public String driveCardName = ""; // 驾照类型
    public String driveCardId = ""; //驾照id
    /**
     * Cleared to empty when the chosen province has no matching child city, so submit then stops
     * at 请选择地区.
     */
    public String cityId = ""; //市区
    public String cityName = ""; //市区
    public String provinceId = ""; //省份id
    public String provinceName = ""; //省份
    /**
     * Comma-joined ids rebuilt from the selected repairScopes on every submit.
     */
    public String repairScopeIds = ""; //修理标签
    public String repairScopeNames = ""; //修理标签

    /**
     * Null means a new post; non-null switches the button text, prefills the form and adds the id
     * parameter on submit.
     */
    public MySeekJobThreeModel.DataBean.ResultBean editingJob; //编辑求职信息  如果是编辑则传入


    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public AddSeekJobRepairFragmentOne() {
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Taken before inflating because initData and every listener use jobActivity as context
        // and as result target.
        jobActivity = (AddUpdateThreeSeekJobRepairActivity) getActivity();
        rootView = inflater.inflate(R.layout.layout_add_seek_job_repair_fragment_one, container, false);
        // Binding must come before initData, which dereferences the bound views straight away.
        ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    /**
     * Wires the listeners, prefills from editingJob, marks stored tags, then creates the tag
     * adapter; the marking has to run before the adapter so the first draw shows the prefilled
     * selection.
     */
    public final void initData() {

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        //   手机号监听
        edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text, e.g. after deleting everything, needs no formatting.
                if (s != null && s.length() != 0) {
                    // Rebuilds the text: spaces survive only at indexes 3 and 8, and when the
                    // rebuilt text reaches length 4 or 9 without a space before its last char, one
                    // is inserted there. Example: 13812345678 becomes "138 1234 5678", 13 chars.
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < s.length(); i++) {
                        if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                            continue;
                        } else {
                            sb.append(s.charAt(i));
                            if ((sb.length() == 4 || sb.length() == 9)) {
                                char c = sb.charAt(sb.length() - 1);
                                if (' ' != c) {
                                    sb.insert(sb.length() - 1, ' ');
                                }
                            }
                        }
                    }
                    // Only rewrite when the formatting changed something: setText re-enters this
                    // watcher, and the second pass yields the same string, which ends the
                    // recursion.
                    if (!sb.toString().equals(s.toString())) {
                        // Cursor goes after the edited char by default. Trace: typing the fourth
                        // digit into 138 gives s=1381, start 3, before 0; the rebuilt "138 1" has
                        // a space at 3, so index becomes 5, after the 1. A deletion landing on a
                        // space steps back instead, and a one-char deletion elsewhere leaves the
                        // cursor at start.
                        int index = start + 1;
                        if (start < sb.length() && sb.charAt(start) == ' ') {
                            if (before == 0) {
                                index++;
                            } else {
                                index--;
                            }
                        } else {
                            if (before == 1) {
                                index--;
                            }
                        }
                        edPhone.setText(sb.toString());
                        // Clamped so a deletion that shortens the text cannot place the cursor
                        // past its end.
                        edPhone.setSelection(Math.min(index, sb.length()));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 13 chars is 11 digits plus the two inserted spaces, so the keyboard closes once
                // a full number is entered.
                if (edPhone.getText().length() >= 13) {
                    hideKeyboard(edPhone, jobActivity);
                }
            }
        });

        // Same 3-4-4 formatting and cursor handling for the optional second number.
        edPhone2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() != 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < s.length(); i++) {
                        if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                            continue;
                        } else {
                            sb.append(s.charAt(i));
                            if ((sb.length() == 4 || sb.length() == 9)) {
                                char c = sb.charAt(sb.length() - 1);
                                if (' ' != c) {
                                    sb.insert(sb.length() - 1, ' ');
                                }
                            }
                        }
                    }
                    if (!sb.toString().equals(s.toString())) {
                        int index = start + 1;
                        if (start < sb.length() && sb.charAt(start) == ' ') {
                            if (before == 0) {
                                index++;
                            } else {
                                index--;
                            }
                        } else {
                            if (before == 1) {
                                index--;
                            }
                        }
                        edPhone2.setText(sb.toString());
                        edPhone2.setSelection(Math.min(index, sb.length()));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (edPhone2.getText().length() >= 13) {
                    hideKeyboard(edPhone2, jobActivity);
                }
            }
        });

        // Same formatting again for the optional third number.
        edPhone3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() != 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < s.length(); i++) {
                        if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                            continue;
                        } else {
                            sb.append(s.charAt(i));
                            if ((sb.length() == 4 || sb.length() == 9)) {
                                char c = sb.charAt(sb.length() - 1);
                                if (' ' != c) {
                                    sb.insert(sb.length() - 1, ' ');
                                }
                            }
                        }
                    }
                    if (!sb.toString().equals(s.toString())) {
                        int index = start + 1;
                        if (start < sb.length() && sb.charAt(start) == ' ') {
                            if (before == 0) {
                                index++;
                            } else {
                                index--;
                            }
                        } else {
                            if (before == 1) {
                                index--;
                            }
                        }
                        edPhone3.setText(sb.toString());
                        edPhone3.setSelection(Math.min(index, sb.length()));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (edPhone3.getText().length() >= 13) {
                    hideKeyboard(edPhone3, jobActivity);
                }
            }
        });


        //经验
        edTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // edName only supplies a window token; any view attached to the same window would
                // do.
                hideKeyboard(edName, jobActivity);
                showWorkExperiencePicker();
            }
        });

        //选择驾照
        edDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(edName, jobActivity);
                showDriveCardPicker();
            }
        });

        edSalary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(edName, jobActivity);
                showSalaryPicker();
            }
        });




        //提交数据
        btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                submitSeekJob();

            }
        });


        //获取地址
        edAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(edName, jobActivity);
                // The stored address model is used first; if the download fails, error does
                // nothing and no picker opens.
                addressModel = GaoDeAddressUtils.getShaiXuanModel(jobActivity);
                if (addressModel != null) {
                    showAddressPicker();
                } else {
                    GaoDeAddressUtils.downShaiXuanModel(jobActivity, null, new AddressCallback() {
                        @Override
                        public void success(GaoDeAddressModel addressModel) {
                            // Qualified with the outer class because the callback parameter
                            // shadows the field.
                            AddSeekJobRepairFragmentOne.this.addressModel = addressModel;
                            showAddressPicker();
                        }

                        @Override
                        public void error(String msg) {
                        }

                    });
                }
            }
        });


        // Prefill runs on every view creation; setting the phone fields fires their watchers, so
        // stored numbers appear spaced.
        if (editingJob != null) {
            btnChange.setText("修改");

            //设置地址块
            workExperienceValue = "" + editingJob.getWorkExperience();
            // A stored value outside 0 to 5 gives an empty label, and submit then stops at
            // 请选择从业时间.
            workExperienceLabel = formatWorkExperience( editingJob.getWorkExperience());
            edTime.setText(workExperienceLabel);

            salary = editingJob.getSalary();
            edSalary.setText(salary);

            cityName = editingJob.getCityName();
            cityId = editingJob.getCityId();
            provinceName = editingJob.getProvinceName();
            provinceId = editingJob.getProvinceId();
            // Only the city name is shown; province name and id are kept in fields for submission.
            edAddress.setText(cityName);

            driveCardId = editingJob.getDriveCardTypeId();
            driveCardName = editingJob.getDriveCardTypeName();
            edDriver.setText(driveCardName);


            //设置联系人块
            edName.setText(editingJob.getContacts());
            edPhone.setText(editingJob.getMobile());
            if (!TextUtils.isEmpty(editingJob.getMobile2())) {
                edPhone2.setText(editingJob.getMobile2());
            }
            if (!TextUtils.isEmpty(editingJob.getMobile3())) {
                edPhone3.setText(editingJob.getMobile3());
            }
            if (!TextUtils.isEmpty(editingJob.getRemark())) {
                edDescribe.setText(editingJob.getRemark());
            }

        }

        //设置标签选择状态
        if (editingJob != null) {
            // Each stored scope name marks the first repairScope whose name is equal; names with
            // no match are ignored.
            for (int i = 0; i < editingJob.getRepairScopeNames().size(); i++) {
                for (int j = 0; j < repairScopes.size(); j++) {
                    if (editingJob.getRepairScopeNames().get(i).equals(repairScopes.get(j).getName())) {
                        repairScopes.get(j).setSelected(true);
                        break;
                    }
                }
            }
        }


        // A click flips that item's selected flag and redraws the whole grid; nothing else is
        // stored until submit.
        tagAdapter = new AddJobTagAdapter(repairScopes, jobActivity, new AddJobTagAdapter.OnPositionClickListener() {
            @Override
            public void getPostion(int position) {

                repairScopes.get(position).setSelected(!repairScopes.get(position).isSelected());
                tagAdapter.notifyDataSetChanged();

            }
        });

        rv.setLayoutManager(new GridLayoutManager(jobActivity, 3));
        rv.setAdapter(tagAdapter);





    }

    //选择地址
    public final void showAddressPicker() {
        // Clears the three lists first so reopening the picker does not append a second copy of
        // every province.
        hideKeyboard(edPhone, jobActivity);
        provinceOptions.removeAll(provinceOptions);
        cityOptions.removeAll(cityOptions);
        districtOptions.removeAll(districtOptions);
        //条件选择器初始化
        OptionsPickerView.Builder pickerBuilder = new OptionsPickerView.Builder(jobActivity, new OptionsPickerView.OnOptionsSelectListener() {
            //返回的分别是三个级别的选中位置
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The picker indexes map straight into addressModel because the row lists below
                // are built from it in the same order.
                provinceName = addressModel.getData().get(options1).getName();
                provinceId = addressModel.getData().get(options1).get_id();
                // A province without children, or a city index beyond its children, leaves city id
                // and name empty.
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
        pickerBuilder.setTitleText("地区选择");
        pickerBuilder.setSubmitColor(Color.parseColor("#e37e00"));
        pickerBuilder.setCancelColor(Color.parseColor("#e37e00"));
        pickerBuilder.setLineSpacingMultiplier(2.5f);
        pickerBuilder.setTitleColor(Color.parseColor("#F08500"));
        pickerBuilder.setTextColorCenter(Color.parseColor("#F08500"));

        optionsPicker = pickerBuilder.build();

        // A province with no children gets one city row carrying its own name so the second column
        // is never empty; choosing it still yields an empty cityId, because the callback looks at
        // the model's children, not at these rows.
        for (GaoDeAddressModel.DataBean dataBean : addressModel.getData()) {
            provinceOptions.add(dataBean.getName());
            if (dataBean.getChildren() != null) {
                ArrayList<String> cityOptionsItem = new ArrayList<>(); //该省份的所有市区
                ArrayList<ArrayList<String>> districtOptionsItem = new ArrayList<>(); //该省份所有市下的所有区县
                for (GaoDeAddressModel.DataBean.ChildrenBeanX cityChlidren : dataBean.getChildren()) {
                    cityOptionsItem.add(cityChlidren.getName());
                    if (cityChlidren.getChildren() != null) {
                        ArrayList<String> districtItem = new ArrayList<>();
                        for (GaoDeAddressModel.DataBean.ChildrenBeanX.ChildrenBean cityNextChildren : cityChlidren.getChildren()) {
                            districtItem.add(cityNextChildren.getName());
                        }
                        districtOptionsItem.add(districtItem);
                    } else {
                        ArrayList<String> districtItem = new ArrayList<>();
                        districtItem.add(cityChlidren.getName());
                        districtOptionsItem.add(districtItem);
                    }
                }
                districtOptions.add(districtOptionsItem);
                cityOptions.add(cityOptionsItem);
            } else {
                ArrayList<String> cityOptionsItem = new ArrayList<>(); //该省份的所有市区
                ArrayList<ArrayList<String>> districtOptionsItem = new ArrayList<>(); //该省份所有市下的所有区县
                cityOptionsItem.add(dataBean.getName());
                cityOptions.add(cityOptionsItem);
                ArrayList<String> districtItem = new ArrayList<>();
                districtItem.add(dataBean.getName());
                districtOptionsItem.add(districtItem);
                districtOptions.add(districtOptionsItem);
            }
        }
        //省市两级联动
        optionsPicker.setPicker(provinceOptions, cityOptions);

        // Always opens on the first row, not on the current selection.
        optionsPicker.setSelectOptions(0,  0,  0);

        //弹出选择器
        optionsPicker.show();
    }

    //驾照选择器
    public final void showDriveCardPicker() {

        //条件选择器初始化
        OptionsPickerView.Builder pickerBuilder = new OptionsPickerView.Builder(jobActivity, new OptionsPickerView.OnOptionsSelectListener() {
            //返回的分别是三个级别的选中位置
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Row 0 is the added no-licence entry, so later rows shift by one: row 2 reads
                // filterModel's licence at index 1.
                if (options1 == 0) {
                    edDriver.setText("无驾照");
                    driveCardId = "0";
                    driveCardName = "无驾照";
                } else {
                    driveCardId = "" + filterModel.getData().getDriveCardLevel().get(options1 - 1).get_id();
                    driveCardName = filterModel.getData().getDriveCardLevel().get(options1 - 1).getName();
                    edDriver.setText(driveCardName);
                }

            }
        });
        pickerBuilder.setTitleText("驾照类型");
        pickerBuilder.setSubmitColor(Color.parseColor("#e37e00"));
        pickerBuilder.setCancelColor(Color.parseColor("#e37e00"));
        pickerBuilder.setLineSpacingMultiplier(2.5f);
        pickerBuilder.setTitleColor(Color.parseColor("#F08500"));
        pickerBuilder.setTextColorCenter(Color.parseColor("#F08500"));
        optionsPicker = pickerBuilder.build();
        // Clears the shared scratch lists before filling them for this picker.
        pickerItems.removeAll(pickerItems);
        cityOptions.removeAll(cityOptions);

        // Selection is read by row index; the numeric first argument of each ProvinceBean is not
        // read back here.
        pickerItems.add(new ProvinceBean(0L, "无驾照", "", ""));
        //放入类型条目1
        for (ShaiXuanModel.DataBean.DriveCardLevelBean dataBean : filterModel.getData().getDriveCardLevel()) {
            pickerItems.add(new ProvinceBean(1L, dataBean.getName(), "", ""));
        }

        optionsPicker.setPicker(pickerItems);

        optionsPicker.setSelectOptions(0, 0, 0);

        //弹出选择器
        optionsPicker.show();
    }


    // 薪资选择
    public final void showSalaryPicker() {

        //条件选择器初始化
        OptionsPickerView.Builder pickerBuilder = new OptionsPickerView.Builder(jobActivity, new OptionsPickerView.OnOptionsSelectListener() {
            //返回的分别是三个级别的选中位置
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // Rows were built from salaryOptions in order, so the row index picks the label
                // directly.
                salary = salaryOptions.get(options1);
                edSalary.setText(salary);


            }
        });
        pickerBuilder.setTitleText("期望薪资");
        pickerBuilder.setSubmitColor(Color.parseColor("#e37e00"));
        pickerBuilder.setCancelColor(Color.parseColor("#e37e00"));
        pickerBuilder.setLineSpacingMultiplier(2.5f);
        pickerBuilder.setTitleColor(Color.parseColor("#F08500"));
        pickerBuilder.setTextColorCenter(Color.parseColor("#F08500"));
        optionsPicker = pickerBuilder.build();
        pickerItems.removeAll(pickerItems);
        cityOptions.removeAll(cityOptions);


        //放入类型条目1
        if (salaryOptions.size()==0){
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
        for (String dataBean : salaryOptions) {
            pickerItems.add(new ProvinceBean(1L, dataBean, "", ""));
        }

        optionsPicker.setPicker(pickerItems);

        optionsPicker.setSelectOptions(0, 0, 0);

        //弹出选择器
        optionsPicker.show();
    }


    //选择经验
    public final void showWorkExperiencePicker() {
        //条件选择器初始化
        OptionsPickerView.Builder pickerBuilder = new OptionsPickerView.Builder(jobActivity, new OptionsPickerView.OnOptionsSelectListener() {
            //返回的分别是三个级别的选中位置
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                workExperienceLabel = experienceOptions.get(options1);
                // The value sent is the row index: 无经验 gives "0" and 5年以上 gives "5", matching
                // formatWorkExperience.
                workExperienceValue = options1 + "";
                edTime.setText(workExperienceLabel);
            }
        });
        pickerBuilder.setTitleText("从业时间");
        pickerBuilder.setSubmitColor(Color.parseColor("#e37e00"));
        pickerBuilder.setCancelColor(Color.parseColor("#e37e00"));
        pickerBuilder.setLineSpacingMultiplier(2.5f);
        pickerBuilder.setTitleColor(Color.parseColor("#F08500"));
        pickerBuilder.setTextColorCenter(Color.parseColor("#F08500"));
        optionsPicker = pickerBuilder.build();
        pickerItems.removeAll(pickerItems);
        cityOptions.removeAll(cityOptions);

        // Filled once, in the order formatWorkExperience maps from.
        if (experienceOptions.size()==0){
            experienceOptions.add("无经验");
            experienceOptions.add("1年");
            experienceOptions.add("2年");
            experienceOptions.add("3年");
            experienceOptions.add("4年");
            experienceOptions.add("5年以上");
        }

        for (String dataBean : experienceOptions) {
            pickerItems.add(new ProvinceBean(1L, dataBean, "", ""));
        }
        //放入类型条目
        optionsPicker.setPicker(pickerItems);
        optionsPicker.setSelectOptions(0, 0, 0);
        //弹出选择器
        optionsPicker.show();

    }



    //提交数据
    public final void submitSeekJob() {
        // Offline submits stop here with a toast, before any checks run.
        if (!NetUtils.isConnected(jobActivity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
        } else {

            // Checks run in this order and the first failure toasts and returns; experience,
            // salary, region and licence come from picker fields, not from the text views.
            if (TextUtils.isEmpty(workExperienceLabel)) {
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
            if (TextUtils.isEmpty(driveCardName)) {
                ToastUtilsHelper.showLongCenter("请选择驾照");
                return;
            }
            // Reset before rebuilding so repeated submits do not keep growing the lists.
            repairScopeNames = "";
            repairScopeIds = "";
            // Joins selected items in list order, e.g. selected scopes A with id 3 and C with id 7
            // give names "A,C" and ids "3,7".
            for (int i = 0; i < repairScopes.size(); i++) {
                if (repairScopes.get(i).isSelected()) {
                    if (TextUtils.isEmpty(repairScopeNames)) {
                        repairScopeNames = repairScopes.get(i).getName();
                        repairScopeIds = "" + repairScopes.get(i).get_id();
                    } else {
                        repairScopeNames = repairScopeNames + "," + repairScopes.get(i).getName();
                        repairScopeIds = repairScopeIds + "," + repairScopes.get(i).get_id();
                    }
                }
            }
            if (TextUtils.isEmpty(repairScopeNames)) {
                ToastUtilsHelper.showLongCenter("请选择修理经验");
                return;
            }

            String name = edName.getText().toString();
            if (TextUtils.isEmpty(name)) {
                ToastUtilsHelper.showLongCenter("请输入姓名");
                return;
            }
            // The formatting spaces are removed before checking and sending, so "138 1234 5678"
            // goes out as 11 digits.
            String phone = edPhone.getText().toString();
            if (!TextUtils.isEmpty(phone)) {
                phone = phone.replaceAll(" ", "");
            }
            if (TextUtils.isEmpty(phone) || !PhoneNumberUtils.isPhoneNumber(phone)) {
                ToastUtilsHelper.showLongCenter("请输入电话号码");
                return;
            }
            // The dialog is created once as non-cancelable and reused on later submits; onAfter
            // dismisses it.
            if (loadingDialog == null) {
                loadingDialog = new DialogLoading(jobActivity);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
            } else {
                loadingDialog.show();
            }
            // A missing stored key skips the request and calls DataError.exitApp instead.
            String key = SharedPreferencesUtils.getInstances(jobActivity).getString("key");
            if (!TextUtils.isEmpty(key)) {
                // province and city here come from shared preferences with an empty fallback,
                // separate from the picked provinceName and cityName.
                PostResFormBuilder builder = OkHttpResUtils.post().url(IP.SAVE_FABU_FORJOB_TWO)
                        .addParams("key", key)
                        .addParams("cityId", cityId)
                        .addParams("platformType", "android")
                        .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(jobActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(jobActivity).getString("province"))
                        .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(jobActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(jobActivity).getString("city"))
                        .addParams("cityName", cityName)
                        .addParams("contacts", name)
                        .addParams("mobile", phone)
                        .addParams("provinceId", provinceId)
                        .addParams("provinceName", provinceName)
                        .addParams("salary", salary)
                        .addParams("type", "2")
                        .addParams("workExperience", workExperienceValue)
                        .addParams("driveCardTypeId", driveCardId)
                        .addParams("driveCardTypeName", driveCardName)
                        .addParams("repairScopeIds", repairScopeIds)
                        .addParams("repairScopeNames", repairScopeNames);

                // Optional fields are sent only when non-empty, with phone spaces removed first.
                String remark = edDescribe.getText().toString();
                if (!TextUtils.isEmpty(remark)) {
                    builder.addParams("remark", remark);
                }
                String phone2 = edPhone2.getText().toString();
                if (!TextUtils.isEmpty(phone2)) {
                    phone2 = phone2.replaceAll(" ", "");
                }
                if (!TextUtils.isEmpty(phone2)) {
                    builder.addParams("mobile2", phone2);
                }
                String phone3 = edPhone3.getText().toString();
                if (!TextUtils.isEmpty(phone3)) {
                    phone3 = phone3.replaceAll(" ", "");
                }
                if (!TextUtils.isEmpty(phone3)) {
                    builder.addParams("mobile3", phone3);
                }
                //如果是编辑则把id传过去
                if (editingJob != null) {
                    // Only an edit sends the id, telling the request which existing post to
                    // change.
                    builder.addParams("id", editingJob.getId());
                }

                builder.build()
                        .execute(new ResultResCallBack<ForJobMsgModel>() {

                            @Override
                            public void onResponse(ForJobMsgModel response, int id) {
                                // Code 0 is success: both branches return result code 4 with the
                                // same share model built from the picked labels; an edit also
                                // posts an updata event on the default EventBus.
                                if (response.getCode() == 0) {
                                    //判断是修改还是发布
                                    if (editingJob != null) {
                                        //发送通知
                                        EventBus.getDefault().post(new EventModel("updata", "0"));
                                        //修改成功
                                        ToastUtilsHelper.showShortCenter("修改成功");
                                        RecruitmentShareModel recruitmentShareModel = new RecruitmentShareModel("修理工",
                                                response.getData(),
                                                workExperienceLabel,
                                                salary,
                                                cityName,
                                                "",
                                                "",
                                                "",
                                                driveCardName,
                                                "",
                                                "",
                                                TimeUtils.getRecruitmentDateToText()
                                        );
                                        Intent intentChuanShu = new Intent();
                                        intentChuanShu.putExtra("data", recruitmentShareModel);
                                        jobActivity.setResult(4, intentChuanShu);
                                    } else {
                                        //获取数据传回
                                        RecruitmentShareModel recruitmentShareModel = new RecruitmentShareModel("修理工",
                                                response.getData(),
                                                workExperienceLabel
                                                , salary
                                                , cityName
                                                , ""
                                                , ""
                                                , ""
                                                , driveCardName
                                                , ""
                                                , ""
                                                , TimeUtils.getRecruitmentDateToText());
                                        Intent intentChuanShu = new Intent();
                                        intentChuanShu.putExtra("data", recruitmentShareModel);
                                        jobActivity.setResult(4, intentChuanShu);
                                        ToastUtilsHelper.showShortCenter("发布成功");
                                    }

                                    // Finishing the activity also ends this form once the result
                                    // has been set.
                                    jobActivity.finish();
                                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                    // The 无权限访问! message makes DataError.exitApp run; code 1 shows
                                    // the server message, and other codes show nothing.
                                    DataError.exitApp(jobActivity);
                                } else if (response.getCode() == 1) {
                                    ToastUtilsHelper.showLongCenter(response.getMsg() + "");
                                }


                            }

                            @Override
                            public void onAfter(int id) {
                                // Runs after success or error, so the loading dialog is closed
                                // either way.
                                loadingDialog.dismiss();
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                e.printStackTrace();
                                // Timeouts and refused connections get fixed messages; any other
                                // exception shows its own message.
                                if (e instanceof SocketTimeoutException) {
                                    ToastUtilsHelper.showLongCenter("网络连接超时");
                                } else if (e instanceof ConnectException) {
                                    ToastUtilsHelper.showLongCenter("网络连接失败");
                                } else {
                                    ToastUtilsHelper.showLongCenter(e.getMessage() + "");
                                }
                            }


                        });
            } else {
                DataError.exitApp(jobActivity);
            }
        }
    }


    //隐藏键盘
    public void hideKeyboard(EditText view, Context context) {
        // The view only supplies the window token; the context supplies the input method service.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    //转换工作经验
    public String formatWorkExperience(int workExperience) {
        // Maps a stored experience integer back to the picker label; values outside 0 to 5 give an
        // empty string.
        String experience;
        switch (workExperience) {
            case 0:
                experience = "无经验";
                break;
            case 1:
                experience = "1年";
                break;
            case 2:
                experience = "2年";
                break;
            case 3:
                experience = "3年";
                break;
            case 4:
                experience = "4年";
                break;
            case 5:
                experience = "5年以上";
                break;

            default:
                experience = "";
                break;
        }
        return experience;
    }

}
