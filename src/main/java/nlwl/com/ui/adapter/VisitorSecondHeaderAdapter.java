/*
 * Feeds a RecyclerView list of used-truck listings framed by an optional header view and a
 * trailing footer. getItemViewType picks each row's type from its position, onCreateViewHolder
 * wraps or inflates the matching view, and onBindViewHolder fills car rows from the shared cars
 * list using the requestOptions image settings. Every car row and the footer react to a tap the
 * same way: they record a tracking event and ask the host activity to start login.
 */
package nlwl.com.ui.adapter;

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

import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.HomeVisitorActivity;
import nlwl.com.ui.model.SecondCarModel;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.UmengTrackUtils;

import time.DateFormatUtils;

public class VisitorSecondHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<SecondCarModel.DataBean.ResultBean> cars;
    /**
     * The host serves as the Glide context for images and as the target of startLogin; the click
     * handlers do nothing when it is null.
     */
    public HomeVisitorActivity activity;

    public VisitorSecondHeaderAdapter(List<SecondCarModel.DataBean.ResultBean> cars, HomeVisitorActivity activity) {
        this.cars = cars;
        this.activity = activity;
    }

    /**
     * An optional view shown as row 0. Setting it changes both the row count and the view types,
     * so the adapter must be notified afterwards.
     */
    public View headerView;

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    @Override
    public int getItemCount() {
        // With a header set, one extra row goes to the header and one to the footer, so 3 cars
        // give 5 rows.
        return headerView != null ? cars.size() + 2 : cars.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && headerView != null) {
            return 0;
        } else if (position == cars.size() + 1) {
            return 3;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0 && headerView != null) {

        } else if (getItemViewType(position) == 1 && holder instanceof CarViewHolder) {
            // Subtracting one skips the header row, so position 1 binds cars.get(0).
            final SecondCarModel.DataBean.ResultBean car = cars.get(position - 1);
            CarViewHolder carViewHolder = (CarViewHolder) holder;

            carViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity != null) {
                        UmengTrackUtils.loginFunction(activity, "首页二手车列表");
                        activity.startLogin();
                    }
                }
            });


            carViewHolder.price.setText(car.getPrice() + "万");

            if (!TextUtils.isEmpty(car.getPhoto())) {
                // The photo value holds comma-separated image paths. Only the first is shown,
                // prefixed with IP.IP_IMAGE.
                String[] imgs = car.getPhoto().split(",");
                Glide.with(activity).load(IP.IP_IMAGE + imgs[0]).apply(requestOptions).into(carViewHolder.photo);
            } else {
                // With no photo, the default drawable still goes through Glide, so a recycled row
                // never keeps the previous car's image.
                Glide.with(activity).load(Integer.valueOf(R.drawable.bg_default_list)).apply(requestOptions).into(carViewHolder.photo);
            }

            carViewHolder.title.setText(car.getBrandName() + car.getTruckTypeName() + car.getHorsepower() + "匹");
            // An urgent-sale value of 1 turns the title red. Both branches set a color, so a
            // recycled row never keeps the other state.
            if (car.getUrgentSell() == 1) {
                carViewHolder.title.setTextColor(Color.parseColor("#ff0000"));
            } else {
                carViewHolder.title.setTextColor(Color.parseColor("#444444"));
            }
            // A value of 0 means no date and clears the text. Any other value is multiplied by
            // 1000 before formatting, and the registration date below uses the same conversion
            // with month precision.
            if (car.getCreateTime() != 0) {
                carViewHolder.createTime.setText(DateFormatUtils.format(car.getCreateTime() * 1000, "yyyy-MM-dd"));
            } else {
                carViewHolder.createTime.setText("");
            }
            carViewHolder.mileage.setText(car.getMileage() + "万公里");
            if (car.getRegisteDate() != 0) {
                carViewHolder.registerDate.setText(DateFormatUtils.format(car.getRegisteDate() * 1000, "yyyy-MM"));
            } else {
                carViewHolder.registerDate.setText("");
            }
            // Each tag is set to visible or gone on every bind, for the same recycling reason.
            // Only the value 1 shows a tag.
            if (car.getUrgentSell() == 1) {
                carViewHolder.urgentTag.setVisibility(View.VISIBLE);
            } else {
                carViewHolder.urgentTag.setVisibility(View.GONE);
            }
            if (car.getNewTruck()==1) {
                carViewHolder.newTag.setVisibility(View.VISIBLE);
            } else {
                carViewHolder.newTag.setVisibility(View.GONE);
            }

        } else if (getItemViewType(position) == 3 && holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity != null) {
                        UmengTrackUtils.loginFunction(activity, "查看更多");
                        activity.startLogin();
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header row reuses the single headerView instance instead of inflating a layout. Any
        // type other than 0 or 3 becomes a car row.
        if (viewType == 0 && headerView != null) {
            return new HeaderViewHolder(headerView);
        } else if (viewType == 3) {
            View footView = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_more, parent, false);
            return new FooterViewHolder(footView);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_second_item, parent, false);
        return new CarViewHolder(view);
    }


    /**
     * These are the shared image settings for every car photo: the default list drawable while
     * loading and on error, plus a center crop with corner radius 5.
     */
    public RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.drawable.bg_default_list)
            .error(R.drawable.bg_default_list)
            .transform(new CenterCropRoundCornerTransform(5));

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
            if (itemView == headerView) {

            }
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up the car row's child views once per holder, so binding can skip findViewById.
     */
    public class CarViewHolder extends RecyclerView.ViewHolder {
        public ImageView photo;
        public ImageView urgentTag;
        public ImageView newTag;
        public TextView title;
        public TextView mileage;
        public TextView registerDate;
        public TextView price;
        public TextView createTime;

        public CarViewHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.ivGoodsMemo);
            title = itemView.findViewById(R.id.tvShipName);
            mileage = itemView.findViewById(R.id.dis);
            registerDate = itemView.findViewById(R.id.registerDate);
            price = itemView.findViewById(R.id.tvPrice);
            createTime = itemView.findViewById(R.id.tvPublishDate);
            urgentTag = itemView.findViewById(R.id.ivUrgent);
            newTag = itemView.findViewById(R.id.ivNew);
        }
    }

}
