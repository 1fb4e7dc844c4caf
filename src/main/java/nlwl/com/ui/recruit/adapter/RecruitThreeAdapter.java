/*
 * Binds a mixed list of recruitment posts to two row layouts: one for driver posts (type 1) and
 * one for every other type, shown as mechanic or tyre-repair posts. getItemViewType maps each
 * bean's type to view type 1 or 2, and onCreateViewHolder inflates the matching holder.
 * onBindViewHolder casts the holder by the same rule, so these three methods must stay in step.
 * The class declares no constructor, so callers fill the public items, activity, options and
 * listener fields. A row tap reports its position through PositionListener.
 */
package nlwl.com.ui.recruit.adapter;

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

import io.rong.imkit.R;

import java.util.List;

import nlwl.com.ui.model.RecruitListThreeModel;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.TimeUtils;

public class RecruitThreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Context for Glide requests; it must be set before any row with a head image is bound.
     */
    public FragmentActivity activity;
    public List<RecruitListThreeModel.DataBean.ResultBean> items;
    public RequestOptions options;
    /**
     * May be null, in which case row taps do nothing.
     */
    public PositionListener listener;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only type 1 gets its own layout. Types 2, 3 and any unknown type all map to view type 2.
        int type;//1 司机，2 修理工，3 补胎工
        type = items.get(position).getType();
        if (type == 1) {
            return 1;
        } else {
            return 2;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        final RecruitListThreeModel.DataBean.ResultBean bean = items.get(position);
        // Accumulates the joined truck type names for driver rows.
        String truckTypeNames = "";
        //找司机
        if (getItemViewType(position) == 1) {

            ((DriverViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position captured at bind time.
                    if (listener != null)
                        listener.getPostion(position);
                }
            });
            ((DriverViewHolder) holder).salary.setText(bean.getSalary());
            ((DriverViewHolder) holder).createdTime.setText(TimeUtils.getDateToText("" + bean.getCreatedTime()));
            // An empty result hides the experience view with GONE.
            String workExperience = getExperienceText(bean.getWorkExperience());
            if (TextUtils.isEmpty(workExperience)) {
                ((DriverViewHolder) holder).experience.setVisibility(View.GONE);
            } else {
                ((DriverViewHolder) holder).experience.setVisibility(View.VISIBLE);
                ((DriverViewHolder) holder).experience.setText(workExperience);
            }
            ((DriverViewHolder) holder).driveCard.setText(bean.getDriveCardTypeName());
            ((DriverViewHolder) holder).number.setText(bean.getNumber() + "人");


            if (bean.getTruckTypeNames() != null && bean.getTruckTypeNames().size() > 0) {
                for (int i = 0; i < bean.getTruckTypeNames().size(); i++) {
                    // Joins the names with "、", so ["A", "B", "C"] gives "A、B、C". Empty entries
                    // before the first non-empty one are dropped, so ["", "B"] gives "B".
                    if (TextUtils.isEmpty(truckTypeNames)) {
                        truckTypeNames = bean.getTruckTypeNames().get(i);
                    } else {
                        truckTypeNames = truckTypeNames + "、" + bean.getTruckTypeNames().get(i);
                    }
                }
                ((DriverViewHolder) holder).truckTypes.setText(truckTypeNames);

            } else {

                ((DriverViewHolder) holder).truckTypes.setText("");
            }
            //福利
            int index = 0;
            ((DriverViewHolder) holder).welfareTag1.setVisibility(View.INVISIBLE);
            ((DriverViewHolder) holder).welfareTag2.setVisibility(View.INVISIBLE);
            ((DriverViewHolder) holder).welfareTag3.setVisibility(View.INVISIBLE);
            ((DriverViewHolder) holder).welfareTag4.setVisibility(View.INVISIBLE);

            // All four tags are hidden first, so a recycled row keeps no labels from an earlier
            // bean. getWelfareLabels must not return null here.
            for (int i = 0; i < bean.getWelfareLabels().size(); i++) {
                if (bean.getWelfareLabels().get(i).getChecked() == 1) {
                    // index counts only checked labels, so the first four checked labels fill tags
                    // 1–4 in order. With checked flags [1, 0, 1], tag 1 gets the first name, tag 2
                    // gets the third, and tags 3 and 4 stay hidden.
                    if (index == 0) {
                        ((DriverViewHolder) holder).welfareTag1.setVisibility(View.VISIBLE);
                        ((DriverViewHolder) holder).welfareTag1.setText(bean.getWelfareLabels().get(i).getName());
                    }
                    if (index == 1) {
                        ((DriverViewHolder) holder).welfareTag2.setVisibility(View.VISIBLE);
                        ((DriverViewHolder) holder).welfareTag2.setText(bean.getWelfareLabels().get(i).getName());
                    }
                    if (index == 2) {
                        ((DriverViewHolder) holder).welfareTag3.setVisibility(View.VISIBLE);
                        ((DriverViewHolder) holder).welfareTag3.setText(bean.getWelfareLabels().get(i).getName());
                    }
                    if (index == 3) {
                        ((DriverViewHolder) holder).welfareTag4.setVisibility(View.VISIBLE);
                        ((DriverViewHolder) holder).welfareTag4.setText(bean.getWelfareLabels().get(i).getName());
                    }
                    // Checked labels after the fourth still raise index but match no tag, so they
                    // are not shown.
                    index++;
                }
            }
            if (!TextUtils.isEmpty(bean.getHeadImg())) {
                Glide.with(activity).load(IP.IP_IMAGE + bean.getHeadImg())
                        .apply(options)
                        .into(((DriverViewHolder) holder).headImage);
            } else {
                // Clearing the view stops a recycled row from showing the previous bean's head
                // image.
                Glide.with(activity).clear(((DriverViewHolder) holder).headImage);
            }
            // The company name takes priority, and the contact name is shown only when the company
            // name is empty.
            if (TextUtils.isEmpty(bean.getCompanyName())) {

                ((DriverViewHolder) holder).contactName.setText(bean.getContacts());
            } else {
                ((DriverViewHolder) holder).contactName.setText(bean.getCompanyName());
            }
            ((DriverViewHolder) holder).city.setText(bean.getCityName());
        } else {//修理工、补胎工
            ((RepairViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.getPostion(position);
                }
            });
            // Repair rows map experience and hide it the same way driver rows do.
            String workExperience = getExperienceText(bean.getWorkExperience());
            if (TextUtils.isEmpty(workExperience)) {
                ((RepairViewHolder) holder).experience.setVisibility(View.GONE);
            } else {
                ((RepairViewHolder) holder).experience.setVisibility(View.VISIBLE);
                ((RepairViewHolder) holder).experience.setText(workExperience);
            }
            ((RepairViewHolder) holder).createdTime.setText(TimeUtils.getDateToText("" + bean.getCreatedTime()));

            ((RepairViewHolder) holder).title.setText(bean.getSalary());

            ((RepairViewHolder) holder).driveCard.setText(bean.getDriveCardTypeName());
            ((RepairViewHolder) holder).number.setText(bean.getNumber() + "人");
            //2 修理工
            if (bean.getType() == 2) {
                ((RepairViewHolder) holder).jobType.setText("机修工");
            } else {

                ((RepairViewHolder) holder).jobType.setText("补胎工");
            }
            // Welfare tags in repair rows are reset and filled by the same first-four-checked rule
            // as driver rows.
            int index = 0;
            ((RepairViewHolder) holder).welfareTag1.setVisibility(View.INVISIBLE);
            ((RepairViewHolder) holder).welfareTag2.setVisibility(View.INVISIBLE);
            ((RepairViewHolder) holder).welfareTag3.setVisibility(View.INVISIBLE);
            ((RepairViewHolder) holder).welfareTag4.setVisibility(View.INVISIBLE);
            //福利
            for (int i = 0; i < bean.getWelfareLabels().size(); i++) {
                // Only labels whose checked value is exactly 1 are counted.
                if (bean.getWelfareLabels().get(i).getChecked() == 1) {
                    if (index == 0) {
                        ((RepairViewHolder) holder).welfareTag1.setVisibility(View.VISIBLE);
                        ((RepairViewHolder) holder).welfareTag1.setText(bean.getWelfareLabels().get(i).getName());
                    }
                    if (index == 1) {
                        ((RepairViewHolder) holder).welfareTag2.setVisibility(View.VISIBLE);
                        ((RepairViewHolder) holder).welfareTag2.setText(bean.getWelfareLabels().get(i).getName());
                    }
                    if (index == 2) {
                        ((RepairViewHolder) holder).welfareTag3.setVisibility(View.VISIBLE);
                        ((RepairViewHolder) holder).welfareTag3.setText(bean.getWelfareLabels().get(i).getName());
                    }
                    if (index == 3) {
                        ((RepairViewHolder) holder).welfareTag4.setVisibility(View.VISIBLE);
                        ((RepairViewHolder) holder).welfareTag4.setText(bean.getWelfareLabels().get(i).getName());
                    }
                    index++;
                }
            }

            // Same head image rule as driver rows: load when a path exists, otherwise clear.
            if (!TextUtils.isEmpty(bean.getHeadImg())) {
                Glide.with(activity).load(IP.IP_IMAGE + bean.getHeadImg())
                        .apply(options)
                        .into(((RepairViewHolder) holder).headImage);
            } else {
                Glide.with(activity).clear(((RepairViewHolder) holder).headImage);
            }
            // Same company-first fallback as driver rows.
            if (TextUtils.isEmpty(bean.getCompanyName())) {
                ((RepairViewHolder) holder).contactName.setText(bean.getContacts());
            } else {
                ((RepairViewHolder) holder).contactName.setText(bean.getCompanyName());
            }
            ((RepairViewHolder) holder).city.setText(bean.getCityName());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        // The cases follow getItemViewType, so every view type other than 1 gets the repair
        // layout.
        switch (viewType) {
            case 1://1找司机
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recruit_three, viewGroup, false);
                return new DriverViewHolder(view);
            default://修理工、补胎工
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recruit_three_2, viewGroup, false);
                return new RepairViewHolder(view);
        }
    }

    /**
     * Holds the views of the item_recruit_three layout used for driver posts.
     */
    public class DriverViewHolder extends RecyclerView.ViewHolder {
        public TextView salary;
        public TextView experience;
        public TextView driveCard;
        public TextView number;
        public TextView truckTypes;
        public TextView welfareTag1;
        public TextView welfareTag2;
        public TextView welfareTag3;
        public TextView welfareTag4;
        public TextView contactName;
        public TextView city;
        public TextView createdTime;
        public ImageView headImage;


        public DriverViewHolder(@NonNull View itemView) {
            super(itemView);
            salary = itemView.findViewById(R.id.tv_salary);
            experience = itemView.findViewById(R.id.tv_experience);
            driveCard = itemView.findViewById(R.id.tv_driver_card_type);
            number = itemView.findViewById(R.id.tv_number);
            truckTypes = itemView.findViewById(R.id.tv_truck_type);
            welfareTag1 = itemView.findViewById(R.id.item_tv_welfare_tag_one);
            welfareTag2 = itemView.findViewById(R.id.item_tv_welfare_tag_two);
            welfareTag3 = itemView.findViewById(R.id.item_tv_welfare_tag_three);
            welfareTag4 = itemView.findViewById(R.id.item_tv_welfare_tag_four);
            contactName = itemView.findViewById(R.id.tv_company_name);
            city = itemView.findViewById(R.id.tv_city);
            createdTime = itemView.findViewById(R.id.tv_created_time);
            headImage = itemView.findViewById(R.id.iv_head_image);
        }
    }

    /**
     * Holds the views of the item_recruit_three_2 layout, which is used for every non-driver type.
     */
    public class RepairViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView experience;
        public TextView jobType;
        public TextView driveCard;
        public TextView number;
        public TextView truckTypes;
        public TextView welfareTag1;
        public TextView welfareTag2;
        public TextView welfareTag3;
        public TextView welfareTag4;
        public TextView contactName;
        public TextView city;
        public TextView createdTime;
        public ImageView headImage;

        public RepairViewHolder(@NonNull View itemView) {
            super(itemView);
            // The title field is looked up by the salary view id, and onBindViewHolder puts the
            // salary text in it.
            title = itemView.findViewById(R.id.tv_salary);
            experience = itemView.findViewById(R.id.tv_experience);
            jobType = itemView.findViewById(R.id.tv_job_type);
            driveCard = itemView.findViewById(R.id.tv_driver_card_type);
            number = itemView.findViewById(R.id.tv_number);
            truckTypes = itemView.findViewById(R.id.tv_truck_type);
            createdTime = itemView.findViewById(R.id.tv_created_time);
            welfareTag1 = itemView.findViewById(R.id.item_tv_welfare_tag_one);
            welfareTag2 = itemView.findViewById(R.id.item_tv_welfare_tag_two);
            welfareTag3 = itemView.findViewById(R.id.item_tv_welfare_tag_three);
            welfareTag4 = itemView.findViewById(R.id.item_tv_welfare_tag_four);
            contactName = itemView.findViewById(R.id.tv_company_name);
            city = itemView.findViewById(R.id.tv_city);
            headImage = itemView.findViewById(R.id.iv_head_image);
        }
    }

    //工作经验（0：无经验，1：1年，2：2年，3：3年，4：4年，5：5年以上）
    public String getExperienceText(int workExperience) {
        // Codes outside 0–5 return an empty string, which onBindViewHolder turns into a hidden
        // experience view.
        String result = "";
        switch (workExperience) {
            case 0:
                result = "无经验";
                break;
            case 1:
                result = "1年";
                break;
            case 2:
                result = "2年";
                break;
            case 3:
                result = "3年";
                break;
            case 4:
                result = "4年";
                break;
            case 5:
                result = "5年以上";
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Called with the row's bind-time position when a row of either layout is tapped.
     */
    public interface PositionListener {
        void getPostion(int postion);
    }
}
