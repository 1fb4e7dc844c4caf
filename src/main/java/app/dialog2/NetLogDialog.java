/*
 * Full-screen dialog that lists recorded network requests, newest first, taken from the list
 * returned by App's getNetLogList. The constructor builds the views and then fills the adapter, so
 * the list is populated as soon as the dialog exists. addLog puts a new entry at the top of both
 * that list and the adapter. The clear button empties that list and App's getNetLogRecords before
 * closing.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ruffian.library.widget.RTextView;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.HashMap;
import java.util.List;

import nlwl.com.ui.App;
import nlwl.com.ui.R;
import nlwl.com.ui.activity.niuDev.activity.ServiceIpActivity;
import nlwl.com.ui.adapter.NetLogAdapter;

public final class NetLogDialog extends Dialog {

    /**
     * Both values are fetched lazily through the factory singletons, so getLogs returns the same
     * list object for the whole life of this dialog.
     */
    public final Lazy logs = LazyKt.lazy(NetLogListFactory.INSTANCE);
    public final Lazy adapter = LazyKt.lazy(NetLogAdapterFactory.INSTANCE);

    /**
     * Represents one logged request. url, requestBody, response and duration start as empty
     * strings, while headers stays null until setHeaders is called.
     */
    public static final class NetLogEntry {
        public HashMap<String, String> headers;
        public String url = "";
        public String requestBody = "";
        public String response = "";
        // How long the request took, in ms (LoggingInterceptor.recordLog).
        public String duration = "";

        public final HashMap<String, String> getHeaders() {
            return this.headers;
        }

        public final void setHeaders(HashMap<String, String> hashMap) {
            this.headers = hashMap;
        }

        public final String getUrl() {
            return this.url;
        }

        public final void setUrl(String value) {
            this.url = value;
        }

        public final String getRequestBody() {
            return this.requestBody;
        }

        public final void setRequestBody(String value) {
            this.requestBody = value;
        }

        public final String getResponse() {
            return this.response;
        }

        public final void setResponse(String value) {
            this.response = value;
        }

        public final void setDuration(String value) {
            this.duration = value;
        }
    }

    public NetLogDialog(Context context) {
        super(context, R.style.Dialog_Fullscreen);
        // initView sets the content view and attaches the adapter, and refreshLogs then loads the
        // current list into that adapter.
        initView(context);
        refreshLogs();
    }

    public final List<NetLogEntry> getLogs() {
        return (List) this.logs.getValue();
    }

    public final NetLogAdapter getAdapter() {
        return (NetLogAdapter) this.adapter.getValue();
    }

    public final void refreshLogs() {
        getAdapter().setList(getLogs());
    }

    public static void onCloseClick(final NetLogDialog netLogDialog, final View view) {
        netLogDialog.dismiss();
    }

    public final void initView(final Context context) {
        setContentView(R.layout.dialog_net_log);
        TextView textView = (TextView) findViewById(R.id.btnClear);
        if (textView != null) {
            textView.setOnClickListener(view -> onClearClick(this, view));
        }
        ((TextView) findViewById(com.taobao.weex.R.id.cancel)).setOnClickListener(view -> onCloseClick(this, view));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rvLogs);
        // Rows cannot take focus, so focus stays with the RecyclerView itself.
        recyclerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        recyclerView.setAdapter(getAdapter());
        TextView textView2 = (RTextView) findViewById(R.id.btnSetting);
        // GONE hides the settings button without keeping its space. Its click handler is still
        // attached.
        textView2.setVisibility(View.GONE);
        // Dismisses this dialog and opens ServiceIpActivity, using the context the dialog was
        // built with.
        textView2.setOnClickListener(view -> onSettingsClick(this, context, view));
    }

    /**
     * Empties the dialog's log list and App's getNetLogRecords collection, then dismisses without
     * refreshing the adapter.
     */
    public static void onClearClick(final NetLogDialog netLogDialog, final View view) {
        netLogDialog.getLogs().clear();
        App.getInstance().getNetLogRecords().clear();
        netLogDialog.dismiss();
    }

    public static void onSettingsClick(final NetLogDialog netLogDialog, final Context context, final View view) {
        netLogDialog.dismiss();
        context.startActivity(new Intent(context, ServiceIpActivity.class));
    }

    /**
     * Inserting at index 0 in both places keeps the newest entry first in the stored list and on
     * screen.
     */
    public final void addLog(NetLogEntry netLogEntry) {
        getLogs().add(0, netLogEntry);
        getAdapter().addData(0, netLogEntry);
    }

}
