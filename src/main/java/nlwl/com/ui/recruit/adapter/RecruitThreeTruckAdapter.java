/*
 * Binds a list of repair-job postings to a RecyclerView and always appends one footer row after
 * the last posting. getItemViewType picks the row layout from each posting's type: type 1 uses
 * TireRepairViewHolder, any other type uses MechanicViewHolder, and the footer slot uses
 * FooterViewHolder. onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it
 * with salary, experience, licence, headcount, welfare tags, avatar, contact and city. Tapping a
 * posting reports its position through listener, and tapping the footer opens NewRecruitActivity.
 * The caller must set activity before rows are bound, because it is used for Glide loads and for
 * starting the footer's activity.
 */
package nlwl.com.ui.recruit.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import nlwl.com.R;
import nlwl.com.ui.activity.niuDev.activity.recruit.NewRecruitActivity;
import nlwl.com.ui.model.RecruitListThreeModel;
import nlwl.com.ui.model.TagModel;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.TimeUtils;

/**
 * @Description: 维修招聘列表
 */
public class RecruitThreeTruckAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Postings shown before the footer; a null list is treated like an empty one, so only the
     * footer is shown.
     */
    public List<RecruitListThreeModel.DataBean.ResultBean> items;//自定义的bean用来接受数据

    /**
     * Host activity that scopes the Glide avatar requests and launches NewRecruitActivity from the
     * footer.
     */
    public FragmentActivity activity;
    /**
     * Glide options applied to every avatar load; it is passed to apply as is.
     */
    public RequestOptions requestOptions;
    /**
     * Optional click callback; rows skip the call when it is null.
     */
    public OnPositionClickListener listener;//创建回调

    /**
     * The footer is type 3 whenever the list is null or empty, or the position equals
     * items.size(). For example, with 4 postings, positions 0 to 3 map to 1 or 2 by getType() and
     * position 4 maps to 3. Any posting type other than 1, such as 2 or 0, uses the mechanic
     * layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (items == null || items.size() == 0 || items.size() == position) {
            return 3;
        } else {
            if (items.get(position).getType() == 1) {
                return 1;
            } else {
                return 2;
            }
        }
    }

    /**
     * One more than the list size so the footer always has a slot; a null list still yields 1, the
     * footer alone.
     */
    @Override
    public int getItemCount() {
        return items == null ? 1 : items.size() + 1;
    }

    /**
     * Branches on getItemViewType again, so the cast to each holder class matches what
     * onCreateViewHolder built for that type.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == 1) {
            final RecruitListThreeModel.DataBean.ResultBean info = items.get(position);
            TireRepairViewHolder tireRepairViewHolder = (TireRepairViewHolder) holder;
            // The listener is rebuilt on each bind and captures the position at bind time, not at
            // click time.
            tireRepairViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.getPostion(position);
                    }
                }
            });
            tireRepairViewHolder.salaryText.setText(info.getSalary());
            tireRepairViewHolder.dateText.setText(TimeUtils.getDateToText(info.getCreatedTime() + ""));
            // Codes 0 to 5 give text; any other code returns empty, and the view is then GONE, so
            // it takes no space.
            String experienceMsg = formatExperience(info.getWorkExperience());
            if (TextUtils.isEmpty(experienceMsg)) {
                tireRepairViewHolder.experienceText.setVisibility(View.GONE);
            } else {
                tireRepairViewHolder.experienceText.setVisibility(View.VISIBLE);
                tireRepairViewHolder.experienceText.setText(experienceMsg);
            }
            tireRepairViewHolder.driveCardTypeText.setText(info.getDriveCardTypeName());
            tireRepairViewHolder.numberText.setText(info.getNumber() + "人");
            // Joins truck type names with the 、 separator: ["A","B","C"] becomes "A、B、C". A null
            // or empty list clears the text so a recycled row keeps no old value.
            String truckMsg = "";
            if (info.getTruckTypeNames() != null && info.getTruckTypeNames().size() > 0) {
                for (int j = 0; j < info.getTruckTypeNames().size(); j++) {
                    if (TextUtils.isEmpty(truckMsg)) {
                        truckMsg = info.getTruckTypeNames().get(j);
                    } else {
                        truckMsg = truckMsg + "、" + info.getTruckTypeNames().get(j);
                    }
                }
                tireRepairViewHolder.truckTypesText.setText(truckMsg);
            } else {
                tireRepairViewHolder.truckTypesText.setText("");
            }
            // All four tag views are reset first because holders are recycled; otherwise tags from
            // an earlier posting would stay visible.
            tireRepairViewHolder.welfareTag1Text.setVisibility(View.INVISIBLE);
            tireRepairViewHolder.welfareTag2Text.setVisibility(View.INVISIBLE);
            tireRepairViewHolder.welfareTag3Text.setVisibility(View.INVISIBLE);
            tireRepairViewHolder.welfareTag4Text.setVisibility(View.INVISIBLE);
            // Counts only checked labels (getChecked() == 1) and fills tag slots in list order.
            // For example, with checks [1,0,1,1,1,1], slots 1 to 4 get labels 0, 2, 3 and 4, and
            // label 5 is not shown. Unused slots stay INVISIBLE, so the layout keeps their space.
            int tagNumber = 0;
            for (int j = 0; j < info.getWelfareLabels().size(); j++) {
                if (info.getWelfareLabels().get(j).getChecked() == 1) {
                    if (tagNumber == 0) {
                        tireRepairViewHolder.welfareTag1Text.setVisibility(View.VISIBLE);
                        tireRepairViewHolder.welfareTag1Text.setText(info.getWelfareLabels().get(j).getName());
                    }
                    if (tagNumber == 1) {
                        tireRepairViewHolder.welfareTag2Text.setVisibility(View.VISIBLE);
                        tireRepairViewHolder.welfareTag2Text.setText(info.getWelfareLabels().get(j).getName());
                    }
                    if (tagNumber == 2) {
                        tireRepairViewHolder.welfareTag3Text.setVisibility(View.VISIBLE);
                        tireRepairViewHolder.welfareTag3Text.setText(info.getWelfareLabels().get(j).getName());
                    }
                    if (tagNumber == 3) {
                        tireRepairViewHolder.welfareTag4Text.setVisibility(View.VISIBLE);
                        tireRepairViewHolder.welfareTag4Text.setText(info.getWelfareLabels().get(j).getName());
                    }
                    tagNumber++;
                }
            }
            // The avatar URL is IP.IP_IMAGE followed by the stored path. With no path, clear stops
            // any pending load and removes the image a recycled view may still hold.
            if (!TextUtils.isEmpty(info.getHeadImg())) {
                Glide.with(activity).load(IP.IP_IMAGE + info.getHeadImg()).apply(requestOptions).into(tireRepairViewHolder.headImage);
            } else {
                Glide.with(activity).clear(tireRepairViewHolder.headImage);
            }
            // A non-empty company name wins; otherwise the contact name fills the same view.
            if (!TextUtils.isEmpty(info.getCompanyName())) {
                tireRepairViewHolder.contactText.setText(info.getCompanyName());
            } else {
                tireRepairViewHolder.contactText.setText(info.getContacts());
            }
            tireRepairViewHolder.cityText.setText(info.getCityName());
        } else if (getItemViewType(position) == 2) {
            // The mechanic row shows the same fields as the tire-repair row except truck types,
            // and adds a work-type label.
            final RecruitListThreeModel.DataBean.ResultBean info = items.get(position);
            MechanicViewHolder mechanicViewHolder = (MechanicViewHolder) holder;
            mechanicViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.getPostion(position);
                    }
                }
            });
            String experienceMsg = formatExperience(info.getWorkExperience());
            if (TextUtils.isEmpty(experienceMsg)) {
                mechanicViewHolder.experienceText.setVisibility(View.GONE);
            } else {
                mechanicViewHolder.experienceText.setVisibility(View.VISIBLE);
                mechanicViewHolder.experienceText.setText(experienceMsg);
            }
            mechanicViewHolder.dateText.setText(TimeUtils.getDateToText(info.getCreatedTime() + ""));
            mechanicViewHolder.salaryText.setText(info.getSalary());
            mechanicViewHolder.driveCardTypeText.setText(info.getDriveCardTypeName());
            mechanicViewHolder.numberText.setText(info.getNumber() + "人");
            // Only type 2 gets the 机修工 label. This branch is also reached for types other than 1
            // and 2, and those show 补胎工.
            if (info.getType() == 2) {
                mechanicViewHolder.typeText.setText("机修工");
            } else {
                mechanicViewHolder.typeText.setText("补胎工");
            }
            int tagNumber = 0;
            // Reset before the tag loop for the same reason as in the tire-repair branch: recycled
            // holders keep old visibility.
            mechanicViewHolder.welfareTag1Text.setVisibility(View.INVISIBLE);
            mechanicViewHolder.welfareTag2Text.setVisibility(View.INVISIBLE);
            mechanicViewHolder.welfareTag3Text.setVisibility(View.INVISIBLE);
            mechanicViewHolder.welfareTag4Text.setVisibility(View.INVISIBLE);
            for (int j = 0; j < info.getWelfareLabels().size(); j++) {
                if (info.getWelfareLabels().get(j).getChecked() == 1) {
                    if (tagNumber == 0) {
                        mechanicViewHolder.welfareTag1Text.setVisibility(View.VISIBLE);
                        mechanicViewHolder.welfareTag1Text.setText(info.getWelfareLabels().get(j).getName());
                    }
                    if (tagNumber == 1) {
                        mechanicViewHolder.welfareTag2Text.setVisibility(View.VISIBLE);
                        mechanicViewHolder.welfareTag2Text.setText(info.getWelfareLabels().get(j).getName());
                    }
                    if (tagNumber == 2) {
                        mechanicViewHolder.welfareTag3Text.setVisibility(View.VISIBLE);
                        mechanicViewHolder.welfareTag3Text.setText(info.getWelfareLabels().get(j).getName());
                    }
                    if (tagNumber == 3) {
                        mechanicViewHolder.welfareTag4Text.setVisibility(View.VISIBLE);
                        mechanicViewHolder.welfareTag4Text.setText(info.getWelfareLabels().get(j).getName());
                    }
                    tagNumber++;
                }
            }
            if (!TextUtils.isEmpty(info.getHeadImg())) {
                Glide.with(activity).load(IP.IP_IMAGE + info.getHeadImg()).apply(requestOptions).into(mechanicViewHolder.headImage);
            } else {
                Glide.with(activity).clear(mechanicViewHolder.headImage);
            }
            if (!TextUtils.isEmpty(info.getCompanyName())) {
                mechanicViewHolder.contactText.setText(info.getCompanyName());
            } else {
                mechanicViewHolder.contactText.setText(info.getContacts());
            }
            mechanicViewHolder.cityText.setText(info.getCityName());
        } else {
            // Any type other than 1 or 2 reaches here, which getItemViewType returns only for the
            // footer slot.
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the activity field as the Context, so it must be set by the time the
                    // footer is tapped.
                    Intent intent = new Intent(activity, NewRecruitActivity.class);
                    activity.startActivity(intent);
                }
            });
        }
    }

    /**
     * Inflates with attachToRoot false so the RecyclerView can attach and lay out each row itself.
     * Type 1 gets the tire-repair layout, type 2 the mechanic layout, and any other value the
     * footer layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recruit_list_tire_repair_item, parent, false);
            return new TireRepairViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recruit_list_mechanic_item, parent, false);
            return new MechanicViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recruit_list_footer_three_item, parent, false);
            return new FooterViewHolder(view);
        }
    }

    /**
     * Caches the views of the tire-repair layout once per holder, so binding does not repeat
     * findViewById; it includes the truck-types view that the mechanic holder does not keep.
     */
    public class TireRepairViewHolder extends RecyclerView.ViewHolder {
        public TextView salaryText, experienceText, driveCardTypeText, numberText, truckTypesText, welfareTag1Text, welfareTag2Text, welfareTag3Text, welfareTag4Text, contactText, cityText, dateText;
        public ImageView headImage;

        public TireRepairViewHolder(View view) {
            super(view);
            salaryText = (TextView) view.findViewById(R.id.recruit_repair_month_tv);
            experienceText = (TextView) view.findViewById(R.id.experience_tv);
            driveCardTypeText = (TextView) view.findViewById(R.id.recruit_list_driving_license_tv);
            numberText = (TextView) view.findViewById(R.id.recruit_number_tv);
            truckTypesText = (TextView) view.findViewById(R.id.recruit_list_trucks_tv);
            welfareTag1Text = (TextView) view.findViewById(R.id.welfare_tag1_tv);
            welfareTag2Text = (TextView) view.findViewById(R.id.welfare_tag2_tv);
            welfareTag3Text = (TextView) view.findViewById(R.id.welfare_tag3_tv);
            welfareTag4Text = (TextView) view.findViewById(R.id.welfare_tag4_tv);
            contactText = (TextView) view.findViewById(R.id.recruit_repair_name_tv);
            cityText = (TextView) view.findViewById(R.id.city_tv);
            dateText = (TextView) view.findViewById(R.id.release_date_tv);
            headImage = (ImageView) view.findViewById(R.id.head_image_iv);
        }
    }

    /**
     * Looks up the same view IDs as the tire-repair holder except that the truck-types field is
     * replaced by typeText from work_type_tv.
     */
    public class MechanicViewHolder extends RecyclerView.ViewHolder {
        public TextView salaryText, experienceText, typeText, driveCardTypeText, numberText, welfareTag1Text, welfareTag2Text, welfareTag3Text, welfareTag4Text, contactText, cityText, dateText;
        public ImageView headImage;

        public MechanicViewHolder(View view) {
            super(view);
            salaryText = (TextView) view.findViewById(R.id.recruit_repair_month_tv);
            experienceText = (TextView) view.findViewById(R.id.experience_tv);
            typeText = (TextView) view.findViewById(R.id.work_type_tv);
            driveCardTypeText = (TextView) view.findViewById(R.id.recruit_list_driving_license_tv);
            numberText = (TextView) view.findViewById(R.id.recruit_number_tv);
            TextView worktypeText = (TextView) view.findViewById(R.id.recruit_list_trucks_tv);
            welfareTag1Text = (TextView) view.findViewById(R.id.welfare_tag1_tv);
            welfareTag2Text = (TextView) view.findViewById(R.id.welfare_tag2_tv);
            welfareTag3Text = (TextView) view.findViewById(R.id.welfare_tag3_tv);
            welfareTag4Text = (TextView) view.findViewById(R.id.welfare_tag4_tv);
            contactText = (TextView) view.findViewById(R.id.recruit_repair_name_tv);
            cityText = (TextView) view.findViewById(R.id.city_tv);
            dateText = (TextView) view.findViewById(R.id.release_date_tv);
            headImage = (ImageView) view.findViewById(R.id.head_image_iv);
        }
    }

    /**
     * Footer row with no data fields; onBindViewHolder only attaches a click listener to its root
     * view.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View view) {
            super(view);
        }
    }

    /**
     * 回调接口
     */
    public interface OnPositionClickListener {
        /**
         * Receives the adapter position captured when the posting row was last bound.
         */
        public void getPostion(int postion);
    }

    // 工作经验代码转为显示文字，未知代码返回空串
    public String formatExperience(int experience) {
        // Maps a work-experience code to display text; 5 means five years or more. An unknown
        // code, such as -1 or 6, falls through to the empty string.
        switch (experience) {
            case 0:
                return "无经验";
            case 1:
                return "1年";
            case 2:
                return "2年";
            case 3:
                return "3年";
            case 4:
                return "4年";
            case 5:
                return "5年以上";
        }
        return "";
    }
}
