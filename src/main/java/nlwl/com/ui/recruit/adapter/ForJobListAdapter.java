/*
 * Binds job-seeker entries (ForjobListModel.DataBean.ResultBean) to item_forjob rows. Each row
 * gets a title chosen by the entry's type, salary, an optional experience label, the drive card
 * type name, up to two tags, contact, city and a round head image loaded through Glide. A tap
 * checks the stored "key" preference: when it is empty LoginVisitorActivity starts, otherwise
 * ForjobDetailsTwoActivity opens with the entry's id. The activity passed in serves both as the
 * Glide context and as the starter of these screens.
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
import nlwl.com.ui.model.ForjobListModel;
import nlwl.com.ui.recruit.activity.ForjobDetailsTwoActivity;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;

//弃用
@Deprecated
public class ForJobListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for Glide requests and for starting activities when a row is tapped.
     */
    public Activity activity;
    public List<ForjobListModel.DataBean.ResultBean> jobs;
    /**
     * Circle-cropped head image with service_head_default as placeholder and error image, applied
     * to every head load in onBindViewHolder.
     */
    public RequestOptions glideOptions;

    public ForJobListAdapter(List<ForjobListModel.DataBean.ResultBean> jobs, Activity activity, ForJobCallback callback) {
        this.jobs = jobs;
        this.activity = activity;
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.service_default_head)
                .error(R.mipmap.service_default_head);
        glideOptions = RequestOptions.circleCropTransform()
                .placeholder(R.mipmap.service_head_default)
                .error(R.mipmap.service_head_default);
    }

    @Override
    public int getItemCount() {
        return jobs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // model is captured by the click listener below, so each row opens the entry it was bound
        // to.
        ForjobListModel.DataBean.ResultBean model = jobs.get(position);
        // Types 1, 2 and 3 each get their own title. Type 1 puts the first truck type name in
        // front when the list has any, e.g. names [X, Y] give a title starting with X.
        if (model.getType() == 1) {
            if (model.getTruckTypeNames() != null && model.getTruckTypeNames().size() > 0) {
                ((JobViewHolder) holder).titleView.setText(model.getTruckTypeNames().get(0) + "司机【找活】");
            } else {
                ((JobViewHolder) holder).titleView.setText("司机【找活】");

            }

        }
        if (model.getType() == 2) {
            ((JobViewHolder) holder).titleView.setText("修理工【找活】");
        }
        if (model.getType() == 3) {
            ((JobViewHolder) holder).titleView.setText("补胎工【找活】");
        }
        ((JobViewHolder) holder).salaryView.setText(model.getSalary());
        // formatExperience returns an empty string for any value outside 0 to 5, which hides the
        // view; e.g. 7 hides it, while 0 shows the case-0 label.
        String experienceText = formatExperience(model.getWorkExperience());
        if (TextUtils.isEmpty(experienceText)) {
            ((JobViewHolder) holder).experienceView.setVisibility(View.GONE);
        } else {
            ((JobViewHolder) holder).experienceView.setVisibility(View.VISIBLE);
            ((JobViewHolder) holder).experienceView.setText(experienceText);
        }
        ((JobViewHolder) holder).driveCardView.setText(model.getDriveCardTypeName());

        //标签设置
        if (model.getType() == 1) {
            // Type 1 uses truck type names and shows at most the first two. INVISIBLE rather than
            // GONE keeps the row layout the same for zero, one or two tags; e.g. one name fills
            // the first tag and hides the second.
            if (model.getTruckTypeNames() != null && model.getTruckTypeNames().size() >= 2) {
                ((JobViewHolder) holder).firstTagView.setVisibility(View.VISIBLE);
                ((JobViewHolder) holder).secondTagView.setVisibility(View.VISIBLE);
                ((JobViewHolder) holder).firstTagView.setText(model.getTruckTypeNames().get(0));
                ((JobViewHolder) holder).secondTagView.setText(model.getTruckTypeNames().get(1));
            } else if (model.getTruckTypeNames() != null && model.getTruckTypeNames().size() == 1) {
                ((JobViewHolder) holder).firstTagView.setText(model.getTruckTypeNames().get(0));
                ((JobViewHolder) holder).firstTagView.setVisibility(View.VISIBLE);
                ((JobViewHolder) holder).secondTagView.setVisibility(View.INVISIBLE);
            } else {
                ((JobViewHolder) holder).firstTagView.setVisibility(View.INVISIBLE);
                ((JobViewHolder) holder).secondTagView.setVisibility(View.INVISIBLE);
            }
        } else if (model.getType() == 2) {
            // Same two-tag rule as type 1, fed by repair scope names.
            if (model.getRepairScopeNames() != null && model.getRepairScopeNames().size() >= 2) {
                ((JobViewHolder) holder).firstTagView.setVisibility(View.VISIBLE);
                ((JobViewHolder) holder).secondTagView.setVisibility(View.VISIBLE);
                ((JobViewHolder) holder).firstTagView.setText(model.getRepairScopeNames().get(0));
                ((JobViewHolder) holder).secondTagView.setText(model.getRepairScopeNames().get(1));
            } else if (model.getRepairScopeNames() != null && model.getRepairScopeNames().size() == 1) {
                ((JobViewHolder) holder).firstTagView.setText(model.getRepairScopeNames().get(0));
                ((JobViewHolder) holder).firstTagView.setVisibility(View.VISIBLE);
                ((JobViewHolder) holder).secondTagView.setVisibility(View.INVISIBLE);
            } else {
                ((JobViewHolder) holder).firstTagView.setVisibility(View.INVISIBLE);
                ((JobViewHolder) holder).secondTagView.setVisibility(View.INVISIBLE);
            }
        } else {
            ((JobViewHolder) holder).firstTagView.setVisibility(View.INVISIBLE);
            ((JobViewHolder) holder).secondTagView.setVisibility(View.INVISIBLE);
        }

        ((JobViewHolder) holder).contactsView.setText(model.getContacts());
        ((JobViewHolder) holder).cityView.setText(model.getCityName());
        // The stored image path is appended to IP.IP_IMAGE to form the URL.
        if (!TextUtils.isEmpty(model.getHeadImg())) {
            Glide.with(activity)
                    .load(IP.IP_IMAGE + model.getHeadImg())
                    .apply(glideOptions)
                    .into(((JobViewHolder) holder).imageView);
        } else {
            // Clearing first cancels any load still running for this recycled ImageView, so an
            // earlier row's image can't land on it after the default is set.
            Glide.with(activity).clear(((JobViewHolder) holder).imageView);
            ((JobViewHolder) holder).imageView.setImageResource(R.mipmap.service_head_default);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked on each tap, not at bind time, so a key saved after the list was shown
                // takes effect.
                if (TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("key"))) {
                    activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                } else {
                    Intent intent = new Intent(activity, ForjobDetailsTwoActivity.class);
                    // The details screen receives the entry id under the extra "id".
                    intent.putExtra("id", model.getId());
                    activity.startActivity(intent);
                }
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only one view type exists, so every row uses item_forjob.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_forjob, parent, false);
        return new JobViewHolder(view);
    }

    /**
     * Holds the item_forjob views, looked up once per inflated row.
     */
    public class JobViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView salaryView;
        public TextView contactsView;
        public TextView driveCardView;
        public TextView cityView;
        public TextView firstTagView;
        public TextView secondTagView;
        public TextView experienceView;
        public ImageView imageView;

        public JobViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            salaryView = itemView.findViewById(R.id.tv_salary);
            contactsView = itemView.findViewById(R.id.tv_contacts);
            driveCardView = itemView.findViewById(R.id.tv_driveCard);
            firstTagView = itemView.findViewById(R.id.tv_first_tag);
            secondTagView = itemView.findViewById(R.id.tv_second_tag);
            experienceView = itemView.findViewById(R.id.tv_experience);
            cityView = itemView.findViewById(R.id.tv_city);
            imageView = itemView.findViewById(R.id.image_icon);
        }
    }

    /**
     * Maps a work-experience count to a label. Values 0 through 5 each have their own text, and
     * any other value falls through the switch and yields an empty string.
     */
    public String formatExperience(int workExperience) {
        String label = "";
        switch (workExperience) {
            case 0:
                label = "无经验";
                break;
            case 1:
                label = "1年";
                break;
            case 2:
                label = "2年";
                break;
            case 3:
                label = "3年";
                break;
            case 4:
                label = "4年";
                break;
            case 5:
                label = "5年以上";
                break;
        }
        return label;
    }

    public interface ForJobCallback {

    }
}
