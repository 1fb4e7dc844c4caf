/*
 * Binds a list of collected recruitment entries in which each item's view type (1 to 4) selects
 * one of four row layouts, and each layout has its own bind method. All four bind methods share
 * the same row logic: a status other than 1 greys the row and hides the look button, and the look
 * button is also hidden when the entry's userId matches the one stored in SharedPreferences.
 * Selection for bulk removal is kept on each bean's delete flag rather than in the adapter. The
 * editMode field decides whether the selection icon is shown, and the toggle, select-all, clear
 * and collect methods read or write that flag and then trigger a rebind.
 */
package nlwl.com.ui.recruit.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.bumptech.glide.request.RequestOptions;

import app.core.ListUtils;
import app.log.Logger;
import app.recruit.filter.FilterDataHelper;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.model.MyCollectionThreeModel;
import nlwl.com.ui.model.TagModel;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;

public class RecruitCollectAdapter extends BaseMultiItemQuickAdapter<MyCollectionThreeModel.DataBean.ResultBean, BaseViewHolder> {

    /**
     * Read by every bind method to show or hide the selection icon. Change it through setEditMode
     * so that visible rows are rebound.
     */
    public boolean editMode = false;
    /**
     * Shared by all four layouts for the header image: a circle crop with the default icon as both
     * placeholder and error image.
     */
    public RequestOptions requestOptions;

    /**
     * The numbers 1 to 4 here must match the values the item beans report as their type, and the
     * switch in convert must use the same numbers.
     */
    public RecruitCollectAdapter(List<MyCollectionThreeModel.DataBean.ResultBean> data) {
        super(data);
        addItemType(1, R.layout.recruit_type_one_item);
        addItemType(3, R.layout.recruit_type_three_item);
        addItemType(2, R.layout.recruit_type_two_item);
        addItemType(4, R.layout.recruit_type_four_item);
        requestOptions = RequestOptions.circleCropTransform()
                .placeholder(R.drawable.default_icon_img)
                .error(R.drawable.default_icon_img);
    }

    @Override
    public void convert(BaseViewHolder helper, MyCollectionThreeModel.DataBean.ResultBean resultBean) {
        Logger.logError("RecruitCollectAdapter#resultBean:" + resultBean);
        // The view type was fixed when the row was created from the bean's type. A type outside 1
        // to 4 falls through, and the row is left with whatever a recycled view last showed.
        switch (helper.getItemViewType()) {
            case 1: bindTypeOneItem(helper, resultBean); break;
            case 2: bindTypeTwoItem(helper, resultBean); break;
            case 3: bindTypeThreeItem(helper, resultBean); break;
            case 4: bindTypeFourItem(helper, resultBean); break;
        }
    }
    /**
     * Leaving edit mode resets every delete flag, so no item is still marked when edit mode is
     * entered again. The full refresh then shows or hides the selection icon on all visible rows.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!editMode) clearSelection();
        notifyDataSetChanged();
    }
    /**
     * Binds layout type three. The name uses the contacts field, the truck types are trimmed to
     * three by getTruckTypeNames, and the date comes from the updated time.
     */
    public final void bindTypeThreeItem(BaseViewHolder helper, MyCollectionThreeModel.DataBean.ResultBean resultBean) {
        // Any status other than exactly 1 counts as offline. For example, 0 and 2 both grey out
        // the row.
        boolean isOffline = resultBean.getStatus() != 1;
        helper.setGone(R.id.iv_selected, !editMode)
                .setGone(R.id.view_393, !isOffline)
                .setGone(R.id.btn_look, isOffline);

        helper.setTextColorRes(R.id.tv_name, isOffline ? R.color.recruit_offliner_color : R.color.black)
                .setTextColorRes(R.id.tv_money, isOffline ? R.color.recruit_offliner_color : R.color.title_color_negative1)
                .setTextColorRes(R.id.tv_type_names, !isOffline ? R.color.title_color_negative1 : R.color.recruit_offliner_color);

        // The icon's background is set only while it is visible. In normal mode it stays hidden,
        // so a stale state on a recycled view is never seen.
        if (editMode) {
            helper.setBackgroundResource(R.id.iv_selected, resultBean.isDelete() ? R.mipmap.xuanzhong : R.mipmap.weixuanzhong);
        }

        // The server path is appended to IP.IP_IMAGE. An empty or null path takes the else branch.
        if (!TextUtils.isEmpty(resultBean.getHeadImg())) {
            Glide.with(getContext()).load(IP.IP_IMAGE + resultBean.getHeadImg()).apply(requestOptions).into((ImageView)helper.getView(R.id.iv_header));
        } else {
            // Clearing first cancels any Glide load still pending on this recycled ImageView, so
            // an earlier row's image cannot land over the default icon set next.
            Glide.with(getContext()).clear((ImageView) helper.getView(R.id.iv_header));
            helper.setImageResource(R.id.iv_header, R.drawable.default_icon_img);
        }

        // The updated time is turned into a string by concatenating it with "" before TimeUtils
        // formats it.
        helper.setText(R.id.tv_name, resultBean.getContacts())
                .setText(R.id.tv_money, FilterDataHelper.formatLabelTitle(resultBean.getSalary()))
                .setText(R.id.tv_data, TimeUtils.getDateToText(resultBean.getUpdatedTime() + ""))
                .setText(R.id.view_ad6, FilterDataHelper.joinParts(resultBean.getProvinceName(), resultBean.getCityName(), resultBean.getCountyName()))
                .setText(R.id.tv_type, resultBean.getDriveCardTypeName())
                .setText(R.id.tv_type_names, getTruckTypeNames(resultBean.getTruckTypeNames()));

        // tv_wordCount is written only when loadExperience calls back. If it never does, a
        // recycled row keeps its previous text.
        FilterDataHelper.loadExperience(resultBean.getWorkExperience(), e -> helper.setText(R.id.tv_wordCount, e.getName()));

        // The stored userId is compared with equals on the stored value. A match always hides the
        // look button, because it is the user's own entry. Otherwise the button follows the
        // offline state.
        if (SharedPreferencesUtils.getInstances(getContext()).getString("userId").equals(resultBean.getUserId())) {
            helper.setGone(R.id.btn_look, true);
        }else {
            helper.setGone(R.id.btn_look, isOffline);
        }
    }

    /**
     * Fills up to four fixed label slots with the names of checked tags, in list order.
     */
    public final void displayWelfareLabels(BaseViewHolder helper, List<TagModel> welfareLabels) {
        // All four slots are hidden first, so labels from a recycled row do not remain when this
        // entry has fewer checked tags.
        helper.setGone(R.id.mbl_wangju1, true)
                .setGone(R.id.mbl_wangju2, true)
                .setGone(R.id.mbl_wangju3, true)
                .setGone(R.id.mbl_wangju4, true);
        int checkedIndex = 0;
        // Only tags with checked equal to 1 use a slot. For example, the checked values [1,0,1]
        // fill slots one and two, and slots three and four stay hidden.
        for (int i = 0; i < ListUtils.size(welfareLabels) ; i++) {
            TagModel tagModel = welfareLabels.get(i);
            if (welfareLabels.get(i).getChecked() == 1) {
                if (checkedIndex == 0) {
                    helper.setGone(R.id.mbl_wangju1, false).setText(R.id.mbl_wangju1, tagModel.getName());
                }
                if (checkedIndex == 1) {
                    helper.setGone(R.id.mbl_wangju2, false).setText(R.id.mbl_wangju2, tagModel.getName());
                }
                if (checkedIndex == 2) {
                    helper.setGone(R.id.mbl_wangju3, false).setText(R.id.mbl_wangju3, tagModel.getName());
                }
                if (checkedIndex == 3) {
                    helper.setGone(R.id.mbl_wangju4, false).setText(R.id.mbl_wangju4, tagModel.getName());
                }
                // Counts only checked tags. Any checked tag after the fourth goes past slot four
                // and is not shown.
                checkedIndex++;
            }
        }
    }

    /**
     * Binds layout type four. It matches type three except that tv_repair_type shows a trade label
     * in place of truck types.
     */
    public final void bindTypeFourItem(BaseViewHolder helper, MyCollectionThreeModel.DataBean.ResultBean resultBean) {
        boolean isOffline = resultBean.getStatus() != 1;
        helper.setGone(R.id.iv_selected, !editMode)
                .setGone(R.id.view_393, !isOffline)
                .setGone(R.id.btn_look, isOffline);

        helper.setTextColorRes(R.id.tv_name, isOffline ? R.color.recruit_offliner_color : R.color.black)
                .setTextColorRes(R.id.tv_money, isOffline ? R.color.recruit_offliner_color : R.color.title_color_negative1)
                .setTextColorRes(R.id.tv_repair_type, !isOffline ? R.color.title_color_negative1 : R.color.recruit_offliner_color);

        if (editMode) {
            helper.setBackgroundResource(R.id.iv_selected, resultBean.isDelete() ? R.mipmap.xuanzhong : R.mipmap.weixuanzhong);
        }

        if (!TextUtils.isEmpty(resultBean.getHeadImg())) {
            com.bumptech.glide.Glide.with(getContext()).load(IP.IP_IMAGE + resultBean.getHeadImg()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_header));
        } else {
            Glide.with(getContext()).clear((ImageView) helper.getView(R.id.iv_header));
            helper.setImageResource(R.id.iv_header, R.drawable.default_icon_img);
        }

        helper.setText(R.id.tv_name, resultBean.getContacts())
                .setText(R.id.tv_money, FilterDataHelper.formatLabelTitle(resultBean.getSalary()))
                .setText(R.id.tv_data, TimeUtils.getDateToText(resultBean.getUpdatedTime() + ""))
                .setText(R.id.view_ad6, FilterDataHelper.joinParts(resultBean.getProvinceName(), resultBean.getCityName(), resultBean.getCountyName()));

        FilterDataHelper.loadExperience(resultBean.getWorkExperience(), experience ->
                helper.setText(R.id.tv_wordCount, experience.getName()));

        // Entry type 2 gets one fixed trade label and type 3 gets another. Any other type clears
        // the text, so a recycled row does not keep an old label.
        if (resultBean.getType() == 2) {
            helper.setText(R.id.tv_repair_type, "机修工");
        } else if (resultBean.getType() == 3) {
            helper.setText(R.id.tv_repair_type, "补胎工");
        } else {
            helper.setText(R.id.tv_repair_type, "");
        }

        if (SharedPreferencesUtils.getInstances(getContext()).getString("userId").equals(resultBean.getUserId())) {
            helper.setGone(R.id.btn_look, true);
        } else {
            helper.setGone(R.id.btn_look, isOffline);
        }

        // The licence type name is written last. It is independent of the other fields, so the
        // order has no effect.
        helper.setText(R.id.tv_type, resultBean.getDriveCardTypeName());
    }

    /**
     * Joins truck type names with "、". More than three names gives the first three followed by
     * "...". For example, [A,B,C,D] gives "A、B、C..." and [A,B] gives "A、B". An empty list gives
     * "".
     */
    public final String getTruckTypeNames(List<String> truckTypeNames) {
        String outStr = "";
        if (ListUtils.isNotEmpty(truckTypeNames)) {
            if (ListUtils.size(truckTypeNames) > 3) {
                outStr = truckTypeNames.get(0) + "、" + truckTypeNames.get(1) + "、" + truckTypeNames.get(2) + "...";
            }else {
                for (int i = 0; i < truckTypeNames.size() ; i++) {
                    // The separator is added only once outStr is non-empty, so an empty first name
                    // makes the next name start the string without a leading separator.
                    outStr = TextUtils.isEmpty(outStr) ? truckTypeNames.get(i) : outStr + "、" + truckTypeNames.get(i);
                }
            }
            return outStr;
        }
        return "";
    }
    /**
     * Binds layout type two. The title is a trade label chosen by type, the row shows a head count
     * and an address, and the date comes from the created time rather than the updated time.
     */
    public final void bindTypeTwoItem(BaseViewHolder helper, MyCollectionThreeModel.DataBean.ResultBean resultBean) {
        boolean isOffline = resultBean.getStatus() != 1;
        helper.setGone(R.id.iv_selected, !editMode)
                .setGone(R.id.view_393, !isOffline)
                .setGone(R.id.btn_look, isOffline);

        helper.setTextColorRes(R.id.tv_typeName, isOffline ? R.color.recruit_offliner_color : R.color.black)
                .setTextColorRes(R.id.tv_money, isOffline ? R.color.recruit_offliner_color : R.color.title_color_negative1);

        if (editMode) {
            helper.setBackgroundResource(R.id.iv_selected, resultBean.isDelete() ? R.mipmap.xuanzhong : R.mipmap.weixuanzhong);
        }

        // Type 3 and type 2 each map to a fixed heading. Other types show an empty title.
        helper.setText(R.id.tv_typeName, resultBean.getType() == 3 ? "找补胎工" :
                        ((resultBean.getType() == 2) ? "找机修工" : ""))
                .setText(R.id.tv_data, TimeUtils.getDateToText(resultBean.getCreatedTime() + ""))
                .setText(R.id.tv_money, FilterDataHelper.formatLabelTitle(resultBean.getSalary()))
                .setText(R.id.tv_type, resultBean.getDriveCardTypeName())
                .setText(R.id.tv_num, resultBean.getNumber() + "人")
                .setText(R.id.tv_address, FilterDataHelper.joinParts(resultBean.getProvinceName(), resultBean.getCityName(), resultBean.getCountyName()));

        FilterDataHelper.loadExperience(resultBean.getWorkExperience(), experience ->
                helper.setText(R.id.tv_wordCount, experience.getName()));


        if (!TextUtils.isEmpty(resultBean.getHeadImg())) {
            Glide.with(getContext()).load(IP.IP_IMAGE + resultBean.getHeadImg()).apply(requestOptions).into((ImageView)helper.getView(R.id.iv_header));
        } else {
            Glide.with(getContext()).clear((ImageView) helper.getView(R.id.iv_header));
            helper.setImageResource(R.id.iv_header, R.drawable.default_icon_img);
        }
        // Shows the company name when one is present and otherwise falls back to the contacts
        // name.
        if (!TextUtils.isEmpty(resultBean.getCompanyName())){
            helper.setText(R.id.tv_name,resultBean.getCompanyName());
        }else {
            helper.setText(R.id.tv_name,resultBean.getContacts());
        }


        if (SharedPreferencesUtils.getInstances(getContext()).getString("userId").equals(resultBean.getUserId())) {
            helper.setGone(R.id.btn_look, true);
        }else {
            helper.setGone(R.id.btn_look, isOffline);
        }

    }

    /**
     * Binds layout type one. The title is built from the string resource with formatTruckTypes,
     * and welfare labels fill the four label slots.
     */
    public final void bindTypeOneItem(BaseViewHolder helper, MyCollectionThreeModel.DataBean.ResultBean resultBean) {
        boolean isOffline = resultBean.getStatus() != 1;
        helper.setGone(R.id.iv_selected, !editMode)
                .setGone(R.id.view_393, !isOffline)
                .setGone(R.id.btn_look, isOffline);

        helper.setTextColorRes(R.id.tv_top_title, isOffline ? R.color.recruit_offliner_color : R.color.black)
                .setTextColorRes(R.id.tv_money, !isOffline ? R.color.title_color_negative1 : R.color.recruit_offliner_color);

        if (editMode) {
            helper.setBackgroundResource(R.id.iv_selected, resultBean.isDelete() ? R.mipmap.xuanzhong : R.mipmap.weixuanzhong);
        }

        // The recruit_recruit_title resource receives the licence type name followed by all truck
        // type names.
        helper.setText(R.id.tv_top_title, getContext().getString(R.string.recruit_recruit_title, formatTruckTypes(resultBean)))
                .setText(R.id.tv_data, TimeUtils.getDateToText(resultBean.getCreatedTime() + ""))
                .setText(R.id.tv_address, FilterDataHelper.joinParts(resultBean.getProvinceName(), resultBean.getCityName(), resultBean.getCountyName()))
                .setText(R.id.tv_money, FilterDataHelper.formatLabelTitle(resultBean.getSalary()));

        displayWelfareLabels(helper, resultBean.getWelfareLabels());

        if (!TextUtils.isEmpty(resultBean.getHeadImg())) {
            com.bumptech.glide.Glide.with(getContext()).load(IP.IP_IMAGE + resultBean.getHeadImg()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_header));
        } else {
            Glide.with(getContext()).clear((ImageView) helper.getView(R.id.iv_header));
            helper.setImageResource(R.id.iv_header, R.drawable.default_icon_img);
        }
        if (!TextUtils.isEmpty(resultBean.getCompanyName())){
            helper.setText(R.id.tv_name,resultBean.getCompanyName());
        }else {
            helper.setText(R.id.tv_name,resultBean.getContacts());
        }

        if (SharedPreferencesUtils.getInstances(getContext()).getString("userId").equals(resultBean.getUserId())) {
            helper.setGone(R.id.btn_look, true);
        }else {
            helper.setGone(R.id.btn_look, isOffline);
        }
    }

    /**
     * Unlike getTruckTypeNames, this joins every truck type with "、" and puts the licence type
     * name directly in front with no separator. For example, licence "B2" with [A,B] gives
     * "B2A、B". A null or empty list returns "" with no licence name.
     */
    public final String formatTruckTypes(MyCollectionThreeModel.DataBean.ResultBean resultBean) {
        List<String> truckTypeNames = resultBean.getTruckTypeNames();
        if (truckTypeNames == null || resultBean.getTruckTypeNames().size() <= 0)return "";
        String outStr = "";
        for (int i1 = 0; i1 < resultBean.getTruckTypeNames().size(); i1++) {
            outStr = TextUtils.isEmpty(outStr) ? resultBean.getTruckTypeNames().get(i1) : outStr + "、" + resultBean.getTruckTypeNames().get(i1);
        }
        return resultBean.getDriveCardTypeName() + outStr;
    }

    /**
     * Flips the delete flag of the item at position and rebinds only that row, so its selection
     * icon is redrawn. The position must be a valid index into the adapter's data.
     */
    public void toggleDelete(int position) {
        boolean delete = getItem(position).isDelete();
        getItem(position).setDelete(!delete);
        notifyItemChanged(position);
    }
    /**
     * Sets every item's delete flag to the same value and rebinds all rows. This serves both
     * select-all and clearSelection.
     */
    public void setAllDelete(boolean select) {
        for (MyCollectionThreeModel.DataBean.ResultBean item : getData()) {
            item.setDelete(select);
        }
        notifyDataSetChanged();
    }
    /**
     * Returns a new list, in data order, of the items whose delete flag is set. An empty result
     * means nothing is selected.
     */
    public List<MyCollectionThreeModel.DataBean.ResultBean> getSelectedItems() {
        List<MyCollectionThreeModel.DataBean.ResultBean> selectedItems = new ArrayList<>();
        for (MyCollectionThreeModel.DataBean.ResultBean item : getData()) {
            if (item.isDelete()) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }
    /**
     * Clears every delete flag and refreshes the list. setEditMode calls this when edit mode is
     * turned off.
     */
    public void clearSelection() {
        setAllDelete(false);
    }

}
