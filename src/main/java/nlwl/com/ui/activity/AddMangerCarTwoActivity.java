/*
 * Collects one vehicle's details for a driver account through a form whose rows each open another
 * screen with startActivityForResult; the answers come back in onActivityResult, matched by equal
 * request and result codes (1 plate, 2 photos, 3 size, 21 brand, 22 engine brand). The truck type
 * name from the launching Intent picks in initData which size row is shown and sets sizeType,
 * which later chooses both the size screen and how its result is read. Both date rows share one
 * TimePickerView, rebuilt on every tap, with pickerType deciding which field a chosen date fills.
 * The next button runs submitAddCar, which checks fields in a fixed order, posts the form, and on
 * success posts "addcar" on EventBus and closes.
 */
package nlwl.com.ui.activity;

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

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.synolin.activity.AddCarImgTwoActivity;
import nlwl.com.ui.synolin.activity.AddGuanTiRJActivity;
import nlwl.com.ui.synolin.activity.AddQidiaoDWActivity;
import nlwl.com.ui.synolin.activity.AddXiangTiRJActivity;
import nlwl.com.ui.synolin.activity.SynoLinEngineBrandSelectActivity;
import nlwl.com.ui.utils.A2bigA;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

/**
 * 司机车 添加车辆
 */

public class AddMangerCarTwoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_shenche)
    TextView tvShenche;
    @BindView(R.id.ib_camera)
    ImageButton ibCamera;
    /**
     * Plate number and its area prefix, filled by the request-1 result and handed back to the
     * plate screen so it opens prefilled.
     */
    private String carNumber;
    private String carNumberArea;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.ll_add_car_number)
    LinearLayout llAddCarNumber;
    @BindView(R.id.tv_car_brand)
    TextView tvCarBrand;
    @BindView(R.id.ll_add_car_brand)
    LinearLayout llAddCarBrand;
    @BindView(R.id.tv_fdj_brand)
    TextView tvFdjBrand;
    @BindView(R.id.ll_add_fdj_brand)
    LinearLayout llAddFdjBrand;
    @BindView(R.id.ed_vin)
    EditText edVin;
    @BindView(R.id.tv_car_time)
    TextView tvCarTime;
    @BindView(R.id.ll_add_car_time)
    LinearLayout llAddCarTime;
    @BindView(R.id.ed_mali)
    EditText edMali;
    @BindView(R.id.ll_add_xinzi)
    LinearLayout llAddXinzi;
    @BindView(R.id.tv_car_nianjian_time)
    TextView tvCarNianjianTime;
    @BindView(R.id.ll_add_car_nianjian_time)
    LinearLayout llAddCarNianjianTime;
    @BindView(R.id.tv_car_type_chicun)
    TextView tvCarTypeChicun;
    @BindView(R.id.tv_car_chicun)
    TextView tvCarChicun;
    @BindView(R.id.ll_add_car_chicun)
    LinearLayout llAddCarChicun;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Read once from the launching Intent; the type name is compared against the same literal
     * names in initData, in the checks of submitAddCar and when building the request, so a new
     * type group must be added in all three places.
     */
    private String truckTypeId;
    private String truckTypeName;
    /**
     * Set only by the request-21 result; submitAddCar refuses to post until brandId is non-empty.
     */
    private String brandParentId= "";
    private String brandParentName= "";
    private String brandId= "";
    private String brandName= "";
    private String engineBrandId;
    private String engineBrandName;

    /**
     * Last picked brand positions, default 0, sent back to the brand screen so it reopens at the
     * previous choice.
     */
    private int parentPosition;
    private int sonPosition;
    /**
     * 1箱体尺寸 2起吊吨位 3罐体容积
     */
    private String sizeType = "";
    /**
     * Rebuilt by initDatePicker on each date-row tap; its listener reads pickerType when a date is
     * picked.
     */
    private TimePickerView datePicker;
    private int pickerType = 1;//1 上牌时间 2 下次年检时间
    /**
     * Filled only by the date picker as yyyy-MM-dd text; both dates must be non-empty before
     * submitting.
     */
    private String registerDate = "";
    private String yearCheckTime;
    /**
     * Only the group matching sizeType is filled by the size screen; starting at "" lets
     * TextUtils.isEmpty detect an unset value.
     */
    private String carLength ="";
    private String carWidth ="";
    private String carHeight ="";
    private String carTonne ="";
    private String carVolume ="";
    /**
     * Set from the request-2 result; carPhotos is a comma-separated list, and the two certificate
     * photos are posted joined as runCardPhoto.
     */
    private String idCardPhoto1;
    private String idCardPhoto2;
    private String carPhotos;
    private String vinNumber;
    private String horsepower;
    /**
     * Created on the first submit and reused for later attempts; both callbacks dismiss it.
     */
    private DialogLoading loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_manager_driver_two_car);
        ButterKnife.bind(this);
        // A transformation method changes only how the text is shown, so submitAddCar uppercases
        // the VIN text itself before posting it.
        edVin.setTransformationMethod(new A2bigA());
        initData();
    }



    private void initData() {
        truckTypeId = getIntent().getStringExtra("truckTypeId");
        truckTypeName = getIntent().getStringExtra("truckTypeIdStr");
        // Type names fall into three size groups; for example the crane name shows the row
        // labelled for lifting tonnage and sets sizeType "2". A name outside every group hides the
        // row and leaves sizeType "", so no size screen can be opened.
        if(truckTypeName.equals("载货车") || truckTypeName.equals("自卸车") || truckTypeName.equals("冷链车") || truckTypeName.equals("厢式货车")  || truckTypeName.equals("冷链车")){
            llAddCarChicun.setVisibility(View.VISIBLE);
            tvCarTypeChicun.setText("箱体尺寸");
            sizeType = "1";
        }else if(truckTypeName.equals("吊车")){
            llAddCarChicun.setVisibility(View.VISIBLE);
            tvCarTypeChicun.setText("起吊吨位");
            sizeType = "2";
        }else if(truckTypeName.equals("混凝土搅拌车") || truckTypeName.equals("散装物料车") || truckTypeName.equals("罐车")){
            llAddCarChicun.setVisibility(View.VISIBLE);
            tvCarTypeChicun.setText("罐体容积");
            sizeType = "3";
        }else{
            llAddCarChicun.setVisibility(View.GONE);
        }
        // Built once here with pickerType at its default of 1; each date-row tap builds it again.
        initDatePicker();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The positions are kept for reopening the brand screen; the label shows parent and child
        // brand separated by a space.
        if(requestCode == 21 && resultCode ==21 && data != null){//车辆品牌
            brandId = data.getStringExtra("sonId");
            brandParentId = data.getStringExtra("parentId");
            brandName = data.getStringExtra("sonStr");
            brandParentName = data.getStringExtra("parentStr");
            parentPosition = data.getIntExtra("parentPosition",0);
            sonPosition = data.getIntExtra("sonPosition",0);
            tvCarBrand.setText(brandParentName + " "+brandName);
        }
        if(requestCode == 22 && resultCode ==22 && data != null){//发动机品牌
            engineBrandId = data.getStringExtra("fdjId");
            engineBrandName = data.getStringExtra("fdjIdStr");
            tvFdjBrand.setText(engineBrandName);
        }
        // sizeType decides which extras are read; for sizeType "1" with length 4.2, width 2.1 and
        // height 2.0 the row reads "4.2*2.1*2.0 m".
        if(requestCode == 3 && resultCode == 3 && data != null){//车辆尺寸
            if(sizeType.equals("1")){
                carLength = data.getStringExtra("carLength");
                carWidth = data.getStringExtra("carWidth");
                carHeight = data.getStringExtra("carHeight");
                tvCarChicun.setText(carLength+"*"+carWidth+"*"+carHeight+" m");
            } else if(sizeType.equals("2")){
                carTonne = data.getStringExtra("carDunWei");
                tvCarChicun.setText(carTonne+"吨");
            } else if(sizeType.equals("3")){
                carVolume = data.getStringExtra("carRongJi");
                tvCarChicun.setText(carVolume+"m³");
            }

        }
        // The label shows the area prefix directly followed by the number, while the two parts
        // stay separate for posting as area and number.
        if(requestCode == 1 && resultCode == 1 && data != null){//车牌号
            carNumber = data.getStringExtra("carNumberStr");
            carNumberArea = data.getStringExtra("carNumberStrZ");
            tvCarNumber.setText(carNumberArea +""+carNumber);
        }
        if(requestCode == 2 && requestCode ==2 && data != null){//获取图片
            idCardPhoto1 = data.getStringExtra("sfz1Str");
            idCardPhoto2 = data.getStringExtra("sfz2Str");
            carPhotos = data.getStringExtra("carStr");
            // Only the first path of the comma-separated list is loaded, prefixed with
            // IP.IP_IMAGE, into the camera button as a preview.
            String[] split = carPhotos.split(",");
            if(split.length >0 ){
                //加载第一张图片
                Glide.with(mActivity).load(IP.IP_IMAGE+split[0]).into(ibCamera);
            }

        }

    }

    @Override
    public void onClick(View v) {
        // ViewBinding makes this activity the click listener of the nine views handled below.
        switch(v.getId()){
            case R.id.ib_back:
                finish();
                break;
            case R.id.ll_add_car_number://车牌
                Intent intent1 = new Intent(mActivity, AddCarNumberActivity.class);
                intent1.putExtra("carNumberStr",carNumber);
                intent1.putExtra("carNumberStrZ",carNumberArea);
                startActivityForResult(intent1,1);
                break;
            case R.id.ib_camera:
                Intent intent2 = new Intent(mActivity, AddCarImgTwoActivity.class);
                // Only values already picked are passed, so the photo screen can show the current
                // selection.
                if(!TextUtils.isEmpty(idCardPhoto1)){
                    intent2.putExtra("sfz1Str",idCardPhoto1);
                }
                if(!TextUtils.isEmpty(idCardPhoto2)){
                    intent2.putExtra("sfz2Str",idCardPhoto2);
                }
                if(!TextUtils.isEmpty(carPhotos)){
                    intent2.putExtra("carStr",carPhotos);
                }
                startActivityForResult(intent2,2);
                break;
            case R.id.ll_add_car_brand:
                closeKeybord(edVin,mActivity);
                Intent intent21 = new Intent(mActivity, SelectCarBrandActivity.class);
                intent21.putExtra("parentPosition",parentPosition);
                intent21.putExtra("sonPosition",sonPosition);
                startActivityForResult(intent21,21);
                break;
            case R.id.ll_add_fdj_brand:
                closeKeybord(edMali,mActivity);
                Intent intent22 = new Intent(mActivity, SynoLinEngineBrandSelectActivity.class);
                startActivityForResult(intent22,22);
                break;
            // All three size screens share request code 3, so onActivityResult uses the same
            // sizeType to know which extras to read; with sizeType "" nothing opens.
            case R.id.ll_add_car_chicun:
                if(sizeType.equals("1")){
                    Intent intent31 = new Intent(mActivity, AddXiangTiRJActivity.class);
                    startActivityForResult(intent31,3);
                }
                if(sizeType.equals("2")){
                    Intent intent31 = new Intent(mActivity, AddQidiaoDWActivity.class);
                    startActivityForResult(intent31,3);
                }
                if(sizeType.equals("3")){
                    Intent intent31 = new Intent(mActivity, AddGuanTiRJActivity.class);
                    startActivityForResult(intent31,3);
                }

                break;
            case R.id.ll_add_car_time:
                closeKeybord(edVin,mActivity);
                // pickerType must be set before rebuilding, because the picker's upper limit is
                // chosen at build time and the listener routes the date by this value.
                pickerType = 1;
                initDatePicker();
                datePicker.show();
                break;
            case R.id.ll_add_car_nianjian_time:
                closeKeybord(edVin,mActivity);
                pickerType = 2;
                initDatePicker();
                datePicker.show();
                break;
            case R.id.btn_next:
                closeKeybord(edMali,mActivity);
                submitAddCar();
                break;
        }
    }

    /**
     * 初始化时间选择器
     */
    private void initDatePicker() {

        // The picker opens on today's date.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero, so the month argument 10 selects the eleventh month as
        // the start of the range.
        startDate.set(1949, 10, 1);
        // For the registration date the range ends at the current moment; the inspection date has no upper bound.
        Calendar endDate = Calendar.getInstance();

        //时间选择器
        TimePickerView.Builder pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if(pickerType ==1){
                    tvCarTime.setText(formatDate(date));
                    registerDate = formatDate(date);
                }else{
                    tvCarNianjianTime.setText(formatDate(date));
                    yearCheckTime = formatDate(date);
                }

            }
        });
            pvTime.setType(TimePickerView.Type.YEAR_MONTH_DAY);

        pvTime.setLabel("", "", "", "", "", "");

        pvTime.setDividerColor(0xFF444444);
        pvTime.setContentSize(20);


        pvTime.setTitleText("日期");
        pvTime.setDate(selectedDate);
        pvTime.setRangDate(startDate, pickerType == 1 ? endDate : null);
        pvTime.setSubmitColor(Color.parseColor("#e37e00"));
        pvTime.setCancelColor(Color.parseColor("#e37e00"));
        pvTime.setLineSpacingMultiplier(2.5f);
        pvTime.setDividerColor(Color.parseColor("#F08500"));
        pvTime.setTextColorCenter(Color.parseColor("#F08500"));
        datePicker = pvTime.build();
    }

    /**
     * 格式化 picker 时间
     */
    private String formatDate(Date date) {
        // Zero-padded year-month-day with hyphens, the form stored in registerDate and
        // yearCheckTime and posted as is.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * 添加车辆
     */
    private void submitAddCar() {
        // Checks run in this order and the first failure shows a toast and returns before any
        // request is made, so the user sees one problem at a time.
        if(!NetUtils.isConnected(mActivity)){
            ToastUtils.showToastLong(mActivity,"网络不可用");
            return;
        }
        // carNumber holds the number part without the area prefix and must have at least six
        // characters.
        if(TextUtils.isEmpty(carNumber) || carNumber.length() < 6){
            ToastUtils.showToastLong(mActivity,"请填写正确车牌号码");
            return ;
        }
        if(TextUtils.isEmpty(truckTypeId)){
            ToastUtils.showToastLong(mActivity, "请选择车辆类型");
            return;
        }
        if(TextUtils.isEmpty(brandId)){
            ToastUtils.showToastLong(mActivity, "请选择车辆品牌");
            return;
        }
        vinNumber = edVin.getText().toString();
        // At least 17 characters are required; longer input passes this check.
        if(TextUtils.isEmpty(vinNumber) || vinNumber.length() < 17){
            ToastUtils.showToastLong(mActivity, "请填写正确VIN(车架号)");
            return;
        }
        vinNumber = vinNumber.toUpperCase();
        if(TextUtils.isEmpty(engineBrandId)){
            ToastUtils.showToastLong(mActivity, "请选择发动机品牌");
            return;
        }
        if(TextUtils.isEmpty(registerDate)){
            ToastUtils.showToastLong(mActivity, "请选择上牌时间");
            return;
        }
        horsepower = edMali.getText().toString();
        if(TextUtils.isEmpty(horsepower)){
            ToastUtils.showToastLong(mActivity, "请输入马力");
            return;
        }
        if(TextUtils.isEmpty(carPhotos)){
            ToastUtils.showToastLong(mActivity, "请添加照片");
            return;
        }
        if(TextUtils.isEmpty(yearCheckTime)){
            ToastUtils.showToastLong(mActivity, "请选择年检时间");
            return;
        }
        // The size check follows the same type groups as initData, so only the value shown for
        // this truck type is required.
        if(truckTypeName.equals("载货车") || truckTypeName.equals("自卸车") || truckTypeName.equals("冷链车") || truckTypeName.equals("厢式货车")  || truckTypeName.equals("冷链车")){
            if(TextUtils.isEmpty(carLength) || TextUtils.isEmpty(carWidth) || TextUtils.isEmpty(carHeight)){
                ToastUtils.showToastLong(mActivity, "请填写长宽高");
                return;
            }
        }
        if(truckTypeName.equals("吊车")){
            if(TextUtils.isEmpty(carTonne)){
                ToastUtils.showToastLong(mActivity, "请输入吨位");
                return;
            }
        }

        if(truckTypeName.equals("混凝土搅拌车") || truckTypeName.equals("散装物料车") || truckTypeName.equals("罐车")){
            if(TextUtils.isEmpty(carVolume)){
                ToastUtils.showToastLong(mActivity, "请输入容积");
                return;
            }
        }
        // Both certificate photos are required, not just one.
        if(TextUtils.isEmpty(idCardPhoto1) || TextUtils.isEmpty(idCardPhoto2)){
            ToastUtils.showToastLong(mActivity, "请补全证件照片");
            return;
        }
        // Shown before posting and dismissed in both onError and onResponse.
        if(loadingDialog == null){
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        }else{
            loadingDialog.show();
        }
        // The session key comes from shared preferences; the brand is sent as "parent-child", for
        // example "A-B" for parent A and child B.
        PostResFormBuilder postBuilder = OkHttpResUtils.post().url(IP.DRIVER_ADD_CAR)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("area", carNumberArea)
                .addParams("number", carNumber)
                .addParams("typeId", truckTypeId)
                .addParams("typeName", truckTypeName)
                .addParams("registeDate", registerDate)
                .addParams("parentBrandId", brandParentId)
                .addParams("brandId", brandId)
                .addParams("brandName", brandParentName + "-" + brandName)
                .addParams("engineBrandId", engineBrandId)
                .addParams("engineBrandName", engineBrandName)
                .addParams("horsepower", horsepower)
                .addParams("image", carPhotos);
        if(!TextUtils.isEmpty(vinNumber)){
            postBuilder.addParams("vinNumber", vinNumber);
        }
        if(!TextUtils.isEmpty(yearCheckTime)){
            postBuilder.addParams("yearCheckTime", yearCheckTime);
        }
        if(!TextUtils.isEmpty(idCardPhoto1) && !TextUtils.isEmpty(idCardPhoto2)){
            postBuilder.addParams("runCardPhoto", idCardPhoto1 + "," + idCardPhoto2);
        }

        // Only the size fields of the truck type's group are added, matching what was validated
        // above.
        if(truckTypeName.equals("载货车") || truckTypeName.equals("自卸车") || truckTypeName.equals("冷链车") || truckTypeName.equals("厢式货车")  || truckTypeName.equals("冷链车")){
            postBuilder.addParams("length",carLength);
            postBuilder.addParams("width",carWidth);
            postBuilder.addParams("height",carHeight);
        }
        if(truckTypeName.equals("吊车")){
            postBuilder.addParams("tonne",carTonne);
        }

        if(truckTypeName.equals("混凝土搅拌车") || truckTypeName.equals("散装物料车") || truckTypeName.equals("罐车")){
            postBuilder.addParams("volume",carVolume);
        }
        // Both callbacks use mActivity, so they show toasts and finish through the current
        // activity.
        postBuilder.build().execute(new ResultResCallBack<MsgModel>() {
            @Override
            public void onError(Call call, Exception e, int requestId) {
                e.printStackTrace();
                // Timeouts and refused connections get fixed messages; any other error shows the
                // exception message.
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    ToastUtils.showToastLong(mActivity,"网络连接超时");
                } else if (e instanceof ConnectException) {
                    //判断连接异常
                    ToastUtils.showToastLong(mActivity,"网络连接失败");
                }else{
                    ToastUtils.showToastLong(mActivity,""+e.getMessage());
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(MsgModel response, int requestId) {
                loadingDialog.dismiss();
                // Code 0 means success: the string "addcar" is posted on the default EventBus so
                // subscribers learn a car was added, and the screen closes.
                if(response.getCode() == 0){
                    ToastUtils.showToastShort(mActivity,"添加成功");
                    EventBus.getDefault().post("addcar");
                    mActivity.finish();

                }else if(response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")){
                    DataError.exitApp(mActivity);
                }else if(response.getCode() ==1){
                    ToastUtils.showToastLong(mActivity,""+response.getMsg());
                }

            }
        });

    }
}
