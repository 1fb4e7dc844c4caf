/*
 * Last step of a multi-screen sell-car form: it collects the contact name, phone, region and
 * address, then posts them to IP.CAR_SELL together with every value the earlier screens passed in
 * as Intent extras. onCreate binds the views and calls initData, which copies the extras into
 * fields and prefills the inputs. onClick routes the back, submit and region taps. The region
 * picker is started with request code 21, and onActivityResult overwrites the province and city
 * fields that submitSellCar later checks and sends. A successful response posts the sticky
 * EventBus string "addsellcar" and closes the screen.
 */
package nlwl.com.ui.activity.secondcar;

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

import org.greenrobot.eventbus.EventBus;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.SelectAddressActivity;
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

public class AddSecondCarFourActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_shenche)
    TextView tvShenche;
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
     * idCardFront and idCardBack are sent only as a pair, joined into runCardPhoto. carId starts
     * as "" but initData replaces it with the "id" extra, which is null when absent; every later
     * check uses TextUtils.isEmpty, so null and "" behave the same.
     */
    private String idCardFront, idCardBack,carId="";//id为车辆的id
    private DialogLoading loadingDialog;
    /**
     * These hold the earlier screens' extras unchanged. Most are sent only when non-empty; price
     * and photo are sent as they are.
     */
    private String parentBrandId, truckTypeName, photo, seriesName, brandName, mileage, remark, brandId, truckId = "", price, city, cityName,
            provinceName, province, length, width, height, tonne, volume;
    private String registerDate, fuelType, driverType, horsepower, engineBrandName, engineBrandId, emissionStandard, driveType, reside,guaKaoName,truckTypeId;
    /**
     * These only prefill the inputs. submitSellCar reads the EditTexts again, so edits the user
     * makes on this screen win over the passed-in values.
     */
    private String contactName, phone, carAddress;//地址
    /**
     * Both start at 0. They are handed to SelectAddressActivity and replaced by the positions it
     * returns, so each reopening of the picker receives the last choice.
     */
    private int provincePosition = 0, cityPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_second_car_four);
        ButterKnife.bind(this);
        // Both helper calls run before initData fills the inputs: 10 for the address field here,
        // and 8 for the name field inside initData.
        EmojiUtils.setEmojiFilterLength(edAddress,10);
        initData();
    }

    /**
     * Every key read here must match the key the sending screen used exactly; a missing extra
     * leaves its field null and the matching optional parameter is dropped on submit.
     */
    private void initData() {
        EmojiUtils.setEmojiFilterLength(edName, 8);
        idCardFront=getIntent().getStringExtra("sfz1Str");
        idCardBack=getIntent().getStringExtra("sfz2Str");
        photo=getIntent().getStringExtra("carStr");
        seriesName=getIntent().getStringExtra("carBrandIdZStr");
        parentBrandId=getIntent().getStringExtra("carBrandId");
        brandName=getIntent().getStringExtra("carBrandIdStr");
        brandId=getIntent().getStringExtra("carBrandIdZ");
        registerDate=getIntent().getStringExtra("tvCarTimeStr");
        mileage=getIntent().getStringExtra("licheng");
        price=getIntent().getStringExtra("price");
        fuelType=getIntent().getStringExtra("carRanLiao");
        driverType=getIntent().getStringExtra("carGongYou");
        horsepower=getIntent().getStringExtra("mali");
        engineBrandName=getIntent().getStringExtra("fdjIdStr");
        engineBrandId=getIntent().getStringExtra("fdjId");

        emissionStandard=getIntent().getStringExtra("carPaiFang");
        driveType=getIntent().getStringExtra("carQuDong");
        reside=getIntent().getStringExtra("carGuaKaoid");
        guaKaoName=getIntent().getStringExtra("carGuaKao");
        length=getIntent().getStringExtra("carLength");
        width=getIntent().getStringExtra("carWidth");
        height=getIntent().getStringExtra("carHeight");
        volume=getIntent().getStringExtra("carRongji");
        tonne=getIntent().getStringExtra("carDunWei");
        remark=getIntent().getStringExtra("describeStr");
        truckTypeId =getIntent().getStringExtra("truckTypeId");
        truckTypeName =getIntent().getStringExtra("truckTypeIdStr");
        truckId=getIntent().getStringExtra("truckId");
        phone=getIntent().getStringExtra("phone");
        contactName=getIntent().getStringExtra("name");
        city=getIntent().getStringExtra("city");
        cityName=getIntent().getStringExtra("cityStr");
        provinceName=getIntent().getStringExtra("provinceStr");
        province=getIntent().getStringExtra("province");
        carAddress=getIntent().getStringExtra("carAddress");
        carId=getIntent().getStringExtra("id");
        // The label is set only when both names are present, and it shows the city name first,
        // e.g. city "B" and province "A" give "BA".
        if(!TextUtils.isEmpty(cityName)&&!TextUtils.isEmpty(provinceName)){
            tvShenche.setText(cityName+provinceName);
        }
        if(!TextUtils.isEmpty(phone)){
            edPhone.setText(phone);
        }
        if(!TextUtils.isEmpty(contactName)){
            edName.setText(contactName);
        }
        if(!TextUtils.isEmpty(carAddress)){
            edAddress.setText(carAddress);
        }
        // A non-empty id changes the button label, and submitSellCar then adds the id parameter to
        // the same request.
        if(!(TextUtils.isEmpty(carId))){
            btnNext.setText("确定修改");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_next:
                submitSellCar();
                break;
            // Request code 21 must match the check in onActivityResult, or the returned region is
            // ignored.
            case R.id.tv_car_look_address://地址
                Intent it = new Intent(mActivity, SelectAddressActivity.class);
                it.putExtra("provincePosition", provincePosition);
                it.putExtra("cityPosition", cityPosition);
                startActivityForResult(it, 21);
                break;
        }
    }

    /**
     * Checks run in order: name, phone, then region. The first empty value shows a toast and
     * returns before the dialog opens or any request is built.
     */
    private void submitSellCar() {
        // These locals shadow the fields of the same name, so the request always uses the current
        // text of the inputs.
        final String name = edName.getText().toString();
        final String phone = edPhone.getText().toString();
        final String carAddress = edAddress.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToastLong(mActivity, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToastLong(mActivity, "请输入联系电话");
            return;
        }
        // cityName comes either from the incoming extras or from the picker result, so a prefilled
        // region passes this check without opening the picker.
        if (TextUtils.isEmpty(cityName)) {//省车地址
            ToastUtils.showToastLong(mActivity, "请选择地区");
            return;
        }
        // The dialog is created on the first submit and reused on later ones; both callbacks
        // dismiss it.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // These parameters are always added. brandName joins two extras with a dash, e.g.
        // brandName "A" and seriesName "B" send "A-B"; the key comes from SharedPreferences.
        com.zhy.http.okhttp.builder.PostFormBuilder b = com.zhy.http.okhttp.OkHttpUtils.post().url(IP.CAR_SELL)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("parentBrandId",parentBrandId)
                .addParams("brandId",brandId)
                .addParams("brandName",brandName+"-"+seriesName)
                .addParams("truckTypeId",truckTypeId)
                .addParams("truckTypeName",truckTypeName)
                .addParams("mobile",phone)
                .addParams("contacts",name);
        // Each optional value is skipped when it is null or "", so the server never receives an
        // empty field for it.
        if(!TextUtils.isEmpty(length)){b.addParams("length",length);}
        // Front and back are joined with a comma, e.g. "f.jpg" and "b.jpg" give "f.jpg,b.jpg"; if
        // only one is present, neither is sent.
        if(!TextUtils.isEmpty(idCardFront)&&!TextUtils.isEmpty(idCardBack)){b.addParams("runCardPhoto",idCardFront+","+idCardBack);}//图片
        if(!TextUtils.isEmpty(width)){b.addParams("width",width);}
        if(!TextUtils.isEmpty(height)){b.addParams("height",height);}
        if(!TextUtils.isEmpty(tonne)){b.addParams("tonne",tonne);}
        if(!TextUtils.isEmpty(volume)){b.addParams("volume",volume);}
        // The id is sent only when the screen was opened with one, which is the same case that
        // relabels the button.
        if(!TextUtils.isEmpty(carId)){b.addParams("id",carId);}
        if(!TextUtils.isEmpty(truckId)){b.addParams("truckId",truckId);}
        if(!TextUtils.isEmpty(engineBrandId)){b.addParams("engineBrandId",engineBrandId);}
        if(!TextUtils.isEmpty(engineBrandName)){b.addParams("engineBrandName",engineBrandName);}
        if(!TextUtils.isEmpty(registerDate)){b.addParams("registeDate",registerDate);}
        b.addParams("price",price);
        if(!TextUtils.isEmpty(reside)){b.addParams("reside",reside);}
        if(!TextUtils.isEmpty(emissionStandard)){b.addParams("emissionStandard",emissionStandard);}
        if(!TextUtils.isEmpty(driveType)){b.addParams("driveType",driveType);}
        if(!TextUtils.isEmpty(fuelType)){b.addParams("fuelType",fuelType);}
        if(!TextUtils.isEmpty(horsepower)){b.addParams("horsepower",horsepower);}
        if(!TextUtils.isEmpty(driverType)){b.addParams("driverType",driverType);}
        if(!TextUtils.isEmpty(mileage)){b.addParams("mileage",mileage);}
        if(!TextUtils.isEmpty(remark)){b.addParams("remark",remark);}
        if(!TextUtils.isEmpty(province)){b.addParams("province",province);}
        if(!TextUtils.isEmpty(provinceName)){b.addParams("provinceName",provinceName);}
        if(!TextUtils.isEmpty(city)){b.addParams("city",city);}
        if(!TextUtils.isEmpty(cityName)){b.addParams("cityName",cityName);}
        if(!TextUtils.isEmpty(carAddress)){b.addParams("address",carAddress);}
        b.addParams("photo",photo);
        // The response is parsed as MsgModel. Both callbacks dismiss the loading dialog, so it
        // never stays open after a reply or a failure.
        b.build().execute(new ResultCallBack<MsgModel>() {
            @Override
            public void onResponse(MsgModel msgModel, int id) {
                loadingDialog.dismiss();
                // Code 0 is success. The event is sticky, so an EventBus subscriber that registers
                // after this screen closes still receives "addsellcar".
                if (msgModel.getCode() == 0) {
                    ToastUtils.showToastShort(mActivity, "发布成功");
                    EventBus.getDefault().postSticky("addsellcar");
                    mActivity.finish();
                } else if (msgModel != null && msgModel.getMsg() != null && msgModel.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (msgModel.getCode() == 1) {
                    ToastUtils.showToastLong(mActivity, "" + msgModel.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Timeouts and refused connections get fixed messages; any other exception shows
                // its own message, which prints as "null" when it has none.
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The region changes only when both codes are 21 and data is present; a cancelled pick
        // keeps the earlier region and positions. Missing positions fall back to 0.
        if (requestCode == 21 && resultCode == 21 && data != null) {
            city = data.getStringExtra("city");
            cityName = data.getStringExtra("cityStr");
            province = data.getStringExtra("province");
            provinceName = data.getStringExtra("provinceStr");
            provincePosition = data.getIntExtra("provincePosition", 0);
            cityPosition = data.getIntExtra("cityPosition", 0);
            // This label puts the province first, unlike the prefill in initData.
            tvCarLookAddress.setText(provinceName + cityName);
        }
    }
}
