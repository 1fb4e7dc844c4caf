/*
 * Shows one store's profile. It posts the stored key and the Intent's storeId, keeps the returned
 * detail in storeDetail, then fills the logo, name, follower count, follow state, description,
 * opening time, address and star rating from it. refreshViews reads only storeDetail, so it runs
 * only after a successful response has set that field. A missing key exits the app before any
 * request is made.
 */
package nlwl.com.ui.shoppingmall;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import com.bumptech.glide.RequestBuilder;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.shoppingmall.custome.RatingBar;
import nlwl.com.ui.shoppingmall.model.StoreDetailModel;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

public class StoreDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ibBack)
    public ImageButton ibBack;
    @BindView(R.id.rl_top)
    public RelativeLayout rlTop;
    @BindView(R.id.iv_shop)
    public ImageView ivShop;
    @BindView(R.id.tv_shop_name)
    public TextView tvShopName;
    @BindView(R.id.tvGuanzhuNumber)
    public TextView tvGuanzhuNumber;
    @BindView(R.id.iv_guanzhu)
    public ImageView ivGuanzhu;
    @BindView(R.id.tv_guanzhu)
    public TextView tvGuanzhu;
    @BindView(R.id.btn_guanzhu)
    public LinearLayout btnGuanzhu;
    @BindView(R.id.tv_explain)
    public TextView tvExplain;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.star)
    public RatingBar star;

    /**
     * Taken from the Intent extra and sent unchanged as the storeId parameter.
     */
    public String storeId;
    /**
     * Stays null until a response with code 0 and data arrives.
     */
    public StoreDetailModel.DataBean storeDetail;
    /**
     * Built on first use in refreshViews and reused on later calls.
     */
    public RequestOptions requestOptions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_details);
        ButterKnife.bind(this);

        storeId = getIntent().getStringExtra("storeId");

        getData();
    }

    public final void getData() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.SHOP_STORE_DETAIL)
                .addParams("key", key)
                .addParams("storeId", storeId)
                .build()
                .execute(new ResultResCallBack<StoreDetailModel>() {
                    @Override
                    public void onResponse(StoreDetailModel response, int id) {
                        // Success fills the views. The no-permission message exits the app. Code 1
                        // with a message shows a toast. Any other response is ignored.
                        if (response != null && response.getCode() == 0 && response.getData() != null) {
                            storeDetail = response.getData();
                            refreshViews();
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (response != null && response.getCode() == 1 && !TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Matches the shop home screen's handling: fixed texts for a timeout or a
                        // refused connection, otherwise the exception's own message.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                    }
                });
    }

    /**
     * Requires storeDetail to be non-null. Null text fields are shown as empty strings instead of
     * being passed to setText.
     */
    public final void refreshViews() {
        if (requestOptions == null) {
            requestOptions = new RequestOptions().placeholder(R.drawable.moren_radia);
            // The placeholder shows while the logo loads. The transform centre-crops the image and
            // rounds its corners with a radius of 8.
            requestOptions = requestOptions.transform(new CenterCropRoundCornerTransform(8));
        }
        // With a null logo, or once the screen is destroyed, no image request is made, so ivShop
        // keeps whatever it already shows.
        if (storeDetail.getStoreLogo() != null && !mActivity.isDestroyed()) {
            RequestBuilder<Drawable> request = Glide.with(mActivity).asDrawable();
            request.load(storeDetail.getStoreLogo());
            request.apply(requestOptions).into(ivShop);
        }
        tvShopName.setText(storeDetail.getStoreName() != null ? storeDetail.getStoreName() : "");
        // The number is joined directly to the suffix, so a count of 12 becomes "12人关注".
        tvGuanzhuNumber.setText(storeDetail.getFollowCount() + "人关注");
        // A follow value of 1 selects the followed icon and text. Any other value, 0 included,
        // selects the follow icon and text.
        ivGuanzhu.setImageResource(storeDetail.getFollow() == 1 ? R.drawable.icon_shop_guanzhu_close : R.drawable.icon_shop_guanzhu);
        tvGuanzhu.setText(storeDetail.getFollow() == 1 ? "已关注" : "关注");
        tvExplain.setText(storeDetail.getStoreDesc() != null ? storeDetail.getStoreDesc() : "");
        tvTime.setText(storeDetail.getOpenStoreTime() != null ? storeDetail.getOpenStoreTime() : "");
        tvAddress.setText(storeDetail.getAddress() != null ? storeDetail.getAddress() : "");
        star.setStar(storeDetail.getStars());
    }

    @Override
    public void onClick(View v) {
        // Only the back id finishes the screen; every other id leaves it unchanged.
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            default:
                if (storeDetail == null) {
                }
                break;
        }
    }
}
