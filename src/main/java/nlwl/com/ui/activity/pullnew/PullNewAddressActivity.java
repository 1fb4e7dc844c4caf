/*
 * Collects a consignee name, phone number, detailed address and a province/city/county choice,
 * then posts them to the server as a new address or as an edit of an existing one. When the
 * launching intent carries a serialized address under "data", onCreate pre-fills the fields and
 * the submit button routes to update(); otherwise it routes to save(). The six region name and id
 * fields are shared state: onCreate or the picker's select callback fills them, and save() and
 * update() read them to build the request. The region tree comes from a cached model or a one-time
 * download and is flattened into three parallel name lists for the picker.
 */
package nlwl.com.ui.activity.pullnew;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.rong.imkit.R;

import com.bigkoo.pickerview.OptionsPickerView;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.GaoDeAddressModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.PullNewAddressModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogOrderLoading;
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

/**
 * 地址添加/修改
 */
public class PullNewAddressActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.btn_add_update)
    public Button btnAddUpdate;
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

    //地址List
    public ArrayList<String> provinceNames = new ArrayList<>();
    /**
     * cityNames.get(i) holds the city names of provinceNames.get(i); the three lists stay
     * index-aligned with addressModel.getData() and are rebuilt each time the picker opens.
     */
    public ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    /**
     * countyNames.get(i).get(j) holds the county names of city j in province i.
     */
    public ArrayList<ArrayList<ArrayList<String>>> countyNames = new ArrayList<>();

    /**
     * Stays null until a tap on tv_address fills it from the cache or a download;
     * showAddressPicker reads it with no null check, so it must be set first.
     */
    public GaoDeAddressModel addressModel = null;

    public OptionsPickerView pickerView;
    /**
     * An empty string here, or in the city and county fields, means the chosen region has no such
     * level.
     */
    public String provinceName;
    public String cityName;
    public String countyName;
    public String provinceId;
    public String cityId;
    public String countyId;
    /**
     * Null means add mode; when set, it selects update() on submit and supplies the record id sent
     * with the edit.
     */
    public PullNewAddressModel.DataBean addressData;
    public String consignee;
    public String mobile;
    public String address;
    /**
     * Passed to downShaiXuanModel; nothing in this class assigns it, so it is always null there.
     */
    public String addressType = null;

    /**
     * Created on the first submit and reused; each request shows it and both callbacks dismiss it.
     */
    public DialogOrderLoading loadingDialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen that returns result code 4 closes this screen as well.
        if (resultCode == 4) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置资源文件
        this.setContentView(R.layout.pull_new_add_address_layout);
        // Must follow setContentView so the bound views exist; the binding also registers this
        // activity as the click listener.
        ButterKnife.bind(this);
        // The light status bar flag exists only from API 23, so older devices skip it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏深色且文字为黑色
        }
        // Null when the intent has no "data" extra, which leaves the screen in add mode and skips
        // the pre-fill below.
        addressData = (PullNewAddressModel.DataBean) getIntent().getSerializableExtra("data");

        if (addressData != null) {
            tvTitle.setText("修改地址");
            btnAddUpdate.setText("立即修改");

            cityName = addressData.getCityName();
            cityId = addressData.getCityId();
            provinceId = addressData.getProvinceId();
            provinceName = addressData.getProvinceName();
            countyName = addressData.getCountyName();
            countyId = addressData.getCountyId();
            address = addressData.getAddress();
            consignee = addressData.getConsignee();
            mobile = addressData.getMobile();

            // Only non-empty stored values are written, so empty ones leave the fields untouched.
            if (!TextUtils.isEmpty(address)) {
                edAddress.setText(address);
            }
            if (!TextUtils.isEmpty(consignee)) {
                edName.setText(consignee);
            }
            if (!TextUtils.isEmpty(mobile)) {
                edPhone.setText(mobile);
            }

            // Builds the region label like the picker does, except a county equal to the city name
            // is skipped: province "A", city "B", county "B" shows "AB".
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(provinceName)) {
                sb.append(provinceName);
            }
            if (!TextUtils.isEmpty(cityName)) {
                sb.append(cityName);
            }
            if (!TextUtils.isEmpty(countyName) && !cityName.equals(countyName)) {
                sb.append(countyName);
            }
            String addressString = sb.toString();
            // With no region names stored the label is left alone and the title switches to the
            // add wording, but addressData is still non-null, so submit still calls update().
            if (!TextUtils.isEmpty(addressString)) {
                tvAddress.setText(addressString);
            } else {
                tvTitle.setText("添加地址");
            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_add_update:
                // Add versus edit is decided only by whether addressData is null.
                if (addressData == null) {
                    save();
                } else {
                    update();
                }
                break;
            case R.id.tv_address:
                //获取地址Model
                //有了就不在新建了, 避免多次访问浪费资源
                addressModel = GaoDeAddressUtils.getShaiXuanModel(mActivity);
                // A cached model opens the picker at once; otherwise the download runs and the
                // picker opens only on success, while an error leaves the screen unchanged.
                if (addressModel != null) {
                    showAddressPicker();
                } else {
                    GaoDeAddressUtils.downShaiXuanModel(mActivity, addressType, new AddressCallback() {
                        @Override
                        public void success(GaoDeAddressModel resultModel) {
                            // Assigned before showAddressPicker because the picker reads
                            // addressModel.
                            addressModel = resultModel;
                            showAddressPicker();
                        }

                        @Override
                        public void error(String errorString) {

                        }
                    });
                }
                break;
        }
    }

    /**
     * 添加地址
     */
    public void save() {

        // Field text is copied into the instance fields first, so validation and the request use
        // the same values.
        address = edAddress.getText().toString();
        consignee = edName.getText().toString();
        mobile = edPhone.getText().toString();

        //判断网络
        if (!NetUtils.isConnected(this)) {
            // Checks run in order (network, name, phone, region, detail); the first failure shows
            // its own message and returns, so no request is sent and only one toast appears.
            ToastUtils.showToastLong(PullNewAddressActivity.this, "网络不可用");
            return;
        }

        //判断姓名
        if (TextUtils.isEmpty(consignee)) {
            ToastUtils.showToastLong(PullNewAddressActivity.this, "请输入收货人姓名");
            return;
        }

        //判断手机号
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToastLong(PullNewAddressActivity.this, "请输入手机号码");
            return;
        }

        // 判断省市县区
        if (TextUtils.isEmpty(provinceName)) {
            // Only the province is required, because a province without sub-levels leaves cityName
            // and countyName empty.
            ToastUtils.showToastLong(PullNewAddressActivity.this, "请选择所在地区");
            return;
        }

        //判断详细地址
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showToastLong(PullNewAddressActivity.this, "请输入详细地址");
            return;
        }


        //获取key, 并判断
        SharedPreferencesUtils spUtils = SharedPreferencesUtils.getInstances(mActivity);
        String key = spUtils.getString("key");
        // A missing login key ends the session through DataError.exitApp before any request is
        // built.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        // The dialog is built once and shown again on later submits.
        if (loadingDialog == null) {
            loadingDialog = new DialogOrderLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }

        //添加地址
        PostResFormBuilder builder = OkHttpResUtils.post().url(IP.PULL_NEW_ADD_ADDRESS);
        builder.addParams("key", key);
        builder.addParams("address", address);
        builder.addParams("consignee", consignee);
        builder.addParams("mobile", mobile);
        // Province is always sent; the city pair only when a city name exists.
        builder.addParams("provinceId", provinceId);
        builder.addParams("provinceName", provinceName);
        if (!TextUtils.isEmpty(cityName)) {
            builder.addParams("cityId", cityId);
            builder.addParams("cityName", cityName);
        }
        // County is sent only when present and different from the city, matching the label: city
        // "B" with county "B" sends province and city only.
        if (!TextUtils.isEmpty(countyName) && !countyName.equals(cityName)) {
            builder.addParams("countyName", countyName);
            builder.addParams("countyId", countyId);
        }
        builder.build().execute(new ResultResCallBack<MsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Timeout and connection failures get fixed messages; any other exception shows
                // its own message.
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
                // Code 0 means success; code 1 with that exact message is handled like a missing
                // key; any other response shows the server's message and keeps the screen open.
                if (response.getCode() == 0) {
                    ToastUtils.showToastLong(mActivity, "添加成功");

                    //把结果码传回前一个Activity
                    PullNewAddressActivity.this.setResult(1, null);
                    finish();
                } else if (response.getCode() == 1 && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else {
                    ToastUtils.showToastLong(mActivity, response.getMsg());
                }
            }
        });
    }

    /**
     * 修改地址
     */
    public void update() {

        // Same inputs, validation order, dialog handling and response rules as save(); only the
        // endpoint, the extra "id" parameter and result code 2 differ.
        address = edAddress.getText().toString();
        consignee = edName.getText().toString();
        mobile = edPhone.getText().toString();

        //判断网络
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToastLong(PullNewAddressActivity.this, "网络不可用");
            return;
        }

        //判断姓名
        if (TextUtils.isEmpty(consignee)) {
            ToastUtils.showToastLong(PullNewAddressActivity.this, "请输入收货人姓名");
            return;
        }

        //判断手机号
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToastLong(PullNewAddressActivity.this, "请输入手机号码");
            return;
        }

        // 判断省市县区
        if (TextUtils.isEmpty(provinceName)) {
            ToastUtils.showToastLong(PullNewAddressActivity.this, "请选择所在地区");
            return;
        }

        //判断详细地址
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showToastLong(PullNewAddressActivity.this, "请输入详细地址");
            return;
        }


        //获取key, 并判断
        SharedPreferencesUtils spUtils = SharedPreferencesUtils.getInstances(mActivity);
        String key = spUtils.getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = new DialogOrderLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }

        //修改地址
        PostResFormBuilder builder = OkHttpResUtils.post().url(IP.PULL_NEW_UPDATE_ADDRESS).
                addParams("id", addressData.get_id()).addParams("key", key);
        // addressData is non-null here because onClick calls update() only in that case, so
        // get_id() is reached safely.
        builder.addParams("address", address);
        builder.addParams("consignee", consignee);
        builder.addParams("mobile", mobile);
        builder.addParams("provinceId", provinceId);
        builder.addParams("provinceName", provinceName);
        if (!TextUtils.isEmpty(cityName)) {
            builder.addParams("cityId", cityId);
            builder.addParams("cityName", cityName);
        }
        // Same county rule as save(): county omitted when empty or equal to the city name.
        if (!TextUtils.isEmpty(countyName) && !countyName.equals(cityName)) {
            builder.addParams("countyName", countyName);
            builder.addParams("countyId", countyId);
        }
        builder.build().execute(new ResultResCallBack<MsgModel>() {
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
            public void onResponse(MsgModel response, int id) {

                loadingDialog.dismiss();
                if (response.getCode() == 0) {
                    ToastUtils.showToastLong(mActivity, "修改成功");

                    //把结果码传回前一个Activity
                    PullNewAddressActivity.this.setResult(2, null);
                    finish();
                } else if (response.getCode() == 1 && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else {
                    ToastUtils.showToastLong(mActivity, response.getMsg());
                }
            }
        });
    }

    /**
     * 展示地址选择
     */
    public final void showAddressPicker() {
        // closeKeybord is called with edPhone before the picker is built.
        closeKeybord(edPhone, mActivity);

        //把List的数据清空
        provinceNames.removeAll(provinceNames);
        // removeAll on the list itself empties it; without clearing, a second opening would append
        // a second copy of every province.
        cityNames.removeAll(cityNames);
        countyNames.removeAll(countyNames);

        //初始化地址选择器
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            // The wheel indexes are mapped back into addressModel rather than into the name lists;
            // this works because the lists are built in the same order as the model.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //获取选择项的三个数据
                provinceName = addressModel.getData().get(options1).getName();
                provinceId = addressModel.getData().get(options1).get_id();

                // The size check guards against a placeholder index: a province without children
                // shows its own name as city at index 0, yet this branch stores empty city and
                // county, so province "P" yields the label "P".
                if (addressModel.getData().get(options1).getChildren() != null && addressModel.getData().get(options1).getChildren().size() - 1 >= options2) {
                    cityName = addressModel.getData().get(options1).getChildren().get(options2).getName();
                    cityId = addressModel.getData().get(options1).getChildren().get(options2).get_id();

                    // Likewise a city without children shows its own name as the only county, but
                    // the stored county becomes empty.
                    if (addressModel.getData().get(options1).getChildren().get(options2).getChildren() != null &&
                            addressModel.getData().get(options1).getChildren().get(options2).getChildren().size() - 1 >= options3) {
                        countyName = addressModel.getData().get(options1).getChildren().get(options2).getChildren().get(options3).getName();
                        countyId = addressModel.getData().get(options1).getChildren().get(options2).getChildren().get(options3).get_id();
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
                // Empty parts add nothing, so the label is the names of the levels that exist.
                tvAddress.setText(provinceName + cityName + countyName);
            }
        });
        // Title, button, divider and highlighted text styling only; no effect on the data.
        builder.setTitleText("地址选择");
        builder.setSubmitColor(Color.parseColor("#e37e00"));
        builder.setCancelColor(Color.parseColor("#e37e00"));
        builder.setLineSpacingMultiplier(2.5f);
        builder.setDividerColor(Color.parseColor("#E49F35"));
        builder.setTextColorCenter(Color.parseColor("#E49F35"));


        //构建地址选择器
        pickerView = builder.build();

        //依次把数据放进List中, 完成三级联动
        for (GaoDeAddressModel.DataBean provinceBean : addressModel.getData()) {
            // Every province and every city receives at least one entry on the wheel below it, so
            // no lower wheel is handed an empty list.
            provinceNames.add(provinceBean.getName());
            if (provinceBean.getChildren() != null) {

                ArrayList<String> city = new ArrayList<>();
                ArrayList<ArrayList<String>> county = new ArrayList<>();

                for (GaoDeAddressModel.DataBean.ChildrenBeanX cityBean : provinceBean.getChildren()) {
                    city.add(cityBean.getName());
                    if (cityBean.getChildren() != null) {
                        ArrayList<String> countyBeanArr = new ArrayList<>();

                        for (GaoDeAddressModel.DataBean.ChildrenBeanX.ChildrenBean countyBean : cityBean.getChildren()) {
                            countyBeanArr.add(countyBean.getName());
                        }

                        county.add(countyBeanArr);
                    } else {
                        // A city without counties gets a one-item county list holding its own
                        // name.
                        ArrayList<String> countyBeanArr = new ArrayList<>();
                        // 添加市名作为区
                        countyBeanArr.add(cityBean.getName());

                        county.add(countyBeanArr);
                    }

                }
                countyNames.add(county);
                cityNames.add(city);
            } else {
                // A province with no children gets one city and one county, both named after the
                // province.
                ArrayList<String> city = new ArrayList<>();
                ArrayList<ArrayList<String>> county = new ArrayList<>();
                // 没有下级时用省名代替市和区
                city.add(provinceBean.getName());
                cityNames.add(city);

                ArrayList<String> countyBean = new ArrayList<>();
                countyBean.add(provinceBean.getName());
                county.add(countyBean);
                countyNames.add(county);
            }
        }

        //打开时与上一次显示的保持一致
        int optionsProvince = 0;
        // The stored choice is found by name; indexes stay 0 when nothing matches or when the
        // province or city name is empty, so the picker then opens at the first entries.
        int optionsCity = 0;
        int optionsCounty = 0;
        if (!TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(cityName)) {
            for (int i = 0; i < provinceNames.size(); i++) {
                if (provinceNames.get(i).equals(provinceName)) {
                    optionsProvince = i;
                    // Matching runs only inside the matched province, and with no break a later
                    // duplicate name overwrites an earlier index; e.g. "P" at 3 and "C" at 1
                    // preselect (3, 1, k).
                    for (int j = 0; j < cityNames.get(i).size(); j++) {
                        if (cityNames.get(i).get(j).equals(cityName)) {
                            optionsCity = j;
                            for (int k = 0; k < countyNames.get(i).get(j).size(); k++) {
                                if (countyNames.get(i).get(j).get(k).equals(countyName)) {
                                    optionsCounty = k;
                                }
                            }
                        }
                    }
                }
            }
        }
        //把数据放进地址选择器
        pickerView.setPicker(provinceNames, cityNames, countyNames);
        //显示上一次选中的数据
        pickerView.setSelectOptions(optionsProvince, optionsCity, optionsCounty);
        // Shown only after setPicker and setSelectOptions, so the wheels have data and their
        // starting positions.
        pickerView.show();
    }
}
