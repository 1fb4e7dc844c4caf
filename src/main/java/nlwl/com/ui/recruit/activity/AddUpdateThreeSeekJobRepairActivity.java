/*
 * Form screen for creating or editing a repair job-seeking post: machine repair, tire repair or
 * both. It can keep an unfinished entry as a local draft and submits the post to the server.
 * initContent attaches text watchers and restores any stored draft synchronously through loadDraft
 * and fillFromBean. It then fetches filter data and, only after that succeeds, address data; when
 * both arrive it builds the picker lists and calls displayDetails, which fills the form from the
 * edited post received by getData. The salary, area and license pickers and collectAndValidate
 * write into shared fields, which saveSeekJob stores as a draft and submit sends. Leaving offers
 * to save a draft, and a successful new post opens its detail screen and deletes that draft.
 */
package nlwl.com.ui.recruit.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.api.NetworkErrorCallback;

import com.bigkoo.pickerview.OptionsPickerView;
import com.melbelor.LoadingLayout;

import app.core.ActivityGuard;
import app.core.AddressRepository;
import app.core.FilterRepository;
import app.core.ListUtils;
import app.core.RequestParams;
import app.core.StringUtils;

import event.RecruitChangeEvent;
import events.JobDetailEvent;

import app.recruit.filter.FilterDataHelper;

import java.util.Collections;
import java.util.ArrayList;
import java.util.List;

import listener.ConfirmDialogListener;

import app.log.Logger;

import nlwl.com.ui.R;
import nlwl.com.ui.args.RecruitDetailsArg;
import nlwl.com.ui.db.AppDataBase;
import nlwl.com.ui.db.data.SeekJobBean;
import nlwl.com.ui.model.ForJobMsgModel;
import nlwl.com.ui.model.GaoDeAddressModel;
import nlwl.com.ui.model.ImgUploadModel;
import nlwl.com.ui.model.SeekJobListThreeModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.recruit.base.BaseRecruitActivity;
import nlwl.com.ui.recruit.dialog.AddTagDialog;
import nlwl.com.ui.utils.DESTwoUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.PhoneNumberUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity whose state lives in public fields; pickers, draft loading and server detail all write
 * into the same fields that saving and submitting read back.
 */
public class AddUpdateThreeSeekJobRepairActivity extends BaseRecruitActivity {
    @BindView(R.id.iv_tireRepair)
    public ImageView ivTireRepair;
    @BindView(R.id.tv_tireRepair)
    public TextView tvTireRepair;
    @BindView(R.id.ll_tireRepair)
    public LinearLayout llTireRepair;
    @BindView(R.id.iv_machineRepair)
    public ImageView ivMachineRepair;
    @BindView(R.id.tv_machineRepair)
    public TextView tvMachineRepair;
    @BindView(R.id.ll_machineRepair)
    public LinearLayout llMachineRepair;
    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_driving_license)
    public TextView tvDrivingLicense;
    @BindView(R.id.et_workExperience)
    public EditText etWorkExperience;
    @BindView(R.id.tv_salary_one)
    public TextView tvSalary_one;
    @BindView(R.id.tv_salary_two)
    public TextView tvSalary_two;
    @BindView(R.id.tv_workAddress)
    public TextView tvWorkAddress;
    @BindView(R.id.et_contacts)
    public EditText etContacts;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_resume)
    public EditText etResume;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;
    @BindView(R.id.tv_remark_input_status)
    public TextView tvRemarkInputStatus;
    @BindView(R.id.llLoading)
    public LoadingLayout llLoading;

    /**
     * Created on the first submit and reused afterwards; it is non-cancelable so the user cannot
     * dismiss it while the request is in flight.
     */
    public DialogLoading loadingDialog;
    /**
     * Rebuilt on every showSalaryPicker call; indexOfSalary builds it lazily if the picker has not
     * been opened yet.
     */
    public List<String> salaryOptions;
    /**
     * Holds the single "至" entry, so the middle column of the salary picker never changes.
     */
    public List<String> salaryUnits;
    public List<AddTagDialog.TagItem> drivingLicenseOptions;
    /**
     * Set by the address load; showAreaPicker indexes it with the same positions it uses in
     * provinceNames, cityNames and areaNames.
     */
    public GaoDeAddressModel addressModel;
    public String cityName;
    public String areaName;
    public String cityId;
    public String areaId;
    public String provinceName;
    public String provinceId;
    public ShaiXuanModel shaiXuanModel;
    /**
     * salaryMin and salaryMax are either both "薪资面议" or both numeric strings; collectAndValidate
     * tests only salaryMax to decide which case applies.
     */
    public String salaryMin="薪资面议";
    public String salaryMax="薪资面议";
    public int jobType=2;//2表示修机，3表示补胎，4表示修机和补胎，-1表示未选择
    /**
     * Three parallel lists filled by loadAddressData: entry i of provinceNames matches
     * cityNames[i] and areaNames[i], and entry j of cityNames[i] matches areaNames[i][j].
     */
    public List<String> provinceNames = new ArrayList<>();
    public List<List<String>> cityNames = new ArrayList<>();
    public List<List<List<String>>> areaNames = new ArrayList<>();

    /**
     * Initial row of the license picker; only fillFromBean sets it, from the draft's license name.
     */
    public int driveCardIndex;
    /**
     * Last row chosen in each column of the area picker, restored when the picker reopens.
     */
    public int optionIndex1 = 0;
    public int optionIndex2 = 0;
    public int optionIndex3 = 0;
    /**
     * True once the three address lists are built; the address row click uses it to choose between
     * building the lists and showing the picker.
     */
    public boolean addressLoaded = false;
    /**
     * Id of the chosen license option, sent as hasDriverCard; the default pairs with the default
     * driveCardTypeName so a fresh form passes the license check.
     */
    public String hasDriverCard = "1";
    public String driveCardTypeName = "有驾照";
    public boolean licenseOptionsLoaded = false;
    public String userId;
    private List<SeekJobBean> seekJobList = new ArrayList<SeekJobBean>();
    /**
     * Draft row for this screen: the stored row found by loadDraft, or a new empty bean when none
     * matches.
     */
    public SeekJobBean seekJobBean;
    /**
     * True when loadDraft found a stored draft; it makes saveSeekJob update instead of insert, and
     * makes a successful new post delete that draft.
     */
    public boolean hasExistingBean = false;
    /**
     * Key that identifies this screen's draft among all drafts stored for the user.
     */
    public String seekJobType = "seekjboDriver";
    public String workLicenseNames ="";
    public String workExperienceId ="";
    public String salaryText ="";
    public String contactName ="";
    public String phoneNumber ="";
    public String welfareLabelIds ="";
    public String truckTypeIds ="";
    public String contactsText ="";
    public String resumeRemark ="";
    /**
     * Post being edited, taken from the sticky event; when non-null, displayDetails fills the form
     * from it and submit sends its id.
     */
    public SeekJobListThreeModel.DataBean.ResultBean resultBean;

    /**
     * Tick states of the two type rows; onViewClicked derives jobType and typeCode from them after
     * each toggle.
     */
    public boolean machineRepairSelected = true;
    public boolean tireRepairSelected = false;

    /**
     * Picker column positions passed to showSalaryPicker on the next open; the listener swaps them
     * when the chosen bounds are reversed.
     */
    public int salaryPickerLeft = 0;
    public int salaryPickerRight = 0;
    public int salaryLeftIndex = 0;
    public int salaryRightIndex = 0;
    /**
     * Type string for analytics: "2", "3", "2,3", or "" when nothing is ticked.
     */
    public String typeCode="2";

    /**
     * Receives the post to edit; removing the sticky event after reading it stops it from being
     * delivered again to a later subscriber.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getData(JobDetailEvent event) {
        resultBean = event.getDetail();
        EventBus.getDefault().removeStickyEvent(event);

    }

    /**
     * Routes the hardware back key through the save-or-leave dialog; returning true consumes it,
     * so the activity does not close on its own.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {   //监听返回键
            confirmExit();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);  //保留其他键默认操作
        }
    }

    /**
     * Single click handler for every bound view; the two type rows toggle a tick and then
     * recompute jobType and typeCode.
     */
    @OnClick({R.id.ib_back, R.id.tv_driving_license, R.id.btn_submit, R.id.tv_workAddress, R.id.ll_tireRepair,R.id.ll_machineRepair,R.id.ll_s,R.id.tv_salary_one,R.id.tv_salary_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                confirmExit();
                break;
            case R.id.tv_driving_license:
                // If the options are not built yet, this tap only builds them and the dialog opens
                // on a later tap; after a successful load, initDrivingOptions has already set the
                // flag.
                if (!licenseOptionsLoaded) {
                    initDrivingOptions();
                } else {
                    showLicenseDialog();
                }
                break;
            case R.id.tv_workAddress:
                // Same pattern as the license row: the first tap may only build the lists, and
                // showAreaPicker runs once addressLoaded is true.
                if (!addressLoaded) {
                    loadAddressData();
                } else {
                    showAreaPicker();
                }
                break;
            case R.id.ll_tireRepair:
                if(tireRepairSelected==true){
                    ivTireRepair.setImageResource(R.drawable.ic_bt_tick_off);
                    tireRepairSelected=false;
                }else{
                    ivTireRepair.setImageResource(R.drawable.ic_bt_tick_on);
                    tireRepairSelected=true;
                    jobType = 3;
                }

                // The checks run in order, so later ones override earlier ones. Example: with
                // machine ticked, tapping tire sets tireRepairSelected, the first check gives 2,
                // the second gives 3, and the third gives 4 with "2,3". With both unticked, the
                // last check gives -1 and "".
                if (machineRepairSelected) {
                    typeCode = "2";
                    jobType = 2;
                }
                if (tireRepairSelected) {
                    typeCode = "3";
                    jobType = 3;
                }
                if (tireRepairSelected && machineRepairSelected) {
                    typeCode = "2,3";
                    jobType = 4;
                }
                if (!tireRepairSelected && !machineRepairSelected) {
                    jobType=-1;
                    typeCode="";
                }
                break;
            case R.id.ll_machineRepair:
                if(machineRepairSelected==true){
                    ivMachineRepair.setImageResource(R.drawable.ic_bt_tick_off);

                    machineRepairSelected=false;
                }else{
                    ivMachineRepair.setImageResource(R.drawable.ic_bt_tick_on);

                    machineRepairSelected=true;
                    jobType = 2;
                }
                // Same derivation as the tire row, so both rows agree on jobType for each
                // combination of ticks.
                if (machineRepairSelected) {
                    typeCode = "2";
                    jobType = 2;
                }
                if (tireRepairSelected) {
                    typeCode = "3";
                    jobType = 3;
                }
                if (tireRepairSelected && machineRepairSelected) {
                    typeCode = "2,3";
                    jobType = 4;
                }
                if (!tireRepairSelected && !machineRepairSelected) {
                    jobType=-1;
                    typeCode="";
                }
                break;
            // All three salary views open the picker at the positions kept from the last choice;
            // the keyboard is hidden first so it does not cover the picker.
            case R.id.ll_s:
            case R.id.tv_salary_one:
            case R.id.tv_salary_two:
                getThis();
                ActivityGuard.hideKeyboard(this);
                showSalaryPicker(salaryPickerLeft, salaryPickerRight);
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_three_seek_job_repair;
    }

    /**
     * Runs the synchronous draft load after starting the asynchronous fetch, so a draft fills the
     * form before the fetch callbacks run displayDetails.
     */
    @Override
    public void initContent() {
        // Keeps the phone text grouped as 3-4-4 digits, for example "138 1234 5678", as the user
        // types or deletes.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // 将号码格式化为 3-4-4 并保持光标位置
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text needs no formatting, and returning early also stops the cleared state
                // from being rewritten.
                if (s == null || s.length() == 0) return;
                StringBuilder sb = new StringBuilder();
                // Spaces are dropped unless they sit at index 3 or 8. When the rebuilt text
                // reaches length 4 or 9 and its last char is not a space, a space is inserted
                // before that char. Example: "1381" gives "138" plus '1' at length 4, so the
                // result is "138 1".
                for (int i = 0; i < s.length(); i++) {
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9)) {
                            char c = sb.charAt(sb.length() - 1);
                            if (c != ' ') {
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }
                }
                // Writing back only when the text changed stops recursion, because setText calls
                // this watcher again and the second pass yields the same string.
                if (!sb.toString().equals(s.toString())) {
                    // The cursor goes one past the edit. It moves a further step over a space that
                    // now sits at the edit point, forward when typing and back when deleting. A
                    // single-character delete elsewhere steps back one.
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
                    etPhone.setText(sb.toString());
                    etPhone.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 13 chars is 11 digits plus two spaces, so the keyboard closes once a full number
                // has been entered.
                if (etPhone.getText().length() >= 13) {
                    getThis();
                    ActivityGuard.hideKeyboard(AddUpdateThreeSeekJobRepairActivity.this);
                }
            }
        });

        etResume.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refreshes the "current/200" counter after every remark edit.
                int currentLengthB = StringUtils.length(getViewText(etResume));
                updateRemarkCount(currentLengthB);
            }
        });
        // Filter and address data load asynchronously, and displayDetails runs only after both
        // arrive. loadDraft below runs synchronously first. With no resultBean and no draft,
        // displayDetails later writes the phone and remark fields again.
        loadFilterAndAddress();
        tvSalary_two.setClickable(false);
        loadDraft();
    }

    /**
     * Copies the form into seekJobBean and stores it as this screen's draft. collectAndValidate
     * runs with false so the submit-only checks are skipped; its result is not used, so a draft is
     * written even with empty fields.
     */
    public final void saveSeekJob() {
        collectAndValidate(false);
        seekJobBean.setUserId(userId);
        seekJobBean.setSalarTemp(salaryText);
        seekJobBean.setCityId(cityId);
        seekJobBean.setCityName(cityName);
        seekJobBean.setAreaId(areaId);
        seekJobBean.setAreaName(areaName);
        seekJobBean.setName(contactName);
        seekJobBean.setPhone(phoneNumber);
        seekJobBean.setProvinceId(provinceId);
        seekJobBean.setProvinceName(provinceName);
        seekJobBean.setType(String.valueOf(jobType));
        seekJobBean.setWelfareLabelIds(welfareLabelIds);
        seekJobBean.setTruckTypeIds(truckTypeIds);
        seekJobBean.setEtRemark(resumeRemark);
        seekJobBean.setSeekjobType(seekJobType);
        seekJobBean.setWorkLicenseNames(workLicenseNames);
        seekJobBean.setDriveCardTypeName(driveCardTypeName);
        seekJobBean.setWorkExperienceId(workExperienceId);
        // Updates the row loadDraft found, or inserts the bean as a new row when no draft existed.
        if (hasExistingBean) {
            AppDataBase.getInstance().seekJobDao().update(seekJobBean);
        } else {
            AppDataBase.getInstance().seekJobDao().insert(seekJobBean);
        }
    }
    /**
     * Fills the form from the post being edited. If there is no such post and no draft, it
     * prefills the phone from preferences. In every case it redraws the type ticks from jobType.
     */
    public final void displayDetails(){
        if(resultBean !=null){
            // Removing the row listeners locks the job type while editing an existing post.
            llMachineRepair.setOnClickListener(null);
            llTireRepair.setOnClickListener(null);
            jobType = resultBean.getType();
            Logger.logDebug(tag + "displayDetails#type:" + jobType);
            btnSubmit.setText("修改");
            etWorkExperience.setText(String.valueOf(resultBean.getWorkExperience()));
            String salar= resultBean.getSalary();
            // A numeric salary is stored as "min-max". For example, "5000-8000" splits into "5000"
            // and "8000", and each part goes through formatLabelText.
            if(!salar.equals("薪资面议")) {
                salaryMin = FilterDataHelper.formatLabelText(salar.split("-")[0]);
                salaryMax = FilterDataHelper.formatLabelText(salar.split("-")[1]);
                tvSalary_one.setText(FilterDataHelper.formatLabelText(salar.split("-")[0]));
                tvSalary_two.setText(FilterDataHelper.formatLabelText(salar.split("-")[1]));
            }else{
                tvSalary_one.setText("薪资面议");
                tvSalary_two.setText("薪资面议");
            }
            cityName = resultBean.getCityName();
            cityId = resultBean.getCityId();
            areaId = resultBean.getCountyId();
            areaName = resultBean.getCountyName();
            provinceName = resultBean.getProvinceName();
            provinceId = resultBean.getProvinceId();
            String addrsss = FilterDataHelper.joinParts(provinceName, cityName, areaName);
            tvWorkAddress.setText(addrsss);
            hasDriverCard = resultBean.getHasDriverCard();
            driveCardTypeName = resultBean.getDriveCardTypeName();
            tvDrivingLicense.setText(driveCardTypeName);

            etContacts.setText(resultBean.getContacts());
            etResume.setText(resultBean.getRemark());
            String phone = resultBean.getMobile();
            // The server may return the mobile either as plain digits or encrypted; only non-digit
            // values are decrypted.
            if(TextUtils.isDigitsOnly(resultBean.getMobile())){
                phone = resultBean.getMobile();
            }else{
                phone = DESTwoUtils.decrypt(resultBean.getMobile());
            }
            etPhone.setText(phone);

        }else if (!hasExistingBean){
            getThis();
            etPhone.setText(SharedPreferencesUtils.getInstances(this).getString("phone"));
            etResume.setText("");
        }

        // Redraws the ticks for 2, 3 or 4; any other value leaves the icons as they are.
        selectJobType(jobType);
    }
    /**
     * Reads userId from preferences and searches the user's stored drafts for the first one whose
     * type key equals seekJobType. When none matches, seekJobBean stays a new bean and
     * hasExistingBean stays false.
     */
    public final void loadDraft() {
        userId = SharedPreferencesUtils.getInstances(this).getString("userId");
        seekJobBean = new SeekJobBean();
        if (userId != null) {
            seekJobList = AppDataBase.getInstance().seekJobDao().queryByUserId(userId);
            if (seekJobList != null && !seekJobList.isEmpty()) {
                for (int i = 0; i < seekJobList.size(); i++) {
                    if (seekJobList.get(i).getSeekjobType().equals(seekJobType)) {
                        seekJobBean = seekJobList.get(i);
                        hasExistingBean = true;
                        break;
                    }
                }

                // seekJobBean was assigned a new bean above, so this call always runs when the
                // user has any drafts, even if none matched.
                if (seekJobBean != null) {
                    fillFromBean(seekJobBean);
                }
            }
        }
    }

    /**
     * Turns the province/city/area tree into the picker's three parallel name lists. A city
     * without areas gets its own name as its only area, and a province without cities gets its own
     * name as its only city and area, so no picker column is empty.
     */
    public final void loadAddressData() {
        for (GaoDeAddressModel.DataBean provice : addressModel.getData()) {
            provinceNames.add(provice.getName());
            if (provice.getChildren() != null) {
                List<String> cities = new ArrayList<>();
                List<List<String>> areas = new ArrayList<>();
                for (GaoDeAddressModel.DataBean.ChildrenBeanX city : provice.getChildren()) {
                    cities.add(city.getName());
                    if (city.getChildren() != null) {
                        List<String> areaList = new ArrayList<>();
                        for (GaoDeAddressModel.DataBean.ChildrenBeanX.ChildrenBean area : city.getChildren()) {
                            areaList.add(area.getName());
                        }
                        areas.add(areaList);
                    } else {
                        List<String> areaList = new ArrayList<>();
                        areaList.add(city.getName());
                        areas.add(areaList);
                    }
                }
                areaNames.add(areas);
                cityNames.add(cities);
            } else {
                List<String> cities = new ArrayList<>();
                List<List<String>> areas = new ArrayList<>();
                cities.add(provice.getName());
                cityNames.add(cities);
                List<String> areaList = new ArrayList<>();
                areaList.add(provice.getName());
                areas.add(areaList);
                areaNames.add(areas);
            }
        }
        // Set only after every province is added, so the click handler builds the lists only until
        // a full build has finished.
        addressLoaded = true;
    }

    /**
     * Builds the license tags from the filter model only when the list is empty, so repeated calls
     * keep the first list.
     */
    public final void initDrivingOptions() {
        if (ListUtils.isEmpty(drivingLicenseOptions)) {
            drivingLicenseOptions = FilterDataHelper.toDriveCardTags(shaiXuanModel);
        }
        licenseOptionsLoaded = true;
    }
    /**
     * Posts a fixed jobType of "4" with the user's key; nothing on this screen depends on the
     * reply or on a failure.
     */
    public void recordJobType() {
        PostResFormBuilder postHttpBuilder = OkHttpResUtils.post().url(IP.BOOKKEEPING_JOB_TYPE);
        getThis();
        String key = SharedPreferencesUtils.getInstances(this).getString("key");


        postHttpBuilder.addParams("key", key)
                .addParams("jobType", "4")
                .build().execute(new NetworkErrorCallback<ImgUploadModel>() {
            @Override
            public void onResponse(ImgUploadModel response, int id) {
                int code = response.getCode();

            }

            @Override
            public void onFailed(Call call, Exception e, int id) {

            }


        });
    }
    /**
     * Chains the two loads: address data is requested only after filter data succeeds, and the
     * form is filled only after both. A failure at either step shows an error view whose retry
     * restarts the whole chain.
     */
    public final void loadFilterAndAddress() {
        llLoading.showLoading();
        FilterRepository.getInstance().load(new FilterRepository.FilterSource.FilterCallback() {
            @Override
            public void onSuccess(ShaiXuanModel model) {
                shaiXuanModel = model;
                AddressRepository.getInstance().load(new AddressRepository.AddressSource.AddressCallback() {
                    @Override
                    public void onSuccess(GaoDeAddressModel data) {
                        addressModel = data;
                        loadAddressData();
                        initDrivingOptions();
                        displayDetails();
                        // The callback can arrive after the view has been torn down, so the
                        // loading layout is checked for null before use.
                        if (llLoading != null) {
                            llLoading.showContent();
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        // Keeps the address row on its build path; the retry from showLoadFailed
                        // reloads both sources anyway.
                        addressLoaded = false;
                        showLoadFailed();
                    }
                });
            }

            @Override
            public void onFail(String errorMsg) {
                showLoadFailed();
            }
        });
    }

    /**
     * Shows the error state with a retry action; it does nothing when the loading layout is gone.
     */
    public final void showLoadFailed() {
        if (llLoading != null) {
            llLoading.showError("加载失败!", this::loadFilterAndAddress);
        }
    }


    /**
     * Index 0 is "薪资面议", followed by 5000 to 15000 in steps of 1000, 12 entries in all. Example:
     * "8000" sits at index 4.
     */
    public final void initSalaryOptions() {
        salaryOptions = new ArrayList<>();
        salaryUnits = new ArrayList<>();
        salaryUnits.add("至");

        salaryOptions.add("薪资面议");
        salaryOptions.add("5000");
        salaryOptions.add("6000");
        salaryOptions.add("7000");
        salaryOptions.add("8000");
        salaryOptions.add("9000");
        salaryOptions.add("10000");
        salaryOptions.add("11000");
        salaryOptions.add("12000");
        salaryOptions.add("13000");
        salaryOptions.add("14000");
        salaryOptions.add("15000");


    }


    /**
     * Single-column picker over the license tags; a choice stores both the tag's id (sent as
     * hasDriverCard) and its name (shown and sent as driveCardTypeName).
     */
    public final void showLicenseDialog() {
        getThis();
        ActivityGuard.hideSoftInput(this);
        getThis();
        OptionsPickerView.OnOptionsSelectListener listener = (options1, option2, options3, v) -> {
            hasDriverCard = drivingLicenseOptions.get(options1).getId();
            driveCardTypeName = drivingLicenseOptions.get(options1).getName();
            tvDrivingLicense.setText(driveCardTypeName);
        };
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(this, listener);
        builder.setTitleText("是否有驾照");
        builder.setLineSpacingMultiplier(2.5f);
        getThis();
        builder.setDividerColor((ContextCompat.getColor(this, R.color.text_color)));
        getThis();
        builder.setTextColorCenter((ContextCompat.getColor(this, R.color.main_color)));
        getThis();
        builder.setSubmitColor((ContextCompat.getColor(this, R.color.color999999)));
        getThis();
        builder.setCancelColor((ContextCompat.getColor(this, R.color.main_color)));
        OptionsPickerView pvOptions = builder.build();
        pvOptions.setPicker(drivingLicenseOptions);
        // Opens on driveCardIndex, which only a restored draft sets.
        pvOptions.setSelectOptions(driveCardIndex, 0, 0);
        pvOptions.show();
    }

    /**
     * Confirm-on-leave dialog. "保存后退出" saves the draft, records the job type, logs the click and
     * closes the screen; "取消" only logs the click and stays on the form.
     */
    public final void confirmExit() {
        getThis();
        DialogHintUtils.showAlert(this, "提示", "您填写的名片信息还未进行发布，确定要退出吗？",
                "保存后退出", "取消", new ConfirmDialogListener() {
                    @Override
                    public void No() {
                        getThis();
                        UmengTrackUtils.JobAlertClick(AddUpdateThreeSeekJobRepairActivity.this, "发布页", "取消");
                    }

                    @Override
                    public void Yes() {
                        saveSeekJob();
                        recordJobType();
                        getThis();
                        UmengTrackUtils.JobAlertClick(AddUpdateThreeSeekJobRepairActivity.this, "发布页", "保存后退出");
                        getThis();
                        finish();
                    }
                });
    }

    /**
     * Three-column area picker built from the parallel name lists; a choice maps the picked rows
     * back to ids and names in addressModel.
     */
    public final void showAreaPicker() {
        getThis();
        ActivityGuard.hideSoftInput(this);
        getThis();

        OptionsPickerView.OnOptionsSelectListener listener = new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                optionIndex1 = options1;
                optionIndex2 = option2;
                optionIndex3 = options3;
                provinceName = addressModel.getData().get(options1).getName();
                provinceId = addressModel.getData().get(options1).get_id();
                // Bounds check: a city row is real only if it is below the child count. Example: a
                // province with 3 cities accepts option2 up to 2. A province without cities shows
                // its own name in the city column, which maps to empty city fields here.
                if (ListUtils.size(addressModel.getData().get(options1).getChildren()) - 1 >= option2) {
                    cityName = addressModel.getData().get(options1).getChildren().get(option2).getName();
                    cityId = addressModel.getData().get(options1).getChildren().get(option2).get_id();

                    // Same bound for the area column; a city without areas shows its own name
                    // there, which maps to empty area fields.
                    if (ListUtils.size(addressModel.getData().get(options1).getChildren().get(option2).getChildren()) - 1 >= options3) {
                        areaId = addressModel.getData().get(options1).getChildren().get(option2).getChildren().get(options3).get_id();
                        areaName = addressModel.getData().get(options1).getChildren().get(option2).getChildren().get(options3).getName();
                    } else {
                        areaId = "";
                        areaName = "";
                    }
                } else {
                    cityId = "";
                    cityName = "";
                }
                String workAddress = FilterDataHelper.joinParts(provinceName, cityName, areaName);
                tvWorkAddress.setText(workAddress);
            }
        };

        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(this, listener);
        builder.setTitleText("地区选择");
        builder.setLineSpacingMultiplier(2.5f);
        getThis();
        builder.setDividerColor((ContextCompat.getColor(this, R.color.text_color)));
        getThis();
        builder.setTextColorCenter((ContextCompat.getColor(this, R.color.main_color)));
        getThis();
        builder.setSubmitColor((ContextCompat.getColor(this, R.color.color999999)));
        getThis();
        builder.setCancelColor((ContextCompat.getColor(this, R.color.main_color)));
        OptionsPickerView picker = builder.build();
        // The three lists must stay aligned, or a column would show children of the wrong parent.
        picker.setPicker(provinceNames, cityNames, areaNames);
        // Restores the last choice so reopening starts where the user left off.
        picker.setSelectOptions(optionIndex1, optionIndex2, optionIndex3);
        picker.show();
    }

    /**
     * Order of steps: network check, form validation, key check (an empty key logs the user out),
     * analytics, then request parameters. The request is sent only after all of these pass.
     */
    public final void submit() {
        getThis();
        if (!NetUtils.isConnected(this)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        if (!collectAndValidate(true)) return;
        getThis();
        String key = SharedPreferencesUtils.getInstances(this).getString("key");
        if (TextUtils.isEmpty(key)) {
            getThis();
            DataError.exitApp(this);
            return;
        }

        UmengTrackUtils.JobSubmitClick(this, "", "", typeCode, contactName, 1, salaryText, driveCardTypeName, provinceName, cityName, "", Integer.valueOf(SharedPreferencesUtils.getInstances(this).getString("type")), workExperienceId);
        String url;
        url = IP.SAVE_FABU_FORJOB_TWO;
        RequestParams params = new RequestParams(url);
        params.put("key", key);
        params.put("platformType", "android");
        // province and city come from the user's stored location preferences, separate from the
        // provinceName and cityName chosen in the form; a missing value is sent as "".
        params.put("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("province"));
        params.put("city", !TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ? SharedPreferencesUtils.getInstances(activity).getString("city") : "");
        params.put("cityId", cityId);
        params.put("cityName", cityName);
        params.put("contacts", contactsText);
        params.put("mobile", phoneNumber);
        params.put("provinceId", provinceId);
        params.put("provinceName", provinceName);
        params.put("salary", salaryText);
        params.put("type", String.valueOf(jobType));
        params.put("workExperience", workExperienceId);
        params.put("hasDriverCard", hasDriverCard);
        params.put("driveCardTypeName", driveCardTypeName);
        // The county is sent only when both its id and its name are non-empty, so a picker choice
        // that cleared the area fields sends no county.
        if (!TextUtils.isEmpty(areaId)) {
            if (!TextUtils.isEmpty(areaName)) {
                params.put("countyId", areaId);
                params.put("countyName", areaName);
            }
        }
        // The remark is re-read here because collectAndValidate does not collect it; an empty
        // remark is left out of the request.
        resumeRemark = etResume.getText().toString();
        if (!TextUtils.isEmpty(resumeRemark)) {
            params.put("remark", resumeRemark);
        }
        if(jobType == 0){
            ToastUtilsHelper.showShortCenter("请选择类型");
            return;
        }
        // Sending the edited post's id makes this request update that post instead of creating a
        // new one.
        if (resultBean != null) {
            params.put("id", resultBean.getId());
        }

        if (loadingDialog == null) {
            getThis();
            loadingDialog = new DialogLoading(this);
            loadingDialog.setCancelable(false);
        }
        // onAfter dismisses the dialog, so it closes whatever reply or failure comes back.
        loadingDialog.show();
        PostResFormBuilder builder = (PostResFormBuilder) postHttpBuilder();
        builder.url(params.getUrl()).params(params.getParams()).build().execute(new NetworkErrorCallback<ForJobMsgModel>() {
            @Override
            public void onResponse(ForJobMsgModel response, int id) {
                // On code 0, an edit posts a change event flagged false. A new post posts a change
                // event, opens the detail screen with the returned data as its only tag, and
                // deletes the stored draft. Both paths log the result and close the form.
                if (response.getCode() == 0) {
                    if(resultBean != null) {
                        EventBus.getDefault().post(new RecruitChangeEvent(4, false));
                    }else{
                        EventBus.getDefault().post(new RecruitChangeEvent(4));
                        RecruitDetailsArg arg = new RecruitDetailsArg();
                        arg.setTags(Collections.singletonList(response.getData()));
                        arg.setRecruitType(4);
                        arg.setFavorite(true);
                        arg.setEnabled(true);
                        getThis();
                        RecruitDetailsActivity.startFromActivity(AddUpdateThreeSeekJobRepairActivity.this, arg);
                        if (hasExistingBean) {
                            AppDataBase.getInstance().seekJobDao().delete(seekJobBean);
                        }
                    }
                    UmengTrackUtils.JobSubmitClickResult(getApplicationContext(), "", "", typeCode, contactName, 1, salaryText, driveCardTypeName, provinceName, cityName, "", Integer.valueOf(SharedPreferencesUtils.getInstances(getApplicationContext()).getString("type")), workExperienceId, 1, "");
                    getThis();
                    finish();

                } else if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    getThis();
                    DataError.exitApp(AddUpdateThreeSeekJobRepairActivity.this);
                } else if (response.getCode() == 1) {
                    UmengTrackUtils.JobSubmitClickResult(getApplicationContext(), "", "", typeCode, contactName, 1, salaryText, driveCardTypeName, provinceName, cityName, "", Integer.valueOf(SharedPreferencesUtils.getInstances(getApplicationContext()).getString("type")), workExperienceId, 0, response.getMsg().toString());
                    ToastUtilsHelper.showLongCenter("" + response.getMsg());


                }
            }

            @Override
            public void onAfter(int id) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Plain start with no extras; an edited post reaches the screen only through the sticky event.
     */
    public static void launch(Activity context) {
        Intent i = new Intent(context, AddUpdateThreeSeekJobRepairActivity.class);
        context.startActivity(i);
    }

    /**
     * Reads the form into fields, showing a toast and returning false at the first failed check.
     * isSubmit gates every check except work experience, so saving a draft skips them. It also
     * derives salaryText from the salary bounds.
     */
    public final boolean collectAndValidate(boolean isSubmit) {
        contactName = etContacts.getText().toString();
        if (isSubmit && TextUtils.isEmpty(contactName)) {
            ToastUtilsHelper.showLongCenter("请输入姓名");
            return false;
        }
        // contactsText is what submit sends as "contacts", while contactName is used for the draft
        // and analytics; both come from the same field.
        contactsText = getViewText(etContacts);
        if (isSubmit && TextUtils.isEmpty(contactsText)) {
            ToastUtilsHelper.showLongCenter("请输入姓名");
            return false;
        }

        // Spaces added by the phone watcher are stripped before the check, so "138 1234 5678" is
        // validated as "13812345678".
        phoneNumber = getViewText(etPhone);
        if (!TextUtils.isEmpty(phoneNumber)) {
            phoneNumber = phoneNumber.replaceAll(" ", "");
        }
        if (isSubmit && (TextUtils.isEmpty(phoneNumber) || !PhoneNumberUtils.isPhoneNumber(phoneNumber))) {
            ToastUtilsHelper.showLongCenter("请输入电话号码");
            return false;
        }
        if (isSubmit && (TextUtils.isEmpty(hasDriverCard) || TextUtils.isEmpty(driveCardTypeName))) {
            ToastUtilsHelper.showLongCenter("请选择驾照");
            return false;
        }
        if (isSubmit && (TextUtils.isEmpty(provinceName) || TextUtils.isEmpty(cityName))) {
            ToastUtilsHelper.showLongCenter("请选择地区");
            return false;
        }
        // This check is not gated by isSubmit, so it can also stop a draft save before the job
        // type and salary are collected.
        workExperienceId = getViewText(etWorkExperience);
        if (TextUtils.isEmpty(workExperienceId)) {
            ToastUtilsHelper.showLongCenter("请输入工作经验");
            return false;
        }

        // -1 means neither type row is ticked.
        if (isSubmit && jobType==-1) {
            ToastUtilsHelper.showLongCenter("请选择你需要求职的岗位");
            return false;
        }

        // salaryText becomes "薪资面议" unless salaryMax is numeric. Example: salaryMin "5000" and
        // salaryMax "8000" give "5000-8000".
        salaryText = "薪资面议";
        if (!salaryMax.equals("薪资面议")) {
            salaryText = salaryMin + "-" + salaryMax;
        }

        return true;
    }


    /**
     * Linear search over the salary options, building them first if needed. A value not found
     * returns 0, the "薪资面议" row. Example: "10000" returns 6.
     */
    public final int indexOfSalary(String value) {
        if (salaryOptions == null) {
            initSalaryOptions();
        }
        for (int i = 0; i < salaryOptions.size(); i++) {
            if (value.equals(salaryOptions.get(i))) {
                return i;
            }
        }
        return 0;
    }


    /**
     * Sets the tick icons and typeCode for 2, 3 or 4; it does not change the two selection flags,
     * so callers that need them set them separately.
     */
    public final void selectJobType(int type){
        if(type==2){
            ivMachineRepair.setImageResource(R.drawable.ic_bt_tick_on);
            typeCode="2";
            ivTireRepair.setImageResource(R.drawable.ic_bt_tick_off);
        }else if(type==3){
            ivTireRepair.setImageResource(R.drawable.ic_bt_tick_on);
            ivMachineRepair.setImageResource(R.drawable.ic_bt_tick_off);
            typeCode="3";
        }else if(type==4){
            ivMachineRepair.setImageResource(R.drawable.ic_bt_tick_on);
            ivTireRepair.setImageResource(R.drawable.ic_bt_tick_on);
            typeCode="2,3";
        }

    }
    /**
     * Restores the form from a stored draft. Location fields are reset to "" when the draft lacks
     * them, while other fields change only when the draft supplies a non-empty value.
     */
    public final void fillFromBean(SeekJobBean seekJobBean) {
        if (seekJobBean != null) {
            if (seekJobBean.getSalarTemp() != null && !TextUtils.isEmpty(seekJobBean.getSalarTemp())) {

                String salar = seekJobBean.getSalarTemp();
                if(!salar.equals("薪资面议")) {
                    salaryMin = FilterDataHelper.formatLabelText(salar.split("-")[0]);
                    salaryMax = FilterDataHelper.formatLabelText(salar.split("-")[1]);
                    tvSalary_one.setText(FilterDataHelper.formatLabelText(salar.split("-")[0]));
                    tvSalary_two.setText(FilterDataHelper.formatLabelText(salar.split("-")[1]));


                    // Converts the stored bounds back to picker rows so the salary picker reopens
                    // on them.
                    salaryLeftIndex = indexOfSalary(salaryMin);
                    salaryRightIndex = indexOfSalary((salaryMax));
                }else{
                    tvSalary_one.setText("薪资面议");
                    tvSalary_two.setText("薪资面议");
                    salaryLeftIndex = 0;
                    salaryRightIndex = 0;
                }
            }
            if (seekJobBean.getCityName() != null && !TextUtils.isEmpty(seekJobBean.getCityName())) {
                cityName = seekJobBean.getCityName();
            } else {
                cityName = "";
            }
            if (seekJobBean.getCityId() != null && !TextUtils.isEmpty(seekJobBean.getCityId())) {
                cityId = seekJobBean.getCityId();
            } else {
                cityId = "";
            }
            if (seekJobBean.getProvinceName() != null && !TextUtils.isEmpty(seekJobBean.getProvinceName())) {
                provinceName = seekJobBean.getProvinceName();
            } else {
                provinceName = "";
            }
            if (seekJobBean.getProvinceId() != null && !TextUtils.isEmpty(seekJobBean.getProvinceId())) {
                provinceId = seekJobBean.getProvinceId();
            } else {
                provinceId = "";
            }

            if (seekJobBean.getAreaId() != null && !TextUtils.isEmpty(seekJobBean.getAreaId())) {
                areaId = seekJobBean.getAreaId();
            } else {
                areaId = "";
            }
            if (seekJobBean.getAreaName() != null && !TextUtils.isEmpty(seekJobBean.getAreaName())) {
                areaName = seekJobBean.getAreaName();
            } else {
                areaName = "";
            }
            String addrsss = FilterDataHelper.joinParts(provinceName, cityName, areaName);
            tvWorkAddress.setText(addrsss);
            if (seekJobBean.getDriveCardTypeName() != null && !TextUtils.isEmpty(seekJobBean.getDriveCardTypeName())) {
                driveCardTypeName = seekJobBean.getDriveCardTypeName();
                tvDrivingLicense.setText(driveCardTypeName);
                // Only the "有驾照" name gives row 1; every other name gives row 0.
                if (driveCardTypeName.equals("有驾照")) {
                    driveCardIndex = 1;
                } else {
                    driveCardIndex = 0;
                }
            }
            if (seekJobBean.getWorkExperienceId() != null && !TextUtils.isEmpty(seekJobBean.getWorkExperienceId())) {
                workExperienceId = seekJobBean.getWorkExperienceId();
                etWorkExperience.setText(seekJobBean.getWorkExperienceId());
            }

            if (seekJobBean.getName() != null && !TextUtils.isEmpty(seekJobBean.getName())) {
                contactName = seekJobBean.getName();
                etContacts.setText(contactName);
            }
            if (seekJobBean.getPhone() != null && !TextUtils.isEmpty(seekJobBean.getPhone())) {
                String phone = "";
                // Drafts may hold the phone as plain digits or encrypted, so only non-digit values
                // are decrypted.
                if(TextUtils.isDigitsOnly(seekJobBean.getPhone())){
                    phone = seekJobBean.getPhone();
                }else{
                    phone = DESTwoUtils.decrypt(seekJobBean.getPhone());
                }
                phoneNumber = phone;
                etPhone.setText(phoneNumber);
            }

            String remark;
            if (seekJobBean.getEtRemark() != null && !TextUtils.isEmpty(seekJobBean.getEtRemark())) {
                remark = seekJobBean.getEtRemark();
                resumeRemark = remark;
                etResume.setText(resumeRemark);
            }

            if (seekJobBean.getType() != null && !TextUtils.isEmpty(seekJobBean.getType())) {
                // The stored type also restores both selection flags, so later taps on the type
                // rows continue from the draft. Example: 4 ticks both rows.
                int type =Integer.valueOf(seekJobBean.getType()).intValue();
                jobType = type;
                machineRepairSelected = type == 2 || type == 4;
                tireRepairSelected = type == 3 || type == 4;
                selectJobType(type);
            }
        } else {
            getThis();
            etPhone.setText(SharedPreferencesUtils.getInstances(this).getString("phone"));
            etResume.setText("");
        }
    }

    /**
     * Formats the counter string resource with the current length and the fixed limit of 200.
     */
    public final void updateRemarkCount(int currentLengthB) {
        String statusText = getString(R.string.resume_remark_count, currentLengthB, 200);
        tvRemarkInputStatus.setText(statusText);
    }


    /**
     * Three-column picker with minimum, "至" and maximum; only the first and third columns are
     * read.
     */
    public final void showSalaryPicker(int leftIndex, int rightIndex) {
        initSalaryOptions();
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                salaryPickerLeft = options1;
                salaryPickerRight = options3;
                String tx = salaryOptions.get(options1);
                String tx2 = salaryOptions.get(options3);

                // Choosing "薪资面议" in either column makes both bounds negotiable.
                if (tx.equals("薪资面议") || tx2.equals("薪资面议")) {
                    tvSalary_two.setText("薪资面议");
                    tvSalary_one.setText("薪资面议");
                    salaryMin = "薪资面议";
                    salaryMax = "薪资面议";
                } else {
                    int x = Integer.valueOf(tx);
                    int x2 = Integer.valueOf(tx2);


                    if (x == x2) {
                        tvSalary_two.setText(tx);
                        tvSalary_one.setText(tx2);
                        salaryMin = tx;
                        salaryMax = tx2;
                    }
                    if (x < x2) {
                        tvSalary_two.setText(tx2);
                        tvSalary_one.setText(tx);
                        salaryMin = tx;
                        salaryMax = tx2;

                    }
                    // A reversed pair is swapped so that min ≤ max, and the stored positions are
                    // swapped too. Example: picking 9000 (row 5) and 6000 (row 2) shows 6000 to
                    // 9000 and stores left 2 and right 5.
                    if (x > x2) {
                        tvSalary_two.setText(tx);
                        tvSalary_one.setText(tx2);
                        int y= salaryPickerLeft;
                        salaryPickerLeft = salaryPickerRight;
                        salaryPickerRight = y;
                        salaryMin = tx2;
                        salaryMax = tx;

                    }
                }
                // Keeps the row indexes equal to the positions of the stored bounds; 0 when the
                // bounds are negotiable.
                salaryLeftIndex = indexOfSalary((salaryMin));
                salaryRightIndex = indexOfSalary((salaryMax));
            }
        });
        builder.setSubmitText("确定");
        builder.setCancelText("取消");
        builder.setTitleText("薪资选择");
        builder.setContentTextSize(18);
        // The later call on the built picker uses salaryLeftIndex and salaryRightIndex, so those
        // rows are the ones that appear selected.
        builder.setSelectOptions(leftIndex, 0, rightIndex);
        builder.setSubmitColor(getResources().getColor(R.color.choosename_color));
        builder.setTextColorCenter(getResources().getColor(R.color.main_color));
        builder.setCancelColor(getResources().getColor(R.color.main_color));
        OptionsPickerView picker = builder.build();
        // Both outer columns share the same list, so a row index means the same salary in either
        // column.
        picker.setNPicker(salaryOptions, salaryUnits, salaryOptions);

        picker.setSelectOptions(salaryLeftIndex, 0, salaryRightIndex);
        picker.show();
    }


    /**
     * Returns true, opting this screen into event-bus use, which the sticky getData subscriber
     * needs.
     */
    @Override
    public boolean isUseEventBus() {
        return true;
    }

}
