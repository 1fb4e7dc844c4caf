/*
 * Binds a RecyclerView list of collected recruitment entries and picks one of four row layouts per
 * entry from its number and type fields. getItemViewType chooses the layout code,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder works out the code again
 * to cast the holder and fill its views. Public fields are set from outside and read on every
 * bind: the entry list, the Glide options, the activity, a row width and the edit flag. In edit
 * mode each row shows a check view that toggles the entry's delete flag and rebinds the whole
 * list. Outside edit mode, a row tap is reported to OnPositionClickListener.
 */
package nlwl.com.ui.recruit.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.model.MyCollectionThreeModel;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.TimeUtils;

public class RecruitmentCollectThreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Glide request options applied to every avatar load in all four layouts; the caller sets them
     * before binding.
     */
    public RequestOptions options;

    /**
     * Entries bound by position. The list may be null, which gives no rows. Taps on a check view
     * change the entries' delete flags in place.
     */
    public List<MyCollectionThreeModel.DataBean.ResultBean> list;
    /**
     * Used as the Glide context for every avatar load.
     */
    public FragmentActivity activity;
    /**
     * Row width applied to each holder's content layout; zero or less keeps whatever width the
     * params already carry.
     */
    public int width;


    //页面是否可编辑状态
    public boolean isEdit;

    /**
     * Receives the tapped position, but only while isEditable() is false; if it stays null, row
     * taps do nothing.
     */
    public OnPositionClickListener onPositionClickListener;

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than throwing.
        return list == null ? 0 : list.size();
    }

    /**
     * Codes 1 and 2 are used when number is above zero (type 1 versus any other type). Codes 3 and
     * 4 are used when number is zero or below (type 1 versus any other type). For example, number
     * 3 with type 2 gives 2, and number 0 with type 3 gives 4. These codes must match the branches
     * of onCreateViewHolder and onBindViewHolder.
     */
    @Override
    public int getItemViewType(int position) {

        //卡片样式
        if (list.get(position).getNumber() > 0 && list.get(position).getType() == 1){
            return 1;
        }

        //其他卡片样式
        else if (list.get(position).getNumber() > 0 && list.get(position).getType() != 1){
            return 2;
        }

        //紧凑样式  司机
        else if (list.get(position).getNumber() <= 0 && list.get(position).getType() == 1){
            return 3;
        }
        //紧凑样式  非司机
        else {
            return 4;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        MyCollectionThreeModel.DataBean.ResultBean item = list.get(position);

        // The code is computed again here and must agree with the one used to create the holder,
        // because each branch casts the holder to one specific class.
        if (getItemViewType(position) == 1){
            //主卡片
            CollectCardViewHolder viewHolder = (CollectCardViewHolder) holder;

            // Taps are forwarded only when not editing, and the position passed on is the one
            // captured at this bind.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPositionClickListener != null && !isEditable()){
                        onPositionClickListener.getPostion(position);
                    }
                }
            });

            //薪资
            viewHolder.salaryView.setText(item.getSalary());

            //编辑状态显示还是隐藏  单选框选择状态
            if (isEditable()){
                viewHolder.checkView.setVisibility(View.VISIBLE);
            }else {
                viewHolder.checkView.setVisibility(View.GONE);
            }

            //选择单选框的样式
            if (item.isDelete()){
                viewHolder.checkView.setBackgroundResource(R.drawable.collection_no_check);
            }else {
                viewHolder.checkView.setBackgroundResource(R.drawable.collection_check);
            }

            //工作经验
            String text = getWorkExperienceText(item.getWorkExperience());
            if (TextUtils.isEmpty(text)){
                viewHolder.experienceView.setVisibility(View.GONE);
            }else {
                viewHolder.experienceView.setVisibility(View.VISIBLE);
                viewHolder.experienceView.setText(text);
            }

            //本
            viewHolder.driveCardView.setText(item.getDriveCardTypeName());
            //数量
            viewHolder.numberView.setText(item.getNumber()+"");
            //车型
            if (item.getTruckTypeNames() != null && item.getTruckTypeNames().size() > 0){
                String s = "";
                for (int i = 0; i < item.getTruckTypeNames().size(); i++){
                    if (TextUtils.isEmpty(s)){
                        s = item.getTruckTypeNames().get(i);
                    }else {
                        s = s + "、" +item.getTruckTypeNames().get(i);
                    }
                }
                viewHolder.truckTypeView.setText(s);
            }else {
                viewHolder.truckTypeView.setText("");
            }

            //头像
            if (!TextUtils.isEmpty(item.getHeadImg())){
                // Loads IP.IP_IMAGE plus the stored path. An empty path clears the image instead.
                Glide.with(activity)
                        .load(IP.IP_IMAGE+item.getHeadImg())
                        .apply(options)
                        .into(viewHolder.headView);
            }else {
                // The pending Glide request is cleared before the drawable is dropped, so an
                // earlier load cannot land in this recycled view afterwards.
                Glide.with(activity).clear(viewHolder.headView);
                viewHolder.headView.setImageDrawable(null);
            }

            //发布人
            if (!TextUtils.isEmpty(item.getCompanyName())){
                viewHolder.publisherView.setText(item.getCompanyName());
            }else {
                viewHolder.publisherView.setText(item.getContacts());
            }

            //城市
            viewHolder.cityView.setText(item.getCityName());
            //时间
            viewHolder.timeView.setText(TimeUtils.getDateToText(item.getCreatedTime()+""));

            //标签
            viewHolder.tagOneView.setVisibility(View.INVISIBLE);
            viewHolder.tagTwoView.setVisibility(View.INVISIBLE);
            viewHolder.tagThreeView.setVisibility(View.INVISIBLE);
            viewHolder.tagFourView.setVisibility(View.INVISIBLE);

            // s counts labels with checked == 1 and picks the slot, filled in list order. With
            // checked flags [1,0,1,1,1,1], slots one to four get labels 0, 2, 3 and 4, and label 5
            // is not shown.
            int s = 0;
            for (int i = 0; i < item.getWelfareLabels().size(); i++){
                if (item.getWelfareLabels().get(i).getChecked() == 1){

                    if (s == 0){
                        viewHolder.tagOneView.setVisibility(View.VISIBLE);
                        viewHolder.tagOneView.setText(item.getWelfareLabels().get(i).getName());
                    }
                    if (s == 1){
                        viewHolder.tagTwoView.setVisibility(View.VISIBLE);
                        viewHolder.tagTwoView.setText(item.getWelfareLabels().get(i).getName());
                    }
                    if (s == 2){
                        viewHolder.tagThreeView.setVisibility(View.VISIBLE);
                        viewHolder.tagThreeView.setText(item.getWelfareLabels().get(i).getName());
                    }
                    if (s == 3){
                        viewHolder.tagFourView.setVisibility(View.VISIBLE);
                        viewHolder.tagFourView.setText(item.getWelfareLabels().get(i).getName());
                    }
                    s++;
                }

            }

            //选中状态
            viewHolder.checkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    list.get(position).setDelete(!list.get(position).isDelete());
                    notifyDataSetChanged();
                }
            });

            //设置宽度
            if (width > 0){
                ViewGroup.LayoutParams layoutParams = viewHolder.contentLayout.getLayoutParams();
                layoutParams.width = width;
                viewHolder.contentLayout.setLayoutParams(layoutParams);
            }

        }else if (getItemViewType(position) == 2){

            //其他卡片样式
            CollectCardAltViewHolder viewHolder = (CollectCardAltViewHolder) holder;

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPositionClickListener != null && !isEditable()){
                        onPositionClickListener.getPostion(position);
                    }
                }
            });

            //工资
            viewHolder.salaryView.setText(item.getSalary());

            //编辑状态显示还是隐藏  单选框选择状态
            if (isEditable()){
                viewHolder.checkView.setVisibility(View.VISIBLE);
            }else {
                viewHolder.checkView.setVisibility(View.GONE);
            }

            //选择单选框的样式
            if (item.isDelete()){
                viewHolder.checkView.setBackgroundResource(R.drawable.collection_no_check);
            }else {
                viewHolder.checkView.setBackgroundResource(R.drawable.collection_check);
            }

            //工作经验
            String text = getWorkExperienceText(item.getWorkExperience());
            if (TextUtils.isEmpty(text)){
                viewHolder.experienceView.setVisibility(View.GONE);
            }else {
                viewHolder.experienceView.setVisibility(View.VISIBLE);
                viewHolder.experienceView.setText(text);
            }

            viewHolder.timeView.setText(TimeUtils.getDateToText(item.getCreatedTime()+""));

            //本
            viewHolder.driveCardView.setText(item.getDriveCardTypeName());
            //数量
            viewHolder.numberView.setText(item.getNumber()+"");
            //标签
            if (item.getType() == 2){
                viewHolder.jobTypeView.setText("机修工");
            }else {
                viewHolder.jobTypeView.setText("补胎工");
            }

            //头像
            if (!TextUtils.isEmpty(item.getHeadImg())){
                Glide.with(activity)
                        .load(IP.IP_IMAGE+item.getHeadImg())
                        .apply(options)
                        .into(viewHolder.headView);
            }

            //发布人
            if (!TextUtils.isEmpty(item.getCompanyName())){
                viewHolder.publisherView.setText(item.getCompanyName());
            }else {
                viewHolder.publisherView.setText(item.getContacts());
            }
            //城市
            viewHolder.cityView.setText(item.getCityName());

            //福利标签
            viewHolder.tagOneView.setVisibility(View.INVISIBLE);
            viewHolder.tagTwoView.setVisibility(View.INVISIBLE);
            viewHolder.tagThreeView.setVisibility(View.INVISIBLE);
            viewHolder.tagFourView.setVisibility(View.INVISIBLE);

            int s = 0;
            for (int i = 0; i < item.getWelfareLabels().size(); i++){
                if (item.getWelfareLabels().get(i).getChecked() == 1){

                    if (s == 0){
                        viewHolder.tagOneView.setVisibility(View.VISIBLE);
                        viewHolder.tagOneView.setText(item.getWelfareLabels().get(i).getName());
                    }
                    if (s == 1){
                        viewHolder.tagTwoView.setVisibility(View.VISIBLE);
                        viewHolder.tagTwoView.setText(item.getWelfareLabels().get(i).getName());
                    }
                    if (s == 2){
                        viewHolder.tagThreeView.setVisibility(View.VISIBLE);
                        viewHolder.tagThreeView.setText(item.getWelfareLabels().get(i).getName());
                    }
                    if (s == 3){
                        viewHolder.tagFourView.setVisibility(View.VISIBLE);
                        viewHolder.tagFourView.setText(item.getWelfareLabels().get(i).getName());
                    }
                    s++;
                }

            }

            //选中状态
            viewHolder.checkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    list.get(position).setDelete(!list.get(position).isDelete());
                    notifyDataSetChanged();
                }
            });

            //设置宽度
            if (width > 0){
                ViewGroup.LayoutParams layoutParams = viewHolder.contentLayout.getLayoutParams();
                layoutParams.width = width;
                viewHolder.contentLayout.setLayoutParams(layoutParams);
            }



        }else if (getItemViewType(position) == 3){
            //紧凑样式  司机
            CollectCompactViewHolder viewHolder = (CollectCompactViewHolder) holder;
            //头像
            if (!TextUtils.isEmpty(item.getHeadImg())){
                Glide.with(activity)
                        .load(IP.IP_IMAGE+item.getHeadImg())
                        .apply(options)
                        .into(viewHolder.headView);
            }
            //昵称
            viewHolder.nameView.setText(item.getContacts());
            //薪资
            viewHolder.salaryView.setText(item.getSalary());

            //标签  车型等
            if (item.getType() == 1){
                //司机类型  后面+司机   其他类型不用
                if (item.getTruckTypeNames() != null && item.getTruckTypeNames().size() > 0){
                    viewHolder.jobTitleView.setText(item.getTruckTypeNames().get(0)+"司机");
                }else {
                    viewHolder.jobTitleView.setText("");
                }
            }

            //工作经验
            String text = getWorkExperienceText(item.getWorkExperience());
            if (TextUtils.isEmpty(text)){
                viewHolder.experienceView.setVisibility(View.GONE);
            }else {
                viewHolder.experienceView.setVisibility(View.VISIBLE);
                viewHolder.experienceView.setText(text);
            }

            //更新时间
            viewHolder.timeView.setText(TimeUtils.getDateToText(item.getUpdatedTime()+""));

            //本
            viewHolder.driveCardView.setText(item.getDriveCardTypeName());

            //城市
            viewHolder.cityView.setText(item.getCityName());

            //个人介绍
            if (TextUtils.isEmpty(item.getRemark())){
                viewHolder.remarkView.setText("");
            }else {
                viewHolder.remarkView.setText(item.getRemark());
            }

            // Edit-mode visibility, check drawable and toggle work as in the card layouts.
            if (isEditable()){
                viewHolder.checkView.setVisibility(View.VISIBLE);
            }else {
                viewHolder.checkView.setVisibility(View.GONE);
            }

            if (item.isDelete()){
                viewHolder.checkView.setBackgroundResource(R.drawable.collection_no_check);
            }else {
                viewHolder.checkView.setBackgroundResource(R.drawable.collection_check);
            }

            viewHolder.checkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    list.get(position).setDelete(!list.get(position).isDelete());
                    notifyDataSetChanged();
                }
            });


            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPositionClickListener != null && !isEditable()){
                        onPositionClickListener.getPostion(position);
                    }
                }
            });

            //设置宽度
            if (width > 0){
                ViewGroup.LayoutParams layoutParams = viewHolder.contentLayout.getLayoutParams();
                layoutParams.width = width;
                viewHolder.contentLayout.setLayoutParams(layoutParams);
            }

        }else {
            //紧凑样式  非司机
            CollectFallbackViewHolder viewHolder = (CollectFallbackViewHolder) holder;

            //头像
            if (!TextUtils.isEmpty(item.getHeadImg())){
                Glide.with(activity)
                        .load(IP.IP_IMAGE+item.getHeadImg())
                        .apply(options)
                        .into(viewHolder.headView);
            }
            //昵称
            viewHolder.nameView.setText(item.getContacts());
            //薪资
            viewHolder.salaryView.setText(item.getSalary());

            //标签  工种
            if (item.getType() == 2){
                viewHolder.jobTypeView.setText("机修工");
            }
            if (item.getType() == 3){
                viewHolder.jobTypeView.setText("补胎工");
            }

            //工作经验
            String text = getWorkExperienceText(item.getWorkExperience());
            if (TextUtils.isEmpty(text)){
                viewHolder.experienceView.setVisibility(View.GONE);
            }else {
                viewHolder.experienceView.setVisibility(View.VISIBLE);
                viewHolder.experienceView.setText(text);
            }

            //更新时间
            viewHolder.timeView.setText(TimeUtils.getDateToText(item.getUpdatedTime()+""));

            //本
            viewHolder.driveCardView.setText(item.getDriveCardTypeName());

            //城市
            viewHolder.cityView.setText(item.getCityName());

            //个人介绍
            if (TextUtils.isEmpty(item.getRemark())){
                viewHolder.remarkView.setText("");
            }else {
                viewHolder.remarkView.setText(item.getRemark());
            }

            if (isEditable()){
                viewHolder.checkView.setVisibility(View.VISIBLE);
            }else {
                viewHolder.checkView.setVisibility(View.GONE);
            }

            if (item.isDelete()){
                viewHolder.checkView.setBackgroundResource(R.drawable.collection_no_check);
            }else {
                viewHolder.checkView.setBackgroundResource(R.drawable.collection_check);
            }

            viewHolder.checkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    list.get(position).setDelete(!list.get(position).isDelete());
                    notifyDataSetChanged();
                }
            });


            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPositionClickListener != null && !isEditable()){
                        onPositionClickListener.getPostion(position);
                    }
                }
            });

            //设置宽度
            if (width > 0){
                ViewGroup.LayoutParams layoutParams = viewHolder.contentLayout.getLayoutParams();
                layoutParams.width = width;
                viewHolder.contentLayout.setLayoutParams(layoutParams);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Codes are checked in the order 1, 3, 2; any other code, including 4, falls to the
        // compact non-driver layout. Rows are inflated with attachToRoot false because
        // RecyclerView attaches them itself.
        if (viewType == 1){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recruitment_collect_list, parent, false);
            return new CollectCardViewHolder(v);
        }else if (viewType == 3){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection_recruitment_driver, parent, false);
            return new CollectCompactViewHolder(v);
        }else if (viewType == 2){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recruitment_collect_card, parent, false);
            return new CollectCardAltViewHolder(v);
        }else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection_recruitment_adapter_layout, parent, false);
            return new CollectFallbackViewHolder(v);
        }
    }


    //主卡片
    public class CollectCardViewHolder extends RecyclerView.ViewHolder{

        /**
         * Views of layout 1 are looked up once in the constructor, so each bind only sets values.
         */
        public TextView salaryView, experienceView, driveCardView, numberView, truckTypeView, tagOneView, tagTwoView, tagThreeView, tagFourView, publisherView, cityView, timeView;
        public ImageView headView, checkView;
        public LinearLayout contentLayout;

        public CollectCardViewHolder(View itemView) {
            super(itemView);

            salaryView = itemView.findViewById(R.id.item_recruitment_collection_money);
            experienceView = itemView.findViewById(R.id.item_recruitment_collection_experience);
            driveCardView = itemView.findViewById(R.id.item_recruitment_collection_edu);
            numberView = itemView.findViewById(R.id.item_recruitment_collection_ren);
            truckTypeView = itemView.findViewById(R.id.item_recruitment_collection_position);
            tagOneView = itemView.findViewById(R.id.item_recruitment_collection_tag_one);
            tagTwoView = itemView.findViewById(R.id.item_recruitment_collection_tag_two);
            tagThreeView = itemView.findViewById(R.id.item_recruitment_collection_tag_three);
            tagFourView = itemView.findViewById(R.id.item_recruitment_collection_tag_four);
            publisherView = itemView.findViewById(R.id.item_recruitment_collection_user_name);
            cityView = itemView.findViewById(R.id.item_recruitment_collection_city);
            timeView = itemView.findViewById(R.id.item_recruitment_collection_time);
            headView = itemView.findViewById(R.id.item_recruitment_collection_user_head);
            checkView = itemView.findViewById(R.id.item_recruitment_collection_radio);
            contentLayout = itemView.findViewById(R.id.item_recruitment_collection_bg);
        }
    }

    //其他卡片
    public class CollectCardAltViewHolder extends RecyclerView.ViewHolder{

        /**
         * Views of layout 2 share most ids with layout 1, with alt_rec_list_tag holding the job
         * label.
         */
        public TextView salaryView, experienceView, jobTypeView, driveCardView, numberView, tagOneView, tagTwoView, tagThreeView, tagFourView, publisherView, cityView, timeView;
        public ImageView headView, checkView;
        public LinearLayout contentLayout;

        public CollectCardAltViewHolder(View itemView) {
            super(itemView);

            salaryView = itemView.findViewById(R.id.item_recruitment_collection_money);
            experienceView = itemView.findViewById(R.id.item_recruitment_collection_experience);
            jobTypeView = itemView.findViewById(R.id.alt_rec_list_tag);
            driveCardView = itemView.findViewById(R.id.item_recruitment_collection_edu);
            numberView = itemView.findViewById(R.id.item_recruitment_collection_ren);
            TextView positionView = itemView.findViewById(R.id.item_recruitment_collection_position);
            tagOneView = itemView.findViewById(R.id.item_recruitment_collection_tag_one);
            tagTwoView = itemView.findViewById(R.id.item_recruitment_collection_tag_two);
            tagThreeView = itemView.findViewById(R.id.item_recruitment_collection_tag_three);
            tagFourView = itemView.findViewById(R.id.item_recruitment_collection_tag_four);
            publisherView = itemView.findViewById(R.id.item_recruitment_collection_user_name);
            cityView = itemView.findViewById(R.id.item_recruitment_collection_city);
            timeView = itemView.findViewById(R.id.item_recruitment_collection_time);
            headView = itemView.findViewById(R.id.item_recruitment_collection_user_head);
            checkView = itemView.findViewById(R.id.item_recruitment_collection_radio);
            contentLayout = itemView.findViewById(R.id.item_recruitment_collection_bg);
        }
    }

    //紧凑
    public class CollectCompactViewHolder extends RecyclerView.ViewHolder{

        /**
         * Views of layout 3; jobTitleView holds the truck-type driver title.
         */
        public TextView nameView, salaryView, jobTitleView, experienceView, driveCardView, cityView, timeView, remarkView;
        public ImageView headView, checkView;
        public LinearLayout contentLayout;

        public CollectCompactViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.item_collection_recruitment_user_name);
            salaryView = itemView.findViewById(R.id.item_recruitment_collection_money);
            jobTitleView = itemView.findViewById(R.id.item_collection_recruitment_driver_experience);
            experienceView = itemView.findViewById(R.id.item_recruitment_collection_experience);
            driveCardView = itemView.findViewById(R.id.item_recruitment_collection_edu);
            cityView = itemView.findViewById(R.id.item_recruitment_collection_city);
            timeView = itemView.findViewById(R.id.item_recruitment_collection_time);
            remarkView = itemView.findViewById(R.id.item_collection_recruitment_desc);
            headView = itemView.findViewById(R.id.item_recruitment_collection_user_head);
            checkView = itemView.findViewById(R.id.item_recruitment_collection_radio);
            contentLayout = itemView.findViewById(R.id.item_recruitment_collection_bg);
        }
    }

    //紧凑
    public class CollectFallbackViewHolder extends RecyclerView.ViewHolder{

        /**
         * Views of layout 4; jobTypeView holds the job label.
         */
        public TextView nameView, salaryView, experienceView, driveCardView, jobTypeView, cityView, timeView, remarkView;
        public ImageView headView, checkView;
        public LinearLayout contentLayout;

        public CollectFallbackViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.item_collection_recruitment_user_name);
            salaryView = itemView.findViewById(R.id.item_recruitment_collection_money);
            experienceView = itemView.findViewById(R.id.item_recruitment_collection_experience);
            driveCardView = itemView.findViewById(R.id.item_recruitment_collection_edu);
            jobTypeView = itemView.findViewById(R.id.alt_rec_list_tag);
            cityView = itemView.findViewById(R.id.item_recruitment_collection_city);
            timeView = itemView.findViewById(R.id.item_recruitment_collection_time);
            remarkView = itemView.findViewById(R.id.item_collection_recruitment_desc);
            TextView truckTypeView = itemView.findViewById(R.id.item_collection_recruitment_driver_experience);
            headView = itemView.findViewById(R.id.item_recruitment_collection_user_head);
            checkView = itemView.findViewById(R.id.item_recruitment_collection_radio);
            contentLayout = itemView.findViewById(R.id.item_recruitment_collection_bg);
        }
    }


    /**
     * Read by every bind and click handler; after isEdit changes, rows show or hide the check view
     * only when they are bound again.
     */
    public boolean isEditable() {
        return isEdit;
    }


    /**
     * Callback for row taps outside edit mode; it receives the adapter position captured at bind
     * time.
     */
    public interface OnPositionClickListener{
        void getPostion(int position);
    }


    /**
     * 转换工作经验
     */
    public String getWorkExperienceText(int id){
        // Maps experience codes 0 to 5 to display text, with 5 meaning five years or more; any
        // other code, including a negative one, returns "" so callers hide the view.
        switch (id){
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
            default:
                return "";
        }
    }


}
