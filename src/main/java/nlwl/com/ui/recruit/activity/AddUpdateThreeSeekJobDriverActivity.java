/*
 * Runs the screen where a driver fills in a job-seeking card and posts it, either as a new posting
 * or as an edit of an existing one. initContent sets up the phone formatter and remark counter,
 * reads any local draft, then loads filter labels and, after that, address data. Once both loads
 * succeed, it builds the picker lists and fills the form, first from the draft and then from an
 * edit record delivered by a sticky event. Pickers and tag dialogs write into shared fields that
 * validateInput turns into request strings, which submit posts. Backing out can save the same
 * fields as a local draft row.
 */
package nlwl.com.ui.recruit.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.core.ActivityGuard;
import app.core.AddressRepository;
import app.core.FilterRepository;
import app.core.ListUtils;
import app.core.RequestParams;
import app.core.StringUtils;
import app.dialog.TagListConverter;
import app.recruit.filter.FilterDataHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

import app.api.NetworkErrorCallback;

import com.melbelor.LoadingLayout;

import events.JobDetailEvent;
import event.RecruitChangeEvent;

import java.util.Collections;
import java.util.ArrayList;
import java.util.List;

import listener.ConfirmDialogListener;

import nlwl.com.ui.R;
import nlwl.com.ui.args.RecruitDetailsArg;
import nlwl.com.ui.db.AppDataBase;
import nlwl.com.ui.db.data.SeekJobBean;
import nlwl.com.ui.model.ForJobMsgModel;
import nlwl.com.ui.model.GaoDeAddressModel;
import nlwl.com.ui.model.ImgUploadModel;
import nlwl.com.ui.model.SeekJobListThreeModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.model.TagModel;
import nlwl.com.ui.recruit.base.BaseRecruitActivity;
import nlwl.com.ui.recruit.dialog.AddTagDialog;
import nlwl.com.ui.utils.DESTwoUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.PhoneNumberUtils;
import nlwl.com.ui.utils.ProvinceBean;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import com.bigkoo.pickerview.OptionsPickerView;

/**
 * 司机求职的发布或更新界面
 */
public class AddUpdateThreeSeekJobDriverActivity extends BaseRecruitActivity {

    @BindView(R.id.et_workLicense)
    EditText edWorkLicense;
    @BindView(R.id.et_workAddress)
    EditText edWorkAddress;
    @BindView(R.id.et_carTypes)
    EditText edCarTypes;
    @BindView(R.id.et_drivingLicense)
    EditText edDrivingLicense;
    @BindView(R.id.et_resume)
    EditText edResume;
    @BindView(R.id.et_name)
    EditText edName;
    @BindView(R.id.et_phone)
    EditText edPhone;
    /**
     * Shows the lower salary bound; tvSalary_two shows the upper one, and both read "薪资面议" when
     * the salary is negotiable.
     */
    @BindView(R.id.tvSalary_one)
    TextView tvSalary_one;
    @BindView(R.id.tvSalary_two)
    TextView tvSalary_two;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tvRemarkInputStatus)
    TextView tvRemarkInputStatus;
    @BindView(R.id.et_workExperience)
    EditText etWorkExperience;

    /**
     * Switches between loading, content and error-with-retry states while the filter and address
     * loads in initLoadShaiXuan run.
     */
    @BindView(R.id.llLoading)
    LoadingLayout llLoading;

    private DialogLoading loadingDialog;
    /**
     * Filter labels from FilterRepository, null until that load succeeds; the certificate labels,
     * truck types and licence list all come from it.
     */
    private ShaiXuanModel shaiXuanModel;
    /**
     * salaryMin and salaryMax hold display strings, either "薪资面议" or a number string from
     * salaryOptions; validateInput joins them into salarStr.
     */
    private String salaryMin = "薪资面议";
    private String salaryMax = "薪资面议";
    /**
     * Id and name of the chosen driving licence; an empty name makes validateInput(true) refuse to
     * submit.
     */
    private String drivingLicenceId = "";
    private String drivingLicence = "";
    //区县
    private String selTwoCode;
    /**
     * County name paired with selTwoCode; submit sends the county only when both are non-empty.
     */
    private String areaName_three;
    /**
     * Selections returned by the tag dialogs, replaced wholesale on confirm; validateInput reads
     * the checked flag of each item.
     */
    private List<AddTagDialog.TagItem> selectedTruckTypes = new ArrayList<>();
    private List<AddTagDialog.TagItem> selectedCertificates = new ArrayList<>();
    /**
     * Comma-joined certificate ids built by validateInput; it is sent as certificateLabelIds and
     * stored in the draft as the work licence value.
     */
    private String selCertificateCode = "";
    /**
     * Salary string sent to the server: "薪资面议", or "min-max" such as "6000-9000".
     */
    private String salarStr = "";
    //已选证件名称
    private String salarZhiliaoStr = "";
    private String workExperience = "";
    /**
     * Record being edited, set by the sticky JobDetailEvent; null means a new posting. It decides
     * whether an id is sent and which success branch runs.
     */
    private SeekJobListThreeModel.DataBean.ResultBean info;
    private GaoDeAddressModel gdAddressData;
    /**
     * Filled by adressData_two in province, city, county order, so picker indices line up with
     * gdAddressData.getData() indices.
     */
    private List<List<List<String>>> options3Items = new ArrayList<>();
    private List<String> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    /**
     * Last picked address indices, used to reopen the address picker at the same place.
     */
    private int option1 = 0;
    private int option2 = 0;
    private int option3 = 0;
    private String areaCode_two = "";
    /**
     * Set once the address picker lists are built, so the appending in adressData_two does not run
     * twice.
     */
    private boolean loadAddess = false;
    private String areaCode_one = "";
    private boolean loadLicenseData = false;
    private String areaName_one = "";
    private String areaName_two = "";
    private List<ProvinceBean> licenseList = new ArrayList<>();
    /**
     * True when a draft of this seekjobType was found for the user. Saving then updates instead of
     * inserting, a successful submit deletes the draft, and fillFromSeekJob runs after loading.
     */
    private boolean isFist = false;
    /**
     * Key that separates this screen's drafts from other seek-job types stored for the same user.
     */
    private String seekjobType = "seekjboDriver";
    /**
     * Starting row of the licence picker; only fillFromSeekJob changes it.
     */
    private int mDrivingLicenseIndex = 0;
    private String carTypeNames = "";
    private String name = "";
    private String phone = "";
    private String remake = "";
    private String welfare = "";
    private String carTypeIds = "";
    /**
     * Picker indices of the current low and high salary, handed to showSalaryWheel as its starting
     * positions.
     */
    private int salaryOne = 0;
    private int salaryTwo = 0;
    /**
     * minSelect and maxSelect are the salaryOptions indices of salaryMin and salaryMax, from
     * findSalaryIndex; the salary picker opens on them.
     */
    private int minSelect = 0;
    private int maxSelect = 0;
    private SeekJobBean mSeekJobBean;
    private String userId;

    /**
     * Starts the screen with no extras; edit data arrives through the sticky JobDetailEvent
     * instead.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AddUpdateThreeSeekJobDriverActivity.class);
        context.startActivity(intent);
    }

    /**
     * Routes taps to pickers, dialogs, exit or submit; the three salary views share one branch.
     */
    @OnClick({R.id.ib_back, R.id.et_drivingLicense, R.id.ll_salary, R.id.tvSalary_one, R.id.tvSalary_two,
            R.id.et_workAddress, R.id.et_carTypes, R.id.et_workLicense, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                confirmExit();
                break;
            //驾驶证
            case R.id.et_drivingLicense:
                // If the licence list is not built yet, this tap only builds it, and the picker
                // opens on the next tap.
                if (!loadLicenseData) {
                    loadDrivingData();
                } else {
                    showDrivingLicence();
                }
                break;
            //工作地点
            case R.id.et_workAddress:
                // Same pattern as the licence branch: the first tap before the lists exist only
                // builds them.
                if (!loadAddess) {
                    adressData_two();
                } else {
                    showWorkAddress();
                }
                break;
            case R.id.ll_salary:
            case R.id.tvSalary_one:
            case R.id.tvSalary_two:
                //薪资期望
                ActivityGuard.hideSoftInput(this);
                showSalaryWheel(salaryOne, salaryTwo);
                break;
            case R.id.et_workLicense:
                //其他证件
                showOtherCertificate();
                break;
            case R.id.et_carTypes:
                //选择车型
                showCarTypes();
                break;
            case R.id.btnSubmit:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * Checks the network and validates, then posts either a new card or an update.
     * validateInput(true) has to run first because it assigns name, phone, workExperience, the id
     * lists and salarStr that the parameters read. Code 0 finishes the screen, "无权限访问!" exits the
     * app, and code 1 shows the server message. Any other response only closes the loading dialog.
     */
    private void submit() {
        if (!NetUtils.isConnected(this)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        if (!validateInput(true)) return;
        //友盟统计:点击发布
        UmengTrackUtils.JobSubmitClick(this, carTypeNames, salarZhiliaoStr, "1", name, 1, salarStr, "有驾照", areaName_one, areaName_two, "", Integer.valueOf(SharedPreferencesUtils.getInstances(this).getString("type")), workExperience);
        //快速发布接口
        String reqUrl = IP.SAVE_FABU_FORJOB_TWO;
        // platformType, province and city are also added directly on the builder below, and
        // params.getParams() is merged after them.
        RequestParams params = new RequestParams(reqUrl);
        params.put("key", SharedPreferencesUtils.getInstances(this).getString("key"));
        params.put("cityId", areaCode_two);
        params.put("cityName", areaName_two);
        params.put("contacts", name);
        params.put("mobile", phone);
        params.put("provinceId", areaCode_one);
        params.put("provinceName", areaName_one);
        params.put("salary", salarStr);
        params.put("type", "1");
        params.put("workExperience", workExperience);
        params.put("certificateLabelIds", selCertificateCode);
        params.put("driveCardTypeId", drivingLicenceId);
        params.put("driveCardTypeName", drivingLicence);
        params.put("truckTypeIds", carTypeIds);
        //平台类型
        params.put("platformType", "android");
        //省市两个字段
        params.put("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("province"));
        // Missing preference values become empty strings, so the province and city keys are always
        // sent.
        params.put("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("city"));

        params.put("truckTypeNames", carTypeNames);
        // A draft or the address picker can leave the county empty, so it is sent only when both
        // its id and name exist.
        if (!TextUtils.isEmpty(selTwoCode) && !TextUtils.isEmpty(areaName_three)) {
            params.put("countyId", selTwoCode);
            params.put("countyName", areaName_three);
        }
        // validateInput does not read the remark, so it is read here; an empty remark leaves the
        // key out.
        remake = edResume.getText().toString();
        if (!TextUtils.isEmpty(remake)) {
            params.put("remark", remake);
        }
        // Sending the id makes the server treat the request as an update of that record.
        if (info != null) {
            params.put("id", info.getId());
        }
        // The dialog is created once, non-cancelable, and shown again on later submits; onAfter
        // dismisses it.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(this);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        postHttpBuilder().url(reqUrl)
                .addParams("platformType", "android")
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("province"))
                .addParams("city", !TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ? SharedPreferencesUtils.getInstances(activity).getString("city") : "")
                .params(params.getParams())
                .build()
                .execute(new NetworkErrorCallback<ForJobMsgModel>() {
                    @Override
                    public void onResponse(ForJobMsgModel model, int id) {
                        // Success. An edit posts a change event with false and stays off the
                        // detail page, while a new posting opens its detail page.
                        if (model.getCode() == 0) {
                            if (info != null) {
                                EventBus.getDefault().post(new RecruitChangeEvent(3, false));
                            } else {
                                EventBus.getDefault().post(new RecruitChangeEvent(3));
                                RecruitDetailsArg arg = new RecruitDetailsArg();
                                // The returned data is wrapped as a single-element list for the
                                // details argument.
                                arg.setTags(Collections.singletonList(model.getData()));
                                arg.setRecruitType(3);
                                arg.setFavorite(true);
                                arg.setEnabled(true);
                                //如果是修改的情况，则不需要跳转到详情界面的
                                RecruitDetailsActivity.startFromActivity(AddUpdateThreeSeekJobDriverActivity.this, arg);
                            }

                            // mSeekJobBean is the draft row loaded for this type, so a successful
                            // post removes it.
                            if (isFist) {
                                AppDataBase.getInstance().seekJobDao().delete(mSeekJobBean);
                            }

                            //友盟统计:发布结果
                            UmengTrackUtils.JobSubmitClickResult(getApplicationContext(), carTypeNames, salarZhiliaoStr, "1", name, 1, salarStr,
                                    "有驾照", areaName_one, areaName_two, "",
                                    Integer.valueOf(SharedPreferencesUtils.getInstances(getApplicationContext()).getString("type")),
                                    workExperience, 1, "");

                            finish();
                        } else if (model.getMsg() != null && model.getMsg().equals("无权限访问!")) {

                            //友盟统计:发布结果
                            UmengTrackUtils.JobSubmitClickResult(getApplicationContext(), carTypeNames, salarZhiliaoStr, "1", name, 1, salarStr,
                                    "有驾照", areaName_one, areaName_two, "",
                                    Integer.valueOf(SharedPreferencesUtils.getInstances(getApplicationContext()).getString("type")),
                                    workExperience, 0, model.getMsg().toString());

                            // This runs only when the code is not 0 and the message is exactly
                            // "无权限访问!".
                            DataError.exitApp(AddUpdateThreeSeekJobDriverActivity.this);
                        } else if (model.getCode() == 1) {
                            //友盟统计:发布结果
                            UmengTrackUtils.JobSubmitClickResult(getApplicationContext(), carTypeNames, salarZhiliaoStr, "1", name, 1, salarStr,
                                    "有驾照", areaName_one, areaName_two, "",
                                    Integer.valueOf(SharedPreferencesUtils.getInstances(getApplicationContext()).getString("type")),
                                    workExperience, 0, model.getMsg().toString());

                            // "null" is shown if the server sends no message.
                            ToastUtilsHelper.showLongCenter(model.getMsg() + "");
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        // Runs after the response, so the dialog shown above is closed whatever
                        // the outcome.
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Because the subscription is sticky, it receives the edit record even if it was posted before
     * this screen registered. fillFormFromJob reads info after the network loads.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getData(JobDetailEvent event) {
        info = event.getDetail();
        // Removing the sticky event keeps later subscribers from picking up the same record.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through the same save-or-stay prompt as the title bar button instead
        // of closing at once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出前弹出窗口提示
     */
    private void confirmExit() {
        // Asks before leaving. "保存后退出" saves the draft, reports the job type and finishes; "取消"
        // only records the click and keeps the user here.
        DialogHintUtils.showAlert(this, "提示",
                "您填写的名片信息还未进行发布，确定要退出吗？",
                "保存后退出", "取消", new ConfirmDialogListener() {
                    @Override
                    public void No() {
                        //友盟统计:名片信息取消保存
                        UmengTrackUtils.JobAlertClick(AddUpdateThreeSeekJobDriverActivity.this, "发布页", "取消");
                    }

                    @Override
                    public void Yes() {
                        // The draft is written before finish so the current field values are still
                        // readable.
                        saveLocalDraft();
                        requestJobType();
                        //友盟统计:名片信息保存后退出
                        UmengTrackUtils.JobAlertClick(AddUpdateThreeSeekJobDriverActivity.this, "发布页", "保存后退出");
                        finish();
                    }
                });
    }

    //把当前填写的内容保存为本地草稿
    private void saveLocalDraft() {
        // With false, validateInput never returns early or shows toasts; it only copies the
        // current inputs into fields before they are stored.
        validateInput(false);
        mSeekJobBean.setUserId(userId);
        mSeekJobBean.setSalarTemp(salarStr);
        mSeekJobBean.setCityId(areaCode_two);
        mSeekJobBean.setCityName(areaName_two);
        mSeekJobBean.setAreaId(selTwoCode);
        mSeekJobBean.setAreaName(areaName_three);
        mSeekJobBean.setName(name);
        mSeekJobBean.setPhone(phone);
        mSeekJobBean.setProvinceId(areaCode_one);
        mSeekJobBean.setProvinceName(areaName_one);
        mSeekJobBean.setType("1");
        mSeekJobBean.setWelfareLabelIds(welfare);
        mSeekJobBean.setDriverLicenseName(drivingLicence);
        mSeekJobBean.setDrivingLicenseId(drivingLicenceId);
        mSeekJobBean.setTruckTypeIds(carTypeIds);
        mSeekJobBean.setEtRemark(edResume.getText().toString());
        mSeekJobBean.setSeekjobType(seekjobType);
        // Stores the certificate id list from selCertificateCode; fillFromSeekJob matches it
        // against label ids.
        mSeekJobBean.setWorkLicenseNames(selCertificateCode);
        mSeekJobBean.setWorkExperienceId(workExperience);
        // There is one draft per user and type: an existing one, found in loadLocalDraft, is
        // updated, otherwise a new row is inserted.
        if (isFist) {
            AppDataBase.getInstance().seekJobDao().update(mSeekJobBean);
        } else {
            AppDataBase.getInstance().seekJobDao().insert(mSeekJobBean);
        }
    }

    /**
     * Salary picker columns: numbers in salaryOptions for both outer columns and the single "至" in
     * salaryUnits for the middle. initSalaryOptions rebuilds them on each call.
     */
    public List<String> salaryOptions;
    public List<String> salaryUnits;

    /**
     * The one and two arguments go to the builder, but the view's own setSelectOptions below, with
     * minSelect and maxSelect, applies after the data is set.
     */
    private void showSalaryWheel(int one, int two) {
        initSalaryOptions();
        // The listener's one, two and three shadow the method arguments. two is the "至" column and
        // is ignored; one and three are the low and high picks.
        OptionsPickerView.Builder pickerBuilder = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int one, int two, int three, View v) {
                salaryOne = one;
                salaryTwo = three;
                String salaryOne1 = salaryOptions.get(one);
                String salaryTwo2 = salaryOptions.get(three);
                // If either side is negotiable, both become negotiable, so a half-open range is
                // never stored.
                if (salaryOne1.equals("薪资面议") || salaryTwo2.equals("薪资面议")) {
                    //如果其中一个字段为薪资面议，则两个都为薪资面议
                    tvSalary_two.setText("薪资面议");
                    tvSalary_one.setText("薪资面议");
                    salaryMin = "薪资面议";
                    salaryMax = "薪资面议";
                } else {
                    // Every entry other than "薪资面议" is a digit string, so the parsing here reaches
                    // only numbers.
                    int salaryOneValue = Integer.valueOf(salaryOne1);
                    int salaryTwoValue = Integer.valueOf(salaryTwo2);
                    if (salaryOneValue == salaryTwoValue) {
                        tvSalary_two.setText(salaryOne1);
                        tvSalary_one.setText(salaryTwo2);
                        salaryMin = salaryOne1;
                        salaryMax = salaryTwo2;
                    }
                    // Example: picking 6000 and 9000 (indices 2 and 5) gives salaryMin "6000",
                    // salaryMax "9000" and leaves the indices as they are.
                    if (salaryOneValue < salaryTwoValue) {
                        tvSalary_two.setText(salaryTwo2);
                        tvSalary_one.setText(salaryOne1);
                        salaryMin = salaryOne1;
                        salaryMax = salaryTwo2;
                    }
                    // Reversed picks are put back in order. For example, 9000 at index 5 and 6000
                    // at index 2 swap salaryOne and salaryTwo to 2 and 5, and the labels read 6000
                    // then 9000.
                    if (salaryOneValue > salaryTwoValue) {
                        tvSalary_two.setText(salaryOne1);
                        tvSalary_one.setText(salaryTwo2);
                        //互换一下字段的数值
                        int previousSalaryOne = salaryOne;
                        salaryOne = salaryTwo;
                        salaryTwo = previousSalaryOne;
                        salaryMin = salaryTwo2;
                        salaryMax = salaryOne1;
                    }
                }
                //已经选择好结果的时候，对minSelect和maxSelect重新赋值
                minSelect = findSalaryIndex(salaryMin);
                // Recomputed from the final strings, so the next opening starts at the ordered
                // bounds.
                maxSelect = findSalaryIndex(salaryMax);
            }
        });
        pickerBuilder.setSubmitText("确定");
        pickerBuilder.setCancelText("取消");
        pickerBuilder.setTitleText("薪资选择");
        pickerBuilder.setContentTextSize(18);
        // The builder gets the caller's indices, but setSelectOptions on the built view below
        // takes precedence.
        pickerBuilder.setSelectOptions(one, 0, two);
        pickerBuilder.setTitleBgColor(getResources().getColor(R.color.add_update_three_recruit_driver_0052));
        pickerBuilder.setCancelColor(getResources().getColor(R.color.add_update_three_recruit_driver_0066));
        pickerBuilder.setSubmitColor(getResources().getColor(R.color.add_update_three_recruit_driver_0066));
        OptionsPickerView pickerView = pickerBuilder.build();
        // Non-linked columns: each wheel scrolls on its own, and the listener does the ordering
        // instead.
        pickerView.setNPicker(salaryOptions, salaryUnits, salaryOptions);
        pickerView.setSelectOptions(minSelect, 0, maxSelect);
        pickerView.show();
    }

    //找出薪资标签在数组中的位置
    private int findSalaryIndex(String salary) {
        // Linear search that returns 0, the negotiable entry, when nothing matches. A stored
        // "4500", for example, maps to 0.
        int value = 0;
        // fillFromSeekJob can call this before the salary picker was ever opened, so the list is
        // built on demand.
        if (salaryOptions == null) {
            initSalaryOptions();
        }
        for (int i = 0, size = salaryOptions.size(); i < size; i++) {
            if (salary.equals(salaryOptions.get(i))) {
                value = i;
                break;
            }
        }
        return value;
    }

    /**
     * Builds twelve entries: negotiable at index 0, then 5000 to 15000 in steps of 1000, so index
     * i from 1 up is 4000 + 1000·i (index 6 is 10000).
     */
    private void initSalaryOptions() {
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
     * Certificate tags, built once from the filter labels and reused by every dialog opening.
     */
    private List<AddTagDialog.TagItem> cardTypeOptions;

    //其他证件
    private void showOtherCertificate() {
        // Single-column certificate dialog. Confirming replaces the selection and writes the
        // comma-joined names into the field. An empty confirm empties the field, which then blocks
        // submit.
        ActivityGuard.closeKeyboard(this);
        AddTagDialog.Builder builder = new AddTagDialog.Builder(this);
        builder.setTitle("选择证件");
        builder.setHeight(400);
        builder.setItemWidth(100);
        builder.setSpanCount(1);
        builder.setItems(getCardTypeOptions());
        builder.setSelectedItems(selectedCertificates);
        builder.setConfirmListener(new AddTagDialog.ConfirmListener() {
            @Override
            public void onConfirm(List<AddTagDialog.TagItem> selectedItems) {
                selectedCertificates = selectedItems;
                // The display string is rebuilt from scratch, so earlier names do not accumulate.
                salarZhiliaoStr = "";
                for (AddTagDialog.TagItem item : selectedItems) {
                    if (TextUtils.isEmpty(salarZhiliaoStr)) {
                        salarZhiliaoStr = item.getName();
                    } else {
                        salarZhiliaoStr += "," + item.getName();
                    }
                }
                edWorkLicense.setText(salarZhiliaoStr);
            }

            @Override
            public void onCancel() {
            }
        });
        AddTagDialog dialog = builder.build();
        dialog.show();
    }

    //选择车型
    private void showCarTypes() {
        // Truck type dialog. Names are joined with "、" for display only; validateInput rebuilds
        // comma-joined names and ids from selectedTruckTypes.
        ActivityGuard.closeKeyboard(this);
        AddTagDialog.Builder builder = new AddTagDialog.Builder(this);
        builder.setTitle("选择车型");
        builder.setHeight(400);
        builder.setItems(getCarTypeOptions());
        builder.setSelectedItems(selectedTruckTypes);
        builder.setConfirmListener(new AddTagDialog.ConfirmListener() {
            @Override
            public void onConfirm(List<AddTagDialog.TagItem> selectedItems) {
                selectedTruckTypes = selectedItems;
                String carTypes = "";
                for (AddTagDialog.TagItem item : selectedItems) {
                    if (TextUtils.isEmpty(carTypes)) {
                        carTypes = item.getName();
                    } else {
                        carTypes = carTypes + "、" + item.getName();
                    }
                }
                edCarTypes.setText(carTypes);
            }

            @Override
            public void onCancel() {
            }
        });
        AddTagDialog dialog = builder.build();
        dialog.show();
    }

    private List<AddTagDialog.TagItem> getCardTypeOptions() {
        if (selectedCertificates != null && !selectedCertificates.isEmpty()) {
            for (int i = 0; i < selectedCertificates.size(); i++) {
                if (selectedCertificates.get(i).getName().equals("其他")) {
                    break;
                }
            }
        }
        // Checked flags are applied only when the cache is first built. With no prior selection,
        // "其他" starts checked; otherwise tags whose id matches a selected certificate are checked.
        // Later calls return the cache unchanged.
        if (ListUtils.isEmpty(cardTypeOptions)) {
            cardTypeOptions = TagListConverter.labelsToTags(shaiXuanModel.getData().getCertificateLabels());
            for (int i = 0; i < cardTypeOptions.size(); i++) {
                if (selectedCertificates.isEmpty()) {
                    if (cardTypeOptions.get(i).getName().equals("其他")) {
                        cardTypeOptions.get(i).setChecked(true);
                        break;
                    }
                } else {
                    for (int x = 0; x < selectedCertificates.size(); x++) {
                        if (cardTypeOptions.get(i).getId().equals(selectedCertificates.get(x).getId())) {
                            cardTypeOptions.get(i).setChecked(true);
                        }
                    }
                }
            }
        }
        return cardTypeOptions;
    }

    private void loadLocalDraft() {
        // The user id scopes the drafts, and a fresh bean is made first so saveLocalDraft has an
        // object even when no draft exists.
        userId = SharedPreferencesUtils.getInstances(this).getString("userId");
        mSeekJobBean = new SeekJobBean();
        if (userId == null) return;
        List<SeekJobBean> seekJobBean = AppDataBase.getInstance().seekJobDao().queryByUserId(userId); // 从数据库中获取数据
        if (seekJobBean != null && !seekJobBean.isEmpty()) {
            //只取当前求职类型的草稿
            for (int i = 0; i < seekJobBean.size(); i++) {
                String newSeekjobType = seekJobBean.get(i).getSeekjobType();
                // Only the first draft whose type matches this screen is used; drafts of other job
                // types for the same user are ignored.
                if (newSeekjobType.equals(seekjobType)){
                    //赋值
                    mSeekJobBean = seekJobBean.get(i);
                    // Marks that a draft row exists, which switches saving to update and makes the
                    // loaders call fillFromSeekJob.
                    isFist = true;
                    break;
                }
            }
        } else {
            return;
        }
    }

    private List<AddTagDialog.TagItem> carTypeOptions;

    /**
     * Builds the truck tags once, then applies checks on every call. With no selection "载货车" is
     * checked; otherwise tags whose id matches a selected item are checked, and existing checks
     * are not cleared.
     */
    public List<AddTagDialog.TagItem> getCarTypeOptions() {
        if (ListUtils.isEmpty(carTypeOptions)) {
            carTypeOptions = TagListConverter.truckTypesToTags(shaiXuanModel.getData().getTruckType());
        }
        for (int i = 0; i < carTypeOptions.size(); i++) {
            if (selectedTruckTypes.isEmpty()) {
                if (carTypeOptions.get(i).getName().equals("载货车")) {
                    carTypeOptions.get(i).setChecked(true);
                    break;
                }
            } else {
                for (int x = 0; x < selectedTruckTypes.size(); x++) {
                    if (selectedTruckTypes.get(x).getId().equals(carTypeOptions.get(i).getId())) {
                        carTypeOptions.get(i).setChecked(true);
                    }
                }
            }
        }
        return carTypeOptions;
    }

    private void initLoadShaiXuan() {
        // Loads filter data and then address data in sequence, since the form fill needs both. A
        // failure at either step shows the error view, whose retry runs the whole chain again.
        llLoading.showLoading();
        FilterRepository.getInstance().load(new FilterRepository.FilterSource.FilterCallback() {
            @Override
            public void onSuccess(ShaiXuanModel data) {
                shaiXuanModel = data;
                AddressRepository.getInstance().load(new AddressRepository.AddressSource.AddressCallback() {
                            @Override
                            public void onSuccess(GaoDeAddressModel data) {
                                gdAddressData = data;
                                if (llLoading != null) llLoading.showContent();
                                adressData_two();
                                loadDrivingData();
                                // The draft is applied first and the edit record after it, so the
                                // edit values win where both set a field.
                                if (isFist) {
                                    fillFromSeekJob(mSeekJobBean);
                                }
                                // Edit data is applied last, so it overrides the values a local
                                // draft set just before.
                                fillFormFromJob();
                            }

                            @Override
                            public void onFail(String msg) {
                                // The address lists were not built, so the flag stays false.
                                loadAddess = false;
                                showLoadFailure();
                            }
                        }
                );
            }

            @Override
            public void onFail(String msg) {
                showLoadFailure();
            }
        });
    }

    /**
     * The retry action calls initLoadShaiXuan again, restarting from the filter load.
     */
    private void showLoadFailure() {
        llLoading.showError("加载失败!", this::initLoadShaiXuan);
    }

    private void adressData_two() {
        // Flattens the address tree into the three picker lists. The lists only grow, so this must
        // run once, which loadAddess guards.
        for (GaoDeAddressModel.DataBean dataBean : gdAddressData.getData()) {
            //第一层
            options1Items.add(dataBean.getName());
            if (dataBean.getChildren() != null) {
                List<String> options2s = new ArrayList<>();
                List<List<String>> options3s = new ArrayList<>();
                for (GaoDeAddressModel.DataBean.ChildrenBeanX itemBean : dataBean.getChildren()) {
                    options2s.add(itemBean.getName());
                    // A city without counties gets its own name as its only county, so every city
                    // has at least one third-level entry.
                    if (itemBean.getChildren() != null) {
                        List<String> options3 = new ArrayList<>();
                        for (GaoDeAddressModel.DataBean.ChildrenBeanX.ChildrenBean z : itemBean.getChildren()) {
                            options3.add(z.getName());
                        }
                        options3s.add(options3);
                    } else {
                        List<String> options3 = new ArrayList<>();
                        options3.add(itemBean.getName());
                        options3s.add(options3);
                    }
                }
                options3Items.add(options3s);
                options2Items.add(options2s);
            } else {
                // A province without cities gets its own name as its only city and county, keeping
                // the three lists the same shape.
                List<String> options2s = new ArrayList<>();
                List<List<String>> options3s = new ArrayList<>();
                options2s.add(dataBean.getName());
                options2Items.add(options2s);
                List<String> options3 = new ArrayList<>();
                options3.add(dataBean.getName());
                options3s.add(options3);
                options3Items.add(options3s);
            }
        }
        loadAddess = true;
    }

    /**
     * 驾驶证种类
     */
    private void loadDrivingData() {
        // Converts the filter data to the licence list once; later calls keep the existing list.
        if (ListUtils.isEmpty(licenseList)) {
            licenseList = FilterDataHelper.toProvinceList(shaiXuanModel);
        }
        loadLicenseData = true;
    }

    //提交求职类型
    public void requestJobType() {
        // Reports job type "3" for the current key when leaving through the save prompt. Neither
        // the response nor a failure changes the screen.
        PostResFormBuilder params = OkHttpResUtils.post().url(IP.BOOKKEEPING_JOB_TYPE);
        params.addParams("key", SharedPreferencesUtils.getInstances(this).getString("key"))
                .addParams("jobType", "3")
                .build()
                .execute(new NetworkErrorCallback<ImgUploadModel>() {
                    @Override
                    public void onResponse(ImgUploadModel data, int id) {
                        data.getCode();
                    }

                    @Override
                    public void onFailed(Call call, Exception e, int id) {
                    }
                });
    }

    //显示工作地址
    private void showWorkAddress() {
        ActivityGuard.closeKeyboard(this);
        OptionsPickerView.OnOptionsSelectListener mOptionsSelectListener = new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int one, int two, int three, View v) {
                // Picker indices are read back against gdAddressData by the same positions, which
                // works because adressData_two built the lists in that order.
                option1 = one;
                option2 = two;
                option3 = three;
                areaName_one = gdAddressData.getData().get(one).getName();
                areaCode_one = gdAddressData.getData().get(one).get_id();
                // Filler entries in the picker have no matching child in the data. When the chosen
                // index is past the real child count, the city, and with it the county, is left
                // empty.
                if (ListUtils.size(gdAddressData.getData().get(one).getChildren()) - 1 >= two) {
                    areaName_two = gdAddressData.getData().get(one).getChildren().get(two).getName();
                    areaCode_two = gdAddressData.getData().get(one).getChildren().get(two).get_id();
                    // Same bounds check one level down; a filler county clears the county id and
                    // name.
                    if (ListUtils.size(gdAddressData.getData().get(one).getChildren().get(two).getChildren()) - 1 >= three) {
                        selTwoCode = gdAddressData.getData().get(one).getChildren().get(two).getChildren().get(three).get_id();
                        areaName_three = gdAddressData.getData().get(one).getChildren().get(two).getChildren().get(three).getName();
                    } else {
                        selTwoCode = "";
                        areaName_three = "";
                    }
                } else {
                    areaCode_two = "";
                    areaName_two = "";
                }
                // The field shows the joined province, city and county names, and only the stored
                // ids and names are submitted.
                edWorkAddress.setText(FilterDataHelper.joinParts(areaName_one, areaName_two, areaName_three));
            }
        };

        OptionsPickerView.Builder mOptionsPickerBuilder = new OptionsPickerView.Builder(this, mOptionsSelectListener);
        //标题
        mOptionsPickerBuilder.setTitleText("选择地区");
        mOptionsPickerBuilder.setLineSpacingMultiplier(2.5f);
        //选中的文字颜色
        mOptionsPickerBuilder.setTextColorCenter(ContextCompat.getColor(this, R.color.random_color_blue));
        //取消文字颜色
        mOptionsPickerBuilder.setCancelColor(ContextCompat.getColor(this, R.color.themeBlue));
        //标题栏背景色
        mOptionsPickerBuilder.setTitleBgColor(ContextCompat.getColor(this, R.color.line_bg));
        //确定文字颜色
        mOptionsPickerBuilder.setSubmitColor(ContextCompat.getColor(this, R.color.themeBlue));
        OptionsPickerView mOptionsPicker = mOptionsPickerBuilder.build();
        // Linked three-level lists: the second and third wheels follow the entry chosen in the
        // first.
        mOptionsPicker.setPicker(options1Items, options2Items, options3Items);//三级联动
        mOptionsPicker.setSelectOptions(option1, option2, option3);
        mOptionsPicker.show();
    }

    //驾驶证
    private void showDrivingLicence() {
        ActivityGuard.closeKeyboard(this);
        OptionsPickerView.OnOptionsSelectListener mOptionsSelectListener = new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int one, int two, int three, View v) {
                // The licence id is turned into a string here because it is sent and stored as
                // text.
                drivingLicenceId = licenseList.get(one).getId() + "";
                drivingLicence = licenseList.get(one).getName();
                edDrivingLicense.setText(drivingLicence);
            }
        };
        OptionsPickerView.Builder mOptionsPickerBuilder = new OptionsPickerView.Builder(this, mOptionsSelectListener);
        //标题
        mOptionsPickerBuilder.setTitleText("选择驾照类型");
        mOptionsPickerBuilder.setLineSpacingMultiplier(2.5f);
        //选中的文字颜色
        mOptionsPickerBuilder.setTextColorCenter(ContextCompat.getColor(this, R.color.random_color_blue));
        //取消文字颜色
        mOptionsPickerBuilder.setCancelColor(ContextCompat.getColor(this, R.color.themeBlue));
        //标题栏背景色
        mOptionsPickerBuilder.setTitleBgColor(ContextCompat.getColor(this, R.color.line_bg));
        //确定文字颜色
        mOptionsPickerBuilder.setSubmitColor(ContextCompat.getColor(this, R.color.themeBlue));
        OptionsPickerView mOptionsPicker = mOptionsPickerBuilder.build();
        mOptionsPicker.setPicker(licenseList);
        // Only draft restoring moves this starting row; otherwise the picker opens on the first
        // licence.
        mOptionsPicker.setSelectOptions(mDrivingLicenseIndex, 0, 0);
        mOptionsPicker.show();
    }

    //输入手机号码时按照3 4 4的位数插入空格
    private void handle() {
        // Formats the phone field as 3-4-4 digits while typing, so "13812345678" shows as "138
        // 1234 5678".
        edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilds the text: spaces are dropped except at positions 3 and 8. When the
                // builder reaches length 4 or 9 with a non-space last character, a space is
                // inserted before that character, so "1381" becomes "138 1".
                if (s == null || s.length() == 0) return;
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
                // setText triggers this callback again, but the rebuilt text then equals the
                // input, so the recursion stops after one pass.
                if (!sb.toString().equals(s.toString())) {
                    // The cursor goes one past the change, moves one further when it lands on an
                    // inserted space while adding, and moves back one when deleting.
                    int index = start + 1;
                    if (start < sb.length() && sb.charAt(start) == ' ') {
                        if (before == 0) {//add
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {//delete
                            index--;
                        }
                    }
                    edPhone.setText(sb.toString());
                    edPhone.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                //带空格的号码长度达到13位时关闭软键盘
                if (edPhone.getText().length() >= 13) {
                    // 13 characters means 11 digits plus two spaces, a complete number, so the
                    // keyboard is hidden.
                    ActivityGuard.hideSoftInput(AddUpdateThreeSeekJobDriverActivity.this);
                }
            }
        });
    }

    /**
     * The draft is read before the loads start, so isFist and mSeekJobBean are ready when the load
     * callbacks fill the form.
     */
    @Override
    public void initContent() {
        handle();
        edResume.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The remark length from StringUtils.getLength is shown against a limit of 200.
                int remainingCount = StringUtils.getLength(getViewText(edResume));
                updateRemainingCount(remainingCount);
            }
        });
        // The draft is read here and applied once the filter and address requests started below
        // have finished.
        loadLocalDraft();
        //加载筛选数据
        initLoadShaiXuan();
        //不能够点击
        tvSalary_two.setClickable(false);
    }

    /**
     * With showWarn true, it stops at the first missing or invalid input, shows a toast and
     * returns false. With false it never stops and only copies values into fields. The checks run
     * in this order: name, phone, licence, area, experience, car type field, certificate field,
     * then the car type names.
     */
    private boolean validateInput(boolean showWarn) {
        //联系人姓名
        name = edName.getText().toString();
        if (showWarn && TextUtils.isEmpty(name)) {
            ToastUtilsHelper.showLongCenter("请输入姓名");
            return false;
        }
        //电话号码，进行正则的判断
        phone = getViewText(edPhone);
        if (!TextUtils.isEmpty(phone)) {
            // Formatting spaces are removed, so "138 1234 5678" becomes "13812345678" before the
            // phone check.
            phone = phone.replaceAll(" ", "");
        }
        if (showWarn && (TextUtils.isEmpty(phone) || !PhoneNumberUtils.isPhoneNumber(phone))) {
            ToastUtilsHelper.showLongCenter("请输入电话号码");
            return false;
        }
        //驾照类型
        if (showWarn && TextUtils.isEmpty(drivingLicence)) {
            ToastUtilsHelper.showLongCenter("请选择驾照");
            return false;
        }
        //工作地点
        if (showWarn && (TextUtils.isEmpty(areaName_one) || TextUtils.isEmpty(areaName_two))) {
            // Both province and city are required; the county is optional.
            ToastUtilsHelper.showLongCenter("请选择工作地点");
            return false;
        }
        //工作经验
        workExperience = getViewText(etWorkExperience);
        if (showWarn && TextUtils.isEmpty(workExperience)) {
            ToastUtilsHelper.showLongCenter("请输入工作经验");
            return false;
        }
        // For a submit, the id list starts from this fixed id, and the checked certificate ids are
        // appended after it with commas.
        if (showWarn) {
            selCertificateCode = "01f79618-293c-4fe8-8e38-2794cfb5683d";
        }
        boolean isFirstToCertificate = true;
        // Only items still marked checked contribute ids.
        for (int i = 0; i < selectedCertificates.size(); i++) {
            if (selectedCertificates.get(i).isChecked()) {
                if (isFirstToCertificate) {
                    isFirstToCertificate = false;
                }
                if (TextUtils.isEmpty(selCertificateCode)) {
                    selCertificateCode = selectedCertificates.get(i).getId();
                } else {
                    selCertificateCode += "," + selectedCertificates.get(i).getId();
                }
            }
        }

        //车型
        String typeNames;
        String typeIds;
        // Checked truck types are joined with commas, e.g. names "A,B" with ids "1,2". An empty
        // selection falls back to "载货车" with id "3".
        if (!selectedTruckTypes.isEmpty()) {
            boolean isFirst = true;
            StringBuilder sb = new StringBuilder();
            StringBuilder sbId = new StringBuilder();
            for (AddTagDialog.TagItem item : selectedTruckTypes) {
                if (item.isChecked()) {
                    if (isFirst) {
                        isFirst = false;
                        sb = new StringBuilder();
                        sbId = new StringBuilder();
                    }
                    if (TextUtils.isEmpty(sb)) {
                        sb.append(item.getName());
                        sbId.append(item.getId());
                    } else {
                        sb.append(",");
                        sb.append(item.getName());
                        sbId.append(",");
                        sbId.append(item.getId());
                    }
                }
            }
            typeNames = sb.toString();
            typeIds = sbId.toString();
        } else {
            typeNames = "载货车";
            typeIds = "3";
        }

        // This check reads the displayed field, not selectedTruckTypes, so text filled in from the
        // edit record or a draft counts as a choice.
        if (showWarn && TextUtils.isEmpty(edCarTypes.getText().toString())) {
            ToastUtilsHelper.showLongCenter("请选择驾驶车型");
            return false;
        }
        // The joined names and ids are committed only after the car type field passes the check.
        carTypeNames = typeNames;
        carTypeIds = typeIds;
        if (showWarn && TextUtils.isEmpty(edWorkLicense.getText().toString())) {
            ToastUtilsHelper.showLongCenter("请选择其他证件");
            return false;
        }
        if (showWarn && TextUtils.isEmpty(carTypeNames)) {
            ToastUtilsHelper.showLongCenter("请选择找活意向");
            return false;
        }
        //拼接薪资，最高薪资为薪资面议时等于薪资面议
        salarStr = "薪资面议";
        // When the upper bound is negotiable, the whole salary is "薪资面议"; otherwise it is joined
        // like "6000-9000".
        if (!salaryMax.equals("薪资面议")) {
            salarStr = salaryMin + "-" + salaryMax;
        }
        return true;
    }

    /**
     * Fills the counter text from the status_input resource with the current length and the 200
     * limit.
     */
    private void updateRemainingCount(int remainingCount) {
        tvRemarkInputStatus.setText(getString(R.string.status_input, remainingCount, 200));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_addupdateseekjob_driver;
    }

    @Override
    public void parseIntent(Intent intent) {

    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * Loads the edit record into both the fields and the views, overwriting anything the draft
     * set. Without an edit record and without a draft, it only pre-fills the phone from
     * preferences and clears the remark.
     */
    private void fillFormFromJob() {
        if (info != null) {
            btnSubmit.setText("修改");
            // From here on the button reads "修改", marking the form as an edit.
            etWorkExperience.setText(String.valueOf(info.getWorkExperience()));
            //编辑回显填写过的内容
            String oldSalString = info.getSalary();
            //如果是薪资面议的话，则两个都等于薪资面议
            if (!oldSalString.equals("薪资面议")) {
                // A stored "6000-9000" splits into "6000" and "9000", and each passes through
                // formatLabelText before being stored and shown.
                salaryMin = FilterDataHelper.formatLabelText(oldSalString.split("-")[0]);
                salaryMax = FilterDataHelper.formatLabelText(oldSalString.split("-")[1]);
                tvSalary_one.setText(FilterDataHelper.formatLabelText(oldSalString.split("-")[0]));
                tvSalary_two.setText(FilterDataHelper.formatLabelText(oldSalString.split("-")[1]));
            } else {
                tvSalary_one.setText("薪资面议");
                tvSalary_two.setText("薪资面议");
            }
            //编辑细节，城市
            areaName_two = info.getCityName();
            areaCode_two = info.getCityId();
            selTwoCode = info.getCountyId();
            areaName_three = info.getCountyName();
            areaName_one = info.getProvinceName();
            areaCode_one = info.getProvinceId();
            //编辑的时候，数值进行回显
            edWorkAddress.setText(FilterDataHelper.joinParts(areaName_one, areaName_two, areaName_three));
            //回显驾驶证
            drivingLicenceId = info.getDriveCardTypeId();
            drivingLicence = info.getDriveCardTypeName();
            edDrivingLicense.setText(drivingLicence);
            //回显其他证件
            StringBuilder sb = new StringBuilder();
            // The certificate selection is rebuilt only from labels the record marks with checked
            // == 1, so earlier draft certificates are dropped.
            selectedCertificates.clear();
            List<TagModel> certificateLabels = info.getCertificateLabels();
            if (certificateLabels != null) {
                for (TagModel item : certificateLabels) {
                    if (item.getChecked() == 1) {
                        //有选中标签的情况下
                        if (TextUtils.isEmpty(sb)) {
                            sb.append(item.getName());
                        } else {
                            //不为空，说明需要拼接“，”这个分隔符
                            sb.append(",");
                            sb.append(item.getName());
                        }
                        selectedCertificates.add(new AddTagDialog.TagItem(item.getName(), item.get_id(), true));
                    }
                }
            }
            salarZhiliaoStr = sb.toString();
            edWorkLicense.setText(salarZhiliaoStr);

            //联系人回显
            edName.setText(info.getContacts());
            String decryptMobile;
            // A digits-only mobile is shown as it is; anything else goes through DES decryption
            // first.
            if (TextUtils.isDigitsOnly(info.getMobile())) {
                //表示数字是没有加密的状态
                decryptMobile = info.getMobile();
            } else {
                //DES解密,返回解密后的字符串
                decryptMobile = DESTwoUtils.decrypt(info.getMobile());
            }
            edPhone.setText(decryptMobile);

            // The truck selection is rebuilt from the record's type names, replacing any draft
            // selection.
            selectedTruckTypes.clear();
            StringBuilder sb1 = new StringBuilder();
            if (info.getTruckTypeNames() != null) {
                // Matches by name against the cached option tags and checks those same objects, so
                // the truck dialog opens with them already checked.
                List<AddTagDialog.TagItem> selectList = getCarTypeOptions();
                List<String> currentList = info.getTruckTypeNames();
                for (AddTagDialog.TagItem item : selectList) {
                    for (String item2 : currentList) {
                        if (TextUtils.equals(item2, item.getName())) {
                            item.setChecked(true);
                            selectedTruckTypes.add(item);
                            if (TextUtils.isEmpty(sb1)) {
                                sb1.append(item2);
                            } else {
                                sb1.append(",");
                                sb1.append(item2);
                            }
                        }
                    }
                }
            }
            edCarTypes.setText(sb1.toString());
            //其他信息
            edResume.setText(info.getRemark());
        } else if (!isFist) {
            // A new posting without a draft prefills the phone number stored in preferences.
            edPhone.setText(SharedPreferencesUtils.getInstances(this).getString("phone"));
            // Clears the remark for a fresh posting; the phone line above it uses the number saved
            // in preferences.
            edResume.setText("");
        }
    }

    //对传递过来的数值进行判空赋值
    private void fillFromSeekJob(SeekJobBean item) {
        // Restores a draft: each value is applied only when present, and the area fields are reset
        // to "" when missing. Certificate and truck ids are mapped back to names through the
        // filter data, so this needs shaiXuanModel loaded, which initLoadShaiXuan ensures.
        if (item != null) {
            //编辑回显填写过的内容
            if (item.getSalarTemp() != null && !TextUtils.isEmpty(item.getSalarTemp())) {
                // A draft salary such as "6000-9000" fills salaryMin, salaryMax and the labels,
                // the same way fillFormFromJob does.
                String salaryTemp = item.getSalarTemp();
                //如果是薪资面议的话，则两个都等于薪资面议
                if (!salaryTemp.equals("薪资面议")) {
                    //赋值
                    salaryMin = FilterDataHelper.formatLabelText(salaryTemp.split("-")[0]);
                    salaryMax = FilterDataHelper.formatLabelText(salaryTemp.split("-")[1]);
                    tvSalary_one.setText(FilterDataHelper.formatLabelText(salaryTemp.split("-")[0]));
                    tvSalary_two.setText(FilterDataHelper.formatLabelText(salaryTemp.split("-")[1]));
                    // The picker indices are refreshed so the salary wheel opens on the restored
                    // bounds, e.g. 6000 at index 2 and 9000 at index 5.
                    minSelect = findSalaryIndex(salaryMin);
                    maxSelect = findSalaryIndex(salaryMax);
                } else {
                    tvSalary_one.setText("薪资面议");
                    tvSalary_two.setText("薪资面议");
                    minSelect = 0;
                    maxSelect = 0;
                }
            }
            //编辑细节，城市
            if (item.getCityName() != null && !TextUtils.isEmpty(item.getCityName())) {
                // Each area field falls back to "", so a draft without an area leaves the area
                // check in validateInput failing.
                areaName_two = item.getCityName();
            } else {
                areaName_two = "";
            }
            if (item.getCityId() != null && !TextUtils.isEmpty(item.getCityId())) {
                areaCode_two = item.getCityId();
            } else {
                areaCode_two = "";
            }

            if (item.getProvinceName() != null && !TextUtils.isEmpty(item.getProvinceName())) {
                areaName_one = item.getProvinceName();
            } else {
                areaName_one = "";
            }
            if (item.getProvinceId() != null && !TextUtils.isEmpty(item.getProvinceId())) {
                areaCode_one = item.getProvinceId();
            } else {
                areaCode_one = "";
            }

            if (item.getAreaId() != null && !TextUtils.isEmpty(item.getAreaId())) {
                //不为空，赋值
                selTwoCode = item.getAreaId();
            } else {
                selTwoCode = "";
            }
            if (item.getAreaName() != null && !TextUtils.isEmpty(item.getAreaName())) {
                //不为空，赋值
                areaName_three = item.getAreaName();
            } else {
                areaName_three = "";
            }

            //编辑的时候，数值进行回显
            edWorkAddress.setText(FilterDataHelper.joinParts(areaName_one, areaName_two, areaName_three));
            //回显驾驶证
            if (item.getDriverLicenseName() != null && !TextUtils.isEmpty(item.getDriverLicenseName())) {
                //不为空，赋值
                drivingLicence = item.getDriverLicenseName();
                // The licence id is restored together with the name, since submit sends both.
                drivingLicenceId = item.getDrivingLicenseId();
                edDrivingLicense.setText(drivingLicence);
                //赋值符合条件的配置项
                if (drivingLicence.equals("A1")) {
                    // Maps the saved licence name to a fixed picker row: A1 to 0, A2 to 1, B1 to
                    // 2, B2 to 3, C1 to 4 and A1A2D to 5. Any other name keeps the current row.
                    mDrivingLicenseIndex = 0;
                } else if (drivingLicence.equals("A2")) {
                    mDrivingLicenseIndex = 1;
                } else if (drivingLicence.equals("B1")) {
                    mDrivingLicenseIndex = 2;
                } else if (drivingLicence.equals("B2")) {
                    mDrivingLicenseIndex = 3;
                } else if (drivingLicence.equals("C1")) {
                    mDrivingLicenseIndex = 4;
                } else if (drivingLicence.equals("A1A2D")) {
                    mDrivingLicenseIndex = 5;
                }
            }
            //回显其他证件
            if (item.getWorkLicenseNames() != null && !TextUtils.isEmpty(item.getWorkLicenseNames())) {
                // A single id is matched directly. A comma list is split, and the names come out
                // in filter label order rather than stored order, so stored "b,a" with labels
                // ordered a, b gives "a,b".
                if (!item.getWorkLicenseNames().contains(",")) {
                    for (int i = 0; i < shaiXuanModel.getData().getCertificateLabels().size(); i++) {
                        if (item.getWorkLicenseNames().equals(shaiXuanModel.getData().getCertificateLabels().get(i).get_id())) {
                            salarZhiliaoStr = shaiXuanModel.getData().getCertificateLabels().get(i).getName();
                            selectedCertificates.add(new AddTagDialog.TagItem(shaiXuanModel.getData().getCertificateLabels().get(i).getName(),
                                    shaiXuanModel.getData().getCertificateLabels().get(i).get_id(), true));
                            break;
                        }
                    }
                } else {
                    String[] certificateCities = item.getWorkLicenseNames().split(",");
                    for (int i = 0; i < shaiXuanModel.getData().getCertificateLabels().size(); i++) {
                        for (int x = 0; x < certificateCities.length; x++) {
                            if (certificateCities[x].equals(shaiXuanModel.getData().getCertificateLabels().get(i).get_id())) {
                                if (TextUtils.isEmpty(salarZhiliaoStr)) {
                                    salarZhiliaoStr=shaiXuanModel.getData().getCertificateLabels().get(i).getName();
                                } else {
                                    //不为空，说明需要拼接“，”这个分隔符
                                    salarZhiliaoStr+=","+shaiXuanModel.getData().getCertificateLabels().get(i).getName();
                                }
                                selectedCertificates.add(new AddTagDialog.TagItem(shaiXuanModel.getData().getCertificateLabels().get(i).getName(),
                                        shaiXuanModel.getData().getCertificateLabels().get(i).get_id(), true));
                            }
                        }
                    }
                }
                edWorkLicense.setText(salarZhiliaoStr);
            }

            if (item.getWorkExperienceId() != null && !TextUtils.isEmpty(item.getWorkExperienceId())) {
                //工作经验
                String workExperienceLabelId = item.getWorkExperienceId();
                // Experience is stored as the raw field text, so it goes back into both
                // workExperience and the field.
                workExperience=workExperienceLabelId;
                etWorkExperience.setText(item.getWorkExperienceId());
            }
            //车型回显
            selectedTruckTypes.clear();
            // The truck selection is rebuilt from the stored ids. Each filter truck type's id is
            // turned into a string for comparison, and the names are joined with commas in filter
            // order.
            StringBuilder sb = new StringBuilder();
            if (item.getTruckTypeIds() != null && !TextUtils.isEmpty(item.getTruckTypeIds())) {
                List<String> currentList = new ArrayList<>();
                if (item.getTruckTypeIds().contains(",")) {
                    //包含逗号的情况，拆分为数组
                    String[] philosopherIds = item.getTruckTypeIds().split(",");
                    for (int i = 0; i < philosopherIds.length; i++) {
                        currentList.add(philosopherIds[i]);
                    }
                } else {
                    currentList.add(item.getTruckTypeIds());
                }
                //数组遍历
                for (int i = 0; i < shaiXuanModel.getData().getTruckType().size(); i++) {
                    for (int x = 0; x < currentList.size(); x++) {
                        if (currentList.get(x).equals(shaiXuanModel.getData().getTruckType().get(i).get_id()+"")) {
                            if (TextUtils.isEmpty(sb)){
                                sb.append(shaiXuanModel.getData().getTruckType().get(i).getName());
                            }else {
                                sb.append("," + shaiXuanModel.getData().getTruckType().get(i).getName());
                            }
                            selectedTruckTypes.add(new AddTagDialog.TagItem(shaiXuanModel.getData().getTruckType().get(i).getName(),
                                    shaiXuanModel.getData().getTruckType().get(i).get_id()+"", true));

                        }
                    }
                }
            }
            // Writing the field even when nothing matched clears any older text, and an empty
            // field blocks submit.
            edCarTypes.setText(sb.toString());

            //联系人回显
            if (item.getName() != null && !TextUtils.isEmpty(item.getName())) {
                //不为空，赋值
                name = item.getName();
                edName.setText(name);
            }
            String decryptMobile = "";
            if (item.getPhone() != null && !TextUtils.isEmpty(item.getPhone())) {
                //不为空，赋值
                if (TextUtils.isDigitsOnly(item.getPhone())) {
                    //表示数字是没有加密的状态
                    decryptMobile = item.getPhone();
                } else {
                    //DES解密,返回解密后的字符串
                    decryptMobile = DESTwoUtils.decrypt(item.getPhone());
                }
                // The phone field gets the plain number; the text watcher then adds the display
                // spaces.
                phone = decryptMobile;
                edPhone.setText(decryptMobile);
            }

            if (item.getEtRemark() != null && !TextUtils.isEmpty(item.getEtRemark())) {
                //不为空，赋值
                remake = item.getEtRemark();
                edResume.setText(remake);
            }
        } else {
            // With no draft object, the phone is pre-filled from preferences and the remark is
            // cleared, as for a fresh posting.
            edPhone.setText(SharedPreferencesUtils.getInstances(this).getString("phone"));
            edResume.setText("");
        }
    }
}
