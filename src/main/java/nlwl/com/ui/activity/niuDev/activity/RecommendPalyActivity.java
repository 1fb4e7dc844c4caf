/*
 * Shows a shop's details and closing countdown, loads the member price list into four grids, lets
 * the user pick one item and a payment channel, and then starts a WeChat or Alipay payment and
 * confirms it with the server. intitView reads the shop model, order price and order number from
 * the intent and registers on EventBus. initData fills the shop header and calls getData("init"),
 * whose successful response feeds setData. The grid listeners write the shared selection state
 * (palyPrice, savePrice, goodNo, category, isOrderPlay), and the tv_cz click reads it to either
 * pay the existing order by orderNo or buy the picked item by goodNo. WeChat outcomes arrive as
 * EventModel posts and Alipay outcomes through mHandler; both success paths call getPaySuccess,
 * which either shows a result dialog or reloads with getData("flesh").
 */
package nlwl.com.ui.activity.niuDev.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.melbelor.LoadingLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.util.LogUtils;

import com.bumptech.glide.request.RequestOptions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.time.TimeUtils2;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.PrivacyAgreementTwoActivity;
import nlwl.com.ui.activity.order.OrderCallPhoneDetailActivity;
import nlwl.com.ui.adapter.NewCallphonePackageAdapterOne;
import nlwl.com.ui.adapter.NewShopVipAdapter;
import nlwl.com.ui.adapter.OrderCallphoneAdapter;
import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.HomeShopDataModel;
import nlwl.com.ui.model.PartnerZFBModel;
import nlwl.com.ui.model.PaySuccess;
import nlwl.com.ui.model.PayWXModel;
import nlwl.com.ui.model.PayZFBModel;
import nlwl.com.ui.shoppingmall.model.reponse.MemberResponse;
import nlwl.com.ui.shoppingmall.niudev.base.NiuBaseActivity;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.NewMemberCenterDialogOneButton;
import nlwl.com.ui.utils.NewMemberCenterDialogTwoButton;
import nlwl.com.ui.utils.PayResult;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

public class RecommendPalyActivity extends NiuBaseActivity {

    /**
     * Shop model from the "data" intent extra; initData reads it for the header texts, and
     * onBackPressed reads its status fields to choose which dialog to show.
     */
    public HomeShopDataModel homeShopData;
    public TextView tv_shopname;
    public TextView tv_name;
    public TextView tv_phone;
    public TextView tv_shop_state;
    public TextView tv_close_hint;
    public TextView tv_price;
    public TextView tv_save;
    public ImageView iv_shop_img;
    public ImageView iv_wx;
    public ImageView iv_zfb;
    public LoadingLayout loadingLayout;
    public RecyclerView rv1;
    public RecyclerView rv2;
    public RecyclerView rv3;
    public RecyclerView rv4;

    public LinearLayout ll_xy;
    public LinearLayout ll_wx;
    public LinearLayout ll_zfb;

    /**
     * Raw groups from the last MEMBER_LIST response. getData replaces it with a fresh list before
     * each request, so setData and the "flesh" scan see only the newest response.
     */
    public List<MemberResponse.DataDTO> dataDTOS;
    /**
     * Price shown in tv_price. It starts as the "price" intent extra (the existing order's price),
     * becomes the price of whichever grid item is tapped, and is sent as "Price" in the purchase
     * analytics events.
     */
    public String palyPrice = "";
    /**
     * Saving amount of the tapped item; setPrice hides tv_save while it is empty or one of the
     * zero strings it checks.
     */
    public String savePrice = "";

    /**
     * Adapters for rv2, rv3, rv4 and rv1. Each selection listener calls notifyDataSetChanged on
     * all four, which works because setData creates all four before returning, and taps can only
     * arrive after that.
     */
    public NewShopVipAdapter shopVipAdapter2 = null;
    public NewShopVipAdapter shopVipAdapter3 = null;
    public NewShopVipAdapter shopVipAdapter4 = null;
    public NewCallphonePackageAdapterOne adapter1 = null;

    /**
     * Payment channel, "wx" or "zfb", switched by the ll_wx and ll_zfb clicks; tv_cz reads it to
     * choose the WeChat or Alipay request.
     */
    public String palyType = "wx";
    /**
     * Order number taken from the "orderNo" extra. A new WeChat or Alipay purchase overwrites it
     * with the server's out-trade number, so getPaySuccess and the *Again methods then use the
     * newest order.
     */
    public String orderNo = "";
    /**
     * priceListId of the tapped grid item. It stays empty until the user taps a real item, and
     * while it is empty getWXPay and getZFBPay send no request.
     */
    public String goodNo = "";

    /**
     * Glide options built once, on the first initData call with a shop model, and reused
     * afterwards.
     */
    public RequestOptions requestOptions = null;

    /**
     * Created only in initData, and only when the shop is open with order status 1 and a positive
     * timeSecond.
     */
    public CountDownTimer countDownTimer;

    /**
     * True while the preselected "existing order" entry of list1 is the choice. It sends tv_cz to
     * the *Again methods and makes getPaySuccess show a closing dialog instead of reloading.
     */
    public boolean isOrderPlay = true;//是否订单购买
    /**
     * Texts for the result dialog; getData("flesh") fills them from the group that matches the
     * bought category.
     */
    public String vipHintTimeCount = "";//剩余时间
    public String categoryName = "";//规格

    /**
     * Category of the current selection. It starts at 10 and is matched against goods categories
     * by the "flesh" scan after a payment is confirmed.
     */
    public int category = 10;
    /**
     * Marker category for the synthetic order entry that setData puts first in list1. The list1
     * listener compares against it to set isOrderPlay, and getPaySuccess passes it to the order
     * dialog.
     */
    public static int CATEGORY_ORDER = 999;

    /**
     * Backing lists for rv1 to rv4: list1 holds the synthetic order entry plus the goods of
     * type-11 groups, list2 and list3 hold the goods and packet goods of type-1 groups, and list4
     * holds the goods of type-12 groups.
     */
    public List<MemberResponse.DataDTO.DetailDTO.GoodsInfoDTO> list1;
    public List<MemberResponse.DataDTO.DetailDTO.GoodsInfoDTO> list2;
    public List<MemberResponse.DataDTO.DetailDTO.GoodsInfoDTO> list3;
    public List<MemberResponse.DataDTO.DetailDTO.GoodsInfoDTO> list4;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_collpay;
    }

    @Override
    public void intitView() {
        // Paired with the unregister call in onDestroy. EventBus() receives the "paySuccess" and
        // "payError" posts used to finish the WeChat flow.
        EventBus.getDefault().register(this);

        homeShopData = (HomeShopDataModel) getIntent().getSerializableExtra("data");
        palyPrice = getIntent().getStringExtra("price");
        orderNo = getIntent().getStringExtra("orderNo");

        tv_shopname = findViewById(R.id.tv_shopname);
        tv_name = findViewById(R.id.tv_name);
        tv_phone = findViewById(R.id.tv_phone);
        tv_shop_state = findViewById(R.id.tv_shop_state);
        tv_close_hint = findViewById(R.id.tv_close_hint);
        tv_price = findViewById(R.id.tv_price);
        tv_save = findViewById(R.id.tv_save);
        iv_shop_img = findViewById(R.id.iv_shop_img);
        iv_wx = findViewById(R.id.iv_wx);
        iv_zfb = findViewById(R.id.iv_zfb);
        loadingLayout = findViewById(R.id.loadinglayout);

        rv4 = findViewById(R.id.rv4);
        rv1 = findViewById(R.id.rv1);
        rv2 = findViewById(R.id.rv2);
        rv3 = findViewById(R.id.rv3);

        findViewById(R.id.ll_zfb).setOnClickListener(this);
        findViewById(R.id.ll_wx).setOnClickListener(this);
        findViewById(R.id.ll_xy).setOnClickListener(this);
        findViewById(R.id.tv_cxtk).setOnClickListener(this);
        findViewById(R.id.tv_cz).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);

        // Shows the order price from the intent before the list loads. savePrice is still empty at
        // this point, so tv_save is hidden.
        setPrice();
    }

    @Override
    public void initData() {
        // Without a shop model the header stays as laid out, but the member list is still loaded
        // below.
        if (null != homeShopData) {
            tv_shopname.setText(homeShopData.getData().getCompanyName());
            tv_name.setText(homeShopData.getData().getContacts());
            tv_phone.setText(homeShopData.getData().getMobile());

            if (null == requestOptions) {
                requestOptions = new RequestOptions()
                        .placeholder(R.mipmap.cdd_empty_image)
                        .error(R.mipmap.cdd_empty_image)
                        .transform(new CenterCropRoundCornerTransform(10));
            }

            // Images is a comma-separated string and only the first entry is shown, prefixed with
            // IP.IP_IMAGE; for example "a.jpg,b.jpg" loads IP_IMAGE + "a.jpg".
            if(!TextUtils.isEmpty(homeShopData.getData().getImages())){
                String[] images = homeShopData.getData().getImages().split(",");
                Glide.with(mActivity)
                        .load(IP.IP_IMAGE + images[0])
                        .apply(requestOptions)
                        .into(iv_shop_img);
            }

            // Global status 2 shows the closing date taken from closeTime. Status 1 with order
            // status 1, a non-empty timeStr and a positive timeSecond starts the live countdown
            // instead. Any other combination leaves the hint text unchanged.
            if (homeShopData.getData().getGlobalStatus() == 2) {
                tv_close_hint.setText("店铺已于" + TimeUtils.getDateToShoot("" + homeShopData.getData().getCloseTime()) + "因欠费关闭");
            } else if (homeShopData.getData().getGlobalStatus() == 1 && homeShopData.getData().getOrderStatus() == 1 && !TextUtils.isEmpty(homeShopData.getData().getTimeStr()) && homeShopData.getData().getTimeSecond() > 0) {
                // timeSecond is in seconds and is multiplied by 1000 for the timer's milliseconds,
                // ticking once a second; for example, 90 gives 90000 ms and roughly 90 hint
                // updates.
                countDownTimer = new CountDownTimer(homeShopData.getData().getTimeSecond() * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tv_close_hint.setText("店铺将在" + TimeUtils2.formatDuration(millisUntilFinished) + "后被关闭");
                    }

                    @Override
                    public void onFinish() {
                        // Reaching zero closes the activity.
                        finish();
                        if (null != countDownTimer) {
                            countDownTimer.cancel();
                        }
                    }
                }.start();
            }
        }

        getData("init");
    }

    /**
     * Loads the member list with the stored key. loadType "init" uses the full-page LoadingLayout
     * with a retry on failure, and any other value uses the dialog-style loading. A "flesh" result
     * becomes a success dialog; every other successful result rebuilds the grids through setData.
     */
    private void getData(final String loadType) {

        dataDTOS = new ArrayList<>();

        // Without a stored key, DataError.exitApp handles the session and no request is made.
        String string = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(string)) {
            DataError.exitApp(mActivity);
            return;
        }
        if (loadType.equals("init")) {
            loadingLayout.showLoading();
        } else {
            showLoading();
        }

        OkHttpResUtils.post().url(IP.MEMBER_LIST).addParams("key", string).addParams("appSource", "1").build().execute(new ResultResCallBack<MemberResponse>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                LogUtils.e(e.getMessage());
                // Only the "init" load offers a retry that repeats the same load. Other load types
                // just close the loading indicator.
                if (loadType.equals("init")) {
                    loadingLayout.showError(new LoadingLayout.OnRetryListener() {
                        @Override
                        public void onClick() {
                            getData("init");
                        }
                    });

                } else {
                    closeLoading();

                }
            }

            @Override
            public void onResponse(MemberResponse response, int id) {
                if (response.getCode() == 0) {

                    if (loadType.equals("init")) {
                        loadingLayout.showContent();

                    } else {
                        closeLoading();
                    }

                    // Appended to the list created at the start of this call, so nothing from an
                    // earlier response remains.
                    dataDTOS.addAll(response.getData());
                    // "flesh" follows a confirmed purchase: the scan looks for the goods entry
                    // whose category equals the bought category and fills the dialog texts from
                    // its group.
                    if (loadType.equals("flesh")){
                        for (int i = 0; i < dataDTOS.size(); i++) {
                            // The index j walks goodsInfo and also indexes goodsPacketInfo,
                            // guarded by that list's size, so packet goods are compared only at
                            // positions that also exist in goodsInfo. The break leaves only the
                            // inner loop, so a later matching group overwrites the texts.
                            for (int j = 0; j < dataDTOS.get(i).getDetail().getGoodsInfo().size(); j++) {
                                if (category == dataDTOS.get(i).getDetail().getGoodsInfo().get(j).getCategory()) {
                                    // For categories 13 to 16 the hint is the expire value of the
                                    // group's first truckRefreshData entry, and categoryName is
                                    // left as it was. For other categories both the group's
                                    // statusName and the goods' categoryName are used.
                                    if (category == 13 || category == 14 || category == 15 || category == 16) {
                                        if (dataDTOS.get(i).getTruckRefreshData().get(0).getExpire() != null) {
                                            vipHintTimeCount = "" + dataDTOS.get(i).getTruckRefreshData().get(0).getExpire();
                                        }
                                    } else {
                                        vipHintTimeCount = dataDTOS.get(i).getStatusName();
                                        categoryName = dataDTOS.get(i).getDetail().getGoodsInfo().get(j).getCategoryName();
                                    }
                                    break;
                                }else if (dataDTOS.get(i).getDetail().getGoodsPacketInfo() != null && j < dataDTOS.get(i).getDetail().getGoodsPacketInfo().size() && category == dataDTOS.get(i).getDetail().getGoodsPacketInfo().get(j).getCategory()) {
                                    vipHintTimeCount = dataDTOS.get(i).getStatusName();
                                    categoryName = dataDTOS.get(i).getDetail().getGoodsPacketInfo().get(j).getCategoryName();
                                    break;
                                }
                            }
                        }
                        // The dialog is shown whether or not any entry matched. Without a match,
                        // the texts keep their earlier values, which start as empty strings.
                        // Confirming it closes the activity.
                        NewMemberCenterDialogOneButton centerDialogOneButton = new NewMemberCenterDialogOneButton(RecommendPalyActivity.this, category, "", categoryName, vipHintTimeCount, "", new NewMemberCenterDialogOneButton.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                finish();
                            }
                        });
                        centerDialogOneButton.show();
                    }else {
                        setData();
                    }

                } else {
                    // A non-zero code is handled like a network failure: error page with retry for
                    // "init", otherwise the loading indicator is just closed.
                    LogUtils.e(response.getMsg());
                    if (loadType.equals("init")) {
                        loadingLayout.showError(new LoadingLayout.OnRetryListener() {
                            @Override
                            public void onClick() {
                                getData("init");
                            }
                        });
                    } else {
                        closeLoading();
                    }

                }
            }
        });
    }

    /**
     * Sorts the groups by type into the four lists, then gives each RecyclerView a grid layout and
     * an adapter whose tap listener updates the shared selection. It runs after every successful
     * non-"flesh" load, so each reload builds new lists and adapters.
     */
    private void setData() {

        list1 = new ArrayList<>();
        list2 = new ArrayList<>();
        list3 = new ArrayList<>();
        list4 = new ArrayList<>();

        for (int i = 0; i < dataDTOS.size(); i++) {
            if (dataDTOS.get(i).getType() == 1) {
                list2.addAll(dataDTOS.get(i).getDetail().getGoodsInfo());
                list3.addAll(dataDTOS.get(i).getDetail().getGoodsPacketInfo());
            }
            if (dataDTOS.get(i).getType() == 12) {
                list4.addAll(dataDTOS.get(i).getDetail().getGoodsInfo());
            }
            // A type-11 group gets a synthetic entry placed before its goods: preselected, priced
            // with the current palyPrice and marked CATEGORY_ORDER. It carries no goods number, so
            // picking it sets isOrderPlay and tv_cz pays by orderNo.
            if (dataDTOS.get(i).getType() == 11) {
                MemberResponse.DataDTO.DetailDTO.GoodsInfoDTO goodsInfoDTO = new MemberResponse.DataDTO.DetailDTO.GoodsInfoDTO();
                goodsInfoDTO.setSelecter(true);
                goodsInfoDTO.setPrice(palyPrice);
                goodsInfoDTO.setCategoryName("10次");
                goodsInfoDTO.setSavePrice("");
                goodsInfoDTO.setCategory(CATEGORY_ORDER);
                list1.add(goodsInfoDTO);
                list1.addAll(dataDTOS.get(i).getDetail().getGoodsInfo());

            }
        }

        // One column per entry keeps all of list1 on a single row; for example, three entries give
        // three columns. Math.max keeps the span count at 1 when the list is empty, because
        // GridLayoutManager rejects a span count below 1.
        rv1.setLayoutManager(new GridLayoutManager(mActivity, Math.max(1, list1.size())));

        adapter1 = new NewCallphonePackageAdapterOne(list1, new OrderCallphoneAdapter.OrderCallphonePositionListener() {
            @Override
            public void getPostion(int type, int position) {
                // The tapped entry's price, saving, goods number and category become the shared
                // selection that tv_cz and getPaySuccess read.
                palyPrice = list1.get(position).getPrice();
                savePrice = list1.get(position).getSavePrice();
                goodNo = list1.get(position).getGoodsNo();
                category = list1.get(position).getCategory();
                // Only the synthetic entry is created with CATEGORY_ORDER here, so tapping it
                // switches payment to the existing order, and tapping any other list1 item
                // switches to a new purchase.
                if (category == CATEGORY_ORDER ){
                    isOrderPlay = true;
                }else {
                    isOrderPlay = false;
                }
                setPrice();

                // Exactly one list1 entry ends up flagged and every flag in the other three lists
                // is cleared, so only one item across all grids appears selected; then all four
                // adapters redraw.
                list1.get(position).setSelecter(true);
                for (int i = 0; i < list1.size(); i++) {
                    if (i == position) {
                        list1.get(i).setSelecter(true);
                    } else {
                        list1.get(i).setSelecter(false);
                    }
                }

                for (int i = 0; i < list2.size(); i++) {
                    list2.get(i).setSelecter(false);
                }
                for (int i = 0; i < list3.size(); i++) {
                    list3.get(i).setSelecter(false);
                }
                for (int i = 0; i < list4.size(); i++) {
                    list4.get(i).setSelecter(false);
                }
                shopVipAdapter2.notifyDataSetChanged();
                shopVipAdapter3.notifyDataSetChanged();
                shopVipAdapter4.notifyDataSetChanged();
                adapter1.notifyDataSetChanged();
            }
        });
        rv1.setAdapter(adapter1);

        // rv2, rv3 and rv4 use three columns once a list has more than two items, and otherwise
        // one column per item with a minimum of one; for example, 2 items give 2 columns and 5
        // items give 3 columns over two rows.
        rv2.setLayoutManager(new GridLayoutManager(mActivity, list2.size() > 2 ? 3 : Math.max(1, list2.size())));
        shopVipAdapter2 = new NewShopVipAdapter(list2, new NewShopVipAdapter.NewShopVipPositionListener() {
            @Override
            public void getPostion(int type, int position) {
                // A list2 item is always a new purchase. This listener clears the flags of list1,
                // list3 and list4 but sets no flag in list2 itself.
                isOrderPlay = false;
                palyPrice = list2.get(position).getPrice();
                savePrice = list2.get(position).getSavePrice();
                goodNo = list2.get(position).getGoodsNo();
                category = list2.get(position).getCategory();
                setPrice();

                for (int i = 0; i < list1.size(); i++) {
                    list1.get(i).setSelecter(false);
                }

                for (int i = 0; i < list3.size(); i++) {
                    list3.get(i).setSelecter(false);
                }

                for (int i = 0; i < list4.size(); i++) {
                    list4.get(i).setSelecter(false);
                }
                shopVipAdapter2.notifyDataSetChanged();
                shopVipAdapter3.notifyDataSetChanged();
                shopVipAdapter4.notifyDataSetChanged();
                adapter1.notifyDataSetChanged();
            }
        });
        rv2.setAdapter(shopVipAdapter2);

        rv3.setLayoutManager(new GridLayoutManager(mActivity, list3.size() > 2 ? 3 : Math.max(1, list3.size())));
        shopVipAdapter3 = new NewShopVipAdapter(list3, new NewShopVipAdapter.NewShopVipPositionListener() {
            @Override
            public void getPostion(int type, int position) {
                isOrderPlay = false;
                palyPrice = list3.get(position).getPrice();
                savePrice = list3.get(position).getSavePrice();
                goodNo = list3.get(position).getGoodsNo();
                category = list3.get(position).getCategory();
                setPrice();

                // Unlike the list2 and list4 listeners, this one also sets the tapped entry's own
                // flag and clears its siblings in list3.
                for (int i = 0; i < list3.size(); i++) {
                    if (i == position) {
                        list3.get(i).setSelecter(true);
                    } else {
                        list3.get(i).setSelecter(false);
                    }
                }

                for (int i = 0; i < list1.size(); i++) {
                    list1.get(i).setSelecter(false);
                }
                for (int i = 0; i < list2.size(); i++) {
                    list2.get(i).setSelecter(false);
                }
                for (int i = 0; i < list4.size(); i++) {
                    list4.get(i).setSelecter(false);
                }
                shopVipAdapter2.notifyDataSetChanged();
                shopVipAdapter3.notifyDataSetChanged();
                shopVipAdapter4.notifyDataSetChanged();
                adapter1.notifyDataSetChanged();
            }
        });
        rv3.setAdapter(shopVipAdapter3);

        rv4.setLayoutManager(new GridLayoutManager(mActivity, list4.size() > 2 ? 3 : Math.max(1, list4.size())));
        shopVipAdapter4 = new NewShopVipAdapter(list4, new NewShopVipAdapter.NewShopVipPositionListener() {
            @Override
            public void getPostion(int type, int position) {
                // Same handling as list2: the selection becomes a new purchase, the other three
                // lists are cleared, and list4's own flags are left as they are.
                isOrderPlay = false;
                palyPrice = list4.get(position).getPrice();
                savePrice = list4.get(position).getSavePrice();
                goodNo = list4.get(position).getGoodsNo();
                category = list4.get(position).getCategory();
                setPrice();

                for (int i = 0; i < list1.size(); i++) {
                    list1.get(i).setSelecter(false);
                }
                for (int i = 0; i < list3.size(); i++) {
                    list3.get(i).setSelecter(false);
                }
                for (int i = 0; i < list2.size(); i++) {
                    list2.get(i).setSelecter(false);
                }
                shopVipAdapter2.notifyDataSetChanged();
                shopVipAdapter3.notifyDataSetChanged();
                shopVipAdapter4.notifyDataSetChanged();
                adapter1.notifyDataSetChanged();
            }
        });
        rv4.setAdapter(shopVipAdapter4);
    }

    /**
     * When palyPrice is empty or null, both views keep whatever they showed before.
     */
    private void setPrice() {

        if (!TextUtils.isEmpty(palyPrice)) {
            tv_price.setText(palyPrice);

            // Only a non-zero saving is shown: for example, "5" shows "立省5", while "", "0", "0.0"
            // and "0.00" hide the view. Other zero spellings such as "0.000" would still be shown.
            if (!savePrice.isEmpty() && !savePrice.equals("0") && !savePrice.equals("0.0") && !savePrice.equals("0.00")) {
                tv_save.setVisibility(View.VISIBLE);
                tv_save.setText("立省" + savePrice);
            } else {
                tv_save.setVisibility(View.GONE);
            }
        }
    }

    /**
     * super is never called, so the back key can close the activity only through the dialog's
     * no-button. Global status 2 shows a dialog built with closeTime, whose yes-button does
     * nothing. In the countdown state the dialog gets the remaining milliseconds instead. In every
     * other state back does nothing.
     */
    @Override
    public void onBackPressed() {
        if (homeShopData.getData().getGlobalStatus() == 2) {
            NewMemberCenterDialogTwoButton memberCenterDialogOneButton = new NewMemberCenterDialogTwoButton(RecommendPalyActivity.this, 1, "确认返回?", "您的电话包服务已用尽，为了不影响您的店铺生意，请及时缴费，或开通置顶和优选服务，可直接免除电话费，并尊享众多权益。", "", homeShopData.getData().getCloseTime(), "再考虑下", "确认返回", new NewMemberCenterDialogTwoButton.onYesOnclickListener() {
                @Override
                public void onYesClick() {

                }
            }, new NewMemberCenterDialogTwoButton.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    finish();
                }
            });
            memberCenterDialogOneButton.show();
        } else if (homeShopData.getData().getGlobalStatus() == 1 && homeShopData.getData().getOrderStatus() == 1 && !TextUtils.isEmpty(homeShopData.getData().getTimeStr())) {
            // Here the yes-button reloads the list through getData("init"), while the no-button
            // closes the activity, as in the status-2 branch.
            NewMemberCenterDialogTwoButton memberCenterDialogOneButton = new NewMemberCenterDialogTwoButton(RecommendPalyActivity.this, 2, "确认返回?", "您的电话包服务已用尽，为了不影响您的店铺生意，请及时缴费，或开通置顶和优选服务，可直接免除电话费，并尊享众多权益。", "", homeShopData.getData().getTimeSecond() * 1000, "再考虑下", "确认返回", new NewMemberCenterDialogTwoButton.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    getData("init");
                }
            }, new NewMemberCenterDialogTwoButton.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    finish();
                }
            });
            memberCenterDialogOneButton.show();
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, and then the view id picks the action below.
        super.onClick(v);
        switch (v.getId()) {
            // The two channel rows swap their check images so that only the chosen channel shows
            // the selected mark.
            case R.id.ll_wx:
                iv_zfb.setImageResource(R.mipmap.cxz);
                iv_wx.setImageResource(R.mipmap.xz);

                palyType = "wx";
                break;
            case R.id.ll_zfb:
                iv_zfb.setImageResource(R.mipmap.xz);
                iv_wx.setImageResource(R.mipmap.cxz);
                palyType = "zfb";
                break;
            case R.id.ll_xy:
                startActivity(new Intent(mActivity, PrivacyAgreementTwoActivity.class));
                break;
            case R.id.iv_back:
                // The back arrow goes through the same dialog logic as the hardware back key.
                onBackPressed();
                break;
            case R.id.tv_cz:
                // isOrderPlay chooses between paying the existing order (getWXPayAgain or
                // getZFBPayAgain, keyed by orderNo) and buying the tapped item (getWXPay or
                // getZFBPay, keyed by goodNo).
                if (isOrderPlay) {
                    if (palyType.equals("wx")) {
                        getWXPayAgain();
                    } else if (palyType.equals("zfb")) {
                        getZFBPayAgain();
                    }
                } else {
                    if (palyType.equals("wx")) {
                        getWXPay();
                    } else if (palyType.equals("zfb")) {
                        getZFBPay();
                    }
                }
                break;
            case R.id.tv_cxtk:
                // Opens the call-order detail for the current orderNo with type "1".
                mActivity.startActivity(new Intent(mActivity, OrderCallPhoneDetailActivity.class)
                        .putExtra("orderNo", orderNo)
                        .putExtra("type", "1"));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops delivery of EventModel posts once the activity is gone, balancing the register
        // call in intitView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. "paySuccess" confirms the order with payType "2", the WeChat value,
     * and logs a purchase event with Feedback "1". "payError" only logs Feedback "0". Other
     * strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel eventmodel) {
        if (eventmodel.getStr().equals("paySuccess")) {
            getPaySuccess("2");
            ArrayList<BuriedPoint.PayloadsBean> sourceList = new ArrayList<>();
            sourceList.add(new BuriedPoint.PayloadsBean("Price", palyPrice));
            sourceList.add(new BuriedPoint.PayloadsBean("Feedback", "1"));
            BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Top_Service", "TopSev_Buy_Click", "click",sourceList);
        }
        if (eventmodel.getStr().equals("payError")) {
            ArrayList<BuriedPoint.PayloadsBean> sourceList = new ArrayList<>();
            sourceList.add(new BuriedPoint.PayloadsBean("Price", palyPrice));
            sourceList.add(new BuriedPoint.PayloadsBean("Feedback", "0"));
            BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Top_Service", "TopSev_Buy_Click", "click",sourceList);
        }
    }

    /**
     * Buys the tapped item through WeChat. It checks the network, shows the loading dialog, checks
     * the key and goodNo, then posts VIP_WX with payType "2" and the user's region and type. A
     * signed response is handed to the WeChat SDK as a PayReq.
     */
    private void getWXPay() {

        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        if (null == dialog) {
            dialog = new DialogLoading(mActivity);
            dialog.show();
        } else {
            dialog.show();
        }

        String string = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(string)) {
            DataError.exitApp(mActivity);
            return;
        }

        // No item picked means no request is sent.
        if (TextUtils.isEmpty(goodNo)) {
            return;
        }

        OkHttpResUtils.post()
                .url(IP.VIP_WX)
                .addParams("key", string)
                .addParams("appSource", "1")
                .addParams("priceListId", goodNo)
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams("payType", "2")
                .addParams("body", "VIP付款")
                .addParams("subject", "VIP付款")
                .addParams("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                .build()
                .execute(new ResultResCallBack<PayWXModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Timeouts and connection failures get fixed messages, while anything else
                        // shows the exception message; the loading dialog is then dismissed.
                        if (e instanceof SocketTimeoutException) {
                            //判断超时异常
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            //判断连接异常
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(PayWXModel response, int id) {
                        dialog.dismiss();
                        if (response.getCode() == 0 && response.getData() != null) {
                            // Stored before WeChat opens so that getPaySuccess confirms this new
                            // order rather than the one passed in the intent.
                            orderNo = response.getData().getOut_trade_no();

                            IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID");
                            api.registerApp("YOUR_WX_APP_ID");

                            PayReq req = new PayReq();
                            req.appId = "YOUR_WX_APP_ID";
                            req.partnerId = response.getData().getPartnerid();
                            req.prepayId = response.getData().getPrepayid();
                            // packageValue is the fixed "Sign=WXPay" that the WeChat SDK expects
                            // for app payments. The partner, prepay id, nonce, timestamp and
                            // signature are copied unchanged from the server's response.
                            req.packageValue = "Sign=WXPay";
                            req.nonceStr = response.getData().getNoncestr();
                            req.timeStamp = response.getData().getTimestamp();
                            req.sign = response.getData().getSign();
                            api.sendReq(req);
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                        }

                    }
                });
    }

    /**
     * Pays the existing order through WeChat by posting orderNo to CPM_VX. Unlike getWXPay it
     * shows no loading dialog, needs no goodNo and leaves orderNo unchanged.
     */
    private void getWXPayAgain() {

        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }

        String string = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(string)) {
            DataError.exitApp(mActivity);
            return;
        }

        OkHttpResUtils.post()
                .url(IP.CPM_VX)
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams("orderNo", orderNo)
                .addParams("appSource", "1")
                .addParams("key", string)
                .build()
                .execute(new ResultResCallBack<PayWXModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        if (e instanceof SocketTimeoutException) {
                            //判断超时异常
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            //判断连接异常
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }

                    }

                    @Override
                    public void onResponse(PayWXModel response, int id) {

                        // Code 5 shows a refusal toast, and code 2 ends silently without opening
                        // WeChat; both are checked before the success case.
                        if (response.getCode() == 5) {
                            ToastUtils.showToastShort(mActivity, "不能购买该刷新卷");
                            return;
                        }
                        if (response.getCode() == 2) {
                            return;
                        }

                        if (response.getCode() == 0 && response.getData() != null) {

                            IWXAPI iwxapi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID");
                            iwxapi.registerApp("YOUR_WX_APP_ID");

                            PayReq req = new PayReq();
                            req.appId = "YOUR_WX_APP_ID";
                            req.partnerId = response.getData().getPartnerid();
                            req.prepayId = response.getData().getPrepayid();
                            req.packageValue = "Sign=WXPay";
                            req.nonceStr = response.getData().getNoncestr();
                            req.timeStamp = response.getData().getTimestamp();
                            req.sign = response.getData().getSign();
                            iwxapi.sendReq(req);
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                        }

                    }
                });
    }

    /**
     * Alipay counterpart of getWXPay. It posts VIP_ZFB with payType "1", stores outTradeNo as the
     * new orderNo, and passes the order string from the response body to the Alipay SDK.
     */
    private void getZFBPay() {

        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }


        if (null == dialog) {
            dialog = new DialogLoading(mActivity);
            dialog.show();
        } else {
            dialog.show();
        }

        String string = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(string)) {
            DataError.exitApp(mActivity);
            return;
        }

        if (TextUtils.isEmpty(goodNo)) {
            return;
        }

        OkHttpResUtils.post()
                .url(IP.VIP_ZFB)
                .addParams("key", string)
                .addParams("appSource", "1")
                .addParams("priceListId", goodNo)
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams("payType", "1")
                .addParams("body", "VIP付款")
                .addParams("subject", "VIP付款")
                .addParams("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                .build()
                .execute(new ResultResCallBack<PayZFBModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e instanceof SocketTimeoutException) {
                            //判断超时异常
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            //判断连接异常
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }

                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(PayZFBModel response, int id) {
                        dialog.dismiss();
                        if (response.getCode() == 0 && response.getData() != null) {

                            final String orderInfo = response.getData().getBody();

                            orderNo = response.getData().getOutTradeNo();

                            // payV2 blocks until the user leaves the Alipay screen, so it runs on
                            // a new thread. Its result map goes to mHandler as message 123, so the
                            // outcome is handled on the main thread.
                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(RecommendPalyActivity.this);
                                    Map<String, String> result = alipay.payV2(orderInfo, true);

                                    Message msg = new Message();
                                    msg.what = 123;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };

                            // 必须异步调用
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();

                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                        }

                    }
                });

    }

    /**
     * Pays the existing order through Alipay via CPM_ZFB, keyed by orderNo. It uses the same code
     * 5, code 2 and success handling as getWXPayAgain, and it also shows no loading dialog.
     */
    private void getZFBPayAgain() {

        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }

        String string = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(string)) {
            DataError.exitApp(mActivity);
            return;
        }

        OkHttpResUtils.post()
                .url(IP.CPM_ZFB)
                .addParams("appSource", "1")
                .addParams("orderNo", orderNo)
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams("key", string)
                .build()
                .execute(new ResultResCallBack<PartnerZFBModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        if (e instanceof SocketTimeoutException) {
                            //判断超时异常
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            //判断连接异常
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }

                    }

                    @Override
                    public void onResponse(PartnerZFBModel response, int id) {


                        if (response.getCode() == 5) {
                            ToastUtils.showToastShort(mActivity, "不能购买该刷新卷");
                            return;
                        }

                        if (response.getCode() == 2) {
                            return;
                        }

                        if (response.getCode() == 0 && response.getData() != null) {

                            final String orderInfo = response.getData().getBody();

                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(mActivity);
                                    Map<String, String> result = alipay.payV2(orderInfo, true);

                                    Message msg = new Message();
                                    msg.what = 123;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };

                            // 必须异步调用
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();

                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                        }

                    }
                });
    }

    /**
     * Confirms a finished payment with the server. payType is "1" for Alipay and "2" for
     * WeChat.
     */
    private void getPaySuccess(String payType) {

        // Posted before the network and key checks, so it goes out even when the confirmation
        // request is never sent.
        EventBus.getDefault().post(new EventModel("orderNo", orderNo));

        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }

        if (null == dialog) {
            dialog = new DialogLoading(mActivity);
            dialog.show();
        } else {
            dialog.show();
        }

        String string = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(string)) {
            DataError.exitApp(mActivity);
            return;
        }

        // The server is asked whether orderNo was paid; payType tells it which channel paid.
        OkHttpResUtils.post()
                .url(IP.VIP_SUCCESS)
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams("key", string)
                .addParams("platformType", "android")
                .addParams("orderNo", orderNo)
                .addParams("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams("payType", payType)
                .build()
                .execute(new ResultResCallBack<PaySuccess>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e instanceof SocketTimeoutException) {
                            //判断超时异常
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            //判断连接异常
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }

                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(PaySuccess response, int id) {
                        dialog.dismiss();
                        // Code 0 with data true counts as a confirmed payment. An order payment
                        // shows a CATEGORY_ORDER dialog that closes the activity. A new purchase
                        // reloads with getData("flesh") to show what was bought. Data false shows
                        // nothing.
                        if (response.getCode() == 0) {
                            if (response.isData()) {
                                if (isOrderPlay) {
                                    NewMemberCenterDialogOneButton centerDialogOneButton = new NewMemberCenterDialogOneButton(RecommendPalyActivity.this, CATEGORY_ORDER, "", categoryName, vipHintTimeCount, "", new NewMemberCenterDialogOneButton.onYesOnclickListener() {
                                        @Override
                                        public void onYesClick() {
                                            finish();
                                        }
                                    });
                                    centerDialogOneButton.show();
                                } else {
                                    getData("flesh");
                                }
                            }
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                        }
                    }
                });

        // The "pre" flag is set to 1 the first time a confirmation request is sent, before its
        // response arrives. It is not set when the network or key check returned early above.
        if (SharedPreferencesUtils.getInstances(RecommendPalyActivity.this).getInt("pre", 0) == 0) {
            SharedPreferencesUtils.getInstances(RecommendPalyActivity.this).putInt("pre", 1);
        }

    }

    /**
     * 异步获取订单支付宝实例支付订单状态
     */
    public Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // Every message sent to this handler is read as an Alipay result map from payV2; the
            // what value is not checked.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {

                // Confirms with payType "1", the Alipay value, and then logs the purchase event
                // with Feedback "1".
                getPaySuccess("1");

                ArrayList<BuriedPoint.PayloadsBean> sourceList = new ArrayList<>();
                sourceList.add(new BuriedPoint.PayloadsBean("Price", palyPrice));
                sourceList.add(new BuriedPoint.PayloadsBean("Feedback", "1"));
                BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Top_Service", "TopSev_Buy_Click", "click",sourceList);

            } else {

                // Any other status, including the user cancelling, only logs Feedback "0"; no
                // server call is made and the selection stays as it was.
                ArrayList<BuriedPoint.PayloadsBean> sourceList = new ArrayList<>();
                sourceList.add(new BuriedPoint.PayloadsBean("Price", palyPrice));
                sourceList.add(new BuriedPoint.PayloadsBean("Feedback", "0"));
                BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Top_Service", "TopSev_Buy_Click", "click",sourceList);
            }

        }
    };
}
