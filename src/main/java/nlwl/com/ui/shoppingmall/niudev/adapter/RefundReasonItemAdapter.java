/*
 * Shows a single-choice list of refund reasons. Each row has an icon that reflects the reason's
 * select flag, the reason text, and a divider. Tapping a row clears the flag on every reason, sets
 * it on the tapped one, and rebinds all rows, so only the tapped reason shows the selected icon.
 * The constructor copies the reasons into its own list, but the select flags live on the reason
 * objects, which are shared with the caller.
 */
package nlwl.com.ui.shoppingmall.niudev.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import listener.ReasonSelectListener;

import nlwl.com.ui.R;
import nlwl.com.ui.shoppingmall.model.reponse.ReasonResponse;

public class RefundReasonItemAdapter extends RecyclerView.Adapter<RefundReasonItemAdapter.ReasonHolder> {

    public List<ReasonResponse.DataDTO> reasons=new ArrayList<>();

    /**
     * Copies the entries with addAll; a null list throws NullPointerException here.
     */
    public RefundReasonItemAdapter(Activity activity, List<ReasonResponse.DataDTO> reasons, ReasonSelectListener mReasonSelectListener) {

        this. reasons.addAll(reasons);
    }

    @Override
    public int getItemCount() {
        return (reasons==null?0:reasons.size());
    }

    @Override
    public void onBindViewHolder(@NonNull ReasonHolder holder, int position) {

        if (reasons==null || reasons.isEmpty()) return;

        // no divider below the last reason
        if (position==reasons.size()-1) {
            holder.divider.setVisibility(View.GONE);
        }else {
            // Both branches set visibility explicitly because a recycled row may have been the
            // last row earlier and still have its divider hidden.
            holder.divider.setVisibility(View.VISIBLE);
        }

        // The icon is also set in both branches so that a recycled row never keeps another
        // reason's state.
        if (reasons.get(position).isSelect()){
            holder.icon.setImageResource(R.drawable.select_btn_p);
        }else {
            holder.icon.setImageResource(R.drawable.select_btn);
        }
        holder.text.setText(reasons.get(position).getText());

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: with A selected, tapping C clears A, B and C, then selects C.
                // notifyDataSetChanged redraws every icon from the new flags.
                for(int i=0;i<reasons.size();i++){
                    reasons.get(i).setSelect(false);
                }

                reasons.get(position).setSelect(true);
                notifyDataSetChanged();
            }
        });


    }


    @NonNull
    @Override
    public ReasonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ReasonHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refund_reason,parent,false));
    }

    /**
     * Finds the text, icon, divider and tappable container in item_refund_reason once per row.
     */
    public static class ReasonHolder extends RecyclerView.ViewHolder{
        public TextView text;
        public ImageView icon;
        public View divider;
        public RelativeLayout container;
        public ReasonHolder(@NonNull View itemView) {
            super(itemView);

            text=(TextView)itemView.findViewById(R.id.text);
            icon=(ImageView)itemView.findViewById(R.id.icon);
            divider=itemView.findViewById(R.id.divider1);
            container=(RelativeLayout)itemView.findViewById(R.id.container);
        }
    }

}
