/*
 * Shows a list of strings as rows, each with a title and an action text whose taps are forwarded
 * with the row position to an optional OnItemClickListener.
 */
package nlwl.com.ui.activity.niuDev.adapter;

import nlwl.com.ui.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ShoppingtrolleyAdapter extends RecyclerView.Adapter<ShoppingtrolleyAdapter.Myvh> {
    /**
     * context and list are read directly during inflation and binding, so both must be set before
     * the adapter is attached.
     */
    public Context context;
    public List<String> list;
    public ShoppingtrolleyAdapter.OnItemClickListener onItemClickListener;

    @Override
    public int getItemCount() {
        return list.size();
    }


    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    /**
     * Until a listener is set, taps on the action text are ignored.
     */
    public void setOnItemClickListener(ShoppingtrolleyAdapter.OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull Myvh myvh, int position) {
        myvh.tvTitle.setText(list.get(position));
        myvh.tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListener) {
                    // Reports the tapped view and the position given to this bind.
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public Myvh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context field rather than the parent's context.
        View view = LayoutInflater.from(context).inflate(R.layout.item_shoppingtrolley, parent, false);
        return new Myvh(view);
    }

    public class Myvh extends RecyclerView.ViewHolder {

        public TextView tvAction;
        public TextView tvTitle;

        public Myvh(@NonNull View view) {
            super(view);
            tvAction = view.findViewById(R.id.tv_action);
            tvTitle = view.findViewById(R.id.tv_name);
            ImageView image = view.findViewById(R.id.image_38e);
        }
    }

}
