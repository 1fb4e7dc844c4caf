/*
 * Confirmation screen shown after a second-car payment. Its click handler has two cases, and both
 * post a "closeApplyfor" EventModel and a PreownedCarAddEvent on the default EventBus, then
 * finish.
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

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.EventModel;

import event.PreownedCarAddEvent;

/**
 * Click handling goes through onClick. Only views registered with this activity as their listener
 * reach it.
 */
public class PaySuccessAddSecondActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ibBack)
    public ImageButton ibBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rl_01)
    public RelativeLayout rl01;
    @BindView(R.id.btnClose)
    public Button btnClose;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success_addsecond);
        // Binds the four annotated view fields. Click registration for btn_close and ib_back is
        // not part of this call.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                // PayAddSecondListActivity subscribes to "closeApplyfor". On receiving it, it
                // returns result code 22 with type and position and finishes, so the payment
                // screen closes too.
                EventBus.getDefault().post(new EventModel("closeApplyfor", "444444"));
                // Posted after the close event on each exit path. Subscribers to
                // PreownedCarAddEvent receive it with no data.
                EventBus.getDefault().post(new PreownedCarAddEvent());
                finish();
                break;
            // The back case repeats the close case exactly, so either exit closes the payment
            // screen and posts both events.
            case R.id.ib_back:
                EventBus.getDefault().post(new EventModel("closeApplyfor", "444444"));
                EventBus.getDefault().post(new PreownedCarAddEvent());
                finish();
                break;
        }
    }
}
