/*
 * Lets the user add or edit one freight income entry in a bookkeeping book. initData loads a
 * province/city/district tree and flattens it into three aligned option lists for a cascading
 * region picker. intitView wires the views, keeps the total equal to price times quantity while
 * the user types, and prefills the form when an "update" record arrives in the intent. Product
 * names come from a server list shown in ClassDialog, which reports the choice back through
 * onClassChanged/onProductSelected. saveRecord validates the form, posts every field plus
 * recordId, then broadcasts an EventBus event and closes; click handlers and picker callbacks
 * share selection state through the public fields.
 */
package nlwl.com.ui.activity.niuDev.bookkeeping;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

import android.content.Intent;
import android.icu.math.BigDecimal;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import app.core.ActivityGuard;
import app.core.AddressRepository;
import app.core.ListUtils;
import app.dialog.ClassDialog;
import listener.ClassChangeCallback;
import app.recruit.filter.FilterDataHelper;

import com.app.hubert.guide.model.GuidePage;

import org.greenrobot.eventbus.EventBus;

import com.bigkoo.pickerview.OptionsPickerView;

import product.ProductSelectListener;

import ui.callbacks.DecimalRangeInputFilter;

import com.app.hubert.guide.NewbieGuide;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.core.Builder;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import nlwl.com.ui.R;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.GaoDeAddressModel;
import nlwl.com.ui.shoppingmall.model.reponse.AddBookKeepResponse;
import nlwl.com.ui.shoppingmall.model.reponse.BookkeepProductRdsponse;
import nlwl.com.ui.shoppingmall.model.reponse.NewBookKeepListResponse;
import nlwl.com.ui.shoppingmall.model.reponse.SuccessResponse;
import nlwl.com.ui.shoppingmall.niudev.base.NiuBaseActivity;
import nlwl.com.ui.utils.CommonUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;
import nlwl.com.ui.utils.shareNew.NumberUtilsDialog;

import okhttp3.Call;

/**
 * 收入记录 记账本新增收入的记录
 */
public class InComeActivity extends NiuBaseActivity implements ProductSelectListener, ClassChangeCallback {

    public TextView submitButton, dateView;
    public TextView originView, destinationView;
    public LinearLayout typeCountLayout, typeSquareLayout, typeCarLayout;
    public LinearLayout productNameLayout;
    public TextView unitLabel, totalLabel, productNameView;
    public EditText priceInput, quantityInput, amountInput;
    public ImageView countIcon, carIcon, squareIcon;
    public TextView totalView;
    public RelativeLayout guideAnchor;
    /**
     * Tells the region picker callback which field to fill: "send" fills the origin, and any other
     * value fills the destination. onClick sets it just before chooseRegion.
     */
    public String direction = "send";
    /**
     * Billing unit code sent as the paymentMethod parameter: "1" tons, "2" cubic volume, "3"
     * truckloads. updateUnitType treats any value other than "1" or "2" as truckloads.
     */
    public String paymentMethod = "1";
    public GaoDeAddressModel addressModel;
    /**
     * Last indexes picked in the region picker, reused to preselect it on the next open. Origin
     * and destination share them.
     */
    public int provinceIndex = 0, cityIndex = 0, districtIndex = 0;
    /**
     * fullAddress holds the picked ids joined with "-", built in the picker callback and copied
     * into originLocation or destinationLocation.
     */
    public String provinceName, cityName, districtName, provinceId, cityId, districtId, fullAddress;
    /**
     * recordId stays empty for a new entry and takes the edited record's id in fillExistingRecord.
     * It is always sent as the "id" parameter.
     */
    public String destination, destinationLocation, origin, originLocation, productName = "", currentProductName = "", unitPrice = "", quantity = "", date = "", amount = "", recordId = "";
    public BookkeepProductRdsponse productResponse;
    /**
     * Read from the "guide" intent extra; 1 shows the newbie guide overlay.
     */
    public int guideFlag = 0;
    /**
     * Non-null only when the screen was opened to edit an existing entry through the "update"
     * extra.
     */
    public NewBookKeepListResponse.DataDTO.ResultDTO.CategoryDTO.BookkeepersDTO recordToUpdate;
    /**
     * These three lists must stay index-aligned for the cascading picker: provinceOptions[i] is a
     * province name, cityOptions[i] its cities, and districtOptions[i][j] the districts of city j
     * in province i.
     */
    public List<String> provinceOptions = new ArrayList<>();
    public List<List<String>> cityOptions = new ArrayList<>();
    public List<List<List<String>>> districtOptions = new ArrayList<>();
    /**
     * Human-readable billing mode, set by updateUnitType and used only in the analytics call in
     * saveRecord.
     */
    public String pricingMode = "按吨数";
    /**
     * True once buildAddressOptions has filled the option lists; chooseRegion checks it before
     * opening the picker.
     */
    public boolean addressLoaded = false;

    @Override
    public void initData() {

        // Starts the address load as soon as the screen is created, so the picker lists are
        // usually ready before the first tap.
        AddressRepository.getInstance().load(new AddressRepository.AddressSource.AddressCallback() {

            @Override
            public void onSuccess(GaoDeAddressModel data) {
                addressModel = data;
                buildAddressOptions();
            }

            @Override
            public void onFail(String msg) {
                // Leaving the flag false makes the next chooseRegion call try again through
                // buildAddressOptions, which reloads when the model is still empty.
                addressLoaded = false;
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void intitView() {
        // The text view and its enclosing layout both go to the same onClick case, so a tap on
        // either opens the product list.
        findViewById(R.id.tv_product_name).setOnClickListener(this);
        dateView = findViewById(R.id.tv_date);
        productNameLayout = findViewById(R.id.ll_product_name);
        submitButton = findViewById(R.id.btn_submit);
        totalView = findViewById(R.id.tv_amount);
        priceInput = findViewById(R.id.et_price);
        quantityInput = findViewById(R.id.et_weight);
        amountInput = findViewById(R.id.et_revenue);
        typeCountLayout = findViewById(R.id.ll_type_count);
        typeSquareLayout = findViewById(R.id.ll_type_square);
        typeCarLayout = findViewById(R.id.ll_type_car);
        countIcon = findViewById(R.id.iv_dunshu);
        guideAnchor = findViewById(R.id.rl_ok_function);
        squareIcon = findViewById(R.id.iv_fangshu);
        carIcon = findViewById(R.id.iv_chesu);
        totalLabel = findViewById(R.id.tv_total);
        unitLabel = findViewById(R.id.tv_unit);
        productNameView = findViewById(R.id.tv_product_name);
        destinationView = findViewById(R.id.tv_destination);
        originView = findViewById(R.id.tv_start_point);
        originView.setOnClickListener(this);
        destinationView.setOnClickListener(this);

        dateView.setOnClickListener(this);
        typeCountLayout.setOnClickListener(this);
        typeSquareLayout.setOnClickListener(this);
        typeCarLayout.setOnClickListener(this);
        productNameLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // With guide set to 1 the overlay appears over this screen, and both of its buttons finish
        // this activity.
        guideFlag = getIntent().getIntExtra("guide", 0);
        if (guideFlag == 1) {
            showGuide();
        }
        if (getIntent() != null) {
            // The "update" extra carries a serialized list record. When it is absent the cast
            // yields null and the screen works as a new entry.
            recordToUpdate = (NewBookKeepListResponse.DataDTO.ResultDTO.CategoryDTO.BookkeepersDTO) getIntent().getSerializableExtra("update");
        }
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InComeActivity.this.finish();
            }
        });

        // 添加单价监听器
        priceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void afterTextChanged(Editable s) {
                // Both fields are read again on every change, so editing either one recomputes the
                // total. Empty text or text ending in "." (a number still being typed, such as
                // "12.") clears the results instead of being parsed. For example, price "2.5" and
                // quantity "3" give "7.50" from calculateAmount, which is written to both the
                // total label and the amount input. The amount input is overwritten on each price
                // or quantity change.
                String priceText = priceInput.getText().toString();
                String quantityText = quantityInput.getText().toString();

                if (!TextUtils.isEmpty(priceText) && !TextUtils.isEmpty(quantityText) && !priceText.endsWith(".") && !quantityText.endsWith(".")) {
                    String amount = calculateAmount(priceText, quantityText, 2);
                    // calculateAmount always returns two decimals, so a whole result such as
                    // "7.00" is shortened to "7", while "7.50" keeps its decimals.
                    if (amount.endsWith(".00")) {
                        amount = amount.replace(".00", "");
                    } else if (amount.endsWith(".0")) {
                        amount = amount.replace(".0", "");
                    }
                    totalView.setText(amount);
                    amountInput.setText(amount);
                } else {
                    // An incomplete price or quantity clears both the total label and the amount
                    // input, so neither shows a stale figure.
                    totalView.setText("");
                    amountInput.setText("");
                }
            }
        });

        // 添加重量监听器
        quantityInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void afterTextChanged(Editable s) {
                // Same computation as the price watcher, so the total follows whichever input
                // changed last.
                String priceText = priceInput.getText().toString();
                String quantityText = quantityInput.getText().toString();

                if (!TextUtils.isEmpty(priceText) && !TextUtils.isEmpty(quantityText) && !priceText.endsWith(".") && !quantityText.endsWith(".")) {
                    String amount = calculateAmount(priceText, quantityText, 2);
                    if (amount.endsWith(".00")) {
                        amount = amount.replace(".00", "");
                    } else if (amount.endsWith(".0")) {
                        amount = amount.replace(".0", "");
                    }
                    totalView.setText(amount);
                    amountInput.setText(amount);
                } else {
                    totalView.setText("");
                    amountInput.setText("");
                }
            }
        });

        // Range bounds passed to DecimalRangeInputFilter for each field: quantity 0 to 9999, unit
        // price 0 to 999999, and settled amount 0 to 99999999.
        quantityInput.setFilters(new InputFilter[]{new DecimalRangeInputFilter(0, 9999)});
        priceInput.setFilters(new InputFilter[]{new DecimalRangeInputFilter(0, 999999)});
        amountInput.setFilters(new InputFilter[]{new DecimalRangeInputFilter(0, 99999999)});

        // The date defaults to now, formatted by TimeUtils. It goes into date as well as the
        // label, so saveRecord's date check passes unless the user changes the date.
        String currentTime = TimeUtils.getTextToDateThere("" + System.currentTimeMillis());
        dateView.setText(currentTime);
        date = currentTime;

        // Must run after the views are found and the default date is set: it writes into those
        // views and replaces the default date when editing.
        fillExistingRecord();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_product_name:
            case R.id.tv_product_name: {                                      //点击 货物名称   显示货物名称的弹框
                // The double-click guard keeps a quick second tap from sending a second name
                // request and opening a second dialog.
                if (CommonUtils.isFastDoubleClick3()) return;

                loadProductNames();
            }
                break;
            case R.id.ll_type_car: {                  //类型 车数
                // Each type row stores its billing code and then refreshes the unit labels and
                // checkbox icons to match.
                paymentMethod = "3";
                updateUnitType(paymentMethod);
            }
            break;
            case R.id.ll_type_count: {                  //类型 吨数
                paymentMethod = "1";
                updateUnitType(paymentMethod);
            }
            break;
            case R.id.ll_type_square: {                  //类型 方数
                paymentMethod = "2";
                updateUnitType(paymentMethod);
            }
            break;
            case R.id.tv_date: {                //点击 时间   选择日期
                openNumberDialog();
            }
            break;
            case R.id.tv_start_point: {  //出发地   点击之后  选择地址
                // direction has to be set before chooseRegion, because the picker callback reads
                // it later to decide which field receives the chosen region.
                direction = "send";
                chooseRegion();
            }
            break;
            case R.id.tv_destination: {  //目的地   点击之后  选择地址
                direction = "end";
                chooseRegion();
            }
            break;
            case R.id.btn_submit: {                       //新增
                // Guards against a rapid second tap, which would post the same entry twice.
                if (CommonUtils.isFastDoubleClick2()) return;
                saveRecord();

            }
            break;
        }
    }


    /**
     * Opens ClassDialog in "add" mode with the product list from loadProductNames and the current
     * name. This activity is the callback, so the choice comes back through onClassChanged.
     */
    public final void showAddProductDialog() {
        new ClassDialog(this, "add", productResponse, this, currentProductName).showDialog();
    }

    /**
     * Builds a three-column cascading picker over the aligned option lists. On selection it
     * resolves names and ids from addressModel by index. If the province has no city at option2,
     * the city and district become empty; if the city has no district at options3, only the
     * district becomes empty. This matches the padding in buildAddressOptions, which repeats the
     * province or city name in columns that have no real data, so those entries carry empty ids.
     * The ids are then joined: province "11" and city "1101" with no district give "11-1101".
     */
    public final void showRegionPicker() {
        OptionsPickerView.Builder pvOptions = new OptionsPickerView.Builder(getThis(), new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                provinceIndex = options1;
                cityIndex = option2;
                districtIndex = options3;
                provinceName = addressModel.getData().get(options1).getName();
                provinceId = addressModel.getData().get(options1).get_id();
                if (ListUtils.size(addressModel.getData().get(options1).getChildren()) - 1 >= option2) {
                    cityName = addressModel.getData().get(options1).getChildren().get(option2).getName();
                    cityId = addressModel.getData().get(options1).getChildren().get(option2).get_id();

                    if (ListUtils.size(addressModel.getData().get(options1).getChildren().get(option2).getChildren()) - 1 >= options3) {
                        districtId = addressModel.getData().get(options1).getChildren().get(option2).getChildren().get(options3).get_id();
                        districtName = addressModel.getData().get(options1).getChildren().get(option2).getChildren().get(options3).getName();
                    } else {
                        districtId = "";
                        districtName = "";
                    }
                } else {
                    cityId = "";
                    cityName = "";
                    districtId = "";
                    districtName = "";
                }
                if (!TextUtils.isEmpty(provinceId)) {
                    fullAddress = provinceId;
                }
                if (!TextUtils.isEmpty(cityId)) {
                    fullAddress = fullAddress + "-" + cityId;
                    if (!TextUtils.isEmpty(districtId)) {
                        fullAddress = fullAddress + "-" + districtId;
                    }
                } else {
                    if (!TextUtils.isEmpty(districtId)) {
                        fullAddress = fullAddress + "-" + districtId;
                    }
                }
                // The chosen region text fills the origin or the destination, depending on the
                // direction set by the tapped view, along with its "-"-joined id path.
                if (direction.equals("send")) {
                    origin = FilterDataHelper.joinParts(provinceName, cityName, districtName);
                    originView.setText(origin);
                    originLocation = fullAddress;
                } else {
                    destination = FilterDataHelper.joinParts(provinceName, cityName, districtName);
                    destinationView.setText(destination);
                    destinationLocation = provinceId + "-" + cityId + "-" + districtId;
                    destinationLocation = fullAddress;
                }


            }
        });
        pvOptions.setTitleText("地区选择");
        pvOptions.setLineSpacingMultiplier(2.5f);
        pvOptions.setDividerColor(ContextCompat.getColor(getThis(), R.color.color_eee));
        pvOptions.setTitleBgColor(ContextCompat.getColor(getThis(), R.color.white));
        pvOptions.setSubmitColor(ContextCompat.getColor(getThis(), R.color.blue1));
        pvOptions.setBgColor(ContextCompat.getColor(getThis(), R.color.white));

        OptionsPickerView areaPicker = pvOptions.build();
        areaPicker.setPicker(provinceOptions, cityOptions, districtOptions);
        // Restores the last picked indexes so the wheels open where the user left them.
        areaPicker.setSelectOptions(provinceIndex, cityIndex, districtIndex);
        areaPicker.show();
    }

    /**
     * Switches the labels, the checked icon and pricingMode to the billing unit. "1" means tons,
     * "2" means cubic volume, and every other value falls to truckloads.
     */
    public final void updateUnitType(String type) {
        if (type.equals("1")) {
            unitLabel.setText("吨");
            pricingMode = "按吨数";
            totalLabel.setText("总吨数");
            countIcon.setImageResource(R.mipmap.ic_checkbox_checked);
            carIcon.setImageResource(R.mipmap.ic_checkbox_normal);
            squareIcon.setImageResource(R.mipmap.ic_checkbox_normal);
            quantityInput.setHint("0.00");
        } else if (type.equals("2")) {
            unitLabel.setText("方");
            totalLabel.setText("总方数");
            pricingMode = "按方数";
            countIcon.setImageResource(R.mipmap.ic_checkbox_normal);
            carIcon.setImageResource(R.mipmap.ic_checkbox_normal);
            squareIcon.setImageResource(R.mipmap.ic_checkbox_checked);
            quantityInput.setHint("0.00");
        } else {
            unitLabel.setText("车");
            totalLabel.setText("总车数");
            pricingMode = "按车数";
            countIcon.setImageResource(R.mipmap.ic_checkbox_normal);
            carIcon.setImageResource(R.mipmap.ic_checkbox_checked);
            squareIcon.setImageResource(R.mipmap.ic_checkbox_normal);
            quantityInput.setHint("0.00");
        }
    }

    /**
     * Hides the keyboard first so it does not cover the picker. If the lists are not ready, this
     * tap only builds them or starts a reload without showing anything; the picker opens on a
     * later tap once addressLoaded is true.
     */
    public final void chooseRegion() {
        ActivityGuard.hideKeyboard(getThis());
        if (!addressLoaded) {
            buildAddressOptions();
        } else {
            showRegionPicker();
        }
    }

    /**
     * Opens the date dialog seeded with the current date. The chosen text updates both the label
     * and the date field that saveRecord sends.
     */
    public final void openNumberDialog() {
        NumberUtilsDialog dateButtomDialog = new NumberUtilsDialog(this, new NumberUtilsDialog.ReslutPort() {
            @Override
            public void ruslt(String massage) {
                dateView.setText(massage);
                date = massage;
            }
        }, date);
        dateButtomDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_niu_income;
    }

    /**
     * Needs the stored login key: when it is empty the app exits through DataError, and when the
     * device is offline the call returns without any message. A code 0 response with a non-empty
     * list is kept and opens the product dialog; an empty list opens nothing. The "无权限访问!" message
     * also exits, and other code 1 messages are shown as a toast.
     */
    public void loadProductNames() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");

        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        OkHttpResUtils.post()
                .url(IP.BOOKKEEPINGNEW_NAME)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<BookkeepProductRdsponse>() {

                    @Override
                    public void onResponse(BookkeepProductRdsponse response, int id) {
                        if (response.getCode() == 0) {
                            if (response.getData() != null && !response.getData().isEmpty()) {
                                productResponse = response;
                                showAddProductDialog();
                            }
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (response.getCode() == 1 && !TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();

                    }
                });

    }

    //保存数据

    public void saveRecord() {
        // Reads the three inputs into fields, then validates in order: date, product name, settled
        // amount. Any failed check shows a toast and stops before the network call.
        unitPrice = priceInput.getText().toString();
        quantity = quantityInput.getText().toString();
        amount = amountInput.getText().toString();
        if (TextUtils.isEmpty(date)) {     //记录时间
            ToastUtils.showToastShort(this, "请选择日期");
            return;
        }
        if (TextUtils.isEmpty(productName)) {  //货物名称
            ToastUtils.showToastShort(this, "请选择货物名称");
            return;
        }
        // Amounts of exactly "0", "0.0" or "0.00" are rejected with the same prompt as an empty
        // amount. Other spellings of zero, such as "0.000", get past these string comparisons.
        if (!TextUtils.isEmpty(amount) && (Objects.equals(amount, "0.0") || Objects.equals(amount, "0") || Objects.equals(amount,"0.00")||Objects.equals(amount,""))) {
            ToastUtils.showToastShort(this, "请输入实结运费");
            return;
        }
        if (TextUtils.isEmpty(amount)) {   //实结运费
            ToastUtils.showToastShort(this, "请输入实结运费");
            return;
        }
        // The login key and connectivity are checked after validation, so form errors appear even
        // when offline.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        // The analytics event fires before the request is sent, so it is recorded whether or not
        // the save succeeds.
        UmengTrackUtils.BookKeepingIncomSubClick(InComeActivity.this, date, origin, destination, productName, pricingMode, unitPrice, quantity, totalView.getText().toString(), amount);

        // type "1" and the category name are fixed for income entries. An empty recordId creates a
        // new entry, while a filled one targets the edited entry.
        OkHttpResUtils.post()
                .url(IP.BOOKKEEPINGNEW_SAVE)
                .addParams("key", key)
                .addParams("paymentMethod", paymentMethod)
                .addParams("type", "1")
                .addParams("deviceType", "1")
                .addParams("date", date)
                .addParams("quantity", quantity)
                .addParams("origin", origin)
                .addParams("originLocation", originLocation)
                .addParams("destination", destination)
                .addParams("destinationLocation", destinationLocation)
                .addParams("productName", productName)
                .addParams("categoryName", "货运收入")
                .addParams("unitPrice", unitPrice)
                .addParams("id", recordId)
                .addParams("amount", amount)
                .build()
                .execute(new ResultResCallBack<AddBookKeepResponse>() {

                    @Override
                    public void onResponse(AddBookKeepResponse response, int id) {
                        if (response.getCode() == 0) {
                            ToastUtils.showToastShort(InComeActivity.this, "操作成功");

                            // Posts ("add", "1") so listening screens can refresh their lists
                            // before this one closes.
                            EventBus.getDefault().post(new EventModel("add", "1"));
                            finish();
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (response.getCode() == 1 && !TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();

                    }
                });

    }

    /**
     * Uses the same callbacks as initData. buildAddressOptions calls this when the model is empty,
     * and success calls buildAddressOptions again, which then fills the lists because the model
     * has data. On failure the cycle stops with addressLoaded still false.
     */
    public final void loadAddressData() {
        AddressRepository.getInstance().load(new AddressRepository.AddressSource.AddressCallback() {

            @Override
            public void onSuccess(GaoDeAddressModel data) {
                addressModel = data;
                buildAddressOptions();
            }

            @Override
            public void onFail(String msg) {
                addressLoaded = false;
            }
        });
    }

    // 添加产品名称
    public void addProductName(String name) {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");

        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        OkHttpResUtils.post()
                .url(IP.BOOKKEEPINGNEW_ADD_NAME)
                .addParams("key", key)
                .addParams("value", name)
                .build()
                .execute(new ResultResCallBack<SuccessResponse>() {

                    @Override
                    public void onResponse(SuccessResponse response, int id) {
                        if (response.getCode() != 0) {
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else if (response.getCode() == 1 && !TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showToastLong(mActivity, response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();

                    }
                });
    }

    /**
     * Treats a missing model or a null data list as empty. An empty but non-null list counts as
     * present, so buildAddressOptions would produce empty lists and still set addressLoaded.
     */
    public final boolean isAddressEmpty(GaoDeAddressModel addressModel) {
        return addressModel == null || addressModel.getData() == null;
    }

    /**
     * Clears the lists first so repeated calls rebuild rather than append, which keeps the indexes
     * aligned with addressModel. A province without cities gets one city and one district that
     * both repeat its name, and a city without districts gets one district repeating the city's
     * name, so every picker column always has an entry. For example, province "A" with city "B"
     * (districts "C", "D") and city "E" (none) gives provinceOptions ["A"], cityOptions
     * [["B","E"]] and districtOptions [[["C","D"],["E"]]].
     */
    public final void buildAddressOptions() {
        if (isAddressEmpty(addressModel)) {
            loadAddressData();
            return;
        }

        provinceOptions.clear();
        cityOptions.clear();
        districtOptions.clear();
        for (GaoDeAddressModel.DataBean address : addressModel.getData()) {

            provinceOptions.add(address.getName());

            if (address.getChildren() != null) {

                List<String> cityList = new ArrayList<>();
                List<List<String>> districtList = new ArrayList<>();

                for (GaoDeAddressModel.DataBean.ChildrenBeanX city : address.getChildren()) {

                    cityList.add(city.getName());

                    if (city.getChildren() != null) {
                        List<String> districts = new ArrayList<>();
                        for (GaoDeAddressModel.DataBean.ChildrenBeanX.ChildrenBean d : city.getChildren()) {
                            districts.add(d.getName());
                        }
                        districtList.add(districts);
                    } else {
                        List<String> districts = new ArrayList<>();
                        districts.add(city.getName());
                        districtList.add(districts);
                    }
                }

                districtOptions.add(districtList);
                cityOptions.add(cityList);

            } else {

                List<String> cityList = new ArrayList<>();
                List<List<String>> districtList = new ArrayList<>();

                cityList.add(address.getName());
                cityOptions.add(cityList);

                List<String> solo = new ArrayList<>();
                solo.add(address.getName());

                districtList.add(solo);
                districtOptions.add(districtList);
            }
        }

        addressLoaded = true;
    }

    /**
     * Shows a NewbieGuide page labelled "guide1" that highlights guideAnchor on a transparent
     * background. It does not close on an outside tap and, with alwaysShow, appears every time the
     * flag is 1. The detail button resets the label, removes the guide, logs a skip and closes
     * this screen. The next button opens PayOutActivity with guide=1 and closes this screen,
     * continuing the guide there.
     */
    public final void showGuide() {
        Builder mSequence = NewbieGuide.with(this);
        mSequence.setLabel("guide1");
        GuidePage mNewUserPage = GuidePage.newInstance();
        mNewUserPage.addHighLight(guideAnchor);//绑定目标控件
        mNewUserPage.setBackgroundColor(mActivity.getResources().getColor(R.color.transparent));//不需要灰色背景
        mNewUserPage.setLayoutRes(R.layout.guide_in_come, R.id.ok_bk_next);//绑定引导页布局
        mNewUserPage.setEverywhereCancelable(false);
        mNewUserPage.setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(View view, final Controller controller) {
                view.findViewById(R.id.ok_bk_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        controller.resetLabel("guide1");
                        controller.remove();
                        UmengTrackUtils.BookkeepingSkipClick(InComeActivity.this, "记收入说明页");
                        finish();

                    }
                });
                view.findViewById(R.id.ok_bk_next).setOnClickListener(new View.OnClickListener() {//下一个
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(InComeActivity.this, PayOutActivity.class).putExtra("guide", 1));
                        finish();
                    }
                });
            }
        });
        mSequence.addGuidePage(mNewUserPage);
        mSequence.alwaysShow(true);
        mSequence.show();
    }

    /**
     * Copies the edited record into the fields. Numbers become strings by concatenation and lose a
     * trailing ".00" or ".0", so 120.0 becomes "120". The inputs are filled only when the values
     * are positive or non-zero, so zero values leave the hint visible. Order matters: setting
     * price and quantity fires the watchers, which overwrite the amount input with the computed
     * product, and the stored amount is written last so it wins, unless it is zero.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void fillExistingRecord() {
        if (recordToUpdate != null) {
            date = recordToUpdate.getYtd();
            paymentMethod = recordToUpdate.getPaymentMethod() + "";

            origin = recordToUpdate.getOrigin();
            originLocation = recordToUpdate.getOriginLocation();
            destination = recordToUpdate.getDestination();
            destinationLocation = recordToUpdate.getDestinationLocation();
            productName = recordToUpdate.getProductName();
            unitPrice = recordToUpdate.getUnitPrice() + "";
            if (unitPrice.endsWith(".00")) {
                unitPrice = unitPrice.replace(".00", "");
            } else if (unitPrice.endsWith(".0")) {
                unitPrice = unitPrice.replace(".0", "");
            }
            amount = recordToUpdate.getAmount() + "";
            if (amount.endsWith(".00")) {
                amount = amount.replace(".00", "");
            } else if (amount.endsWith(".0")) {
                amount = amount.replace(".0", "");
            }
            quantity = recordToUpdate.getQuantity() + "";
            if (quantity.endsWith(".00")) {
                quantity = quantity.replace(".00", "");
            } else if (quantity.endsWith(".0")) {
                quantity = quantity.replace(".0", "");
            }
            date = recordToUpdate.getYtd();

            dateView.setText(date);
            originView.setText(origin);
            destinationView.setText(destination);
            productNameView.setText(productName);
            // Restores the unit labels and checkbox icons to match the stored billing method.
            updateUnitType(paymentMethod);

            if (recordToUpdate.getUnitPrice() > 0) {
                priceInput.setText(unitPrice + "");
            }
            if (recordToUpdate.getQuantity() > 0) {
                quantityInput.setText(quantity + "");
            }
            if (!recordToUpdate.getAmount().equals("0") && !recordToUpdate.getAmount().equals("0.0") && !recordToUpdate.getAmount().equals("0.00")) {
                amountInput.setText(amount + "");
            }
            // currentProductName preselects the name in ClassDialog, and setting recordId makes
            // saveRecord update this entry instead of creating a new one.
            currentProductName = productName;
            recordId = recordToUpdate.get_id();
        }
    }

    @Override
    public void onClassChanged(String name, String add) {
        // The ClassDialog callback takes the same path as a product selection.
        onProductSelected(name, add);
    }

    @Override
    public void onProductSelected(String name, String add) {
        // The name is applied locally right away. When add is "new" it is also posted to the
        // server, so it shows up in later product lists.
        currentProductName = name;
        productName = name;
        productNameView.setText(name);
        if (add.equals("new")) {
            addProductName(currentProductName);
        }
    }

    /**
     * Multiplies the two decimal strings exactly with android.icu BigDecimal, which requires API
     * 24, then formats the product with pattern "0.00" and HALF_UP rounding, so the output always
     * has two decimals. For example, "2.5" and "3" give "7.50". Callers must pass complete
     * numbers: the watchers skip empty text and text ending in ".".
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static String calculateAmount(String price, String quantity, int scale) {
        BigDecimal priceDecimal = new BigDecimal(price);
        BigDecimal quantityDecimal = new BigDecimal(quantity);
        DecimalFormat df = new DecimalFormat("0.00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(priceDecimal.multiply(quantityDecimal));
    }

}
