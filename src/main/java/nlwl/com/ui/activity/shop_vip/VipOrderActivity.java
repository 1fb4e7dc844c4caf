/*
 * Loads the stored user's VIP orders from the server and lists them in a ListView, using a
 * LoadingLayout to switch between loading, content, empty and error states. onCreate binds the
 * views and calls loadOrders, which checks the network and the stored key before posting the
 * request; the callback fills the orders field and installs OrderAdapter, which reads that list
 * directly. Retry buttons on the error screens call loadOrders again, so the same path runs from
 * the start. A missing key or a permission message from the server sends the user out through
 * DataError.exitApp.
 */
package nlwl.com.ui.activity.shop_vip;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelor.LoadingLayout;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

import io.rong.imkit.R;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.OrderListModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

/**
 * vip订单列表
 */
@Deprecated
public class VipOrderActivity extends BaseActivity implements View.OnClickListener{

	@BindView(R.id.ib_back)
	public ImageButton ibBack;
	@BindView(R.id.tv_title)
	public TextView tvTitle;
	@BindView(R.id.lv)
	public ListView lv;
	@BindView(R.id.ll_loading)
	public LoadingLayout llLoading;


	/**
	 * Filled only from a successful response with at least one order; OrderAdapter indexes into
	 * it, so the adapter is created only after this is assigned.
	 */
	public List<OrderListModel.DataBean> orders;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ib_back:
				finish();
				break;
			default:
				break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vip_order);
		ButterKnife.bind(this);


		loadOrders();


	}
	public final void loadOrders() {

		// With no connection the request is skipped and an error view offers a retry that restarts
		// the whole method.
		if (NetUtils.isConnected(mActivity)) {
			llLoading.showLoading();
		}else {
			llLoading.showError("网络不可用!", new LoadingLayout.OnReloadListener() {
				@Override
				public void onClick() {
					loadOrders();
				}
			});
			return;
		}

		String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
		// Without a stored key no request is made; the app exits through DataError instead.
		if (TextUtils.isEmpty(key)){
			DataError.exitApp(mActivity);
			return;
		}

		OkHttpResUtils.post().url(IP.VIP_ORDER_LIST)
				.addParams("key", key)
				.addParams("userId",SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
				.build().execute(new ResultResCallBack<OrderListModel>() {

			@Override
			public void onResponse(OrderListModel response, int id) {

				// Code 0 means success; data may still be null or empty, which shows the empty
				// view instead of the list.
				int code = response.getCode();
				if (code==0) {
					if (response.getData() != null && response.getData().size() > 0) {
						orders = response.getData();
						lv.setAdapter(new OrderAdapter());
						llLoading.showContent();
					} else {
						llLoading.showEmpty("您还没有订单");
					}

				} else {
					// This exact message makes the app exit through DataError.exitApp without
					// showing the error view.
					if (response!=null&&response.getMsg()!=null&&response.getMsg().equals("无权限访问!")){
						DataError.exitApp(mActivity);
						return;
					}
					if (!TextUtils.isEmpty(response.getMsg())) {
						ToastUtils.showToastLong(mActivity, response.getMsg()+"");
					}
					llLoading.showError("查询失败!", new LoadingLayout.OnReloadListener() {
						@Override
						public void onClick() {
							loadOrders();
						}
					});
				}

			}

			@Override
			public void onError(Call call, Exception e, int id) {
				// Transport failures only produce a toast: timeouts and refused connections get
				// fixed texts, any other exception its message.
				e.printStackTrace();
				if (e instanceof SocketTimeoutException) {
					ToastUtils.showToastLong(mActivity, "网络连接超时");
				} else if (e instanceof ConnectException) {
					ToastUtils.showToastLong(mActivity, "网络连接失败");
				} else
					ToastUtils.showToastLong(mActivity, e.getMessage()+"");
			}
		});

	}

	public class OrderAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return orders.size();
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
		public View getView(int positions, View convertView, ViewGroup parent) {
			View v=convertView;
			ViewHolder holder;

			// A recycled view without a holder tag is dropped so a fresh row is inflated.
			if (v!=null){
				if (v.getTag()==null){
					v=null;
				}

			}

			if (v==null){
				holder=new ViewHolder();
				v=View.inflate(parent.getContext(), R.layout.item_vip_order, null);
//订单号
				holder.orderNo =(TextView) v.findViewById(R.id.tv_number);
//类型
				holder.chargeType =(TextView) v.findViewById(R.id.charge_type);
//价格
				holder.price=(TextView) v.findViewById(R.id.price);
//支付方式
				holder.payType =(TextView) v.findViewById(R.id.tvPayType);
//到期日期
				holder.expireDate=(TextView) v.findViewById(R.id.expire_date);
//购买日期
				holder.buyDate=(TextView) v.findViewById(R.id.buy_date);
//订单状态
				holder.statusIcon=(ImageView) v.findViewById(R.id.status_icon);
				// Storing the holder on the row lets later reuse skip the findViewById calls.
				v.setTag(holder);
			}else {
				holder=(ViewHolder) v.getTag();
			}




			OrderListModel.DataBean dataBean = orders.get(positions);
			// Status 3 picks the first icon; every other status shows the second.
			if (orders.get(positions).getStatus()==3){
				holder.statusIcon.setBackgroundResource(R.drawable.zd_list_kt);
			}else {
				holder.statusIcon.setBackgroundResource(R.drawable.zd_list_wkt);
			}
			holder.buyDate.setText("购买日期: "+ TimeUtils.getDateToTextTwo(""+orders.get(positions).getCreateTime()));
			holder.expireDate.setText("到期日期: "+ TimeUtils.getDateToTextTwo(""+orders.get(positions).getEndTime()));
			holder.price.setText("¥ "+orders.get(positions).getTotalMoney());
			holder.orderNo .setText("订单号: "+orders.get(positions).getOrderNo());
			// Pay type 1 shows the first label and any other value, including unknown ones, the
			// second.
			if (orders.get(positions).getPayType()==1){
				holder.payType.setText("支付宝");
			}else {
				holder.payType.setText("微信");
			}
			// Charge types 1 and 2 map to the first two labels; any other value shows the third.
			if (orders.get(positions).getChargeType()==1){
				holder.chargeType .setText("月度置顶");
			} else if (orders.get(positions).getChargeType()==2){
				holder.chargeType .setText("季度置顶");
			}else {
				holder.chargeType .setText("年度置顶");
			}
			return v;
		}

		public class ViewHolder {
			public TextView chargeType;
			public TextView expireDate;
			public TextView buyDate;
			public TextView price;
			public TextView payType;
			public TextView orderNo;
			public ImageView statusIcon;
		}

	}

}
