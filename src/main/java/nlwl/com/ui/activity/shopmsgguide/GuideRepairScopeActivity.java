/*
 * Shows the repair-scope options as a checkable grid during the shop setup guide and preselects
 * any ids already saved on companyData. On Next, it writes the chosen ids and names back and opens
 * GuideShopAddressActivity. onCreate binds the views and then calls initData, which takes the
 * option list from the cached filter model or downloads it, fills items and attaches
 * RepairScopeAdapter. The items list is the shared state: a grid tap flips an entry's selected
 * flag, the adapter draws from that flag, and saveSelectionAndNext reads it to build
 * comma-separated id and name strings.
 */
package nlwl.com.ui.activity.shopmsgguide;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.guide.GuidePointHelper;

import java.util.ArrayList;
import java.util.List;

import com.jeremyliao.liveeventbus.LiveEventBus;
import nlwl.com.ui.R;
import nlwl.com.ui.activity.shopmsgguide.base.GuideBaseActivity;
import nlwl.com.ui.model.JingYan;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;

import callback.ShaiXuanCallback;

public class GuideRepairScopeActivity extends GuideBaseActivity implements View.OnClickListener {

	@BindView(R.id.ib_back)
	public ImageButton ibBack;
	@BindView(R.id.tv_title)
	public TextView tvTitle;
	@BindView(R.id.lv)
	public GridView lv;
	@BindView(R.id.btn_next)
	public Button btnNext;
	@BindView(R.id.rv_point)
	public RecyclerView rvPoint;

	public ShaiXuanModel shaiXuanModel;
	/**
	 * One entry per scope option, in the order the model lists them; each entry's selected flag is
	 * what the grid shows, what taps flip and what the save step reads.
	 */
	public List<JingYan> items = new ArrayList<>();
	public RepairScopeAdapter adapter;
	public String repairScopeIdText;
	/**
	 * Stays null when companyData has no saved scope, which leaves every option unchecked at
	 * start.
	 */
	public String[] repairScopeIdArray;
	/**
	 * Created on the first save and cleared on later ones, so repeated Next taps never append to
	 * an earlier result.
	 */
	public StringBuilder nameBuilder;


	public StringBuilder idBuilder;
	public String selectedIds = "";
	public String selectedNames = "";

	/**
	 * Must run after ButterKnife.bind, because it uses rvPoint and lv.
	 */
	@Override
	public void initData() {
		super.initData();

		GuidePointHelper.setupGuideList(this, rvPoint, 9);

		// A saved value such as "3,7" becomes ["3","7"]; a null or empty value leaves the array
		// null.
		repairScopeIdText = companyData.getRepairScopeId();
		if (!TextUtils.isEmpty(repairScopeIdText)) {
			repairScopeIdArray = repairScopeIdText.split(",");
		}

		shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
		// Downloads when there is no cached model or the cached one has no scope list; otherwise
		// the grid is built at once from the cache.
		if (shaiXuanModel == null || shaiXuanModel.getData().getRepairScope() == null) {
			ShaiXuanUtils.downShaiXuanModel(mActivity, new ShaiXuanCallback() {
				@Override
				public void success(ShaiXuanModel model) {
					shaiXuanModel = model;
					adapter = new RepairScopeAdapter();
					if (repairScopeIdArray == null || repairScopeIdArray.length == 0) {
						for (ShaiXuanModel.DataBean.RepairScopeBean bean : shaiXuanModel.getData().getRepairScope()) {
							items.add(new JingYan(bean.getName(), false, bean.get_id() + ""));
						}
					} else {
						for (ShaiXuanModel.DataBean.RepairScopeBean bean : shaiXuanModel.getData().getRepairScope()) {
							boolean flag = false;
							// An option starts checked when any saved id equals its id as a
							// string, so option id 7 matches a saved "7"; this is exact string
							// equality.
							for (int i = 0; i < repairScopeIdArray.length; i++) {
								if (repairScopeIdArray[i].equals(bean.get_id() + "")) {
									flag = true;
								}
							}
							items.add(new JingYan(bean.getName(), flag, bean.get_id() + ""));
						}
					}
					lv.setAdapter(adapter);

					// A tap flips that entry's flag and redraws the grid so the check icon
					// follows.
					lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
							if (items.get(position).isCarTypeBool()) {
								items.get(position).setCarTypeBool(false);
							} else {
								items.get(position).setCarTypeBool(true);
							}
							adapter.notifyDataSetChanged();
						}
					});
				}

				// On a failed download, the message is shown and no adapter is set, so the grid
				// stays empty.
				@Override
				public void error(String msg) {
					ToastUtils.showToastLong(mActivity, msg);
				}
			});
		} else {
			adapter = new RepairScopeAdapter();
			if (repairScopeIdArray == null || repairScopeIdArray.length == 0) {
				for (ShaiXuanModel.DataBean.RepairScopeBean bean : shaiXuanModel.getData().getRepairScope()) {
					items.add(new JingYan(bean.getName(), false, bean.get_id() + ""));
				}
			} else {
				for (ShaiXuanModel.DataBean.RepairScopeBean bean : shaiXuanModel.getData().getRepairScope()) {
					boolean flag = false;
					for (int i = 0; i < repairScopeIdArray.length; i++) {
						if (repairScopeIdArray[i].equals(bean.get_id() + "")) {
							flag = true;
						}
					}
					items.add(new JingYan(bean.getName(), flag, bean.get_id() + ""));
				}
			}
			lv.setAdapter(adapter);
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
					if (items.get(position).isCarTypeBool()) {
						items.get(position).setCarTypeBool(false);
					} else {
						items.get(position).setCarTypeBool(true);
					}
					adapter.notifyDataSetChanged();
				}
			});
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ib_back:
				finish();
				break;
			case R.id.btn_next:

				//这里增加友盟统计
				UmengTrackUtils.emptyMobClickAgent(mActivity, "UserMerchantGuideRepairRangeClick");

				// The tap is logged before validation, so taps with nothing selected are counted
				// too.
				saveSelectionAndNext();

				break;
			default:
				break;
		}


	}

	public class RepairScopeAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return items.size();
		}


		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder2 holder;
			View view;
			// Inflates a row only when no recycled view is offered, and caches its icon and label
			// in the tag so reused rows skip the lookups.
			if (convertView == null) {
				holder = new ViewHolder2();
				view = View.inflate(mActivity, R.layout.select_hulve_expert_car_type_items, null);
				view.setBackgroundColor(Color.parseColor("#00000000"));
				holder.icon = (ImageView) view.findViewById(R.id.check_icon);
				holder.label = (TextView) view.findViewById(R.id.title);
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (ViewHolder2) view.getTag();
			}
			holder.label.setText(items.get(position).getCarType());
			// Both states set the icon, because a recycled row still shows the previous option's
			// icon.
			if (!items.get(position).isCarTypeBool()) {
				holder.icon.setBackgroundResource(R.drawable.expert_icon_non);
			} else {
				holder.icon.setBackgroundResource(R.drawable.expert_icon_yes);
			}
			return view;
		}
	}

	public class ViewHolder2 {
		public ImageView icon;
		public TextView label;
	}

	/**
	 * Joins the checked entries in list order: with A(id 2, checked), B(id 5) and C(id 9,
	 * checked), it yields ids "2,9" and names "A,C". If nothing is checked, it shows a toast and
	 * stays on this screen. If items is empty, as before a download finishes, it does nothing.
	 * This screen is not finished here.
	 */
	public final void saveSelectionAndNext() {
		if (items != null && items.size() > 0) {
			if (nameBuilder != null && idBuilder != null) {
				nameBuilder.setLength(0);
				idBuilder.setLength(0);
			} else {
				nameBuilder = new StringBuilder();
				idBuilder = new StringBuilder();
			}
			for (JingYan jingyan : items) {
				if (jingyan.isCarTypeBool()) {
					if (nameBuilder.length() == 0) {
						nameBuilder.append(jingyan.getCarType());
						idBuilder.append(jingyan.getId());
					} else {
						nameBuilder.append("," + jingyan.getCarType());
						idBuilder.append("," + jingyan.getId());
					}
				}
			}
			selectedIds = idBuilder.toString();
			selectedNames = nameBuilder.toString();

			if (TextUtils.isEmpty(selectedIds)) {
				ToastUtils.showToastLong(mActivity, "请选择修理范围");
			} else {
				//将选择的结果保存，并传入另一个activity
				companyData.setRepairScopeId(selectedIds);
				companyData.setRepairScopeName(selectedNames);
				// The shared companyData and selectedImages travel on as the extras "data" and
				// "images".
				Intent intent = new Intent(mActivity, GuideShopAddressActivity.class);
				intent.putExtra("data", companyData);
				intent.putParcelableArrayListExtra("images", selectedImages);
				startActivity(intent);
			}
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_repair_scope_layout);
		ButterKnife.bind(this);

		initData();

		// Any value posted under isFinish closes this screen; the observer follows this activity's
		// lifecycle.
		LiveEventBus.get("isFinish", Boolean.class).observe(this, aBoolean -> finish());
	}
}
