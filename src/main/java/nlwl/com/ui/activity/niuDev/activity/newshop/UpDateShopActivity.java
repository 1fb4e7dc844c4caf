/*
 * Loads the signed-in company's profile and lets the user edit it on one form. initData wires the
 * selector rows to the activity's click handling, then getShopMessage posts the stored key to the
 * company endpoint. A successful reply is kept in data and copied into the views and string fields
 * by setData, which also reads userType. That value decides the row captions and which rows stay
 * visible, and onClick uses it to choose between a scope dialog, a repair-type picker or a
 * brand-picking activity. Choices return through the dialog callback, the picker callback or
 * intentActivityResultLauncher, each storing an ID string and a display string.
 */
package nlwl.com.ui.activity.niuDev.activity.newshop;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.AddJingYingCarBrandTwoActivity;
import nlwl.com.ui.activity.AddJingyingLunTaiBrandTwoActivity;
import nlwl.com.ui.model.CompanyMsgModel;
import nlwl.com.ui.shoppingmall.niudev.base.NiuBaseActivity;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ProvinceBean;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import app.dialog3.CarScopeDialog;

import okhttp3.Call;

public class UpDateShopActivity extends NiuBaseActivity {
    @BindView(R.id.edName)
    public EditText edName;
    @BindView(R.id.edPhone)
    public EditText edPhone;
    @BindView(R.id.edPhone2)
    public EditText edPhone2;
    @BindView(R.id.edPhone3)
    public EditText edPhone3;

    @BindView(R.id.edt_jypp)
    public EditText edt_jypp;
    @BindView(R.id.edt_jyfw)
    public EditText edt_jyfw;
    @BindView(R.id.edt_shop_name)
    public EditText edt_shop_name;
    @BindView(R.id.edt_address)
    public EditText edt_address;

    @BindView(R.id.edt_dpms)
    public EditText edt_dpms;
    @BindView(R.id.tv_7)
    public TextView tv_7;
    @BindView(R.id.tv_8)
    public TextView tv_8;

    @BindView(R.id.tv_image_count)
    public TextView tv_image_count;

    @BindView(R.id.rl_address)
    public RelativeLayout rl_address;

    @BindView(R.id.rl_jypp)
    public RelativeLayout rl_jypp;

    @BindView(R.id.rl_jyfw)
    public RelativeLayout rl_jyfw;

    /**
     * Copies of the loaded values, filled in setData. Empty server values leave them at "".
     */
    public String sName = "";
    public String sPhone = "";
    public String sPhone2 = "";
    public String sPhone3 = "";
    public String sSHopName = "";
    public String shopImgs = "";
    public String sAddress = "";
    public String sdpms = "";
    /**
     * Comes from the server reply. Values 2 and 4 change click behaviour and 2 to 7 change the
     * form layout; while it is still 0 before loading, clicks on the selector rows do nothing.
     */
    public int userType = 0;
    public CompanyMsgModel.DataBean data;

    /**
     * Brand and scope values come in pairs. The plain field holds the ID string passed to pickers,
     * and the Str field holds the text shown in the form.
     */
    public String carBrand = "";

    public String carBrandStr = "";
    public String carScope = "";
    public String carScopeStr = "";
    public String tyreBrand = "";

    public String tyreBrandStr = "";

    /**
     * Picker indexes 0, 1 and 2 map to "1", "2" and "3".
     */
    public String repairType = "1";//修补车型 1 货车，2 小车，3 大小车都修
    public String repairTypeStr = "货车";
    public CarScopeDialog businessScopeDialog;
    public OptionsPickerView pvOptions;
    public ArrayList<ProvinceBean> options1Items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_up_date_shop;
    }

    @Override
    public void intitView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

        // The address row is registered too, but onClick has no case for it, so clicks on it do
        // nothing here.
        rl_jypp.setOnClickListener(this);
        rl_jyfw.setOnClickListener(this);
        rl_address.setOnClickListener(this);
        getShopMessage();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            // userType 2 opens the scope dialog. userType 4 launches the tyre-brand activity,
            // passing the current selection only when both the IDs and the names exist. userType 3
            // and every other type do nothing.
            case R.id.rl_jyfw:
                if (userType == 2) {
                    //经营范围
                    showBusinessScopeDialog();
                } else if (userType == 3) {
                } else if (userType == 4) {
                    Intent intent = new Intent(mActivity, AddJingyingLunTaiBrandTwoActivity.class);
                    if (!TextUtils.isEmpty(tyreBrand) && !TextUtils.isEmpty(tyreBrandStr)) {
                        intent.putExtra("tyreBrandStr", tyreBrandStr);
                        intent.putExtra("tyrebrand", tyreBrand);
                    }
                    intentActivityResultLauncher.launch(intent);
                }
                break;
            // userType 2 launches the car-brand activity seeded with the current brand IDs, and
            // userType 4 opens the repair-type picker instead.
            case R.id.rl_jypp:
                if (userType == 2) {
                    //经营品牌
                    intent = new Intent(mActivity, AddJingYingCarBrandTwoActivity.class);
                    if (!TextUtils.isEmpty(carBrand)) {
                        intent.putExtra("carbrand", carBrand);
                    }
                    intentActivityResultLauncher.launch(intent);


                } else if (userType == 3) {
                } else if (userType == 4) {
                    showRepairTypePickerView();
                }

                break;
        }
    }


    private void getShopMessage() {


        // Checked before the loading dialog appears, so an offline device only sees a toast.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        // The loading dialog is created once and then reused on later calls.
        if (dialog == null) {
            dialog = new DialogLoading(mActivity);
            dialog.show();
        } else {
            dialog.show();
        }

        // Without a stored login key, DataError.exitApp handles the session and no request is
        // sent.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        OkHttpResUtils.post().url(IP.COMPANY_MSG_GET).addParams("key", key).build().execute(new ResultResCallBack<CompanyMsgModel>() {


            @Override
            public void onError(Call call, Exception e, int id) {
                // Timeouts and refused connections get fixed messages; any other exception shows
                // its own message text.
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
                dialog.dismiss();
            }

            @Override
            public void onResponse(CompanyMsgModel response, int id) {
                dialog.dismiss();
                // Success needs code 0 and a data body. The exact message "无权限访问!" ends the
                // session through DataError.exitApp, and any other non-empty message is shown as a
                // toast.
                if (response.getCode() == 0 && response.getData() != null) {
                    data = response.getData();
                    setData();
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (!TextUtils.isEmpty(response.getMsg())) {
                    ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                }
            }
        });

    }

    private void setData() {
        if (data != null) {
            // The contact name is copied without a check. The other values are copied only when
            // non-empty, so the "" defaults stay otherwise.
            edName.setText(data.getContacts());
            sName = data.getContacts();
            if (!TextUtils.isEmpty(data.getMobile())) {
                edPhone.setText(data.getMobile());
                sPhone = data.getMobile();
            }

            // The server's mobile2 fills edPhone3 and mobile3 fills edPhone2, while the sPhone
            // fields follow the server numbering.
            if (!TextUtils.isEmpty(data.getMobile2())) {
                edPhone3.setText(data.getMobile2());
                sPhone2 = data.getMobile2();
            }

            if (!TextUtils.isEmpty(data.getMobile3())) {
                sPhone3 = data.getMobile3();
                edPhone2.setText(data.getMobile3());
            }

            if (!TextUtils.isEmpty(data.getCompanyName())) {
                sSHopName = data.getCompanyName();
                edt_shop_name.setText(data.getCompanyName());
            }


            if (!TextUtils.isEmpty(data.getAddress())) {
                sAddress = data.getAddress();
                edt_address.setText(data.getAddress());
            }


            if (!TextUtils.isEmpty(data.getWorkDescribe())) {
                sdpms = data.getWorkDescribe();
                edt_dpms.setText(data.getWorkDescribe());
            }

            if (!TextUtils.isEmpty(data.getImages())) {
                shopImgs = data.getImages();
                // The count is the number of comma-separated entries. For example,
                // "a.jpg,b.jpg,c.jpg" shows 已上传3张图片.
                tv_image_count.setText("已上传" + shopImgs.split(",").length + "张图片");
            }


            // Layout by type: 2 labels the rows brand and scope and preloads their IDs; 3 labels
            // them repair scope and repair vehicle type; 4 and 5 hide the second row; 6 and 7 hide
            // both rows.
            userType = data.getUserType();
            if (userType == 2) {
                tv_7.setText("经营品牌");
                tv_8.setText("经营范围");

                edt_jypp.setHint("请选择经营品牌");
                edt_jyfw.setHint("请选择经营范围");

                if (!TextUtils.isEmpty(data.getBrandName())) {
                    edt_jypp.setText(data.getBrandName());
                }

                if (!TextUtils.isEmpty(data.getScopeName())) {
                    edt_jyfw.setText(data.getScopeName());
                }

                // The IDs and names are stored together, and only when both are present.
                if (data.getBrandIds() != null && data.getBrandName() != null) {
                    carBrand = data.getBrandIds();
                    carBrandStr = data.getBrandName();
                }

                if (data.getScopeIds() != null && data.getScopeName() != null) {
                    carScope = data.getScopeIds();
                    carScopeStr = data.getScopeName();
                }


            } else if (userType == 3) {
                tv_7.setText("修理范围");
                tv_8.setText("修理车型");
                edt_jypp.setHint("请选择修理范围");
                edt_jyfw.setHint("请选择修理车型");
                if (!TextUtils.isEmpty(data.getRepairScopeName())) {
                    edt_jypp.setText(data.getRepairScopeName());
                }
                if (!TextUtils.isEmpty(data.getRepairTypeName())) {
                    edt_jyfw.setText(data.getRepairTypeName());
                }

            } else if (userType == 4) {
                rl_jyfw.setVisibility(View.GONE);
                tv_7.setText("经营品牌");
                edt_jypp.setHint("请选择经营品牌");

                if (!TextUtils.isEmpty(data.getTyreBrandName())) {
                    edt_jypp.setText(data.getTyreBrandName());
                }
            } else if (userType == 5) {
                rl_jyfw.setVisibility(View.GONE);
                tv_7.setText("可审车型");
                edt_jypp.setHint("请选择经可审车型");

                if (!TextUtils.isEmpty(data.getCheckScopeName())) {
                    edt_jypp.setText(data.getCheckScopeName());
                }
            } else if (userType == 6) {
                rl_jyfw.setVisibility(View.GONE);
                rl_jypp.setVisibility(View.GONE);
            } else if (userType == 7) {
                rl_jyfw.setVisibility(View.GONE);
                rl_jypp.setVisibility(View.GONE);
            }


        }
    }


    private void showBusinessScopeDialog() {
        // The current scope IDs preselect entries in the dialog. Both callbacks drop the
        // reference, so the next click builds a fresh dialog.
        businessScopeDialog = new CarScopeDialog(UpDateShopActivity.this, carScope);
        businessScopeDialog.setOnClickListener(new CarScopeDialog.CarScopeListener() {
            @Override
            public void cancel() {
                businessScopeDialog = null;
            }

            @Override
            public void confirm(String s, String scopeIds) {
                carScopeStr = s;
                carScope = scopeIds;

                // An empty selection still updates the fields but leaves the previous text in
                // edt_jyfw.
                if (!TextUtils.isEmpty(carScopeStr)) {
                    edt_jyfw.setText(carScopeStr);
                }
                businessScopeDialog = null;
            }
        });
        businessScopeDialog.show();
    }

    private void showRepairTypePickerView() {
        // 弹出选择器
        OptionsPickerView.Builder optionsPickerBuilder = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Any index above 1 falls through to "3", so the third entry means that both
                // vehicle sizes are repaired.
                if (options1 == 0) {
                    repairType = "1";//修补车型 1 货车，2 小车，3 大小车都修
                    repairTypeStr = "货车";
                    edt_jypp.setText(repairTypeStr);
                } else if (options1 == 1) {
                    repairType = "2";
                    repairTypeStr = "小车";
                    edt_jypp.setText(repairTypeStr);

                } else {
                    repairType = "3";
                    repairTypeStr = "大小车都修";
                    edt_jypp.setText(repairTypeStr);
                }


            }

        });
        optionsPickerBuilder.setTitleText("修补类型");//标题
        optionsPickerBuilder.setSubmitColor(Color.parseColor("#e37e00"));
        optionsPickerBuilder.setCancelColor(Color.parseColor("#e37e00"));
        optionsPickerBuilder.setLineSpacingMultiplier(2.5f);
        optionsPickerBuilder.setTitleColor(Color.parseColor("#F08500"));
        optionsPickerBuilder.setDividerColor(Color.parseColor("#F08500"));

        pvOptions = optionsPickerBuilder.build();
        // Clearing the list before re-adding keeps exactly three entries, however often the picker
        // is opened.
        options1Items.removeAll(options1Items);
        options1Items.add(new ProvinceBean(1, "货车", "", ""));
        options1Items.add(new ProvinceBean(2, "小车", "", ""));
        options1Items.add(new ProvinceBean(3, "大小车都修", "", ""));

        pvOptions.setPicker(options1Items);
        // The wheel always opens on the first entry, whatever repairType currently holds.
        pvOptions.setSelectOptions(0, 0, 0); // 设置选择项
        pvOptions.show();
    }

    public Intent intent = null;
    /**
     * Registered as a field initializer, which runs during construction, before the activity
     * reaches STARTED as the Activity Result API requires. Result codes 2, 3 and 12 each carry one
     * ID/name pair.
     */
    public ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == 2) {

                if (result != null) {
                    // Result code 2 overwrites carBrand even with null, but the visible text
                    // changes only when a non-empty name comes back.
                    carBrand = result.getData().getStringExtra("carBrand");


                    carBrandStr = result.getData().getStringExtra("carBrandStr");
                    if (!TextUtils.isEmpty(carBrandStr)) {
                        edt_jypp.setText(carBrandStr);
                    }
                }
            }

            // Code 3 returns scope IDs and names the same way code 2 returns brands, and fills
            // edt_jyfw.
            if (result.getResultCode() == 3) {
                carScope = result.getData().getStringExtra("carScope");
                carScopeStr = result.getData().getStringExtra("carScopeStr");
                if (!TextUtils.isEmpty(carScopeStr)) {
                    edt_jyfw.setText(carScopeStr);
                }
            }

            if (result.getResultCode() == 12) {

                // Tyre-brand results apply only after the profile has loaded. An empty name puts
                // prompt text into the field instead of a value.
                if (data != null) {

                    tyreBrand = result.getData().getStringExtra("tyreBrand");


                    tyreBrandStr = result.getData().getStringExtra("tyreBrandStr");
                    if (!TextUtils.isEmpty(tyreBrandStr)) {
                        edt_jyfw.setText(tyreBrandStr);
                    } else {
                        edt_jyfw.setText("请选择经营品牌");
                    }
                }
            }
        }
    });

}
