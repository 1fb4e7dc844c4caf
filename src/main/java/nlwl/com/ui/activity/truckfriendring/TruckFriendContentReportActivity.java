/*
 * Lets the user report a truck-friend post under one of four reasons. onCreate binds views through
 * ButterKnife, reads the post id and fills the reasons with the first one preselected; tapping a
 * row keeps exactly one reason selected. The confirm button calls submitReport, which turns the
 * selected index into a 1-based reason id and posts it with the login key and post id. On success
 * it records a click event and closes; the cancel button just closes.
 */
package nlwl.com.ui.activity.truckfriendring;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.ReportModel;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

/**
 * 内容举报页面
 */

public class TruckFriendContentReportActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Views filled by the ButterKnife binding, which also routes clicks on ibN and ibY to onClick.
     */
    @BindView(R.id.ibN)
    public TextView ibN;

    @BindView(R.id.lv)
    public ListView lv;

    @BindView(R.id.ibY)
    public Button ibY;

    /**
     * Created anew on each submit and dismissed by both request callbacks.
     */
    public DialogLoading loadingDialog;

    /**
     * List order defines the reason ids sent to the server: index 0 is "1", index 3 is "4".
     */
    public List<ReportModel> reasons = new ArrayList<>();

    public ReasonAdapter reasonAdapter = new ReasonAdapter();

    /**
     * Id of the post being reported, taken from the "truckFriendId" extra.
     */
    public String truckFriendId;

    /**
     * Empty until submitReport finds a selected reason.
     */
    public String reasonId = "";

    @Override
    public void onClick(View v) {
        // ibN cancels and ibY submits.
        switch (v.getId()) {
            case R.id.ibN:
                finish();
                break;
            case R.id.ibY:
                submitReport();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_truck_friend_content_report);
        // Binding must follow setContentView so the views exist.
        ButterKnife.bind(this);
        truckFriendId = getIntent().getStringExtra("truckFriendId");

        // The first reason starts selected, so a reason is always chosen until the user taps
        // another.
        reasons.add(new ReportModel("垃圾营销", true));
        reasons.add(new ReportModel("淫秽色情", false));
        reasons.add(new ReportModel("违法内容", false));
        reasons.add(new ReportModel("恶意攻击", false));

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row is selected and every other row cleared, so only one reason is
                // ever selected.
                reasons.get(position).setReportBool(true);
                for (int i = 0; i < reasons.size(); i++) {
                    if (position != i) {
                        reasons.get(i).setReportBool(false);
                    }
                }

                reasonAdapter.notifyDataSetChanged();
            }
        });
        lv.setAdapter(reasonAdapter);

    }


    public final void submitReport() {
        // The connectivity check comes first, so nothing else runs while offline.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        // The id is one more than the selected index; choosing "违法内容" at index 2 gives "3".
        for (int i = 0; i < reasons.size(); i++) {
            if (reasons.get(i).isReportBool()) {
                reasonId = (i + 1) + "";
            }
        }

        if (TextUtils.isEmpty(reasonId)) {
            ToastUtils.showToastLong(mActivity, "请选择举报类型");
            return;
        }

        // The dialog cannot be cancelled, so the screen waits for one of the callbacks to dismiss
        // it.
        loadingDialog = new DialogLoading(mActivity);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        // Sends the login key, the post id and the reason id.
        OkHttpResUtils.post()
                .url(IP.TRUCK_REPORT)
                .addParam("key", key)
                .addParam("id", truckFriendId)
                .addParam("reason", reasonId)
                .build()
                .execute(new ResultResCallBack<MsgModel>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                        loadingDialog.dismiss();
                    }


                    @Override
                    public void onResponse(MsgModel response, int id) {
                        loadingDialog.dismiss();
                        // On code 0 the report is recorded as a click event carrying the reason
                        // id, and the screen closes.
                        if (response.getCode() == 0) {
                            ToastUtils.showToastLong(mActivity, "举报成功");
                            BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Blog", "Social_Report_Click", "click", "ReportReason", reasonId);
                            mActivity.finish();
                        } else {
                            if (response != null && response.getMsg() != null) {
                                // This server message is handled like a missing login, through
                                // DataError.exitApp.
                                if (response.getMsg().equals("无权限访问!")) {
                                    DataError.exitApp(mActivity);
                                } else {
                                    ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                                }
                            } else {
                                ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                            }

                        }

                    }
                });
    }


    /**
     * Reads the activity's reasons list directly; getItem returns null and the row position serves
     * as the id.
     */
    public class ReasonAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return reasons.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ReasonViewHolder holder;
            // A new row is inflated only when no recycled view is offered; the holder is cached in
            // its tag.
            if (view == null) {
                holder = new ReasonViewHolder();
                view = View.inflate(mActivity, R.layout.item_report_adapter, null);
                holder.icon = view.findViewById(R.id.iv_icon);
                holder.label = view.findViewById(R.id.reason_label);
                view.setTag(holder);
            } else {
                holder = (ReasonViewHolder) view.getTag();
            }

            holder.label.setText(reasons.get(position).getName());
            // The icon shows whether this reason is the selected one.
            if (!reasons.get(position).isReportBool()) {
                holder.icon.setBackgroundResource(R.drawable.icon_item_normal);
            } else {
                holder.icon.setBackgroundResource(R.drawable.icon_item_select);
            }
            return view;
        }
    }


    public class ReasonViewHolder {
        public ImageView icon;
        public TextView label;
    }
}
