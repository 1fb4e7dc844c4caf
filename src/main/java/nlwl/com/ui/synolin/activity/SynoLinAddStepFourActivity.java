/*
 * Final step of a multi-step form for listing a second-hand truck, covering contact name, phone
 * and location. Vehicle fields arrive as Intent extras and are posted with the user's input to
 * IP.CAR_SELL_TWO. A successful response either closes the screen at once (truck count of one or
 * less) or keeps the returned record in savedCar and moves to paying with a refresh ticket. When
 * no ticket is left, loadMemberAndPrice fetches member data and set-meal prices in parallel
 * instead. Every request shares one loadingDialog, which its onAfter dismisses, and shareModel is
 * posted over EventBus whenever a success path closes the screen.
 */
package nlwl.com.ui.synolin.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.ChoiceAddressActivity;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.MemberCenterModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.NscRefreshModel;
import nlwl.com.ui.model.NscSetMealPriceModel;
import nlwl.com.ui.model.SecondCarSaveModel;
import nlwl.com.ui.model.SecondCarShareModel;
import nlwl.com.ui.recruit.base.BaseRecruitActivity;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.EmojiUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;

import org.greenrobot.eventbus.ThreadMode;

import pb.SynoLinAddEvent;

import app.api.NetworkErrorCallback;

import listener.ConfirmDialogListener;

/**
 *
 * 发布(二手车)第四步,选择地区信息
 *
 */
@Deprecated
public class SynoLinAddStepFourActivity extends BaseRecruitActivity{

    /**
     * Its label becomes the edit-confirm text in initContent when editId is set; clicks go to
     * onViewClicked.
     */
    @BindView(R.id.btn_next)
    public Button btnNext;
    @BindView(R.id.ed_name)
    public EditText edName;
    @BindView(R.id.ed_phone)
    public EditText edPhone;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_address_name)
    public TextView tvAddressName;
    @BindView(R.id.tv_shenche)
    public TextView tvShenche;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.ll_select_address)
    public LinearLayout llSelectAddress;
    /**
     * Location fields start from Intent extras and are overwritten by the address picker result in
     * onActivityResult.
     */
    public String city,address;
    public String province;
    public String provinceCode;
    public String cityCode;
    /**
     * Created lazily by whichever request runs first, then reused by all later requests.
     */
    public DialogLoading loadingDialog;
    public String contacts,phone;
    public MemberCenterModel.DataBean memberData;
    public String idCardFront;
    public String idCardBack;
    /**
     * Copied as-is from Intent extras in parseIntent and later sent as form parameters, most of
     * them only when non-empty.
     */
    public String carPhoto,carBrandName,brandName,registerDate,mileage,price,horsepower,
            fuelType,driverType, engineBrandName,emissionStandard,driveType,reside,length,width,height,volume,
            tonne,remark,truckTypeName;
    public String truckTypeId;
    /**
     * Counts the successful responses of the two parallel requests in loadMemberAndPrice; it is
     * reset to 0 at the start of each call, and reaching 2 means both have arrived.
     */
    public int refreshCount = 0;
    /**
     * A non-empty value means an existing listing is being edited; it is sent as "id" and changes
     * the button label.
     */
    public String editId = "";
    /**
     * Built after a successful publish and posted over EventBus when the screen closes on a
     * success path.
     */
    public SecondCarShareModel shareModel = null;
    public String truckId = "";
    public String engineBrandId;
    public String parentBrandId;
    public String brandId;
    public NscSetMealPriceModel setMealPrice;
    /**
     * Stays null until a publish response reports more than one truck; once set, the next button
     * skips resubmitting and only checks refresh tickets.
     */
    public SecondCarSaveModel.DataBean savedCar;//车辆已保存到我的二手车

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel event){
        // An "addNscSuccess" event closes the screen, first forwarding shareModel if a publish
        // already built one.
        if(event.getStr().equals("addNscSuccess")){
            if(shareModel!=null){
                EventBus.getDefault().post(shareModel);
            }
            activity.finish();
        }
    }

    @Override
    public boolean isUseEventBus() {
        // Returning true opts the screen into EventBus use, which the @Subscribe handler above
        // relies on.
        return true;
    }

    @OnClick({R.id.ib_back, R.id.btn_next,R.id.ll_select_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_address:
                // Request code 21 is the one onActivityResult matches, together with result code
                // 4.
                startActivityForResult(new Intent(activity,ChoiceAddressActivity.class),21);
                break;
            case R.id.btn_next:
                //提交上架
                if(savedCar==null){
                    submitPublish();
                }else{
                    checkRefreshTicket(savedCar.getTruckSellInfoId());
                }
                break;
            case R.id.ib_back:
                // Leaving after the record was saved tells the user it is kept in the saved cars
                // list.
                if(savedCar!=null){
                    ToastUtilsHelper.showLongCenter("车辆已保存至我的二手车");
                }
                finish();
                break;
        }
    }

     @Override
    public void parseIntent(Intent in) {
         // Applies the emoji filter helper to edName with a length of 8.
         EmojiUtils.setEmojiFilterLength(edName,8);
        // Any missing extra comes back null; the later TextUtils.isEmpty checks treat null the
        // same as an empty string.
        idCardFront = in.getStringExtra("sfz1Str");
        idCardBack = in.getStringExtra("sfz2Str");
        carPhoto = in.getStringExtra("carStr");
        carBrandName = in.getStringExtra("carBrandIdZStr");
        parentBrandId = in.getStringExtra("carBrandId");
        brandName = in.getStringExtra("carBrandIdStr");
        brandId = in.getStringExtra("carBrandIdZ");
        registerDate = in.getStringExtra("tvCarTimeStr");
        mileage = in.getStringExtra("licheng");
        price = in.getStringExtra("price");
        fuelType = in.getStringExtra("carRanLiao");
        driverType = in.getStringExtra("carGongYou");
        horsepower = in.getStringExtra("mali");
        engineBrandName = in.getStringExtra("fdjIdStr");
        engineBrandId = in.getStringExtra("fdjId");
        emissionStandard = in.getStringExtra("carPaiFang");
        driveType = in.getStringExtra("carQuDong");
        reside = in.getStringExtra("carGuaKaoid");
        String carGuaKaoStr = in.getStringExtra("carGuaKao");
        length = in.getStringExtra("carLength");
        width = in.getStringExtra("carWidth");
        height = in.getStringExtra("carHeight");
        volume = in.getStringExtra("carRongji");
        tonne = in.getStringExtra("carDunWei");
        remark = in.getStringExtra("describeStr");
        truckTypeId = in.getStringExtra("truckTypeId");
        truckTypeName = in.getStringExtra("truckTypeIdStr");
        truckId = in.getStringExtra("truckId");
        phone = in.getStringExtra("phone");
        contacts = in.getStringExtra("name");
        // The "city" and "province" extras hold codes, while "cityStr" and "provinceStr" hold
        // display names.
        cityCode = in.getStringExtra("city");
        city = in.getStringExtra("cityStr");
        province = in.getStringExtra("provinceStr");
        provinceCode = in.getStringExtra("province");
        address = in.getStringExtra("carAddress");
        editId = in.getStringExtra("id");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_second_car_step_four_new_layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so the phone field becomes editable only while the sCarVip
        // preference is true.
        boolean sCarVip=SharedPreferencesUtils.getInstances(activity).getBoolean("sCarVip");
        if(sCarVip){
            edPhone.setEnabled(true);
        }else{
            edPhone.setEnabled(false);
        }
    }

    //初始化发布车辆数据,默认显示发布账号的手机号
    @Override
    public void initContent() {
        // The stored account phone is the default, and it is replaced below by the Intent phone
        // when one was passed.
        edPhone.setText(SharedPreferencesUtils.getInstances(activity).getString("phone"));
        if(!TextUtils.isEmpty(city) && !TextUtils.isEmpty(province)){
            // The text is the city followed directly by the province, e.g. city "A" and province
            // "B" give "AB"; it is set only when both are present.
            tvShenche.setText(city+province);
        }
        if(!TextUtils.isEmpty(phone)){
            edPhone.setText(phone);
        }
        if(!TextUtils.isEmpty(contacts)){
            edName.setText(contacts);
        }
        if(!TextUtils.isEmpty(address)){
            tvAddressName.setText(address);
        }
        if(!TextUtils.isEmpty(editId)){
            btnNext.setText("确定修改");
        }
    }

    //提交车辆信息
    public final void submitPublish(){
        // Checks run in the order name, phone, address; the first empty one shows a toast and
        // returns before any dialog or request.
        contacts = edName.getText().toString();
        phone = edPhone.getText().toString();
        if(TextUtils.isEmpty(contacts)) {
            ToastUtilsHelper.showLongCenter("请输入姓名");
            return;
        }
        if(TextUtils.isEmpty(phone)) {
            ToastUtilsHelper.showLongCenter("请输入联系电话");
            return;
        }
        if(TextUtils.isEmpty(address)) {
            ToastUtilsHelper.showLongCenter("请选择地址");
            return;
        }

        if(loadingDialog==null){
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();
        }else{
            loadingDialog.show();
        }

        // An empty key ends the session through DataError.exitApp, and no request is sent.
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if(TextUtils.isEmpty(key)){
            DataError.exitApp(activity);
            return;
        }

        // These parameters are always sent; brandName joins the two names with a dash, e.g. "X"
        // and "Y" become "X-Y".
        PostResFormBuilder res = OkHttpResUtils.post().url(IP.CAR_SELL_TWO)
                .addParams_2("appSource","1")
                .addParams_2("key",key)
                .addParams_2("platformType","android")
                .addParams_2("parentBrandId",parentBrandId)//父车型Id
                .addParams_2("brandId", brandId)//二级车辆型号id
        .addParams_2("brandName",brandName+"-"+carBrandName)
        .addParams_2("truckTypeId",truckTypeId)//车类型传型号id
        .addParams_2("truckTypeName",truckTypeName)//车类型名称
        .addParams_2("mobile",phone)
        .addParams_2("contacts",contacts);
        // Optional fields are added only when non-empty, so the server never receives empty
        // strings for them.
        if(!TextUtils.isEmpty(length))res.addParams_2("length",length);
        // Both images are required, and they are sent as one comma-joined value, e.g.
        // "f.jpg,b.jpg".
        if(!TextUtils.isEmpty(idCardFront) && !TextUtils.isEmpty(idCardBack))res.addParams_2("runCardPhoto",idCardFront+","+idCardBack);//行车证
        if(!TextUtils.isEmpty(width))res.addParams_2("width",width);
        if(!TextUtils.isEmpty(height))res.addParams_2("height",height);
        if(!TextUtils.isEmpty(tonne))res.addParams_2("tonne",tonne);
        if(!TextUtils.isEmpty(volume))res.addParams_2("volume",volume);

        if(!TextUtils.isEmpty(editId))res.addParams_2("id",editId);//编辑二手车
        if(!TextUtils.isEmpty(truckId))res.addParams_2("truckId",truckId);//卡车id
        if(!TextUtils.isEmpty(engineBrandId))res.addParams_2("engineBrandId",engineBrandId);
        if(!TextUtils.isEmpty(engineBrandName))res.addParams_2("engineBrandName",engineBrandName);
        if(!TextUtils.isEmpty(registerDate))res.addParams_2("registeDate",registerDate);
        res.addParams_2("price",price); //单位万元
        if(!TextUtils.isEmpty(reside))res.addParams_2("reside",reside);
        if(!TextUtils.isEmpty(emissionStandard))res.addParams_2("emissionStandard",emissionStandard);
        if(!TextUtils.isEmpty(driveType))res.addParams_2("driveType",driveType);
        if(!TextUtils.isEmpty(fuelType))res.addParams_2("fuelType",fuelType);
        if(!TextUtils.isEmpty(horsepower))res.addParams_2("horsepower",horsepower);
        if(!TextUtils.isEmpty(driverType))res.addParams_2("driverType",driverType);
        if(!TextUtils.isEmpty(mileage))res.addParams_2("mileage",mileage);
        if(!TextUtils.isEmpty(remark))res.addParams_2("remark",remark);//备注
        // "province" and "city" carry the codes while "provinceName" and "cityName" carry the
        // display names; each is gated on the other field of its pair, so both go out when both
        // are set.
        if(!TextUtils.isEmpty(province))res.addParams_2("province",provinceCode);
        if(!TextUtils.isEmpty(provinceCode))res.addParams_2("provinceName",province);
        if(!TextUtils.isEmpty(city))res.addParams_2("city",cityCode);
        if(!TextUtils.isEmpty(cityCode))res.addParams_2("cityName",city);
        if(!TextUtils.isEmpty(address))res.addParams_2("address",address);
        // Sent unconditionally, unlike most of the optional fields above.
        res.addParams_2("photo",carPhoto);//车辆图片

        res.build().execute(new NetworkErrorCallback<SecondCarSaveModel>() {
            @Override
            public void onResponse(SecondCarSaveModel resModel, int statusCode) {
                // Success needs both code 0 and a non-null data object.
                if(resModel.getCode()==0 && resModel.getData()!=null){
                    //分享用的model
                    String s = !TextUtils.isEmpty(horsepower)?horsepower:"";
                    String city1 = !TextUtils.isEmpty(city)?city:"";
                    String share_img = "";
                    if(!TextUtils.isEmpty(carPhoto)){
                        // Only the first of the comma-separated photos is shared, e.g.
                        // "a.jpg,b.jpg" gives "a.jpg".
                        share_img = carPhoto.split(",")[0];
                    }else{
                        // Without car photos a fixed image name is used for sharing.
                        share_img = "applets_share_second_car.png";
                    }
                    // The price gets the 万 unit appended, e.g. "12" becomes "12万", and the date
                    // text comes from TimeUtils.
                    shareModel = new SecondCarShareModel(brandName+"-"+carBrandName,resModel.getData().getTruckSellInfoId(),truckTypeName,s,price+"万",city1,share_img, TimeUtils.getRecruitmentDateToText());
                    // With a truck count of one or less the listing is done: a SynoLinAddEvent and
                    // shareModel are posted, then the screen closes.
                    if(resModel.getData().getTruckCount()<=1){
                        ToastUtilsHelper.showShortCenter("发布成功");
                        EventBus.getDefault().post(new SynoLinAddEvent());
                        if(shareModel!=null){
                            EventBus.getDefault().post(shareModel);
                        }
                        activity.finish();
                    }else{
                        // A higher count keeps the returned record so that later clicks on the
                        // next button go through checkRefreshTicket.
                        savedCar = resModel.getData();//车辆已保存到我的二手车
                        // The ticket count comes from this same response, so no extra request is
                        // needed before asking.
                        if(savedCar.getTruckRefreshTicketCount()>0){
                            DialogHintUtils.showAlert(activity, "提示",
                                    "您还有" + resModel.getData().getTruckRefreshTicketCount() + "次刷新,确定使用1次进行上架吗?", "确定", "取消", new ConfirmDialogListener() {
                                        @Override
                                        public void Yes() {
                                            // Confirming spends one ticket on the saved listing;
                                            // cancelling leaves the screen open with savedCar
                                            // still set.
                                            payForRefresh(savedCar.getTruckSellInfoId());
                                        }

                                        @Override
                                        public void No() {

                                        }
                                    });
                        }else{
                            loadMemberAndPrice(savedCar.getTruckSellInfoId());
                        }
                    }
                }else if(resModel!=null && resModel.getMsg()!=null && resModel.getMsg().equals("无权限访问!")){
                    DataError.exitApp(activity);
                }else if(resModel.getCode()==1){
                    ToastUtilsHelper.showLongCenter(""+resModel.getMsg());
                }
            }

            @Override
            public void onAfter(int id) {
                // Runs whatever the outcome, so the dialog shown at the start is always closed.
                loadingDialog.dismiss();
            }
        });
    }

    //加载会员信息和套餐价格
    public final void loadMemberAndPrice(final String truckSellInfoId){
        // Reset before both requests start, so results from an earlier call cannot count toward
        // this one.
        refreshCount = 0;
        if(loadingDialog==null){
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();
        }else{
            loadingDialog.show();
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if(TextUtils.isEmpty(key)){
            DataError.exitApp(activity);
            return;
        }

        OkHttpResUtils.post().url(IP.NSC_MEMBER_CENTER)
                .addParams_2("key",key)
                .build().execute(new NetworkErrorCallback<MemberCenterModel>() {
            @Override
            public void onResponse(MemberCenterModel resModel, int statusCode) {
                if(resModel.getCode()==0){
                    // The loop does not stop at a match, so the last entry of type 10 wins.
                    for(int i=0;i<resModel.getData().size();i++){
                        if (resModel.getData().get(i).getType()==10){
                            memberData = resModel.getData().get(i);
                        }
                    }
                    // Whichever of the two requests succeeds second makes the count 2 and triggers
                    // showPublishHint, e.g. member data first gives 1, then prices give 2; if
                    // either request fails, the hint is not shown.
                    refreshCount ++;
                    if(refreshCount>=2){
                        showPublishHint(truckSellInfoId);
                    }
                }else if(resModel!=null && resModel.getMsg()!=null && resModel.getMsg().equals("无权限访问!")){
                    DataError.exitApp(activity);
                }
            }

            @Override
            public void onAfter(int id) {
                loadingDialog.dismiss();
            }
        });
        // Sent right away, without waiting for the member request, so the two run in parallel.
        OkHttpResUtils.post().url(IP.NSC_SET_MEAL_PRICE2)
                .addParams_2("key",key)
                .build().execute(new NetworkErrorCallback<NscSetMealPriceModel>() {
            @Override
            public void onResponse(NscSetMealPriceModel se, int statusCode) {
                if(se.getCode()==0){
                    setMealPrice = se;
                    refreshCount ++;
                    if(refreshCount>=2){
                        showPublishHint(truckSellInfoId);
                    }
                }else if(se!=null && se.getMsg()!=null && se.getMsg().equals("无权限访问!")){
                    DataError.exitApp(activity);
                }else if(!TextUtils.isEmpty(se.getMsg())){
                    ToastUtilsHelper.showLongCenter(""+se.getMsg());
                }
            }

            @Override
            public void onAfter(int id) {
                // Each of the two requests dismisses the shared dialog in its own onAfter.
                loadingDialog.dismiss();
            }
        });
    }

    //检测是否有刷新点
    public final void checkRefreshTicket(final String truckSellInfoId){
        // Checked before the dialog is shown, so being offline only produces a toast.
        if(!NetUtils.isConnected(activity)){
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        if(loadingDialog==null){
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();
        }else{
            loadingDialog.show();
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if(TextUtils.isEmpty(key)){
            DataError.exitApp(activity);
            return;
        }

        OkHttpResUtils.post().url(IP.NSC_MSG_REFRESH)
                .addParams_2("key", key)
                .build().execute(new NetworkErrorCallback<NscRefreshModel>() {
            @Override
            public void onResponse(NscRefreshModel s, int statusCode) {
                if(s.getCode()==0){
                    // The data value is the number of refresh tickets left; with at least one, the
                    // user must confirm spending it.
                    if(s.getData()>0){
                        DialogHintUtils.showAlert(activity, "提示", "您还有"+s.getData() +"次刷新,确定使用1次进行上架吗?", "确定", "取消", new ConfirmDialogListener() {
                            @Override
                            public void Yes() {
                                payForRefresh(truckSellInfoId);
                            }
                            @Override
                            public void No() {
                            }
                        });
                    }else{
                        // With no tickets left, the member and set-meal price flow runs instead.
                        loadMemberAndPrice(truckSellInfoId);
                    }
                }else if(s!=null && s.getMsg()!=null && s.getMsg().equals("无权限访问!")){
                    DataError.exitApp(activity);
                }else if(s.getCode()==1){
                    ToastUtilsHelper.showLongCenter(""+s.getMsg());
                }
            }
            @Override
            public void onAfter(int id) {
                loadingDialog.dismiss();
            }
        });
    }

    //使用1次刷新点
    public final void payForRefresh(final String param){
        if(!NetUtils.isConnected(activity)){
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        if(loadingDialog==null){
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();
        }else{
            loadingDialog.show();
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if(TextUtils.isEmpty(key)){
            DataError.exitApp(activity);
            return;
        }

        // The listing id is sent as "param", along with the user id, phone, province and city read
        // from preferences; empty stored province or city values are sent as "".
        OkHttpResUtils.post().url(IP.NSC_REFRESH_ZHIFU)
                .addParams_2("key", key)
                .addParams_2("param",param)
                .addParams_2("userId", SharedPreferencesUtils.getInstances(activity).getString("userId"))
                .addParams_2("mobile", SharedPreferencesUtils.getInstances(activity).getString("phone"))
                .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province"))?"":SharedPreferencesUtils.getInstances(activity).getString("province"))
                .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city"))?"":SharedPreferencesUtils.getInstances(activity).getString("city"))
                .addParams_2("appSource","1")
                .build().execute(new NetworkErrorCallback<MsgModel>() {
            @Override
            public void onResponse(MsgModel s, int statusCode) {
                 // On success the user is told the listing is up, shareModel is posted if set, and
                 // the screen closes.
                 if(s.getCode()==0){
                     ToastUtilsHelper.showLongCenter("上架成功!");
                     if(shareModel!=null){
                         EventBus.getDefault().post(shareModel);
                     }
                     activity.finish();
                }else if(s!=null && s.getMsg()!=null && s.getMsg().equals("无权限访问!")){
                     DataError.exitApp(activity);
                }else if(s.getCode()==1){
                    ToastUtilsHelper.showLongCenter(""+s.getMsg());
                }
            }
            @Override
            public void onAfter(int id) {
                loadingDialog.dismiss();
            }
        });
    }


    /**
     * Called by loadMemberAndPrice once both of its requests have succeeded, with the listing id.
     */
    public final void showPublishHint(String truckSellInfoId){
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the request-21 picker with result code 4 and data updates the
        // location; cancelling keeps the earlier values.
        if (requestCode == 21 && resultCode == 4 && data != null) {
            city = data.getStringExtra("city");
            cityCode = data.getStringExtra("cityCode");
            province = data.getStringExtra("province");
            provinceCode = data.getStringExtra("provinceCode");
            String LocationX = data.getStringExtra("LocationX");
            String LocationY = data.getStringExtra("LocationY");
            // Address is the field submitPublish checks, so picking one makes the form ready to
            // submit.
            address = data.getStringExtra("address");
            tvAddressName.setText(address);
            int provincePosition = data.getIntExtra("provincePosition",0);
            int cityPosition = data.getIntExtra("cityPosition",0);
        }
    }

    @Override
    public void onBackPressed() {
        // Same message as the back button, so the system back key also tells the user that a saved
        // record exists.
        if(savedCar!=null){
            ToastUtilsHelper.showLongCenter("车辆已保存至我的二手车");
        }
        super.onBackPressed();
    }

}
