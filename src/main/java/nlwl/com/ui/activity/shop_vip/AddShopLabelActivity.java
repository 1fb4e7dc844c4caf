/*
 * Shows the shop's selectable labels in a three-column grid and saves the chosen ones. onCreate
 * binds the views and calls getData, which posts the stored key to IP.SHOP_LABEL and, on code 0
 * with data, hands the list to buildLabelList to fill labelModels and the adapter. Tapping btn_ok
 * runs submitLabels, which reads the selection flags from that same labelModels list, joins the
 * chosen ids and names with commas and posts them to IP.UPDATA_SHOP_LABEL. On success it returns
 * the chosen labels to the caller, posts an EventBus event and finishes; code 2 instead offers the
 * member center.
 */
package nlwl.com.ui.activity.shop_vip;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelor.LoadingOrderLayout;

import java.io.Serializable;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import listener.ConfirmDialogListener;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.niuDev.activity.newshop.ShopMemberCenterActivity;
import nlwl.com.ui.adapter.OptimizationMultipleLabelAdapter;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.CompanyMsgModel;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.OptimizationLabelModel;
import nlwl.com.ui.model.ShopLabelModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogOrderLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

/**
 * @description: 添加商铺标签页面
 */

public class AddShopLabelActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind in onCreate; null until then.
     */
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.rl_01)
    public RelativeLayout rl01;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.btn_ok)
    public Button btnOk;
    @BindView(R.id.lol)
    public LoadingOrderLayout lol;
    //标签名称
    public String labelNames = "";
    //标签内容
    public List<OptimizationLabelModel> labelModels;
    /**
     * Created on the first submit and reused by later ones; both response callbacks of
     * submitLabels dismiss it.
     */
    public DialogOrderLoading loadingDialog;

    //选中的标签
    public List<CompanyMsgModel.DataBean.LabelBean> selectedLabels;

    /**
     * Read again on each getData call; only the code-2 dialog's confirm button uses it: 1 opens
     * the member center and finishes, 2 only finishes, and any other value leaves the screen open.
     */
    public int entryType = 1;//入口，取自 intent 参数 rukou

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_label);
        // Binding has to follow setContentView, since the views it looks up come from that layout,
        // and precede getData, which uses lol at once.
        ButterKnife.bind(this);
        getData();
    }

    /**
     * Each reload button below calls this method again, so the intent is re-read and a fresh
     * request is sent.
     */
    public final void getData() {
        entryType= getIntent().getIntExtra("rukou",1);
        lol.showLoading();
        // Offline, no request is made; the layout shows its error state with a button that
        // retries.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            lol.showError(new LoadingOrderLayout.OnReloadListener() {
                @Override
                public void onClick() {
                    getData();
                }
            });
            return;
        }
        OkHttpResUtils.post()
                .url(IP.SHOP_LABEL)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .build()
                .execute(new ResultResCallBack<ShopLabelModel>() {
                    @Override
                    public void onResponse(ShopLabelModel data, int requestId) {
                        // Success needs both code 0 and a non-null list; the content is shown only
                        // after buildLabelList has set up the grid.
                        if (data.getCode() == 0 && data.getData() != null) {
                            buildLabelList(data.getData());
                            lol.showContent();
                        } else if (data != null && data.getMsg() != null && data.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (data.getCode() == 1) {
                            ToastUtils.showToastLong(mActivity, data.getMsg()+"");
                            lol.showError(new LoadingOrderLayout.OnReloadListener() {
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
                        // Timeouts and refused connections get fixed texts; other exceptions show
                        // their message, where concatenating "" turns a null message into the text
                        // null.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, e.getMessage()+"");
                        }
                        lol.showError(new LoadingOrderLayout.OnReloadListener() {
                            @Override
                            public void onClick() {
                                getData();
                            }
                        });
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The view binding wires only ib_back and btn_ok to this listener.
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_ok://标签保存
                submitLabels();
                break;
        }
    }

    /**
     * Expects labelModels to have been filled by a successful getData. Each call starts the
     * selection list, names and ids afresh, so repeated saves do not pile up earlier picks.
     */
    public final void submitLabels() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        String ids = "";
        labelNames = "";
        selectedLabels = new ArrayList<>();
        for (int i = 0; i < labelModels.size(); i++) {
            if (labelModels.get(i).isSelecter()) {
                selectedLabels.add(new CompanyMsgModel.DataBean.LabelBean(labelModels.get(i).getId(), labelModels.get(i).getName()));
                // The first pick starts both strings and later ones append with a comma: picking
                // labels named a and b with ids 11 and 12, in list order, gives labelNames a,b and
                // ids 11,12.
                if (TextUtils.isEmpty(labelNames)) {
                    labelNames = labelModels.get(i).getName();
                    ids = labelModels.get(i).getId();
                } else {
                    labelNames = labelNames + "," + labelModels.get(i).getName();
                    ids = ids + "," + labelModels.get(i).getId();
                }
            }
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogOrderLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        PostResFormBuilder ordersBuilder = OkHttpResUtils.post().url(IP.UPDATA_SHOP_LABEL)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"));
        // With nothing selected, labelIds is left out and only the key is sent; a success then
        // shows 操作成功 instead of 标签添加成功.
        if (!TextUtils.isEmpty(ids)) {
            ordersBuilder.addParams("labelIds", ids);
        }
        ordersBuilder.build().execute(new ResultResCallBack<MsgModel>() {
            @Override
            public void onResponse(MsgModel data, int requestId) {
                loadingDialog.dismiss();
                if (data.getCode() == 0) {
                    // Result code 6 carries the selected LabelBean list under labelsResult; the
                    // Serializable cast relies on selectedLabels being the ArrayList built above.
                    setResult(6, new Intent().putExtra("labelsResult", (Serializable) selectedLabels));
                    if (null != selectedLabels && selectedLabels.size() > 0) {
                        ToastUtils.showToastLong(mActivity, "标签添加成功");
                    } else {
                        ToastUtils.showToastLong(mActivity, "操作成功");
                    }
                    // The event carries the comma-joined names with the tag lab; the names are
                    // empty when nothing was chosen.
                    EventBus.getDefault().post(new EventModel(labelNames, "lab"));
                    mActivity.finish();
                } else if (data.getCode() == 2) {
                    // Code 2 asks whether to open the member center; the confirm button acts on
                    // entryType below, and 下次再说 does nothing.
                    DialogHintUtils.showAlert(mActivity, "提示", "此功能需要您开通优选商家后才能使用。\n开通优选商家还可以提升您店铺获得的曝光。", "去开通", "下次再说",
                            new ConfirmDialogListener() {
                                @Override
                                public void Yes() {
                                    if (entryType==1){
                                        startActivity(new Intent(mActivity, ShopMemberCenterActivity.class).putExtra("goodsType", 12).putExtra("category", 22));
                                        mActivity.finish();
                                    }
                                    if (entryType==2){
                                        mActivity.finish();
                                    }


                                }

                                @Override
                                public void No() {
                                }
                            });
                } else if (data != null && data.getMsg() != null && data.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else {
                    // Any other code gives a toast only when the server sent a non-empty message.
                    if (!TextUtils.isEmpty(data.getMsg())) {
                        ToastUtils.showToastLong(mActivity, data.getMsg()+"");
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Same error texts as in getData, but no retry state is shown; the dialog is
                // dismissed so save can be tapped again.
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, e.getMessage()+"");
                }
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Every item becomes an OptimizationLabelModel in server order, preselected when checked is 1
     * and unselected for any other value. The grid has three columns, the adapter receives the
     * same list instance that submitLabels later reads, and its position callback does nothing.
     */
    public final void buildLabelList(List<ShopLabelModel.DataBean> data) {
        labelModels = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getChecked() == 1) {
                labelModels.add(new OptimizationLabelModel(true, data.get(i).getName(), data.get(i).get_id()));
            } else {
                labelModels.add(new OptimizationLabelModel(false, data.get(i).getName(), data.get(i).get_id()));
            }
        }
        rv.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rv.setAdapter(new OptimizationMultipleLabelAdapter(labelModels, mActivity, new OptimizationMultipleLabelAdapter.OptimizationMultipleLabelPositionListener() {
            @Override
            public void getPostion(int position) {
            }
        }));
    }


}
