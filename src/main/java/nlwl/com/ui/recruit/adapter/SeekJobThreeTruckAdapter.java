/*
 * Shows job-seeker entries in a RecyclerView with one extra footer row after them. Tapping the
 * footer starts NewRecruitActivity from the stored context. Rows use three view types: 1 for
 * truck-driver entries, 2 for every other entry type, and 3 for the footer. getItemCount,
 * getItemViewType, onCreateViewHolder and onBindViewHolder must all agree on these numbers. The
 * caller sets the public fields context, items, requestOptions and listener directly, and context
 * must be non-null before binding because both Glide and the footer's startActivity use it.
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

import nlwl.com.ui.R;
import nlwl.com.ui.activity.niuDev.activity.recruit.NewRecruitActivity;
import nlwl.com.ui.model.SeekJobListThreeModel;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.TimeUtils;

public class SeekJobThreeTruckAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for Glide avatar loads and as the Context that launches NewRecruitActivity from the
     * footer.
     */
    public FragmentActivity context;
    /**
     * Read in place. Its size decides where the footer sits, so any change must be followed by an
     * adapter notification.
     */
    public List<SeekJobListThreeModel.DataBean.ResultBean> items;
    public RequestOptions requestOptions;
    /**
     * May be null, in which case taps on data rows do nothing. The footer tap does not use it.
     */
    public TruckJobClickListener listener;

    /**
     * Reads the field when a tap happens, so a listener set after binding still takes effect.
     */
    public static TruckJobClickListener getListener(SeekJobThreeTruckAdapter adapter){
        return adapter.listener;
    }

    /**
     * Used by the footer click handler so that it reads the context at tap time.
     */
    public static FragmentActivity getContext(SeekJobThreeTruckAdapter adapter){
        return adapter.context;
    }


    // one extra row at the end for the footer
    @Override
    public int getItemCount() {
        // A null list still yields one row: the footer on its own.
        if (items == null) {
            return 1;
        } else {

            // For example, 4 entries give 5 rows, with the footer at position 4.
            return items.size()+1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty list, or the position one past the last entry, is the footer. The null
        // check comes first so size() is never called on null. With 4 entries, position 4 returns
        // 3.
        if (items==null||items.size()==0||items.size()==position){
            return 3;
        }else {
            // Only type 1 becomes view type 1. Types 2, 3 and any other value become 2.
            if (items.get(position).getType() == 1) {
                return 1;
            } else {
                return 2;
            }
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // getItemViewType is called here and again in the else-if below. Both calls give the same
        // answer for a position, so each holder is cast to the class that onCreateViewHolder made
        // for it.
        if (getItemViewType(position)==1){
            TruckDriverViewHolder truckDriverViewHolder= (TruckDriverViewHolder) holder;
            // Read only inside the data branches, because the footer position has no entry in
            // items.
            SeekJobListThreeModel.DataBean.ResultBean bean = items.get(position);
            truckDriverViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position captured at bind time. That position is always less
                    // than items.size(), so it indexes a real entry.
                    if (getListener(SeekJobThreeTruckAdapter.this)!=null){
                        getListener(SeekJobThreeTruckAdapter.this).getPostion(position);
                    }
                }
            });
            if (!TextUtils.isEmpty(bean.getHeadImg())) {
                Glide.with(context)
                        .load(IP.IP_IMAGE + bean.getHeadImg())
                        .apply(requestOptions)
                        .into(truckDriverViewHolder.avatar);
            } else {
                // Without this clear, a recycled row would keep the previous entry's avatar when
                // the current entry has no image path.
                Glide.with(context).clear(truckDriverViewHolder.avatar);
            }
            truckDriverViewHolder.contacts.setText(bean.getContacts());
            truckDriverViewHolder.salary.setText(bean.getSalary());
            if (bean.getType() == 1) {
                // Shows the first truck type name with the driver suffix. An empty or null list
                // writes "" so that old text from a recycled row is removed.
                if (bean.getTruckTypeNames()!=null && bean.getTruckTypeNames().size()>0){
                    truckDriverViewHolder.truckTypes.setText(bean.getTruckTypeNames().get(0)+"司机");
                }else {
                    truckDriverViewHolder.truckTypes.setText("");
                }
            }
            // An empty result means the value was outside 0 to 5, and the field is hidden rather
            // than left blank.
            String experience = formatWorkExperience(bean.getWorkExperience());
            if (TextUtils.isEmpty(experience)) {
                truckDriverViewHolder.workExperience.setVisibility(View.GONE);
            } else {
                truckDriverViewHolder.workExperience.setVisibility(View.VISIBLE);
                truckDriverViewHolder.workExperience.setText(experience);
            }
            // The numeric timestamp is turned into a string before TimeUtils formats it.
            truckDriverViewHolder.updatedTime.setText(TimeUtils.getDateToText(bean.getUpdatedTime() + ""));
            truckDriverViewHolder.driveCardType.setText(bean.getDriveCardTypeName());
            truckDriverViewHolder.cityName.setText(bean.getCityName());
            // Always writes the remark or "", so a recycled row never shows another entry's
            // remark.
            if (TextUtils.isEmpty(bean.getRemark())) {
                truckDriverViewHolder.remark.setText("");
            } else {
                truckDriverViewHolder.remark.setText(bean.getRemark());
            }
        }else if (getItemViewType(position)==2){
            MechanicViewHolder mechanicViewHolder= (MechanicViewHolder) holder;
            SeekJobListThreeModel.DataBean.ResultBean bean = items.get(position);
            mechanicViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getListener(SeekJobThreeTruckAdapter.this)!=null){
                        getListener(SeekJobThreeTruckAdapter.this).getPostion(position);
                    }
                }
            });
            if (!TextUtils.isEmpty(bean.getHeadImg())) {
                Glide.with(context)
                        .load(IP.IP_IMAGE + bean.getHeadImg())
                        .apply(requestOptions)
                        .into(mechanicViewHolder.avatar);
            } else {
                Glide.with(context).clear(mechanicViewHolder.avatar);
            }
            mechanicViewHolder.contacts.setText(bean.getContacts());
            mechanicViewHolder.salary.setText(bean.getSalary());
            // Types 2 and 3 get distinct labels. Any other type leaves the label's current text
            // untouched.
            if (bean.getType() == 2) {
                mechanicViewHolder.typeLabel.setText("机修工");
            } else if (bean.getType() == 3) {
                mechanicViewHolder.typeLabel.setText("补胎工");
            }
            // Uses the same hide-on-empty rule as the truck-driver branch.
            String experience = formatWorkExperience(bean.getWorkExperience());
            if (TextUtils.isEmpty(experience)) {
                mechanicViewHolder.workExperience.setVisibility(View.GONE);
            } else {
                mechanicViewHolder.workExperience.setVisibility(View.VISIBLE);
                mechanicViewHolder.workExperience.setText(experience);
            }
            mechanicViewHolder.updatedTime.setText(TimeUtils.getDateToText(bean.getUpdatedTime() + ""));
            mechanicViewHolder.driveCardType.setText(bean.getDriveCardTypeName());
            mechanicViewHolder.cityName.setText(bean.getCityName());
            // Writes "" for an empty remark so that a recycled row's old remark is cleared.
            if (TextUtils.isEmpty(bean.getRemark())) {
                mechanicViewHolder.remark.setText("");
            } else {
                mechanicViewHolder.remark.setText(bean.getRemark());
            }
        }else{
            // Only view type 3 reaches this branch, so the holder is the footer holder that
            // onCreateViewHolder built for type 3.
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Launches NewRecruitActivity from the stored context. The context must still
                    // be set at tap time.
                    Intent intent = new Intent(getContext(SeekJobThreeTruckAdapter.this), NewRecruitActivity.class);
                    getContext(SeekJobThreeTruckAdapter.this).startActivity(intent);
                }
            });
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 1 and 2 use the truck-specific row layouts. Every other value, in practice 3,
        // inflates the footer layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seekjobthree_truck_1, parent, false);
            return new TruckDriverViewHolder(view);
        } else if (viewType == 2){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seekjobthree_truck_2, parent, false);
            return new MechanicViewHolder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer, parent, false);
            return new FooterViewHolder(view);
        }
    }


    /**
     * Caches the views filled by the type-2 branch of onBindViewHolder, including tv_type_label,
     * which the truck-driver holder lacks.
     */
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
        public MechanicViewHolder(View view) {
            super(view);
            salary = view.findViewById(R.id.salary);
            workExperience = view.findViewById(R.id.work_experience);
            driveCardType = view.findViewById(R.id.tv_drive_card_name);
            typeLabel = view.findViewById(R.id.tv_type_label);
            remark = view.findViewById(R.id.remark);
            updatedTime = view.findViewById(R.id.tv_updated_time);
            TextView trucks = view.findViewById(R.id.tv_trucks);
            contacts = view.findViewById(R.id.contacts);
            cityName = view.findViewById(R.id.tv_cityname);
            avatar = view.findViewById(R.id.iv_head_icon);
        }

    }

    /**
     * Caches the views filled by the type-1 branch, including tv_trucks for the truck-type text.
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
            salary = view.findViewById(R.id.salary);
            workExperience = view.findViewById(R.id.work_experience);
            driveCardType = view.findViewById(R.id.tv_drive_card_name);
            remark = view.findViewById(R.id.remark);
            updatedTime = view.findViewById(R.id.tv_updated_time);
            truckTypes = view.findViewById(R.id.tv_trucks);
            contacts = view.findViewById(R.id.contacts);
            cityName = view.findViewById(R.id.tv_cityname);
            avatar = view.findViewById(R.id.iv_head_icon);
        }
    }

    /**
     * Holds no child views, because the footer only needs a click handler on its root view.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Maps the experience value 0 to 5 to display text, for example 5 gives "5年以上".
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
        // Values without a case, such as 6 or -1, return "", which the bind branches use to hide
        // the field.
        return formatExperience;
    }

    /**
     * Receives the position of a tapped data row, which always indexes items. Footer taps are not
     * reported here.
     */
    public interface TruckJobClickListener{
        void getPostion(int position);
    }
}
