/*
 * Runs the first of two screens for entering or editing a used-truck sale listing: it gathers
 * brand, registration date, size, mileage, price, fuel, oil supply, engine brand, emission, drive,
 * affiliation, photos and description. initData fills the private String fields and views from the
 * launching intent. It reads a truck type first, then a driver's garage car under "data2", then an
 * existing sale listing under "data1", so later sources overwrite earlier ones. Row taps open
 * bottom pickers or child screens, and their results come back through onActivityResult into the
 * same fields. submitData checks the required fields in a fixed order, forwards everything as
 * extras to UpdataSecondCarTwoActivity and closes this screen.
 */
package nlwl.com.ui.activity;

import android.view.inputmethod.InputMethodManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.DriverCarModel;
import nlwl.com.ui.model.SellCarListModel;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ProvinceBean;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;

/**
 * onClick routes every tappable row, button and image by view id; each picker or child screen
 * writes only into this activity's fields, which submitData reads at the end.
 */
public class UpdataSecondCarOneActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ib_camera)
    ImageButton ibCamera;
    @BindView(R.id.ll_add_car_brand)
    LinearLayout llAddCarBrand;
    @BindView(R.id.ll_add_car_time)
    LinearLayout llAddCarTime;
    @BindView(R.id.ll_add_car_type)
    LinearLayout llAddCarType;
    @BindView(R.id.ll_add_car_chicun)
    LinearLayout llAddCarChicun;
    @BindView(R.id.ll_add_car_fdj_brand)
    LinearLayout llAddCarFdjBrand;
    @BindView(R.id.ll_add_describe)
    LinearLayout llAddDescribe;
    @BindView(R.id.ll_car_paifang)
    LinearLayout llCarPaifang;
    @BindView(R.id.ll_add_car_qudong)
    LinearLayout llAddCarQudong;
    @BindView(R.id.ed_car_price)
    EditText edCarPrice;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_car_brand)
    TextView tvCarBrand;
    @BindView(R.id.tv_car_time)
    TextView tvCarTime;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_car_type_chicun)
    TextView tvCarTypeChicun;
    @BindView(R.id.tv_car_chicun)
    TextView tvCarChicun;
    @BindView(R.id.ed_licheng)
    EditText edLicheng;
    @BindView(R.id.tv_fdj_brand)
    TextView tvFdjBrand;
    @BindView(R.id.ed_mali)
    EditText edMali;
    @BindView(R.id.ll_add_gongyou)
    LinearLayout llAddGongyou;
    @BindView(R.id.ll_add_car_ranliao)
    LinearLayout llAddCarRanliao;

    @BindView(R.id.tv_car_ranliao)
    TextView tvCarRanliao;
    @BindView(R.id.ll_car_guakao)
    LinearLayout llCarGuakao;

    @BindView(R.id.tv_shenche)
    TextView tvShenche;
    @BindView(R.id.tv_car_guakao)
    TextView tvCarGuakao;
    @BindView(R.id.iv_describe)
    ImageView ivDescribe;
    @BindView(R.id.tv_car_paifang)
    TextView tvCarPaifang;
    @BindView(R.id.tv_car_qudong)
    TextView tvCarQudong;
    @BindView(R.id.tv_gongyou)
    TextView tvGongyou;
    /**
     * Built once at the end of initData and reused by every tap on the registration-date row.
     */
    private TimePickerView timePicker;
    /**
     * Rebuilt on every tap of an options row, so it always carries the listener and entries of the
     * row that was tapped last.
     */
    private OptionsPickerView optionsPicker;
    /**
     * Shared by all option pickers; each init*Picker method clears it and refills it before
     * handing it to the picker.
     */
    private ArrayList<ProvinceBean> optionList = new ArrayList<>();
    private ArrayList<ArrayList<String>> optionLists = new ArrayList<>();

    private String truckTypeName;
    /**
     * Stays empty when the truck type has no size row; onClick and onActivityResult compare it
     * against "1", "2" and "3" to pick the size screen and the result keys.
     */
    private String chicunType = "";//1：长*宽*高 2：吨位 3：容积
    private String parentBrandId = "";//一级品牌id
    private String parentBrandName = "";//一级品牌名称
    private String brandId = "";
    private String brandName = "";
    /**
     * Comes from TimeUtils when loaded from a listing, or from formatDate when the time picker is
     * used; an empty value blocks submitData.
     */
    private String registerDate = "";//上牌时间
    /**
     * The non-empty default means the fuel row already has a value before the user opens the
     * picker.
     */
    private String fuelType = "柴油";//燃料类型 柴油 天然气
    private String guakaoName = "个人";
    /**
     * Kept in step with guakaoName; both are sent together from submitData.
     */
    private String guakaoId = "1";//1为个人 2为挂靠
    /**
     * Holds a comma-separated list of image paths; only the first entry is shown on ibCamera, and
     * the whole string goes to the photo screen and the next step.
     */
    private String carPhoto;//车辆照片
    private String length = "";
    private String width = "";
    private String height = "";
    private String volume = "";//容积
    private String tonne = "";//吨位
    private String mileage;//行驶里程
    private String price;//出售价格
    private String supplyMode;//供油方式
    private String horsepower;//马力
    private String emissionStandard;//排放标准
    private String driveType;//驱动方式
    /**
     * Set only when a garage car arrived under "data2"; it is forwarded as "truckId" only when
     * non-empty.
     */
    private String truckIdFromDriver;//从司机车库过来的司机车辆id
    private DriverCarModel.DataBean.ResultBean driverCarResult = null;
    private SellCarListModel.DataBean.ResultBean sellCarResult = null;
    /**
     * Returned by the brand selector and sent back to it on the next open, together with
     * sonPosition, so the previous choice can be shown again.
     */
    private int parentPosition;
    private int sonPosition;
    /**
     * Set only when an existing listing arrived under "data1"; it is forwarded as "id" only when
     * non-empty.
     */
    private String sellCarId;//出售的车辆id
    private String runCardPhotoFront;
    private String runCardPhotoBack;
    private String contacts;
    private String mobile;
    private String cityCode;
    private String cityName;
    private String provinceCode;
    private String provinceName;
    private String address;
    private String truckTypeId;
    private String remark;
    private String engineBrandId;
    private String engineBrandName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before initData, because initData writes into the bound views
        // and would find them null otherwise.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updata_second_car_one);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Applies the intent sources in order: the plain truck type extras, then the garage car, then
     * the sale listing. Because the listing block runs last, its type, brand, horsepower, engine
     * brand and photos replace anything the garage car set.
     */
    private void initData() {
        truckTypeId = getIntent().getStringExtra("truckTypeId");
        truckTypeName = getIntent().getStringExtra("truckTypeIdStr");
        // A missing type name leaves chicunType empty and the size row in its layout default
        // state.
        if (!TextUtils.isEmpty(truckTypeName)) {
            // The outer test is negated: types outside the box-body group fall into the inner
            // chain. For example "吊车" sets chicunType to "2" and labels the row 起吊吨位, a tanker
            // type sets "3", and any other type hides the row. The box-body group itself lands in
            // the else branch with "1".
            if (!truckTypeName.equals("载货车") && !truckTypeName.equals("自卸车") && !truckTypeName.equals("冷链车")
                    && !truckTypeName.equals("厢式货车") && !truckTypeName.equals("冷链车")) {
                if (truckTypeName.equals("吊车")) {//吨位
                    llAddCarChicun.setVisibility(View.VISIBLE);
                    tvCarTypeChicun.setText("起吊吨位");
                    chicunType = "2";
                } else if (truckTypeName.equals("混凝土搅拌车") || truckTypeName.equals("散装物料车") || truckTypeName.equals("罐车")) {//容积
                    llAddCarChicun.setVisibility(View.VISIBLE);
                    tvCarTypeChicun.setText("罐体容积");
                    chicunType = "3";
                } else {
                    llAddCarChicun.setVisibility(View.GONE);
                }
            } else {//长宽高
                llAddCarChicun.setVisibility(View.VISIBLE);
                tvCarTypeChicun.setText("箱体尺寸");
                chicunType = "1";
            }
        }
        // A garage car overrides the type passed in the plain extras. Its three type checks are
        // separate ifs with no hiding branch, so for a type outside all three groups the row keeps
        // whatever the first block set.
        if (getIntent() != null && getIntent().getParcelableExtra("data2") != null) {
            driverCarResult = getIntent().getParcelableExtra("data2");
            truckIdFromDriver = driverCarResult.get_id() + "";
            truckTypeId = driverCarResult.getTypeId() + "";
            truckTypeName = driverCarResult.getTypeName();
            if (truckTypeName.equals("载货车") || truckTypeName.equals("自卸车") || truckTypeName.equals("冷链车")
                    || truckTypeName.equals("厢式货车") || truckTypeName.equals("冷链车")) {
                llAddCarChicun.setVisibility(View.VISIBLE);
                tvCarTypeChicun.setText("箱体尺寸");
                chicunType = "1";
            }
            if (truckTypeName.equals("吊车")) {//吨位
                llAddCarChicun.setVisibility(View.VISIBLE);
                tvCarTypeChicun.setText("起吊吨位");
                chicunType = "2";
            }
            if (truckTypeName.equals("混凝土搅拌车") || truckTypeName.equals("散装物料车") || truckTypeName.equals("罐车")) {//容积
                llAddCarChicun.setVisibility(View.VISIBLE);
                tvCarTypeChicun.setText("罐体容积");
                chicunType = "3";
            }

            parentBrandId = driverCarResult.getParentBrandId() + "";
            brandId = driverCarResult.getBrandId() + "";
            // The stored brand name must have the form parent-child. For example "A-B" gives
            // parentBrandName "A" and brandName "B"; a name without "-" has no index 1 to read.
            String[] str = driverCarResult.getBrandName().split("-");
            brandName = str[1];
            parentBrandName = str[0];
            tvCarBrand.setText(parentBrandName + " " + brandName);

            horsepower = driverCarResult.getHorsepower() + "";
            edMali.setText(horsepower);
            engineBrandId = driverCarResult.getEngineBrandId() + "";
            if (driverCarResult.getEngineBrandName() != null) {
                engineBrandName = driverCarResult.getEngineBrandName() + "";
                tvFdjBrand.setText(engineBrandName);
            }
            carPhoto = driverCarResult.getImage();
            if (!TextUtils.isEmpty(carPhoto)) {//车辆图片
                // Only the first comma-separated image is previewed. For example "x.jpg,y.jpg"
                // loads "x.jpg" into the camera button.
                String[] strs = carPhoto.split(",");
                if (strs.length > 0) {
                    Glide.with(mActivity).load(IP.IP_IMAGE + strs[0]).into(ibCamera);
                }
            }
            if (driverCarResult.getRunCardPhoto() != null) {//运营卡
                // Two entries split into front and back. Any other count takes only the first as
                // the front and leaves the back as it was. For example "f,b" gives front "f" and
                // back "b", while "f" gives front "f" only.
                String[] strs = driverCarResult.getRunCardPhoto().split(",");
                if (strs.length == 2) {
                    runCardPhotoFront = strs[0];
                    runCardPhotoBack = strs[1];
                } else {
                    runCardPhotoFront = strs[0];
                }
            }
        }
        // A sale listing is the last source applied. Unlike the garage car, it also restores the
        // size values and shows them. For example length 2, width 3 and height 4 display as
        // "2*3*4m".
        if (getIntent() != null && getIntent().getParcelableExtra("data1") != null) {
            sellCarResult = getIntent().getParcelableExtra("data1");
            sellCarId = sellCarResult.get_id() + "";
            truckTypeId = sellCarResult.getTruckTypeId() + "";
            truckTypeName = sellCarResult.getTruckTypeName();
            if (truckTypeName.equals("载货车") || truckTypeName.equals("自卸车") || truckTypeName.equals("冷链车")
                    || truckTypeName.equals("厢式货车") || truckTypeName.equals("冷链车")) {
                llAddCarChicun.setVisibility(View.VISIBLE);
                tvCarTypeChicun.setText("箱体尺寸");
                chicunType = "1";
                length = sellCarResult.getLength() + "";
                width = sellCarResult.getWidth() + "";
                height = sellCarResult.getHeight() + "";
                tvCarChicun.setText(length + "*" + width + "*" + height + "m");
            } else if (truckTypeName.equals("吊车")) {//吨位
                llAddCarChicun.setVisibility(View.VISIBLE);
                tvCarTypeChicun.setText("起吊吨位");
                chicunType = "2";
                tonne = sellCarResult.getTonne() + "";
                tvCarChicun.setText(tonne + "吨");
            } else if (truckTypeName.equals("混凝土搅拌车") || truckTypeName.equals("散装物料车") || truckTypeName.equals("罐车")) {//容积
                llAddCarChicun.setVisibility(View.VISIBLE);
                tvCarTypeChicun.setText("罐体容积");
                chicunType = "3";
                volume = sellCarResult.getVolume() + "";
                tvCarChicun.setText(volume + "m³");
            } else {
                llAddCarChicun.setVisibility(View.GONE);
            }
            tvCarType.setText(truckTypeName);
            parentBrandId = sellCarResult.getParentBrandId() + "";
            brandId = sellCarResult.getBrandId() + "";
            String[] str = sellCarResult.getBrandName().split("-");
            brandName = str[1];
            parentBrandName = str[0];
            tvCarBrand.setText(parentBrandName + " " + brandName);
            // A stored date of 0 counts as unset, so registerDate stays empty and submitData will
            // ask for it.
            if (sellCarResult.getRegisteDate() != 0) {
                registerDate = TimeUtils.getDateToTextTwo(sellCarResult.getRegisteDate() + "");
                tvCarTime.setText(registerDate);
            }

            // Only the value 2 means 挂靠; every other value, including 0, maps to 个人 with id "1".
            if (sellCarResult.getReside() == 2) {
                tvCarGuakao.setText("挂靠");
                guakaoId = "2";
            } else {
                tvCarGuakao.setText("个人");
                guakaoId = "1";
            }
            // The EditTexts are pre-filled here, but submitData reads them again, so the user's
            // edits replace these values.
            mileage = sellCarResult.getMileage() + "";
            edLicheng.setText(mileage);
            price = sellCarResult.getPrice() + "";
            edCarPrice.setText(price);
            // Only a non-null fuel type from the listing replaces the 柴油 default.
            if (sellCarResult.getFuelType() != null) {
                fuelType = sellCarResult.getFuelType();
                tvCarRanliao.setText(fuelType);
            }
            if (sellCarResult.getDriverType() != null) {
                supplyMode = sellCarResult.getDriverType();
                tvGongyou.setText(supplyMode);
            }
            horsepower = sellCarResult.getHorsepower() + "";
            edMali.setText(horsepower);
            engineBrandId = sellCarResult.getEngineBrandId() + "";
            if (sellCarResult.getEngineBrandName() != null) {
                engineBrandName = sellCarResult.getEngineBrandName() + "";
                tvFdjBrand.setText(engineBrandName);
            }

            if (sellCarResult.getEmissionStandard() != null) {
                emissionStandard = sellCarResult.getEmissionStandard();
                tvCarPaifang.setText(emissionStandard);
            }
            if (sellCarResult.getDriveType() != null) {
                driveType = sellCarResult.getDriveType();
                tvCarQudong.setText(driveType);
            }
            // Only the icon signals that a description exists; the text itself stays in remark
            // until it is forwarded.
            if (sellCarResult.getRemark() != null) {
                remark = sellCarResult.getRemark();
                ivDescribe.setBackgroundResource(R.drawable.icon_filled_h);
            }
            carPhoto = sellCarResult.getPhoto();
            if (!TextUtils.isEmpty(carPhoto)) {//车辆图片
                String[] strs = carPhoto.split(",");
                if (strs.length > 0) {
                    Glide.with(mActivity).load(IP.IP_IMAGE + strs[0]).into(ibCamera);
                }
            }
            if (sellCarResult.getRunCardPhoto() != null) {//运营卡
                String[] strs = sellCarResult.getRunCardPhoto().split(",");
                if (strs.length == 2) {
                    runCardPhotoFront = strs[0];
                    runCardPhotoBack = strs[1];
                } else {
                    runCardPhotoFront = strs[0];
                }
            }
            if (sellCarResult.getContacts() != null) {
                contacts = sellCarResult.getContacts();
            }
            if (sellCarResult.getMobile() != null) {
                mobile = sellCarResult.getMobile();
            }

            // Concatenating with "" turns the numeric codes into Strings for the later emptiness
            // checks in submitData.
            cityCode = sellCarResult.getCity() + "";
            cityName = sellCarResult.getCityName();
            provinceCode = sellCarResult.getProvince() + "";
            provinceName = sellCarResult.getProvinceName();
            if (sellCarResult.getAddress() != null) {
                address = sellCarResult.getAddress();
            }
        }

        // Called last so the picker is ready before any tap on the date row; its listener writes
        // into tvCarTime, which ButterKnife has already bound.
        initTimePicker();
    }

    /**
     * Builds a new formatter on each call and gives a year-month-day string, so picked dates match
     * the format stored in registerDate.
     */
    private String formatDate(Date dt) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(dt);
    }

    //注册时间
    private void initTimePicker() {

        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1949, 10, 1);
        // The range ends at the current moment, so future registration dates cannot be picked.
        Calendar endDate = Calendar.getInstance();
        // The callback writes the same formatted string to the label and to registerDate,
        // replacing any date loaded from the listing.
        timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvCarTime.setText(formatDate(date));
                registerDate = formatDate(date);
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)//只显示年月日
                .setLabel("", "", "", "", "", "")//不显示单位
                .setSubmitColor(Color.DKGRAY)
                .setContentSize(20)
                .setTitleText("日期")//标题文字
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLineSpacingMultiplier(2.5f)
                .setSubmitColor(Color.parseColor("#4db3ff"))
                .setCancelColor(Color.parseColor("#4db3ff"))
                .build();
    }

    /**
     * Each call builds a fresh picker and shows it right away. The callback maps position 0 to 柴油
     * and any other position to 天然气, matching the two entries added below.
     */
    private void initFuelPicker() {
        optionsPicker = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 == 0) {
                    fuelType = "柴油";
                    tvCarRanliao.setText(fuelType);
                } else {
                    fuelType = "天然气";
                    tvCarRanliao.setText(fuelType);
                }
            }
        })
                .setTitleText("燃料类型")
                .setLineSpacingMultiplier(2.5f)
                .setSubmitColor(Color.parseColor("#4db3ff"))
                .setCancelColor(Color.parseColor("#4db3ff"))
                .build();
        // Clears the shared list so entries left by the previous picker, such as the six drive
        // types, do not appear under this title.
        optionList.removeAll(optionList);
        optionLists.removeAll(optionLists);
        optionList.add(new ProvinceBean(1, "柴油", "", ""));
        optionList.add(new ProvinceBean(1, "天然气", "", ""));
        optionsPicker.setPicker(optionList);
        // Always starts on the first entry, whatever value the field currently holds.
        optionsPicker.setSelectOptions(0, 0, 0);
        optionsPicker.show();
    }

    /**
     * Same build-fill-show pattern as the fuel picker: position 0 gives 大泵 and any other position
     * gives 电喷.
     */
    private void initSupplyPicker() {
        optionsPicker = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 == 0) {
                    supplyMode = "大泵";
                    tvGongyou.setText(supplyMode);
                } else {
                    supplyMode = "电喷";
                    tvGongyou.setText(supplyMode);
                }
            }
        })
                .setTitleText("供油方式")
                .setLineSpacingMultiplier(2.5f)
                .setSubmitColor(Color.parseColor("#4db3ff"))
                .setCancelColor(Color.parseColor("#4db3ff"))
                .build();
        optionList.removeAll(optionList);
        optionLists.removeAll(optionLists);
        optionList.add(new ProvinceBean(1, "大泵", "", ""));
        optionList.add(new ProvinceBean(1, "电喷", "", ""));
        optionsPicker.setPicker(optionList);
        optionsPicker.setSelectOptions(0, 0, 0);
        optionsPicker.show();
    }
    /**
     * The switch covers exactly the four positions 0 to 3 added below. For example, selecting the
     * third entry, position 2, stores and shows 国4.
     */
    private void initEmissionPicker() {
        optionsPicker = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                switch (options1) {
                    case 0:
                        emissionStandard = "国2";
                        break;
                    case 1:
                        emissionStandard = "国3";
                        break;
                    case 2:
                        emissionStandard = "国4";
                        break;
                    case 3:
                        emissionStandard = "国5";
                        break;
                }
                tvCarPaifang.setText(emissionStandard);
            }
        })
                .setTitleText("排放标准")
                .setLineSpacingMultiplier(2.5f)
                .setSubmitColor(Color.parseColor("#4db3ff"))
                .setCancelColor(Color.parseColor("#4db3ff"))
                .build();
        optionList.removeAll(optionList);
        optionLists.removeAll(optionLists);
        optionList.add(new ProvinceBean(1, "国2", "", ""));
        optionList.add(new ProvinceBean(1, "国3", "", ""));
        optionList.add(new ProvinceBean(1, "国4", "", ""));
        optionList.add(new ProvinceBean(1, "国5", "", ""));
        optionsPicker.setPicker(optionList);
        optionsPicker.setSelectOptions(0, 0, 0);
        optionsPicker.show();
    }
    /**
     * The six drive configurations are added below in the same order as the switch cases, so
     * position 5 maps to 8*4.
     */
    private void initDrivePicker() {
        optionsPicker = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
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
                }

                tvCarQudong.setText(driveType);
            }
        })
                .setTitleText("驱动方式")
                .setLineSpacingMultiplier(2.5f)
                .setSubmitColor(Color.parseColor("#4db3ff"))
                .setCancelColor(Color.parseColor("#4db3ff"))
                .build();
        optionList.removeAll(optionList);
        optionLists.removeAll(optionLists);
        optionList.add(new ProvinceBean(1, "4*2", "", ""));
        optionList.add(new ProvinceBean(1, "6*2", "", ""));
        optionList.add(new ProvinceBean(1, "6*4", "", ""));
        optionList.add(new ProvinceBean(1, "6*6", "", ""));

        optionList.add(new ProvinceBean(1, "8*2", "", ""));
        optionList.add(new ProvinceBean(1, "8*4", "", ""));
        optionsPicker.setPicker(optionList);
        optionsPicker.setSelectOptions(0, 0, 0);
        optionsPicker.show();
    }
    /**
     * Sets the display name and the id together. Position 0 gives 个人 with "1" and position 1 gives
     * 挂靠 with "2", the same pairing initData uses for the listing's reside value.
     */
    private void initGuakaoPicker() {
        optionsPicker = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                switch (options1) {
                    case 0:
                        guakaoName = "个人";
                        guakaoId = "1";
                        break;
                    case 1:
                        guakaoName = "挂靠";
                        guakaoId = "2";
                        break;
                }

                tvCarGuakao.setText(guakaoName);
            }
        })
                .setTitleText("是否挂靠")
                .setLineSpacingMultiplier(2.5f)
                .setSubmitColor(Color.parseColor("#4db3ff"))
                .setCancelColor(Color.parseColor("#4db3ff"))
                .build();
        optionList.removeAll(optionList);
        optionLists.removeAll(optionLists);
        optionList.add(new ProvinceBean(1, "个人", "", ""));
        optionList.add(new ProvinceBean(1, "挂靠", "", ""));
        optionsPicker.setPicker(optionList);
        optionsPicker.setSelectOptions(0, 0, 0);
        optionsPicker.show();
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Validation and forwarding both happen in submitData; a failed check only shows a
            // toast and leaves this screen open.
            case R.id.btn_next:
                hideSoftKeyboard(edCarPrice, mActivity);
                submitData();
                break;
            //是否挂靠
            case R.id.ll_car_guakao:
                hideSoftKeyboard(edCarPrice, mActivity);
                initGuakaoPicker();
                break;
            //排放标准
            case R.id.ll_car_paifang:
                hideSoftKeyboard(edCarPrice, mActivity);
                initEmissionPicker();
                break;
            //驱动方式
            case R.id.ll_add_car_qudong:
                hideSoftKeyboard(edCarPrice, mActivity);
                initDrivePicker();
                break;

            //燃料类型
            case R.id.ll_add_car_ranliao:
                hideSoftKeyboard(edCarPrice, mActivity);
                initFuelPicker();
                break;
            case R.id.ll_add_gongyou:
                hideSoftKeyboard(edCarPrice, mActivity);
                initSupplyPicker();
                break;
            case R.id.ib_back:
                finish();
                break;

            // Request code 21 is matched in onActivityResult only when the brand screen also
            // returns result code 21.
            case R.id.ll_add_car_brand://品牌
                hideSoftKeyboard(edCarPrice, mActivity);
                Intent intent = new Intent(mActivity, SelectCarBrandActivity.class);
                intent.putExtra("parentPosition", parentPosition);
                intent.putExtra("sonPosition", sonPosition);
                startActivityForResult(intent, 21);
                break;
            case R.id.ll_add_car_fdj_brand://发动机品牌
                hideSoftKeyboard(edCarPrice, mActivity);
                // Request code 22 pairs with result code 22 for the engine brand.
                startActivityForResult(new Intent(mActivity, SelectFDJBrandActivity.class), 22);
                break;
            // The current description is sent back so the child screen can open with the existing
            // text for editing.
            case R.id.ll_add_describe://车辆描述
                Intent intent1 = new Intent(mActivity, AddDescribeActivity.class);
                intent1.putExtra("type", "sell");
                intent1.putExtra("title", "车辆描述");
                if (!TextUtils.isEmpty(remark)) {
                    intent1.putExtra("describeStr", remark);
                }
                startActivityForResult(intent1, 1);
                break;
            // Current photo paths are passed along so the photo screen starts from the images
            // already chosen; only non-empty ones are added.
            case R.id.ib_camera://照相
                Intent intent2 = new Intent(mActivity, AddCarImgTwoActivity.class);
                if (!TextUtils.isEmpty(runCardPhotoFront)) {
                    intent2.putExtra("sfz1Str", runCardPhotoFront);
                }
                if (!TextUtils.isEmpty(runCardPhotoBack)) {
                    intent2.putExtra("sfz2Str", runCardPhotoBack);
                }
                if (!TextUtils.isEmpty(carPhoto)) {
                    intent2.putExtra("carStr", carPhoto);
                }
                startActivityForResult(intent2, 2);
                break;
            // The type screen is expected to answer with result code 2 for request code 4, as
            // checked in onActivityResult.
            case R.id.ll_add_car_type://车型
                startActivityForResult(new Intent(mActivity, SelectCarTypeActivity.class), 4);
                break;
            // All three size screens share request code 3, and onActivityResult picks the result
            // keys from chicunType. When chicunType is empty, no screen opens.
            case R.id.ll_add_car_chicun://长宽高
                if (chicunType.equals("1")) {
                    startActivityForResult(new Intent(mActivity, AddXiangTiRJActivity.class), 3);
                }
                if (chicunType.equals("2")) {
                    startActivityForResult(new Intent(mActivity, AddQidiaoDWActivity.class), 3);
                }
                if (chicunType.equals("3")) {
                    startActivityForResult(new Intent(mActivity, AddGuanTiRJActivity.class), 3);
                }
                break;
            case R.id.ll_add_car_time://上牌时间
                hideSoftKeyboard(edCarPrice, mActivity);
                // The picker was built in initData and keeps its last selection between openings.
                timePicker.show();
                break;

        }
    }

    /**
     * Checks fields in a fixed order and stops at the first missing one with a toast. For example,
     * a missing photo is reported before a missing brand even when both are absent.
     */
    private void submitData() {
        if (TextUtils.isEmpty(carPhoto)) {
            ToastUtils.showToastLong(mActivity, "请添加车辆图片");
            return;
        }

        if (TextUtils.isEmpty(brandName)) {
            ToastUtils.showToastLong(mActivity, "请选择车辆品牌");
            return;
        }
        if (TextUtils.isEmpty(registerDate)) {
            ToastUtils.showToastLong(mActivity, "请选择上牌时间");
            return;
        }
        // Mileage, price and horsepower are read from the EditTexts only here, so their values at
        // tap time are what get forwarded.
        mileage = edLicheng.getText().toString();
        if (TextUtils.isEmpty(mileage)) {
            ToastUtils.showToastLong(mActivity, "请输入仪表里程");
            return;
        }

        price = edCarPrice.getText().toString();
        if (TextUtils.isEmpty(price)) {
            ToastUtils.showToastLong(mActivity, "请输入出售价格");
            return;
        }
        if (TextUtils.isEmpty(fuelType)) {
            ToastUtils.showToastLong(mActivity, "请选择燃料类型");
            return;
        }
        if (TextUtils.isEmpty(supplyMode)) {
            ToastUtils.showToastLong(mActivity, "请选择供油方式");
            return;
        }
        if (TextUtils.isEmpty(engineBrandName)) {
            ToastUtils.showToastLong(mActivity, "请选择发动机品牌");
            return;
        }
        if (TextUtils.isEmpty(emissionStandard)) {
            ToastUtils.showToastLong(mActivity, "请选择排放标准");
            return;
        }

        horsepower = edMali.getText().toString();
        if (TextUtils.isEmpty(horsepower)) {
            ToastUtils.showToastLong(mActivity, "请输入最大马力");
            return;
        }
        if (TextUtils.isEmpty(driveType)) {
            ToastUtils.showToastLong(mActivity, "请选择驱动方式");
            return;
        }


        // Optional values become extras only when non-empty, so the next screen sees an absent
        // extra rather than an empty string.
        Intent intent = new Intent(mActivity, UpdataSecondCarTwoActivity.class);
        if(!TextUtils.isEmpty(contacts)){
            intent.putExtra("name", contacts);
        }
        if(!TextUtils.isEmpty(mobile)) {
            intent.putExtra("phone", mobile);
        }
        if (!TextUtils.isEmpty(cityCode)) {
            intent.putExtra("city", cityCode);
        }
        if (!TextUtils.isEmpty(cityName)) {
            intent.putExtra("cityStr", cityName);
        }
        if (!TextUtils.isEmpty(provinceName)) {
            intent.putExtra("provinceStr", provinceName);
        }
        if (!TextUtils.isEmpty(provinceCode)) {
            intent.putExtra("province", provinceCode);
        }
        if (!TextUtils.isEmpty(address)) {
            intent.putExtra("carAddress", address);
        }

        if (!TextUtils.isEmpty(sellCarId)) {
            intent.putExtra("id", sellCarId);//出售的车辆id
        }
        if (!TextUtils.isEmpty(runCardPhotoFront)) {
            intent.putExtra("sfz1Str", runCardPhotoFront);
        }
        if (!TextUtils.isEmpty(runCardPhotoBack)) {
            intent.putExtra("sfz2Str", runCardPhotoBack);
        }
        if (!TextUtils.isEmpty(carPhoto)) {
            intent.putExtra("carStr", carPhoto);
        }
        if (!TextUtils.isEmpty(brandName)) {
            // The four brand extras are sent together, gated on the child brand name alone.
            intent.putExtra("carBrandIdStr", parentBrandName);//车辆品牌
            intent.putExtra("carBrandId", parentBrandId);
            intent.putExtra("carBrandIdZ", brandId);
            intent.putExtra("carBrandIdZStr", brandName);
        }
        if (!TextUtils.isEmpty(registerDate)) {
            intent.putExtra("tvCarTimeStr", registerDate);//注册时间
        }
        // These four are put unconditionally; the type values may be null when no type source was
        // supplied.
        intent.putExtra("licheng", mileage);//里程
        intent.putExtra("price", price);//出售价格
        intent.putExtra("truckTypeId", truckTypeId);//车型id
        intent.putExtra("truckTypeIdStr", truckTypeName);
        if (!TextUtils.isEmpty(fuelType)) {
            intent.putExtra("carRanLiao", fuelType);//燃料类型
        }
        if (!TextUtils.isEmpty(supplyMode)) {
            intent.putExtra("carGongYou", supplyMode);//供油方式
        }
        if (!TextUtils.isEmpty(horsepower)) {
            intent.putExtra("mali", horsepower);//马力
        }
        if (!TextUtils.isEmpty(engineBrandName)) {
            intent.putExtra("fdjIdStr", engineBrandName);
            intent.putExtra("fdjId", engineBrandId);
        }
        if (!TextUtils.isEmpty(emissionStandard)) {
            intent.putExtra("carPaiFang", emissionStandard);//排放标准
        }
        if (!TextUtils.isEmpty(driveType)) {
            intent.putExtra("carQuDong", driveType);//驱动方式
        }
        if (!TextUtils.isEmpty(truckIdFromDriver)) {
            intent.putExtra("truckId", truckIdFromDriver);//司机车库的车辆id
        }
        if (!TextUtils.isEmpty(guakaoId)) {
            intent.putExtra("carGuaKaoid", guakaoId);//是否挂靠
            intent.putExtra("carGuaKao", guakaoName);
        }
        // Width and height are gated on length alone, because the size screen and the listing
        // always set all three together.
        if (!TextUtils.isEmpty(length)) {//箱体尺寸
            intent.putExtra("carLength", length);
            intent.putExtra("carWidth", width);
            intent.putExtra("carHeight", height);
        }
        if (!TextUtils.isEmpty(volume)) {//罐体容积
            intent.putExtra("carRongji", volume);
        }
        if (!TextUtils.isEmpty(tonne)) {//吊车吨位
            intent.putExtra("carDunWei", tonne);
        }
        if (!TextUtils.isEmpty(remark)) {//车辆描述
            intent.putExtra("describeStr", remark);
        }
        // Finishing after starting the next step means going back from step two does not return to
        // this screen.
        startActivity(intent);
        mActivity.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 22 && resultCode == 22 && data != null) {//发动机品牌
            engineBrandId = data.getStringExtra("fdjId");
            engineBrandName = data.getStringExtra("fdjIdStr");
            tvFdjBrand.setText(engineBrandName);
        }
        if (requestCode == 21 && resultCode == 21 && data != null) {//车辆品牌
            // The positions are stored so the next brand-screen launch can send them back.
            brandId = data.getStringExtra("sonId");
            parentBrandId = data.getStringExtra("parentId");
            brandName = data.getStringExtra("sonStr");
            parentBrandName = data.getStringExtra("parentStr");

            parentPosition = data.getIntExtra("parentPosition", 0);
            sonPosition = data.getIntExtra("sonPosition", 0);

            tvCarBrand.setText(parentBrandName + " " + brandName);
        }
        //尺寸
        if (requestCode == 3 && resultCode == 3 && data != null) {
            // The keys read depend on chicunType at return time. For example, with chicunType "1"
            // and values 2, 3 and 4, the row shows "2*3*4 m".
            if (chicunType.equals("1")) {
                length = data.getStringExtra("carLength");
                width = data.getStringExtra("carWidth");
                height = data.getStringExtra("carHeight");
                tvCarChicun.setText(length + "*" + width + "*" + height + " m");
            }
            if (chicunType.equals("2")) {
                tonne = data.getStringExtra("carDunWei");
                tvCarChicun.setText(tonne + "吨");
            }
            if (chicunType.equals("3")) {
                volume = data.getStringExtra("carRongJi");
                tvCarChicun.setText(volume + "m³");
            }

        }
        //车型
        if (requestCode == 4 && resultCode == 2 && data != null) {
            // A new type re-derives chicunType and the row label; size values stored for the
            // previous type are not cleared here.
            truckTypeId = data.getStringExtra("truckTypeId");
            truckTypeName = data.getStringExtra("truckTypeIdStr");
            tvCarType.setText(truckTypeName);
            if (truckTypeName.equals("载货车") || truckTypeName.equals("自卸车") || truckTypeName.equals("冷链车")
                    || truckTypeName.equals("厢式货车") || truckTypeName.equals("冷链车")) {
                llAddCarChicun.setVisibility(View.VISIBLE);
                tvCarTypeChicun.setText("箱体尺寸");
                chicunType = "1";
            } else if (truckTypeName.equals("吊车")) {//吨位
                llAddCarChicun.setVisibility(View.VISIBLE);
                tvCarTypeChicun.setText("起吊吨位");
                chicunType = "2";
            } else if (truckTypeName.equals("混凝土搅拌车") || truckTypeName.equals("散装物料车") || truckTypeName.equals("罐车")) {//容积
                llAddCarChicun.setVisibility(View.VISIBLE);
                tvCarTypeChicun.setText("罐体容积");
                chicunType = "3";
            } else {
                llAddCarChicun.setVisibility(View.GONE);
            }

        }

        // Accepts any result code as long as data is present; the icon switches to its filled
        // state to show a description exists.
        if (requestCode == 1 && requestCode == 1 && data != null) {//车辆描述
            remark = data.getStringExtra("describeStr");
            ivDescribe.setBackgroundResource(R.drawable.icon_filled_h);
        }
        // Like the description block, only the request code and non-null data are checked. The
        // returned "carStr" must be non-null for the split below.
        if (requestCode == 2 && requestCode == 2 && data != null) {//车辆图片
            runCardPhotoFront = data.getStringExtra("sfz1Str");
            runCardPhotoBack = data.getStringExtra("sfz2Str");
            carPhoto = data.getStringExtra("carStr");
            String[] strs = carPhoto.split(",");
            if (strs.length > 0) {
                Glide.with(mActivity).load(IP.IP_IMAGE + strs[0]).into(ibCamera);
            }
        }

    }

    /**
     * Hides the soft keyboard for the window that holds the given field; flag 0 requests no
     * special hide behaviour.
     */
    public void hideSoftKeyboard(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
