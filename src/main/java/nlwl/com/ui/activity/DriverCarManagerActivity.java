/*
 * Shows the driver's registered vehicles in a paged, pull-to-refresh list and lets the driver
 * open, sell, add or batch-delete them. loadCarList fetches the list when the screen is set up,
 * and again in onStart once an "addcar" EventBus message has arrived. refreshCarList replaces the
 * list with page 1, and loadNextPage appends pages until nextPageId passes pageCount. All three
 * write the shared carList field, which DriverCarAdapter reads directly, so each change is
 * followed by notifyDataSetChanged or setAdapter. Selection is stored in each item's delete flag;
 * the delete button gathers flagged items into a comma-separated id string that deleteCars posts
 * before removing them locally.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.secondcar.AddSecondCarThreeActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.DriverCarModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.GlideRoundTransform;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import listener.ConfirmDialogListener;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 司机我的车管理
 */

public class DriverCarManagerActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_redact)
    TextView tvRedact;
    @BindView(R.id.lv)
    ListView lv;//车辆列表
    @BindView(R.id.btn_all)
    Button btnAll;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.btn_add_car)
    Button btnAddCar;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.dwRefreshLayout)
    WyhRefreshLayout dwRefreshLayout;//下拉刷新，上拉加载布局
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;
    private DriverCarAdapter adapter = new DriverCarAdapter();
    private boolean isEditMode = false;//是否是编辑模式
    private boolean isAllSelected = false;//是否全选
    private boolean needRefresh = false;//是否需要刷新页面
    /**
     * Kept in step by recounting flagged items after each tap or select-all rather than by
     * incrementing, and reset to zero wherever all flags are cleared.
     */
    private int selectedCount = 0;//选中数量
    private int pageCount = 1;//分页总页数
    /**
     * Set to the server's pageIndex plus one after each successful load; loadNextPage refuses to
     * request once this exceeds pageCount.
     */
    private int nextPageId = 1;//下一页页面id
    private List<DriverCarModel.DataBean.ResultBean> carList = new ArrayList<>();//车辆列表
    /**
     * Both this string and selectedCars are rebuilt on each delete-button press; selectedCars is
     * the same list object later handed to deleteCars.
     */
    private String selectedIds = "";//选中车辆ids
    private List<DriverCarModel.DataBean.ResultBean> selectedCars = new ArrayList<>();//选中的车辆列表
    /**
     * Created lazily on the first delete and reused afterwards.
     */
    private DialogLoading loadingDialog;//正在加载中对话框
    private RequestOptions requestOptions;//glide图片加载配置
    private RequestManager glideManager;//glide图片加载管理器

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_car_manager);
        ButterKnife.bind(this);
        btnDelete.setOnClickListener(this);
        EventBus.getDefault().register(this);
        setupViews();
    }

    /**
     * Unregisters the subscriber registered in onCreate so EventBus stops delivering to a
     * destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread; only the exact string "addcar" marks the list stale, and the reload
     * itself waits for onStart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus1(String eventBusType) {
        if (eventBusType.equals("addcar")) {
            needRefresh = true;
        }
    }

    /**
     * needRefresh starts false, so the first load comes from setupViews and this reload happens
     * only after an addcar event.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (needRefresh) {
            loadCarList();
        }
    }

    /**
     * 初始化页面
     */
    private void setupViews() {
        // Shared by every row in getView; the same default image is shown while loading and when
        // loading fails.
        requestOptions = new RequestOptions()
                .error(R.drawable.moren_img)//默认图
                .placeholder(R.drawable.moren_img)//默认图
                .transform(new GlideRoundTransform(3));//圆角，参数为圆角弧度
        glideManager = Glide.with(mContext);

        //下拉刷新，上拉加载布局
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {//下拉刷新
                refreshCarList();
            }

            @Override
            public void onLoadMore() {//上拉加载
                loadNextPage();
            }
        });
        // Position indexes carList directly because the adapter's getItem returns null.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!isEditMode) {
                    Intent intent = new Intent(mContext, UpdataMangerCarActivity.class);
                    // The item is cast to Parcelable, so the model class must implement it or this
                    // line throws ClassCastException.
                    intent.putExtra("data", (Parcelable) carList.get(position));
                    startActivity(intent);
                }
                // Edit mode toggles the tapped car's flag and recounts all flags; for example,
                // with three cars of which one is flagged, tapping an unflagged one gives "删除(2)".
                // Neither branch changes isEditMode, so only one of the two runs.
                if (isEditMode) {
                    selectedCount = 0;
                    carList.get(position).setDelete(!carList.get(position).isDelete());
                    for (DriverCarModel.DataBean.ResultBean model : carList) {
                        if (model.isDelete()) {
                            selectedCount++;
                        }
                    }
                    btnDelete.setText("删除(" + selectedCount + ")");

                    adapter.notifyDataSetChanged();
                }
            }
        });
        loadCarList();//刚进入页面时加载车辆列表
    }

    /**
     * 删除车辆
     *
     * @param ids  车辆id(多个id之间用逗号分隔)
     * @param cars 将要删除的车辆列表
     */
    private void deleteCars(String ids, final List<DriverCarModel.DataBean.ResultBean> cars) {
        //判断是否连接网络
        if (!NetUtils.isConnected(mContext)) {
            // Returns before any dialog or request when offline, so the selection is left as it
            // was.
            ToastUtils.showToastLong(mContext, "网络不可用");
            return;
        }
        // Either branch shows the dialog before the request starts; the error and response paths
        // both dismiss it.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mContext);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }


        // Posts the session key stored in SharedPreferences along with the ids; the callback's
        // handleResponse also uses cars, the selectedCars list built by the delete button.
        com.zhy.http.okhttp.OkHttpUtils.post()
                .url(IP.DRIVER_CAR_DELETE)
                .addParams("key", SharedPreferencesUtils.getInstances(mContext).getString("key"))
                .addParams("ids", ids)//车辆id(多个id之间用逗号分隔)
                .build().execute(new ResultCallBack<MsgModel>() {
            @Override
            public void onResponse(MsgModel response, int id) {

                MsgModel model = response;
                handleResponse(model, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Timeouts and connection failures get fixed messages; any other exception shows
                // its own message, and appending "" turns a null message into the text "null".
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mContext, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mContext, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mContext, e.getMessage() + "");
                }
                loadingDialog.dismiss();
            }

            public void handleResponse(MsgModel model, int id) {
                // Dismissed first so the dialog closes whatever code the server returns.
                loadingDialog.dismiss();
                if (model.getCode() == 0) {
                    ToastUtils.showToastShort(mContext, "删除成功");
                    // List.remove(Object) drops the first element equal to each car; these are the
                    // same objects collected from carList, so each is found even with identity
                    // equality.
                    for (DriverCarModel.DataBean.ResultBean selectedModel : cars) {
                        carList.remove(selectedModel);
                    }

                    // The screen stays in edit mode after a delete: the edit button keeps its
                    // cancel label, every remaining flag is cleared and the counter restarts at
                    // zero.
                    tvRedact.setText("取消");
                    for (int i = 0; i < carList.size(); i++) {
                        carList.get(i).setDelete(false);
                    }
                    btnAll.setText("全选");


                    selectedCount = 0;
                    btnDelete.setText("删除(" + selectedCount + ")");

                    adapter.notifyDataSetChanged();

                    // With cars left the layout switches to its loading state, otherwise to the
                    // empty message; loadCarList's success branch uses the same rule.
                    if (carList.size() > 0) {
                        llLoading.showLoading();
                    } else {
                        llLoading.showEmpty("您还没有添加认证车辆!");
                    }
                } else if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                    // Reached when the server's message is exactly the permission-denied text, and
                    // control passes to DataError.exitApp; code 1 shows the server's message, and
                    // any other code shows nothing.
                    DataError.exitApp(mContext);
                } else if (model.getCode() == 1) {
                    ToastUtils.showToastLong(mContext, model.getMsg() + "");
                }
            }
        });
    }

    /**
     * 查询认证车辆列表信息
     */
    private void loadCarList() {
        // The layout switches to content before the network check; when offline, the error view
        // replaces it, and its reload callback calls this method again.
        llLoading.showContent();
        //判断是否连接网络
        if (!NetUtils.isConnected(mContext)) {
            ToastUtils.showToastLong(mContext, "网络不可用");
            llLoading.showError(new LoadingLayout.OnReloadListener() {
                @Override
                public void onClick() {
                    loadCarList();
                }
            });
            return;
        }

        // Unlike the other two list requests, this one sends no pageId and takes its paging state
        // from whatever page the server returns.
        com.zhy.http.okhttp.OkHttpUtils.post()
                .url(IP.DRIVER_CAR_MODEL)
                .addParams("key", SharedPreferencesUtils.getInstances(mContext).getString("key"))
                .build().execute(new ResultCallBack<DriverCarModel>() {
            @Override
            public void onResponse(DriverCarModel response, int id) {
                DriverCarModel driverCarModel = response;
                handleResponse(driverCarModel, id);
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
                llLoading.showError(new LoadingLayout.OnReloadListener() {
                    @Override
                    public void onClick() {
                        loadCarList();
                    }
                });
                //对话框只在删除时创建
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            public void handleResponse(DriverCarModel driverCarModel, int id) {
                if (driverCarModel.getCode() == 0 && driverCarModel.getData() != null && driverCarModel.getData().getResult() != null) {
                    // Replaces the carList reference rather than copying into it; the adapter
                    // reads the field, and setAdapter makes the list view rebuild its rows from
                    // the new list.
                    carList = driverCarModel.getData().getResult();
                    pageCount = driverCarModel.getData().getPageCount();
                    // For example, pageIndex 1 with pageCount 3 gives nextPageId 2, so two more
                    // pull-up loads are allowed before the last-page check stops them.
                    nextPageId = driverCarModel.getData().getPageIndex() + 1;
                    lv.setAdapter(adapter);
                    if (carList.size() > 0) {
                        llLoading.showLoading();
                    } else {
                        llLoading.showEmpty("您还没有添加认证车辆!");
                    }
                } else if (driverCarModel != null && driverCarModel.getMsg() != null && driverCarModel.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mContext);
                } else {
                    // Any other failure, including a non-zero code or missing data, shows the
                    // message and offers a reload through the error view.
                    ToastUtils.showToastLong(mContext, driverCarModel.getMsg() + "");
                    llLoading.showError(new LoadingLayout.OnReloadListener() {
                        @Override
                        public void onClick() {
                            loadCarList();
                        }
                    });
                }
            }
        });
    }

    /**
     * 加载下一页车辆列表
     */
    private void loadNextPage() {
        //判断网络是否可用
        if (!NetUtils.isConnected(mContext)) {
            ToastUtils.showToastLong(mContext, "网络不可用");
            // Every exit path, including errors and the last-page case, calls setRefresh(false) so
            // the pull-up indicator stops.
            dwRefreshLayout.setRefresh(false);
            return;
        }
        //判断是否加载到最后一页
        if (nextPageId > pageCount) {
            // With pageCount 3, loading pages 2 and 3 sets nextPageId to 3 and then 4; the next
            // pull-up finds 4 > 3 and only shows the no-more toast.
            dwRefreshLayout.setRefresh(false);
            ToastUtils.showToastLong(mContext, "没有更多了...");
            return;
        }
        //开始加载下一页
        com.zhy.http.okhttp.OkHttpUtils.post()
                .url(IP.DRIVER_CAR_MODEL)
                .addParams("key", SharedPreferencesUtils.getInstances(mContext).getString("key"))
                .addParams("pageId", nextPageId + "")
                .build().execute(new ResultCallBack<DriverCarModel>() {
            @Override
            public void onResponse(DriverCarModel response, int id) {
                DriverCarModel driverCarModel = response;
                handleResponse(driverCarModel, id);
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

            public void handleResponse(DriverCarModel driverCarModel, int id) {
                if (driverCarModel.getCode() == 0 && driverCarModel.getData() != null && driverCarModel.getData().getResult() != null) {
                    // Appends to the current list so earlier pages stay; paging state then follows
                    // the page just received.
                    carList.addAll(driverCarModel.getData().getResult());
                    pageCount = driverCarModel.getData().getPageCount();
                    nextPageId = driverCarModel.getData().getPageIndex() + 1;
                    adapter.notifyDataSetChanged();
                } else if (driverCarModel != null && driverCarModel.getMsg() != null && driverCarModel.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mContext);
                } else if (driverCarModel.getCode() == 1) {
                    // Codes other than 0 and 1 only stop the indicator, with no message.
                    ToastUtils.showToastLong(mContext, driverCarModel.getMsg() + "");
                }
                dwRefreshLayout.setRefresh(false);
            }
        });
    }

    /**
     * 刷新车辆列表（下拉时调用）
     */
    private void refreshCarList() {
        //判断是否连接网络
        if (!NetUtils.isConnected(mContext)) {
            ToastUtils.showToastLong(mContext, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        // Asks for page 1, so the paging counters restart from that page's pageIndex.
        com.zhy.http.okhttp.OkHttpUtils.post()
                .url(IP.DRIVER_CAR_MODEL)
                .addParams("key", SharedPreferencesUtils.getInstances(mContext).getString("key"))
                .addParams("pageId", "1")
                .build().execute(new ResultCallBack<DriverCarModel>() {
            @Override
            public void onResponse(DriverCarModel response, int id) {
                DriverCarModel driverCarModel = response;
                handleResponse(driverCarModel, id);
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

            public void handleResponse(DriverCarModel driverCarModel, int id) {
                if (driverCarModel.getCode() == 0 && driverCarModel.getData() != null && driverCarModel.getData().getResult() != null) {
                    // The old list is emptied in place before the field points at the new one;
                    // isEditMode and selectedCount are left unchanged.
                    carList.removeAll(carList);
                    carList = driverCarModel.getData().getResult();
                    pageCount = driverCarModel.getData().getPageCount();
                    nextPageId = driverCarModel.getData().getPageIndex() + 1;
                    adapter.notifyDataSetChanged();
                } else if (driverCarModel != null && driverCarModel.getMsg() != null && driverCarModel.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mContext);
                } else if (driverCarModel.getCode() == 1) {
                    ToastUtils.showToastLong(mContext, driverCarModel.getMsg() + "");
                }
                dwRefreshLayout.setRefresh(false);
            }
        });
    }

    /**
     * Dispatches by view id; each branch updates the shared mode flags, button labels and item
     * flags, then refreshes the adapter where rows change.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back://返回键
                finish();
                break;
            case R.id.tv_redact://编辑/取消按钮
                // The toast does not return, so an empty list still enters edit mode below.
                if (carList.size() == 0 && !isEditMode) {
                    ToastUtils.showToastLong(mContext, "没有车辆可编辑");
                }
                // Leaving edit mode restores the add button, hides the delete bar and clears every
                // flag and the count; entering shows the delete bar with the current count.
                if (isEditMode) {
                    isEditMode = false;
                    btnAddCar.setVisibility(View.VISIBLE);
                    llDelete.setVisibility(View.GONE);
                    tvRedact.setText("编辑");
                    for (int i = 0; i < carList.size(); i++) {
                        carList.get(i).setDelete(false);
                    }
                    btnAll.setText("全选");

                    selectedCount = 0;
                } else {
                    isEditMode = true;
                    btnAddCar.setVisibility(View.GONE);
                    llDelete.setVisibility(View.VISIBLE);
                    tvRedact.setText("取消");

                    btnDelete.setText("删除(" + selectedCount + ")");
                }

                adapter.notifyDataSetChanged();
                break;
            case R.id.btn_all://全选按钮
                // isAllSelected is a toggle separate from the per-item flags. Selecting all flags
                // every car and recounts, so with five cars the button reads "删除(5)"; deselecting
                // clears them and sets the count to zero.
                if (!isAllSelected) {//全选
                    isAllSelected = true;
                    for (int i = 0; i < carList.size(); i++) {
                        carList.get(i).setDelete(true);
                    }

                    selectedCount = 0;
                    for (DriverCarModel.DataBean.ResultBean selectedModel : carList) {
                        if (selectedModel.isDelete()) {
                            selectedCount++;
                        }
                    }
                    btnAll.setText("取消全选");
                    btnDelete.setText("删除(" + selectedCount + ")");

                    adapter.notifyDataSetChanged();
                } else {//取消全选
                    isAllSelected = false;
                    for (int i = 0; i < carList.size(); i++) {
                        carList.get(i).setDelete(false);
                    }

                    selectedCount = 0;
                    btnAll.setText("全选");
                    btnDelete.setText("删除(" + selectedCount + ")");

                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.btn_delete://删除
                // Builds the id string in list order (flagged cars with ids 12 and 34 give
                // "12,34") and collects the same objects into selectedCars; removeAll on itself
                // empties the reused list first.
                selectedIds = "";
                selectedCars.removeAll(selectedCars);
                for (int i = 0; i < carList.size(); i++) {
                    if (carList.get(i).isDelete()) {
                        if (TextUtils.isEmpty(selectedIds)) {
                            selectedIds = carList.get(i).get_id() + "";
                        } else {
                            selectedIds += "," + carList.get(i).get_id();
                        }
                        selectedCars.add(carList.get(i));
                    }
                }
                //判断是否有选中车辆
                if (TextUtils.isEmpty(selectedIds)) {
                    // With nothing flagged the button does nothing and no dialog appears.
                    return;
                }
                // Only confirming runs the request; the Yes callback reads selectedIds and
                // selectedCars when it fires, so it uses the fields' values at that moment.
                DialogHintUtils.showAlert(mContext, "提示", "确定删除车辆?", "确定", "取消", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        deleteCars(selectedIds, selectedCars);
                    }

                    @Override
                    public void No() {
                    }
                });
                break;
            case R.id.btn_add_car://添加车辆
                // The list reloads on return only if an "addcar" event has been received in the
                // meantime.
                startActivity(new Intent(mContext, AddMangerCarOneActivity.class));
                break;
        }
    }

    /**
     * 车辆列表适配器
     */
    class DriverCarAdapter extends BaseAdapter {
        /**
         * Reads the carList field at call time, so a reassigned carList is picked up on the next
         * notifyDataSetChanged.
         */
        @Override
        public int getCount() {
            return carList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null, and getItemId returns 0, for every row.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            CarViewHolder holder;
            View view;//每一个条目（视图对象）
            // Only new rows are inflated and their child views cached in a holder; recycled rows
            // reuse the holder from the tag, so each field below is set on every call to overwrite
            // the previous row's values.
            if (convertView == null) {
                view = View.inflate(parent.getContext(), R.layout.item_driver_my_car, null);
                holder = new CarViewHolder();
                holder.ivImg = (ImageView) view.findViewById(R.id.iv_img);
                holder.ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
                holder.tvCarNumber = (TextView) view.findViewById(R.id.tv_car_number);
                holder.tvCarType = (TextView) view.findViewById(R.id.tv_car_type);
                holder.tvCarBrand = (TextView) view.findViewById(R.id.tv_car_brand);
                holder.tvPeijian = (TextView) view.findViewById(R.id.tv_peijian);
                holder.btnSellCar = (Button) view.findViewById(R.id.btn_sell_car);

                view.setTag(holder);
            } else {
                view = convertView;
                holder = (CarViewHolder) view.getTag();
            }
            final DriverCarModel.DataBean.ResultBean item = carList.get(position);
            //设置cb
            if (isEditMode) {
                holder.ivDelete.setVisibility(View.VISIBLE);
            } else {
                holder.ivDelete.setVisibility(View.GONE);
            }
            // The mark's image follows the delete flag even while hidden, so it is already correct
            // when edit mode shows it.
            if (item.isDelete()) {
                holder.ivDelete.setBackgroundResource(R.drawable.icon_choice_bjg_h);
            } else {
                holder.ivDelete.setBackgroundResource(R.drawable.icon_choice_bjg_d);
            }
            //车牌号
            if (!TextUtils.isEmpty(item.getArea()) && !TextUtils.isEmpty(item.getNumber())) {
                // The plate is area followed by number, shown only when both are non-empty.
                holder.tvCarNumber.setText(item.getArea() + item.getNumber());
            } else {
                holder.tvCarNumber.setText("");
            }
            //设置车辆图片
            if (!TextUtils.isEmpty(item.getImage())) {
                // The image field may hold several comma-separated names; only the first is loaded
                // after IP.IP_IMAGE, e.g. "a.jpg,b.jpg" loads IP.IP_IMAGE + "a.jpg".
                String[] imgs = item.getImage().split(",");
                Glide.with(mContext).load(IP.IP_IMAGE + imgs[0])
                        .apply(requestOptions)
                        .into(holder.ivImg);
            } else {
                // Rows without an image still go through Glide, so a recycled row does not keep
                // the previous car's picture.
                Glide.with(mContext).load(R.drawable.moren_img)
                        .apply(requestOptions)
                        .into(holder.ivImg);
            }

            //设置车辆类型
            if (!TextUtils.isEmpty(item.getTypeName())) {
                holder.tvCarType.setText(item.getTypeName());
            } else {
                holder.tvCarType.setText("");
            }
            //设置车辆品牌
            if (!TextUtils.isEmpty(item.getBrandName())) {
                holder.tvCarBrand.setText(item.getBrandName());
            } else {
                holder.tvCarBrand.setText("");
            }
            // A new listener is set on each bind so it captures this row's item rather than the
            // one the recycled view last showed; in edit mode the button does nothing.
            holder.btnSellCar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isEditMode) {
                        return;
                    }
                    Intent intent = new Intent(mContext, AddSecondCarThreeActivity.class);
                    intent.putExtra("data2", (Parcelable) item);
                    startActivity(intent);
                }
            });
            return view;
        }

        /**
         * Holds a row's child views so findViewById runs once per inflated row.
         */
        class CarViewHolder {
            ImageView ivImg;
            ImageView ivDelete;
            TextView tvCarNumber;
            TextView tvCarType;
            TextView tvCarBrand;
            TextView tvPeijian;
            Button btnSellCar;
        }
    }

}
