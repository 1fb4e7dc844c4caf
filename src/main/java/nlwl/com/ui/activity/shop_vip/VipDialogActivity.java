/*
 * Shows a screen with counts from a VipMainModel.DataBean passed in the intent extra "data"; the
 * close button finishes it and another view opens ShopVipMainActivity.
 */
package nlwl.com.ui.activity.shop_vip;

import nlwl.com.ui.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.VipMainModel;

public class VipDialogActivity extends BaseActivity implements View.OnClickListener{

	@BindView(R.id.tv_bgcs)
	public TextView tvBgcs;
	@BindView(R.id.tv_fwrs)
	public TextView tvFwrs;
	@BindView(R.id.tv_bgl)
	public TextView tvBgl;
	@BindView(R.id.tv_fwl)
	public TextView tvFwl;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_close:
			finish();
			break;
		case R.id.view_10c:
			Intent intent=new Intent(mActivity, ShopVipMainActivity.class);
			// This screen is not finished here, so it stays under the newly opened one.
			mActivity.startActivity(intent);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vip_dialog);
		// Binding must follow setContentView because the view lookups search the layout it
		// inflated.
		ButterKnife.bind(this);
		Intent intent = getIntent();
		VipMainModel.DataBean dataBean = (VipMainModel.DataBean) intent.getParcelableExtra("data");

		// Concatenating "" turns the getter's value into a String, so the CharSequence form of
		// setText is used.
		tvBgcs.setText(dataBean.getExposureCount()+"");
		tvFwrs.setText(dataBean.getViewCount()+"");

	}




}
