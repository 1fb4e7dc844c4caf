/*
 * Connects ChangePairtsActivity to its layout. The constructor looks up each required view by ID,
 * casts it into the matching activity field, and registers the activity as click listener on seven
 * IDs; unbind later clears those fields. ButterKnife.bind in the activity's onCreate creates it,
 * so every listed view must exist in the layout set just before.
 */
package nlwl.com.ui.activity.changeuser;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import nlwl.com.ui.R;

import butterknife.internal.Utils;
public class ChangePairtsActivity_ViewBinding implements Unbinder
{
    public ChangePairtsActivity target;

    @UiThread
    public ChangePairtsActivity_ViewBinding(ChangePairtsActivity target, View source)
    {
        this.target = target;

        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
        target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
        target.edPhone2 = Utils.findRequiredViewAsType(source, R.id.ed_phone2, "field 'edPhone2'", EditText.class);
        target.edPhone3 = Utils.findRequiredViewAsType(source, R.id.ed_phone3, "field 'edPhone3'", EditText.class);
        target.edShopName = Utils.findRequiredViewAsType(source, R.id.ed_shop_name, "field 'edShopName'", EditText.class);
        target.edImg = Utils.findRequiredViewAsType(source, R.id.ed_img, "field 'edImg'", EditText.class);
        target.edBrand = Utils.findRequiredViewAsType(source, R.id.ed_brand, "field 'edBrand'", EditText.class);
        target.edScope = Utils.findRequiredViewAsType(source, R.id.ed_scope, "field 'edScope'", EditText.class);
        target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
        target.edDescribe = Utils.findRequiredViewAsType(source, R.id.ed_describe, "field 'edDescribe'", EditText.class);
        target.btnChange = Utils.findRequiredViewAsType(source, R.id.btn_change, "field 'btnChange'", Button.class);
        // iv_img gets a click listener but no field, while ed_img and btn_change are both stored
        // and clickable. Each lookup is required, so a missing ID makes binding fail instead of
        // skipping the listener.
        for (int id : new int[] {R.id.iv_img, R.id.ed_img, R.id.ed_address, R.id.ed_brand, R.id.ed_scope, R.id.btn_change, R.id.ib_back}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ChangePairtsActivity target = this.target;
        // target is cleared before the fields, so any second call fails at this check.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view fields are nulled; the click listeners set on the views stay attached.
        target.ibBack = null;
        target.edName = null;
        target.edPhone = null;
        target.edPhone2 = null;
        target.edPhone3 = null;
        target.edShopName = null;
        target.edImg = null;
        target.edBrand = null;
        target.edScope = null;
        target.edAddress = null;
        target.edDescribe = null;
        target.btnChange = null;
    }
}
