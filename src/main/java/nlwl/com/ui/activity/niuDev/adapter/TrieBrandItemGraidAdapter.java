/*
 * Shows tyre brand names in a RecyclerView. Tapping a row posts an EventModelSelect on the default
 * EventBus and closes the hosting activity, so the pick reaches whichever subscriber handles the
 * "TrieSelect" tag. The constructor keeps the list reference it is given, so changes to that list
 * show only after the adapter is notified. A null list yields zero rows rather than failing.
 */
package nlwl.com.ui.activity.niuDev.adapter;

import nlwl.com.ui.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.model.EventModelSelect;
import nlwl.com.ui.model.ShaiXuanModel;

public class TrieBrandItemGraidAdapter extends RecyclerView.Adapter<TrieBrandItemGraidAdapter.BrandViewHolder> {

    private List<ShaiXuanModel.DataBean.TyreBrandBean> brands = new ArrayList<>();

    private FragmentActivity activity;

    public TrieBrandItemGraidAdapter(FragmentActivity mActivity, List<ShaiXuanModel.DataBean.TyreBrandBean> body) {
        this.activity = mActivity;
        this.brands = body;

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView asks for no rows and onBindViewHolder
        // is never reached with a null list.
        return brands == null ? 0 : brands.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BrandViewHolder holder, int position) {
        // Extra guard: binding does nothing if the list is null or has been emptied since the
        // count was taken.
        if (brands == null || brands.isEmpty()) {
            return;
        }

        final ShaiXuanModel.DataBean.TyreBrandBean brand = brands.get(position);
        holder.getBrandText().setText(brand.getBrand());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric id is turned into a string by concatenation. Finishing right after
                // posting returns the user to the previous screen, which receives the choice as an
                // event.
                EventBus.getDefault().post(new EventModelSelect(brand.getBrand(), brand.get_id() + "", "TrieSelect"));
                activity.finish();
            }
        });


    }

    @NonNull
    @Override
    public BrandViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trie_brand_item_graid, parent, false);

        return new BrandViewHolder(view);
    }

    public static class BrandViewHolder extends RecyclerView.ViewHolder {
        private TextView brandText;

        public BrandViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each row shows only the brand name, in the view with id tv_name_a67.
            brandText = itemView.findViewById(R.id.tv_name_a67);

        }

        public TextView getBrandText() {
            return brandText;
        }
    }
}
