/*
 * Shows a prompt whose two text lines come from intent extras, with a close button and a share
 * button. The share button checks connectivity and the stored key, then fetches share content from
 * the server while a loading dialog is shown, and passes title, image, id and user type to
 * ShareUtils. Only a completed share finishes the screen; cancel, error or a non-zero response
 * code leave it open.
 */
package nlwl.com.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.ShopAndDirverDialogContentModel;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ShareUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

public class DialogShareShopActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created on the first share attempt and reused for later taps, so repeated taps show the same
     * instance.
     */
    public DialogLoading loadingDialog;
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.btn_close)
    public Button btnClose;
    @BindView(R.id.btn_share)
    public Button btnShare;
    @BindView(R.id.tv2)
    public TextView tv2;

    /**
     * 分享司机主页
     */
    public final void shareShop() {
        // Both checks return before the loading dialog appears, so these early exits have nothing
        // to dismiss. Going offline shows a toast; a missing key returns silently.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        String key=SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if(TextUtils.isEmpty(key)){
            return;
        }
        // Either branch ends with show; the only difference is whether the dialog must be
        // constructed first.
        if (loadingDialog == null) {
            loadingDialog =new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        OkHttpResUtils.post()
                .url(IP.SHOP_AND_DRIVER_CONTENT)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<ShopAndDirverDialogContentModel>() {

                    @Override
                    public void onResponse(ShopAndDirverDialogContentModel response, int id) {
                        // Dismissed before the code check, so every response path hides the
                        // dialog. A non-zero code or null data then simply leaves the screen open.
                        loadingDialog.dismiss();
                        if (response.getCode() == 0) {
                            if (response.getData() != null) {
                                // The last argument is the stored user type. Of the three result
                                // callbacks, only onComplete acts: it closes this screen through
                                // mActivity, which runs the overridden finish.
                                ShareUtils.showDriverHome(mActivity, response.getData().getTitle(), response.getData().getImgUrl(), response.getData().get_id(), SharedPreferencesUtils.getInstances(mActivity).getString("type"), new ShareUtils.ShowResult() {
                                    @Override
                                    public void onComplete() {
                                        mActivity.finish();
                                    }

                                    @Override
                                    public void onError() {

                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });

                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only hides the dialog; the user can press share again.
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Plays the same play_in/play_out pair on closing as onCreate does on opening.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.play_in, R.anim.play_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_dialog_share_shop);
        ButterKnife.bind(this);
        overridePendingTransition(R.anim.play_in, R.anim.play_out);
        String tv1Str=getIntent().getStringExtra("tv1");
        String tv2Str=getIntent().getStringExtra("tv2");
        // An empty or missing extra leaves the layout's own text in that view.
        if(!TextUtils.isEmpty(tv1Str)){
            tv1.setText(tv1Str);
        }
        if(!TextUtils.isEmpty(tv2Str)){
            tv2.setText(tv2Str);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_share:
                shareShop();
                break;
            case R.id.btn_close:
                finish();
                break;
        }
    }
}
