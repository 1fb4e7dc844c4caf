/*
 * Payment-success screen for the call-phone-money flow. Its views and click handling are wired by
 * PaySuccessCPMActivity_ViewBinding. Either the back button or the close button posts an
 * EventModel("closeApplyfor", "444444") on the default EventBus and then finishes.
 */
package nlwl.com.ui.activity.callphonemoney;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.rong.imkit.R;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.EventModel;

public class PaySuccessCPMActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.btn_close)
    public Button btnClose;
    @BindView(R.id.rl_01)
    public RelativeLayout rl01;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success_cpm);
        ButterKnife.bind(this);
    }

    /**
     * Both buttons post the same event before finishing, so subscribers get the same signal no
     * matter how the user leaves.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ib_back) {
            EventBus.getDefault().post(new EventModel("closeApplyfor", "444444"));
            finish();
        } else if (id == R.id.btn_close) {
            EventBus.getDefault().post(new EventModel("closeApplyfor", "444444"));
            finish();
        }
    }


}
