/*
 * Dialog-styled activity shown for a closed shop. The background view only closes it, and the
 * retry button opens MyOrderActivity filtered to unpaid orders before closing. Open and close both
 * use the dialog animations.
 */
package nlwl.com.ui.activity.callphonemoney;

import nlwl.com.ui.R;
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
        setContentView(R.layout.dialog_shop_close_activity);
        // Listeners are attached by id for the background view and the retry button; onClick
        // branches on the same ids.
        for (int id : new int[] {R.id.view_2ef, R.id.retry_button_0f7}) {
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
        // Applying the transition after super.finish makes every close path, including the retry
        // branch, use the dialog exit animation.
        overridePendingTransition(nlwl.com.ui.R.anim.dialog_enter, nlwl.com.ui.R.anim.dialog_exit);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.view_2ef) {
            finish();
        } else if (i == R.id.retry_button_0f7) {
            // The "unpaid" flag is set to true for MyOrderActivity; the activity is started from
            // mActivity, and this dialog then finishes.
            Intent intent = new Intent(mActivity, MyOrderActivity.class);
            intent.putExtra("unpaid", true);
            mActivity.startActivity(intent);
            finish();
        }
    }
}
