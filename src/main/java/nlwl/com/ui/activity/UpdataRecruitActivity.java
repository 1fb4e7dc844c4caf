/*
 * Lets the user edit, open or close, or delete an existing recruitment posting passed in through
 * the intent extra "data". initData copies the posting into String fields and fills the bound
 * views. Pickers and child screens, started with request codes 1, 2, 4 and 21, then overwrite
 * those fields. submitRecruit checks them and posts them to IP.FABU_RECRUIT, while
 * toggleRecruitStatus and deleteRecruit post to their own endpoints. All three requests share one
 * loading dialog, and each posts an EventBus string and finishes the activity once the server
 * returns code 0.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.bigkoo.pickerview.OptionsPickerView;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.MyRecruitModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.synolin.activity.AddCarImgTwoActivity;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.EmojiUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.PhoneNumberUtils;
import nlwl.com.ui.utils.ProvinceBean;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import listener.ConfirmDialogListener;

/**
 * The class itself is the click listener, and onClick picks the action by view id.
 */
public class UpdataRecruitActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.ed_name)
    public EditText edName;
    @BindView(R.id.ed_phone)
    public EditText edPhone;
    @BindView(R.id.ll_close_recruit)
    public LinearLayout llCloseRecruit;
    @BindView(R.id.ll_delete)
    public LinearLayout llDelete;
    @BindView(R.id.ll_add_car_type)
    public LinearLayout llAddCarType;
    @BindView(R.id.tv_car_type)
    public TextView tvCarType;
    @BindView(R.id.tv_close)
    public TextView tvClose;
    @BindView(R.id.ll_add_jialing)
    public LinearLayout llAddJialing;
    @BindView(R.id.tv_jialing)
    public TextView tvJialing;
    @BindView(R.id.ed_man_number)
    public EditText edManNumber;
    @BindView(R.id.ll_add_xinzi)
    public LinearLayout llAddXinzi;
    @BindView(R.id.tv_xinzi)
    public TextView tvXinzi;
    @BindView(R.id.ll_add_quyu)
    public LinearLayout llAddQuyu;
    @BindView(R.id.tv_quyu)
    public TextView tvQuyu;
    @BindView(R.id.ll_add_jiazhao_type)
    public LinearLayout llAddJiazhaoType;
    @BindView(R.id.tv_jiazhao_type)
    public TextView tvJiazhaoType;
    @BindView(R.id.ll_add_describe)
    public LinearLayout llAddDescribe;
    @BindView(R.id.iv_describe)
    public ImageView ivDescribe;
    @BindView(R.id.tv_shenche)
    public TextView tvShenche;
    @BindView(R.id.ll_updata)
    public LinearLayout llUpdata;
    @BindView(R.id.ib_camera)
    public ImageButton ibCamera;
    /**
     * Created on the first request and reused by the other requests, so at most one instance
     * exists per activity.
     */
    public DialogLoading loadingDialog;
    /**
     * Replaced by a freshly built picker every time one of the three picker methods runs.
     */
    public OptionsPickerView pickerView;
    /**
     * Loaded in initData only when a posting was passed in; showCardTypePicker reloads it if it or
     * its card-level list is missing.
     */
    public ShaiXuanModel shaiXuanModel;
    /**
     * Stays null when the intent carries no "data" extra, in which case initData leaves every
     * field at its default.
     */
    public MyRecruitModel.DataBean.ResultBean recruitData;
    /**
     * Passed in by the caller and echoed back in the EventBus message that toggleRecruitStatus
     * posts.
     */
    public String position;
    /**
     * Reused as the single-column item list by all three pickers; each picker clears it before
     * refilling, so a selected index always matches the list that picker just built.
     */
    public ArrayList<ProvinceBean> provinceOptions = new ArrayList<>();
    public ArrayList<ArrayList<String>> cityOptions = new ArrayList<>();
    /**
     * These String fields hold the form state; they start empty so submitRecruit can test each
     * with TextUtils.isEmpty.
     */
    public String driveTypeId = "";
    public String driveTypeName = "";
    public String salary = "";
    public String cityId = "";
    public String cityName = "";
    public String provinceId = "";
    public String provinceName = "";
    public String driveCardTypeId = "";
    public String driveCardType = "";
    public String describe = "";
    /**
     * runCardFront and runCardBack are sent together as one "front,back" string, and only when
     * both are non-empty.
     */
    public String runCardFront = "";
    public String runCardBack = "";
    /**
     * Comma-separated photo list; only its first entry is shown on ibCamera.
     */
    public String truckPhoto = "";
    /**
     * Defaults to "1", so the driveOld check in submitRecruit passes even if the age picker is
     * never opened.
     */
    public String driveOld="1";
    /**
     * Filled lazily on the first salary picker open; a picked index is looked up here.
     */
    public ArrayList<String> salaryOptions = new ArrayList<>();
    /**
     * Sent as the "id" parameter of the update request.
     */
    public String recruitId = "";
    /**
     * Returned by the address screen and handed back to it the next time it is opened.
     */
    public int provincePosition = 0;
    public int cityPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The add-recruit layout is reused for editing.
        setContentView(R.layout.activity_add_recruit);
        // Binding must run before initData, because initData writes into the bound views.
        ButterKnife.bind(this);
        initData();
    }

    public final void initData() {
        EmojiUtils.setEmojiFilterLength(edName, 8);
        recruitData = getIntent().getParcelableExtra("data");
        position = getIntent().getStringExtra("position");
        // Without a posting nothing is copied, so the form starts empty apart from driveOld.
        if (recruitData != null) {
            shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
            // Appending "" turns each getter result into a String so it can be sent as a form
            // parameter.
            recruitId = recruitData.get_id() + "";
            driveTypeId = recruitData.getDriveTypeId() + "";
            driveTypeName = recruitData.getDriveTypeName();
            provinceId = recruitData.getProvince() + "";
            provinceName = recruitData.getProvinceName() + "";
            cityId = recruitData.getCity() + "";
            cityName = recruitData.getCityName();
            driveCardTypeId = recruitData.getDriveCardTypeId() + "";
            driveCardType = recruitData.getDriveCardType() + "";
            describe = recruitData.getDescribe();
            // The run card photo string is taken here only when it splits into exactly two parts,
            // front then back.
            if (!TextUtils.isEmpty(recruitData.getRunCardPhoto())){
                String[]cy=recruitData.getRunCardPhoto().split(",");
                if (cy.length==2){
                    runCardFront=cy[0];
                    runCardBack=cy[1];
                }
            }
            // Status 0 labels the button with the close action and any other status with the open
            // action; toggleRecruitStatus sends the opposite status.
            if (recruitData.getStatus() == 0) {
                tvClose.setText("关闭职位");
            } else {
                tvClose.setText("开启职位");
            }
            tvCarType.setText(driveTypeName);
            // The stored value is shown with a year suffix, for example driveOld 3 displays as
            // "3年".
            tvJialing.setText(recruitData.getDriveOld() + "年");
            driveOld=recruitData.getDriveOld()+"";
            edManNumber.setText(recruitData.getNumber() + "");
            tvXinzi.setText(recruitData.getSalary());
            tvQuyu.setText(provinceName + " " + cityName);
            tvJiazhaoType.setText(driveCardType);
            edName.setText(recruitData.getContacts());
            edPhone.setText(recruitData.getMobile());
            // Copying the saved salary lets submitRecruit pass its salary check without the picker
            // being reopened.
            salary = recruitData.getSalary();
            // A non-empty description switches the description icon to the done image.
            if (!TextUtils.isEmpty(recruitData.getDescribe())) {
                ivDescribe.setImageResource(R.drawable.chenggong);
            }
            truckPhoto=recruitData.getTruckPhoto();
            // For example "a.jpg,b.jpg" loads IP.IP_IMAGE + "a.jpg" into the camera button.
            if (!TextUtils.isEmpty(truckPhoto)){
                String[]IMaGE=truckPhoto.split(",");
                if (IMaGE.length>0){
                    Glide.with(mActivity).load(IP.IP_IMAGE + IMaGE[0]).into(ibCamera);
                }
            }
            // This second parse also handles a single entry: "x.jpg" sets only runCardFront, and
            // runCardBack keeps its value, so submitRecruit then omits runCardPhoto unless
            // runCardBack was already filled.
            if (recruitData.getRunCardPhoto()!=null){
                String imgs=recruitData.getRunCardPhoto();
                String []cy=imgs.split(",");
                if (cy.length==2){
                    runCardFront=cy[0];
                    runCardBack=cy[1];
                }else {
                    runCardFront=cy[0];
                }
            }
            recruitId=recruitData.get_id()+"";
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address screen answers request 21 with result code 21, and both must match before
        // the area fields are replaced.
        if (requestCode == 21 && resultCode == 21) {
            if (data != null) {
                cityId = data.getStringExtra("city");
                cityName = data.getStringExtra("cityStr");
                provinceId = data.getStringExtra("province");
                provinceName = data.getStringExtra("provinceStr");
                provincePosition = data.getIntExtra("provincePosition", 0);
                cityPosition = data.getIntExtra("cityPosition", 0);
                tvQuyu.setText(provinceName + " " + cityName);
            }
        }
        // The car type screen answers request 4 with result code 2.
        if (requestCode == 4 && resultCode == 2) {
            if (data != null) {
                driveTypeId = data.getStringExtra("truckTypeId");
                driveTypeName = data.getStringExtra("truckTypeIdStr");
                tvCarType.setText(driveTypeName);
            }
        }
        // For the description and photo requests, any result that comes with a data Intent is
        // accepted.
        if (requestCode == 1 && requestCode == 1) {
            if (data != null) {
                describe = data.getStringExtra("describeStr");
                // Note this sets the background, while initData sets the image resource of the
                // same view.
                ivDescribe.setBackgroundResource(R.drawable.chenggong);
            }
        }
        if (requestCode == 2 && requestCode == 2) {
            if (data != null) {
                runCardFront = data.getStringExtra("sfz1Str");
                runCardBack = data.getStringExtra("sfz2Str");
                truckPhoto = data.getStringExtra("carStr");
                // The first comma-separated car photo becomes the new thumbnail.
                String[]truckPhotoLs=truckPhoto.split(",");
                if (truckPhotoLs.length>0){
                    Glide.with(mActivity).load(IP.IP_IMAGE + truckPhotoLs[0]).into(ibCamera);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_camera:
                Intent intent = new Intent(mActivity, AddCarImgTwoActivity.class);
                // Existing photo strings are forwarded only when non-empty, under the same keys
                // the result comes back with.
                if (!TextUtils.isEmpty(runCardFront)) {
                    intent.putExtra("sfz1Str", runCardFront);
                }
                if (!TextUtils.isEmpty(runCardBack)) {
                    intent.putExtra("sfz2Str", runCardBack);
                }
                if (!TextUtils.isEmpty(truckPhoto)) {
                    intent.putExtra("carStr", truckPhoto);
                }
                // Request code 2 routes the result to the photo branch of onActivityResult.
                startActivityForResult(intent, 2);
                break;
            case R.id.ll_add_describe:
                Intent intent1 = new Intent(mActivity, AddDescribeActivity.class);
                intent1.putExtra("title", "职位描述");
                intent1.putExtra("hint", "请输入职位描述列如(1、年龄20-50岁，持B1及以上机动驾驶证，有货车驾驶经验，必须有货运从业资格证；　\n2、无不良驾驶记录，无重大事故及交通违章，具有较强的安全意识；\n3、为人踏实、老实忠厚，能吃苦耐劳、责任心强.)");
                // The current description is passed along so it can be edited rather than retyped.
                if (!TextUtils.isEmpty(describe)) {
                    intent1.putExtra("describeStr", describe);
                }
                startActivityForResult(intent1, 1);
                break;
            case R.id.ll_add_car_type:
                Intent intent2 = new Intent(mActivity, SelectCarTypeActivity.class);
                // Request code 4 pairs with result code 2 in onActivityResult.
                startActivityForResult(intent2, 4);
                break;
            case R.id.ll_add_quyu:
                // The keyboard is closed before a picker or screen opens, for each option that
                // does so.
                closeKeybord(edName, mActivity);
                Intent intent3 = new Intent(mActivity, SelectAddressActivity.class);
                // The previously returned positions are sent back to the address screen.
                intent3.putExtra("provincePosition", provincePosition);
                intent3.putExtra("cityPosition", cityPosition);
                startActivityForResult(intent3, 21);
                break;
            case R.id.ll_add_jiazhao_type:
                closeKeybord(edName, mActivity);
                showCardTypePicker();
                break;
            case R.id.ll_add_xinzi:
                closeKeybord(edName, mActivity);
                showSalaryPicker();
                break;
            case R.id.ll_add_jialing:
                closeKeybord(edName, mActivity);
                showAgePicker();
                break;
            case R.id.ib_back:
                finish();
                break;
            case R.id.ll_close_recruit://开启或关闭
                // Uses the posting's own id rather than recruitId.
                toggleRecruitStatus(recruitData.get_id() + "");
                break;
            case R.id.ll_updata:
                submitRecruit();
                break;
            case R.id.ll_delete:
                // Deletion runs only when the user confirms; cancelling does nothing.
                DialogHintUtils.showAlert(mActivity, "提示", "确定删除信息?", "确定", "取消", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        deleteRecruit(recruitData.get_id()+"");
                    }

                    @Override
                    public void No() {

                    }
                });
                break;
        }
    }

    /**
     * The picker rows are built from shaiXuanModel's card-level list in list order, so the
     * selected index options1 reads back the same entry's id and name.
     */
    public final void showCardTypePicker() {
        OptionsPickerView.Builder bulider = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                driveCardTypeId = shaiXuanModel.getData().getDriveCardLevel().get(options1).get_id() + "";
                driveCardType = shaiXuanModel.getData().getDriveCardLevel().get(options1).getName() + "";
                tvJiazhaoType.setText(driveCardType);
            }
        });
        bulider.setTitleText("驾照");
        bulider.setSubmitColor(Color.parseColor("#e37e00"));
        bulider.setCancelColor(Color.parseColor("#e37e00"));
        bulider.setLineSpacingMultiplier(2.5f);
        bulider.setTitleColor(Color.parseColor("#F08500"));
        bulider.setTextColorCenter(Color.parseColor("#F08500"));
        pickerView = bulider.build();
        // If the model or its card-level list is missing, the model is reloaded and the method
        // returns without showing the picker, so the user has to tap again.
        if (shaiXuanModel == null || shaiXuanModel.getData().getDriveCardLevel() == null) {
            shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
            return;
        }

        // Both lists are emptied so rows from an earlier picker do not linger.
        provinceOptions.removeAll(provinceOptions);
        cityOptions.removeAll(cityOptions);
        for (ShaiXuanModel.DataBean.DriveCardLevelBean mData : shaiXuanModel.getData().getDriveCardLevel()) {
            provinceOptions.add(new ProvinceBean(1, mData.getName(), "", ""));
        }
        //条件选择器初始化，可级联选
        pickerView.setPicker(provinceOptions);
        // The first row is preselected each time, regardless of the current value.
        pickerView.setSelectOptions(0, 0, 0);
        pickerView.show();

    }

    /**
     * Shows the fixed salary ranges, and the picked range string itself becomes the salary value.
     */
    public final void showSalaryPicker() {
        OptionsPickerView.Builder bulider = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // For example row 2 stores "4001-5000", which is sent unchanged as the salary
                // parameter.
                salary = salaryOptions.get(options1);
                tvXinzi.setText(salary);
            }
        });
        bulider.setTitleText("薪资待遇");
        bulider.setSubmitColor(Color.parseColor("#e37e00"));
        bulider.setCancelColor(Color.parseColor("#e37e00"));
        bulider.setLineSpacingMultiplier(2.5f);
        bulider.setTitleColor(Color.parseColor("#F08500"));
        bulider.setTextColorCenter(Color.parseColor("#F08500"));
        pickerView = bulider.build();
        provinceOptions.removeAll(provinceOptions);
        cityOptions.removeAll(cityOptions);
        // The ranges are added only while the list is empty, so reopening the picker does not
        // duplicate them.
        if (salaryOptions.size() == 0) {
            salaryOptions.add("2000-3000");
            salaryOptions.add("3001-4000");
            salaryOptions.add("4001-5000");
            salaryOptions.add("5001-6000");
            salaryOptions.add("6001-7000");
            salaryOptions.add("7001-8000");
            salaryOptions.add("8001-10000");
            salaryOptions.add("10001-15000");
            salaryOptions.add("15000以上");
        }
        // Each range becomes one row, in the same order as salaryOptions, so options1 indexes
        // both.
        for (String mData : salaryOptions) {
            provinceOptions.add(new ProvinceBean(1, mData, "", ""));
        }

        //条件选择器初始化，可级联选
        pickerView.setPicker(provinceOptions);
        pickerView.setSelectOptions(0, 0, 0);
        pickerView.show();
    }

    /**
     * Checks run in a fixed order, and the first failing check shows its message and stops; the
     * request is sent only after all pass.
     */
    public final void submitRecruit() {
        // Without a network connection nothing else happens, not even validation.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        String manNumer = edManNumber.getText().toString();
        String name = edName.getText().toString();
        String phoNumber = edPhone.getText().toString();
        if (TextUtils.isEmpty(driveTypeId)) {
            ToastUtils.showToastLong(mActivity, "请选择驾驶车型");
            return;
        }
        if (TextUtils.isEmpty(driveOld)) {
            ToastUtils.showToastLong(mActivity, "请选择驾龄");
            return;
        }
        if (TextUtils.isEmpty(manNumer)) {
            ToastUtils.showToastLong(mActivity, "请输入人数");
            return;
        }
        // The placeholder text "选择薪资" is treated like an empty salary.
        if (salary.equals("选择薪资") || TextUtils.isEmpty(salary)) {
            ToastUtils.showToastLong(mActivity, "请选择薪资待遇");
            return;
        }
        if (TextUtils.isEmpty(cityId)) {
            ToastUtils.showToastLong(mActivity, "请选择地区");
            return;
        }
        if (TextUtils.isEmpty(driveCardTypeId)) {
            ToastUtils.showToastLong(mActivity, "请选择驾照类型");
            return;
        }

        if (TextUtils.isEmpty(truckPhoto)) {
            ToastUtils.showToastLong(mActivity, "请添加照片");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToastLong(mActivity, "请输入联系人姓名");
            return;
        }
        // The phone must be non-empty and pass PhoneNumberUtils.isPhoneNumber.
        if (TextUtils.isEmpty(phoNumber) || !PhoneNumberUtils.isPhoneNumber(phoNumber)) {
            ToastUtils.showToastLong(mActivity, "请输入正确联系电话");
            return;
        }
        // The dialog is shown before the key check, and the network callbacks dismiss it.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // The login key comes from shared preferences, and an empty key sends the user out through
        // DataError.exitApp.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        // Every required field is sent on each update, and recruitId selects the posting being
        // changed.
        PostResFormBuilder builder = OkHttpResUtils.post().url(IP.FABU_RECRUIT)
                .addParams("key", key)
                .addParams("id", recruitId)
                .addParams("driveTypeId", driveTypeId)
                .addParams("driveTypeName", driveTypeName)
                .addParams("province", provinceId)
                .addParams("provinceName", provinceName)
                .addParams("city", cityId)
                .addParams("cityName", cityName)
                .addParams("driveCardTypeId", driveCardTypeId)
                .addParams("driveCardType", driveCardType)
                .addParams("driveOld", driveOld)
                .addParams("salary", salary)
                .addParams("number", manNumer)
                .addParams("contacts", name)
                .addParams("mobile", phoNumber)
                .addParams("truckPhoto", truckPhoto);
        // The description is optional and sent only when present.
        if (!TextUtils.isEmpty(describe)) {
            builder.addParams("describe", describe);
        }
        // Both run card images are joined with a comma, for example "f.jpg,b.jpg".
        if (!TextUtils.isEmpty(runCardFront) && !TextUtils.isEmpty(runCardBack)) {
            builder.addParams("runCardPhoto", runCardFront + "," + runCardBack);
        }
        builder.build().execute(new ResultResCallBack<MsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // A timeout and a failed connection get fixed messages, and any other error shows
                // its exception message.
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(MsgModel response, int id) {
                loadingDialog.dismiss();
                // Code 0 means success: the "addrecruit" event is posted and the screen closes.
                if (response.getCode() == 0) {
                    ToastUtils.showToastShort(mActivity, "修改成功");
                    EventBus.getDefault().post("addrecruit");
                    mActivity.finish();
                } else {
                    // The server message "无权限访问!" triggers DataError.exitApp, and any other
                    // non-empty message is shown as a toast.
                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    } else {
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                        }
                    }
                }
            }
        });
    }

    /*
     * 开启或者关闭
     * */
    public final void toggleRecruitStatus(String string) {
        // Follows the same network, dialog and key steps as submitRecruit before sending.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        // The new status inverts the current one: status 0 sends "1", and any other status sends
        // "0".
        String newStatus;
        if (recruitData.getStatus() == 0) {
            //开启 关闭
            newStatus = "1";
        } else {
            newStatus = "0";
        }
        // The anonymous callback below reads this copy to choose its branch.
        String newStatus1 = newStatus;
        OkHttpResUtils.post().url(IP.CLOSE_RECRUIT)
                .addParams("key", key)
                .addParams("id", string)
                .addParams("platformType", "android")
                .addParams("status", newStatus)
                .build().execute(new ResultResCallBack<MsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(MsgModel response, int id) {
                loadingDialog.dismiss();
                if (response.getCode() == 0) {
                    // "0" means the posting was reopened, so the local status and label are
                    // updated to match before the screen closes.
                    if (newStatus1.equals("0")) {
                        recruitData.setStatus(0);
                        tvClose.setText("关闭职位");
                        ToastUtils.showToastShort(mActivity, "开启成功");
                        // The event string is "position,status", for example position "3" with
                        // status "1" gives "3,1".
                        EventBus.getDefault().post("" + position + "," + newStatus1);
                        mActivity.finish();
                    } else {
                        recruitData.setStatus(1);
                        tvClose.setText("开启职位");
                        ToastUtils.showToastShort(mActivity, "关闭成功");
                        EventBus.getDefault().post("" + position + "," + newStatus1);
                        mActivity.finish();
                    }
                } else {
                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    } else {
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                        }
                    }
                }
            }
        });
    }

    /*
     * 删除信息
     * */
    public final void deleteRecruit(String string) {
        // Same flow as toggleRecruitStatus, but against IP.DELETE_RECRUIT, with only the key and
        // id as parameters.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.DELETE_RECRUIT)
                .addParams("key", key)
                .addParams("id", string)
                .build().execute(new ResultResCallBack<MsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(MsgModel response, int id) {
                loadingDialog.dismiss();
                if (response.getCode() == 0) {
                    ToastUtils.showToastShort(mActivity, "删除成功");
                    // The same "addrecruit" event as a successful update is posted after a delete.
                    EventBus.getDefault().post("addrecruit");
                    mActivity.finish();
                } else {
                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    } else {
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                        }
                    }
                }
            }
        });
    }

    /**
     * Offers five fixed rows and maps each row index to a driveOld value from "1" to "5".
     */
    public final void showAgePicker() {
        OptionsPickerView.Builder bulider = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                switch (options1) {
                    case 0:
                        tvJialing.setText("1年");
                        driveOld="1";
                        break;
                    case 1:
                        tvJialing.setText("2年");
                        driveOld="2";
                        break;
                    case 2:
                        tvJialing.setText("3年");
                        driveOld="3";
                        break;
                    case 3:
                        tvJialing.setText("4年");
                        driveOld="4";
                        break;
                    case 4:
                        // The last row, "5年以上", is stored as "5".
                        tvJialing.setText("5年以上");
                        driveOld="5";
                        break;
                }
            }
        });
        bulider.setTitleText("驾龄");
        bulider.setSubmitColor(Color.parseColor("#e37e00"));
        bulider.setCancelColor(Color.parseColor("#e37e00"));
        bulider.setLineSpacingMultiplier(2.5f);
        bulider.setTitleColor(Color.parseColor("#F08500"));
        bulider.setTextColorCenter(Color.parseColor("#F08500"));
        pickerView = bulider.build();
        // The five rows are added in the same order as the switch cases above, so each index maps
        // to its own value.
        provinceOptions.removeAll(provinceOptions);
        cityOptions.removeAll(cityOptions);
        provinceOptions.add(new ProvinceBean(1, "1年", "", ""));
        provinceOptions.add(new ProvinceBean(1, "2年", "", ""));
        provinceOptions.add(new ProvinceBean(1, "3年", "", ""));
        provinceOptions.add(new ProvinceBean(1, "4年", "", ""));
        provinceOptions.add(new ProvinceBean(1, "5年以上", "", ""));
        //条件选择器初始化，可级联选
        pickerView.setPicker(provinceOptions);
        pickerView.setSelectOptions(0, 0, 0);
        pickerView.show();
    }

}
