/*
 * Shows a grid of service tiles, each with a name and an icon resource, and turns a tap on a tile
 * into opening the screen that matches its name. setItems fills the list and redraws the grid, and
 * onBindViewHolder attaches a click listener that switches on the tile's name string. Two tiles do
 * not open a screen directly. They first post the stored session key to a server endpoint and
 * start their screen from the response callback, so the launch happens later, once the reply
 * arrives. Both requests stop early when there is no network or no stored key, and the exact
 * no-permission message from the server leads to DataError.exitApp.
 */
package nlwl.com.ui.shoppingmall.niudev.adapter;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.Shoping.ShoppingMallActivity;
import nlwl.com.ui.activity.CustomerPhoneRecordActivity;
import nlwl.com.ui.activity.DriverRecordActivity;
import nlwl.com.ui.activity.FindCraneActivity;
import nlwl.com.ui.activity.FindPairtsActivity;
import nlwl.com.ui.activity.FindRefuelActivity;
import nlwl.com.ui.activity.FindRepairThreeActivity;
import nlwl.com.ui.activity.FindShenCheActivity;
import nlwl.com.ui.activity.FindTyreRepairActivity;
import nlwl.com.ui.activity.niuDev.activity.AppraiseListActivity;
import nlwl.com.ui.activity.niuDev.activity.newshop.CallRecordInActivity;
import nlwl.com.ui.activity.niuDev.activity.newshop.ShopMemberCenterActivity;
import nlwl.com.ui.activity.niuDev.activity.recruit.NewRecruitActivity;
import nlwl.com.ui.activity.order.MyOrderActivity;
import nlwl.com.ui.activity.shop_vip.AddShopLabelActivity;
import nlwl.com.ui.activity.visitingcard.ShopCardActivity;
import nlwl.com.ui.model.NscVipModel;
import nlwl.com.ui.model.ServiceItem;
import nlwl.com.ui.model.VisitingCardModel;
import nlwl.com.ui.synolin.activity.SynoLinListActivity;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

public class ServiceItemAdapter extends RecyclerView.Adapter<ServiceItemAdapter.ServiceItemViewHolder> {

    /**
     * Backing list for the grid. setItems changes this same instance in place rather than swapping
     * it for another list.
     */
    public List<ServiceItem> items = new ArrayList<>();
    /**
     * Used as the Context for preferences, toasts and tracking, and it starts every screen.
     * Network callbacks also use it, so it is touched after the request returns.
     */
    public FragmentActivity activity;
    /**
     * Passed only to ShopCardActivity, as its "id" extra.
     */
    public String targetId;

    /**
     * Empty marker type. The constructor accepts one but does not keep it.
     */
    public interface AdapterContext {}

    public ServiceItemAdapter(FragmentActivity activity, AdapterContext context, String targetId) {
        this.activity = activity;
        this.targetId = targetId;
    }

    @Override
    public int getItemCount() {
        // Reports zero rows when the list is null, so the RecyclerView binds nothing.
        if (items==null){
            return 0;
        }
        return items.size();
    }

    /**
     * Copies the given list's elements into items, so later changes to the caller's list are not
     * seen until setItems is called again. The list must not be null, because addAll would throw.
     */
    public void setItems(List<ServiceItem> list) {
        if (!items.isEmpty()) {
            items.clear();
        }
        items.addAll(list);
        // Redraws every row, since the whole content may have changed.
        notifyDataSetChanged();
    }

    /**
     * Posts the session key to IP.VISITING_CARD. On success it opens ShopCardActivity with the
     * returned card data, its mini-program QR code string and targetId.
     */
    public final void loadVisitingCard() {
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }
        // The session key is read from shared preferences. When it is empty, the user is treated
        // as logged out and exitApp runs instead of a request.
        String lastKey = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(lastKey)) {
            DataError.exitApp(activity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.VISITING_CARD)
                .addParams_2("key", lastKey)
                .build()
                .execute(new ResultResCallBack<VisitingCardModel>() {
                    @Override
                    public void onResponse(VisitingCardModel response, int id) {
                        // A code of 0 means success. Any other code falls through to the message
                        // checks below.
                        if (response.getCode() == 0) {
                            Intent intent = new Intent(activity, ShopCardActivity.class);
                            // The card data is cast to Parcelable so it can travel in the Intent.
                            // The cast needs the returned object to implement Parcelable at run
                            // time.
                            intent.putExtra("data", (Parcelable) response.getData());
                            intent.putExtra("qrcode", response.getData().getWxMiniQRCode());
                            intent.putExtra("id", targetId);
                            activity.startActivity(intent);
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else {
                            // Failure codes with an empty message give the user no feedback at
                            // all.
                            if (!TextUtils.isEmpty(response.getMsg()))
                                ToastUtils.showToastLong(activity, "" + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport errors here are only printed to the log. No toast is shown,
                        // unlike in loadVipCarList.
                        e.printStackTrace();

                    }
                });
    }

    @NonNull
    @Override
    public ServiceItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView adds the row view itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_addshopsevice_grid, viewGroup, false);
        return new ServiceItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceItemViewHolder viewHolder, final int position) {
        // Skips binding entirely when there are no items. The row then keeps whatever it showed
        // before.
        if(items!=null&&!items.isEmpty()){
            final ServiceItem item = items.get(position);
            viewHolder.nameText.setText(item.getName());
            // getImg is used as a drawable resource id, not as a URL.
            viewHolder.iconView.setImageResource(item.getImg());
            // The listener is set again on every bind and captures the item for this position.
            // This way a recycled holder acts for its current item, not the one it held before.
            viewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shown name doubles as the routing key. A tile whose name matches no case
                    // does nothing when tapped, and renaming a tile means changing its case here
                    // too.
                    switch (item.getName()) {
                        case "二手车":
                            // The used-car tile first fetches the VIP flag, and its screen opens
                            // from that callback. The tracking event is recorded right away,
                            // whatever the request's outcome.
                            loadVipCarList();
                            UmengTrackUtils.TruckFunction(activity,"二手车");
                            break;
                        case "找吊车":
                            activity.startActivity(new Intent(activity, FindCraneActivity.class));
                            break;
                        case "找审车":
                            activity.startActivity(new Intent(activity, FindShenCheActivity.class));
                            break;
                        case "流动补胎":
                            activity.startActivity(new Intent(activity, FindTyreRepairActivity.class));
                            break;
                        case "附近修理":
                            activity.startActivity(new Intent(activity, FindRepairThreeActivity.class));
                            break;
                        case "买配件":
                            activity.startActivity(new Intent(activity, FindPairtsActivity.class));
                            break;
                        case "综合服务":
                            activity.startActivity(new Intent(activity, FindRefuelActivity.class));
                            break;
                        case "发名片":
                            // The business-card tile also waits for a network reply before
                            // anything opens.
                            loadVisitingCard();
                            break;
                        case "进货商城":
                            activity.startActivity(new Intent(activity, ShoppingMallActivity.class));
                            break;
                        case "会员服务":
                            // Member services open only when the stored boolean "refuel_shenhe" is
                            // true. Otherwise a toast says the screen is available only after
                            // review.
                            if (SharedPreferencesUtils.getInstances(activity).getBoolean("refuel_shenhe")){
                                activity.startActivity(new Intent(activity, ShopMemberCenterActivity.class).putExtra("source_page", "首页"));
                            }else {
                                ToastUtils.showToastLong(activity, "信息审核通过后才能进入查看");
                            }
                            break;
                        case "招聘求职":
                            activity.startActivity(new Intent(activity, NewRecruitActivity.class).putExtra("umPointPage", "商户首页招聘求职"));
                            break;
                        case "付费记录":
                            activity.startActivity(new Intent(activity, MyOrderActivity.class));
                            break;
                        case "店铺评价":
                            // The shop id comes from preferences at tap time and is passed as the
                            // "id" extra.
                            String id = SharedPreferencesUtils.getInstances(activity).getString("shopid");
                            activity.startActivity(new Intent(activity, AppraiseListActivity.class).putExtra("id", id));
                            break;
                        case "我的顾客":
                            activity.startActivity(new Intent(activity, CustomerPhoneRecordActivity.class));
                            break;
                        case "呼出记录":
                            activity.startActivity(new Intent(activity, DriverRecordActivity.class));
                            break;
                        case "呼入记录":
                            activity.startActivity(new Intent(activity, CallRecordInActivity.class));
                            break;
                        case "店铺标签":
                            // The "rukou" extra is 1 for entries that come from this grid.
                            activity.startActivity(new Intent(activity, AddShopLabelActivity.class).putExtra("rukou", 1));
                            break;
                    }
                }
            });
        }
    }

    /**
     * Requests the VIP flag and launches SynoLinListActivity with it. It applies the same
     * network and key checks as loadVisitingCard.
     */
    public void loadVipCarList() {

        // Without network, the user gets a toast and no request is sent.
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }
        String lastKey = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(lastKey)) {
            DataError.exitApp(activity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.NSC_VIP_TRUE)
                .addParams_2("key", lastKey)
                .build()
                .execute(new ResultResCallBack<NscVipModel>() {
                    @Override
                    public void onResponse(NscVipModel response, int id) {
                        if (response.getCode() == 0) {
                            // The boolean returned by isData is handed straight to
                            // SynoLinListActivity.start, which opens the list.
                            SynoLinListActivity.start(activity, response.isData());
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg()))
                                ToastUtils.showToastLong(activity, "" + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // A timeout and a refused connection each get their own message. Any other
                        // exception shows its own message text.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(activity, "" + e.getMessage());
                        }
                    }
                });
    }


    /**
     * Looks up the name text, the icon and the clickable container once, when the row is created,
     * so binding does not search the view tree again.
     */
    public static class ServiceItemViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public ImageView iconView;
        public LinearLayout container;

        public ServiceItemViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText=itemView.findViewById(R.id.addshop_service_item_name);
            iconView=itemView.findViewById(R.id.iv_service_img);
            container=itemView.findViewById(R.id.service_container);
        }

    }

}
