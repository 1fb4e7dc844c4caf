/*
 * Submits a withdrawal of an amount typed by the user to a bank card passed in the launching
 * Intent. onCreate fills the balance and card views only when the Intent's type extra is "app".
 * That is also the only path that finds etMoney and registers the submit button, so submitDraw
 * runs only after that setup. submitDraw checks the amount, shows a loading dialog and posts to
 * GET_MONEY. On success it returns result code 103 with the amount; on code 134 it passes the
 * server message to a MessageDialog.
 */
package nlwl.com.ui.activity.wallet;

import ab.MoneyFormatter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import listener.ConfirmDialogListener;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.niuDev.activity.ActionWebviewActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.BankCardModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.BuriedPointUtils;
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

import za.CashOutListener;

import withdraw.MessageDialog;

//提现
public class DrawWalletActivity extends BaseActivity implements View.OnClickListener,CashOutListener {

    @BindView(R.id.btn_submit)
    public Button btnSubmit;

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.tv_bank_name)
    public TextView tvBankName;
    @BindView(R.id.tv_bank_number)
    public TextView tvBankNumber;
    /**
     * Card chosen by the launching activity; its _id and bankNo are sent with the withdrawal.
     */
    public BankCardModel.DataBean bankCard;
    public EditText etMoney;
    /**
     * Created on the first submit and reused for later ones.
     */
    public DialogLoading loadingDialog;
    /**
     * Balance from the Intent, used for display only; submitDraw sends the typed amount, held in a
     * local of the same name.
     */
    public double money;
    public MessageDialog presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_wallet);
        ButterKnife.bind(this);
        ibBack.setOnClickListener(this);
        // Any type other than "app", including "h5", skips this setup, so etMoney stays null and
        // btnSubmit gets no click listener.
        if(getIntent() !=null && "app".equals(getIntent().getStringExtra("type"))){
            bankCard=getIntent().getParcelableExtra("data");
            money=getIntent().getDoubleExtra("money",0);
            tvMoney.setText(MoneyFormatter.formatMoney(money)+"元");
            tvBankName.setText(bankCard.getBankName());
            tvBankNumber.setText(MoneyFormatter.formatCardNumber(bankCard.getNumber()));
            etMoney=findViewById(R.id.edit_money);
            btnSubmit.setOnClickListener(this);
            MoneyFormatter.setupMoneyInput(etMoney);
        }else if(getIntent() !=null && "h5".equals(getIntent().getStringExtra("type"))){
        }

        // Created whatever the type extra is, so showMessage can use it for any submit response.
        presenter = new MessageDialog(this);
    }

    //跳转邀请页面
    @Override
    public void invite() {
        // Opens ActionWebviewActivity and records a click event through BuriedPointUtils.
        startActivity(new Intent(DrawWalletActivity.this, ActionWebviewActivity.class));
        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Home_Invitation", "Home_Invitation_Click", "click");

    }

    @Override
    public void attest() {

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_submit:
                submitDraw();
                break;
        }
    }

    /**
     * 提交提现
     */
    public final void submitDraw(){

        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }

        //提现金额
        String money=etMoney.getText().toString();
        // Empty input and the zero spellings 0, 0., 0.0 and 0.00 are rejected with a prompt before
        // parsing.
        if(TextUtils.isEmpty(money) || money.equals("0") || money.equals("0.") || money.equals("0.0") || money.equals("0.00")){
            ToastUtils.showToastLong(mActivity,"请输入提现金额");
            return;
        }
        // Final so the success dialog's callback can put the amount into the result Intent.
        final double mon=Double.parseDouble(money);

        //弹窗
        if(loadingDialog==null){
            loadingDialog=new DialogLoading(mActivity);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }else{
            loadingDialog.show();
        }

        //获取key
        String key= SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if(TextUtils.isEmpty(key)){
            DataError.exitApp(mActivity);
            return;
        }

        // Channel is sent as 0, and the amount as the parsed double's string. For example, input
        // 12.5 is sent as "12.5" and input 12 as "12.0".
        OkHttpResUtils.post().url(IP.GET_MONEY).addParams_2("key",key)
                .addParams_2("numberId",bankCard.get_id()).addParams_2("channel","0")
                .addParams_2("bankNo",bankCard.getBankNo()).addParams_2("money",""+mon).build().execute(new ResultResCallBack<MsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity,""+e.getMessage());
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(MsgModel response, int id) {
                // Dismissed first, so the dialog is closed whichever branch below runs.
                loadingDialog.dismiss();
                if(response.getCode()==0){
                    DialogHintUtils.showAlertTwo(mActivity, "提示", "提现申请成功，将会在7个工作日内拨款", "确定", new ConfirmDialogListener() {
                        @Override
                        public void Yes() {
                            Intent intent =new Intent();
                            intent.putExtra("money",mon);
                            // Result code 103 with the money extra hands the withdrawn amount back
                            // to the launching activity before closing.
                            setResult(103,intent);
                            finish();
                        }

                        @Override
                        public void No() {

                        }
                    });
                }else if(response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")){
                    DataError.exitApp(mActivity);
                }else if(response.getCode()==134){
                    showMessage(response.getMsg());
                }else if(!TextUtils.isEmpty(response.getMsg())){
                    ToastUtils.showToastLong(mActivity,""+response.getMsg());
                }
            }
        });

    }

    //返回码134时弹窗显示消息
    public final void showMessage(String data) {

        // Passes this activity and the server message to the MessageDialog created in onCreate.
        presenter.show(this , data);
    }
}
