/*
 * Lets the user report a job posting with a typed reason. launch packs a job id and report type
 * into the Intent, parseIntent reads them back, and initContent keeps a live character count under
 * the text box. Tapping the commit button posts the report. On a zero response code, showSuccess
 * swaps the form for the success panel, and isSubmitSuccess turns the same button into a close
 * button.
 */
package nlwl.com.ui.recruit.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.core.RequestParams;
import app.core.ActivityGuard;
import app.core.StringUtils;

import io.rong.imkit.R;

import nlwl.com.ui.model.RecuitReportModel;
import nlwl.com.ui.recruit.base.BaseRecruitActivity;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;

import app.api.NetworkErrorCallback;

public class RecruitReportActivity extends BaseRecruitActivity {


    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R.id.et_reason)
    public EditText etReason;
    @BindView(R.id.tv_input_status)
    public TextView tvInputStatus;
    @BindView(R.id.btn_commit)
    public Button btnCommit;
    @BindView(R.id.ll_edit)
    public LinearLayout llEdit;
    @BindView(R.id.ll_success)
    public LinearLayout llSuccess;


    /**
     * Set only by showSuccess. Once true, the commit button finishes the activity instead of
     * sending another report.
     */
    public boolean isSubmitSuccess = false;

    /**
     * Sent as reportType. parseIntent falls back to 0 when the extra is absent.
     */
    public int type;
    /**
     * Sent as jobId. It is null if the activity was started without the extra.
     */
    public String id;

    @Override
    public int getLayoutId() {
        return R.layout.recruit_report_layout;
    }

    @Override
    public void parseIntent(Intent intent) {
        id = intent.getStringExtra(_KEY_IN_ID);
        type = intent.getIntExtra(_KEY_IN_TYPE, 0);
    }

    @Override
    public void initContent() {

        // Seeds the counter before any typing so it reflects text already in the box, because the
        // watcher below fires only on later edits.
        showInputCount(StringUtils.countChars(getViewText(etReason)));
        this.etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Recounts the whole field after each edit rather than tracking deltas, so pasted
                // or deleted ranges are counted correctly.
                showInputCount(StringUtils.countChars(getViewText(etReason)));
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
    }

    @OnClick({R.id.btn_commit, R.id.ib_back})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                // Runs before either branch, so the guard applies whether this tap submits or
                // closes.
                ActivityGuard.guard(getThis());
                if (this.isSubmitSuccess) {
                    finish();
                } else {
                    commit();
                }
                break;

            case R.id.ib_back:
                finish();
                break;
            default:
                break;
        }
    }

    public final void commit() {
        // Shown before the request and dismissed in onAfter, so it stays up until the callback
        // finishes whatever code comes back.
        DialogLoading loading = new DialogLoading(getThis());
        loading.show();
        String url = IP.JOB_REPORT;

        RequestParams params = new RequestParams(url);
        // The stored login key from SharedPreferencesUtils goes with every report request.
        params.put("key", SharedPreferencesUtils.getInstances(getThis()).getString("key"));
        params.put("jobId", id);
        // Concatenating with an empty string sends the int as text, e.g. type 2 becomes "2".
        params.put("reportType", type + "");
        params.put("reason", getViewText(this.etReason));

        postHttpBuilder()
                .url(params.getUrl())
                .params(params.getParams())
                .build()
                .execute(new NetworkErrorCallback<RecuitReportModel>() {

                    @Override
                    public void onResponse(RecuitReportModel response, int id) {
                        // Code 0 means success: show a toast, switch to the success panel, then
                        // record a buried-point click event with the reason text attached.
                        if (response.getCode() == 0) {
                            ToastUtilsHelper.showShortCenter("举报成功");
                            showSuccess();
                            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Job_Detail", "RecruitDetail_Report_Click", "click", "RecruitDetail_Report_Click",
                                    getViewText(etReason));

                        } else if (response.getMsg() != null&& response.getMsg().equals("无权限访问!")) {
                            // Reached when the code is not 0 and the message equals one specific
                            // text. The null check on getMsg comes first, so a missing message
                            // falls through.
                            DataError.exitApp(getThis());
                        } else if (response.getCode() == 1) {
                            // Shows the server message for code 1. Adding an empty string turns a
                            // null message into the text "null" instead of throwing. Any other
                            // non-zero code shows nothing.
                            ToastUtilsHelper.showLongCenter(response.getMsg() + "");
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        // Closes the dialog opened at the start of commit once response handling
                        // is done.
                        loading.dismiss();
                    }
                });
    }

    public final void showSuccess() {
        // The flag is set before the views change, so the next tap on the same button finishes
        // instead of resubmitting.
        isSubmitSuccess = true;
        llEdit.setVisibility(View.GONE);
        llSuccess.setVisibility(View.VISIBLE);
        // Only relabels the button. The click handler checks isSubmitSuccess, not the label.
        btnCommit.setText("确定");
    }

    public final void showInputCount(int count) {
        // Fills the text_input_status resource with the current count and a fixed 100 as its two
        // arguments, e.g. 12 typed characters gives the text formatted with 12 and 100.
        tvInputStatus.setText(getString(R.string.text_input_status, count, 100));
    }

    /**
     * Extra keys shared by launch and parseIntent. Both must use the same constants for the id and
     * type to arrive.
     */
    private static final String _KEY_IN_ID = "_KEY_TO_QUERY_ID_";
    private static final String _KEY_IN_TYPE = "_KEY_TO_QUERY_TYPE_";

    /**
     * Entry point for callers. It starts the activity with the job id and report type that
     * parseIntent later reads.
     */
    public static void launch(Context context, String id, int type) {
        Intent intent = new Intent(context, RecruitReportActivity.class);
        intent.putExtra(_KEY_IN_ID, id);
        intent.putExtra(_KEY_IN_TYPE, type);
        context.startActivity(intent);
    }

}
