/*
 * Connects each annotated field of SecondCarDetailsActivity to the view with the matching id under
 * the given root, and routes back and share taps to the activity's onClick. Lookups go through
 * findRequiredViewAsType, so a missing or mistyped view fails while the constructor runs, and the
 * failure message names the field. unbind reverses the work by nulling every field it filled.
 */
package nlwl.com.ui.activity.secondcar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import nlwl.com.ui.R;

public class SecondCarDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which marks this binding as cleared.
   */
  private SecondCarDetailsActivity target;

  /**
   * Must run on the UI thread, with a source view that already holds the activity's layout.
   */
  @UiThread
  public SecondCarDetailsActivity_ViewBinding(SecondCarDetailsActivity target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.ibShare = Utils.findRequiredViewAsType(source, R.id.ib_share, "field 'ibShare'", ImageButton.class);
    target.tvGuakao = Utils.findRequiredViewAsType(source, R.id.tv_guakao, "field 'tvGuakao'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvGoumaiTime = Utils.findRequiredViewAsType(source, R.id.tv_goumai_time, "field 'tvGoumaiTime'", TextView.class);
    target.tvLicheng = Utils.findRequiredViewAsType(source, R.id.tv_licheng, "field 'tvLicheng'", TextView.class);
    target.tvQudong = Utils.findRequiredViewAsType(source, R.id.tv_qudong, "field 'tvQudong'", TextView.class);
    target.tvRanyou = Utils.findRequiredViewAsType(source, R.id.tv_ranyou, "field 'tvRanyou'", TextView.class);
    target.tvPenyou = Utils.findRequiredViewAsType(source, R.id.tv_penyou, "field 'tvPenyou'", TextView.class);
    target.tvPaifang = Utils.findRequiredViewAsType(source, R.id.tv_paifang, "field 'tvPaifang'", TextView.class);
    target.tvFadongji = Utils.findRequiredViewAsType(source, R.id.tv_fadongji, "field 'tvFadongji'", TextView.class);
    target.tvCarChicun = Utils.findRequiredViewAsType(source, R.id.tv_car_chicun, "field 'tvCarChicun'", TextView.class);
    target.tvChicun = Utils.findRequiredViewAsType(source, R.id.tv_chicun, "field 'tvChicun'", TextView.class);
    target.llChicun = Utils.findRequiredViewAsType(source, R.id.ll_chicun, "field 'llChicun'", LinearLayout.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Only back and share get click listeners here; the activity itself attaches the phone row's
    // listener after its details load.
    for (int id : new int[] {R.id.ib_back, R.id.ib_share}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondCarDetailsActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound view drops the activity's references to its layout once unbinding is
    // done.
    target.banner = null;
    target.ibBack = null;
    target.ibShare = null;
    target.tvGuakao = null;
    target.tvShopName = null;
    target.tvPrice = null;
    target.tvNumber = null;
    target.tvAddress = null;
    target.tvGoumaiTime = null;
    target.tvLicheng = null;
    target.tvQudong = null;
    target.tvRanyou = null;
    target.tvPenyou = null;
    target.tvPaifang = null;
    target.tvFadongji = null;
    target.tvCarChicun = null;
    target.tvChicun = null;
    target.llChicun = null;
    target.tvDescribe = null;
    target.sv = null;
    target.tvContact = null;
    target.llPhone = null;
    target.llBottom = null;
  }
}
