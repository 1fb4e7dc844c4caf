/*
 * Renders the parent list of a two-level picker on top of BaseRecyclerAdapter, which supplies
 * holders through getItemLayoutId and convert. Each item's select flag drives the style of its
 * row. A tap moves the selection to that row, refreshes the list, and hands the tapped item's
 * children to the listener. items2 refers to the list given to the constructor, and addItems
 * appends to that list.
 */
package nlwl.com.ui.shoppingmall.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.R;

import java.util.ArrayList;
import java.util.List;

import listener.DataListener;

import nlwl.com.ui.shoppingmall.model.reponse.TallSearchBeanResponse;

/**
 * Left column of a two-level picker. Selecting a parent passes its children to the
 * DataListener.
 */
public class LeftTallAdapter extends BaseRecyclerAdapter<TallSearchBeanResponse.DataDTO> {

    public DataListener listener;
    /**
     * After construction this is the list passed in, not the empty list it starts as. Selection
     * flags and addItems act on it.
     */
    public List<TallSearchBeanResponse.DataDTO> items2 = new ArrayList<>();

    public Activity activity;

    public LeftTallAdapter(Activity context, List<TallSearchBeanResponse.DataDTO> datas, DataListener listener) {
        super(context, datas);
        this.listener = listener;
        activity = context;
        items2 = datas;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, int position, TallSearchBeanResponse.DataDTO data) {
        // Captured for the click listener, which compares it with each index to pick the selected
        // item.
        final int mPosition = position;

        LinearLayout layout = (LinearLayout) holder.getView(R.id.container_527);
        View view = holder.getView(R.id.view_d10);
        TextView title = (TextView) holder.getView(R.id.tv_title);
        title.setText(data.getParentName());
        // A selected row gets a left_tall_0063 background, the marker view shown, and bold 17sp
        // text. An unselected row gets a white background, the marker GONE, and normal 16sp text.
        // Both branches set every property, so a recycled row does not keep the other style.
        if (data.isSelect()) {
            layout.setBackgroundColor(activity.getResources().getColor(R.color.left_tall_0063));
            view.setVisibility(View.VISIBLE);
            title.setTextColor(activity.getResources().getColor(R.color.appraise_item_005f));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            title.setTypeface(null, Typeface.BOLD);

        } else {
            layout.setBackgroundColor(activity.getResources().getColor(com.just.agentweb.R.color.white));
            view.setVisibility(View.GONE);
            title.setTextColor(activity.getResources().getColor(R.color.car_member_0048));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setTypeface(null, Typeface.NORMAL);


        }

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the tapped item keeps select true; all the others are cleared before the
                // refresh.
                for (int i = 0; i < items2.size(); i++) {
                    if (i == mPosition) {
                        items2.get(i).setSelect(true);
                    } else {
                        items2.get(i).setSelect(false);
                    }
                }
                notifyDataSetChanged();
                if (listener != null) {
                    // Passes the bound item's own children list to the listener, after the refresh
                    // has been requested.
                    listener.setData(data.getChildren());
                }
            }
        });
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_left_tall;
    }

    public void addItems(List<TallSearchBeanResponse.DataDTO> dataList) { // 继续往当前数据集后面添加数据
        // New items are added as they are, with their own select flags; nothing here sets or
        // clears selection.
        items2.addAll(dataList);
        notifyDataSetChanged();
    }
}
