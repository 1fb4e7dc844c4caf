/*
 * Shop certification entry screen. The user enters a shop name and picks a shop type from a
 * two-item picker. For the first type, submitOrNext opens AttestationSFZActivity with request 101,
 * and its returned identity data is posted to IP.USER_APPROVE_SHOP by save. For the second type it
 * opens ShopCertificationActivity with request 102, and any return from there finishes this
 * screen. The picker writes shopType and relabels the button, and submitOrNext requires both
 * fields to be non-empty before it moves on.
 */
package nlwl.com.ui.activity.certification;

import nlwl.com.ui.R;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import nlwl.com.ui.activity.baiduai.AttestationSFZActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ProvinceBean;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

public class AddBusinessLicenseActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.ed_shop_name)
    public EditText edShopName;
    @BindView(R.id.ed_shop_type)
    public EditText edShopType;
    @BindView(R.id.btn)
    public Button btn;
    /**
     * Rebuilt on every showShopTypePicker call.
     */
    public OptionsPickerView pickerView;
    /**
     * Empty until the picker sets it; submitOrNext refuses to continue while it is empty.
     */
    public String shopType = "";
    /**
     * Index 0 is the type that goes through identity verification; index 1 goes to the detailed
     * certification form.
     */
    public String shopTypes[] = {"个人店", "个体工商户店"};
    /**
     * Created on the first save and reused afterwards; both network callbacks dismiss it.
     */
    public DialogLoading loadingDialog;

    /**
     * Picker rows: cleared and refilled with the two shop types each time the picker opens.
     * optionsList is only cleared here.
     */
    public ArrayList<ProvinceBean> provinceList = new ArrayList<>();
    public ArrayList<ArrayList<String>> optionsList = new ArrayList<>();
    /**
     * Filled from the identity screen's result extras and sent as realName, cardNum, cardPhoto1
     * and cardPhoto2.
     */
    public String realName = "";
    public String cardNumber = "";
    public String cardPhoto1 = "";
    public String cardPhoto2 = "";
    /**
     * Set from the shop name field in submitOrNext before either screen opens, so save sends the
     * name entered at submit time.
     */
    public String companyName;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_business_license);
        ButterKnife.bind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the identity step. When data is present, the name, number and two photo extras
        // are stored and save submits at once. Without data nothing is sent.
        if (requestCode == 101) {
            if (requestCode == 101) {
                if (data != null) {
                    realName = data.getStringExtra("name");
                    cardNumber = data.getStringExtra("number");
                    cardPhoto1 = data.getStringExtra("sfzz");
                    cardPhoto2 = data.getStringExtra("sfzf");
                    save();
                }
            }
        }
        // Any return from the certification form closes this screen, whatever the result code.
        if (requestCode == 102) {
            if (requestCode == 102) {
                mActivity.finish();
            }
        }
    }

    /**
     * Shows the loading dialog, then posts the identity data, shop name and companyValidateType
     * "1" with the stored login key.
     */
    public final void save() {
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // Without a stored key, the request is not made and DataError.exitApp is called instead.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
        } else {
            OkHttpResUtils.post()
                    .url(IP.USER_APPROVE_SHOP)
                    .addParams_2("key", key)
                    .addParams_2("realName", realName)
                    .addParams_2("cardNum", cardNumber)
                    .addParams_2("cardPhoto1", cardPhoto1)
                    .addParams_2("cardPhoto2", cardPhoto2)
                    .addParams_2("companyName",companyName)
                    .addParams_2("companyValidateType","1")
                    .build()
                    .execute(new ResultResCallBack<MsgModel>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                            // Timeouts and connection failures get fixed messages; other errors
                            // show the exception message.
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
                        public void onResponse(MsgModel response, int id) {
                            loadingDialog.dismiss();
                            // Code 0 means the submission succeeded and the screen closes.
                            if (response.getCode() == 0) {
                                ToastUtils.showToastLong(mActivity, "认证提交成功");
                                mActivity.finish();
                            } else if (response != null && response.getMsg() != null) {
                                // This specific permission message triggers DataError.exitApp and
                                // closes the screen. Any other non-empty message is shown as a
                                // toast.
                                if (response.getMsg().equals("无权限访问!")) {
                                    DataError.exitApp(mActivity);
                                    mActivity.finish();
                                } else if (!TextUtils.isEmpty(response.getMsg())) {
                                    ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                                }
                            }
                        }
                    });
        }

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn) {
            submitOrNext();
        } else if (i == R.id.ed_shop_type) {
            closeKeybord(edShopName, mActivity);
            showShopTypePicker();
        } else if (i == R.id.ib_back) {
            finish();
        }
    }

    /**
     * Validates in order, showing a toast and stopping at the first failure: the shop name is
     * checked before the shop type.
     */
    public final void submitOrNext() {
        companyName = edShopName.getText().toString();
        if (TextUtils.isEmpty(companyName)) {
            ToastUtils.showToastLong(mActivity, "请填写店铺名称");
            return;
        }
        if (TextUtils.isEmpty(shopType)) {
            ToastUtils.showToastLong(mActivity, "请选择店铺类型");
            return;
        }

        //店铺类型为   个人店   就跳转到实名认证前的界面
        if (shopType.equals(shopTypes[0])) {
            // Request code 101 routes the result back to the identity branch of onActivityResult.
            Intent intent = new Intent(mActivity, AttestationSFZActivity.class);
            mActivity.startActivityForResult(intent, 101);
        } else {
            // Request code 102 routes the result to the branch that just finishes this screen.
            Intent intent = new Intent(mActivity, ShopCertificationActivity.class);
            intent.putExtra("shopName", companyName);
            mActivity.startActivityForResult(intent, 102);
        }

    }

    /*店铺类型*/
    public final void showShopTypePicker() {
        // Maps the picked row to shopType. Row 0 selects shopTypes[0] and sets the button to
        // "开始认证"; any other row selects shopTypes[1] and sets "前往填写资料".
        OptionsPickerView.Builder pickerBuilder = new OptionsPickerView.Builder(mActivity,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        if (options1 == 0) {
                            shopType = shopTypes[0];
                            edShopType.setText(shopType);
                            btn.setText("开始认证");
                        } else {
                            shopType = shopTypes[1];
                            edShopType.setText(shopType);
                            btn.setText("前往填写资料");
                        }
                    }
                });
        pickerBuilder.setTitleText("店铺类型");
        pickerBuilder.setSubmitColor(Color.parseColor("#e37e00"));
        pickerBuilder.setCancelColor(Color.parseColor("#e37e00"));
        pickerBuilder.setLineSpacingMultiplier(2.50f);
        pickerBuilder.setDividerColor(Color.parseColor("#F08500"));
        pickerBuilder.setTextColorCenter(Color.parseColor("#F08500"));
        pickerView = pickerBuilder.build();
        // Clearing first keeps repeated openings at two rows instead of adding duplicates.
        provinceList.removeAll(provinceList);
        optionsList.removeAll(optionsList);

        //初始化
        provinceList.add(new ProvinceBean(1, shopTypes[0], "", ""));
        // Both rows use id 1; only their position matters, because the listener reads options1.
        provinceList.add(new ProvinceBean(1, shopTypes[1], "", ""));
        pickerView.setPicker(provinceList);

        // Starts with the first row selected each time the picker opens.
        pickerView.setSelectOptions(0, 0, 0);
        pickerView.show();
    }


}
