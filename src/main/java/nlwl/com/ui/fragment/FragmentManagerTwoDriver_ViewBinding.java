/*
 * Connects FragmentManagerTwoDriver's view fields to views of an inflated layout and clears them
 * again. ButterKnife.bind in the fragment's onCreateView finds this class by name and calls the
 * constructor. The constructor looks each id up under the source view and casts the result to the
 * field's type, failing when a view is missing or has another type. unbind nulls the same fields
 * and works only once, because it also clears target, which marks the binding as released.
 */
package nlwl.com.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import nlwl.com.ui.R;
import nlwl.com.ui.view.DriverItemView;
import nlwl.com.ui.view.MoreServiceView;
import nlwl.com.ui.view.MyServiceView;

/**
 * The target reference is the only state here and also serves as the not-yet-unbound flag.
 */
public class FragmentManagerTwoDriver_ViewBinding implements Unbinder {
    public FragmentManagerTwoDriver target;

    /**
     * Runs on the UI thread and fills the fragment's view fields; it must complete before the
     * fragment registers any listener on them.
     */
    @UiThread
    public FragmentManagerTwoDriver_ViewBinding(FragmentManagerTwoDriver target, View source) {
        this.target = target;

        // Each lookup is required, so a layout without one of these ids fails here; the text names
        // the field in that failure.
        target.ivShezhi = Utils.findRequiredViewAsType(source, R.id.iv_shezhi, "field 'ivShezhi'", ImageView.class);
        target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", ImageView.class);
        target.tvPhoneName = Utils.findRequiredViewAsType(source, R.id.tv_phone_name, "field 'tvPhoneName'", TextView.class);
        target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
        target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
        target.tvUserRank = Utils.findRequiredViewAsType(source, R.id.tv_user_rank, "field 'tvUserRank'", TextView.class);
        target.tvQianbaoNumber = Utils.findRequiredViewAsType(source, R.id.tv_qianbao_number, "field 'tvQianbaoNumber'", TextView.class);
        target.tvWallet2 = Utils.findRequiredViewAsType(source, R.id.tv_wallet2, "field 'tvWallet2'", TextView.class);
        target.llQianbao = Utils.findRequiredViewAsType(source, R.id.ll_qianbao, "field 'llQianbao'", LinearLayout.class);
        target.tvJifenNumber = Utils.findRequiredViewAsType(source, R.id.tv_jifen_number, "field 'tvJifenNumber'", TextView.class);
        target.tv_close_time = Utils.findRequiredViewAsType(source, R.id.tv_close_time, "field 'tv_close_time'", TextView.class);
        target.llJifen = Utils.findRequiredViewAsType(source, R.id.ll_jifen, "field 'llJifen'", LinearLayout.class);
        target.clDingdan = Utils.findRequiredViewAsType(source, R.id.cl_dingdan, "field 'clDingdan'", DriverItemView.class);
        target.clTiezi = Utils.findRequiredViewAsType(source, R.id.cl_tiezi, "field 'clTiezi'", MyServiceView.class);
        target.clTongzhi = Utils.findRequiredViewAsType(source, R.id.cl_tongzhi, "field 'clTongzhi'", MyServiceView.class);
        target.clHuiyuan = Utils.findRequiredViewAsType(source, R.id.cl_huiyuan, "field 'clHuiyuan'", DriverItemView.class);
        target.clErshouche = Utils.findRequiredViewAsType(source, R.id.cl_ershouche, "field 'clErshouche'", MyServiceView.class);
        target.clRecruitment = Utils.findRequiredViewAsType(source, R.id.cl_recruitment, "field 'clRecruitment'", MyServiceView.class);
        target.clJilu = Utils.findRequiredViewAsType(source, R.id.cl_jilu, "field 'clJilu'", MyServiceView.class);
        target.go_play = Utils.findRequiredViewAsType(source, R.id.go_play, "field 'go_play'", TextView.class);
        // Here the id and the field name differ: card_ll_activity fills ll_order_hint, and
        // cl_shejiao below fills clZhuanhuan.
        target.ll_order_hint = Utils.findRequiredViewAsType(source, R.id.card_ll_activity, "field 'll_order_hint'", LinearLayout.class);
        target.clJianyi = Utils.findRequiredViewAsType(source, R.id.cl_jianyi, "field 'clJianyi'", MoreServiceView.class);
        target.clZhuanhuan = Utils.findRequiredViewAsType(source, R.id.cl_shejiao, "field 'clZhuanhuan'", MoreServiceView.class);
        target.mClInvite = Utils.findRequiredViewAsType(source, R.id.user_cl_invite, "field 'mClInvite'", MoreServiceView.class);
        target.mClQrCode = Utils.findRequiredViewAsType(source, R.id.user_cl_qr_code, "field 'mClQrCode'", MoreServiceView.class);
        target.cl_ewm = Utils.findRequiredViewAsType(source, R.id.user_cl_ewm, "field 'cl_ewm'", MoreServiceView.class);
        target.cl_jzb = Utils.findRequiredViewAsType(source, R.id.user_cl_jzb, "field 'cl_jzb'", MoreServiceView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is cleared before the views, so a second
        // unbind call throws IllegalStateException.
        FragmentManagerTwoDriver target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view fields are cleared; rootView, activity and avatarOptions are not bound here
        // and stay untouched.
        target.ivShezhi = null;
        target.ivTouxiang = null;
        target.tvPhoneName = null;

        target.tvCenter = null;
        target.tvUserType = null;
        target.tvUserRank = null;
        target.tvQianbaoNumber = null;
        target.tvWallet2 = null;
        target.llQianbao = null;
        target.tvJifenNumber = null;
        target.tv_close_time = null;
        target.llJifen = null;
        target.clDingdan = null;
        target.clTiezi = null;
        target.clTongzhi = null;
        target.clHuiyuan = null;
        target.clErshouche = null;
        target.clRecruitment = null;
        target.clJilu = null;
        target.go_play = null;
        target.ll_order_hint = null;
        target.clJianyi = null;
        target.clZhuanhuan = null;
        target.mClInvite = null;
        target.mClQrCode = null;
        target.cl_ewm = null;
        target.cl_jzb = null;
    }
}
