/*
 * Collects a job seeker's listing (work experience, expected salary, area, driving-license level,
 * contact name, up to three phone numbers and an optional remark) and posts it to the server as a
 * form. Picker dialogs fill string fields such as workTime, salary, cityId and driveCardTypeId,
 * and submitForm later checks and sends them. Typed phone numbers are regrouped live as 3-4-4 with
 * spaces, and the spaces are stripped again before sending. If editBean is set before the view is
 * created, initData fills the form from it and the request carries its id, so the save becomes an
 * update. On success the host activity gets result 4 with a share model and is finished.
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
import nlwl.com.ui.model.MySeekJobThreeModel;
import nlwl.com.ui.model.RecruitmentShareModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.recruit.activity.AddUpdateThreeSeekJobRepairActivity;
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

public class AddSeekJobRepairFragmentTwo extends Fragment {

    public View rootView;
    @BindView(R.id.btn_change)
    public Button btnChange;
    /**
     * Host activity, cast in onCreateView. It is the Context for dialogs, toasts, preferences and
     * the keyboard, and it receives setResult and finish after a successful save.
     */
    public AddUpdateThreeSeekJobRepairActivity activity;
    /**
     * Area tree for the area picker. It is taken from the local cache or downloaded on the first
     * tap of edAddress, and showAddressPicker reads it without a null check.
     */
    public GaoDeAddressModel addressModel = null;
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
    @BindView(R.id.ed_phone2)
    public EditText edPhone2;
    @BindView(R.id.ed_phone3)
    public EditText edPhone3;
    @BindView(R.id.ed_describe)
    public EditText edDescribe;
    @BindView(R.id.btn1)
    public Button btn1;
    @BindView(R.id.btn2)
    public Button btn2;
    /**
     * Created on the first submit and reused after that. It is shown before the request and
     * dismissed in both network callbacks.
     */
    public DialogLoading loadingDialog;
    /**
     * Rebuilt by every show*Picker call, so it holds whichever picker was opened last.
     */
    public OptionsPickerView optionsPicker;

    public ArrayList<ArrayList<ArrayList<String>>> areaOptions = new ArrayList();//市区
    public ArrayList<String> provinceNames = new ArrayList();//省
    /**
     * Row list shared by the single-column pickers (license, salary, experience). Each of them
     * clears and refills it, so it only ever holds the rows of the picker just opened.
     */
    public ArrayList<ProvinceBean> beanOptions = new ArrayList<>();
    /**
     * City names per province, in the same order as provinceNames. The license, salary and
     * experience pickers also clear it, which is harmless because the area picker rebuilds it each
     * time it opens.
     */
    public ArrayList<ArrayList<String>> secondOptions = new ArrayList<>();//集合管理集合
    /**
     * Filled on the first opening of the experience picker. A row's index is also the numeric code
     * sent as workExperience.
     */
    public ArrayList<String> experienceOptions = new ArrayList<>();//从业时间
    /**
     * Filled on the first opening of the salary picker. The chosen label itself is the value sent.
     */
    public ArrayList<String> salaryOptions = new ArrayList<>();//期望薪资
    /**
     * Supplies the license levels. The host must assign it before the license field is tapped,
     * because showDriveCardPicker dereferences it directly.
     */
    public ShaiXuanModel shaiXuanModel;
    /**
     * Label of the chosen experience, for example "2年". submitForm checks it, and it goes into the
     * share model.
     */
    public String workTime = "";
    /**
     * Experience code sent to the server: the picker index as text, for example "0" for 无经验.
     */
    public String workExperience = "";
    public String salary = "";
    public String driveCardTypeName = "";
    /**
     * "0" when 无经验/无驾照 is chosen; otherwise the id of the chosen level from shaiXuanModel.
     */
    public String driveCardTypeId = "";
    /**
     * Area chosen in this form. Only cityName is checked on submit, but all four area fields are
     * sent.
     */
    public String cityId = "";
    public String cityName = "";

    public String provinceId = "";
    public String provinceName = "";

    /**
     * When non-null, the form edits an existing listing. It must be assigned before onCreateView,
     * since initData reads it once while building the view.
     */
    public MySeekJobThreeModel.DataBean.ResultBean editBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the fragment is hosted by any other activity type, this cast throws
        // ClassCastException.
        activity = (AddUpdateThreeSeekJobRepairActivity) getActivity();

        rootView = inflater.inflate(R.layout.fragment_add_seek_job_repairone, container, false);
        // Binding must come before initData, because every listener below is attached to the bound
        // view fields.
        ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    /**
     * Attaches listeners first and only then copies editBean into the fields. That order lets the
     * prefilled phone numbers pass through the formatting watchers registered here.
     */
    public final void initData() {
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                //这部分代码主要解决的是删除的问题，删除的时候光标的位置是有规则的
                if (s == null || s.length() == 0)
                    return;
                // Rebuilds the text, keeping spaces only at positions 3 and 8 and inserting one
                // whenever the builder reaches length 4 or 9 on a digit. Typing "1381" becomes
                // "138 1", and "13812345678" becomes "138 1234 5678".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                            //在该位置补上空格
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                // setText below fires onTextChanged again. On that second pass the rebuilt text
                // equals the input, so this check is what stops the recursion.
                if (!sb.toString().equals(s.toString())) {

                    // Places the cursor after the edited character and steps over an inserted
                    // space. Typing the fourth digit gives start=3, and sb has a space at 3 with
                    // before=0, so the index becomes 5, just after the new digit in "138 1".
                    int index = start + 1;
                    if (start < sb.length() && sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        // A one-character deletion that does not land on a group space moves the
                        // cursor back one place.
                        if (before == 1) {
                            index--;
                        }
                    }
                    edPhone.setText(sb.toString());
                    edPhone.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // 13 characters means 11 digits plus the two group spaces, as in "138 1234 5678",
                // so the keyboard closes once a full number is entered.
                if (edPhone.getText().length() >= 13) {
                    hideKeyboard(edPhone, activity);
                }
            }
        });
        // Same grouping, cursor handling and keyboard closing as edPhone, applied to the second
        // optional number.
        edPhone2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                //这部分代码主要解决的是删除的问题，删除的时候光标的位置是有规则的
                if (s == null || s.length() == 0)
                    return;
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                            //在该位置补上空格
                            sb.insert(sb.length() - 1, ' ');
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

            @Override
            public void afterTextChanged(Editable s) {

                if (edPhone2.getText().length() >= 13) {
                    hideKeyboard(edPhone2, activity);
                }
            }
        });
        // Same grouping, cursor handling and keyboard closing as edPhone, applied to the third
        // optional number.
        edPhone3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                //这部分代码主要解决的是删除的问题，删除的时候光标的位置是有规则的
                if (s == null || s.length() == 0)
                    return;
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                            //在该位置补上空格
                            sb.insert(sb.length() - 1, ' ');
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

            @Override
            public void afterTextChanged(Editable s) {

                if (edPhone3.getText().length() >= 13) {
                    hideKeyboard(edPhone3, activity);
                }
            }
        });
        // The three picker fields are filled by dialogs, not typing. The keyboard is hidden first
        // using edName's window token, which works because every view in the same window shares
        // it.
        edTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(edName, activity);
                showExperiencePicker();
            }
        });
        edDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(edName, activity);
                showDriveCardPicker();
            }
        });
        edSalary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(edName, activity);
                showSalaryPicker();
            }
        });
        //提交
        btnChange.setOnClickListener(new View.OnClickListener() {
            // Submission does all of its checks inside submitForm, so the button itself has no
            // guard.
            @Override
            public void onClick(View v) {
                //提交表单
                submitForm();
            }
        });
        //地区选择
        edAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择地区
                hideKeyboard(edName, activity);
                // The cached area tree is tried first. If there is none, it is downloaded and the
                // picker opens from the callback; a download error does nothing, so the picker
                // just doesn't appear.
                addressModel = GaoDeAddressUtils.getShaiXuanModel(activity);
                if (addressModel != null) {
                    showAddressPicker();
                } else {
                    GaoDeAddressUtils.downShaiXuanModel(activity, null, new AddressCallback() {
                        @Override
                        public void success(GaoDeAddressModel model) {
                            addressModel = model;
                            showAddressPicker();
                        }

                        @Override
                        public void error(String msg) {

                        }
                    });
                }
            }
        });


        // Edit mode: the fields submitForm checks are filled from editBean, so an unchanged form
        // can be resubmitted directly.
        if (editBean != null) {
            btnChange.setText("修改");
            // An experience code outside 0–5 makes getExperienceLabel return "", which leaves
            // workTime empty and stops submit at "请选择从业时间".
            workExperience = "" + editBean.getWorkExperience();
            workTime = getExperienceLabel(editBean.getWorkExperience());
            edTime.setText(workTime);
            salary = editBean.getSalary();
            edSalary.setText(salary);
            cityName = editBean.getCityName();
            cityId = editBean.getCityId();
            provinceName = editBean.getProvinceName();
            provinceId = editBean.getProvinceId();
            // Only the city name is displayed, although the province is kept for the request.
            edAddress.setText(cityName);
            driveCardTypeId = editBean.getDriveCardTypeId();
            driveCardTypeName = editBean.getDriveCardTypeName();
            edDriver.setText(driveCardTypeName);
            edName.setText(editBean.getContacts());
            // This passes through the watcher, so a stored "13812345678" is displayed as "138 1234
            // 5678".
            edPhone.setText(editBean.getMobile());
            if (!TextUtils.isEmpty(editBean.getMobile2())) {
                edPhone2.setText(editBean.getMobile2());
            }
            if (!TextUtils.isEmpty(editBean.getMobile3())) {
                edPhone3.setText(editBean.getMobile3());
            }
            if (!TextUtils.isEmpty(editBean.getRemark())) {
                edDescribe.setText(editBean.getRemark());
            }
        }
    }

    //返回地理位置
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts an area returned by another screen only when both the request and result codes
        // are 21 and data is present. The four area fields are overwritten, and the field shows
        // the city name.
        if (requestCode == 21 && resultCode == 21 && data != null) {
            cityId = data.getStringExtra("city");
            cityName = data.getStringExtra("cityStr");
            provinceId = data.getStringExtra("province");
            provinceName = data.getStringExtra("provinceStr");
            int provincePitePosition = data.getIntExtra("provincePosition", 0);
            int cityPitePosition = data.getIntExtra("cityPosition", 0);
            edAddress.setText(cityName);
        }
    }

    //提交发布表单
    public final void submitForm() {
        // Checks run in a fixed order: network, experience, salary, area, license, name, phone.
        // The first one that fails shows a toast and returns before anything is sent.
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        if (TextUtils.isEmpty(workTime)) {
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
        String name = edName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtilsHelper.showLongCenter("请输入姓名");
            return;
        }
        // The spaces added by the watcher are removed before PhoneNumberUtils checks the number
        // and before it is sent. Only this first number is required and checked.
        String phone = edPhone.getText().toString();
        if (!TextUtils.isEmpty(phone)) {
            phone = phone.replaceAll(" ", "");
        }
        if (TextUtils.isEmpty(phone) || !PhoneNumberUtils.isPhoneNumber(phone)) {
            ToastUtilsHelper.showLongCenter("请输入电话号码");
            return;
        }
        // The dialog is made non-cancelable, so it stays up until one of the network callbacks
        // dismisses it.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // The session key comes from shared preferences. If it is empty, DataError.exitApp runs
        // and no request is made.
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        // The province and city params come from preferences and are separate from the
        // provinceId/cityId picked in the form; an empty or null preference is sent as "". The
        // type is always "3".
        PostResFormBuilder builder = OkHttpResUtils.post().url(IP.SAVE_FABU_FORJOB_TWO)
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
                .addParams("type", "3")
                .addParams("workExperience", workExperience)
                .addParams("driveCardTypeId", driveCardTypeId)
                .addParams("driveCardTypeName", driveCardTypeName);
        // The remark and the extra phones are added only when non-empty. The extra phones are
        // stripped of spaces but not checked as phone numbers.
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

        // Sending the listing's id is what turns this request into an update.
        if (editBean != null) {
            builder.addParams("id", editBean.getId());
        }
        builder.build()
                .execute(new ResultResCallBack<ForJobMsgModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Timeouts and refused connections get fixed messages, and any other error
                        // shows its own message. The dialog is dismissed in every case.
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtilsHelper.showLongCenter("网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtilsHelper.showLongCenter("网络连接失败");
                        } else {
                            ToastUtilsHelper.showLongCenter("" + e.getMessage());
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(ForJobMsgModel forJobMsgModel, int id) {
                        loadingDialog.dismiss();
                        // Code 0 is success. Both branches set result 4 with the same share model
                        // and finish; only edit mode also posts the "updata" EventBus event.
                        if (forJobMsgModel.getCode() == 0) {
                            if (editBean != null) {
                                //跟新数据 ，回退数据
                                //修改成功
                                EventBus.getDefault().post(new EventModel("updata", "0"));
                                // The share model combines the server's returned data with the
                                // form's labels and the 补胎工 title, so the caller can display the
                                // saved listing.
                                RecruitmentShareModel recruitmentShareModel = new RecruitmentShareModel("补胎工", forJobMsgModel.getData(), workTime, salary, cityName, "", "", "", driveCardTypeName, "", "", TimeUtils.getRecruitmentDateToText());
                                Intent intent = new Intent();
                                intent.putExtra("data", recruitmentShareModel);
                                activity.setResult(4, intent);
                                ToastUtilsHelper.showShortCenter("修改成功");
                            } else {
                                //跟新发布列表
                                RecruitmentShareModel recruitmentShareModel = new RecruitmentShareModel("补胎工", forJobMsgModel.getData(), workTime, salary, cityName, "", "", "", driveCardTypeName, "", "", TimeUtils.getRecruitmentDateToText());
                                Intent intent = new Intent();
                                intent.putExtra("data", recruitmentShareModel);
                                activity.setResult(4, intent);
                                ToastUtilsHelper.showShortCenter("发布成功");
                            }
                            activity.finish();
                        } else {
                            // For a non-zero code, the 无权限访问! message ends the session through
                            // DataError.exitApp. Code 1 shows the server's message, and any other
                            // code only closes the dialog.
                            if (forJobMsgModel != null && forJobMsgModel.getMsg() != null) {
                                if (forJobMsgModel.getMsg().equals("无权限访问!")) {
                                    DataError.exitApp(activity);
                                } else if (forJobMsgModel.getCode() == 1) {
                                    ToastUtilsHelper.showLongCenter("" + forJobMsgModel.getMsg());
                                }
                            } else if (forJobMsgModel.getCode() == 1) {
                                ToastUtilsHelper.showLongCenter("" + forJobMsgModel.getMsg());
                            }
                        }
                    }
                });
    }

    //地区选择
    public final void showAddressPicker() {
        // The three lists are fields reused across openings, so they are emptied first. Without
        // this, each opening would append the whole tree again.
        hideKeyboard(edPhone, activity);
        provinceNames.removeAll(provinceNames);
        secondOptions.removeAll(secondOptions);
        areaOptions.removeAll(areaOptions);
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int optionsOne, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                provinceName = addressModel.getData().get(optionsOne).getName();
                // The province comes straight from the first index. The city is read only when
                // that province has a child at option2; otherwise both city fields become "" and
                // submit stops at "请选择地区".
                provinceId = addressModel.getData().get(optionsOne).get_id();
                if (addressModel.getData().get(optionsOne).getChildren() != null && addressModel.getData().get(optionsOne).getChildren().size() - 1 >= option2) {
                    cityName = addressModel.getData().get(optionsOne).getChildren().get(option2).getName();
                    cityId = addressModel.getData().get(optionsOne).getChildren().get(option2).get_id();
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
        builder.setDividerColor(Color.parseColor("#F08500"));
        builder.setTextColorCenter(Color.parseColor("#F08500"));

        optionsPicker = builder.build();

        // Builds index-aligned lists, one provinceNames entry and one secondOptions list per
        // province. A province without children gets a single second-level row carrying its own
        // name, so the column is never empty.
        for (GaoDeAddressModel.DataBean countryBean : addressModel.getData()) {
            provinceNames.add(countryBean.getName());
            if (countryBean.getChildren() != null) {
                ArrayList<String> provinceOptions = new ArrayList<>();
                ArrayList<ArrayList<String>> cityOptions = new ArrayList<>();
                for (GaoDeAddressModel.DataBean.ChildrenBeanX cityBean : countryBean.getChildren()) {
                    provinceOptions.add(cityBean.getName());
                    if (cityBean.getChildren() != null) {
                        ArrayList<String> cityItemOptions = new ArrayList<>();
                        for (GaoDeAddressModel.DataBean.ChildrenBeanX.ChildrenBean j : cityBean.getChildren()) {
                            cityItemOptions.add(j.getName());
                        }
                        cityOptions.add(cityItemOptions);
                    } else {
                        ArrayList<String> cityItemOptions = new ArrayList<>();
                        cityItemOptions.add(cityBean.getName());
                        cityOptions.add(cityItemOptions);
                    }
                }
                areaOptions.add(cityOptions);
                secondOptions.add(provinceOptions);
            } else {
                ArrayList<String> provinceOptions = new ArrayList<>();
                ArrayList<ArrayList<String>> cityOptions = new ArrayList<>();
                provinceOptions.add(countryBean.getName());
                secondOptions.add(provinceOptions);

                ArrayList<String> cityItemOptions = new ArrayList<>();
                cityItemOptions.add(countryBean.getName());
                cityOptions.add(cityItemOptions);
                areaOptions.add(cityOptions);
            }
        }
        // Only two levels are handed to the picker. It always opens on the first rows, not on the
        // previous choice.
        optionsPicker.setPicker(provinceNames, secondOptions);
        optionsPicker.setSelectOptions(0, 0, 0);
        optionsPicker.show();
    }

    //驾照类型
    public final void showDriveCardPicker() {
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 == 0) {
                    // Row 0 is the added 无驾照 row with id "0". Row n maps to
                    // getDriveCardLevel().get(n - 1), so row 2 selects the second level in the
                    // model.
                    edDriver.setText("无驾照");
                    driveCardTypeId = "0";
                    driveCardTypeName = "无驾照";
                } else {
                    driveCardTypeId = "" + shaiXuanModel.getData().getDriveCardLevel().get(options1 - 1).get_id();
                    driveCardTypeName = shaiXuanModel.getData().getDriveCardLevel().get(options1 - 1).getName();
                    edDriver.setText(driveCardTypeName);
                }
            }
        });
        builder.setTitleText("驾照类型");
        builder.setSubmitColor(Color.parseColor("#e37e00"));
        builder.setCancelColor(Color.parseColor("#e37e00"));
        builder.setLineSpacingMultiplier(2.5f);
        builder.setDividerColor(Color.parseColor("#F08500"));
        builder.setTextColorCenter(Color.parseColor("#F08500"));
        optionsPicker = builder.build();
        // Clearing the list and putting 无驾照 first shifts every model level down one row, which is
        // why the callback subtracts one.
        beanOptions.removeAll(beanOptions);
        secondOptions.removeAll(secondOptions);
        beanOptions.add(new ProvinceBean(0, "无驾照", "", ""));
        for (ShaiXuanModel.DataBean.DriveCardLevelBean driveCardLevelBean : shaiXuanModel.getData().getDriveCardLevel()) {
            beanOptions.add(new ProvinceBean(1, driveCardLevelBean.getName(), "", ""));
        }
        optionsPicker.setPicker(beanOptions);
        optionsPicker.setSelectOptions(0, 0, 0);
        optionsPicker.show();
    }

    //期望薪资
    public final void showSalaryPicker() {
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int optionsOne, int optionsTwo, View v) {
                //返回的分别是三个级别的选中位置
                salary = salaryOptions.get(options1);
                // The label itself is the value sent, for example "3001-4000", and submitForm only
                // checks that it is non-empty.
                edSalary.setText(salary);
            }
        });
        builder.setTitleText("期望薪资");
        builder.setSubmitColor(Color.parseColor("#e37e00"));
        builder.setCancelColor(Color.parseColor("#e37e00"));
        builder.setLineSpacingMultiplier(2.5f);
        builder.setDividerColor(Color.parseColor("#F08500"));
        builder.setTextColorCenter(Color.parseColor("#F08500"));
        optionsPicker = builder.build();
        beanOptions.removeAll(beanOptions);
        secondOptions.removeAll(secondOptions);
        // The options are filled once and kept for later openings; beanOptions is rebuilt from
        // them each time.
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
        for (String filename : salaryOptions) {
            beanOptions.add(new ProvinceBean(1, filename, "", ""));
        }
        optionsPicker.setPicker(beanOptions);
        optionsPicker.setSelectOptions(0, 0, 0);
        optionsPicker.show();
    }

    //从业时间
    public final void showExperiencePicker() {
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int optionsOne, int optionsTwo, View v) {
                //返回的分别是三个级别的选中位置
                workTime = experienceOptions.get(options1);
                // The index doubles as the code sent. Choosing "2年" at index 2 sends "2", and in
                // edit mode getExperienceLabel(2) maps it back to "2年".
                workExperience = "" + options1;
                edTime.setText(workTime);
            }
        });
        builder.setTitleText("从业时间");
        builder.setSubmitColor(Color.parseColor("#e37e00"));
        builder.setCancelColor(Color.parseColor("#e37e00"));
        builder.setLineSpacingMultiplier(2.5f);
        builder.setDividerColor(Color.parseColor("#F08500"));
        builder.setTextColorCenter(Color.parseColor("#F08500"));
        optionsPicker = builder.build();
        beanOptions.removeAll(beanOptions);
        secondOptions.removeAll(secondOptions);
        // This order must match the cases in getExperienceLabel, or edit mode would show a
        // different label than the one picked.
        if (experienceOptions.size() == 0) {
            experienceOptions.add("无经验");
            experienceOptions.add("1年");
            experienceOptions.add("2年");
            experienceOptions.add("3年");
            experienceOptions.add("4年");
            experienceOptions.add("5年以上");
        }
        for (String filename : experienceOptions) {
            beanOptions.add(new ProvinceBean(1, filename, "", ""));
        }
        optionsPicker.setPicker(beanOptions);
        optionsPicker.setSelectOptions(0, 0, 0);
        optionsPicker.show();
    }

    //隐藏软键盘
    public void hideKeyboard(EditText editText, Context context) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Reverses the experience picker's index-to-label mapping for codes 0–5. Any other value,
     * including negatives, returns "".
     */
    public String getExperienceLabel(int workExperience) {
        String label = "";
        switch (workExperience) {
            case 0:
                label = "无经验";
                break;
            case 1:
                label = "1年";
                break;
            case 2:
                label = "2年";
                break;
            case 3:
                label = "3年";
                break;
            case 4:
                label = "4年";
                break;
            case 5:
                label = "5年以上";
                break;

        }
        return label;
    }
}
