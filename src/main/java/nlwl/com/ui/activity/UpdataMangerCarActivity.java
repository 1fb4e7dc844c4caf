/*
 * Edits an existing vehicle record that arrives as the "data" parcelable extra. loadCarInfo copies
 * the record into string fields and bound views. Row clicks open picker screens or the shared date
 * picker, and onActivityResult writes their answers back into the same fields. submitCar then
 * validates those fields and posts them as a form to IP.DRIVER_ADD_CAR together with the record's
 * id. The type name sets bodyType, which decides whether box dimensions, lifting tonnage or tank
 * volume is collected, checked and sent.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.DriverCarModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.A2bigA;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ProvinceBean;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class UpdataMangerCarActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_shenche)
    TextView tvShenche;
    @BindView(R.id.ll_add_car_number)
    LinearLayout llAddCarNumber;
    @BindView(R.id.ll_add_car_type)
    LinearLayout llAddCarType;
    @BindView(R.id.ll_add_car_brand)
    LinearLayout llAddCarBrand;
    @BindView(R.id.ll_add_car_time)
    LinearLayout llAddCarTime;
    @BindView(R.id.ll_add_car_chicun)
    LinearLayout llAddCarChicun;
    @BindView(R.id.ll_add_fdj_brand)
    LinearLayout llAddFdjBrand;
    @BindView(R.id.ll_add_xinzi)
    LinearLayout llAddXinzi;
    @BindView(R.id.ib_camera)
    ImageButton ibCamera;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_car_brand)
    TextView tvCarBrand;
    @BindView(R.id.tv_car_time)
    TextView tvCarTime;
    @BindView(R.id.tv_car_type_chicun)
    TextView tvCarTypeChicun;
    @BindView(R.id.tv_car_chicun)
    TextView tvCarChicun;
    @BindView(R.id.tv_fdj_brand)
    TextView tvFdjBrand;
    @BindView(R.id.ed_vin)
    EditText edVin;
    @BindView(R.id.ed_mali)
    EditText edMali;
    @BindView(R.id.ll_add_car_nianjian_time)
    LinearLayout llAddCarNianjianTime;
    @BindView(R.id.tv_car_nianjian_time)
    TextView tvCarNianjianTime;

    private ArrayList<ProvinceBean> provinceList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    /**
     * Holds "1" for box dimensions, "2" for tonnage or "3" for volume; it stays empty when the
     * type needs no measurement, and the measurement row then does nothing.
     */
    private String bodyType = "";
    private String parentBrandId = "";
    private String parentBrandName = "";
    private String brandId = "";
    private String sonBrandName = "";
    /**
     * Tells the shared date picker callback which field to fill: 1 is the registration date, any
     * other value is the annual inspection date.
     */
    private int timeType = 1;
    private TimePickerView pickerView;
    /**
     * Sent as registeDate; it is filled from the loaded record and replaced with yyyy-MM-dd text
     * whenever a date is picked.
     */
    private String registerDate = "";
    private String fuelType = "柴油";
    private String ownerType = "个人";
    private String status = "1";
    /**
     * Record being edited; submitCar reads its id, so the form is only meant to submit after a
     * record was passed in.
     */
    private DriverCarModel.DataBean.ResultBean carData = null;
    /**
     * Brand list positions handed back to SelectCarBrandActivity so it can reopen at the last
     * choice; they stay 0 until a brand is picked here.
     */
    private int parentBrandPosition;
    private int sonBrandPosition;
    private ShaiXuanModel shaiXuanModel;
    /**
     * Created on the first submit and reused on later submits, so repeated taps do not stack
     * dialogs.
     */
    private DialogLoading loadingDialog;
    /**
     * Box dimensions, tonnage and volume start empty, and only the one matching the loaded type
     * gets filled, so switching type later leaves the new measurement empty until entered.
     */
    private String carLength = "";
    private String carWidth = "";
    private String carHeight = "";
    private String volume = "";
    private String tonne = "";
    /**
     * The plate is kept as an area prefix plus the remaining characters, and both are shown joined
     * in tvCarNumber.
     */
    private String carNumberArea;
    private String carNumber;
    private String typeName;
    private String typeId;
    private String vinNumber;
    private String engineBrandId;
    private String engineBrandName;
    private String horsepower;
    /**
     * Comma-separated image paths; the first entry is shown as the thumbnail on ibCamera.
     */
    private String carImage;
    /**
     * Front and back photos of the run card, sent joined as "front,back" under runCardPhoto.
     */
    private String frontPhoto;
    private String backPhoto;
    private String yearCheckTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updata_manger_car);
        ButterKnife.bind(this);
        // Only the displayed VIN goes through A2bigA; submitCar still uppercases the stored text
        // before sending.
        edVin.setTransformationMethod(new A2bigA());
        // Must run after ButterKnife.bind, because it writes into the bound views.
        loadCarInfo();
    }

    /**
     * Copies the passed record into fields and views, then builds the date picker, which is
     * created even when no record was passed.
     */
    private void loadCarInfo() {
        shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(activity);
        carData = getIntent().getParcelableExtra("data");

        if (carData != null) {
            carNumberArea = carData.getArea();
            carNumber = carData.getNumber();
            // String concatenation turns each value into text, so a null type name becomes the
            // text "null" and matches no branch below.
            typeId = "" + carData.getTypeId();
            typeName = "" + carData.getTypeName();

            // Box-body types get the dimension row, with a label ending in an asterisk; for
            // example, length 9.6, width 2.4 and height 2.5 display as "9.6*2.4*2.5 m".
            if (typeName.equals("载货车") || typeName.equals("自卸车") || typeName.equals("冷链车") || typeName.equals("厢式货车") || typeName.equals("冷链车")) {
                llAddCarChicun.setVisibility(View.VISIBLE);
                tvCarTypeChicun.setText("箱体尺寸*");
                bodyType = "1";
                tvCarChicun.setText("输入");
                carLength = "" + carData.getLength();
                carWidth = "" + carData.getWidth();
                carHeight = "" + carData.getHeight();
                tvCarChicun.setText(carLength + "*" + carWidth + "*" + carHeight + " m");
            } else if (typeName.equals("吊车")) {
                llAddCarChicun.setVisibility(View.VISIBLE);
                tvCarTypeChicun.setText("起吊吨位*");
                bodyType = "2";
                tvCarChicun.setText("输入");
                tonne = "" + carData.getTonne();
                tvCarChicun.setText(tonne + "吨");
            } else if (typeName.equals("混凝土搅拌车") || typeName.equals("散装物料车") || typeName.equals("罐车")) {
                llAddCarChicun.setVisibility(View.VISIBLE);
                tvCarTypeChicun.setText("罐体容积*");
                bodyType = "3";
                tvCarChicun.setText("输入");
                volume = "" + carData.getVolume();
                tvCarChicun.setText(volume + "m³");
            } else {
                llAddCarChicun.setVisibility(View.GONE);
            }
            parentBrandId = "" + carData.getParentBrandId();
            brandId = "" + carData.getBrandId();
            // The stored brand name is "parent-son", so "A-B" gives parent "A" and son "B"; with
            // fewer than two parts both names stay empty and the brand label shows only a space.
            String[] s = carData.getBrandName().split("-");
            if (s != null && s.length >= 2) {
                parentBrandName = s[0];
                sonBrandName = s[1];
            }
            vinNumber = carData.getVinNumber();
            engineBrandId = "" + carData.getEngineBrandId();
            engineBrandName = carData.getEngineBrandName();
            // The registration date is converted for display by TimeUtils and is sent back in that
            // form unless a new date is picked.
            registerDate = TimeUtils.getDateToText(carData.getRegisteDate() + "");
            horsepower = "" + carData.getHorsepower();

            // When the record has no inspection date, yearCheckTime stays null, so submitCar
            // refuses until one is picked.
            if (!TextUtils.isEmpty(carData.getYearCheckTime())) {
                yearCheckTime = TimeUtils.getDateToText(carData.getYearCheckTime());
            }
            carImage = carData.getImage();

            // For "a.jpg,b.jpg", only IP.IP_IMAGE + "a.jpg" is loaded into the camera button.
            String[] s1 = carImage.split(",");
            if (s1.length > 0) {
                Glide.with(activity).load(IP.IP_IMAGE + s1[0]).into(ibCamera);
            }
            // The run card photo string must hold at least two comma-separated parts; otherwise
            // front and back stay null and submitCar asks for the photos.
            String[] s2 = carData.getRunCardPhoto().split(",");
            if (s2 != null && s2.length >= 2) {
                frontPhoto = s2[0];
                backPhoto = s2[1];
            }
            tvCarNumber.setText(carNumberArea + carNumber);
            tvCarType.setText(typeName);
            tvCarBrand.setText(parentBrandName + " " + sonBrandName);
            edVin.setText(vinNumber);
            tvFdjBrand.setText(engineBrandName);
            tvCarTime.setText(registerDate);
            edMali.setText(horsepower);
            tvCarNianjianTime.setText(yearCheckTime);
        }


        initTimePicker();

    }

    /**
     * Builds a fresh formatter on each call and outputs a four-digit year, then a two-digit month
     * and day, separated by dashes.
     */
    private String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * One picker serves both date rows; it opens on today, allows dates from the fixed start in
     * startDate up to now, and writes back through timeType.
     */
    private void initTimePicker() {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1949, 10, 1);
        Calendar endDate = Calendar.getInstance();
        pickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Both the label and the field take the same formatted text, so what is shown is
                // exactly what is submitted.
                if (timeType == 1) {
                    tvCarTime.setText(formatDate(date));
                    registerDate = formatDate(date);
                } else {
                    tvCarNianjianTime.setText(formatDate(date));
                    yearCheckTime = formatDate(date);
                }
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setLabel("", "", "", "", "", "")
                .setSubmitColor(0xFF444444)
                .setContentSize(20)
                .setTitleText("日期")
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLineSpacingMultiplier(2.5f)
                .setSubmitColor(Color.parseColor("#4db3ff"))
                .setCancelColor(Color.parseColor("#4db3ff"))
                .build();

    }


    /**
     * Dispatches row and button clicks; every screen is started for a result with its own request
     * code, which onActivityResult matches.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_next:
                // Closes the keyboard before validation so that toasts and the loading dialog are
                // not hidden behind it.
                hideSoftInput(edMali, activity);
                submitCar();
                break;
            case R.id.ib_camera:
                // Passes the current photo strings so the photo screen can start prefilled; its
                // answer returns under request code 2.
                Intent intent4 = new Intent(activity, AddCarImgTwoActivity.class);
                if (!TextUtils.isEmpty(frontPhoto)) {
                    intent4.putExtra("sfz1Str", frontPhoto);
                }
                if (!TextUtils.isEmpty(backPhoto)) {
                    intent4.putExtra("sfz2Str", backPhoto);
                }
                if (!TextUtils.isEmpty(carImage)) {
                    intent4.putExtra("carStr", carImage);
                }

                startActivityForResult(intent4, 2);


                break;
            case R.id.ll_add_car_brand:

                hideSoftInput(edVin, activity);

                // The brand result comes back with request and result code 21.
                Intent intent2 = new Intent(activity, SelectCarBrandActivity.class);
                intent2.putExtra("parentPosition", parentBrandPosition);
                intent2.putExtra("sonPosition", sonBrandPosition);
                startActivityForResult(intent2, 21);
                break;
            case R.id.ll_add_fdj_brand:

                hideSoftInput(edMali, activity);

                Intent intent3 = new Intent(activity, SelectFDJBrandActivity.class);
                startActivityForResult(intent3, 22);

                break;
            case R.id.ll_add_car_time:
                hideSoftInput(edVin, activity);

                // timeType must be set before show(), since the callback reads it only when a date
                // is confirmed.
                timeType = 1;
                pickerView.show();
                break;
            case R.id.ll_add_car_nianjian_time:
                hideSoftInput(edVin, activity);

                // Same picker, but the selection now lands in the inspection date.
                timeType = 2;
                pickerView.show();
                break;
            case R.id.ll_add_car_type:

                // The type screen is expected to answer with result code 2 for request code 4.
                Intent intent1 = new Intent(activity, SelectCarTypeActivity.class);
                startActivityForResult(intent1, 4);
                break;

            // All three measurement screens share request code 3, and onActivityResult uses
            // bodyType to decide which extras to read, so bodyType must not change while a screen
            // is open.
            case R.id.ll_add_car_chicun:
                if (bodyType.equals("1")) {
                    startActivityForResult(new Intent(activity, AddXiangTiRJActivity.class), 3);
                }
                if (bodyType.equals("2")) {
                    startActivityForResult(new Intent(activity, AddQidiaoDWActivity.class), 3);
                }
                if (bodyType.equals("3")) {
                    startActivityForResult(new Intent(activity, AddGuanTiRJActivity.class), 3);
                }
                break;
            case R.id.ll_add_car_number:
                // Passes the plate body and area prefix separately so the plate screen can edit
                // them; the answer comes back under request code 1.
                Intent intent = new Intent(activity, AddCarNumberActivity.class);
                intent.putExtra("carNumberStr", carNumber);
                intent.putExtra("carNumberStrZ", carNumberArea);
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }

    /**
     * 提交车辆数据
     */
    private void submitCar() {

        // Checks run in the order shown and stop at the first failure with a toast, so only one
        // problem is reported per tap.
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }

        // The plate body without its area prefix needs at least 6 characters; "12345" is rejected
        // and "123456" passes.
        if (TextUtils.isEmpty(carNumber) || carNumber.length() < 6) {
            ToastUtils.showToastLong(activity, "请填写正确车牌号码");
            return;
        }

        if (TextUtils.isEmpty(typeId)) {
            ToastUtils.showToastLong(activity, "请选择车辆类型");
            return;
        }
        if (TextUtils.isEmpty(brandId)) {
            ToastUtils.showToastLong(activity, "请选择车辆品牌");
            return;
        }
        // The VIN is re-read from the field here, so edits typed after loading are used; 16
        // characters are rejected, 17 or more pass.
        vinNumber = edVin.getText().toString();
        if (TextUtils.isEmpty(vinNumber) || vinNumber.length() < 17) {
            ToastUtils.showToastLong(activity, "请填写正确VIN(车架号)");
            return;
        }
        vinNumber = vinNumber.toUpperCase();
        if (TextUtils.isEmpty(engineBrandId)) {
            ToastUtils.showToastLong(activity, "请选择发动机品牌");
            return;
        }

        if (TextUtils.isEmpty(registerDate)) {
            ToastUtils.showToastLong(activity, "请选择上牌时间");
            return;
        }
        // Horsepower is also taken from the text field at submit time; only emptiness is checked,
        // not the number format.
        horsepower = edMali.getText().toString();
        if (TextUtils.isEmpty(horsepower)) {
            ToastUtils.showToastLong(activity, "请输入马力");
            return;
        }

        if (TextUtils.isEmpty(carImage)) {
            ToastUtils.showToastLong(activity, "请添加照片");
            return;
        }
        if (TextUtils.isEmpty(yearCheckTime)) {
            ToastUtils.showToastLong(activity, "请选择年检时间");
            return;
        }

        // The measurement checks are keyed on typeName with the same groups that set bodyType, so
        // only the measurement for the current type is required.
        if (typeName.equals("载货车") || typeName.equals("自卸车") || typeName.equals("冷链车") || typeName.equals("厢式货车") || typeName.equals("冷链车")) {
            if (TextUtils.isEmpty(carLength) || TextUtils.isEmpty(carWidth) || TextUtils.isEmpty(carHeight)) {
                ToastUtils.showToastLong(activity, "请填写长宽高");
                return;
            }
        }
        if (typeName.equals("吊车")) {
            if (TextUtils.isEmpty(tonne)) {
                ToastUtils.showToastLong(activity, "请输入吨位");
                return;
            }

        }
        if (typeName.equals("混凝土搅拌车") || typeName.equals("散装物料车") || typeName.equals("罐车")) {
            if (TextUtils.isEmpty(volume)) {
                ToastUtils.showToastLong(activity, "请输入容积");
                return;
            }

        }
        // Both run card photos are required, even though the send step below also guards them.
        if (TextUtils.isEmpty(frontPhoto) || TextUtils.isEmpty(backPhoto)) {
            ToastUtils.showToastLong(activity, "请补全证件照片");
            return;
        }
        // The dialog is non-cancellable, so it stays up until onResponse or onError dismisses it.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }


        // The id taken from carData is what ties this form to the existing record; the other
        // fields are the values gathered on this screen.
        com.zhy.http.okhttp.builder.PostFormBuilder obj = com.zhy.http.okhttp.OkHttpUtils.post().url(IP.DRIVER_ADD_CAR)
                .addParams("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
                .addParams("area", carNumberArea)
                .addParams("id", carData.get_id() + "")
                .addParams("number", carNumber)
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


        // These values have already passed validation by this point, so each of these parameters
        // is included.
        if (!TextUtils.isEmpty(vinNumber))
            obj.addParams("vinNumber", vinNumber);
        if (!TextUtils.isEmpty(yearCheckTime))
            obj.addParams("yearCheckTime", yearCheckTime);
        if (!TextUtils.isEmpty(frontPhoto) && !TextUtils.isEmpty(backPhoto)) {
            obj.addParams("runCardPhoto", frontPhoto + "," + backPhoto);
        }
        // Only the measurement fields for the current type group are sent, matching the checks
        // above.
        if (typeName.equals("载货车") || typeName.equals("自卸车") || typeName.equals("冷链车") || typeName.equals("厢式货车") || typeName.equals("冷链车")) {
            obj.addParams("length", carLength);
            obj.addParams("width", carWidth);
            obj.addParams("height", carHeight);
        }
        if (typeName.equals("吊车")) {
            obj.addParams("tonne", tonne);
        }
        if (typeName.equals("混凝土搅拌车") || typeName.equals("散装物料车") || typeName.equals("罐车")) {
            obj.addParams("volume", volume);
        }

        obj.build()
                .execute(new ResultCallBack<MsgModel>() {
                    @Override
                    public void onResponse(MsgModel response, int id) {
                        handleResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(activity, "" + e.getMessage());
                        }
                        loadingDialog.dismiss();
                    }

                    // Code 0 shows success, posts the string "addcar" on the default EventBus and
                    // closes the screen. The no-permission message triggers DataError.exitApp.
                    // Code 1 shows the server message, and any other response only closes the
                    // dialog.
                    public void handleResponse(MsgModel response, int id) {
                        loadingDialog.dismiss();
                        if (response.getCode() == 0) {
                            ToastUtils.showToastShort(activity, "修改成功");
                            EventBus.getDefault().post("addcar");
                            activity.finish();
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else if (response.getCode() == 1) {
                            ToastUtils.showToastLong(activity, "" + response.getMsg());
                        }
                    }
                });


    }


    /**
     * Each branch requires a matching pair of request and result codes, so a screen that returns
     * another code leaves every field unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Stores the brand ids, names and list positions together, so the next brand pick can
        // reopen at this choice.
        if (requestCode == 21 && resultCode == 21) {//品牌
            if (data != null) {
                brandId = data.getStringExtra("sonId");
                parentBrandId = data.getStringExtra("parentId");
                sonBrandName = data.getStringExtra("sonStr");
                parentBrandName = data.getStringExtra("parentStr");
                parentBrandPosition = data.getIntExtra("parentPosition", 0);
                sonBrandPosition = data.getIntExtra("sonPosition", 0);
                tvCarBrand.setText(parentBrandName + " " + sonBrandName);
            }
        }
        // The engine brand id is sent as engineBrandId, and its name both fills the label and is
        // sent.
        if (requestCode == 22 && resultCode == 22) {//发动机
            if (data != null) {
                engineBrandId = data.getStringExtra("fdjId");
                engineBrandName = data.getStringExtra("fdjIdStr");
                tvFdjBrand.setText(engineBrandName);
            }
        }
        // Reads only the extras that belong to the current bodyType and refreshes the measurement
        // label in the same format loadCarInfo uses.
        if (requestCode == 3 && resultCode == 3) {//车身尺寸、吨位或容积
            if (data != null) {
                if (bodyType.equals("1")) {//必填
                    carLength = data.getStringExtra("carLength");
                    carWidth = data.getStringExtra("carWidth");
                    carHeight = data.getStringExtra("carHeight");
                    tvCarChicun.setText(carLength + "*" + carWidth + "*" + carHeight + " m");
                }
                if (bodyType.equals("2")) {//必填
                    tonne = data.getStringExtra("carDunWei");

                    tvCarChicun.setText(tonne + "吨");
                }
                if (bodyType.equals("3")) {//必填
                    volume = data.getStringExtra("carRongJi");
                    tvCarChicun.setText(volume + "m³");
                }

            }
        }


        //车牌号
        if (requestCode == 1 && resultCode == 1) {
            // Replaces both plate parts together, so the area prefix and plate body always come
            // from the same answer.
            if (data != null) {
                carNumber = data.getStringExtra("carNumberStr");
                carNumberArea = data.getStringExtra("carNumberStrZ");
                tvCarNumber.setText(carNumberArea + carNumber);
            }
        }


        // Changing type resets bodyType and the row label, now without an asterisk, but keeps any
        // stored measurements; going from a crane to a box type leaves the dimensions empty, so
        // submitCar asks for them.
        if (requestCode == 4 && resultCode == 2) {//车辆类型
            if (data != null) {
                typeId = data.getStringExtra("truckTypeId");
                typeName = data.getStringExtra("truckTypeIdStr");
                tvCarType.setText(typeName);
                if (typeName.equals("载货车") || typeName.equals("自卸车") || typeName.equals("冷链车") || typeName.equals("厢式货车") || typeName.equals("冷链车")) {
                    llAddCarChicun.setVisibility(View.VISIBLE);
                    tvCarTypeChicun.setText("箱体尺寸");
                    bodyType = "1";
                } else if (typeName.equals("吊车")) {
                    llAddCarChicun.setVisibility(View.VISIBLE);
                    tvCarTypeChicun.setText("起吊吨位");
                    bodyType = "2";
                } else if (typeName.equals("混凝土搅拌车") || typeName.equals("散装物料车") || typeName.equals("罐车")) {
                    llAddCarChicun.setVisibility(View.VISIBLE);
                    tvCarTypeChicun.setText("罐体容积");
                    bodyType = "3";
                } else {
                    llAddCarChicun.setVisibility(View.GONE);
                }
            }
        }

        // Replaces all three photo strings with the returned ones and reloads the thumbnail from
        // the first car image.
        if (requestCode == 2 && resultCode == 2) {//图片
            if (data != null) {
                frontPhoto = data.getStringExtra("sfz1Str");
                backPhoto = data.getStringExtra("sfz2Str");
                carImage = data.getStringExtra("carStr");
                String[] s1 = carImage.split(",");
                if (s1.length > 0) {
                    Glide.with(activity).load(IP.IP_IMAGE + s1[0]).into(ibCamera);
                }
            }
        }

    }

    /**
     * Closes the keyboard of the window that holds the given field; the field supplies only the
     * window token, so any field on this screen works.
     */
    public void hideSoftInput(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
