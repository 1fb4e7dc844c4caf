/*
 * Shows the user's wallet balance and bank-card count, and sends taps to the detail, card-bag,
 * explanation and withdrawal screens. The balance is fetched from the server in every onStart, and
 * it can also be replaced by an EventBus "money" event. Both paths write the shared money field
 * and tvMoney. The withdrawal tap passes the current money value to the card list, so it carries
 * whichever value arrived last. The event handler only fires while the activity is registered with
 * the bus, which is from onCreate until onDestroy.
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.MoneyCardModel;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

public class WalletActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.btn_detail)
    public Button btnDetail;
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.ll_explain)
    public LinearLayout llExplain;
    @BindView(R.id.ll_withdraw)
    public LinearLayout llWithdraw;
    @BindView(R.id.tv_card_number)
    public TextView tvCardNumber;
    @BindView(R.id.ll_card)
    public LinearLayout llCard;

    //余额
    private double money;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // Binding must come after setContentView so the ids exist. Through
        // WalletActivity_ViewBinding it also makes this activity the click listener of the five
        // tappable views.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //提现后卡包界面传回的余额
    @Subscribe
    public void EventBus(EventModel event) {
        // Only events tagged "money" are handled. The code string is parsed as a double, so a
        // non-numeric code throws NumberFormatException. The raw string is shown as sent, while
        // the server path shows the double's own text form.
        if ("money".equals(event.getStr())) {
            money = Double.parseDouble(event.getCode());
            tvMoney.setText(event.getCode());
        }
    }

    @Override
    public void onStart() {
        // Runs on every return to the foreground, for example after coming back from a withdrawal,
        // so the shown balance is refreshed each time.
        super.onStart();
        //获取钱包数据
        loadMoneyCard();
    }

    //获取钱包数据
    public final void loadMoneyCard() {
        //token
        String token = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // With no stored token the app exits through DataError and no request is sent.
        if (TextUtils.isEmpty(token)) {
            DataError.exitApp(mActivity);
            return;
        }

        OkHttpResUtils.post().url(IP.GET_MONEY_CARD)
                .addParams("key", token)
                .build()
                .execute(new ResultResCallBack<MoneyCardModel>() {
                    @Override
                    public void onResponse(MoneyCardModel response, int id) {
                        // A code of 0 means success. The balance is shown by string concatenation,
                        // so 12.5 displays as "12.5" and 100 as "100.0". A card count of 3
                        // displays as "3张".
                        if (response.getCode() == 0) {
                            money = response.getData().getMoneyTotal();

                            //余额
                            tvMoney.setText(money + "");

                            tvCardNumber.setText(response.getData().getBankCardSize() + "张");

                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                        }
                    }

                    // Network failures are ignored, so the previously shown balance and card count
                    // stay on screen.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Only the five ids wired in WalletActivity_ViewBinding reach this switch. Any other view
        // is ignored.
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_detail://明细
                startActivity(new Intent(mActivity, DrawListActivity.class));
                // Records an analytics click under the wallet page key after the detail list is
                // opened.
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Personal_Wallet",
                        "Personal_Wallet_Detail_Click", "click");
                break;
            case R.id.ll_card://卡包
                startActivity(new Intent(mActivity, CardListActivity.class));
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Personal_Wallet",
                        "Personal_Wallet_CardBag_click", "click");
                break;
            case R.id.ll_explain://说明
                startActivity(new Intent(mActivity, DrawExplainActivity.class));
                break;
            case R.id.ll_withdraw://提现
                // Unlike the card-bag tap, which opens the same screen with no extras, withdrawal
                // passes type 1 and the current balance.
                intent = new Intent(mActivity, CardListActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("money", money);
                startActivity(intent);
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Personal_Wallet",
                        "Personal_Wallet_CashOut_Click", "click");
                break;
        }
    }

}
