/*
 * Turns a list of job-post results into RecyclerView rows, each drawn with one of four row
 * layouts. getItemViewType maps each post's type to a view type, onCreateViewHolder inflates the
 * layout for that view type and wraps it in the matching holder class, and onBindViewHolder works
 * the view type out again from the position. items is a public field that no constructor or setter
 * here assigns, so it must be set before the RecyclerView asks for a count or a view type, or
 * items.size() and items.get() throw.
 */
package nlwl.com.ui.adapter;

import nlwl.com.ui.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nlwl.com.ui.model.ForjobListModel;

public class RecruitmentThreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Posts in display order, one row per element, read by position in getItemViewType and
     * getItemCount.
     */
    public List<ForjobListModel.DataBean.ResultBean> items;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each view type selects its own layout and holder; every layout is inflated with
            // attachToRoot false so that RecyclerView attaches the row itself.
            if(viewType==1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recruit_three,parent,false);

                return new ExtendedRecruitmentHolder(view);
            }else if(viewType==2){
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recruitment_three,parent,false);
                return new CompactRecruitmentHolder(view);
            }else if(viewType==3){
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recruit_three_2,parent,false);
                return new DetailedRecruitmentHolder(view);
            }else{
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recruitment_three_2,parent,false);
                return new PlainRecruitmentHolder(view);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Posts of type 1 or 3 both give view type 3, type 2 gives 2, and everything else
            // gives 4, which onCreateViewHolder sends to the plain layout.
            if(items.get(position).getType()==1) {
                return 3;
            }else if(items.get(position).getType()==2) {
                return 2;
            }
            else if(items.get(position).getType()==3) {
                return 3;
            }else{
                return 4;
            }
        }

    @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            // The view type is derived from the item again rather than read from the holder, so it
            // agrees with the holder's class only while the post at this position keeps the type
            // it had when the holder was created.
            int viewType = getItemViewType(position);
            if (viewType == 1) {
                ExtendedRecruitmentHolder examHolder = (ExtendedRecruitmentHolder) holder;

            } else if (viewType == 2) {

            }
        }




        @Override
        public int getItemCount() {
            // One row for every post, with no header or footer rows.
            return items.size();
        }


    // 自定义ViewHolder
    public class ExtendedRecruitmentHolder extends RecyclerView.ViewHolder {

        /**
         * Looks up the views of item_recruit_three by id, including the two need_number and
         * need_job pairs; the references are kept only in constructor locals.
         */
        public ExtendedRecruitmentHolder(@NonNull View itemView) {
            super(itemView);
            TextView recuitionAddress=itemView.findViewById(R.id.tv_price);
            TextView recuitionMoney=itemView.findViewById(R.id.tv_experience);
            TextView jobName=itemView.findViewById(R.id.rv_driver_type);
            TextView status=itemView.findViewById(R.id.tv_number);
            TextView supply=itemView.findViewById(R.id.tv_car_type);
            TextView needNumber1=itemView.findViewById(R.id.need_number1);
            TextView needJob1=itemView.findViewById(R.id.need_job1);
            TextView needNumber2=itemView.findViewById(R.id.need_number2);
            TextView needJob2=itemView.findViewById(R.id.need_job2);
            TextView meng=itemView.findViewById(R.id.tv_shop_name);
           TextView companyName=itemView.findViewById(R.id.tv_address);
            ImageView jobHead=itemView.findViewById(R.id.iv_head);
        }
    }
    // 自定义ViewHolder
    public class CompactRecruitmentHolder extends RecyclerView.ViewHolder {

        /**
         * Reads a single needNumber and needJob pair, from tv_explain and tv_name, and takes
         * status and supply from the status and tv_date ids of item_recruitment_three.
         */
        public CompactRecruitmentHolder(@NonNull View itemView) {
            super(itemView);
            TextView recuitionAddress=itemView.findViewById(R.id.tv_price);
            TextView recuitionMoney=itemView.findViewById(R.id.tv_experience);
            TextView jobName=itemView.findViewById(R.id.rv_driver_type);
            TextView status=itemView.findViewById(R.id.status);
            TextView supply=itemView.findViewById(R.id.tv_date);
            TextView needNumber1=itemView.findViewById(R.id.tv_explain);
            TextView needJob1=itemView.findViewById(R.id.tv_name);
            TextView companyName=itemView.findViewById(R.id.tv_address);
            ImageView jobHead=itemView.findViewById(R.id.iv_head);
        }
    }
    // 自定义ViewHolder
    public class DetailedRecruitmentHolder extends RecyclerView.ViewHolder {

        /**
         * Differs from ExtendedRecruitmentHolder only in reading job_title where that holder reads
         * rv_driver_type. It backs view type 3, which posts of type 1 and type 3 both get.
         */
        public DetailedRecruitmentHolder(@NonNull View itemView) {
            super(itemView);
            TextView recuitionAddress=itemView.findViewById(R.id.tv_price);
            TextView recuitionMoney=itemView.findViewById(R.id.tv_experience);
            TextView jobTitle=itemView.findViewById(R.id.job_title);
            TextView status=itemView.findViewById(R.id.tv_number);
            TextView supply=itemView.findViewById(R.id.tv_car_type);
            TextView needNumber1=itemView.findViewById(R.id.need_number1);
            TextView needJob1=itemView.findViewById(R.id.need_job1);
            TextView needNumber2=itemView.findViewById(R.id.need_number2);
            TextView needJob2=itemView.findViewById(R.id.need_job2);
            TextView meng=itemView.findViewById(R.id.tv_shop_name);
            TextView companyName=itemView.findViewById(R.id.tv_address);
            ImageView jobHead=itemView.findViewById(R.id.iv_head);
        }
    }
    // 自定义ViewHolder
    public class PlainRecruitmentHolder extends RecyclerView.ViewHolder {

        /**
         * Uses the same ids as CompactRecruitmentHolder but is built from item_recruitment_three_2
         * for view type 4.
         */
        public PlainRecruitmentHolder(@NonNull View itemView) {
            super(itemView);
            TextView recuitionAddress=itemView.findViewById(R.id.tv_price);
            TextView recuitionMoney=itemView.findViewById(R.id.tv_experience);
            TextView jobName=itemView.findViewById(R.id.rv_driver_type);
            TextView status=itemView.findViewById(R.id.status);
            TextView supply=itemView.findViewById(R.id.tv_date);
            TextView needNumber1=itemView.findViewById(R.id.tv_explain);
            TextView needJob1=itemView.findViewById(R.id.tv_name);
            TextView companyName=itemView.findViewById(R.id.tv_address);
            ImageView jobHead=itemView.findViewById(R.id.iv_head);
        }
    }


}
