/*
 * Runs the third step of listing a used truck for sale: a form whose values live in one
 * SynoLinDraft that every picker, selector result and image event writes into. The draft comes
 * from a sticky CarDetailsEvent or, after storage permission is granted, from the local draft
 * table or a new instance; fillForm then copies it into the views. Submitting runs checkInput and
 * buildPublishRequest and posts to IP.CAR_SELL_TWO; handleSaveResult then finishes, offers a
 * refresh ticket, or opens a member center, whose CarBuyEvent resumes publishing. Pressing back
 * copies the typed text into the draft and can save it locally. Most handlers dereference draft,
 * so it must be set before the user interacts.
 */
package nlwl.com.ui.synolin.activity;

import app.api.NetworkErrorCallback;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;


import com.bumptech.glide.Glide;
import com.melbelor.LoadingLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import app.core.ActivityGuard;
import app.core.FilterRepository;
import app.core.ListUtils;
import app.core.RequestParams;
import app.core.StringUtils;

import app.dialog3.MessageDialog2;

import event.CarBuyEvent;
import event.CarDetailsEvent;
import event.ImageSelectEvent;
import event.PreownedCarAddEvent;

import app.truck.filter.CarFilterUtils;
import app.truck.filter.PriceInputFilter;

import io.rong.imkit.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import listener.ConfirmDialogListener;

import app.log.Logger;

import nlwl.com.ui.activity.ChoiceAddressActivity;
import nlwl.com.ui.activity.niuDev.activity.ShareActionWebviewActivity;
import nlwl.com.ui.activity.niuDev.activity.newshop.DriveMemberCenterActivity;
import nlwl.com.ui.activity.niuDev.activity.newshop.ShopMemberCenterActivity;
import nlwl.com.ui.db.AppDataBase;
import nlwl.com.ui.db.data.SynoLinDraft;
import nlwl.com.ui.event.SynoLinDetailsEvent;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.SecondCarSaveModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.model.ShareActivityReponse;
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
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.Util;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;
import nlwl.com.ui.utils.shareNew.NewShareUtilsDialog;
import nlwl.lanaer.ui.pagerpreviewlib.PagerPreviewActivity;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import preview.ImageItem;

/**
 * 添加二手车第三步
 */
public class NewSynoLinAddStepThreeActivity extends BaseRecruitActivity {
    /**
     * View bound to R.id.vb; initData clears its click listener, and the first tap on the edit
     * button hides it together with the banner.
     */
    @BindView(R.id.vb)
    public View in_ll;

    @BindView(R.id.et_name)
    public EditText etName;

    @BindView(R.id.ll_add_pics)
    public LinearLayout llAddPics;

    @BindView(R.id.iv_select_img)
    public ImageView ivSelectImg;

    @BindView(R.id.tv_watch_car_address)
    public TextView tvWatchCarAddress;

    @BindView(R.id.et_phone)
    public EditText etPhone;

    @BindView(R.id.ib_back)
    public ImageButton ibBack;

    @BindView(R.id.tv_car_brand)
    public TextView tvCarBrand;

    @BindView(R.id.tv_on_the_card_time)
    public TextView tvOnTheCardTime;

    @BindView(R.id.tv_remark_status)
    public TextView tvRemarkStatus;

    @BindView(R.id.tv_drive_mileage)
    public TextView tvDriveMileage;

    @BindView(R.id.banner)
    public Banner banner;

    @BindView(R.id.ll_banner)
    public FrameLayout ll_banner;

    @BindView(R.id.et_price)
    public EditText etPrice;

    @BindView(R.id.et_car_desc)
    public EditText etCarDesc;

    @BindView(R.id.tv_fuel_type)
    public TextView tvFuelType;

    @BindView(R.id.tv_oil_supply_type)
    public TextView tvOilSupplyType;

    @BindView(R.id.et_max_horse_power)
    public EditText etMaxHorsePower;

    @BindView(R.id.tv_engine_brand)
    public TextView tvEngineBrand;

    @BindView(R.id.ll_guache)
    public LinearLayout ll_guache;

    @BindView(R.id.tv_drive_type)
    public TextView tvDriveType;

    @BindView(R.id.tv_anchored)
    public TextView tvAnchored;

    @BindView(R.id.tv_emission_stds)
    public TextView tvEmissionStds;

    @BindView(R.id.ll_box_size)
    public LinearLayout llBoxSize;

    @BindView(R.id.et_box_length)
    public EditText etBoxLength;

    @BindView(R.id.et_box_width)
    public EditText etBoxWidth;

    @BindView(R.id.et_box_height)
    public EditText etBoxHeight;

    @BindView(R.id.ll_max_tonnage)
    public LinearLayout llMaxTonnage;

    @BindView(R.id.et_max_tonnage)
    public EditText etMaxTonnage;

    @BindView(R.id.ll_volume)
    public LinearLayout llVolume;

    @BindView(R.id.et_volume)
    public EditText etVolume;

    @BindView(R.id.btn_commit)
    public TextView btnCommit;

    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;

    @BindView(R.id.tv_select_img)
    public TextView tvSelectImg;

    @BindView(R.id.ll_head)
    public LinearLayout ll_head;

    /**
     * Options picker for vehicle age, built lazily by initOnTheCardTime; cardTimePickerLoaded is
     * set once it exists so later taps reuse it.
     */
    public com.bigkoo.pickerview.OptionsPickerView cardTimePicker;

    public DialogLoading loadingDialog;

    /**
     * Option lists filled by a successful loadFilterData: age entries from
     * CarFilterUtils.yearOptions and mileage entries converted from the server's mileage data;
     * both stay null until that callback runs.
     */
    public List<ProvinceBean> cardTimeList;
    public List<ProvinceBean> mileageList;

    public String userId, phone;

    public com.bigkoo.pickerview.TimePickerView cardTimeDialog;
    public boolean cardTimePickerReady, cardTimePickerLoaded;
    public com.bigkoo.pickerview.OptionsPickerView mileagePicker;
    public boolean mileagePickerReady;


    /**
     * The form's backing model; set by the sticky CarDetailsEvent, loadDraft or nothing else here,
     * and read by submit, exit, pickers and result handlers alike.
     */
    public SynoLinDraft draft;

    /**
     * Launchers are registered as field initialisers because the activity-result API requires
     * registration before the activity is started; each forwards its result with its own request
     * code so handleActivityResult can tell address, brand and engine results apart.
     */
    public final ActivityResultLauncher<Intent> addressLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> handleActivityResult(1002, result));
    public final ActivityResultLauncher<Intent> brandLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> handleActivityResult(1004, result));
    public final ActivityResultLauncher<Intent> engineLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> handleActivityResult(1006, result));

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    /**
     * Set by handleSaveResult to whether the server reports at most one truck for this user, and
     * passed on as the details event's first-add flag.
     */
    public boolean isSingleTruck = true;
    public String truckTypeName;

    /**
     * Starts true; openMemberCenter sets it false so the next onResume (outside edit mode) runs
     * checkShareActivity, while a CarBuyEvent or joining the share activity sets it back to true
     * to stop repeat prompts.
     */
    public boolean needRefresh = true;
    /**
     * Last save result from handleSaveResult; the CarBuyEvent handler reads its sell-info id to
     * finish publishing after a purchase.
     */
    public SecondCarSaveModel.DataBean truckSellInfo;

    /**
     * Edit mode comes from the "zs" extra; carId is stored by openMemberCenter and sent as the id
     * in checkShareActivity.
     */
    public boolean isEditMode = false;
    public String carId = "";

    public com.bigkoo.pickerview.OptionsPickerView fuelPicker;
    public com.bigkoo.pickerview.OptionsPickerView oilPicker;
    public com.bigkoo.pickerview.OptionsPickerView driveTypePicker;
    public com.bigkoo.pickerview.OptionsPickerView anchoredPicker;
    public com.bigkoo.pickerview.OptionsPickerView emissionPicker;

    //数据是否初始化完成
    public boolean fuelPickerReady;
    /**
     * Each flag turns true once its matching create method has built the picker; the show methods
     * test it together with a null check so a picker is built once and reused.
     */
    public boolean oilPickerReady;
    public boolean driveTypePickerReady;
    public boolean anchoredPickerReady;
    public boolean emissionPickerReady;

    /**
     * Progress value reported by onDestroy's tracking call: 0 by default, 1 after a successful
     * publish, 2 when the user is sent to a member center.
     */
    public int publishStep = 0;
    /**
     * Read from the intent in parseIntent and used with userId to look up a saved draft of the
     * same truck type.
     */
    public int truckTypeId;

    @Override
    public void initData() {
        in_ll.setOnClickListener(null);
        getThis();
        // userId keys the local draft lookup, new drafts and the refresh request in
        // publishSecondCarRequest.
        userId = SharedPreferencesUtils.getInstances(this).getString("userId");
        getIntent().getStringExtra("carid");
        isEditMode = getIntent().getBooleanExtra("zs", false);
        getThis();
        // Stored phone number used as the default contact for a new draft in loadDraft.
        phone = SharedPreferencesUtils.getInstances(this).getString("phone");

        // Caps the maximum tonnage at 1000; e.g. typing 1500 triggers setText("1000"), which
        // re-enters afterTextChanged with 1000, fails the test and stops. The parse assumes the
        // field holds only an integer.
        etMaxTonnage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s) && Integer.valueOf(s.toString()) > 1000) {
                    etMaxTonnage.setText("1000");
                }
            }
        });
    }

    @Override
    public void parseIntent(Intent intent) {
        // Truck type id and name chosen in the earlier step; the id defaults to 0 when absent, and
        // the name drives field visibility and the trailer check in buildPublishRequest.
        truckTypeId = intent.getIntExtra("_KEY_TO_QUERY_TRUCK_TYPE_ID_", 0);
        truckTypeName = intent.getStringExtra("_KEY_TO_QUERY_TRUCK_TYPE_NAME_");
    }

    /**
     * 初始化监听事件
     */
    public final void initListener() {
        //选择车辆图片
        ivSelectImg.setOnClickListener(v -> {
            // Packs the draft's current licence photos and car photos into an event so the
            // selection screen opens with what is already chosen; it is posted sticky because the
            // target activity subscribes only after it starts.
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

            EventBus.getDefault().postSticky(imageSelectEvent);
            getThis();
            NewSynoLinSelectImgActivity.start(this);
        });

        //选择车辆地址
        tvWatchCarAddress.setOnClickListener(v -> {
            // Hides the keyboard before leaving so it does not stay over the form; the chosen
            // address comes back through addressLauncher as request code 1002.
            ActivityGuard.hideSoftInput(activity);
            Intent addressIntent = new Intent(activity, ChoiceAddressActivity.class);
            addressLauncher.launch(addressIntent);
        });

        //选择车辆品牌
        tvCarBrand.setOnClickListener(v -> {
            ActivityGuard.hideSoftInput(activity);
            // The chosen brand returns through brandLauncher and is handled as request code 1004.
            Intent brandIntent = new Intent(activity, SynoLinSelectCarBrandActivity.class);
            brandLauncher.launch(brandIntent);
        });

        //车龄
        tvOnTheCardTime.setOnClickListener(v -> showOnTheCardTimeDialog());

        //行驶里程
        tvDriveMileage.setOnClickListener(v -> showMileageDialog());

        //燃料类型
        tvFuelType.setOnClickListener(v -> showFuelDialog());

        //供油方式
        tvOilSupplyType.setOnClickListener(v -> showOilSupplyDialog());

        //发动机品牌
        tvEngineBrand.setOnClickListener(v -> {
            ActivityGuard.hideSoftInput(activity);
            // The chosen engine brand returns through engineLauncher and is handled as request
            // code 1006.
            Intent engineIntent = new Intent(activity, SynoLinSelectEngineBrandActivity.class);
            engineLauncher.launch(engineIntent);
        });

        //驱动方式
        tvDriveType.setOnClickListener(v -> showDriveTypeDialog());

        //是否挂靠
        tvAnchored.setOnClickListener(v -> showAnchoredDialog());

        //排放标准
        tvEmissionStds.setOnClickListener(v -> showEmissionDialog());

        //返回
        ibBack.setOnClickListener(v -> onBackPressed());

        // The button label chosen here is what the click handler below compares against, so these
        // strings must match the ones it tests.
        if (isEditMode) {
            btnCommit.setText("编辑车辆信息");
            tvTitle.setText("车辆详情");
        } else {
            btnCommit.setText("提交卖车");
        }

        //提交
        btnCommit.setOnClickListener(v -> {
            // Behaviour depends on the button's current text: in edit mode the first tap swaps the
            // read-only banner view for the editable photo area and relabels the button, and a tap
            // on the relabelled button submits through submitSecondCar.
            if (btnCommit.getText().toString().equals("编辑车辆信息")) {
                btnCommit.setText("确认修改");
                tvTitle.setText("填写车辆信息");
                llAddPics.setVisibility(View.VISIBLE);
                ll_banner.setVisibility(View.GONE);
                in_ll.setVisibility(View.GONE);
            } else if (btnCommit.getText().toString().equals("确认修改")) {
                submitSecondCar();
            }
        });

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Name, phone and price changes recompute the commit state so it tracks what the
                // user has typed.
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
            public void afterTextChanged(Editable s) {
                refreshCommitState();
            }
        });

        // Price is entered as a decimal number; PriceInputFilter restricts keystrokes and the
        // watcher below keeps the value at or under 100.
        etPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        InputFilter[] filters = {new PriceInputFilter()};
        etPrice.setFilters(filters);
        etPrice.addTextChangedListener(new TextWatcher() {
            public String priceText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clamps the price to at most 100. With a decimal point after the first character,
                // "100.5" has integer part 100 and fraction 5, so ".5" is replaced by "0" giving
                // "1000", which re-enters as four digits and is cut to "100"; "100.0" and "12.5"
                // are left alone. Without a point, any three-digit value other than "100" such as
                // "250" becomes "100", and longer text is truncated to three characters and
                // re-clamped, so "1234" ends as "100". A leading "." is skipped because
                // decimalPoint must exceed 0.
                priceText = s.toString();
                int totalLength = priceText.length();
                int decimalPoint = priceText.indexOf(".");

                if (decimalPoint > 0) {
                    //有小数点
                    String start = priceText.substring(0, decimalPoint);
                    String end = priceText.substring(decimalPoint + 1);
                    if (Integer.parseInt(start) == 100 && !TextUtils.isEmpty(end) && Integer.parseInt(end) > 0) {
                        s.replace(decimalPoint, totalLength, "0");
                    }
                } else {
                    //没有小数点
                    if (totalLength <= 3) {
                        if (totalLength == 3 && !TextUtils.equals(priceText, "100")) {
                            s.replace(0, totalLength, "100");
                        }
                    } else {
                        s.delete(3, totalLength);
                    }
                }
                refreshCommitState();
            }
        });

        //车况描述
        InputFilter[] carDescFilters = {new InputFilter.LengthFilter(100)};
        etCarDesc.setFilters(carDescFilters);
        etCarDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = StringUtils.length(getViewText(etCarDesc));
                showRemarkCount(length);
            }
        });
    }

    /**
     * 初始化车龄
     */
    public final void initOnTheCardTime() {
        // Builds the vehicle-age picker; a selection shows the label and stores it in the draft
        // without the year suffix, e.g. "3年" is saved as "3", and fillForm appends the suffix
        // again when displaying.
        final int darkColor = getCompatColor(R.color.add_tag_01fa);
        final int grayColor = getCompatColor(R.color.add_update_three_recruit_driver_01f2);

        com.bigkoo.pickerview.OptionsPickerView.Builder builder = new com.bigkoo.pickerview.OptionsPickerView.Builder(activity, (options1, option2, option3, v) -> {
            String name = cardTimeList.get(options1).getName();
            cardTimeList.get(options1).getId();
            tvOnTheCardTime.setText(name);
            draft.setRegistrationAgeInYears(name.replace("年", ""));
            refreshCommitState();
        });
        cardTimePicker = builder.setTitleText("车龄").setSubmitColor(darkColor).setCancelColor(grayColor)
                .setLineSpacingMultiplier(2.5f).setDividerColor(getCompatColor(R.color.bookkeeping_0188))
                .setTextColorCenter(getCompatColor(R.color.bookkeeping_0188)).build();

        // loadFilterData is asynchronous; its success callback fills cardTimeList and mileageList
        // and then builds and shows the mileage picker.
        if (cardTimeList == null) {
            loadFilterData();
        }
        cardTimePicker.setPicker(cardTimeList);
        cardTimePicker.setSelectOptions(0, 0, 0);
        cardTimePickerLoaded = true;
        // The loaded flag is set before this call, so showCardTimeDialogIfNeeded shows the picker
        // instead of calling back into initOnTheCardTime.
        showCardTimeDialogIfNeeded();
    }

    /**
     * Receives the draft handed over by the screen that started this one; the sticky event is
     * removed once read so a later instance does not pick up the same draft. A draft received here
     * makes initContent fill the form from it instead of reading the local table.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void init(CarDetailsEvent event) {
        this.draft = event.getDraft();
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public void initContent() {
        // Initialises the description counter to the current text length before any watcher is
        // attached.
        int length = StringUtils.length(getViewText(etCarDesc));
        showRemarkCount(length);

        getThis();
        // The phone field is editable only when the stored "sCarVip" flag is true; fillForm may
        // enable it later when no phone is known.
        etPhone.setEnabled(SharedPreferencesUtils.getInstances(this).getBoolean("sCarVip"));
        initListener();

        clearCarIdHint(truckTypeName);
        getThis();
        // Form data is filled only once storage permission is granted; otherwise the permission
        // dialog is shown and both of its buttons leave the screen.
        com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        addDisposable(rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE")
                .subscribe((io.reactivex.functions.Consumer<Boolean>) granted -> {
                    if (granted) {
                        //已有草稿数据
                        if (draft != null) {
                            //填入表单
                            fillForm(draft);
                        } else {
                            //读取本地草稿
                            loadDraft(truckTypeId, truckTypeName);
                        }
                        //更新显示
                        updateFieldVisibility();
                    } else {
                        showPermissionDialog();
                    }
                }));
    }

    /**
     * Shows the age picker when it has been built, skipping show() if it is already on screen;
     * otherwise builds it, and initOnTheCardTime calls back here to show it.
     */
    public final void showCardTimeDialogIfNeeded() {
        ActivityGuard.hideSoftInput(activity);
        if (cardTimePickerLoaded && cardTimePicker != null) {
            if (!cardTimePicker.isShowing()) {
                cardTimePicker.show();
            }
            return;
        }
        initOnTheCardTime();
    }

    /**
     * Builds the mileage picker on first use; createMileagePicker sets mileagePickerReady before
     * calling back here, so the second call shows it instead of recursing.
     */
    public final void showMileageDialog() {
        ActivityGuard.hideSoftInput(activity);
        if (mileagePickerReady && mileagePicker != null) {
            mileagePicker.show();
            return;
        }
        createMileagePicker();
    }

    public final void createMileagePicker() {
        final int darkColor = getCompatColor(R.color.add_tag_01fa);
        final int grayColor = getCompatColor(R.color.add_update_three_recruit_driver_01f2);
        final int titleDialogHintColor = getCompatColor(R.color.bookkeeping_0188);
        final String titleDialogHint = "选择行驶里程";
        final float textSize = 2.5f;

        // A mileage choice stores both the list item's id, which buildPublishRequest sends as
        // mileageRange, and its label, which checkInput requires.
        com.bigkoo.pickerview.OptionsPickerView.Builder builder = new com.bigkoo.pickerview.OptionsPickerView.Builder(activity, (options1, option2, option3, v) -> {
            String name = mileageList.get(options1).getName();
            long id = mileageList.get(options1).getId();
            tvDriveMileage.setText(name);
            draft.setMileageRangeId(id);
            draft.setMileageRangeName(name);

            refreshCommitState();
        });
        mileagePicker = builder.setTitleText(titleDialogHint).setSubmitColor(darkColor).setCancelColor(grayColor)
                .setLineSpacingMultiplier(textSize).setDividerColor(titleDialogHintColor)
                .setTextColorCenter(titleDialogHintColor).build();

        if (mileageList == null) {
            loadFilterData();
        }
        mileagePicker.setPicker(mileageList);
        mileagePicker.setSelectOptions(0, 0, 0);
        mileagePickerReady = true;
        showMileageDialog();
    }

    /**
     * Tap handler for vehicle age; while cardTimePickerReady is false it goes through
     * initOnTheCardTime, which builds or reuses the age picker and shows it.
     */
    public final void showOnTheCardTimeDialog() {
        ActivityGuard.hideSoftInput(activity);
        if (cardTimePickerReady) {
            cardTimeDialog.show();
            return;
        }
        initOnTheCardTime();
    }

    /**
     * 排放标准
     */
    public final void showEmissionDialog() {
        ActivityGuard.hideSoftInput(activity);
        if (emissionPickerReady && emissionPicker != null) {
            emissionPicker.show();
            return;
        }
        createEmissionPicker();
    }

    public final void createEmissionPicker() {
        final int darkColor = getCompatColor(R.color.add_tag_01fa);
        final int grayColor = getCompatColor(R.color.add_update_three_recruit_driver_01f2);
        final int titleDialogHintColor = getCompatColor(R.color.bookkeeping_0188);
        final String titleDialogHint = "排放标准";
        final float textSize = 2.5f;

        com.bigkoo.pickerview.OptionsPickerView.Builder builder = new com.bigkoo.pickerview.OptionsPickerView.Builder(activity, (options1, option2, option3, v) -> {

            String carEmissionStds;
            // Maps the chosen row to an emission label; the cases follow the row order of the list
            // built below, so reordering that list needs the switch changed too, and an index
            // outside 0–4 yields "国1".
            switch (options1) {
                case 0:
                    carEmissionStds = "国2";
                    break;
                case 1:
                    carEmissionStds = "国3";
                    break;
                case 2:
                    carEmissionStds = "国4";
                    break;
                case 3:
                    carEmissionStds = "国5";
                    break;
                case 4:
                    carEmissionStds = "国6";
                    break;
                default:
                    carEmissionStds = "国1";
                    break;
            }
            // Emission standard is optional, so no commit-state refresh follows; the value is sent
            // as emissionStandard only when non-empty.
            draft.setCarEmissionStds(carEmissionStds);
            tvEmissionStds.setText(carEmissionStds);
        });
        emissionPicker = builder.setTitleText(titleDialogHint).setSubmitColor(darkColor).setCancelColor(grayColor)
                .setLineSpacingMultiplier(textSize).setDividerColor(titleDialogHintColor)
                .setTextColorCenter(titleDialogHintColor).build();

        List<ProvinceBean> paiFangBiaoZhunList = new ArrayList<>();
        // All rows share id 1, so only the row position identifies the selection in the callback
        // above.
        paiFangBiaoZhunList.add(new ProvinceBean(1, "国2", "", ""));
        paiFangBiaoZhunList.add(new ProvinceBean(1, "国3", "", ""));
        paiFangBiaoZhunList.add(new ProvinceBean(1, "国4", "", ""));
        paiFangBiaoZhunList.add(new ProvinceBean(1, "国5", "", ""));
        paiFangBiaoZhunList.add(new ProvinceBean(1, "国6", "", ""));

        emissionPicker.setPicker(paiFangBiaoZhunList);
        emissionPicker.setSelectOptions(0, 0, 0);
        emissionPickerReady = true;
        showEmissionDialog();
    }

    /**
     * 驱动方式
     */
    public final void showDriveTypeDialog() {
        if (driveTypePickerReady && driveTypePicker != null) {
            driveTypePicker.show();
            return;
        }
        createDriveTypePicker();
    }

    public final void createDriveTypePicker() {
        final int darkColor = getCompatColor(R.color.add_tag_01fa);
        final int grayColor = getCompatColor(R.color.add_update_three_recruit_driver_01f2);
        final int titleDialogHintColor = getCompatColor(R.color.bookkeeping_0188);
        final String titleDialogHint = "选择驱动方式";
        final float textSize = 2.5f;

        com.bigkoo.pickerview.OptionsPickerView.Builder builder = new com.bigkoo.pickerview.OptionsPickerView.Builder(activity, (options1, option2, option3, v) -> {

            String driveType;
            // Maps the chosen row to a drive layout in the same order as driveTypeList; an index
            // outside 0–5 yields "2*1". The value is sent as driveType.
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
        driveTypePicker = builder.setTitleText(titleDialogHint).setSubmitColor(darkColor).setCancelColor(grayColor)
                .setLineSpacingMultiplier(textSize).setDividerColor(titleDialogHintColor)
                .setTextColorCenter(titleDialogHintColor).build();

        List<ProvinceBean> driveTypeList = new ArrayList<>();
        driveTypeList.add(new ProvinceBean(1, "4*2", "", ""));
        driveTypeList.add(new ProvinceBean(2, "6*2", "", ""));
        driveTypeList.add(new ProvinceBean(3, "6*4", "", ""));
        driveTypeList.add(new ProvinceBean(4, "6*6", "", ""));
        driveTypeList.add(new ProvinceBean(5, "8*2", "", ""));
        driveTypeList.add(new ProvinceBean(6, "8*4", "", ""));

        driveTypePicker.setPicker(driveTypeList);
        driveTypePicker.setSelectOptions(0, 0, 0);
        driveTypePickerReady = true;
        showDriveTypeDialog();
    }

    /**
     * 是否挂靠
     */
    public final void showAnchoredDialog() {
        getThis();
        ActivityGuard.hideSoftInput(this);
        if (anchoredPickerReady && anchoredPicker != null) {
            anchoredPicker.show();
            return;
        }
        createAnchoredPicker();
    }

    public final void createAnchoredPicker() {
        final int darkColor = getCompatColor(R.color.add_tag_01fa);
        final int grayColor = getCompatColor(R.color.add_update_three_recruit_driver_01f2);
        final int titleDialogHintColor = getCompatColor(R.color.bookkeeping_0188);
        final String titleDialogHint = "选择是否挂靠";
        final float textSize = 2.5f;

        com.bigkoo.pickerview.OptionsPickerView.Builder builder = new com.bigkoo.pickerview.OptionsPickerView.Builder(activity, (options1, option2, option3, v) -> {
            // Row 0 stores id "1" with label "个人" and row 1 stores id "2" with label "公司"; any
            // other index keeps the initial id "1". The id is sent to the server as reside.
            String penStr = "个人";
            String anchoredId = "1";
            if (options1 == 0) {
                anchoredId = "1";
                penStr = "个人";
            } else if (options1 == 1) {
                anchoredId = "2";
                penStr = "公司";
            }
            draft.setAnchoredId(anchoredId);
            draft.setAnchoredName(penStr);
            tvAnchored.setText(penStr);
        });
        anchoredPicker = builder.setTitleText(titleDialogHint).setSubmitColor(darkColor).setCancelColor(grayColor)
                .setLineSpacingMultiplier(textSize).setDividerColor(titleDialogHintColor)
                .setTextColorCenter(titleDialogHintColor).build();

        List<ProvinceBean> anchoredList = new ArrayList<>();
        anchoredList.add(new ProvinceBean(1, "个人", "", ""));
        anchoredList.add(new ProvinceBean(2, "挂靠", "", ""));

        anchoredPicker.setPicker(anchoredList);
        anchoredPicker.setSelectOptions(0, 0, 0);
        anchoredPickerReady = true;
        showAnchoredDialog();
    }

    /**
     * 供油方式
     */
    public final void showOilSupplyDialog() {
        ActivityGuard.hideSoftInput(activity);
        if (oilPickerReady && oilPicker != null) {
            oilPicker.show();
            return;
        }
        createOilSupplyPicker();
    }

    public final void createOilSupplyPicker() {
        final int darkColor = getCompatColor(R.color.add_tag_01fa);
        final int grayColor = getCompatColor(R.color.add_update_three_recruit_driver_01f2);
        final int titleDialogHintColor = getCompatColor(R.color.bookkeeping_0188);
        final String titleDialogHint = "供油方式";
        final float textSize = 2.5f;

        com.bigkoo.pickerview.OptionsPickerView.Builder builder = new com.bigkoo.pickerview.OptionsPickerView.Builder(activity, (options1, option2, option3, v) -> {
            String oilSupplyStr;
            // Row 0 selects "大泵" and any other row "电喷"; the value is sent as driverType when
            // non-empty.
            if (options1 == 0) {
                oilSupplyStr = "大泵";
            } else {
                oilSupplyStr = "电喷";
            }
            draft.setOilSupplyType(oilSupplyStr);
            tvOilSupplyType.setText(oilSupplyStr);
        });
        oilPicker = builder.setTitleText(titleDialogHint).setSubmitColor(darkColor).setCancelColor(grayColor)
                .setDividerColor(getCompatColor(R.color.bookkeeping_0188))
                .setLineSpacingMultiplier(2.5f)
                .setTextColorCenter(getCompatColor(R.color.bookkeeping_0188))
                .build();

        List<ProvinceBean> oilSuppList = new ArrayList<>();
        oilSuppList.add(new ProvinceBean(1, "大泵", "", ""));
        oilSuppList.add(new ProvinceBean(1, "电喷", "", ""));

        oilPicker.setPicker(oilSuppList);
        oilPicker.setSelectOptions(0, 0, 0);
        oilPickerReady = true;
        showOilSupplyDialog();
    }

    /**
     * 燃料类型
     */
    public final void showFuelDialog() {
        ActivityGuard.hideSoftInput(activity);
        if (fuelPickerReady && fuelPicker != null) {
            fuelPicker.show();
            return;
        }
        createFuelPicker();
    }

    public final void createFuelPicker() {
        final int darkColor = getCompatColor(R.color.add_tag_01fa);
        final int grayColor = getCompatColor(R.color.add_update_three_recruit_driver_01f2);
        final int titleDialogHintColor = getCompatColor(R.color.bookkeeping_0188);
        final String titleDialogHint = "燃料类型";
        final float textSize = 2.5f;

        com.bigkoo.pickerview.OptionsPickerView.Builder builder = new com.bigkoo.pickerview.OptionsPickerView.Builder(activity, (options1, option2, option3, v) -> {
            String fuelTypeStr;
            // Row 0 selects "柴油" and any other row "天然气"; the value is sent as fuelType when
            // non-empty.
            if (options1 == 0) {
                fuelTypeStr = "柴油";
            } else {
                fuelTypeStr = "天然气";
            }
            draft.setFuelType(fuelTypeStr);
            tvFuelType.setText(fuelTypeStr);
        });
        fuelPicker = builder.setTitleText(titleDialogHint).setSubmitColor(darkColor).setCancelColor(grayColor)
                .setDividerColor(getCompatColor(R.color.bookkeeping_0188))
                .setLineSpacingMultiplier(2.5f)
                .setTextColorCenter(getCompatColor(R.color.bookkeeping_0188))
                .build();

        List<ProvinceBean> fuelList = new ArrayList<>();
        fuelList.add(new ProvinceBean(1, "柴油", "", ""));
        fuelList.add(new ProvinceBean(1, "天然气", "", ""));

        fuelPicker.setPicker(fuelList);
        fuelPicker.setSelectOptions(0, 0, 0);
        fuelPickerReady = true;
        showFuelDialog();
    }

    /**
     * 输入框格式检查
     */
    public final boolean checkInput() {
        // Checks run in order and the first failure shows a toast and returns false. Passing every
        // check leaves the loading dialog showing, which the caller's request callback dismisses
        // in onAfter.
        String name = getViewText(etName);

        //车辆照片
        if (draft != null && draft.getCarPicList() == null) {
            ToastUtilsHelper.showLongCenter("请上传车辆及证件照片");
            return false;
        }

        //姓名
        if (TextUtils.isEmpty(name)) {
            ToastUtilsHelper.showLongCenter("请输入姓名");
            return false;
        }
        //电话
        String phoneNum = getViewText(etPhone);
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtilsHelper.showLongCenter("请输入联系电话");
            return false;
        }
        // The phone must be non-empty and start with "1"; its length is not checked here, whereas
        // refreshCommitState expects 11 characters.
        if (!phoneNum.startsWith("1")) {
            ToastUtilsHelper.showLongCenter("请输入合法的联系电话");
            return false;
        }
        //地址
        if (TextUtils.isEmpty(draft.getAddress()) || TextUtils.isEmpty(draft.getProvinceId())
                || TextUtils.isEmpty(draft.getCityId())) {
            ToastUtilsHelper.showLongCenter("请选择地址");
            return false;
        }
        //品牌和型号
        if (TextUtils.isEmpty(draft.getBrandId()) || TextUtils.isEmpty(draft.getBrandName())) {
            ToastUtilsHelper.showLongCenter("请品牌型号");
            return false;
        }
        //长宽高
        String boxLengthStr = etBoxLength.getText().toString().trim();
        String boxWidthStr = etBoxWidth.getText().toString().trim();
        String boxHeightStr = etBoxHeight.getText().toString().trim();
        Double boxLengthNum = 0.0;
        Double boxWidthNum = 0.0;
        Double boxHeightNum = 0.0;
        if (!TextUtils.isEmpty(boxHeightStr)) {
            boxHeightNum = Double.valueOf(etBoxHeight.getText().toString().trim());
        }
        if (!TextUtils.isEmpty(boxWidthStr)) {
            boxWidthNum = Double.valueOf(etBoxWidth.getText().toString().trim());
        }
        if (!TextUtils.isEmpty(boxLengthStr)) {
            boxLengthNum = Double.valueOf(etBoxLength.getText().toString().trim());
        }
        if (boxLengthNum > 10 || boxWidthNum > 10 || boxHeightNum > 10) {
            ToastUtilsHelper.showLongCenter("请输入合理的长宽高数值");
            return false;
        }

        //车龄
        if (TextUtils.isEmpty(draft.getRegistrationAgeInYears())) {
            ToastUtilsHelper.showLongCenter("请选车龄");
            return false;
        }

        //行驶里程
        if (TextUtils.isEmpty(draft.getMileageRangeName())) {
            ToastUtilsHelper.showLongCenter("请选择行驶里程");
            return false;
        }
        //期望售价
        if (TextUtils.isEmpty(getViewText(etPrice)) || Double.parseDouble(getViewText(etPrice)) <= 0) {
            ToastUtilsHelper.showLongCenter("请输入期望售价");
            return false;
        }

        //创建dialog
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
        }
        loadingDialog.show();
        //检查登录
        if (TextUtils.isEmpty(getLoginKey())) {
            DataError.exitApp(activity);
            return false;
        }
        return true;
    }

    /**
     * 刷新提交按钮状态
     */
    public final void refreshCommitState() {

        // Collects the required fields into canPublish: non-empty name, an 11-character phone,
        // address, brand, age and mileage labels, at least one car photo and a price. The draft
        // must be non-null because its photo list is read.
        boolean canPublish = !TextUtils.isEmpty(getViewText(etName))
                && StringUtils.length(getViewText(etPhone)) == 11
                && !TextUtils.isEmpty(getViewText(tvWatchCarAddress))
                && !TextUtils.isEmpty(getViewText(tvCarBrand))
                && !TextUtils.isEmpty(getViewText(tvOnTheCardTime))
                && !TextUtils.isEmpty(getViewText(tvDriveMileage))
                && ListUtils.isNotEmpty(draft.getCarPicList())
                && !TextUtils.isEmpty(getViewText(etPrice));
        Logger.logError(tag + "refreshCommitState" + canPublish);
        Logger.logError(tag + "refreshCommitStateetPrice" + getViewText(etPrice));
        btnCommit.setEnabled(true);
    }

    /**
     * 按车辆类型更新显示
     */
    public final void updateFieldVisibility() {
        // Shows extra inputs by truck type name: box size for cargo and refrigerated types,
        // maximum tonnage for cranes, volume for mixers, bulk and tanker trucks, while trailers
        // hide ll_guache. Nothing here resets a view, and truckTypeName must be non-null.
        if (truckTypeName.equals("载货车") || truckTypeName.equals("冷链车") || truckTypeName.equals("厢式货车")
                || truckTypeName.equals("冷链车")) {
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

    /**
     * 清空草稿缓存
     */
    public final void clearDraft() {
        // Removes the locally saved draft by its database uid once the listing has been published.
        AppDataBase.getInstance().synoLinDraftDao().deleteByUid(draft.getUid());
    }

    /**
     * 退出前检查
     */
    @Override
    public void onBackPressed() {
        // Back does not finish directly; confirmExit decides whether to offer saving the draft
        // first.
        confirmExit();
    }

    /**
     * 是否确定离开此界面
     */
    public final void confirmExit() {

        // Copies the typed text into the draft before the emptiness test so the decision reflects
        // current input; numeric fields are parsed here and assume the text is a valid number.
        if (!TextUtils.isEmpty(getViewText(etName))) {
            draft.setContactsName(getViewText(etName));
        }
        if (!TextUtils.isEmpty(getViewText(etPhone))) {
            draft.setPhone(getViewText(etPhone));
        }
        if (!TextUtils.isEmpty(getViewText(etPrice))) {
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

        //草稿有内容且尚未发布时提示保存
        if (!CarFilterUtils.isDraftEmpty(draft) && TextUtils.isEmpty(draft.getId())) {
            getThis();
            DialogHintUtils.showAlert(this, "提示", "信息已保存到“我的二手车”草稿箱。您可以到草稿箱中再次编辑发布！", "确定", "取消", new ConfirmDialogListener() {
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

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Reports the exit with the event name passed in the intent and publishStep as the last
        // value, so the report shows how far the user got.
        BuriedPointUtils.clickBuriedPoint(activity,
                "Inter_Truck",
                getIntent().getStringExtra("eventName"),
                "click",
                "Feedback",
                publishStep + "");
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_syno_lin_add_step_three;
    }

    public final void clearCarIdHint(@Nullable String truckTypeName) {
    }

    public final void showLoading() {
        // Null checks guard against the bound loading view being absent.
        if (llLoading != null) {
            llLoading.showLoading();
        }
    }

    public final void hideLoading() {
        if (llLoading != null) {
            llLoading.showContent();
        }
    }

    /**
     * 加载网络数据
     */
    public final void loadFilterData() {
        // Shows the loading state and fetches filter data; a response without data or engine-brand
        // data is treated as a failure. On success the lists are filled and the mileage picker is
        // built and shown.
        showLoading();
        FilterRepository.getInstance().load(new FilterRepository.FilterSource.FilterCallback() {
            @Override
            public void onSuccess(ShaiXuanModel response) {
                if (response == null || response.getData() == null || response.getData().getEngineBrand() == null) {
                    showLoadingWithRetry();
                    return;
                }
                hideLoading();
                mileageList = CarFilterUtils.mileageToProvinceBeans(response.getData().getMileage());
                cardTimeList = CarFilterUtils.yearOptions();
                createMileagePicker();
            }

            @Override
            public void onFail(String error) {
                showLoadingWithRetry();
            }
        });
    }

    public final void showLoadingWithRetry() {
        if (llLoading != null) {
            // The retry action runs loadFilterData again, which repeats the whole fetch.
            llLoading.showError(this::loadFilterData);
        }
    }

    public final void showRemarkCount(int length) {
        // Formats the counter from the string resource with the current length and the fixed
        // maximum of 100 used by the description's length filter.
        tvRemarkStatus.setText(getString(R.string.synolin_remark_count, length, 100));
    }

    /**
     * 显示轮播
     */
    public final void showBanner(String carPicStr) {
        // Splits the comma-joined names produced by loadImages back into a list; tapping a page
        // opens the preview screen at that position with every image prefixed by IP.IP_IMAGE.
        // Empty input gives the banner an empty adapter.
        if (!TextUtils.isEmpty(carPicStr)) {
            List<String> imgList = Arrays.asList(carPicStr.split(","));
            banner.setAdapter(new CarPhotoBannerAdapter(imgList));
            banner.removeIndicator();
            banner.setOnBannerListener((data, position) -> {
                ArrayList<ImageItem> picList = new ArrayList<>();
                for (int i = 0; i < imgList.size(); i++) {
                    ImageItem localMedia = new ImageItem(IP.IP_IMAGE + imgList.get(i));
                    picList.add(localMedia);
                }
                Intent intent = new Intent(this, PagerPreviewActivity.class);
                intent.putExtra("postion", position);
                intent.putExtra("datas", picList);
                getThis();
                startActivity(intent);
            });
            banner.start();
        } else {
            banner.setAdapter(new CarPhotoBannerAdapter(new ArrayList<>(0)));
            banner.removeIndicator();
            banner.start();
        }
    }

    /**
     * Shows the pick hint when no image exists; otherwise loads the first car photo with 4dp
     * rounded corners, e.g. 12 pixels on a density-3 screen.
     */
    public final void showFirstImage(String carPicStr) {
        if (TextUtils.isEmpty(carPicStr)) {
            tvSelectImg.setVisibility(View.VISIBLE);
            return;
        }
        tvSelectImg.setVisibility(View.GONE);
        com.bumptech.glide.RequestBuilder<Drawable> request = Glide.with(activity).load(IP.IP_IMAGE + carPicStr);
        com.bumptech.glide.request.BaseRequestOptions<com.bumptech.glide.request.RequestOptions> options = new com.bumptech.glide.request.RequestOptions();
        getThis();
        int radius = DensityUtil.dip2px(this, 4.0F);
        request.apply(options.transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(radius))).into(ivSelectImg);
    }

    /**
     * 发布二手车
     */
    public final void publishNewCar() {

        //输入检查
        if (!checkInput()) {
            return;
        }

        final RequestParams params = buildPublishRequest();

        postHttpBuilder()
                .url(params.getUrl())
                .params(params.getParams())
                .build()
                .execute(new NetworkErrorCallback<SecondCarSaveModel>() {
                    @Override
                    public void onResponse(SecondCarSaveModel response, int id) {
                        // Code 0 with data goes to handleSaveResult; the no-permission message
                        // sends the user through DataError.exitApp; code 1 shows the server
                        // message as a toast.
                        if (response.getCode() == 0 && response.getData() != null) {
                            handleSaveResult(response.getData());
                        } else if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else if (response.getCode() == 1) {
                            ToastUtilsHelper.showLongCenter(response.getMsg() + "");
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * 发布车
     */
    public final void publishSecondCarRequest(String sellInfoId) {
        // Checks connectivity before showing the dialog, so a missing network returns without
        // leaving a dialog on screen.
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        //创建dialog
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
        }
        loadingDialog.show();
        //检查登录
        if (TextUtils.isEmpty(getLoginKey())) {
            DataError.exitApp(activity);
            return;
        }

        // Posts to IP.NSC_REFRESH_ZHIFU with the sell-info id as "param"; province and city come
        // from shared preferences and fall back to empty strings.
        RequestParams params = new RequestParams(IP.NSC_REFRESH_ZHIFU);
        params.put("key", getLoginKey());

        //车辆ID
        params.put("param", sellInfoId);
        //用户ID
        params.put("userId", userId);
        //省
        params.put("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity)
                .getString("province"))
                ? "" : SharedPreferencesUtils.getInstances(activity).getString("province"));
        //市
        params.put("city", !TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity)
                .getString("city"))
                ? SharedPreferencesUtils.getInstances(activity).getString("city") : "");
        params.put("appSource", "1");
        params.put("mobile", etPhone.getText().toString().trim());
        postHttpBuilder()
                .url(params.getUrl())
                .params(params.getParams())
                .build()
                .execute(new NetworkErrorCallback<MsgModel>() {
                    @Override
                    public void onAfter(int id) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(MsgModel response, int id) {
                        // onPublishSuccess calls finish(), but finish() does not stop this
                        // callback, so publishStep and clearDraft still run afterwards.
                        if (response.getCode() == 0) {
                            onPublishSuccess(sellInfoId, "发布成功");
                            publishStep = 1;
                            clearDraft();
                        } else if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else if (response.getCode() == 1) {
                            ToastUtilsHelper.showLongCenter(response.getMsg() + "");
                        }
                    }
                });
    }

    /**
     * 显示权限提示对话框
     */
    public final void showPermissionDialog() {
        // Both buttons finish the screen; the right one first opens the app's system settings page
        // so permission can be granted.
        getThis();
        MessageDialog2.Builder builder = new MessageDialog2.Builder(this);
        builder.setMessage("要发布二手车需要使用您的存储权限，单击确定去开启");
        builder.setTitle("权限提醒");
        builder.setRightListener(view -> {
            getThis();
            Util.gotoDetailSetting(this);
            finish();
        });
        builder.setLeftListener(view -> finish());
        builder.build().show();
    }

    /**
     * Arrives after a purchase made in the member center; needRefresh is set true so onResume
     * skips the share check. Success with a car id reports success and republishes using
     * truckSellInfo, which handleSaveResult stored before openMemberCenter; any failure closes the
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshVipBoughtSuccess(CarBuyEvent event) {
        this.needRefresh = true;
        if (event.isSuccess()) {
            if (!TextUtils.isEmpty(event.getCarId())) {
                onPublishSuccess(event.getCarId(), event.getMessage());
                publishSecondCarRequest(truckSellInfo.getTruckSellInfoId());
            }
        } else {
            finish();
        }
    }

    /**
     * 发布成功
     */
    public final void onPublishSuccess(String carId, String toastContent) {
        // Broadcasts that a used car was added, then in edit mode shows the toast and closes;
        // otherwise opens the details screen, with the toast text when non-empty, and closes this
        // one.
        EventBus.getDefault().post(new PreownedCarAddEvent(true));
        SynoLinDetailsEvent synoLinDetailsEvent = new SynoLinDetailsEvent(carId, false, true);
        synoLinDetailsEvent.setFirstAdd(isSingleTruck);
        if (isEditMode) {
            ToastUtilsHelper.showLongCenter(toastContent);
            finish();
        } else {
            if (!TextUtils.isEmpty(toastContent)) {
                getThis();
                SynoLinDetailsActivity.launch(this, synoLinDetailsEvent, toastContent, "发布完成二手车");
            } else {
                getThis();
                SynoLinDetailsActivity.launch(this, synoLinDetailsEvent, "发布完成二手车");
            }
            finish();
        }
    }

    /**
     * 填入表单
     */
    public final void fillForm(SynoLinDraft draft) {
        // Copies the draft into the views. The truck type name is taken from the draft, so
        // updateFieldVisibility and buildPublishRequest use the draft's type.
        if (draft != null) {
            loadImages(draft);
            etName.setText(draft.getContactsName());
            etPhone.setText(draft.getPhone());
            truckTypeName = draft.getTruckTypeName();

            // With no phone in the draft, the stored login phone is used; if that is also empty
            // the field is made editable so the user can type one.
            if (TextUtils.isEmpty(draft.getPhone())) {
                getThis();
                String phone = SharedPreferencesUtils.getInstances(this).getString("phone");
                etPhone.setText(phone);
                if (TextUtils.isEmpty(phone)) {
                    etPhone.setEnabled(true);
                }
            }
            //地址
            tvWatchCarAddress.setText(draft.getAddress());
            //品牌
            String brandStr = "";
            // Shows brand as "parent-child", e.g. parent "A" and child "B" give "A-B"; with only a
            // child name the text starts with "-".
            if (!TextUtils.isEmpty(draft.getParentBrandName())) {
                brandStr = draft.getParentBrandName();
            }
            if (!TextUtils.isEmpty(draft.getBrandName())) {
                brandStr = brandStr + "-" + draft.getBrandName();
            }
            tvCarBrand.setText(brandStr);

            if (!TextUtils.isEmpty(draft.getRegistrationAgeInYears())) {
                // A stored "1970-01-01" is shown as 1 year and the draft is normalised to "1"; any
                // other value is shown with the year suffix appended.
                if (draft.getRegistrationAgeInYears().equals("1970-01-01")) {
                    tvOnTheCardTime.setText("1年");
                    this.draft.setRegistrationAgeInYears("1");
                } else {
                    tvOnTheCardTime.setText(draft.getRegistrationAgeInYears() + "年");
                }
            }
            // A mileage id without a name triggers an asynchronous lookup that fills both the
            // label and the draft name when it returns; failures leave them empty.
            if (draft.getMileageRangeId() != 0) {
                if (TextUtils.isEmpty(draft.getMileageRangeName())) {
                    CarFilterUtils.findMileageById(draft.getMileageRangeId(), new CarFilterUtils.MileageCallback() {
                        @Override
                        public void onSuccess(ShaiXuanModel.DataBean.MileageBean bean) {
                            tvDriveMileage.setText(bean.getMileage());
                            NewSynoLinAddStepThreeActivity.this.draft.setMileageRangeName(bean.getMileage());
                        }

                        @Override
                        public void onFail(String error) {
                        }
                    });
                } else {
                    tvDriveMileage.setText(draft.getMileageRangeName());
                }
            }
            // Zero numbers are left blank so the hint shows; String.valueOf on a double gives text
            // such as "35.0".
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
            //挂靠信息展示
            if (!TextUtils.isEmpty(draft.getAnchoredName()) || !TextUtils.isEmpty(draft.getAnchoredId())) {
                String penStr = "";
                if (!TextUtils.isEmpty(draft.getAnchoredName())) {
                    penStr = draft.getAnchoredName();
                } else {
                    penStr = CarFilterUtils.ownerTypeLabel(draft.getAnchoredId());
                }
                tvAnchored.setText(penStr);
            }
            tvEmissionStds.setText(draft.getCarEmissionStds());
            if (0 != draft.getLength()) {
                etBoxLength.setText(String.valueOf(draft.getLength()));
            }
            if (0 != draft.getWidth()) {
                etBoxWidth.setText(String.valueOf(draft.getWidth()));
            }
            if (0 != draft.getHeight()) {
                etBoxHeight.setText(String.valueOf(draft.getHeight()));
            }
            if (0 != draft.getVolume()) {
                etVolume.setText(String.valueOf(draft.getVolume()));
            }
            if (draft.getTonne() != 0) {
                etMaxTonnage.setText(String.valueOf(draft.getTonne()));
            }
        }
        refreshCommitState();
    }

    /**
     * 加载草稿
     */
    public final void loadDraft(int truckTypeId, String truckTypeName) {
        // Uses the first stored draft for this user and truck type and tells the user it was
        // imported; otherwise starts a new draft carrying the type and the stored phone. Either
        // way the form is filled from it.
        AppDataBase database = AppDataBase.getInstance();
        List<SynoLinDraft> draftList = database.synoLinDraftDao().getDraftsByUserIdAndType(userId, truckTypeId);
        if (ListUtils.isNotEmpty(draftList) && draftList.get(0) != null) {
            draft = draftList.get(0);

            ToastUtilsHelper.showShortCenter("已为您自动导入上次数据");
        } else {
            draft = new SynoLinDraft(userId);
            draft.setTruckTypeId(truckTypeId);
            draft.setTruckTypeName(truckTypeName);
            draft.setPhone(phone);
        }
        fillForm(draft);
    }

    /**
     * 保存草稿
     */
    public final void saveDraftToDb(SynoLinDraft synoLinDraft) {
        // A uid of 0 marks a draft that was never stored, so it is inserted; any other uid updates
        // the existing row.
        AppDataBase database = AppDataBase.getInstance();
        if (synoLinDraft.getUid() == 0) {
            database.synoLinDraftDao().insert(synoLinDraft);
        } else {
            database.synoLinDraftDao().update(new SynoLinDraft[]{synoLinDraft});
        }
    }

    /**
     * 图片选择结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImgSelect(ImageSelectEvent event) {
        // Replaces all three image fields with the selection screen's result, then refreshes the
        // photo display and commit state.
        this.draft.setIdCardFront(event.getIdCardFront());
        this.draft.setIdCardReverse(event.getIdCardReverse());
        this.draft.setCarPicList(event.getCarPicList());
        loadImages(draft);
        refreshCommitState();
    }

    /**
     * 加载图片
     */
    public final void loadImages(@NonNull SynoLinDraft synoLinDraft) {
        // Joins the photo names with commas for showBanner, e.g. ["a.jpg", "b.jpg"] becomes
        // "a.jpg,b.jpg"; with no photos the display is left unchanged.
        if (ListUtils.isNotEmpty(synoLinDraft.getCarPicList())) {
            showFirstImage(synoLinDraft.getCarPicList().get(0));
            String carPicStr = "";
            for (int i = 0; i < synoLinDraft.getCarPicList().size(); i++) {
                if (TextUtils.isEmpty(carPicStr)) {
                    carPicStr = synoLinDraft.getCarPicList().get(i);
                } else {
                    carPicStr = carPicStr + "," + synoLinDraft.getCarPicList().get(i);
                }
            }
            showBanner(carPicStr);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the share check after returning from the member center without a purchase event,
        // because only openMemberCenter sets needRefresh to false.
        if (!needRefresh && !isEditMode) {
            checkShareActivity();
        }
    }

    public final void checkShareActivity() {
        // Skips the request when no login key is stored.
        String loginKey = SharedPreferencesUtils.getInstances(this).getString("key");
        if (TextUtils.isEmpty(loginKey)) {
            return;
        }
        OkHttpResUtils.post()
                .url(IP.SHARE_DETAIL)
                .addParams("key", loginKey)
                .addParams("appSource", "1")
                .addParams("sceneType", "805")
                .addParams("id", carId)
                .build()
                .execute(new ResultResCallBack<ShareActivityReponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(ShareActivityReponse response, int id) {
                        // An isActivity value of 0 opens the share dialog; otherwise a non-empty
                        // goPage offers the activity page, and joining sets needRefresh so the
                        // next resume does not prompt again. An empty goPage only shows a toast.
                        if (response.getCode() == 0 && response.getData() != null) {
                            if (response.getData().getIsActivity() == 0) {
                                shareNew(response);
                            } else {
                                if (!TextUtils.isEmpty(response.getData().getGoPage())) {
                                    DialogHintUtils.showAlertAction(activity, response.getData().getAppExplainContent(), "我要参与", new ConfirmDialogListener() {
                                        @Override
                                        public void Yes() {
                                            needRefresh = true;
                                            startActivity(new Intent(getApplication(), ShareActionWebviewActivity.class)
                                                    .putExtra("sharedata", response.getData())
                                                    .putExtra("path", response.getData().getGoPage() + "?key=" + loginKey + "&id=" + response.getData().get_id()));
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

    public final void shareNew(ShareActivityReponse response) {
        // Completion needs no action; cancel and error each show a toast.
        NewShareUtilsDialog newShareUtilsDialog = new NewShareUtilsDialog(
                "", response.getData(), this, new NewShareUtilsDialog.OnShareDialogResultListener() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onCancel() {
                ToastUtilsHelper.showLongCenter("取消分享");
            }

            @Override
            public void onError() {
                ToastUtilsHelper.showLongCenter("分享失败");
            }
        });
        newShareUtilsDialog.show();
    }

    /**
     * 启动页面
     */
    public static void startFromFragment(Fragment fragment, boolean zhuangShe, String carId) {
        // Puts the edit flag under "zs", which initData reads, and the car id under "carid".
        Intent intent = new Intent(fragment.getActivity(), NewSynoLinAddStepThreeActivity.class);
        intent.putExtra("zs", zhuangShe);
        intent.putExtra("carid", carId);
        fragment.startActivity(intent);
    }

    /**
     * 提交信息
     */
    public final void submitSecondCar() {
        // isFastClick drops rapid repeat taps; a draft with a server id updates that listing,
        // otherwise a new one is published.
        if (isFastClick()) {
            return;
        }
        if (!TextUtils.isEmpty(draft.getId())) {
            updateSecondCar();
        } else {
            publishNewCar();
        }
    }

    /**
     * 更新二手车信息
     */
    public final void updateSecondCar() {

        //输入检查
        if (!checkInput()) {
            return;
        }

        final RequestParams params = buildPublishRequest();

        postHttpBuilder()
                .url(params.getUrl())
                .params(params.getParams())
                .build()
                .execute(new NetworkErrorCallback<SecondCarSaveModel>() {
                    @Override
                    public void onResponse(SecondCarSaveModel response, int id) {
                        // Code 0 passes the returned data to handleSaveResult; other outcomes are
                        // handled as in publishNewCar.
                        if (response.getCode() == 0) {
                            SecondCarSaveModel.DataBean data = response.getData();
                            handleSaveResult(data);
                        } else if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else if (response.getCode() == 1) {
                            ToastUtilsHelper.showLongCenter(response.getMsg() + "");
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * 处理保存返回
     */
    public final void handleSaveResult(SecondCarSaveModel.DataBean data) {
        // Branches are tested in order: a truck count of at most 1 publishes directly, e.g. a
        // count of 1 reports success and clears the draft; otherwise edit mode reports the change.
        // With more trucks and refresh tickets left, e.g. 3, the user is asked to spend one and
        // Yes calls publishSecondCarRequest. With no tickets the member center opens and
        // publishStep becomes 2.
        isSingleTruck = data.getTruckCount() <= 1;
        truckSellInfo = data;
        if (data.getTruckCount() <= 1) {
            //车辆数不超过一辆
            onPublishSuccess(data.getTruckSellInfoId(), "发布成功");
            clearDraft();
            publishStep = 1;
        } else if (isEditMode) {
            ToastUtilsHelper.showLongCenter("修改成功");
            onPublishSuccess(data.getTruckSellInfoId(), "修改成功");
        } else if (data.getTruckRefreshTicketCount() > 0) {
            //还有刷新次数时询问是否使用
            DialogHintUtils.showAlert(activity,
                    "提示",
                    "您还有" + data.getTruckRefreshTicketCount() + "次刷新,确定使用1次进行上架吗?",
                    "确定",
                    "取消",
                    new ConfirmDialogListener() {
                        @Override
                        public void Yes() {
                            publishSecondCarRequest(data.getTruckSellInfoId());
                        }

                        @Override
                        public void No() {
                        }
                    });
        } else {
            openMemberCenter(data.getTruckSellInfoId());
            publishStep = 2;
        }
    }

    /**
     * 构造发布param
     */
    public final RequestParams buildPublishRequest() {
        // Builds the save request from the draft and the text fields; required values are always
        // added, optional ones only when non-empty, and "id" only for an existing listing.
        final RequestParams params = new RequestParams(IP.CAR_SELL_TWO);
        final String mContactsName = getViewText(etName);
        final String mSellPrice = getViewText(etPrice);

        params.put("key", getLoginKey());
        //app来源
        params.put("appSource", "1");
        //平台类型
        params.put("platformType", "android");
        //车辆类型
        params.put("truckTypeId", String.valueOf(draft.getTruckTypeId()));

        params.put("truckTypeName", draft.getTruckTypeName());

        //图片
        params.put("photo", CarFilterUtils.joinWithComma(draft.getCarPicList()));
        //联系人
        params.put("contacts", mContactsName);
        //联系方式
        params.put("mobile", etPhone.getText().toString().trim());
        //省id
        params.put("province", draft.getProvinceId());
        //省名
        params.put("provinceName", draft.getProvinceName());
        //市id
        params.put("city", draft.getCityId());
        //市名
        params.put("cityName", draft.getCityName());
        //地址
        params.put("address", draft.getAddress());
        //顶级品牌id
        params.put("parentBrandId", draft.getParentBrandId());
        //子品牌id
        params.put("brandId", draft.getBrandId());
        //选择的车品牌
        params.put("brandName", draft.getParentBrandName() + "-" + draft.getBrandName());
        //行驶里程
        params.put("mileageRange", String.valueOf(draft.getMileageRangeId()));
        //售价
        params.put("price", mSellPrice);
        //行驶证照片
        String photo = draft.getIdCardFront();
        // Joins the two licence photos with a comma, e.g. front "f" and back "r" give "f,r"; with
        // only the back photo it is sent alone.
        if (!TextUtils.isEmpty(draft.getIdCardReverse())) {
            if (!TextUtils.isEmpty(photo)) {
                photo = photo + "," + draft.getIdCardReverse();
            } else {
                photo = draft.getIdCardReverse();
            }
        }
        // Trailers omit the vehicle age parameter; the test uses the truckTypeName field rather
        // than the draft's type.
        if (!truckTypeName.equals("挂车")) {
            //车龄
            params.put("registrationAgeInYears", draft.getRegistrationAgeInYears());
        }
        if (!TextUtils.isEmpty(photo)) {
            params.put("runCardPhoto", photo);
        }
        //车况描述
        String remark = getViewText(etCarDesc);
        if (!TextUtils.isEmpty(remark)) {
            params.put("remark", remark);
        }
        //燃料类型
        if (!TextUtils.isEmpty(draft.getFuelType())) {
            params.put("fuelType", draft.getFuelType());
        }
        //供油方式
        if (!TextUtils.isEmpty(draft.getOilSupplyType())) {
            params.put("driverType", draft.getOilSupplyType());
        }

        //最大马力
        String maxHorsePowerStr = getViewText(etMaxHorsePower);
        if (!TextUtils.isEmpty(maxHorsePowerStr)) {
            params.put("horsepower", maxHorsePowerStr);
        }
        //发动机品牌
        if (!TextUtils.isEmpty(draft.getEngineBrandId())) {
            params.put("engineBrandId", draft.getEngineBrandId());
        }
        if (!TextUtils.isEmpty(draft.getEngineBrandName())) {
            params.put("engineBrandName", draft.getEngineBrandName());
        }
        //驱动方式
        if (!TextUtils.isEmpty(draft.getDriveType())) {
            params.put("driveType", draft.getDriveType());

        }
        //是否挂靠
        if (!TextUtils.isEmpty(draft.getAnchoredId())) {
            params.put("reside", draft.getAnchoredId());
        }
        //排放标准
        if (!TextUtils.isEmpty(draft.getCarEmissionStds())) {
            params.put("emissionStandard", draft.getCarEmissionStds());
        }

        //车长
        String boxLengthStr = getViewText(etBoxLength);
        if (!TextUtils.isEmpty(boxLengthStr)) {
            params.put("length", boxLengthStr);
        }
        //车宽
        String boxWidthStr = getViewText(etBoxWidth);
        if (!TextUtils.isEmpty(boxWidthStr)) {
            params.put("width", boxWidthStr);
        }
        //车高
        String boxHeightStr = getViewText(etBoxHeight);
        if (!TextUtils.isEmpty(boxHeightStr)) {
            params.put("height", boxHeightStr);
        }
        //最大载重
        String tonneStr = getViewText(etMaxTonnage);
        if (!TextUtils.isEmpty(tonneStr)) {
            params.put("tonne", tonneStr);
        }

        //方量
        String volumeStr = getViewText(etVolume);
        if (!TextUtils.isEmpty(volumeStr)) {
            params.put("volume", volumeStr);
        }

        // truckId and the sell-info id are added only when the draft carries them, e.g. when
        // editing an existing listing.
        if (!TextUtils.isEmpty(draft.getTruckId())) {
            params.put("truckId", draft.getTruckId());
        }

        //二手车卖车信息ID
        if (!TextUtils.isEmpty(draft.getId())) {
            params.put("id", draft.getId());
        }
        return params;
    }

    /**
     * Clears needRefresh and remembers the id so onResume runs the share check on return; drivers
     * go to the driver member center and other users to the shop one, with the same extras.
     */
    public final void openMemberCenter(String id) {
        this.needRefresh = false;
        this.carId = id;
        if (ShenceTrackUtils.isDriver()) {
            startActivity(new Intent(activity, DriveMemberCenterActivity.class)
                    .putExtra("goodsType", 10)
                    .putExtra("category", 16)
                    .putExtra("car", "car")
                    .putExtra("_KEY_TO_QUERY_CAR_ID_", id)
                    .putExtra("_KEY_TO_QUERY_BUY_TYPE_", 3));
        } else {
            startActivity(new Intent(activity, ShopMemberCenterActivity.class)
                    .putExtra("goodsType", 10)
                    .putExtra("category", 16)
                    .putExtra("car", "car")
                    .putExtra("_KEY_TO_QUERY_CAR_ID_", id)
                    .putExtra("_KEY_TO_QUERY_BUY_TYPE_", 3));
        }
    }

    /**
     * Banner adapter over image file names; each page loads IP.IP_IMAGE plus the name with a
     * default image as placeholder and on error.
     */
    public static class CarPhotoBannerAdapter extends BannerAdapter<String, CarPhotoBannerAdapter.PhotoViewHolder> {

        public CarPhotoBannerAdapter(List<String> imageUrls) {
            super(imageUrls);
        }

        @Override
        public void onBindView(PhotoViewHolder holder, String imageUrl, int position, int size) {
            Glide.with(holder.itemView)
                    .load(IP.IP_IMAGE + imageUrl)
                    .apply(new com.bumptech.glide.request.RequestOptions()
                            .placeholder(R.drawable.moren_img)
                            .error(R.drawable.moren_img))
                    .into(holder.photoImage);
            // Shows a one-based counter, e.g. position 0 of 3 pages reads "1/3".
            holder.photoCount.setText((position + 1) + "/" + size);
        }

        @Override
        public PhotoViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // Inflates without attaching to the parent because the banner's RecyclerView adds the
            // view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_number, parent, false);
            return new PhotoViewHolder(view);
        }

        public class PhotoViewHolder extends RecyclerView.ViewHolder {
            public ImageView photoImage;
            public TextView photoCount;

            public PhotoViewHolder(@NonNull View itemView) {
                super(itemView);
                photoImage = itemView.findViewById(R.id.image);
                photoCount = itemView.findViewById(R.id.tv_count);
            }
        }
    }

    /**
     * Results with no data are ignored for every request code. RESULT_OK carries brand (1004) and
     * engine (1006) results; the address screen answers with result code 4, so an address arriving
     * with RESULT_OK is not applied.
     */
    public final void handleActivityResult(int requestCode, @NonNull ActivityResult result) {
        int resultCode = result.getResultCode();
        Intent data = result.getData();

        if (data == null) {
            return;
        }

        if (resultCode == RESULT_OK) {
            // 这里是根据不同的requestCode，处理不同的业务请求
            if (1004 == requestCode) {
                // Missing brand ids fall back to 0 and are stored as the string "0"; the label
                // shown is "parent-child".
                int sonId = data.getIntExtra("sonId", 0);
                draft.setBrandId(String.valueOf(sonId));
                draft.setBrandName(data.getStringExtra("sonStr"));

                int parentId = data.getIntExtra("parentId", 0);
                draft.setParentBrandId(String.valueOf(parentId));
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
            // 地址选择页返回的结果码
            if (1002 == requestCode) {
                // Stores the address, coordinates and province and city names and codes;
                // checkInput later requires the address, province id and city id.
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
