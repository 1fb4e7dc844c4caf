/*
 * Builds the form for creating or editing a repair job posting (machine repair, tire repair or
 * both) and restores, saves and submits it. initContent starts an asynchronous chain: filter
 * options arrive first, then the address tree, and only then are the pickers prepared and
 * displayDetails fills the form. Editing is signalled by a sticky RecruitDataEvent that sets
 * recruitDetail, while a per-user draft with type key "repair" is read from the local database.
 * Tag dialogs and option pickers write selections into shared fields, and collectForm turns views
 * and fields into the values that submitRecruit posts or saveRecord stores. Backing out asks
 * first, then saves the draft, reports the job type and closes.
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;

import app.api.NetworkErrorCallback;

import com.melbelor.LoadingLayout;

import app.dialog.TagListConverter;

import app.core.ActivityGuard;
import app.core.AddressRepository;
import app.core.FilterRepository;
import app.core.ListUtils;
import app.core.RequestParams;
import app.core.StringUtils;

import event.RecruitChangeEvent;
import events.RecruitDataEvent;

import app.recruit.filter.FilterDataHelper;

import java.util.Collections;
import java.util.ArrayList;
import java.util.List;

import listener.ConfirmDialogListener;

import app.log.Logger;

import nlwl.com.ui.R;
import nlwl.com.ui.args.RecruitDetailsArg;
import nlwl.com.ui.db.AppDataBase;
import nlwl.com.ui.db.data.RecruitBean;
import nlwl.com.ui.model.ForJobMsgModel;
import nlwl.com.ui.model.GaoDeAddressModel;
import nlwl.com.ui.model.ImgUploadModel;
import nlwl.com.ui.model.RecruitListThreeModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.model.TagModel;
import nlwl.com.ui.recruit.base.BaseRecruitActivity;
import nlwl.com.ui.recruit.dialog.AddTagDialog;
import nlwl.com.ui.recruit.dialog.AddTagDialog.ConfirmListener;
import nlwl.com.ui.recruit.dialog.AddTagDialog.TagItem;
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

import org.greenrobot.eventbus.ThreadMode;

import com.bigkoo.pickerview.OptionsPickerView;

/**
 * 招聘管理添加岗位
 */

public class AddUpdateThreeRecruitRepairActivity extends BaseRecruitActivity {
    /**
     * Work location chosen in the address picker, restored from a draft or copied from the posting
     * being edited; an empty string means no choice, and the county is only sent when both area
     * fields are non-empty.
     */
    private String cityName;
    private String cityId;
    private String areaName;
    private String areaId;
    @BindView(R.id.llLoading)
    LoadingLayout llLoading;
    @BindView(R.id.machine_repair)
    TextView tvMachineRepair;
    @BindView(R.id.tire_repair)
    TextView tvTireRepair;
    @BindView(R.id.salary_one)
    TextView tvSalary_one;
    @BindView(R.id.salary_two)
    TextView tvSalary_two;
    @BindView(R.id.work_address)
    TextView tvWorkAddress;
    @BindView(R.id.driving_license)
    TextView tvDrivingLicense;
    @BindView(R.id.work_experience)
    TextView tvWorkExperience;

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.et_jobdesc)
    EditText etJobDesc;
    @BindView(R.id.btn_repair_submit)
    Button btnSubmit;
    /**
     * Non-null only while editing an existing posting: the submit button reads "修改", the request
     * carries the posting id, the type toggles are disabled, and success does not open the details
     * screen.
     */
    private RecruitListThreeModel.DataBean.ResultBean recruitDetail;

    @BindView(R.id.tv_welfare)
    TextView tvWelfare;

    @BindView(R.id.tv_other)
    TextView tv_other;

    @BindView(R.id.tv_remark_input_status)
    TextView tvRemarkInputStatus;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.et_swp_number)
    EditText etNumber;
    @BindView(R.id.et_contacts)
    EditText etContacts;
    @BindView(R.id.et_swp_phone)
    EditText etPhone;
    @BindView(R.id.ll_machine_repair)
    LinearLayout llMachineRepair;
    @BindView(R.id.iv_machine_repair)
    ImageView ivMachineRepair;
    @BindView(R.id.ll_tire_repair)
    LinearLayout llTireRepair;
    @BindView(R.id.iv_tire_repair)
    ImageView ivTireRepair;
    /**
     * Filter options from FilterRepository; the tag builders and fillFromRecord read it without a
     * null check, so they may only run after loadFilterOptions has succeeded.
     */
    private ShaiXuanModel filterModel;
    private List<TagItem> workExperienceTags;
    /**
     * Candidate lists for the welfare and skill dialogs, built from filterModel on first use and
     * then reused, so their checked flags persist between dialog openings.
     */
    private List<TagItem> welfareTags = new ArrayList<>();
    private List<TagItem> skillTags = new ArrayList<>();
    DialogLoading loadingDialog;
    /**
     * Draft row for this user; isLocalRecord is true only when an existing row with the "repair"
     * key was found, which decides update versus insert in saveRecord and whether a successful
     * submit deletes the row.
     */
    private RecruitBean recruitBean;
    private boolean isLocalRecord;
    private String userId;
    //薪资选项
    private List<String> salaryOptions;
    /**
     * Middle column of the salary picker; it holds the single separator "至" between the minimum
     * and maximum columns.
     */
    private List<String> salaryUnits;
    //薪资起点
    private String salaryMin = "薪资面议";
    //薪资终点
    private String salaryMax = "薪资面议";
    /**
     * Final salary text built by collectForm, either "薪资面议" or "min-max", and used both for the
     * request and the saved draft.
     */
    private String salary = "";


    //招聘岗位类型：2 机修，3 轮胎，4 机修和轮胎，-1 未选择
    private int recruitType = 2;
    //工作经验
    private List<TagItem> selectedWorkExperience = new ArrayList<>();
    /**
     * Comma-joined names of the chosen work experience, shown in tvWorkExperience and passed to
     * tracking.
     */
    private String workExperienceName = "";

    //录取人数
    private String number = "";
    //联系人
    private String contacts = "";
    //联系电话
    private String phone = "";
    //驾照类型
    private String driveCardType = "无驾照";
    /**
     * Id of the chosen driving-license option, sent as hasDriverCard; the default "0" goes with
     * the default name "无驾照".
     */
    private String hasDriverCard = "0";
    private List<TagItem> drivingLicenseOptions;
    private List<TagItem> skillOptions;
    /**
     * Three aligned lists for the address picker: index i of provinceNames matches
     * cityNames.get(i), and cityNames.get(i).get(j) matches areaNames.get(i).get(j), so a picked
     * triple of positions maps back into addressModel.
     */
    private List<List<List<String>>> areaNames = new ArrayList<>();
    private List<List<String>> cityNames = new ArrayList<>();
    private List<String> provinceNames = new ArrayList<>();
    /**
     * Shared by the license and skill pickers: either prepare method sets it, and a tap while it
     * is false only prepares data without showing a picker.
     */
    private boolean dataLoaded;
    private GaoDeAddressModel addressModel;
    /**
     * Becomes true once prepareAddressData has filled the picker lists; while false, tapping the
     * address row loads or builds the lists instead of opening the picker.
     */
    private boolean addressLoaded;
    private String provinceId;
    private String provinceName;
    private List<TagItem> selectedWelfare = new ArrayList<>();
    private List<TagItem> selectedSkills = new ArrayList<>();
    /**
     * Key that separates this form's drafts from other drafts of the same user in the local table.
     */
    private String recruitTypeKey = "repair";
    private String skillNames = "";
    //职位福利标签id
    private String welfareIds = "";
    //工作车型id
    private String truckTypeIds = "";
    //工作车型
    private String truckTypeStr = "";
    //所需技能
    private String skillIds = "";
    //工作经验
    private String workExperienceId = "";
    private String remark = "";
    /**
     * Together these two flags decide recruitType and typeIds; the defaults (machine on, tire off)
     * match recruitType 2 and typeIds "2".
     */
    private boolean machineRepairSelected = true;
    private boolean tireRepairSelected = false;
    /**
     * Positions from the last salary selection, passed as defaults when the salary picker opens
     * again and swapped along with the values when the user picks min above max.
     */
    private int salaryMinPos = 0;
    private int salaryMaxPos = 0;
    /**
     * Picker positions recomputed from the current salary values by indexOfSalary; they are what
     * the built salary picker finally selects.
     */
    private int salaryMinIdx = 0;
    private int salaryMaxIdx = 0;
    private String welfareNames = "";
    private String typeIds = "2"; // 机修 2：,轮胎 3:，机修轮胎 2,3，不招聘:""
    /**
     * Last picked address positions, used to reopen the address picker on the same province, city
     * and area.
     */
    private int selectedProvince = 0;
    private int selectedCity = 0;
    private int selectedArea = 0;
    /**
     * Default row of the driving-license picker; only fillFromRecord changes it, setting 1 for
     * "有驾照" and 0 otherwise.
     */
    private int driveCardIndex = 0;

    /**
     * Both launchers start the screen without extras; data for editing reaches it through the
     * sticky RecruitDataEvent instead of the intent.
     */
    public static void launch(Activity targetActivity) {
        targetActivity.startActivity(new Intent(targetActivity, AddUpdateThreeRecruitRepairActivity.class));
    }

    public static void launchForResult(Activity targetActivity, int requestCode) {
        targetActivity.startActivityForResult(new Intent(targetActivity, AddUpdateThreeRecruitRepairActivity.class), requestCode);
    }

    /**
     * One handler for every clickable row; the picker rows hide the keyboard first so the bottom
     * picker is not covered.
     */
    @OnClick({R.id.salary_one, R.id.salary_two, R.id.salary, R.id.work_address, R.id.btn_repair_submit
            , R.id.driving_license,
            R.id.ll_machine_repair, R.id.ll_tire_repair, R.id.work_experience, R.id.ib_back
            , R.id.tv_welfare, R.id.tv_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.work_experience:
                showWorkExperiencePicker();
                break;
            case R.id.driving_license:
                ActivityGuard.hideKeyboard(getThis());
                // When license data is not prepared yet this tap only prepares it and returns, so
                // the picker appears on the next tap.
                if (!dataLoaded) {
                    prepareLicenseData();
                    return;
                }
                showDrivingLicensePicker();
                break;
            case R.id.ib_back:
                confirmExit();
                break;
            case R.id.ll_machine_repair:
                // The flag is flipped first, then the following checks recompute recruitType and
                // typeIds from both flags, later checks overriding earlier ones: machine off and
                // tire on gives 3 and "3", both on gives 4 and "2,3", both off gives -1 and "".
                if (machineRepairSelected) {//取消机修
                    ivMachineRepair.setImageResource(R.mipmap.icon_join_off);
                    machineRepairSelected = false;
                } else {//添加机修
                    ivMachineRepair.setImageResource(R.mipmap.icon_join_on);
                    machineRepairSelected = true;
                    recruitType = 2;
                }
                if (machineRepairSelected) {
                    recruitType = 2;
                    typeIds = "2";
                }
                if (tireRepairSelected) {
                    typeIds = "3";
                    recruitType = 3;
                }
                if (tireRepairSelected && machineRepairSelected) {
                    recruitType = 4;
                    typeIds = "2,3";
                }
                if ((!tireRepairSelected) && (!machineRepairSelected)) {
                    recruitType = -1;
                    typeIds = "";
                }
                break;
            case R.id.ll_tire_repair:
                // Mirror of the machine toggle: after flipping the tire flag, the same cascade
                // sets the final type, e.g. machine on and tire newly on ends at 4 and "2,3".
                if (tireRepairSelected) {//取消轮胎
                    ivTireRepair.setImageResource(R.mipmap.icon_join_off);
                    tireRepairSelected = false;
                } else {//添加
                    ivTireRepair.setImageResource(R.mipmap.icon_join_on);
                    tireRepairSelected = true;
                    recruitType = 3;
                }
                if (machineRepairSelected) {
                    typeIds = "2";
                    recruitType = 2;
                }
                if (tireRepairSelected) {
                    typeIds = "3";
                    recruitType = 3;
                }
                if (tireRepairSelected && machineRepairSelected) {
                    typeIds = "2,3";
                    recruitType = 4;
                }
                if ((!tireRepairSelected) && (!machineRepairSelected)) {
                    recruitType = -1;
                    typeIds = "";
                }
                break;
            case R.id.work_address:
                ActivityGuard.hideKeyboard(getThis());
                //初始化地址数据
                if (!addressLoaded) {
                    prepareAddressData();
                    return;
                }
                //显示地址选择器
                showAddressPicker();
                break;
            case R.id.btn_repair_submit:
                submitRecruit();
                break;

            case R.id.tv_welfare:
                showWelfarePicker();
                break;
            case R.id.tv_other:
                ActivityGuard.hideKeyboard(getThis());
                //初始化所需技能标签
                if (!dataLoaded) {
                    prepareOtherData();
                    return;
                }
                //显示所需技能选择器
                showSkillPicker();
                break;

            case R.id.salary_one:
            case R.id.salary_two:
            case R.id.salary:
                // The picker opens on the positions of the previous salary choice, which are 0
                // ("薪资面议") until something is picked.
                ActivityGuard.closeKeyboard(getThis());
                showSalaryPicker(salaryMinPos, salaryMaxPos);
                break;
        }
    }

    //显示工作经验选择器
    private void showWorkExperiencePicker() {
        ActivityGuard.hideKeyboard(getThis());
        AddTagDialog.Builder builder = new AddTagDialog.Builder(getThis());
        builder.setTitle("选择工作经验");
        builder.setHeight(300);
        builder.setItemWidth(100);
        builder.setSpanCount(1);
        builder.setMultiSelect(false);
        builder.setItems(getWorkExperienceTags());
        builder.setSelectedItems(selectedWorkExperience);
        builder.setConfirmListener(new AddTagDialog.ConfirmListener() {
            @Override
            public void onConfirm(List<TagItem> items) {
                selectedWorkExperience = items;
                workExperienceName = "";
                for (TagItem item : items) {
                    if (TextUtils.isEmpty(workExperienceName)) {
                        workExperienceName = item.getName();
                    } else {
                        workExperienceName = workExperienceName + "," + item.getName();
                    }
                }
                tvWorkExperience.setText(workExperienceName);
            }

            @Override
            public void onCancel() {
            }
        });
        builder.build().show();
    }
    //提交招聘
    private void submitRecruit() {
        if (!NetUtils.isConnected(AddUpdateThreeRecruitRepairActivity.this)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        boolean b = collectForm(true);
        if (!b) {
            return;
        }
        String key = SharedPreferencesUtils.getInstances(AddUpdateThreeRecruitRepairActivity.this).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(getThis());
            return;
        }
        // number is parsed here without a guard because collectForm(true) has already rejected
        // empty, non-numeric and non-positive values.
        UmengTrackUtils.JobSubmitClick(AddUpdateThreeRecruitRepairActivity.this, "", "", typeIds, contacts,
                TextUtils.isEmpty(number) ? 0 : Integer.valueOf(number), salary, driveCardType, provinceName, cityName,
                welfareNames, Integer.valueOf(SharedPreferencesUtils.getInstances(this).getString("type")), workExperienceName);
        String url = IP.SAVE_RECRUIT_TWO;
        RequestParams params = new RequestParams(url);
        params.put("key", key);

        params.put("provinceId", provinceId);//省ID
        params.put("provinceName", provinceName);//省名称
        params.put("cityId", cityId);//市id
        params.put("cityName", cityName);//市名称
        params.put("contacts", contacts); //联系人
        params.put("mobile", phone);//联系电话
        params.put("salary", salary);//薪资
        params.put("type", String.valueOf(recruitType));//职位
        params.put("number", number); //招聘人数
        params.put("skillIds", skillIds); //所需技能
        params.put("welfareLabelIds", welfareIds);//职位福利
        params.put("workExperience", workExperienceId);//工作经验
        params.put("driveCardTypeName", driveCardType); //驾照类型
        params.put("platformType", "android");
        // These province and city values come from stored preferences, default to an empty string,
        // and are separate from the work address picked in the form.
        params.put("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("province"));
        params.put("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("city"));//市名称
        params.put("hasDriverCard", hasDriverCard);//是否有证
        if (!TextUtils.isEmpty(areaId) && !TextUtils.isEmpty(areaName)) {
            params.put("countyId", areaId);//区id
            params.put("countyName", areaName);//区名称
        }
        if (!TextUtils.isEmpty(remark)) {
            params.put("remark", remark);//备注
        }
        //招聘类型
        if (recruitType == 0) {
            ToastUtilsHelper.showShortCenter("请选择类型");
            return;
        }
        // Sending the id of the posting being edited; without recruitDetail no id is sent.
        if (recruitDetail != null) {
            params.put("id", recruitDetail.getId());
        }

        // The loading dialog is created once, made non-cancelable, and reused on later submits;
        // onAfter dismisses it whatever the outcome.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(AddUpdateThreeRecruitRepairActivity.this);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }

        postHttpBuilder().url(params.getUrl()).params(params.getParams()).build().execute(new NetworkErrorCallback<ForJobMsgModel>() {
            @Override
            public void onResponse(ForJobMsgModel forJobMsgModel, int id) {
                // Code 0 is success: an edit posts a change event and just closes, a new posting
                // posts a change event and opens the details screen with the returned data as its
                // single tag; either way the draft row is deleted and the screen finishes.
                if (forJobMsgModel.getCode() == 0) {
                    if (recruitDetail != null) {
                        EventBus.getDefault().post(new RecruitChangeEvent(2, false));
                    } else {
                        EventBus.getDefault().post(new RecruitChangeEvent(2));
                        RecruitDetailsArg arg = new RecruitDetailsArg();
                        arg.setTags(Collections.singletonList(forJobMsgModel.getData()));
                        arg.setFavorite(true);
                        arg.setEnabled(true);
                        arg.setRecruitType(2);
                        RecruitDetailsActivity.startFromActivity(getThis(), arg);
                    }
                    if (isLocalRecord) {
                        AppDataBase.getInstance().recruitDao().delete(AddUpdateThreeRecruitRepairActivity.this.recruitBean);
                    }
                    UmengTrackUtils.JobSubmitClickResult(AddUpdateThreeRecruitRepairActivity.this.getApplicationContext(), "", "", typeIds, contacts,
                            Integer.valueOf(number), salary, driveCardType, provinceName, cityName,
                            welfareNames, Integer.valueOf(SharedPreferencesUtils.getInstances(AddUpdateThreeRecruitRepairActivity.this.getApplicationContext()).getString("type")), workExperienceName, 1, "");
                    finish();
                } else if (forJobMsgModel.getMsg() != null && forJobMsgModel.getMsg().equals("无权限访问!")) {
                    UmengTrackUtils.JobSubmitClickResult(AddUpdateThreeRecruitRepairActivity.this.getApplicationContext(), "", "", typeIds, contacts,
                            Integer.valueOf(number), salary, driveCardType, provinceName, cityName,
                            welfareNames, Integer.valueOf(SharedPreferencesUtils.getInstances(AddUpdateThreeRecruitRepairActivity.this.getApplicationContext()).getString("type")), workExperienceName, 0, forJobMsgModel.getMsg().toString());
                    DataError.exitApp(getThis());
                } else if (forJobMsgModel.getCode() == 1) {
                    ToastUtilsHelper.showLongCenter(forJobMsgModel.getMsg() + "");
                    UmengTrackUtils.JobSubmitClickResult(AddUpdateThreeRecruitRepairActivity.this.getApplicationContext(), "", "", typeIds, contacts,
                            Integer.valueOf(number), salary, driveCardType, provinceName, cityName,
                            welfareNames, Integer.valueOf(SharedPreferencesUtils.getInstances(AddUpdateThreeRecruitRepairActivity.this.getApplicationContext()).getString("type")), workExperienceName, 0, forJobMsgModel.getMsg().toString());
                }
            }

            @Override
            public void onAfter(int id) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Sticky delivery lets an event posted before this screen subscribed still arrive; removing it
     * afterwards keeps later subscribers from receiving the same posting, and displayDetails reads
     * recruitDetail once both loads finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getData(RecruitDataEvent event) {
        this.recruitDetail = event.getRecruit();
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recruit_repair;
    }

    /**
     * The hardware back key goes through the same save-or-stay dialog as the back button and
     * consumes the event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //这里重写返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initContent() {
        // Only afterTextChanged does work: every edit of the job description recounts its length
        // for the counter.
        etJobDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateRemarkCount(StringUtils.length(getViewText(etJobDesc)));
            }
        });
        // loadLocalRecord runs right after the filter load is started; the draft is filled by
        // whichever of the two finds both the draft flag and filterModel set.
        loadFilterOptions();
        tvSalary_two.setClickable(false);
        loadLocalRecord();
    }

    /**
     * A blank RecruitBean is created before anything else so saveRecord always has a row to fill
     * even when no userId is stored; the first draft whose type key equals "repair" is taken and
     * marks isLocalRecord.
     */
    private void loadLocalRecord() {
        userId = SharedPreferencesUtils.getInstances(AddUpdateThreeRecruitRepairActivity.this).getString("userId");
        recruitBean = new RecruitBean();

        if (userId == null) {
            return;
        }
        List<RecruitBean> beans = AppDataBase.getInstance().recruitDao().queryByUserId(userId);
        if (beans != null && !beans.isEmpty()) {
            for (int i = 0; i < beans.size(); i++) {
                if (beans.get(i).getRecruitType().equals(recruitTypeKey)) {
                    recruitBean = beans.get(i);
                    isLocalRecord = true;
                    break;
                }
            }

            // When no draft matches, the blank bean is passed on. Its null fields leave every form
            // value untouched.
            // Without filter options yet, the draft is filled once they arrive in loadFilterOptions.
            if (recruitBean != null && filterModel != null) {
                fillFromRecord(recruitBean);
            }
        }
    }

    /**
     * The dialog offers "保存后退出", which stores the draft, reports the job type and finishes, or
     * "取消", which stays on the form; each choice is tracked.
     */
    private void confirmExit() {
        DialogHintUtils.showAlert(AddUpdateThreeRecruitRepairActivity.this, "提示", "您填写的招聘信息还未进行发布，确定要退出吗？", "保存后退出", "取消", new ConfirmDialogListener() {
            @Override
            public void Yes() {
                UmengTrackUtils.JobAlertClick(getThis(), "发布页", "保存后退出");
                saveRecord();
                postJobType();
                finish();
            }

            @Override
            public void No() {
                UmengTrackUtils.JobAlertClick(getThis(), "发布页", "取消");
            }
        });
    }

    /**
     * Shows the current description length against a limit of 1000 using the
     * text_input_content_count string.
     */
    public void updateRemarkCount(int length) {
        tvRemarkInputStatus.setText(getString(R.string.text_input_content_count, length,
                1000));
    }

    /**
     * Opens the skill dialog with the cached skill tags and current selection; confirm replaces
     * selectedSkills and shows the joined names, and the ids are joined later in collectForm.
     */
    private void showSkillPicker() {
        ActivityGuard.hideKeyboard(getThis());
        AddTagDialog.Builder builder = new AddTagDialog.Builder(AddUpdateThreeRecruitRepairActivity.this);
        builder.setTitle("所需技能");
        builder.setHeight(300);
        builder.setItems(getSkillTags());
        builder.setSelectedItems(selectedSkills);
        builder.setConfirmListener(new ConfirmListener() {
            @Override
            public void onConfirm(List<TagItem> items) {
                selectedSkills = items;
                String selectedNames = "";
                for (TagItem item : items) {
                    if (TextUtils.isEmpty(selectedNames)) {
                        selectedNames = item.getName();
                    } else {
                        selectedNames = selectedNames + "," + item.getName();
                    }
                }
                if (TextUtils.isEmpty(selectedNames)) {
                    tv_other.setText("");
                } else {
                    tv_other.setText(selectedNames);
                }
            }

            @Override
            public void onCancel() {
            }
        });
        builder.build().show();
    }

    /**
     * Opens the welfare dialog; confirm replaces selectedWelfare and shows the comma-joined names,
     * and the ids are joined later in collectForm.
     */
    private void showWelfarePicker() {
        ActivityGuard.hideKeyboard(getThis());
        AddTagDialog.Builder builder = new AddTagDialog.Builder(AddUpdateThreeRecruitRepairActivity.this);
        builder.setTitle("岗位福利");
        builder.setHeight(300);
        builder.setItems(getWelfareTags());
        builder.setSelectedItems(selectedWelfare);
        builder.setConfirmListener(new ConfirmListener() {
            @Override
            public void onConfirm(List<TagItem> items) {
                selectedWelfare = items;
                String selectedNames = "";
                for (TagItem item : items) {
                    if (TextUtils.isEmpty(selectedNames)) {
                        selectedNames = item.getName();
                    } else {
                        selectedNames = selectedNames + "," + item.getName();
                    }
                }
                if (TextUtils.isEmpty(selectedNames)) {
                    tvWelfare.setText("");
                } else {
                    tvWelfare.setText(selectedNames);
                }
            }

            @Override
            public void onCancel() {
            }
        });
        builder.build().show();
    }

    /**
     * Returns the cached welfare tags, first unchecking "其他" when a selection exists without it;
     * e.g. selected [五险] leaves "其他" unchecked, while an empty selection leaves its default check.
     * On first use the list is built from filterModel with only "其他" checked.
     */
    private List<TagItem> getWelfareTags() {
        //已选福利中没有“其他”时，取消候选列表里“其他”的默认勾选
        boolean flagQita = false;
        if (selectedWelfare != null && !selectedWelfare.isEmpty()) {
            for (int i = 0; i < selectedWelfare.size(); i++) {
                if (selectedWelfare.get(i).getName().equals("其他")) {
                    flagQita = true;
                    break;
                }
            }
            if (!flagQita) {
                if (ListUtils.isNotEmpty(welfareTags)) {
                    for (int j = 0; j < welfareTags.size(); j++) {
                        if (welfareTags.get(j).getName().equals("其他")) {
                            welfareTags.get(j).setChecked(false);
                            break;
                        }
                    }
                }
            }
        }

        if (ListUtils.isNotEmpty(welfareTags)) {
            return welfareTags;
        }
        welfareTags = new ArrayList<>();
        for (int i = 0; i < filterModel.getData().getWelfareLabels().size(); i++) {
            if (filterModel.getData().getWelfareLabels().get(i).getName().equals("其他")) {
                welfareTags.add(new TagItem(filterModel.getData().getWelfareLabels().get(i).getName(), filterModel.getData().getWelfareLabels().get(i).get_id(), true));
            } else {
                welfareTags.add(new TagItem(filterModel.getData().getWelfareLabels().get(i).getName(), filterModel.getData().getWelfareLabels().get(i).get_id(), false));
            }
        }
        return welfareTags;
    }

    /**
     * collectForm(false) copies view values without validation or the default welfare, so
     * partially filled forms still save; salary goes into the SalarTemp column and skill ids into
     * WelfareLabelIdsTempSkill, which fillFromRecord reads back.
     */
    private void saveRecord() {
        //保存数据到本地数据库
        collectForm(false);
        recruitBean.setUserId(userId);
        recruitBean.setSalarTemp(salary);
        recruitBean.setNumber(number);
        recruitBean.setCityId(cityId);
        recruitBean.setCityName(cityName);
        recruitBean.setAreaId(areaId);
        recruitBean.setAreaName(areaName);
        recruitBean.setName(contacts);
        recruitBean.setPhone(phone);
        recruitBean.setProvinceId(provinceId);
        recruitBean.setProvinceName(provinceName);
        recruitBean.setType(String.valueOf(recruitType));
        recruitBean.setWelfareLabelIds(welfareIds);
        recruitBean.setTruckTypeIds(truckTypeIds);
        recruitBean.setTruckTypeStr(truckTypeStr);
        recruitBean.setEtRemark(remark);
        recruitBean.setRecruitType(recruitTypeKey);
        recruitBean.setWelfareLabelIdsTempSkill(skillIds);
        recruitBean.setWorkExperienceId(workExperienceId);
        recruitBean.setDriveCardTypeName(driveCardType);

        if (isLocalRecord) {
            AppDataBase.getInstance().recruitDao().update(recruitBean);
        } else {
            AppDataBase.getInstance().recruitDao().insert(recruitBean);
        }
    }


    /**
     * Runs only after both the filter and address loads succeed; for an edit it copies the posting
     * into fields and views, for a new posting it fills the stored phone when empty and clears the
     * description unless a draft was restored.
     */
    private void displayDetails() {
        if (recruitDetail != null) {
            btnSubmit.setText("修改");
            recruitType = recruitDetail.getType();
            Logger.logDebug(tag + "displayDetails#type:" + recruitType);

            // Work experience arrives as a number and is matched to a tag by its id text; only the
            // first match is selected, and no match leaves the field empty.
            String workExperienceCode = String.valueOf(recruitDetail.getWorkExperience());
            selectedWorkExperience.clear();
            workExperienceName = "";
            for (TagItem item : getWorkExperienceTags()) {
                if (TextUtils.equals(workExperienceCode, item.getId())) {
                    workExperienceName = item.getName();
                    selectedWorkExperience.add(item);
                    break;
                }
            }
            //禁止按钮的点击
            llMachineRepair.setOnClickListener(null);
            llTireRepair.setOnClickListener(null);
            tvWorkExperience.setText(workExperienceName);
            String salary = recruitDetail.getSalary();
            // Anything other than "薪资面议" is split on "-", e.g. "6000-9000" gives min "6000" and
            // max "9000" after formatLabelText.
            if (!salary.equals("薪资面议")) {
                salaryMin = FilterDataHelper.formatLabelText(salary.split("-")[0]);
                salaryMax = FilterDataHelper.formatLabelText(salary.split("-")[1]);
                tvSalary_one.setText(FilterDataHelper.formatLabelText(salary.split("-")[0]));
                tvSalary_two.setText(FilterDataHelper.formatLabelText(salary.split("-")[1]));
            } else {
                tvSalary_one.setText("薪资面议");
                tvSalary_two.setText("薪资面议");
            }

            etNumber.setText(String.valueOf(recruitDetail.getNumber()));
            cityName = recruitDetail.getCityName();
            cityId = recruitDetail.getCityId();
            areaId = recruitDetail.getCountyId();
            areaName = recruitDetail.getCountyName();
            provinceName = recruitDetail.getProvinceName();
            provinceId = recruitDetail.getProvinceId();
            tvWorkAddress.setText(FilterDataHelper.joinParts(provinceName, cityName, areaName));
            hasDriverCard = recruitDetail.getHasDriverCard();
            driveCardType = recruitDetail.getDriveCardTypeName();
            tvDrivingLicense.setText(driveCardType);

            // Posting tags are converted and only those reported as checked become the welfare
            // selection and the joined label text; skills below follow the same rule.
            List<TagItem> tagItems = TagListConverter.tagModelsToTags(recruitDetail.getWelfareLabels());

            selectedWelfare.clear();
            String selectedNames = "";
            if (ListUtils.isNotEmpty(tagItems)) {
                for (TagItem item : tagItems) {
                    if (item.isChecked()) {
                        selectedWelfare.add(item);
                        if (TextUtils.isEmpty(selectedNames)) {
                            selectedNames = item.getName();
                        } else {
                            selectedNames = selectedNames + "," + item.getName();
                        }
                    }
                }
            }

            List<TagItem> skillItems = TagListConverter.tagModelsToTags(recruitDetail.getSkills());
            skillNames = "";
            selectedSkills.clear();
            if (ListUtils.isNotEmpty(skillItems)) {
                for (TagItem Item : skillItems) {
                    if (Item.isChecked()) {
                        selectedSkills.add(Item);
                        if (TextUtils.isEmpty(skillNames)) {
                            skillNames = Item.getName();
                        } else {
                            skillNames = skillNames + "," + Item.getName();
                        }
                    }
                }
            }

            tvWelfare.setText(selectedNames);
            tv_other.setText(skillNames);
            etContacts.setText(recruitDetail.getContacts());
            String mobile = "";
            // An all-digit mobile is shown as is; any other value is passed through
            // DESTwoUtils.decrypt before display.
            if (TextUtils.isDigitsOnly(recruitDetail.getMobile())) {
                mobile = recruitDetail.getMobile();
            } else {
                mobile = DESTwoUtils.decrypt(recruitDetail.getMobile());
            }
            this.etPhone.setText(mobile);
            etJobDesc.setText(recruitDetail.getRemark());
        } else {//新增
            //默认的手机号码
            if (TextUtils.isEmpty(getViewText(etPhone))) {
                etPhone.setText(SharedPreferencesUtils.getInstances(AddUpdateThreeRecruitRepairActivity.this)
                        .getString("phone"));
            }
            // A new posting without a restored draft starts with an empty description; with a
            // draft, the restored remark is kept.
            if (!isLocalRecord) {
                etJobDesc.setText("");
            }
        }

        //设置类型选择的状态
        displayRecruitType(recruitType);
    }

    /**
     * Sets the two toggle icons and typeIds for types 2, 3 and 4; any other value such as -1
     * changes nothing, and the selection flags are not touched here.
     */
    private void displayRecruitType(int type) {
        if (type == 2) {
            ivMachineRepair.setImageResource(R.mipmap.icon_join_on);
            ivTireRepair.setImageResource(R.mipmap.icon_join_off);
            typeIds = "2";
        } else if (type == 3) {
            ivTireRepair.setImageResource(R.mipmap.icon_join_on);
            ivMachineRepair.setImageResource(R.mipmap.icon_join_off);
            typeIds = "3";
        } else if (type == 4) {
            ivMachineRepair.setImageResource(R.mipmap.icon_join_on);
            ivTireRepair.setImageResource(R.mipmap.icon_join_on);
            typeIds = "2,3";
        }
    }

    /**
     * Built once from filterModel with every skill unchecked; later calls return the same list.
     */
    private List<TagItem> getSkillTags() {
        if (ListUtils.isNotEmpty(skillTags)) {
            return skillTags;
        }
        skillTags = new ArrayList<>();
        for (int i = 0; i < filterModel.getData().getSkills().size(); i++) {
            skillTags.add(new TagItem(filterModel.getData().getSkills().get(i).getName(), filterModel.getData().getSkills().get(i).getId(), false));
        }
        return skillTags;
    }

    /**
     * Built from filterModel the first time it is empty, with the "5年以上" tag marked checked; later
     * calls reuse the list.
     */
    private List<TagItem> getWorkExperienceTags() {
        if (ListUtils.isEmpty(workExperienceTags)) {
            workExperienceTags = TagListConverter.workExperienceToTags(filterModel.getData().getWorkExperience());
            for (int i = 0; i < workExperienceTags.size(); i++) {
                if (workExperienceTags.get(i).getName().equals("5年以上")) {
                    workExperienceTags.get(i).setChecked(true);
                    break;
                }
            }
        }
        return workExperienceTags;
    }

    /**
     * Without an address tree this starts loadCityData, whose success callback calls back in; with
     * a tree it appends one entry per province, giving a city without areas one area named after
     * the city and a province without cities one city and one area named after the province, so
     * the three lists stay aligned.
     */
    private void prepareAddressData() {
        if (isAddressEmpty(addressModel)) {
            loadCityData();
        } else {
            for (GaoDeAddressModel.DataBean provinceBean : addressModel.getData()) {
                provinceNames.add(provinceBean.getName());
                if (provinceBean.getChildren() != null) {
                    List<String> cities = new ArrayList<>();
                    List<List<String>> areas = new ArrayList<>();
                    for (GaoDeAddressModel.DataBean.ChildrenBeanX cityBean : provinceBean.getChildren()) {
                        cities.add(cityBean.getName());
                        if (cityBean.getChildren() != null) {
                            List<String> yArea = new ArrayList<>();
                            for (GaoDeAddressModel.DataBean.ChildrenBeanX.ChildrenBean areaBean : cityBean.getChildren()) {
                                yArea.add(areaBean.getName());
                            }
                            areas.add(yArea);
                        } else {
                            List<String> addressItem = new ArrayList<>();
                            addressItem.add(cityBean.getName());
                            areas.add(addressItem);
                        }
                    }
                    areaNames.add(areas);
                    cityNames.add(cities);
                } else {
                    List<String> cities = new ArrayList<>();
                    List<List<String>> areas = new ArrayList<>();
                    cities.add(provinceBean.getName());
                    cityNames.add(cities);
                    List<String> yArea = new ArrayList<>();
                    yArea.add(provinceBean.getName());
                    areas.add(yArea);
                    areaNames.add(areas);
                }
            }
            addressLoaded = true;
        }
    }

    /**
     * Builds the driving-license options from filterModel once and marks picker data as ready.
     */
    private void prepareLicenseData() {
        if (ListUtils.isEmpty(drivingLicenseOptions)) {
            drivingLicenseOptions = FilterDataHelper.toDriveCardTags(filterModel);
        }
        dataLoaded = true;
    }

    /**
     * Builds the skill options from filterModel once and marks picker data as ready, sharing the
     * flag with the license data.
     */
    private void prepareOtherData() {
        if (ListUtils.isEmpty(skillOptions)) {
            skillOptions = FilterDataHelper.toSkillTags(filterModel);
        }
        dataLoaded = true;
    }


    /**
     * Posts job type "2" with the stored key when the user leaves with a saved draft; the response
     * code is read but not acted on, and failures are ignored.
     */
    public void postJobType() {
        PostResFormBuilder postResFormBuilder;
        postResFormBuilder = OkHttpResUtils
                .post().url(IP.BOOKKEEPING_JOB_TYPE);
        String key = SharedPreferencesUtils.getInstances(AddUpdateThreeRecruitRepairActivity.this).getString("key");
        String recruirstr2 = "2";
        postResFormBuilder.addParams("key", key)
                .addParams("jobType", recruirstr2).build()
                .execute(new NetworkErrorCallback<ImgUploadModel>() {
                    @Override
                    public void onResponse(ImgUploadModel oilListModel, int id) {
                        oilListModel.getCode();
                    }

                    @Override
                    public void onFailed(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * Picked positions are checked against the model before use: a province with 3 cities has size
     * - 1 = 2, so a city position of 3 clears the city fields, and an area position past its list
     * clears the area fields.
     */
    private void showAddressPicker() {
        OptionsPickerView.OnOptionsSelectListener optionsSelectListener = new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                selectedProvince = options1;
                selectedCity = options2;
                selectedArea = options3;
                provinceName = addressModel.getData().get(options1).getName();
                provinceId = addressModel.getData().get(options1).get_id();

                if (ListUtils.sizeOf(addressModel.getData().get(options1).getChildren()) - 1 >= options2) {
                    cityName = addressModel.getData().get(options1).getChildren().get(options2).getName();
                    cityId = addressModel.getData().get(options1).getChildren().get(options2).get_id();
                    //所选下标超出区列表时清空区信息
                    if (ListUtils.sizeOf(addressModel.getData().get(options1).getChildren().get(options2)
                            .getChildren()) - 1 >= options3) {
                        areaId = addressModel.getData().get(options1).getChildren().get(options2)
                                .getChildren().get(options3).get_id();
                        areaName = addressModel.getData().get(options1).getChildren().get(options2).getChildren()
                                .get(options3).getName();

                    } else {
                        areaId = "";
                        areaName = "";
                    }

                } else {
                    cityId = "";
                    cityName = "";
                }


                String text = FilterDataHelper.joinParts(provinceName, cityName, areaName);
                tvWorkAddress.setText(text);
            }
        };
        OptionsPickerView.Builder optionsPickerBuilder = new OptionsPickerView.Builder(this, optionsSelectListener);
        optionsPickerBuilder.setTitleText("地区选择");
        optionsPickerBuilder.setLineSpacingMultiplier(2.5F);
        optionsPickerBuilder.setTitleBgColor(ContextCompat.getColor(this, R.color.toolbaryellow));
        optionsPickerBuilder.setSubmitColor(ContextCompat.getColor(this, R.color.white));
        optionsPickerBuilder.setTitleColor(ContextCompat.getColor(this, R.color.appwhit));
        optionsPickerBuilder.setCancelColor(ContextCompat.getColor(this, R.color.white));
        OptionsPickerView optionsPicker = optionsPickerBuilder.build();
        // The picker receives the aligned province, city and area lists and reopens on the last
        // chosen positions.
        optionsPicker.setPicker(provinceNames, cityNames, areaNames);
        optionsPicker.setSelectOptions(selectedProvince, selectedCity, selectedArea);
        optionsPicker.show();
    }

    /**
     * The picked row supplies both hasDriverCard (its id) and the displayed name; the picker opens
     * on driveCardIndex.
     */
    private void showDrivingLicensePicker() {
        OptionsPickerView.OnOptionsSelectListener optionsSelectListener = (options1, options2, options3, v) -> {
            hasDriverCard = drivingLicenseOptions.get(options1).getId();
            driveCardType = drivingLicenseOptions.get(options1).getName();
            tvDrivingLicense.setText(driveCardType);
        };
        OptionsPickerView.Builder optionsPickerBuilder = new OptionsPickerView.Builder(this, optionsSelectListener);
        optionsPickerBuilder.setTitleText("是否有驾照");
        optionsPickerBuilder.setLineSpacingMultiplier(2.5F);
        optionsPickerBuilder.setTitleBgColor(ContextCompat.getColor(this, R.color.toolbaryellow));
        optionsPickerBuilder.setSubmitColor(ContextCompat.getColor(this, R.color.white));
        optionsPickerBuilder.setTitleColor(ContextCompat.getColor(this, R.color.appwhit));
        optionsPickerBuilder.setCancelColor(ContextCompat.getColor(this, R.color.white));
        OptionsPickerView optionsPicker = optionsPickerBuilder.build();
        optionsPicker.setPicker(drivingLicenseOptions);
        optionsPicker.setSelectOptions(driveCardIndex, 0, 0);
        optionsPicker.show();
    }


    /**
     * On success the model is stored and prepareAddressData runs again to build the lists; on
     * failure the flag stays false so the next tap retries the load.
     */
    private void loadCityData() {
        AddressRepository.getInstance().load(new AddressRepository.AddressSource.AddressCallback() {
            @Override
            public void onSuccess(GaoDeAddressModel model) {
                addressModel = model;
                prepareAddressData();
            }

            @Override
            public void onFail(String errMsg) {
                addressLoaded = false;
            }
        });
    }

    private boolean isAddressEmpty(GaoDeAddressModel addressModel) {
        return addressModel == null || addressModel.getData() == null;
    }


    /**
     * Shows the loading view, then on success stores the filter options, fills a pending draft,
     * starts the address load and shows the content without waiting for it; on failure shows an
     * error whose retry calls this method again.
     */
    private void loadFilterOptions() {
        llLoading.showLoading();
        FilterRepository.getInstance().load(new FilterRepository.FilterSource.FilterCallback() {
            @Override
            public void onSuccess(ShaiXuanModel shaiXuanModel) {
                filterModel = shaiXuanModel;
                if (isLocalRecord) {
                    fillFromRecord(recruitBean);
                }
                AddressRepository.getInstance().load(new AddressRepository.AddressSource.AddressCallback() {
                    @Override
                    public void onSuccess(GaoDeAddressModel model) {
                        // Everything that needs both the filter options and the address tree runs
                        // here, in order: address lists, license data, skill data, then
                        // displayDetails; if the address load fails none of these run on this
                        // path.
                        addressModel = model;
                        prepareAddressData();
                        prepareLicenseData();
                        prepareOtherData();
                        displayDetails();
                    }

                    @Override
                    public void onFail(String errMsg) {
                        addressLoaded = false;
                    }
                });

                // The loading view is checked before use because the callback can arrive when the
                // bound view is no longer set.
                LoadingLayout loadingLayout = llLoading;
                if (loadingLayout != null) {
                    llLoading.showContent();
                }
            }

            @Override
            public void onFail(String errMsg) {
                LoadingLayout loadingLayout = llLoading;
                if (loadingLayout != null) {
                    llLoading.showError("加载失败!", () -> {
                        loadFilterOptions();
                    });
                }
            }
        });
    }

    /**
     * With isNeedValid true it checks contact, phone, head count, job type, experience, license,
     * region and welfare in that order, showing a toast and returning false at the first failure;
     * with false it never returns false and only copies values into fields.
     */
    private boolean collectForm(boolean isNeedValid) {

        contacts = getViewText(etContacts);
        if (isNeedValid && TextUtils.isEmpty(contacts)) {
            ToastUtilsHelper.showLongCenter("请输入姓名");
            return false;
        }
        phone = getViewText(etPhone);
        String selectedSkillNames = "";

        // Spaces are stripped from the phone only when validating, so a number typed with spaces
        // passes isPhoneNumber but a saved draft keeps the spaces.
        if (isNeedValid && !TextUtils.isEmpty(phone)) {
            phone = phone.replaceAll(" ", "");
        }
        if (isNeedValid && (TextUtils.isEmpty(phone) || !PhoneNumberUtils.isPhoneNumber(phone))) {
            ToastUtilsHelper.showLongCenter("请输入电话号码");
            return false;
        }
        number = getViewText(etNumber);
        if (isNeedValid && TextUtils.isEmpty(number)) {
            ToastUtilsHelper.showLongCenter("请输入人数");
            return false;
        }
        // A non-numeric count is treated as 0 so it fails the same check as a non-positive one,
        // e.g. "abc" gives 0 and "-3" gives -3, both rejected.
        if (!TextUtils.isEmpty(number)) {
            int pepoleNumber;
            try {
                pepoleNumber = Integer.parseInt(number);
            } catch (NumberFormatException e) {
                pepoleNumber = 0;
            }
            if (isNeedValid && pepoleNumber <= 0) {
                ToastUtilsHelper.showLongCenter("人数要大于0");
                return false;
            }
        }
        if (isNeedValid && recruitType == -1) {
            ToastUtilsHelper.showLongCenter("请选择需要招聘的岗位");
            return false;
        }
        // The first selected experience id wins; with nothing selected the id stays "5".
        workExperienceId = "5";
        for (TagItem item : selectedWorkExperience) {
            workExperienceId = item.getId();
            break;
        }
        if (isNeedValid && TextUtils.isEmpty(workExperienceId)) {
            ToastUtilsHelper.showLongCenter("请选择从业经验");
            return false;
        }
        if (isNeedValid && (TextUtils.isEmpty(hasDriverCard) || TextUtils.isEmpty(driveCardType))) {
            ToastUtilsHelper.showLongCenter("请选择驾照");
            return false;
        }
        if (isNeedValid && (TextUtils.isEmpty(provinceName) || TextUtils.isEmpty(cityName))) {
            ToastUtilsHelper.showLongCenter("请选择地区");
            return false;
        }
        String selectedIds = "";
        String selectedNames = "";
        // When validating with no welfare selected, a fixed id paired with the name "其他" is
        // preset; the join loop then adds nothing since the selection is empty.
        if (isNeedValid && selectedWelfare.isEmpty()) {
            selectedIds = "7dc17acb-9524-4234-a5a4-c23813367aa4";
            selectedNames = "其他";
        }
        // Ids and names are comma-joined in selection order, e.g. tags (A, id a) and (B, id b)
        // give "a,b" and "A,B"; skills are joined the same way below.
        for (TagItem item : selectedWelfare) {
            if (TextUtils.isEmpty(selectedNames)) {
                selectedIds = item.getId();
                selectedNames = item.getName();
            } else {
                selectedIds = selectedIds + "," + item.getId();
                selectedNames = selectedNames + "," + item.getName();
            }
        }
        skillIds = "";
        for (TagItem TagItem : selectedSkills) {
            if (TextUtils.isEmpty(skillIds)) {
                skillIds = TagItem.getId();
                selectedSkillNames = TagItem.getName();
            } else {
                skillIds = skillIds + "," + TagItem.getId();
                selectedSkillNames = selectedSkillNames + "," + TagItem.getName();
            }
        }
        welfareIds = selectedIds;
        welfareNames = selectedNames;
        // This check reads the displayed welfare text rather than the joined ids, so it depends on
        // the label being set by a dialog, draft or posting.
        if (isNeedValid && TextUtils.isEmpty(tvWelfare.getText().toString())) {
            ToastUtilsHelper.showLongCenter("请选择福利");
            return false;
        }
        //装配薪资
        salary = "薪资面议";
        if (!salaryMax.equals("薪资面议")) {
            salary = salaryMin + "-" + salaryMax;
        }

        remark = etJobDesc.getText().toString();
        return true;
    }

    /**
     * Restores a draft field by field: most fields change only when the stored value is non-empty,
     * but location fields are reset to "" when missing; skill, experience and welfare ids are
     * matched against filterModel, and matches are appended to the current selections.
     */
    private void fillFromRecord(RecruitBean recruitBean) {
        if (recruitBean != null) {
            if (recruitBean.getSalarTemp() != null && !TextUtils.isEmpty(recruitBean.getSalarTemp())) {
                String salaryText = recruitBean.getSalarTemp();
                // The stored salary is split on "-", e.g. "6000-9000" gives 6000 and 9000, and
                // their positions in the option list become the picker defaults.
                if (!salaryText.equals("薪资面议")) {
                    salaryMin = FilterDataHelper.formatLabelText(salaryText.split("-")[0]);
                    salaryMax = FilterDataHelper.formatLabelText(salaryText.split("-")[1]);
                    tvSalary_one.setText(FilterDataHelper.formatLabelText(salaryText.split("-")[0]));
                    tvSalary_two.setText(FilterDataHelper.formatLabelText(salaryText.split("-")[1]));
                    salaryMinIdx = indexOfSalary(salaryMin);
                    salaryMaxIdx = indexOfSalary(salaryMax);
                } else {
                    tvSalary_one.setText("薪资面议");
                    tvSalary_two.setText("薪资面议");
                    salaryMinIdx = 0;
                    salaryMaxIdx = 0;
                }
            }

            if (recruitBean.getNumber() != null && !TextUtils.isEmpty(recruitBean.getNumber())) {
                etNumber.setText(String.valueOf(recruitBean.getNumber()));
            }

            if (recruitBean.getCityName() != null && !TextUtils.isEmpty(recruitBean.getCityName())) {
                cityName = recruitBean.getCityName();
            } else {
                cityName = "";
            }
            if (recruitBean.getCityId() != null && !TextUtils.isEmpty(recruitBean.getCityId())) {
                cityId = recruitBean.getCityId();
            } else {
                cityId = "";
            }
            if (recruitBean.getProvinceName() != null && !TextUtils.isEmpty(recruitBean.getProvinceName())) {
                provinceName = recruitBean.getProvinceName();
            } else {
                provinceName = "";
            }
            if (recruitBean.getProvinceId() != null && !TextUtils.isEmpty(recruitBean.getProvinceId())) {
                provinceId = recruitBean.getProvinceId();
            } else {
                provinceId = "";
            }
            if (recruitBean.getAreaId() != null && !TextUtils.isEmpty(recruitBean.getAreaId())) {
                areaId = recruitBean.getAreaId();
            } else {
                areaId = "";
            }
            if (recruitBean.getAreaName() != null && !TextUtils.isEmpty(recruitBean.getAreaName())) {
                areaName = recruitBean.getAreaName();
            } else {
                areaName = "";
            }
            tvWorkAddress.setText(FilterDataHelper.joinParts(provinceName, cityName, areaName));
            if (recruitBean.getDriveCardTypeName() != null && !TextUtils.isEmpty(recruitBean.getDriveCardTypeName())) {
                driveCardType = recruitBean.getDriveCardTypeName();
                tvDrivingLicense.setText(driveCardType);
                // Only the name "有驾照" selects picker row 1; any other stored name selects row 0.
                if (driveCardType.equals("有驾照")) {
                    driveCardIndex = 1;
                } else {
                    driveCardIndex = 0;
                }
            }
            if (recruitBean.getType() != null) {
                // The stored type text is parsed and both toggle flags are derived from it, e.g. 4
                // turns both on and 3 only the tire one, before the icons are updated.
                int type = Integer.valueOf(recruitBean.getType());
                recruitType = type;
                machineRepairSelected = type == 2 || type == 4;
                tireRepairSelected = type == 3 || type == 4;
                displayRecruitType(type);
            }
            // A comma list such as "s1,s2" is matched in filterModel order, so names follow the
            // option order rather than the stored order; a single id is compared whole, and each
            // match becomes a checked selected tag.
            if (recruitBean.getWelfareLabelIdsTempSkill() != null && !TextUtils.isEmpty(recruitBean.getWelfareLabelIdsTempSkill())) {
                if (recruitBean.getWelfareLabelIdsTempSkill().contains(",")) {
                    String[] idLabel = recruitBean.getWelfareLabelIdsTempSkill().split(",");
                    for (int i = 0; i < filterModel.getData().getSkills().size(); i++) {
                        for (int j = 0; j < idLabel.length; j++) {
                            if (idLabel[j].equals(filterModel.getData().getSkills().get(i).getId())) {
                                if (TextUtils.isEmpty(skillNames)) {
                                    skillNames = filterModel.getData().getSkills().get(i).getName();
                                } else {
                                    skillNames = skillNames
                                            + ","
                                            + filterModel.getData().getSkills().get(i)
                                            .getName();
                                }
                                selectedSkills.add(new TagItem(filterModel.getData().getSkills().get(i).getName(), filterModel.getData().getSkills().get(i).getId(), true));
                            }
                        }
                    }
                } else {
                    for (int j = 0; j < filterModel.getData().getSkills().size(); j++) {
                        if (recruitBean.getWelfareLabelIdsTempSkill().equals(filterModel.getData().getSkills().get(j).getId())) {
                            skillNames = filterModel.getData().getSkills().get(j).getName();
                            selectedSkills.add(new TagItem(filterModel.getData().getSkills().get(j).getName(), filterModel.getData().getSkills().get(j).getId(), true));
                        }
                    }
                }
                tv_other.setText(skillNames);
            }
            // Every filter experience option whose id equals the stored id is added to the
            // selection and names the displayed text.
            if (recruitBean.getWorkExperienceId() != null && !TextUtils.isEmpty(recruitBean.getWorkExperienceId())) {
                for (int j = 0; j < filterModel.getData().getWorkExperience().size(); j++) {
                    if (recruitBean.getWorkExperienceId().equals(filterModel.getData().getWorkExperience().get(j).getId())) {
                        workExperienceName = filterModel.getData().getWorkExperience().get(j).getName();
                        selectedWorkExperience.add(new TagItem(filterModel.getData().getWorkExperience().get(j).getName(), filterModel.getData().getWorkExperience().get(j).getId(), true));
                    }
                }
                tvWorkExperience.setText(workExperienceName);
            }
            // Stored welfare ids are matched against filterModel, wrapped as TagModel with a third
            // argument of 1, converted to tags, and only tags reported as checked join
            // selectedWelfare; the label shows the matched names.
            if (recruitBean.getWelfareLabelIds() != null && !TextUtils.isEmpty(recruitBean.getWelfareLabelIds())) {
                List<TagModel> tagModelList = new ArrayList<>();
                String temsWelfare = "";
                if (recruitBean.getWelfareLabelIds().contains(",")) {
                    String[] idLabel = recruitBean.getWelfareLabelIds().split(",");
                    for (int i = 0; i < filterModel.getData().getWelfareLabels().size(); i++) {
                        for (int j = 0; j < idLabel.length; j++) {
                            if (idLabel[j].equals(filterModel.getData().getWelfareLabels().get(i).get_id())) {
                                if (TextUtils.isEmpty(temsWelfare)) {
                                    temsWelfare = filterModel.getData().getWelfareLabels().get(i).getName();
                                } else {
                                    temsWelfare = temsWelfare
                                            + ","
                                            + filterModel.getData().getWelfareLabels().get(i)
                                            .getName();
                                }
                                TagModel tagSaModel = new TagModel(filterModel.getData().getWelfareLabels().get(i).getName(),
                                        filterModel.getData().getWelfareLabels().get(i).get_id(), 1);
                                tagModelList.add(tagSaModel);
                            }
                        }
                    }
                } else {
                    for (int j = 0; j < filterModel.getData().getWelfareLabels().size(); j++) {
                        if (recruitBean.getWelfareLabelIds().equals(filterModel.getData().getWelfareLabels().get(j).get_id())) {
                            temsWelfare = filterModel.getData().getWelfareLabels().get(j).getName();
                            TagModel tagBean = new TagModel(filterModel.getData().getWelfareLabels().get(j).getName(),
                                    filterModel.getData().getWelfareLabels().get(j).get_id(), 1);
                            tagModelList.add(tagBean);
                            break;
                        }
                    }
                }
                tvWelfare.setText(temsWelfare);
                List<TagItem> tagItems = TagListConverter.tagModelsToTags(tagModelList);
                if (ListUtils.isNotEmpty(tagItems)) {
                    for (TagItem item : tagItems) {
                        if (item.isChecked()) {
                            selectedWelfare.add(item);
                        }
                    }
                }

            }
            if (recruitBean.getName() != null && !TextUtils.isEmpty(recruitBean.getName())) {
                contacts = recruitBean.getName();
                etContacts.setText(contacts);
            }
            if (recruitBean.getPhone() != null && !TextUtils.isEmpty(recruitBean.getPhone())) {
                // An all-digit phone is used as stored; anything else is passed through
                // DESTwoUtils.decrypt before filling the field.
                if (TextUtils.isDigitsOnly(recruitBean.getPhone())) {
                    phone = recruitBean.getPhone();
                } else {
                    phone = DESTwoUtils.decrypt(recruitBean.getPhone());
                }
                etPhone.setText(phone);
            }
            if (recruitBean.getEtRemark() != null && !TextUtils.isEmpty(recruitBean.getEtRemark())) {
                remark = recruitBean.getEtRemark();
                etJobDesc.setText(remark);
            }
        } else {//新增
            //默认的手机号码
            etPhone.setText(SharedPreferencesUtils.getInstances(AddUpdateThreeRecruitRepairActivity.this)
                    .getString("phone"));
            etJobDesc.setText("");
        }
    }

    /**
     * Rebuilt on every call: position 0 is "薪资面议" and positions 1 to 11 are 5000 to 15000 in steps
     * of 1000, with a single separator column.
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
     * Returns the position of a salary value, or 0 when absent; e.g. "8000" gives 4 and "5500"
     * gives 0, which is the "薪资面议" slot.
     */
    private int indexOfSalary(String salary) {
        if (salaryOptions == null) {
            initSalaryOptions();
        }
        for (int i = 0; i < salaryOptions.size(); i++) {
            if (salary.equals(salaryOptions.get(i))) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Either column at "薪资面议" makes the whole salary "薪资面议"; otherwise the two values are ordered
     * so min is not above max, e.g. picking 9000 then 6000 shows 6000 and 9000, stores min 6000
     * and max 9000, and swaps the stored positions.
     */
    private void showSalaryPicker(int defaultPos1, int defaultPos2) {
        initSalaryOptions();
        OptionsPickerView.Builder optionsPickerBuilder = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                salaryMinPos = options1;
                salaryMaxPos = options3;
                String salaryMin2 = salaryOptions.get(options1);
                String salaryMax2 = salaryOptions.get(options3);
                if (salaryMin2.equals("薪资面议") || salaryMax2.equals("薪资面议")) {
                    tvSalary_two.setText("薪资面议");
                    tvSalary_one.setText("薪资面议");
                    salaryMin = "薪资面议";
                    salaryMax = "薪资面议";
                } else {
                    int min = Integer.valueOf(salaryMin2);
                    int max = Integer.valueOf(salaryMax2);
                    if (min == max) {
                        tvSalary_two.setText(salaryMin2);
                        tvSalary_one.setText(salaryMax2);
                        salaryMin = salaryMin2;
                        salaryMax = salaryMax2;
                    }
                    if (min < max) {
                        tvSalary_two.setText(salaryMax2);
                        tvSalary_one.setText(salaryMin2);
                        salaryMin = salaryMin2;
                        salaryMax = salaryMax2;
                    }
                    if (min > max) {
                        tvSalary_two.setText(salaryMin2);
                        tvSalary_one.setText(salaryMax2);
                        int tmp = salaryMinPos;
                        salaryMinPos = salaryMaxPos;
                        salaryMaxPos = tmp;
                        salaryMin = salaryMax2;
                        salaryMax = salaryMin2;
                    }
                }
                salaryMinIdx = indexOfSalary(salaryMin);
                salaryMaxIdx = indexOfSalary(salaryMax);
            }
        });
        optionsPickerBuilder.setSubmitText("确定");
        optionsPickerBuilder.setCancelText("取消");
        optionsPickerBuilder.setTitleText("薪资选择");
        optionsPickerBuilder.setContentTextSize(18);
        optionsPickerBuilder.setSelectOptions(defaultPos1, 0, defaultPos2);
        optionsPickerBuilder.setTitleColor(getResources().getColor(R.color.black));
        optionsPickerBuilder.setSubmitColor(getResources().getColor(R.color.titlevice));
        optionsPickerBuilder.setCancelColor(getResources().getColor(R.color.titlevice));
        OptionsPickerView optionsPicker = optionsPickerBuilder.build();
        optionsPicker.setNPicker(salaryOptions, salaryUnits, salaryOptions);
        // This call on the built picker comes after the builder defaults and selects the positions
        // derived from the current salary values.
        optionsPicker.setSelectOptions(salaryMinIdx, 0, salaryMaxIdx);
        optionsPicker.show();
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }
}
