/*
 * Binds a user's job-seeking entries into item_seek_job_mine rows through BaseQuickAdapter: status
 * icon and label, salary, contact, update time, licence, region, experience, skills and a round
 * avatar loaded with Glide. When editable is true, each row shows a delete box whose state lives
 * in the bean's delete flag. toggleDelete flips one flag and redraws that row, and getDeletedItems
 * collects the flagged beans. The bean's type code picks the skill prefix and the skill text.
 */
package nlwl.com.ui.recruit.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.bumptech.glide.request.RequestOptions;

import app.recruit.filter.FilterDataHelper;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.model.MySeekJobThreeModel;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.TimeUtils;

public class SeekJobImDriverAdapter extends BaseQuickAdapter<MySeekJobThreeModel.DataBean.ResultBean, BaseViewHolder> {

    /**
     * Read only inside convert. Assigning it does not redraw rows, so the caller must notify the
     * adapter afterwards for the change to show.
     */
    public boolean editable = false;
    /**
     * Built once in the constructor and reused for every avatar: circle crop, with the default
     * user icon as both placeholder and error image.
     */
    public RequestOptions requestOptions;

    public SeekJobImDriverAdapter(List<MySeekJobThreeModel.DataBean.ResultBean> data) {
        super(R.layout.item_seek_job_mine, data);
        requestOptions = RequestOptions.circleCropTransform()
                .placeholder(R.drawable.default_user_icon)
                .error(R.drawable.default_user_icon);

    }

    @Override
    public void convert(BaseViewHolder helper, MySeekJobThreeModel.DataBean.ResultBean bean) {
        // Gone rather than invisible when not editing, so the box takes no space in the row.
        helper.setGone(R.id.cb_seek_job_delete, !editable);

        if (editable) {
            helper.setBackgroundResource(R.id.cb_seek_job_delete, bean.isDelete() ? R.mipmap.xiala_check_on : R.mipmap.xiala_check_no);
        }
        // Any status other than 1 counts as confirmed. Confirmed rows get the shigong icon, hide
        // tv_job_name and show "已工作" in gray; status 1 shows "找活中" in pink.
        boolean isConfirm = bean.getStatus() != 1;
        helper.setImageResource(R.id.iv_seek_job_enter_type, isConfirm ? R.mipmap.shigong : R.mipmap.zhaohuo)
                .setGone(R.id.tv_job_name, isConfirm)
                .setText(R.id.tv_seek_job_salary, bean.getSalary())
                .setText(R.id.tv_contact_hr, bean.getContacts())
                .setText(R.id.tv_enter_job_time, TimeUtils.getDateToText(bean.getUpdatedTime() + ""))
                .setText(R.id.tv_seek_job_license, bean.getDriveCardTypeName());

        // Only the city and county are passed here, while the driver adapter also includes the
        // province.
        String workHistory = FilterDataHelper.joinNonEmpty(bean.getCityName(), bean.getCountyName());
        String state = isConfirm ? "已工作" : "找活中";
        helper.setText(R.id.tv_seek_job_region, workHistory)
                .setText(R.id.tv_enter_job_type, state)
                .setTextColorRes(R.id.tv_enter_job_type, isConfirm ? R.color.shai_xuan_gray : R.color.pink_color);

        // The experience text is set inside the callback that receives the matched item, not from
        // a return value.
        FilterDataHelper.loadExperience(bean.getWorkExperience(), item ->
                helper.setText(R.id.tv_seek_job_work_time, item.getName())
        );

        String skills = getSkillPrefix(bean);
        helper.setText(R.id.tv_seek_job_driver_car, skills);
        String carType = getTruckTypeText(bean);
        helper.setText(R.id.tv_seek_job_car_type, carType);

        // The avatar URL is IP.IP_IMAGE with getHeadImg() appended.
        Glide.with(getContext())
                .load(IP.IP_IMAGE + bean.getHeadImg())
                .apply(requestOptions)
                .into((ImageView) helper.getView(R.id.iv_header));
    }

    /**
     * Type 1 gets "会开："; every other type, including 2 and unknown codes, gets "会干：".
     */
    public final String getSkillPrefix(MySeekJobThreeModel.DataBean.ResultBean bean) {
        if (bean.getType() == 1) {
            return "会开：";
        } else {
            return "会干：";
        }
    }

    /**
     * For type 1, truck type names are joined with commas, for example ["A","B"] gives "A,B". A
     * null list gives an empty string, and an empty first name means the next name starts without
     * a comma. Type 2 returns "机修工", and any other type returns "补胎工".
     */
    public final String getTruckTypeText(MySeekJobThreeModel.DataBean.ResultBean bean) {
        if (bean.getType() == 1) {
            String carType = "";
            List<String> trueTypes = bean.getTruckTypeNames();
            if (trueTypes != null) {
                for (String item : trueTypes) {
                    if (TextUtils.isEmpty(carType)) {
                        carType = item;
                    } else {
                        carType += "," + item;
                    }
                }
            }
            return carType;
        } else if (bean.getType() == 2) {
            return "机修工";
        }
        return "补胎工";
    }

    /**
     * Returns a new list of the flagged beans in adapter order, which is empty when none are
     * flagged.
     */
    public List<MySeekJobThreeModel.DataBean.ResultBean> getDeletedItems() {
        List<MySeekJobThreeModel.DataBean.ResultBean> deleteList = new ArrayList<>();
        for (MySeekJobThreeModel.DataBean.ResultBean bean : getData()) {
            if (bean.isDelete()) {
                deleteList.add(bean);
            }
        }
        return deleteList;
    }

    /**
     * Redraws only this row; position must be a valid index for getItem.
     */
    public void toggleDelete(int position) {
        boolean isDelete = getItem(position).isDelete();
        getItem(position).setDelete(!isDelete);
        notifyItemChanged(position);
    }
}
