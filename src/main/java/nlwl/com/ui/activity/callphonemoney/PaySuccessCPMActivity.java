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

    @BindView(2131362538)
    public ImageButton ibBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(2131362020)
    public Button btnClose;
    @BindView(2131363825)
    public RelativeLayout rl01;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558660);
        ButterKnife.bind(this);
    }

    /**
     * The back and close buttons behave identically: they post the "closeApplyfor" EventModel,
     * then finish. Keep both branches in step if either changes.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == 2131362538) {
            EventBus.getDefault().post(new EventModel("closeApplyfor", "444444"));
            finish();
        } else if (id == 2131362020) {
            EventBus.getDefault().post(new EventModel("closeApplyfor", "444444"));
            finish();
        }
    }


}
