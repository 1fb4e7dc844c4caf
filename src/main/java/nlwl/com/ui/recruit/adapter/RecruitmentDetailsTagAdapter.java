/*
 * Shows tag names through BaseQuickAdapter, one item_recruitment_details row per TagModel. Public
 * fields hold optional style overrides: frame height, text height (both in dp), background, text
 * color and text size. Zero in any of them keeps the layout's own value. Each setter stores its
 * value and calls notifyDataSetChanged, so convert applies the style to every row again.
 */
package nlwl.com.ui.recruit.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.model.TagModel;
import nlwl.com.ui.utils.DensityUtil;

public class RecruitmentDetailsTagAdapter extends BaseQuickAdapter<TagModel,BaseViewHolder> {


    public
    @DrawableRes
    int backgroundRes = 0;
    public
    @ColorRes
    int textColorRes;
    public int textHeight = 0;
    public int frameHeight = 0;
    public float textSize = 0;

    public RecruitmentDetailsTagAdapter(List<TagModel> list) {
        super(R.layout.item_recruitment_details,list);
    }

    /**
     * Heights are given in dp, converted through DensityUtil.dp2px and written into the existing
     * layout params.
     */
    @Override
    public void convert(BaseViewHolder helper, TagModel item) {
        if (frameHeight != 0) {
            FrameLayout imageView = helper.getView(R.id.item_recruitment_details_bg);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = DensityUtil.dp2px(getContext(), frameHeight);
        }
        TextView textView = helper.getView(R.id.item_collection_recruitment_user_name);
        if (textHeight != 0) {
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            layoutParams.height = DensityUtil.dp2px(getContext(), textHeight);
        }
        helper.setText(R.id.item_collection_recruitment_user_name, item.getName());

        // Android resource ids are never zero, so zero marks both background and color as not set.
        if (backgroundRes != 0) {
            helper.setBackgroundResource(R.id.item_collection_recruitment_user_name, backgroundRes);
        }
        if (textColorRes != 0) {
            helper.setTextColorRes(R.id.item_collection_recruitment_user_name, textColorRes);
        }
        // TextView.setTextSize(float) reads the value in sp.
        if (0 !=textSize) textView.setTextSize(textSize);
    }

    public void setTextHeight(int textHeight) { 
        this.textHeight = textHeight;
        notifyDataSetChanged();
    }

    public void setFrameHeight(int frameHeight) {
        this.frameHeight = frameHeight;
        notifyDataSetChanged();
    }

    public void setTextColorRes(@ColorRes int textColor) {
        this.textColorRes = textColor;
        notifyDataSetChanged();
    }

    public void setBackgroundRes(@DrawableRes int backgroundRes) {
        this.backgroundRes = backgroundRes;
        notifyDataSetChanged();
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        notifyDataSetChanged();
    }
}
