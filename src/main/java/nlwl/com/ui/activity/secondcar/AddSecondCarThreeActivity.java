/*
 * Collects the vehicle-details step of a used-truck listing and passes the values on to
 * AddSecondCarFourActivity. On creation it reads the truck type from the launching intent and
 * picks which size screen applies: box dimensions, lifting tonnage or tank volume. When a "data2"
 * truck record is passed, it also pre-fills brand, horsepower, engine brand and photos from that
 * record. Fixed choices come from bottom option pickers and a date picker, while brand, engine
 * brand, photos, size and description come back from child screens through onActivityResult under
 * request codes 21, 22, 2, 3 and 1. All values stay in fields until the next button runs
 * submitData, which checks them in a fixed order and forwards them as intent extras.
 */
package nlwl.com.ui.activity.secondcar;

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
import nlwl.com.ui.activity.AddCarImgTwoActivity;
import nlwl.com.ui.activity.AddDescribeActivity;
import nlwl.com.ui.activity.AddGuanTiRJActivity;
import nlwl.com.ui.activity.AddQidiaoDWActivity;
import nlwl.com.ui.activity.AddXiangTiRJActivity;
import nlwl.com.ui.activity.SelectCarBrandActivity;
import nlwl.com.ui.activity.SelectFDJBrandActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.DriverCarModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ProvinceBean;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.ToastUtils;

/**
 * Screen for the truck-details step; onClick dispatches each tapped row by its view id.
 */
public class AddSecondCarThreeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    ImageButton ibBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ib_camera)
    ImageButton ibCamera;
    @BindView(R.id.ll_add_car_brand)
    LinearLayout llAddCarBrand;
    @BindView(R.id.ll_add_car_time)
    LinearLayout llAddCarTime;
    @BindView(R.id.ed_licheng)
    EditText edLicheng;
    @BindView(R.id.ed_car_price)
    EditText edCarPrice;

    //供油方式
    @BindView(R.id.ll_add_gongyou)
    LinearLayout llAddGongyou;
    @BindView(R.id.tv_gongyou)
    TextView tvGongyou;

    //燃料类型
    @BindView(R.id.ll_add_car_ranliao)
    LinearLayout llAddCarRanliao;
    @BindView(R.id.tv_car_ranliao)
    TextView tvCarRanliao;

    //排放标准
    @BindView(R.id.ll_car_paifang)
    LinearLayout llCarPaifang;
    @BindView(R.id.tv_car_paifang)
    TextView tvCarPaifang;

    @BindView(R.id.tv_car_brand)
    TextView tvCarBrand;
    @BindView(R.id.tv_car_time)
    TextView tvCarTime;

    //厢体尺寸
    @BindView(R.id.ll_add_car_chicun)
    LinearLayout llAddCarChicun;
    @BindView(R.id.tv_car_type_chicun)
    TextView tvCarTypeChicun;

    @BindView(R.id.tv_fdj_brand)
    TextView tvFdjBrand;

    //发动机
    @BindView(R.id.ll_add_car_fdj_brand)
    LinearLayout llAddCarFdjBrand;

    @BindView(R.id.tv_car_chicun)
    TextView tvCarChicun;

    //描述 文本
    @BindView(R.id.ll_add_describe)
    LinearLayout llAddDescribe;
    @BindView(R.id.iv_describe)
    ImageView ivDescribe;

    //马力
    @BindView(R.id.ed_mali)
    EditText edMali;

    //驱动方式
    @BindView(R.id.ll_add_car_qudong)
    LinearLayout llAddCarQudong;
    @BindView(R.id.tv_car_qudong)
    TextView tvCarQudong;

    //是否挂靠
    @BindView(R.id.ll_car_guakao)
    LinearLayout llCarGuakao;

    @BindView(R.id.tv_car_guakao)
    TextView tvCarGuakao;

    @BindView(R.id.tv_shenche)
    TextView tvShenche;

    /**
     * Date picker for the registration date, built once in initTimePicker; the date row only shows
     * it, so initTimePicker must have run before that tap.
     */
    private TimePickerView pvTime;

    /**
     * Single list of first-level options shared by every picker; each picker method empties and
     * refills it before calling setPicker, so options from one picker do not carry into the next.
     */
    private ArrayList<ProvinceBean> provinceList = new ArrayList<>();
    private ArrayList<ArrayList<String>> secondaryOptions = new ArrayList<>();
    /**
     * Chooses the size screen and result fields: "1" means box length, width and height, "2"
     * lifting tonnage, "3" tank volume. It stays empty for other truck types, and then tapping the
     * size row opens nothing.
     */
    private String chicunType = "";//车身类型对应长宽高 要干什么类型的车的尺寸
    /**
     * Last positions chosen in the brand selector; they are sent back to it on the next open and
     * updated from its result, with 0 when absent.
     */
    private int parentPosition;
    private int sonPosition;
    private String parentBrandId = "";
    private String parentBrandName = "";
    private String brandId = "";
    private String brandName = "";
    private String registerTime = "";
    private String mileage;//里程
    private String price;//价格
    private String truckTypeId;//车辆类型
    private String truckTypeIdStr;//车辆类型
    /**
     * Defaults to the first fuel option, so the fuel check in submitData passes even if the fuel
     * picker is never opened.
     */
    private String fuelType = "柴油";//燃料类型
    private String fuelSupply;//供油方式
    private String horsepower;//马力
    private String engineBrandId;//发动机品牌
    private String engineBrandName;//发动机品牌
    private String emissionStandard;//排放标准
    private String driveType;//驱动方式
    private String truckId;
    private String carImage;//车辆图片
    private String runCardPhoto1;
    private String runCardPhoto2;
    /**
     * Defaults to the first choice with id "1"; the hang picker is the only place that switches it
     * to "2".
     */
    private String hangType = "个人";//是否挂靠类型
    private String hangTypeId = "1";//是否挂靠类型
    /**
     * Kept as empty strings so submitData can test them with TextUtils.isEmpty and leave out the
     * size extras when the size screen was never used.
     */
    private String carLength = "";//长
    private String carWidth = "";//宽
    private String carHeight = "";//高
    private String cargoVolume = "";//车辆容积
    private String tonnage = "";//车辆吨位
    private String describeText;//描述文本

    // 接收的数据.
    private DriverCarModel.DataBean.ResultBean selectedTruck = null;
    /**
     * Holds the most recently built option picker; each show method replaces it with a new one.
     */
    private OptionsPickerView pickerView;
    /**
     * Cached filter data; the option pickers open only when it and its truck brand list are
     * non-null.
     */
    private ShaiXuanModel shaiXuanModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_second_car_three);
        // Views must be bound before initData, which writes to several of them.
        ButterKnife.bind(this);
        initData();
    }


    /**
     * Sets up the size row from the intent's truck type. For a truck record passed as "data2", it
     * then overrides the type and size row and pre-fills fields. It always ends by building the
     * date picker.
     */
    private void initData() {

        // Loaded before any picker can be tapped, because every option picker checks it first.
        shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(context);

        truckTypeId = getIntent().getStringExtra("truckTypeId");
        truckTypeIdStr = getIntent().getStringExtra("truckTypeIdStr");
        // Example: "吊车" shows the size row with the tonnage title and hint and sets chicunType to
        // "2"; a type outside the three groups hides the row and leaves chicunType empty.
        if (!TextUtils.isEmpty(truckTypeIdStr)) {
            if (truckTypeIdStr.equals("载货车")
                    || truckTypeIdStr.equals("自卸车")
                    || truckTypeIdStr.equals("冷链车")
                    || truckTypeIdStr.equals("厢式货车")) {
                llAddCarChicun.setVisibility(View.VISIBLE);
                tvCarTypeChicun.setText("箱体尺寸");
                chicunType = "1";
            } else if (truckTypeIdStr.equals("吊车")) {
                llAddCarChicun.setVisibility(View.VISIBLE);
                tvCarTypeChicun.setText("起吊吨位");
                tvCarChicun.setText("请输入起吊吨位");
                chicunType = "2";
            } else if (truckTypeIdStr.equals("混凝土搅拌车")
                    || truckTypeIdStr.equals("散装物料车")
                    || truckTypeIdStr.equals("罐车")) {
                llAddCarChicun.setVisibility(View.VISIBLE);
                tvCarTypeChicun.setText("罐体容积");
                tvCarChicun.setText("请输入罐体容积");
                chicunType = "3";
            } else {
                llAddCarChicun.setVisibility(View.GONE);
            }
        }

        // The record's type id and name replace the values read from the extras; truckId is set
        // only on this path, so it is forwarded to the next step only when a record was passed.
        if (getIntent() != null && getIntent().getParcelableExtra("data2") != null) {
            selectedTruck = getIntent().getParcelableExtra("data2");
            truckId = selectedTruck.get_id() + "";
            truckTypeId = selectedTruck.getTypeId() + "";
            truckTypeIdStr = selectedTruck.getTypeName();
            // Unlike the first block, a type outside the three groups does not hide the row here,
            // so the visibility set by the first block stays as it was.
            if (truckTypeIdStr.equals("载货车")
                    || truckTypeIdStr.equals("自卸车")
                    || truckTypeIdStr.equals("冷链车")
                    || truckTypeIdStr.equals("厢式货车")
                    || truckTypeIdStr.equals("冷链车")) {
                llAddCarChicun.setVisibility(View.VISIBLE);
                tvCarTypeChicun.setText("箱体尺寸");
                chicunType = "1";
            }
            if (truckTypeIdStr.equals("吊车")) {
                llAddCarChicun.setVisibility(View.VISIBLE);
                tvCarTypeChicun.setText("起吊吨位");
                chicunType = "2";
            }

            if (truckTypeIdStr.equals("混凝土搅拌车")
                    || truckTypeIdStr.equals("散装物料车")
                    || truckTypeIdStr.equals("罐车")) {
                llAddCarChicun.setVisibility(View.VISIBLE);
                tvCarTypeChicun.setText("罐体容积");
                chicunType = "3";
            }

            parentBrandId = selectedTruck.getParentBrandId() + "";
            brandId = selectedTruck.getBrandId() + "";

            // The stored name holds parent and child brand joined by "-": "A-B" gives
            // parentBrandName "A" and brandName "B", shown on the row as "A B".
            String brandNameParts[] = selectedTruck.getBrandName().split("-");
            brandName = brandNameParts[1];
            parentBrandName = brandNameParts[0];

            tvCarBrand.setText(parentBrandName + " " + brandName);

            // Turned into text with + "" and put into the editable field; submitData later reads
            // the field again, so the user's edits replace this value.
            horsepower = selectedTruck.getHorsepower() + "";
            edMali.setText(horsepower);

            engineBrandId = selectedTruck.getEngineBrandId() + "";
            // The name is set only when present; otherwise engineBrandName stays null and
            // submitData asks for an engine brand.
            if (selectedTruck.getEngineBrandName() != null) {
                engineBrandName = selectedTruck.getEngineBrandName() + "";
                tvFdjBrand.setText(engineBrandName);
            }

            // Image paths are comma separated and only the first becomes the camera button
            // preview: "a.jpg,b.jpg" loads IP.IP_IMAGE + "a.jpg".
            carImage = selectedTruck.getImage();
            String carImages[] = carImage.split(",");
            if (carImages.length > 0) {
                Glide.with(context).load(IP.IP_IMAGE + carImages[0]).into(ibCamera);
            }

            // Example: "p1,p2" fills both photo fields, while a single path "p1" fills
            // runCardPhoto1 only and runCardPhoto2 stays null.
            if (selectedTruck.getRunCardPhoto() != null) {
                String[] runCardPhotos = selectedTruck.getRunCardPhoto().split(",");
                if (runCardPhotos.length == 2) {
                    runCardPhoto1 = runCardPhotos[0];
                    runCardPhoto2 = runCardPhotos[1];
                } else {
                    runCardPhoto1 = runCardPhotos[0];
                }
            }


        }

        // Runs on every path, with or without a truck record, so the date row always has a picker.
        initTimePicker();
    }

    /**
     * Formats as a four-digit year, two-digit month and two-digit day joined by dashes; the same
     * text is shown on the row and submitted.
     */
    private String formatDate(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    /**
     * The range runs from a fixed start up to the current day, and the picker opens on the current
     * day.
     */
    private void initTimePicker() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 10 here means November.
        startDate.set(1949, 10, 1);
        Calendar endDate = Calendar.getInstance();
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                tvCarTime.setText(formatDate(date));
                // registerTime is set only here, so submitData rejects the form until a date is
                // confirmed.
                registerTime = formatDate(date);

            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)//年月日
                .setLabel("", "", "", "", "", "")
                .setSubmitColor(Color.DKGRAY)
                .setContentSize(20)
                .setTitleText("日期")
                .setDate(selectedDate)//默认选中当前时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLineSpacingMultiplier(2.5F)// 分割线倍距
                .setSubmitColor(Color.parseColor("#4db3ff"))
                .setCancelColor(Color.parseColor("#4db3ff"))
                .build();

    }

    /**
     * 燃料类型
     */
    private void showFuelPicker() {
        //选项选择器
        pickerView = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            // Only the first-level index matters: 0 picks the first fuel option, and any other
            // index picks the second, matching the two entries added below.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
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
                .setLineSpacingMultiplier(2.5F)// 分割线倍距
                .setSubmitColor(Color.parseColor("#4db3ff"))
                .setCancelColor(Color.parseColor("#4db3ff"))
                .build();

        // If the cached filter data or its truck brand list is missing, nothing is shown; the data
        // is reloaded instead, so a later tap may open the picker.
        if (shaiXuanModel != null && shaiXuanModel.getData().getTruckBrand() != null) {

            // removeAll on the list itself empties the shared list before the new options are
            // added.
            provinceList.removeAll(provinceList);
            secondaryOptions.removeAll(secondaryOptions);

            provinceList.add(new ProvinceBean(1L, "柴油", "", ""));
            provinceList.add(new ProvinceBean(1L, "天然气", "", ""));

            pickerView.setPicker(provinceList);
            // Preselects the first row every time the picker opens, whatever was chosen before.
            pickerView.setSelectOptions(0, 0, 0);
            pickerView.show();
        } else {
            shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(context);
        }
    }

    /**
     * 供油方式
     */
    private void showSupplyPicker() {
        //选项选择器
        pickerView = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            // Index 0 sets the first supply option and any other index the second; fuelSupply has
            // no default, so it stays null until a choice is confirmed.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 == 0) {
                    fuelSupply = "大泵";
                    tvGongyou.setText(fuelSupply);
                } else {
                    fuelSupply = "电喷";
                    tvGongyou.setText(fuelSupply);
                }
            }
        })
                .setTitleText("供油方式")
                .setLineSpacingMultiplier(2.5F)// 分割线倍距
                .setSubmitColor(Color.parseColor("#4db3ff"))
                .setCancelColor(Color.parseColor("#4db3ff"))
                .build();

        if (shaiXuanModel != null && shaiXuanModel.getData().getTruckBrand() != null) {

            provinceList.removeAll(provinceList);
            secondaryOptions.removeAll(secondaryOptions);

            provinceList.add(new ProvinceBean(1L, "大泵", "", ""));
            provinceList.add(new ProvinceBean(1L, "电喷", "", ""));

            pickerView.setPicker(provinceList);
            pickerView.setSelectOptions(0, 0, 0);
            pickerView.show();
        } else {
            shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(context);
        }
    }

    /**
     * 排放标准
     * 国2,国3,国4,国5
     */
    private void showEmissionPicker() {
        //选项选择器
        pickerView = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            // Indexes 0 to 3 map in order to the four standards added below, and the chosen value
            // is then shown on the row.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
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
                .setLineSpacingMultiplier(2.5F)
                .setSubmitColor(Color.parseColor("#4db3ff"))
                .setCancelColor(Color.parseColor("#4db3ff"))
                .build();


        if (shaiXuanModel != null && shaiXuanModel.getData().getTruckBrand() != null) {

            provinceList.removeAll(provinceList);
            secondaryOptions.removeAll(secondaryOptions);

            provinceList.add(new ProvinceBean(1L, "国2", "", ""));
            provinceList.add(new ProvinceBean(1L, "国3", "", ""));
            provinceList.add(new ProvinceBean(1L, "国4", "", ""));
            provinceList.add(new ProvinceBean(1L, "国5", "", ""));

            pickerView.setPicker(provinceList);
            pickerView.setSelectOptions(0, 0, 0);
            pickerView.show();
        } else {
            shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(context);
        }
    }

    /**
     * 驱动方式
     */
    private void showDrivePicker() {
        //选项选择器
        pickerView = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            // The six axle layouts map by index 0 to 5 in the same order as the entries added
            // below; for example, index 2 gives "6*4".
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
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
                .setLineSpacingMultiplier(2.5F)
                .setSubmitColor(Color.parseColor("#4db3ff"))
                .setCancelColor(Color.parseColor("#4db3ff"))
                .build();


        if (shaiXuanModel != null && shaiXuanModel.getData().getTruckBrand() != null) {

            provinceList.removeAll(provinceList);
            secondaryOptions.removeAll(secondaryOptions);

            provinceList.add(new ProvinceBean(1L, "4*2", "", ""));
            provinceList.add(new ProvinceBean(1L, "6*2", "", ""));
            provinceList.add(new ProvinceBean(1L, "6*4", "", ""));
            provinceList.add(new ProvinceBean(1L, "6*6", "", ""));
            provinceList.add(new ProvinceBean(1L, "8*2", "", ""));
            provinceList.add(new ProvinceBean(1L, "8*4", "", ""));

            pickerView.setPicker(provinceList);
            pickerView.setSelectOptions(0, 0, 0);
            pickerView.show();
        } else {
            shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(context);
        }
    }

    /**
     * 是否挂靠（个人，挂靠）
     */
    private void showHangPicker() {
        //选项选择器
        pickerView = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            // Sets the display text and its id together: index 0 gives the first choice with id
            // "1", and index 1 gives the second with id "2".
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                switch (options1) {
                    case 0:
                        hangType = "个人";
                        hangTypeId = "1";
                        break;
                    case 1:
                        hangType = "挂靠";
                        hangTypeId = "2";
                        break;
                }
                tvCarGuakao.setText(hangType);
            }
        })
                .setTitleText("是否挂靠")
                .setLineSpacingMultiplier(2.5F)
                .setSubmitColor(Color.parseColor("#4db3ff"))
                .setCancelColor(Color.parseColor("#4db3ff"))
                .build();


        if (shaiXuanModel != null && shaiXuanModel.getData().getTruckBrand() != null) {

            provinceList.removeAll(provinceList);
            secondaryOptions.removeAll(secondaryOptions);

            provinceList.add(new ProvinceBean(1L, "个人", "", ""));
            provinceList.add(new ProvinceBean(1L, "挂靠", "", ""));

            pickerView.setPicker(provinceList);
            pickerView.setSelectOptions(0, 0, 0);
            pickerView.show();
        } else {
            shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(context);
        }
    }


    /**
     * Most branches first hide the soft keyboard, using the price field's window token, before
     * opening a picker or another screen.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Back closes the screen without carrying any entered values forward.
            case R.id.ib_back:
                finish();
                break;
            case R.id.ll_car_paifang:
                hideKeyboard(edCarPrice, context);
                showEmissionPicker();
                break;
            case R.id.ll_add_gongyou:
                hideKeyboard(edCarPrice, context);
                showSupplyPicker();
                break;
            case R.id.ll_add_car_ranliao:
                hideKeyboard(edCarPrice, context);
                showFuelPicker();
                break;
            case R.id.ll_add_car_qudong:
                hideKeyboard(edCarPrice, context);
                showDrivePicker();
                break;
            case R.id.btn_next:
                hideKeyboard(edCarPrice, context);
                submitData();
                break;
            case R.id.ll_car_guakao:
                hideKeyboard(edCarPrice, context);
                showHangPicker();
                break;
            // Opens one of three size screens under request code 3, according to chicunType; with
            // an empty chicunType nothing opens.
            case R.id.ll_add_car_chicun:
                if (chicunType.equals("1")) {
                    Intent intent3 = new Intent(context, AddXiangTiRJActivity.class);
                    startActivityForResult(intent3, 3);
                }
                if (chicunType.equals("2")) {
                    Intent intent3 = new Intent(context, AddQidiaoDWActivity.class);
                    startActivityForResult(intent3, 3);
                }
                if (chicunType.equals("3")) {
                    Intent intent3 = new Intent(context, AddGuanTiRJActivity.class);
                    startActivityForResult(intent3, 3);
                }
                break;
            // Passes the last brand positions to the selector; its result is handled under request
            // code 21.
            case R.id.ll_add_car_brand:
                hideKeyboard(edCarPrice, context);
                Intent intent = new Intent(context, SelectCarBrandActivity.class);
                intent.putExtra("parentPosition", parentPosition);
                intent.putExtra("sonPosition", sonPosition);
                startActivityForResult(intent, 21);
                break;
            // Photo paths already known are passed along when non-empty; the photo screen's result
            // is handled under request code 2.
            case R.id.ib_camera:
                Intent intent4 = new Intent(context, AddCarImgTwoActivity.class);
                if (!TextUtils.isEmpty(runCardPhoto1)) {
                    intent4.putExtra("sfz1Str", runCardPhoto1);
                }
                if (!TextUtils.isEmpty(runCardPhoto2)) {
                    intent4.putExtra("sfz2Str", runCardPhoto2);
                }
                if (!TextUtils.isEmpty(carImage)) {
                    intent4.putExtra("carStr", carImage);
                }
                startActivityForResult(intent4, 2);
                break;
            // Shows the date picker built in initTimePicker.
            case R.id.ll_add_car_time:
                hideKeyboard(edCarPrice, context);
                pvTime.show();
                break;
            case R.id.ll_add_car_fdj_brand:
                hideKeyboard(edCarPrice, context);
                Intent intent2 = new Intent(context, SelectFDJBrandActivity.class);
                startActivityForResult(intent2, 22);
                break;
            case R.id.ll_add_describe:
                //跳到描述界面
                Intent intent5 = new Intent(context, AddDescribeActivity.class);
                // Sends the "sell" type and a title, plus any earlier text so it can be edited;
                // the result is handled under request code 1.
                intent5.putExtra("type", "sell");
                intent5.putExtra("title", "车辆描述");
                if (!TextUtils.isEmpty(describeText)) {
                    intent5.putExtra("describeStr", describeText);
                }
                startActivityForResult(intent5, 1);
                break;
        }
    }

    /**
     * Checks required values in a fixed order and stops at the first missing one with a long
     * toast. Only when all checks pass does it forward everything to AddSecondCarFourActivity and
     * close this screen.
     */
    private void submitData() {
        if (TextUtils.isEmpty(carImage)) {
            ToastUtils.showToastLong(context, "请添加车辆图片");
            return;
        }
        if (TextUtils.isEmpty(brandName)) {
            ToastUtils.showToastLong(context, "请选择车辆品牌");
            return;
        }
        if (TextUtils.isEmpty(registerTime)) {
            ToastUtils.showToastLong(context, "请选择上牌时间");
            return;
        }
        // Mileage and price are read from their fields only here, at submit time.
        mileage = edLicheng.getText().toString();
        if (TextUtils.isEmpty(mileage)) {
            ToastUtils.showToastLong(context, "请输入仪表里程");
            return;
        }
        price = edCarPrice.getText().toString();
        if (TextUtils.isEmpty(price)) {
            ToastUtils.showToastLong(context, "请输入出售价格");
            return;
        }
        // Price must parse as a number no greater than 100: "85.5" passes, while "120" and "abc"
        // both show the same error toast.
        try {
            if (Double.parseDouble(price)>100){
                ToastUtils.showToastLong(context, "您输入的二手车价格有误");
                return;
            }
        } catch (NumberFormatException e) {
            ToastUtils.showToastLong(context, "您输入的二手车价格有误");
            return;
        }
        if (TextUtils.isEmpty(fuelType)) {
            ToastUtils.showToastLong(context, "请选择燃料类型");
            return;
        }
        if (TextUtils.isEmpty(fuelSupply)) {
            ToastUtils.showToastLong(context, "请选择供油方式");
            return;
        }
        if (TextUtils.isEmpty(engineBrandName)) {
            ToastUtils.showToastLong(context, "请选择发动机品牌");
            return;
        }
        if (TextUtils.isEmpty(emissionStandard)) {
            ToastUtils.showToastLong(context, "请选择排放标准");
            return;
        }
        // Read from the field again, so edits made after pre-filling replace the record's value.
        horsepower = edMali.getText().toString();
        if (TextUtils.isEmpty(horsepower)) {
            ToastUtils.showToastLong(context, "请输入最大马力");
            return;
        }
        if (TextUtils.isEmpty(driveType)) {
            ToastUtils.showToastLong(context, "请选择驱动方式");
            return;
        }

        // Optional extras are added only when non-empty, so the next screen sees missing keys
        // rather than empty strings.
        Intent intent = new Intent(context, AddSecondCarFourActivity.class);

        if (!TextUtils.isEmpty(runCardPhoto1)) {
            intent.putExtra("sfz1Str", runCardPhoto1);
        }
        if (!TextUtils.isEmpty(runCardPhoto2)) {
            intent.putExtra("sfz2Str", runCardPhoto2);
        }
        if (!TextUtils.isEmpty(carImage)) {
            intent.putExtra("carStr", carImage);
        }
        // All four brand extras, ids and names, depend on brandName alone.
        if (!TextUtils.isEmpty(brandName)) {
            intent.putExtra("carBrandIdStr", parentBrandName);
            intent.putExtra("carBrandId", parentBrandId);
            intent.putExtra("carBrandIdZ", brandId);
            intent.putExtra("carBrandIdZStr", brandName);
        }
        if (!TextUtils.isEmpty(registerTime)) {
            intent.putExtra("tvCarTimeStr", registerTime);
        }
        // Mileage and price were validated above; the truck type values are put even when they are
        // null.
        intent.putExtra("licheng", mileage);
        intent.putExtra("price", price);
        intent.putExtra("truckTypeId", truckTypeId);
        intent.putExtra("truckTypeIdStr", truckTypeIdStr);

        if (!TextUtils.isEmpty(fuelType)) {
            intent.putExtra("carRanLiao", fuelType);
        }
        if (!TextUtils.isEmpty(fuelSupply)) {
            intent.putExtra("carGongYou", fuelSupply);
        }
        if (!TextUtils.isEmpty(horsepower)) {
            intent.putExtra("mali", horsepower);
        }
        if (!TextUtils.isEmpty(engineBrandName)) {
            intent.putExtra("fdjIdStr", engineBrandName);
            intent.putExtra("fdjId", engineBrandId);
        }
        if (!TextUtils.isEmpty(emissionStandard)) {
            intent.putExtra("carPaiFang", emissionStandard);
        }
        if (!TextUtils.isEmpty(driveType)) {
            intent.putExtra("carQuDong", driveType);
        }
        if (!TextUtils.isEmpty(truckId)) {
            intent.putExtra("truckId", truckId);
        }
        // hangTypeId defaults to "1", so this pair is sent on every submit.
        if (!TextUtils.isEmpty(hangTypeId)) {
            intent.putExtra("carGuaKaoid", hangTypeId);
            intent.putExtra("carGuaKao", hangType);
        }
        // Width and height are sent only when a length is present, since the box screen returns
        // all three together.
        if (!TextUtils.isEmpty(carLength)) {
            intent.putExtra("carLength", carLength);
            intent.putExtra("carWidth", carWidth);
            intent.putExtra("carHeight", carHeight);
        }
        if (!TextUtils.isEmpty(cargoVolume)) {
            intent.putExtra("carRongji", cargoVolume);
        }
        if (!TextUtils.isEmpty(tonnage)) {
            intent.putExtra("carDunWei", tonnage);
        }

        if (!TextUtils.isEmpty(describeText)) {
            intent.putExtra("describeStr", describeText);
        }

        // The next step is started before context.finish() is called, so this screen does not
        // remain behind it.
        startActivity(intent);
        context.finish();
    }

    /**
     * Routes each child screen's result by request code; for codes 21, 22 and 3 the result code
     * must also equal the request code.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //发动机
        if (requestCode == 22 && resultCode == 22 && data != null) {
            // Both engine id and name are replaced; the name is what submitData checks.
            engineBrandId = data.getStringExtra("fdjId");
            engineBrandName = data.getStringExtra("fdjIdStr");
            tvFdjBrand.setText(engineBrandName);
        }

        //品牌
        if (requestCode == 21 && resultCode == 21 && data != null) {

            // The returned child and parent ids and names replace any pre-filled brand; the
            // positions fall back to 0 when absent.
            brandId = data.getStringExtra("sonId");
            parentBrandId = data.getStringExtra("parentId");
            brandName = data.getStringExtra("sonStr");
            parentBrandName = data.getStringExtra("parentStr");

            parentPosition = data.getIntExtra("parentPosition", 0);
            sonPosition = data.getIntExtra("sonPosition", 0);
            tvCarBrand.setText(parentBrandName + " " + brandName);
        }

        //厢式 吊装 ，罐车 返回的
        if (requestCode == 3 && resultCode == 3 && data != null) {
            // Reads only the fields that match chicunType: length "9.6", width "2.4" and height
            // "2.5" are shown as "9.6*2.4*2.5 m".
            if (chicunType.equals("1")) {
                carLength = data.getStringExtra("carLength");
                carWidth = data.getStringExtra("carWidth");
                carHeight = data.getStringExtra("carHeight");
                tvCarChicun.setText(carLength + "*" + carWidth + "*" + carHeight + " m");
            }
            if (chicunType.equals("2")) {
                tonnage = data.getStringExtra("carDunWei");
                tvCarChicun.setText(tonnage + "吨");
            }
            if (chicunType.equals("3")) {
                cargoVolume = data.getStringExtra("carRongJi");
                tvCarChicun.setText(cargoVolume + "m\u00B3");
            }
        }
        //描述返回
        if (requestCode == 1 && requestCode == 1 && data != null) {
            describeText = data.getStringExtra("describeStr");
            // The filled icon marks that a description has been entered.
            ivDescribe.setBackgroundResource(R.drawable.icon_filled_h);
        }
        //相机返回
        if (requestCode == 2 && requestCode == 2 && data != null) {
            // All three photo values are replaced by what the photo screen returns.
            runCardPhoto1 = data.getStringExtra("sfz1Str");
            runCardPhoto2 = data.getStringExtra("sfz2Str");
            carImage = data.getStringExtra("carStr");
            // Same first-image preview as in initData, loaded with the IP.IP_IMAGE prefix.
            String carImages[] = carImage.split(",");
            if (carImages.length > 0) {
                Glide.with(context).load(IP.IP_IMAGE + carImages[0]).into(ibCamera);
            }
        }


    }

    /**
     * Hides the soft keyboard for the window that holds the given field, using the input method
     * service from the given context.
     */
    public void hideKeyboard(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
