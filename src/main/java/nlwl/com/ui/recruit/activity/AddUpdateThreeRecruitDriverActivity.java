/*
 * Screen for creating or editing a driver recruitment post. It loads filter options and the
 * address tree, fills the form from a stored local draft or from a post delivered by a sticky
 * event, and lets the user pick salary, address, licence, truck types, welfare tags and two
 * photos. Pickers write their choices into fields, and validateForm copies the text inputs and
 * those fields into the values that submitRecruit and saveDraft both read, so it has to run before
 * either uses them. Photos are uploaded as soon as they are picked, through ImageUploadCallback
 * and UploadCompleteListener, and only the returned keys are kept. Leaving asks for confirmation,
 * and confirming saves the form as a draft.
 */
package nlwl.com.ui.recruit.activity;

import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;

import app.recruit.filter.FilterDataHelper;

import com.bumptech.glide.Glide;
import com.melbelor.LoadingLayout;

import com.bigkoo.pickerview.OptionsPickerView;

import app.dialog.TagListConverter;

import app.core.ActivityGuard;
import app.core.AddressRepository;
import app.core.FilterRepository;
import app.core.ListUtils;
import app.tracking.ImageSelectHelper;
import app.core.RequestParams;
import app.core.StringUtils;

import java.io.File;
import java.util.Collections;
import java.util.ArrayList;
import java.util.List;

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

import event.RecruitChangeEvent;
import events.RecruitDataEvent;

import app.api.NetworkErrorCallback;

import listener.ConfirmDialogListener;
import upload.UploadCallback;

import app.log.Logger;

/**
 * Most state is kept in public fields that dialog listeners, network callbacks and validateForm
 * read and write; values such as provinceId or truckTypeIds are only current after the code that
 * sets them has run.
 */
public class AddUpdateThreeRecruitDriverActivity extends BaseRecruitActivity {

    /**
     * Draft row for this user and recruitType. loadDraft replaces it with the stored row when one
     * matches, and hasBean tells saveDraft whether to update that row or insert a new one.
     */
    public RecruitBean bean;
    /**
     * Read from preferences in loadDraft and written into the draft row by saveDraft.
     */
    public String userId;
    /**
     * Values shown in both outer salary columns. Index 0 is the empty entry that clears the
     * salary, and findSalaryIndex maps a stored value back to its position.
     */
    public List<String> salaryOptions;
    /**
     * Middle salary column with a single entry, so its picked index is always 0.
     */
    public List<String> salaryUnitOptions;
    /**
     * Loading dialog shared by photo upload and submit. It is created once and reused, so whether
     * it can be cancelled depends on which of the two paths created it.
     */
    public DialogLoading dialog;
    @BindView(R.id.tv_submit)
    public Button btnSubmit;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_number)
    public EditText etNumber;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_remark)
    public EditText etRemark;
    /**
     * Province, city and county tree from AddressRepository. The address picker's indexes are
     * resolved against it, so it must be the same data the three option lists were built from.
     */
    public GaoDeAddressModel addressData;//地址列表数据
    /**
     * Filter model holding truck types and welfare labels, and the source of the licence options
     * list. Tag builders and draft lookups dereference it, so it is expected to be loaded before
     * they run.
     */
    public ShaiXuanModel shaiXuanModel;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.iv_pic_up_panoramic)
    public ImageView ivPicUpPanoramic;
    @BindView(R.id.iv_pic_up_partial)
    public ImageView ivPicUpPartial;
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;
    @BindView(R.id.ll_s)
    public LinearLayout ll_s;
    /**
     * Post being edited, set only by the sticky RecruitDataEvent. When it is non-null, fillDataRes
     * fills the form from it and submitRecruit adds its id to the request.
     */
    public RecruitListThreeModel.DataBean.ResultBean recruitResult;
    /**
     * Session key from preferences, sent with every upload and submit request.
     */
    public String key;
    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    /**
     * Server-side keys of the two uploaded photos, not local file paths; validateForm joins them
     * into carPhotos.
     */
    public String panoramicPhotoPath;
    public String partialPhotoPath;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_car_type)
    public TextView tvCarType;
    @BindView(R.id.tv_driving_license)
    public TextView tvDrivingLicense;
    @BindView(R.id.tv_recruit_title)
    public TextView tvRecruitTitle;
    @BindView(R.id.tv_remark_input_status)
    public TextView tvRemarkInputStatus;
    @BindView(R.id.tv_salary_one)
    public TextView tvSalary_one;
    @BindView(R.id.tv_salary_two)
    public TextView tvSalary_two;
    @BindView(R.id.tv_welfare)
    public TextView tvWelfare;//福利待遇
    /**
     * The three address picker columns, kept aligned by index: cityList.get(i) and areaList.get(i)
     * belong to provinceList.get(i).
     */
    public List<String> provinceList = new ArrayList<>();
    public List<List<String>> cityList = new ArrayList<>();
    public List<List<List<String>>> areaList = new ArrayList<>();
    /**
     * These four flags record whether each option list has been built. A tap on a field before its
     * flag is set only builds the list and does not open the dialog.
     */
    public boolean addressLoaded = false;//地址是否加载完成
    public boolean licenseLoaded = false;
    public boolean welfareLoaded = false;
    public boolean truckTypeLoaded = false;
    /**
     * Licence options shown by showLicenseDialog; the picked index selects both the id and the
     * name.
     */
    public List<ProvinceBean> provinceBeanList = new ArrayList<>();
    /**
     * Comma-joined photo keys, at most two, rebuilt by validateForm from the two photo paths.
     */
    public String carPhotos = "";
    /**
     * Chosen salary bounds as picker strings, where empty means no salary. validateForm only
     * builds salaryRange when maxSalary is non-empty.
     */
    public String minSalary = "", maxSalary = "";
    /**
     * Truck type tags offered by the dialog, built from the filter model.
     */
    public List<AddTagDialog.TagItem> truckTypeTagsList = new ArrayList<>();
    /**
     * Truck types currently chosen; validateForm joins their ids and names into truckTypeIds and
     * truckTypeNames.
     */
    public List<AddTagDialog.TagItem> truckTypeSelected = new ArrayList<>();
    public String driveCard = "";
    public String driveCardId = "";
    /**
     * Welfare tags offered by the dialog; getWelfareTags reuses this list while it has entries.
     */
    public List<AddTagDialog.TagItem> welfareTags = new ArrayList<>();
    public List<AddTagDialog.TagItem> tagWelfareSelectedList = new ArrayList<>();//选择福利标签
    /**
     * Last picked address indexes, used to reopen the picker on the same selection.
     */
    public int provincePosition = 0, cityPosition = 0, areaPosition = 0;
    public String cityId = "", cityName = "", provinceId = "", provinceName = "",
            areaId = "", areaName = "";
    public String contacts = "";
    public String contactMobile = "";
    public String remark = "";
    public String recruitType = "driver";
    /**
     * True when a stored draft matched recruitType. It decides between update and insert in
     * saveDraft, and whether the draft is deleted after a successful submit.
     */
    public boolean hasBean = false;
    /**
     * Initial row of the licence picker.
     */
    public int licensePos = 0;//驾照所在位置
    /**
     * Salary picker positions from the last selection, which onViewClicked passes when reopening
     * the picker. They are swapped with each other when the user picks the bounds in reverse
     * order.
     */
    public int minSalaryPos = 0, maxSalaryPos = 0;
    /**
     * Salary positions recomputed from minSalary and maxSalary through findSalaryIndex; these are
     * the ones applied to the built picker last.
     */
    public int minIndex = 0;//最低工资所在index
    public int maxIndex = 0;
    /**
     * Fields from here down are outputs of validateForm, read by submitRecruit, saveDraft and the
     * tracking calls.
     */
    public String salaryRange = "";
    public String truckCount = "";
    public String contactName = "";
    public String contactPhone = "";
    public String welfareLabelIds = "";
    public String truckTypeIds = "";
    public String truckTypeNames = "";
    public String truckTypeIdsBuffer = "";
    public String truckTypeNamesBuffer = "";
    public String welfareTagIds = "";

    /**
     * Receives the post to edit through a sticky event, so it arrives even if it was posted before
     * this activity subscribed. Removing the sticky event keeps later subscribers from picking up
     * the same post again.
     */
    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void getData(RecruitDataEvent event) {
        recruitResult = event.getRecruit();
        Logger.logError(tag + "" + recruitResult);

        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public void initData() {
        // Caches the session key that uploadImage and submitRecruit send.
        key = SharedPreferencesUtils.getInstances(getThis()).getString("key");
    }

    //拍照或选取照片后回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns without touching the form or showing the dialog.
        if (resultCode != RESULT_OK) {
            return;
        }
        List<String> list = ImageSelectHelper.obtainImagePaths(data);
        //拿到图片地址
        if (ListUtils.isNotEmpty(list)) {
            // Only the first selected image is uploaded. The loading dialog stays up until the
            // upload callback reports success or error.
            if (dialog == null) {
                dialog = new DialogLoading(getThis());
                dialog.show();
            } else {
                dialog.show();
            }
            String path = list.get(0);
            File f = new File(path);
            // The request code decides which photo slot the result fills: 1001 is the panoramic
            // view and 1002 the partial view, the same codes onViewClicked passes to pickImage.
            int finalRequestCode = requestCode;
            uploadImage(f, key, new UploadCallback() {
                @Override
                public void error() {
                    ToastUtilsHelper.showLongCenter("图片上传失败");
                    dialog.dismiss();
                }

                @Override
                public void success(String path) {
                    // The stored path is the upload key handed back by UploadCompleteListener. The
                    // preview is loaded from the local file, so it appears without fetching the
                    // uploaded copy.
                    dialog.dismiss();
                    if (finalRequestCode == 1001) {
                        panoramicPhotoPath = path;
                        Glide.with(getThis()).load(f).into(ivPicUpPanoramic);
                    } else if (finalRequestCode == 1002) {
                        partialPhotoPath = path;
                        Glide.with(getThis()).load(f).into(ivPicUpPartial);
                    }
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so that leaving always goes through the exit confirmation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Routes taps on the form fields. Each picker field builds its option list on a tap while its
     * loaded flag is false, and opens its dialog on taps after that.
     */
    @OnClick({R.id.tv_submit, R.id.ib_back, R.id.iv_pic_up_panoramic, R.id.iv_pic_up_partial, R.id.ll_s, R.id.tv_salary_one, R.id.tv_salary_two, R.id.tv_address, R.id.tv_car_type, R.id.tv_driving_license, R.id.tv_welfare})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ib_back) {
            confirmExit();
        } else if (id == R.id.tv_car_type) {
            //车源类型弹窗
            if (!truckTypeLoaded) {
                loadTruckTypesList();
            } else {
                showTruckTypeDialog();
            }

        } else if (id == R.id.tv_address) {
            if (!addressLoaded) {
                loadAddressOptionsList();
            } else {
                showAddressDialog();
            }
        } else if (id == R.id.tv_driving_license) {
            //驾照类型
            if (!licenseLoaded) {
                loadLicenseOptionsList();
            } else {
                showLicenseDialog();
            }
        } else if (id == R.id.tv_welfare) {
            //福利待遇
            if (!welfareLoaded) {
                loadWelfareTagsList();
            } else {
                showWelfareDialog();
            }
        } else if (id == R.id.iv_pic_up_panoramic) {
            pickImage(1001);
        } else if (id == R.id.iv_pic_up_partial) {
            //上传车辆部分照
            pickImage(1002);

        } else if (id == R.id.ll_s || id == R.id.tv_salary_one || id == R.id.tv_salary_two) {
            ActivityGuard.closeKeyboard(getThis());
            // Salary is only edited through the picker, which reopens at the positions from the
            // last choice.
            showSalaryPicker(minSalaryPos, maxSalaryPos);
        } else if (id == R.id.tv_submit) {
            //发布按钮
            submitRecruit();
        }
    }

    /**
     * Rebuilds both salary columns on every call. The leading empty entry at index 0 lets the user
     * clear the salary, and the values run from 5000 to 15000 in steps of 1000, so index = (value
     * - 4000) / 1000; for example, 9000 is at index 5.
     */
    public final void initSalaryOptions() {
        salaryOptions = new ArrayList<>();
        salaryUnitOptions = new ArrayList<>();
        salaryUnitOptions.add("");
        salaryOptions.add("");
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
     * Opens the multi-select truck type dialog with truckTypeSelected preselected. Confirming
     * replaces the selection, shows the names in tvCarType and refreshes the title, which is built
     * from that text.
     */
    public final void showTruckTypeDialog() {
        ActivityGuard.hideKeyboard(getThis());
        AddTagDialog.Builder builder = new AddTagDialog.Builder(getThis());
        builder.setTitle("");
        builder.setTips("");
        builder.setHeight(450);
        builder.setItems(getTruckTypeTags());
        builder.setSelectedItems(truckTypeSelected);
        builder.setConfirmListener(new AddTagDialog.ConfirmListener() {
            @Override
            public void onConfirm(List<AddTagDialog.TagItem> selected) {
                // The dialog's list becomes the selection that validateForm later turns into ids
                // and names.
                truckTypeSelected = selected;
                String selectedName = "";
                for (AddTagDialog.TagItem tagItem : selected) {
                    Logger.logError(tag + "entry:" + tagItem.getName());
                    if (TextUtils.isEmpty(selectedName)) {
                        selectedName = tagItem.getName();
                    } else {
                        selectedName = selectedName + "" + tagItem.getName();
                    }

                }
                tvCarType.setText(selectedName);
                refreshTitle();
            }

            @Override
            public void onCancel() {
            }
        });
        builder.build().show();
    }

    /**
     * 驾照类型弹窗
     */
    public final void showLicenseDialog() {
        ActivityGuard.hideKeyboard(getThis());
        OptionsPickerView.OnOptionsSelectListener listener =
                (options1, options2, options3, v) -> {
                    driveCardId = "" + provinceBeanList.get(options1).getId();
                    driveCard = provinceBeanList.get(options1).getName();
                    tvDrivingLicense.setText(driveCard);
                    refreshTitle();

                };

        OptionsPickerView.Builder builder =
                new OptionsPickerView.Builder(getThis(), listener);

        builder.setTitleText("");
        builder.setLineSpacingMultiplier(2.5f);

        builder.setTitleColor(ContextCompat.getColor(getThis(), R.color.add_update_three_recruit_driver_01ca));
        builder.setSubmitColor(ContextCompat.getColor(getThis(), R.color.add_update_three_recruit_driver_01f2));
        builder.setTitleBgColor(ContextCompat.getColor(getThis(), R.color.add_tag_01fa));
        builder.setCancelColor(ContextCompat.getColor(getThis(), R.color.add_update_three_recruit_driver_01f2));

        OptionsPickerView pvOptions = builder.build();

        pvOptions.setPicker(provinceBeanList);
        // 设置初始选中位置
        pvOptions.setSelectOptions(licensePos, 0, 0);

        pvOptions.show();
    }

    /**
     * 退出
     */
    public final void confirmExit() {
        // Confirming saves the form as a draft, reports the job type and finishes; declining keeps
        // the user on the form. Both choices are tracked.
        DialogHintUtils.showAlert(getThis(), "", "您填写的招聘信息还未进行发布，确定要退出吗？", "", "", new ConfirmDialogListener() {
            @Override
            public void No() {
                UmengTrackUtils.JobAlertClick(getThis(), "", "");
            }

            @Override
            public void Yes() {
                // saveDraft runs validateForm without checks, so an incomplete form is still
                // stored.
                saveDraft();//草稿
                //提交使用类型
                postJobType();
                UmengTrackUtils.JobAlertClick(getThis(), "", "");

                finish();
            }
        });
    }

    /**
     * 福利待遇弹窗
     */
    public final void showWelfareDialog() {
        // Same multi-select flow as the truck type dialog. The welfare selection is kept in
        // tagWelfareSelectedList and shown comma-joined, and the title is not refreshed because it
        // uses only the licence and truck type text.
        ActivityGuard.hideKeyboard(getThis());
        AddTagDialog.Builder builder = new AddTagDialog.Builder(getThis());
        builder.setTitle("");
        builder.setHeight(300);
        builder.setItems(getWelfareTags());
        builder.setSelectedItems(tagWelfareSelectedList);
        builder.setConfirmListener(new AddTagDialog.ConfirmListener() {
            @Override
            public void onConfirm(List<AddTagDialog.TagItem> selected) {
                tagWelfareSelectedList = selected;
                String selectedName = "";
                for (AddTagDialog.TagItem tagItem : selected) {
                    if (TextUtils.isEmpty(selectedName)) {
                        selectedName = tagItem.getName();
                    } else {
                        selectedName = selectedName + "," + tagItem.getName();
                    }
                }
                if (TextUtils.isEmpty(selectedName)) {
                    tvWelfare.setText("");
                } else {
                    tvWelfare.setText(selectedName);
                }
            }

            @Override
            public void onCancel() {
            }
        });
        builder.build().show();
    }

    /**
     * 地址选择弹窗
     */
    public final void showAddressDialog() {
        // Opens the three-column address picker over provinceList, cityList and areaList, and
        // resolves the chosen indexes back into ids and names from addressData.
        ActivityGuard.hideKeyboard(getThis());
        OptionsPickerView.OnOptionsSelectListener listener =
                (options1, options2, options3, v) -> {
                    // Indexes are stored so that the next opening starts on the same address.
                    provincePosition = options1;
                    cityPosition = options2;
                    areaPosition = options3;

                    provinceName = addressData.getData().get(options1).getName();
                    provinceId = addressData.getData().get(options1).get_id();
                    // A column index can point at a placeholder entry that loadAddressOptionsList
                    // added for a province or city without children, so each level is
                    // bounds-checked against the real children before an id is read. For example,
                    // a city with an empty children list has size 0, and 0 - 1 >= 0 is false, so
                    // the county id and name become empty.
                    if (ListUtils.size(addressData.getData().get(options1).getChildren()) - 1 >= options2) {
                        cityName = addressData.getData().get(options1).getChildren().get(options2).getName();
                        cityId = addressData.getData().get(options1).getChildren().get(options2).get_id();
                        if (ListUtils.size(addressData.getData().get(options1).getChildren().get(options2).getChildren()) - 1 >= options3) {
                            areaId = addressData.getData().get(options1).getChildren().get(options2).getChildren().get(options3).get_id();
                            areaName = addressData.getData().get(options1).getChildren().get(options2).getChildren().get(options3).getName();
                        } else {
                            areaId = "";
                            areaName = "";
                        }
                    } else {
                        cityId = "";
                        cityName = "";
                    }
                    tvAddress.setText(FilterDataHelper.joinParts(provinceName, cityName, areaName));
                };

        OptionsPickerView.Builder builder =
                new OptionsPickerView.Builder(getThis(), listener);

        builder.setTitleText("");
        builder.setLineSpacingMultiplier(2.5f);

        builder.setTitleColor(ContextCompat.getColor(getThis(), R.color.add_update_three_recruit_driver_01ca));
        builder.setSubmitColor(ContextCompat.getColor(getThis(), R.color.add_update_three_recruit_driver_01f2));
        builder.setTitleBgColor(ContextCompat.getColor(getThis(), R.color.add_tag_01fa));
        builder.setCancelColor(ContextCompat.getColor(getThis(), R.color.add_update_three_recruit_driver_01f2));

        OptionsPickerView pvOptions = builder.build();

        pvOptions.setPicker(provinceList, cityList, areaList);
        // 设置初始选中位置
        pvOptions.setSelectOptions(provincePosition, cityPosition, areaPosition);

        pvOptions.show();
    }

    /**
     * 提交发布
     */
    public final void submitRecruit() {
        //检查网络
        if (!NetUtils.isConnected(getThis())) {
            ToastUtilsHelper.showLongCenter("");
            return;
        }
        // validateForm(true) stops at the first missing or invalid field after showing a toast. On
        // success it fills contactName, contactPhone, truckCount, salaryRange and the other values
        // put into the request below, so it must run before they are read.
        boolean formIsValid = validateForm(true);
        if (!formIsValid) {
            return;
        }
        final String url = IP.SAVE_RECRUIT_TWO;
        RequestParams requestParams = new RequestParams(url);
        requestParams.put("key", key);
        requestParams.put("cityId", cityId);
        requestParams.put("cityName", cityName);
        requestParams.put("contacts", contactName);
        requestParams.put("mobile", contactPhone);
        requestParams.put("provinceId", provinceId);
        requestParams.put("provinceName", provinceName);
        requestParams.put("salary", salaryRange);
        // The type value 1 sent here is also what saveDraft stores and what the tracking calls
        // report.
        requestParams.put("type", String.valueOf(1));
        requestParams.put("number", truckCount);
        requestParams.put("welfareLabelIds", welfareLabelIds);
        requestParams.put("driveCardTypeId", driveCardId);
        requestParams.put("driveCardTypeName", driveCard);
        requestParams.put("truckPhotos", carPhotos);
        requestParams.put("truckTypeIds", truckTypeIds);
        requestParams.put("platformType", "android");
        // Province and city from preferences are sent as empty strings when they are missing.
        requestParams.put("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("province"));
        requestParams.put("city", !TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ? SharedPreferencesUtils.getInstances(activity).getString("city") : "");
        requestParams.put("truckTypeNames", truckTypeNames);
        // The county is sent only when both its id and name are set, so a province or city picked
        // without a county adds no county fields.
        if (!TextUtils.isEmpty(areaId) && !TextUtils.isEmpty(areaName)) {
            requestParams.put("countyId", areaId);
            requestParams.put("countyName", areaName);
        }

        String remarkStr = getViewText(etRemark);
        // An empty remark is left out of the request.
        if (!TextUtils.isEmpty(remarkStr)) {
            requestParams.put("remark", remarkStr);
        }
        // Editing an existing post adds its id to the request.
        if (recruitResult != null) {
            requestParams.put("", recruitResult.getId());
        }

        // When the shared dialog is created here it cannot be cancelled; when it already exists it
        // keeps the setting it was created with.
        if (dialog == null) {
            dialog = new DialogLoading(getThis());
            dialog.setCancelable(false);
            dialog.show();
        } else {
            dialog.show();
        }
        postHttpBuilder().url(requestParams.getUrl())
                .params(requestParams.getParams())
                .build()
                .execute(new NetworkErrorCallback<ForJobMsgModel>() {
            @Override
            public void onResponse(ForJobMsgModel response, int id) {
                //处理后台返回code
                if (response.getCode() == 0) {
                    EventBus.getDefault().post(new RecruitChangeEvent(1));
                    if (recruitResult != null) {
                        EventBus.getDefault().post(new RecruitChangeEvent(1, false));
                    } else {
                        RecruitDetailsArg arg = new RecruitDetailsArg();
                        arg.setTags(Collections.singletonList(response.getData()));
                        arg.setFavorite(true);
                        arg.setRecruitType(1);
                        arg.setEnabled(true);
                        RecruitDetailsActivity.startFromActivity(getThis(), arg);
                    }
                    // 已发布的草稿从本地删除
                    if (hasBean) {
                        AppDataBase.getInstance().recruitDao().delete(bean);
                    }
                    // truckCount parses here because validateForm(true) has already rejected
                    // empty, non-numeric and non-positive counts.
                    UmengTrackUtils.JobSubmitClickResult(getApplicationContext(), truckTypeNames, "", "1", contactName, Integer.valueOf(truckCount), salaryRange, "", provinceName, cityName, welfareTagIds, Integer.valueOf(SharedPreferencesUtils.getInstances(getApplicationContext()).getString("type")), "", 1, "");

                    finish();

                } else if (response.getMsg() != null && response.getMsg().equals("")) {
                    DataError.exitApp(getThis());
                    UmengTrackUtils.JobSubmitClickResult(getApplicationContext(), truckTypeNames, "", "1", contactName, Integer.valueOf(truckCount), salaryRange, "", provinceName, cityName, welfareTagIds, Integer.valueOf(SharedPreferencesUtils.getInstances(getApplicationContext()).getString("type")), "", 0, response.getMsg().toString());
                } else if (response.getCode() == 1) {
                    UmengTrackUtils.JobSubmitClickResult(getApplicationContext(), truckTypeNames, "", "1", contactName, Integer.valueOf(truckCount), salaryRange, "", provinceName, cityName, welfareTagIds, Integer.valueOf(SharedPreferencesUtils.getInstances(getApplicationContext()).getString("type")), "", 0, response.getMsg().toString());
                    ToastUtilsHelper.showLongCenter("" + response.getMsg());
                }
            }


            @Override
            public void onAfter(int id) {
                dialog.dismiss();
            }
        });
        // This tracking call runs right after execute returns, without waiting for onResponse; the
        // calls inside onResponse report the outcome.
        UmengTrackUtils.JobSubmitClick(getThis(), truckTypeNames, "", "1", contactName, Integer.valueOf(truckCount), salaryRange, "", provinceName, cityName, welfareTagIds, Integer.valueOf(SharedPreferencesUtils.getInstances(getThis()).getString("type")), "");
    }

    /**
     * Shows the initial remark count, installs the phone formatter and the remark counter, then
     * starts loading filter data and reads the local draft.
     */
    @Override
    public void initContent() {
        showRemarkCount(StringUtils.getLength(getViewText(etRemark)));
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // 按 3-4-4 分组插入空格
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.length() == 0) return;

                // Rebuilds the text in 3-4-4 groups. Spaces are dropped except at positions 3 and
                // 8 of the current text, and a space is inserted before the 4th and 9th characters
                // of the result. Example: typing the fourth digit of 1381 appends 1 to 138, giving
                // length 4, so a space goes before it and sb becomes 138 1.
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
                // Only a changed text is written back. setText calls this watcher again, and the
                // second pass produces the same text, so the equality check ends the recursion.
                if (!sb.toString().equals(s.toString())) {
                    // The cursor goes after the edit, then moves past or back over an inserted or
                    // removed space. Example: typing the fourth digit of 1381 has start 3 and
                    // before 0; sb is 138 1 with a space at position 3, so index becomes 3 + 1 + 1
                    // = 5, just after the new digit.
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
                    // Clamped to the new length so the selection never goes past the end of the
                    // text.
                    etPhone.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A full formatted number, 11 digits plus 2 spaces, is 13 characters long, and at
                // that length the keyboard is closed.
                if (etPhone.getText().length() >= 13) {
                    ActivityGuard.closeKeyboard(getThis());
                }
            }
        });


        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showRemarkCount(StringUtils.getLength(getViewText(etRemark)));
            }
        });
        // Loading starts before loadDraft. loadDraft fills the form only if shaiXuanModel is
        // already set, and the filter callback fills it only if hasBean is already set, so a
        // stored draft is filled by whichever of the two runs second.
        this.loadFilterData();
        tvSalary_two.setClickable(false);
        loadDraft();
    }

    /**
     * Writes the current form into the draft row. validateForm(false) only gathers values and
     * never stops, so partial input is kept. The matched row is updated when hasBean is set;
     * otherwise a new row is inserted.
     */
    public final void saveDraft() {
        validateForm(false);
        bean.setUserId(userId);
        bean.setSalarTemp(salaryRange);
        bean.setNumber(truckCount);
        bean.setCityId(cityId);
        bean.setCityName(cityName);
        bean.setAreaId(areaId);
        bean.setAreaName(areaName);
        bean.setName(contactName);
        bean.setPhone(contactPhone);
        bean.setProvinceId(provinceId);
        bean.setProvinceName(provinceName);
        bean.setType("1");
        bean.setWelfareLabelIds(welfareLabelIds);
        bean.setDriverLicenseId(driveCardId);
        bean.setDriverLicenseName(driveCard);
        bean.setCarPics(carPhotos);
        bean.setTruckTypeIds(truckTypeIds);//车源类型
        bean.setTruckTypeStr(truckTypeNames);
        bean.setEtRemark(getViewText(etRemark));
        bean.setRecruitType(recruitType);
        if (hasBean) {
            AppDataBase.getInstance().recruitDao().update(bean);
        } else {
            AppDataBase.getInstance().recruitDao().insert(bean);
        }
    }

    /**
     * Fills the form from the post being edited once filter and address data have loaded,
     * overwriting any values a draft set earlier. With no post and no draft, it only prefills the
     * user's phone from preferences and clears the remark.
     */
    public final void fillDataRes() {

        if (recruitResult != null) {
            btnSubmit.setText("");
            String salary = recruitResult.getSalary();
            // A non-empty salary is expected in min-max form: 6000-9000 splits into 6000 and 9000,
            // each passed through formatLabelText before being stored and shown.
            if (salary.equals("")) {
                tvSalary_one.setText("");
                tvSalary_two.setText("");
            } else {
                minSalary = FilterDataHelper.formatLabelText(salary.split("-")[0]);
                maxSalary = FilterDataHelper.formatLabelText(salary.split("-")[1]);
                tvSalary_one.setText(FilterDataHelper.formatLabelText(salary.split("-")[0]));
                tvSalary_two.setText(FilterDataHelper.formatLabelText(salary.split("-")[1]));
            }
            etNumber.setText(String.valueOf(recruitResult.getNumber()));
            cityName = recruitResult.getCityName();
            cityId = recruitResult.getCityId();
            provinceName = recruitResult.getProvinceName();
            provinceId = recruitResult.getProvinceId();
            areaId = recruitResult.getCountyId();
            areaName = recruitResult.getCountyName();
            tvAddress.setText(FilterDataHelper.joinParts(provinceName, cityName, areaName));

            driveCardId = recruitResult.getDriveCardTypeId();
            driveCard = recruitResult.getDriveCardTypeName();
            tvDrivingLicense.setText(driveCard);
            // The first server photo fills the panoramic slot and the second the partial slot. The
            // image URL is IP.IP_IMAGE plus the key, while carPhotos and the slot fields keep the
            // bare keys for resubmission.
            if (ListUtils.isNotEmpty(recruitResult.getTruckPhotos())) {
                Glide.with(getThis()).load(IP.IP_IMAGE + recruitResult.getTruckPhotos().get(0)).into(ivPicUpPanoramic);
                carPhotos = recruitResult.getTruckPhotos().get(0);
                panoramicPhotoPath = carPhotos;

                if (ListUtils.size(recruitResult.getTruckPhotos()) >= 2) {
                    Glide.with(getThis())
                            .load(IP.IP_IMAGE + recruitResult.getTruckPhotos().get(1))
                            .into(ivPicUpPartial);
                    carPhotos = carPhotos + "," + recruitResult.getTruckPhotos().get(1);
                    partialPhotoPath = recruitResult.getTruckPhotos().get(1);
                }

            }

            // Only labels the converter marks as checked are added to the selection and shown.
            List<AddTagDialog.TagItem> welfareLabels = TagListConverter.tagModelsToTags(recruitResult.getWelfareLabels());
            String welfare = "";
            if (ListUtils.isNotEmpty(welfareLabels)) {
                for (AddTagDialog.TagItem tagItem : welfareLabels) {
                    if (tagItem.isChecked()) {
                        tagWelfareSelectedList.add(tagItem);
                        if (TextUtils.isEmpty(welfare)) {
                            welfare = tagItem.getName();
                        } else {
                            welfare = welfare + "," + tagItem.getName();
                        }
                    }
                }
            }
            tvWelfare.setText(welfare);
            // Truck types are matched by name against the tag list, because the post supplies
            // names. Each match is added as a checked item carrying the tag's id, so validateForm
            // can send ids again.
            truckTypeSelected.clear();
            for (int j = 0; j < getTruckTypeTags().size(); j++) {
                for (int i = 0; i < recruitResult.getTruckTypeNames().size(); i++) {
                    String name = recruitResult.getTruckTypeNames().get(i);
                    if (TextUtils.equals(getTruckTypeTags().get(j).getName(), name)) {
                        truckTypeSelected.add(new AddTagDialog.TagItem(getTruckTypeTags().get(j).getName(), getTruckTypeTags().get(j).getId(), true));
                    }

                }
            }
            String carType = "";
            if (ListUtils.isNotEmpty(truckTypeSelected)) {
                for (int k = 0; k < truckTypeSelected.size(); k++) {
                    if (TextUtils.isEmpty(carType)) {
                        carType = truckTypeSelected.get(k).getName();
                    } else {
                        carType = carType + "," + truckTypeSelected.get(k).getName();
                    }
                }
            }

            tvCarType.setText(carType);

            contacts = recruitResult.getContacts();
            etName.setText(contacts);
            // A digits-only mobile is used as it is; any other value is decrypted with
            // DESTwoUtils.
            contactMobile = TextUtils.isDigitsOnly(recruitResult.getMobile()) ? recruitResult.getMobile() : DESTwoUtils.decrypt(recruitResult.getMobile());
            etPhone.setText(contactMobile);
            remark = recruitResult.getRemark();
            etRemark.setText(remark);
            refreshTitle();
        } else if (!hasBean) {
            etPhone.setText(SharedPreferencesUtils.getInstances(getThis()).getString("phone"));
            etRemark.setText("");
        }

    }

    /**
     * Finds this user's first stored draft whose recruitType matches. bean starts as a fresh row,
     * so saveDraft always has a row to write. The form is filled here only if the filter model has
     * already arrived.
     */
    public final void loadDraft() {
        userId = SharedPreferencesUtils.getInstances(this).getString("userId");
        bean = new RecruitBean();
        if (userId != null) {
            List<RecruitBean> beans = AppDataBase.getInstance().recruitDao().queryByUserId(userId);
            if (beans != null && !beans.isEmpty()) {
                for (int i = 0; i < beans.size(); i++) {
                    if ((beans.get(i).getRecruitType().equals(recruitType))) {
                        bean = beans.get(i);
                        hasBean = true;
                        break;
                    }
                }
                if (bean != null && shaiXuanModel != null) {
                    fillDataDraft(bean);
                }
            }
        }
    }

    /**
     * Returns the cached tag list when it has entries; otherwise it builds every truck type
     * unchecked, with ids as strings. It needs shaiXuanModel, and fillDataRes uses it to map names
     * to ids.
     */
    public final List<AddTagDialog.TagItem> getTruckTypeTags() {
        if (ListUtils.isNotEmpty(truckTypeTagsList))
            return truckTypeTagsList;
        for (int j = 0; j < shaiXuanModel.getData().getTruckType().size(); j++) {
            truckTypeTagsList.add(new AddTagDialog.TagItem(shaiXuanModel.getData().getTruckType().get(j).getName(), "" + shaiXuanModel.getData().getTruckType().get(j).get_id(), false));
        }
        return truckTypeTagsList;
    }

    /**
     * First checks whether the current selection holds an item whose name equals the literal
     * compared below. If none does, the first tag in welfareTags with that name is unchecked
     * before the tags are returned.
     */
    public final List<AddTagDialog.TagItem> getWelfareTags() {
        if (tagWelfareSelectedList != null && !tagWelfareSelectedList.isEmpty()) {
            boolean contains = false;
            for (int i = 0; i < tagWelfareSelectedList.size(); i++) {
                String name = tagWelfareSelectedList.get(i).getName();
                if (!name.equals("")) {
                    continue;
                }
                contains = true;
                break;
            }
            if (!contains) {
                if (ListUtils.isNotEmpty(welfareTags)) {
                    for (int k = 0; k < welfareTags.size(); k++) {
                        String s = welfareTags.get(k).getName();
                        if (s.equals("")) {
                            welfareTags.get(k).setChecked(false);
                            break;
                        }
                    }
                }
            }
        }
        //手动维护福利标签列表
        if (ListUtils.isNotEmpty(welfareTags)) {
            return welfareTags;
        } else {
            // The list is rebuilt from the filter model only when welfareTags is empty. Entries
            // are added only while the selection is empty or is the single item with that name,
            // and the matching label is then preselected.
            welfareTags = new ArrayList<>();
            for (int j = 0; j < shaiXuanModel.getData().getWelfareLabels().size(); j++) {
                if (tagWelfareSelectedList.size() == 1 && tagWelfareSelectedList.get(0).getName().equals("") || tagWelfareSelectedList.isEmpty()) {
                    if (shaiXuanModel.getData().getWelfareLabels().get(j).getName().equals("")) {
                        welfareTags.add(new AddTagDialog.TagItem(shaiXuanModel.getData().getWelfareLabels().get(j).getName(), shaiXuanModel.getData().getWelfareLabels().get(j).get_id(), true));
                    } else {
                        welfareTags.add(new AddTagDialog.TagItem(shaiXuanModel.getData().getWelfareLabels().get(j).getName(), shaiXuanModel.getData().getWelfareLabels().get(j).get_id(), false));
                    }
                }
            }

            return welfareTags;
        }
    }

    /**
     * Flattens addressData into the three picker columns. Each province gets one city list and one
     * area list, and each city one area list, using the parent's own name as a placeholder when
     * children are missing, so the columns stay index-aligned. Example: a province without
     * children adds [name] to cityList and [[name]] to areaList. The lists are appended to and
     * never cleared here.
     */
    public final void loadAddressOptionsList() {
        for (GaoDeAddressModel.DataBean bean : addressData.getData()) {
            provinceList.add(bean.getName());
            if (bean.getChildren() != null) {
                List<String> city1 = new ArrayList<>();
                List<List<String>> area1 = new ArrayList<>();
                for (GaoDeAddressModel.DataBean.ChildrenBeanX childrenBeanX : bean.getChildren()) {
                    city1.add(childrenBeanX.getName());
                    if (childrenBeanX.getChildren() != null) {//区域
                        ArrayList<String> area2 = new ArrayList<>();
                        for (GaoDeAddressModel.DataBean.ChildrenBeanX.ChildrenBean childrenBean : childrenBeanX.getChildren()) {
                            area2.add(childrenBean.getName());
                        }
                        area1.add(area2);
                    } else {
                        ArrayList<String> area2 = new ArrayList<>();
                        area2.add(childrenBeanX.getName());
                        area1.add(area2);
                    }
                }
                areaList.add(area1);
                cityList.add(city1);
            } else {
                List<String> city1 = new ArrayList<>();
                List<List<String>> area1 = new ArrayList<>();
                city1.add(bean.getName());
                cityList.add(city1);
                ArrayList<String> area2 = new ArrayList<>();
                area2.add(bean.getName());
                area1.add(area2);
                areaList.add(area1);
            }
        }
        addressLoaded = true;
    }

    /**
     * Rebuilds the truck type tags from the filter model, with the type whose id is 3 checked by
     * default. validateForm also falls back to id 3 when nothing is selected.
     */
    public final void loadTruckTypesList() {
        truckTypeTagsList = new ArrayList<>();
        for (int j = 0; j < shaiXuanModel.getData().getTruckType().size(); j++) {
            if (shaiXuanModel.getData().getTruckType().get(j).get_id() == 3) {
                truckTypeTagsList.add(new AddTagDialog.TagItem(shaiXuanModel.getData().getTruckType().get(j).getName(), "" + shaiXuanModel.getData().getTruckType().get(j).get_id(), true));
            } else {
                truckTypeTagsList.add(new AddTagDialog.TagItem(shaiXuanModel.getData().getTruckType().get(j).getName(), "" + shaiXuanModel.getData().getTruckType().get(j).get_id(), false));
            }
        }
        truckTypeLoaded = true;
    }

    public final void loadLicenseOptionsList() {
        // The licence list is built only once; an existing non-empty list is kept.
        if (ListUtils.isEmpty(provinceBeanList)) {
            provinceBeanList = FilterDataHelper.toProvinceList(shaiXuanModel);
        }
        licenseLoaded = true;
    }

    /**
     * Rebuilds the welfare tags, checking only the label whose name equals the literal compared
     * here.
     */
    public final void loadWelfareTagsList() {
        welfareTags = new ArrayList<>();
        for (int j = 0; j < shaiXuanModel.getData().getWelfareLabels().size(); j++) {
            if (shaiXuanModel.getData().getWelfareLabels().get(j).getName().equals("")) {
                welfareTags.add(new AddTagDialog.TagItem(shaiXuanModel.getData().getWelfareLabels().get(j).getName(), shaiXuanModel.getData().getWelfareLabels().get(j).get_id(), true));
            } else {
                welfareTags.add(new AddTagDialog.TagItem(shaiXuanModel.getData().getWelfareLabels().get(j).getName(), shaiXuanModel.getData().getWelfareLabels().get(j).get_id(), false));
            }
        }
        welfareLoaded = true;
    }

    /**
     * Reports job type 1 for the current key. The response is not acted on and failures are
     * ignored, and confirmExit finishes right after calling this without waiting.
     */
    public void postJobType() {
        PostResFormBuilder builder = OkHttpResUtils.post().url(IP.BOOKKEEPING_JOB_TYPE);
        builder.addParams("key", SharedPreferencesUtils.getInstances(getThis()).getString("key"))
                .addParams("jobType", "1")
                .build()
                .execute(new NetworkErrorCallback<ImgUploadModel>() {
                    @Override
                    public void onResponse(ImgUploadModel response, int id) {
                        response.getCode();
                    }

                    @Override
                    public void onFailed(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * Loads the filter model, then the address tree, and keeps the loading layout up until both
     * succeed. When the address loads, all four option lists are built and then fillDataRes runs,
     * so edit data can look up truck type tags. A failure at either step shows the error view,
     * whose retry starts again from the filter model.
     */
    public final void loadFilterData() {
        llLoading.showLoading();
        FilterRepository.getInstance().load(new FilterRepository.FilterSource.FilterCallback() {

            @Override
            public void onSuccess(ShaiXuanModel result1) {
                shaiXuanModel = result1;
                if (hasBean) {
                    fillDataDraft(bean);
                }
                AddressRepository.getInstance().load(new AddressRepository.AddressSource.AddressCallback() {

                    @Override
                    public void onSuccess(GaoDeAddressModel result) {
                        if (llLoading != null) {
                            llLoading.showContent();
                        }
                        addressData = result;
                        loadAddressOptionsList();
                        loadLicenseOptionsList();
                        loadTruckTypesList();
                        loadWelfareTagsList();
                        fillDataRes();

                    }

                    @Override
                    public void onFail(String error) {
                        retryLoad();
                        addressLoaded = false;
                    }
                });

            }

            @Override
            public void onFail(String error) {
                retryLoad();
            }
        });
    }

    public final void retryLoad() {
        if (llLoading != null) {
            llLoading.showError("", this::loadFilterData);
        }
    }

    /**
     * Formats the title resource with the licence text followed by the truck type text, both
     * trimmed. It reads the views, so it must run after they are set.
     */
    public final void refreshTitle() {
        tvRecruitTitle.setText(getString(R.string.recruit_driver_car_title,
                tvDrivingLicense.getText().toString().trim() + tvCarType.getText().toString().trim())
        );
    }

    /**
     * Linear search for a salary string, building the options on first use. Values not in the list
     * map to 0, the empty entry; for example, 9000 returns 5 and 4500 returns 0.
     */
    public final int findSalaryIndex(String salary) {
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

    public final void showRemarkCount(int count) {
        // Formats the current count and the fixed value 1000 into the remark status string.
        tvRemarkInputStatus.setText(getString(R.string.recruit_remark_count, count, 1000));
    }

    /**
     * Opens the image selector. The result returns to onActivityResult with the same request code,
     * which decides the photo slot.
     */
    public final void pickImage(int requestCode) {
        ActivityGuard.hideKeyboard(getThis());
        ImageSelectHelper.ImageSelectOptions builder = new ImageSelectHelper.ImageSelectOptions(this);
        builder.setRequestCode(requestCode);
        builder.build().select();
    }

    /**
     * Starts a blank form; data to edit arrives only through the sticky RecruitDataEvent handled
     * by getData.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, AddUpdateThreeRecruitDriverActivity.class));
    }

    public static void launchForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AddUpdateThreeRecruitDriverActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Restores a stored draft into the form. Each stored value is applied only when it is
     * non-empty, except the address parts, which fall back to empty strings. Welfare and truck
     * type ids are looked up in shaiXuanModel to recover their names, so the filter model must
     * already be loaded. With a null row, it prefills the phone from preferences.
     */
    public final void fillDataDraft(RecruitBean bean) {
        String carType = "";
        if (bean != null) {
            if (bean.getSalarTemp() != null && !TextUtils.isEmpty(bean.getSalarTemp())) {
                String salarTemp = bean.getSalarTemp();
                // The salary is stored in min-max form, and minIndex and maxIndex are recomputed
                // so the picker reopens on the saved range; for example, minSalary 6000 and
                // maxSalary 9000 give indexes 2 and 5.
                if (!salarTemp.equals("")) {
                    minSalary = FilterDataHelper.formatLabelText(salarTemp.split("-")[0]);
                    maxSalary = FilterDataHelper.formatLabelText(salarTemp.split("-")[1]);
                    tvSalary_one.setText(FilterDataHelper.formatLabelText(salarTemp.split("-")[0]));
                    tvSalary_two.setText(FilterDataHelper.formatLabelText(salarTemp.split("-")[1]));
                    minIndex = findSalaryIndex(minSalary);
                    maxIndex = findSalaryIndex(maxSalary);
                } else {
                    tvSalary_one.setText("");
                    tvSalary_two.setText("");
                    minIndex = 0;
                    maxIndex = 0;
                }
            }

            if (bean.getNumber() != null && !TextUtils.isEmpty(bean.getNumber())) {
                etNumber.setText(String.valueOf(bean.getNumber()));
            }
            if (bean.getCityName() != null && !TextUtils.isEmpty(bean.getCityName())) {
                cityName = bean.getCityName();
            } else {
                cityName = "";
            }

            if (bean.getCityId() != null && !TextUtils.isEmpty(bean.getCityId())) {
                cityId = bean.getCityId();
            } else {
                cityId = "";
            }

            if (bean.getProvinceName() != null && !TextUtils.isEmpty(bean.getProvinceName())) {
                provinceName = bean.getProvinceName();
            } else {
                provinceName = "";
            }

            if (bean.getProvinceId() != null && !TextUtils.isEmpty(bean.getProvinceId())) {
                provinceId = bean.getProvinceId();
            } else {
                provinceId = "";
            }

            if (bean.getAreaId() != null && !TextUtils.isEmpty(bean.getAreaId())) {
                areaId = bean.getAreaId();
            } else {
                areaId = "";
            }


            if (bean.getAreaName() != null && !TextUtils.isEmpty(bean.getAreaName())) {
                areaName = bean.getAreaName();
            } else {
                areaName = "";
            }
            tvAddress.setText(FilterDataHelper.joinParts(provinceName, cityName, areaName));

            if (bean.getDriverLicenseId() != null && !TextUtils.isEmpty(bean.getDriverLicenseId())) {
                driveCardId = bean.getDriverLicenseId();
            }
            if (bean.getDriverLicenseName() != null && !TextUtils.isEmpty(bean.getDriverLicenseName())) {
                driveCard = bean.getDriverLicenseName();
                tvDrivingLicense.setText(driveCard);
                if (driveCard.equals("")) {
                    licensePos = 0;
                } else if (driveCard.equals("")) {
                    licensePos = 1;
                } else if (driveCard.equals("")) {
                    licensePos = 2;
                } else if (driveCard.equals("")) {
                    licensePos = 3;
                } else if (driveCard.equals("")) {
                    licensePos = 4;
                } else if (driveCard.equals("")) {
                    licensePos = 5;
                }
            }
            // carPics holds one key or two comma-separated keys. The first goes to the panoramic
            // slot and the second to the partial slot, both displayed from IP.IP_IMAGE plus the
            // key.
            ArrayList<String> paths = new ArrayList<>();
            if (bean.getCarPics() != null && !TextUtils.isEmpty(bean.getCarPics())) {
                if (bean.getCarPics().contains(",")) {
                    String[] disRemarks1 = bean.getCarPics().split(",");
                    for (int i = 0; i < disRemarks1.length; i++) {
                        paths.add(disRemarks1[i]);
                    }

                } else {
                    paths.add(bean.getCarPics());
                }
            }


            if (!paths.isEmpty() && ListUtils.isNotEmpty(paths)) {
                Glide.with(getThis()).load(IP.IP_IMAGE + paths.get(0)).into(ivPicUpPanoramic);
                carPhotos = paths.get(0);
                panoramicPhotoPath = carPhotos;
                if (ListUtils.size(paths) >= 2) {
                    Glide.with(getThis()).load(IP.IP_IMAGE + paths.get(1)).into(ivPicUpPartial);
                    carPhotos = carPhotos + "," + paths.get(1);
                    partialPhotoPath = paths.get(1);
                }
            }


            // Welfare ids are stored comma-separated. Each id found among the filter model's
            // labels adds its name to the display text and a tag to the selection, in the model's
            // label order rather than the stored order.
            if (bean.getWelfareLabelIds() != null && !TextUtils.isEmpty(bean.getWelfareLabelIds())) {
                List<TagModel> tagModels = new ArrayList<>();
                String welfare = "";
                if (!bean.getWelfareLabelIds().contains(",")) {
                    for (int j = 0; j < shaiXuanModel.getData().getWelfareLabels().size(); j++) {
                        if (bean.getWelfareLabelIds().equals(shaiXuanModel.getData().getWelfareLabels().get(j).get_id())) {
                            welfare = shaiXuanModel.getData().getWelfareLabels().get(j).getName();
                            tagModels.add(new TagModel(shaiXuanModel.getData().getWelfareLabels().get(j).getName(), shaiXuanModel.getData().getWelfareLabels().get(j).get_id(), 1));
                            break;
                        }
                    }
                } else {
                    String[] disRemarks1 = bean.getWelfareLabelIds().split(",");
                    for (int j = 0; j < shaiXuanModel.getData().getWelfareLabels().size(); j++) {
                        for (int i = 0; i < disRemarks1.length; i++) {
                            if (disRemarks1[i].equals(shaiXuanModel.getData().getWelfareLabels().get(j).get_id())) {
                                if (TextUtils.isEmpty(welfare)) {
                                    welfare = shaiXuanModel.getData().getWelfareLabels().get(j).getName();
                                } else {
                                    welfare = welfare + "," + shaiXuanModel.getData().getWelfareLabels().get(j).getName();
                                }
                                tagModels.add(new TagModel(shaiXuanModel.getData().getWelfareLabels().get(j).getName(), shaiXuanModel.getData().getWelfareLabels().get(j).get_id(), 1));
                            }

                        }

                    }
                }
                tvWelfare.setText(welfare);
                List<AddTagDialog.TagItem> welfareLabelsTag = TagListConverter.tagModelsToTags(tagModels);
                if (ListUtils.isNotEmpty(welfareLabelsTag)) {
                    for (AddTagDialog.TagItem tagItem : welfareLabelsTag) {
                        if (tagItem.isChecked()) {
                            tagWelfareSelectedList.add(tagItem);
                        }
                    }
                }
            }

            // The truck type selection is always cleared, so a draft without truck type ids leaves
            // none selected.
            truckTypeSelected.clear();

            // Stored ids are compared as strings with the model's numeric ids, and matches are
            // rebuilt as checked tags in model order, e.g. a stored 2,5 selects the types whose
            // ids are 2 and 5.
            if (bean.getTruckTypeIds() != null && !TextUtils.isEmpty(bean.getTruckTypeIds())) {
                List<String> truckTypeIdsList = new ArrayList<>();
                if (bean.getTruckTypeIds().contains(",")) {
                    String[] disRemarks1 = bean.getTruckTypeIds().split(",");
                    for (int i = 0; i < disRemarks1.length; i++) {
                        truckTypeIdsList.add(disRemarks1[i]);
                    }

                } else {
                    truckTypeIdsList.add(bean.getTruckTypeIds());

                }

                carType = "";
                for (int j = 0; j < shaiXuanModel.getData().getTruckType().size(); j++) {
                    for (int i = 0; i < truckTypeIdsList.size(); i++) {
                        if (truckTypeIdsList.get(i).equals("" + shaiXuanModel.getData().getTruckType().get(j).get_id())) {
                            if (TextUtils.isEmpty(carType)) {
                                carType = shaiXuanModel.getData().getTruckType().get(j).getName();
                            } else {
                                carType = carType + "," + shaiXuanModel.getData().getTruckType().get(j).getName();
                            }
                            truckTypeSelected.add(new AddTagDialog.TagItem(shaiXuanModel.getData().getTruckType().get(j).getName(), "" + shaiXuanModel.getData().getTruckType().get(j).get_id(), true));
                        }

                    }
                }
            }
            tvCarType.setText(carType);


            if (bean.getName() != null && !TextUtils.isEmpty(bean.getName())) {
                contacts = bean.getName();
                etName.setText(contacts);
            }
            if (bean.getPhone() != null && !TextUtils.isEmpty(bean.getPhone())) {
                // Same decoding as in fillDataRes: digits-only values are kept and others are
                // decrypted.
                contactMobile = TextUtils.isDigitsOnly(bean.getPhone()) ? bean.getPhone() : DESTwoUtils.decrypt(bean.getPhone());

                etPhone.setText(contactMobile);
            }

            if (bean.getEtRemark() != null && !TextUtils.isEmpty(bean.getEtRemark())) {
                remark = bean.getEtRemark();

                etRemark.setText(remark);
            }

            refreshTitle();
        } else {
            etPhone.setText(SharedPreferencesUtils.getInstances(getThis()).getString("phone"));
            etRemark.setText("");
        }

    }

    /**
     * Copies the form into the request fields. With check true it stops at the first failing rule,
     * showing a toast and returning false, in this order: name, phone, truck count, truck type,
     * licence, province, welfare. With check false, every value is still gathered and it always
     * returns true.
     */
    public final boolean validateForm(boolean check) {
        //判断发布与保存两种状态
        contactName = etName.getText().toString();
        if (check && TextUtils.isEmpty(contactName)) {
            ToastUtilsHelper.showLongCenter("");
            return false;
        }

        contactPhone = etPhone.getText().toString();
        if (!TextUtils.isEmpty(contactPhone)) {
            // Spaces added by the phone formatter are removed before validation and storage, so
            // 138 1234 5678 becomes 13812345678.
            contactPhone = contactPhone.replaceAll(" ", "");
        }

        if (check && (TextUtils.isEmpty(contactPhone) || !PhoneNumberUtils.isPhoneNumber(contactPhone))) {
            ToastUtilsHelper.showLongCenter("");
            return false;
        }

        truckCount = etNumber.getText().toString();
        if (check && TextUtils.isEmpty(truckCount)) {
            ToastUtilsHelper.showLongCenter("");
            return false;
        }
        // A count that is not an integer is treated as 0 and so fails the positive check; with
        // check false it is kept as typed.
        if (!TextUtils.isEmpty(truckCount)) {
            int count;
            try {
                count = Integer.parseInt(truckCount);
            } catch (NumberFormatException e) {
                count = 0;
            }
            if (check && count <= 0) {
                ToastUtilsHelper.showLongCenter("");
                return false;
            }

        }

        // The buffers are reset on every run, so ids and names come only from the current
        // selection.
        truckTypeIdsBuffer = "";
        truckTypeNamesBuffer = "";
        if (!truckTypeSelected.isEmpty()) {
            for (AddTagDialog.TagItem tagItem : truckTypeSelected) {
                if (TextUtils.isEmpty(truckTypeIdsBuffer)) {
                    truckTypeIdsBuffer = tagItem.getId();
                    truckTypeNamesBuffer = tagItem.getName();
                } else {
                    if (truckTypeIdsBuffer != tagItem.getId()) {
                        truckTypeIdsBuffer += "," + tagItem.getId();
                        truckTypeNamesBuffer += "," + tagItem.getName();
                    }
                }
            }
        } else {
            // With no selection the id falls back to 3, the same type loadTruckTypesList checks by
            // default.
            truckTypeIdsBuffer = "3";
            truckTypeNamesBuffer = "";
        }
        truckTypeIds = truckTypeIdsBuffer;
        truckTypeNames = truckTypeNamesBuffer;
        // This check reads the displayed truck type text, not the selection list.
        if (check && TextUtils.isEmpty(tvCarType.getText().toString().trim())) {
            ToastUtilsHelper.showLongCenter("");
            return false;
        }
        if (check && TextUtils.isEmpty(driveCard)) {
            ToastUtilsHelper.showLongCenter("请选择驾照要求");
            return false;
        }
        if (check && TextUtils.isEmpty(provinceName)) {
            ToastUtilsHelper.showLongCenter("请选择工作地点");
            return false;
        }
        String welfareIds = "";
        String welfareNames = "";
        if (check && tagWelfareSelectedList.isEmpty()) {
            welfareIds = "";
            welfareNames = "";
        }
        // Welfare ids and names are joined in selection order; for example, tags with ids 2 and 5
        // give welfareLabelIds 2,5.
        for (AddTagDialog.TagItem tagItem : tagWelfareSelectedList) {
            if (TextUtils.isEmpty(welfareNames)) {
                welfareIds = tagItem.getId();
                welfareNames = tagItem.getName();
            } else {
                welfareIds += "," + tagItem.getId();
                welfareNames += "," + tagItem.getName();
            }
        }
        welfareLabelIds = welfareIds;
        welfareTagIds = welfareNames;

        if (check && TextUtils.isEmpty(tvWelfare.getText().toString())) {
            ToastUtilsHelper.showLongCenter("");
            return false;
        }
        // Photo keys are joined without a leading comma: both keys p and q give p,q, only the
        // partial key q gives q, and no keys give an empty string.
        carPhotos = TextUtils.isEmpty(panoramicPhotoPath) ? "" : panoramicPhotoPath;

        if (!TextUtils.isEmpty(partialPhotoPath)) {
            carPhotos += (carPhotos.isEmpty() ? "" : ",") + partialPhotoPath;
        }

        // The range is built only when a maximum exists. The picker sets both bounds or clears
        // both, so minSalary is non-empty whenever maxSalary is.
        salaryRange = "";
        if (!maxSalary.equals("")) {
            salaryRange = minSalary + "-" + maxSalary;
        }

        return true;
    }

    /**
     * Opens a three-column picker whose outer columns both list salaryOptions, with the
     * single-entry unit column between them. options1 is read as the first bound and options3 as
     * the second.
     */
    public final void showSalaryPicker(int minSalaryIndex, int maxSalaryIndex) {
        initSalaryOptions();

        OptionsPickerView.Builder builder =
                new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        minSalaryPos = options1;
                        maxSalaryPos = options3;
                        String one = salaryOptions.get(options1);
                        String two = salaryOptions.get(options3);
                        // If either end is the empty entry, both bounds are cleared. Otherwise
                        // they are put in order: picking 9000 then 6000 shows 6000 in the first
                        // field and 9000 in the second, stores minSalary 6000 and maxSalary 9000,
                        // and swaps minSalaryPos with maxSalaryPos so the picker reopens in order.
                        if (!one.equals("") && !two.equals("")) {
                            int one1 = Integer.valueOf(one);
                            int two1 = Integer.valueOf(two);
                            if (one1 == two1) {//选择同一个
                                tvSalary_two.setText(one);
                                tvSalary_one.setText(two);
                                minSalary = one;
                                maxSalary = two;
                            }
                            if (one1 < two1) {//正常大小顺序
                                tvSalary_two.setText(two);
                                tvSalary_one.setText(one);
                                minSalary = one;
                                maxSalary = two;
                            }
                            if (one1 > two1) {//大小顺序错误 修正
                                tvSalary_two.setText(one);
                                tvSalary_one.setText(two);
                                int c = minSalaryPos;
                                minSalaryPos = maxSalaryPos;
                                maxSalaryPos = c;
                                minSalary = two;
                                maxSalary = one;
                            }
                        } else {
                            tvSalary_two.setText("");
                            tvSalary_one.setText("");
                            minSalary = "";
                            maxSalary = "";
                        }
                        // Indexes are recomputed from the ordered values for the next opening;
                        // cleared bounds map to 0.
                        minIndex = findSalaryIndex(minSalary);
                        maxIndex = findSalaryIndex(maxSalary);
                    }
                });

        builder.setSubmitText("");
        builder.setCancelText("");
        builder.setTitleText("");
        builder.setContentTextSize(18);
        builder.setSelectOptions(minSalaryIndex, 0, maxSalaryIndex);

        builder.setTitleBgColor(getResources().getColor(R.color.add_update_three_recruit_driver_0052));
        builder.setSubmitColor(getResources().getColor(R.color.add_update_three_recruit_driver_0066));
        builder.setCancelColor(getResources().getColor(R.color.add_update_three_recruit_driver_0066));

        OptionsPickerView pvOptions = builder.build();

        pvOptions.setNPicker(salaryOptions, salaryUnitOptions, salaryOptions);

        // Applied after build with minIndex and maxIndex, which follow the ordered stored values.
        pvOptions.setSelectOptions(minIndex, 0, maxIndex);

        pvOptions.show();
    }

    /**
     * 上传图片
     */
    public final void uploadImage(File file, String key, UploadCallback callback) {
        String fileName = "" + System.currentTimeMillis() + ".jpg";
        OkHttpResUtils.post()
                .url(IP.TOKEN_UPLOAD)
                .addParams("key", key)
                .addParams("fileNames", fileName)
                .build()
                .execute(new ImageUploadCallback(this, callback, file, fileName));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_update_three_recruit_driver;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }
}
