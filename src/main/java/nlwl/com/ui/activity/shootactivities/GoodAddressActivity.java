/*
 * Collects a shipping address for redeeming one goods item and posts it to the server. The name,
 * phone and detail text come from bound input views. The province, city and county values come
 * from a three-column picker, which is built from a cached or downloaded region model. The
 * picker's selection listener fills the region name and id fields, and save() later sends those
 * fields. A successful post opens SuccessDialogActivity for a result, and any returned result code
 * of 4 closes this screen.
 */
package nlwl.com.ui.activity.shootactivities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.GaoDeAddressModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.GaoDeAddressUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import callback.AddressCallback;

import com.readystatesoftware.systembartint.SystemBarTintManager;

public class GoodAddressActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.ed_name)
    public EditText edName;
    @BindView(R.id.ed_phone)
    public EditText edPhone;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.ll_add_car_ranliao)
    public LinearLayout llAddCarRanliao;
    @BindView(R.id.ed_address)
    public EditText edAddress;
    /**
     * Stays null in this code and is passed as the filter argument when the region model has to be
     * downloaded.
     */
    public String filterCode = null;
    /**
     * Only the picker's selection listener writes the region names and ids. City and county become
     * empty strings when the chosen province or city has no child at that index.
     */
    public String provinceName;
    public String provinceId;
    public String cityName;
    public String cityId;
    public String countyName;
    public String countyId;
    /**
     * Parallel picker columns indexed as provinceNames[i], cityNames[i][j] and
     * countyNames[i][j][k]. buildPicker empties and refills them on every call.
     */
    public ArrayList<String> provinceNames = new ArrayList<>();
    public ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<String>>> countyNames = new ArrayList<>();
    public OptionsPickerView addressPicker;
    /**
     * Region tree that the picker columns and the selection listener read. It is reassigned, from
     * cache or from a download, each time the address view is tapped.
     */
    public GaoDeAddressModel addressModel = null;
    public DialogLoading loadingDialog;
    /**
     * Read from the "goodno" intent extra and posted as "goodsNo". It stays null if the extra is
     * missing.
     */
    public String goodNo;
    public String address;
    public String consignee;
    public String mobile;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode, not requestCode, so any launched activity that returns result
        // code 4 also closes this screen.
        switch (resultCode) {
            case 4:
                finish();
                break;
        }
    }


    public final void initData() {
        Intent intent = getIntent();
        goodNo = intent.getStringExtra("goodno");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.bt_save:
                save();
                break;
            case R.id.tv_address:
                // The cached model is tried first, and the picker is built at once when the cache
                // is present. Otherwise the picker is built only inside the download callback. A
                // download error is ignored, so the tap shows nothing.
                addressModel = GaoDeAddressUtils.getShaiXuanModel(mActivity);
                if (addressModel != null) {
                    buildPicker();
                } else
                    GaoDeAddressUtils.downShaiXuanModel(mActivity, filterCode, new AddressCallback() {
                                @Override
                                public void success(GaoDeAddressModel model) {
                                    addressModel = model;
                                    buildPicker();
                                }

                                @Override
                                public void error(String error) {

                                }
                            }
                    );
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_address);
        // Binding must happen before anything touches the view fields, and it also registers this
        // activity as the click listener.
        ButterKnife.bind(this);
        initWindow();
        initData();
    }

    private void initWindow() {
        // On KitKat the status bar is made translucent and tinted white. On Lollipop and later
        // those translucent flags are cleared again, and the window draws a transparent status bar
        // behind full-screen layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager helper = new SystemBarTintManager(this);
            helper.setStatusBarTintEnabled(true);
            helper.setNavigationBarTintEnabled(true);
            helper.setStatusBarTintResource(R.color.white);
            helper.setNavigationBarTintResource(R.color.white);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = this.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                        | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * Checks run in the order network, name, phone, region, detail address. The first failure
     * shows a toast and returns before any request is made. The region check looks only at
     * provinceName, so it fails until the picker has been confirmed at least once.
     */
    public void save() {
        address = edAddress.getText().toString();
        consignee = edName.getText().toString();
        mobile = edPhone.getText().toString();

        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToastLong(this, "网络不可用");
            return;
        }
        if
                (TextUtils.isEmpty(consignee)) {
            ToastUtils.showToastLong(this, "请输入收货人姓名");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToastLong(this, "请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(provinceName)) {
            ToastUtils.showToastLong(this, "请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showToastLong(this, "请输入详细地址");
            return;
        }

        // One dialog is created lazily and reused, so repeated saves show the same instance.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // The "key" string stored in shared preferences is sent with the address fields. Province
        // fields and goodsNo are always added, even if null.
        PostResFormBuilder postResFormBuilder = OkHttpResUtils.post()
                .url(IP.SHOOT_DUIHUAN)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"));
        postResFormBuilder.addParams("address", address);
        postResFormBuilder.addParams("consignee", consignee);
        postResFormBuilder.addParams("provinceId", provinceId);
        postResFormBuilder.addParams("provinceName", provinceName);
        postResFormBuilder.addParams("goodsNo", goodNo);
        postResFormBuilder.addParams("mobile", mobile);

        // City and county parameters are added only when their names are non-empty. A province
        // chosen without children therefore posts only province-level fields.
        if (!TextUtils.isEmpty(cityName)) {
            postResFormBuilder.addParams("cityId", cityId);
            postResFormBuilder.addParams("cityName", cityName);
        }
        if (!TextUtils.isEmpty(countyName)) {
            postResFormBuilder.addParams("countyName", countyName);
            postResFormBuilder.addParams("countyId", countyId);
        }
        postResFormBuilder.build()
                .execute(new ResultResCallBack<MsgModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Timeouts and connect failures get fixed messages. Other errors show the
                        // exception message, where appending "" turns a null message into the text
                        // "null". The dialog is dismissed in every branch.
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else
                            ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(MsgModel response, int id) {
                        loadingDialog.dismiss();
                        // Code 0 means success and opens the success screen. Code 1 with that
                        // exact message calls DataError.exitApp. Any other response shows the
                        // server's message.
                        if (response.getCode() == 0) {
                            Intent intent = new Intent(mActivity, SuccessDialogActivity.class);
                            mActivity.startActivityForResult(intent, 0);
                        } else if (response.getCode() == 1 && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else {
                            ToastUtils.showToastLong(mActivity, response.getMsg());
                        }
                    }

                });
    }

    /**
     * Rebuilds all three columns from addressModel, then preselects the previous choice.
     * addressModel must be non-null when this runs.
     */
    public final void buildPicker() {
        closeKeybord(edPhone, mActivity);
        // removeAll with the list itself empties it, so repeated taps do not append a second copy
        // of every province.
        provinceNames.removeAll(provinceNames);
        cityNames.removeAll(cityNames);
        countyNames.removeAll(countyNames);
        OptionsPickerView.Builder optionsPickerBuilder = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The picker gives positions, and the names and ids are read back from the model
                // rather than from the column lists.
                provinceName = addressModel.getData().get(options1).getName();
                provinceId = addressModel.getData().get(options1).get_id();
                // The check size() - 1 >= options2 guards the index. For example, with 3 cities
                // and options2 = 3, 2 >= 3 is false, so city and county are cleared. A padded
                // column entry also lands here, because its province has null children.
                if (addressModel.getData().get(options1).getChildren() != null &&
                        addressModel.getData().get(options1).getChildren().size() - 1 >= options2) {

                    cityName = addressModel.getData().get(options1).getChildren().get(options2).getName();
                    cityId = addressModel.getData().get(options1).getChildren().get(options2).get_id();
                    if (addressModel.getData().get(options1).getChildren().get(options2).getChildren() != null &&
                            addressModel.getData().get(options1).getChildren().get(options2).getChildren().size() - 1 >= options3) {

                        countyName = addressModel.getData().get(options1).getChildren().get(options2)
                                .getChildren().get(options3).getName();
                        countyId = addressModel.getData().get(options1).getChildren().get(options2)
                                .getChildren().get(options3).get_id();
                    } else {
                        countyName = "";
                        countyId = "";
                    }
                } else {
                    cityName = "";
                    cityId = "";
                    countyName = "";
                    countyId = "";
                }
                // Shown text is the plain concatenation of the three names, with empty strings
                // adding nothing.
                tvAddress.setText(provinceName + cityName + countyName);
            }
        });

        optionsPickerBuilder.setTitleText("地址选择");
        optionsPickerBuilder.setSubmitColor(Color.parseColor("#e37e00"));
        optionsPickerBuilder.setCancelColor(Color.parseColor("#e37e00"));
        optionsPickerBuilder.setLineSpacingMultiplier(2.5f);
        optionsPickerBuilder.setDividerColor(Color.parseColor("#F08500"));
        optionsPickerBuilder.setTextColorCenter(Color.parseColor("#F08500"));
        addressPicker = optionsPickerBuilder.build();
        // Each province adds exactly one entry to each of the three lists, which keeps the indexes
        // aligned. A province without children repeats its own name as its single city and county.
        // A city without children repeats its own name as its single county.
        for (GaoDeAddressModel.DataBean dataBean : addressModel.getData()) {
            provinceNames.add(dataBean.getName());
            if (dataBean.getChildren() != null) {

                ArrayList<String> cityNameTem = new ArrayList<>();
                ArrayList<ArrayList<String>> countyNameTem = new ArrayList<>();
                for (GaoDeAddressModel.DataBean.ChildrenBeanX cityData : dataBean.getChildren()) {
                    cityNameTem.add(cityData.getName());
                    if (cityData.getChildren() != null) {
                        ArrayList<String> countyNameTems = new ArrayList<>();
                        for (GaoDeAddressModel.DataBean.ChildrenBeanX.ChildrenBean countyData : cityData.getChildren()) {
                            countyNameTems.add(countyData.getName());
                        }
                        countyNameTem.add(countyNameTems);
                    } else {
                        ArrayList<String> countyNameTems = new ArrayList<>();
                        countyNameTems.add(cityData.getName());
                        countyNameTem.add(countyNameTems);
                    }
                }
                countyNames.add(countyNameTem);
                cityNames.add(cityNameTem);
            } else {
                ArrayList<String> cityNameTem = new ArrayList<>();
                ArrayList<ArrayList<String>> countyNameTem = new ArrayList<>();
                cityNameTem.add(dataBean.getName());
                cityNames.add(cityNameTem);
                ArrayList<String> countyNameTems = new ArrayList<>();
                countyNameTems.add(dataBean.getName());
                countyNameTem.add(countyNameTems);
                countyNames.add(countyNameTem);
            }

        }
        // Defaults to the first entry of every column when no earlier choice matches.
        int provinceIndex = 0;
        int cityIndex = 0;
        int countyIndex = 0;
        // preselect the region chosen before, if any
        if (!TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(cityName)) {
            // Matching is by name, so a later duplicate name overrides an earlier match. With an
            // empty countyName no county matches, and countyIndex stays 0.
            for (int j = 0; j < provinceNames.size(); j++) {
                if (provinceNames.get(j).equals(provinceName)) {
                    provinceIndex = j;
                    for (int k = 0; k < cityNames.get(j).size(); k++) {
                        if (cityNames.get(j).get(k).equals(cityName)) {
                            cityIndex = k;
                            for (int l = 0; l < countyNames.get(j).get(k).size(); l++) {
                                if (countyNames.get(j).get(k).get(l).equals(countyName)) {
                                    countyIndex = l;
                                }
                            }
                        }
                    }

                }
            }
        }
        // The data is loaded before the selection is set, so the indexes refer to the new columns.
        addressPicker.setPicker(provinceNames, cityNames, countyNames);
        addressPicker.setSelectOptions(provinceIndex, cityIndex, countyIndex);
        addressPicker.show();
    }

}
