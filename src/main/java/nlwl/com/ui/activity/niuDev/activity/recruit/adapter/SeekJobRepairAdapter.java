/*
 * Binds job-seeking repair-worker cards into list rows, extending BaseHistoryAdapter for grey
 * read-state text. displayAdapter removes linear_item from the layout on the viewer's own card and
 * shows the left_view1 banner on the first data row. It loads the round head image and fills
 * contact, salary, update time, place and experience. It maps the type to a work-type label and
 * shows the drive card only when it has a name. displayGreyState recolors five text views by read
 * state, and getKey returns the seek-job history key shared with SeekJobDriverAdapter.
 */
package nlwl.com.ui.activity.niuDev.activity.recruit.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.bumptech.glide.request.RequestOptions;

import app.recruit.filter.FilterDataHelper;

import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.model.SeekJobListThreeModel;
import nlwl.com.ui.recruit.base.BaseHistoryAdapter;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;

public class SeekJobRepairAdapter extends BaseHistoryAdapter<SeekJobListThreeModel.DataBean.ResultBean> {
    /**
     * Set by setP; once true, even the first data row hides the banner.
     */
    public boolean isp = false;
    public int p = 0;
    /**
     * Only "new" makes the first row's text_precise show the card-match message; it must be
     * non-null.
     */
    public String fbType = "";
    public RequestOptions requestOptionsCircle;
    public SeekJobRepairAdapter(List<String> data) {
        super(R.layout.iteam_seek_job_repair, data);//参数是布局ID和数据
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
    public void displayAdapter(BaseViewHolder holder, SeekJobListThreeModel.DataBean.ResultBean model) {
        holder.itemView.setTag(model);
        // Unlike the other adapters, own cards use setGone, so linear_item takes no space instead
        // of leaving an empty gap.
        if (SharedPreferencesUtils.getInstances(getContext()).getString("userId").equals(model.getUserId())) {
            holder.setGone(R.id.linear_item,true);//隐藏自己
        }else {
            holder.setGone(R.id.linear_item,false);
        }
        //保证只在第一个上显示
        if (holder.getLayoutPosition() - getHeaderLayoutCount() == 0 && !isp){
            // Only the first row shows left_view1; p moves up here, and setP() suppresses the
            // banner entirely.
            p = p + 1;
            holder.setGone(R.id.left_view1,false);
            if (fbType.equals("new")) {
                ((TextView)holder.getView(R.id.text_precise)).setText("已为您精准匹配名片信息！");
            }
        }else {
            holder.setGone(R.id.left_view1,true);
        }

        if (!TextUtils.isEmpty(model.getHeadImg())){
            Glide.with(getContext()).load(IP.IP_IMAGE + model.getHeadImg())
                    .apply(requestOptionsCircle).into((ImageView) holder.getView(R.id.imgHead));
        } else {
            // Clearing cancels any earlier load on this recycled view, so it cannot replace the
            // default image afterwards.
            Glide.with(getContext()).clear((ImageView) holder.getView(R.id.imgHead));
            ((ImageView) holder.getView(R.id.imgHead)).setImageResource(R.drawable.ehr_imgdefault);
        }
        holder.setText(R.id.tv7,model.getContacts())
                .setText(R.id.tv4,FilterDataHelper.formatLabelTitle(model.getSalary()))
                .setText(R.id.tv2, TimeUtils.getDateToText(model.getUpdatedTime() + ""))
                .setText(R.id.tv_address,FilterDataHelper.joinParts(model.getProvinceName(), model.getCityName(), model.getCountyName()));

        holder.setText(R.id.tv_experience, workExperience(model.getWorkExperience()));

        // Types 2, 3 and 4 pick a work-type label, with 4 naming both trades. Every other type
        // writes "", so a recycled row does not keep the last label.
        if (model.getType() == 2) {
            holder.setText(R.id.tv_work_type,"机修工");
        } else if (model.getType() == 3) {
            holder.setText(R.id.tv_work_type,"补胎工");
        }else if (model.getType() == 4) {
            holder.setText(R.id.tv_work_type,"机修工,补胎工");
        }else {
            holder.setText(R.id.tv_work_type,"");
        }
        // setVisible(false) makes tv_drive_card INVISIBLE, keeping its space; the text is only
        // updated when a name is present.
        if(!TextUtils.isEmpty(model.getDriveCardTypeName())){
            holder.setText(R.id.tv_drive_card,model.getDriveCardTypeName());
            holder.setVisible(R.id.tv_drive_card,true);
        }else {
            holder.setVisible(R.id.tv_drive_card,false);
        }
    }




    @Override
    public void displayGreyState(BaseViewHolder holder, SeekJobListThreeModel.DataBean.ResultBean model) {
        // Read cards (id in the history list) turn tv7, tv4, tv10, tv_work_type and tv_area grey;
        // the else branch restores normal colors on recycled rows.
        if (getReadHistories() != null && getReadHistories().contains(model.getId())) {
            holder.setTextColorRes(R.id.tv7, R.color.text_grey_color)
                    .setTextColorRes(R.id.tv4, R.color.text_grey_color)
                    .setTextColorRes(R.id.tv10, R.color.text_grey_color)
                    .setTextColorRes(R.id.tv_work_type, R.color.text_grey_color)
                    .setTextColorRes(R.id.tv_area, R.color.text_grey_color);

        } else {
            holder.setTextColorRes(R.id.tv7, R.color.text_color_666)
                    .setTextColorRes(R.id.tv4, R.color.grey555)
                    .setTextColorRes(R.id.tv10, R.color.text_color_666)
                    .setTextColorRes(R.id.tv_work_type, R.color.text_color_666)
                    .setTextColorRes(R.id.tv_area, R.color.text_color_666);

        }
    }

    @Override
    public String getKey() {
        return "_KEY_TO_QUERY_SEEK_JOB_HISTORY_";
    }

    /**
     * Same mapping as in SeekJobDriverAdapter: 0 gives "", 1 and 2 give "3年内", 3 to 5 give "3-5年",
     * and above 5 gives "5年以上". For example, 7 fails the temp <= 5 test and returns "5年以上".
     */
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
