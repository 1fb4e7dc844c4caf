/*
 * Shows the user's own recruitment postings through BaseQuickAdapter with item_recruit_my_driver
 * rows, and adds batch delete selection. convert fills each row: a selection image in delete mode,
 * an on-shelf or off-shelf state from status, salary, a title from buildJobTitle, location,
 * contact, creation date, up to four checked welfare labels and a circle-cropped head image. The
 * selection is stored on the items through setDelete and isDelete. toggleDelete, setAllDelete and
 * setDeleteMode change it and refresh rows, and getDeleteItems collects the selected items.
 * Turning deleteMode off also clears every selection.
 */
package nlwl.com.ui.recruit.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.log.Logger;

import app.recruit.filter.FilterDataHelper;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.bumptech.glide.request.RequestOptions;

import io.rong.imkit.R;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.model.MyRecruitThreeModel;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.TimeUtils;

/** 我的招聘列表，支持批量删除选择。 */
public class RecruitMyDriverAdapter extends BaseQuickAdapter<MyRecruitThreeModel.DataBean.ResultBean, BaseViewHolder> {

    /**
     * When false, convert hides tv_delete on every row. Change it through setDeleteMode so the
     * rows are redrawn.
     */
    public boolean deleteMode;
    public RequestOptions glideOptions;

    public RecruitMyDriverAdapter(List<MyRecruitThreeModel.DataBean.ResultBean> data) {
        super(R.layout.item_recruit_my_driver, data);
        deleteMode = false;
        glideOptions = RequestOptions.circleCropTransform().placeholder(R.drawable.moren2).error(R.drawable.moren2);
    }

    @Override
    public void convert(BaseViewHolder helper, MyRecruitThreeModel.DataBean.ResultBean item) {
        // setGone(true) hides the view, so the selector appears only in delete mode, and its image
        // shows whether this item is selected.
        helper.setGone(R.id.tv_delete, !deleteMode);
        if (deleteMode) {
            helper.setImageResource(R.id.tv_delete,
                    item.isDelete() ? R.mipmap.recruit_my_driver_0099 : R.mipmap.dialog_hint_utils_0098);
        }
        // Any status other than 1 counts as off shelf, e.g. 0 or 2 shows "已下架" in add_tag_01fa and
        // hides view_be5.
        boolean offShelf = item.getStatus() != 1;
        helper.setImageResource(R.id.view_392,
                offShelf ? R.mipmap.recruit_my_driver_0092 : R.mipmap.recruit_my_driver_0094);
        helper.setGone(R.id.view_be5, offShelf);

        helper.setText(R.id.view_c04, FilterDataHelper.formatLabelTitle(item.getSalary()))
                .setText(R.id.tv_title, buildJobTitle(item))
                .setText(R.id.tv_address, FilterDataHelper.joinParts(
                        item.getProvinceName(), item.getCityName(), item.getCountyName()))
                .setText(R.id.tv_name, item.getContacts())
                .setText(R.id.view_adf, TimeUtils.getDateToText("" + item.getCreatedTime()))
                .setText(R.id.view_ade, offShelf ? "已下架" : "上架中")
                .setTextColorRes(R.id.view_ade,
                        offShelf ? R.color.add_tag_01fa : R.color.add_update_three_recruit_driver_01f2);
        bindWelfareLabels(helper, item);

        // The URL is IP.IP_IMAGE plus the stored path, and a failed load falls back to moren2
        // through glideOptions.
        Glide.with(getContext()).load(IP.IP_IMAGE + item.getHeadImg()).apply(glideOptions)
                .into((ImageView) helper.getView(R.id.iv_head));
    }

    public final void bindWelfareLabels(BaseViewHolder helper, MyRecruitThreeModel.DataBean.ResultBean item) {
        TextView welfare1 = helper.getView(R.id.view_cac);
        TextView welfare2 = helper.getView(R.id.view_cad);
        TextView welfare3 = helper.getView(R.id.view_cae);
        TextView welfare4 = helper.getView(R.id.view_caf);
        // All four slots are hidden first, so a recycled row keeps no labels from its previous
        // item. They are then shown in order.
        welfare1.setVisibility(View.GONE);
        welfare2.setVisibility(View.GONE);
        welfare3.setVisibility(View.GONE);
        welfare4.setVisibility(View.GONE);

        if (item.getWelfareLabels() == null) {
            return;
        }
        // shown counts only checked labels, so unchecked ones leave no gap, e.g. checked flags
        // [1,0,1] fill view_cac and view_cad. Checked labels past the fourth are counted but not
        // displayed.
        int shown = 0;
        for (int i = 0; i < item.getWelfareLabels().size(); i++) {
            if (item.getWelfareLabels().get(i).getChecked() != 1) {
                continue;
            }
            if (shown == 0) {
                welfare1.setVisibility(View.VISIBLE);
                welfare1.setText(item.getWelfareLabels().get(i).getName());
            }
            if (shown == 1) {
                welfare2.setVisibility(View.VISIBLE);
                welfare2.setText(item.getWelfareLabels().get(i).getName());
            }
            if (shown == 2) {
                welfare3.setVisibility(View.VISIBLE);
                welfare3.setText(item.getWelfareLabels().get(i).getName());
            }
            if (shown == 3) {
                welfare4.setVisibility(View.VISIBLE);
                welfare4.setText(item.getWelfareLabels().get(i).getName());
            }
            shown++;
        }
    }

    /**
     * Builds a new list in adapter order, which is empty when nothing is selected.
     */
    public List<MyRecruitThreeModel.DataBean.ResultBean> getDeleteItems() {
        List<MyRecruitThreeModel.DataBean.ResultBean> list = new ArrayList<>();
        for (MyRecruitThreeModel.DataBean.ResultBean item : getData()) {
            if (item.isDelete()) {
                list.add(item);
            }
        }
        return list;
    }

    public void clearDeleteSelection() {
        setAllDelete(false);
    }

    public void setDeleteMode(boolean mode) {
        // Logs at error level on every mode change.
        Logger.logError("RecruitMyDriverAdapter#setDeleteModel#" + mode);
        deleteMode = mode;
        // Leaving delete mode resets all flags to false. setAllDelete already calls
        // notifyDataSetChanged, so only the entering branch refreshes here.
        if (!mode) {
            clearDeleteSelection();
        } else {
            notifyDataSetChanged();
        }
    }

    public void toggleDelete(int position) {
        // Flips the flag stored on the item and redraws only that row.
        boolean selected = getItem(position).isDelete();
        getItem(position).setDelete(!selected);
        notifyItemChanged(position);
    }

    public void setAllDelete(boolean delete) {
        for (MyRecruitThreeModel.DataBean.ResultBean item : getData()) {
            item.setDelete(delete);
        }
        notifyDataSetChanged();
    }

    public final String buildJobTitle(MyRecruitThreeModel.DataBean.ResultBean item) {
            // For type 1 the truck type names are joined with commas after the licence type name,
            // e.g. licence "A2" and names [X, Y] give "A2X,Y", and that text fills the
            // recruit_driver_car_title format string. Type 2 gets the mechanic title, and any
            // other type gets the tire title.
            if (item.getType()==1) {
                String truck = "";
                for (String name : item.getTruckTypeNames()) {
                    if (TextUtils.isEmpty(truck)) {
                        truck = name;
                    } else {
                        truck += "," + name;
                    }
                }
                String title = item.getDriveCardTypeName() + truck;
                return getContext().getString(R.string.recruit_driver_car_title, title);
            }
            if (item.getType()==2) {
                return "找机修工";
            }
            return "找补胎工";
    }
}
