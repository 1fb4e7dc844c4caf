/*
 * Shows a read-only screen with the name and ID number passed in the Intent extras "name" and
 * "idNumber". The only interaction is the back button, which finishes the activity.
 */
package nlwl.com.ui.activity.baiduai;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;

public class ShopAttestationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 商户认证
     */

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id_number)
    TextView tvIdNumber;
    private String userName;
    private String idNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_attestation);
        ButterKnife.bind(this);
        userName = getIntent().getStringExtra("name");
        idNumber = getIntent().getStringExtra("idNumber");
        // A missing extra arrives as null, and TextView shows null as empty text.
        tvName.setText(userName);
        tvIdNumber.setText(idNumber);
    }


    /**
     * The binding wires only ib_back to this listener, so no other id reaches this switch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }
}
