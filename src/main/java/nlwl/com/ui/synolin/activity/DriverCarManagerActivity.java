/*
 * Shows the signed-in driver's registered cars as a paged, pull-to-refresh list and lets the user
 * pick several of them for deletion. onCreate binds the views and registers with EventBus, then
 * initData sets up image options, the refresh and load-more listeners and item clicks before the
 * first getData request. All requests send the stored "key" preference to IP.DRIVER_CAR_MODEL, and
 * the responses fill the shared cars list and the paging fields that loadMore checks. Edit mode,
 * the selected count in num and each car's delete flag are kept in step by onClick, the item click
 * handler and deleteCars, and DriverCarAdapter reads that state whenever it draws a row.
 */
package nlwl.com.ui.synolin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.AddMangerCarOneActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.DriverCarModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.res.OkHttpResUtils;

import app.truck.filter.CarFilterUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import event.CarDetailsEvent;

import app.api.NetworkErrorCallback;

import listener.ConfirmDialogListener;

public class DriverCarManagerActivity extends BaseActivity implements View.OnClickListener {

	@BindView(R.id.ib_back)
	public ImageButton ibBack;
	@BindView(R.id.tv_redact)
	public TextView tvRedact;
	@BindView(R.id.dwRefreshLayout_6a1)
	public WyhRefreshLayout dwRefreshLayout;
	@BindView(R.id.btn_add_car)
	public Button btnAddCar;
	@BindView(R.id.btn_all)
	public Button btnAll;
	@BindView(R.id.btn_delete)
	public Button btnDelete;
	@BindView(R.id.lv_3c7)
	public ListView lv;
	@BindView(R.id.btn_comment)
	public LoadingLayout llLoading;
	@BindView(R.id.ll_delete_3a3)
	public LinearLayout llDelete;


	public DriverCarAdapter adapter = new DriverCarAdapter();
	/**
	 * Read by the adapter to show the check marks and by the item and action-button click handlers
	 * to choose between opening a car and toggling its selection.
	 */
	public	boolean isEditMode = false; //是否是编辑模式
	public	boolean isAllSelected = false;// 是否全选
	/**
	 * Set by the "addcar" EventBus string; while it is true, onStart requests the list again.
	 */
	public boolean needRefresh = false;
	/**
	 * Cached count of cars whose delete flag is set, shown in the delete button label; the
	 * handlers rebuild it by scanning cars rather than adjusting it step by step.
	 */
	public	int num = 0;// 条目选中数量
	public	int pageCount = 1;
	/**
	 * Next page to request: the server's page index plus one, compared against pageCount in
	 * loadMore.
	 */
	public	int pageIndex =1;
	/**
	 * The adapter reads this field on every call, so assigning a new list here takes effect after
	 * the next notifyDataSetChanged or setAdapter.
	 */
	public	List<DriverCarModel.DataBean.ResultBean> cars = new ArrayList<>();
	/**
	 * Comma-joined ids of the selected cars, rebuilt on each delete tap; for selected ids a and b
	 * it becomes "a,b".
	 */
	public String ids="" ;// 多个id以逗号分隔
	public List<DriverCarModel.DataBean.ResultBean> seletecCar = new ArrayList<>();
	public RequestOptions requestOptions;
	public DialogLoading dialogLoading;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_drive_car);
		ButterKnife.bind(this);
		btnDelete.setOnClickListener(this);

		// Registration must come before any "addcar" post can be received; onDestroy unregisters
		// it.
		EventBus.getDefault().register(this);
		initData();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void EventBus1(String event) {
		if (event.equals("addcar")) {
			needRefresh = true;
		}
	}

	/** 当点击添加按钮回来时需要重新请求数据 */
	@Override
	public void onStart() {
		super.onStart();
		if (needRefresh == true) {
			getData();
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/** 获取数据,直接在onCreate里面请求数据 */
	public final void getData() {
		// The loading overlay is shown first so that each exit path below replaces it with
		// content, an empty notice or a retry prompt.
		llLoading.showLoading();
		// 如果网络不可用
		if (!NetUtils.isConnected(mActivity)) {
			ToastUtilsHelper.showLongCenter("网络不可用");
			llLoading.showError(new LoadingLayout.OnRetryListener() {
				@Override
				public void onClick() {
					getData();
				}
			});
			return;
		}

		// No pageId is sent here, unlike onRefreshData, which asks for page 1 explicitly.
		String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
		OkHttpResUtils.post().url(IP.DRIVER_CAR_MODEL)
				.addParams("key", key)
				.build().execute(new NetworkErrorCallback<DriverCarModel>() {

			@Override
			public void onFailed(Call call, Exception e, int id) {

				llLoading.showError(() -> getData());
			}

			@Override
			public void onResponse(DriverCarModel response, int id) {
				if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
					// The list is replaced by reference, and setAdapter below rebinds the ListView
					// so the adapter draws the new list.
					cars = response.getData().getResult();
					pageCount = response.getData().getPageCount();
					// Example: if the server reports page 2 of 3, pageIndex becomes 3, so the next
					// loadMore asks for page 3.
					pageIndex = response.getData().getPageIndex() + 1;
					lv.setAdapter(adapter);
					if (cars.size() > 0) {
						llLoading.showContent();
					} else {
						llLoading.showEmpty("您还没有添加认证车辆!");
					}
				}else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")){
					DataError.exitApp(mActivity);
				} else {
					ToastUtilsHelper.showLongCenter( ""+response.getMsg() );
					// 服务器错误,点击重新请求
					llLoading.showError(new LoadingLayout.OnRetryListener() {
						@Override
						public void onClick() {
							getData();
						}
					});
				}
			}

		});
	}


	public final void	initData() {


		// Shared by every row: a gray placeholder while loading and on error, and a centre crop
		// with corner value 5.
		requestOptions = new RequestOptions()
				.placeholder(R.drawable.bg_gray_default)
				.error(R.drawable.bg_gray_default)
				.transform(new CenterCropRoundCornerTransform(5));
		// 初始化Glide
		Glide.with(mActivity);

		// 设置刷新
		dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				onRefreshData();
			}

			@Override
			public void onLoadMore() {
				loadMore();
			}
		});
		/** 设置ListView的条目点击事件 */
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
				// 如果不是编辑模式,就跳转至修改界面
				if (isEditMode != true) {
					Intent intent = new Intent(mActivity, UpdataMangerCarActivity.class);
					intent.putExtra("data", (Parcelable) cars.get(position));
					startActivity(intent);
				} // 如果是编辑模式
				if (isEditMode == true) {
					// The count is rebuilt from every delete flag after the toggle. For example,
					// with two of five cars already flagged, tapping an unflagged one gives 3.
					num = 0;// 每次选择时数量都恢复为 0
					cars.get(position).setDelete(!cars.get(position).isDelete());
					for (DriverCarModel.DataBean.ResultBean t : cars) {
						if (t.isDelete()) {
							num++;
						}
					}
					btnDelete.setText("删除(" + num + ")");
					adapter.notifyDataSetChanged();
				}
			}
		});
		// The first load happens only after the listeners above are attached.
		getData();
	}

	/** 下拉刷新数据 */
	public final void onRefreshData() {
		// 如果网络不可用
		if (!NetUtils.isConnected(mActivity)) {
			ToastUtilsHelper.showLongCenter("网络不可用");
			// Stops the refresh indicator so it does not keep spinning when no request is sent.
			dwRefreshLayout.setRefresh(false);
			return;
		}

		String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
		OkHttpResUtils.post().url(IP.DRIVER_CAR_MODEL)
				.addParams("key", key).addParams("pageId", "1")
				.build().execute(new NetworkErrorCallback<DriverCarModel>() {

			@Override
			public void onResponse(DriverCarModel response, int id) {
				if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
					// The old list is emptied before the field points at the new page 1 result.
					cars.removeAll(cars);
					cars = response.getData().getResult();
					pageCount = response.getData().getPageCount();
					pageIndex = response.getData().getPageIndex() + 1;
					adapter.notifyDataSetChanged();
				}else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")){
					DataError.exitApp(mActivity);
				}else if (response.getCode() == 1) {
					ToastUtilsHelper.showLongCenter("" + response.getMsg());
				}
				dwRefreshLayout.setRefresh(false);
			}

			@Override
			public void onFailed(Call call, Exception e, int id) {
				dwRefreshLayout.setRefresh(false);
			}
		});
	}

	/** 上拉加载更多 */
	public final void loadMore() {
		// 如果网络不可用
		if (!NetUtils.isConnected(mActivity)) {
			ToastUtilsHelper.showLongCenter("网络不可用");
			dwRefreshLayout.setRefresh(false);
			return;
		}

		// Example: after page 3 of 3 has loaded, pageIndex is 4 > 3, so no request is sent and the
		// user is told there is no more.
		if (pageIndex > pageCount) {
			dwRefreshLayout.setRefresh(false);
			ToastUtilsHelper.showLongCenter("没有更多了...");
			return;
		}

		String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
		OkHttpResUtils.post().url(IP.DRIVER_CAR_MODEL)
				.addParams("key", key).addParams("pageId", "" + pageIndex)
				.build().execute(new NetworkErrorCallback<DriverCarModel>() {

			@Override
			public void onResponse(DriverCarModel response, int id) {
				if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
					// New results are appended to the current list, unlike refresh, which replaces
					// it.
					cars.addAll(response.getData().getResult());
					pageCount = response.getData().getPageCount();
					pageIndex = response.getData().getPageIndex() + 1;
					adapter.notifyDataSetChanged();
				}else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")){
					DataError.exitApp(mActivity);
				}else if (response.getCode() == 1) {
					ToastUtilsHelper.showLongCenter("" + response.getMsg());
				}
				dwRefreshLayout.setRefresh(false);
			}

			@Override
			public void onFailed(Call call, Exception e, int id) {
				dwRefreshLayout.setRefresh(false);
			}
		});
	}


	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_back:
			finish();
			break;
		case R.id.tv_redact://编辑按钮
			// 1. 点击进入编辑模式,此时按钮显示取消
			// 2. 点击取消,恢复原状,将item背景设置为未选中状态
			if (cars.size() == 0 ) {
				if(isEditMode !=true){
					ToastUtilsHelper.showLongCenter("没有车辆可编辑");
				}

			}

			if (isEditMode) { // 如果是编辑模式,点击取消后出现''添加车辆'按钮
				isEditMode = false;
				btnAddCar.setVisibility(View.VISIBLE);
				llDelete.setVisibility(View.GONE);
				tvRedact.setText("编辑");
				// Leaving edit mode clears every delete flag so that no selection carries over
				// into the next edit session.
				for (int i = 0; i < cars.size(); i++) {
					cars.get(i).setDelete(false);
				}
				btnAll.setText("全选");
				isAllSelected = false;
				num = 0;
			} else {
				isEditMode = true;
				btnAddCar.setVisibility(View.GONE);
				llDelete.setVisibility(View.VISIBLE);
				tvRedact.setText("取消");
				// num is 0 here after a previous exit, so the label normally starts at zero.
				btnDelete.setText("删除(" + num + ")");
			}
			adapter.notifyDataSetChanged();
			break;
		case R.id.btn_add_car:
			//点击跳转添加车辆界面
			startActivity(new Intent(mActivity, AddMangerCarOneActivity.class));
			break;
		case R.id.btn_all:
			// 全选和取消全选
			if (!isAllSelected) {// 处于未全选状态
				isAllSelected = true;
				// 全选所有的item
				for (int i = 0; i < cars.size(); i++) {
					cars.get(i).setDelete(true);
				}

				// Right after flagging every car, this count equals cars.size().
				num = 0;
				for (DriverCarModel.DataBean.ResultBean t : cars) {
					if (t.isDelete()) {
						num++;
					}
				}
				btnAll.setText("取消全选");
				btnDelete.setText("删除(" + num + ")");
				adapter.notifyDataSetChanged();
			} else {
				isAllSelected = false;
				for (int i = 0; i < cars.size(); i++) {
					cars.get(i).setDelete(false);
				}
				num = 0;
				btnAll.setText("全选");
				btnDelete.setText("删除(" + num + ")");
				adapter.notifyDataSetChanged();
			}
			break;
		case R.id.btn_delete:
			// 收集选中车辆的id,确认后删除
			ids="";
			// The selection list is emptied and then refilled in list order, matching the order of
			// the ids.
			seletecCar.removeAll(seletecCar);
			for (int i = 0; i < cars.size(); i++) {
			   if (cars.get(i).isDelete() == true) {
					if(TextUtils.isEmpty(ids)){
						ids=ids+cars.get(i).get_id();
					}else{
						ids=ids+","+cars.get(i).get_id();
					}
					// 把选中的车辆信息存到集合中
					seletecCar.add(cars.get(i));
				}
			}
			// With nothing selected, no dialog is shown and no request is made.
			if(TextUtils.isEmpty(ids)){
				return;
			}
			DialogHintUtils.showAlert(mActivity,"提示","确定删除车辆?","确定","取消",new ConfirmDialogListener(){

				@Override
				public void Yes() {
					// The ids field and the list are passed at confirmation time, so the values
					// collected just above are used.
					deleteCars(ids,seletecCar);//删除选中车辆
				}

				@Override
				public void No() {

				}
			});

			break;
		default:
			break;
		}
	}

	/**
	 * Rows come straight from cars by position; getItem and getItemId are not used by the click
	 * handlers, which also index cars directly.
	 */
	public class DriverCarAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return cars.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View view, ViewGroup viewGroup) {
			ViewHolder holder = null;
			// A new row view is inflated only when there is none to recycle; recycled views get
			// their ViewHolder back from the tag.
			if (view == null) {
				holder = new ViewHolder();
				view = View.inflate(viewGroup.getContext(), R.layout.item_normemex_mine_car,null);
				holder.ivCover = view.findViewById(R.id.ivCover);
				holder.ivCheck = view.findViewById(R.id.ivCheck);
				holder.tvPlate = view.findViewById(R.id.tvPlate);
				holder.tvType = view.findViewById(R.id.tvTypeName);
				holder.tvBrand = view.findViewById(R.id.tvBrandName);
				TextView tvstate = view.findViewById(R.id.tvState);
				holder.btnAction = view.findViewById(R.id.btnAction);

				view.setTag(holder);
			}else{
				holder = (ViewHolder) view.getTag();
			}
			DriverCarModel.DataBean.ResultBean car = cars.get(position);

			// Visibility and the check image are set on every bind, because a recycled view may
			// still show the state of another car.
			if (isEditMode) {
				holder.ivCheck.setVisibility(View.VISIBLE);
			} else {
				holder.ivCheck.setVisibility(View.GONE);
			}

			if (car.isDelete()) {
				holder.ivCheck.setBackgroundResource(R.drawable.icon_check_new);
			} else {
				holder.ivCheck.setBackgroundResource(R.drawable.icon_uncheck_new);
			}

			// The plate appears only when both parts are present. Area "X" and number "123" show
			// "X123"; if either part is missing the plate is blank.
			if (!TextUtils.isEmpty(car.getArea()) && !TextUtils.isEmpty(car.getNumber())) {
				holder. tvPlate.setText(car.getArea() + car.getNumber());
			} else {
				holder.tvPlate.setText("");
			}

			if (!TextUtils.isEmpty(car.getImage())) {
				// Only the first entry of a comma-separated image field is loaded. "a.jpg,b.jpg"
				// loads IP.IP_IMAGE + "a.jpg".
				String images[] = car.getImage().split(",");
				Glide.with(mActivity).load(IP.IP_IMAGE + images[0])
						.apply(requestOptions).into(holder.ivCover);
			} else {
				Glide.with(mActivity).load(R.drawable.bg_gray_default).apply(requestOptions).into(holder.ivCover);

			}

			if (!TextUtils.isEmpty(car.getTypeName())) {
				holder.tvType.setText(car.getTypeName());
			} else {
				holder.tvType.setText("");
			}

			if (!TextUtils.isEmpty(car.getBrandName())) {
				holder.tvBrand.setText(car.getBrandName());
			} else {
				holder.tvBrand.setText("");
			}
			// 非编辑模式下,带上该车辆信息进入二手车发布第三步
			holder.btnAction.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// In edit mode the action button does nothing, so taps there do not leave the
					// selection screen.
					if(isEditMode){
						return;
					}
					// The car is converted to a draft and posted before the step-three screen is
					// started.
					EventBus.getDefault().post(new CarDetailsEvent(CarFilterUtils.draftFromDriverCar(car)));
					SynoLinAddStepThreeActivity.start(getThis());
				}
			});
			return view;
		}
		public class ViewHolder {
			public ImageView ivCover;
			public ImageView ivCheck;
			public TextView tvPlate;
			public TextView tvType;
			public TextView tvBrand;
			public Button btnAction;
		}

	}

	/**
	 * 删除车辆
	 */
	public final void deleteCars(String ids, List<DriverCarModel.DataBean.ResultBean> car) {
		// 判断网络是否可用
		if (!NetUtils.isConnected(mActivity)) {
			ToastUtilsHelper.showLongCenter("网络不可用");
			return;
		}
		// A single loading dialog is created on first use and reused after that; onAfter dismisses
		// it when the request ends.
		if (dialogLoading == null) {
			dialogLoading = new DialogLoading(mActivity);
			dialogLoading.show();
		} else {
			dialogLoading.show();
		}
		String key =	 SharedPreferencesUtils.getInstances(mActivity).getString("key"); //登录之后判断是否登录失效
		// An empty stored key ends the session through DataError.exitApp instead of sending the
		// request.
		if(TextUtils.isEmpty(key)){
			DataError.exitApp(mActivity);
			return;
		}
		OkHttpResUtils.post().url(IP.DRIVER_CAR_DELETE).addParams("key", key)
				.addParams("ids",ids)
				.build().execute(new NetworkErrorCallback<MsgModel>(){

			@Override
			public void onAfter(int id) {
				dialogLoading.dismiss();
			}

			@Override
			public void onResponse(MsgModel response, int id) {
				if (response.getCode() == 0) { // 如果删除车辆成功
					ToastUtilsHelper.showShortCenter("删除成功");
					for(DriverCarModel.DataBean.ResultBean t:car){
						// Removes the cars that were picked when the dialog was confirmed,
						// matching each one through the list's remove(Object).
						cars.remove(t);
					}
					// The screen stays in edit mode after deleting; only the selection state is
					// reset.
					tvRedact.setText("取消");
					for (int i = 0; i < cars.size(); i++) {
						cars.get(i).setDelete(false);
					}
					btnAll.setText("全选");
					isAllSelected = false;
					num = 0;
					btnDelete.setText("删除(" + num + ")");
					adapter.notifyDataSetChanged();
					// If the deletion emptied the list, the empty notice replaces the list.
					if (cars.size() > 0) {
						llLoading.showContent();
					} else {
						llLoading.showEmpty("您还没有添加认证车辆!");
					}

				}else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")){
					DataError.exitApp(mActivity);
				} else if (response.getCode() == 1){
					ToastUtilsHelper.showLongCenter("" + response.getMsg());
				}
			}

		});
	}






}
