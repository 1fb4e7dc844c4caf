/*
 * Second step of a used-truck listing form: it takes the contact name, phone and address, then
 * posts them to IP.CAR_SELL together with all data handed over by the first step. initData copies
 * about thirty intent extras into fields and prefills the three inputs. The address picker reports
 * back through onActivityResult and overwrites the location fields, so the last choice wins over
 * intent values. submit validates, shows a loading dialog and sends the form. On success it posts
 * a SecondCarShareModel and a PreownedCarAddEvent on EventBus, then finishes.
 */
package nlwl.com.ui.synolin.activity;

import android.content.Intent;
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

import app.api.NetworkErrorCallback;

import event.PreownedCarAddEvent;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.ChoiceAddressActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.SecondCarShareModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.EmojiUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;

/**
 * Acts as its own click listener; the binding class attaches it to the back button, the next
 * button and the address row, and onClick dispatches by view id.
 */
@Deprecated
public class SynoLinUpstateStepTwoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.tv_addressName)
    TextView tvAddressName;
    @BindView(R.id.ll_selectAddress)
    LinearLayout llSelectAddress;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Created on the first submit and reused on later ones; the request's onAfter dismisses it.
     */
    private DialogLoading loadingDialog;
    private String brandId;
    private String brandName;
    private String seriesName;
    private String carPhoto;
    private String mileage;
    private String emissionStandard;
    private String fuelType;
    private String truckTypeId;
    private String truckTypeName;
    private String phone;
    private String contactName;
    private String address;


    /**
     * A non-empty carId marks edit mode: initData relabels the button and submit sends it as "id".
     * initData replaces this "" with the "id" extra, which may be null; TextUtils.isEmpty treats
     * null and "" alike.
     */
    private String carId = "";
    private String truckId = "";
    private String provinceCode;
    private String cityName;
    private String cityCode;
    private String provinceName;
    private String price;
    private String resideId;
    private String registerDate;
    private String driverType;
    private String driveType;
    private String horsepower;
    private String length;
    private String width;
    private String height;
    private String volume;
    private String tonnage;
    private String remark;

    /**
     * Rebuilt from the current fields after each successful submit.
     */
    private SecondCarShareModel shareModel = null;

    private String parentBrandId;
    private String engineBrandId;
    private String engineBrandName;
    private String runCardFront;
    private String runCardBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normemex_car_upstate_step_two);
        // Binding must follow setContentView so the ids resolve, and must precede initData, which
        // writes to the bound views.
        ButterKnife.bind(this);
        initData();
    }

    public final void initData() {
        // 过滤表情
        EmojiUtils.setEmojiFilterLength(edName, 8);

        // These extra keys are the hand-off contract with the previous step; a key that does not
        // match leaves its field null, and the matching optional parameter is then left out of
        // submit.
        runCardFront = getIntent().getStringExtra("sfz1Str");
        runCardBack = getIntent().getStringExtra("sfz2Str");

        carPhoto = getIntent().getStringExtra("carStr");
        seriesName = getIntent().getStringExtra("carBrandIdZStr");
        parentBrandId = getIntent().getStringExtra("carBrandId");
        // brandName and seriesName are later joined with a hyphen, e.g. "A" and "B" give "A-B"; a
        // missing extra is concatenated as the text "null".
        brandName = getIntent().getStringExtra("carBrandIdStr");
        brandId = getIntent().getStringExtra("carBrandIdZ");
        registerDate = getIntent().getStringExtra("tvCarTimeStr");
        mileage = getIntent().getStringExtra("licheng");
        price = getIntent().getStringExtra("price");
        fuelType = getIntent().getStringExtra("carRanLiao");
        driverType = getIntent().getStringExtra("carGongYou");
        horsepower = getIntent().getStringExtra("mali");
        engineBrandName = getIntent().getStringExtra("fdjIdStr");
        engineBrandId = getIntent().getStringExtra("fdjId");
        emissionStandard = getIntent().getStringExtra("carPaiFang");
        driveType = getIntent().getStringExtra("carQuDong");
        resideId = getIntent().getStringExtra("carGuaKaoid");
        getIntent().getStringExtra("carGuaKao");
        length = getIntent().getStringExtra("carLength");
        width = getIntent().getStringExtra("carWidth");
        height = getIntent().getStringExtra("carHeight");
        volume = getIntent().getStringExtra("carRongji");
        tonnage = getIntent().getStringExtra("carDunWei");
        remark = getIntent().getStringExtra("describeStr");

        truckTypeId = getIntent().getStringExtra("truckTypeId");
        truckTypeName = getIntent().getStringExtra("truckTypeIdStr");
        truckId = getIntent().getStringExtra("truckId");
        phone = getIntent().getStringExtra("phone");
        contactName = getIntent().getStringExtra("name");
        cityCode = getIntent().getStringExtra("city");
        cityName = getIntent().getStringExtra("cityStr");
        provinceName = getIntent().getStringExtra("provinceStr");
        provinceCode = getIntent().getStringExtra("province");
        address = getIntent().getStringExtra("carAddress");
        carId = getIntent().getStringExtra("id");

        // Only non-empty values overwrite the layout's default text.
        if (!TextUtils.isEmpty(address)) {
            tvAddressName.setText(address);
        }
        if (!TextUtils.isEmpty(phone)) {
            edPhone.setText(phone);
        }
        if (!TextUtils.isEmpty(contactName)) {
            edName.setText(contactName);
        }

        // The label "确定修改" ("confirm change") tells the user an existing listing is being edited.
        if (!TextUtils.isEmpty(carId)) {
            btnNext.setText("确定修改");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 21 with result code 4 is accepted; any other result keeps the earlier
        // location. In this result "city" holds the city name, while the intent extra "city" read
        // in initData holds the city code.
        if (requestCode == 21 && resultCode == 4 && data != null) {
            cityName = data.getStringExtra("city");
            cityCode = data.getStringExtra("cityCode");
            provinceName = data.getStringExtra("province");
            provinceCode = data.getStringExtra("provinceCode");
            data.getStringExtra("LocationX");
            data.getStringExtra("LocationY");
            address = data.getStringExtra("address");
            // Shows the picked address at once; submit reads the address field, not this view.
            tvAddressName.setText(address);
            data.getIntExtra("provincePosition", 0);
            data.getIntExtra("cityPosition", 0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The phone is editable only when the "sCarVip" preference is true. Running this in
        // onStart checks it again each time the screen returns to the foreground, e.g. after the
        // address picker closes.
        if (SharedPreferencesUtils.getInstances(mActivity).getBoolean("sCarVip")) {
            edPhone.setEnabled(true);
        } else {
            edPhone.setEnabled(false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;

            case R.id.btn_next:
                submit();
                break;

            case R.id.ll_selectAddress:
                // Request code 21 must match the check in onActivityResult, or the picked address
                // is ignored.
                startActivityForResult(new Intent(mActivity, ChoiceAddressActivity.class), 21);
                break;
        }
    }

    public final void submit() {
        // Reads the inputs at submit time, so the user's edits override the prefilled name and
        // phone fields.
        String contacts = edName.getText().toString();
        String mobile = edPhone.getText().toString();
        // Checks run in the order name, phone, address. The first failure shows a toast and
        // returns before the dialog appears, so no request is sent.
        if (TextUtils.isEmpty(contacts)) {
            ToastUtilsHelper.showLongCenter("请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(mobile)) {
            ToastUtilsHelper.showLongCenter("请输入联系电话");
            return;
        }

        if (TextUtils.isEmpty(address)) {
            ToastUtilsHelper.showLongCenter("请选择地址");
            return;
        }

        // setCancelable(false) keeps the user from dismissing the dialog while the request runs;
        // it closes only in onAfter.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }


        // The stored session key is sent with the form; if it is empty, DataError.exitApp runs and
        // nothing is sent.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");

        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        // These parameters are added every time. The optional ones below are added only when
        // non-empty, so a server-side default applies to anything left out.
        PostResFormBuilder builder = OkHttpResUtils.post()
                .url(IP.CAR_SELL)
                .addParams("key", key)
                .addParams("parentBrandId", parentBrandId)
                .addParams("brandId", brandId)
                .addParams("brandName", brandName + "-" + seriesName)
                .addParams("truckTypeId", truckTypeId)
                .addParams("truckTypeName", truckTypeName)
                .addParams("mobile", mobile)
                .addParams("contacts", contacts);

        if (!TextUtils.isEmpty(length)) {
            builder.addParams("length", length);
        }

        // The licence photos go only as a pair, joined by a comma, e.g. "f.jpg" and "b.jpg" give
        // "f.jpg,b.jpg"; if one side is missing, nothing is sent.
        if (!TextUtils.isEmpty(runCardFront) && !TextUtils.isEmpty(runCardBack)) {
            builder.addParams("runCardPhoto", runCardFront + "," + runCardBack);
        }

        if (!TextUtils.isEmpty(width)) {
            builder.addParams("width", width);
        }
        if (!TextUtils.isEmpty(height)) {
            builder.addParams("height", height);
        }
        if (!TextUtils.isEmpty(tonnage)) {
            // Some parameter keys differ from the field names (tonnage goes as "tonne",
            // registerDate as "registeDate", resideId as "reside"); the keys, not the field names,
            // shape the request.
            builder.addParams("tonne", tonnage);
        }
        if (!TextUtils.isEmpty(volume)) {
            builder.addParams("volume", volume);
        }
        // Including "id" is what marks the request as an edit of an existing listing.
        if (!TextUtils.isEmpty(carId)) {
            builder.addParams("id", carId);
        }
        if (!TextUtils.isEmpty(truckId)) {
            builder.addParams("truckId", truckId);
        }
        if (!TextUtils.isEmpty(engineBrandId)) {
            builder.addParams("engineBrandId", engineBrandId);
        }

        if (!TextUtils.isEmpty(engineBrandName)) {
            builder.addParams("engineBrandName", engineBrandName);
        }
        if (!TextUtils.isEmpty(registerDate)) {
            builder.addParams("registeDate", registerDate);
        }

        // Price, like photo below, is added whether or not it is empty.
        builder.addParams("price", price);

        if (!TextUtils.isEmpty(resideId)) {
            builder.addParams("reside", resideId);
        }
        if (!TextUtils.isEmpty(emissionStandard)) {
            builder.addParams("emissionStandard", emissionStandard);
        }
        if (!TextUtils.isEmpty(driveType)) {
            builder.addParams("driveType", driveType);
        }
        if (!TextUtils.isEmpty(fuelType)) {
            builder.addParams("fuelType", fuelType);
        }
        if (!TextUtils.isEmpty(horsepower)) {
            builder.addParams("horsepower", horsepower);
        }
        if (!TextUtils.isEmpty(driverType)) {
            builder.addParams("driverType", driverType);
        }
        if (!TextUtils.isEmpty(mileage)) {
            builder.addParams("mileage", mileage);
        }
        if (!TextUtils.isEmpty(remark)) {
            builder.addParams("remark", remark);
        }
        // The location values come from the latest picker result, or from the intent if the picker
        // was never used.
        if (!TextUtils.isEmpty(provinceCode)) {
            builder.addParams("province", provinceCode);
        }
        if (!TextUtils.isEmpty(provinceName)) {
            builder.addParams("provinceName", provinceName);
        }
        if (!TextUtils.isEmpty(cityCode)) {
            builder.addParams("city", cityCode);
        }
        if (!TextUtils.isEmpty(cityName)) {
            builder.addParams("cityName", cityName);
        }
        if (!TextUtils.isEmpty(address)) {
            builder.addParams("address", address);
        }
        builder.addParams("photo", carPhoto);
        // The request runs asynchronously; onResponse handles the parsed MsgModel and onAfter ends
        // the dialog.
        builder.build()
                .execute(new NetworkErrorCallback<MsgModel>() {
                    @Override
                    public void onResponse(MsgModel msgModel, int id) {
                        // Code 0 is success.
                        if (msgModel.getCode() == 0) {
                            String s;
                            // The share image is the first entry of the comma-separated photo
                            // list, e.g. "a.jpg,b.jpg" gives "a.jpg"; with no photos, a fixed
                            // default image name is used.
                            if (!TextUtils.isEmpty(carPhoto)) {
                                String[] split = carPhoto.split(",");
                                s = split[0];
                            } else {
                                s = "applets_share_second_car.png";
                            }
                            // Display texts get unit suffixes, e.g. horsepower "430" becomes
                            // "430马力" and price "25" becomes "25万".
                            shareModel = new SecondCarShareModel(brandName + "-" + seriesName,
                                    carId, truckTypeName, horsepower + "马力", price + "万", cityName, s, TimeUtils.getRecruitmentDateToText());
                            if (shareModel != null) {
                                // The share data is posted before PreownedCarAddEvent, so
                                // subscribers get it first.
                                EventBus.getDefault().post(shareModel);
                            }
                            ToastUtilsHelper.showShortCenter("修改成功");
                            EventBus.getDefault().post(new PreownedCarAddEvent());
                            mActivity.finish();
                        } else if ((msgModel != null && msgModel.getMsg() != null) && msgModel.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (msgModel.getCode() == 1) {
                            ToastUtilsHelper.showLongCenter("" + msgModel.getMsg());
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        loadingDialog.dismiss();
                    }
                });
    }


}
