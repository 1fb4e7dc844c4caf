/*
 * Shows the signed-in user's customers in a paged list loaded by POST requests to
 * IP.CUSTOMER_LIST, using the key and userId stored in SharedPreferences. onCreateView binds the
 * views, registers with EventBus and runs initData, which wires pull-to-refresh, load-more and
 * item clicks and then runs loadCustomers behind the LoadingLayout. All three loaders share the
 * customers list, which the adapter and the click handler read, and the paging pair pageCount and
 * nextPageId. Missing credentials or a "无权限访问!" reply send control to DataError.exitApp. An
 * EventTruckModel event can remove one customer from the list.
 */
package nlwl.com.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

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

import nlwl.com.ui.activity.CustomerDataActivity;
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

public class FragmentCustomer extends Fragment implements View.OnClickListener {
    @BindView(R.id.lv)
    public ListView lv;
    @BindView(R.id.dwRefreshLayout)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.loadingLayout)
    public LoadingLayout loadingLayout;
    /**
     * The adapter reads the customers field each time it is called, so a loader that points
     * customers at a new list is shown after notifyDataSetChanged.
     */
    public CustomerAdapter adapter = new CustomerAdapter();
    public Activity activity;
    public View rootView;
    public int pageCount = 1;
    /**
     * Set to the server's pageIndex plus one after each successful reply; load-more stops once it
     * is greater than pageCount.
     */
    public int nextPageId = 1;
    /**
     * Backs the adapter and the item clicks. The first load and refresh replace it with the
     * reply's result list, and load-more appends to it.
     */
    public List<CustomerListModel.DataBean.ResultBean> customers = new ArrayList<>();
    /**
     * Holds only the page most recently returned by load-more.
     */
    private List<CustomerListModel.DataBean.ResultBean> list = new ArrayList<>();
    public RequestOptions requestOptions;

    @Override
    public void onClick(View view) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        rootView = inflater.inflate(R.layout.fragment_customer, container, false);
        ButterKnife.bind(this, rootView);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        initData();
        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus1(EventTruckModel eventTruckModel) {
        if (eventTruckModel.getType().equals("customer") && eventTruckModel.getNumber() == 0) {
            for (CustomerListModel.DataBean.ResultBean customer : customers) {
                if (!TextUtils.isEmpty(eventTruckModel.get_id())) {
                    if (customer.getMobile().equals(eventTruckModel.get_id())) {
                        customers.remove(customer);
                        adapter.notifyDataSetChanged();
                        if (customers.size() > 0) {
                            loadingLayout.showContent();
                        } else {
                            loadingLayout.showEmpty("暂无顾客");
                        }
                        // Stopping right after the removal is needed, because continuing a
                        // for-each loop over a list changed inside it throws
                        // ConcurrentModificationException.
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public final void initData() {
        requestOptions = new RequestOptions();
        // Round-cropped avatars that use moren2 as both placeholder and error image; the adapter
        // applies these options to every row.
        requestOptions = RequestOptions.circleCropTransform().placeholder(R.drawable.moren2).error(R.drawable.moren2);
        // Pull-down runs refreshCustomers and pull-up runs loadMoreCustomers; both must end by
        // calling setRefresh(false) to stop the indicator.
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshCustomers();
            }

            @Override
            public void onLoadMore() {
                loadMoreCustomers();
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(activity, CustomerDataActivity.class);
                // The row position indexes customers directly, and the customer is sent to
                // CustomerDataActivity as the "data" extra.
                intent.putExtra("data", (android.os.Parcelable) customers.get(position));
                activity.startActivity(intent);
            }
        });
        loadCustomers();
    }


    /**
     * Fetches the page given by nextPageId and appends it. It checks network first, then whether
     * pages remain, then credentials. Each early exit stops the refresh indicator or leaves the
     * app.
     */
    public final void loadMoreCustomers() {
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        // For example, after a reply with pageIndex 2 and pageCount 3, nextPageId is 3 and one
        // more request goes out; after page 3 it becomes 4, which is greater than 3, so the "no
        // more" toast shows.
        if (nextPageId > pageCount) {
            dwRefreshLayout.setRefresh(false);
            ToastUtils.showToastLong(activity, "没有更多了...");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        String userId = SharedPreferencesUtils.getInstances(activity).getString("userId");
        // Both stored values must be non-empty; otherwise the user is sent out through
        // DataError.exitApp.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(userId)) {
            OkHttpResUtils.post()
                    .url(IP.CUSTOMER_LIST)
                    .addParams("key", key)
                    .addParams("userId", userId)
                    .addParams("pageId", nextPageId + "")
                    .build().execute(new ResultResCallBack<CustomerListModel>() {

                @Override
                public void onResponse(CustomerListModel customerListModel, int id) {
                    // A reply counts as success only with code 0, non-null data and a non-null
                    // result list.
                    if (customerListModel.getCode() == 0 && customerListModel.getData() != null && customerListModel.getData().getResult() != null) {
                        list = customerListModel.getData().getResult();
                        customers.addAll(list);
                        pageCount = customerListModel.getData().getPageCount();
                        nextPageId = customerListModel.getData().getPageIndex() + 1;

                        adapter.notifyDataSetChanged();
                    } else if (customerListModel != null && customerListModel.getMsg() != null
                            && customerListModel.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(activity);
                    } else if (customerListModel.getCode() == 1) {
                        // A code of 1 shows the server's message. Any other failing code, without
                        // the permission message, shows nothing.
                        ToastUtils.showToastLong(activity, customerListModel.getMsg() + "");
                    }
                    // Reached on every reply path, so the load-more indicator always stops.
                    dwRefreshLayout.setRefresh(false);


                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // Timeouts and connection failures get fixed texts; any other error shows its
                    // message, and appending "" turns a null message into the text "null".
                    e.printStackTrace();
                    if (e instanceof SocketTimeoutException) {
                        ToastUtils.showToastLong(activity, "网络连接超时");
                    } else if (e instanceof ConnectException) {
                        ToastUtils.showToastLong(activity, "网络连接失败");
                    } else {
                        ToastUtils.showToastLong(activity, e.getMessage() + "");
                    }
                    dwRefreshLayout.setRefresh(false);
                }
            });
        } else {
            DataError.exitApp(activity);
        }
    }

    /**
     * Reloads the list with no pageId parameter, so the server chooses the page. It replaces
     * customers and resets the paging pair from the reply.
     */
    public final void refreshCustomers() {
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        String userId = SharedPreferencesUtils.getInstances(activity).getString("userId");
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(userId)) {
            OkHttpResUtils.post()
                    .url(IP.CUSTOMER_LIST)
                    .addParams("userId", userId)
                    .addParams("key", key)
                    .build().execute(new ResultResCallBack<CustomerListModel>() {
                @Override
                public void onResponse(CustomerListModel customerListModel, int id) {
                    if (customerListModel.getCode() == 0 && customerListModel.getData() != null && customerListModel.getData().getResult() != null) {
                        // Empties the current list and then points customers at the reply's list;
                        // the adapter reads the new reference on the next notify.
                        customers.removeAll(customers);
                        customers = customerListModel.getData().getResult();
                        pageCount = customerListModel.getData().getPageCount();
                        nextPageId = customerListModel.getData().getPageIndex() + 1;
                        adapter.notifyDataSetChanged();
                    } else if (customerListModel != null && customerListModel.getMsg() != null
                            && customerListModel.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(activity);
                    } else if (customerListModel.getCode() == 1) {
                        ToastUtils.showToastLong(activity, customerListModel.getMsg() + "");
                    }
                    dwRefreshLayout.setRefresh(false);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                    if (e instanceof SocketTimeoutException) {
                        ToastUtils.showToastLong(activity, "网络连接超时");
                    } else if (e instanceof ConnectException) {
                        ToastUtils.showToastLong(activity, "网络连接失败");
                    } else {
                        ToastUtils.showToastLong(activity, e.getMessage() + "");
                    }
                    dwRefreshLayout.setRefresh(false);
                }
            });
        } else {
            DataError.exitApp(activity);
        }
    }


    /**
     * Shows the loading view, then requests the list. On success it attaches the adapter and shows
     * either the content or the empty view. Each failure path with an error view offers a reload
     * that calls this method again.
     */
    public final void loadCustomers() {
        loadingLayout.showLoading();
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                @Override
                public void onClick() {
                    loadCustomers();
                }
            });
            return;
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        String userId = SharedPreferencesUtils.getInstances(activity).getString("userId");
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(userId)) {
            OkHttpResUtils.post()
                    .url(IP.CUSTOMER_LIST)
                    .addParams("userId", userId)
                    .addParams("key", key)
                    .build().execute(new ResultResCallBack<CustomerListModel>() {
                @Override
                public void onResponse(CustomerListModel customerListModel, int id) {
                    if (customerListModel.getCode() == 0 && customerListModel.getData() != null && customerListModel.getData().getResult() != null) {
                        customers = customerListModel.getData().getResult();
                        pageCount = customerListModel.getData().getPageCount();
                        nextPageId = customerListModel.getData().getPageIndex() + 1;
                        // The adapter is attached here, so the ListView has no adapter until a
                        // first load succeeds.
                        lv.setAdapter(adapter);
                        if (customers.size() > 0) {
                            loadingLayout.showContent();
                        } else {
                            loadingLayout.showEmpty("暂无顾客");
                        }
                    } else {
                        if (customerListModel != null) {
                            if (customerListModel.getMsg() != null) {
                                if (customerListModel.getMsg().equals("无权限访问!")) {
                                    // Leaves the app and returns, so no error view is set up after
                                    // leaving.
                                    DataError.exitApp(activity);
                                    return;
                                }
                            }

                        }
                        // Only code 1 switches to the error view with a retry; any other failing
                        // code leaves the layout in its loading state.
                        if (customerListModel.getCode() == 1) {
                            ToastUtils.showToastLong(activity, customerListModel.getMsg() + "");
                            loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                                @Override
                                public void onClick() {
                                    loadCustomers();
                                }
                            });
                        }
                    }

                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                    if (e instanceof SocketTimeoutException) {
                        ToastUtils.showToastLong(activity, "网络连接超时");
                    } else if (e instanceof ConnectException) {
                        ToastUtils.showToastLong(activity, "网络连接失败");
                    } else {
                        ToastUtils.showToastLong(activity, e.getMessage() + "");
                    }
                    loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                        @Override
                        public void onClick() {
                            loadCustomers();
                        }
                    });
                }
            });
        } else {
            DataError.exitApp(activity);
        }
    }


    /**
     * 顾客列表
     */
    public class CustomerAdapter extends BaseAdapter {

        /**
         * The count follows the size of whichever list customers points to at call time.
         */
        @Override
        public int getCount() {
            return customers.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder2 holder = null;
            if (convertView == null) {
                holder = new ViewHolder2();
                convertView = View.inflate(parent.getContext(), R.layout.fragment_customer_2, null);
                holder.avatar = (ImageView) convertView.findViewById(R.id.iv_touxiang);
                holder.nickName = (TextView) convertView.findViewById(R.id.tv_nickname);
                holder.levelText = (TextView) convertView.findViewById(R.id.tv_user_rank);
                holder.actionButton = (Button) convertView.findViewById(R.id.action_button);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder2) convertView.getTag();
            }
            CustomerListModel.DataBean.ResultBean resultBean = customers.get(position);
            // The avatar URL is IP.IP_IMAGE followed by the customer's headImg value.
            Glide.with(activity).load(IP.IP_IMAGE + resultBean.getHeadImg()).apply(requestOptions).into(holder.avatar);
            if (!TextUtils.isEmpty(resultBean.getNickName())) {
                holder.nickName.setText(resultBean.getNickName());
            } else {
                // Without a nickname, the mobile number is masked as its first three characters,
                // then "****", then everything from index 7. For example, "13812345678" becomes
                // "138****5678". A mobile shorter than 7 characters makes substring throw.
                holder.nickName.setText(resultBean.getMobile().substring(0, 3) + "****" + resultBean.getMobile().substring(7, resultBean.getMobile().length()));
            }
            // LvUtils.getLvStr turns the numeric level into the text shown.
            holder.levelText.setText(LvUtils.getLvStr(resultBean.getCurrentLevel()));
            holder.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            return convertView;
        }

        /**
         * Caches the avatar, nickname, level and button views of one row.
         */
        public class ViewHolder2 {
            public ImageView avatar;
            public TextView nickName;
            public TextView levelText;
            public Button actionButton;
        }
    }

}
