/*
 * Shows a dialog-style layout with two clickable views: btn_close finishes this activity, while
 * view_10c starts ShopVipMainActivity and leaves this one on the back stack.
 */
package nlwl.com.ui.activity.shop_vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;

public class OpenVipDialogActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_vip_dialog);
        // Listeners are attached with plain findViewById after setContentView; no view fields are
        // kept.
        for (int id : new int[] {R.id.btn_close, R.id.view_10c}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close://关闭
                finish();
                break;
            case R.id.view_10c://去开通
                Intent intent = new Intent(mActivity, ShopVipMainActivity.class);
                mActivity.startActivity(intent);
                break;
        }
    }
}
