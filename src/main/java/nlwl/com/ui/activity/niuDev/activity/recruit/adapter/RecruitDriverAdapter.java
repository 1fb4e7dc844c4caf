/*
 * Binds job posts that recruit drivers into list rows. It extends BaseHistoryAdapter so that posts
 * whose id is in the read-history list show grey text. displayAdapter fills one row: it shows the
 * left_view1 banner on the first bind only and hides linear_item on the viewer's own posts. It
 * then writes vehicle, time, place and salary text, places up to four checked welfare tags and
 * loads the round head image. displayGreyState recolors three text views by read state, and getKey
 * supplies the history key. setFb and setP only affect rows bound after they are called.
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
import nlwl.com.ui.model.RecruitListThreeModel;
import nlwl.com.ui.model.TagModel;
import nlwl.com.ui.recruit.base.BaseHistoryAdapter;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;

public class RecruitDriverAdapter extends BaseHistoryAdapter<RecruitListThreeModel.DataBean.ResultBean> {

    /**
     * When true, no row shows the left_view1 banner; only setP sets it, and nothing in the class
     * sets it back.
     */
    public boolean isp = false;
    /**
     * Count of banner binds: displayAdapter shows the banner only while this is 0 and raises it to
     * 1 on that bind, so one bind per adapter instance gets the banner.
     */
    public int p = 0;
    /**
     * Compared with "new" on the banner bind to decide whether text_precise gets the precise-match
     * message; it must not be null, since equals is called on it.
     */
    public String fbType = "";
    /**
     * Circle-crop options with the default head drawable as both placeholder and error image,
     * shared by every head-image load.
     */
    public RequestOptions requestOptionsCircle;




    public RecruitDriverAdapter(List<String> data) {
        super(R.layout.iteam_recruit_driver, data);//参数是布局ID和数据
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
        // Attaches the bound model to the row view so code holding only the view can read it back
        // with getTag().
        holder.itemView.setTag(model);
        // The banner goes on whichever row is bound first while p is 0. That bind sets p to 1, so
        // every later bind, including a re-bind of that same row, takes the else branch and hides
        // it.
        if (p == 0 && !isp){
            p = p + 1;
            holder.setGone(R.id.left_view1,false);
            // Any other fbType leaves text_precise with whatever text it already has.
            if (fbType.equals("new")) {
                ((TextView)holder.getView(R.id.text_precise)).setText("已为您精准匹配招聘信息！");
            }
        }else {
            // Hiding explicitly is needed because a recycled holder may still show the banner from
            // its earlier bind.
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
        holder.getItemId();
        //招聘司机通用
        holder.setText(R.id.tv1,getContext().getString(R.string.str_recruit_car_info,getCarType(model)))
                .setText(R.id.tv2, TimeUtils.getDateToText(model.getCreatedTime() + ""))
                .setText(R.id.tv3,FilterDataHelper.joinParts(model.getProvinceName(), model.getCityName(), model.getCountyName()))
                .setText(R.id.tv4,FilterDataHelper.formatLabelTitle(model.getSalary()));
        // displayWelfareLabels resets all four tag slots before placing this post's tags.
        displayWelfareLabels(holder,model.getWelfareLabels());
        // With no head image path the load is skipped and imgHead shows the default image.
        if (!TextUtils.isEmpty(model.getHeadImg())){
            Glide.with(getContext()).load(IP.IP_IMAGE + model.getHeadImg())
                    .apply(requestOptionsCircle).into((ImageView) holder.getView(R.id.imgHead));
        } else {
            // Clearing cancels any pending Glide load on this recycled ImageView, so an earlier
            // request cannot later replace the default image set next.
            Glide.with(getContext()).clear((ImageView) holder.getView(R.id.imgHead));
            ((ImageView) holder.getView(R.id.imgHead)).setImageResource(R.drawable.ehr_imgdefault);
        }
        holder.setText(R.id.tv7,model.getContacts());

    }

    /**
     * Builds the vehicle text for tv1 by joining truck type names with "、" and putting the drive
     * card type name in front. For example, drive card "A2" with names [X, Y] gives "A2X、Y"; a
     * null or empty list returns "" with no prefix.
     */
    private String getCarType(RecruitListThreeModel.DataBean.ResultBean model) {
        String carType = "";
        if (model.getTruckTypeNames() != null && model.getTruckTypeNames().size()>0) {
            for (int i = 0; i < model.getTruckTypeNames().size(); i++) {
                // Testing the accumulated string rather than the index means an empty first name
                // is replaced by the next name instead of leaving a leading separator.
                if (TextUtils.isEmpty(carType)) {
                    carType = model.getTruckTypeNames().get(i);
                } else {
                    carType += "、" + model.getTruckTypeNames().get(i);
                }
            }
            carType = model.getDriveCardTypeName() + carType;
        }
        return carType;
    }

    /**
     * Fills up to four tag slots (tv5, tv6, tv011, tv012) in list order from tags whose checked
     * flag is 1. index counts only checked tags, so unchecked ones leave no gap and checked tags
     * after the fourth are dropped. For example, [A checked, B unchecked, C checked] puts A in tv5
     * and C in tv6, and tv011 and tv012 stay invisible.
     */
    private void displayWelfareLabels(BaseViewHolder holder, List<TagModel> list) {
        // All slots start INVISIBLE so a recycled row never keeps tags from the post it showed
        // before.
        holder.getView(R.id.tv5).setVisibility(View.INVISIBLE);
        holder.getView(R.id.tv6).setVisibility(View.INVISIBLE);
        holder.getView(R.id.tv011).setVisibility(View.INVISIBLE);
        holder.getView(R.id.tv012).setVisibility(View.INVISIBLE);
        int index = 0;
        for (int i = 0; i < ListUtils.size(list); i++) {
            TagModel tagBean = list.get(i);
            if (list.get(i).getChecked() == 1) {
                if (index == 0) {
                    // setGone(id, false) makes the slot VISIBLE again before its text is set.
                    holder.setGone(R.id.tv5, false).setText(R.id.tv5, tagBean.getName());
                }
                if (index == 1) {
                    holder.setGone(R.id.tv6, false).setText(R.id.tv6, tagBean.getName());
                }
                if (index == 2) {
                    holder.setGone(R.id.tv011, false).setText(R.id.tv011, tagBean.getName());
                }
                if (index == 3) {
                    holder.setGone(R.id.tv012, false).setText(R.id.tv012, tagBean.getName());
                }
                index++;
            }
        }
    }

    /**
     * Posts whose id is in the read history get grey text on tv1, tv4 and tv7. The else branch
     * must also set colors, because a recycled row may still be grey.
     */
    @Override
    public void displayGreyState(BaseViewHolder holder, RecruitListThreeModel.DataBean.ResultBean model) {
        if (getReadHistories() != null && getReadHistories().contains(model.getId())) {
            holder.setTextColorRes(R.id.tv1, R.color.text_grey_color)
                    .setTextColorRes(R.id.tv4, R.color.text_grey_color)
                    .setTextColorRes(R.id.tv7, R.color.text_grey_color);
        } else {
            holder.setTextColorRes(R.id.tv1, R.color.text_color_666)
                    .setTextColorRes(R.id.tv4, R.color.grey555)
                    .setTextColorRes(R.id.tv7, R.color.text_color_666);
        }
    }

    /**
     * RecruitRepairAdapter returns the same key, while the seek-job adapters return a different
     * one.
     */
    @Override
    public String getKey() {
        return "_KEY_TO_QUERY_RECRUIT_HISTORY_";
    }


}
