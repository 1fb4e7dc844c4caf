/*
 * Lists the children of a tall-search response by name. Tapping a row marks that child as
 * selected, clears all the others, posts the tapped child on the default EventBus and then
 * finishes the host activity. The data list goes to the base adapter and is also kept in items3.
 * replaceItems refills that same list in place.
 */
package nlwl.com.ui.shoppingmall.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import io.rong.imkit.R;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.shoppingmall.model.reponse.TallSearchBeanResponse;

public class SearchTallAdapter extends BaseRecyclerAdapter<TallSearchBeanResponse.DataDTO.ChildrenDTO> {
    /**
     * This is the same list object passed to the base constructor. replaceItems changes it in
     * place rather than reassigning it.
     */
    public List<TallSearchBeanResponse.DataDTO.ChildrenDTO> items3 = new ArrayList<>();
    public Activity activity;

    public SearchTallAdapter(Activity context, List<TallSearchBeanResponse.DataDTO.ChildrenDTO> data) {
        super(context, data);
        this.activity = context;
        this.items3 = data;
    }

    /**
     * Clears the old rows, appends the new ones and redraws all rows.
     */
    public void replaceItems(List<TallSearchBeanResponse.DataDTO.ChildrenDTO> newItemList) {
        if (!items3.isEmpty()) {
            items3.clear();
        }
        items3.addAll(newItemList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutId(int position) {
        // Every row uses the same layout.
        return R.layout.item_search_main_category_beans;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, int position, TallSearchBeanResponse.DataDTO.ChildrenDTO mainCategoryBean) {
        TextView textView = (TextView) holder.getView(R.id.tv_title);
        textView.setText(mainCategoryBean.getName());
        holder.getItemView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Exactly the tapped child ends up selected; all others are set false.
                for (int i = 0; i < items3.size(); i++) {
                    if (i == position) {
                        items3.get(i).setSelect(true);
                    } else {
                        items3.get(i).setSelect(false);
                    }
                }
                notifyDataSetChanged();
                // The event is posted before the activity closes, so subscribers get the chosen
                // child while this screen is finishing.
                EventBus.getDefault().post(mainCategoryBean);
                activity.finish();
            }
        });
    }
}
