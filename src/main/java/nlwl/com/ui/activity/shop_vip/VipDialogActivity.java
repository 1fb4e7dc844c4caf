package nlwl.com.ui.activity.shop_vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.VipMainModel;

public class VipDialogActivity extends BaseActivity implements View.OnClickListener{

	@BindView(2131364252)
	public TextView tvBgcs;
	@BindView(2131364466)
	public TextView tvFwrs;
	@BindView(2131364254)
	public TextView tvBgl;
	@BindView(2131364465)
	public TextView tvFwl;

	/**
	 * Only the two listed ids react. Any other click does nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case 2131362020:
			finish();
			break;
		case 2131362060:
			// The VIP main screen opens on top without finishing this dialog, so going back
			// returns here.
			Intent intent=new Intent(mActivity, ShopVipMainActivity.class);
			mActivity.startActivity(intent);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131558818);
		ButterKnife.bind(this);
		Intent intent = getIntent();
		// The starter must put a VipMainModel.DataBean under the key "data". Only its exposure and
		// view counts are shown.
		VipMainModel.DataBean dataBean = (VipMainModel.DataBean) intent.getParcelableExtra("data");

		tvBgcs.setText(dataBean.getExposureCount()+"");
		tvFwrs.setText(dataBean.getViewCount()+"");

	}




}
