/*
 * Shows one shop item passed in by the caller, and lets the user exchange gold coins for it.
 * onCreate tints the system bars, reads the item and its image paths from the Intent, fills the
 * views in initData, and then sends a detail request whose response is not used. A tap on the
 * exchange button first checks the item's stock. exchangeGoods then asks the server for the user's
 * coin balance and opens GoodAddressActivity only when that balance covers the item's coin price.
 * The loading dialog is shared between calls.
 */
package nlwl.com.ui.activity.shootactivities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import io.rong.imkit.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.RequestBuilder;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.GoldNumberModel;
import nlwl.com.ui.model.ShootGoodsModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;
import nlwl.lanaer.ui.pagerpreviewlib.PagerPreviewActivity;

import okhttp3.Call;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import preview.ImageItem;

public class GoodDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ib_back)
    public ImageButton    ibBack;
    @BindView(R.id.icon)
    public ImageView      ivImg;
    @BindView(R.id.iv_img_sl)
    public ImageView      ivImgSl;
    @BindView(R.id.tv_title)
    public TextView       tvTitle;
    @BindView(R.id.tv_number)
    public TextView       tvNumber;
    @BindView(R.id.btn_start)
    public Button         btnDuihuan;
    /**
     * Created on the first exchange attempt and reused for each later one; both callbacks of
     * exchangeGoods dismiss it.
     */
    public DialogLoading loadingDialog;
    /**
     * Relative image paths from the "images" extra; null when the caller sent none, and every use
     * checks for that.
     */
    public List<String>  images;
    /**
     * The item to show, from the "data" extra; initData, requestGoodDetail and onClick read it
     * without a null check, so the caller must supply it.
     */
    public ShootGoodsModel.DataBean goods;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_details);
        ButterKnife.bind(this);
        // On 4.4 and up the status bar is made translucent and tinted with SystemBarTintManager;
        // on 5.0 and up that is replaced by a transparent status bar that the layout draws behind.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4以上
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            SystemBarTintManager statusBarHelper = new SystemBarTintManager(this);
            statusBarHelper.setStatusBarTintEnabled(true);
            statusBarHelper.setNavigationBarTintEnabled(true);
            statusBarHelper.setStatusBarTintResource(R.color.activities_video_00fb);
            statusBarHelper.setNavigationBarTintResource(R.color.activities_video_00fb);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0以上
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                        | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

                View decorView = window.getDecorView();
                // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets the content extend under the status
                // bar while keeping insets steady, so the transparent bar set below shows the
                // layout's own background.
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }

        goods = getIntent().getParcelableExtra("data");
        images = getIntent().getStringArrayListExtra("images");

        // initData must run before the request because it uses goods and images, which are only
        // set on the lines above.
        initData();

        requestGoodDetail(goods.getGoodsNo());
    }

    /**
     * Posts the user's stored key and the item number to the detail endpoint after a connectivity
     * check; with no network it shows a toast and sends nothing.
     */
    public final void requestGoodDetail(String goodno) {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        OkHttpResUtils.post().url(IP.GOOD_DETAIL)
            .addParams("key", key)
            .addParams("goodsNo", goodno)
            .build()
            .execute(new ResultResCallBack<GoldNumberModel>() {
                @Override public void onResponse(GoldNumberModel goldNumberModel, int id) {
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                }
            });
    }

    /**
     * Fills the views from goods and images and wires the big image to a full-screen preview; the
     * Glide loads are asynchronous, so the text fields are set before the pictures appear.
     */
    public final void initData() {
        // Only the main image gets this fallback drawable; the thumbnail request below has no
        // error image.
        RequestOptions requestOptions = new RequestOptions().error(R.drawable.shoot_datu);
        // Only the first path is shown, so for a list of three paths only images.get(0) is loaded
        // and the other two are ignored here.
        if (images != null && images.size() > 0) {
            RequestBuilder imageRequest = Glide.with(mActivity).asDrawable();
            imageRequest.load(IP.IP_IMAGE + images.get(0));
            imageRequest.apply(requestOptions).into(ivImg);
        }
        if (goods.getThumb() != null) {
            RequestBuilder thumbRequest = Glide.with(mActivity).asDrawable();
            thumbRequest.load(IP.IP_IMAGE + goods.getThumb());
            thumbRequest.into(ivImgSl);
        }
        tvTitle.setText(goods.getDesc());
        // Appending "" turns the int into a String, because TextView.setText(int) would treat a
        // number such as 30 as a string resource id.
        tvNumber.setText(goods.getCoinCount() + "");

        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview also gets just the first image, wrapped as a one-item list under the
                // "datas" key that PagerPreviewActivity reads.
                if(images!=null && images.size()>0){
                    ArrayList<ImageItem> arrayList = new ArrayList<>();
                    ImageItem imageItem = new ImageItem(IP.IP_IMAGE + images.get(0));
                    arrayList.add(imageItem);

                    Intent intent = new Intent(mActivity, PagerPreviewActivity.class);
                    intent.putExtra("datas", arrayList);
                    mActivity.startActivity(intent);
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back://返回
                finish();
                break;
            case R.id.btn_start://兑换
                // A stock of 0 or below stops the exchange before any network call, so the balance
                // is fetched only for items in stock.
                if (goods.getStock() >0) {
                    exchangeGoods();
                } else {
                    ToastUtils.showToastLong(mActivity, "该商品没有了库存了!");
                }
                break;
        }
    }

    /**
     * Checks connectivity and shows the loading dialog, then fetches the coin balance for the
     * stored key; the decision to continue is made in onResponse, not here.
     */
    public final void exchangeGoods() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        OkHttpResUtils.post().url(IP.GOLD_NUMBER)
            .addParams("key", key)
            .build().execute(new ResultResCallBack<GoldNumberModel>() {
            @Override public void onResponse(GoldNumberModel goldNumberModel, int id) {
                loadingDialog.dismiss();
                // Code 0 with data means the balance is valid; for example a count of 50 against a
                // coin price of 30 goes on to the address screen, while a count of 20 shows the
                // not-enough-coins toast.
                if (goldNumberModel.getCode() == 0 && goldNumberModel.getData() != null) {
                    int count = goldNumberModel.getData().getCount();
                    if (count >= goods.getCoinCount()) {
                        Intent intent = new Intent(mActivity, GoodAddressActivity.class);
                        intent.putExtra("goodno",goods.getGoodsNo());
                        startActivity(intent);
                    } else {
                        ToastUtils.showToastLong(mActivity, "您的金币不足!");
                    }
                } else if (goldNumberModel.getCode() == 1 && goldNumberModel.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else {
                    if (!TextUtils.isEmpty(goldNumberModel.getMsg())) {
                        ToastUtils.showToastLong(mActivity, goldNumberModel.getMsg());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Timeouts and refused connections get fixed texts; any other exception shows its
                // own message, and the dialog is dismissed in every branch.
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
                loadingDialog.dismiss();
            }
        });
    }
}
