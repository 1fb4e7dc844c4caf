/*
 * Screen for creating or editing a shop's details (name, contact, phones, description, images,
 * labels, address) and posting them to the server. onCreate binds the views, runs initData and
 * then initFromIntent, which picks edit mode when a "data" JSON extra is present (filling
 * companyInfo and the fields) or create mode otherwise (taking ids from extras, overridden by any
 * stored preferences). The save button, back key and back button branch on whether companyInfo is
 * null: save or update validate input before addCompany or updateCompany post the form, and
 * leaving in create mode can delete the record. Picker results (requests 1 and 4) and EventBus
 * "img"/"lab" events fill the shared images, address and location fields that those requests read.
 */
package nlwl.com.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import app.ui.callbacks.RefuelConfirmListener;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.Serializable;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.niuDev.activity.newshop.ShopImgNewActivity;
import nlwl.com.ui.activity.shop_vip.AddShopLabelActivity;
import nlwl.com.ui.base.CameraActivity;
import nlwl.com.ui.model.CompanyMsgModel;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.RegistClear;
import nlwl.com.ui.model.ResponseSuess;
import nlwl.com.ui.utils.DESTwoUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.EmojiUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.PhoneNumberUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;
import nlwl.com.ui.utils.rsa.OkHttpRsaUtils;
import nlwl.com.ui.utils.rsa.ResultRsaCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.functions.Consumer;

import listener.ConfirmDialogListener;

/**
 * 修改或者添加信息(加油入口)的界面
 */
public class UpdateMessageRefuelActivity extends CameraActivity implements View.OnClickListener {
    /**
     * Views below are injected by ButterKnife.bind in onCreate, so they are null until then and
     * must stay non-private for the injection to reach them.
     */
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.iv_camare)
    public ImageView ivCamare;
    @BindView(R.id.ed_shop_name)
    public EditText edShopName;
    @BindView(R.id.ed_name)
    public EditText edName;
    /**
     * Main phone field; initData locks it against editing, and initFromIntent fills it from the
     * intent or stored "phone" in create mode, or from companyInfo in edit mode.
     */
    @BindView(R.id.ed_phone)
    public EditText edPhone;
    @BindView(R.id.ed_phone2)
    public EditText edPhone2;
    @BindView(R.id.ed_phone3)
    public EditText edPhone3;
    @BindView(R.id.ed_describe)
    public EditText edDescribe;
    @BindView(R.id.ed_img)
    public EditText edImg;
    @BindView(R.id.btnPreserve)
    public TextView btnPreserve;
    /**
     * Label row, made visible only in edit mode by initFromIntent.
     */
    @BindView(R.id.ll_dpbq)
    public LinearLayout ll_dpbq;
    @BindView(R.id.ed_dpbq)
    public EditText ed_dpbq;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.ed_address)
    public EditText edAddress;

    /**
     * Set to true in create mode and false in edit mode; handed to ShopImgNewActivity as the
     * "isregist" extra.
     */
    public boolean isRegist = false; // 是否是注册过来的 false不是

    /**
     * Runs on the main thread. An "img" event carries a comma-separated image list, which replaces
     * images, updates the count text and is sent to the server at once through updateMsgImage; a
     * "lab" event only sets the label text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel event) {
        if (event != null) {
            if (event.getCode().equals("img")) {
                images = event.getStr();
                // The count is the number of comma-separated parts, so "a.jpg,b.jpg" shows
                // "已上传2张图片" (2 images uploaded).
                String[] split = images.split(",");
                edImg.setText("已上传" + split.length + "张图片");
                updateMsgImage();
            } else if (event.getCode().equals("lab")) {
                ed_dpbq.setText(event.getStr());
            }
        }
    }

    /*
     * 更新店铺图片
     */
    public final void updateMsgImage() {
        // Posts the session key and current image list without showing a loading dialog; it is
        // called only from the "img" event handler.
        OkHttpResUtils.post().url(IP.COMPANY_DRIVER_UPDATE_IMG)
                .addParams("key", key)
                .addParams("images", images)
                .build()
                .execute(new ResultResCallBack<ResponseSuess>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Timeouts and refused connections get fixed messages (connection timed
                        // out, connection failed); any other exception shows its own message.
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        }else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ResponseSuess event, int id) {

                        if (event.getCode() == 0) {
                            if (event.isData()) {
                                // Only a success code together with a true data flag broadcasts
                                // "fleshShopdata", letting other subscribers reload shop data.
                                EventBus.getDefault().post(new EventModel("fleshShopdata", "flesh"));
                            }
                        } else {
                            // The server's no-permission message sends the user out through
                            // DataError.exitApp; any other non-empty message is shown as a toast.
                            if (event != null && event.getMsg() != null && event.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else if (!TextUtils.isEmpty(event.getMsg()))
                                ToastUtils.showToastLong(mActivity, "" + event.getMsg());
                        }
                    }
                });
    }

    public String type = "";
    /**
     * Session key sent as "key" with every request; in create mode it comes from the "sid" extra
     * or the stored "key".
     */
    public String key = "";
    /**
     * Comma-separated image list shared by the image picker result, the "img" event and both
     * submit requests; save and update refuse to submit while it is empty.
     */
    public String images = "";
    public String companyName = "";  //公司名称
    public String contacts = ""; //联系人
    public String mobile = "";// 电话号码
    /**
     * Backup numbers; onClick re-reads both from their fields before save or update validate them.
     */
    public String mobile2;// 备用电话号码
    public String mobile3;// 备用电话号码
    /**
     * Non-null only in edit mode; it decides between save and update and whether leaving asks for
     * confirmation.
     */
    public CompanyMsgModel.DataBean companyInfo;
    public String companyId = "";
    public String userId = "";
    public String nickname;
    public String headImg;
    /**
     * Reused to launch the image and address pickers.
     */
    public Intent intent = null;
    /**
     * Written to preferences after a successful add; in create mode a stored value overrides the
     * intent extra.
     */
    public String friendRelationId; //关联id

    /**
     * Locks the main phone field so it can't take focus or show a cursor, and caps the contact
     * name at 8 via EmojiUtils. The backup numbers read here are taken before initFromIntent fills
     * the fields, which is why onClick reads them again.
     */
    public final void initData() {
        edPhone.setCursorVisible(false);
        edPhone.setFocusable(false);
        edPhone.setFocusableInTouchMode(false);

        EmojiUtils.setEmojiFilterLength(edName, 8);
        mobile2 = edPhone2.getText().toString();
        mobile3 = edPhone3.getText().toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && requestCode == 1) {
            if (data != null) {
                images = data.getStringExtra("shopImgs");
                String[] split = images.split(",");
                edImg.setText("已上传" + split.length + "张图片");
            }
        }
        if (requestCode == 4 && requestCode == 4) {
            if (data != null) {
                // address, locationX and locationY are inherited fields and are overwritten even
                // with null, but the address field's text changes only when the new address is
                // non-empty.
                address = data.getStringExtra("address");
                locationX = data.getStringExtra("locationX");
                locationY = data.getStringExtra("locationY");
                if (!TextUtils.isEmpty(address)) {
                    edAddress.setText(address);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                // In create mode leaving goes through the confirmation dialog, which may delete
                // the record; in edit mode the screen simply closes.
                if (companyInfo == null) {
                    showExitConfirm();
                } else {
                    mActivity.finish();
                }
                break;
            case R.id.btn_preserve:
                // Backup numbers are refreshed here so validation in save or update sees what is
                // currently typed.
                mobile2 = edPhone2.getText().toString();
                mobile3 = edPhone3.getText().toString();
                if (companyInfo == null) {
                    save();
                } else {
                    update();
                }
                break;
            case R.id.ed_address:
                // The RxPermissions instance is created lazily and reused. A grant opens the
                // address picker for request 4; a denial of fine location shows an alert
                // explaining that nearby-merchant service needs it.
                if (rxPermissions == null)
                    rxPermissions = new RxPermissions(mActivity);
                rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            startActivityForResult(intent = new Intent(mActivity, ChoiceAddressActivity.class), 4);
                        } else if (permission.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)){
                            DialogHintUtils.showAlert(mActivity, "提示", "请开启获取位置权限（权限管理->位置（定位）)允许），我们更好才能为您提供附近的商家服务。", "确定", "取消", new RefuelConfirmListener(UpdateMessageRefuelActivity.this));
                        }
                    }
                });

                break;
            case R.id.ed_img:
            // The image field and the camera icon both open ShopImgNewActivity with the current
            // images (if any) and the session key, expecting result request 1.
            case R.id.iv_camare:
                intent = new Intent(mActivity, ShopImgNewActivity.class)
                        .putExtra("isregist", isRegist);
                if (!TextUtils.isEmpty(images)) {
                    intent.putExtra("shopImgs", images);
                }
                intent.putExtra("sid", key);
                startActivityForResult(intent, 1);
                break;
            case R.id.ed_dpbq:
                // Started without a result; the label text changes only through a "lab" EventBus
                // event.
                mActivity.startActivity(new Intent(mActivity,
                        AddShopLabelActivity.class).putExtra("rukou", 1));
                break;
        }
    }

    /**
     * Checks run in order and the first failure shows a toast and stops: network, contact name,
     * main phone, optional backups, shop name, at least one image, then coordinates and address.
     * An empty or malformed main phone reaches the final else. The check order and messages match
     * update, so change both together.
     */
    public final void save() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        companyName = edShopName.getText().toString();
        contacts = edName.getText().toString();
        mobile = edPhone.getText().toString();

        if (TextUtils.isEmpty(contacts)) {
            ToastUtils.showToastLong(mActivity, "请输入联系人姓名");
        } else if (!TextUtils.isEmpty(mobile) && PhoneNumberUtils.isPhoneNumber(mobile)) {
            if (!TextUtils.isEmpty(mobile2)) {
                if (!PhoneNumberUtils.isTelPhoneNumber(mobile2)) {
                    ToastUtils.showToastLong(mActivity, "请输入正确备用电话号码");
                    return;
                }
            }
            if (!TextUtils.isEmpty(mobile3)) {
                if (!PhoneNumberUtils.isTelPhoneNumber(mobile3)) {
                    ToastUtils.showToastLong(mActivity, "请输入正确备用电话号码");
                    return;
                }
            }

            if (TextUtils.isEmpty(companyName)) {
                ToastUtils.showToastLong(mActivity, "请输入店铺名称");
                return;
            }
            if (TextUtils.isEmpty(images)) {
                ToastUtils.showToastLong(mActivity, "请至少上传一张店铺图片");
                return;
            }

            if (TextUtils.isEmpty(locationX) || TextUtils.isEmpty(locationY) || TextUtils.isEmpty(address)) {
                ToastUtils.showToastShort(mActivity, "请选择店铺地址");
                return;
            }

            // loadingDialog is an inherited field created on first use; addCompany runs the same
            // show step again.
            if (loadingDialog == null) {
                loadingDialog = new DialogLoading(mActivity);
                loadingDialog.show();
            } else {
                loadingDialog.show();
            }
            addCompany();
        } else {
            ToastUtils.showToastLong(mActivity, "请输入正确联系电话");
        }
    }


    /*
     * 添加公司
     */
    public final void addCompany() {
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        PostResFormBuilder builder = OkHttpResUtils.post().url(IP.COMPANY_MSG_ADD)
                .addParams("key", key)
                .addParams("type", "6")
                .addParams("name", companyName)
                .addParams("contacts", contacts)
                .addParams("mobile", mobile)
                .addParams("images", images)
                .addParams("source", "1")
                .addParams("locationX", locationX)
                .addParams("locationY", locationY)
                .addParams("address", address);
        // The description is read here rather than in save, so it is never validated.
        workDescribe = edDescribe.getText().toString();
        if (!TextUtils.isEmpty(workDescribe))
            builder.addParams("desc", workDescribe);

        mobile2 = edPhone2.getText().toString();
        if (!TextUtils.isEmpty(mobile2) && mobile2.length() >= 7)
            builder.addParams("mobile2", mobile2);

        mobile3 = edPhone3.getText().toString();
        if (!TextUtils.isEmpty(mobile3) && mobile3.length() >= 7)
            builder.addParams("mobile3", mobile3);

        builder.build()
                .execute(new ResultResCallBack<MsgModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        }else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(MsgModel event, int id) {
                        // Dismissing before branching closes the dialog on both success and
                        // failure.
                        loadingDialog.dismiss();
                        if (event.getCode() == 0) {   //信息保存成功
                            // On success it stores the session values in preferences: integral
                            // reset to 0, companyId set to the fixed value 1, plus type, key,
                            // phone, userId, friendRelationId and shopSwitch true.
                            SharedPreferencesUtils.getInstances(mActivity).putInt(
                                    "integral", 0);
                            ToastUtils.showToastShort(mActivity, "信息添加成功");
                            //保存关联id
                            SharedPreferencesUtils.getInstances(mActivity).putString("friendRelationId", friendRelationId);
                            SharedPreferencesUtils.getInstances(mActivity).putString(
                                    "type", type);
                            SharedPreferencesUtils.getInstances(mActivity).putString(
                                    "key", key);
                            SharedPreferencesUtils.getInstances(mActivity).putString(
                                    "phone", mobile);
                            SharedPreferencesUtils.getInstances(mActivity).putInt(
                                    "companyId", 1);
                            SharedPreferencesUtils.getInstances(mActivity).putString(
                                    "userId", userId);
                            SharedPreferencesUtils.getInstances(mActivity).putBoolean(
                                    "shopSwitch", true);

                            // A missing head image or nickname is written as "", so no earlier
                            // stored value survives the new session.
                            if (!TextUtils.isEmpty(headImg))
                                SharedPreferencesUtils.getInstances(mActivity).putString("headImg", headImg);
                            else
                                SharedPreferencesUtils.getInstances(mActivity).putString("headImg", "");
                            if (!TextUtils.isEmpty(nickname))
                                SharedPreferencesUtils.getInstances(mActivity).putString("nickname", nickname);
                            else
                                SharedPreferencesUtils.getInstances(mActivity).putString("nickname", "");
                            // NEW_TASK with CLEAR_TASK empties the back stack, so this form can't
                            // be reached again with Back; "addmsg" true tells the home screen it
                            // came from a fresh add.
                            Intent intent = new Intent(mActivity, HomeRefuelActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("addmsg", true);
                            startActivity(intent);
                        } else {
                            if (event != null && event.getMsg() != null && event.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else if (!TextUtils.isEmpty(event.getMsg()))
                                ToastUtils.showToastLong(mActivity, "" + event.getMsg());
                        }
                    }
                });
    }

    public String workDescribe;

    /**
     * Same validation sequence as save, ending in updateCompany instead of addCompany.
     */
    public final void update() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        companyName = edShopName.getText().toString();
        contacts = edName.getText().toString();
        mobile = edPhone.getText().toString();

        if (TextUtils.isEmpty(contacts)) {
            ToastUtils.showToastLong(mActivity, "请输入联系人姓名");
        } else if (!TextUtils.isEmpty(mobile) && PhoneNumberUtils.isPhoneNumber(mobile)) {
            if (!TextUtils.isEmpty(mobile2)) {
                if (!PhoneNumberUtils.isTelPhoneNumber(mobile2)) {
                    ToastUtils.showToastLong(mActivity, "请输入正确备用电话号码");
                    return;
                }
            }
            if (!TextUtils.isEmpty(mobile3)) {
                if (!PhoneNumberUtils.isTelPhoneNumber(mobile3)) {
                    ToastUtils.showToastLong(mActivity, "请输入正确备用电话号码");
                    return;
                }
            }
            if (TextUtils.isEmpty(companyName)) {
                ToastUtils.showToastLong(mActivity, "请输入店铺名称");
                return;
            }

            if (TextUtils.isEmpty(images)) {
                ToastUtils.showToastLong(mActivity, "请至少上传一张店铺图片");
                return;
            }
            if (TextUtils.isEmpty(locationX) || TextUtils.isEmpty(locationY) || TextUtils.isEmpty(address)) {
                ToastUtils.showToastShort(mActivity, "请选择店铺地址");
                return;
            }

            if (loadingDialog == null) {
                loadingDialog = new DialogLoading(mActivity);
                loadingDialog.show();
            } else {
                loadingDialog.show();
            }
            updateCompany();
        } else {
            ToastUtils.showToastLong(mActivity, "请输入正确联系电话");
        }
    }

    /**
     * Posts only the session key through the RSA client. It runs when the user declines to keep
     * filling the form in create mode, and it keeps the screen open only on network errors or on
     * success with no data.
     */
    public final void deleteCompany() {
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        OkHttpRsaUtils.post().url(IP.DELETECOMPANYINFO)
                .addParams("key", key)
                .build()
                .execute(new ResultRsaCallBack<RegistClear>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(RegistClear event, int id) {
                        loadingDialog.dismiss();
                        if (event.getCode() == 0) {
                            if (event.getData() != null) {
                                // On success the server's msgCode is broadcast as a "gotype" event
                                // before the screen closes.
                                EventBus.getDefault().post(new EventModel("gotype", event.getData().getMsgCode()));
                                mActivity.finish();
                            }
                        } else {
                            // On any failure code the screen closes too, after exitApp for the
                            // no-permission message or after a toast for other messages.
                            if (event != null && event.getMsg() != null && event.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                                mActivity.finish();
                            } else {
                                if (!TextUtils.isEmpty(event.getMsg())) {
                                    ToastUtils.showToastLong(mActivity, "" + event.getMsg());
                                }
                                mActivity.finish();
                            }
                        }
                    }
                });
    }

    /**
     * A non-empty "data" extra means editing: the JSON is parsed into companyInfo and every
     * non-null field fills both its member and its view. Otherwise the screen is in create mode.
     */
    public final void initFromIntent() {
        String data = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(data)) {   // 修改 或者查看
            btnPreserve.setText("保存修改");
            ll_dpbq.setVisibility(View.VISIBLE);
            tv_title.setText("修改商家信息");
            Gson gson = new Gson();
            companyInfo = gson.fromJson(data,
                    CompanyMsgModel.DataBean.class);
            // In edit mode the session key always comes from preferences, never from the intent.
            key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
            isRegist = false;
            companyId = companyInfo.get_id() + "";
            if (companyInfo.getCompanyName() != null) {   // 公司名称
                companyName = companyInfo.getCompanyName();
                edShopName.setText(companyName);
            }
            if (companyInfo.getContacts() != null) {      // 联系人
                contacts = companyInfo.getContacts();
                edName.setText(contacts);
            }
            if (companyInfo.getMobile() != null) {        // 联系电话
                mobile = companyInfo.getMobile();
                // A number longer than 11 characters is treated as encrypted and run through
                // DESTwoUtils.decrypt; an 11-digit number is shown as is. The same rule applies to
                // both backups.
                if (mobile.length() > 11)
                    mobile = DESTwoUtils.decrypt(mobile);
                edPhone.setText(mobile);
            }

            if (companyInfo.getMobile2() != null) {        // 备用电话
                String phone = companyInfo.getMobile2();
                if (phone.length() > 11)
                    phone = DESTwoUtils.decrypt(phone);
                edPhone2.setText(phone);
            }
            if (companyInfo.getMobile3() != null) {        // 备用电话
                String phone = companyInfo.getMobile3();
                if (phone.length() > 11)
                    phone = DESTwoUtils.decrypt(phone);
                edPhone3.setText(phone);
            }
            if (companyInfo.getWorkDescribe() != null) {   // 店铺描述
                workDescribe = companyInfo.getWorkDescribe();
                edDescribe.setText(workDescribe);
            }
            if (companyInfo.getImages() != null) {         // 店铺封面图
                images = companyInfo.getImages();
                String[] split = images.split(",");
                edImg.setText("已上传" + split.length + "张图片");
            }
            // Location index 0 becomes locationX and index 1 becomes locationY, turned into
            // strings, so a stored 104.06 becomes "104.06".
            if (companyInfo.getLocation() != null) {     // 坐标
                locationX = companyInfo.getLocation()[0] + "";
            }
            if (companyInfo.getLocation() != null) {     // 坐标
                locationY = companyInfo.getLocation()[1] + "";
            }
            if (companyInfo.getAddress() != null) {     // 详细地址
                address = companyInfo.getAddress();
                edAddress.setText(address);
            }
            // Label names are joined with commas, so labels A and B show as "A,B"; an empty list
            // leaves the field untouched.
            if (companyInfo.getLabels() != null && !companyInfo.getLabels().isEmpty()) {     // 店铺标签
                String labels = "";
                for (int i = 0; i < companyInfo.getLabels().size(); i++) {
                    if (labels.equals("")) {
                        labels = companyInfo.getLabels().get(i).getName();
                    } else {
                        labels += "," + companyInfo.getLabels().get(i).getName();
                    }
                }
                ed_dpbq.setText(labels);
            }
        } else {   // 新建 注册
            // Create mode takes ids from the intent first; any non-empty stored preference for
            // type, userId, key, phone or friendRelationId then replaces the extra.
            isRegist = true;
            btnPreserve.setText("保存");
            type = getIntent().getStringExtra("type");
            userId = getIntent().getStringExtra("userId");
            mobile = getIntent().getStringExtra("phone");
            key = getIntent().getStringExtra("sid");
            nickname = getIntent().getStringExtra("nickname");
            headImg = getIntent().getStringExtra("headImg");
            friendRelationId = getIntent().getStringExtra("friendRelationId");

            if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("type")))
                type = SharedPreferencesUtils.getInstances(mActivity).getString("type");
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("userId")))
                userId = SharedPreferencesUtils.getInstances(mActivity).getString("userId");
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("key")))
                key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("phone")))
                mobile = SharedPreferencesUtils.getInstances(mActivity).getString("phone");
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId")))
                friendRelationId = SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId");

            // The phone shown comes from the extra or the stored value and stays locked, since
            // initData made the field unfocusable.
            edPhone.setText(mobile);
        }
    }

    /**
     * Binding must come before initData, which touches views, and initData before initFromIntent,
     * which fills them; the EventBus subscription starts only after the screen is populated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_company_refuel);
        ButterKnife.bind(this);
        initData();
        initFromIntent();
        EventBus.getDefault().register(this);
    }

    /**
     * Unregistering pairs with the register in onCreate so events stop reaching a destroyed
     * screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (companyInfo == null) {
                    showExitConfirm();
                } else {
                    mActivity.finish();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * The prompt says calls only come in once the shop info is complete. The No callback deletes
     * the record through deleteCompany, and Yes does nothing, leaving the form open.
     */
    public final void showExitConfirm() {
        DialogHintUtils.showAlert(mActivity, "提示", "只有完成店铺信息填写才有生意电话打进来哟！", "继续填写", "不需要", new ConfirmDialogListener() {
            @Override
            public void No() {
                deleteCompany();
            }

            @Override
            public void Yes() {

            }
        });
    }

    /*
     * 修改公司
     */
    public final void updateCompany() {
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        PostResFormBuilder builder = OkHttpResUtils.post().url(IP.COMPANY_MSG_UPDATE)
                .addParams("key", key)
                .addParams("id", companyId)
                .addParams("type", "6")
                .addParams("name", companyName)
                .addParams("contacts", contacts)
                .addParams("mobile", mobile)
                .addParams("images", images)
                .addParams("source", "1")
                .addParams("locationX", locationX)
                .addParams("locationY", locationY)
                .addParams("version", "1")
                .addParams("address", address);
        workDescribe = edDescribe.getText().toString();
        if (!TextUtils.isEmpty(workDescribe))
            builder.addParams("desc", workDescribe);

        mobile2 = edPhone2.getText().toString();
        if (!TextUtils.isEmpty(mobile2) && mobile2.length() >= 7)
            builder.addParams("mobile2", mobile2);

        mobile3 = edPhone3.getText().toString();
        if (!TextUtils.isEmpty(mobile3) && mobile3.length() >= 7)
            builder.addParams("mobile3", mobile3);

        builder.build()
                .execute(new ResultResCallBack<MsgModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        }else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(MsgModel event, int id) {
                        loadingDialog.dismiss();
                        if (event.getCode() == 0) {
                            ToastUtils.showToastShort(mActivity, "保存成功");
                            companyInfo.setCompanyName(companyName);
                            companyInfo.setContacts(contacts);
                            // The plain number from the field is stored, even when the loaded
                            // value was encrypted.
                            companyInfo.setMobile(mobile);
                            companyInfo.setImages(images);
                            // Coordinates go back into companyInfo as a two-element double array,
                            // x then y, matching the order initFromIntent reads.
                            companyInfo.setLocation(new double[]{Double.parseDouble(locationX),
                                    Double.parseDouble(locationY)});
                            companyInfo.setAddress(address);
                            workDescribe = edDescribe.getText().toString();
                            if (!TextUtils.isEmpty(workDescribe)) {
                                companyInfo.setWorkDescribe(workDescribe);
                            } else {
                                // A blank description, or a backup shorter than 7 characters, is
                                // set to null so the returned record matches the form that was
                                // sent.
                                companyInfo.setWorkDescribe(null);
                            }
                            mobile2 = edPhone2.getText().toString();
                            if (!TextUtils.isEmpty(mobile2) && mobile2.length() >= 7)
                                companyInfo.setMobile2(mobile2);
                            else
                                companyInfo.setMobile2(null);
                            mobile3 = edPhone3.getText().toString();
                            if (!TextUtils.isEmpty(mobile3) && mobile3.length() >= 7)
                                companyInfo.setMobile3(mobile3);
                            else
                                companyInfo.setMobile3(null);
                            EventBus.getDefault().post(new EventModel("fleshShopdata", "flesh"));
                            Intent intent1 = new Intent()
                                    .putExtra("data", (Serializable) companyInfo);
                            // Result code 1 with the "data" extra lets the caller take the updated
                            // record without reloading it.
                            setResult(1, intent1);
                            UpdateMessageRefuelActivity.this.finish();
                        } else {
                            if (event != null && event.getMsg() != null && event.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else if (!TextUtils.isEmpty(event.getMsg()))
                                ToastUtils.showToastLong(mActivity, "" + event.getMsg());
                        }
                    }
                });
    }
}
