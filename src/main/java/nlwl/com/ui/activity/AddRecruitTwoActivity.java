/*
 * Second step of a recruitment post form. It collects a vehicle photo set with optional ID card
 * images, required driving years, headcount, salary range, region, license class and an optional
 * description, then forwards them with the truck type from the previous step to
 * AddRecruitThreeActivity. The three picker methods share one optionsPicker and one pickerOptions
 * list, and their listeners write the chosen values into string fields that submit later reads.
 * Photos, region and description come back from other screens through onActivityResult, keyed by
 * request codes 2, 21 and 1.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ProvinceBean;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.ToastUtils;

public class AddRecruitTwoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_shenche)
    public TextView tvShenche;
    @BindView(R.id.ib_camera)
    public ImageButton ibCamera;
    @BindView(R.id.tv_jialing)
    public TextView tvJialing;
    @BindView(R.id.ll_add_jialing)
    public LinearLayout llAddJialing;
    @BindView(R.id.ed_man_number)
    public EditText edManNumber;
    @BindView(R.id.tv_xinzi)
    public TextView tvXinzi;
    @BindView(R.id.tv_quyu)
    public TextView tvQuyu;
    @BindView(R.id.ll_add_quyu)
    public LinearLayout llAddQuyu;
    @BindView(R.id.tv_jiazhao_type)
    public TextView tvJiazhaoType;
    @BindView(R.id.ll_add_jiazhao_type)
    public LinearLayout llAddJiazhaoType;
    @BindView(R.id.iv_describe)
    public ImageView ivDescribe;
    @BindView(R.id.ll_add_xinzi)
    public LinearLayout llAddXinzi;
    @BindView(R.id.ll_add_describe)
    public LinearLayout llAddDescribe;
    @BindView(R.id.btn_next)
    public Button btnNext;


    /**
     * Read from the launching intent in initData and passed on to the next step unchanged under
     * the same extra names.
     */
    public String truckTypeId, truckTypeIdStr;
    /**
     * Rebuilt by each show method, so it always refers to the picker opened most recently.
     */
    public OptionsPickerView optionsPicker;
    /**
     * Row source shared by all three pickers. Each show method empties and refills it, and only
     * the display name of each ProvinceBean matters here.
     */
    public ArrayList<ProvinceBean> pickerOptions = new ArrayList<>();  //选择器数据
    public ArrayList<ArrayList<String>> secondaryOptions = new ArrayList<>();
    public String salary = "";             //薪资待遇
    public String cityName = "";          //城市
    public String province = "";       //省份
    /**
     * Stays null until a region result arrives. It is sent to the next step as "city".
     */
    public String cityCode;
    public String provinceName = "";   //省份名字
    public String jiaZhaoId = "";       //驾照id
    public String jiaZhaoType = "";     //驾照类型
    public String describe = "";       //描述
    /**
     * Image paths returned by AddRecruitImgActivity. carImage may hold several comma-separated
     * entries, and the first one is previewed on the camera button.
     */
    public String idCardFront = "", idCardBack = "", carImage = "";
    /**
     * The picker sets this to a value from "1" to "5".
     */
    public String drivingYears = "0";  //驾驶年限
    /**
     * Filled the first time the salary picker opens. Its order matches the picker rows, so a row
     * index reads the label straight out of it.
     */
    public ArrayList<String> salaryOptions = new ArrayList<>();     //薪资选项
    /**
     * Both positions are sent to SelectAddressActivity so the region screen reopens at the last
     * choice. They default to 0.
     */
    public int provincePosition = 0;   //省份位置
    public int cityPosition = 0;       //城市位置
    /**
     * Filter data that supplies the license classes. It is loaded in initData and loaded again in
     * showDriveCardPicker if it is missing.
     */
    public ShaiXuanModel shaiXuanModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_add_recruit_two);
        ButterKnife.bind(this);
        // Runs after binding so the fields and the intent extras are ready before any click.
        initData();
    }

    public final void initData() {
        // If this returns no data, showDriveCardPicker tries again the next time it is opened.
        shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
        truckTypeId = getIntent().getStringExtra("truckTypeId");
        truckTypeIdStr = getIntent().getStringExtra("truckTypeIdStr");

    }


    //提交
    public final void submit() {
        // Checks run in form order. The first missing value shows its toast and returns, so no
        // intent is built.
        if (TextUtils.isEmpty(carImage)) {
            ToastUtils.showToastLong(mActivity, "请添加照片");
            return;
        }
        if (TextUtils.isEmpty(drivingYears)) {
            ToastUtils.showToastLong(mActivity, "请选择要求驾龄");
            return;
        }
        // The headcount is sent as raw text and is not parsed, so any non-empty input passes.
        String manNumber = edManNumber.getText().toString();
        if (TextUtils.isEmpty(manNumber)) {
            ToastUtils.showToastLong(mActivity, "请输入人数");
            return;
        }
        if (TextUtils.isEmpty(salary)) {
            ToastUtils.showToastLong(mActivity, "请选择薪资待遇");
            return;
        }
        if (TextUtils.isEmpty(cityName)) {
            ToastUtils.showToastLong(mActivity, "请选择地区");
            return;
        }
        if (TextUtils.isEmpty(jiaZhaoType)) {
            ToastUtils.showToastLong(mActivity, "请选择驾照类型");
            return;
        }

        Intent intent = new Intent(mActivity, AddRecruitThreeActivity.class);
        intent.putExtra("truckTypeId", truckTypeId);
        intent.putExtra("truckTypeIdStr", truckTypeIdStr);
        // The ID card images are optional and are added only when non-empty, so the next screen
        // sees an absent extra rather than an empty string.
        if (!TextUtils.isEmpty(idCardFront))
            intent.putExtra("sfz1Str", idCardFront);
        if (!TextUtils.isEmpty(idCardBack))
            intent.putExtra("sfz2Str", idCardBack);
        // Sent as the full comma-separated list exactly as received.
        intent.putExtra("carStr", carImage);
        intent.putExtra("jiaLing", drivingYears);
        intent.putExtra("xinZiStr", salary);
        intent.putExtra("manNumber", manNumber);
        intent.putExtra("cityStr", cityName);
        intent.putExtra("city", cityCode);
        intent.putExtra("province", province);
        intent.putExtra("provinceStr", provinceName);
        intent.putExtra("jiaZhaoStr", jiaZhaoType);
        intent.putExtra("jiaZhaoId", jiaZhaoId);
        if (!TextUtils.isEmpty(describe))
            intent.putExtra("describeStr", describe);
        startActivity(intent);
        // Finishing removes this step from the back stack once the next step has started.
        mActivity.finish();
    }


    //驾龄
    public final void showDrivingYearsPicker() {
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(mActivity, new OptionsPickerView
                .OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The row index maps to a year count. For example, row 2 shows "3年" and stores
                // "3". The last row, "5年以上", is stored as "5".
                switch (options1) {
                    case 0:
                        tvJialing.setText("1年");
                        drivingYears = "1";
                        break;
                    case 1:
                        tvJialing.setText("2年");
                        drivingYears = "2";
                        break;
                    case 2:
                        tvJialing.setText("3年");
                        drivingYears = "3";
                        break;
                    case 3:
                        tvJialing.setText("4年");
                        drivingYears = "4";
                        break;
                    case 4:
                        tvJialing.setText("5年以上");
                        drivingYears = "5";
                        break;
                }

            }
        });
        // The same title and colour styling is repeated in all three pickers.
        builder.setTitleText("驾龄");
        builder.setSubmitColor(Color.parseColor("#e37e00"));
        builder.setCancelColor(Color.parseColor("#e37e00"));
        builder.setLineSpacingMultiplier(2.5f);
        builder.setTextColorCenter(Color.parseColor("#F08500"));
        builder.setDividerColor(Color.parseColor("#F08500"));
        optionsPicker = builder.build();
        // removeAll with the list itself empties it, so rows from an earlier picker do not carry
        // over.
        pickerOptions.removeAll(pickerOptions);
        secondaryOptions.removeAll(secondaryOptions);
        // The id and empty strings are placeholders. The listener maps only the row index back to
        // a value.
        pickerOptions.add(new ProvinceBean(1L, "1年", "", ""));
        pickerOptions.add(new ProvinceBean(1L, "2年", "", ""));
        pickerOptions.add(new ProvinceBean(1L, "3年", "", ""));
        pickerOptions.add(new ProvinceBean(1L, "4年", "", ""));
        pickerOptions.add(new ProvinceBean(1L, "5年以上", "", ""));
        optionsPicker.setPicker(pickerOptions);
        // Always opens on the first row, whatever was chosen before.
        optionsPicker.setSelectOptions(0, 0, 0);
        optionsPicker.show();
    }


    //驾照选择
    public final void showDriveCardPicker() {
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(mActivity, new OptionsPickerView
                .OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes the same DriveCardLevel list that built the rows, so row order
                // and list order must stay aligned.
                jiaZhaoId = shaiXuanModel.getData().getDriveCardLevel().get(options1).get_id() + "";
                jiaZhaoType = shaiXuanModel.getData().getDriveCardLevel().get(options1).getName() + "";
                tvJiazhaoType.setText(jiaZhaoType);
            }
        });

        builder.setTitleText("驾照");
        builder.setSubmitColor(Color.parseColor("#e37e00"));
        builder.setCancelColor(Color.parseColor("#e37e00"));
        builder.setLineSpacingMultiplier(2.5f);
        builder.setTextColorCenter(Color.parseColor("#F08500"));
        builder.setDividerColor(Color.parseColor("#F08500"));
        optionsPicker = builder.build();
        // 没有驾照数据时重新加载，不显示选择器
        if (shaiXuanModel == null || shaiXuanModel.getData().getDriveCardLevel() == null) {
            shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
            return;
        }
        pickerOptions.removeAll(pickerOptions);
        secondaryOptions.removeAll(secondaryOptions);
        for (ShaiXuanModel.DataBean.DriveCardLevelBean driveCardLevelBean : shaiXuanModel.getData().getDriveCardLevel()) {
            pickerOptions.add(new ProvinceBean(1L, driveCardLevelBean.getName(), "", ""));
        }
        optionsPicker.setPicker(pickerOptions);
        optionsPicker.setSelectOptions(0, 0, 0);
        optionsPicker.show();
    }

    //薪资待遇
    public final void showSalaryPicker() {
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Stores the label text itself. For example, row 0 gives "2000-3000".
                salary = salaryOptions.get(options1);
                tvXinzi.setText(salary);
            }
        });
        builder.setTitleText("薪资待遇");
        builder.setSubmitColor(Color.parseColor("#e37e00"));
        builder.setCancelColor(Color.parseColor("#e37e00"));
        builder.setLineSpacingMultiplier(2.5f);
        builder.setTextColorCenter(Color.parseColor("#F08500"));
        builder.setDividerColor(Color.parseColor("#F08500"));
        optionsPicker = builder.build();
        pickerOptions.removeAll(pickerOptions);
        secondaryOptions.removeAll(secondaryOptions);

        // The size check fills the list only once, so reopening the picker does not add duplicate
        // rows.
        if (salaryOptions.size() == 0) {
            salaryOptions.add("2000-3000");
            salaryOptions.add("3001-4000");
            salaryOptions.add("4001-5000");
            salaryOptions.add("5001-6000");
            salaryOptions.add("6001-7000");
            salaryOptions.add("7001-8000");
            salaryOptions.add("8001-10000");
            salaryOptions.add("10001-15000");
            salaryOptions.add("15000以上");
        }
        for (String str : salaryOptions)
            pickerOptions.add(new ProvinceBean(1L, str, "", ""));
        optionsPicker.setPicker(pickerOptions);
        optionsPicker.setSelectOptions(0, 0, 0);
        optionsPicker.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Region result. Both the request code and the result code must be 21, and the label shows
        // the province and city separated by a space.
        if (requestCode == 21 && resultCode == 21 && data != null) {
            cityCode = data.getStringExtra("city");
            cityName = data.getStringExtra("cityStr");
            province = data.getStringExtra("province");
            provinceName = data.getStringExtra("provinceStr");
            // Kept so the next launch of the region screen can be preset with them.
            provincePosition = data.getIntExtra("provincePosition", 0);
            cityPosition = data.getIntExtra("cityPosition", 0);
            tvQuyu.setText(provinceName + " " + cityName);
        }


        // Description result. It stores the text and changes the icon background to mark the
        // description as filled.
        if (requestCode == 1 && requestCode == 1 && data != null) {
            describe = data.getStringExtra("describeStr");
            ivDescribe.setBackgroundResource(R.drawable.jtlbz3x);
        }
        // Photo result. All three paths are replaced by the returned extras, and the first car
        // entry is loaded with the IP.IP_IMAGE prefix into the camera button.
        if (requestCode == 2 && requestCode == 2 && data != null) {
            idCardFront = data.getStringExtra("sfz1Str");
            idCardBack = data.getStringExtra("sfz2Str");
            carImage = data.getStringExtra("carStr");
            String cars[] = carImage.split(",");
            if (cars.length > 0)
                Glide.with(mActivity).load(IP.IP_IMAGE + cars[0]).into(ibCamera);
        }
    }


    @Override
    public void onClick(View v) {
        // The binding class registers this listener on the eight ids handled below.
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_camera:     //照片上传
                // Existing photos are passed along so the photo screen can show the current
                // selection. Its result arrives as request 2.
                Intent faceIntent = new Intent(mActivity, AddRecruitImgActivity.class);
                if (!TextUtils.isEmpty(carImage))
                    faceIntent.putExtra("carStr", carImage);
                if (!TextUtils.isEmpty(idCardFront))
                    faceIntent.putExtra("sfz1Str", idCardFront);
                if (!TextUtils.isEmpty(idCardBack))
                    faceIntent.putExtra("sfz2Str", idCardBack);
                startActivityForResult(faceIntent, 2);  //传递参数回来
                break;
            case R.id.ll_add_jialing:     //驾龄
                // The keyboard is closed from the headcount field before each picker and before
                // the region screen opens.
                closeKeybord(edManNumber, mActivity);
                showDrivingYearsPicker();
                break;
            case R.id.ll_add_xinzi:   //薪资待遇
                closeKeybord(edManNumber, mActivity);
                showSalaryPicker();
                break;
            case R.id.ll_add_quyu:  //选择地区
                closeKeybord(edManNumber, mActivity);
                Intent cityIntent = new Intent(mActivity, SelectAddressActivity.class);
                // The last region positions are passed so the address screen can start from them.
                cityIntent.putExtra("provincePosition", provincePosition);
                cityIntent.putExtra("cityPosition", cityPosition);
                startActivityForResult(cityIntent, 21);
                break;
            case R.id.ll_add_jiazhao_type://选择驾照
                closeKeybord(edManNumber, mActivity);
                showDriveCardPicker();
                break;
            case R.id.ll_add_describe://职位描述
                // Opens the description editor with a title and an example hint. Any existing text
                // is passed in for editing, and the result comes back as request 1.
                Intent desribeInten = new Intent(mActivity, AddDescribeActivity.class);
                desribeInten.putExtra("title", "职位描述");
                desribeInten.putExtra("hint", "请输入职位描述列如(1、年龄20-50岁，持B1及以上机动驾驶证，有货车驾驶经验，必须有货运从业资格证；　\n" +
                        "2、无不良驾驶记录，无重大事故及交通违章，具有较强的安全意识；\n" +
                        "3、为人踏实、老实忠厚，能吃苦耐劳、责任心强.)");
                if (!TextUtils.isEmpty(describe))
                    desribeInten.putExtra("describeStr", describe);
                startActivityForResult(desribeInten, 1);  //传递参数回来
                break;
            case R.id.btn_next:
                // Validation and navigation both happen in submit.
                submit();
                break;
        }
    }
}
