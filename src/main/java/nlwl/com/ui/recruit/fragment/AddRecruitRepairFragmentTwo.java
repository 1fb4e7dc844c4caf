/*
 * A form fragment for creating or editing one recruitment posting. Text fields and pickers fill
 * shared fields: experience, salary, region, driving licence, commission and welfare tags.
 * saveRecruit checks those fields, posts them as a form request and hands a share model back to
 * the host activity. For the edit prefill in initData to run, recruitResult must be set before the
 * view is created. The licence, welfare and commission controls need shaiXuanModel, which is
 * downloaded on the first tap and used on a later tap. The three phone fields share one watcher
 * logic that formats numbers with spaces as the user types.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.AddressCallback;
import callback.ShaiXuanCallback;

import com.bigkoo.pickerview.OptionsPickerView;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.model.ForJobMsgModel;
import nlwl.com.ui.model.GaoDeAddressModel;
import nlwl.com.ui.model.MyRecruitThreeModel;
import nlwl.com.ui.model.RecruitmentShareModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.model.TagModel;
import nlwl.com.ui.recruit.activity.AddUpdateThreeRecruitRepairActivity;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogAddTagUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.GaoDeAddressUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.PhoneNumberUtils;
import nlwl.com.ui.utils.ProvinceBean;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

public class AddRecruitRepairFragmentTwo extends Fragment {
    @BindView(R.id.btn1)
    public Button btn1;
    @BindView(R.id.btn2)
    public Button btn2;
    @BindView(R.id.ed_name)
    public EditText edName;
    @BindView(R.id.ed_phone)
    public EditText edPhone;
    @BindView(R.id.ed_phone2)
    public EditText edPhone2;
    @BindView(R.id.ed_phone3)
    public EditText edPhone3;
    @BindView(R.id.ed_danwei)
    public EditText edDanwei;
    @BindView(R.id.ed_time)
    public EditText edTime;
    @BindView(R.id.ed_salary)
    public EditText edSalary;
    @BindView(R.id.ed_address)
    public EditText edAddress;
    @BindView(R.id.ed_ticheng)
    public EditText edTicheng;
    @BindView(R.id.ed_number)
    public EditText edNumber;
    @BindView(R.id.ed_driver)
    public EditText edDriver;
    @BindView(R.id.ed_fuli)
    public EditText edFuli;
    @BindView(R.id.ed_describe)
    public EditText edDescribe;
    @BindView(R.id.btn_change)
    public Button btnChange;
    public View rootView;
    public AddUpdateThreeRecruitRepairActivity activity;
    public DialogLoading loadingDialog;
    /**
     * Region tree for the region picker, read by its selection listener; each tap on the region
     * field reloads it from the GaoDeAddressUtils cache, or downloads it when that returns null.
     */
    public GaoDeAddressModel addressModel = null;
    /**
     * Third picker level, built for each province and city in showAddressPicker; setPicker
     * receives only the first two levels.
     */
    public ArrayList<ArrayList<ArrayList<String>>> districtOptions = new ArrayList<>();
    public ArrayList<String> provinceNames = new ArrayList<>();
    /**
     * Single-column items shared by the licence, salary and experience pickers; each picker clears
     * and refills it before setPicker, so it holds only the items of the picker opened last.
     */
    public ArrayList<ProvinceBean> pickerItems = new ArrayList<>();
    /**
     * Second level of the region picker, kept in the same index order as provinceNames; the other
     * pickers also clear it when they open.
     */
    public ArrayList<ArrayList<String>> cityOptions = new ArrayList<>();
    /**
     * A new picker is built each time one opens, so this field holds only the most recent one.
     */
    public OptionsPickerView optionsPicker;
    /**
     * Holds licence levels plus welfare and commission labels; it stays null until a download
     * callback succeeds, so the first tap on those fields only starts the download.
     */
    public ShaiXuanModel shaiXuanModel;
    /**
     * Commission tags with checked flags; commissionText keeps one checked name, and saveRecruit
     * sends the ids of all checked tags.
     */
    public List<TagModel> commissionTags;
    public String commissionText;
    /**
     * Welfare tags; the names of all checked tags are joined with commas into welfareText, and
     * their ids into welfareIds.
     */
    public List<TagModel> welfareTags;
    public String welfareText;
    /**
     * Posting being edited. When it is non-null at view creation, the form is prefilled and the
     * button text changes, and saveRecruit adds its id to the request.
     */
    public MyRecruitThreeModel.DataBean.ResultBean recruitResult;
    /**
     * Six labels, filled lazily; the row index of a label is what is sent as workExperience,
     * matching formatExperience.
     */
    public ArrayList<String> experienceOptions = new ArrayList<>();
    /**
     * Shown label and sent index for the experience choice; an empty label blocks saving.
     */
    public String experienceLabel = "";
    public String experienceValue = "";
    /**
     * Salary labels, filled on the first open; the chosen label string itself is sent as the
     * salary parameter.
     */
    public ArrayList<String> salaryOptions = new ArrayList<>();
    public String salaryText = "";
    /**
     * Licence name and id; row 0 of the licence picker gives the fixed pair 无驾照 and id 0.
     */
    public String driveCardName = "";
    public String driveCardId = "";
    /**
     * Chosen region; an empty cityName blocks saving.
     */
    public String cityId = "";
    public String cityName = "";
    public String provinceId = "";
    public String provinceName = "";
    /**
     * Rebuilt on each save from the checked tags, separated by commas without spaces; checked ids
     * a and b give a,b.
     */
    public String commissionIds = "";
    public String welfareIds = "";
    public String companyName = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast has no check, so the fragment only works inside this activity type; the field
        // serves as context, and as the target of setResult and finish.
        activity = (AddUpdateThreeRecruitRepairActivity) getActivity();
        rootView = inflater.inflate(R.layout.fragment_add_recruit_repair_fragment_two, container, false);
        // Views must be bound before initData, which attaches listeners to them and may prefill
        // them.
        ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    /**
     * Attaches listeners to every field. Picker and dialog fields write into the shared selection
     * fields. When recruitResult is set, it copies the stored posting into both the widgets and
     * those fields, so saveRecruit sees the same state a user selection would give.
     */
    public final void initData() {
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text comes from clearing the field, so there is nothing to format.
                if (s == null || s.length() == 0) return;
                // Rebuilds the text as xxx xxxx xxxx. Spaces survive only at input indexes 3 and
                // 8, and a space is inserted whenever the builder reaches 4 or 9 characters
                // without one. Example: 13812345678 becomes 138 1 at length 4, then 138 1234 5 at
                // length 9, and ends as 138 1234 5678, 13 characters.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                // Rewrites only when the formatted text differs. setText fires this watcher again,
                // but on that pass the text already matches, which ends the recursion.
                if (!sb.toString().equals(s.toString())) {
                    // The cursor goes after the changed character. If a space now sits at start,
                    // it steps past it on insertion (before 0) or back on deletion; deleting one
                    // character otherwise steps back one. Example: typing the fourth digit at
                    // start 3 turns 1381 into 138 1, and the space at 3 moves the cursor from 4 to
                    // 5.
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
                    // Clamped so the cursor never lands beyond the end of the new text.
                    edPhone.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 13 is the length of a full formatted 11-digit number with its two spaces, so the
                // keyboard closes once the number is complete.
                if (edPhone.getText().length() >= 13) {
                    hideKeyboard(edPhone, activity);
                }
            }
        });
        // The second and third phone fields repeat the same formatting and cursor rules; on save
        // their values are optional.
        edPhone2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.length() == 0) { return; }
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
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
        edPhone3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.length() == 0) { return; }
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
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
        // hideKeyboard only needs the window token of some view in this window, which is why
        // edName serves every picker field.
        edTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(edName, activity);
                showExperiencePicker();
            }
        });
        edSalary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(edName, activity);
                showSalaryPicker();
            }
        });
        edTicheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommissionDialog();
            }
        });
        edAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(edName, activity);
                // The cached region data is tried first. If the download fails, the error callback
                // does nothing and no picker opens.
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
        edDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(edName, activity);
                showDriveCardPicker();
            }
        });
        edFuli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWelfareDialog();
            }
        });
        btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveRecruit();
            }
        });
        // Edit mode runs only when recruitResult was assigned before onCreateView.
        if (recruitResult != null) {
            btnChange.setText("修改");
            // Stores the server number as text to send back and its label for display. A value
            // outside 0 to 5 gives an empty label, which saveRecruit rejects until a new choice is
            // made.
            experienceValue = recruitResult.getWorkExperience() + "";
            experienceLabel = formatExperience(recruitResult.getWorkExperience());
            edTime.setText(experienceLabel);

            salaryText = recruitResult.getSalary();

            edSalary.setText(salaryText);
            // The loop keeps the last checked name, so if several tags are checked, only the last
            // one is shown.
            commissionTags = recruitResult.getCommissionLabels();
            if (commissionTags != null && commissionTags.size() > 0) {
                commissionText = "";
                for (int i = 0; i < commissionTags.size(); i++) {
                    if (commissionTags.get(i).getChecked() == 1) {
                        commissionText = commissionTags.get(i).getName();
                    }
                }
                if (TextUtils.isEmpty(commissionText)) {
                    commissionText = "";
                    edTicheng.setText("");
                } else {
                    edTicheng.setText(commissionText);
                }
            } else {
                commissionText = "";
                edTicheng.setText("");
            }
            // The number is shown as decimal text; saveRecruit parses it back.
            edNumber.setText(recruitResult.getNumber() + "");
            cityName = recruitResult.getCityName();
            cityId = recruitResult.getCityId();
            provinceName = recruitResult.getProvinceName();
            provinceId = recruitResult.getProvinceId();
            edAddress.setText(cityName);

            driveCardId = recruitResult.getDriveCardTypeId();
            driveCardName = recruitResult.getDriveCardTypeName();
            edDriver.setText(driveCardName);

            // Names of all checked tags are joined with commas; checked tags A and B show as A,B.
            welfareTags = recruitResult.getWelfareLabels();
            if (welfareTags != null && welfareTags.size() > 0) {
                welfareText = "";
                for (int i = 0; i < welfareTags.size(); i++) {
                    if (welfareTags.get(i).getChecked() == 1) {
                        if (TextUtils.isEmpty(welfareText)) {
                            welfareText = welfareTags.get(i).getName();
                        } else {
                            welfareText = welfareText + "," + welfareTags.get(i).getName();
                        }
                    }
                }
                if (TextUtils.isEmpty(welfareText)) {
                    welfareText = "";
                    edFuli.setText("");
                } else {
                    edFuli.setText(welfareText);
                }
            } else {
                welfareText = "";
                edFuli.setText("");
            }

            if (!TextUtils.isEmpty(recruitResult.getCompanyName())) {
                edDanwei.setText(recruitResult.getCompanyName());
            }
            edName.setText(recruitResult.getContacts());
            // Setting the stored mobile triggers the formatting watcher, so it appears with
            // spaces.
            edPhone.setText(recruitResult.getMobile());
            if (!TextUtils.isEmpty(recruitResult.getMobile2())) {
                edPhone2.setText(recruitResult.getMobile2());
            }
            if (!TextUtils.isEmpty(recruitResult.getMobile3())) {
                edPhone3.setText(recruitResult.getMobile3());
            }
            if (!TextUtils.isEmpty(recruitResult.getRemark())) {
                edDescribe.setText(recruitResult.getRemark());
            }
        }
    }

    /**
     * Checks in a fixed order and stops at the first failure with one toast: network, experience,
     * salary, headcount, region, licence, welfare, contact name, main phone. Commission, company,
     * remark and the extra phones are optional. A loading dialog stays up from send until onAfter.
     */
    public final void saveRecruit() {
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        if (TextUtils.isEmpty(experienceLabel)) {
            ToastUtilsHelper.showLongCenter("请选择从业时间");
            return;
        }
        if (TextUtils.isEmpty(salaryText)) {
            ToastUtilsHelper.showLongCenter("请选择薪资");
            return;
        }
        // Reset before rebuilding so ids from an earlier save attempt are not appended again.
        commissionIds = "";
        if (commissionTags != null) {
            for (int i = 0; i < commissionTags.size(); i++) {
                if (commissionTags.get(i).getChecked() == 1) {
                    if (TextUtils.isEmpty(commissionIds)) {
                        commissionIds = commissionTags.get(i).get_id();
                    } else {
                        commissionIds = commissionIds + "," + commissionTags.get(i).get_id();
                    }
                }
            }
        }
        final String number = edNumber.getText().toString();
        if (TextUtils.isEmpty(number)) {
            ToastUtilsHelper.showLongCenter("请输入人数");
            return;
        }
        // Non-numeric text, or text beyond int range, fails parsing and gets the same prompt as an
        // empty field; zero or negative counts are refused next. The raw text, not count, is what
        // gets sent.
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
        // welfareText alone is not enough, because the ids come from welfareTags; a missing or
        // empty list is refused as well.
        if (TextUtils.isEmpty(welfareText) || welfareTags == null || welfareTags.size() == 0) {
            ToastUtilsHelper.showLongCenter("请选择福利");
            return;
        }
        welfareIds = "";
        for (int i = 0; i < welfareTags.size(); i++) {
            if (welfareTags.get(i).getChecked() == 1) {
                if (TextUtils.isEmpty(welfareIds)) {
                    welfareIds = welfareTags.get(i).get_id();
                } else {
                    welfareIds = welfareIds + "," + welfareTags.get(i).get_id();
                }
            }
        }
        // Tags that exist but have none checked yield no ids and are refused here.
        if (TextUtils.isEmpty(welfareIds)) {
            ToastUtilsHelper.showLongCenter("请选择福利");
            return;
        }
        companyName = edDanwei.getText().toString();
        String contacts = edName.getText().toString();
        if (TextUtils.isEmpty(contacts)) {
            ToastUtilsHelper.showLongCenter("请输入姓名");
            return;
        }
        // Formatter spaces are removed before the check, so 138 1234 5678 is checked and sent as
        // 13812345678.
        String mobile = edPhone.getText().toString();
        if (!TextUtils.isEmpty(mobile)) {
            mobile = mobile.replaceAll(" ", "");
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtilsHelper.showLongCenter("请输入电话号码");
            return;
        }
        if (!PhoneNumberUtils.isPhoneNumber(mobile)) {
            ToastUtilsHelper.showLongCenter("请输入电话号码");
            return;
        }
        // One dialog is created lazily and reused across saves; it cannot be cancelled, so it
        // stays until onAfter dismisses it.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }

        // An empty stored key ends the session through DataError.exitApp instead of sending the
        // request.
        final String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }

        // Required values are always added, with type fixed at 3 and platformType at android.
        // province and city come from stored preferences and are sent as an empty string when
        // unset.
        PostResFormBuilder b = OkHttpResUtils.post().url(IP.SAVE_RECRUIT_TWO)
                .addParams_2("key", key)
                .addParams_2("cityId", cityId)
                .addParams_2("cityName", cityName)
                .addParams_2("contacts", contacts)
                .addParams_2("mobile", mobile)
                .addParams_2("provinceId", provinceId)
                .addParams_2("provinceName", provinceName)
                .addParams_2("salary", salaryText)
                .addParams_2("type", "3")
                .addParams_2("number", number)
                .addParams_2("welfareLabelIds", welfareIds)
                .addParams_2("workExperience", experienceValue)
                .addParams_2("driveCardTypeId", driveCardId)
                .addParams_2("platformType", "android")
                .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province"))?"":SharedPreferencesUtils.getInstances(activity).getString("province"))
                .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city"))?"":SharedPreferencesUtils.getInstances(activity).getString("city"))
                .addParams_2("driveCardTypeName", driveCardName);
        String remark = edDescribe.getText().toString();
        // Optional values are added only when non-empty, so absent ones are left out of the form.
        if (!TextUtils.isEmpty(commissionIds)) {
            b.addParams_2("commissionLabelIds", commissionIds);
        }
        if (!TextUtils.isEmpty(companyName)) {
            b.addParams_2("companyName", companyName);
        }
        if (!TextUtils.isEmpty(remark)) {
            b.addParams_2("remark", remark);
        }
        // Only an edit carries the id parameter; a new posting is sent without it.
        if (recruitResult != null) {
            b.addParams_2("id", recruitResult.getId());
        }
        // Extra phones are only stripped of spaces; unlike the main phone, PhoneNumberUtils does
        // not check them.
        String mobile2 = edPhone2.getText().toString();
        if (!TextUtils.isEmpty(mobile2)) {
            mobile2 = mobile2.replaceAll(" ", "");
        }
        if (!TextUtils.isEmpty(mobile2)) {
            b.addParams_2("mobile2", mobile2);
        }
        String mobile3 = edPhone3.getText().toString();
        if (!TextUtils.isEmpty(mobile3)) {
            mobile3 = mobile3.replaceAll(" ", "");
        }
        if (!TextUtils.isEmpty(mobile3)) {
            b.addParams_2("mobile3", mobile3);
        }
        b.build()
                .execute(new ResultResCallBack<ForJobMsgModel>() {
                    @Override
                    public void onResponse(ForJobMsgModel response, int id) {
                        // Code 0: both branches pass a share model back with result code 2 and
                        // then close the activity. The model is built from the display values and
                        // the response data; only the toast differs.
                        if (response.getCode() == 0) {
                            if (recruitResult != null) {
                                RecruitmentShareModel rpm = new RecruitmentShareModel("补胎工", response.getData()
                                        , experienceLabel, salaryText, cityName, number, companyName, welfareText, driveCardName
                                        , "", "补胎", TimeUtils.getRecruitmentDateToText());
                                Intent recruit = new Intent();
                                recruit.putExtra("data", rpm);
                                activity.setResult(2, recruit);
                                ToastUtilsHelper.showShortCenter("修改成功");
                            } else {
                                RecruitmentShareModel rpm = new RecruitmentShareModel("补胎工", response.getData()
                                        , experienceLabel, salaryText, cityName, number, companyName, welfareText, driveCardName
                                        , "", "补胎", TimeUtils.getRecruitmentDateToText());
                                Intent recruit = new Intent();
                                recruit.putExtra("data", rpm);
                                activity.setResult(2, recruit);
                                ToastUtilsHelper.showShortCenter("发布成功");
                            }
                            activity.finish();
                        } else {
                            // A no-permission message logs the user out, and code 1 shows the
                            // server message; any other code shows nothing.
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(activity);
                            } else if (response.getCode() == 1) {
                                ToastUtilsHelper.showLongCenter(response.getMsg() + "");
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Timeouts and failed connections get fixed messages; any other failure
                        // shows the exception message.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtilsHelper.showLongCenter("网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtilsHelper.showLongCenter("网络连接失败");
                        } else {
                            ToastUtilsHelper.showLongCenter(e.getMessage() + "");
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        // Runs after either success or error, so the dialog always closes.
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Hides the soft keyboard of the window that holds the given view, using its window token.
     */
    public void hideKeyboard(EditText view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Builds a province and city picker from addressModel, which must be non-null. The lists are
     * fields, so they are emptied first; otherwise they would grow on every open.
     */
    public final void showAddressPicker() {
        hideKeyboard(edPhone, activity);
        // removeAll with the list itself as argument empties it.
        provinceNames.removeAll(provinceNames);
        cityOptions.removeAll(cityOptions);
        districtOptions.removeAll(districtOptions);
        OptionsPickerView.Builder o = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes the provinces directly, and options2 is checked against that
                // province's children. With no matching child, the city is cleared, and the empty
                // cityName then blocks saving.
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
        o.setTitleText("地区选择");
        o.setSubmitColor(Color.parseColor("#e37e00"));
        o.setCancelColor(Color.parseColor("#e37e00"));
        o.setLineSpacingMultiplier(2.5f);
        o.setDividerColor(Color.parseColor("#F08500"));
        o.setTextColorCenter(Color.parseColor("#F08500"));
        optionsPicker = o.build();
        // Each province adds one cityOptions entry. A province without children gets a single
        // entry with its own name to keep the indexes aligned, but picking it still clears the
        // city, as in the listener.
        for (GaoDeAddressModel.DataBean pro : addressModel.getData()) {
            provinceNames.add(pro.getName());
            if (pro.getChildren() != null) {
                ArrayList<String> provices = new ArrayList<>();
                ArrayList<ArrayList<String>> districts = new ArrayList<>();
                for (GaoDeAddressModel.DataBean.ChildrenBeanX city : pro.getChildren()) {
                    provices.add(city.getName());
                    if (city.getChildren() != null) {
                        ArrayList<String> district = new ArrayList<>();
                        for (GaoDeAddressModel.DataBean.ChildrenBeanX.ChildrenBean dis : city.getChildren()) {
                            district.add(dis.getName());
                        }
                        districts.add(district);
                    } else {
                        ArrayList<String> dis = new ArrayList<>();
                        dis.add(city.getName());
                        districts.add(dis);
                    }
                }
                districtOptions.add(districts);
                cityOptions.add(provices);
            } else {
                ArrayList<String> provices = new ArrayList<>();
                ArrayList<ArrayList<String>> districts = new ArrayList<>();
                provices.add(pro.getName());
                cityOptions.add(provices);
                ArrayList<String> d = new ArrayList<>();
                d.add(pro.getName());
                districts.add(d);
                districtOptions.add(districts);
            }
        }
        // Only two levels are given to the picker, and the selection starts at the first province.
        optionsPicker.setPicker(provinceNames, cityOptions);
        optionsPicker.setSelectOptions(0, 0, 0);
        optionsPicker.show();
    }

    /**
     * Opens a single-column licence picker once the filter data is loaded. Its first row is a
     * fixed no-licence choice, followed by the downloaded licence levels in their order.
     */
    public final void showDriveCardPicker() {
        if (shaiXuanModel == null) {
            // Data not loaded yet: fetch it so the next tap can show the picker
            ShaiXuanUtils.downShaiXuanModel(activity, new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel model) {
                    shaiXuanModel = model;
                }

                @Override
                public void error(String msg) {

                }
            });
            return;
        }
        OptionsPickerView.Builder o = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Row 0 is the fixed no-licence item, so levels are offset by one: row 2 maps to
                // level index 1.
                if (options1 == 0) {
                    edDriver.setText("无驾照");
                    driveCardId = "0";
                    driveCardName = "无驾照";
                } else {
                    driveCardId = "" + shaiXuanModel.getData().getDriveCardLevel().get(options1 - 1).get_id();
                    driveCardName = shaiXuanModel.getData().getDriveCardLevel().get(options1 - 1).getName();
                    edDriver.setText(driveCardName);
                }
            }
        });
        o.setTitleText("驾照类型");
        o.setSubmitColor(Color.parseColor("#e37e00"));
        o.setCancelColor(Color.parseColor("#e37e00"));
        o.setLineSpacingMultiplier(2.5f);
        o.setDividerColor(Color.parseColor("#F08500"));
        o.setTextColorCenter(Color.parseColor("#F08500"));
        optionsPicker = o.build();
        // pickerItems is refilled here; the listener maps the choice by row index alone.
        pickerItems.removeAll(pickerItems);
        cityOptions.removeAll(cityOptions);
        pickerItems.add(new ProvinceBean(0, "无驾照", "", ""));
        for (ShaiXuanModel.DataBean.DriveCardLevelBean s : shaiXuanModel.getData().getDriveCardLevel()) {
            pickerItems.add(new ProvinceBean(1, s.getName(), "", ""));
        }
        optionsPicker.setPicker(pickerItems);
        optionsPicker.setSelectOptions(0, 0, 0);
        optionsPicker.show();
    }

    /**
     * Opens a multi-tag welfare dialog once the filter labels are loaded; otherwise it only starts
     * the download.
     */
    public final void showWelfareDialog() {
        if (shaiXuanModel != null && shaiXuanModel.getData().getWelfareLabels() != null && shaiXuanModel.getData().getWelfareLabels().size() > 0) {
            // Built once with every tag unchecked; later opens reuse the list, so earlier choices
            // stay checked.
            if (welfareTags == null) {
                welfareTags = new ArrayList<>();
                for (int i = 0; i < shaiXuanModel.getData().getWelfareLabels().size(); i++) {
                    welfareTags.add(new TagModel(shaiXuanModel.getData().getWelfareLabels().get(i).getName(), shaiXuanModel.getData().getWelfareLabels().get(i).get_id(), 0));
                }
            }
            DialogAddTagUtils.showAddTag(activity, "福利待遇", welfareTags, 4, new DialogAddTagUtils.HintInterface() {
                @Override
                public void setData(List<TagModel> t) {
                    // The list the dialog returns replaces welfareTags, and the displayed text is
                    // rebuilt from its checked tags.
                    welfareTags = t;
                    welfareText = "";
                    if (t != null && t.size() > 0) {
                        for (int i = 0; i < t.size(); i++) {
                            if (t.get(i).getChecked() == 1) {
                                if (TextUtils.isEmpty(welfareText)) {
                                    welfareText = t.get(i).getName();
                                } else {
                                    welfareText = welfareText + "," + t.get(i).getName();
                                }
                            }
                        }
                        if (TextUtils.isEmpty(welfareText)) {
                            welfareText = "";
                            edFuli.setText("");
                        } else {
                            edFuli.setText(welfareText);
                        }
                    } else {
                        welfareText = "";
                        edFuli.setText("");
                    }
                }
            });
        } else {
            // Labels not loaded yet: fetch them so the next tap can show the dialog
            ShaiXuanUtils.downShaiXuanModel(activity, new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel model) {
                    shaiXuanModel = model;
                }

                @Override
                public void error(String msg) {

                }
            });
        }
    }

    /**
     * Opens a single-column salary picker; the chosen label is stored as text and shown in the
     * field.
     */
    public final void showSalaryPicker() {
        OptionsPickerView.Builder o = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                salaryText = salaryOptions.get(options1);
                edSalary.setText(salaryText);
            }
        });
        o.setTitleText("期望薪资");
        o.setSubmitColor(Color.parseColor("#e37e00"));
        o.setCancelColor(Color.parseColor("#e37e00"));
        o.setLineSpacingMultiplier(2.5f);
        o.setDividerColor(Color.parseColor("#F08500"));
        o.setTextColorCenter(Color.parseColor("#F08500"));
        optionsPicker = o.build();
        pickerItems.removeAll(pickerItems);
        cityOptions.removeAll(cityOptions);
        // Filled only on the first open, so repeated opens do not duplicate the labels.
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
        // Each open rebuilds the shared items from the labels, so the row index matches
        // salaryOptions in the listener.
        for (String s : salaryOptions) {
            pickerItems.add(new ProvinceBean(1, s, "", ""));
        }
        optionsPicker.setPicker(pickerItems);
        optionsPicker.setSelectOptions(0, 0, 0);
        optionsPicker.show();
    }

    /**
     * Opens the commission tag dialog once the filter labels are loaded; otherwise it only starts
     * the download.
     */
    public final void showCommissionDialog() {
        if (shaiXuanModel != null && shaiXuanModel.getData().getCommissionLabels() != null && shaiXuanModel.getData().getCommissionLabels().size() > 0) {
            // Built once from the loaded labels, all unchecked, then reused so the earlier choice
            // is kept.
            if (commissionTags == null) {
                commissionTags = new ArrayList<>();
                for (int i = 0; i < shaiXuanModel.getData().getCommissionLabels().size(); i++) {
                    commissionTags.add(new TagModel(shaiXuanModel.getData().getCommissionLabels().get(i).getName(), shaiXuanModel.getData().getCommissionLabels().get(i).get_id(), 0));
                }
            }
            // Uses showAddOneTag. Only the last checked name is kept, unlike the welfare text,
            // which joins all names.
            DialogAddTagUtils.showAddOneTag(activity, "提成", commissionTags, 4, new DialogAddTagUtils.HintInterface() {
                @Override
                public void setData(List<TagModel> t) {
                    commissionTags = t;
                    if (t != null && t.size() > 0) {
                        commissionText = "";
                        for (int i = 0; i < t.size(); i++) {
                            if (t.get(i).getChecked() == 1) {
                                commissionText = t.get(i).getName();
                            }
                        }
                        if (TextUtils.isEmpty(commissionText)) {
                            commissionText = "";
                            edTicheng.setText("");
                        } else {
                            edTicheng.setText(commissionText);
                        }
                    } else {
                        commissionText = "";
                        edTicheng.setText("");
                    }
                }
            });
        } else {
            // Labels not loaded yet: fetch them so the next tap can show the dialog
            ShaiXuanUtils.downShaiXuanModel(activity, new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel model) {
                    shaiXuanModel = model;
                }

                @Override
                public void error(String msg) {

                }
            });
        }
    }

    /**
     * Opens a single-column experience picker; the selection sets both the shown label and the
     * value sent on save.
     */
    public final void showExperiencePicker() {
        OptionsPickerView.Builder o = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The row index doubles as the sent value: picking 3年 at row 3 sets
                // experienceValue to 3.
                experienceLabel = experienceOptions.get(options1);
                experienceValue = options1 + "";
                edTime.setText(experienceLabel);
            }
        });
        o.setTitleText("从业时间");
        o.setSubmitColor(Color.parseColor("#e37e00"));
        o.setCancelColor(Color.parseColor("#e37e00"));
        o.setLineSpacingMultiplier(2.5f);
        o.setDividerColor(Color.parseColor("#F08500"));
        o.setTextColorCenter(Color.parseColor("#F08500"));
        optionsPicker = o.build();
        pickerItems.removeAll(pickerItems);
        cityOptions.removeAll(cityOptions);
        // This order must match formatExperience, which turns stored values back into these
        // labels.
        if (experienceOptions.size() == 0) {
            experienceOptions.add("无经验");
            experienceOptions.add("1年");
            experienceOptions.add("2年");
            experienceOptions.add("3年");
            experienceOptions.add("4年");
            experienceOptions.add("5年以上");
        }
        for (String s : experienceOptions) {
            pickerItems.add(new ProvinceBean(1, s, "", ""));
        }
        optionsPicker.setPicker(pickerItems);
        optionsPicker.setSelectOptions(0, 0, 0);
        optionsPicker.show();
    }

    /**
     * Maps a stored experience value from 0 to 5 to the label at the same picker row; any other
     * value gives an empty string.
     */
    public String formatExperience(int values) {
        switch (values) {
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
        }
        return "";
    }
}
