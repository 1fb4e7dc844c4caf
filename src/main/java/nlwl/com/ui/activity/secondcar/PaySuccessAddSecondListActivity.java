/*
 * Shows a payment-success screen. onCreate inflates and binds the layout and may swap the message
 * text. A click on either button posts the same "closeApplyfor" event on the default EventBus and
 * then finishes, so subscribers cannot tell which button was pressed.
 */
package nlwl.com.ui.activity.secondcar;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.R;

public class PaySuccessAddSecondListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btn_close)
    public Button btnClose;

    @BindView(R.id.ib_back)
    public ImageButton ibBack;

    @BindView(R.id.rl_01)
    public RelativeLayout rl01;

    @BindView(R.id.tv)
    public TextView tv;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int id = view.getId();
        // R.id.btn_close and R.id.ib_back are the ids the binding assigns to btnClose and ibBack.
        if (id == R.id.btn_close) {
            EventBus.getDefault().post(new EventModel("closeApplyfor", "444444"));
            finish();
        } else if (id == R.id.ib_back) {
            EventBus.getDefault().post(new EventModel("closeApplyfor", "444444"));
            finish();
        }
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pay_success_add_second_list);
        // Binding must follow setContentView so the annotated fields can find their views; tv is
        // used right after.
        ButterKnife.bind(this);
        // A missing "type" extra reads as 0, so only an explicit 2 replaces the layout's text with
        // the refresh-success message.
        if (getIntent().getIntExtra("type", 0) == 2) {
            this.tv.setText("二手车刷新成功!");
        }
    }
}
