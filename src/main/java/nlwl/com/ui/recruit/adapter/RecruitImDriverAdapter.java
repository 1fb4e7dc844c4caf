/*
 * Binds recruitment posts into a single row layout showing the selection icon in edit mode, the
 * online or offline state as an icon plus a text tag, salary, title, city and county, contacts
 * name, created date, up to four welfare labels and the header image. Selection is stored on each
 * bean's delete flag: toggleDelete flips it for one row and getSelectedItems collects all flagged
 * beans. editMode is a plain public field read only in convert, so after a caller changes it the
 * list must be refreshed for visible rows to show or hide their selection icons.
 */
package nlwl.com.ui.recruit.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.bumptech.glide.request.RequestOptions;

import app.recruit.filter.FilterDataHelper;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.model.MyRecruitThreeModel;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.TimeUtils;

public class RecruitImDriverAdapter extends BaseQuickAdapter<MyRecruitThreeModel.DataBean.ResultBean, BaseViewHolder> {
    /**
     * Read only during convert. Setting it alone does not redraw rows that are already bound.
     */
    public boolean editMode = false;
    /**
     * A circle crop with the default icon used while loading and when the load fails.
     */
    public RequestOptions requestOptions = RequestOptions.circleCropTransform()
            .placeholder(R.drawable.default_icon_img)
            .error(R.drawable.default_icon_img);

    public RecruitImDriverAdapter(List<MyRecruitThreeModel.DataBean.ResultBean> data) {
        super(R.layout.recruit_im_driver_item_layout,data);
    }

    @Override
    public void convert(BaseViewHolder helper, MyRecruitThreeModel.DataBean.ResultBean resultBean) {
        // 显示/隐藏选择框
        helper.setGone(R.id.iv_selected, !editMode);

        // 设置选择状态
        if (editMode) {
            // The selected or unselected image is set only while the icon is visible, that is in
            // edit mode.
            helper.setImageResource(R.id.iv_selected, resultBean.isDelete() ?
                    R.mipmap.xuanzhong : R.mipmap.weixuanzhong);
        }

        // 设置状态（上架/下架）
        boolean isOffline = resultBean.getStatus() != 1;
        // The state icon and the tv_shangjia text and colour all follow the same rule: a status
        // other than exactly 1 means offline.
        helper.setImageResource(R.id.iv_type, isOffline ?
                R.mipmap.ren_offline : R.mipmap.ren_online);
        // iv_offline is shown only for offline posts, because setGone hides it when the post is
        // online.
        helper.setGone(R.id.iv_offline, !isOffline);


        helper.setText(R.id.tv_money, FilterDataHelper.formatLabelTitle(resultBean.getSalary()))
                .setText(io.rong.imkit.R.id.tv_title,formatTitle(resultBean))
                .setText(R.id.tv_address, FilterDataHelper.joinNonEmpty(resultBean.getCityName(), resultBean.getCountyName()))
                .setText(R.id.tv_name, resultBean.getContacts())
                .setText(R.id.tv_data, TimeUtils.getDateToText(resultBean.getCreatedTime() + ""))
                .setText(R.id.tv_shangjia, isOffline ? "已下架" : "上架中")
                .setTextColorRes(R.id.tv_shangjia, isOffline ?
                        R.color.recruit_offliner_color : R.color.title_color_negative1);

        // 显示福利标签
        displayWelfareLabels(helper, resultBean);
        // The header is loaded from IP.IP_IMAGE plus the stored path. A failed load falls back to
        // the error image in requestOptions.
        Glide.with(getContext()).load(IP.IP_IMAGE + resultBean.getHeadImg()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_header));
    }

    /**
     * Shows the names of the first four tags with checked equal to 1, in list order.
     */
    public final void displayWelfareLabels(BaseViewHolder helper, MyRecruitThreeModel.DataBean.ResultBean resultBean) {
        TextView tv1 = helper.getView(R.id.mbl_wangju1);
        TextView tv2 = helper.getView(R.id.mbl_wangju2);
        TextView tv3 = helper.getView(R.id.mbl_wangju3);
        TextView tv4 = helper.getView(R.id.mbl_wangju4);

        // 默认隐藏所有标签
        tv1.setVisibility(View.INVISIBLE);
        // INVISIBLE keeps the label's space in the layout, so rows with fewer labels keep the same
        // width. It also clears labels left by a recycled row.
        tv2.setVisibility(View.INVISIBLE);
        tv3.setVisibility(View.INVISIBLE);
        tv4.setVisibility(View.INVISIBLE);

        // A null label list leaves all four slots invisible.
        if (resultBean.getWelfareLabels() != null) {
            int checkedIndex = 0;
            for (int i = 0; i < resultBean.getWelfareLabels().size(); i++) {
                if (resultBean.getWelfareLabels().get(i).getChecked() == 1) {
                    // 显示第一个标签
                    if (checkedIndex == 0) {
                        tv1.setVisibility(View.VISIBLE);
                        tv1.setText(resultBean.getWelfareLabels().get(i).getName());
                    }
                    // 显示第二个标签
                    if (checkedIndex == 1) {
                        tv2.setVisibility(View.VISIBLE);
                        tv2.setText(resultBean.getWelfareLabels().get(i).getName());
                    }
                    // 显示第三个标签
                    if (checkedIndex == 2) {
                        tv3.setVisibility(View.VISIBLE);
                        tv3.setText(resultBean.getWelfareLabels().get(i).getName());
                    }
                    // 显示第四个标签
                    if (checkedIndex == 3) {
                        tv4.setVisibility(View.VISIBLE);
                        tv4.setText(resultBean.getWelfareLabels().get(i).getName());
                    }
                    // Only checked tags advance the index, so unchecked tags never take a slot.
                    // Any checked tag after the fourth is not shown.
                    checkedIndex++;
                }
            }
        }
    }
    /**
     * Returns a new list in data order holding the posts whose delete flag is set.
     */
    public List<MyRecruitThreeModel.DataBean.ResultBean> getSelectedItems() {
        List<MyRecruitThreeModel.DataBean.ResultBean> selectedItems = new ArrayList<>();
        for (MyRecruitThreeModel.DataBean.ResultBean item : getData()) {
            if (item.isDelete()) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }

    /**
     * 切换选择状态
     */
    public void toggleDelete(int position) {
        boolean currentState = getItem(position).isDelete();
        getItem(position).setDelete(!currentState);
        notifyItemChanged(position);
    }
    /**
     * Type 1 joins the truck type names with "," and puts the licence type name directly in front,
     * then formats that through recruit_recruit_title. For example, "B2" with [A,B] passes
     * "B2A,B". Type 2 returns one fixed heading, and every other type returns the other fixed
     * heading.
     */
    public final String formatTitle(MyRecruitThreeModel.DataBean.ResultBean resultBean) {
        if (resultBean.getType() == 1){
            String outStr = "";
            for (String item : resultBean.getTruckTypeNames()) {
                outStr = TextUtils.isEmpty(outStr) ? item : outStr + "," + item;
            }
           outStr = resultBean.getDriveCardTypeName() + outStr;
           return getContext().getString(R.string.recruit_recruit_title,outStr);
        }else if (resultBean.getType() == 2){
            return "找机修工";
        }else{
            return "找补胎工";
        }
    }

}
