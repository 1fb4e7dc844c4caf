/*
 * Shows a full-screen picker that lists the user's recruitment posts and sends an invite for the
 * one chosen. The constructor requests the list at once, and the adapter is filled whenever the
 * response arrives, which may be before or after onCreate attaches it to the RecyclerView. An item
 * click marks one post and records its index in selectedPosition. Send posts that post's id with
 * the stored key and shareId, closes the dialog on any response, and passes the id to
 * resultCallback only when the code is 0.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ruffian.library.widget.RTextView;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import nlwl.com.ui.R;
import nlwl.com.ui.adapter.UrgentEmploymentAdapter;
import nlwl.com.ui.model.AlreadyListModel;
import nlwl.com.ui.model.bean.BaseBean;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

public final class UrgentInviteDialog extends Dialog {
    /**
     * Null unless setShareId is called before sending, and it is sent as stored.
     */
    public String shareId;
    public InviteSelectListener resultCallback = null;
    /**
     * An index into the adapter's data, where -1 means nothing is chosen and blocks sending.
     */
    public int selectedPosition = -1;
    public final Lazy adapterDelegate = LazyKt.lazy(UrgentAdapterFactory.INSTANCE);

    public interface InviteSelectListener {
        void callBack(String id);
    }

    public UrgentInviteDialog(Context context) {
        super(context, R.style.Dialog_Fullscreen);
        Intrinsics.checkNotNullParameter(context, "context");
        init();
        // The request starts before show, using the key read from SharedPreferences at
        // construction.
        loadAlreadyList();
    }

    public final void init() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_urgent_employment);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_label_dialog);
        recyclerView.setAdapter(getAdapter());
        // Each click passes its adapter position, which handleItemClick uses directly as the data
        // index.
        getAdapter().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                UrgentInviteDialog.handleItemClick(UrgentInviteDialog.this, baseQuickAdapter, view, i);
            }
        });
        ((RTextView) findViewById(R.id.tv_send)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                UrgentInviteDialog.handleSendClick(UrgentInviteDialog.this, view);
            }
        });
    }

    // Single selection: clear every item, then toggle the clicked one.
    public static final void handleItemClick(UrgentInviteDialog dialog, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");
        // Every item is cleared first, including the clicked one, so the toggle below always turns
        // it on. For example, with item 2 checked, clicking item 2 clears it and then sets it back
        // to true, and clicking item 4 leaves only item 4 checked.
        Iterator it = dialog.getAdapter().getData().iterator();
        while (it.hasNext()) {
            AlreadyListModel.DataDTO.ResultDTO resultDTO = (AlreadyListModel.DataDTO.ResultDTO) it.next();
            if (resultDTO.isCheck) {
                resultDTO.isCheck = false;
            }
        }
        // Redraws every row to remove old marks, and the clicked row is redrawn again after its
        // flag changes.
        dialog.getAdapter().notifyDataSetChanged();
        AlreadyListModel.DataDTO.ResultDTO resultDTO2 = dialog.getAdapter().getData().get(i);
        resultDTO2.isCheck = !resultDTO2.isCheck;
        dialog.selectedPosition = i;
        dialog.getAdapter().notifyItemChanged(i);
    }

    public static final void handleSendClick(final UrgentInviteDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // With nothing chosen, a toast asks the user to pick a post, and no request is sent.
        if (dialog.selectedPosition == -1) {
            ToastUtils.showToastLong(dialog.getContext(), "请选择招聘帖子");
            return;
        }
        // The item is held in a final local, so the callback reports the id of the post that was
        // actually sent.
        final AlreadyListModel.DataDTO.ResultDTO resultDTO = dialog.getAdapter().getData().get(dialog.selectedPosition);
        SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils.getInstances(dialog.getContext());
        PostResFormBuilder addParams = OkHttpResUtils.post().url(IP.SEND_URGENT_LABEL).addParams("key", sharedPreferencesUtils.getString("key")).addParams("inviteId", resultDTO.getId()).addParams("sceneId", "2403");
        String str = dialog.shareId;
        addParams.addParams("shareId", str).build().execute(new ResultResCallBack<BaseBean>() {
            @Override
            public void onResponse(BaseBean baseBean, int i) {
                // The dialog closes on every response, and the callback runs only for a non-null
                // body with code 0.
                dialog.dismiss();
                if (baseBean == null || baseBean.getCode() != 0) {
                    return;
                }
                InviteSelectListener resultCallbackOf = dialog.resultCallback;
                if (resultCallbackOf != null) {
                    String id = resultDTO.getId();
                    // Fails fast if the sent post has a null id.
                    Intrinsics.checkNotNullExpressionValue(id, "data.id");
                    resultCallbackOf.callBack(id);
                }
            }
        });
    }

    public final UrgentEmploymentAdapter getAdapter() {
        return (UrgentEmploymentAdapter) this.adapterDelegate.getValue();
    }

    public final void loadAlreadyList() {
        SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils.getInstances(getContext());
        OkHttpResUtils.post().url(IP.INVITE_ALREADY_LIST).addParams("key", sharedPreferencesUtils.getString("key")).build().execute(new ResultResCallBack<AlreadyListModel>() {
            @Override
            public void onError(Call call, Exception exc, int i) {
                super.onError(call, exc, i);
            }

            @Override
            public void onResponse(AlreadyListModel alreadyListModel, int i) {
                AlreadyListModel.DataDTO data;
                List<AlreadyListModel.DataDTO.ResultDTO> result;
                if (alreadyListModel == null) {
                    return;
                }
                Integer code = alreadyListModel.getCode();
                // The list is set only when the code is present and 0 and both data and result are
                // non-null. Any other response, or an error, leaves the adapter unchanged.
                if (code != null && code.intValue() == 0 && (data = alreadyListModel.getData()) != null && (result = data.getResult()) != null) {
                    UrgentInviteDialog urgentInviteDialog = UrgentInviteDialog.this;
                    urgentInviteDialog.getAdapter().setList(result);
                }
            }
        });
    }

    /**
     * Rejects null, so a shareId set this way is never null.
     */
    public final UrgentInviteDialog setShareId(String shareId) {
        Intrinsics.checkNotNullParameter(shareId, "shareId");
        this.shareId = shareId;
        return this;
    }

    /**
     * Rejects null, and the listener is called only after a successful send.
     */
    public final void setResultCallback(InviteSelectListener resultCallback) {
        Intrinsics.checkNotNullParameter(resultCallback, "resultCallback");
        this.resultCallback = resultCallback;
    }
}
