/*
 * Shows a list of call-charge records parsed from a JSON extra and opens a payment screen for all
 * of their call logs at once. onCreate parses the "data" string with Gson into vipMainModel,
 * copies its goods and showCallCharge list into fields, shows the goods price, and attaches the
 * inner adapter, which reads callCharges. The pay click rebuilds callLogIds from the same parsed
 * model and sends it with goods to PayCallPhoneActivity. An EventBus message "closeApplyfor"
 * closes the screen; registering in onCreate is paired with unregistering in onDestroy.
 */
package nlwl.com.ui.old;

import android.os.Parcelable;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.VipMainModel;
import nlwl.com.ui.utils.TimeUtils;

import org.greenrobot.eventbus.ThreadMode;

public class CallPhoneOrderActivity extends BaseActivity implements View.OnClickListener {
    public VipMainModel vipMainModel;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;

            case R.id.btn_pay:
                List<VipMainModel.DataBean.ShowCallChargeBean> showCallCharge = vipMainModel.getData().getShowCallCharge();
                // Reset on every click so the id list is rebuilt from scratch; without it a second
                // tap would append the same ids again.
                callLogIds = null;
                // Joins every callLogId of every "to" entry of every charge, comma-separated:
                // charges with ids [a, b] and [c] give "a,b,c".
                for (int i = 0; i < showCallCharge.size(); i++) {
                    for (int j = 0; j < showCallCharge.get(i).getTo().size(); j++) {
                        if (callLogIds == null) {
                            callLogIds = new StringBuffer(showCallCharge.get(i).getTo().get(j).getCallLogId());
                        } else {
                            callLogIds.append("," + showCallCharge.get(i).getTo().get(j).getCallLogId());
                        }
                    }
                }
                // No ids at all (no charges, or every "to" list empty) means no payment screen is
                // started.
                if (callLogIds == null) {
                    break;
                }
                Intent intent = new Intent(mActivity, PayCallPhoneActivity.class);
                // The cast requires the runtime GoodsBean to be Parcelable, otherwise it throws
                // ClassCastException.
                intent.putExtra("data", (Parcelable) vipMainModel.getData().getGoods());
                intent.putExtra("id", callLogIds.toString());
                startActivity(intent);
                break;
        }
    }

    @BindView(R.id.tv_price1)
    public TextView tvPrice1;
    @BindView(R.id.tv_price2)
    public TextView tvPrice2;

    /**
     * Delivered on the main thread, so finish() runs on the UI thread whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel model) {
        // Switching on a null string throws NullPointerException; any other string is ignored.
        switch (model.getStr()){
            case "closeApplyfor":
                finish();
                break;
        }
    }

    /**
     * callCharges and goods are filled in onCreate before the adapter is attached; callLogIds is
     * only built by the pay click.
     */
    public List<VipMainModel.DataBean.ShowCallChargeBean> callCharges;
    public VipMainModel.DataBean.GoodsBean goods;
    public StringBuffer callLogIds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_phone_order);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        ListView listView = (ListView) findViewById(R.id.lv);
        String data = getIntent().getStringExtra("data");
        Gson gson = new Gson();
        vipMainModel = gson.fromJson(data, VipMainModel.class);
        goods = vipMainModel.getData().getGoods();
        callCharges = vipMainModel.getData().getShowCallCharge();
        // Both price views show the same text, e.g. price 30 gives "¥ 30".
        tvPrice1.setText("¥ " + goods.getPrice());
        tvPrice2.setText("¥ " + goods.getPrice());
        listView.setAdapter(new CallPhoneOrderAdapter());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public class CallPhoneOrderAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One row per call-charge record.
            return callCharges.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows are not exposed as items; getView reads callCharges by position instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder2 holder;
            // Inflates and looks up the three TextViews only for new rows, caching them in the tag
            // so recycled rows skip findViewById.
            if (convertView == null) {
                holder = new ViewHolder2();
                view = ViewGroup.inflate(parent.getContext(), R.layout.item_call_phone_pay, null);
                holder.tvFrom = (TextView) view.findViewById(R.id.tv_from);
                holder.tvTo = (TextView) view.findViewById(R.id.tv_to);
                holder.tvTime = (TextView) view.findViewById(R.id.tv_time);
                view.setTag(holder);
            } else {
                holder = (ViewHolder2) convertView.getTag();
                view = convertView;
            }

            // 根据position得到对应条目数据，并修改视图
            holder.tvFrom.setText(callCharges.get(position).getFromMobile().substring(callCharges.get(position).getFromMobile().length() - 4));
            // Like the from number above, only the last four characters of the first "to" number
            // are shown, e.g. "13800001234" becomes "1234"; a number shorter than four characters
            // throws StringIndexOutOfBoundsException.
            holder.tvTo.setText(callCharges.get(position).getTo().get(0).getToMobile().substring(callCharges.get(position).getTo().get(0).getToMobile().length() - 4));
            // The time also comes from the first "to" entry only, turned into a string by
            // concatenation before formatting.
            holder.tvTime.setText(TimeUtils.getDateToTextThree("" + callCharges.get(position).getTo().get(0).getCreateTime()));
            return view;
        }

        public class ViewHolder2 {
            public TextView tvFrom;
            public TextView tvTo;
            public TextView tvTime;
        }
    }
}
