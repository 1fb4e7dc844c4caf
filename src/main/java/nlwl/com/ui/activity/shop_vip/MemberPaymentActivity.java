/*
 * Runs the member purchase screen. getData loads three product lists and binds each to its own
 * grid; tapping an item selects it and clears the other two grids, then opens a price sheet. The
 * sheet starts either a WeChat Pay request through the WeChat open SDK or an Alipay order through
 * the Alipay SDK. Alipay results come back through payHandler, while WeChat results arrive as
 * EventBus events handled in EventBus(). After a successful payment a success sheet opens, and
 * dismissing it reloads the lists. The state shared along this path is selectedGood, price,
 * goodsNo, goodsTitle and savedPrice.
 */
package nlwl.com.ui.activity.shop_vip;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.melbelor.LoadingOrderLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.LoginVisitorActivity;
import nlwl.com.ui.activity.PrivacyAgreementTwoActivity;
import nlwl.com.ui.activity.partner.PartnerMainActivity;
import nlwl.com.ui.adapter.OptimizationAdapter;
import nlwl.com.ui.adapter.OrderCallphoneAdapter;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.db.data.BuriedPoint.PayloadsBean;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.OptimizationMainModel;
import nlwl.com.ui.model.PayWXModel;
import nlwl.com.ui.model.PayZFBModel;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.PayResult;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.VirtualKeyUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import login.LoginStateUtils;

/**
 * VIp购买界面
 */
public class MemberPaymentActivity extends BaseActivity implements
		OnClickListener {

	/**
	 * ButterKnife fills these views during ButterKnife.bind in onCreate, so they are null before
	 * that call.
	 */
	@BindView(R.id.ll_kt_bg)	public RelativeLayout	llKtBg;
	@BindView(R.id.ib_back)	public ImageButton	ibBack;
	@BindView(R.id.iv_partner)
	public ImageView ivPartner;
	@BindView(R.id.ll_top)
	public LinearLayout lltop;
	@BindView(R.id.ll_good)
	public LinearLayout llgood;
	@BindView(R.id.lol)
	public LoadingOrderLayout lol;
	@BindView(R.id.rv_1)	public RecyclerView	rv1;
	@BindView(R.id.rv_2)	public RecyclerView	rv2;
	@BindView(R.id.rv_3)	public RecyclerView	rv3;
	@BindView(R.id.rl_01)public RelativeLayout rl01;
	/**
	 * This one field holds both the price sheet and the success sheet; each show method replaces
	 * it, so the click listeners inside a sheet dismiss whichever dialog the field points to when
	 * they run.
	 */
	public Dialog priceDialog;
	/**
	 * Created lazily by the first payment attempt and then reused by both payment methods.
	 */
	public DialogLoading loadingDialog;
	/**
	 * The three lists come from the goodsInfo, goodsPacketInfo and goodsPriorityInfo parts of the
	 * response; each is replaced on every successful getData.
	 */
	public List<OptimizationMainModel.DataBean.GoodsInfoBean> topGoods;
	public List<OptimizationMainModel.DataBean.GoodsInfoBean> middleGoods;
	public List<OptimizationMainModel.DataBean.GoodsInfoBean> bottomGoods;
	public OptimizationAdapter topAdapter;
	public OptimizationAdapter middleAdapter;
	public OptimizationAdapter bottomAdapter;
	/**
	 * Item chosen by the last tap in any of the three grids; showPriceDialog, getWXPay and
	 * getZFBPay all read it, so it must be set before the price sheet opens.
	 */
	public OptimizationMainModel.DataBean.GoodsInfoBean selectedGood;
	/**
	 * Copy of price taken when a payment request starts; the WeChat order save and the Alipay
	 * success callback use this copy.
	 */
	public String  savedPrice;
	/**
	 * Set in onStart and read in onStop to measure how long the page stayed visible.
	 */
	public long startTime;
	/**
	 * Price text of the item last shown in the price sheet; both analytics payloads report it as
	 * the "Price" value.
	 */
	public String price = "";
	/**
	 * goodsNo and goodsTitle are captured from selectedGood when a payment starts, so later
	 * callbacks still see the item that was actually paid for.
	 */
	public String goodsNo;
	public String goodsTitle;
	/**
	 * 支付宝支付结果
	 */
	@SuppressLint("HandlerLeak")
	public Handler payHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// msg.obj is the result map from PayTask.payV2, posted by the background thread in
			// getZFBPay; since this Handler was created with the activity on the main thread, the
			// toasts and dialogs below run on the UI thread.
			PayResult payResult = new PayResult((Map<String, String>) msg.obj);
			String resultInfo = payResult.getResult();
			String resultStatus = payResult.getResultStatus();
			// 判断resultStatus 为9000则代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				Toast.makeText(MemberPaymentActivity.this, "支付成功!",
						Toast.LENGTH_LONG).show();
				// On success the success sheet is shown, the saved order details are passed to
				// LoginStateUtils.onPaySuccess, and a click event is logged with Feedback 1.
				showPaySuccessDialog();
				  ArrayList<BuriedPoint.PayloadsBean> paramC = new ArrayList<>();
				  PayloadsBean payloadsBeanc = new PayloadsBean("Price",price);
				  paramC.add(payloadsBeanc);
				  PayloadsBean payloadsBeanc2 = new PayloadsBean("Feedback", 1+"");
				  paramC.add(payloadsBeanc2);
	              LoginStateUtils.onPaySuccess(MemberPaymentActivity.this,goodsNo,goodsTitle,savedPrice);
				  BuriedPointUtils.clickBuriedPointDetails(mActivity,"Inter_Preferred_Company","PickSev_Buy_Click","click",paramC);
			} else {
				Toast.makeText(MemberPaymentActivity.this, "支付失败!",
						Toast.LENGTH_LONG).show();
				  // Any status other than "9000", including cancellation, lands here and is logged
				  // with Feedback 0.
				  ArrayList<BuriedPoint.PayloadsBean> paramH = new ArrayList<>();
				  PayloadsBean payloadsBeanh = new PayloadsBean("Price",price);
				  paramH.add(payloadsBeanh);
				  PayloadsBean payloadsBeanh2 = new PayloadsBean("Feedback", 0+"");
				  paramH.add(payloadsBeanh2);
				  BuriedPointUtils.clickBuriedPointDetails(mActivity,"Inter_Preferred_Company","PickSev_Buy_Click","click",paramH);
			}
		};
	};
	/**
	 * Both flags are set only in onCreate; when either is true, back navigation goes through
	 * goHome.
	 */
	public boolean fromPush=false;
	public boolean fromAdvert=false;
	/**
	 * Handles only the strings "paySuccess" and "payError"; the two checks are independent, and
	 * any other string is ignored. The WeChat result is handled here because getWXPay only sends
	 * the request.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void EventBus(EventModel model) {
		if (model.getStr().equals("paySuccess")) {
			showPaySuccessDialog();
			  ArrayList<BuriedPoint.PayloadsBean> paramS = new ArrayList<>();
			  PayloadsBean payloadsBeans = new PayloadsBean("Price",price);
			  paramS.add(payloadsBeans);
			  PayloadsBean payloadsBeans2 = new PayloadsBean("Feedback", 1+"");//保存支付结果参数 1成功
			  paramS.add(payloadsBeans2);
			  BuriedPointUtils.clickBuriedPointDetails(mActivity,"Inter_Preferred_Company","PickSev_Buy_Click","click",paramS);
		}
		if (model.getStr().equals("payError")) {
			  ArrayList<BuriedPoint.PayloadsBean> paramF = new ArrayList<>();
			  PayloadsBean payloadsBeanf = new PayloadsBean("Price",price);
			  paramF.add(payloadsBeanf);
			  PayloadsBean payloadsBeanf2 = new PayloadsBean("Feedback", 0+"");//保存点击支付结果参数 0失败
			  paramF.add(payloadsBeanf2);
			  BuriedPointUtils.clickBuriedPointDetails(mActivity,"Inter_Preferred_Company","PickSev_Buy_Click","click",paramF);
		}
	}
	/**
	 * 初始化数据
	 */
	@SuppressLint("NewApi")
	public final void getData(){
		// Shows the loading state first. With no network, a toast is shown and an error view whose
		// retry calls getData again; with no stored key, the app exits through DataError.exitApp.
		// Otherwise the main data is posted with the key.
		lol.showLoading();
		if (!NetUtils.isConnected(mActivity)) {
			ToastUtils.showToastLong(mActivity, "网络不可用");
			lol.showError(new LoadingOrderLayout.OnRetryClickListener() {
				@Override
				public void onClick() {
					getData();
				}
			});
			return;
		}
		String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
		if(TextUtils.isEmpty(key)){
			DataError.exitApp(mActivity);
			return;
		}
		OkHttpResUtils.post().url(IP.OPTIMIZATION_MAIN_NEW)
				.addParams("key", key)
				.build().execute(new ResultResCallBack<OptimizationMainModel>() {
			@Override
			public void onResponse(OptimizationMainModel response, int id) {
				// The lists are rebuilt only when code is 0 and data is present; a message of
				// "无权限访问!" exits the app, and code 1 shows the message with a retry view.
				if(response.getCode()==0&&response.getData()!=null) {
					if(!TextUtils.isEmpty(response.getData().getMemberImg())){
						Glide.with(mActivity).load(response.getData().getMemberImg()).into((ImageView) mActivity.findViewById(R.id.iv_memberimg));
					}
					// Replacing the lists discards any earlier selection flags, which is how a
					// reload after payment starts with nothing selected.
					topGoods=response.getData().getGoodsInfo();
					middleGoods=response.getData().getGoodsPacketInfo();
					bottomGoods=response.getData().getGoodsPriorityInfo();
					// Column count is 3 when there are more than two items, otherwise the item
					// count, but at least 1, because GridLayoutManager rejects a span below 1. For
					// example, 5 items give 3 columns, 2 give 2 and 0 give 1.
					rv1.setLayoutManager(new GridLayoutManager(mActivity, topGoods.size()>2?3:Math.max(1,topGoods.size())));
					// Each grid's listener follows the same rule: mark the tapped index
					// (postion_pay) as selected, clear the flags in the other two lists, refresh
					// all three adapters, then open the price sheet. For example, tapping the
					// second middle item sets middleGoods[1] as selected and clears every top and
					// bottom item. The listener reads middleAdapter and bottomAdapter only when a
					// tap happens, so they are already assigned below by then.
					topAdapter=new OptimizationAdapter(topGoods, new OrderCallphoneAdapter.OrderCallphonePositionListener() {
						@Override
						public void getPostion(int position, int postion_pay) {
							selectedGood=topGoods.get(postion_pay);
							for(int i=0;i<topGoods.size();i++){
								if(postion_pay==i){
									topGoods.get(i).setSelecter(true);
									selectedGood=topGoods.get(i);
								}else{
									topGoods.get(i).setSelecter(false);
								}
							}
							topAdapter.notifyDataSetChanged();
							for(int i=0;i<middleGoods.size();i++){
								middleGoods.get(i).setSelecter(false);
							}
							for(int i=0;i<bottomGoods.size();i++){
								bottomGoods.get(i).setSelecter(false);
							}
							middleAdapter.notifyDataSetChanged();
							bottomAdapter.notifyDataSetChanged();
							//弹出支付的popu
							showPriceDialog();
						}
					});
					rv1.setAdapter(topAdapter);
					rv2.setLayoutManager(new GridLayoutManager(mActivity, middleGoods.size()>2?3:Math.max(1,middleGoods.size())));
					middleAdapter=new OptimizationAdapter(middleGoods, new OrderCallphoneAdapter.OrderCallphonePositionListener() {
						@Override
						public void getPostion(int position, int postion_pay) {
							selectedGood=middleGoods.get(postion_pay);
							for(int i=0;i<middleGoods.size();i++){
								if(postion_pay==i){
									middleGoods.get(i).setSelecter(true);
									selectedGood=middleGoods.get(i);
								}else{
									middleGoods.get(i).setSelecter(false);
								}
							}
							middleAdapter.notifyDataSetChanged();
							for(int i=0;i<topGoods.size();i++){
								topGoods.get(i).setSelecter(false);
							}
							topAdapter.notifyDataSetChanged();
							for(int i=0;i<bottomGoods.size();i++){
								bottomGoods.get(i).setSelecter(false);
							}
							bottomAdapter.notifyDataSetChanged();
							//弹出支付的popu
							showPriceDialog();
						}
					});
					rv2.setAdapter(middleAdapter);
					rv3.setLayoutManager(new GridLayoutManager(mActivity,
							middleGoods.size()>2? 3: bottomGoods.size()));
					bottomAdapter=new OptimizationAdapter(bottomGoods, new OrderCallphoneAdapter.OrderCallphonePositionListener() {
						@Override
						public void getPostion(int position, int postion_pay) {
							selectedGood=bottomGoods.get(postion_pay);
							for(int i=0;i<bottomGoods.size();i++){
								if(postion_pay==i){
									bottomGoods.get(i).setSelecter(true);
									selectedGood=bottomGoods.get(i);
								}else{
									bottomGoods.get(i).setSelecter(false);
								}
							}
							bottomAdapter.notifyDataSetChanged();
							for(int i=0;i<middleGoods.size();i++){
								middleGoods.get(i).setSelecter(false);
							}
							middleAdapter.notifyDataSetChanged();
							for(int i=0;i<topGoods.size();i++){
								topGoods.get(i).setSelecter(false);
							}
							topAdapter.notifyDataSetChanged();
							//弹出支付的popu
							showPriceDialog();
						}
					});
					rv3.setAdapter(bottomAdapter);
					// The content view is shown only after all three adapters are attached.
					lol.showContent();
				}else if(response!=null&&response.getMsg()!=null&&response.getMsg().equals("无权限访问!")){
					DataError.exitApp(mActivity);
				}else if(response.getCode()==1){
					ToastUtils.showToastLong(mActivity,response.getMsg()+"");
					lol.showError(new LoadingOrderLayout.OnRetryClickListener() {
						@Override
						public void onClick() {
							getData();
						}
					});
				}
			}

			// Network failures map to specific toasts; any other exception shows its message, and
			// every case offers a retry through getData.
			@Override
			public void onError(Call call, Exception e, int id) {
				e.printStackTrace();
				if (e instanceof SocketTimeoutException) {
					//判断超时异常
					ToastUtils.showToastLong(mActivity, "网络连接超时");
				} else if (e instanceof ConnectException) {
					//判断连接异常
					ToastUtils.showToastLong(mActivity, "网络连接失败");
				} else {
					ToastUtils.showToastLong(mActivity, e.getMessage() + "");
				}
				lol.showError(new LoadingOrderLayout.OnRetryClickListener() {
					@Override
					public void onClick() {
						getData();
					}
				});
			}
		});
	}

	/**
	 * Registers with EventBus before the login check, so the unregister in onDestroy always has a
	 * matching registration.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_payment);
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		ButterKnife.bind(this);
		EventBus.getDefault().register(this);
		// When the inherited isLogin() returns true, setup stops here: no data is loaded and the
		// two header listeners are not attached.
		if (isLogin()) {
			return;
		}
		// A launch with type "push" requires a stored key; without one it opens
		// LoginVisitorActivity and finishes this screen, otherwise it marks fromPush.
		if(getIntent().getStringExtra("type")!=null&&getIntent().getStringExtra("type").equals("push")){
			if(TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("key"))){
				startActivity(new Intent(mActivity,LoginVisitorActivity.class));
				finish();
				return;
			}else{
				fromPush=true;
			}
		}
		getData();
		// Any non-null "advertistype" extra marks the launch as coming from an advert, whatever
		// its value.
		if(getIntent().getStringExtra("advertistype")!=null){
			fromAdvert=true;
		}
		lltop.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(mActivity, ShopVipMainActivity.class));
			}
		});
		//商品优化
		llgood.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(mActivity, ShopOptimizationActivity.class));
			}
		});

	}
	@Override
	public void onBackPressed() {
		// For push or advert launches goHome runs first; super.onBackPressed still runs afterwards
		// and closes this screen.
		if(fromAdvert||fromPush){
			goHome();
		}
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_partner://伴侣
				mActivity.startActivity(new Intent(mActivity, PartnerMainActivity.class));
				break;
			// The back button goes through onBackPressed, so it follows the same push and advert
			// routing.
			case R.id.ib_back:
				onBackPressed();
				break;
			case R.id.ll_shop_label:
				mActivity.startActivity(new Intent(mActivity,AddShopLabelActivity.class).putExtra("rukou",2));
				break;
			default:
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters the subscriber registered in onCreate and logs a back click on every
		// destroy, whatever the reason for it.
		EventBus.getDefault().unregister(this);
		  BuriedPointUtils.clickBuriedPoint(mActivity,"Inter_Preferred_Company","PickSev_Back_Click","click");
	}

	/**
	 * 微信支付
	 */
	public final void getWXPay() {
		// Requires a network connection and a stored key; it shows the shared loading dialog
		// before checking the key. Province and city fall back to empty strings when they are not
		// stored. payType "2" marks this request as the WeChat one, and getZFBPay sends "1".
		if (!NetUtils.isConnected(mActivity)) {
			ToastUtils.showToastLong(mActivity, "网络不可用");
			return;
		}
		if (loadingDialog == null) {
			loadingDialog = new DialogLoading(mActivity);
			loadingDialog.show();
		} else
			loadingDialog.show();
		// selectedGood must be non-null here, which holds when this is reached from the price
		// sheet after a grid tap.
		String priceListId = selectedGood.getGoodsNo();
		String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
		if(TextUtils.isEmpty(key)){
			DataError.exitApp(mActivity);
			return;
		}
		// Runs before the request is built; a price that is not a number makes Double.valueOf
		// throw, and the request is then never sent.
		parsePrice(selectedGood);
		PostResFormBuilder postgoProces = OkHttpResUtils.post()
				.url(IP.VIP_WX)
				.addParams("key", key)
				.addParams("appSource", "1")
				.addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province"))?"":SharedPreferencesUtils.getInstances(mActivity).getString("province"))
				.addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city"))?"":SharedPreferencesUtils.getInstances(mActivity).getString("city"))
				.addParams("priceListId", priceListId)
				.addParams("userId",SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
				.addParams("payType", "2")
				.addParams("body", "VIP付款")
				.addParams("subject", "VIP付款")
				.addParams("userType",SharedPreferencesUtils.getInstances(mActivity).getString("type"));
		// Order details are captured before the asynchronous call so the response handler saves
		// the item that was requested, even if the selection changes meanwhile.
		this.goodsNo=priceListId;
		this.goodsTitle=selectedGood.getTitle();
		savedPrice=price;
		postgoProces.build().execute(new ResultResCallBack<PayWXModel>() {
			@Override
			public void onError(Call call, Exception e, int id) {
				if (e instanceof SocketTimeoutException) {
					// 判断超时异常
					ToastUtils.showToastLong(mActivity, "网络连接超时");
				} else if (e instanceof ConnectException) {
					// 判断连接异常
					ToastUtils.showToastLong(mActivity, "网络连接失败");
				} else {
					ToastUtils.showToastLong(mActivity, e.getMessage() + "");
				}
				loadingDialog.dismiss();
			}

			@Override
			public void onResponse(PayWXModel response, int id) {
				// The loading dialog is dismissed on every response and on every error, before the
				// result is inspected.
				loadingDialog.dismiss();
				if (response.getCode()==0&&response.getData()!=null) {
					// The payment request is built from partnerId, prepayId, nonceStr, timeStamp
					// and sign returned by the server, with a fixed package value; sendReq only
					// hands it to the WeChat app, and the outcome arrives later through
					// EventBus().
					IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "WX_APP_ID_PLACEHOLDER");
					api.registerApp("WX_APP_ID_PLACEHOLDER");
					PayReq data = new PayReq();
					data.appId = "WX_APP_ID_PLACEHOLDER";
					data.partnerId = response.getData().getPartnerid();
					data.prepayId = response.getData().getPrepayid();
					data.packageValue = "Sign=WXPay";// 固定参数
					data.nonceStr = response.getData().getNoncestr();
					data.timeStamp = response.getData().getTimestamp();
					data.sign = response.getData().getSign();
					// After the request is sent, goodsNo, goodsTitle and savedPrice are stored
					// through saveOrderMsg.
					api.sendReq(data);
					//需要将订单号保存
					SharedPreferencesUtils.getInstances(getApplicationContext()).saveOrderMsg(goodsNo,goodsTitle,savedPrice);
				} else if(response!=null&&response.getMsg()!=null&&response.getMsg().equals("无权限访问!")){
					DataError.exitApp(mActivity);
				}else {
					if (!TextUtils.isEmpty(response.getMsg())) {
						ToastUtils.showToastLong(mActivity, response.getMsg() + "");
					}
				}
			}
		});
	}

	/**
	 * Follows the same checks as getWXPay but captures the order details before the key check and
	 * sends payType "1". On success it gets an order string from the server and passes it to the
	 * Alipay SDK.
	 */
	public final void getZFBPay(){
		if (!NetUtils.isConnected(mActivity)) {
			ToastUtils.showToastLong(mActivity, "网络不可用");
			return;
		}
		if (loadingDialog == null) {
			loadingDialog = new DialogLoading(mActivity);
			loadingDialog.show();
		} else
			loadingDialog.show();
		// priceListId and goodsNo get the same value in one assignment chain.
		String priceListId = this.goodsNo=selectedGood.getGoodsNo();
		this.goodsTitle=selectedGood.getTitle();
		savedPrice=price;
		parsePrice(selectedGood);
		String key=SharedPreferencesUtils.getInstances(mActivity).getString("key");
		if(TextUtils.isEmpty(key)){
			DataError.exitApp(mActivity);
			return;
		}
		OkHttpResUtils.post().url(IP.VIP_ZFB).addParams("key", key).addParams("priceListId",
				priceListId)
				.addParams("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
				.addParams("payType", "1")
				.addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province"))?"":SharedPreferencesUtils.getInstances(mActivity).getString("province"))
				.addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city"))?"":SharedPreferencesUtils.getInstances(mActivity).getString("city"))
				.addParams("body", "VIP付款")
				.addParams("subject", "VIP付款")
				.addParams("appSource", "1")
				.addParams("userType",SharedPreferencesUtils.getInstances(mActivity).getString("type"))
				.build().execute(new ResultResCallBack<PayZFBModel>() {
			@Override
			public void onError(Call call, Exception e, int id) {
				if (e instanceof SocketTimeoutException) {
					// 判断超时异常
					ToastUtils.showToastLong(mActivity, "网络连接超时");
				} else if (e instanceof ConnectException) {
					// 判断连接异常
					ToastUtils.showToastLong(mActivity, "网络连接失败");
				} else {
					ToastUtils.showToastLong(mActivity, e.getMessage() + "");
				}
				loadingDialog.dismiss();
			}

			@Override
			public void onResponse(PayZFBModel response, int id) {
				loadingDialog.dismiss();
				// The server's data body is the order string passed unchanged to payV2.
				if (response.getCode()==0&&response.getData()!=null) {
					{
						final String orderInfo = response.getData().getBody();
						// payV2 blocks until the user finishes in Alipay, so it runs on a new
						// thread, and its result map travels back to the main thread through
						// payHandler.
						final Runnable payRunnable = new Runnable() {
							@Override
							public void run() {
								// 构造PayTask 对象
								PayTask alipay = new PayTask(MemberPaymentActivity.this);
								// 调用支付接口，获取支付结果
								Map<String, String> result = alipay.payV2(orderInfo, true);
								Message msg = new Message();
								msg.what = 123;
								msg.obj = result;
								payHandler.sendMessage(msg);
							}
						};
						Thread payThread = new Thread(payRunnable);
						payThread.start();
					}
				} else if(response!=null&&response.getMsg()!=null&&response.getMsg().equals("无权限访问!")){
					DataError.exitApp(mActivity);
				}
				else {
					if (!TextUtils.isEmpty(response.getMsg())) {
						ToastUtils.showToastLong(mActivity, response.getMsg() + "");
					}
				}
			}
		});
	}

	/**
	 * Builds a new bottom sheet on each call, showing selectedGood's price and recording that
	 * price in the price field. The WeChat and Alipay buttons each dismiss the sheet before
	 * starting their payment, and the terms link opens the agreement screen without closing the
	 * sheet.
	 */
	public final void showPriceDialog() {
		priceDialog = null;
		priceDialog = new Dialog(mActivity, R.style.Theme_AppCompat_NoActivityBar);
		priceDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
			}
		});
		LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.popu_recharge, null);
		TextView textView =linearLayout.findViewById(R.id.tv_price);
		textView.setText(selectedGood.getPrice());
		// This value is copied to savedPrice when a payment starts and is reported in the
		// analytics payloads.
		price=selectedGood.getPrice();
		linearLayout.findViewById(R.id.ll_pay_back).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (priceDialog.isShowing()) {
					priceDialog.dismiss();
				}
			}
		});
		linearLayout.findViewById(R.id.ll_wxpay).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (priceDialog.isShowing()) {
					priceDialog.dismiss();
				}
				getWXPay();
			}
		});
		linearLayout.findViewById(R.id.ll_alipay).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (priceDialog.isShowing()) {
					priceDialog.dismiss();
				}
				getZFBPay();
			}
		});
		linearLayout.findViewById(R.id.tv_tiaokuan).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(mActivity,PrivacyAgreementTwoActivity.class));
			}
		});
		priceDialog.setContentView(linearLayout);
		// A touch outside the sheet closes it with no payment started, because its dismiss
		// listener does nothing.
		priceDialog.setCanceledOnTouchOutside(true);
		Window window = priceDialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.bottom_dialog_animation);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.x = 0;
		lp.y = -100;// 设置dialog距离底部的距离
		// The sheet spans the full screen width in pixels; its height is 270dp, plus the
		// navigation bar height when that bar is shown, so the buttons stay above it.
		lp.width = this.getResources().getDisplayMetrics().widthPixels;
		if(VirtualKeyUtils.isNavigationBarShow(mActivity)){
			lp.height = DensityUtil.dip2px(mActivity,270)+VirtualKeyUtils.getNavigationBarHeight(mActivity);
		}else{
			lp.height = DensityUtil.dip2px(mActivity,270);
		}
		window.setAttributes(lp);
		priceDialog.show();
	}
	/**
	 * 支付成功后的dialog
	 */
	public final void showPaySuccessDialog() {
		// Replaces priceDialog with a 250dp success sheet, sized the same way as the price sheet.
		priceDialog = null;
		priceDialog = new Dialog(mActivity, R.style.Theme_AppCompat_NoActivityBar);
		priceDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				// Dismissing the success sheet, by its back button or an outside touch, posts
				// "goumaiSuccess" and reloads the lists through getData.
				EventBus.getDefault().post(new EventModel("goumaiSuccess","3333333"));
				getData();
			}
		});
		LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.popu_pay_success, null);
		linearLayout.findViewById(R.id.ll_pay_back).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (priceDialog.isShowing()) {
					priceDialog.dismiss();
				}
			}
		});
		priceDialog.setContentView(linearLayout);
		priceDialog.setCanceledOnTouchOutside(true);
		Window window = priceDialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.bottom_dialog_animation);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.x = 0;
		lp.y = -100;// 设置dialog距离底部的距离
		lp.width = this.getResources().getDisplayMetrics().widthPixels;
		if(VirtualKeyUtils.isNavigationBarShow(mActivity)){
			lp.height = DensityUtil.dip2px(mActivity,250)+VirtualKeyUtils.getNavigationBarHeight(mActivity);
		}else{
			lp.height = DensityUtil.dip2px(mActivity,250);
		}
		window.setAttributes(lp);
		priceDialog.show();
		// The "pre" preference is set to 1 the first time a success sheet is shown; later calls
		// leave it unchanged.
		int pre=SharedPreferencesUtils.getInstances(this).getInt("pre",0);
		if(pre==0){
			SharedPreferencesUtils.getInstances(this).putInt("pre",1);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Each visible period is timed on its own, since onStart resets this on every return to
		// the foreground.
		startTime=System.currentTimeMillis();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Reports the visible time in milliseconds; for example, a start at 10000 and a stop at
		// 25000 report 15000.
		long stopTime=System.currentTimeMillis();
		BuriedPointUtils.residenceTimeBuriedPoint(mActivity,"Inter_Preferred_Company","PickSevPage_View","view",stopTime-startTime);
	}

	public final void parsePrice(OptimizationMainModel.DataBean.GoodsInfoBean bean){
		// Parses only a non-null item with a non-empty price string; a non-numeric string makes
		// Double.valueOf throw NumberFormatException.
		if(bean!=null&&!TextUtils.isEmpty(bean.getPrice())){
			double parsePriceResult=Double.valueOf(bean.getPrice());
		}
	}
}
