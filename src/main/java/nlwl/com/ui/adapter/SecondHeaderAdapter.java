/*
 * Feeds a RecyclerView of used-truck listings that can sit under an optional header view and ends
 * with a "more" row. When headerView is set, position 0 is the header, positions 1 to
 * truckList.size() map to truckList at position - 1, and position truckList.size() + 1 is the more
 * row; for example three trucks give five rows with the more row at position 4. onCreateViewHolder
 * and onBindViewHolder both branch on getItemViewType, which uses 0 for the header, 1 for a truck
 * and 3 for the more row. A truck click opens the detail screen and sends two tracking events,
 * while a more-row click runs checkVip, which posts the stored key and opens the list screen with
 * the returned VIP flag.
 */
package nlwl.com.ui.adapter;

import nlwl.com.ui.R;
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

import app.log.Logger;
import app.truck.filter.CarFilterUtils;

import nlwl.com.ui.event.SynoLinDetailsEvent;
import nlwl.com.ui.model.NscVipModel;
import nlwl.com.ui.model.SecondCarModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.synolin.activity.SynoLinDetailsActivity;
import nlwl.com.ui.synolin.activity.SynoLinListActivity;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import time.DateFormatUtils;

/**
 * 二手车车源
 */
public class SecondHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list, held by reference; its size drives getItemCount and all the position
     * arithmetic, so changes made to it elsewhere need a notify on this adapter.
     */
    public List<SecondCarModel.DataBean.ResultBean> truckList;
    public Activity activity;
    /**
     * Shared by every truck image load in onBindViewHolder and built once in the constructor.
     */
    public RequestOptions requestOptions;
    /**
     * Created on the first checkVip call and reused afterwards; both response callbacks dismiss
     * it.
     */
    public DialogLoading loadingDialog;

    public SecondHeaderAdapter(List<SecondCarModel.DataBean.ResultBean> truckList, Activity activity) {
        this.truckList = truckList;
        this.activity = activity;
        // 默认图片
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.moren_img)
                .error(R.drawable.moren_img);
        // Layers a rounded-corner center crop (corner value 5) over the placeholder and error
        // image, so loaded photos and the fallback drawable get the same shape.
        requestOptions = requestOptions.transform(new CenterCropRoundCornerTransform(5));//使用圆角
    }

    /**
     * One extra row for the more footer and, when a header is set, one more; e.g. 10 trucks with a
     * header give 12 rows.
     */
    @Override
    public int getItemCount() {
        if (headerView != null) {
            return truckList.size() + 2;
        } else {
            return truckList.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The header occupies position 0 only when one is set; otherwise position 0 falls through
        // to the truck type.
        if (position == 0 && headerView != null) {
            return 0;
        } else if (position == truckList.size() + 1) {
            return 3;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // The header view is supplied already built, so there is nothing to bind.
        if (type == 0 && headerView != null) {
            return;
        } else if (type == 1) {
            if (holder instanceof ItemViewHolder) {
                // Offset by one because position 0 is the header.
                SecondCarModel.DataBean.ResultBean data = truckList.get(position - 1);
                ItemViewHolder viewHolder = (ItemViewHolder) holder;
                // Tags the row with its listing so code that holds only the view can reach the
                // data.
                viewHolder.itemView.setTag(data);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail screen by listing id, read again from truckList at
                        // click time using the position captured when the row was bound.
                        SynoLinDetailsActivity.launch(activity,new SynoLinDetailsEvent(truckList.get(position - 1).get_id()));
                        BuriedPointUtils.clickBuriedPointSecondData(activity, "Inter_Driver_Home", "Home_TruckDetail_Click", "click",
                                data.getTruckTypeName(), data.getBrandName(), data.getMileage() + "", data.getPrice() + "", data.get_id());
                        //友盟二手车车源点击
                        int isImport = 0;
                        // The import flag arrives as a string: null or anything other than "1"
                        // becomes 0, and "1" becomes 1.
                        if (data.isImport() == null) {
                            isImport = 0;
                        } else {
                            isImport = data.isImport().equals("1") ? 1 : 0;
                        }
                        // Tracking sends reside in the opposite encoding: a stored 1 is sent as 0
                        // and any other value as 1.
                        int reside = data.getReside() == 1 ? 0 : 1;
                        UmengTrackUtils.TruckClick(activity, data.get_id(), data.getTruckTypeName(), data.getUserId(), data.getUserType(),
                                isImport, data.getMileageRangeName(), TimeUtils.getDateToTextTwo(data.getRegisteDate() + ""),
                                reside, data.getBrandName(), data.getProvinceName(), data.getCityName(), data.getPrice(), "首页");

                    }
                });
                // A price of exactly zero shows 面议 in place of a figure; any other price, e.g.
                // 12.5, is shown as 报价:12.5万.
                if (data.getPrice() == 0.00) {
                    viewHolder.priceIcon.setVisibility(View.GONE);
                    viewHolder.priceText.setText("面议");
                } else {
                    viewHolder.priceIcon.setVisibility(View.GONE);
                    viewHolder.priceText.setText("报价:" + data.getPrice() + "万");
                }

                // Photo holds comma-separated paths and only the first is shown, prefixed with the
                // image host; e.g. "a.jpg,b.jpg" loads IP.IP_IMAGE + "a.jpg".
                if (!TextUtils.isEmpty(data.getPhoto())) {
                    String[] split = data.getPhoto().split(",");
                    Glide.with(activity).load(IP.IP_IMAGE + split[0]).apply(requestOptions).into(viewHolder.photoView);
                } else {
                    // With no photo the default drawable goes through the same options, so it
                    // still gets the rounded crop.
                    Glide.with(activity).load(Integer.valueOf(R.drawable.moren_img)).apply(requestOptions).into(viewHolder.photoView);
                }

                // Title joins brand, truck type and horsepower followed by 匹; urgent listings are
                // drawn in red and others in dark grey, and both colors are set each time because
                // a recycled holder keeps the previous row's color.
                viewHolder.titleText.setText(data.getBrandName() + data.getTruckTypeName() + data.getHorsepower() + "匹");
                if (data.getUrgentSell() == 1) {
                    viewHolder.titleText.setTextColor(Color.parseColor("#ff0000"));
                } else {
                    viewHolder.titleText.setTextColor(Color.parseColor("#444444"));
                }

                // createTime is in seconds, so it is scaled by 1000 in long arithmetic before
                // formatting as yyyy-MM-dd; zero clears the text so a recycled row shows no stale
                // date.
                if (data.getCreateTime() == 0) {
                    viewHolder.dateText.setText("");
                } else {
                    // 将时间戳转换为时间
                    String date = DateFormatUtils.format(data.getCreateTime() * 1000L, "yyyy-MM-dd");
                    viewHolder.dateText.setText(date);
                }

                Logger.logError("SecondHeaderAdapter#data:" + data);
                // The mileage label is resolved from the range id by CarFilterUtils; success shows
                // the matched label and failure falls back to 0万公里, both writing into the holder
                // captured at bind time.
                CarFilterUtils.findMileageById(data.getMileageRange(), new CarFilterUtils.MileageCallback() {
                    @Override
                    public void onSuccess(ShaiXuanModel.DataBean.MileageBean mileageBean) {
                        ItemViewHolder viewHolder = (ItemViewHolder) holder;
                        viewHolder.mileageText.setText(mileageBean.getMileage());
                    }

                    @Override
                    public void onFail(String error) {
                        ItemViewHolder viewHolder = (ItemViewHolder) holder;
                        viewHolder.mileageText.setText("0万公里");
                    }
                });

                // A registration age of 0 clears the text; otherwise e.g. 3 is shown as 3年.
                if (data.getRegistrationAgeInYears() == 0) {
                    viewHolder.ageText.setText("");
                } else {
                    viewHolder.ageText.setText(data.getRegistrationAgeInYears() + "年");
                }

                // The urgent and new badges are each set both ways so recycled rows drop badges
                // left over from earlier listings.
                if( data.getUrgentSell() == 1){
                    viewHolder.urgentIcon.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.urgentIcon.setVisibility(View.GONE);
                }

                if( data.getNewTruck() == 1){
                    viewHolder.newIcon.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.newIcon.setVisibility(View.GONE);
                }
            }
        } else if (type == 3 && holder instanceof MoreViewHolder) {
            ((MoreViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //查询VIP状态后进入更多车源页面
                    checkVip();
                    UmengTrackUtils.TruckFunction(activity,"查看更多二手车");
                    BuriedPointUtils.clickBuriedPoint(activity, "Inter_Driver_Home", "Home_TruckDeal2_Click", "click");
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header holder wraps the same headerView instance, while the more row and truck rows
        // inflate fresh layouts.
        if (viewType == 0 && headerView != null) {
            return new HeaderViewHolder(headerView);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_second_header_2, parent, false);
            return new MoreViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_second_header, parent, false);
            return new ItemViewHolder(view);
        }
    }

    /**
     * Optional header; whether it is null decides the row count and the one-position offset of
     * every truck row.
     */
    public View headerView;

    /**
     * Shifts every truck row down by one position and issues no notify itself.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
            if (itemView == headerView) {

            }
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView photoView;
        public TextView priceText;
        public TextView titleText;
        public TextView ageText;
        public TextView mileageText;
        public TextView dateText;
        public ImageView urgentIcon;
        public ImageView newIcon;
        public ImageView priceIcon;

        /**
         * Looks up each child view once so binding only has to set values.
         */
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            photoView = (ImageView) itemView.findViewById(R.id.icon);
            priceText = (TextView) itemView.findViewById(R.id.tv_price);
            priceIcon=(ImageView)itemView.findViewById(R.id.iv_price);
            titleText = (TextView) itemView.findViewById(R.id.tv_car_brand);
            ageText = (TextView) itemView.findViewById(R.id.recyclerview_a98);
            mileageText = (TextView) itemView.findViewById(R.id.mileage_text);
            dateText = (TextView) itemView.findViewById(R.id.tv_time);
            urgentIcon = (ImageView) itemView.findViewById(R.id.urgent_icon);
            newIcon = (ImageView) itemView.findViewById(R.id.new_icon);
        }
    }

    public class MoreViewHolder extends RecyclerView.ViewHolder {

        public MoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Asks the server for the VIP flag and passes it to SynoLinListActivity. Without a network
     * connection it only shows a toast and sends no request.
     */
    public void checkVip() {
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }
        // The dialog is built lazily and reused on later calls, so repeated taps share one
        // instance.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();

        } else {
            loadingDialog.show();
        }
        // Posts the session key stored under "key" in shared preferences to the VIP endpoint; the
        // callback receives the parsed NscVipModel.
        OkHttpResUtils.post().url(IP.NSC_VIP_TRUE)
                .addParams("key",SharedPreferencesUtils.getInstances(activity).getString("key"))
                .build()
                .execute(new ResultResCallBack<NscVipModel>() {

                    @Override
                    public void onResponse(NscVipModel response, int id) {
                        loadingDialog.dismiss();
                        // Code 0 means success, and the boolean data field is passed to the list
                        // screen as the VIP state.
                        if (response.getCode() == 0) {
                            SynoLinListActivity.start(activity,response.isData());
                        } else {
                            if (response != null) {
                                if (response.getMsg() != null) {
                                    // This exact message is treated as lost access and goes to
                                    // DataError.exitApp; any other non-empty message is shown as a
                                    // toast, and an empty one shows nothing.
                                    if (response.getMsg().equals("无权限访问!")) {
                                        DataError.exitApp(activity);
                                    } else {
                                        if (!TextUtils.isEmpty(response.getMsg())) {
                                            ToastUtils.showToastLong(activity, "" + response.getMsg());
                                        }
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(response.getMsg())) {
                                        ToastUtils.showToastLong(activity, "" + response.getMsg());
                                    }
                                }
                            } else {
                                if (!TextUtils.isEmpty(response.getMsg())) {
                                    ToastUtils.showToastLong(activity, "" + response.getMsg());
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Timeouts and failed connections get fixed messages and any other failure
                        // shows the exception message; the dialog is dismissed after the toast in
                        // all three cases.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(activity, "" + e.getMessage());
                        }
                        loadingDialog.dismiss();
                    }

                });
    }
}
