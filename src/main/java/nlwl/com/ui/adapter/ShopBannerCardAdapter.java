/*
 * Shows one card per string in images, and no cards when the list is null or empty. Because
 * getItemViewType returns the position, only the first card gets view type 0 and the
 * item_shop_banner_card layout, and every later card uses item_shop_banner_card_2. Binding writes
 * nothing into the cards, so the strings decide only how many cards appear.
 */
package nlwl.com.ui.adapter;

import nlwl.com.ui.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ShopBannerCardAdapter extends RecyclerView.Adapter {
    public List<String> images;

    @Override
    public int getItemCount() {
        if (images == null || images.isEmpty()) {
            return 0;
        }
        return images.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_shop_banner_card, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_shop_banner_card_2, parent, false);
        }
        return new CardViewViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is never reused at a different position.
        return position;
    }


    public class CardViewViewHolder extends RecyclerView.ViewHolder {

        public CardViewViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
