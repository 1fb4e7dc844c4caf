/*
 * Holds the first page of a recruitment-posting form inside AddUpdateRecruitActivity, used both to
 * create a new post and to edit one passed in through setRecruitBean. onCreateView binds the views
 * and then calls initData, which prefills the fields when editing and wires the pickers, the
 * truck-type tag grid and the photo screen. Each picker writes its choice into public String
 * fields. submitRecruit checks those fields in a fixed order and posts them as one form to
 * IP.SAVE_RECRUIT_TWO. setShaiXuanModel and setRecruitBean are expected before onCreateView,
 * because initData reads carTypes and recruitBean, and the license picker reads shaiXuanModel.
 */
package nlwl.com.ui.recruit.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.AddRecruitImgActivity;
import nlwl.com.ui.model.CarTypeModel;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.ForJobMsgModel;
import nlwl.com.ui.model.GaoDeAddressModel;
import nlwl.com.ui.model.MyRecruitTwoModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.recruit.activity.AddUpdateRecruitActivity;
import nlwl.com.ui.recruit.adapter.AddRecruitTagAdapter;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.GaoDeAddressUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.PhoneNumberUtils;
import nlwl.com.ui.utils.ProvinceBean;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import callback.AddressCallback;

//发布招聘第一页


public class AddRecruitFragmentOne extends Fragment implements View.OnTouchListener {

    /**
     * ButterKnife fills these view fields in onCreateView, so they are null until then; initData,
     * the pickers and submitRecruit all depend on that binding having run.
     */
    @BindView(R.id.ed_time)
    public EditText edTime;
    @BindView(R.id.ed_driver)
    public EditText edDriver;
    @BindView(R.id.ed_salary)
    public EditText edSalary;
    @BindView(R.id.ed_address)
    public EditText edAddress;
    @BindView(R.id.ed_number)
    public EditText edNumber;
    @BindView(R.id.btn2)
    public Button btn2;
    @BindView(R.id.btn3)
    public Button btn3;
    @BindView(R.id.ed_car_img)
    public EditText edCarImg;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.ed_name)
    public EditText edName;
    @BindView(R.id.ed_phone)
    public EditText edPhone;
    @BindView(R.id.ed_describe)
    public EditText edDescribe;
    @BindView(R.id.btn_change)
    public Button btnChange;
    @BindView(R.id.btn1)
    public Button btn1;
    public View rootView;
    /**
     * Set in onCreateView by casting the host activity, so hosting this fragment in any other
     * activity throws ClassCastException there; used for pickers, navigation between pages,
     * isUpdating() and finish().
     */
    public AddUpdateRecruitActivity activity;
    public ShaiXuanModel shaiXuanModel;
    /**
     * One CarTypeModel per truck type from shaiXuanModel, each starting unselected; initData marks
     * matches from recruitBean, and submitRecruit joins only the entries whose selected flag is
     * set.
     */
    public List<CarTypeModel> carTypes = new ArrayList<>();
    public AddRecruitTagAdapter tagAdapter;
    /**
     * Non-null means an existing post is being edited: initData prefills from it, and
     * submitRecruit sends its id.
     */
    public MyRecruitTwoModel.DataBean.ResultBean recruitBean;
    /**
     * Created on the first submit and reused afterwards; onAfter dismisses it whether the request
     * succeeds or fails.
     */
    public DialogLoading loadingDialog;

    public void setRecruitBean(MyRecruitTwoModel.DataBean.ResultBean recruitBean) {
        this.recruitBean = recruitBean;
    }

    /**
     * Appends to carTypes without clearing it, so calling this twice lists every truck type twice
     * in the tag grid.
     */
    public void setShaiXuanModel(ShaiXuanModel shaiXuanModel) {
        this.shaiXuanModel = shaiXuanModel;
        for (int i = 0; i < shaiXuanModel.getData().getTruckType().size(); i++) {
            carTypes.add(new CarTypeModel(shaiXuanModel.getData().getTruckType().get(i).getName(), shaiXuanModel.getData().getTruckType().get(i).get_id(), false));
        }
    }

    /**
     * Runs once from onCreateView after binding; the edit-mode prefill happens before the
     * listeners and the adapter are set up.
     */
    public final void initData() {
        // In edit mode btn2 and btn3 are only greyed by text colour; their click listeners below
        // are still attached.
        if (recruitBean != null) {
            btn2.setTextColor(Color.parseColor("#D2D2D2"));
            btn3.setTextColor(Color.parseColor("#D2D2D2"));
            // Two values are kept for experience: experienceYears holds the index as text, which
            // is what the server receives, and workExperience holds the label shown; for example 3
            // gives "3" and "3年".
            experienceYears = recruitBean.getWorkExperience() + "";
            workExperience = getExperienceLabel(recruitBean.getWorkExperience());
            edTime.setText(workExperience);
            salary = recruitBean.getSalary();
            edSalary.setText(salary);
            cityName = recruitBean.getCityName();
            cityId = recruitBean.getCityId();
            provinceName = recruitBean.getProvinceName();
            provinceId = recruitBean.getProvinceId();
            edAddress.setText(cityName);
            driveCardTypeId = recruitBean.getDriveCardTypeId();
            driveCardTypeName = recruitBean.getDriveCardTypeName();
            edDriver.setText(driveCardTypeName);
            edNumber.setText(recruitBean.getNumber() + "");

            // Rebuilds the comma-joined photo string that onActivityResult and the photo screen
            // also use; for example photos [a, b] give "a,b" and the label reports 2 images.
            if (recruitBean.getTruckPhotos().size() > 0) {
                edCarImg.setText("您已上传" + recruitBean.getTruckPhotos().size() + "张图片");
                for (int i = 0; i < recruitBean.getTruckPhotos().size(); i++) {
                    if (TextUtils.isEmpty(carPhotos)) {
                        carPhotos = recruitBean.getTruckPhotos().get(i);
                    } else {
                        carPhotos = carPhotos + "," + recruitBean.getTruckPhotos().get(i);
                    }
                }
            }
            edName.setText(recruitBean.getContacts());
            edPhone.setText(recruitBean.getMobile());
            // The remark is written only when present, so an empty remark leaves the field's hint
            // visible.
            if (!TextUtils.isEmpty(recruitBean.getRemark())) {
                edDescribe.setText(recruitBean.getRemark());
            }
            btnChange.setText("保存修改");
        }
        // Lets edNumber keep drag gestures from its scrolling parent; see onTouch.
        edNumber.setOnTouchListener(this);
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showFragment(2);
            }
        });
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showFragment(3);
            }
        });
        edTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any view in the same window can supply the window token, so edName serves for
                // all these pickers.
                hideKeyboard(edName, activity);
                showExperiencePicker();
            }
        });
        edDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(edName, activity);
                showDriveCardPicker();
            }
        });
        edSalary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(edName, activity);

                showSalaryPicker();
            }
        });
        edAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(edName, activity);
                // Uses the cached address model if GaoDeAddressUtils has one; otherwise it
                // downloads it and opens the picker from the callback. On error nothing happens,
                // so the picker simply does not open.
                addressModel = GaoDeAddressUtils.getShaiXuanModel(activity);
                if (addressModel != null) {
                    showAddressPicker();
                } else {
                    GaoDeAddressUtils.downShaiXuanModel(activity, null, new AddressCallback() {
                        @Override
                        public void success(GaoDeAddressModel addressModel1) {
                            addressModel = addressModel1;
                            showAddressPicker();

                        }

                        @Override
                        public void error(String error) {

                        }
                    });

                }

            }
        });
        // Preselects truck types by matching names. The inner break stops at the first match, so
        // only the first of several equal names is marked; names missing from carTypes are
        // ignored.
        if (recruitBean != null) {
            for (int i = 0; i < recruitBean.getTruckTypeNames().size(); i++) {
                for (int j = 0; j < carTypes.size(); j++) {
                    if (recruitBean.getTruckTypeNames().get(i).equals(carTypes.get(j).getName())) {
                        carTypes.get(j).setSelected(true);
                        break;
                    }
                }
            }
        }
        // The adapter gets the same carTypes list that submitRecruit later reads; the position
        // callback does nothing here.
        tagAdapter = new AddRecruitTagAdapter(carTypes, activity, new AddRecruitTagAdapter.OnPositionClickListener() {

            @Override
            public void getPostion(int position) {

            }
        });
        edCarImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Only non-empty strings are sent as extras, so the image screen receives just
                // what has already been chosen. Request code 2 matches the photo branch in
                // onActivityResult.
                Intent intent = new Intent(activity, AddRecruitImgActivity.class);
                if (!TextUtils.isEmpty(carPhotos)) {
                    intent.putExtra("carStr", carPhotos);
                }
                if (!TextUtils.isEmpty(idFront)) {
                    intent.putExtra("sfz1Str", idFront);
                }
                if (!TextUtils.isEmpty(idBack)) {
                    intent.putExtra("sfz2Str", idBack);
                }
                startActivityForResult(intent, 2);

            }
        });

        // Shows the truck-type tags three per row.
        rv.setLayoutManager(new GridLayoutManager(activity, 3));
        rv.setAdapter(tagAdapter);
        btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRecruit();

            }
        });

    }

    /**
     * Maps 0 to 5 to the same labels, in the same order, as experienceOptions, so a stored index
     * and a picker row agree. Any other value returns "", so for example 7 leaves edTime blank
     * while experienceYears still holds "7".
     */
    public String getExperienceLabel(int index) {
        String label = "";
        switch (index) {
            case 0:
                label = "无经验";
                break;
            case 1:
                label = "1年";
                break;
            case 2:
                label = "2年";
                break;
            case 3:
                label = "3年";
                break;
            case 4:
                label = "4年";
                break;
            case 5:
                label = "5年以上";
                break;
        }
        return label;
    }

    /**
     * Closes the soft keyboard for the window that holds editText; the 0 flag means no special
     * hide behaviour.
     */
    public void hideKeyboard(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    //工作经验
    public String workExperience = "";
    /**
     * Index of the chosen experience as text. workExperience, just above, holds the label, and
     * submitRecruit treats an empty label as not chosen.
     */
    public String experienceYears = "";
    public ArrayList<String> experienceOptions = new ArrayList<>();

    /**
     * Builds a fresh picker on every open. The option labels are filled only on the first call,
     * and the chosen row index becomes experienceYears; for example row 5 gives "5" and "5年以上".
     */
    public final void showExperiencePicker() {
        OptionsPickerView.Builder options = new OptionsPickerView.Builder(activity,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int option3, View v) {
                        workExperience = experienceOptions.get(option1);
                        experienceYears = "" + option1;
                        edTime.setText(workExperience);
                    }
                });

        options.setTitleText("从业时间");
        options.setCancelColor(Color.parseColor("#e37e00"));
        options.setSubmitColor(Color.parseColor("#e37e00"));
        options.setLineSpacingMultiplier(2.5f);
        options.setTitleColor(Color.parseColor("#f08500"));
        options.setDividerColor(Color.parseColor("#f08500"));

        // optionsPicker and pickerItems are shared by the experience, license and salary pickers,
        // so each one overwrites and refills them before showing.
        optionsPicker = options.build();

        // Clearing pickerItems is required because the previous picker's rows are still in it;
        // without this the rows would pile up.
        pickerItems.removeAll(pickerItems);
        cityNames.removeAll(cityNames);
        if (experienceOptions.size() == 0) {
            experienceOptions.add("无经验");
            experienceOptions.add("1年");
            experienceOptions.add("2年");
            experienceOptions.add("3年");
            experienceOptions.add("4年");
            experienceOptions.add("5年以上");
        }
        for (String string : experienceOptions) {
            // Each row wraps a label in a ProvinceBean; the callback receives the row index, which
            // is why experienceOptions must stay in the same order.
            pickerItems.add(new ProvinceBean(1, string, "", ""));


        }


        optionsPicker.setPicker(pickerItems);

        // Always opens on the first row, not on the value currently chosen.
        optionsPicker.setSelectOptions(

                0, 0, 0);
        optionsPicker.show();

    }

    //驾照类型
    public String driveCardTypeName = "";
    public String driveCardTypeId = "";

    /**
     * Row 0 is an added "无驾照" entry, so server license levels are shifted by one. Choosing row 2
     * reads getDriveCardLevel().get(1), while row 0 stores id "0". Needs shaiXuanModel to be set.
     */
    public final void showDriveCardPicker() {
        OptionsPickerView.Builder options = new OptionsPickerView.Builder(activity,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int option3, View v) {
                        if (option1 == 0) {
                            edDriver.setText("无驾照");
                            driveCardTypeId = "0";
                            driveCardTypeName = "无驾照";
                        } else {
                            driveCardTypeId = shaiXuanModel.getData().getDriveCardLevel().get(option1 - 1).get_id() + "";
                            driveCardTypeName = shaiXuanModel.getData().getDriveCardLevel().get(option1 - 1).getName();
                            edDriver.setText(driveCardTypeName);
                        }
                    }
                });

        options.setTitleText("驾照类型");
        options.setCancelColor(Color.parseColor("#e37e00"));
        options.setSubmitColor(Color.parseColor("#e37e00"));
        options.setLineSpacingMultiplier(2.5f);
        options.setTitleColor(Color.parseColor("#f08500"));
        options.setDividerColor(Color.parseColor("#f08500"));

        optionsPicker = options.build();

        pickerItems.removeAll(pickerItems);
        cityNames.removeAll(cityNames);
        // This added first row creates the one-row offset that the callback undoes with option1 -
        // 1.
        pickerItems.add(new ProvinceBean(0, "无驾照", "", ""));
        for (ShaiXuanModel.DataBean.DriveCardLevelBean driveCardLevelBean : shaiXuanModel.getData().getDriveCardLevel()) {
            pickerItems.add(new ProvinceBean(1, driveCardLevelBean.getName(), "", ""));
        }

        optionsPicker.setPicker(pickerItems);

        optionsPicker.setSelectOptions(

                0, 0, 0);
        optionsPicker.show();

    }


    //期望薪资
    public String salary = "";
    /**
     * Unlike experience, the salary label itself is what gets sent; for example row 1 sends
     * "2000-3000", and row 0 sends "面议".
     */
    public ArrayList<String> salaryOptions = new ArrayList<>();

    public final void showSalaryPicker() {
        OptionsPickerView.Builder options = new OptionsPickerView.Builder(activity,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int option3, View v) {
                        salary = salaryOptions.get(option1);
                        edSalary.setText(salary);
                    }
                });

        options.setTitleText("期望薪资");
        options.setCancelColor(Color.parseColor("#e37e00"));
        options.setSubmitColor(Color.parseColor("#e37e00"));
        options.setLineSpacingMultiplier(2.5f);
        options.setTitleColor(Color.parseColor("#f08500"));
        options.setDividerColor(Color.parseColor("#f08500"));

        optionsPicker = options.build();

        pickerItems.removeAll(pickerItems);
        cityNames.removeAll(cityNames);
        if (salaryOptions.size() == 0) {
            salaryOptions.add("面议");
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
        for (String string : salaryOptions) {
            pickerItems.add(new ProvinceBean(1, string, "", ""));


        }


        optionsPicker.setPicker(pickerItems);

        optionsPicker.setSelectOptions(

                0, 0, 0);
        optionsPicker.show();

    }


    //地址
    public ArrayList<ArrayList<ArrayList<String>>> districtItems = new ArrayList<>();
    /**
     * provinceNames and cityNames feed the two-level address picker and must stay index-aligned:
     * cityNames.get(i) lists the cities of provinceNames.get(i).
     */
    public ArrayList<String> provinceNames = new ArrayList<>();
    public ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    /**
     * Filled by the address picker or by the request-21 result; cityName being empty is what
     * submitRecruit rejects.
     */
    public String cityId = "";
    public String cityName = "";
    public String provinceId = "";
    public String provinceName = "";
    /**
     * Null until fetched; showAddressPicker dereferences it, so it must only be called once this
     * is set.
     */
    public GaoDeAddressModel addressModel = null;

    /**
     * The lists are fields reused across opens, so they are emptied first; otherwise each open
     * would append a second copy of every province.
     */
    public final void showAddressPicker() {
        hideKeyboard(edPhone, activity);
        provinceNames.removeAll(provinceNames);
        cityNames.removeAll(cityNames);
        districtItems.removeAll(districtItems);
        OptionsPickerView.Builder options = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                provinceName = addressModel.getData().get(options1).getName();
                provinceId = addressModel.getData().get(options1).get_id();
                // Guards against a province with no children, or a city index past the end. In
                // that case the city is cleared, edAddress shows empty, and submitRecruit will ask
                // for a region.
                if (addressModel.getData().get(options1).getChildren() != null && addressModel.getData().get(options1).getChildren().size() - 1 >= option2) {
                    cityName = addressModel.getData().get(options1).getChildren().get(option2).getName();
                    cityId = addressModel.getData().get(options1).getChildren().get(option2).get_id();
                } else {
                    cityId = "";
                    cityName = "";
                }
                edAddress.setText(cityName);
            }
        });

        options.setTitleText("地区选择");
        options.setCancelColor(Color.parseColor("#e37e00"));
        options.setSubmitColor(Color.parseColor("#e37e00"));
        options.setLineSpacingMultiplier(2.5f);
        options.setTitleColor(Color.parseColor("#f08500"));
        options.setDividerColor(Color.parseColor("#f08500"));

        optionsPicker = options.build();

        // Builds one city list per province. A province with null children gets a single row with
        // its own name to keep the lists aligned, but choosing that row still takes the else
        // branch above and leaves cityName empty.
        for (GaoDeAddressModel.DataBean dataBean : addressModel.getData()) {
            provinceNames.add(dataBean.getName());
            if (dataBean.getChildren() != null) {
                ArrayList<String> cityNamesInner = new ArrayList<>();
                ArrayList<ArrayList<String>> districtNamesInner = new ArrayList<>();
                for (GaoDeAddressModel.DataBean.ChildrenBeanX childrenBean : dataBean.getChildren()) {
                    cityNamesInner.add(childrenBean.getName());
                    if (childrenBean.getChildren() != null) {
                        ArrayList<String> districtNames2 = new ArrayList<>();
                        for (GaoDeAddressModel.DataBean.ChildrenBeanX.ChildrenBean childrenBean2 : childrenBean.getChildren()) {
                            districtNames2.add(childrenBean2.getName());
                        }
                        districtNamesInner.add(districtNames2);
                    } else {
                        ArrayList<String> districtNames2 = new ArrayList<>();
                        districtNames2.add(childrenBean.getName());
                        districtNamesInner.add(districtNames2);
                    }
                }
                districtItems.add(districtNamesInner);
                cityNames.add(cityNamesInner);
            } else {
                ArrayList<String> cityNamesInner = new ArrayList<>();
                ArrayList<ArrayList<String>> districtNamesInner = new ArrayList<>();
                cityNamesInner.add(dataBean.getName());
                cityNames.add(cityNamesInner);
                ArrayList<String> districtNames2 = new ArrayList<>();
                districtNames2.add(dataBean.getName());
                districtNamesInner.add(districtNames2);
                districtItems.add(districtNamesInner);
            }
        }

        // Links the two levels, so scrolling a province swaps in its city list; district lists are
        // built but not passed here.
        optionsPicker.setPicker(provinceNames, cityNames); //关联地址

        // Opens on the first province and its first city, not on the current selection.
        optionsPicker.setSelectOptions(

                0, 0, 0);
        optionsPicker.show();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles an address chosen on another screen that returns result 21, copying ids and
        // names into the same fields the picker sets.
        if (requestCode == 21 && resultCode == 21 && data != null) {
            cityId = data.getStringExtra("city");
            cityName = data.getStringExtra("cityStr");
            provinceId = data.getStringExtra("province");
            provinceName = data.getStringExtra("provinceStr");
            data.getIntExtra("provincePosition", 0);
            data.getIntExtra("cityPosition", 0);
            edAddress.setText(cityName);
        }
        if (requestCode == 2 && requestCode == 2 && data != null) {
            idFront = data.getStringExtra("sfz1Str");
            idBack = data.getStringExtra("sfz2Str");
            carPhotos = data.getStringExtra("carStr");
            // Counts images by splitting the joined string; for example "a,b,c" gives 3.
            String[] imgs = carPhotos.split(",");
            edCarImg.setText("您已上传" + imgs.length + "张图片");
        }

    }

    /**
     * Shared picker state; see showExperiencePicker.
     */
    public OptionsPickerView optionsPicker;
    public ArrayList<ProvinceBean> pickerItems = new ArrayList<>();

    /**
     * Carried to and from AddRecruitImgActivity through intent extras; submitRecruit does not send
     * idFront or idBack.
     */
    public String idFront = "";
    public String idBack = "";
    public String carPhotos = "";

    /**
     * Rebuilt from carTypes on every submit.
     */
    public String truckTypeIds = "";
    public String truckTypeNames = "";

    //上传发布招聘信息
    public final void submitRecruit() {
        // Checks run in this order, and the first one that fails shows a toast and stops: network,
        // experience, salary, head count, region, license, truck types, contact name, phone,
        // stored key.
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        if (TextUtils.isEmpty(workExperience)) {
            ToastUtilsHelper.showLongCenter("请选择从业时间");
            return;
        }

        if (TextUtils.isEmpty(salary)) {
            ToastUtilsHelper.showLongCenter("请选择薪资");
            return;
        }

        // The count must parse as an int greater than zero. For example "abc" or a value past int
        // range throws and is rejected, and "0" or "-2" fail the next check. The raw text is what
        // gets sent, so "007" passes and is posted as "007".
        String number = edNumber.getText().toString();
        if (TextUtils.isEmpty(number)) {
            ToastUtilsHelper.showLongCenter("请输入人数");
            return;
        }
        int count;
        try {
            count = Integer.parseInt(number);
        } catch (NumberFormatException e) {
            ToastUtilsHelper.showLongCenter("请输入人数");
            return;
        }
        if (count <= 0) {
            ToastUtilsHelper.showLongCenter("人数要大于0");
            return;
        }

        if (TextUtils.isEmpty(cityName)) {
            ToastUtilsHelper.showLongCenter("请选择地区");
            return;
        }
        if (TextUtils.isEmpty(driveCardTypeName)) {
            ToastUtilsHelper.showLongCenter("请选择驾照");
            return;
        }
        // Reset first so repeated submits do not append to the previous join; for example types A
        // with id 3 and C with id 9 selected give names "A,C" and ids "3,9".
        truckTypeNames = "";
        truckTypeIds = "";
        for (int i = 0; i < carTypes.size(); i++) {
            if (carTypes.get(i).isSelected()) {
                if (TextUtils.isEmpty(truckTypeNames)) {
                    truckTypeNames = carTypes.get(i).getName();
                    truckTypeIds = "" + carTypes.get(i).get_id();
                } else {
                    truckTypeNames = truckTypeNames + "," + carTypes.get(i).getName();
                    truckTypeIds = truckTypeIds + "," + carTypes.get(i).get_id();
                }
            }
        }
        // At least one truck type must be selected.
        if (TextUtils.isEmpty(truckTypeNames)) {
            ToastUtilsHelper.showLongCenter("请选择驾驶经验");
            return;
        }
        String name = edName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtilsHelper.showLongCenter("请输入姓名");
            return;
        }

        String phone = edPhone.getText().toString();
        // The phone must be non-empty and accepted by PhoneNumberUtils.isPhoneNumber.
        if (TextUtils.isEmpty(phone) || !PhoneNumberUtils.isPhoneNumber(phone)) {
            ToastUtilsHelper.showLongCenter("请输入电话号码");
            return;
        }


        // Without a stored key no request is made; DataError.exitApp is called instead.
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        // The dialog is not cancellable, so it stays up until onAfter dismisses it.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }

        // Province and city from shared preferences fall back to "" when missing. They are sent
        // apart from the provinceId/cityId chosen in the form.
        PostResFormBuilder postResFormBuilder =
                OkHttpResUtils
                        .post()
                        .url(IP.SAVE_RECRUIT_TWO)
                        .addParams_2("key", key)
                        .addParams_2("cityId", cityId)
                        .addParams_2("cityName", cityName)
                        .addParams_2("contacts", name)
                        .addParams_2("mobile", phone)
                        .addParams_2("provinceId", provinceId)
                        .addParams_2("provinceName", provinceName)
                        .addParams_2("salary", salary)
                        .addParams_2("type", "1")
                        .addParams_2("number", number)
                        .addParams_2("workExperience", experienceYears)
                        .addParams_2("driveCardTypeId", driveCardTypeId)
                        .addParams_2("driveCardTypeName", driveCardTypeName)
                        .addParams_2("truckTypeIds", truckTypeIds)
                        .addParams_2("platformType", "android")
                        .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("province"))
                        .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("city"))
                        .addParams_2("truckTypeNames", truckTypeNames);
        String describe = edDescribe.getText().toString();
        // Photos and remark are added only when non-empty, so the server never receives empty
        // values for them.
        if (!TextUtils.isEmpty(carPhotos)) {
            postResFormBuilder.addParams_2("truckPhotos", carPhotos);
        }
        if (!TextUtils.isEmpty(describe)) {
            postResFormBuilder.addParams_2("remark", describe);
        }
        // Sending the id makes the same endpoint update this post rather than create a new one.
        if (recruitBean != null) {
            postResFormBuilder.addParams_2("id", recruitBean.getId());
        }


        postResFormBuilder.build().execute(new ResultResCallBack<ForJobMsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Timeouts and refused connections get their own messages; any other failure shows
                // the exception message.
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtilsHelper.showLongCenter("网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtilsHelper.showLongCenter("网络连接失败");
                } else {
                    ToastUtilsHelper.showLongCenter("" + e.getMessage());
                }
            }

            @Override
            public void onResponse(ForJobMsgModel response, int id) {
                // Code 0 is success. An update also posts an "update" EventBus event for
                // subscribers, and both success paths close the activity.
                if (response.getCode() == 0) {
                    if (activity.isUpdating()) {
                        EventBus.getDefault().post(new EventModel("update", "3333333"));
                        ToastUtilsHelper.showShortCenter("修改成功");
                    } else {
                        ToastUtilsHelper.showShortCenter("发布成功");
                    }


                    activity.finish();
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(activity);
                } else if (response.getCode() == 1) {
                    ToastUtilsHelper.showLongCenter("" + response.getMsg());
                }

            }

            @Override
            public void onAfter(int id) {
                // Runs after both success and error; loadingDialog is non-null here because it was
                // created before the request was built.
                loadingDialog.dismiss();
            }
        });

    }

    /**
     * Order matters: activity must be set and views bound before initData, because the listeners,
     * pickers and adapter all use them.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (AddUpdateRecruitActivity) getActivity();
        rootView = inflater.inflate(R.layout.fragment_add_recruit_1, container, false);
        ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    /**
     * While a finger is down or moving on edNumber, the parent is told not to intercept, so a
     * scrolling container cannot steal the gesture; ACTION_UP releases it. Returning false lets
     * the EditText still handle the touch.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }
}
