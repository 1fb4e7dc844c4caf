/*
 * Backs a swipe-to-delete list of string ids, inflating every row from the driving-accident item
 * layout into an ItemViewHolder. Each bind registers the row's SwipeRevealLayout with the shared
 * ViewBinderHelper under its string. The row's delete view removes that string from items and
 * notifies the adapter of the single removal.
 */
package nlwl.com.ui.activity.niuDev.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;

import java.util.ArrayList;

import nlwl.com.ui.R;

/**
 *  事故
 */
public class AccidentAdapter  extends RecyclerView.Adapter<AccidentAdapter.BaseViewHolder>  {
    /**
     * Public and reassignable, which is why getItemCount guards against null; the delete handler
     * edits this list directly.
     */
    public ArrayList<String> items;

    /**
     * A single helper serves all rows, so swipe open or closed state follows the item string
     * rather than the recycled view.
     */
    public final ViewBinderHelper helper;


    public AccidentAdapter() {
        items = new ArrayList<>();
        helper = new ViewBinderHelper();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public AccidentAdapter.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Holders created here are always ItemViewHolder, whatever the view type.
        final View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_driveing_accident, viewGroup, false);

         return new ItemViewHolder(itemView);

    }


    public class BaseViewHolder extends RecyclerView.ViewHolder{

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(Object item) {

        }
    }


    public class ItemViewHolder extends BaseViewHolder {

        public SwipeRevealLayout swipeLayout;
        public View deleteView;

        public ItemViewHolder(final View itemView) {
            super(itemView);
            this.swipeLayout = itemView.findViewById(R.id.swipe_layout);
            this.deleteView = itemView.findViewById(R.id.delete_layout);
        }

        @Override
        public void bind(Object item) {
            super.bind(item);

            // A null or empty string skips both the swipe binding and the delete listener.
            if (item == null || item.equals("")) {
                return;
            }

            final String itemId = (String) item;
            helper.bind(swipeLayout, itemId);
            deleteView.setOnClickListener(

                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at click time because earlier deletions shift
                            // rows; NO_POSITION or an index past the list end means the row is no
                            // longer current, so nothing is removed.
                            int pos = getAdapterPosition();
                            if (pos == RecyclerView.NO_POSITION || pos >= items.size()) {
                                return;
                            }
                            items.remove(pos);
                            // Notifying a single removal lets the RecyclerView animate only this
                            // row out and renumber the rest.
                            getOuterAdapter().notifyItemRemoved(pos);
                        }
                    });
        }

        final AccidentAdapter getOuterAdapter() {
            return AccidentAdapter.this;
        }
    }



}
