/*
 * Shows one shop product, picked by the "id" intent extra, and lets the user visit its store, open
 * the cart, add the first SKU to the cart or order it directly. onCreate binds the views and calls
 * getData; its response is stored in goodsDetails and rendered by initView. Taps go through
 * onClick, which ignores everything but back until details with a SKU and a store exist. The buy
 * and cart buttons open the quantity sheet, which routes through isAddCart to addToCart or
 * placeOrder. The cart count lives in goodsDetails' cart object and is redrawn by updateCartBadge
 * after an add and after returning to the page.
 */
package nlwl.com.ui.shoppingmall;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.youth.banner.listener.OnBannerListener;

import com.bumptech.glide.request.RequestOptions;

import io.rong.imkit.R;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.RequestBuilder;

import money.MoneyUtils;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.custom.Banner2;
import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.shoppingmall.adapter.GoodsChanshuAdapter;
import nlwl.com.ui.shoppingmall.model.CartAddModel;
import nlwl.com.ui.shoppingmall.model.CartCountModel;
import nlwl.com.ui.shoppingmall.model.GoodsDetailsModel;
import nlwl.com.ui.shoppingmall.model.OrderListModel;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ImageNumberAdapter;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.VirtualKeyUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;
import nlwl.lanaer.ui.pagerpreviewlib.PagerPreviewActivity;

import okhttp3.Call;

import preview.ImageItem;

/**
 * Every purchase, cart and analytics path here uses only the SKU at index 0 of
 * goodsDetails.getSkus(); other SKUs are never read.
 */
public class GoodsDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.banner)
    public Banner2 banner;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_explain)
    public TextView tvExplain;
    @BindView(R.id.tv_guanzhu)
    public TextView tvGuanzhu;
    @BindView(R.id.iv_guanzhu)
    public ImageView ivGuanzhu;
    @BindView(R.id.rv_chanshu)
    public RecyclerView rvChanshu;
    @BindView(R.id.rv_pingjia)
    public RecyclerView rvPingjia;
    @BindView(R.id.tv_pingjia_number)
    public TextView tvPingjiaNumber;
    @BindView(R.id.tv_pingjia_more)
    public TextView tvPingjiaMore;
    @BindView(R.id.ll_web)
    public LinearLayout llWeb;
    @BindView(R.id.iv_shop)
    public ImageView ivShop;
    @BindView(R.id.tv_shop_name)
    public TextView tvShopName;
    @BindView(R.id.tv_jindian)
    public TextView tvJindian;
    @BindView(R.id.tv_dianpu_msg)
    public TextView tvDianpuMsg;
    @BindView(R.id.cl_dianpu)
    public ConstraintLayout clDianpu;
    @BindView(R.id.cl_gouwuche)
    public ConstraintLayout clGouwuche;
    @BindView(R.id.btn_gouwuche)
    public Button btnGouwuche;
    @BindView(R.id.btn_goumai)
    public Button btnGoumai;
    @BindView(R.id.ib_share)
    public ImageButton ibShare;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.btn_guanzhu)
    public LinearLayout btnGuanzhu;
    /**
     * Image URLs of the first SKU, shown in the banner and read again when a banner image is
     * tapped to build the preview list.
     */
    public List<String> imageUrls = new ArrayList<>();
    /**
     * Created only when the product has an HTML description, so it stays null otherwise and the
     * lifecycle methods must null-check it.
     */
    public AgentWeb agentWeb;
    /**
     * Null until the details request succeeds. onClick, updateCartBadge, addToCart, placeOrder and
     * showSkuDialog all read it without loading it themselves.
     */
    public GoodsDetailsModel.DataBean goodsDetails;
    /**
     * Built in initView and reused by showSkuDialog for the SKU thumbnail. The dialog can only
     * open after initView has passed its SKU check, so this is set by then.
     */
    public RequestOptions requestOptions;
    /**
     * Purchase quantity shared by every opening of the quantity sheet, so the last chosen value is
     * shown again the next time the sheet opens.
     */
    public int quantity = 1;
    /**
     * Set by the cart or buy button just before showSkuDialog. The sheet's submit button reads it
     * to choose addToCart (true) or placeOrder (false).
     */
    public boolean isAddCart = false;
    public WebChromeClient chromeClient;
    /**
     * Replaced with a new Dialog on each showSkuDialog call. The sheet's own listeners close it
     * through this field.
     */
    public Dialog skuDialog;
    /**
     * Product id from the "id" intent extra. getData and addToCart both set it, and the analytics
     * payloads send it as "PID".
     */
    public String goodsId;
    /**
     * Blocks a second add-to-cart request while one is in flight. Both callbacks of the request
     * clear it.
     */
    public boolean cartRequesting = false;

    // 商品详情展示时长
    public long pageStartTime = 0;

    /**
     * Fetches the product details. A missing network returns silently, and a missing login key
     * logs the user out before the id is even checked. The id is appended to the URL and the key
     * is sent as a form parameter. Only a success with code 0 and non-null data renders the page.
     */
    public void getData() {
        goodsId = getIntent().getStringExtra("id");

        if (!NetUtils.isConnected(mActivity)) {
            return;
        }

        String key = SharedPreferencesUtils.getInstances(mActivity)
                .getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        if (TextUtils.isEmpty(goodsId)) {
            return;
        }

        // The details endpoint takes the product id as a URL suffix, e.g. id "42" gives
        // IP.SHOP_GOODS_DETAILS + "42".
        OkHttpResUtils.post().url(IP.SHOP_GOODS_DETAILS + goodsId).addParams_2("key", key).build().execute(new ResultResCallBack<GoodsDetailsModel>() {
            @Override
            public void onResponse(GoodsDetailsModel response, int id) {
                if (response.getCode() == 0 && response.getData() != null) {
                    goodsDetails = response.getData();
                    initView();
                } else {
                    // Matching this exact server message is treated as an expired or invalid login
                    // and ends the session. Any other code-1 message is only shown as a long
                    // toast.
                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    } else {
                        if (response.getCode() == 1 && !TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, response.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed details request is only logged. The page stays empty, and onClick keeps
                // ignoring every button except back.
                e.printStackTrace();
            }

        });
    }

    /**
     * Fills the page from goodsDetails. Everything, including the cart badge, is drawn only when
     * at least one SKU exists, so a product with no SKUs leaves all views blank.
     */
    public final void initView() {
        if (goodsDetails.getSkus().size() > 0) {
            imageUrls = goodsDetails.getSkus().get(0).getImages();

            // Numbered image adapter replaces the indicator dots, which are removed on the next
            // line.
            banner.setAdapter(new ImageNumberAdapter(imageUrls));
            banner.removeIndicator();
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // The preview list is rebuilt from imageUrls on each tap, and the tapped
                    // position is passed along as the page to show first.
                    ArrayList<ImageItem> list_item_index = new ArrayList<>();
                    for (int i = 0; i < imageUrls.size(); i++) {
                        list_item_index.add(new ImageItem(imageUrls.get(i)));
                    }

                    Intent intent = new Intent(mActivity, PagerPreviewActivity.class);
                    intent.putExtra("datas", list_item_index); // 预览图片列表
                    intent.putExtra("postion", position); // 要默认显示第几个
                    mActivity.startActivity(intent);
                }
            });
            banner.start();

            // Price is shown as the server's string for the first SKU, unformatted, with empty
            // text when it is null.
            tvPrice.setText(goodsDetails.getSkus().get(0).getPrice() != null ? goodsDetails.getSkus().get(0).getPrice() : "");
            tvTitle.setText(goodsDetails.getTitle() != null ? goodsDetails.getTitle() : "");

            tvExplain.setText(goodsDetails.getSubTitle() != null ? goodsDetails.getSubTitle() : "");

            // A follow value of 1 means followed. Both the label and the icon switch on that same
            // test.
            tvGuanzhu.setText(goodsDetails.getFollow() == 1 ? "已关注" : "关注");
            ivGuanzhu.setImageResource(goodsDetails.getFollow() == 1 ? R.drawable.icon_shop_guanzhu_close : R.drawable.icon_shop_guanzhu);

            rvChanshu.setLayoutManager(new LinearLayoutManager(mActivity));
            rvChanshu.setAdapter(new GoodsChanshuAdapter(goodsDetails.getSpecs()));

            // Shared load options: the shoot_thum drawable serves as placeholder and error image,
            // with center crop and a corner radius of 8.
            requestOptions = new RequestOptions()
                    .error(R.drawable.shoot_thum)
                    .placeholder(R.drawable.shoot_thum)
                    .transform(new CenterCropRoundCornerTransform(8));

            // Store logo loads only if a store with a non-empty logo URL exists. Otherwise ivShop
            // keeps its layout image.
            if (goodsDetails.getStore() != null && !TextUtils.isEmpty(goodsDetails.getStore().getStoreLogo())) {
                RequestBuilder<Drawable> request = Glide.with(mActivity)
                        .asDrawable();
                request.load(goodsDetails.getStore().getStoreLogo());
                request.apply(requestOptions)
                        .into(ivShop);
            }

            tvShopName.setText(goodsDetails.getStore() != null && goodsDetails.getStore().getStoreName() != null ? goodsDetails.getStore().getStoreName() : "");

            // Web
            if (!TextUtils.isEmpty(goodsDetails.getDescription())) {
                // Progress is passed straight through. After a title arrives, overscroll is turned
                // off on the WebView.
                chromeClient = new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                    }

                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        view.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
                    }
                };

                // AgentWeb fills llWeb with a WebView and starts on an empty URL. The real content
                // is injected a few lines below as an HTML string.
                agentWeb = AgentWeb.with(this)
                        .setAgentWebParent(llWeb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                        .closeIndicator()
                        .setWebChromeClient(chromeClient)
                        .createAgentWeb()
                        .ready()
                        .go("");

                // Password saving and every form of file access are turned off before any
                // description HTML is loaded.
                agentWeb.getAgentWebSettings().getWebSettings().setSavePassword(false);
                agentWeb.getAgentWebSettings().getWebSettings().setAllowFileAccess(false);
                agentWeb.getAgentWebSettings().getWebSettings().setAllowFileAccessFromFileURLs(false);
                agentWeb.getAgentWebSettings().getWebSettings().setAllowUniversalAccessFromFileURLs(false);

                // The description is HTML text, not a URL. A null base URL loads it with no origin
                // of its own.
                agentWeb.getWebCreator().getWebView().loadDataWithBaseURL(null, goodsDetails.getDescription(), "text/html", "utf-8", null);
            }

            // Needs goodsDetails.getCart() to be non-null, since updateCartBadge dereferences it
            // directly.
            updateCartBadge();
        }
    }

    /**
     * Back works even before details load; every other button is ignored until goodsDetails is
     * set with at least one SKU and a store.
     */
    @SuppressLint("NonConstantResourceId")
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onClick(View v) {

        // 返回
        if (v.getId() == R.id.ib_back) {
            // Back is handled before the details guard below, so the page can be closed while
            // loading or after a failed load.
            GoodsDetailsActivity.this.finish();
        } else {

            // Store, cart and buy actions all read the first SKU and the store, so they wait for
            // details that contain both.
            if (goodsDetails == null || goodsDetails.getSkus().size() == 0 || goodsDetails.getStore() == null) {
                return;
            }

            switch (v.getId()) {

                // 进店
                case R.id.cl_dianpu:
                // The whole store card and its "enter store" label open the same StoreActivity
                // with the store id, logo and name.
                case R.id.tv_jindian:
                    startActivity(new Intent(mActivity, StoreActivity.class)
                            .putExtra("storeId", goodsDetails.getStore().getStoreId())
                            .putExtra("storeLogo", goodsDetails.getStore().getStoreLogo())
                            .putExtra("storeName", goodsDetails.getStore().getStoreName())
                    );

                    // Same action, two analytics events: the label tap reports EnterShop1, the
                    // card tap reports EnterShop2.
                    String event = "ProductDetails_EnterShop2_Click";
                    if (v.getId() == R.id.tv_jindian) {
                        event = "ProductDetails_EnterShop1_Click";
                    }
                    ArrayList<BuriedPoint.PayloadsBean> list = new ArrayList<>();
                    list.add(new BuriedPoint.PayloadsBean("PID", goodsId));
                    list.add(new BuriedPoint.PayloadsBean("SID", goodsDetails.getStore().getStoreId()));
                    list.add(new BuriedPoint.PayloadsBean("ProductSKU", goodsDetails.getSkus().get(0).getSkuId()));
                    list.add(new BuriedPoint.PayloadsBean("ProductPrice", goodsDetails.getSkus().get(0).getPrice()));

                    // The extra ProductPriceDirectly field is added only when market protection is
                    // 1 and its status is 2. The same rule is repeated in every payload below.
                    if (goodsDetails.getMarketProtection() == 1 && goodsDetails.getMarketProtectionStatus() == 2) {
                        list.add(new BuriedPoint.PayloadsBean("ProductPriceDirectly", goodsDetails.getMarketProtectionPrice()));
                    }

                    BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Shop", event, "click", list);
                    break;
                // 加入购物车
                case R.id.btn_gouwuche:
                    // The flag must be set before the sheet opens, because the sheet's submit
                    // button reads it later.
                    isAddCart = true;
                    showSkuDialog();
                    break;
                // 买
                case R.id.btn_goumai:
                    isAddCart = false;
                    showSkuDialog();
                    break;
                // Opens the cart and logs two events: a plain cart click and a detailed one with
                // the product payload.
                case R.id.cl_gouwuche:
                    startActivity(new Intent(mActivity, CartActivity.class));

                    // 埋点开始
                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Shop", "Store_Cart_Click", "click");
                    // 埋点结束

                    // 详情按钮埋点开始
                    String comeName = "ProductDetails_EnterCart_Click";
                    ArrayList<BuriedPoint.PayloadsBean> list1 = new ArrayList<>();
                    list1.add(new BuriedPoint.PayloadsBean("PID", goodsId));
                    list1.add(new BuriedPoint.PayloadsBean("SID", goodsDetails.getStore().getStoreId()));
                    list1.add(new BuriedPoint.PayloadsBean("ProductSKU", goodsDetails.getSkus().get(0).getSkuId()));
                    list1.add(new BuriedPoint.PayloadsBean("ProductPrice", goodsDetails.getSkus().get(0).getPrice()));

                    if (goodsDetails.getMarketProtection() == 1 && goodsDetails.getMarketProtectionStatus() == 2) {
                        list1.add(new BuriedPoint.PayloadsBean("ProductPriceDirectly", goodsDetails.getMarketProtectionPrice()));
                    }

                    BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Shop", comeName, "click", list1);

                    break;
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before getData, because its callback writes to the bound views
        // through initView.
        setContentView(R.layout.activity_goods_details);
        ButterKnife.bind(this);
        getData();
    }

    @Override
    public void onPause() {
        // The WebView is paused only when AgentWeb exists, which needs a loaded product with a
        // description.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onRestart() {
        // Runs when the page comes back from another activity, such as the cart, to pick up count
        // changes made there.
        super.onRestart();
        // 返回页面时刷新购物车数量
        loadCartCount();
    }

    @Override
    public void onResume() {
        // Resumes the description WebView in step with the activity, if one was created.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset on each start, so the dwell time reported in onDestroy covers only the last
        // visible stretch. Start at 1000 ms, stop, restart at 5000 ms, destroy at 8000 ms: 3000 ms
        // is reported.
        pageStartTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        // The WebView cache is cleared before AgentWeb destroys its WebView.
        if (agentWeb != null) {
            agentWeb.clearWebCache();
            agentWeb.getWebLifeCycle().onDestroy();
        }

        // 埋点
        BuriedPointUtils.residenceTimeBuriedPoint(mActivity, "Inter_Shop", "ProductDetailsPage_View", "view", System.currentTimeMillis() - pageStartTime);

        super.onDestroy();
    }

    /**
     * Adds quantity units of the first SKU to the cart. Unlike getData it toasts when offline, and
     * it re-reads the id from the intent before sending.
     */
    public void addToCart() {
        goodsId = getIntent().getStringExtra("id");

        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastShort(mActivity, "网络不可用");
            return;
        }

        String key = SharedPreferencesUtils.getInstances(mActivity)
                .getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        // With no id nothing is sent and no analytics event is logged.
        if (TextUtils.isEmpty(goodsId)) {
            return;
        }

        // 埋点
        String comeName = "ProductDetails_AddCart_Click";
        // The click is logged before the in-flight check, so a repeated tap during a request is
        // still counted but sends nothing.
        ArrayList<BuriedPoint.PayloadsBean> list1 = new ArrayList<>();
        list1.add(new BuriedPoint.PayloadsBean("PID", goodsId));
        list1.add(new BuriedPoint.PayloadsBean("SID", goodsDetails.getStore().getStoreId()));
        list1.add(new BuriedPoint.PayloadsBean("ProductSKU", goodsDetails.getSkus().get(0).getSkuId()));
        list1.add(new BuriedPoint.PayloadsBean("ProductPrice", goodsDetails.getSkus().get(0).getPrice()));

        if (goodsDetails.getMarketProtection() == 1 && goodsDetails.getMarketProtectionStatus() == 2) {
            list1.add(new BuriedPoint.PayloadsBean("ProductPriceDirectly", goodsDetails.getMarketProtectionPrice()));
        }
        BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Shop", comeName, "click", list1);

        // A second submit while a request is pending is ignored. It is not queued.
        if (cartRequesting) return;

        //正在请求
        cartRequesting = true;

        // Sends the login key, the quantity as a string and the first SKU's id, e.g. quantity 3
        // goes as "3".
        com.zhy.http.okhttp.request.RequestCall request = OkHttpResUtils.post().url(IP.SHOP_GWC_ADD).addParams_2("key", key).addParams_2("quantity", quantity + "").addParams_2("skuId", goodsDetails.getSkus().get(0).getSkuId()).build();
        // 设置超时
        request.readTimeOut(2000L);
        request.writeTimeOut(2000L);
        request.connTimeOut(2000L);
        request.execute(new ResultResCallBack<CartAddModel>() {

            @Override
            public void onResponse(CartAddModel response, int id) {
                // Cleared before the response is inspected, so a failed or rejected add still
                // allows another try.
                cartRequesting = false;
                if (response.getCode() == 0 && response.getData() != null) {
                    // The server returns the new cart total. It overwrites the local count, the
                    // badge is redrawn, and an "addCart" event goes out on EventBus for other
                    // subscribers.
                    goodsDetails.getCart().setCount(response.getData().getCount());
                    updateCartBadge();
                    ToastUtils.showToastSuccessShort(mActivity);
                    EventModel eventModel = new EventModel("addCart", "101");
                    EventBus.getDefault().post(eventModel);
                } else {
                    // Same rule as the details request: this exact message logs out, and other
                    // code-1 messages are toasted.
                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    } else {
                        if (response.getCode() == 1 && !TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, response.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                ToastUtils.showToastShort(mActivity, "网络连接失败");
                // Also reset on a transport error, so the button works again after a failure.
                cartRequesting = false;
            }

        });
    }

    /**
     * Refreshes the cart badge from the server. Offline calls return silently, and a missing key
     * logs out.
     */
    public void loadCartCount() {
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity)
                .getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        OkHttpResUtils.post().url(IP.SHOP_GWC_COUNT).addParams_2("key", key).build().execute(new ResultResCallBack<CartCountModel>() {
            @Override
            public void onResponse(CartCountModel response, int id) {
                if (response.getCode() == 0) {
                    // The count can arrive before details exist or after they failed to load. It
                    // is then dropped, because the count is stored inside goodsDetails.
                    if (goodsDetails != null) {
                        goodsDetails.getCart().setCount(response.getData().getCount());
                        updateCartBadge();
                    }
                } else {
                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    } else {
                        if (response.getCode() == 1 && !TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, response.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

        });
    }

    /**
     * A positive count shows the badge with that number, e.g. 3 shows "3". Zero or less hides it
     * but keeps it in the layout, since INVISIBLE is used rather than GONE.
     */
    public final void updateCartBadge() {
        tvDianpuMsg.setVisibility(goodsDetails.getCart().getCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        tvDianpuMsg.setText(goodsDetails.getCart().getCount() > 0 ? goodsDetails.getCart().getCount() + "" : "0");
    }

    /**
     * Created on the first order and reused by later orders. Both order callbacks dismiss it.
     */
    public DialogLoading loadingDialog;

    /**
     * Creates an order for quantity units of the first SKU and opens the payment page with the
     * result. The loading dialog covers the wait.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void placeOrder() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastShort(mActivity, "网络不可用");
            return;
        }

        String key = SharedPreferencesUtils.getInstances(mActivity)
                .getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        // The loading dialog is shown before analytics and the request, so it is already up if the
        // request returns quickly.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }

        // 埋点
        String comeName1 = "ProductDetails_PlaceOrder_Click";
        ArrayList<BuriedPoint.PayloadsBean> list12 = new ArrayList<>();
        list12.add(new BuriedPoint.PayloadsBean("PID", goodsId));
        list12.add(new BuriedPoint.PayloadsBean("SID", goodsDetails.getStore().getStoreId()));
        list12.add(new BuriedPoint.PayloadsBean("ProductSKU", goodsDetails.getSkus().get(0).getSkuId()));
        list12.add(new BuriedPoint.PayloadsBean("ProductPrice", goodsDetails.getSkus().get(0).getPrice()));
        // The ordered quantity is sent as a string alongside the usual product and store fields.
        list12.add(new BuriedPoint.PayloadsBean("OrderProductNum", quantity + ""));

        // The total uses the protected price when protection is active, else the SKU price.
        // Quantity 3 and price "12.5" give MoneyUtils.multiply(3.0, 12.5), i.e. 37.5.
        if (goodsDetails.getMarketProtection() == 1 && goodsDetails.getMarketProtectionStatus() == 2) {
            list12.add(new BuriedPoint.PayloadsBean("ProductPriceDirectly", goodsDetails.getMarketProtectionPrice()));
            // Without a protected price no total field is sent. Double.valueOf would throw on a
            // null string.
            if (goodsDetails.getMarketProtectionPrice() != null) {
                list12.add(new BuriedPoint.PayloadsBean("OrderTotalPrice", MoneyUtils.multiply(Double.valueOf(quantity), Double.valueOf(goodsDetails.getMarketProtectionPrice())) + ""));
            }
        } else if (goodsDetails.getSkus().get(0).getPrice() != null) {
            list12.add(new BuriedPoint.PayloadsBean("OrderTotalPrice", MoneyUtils.multiply(Double.valueOf(quantity), Double.valueOf(goodsDetails.getSkus().get(0).getPrice())) + ""));
        }

        BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Shop", comeName1, "click", list12);

        // Form fields use indexed names ("skus[0].quantity", "skus[0].skuId"), so the order always
        // holds exactly one line item. eventSource "2" is also passed on to the payment page.
        OkHttpResUtils.post().url(IP.SHOP_GWC_ADD_ORDER)
                .addParams_2("key", key)
                .addParams_2("eventSource", "2")
                .addParams_2("skus[" + 0 + "].quantity", quantity + "")
                .addParams_2("skus[" + 0 + "].skuId", goodsDetails.getSkus().get(0).getSkuId()).build()
                .execute(new ResultResCallBack<OrderListModel>() {
                    @Override
                    public void onResponse(OrderListModel response, int id) {
                        // Dismissed first so the loading dialog closes on every server answer,
                        // success or failure.
                        loadingDialog.dismiss();
                        if (response.getCode() == 0 && response.getData() != null) {
                            // The order returned by the server goes to OrderPayActivity under
                            // "data", together with the same eventSource value.
                            Intent intent = new Intent(mActivity, OrderPayActivity.class);
                            intent.putExtra("data", response.getData());
                            intent.putExtra("eventSource", "2");
                            mActivity.startActivity(intent);
                        } else {
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else {
                                if (response.getCode() == 1 && !TextUtils.isEmpty(response.getMsg())) {
                                    ToastUtils.showToastLong(mActivity, response.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        ToastUtils.showToastShort(mActivity, "网络连接失败");
                        // Dismissed on transport failure too, after the toast.
                        loadingDialog.dismiss();
                    }

                });
    }

    /**
     * Builds the bottom sheet for picking a quantity of the first SKU. Its submit button runs
     * addToCart or placeOrder according to isAddCart.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void showSkuDialog() {
        // A new dialog and layout are made on each call. The previous dialog is not reused.
        skuDialog = new Dialog(mActivity, R.style.BottomDialogStyle);
        ConstraintLayout signDialog = (ConstraintLayout) LayoutInflater.from(mActivity).inflate(R.layout.item_goods_details, null);

        signDialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (skuDialog.isShowing()) {
                    skuDialog.dismiss();
                }
            }
        });

        Button btnSubmit = signDialog.findViewById(R.id.btn_submit);
        TextView tvNumber = signDialog.findViewById(R.id.tv_number);
        TextView tvJian = signDialog.findViewById(R.id.tv_jian);
        TextView tvJia = signDialog.findViewById(R.id.tv_jia);
        TextView tvTitle = signDialog.findViewById(R.id.tv_title);
        TextView tvPrice = signDialog.findViewById(R.id.tv_price);
        TextView tvTishi = signDialog.findViewById(R.id.tv_tishi);
        ImageView imageView = signDialog.findViewById(R.id.imageView);

        // Stock of the first SKU is shown in brackets next to the quantity controls.
        tvTishi.setText("(" + "库存" + goodsDetails.getSkus().get(0).getStock() + ")");
        tvTitle.setText(goodsDetails.getTitle() != null ? goodsDetails.getTitle() : "");
        tvPrice.setText(goodsDetails.getSkus().get(0).getPrice() != null ? goodsDetails.getSkus().get(0).getPrice() : "");
        // Thumbnail is the first image of the first SKU, loaded with the shared options from
        // initView. With no images, the layout's own image stays.
        if (goodsDetails.getSkus() != null && goodsDetails.getSkus().get(0).getImages().size() > 0) {
            RequestBuilder<Drawable> request = Glide.with(mActivity)
                    .asDrawable();
            request.load(goodsDetails.getSkus().get(0).getImages().get(0));
            request.apply(requestOptions)
                    .into(imageView);
        }

        // Shows the quantity kept from the last sheet, not a fresh 1.
        tvNumber.setText(quantity + "");

        // Minus never goes below 1. At 1 a tap changes nothing but rewrites the text.
        tvJian.setOnClickListener(view -> {
            if (quantity > 1) {
                quantity--;
            }
            tvNumber.setText(quantity + "");
        });

        // Plus is capped at the first SKU's stock. With stock 5 and quantity 5, a tap raises it to
        // 6 and it is set back to 5.
        tvJia.setOnClickListener(view -> {
            quantity++;
            if (quantity > goodsDetails.getSkus().get(0).getStock()) {
                quantity = goodsDetails.getSkus().get(0).getStock();
            }
            tvNumber.setText(quantity + "");
        });

        // The sheet is dismissed before the request starts, so placeOrder's loading dialog and any
        // toasts are not behind it.
        btnSubmit.setOnClickListener(view -> {
            skuDialog.dismiss();
            if (isAddCart) {
                addToCart();
            } else {
                placeOrder();
            }
        });

        // Tapping the number opens a typed-input dialog. Only the one-argument confirm callback
        // changes the quantity.
        tvNumber.setOnClickListener(view -> {
            DialogHintUtils.showGoodNumber(mActivity, quantity + "", "确定", "取消", new DialogHintUtils.OnClickListener() {
                @Override
                public void onConfirmClick() {

                }

                @Override
                public void onConfirmClick(String number) {
                    // The entered string is parsed directly, so the number dialog decides what
                    // text reaches here.
                    quantity = Integer.parseInt(number);
                    tvNumber.setText(quantity + "");
                }
            });
        });

        // Keeps the keyboard hidden when the sheet opens, and pans the window instead of resizing
        // it if the keyboard appears.
        skuDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        skuDialog.setContentView(signDialog);
        skuDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = skuDialog.getWindow();
        // Anchored to the bottom edge with the slide animation style.
        dialogWindow.setGravity(Gravity.BOTTOM); //底部
        dialogWindow.setWindowAnimations(R.style.BottomShowAnimation);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数
        // Offset x 0 and y -100 move the window from its bottom gravity position.
        lp.x = 0; //新位置X坐标
        lp.y = -100; // 新位置Y坐标
        // Full screen width. Height is 320 dp in pixels, plus the navigation bar's height when
        // that bar is shown, so the content is not covered.
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        if (VirtualKeyUtils.isNavigationBarShow(mActivity)) {
            // 有导航栏
            lp.height = VirtualKeyUtils.getNavigationBarHeight(mActivity) + DensityUtil.dip2px(mActivity, 320); // 高度
        } else {
            // 没有导航栏
            lp.height = DensityUtil.dip2px(mActivity, 320); // 高度
        }
        // Transparent window background, so only the inflated layout is drawn.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);

        // Shown last, after content, gravity and size are all set.
        skuDialog.show();
    }

}
