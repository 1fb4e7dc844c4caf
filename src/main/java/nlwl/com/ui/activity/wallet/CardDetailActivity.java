/*
 * Shows one bank card passed in by the caller and lets the user unbind it. onCreate reads the card
 * from the "data" Parcelable extra and fills in the bank name and number. The remove button opens
 * a confirm dialog whose Yes path calls removeCard, which posts the card id to the removal
 * endpoint. On success the activity returns result code 102 carrying the removed id, then
 * finishes.
 */
package nlwl.com.ui.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import listener.ConfirmDialogListener;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.BankCardModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

public class CardDetailActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_bank)
    public TextView tvBank;
    @BindView(R.id.tv_bank_number)
    public TextView tvBankNumber;
    @BindView(R.id.ll_bg)
    public LinearLayout llBg;
    @BindView(R.id.btn_remove)
    public Button btnRemove;
    /**
     * Set once in onCreate from the intent, and read again by removeCard and its callback for the
     * id, so the extra must be present.
     */
    public BankCardModel.DataBean bankCard;
    public DialogLoading loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_detail);
        ButterKnife.bind(this);
        bankCard = (BankCardModel.DataBean) getIntent().getParcelableExtra("data");
        tvBank.setText(bankCard.getBankName());
        tvBankNumber.setText(bankCard.getNumber());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                CardDetailActivity.this.finish();
                break;
            case R.id.btn_remove:
                // No does nothing, so cancelling leaves the card bound and the screen open.
                DialogHintUtils.showAlert(mActivity, "提示", "确定解绑银行卡?", "确定",
                        "取消", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        removeCard();
                    }

                    @Override
                    public void No() {

                    }
                });
                break;
        }
    }

    /**
     * Refuses to start without a network connection, then shows the shared loading dialog before
     * checking the session key. An empty key goes to the exit handler and no request is sent.
     */
    public final void removeCard() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        //请求删除银行卡
        OkHttpResUtils.post().url(IP.REMOVE_BANK_CARD)
                .addParams("key", key)
                .addParams("id", bankCard.get_id())
                .build().execute(new ResultResCallBack<MsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The stack trace is printed before the same three-way toast as the add-card
                // screen: timeout, connection failure, or the exception's message.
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
                if (response.getCode() == 0) {//成功
                    // The "_id" extra under result code 102 tells the caller which card was
                    // removed.
                    Intent intent = new Intent();
                    intent.putExtra("_id", bankCard.get_id());
                    setResult(102, intent);
                    CardDetailActivity.this.finish();
                } else {
                    // The no-permission message triggers the exit handler. Otherwise any non-empty
                    // server message is shown, unlike the add screen, which shows only code 1
                    // messages.
                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    } else if (!TextUtils.isEmpty(response.getMsg())) {
                        ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                    }
                }
            }
        });
    }
}
