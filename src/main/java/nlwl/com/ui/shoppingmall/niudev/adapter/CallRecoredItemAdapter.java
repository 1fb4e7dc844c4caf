/*
 * Lists call records with a contact time, a masked customer number and a review status, and lets a
 * tap on any row dial that customer. A tap shows a confirm dialog; confirming requests CALL_PHONE
 * through an RxPermissions instance created on first use and kept in a field. When the permission
 * is granted the number is dialed directly; when it is denied, a dialog points to the app
 * settings. Records only grow through addRecords.
 */
package nlwl.com.ui.shoppingmall.niudev.adapter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.shoppingmall.model.reponse.CallRecoedResponse;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import listener.ConfirmDialogListener;

import app.permission2.SettingsDialogListener;

public class CallRecoredItemAdapter extends RecyclerView.Adapter<CallRecoredItemAdapter.CallRecordHolder> {
    public List<CallRecoedResponse.DataDTO> records = new ArrayList<>();
    public FragmentActivity activity;
    /**
     * Created on the first confirmed call and reused for later ones.
     */
    public RxPermissions rxPermissions;

    public CallRecoredItemAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    /**
     * Appends a page and redraws every row. result must not be null.
     */
    public void addRecords(List<CallRecoedResponse.DataDTO> result) {
        this.records.addAll(result);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CallRecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CallRecordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_call_record, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull CallRecordHolder holder, int position) {
        if (records != null && !records.isEmpty()) {
            CallRecoedResponse.DataDTO dataDTO = records.get(position);
            // Only the first row shows the container and divider. Every other row hides them
            // explicitly, so a recycled first-row view does not keep them visible.
            if (position == 0) {
                CallRecordHolder.getContainer(holder).setVisibility(View.VISIBLE);
                CallRecordHolder.getDivider(holder).setVisibility(View.VISIBLE);
            } else {
                CallRecordHolder.getContainer(holder).setVisibility(View.GONE);
                CallRecordHolder.getDivider(holder).setVisibility(View.GONE);
            }
            // contactTime is turned into a string by concatenation before TimeUtils formats it.
            CallRecordHolder.getTimeView(holder).setText(TimeUtils.getDateToTextTwo(dataDTO.getContactTime() + ""));
            if (!TextUtils.isEmpty(dataDTO.getMobile())) {
                // Keeps the first three characters and everything from the eighth on, with **** in
                // between. An 11-digit 12345678901 therefore shows as 123****8901. The number
                // needs at least seven characters for substring to work.
                CallRecordHolder.getMobileView(holder).setText(dataDTO.getMobile().substring(0, 3) + "****" + dataDTO.getMobile().substring(7, dataDTO.getMobile().length()));
            } else {
                CallRecordHolder.getMobileView(holder).setText("");
            }
            // Status codes 1 to 4 each get a label; any other code leaves the text the recycled
            // view last showed.
            if (dataDTO.getStatus() == 1) {
                CallRecordHolder.getStatusView(holder).setText("待评价");
            } else if (dataDTO.getStatus() == 2) {
                CallRecordHolder.getStatusView(holder).setText("已评价");
            } else if (dataDTO.getStatus() == 3) {
                CallRecordHolder.getStatusView(holder).setText("超时未评价");
            } else if (dataDTO.getStatus() == 4) {
                CallRecordHolder.getStatusView(holder).setText("未服务");
            }
            // The listener captures this row's dataDTO, so a tap dials the number of the record
            // bound at that time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogHintUtils.showAlert(activity, "提示", "确定要拨打这个顾客的电话么？", "确定", "取消"
                            , new ConfirmDialogListener() {
                                @Override
                                public void Yes() {
                                    if (rxPermissions == null) {
                                        rxPermissions = new RxPermissions(activity);
                                    }
                                    // requestEach emits a Permission result for CALL_PHONE. The
                                    // request runs only after the user confirms the dialog.
                                    rxPermissions.requestEach(Manifest.permission.CALL_PHONE).subscribe((Consumer<Permission>) permission -> {

                                        if (permission.granted) {
                                            // An empty number only shows a toast; nothing is
                                            // dialed.
                                            if (TextUtils.isEmpty(dataDTO.getMobile())) {
                                                ToastUtils.showToastLong(activity, "电话号码为空");
                                            }else {
                                                String mobileTele = dataDTO.getMobile();
                                                // ACTION_CALL places the call without going through
                                                // the dialer screen, which is why CALL_PHONE must be
                                                // granted.
                                                Intent mIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + mobileTele));
                                                try {
                                                    // The permission is checked again just before
                                                    // starting; if it is not granted, the lambda returns
                                                    // without dialing. Any exception from startActivity
                                                    // is caught and printed.
                                                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                        return;
                                                    }
                                                    activity.startActivity(mIntent);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } else {
                                            // On denial, shows a dialog whose buttons are handled
                                            // by SettingsDialogListener.
                                            DialogHintUtils.showAlert(activity, "提示", "请在设置-应用-示例应用-权限中开启电话权限，以正常使用拨打电话功能。",
                                                    "去设置", "取消", new SettingsDialogListener(activity));
                                        }
                                    });

                                }

                                @Override
                                public void No() {

                                }
                            });
                }
            });

        }
    }

    /**
     * Holds the row's child views, each found once in the constructor; the static getters just
     * return them.
     */
    public static class CallRecordHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView mobileView;
        public TextView statusView;

        public LinearLayout container;

        public View divider;

        public CallRecordHolder(@NonNull View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_time);
            mobileView = itemView.findViewById(R.id.tv_mobile);
            statusView = itemView.findViewById(R.id.tv_status);
            container = itemView.findViewById(R.id.container);
            divider = itemView.findViewById(R.id.divider);
        }

        public static LinearLayout getContainer(CallRecordHolder holder) {
            return holder.container;
        }

        public static View getDivider(CallRecordHolder holder) {
            return holder.divider;
        }

        public static TextView getTimeView(CallRecordHolder holder) {
            return holder.timeView;
        }

        public static TextView getMobileView(CallRecordHolder holder) {
            return holder.mobileView;
        }

        public static TextView getStatusView(CallRecordHolder holder) {
            return holder.statusView;
        }
    }

}
