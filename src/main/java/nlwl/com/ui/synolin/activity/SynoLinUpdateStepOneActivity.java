/*
 * Collects the first page of truck details for editing a listing, prefilled from Parcelable
 * extras, and forwards every gathered value to the second step as Intent string extras. initData
 * runs once from onCreate. It reads the truck type to pick one of three size modes, held in
 * sizeType, then copies fields from a "data2" driver truck and a "data1" sell listing into the
 * String fields and views, and then builds the date picker. Clicks open option pickers or child
 * activities, and their results come back through the picker listeners and onActivityResult, which
 * overwrite the same fields. goToNextStep re-reads the edit boxes, checks the required fields in a
 * fixed order, and either shows a toast for the first gap or starts step two and finishes this
 * screen.
 */
package nlwl.com.ui.synolin.activity;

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
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.AddDescribeActivity;
import nlwl.com.ui.activity.SelectCarBrandActivity;
import nlwl.com.ui.activity.SelectCarTypeActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.DriverCarModel;
import nlwl.com.ui.model.SellCarListModel;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NumberUtils;
import nlwl.com.ui.utils.ProvinceBean;
import nlwl.com.ui.utils.ToastUtilsHelper;

import time.DateFormatUtils;

/**
 * Deprecated first step of editing a used-truck listing. It prefills from a sell listing ("data1")
 * or a driver's own truck ("data2"), collects the basic fields, validates them in goToNextStep and
 * hands everything to SynoLinUpstateStepTwoActivity as extras.
 */
@Deprecated
public class SynoLinUpdateStepOneActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.btn_next)
    public Button btnNext;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_shenche)
    public TextView tvShenche;
    @BindView(R.id.tv_car_type)
    public TextView tvCarType;
    @BindView(R.id.ll_add_car_type)
    public LinearLayout llAddCarType;
    @BindView(R.id.tv_car_brand)
    public TextView tvCarBrand;
    @BindView(R.id.ll_add_car_brand)
    public LinearLayout llAddCarBrand;
    @BindView(R.id.tv_car_time)
    public TextView tvCarTime;
    @BindView(R.id.ll_add_car_time)
    public LinearLayout llAddCarTime;
    @BindView(R.id.ed_licheng)
    public EditText edLicheng;
    @BindView(R.id.ed_car_price)
    public EditText edCarPrice;
    /**
     * Shows the first car photo, loaded by Glide either from IP.IP_IMAGE plus a stored path or
     * from a local path returned by the image screen.
     */
    @BindView(R.id.ic_camera)
    public ImageButton ibCamera;
    @BindView(R.id.tv_car_chicun)
    public TextView tvCarChicun;
    @BindView(R.id.ll_add_car_chicun)
    public LinearLayout llAddCarChicun;
    @BindView(R.id.tv_car_ranliao)
    public TextView tvCarRanliao;
    @BindView(R.id.ll_add_car_ranliao)
    public LinearLayout llAddCarRanliao;
    @BindView(R.id.tv_gongyou)
    public TextView tvGongyou;
    @BindView(R.id.ll_add_car_gongyou)
    public LinearLayout llAddGongyou;
    @BindView(R.id.tv_car_type_chicun)
    public TextView tvCarTypeChicun;
    @BindView(R.id.ll_add_describe)
    public LinearLayout llAddDescribe;
    @BindView(R.id.iv_describe)
    public ImageView ivDescribe;
    @BindView(R.id.ll_add_car_fdj_brand)
    public LinearLayout llAddCarFdjBrand;
    @BindView(R.id.ll_add_car_paifang)
    public LinearLayout llCarPaifang;
    @BindView(R.id.ll_add_car_qudong)
    public LinearLayout llAddCarQudong;
    @BindView(R.id.tv_fdj_brand)
    public TextView tvFdjBrand;
    @BindView(R.id.tv_car_paifang)
    public TextView tvCarPaifang;
    @BindView(R.id.tv_car_qudong)
    public TextView tvCarQudong;
    @BindView(R.id.ed_mali)
    public EditText edMali;

    @BindView(R.id.ll_car_guakao)
    public LinearLayout llCarGuakao;
    @BindView(R.id.tv_car_guakao)
    public TextView tvCarGuakao;

    /**
     * Each show*Picker method rebuilds this field, so it holds only the picker built most
     * recently. The two lists are shared scratch state: every picker method empties both lists and
     * refills optionItems before handing it to the new picker.
     */
    public OptionsPickerView optionsPicker;
    public TimePickerView datePicker;
    public ArrayList<ProvinceBean> optionItems = new ArrayList<>();
    public ArrayList<ArrayList<String>> optionSubItems = new ArrayList<>();

    /**
     * Size mode chosen from the truck type name. "1" uses the length, width and height fields, "2"
     * uses carTonne and "3" uses carVolume. When no listed type matches, it stays "" and a click
     * on the size row starts nothing.
     */
    public String sizeType ="";
    public String parentBrandId = "";
    public String parentBrandName = "";
    public String brandId = "";
    public String brandName = "";
    public String registerDate = "";
    /**
     * The fuel and affiliation defaults equal option 0 of their pickers. The fuel check in
     * goToNextStep therefore passes even if the user never opens the fuel picker.
     */
    public String fuelType = "柴油";
    /**
     * Stays null until the driver-type picker or a "data1" listing sets it, and goToNextStep stops
     * with a toast while it is null or empty.
     */
    public String driverType;
    public String mileage;
    public String price;
    public String affiliationName = "个人";
    public String affiliationId = "1";


    /**
     * These stay null until a picker, a child screen or prefill sets them. driveType,
     * emissionStandard and engineBrandName are required by goToNextStep, and horsepower is re-read
     * from edMali there.
     */
    public String driveType;
    public String emissionStandard;
    public String horsepower;
    public String engineBrandId;
    public String engineBrandName;
    /**
     * The size strings start as "" so that goToNextStep's isEmpty checks leave out the size extras
     * until a value arrives from prefill or the size screen.
     */
    public String carLength = "";
    public String carWidth = "";
    public String carHeight = "";
    public String carVolume = "";
    public String carTonne = "";

    /**
     * carImage is a comma-separated list of image paths, and only its first entry is displayed.
     * idPhotoFront and idPhotoBack come from splitting the run-card photo string on commas.
     */
    public String idPhotoFront;
    public String idPhotoBack;
    public String carImage;
    public String describeText;
    public String truckTypeId;
    public String truckTypeName;
    /**
     * carId is set only from "data1" and is forwarded as "id". truckId is set only from "data2"
     * and is forwarded as "truckId".
     */
    public String carId;
    public String truckId;
    public DriverCarModel.DataBean.ResultBean driverCar = null;
    public SellCarListModel.DataBean.ResultBean sellCar = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because bind looks the bound views
        // up in it.
        setContentView(R.layout.activity_normemex_car_update_one);
        ButterKnife.bind(this);
        // initData writes into bound views, so it has to run after bind.
        initData();
    }

    /**
     * Applies up to three prefill passes in order: the "truckTypeIdStr" extra, then "data2", then
     * "data1". A later pass overwrites the fields it shares with an earlier one. When both parcels
     * are present, the listing in "data1" therefore decides the type, brand, horsepower, engine,
     * images and run-card photos.
     */
    public final void initData() {

        truckTypeId = getIntent().getStringExtra("truckTypeId");
        truckTypeName = getIntent().getStringExtra("truckTypeIdStr");
        // An empty or missing type name skips mode selection, leaving sizeType "" and the size row
        // as the layout defines it.
        if (!TextUtils.isEmpty(truckTypeName)) {
            // Example: "吊车" fails this test, takes the next branch, shows the row labelled "起吊吨位"
            // and sets sizeType "2". Any name outside the three groups hides the row.
            if (truckTypeName.equals("载货车") || truckTypeName.equals("自卸车") ||
                    truckTypeName.equals("冷链车") || truckTypeName.equals("厢式货车") ||
                    truckTypeName.equals("冷链车")) {
                llAddCarChicun.setVisibility(View.VISIBLE);
                tvCarTypeChicun.setText("箱体尺寸");
                sizeType ="1";
            } else if (truckTypeName.equals("吊车")) {
                llAddCarChicun.setVisibility(View.VISIBLE);
                tvCarTypeChicun.setText("起吊吨位");
                sizeType ="2";
            } else if (truckTypeName.equals("混凝土搅拌车") || truckTypeName.equals("散装物料车") || truckTypeName.equals("罐车")) {
                llAddCarChicun.setVisibility(View.VISIBLE);
                tvCarTypeChicun.setText("罐体容积");
                sizeType ="3";
            }else {
                llAddCarChicun.setVisibility(View.GONE);
            }
        }



        //重新上传我的车时卡牌信息
        if (getIntent() !=null && getIntent().getParcelableExtra("data2") !=null) {
            driverCar = getIntent().getParcelableExtra("data2");
            truckId = driverCar.get_id()+"";
            truckTypeId = driverCar.getTypeId()+"";
            truckTypeName = driverCar.getTypeName();
            // These are three independent ifs with no hiding else. An unmatched name leaves the
            // row visibility and sizeType set by the first pass, and tvCarType is not filled in
            // this branch.
            if (truckTypeName.equals("载货车") || truckTypeName.equals("自卸车") ||
                    truckTypeName.equals("冷链车") || truckTypeName.equals("厢式货车") ||
                    truckTypeName.equals("冷链车")) {
                llAddCarChicun.setVisibility(View.VISIBLE);
                tvCarTypeChicun.setText("箱体尺寸");
                sizeType ="1";
            }
            if (truckTypeName.equals("吊车")) {
                llAddCarChicun.setVisibility(View.VISIBLE);
                tvCarTypeChicun.setText("起吊吨位");
                sizeType ="2";
            }
            if(truckTypeName.equals("混凝土搅拌车") || truckTypeName.equals("散装物料车") || truckTypeName.equals("罐车")){
                llAddCarChicun.setVisibility(View.VISIBLE);
                tvCarTypeChicun.setText("罐体容积");
                sizeType ="3";
            }
            parentBrandId = driverCar.getParentBrandId()+"";
            brandId = driverCar.getBrandId()+"";
            // The stored brand name must contain "-". For "A-B", parentBrandName becomes "A" and
            // brandName "B", and the view shows "A B". A name with no "-" splits into one element,
            // and reading index 1 throws ArrayIndexOutOfBoundsException.
            String[] split = driverCar.getBrandName().split("-");
            brandName = split[1];
            parentBrandName = split[0];
            tvCarBrand.setText(parentBrandName + " " + brandName);
            // String concatenation turns the numeric horsepower into text for the edit box, and
            // goToNextStep reads it back from the box.
            horsepower = driverCar.getHorsepower()+"";
            edMali.setText(horsepower);
            engineBrandId = driverCar.getEngineBrandId()+"";
            if (driverCar.getEngineBrandName() != null) {
                engineBrandName = driverCar.getEngineBrandName()+"";
                tvFdjBrand.setText(engineBrandName);
            }

            //车辆图片
            carImage = driverCar.getImage();
            // Only the first comma-separated entry is shown, prefixed with IP.IP_IMAGE, so stored
            // paths are relative to that base. Example: "a.jpg,b.jpg" loads IP.IP_IMAGE + "a.jpg".
            if (!TextUtils.isEmpty(carImage)) {
                String[] split1 = carImage.split(",");
                if (split1.length > 0) {
                    Glide.with(mActivity).load(IP.IP_IMAGE + split1[0]).into(ibCamera);
                }
            }

            //行驶证
            if (driverCar.getRunCardPhoto() !=null) {
                String[] split1 = driverCar.getRunCardPhoto().split(",");
                if (split1.length == 2) {
                    idPhotoFront = split1[0];
                    idPhotoBack = split1[1];
                } else {
                    idPhotoFront = split1[0];
                }
            }
        }


        //重新上传车辆时所有车辆信息
         if (getIntent() !=null  && getIntent().getParcelableExtra("data1") !=null) {
             sellCar = getIntent().getParcelableExtra("data1");
             carId = sellCar.get_id()+"";
             truckTypeId = sellCar.getTruckTypeId()+"";
             truckTypeName = sellCar.getTruckTypeName();

             if (truckTypeName.equals("载货车") || truckTypeName.equals("自卸车") ||
                     truckTypeName.equals("冷链车") || truckTypeName.equals("厢式货车") ||
                     truckTypeName.equals("冷链车")) {
                 llAddCarChicun.setVisibility(View.VISIBLE);
                 tvCarTypeChicun.setText("箱体尺寸");
                 sizeType ="1";
                 // Sizes are turned into text and shown without a space before the unit, for
                 // example 4.2, 2.1 and 2 display as "4.2*2.1*2m". Only the fields of the chosen
                 // mode are filled, and the others stay "".
                 carLength = sellCar.getLength()+"";
                 carWidth = sellCar.getWidth()+"";
                 carHeight = sellCar.getHeight()+"";
                 tvCarChicun.setText(carLength + "*" + carWidth + "*" + carHeight + "m");
             } else if (truckTypeName.equals("吊车")) {
                 llAddCarChicun.setVisibility(View.VISIBLE);
                 tvCarTypeChicun.setText("起吊吨位");
                 sizeType ="2";
                 carTonne = sellCar.getTonne()+"";
                 tvCarChicun.setText(carTonne + "吨");
             }  else if (truckTypeName.equals("混凝土搅拌车") || truckTypeName.equals("散装物料车") || truckTypeName.equals("罐车")) {
                 llAddCarChicun.setVisibility(View.VISIBLE);
                 tvCarTypeChicun.setText("罐体容积");
                 sizeType ="3";
                 carVolume = sellCar.getVolume() +"";
                 tvCarChicun.setText(carVolume + "m³");
             }else {
                 llAddCarChicun.setVisibility(View.GONE);
             }
             tvCarType.setText(truckTypeName);
             parentBrandId = sellCar.getParentBrandId()+"";
             brandId = sellCar.getBrandId()+"";
             String[] split = sellCar.getBrandName().split("-");
             brandName = split[1];
             parentBrandName = split[0];
             tvCarBrand.setText(parentBrandName + " " + brandName);

             // Zero means no registration date, and the view is left unset. The stored value is
             // treated as seconds. The 1000L literal makes the product a long, so 1,500,000,000
             // becomes 1,500,000,000,000 ms without int overflow before formatting as yyyy-MM-dd.
             if(sellCar.getRegisteDate() !=0){
                 registerDate = DateFormatUtils.format(sellCar.getRegisteDate() * 1000L, "yyyy-MM-dd");
                 tvCarTime.setText(registerDate);
             }
             // Only reside 2 maps to id "2". Every other value, including 0, falls back to "1".
             if(sellCar.getReside() ==2){
                 tvCarGuakao.setText("挂靠");
                 affiliationId = "2";
             }else {
                 tvCarGuakao.setText("个人");
                 affiliationId = "1";
             }
             // Mileage and price only fill the edit boxes here. goToNextStep re-reads the boxes,
             // so any edits the user makes afterwards are what get forwarded.
             mileage = sellCar.getMileage()+"";
             edLicheng.setText(mileage);
             price = sellCar.getPrice()+"";
             edCarPrice.setText(price);

             // A null fuel type keeps the default "柴油". Null values in the later nullable fields
             // leave those fields null, and goToNextStep will then ask the user for them.
             if(sellCar.getFuelType() !=null){
                 fuelType = sellCar.getFuelType();
                 tvCarRanliao.setText(fuelType);
             }

             if(sellCar.getDriverType() !=null){
                 driverType = sellCar.getDriverType();
                 tvGongyou.setText(driverType);
             }

             horsepower = sellCar.getHorsepower()+"";
             edMali.setText(horsepower);
             engineBrandId = sellCar.getEngineBrandId()+"";
             if (sellCar.getEngineBrandName() != null) {
                 engineBrandName = sellCar.getEngineBrandName() + "";
                 tvFdjBrand.setText(engineBrandName);
             }

             if(sellCar.getEmissionStandard() !=null){
                 emissionStandard = sellCar.getEmissionStandard();
                 tvCarPaifang.setText(emissionStandard);
             }


             if(sellCar.getDriveType() !=null){
                 driveType = sellCar.getDriveType();
                 tvCarQudong.setText(driveType);
             }

             // A non-null remark becomes the description, and the describe icon switches to del5
             // to mark that one exists.
             if(sellCar.getRemark() !=null){
                 describeText = sellCar.getRemark();
                 ivDescribe.setBackgroundResource(R.mipmap.del5);
             }

             //车辆图片
             carImage = sellCar.getPhoto();
             if (!TextUtils.isEmpty(carImage)) {
                 String[] split1 = carImage.split(",");
                 if (split1.length > 0) {
                     Glide.with(mActivity).load(IP.IP_IMAGE + split1[0]).into(ibCamera);
                 }
             }

             //行驶证
             if (sellCar.getRunCardPhoto() != null) {
                 String[] split1 = sellCar.getRunCardPhoto().split(",");
                 if (split1.length == 2) {
                     idPhotoFront = split1[0];
                     idPhotoBack = split1[1];
                 } else {
                     idPhotoFront = split1[0];
                 }
             }

             //联系方式
             if(sellCar.getContacts() !=null){
                 contactName = sellCar.getContacts();
             }
             if(sellCar.getMobile() !=null){
                 contactPhone = sellCar.getMobile();
             }

             //车辆所在地
             cityCode = sellCar.getCity() +"";
             cityName = sellCar.getCityName();
             provinceCode = sellCar.getProvince() +"";
             provinceName = sellCar.getProvinceName();
             if(sellCar.getAddress()!=null){
                 this.carAddress = sellCar.getAddress();
             }
         }


        //初始化日期选择器
        initDatePicker();
    }

   /**
    * Filled only by the "data1" branch of initData, and forwarded by goToNextStep only when
    * non-empty.
    */
   public  String contactName;
   public  String contactPhone;
   public  String cityCode;
   public  String cityName;
   public  String provinceCode;
   public  String provinceName;
   public  String carAddress;


    /**
     * Calendar months are zero-based, so the month argument 10 in startDate is the eleventh month.
     * The end of the range is the current moment, so no future date can be picked. The picker
     * always opens on today, not on a prefilled registerDate.
     */
    public final void initDatePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1949, 10, 1);
        Calendar endDate = Calendar.getInstance();
        //时间选择器
        TimePickerView.Builder pvBuilder = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // formatDate is called twice with the same Date, so the shown text and
                // registerDate always hold the same "yyyy-MM-dd" string.
                tvCarTime.setText(formatDate(date));
                registerDate = formatDate(date);
            }
        });

        pvBuilder.setType(TimePickerView.Type.YEAR_MONTH_DAY);
        // Six empty labels remove the unit suffixes from the year, month, day and time wheels.
        pvBuilder.setLabel("","","","","","");
        pvBuilder.setDividerColor(0xFF444444);
        pvBuilder.setContentSize(20);
        pvBuilder.setTitleText("日期");
        pvBuilder.setSubmitColor(Color.parseColor("#e37e00"));
        pvBuilder.setCancelColor(Color.parseColor("#e37e00"));
        pvBuilder.setDate(selectedDate);
        pvBuilder.setRangDate(startDate, endDate);
        pvBuilder.setLineSpacingMultiplier(2.5f);
        pvBuilder.setDividerColor(Color.parseColor("#F08500"));
        pvBuilder.setTextColorCenter(Color.parseColor("#F08500"));
        // Built once here and reused by every click on the date row, so onClick depends on
        // initData having run.
        datePicker = pvBuilder.build();

    }

    /**
     * Creates a new formatter on each call and formats in the device's default time zone. For
     * example, a Date on the fifth day of the third month gives zero-padded "yyyy-03-05" digits.
     */
    public final String formatDate(Date date){
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }


    /**
     * ButterKnife attaches this method as the click handler of each listed id. The switch then
     * branches on the id of the clicked view.
     */
    @OnClick({R.id.ll_car_guakao ,R.id.ib_back, R.id.ll_add_car_type, R.id.ll_add_car_brand, R.id.ll_add_car_time, R.id.ic_camera, R.id.btn_next, R.id.ll_add_car_ranliao, R.id.ll_add_car_gongyou, R.id.ll_add_describe, R.id.ll_add_car_chicun, R.id.ll_add_car_fdj_brand, R.id.ll_add_car_paifang, R.id.ll_add_car_qudong})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_car_guakao:
                //挂靠
                closeKeybord(edCarPrice, mActivity);
                showAffiliationPicker();
                break;
            case R.id.ib_back://返回
                this.finish();
                break;
            case R.id.ll_add_car_type://车型
                // Request codes pair with the checks in onActivityResult: 4 is type, 21 brand, 22
                // engine, 1 description, 2 images and 3 size. The type result is accepted only
                // with result code 2.
                startActivityForResult(new Intent(mActivity, SelectCarTypeActivity.class), 4);
                break;
            case R.id.ll_add_car_brand://品牌
                closeKeybord(edCarPrice, mActivity);
                startActivityForResult(new Intent(mActivity, SelectCarBrandActivity.class), 21);
                break;
            case R.id.ll_add_car_time://上牌时间
                closeKeybord(edCarPrice, mActivity);
                // datePicker was built at the end of initData, so it is non-null whenever a click
                // can arrive.
                datePicker.show();
                break;
            case R.id.ll_add_car_fdj_brand://发动机品牌
                closeKeybord(edCarPrice, mActivity);
                Intent engineIntent = new Intent(mActivity, SynoLinEngineBrandSelectActivity.class);
                startActivityForResult(engineIntent, 22);
                break;
            case R.id.btn_next://下一步
                closeKeybord(edCarPrice, mActivity);
                goToNextStep();
                break;
            case R.id.ll_add_car_ranliao://燃料
                closeKeybord(edCarPrice, mActivity);
                showFuelPicker();
                break;
            case R.id.ll_add_gongyou://供油方式
                closeKeybord(edCarPrice, mActivity);
                showDriverTypePicker();
                break;
            case R.id.ll_car_paifang://排放标准
                closeKeybord(edCarPrice, mActivity);
                showEmissionPicker();
                break;
            case R.id.ll_add_car_qudong://驱动方式
                closeKeybord(edCarPrice, mActivity);
                showDrivePicker();
                break;
            case R.id.ll_add_describe://车辆描述
                // Passes the current description, if any, as "describeStr" so the editor can start
                // from it. The result returns under request code 1.
                Intent describeIntent = new Intent(mActivity, AddDescribeActivity.class);
                describeIntent.putExtra("type", "sell");
                describeIntent.putExtra("title", "车辆描述");
                if (!TextUtils.isEmpty(describeText)) {
                   describeIntent.putExtra("describeStr", describeText);
                }
                startActivityForResult(describeIntent, 1);
                break;
            case R.id.ib_camera://相机
                // Hands the current run-card and car photo strings to the image screen. Its result
                // under request code 2 replaces all three fields.
                Intent imageIntent = new Intent(mActivity, AddCarImgTwoActivity.class);
                if (!TextUtils.isEmpty(idPhotoFront)) {
                    imageIntent.putExtra("sfz1Str", idPhotoFront);
                }
                if (!TextUtils.isEmpty(idPhotoBack)) {
                    imageIntent.putExtra("sfz2Str", idPhotoBack);
                }
                if (!TextUtils.isEmpty(carImage)) {
                    imageIntent.putExtra("carStr", carImage);
                }
                startActivityForResult(imageIntent, 2);
                break;
            case R.id.ll_add_car_chicun://车辆尺寸
                // All three size editors share request code 3. onActivityResult reads the keys for
                // whatever sizeType is current when the result arrives, so the mode must not
                // change while an editor is open.
                if (sizeType.equals("1")) {
                    Intent sizeIntent = new Intent(mActivity, AddXiangTiRJActivity.class);
                    startActivityForResult(sizeIntent, 3);
                }
                if (sizeType.equals("2")) {
                    Intent sizeIntent = new Intent(mActivity, AddQidiaoDWActivity.class);
                    startActivityForResult(sizeIntent, 3);
                }
                if (sizeType.equals("3")) {
                    Intent sizeIntent = new Intent(mActivity, AddGuanTiRJActivity.class);
                    startActivityForResult(sizeIntent, 3);
                }
                break;
        }

    }


    /**
     * Each block is matched by request code and skips a null Intent. Blocks are independent ifs,
     * so at most the ones whose codes match will run.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The engine screen must return result code 22. Both its id and name then replace the
        // prefilled values.
        if (requestCode == 22 && resultCode == 22) {
            if (data != null) {
                engineBrandId = data.getStringExtra("fdjId");
                engineBrandName = data.getStringExtra("fdjIdStr");
                tvFdjBrand.setText(engineBrandName);
            }
        }


        // The brand screen returns result code 21. The four strings replace the brand fields that
        // goToNextStep forwards as "carBrandId*" extras.
        if (requestCode == 21 && resultCode == 21) {
            if (data != null) {
                brandId = data.getStringExtra("sonId");
                parentBrandId = data.getStringExtra("parentId");
                brandName = data.getStringExtra("sonStr");
                parentBrandName = data.getStringExtra("parentStr");

                int parentPosition = data.getIntExtra("parentPosition", 0);
                int sonPosition = data.getIntExtra("sonPosition", 0);
                tvCarBrand.setText(parentBrandName + " " + brandName);
            }
        }


        // Example: in mode "1", "4.2", "2.1" and "2" display as "4.2*2.1*2 m". Mode "2" appends
        // "吨" to the tonnage, and mode "3" appends "m³" to the volume.
        if (requestCode == 3 && resultCode == 3) {
            if (data != null) {
                if (sizeType.equals("1")) {
                    carLength = data.getStringExtra("carLength");
                    carWidth = data.getStringExtra("carWidth");
                    carHeight = data.getStringExtra("carHeight");
                    tvCarChicun.setText(carLength + "*" + carWidth + "*" + carHeight + " m");
                }

                if (sizeType.equals("2")) {
                    carTonne = data.getStringExtra("carDunWei");
                    tvCarChicun.setText(carTonne + "吨");
                }

                if (sizeType.equals("3")) {
                    carVolume = data.getStringExtra("carRongJi");
                    tvCarChicun.setText(carVolume + "m³");
                }
            }
        }


        // Recomputes the size mode from the newly chosen type, just as initData does. The else
        // branch only hides the row, so sizeType keeps its previous value. Size values entered
        // earlier remain in their fields and are still forwarded.
        if (requestCode == 4 && resultCode == 2) {
            if (data != null) {
                truckTypeId = data.getStringExtra("truckTypeId");
                truckTypeName = data.getStringExtra("truckTypeIdStr");
                tvCarType.setText(truckTypeName);
                if (truckTypeName.equals("载货车") || truckTypeName.equals("自卸车") ||
                        truckTypeName.equals("冷链车") || truckTypeName.equals("厢式货车") ||
                        truckTypeName.equals("冷链车")) {
                    llAddCarChicun.setVisibility(View.VISIBLE);
                    tvCarTypeChicun.setText("箱体尺寸");
                    sizeType ="1";
                } else if (truckTypeName.equals("吊车")) {
                    llAddCarChicun.setVisibility(View.VISIBLE);
                    tvCarTypeChicun.setText("起吊吨位");
                    sizeType ="2";
                }  else if (truckTypeName.equals("混凝土搅拌车") || truckTypeName.equals("散装物料车") || truckTypeName.equals("罐车")) {
                    llAddCarChicun.setVisibility(View.VISIBLE);
                    tvCarTypeChicun.setText("罐体容积");
                    sizeType ="3";
                }else {
                    llAddCarChicun.setVisibility(View.GONE);
                }
            }
        }


        // A returned description replaces describeText and switches the icon to del5.
        if (requestCode == 1 && requestCode == 1) {
            if (data != null) {
                describeText = data.getStringExtra("describeStr");
                ivDescribe.setBackgroundResource(R.mipmap.del5);
            }
        }


        // carPath holds local file paths, loaded directly. Without it, carImage holds
        // server-relative paths and is loaded with the IP.IP_IMAGE prefix. On that second path
        // carStr must be present, because calling split on a null carImage throws.
        if (requestCode == 2 && requestCode == 2) {
            if (data != null) {
                idPhotoFront = data.getStringExtra("sfz1Str");
                idPhotoBack = data.getStringExtra("sfz2Str");
                carImage = data.getStringExtra("carStr");
                String carPath = data.getStringExtra("carPath");
                if (!TextUtils.isEmpty(carPath)){
                    String[] split = carPath.split(",");
                    if (split.length > 0) {
                        Glide.with(mActivity).load(split[0]).into(ibCamera);
                    }
                }else {
                    String[] split = carImage.split(",");
                    if (split.length > 0) {
                        Glide.with(mActivity).load(IP.IP_IMAGE + split[0]).into(ibCamera);
                    }
                }
            }
        }


    }

    /**
     * Validates in a fixed order: image, brand, date, mileage, price, fuel, driver type, engine,
     * emission, horsepower, drive. Each failure shows a toast and returns, so only the first
     * missing field is reported per tap. Type, size, affiliation and description are not checked.
     */
    public final void goToNextStep() {
        if (TextUtils.isEmpty(carImage)) {
            ToastUtilsHelper.showLongCenter("请添加车辆图片");
            return;
        }

        if (TextUtils.isEmpty(brandName)) {
            ToastUtilsHelper.showLongCenter("请选择车辆品牌");
            return;
        }

        if (TextUtils.isEmpty(registerDate)) {
            ToastUtilsHelper.showLongCenter("请选择上牌时间");
            return;
        }

        // Reading the box at submit time captures edits made after prefill. NumberUtils.isNumber
        // then decides whether the text passes as a number.
        mileage = edLicheng.getText().toString();
        if (TextUtils.isEmpty(mileage)) {
            ToastUtilsHelper.showLongCenter("请输入仪表里程");
            return;
        }

        if (!NumberUtils.isNumber(mileage)) {
            ToastUtilsHelper.showLongCenter("请输入正确里程格式");
            return;
        }

        price = edCarPrice.getText().toString();
        if (TextUtils.isEmpty(price)) {
            ToastUtilsHelper.showLongCenter("请输入出售价格");
            return;
        }

        if (!NumberUtils.isNumber(price)) {
            ToastUtilsHelper.showLongCenter("请输入正确价格格式");
            return;
        }

        if (TextUtils.isEmpty(fuelType)) {
            ToastUtilsHelper.showLongCenter("请选择燃料类型");
            return;
        }

        if (TextUtils.isEmpty(driverType)) {
            ToastUtilsHelper.showLongCenter("请选择供油方式");
            return;
        }


        if (TextUtils.isEmpty(engineBrandName)) {
            ToastUtilsHelper.showLongCenter("请选择发动机品牌");
            return;
        }


        if (TextUtils.isEmpty(emissionStandard)) {
            ToastUtilsHelper.showLongCenter("请选择排放标准");
            return;
        }

        // Horsepower only has to be non-empty; unlike mileage and price, it gets no number check.
        horsepower = edMali.getText().toString();
        if (TextUtils.isEmpty(horsepower)) {
            ToastUtilsHelper.showLongCenter("请输入最大马力");
            return;
        }

        if (TextUtils.isEmpty(driveType)) {
            ToastUtilsHelper.showLongCenter("请选择驱动方式");
            return;
        }

        // Optional extras are added only when non-empty, so step two sees them as absent rather
        // than blank. Mileage, price and the truck type id and name are always put, even when the
        // type was never set.
        Intent intent = new Intent(mActivity, SynoLinUpstateStepTwoActivity.class);
        if (!TextUtils.isEmpty(contactName)) {
            intent.putExtra("name", contactName);
        }
        if (!TextUtils.isEmpty(contactPhone)) {
            intent.putExtra("phone",contactPhone);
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
        if (!TextUtils.isEmpty(carAddress)) {
            intent.putExtra("carAddress", carAddress);
        }

        if(!TextUtils.isEmpty(carId)) {
            intent.putExtra("id",carId);
        }
        if (!TextUtils.isEmpty(idPhotoFront)) {
            intent.putExtra("sfz1Str", idPhotoFront);
        }
        if (!TextUtils.isEmpty(idPhotoBack)) {
            intent.putExtra("sfz2Str", idPhotoBack);
        }
        if (!TextUtils.isEmpty(carImage)) {
            intent.putExtra("carStr", carImage);
        }
        if (!TextUtils.isEmpty(brandName)) {
            // The parent brand name travels as "carBrandIdStr" and its id as "carBrandId". The
            // sub-brand travels as "carBrandIdZ" and "carBrandIdZStr".
            intent.putExtra("carBrandIdStr", parentBrandName);
            intent.putExtra("carBrandId", parentBrandId);
            intent.putExtra("carBrandIdZ", brandId);
            intent.putExtra("carBrandIdZStr", brandName);
        }

        if (!TextUtils.isEmpty(registerDate)) {
            intent.putExtra("tvCarTimeStr", registerDate);
        }
        intent.putExtra("licheng", mileage);
        intent.putExtra("price", price);
        intent.putExtra("truckTypeId", truckTypeId);
        intent.putExtra("truckTypeIdStr", truckTypeName);
        if (!TextUtils.isEmpty(fuelType)) {
            intent.putExtra("carRanLiao", fuelType);
        }

        if (!TextUtils.isEmpty(driverType)) {
            intent.putExtra("carGongYou", driverType);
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

        if(!TextUtils.isEmpty(truckId)) {
            intent.putExtra("truckId", truckId);
        }
        // affiliationId starts as "1" and is only ever set to "1" or "2" in this class, so these
        // two extras are normally sent.
        if(!TextUtils.isEmpty(affiliationId)) {
            intent.putExtra("carGuaKaoid", affiliationId);
            intent.putExtra("carGuaKao", affiliationName);
        }

        // Width and height are sent only together with a non-empty length, matching how mode "1"
        // fills all three at once.
        if(!TextUtils.isEmpty(carLength)) {
            intent.putExtra("carLength", carLength);
            intent.putExtra("carWidth", carWidth);
            intent.putExtra("carHeight", carHeight);
        }
        if(!TextUtils.isEmpty(carVolume)) {
            intent.putExtra("carRongji", carVolume);
        }
        if(!TextUtils.isEmpty(carTonne)) {
            intent.putExtra("carDunWei", carTonne);
        }
        if (!TextUtils.isEmpty(describeText)) {
            intent.putExtra("describeStr", describeText);
        }

        // Finishing after the start removes this screen from the back stack, so Back in step two
        // does not return here.
        startActivity(intent);
        mActivity.finish();
    }

/**
 * Builds a new picker on every call. Index 0 selects "柴油", and any other index selects "天然气". The
 * picker always opens on index 0, whatever the current value.
 */
public final void showFuelPicker() {
        OptionsPickerView.Builder pvOptions = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                if (options1 == 0) {
                    fuelType = "柴油";
                    tvCarRanliao.setText(fuelType);
                } else {
                    fuelType = "天然气";
                    tvCarRanliao.setText(fuelType);
                }

            }
        });
        pvOptions.setTitleText("燃料类型");
        pvOptions.setSubmitColor(Color.parseColor("#e37e00"));
        pvOptions.setCancelColor(Color.parseColor("#e37e00"));
        pvOptions.setLineSpacingMultiplier(2.5f);
        pvOptions.setDividerColor(Color.parseColor("#F08500"));
        pvOptions.setTextColorCenter(Color.parseColor("#F08500"));
        optionsPicker = pvOptions.build();
        // The lists are shared by all pickers, so they must be emptied first. Otherwise opening
        // the fuel picker and then the driver-type picker would show four rows, and indexes 2 and
        // 3 would map to no intended value.
        optionItems.removeAll(optionItems);
        optionSubItems.removeAll(optionSubItems);
        // The id 1 and the empty strings are unused by the listener, which maps by row index only.
        // The row order therefore defines the values.
        optionItems.add(new ProvinceBean(1, "柴油", "", ""));
        optionItems.add(new ProvinceBean(1, "天然气", "", ""));
        optionsPicker.setPicker(optionItems);
        //默认选中项
        optionsPicker.setSelectOptions(0, 0, 0);
        optionsPicker.show();

    }

    /**
     * Index 0 selects "大泵", and any other index selects "电喷". The result fills driverType, which
     * goToNextStep requires.
     */
    public final void showDriverTypePicker() {
        OptionsPickerView.Builder pvOptions = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                if (options1 == 0) {
                    driverType = "大泵";
                    tvGongyou.setText(driverType);
                } else {
                    driverType = "电喷";
                    tvGongyou.setText(driverType);
                }

            }
        });
        pvOptions.setTitleText("供油方式");
        pvOptions.setSubmitColor(Color.parseColor("#e37e00"));
        pvOptions.setCancelColor(Color.parseColor("#e37e00"));
        pvOptions.setLineSpacingMultiplier(2.5f);
        pvOptions.setDividerColor(Color.parseColor("#F08500"));
        pvOptions.setTextColorCenter(Color.parseColor("#F08500"));
        optionsPicker = pvOptions.build();
        optionItems.removeAll(optionItems);
        optionSubItems.removeAll(optionSubItems);
        optionItems.add(new ProvinceBean(1, "大泵", "", ""));
        optionItems.add(new ProvinceBean(1, "电喷", "", ""));
        optionsPicker.setPicker(optionItems);
        //默认选中项
        optionsPicker.setSelectOptions(0, 0, 0);
        optionsPicker.show();

    }


    /**
     * Row index 0 to 4 maps to "国2" through "国6", matching the order the rows are added below. An
     * index outside that range leaves emissionStandard unchanged before the view is refreshed.
     */
    public final void showEmissionPicker() {
        OptionsPickerView.Builder pvOptions = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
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
                    case 4:
                        emissionStandard = "国6";
                        break;
                }

                tvCarPaifang.setText(emissionStandard);
            }
        });
        pvOptions.setTitleText("排放标准");
        pvOptions.setSubmitColor(Color.parseColor("#e37e00"));
        pvOptions.setCancelColor(Color.parseColor("#e37e00"));
        pvOptions.setLineSpacingMultiplier(2.5f);
        pvOptions.setDividerColor(Color.parseColor("#F08500"));
        pvOptions.setTextColorCenter(Color.parseColor("#F08500"));
        optionsPicker = pvOptions.build();
        optionItems.removeAll(optionItems);
        optionSubItems.removeAll(optionSubItems);
        optionItems.add(new ProvinceBean(1, "国2", "", ""));
        optionItems.add(new ProvinceBean(1, "国3", "", ""));
        optionItems.add(new ProvinceBean(1, "国4", "", ""));
        optionItems.add(new ProvinceBean(1, "国5", "", ""));
        optionItems.add(new ProvinceBean(1, "国6", "", ""));
        optionsPicker.setPicker(optionItems);
        //默认选中项
        optionsPicker.setSelectOptions(0, 0, 0);
        optionsPicker.show();

    }


    /**
     * Row index 0 to 5 maps to the six axle layouts in the same order as the rows added below. For
     * example, index 2 gives "6*4".
     */
    public final void showDrivePicker() {
        OptionsPickerView.Builder pvOptions = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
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
        });
        pvOptions.setTitleText("驱动方式");
        pvOptions.setSubmitColor(Color.parseColor("#e37e00"));
        pvOptions.setCancelColor(Color.parseColor("#e37e00"));
        pvOptions.setLineSpacingMultiplier(2.5f);
        pvOptions.setDividerColor(Color.parseColor("#F08500"));
        pvOptions.setTextColorCenter(Color.parseColor("#F08500"));
        optionsPicker = pvOptions.build();
        optionItems.removeAll(optionItems);
        optionSubItems.removeAll(optionSubItems);
        optionItems.add(new ProvinceBean(1, "4*2", "", ""));
        optionItems.add(new ProvinceBean(1, "6*2", "", ""));
        optionItems.add(new ProvinceBean(1, "6*4", "", ""));
        optionItems.add(new ProvinceBean(1, "6*6", "", ""));
        optionItems.add(new ProvinceBean(1, "8*2", "", ""));
        optionItems.add(new ProvinceBean(1, "8*4", "", ""));
        optionsPicker.setPicker(optionItems);
        //默认选中项
        optionsPicker.setSelectOptions(0, 0, 0);
        optionsPicker.show();

    }

    /**
     * 是否挂靠
     */
    public final void showAffiliationPicker() {
        // Index 0 gives "个人" with id "1", and index 1 gives "挂靠" with id "2". These match the
        // reside mapping used in initData.
        OptionsPickerView.Builder pvOptions = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                switch (options1) {
                    case 0:
                        affiliationName = "个人";
                        affiliationId ="1";
                        break;
                    case 1:
                        affiliationName = "挂靠";
                        affiliationId ="2";
                        break;
                }
                tvCarGuakao.setText(affiliationName);
            }
        });
        pvOptions.setTitleText("是否挂靠");
        pvOptions.setSubmitColor(Color.parseColor("#e37e00"));
        pvOptions.setCancelColor(Color.parseColor("#e37e00"));
        pvOptions.setLineSpacingMultiplier(2.5f);
        pvOptions.setDividerColor(Color.parseColor("#F08500"));
        pvOptions.setTextColorCenter(Color.parseColor("#F08500"));
        optionsPicker = pvOptions.build();
        optionItems.removeAll(optionItems);
        optionSubItems.removeAll(optionSubItems);
        // The row order must match the switch indexes above. Swapping the rows would store one
        // name while showing the other.
        optionItems.add(new ProvinceBean(1, "个人", "", ""));
        optionItems.add(new ProvinceBean(1, "挂靠", "", ""));
        optionsPicker.setPicker(optionItems);
        //默认选中项
        optionsPicker.setSelectOptions(0, 0, 0);
        optionsPicker.show();

    }


}
