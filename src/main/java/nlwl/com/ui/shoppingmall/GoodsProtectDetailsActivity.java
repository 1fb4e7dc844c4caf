/*
 * Shows one product's details and lets the user ask for direct-sale approval, add the first SKU to
 * the cart, or order it. onCreate binds the views and calls getData, which reads the product id
 * from the launching intent and posts it with the stored login key. A successful reply is kept in
 * goodsData, and initView then fills the banner, texts, spec list, store header, HTML description
 * and cart badge. The market-protection status picks the panels: 1 shows the pending state, 2
 * shows the purchase panel and the protection price, any other value offers the apply button. The
 * buy and cart buttons share one bottom quantity sheet, and addCartMode decides whether its
 * confirm calls addToCart or placeOrder.
 */
package nlwl.com.ui.shoppingmall;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.custom.Banner2;
import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.MsgModel;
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

import listener.ConfirmDialogListener;

import money.MoneyUtils;

import preview.ImageItem;

public class GoodsProtectDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(4666)
    public Banner2 banner;
    @BindView(3672)
    public Button btnGoumai;
    @BindView(3684)
    public Button btnGouwuche;
    @BindView(3687)
    public LinearLayout btnGuanzhu;
    @BindView(3693)
    public Button btnShenqing1;
    @BindView(3887)
    public ConstraintLayout clDianpu;
    @BindView(3888)
    public ConstraintLayout clGouwuche;
    /**
     * Created only when the product has a non-empty description, so it stays null otherwise; every
     * lifecycle hook checks it before forwarding.
     */
    public AgentWeb mAgentWeb;
    public WebChromeClient chromeClient;
    /**
     * Assigned in initView and reused by showQuantityDialog for the dialog thumbnail. onClick
     * refuses when the SKU list is empty, which is the only case where initView skips this
     * assignment.
     */
    public RequestOptions glideOptions;
    /**
     * Replaced in initView by the first SKU's image list; the banner click handler reads it when
     * it builds the preview list.
     */
    public List<String> imageUrls = new ArrayList();
    @BindView(4261)
    public ImageButton ibBack;
    @BindView(4264)
    public ImageButton ibShare;
    @BindView(4683)
    public ImageView ivGuanzhu;
    @BindView(5522)
    public ImageView ivShengqing;
    @BindView(5668)
    public ImageView ivShop;
    /**
     * Null until getData's request succeeds. onClick, addToCart, submitApply, placeOrder and
     * updateCartBadge all read it and the first SKU in it.
     */
    public GoodsDetailsModel.DataBean goodsData;
    /**
     * Read from the intent extra "id" in getData, and read again from the same extra at the start
     * of addToCart.
     */
    public String goodsId;
    @BindView(6826)
    public LinearLayout llGoumai1;
    @BindView(6827)
    public ConstraintLayout llGoumai2;
    @BindView(6829)
    public LinearLayout llSq1;
    @BindView(6830)
    public LinearLayout llSq2;
    @BindView(6831)
    public LinearLayout llWeb;
    /**
     * Created lazily and shared by submitApply and placeOrder. Whichever of them runs first builds
     * it, so its message text depends on that call: submitApply passes one, placeOrder uses the
     * one-argument constructor.
     */
    public DialogLoading loadingDialog;
    /**
     * Rebuilt from scratch each time showQuantityDialog runs; the button listeners inside refer to
     * the latest instance.
     */
    public Dialog quantityDialog;
    /**
     * Survives across openings of the quantity sheet, so a second opening starts from the last
     * chosen value rather than from 1.
     */
    public int quantity = 1;
    // true: the quantity dialog adds to the cart, false: it places an order
    public boolean addCartMode = false;
    // guards against sending a second add-to-cart request while one is running
    public boolean addingToCart = false;
    @BindView(8006)
    public RecyclerView rvChanshu;
    @BindView(8007)
    public RecyclerView rvPingjia;
    /**
     * Set in onStart and read in onDestroy to report how long the page stayed on screen.
     */
    public long startTime = 0L;
    @BindView(9235)
    public TextView tvCity;
    @BindView(9256)
    public TextView tvCity2;
    @BindView(9356)
    public TextView tvDianpuMsg;
    @BindView(9611)
    public TextView tvExplain;
    @BindView(9622)
    public TextView tvGuanzhu;
    @BindView(9724)
    public TextView tvJindian;
    @BindView(9739)
    public TextView tvJinhuo;
    @BindView(9740)
    public TextView tvJinhuoPrice;
    @BindView(9778)
    public TextView tvLingshou;
    @BindView(9847)
    public TextView tvPingjiaMore;
    @BindView(9870)
    public TextView tvPingjiaNumber;
    @BindView(9941)
    public TextView tvPrice;
    @BindView(10252)
    public TextView tvShengqing;
    @BindView(10253)
    public TextView tvShengqing1;
    @BindView(10299)
    public TextView tvShopName;
    @BindView(10517)
    public TextView tvTitle;

    /**
     * Each early exit is silent, except the missing-key case, which hands over to
     * DataError.exitApp. A network error is only logged, so a failed load leaves the page
     * unfilled.
     */
    public void getData() {
        this.goodsId = getIntent().getStringExtra("id");
        if(!NetUtils.isConnected(this.mActivity)) {
            return;
        } else {
            String key = SharedPreferencesUtils.getInstances(this.mActivity).getString("key");
            if(TextUtils.isEmpty(key)) {
                DataError.exitApp(this.mActivity);
                return;
            } else if(TextUtils.isEmpty(this.goodsId)) {
                return;
            } else {
                // The product id is appended to the path constant, and the login key is the only
                // form parameter.
                OkHttpResUtils.post().url(IP.SHOP_GOODS_DETAILS + this.goodsId).addParams("key", key).build().execute(new ResultResCallBack<GoodsDetailsModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(GoodsDetailsModel model, int id) {
                        // Only code 0 with non-null data fills the page. A reply with another code
                        // either ends the session (exact message match) or shows its message as a
                        // toast when the code is 1; other codes are ignored.
                        if(model.getCode() == 0 && model.getData() != null) {
                            GoodsProtectDetailsActivity.this.goodsData = model.getData();
                            GoodsProtectDetailsActivity.this.initView();
                        }
                        else if(model != null && model.getMsg() != null) {
                            // This exact message is handled like a missing key and goes to
                            // exitApp. It is checked before the code-1 toast, so it wins even when
                            // the code is 1.
                            if(model.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            }
                            else if(model.getCode() == 1) {
                                if(!TextUtils.isEmpty(model.getMsg())) {
                                    ToastUtils.showToastLong(mActivity, model.getMsg());
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    public final void initView() {
        // All filling happens inside this check, so a product with no SKUs leaves every view as
        // the layout defines it.
        if(this.goodsData.getSkus().size() > 0) {
            // Status 1 means an application is pending: the apply row stays with pending texts and
            // the waiting icon. Status 2 swaps both rows to their second variants. Any other
            // value, including 0, shows the apply text. submitApply repeats this same block after
            // a successful application.
            if(this.goodsData.getMarketProtectionStatus() == 1) {
                this.llSq1.setVisibility(View.VISIBLE);
                this.llSq2.setVisibility(View.GONE);
                this.btnShenqing1.setText("申请审核中");
                this.tvShengqing.setText("直营专卖审核中…");
                this.ivShengqing.setVisibility(View.VISIBLE);
                this.llGoumai2.setVisibility(View.GONE);
                this.llGoumai1.setVisibility(View.VISIBLE);
            }
            else if(this.goodsData.getMarketProtectionStatus() == 2) {
                this.llSq1.setVisibility(View.GONE);
                this.llSq2.setVisibility(View.VISIBLE);
                this.ivShengqing.setVisibility(View.GONE);
                this.llGoumai2.setVisibility(View.VISIBLE);
                this.llGoumai1.setVisibility(View.GONE);
            }
            else {
                this.llSq1.setVisibility(View.VISIBLE);
                this.llSq2.setVisibility(View.GONE);
                this.btnShenqing1.setText("申请直营");
                this.tvShengqing.setText("申请直营");
                this.ivShengqing.setVisibility(View.GONE);
                this.llGoumai2.setVisibility(View.GONE);
                this.llGoumai1.setVisibility(View.VISIBLE);
            }

            this.tvCity.setText(this.goodsData.getMarketProtectionAddress() != null ? this.goodsData.getMarketProtectionAddress() : "    ");
            this.tvCity2.setText(this.goodsData.getMarketProtectionAddress() != null ? this.goodsData.getMarketProtectionAddress() : "    ");
            // Only the first SKU's images go to the banner and preview; images of other SKUs are
            // never shown here.
            this.imageUrls = this.goodsData.getSkus().get(0).getImages();
            this.banner.setAdapter(new ImageNumberAdapter(this.imageUrls));
            this.banner.removeIndicator();
            // The preview list is rebuilt from imageUrls on each click, and the clicked position
            // is passed along, so tapping the third picture opens the preview at index 2.
            this.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    ArrayList<ImageItem> images = new ArrayList<>();
                    for(int index = 0; index < GoodsProtectDetailsActivity.this.imageUrls.size(); ++index) {
                        images.add(new ImageItem(GoodsProtectDetailsActivity.this.imageUrls.get(index)));
                    }

                    Intent intent = new Intent(mActivity, PagerPreviewActivity.class);
                    intent.putExtra("datas", images);
                    intent.putExtra("postion", position);
                    mActivity.startActivity(intent);
                }
            });
            // Called after the adapter and listener are set, so the banner starts with its content
            // and click handling in place.
            this.banner.start();
            // Used only as the shop-name fallback further down.
            String emptyText = "";
            this.tvPrice.setText(this.goodsData.getSkus().get(0).getPrice() != null ? this.goodsData.getSkus().get(0).getPrice() : "");
            this.tvTitle.setText(this.goodsData.getTitle() != null ? this.goodsData.getTitle() : "");
            this.tvExplain.setText(this.goodsData.getSubTitle() != null ? this.goodsData.getSubTitle() : "");
            // A follow value of exactly 1 picks the followed text and the close icon; any other
            // value shows the follow state.
            this.tvGuanzhu.setText(this.goodsData.getFollow() == 1 ? "已关注" : "关注");
            this.ivGuanzhu.setImageResource((this.goodsData.getFollow() == 1 ? R.drawable.icon_shop_guanzhu_close : R.drawable.icon_shop_guanzhu));
            // 0 and 4 are View.VISIBLE and View.INVISIBLE. With a count of 3 the badge shows "3";
            // with 0 it is hidden but keeps its space in the layout. updateCartBadge applies the
            // same rule again at the end of this method.
            this.tvDianpuMsg.setVisibility((this.goodsData.getCart().getCount() > 0 ? 0 : 4));
            this.tvDianpuMsg.setText(this.goodsData.getCart().getCount() > 0 ? "" + this.goodsData.getCart().getCount() : "0");
            this.rvChanshu.setLayoutManager(new LinearLayoutManager(this.mActivity));
            this.rvChanshu.setAdapter(new GoodsChanshuAdapter(this.goodsData.getSpecs()));
            // Placeholder and error image are the same drawable, and the corner transform is
            // shared with the quantity sheet's thumbnail.
            this.glideOptions = new RequestOptions().error(R.drawable.shoot_thum).placeholder(R.drawable.shoot_thum).transform(new CenterCropRoundCornerTransform(8));
            // The logo is loaded only when a store object and a non-empty logo URL exist;
            // otherwise ivShop keeps whatever the layout gives it.
            if(this.goodsData.getStore() != null && !TextUtils.isEmpty(this.goodsData.getStore().getStoreLogo())) {
                RequestBuilder<Drawable> request = Glide.with(this.mActivity).asDrawable();
                request.load(this.goodsData.getStore().getStoreLogo());
                request.apply(this.glideOptions).into(this.ivShop);
            }

            this.tvShopName.setText(this.goodsData.getStore() != null && this.goodsData.getStore().getStoreName() != null ? this.goodsData.getStore().getStoreName() : emptyText);
            // The real protection price appears only for status 2. For example, status 2 with
            // price "99.00" shows "¥99.00", while any other status shows the masked text.
            this.tvJinhuoPrice.setText(this.goodsData.getMarketProtectionStatus() == 2 ? "¥" + this.goodsData.getMarketProtectionPrice() : "¥****");
            // Without a description no WebView is created at all, and llWeb stays empty.
            if(!TextUtils.isEmpty(this.goodsData.getDescription())) {
                // The progress override only calls super. The title callback turns overscroll off
                // on the WebView, since 2 is View.OVER_SCROLL_NEVER.
                this.chromeClient = new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                    }

                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        view.setOverScrollMode(2);
                    }
                };
                // AgentWeb inserts its WebView into llWeb with full width and height and no
                // progress indicator. go() receives the description string as its URL, and the
                // same string is loaded again as HTML below.
                this.mAgentWeb = AgentWeb.with(this).setAgentWebParent(this.llWeb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)).closeIndicator().setWebChromeClient(this.chromeClient).createAgentWeb().ready().go(this.goodsData.getDescription());
                // These settings turn off password saving and file access. They are set before the
                // loadDataWithBaseURL call below.
                this.mAgentWeb.getAgentWebSettings().getWebSettings().setSavePassword(false);
                this.mAgentWeb.getAgentWebSettings().getWebSettings().setAllowFileAccess(false);
                this.mAgentWeb.getAgentWebSettings().getWebSettings().setAllowFileAccessFromFileURLs(false);
                this.mAgentWeb.getAgentWebSettings().getWebSettings().setAllowUniversalAccessFromFileURLs(false);
                // A null base URL and null history URL are passed, and the description is rendered
                // as UTF-8 HTML in the WebView AgentWeb created.
                this.mAgentWeb.getWebCreator().getWebView().loadDataWithBaseURL(null, this.goodsData.getDescription(), "text/html", "utf-8", null);
            }

            // Applies the cart badge through the shared helper that addToCart and refreshCartCount
            // also use.
            this.updateCartBadge();
        }
    }

    @Override
    @SuppressLint(value={"NewApi"}) public void onClick(View view) {
        if(view.getId() == R.id.ib_back) {
            this.finish();
            return;
        }
        // Every branch below reads the first SKU or the store, so clicks are ignored until data
        // with at least one SKU and a store has arrived.
        if(this.goodsData == null || this.goodsData.getSkus().size() == 0 || this.goodsData.getStore() == null) {
            return;
        }
        // Stays empty for the buy, cart and apply branches, so only the store and cart-screen
        // clicks are tracked at the end; addToCart, placeOrder and submitApply send their own
        // events.
        String event = "";
        switch(view.getId()) {
            // addCartMode is set before the sheet opens, because its confirm button reads the flag
            // to choose placeOrder here and addToCart in the next case.
            case R.id.btn_goumai: {
                this.addCartMode = false;
                this.showQuantityDialog();
                break;
            }
            case R.id.btn_gouwuche: {
                this.addCartMode = true;
                this.showQuantityDialog();
                break;
            }
            case R.id.btn_shenqing1:
            case R.id.ll_goumai1: {
                // Only status 0 asks for confirmation. Status 1 or 2, or any other value, makes
                // the click do nothing, even though initView shows the apply text for values other
                // than 1 and 2.
                if(this.goodsData.getMarketProtectionStatus() == 0) {
                    DialogHintUtils.showAlert(this.mActivity, "提示", "确定提交申请？", "确定", "取消", new ConfirmDialogListener() {
                        @Override
                        public void Yes() {
                            // Confirming starts the request; cancelling only closes the alert.
                            GoodsProtectDetailsActivity.this.submitApply();
                        }

                        @Override
                        public void No() {
                        }
                    });
                }
                break;
            }
            case R.id.tv_jindian: {
                event = "ProductDetails_EnterShop1_Click";
            }
            // falls through: both buttons open the store
            case R.id.cl_dianpu: {
                // Fills the second event name only when the store link did not already set the
                // first, so the two entry points stay apart in tracking.
                if(TextUtils.isEmpty(event)) {
                    event = "ProductDetails_EnterShop2_Click";
                }

                // The store id, logo and name are passed as extras, so the store screen can show
                // its header without loading it first.
                this.startActivity(new Intent(this.mActivity, StoreActivity.class).putExtra("storeId", this.goodsData.getStore().getStoreId()).putExtra("storeLogo", this.goodsData.getStore().getStoreLogo()).putExtra("storeName", this.goodsData.getStore().getStoreName()));
                break;
            }
            case R.id.cl_gouwuche: {
                this.startActivity(new Intent(this.mActivity, CartActivity.class));
                event = "ProductDetails_EnterCart_Click";
                break;
            }
            default:
                break;
        }

        // Every tracked click carries product id, store id, first SKU id and its price. The
        // protection price is added only when marketProtection is 1 and the status is 2.
        if(!TextUtils.isEmpty(event)) {
            ArrayList<BuriedPoint.PayloadsBean> payloads = new ArrayList<>();
            payloads.add(new BuriedPoint.PayloadsBean("PID", this.goodsId));
            payloads.add(new BuriedPoint.PayloadsBean("SID", this.goodsData.getStore().getStoreId()));
            payloads.add(new BuriedPoint.PayloadsBean("ProductSKU", this.goodsData.getSkus().get(0).getSkuId()));
            payloads.add(new BuriedPoint.PayloadsBean("ProductPrice", this.goodsData.getSkus().get(0).getPrice()));
            if(this.goodsData.getMarketProtection() == 1 && this.goodsData.getMarketProtectionStatus() == 2) {
                payloads.add(new BuriedPoint.PayloadsBean("ProductPriceDirectly", this.goodsData.getMarketProtectionPrice()));
            }

            BuriedPointUtils.clickBuriedPointDetails(this.mActivity, "Inter_Shop", event, "click", payloads);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_goods_protect_details);
        ButterKnife.bind(this);
        this.getData();
    }

    @Override
    public void onDestroy() {
        // The web cache is cleared and AgentWeb's WebView lifecycle is ended before the activity
        // itself is destroyed.
        if(this.mAgentWeb != null) {
            this.mAgentWeb.clearWebCache();
            this.mAgentWeb.getWebLifeCycle().onDestroy();
        }

        super.onDestroy();
        // The elapsed time counts from the latest onStart. For example, a start at 10000 ms and a
        // destroy at 25000 ms report 15000 ms.
        BuriedPointUtils.residenceTimeBuriedPoint(this.mActivity, "Inter_Shop", "ProductDetailsPage_View", "view", System.currentTimeMillis() - this.startTime);
    }

    @Override
    public void onPause() {
        // Forwards pause to AgentWeb's WebView only when the description view exists.
        if(this.mAgentWeb != null) {
            this.mAgentWeb.getWebLifeCycle().onPause();
        }

        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Runs when the user comes back from another screen, such as the cart, so the badge shows
        // the server's current count.
        this.refreshCartCount();
    }

    @Override
    public void onResume() {
        if(this.mAgentWeb != null) {
            // Resumes the AgentWeb WebView before the activity's own resume when the description
            // view exists.
            this.mAgentWeb.getWebLifeCycle().onResume();
        }

        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset on every start, so coming back from another screen restarts the time measured in
        // onDestroy.
        this.startTime = System.currentTimeMillis();
    }

    /**
     * Runs from the quantity sheet's confirm in cart mode. The add-to-cart click is tracked first,
     * before any check, so it is recorded even when the request is then skipped for being offline,
     * logged out or a duplicate.
     */
    public void addToCart() {
        ArrayList<BuriedPoint.PayloadsBean> payloads = new ArrayList<>();
        payloads.add(new BuriedPoint.PayloadsBean("PID", this.goodsId));
        payloads.add(new BuriedPoint.PayloadsBean("SID", this.goodsData.getStore().getStoreId()));
        payloads.add(new BuriedPoint.PayloadsBean("ProductSKU", this.goodsData.getSkus().get(0).getSkuId()));
        payloads.add(new BuriedPoint.PayloadsBean("ProductPrice", this.goodsData.getSkus().get(0).getPrice()));
        if(this.goodsData.getMarketProtection() == 1 && this.goodsData.getMarketProtectionStatus() == 2) {
            payloads.add(new BuriedPoint.PayloadsBean("ProductPriceDirectly", this.goodsData.getMarketProtectionPrice()));
        }

        BuriedPointUtils.clickBuriedPointDetails(this.mActivity, "Inter_Shop", "ProductDetails_AddCart_Click", "click", payloads);
        this.goodsId = getIntent().getStringExtra("id");
        if(!NetUtils.isConnected(this.mActivity)) {
            ToastUtils.showToastShort(this.mActivity, "网络不可用");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(this.mActivity).getString("key");
        if(TextUtils.isEmpty(key)) {
            DataError.exitApp(this.mActivity);
            return;
        }
        if(TextUtils.isEmpty(this.goodsId)) {
            return;
        }
        // A second confirm while a request is running returns here without a toast; both callbacks
        // clear the flag.
        if(this.addingToCart) {
            return;
        }
        this.addingToCart = true;
        // The first SKU's id is posted with the chosen quantity as a string; for example, quantity
        // 2 sends "2".
        com.zhy.http.okhttp.request.RequestCall request = OkHttpResUtils.post().url(IP.SHOP_GWC_ADD).addParams("key", key).addParams("quantity", "" + this.quantity)
                .addParams("skuId", this.goodsData.getSkus().get(0).getSkuId()).build();
        // Read, write and connect timeouts are each set to 2000 ms for this request only.
        request.readTimeOut(2000L);
        request.writeTimeOut(2000L);
        request.connTimeOut(2000L);
        request.execute(new ResultResCallBack<CartAddModel>() {
            @Override
            public void onResponse(CartAddModel model, int id) {
                // Cleared at the start of every response, whatever its code, so a failed add does
                // not block the next attempt.
                GoodsProtectDetailsActivity.this.addingToCart = false;
                if(model.getCode() == 0 && model.getData() != null) {
                    // The cart count from the reply replaces the local one, and the badge is
                    // redrawn from it.
                    GoodsProtectDetailsActivity.this.goodsData.getCart().setCount(model.getData().getCount());
                    GoodsProtectDetailsActivity.this.updateCartBadge();
                    ToastUtils.showToastSuccessShort(mActivity);
                    // Other EventBus subscribers learn of the add through this event; its two
                    // strings are the only payload.
                    EventBus.getDefault().post(new EventModel("addCart", "101"));
                }
                else if(model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                }
                else if(model.getCode() == 1 && !TextUtils.isEmpty(model.getMsg())) {
                    ToastUtils.showToastLong(mActivity, model.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // The network-failure toast is shown and the flag is cleared, so the user can try
                // again.
                ToastUtils.showToastShort(mActivity, "网络连接失败");
                GoodsProtectDetailsActivity.this.addingToCart = false;
            }
        });
    }

    /**
     * Runs after the user confirms the application. Offline it returns without any message, unlike
     * addToCart and placeOrder.
     */
    public final void submitApply() {
        if(!NetUtils.isConnected(this.mActivity)) {
            return;
        }
        String key = SharedPreferencesUtils.getInstances(this.mActivity).getString("key");
        if(TextUtils.isEmpty(key)) {
            DataError.exitApp(this.mActivity);
            return;
        }
        // Reuses the shared loading dialog if placeOrder or an earlier call created it; otherwise
        // it is created here with a message.
        Dialog dialog = this.loadingDialog;
        if(dialog == null) {
            this.loadingDialog = new DialogLoading(this.mActivity, "加载中");
            this.loadingDialog.show();
        } else {
            dialog.show();
        }
        // Only the login key and the first SKU's id are sent.
        OkHttpResUtils.post().url(IP.SHOP_APPLY).addParams("key", key)
                .addParams("skuId", this.goodsData.getSkus().get(0).getSkuId()).build()
                .execute(new ResultResCallBack<MsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                ToastUtils.showToastShort(mActivity, "网络连接失败");
                GoodsProtectDetailsActivity.this.loadingDialog.dismiss();
            }

            @Override
            public void onResponse(MsgModel model, int id) {
                // The loading dialog is closed for every reply, before its code is checked.
                GoodsProtectDetailsActivity.this.loadingDialog.dismiss();
                if(model.getCode() == 0) {
                    ToastUtils.showToastLong(mActivity, "申请成功");
                    // The status is set to 1 just before the chain below, so only its first branch
                    // runs and the page switches to the pending state at once.
                    goodsData.setMarketProtectionStatus(1);
                    if(goodsData.getMarketProtectionStatus() == 1) {
                        llSq1.setVisibility(View.VISIBLE);
                        llSq2.setVisibility(View.GONE);
                        btnShenqing1.setText("申请审核中");
                        tvShengqing.setText("直营专卖审核中…");
                        ivShengqing.setVisibility(View.VISIBLE);
                        llGoumai2.setVisibility(View.GONE);
                        llGoumai1.setVisibility(View.VISIBLE);
                    }
                    else if(goodsData.getMarketProtectionStatus() == 2) {
                        llSq1.setVisibility(View.GONE);
                        llSq2.setVisibility(View.VISIBLE);
                        ivShengqing.setVisibility(View.GONE);
                        llGoumai2.setVisibility(View.VISIBLE);
                        llGoumai1.setVisibility(View.GONE);
                    }
                    else {
                        llSq1.setVisibility(View.VISIBLE);
                        llSq2.setVisibility(View.GONE);
                        btnShenqing1.setText("申请直营");
                        tvShengqing.setText("申请直营");
                        ivShengqing.setVisibility(View.GONE);
                        llGoumai2.setVisibility(View.GONE);
                        llGoumai1.setVisibility(View.VISIBLE);
                    }
                    // Because the status is now 1, the protection-price entry is never added to
                    // this event.
                    ArrayList<BuriedPoint.PayloadsBean> payloads = new ArrayList<>();
                    payloads.add(new BuriedPoint.PayloadsBean("PID", goodsId));
                    payloads.add(new BuriedPoint.PayloadsBean("SID", goodsData.getStore().getStoreId()));
                    payloads.add(new BuriedPoint.PayloadsBean("ProductSKU", goodsData.getSkus().get(0).getSkuId()));
                    payloads.add(new BuriedPoint.PayloadsBean("ProductPrice", goodsData.getSkus().get(0).getPrice()));
                    if(goodsData.getMarketProtection() == 1 && goodsData.getMarketProtectionStatus() == 2) {
                        payloads.add(new BuriedPoint.PayloadsBean("ProductPriceDirectly", goodsData.getMarketProtectionPrice()));
                    }
                    BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Shop", "ProductDetails_Authorized_Click", "click", payloads);
                }
                else if(model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                }
                else if(model.getCode() == 1 && !TextUtils.isEmpty(model.getMsg())) {
                    ToastUtils.showToastLong(mActivity, model.getMsg());
                }
            }
        });
    }

    /**
     * Called from onRestart. It returns silently when offline and ends the session when the key is
     * missing.
     */
    public void refreshCartCount() {
        if(!NetUtils.isConnected(this.mActivity)) {
            return;
        }
        String key = SharedPreferencesUtils.getInstances(this.mActivity).getString("key");
        if(TextUtils.isEmpty(key)) {
            DataError.exitApp(this.mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.SHOP_GWC_COUNT).addParams("key", key).build()
                .execute(new ResultResCallBack<CartCountModel>() {
            @Override
            public void onResponse(CartCountModel model, int id) {
                if(model.getCode() == 0) {
                    // A count that arrives before the details have loaded is dropped, because
                    // there is no goodsData to store it in yet.
                    if(goodsData != null) {
                        goodsData.getCart().setCount(model.getData().getCount());
                        GoodsProtectDetailsActivity.this.updateCartBadge();
                    }
                }
                else if(model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                }
                else if(model.getCode() == 1 && !TextUtils.isEmpty(model.getMsg())) {
                    ToastUtils.showToastLong(mActivity, model.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are only logged, and the badge keeps its previous value.
                e.printStackTrace();
            }
        });
    }

    /**
     * Each call inflates a new sheet and builds new listeners. Stock, thumbnail and limits come
     * from the first SKU, and the price text from the protection price, empty when that is null.
     */
    public final void showQuantityDialog() {
        this.quantityDialog = new Dialog(this.mActivity, R.style.BottomDialogStyle);
        ViewGroup group = (ConstraintLayout) LayoutInflater.from(this.mActivity).inflate(R.layout.item_goods_details, null);
        group.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(quantityDialog.isShowing()) {
                    quantityDialog.dismiss();
                }
            }
        });
        Button btnConfirm = (Button) group.findViewById(R.id.btn);
        TextView tvNumber = (TextView) group.findViewById(R.id.tv_number);
        TextView tvMinus = (TextView) group.findViewById(R.id.tv_minus);
        TextView tvPlus = (TextView) group.findViewById(R.id.tv_plus);
        TextView tvDialogTitle = (TextView) group.findViewById(R.id.tv_title);
        TextView tvDialogPrice = (TextView) group.findViewById(R.id.tv_price);
        TextView tvStock = (TextView) group.findViewById(R.id.tv_stock);
        ImageView ivImage = (ImageView) group.findViewById(R.id.iv_good);
        tvStock.setText("(库存" + this.goodsData.getSkus().get(0).getStock() + ")");
        tvDialogTitle.setText(this.goodsData.getTitle() != null ? this.goodsData.getTitle() : "");
        tvDialogPrice.setText(this.goodsData.getMarketProtectionPrice() != null ? this.goodsData.getMarketProtectionPrice() : "");
        // Loads the first image of the first SKU only when that SKU has images, using the options
        // initView built.
        if(this.goodsData.getSkus() != null && this.goodsData.getSkus().get(0).getImages().size() > 0) {
            RequestBuilder<Drawable> request = Glide.with(this.mActivity).asDrawable();
            request.load(this.goodsData.getSkus().get(0).getImages().get(0));
            request.apply(this.glideOptions).into(ivImage);
        }
        tvNumber.setText("" + this.quantity);
        // Minus stops at 1: at 1 the value stays 1 and is only redrawn.
        tvMinus.setOnClickListener(v -> {
            int current = this.quantity;
            if(current > 1) {
                this.quantity = current - 1;
            }
            tvNumber.setText("" + this.quantity);
        });
        // quantity is capped at the stock of the first sku
        tvPlus.setOnClickListener(v -> {
            // Example: with a stock of 5 and quantity 5, the increment gives 6, which is pulled
            // back to 5.
            if(++this.quantity > this.goodsData.getSkus().get(0).getStock()) {
                this.quantity = this.goodsData.getSkus().get(0).getStock();
            }
            tvNumber.setText("" + this.quantity);
        });
        // The sheet closes first, then the request starts according to the mode that onClick set.
        btnConfirm.setOnClickListener(v -> {
            this.quantityDialog.dismiss();
            if(this.addCartMode) {
                this.addToCart();
            } else {
                this.placeOrder();
            }
        });
        // The input dialog's callback replaces quantity with the parsed text and redraws the
        // number.
        tvNumber.setOnClickListener(v -> DialogHintUtils.showGoodNumber(this.mActivity, "" + this.quantity, "确定",
                "取消", number -> {
                    this.quantity = Integer.parseInt(number);
                    tvNumber.setText("" + this.quantity);
                }));
        // The window pans when the keyboard appears, and the keyboard stays hidden when the sheet
        // opens.
        this.quantityDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.quantityDialog.setContentView(group);
        this.quantityDialog.setCanceledOnTouchOutside(true);
        Window window = this.quantityDialog.getWindow();
        // Together with the full screen width, Gravity.BOTTOM pins the sheet to the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomShowAnimation);
        // The sheet spans the full screen width, with x at 0 and y at -100. Its height is 320 dp
        // converted by DensityUtil, plus the navigation-bar height when VirtualKeyUtils reports
        // that bar as shown.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.y = -100;
        attributes.width = getResources().getDisplayMetrics().widthPixels;
        if(VirtualKeyUtils.isNavigationBarShow(this.mActivity)) {
            attributes.height = VirtualKeyUtils.getNavigationBarHeight(this.mActivity)
                    + DensityUtil.dip2px(this.mActivity, 320.0F);
        } else {
            attributes.height = DensityUtil.dip2px(this.mActivity, 320.0F);
        }
        // The window's default background is replaced with transparent, so only the inflated
        // layout draws.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(attributes);
        this.quantityDialog.show();
    }

    @SuppressLint("NewApi")
    public final void placeOrder() {
        if(!NetUtils.isConnected(this.mActivity)) {
            ToastUtils.showToastShort(this.mActivity, "网络不可用");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(this.mActivity).getString("key");
        if(TextUtils.isEmpty(key)) {
            DataError.exitApp(this.mActivity);
            return;
        }
        Dialog dialog = this.loadingDialog;
        if(dialog == null) {
            this.loadingDialog = new DialogLoading(this.mActivity);
            this.loadingDialog.show();
        } else {
            dialog.show();
        }
        ArrayList<BuriedPoint.PayloadsBean> payloads = new ArrayList<>();
        payloads.add(new BuriedPoint.PayloadsBean("PID", this.goodsId));
        payloads.add(new BuriedPoint.PayloadsBean("SID", this.goodsData.getStore().getStoreId()));
        payloads.add(new BuriedPoint.PayloadsBean("ProductSKU", this.goodsData.getSkus().get(0).getSkuId()));
        payloads.add(new BuriedPoint.PayloadsBean("ProductPrice", this.goodsData.getSkus().get(0).getPrice()));
        payloads.add(new BuriedPoint.PayloadsBean("OrderProductNum", "" + this.quantity));
        // The total uses the protection price only for a protected product with status 2;
        // otherwise it uses the first SKU's price. Quantity 3 with a price of "12.5" passes 3.0
        // and 12.5 to MoneyUtils.multiply. Double.valueOf throws NumberFormatException for a price
        // that is not numeric.
        if(this.goodsData.getMarketProtection() == 1 && this.goodsData.getMarketProtectionStatus() == 2) {
            payloads.add(new BuriedPoint.PayloadsBean("ProductPriceDirectly", this.goodsData.getMarketProtectionPrice()));
            if(this.goodsData.getMarketProtectionPrice() != null) {
                payloads.add(new BuriedPoint.PayloadsBean("OrderTotalPrice",
                        "" + MoneyUtils.multiply(Double.valueOf(this.quantity), Double.valueOf(this.goodsData.getMarketProtectionPrice()))));
            }
        } else if(this.goodsData.getSkus().get(0).getPrice() != null) {
            payloads.add(new BuriedPoint.PayloadsBean("OrderTotalPrice",
                    "" + MoneyUtils.multiply(Double.valueOf(this.quantity),
                    Double.valueOf(this.goodsData.getSkus().get(0).getPrice()))));
        }
        BuriedPointUtils.clickBuriedPointDetails(this.mActivity, "Inter_Shop", "ProductDetails_PlaceOrder_Click", "click", payloads);
        // The one-item order uses indexed names, skus[0].quantity and skus[0].skuId, for the first
        // SKU. eventSource "2" is sent here and passed again to the payment screen.
        OkHttpResUtils.post().url(IP.SHOP_GWC_ADD_ORDER).addParams("key", key).addParams("eventSource", "2")
                .addParams("skus[0].quantity", "" + this.quantity)
                .addParams("skus[0].skuId", this.goodsData.getSkus().get(0).getSkuId())
                .build().execute(new ResultResCallBack<OrderListModel>() {
            @Override
            public void onResponse(OrderListModel model, int id) {
                // The loading dialog is closed for every reply; on success the returned order data
                // goes as an extra to OrderPayActivity.
                GoodsProtectDetailsActivity.this.loadingDialog.dismiss();
                if(model.getCode() == 0 && model.getData() != null) {
                    Intent intent = new Intent(mActivity, OrderPayActivity.class);
                    intent.putExtra("data", model.getData());
                    intent.putExtra("eventSource", "2");
                    mActivity.startActivity(intent);
                }
                else if(model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                }
                else if(model.getCode() == 1 && !TextUtils.isEmpty(model.getMsg())) {
                    ToastUtils.showToastLong(mActivity, model.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                ToastUtils.showToastShort(mActivity, "网络连接失败");
                // The dialog is closed on a network failure too, so it never stays on screen after
                // the request ends.
                GoodsProtectDetailsActivity.this.loadingDialog.dismiss();
            }
        });
    }

    /**
     * Needs goodsData and its cart to be present. Every caller runs only after the details have
     * loaded.
     */
    public final void updateCartBadge() {
        this.tvDianpuMsg.setVisibility((this.goodsData.getCart().getCount() > 0 ? 0 : 4));
        this.tvDianpuMsg.setText(this.goodsData.getCart().getCount() > 0 ? "" + this.goodsData.getCart().getCount() : "0");
    }
}
