/*
 * Lets the user type a suggestion, shows its length out of 160, and posts it to IP.IDEA_ADD with
 * the key saved in shared preferences. The generated view binding fills the annotated fields and
 * sends clicks on the back and submit buttons to onClick, so initData runs only after
 * ButterKnife.bind in onCreate. submitIdea checks the network and the text, then shows a loading
 * dialog that both result callbacks dismiss. On success the screen closes; otherwise a toast or
 * DataError.exitApp follows.
 */
package nlwl.com.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.net.SocketTimeoutException;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.IdeaModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.EmojiUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

//用户意见
public class IdeaActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btnIdeaRecord)
    public Button btnIdeaRecord;//提交
    @BindView(R.id.ibBack)
    public ImageButton ibBack;//返回
    @BindView(R.id.edDescribe)
    public EditText edDescribe;//内容
    @BindView(R.id.llAddName)
    public LinearLayout llAddName;
    @BindView(R.id.tvLength)
    public TextView tvLength;

    /**
     * Created on the first submit and reused on later ones, so repeated taps show the same dialog
     * rather than stacking new ones.
     */
    public DialogLoading loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idea);
        ButterKnife.bind(this);
        initData();
    }

    public final void initData() {
        //限制输入内容
        EmojiUtils.setEmojiFilterLength(edDescribe, 160);
        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher and
        // left empty.
        edDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field's full current text, so typing 12 characters shows "12/160"; the
                // 160 here must match the value passed to setEmojiFilterLength above.
                tvLength.setText(edDescribe.getText().length() + "/160");
            }
        });

    }

    /**
     * Only ibBack and btnIdeaRecord have this listener, set by the view binding; other ids fall to
     * the empty default.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibBack:
                finish();
                break;
            case R.id.btnIdeaRecord:
                submitIdea();
                break;
            default:
                break;
        }
    }


    /**
     * Order matters: the network check runs before the empty check, and the dialog appears only
     * once both pass, so an early return never leaves it showing.
     */
    public final void submitIdea() {
        String ideaText = edDescribe.getText().toString();
        if (!NetUtils.isConnected(IdeaActivity.this)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        //解析是否有内容
        if (TextUtils.isEmpty(ideaText)) {
            ToastUtils.showToastLong(mActivity, "建议不能为空");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // The request and its callback reach loadingDialog, edDescribe and mActivity, so these
        // must still be usable when the reply arrives.
        OkHttpResUtils.post()
                .url(IP.IDEA_ADD)
                .addParams("key", SharedPreferencesUtils.getInstances(this).getString("key"))
                .addParams("idea", ideaText)
                .build()
                .execute(new ResultResCallBack<IdeaModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // A timeout gets its own message; every other exception gets the generic
                        // failure toast, and the dialog is closed after either one.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(IdeaModel response, int id) {
                        // Dismissed before any check, so a null response closes the dialog but
                        // shows no message.
                        loadingDialog.dismiss();
                        if (response != null) {
                            if (response.getCode() == 0) {
                                ToastUtils.showToastLong(mActivity, "感谢您提供的宝贵建议!");
                                edDescribe.setText("");
                                mActivity.finish();
                            } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else {
                                ToastUtils.showToastLong(mActivity, "建议提交失败");
                            }
                        }
                    }
                });
    }
}
