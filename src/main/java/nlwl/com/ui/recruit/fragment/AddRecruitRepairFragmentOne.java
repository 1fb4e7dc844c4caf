/*
 * Collects a repair-worker job posting on one form and submits it, either as a new posting or as
 * an edit of recruitRecord when that field is set before the view is created. onCreateView
 * inflates and binds the layout, then initData does four things: it attaches a space-inserting
 * formatter to the three phone fields, opens option pickers or tag dialogs from the choice fields,
 * copies the record into the form in edit mode, and marks the matching carTypes entries. Each
 * picker writes its choice into a pair of state fields (display text plus id or code).
 * submitRecruit validates and sends those fields rather than the EditText contents. It posts a
 * form to IP.SAVE_RECRUIT_TWO with the stored key, and on success returns a RecruitmentShareModel
 * to the host activity with result code 2 and finishes it. Welfare, commission and licence labels
 * come from a lazily downloaded ShaiXuanModel, and the region tree comes from GaoDeAddressUtils.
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
import nlwl.com.ui.model.MyRecruitThreeModel;
import nlwl.com.ui.model.RecruitmentShareModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.model.TagModel;
import nlwl.com.ui.recruit.activity.AddUpdateThreeRecruitRepairActivity;
import nlwl.com.ui.recruit.adapter.AddJobTagAdapter;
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

import callback.AddressCallback;
import callback.ShaiXuanCallback;

public class AddRecruitRepairFragmentOne extends Fragment {

    /**
     * Inflated layout; ButterKnife binds the annotated views below from it in onCreateView.
     */
    public View rootView;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.ed_time)
    public EditText edTime;
    @BindView(R.id.ed_salary)
    public EditText edSalary;
    @BindView(R.id.ed_ticheng)
    public EditText edTicheng;
    @BindView(R.id.ed_number)
    public EditText edNumber;
    @BindView(R.id.ed_address)
    public EditText edAddress;
    @BindView(R.id.ed_driver)
    public EditText edDriver;
    @BindView(R.id.ed_fuli)
    public EditText edFuli;
    @BindView(R.id.ed_danwei)
    public EditText edDanwei;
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
    @BindView(R.id.btn_change)
    public Button btnChange;
    /**
     * Host activity, cast in onCreateView; it is the Context for dialogs, pickers, preferences and
     * keyboard calls, and it receives the result and finish() after a successful save.
     */
    public AddUpdateThreeRecruitRepairActivity activity;
    public AddJobTagAdapter adapter;
    /**
     * Created on the first submit and reshown on later ones; it is made non-cancelable so the form
     * can't be used while the request runs, and onAfter dismisses it.
     */
    public DialogLoading loadingDialog;
    /**
     * Repair-scope tags shown in the three-column grid; the adapter toggles each entry's selected
     * flag, and submitRecruit reads those flags to build repairScopeIds and repairScopeNames. Edit
     * mode preselects only entries present when initData runs.
     */
    public List<CarTypeModel> carTypes = new ArrayList<>();
    @BindView(R.id.btn1)
    public Button btn1;
    @BindView(R.id.btn2)
    public Button btn2;

    //修改界面返回的数据
    public MyRecruitThreeModel.DataBean.ResultBean recruitRecord = null;
    /**
     * Region tree for the address picker, taken from the GaoDeAddressUtils cache or downloaded on
     * the first tap of the address field.
     */
    public GaoDeAddressModel addressModel = null;
    /**
     * Shared by every picker: each open method builds a new one and overwrites this reference.
     */
    public OptionsPickerView pickerView;

    /**
     * Rebuilt on each address picker open in step with provinceOptions and cityOptions, one inner
     * list per province.
     */
    public ArrayList<ArrayList<ArrayList<String>>> areaOptions = new ArrayList<>();//区县
    public ArrayList<String> provinceOptions = new ArrayList<>();
    /**
     * Row list for the single-column pickers; the licence, salary and experience pickers each
     * clear and refill it before use.
     */
    public ArrayList<ProvinceBean> driveCardOptions = new ArrayList<>();
    public ArrayList<ArrayList<String>> cityOptions = new ArrayList<>();
    /**
     * Filter data holding licence levels, welfare labels and commission labels; null until a
     * download succeeds, and the pickers that need it only start a download while it is null.
     */
    public ShaiXuanModel shaiXuanModel;


    /**
     * Single-choice commission tags; commissionText holds the name of the checked one. Optional on
     * submit: checked ids are sent only when there are some.
     */
    public List<TagModel> commissionLabels;//提成标签
    public String commissionText;//提成标签文字
    public ArrayList<String> experienceOptions = new ArrayList<>();
    /**
     * Label shown and its code; the code is the picker index 0 to 5, the same numbering
     * formatWorkExperience decodes, and is the value sent as workExperience.
     */
    public String workExperienceLabel = "";
    public String workExperienceValue = "";//工作经验
    /**
     * Fixed salary ranges, filled on the first salary picker open; the chosen string itself is
     * sent as salary.
     */
    public ArrayList<String> salaryOptions = new ArrayList<>();//期望薪资
    /**
     * Multi-choice welfare tags; welfareText joins the names of checked ones with commas and must
     * be non-empty to submit.
     */
    public List<TagModel> welfareLabels;
    public String welfareText;
    public String salary = "";//期望薪资
    /**
     * Chosen licence; id "0" with the no-licence text marks the synthetic first picker row rather
     * than a server level.
     */
    public String driveCardTypeName = "";//驾证要求
    public String driveCardTypeId = "";//驾证要求
    public String cityId = "";//城市Id
    public String cityName = "";//城市name
    public String provinceId = "";
    public String provinceName = "";
    /**
     * Comma-joined ids and names of the selected carTypes, rebuilt on every submit.
     */
    public String repairScopeIds = "";//修理经验ID集合
    public String repairScopeNames = "";//修理经验
    public String commissionLabelIds = "";//入职提成ids
    public String welfareLabelIds = "";//福利标签labelIds
    public String companyName = "";//公司名称
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast ties this fragment to AddUpdateThreeRecruitRepairActivity; any other host
        // throws ClassCastException here.
        activity = (AddUpdateThreeRecruitRepairActivity)getActivity();
        rootView = inflater.inflate(R.layout.fragment_one_add_recruit_repair, container, false);
        // Binding must precede initData, which uses the bound views straight away.
        ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    /**
     * Runs once per view creation. Listener setup comes before the edit-mode fill so phone numbers
     * copied from recruitRecord also pass through the formatter.
     */
    public final void initData() {
       edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Formats the text as groups of 3-4-4 with spaces at indices 3 and 8, e.g.
                // 13812345678 becomes "138 1234 5678", 13 characters.
                if(null==s)
                    return ;

                if(0 == s.length())
                    return ;
                // Spaces anywhere except indices 3 and 8 are dropped; when the builder reaches
                // length 4 or 9 without a space as its last character, one is inserted before that
                // character. Typing the fourth digit of "1381" gives "138 1".
                StringBuilder sb=new StringBuilder();
                for(int i=0;i<s.length();i++){
                    if(3 != i && 8 != i && ' ' == s.charAt(i)){
                        continue;
                    }else{
                        sb.append(s.charAt(i));
                        if((4 == sb.length() || 9 == sb.length()) && sb.charAt(sb.length()-1) != ' '){
                            sb.insert(sb.length()-1, ' ');
                        }
                    }
                }
                // Rewrite only when formatting changed something: setText fires this listener
                // again, and on that pass the text already matches, which ends the recursion.
                if(!sb.toString().equals(s.toString())){
                    // Cursor repair, with start as where the edit began. Typing "1" at start 3
                    // gives "138 1"; sb[3] is a space and before is 0, so index goes from 4 to 5,
                    // after the new digit. A deletion landing on a space steps back instead, and
                    // Math.min keeps the cursor inside the new text.
                    int index = start + 1;
                    if(start < sb.length() && sb.charAt(start) == ' '){
                        if(before == 0){
                            index++;
                        }else{
                            index--;
                        }
                    }else{
                        if(before == 1){
                            index--;
                        }
                    }
                    edPhone.setText(sb.toString());
                    edPhone.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 13 characters is a full 11-digit number plus two spaces, so the keyboard hides
                // once the number is complete.
                if (edPhone.getText().length() >= 13) {
                    hideKeyboard(edPhone, activity);
                }
            }
        });

        // The second and third numbers use the same formatter as the first; a change to one
        // belongs in all three.
        edPhone2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(null==s)
                    return ;

                if(0 == s.length())
                    return ;
                StringBuilder sb=new StringBuilder();
                for(int i=0;i<s.length();i++){
                    if(3 != i && 8 != i && ' ' == s.charAt(i)){
                        continue;
                    }else{
                        sb.append(s.charAt(i));
                        if((4 == sb.length() || 9 == sb.length()) && sb.charAt(sb.length()-1) != ' '){
                            sb.insert(sb.length()-1, ' ');
                        }
                    }
                }
                if(!sb.toString().equals(s.toString())){
                    int index = start + 1;
                    if(start < sb.length() && sb.charAt(start) == ' '){
                        if(before == 0){
                            index++;
                        }else{
                            index--;
                        }
                    }else{
                        if(before == 1){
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
                if(null==s)
                    return ;

                if(0 == s.length())
                    return ;
                StringBuilder sb=new StringBuilder();
                for(int i=0;i<s.length();i++){
                    if(3 != i && 8 != i && ' ' == s.charAt(i)){
                        continue;
                    }else{
                        sb.append(s.charAt(i));
                        if((4 == sb.length() || 9 == sb.length()) && sb.charAt(sb.length()-1) != ' '){
                            sb.insert(sb.length()-1, ' ');
                        }
                    }
                }
                if(!sb.toString().equals(s.toString())){
                    int index = start + 1;
                    if(start < sb.length() && sb.charAt(start) == ' '){
                        if(before == 0){
                            index++;
                        }else{
                            index--;
                        }
                    }else{
                        if(before == 1){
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

        // The experience, salary, address and licence fields open pickers instead of taking typed
        // text; hiding the keyboard first keeps it from covering the picker. edName only supplies
        // a window token.
        edTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(edName, activity);
                openExperiencePicker();
            }
        });

        edSalary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(edName, activity);
                openSalaryPicker();
            }
        });

        // Commission and welfare open tag dialogs that need shaiXuanModel; if it isn't loaded yet,
        // the tap only starts a download and the user must tap again.
        edTicheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCommissionPicker();
            }
        });

        edAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(edName, activity);
                // Use the cached region tree when there is one; otherwise download it and open the
                // picker from the success callback. A failed download leaves the field unchanged.
                addressModel  = GaoDeAddressUtils.getShaiXuanModel(activity);
                if(addressModel != null){
                    openAddressPicker();
                }else {
                    GaoDeAddressUtils.downShaiXuanModel(activity, null, new AddressCallback() {
                        @Override
                        public void error(String error) {
                        }

                        @Override
                        public void success(GaoDeAddressModel model) {
                            addressModel = model;
                            openAddressPicker();
                        }
                    });
                }
            }
        });

        edDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(edName, activity);
                openDriveCardPicker();
            }
        });

        edFuli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWelfarePicker();
            }
        });

        // All validation and the network call live in submitRecruit.
        btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRecruit();

            }
        });

        //编辑界面数据接受
        if (recruitRecord != null) {
            // Edit mode copies recruitRecord into both the state fields and the visible fields, so
            // a field the user leaves untouched still passes validation on submit.
            btnChange.setText("修改");
            workExperienceValue = recruitRecord.getWorkExperience() + "";
            // A stored code outside 0..5 yields an empty label, which submitRecruit then rejects
            // as no experience chosen.
            workExperienceLabel = formatWorkExperience(recruitRecord.getWorkExperience());
            edTime.setText(workExperienceLabel);
            salary = recruitRecord.getSalary();
            edSalary.setText(salary);

            //提成
            commissionLabels = recruitRecord.getCommissionLabels();
            // The loop keeps the last checked name, so with several checked only the final one is
            // shown.
            if (commissionLabels != null && commissionLabels.size() > 0) {
                commissionText = "";
                for (int i = 0; i < commissionLabels.size(); i++) {
                    if (commissionLabels.get(i).getChecked() == 1) {
                        commissionText = commissionLabels.get(i).getName();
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

            // Concatenation turns the count into text; submitRecruit parses it back.
            edNumber.setText(recruitRecord.getNumber() + "");

            cityName=recruitRecord.getCityName();
            cityId=recruitRecord.getCityId();

            provinceName=recruitRecord.getProvinceName();
            provinceId=recruitRecord.getProvinceId();

            // Only the city name is shown, but provinceId and provinceName are kept so an unedited
            // address is resent in full.
            edAddress.setText(cityName);

            driveCardTypeId=recruitRecord.getDriveCardTypeId();
            driveCardTypeName=recruitRecord.getDriveCardTypeName();
            edDriver.setText(driveCardTypeName);

            welfareLabels = recruitRecord.getWelfareLabels();
            // Names of checked welfare tags joined by commas, e.g. checked A and C out of A, B, C
            // give "A,C".
            if (welfareLabels != null && welfareLabels.size() > 0) {
                welfareText = "";
                for (int i = 0; i < welfareLabels.size(); i++) {
                    if (welfareLabels.get(i).getChecked() == 1) {
                        if(TextUtils.isEmpty(welfareText)){
                            welfareText = welfareLabels.get(i).getName();
                        }else{
                            welfareText = welfareText + "," + welfareLabels.get(i).getName();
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

            if(!TextUtils.isEmpty(recruitRecord.getCompanyName())){
                edDanwei.setText(recruitRecord.getCompanyName());
            }
            edName.setText(recruitRecord.getContacts());
            // This setText runs through the formatter above, so a stored 11-digit number appears
            // grouped with spaces.
            edPhone.setText(recruitRecord.getMobile());

            if(!TextUtils.isEmpty(recruitRecord.getMobile2())){
                edPhone2.setText(recruitRecord.getMobile2());
            }

            if(!TextUtils.isEmpty(recruitRecord.getMobile3())){
                edPhone3.setText(recruitRecord.getMobile3());
            }
            if(!TextUtils.isEmpty(recruitRecord.getRemark())){
                edDescribe.setText(recruitRecord.getRemark());
            }

        }
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        //修改界面修理范围的选择
        if (recruitRecord != null) {
            // Saved scope names are matched against carTypes by exact name, and the inner break
            // stops at the first entry with that name. Names absent from carTypes are not shown.
            for (int i = 0; i < recruitRecord.getRepairScopeNames().size(); i++) {
                for (int j = 0; j < carTypes.size(); j++) {
                    String temp = recruitRecord.getRepairScopeNames().get(i);
                    if (temp.equals(carTypes.get(j).getName())) {
                        carTypes.get(j).setSelected(true);
                        break;
                    }
                }
            }
        }
        // A tap flips the selected flag of that entry and redraws the whole list.
        adapter = new AddJobTagAdapter(carTypes, activity, new AddJobTagAdapter.OnPositionClickListener() {
            @Override
            public void getPostion(int postion) {
                carTypes.get(postion).setSelected(!carTypes.get(postion).isSelected());
                adapter.notifyDataSetChanged();
            }
        });
        rv.setLayoutManager(new GridLayoutManager(activity, 3));
        rv.setAdapter(adapter);
    }
    /**
     * 隐藏键盘
     */
    public void hideKeyboard(EditText view, Context context) {
        // Uses the view's window token, so the view need not be the one holding focus.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Decodes the stored experience code into the same labels the experience picker lists, index
     * for index; any other value gives an empty string.
     */
    public String formatWorkExperience(int workExperience) {
        String temp = "";
        //(零经验:0,一年:1,两年:2,三年:3,四年:4,五年以上:5
        switch (workExperience) {
            case 0:
                temp = "无经验";
                break;
            case 1:
                temp = "1年";
                break;
            case 2:
                temp = "2年";
                break;
            case 3:
                temp = "3年";
                break;
            case 4:
                temp = "4年";
                break;
            case 5:
                temp = "5年以上";
                break;
        }
        return temp;
    }

    //提交招聘，上传
    public final void submitRecruit() {

        // Checks run in form order, and each failed check toasts and returns, so only the first
        // missing choice is reported.
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        // For choice-driven fields, validation reads the state fields the pickers filled, not the
        // EditText text.
        if(TextUtils.isEmpty(workExperienceLabel)){
            ToastUtilsHelper.showLongCenter("请选择从业时间");
            return;
        }

        if(TextUtils.isEmpty(salary)){
            ToastUtilsHelper.showLongCenter("请选择薪资");
            return;
        }

        // Comma-joined ids of checked commission tags; it stays empty when none is checked, and
        // then the parameter is left out of the request.
        commissionLabelIds="";
        if(commissionLabels!= null){
            for (int i = 0; i < commissionLabels.size(); i++) {
                if (commissionLabels.get(i).getChecked() == 1) {
                    if(TextUtils.isEmpty(commissionLabelIds)){
                        commissionLabelIds = commissionLabels.get(i).get_id();
                    }else{
                        commissionLabelIds = commissionLabelIds + "," + commissionLabels.get(i).get_id();
                    }
                }
            }
        }

        String number=edNumber.getText().toString();
        if(TextUtils.isEmpty(number)){
            ToastUtilsHelper.showLongCenter("请输入人数");
            return;
        }
        // Non-numeric or out-of-int-range text fails parsing and gets the same prompt as an empty
        // field; "0" parses but is rejected by the next check.
        int count;
        try {
            count = Integer.parseInt(number);
        } catch (NumberFormatException e) {
            ToastUtilsHelper.showLongCenter("请输入人数");
            return;
        }
        if(count<=0) {
            ToastUtilsHelper.showLongCenter("人数要大于0");
            return;
        }

        // cityName is empty when the chosen province offered no cities in the picker, so such a
        // choice stops here.
        if(TextUtils.isEmpty(cityName)){
            ToastUtilsHelper.showLongCenter("请选择地区");
            return;
        }

        if(TextUtils.isEmpty(driveCardTypeName)){
            ToastUtilsHelper.showLongCenter("请选择驾照");
            return;
        }

        if(TextUtils.isEmpty(welfareText) || welfareLabels == null || welfareLabels.size() == 0){
            ToastUtilsHelper.showLongCenter("请选择福利");
            return;
        }

        // After the text and list checks, ids of checked tags are rebuilt; an empty result gets
        // the same prompt.
        welfareLabelIds = "";
        for (int i = 0; i < welfareLabels.size(); i++) {
            if (welfareLabels.get(i).getChecked() == 1) {
                if(TextUtils.isEmpty(welfareLabelIds))
                {
                    welfareLabelIds = welfareLabels.get(i).get_id();
                }else{
                    welfareLabelIds = welfareLabelIds+","+welfareLabels.get(i).get_id();
                }

            }
        }
        if(TextUtils.isEmpty(welfareLabelIds)){
            ToastUtilsHelper.showLongCenter("请选择福利");
            return;
        }

        companyName = edDanwei.getText().toString();

        // Rebuilt from scratch each submit so deselected tags drop out; names and ids grow in
        // step, giving parallel lists such as "A,C" and "1,3".
        repairScopeNames = "";
        repairScopeIds = "";
        for (int i = 0; i < carTypes.size(); i++) {
            if (carTypes.get(i).isSelected()) {
                if (TextUtils.isEmpty(repairScopeNames)){
                    repairScopeNames = carTypes.get(i).getName();
                    repairScopeIds = ""+carTypes.get(i).get_id();
                }else{
                    repairScopeNames = repairScopeNames +","+carTypes.get(i).getName();
                    repairScopeIds = repairScopeIds+","+carTypes.get(i).get_id();
                }
            }
        }
        if(TextUtils.isEmpty(repairScopeNames)){
            ToastUtilsHelper.showLongCenter("请选择修理经验");
            return;
        }

        String name = edName.getText().toString();
        if(TextUtils.isEmpty(name)){
            ToastUtilsHelper.showLongCenter("请输入姓名");
            return;
        }

        // Spaces inserted by the formatter are stripped before PhoneNumberUtils checks the number
        // and before it is sent.
        String phone=edPhone.getText().toString();
        if(!TextUtils.isEmpty(phone)){
            phone = phone.replaceAll(" ","");
        }
        if(TextUtils.isEmpty(phone) || !PhoneNumberUtils.isPhoneNumber(phone)){
            ToastUtilsHelper.showLongCenter("请输入电话号码");
            return;
        }

        // One dialog instance is kept for the fragment's life and shown again on later submits.
        if(loadingDialog==null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }else {
            loadingDialog.show();
        }

        // The stored key goes with the request; with no key the flow hands off to
        // DataError.exitApp instead of posting.
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if(TextUtils.isEmpty(key)){
            DataError.exitApp(activity);
            return;
        }

        // Required fields go in unconditionally; type is fixed to "2" for this form, and province
        // and city come from preferences, empty when unset.
        PostResFormBuilder builder = OkHttpResUtils.post()
                .url(IP.SAVE_RECRUIT_TWO)
                .addParams("key",key)
                .addParams("cityId",cityId)
                .addParams("cityName",cityName)
                .addParams("contacts",name)
                .addParams("mobile",phone)
                .addParams("provinceId",provinceId)
                .addParams("provinceName",provinceName)
                .addParams("salary",salary)
                .addParams("type","2")
                .addParams("number",number)
                .addParams("workExperience",workExperienceValue)
                .addParams("welfareLabelIds",welfareLabelIds)
                .addParams("driveCardTypeId",driveCardTypeId)
                .addParams("driveCardTypeName",driveCardTypeName)
                .addParams("repairScopeIds",repairScopeIds)
                .addParams("platformType","android")
                .addParams("province",TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province"))? "" : SharedPreferencesUtils.getInstances(activity).getString("province"))
                .addParams("city",TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city"))? "" : SharedPreferencesUtils.getInstances(activity).getString("city"))
                .addParams("repairScopeNames",repairScopeNames);
        // Optional fields are added only when non-empty, so commission, company and remark are
        // omitted rather than sent empty.
        String description=edDescribe.getText().toString();
        if(!TextUtils.isEmpty(commissionLabelIds))
        {
            builder.addParams("commissionLabelIds",commissionLabelIds);
        }
        if(!TextUtils.isEmpty(companyName))
        {
            builder.addParams("companyName",companyName);
        }
        if(!TextUtils.isEmpty(description))
        {
            builder.addParams("remark",description);
        }
        // The record id is sent only in edit mode; it is the one request parameter that tells an
        // edit from a new posting.
        if(recruitRecord!=null) {
            builder.addParams("id",recruitRecord.getId());
        }

        // Extra numbers are optional and are sent with spaces stripped, but unlike the main number
        // they are not validated.
        String phone2=edPhone2.getText().toString();
        if(!TextUtils.isEmpty(phone2)){
            phone2 = phone2.replaceAll(" ","");
        }
        if(!TextUtils.isEmpty(phone2))
        {
            builder.addParams("mobile2",phone2);
        }

        String phone3=edPhone3.getText().toString();
        if(!TextUtils.isEmpty(phone3)){
            phone3 = phone3.replaceAll(" ","");
        }
        if(!TextUtils.isEmpty(phone3))
        {
            builder.addParams("mobile3",phone3);
        }
        builder.build().execute(new ResultResCallBack<ForJobMsgModel>() {
            @Override
            public void onResponse(ForJobMsgModel response, int id) {
                // Code 0 is success in both modes: a share model of the posted values plus the
                // response data goes back with result code 2, then the activity finishes.
                if (response.getCode() == 0) {
                    // Edit mode also posts an "updata" event on EventBus for subscribers to react
                    // to.
                    if(recruitRecord!=null) {
                        EventBus.getDefault().post(new EventModel("updata", "0"));
                        RecruitmentShareModel sharedata=new RecruitmentShareModel("修理工",response.getData(), workExperienceLabel,salary,cityName,number,companyName,welfareText,driveCardTypeName,"",repairScopeNames, TimeUtils.getRecruitmentDateToText());
                        Intent intent = new Intent();
                        intent.putExtra("data",sharedata);
                        activity.setResult(2,intent);
                        ToastUtilsHelper.showShortCenter("修改成功");
                    }else {
                        RecruitmentShareModel sharedata=new RecruitmentShareModel("修理工",response.getData(), workExperienceLabel,salary,cityName,number,companyName,welfareText,driveCardTypeName,"",repairScopeNames, TimeUtils.getRecruitmentDateToText());
                        Intent intent = new Intent();
                        intent.putExtra("data",sharedata);
                        activity.setResult(2,intent);
                        ToastUtilsHelper.showShortCenter("发布成功");
                    }

                    activity.finish();
                }else if(response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")){
                    DataError.exitApp(activity);
                }else if(response.getCode() ==1){
                    ToastUtilsHelper.showLongCenter("" + response.getMsg());
                }
            }

            // Dismisses the dialog shown before the request; it is non-null here because
            // submitRecruit created it first.
            @Override
            public void onAfter(int id) {
                loadingDialog.dismiss();
            }

            // Timeouts and failed connections get fixed messages; other exceptions show their own
            // message.
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    ToastUtilsHelper.showLongCenter("网络连接超时");
                } else if (e instanceof ConnectException) {
                    //判断连接异常
                    ToastUtilsHelper.showLongCenter("网络连接失败");
                } else {
                    ToastUtilsHelper.showLongCenter(""+e.getMessage());
                }
            }


        });
    }

    /**
     * Flattens addressModel into the lists the picker needs and shows a province and city picker.
     * Call it only once addressModel is non-null; both callers check or set it first.
     */
    public final void openAddressPicker() {
        hideKeyboard(edPhone, activity);
        // removeAll on itself empties the list, so reopening doesn't stack duplicate rows.
        provinceOptions.removeAll(provinceOptions);
        cityOptions.removeAll(cityOptions);
        areaOptions.removeAll(areaOptions);
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes provinces and options2 indexes that province's children; e.g. 2
                // and 0 give the first city of the third province.
                provinceName = addressModel.getData().get(options1).getName();
                provinceId = addressModel.getData().get(options1).get_id();
                // A province without children listed itself as its only city row, so it has no
                // child at options2 and the city is cleared.
                if(addressModel.getData().get(options1).getChildren() != null && addressModel.getData().get(options1).getChildren().size() - 1 >= options2){
                    cityName = addressModel.getData().get(options1).getChildren().get(options2).getName();
                    cityId = addressModel.getData().get(options1).getChildren().get(options2).get_id();
                }else{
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
        pickerView = builder.build();
        // Each province adds exactly one entry to cityOptions and one to areaOptions, keeping
        // their indices aligned with provinceOptions.
        for (int i=0;i<addressModel.getData().size();i++){
            provinceOptions.add(addressModel.getData().get(i).getName());
            if(addressModel.getData().get(i).getChildren() != null){
                ArrayList<String> city=new ArrayList<>();
                ArrayList<ArrayList<String>> area=new ArrayList<>();
                for (int j=0;j < addressModel.getData().get(i).getChildren().size();j++){
                    city.add(addressModel.getData().get(i).getChildren().get(j).getName());
                    // A city without districts gets itself as its single district.
                    if(addressModel.getData().get(i).getChildren().get(j).getChildren() != null){
                        ArrayList<String> areaX = new ArrayList<>();
                        for (int k = 0;k < addressModel.getData().get(i).getChildren().get(j).getChildren().size();k++){
                            areaX.add(addressModel.getData().get(i).getChildren().get(j).getChildren().get(k).getName());
                        }
                        area.add(areaX);
                    }else {
                        ArrayList<String> areaX = new ArrayList<>();
                        areaX.add(addressModel.getData().get(i).getChildren().get(j).getName());
                        area.add(areaX);
                    }
                }
                areaOptions.add(area);
                cityOptions.add(city);
            }else{
                ArrayList<String> city=new ArrayList<>();
                ArrayList<ArrayList<String>> area=new ArrayList<>();
                city.add(addressModel.getData().get(i).getName());
                cityOptions.add(city);

                ArrayList<String> areaX=new ArrayList<>();
                areaX.add(addressModel.getData().get(i).getName());
                area.add(areaX);
                areaOptions.add(area);
            }
        }
        // Province and city columns; selection starts at the first row.
        pickerView.setPicker(provinceOptions, cityOptions);
        pickerView.setSelectOptions(0, 0, 0);
        pickerView.show();
    }

    /**
     * With no filter data, the first call only starts the download and returns; the picker opens
     * on a later tap once shaiXuanModel is set.
     */
    public final void openDriveCardPicker() {
        // 筛选数据未加载时先下载，避免空指针
        if(shaiXuanModel == null){
            ShaiXuanUtils.downShaiXuanModel(activity, new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel model) {
                    shaiXuanModel = model;
                }

                @Override
                public void error(String error) {
                }
            });
            return;
        }
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Row 0 is the synthetic no-licence row, so server levels are offset by one: row 3
                // maps to getDriveCardLevel().get(2).
                if(options1 == 0){
                    edDriver.setText("无驾照");
                    driveCardTypeId = "0";
                    driveCardTypeName = "无驾照";
                }else{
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
        pickerView = builder.build();
        // Rebuilt on each open: the fixed first row, then one row per server level in server
        // order, matching the offset used above.
        driveCardOptions.removeAll(driveCardOptions);
        cityOptions.removeAll(cityOptions);
        driveCardOptions.add(new ProvinceBean(0, "无驾照", "", ""));
        for(ShaiXuanModel.DataBean.DriveCardLevelBean item : shaiXuanModel.getData().getDriveCardLevel()){
            driveCardOptions.add(new ProvinceBean(1, item.getName(), "", ""));
        }
        pickerView.setPicker(driveCardOptions);
        pickerView.setSelectOptions(0, 0, 0);
        pickerView.show();
    }

    public final void openWelfarePicker() {
        // Needs loaded filter data with at least one welfare label; otherwise it starts a download
        // and the user taps again.
        if(shaiXuanModel != null && shaiXuanModel.getData().getWelfareLabels() != null && shaiXuanModel.getData().getWelfareLabels().size() > 0){
            // Built once from the filter data with every tag unchecked; later opens and edit mode
            // reuse the existing list, so earlier checks persist.
            if(welfareLabels == null){
                welfareLabels = new ArrayList<>();
                for (int i = 0;i < shaiXuanModel.getData().getWelfareLabels().size();i++){
                    welfareLabels.add(new TagModel(shaiXuanModel.getData().getWelfareLabels().get(i).getName(), shaiXuanModel.getData().getWelfareLabels().get(i).get_id(), 0));
                }
            }
            // Multi-select dialog; setData receives the updated list, which replaces welfareLabels
            // and is re-joined into welfareText.
            DialogAddTagUtils.showAddTag(activity, "福利待遇", welfareLabels, 4, new DialogAddTagUtils.HintInterface() {
                @Override
                public void setData(List<TagModel> lableList) {
                    welfareLabels = lableList;
                    welfareText = "";
                    if(lableList != null && lableList.size() > 0){
                        for (int i = 0;i < lableList.size();i++){
                            if(lableList.get(i).getChecked() == 1){
                                if(TextUtils.isEmpty(welfareText)){
                                    welfareText = lableList.get(i).getName();
                                }else{
                                    welfareText = welfareText + "," + lableList.get(i).getName();
                                }
                            }
                        }
                        if(TextUtils.isEmpty(welfareText)){
                            welfareText = "";
                            edFuli.setText("");
                        }else {
                            edFuli.setText(welfareText);
                        }
                    }else{
                        welfareText = "";
                        edFuli.setText("");
                    }
                }
            });
        }else {
            ShaiXuanUtils.downShaiXuanModel(activity, new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel model) {
                    shaiXuanModel = model;
                }

                @Override
                public void error(String error) {
                }
            });
        }
    }

    /**
     * The salary options are filled once, then copied into driveCardOptions as picker rows on each
     * open.
     */
    public final void openSalaryPicker() {
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The row index maps straight back into salaryOptions, since both lists hold the
                // same strings in the same order.
                salary = salaryOptions.get(options1);
                edSalary.setText(salary);
            }
        });
        builder.setTitleText("期望薪资");
        builder.setSubmitColor(Color.parseColor("#e37e00"));
        builder.setCancelColor(Color.parseColor("#e37e00"));
        builder.setLineSpacingMultiplier(2.5f);
        builder.setDividerColor(Color.parseColor("#F08500"));
        builder.setTextColorCenter(Color.parseColor("#F08500"));
        pickerView = builder.build();
        driveCardOptions.removeAll(driveCardOptions);
        cityOptions.removeAll(cityOptions);

        if(salaryOptions.size() == 0){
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
        for(String item : salaryOptions){
            driveCardOptions.add(new ProvinceBean(1, item, "", ""));
        }
        pickerView.setPicker(driveCardOptions);
        pickerView.setSelectOptions(0, 0, 0);
        pickerView.show();
    }

    /**
     * Same loading pattern as the welfare picker, but it uses showAddOneTag and keeps a single
     * chosen name.
     */
    public final void openCommissionPicker() {
        if(shaiXuanModel != null && shaiXuanModel.getData().getCommissionLabels() != null && shaiXuanModel.getData().getCommissionLabels().size() > 0){
            if(commissionLabels == null){
                commissionLabels = new ArrayList<>();
                for (int i = 0;i < shaiXuanModel.getData().getCommissionLabels().size();i++){
                    commissionLabels.add(new TagModel(shaiXuanModel.getData().getCommissionLabels().get(i).getName(), shaiXuanModel.getData().getCommissionLabels().get(i).get_id(), 0));
                }
            }
            DialogAddTagUtils.showAddOneTag(activity, "提成", commissionLabels, 4, new DialogAddTagUtils.HintInterface() {
                @Override
                public void setData(List<TagModel> lableList) {
                    commissionLabels = lableList;
                    if(lableList != null && lableList.size() > 0){
                        commissionText = "";
                        for (int i = 0;i < lableList.size();i++){
                            if(lableList.get(i).getChecked() == 1){
                                // If several tags come back checked, the last one wins.
                                commissionText = lableList.get(i).getName();
                            }
                        }
                        if(TextUtils.isEmpty(commissionText)){
                            commissionText = "";
                            edTicheng.setText("");
                        }else{
                            edTicheng.setText(commissionText);
                        }
                    }else{
                        commissionText = "";
                        edTicheng.setText("");
                    }
                }
            });
        }else {
            ShaiXuanUtils.downShaiXuanModel(activity, new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel model) {
                    shaiXuanModel = model;
                }

                @Override
                public void error(String error) {
                }
            });
        }
    }

    /**
     * The rows are the six experience labels, and the chosen index doubles as the code sent to the
     * server.
     */
    public final void openExperiencePicker() {
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                workExperienceLabel = experienceOptions.get(options1);
                // E.g. picking "3年" at index 3 stores "3", which formatWorkExperience turns back
                // into the same label in edit mode.
                workExperienceValue = options1 + "";
                edTime.setText(workExperienceLabel);
            }
        });
        builder.setTitleText("从业时间");
        builder.setSubmitColor(Color.parseColor("#e37e00"));
        builder.setCancelColor(Color.parseColor("#e37e00"));
        builder.setLineSpacingMultiplier(2.5f);
        builder.setDividerColor(Color.parseColor("#f08500"));
        builder.setTextColorCenter(Color.parseColor("#f08500"));
        pickerView = builder.build();
        driveCardOptions.removeAll(driveCardOptions);
        cityOptions.removeAll(cityOptions);

        if(experienceOptions.size() == 0){
            experienceOptions.add("无经验");
            experienceOptions.add("1年");
            experienceOptions.add("2年");
            experienceOptions.add("3年");
            experienceOptions.add("4年");
            experienceOptions.add("5年以上");
        }
        for(String item : experienceOptions){
            driveCardOptions.add(new ProvinceBean(1, item, "", ""));
        }
        pickerView.setPicker(driveCardOptions);
        pickerView.setSelectOptions(0, 0, 0);
        pickerView.show();
    }

}
