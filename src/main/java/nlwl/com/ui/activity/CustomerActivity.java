/*
 * Shows the signed-in user's customers in a pull-to-refresh list, loaded from the customer-list
 * endpoint with the stored userId and key. getData performs the first load and drives the loading,
 * empty and error views. onRefreshData reloads the list, and loadMoreData appends the next page.
 * All three write the shared customerList, pageIndex and pageCount, and the adapter reads
 * customerList on every draw, so it shows whichever list the field holds. A main-thread EventBus
 * subscription, active between onCreate and onDestroy, drops a customer whose mobile matches an
 * incoming event, and tapping a row opens that customer's detail screen.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import com.bumptech.glide.request.RequestOptions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.CustomerListModel;
import nlwl.com.ui.model.EventTruckModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.LvUtils;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

public class CustomerActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tvFabu)
    public TextView tvFabu;
    @BindView(R.id.lv)
    public ListView lv;
    @BindView(R.id.dwRefreshLayout)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.loadingLayout)
    public LoadingLayout loadingLayout;

    /**
     * Avatar load options for the adapter; initData assigns them before the first request, so they
     * are set by the time rows are drawn.
     */
    public RequestOptions requestOptions;
    /**
     * Inner adapter that reads the customerList field directly, so replacing the field with a new
     * list needs only a notify, not a new adapter.
     */
    public CustomerAdapter adapter = new CustomerAdapter();
    /**
     * pageIndex holds the next page to request, not the last one loaded: each successful response
     * sets it to the server's page index plus one. pageCount is the server's page total, which
     * loadMoreData uses to stop paging.
     */
    public int pageCount = 1, pageIndex = 1;
    public List<CustomerListModel.DataBean.ResultBean> customerList = new ArrayList<>(), list = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer);
        ButterKnife.bind(this);
        // Registered before initData so events are received from the start.
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so a destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);

    }




    /**
     * 根据事件移除手机号匹配的顾客
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus1(EventTruckModel eventTruckModel) {
        // Acts only on type customer with number 0; the event's _id is compared with each
        // customer's mobile.
        if (eventTruckModel.getType().equals("customer")) {
            if (eventTruckModel.getNumber() == 0) {
                if (customerList.size() > 0) {
                    for (CustomerListModel.DataBean.ResultBean i : customerList) {
                        if (!TextUtils.isEmpty(eventTruckModel.get_id()) && i.getMobile().equals(eventTruckModel.get_id())) {
                            // Removing inside a for-each works here only because the break below
                            // leaves the loop before the iterator is used again, so at most the
                            // first match is removed.
                            customerList.remove(i);
                            adapter.notifyDataSetChanged();
                            // Switches to the empty view when the last customer has been removed.
                            if (customerList.size() > 0) {
                                loadingLayout.showContent();
                            } else {
                                loadingLayout.showEmpty("暂无顾客");
                            }
                            break;
                        }
                    }
                }
            }
        }
    }



    @Override
    public void onClick(View view) {
        // The binding class sets the listeners for these ids.
        switch (view.getId()) {
            case R.id.tv_fabu:
                startActivity(new Intent(mActivity, nlwl.com.ui.activity.invite.InviteExplainActivity.class));

                break;
            case R.id.imgBack:
                finish();

                break;
        }
    }

    public final void getData() {
        // Each retry listener below calls getData again, so a retry restarts from this loading
        // state.
        loadingLayout.showLoading();
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                @Override
                public void onClick() {
                    getData();
                }
            });
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // A missing key ends the session through DataError.exitApp instead of sending a request.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        // Sends only userId and key, with no pageId; the pageIndex in the response then seeds
        // paging.
        OkHttpResUtils.post().url(IP.CUSTOMER_LIST)
                .addParams("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId")).addParams("key", key).build().execute(new ResultResCallBack<CustomerListModel>() {
            @Override
            public void onResponse(CustomerListModel response, int id) {
                // Success needs code 0 plus non-null data and result; the list field is replaced,
                // not appended to.
                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    customerList = response.getData().getResult();
                    pageCount = response.getData().getPageCount();
                    pageIndex = response.getData().getPageIndex() + 1;
                    // The title uses the server's count field rather than the size of the loaded
                    // list.
                    tvTitle.setText("我的顾客(" + response.getData().getCount() + ")");

                    // The adapter is attached only after the first successful load.
                    lv.setAdapter(adapter);

                    if (customerList.size() > 0) {
                        loadingLayout.showContent();
                    } else {
                        loadingLayout.showEmpty("暂无顾客");
                    }
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    // This logout path depends on the exact server message text matching.
                    DataError.exitApp(mActivity);
                } else if (response.getCode() == 1) {
                    // Code 1 shows the server's message and offers a retry; other non-zero codes
                    // fall through with the loading view still shown.
                    ToastUtils.showToastLong(mActivity, response.getMsg() + "");

                    loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                        @Override
                        public void onClick() {
                            getData();
                        }
                    });

                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Timeouts and refused connections get fixed messages; any other failure shows the
                // exception text.
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                }
                loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                    @Override
                    public void onClick() {
                        getData();
                    }
                });
            }
        });
    }

    public final void initData() {
        requestOptions = new RequestOptions();
        // Circular crop for avatars, with the same default head image shown while loading and on
        // failure.
        requestOptions = RequestOptions.circleCropTransform().placeholder(R.drawable.headimage).error(R.drawable.headimage);
        // Pulling down triggers a full reload, and pulling up fetches the next page.
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                onRefreshData();

            }

            @Override
            public void onLoadMore() {

                loadMoreData();

            }
        });

        //设置监听
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(mActivity, CustomerDataActivity.class);
                // The position indexes customerList directly because getItem returns null; the
                // cast needs the row model to be Parcelable, or it throws ClassCastException.
                intent.putExtra("data", (Parcelable) customerList.get(position));
                mActivity.startActivity(intent);
            }
        });
        // Called last so the refresh and click listeners are in place before data arrives.
        getData();
    }

    public final void loadMoreData() {

        // The offline and last-page exits call setRefresh(false) so the pull-up spinner stops.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        // Example: a response with pageIndex 2 and pageCount 3 leaves pageIndex at 3, so page 3 is
        // requested next. That response sets pageIndex to 4, which exceeds 3, and paging ends
        // here.
        if (pageIndex > pageCount) {
            dwRefreshLayout.setRefresh(false);
            ToastUtils.showToastLong(mActivity, "没有更多了...");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.CUSTOMER_LIST).addParams("key", key)
                .addParams("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams("pageId", pageIndex + "").build().execute(new ResultResCallBack<CustomerListModel>() {
            @Override
            public void onResponse(CustomerListModel response, int id) {

                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    // Appends the new page to the existing list and leaves the title and loading
                    // view as they are.
                    customerList.addAll(response.getData().getResult());
                    pageCount = response.getData().getPageCount();
                    pageIndex = response.getData().getPageIndex() + 1;
                    adapter.notifyDataSetChanged();
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (response.getCode() == 1) {
                    ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                }
                // Runs after each response branch so the spinner stops whatever the outcome.
                dwRefreshLayout.setRefresh(false);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();

                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                }

                dwRefreshLayout.setRefresh(false);
            }
        });


    }

    /**
     * Re-requests with the same parameters as getData, but only swaps the list and title; the
     * loading layout and the adapter attachment are left untouched.
     */
    public final void onRefreshData() {


        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.CUSTOMER_LIST)
                .addParams("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId")).addParams("key", key).build().execute(new ResultResCallBack<CustomerListModel>() {
            @Override
            public void onResponse(CustomerListModel response, int id) {
                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {

                    // Empties the old list object, then points the field at the response's list;
                    // the adapter picks up the new field on notify.
                    customerList.removeAll(customerList);
                    customerList = response.getData().getResult();
                    pageCount = response.getData().getPageCount();
                    pageIndex = response.getData().getPageIndex() + 1;
                    adapter.notifyDataSetChanged();
                    tvTitle.setText("我的顾客(" + response.getData().getCount() + ")");

                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (response.getCode() == 1) {
                    ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                }
                dwRefreshLayout.setRefresh(false);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                }
                dwRefreshLayout.setRefresh(false);
            }
        });


    }

    /**
     * Row positions map straight to customerList; getItem and getItemId return fixed placeholders,
     * so callers work by position.
     */
    public class CustomerAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return customerList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, final ViewGroup viewGroup) {
            final ViewHolder2 viewHolder2;

            // A row's views are looked up once when it is first inflated, and later calls reuse
            // them from the tag.
            if (view == null) {
                viewHolder2 = new ViewHolder2();
                view = View.inflate(viewGroup.getContext(), R.layout.tou, null);
                viewHolder2.avatar = (ImageView) view.findViewById(R.id.ivAvatar);
                viewHolder2.nickName = (TextView) view.findViewById(R.id.tvNickName);
                viewHolder2.level = (TextView) view.findViewById(R.id.tvLevel);
                viewHolder2.actionButton = (Button) view.findViewById(R.id.actionButton);
                view.setTag(viewHolder2);
            } else {
                viewHolder2 = (ViewHolder2) view.getTag();
            }
            final CustomerListModel.DataBean.ResultBean customer = customerList.get(position);

            // The avatar URL is the image base from IP plus the customer's head image path.
            Glide.with(mActivity).load(IP.IP_IMAGE + customer.getHeadImg()).apply(requestOptions).into(viewHolder2.avatar);
            // Without a nickname the mobile is masked as its first three characters, four
            // asterisks, then everything from index 7. For example, 12345678901 gives 123****8901.
            // A mobile shorter than seven characters makes substring throw.
            if (!TextUtils.isEmpty(customer.getNickName())) {
                viewHolder2.nickName.setText(customer.getNickName());
            } else {
                viewHolder2.nickName.setText(new StringBuffer(customer.getMobile().substring(0, 3)).append("****").append(customer.getMobile().substring(7, customer.getMobile().length())).toString());
            }

            // The level label comes from LvUtils, which maps the customer's numeric current level.
            viewHolder2.level.setText(LvUtils.getLvStr(customer.getCurrentLevel()));
            viewHolder2.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });


            return view;
        }


        /**
         * Holds one row's views so getView skips repeated findViewById lookups.
         */
        public class ViewHolder2 {
            public ImageView avatar;
            public TextView nickName;
            public TextView level;
            public Button actionButton;

        }

    }


}
