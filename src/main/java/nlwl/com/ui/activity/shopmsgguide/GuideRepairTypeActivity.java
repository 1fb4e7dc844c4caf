/*
 * Shows the repair-type options as a checkable grid in the shop setup guide, with types already
 * saved on companyData preselected. On Next, it stores the chosen ids and names and opens
 * GuideRepairScopeActivity, passing companyData and selectedImages along. onCreate binds the views
 * before initData builds the list, either from the cached filter model or from a download. The
 * items list is shared: grid taps toggle each entry's flag, RepairTypeAdapter draws from it, and
 * saveSelectionAndNext turns the checked entries into comma-joined strings.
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

public class GuideRepairTypeActivity extends GuideBaseActivity  implements View.OnClickListener {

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
	 * Holds the type options in model order; each entry's flag marks whether that type is chosen.
	 */
	public List<JingYan> items = new ArrayList<>();
	public RepairTypeAdapter adapter;
	public String repairTypeIdText;
	/**
	 * Stays null when no repair type was saved before, so every option starts unchecked.
	 */
	public String[] repairTypeIdArray;
	/**
	 * Lazily created and reset on each save, so an earlier result is never appended to.
	 */
	public StringBuilder nameBuilder;


	public StringBuilder idBuilder;
	public String selectedIds = "";
	public String selectedNames = "";

	/**
	 * Needs the bound views, so onCreate calls it only after ButterKnife.bind.
	 */
	@Override
	public void initData() {
		super.initData();

		GuidePointHelper.setupGuideList(this, rvPoint, 8);

		// For example, "1,4" splits into ["1","4"]; a null or empty value leaves the array null.
		repairTypeIdText = companyData.getRepairTypeId();
		if (!TextUtils.isEmpty(repairTypeIdText)) {
			repairTypeIdArray = repairTypeIdText.split(",");
		}

		shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
		// Fetches the model only if the cache is missing or lacks the type list; otherwise it
		// fills the grid synchronously.
		if (shaiXuanModel == null || shaiXuanModel.getData().getRepairType() == null) {
			ShaiXuanUtils.downShaiXuanModel(mActivity, new ShaiXuanCallback() {
				@Override
				public void success(ShaiXuanModel model) {
					shaiXuanModel = model;
					adapter = new RepairTypeAdapter();
					if (repairTypeIdArray == null || repairTypeIdArray.length == 0) {
						for (ShaiXuanModel.DataBean.RepairTypeBean bean : shaiXuanModel.getData().getRepairType()) {
							items.add(new JingYan(bean.getName(), false, bean.get_id() + ""));
						}
					} else {
						for (ShaiXuanModel.DataBean.RepairTypeBean bean : shaiXuanModel.getData().getRepairType()) {
							boolean flag = false;
							// A type is checked when a saved id equals its id as a string, e.g. id
							// 4 matches saved "4".
							for (int i = 0; i < repairTypeIdArray.length; i++) {
								if (repairTypeIdArray[i].equals(bean.get_id() + "")) {
									flag = true;
								}
							}
							items.add(new JingYan(bean.getName(), flag, bean.get_id() + ""));
						}
					}
					lv.setAdapter(adapter);

					// Each tap toggles that entry and redraws the grid so its icon updates.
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

				// If the download fails, the message is shown and the grid gets no adapter.
				@Override
				public void error(String msg) {
					ToastUtils.showToastLong(mActivity, msg);
				}
			});
		} else {
			adapter = new RepairTypeAdapter();
			if (repairTypeIdArray == null || repairTypeIdArray.length == 0) {
				for (ShaiXuanModel.DataBean.RepairTypeBean bean : shaiXuanModel.getData().getRepairType()) {
					items.add(new JingYan(bean.getName(), false, bean.get_id() + ""));
				}
			} else {
				for (ShaiXuanModel.DataBean.RepairTypeBean bean : shaiXuanModel.getData().getRepairType()) {
					boolean flag = false;
					for (int i = 0; i < repairTypeIdArray.length; i++) {
						if (repairTypeIdArray[i].equals(bean.get_id() + "")) {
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

				//这里也是增加友盟统计
				UmengTrackUtils.emptyMobClickAgent(mActivity, "UserMerchantGuideRepairVehicleTypeClick");

				// The analytics event fires before validation, so an empty selection is still
				// counted.
				saveSelectionAndNext();

				break;
			default:
				break;
		}


	}

	public class RepairTypeAdapter extends BaseAdapter {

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
			// Inflates only when nothing is recycled and keeps the icon and label in the view's
			// tag for reuse.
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
			// Both icon states are set, because a reused row would otherwise keep the last
			// option's icon.
			if (!items.get(position).isCarTypeBool()) {
				holder.icon.setBackgroundResource(R.drawable.expert_icon_non);
			} else {
				holder.icon.setBackgroundResource(R.drawable.expert_icon_yes);
			}
			return view;
		}
	}

	/**
	 * Builds ids and names from the checked entries in list order: checked X(id 1) and Z(id 4)
	 * around an unchecked Y give "1,4" and "X,Z". If nothing is checked, it shows a toast and
	 * stays. If items is empty, for instance while a download is pending, nothing happens. The
	 * screen itself stays open after starting the next one.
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
					// The first checked entry is added bare; each later one gets a leading comma.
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
				ToastUtils.showToastLong(mActivity, "请选择修理类型");
			} else {
				companyData.setRepairTypeName(selectedNames);
				companyData.setRepairTypeId(selectedIds);
				Intent intent = new Intent(mActivity, GuideRepairScopeActivity.class);
				intent.putExtra("data", companyData);
				intent.putParcelableArrayListExtra("images", selectedImages);
				startActivity(intent);
			}
		}
	}

	public class ViewHolder2 {
		public ImageView icon;
		public TextView label;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_repair_type_layout);
		ButterKnife.bind(this);

		initData();

		// Posting any value under isFinish closes this screen while it is alive.
		LiveEventBus.get("isFinish", Boolean.class).observe(this, aBoolean -> finish());

	}
}
