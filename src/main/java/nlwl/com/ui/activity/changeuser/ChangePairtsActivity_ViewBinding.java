package nlwl.com.ui.activity.changeuser;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import nlwl.com.ui.R;

import s.c_2;

/**
 * Assigns the annotated view fields of ChangePairtsActivity and clears them again in unbind.
 */
public class ChangePairtsActivity_ViewBinding implements Unbinder
{
    public ChangePairtsActivity target;

    @UiThread
    public ChangePairtsActivity_ViewBinding(ChangePairtsActivity target, View source)
    {
        this.target = target;

        target.ibBack = c_2.b(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        target.edName = c_2.b(source, R.id.ed_name, "field 'edName'", EditText.class);
        target.edPhone = c_2.b(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
        target.edPhone2 = c_2.b(source, R.id.ed_phone2, "field 'edPhone2'", EditText.class);
        target.edPhone3 = c_2.b(source, R.id.ed_phone3, "field 'edPhone3'", EditText.class);
        target.edShopName = c_2.b(source, R.id.ed_shop_name, "field 'edShopName'", EditText.class);
        target.edImg = c_2.b(source, R.id.ed_img, "field 'edImg'", EditText.class);
        target.edBrand = c_2.b(source, R.id.ed_brand, "field 'edBrand'", EditText.class);
        target.edScope = c_2.b(source, R.id.ed_scope, "field 'edScope'", EditText.class);
        target.edAddress = c_2.b(source, R.id.ed_address, "field 'edAddress'", EditText.class);
        target.edDescribe = c_2.b(source, R.id.ed_describe, "field 'edDescribe'", EditText.class);
        target.btnChange = c_2.b(source, R.id.btn_change, "field 'btnChange'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ChangePairtsActivity target = this.target;
        // A second unbind call throws instead of clearing the fields twice.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated call is detected by the check above.
        this.target = null;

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
