/*
 * Second step of a vehicle listing. It reads every value collected earlier from its launching
 * Intent, lets the user give a contact name, phone, region and street address, and posts the whole
 * set as one form to IP.CAR_SELL. onCreate binds the views and then runs loadIntentData, which
 * copies extras into fields and pre-fills the views. The region picker started from onClick
 * reports back through onActivityResult, which overwrites the province and city fields.
 * submitCarInfo validates the input, shows a loading dialog and sends the request, and its
 * callback dismisses that dialog. A non-empty "id" extra turns the screen into an edit of an
 * existing listing.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.EmojiUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;

import okhttp3.Call;

/**
 * 二手车详情之 下一步
 */

public class UpdataSecondCarTwoActivity extends BaseActivity implements View.OnClickListener{

    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null before that call. The
     * binding's unbind nulls them again.
     */
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.tv_car_look_address)
    TextView tvCarLookAddress;
    @BindView(R.id.ed_address)
    EditText edAddress;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * The front and back photos are sent together as runCardPhoto, and only when both are
     * non-empty.
     */
    private String runCardPhotoFront; //行驶证照片
    private String runCardPhotoBack;
    private String photo; //其他照片
    private String brandSeriesName; //品牌车系名称
    private String parentBrandId;   //品牌id
    private String brandId;         //车系ID
    private String brandName;       //品牌名称
    private String registeDate;     //注册日期
    private String mileage;         //总行驶里程
    private String price;           //价格
    private String fuelType;        //燃料种类
    private String driverType;      //供油方式
    private String mali;            //马力
    private String engineBrandName; //发动机品牌名称
    private String engineBrandId;   //发动机品牌id
    private String emissionStandard;//排放标准
    private String driveType;       //驱动类型
    private String reside;          //车辆寄放id
    private String carGuaKaoName;       //车辆寄放名称
    private String length;          //车长
    private String width;           //车宽
    private String height;          //车高
    private String volume;          //容积
    private String tonne;           //吨位
    private String remark;          //描述
    private String truckTypeId;     //车辆类型ID
    private String truckTypeName;   //车辆类型名称
    /**
     * The empty default is overwritten in loadIntentData by getStringExtra, which gives null when
     * the extra is absent. TextUtils.isEmpty treats null and "" alike, so either way truckId is
     * left out of the request.
     */
    private String truckId = ""; //车辆ID
    private String phone;//联系电话
    private String contactName;//联系人姓名
    private String cityName;//联系地址：城市名
    private String provinceName;//联系地址：省名
    /**
     * province and city are sent as the province and city params, while provinceName and cityName
     * are the text shown and sent as the name params. onActivityResult replaces all four together.
     */
    private String province;//联系地址：省份
    private String city;//联系地址：城市
    private String carAddress;//联系地址：详细地址
    private DialogLoading loadingDialog;
    /**
     * Positions passed to SelectAddressActivity and read back from its result. They start at 0 and
     * are never taken from the launching Intent.
     */
    private int provincePosition=0;
    private int cityPosition=0;
    /**
     * Non-empty only when an existing listing is edited. In that case loadIntentData relabels the
     * button and submitCarInfo sends the value as the id param.
     */
    private String sellCarId="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks views up in the content
        // view. loadIntentData must follow both because it writes into bound views.
        setContentView(R.layout.activity_updata_second_car_two);
        ButterKnife.bind(this);
        loadIntentData();
    }

    private void loadIntentData() {
        // Applies EmojiUtils input limits to the contact fields: 100 for the street address and 8
        // for the name.
        EmojiUtils.setEmojiFilterLength(edAddress,100);
        EmojiUtils.setEmojiFilterLength(edName,8);
        // Extras missing from the Intent leave these fields null. Later code reads them only
        // through TextUtils.isEmpty or string concatenation.
        runCardPhotoFront =getIntent().getStringExtra("sfz1Str");
        runCardPhotoBack =getIntent().getStringExtra("sfz2Str");
        photo =getIntent().getStringExtra("carStr");
        brandSeriesName=getIntent().getStringExtra("carBrandIdZStr");
        parentBrandId=getIntent().getStringExtra("carBrandId");
        brandName=getIntent().getStringExtra("carBrandIdStr");
        brandId=getIntent().getStringExtra("carBrandIdZ");
        registeDate=getIntent().getStringExtra("tvCarTimeStr");
        mileage=getIntent().getStringExtra("licheng");
        price=getIntent().getStringExtra("price");
        fuelType=getIntent().getStringExtra("carRanLiao");
        driverType=getIntent().getStringExtra("carGongYou");
        mali=getIntent().getStringExtra("mali");
        engineBrandName=getIntent().getStringExtra("fdjIdStr");
        engineBrandId=getIntent().getStringExtra("fdjId");
        emissionStandard=getIntent().getStringExtra("carPaiFang");
        driveType=getIntent().getStringExtra("carQuDong");
        reside=getIntent().getStringExtra("carGuaKaoid");
        carGuaKaoName=getIntent().getStringExtra("carGuaKao");
        length=getIntent().getStringExtra("carLength");
        width=getIntent().getStringExtra("carWidth");
        height=getIntent().getStringExtra("carHeight");
        volume=getIntent().getStringExtra("carRongji");
        tonne=getIntent().getStringExtra("carDunWei");
        remark=getIntent().getStringExtra("describeStr");
        truckTypeId=getIntent().getStringExtra("truckTypeId");
        truckTypeName=getIntent().getStringExtra("truckTypeIdStr");
        truckId=getIntent().getStringExtra("truckId");
        phone=getIntent().getStringExtra("phone");//联系电话
        contactName=getIntent().getStringExtra("name");//联系人姓名
        city=getIntent().getStringExtra("city");//联系地址：城市
        cityName=getIntent().getStringExtra("cityStr");//联系地址：城市名
        provinceName=getIntent().getStringExtra("provinceStr");//联系地址：省名
        province=getIntent().getStringExtra("province");//联系地址：省份
        carAddress=getIntent().getStringExtra("carAddress");//联系地址：详细地址
        sellCarId=getIntent().getStringExtra("id");
        //车辆地址
        if (!TextUtils.isEmpty(cityName)&&!TextUtils.isEmpty(provinceName)){
            tvCarLookAddress.setText(provinceName+cityName);
        }
        //电话号码
        if (!TextUtils.isEmpty(phone)){
            edPhone.setText(phone);
        }
        //姓名
        if (!TextUtils.isEmpty(contactName)){
            edName.setText(contactName);
        }
        //详细地址
        if (!TextUtils.isEmpty(carAddress)){
            edAddress.setText(carAddress);
        }
        // In edit mode only the button label changes here. The request itself differs only by the
        // extra id param.
        if (!TextUtils.isEmpty(sellCarId)){
            btnNext.setText("确定修改");
        }
    }

    @Override
    public void onClick(View v) {
        // Only the three ids that UpdataSecondCarTwoActivity_ViewBinding registers can reach this
        // method.
        switch (v.getId()){
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_car_look_address:
                Intent intent= new Intent(mActivity,SelectAddressActivity.class);
                intent.putExtra("provincePosition",provincePosition);
                intent.putExtra("cityPosition",cityPosition);
                // Request code 21 is matched in onActivityResult, which also requires result code
                // 21 before it accepts the picked region.
                startActivityForResult(intent,21);
                break;
            case R.id.btn_next:
                submitCarInfo();
                break;

        }
    }
    //提交车辆信息
    private void submitCarInfo() {
        // Name, phone and address are read from the views at submit time. The region check uses
        // the cityName field, so a region pre-filled from the Intent and left untouched still
        // passes.
        String name=edName.getText().toString();
        String mobile=edPhone.getText().toString();
        String address=edAddress.getText().toString();
        // The checks run in the order name, phone, region and stop at the first empty value with a
        // toast. The street address is optional.
        if (TextUtils.isEmpty(name)){
            ToastUtils.showToastLong(mActivity,"请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(mobile)){
            ToastUtils.showToastLong(mActivity,"请输入联系电话");
            return;
        }
        if (TextUtils.isEmpty(cityName)){
            ToastUtils.showToastLong(mActivity,"请选择地区");
            return;
        }
        // The dialog is created once and reused. setCancelable(false) is applied only at creation
        // but lasts, so the user cannot dismiss it while a request runs.
        if (loadingDialog==null){
            loadingDialog=new DialogLoading(mActivity);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }else {
            loadingDialog.show();
        }
        // These params are always sent. brandName joins the brand and series with a hyphen; for
        // example, brand A with series B gives A-B. key is read from SharedPreferences on each
        // submit.
        com.zhy.http.okhttp.builder.PostFormBuilder builder= com.zhy.http.okhttp.OkHttpUtils.post().url(IP.CAR_SELL)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("parentBrandId",parentBrandId)
                .addParams("brandId",brandId)
                .addParams("brandName",brandName+"-"+brandSeriesName)
                .addParams("truckTypeId",truckTypeId)
                .addParams("truckTypeName",truckTypeName)
                .addParams("mobile",mobile)
                .addParams("contacts",name);

        // Optional values are added only when non-empty, so blank fields are left out of the form
        // entirely.
        if (!TextUtils.isEmpty(length))
            builder.addParams("length",length);
        // Example: a front value f.jpg and a back value b.jpg give runCardPhoto=f.jpg,b.jpg. If
        // either is empty, neither is sent.
        if (!(TextUtils.isEmpty(runCardPhotoFront)==true)&&!(TextUtils.isEmpty(runCardPhotoBack)==true))
            builder.addParams("runCardPhoto",runCardPhotoFront+","+runCardPhotoBack);
        if (!TextUtils.isEmpty(width))
            builder.addParams("width",width);
        if (!TextUtils.isEmpty(height))
            builder.addParams("height",height);
        if(!TextUtils.isEmpty(tonne))
            builder.addParams("tonne",tonne);
        if(!TextUtils.isEmpty(volume))
            builder.addParams("volume",volume);
        // Sending id is what marks the request as an edit of listing sellCarId rather than a new
        // one.
        if(!TextUtils.isEmpty(sellCarId)){
            builder.addParams("id",sellCarId);
        }
        if(!TextUtils.isEmpty(truckId))
            builder.addParams("truckId",truckId);

        if(!TextUtils.isEmpty(engineBrandId))
            builder.addParams("engineBrandId",engineBrandId);
        if(!TextUtils.isEmpty(engineBrandName))
            builder.addParams("engineBrandName",engineBrandName);
        if(!TextUtils.isEmpty(registeDate))
            builder.addParams("registeDate",registeDate);
        // price, and photo further down, are added without the emptiness check used for the
        // neighbouring optional params.
        builder.addParams("price",price);
        if(!TextUtils.isEmpty(reside)){
            builder.addParams("reside",reside);
        }
        if(!TextUtils.isEmpty(emissionStandard))
            builder.addParams("emissionStandard",emissionStandard);
        if(!TextUtils.isEmpty(driveType))
            builder.addParams("driveType",driveType);
        if(!TextUtils.isEmpty(fuelType))
            builder.addParams("fuelType",fuelType);
        // The mali field is sent under the param name horsepower.
        if(!TextUtils.isEmpty(mali))
            builder.addParams("horsepower",mali);
        if(!TextUtils.isEmpty(driverType))
            builder.addParams("driverType",driverType);
        if(!TextUtils.isEmpty(mileage))
            builder.addParams("mileage",mileage);
        if(!TextUtils.isEmpty(remark))
            builder.addParams("remark",remark);
        if(!TextUtils.isEmpty(province))
            builder.addParams("province",province);
        if(!TextUtils.isEmpty(provinceName))
            builder.addParams("provinceName",provinceName);
        if(!TextUtils.isEmpty(city))
            builder.addParams("city",city);
        if(!TextUtils.isEmpty(cityName))
            builder.addParams("cityName",cityName);
        if(!TextUtils.isEmpty(address))
            builder.addParams("address",address);
        builder.addParams("photo",photo);
        // The request is asynchronous and submitCarInfo returns at once. Both the response path
        // and the error path close the loading dialog.
        builder.build().execute(new ResultCallBack<MsgModel>() {
            @Override
            public void onResponse(MsgModel response, int id) {
                handleResult(response,id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Timeouts and connection failures get fixed messages. Any other error shows its
                // own message, and +"" turns a null message into the text null.
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity,"网络连接超时");
                } else if (e instanceof ConnectException){
                    ToastUtils.showToastLong(mActivity,"网络连接失败");
                }else {
                    ToastUtils.showToastLong(mActivity,e.getMessage()+"");
                }
                loadingDialog.dismiss();
            }

            private void handleResult(MsgModel response,int id) {
                // The dialog is dismissed before the code is inspected, so it closes whatever the
                // server answered.
                loadingDialog.dismiss();
                // Code 0 counts as success: a sticky addsellcar event is posted so that
                // subscribers registering later still receive it, and then this screen closes.
                if (response.getCode()==0){
                    ToastUtils.showToastShort(mActivity,"修改成功");
                    org.greenrobot.eventbus.EventBus.getDefault().postSticky("addsellcar");
                    mActivity.finish();
                }else if (response!=null &&response.getMsg()!=null && response.getMsg().equals("无权限访问!")){
                    DataError.exitApp(mActivity);
                }else if (response.getCode()==1){          	// 错误信息
                    ToastUtils.showToastLong(mActivity,response.getMsg()+"");
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold. A cancelled picker or another request code leaves the
        // current region untouched.
        if(requestCode==21&&resultCode==21&&data!=null){
            city=data.getStringExtra("city");//联系地址：城市
            cityName=data.getStringExtra("cityStr");//联系地址：城市名
            province=data.getStringExtra("province");//联系地址：省份
            provinceName=data.getStringExtra("provinceStr");//联系地址：省名
            // Missing positions fall back to 0, so the next picker launch starts from the first
            // entries.
            provincePosition=data.getIntExtra("provincePosition",0);
            cityPosition=data.getIntExtra("cityPosition",0);
            // This line always shows both names even if one is null, unlike loadIntentData, which
            // checks them first.
            tvCarLookAddress.setText(provinceName+cityName);
        }
    }
}
