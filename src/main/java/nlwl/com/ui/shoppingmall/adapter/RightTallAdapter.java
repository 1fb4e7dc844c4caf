/*
 * Shows selectable tags as "#name" rows; a selected row shows a check icon and a different text
 * colour. Tapping a row selects only that tag, posts it on the EventBus and finishes the host
 * activity. Tapping the check icon clears the selection, marks every tag in the list cached under
 * "tagTall" as unselected, stores that list back and posts a "取消选中" message.
 */
package nlwl.com.ui.shoppingmall.adapter;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.rong.imkit.R;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import nlwl.com.ui.shoppingmall.model.reponse.TallSearchBeanResponse;
import nlwl.com.ui.utils.CacheUtils;

public class RightTallAdapter extends BaseRecyclerAdapter<TallSearchBeanResponse.DataDTO.ChildrenDTO> {

    /**
     * Set to the same list object passed to the base constructor.
     */
    public List<TallSearchBeanResponse.DataDTO.ChildrenDTO> tags = new ArrayList<>();
    public Activity activity;


    public RightTallAdapter(Activity activity, List<TallSearchBeanResponse.DataDTO.ChildrenDTO> datas) {
        super(activity, datas);
        this.activity = activity;
        this.tags = datas;
    }

    /**
     * Clears and refills the tags list in place, which mutates the list given to the constructor,
     * then redraws every row.
     */
    public void replaceTags(List<TallSearchBeanResponse.DataDTO.ChildrenDTO> tallList) {
        if (!tags.isEmpty()) {
            tags.clear();
        }
        tags.addAll(tallList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_right_tall;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final int position, final TallSearchBeanResponse.DataDTO.ChildrenDTO item) {

        TextView tagView = (TextView) holder.getView(R.id.tv_title);
        ImageView tagDelete =  holder.getImageView(R.id.check_icon);

        tagView.setText("#" + item.getName());

        // Both states use 13sp text; only the check icon's visibility and the text colour differ.
        if (item.isSelect()) {
            tagDelete.setVisibility(View.VISIBLE);
            tagView.setTextColor(activity.getResources().getColor(R.color.appraise_item_005f));
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        }else {
            tagDelete.setVisibility(View.GONE);
            tagView.setTextColor(activity.getResources().getColor(R.color.appraise_list_004f));
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        }

        tagDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping an already unselected row's icon changes nothing except the redraw.
                if (item.isSelect()) {
                    item.setSelect(false);
                    // This local list holds the cached tags and shadows the field, so the field's
                    // tags are not touched here except through item.
                    List<TallSearchBeanResponse.DataDTO.ChildrenDTO> tags = new ArrayList<>();

                    if (CacheUtils.get(activity).getAsObject("tagTall") != null) {
                        tags.addAll((Collection<TallSearchBeanResponse.DataDTO.ChildrenDTO>) CacheUtils.get(activity).getAsObject("tagTall"));
                    }

                    for (int i = 0; i < tags.size(); i++) {
                        tags.get(i).setSelect(false);
                    }

                    //存起来
                    CacheUtils.get(activity).remove("tagTall");
                    CacheUtils.get(activity).put("tagTall", (Serializable) tags);
                    EventBus.getDefault().post("取消选中");
                }

                notifyDataSetChanged();
            }
        });


        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Leaves exactly the tapped position selected, so at most one tag is selected
                // after an item tap.
                for (int i = 0; i < tags.size(); i++) {
                    if (i == position) {
                        tags.get(i).setSelect(true);
                    }else {
                        tags.get(i).setSelect(false);
                    }
                }

                notifyDataSetChanged();
                // The selected item is posted before the activity is closed.
                EventBus.getDefault().post(item);
                activity.finish();
            }
        });

    }
}
