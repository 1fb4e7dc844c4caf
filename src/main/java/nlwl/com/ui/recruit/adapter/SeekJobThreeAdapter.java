/*
 * Shows a list of job seekers in a RecyclerView, using two row layouts chosen by each entry's
 * type: type 1 gets the truck-driver row and every other type gets the mechanic row. The caller
 * assigns the public fields context, items, requestOptions and listener directly, and context must
 * be set before the first bind because avatar loading passes it to Glide. getItemViewType picks
 * the layout, onCreateViewHolder inflates the matching holder, and onBindViewHolder casts the
 * holder by the same type and fills it from the entry. A tap on a row reports that row's position
 * to the listener, if one is set.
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

import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.model.SeekJobListThreeModel;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.TimeUtils;

public class SeekJobThreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Passed to Glide.with for every avatar load and clear, so it must be non-null before any row
     * is bound.
     */
    public FragmentActivity context;
    /**
     * Read in place by every callback, so a caller that changes this list must notify the adapter
     * before the next layout pass.
     */
    public List<SeekJobListThreeModel.DataBean.ResultBean> items;
    /**
     * Applied to every avatar load. It is not applied when an avatar is cleared.
     */
    public RequestOptions requestOptions;
    /**
     * May be null, in which case row taps are ignored.
     */
    public JobClickListener listener;

    /**
     * The click handlers call this when a tap happens, not when the row is bound, so a listener
     * assigned after binding still receives taps.
     */
    public static JobClickListener getListener(SeekJobThreeAdapter adapter){
        return adapter.listener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so getItemViewType and onBindViewHolder never index a null
        // list.
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only type 1 maps to view type 1. Types 2, 3 and any other value map to 2.
        // onCreateViewHolder and onBindViewHolder rely on these same two numbers, so all three
        // methods must change together.
        if (items.get(position).getType() == 1) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Fetched once and shared by both branches.
        SeekJobListThreeModel.DataBean.ResultBean bean = items.get(position);
        // Recomputed from the same entry, so the cast below matches the holder class that
        // onCreateViewHolder built for this view type.
        if (getItemViewType(position) == 1) {
            ((TruckDriverViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is the one captured at bind time. If the list shifts without a
                    // rebind, the listener receives that older index.
                    if (getListener(SeekJobThreeAdapter.this)!=null){
                        getListener(SeekJobThreeAdapter.this).getPostion(position);
                    }
                }
            });
            // The image path is appended to IP.IP_IMAGE to form the load URL.
            if (!TextUtils.isEmpty(bean.getHeadImg())) {
                Glide.with(context)
                        .load(IP.IP_IMAGE + bean.getHeadImg())
                        .apply(requestOptions)
                        .into(((TruckDriverViewHolder) holder).avatar);
            } else {
                // Clearing matters because holders are recycled: without it, a row with no avatar
                // would keep the previous entry's image.
                Glide.with(context).clear(((TruckDriverViewHolder) holder).avatar);
            }
            ((TruckDriverViewHolder) holder).contacts.setText(bean.getContacts());
            ((TruckDriverViewHolder) holder).salary.setText(bean.getSalary());
            if (bean.getType() == 1) {
                // Only the first truck type name is shown, with the driver suffix appended. An
                // empty or null list writes empty text so that a recycled row drops its old value.
                if (bean.getTruckTypeNames()!=null && bean.getTruckTypeNames().size()>0){
                    ((TruckDriverViewHolder) holder).truckTypes.setText(bean.getTruckTypeNames().get(0)+"司机");
                }else {
                    ((TruckDriverViewHolder) holder).truckTypes.setText("");
                }
            }
            // An empty result, which formatWorkExperience returns for values outside 0 to 5, hides
            // the field. For example, 7 gives "" and the view becomes GONE, while 0 shows the
            // no-experience label.
            String experience = formatWorkExperience(bean.getWorkExperience());
            if (TextUtils.isEmpty(experience)) {
                ((TruckDriverViewHolder) holder).workExperience.setVisibility(View.GONE);
            } else {
                ((TruckDriverViewHolder) holder).workExperience.setVisibility(View.VISIBLE);
                ((TruckDriverViewHolder) holder).workExperience.setText(experience);
            }
            ((TruckDriverViewHolder) holder).updatedTime.setText(TimeUtils.getDateToText(bean.getUpdatedTime() + ""));
            ((TruckDriverViewHolder) holder).driveCardType.setText(bean.getDriveCardTypeName());
            ((TruckDriverViewHolder) holder).cityName.setText(bean.getCityName());
            // Empty remarks are written as "" rather than skipped, so a recycled row never shows
            // another entry's remark.
            if (TextUtils.isEmpty(bean.getRemark())) {
                ((TruckDriverViewHolder) holder).remark.setText("");
            } else {
                ((TruckDriverViewHolder) holder).remark.setText(bean.getRemark());
            }
        } else {
            ((MechanicViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getListener(SeekJobThreeAdapter.this)!=null){
                        getListener(SeekJobThreeAdapter.this).getPostion(position);
                    }
                }
            });
            if (!TextUtils.isEmpty(bean.getHeadImg())) {
                Glide.with(context)
                        .load(IP.IP_IMAGE + bean.getHeadImg())
                        .apply(requestOptions)
                        .into(((MechanicViewHolder) holder).avatar);
            } else {
                // Clears the recycled image in the same way as the truck-driver branch.
                Glide.with(context).clear(((MechanicViewHolder) holder).avatar);
            }
            ((MechanicViewHolder) holder).contacts.setText(bean.getContacts());
            ((MechanicViewHolder) holder).salary.setText(bean.getSalary());
            // Types 2 and 3 each set their own label. Any other type reaching this branch leaves
            // the label's text as it was.
            if (bean.getType() == 2) {
                ((MechanicViewHolder) holder).typeLabel.setText("机修工");
            }
            if (bean.getType() == 3) {
                ((MechanicViewHolder) holder).typeLabel.setText("补胎工");
            }
            // Follows the same visibility rule as the truck-driver branch: an out-of-range value
            // hides the field.
            String experience = formatWorkExperience(bean.getWorkExperience());
            if (TextUtils.isEmpty(experience)) {
                ((MechanicViewHolder) holder).workExperience.setVisibility(View.GONE);
            } else {
                ((MechanicViewHolder) holder).workExperience.setVisibility(View.VISIBLE);
                ((MechanicViewHolder) holder).workExperience.setText(experience);
            }
            ((MechanicViewHolder) holder).updatedTime.setText(TimeUtils.getDateToText(bean.getUpdatedTime() + ""));
            ((MechanicViewHolder) holder).driveCardType.setText(bean.getDriveCardTypeName());
            ((MechanicViewHolder) holder).cityName.setText(bean.getCityName());
            if (TextUtils.isEmpty(bean.getRemark())) {
                ((MechanicViewHolder) holder).remark.setText("");
            } else {
                ((MechanicViewHolder) holder).remark.setText(bean.getRemark());
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 1 inflates the truck-driver layout. Any other value inflates the second
        // layout, which matches the holder cast in onBindViewHolder.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seekjobthree_vertical_1, parent, false);
            return new TruckDriverViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seekjobthree_vertical_2, parent, false);
            return new MechanicViewHolder(view);
        }

    }

    /**
     * Looks up the row's child views once per inflated layout, so binding does not search the view
     * tree again.
     */
    public class TruckDriverViewHolder extends RecyclerView.ViewHolder {
        public TextView contacts;
        public TextView salary;
        public TextView truckTypes;
        public TextView workExperience;
        public TextView driveCardType;
        public TextView remark;
        public TextView updatedTime;
        public TextView cityName;
        public ImageView avatar;

        public TruckDriverViewHolder(View view) {
            super(view);
            salary = (TextView) view.findViewById(R.id.salary);
            workExperience = (TextView) view.findViewById(R.id.work_experience);
            driveCardType = (TextView) view.findViewById(R.id.tv_drive_card_name);
            remark = (TextView) view.findViewById(R.id.remark);
            updatedTime = (TextView) view.findViewById(R.id.tv_updated_time);
            truckTypes = (TextView) view.findViewById(R.id.tv_trucks);
            contacts = (TextView) view.findViewById(R.id.contacts);
            cityName = (TextView) view.findViewById(R.id.tv_cityname);
            avatar = (ImageView) view.findViewById(R.id.iv_head_icon);
        }
    }

    public class MechanicViewHolder extends RecyclerView.ViewHolder {
        public TextView contacts;
        public TextView typeLabel;
        public TextView salary;
        public TextView workExperience;
        public TextView driveCardType;
        public TextView remark;
        public TextView updatedTime;
        public TextView cityName;
        public ImageView avatar;
        /**
         * Looks up the same ids as the truck-driver holder, plus tv_type_label, which only this
         * holder keeps.
         */
        public MechanicViewHolder(View view) {
            super(view);
            salary = (TextView) view.findViewById(R.id.salary);
            workExperience = (TextView) view.findViewById(R.id.work_experience);
            driveCardType = (TextView) view.findViewById(R.id.tv_drive_card_name);
            typeLabel = (TextView) view.findViewById(R.id.tv_type_label);
            remark = (TextView) view.findViewById(R.id.remark);
            updatedTime = (TextView) view.findViewById(R.id.tv_updated_time);
            TextView trucks = (TextView) view.findViewById(R.id.tv_trucks);
            contacts = (TextView) view.findViewById(R.id.contacts);
            cityName = (TextView) view.findViewById(R.id.tv_cityname);
            avatar = (ImageView) view.findViewById(R.id.iv_head_icon);
        }

    }

    /**
     * Maps the numeric experience value 0 to 5 to display text, for example 3 gives "3年".
     */
    public String formatWorkExperience(int experience) {
        String formatExperience = "";
        switch (experience) {
            case 0:
                formatExperience = "无经验";
                break;
            case 1:
                formatExperience = "1年";
                break;
            case 2:
                formatExperience = "2年";
                break;
            case 3:
                formatExperience = "3年";
                break;
            case 4:
                formatExperience = "4年";
                break;
            case 5:
                formatExperience = "5年以上";
                break;
        }
        // Any value without a case, including negatives, returns "". Both bind branches treat that
        // as a signal to hide the field.
        return formatExperience;
    }

    /**
     * Receives the index in items of the row that was tapped.
     */
    public interface JobClickListener{
        void getPostion(int position);
    }
}
