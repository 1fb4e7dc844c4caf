/*
 * Binds job-seeking driver cards into list rows, extending BaseHistoryAdapter so cards whose id is
 * in the read-history list show grey text. displayAdapter hides linear_item on the viewer's own
 * card, shows the left_view1 banner on the first data row and loads the round head image. It also
 * fills contact, salary, update time, place, drive card, truck types and experience.
 * getTruckTypeNames and workExperience turn a list and a number into short labels. getKey returns
 * the seek-job history key, which SeekJobRepairAdapter shares.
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

import app.core.ListUtils;

import app.recruit.filter.FilterDataHelper;

import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.model.SeekJobListThreeModel;
import nlwl.com.ui.recruit.base.BaseHistoryAdapter;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;

/**
 * 找活司机
 */
public class SeekJobDriverAdapter extends BaseHistoryAdapter<SeekJobListThreeModel.DataBean.ResultBean> {

    /**
     * Set by setP; once true, no row shows the banner.
     */
    public boolean isp = false;
    public int p = 0;
    /**
     * Checked against "new" on first-row binds to put the card-match message in text_precise; it
     * must be non-null.
     */
    public String fbType = "";
    public RequestOptions requestOptionsCircle;



    public SeekJobDriverAdapter(List<String> data) {
        super(R.layout.iteam_seek_job_driver, data);//参数是布局ID和数据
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
        // Own cards make linear_item INVISIBLE, keeping the row's height, by comparing the stored
        // "userId" preference with the card's user id.
        LinearLayout layout = holder.getView(R.id.linear_item);
        //判断是否是自己的列表
        if (SharedPreferencesUtils.getInstances(getContext()).getString("userId").equals(model.getUserId())) {
            layout.setVisibility(View.INVISIBLE);
        }else {
            layout.setVisibility(View.VISIBLE);
        }


        //保证只在第一个上显示
        if (holder.getLayoutPosition() - getHeaderLayoutCount() == 0 && !isp){
            // Only the first data row shows the banner, on every bind. setP() keeps it off from
            // the start.
            p = p + 1;
            holder.setGone(R.id.left_view1,false);
            // Only "new" changes text_precise; other values keep its current text.
            if (fbType.equals("new")) {
                ((TextView)holder.getView(R.id.text_precise)).setText("已为您精准匹配名片信息！");
            }
        }else {
            // Every row other than the first data row hides the banner, which also clears it from
            // a recycled holder.
            holder.setGone(R.id.left_view1,true);
        }
        // Unlike the other adapters, a missing image is also loaded through Glide with circle
        // crop, so the default drawable is shown round too.
        if (!TextUtils.isEmpty(model.getHeadImg())){
            Glide.with(getContext()).load(IP.IP_IMAGE + model.getHeadImg())
                    .apply(requestOptionsCircle).into((ImageView) holder.getView(R.id.imgHead));
        } else {
            Glide.with(getContext()).load(R.drawable.ehr_imgdefault)
                    .apply(requestOptionsCircle).into((ImageView) holder.getView(R.id.imgHead));
        }
        //找活司机
        holder.setText(R.id.tv7,model.getContacts())
                .setText(R.id.tv4,FilterDataHelper.formatLabelTitle(model.getSalary()))
                .setText(R.id.tv2, TimeUtils.getDateToText(model.getUpdatedTime() + ""))
                .setText(R.id.tv_address,FilterDataHelper.joinParts(model.getProvinceName(), model.getCityName(), model.getCountyName()))
                .setText(R.id.tv_drive_card,model.getDriveCardTypeName());
        holder.setText(R.id.tv_truck_type, getTruckTypeNames(model.getTruckTypeNames()));
        // Experience comes from the number mapped by workExperience, not from FilterDataHelper.
        holder.setText(R.id.tv_experience, workExperience(model.getWorkExperience()));
    }

    /**
     * Maps years to a label: 0 gives "", 1 and 2 (and any negative value) give "3年内", 3 to 5 give
     * "3-5年", and above 5 gives "5年以上". For example, 4 passes temp >= 3 and temp <= 5 and returns
     * "3-5年".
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

    /**
     * Read cards get grey on five text views, and unread ones get the normal colors back, since
     * rows are recycled; it also retags the row with its model.
     */
    @Override
    public void displayGreyState(BaseViewHolder holder, SeekJobListThreeModel.DataBean.ResultBean model) {
        holder.itemView.setTag(model);
        if (getReadHistories() != null && getReadHistories().contains(model.getId())) {
            holder.setTextColorRes(R.id.tv7, R.color.text_grey_color)
                    .setTextColorRes(R.id.tv4, R.color.text_grey_color)
                    .setTextColorRes(R.id.tv_car_type, R.color.text_grey_color)
                    .setTextColorRes(R.id.tv_area, R.color.text_grey_color)
                    .setTextColorRes(R.id.tv_truck_type, R.color.text_grey_color);

        } else {
            holder.setTextColorRes(R.id.tv7, R.color.text_color_666)
                    .setTextColorRes(R.id.tv4, R.color.grey555)
                    .setTextColorRes(R.id.tv_car_type, R.color.text_color_666)
                    .setTextColorRes(R.id.tv_area, R.color.text_color_666)
                    .setTextColorRes(R.id.tv_truck_type, R.color.grey555);

        }
    }

    /**
     * Same key as SeekJobRepairAdapter, different from the key the recruit adapters return.
     */
    @Override
    public String getKey() {
        return "_KEY_TO_QUERY_SEEK_JOB_HISTORY_";
    }

    /**
     * Joins truck type names with "、". Up to three names are all shown, and more than three show
     * the first three plus "...". For example, [A, B, C, D] gives "A、B、C...", and an empty list
     * gives "".
     */
    private String getTruckTypeNames( List<String> items) {
          if (ListUtils.isNotEmpty(items)) {
                String names = "";
                if (ListUtils.size(items) > 3) {
                    names = items.get(0) + "、" + items.get(1) + "、" + items.get(2) + "...";
                } else {
                    for (int i = 0; i < items.size(); i++) {
                        if (TextUtils.isEmpty(names)) {
                            names = items.get(i);
                        } else {
                            names += "、" + items.get(i);
                        }
                    }
                }
                return names;
            }
            return "";
        }
}
