/*
 * Dialog that lists complaint reasons and reports the one the user picks. Reasons given through
 * setReasons before initViews are loaded into a lazily created adapter. Tapping a row stores its
 * position as the selection and rebinds every row. Confirm dismisses, reads the item at the
 * selected position, and passes its code as an int and its description to the FeedbackCallback.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ruffian.library.widget.RTextView;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.adapter.TelephoneFeedBackDialogAdapter;
import nlwl.com.ui.model.ComplaintReasonModel;

import base.BaseDialog;

public final class FeedbackDialog extends BaseDialog {

    public FeedbackCallback callback;

    /**
     * Created on the first getAdapter call, so initViews, onItemClick and onConfirmClick share one
     * adapter.
     */
    public final Lazy adapter$delegate = LazyKt.lazy(FeedbackAdapterFactory.INSTANCE);

    /**
     * Read only once, in initViews; calling setReasons after that does not change the shown list.
     */
    public List<? extends ComplaintReasonModel.DataDTO> reasons;

    public static final void onCloseClick(FeedbackDialog feedbackDialog, View view) {
        feedbackDialog.dismiss();
    }

    @Override // base.BaseDialog
    public void initViews() {
        ImageView imageView = (ImageView) findViewById(R.id.iv_close);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        TextView textView = (RTextView) findViewById(R.id.btn_update);
        if (imageView != null) {
            imageView.setOnClickListener(view -> onCloseClick(this, view));
        }
        recyclerView.setAdapter(getAdapter());
        getAdapter().setOnItemClickListener((adapter, view, position) -> onItemClick(this, adapter, view, position));
        List<? extends ComplaintReasonModel.DataDTO> list = this.reasons;
        if (list != null) {
            getAdapter().setList(list);
        }
        if (textView != null) {
            textView.setOnClickListener(view -> onConfirmClick(this, view));
        }
    }

    public final TelephoneFeedBackDialogAdapter getAdapter() {
        return (TelephoneFeedBackDialogAdapter) this.adapter$delegate.getValue();
    }

    public static final void onItemClick(FeedbackDialog feedbackDialog, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        feedbackDialog.getAdapter().setSelectedPosition(position);
        // Every row is rebound, not only the tapped one, so the previously selected row also
        // redraws.
        feedbackDialog.getAdapter().notifyItemRangeChanged(0, feedbackDialog.getAdapter().getItemCount());
    }

    /**
     * Dismisses before reporting. The reason code text must parse as an integer, so "3" is
     * reported as 3.
     */
    public static final void onConfirmClick(FeedbackDialog feedbackDialog, View view) {
        feedbackDialog.dismiss();
        int selectedPosition = feedbackDialog.getAdapter().getSelectedPosition();
        ComplaintReasonModel.DataDTO dataDTO = feedbackDialog.getAdapter().getItem(selectedPosition);
        FeedbackCallback feedbackCallback = feedbackDialog.callback;
        if (feedbackCallback != null) {
            String code = dataDTO.code;
            int reasonCode = Integer.parseInt(code);
            String desc = dataDTO.desc;
            feedbackCallback.onSelected(reasonCode, desc);
        }
    }

    @Override // base.BaseDialog
    public int getLayoutId() {
        return R.layout.dialog_supply_telephone_feedback;
    }

    public final FeedbackDialog setReasons(List<? extends ComplaintReasonModel.DataDTO> list) {
        this.reasons = list;
        return this;
    }

    public final FeedbackDialog setCallback(FeedbackCallback feedbackCallback) {
        this.callback = feedbackCallback;
        return this;
    }

    public FeedbackDialog(Context context) {
        super(context);
    }

    public interface FeedbackCallback {
        void onSelected(int code, String desc);
    }
}
