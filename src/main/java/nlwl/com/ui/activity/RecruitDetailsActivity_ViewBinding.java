package nlwl.com.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;

import nlwl.com.ui.R;

import s.c_2;

public class RecruitDetailsActivity_ViewBinding implements Unbinder {
    public RecruitDetailsActivity target;

    @UiThread
    public RecruitDetailsActivity_ViewBinding(RecruitDetailsActivity target, View source) {
        this.target = target;

        target.ibBack = c_2.b(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        // This id is taken from io.rong.imkit.R, unlike the other fields, which use this module's
        // R.
        target.tvTitle = c_2.b(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = c_2.b(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvJingyan = c_2.b(source, R.id.tv_jingyan, "field 'tvJingyan'", TextView.class);
        target.tvManNumber = c_2.b(source, R.id.tv_man_number, "field 'tvManNumber'", TextView.class);
        target.tvJiazhao = c_2.b(source, R.id.tv_jiazhao, "field 'tvJiazhao'", TextView.class);
        target.tvDiyu = c_2.b(source, R.id.tv_diyu, "field 'tvDiyu'", TextView.class);
        target.tvTime = c_2.b(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvDescribe = c_2.b(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
        target.ivCar1 = c_2.b(source, R.id.iv_car_1, "field 'ivCar1'", ImageView.class);
        target.ivCar2 = c_2.b(source, R.id.iv_car_2, "field 'ivCar2'", ImageView.class);
        target.ivCar3 = c_2.b(source, R.id.iv_car_3, "field 'ivCar3'", ImageView.class);
        target.ivCar4 = c_2.b(source, R.id.iv_car_4, "field 'ivCar4'", ImageView.class);
        target.sv = c_2.b(source, R.id.sv, "field 'sv'", ScrollView.class);
        target.tvContact = c_2.b(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
        target.llPhone = c_2.b(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        target.llBottom = c_2.b(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.llLoading = c_2.b(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    }

    /**
     * Clears target first, so a second unbind throws IllegalStateException. Every view field is
     * then nulled so the activity drops its view references.
     */
    @Override
    @CallSuper
    public void unbind() {
        RecruitDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibBack = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvJingyan = null;
        target.tvManNumber = null;
        target.tvJiazhao = null;
        target.tvDiyu = null;
        target.tvTime = null;
        target.tvDescribe = null;
        target.ivCar1 = null;
        target.ivCar2 = null;
        target.ivCar3 = null;
        target.ivCar4 = null;
        target.sv = null;
        target.tvContact = null;
        target.llPhone = null;
        target.llBottom = null;
        target.llLoading = null;
    }
}
