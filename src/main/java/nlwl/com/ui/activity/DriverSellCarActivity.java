/*
 * Shows the user's cars listed for sale in a pull-to-refresh list, loaded page by page from the
 * server with the key stored in SharedPreferences. A first load fills sellCarList and sets the
 * adapter, pull-down refresh reloads page 1, and pull-up appends the page held in pageIndex until
 * it passes pageCount. Each row offers delete, a status toggle and edit. Delete and status change
 * post to the server and, on success, patch sellCarList in place and notify the adapter rather
 * than reloading. An EventBus "addsellcar" notice marks the list for reload on the next onStart.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.secondcar.AddSecondCarTwoActivity;
import listener.ConfirmDialogListener;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.SellCarListModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.GlideRoundTransform;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DriverSellCarActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.dwRefreshLayout)
    WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;
    @BindView(R.id.btn_add_sell_car)
    Button btnAddSellCar;
    private com.bumptech.glide.request.RequestOptions requestOptions;
    private SellCarAdapter adapter = new SellCarAdapter();
    /**
     * Total pages reported by the last successful response; loadMoreSellCars stops once pageIndex
     * exceeds it.
     */
    private int pageCount = 1;
    /**
     * Next page to request, set to the response's page index plus one after every successful load.
     */
    private int pageIndex = 1;
    /**
     * Set by the addsellcar event; nothing in this class clears it, so once it is set every later
     * onStart reloads the list.
     */
    private boolean needRefresh = false;
    /**
     * Created on the first delete or status change and reused for later ones.
     */
    private DialogLoading loadingDialog;
    /**
     * Backing data for SellCarAdapter. The adapter reads this field on every call, so replacing
     * the list object, as refresh does, is picked up by the next notifyDataSetChanged.
     */
    private List<SellCarListModel.DataBean.ResultBean> sellCarList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_sell_car);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy so the bus does not keep a reference to a destroyed
        // activity.
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so it can set needRefresh alongside the UI callbacks; any
     * notice other than addsellcar is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus1(String notice) {
        switch (notice) {
            case "addsellcar":
                needRefresh = true;
                break;
        }
    }

    /**
     * Sets up the image options and refresh callbacks before the first load, because rows bound by
     * that load already use requestOptions.
     */
    private void initViews() {
        //圆角图片
        requestOptions = new com.bumptech.glide.request.RequestOptions()
                .error(R.drawable.moren_img)
                .placeholder(R.drawable.moren_img)
                .transform(new GlideRoundTransform(3));
        //刷新控件
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            // Pull-down replaces the rows with page 1; pull-up, in onLoadMore, appends the next
            // page.
            @Override
            public void onRefresh() {
                refreshSellCars();//刷新
            }

            @Override
            public void onLoadMore() {
                loadMoreSellCars();//加载
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        //加载列表
        loadSellCarList();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart also runs right after onCreate, but needRefresh is still false then, so the
        // first load comes only from initViews.
        if (needRefresh) {
            loadSellCarList();//重新加载列表
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        // Dispatches by view id; any other id is ignored.
        switch (view.getId()) {
            case R.id.btn_add_sell_car:
                startActivity(new Intent(mContext, AddSecondCarTwoActivity.class));  //添加出售车辆
                break;
            case R.id.ib_back:
                finish();
                break;
        }
    }

    class SellCarAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The row count follows sellCarList directly, so any change to that list must be
            // followed by notifyDataSetChanged.
            return sellCarList.size();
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled row keeps its ViewHolder in the tag, so the child lookups run only when a
            // row is first inflated.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(parent.getContext(), R.layout.item_driver_sell_car, null);
                viewHolder.photo = (ImageView) convertView.findViewById(R.id.iv_img);
                viewHolder.carType = (TextView) convertView.findViewById(R.id.tv_car_type);
                viewHolder.brand = (TextView) convertView.findViewById(R.id.tv_car_brand);
                viewHolder.price = (TextView) convertView.findViewById(R.id.tv_price);
                viewHolder.sellState = (TextView) convertView.findViewById(R.id.tv_sell_state);
                viewHolder.shelfButton = (Button) convertView.findViewById(R.id.btn_xiajia);
                viewHolder.editButton = (Button) convertView.findViewById(R.id.btn_xiugai);
                viewHolder.deleteButton = (Button) convertView.findViewById(R.id.btn_delete);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Every view below is set in both branches, because a reused row would otherwise keep
            // the previous car's image, text or listener.
            final SellCarListModel.DataBean.ResultBean item = sellCarList.get(position);
            //显示车辆图片
            if (!TextUtils.isEmpty(item.getPhoto())) {
                // The photo field holds comma-separated paths and only the first is shown:
                // "a.jpg,b.jpg" loads IP.IP_IMAGE + "a.jpg".
                String[] split = item.getPhoto().split(",");
                Glide.with(mContext).load(IP.IP_IMAGE + split[0]).apply(requestOptions).into(viewHolder.photo);
            } else {
                // Loading the default drawable through Glide applies the same rounded transform
                // and replaces any image request still tied to this reused view.
                Glide.with(mContext).load(Integer.valueOf(R.drawable.moren_img)).apply(requestOptions).into(viewHolder.photo);
            }
            //状态 1 出售中, 其他 待出售
            if (item.getStatus() == 1) {
                viewHolder.sellState.setText("出售中");
                viewHolder.sellState.setBackgroundResource(R.drawable.sell_bg_one);
                // The button names the opposite action, which matches the status its click sends.
                viewHolder.shelfButton.setText("下架");
            } else {
                viewHolder.sellState.setBackgroundResource(R.drawable.sell_bg_two);
                viewHolder.sellState.setText("待出售");
                viewHolder.shelfButton.setText("上架");
            }
            if (!TextUtils.isEmpty(item.getTruckTypeName())) {
                viewHolder.carType.setText(item.getTruckTypeName());
            } else {
                viewHolder.carType.setText("");
            }
            if (!TextUtils.isEmpty(item.getBrandName())) {
                viewHolder.brand.setText(item.getBrandName());
            } else {
                viewHolder.brand.setText("");
            }
            if (!TextUtils.isEmpty(item.getPrice() + "")) {
                if (item.getPrice() != 0.0) {
                    // The price is a whole number of 万, shown with a decimal: 8 as "8.0万".
                    int price = item.getPrice() * 100;
                    double a_price = price / 100.0;
                    viewHolder.price.setText(a_price + "万");
                } else {
                    viewHolder.price.setText("0.0万");
                }
            } else {
                viewHolder.price.setText("0.0万");
            }
            //删除
            viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete request runs only after the user confirms; item and position are
                    // those captured when this row was bound.
                    DialogHintUtils.showAlert(mContext, "提示", "确定删除出售车辆?", "确定", "取消", new ConfirmDialogListener() {
                        @Override
                        public void Yes() {
                            //确认删除
                            deleteSellCar(item.get_id() + "", position);
                        }

                        @Override
                        public void No() {

                        }
                    });
                }
            });
            //上下架  0 下架 1 上架
            viewHolder.shelfButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new status is the opposite of the current one: 1 becomes 0 and any other
                    // value becomes 1, so a car with status 2 would be sent 1.
                    int ststus = 0;
                    if (item.getStatus() == 1) {
                        ststus = 0;
                    } else {
                        ststus = 1;
                    }
                    updateSellStatus(item.get_id() + "", position, ststus);
                }
            });
            viewHolder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, UpdataSecondCarOneActivity.class);
                    // The bean is passed under "data1" as a Parcelable extra, so
                    // SellCarListModel.DataBean.ResultBean must implement Parcelable for this cast
                    // to succeed.
                    intent.putExtra("data1", (Parcelable) sellCarList.get(position));
                    startActivity(intent);
                }
            });

            return convertView;
        }

        /**
         * Caches a row's child views so getView can rebind a recycled row without searching its
         * layout again.
         */
        class ViewHolder {
            ImageView photo;
            TextView sellState;
            TextView carType;
            TextView brand;
            TextView price;
            Button shelfButton;
            Button editButton;
            Button deleteButton;
        }
    }


    /**
     * 加载列表
     */
    private void loadSellCarList() {
        // Resets the loading layout to its content state before the request; the branches below
        // switch it to error or empty as needed.
        llLoading.showContent();
        // Without a connection no request is sent, and the error view offers a retry that calls
        // this method again.
        if (!NetUtils.isConnected(mContext)) {
            ToastUtils.showToastLong(mContext, "网络不可用");
            llLoading.showError(new LoadingLayout.OnReloadListener() {
                @Override
                public void onClick() {
                    loadSellCarList();
                }
            });
            return;
        }
        // No pageId is sent, so the server's default page is loaded; the page index it reports
        // then sets pageIndex for the next load more.
        com.zhy.http.okhttp.OkHttpUtils.post().url(IP.CAR_SELL_LIST)
                .addParams("key", SharedPreferencesUtils.getInstances(mContext).getString("key"))
                .build().execute(new ResultCallBack<SellCarListModel>() {
            @Override
            public void onResponse(SellCarListModel response, int id) {
                handleSellCarList(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Timeouts and refused connections get fixed messages. Any other failure shows the
                // exception message, or the text "null" when it has none.
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mContext, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mContext, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mContext, e.getMessage() + "");
                }
                llLoading.showError(new LoadingLayout.OnReloadListener() {
                    @Override
                    public void onClick() {
                        loadSellCarList();
                    }
                });
            }

            public void handleSellCarList(SellCarListModel resultInfo, int id) {
                if (resultInfo.getCode() == 0
                        && resultInfo.getData() != null
                        && resultInfo.getData().getResult() != null) {
                    // Clears the rows in place, so the same list object the adapter reads is
                    // refilled rather than replaced.
                    sellCarList.removeAll(sellCarList);
                    sellCarList.addAll(resultInfo.getData().getResult());
                    pageCount = resultInfo.getData().getPageCount();
                    pageIndex = resultInfo.getData().getPageIndex() + 1;
                    // Setting the adapter again on every full load makes the ListView redraw from
                    // its first row.
                    lv.setAdapter(adapter);
                    if (sellCarList.size() > 0) {
                        llLoading.showLoading();
                    } else {
                        llLoading.showEmpty("您还没有添加出售的车辆!");
                    }
                } else if (resultInfo != null && resultInfo.getMsg() != null && resultInfo.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mContext);
                } else {
                    // Any other failure shows the server message and offers a retry of the full
                    // load.
                    ToastUtils.showToastLong(mContext, "" + resultInfo.getMsg());
                    llLoading.showError(new LoadingLayout.OnReloadListener() {
                        @Override
                        public void onClick() {
                            loadSellCarList();
                        }
                    });
                }
            }
        });

    }

    /**
     * 加载更多
     */
    private void loadMoreSellCars() {
        if (!NetUtils.isConnected(mContext)) {
            ToastUtils.showToastLong(mContext, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        // Example: with pageCount 3, after page 3 has loaded pageIndex is 4, so no request is sent
        // and the user is told there is no more.
        if (pageIndex > pageCount) {
            dwRefreshLayout.setRefresh(false);
            ToastUtils.showToastLong(mContext, "没有更多了...");
            return;
        }
        // Requests the page pageIndex points at; the response then moves pageIndex one past the
        // page the server reports.
        com.zhy.http.okhttp.OkHttpUtils.post().url(IP.CAR_SELL_LIST)
                .addParams("key", SharedPreferencesUtils.getInstances(mContext).getString("key"))
                .addParams("pageId", pageIndex + "")
                .build().execute(new ResultCallBack<SellCarListModel>() {
            @Override
            public void onResponse(SellCarListModel response, int id) {
                handleSellCarList(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mContext, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mContext, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mContext, e.getMessage() + "");
                }
                dwRefreshLayout.setRefresh(false);
            }

            public void handleSellCarList(SellCarListModel resultInfo, int id) {
                if (resultInfo.getCode() == 0
                        && resultInfo.getData() != null
                        && resultInfo.getData().getResult() != null) {
                    // Appends to the existing rows rather than replacing them.
                    sellCarList.addAll(resultInfo.getData().getResult());
                    pageCount = resultInfo.getData().getPageCount();
                    pageIndex = resultInfo.getData().getPageIndex() + 1;
                    adapter.notifyDataSetChanged();
                } else if (resultInfo != null && resultInfo.getMsg() != null && resultInfo.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mContext);
                } else if (resultInfo.getCode() == 1) {
                    ToastUtils.showToastLong(mContext, "" + resultInfo.getMsg());
                }
                // Runs after every response branch, so the pull-up indicator stops whatever the
                // server answered.
                dwRefreshLayout.setRefresh(false);
            }
        });

    }

    /**
     * 刷新列表
     */
    private void refreshSellCars() {
        if (!NetUtils.isConnected(mContext)) {
            ToastUtils.showToastLong(mContext, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        // Always asks for page 1, whatever pageIndex holds.
        com.zhy.http.okhttp.OkHttpUtils.post().url(IP.CAR_SELL_LIST)
                .addParams("key", SharedPreferencesUtils.getInstances(mContext).getString("key"))
                .addParams("pageId", 1 + "")
                .build().execute(new ResultCallBack<SellCarListModel>() {
            @Override
            public void onResponse(SellCarListModel response, int id) {
                handleSellCarList(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mContext, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mContext, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mContext, e.getMessage() + "");
                }
                dwRefreshLayout.setRefresh(false);
            }

            public void handleSellCarList(SellCarListModel resultInfo, int id) {
                if (resultInfo.getCode() == 0
                        && resultInfo.getData() != null
                        && resultInfo.getData().getResult() != null) {
                    sellCarList.removeAll(sellCarList);
                    // Unlike the first load, the field is pointed at the response's own list. The
                    // adapter sees it through the field, and later load-more pages are appended to
                    // this new list.
                    sellCarList = resultInfo.getData().getResult();
                    pageCount = resultInfo.getData().getPageCount();
                    pageIndex = resultInfo.getData().getPageIndex() + 1;
                    adapter.notifyDataSetChanged();
                } else if (resultInfo != null && resultInfo.getMsg() != null && resultInfo.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mContext);
                } else if (resultInfo.getCode() == 1) {
                    ToastUtils.showToastLong(mContext, "" + resultInfo.getMsg());
                }
                // As with load more, the refresh indicator is stopped for every response.
                dwRefreshLayout.setRefresh(false);
            }
        });

    }

    /**
     * 删除
     */
    private void deleteSellCar(String id, final int position) {
        if (!NetUtils.isConnected(mContext)) {
            ToastUtils.showToastLong(mContext, "网络不可用");
            return;
        }
        // The dialog is built once and shared with updateSellStatus; both the success and error
        // paths of each request dismiss it.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mContext);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // id is the car's _id turned into text by the row's delete handler.
        com.zhy.http.okhttp.OkHttpUtils.post().url(IP.SELL_CAR_DELETE)
                .addParams("key", SharedPreferencesUtils.getInstances(mContext).getString("key"))
                .addParams("id", id)
                .build().execute(new ResultCallBack<MsgModel>() {
            @Override
            public void onResponse(MsgModel response, int id) {
                handleDeleteResult(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mContext, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mContext, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mContext, e.getMessage() + "");
                }
                loadingDialog.dismiss();
            }

            public void handleDeleteResult(MsgModel resultInfo, int id) {
                loadingDialog.dismiss();
                if (resultInfo.getCode() == 0) {
                    // Removes the row at the position captured when it was bound; notifying the
                    // adapter afterwards shrinks the list without another request.
                    sellCarList.remove(sellCarList.get(position));
                    ToastUtils.showToastShort(mContext, "删除成功");
                    adapter.notifyDataSetChanged();
                } else if (resultInfo != null && resultInfo.getMsg() != null && resultInfo.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mContext);
                } else if (resultInfo.getCode() == 1) {
                    ToastUtils.showToastLong(mContext, "" + resultInfo.getMsg());
                }
            }
        });

    }

    //更新出售信息
    private void updateSellStatus(String id, final int position, final int status) {
        if (!NetUtils.isConnected(mContext)) {
            ToastUtils.showToastLong(mContext, "网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mContext);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // status is 0 or 1, as chosen by the row's shelf button.
        com.zhy.http.okhttp.OkHttpUtils.post().url(IP.SELL_CAR_SHANGXIAJIA)
                .addParams("key", SharedPreferencesUtils.getInstances(mContext).getString("key"))
                .addParams("id", id)
                .addParams("status", status + "")
                .build().execute(new ResultCallBack<MsgModel>() {
            @Override
            public void onResponse(MsgModel response, int id) {
                handleUpdateResult(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mContext, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mContext, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mContext, e.getMessage() + "");
                }
                loadingDialog.dismiss();
            }

            public void handleUpdateResult(MsgModel resultInfo, int id) {
                loadingDialog.dismiss();
                if (resultInfo.getCode() == 0) {
                    // On success only the local item's status changes, which flips the row's label
                    // and button text on the next redraw without refetching the list.
                    sellCarList.get(position).setStatus(status);
                    ToastUtils.showToastShort(mContext, "成功");
                    adapter.notifyDataSetChanged();
                    if (sellCarList.size() > 0) {
                        llLoading.showLoading();
                    } else {
                        llLoading.showEmpty("您还没有添加出售的车辆!");
                    }
                } else if (resultInfo != null && resultInfo.getMsg() != null && resultInfo.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mContext);
                } else if (resultInfo.getCode() == 1) {
                    ToastUtils.showToastLong(mContext, "" + resultInfo.getMsg());
                }
            }
        });

    }

}
