/*
 * Binds a list of recruitment postings into a RecyclerView, one inflated item_recruit_list row per
 * entry. onCreateViewHolder inflates the row and RecruitViewHolder looks up its child views once,
 * then onBindViewHolder fills them from the entry at that position: title, salary, experience,
 * licence type, up to two tag labels, contact, city and a circle-cropped head image. Tapping a row
 * opens the detail screen with the posting id, or a login screen when no "key" value is stored in
 * SharedPreferences. The data list and the activity are public fields that binding and click
 * handling read directly.
 */
package nlwl.com.ui.recruit.adapter;

import android.app.Activity;
import android.content.Intent;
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

import io.rong.imkit.R;

import java.util.List;

import nlwl.com.ui.activity.LoginVisitorActivity;
import nlwl.com.ui.model.RecruitListModel;
import nlwl.com.ui.recruit.activity.RecruitDetailsTwoActivity;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;

public class RecruitListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list for getItemCount and onBindViewHolder; it is kept by reference, so changes made
     * to it elsewhere show only after a RecyclerView notify call.
     */
    public List<RecruitListModel.DataBean.ResultBean> data;

    public interface ListCallback {
    }

    /**
     * Used as the Glide lifecycle owner and as the context for starting screens when a row is
     * clicked.
     */
    public Activity activity;
    public RequestOptions glideOptions;

    public RecruitListAdapter(List<RecruitListModel.DataBean.ResultBean> data, Activity activity, ListCallback callback) {
        this.data = data;
        this.activity = activity;
        // Shared by every row: head images are circle-cropped, and moren2 shows both while loading
        // and when a load fails.
        this.glideOptions = RequestOptions.circleCropTransform().placeholder(R.drawable.moren2).error(R.drawable.moren2);
    }

    @Override
    public int getItemCount() {
        // One row per list entry, with no header or footer rows.
        return data.size();
    }

    /*
    1  司机
    2  修理工
    3  补胎工
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecruitListModel.DataBean.ResultBean resultBean = data.get(position);
        // The title depends on type; for type 1 the first truck type name goes before the driver
        // word, e.g. names [A, B] give "【找】A司机", and with no names the plain driver title is used.
        if (resultBean.getType() == 1) {
            if (resultBean.getTruckTypeNames() != null && resultBean.getTruckTypeNames().size() > 0) {
                ((RecruitViewHolder) holder).titleView.setText("【找】" + resultBean.getTruckTypeNames().get(0) + "司机");
            } else {
                ((RecruitViewHolder) holder).titleView.setText("【找】司机");
            }
        }
        if (resultBean.getType() == 2) {
            ((RecruitViewHolder) holder).titleView.setText("【找】修理工");
        }

        if (resultBean.getType() == 3) {
            ((RecruitViewHolder) holder).titleView.setText("【找】补胎工");
        }
        ((RecruitViewHolder) holder).salaryView.setText(resultBean.getSalary());
        // formatExperience gives "" for any value outside 0..5, and that empty result hides the
        // experience view below.
        String workingName = formatExperience(resultBean.getWorkExperience());

        // Both branches set visibility because rows are recycled, so a view hidden for one entry
        // has to be shown again for a later one.
        if (TextUtils.isEmpty(workingName)) {
            ((RecruitViewHolder) holder).workExperienceView.setVisibility(View.GONE);
        } else {
            ((RecruitViewHolder) holder).workExperienceView.setVisibility(View.VISIBLE);
            ((RecruitViewHolder) holder).workExperienceView.setText(workingName);

        }
        ((RecruitViewHolder) holder).driveCardView.setText(resultBean.getDriveCardTypeName());
        // The two tag slots hold truck type names for type 1 and repair scope names for type 2,
        // and any other type hides both. Only the first two names are shown. INVISIBLE rather than
        // GONE keeps their space in the row.
        if (resultBean.getType()==1) {
            if (resultBean.getTruckTypeNames() != null && resultBean.getTruckTypeNames().size() >= 2) {
                ((RecruitViewHolder) holder).truckTypeView1.setVisibility(View.VISIBLE);
                ((RecruitViewHolder) holder).truckTypeView2.setVisibility(View.VISIBLE);
                ((RecruitViewHolder) holder).truckTypeView1.setText(resultBean.getTruckTypeNames().get(0));
                ((RecruitViewHolder) holder).truckTypeView2.setText(resultBean.getTruckTypeNames().get(1));
            } else if (resultBean.getTruckTypeNames() != null && resultBean.getTruckTypeNames().size() == 1) {
                ((RecruitViewHolder) holder).truckTypeView1.setText(resultBean.getTruckTypeNames().get(0));
                ((RecruitViewHolder) holder).truckTypeView1.setVisibility(View.VISIBLE);
                ((RecruitViewHolder) holder).truckTypeView2.setVisibility(View.INVISIBLE);
            } else {
                ((RecruitViewHolder) holder).truckTypeView1.setVisibility(View.INVISIBLE);
                ((RecruitViewHolder) holder).truckTypeView2.setVisibility(View.INVISIBLE);
            }
        }else if (resultBean.getType()==2){
            // Same rule as for truck names: e.g. three scope names put the first two in tv1 and
            // tv2 and drop the third.
            if (resultBean.getRepairScopeNames() != null && resultBean.getRepairScopeNames().size() >= 2) {
                ((RecruitViewHolder) holder).truckTypeView1.setVisibility(View.VISIBLE);
                ((RecruitViewHolder) holder).truckTypeView2.setVisibility(View.VISIBLE);
                ((RecruitViewHolder) holder).truckTypeView1.setText(resultBean.getRepairScopeNames().get(0));
                ((RecruitViewHolder) holder).truckTypeView2.setText(resultBean.getRepairScopeNames().get(1));
            } else if (resultBean.getRepairScopeNames() != null && resultBean.getRepairScopeNames().size() == 1) {
                ((RecruitViewHolder) holder).truckTypeView1.setText(resultBean.getRepairScopeNames().get(0));
                ((RecruitViewHolder) holder).truckTypeView1.setVisibility(View.VISIBLE);
                ((RecruitViewHolder) holder).truckTypeView2.setVisibility(View.INVISIBLE);
            } else {
                ((RecruitViewHolder) holder).truckTypeView1.setVisibility(View.INVISIBLE);
                ((RecruitViewHolder) holder).truckTypeView2.setVisibility(View.INVISIBLE);
            }
        } else {
            ((RecruitViewHolder) holder).truckTypeView1.setVisibility(View.INVISIBLE);
            ((RecruitViewHolder) holder).truckTypeView2.setVisibility(View.INVISIBLE);
        }
        ((RecruitViewHolder) holder).contactsView.setText(resultBean.getContacts() + "·老板");
        ((RecruitViewHolder) holder).cityView.setText(resultBean.getCityName());


        // The stored path is appended to IP.IP_IMAGE. An empty path skips loading and shows the placeholder.
        if (!TextUtils.isEmpty(resultBean.getHeadImg())) {
            Glide.with(activity).load(IP.IP_IMAGE + resultBean.getHeadImg()).apply(glideOptions).into(((RecruitViewHolder) holder).headImageView);
        } else {
            // Clearing first cancels any pending Glide load started for this recycled view's
            // earlier entry, so that image cannot replace the placeholder after it is set.
            Glide.with(activity).clear(((RecruitViewHolder) holder).headImageView);
            ((RecruitViewHolder) holder).headImageView.setImageResource(R.drawable.moren2);
        }
        // A new listener replaces the old one on every bind, and it captures this entry's
        // resultBean, so a click always uses the entry now bound to the row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty stored "key" is treated as not logged in, and the user is sent to
                // LoginVisitorActivity instead of the details.
                if (TextUtils.isEmpty(SharedPreferencesUtils.getInstances(getActivity(RecruitListAdapter.this)).getString("key"))) {
                    getActivity(RecruitListAdapter.this).startActivity(new Intent(getActivity(RecruitListAdapter.this), LoginVisitorActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(RecruitListAdapter.this), RecruitDetailsTwoActivity.class);
                    // The detail screen gets the posting id under the "id" extra.
                    intent.putExtra("id", resultBean.getId());
                    getActivity(RecruitListAdapter.this).startActivity(intent);
                }
            }
        });

    }

    /**
     * Static accessor for the activity field, which the anonymous click listener calls with the
     * enclosing adapter.
     */
    public static Activity getActivity(RecruitListAdapter adapter) {
        return adapter.activity;
    }

    // 工作经验年限转文字，未知取值返回空串
    public String formatExperience(int experience){
        String work="";
        // Each value from 0 to 5 maps to its own label, e.g. 3 gives "3年", and 5 is the open-ended
        // top label. Any other value, negatives included, matches no case and leaves work at "".
        switch (experience) {
            case 0:
                work = "无经验";
                break;
            case 1:
                work = "1年";
                break;
            case 2:
                work = "2年";
                break;
            case 3:
                work = "3年";
                break;
            case 4:
                work = "4年";
                break;
            case 5:
                work = "5年以上";
                break;
        }
        return  work;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the XML layout params while leaving the
        // RecyclerView to attach the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recruit_list, parent, false);
        return new RecruitViewHolder(v);
    }

    /**
     * Holds the row's views, each found by id once when the holder is created, so binding does no
     * repeated lookups.
     */
    public class RecruitViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView, salaryView, workExperienceView, driveCardView, truckTypeView1, truckTypeView2, contactsView, cityView;
        public ImageView headImageView;

        public RecruitViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            salaryView = itemView.findViewById(R.id.tv_price);
            contactsView = itemView.findViewById(R.id.tv_name);
            // driveCardView shows the licence type name, and tv1 and tv2 hold the truck or
            // repair-scope tags.
            driveCardView = itemView.findViewById(R.id.rv_driver_type);
            truckTypeView1 = itemView.findViewById(R.id.tv1);
            truckTypeView2 = itemView.findViewById(R.id.tv2);
            workExperienceView = itemView.findViewById(R.id.tv_experience);
            cityView = itemView.findViewById(R.id.tv_address);
            headImageView = itemView.findViewById(R.id.iv_head);
        }
    }

}
