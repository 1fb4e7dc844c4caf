/*
 * Lets the user pick a logistics company by name. On creation and on every text change, it posts
 * the stored "key", plus "name" when non-empty, to IP.SHOP_LOGISTICS and shows the returned list.
 * Tapping a row returns that row's name and code with result code 101 and closes the screen.
 * requestId numbers each request, and any callback whose id is not the latest is ignored, so slow
 * answers to earlier keystrokes cannot overwrite newer ones. A missing key, or the server's
 * no-permission message, sends the user out through DataError.exitApp.
 */
package nlwl.com.ui.shoppingmall;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelor.LoadingLayout;

import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.shoppingmall.adapter.SelectLogisticsNameAdapter;
import nlwl.com.ui.shoppingmall.model.LogisticsModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

/**
 * 搜索物流
 */
public class SearchLogisticsNameActivity extends BaseActivity implements View.OnClickListener {


    /**
     * The field declarations below are filled by SearchLogisticsNameActivity_ViewBinding.
     */
    @BindView(R.id.ed_search)
    public EditText edSearch;
    @BindView(R.id.rl_search)
    public RelativeLayout rlSearch;
    @BindView(R.id.tv_close)
    public TextView tvClose;
    @BindView(R.id.rl_top)
    public RelativeLayout rlTop;
    @BindView(R.id.rvRetrieve)
    public RecyclerView rvRetrieve;
    @BindView(R.id.loadingLayout)
    public LoadingLayout loadingLayout;

    /**
     * 请求的数值
     */
    public int requestId = 0;
    /**
     * 搜索的名称
     */
    public String searchName;
    /**
     * 物流名称列表
     */
    public List<LogisticsModel.DataBean> logisticsList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_logistics_name);
        ButterKnife.bind(this);
        // Runs before the watcher exists, so this load lists every logistics entry unfiltered.
        loadLogistics(searchName);
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //先取出
                searchName = s.toString();
                loadLogistics(searchName);
            }
        });
        loadLogistics(searchName);
    }

    @Override
    public void onClick(View v) {
        // tv_close is the only id the binding class routes here.
        switch (v.getId()) {
            case R.id.tv_close:
                finish();
                break;
        }
    }

    /**
     * 加载物流
     * @param name 搜索的物流名称，为空时不按名称过滤
     */
    public final void loadLogistics(String name) {
        // Without a stored key, no request is made and requestId is left unchanged.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        //发起请求
        requestId++;
        // The loading state is shown before the request and replaced by content or a status when
        // the matching answer arrives.
        loadingLayout.showLoading();

        PostResFormBuilder builder = OkHttpResUtils
                .post()
                .url(IP.SHOP_LOGISTICS);
        builder.addParams_2("key",key);
        // The id travels with the request and comes back as the callbacks' id argument, which is
        // compared with requestId.
        builder.id(requestId);
        // An empty name sends no "name" parameter at all, rather than an empty one.
        if (!TextUtils.isEmpty(name)){
            builder.addParams_2("name",name);
        }
        builder.id(requestId);
        builder.build().execute(new ResultResCallBack<LogisticsModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Failures of superseded requests are only printed and leave the screen as
                        // the newest request left it.
                        if (id == requestId){
                            loadingLayout.showStatus("网络连接失败",R.drawable.icon_empty_wl);
                        }
                    }

                    @Override
                    public void onResponse(LogisticsModel model, int id) {
                        if (id == requestId){
                            // Success needs code 0 and a non-null list; an empty list shows the
                            // no-results status instead of the list.
                            if (model.getCode() == 0 && model.getData() != null) {
                                if (model.getData().size() > 0){
                                    logisticsList = model.getData();
                                    // A fresh layout manager and adapter are set on every success,
                                    // so the list always shows the latest result.
                                    rvRetrieve.setLayoutManager(new LinearLayoutManager(mActivity));
                                    rvRetrieve.setAdapter(new SelectLogisticsNameAdapter(logisticsList, new SelectLogisticsNameAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(int position) {
                                            //返回值
                                           setResult(101,new Intent()
                                                    .putExtra("name",logisticsList.get(position).getName())
                                                   .putExtra("code",logisticsList.get(position).getCode()));
                                            // Result code 101 carries the extras "name" and "code"
                                            // back to the activity that started this one.
                                            mActivity.finish();
                                        }
                                    }));
                                    loadingLayout.showContent();

                                }else {
                                    loadingLayout.showStatus("暂无相关物流", R.drawable.icon_empty_wl);
                                }
                            } else if (model != null && model.getMsg() != null
                                    && model.getMsg().equals("无权限访问!")) {
                                // This exact server message is treated like a missing key and
                                // exits the same way.
                                DataError.exitApp(mActivity);
                            } else if (model.getCode() == 1) {
                                //后台返回错误时提示并显示错误信息
                                if (!TextUtils.isEmpty(model.getMsg())) {
                                    // A non-empty server message is shown both as a long toast and
                                    // as the status text; an empty one falls back to a generic
                                    // status with the empty icon.
                                    ToastUtils.showToastLong(mActivity, model.getMsg());
                                    loadingLayout.showStatus(model.getMsg());
                                } else {
                                    loadingLayout.showStatus("查询错误", R.drawable.icon_empty_wl);
                                }
                            }
                        }
                    }
                });
    }
}
