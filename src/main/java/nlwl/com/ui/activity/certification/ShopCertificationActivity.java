/*
 * Collects a shop's business-license details (the license photo, the validity type, an end date
 * and a license number), runs an ID verification screen, and then posts the license and ID data as
 * one form to the shop-approval endpoint. Tapping save validates the fields and starts
 * AttestationSFZActivity with request code 101. When that result returns, onActivityResult stores
 * the name, ID number and ID photo paths and calls save(). The license photo follows its own path:
 * pickImage(1, ...) opens the picker, and onActivityResult uploads the chosen file and keeps the
 * returned path in businessLicense. The upload and the submit share loadingDialog5, and save()
 * relies on businessEndTime, which is only set during validation.
 */
package nlwl.com.ui.activity.certification;

import com.luck.picture.lib.config.PictureConfig;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.baiduai.AttestationSFZActivity;
import nlwl.com.ui.base.CameraActivity;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ProvinceBean;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import callbacks.ImageCallback;
import upload.UploadCallback;

public class ShopCertificationActivity extends CameraActivity implements View.OnClickListener {

    public EditText typeEdit, dateEdit, licenseNumberEdit;
    public LinearLayout endDateLayout;
    public OptionsPickerView typePicker;//营业期限类型
    public TimePickerView datePicker;//日期选择器
    public DialogLoading loadingDialog5;
    /**
     * Holds the two validity-type rows shown by the options picker; it is emptied and refilled
     * each time the picker opens.
     */
    public ArrayList<ProvinceBean> typeOptions = new ArrayList<>();
    public ArrayList<ArrayList<String>> subTypeOptions = new ArrayList<>();
    /**
     * Index 0 is the fixed-term choice, which maps to validityType 1 and needs an end date; index
     * 1 is long-term, which maps to validityType 2. Validation compares businessType against index
     * 0 by text.
     */
    public String[] typeNames = {"固定期限有效", "长期有效"};
    public ImageView photoView;
    public RequestOptions imageOptions;//加载图片相关配置
    public String shopName;
    /**
     * businessLicense holds the server path from a successful photo upload, and businessEndTime is
     * copied from dateEdit when the form is validated.
     */
    public String businessType,businessLicense,licenseNo,businessEndTime;
    public File licenseFile;
    /**
     * Stays 0 until a type is picked, then becomes 1 or 2; save() sends it as the
     * businessEffectiveTime string.
     */
    public int validityType;

    /**
     * Filled from the ID verification result just before save() runs; the ID photo fields hold
     * whatever paths that screen returned.
     */
    public String realName = "", cardNumber = "", idFrontPath = "", idBackPath = "";   //二级商家认证

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_cert);
        // Registers this activity as the click listener for the five tappable views; onClick tells
        // them apart by view id.
        for (int id : new int[] {R.id.licensePath, R.id.edit_type, R.id.edit_date, R.id.btn_save, R.id.btn_back}) {
            findViewById(id).setOnClickListener(this);
        }

        typeEdit = findViewById(R.id.edit_type);
        dateEdit = findViewById(R.id.edit_date);
        licenseNumberEdit = findViewById(R.id.edit_license_number);
        endDateLayout=findViewById(R.id.ll_end_date);
        photoView = findViewById(R.id.licensePath);
        //图片加载设置
        imageOptions = new RequestOptions().transform(new CenterCropRoundCornerTransform(DensityUtil.dip2px(mActivity, 5))).placeholder(R.drawable.ic_add_pic_400).error(R.drawable.ic_add_pic_400);

        // Sent later as companyName; it is null if the launching Intent carried no "shopName"
        // extra.
        shopName=getIntent().getStringExtra("shopName");
    }

    /**
     * 提交认证信息
     */
    public final void save() {
        // The dialog is created once and reused. The photo upload and both submit callbacks
        // dismiss this same instance.
        if (loadingDialog5 == null) {
            loadingDialog5 = new DialogLoading(mActivity);
            loadingDialog5.show();
        } else {
            loadingDialog5.show();
        }
        SharedPreferencesUtils config=SharedPreferencesUtils.getInstances(mActivity);
        String key = config.getString("key");

        // A missing or empty session key sends the user out through DataError.exitApp, and no
        // request is made.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        // companyValidateType is always "2" here. businessEffectiveTime is the validity type as
        // text, e.g. validityType 1 gives "1".
        PostResFormBuilder builder=OkHttpResUtils.post().url(IP.USER_APPROVE_SHOP)
                .addParams_2("key", key).addParams_2("realName", realName)
                .addParams_2("cardNum", cardNumber).addParams_2("cardPhoto1", idFrontPath)
                .addParams_2("cardPhoto2", idBackPath).addParams_2("companyName", shopName)// 二级商家真实姓名， 身份证号， 身份证照正面， 身份证照反面， 公司名称
                .addParams_2("businessEffectiveTime", "" + validityType).addParams_2("businessLicense", businessLicense)
                .addParams_2("companyValidateType", "2");
        // The end date is sent only for fixed-term licenses that have a date. With validityType 2
        // it is left out even if the date field holds text.
        if(validityType==1) {
            if(!TextUtils.isEmpty(businessEndTime)){
                builder.addParams_2("businessEndTime", businessEndTime);//营业执照有效日期
            }
        }
        builder.build().execute(new ResultResCallBack<MsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Timeouts and refused connections get fixed messages; any other exception shows
                // its own message text.
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                }
                loadingDialog5.dismiss();
            }

            @Override
            public void onResponse(MsgModel response, int id) {
                loadingDialog5.dismiss();
                // Code 0 means accepted: the caller receives result code 102, and this screen
                // closes.
                if (response.getCode() == 0) {
                    ToastUtils.showToastLong(mActivity, "认证提交成功");
                    setResult(102);
                    mActivity.finish();
                } else {
                    // This exact server message is treated as an expired session, which logs the
                    // user out instead of showing a toast.
                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                        mActivity.finish();
                        return;
                    }
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                    }
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        // Reads the session key here because the photo upload needs it as its token.
        SharedPreferencesUtils config = SharedPreferencesUtils.getInstances(mActivity);
        final String key = config.getString("key");
        // Only a successful return from the picker counts, and only for slot 1, the number passed
        // to pickImage in onClick. Slot 1 maps to imageFiles index 0.
        if (Activity.RESULT_OK == resultCode && requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (photoIndex == 1) {
                if (loadingDialog5 == null) {
                    loadingDialog5 = new DialogLoading(mActivity);
                    loadingDialog5.show();
                } else {
                    loadingDialog5.show();
                }
                uploadTokenFile(imageFiles[photoIndex - 1], key, new UploadCallback() {
                    @Override
                    public void error() {
                        ToastUtils.showToastLong(mActivity, "图片上传失败");
                        loadingDialog5.dismiss();
                    }

                    @Override
                    public void success(String path) {
                        loadingDialog5.dismiss();
                        businessLicense=path;
                        licenseFile=imageFiles[photoIndex-1];
                        Glide.with(mActivity).load(imageFiles[photoIndex - 1]).apply(imageOptions).into(photoView);
                    }
                });
            }
        }

        //实名认证
        if (requestCode == 101) { //实名结果
            if (requestCode == 101 && result != null) {
                // The extras are read by the keys "name", "number", "sfzz" and "sfzf". A missing
                // key leaves the matching field null.
                realName = result.getStringExtra("name");
                cardNumber = result.getStringExtra("number");
                idFrontPath = result.getStringExtra("sfzz");
                idBackPath = result.getStringExtra("sfzf");
                save();  //提交数据
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.licensePath:
                // The failure callback tells a failed image fetch (from == 1) apart from a failed
                // upload. The upload that follows a successful pick is handled in
                // onActivityResult.
                pickImage(1, new ImageCallback() {
                    @Override
                    public void onFailure(int from) {
                        if(from==1){
                            ToastUtils.showToastLong(mActivity,"图片获取失败");
                        }else{
                            ToastUtils.showToastLong(mActivity,"图片上传失败");
                        }
                    }
                    @Override
                    public void onUploaded(int number, File image, String path) {
                    }
                });
                break;
            case R.id.edit_type:
                // Hides the soft keyboard opened from the license-number field so it does not
                // cover the picker.
                closeKeybord(licenseNumberEdit, mActivity);
                showBusinessTypePicker();
                break;
            case R.id.edit_date:
                closeKeybord(licenseNumberEdit, mActivity);
                showDatePicker();
                break;
            case R.id.btn_save:
                validateAndStartVerification();
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }

    /**
     * 显示营业期限类型
     */
    public final void showBusinessTypePicker() {
        // Choosing row 0 shows the end-date row and sets validityType 1. Any other row hides the
        // date row with INVISIBLE, which keeps its layout space, and sets validityType 2.
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (options1 == 0) {
                    businessType = typeNames[0];
                    typeEdit.setText(businessType);
                    endDateLayout.setVisibility(View.VISIBLE);
                    validityType=1;
                } else {
                    businessType = typeNames[1];
                    typeEdit.setText(businessType);
                    endDateLayout.setVisibility(View.INVISIBLE);
                    validityType=2;
                }

            }
        });

        builder.setTitleText("营业期限类型");
        builder.setSubmitColor(Color.parseColor("#e37e00"));//确定按钮文字颜色
        builder.setCancelColor(Color.parseColor("#e37e00"));//取消按钮文字颜色
        builder.setLineSpacingMultiplier(2.5f);
        builder.setTextColorCenter(Color.parseColor("#F08500"));//设置选中项文字颜色
        builder.setDividerColor(Color.parseColor("#F08500"));//设置选中项背景颜色

        // A new picker is built on every call.
        typePicker = builder.build();
        // Clearing the lists before refilling them keeps repeated opens from stacking duplicate
        // rows.
        typeOptions.removeAll(typeOptions);
        subTypeOptions.removeAll(subTypeOptions);
        typeOptions.add(new ProvinceBean(1, typeNames[0], "", ""));
        typeOptions.add(new ProvinceBean(1, typeNames[1], "", ""));
        typePicker.setPicker(typeOptions);
        // Each time it opens, the picker starts on the fixed-term option.
        typePicker.setSelectOptions(0, 0, 0);
        typePicker.show();
    }

    /**
     * 时间选择器
     */
    public final void showDatePicker() {
        // The date picker is built once and reused, so later opens keep the configured range.
        if (datePicker == null) {
            Calendar selectedDate = Calendar.getInstance();//系统当前时间
            Calendar startDate = Calendar.getInstance();
            // Calendar months are zero-based, so month 10 is November, which gives 1949-11-01.
            startDate.set(1949, 10, 1);
            Calendar endDate = Calendar.getInstance();
            // Month 12 is one past December. A lenient Calendar rolls it into the next year, so
            // this bound becomes 2201-01-31.
            endDate.set(2200, 12, 31);
            //时间选择器
            TimePickerView.Builder pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // Writes the chosen day as yyyy-MM-dd. validateAndStartVerification reads this
                    // text back as businessEndTime.
                    dateEdit.setText(formatDate(date));
                }
            });
            //只显示年月日
            pvTime.setType(TimePickerView.Type.YEAR_MONTH_DAY);
            pvTime.setLabel("", "", "", "", "", "");
            pvTime.setTextColorCenter(Color.DKGRAY);

            pvTime.setContentSize(20);
            pvTime.setTitleText("日期");
            pvTime.setSubmitColor(Color.parseColor("#e37e00"));//确定按钮文字颜色
            pvTime.setCancelColor(Color.parseColor("#e37e00"));//取消按钮文字颜色
            pvTime.setDate(selectedDate);
            pvTime.setRangDate(startDate, endDate);
            pvTime.setLineSpacingMultiplier(2.5f);
            pvTime.setTextColorCenter(Color.parseColor("#F08500"));//设置选中项文字颜色
            pvTime.setDividerColor(Color.parseColor("#F08500"));//设置选中项背景颜色
            datePicker = pvTime.build();
        }
        //弹出时间选择器
        datePicker.show();
    }

    /**
     * 格式化日期
     */
    public final String formatDate(Date date) {
        // A new formatter is made on every call, so no SimpleDateFormat instance is shared. For
        // example, 5 March 2030 becomes "2030-03-05".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String showTime = format.format(date);

        return showTime;
    }

    /**
     * Checks the form in this order: license number, validity type, then the end date (fixed-term
     * only). The first missing item shows a toast and stops.
     */
    public final void validateAndStartVerification() {
        //验证
        licenseNo=licenseNumberEdit.getText().toString();
        if(TextUtils.isEmpty(licenseNo)){
            ToastUtils.showToastLong(mActivity,"请填写营业证照号");
            return;
        }
        if(TextUtils.isEmpty(businessType)){
            ToastUtils.showToastLong(mActivity,"请选择营业期限类型");
            return;
        }
        // businessEndTime is set only here, so save() sends the date as it was when the user last
        // pressed save.
        businessEndTime=dateEdit.getText().toString();
        if(businessType.equals(typeNames[0])){
            if(TextUtils.isEmpty(businessEndTime)){
                ToastUtils.showToastLong(mActivity,"请选择营业证有效日期");
                return;
            }
        }
        // 身份认证
        Intent intent = new Intent(mActivity, AttestationSFZActivity.class);
        mActivity.startActivityForResult(intent, 101);
    }
}
