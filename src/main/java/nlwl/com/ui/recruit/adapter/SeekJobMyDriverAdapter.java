/*
 * Binds a user's driver job-seeking entries into item_seek_job_mine_driver rows: status icon and
 * label, salary, contact, update time, licence, province-city-county region, experience, skills
 * and a round avatar loaded with Glide. Deletion is tracked by each bean's delete flag.
 * setEditable shows or hides the per-row boxes and clears every flag on leaving edit mode,
 * toggleDelete flips one row, setAllDelete sets all rows, and getDeletedItems collects what is
 * flagged. Type codes choose the skill prefix and text, as in the other seek-job adapter.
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

public class SeekJobMyDriverAdapter extends BaseQuickAdapter<MySeekJobThreeModel.DataBean.ResultBean, BaseViewHolder> {
    /**
     * Assign this through setEditable, which also clears flags and redraws; assigning the field
     * directly does neither.
     */
    public boolean editable = false;
    public RequestOptions requestOptions;

    public SeekJobMyDriverAdapter(List<MySeekJobThreeModel.DataBean.ResultBean> data) {
        super(R.layout.item_seek_job_mine_driver, data);
        // One shared option set for all avatars: circle crop, with the default user icon as
        // placeholder and error image.
        requestOptions = RequestOptions.circleCropTransform()
                .placeholder(R.drawable.default_user_icon)
                .error(R.drawable.default_user_icon);

    }

    @Override
    public void convert(BaseViewHolder helper, MySeekJobThreeModel.DataBean.ResultBean bean) {
        // Gone rather than invisible, so the row takes no space for the box outside edit mode.
        helper.setGone(R.id.cb_seek_job_delete, !editable);

        if (editable) {
            helper.setBackgroundResource(R.id.cb_seek_job_delete, bean.isDelete() ? R.mipmap.xiala_check_on : R.mipmap.xiala_check_no);
        }
        // Any status other than 1 is treated as confirmed. That picks the shigong icon, hides
        // tv_job_name and shows "已工作" in gray; status 1 gives "找活中" in pink.
        boolean isConfirm = bean.getStatus() != 1;
        helper.setImageResource(R.id.iv_seek_job_enter_type, isConfirm ? R.mipmap.shigong : R.mipmap.zhaohuo)
                .setGone(R.id.tv_job_name, isConfirm)
                .setText(R.id.tv_seek_job_salary, bean.getSalary())
                .setText(R.id.tv_contact_hr, bean.getContacts())
                .setText(R.id.tv_enter_job_time, TimeUtils.getDateToText(bean.getUpdatedTime() + ""))
                .setText(R.id.tv_seek_job_license, bean.getDriveCardTypeName());

        // The region joins province, city and county through FilterDataHelper.joinParts.
        String workHistory = FilterDataHelper.joinParts(
                bean.getProvinceName(),
                bean.getCityName(),
                bean.getCountyName()
        );

        String state = isConfirm ? "已工作" : "找活中";
        helper.setText(R.id.tv_seek_job_region, workHistory)
                .setText(R.id.tv_enter_job_type, state)
                .setTextColorRes(R.id.tv_enter_job_type, isConfirm ? R.color.shai_xuan_gray : R.color.pink_color);

        // The experience label is set in the callback that receives the matched item.
        FilterDataHelper.loadExperience(bean.getWorkExperience(), item ->
                helper.setText(R.id.tv_seek_job_work_time, item.getName())
        );

        String skills = getSkillPrefix(bean);
        helper.setText(R.id.tv_seek_job_driver_car, skills);
        String carType = getTruckTypeText(bean);
        helper.setText(R.id.tv_seek_job_car_type, carType);

        Glide.with(getContext())
                .load(IP.IP_IMAGE + bean.getHeadImg())
                .apply(requestOptions)
                .into((ImageView) helper.getView(R.id.iv_header));
    }

    /**
     * For type 1, truck type names are comma-joined, so ["A","B","C"] gives "A,B,C" and a null
     * list gives an empty string. Type 2 yields "机修工", and any other code yields "补胎工".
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
     * "会开：" only for type 1; all other types get "会干：".
     */
    public final String getSkillPrefix(MySeekJobThreeModel.DataBean.ResultBean bean) {
        if (bean.getType() == 1) {
            return "会开：";
        } else {
            return "会干：";
        }
    }

    public void resetDelete() {
        setAllDelete(false);
    }


    /**
     * Leaving edit mode clears every delete flag so that hidden boxes do not carry selections into
     * the next edit session. In that case the rows are redrawn twice, once inside setAllDelete and
     * once here.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        if (!editable) {
            resetDelete();
        }
        notifyDataSetChanged();
    }

    /**
     * Collects flagged beans in adapter order into a new list, which is empty when nothing is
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
     * Only this row is redrawn; position must index an existing item.
     */
    public void toggleDelete(int position) {
        boolean isDelete = getItem(position).isDelete();
        getItem(position).setDelete(!isDelete);
        notifyItemChanged(position);
    }

    /**
     * Writes the same flag to every bean and redraws all rows. With true this marks every row for
     * deletion, and with false it clears them all.
     */
    public void setAllDelete(boolean delete) {
        for (MySeekJobThreeModel.DataBean.ResultBean bean : getData()) {
            bean.setDelete(delete);
        }
        notifyDataSetChanged();
    }
}
