/*
 * Shows a paged log of records, fetched from IP.PULL_NEW_DH_LOG one page at a time. The
 * PnDhLoadAdapter asks for more rows through its LoadMoreListener, which calls getData. getData
 * posts the stored key and the current pageNo, appends any rows to resultList (the same list the
 * adapter draws from), and tells the adapter to reset, show no more, show empty or show a failure.
 * pageNo advances only after a non-empty page, so a retry requests the same page again.
 */
package nlwl.com.ui.activity.pullnew;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.adapter.PnDhLoadAdapter;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.PullNewDhLogModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

public class PullNewDhLogActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.rv)
    RecyclerView rv;

    private PnDhLoadAdapter adapter;
    private List<PullNewDhLogModel.DataBean.ResultBean> resultList;
    /**
     * Next page to request, starting at 1. Example: pages 1 and 2 each return rows, which leaves
     * pageNo at 3; an empty page 3 keeps it at 3 and shows the no-more state.
     */
    private int pageNo = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pull_new_dh_log);
        // The generated binding sets the back button's click listener during this call, which is
        // why onClick handles ib_back without any setOnClickListener here.
        ButterKnife.bind(this);

        //设置 "状态栏图标" 的颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        // Passed to the adapter and never reassigned; getData only appends to it.
        resultList = new ArrayList<>();
        // the adapter requests each page, including the first one, through this listener
        adapter = new PnDhLoadAdapter(resultList, mActivity, new PnDhLoadAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getData();
            }
        });
        rv.setAdapter(adapter);
    }

    private void getData() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            // Each early exit here calls showLoadFailed, so the adapter hears back even when no
            // request is sent.
            adapter.showLoadFailed();
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // Unlike the address list, a missing key only marks the load as failed and does not call
        // DataError.exitApp.
        if (TextUtils.isEmpty(key)) {
            adapter.showLoadFailed();
            return;
        }

        OkHttpResUtils.post()//使用post方式进行请求
                .url(IP.PULL_NEW_DH_LOG)//请求网络地址
                .addParams("key", key)//添加一个请求参数
                .addParams("pageNo", pageNo + "")//添加一个请求参数
                .build()//生成OkHttpRequest
                .execute(new ResultResCallBack<PullNewDhLogModel>() {

                    @Override
                    public void onResponse(PullNewDhLogModel response, int id) {
                        // Success needs code 0 and non-null data and result. A page with rows is
                        // appended and advances pageNo; an empty page shows no more if earlier
                        // pages had rows, or an empty log if none did.
                        if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                            if (response.getData().getResult().size() > 0) {
                                resultList.addAll(response.getData().getResult());
                                adapter.resetState();
                                pageNo++;
                            } else if (resultList.size() > 0) {
                                adapter.showNoMore();
                            } else {
                                adapter.showEmpty();
                            }
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else {
                            adapter.showLoadFailed();
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                            }
                        }
                    }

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
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                        // showLoadFailed follows every error type, after the toast.
                        adapter.showLoadFailed();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.ib_back:
                finish();
                break;
        }
    }
}
