/*
 * Binds every view the step-three activity uses into the activity's fields, with no click
 * handling, and clears them all again in unbind. The constructor looks up each id in source and
 * casts it to the given class. It throws if a view is missing or of another type, so the layout
 * and the fields must stay in step. Ids come from io.rong.imkit.R, so each id must exist there.
 * unbind may run only once, after the constructor.
 */
package nlwl.com.ui.synolin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelor.LoadingLayout;
import com.youth.banner.Banner;

import io.rong.imkit.R;


/**
 * Holds only the target, since no listener is attached that would need removing later.
 */
public class SynoLinAddStepThreeActivity_ViewBinding implements Unbinder {
    public SynoLinAddStepThreeActivity target;

    /**
     * Must run on the UI thread with the inflated root. Every lookup below is required, so a
     * layout lacking any one of these ids makes construction throw.
     */
    @UiThread
    public SynoLinAddStepThreeActivity_ViewBinding(SynoLinAddStepThreeActivity target, View source) {
        this.target = target;

        // ibBack gets no click listener here, so any back handling has to be set up elsewhere.
        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // llLoading comes from the com.melbelor library, and the activity field must be that type
        // or a supertype for the cast to succeed.
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
        // tvSelectImg, ivSelectImg and llAddPics are three views of distinct types (TextView,
        // ImageView, LinearLayout). Swapping any of them in the layout for another widget class
        // breaks its cast.
        target.tvSelectImg = Utils.findRequiredViewAsType(source, R.id.tv_select_img, "field 'tvSelectImg'", TextView.class);
        target.ivSelectImg = Utils.findRequiredViewAsType(source, R.id.iv_select_img, "field 'ivSelectImg'", ImageView.class);
        target.llAddPics = Utils.findRequiredViewAsType(source, R.id.ll_add_pics, "field 'llAddPics'", LinearLayout.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // Each ll_tv_* container is bound apart from the TextView showing its value. For example,
        // ll_tv_car_brand here pairs with tvCarBrand below, so the activity can change the row and
        // its text separately.
        target.tvWatchCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_watch_car_address, "field 'tvWatchCarAddress'", TextView.class);
        target.ll_tv_watch_car_address = Utils.findRequiredViewAsType(source, R.id.ll_tv_watch_car_address, "field 'll_tv_watch_car_address'", LinearLayout.class);
        target.ll_tv_car_brand = Utils.findRequiredViewAsType(source, R.id.ll_tv_car_brand, "field 'll_tv_car_brand'", LinearLayout.class);
        target.ll_tv_on_the_card_time = Utils.findRequiredViewAsType(source, R.id.ll_tv_on_the_card_time, "field 'll_tv_on_the_card_time'", LinearLayout.class);
        target.ll_tv_drive_mileage = Utils.findRequiredViewAsType(source, R.id.ll_tv_drive_mileage, "field 'll_tv_drive_mileage'", LinearLayout.class);
        target.ll_tv_fuel_type = Utils.findRequiredViewAsType(source, R.id.ll_tv_fuel_type, "field 'll_tv_fuel_type'", LinearLayout.class);
        target.ll_tv_oil_supply_type = Utils.findRequiredViewAsType(source, R.id.ll_tv_oil_supply_type, "field 'll_tv_oil_supply_type'", LinearLayout.class);
        target.ll_tv_engine_brand = Utils.findRequiredViewAsType(source, R.id.ll_tv_engine_brand, "field 'll_tv_engine_brand'", LinearLayout.class);
        target.ll_tv_drive_type = Utils.findRequiredViewAsType(source, R.id.ll_tv_drive_type, "field 'll_tv_drive_type'", LinearLayout.class);
        target.ll_tv_anchored = Utils.findRequiredViewAsType(source, R.id.ll_tv_anchored, "field 'll_tv_anchored'", LinearLayout.class);
        target.ll_tv_emission_stds = Utils.findRequiredViewAsType(source, R.id.ll_tv_emission_stds, "field 'll_tv_emission_stds'", LinearLayout.class);
        target.tvCarBrand = Utils.findRequiredViewAsType(source, R.id.tv_car_brand, "field 'tvCarBrand'", TextView.class);
        target.tvOnTheCardTime = Utils.findRequiredViewAsType(source, R.id.tv_on_the_card_time, "field 'tvOnTheCardTime'", TextView.class);
        target.tvDriveMileage = Utils.findRequiredViewAsType(source, R.id.tv_drive_mileage, "field 'tvDriveMileage'", TextView.class);
        // etPrice and etCarDesc, and later etMaxHorsePower, the box sizes, etVolume and
        // etMaxTonnage, are EditText inputs, unlike the TextView rows around them.
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
        target.etCarDesc = Utils.findRequiredViewAsType(source, R.id.et_car_desc, "field 'etCarDesc'", EditText.class);
        target.tvRemarkStatus = Utils.findRequiredViewAsType(source, R.id.tv_remark_status, "field 'tvRemarkStatus'", TextView.class);
        target.tvFuelType = Utils.findRequiredViewAsType(source, R.id.tv_fuel_type, "field 'tvFuelType'", TextView.class);
        target.tvOilSupplyType = Utils.findRequiredViewAsType(source, R.id.tv_oil_supply_type, "field 'tvOilSupplyType'", TextView.class);
        target.etMaxHorsePower = Utils.findRequiredViewAsType(source, R.id.et_max_horse_power, "field 'etMaxHorsePower'", EditText.class);
        target.tvEngineBrand = Utils.findRequiredViewAsType(source, R.id.tv_engine_brand, "field 'tvEngineBrand'", TextView.class);
        target.tvDriveType = Utils.findRequiredViewAsType(source, R.id.tv_drive_type, "field 'tvDriveType'", TextView.class);
        target.tvAnchored = Utils.findRequiredViewAsType(source, R.id.tv_anchored, "field 'tvAnchored'", TextView.class);
        target.tvEmissionStds = Utils.findRequiredViewAsType(source, R.id.tv_emission_stds, "field 'tvEmissionStds'", TextView.class);
        target.etBoxLength = Utils.findRequiredViewAsType(source, R.id.et_box_length, "field 'etBoxLength'", EditText.class);
        target.etBoxWidth = Utils.findRequiredViewAsType(source, R.id.et_box_width, "field 'etBoxWidth'", EditText.class);
        target.etBoxHeight = Utils.findRequiredViewAsType(source, R.id.et_box_height, "field 'etBoxHeight'", EditText.class);
        target.etVolume = Utils.findRequiredViewAsType(source, R.id.et_volume, "field 'etVolume'", EditText.class);
        // llMaxTonnage, llBoxSize, llVolume and ll_guache are the LinearLayout containers around
        // groups of inputs, and are bound as fields of their own.
        target.llMaxTonnage = Utils.findRequiredViewAsType(source, R.id.ll_max_tonnage, "field 'llMaxTonnage'", LinearLayout.class);
        target.llBoxSize = Utils.findRequiredViewAsType(source, R.id.ll_box_size, "field 'llBoxSize'", LinearLayout.class);
        target.llVolume = Utils.findRequiredViewAsType(source, R.id.ll_volume, "field 'llVolume'", LinearLayout.class);
        target.ll_guache = Utils.findRequiredViewAsType(source, R.id.ll_guache, "field 'll_guache'", LinearLayout.class);
        target.etMaxTonnage = Utils.findRequiredViewAsType(source, R.id.et_max_tonnage, "field 'etMaxTonnage'", EditText.class);
        // btnCommit is cast to TextView, not Button, so the activity field must be a TextView or a
        // supertype of it.
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", TextView.class);
        // banner comes from the com.youth.banner library, and ll_banner around it is a
        // FrameLayout.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.ll_banner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'll_banner'", FrameLayout.class);
        target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SynoLinAddStepThreeActivity target = this.target;
        // A repeat call throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first marks the binding as used before the activity fields are reset.
        this.target = null;

        // Each field set in the constructor is reset here, in the same order, so the activity
        // stops referring to the layout's views. A field added to the constructor needs a matching
        // line here.
        target.ibBack = null;
        target.tvTitle = null;
        target.llLoading = null;
        target.tvSelectImg = null;
        target.ivSelectImg = null;
        target.llAddPics = null;
        target.etName = null;
        target.etPhone = null;
        target.tvWatchCarAddress = null;
        target.ll_tv_watch_car_address = null;
        target.ll_tv_car_brand = null;
        target.ll_tv_on_the_card_time = null;
        target.ll_tv_drive_mileage = null;
        target.ll_tv_fuel_type = null;
        target.ll_tv_oil_supply_type = null;
        target.ll_tv_engine_brand = null;
        target.ll_tv_drive_type = null;
        target.ll_tv_anchored = null;
        target.ll_tv_emission_stds = null;
        target.tvCarBrand = null;
        target.tvOnTheCardTime = null;
        target.tvDriveMileage = null;
        target.etPrice = null;
        target.etCarDesc = null;
        target.tvRemarkStatus = null;
        target.tvFuelType = null;
        target.tvOilSupplyType = null;
        target.etMaxHorsePower = null;
        target.tvEngineBrand = null;
        target.tvDriveType = null;
        target.tvAnchored = null;
        target.tvEmissionStds = null;
        target.etBoxLength = null;
        target.etBoxWidth = null;
        target.etBoxHeight = null;
        target.etVolume = null;
        target.llMaxTonnage = null;
        target.llBoxSize = null;
        target.llVolume = null;
        target.ll_guache = null;
        target.etMaxTonnage = null;
        target.btnCommit = null;
        target.banner = null;
        target.ll_banner = null;
        target.ll_head = null;

    }
}
