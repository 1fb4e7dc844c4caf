/*
 * Lets the user pick one closing reason for a shop from a fixed list, or type a free reason, and
 * posts it to the server as a status change. The reports list is shared by the item click
 * listener, which keeps exactly one entry flagged, and by ReasonAdapter, which draws a checked or
 * unchecked icon from each flag. On submit, submitClose turns the flagged entry into reason, swaps
 * in the typed text for the last entry, shows a loading dialog and posts the request; a success
 * code clears the stored "shopSwitch" flag and closes the screen.
 */
package nlwl.com.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.custom.MyListView;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.ReportModel;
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
 * 店铺关闭原因
 */

public class ShopCloseActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Made anew on each submit and dismissed in both the error and the response callback.
     */
    public DialogLoading loadingDialog;
    @BindView(R.id.ed_feelback)
    public EditText edFeelback;
    @BindView(R.id.ib_back)
    public TextView ibN;
    @BindView(R.id.ib_submit)
    public Button ibY;
    @BindView(R.id.lv)
    public MyListView lv;

    /**
     * Order matters: submitClose treats index 5 as the free-text choice, so inserting or moving
     * entries changes which one reads the text field.
     */
    public List<ReportModel> reports = new ArrayList<>();
    /**
     * Reads reports directly, so any change to the flags must be followed by notifyDataSetChanged
     * to redraw the icons.
     */
    public ReasonAdapter adapter = new ReasonAdapter();
    /**
     * Holds the chosen entry's name, or "5" as a marker until submitClose replaces it with the
     * typed text.
     */
    public String reason = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_reason);
        ButterKnife.bind(this);

        getIntent().getStringExtra("shopId");

        // The first entry starts flagged, so a reason exists even if the user never taps the list.
        reports.add(new ReportModel("店铺打洋了", true));
        reports.add(new ReportModel("我有事出门几天", false));
        reports.add(new ReportModel("最近有点累，想休息几天", false));
        reports.add(new ReportModel("店面升级，装修中", false));
        reports.add(new ReportModel("我已经改行了", false));
        reports.add(new ReportModel("其他", false));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Flags the tapped row and clears every other, keeping exactly one selection;
                // tapping position 3 leaves the flags false, false, false, true, false, false.
                reports.get(position).setReportBool(true);
                for (int i = 0; i < reports.size(); i++) {
                    if (position != i) {
                        reports.get(i).setReportBool(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        lv.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        // Only the two ids handled here get onClick from the binding class; any other id falls
        // through and does nothing.
        switch (view.getId()) {
            case R.id.ib_n:
                finish();
                break;
            case R.id.ib_y:
                submitClose();
                break;
        }
    }

    /**
     * Returns before building the request when there is no connection, so no dialog is shown in
     * that case.
     */
    public final void submitClose() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }

        String feed = edFeelback.getText().toString();
        // Cases 0 to 4 copy the entry's name; case 5 stores "5" instead. Since exactly one entry
        // is flagged, this loop sets reason once.
        for (int i = 0; i < reports.size(); i++) {
            if (reports.get(i).isReportBool()) {
                switch (i) {
                    case 0:
                        reason = reports.get(i).getName();
                        break;
                    case 1:
                        reason = reports.get(i).getName();
                        break;
                    case 2:
                        reason = reports.get(i).getName();
                        break;
                    case 3:
                        reason = reports.get(i).getName();
                        break;
                    case 4:
                        reason = reports.get(i).getName();
                        break;
                    case 5:
                        reason = "5";
                        break;
                }
            }
        }

        // "5" marks the "other" choice, whose reason comes from the text field
        if (reason.equals("5")) {
            // Empty input with the last entry chosen shows a toast and returns before any request
            // is sent.
            if (TextUtils.isEmpty(feed)) {
                ToastUtils.showToastLong(mActivity, "请输入关闭原因");
                return;
            } else {
                reason = feed;
            }
        }

        // Shown only after validation passes, so every early return above leaves no dialog to
        // dismiss.
        loadingDialog = new DialogLoading(mActivity);
        loadingDialog.show();
        // Posts the stored login key, workStatus "1" and the chosen reason to the company status
        // endpoint.
        OkHttpResUtils
                .post()
                .url(IP.UPDATA_COMPANY_STATUS)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("workStatus", "1")
                .addParams("reason", reason)
                .build()
                .execute(new ResultResCallBack<MsgModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Picks the toast by failure type: timeout, refused connection, or else
                        // the exception's own message.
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
                    public void onResponse(MsgModel msgModel, int id) {

                        loadingDialog.dismiss();
                        // Code 0 means success: the stored "shopSwitch" flag is set to false and
                        // the activity closes.
                        if (msgModel.getCode() == 0) {
                            SharedPreferencesUtils
                                    .getInstances(mActivity)
                                    .putBoolean("shopSwitch", false);
                            mActivity.finish();
                        } else {
                            // When the server's message is this exact no-permission text,
                            // DataError.exitApp handles it instead of a toast.
                            if (msgModel != null && msgModel.getMsg() != null && msgModel.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);


                            } else {
                                // Any other failure shows the server message, and shows nothing
                                // when that message is empty.
                                if (!TextUtils.isEmpty(msgModel.getMsg())) {
                                    ToastUtils.showToastLong(mActivity, "" + msgModel.getMsg());
                                }
                            }
                        }
                    }
                });


    }

    public class ReasonAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return reports.size();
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
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder2 viewHolder2;
            if (view == null) {
                viewHolder2 = new ViewHolder2();
                view = View.inflate(mActivity, R.layout.item_report, null);
                viewHolder2.icon = view.findViewById(R.id.iv_checked);
                viewHolder2.nameText = view.findViewById(R.id.tv_reason);
                view.setTag(viewHolder2);
            } else {
                viewHolder2 = (ViewHolder2) view.getTag();
            }

            viewHolder2.nameText.setText(reports.get(position).getName());
            if (!reports.get(position).isReportBool()) {
                viewHolder2.icon.setBackgroundResource(R.mipmap.no_select);
            } else {
                viewHolder2.icon.setBackgroundResource(R.mipmap.selected);
            }
            return view;
        }
    }

    /**
     * Holds a row's check icon and reason text so getView finds them through the view's tag.
     */
    public class ViewHolder2 {
        public ImageView icon;
        public TextView nameText;
    }

}
