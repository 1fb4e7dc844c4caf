/*
 * Fills a list of weekly hint rows and sends each tap to a screen or action chosen by the hint's
 * type. The owner calls setHintList to replace the rows. onBindViewHolder then fills each row and
 * attaches a click handler. Types 1, 2, 7 and 9 start activities from the supplied
 * FragmentActivity. Types 5, 6 and 8 are passed back through HintClickListener, and any other type
 * does nothing on tap.
 */
package nlwl.com.ui.shoppingmall.niudev.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.sight.R;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.activity.niuDev.activity.newshop.NearShopActivity;
import nlwl.com.ui.activity.niuDev.activity.newshop.ShopImgNewActivity;
import nlwl.com.ui.activity.niuDev.activity.newshop.ShopMemberCenterActivity;
import nlwl.com.ui.model.WeekResponse;

public class WeekItemAdapter extends RecyclerView.Adapter<WeekItemAdapter.HintViewHolder> {
    /**
     * The adapter owns this list and only ever refills it in place, so no caller-supplied list is
     * kept after setHintList.
     */
    public List<WeekResponse.DataDTO.HintListDTO> hintList = new ArrayList<>();

    public FragmentActivity activity;

    public HintClickListener listener;

    /**
     * Held only to be forwarded as the "shopImgs" extra when a type 7 hint is tapped.
     */
    public String shopImgs;

    public WeekItemAdapter(FragmentActivity activity, String shopImgs, HintClickListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.shopImgs = shopImgs;

    }

    /**
     * Called for hint types 5, 6 and 8, so the owner decides what those taps do.
     */
    public interface HintClickListener {
        void onAction();
    }

    @Override
    public int getItemCount() {
        // The null check only matters if the public field is reassigned, because it starts as an
        // empty list.
        return hintList == null ? 0 : hintList.size();
    }

    /**
     * Replaces all rows and redraws the whole list; a null argument fails in addAll, while an
     * empty list simply clears the rows.
     */
    public void setHintList(List<WeekResponse.DataDTO.HintListDTO> hintList) {
        if (!this.hintList.isEmpty()) this.hintList.clear();
        this.hintList.addAll(hintList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HintViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HintViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.niu_item_shop_week_hind, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HintViewHolder holder, int position) {
        // Guards against a bind arriving after the list was emptied.
        if (hintList == null || hintList.isEmpty()) return;

        WeekResponse.DataDTO.HintListDTO hint = hintList.get(position);
        holder.positionView.setText(hint.getContent());
        if (hint.getType() < 10) {
            holder.contentView.setText("0" + hint.getPostion());
        } else {
            holder.contentView.setText(hint.getPostion() + "");
        }

        // Types 3 and 4 have no case in the click switch, so their arrow is hidden. INVISIBLE
        // keeps the row width unchanged.
        if (hint.getType() == 3 || hint.getType() == 4) {
            holder.iconView.setVisibility(View.INVISIBLE);
        } else {
            holder.iconView.setVisibility(View.VISIBLE);
        }

        // The divider is hidden on the first row only. Both branches are set because holders are
        // recycled between positions.
        if (position == 0) holder.dividerView.setVisibility(View.GONE);
        else holder.dividerView.setVisibility(View.VISIBLE);

        // A new listener is attached on every bind, capturing this row's hint, so a recycled
        // holder never keeps the previous row's action.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 1 and 2 open the same member center with different goodsType/category
                // pairs (1/11 and 12/22).
                switch (hint.getType()) {
                    case 1:
                        activity.startActivity(new Intent(activity, ShopMemberCenterActivity.class)
                                .putExtra("goodsType", 1)
                                .putExtra("category", 11));
                        break;
                    case 2:
                        activity.startActivity(new Intent(activity, ShopMemberCenterActivity.class)
                                .putExtra("goodsType", 12)
                                .putExtra("category", 22));
                        break;
                    // These types have no fixed screen here and are skipped silently when no
                    // listener was given.
                    case 5:
                    case 6:
                    case 8:
                        if (listener != null) {
                            listener.onAction();
                        }
                        break;
                    // Passes isregist=false and week=1 along with the stored image string.
                    case 7:
                        activity.startActivity(new Intent(activity, ShopImgNewActivity.class)
                                .putExtra("isregist", false)
                                .putExtra("shopImgs", shopImgs)
                                .putExtra("week", 1));
                        break;
                    case 9:
                        activity.startActivity(new Intent(activity, NearShopActivity.class));
                        break;
                }
            }
        });

    }

    /**
     * Plain holder that looks up the row's views once, so binding doesn't search the layout again.
     */
    public static class HintViewHolder extends RecyclerView.ViewHolder {
        public TextView positionView;
        public TextView contentView;
        public ImageView iconView;
        public View dividerView;

        public HintViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_positon);
            dividerView = itemView.findViewById(R.id.view_bg);
            positionView = itemView.findViewById(R.id.tv_content);
            iconView = itemView.findViewById(R.id.iv_arrow);
        }
    }
}
