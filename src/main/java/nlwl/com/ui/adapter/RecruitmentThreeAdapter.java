package nlwl.com.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nlwl.com.ui.model.ForjobListModel;

/**
 * Shows recruitment rows in four layouts keyed by view type: 1 extended, 2 compact, 3 detailed,
 * and any other value plain.
 */
public class RecruitmentThreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ForjobListModel.DataBean.ResultBean> items;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // These type-to-layout branches must stay in step with getItemViewType, since each
            // type picks one holder class.
            if(viewType==1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131559348,parent,false);

                return new ExtendedRecruitmentHolder(view);
            }else if(viewType==2){
                View view = LayoutInflater.from(parent.getContext()).inflate(2131559352,parent,false);
                return new CompactRecruitmentHolder(view);
            }else if(viewType==3){
                View view = LayoutInflater.from(parent.getContext()).inflate(2131559350,parent,false);
                return new DetailedRecruitmentHolder(view);
            }else{
                View view = LayoutInflater.from(parent.getContext()).inflate(2131559354,parent,false);
                return new PlainRecruitmentHolder(view);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Items matching "1" or "3" both give type 3, "2" gives type 2, and everything else
            // gives 4, which onCreateViewHolder sends to the plain layout.
            if(items.get(position).equals("1")) {
                return 3;
            }else if(items.get(position).equals("2")) {
                return 2;
            }
            else if(items.get(position).equals("3")) {
                return 3;
            }else{
                return 4;
            }
        }

    @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            // The type is recomputed from the position so the holder cast matches the class
            // onCreateViewHolder built for that same type.
            int viewType = getItemViewType(position);
            if (viewType == 1) {
                ExtendedRecruitmentHolder examHolder = (ExtendedRecruitmentHolder) holder;

            } else if (viewType == 2) {

            }
        }




        @Override
        public int getItemCount() {
            // items must be set before the list is laid out, because its size is the row count.
            return items.size();
        }


    // 自定义ViewHolder
    public class ExtendedRecruitmentHolder extends RecyclerView.ViewHolder {

        /**
         * The extended and detailed layouts share ids and hold two need-number/need-job pairs. The
         * compact and plain layouts hold one pair and use other ids for status and supply.
         */
        public ExtendedRecruitmentHolder(@NonNull View itemView) {
            super(itemView);
            TextView recuitionAddress=itemView.findViewById(2131364795);
            TextView recuitionMoney=itemView.findViewById(2131364436);
            TextView jobName=itemView.findViewById(2131363925);
            TextView status=itemView.findViewById(2131364715);
            TextView supply=itemView.findViewById(2131364308);
            TextView needNumber1=itemView.findViewById(2131364203);
            TextView needJob1=itemView.findViewById(2131364204);
            TextView needNumber2=itemView.findViewById(2131364205);
            TextView needJob2=itemView.findViewById(2131364206);
            TextView meng=itemView.findViewById(2131364921);
           TextView companyName=itemView.findViewById(2131364223);
            ImageView jobHead=itemView.findViewById(2131362691);
        }
    }
    // 自定义ViewHolder
    public class CompactRecruitmentHolder extends RecyclerView.ViewHolder {

        public CompactRecruitmentHolder(@NonNull View itemView) {
            super(itemView);
            TextView recuitionAddress=itemView.findViewById(2131364795);
            TextView recuitionMoney=itemView.findViewById(2131364436);
            TextView jobName=itemView.findViewById(2131363925);
            TextView status=itemView.findViewById(2131364568);
            TextView supply=itemView.findViewById(2131364373);
            TextView needNumber1=itemView.findViewById(2131364437);
            TextView needJob1=itemView.findViewById(2131364691);
            TextView companyName=itemView.findViewById(2131364223);
            ImageView jobHead=itemView.findViewById(2131362691);
        }
    }
    // 自定义ViewHolder
    public class DetailedRecruitmentHolder extends RecyclerView.ViewHolder {

        public DetailedRecruitmentHolder(@NonNull View itemView) {
            super(itemView);
            TextView recuitionAddress=itemView.findViewById(2131364795);
            TextView recuitionMoney=itemView.findViewById(2131364436);
            TextView jobTitle=itemView.findViewById(2131364855);
            TextView status=itemView.findViewById(2131364715);
            TextView supply=itemView.findViewById(2131364308);
            TextView needNumber1=itemView.findViewById(2131364203);
            TextView needJob1=itemView.findViewById(2131364204);
            TextView needNumber2=itemView.findViewById(2131364205);
            TextView needJob2=itemView.findViewById(2131364206);
            TextView meng=itemView.findViewById(2131364921);
            TextView companyName=itemView.findViewById(2131364223);
            ImageView jobHead=itemView.findViewById(2131362691);
        }
    }
    // 自定义ViewHolder
    public class PlainRecruitmentHolder extends RecyclerView.ViewHolder {

        public PlainRecruitmentHolder(@NonNull View itemView) {
            super(itemView);
            TextView recuitionAddress=itemView.findViewById(2131364795);
            TextView recuitionMoney=itemView.findViewById(2131364436);
            TextView jobName=itemView.findViewById(2131363925);
            TextView status=itemView.findViewById(2131364568);
            TextView supply=itemView.findViewById(2131364373);
            TextView needNumber1=itemView.findViewById(2131364437);
            TextView needJob1=itemView.findViewById(2131364691);
            TextView companyName=itemView.findViewById(2131364223);
            ImageView jobHead=itemView.findViewById(2131362691);
        }
    }


}
