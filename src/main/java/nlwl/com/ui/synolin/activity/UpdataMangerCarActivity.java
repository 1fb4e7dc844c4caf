/*
 * Edits one existing vehicle record that arrives as the Parcelable extra "data", prefills the form
 * from it, and posts the edited record to the server. initData copies the record into the public
 * String fields and the bound views. Each row either opens a child activity, whose reply comes
 * back through onActivityResult under a request code, or opens the shared date picker. Those
 * fields are the single state that both the callbacks and submitCar read. ButterKnife.bind must
 * run before initData, and initDatePicker must run before any date row is tapped. submitCar
 * validates the fields in order, sends them as form parameters, and on success posts "addcar" on
 * EventBus and finishes.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.bigkoo.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.AddCarNumberActivity;
import nlwl.com.ui.activity.SelectCarBrandActivity;
import nlwl.com.ui.activity.SelectCarTypeActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.DriverCarModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.A2bigA;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;

import app.api.NetworkErrorCallback;

import time.DateFormatUtils;

/**
 * onClick dispatches on the clicked view's id; child activities report back through
 * onActivityResult, each row having its own request code.
 */
public class UpdataMangerCarActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.edMali)
    public EditText edMali;
    @BindView(R.id.ed_vin)
    public EditText edVin;
    @BindView(R.id.ll_add_xinzi)
    public LinearLayout llAddXinzi;
    @BindView(R.id.btn_next)
    public Button btnNext;
    @BindView(R.id.ll_add_car_type)
    public LinearLayout llAddCarType;
    @BindView(R.id.tv_car_number)
    public TextView tvCarNumber;
    @BindView(R.id.ll_add_car_number)
    public LinearLayout llAddCarNumber;
    @BindView(R.id.ll_add_car_chicun)
    public LinearLayout llAddCarChicun;
    @BindView(R.id.tv_car_type_chicun)
    public TextView tvCarTypeChicun;
    @BindView(R.id.ll_add_car_brand)
    public LinearLayout llAddCarBrand;
    @BindView(R.id.ll_add_car_nianjian_time)
    public LinearLayout llAddCarNianjianTime;
    @BindView(R.id.ll_add_car_time)
    public LinearLayout llAddCarTime;
    @BindView(R.id.ll_add_fdj_brand)
    public LinearLayout llAddFdjBrand;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;

    @BindView(R.id.ib_camera)
    public ImageButton ibCamera;
    @BindView(R.id.tv_car_chicun)
    public TextView tvCarChicun;
    @BindView(R.id.tv_car_brand)
    public TextView tvCarBrand;
    @BindView(R.id.tv_fdj_brand)
    public TextView tvFdjBrand;
    @BindView(R.id.tv_shenche)
    public TextView tvShenche;
    @BindView(R.id.tv_car_type)
    public TextView tvCarType;
    @BindView(R.id.tv_car_time)
    public TextView tvCarTime;
    @BindView(R.id.tv_car_nianjian_time)
    public TextView tvCarNianjianTime;


    /**
     * Created on the first submit and reused afterwards; the request's onAfter callback dismisses
     * it.
     */
    public DialogLoading loadingDialog;
    /**
     * Returned by the brand selector as "parentPosition" and "sonPosition" and sent back under the
     * same keys when it is reopened; both stay 0 until the first result.
     */
    public int brandParentPosition;
    public int brandSonPosition;
    //月检，审车选择时间
    public TimePickerView datePicker;
    /**
     * Shown joined as area followed by number, but sent to the server as the separate params
     * "area" and "number".
     */
    public String plateNumber, plateArea;
    public String typeId, typeName;//车辆类型

    /**
     * chicunType stays "" until the vehicle type falls into one of the three groups; while it is
     * "", tapping the size row opens nothing.
     */
    public String yearCheckTime, vinNumber, chicunType = "";//1为箱体尺寸，2为起吊吨位，3为罐体容积
    public String horsepower;//马力
    public String carImage;//车图片
    public String engineBrandId, engineBrandName;
    public String registerDate = "";//上牌时间
    public String carLength = "";
    public String carWidth = "";
    public String carHeight = "";
    public String cargoVolume = "";//货物容积
    public String carTonne = "";//吨位
    /**
     * Null when the intent has no "data" extra, in which case initData leaves every field at its
     * default.
     */
    public DriverCarModel.DataBean.ResultBean carData = null;
    /**
     * The two brand levels are sent joined as "parent-son" and split on "-" when loaded, so a
     * stored "A-B" gives parentBrandName "A" and sonBrandName "B".
     */
    public String parentBrandId = "", parentBrandName = "";//品牌一级
    public String brandId = "", sonBrandName = "";//品牌二级
    /**
     * The front and back photos are split from the comma-joined runCardPhoto on load and joined
     * again with a comma on submit.
     */
    public String runCardPhotoFront;//行驶证照片
    public String runCardPhotoBack;//行驶证照片

    /**
     * 1 routes the picked date to registerDate; 2 routes it to yearCheckTime.
     */
    public int mode = 1;//注册时间还是年审时间

    public UpdataMangerCarActivity() {
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manger_car_updata_activity);
        // Must precede initData, which writes into the bound views.
        ButterKnife.bind(this);
        // Only changes how the VIN field displays its text; submitCar upper-cases the value it
        // sends on its own.
        edVin.setTransformationMethod(new A2bigA());
        initData();
    }

    public final void initData() {
        ShaiXuanUtils.getShaiXuanModel(mActivity);
        // The record to edit; its _id is later sent as "id" so the server updates this record.
        carData = (DriverCarModel.DataBean.ResultBean) getIntent().getParcelableExtra("data");
        if (carData != null) {
            plateArea = carData.getArea();
            plateNumber = carData.getNumber();
            // Appending "" turns each model value into a String, matching the String fields sent
            // as form params.
            typeId = carData.getTypeId() + "";
            typeName = carData.getTypeName() + "";
            // Type names fall into three groups. Group 1 records length, width and height, group 2
            // records tonnage and group 3 records volume, and each group sets chicunType "1", "2"
            // or "3". For example, length 4.2, width 2.1 and height 2.0 display as "4.2*2.1*2.0
            // m".
            if (typeName.equals("载货车") || typeName.equals("自卸车") ||
                    typeName.equals("冷链车") || typeName.equals("厢式货车") || typeName.equals("冷链车")) {
                llAddCarChicun.setVisibility(View.VISIBLE);
                tvCarTypeChicun.setText("箱体尺寸*");
                chicunType = "1";
                tvCarChicun.setText("输入");
                carLength = carData.getLength() + "";
                carWidth = carData.getWidth() + "";
                carHeight = carData.getHeight() + "";
                tvCarChicun.setText(carLength + "*" + carWidth + "*" + carHeight + " m");
            } else if (typeName.equals("吊车")) {
                llAddCarChicun.setVisibility(View.VISIBLE);
                tvCarTypeChicun.setText("起吊吨位*");
                chicunType = "2";
                tvCarChicun.setText("输入");
                carTonne = carData.getTonne() + "";
                tvCarChicun.setText(carTonne+"吨");
            } else if (typeName.equals("混凝土搅拌车") || typeName.equals("散装物料车") || typeName.equals("罐车")) {
                llAddCarChicun.setVisibility(View.VISIBLE);
                tvCarTypeChicun.setText("罐体容积*");
                chicunType = "3";
                tvCarChicun.setText("输入");
                cargoVolume = carData.getVolume() + "";
                tvCarChicun.setText(cargoVolume+"m³");
            } else {
                llAddCarChicun.setVisibility(View.GONE);
            }


            parentBrandId = carData.getParentBrandId() + "";
            brandId = carData.getBrandId() + "";
            // A brand name with no "-" yields one part, so both names keep their "" defaults.
            String[] carBrandStr = carData.getBrandName().split("-");
            if (carBrandStr != null && carBrandStr.length >= 2) {
                parentBrandName = carBrandStr[0];
                sonBrandName = carBrandStr[1];
            }
            vinNumber = carData.getVinNumber();
            engineBrandId = carData.getEngineBrandId() + "";
            engineBrandName = carData.getEngineBrandName();
            // The stored registration value is multiplied by 1000L to get milliseconds; for
            // example 1500000000 becomes 1500000000000. The long literal keeps the product from
            // overflowing int.
            registerDate = DateFormatUtils.format(carData.getRegisteDate() * 1000L, "yyyy-MM-dd");
            horsepower = carData.getHorsepower() + "";
            // When the record has no year-check time, yearCheckTime stays null and submitCar stops
            // at the year-check prompt until a date is picked.
            if (!TextUtils.isEmpty(carData.getYearCheckTime())) {
                yearCheckTime = TimeUtils.getDateToText(carData.getYearCheckTime());
            }
            carImage = carData.getImage();
            // Only the first comma-separated image is shown on the camera button. The length check
            // covers a string made only of commas, which splits to zero parts.
            String[] carImageStr = carImage.split(",");
            if (carImageStr.length > 0) {
                Glide.with(mActivity)
                        .load(IP.IP_IMAGE + carImageStr[0])
                        .into(ibCamera);
            }
            // Fewer than two comma-separated parts leaves both photo fields null, so submitCar
            // asks for the photos.
            String[] cardImageStr = carData.getRunCardPhoto().split(",");
            if (cardImageStr != null && cardImageStr.length >= 2) {
                runCardPhotoFront = cardImageStr[0];
                runCardPhotoBack = cardImageStr[1];
            }
            tvCarNumber.setText(plateArea + plateNumber);
            tvCarType.setText(typeName);
            tvCarBrand.setText(parentBrandName + " " + sonBrandName);
            edVin.setText(vinNumber);
            tvFdjBrand.setText(engineBrandName);
            tvCarTime.setText(registerDate);
            edMali.setText(horsepower);
            tvCarNianjianTime.setText(yearCheckTime);
        }
        // Runs even without a record, so the date rows still work on an empty form.
        initDatePicker();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each block matches a request code to the result code its child sets. The brand reply
        // (21) carries both ids, both names and both list positions.
        if (requestCode == 21 && resultCode == 21 && data != null) {
            brandId = data.getStringExtra("sonId");
            parentBrandId = data.getStringExtra("parentId");
            sonBrandName = data.getStringExtra("sonStr");
            parentBrandName = data.getStringExtra("parentStr");
            brandParentPosition = data.getIntExtra("parentPosition", 0);
            brandSonPosition = data.getIntExtra("sonPosition", 0);
            tvCarBrand.setText(parentBrandName + " " + sonBrandName);
        }
        // Engine brand reply for request 22; the id is sent, and the name is both displayed and
        // sent.
        if (requestCode == 22 && resultCode == 22 && data != null) {
            //发动机
            engineBrandId = data.getStringExtra("fdjId");
            engineBrandName = data.getStringExtra("fdjIdStr");
            tvFdjBrand.setText(engineBrandName);
        }
        // All three size pickers share request code 3, so the current chicunType decides which
        // extras to read. Group 1 reads carLength, carWidth and carHeight, group 2 reads carDunWei
        // and group 3 reads carRongJi.
        if (requestCode == 3 && resultCode == 3 && data != null) {
            if (chicunType.equals("1")) {
                carLength = data.getStringExtra("carLength");
                carWidth = data.getStringExtra("carWidth");
                carHeight = data.getStringExtra("carHeight");
                tvCarChicun.setText(carLength + "*" + carWidth + "*" + carHeight + " m");
            }
            if (chicunType.equals("2")) {
                carTonne = data.getStringExtra("carDunWei");
                tvCarChicun.setText(carTonne + "吨");
            }
            if (chicunType.equals("3")) {
                cargoVolume = data.getStringExtra("carRongJi");
                tvCarChicun.setText(cargoVolume + "m³");
            }

        }
        //车牌号
        if (requestCode == 1 && resultCode == 1 && data != null) {
            // The plate reply returns the number and the area under the same keys the plate row
            // sends.
            plateNumber = data.getStringExtra("carNumberStr");
            plateArea = data.getStringExtra("carNumberStrZ");
            tvCarNumber.setText(plateArea + plateNumber);
        }

        //车辆类型
        if (requestCode == 4 && resultCode == 2 && data != null) {
            // The type selector replies with result code 2 to request 4.
            typeId = data.getStringExtra("truckTypeId");
            typeName = data.getStringExtra("truckTypeIdStr");
            tvCarType.setText(typeName);
            // A new type only regroups and relabels the row. Dimension values entered earlier are
            // kept, but submitCar checks and sends only the group of the current typeName.
            if (typeName.equals("载货车") || typeName.equals("自卸车") ||
                    typeName.equals("冷链车") || typeName.equals("厢式货车") || typeName.equals("冷链车")) {
                llAddCarChicun.setVisibility(View.VISIBLE);
                tvCarTypeChicun.setText("箱体尺寸");
                chicunType = "1";
            } else if (typeName.equals("吊车")) {
                llAddCarChicun.setVisibility(View.VISIBLE);
                tvCarTypeChicun.setText("起吊吨位");
                chicunType = "2";
            } else if (typeName.equals("混凝土搅拌车") || typeName.equals("散装物料车") || typeName.equals("罐车")) {
                llAddCarChicun.setVisibility(View.VISIBLE);
                tvCarTypeChicun.setText("罐体容积");
                chicunType = "3";
            } else {

                // Hiding the row stops its chicunType from being used from the screen.
                llAddCarChicun.setVisibility(View.GONE);
            }
        }
        //上传证件
        if (requestCode == 2 && requestCode == 2 && data != null) {
            // The photo editor returns both licence photos and the comma-joined vehicle images,
            // and the first of those images refreshes the thumbnail.
            runCardPhotoFront = data.getStringExtra("sfz1Str");
            runCardPhotoBack = data.getStringExtra("sfz2Str");
            carImage = data.getStringExtra("carStr");
            String[] carImageStr = carImage.split(",");
            if (carImageStr.length > 0) {
                Glide.with(mActivity)
                        .load(IP.IP_IMAGE + carImageStr[0])
                        .into(ibCamera);
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                //下一步
                closeKeybord(edMali, mActivity);
                submitCar();
                break;
            case R.id.ll_add_car_nianjian_time:
                closeKeybord(edVin, mActivity);
                //年检时间
                mode = 2;
                datePicker.show();
                break;
            case R.id.ll_add_car_time:
                //注册时间
                closeKeybord(edVin, mActivity);
                mode = 1;
                datePicker.show();
                break;
            case R.id.ll_add_fdj_brand:
                closeKeybord(edMali, mActivity);
                //发动机品牌
                Intent fdj = new Intent(mActivity, SynoLinEngineBrandSelectActivity.class);
                startActivityForResult(fdj, 22);
                break;
            case R.id.ll_add_car_brand:
                closeKeybord(edVin, mActivity);
                //车辆品牌
                Intent brand = new Intent(mActivity, SelectCarBrandActivity.class);
                // Reopens the brand list at the positions of the last selection.
                brand.putExtra("parentPosition", brandParentPosition);
                brand.putExtra("sonPosition", brandSonPosition);
                startActivityForResult(brand, 21);
                break;
            case R.id.ll_add_car_chicun:
                //车辆尺寸等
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
            case R.id.ib_back:
                finish();
                break;
            case R.id.ll_add_car_number:
                //车牌号添加
                Intent carNumber = new Intent(mActivity, AddCarNumberActivity.class);
                // Passes the current plate under the same keys the reply uses, so the child
                // receives the existing values.
                carNumber.putExtra("carNumberStr", plateNumber);
                carNumber.putExtra("carNumberStrZ", plateArea);
                startActivityForResult(carNumber, 1);
                break;
            case R.id.ib_camera:
                //添加照片
                Intent carImg = new Intent(mActivity, AddCarImgTwoActivity.class);
                // Only non-empty photo values are passed, so the editor receives only what already
                // exists.
                if (!TextUtils.isEmpty(runCardPhotoFront)) {
                    carImg.putExtra("sfz1Str", runCardPhotoFront);
                }

                if (!TextUtils.isEmpty(runCardPhotoBack)) {
                    carImg.putExtra("sfz2Str", runCardPhotoBack);
                }

                if (!TextUtils.isEmpty(carImage)) {
                    carImg.putExtra("carStr", carImage);
                }

                startActivityForResult(carImg, 2);
                break;
            case R.id.ll_add_car_type:
                //车辆类型
                Intent CarType = new Intent(mActivity, SelectCarTypeActivity.class);
                startActivityForResult(CarType, 4);
                break;
            default:
                break;
        }
    }

    public final void submitCar() {
        // The checks run in order; the first that fails shows its toast and returns, so each tap
        // shows at most one message and sends nothing.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        // A plate needs at least 6 characters; a VIN needs at least 17, and it is upper-cased
        // before sending.
        if (TextUtils.isEmpty(plateNumber) || plateNumber.length() < 6) {
            ToastUtilsHelper.showLongCenter("请填写正确车牌号码");
            return;
        }
        if (TextUtils.isEmpty(typeId)) {
            ToastUtilsHelper.showLongCenter("请选择车辆类型");
            return;
        }
        if (TextUtils.isEmpty(brandId)) {
            ToastUtilsHelper.showLongCenter("请选择车辆品牌");
            return;
        }
        // VIN and horsepower are read from their EditTexts here. The other fields are set only by
        // the pickers and callbacks.
        vinNumber = edVin.getText().toString();
        if (TextUtils.isEmpty(vinNumber) || vinNumber.length() < 17) {
            ToastUtilsHelper.showLongCenter("请填写正确VIN(车架号)");
            return;
        }
        vinNumber = vinNumber.toUpperCase();
        if (TextUtils.isEmpty(engineBrandId)) {
            ToastUtilsHelper.showLongCenter("请选择发动机品牌");
            return;
        }
        if (TextUtils.isEmpty(registerDate)) {
            ToastUtilsHelper.showLongCenter("请选择上牌时间");
            return;
        }
        horsepower = edMali.getText().toString();
        if (TextUtils.isEmpty(horsepower)) {
            ToastUtilsHelper.showLongCenter("请输入马力");
            return;
        }
        if (TextUtils.isEmpty(carImage)) {
            ToastUtilsHelper.showLongCenter("请添加照片");
            return;
        }
        if (TextUtils.isEmpty(yearCheckTime)) {
            ToastUtilsHelper.showLongCenter("请选择年检时间");
            return;
        }
        // Only the dimension group of the current typeName is required; other groups' values are
        // ignored.
        if (typeName.equals("载货车") || typeName.equals("自卸车") ||
                typeName.equals("冷链车") || typeName.equals("厢式货车") || typeName.equals("冷链车")) {
            if (TextUtils.isEmpty(carLength) || TextUtils.isEmpty(carWidth) || TextUtils.isEmpty(carHeight)) {
                ToastUtilsHelper.showLongCenter("请填写长宽高");
                return;
            }
        }
        if (typeName.equals("吊车")) {
            if (TextUtils.isEmpty(carTonne)) {
                ToastUtilsHelper.showLongCenter("请输入吨位");
                return;
            }
        }
        if (typeName.equals("混凝土搅拌车") || typeName.equals("散装物料车") || typeName.equals("罐车")) {
            if (TextUtils.isEmpty(cargoVolume)) {
                ToastUtilsHelper.showLongCenter("请输入容积");
                return;
            }
        }

        // The licence photos are required as a pair.
        if (TextUtils.isEmpty(runCardPhotoFront) || TextUtils.isEmpty(runCardPhotoBack)) {
            ToastUtilsHelper.showLongCenter("请补全证件照片");
            return;
        }
        // The loading dialog cannot be cancelled; it is shown before the key lookup and the
        // request.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // The stored "key" is sent with the request; if it is empty, DataError.exitApp is called
        // and nothing is posted.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        PostResFormBuilder builder = OkHttpResUtils.post()
                .url(IP.DRIVER_ADD_CAR)
                .addParams("key", key)
                .addParams("area", plateArea)
                .addParams("id", carData.get_id() + "")
                .addParams("number", plateNumber)
                .addParams("typeId", typeId)
                .addParams("typeName", typeName)
                .addParams("registeDate", registerDate)
                .addParams("parentBrandId", parentBrandId)
                .addParams("brandId", brandId)
                .addParams("brandName", parentBrandName + "-" + sonBrandName)
                .addParams("engineBrandId", engineBrandId)
                .addParams("engineBrandName", engineBrandName)
                .addParams("horsepower", horsepower)
                .addParams("image", carImage);
        // These conditions always hold here, because the checks above already required the VIN,
        // the year-check time and both photos.
        if (!TextUtils.isEmpty(vinNumber)) {
            builder.addParams("vinNumber", vinNumber);
        }
        if (!TextUtils.isEmpty(yearCheckTime)) {
            builder.addParams("yearCheckTime", yearCheckTime);
        }
        if (!TextUtils.isEmpty(runCardPhotoFront) && !TextUtils.isEmpty(runCardPhotoBack)) {
            builder.addParams("runCardPhoto", runCardPhotoFront + "," + runCardPhotoBack);
        }
        // Dimension params follow the same grouping used in validation, so each request carries
        // only length/width/height, tonne or volume.
        if (typeName.equals("载货车") || typeName.equals("自卸车") ||
                typeName.equals("冷链车") || typeName.equals("厢式货车") || typeName.equals("冷链车")) {
            builder.addParams("length", carLength);
            builder.addParams("width", carWidth);
            builder.addParams("height", carHeight);
        }
        if (typeName.equals("吊车")) {
            builder.addParams("tonne", carTonne);
        }
        if (typeName.equals("混凝土搅拌车") || typeName.equals("散装物料车") || typeName.equals("罐车")) {
            builder.addParams("volume", cargoVolume);
        }
        builder.build().execute(new NetworkErrorCallback<MsgModel>() {
            @Override
            public void onResponse(MsgModel response, int id) {
                //0为修改成功
                if (response.getCode() == 0) {
                    ToastUtilsHelper.showShortCenter("修改成功");
                    EventBus.getDefault().post("addcar");
                    mActivity.finish();
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (response.getCode() == 1) {
                    ToastUtilsHelper.showLongCenter("" + response.getMsg());
                }
            }

            @Override
            public void onAfter(int requestId) {
                // Closes the dialog that was opened before the request.
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 时间控件
     **/
    public final void initDatePicker() {
        //时间选择器
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar selectedDate = Calendar.getInstance();
        // Month index 10 is November under Calendar's 0-based months, so the earliest selectable
        // day is 1 November 1949.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1949, 10, 01);
        // The end of the range is the current moment, so no future date can be picked.
        Calendar endDate = Calendar.getInstance();
        TimePickerView.Builder pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // mode 1 fills the registration row and registerDate; any other value fills the
                // year-check row and yearCheckTime. Both are stored in formatDate's form.
                if (mode == 1) {
                    tvCarTime.setText(formatDate(date));
                    registerDate = formatDate(date);
                } else {
                    tvCarNianjianTime.setText(formatDate(date));
                    yearCheckTime = formatDate(date);
                }
            }
        });
        pvCustomTime.setType(TimePickerView.Type.YEAR_MONTH_DAY);
        pvCustomTime.setLabel("", "", "", "", "", "");
        // Overridden below, because setDividerColor is called again later in this builder chain.
        pvCustomTime.setDividerColor(-12303292);
        pvCustomTime.setContentSize(20);
        pvCustomTime.setTitleText("日期");
        pvCustomTime.setSubmitColor(Color.parseColor("#e37e00"));
        pvCustomTime.setCancelColor(Color.parseColor("#e37e00"));

        pvCustomTime.setDate(selectedDate);
        pvCustomTime.setRangDate(startDate, endDate);
        pvCustomTime.setLineSpacingMultiplier(2.5f);
        pvCustomTime.setDividerColor(Color.parseColor("#F08500"));
        pvCustomTime.setTextColorCenter(Color.parseColor("#F08500"));
        datePicker = pvCustomTime.build();
    }

    /**
     * Builds a new SimpleDateFormat on each call and formats as a four-digit year, two-digit month
     * and two-digit day joined by hyphens, matching the format initData uses for the stored date.
     */
    public final String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

}
