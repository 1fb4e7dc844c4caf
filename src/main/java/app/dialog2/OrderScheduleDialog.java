/*
 * Lists an order's log entries and, when handled is set, offers buttons to accept or reject it.
 * Callers chain setOrderId, setHandled and setConfirmListener before initViews runs, and initViews
 * reads those fields to choose the title and bottom bar, fetch the logs and fill the lazily built
 * adapter. Submit sends a decision of type 1, and cancel asks for a reason and sends type 2. A
 * reply with code 0 and data "true" closes the dialog and reports right or left to
 * confirmListener; any other reply shows its message.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.ResultCallback;

import com.mxy.fpshadowlayout.FpShadowLayout;
import com.ruffian.library.widget.RTextView;

import base.BaseDialog;
import dialogs.ConfirmListener;

import io.rong.locationKit.R;

import java.util.Collection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import nlwl.com.ui.adapter.FlowBarLogAdapter;
import nlwl.com.ui.adapter.OderScheduleDialogAdapter;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.SupplyOrderLogsModel;
import nlwl.com.ui.utils.ToastUtilsHelper;

public final class OrderScheduleDialog extends BaseDialog {
    /**
     * This may stay null, and both success paths check it before calling.
     */
    public ConfirmListener confirmListener;
    // When set, the bottom action bar is shown.
    public boolean handled;
    /**
     * Used for both the log request and each decision; it is null until setOrderId is called.
     */
    public String orderId;
    /**
     * The adapter is created on the first getAdapter call and reused after that.
     */
    public final Lazy adapterDelegate = LazyKt.lazy(OrderAdapterFactory.INSTANCE);

    public OrderScheduleDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final OderScheduleDialogAdapter getAdapter() {
        return (OderScheduleDialogAdapter) this.adapterDelegate.getValue();
    }

    @Override
    public int getLayoutId() {
        return nlwl.com.ui.R.layout.dialog_oder_schedule;
    }

    @Override
    public void initViews() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        ImageView ivClose = (ImageView) findViewById(nlwl.com.ui.R.id.iv_close);
        RecyclerView rvSchedule = (RecyclerView) findViewById(nlwl.com.ui.R.id.rv_schedule);
        RTextView tvSend = (RTextView) findViewById(io.rong.imkit.R.id.btn_cancel);
        RTextView tvSubmit = (RTextView) findViewById(nlwl.com.ui.R.id.tv_submit);
        FpShadowLayout flBottom = (FpShadowLayout) findViewById(R.id.fl_bottom);
        if (this.handled) {
            // 0 and 8 are the values of View.VISIBLE and View.GONE.
            flBottom.setVisibility(0);
            tvTitle.setText("处理");
        } else {
            tvTitle.setText("取消进度");
            flBottom.setVisibility(8);
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderScheduleDialog.handleCloseClick(OrderScheduleDialog.this, view);
            }
        });
        rvSchedule.setAdapter(getAdapter());
        // The adapter can close this dialog itself through this listener.
        getAdapter().setDismissListener(new FlowBarLogAdapter.DismissListener() {
            @Override
            public void onDismiss() {
                OrderScheduleDialog.this.dismiss();
            }
        });
        // The logs arrive through this callback, and errors are ignored, so a failed request
        // leaves the list as it was.
        ApiClient.getInstance().getFreightOrderLogs(null, this.orderId, 2, new ResultCallback<SupplyOrderLogsModel>() {
            @Override
            public void onError(String msg) {
            }

            @Override
            public void onNext(SupplyOrderLogsModel supplyOrderLogsModel) {
                Collection collection;
                boolean isEmpty = true;
                if (supplyOrderLogsModel != null) {
                    // The list is replaced only when code is 0 and data is a non-empty collection.
                    // For example, code 0 with an empty data list returns early and keeps the old
                    // rows, and a null model changes nothing.
                    if ((supplyOrderLogsModel.code == 0) && (collection = supplyOrderLogsModel.data) != null && !collection.isEmpty()) {
                        isEmpty = false;
                    }
                    if (isEmpty) {
                        return;
                    }
                    OrderScheduleDialog.this.getAdapter().setList(supplyOrderLogsModel.data);
                }
            }
        });
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderScheduleDialog.handleCancelClick(OrderScheduleDialog.this, view);
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderScheduleDialog.handleSubmitClick(OrderScheduleDialog.this, view);
            }
        });
    }

    /**
     * Closing only dismisses; confirmListener is not called.
     */
    public static final void handleCloseClick(OrderScheduleDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }

    // Asks for a reason in a text dialog, then sends it with type 2.
    public static final void handleCancelClick(final OrderScheduleDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Context context = dialog.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The reason typed into EditTextDialog arrives as data in callBack and is sent with
        // orderId as it stands.
        new EditTextDialog(context, new callback.ResultCallback() {
            @Override
            public void callBack(String data) {
                ApiClient.getInstance().disposeCancelOrder(null, dialog.orderId, 2, data, new ResultCallback<MsgModel>() {
                    @Override
                    public void onError(String msg) {
                        ToastUtilsHelper.showShortCenter(msg);
                    }

                    @Override
                    public void onNext(MsgModel msgModel) {
                        boolean isEmpty = true;
                        // Success needs a non-null model, code 0 and data equal to the string
                        // "true". For example, code 0 with data "false" falls through to the
                        // message toast.
                        if ((msgModel != null && msgModel.getCode() == 0) && Intrinsics.areEqual((Object) msgModel.data, (Object) "true")) {
                            dialog.dismiss();
                            ConfirmListener confirmListener = dialog.confirmListener;
                            if (confirmListener == null) {
                                return;
                            }
                            confirmListener.onLeftClick();
                            return;
                        }
                        // A null model or an empty message shows nothing and leaves the dialog
                        // open.
                        CharSequence msg = msgModel == null ? null : msgModel.getMsg();
                        if (msg != null && msg.length() != 0) {
                            isEmpty = false;
                        }
                        if (isEmpty) {
                            return;
                        }
                        ToastUtilsHelper.showShortCenter(msgModel != null ? msgModel.getMsg() : null);
                    }
                });
            }
        }).show();
    }

    /**
     * Sends decision type 1 with no reason. It returns without a request when orderId is null or
     * empty, and the dialog stays open.
     */
    public static final void handleSubmitClick(final OrderScheduleDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        String str = dialog.orderId;
        boolean isEmpty = true;
        if (str != null) {
            if (!(str.length() == 0)) {
                isEmpty = false;
            }
        }
        if (isEmpty) {
            return;
        }
        ApiClient.getInstance().disposeCancelOrder(null, dialog.orderId, 1, null, new ResultCallback<MsgModel>() {
            @Override
            public void onError(String msg) {
                ToastUtilsHelper.showShortCenter(msg);
            }

            @Override
            public void onNext(MsgModel msgModel) {
                boolean msgEmpty = true;
                // This uses the same success test as the cancel path, but success reports
                // onRightClick.
                if ((msgModel != null && msgModel.getCode() == 0) && Intrinsics.areEqual((Object) msgModel.data, (Object) "true")) {
                    dialog.dismiss();
                    ConfirmListener confirmListener = dialog.confirmListener;
                    if (confirmListener == null) {
                        return;
                    }
                    confirmListener.onRightClick();
                    return;
                }
                CharSequence msg = msgModel == null ? null : msgModel.getMsg();
                if (msg != null && msg.length() != 0) {
                    msgEmpty = false;
                }
                if (msgEmpty) {
                    return;
                }
                ToastUtilsHelper.showShortCenter(msgModel != null ? msgModel.getMsg() : null);
            }
        });
    }

    /**
     * Each setter returns this for chaining. Values set after initViews has run don't change the
     * title, the bar or the logs already requested.
     */
    public final OrderScheduleDialog setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public final OrderScheduleDialog setHandled(boolean handled) {
        this.handled = handled;
        return this;
    }

    public final OrderScheduleDialog setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }
}
