/*
 * Shows the user's bank cards loaded from the server and, depending on the int "type" extra, sends
 * a tapped card either to a withdrawal screen or to a card detail screen. getData fills the shared
 * bankCards list, and BankCardAdapter reads that list live for each row. onActivityResult keeps
 * the list and the balance current when child screens return: 101 (add card) reloads from the
 * server, 102 (detail) removes the returned card locally, and 103 (withdrawal) subtracts the
 * withdrawn amount from money and broadcasts the new balance over EventBus. llLoading switches
 * between loading, content, empty and error states, and its retry calls getData again.
 */
package nlwl.com.ui.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelor.LoadingLayout;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.BankCardModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

/**
 * 银行卡列表界面
 */
public class CardListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.ib_addBank)
    public ImageButton ibAddBank;
    @BindView(R.id.lv)
    public ListView lv;
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;
    public BankCardAdapter adapter;
    /**
     * Shared by the adapter, the click listener and onActivityResult. It is cleared and refilled
     * in place rather than reassigned, so the adapter always reads the current instance.
     */
    public List<BankCardModel.DataBean> bankCards = new ArrayList<>();
    public static final Integer SCALE = 2;//保留小数位数
    public int type;//类型 0.详情类型 1.提现者类型
    /**
     * Balance in withdrawal mode. It is passed on to the withdrawal screen and reduced here after
     * each withdrawal returns.
     */
    public double money;//传入的余额

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_list);
        ButterKnife.bind(this);
        adapter = new BankCardAdapter();
        // A missing extra gives 0, which selects detail mode.
        type = getIntent().getIntExtra("type", 0);
        money = getIntent().getDoubleExtra("money", 0.0);
        // Only withdrawal mode changes the title; in detail mode the layout's own title stays.
        if (type == 1) {
            tvTitle.setText("选择提现银行卡");
        }
        // The position indexes bankCards directly, so the list must have no header rows. The request
        // codes 103 and 102 are matched in onActivityResult.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (type == 1) {
                    Intent intent = new Intent(mActivity, DrawWalletActivity.class);
                    // The card is put into the intent as a Parcelable, so DataBean must implement
                    // Parcelable or this cast throws ClassCastException.
                    intent.putExtra("data", (Parcelable) bankCards.get(position));
                    intent.putExtra("money", money);
                    // This string extra "type" belongs to the withdrawal screen and is separate
                    // from this activity's int type.
                    intent.putExtra("type", "app");
                    mActivity.startActivityForResult(intent, 103);
                } else {
                    Intent intent = new Intent(mActivity, CardDetailActivity.class);
                    intent.putExtra("data", (Parcelable) bankCards.get(position));
                    mActivity.startActivityForResult(intent, 102);
                }
            }
        });
        getData();
    }

    /**
     * The loading state is shown first, so every branch below either replaces it or calls exitApp.
     * Connectivity is checked before the stored "key" is read, and the key is the only parameter
     * posted to IP.LIST_BANK_CARD.
     */
    public final void getData() {
        llLoading.showLoading();
        if (!NetUtils.isConnected(mActivity)) {//判断网络哦是否可用
            ToastUtils.showToastLong(mActivity, "网络不可用");
            if (llLoading != null) {
                llLoading.showError(new LoadingLayout.OnReloadListener() {
                    @Override
                    public void onClick() {
                        getData();
                    }
                });
            }
        } else {
            final String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
            // With an empty or absent key, no request is sent and control goes to
            // DataError.exitApp.
            if (TextUtils.isEmpty(key)) {//数据出问题，验证不过
                DataError.exitApp(mActivity);
            } else {
                OkHttpResUtils.post().url(IP.LIST_BANK_CARD)
                        .addParams_2("key", key)
                        .build()
                        .execute(new ResultResCallBack<BankCardModel>() {
                            @Override
                            public void onResponse(BankCardModel response, int id) {
                                // Success needs code 0 and a non-null list. An empty list still
                                // counts as success and leads to the empty message rather than an
                                // error.
                                if (response.getCode() == 0 && response.getData() != null) {
                                    // Clears the same list instance the adapter reads before the
                                    // fresh cards are added.
                                    bankCards.removeAll(bankCards);
                                    bankCards.addAll(response.getData());
                                    // Setting the adapter again makes the ListView re-read
                                    // getCount after the refill.
                                    lv.setAdapter(adapter);
                                    if (bankCards.size() > 0) {
                                        llLoading.showContent();
                                    }else{
                                        llLoading.showEmpty("您还没有添加银行卡,点击右上角添加!");
                                    }
                                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                    DataError.exitApp(mActivity);
                                } else if (response.getCode() == 1) {
                                    ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                                    if (llLoading != null) {
                                        llLoading.showError(new LoadingLayout.OnReloadListener() {
                                            @Override
                                            public void onClick() {
                                                getData();
                                            }
                                        });
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                e.printStackTrace();
                                // Timeouts and refused connections get fixed messages; any other
                                // exception shows its own message.
                                if (e instanceof SocketTimeoutException) {
                                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                                } else if (e instanceof ConnectException) {
                                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                                } else {
                                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                                }
                                if (llLoading != null) {
                                    llLoading.showError(new LoadingLayout.OnReloadListener() {
                                        @Override
                                        public void onClick() {
                                            getData();
                                        }
                                    });
                                }
                            }
                        });
            }
        }
    }


    /**
     * Each branch decides on the request code and the returned extras; resultCode is not checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            // Reloads from the server only when the add screen returned a "result" extra.
            if (requestCode == 101 && data != null && data.getStringExtra("result") != null) {
                getData();
            }
        }
        if (requestCode == 102) {
            // The detail screen returns the "_id" of a removed card. Only the first card with that
            // id is taken out of the list.
            if (requestCode == 102 && data != null && !TextUtils.isEmpty(data.getStringExtra("_id"))) {
                for (BankCardModel.DataBean bankCard : bankCards) {
                    if (bankCard.get_id().equals(data.getStringExtra("_id"))) {
                        bankCards.remove(bankCard);
                        // Stopping right after the removal prevents the for-each loop from
                        // advancing over a modified list, which would throw
                        // ConcurrentModificationException.
                        break;
                    }
                }
                // Redraws the list with one row fewer. If no id matched, the list is simply
                // redrawn unchanged.
                adapter.notifyDataSetChanged();
            }
        }
        /**
         * 提现成功后，会返回提现金额，更新余额
         */
        if (requestCode == 103) {
            if (requestCode == 103 && data != null) {
                // The withdrawn amount; this local variable shadows the balance field.
                double money = data.getDoubleExtra("money", 0.0);
                // Going through Double.toString keeps the decimal as printed rather than the
                // binary expansion. For example, 100.0 − 33.335 gives exactly 66.665, which
                // HALF_UP at SCALE 2 rounds to 66.67.
                BigDecimal bigA = new BigDecimal(Double.toString(money));
                BigDecimal bigB = new BigDecimal(Double.toString(this.money));
                this.money = bigB.subtract(bigA).setScale(SCALE, BigDecimal.ROUND_HALF_UP).doubleValue();
                // String form of the new balance, for example "66.67", posted under the tag
                // "money" for other screens to pick up.
                String s = "" + this.money;
                EventBus.getDefault().post(new EventModel("money", s));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_addBank:
                Intent intent = new Intent(mActivity, AddCardActivity.class);
                // Request code 101 is what makes onActivityResult reload the list after a card is
                // added.
                startActivityForResult(intent, 101);
        }
    }

    //银行卡列表适配器
    public class BankCardAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Counts the shared list directly, so the row count changes as soon as bankCards
            // changes.
            return bankCards.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            View view;
            // A new row is inflated and its three child views are cached in a ViewHolder stored as
            // the tag. A recycled row reuses its cached holder.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                view = View.inflate(viewGroup.getContext(), R.layout.item_card, null);
                viewHolder.bankNameView = (TextView) view.findViewById(R.id.tv_bankName);
                viewHolder.numberView = (TextView) view.findViewById(R.id.tv_number);
                viewHolder.backgroundView = (LinearLayout) view.findViewById(R.id.ll_layout);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
                view = convertView;
            }
            BankCardModel.DataBean item = bankCards.get(position);
            // Blank fields are set to "" so a recycled row does not keep the previous card's text.
            if (!TextUtils.isEmpty(item.getBankName())) {
                viewHolder.bankNameView.setText(item.getBankName());
            } else {
                viewHolder.bankNameView.setText("");
            }
            if (!TextUtils.isEmpty(item.getNumber())) {
                viewHolder.numberView.setText(item.getNumber());
            } else {
                viewHolder.numberView.setText("");
            }
            // Backgrounds cycle every four rows. For example, row 5 (position = 4) gives 4 % 4 = 0, which
            // is bg_card_1.
            viewHolder.backgroundView.setBackgroundResource(getCardBackground(position % 4));
            return view;
        }

        /**
         * Holds one row's child views so getView does not look them up again on each bind.
         */
        public class ViewHolder {
            public TextView bankNameView;
            public TextView numberView;
            public LinearLayout backgroundView;
        }
    }

    /**
     * Maps 0 to 3 onto the four card backgrounds. Any other value matches no case and is returned
     * unchanged, so callers pass position % 4.
     */
    public final int getCardBackground(int i) {
        switch (i) {
            case 0:
                i = R.drawable.bg_card_1;
                break;
            case 1:
                i = R.drawable.bg_card_2;
                break;
            case 2:
                i = R.drawable.bg_card_3;
                break;
            case 3:
                i = R.drawable.bg_card_4;
                break;
        }
        return i;
    }
}
