/*
 * Binds job posts that recruit repair workers into list rows, with BaseHistoryAdapter supplying
 * the read-history list used to grey out rows. displayAdapter picks a work-type label from the
 * post type, shows the left_view1 banner only on the first bind and hides linear_item on the
 * viewer's own posts. It fills time, salary, drive card, headcount, contact and place text, asks
 * FilterDataHelper for the experience label and loads the round head image. displayGreyState
 * recolors three text views by read state, and getKey returns the same history key as
 * RecruitDriverAdapter.
 */
package nlwl.com.ui.activity.niuDev.activity.recruit.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.bumptech.glide.request.RequestOptions;

import app.log.Logger;

import app.recruit.filter.FilterDataHelper;

import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.model.RecruitListThreeModel;
import nlwl.com.ui.recruit.base.BaseHistoryAdapter;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;

public class RecruitRepairAdapter extends BaseHistoryAdapter<RecruitListThreeModel.DataBean.ResultBean> {
    /**
     * Set by setP to keep the banner off for every row; nothing in the class clears it.
     */
    public boolean isp = false;
    /**
     * 0 until the first banner bind raises it to 1; after that every bind hides left_view1.
     */
    public int p = 0;
    public String fbType = "";
    public RequestOptions requestOptionsCircle;
    public RecruitRepairAdapter(List<String> data) {
        super(R.layout.iteam_recruit_repair, data);//参数是布局ID和数据
        requestOptionsCircle = RequestOptions.circleCropTransform()
                .placeholder(R.drawable.ehr_imgdefault).error(R.drawable.ehr_imgdefault);
        p = 0;
        isp = false;
    }

    public void setFb(String fbType) {
        this.fbType = fbType;

    }

    public void setP(){
        isp = true;
    }

    @Override
    public void displayAdapter(BaseViewHolder holder, RecruitListThreeModel.DataBean.ResultBean model) {
        holder.itemView.setTag(model);
        Logger.logError("RecruitRepairAdapter#" + model);
        String type = "";
        // Type 3 and type 2 each pick one label for tv_recruit_type; any other type leaves it
        // empty.
        if(model.getType() == 3){
            type="找补胎工";
        }else if(model.getType() == 2){
            type="找机修工";
        }
        // Only the bind that finds p at 0, with setP not called, shows the banner; text_precise
        // changes only when fbType is "new".
        if (p == 0 && !isp){
            p = p + 1;
            holder.setGone(R.id.left_view1,false);
            if (fbType.equals("new")) {
                ((TextView)holder.getView(R.id.text_precise)).setText("已为您精准匹配招聘信息！");
            }
        }else {
            holder.setGone(R.id.left_view1,true);
        }
        // Own posts make linear_item INVISIBLE, keeping its space, by comparing the stored
        // "userId" preference with the post's user id.
        LinearLayout layout = holder.getView(R.id.linear_item);
        //判断是否是自己的列表
        if (SharedPreferencesUtils.getInstances(getContext()).getString("userId").equals(model.getUserId())) {
            layout.setVisibility(View.INVISIBLE);
        }else {
            layout.setVisibility(View.VISIBLE);
        }
//        招聘
        holder.setGone(R.id.tv_drive_card,TextUtils.isEmpty(model.getDriveCardTypeName()));
        // tv_drive_card was hidden just above when the drive card name is empty, and its text is
        // set here either way; tv_number appends "人" to the count.
        holder.setText(R.id.tv_recruit_type,type)
                .setText(R.id.tv2, TimeUtils.getDateToText(model.getCreatedTime() + ""))
                .setText(R.id.tv4,FilterDataHelper.formatLabelTitle(model.getSalary()))
                .setText(R.id.tv_drive_card,model.getDriveCardTypeName())
                .setText(R.id.tv_number,model.getNumber()+"人")
                .setText(R.id.tv7,model.getContacts())
                .setText(R.id.tv3,FilterDataHelper.joinParts(model.getProvinceName(), model.getCityName(), model.getCountyName()));
        // tv_experience is written only inside the callback, with the name of the item
        // FilterDataHelper passes back for the work-experience value.
        FilterDataHelper.loadExperience(model.getWorkExperience(), data -> holder.setText(R.id.tv_experience,data.getName()));
        if (!TextUtils.isEmpty(model.getHeadImg())){
            Glide.with(getContext()).load(IP.IP_IMAGE + model.getHeadImg())
                    .apply(requestOptionsCircle).into((ImageView) holder.getView(R.id.imgHead));
        } else {
            // Clearing cancels a pending load on this recycled view so it cannot overwrite the
            // default image.
            Glide.with(getContext()).clear((ImageView) holder.getView(R.id.imgHead));
            ((ImageView) holder.getView(R.id.imgHead)).setImageResource(R.drawable.ehr_imgdefault);
        }

    }



    @Override
    public void displayGreyState(BaseViewHolder holder, RecruitListThreeModel.DataBean.ResultBean model) {
        // Grey text for posts whose id is in the read history; the else branch restores normal
        // colors on recycled rows.
        if (getReadHistories() != null && getReadHistories().contains(model.getId())) {
            holder.setTextColorRes(R.id.tv_recruit_type, R.color.text_grey_color)
                    .setTextColorRes(R.id.tv4, R.color.text_grey_color)
                    .setTextColorRes(R.id.tv7, R.color.text_grey_color);
        } else {
            holder.setTextColorRes(R.id.tv_recruit_type, R.color.text_color_666)
                    .setTextColorRes(R.id.tv4, R.color.grey555)
                    .setTextColorRes(R.id.tv7, R.color.text_color_666);
        }
    }

    @Override
    public String getKey() {
        return "_KEY_TO_QUERY_RECRUIT_HISTORY_";
    }

    private String workExperience(int temp) {
        String workExperience = "3年内";
        if (temp == 0) {
            workExperience = "";
        } else if (temp >= 3) {
            if (temp > 2 && temp <= 5) {
                workExperience = "3-5年";
            } else if (temp > 5) {
                workExperience = "5年以上";
            }
        }
        return workExperience;
    }



}
