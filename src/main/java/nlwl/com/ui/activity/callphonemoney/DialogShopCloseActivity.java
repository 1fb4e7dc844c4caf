package nlwl.com.ui.activity.callphonemoney;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import nlwl.com.ui.activity.order.MyOrderActivity;
import nlwl.com.ui.base.BaseActivity;

public class DialogShopCloseActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "data" extra is read but nothing here uses it.
        setContentView(2131558522);
        for (int id : new int[] {2131362543, 2131362039}) {
            findViewById(id).setOnClickListener(this);
        }
        ButterKnife.bind(this);
        overridePendingTransition(nlwl.com.ui.R.anim.dialog_enter, nlwl.com.ui.R.anim.dialog_exit);

        Intent intent = getIntent();
        String data = intent.getStringExtra("data");
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(nlwl.com.ui.R.anim.dialog_enter, nlwl.com.ui.R.anim.dialog_exit);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == 2131362543) {
            finish();
        } else if (i == 2131362039) {
            // Opens MyOrderActivity with "unpaid" set to true, then closes this dialog.
            Intent intent = new Intent(mActivity, MyOrderActivity.class);
            intent.putExtra("unpaid", true);
            mActivity.startActivity(intent);
            finish();
        }
    }
}
