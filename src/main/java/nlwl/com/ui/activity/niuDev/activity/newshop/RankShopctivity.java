/*
 * Pull-to-refresh screen that requests a location-based list from IP.DRIVER_HOME_FINDE_ALL2.
 * initData binds the list, refresh layout and loading view, and reads userType from the intent.
 * onRefresh then runs onRefreshData, which checks connectivity and location, posts the form, and
 * reports failures through toasts or DataError.exitApp. Every exit path of onRefreshData ends with
 * mWrRefreshLayout.setRefresh(false), so initData has to bind that layout before any refresh
 * happens. A successful response is not read here beyond stopping the spinner.
 */
package nlwl.com.ui.activity.niuDev.activity.newshop;

import android.text.TextUtils;

import com.melbelor.LoadingLayout;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import nlwl.com.ui.App;
import nlwl.com.ui.R;
import nlwl.com.ui.model.DriverHomeFindAllModel;
import nlwl.com.ui.shoppingmall.niudev.base.NiuBaseActivity;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

public class RankShopctivity extends NiuBaseActivity {
    public int pageSize = 10;
    /**
     * Starts at 1, and onLoadMore is the only place that changes it, adding one per call.
     */
    public int pageNo = 1;
    public LoadingLayout loadingLayout;

    /**
     * 下拉刷新
     */
    private void onRefreshData() {
        //获取定位参数s
        App application = (App) mActivity.getApplication();
        String lon = application.getLongitude();
        String lat = application.getLatitude();

        // When offline, warn and stop the spinner without sending anything, because no callback
        // will arrive to stop it.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            mWrRefreshLayout.setRefresh(false);
            return;
        }
        // Both coordinates come from the App object; if either is empty no request is made, and
        // the else branch reports a location failure instead.
        if (!TextUtils.isEmpty(lon) && !TextUtils.isEmpty(lat)) {
            // The page is fixed at 1, so a refresh always requests the first page whatever pageNo
            // holds.
            PostResFormBuilder resFormBuilder = OkHttpResUtils.post()
                    .url(IP.DRIVER_HOME_FINDE_ALL2)
                    .addParams_2("locationX", lon)
                    .addParams_2("locationY", lat)
                    .addParams_2("pageId", 1 + "")
                    .addParams_2("userType", userType + "");
            // A stored "key" marks a logged-in user; only then are type, key and friendRelationId
            // added, all read from the same preferences.
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("key"))) {
                resFormBuilder.addParams_2("oneselfType", SharedPreferencesUtils.getInstances(mActivity).getString("type"));
                resFormBuilder.addParams_2("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"));
                resFormBuilder.addParams_2("friendRelationId", getFriendRelationId(SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId")));
            }
            resFormBuilder.build().execute(new ResultResCallBack<DriverHomeFindAllModel>() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                    if (e instanceof SocketTimeoutException) {
                        //连接超时
                        ToastUtils.showToastLong(mActivity, "网络连接超时");
                    } else if (e instanceof ConnectException) {
                        //连接异常
                        ToastUtils.showToastLong(mActivity, "网络连接失败");
                    } else {
                        ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                    }
                    mWrRefreshLayout.setRefresh(false);
                }

                @Override
                public void onResponse(DriverHomeFindAllModel response, int id) {

                    // A non-zero code, or missing data or result, counts as failure. The exact
                    // "无权限访问!" message hands off to DataError.exitApp, code 1 shows the server
                    // message, and other failures stay silent.
                    if (response.getCode() != 0 || response.getData() == null || response.getData().getResult() == null) {
                        if (response != null && response.getMsg() != null &&
                                (response.getMsg().equals("无权限访问!"))) {
                            DataError.exitApp(mActivity);
                        } else if (response.getCode() == 1) {
                            ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                        }
                    }
                    mWrRefreshLayout.setRefresh(false);
                }
            });
        } else {
            ToastUtils.showToastShort(mActivity, "定位失败,请稍后再试!(可能未开启定位)");
            mWrRefreshLayout.setRefresh(false);
        }
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        onRefreshData();
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {
        super.onLoadMore();
        pageNo++;
    }


    @Override
    public void intitView() {

    }

    @Override
    public void initData() {
        mRcHome = findViewById(R.id.rc_home);
        mWrRefreshLayout = findViewById(R.id.wr_refreshLayout);
        loadingLayout = findViewById(R.id.loadingLayout);
        initResflrsh(true, true);

        // A missing extra falls back to 2, which replaces the field's initial 0 before any refresh
        // sends it.
        userType = getIntent().getIntExtra("userType", 2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rank_shop_layout;
    }

    public int userType = 0;


    private void fleshData() {
    }
}
