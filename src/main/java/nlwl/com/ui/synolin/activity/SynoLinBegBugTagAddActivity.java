/*
 * Runs a screen that builds or edits a tag from chosen areas, chosen truck types and six optional
 * condition sections: registration date, price range, mileage, horsepower, drive type and
 * residence type. getData fills the two choice lists, from a local cache or a download.
 * applyEditData waits until both lists are ready, then shows the content and, in edit mode,
 * pre-selects the choices and conditions of the passed tag. The click handler flips boolean flags
 * and the matching highlight and panel visibility. save turns those flags and the entered text
 * into comma-separated request parameters and posts them, finishing with RESULT_OK on success.
 */
package nlwl.com.ui.synolin.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelor.LoadingLayout;

import app.core.RequestParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.bigkoo.pickerview.TimePickerView;

import nlwl.com.ui.R;
import nlwl.com.ui.adapter.NewAddTagAdapter;
import nlwl.com.ui.adapter.NewAddressAdapter;
import nlwl.com.ui.model.GaoDeAddressModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.MyTagModel;
import nlwl.com.ui.model.NscTagModel;
import nlwl.com.ui.model.QudongTagModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.recruit.base.BaseRecruitActivity;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.GaoDeAddressUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NumberUtils;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;

import app.api.NetworkErrorCallback;

import callback.ShaiXuanCallback;
import callback.AddressCallback;

public class SynoLinBegBugTagAddActivity extends BaseRecruitActivity {
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;

    @BindView(R.id.rv_address)
    public RecyclerView rvAddress;
    @BindView(R.id.tv_all_01)
    public TextView tvAll01;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.ll_type_all)
    public LinearLayout llTypeAll;
    /**
     * tvSj/llSj, tvGuakao/llGuakao, tvLicheng/llLicheng, tvPrice/llPrice, tvMali/llMali and
     * tvQudong/llQudong pair a section header with its input panel. Each header's highlight and
     * its panel's visibility are always switched together with the matching ...Checked flag.
     */
    @BindView(R.id.tv_sj)
    public TextView tvSj;
    @BindView(R.id.ll_sj)
    public LinearLayout llSj;
    @BindView(R.id.tv_guakao)
    public TextView tvGuakao;
    @BindView(R.id.tv_gr)
    public TextView tvGr;
    @BindView(R.id.tv_gk)
    public TextView tvGk;
    @BindView(R.id.ll_guakao)
    public LinearLayout llGuakao;
    @BindView(R.id.ll_height)
    public LinearLayout llHeight;
    @BindView(R.id.tv_licheng)
    public TextView tvLicheng;
    @BindView(R.id.ll_licheng)
    public LinearLayout llLicheng;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.ll_price)
    public LinearLayout llPrice;
    @BindView(R.id.tv_car_time)
    public TextView tvCarTime;
    @BindView(R.id.et_jg_1)
    public EditText etJg1;
    @BindView(R.id.et_jg_2)
    public EditText etJg2;
    @BindView(R.id.tv_mali)
    public TextView tvMali;
    @BindView(R.id.et_mali)
    public EditText etMali;
    @BindView(R.id.ll_mali)
    public LinearLayout llMali;
    @BindView(R.id.tv_qudong)
    public TextView tvQudong;
    @BindView(R.id.tv_4_2)
    public TextView tv42;
    @BindView(R.id.tv_6_2)
    public TextView tv62;
    @BindView(R.id.tv_6_4)
    public TextView tv64;
    @BindView(R.id.tv_6_6)
    public TextView tv66;
    @BindView(R.id.tv_8_2)
    public TextView tv82;
    @BindView(R.id.tv_8_4)
    public TextView tv84;
    @BindView(R.id.ll_qudong)
    public LinearLayout llQudong;
    @BindView(R.id.tv_all_02)
    public TextView tvAll02;
    @BindView(R.id.btn_save)
    public Button btnSave;
    @BindView(R.id.et_licheng)
    public EditText etLicheng;
    /**
     * Truck-type choices shown in the three-column grid. Besides each tag's own selected state,
     * element 0 also carries the list-wide all-selected flag that drives the tvAll01 label.
     */
    public List<NscTagModel> truckTypeTags = new ArrayList<>();
    public NewAddTagAdapter truckTypeAdapter;
    /**
     * Area choices shown in the four-column grid, rebuilt from addressModel on each load.
     */
    public List<NscTagModel> areaTags = new ArrayList<>();
    public NewAddressAdapter addressAdapter;
    /**
     * Source data for truckTypeTags, either read from the local cache or downloaded by getData.
     */
    public ShaiXuanModel truckTypeModel;
    /**
     * Source data for areaTags, either read from the local cache or downloaded by getData.
     */
    public GaoDeAddressModel addressModel;
    // 0/1: truck types not all selected, 2: all selected
    public int selectAllState = 0;
    /**
     * Section flags. When one is true, its header is highlighted, its panel is visible, and save
     * validates and sends that section's value. When false, save omits the value even if text was
     * entered.
     */
    public boolean dateChecked = false;
    /**
     * Built once by initDatePicker and reused on later taps.
     */
    public TimePickerView datePicker;
    public boolean priceChecked = false;
    public boolean mileageChecked = false;
    public boolean horsepowerChecked = false;
    public boolean driveTypeChecked = false;
    public boolean resideChecked = false;
    /**
     * Per-option drive flags inside the drive section. save emits their names in the fixed order
     * 4*2, 6*2, 6*4, 6*6, 8*2, 8*4.
     */
    public boolean drive42Checked = false;
    public boolean drive62Checked = false;
    public boolean drive64Checked = false;
    public boolean drive66Checked = false;
    public boolean drive82Checked = false;
    public boolean drive84Checked = false;
    /**
     * Residence sub-options. save maps personal to "1" and company to "2", and applyEditData reads
     * the same codes back.
     */
    public boolean personalChecked = false;
    public boolean companyChecked = false;
    /**
     * True when all six condition sections are on. It is kept in step with the tvAll02 label by
     * toggleAllSelection and syncAllToggle.
     */
    public boolean allSelected = false;
    // number of data sources (truck types, areas) loaded so far
    public int loadCount = 0;
    /**
     * Created lazily on the first save and reused after that. It is dismissed in onAfter.
     */
    public DialogLoading loadingDialog;
    /**
     * Request values are reset and rebuilt by each save call, so a save that fails validation
     * leaves them partly filled.
     */
    public String areaNames = "";
    public String areaIds = "";
    public String truckTypeNames = "";
    public String truckTypeIds = "";
    /**
     * Seconds since the epoch when set by the date picker; in edit mode it holds the tag's stored
     * registeDateMin value as a string. An empty string means no date has been chosen.
     */
    public String registerDate = "";
    public String priceMin = "";
    public String priceMax = "";
    public String mileageMax = "";
    public String driveTypes = "";
    public String horsepowerMin = "";
    /**
     * Tag being edited, read from the intent. When null the screen is in add mode; otherwise it
     * changes the button text, the prefilled values, the added id parameter and the success toast.
     */
    public MyTagModel.DataBean tagData;

    @Override
    public void initContent() {
        // Starts loading the two choice lists. The content stays hidden behind the loading layout
        // until applyEditData sees both loaded.
        getData();
    }

    @Override
    public void parseIntent(Intent intent) {
        // Null when the activity was started by createIntent, which keeps the screen in add mode.
        tagData = intent.getParcelableExtra("_KEY_TO_QUERY_DATA_");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_tag_add;
    }

    @Override
    public void initAdapter() {
        // Tapping one truck type flips its selection and then works out again whether every type
        // is selected. The answer is stored on element 0 and mirrored in the tvAll01 label.
        truckTypeAdapter = new NewAddTagAdapter(truckTypeTags, activity, new NewAddTagAdapter.TagClickListener() {
            @Override
            public void getPostion(int postion) {
                // Deselecting a tag moves selectAllState to 1, so the next tap on ll_type_all
                // selects every type again instead of clearing them.
                if (truckTypeTags.get(postion).isSelected()) {
                    selectAllState = 1;
                }
                truckTypeTags.get(postion).setSelected(!truckTypeTags.get(postion).isSelected());
                // The scan stops at the first unselected tag and clears the all-selected flag. The
                // flag is set only when the scan reaches the last index with every tag selected.
                // Example: three tags with only tag 1 unselected stop at i = 1, so the flag is
                // cleared.
                for (int i = 0; i < truckTypeTags.size(); i++) {
                    if (!truckTypeTags.get(i).isSelected()) {
                        truckTypeTags.get(0).setSelectedAll(false);
                        break;
                    }
                    if (i == truckTypeTags.size() - 1) {
                        if (truckTypeTags.get(i).isSelected()) {
                            truckTypeTags.get(0).setSelectedAll(true);
                        }
                    }
                }
                if (truckTypeTags.get(0).isSelectedAll()) {
                    tvAll01.setText("取消");
                }else {
                    tvAll01.setText("全选");
                }
                truckTypeAdapter.notifyDataSetChanged();
            }
        });
        addressAdapter = new NewAddressAdapter(areaTags, activity, new NewAddressAdapter.AddressCallback() {
        });
        // Truck types are laid out three per row and areas four per row.
        rv.setLayoutManager(new GridLayoutManager(activity, 3));
        rv.setAdapter(truckTypeAdapter);
        rvAddress.setLayoutManager(new GridLayoutManager(activity, 4));
        rvAddress.setAdapter(addressAdapter);
    }

    public final void getData() {
        // Retry from the error layout calls getData again, so the counter has to restart at zero,
        // or applyEditData could run before both lists are reloaded.
        loadCount = 0;
        llLoading.showLoading();
        // A cached model is used right away, and applyEditData is called after each source is
        // ready. With both caches present, the first call returns early at a count of 1 and the
        // second call proceeds.
        truckTypeModel = ShaiXuanUtils.getShaiXuanModel(activity);
        if (truckTypeModel != null) {
            loadCount++;
            // The list is emptied before refilling, so a reload does not append a second copy of
            // every type. Every tag starts unselected.
            truckTypeTags.removeAll(truckTypeTags);
            for (int i = 0; i < truckTypeModel.getData().getTruckType().size(); i++) {
                truckTypeTags.add(new NscTagModel(truckTypeModel.getData().getTruckType().get(i).getName(), false, truckTypeModel.getData().getTruckType().get(i).get_id() + ""));
            }
            applyEditData();
        } else {
            // No cache is available, so the list is downloaded. On failure a toast is shown and
            // the loading layout switches to its error state with a retry action.
            ShaiXuanUtils.downShaiXuanModel2(activity, new ShaiXuanCallback() {
                @Override
                public void error(String msg) {
                    ToastUtilsHelper.showLongCenter(msg);
                    onDataError();
                }

                @Override
                public void success(ShaiXuanModel model) {
                    loadCount++;
                    truckTypeModel = model;
                    truckTypeTags.removeAll(truckTypeTags);
                    for (int i = 0; i < truckTypeModel.getData().getTruckType().size(); i++) {
                        truckTypeTags.add(new NscTagModel(truckTypeModel.getData().getTruckType().get(i).getName(), false, truckTypeModel.getData().getTruckType().get(i).get_id() + ""));
                    }
                    applyEditData();
                }
            });
        }
        // Areas are loaded in the same cache-or-download way as truck types. Each successful
        // source adds one to loadCount.
        addressModel = GaoDeAddressUtils.getShaiXuanModel(activity);
        if (addressModel != null) {
            loadCount++;
            areaTags.removeAll(areaTags);
            for (int i = 0; i < addressModel.getData().size(); i++) {
                areaTags.add(new NscTagModel(addressModel.getData().get(i).getName(), false, addressModel.getData().get(i).get_id() + ""));
            }
            applyEditData();
        } else {
            GaoDeAddressUtils.downShaiXuanModel2(activity, new AddressCallback() {
                @Override
                public void success(GaoDeAddressModel model) {
                    SynoLinBegBugTagAddActivity.this.loadCount++;
                    SynoLinBegBugTagAddActivity.this.addressModel = model;
                    SynoLinBegBugTagAddActivity.this.areaTags.removeAll(SynoLinBegBugTagAddActivity.this.areaTags);
                    for (int i = 0; i < SynoLinBegBugTagAddActivity.this.addressModel.getData().size(); i++) {
                        SynoLinBegBugTagAddActivity.this.areaTags.add(new NscTagModel(SynoLinBegBugTagAddActivity.this.addressModel.getData().get(i).getName(), false, SynoLinBegBugTagAddActivity.this.addressModel.getData().get(i).get_id() + ""));
                    }
                    applyEditData();
                }

                @Override
                public void error(String msg) {
                    ToastUtilsHelper.showLongCenter(msg);
                    onDataError();
                }
            });
        }
    }

    public final void onDataError() {
        if (this.llLoading != null) {
            // The retry action re-runs the whole load, including whichever source had already
            // succeeded.
            this.llLoading.showError("数据获取失败!", this::getData);
        }
    }

    public final void applyEditData() {
        // The method is called once per finished source, so it only acts on the call that brings
        // the count to 2 or more.
        if (this.loadCount < 2) {
            return;
        }
        this.llLoading.showContent();
        if (this.tagData != null) {
            this.btnSave.setText("保存修改");
            // Stored names are matched to the current choices by exact name. A stored name with no
            // match is ignored, and every matching entry is selected.
            for (String s : this.tagData.getAreaNames()) {
                for (int i = 0; i < this.areaTags.size(); i++) {
                    if (s.equals(this.areaTags.get(i).getName())) {
                        this.areaTags.get(i).setSelected(true);
                    }
                }
            }
            this.addressAdapter.notifyDataSetChanged();
            for (String s : this.tagData.getTruckTypeNames()) {
                for (int i = 0; i < this.truckTypeTags.size(); i++) {
                    if (s.equals(this.truckTypeTags.get(i).getName())) {
                        this.truckTypeTags.get(i).setSelected(true);
                    }
                }
            }
            this.truckTypeAdapter.notifyDataSetChanged();
            // Two stored residence codes turn on the section and both sub-options.
            if ((this.tagData.getResides() != null) && (this.tagData.getResides().size() == 2)) {
                this.llGuakao.setVisibility(View.VISIBLE);
                this.tvGuakao.setBackgroundResource(R.drawable.item_00_yello);
                this.tvGuakao.setTextColor(Color.parseColor("#F08500"));
                this.resideChecked = true;
                this.personalChecked = true;
                this.companyChecked = true;
                this.tvGr.setBackgroundResource(R.drawable.item_00_yello);
                this.tvGr.setTextColor(Color.parseColor("#F08500"));
                this.tvGk.setBackgroundResource(R.drawable.item_00_yello);
                this.tvGk.setTextColor(Color.parseColor("#F08500"));
            }
            // One stored code turns on the section. Code "1" selects personal, and any other
            // single code selects company.
            if ((this.tagData.getResides() != null) && (this.tagData.getResides().size() == 1)) {
                this.llGuakao.setVisibility(View.VISIBLE);
                this.resideChecked = true;
                this.tvGuakao.setBackgroundResource(R.drawable.item_00_yello);
                this.tvGuakao.setTextColor(Color.parseColor("#F08500"));
                if (this.tagData.getResides().get(0).equals("1")) {
                    this.personalChecked = true;
                    this.tvGr.setBackgroundResource(R.drawable.item_00_yello);
                    this.tvGr.setTextColor(Color.parseColor("#F08500"));
                } else {
                    this.companyChecked = true;
                    this.tvGk.setBackgroundResource(R.drawable.item_00_yello);
                    this.tvGk.setTextColor(Color.parseColor("#F08500"));
                }
            }
            // Any stored drive type turns on the drive section. Each stored name that equals one
            // of the six fixed names selects that option, and other names are ignored.
            if ((this.tagData.getDriveTypes() != null) && (this.tagData.getDriveTypes().size() > 0)) {
                this.driveTypeChecked = true;
                this.llQudong.setVisibility(View.VISIBLE);
                this.tvQudong.setBackgroundResource(R.drawable.item_00_yello);
                this.tvQudong.setTextColor(Color.parseColor("#F08500"));
                for (String s : this.tagData.getDriveTypes()) {
                    if (s.equals("4*2")) {
                        this.drive42Checked = true;
                        this.tv42.setBackgroundResource(R.drawable.item_00_yello);
                        this.tv42.setTextColor(Color.parseColor("#F08500"));
                    }
                    if (s.equals("6*2")) {
                        this.drive62Checked = true;
                        this.tv62.setBackgroundResource(R.drawable.item_00_yello);
                        this.tv62.setTextColor(Color.parseColor("#F08500"));
                    }
                    if (s.equals("6*4")) {
                        this.drive64Checked = true;
                        this.tv64.setBackgroundResource(R.drawable.item_00_yello);
                        this.tv64.setTextColor(Color.parseColor("#F08500"));
                    }
                    if (s.equals("6*6")) {
                        this.drive66Checked = true;
                        this.tv66.setBackgroundResource(R.drawable.item_00_yello);
                        this.tv66.setTextColor(Color.parseColor("#F08500"));
                    }
                    if (s.equals("8*2")) {
                        this.drive82Checked = true;
                        this.tv82.setBackgroundResource(R.drawable.item_00_yello);
                        this.tv82.setTextColor(Color.parseColor("#F08500"));
                    }
                    if (s.equals("8*4")) {
                        this.drive84Checked = true;
                        this.tv84.setBackgroundResource(R.drawable.item_00_yello);
                        this.tv84.setTextColor(Color.parseColor("#F08500"));
                    }
                }
            }
            // A stored value of zero or less counts as "not set" for horsepower, mileage, price
            // and registration date, so that section stays off and its panel stays hidden.
            if (this.tagData.getHorsepowerMin() > 0) {
                this.horsepowerChecked = true;
                this.tvMali.setBackgroundResource(R.drawable.item_00_yello);
                this.tvMali.setTextColor(Color.parseColor("#F08500"));
                this.llMali.setVisibility(View.VISIBLE);
                this.etMali.setText(this.tagData.getHorsepowerMin() + "");
            }
            if (this.tagData.getMileageMax() > 0) {
                this.mileageChecked = true;
                this.tvLicheng.setBackgroundResource(R.drawable.item_00_yello);
                this.tvLicheng.setTextColor(Color.parseColor("#F08500"));
                this.llLicheng.setVisibility(View.VISIBLE);
                this.etLicheng.setText(this.tagData.getMileageMax() + "");
            }
            // The price section is turned on by the maximum alone, and the minimum is then filled
            // in whatever its value. Both numbers are written with Java's default number-to-string
            // conversion.
            if (this.tagData.getPriceMax() > 0.0D) {
                this.priceChecked = true;
                this.tvPrice.setBackgroundResource(R.drawable.item_00_yello);
                this.tvPrice.setTextColor(Color.parseColor("#F08500"));
                this.llPrice.setVisibility(View.VISIBLE);
                this.etJg1.setText(this.tagData.getPriceMin() + "");
                this.etJg2.setText(this.tagData.getPriceMax() + "");
            }
            // registerDate is seeded here so that save passes its empty-date check without the
            // picker being opened again.
            if (this.tagData.getRegisteDateMin() > 0L) {
                this.registerDate = (this.tagData.getRegisteDateMin() + "");
                this.dateChecked = true;
                this.tvSj.setBackgroundResource(R.drawable.item_00_yello);
                this.tvSj.setTextColor(Color.parseColor("#F08500"));
                this.llSj.setVisibility(View.VISIBLE);
                this.tvCarTime.setText(TimeUtils.getDateToMonth(this.registerDate));
            }
        }
    }

    @OnClick({R.id.ib_back, R.id.tv_all_02, R.id.ll_sj, R.id.ll_type_all, R.id.tv_gr, R.id.tv_gk, R.id.tv_guakao, R.id.tv_licheng, R.id.tv_price, R.id.tv_mali, R.id.tv_qudong, R.id.tv_sj, R.id.tv_4_2, R.id.tv_6_2, R.id.tv_6_4, R.id.tv_6_6, R.id.tv_8_2, R.id.tv_8_4, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all_02:
                // If the label shows the text that toggleAllSelection sets when not everything is
                // selected, all sections are switched on; otherwise all are switched off.
                if (this.tvAll02.getText().toString().trim().equals("全选")) {
                    this.allSelected = true;
                } else {
                    this.allSelected = false;
                }
                toggleAllSelection();
                break;
            case R.id.ll_type_all:
                // States 0 and 1 select every truck type and move to 2, and state 2 clears them
                // all and moves back to 1. Element 0's all-selected flag and the tvAll01 label are
                // updated to match.
                if ((this.selectAllState == 1) || (this.selectAllState == 0)) {
                    for (int i = 0; i < this.truckTypeTags.size(); i++) {
                        this.truckTypeTags.get(i).setSelected(true);
                    }
                    this.truckTypeAdapter.notifyDataSetChanged();
                    this.selectAllState = 2;
                    this.truckTypeTags.get(0).setSelectedAll(true);
                    this.tvAll01.setText("取消");
                } else {
                    this.selectAllState = 1;
                    for (int i = 0; i < this.truckTypeTags.size(); i++) {
                        this.truckTypeTags.get(i).setSelected(false);
                    }
                    this.truckTypeTags.get(0).setSelectedAll(false);
                    this.truckTypeAdapter.notifyDataSetChanged();
                    this.tvAll01.setText("全选");
                }
                break;
            // Tapping the date panel opens the picker. A chosen date fills tvCarTime and
            // registerDate.
            case R.id.ll_sj:
                initDatePicker();
                this.datePicker.show();
                break;
            // Switching a section off also clears allSelected. syncAllToggle then either restores
            // the full highlight, when all six sections are on, or resets the tvAll02 label.
            case R.id.tv_sj:
                if (this.dateChecked) {
                    this.dateChecked = false;
                    this.tvSj.setBackgroundResource(R.drawable.item_00);
                    this.tvSj.setTextColor(Color.parseColor("#444444"));
                    this.llSj.setVisibility(View.GONE);
                    this.allSelected = false;
                } else {
                    this.dateChecked = true;
                    this.tvSj.setBackgroundResource(R.drawable.item_00_yello);
                    this.tvSj.setTextColor(Color.parseColor("#F08500"));
                    this.llSj.setVisibility(View.VISIBLE);
                }
                syncAllToggle();
                break;
            // The sub-options of the residence and drive sections change only their own flag and
            // highlight, and never affect allSelected.
            case R.id.tv_gr:
                if (!this.personalChecked) {
                    this.personalChecked = true;
                    this.tvGr.setBackgroundResource(R.drawable.item_00_yello);
                    this.tvGr.setTextColor(Color.parseColor("#F08500"));
                } else {
                    this.personalChecked = false;
                    this.tvGr.setBackgroundResource(R.drawable.item_00);
                    this.tvGr.setTextColor(Color.parseColor("#444444"));
                }
                break;
            case R.id.tv_gk:
                if (!this.companyChecked) {
                    this.companyChecked = true;
                    this.tvGk.setBackgroundResource(R.drawable.item_00_yello);
                    this.tvGk.setTextColor(Color.parseColor("#F08500"));
                } else {
                    this.companyChecked = false;
                    this.tvGk.setBackgroundResource(R.drawable.item_00);
                    this.tvGk.setTextColor(Color.parseColor("#444444"));
                }
                break;
            // Hiding the residence panel keeps the personal and company flags as they are, so
            // turning the section back on restores the earlier choice.
            case R.id.tv_guakao:
                if (this.resideChecked) {
                    this.resideChecked = false;
                    this.allSelected = false;
                    this.tvGuakao.setBackgroundResource(R.drawable.item_00);
                    this.tvGuakao.setTextColor(Color.parseColor("#444444"));
                    this.llGuakao.setVisibility(View.GONE);
                } else {
                    this.resideChecked = true;
                    this.tvGuakao.setBackgroundResource(R.drawable.item_00_yello);
                    this.tvGuakao.setTextColor(Color.parseColor("#F08500"));
                    this.llGuakao.setVisibility(View.VISIBLE);
                }
                syncAllToggle();
                break;
            case R.id.tv_licheng:
                if (this.mileageChecked) {
                    this.mileageChecked = false;
                    this.allSelected = false;
                    this.tvLicheng.setBackgroundResource(R.drawable.item_00);
                    this.tvLicheng.setTextColor(Color.parseColor("#444444"));
                    this.llLicheng.setVisibility(View.GONE);
                } else {
                    this.mileageChecked = true;
                    this.tvLicheng.setBackgroundResource(R.drawable.item_00_yello);
                    this.tvLicheng.setTextColor(Color.parseColor("#F08500"));
                    this.llLicheng.setVisibility(View.VISIBLE);
                }
                syncAllToggle();
                break;
            case R.id.tv_price:
                if (this.priceChecked) {
                    this.priceChecked = false;
                    this.allSelected = false;
                    this.tvPrice.setBackgroundResource(R.drawable.item_00);
                    this.tvPrice.setTextColor(Color.parseColor("#444444"));
                    this.llPrice.setVisibility(View.GONE);
                } else {
                    this.priceChecked = true;
                    this.tvPrice.setBackgroundResource(R.drawable.item_00_yello);
                    this.tvPrice.setTextColor(Color.parseColor("#F08500"));
                    this.llPrice.setVisibility(View.VISIBLE);
                }
                syncAllToggle();
                break;
            case R.id.tv_mali:
                if (this.horsepowerChecked) {
                    this.horsepowerChecked = false;
                    this.allSelected = false;
                    this.tvMali.setBackgroundResource(R.drawable.item_00);
                    this.tvMali.setTextColor(Color.parseColor("#444444"));
                    this.llMali.setVisibility(View.GONE);
                } else {
                    this.horsepowerChecked = true;
                    this.tvMali.setBackgroundResource(R.drawable.item_00_yello);
                    this.tvMali.setTextColor(Color.parseColor("#F08500"));
                    this.llMali.setVisibility(View.VISIBLE);
                }
                syncAllToggle();
                break;
            case R.id.tv_qudong:
                if (this.driveTypeChecked) {
                    this.driveTypeChecked = false;
                    this.allSelected = false;
                    this.tvQudong.setBackgroundResource(R.drawable.item_00);
                    this.tvQudong.setTextColor(Color.parseColor("#444444"));
                    this.llQudong.setVisibility(View.GONE);
                } else {
                    this.driveTypeChecked = true;
                    this.tvQudong.setBackgroundResource(R.drawable.item_00_yello);
                    this.tvQudong.setTextColor(Color.parseColor("#F08500"));
                    this.llQudong.setVisibility(View.VISIBLE);
                }
                syncAllToggle();
                break;
            // The six drive options toggle independently. save joins the selected ones, and it
            // rejects the drive section if it is on with none selected.
            case R.id.tv_4_2:
                if (this.drive42Checked) {
                    this.drive42Checked = false;
                    this.tv42.setBackgroundResource(R.drawable.item_00);
                    this.tv42.setTextColor(Color.parseColor("#444444"));
                } else {
                    this.drive42Checked = true;
                    this.tv42.setBackgroundResource(R.drawable.item_00_yello);
                    this.tv42.setTextColor(Color.parseColor("#F08500"));
                }
                break;
            case R.id.tv_6_2:
                if (this.drive62Checked) {
                    this.drive62Checked = false;
                    this.tv62.setBackgroundResource(R.drawable.item_00);
                    this.tv62.setTextColor(Color.parseColor("#444444"));
                } else {
                    this.drive62Checked = true;
                    this.tv62.setBackgroundResource(R.drawable.item_00_yello);
                    this.tv62.setTextColor(Color.parseColor("#F08500"));
                }
                break;
            case R.id.tv_6_4:
                if (this.drive64Checked) {
                    this.drive64Checked = false;
                    this.tv64.setBackgroundResource(R.drawable.item_00);
                    this.tv64.setTextColor(Color.parseColor("#444444"));
                } else {
                    this.drive64Checked = true;
                    this.tv64.setBackgroundResource(R.drawable.item_00_yello);
                    this.tv64.setTextColor(Color.parseColor("#F08500"));
                }
                break;
            case R.id.tv_6_6:
                if (this.drive66Checked) {
                    this.drive66Checked = false;
                    this.tv66.setBackgroundResource(R.drawable.item_00);
                    this.tv66.setTextColor(Color.parseColor("#444444"));
                } else {
                    this.drive66Checked = true;
                    this.tv66.setBackgroundResource(R.drawable.item_00_yello);
                    this.tv66.setTextColor(Color.parseColor("#F08500"));
                }
                break;
            case R.id.tv_8_2:
                if (this.drive82Checked) {
                    this.drive82Checked = false;
                    this.tv82.setBackgroundResource(R.drawable.item_00);
                    this.tv82.setTextColor(Color.parseColor("#444444"));
                } else {
                    this.drive82Checked = true;
                    this.tv82.setBackgroundResource(R.drawable.item_00_yello);
                    this.tv82.setTextColor(Color.parseColor("#F08500"));
                }
                break;
            case R.id.tv_8_4:
                if (this.drive84Checked) {
                    this.drive84Checked = false;
                    this.tv84.setBackgroundResource(R.drawable.item_00);
                    this.tv84.setTextColor(Color.parseColor("#444444"));
                } else {
                    this.drive84Checked = true;
                    this.tv84.setBackgroundResource(R.drawable.item_00_yello);
                    this.tv84.setTextColor(Color.parseColor("#F08500"));
                }
                break;
            // Validation and the network call happen inside save; the screen stays open unless the
            // server reports success.
            case R.id.btn_save:
                save();
                break;
            case R.id.ib_back:
                finish();
                break;
        }
    }

    /**
     * Called after any section header toggles. Only when all six section flags are true is the all
     * state applied and the label switched.
     */
    public final void syncAllToggle() {
        if ((this.dateChecked) && (this.priceChecked) && (this.mileageChecked) && (this.horsepowerChecked) && (this.driveTypeChecked) && (this.resideChecked)) {
            this.allSelected = true;
            toggleAllSelection();
        } else {
            this.tvAll02.setText("全选");
            this.allSelected = false;
        }
    }

    /**
     * Sets all six section flags, highlights and panels to match allSelected. Sub-option flags and
     * entered text are not touched, so switching everything back on shows the earlier entries.
     */
    public final void toggleAllSelection() {
        if (this.allSelected) {
            this.dateChecked = true;
            this.priceChecked = true;
            this.mileageChecked = true;
            this.horsepowerChecked = true;
            this.driveTypeChecked = true;
            this.resideChecked = true;
            this.llGuakao.setVisibility(View.VISIBLE);
            this.llLicheng.setVisibility(View.VISIBLE);
            this.llSj.setVisibility(View.VISIBLE);
            this.llMali.setVisibility(View.VISIBLE);
            this.llQudong.setVisibility(View.VISIBLE);
            this.llPrice.setVisibility(View.VISIBLE);
            this.tvSj.setBackgroundResource(R.drawable.item_00_yello);
            this.tvSj.setTextColor(Color.parseColor("#F08500"));
            this.tvPrice.setBackgroundResource(R.drawable.item_00_yello);
            this.tvPrice.setTextColor(Color.parseColor("#F08500"));
            this.tvLicheng.setBackgroundResource(R.drawable.item_00_yello);
            this.tvLicheng.setTextColor(Color.parseColor("#F08500"));
            this.tvMali.setBackgroundResource(R.drawable.item_00_yello);
            this.tvMali.setTextColor(Color.parseColor("#F08500"));
            this.tvQudong.setBackgroundResource(R.drawable.item_00_yello);
            this.tvQudong.setTextColor(Color.parseColor("#F08500"));
            this.tvGuakao.setBackgroundResource(R.drawable.item_00_yello);
            this.tvGuakao.setTextColor(Color.parseColor("#F08500"));
            this.allSelected = true;
            this.tvAll02.setText("取消");
        } else {
            this.dateChecked = false;
            this.priceChecked = false;
            this.mileageChecked = false;
            this.horsepowerChecked = false;
            this.driveTypeChecked = false;
            this.resideChecked = false;
            this.llGuakao.setVisibility(View.GONE);
            this.llLicheng.setVisibility(View.GONE);
            this.llSj.setVisibility(View.GONE);
            this.llMali.setVisibility(View.GONE);
            this.llQudong.setVisibility(View.GONE);
            this.llPrice.setVisibility(View.GONE);
            this.tvSj.setBackgroundResource(R.drawable.item_00);
            this.tvSj.setTextColor(Color.parseColor("#444444"));
            this.tvPrice.setBackgroundResource(R.drawable.item_00);
            this.tvPrice.setTextColor(Color.parseColor("#444444"));
            this.tvLicheng.setBackgroundResource(R.drawable.item_00);
            this.tvLicheng.setTextColor(Color.parseColor("#444444"));
            this.tvMali.setBackgroundResource(R.drawable.item_00);
            this.tvMali.setTextColor(Color.parseColor("#444444"));
            this.tvQudong.setBackgroundResource(R.drawable.item_00);
            this.tvQudong.setTextColor(Color.parseColor("#444444"));
            this.tvGuakao.setBackgroundResource(R.drawable.item_00);
            this.tvGuakao.setTextColor(Color.parseColor("#444444"));
            this.allSelected = false;
            this.tvAll02.setText("全选");
        }
    }

    /**
     * The picker is built once. The selection starts at the current time, and the range runs from
     * startDate to the moment the picker is first built.
     */
    public final void initDatePicker() {
        if (this.datePicker == null) {
            Calendar selectedDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            // Calendar months are zero-based, so this sets the earliest selectable date to
            // November 1, 1949.
            startDate.set(1949, 10, 1);
            Calendar endDate = Calendar.getInstance();
            TimePickerView.Builder builder = new TimePickerView.Builder(this.activity, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SynoLinBegBugTagAddActivity.this.tvCarTime.setText(SynoLinBegBugTagAddActivity.this.formatDate(date));
                    // registration date is sent in seconds
                    SynoLinBegBugTagAddActivity.this.registerDate = String.valueOf(date.getTime() / 1000);
                }
            });
            // Only year and month wheels are shown, and the empty labels remove the unit text next
            // to each wheel.
            builder.setType(TimePickerView.Type.YEAR_MONTH);
            builder.setLabel("", "", "", "", "", "");
            builder.setDividerColor(Color.DKGRAY);
            builder.setContentSize(20);
            builder.setTitleText("时间");
            builder.setSubmitColor(Color.parseColor("#e37e00"));
            builder.setCancelColor(Color.parseColor("#e37e00"));
            builder.setDate(selectedDate);
            builder.setRangDate(startDate, endDate);
            builder.setLineSpacingMultiplier(2.5F);
            builder.setDividerColor(Color.parseColor("#F08500"));
            builder.setTextColorCenter(Color.parseColor("#F08500"));
            this.datePicker = builder.build();
        }
    }

    /**
     * Formats as year-month with the default locale and time zone, so a date in March 2020 becomes
     * "2020-03".
     */
    public final String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        return sdf.format(date);
    }

    /**
     * Gathers the selections and checks them in this order: areas, truck types, login key, then
     * each section that is on. The first failed check shows a toast and returns without sending.
     * When every check passes, the tag is posted and the result is handled in the callback.
     */
    public final void save() {
        String resides = "";
        this.areaNames = "";
        this.areaIds = "";
        this.truckTypeNames = "";
        this.truckTypeIds = "";
        this.priceMin = "";
        this.priceMax = "";
        this.mileageMax = "";
        this.driveTypes = "";
        this.horsepowerMin = "";
        // Selected areas are joined with commas in list order, with names and ids kept parallel.
        // Example: selected areas A (id 3) and C (id 7) give areaNames "A,C" and areaIds "3,7".
        for (int i = 0; i < this.areaTags.size(); i++) {
            if (this.areaTags.get(i).isSelected()) {
                if (TextUtils.isEmpty(this.areaNames)) {
                    this.areaNames = this.areaTags.get(i).getName();
                    this.areaIds = this.areaTags.get(i).getId();
                } else {
                    this.areaNames += "," + this.areaTags.get(i).getName();
                    this.areaIds += "," + this.areaTags.get(i).getId();
                }
            }
        }
        // At least one area is required, and the same rule applies to truck types just below.
        if (TextUtils.isEmpty(this.areaNames)) {
            ToastUtilsHelper.showShortCenter("请选择至少一个地区");
            return;
        }
        for (int i = 0; i < this.truckTypeTags.size(); i++) {
            if (this.truckTypeTags.get(i).isSelected()) {
                if (TextUtils.isEmpty(this.truckTypeNames)) {
                    this.truckTypeNames = this.truckTypeTags.get(i).getName();
                    this.truckTypeIds = this.truckTypeTags.get(i).getId();
                } else {
                    this.truckTypeNames += "," + this.truckTypeTags.get(i).getName();
                    this.truckTypeIds += "," + this.truckTypeTags.get(i).getId();
                }
            }
        }
        if (TextUtils.isEmpty(this.truckTypeNames)) {
            ToastUtilsHelper.showShortCenter("请选择至少一个车型");
            return;
        }
        // The text fields are always read, but each is sent only if its section flag is on.
        this.priceMin = this.etJg1.getText().toString().trim();
        this.priceMax = this.etJg2.getText().toString().trim();
        this.mileageMax = this.etLicheng.getText().toString().trim();
        this.horsepowerMin = this.etMali.getText().toString().trim();
        // The drive names are joined in fixed order. Example: 4*2 and 6*4 selected give "4*2,6*4".
        List<QudongTagModel> drives = new ArrayList();
        drives.add(new QudongTagModel("4*2", this.drive42Checked));
        drives.add(new QudongTagModel("6*2", this.drive62Checked));
        drives.add(new QudongTagModel("6*4", this.drive64Checked));
        drives.add(new QudongTagModel("6*6", this.drive66Checked));
        drives.add(new QudongTagModel("8*2", this.drive82Checked));
        drives.add(new QudongTagModel("8*4", this.drive84Checked));
        for (int i = 0; i < drives.size(); i++) {
            if (drives.get(i).isSelecter()) {
                if (TextUtils.isEmpty(this.driveTypes)) {
                    this.driveTypes = drives.get(i).getName();
                } else {
                    this.driveTypes += "," + drives.get(i).getName();
                }
            }
        }
        // Without a stored key the app goes through DataError.exitApp and nothing is sent.
        String key = SharedPreferencesUtils.getInstances(this.activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(this.activity);
            return;
        }
        RequestParams params = new RequestParams(IP.NSC_ADD_TAG);
        params.put("key", key);
        params.put("areaIds", this.areaIds);
        params.put("areaNames", this.areaNames);
        params.put("truckTypeIds", this.truckTypeIds);
        params.put("truckTypeNames", this.truckTypeNames);
        // An enabled date section needs a date, either picked or loaded from the tag being edited.
        if (this.dateChecked) {
            if (TextUtils.isEmpty(this.registerDate)) {
                ToastUtilsHelper.showShortCenter("请选择上传时间");
                return;
            }
            params.put("registeDateMin", this.registerDate);
        }
        if (this.priceChecked) {
            if (TextUtils.isEmpty(this.priceMin)) {
                ToastUtilsHelper.showShortCenter("请输入最低价格");
                return;
            }
            if (!NumberUtils.isNumber(this.priceMin)) {
                ToastUtilsHelper.showLongCenter("请输入正确最低价格格式");
                return;
            }
            if (TextUtils.isEmpty(this.priceMax)) {
                ToastUtilsHelper.showShortCenter("请输入最高价格");
                return;
            }
            if (!NumberUtils.isNumber(this.priceMax)) {
                ToastUtilsHelper.showLongCenter("请输入正确最高价格格式");
                return;
            }
            // The minimum must be strictly below the maximum. Example: 5 and 5 are rejected, and
            // so are 10 and 8, while 5 and 8 are sent.
            if (Float.parseFloat(this.priceMin) >= Float.parseFloat(this.priceMax)) {
                ToastUtilsHelper.showShortCenter("最低价格不能大于等于高价格");
                return;
            }
            params.put("priceMin", this.priceMin);
            params.put("priceMax", this.priceMax);
        }
        // Mileage and horsepower are checked only for emptiness here, and the trimmed text is sent
        // as entered.
        if (this.mileageChecked) {
            if (TextUtils.isEmpty(this.mileageMax)) {
                ToastUtilsHelper.showShortCenter("请输入里程");
                return;
            }
            params.put("mileageMax", this.mileageMax);
        }
        if (this.horsepowerChecked) {
            if (TextUtils.isEmpty(this.horsepowerMin)) {
                ToastUtilsHelper.showShortCenter("请输入最低马力");
                return;
            }
            params.put("horsepowerMin", this.horsepowerMin);
        }
        if (this.driveTypeChecked) {
            if (TextUtils.isEmpty(this.driveTypes)) {
                ToastUtilsHelper.showShortCenter("请选择驱动方式");
                return;
            }
            params.put("driveTypes", this.driveTypes);
        }
        // The id is what separates an edit request from an add request sent to the same endpoint.
        if (this.tagData != null) {
            params.put("id", this.tagData.get_id());
        }
        // Both sub-options give "1,2", company alone gives "2", and personal alone gives "1". With
        // the section on and neither sub-option selected, the save stops with a toast.
        if (this.resideChecked) {
            if ((this.companyChecked) && (this.personalChecked)) {
                resides = "1,2";
            } else {
                if (this.companyChecked) {
                    resides = "2";
                }
                if (this.personalChecked) {
                    resides = "1";
                }
            }
            if (TextUtils.isEmpty(resides)) {
                ToastUtilsHelper.showShortCenter("请选择个人、挂靠");
                return;
            }
            params.put("resides", resides);
        }
        // The dialog is shown here and dismissed in onAfter, which runs after the response
        // whatever the result.
        if (this.loadingDialog == null) {
            this.loadingDialog = new DialogLoading(this.activity);
        }
        this.loadingDialog.show();
        postHttpBuilder().url(params.getUrl())
                .params(params.getParams()).build().execute(new NetworkErrorCallback<MsgModel>() {

            @Override
            public void onResponse(MsgModel model, int id) {
                // Code 0 is success. The result is RESULT_OK, and the toast text depends on
                // add versus edit mode.
                if (model.getCode() == 0) {
                    if (SynoLinBegBugTagAddActivity.this.tagData != null) {
                        ToastUtilsHelper.showLongCenter("修改成功!");
                    } else {
                        ToastUtilsHelper.showLongCenter("添加成功!");
                    }
                    SynoLinBegBugTagAddActivity.this.setResult(RESULT_OK);
                    SynoLinBegBugTagAddActivity.this.activity.finish();
                } else if ((model != null) && (model.getMsg() != null) &&
                        (model.getMsg().equals("无权限访问!"))) {
                    // A response carrying this permission message sends the user through
                    // DataError.exitApp instead of showing a toast.
                    DataError.exitApp(SynoLinBegBugTagAddActivity.this.activity);
                } else if (model.getCode() == 1) {
                    // Code 1 shows the server's message. For other codes only the loading dialog
                    // is dismissed.
                    ToastUtilsHelper.showLongCenter("" + model.getMsg());
                }
            }

            @Override
            public void onAfter(int id) {
                // Closes the dialog opened before the request, whatever the outcome.
                SynoLinBegBugTagAddActivity.this.loadingDialog.dismiss();
            }
        });
    }

    /**
     * Carries no tag extra, so parseIntent leaves tagData null and the screen opens in add mode.
     */
    public static Intent createIntent(FragmentActivity activity) {
        return new Intent(activity, SynoLinBegBugTagAddActivity.class);
    }

    /**
     * The extra key must match the one read in parseIntent, or the screen opens in add mode.
     */
    public static Intent createEditIntent(FragmentActivity activity, MyTagModel.DataBean model) {
        // The tag is passed as a Parcelable extra, and applyEditData uses it once both choice
        // lists have loaded.
        Intent intent = new Intent(activity, SynoLinBegBugTagAddActivity.class);
        intent.putExtra("_KEY_TO_QUERY_DATA_", model);
        return intent;
    }
}
