/*
 * Drives the used-truck sale form: it loads or creates a SynoLinDraft, shows its values in the
 * form, validates the input and posts it to the sell endpoint, then runs the follow-up flow for
 * publishing. The draft comes from a sticky CarDetailsEvent, from a pushed sell-info id, or from
 * the local database by user and truck type; picker callbacks, activity results and image events
 * write into that same draft object. Submission runs checkInput, then buildSubmitParams, then the
 * create or update request, and then handleSaveResult. handleSaveResult picks a path by listing
 * count and refresh-ticket count: a first-listing dialog, spending a refresh ticket, or the member
 * center. The readyToPublish flag, CarBuyEvent and onResume connect the member-center and
 * share-reward flows back to requestRefreshPay, and publishDone closes the screen.
 */
package nlwl.com.ui.synolin.activity;

import app.api.NetworkErrorCallback;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;

import event.CarBuyEvent;
import event.CarDetailsEvent;
import event.ImageSelectEvent;
import event.PreownedCarAddEvent;

import com.bumptech.glide.Glide;
import com.melbelor.LoadingLayout;
import com.youth.banner.Banner;

import app.core.ActivityGuard;
import app.core.FilterRepository;
import app.core.ListUtils;
import app.core.RequestParams;
import app.core.StringUtils;

import com.bigkoo.pickerview.OptionsPickerView;

import app.dialog3.MessageDialog2;

import app.truck.filter.CarFilterUtils;
import app.truck.filter.PriceInputFilter;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import listener.ConfirmDialogListener;
import listener.SuccessDialogListener;

import app.log.Logger;


import nlwl.com.ui.R;
import nlwl.com.ui.activity.ChoiceAddressActivity;
import nlwl.com.ui.activity.LoginVisitorActivity;
import nlwl.com.ui.activity.niuDev.activity.newshop.DriveMemberCenterActivity;
import nlwl.com.ui.activity.niuDev.activity.newshop.ShopMemberCenterActivity;
import nlwl.com.ui.db.AppDataBase;
import nlwl.com.ui.db.data.SynoLinDraft;
import nlwl.com.ui.event.SynoLinDetailsEvent;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.NscVipModel;
import nlwl.com.ui.model.SecondCarSaveModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.model.ShareActivityReponse;
import nlwl.com.ui.model.ShareModel;
import nlwl.com.ui.recruit.base.BaseRecruitActivity;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ProvinceBean;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ShenceTrackUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.Util;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;
import nlwl.com.ui.utils.shareNew.NewShareUtilsDialog;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * 二手车发布界面
 */
public class SynoLinAddStepThreeActivity extends BaseRecruitActivity {

    /**
     * Puts the truck type id and name under the keys that parseIntent reads back, then starts the
     * form from an activity.
     */
    public static void startForTruckType(FragmentActivity activity, int truckTypeId, String truckTypeName, String truckname) {
        Intent intent = new Intent(activity, SynoLinAddStepThreeActivity.class);
        intent.putExtra("_KEY_TO_QUERY_TRUCK_TYPE_ID_", truckTypeId);
        intent.putExtra("_KEY_TO_QUERY_TRUCK_TYPE_NAME_", truckTypeName);
        intent.putExtra("_KEY_TO_QUERY_TRUCK_TYPE_NAME_", truckTypeName);
        intent.putExtra(truckname, truckname);
        activity.startActivity(intent);
    }

    public static void start(FragmentActivity activity) {
        Intent intent = new Intent(activity, SynoLinAddStepThreeActivity.class);
        activity.startActivity(intent);
    }

    public static void startFromFragment(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), SynoLinAddStepThreeActivity.class);
        fragment.startActivity(intent);
    }

    /**
     * The boolean stored under "zs" is read in initData as editMode, which changes the commit
     * button text and the post-save path in handleSaveResult and publishDone.
     */
    public static void startFromFragmentWithFlag(Fragment fragment, boolean zs) {
        Intent intent = new Intent(fragment.getActivity(), SynoLinAddStepThreeActivity.class);
        intent.putExtra("zs", zs);
        fragment.startActivity(intent);
    }

    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.ll_tv_car_brand)
    public LinearLayout ll_tv_car_brand;               //品牌型号
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.ll_banner)
    public FrameLayout ll_banner;
    @BindView(R.id.iv_select_img)
    public ImageView ivSelectImg;
    @BindView(R.id.tv_select_img)
    public TextView tvSelectImg;
    @BindView(R.id.et_name)
    public EditText etName;                                    //姓名
    @BindView(R.id.et_phone)
    public EditText etPhone;                                   //联系电话
    @BindView(R.id.ll_tv_watch_car_address)
    public LinearLayout ll_tv_watch_car_address;               //看车地址
    @BindView(R.id.tv_car_brand)
    public TextView tvCarBrand;                                //品牌型号
    @BindView(R.id.ll_tv_on_the_card_time)
    public LinearLayout ll_tv_on_the_card_time;                //上卡时间
    @BindView(R.id.tv_drive_mileage)
    public TextView tvDriveMileage;                            //行驶里程
    @BindView(R.id.ll_tv_drive_mileage)
    public LinearLayout ll_tv_drive_mileage;                   //行驶里程
    @BindView(R.id.ll_tv_fuel_type)
    public LinearLayout ll_tv_fuel_type;                       //燃料类型
    @BindView(R.id.ll_tv_oil_supply_type)
    public LinearLayout ll_tv_oil_supply_type;                 //供油方式
    @BindView(R.id.ll_tv_engine_brand)
    public LinearLayout ll_tv_engine_brand;                    //发动机品牌
    @BindView(R.id.ll_tv_drive_type)
    public LinearLayout ll_tv_drive_type;                      //驱动方式
    @BindView(R.id.ll_tv_anchored)
    public LinearLayout ll_tv_anchored;                        //是否挂靠
    @BindView(R.id.ll_tv_emission_stds)
    public LinearLayout ll_tv_emission_stds;                   //排放标准
    @BindView(R.id.tv_fuel_type)
    public TextView tvFuelType;                                //燃料类型
    @BindView(R.id.tv_oil_supply_type)
    public TextView tvOilSupplyType;                           //供油方式
    @BindView(R.id.tv_engine_brand)
    public TextView tvEngineBrand;                             //发动机品牌
    @BindView(R.id.tv_drive_type)
    public TextView tvDriveType;                               //驱动方式
    @BindView(R.id.tv_anchored)
    public TextView tvAnchored;                                //是否挂靠
    @BindView(R.id.tv_emission_stds)
    public TextView tvEmissionStds;                            //排放标准
    @BindView(R.id.tv_watch_car_address)
    public TextView tvWatchCarAddress;                         //看车地址
    @BindView(R.id.tv_on_the_card_time)
    public TextView tvOnTheCardTime;                           //上卡时间
    @BindView(R.id.et_price)
    public EditText etPrice;                                   //期望售价
    @BindView(R.id.et_car_desc)
    public EditText etCarDesc;                                 //车况描述
    @BindView(R.id.tv_remark_status)
    public TextView tvRemarkStatus;                            //描述字数统计
    @BindView(R.id.ll_head)
    public LinearLayout ll_head;                               // 最上面的布局

    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;

    @BindView(R.id.ll_guache)
    public LinearLayout ll_guache;

    /**
     * Lazy-build flags for the pickers. Each show method builds its picker on first use, and the
     * matching init method sets the flag before calling the show method again, so the second call
     * opens the picker that was just built.
     */
    public boolean mileagePickerReady, onTheCardPickerReady, onTheCardListReady, fuelPickerReady, oilPickerReady, driveTypePickerReady, anchoredPickerReady, emissionPickerReady;

    /**
     * Option lists for the mileage and vehicle-age pickers. mileageList is null until
     * loadFilterData succeeds. onTheCardList is filled from CarFilterUtils.yearOptions the first
     * time it is needed.
     */
    public List<ProvinceBean> mileageList, onTheCardList;

    public com.bigkoo.pickerview.TimePickerView onTheCardWheel;
    public OptionsPickerView mileagePicker, onTheCardPicker, fuelPicker, oilPicker, driveTypePicker, anchoredPicker, emissionPicker;

    public int truckTypeId;
    public String truckTypeName, userId, userPhone;

    @BindView(R.id.btn_commit)
    public TextView btnCommit;

    /**
     * The single mutable record behind the form. Pickers, activity results, image events,
     * saveAndExit and buildSubmitParams all read or write it, so most methods assume it is
     * non-null once initContent has run.
     */
    public SynoLinDraft draft;

    /**
     * firstListing is set from the server's truck count in handleSaveResult and copied into the
     * details event. readyToPublish is set false while the member center or a refresh-ticket
     * payment is pending, and onResume and onRefreshVipBoughtSuccess check it.
     */
    public boolean firstListing = true, readyToPublish = true;

    public boolean editMode = false;

    public String sellInfoIdFromPush = "";
    /**
     * True when submit goes down the create path. buildSubmitParams sends the Umeng submit-click
     * event only when this is true.
     */
    public Boolean newListing = false;

    /**
     * Holds the server's isFirstTime value from the last save response and is passed through to
     * trackSubmitResult.
     */
    public int submitSource;

    /**
     * carId is the truckSellInfoId returned by the last successful save, and saveAndExit copies it
     * into the draft. sellInfoId is set by openMemberCenter and sent as the id in
     * requestShareActivity.
     */
    public String carId = "";
    public String sellInfoId = ""; //二手车信息ID，用于分享活动

    /**
     * Sent with the onDestroy buried point. It stays 0 unless a publish completes (set to 1) or
     * the user is sent to the member center because no refresh tickets are left (set to 2).
     */
    public int feedbackType = 0; //反馈类型，用于埋点
    /**
     * The data from the last save response. The CarBuyEvent handler and the share-reward dialog
     * read its truckSellInfoId when they call requestRefreshPay, so those paths depend on
     * handleSaveResult having run first.
     */
    public SecondCarSaveModel.DataBean mdata;
    public String sourcePage;

    @BindView(R.id.ll_box_size)
    public LinearLayout llBoxSize;
    @BindView(R.id.ll_volume)
    public LinearLayout llVolume;
    @BindView(R.id.ll_max_tonnage)
    public LinearLayout llMaxTonnage;
    @BindView(R.id.et_box_length)
    public EditText etBoxLength;                   //箱长
    @BindView(R.id.et_box_width)
    public EditText etBoxWidth;                    //箱宽
    @BindView(R.id.et_box_height)
    public EditText etBoxHeight;                   //箱高
    @BindView(R.id.et_max_tonnage)
    public EditText etMaxTonnage;                  //最大载重
    @BindView(R.id.et_max_horse_power)
    public EditText etMaxHorsePower;               // 功率
    @BindView(R.id.et_volume)
    public EditText etVolume;                      //体积
    @BindView(R.id.ll_add_pics)
    public LinearLayout llAddPics;

    public DialogLoading loadingDialog;

    /**
     * Result launchers are created as field initializers because the Activity Result API requires
     * registration before the activity is started. Each launcher passes a fixed request code so
     * that handleActivityResult can tell the address, brand and engine results apart.
     */
    public final ActivityResultLauncher<Intent> addressLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> handleActivityResult(1002, result));

    public final ActivityResultLauncher<Intent> brandLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> handleActivityResult(1004, result));

    public final ActivityResultLauncher<Intent> engineLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> handleActivityResult(1006, result));

    @Override
    public void parseIntent(Intent intent) {
        // A missing id falls back to 0, and a missing name gives null. That null would reach
        // updateFieldVisibility unless fillFromDraft replaces truckTypeName from a draft first.
        truckTypeId = intent.getIntExtra("_KEY_TO_QUERY_TRUCK_TYPE_ID_", 0);
        truckTypeName = intent.getStringExtra("_KEY_TO_QUERY_TRUCK_TYPE_NAME_");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_syno_lin_add_step_three;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public void initData() {

        // For launches with type "push", the code searches the user's saved drafts for one whose
        // carid matches the pushed truckSellInfoId. If several drafts match, the last match wins.
        // Without a stored userId it opens the visitor login screen instead.
        if (getIntent().getStringExtra("type") != null) {

            if (getIntent().getStringExtra("type").equals("push")) {       //判断是否为推送过来的
                sellInfoIdFromPush = getIntent().getStringExtra("truckSellInfoId");
                userId = SharedPreferencesUtils.getInstances(this).getString("userId");
                if (userId != null) {
                    List<SynoLinDraft> drafts = AppDataBase.getInstance().synoLinDraftDao().getDraftsByUserId(userId);
                    if (drafts != null && !drafts.isEmpty()) {
                        for (int i = 0; i < drafts.size(); i++) {
                            if (sellInfoIdFromPush.equals(drafts.get(i).getCarid())) {
                                SynoLinDraft synoLinDraft = drafts.get(i);
                                draft = synoLinDraft;
                            }
                        }
                    }
                } else {
                    Intent loginIntent = new Intent(activity, LoginVisitorActivity.class);
                    startActivity(loginIntent);
                }
            }
        }
        getThis();
        // userId is read again here, so it is also set for launches that are not pushes. editMode
        // comes from the "zs" extra that startFromFragmentWithFlag writes.
        userId = SharedPreferencesUtils.getInstances(this).getString("userId");
        editMode = getIntent().getBooleanExtra("zs", false);
        getThis();
        userPhone = SharedPreferencesUtils.getInstances(this).getString("phone");

        if (getIntent().getStringExtra("source_page") != null) {
            sourcePage = getIntent().getStringExtra("source_page");
        }

        //监听限制数字为1000
        etMaxTonnage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the maximum tonnage at 1000. For example, typing "1200" replaces the text
                // with "1000". setText triggers this watcher again, and "1000" then passes the
                // check without further changes.
                if (!TextUtils.isEmpty(s) && Integer.valueOf(s.toString()) > 1000) {         //最大填写1000吨
                    etMaxTonnage.setText("1000");
                }
            }
        });
    }

    /**
     * Sticky, so a CarDetailsEvent posted before this activity registers is still delivered on
     * registration. It is removed right away so that a later instance of the form does not pick up
     * the same draft.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void init(CarDetailsEvent event) {
        draft = event.getDraft();
        org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Receives the pictures chosen on the image screen. It overwrites both ID-card images and the
     * photo list in the draft, whether or not the event set them, and then updates the thumbnail
     * and the commit state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImgSelect(ImageSelectEvent event) {
        draft.setIdCardFront(event.getIdCardFront());
        draft.setIdCardReverse(event.getIdCardReverse());
        draft.setCarPicList(event.getCarPicList());
        showFirstCarPic(draft);
        refreshCommitState();
    }

    public final void initListener() {

        // 选择图片
        ivSelectImg.setOnClickListener(v -> {

            // Only non-empty draft values are copied into the sticky event that the image screen
            // reads, so that screen opens with the current selection already present.
            ImageSelectEvent imageSelectEvent = new ImageSelectEvent();
            if (!TextUtils.isEmpty(draft.getIdCardFront())) {
                imageSelectEvent.setIdCardFront(draft.getIdCardFront());
            }
            if (!TextUtils.isEmpty(draft.getIdCardReverse())) {
                imageSelectEvent.setIdCardReverse(draft.getIdCardReverse());
            }
            if (ListUtils.isNotEmpty(draft.getCarPicList())) {
                imageSelectEvent.setCarPicList(draft.getCarPicList());
            }

            org.greenrobot.eventbus.EventBus.getDefault().postSticky(imageSelectEvent);
            getThis();
            NewSynoLinSelectImgActivity.start(this);
        });

        // 选择看车地址
        ll_tv_watch_car_address.setOnClickListener(v -> {
            ActivityGuard.hideKeyboard(activity);
            Intent addressIntent = new Intent(activity, ChoiceAddressActivity.class);
            addressLauncher.launch(addressIntent);
        });

        // 品牌型号
        ll_tv_car_brand.setOnClickListener(v -> {
            ActivityGuard.hideKeyboard(activity);
            Intent brandIntent = new Intent(activity, SynoLinSelectCarBrandActivity.class);
            brandLauncher.launch(brandIntent);
        });

        // 上卡时间
        ll_tv_on_the_card_time.setOnClickListener(v -> showOnTheCardTimeDialog());

        // 行驶里程
        ll_tv_drive_mileage.setOnClickListener(v -> showMileagePicker());

        // 燃料类型
        ll_tv_fuel_type.setOnClickListener(v -> showFuelPicker());

        // 供油方式
        ll_tv_oil_supply_type.setOnClickListener(v -> showOilSupplyPicker());

        // 发动机品牌
        ll_tv_engine_brand.setOnClickListener(v -> {
            ActivityGuard.hideKeyboard(activity);
            Intent engineIntent = new Intent(activity, SynoLinSelectEngineBrandActivity.class);
            engineLauncher.launch(engineIntent);
        });

        // 驱动方式
        ll_tv_drive_type.setOnClickListener(v -> showDriveTypePicker());

        // 是否挂靠
        ll_tv_anchored.setOnClickListener(v -> showAnchoredPicker());

        // 排放标准
        ll_tv_emission_stds.setOnClickListener(v -> showEmissionPicker());

        // 回退按钮
        ibBack.setOnClickListener(v -> onBackPressed());
        // The button label depends on editMode. The same submit method runs in both cases, and
        // submit picks create or update based on whether the draft already has a server id.
        if (editMode) {
            btnCommit.setText("确认修改");
        } else {
            btnCommit.setText("提交卖车");
        }
        // 提交按钮
        btnCommit.setOnClickListener(v -> submit());

        // 联系人名字
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshCommitState();
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshCommitState();
            }
        });

        // 期望售价
        etPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        InputFilter[] filters = {new PriceInputFilter()};
        etPrice.setFilters(filters);

        etPrice.addTextChangedListener(new TextWatcher() {
            public String currentText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Keeps the price at or below 100. With no decimal point (or a point at index 0), any
            // 3-character value other than "100" becomes "100", so "250" becomes "100", and
            // anything longer is cut to 3 characters. For example, "1234" becomes "123", and the
            // watcher then fires again and changes it to "100". With a point, "100.5" has its ".5"
            // replaced by "0", giving "1000", which the next pass cuts to "100". "99.9" is left
            // unchanged.
            @Override
            public void afterTextChanged(Editable s) {
                currentText = s.toString();
                int totalLength = currentText.length();
                int keyPointIndex = currentText.indexOf(".");
                //无小数点分支
                if (keyPointIndex <= 0) {
                    if (totalLength <= 3) {
                        //满足条件 100.0 发下一条
                        if (totalLength == 3) {
                            if (!TextUtils.equals(currentText, "100")) {
                                s.replace(0, totalLength, "100");
                            }
                        }
                    } else {
                        s.delete(3, totalLength);
                    }
                } else {
                    //小数位分支
                    //1 小数点左边的数字>=100
                    String start = currentText.substring(0, keyPointIndex);
                    String end = currentText.substring(keyPointIndex + 1);
                    String pointInfo = "有小数点#start:" + start + ",end:" + end;
                    // Only an integer part of exactly 100 is checked here. Integer parts above 100
                    // are expected to be blocked earlier by the 3-character rule and
                    // PriceInputFilter.
                    if (Integer.parseInt(start) == 100) {
                        //满足这个条件-->大于100.0
                        if (!TextUtils.isEmpty(end) && Integer.parseInt(end) > 0) {
                            s.replace(keyPointIndex, totalLength, "0");
                        }
                    }
                }
                refreshCommitState();
            }
        });

        // 车况描述 备注
        InputFilter[] filters2 = {new InputFilter.LengthFilter(100)};
        etCarDesc.setFilters(filters2);
        etCarDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateRemarkCount(StringUtils.length(getViewText(etCarDesc)));
            }
        });
    }

    //初始化车龄
    public final void initOnTheCardTime() {
        // When the user confirms, the chosen label is shown as is and stored without the "年"
        // suffix. For example, "3年" is shown and "3" is stored as the registration age in years.
        OptionsPickerView.Builder pickerBuilder = new OptionsPickerView.Builder(activity,
                (options1, options2, options3, v) -> {
                    String city = onTheCardList.get(options1).getName();
                    onTheCardList.get(options1).getId();
                    tvOnTheCardTime.setText(city);
                    draft.setRegistrationAgeInYears(city.replace("年", ""));
                    refreshCommitState();
                });
        pickerBuilder.setTitleText("车龄");

        pickerBuilder.setSubmitColor(getCompatColor(R.color.add_tag_01fa));
        pickerBuilder.setCancelColor(getCompatColor(R.color.add_update_three_recruit_driver_01f2));
        pickerBuilder.setLineSpacingMultiplier(2.5f);
        pickerBuilder.setDividerColor(getCompatColor(R.color.bookkeeping_0188));
        pickerBuilder.setTextColorCenter(getCompatColor(R.color.bookkeeping_0188));

        onTheCardPicker = pickerBuilder.build();
        // The year list is built only once and is kept for the rest of the activity's life, so
        // later calls reuse the same options.
        if (onTheCardList == null) {
            onTheCardList = CarFilterUtils.yearOptions();
        }

        onTheCardPicker.setPicker(onTheCardList);
        onTheCardPicker.setSelectOptions(0, 0, 0);
        onTheCardPickerReady = true;
        showOnTheCardPicker();
    }

    @Override
    public void initContent() {
        updateRemarkCount(StringUtils.length(getViewText(etCarDesc)));
        getThis();
        // The phone field is editable only when the stored "sCarVip" preference is true.
        // fillFromDraft can enable it again when neither the draft nor the preferences hold a
        // phone number.
        etPhone.setEnabled(SharedPreferencesUtils.getInstances(this).getBoolean("sCarVip"));
        initListener();
        onRawSelected(truckTypeName);
        getThis();
        // Filling the form waits for the storage permissions. If they are granted, the draft from
        // the event or push is shown, or a draft for this truck type is loaded or created. If they
        // are denied, a dialog is shown and the screen is closed.
        addDisposable(new com.tbruyelle.rxpermissions2.RxPermissions(this)
                .request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .subscribe((io.reactivex.functions.Consumer<Boolean>) granted -> {
                    if (granted) {

                        if (draft != null) {
                            // 加载草稿箱内容
                            fillFromDraft(draft);
                        } else {
                            loadDraftByType(truckTypeId, truckTypeName);
                        }
                        // Runs after the fill step because fillFromDraft may replace truckTypeName
                        // with the draft's own type name.
                        updateFieldVisibility();
                    } else {
                        showStoragePermissionDialog();
                    }
                }));
    }

    @Override
    public void onBackPressed() {
        saveAndExit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This block runs when the user comes back to the form after being sent to pay
        // (readyToPublish false) in a new listing. It starts the share-reward offer once, while
        // shareCount is still 0, and records the result "刷新券数量不足".
        if (!readyToPublish && !editMode) {
            shareHint = "发布二手车需要付费且放弃购买二手车刷新券发布时";
            if (shareCount == 0) {
                requestShareActivity();
            }
            trackSubmitResult("刷新券数量不足", 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports feedbackType (0, 1 or 2 as set during the publish flow) together with the
        // eventName extra from the launching intent.
        BuriedPointUtils.clickBuriedPoint(activity, "Inter_Truck", getIntent().getStringExtra("eventName"), "click",
                "Feedback", "" + feedbackType);
    }

    //退出前保存填写内容到草稿
    public final void saveAndExit() {
        // Copies only non-empty fields into the draft, so existing draft values are kept when a
        // field is cleared. Numeric text is parsed here without a format check.
        if (!TextUtils.isEmpty(getViewText(etName))) {
            draft.setContactsName(getViewText(etName));
        }
        if (!TextUtils.isEmpty(getViewText(etPhone))) {
            draft.setPhone(getViewText(etPhone));
        }
        // The price is saved only when it has no decimal point. For example, "35" is stored as
        // 35.0, while "35.5" leaves the stored price unchanged.
        if (!TextUtils.isEmpty(getViewText(etPrice)) && !getViewText(etPrice).contains(".")) {
            draft.setPrice(Double.parseDouble(getViewText(etPrice)));
        }
        if (!TextUtils.isEmpty(getViewText(etCarDesc))) {
            draft.setRemark(getViewText(etCarDesc));
        }
        if (!TextUtils.isEmpty(getViewText(etMaxHorsePower))) {
            draft.setHorsepower(Integer.parseInt(getViewText(etMaxHorsePower)));
        }
        if (!TextUtils.isEmpty(getViewText(etBoxHeight))) {
            draft.setHeight(Double.valueOf(getViewText(etBoxHeight)));
        }
        if (!TextUtils.isEmpty(getViewText(etBoxLength))) {
            draft.setLength(Double.valueOf(getViewText(etBoxLength)));
        }
        if (!TextUtils.isEmpty(getViewText(etBoxWidth))) {
            draft.setWidth(Double.valueOf(getViewText(etBoxWidth)));
        }
        if (!TextUtils.isEmpty(getViewText(etMaxTonnage))) {
            draft.setTonne(Integer.parseInt(getViewText(etMaxTonnage)));
        }
        if (!TextUtils.isEmpty(getViewText(etVolume))) {
            draft.setVolume(Double.valueOf(getViewText(etVolume)));
        }
        if (!TextUtils.isEmpty(carId)) {
            draft.setCarid(carId);
        }
        // The save prompt appears only for a non-empty draft that has no server id. Choosing "确定"
        // stores it and closes the screen. Choosing "取消" keeps the user on the form. Any other
        // draft closes the screen without being saved here.
        if (!CarFilterUtils.isDraftEmpty(draft) && TextUtils.isEmpty(draft.getId())) {
            getThis();
            DialogHintUtils.showAlert(this, "提示", "信息已保存到“我的二手车”草稿箱。您可以到草稿箱中再次编辑发布！",
                    "确定", "取消", new ConfirmDialogListener() {
                @Override
                public void Yes() {
                    saveDraftToDb(draft);
                    finish();
                }

                @Override
                public void No() {
                }
            });
        } else {
            finish();
        }
    }

    public final void submit() {
        // Ignores repeated taps that isFastClick detects. A draft with a server id goes to
        // submitUpdate and one without goes to submitCreate. Both paths post to the same
        // IP.CAR_SELL_TWO request built by buildSubmitParams.
        if (isFastClick()) {
            return;
        }
        if (!TextUtils.isEmpty(draft.getId())) {
            newListing = false;
            submitUpdate();
        } else {
            newListing = true;
            submitCreate();
        }
    }

    //组装提交参数
    public final RequestParams buildSubmitParams() {
        // Combines the text fields with values held in the draft. Required values are always put,
        // and optional ones are added only when non-empty. It runs after checkInput, so the price
        // text is known to parse as a positive number before it is also written back to the draft.
        RequestParams params = new RequestParams(IP.CAR_SELL_TWO);
        String name = getViewText(etName);
        String price = getViewText(etPrice);

        params.put("key", getLoginKey());
        params.put("appSource", "1");
        params.put("platformType", "android");

        // 基础信息
        params.put("truckTypeId", String.valueOf(draft.getTruckTypeId()));
        params.put("truckTypeName", draft.getTruckTypeName());
        params.put("photo", CarFilterUtils.joinWithComma(draft.getCarPicList()));
        params.put("contacts", name);
        params.put("mobile", etPhone.getText().toString().trim());
        params.put("province", draft.getProvinceId());
        params.put("provinceName", draft.getProvinceName());
        params.put("city", draft.getCityId());
        params.put("cityName", draft.getCityName());
        params.put("address", draft.getAddress());

        // 品牌相关
        params.put("parentBrandId", draft.getParentBrandId());
        params.put("brandId", draft.getBrandId());
        // Sent as "parent-child", the same format used for the brand label on screen.
        params.put("brandName", draft.getParentBrandName() + "-" + draft.getBrandName());

        // 车辆信息
        params.put("mileageRange", String.valueOf(draft.getMileageRangeId()));
        // The id is first set from the draft's carid (or "") and then put again from the draft's
        // server id near the end whenever that id is present.
        params.put("id", draft.getCarid() != null ? draft.getCarid() : "");
        params.put("price", price);
        draft.setPrice(Double.valueOf(price));

        // 证件相关
        String runCardPhoto = draft.getIdCardFront();
        if (!TextUtils.isEmpty(draft.getIdCardReverse())) {
            if (!TextUtils.isEmpty(runCardPhoto)) {
                runCardPhoto = runCardPhoto + "," + draft.getIdCardReverse();
            } else {
                runCardPhoto = draft.getIdCardReverse();
            }
        }
        if (!TextUtils.isEmpty(runCardPhoto)) {
            params.put("runCardPhoto", runCardPhoto);
        }

        // 车龄
        if (!truckTypeName.equals("挂车")) {
            params.put("registrationAgeInYears", draft.getRegistrationAgeInYears());
        }

        // 备注信息
        String remark = getViewText(etCarDesc);
        if (!TextUtils.isEmpty(remark)) {
            params.put("remark", remark);
        }

        // 燃料相关
        if (!TextUtils.isEmpty(draft.getFuelType())) {
            params.put("fuelType", draft.getFuelType());
        }
        if (!TextUtils.isEmpty(draft.getOilSupplyType())) {
            // The oil supply type is sent under the key "driverType", while the drive type goes
            // under "driveType".
            params.put("driverType", draft.getOilSupplyType());
        }

        // 功率
        String horsePower = getViewText(etMaxHorsePower);
        if (!TextUtils.isEmpty(horsePower)) {
            params.put("horsepower", horsePower);
            draft.setHorsepower(Integer.valueOf(horsePower));
        }

        if (!TextUtils.isEmpty(draft.getEngineBrandId())) {
            params.put("engineBrandId", draft.getEngineBrandId());
        }
        if (!TextUtils.isEmpty(draft.getEngineBrandName())) {
            params.put("engineBrandName", draft.getEngineBrandName());
        }
        if (!TextUtils.isEmpty(draft.getDriveType())) {
            params.put("driveType", draft.getDriveType());
        }
        if (!TextUtils.isEmpty(draft.getAnchoredId())) {
            params.put("reside", draft.getAnchoredId());
        }
        if (!TextUtils.isEmpty(draft.getCarEmissionStds())) {
            params.put("emissionStandard", draft.getCarEmissionStds());
        }

        String textViewValue1 = getViewText(etBoxLength);
        if (!TextUtils.isEmpty(textViewValue1)) {
            params.put("length", textViewValue1);
        }

        textViewValue1 = getViewText(etBoxWidth);
        if (!TextUtils.isEmpty(textViewValue1)) {
            params.put("width", textViewValue1);
        }

        textViewValue1 = getViewText(etBoxHeight);
        if (!TextUtils.isEmpty(textViewValue1)) {
            params.put("height", textViewValue1);
        }

        textViewValue1 = getViewText(etMaxTonnage);
        if (!TextUtils.isEmpty(textViewValue1)) {
            params.put("tonne", textViewValue1);
        }

        textViewValue1 = getViewText(etVolume);
        if (!TextUtils.isEmpty(textViewValue1)) {
            params.put("volume", textViewValue1);
        }

        if (!TextUtils.isEmpty(draft.getTruckId())) {
            params.put("truckId", draft.getTruckId());
        }

        if (!TextUtils.isEmpty(draft.getId())) {
            params.put("id", draft.getId());
        }

        // 友盟统计
        if (newListing) {
            // A listing counts as limited when the anchored name is set and is anything other than
            // "个人". The tracking event below is sent only for new listings, and null draft values
            // are replaced with "".
            boolean isLimited = draft.getAnchoredName() != null
                    && !TextUtils.isEmpty(draft.getAnchoredName())
                    && !draft.getAnchoredName().equals("个人");

            UmengTrackUtils.TruckSellSubmitClick(
                    getApplicationContext(),
                    draft.getMileageRangeName() != null ? draft.getMileageRangeName() : "",//行驶里程
                    draft.getRegisterDate() != null ? draft.getRegisterDate() : "",//上牌日期
                    isLimited ? 1 : 0,
                    draft.getBrandName() != null ? draft.getBrandName() : "",//品牌
                    draft.getProvinceName() != null ? draft.getProvinceName() : "",//省份
                    draft.getCityName() != null ? draft.getCityName() : "",//城市
                    draft.getPrice(),//售车价格
                    draft.getTruckTypeName() != null ? draft.getTruckTypeName() : "",//车辆属性
                    draft.getAddress() != null ? draft.getAddress() : "",//看车地址
                    draft.getOilSupplyType() != null ? draft.getOilSupplyType() : "",//供油方式
                    draft.getFuelType() != null ? draft.getFuelType() : "",//燃料类型
                    draft.getHorsepower(),//功率
                    draft.getEngineBrandName() != null ? draft.getEngineBrandName() : "",//发动机品牌
                    draft.getDriveType() != null ? draft.getDriveType() : "",//驱动方式
                    draft.getCarEmissionStds() != null ? draft.getCarEmissionStds() : ""//排放标准
            );
        }

        return params;
    }

    public final void deleteDraft() {
        // Deletes by the local uid. A draft that was never inserted has uid 0.
        AppDataBase.getInstance().synoLinDraftDao().deleteByUid(draft.getUid());
    }

    //校验发布信息
    public final boolean checkInput() {
        // Checks fields in a fixed order and shows a toast for the first one that fails. The photo
        // check fails only for a null list, so an empty list passes. The phone check requires only
        // a leading "1", not a length.
        String contactsName = getViewText(etName);
        String contactsPhone = getViewText(etPhone);

        // 图片
        if (draft != null && draft.getCarPicList() == null) {
            ToastUtilsHelper.showLongCenter("请上传车辆及证件照片");
            return false;
        } else if (TextUtils.isEmpty(contactsName)) {
            ToastUtilsHelper.showLongCenter("请输入姓名");
            return false;
        } else if (TextUtils.isEmpty(contactsPhone)) {
            ToastUtilsHelper.showLongCenter("请输入联系电话");
            return false;
        } else if (!contactsPhone.startsWith("1")) {
            ToastUtilsHelper.showLongCenter("请输入合法的联系电话");
            return false;
        } else if (TextUtils.isEmpty(draft.getAddress()) ||
                TextUtils.isEmpty(draft.getProvinceId()) ||
                TextUtils.isEmpty(draft.getCityId())) {
            ToastUtilsHelper.showLongCenter("请选择地址");
            return false;
        } else if (TextUtils.isEmpty(draft.getBrandId()) || TextUtils.isEmpty(draft.getBrandName())) {
            ToastUtilsHelper.showLongCenter("请选择品牌型号");
            return false;
        } else if (TextUtils.isEmpty(draft.getRegistrationAgeInYears()) && !truckTypeName.equals("挂车")) {
            ToastUtilsHelper.showLongCenter("请选择车龄");
            return false;
        } else {

            // Empty dimension fields count as 0.0. Any dimension above 10 rejects the form, so a
            // length of "12" fails while an empty height passes.
            Double height = 0.0;
            Double width = 0.0;
            Double length = 0.0;

            String heightText = etBoxHeight.getText().toString().trim();
            if (!TextUtils.isEmpty(heightText)) {
                height = Double.valueOf(heightText);
            }
            String widthText = etBoxWidth.getText().toString().trim();
            if (!TextUtils.isEmpty(widthText)) {
                width = Double.valueOf(widthText);
            }
            String lengthText = etBoxLength.getText().toString().trim();
            if (!TextUtils.isEmpty(lengthText)) {
                length = Double.valueOf(lengthText);
            }

            // 判断箱长高宽
            if (height > 10 || width > 10 || length > 10) {
                ToastUtilsHelper.showLongCenter("请输入合理的长宽高数值");
                return false;
            } else if (TextUtils.isEmpty(draft.getMileageRangeName())) {
                ToastUtilsHelper.showLongCenter("请选择行驶里程");
                return false;
            } else {
                String priceText = getViewText(etPrice);
                if (TextUtils.isEmpty(priceText) || (Double.parseDouble(priceText) <= 0)) {
                    ToastUtilsHelper.showLongCenter("请输入期望售价");
                    return false;
                } else {
                    // A successful check leaves the loading dialog shown, and the request's
                    // onAfter closes it. That is why this method must run before each create or
                    // update request.
                    if (loadingDialog == null) {
                        loadingDialog = new DialogLoading(activity);
                    }
                    loadingDialog.show();
                    if (TextUtils.isEmpty(getLoginKey())) {
                        DataError.exitApp(activity);
                        return false;
                    }
                    return true;
                }
            }
        }
    }

    //更新卖车信息
    public final void submitUpdate() {
        if (!checkInput()) return;

        RequestParams params = buildSubmitParams();
        postHttpBuilder()
                .url(params.getUrl())
                .params(params.getParams())
                .build()
                .execute(new NetworkErrorCallback<SecondCarSaveModel>() {
                    @Override
                    public void onResponse(SecondCarSaveModel response, int id) {
                        // Code 0 hands the saved data to handleSaveResult and records isFirstTime
                        // and the new truckSellInfoId. The "无权限访问!" message logs the user out.
                        // Code 1 shows the server message and records it as a submit result.
                        if (response.getCode() == 0) {
                            handleSaveResult(response.getData());
                            submitSource = response.getData().getIsFirstTime();
                            carId = response.getData().getTruckSellInfoId();
                        } else if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else if (response.getCode() == 1) {
                            if (response != null && response.getData() != null) {
                                submitSource = response.getData().getIsFirstTime();
                            }

                            ToastUtilsHelper.showLongCenter(response.getMsg() + "");
                            trackSubmitResult(response.getMsg(), 0);
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        loadingDialog.dismiss();
                    }
                });
    }

    //提交卖车信息
    public final void submitCreate() {

        if (!checkInput()) return;

        RequestParams params = buildSubmitParams();
        postHttpBuilder()
                .url(params.getUrl())
                .params(params.getParams())
                .build()
                .execute(new NetworkErrorCallback<SecondCarSaveModel>() {
                    @Override
                    public void onResponse(SecondCarSaveModel response, int id) {
                        // Same branching as submitUpdate, except that a code-0 response without
                        // data falls through to the other checks instead of reaching
                        // handleSaveResult.
                        if (response.getCode() == 0 && response.getData() != null) {
                            handleSaveResult(response.getData());

                            submitSource = response.getData().getIsFirstTime();
                            carId = response.getData().getTruckSellInfoId();
                        } else if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else if (response.getCode() == 1) {
                            if (response.getData() != null) {
                                submitSource = response.getData().getIsFirstTime();
                            }

                            trackSubmitResult(response.getMsg(), 0);
                            ToastUtilsHelper.showLongCenter(response.getMsg() + "");
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        loadingDialog.dismiss();
                    }
                });
    }

    //保存Db
    public final void saveDraftToDb(SynoLinDraft draft) {

        // 没insert过，执行insert所有参数
        if (draft.getUid() == 0) {
            AppDataBase.getInstance().synoLinDraftDao().insert(draft);
        } else {  // 已有uid，采用覆盖方式 update
            AppDataBase.getInstance().synoLinDraftDao().update(draft);
        }
    }

    public final void openMemberCenter(String truckSellInfoId) {
        // Sets readyToPublish false so that onResume offers the share reward when the user comes
        // back without buying. Clearing shareCount allows that offer again, and sellInfoId
        // identifies the listing in the share request.
        this.readyToPublish = false;
        sourcePage = "车模块-发布二手车";
        this.sellInfoId = truckSellInfoId;
        shareCount = 0;

        // Drivers go to the driver member center and other users to the shop member center. Both
        // receive the same purchase extras and the listing id.
        if (ShenceTrackUtils.isDriver()) {
            startActivity(new Intent(activity, DriveMemberCenterActivity.class)
                    .putExtra("goodsType", 10)
                    .putExtra("category", 16)
                    .putExtra("car", "car")
                    .putExtra("_KEY_TO_QUERY_CAR_ID_", truckSellInfoId)   //二手车信息ID
                    .putExtra("_KEY_TO_QUERY_BUY_TYPE_", 3)
                    .putExtra("source_page", sourcePage));
        } else {
            startActivity(new Intent(activity, ShopMemberCenterActivity.class)
                    .putExtra("goodsType", 10)
                    .putExtra("category", 16)
                    .putExtra("car", "car")
                    .putExtra("_KEY_TO_QUERY_CAR_ID_", truckSellInfoId)   //二手车信息ID
                    .putExtra("_KEY_TO_QUERY_BUY_TYPE_", 3)
                    .putExtra("source_page", sourcePage));
        }
    }

    /**
     * Car存好数据后的后续处理
     */
    public final void handleSaveResult(SecondCarSaveModel.DataBean data) {
        // A truck count of 0 or 1 is treated as a first listing. That case shows the success
        // dialog with the refresh-ticket count minus one, and confirming it publishes the listing
        // and deletes the local draft.
        if (data.getTruckCount() <= 1) {
            firstListing = true;
        } else {
            firstListing = false;
        }

        mdata = data;

        if (data.getTruckCount() <= 1) {
            // 保存成功后回调弹窗
            DialogHintUtils.showCarSuccess(activity, "fristfb", data.getTruckRefreshTicketCount() - 1, new SuccessDialogListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    publishDone(data.getTruckSellInfoId(), "发布成功");
                    deleteDraft();
                    feedbackType = 1;
                }

                @Override
                public void No() {

                }
            });

        } else if (editMode) {
            ToastUtilsHelper.showLongCenter("修改成功");
            publishDone(data.getTruckSellInfoId(), "修改成功");
        } else {
            // For a later listing that is not an edit: with tickets left, the user confirms
            // spending one, which clears readyToPublish and starts requestRefreshPay. With none
            // left, the user is sent to the member center, and feedbackType becomes 2.
            if (data.getTruckRefreshTicketCount() > 0) {

                DialogHintUtils.showAlert(activity, "提示", "您还有" + data.getTruckRefreshTicketCount() + "次刷新,确定使用1次进行上架吗?", "确定", "取消", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        //刷新支付
                        readyToPublish = false;
                        requestRefreshPay(data.getTruckSellInfoId(), null);
                    }

                    @Override
                    public void No() {
                    }
                });

            } else {
                // 连次数都没有就  直接去购买会员
                openMemberCenter(data.getTruckSellInfoId());
                UmengTrackUtils.TruckVipGuided(SynoLinAddStepThreeActivity.this, "二手车模块-发布二手车", "开通会员");
                feedbackType = 2;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshVipBoughtSuccess(CarBuyEvent carBuyEvent) {
        readyToPublish = true;

        if (carBuyEvent.isSuccess()) {
            if (!TextUtils.isEmpty(carBuyEvent.getCarId())) {
                if (carBuyEvent.getNumber() != 0) {
                    DialogHintUtils.showCarSuccess(activity, "have", carBuyEvent.getNumber() - 1, new SuccessDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            publishDone(carBuyEvent.getCarId(), carBuyEvent.getMessage());
                            requestRefreshPay(mdata.getTruckSellInfoId(), null);
                        }

                        @Override
                        public void No() {
                        }
                    });
                } else {
                    publishDone(carBuyEvent.getCarId(), carBuyEvent.getMessage());
                    requestRefreshPay(mdata.getTruckSellInfoId(), null);
                }
            }
        } else {
            finish();
        }
    }

    //刷新车售
    public final void requestRefreshPay(String msg, Dialog dialog) {
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
        }
        loadingDialog.show();
        if (TextUtils.isEmpty(getLoginKey())) {
            DataError.exitApp(activity);
            return;
        }
        RequestParams params = new RequestParams(IP.NSC_REFRESH_ZHIFU);
        params.put("key", getLoginKey());
        params.put("param", msg); //信息ID
        params.put("userId", userId);

        // The province and city come from stored preferences and default to "" when missing, so
        // both keys are always sent.
        params.put("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ? ""
                : SharedPreferencesUtils.getInstances(activity).getString("province"));
        params.put("city", !TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city"))
                ? SharedPreferencesUtils.getInstances(activity).getString("city") : "");

        params.put("appSource", "1");
        params.put("mobile", etPhone.getText().toString().trim());
        postHttpBuilder().url(params.getUrl()).params(params.getParams()).build().execute(new NetworkErrorCallback<MsgModel>() {
            @Override
            public void onAfter(int id) {
                loadingDialog.dismiss();

                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onResponse(MsgModel response, int id) {
                if (dialog != null) {
                    dialog.dismiss();
                }

                // Code 0 means the refresh payment went through. The listing is published,
                // feedbackType becomes 1 and the local draft is deleted.
                if (response.getCode() == 0) {
                    publishDone(msg, "发布成功");
                    feedbackType = 1;
                    deleteDraft();
                } else if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(activity);
                } else if (response.getCode() == 1) {
                    ToastUtilsHelper.showLongCenter(response.getMsg() + "");
                }
            }
        });
    }

    //友盟统计提交结果
    public final void trackSubmitResult(String time, int requestType) {
        // time is the reason text that callers pass in: the server message, or "刷新券数量不足" from
        // onResume. It is sent as the last argument, along with the same draft fields used for the
        // submit-click event and submitSource.
        boolean isLimited = draft.getAnchoredName() != null
                && !TextUtils.isEmpty(draft.getAnchoredName())
                && !draft.getAnchoredName().equals("个人");

        UmengTrackUtils.TruckSellSubmitResult(
                getBaseContext(),
                draft.getMileageRangeName() != null ? draft.getMileageRangeName() : "",
                draft.getRegisterDate() != null ? draft.getRegisterDate() : "",
                isLimited ? 1 : 0,
                draft.getBrandName() != null ? draft.getBrandName() : "",
                draft.getProvinceName() != null ? draft.getProvinceName() : "",
                draft.getCityName() != null ? draft.getCityName() : "",
                draft.getPrice(),//售车价格
                submitSource,
                draft.getTruckTypeName() != null ? draft.getTruckTypeName() : "",//车辆属性
                draft.getAddress() != null ? draft.getAddress() : "",//看车地址
                draft.getOilSupplyType() != null ? draft.getOilSupplyType() : "",//供油方式
                draft.getFuelType() != null ? draft.getFuelType() : "",//燃料类型
                draft.getHorsepower(),//功率
                draft.getEngineBrandName() != null ? draft.getEngineBrandName() : "",//发动机品牌
                draft.getDriveType() != null ? draft.getDriveType() : "",//驱动方式
                draft.getCarEmissionStds() != null ? draft.getCarEmissionStds() : "",//排放标准
                requestType,
                time
        );
    }

    /**
     * shareCount limits onResume to one automatic share request. shareHint is the text the share
     * dialog shows, and onResume sets it before requesting the share activity.
     */
    public int shareCount = 0;
    public String shareHint = "";

    /**
     * Opens the share dialog for the activity data. Only a completed share claims the reward,
     * using the activity's _id.
     */
    public final void shareNew(ShareActivityReponse response) {
        NewShareUtilsDialog shareUtilsDialog = new NewShareUtilsDialog(response.getData(), this, "", new NewShareUtilsDialog.OnShareDialogResultListener() {
            @Override
            public void onError() {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onComplete() {
                giveShareGoods(response.getData().get_id());
            }
        }, shareHint);

        shareUtilsDialog.show();
    }

    //发放货券
    public final void giveShareGoods(String configId) {
        String key = SharedPreferencesUtils.getInstances(SynoLinAddStepThreeActivity.this).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }

        OkHttpResUtils.post().url(IP.GIVE_GOODS)
                .addParams("key", key)
                .addParams("appSource", "1")
                .addParams("shareConfigId", configId)
                .build().execute(new ResultResCallBack<ShareModel>() {
            @Override
            public void onResponse(ShareModel response, int id) {
                // The reward dialog appears only for code 0 with "成功" in the message. Confirming
                // it spends the reward on refreshing the listing saved in mdata.
                if (response.getCode() == 0) {
                    if (response.getMsg().contains("成功")) {
                        DialogHintUtils.showCarSuccess(activity, "active", 1, new SuccessDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                requestRefreshPay(mdata.getTruckSellInfoId(), null);
                            }

                            @Override
                            public void No() {

                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }
        });
    }


    public final void showStoragePermissionDialog() {
        getThis();
        MessageDialog2.Builder builder = new MessageDialog2.Builder(this);
        builder.setMessage("要发布二手车需要使用您的存储权限，单击确定去开启");
        builder.setTitle("权限提醒");
        // Both buttons close the form. The right one opens the app's settings page first, so the
        // user has to open the form again after granting permission.
        builder.setRightListener(new MessageDialog2.RightClickListener() {
            @Override
            public void onClick(View view) {
                getThis();
                Util.gotoDetailSetting(SynoLinAddStepThreeActivity.this);
                finish();
            }
        });
        builder.setLeftListener(new MessageDialog2.LeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        MessageDialog2 messageDialog = builder.build();
        messageDialog.show();
    }

    public final void updateRemarkCount(int length) {
        // Shows the current length against the fixed maximum of 100 through the
        // synolin_remark_count format string.
        tvRemarkStatus.setText(getString(R.string.synolin_remark_count, Integer.valueOf(length), Integer.valueOf(100)));
    }

    public final void loadDraftByType(int truckTypeId, String truckTypeName) {
        // Reuses the first saved draft for this user and truck type. If there is none, it starts a
        // new draft that has the type and the stored phone number filled in.
        List<SynoLinDraft> drafts = AppDataBase.getInstance().synoLinDraftDao().getDraftsByUserIdAndType(userId, truckTypeId);
        if (ListUtils.isNotEmpty(drafts) && drafts.get(0) != null) {
            draft = drafts.get(0);
            ToastUtilsHelper.showShortCenter("已为您自动导入上次数据");
        } else {
            draft = new SynoLinDraft(userId);
            draft.setTruckTypeId(truckTypeId);
            draft.setTruckTypeName(truckTypeName);
            draft.setPhone(userPhone);
        }

        // 填充草稿
        fillFromDraft(draft);
    }

    public final void refreshCommitState() {
        int phoneStrLength = StringUtils.length(getViewText(etPhone));
        // The flag requires a name, an 11-character phone, an address, a brand, a vehicle age, a
        // mileage, at least one photo and a price. It is written to the log with the current price
        // text.
        boolean commitEnable = !TextUtils.isEmpty(getViewText(etName))
                && phoneStrLength == 11
                && !TextUtils.isEmpty(getViewText(tvWatchCarAddress))
                && !TextUtils.isEmpty(getViewText(tvCarBrand))
                && !TextUtils.isEmpty(getViewText(tvOnTheCardTime))
                && !TextUtils.isEmpty(getViewText(tvDriveMileage))
                && ListUtils.isNotEmpty(draft.getCarPicList())
                && !TextUtils.isEmpty(getViewText(etPrice));
        Logger.logError(tag + "refreshCommitState" + commitEnable);
        Logger.logError(tag + "refreshCommitStateetPrice" + getViewText(etPrice));
        btnCommit.setEnabled(true);
    }

    public final void fillFromDraft(SynoLinDraft draft) {
        if (draft != null) {
            showFirstCarPic(draft);

            etName.setText(draft.getContactsName());
            etPhone.setText(draft.getPhone());

            // truckTypeName is taken from the draft here, so updateFieldVisibility,
            // buildSubmitParams and checkInput use the draft's type from this point on.
            truckTypeName = draft.getTruckTypeName();

            // When the draft has no phone, the stored phone fills the field. If that is empty too,
            // the field is made editable even when the VIP preference disabled it.
            if (TextUtils.isEmpty(draft.getPhone())) {
                getThis();
                String phone = SharedPreferencesUtils.getInstances(SynoLinAddStepThreeActivity.this).getString("phone");
                etPhone.setText(phone);
                if (TextUtils.isEmpty(phone)) {
                    etPhone.setEnabled(true);
                }
            }

            tvWatchCarAddress.setText(draft.getAddress());
            String brandStr = "";
            if (!TextUtils.isEmpty(draft.getParentBrandName())) {
                brandStr = draft.getParentBrandName();
            }
            if (!TextUtils.isEmpty(draft.getBrandName())) {
                brandStr += "-" + draft.getBrandName();
            }
            tvCarBrand.setText(brandStr);
            if (!TextUtils.isEmpty(draft.getRegistrationAgeInYears())) {
                // The value "1970-01-01" is shown as "1年", and the activity's own draft field is
                // set to "1". The parameter is not changed.
                if (draft.getRegistrationAgeInYears().equals("1970-01-01")) {       //如果是新车的话，车龄填充为1
                    tvOnTheCardTime.setText("1" + "年");
                    this.draft.setRegistrationAgeInYears("1");
                } else {
                    tvOnTheCardTime.setText(draft.getRegistrationAgeInYears() + "年");
                }
            }

            // A mileage id with no name is resolved through CarFilterUtils, and the result updates
            // the label and the activity's draft. With id 0, only the name "无" is shown, so other
            // names stay off the label.
            if (draft.getMileageRangeId() != 0) {
                if (!TextUtils.isEmpty(draft.getMileageRangeName())) {
                    tvDriveMileage.setText(draft.getMileageRangeName());
                } else {
                    CarFilterUtils.findMileageById(draft.getMileageRangeId(), new CarFilterUtils.MileageCallback() {
                        @Override
                        public void onSuccess(ShaiXuanModel.DataBean.MileageBean bean) {
                            tvDriveMileage.setText(bean.getMileage());
                            SynoLinAddStepThreeActivity.this.draft.setMileageRangeName(bean.getMileage());
                        }

                        @Override
                        public void onFail(String error) {
                        }
                    });
                }
            } else {
                if (draft != null && draft.getMileageRangeName() != null) {             //无里程时同步里程名称
                    if (draft.getMileageRangeName().equals("无")) {
                        tvDriveMileage.setText(draft.getMileageRangeName());
                        this.draft.setMileageRangeName(draft.getMileageRangeName());
                    }
                }
            }

            // Zero values for price, horsepower and the dimensions are treated as not set and
            // leave their fields empty. A non-zero length, volume or tonnage also shows its row.
            // Width and height do not change row visibility.
            if (0 != draft.getPrice()) {
                etPrice.setText(String.valueOf(draft.getPrice()));
            }

            etCarDesc.setText(draft.getRemark());
            tvFuelType.setText(draft.getFuelType());
            tvOilSupplyType.setText(draft.getOilSupplyType());

            if (draft.getHorsepower() != 0) {
                etMaxHorsePower.setText(String.valueOf(draft.getHorsepower()));
            }

            tvEngineBrand.setText(draft.getEngineBrandName());
            tvDriveType.setText(draft.getDriveType());

            // The stored name is preferred for the anchored label. If only the id is present, the
            // label comes from CarFilterUtils.ownerTypeLabel.
            if (!TextUtils.isEmpty(draft.getAnchoredName()) || !TextUtils.isEmpty(draft.getAnchoredId())) {
                if (!TextUtils.isEmpty(draft.getAnchoredName())) {
                    tvAnchored.setText(draft.getAnchoredName());
                } else {
                    tvAnchored.setText(CarFilterUtils.ownerTypeLabel(draft.getAnchoredId()));
                }
            }

            tvEmissionStds.setText(draft.getCarEmissionStds());

            if (0 != draft.getLength()) {
                etBoxLength.setText(String.valueOf(draft.getLength()));
                llBoxSize.setVisibility(View.VISIBLE);
            }

            if (0 != draft.getWidth()) {
                etBoxWidth.setText(String.valueOf(draft.getWidth()));
            }

            if (0 != draft.getHeight()) {
                etBoxHeight.setText(String.valueOf(draft.getHeight()));
            }

            if (0 != draft.getVolume()) {
                etVolume.setText(String.valueOf(draft.getVolume()));
                llVolume.setVisibility(View.VISIBLE);
            }

            if (draft.getTonne() != 0) {
                etMaxTonnage.setText(String.valueOf(draft.getTonne()));
                llMaxTonnage.setVisibility(View.VISIBLE);
            }
        }

        refreshCommitState();
    }

    // 空实现
    public final void onRawSelected(@Nullable String rawTypeName) {
    }

    public final void updateFieldVisibility() {
        // Box size is shown for van and refrigerated types, maximum tonnage for cranes and volume
        // for mixers, bulk and tank trucks. Trailers hide ll_guache. Rows are only ever made
        // visible here, never hidden again, except ll_guache.
        if (truckTypeName.equals("载货车") || truckTypeName.equals("冷链车") || truckTypeName.equals("厢式货车")) {
            llBoxSize.setVisibility(View.VISIBLE);
        }

        if (truckTypeName.equals("吊车")) {
            llMaxTonnage.setVisibility(View.VISIBLE);
        }

        if (truckTypeName.equals("混凝土搅拌车") || truckTypeName.equals("散装物料车") || truckTypeName.equals("罐车")) {
            llVolume.setVisibility(View.VISIBLE);
        }

        if (truckTypeName.equals("挂车")) {
            ll_guache.setVisibility(View.GONE);
        }
    }

    public final void handleActivityResult(int requestCode, ActivityResult result) {
        int resultCode = result.getResultCode();
        Intent data = result.getData();
        // Brand (1004) and engine (1006) results need RESULT_OK. The address result (1002) arrives
        // with result code 4, so its values are read only under that code. Missing brand ids
        // default to 0 and are stored as "0".
        if (data != null) {
            if (resultCode == RESULT_OK) {
                if (1004 == requestCode) {
                    int carBrandChoiceSonId = data.getIntExtra("sonId", 0);
                    draft.setBrandId(String.valueOf(carBrandChoiceSonId));
                    draft.setBrandName(data.getStringExtra("sonStr"));

                    int carBrandChoiceParentId = data.getIntExtra("parentId", 0);
                    draft.setParentBrandId(String.valueOf(carBrandChoiceParentId));
                    draft.setParentBrandName(data.getStringExtra("parentStr"));
                    Logger.logError(tag + "");
                    tvCarBrand.setText(draft.getParentBrandName() + "-" + draft.getBrandName());

                    refreshCommitState();
                } else if (1006 == requestCode) {
                    draft.setEngineBrandId(data.getStringExtra("fdjId"));
                    draft.setEngineBrandName(data.getStringExtra("fdjIdStr"));
                    tvEngineBrand.setText(data.getStringExtra("fdjIdStr"));
                }
            } else if (resultCode == 4) {
                if (1002 == requestCode) {
                    draft.setAddress(data.getStringExtra("address"));
                    draft.setLocationX(data.getStringExtra("locationX"));
                    draft.setLocationY(data.getStringExtra("locationY"));
                    draft.setProvinceName(data.getStringExtra("province"));
                    draft.setProvinceId(data.getStringExtra("provinceCode"));
                    draft.setCityName(data.getStringExtra("city"));
                    draft.setCityId(data.getStringExtra("cityCode"));
                    tvWatchCarAddress.setText(data.getStringExtra("address"));
                    refreshCommitState();
                }
            }
        }
    }

    public final void showFirstCarPic(SynoLinDraft draft) {
        // Only the first photo is used for the thumbnail. An empty list leaves the current image
        // and prompt as they are.
        if (ListUtils.isNotEmpty(draft.getCarPicList())) {
            loadCarImage(draft.getCarPicList().get(0));
        }
    }

    public final void loadCarImage(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            tvSelectImg.setVisibility(View.VISIBLE);
        } else {
            tvSelectImg.setVisibility(View.GONE);
            // Image paths are relative to IP.IP_IMAGE and are drawn with 4dp rounded corners. An
            // empty path shows the prompt text again instead.
            com.bumptech.glide.RequestBuilder<Drawable> glideRequest = Glide.with(activity).load(IP.IP_IMAGE + imageUrl);
            com.bumptech.glide.request.BaseRequestOptions<com.bumptech.glide.request.RequestOptions> requestOptions = new com.bumptech.glide.request.RequestOptions();
            getThis();
            int radius = DensityUtil.dip2px(this, 4.0F);
            glideRequest.apply(requestOptions.transform(new RoundedCorners(radius))).into(ivSelectImg);
        }
    }

    public final void showOnTheCardTimeDialog() {
        ActivityGuard.hideKeyboard(activity);
        // While onTheCardListReady is false, this goes to initOnTheCardTime, which builds the year
        // picker and opens it through showOnTheCardPicker.
        if (onTheCardListReady) {
            if (!onTheCardWheel.isShowing()) {
                onTheCardWheel.show();
            }
        } else {
            initOnTheCardTime();
        }
    }

    public final void showMileagePicker() {
        ActivityGuard.hideKeyboard(activity);
        if (mileagePickerReady && mileagePicker != null) {
            mileagePicker.show();
        } else {
            initMileagePicker();
        }
    }

    public final void showOnTheCardPicker() {
        ActivityGuard.hideKeyboard(activity);
        if (onTheCardPickerReady && onTheCardPicker != null) {
            if (!onTheCardPicker.isShowing()) {
                onTheCardPicker.show();
            }
        } else {
            initOnTheCardTime();
        }
    }

    public final void showFuelPicker() {
        ActivityGuard.hideKeyboard(activity);
        if (fuelPickerReady && fuelPicker != null) {
            fuelPicker.show();
        } else {
            initFuelPicker();
        }
    }

    public final void showOilSupplyPicker() {
        ActivityGuard.hideKeyboard(activity);
        if (oilPickerReady && oilPicker != null) {
            oilPicker.show();
        } else {
            initOilSupplyPicker();
        }
    }

    public final void showDriveTypePicker() {
        // Unlike the other show methods, this one does not hide the keyboard first.
        if (driveTypePickerReady && driveTypePicker != null) {
            driveTypePicker.show();
        } else {
            initDriveTypePicker();
        }
    }

    public final void showAnchoredPicker() {
        getThis();
        ActivityGuard.hideKeyboard(this);
        if (anchoredPickerReady && anchoredPicker != null) {
            anchoredPicker.show();
        } else {
            initAnchoredPicker();
        }
    }

    public final void showEmissionPicker() {
        ActivityGuard.hideKeyboard(activity);
        if (emissionPickerReady && emissionPicker != null) {
            emissionPicker.show();
        } else {
            initEmissionPicker();
        }
    }

    public final void initFuelPicker() {
        OptionsPickerView.Builder fuelPickerBuilder = new OptionsPickerView.Builder(activity,
                (options1, options2, options3, v) -> {
                    // Index 0 maps to "柴油", and any other index maps to "天然气", in the same order
                    // as the two options added below.
                    String fuelType = options1 == 0 ? "柴油" : "天然气";

                    draft.setFuelType(fuelType);
                    tvFuelType.setText(fuelType);
                });
        fuelPickerBuilder.setTitleText("燃料类型");

        fuelPickerBuilder.setSubmitColor(getCompatColor(R.color.add_tag_01fa));
        fuelPickerBuilder.setCancelColor(getCompatColor(R.color.add_update_three_recruit_driver_01f2));
        fuelPickerBuilder.setLineSpacingMultiplier(2.5f);
        fuelPickerBuilder.setDividerColor(getCompatColor(R.color.bookkeeping_0188));
        fuelPickerBuilder.setTextColorCenter(getCompatColor(R.color.bookkeeping_0188));

        fuelPicker = fuelPickerBuilder.build();
        List<ProvinceBean> fuelProvinceBeanList = new ArrayList<>();
        fuelProvinceBeanList.add(new ProvinceBean(1, "柴油", "", ""));
        fuelProvinceBeanList.add(new ProvinceBean(1, "天然气", "", ""));
        fuelPicker.setPicker(fuelProvinceBeanList);
        fuelPicker.setSelectOptions(0, 0, 0);
        fuelPickerReady = true;
        showFuelPicker();
    }

    public final void initOilSupplyPicker() {
        OptionsPickerView.Builder oilSupplyPickerBuilder = new OptionsPickerView.Builder(activity,
                (options1, options2, options3, v) -> {
                    String oilSupplyType = options1 == 0 ? "大泵" : "电喷";

                    draft.setOilSupplyType(oilSupplyType);
                    tvOilSupplyType.setText(oilSupplyType);
                });
        oilSupplyPickerBuilder.setTitleText("供油方式");

        oilSupplyPickerBuilder.setSubmitColor(getCompatColor(R.color.add_tag_01fa));
        oilSupplyPickerBuilder.setCancelColor(getCompatColor(R.color.add_update_three_recruit_driver_01f2));
        oilSupplyPickerBuilder.setLineSpacingMultiplier(2.5f);
        oilSupplyPickerBuilder.setDividerColor(getCompatColor(R.color.bookkeeping_0188));
        oilSupplyPickerBuilder.setTextColorCenter(getCompatColor(R.color.bookkeeping_0188));

        oilPicker = oilSupplyPickerBuilder.build();
        List<ProvinceBean> oilProvinceBeanList = new ArrayList<>();
        oilProvinceBeanList.add(new ProvinceBean(1, "大泵", "", ""));
        oilProvinceBeanList.add(new ProvinceBean(1, "电喷", "", ""));
        oilPicker.setPicker(oilProvinceBeanList);
        oilPicker.setSelectOptions(0, 0, 0);
        oilPickerReady = true;
        showOilSupplyPicker();
    }

    public final void initDriveTypePicker() {
        OptionsPickerView.Builder driveTypePickerBuilder = new OptionsPickerView.Builder(activity,
                (options1, options2, options3, v) -> {
                    String driveType;
                    // Indices 0 to 5 follow the order of the six options below. The default value
                    // "2*1" applies only to indices outside that range.
                    switch (options1) {
                        case 0:
                            driveType = "4*2";
                            break;
                        case 1:
                            driveType = "6*2";
                            break;
                        case 2:
                            driveType = "6*4";
                            break;
                        case 3:
                            driveType = "6*6";
                            break;
                        case 4:
                            driveType = "8*2";
                            break;
                        case 5:
                            driveType = "8*4";
                            break;
                        default:
                            driveType = "2*1";
                            break;
                    }

                    tvDriveType.setText(driveType);
                    draft.setDriveType(driveType);
                });

        driveTypePickerBuilder.setTitleText("选择驱动方式");

        driveTypePickerBuilder.setSubmitColor(getCompatColor(R.color.add_tag_01fa));
        driveTypePickerBuilder.setCancelColor(getCompatColor(R.color.add_update_three_recruit_driver_01f2));
        driveTypePickerBuilder.setLineSpacingMultiplier(2.5f);
        driveTypePickerBuilder.setDividerColor(getCompatColor(R.color.bookkeeping_0188));
        driveTypePickerBuilder.setTextColorCenter(getCompatColor(R.color.bookkeeping_0188));

        driveTypePicker = driveTypePickerBuilder.build();
        List<ProvinceBean> driveTypeProvinceBeanList = new ArrayList<>();
        driveTypeProvinceBeanList.add(new ProvinceBean(1, "4*2", "", ""));
        driveTypeProvinceBeanList.add(new ProvinceBean(2, "6*2", "", ""));
        driveTypeProvinceBeanList.add(new ProvinceBean(3, "6*4", "", ""));
        driveTypeProvinceBeanList.add(new ProvinceBean(4, "6*6", "", ""));
        driveTypeProvinceBeanList.add(new ProvinceBean(5, "8*2", "", ""));
        driveTypeProvinceBeanList.add(new ProvinceBean(6, "8*4", "", ""));
        driveTypePicker.setPicker(driveTypeProvinceBeanList);
        driveTypePicker.setSelectOptions(0, 0, 0);
        driveTypePickerReady = true;
        showDriveTypePicker();
    }

    public final void initAnchoredPicker() {
        OptionsPickerView.Builder anchoredPickerBuilder = new OptionsPickerView.Builder(activity,
                (options1, options2, options3, v) -> {
                    String driveType;
                    String driveTypeName;

                    // Index 0, and any index other than 1, stores id "1" with the name "个人". Index
                    // 1 stores id "2" and the name from this switch rather than the option text.
                    // buildSubmitParams sends the id as "reside".
                    switch (options1) {
                        case 0:
                        default:
                            driveType = "1";
                            driveTypeName = "个人";
                            break;
                        case 1:
                            driveType = "2";
                            driveTypeName = "公司";
                            break;
                    }

                    draft.setAnchoredId(driveType);
                    draft.setAnchoredName(driveTypeName);
                    tvAnchored.setText(driveTypeName);
                });

        anchoredPickerBuilder.setTitleText("选择是否挂靠");

        anchoredPickerBuilder.setSubmitColor(getCompatColor(R.color.add_tag_01fa));
        anchoredPickerBuilder.setCancelColor(getCompatColor(R.color.add_update_three_recruit_driver_01f2));
        anchoredPickerBuilder.setLineSpacingMultiplier(2.5f);
        anchoredPickerBuilder.setDividerColor(getCompatColor(R.color.bookkeeping_0188));
        anchoredPickerBuilder.setTextColorCenter(getCompatColor(R.color.bookkeeping_0188));

        anchoredPicker = anchoredPickerBuilder.build();
        List<ProvinceBean> anchoredTypeProvinceBeanList = new ArrayList<>();
        anchoredTypeProvinceBeanList.add(new ProvinceBean(1, "个人", "", ""));
        anchoredTypeProvinceBeanList.add(new ProvinceBean(2, "挂靠", "", ""));
        anchoredPicker.setPicker(anchoredTypeProvinceBeanList);
        anchoredPicker.setSelectOptions(0, 0, 0);
        anchoredPickerReady = true;
        showAnchoredPicker();
    }

    public final void initEmissionPicker() {
        OptionsPickerView.Builder emissionStdsPickerBuilder = new OptionsPickerView.Builder(activity,
                (options1, options2, options3, v) -> {
                    String emissionStds;
                    // Indices 0 to 4 match the five options "国2" to "国6" added below. The default
                    // "国1" applies only to other indices.
                    switch (options1) {
                        case 0:
                            emissionStds = "国2";
                            break;
                        case 1:
                            emissionStds = "国3";
                            break;
                        case 2:
                            emissionStds = "国4";
                            break;
                        case 3:
                            emissionStds = "国5";
                            break;
                        case 4:
                            emissionStds = "国6";
                            break;
                        default:
                            emissionStds = "国1";
                            break;
                    }

                    draft.setCarEmissionStds(emissionStds);
                    tvEmissionStds.setText(emissionStds);
                });

        emissionStdsPickerBuilder.setTitleText("排放标准");

        emissionStdsPickerBuilder.setSubmitColor(getCompatColor(R.color.add_tag_01fa));
        emissionStdsPickerBuilder.setCancelColor(getCompatColor(R.color.add_update_three_recruit_driver_01f2));
        emissionStdsPickerBuilder.setLineSpacingMultiplier(2.5f);
        emissionStdsPickerBuilder.setDividerColor(getCompatColor(R.color.bookkeeping_0188));
        emissionStdsPickerBuilder.setTextColorCenter(getCompatColor(R.color.bookkeeping_0188));

        emissionPicker = emissionStdsPickerBuilder.build();
        List<ProvinceBean> emissionProvinceBeanList = new ArrayList<>();
        emissionProvinceBeanList.add(new ProvinceBean(1, "国2", "", ""));
        emissionProvinceBeanList.add(new ProvinceBean(1, "国3", "", ""));
        emissionProvinceBeanList.add(new ProvinceBean(1, "国4", "", ""));
        emissionProvinceBeanList.add(new ProvinceBean(1, "国5", "", ""));
        emissionProvinceBeanList.add(new ProvinceBean(1, "国6", "", ""));
        emissionPicker.setPicker(emissionProvinceBeanList);
        emissionPicker.setSelectOptions(0, 0, 0);
        emissionPickerReady = true;
        showEmissionPicker();
    }


    //初始化里程
    public final void initMileagePicker() {
        OptionsPickerView.Builder pickerBuilder = new OptionsPickerView.Builder(activity,
                (options1, options2, options3, v) -> {
                    String city = mileageList.get(options1).getName();
                    long cid = mileageList.get(options1).getId();
                    tvDriveMileage.setText(city);         // 设置具体的行驶里程
                    draft.setMileageRangeId(cid);
                    draft.setMileageRangeName(city);
                    refreshCommitState();
                });
        pickerBuilder.setTitleText("选择行驶里程");

        pickerBuilder.setSubmitColor(getCompatColor(R.color.add_tag_01fa));
        pickerBuilder.setCancelColor(getCompatColor(R.color.add_update_three_recruit_driver_01f2));
        pickerBuilder.setLineSpacingMultiplier(2.5f);
        pickerBuilder.setDividerColor(getCompatColor(R.color.bookkeeping_0188));
        pickerBuilder.setTextColorCenter(getCompatColor(R.color.bookkeeping_0188));
        mileagePicker = pickerBuilder.build();


        // With no list loaded yet, this starts the asynchronous filter load and continues with the
        // null list. When the load succeeds, loadFilterData calls this method again to rebuild the
        // picker with real options and show it.
        if (mileageList == null) {
            loadFilterData();
        }
        mileagePicker.setPicker(mileageList);
        mileagePicker.setSelectOptions(0, 0, 0);
        mileagePickerReady = true;
        showMileagePicker();
    }

    //数据初始化（车辆信息）
    public final void loadFilterData() {
        showLoading();
        FilterRepository.getInstance().load(new FilterRepository.FilterSource.FilterCallback() {
            @Override
            public void onSuccess(ShaiXuanModel data) {
                // Success requires the response to contain engine brand data. Any other response,
                // or a failure, shows the error view, whose retry button runs this load again.
                if (data != null && data.getData() != null && data.getData().getEngineBrand() != null) {
                    hideLoading();// 隐藏加载动画
                    // 数据加载成功后，继续完成之前的逻辑
                    mileageList = CarFilterUtils.mileageToProvinceBeans(data.getData().getMileage());
                    onTheCardList = CarFilterUtils.yearOptions();
                    initMileagePicker();
                } else {
                    showLoadingWithRetry();// 显示加载失败提示和重试按钮
                }
            }

            @Override
            public void onFail(String errorMsg) {
                showLoadingWithRetry();// 显示加载失败提示和重试按钮
            }
        });
    }

    public final void showLoading() {
        if (llLoading != null) {
            llLoading.showLoading();// 加载动画提示
        }
    }

    public final void hideLoading() {
        if (llLoading != null) {
            llLoading.showContent();// 隐藏加载动画提示
        }
    }

    public final void showLoadingWithRetry() {
        if (llLoading != null) {
            llLoading.showError(this::loadFilterData);// 显示带有重试按钮的加载失败提示
        }
    }

    public final void publishDone(String time, String message) {
        // Tells other screens that a listing was added. Edit mode shows the message and closes. A
        // new listing starts the VIP status request and closes right away, and the list screen is
        // opened later when that response arrives.
        org.greenrobot.eventbus.EventBus.getDefault().post(new PreownedCarAddEvent(true));

        SynoLinDetailsEvent carDetailsEvent = new SynoLinDetailsEvent(time, false, true);
        carDetailsEvent.setFirstAdd(firstListing);

        if (editMode) {
            ToastUtilsHelper.showLongCenter(message);
            finish();
        } else {
            requestNscVipStatus();

            finish();
        }
    }

    public void requestNscVipStatus() {
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }
        String userKey = SharedPreferencesUtils.getInstances(activity).getString("key");

        if (TextUtils.isEmpty(userKey)) {
            DataError.exitApp(activity);
            return;
        }
        OkHttpResUtils.post().url(IP.NSC_VIP_TRUE)
                .addParams("key", userKey)
                .build()
                .execute(new ResultResCallBack<NscVipModel>() {
                    @Override
                    public void onResponse(NscVipModel response, int id) {
                        // Code 0 opens the listing screen with the VIP flag from the response. The
                        // "无权限访问!" message logs the user out, and any other non-empty message is
                        // shown.
                        if (response.getCode() == 0) {
                            SynoLinListActivity.start(activity, response.isData(), true);
                        } else if (response != null && response.getMsg() != null) {
                            if (response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(activity);
                            } else if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showToastLong(activity, response.getMsg() + "");
                            }
                        }
                    }

                    @Override
                    public void onError(Call request, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(activity, e.getMessage() + "");
                        }
                    }
                });
    }

    public final void requestShareActivity() {
        final String key = SharedPreferencesUtils.getInstances(SynoLinAddStepThreeActivity.this).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }

        OkHttpResUtils.post().url(IP.SHARE_DETAIL)
                .addParams("key", key)
                .addParams("appSource", "1")
                .addParams("sceneType", "811")
                .addParams("id", sellInfoId)
                .build().execute(new ResultResCallBack<ShareActivityReponse>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(ShareActivityReponse response, int id) {
                // An isActivity value of 0 opens the share dialog directly. Any other value first
                // shows the activity's explanation text when a target page exists, and only
                // confirming it opens the dialog and increments shareCount. Without a target page,
                // a not-open toast is shown.
                if (response.getCode() == 0 && response.getData() != null) {
                    int isActive = response.getData().getIsActivity();
                    if (isActive == 0) {
                        shareNew(response);
                    } else {
                        if (!TextUtils.isEmpty(response.getData().getGoPage())) {
                            DialogHintUtils.showCarOne(activity, response.getData().getAppExplainContent(), "", new ConfirmDialogListener() {
                                @Override
                                public void Yes() {
                                    shareNew(response);
                                    shareCount++;
                                }

                                @Override
                                public void No() {
                                }
                            });

                        } else {
                            ToastUtilsHelper.showLongCenter("活动页暂时未开放,请稍后再试！");
                        }
                    }
                }
            }
        });
    }
}
