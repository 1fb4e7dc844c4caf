/*
 * Renders a growing list of nearby shops as cards, each with badges, labels, distance, star level
 * and a cover photo, and marks the currently selected shop. The owner feeds pages through
 * appendShops, which extends the list and records the selected id before a full refresh. Binding
 * projects each ResultDTO onto the holder's cached views, setting every visibility in both
 * branches so recycled rows keep nothing from a previous shop.
 */
package nlwl.com.ui.shoppingmall.niudev.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.custom.CustomeTagGroupView;
import nlwl.com.ui.shoppingmall.model.reponse.NearShopReponse;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.IP;

public class NearShopItemAdapter extends RecyclerView.Adapter<NearShopItemAdapter.NearShopViewHolder> {
    public FragmentActivity activity;

    /**
     * Starts empty and only grows; appendShops adds to it and nothing here removes entries.
     */
    public List<NearShopReponse.DataDTO.ResultDTO> shops = new ArrayList<>();
    /**
     * Compared with each shop's id on bind and replaced by every appendShops call.
     */
    public String selectedId;

    public NearShopItemAdapter(FragmentActivity activity) {
        this.activity = activity;
        // Shared by all photo loads: empty shape as placeholder and on error, center-cropped with
        // corner radius 20.
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.shape_empty)
                .error(R.drawable.shape_empty)
                .transform(new CenterCropRoundCornerTransform(20));
    }

    public RequestOptions requestOptions ;

    @Override
    public int getItemCount() {
        return shops == null ? 0 : shops.size();

    }

    /**
     * Appends a page and updates the selection in one step; notifyDataSetChanged rebinds every
     * row, so the selected mark moves on rows already shown too.
     */
    public void appendShops(List<NearShopReponse.DataDTO.ResultDTO> list,String selectedId){
        this.shops.addAll(list);
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NearShopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NearShopViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_near_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NearShopItemAdapter.NearShopViewHolder holder, int position) {
        if (shops != null && !shops.isEmpty()) {
            NearShopReponse.DataDTO.ResultDTO dto = shops.get(position);

            // Each flag sets the view in both branches because holders are reused across shops.
            if (dto.isIsVipCustomer()) {
                holder.vipBadge.setVisibility(View.VISIBLE);
            } else {
                holder.vipBadge.setVisibility(View.GONE);
            }
            if (dto.isIsPreferred()) {
                holder.preferredBadge.setVisibility(View.VISIBLE);
                // A preferred shop also swaps the card background to the highlighted white shape;
                // other shops get the plain one.
                holder.cardBackground.setBackgroundResource(R.drawable.shape_choseness_corners_white_bg);
            } else {
                // INVISIBLE rather than GONE keeps the badge's space, so the card layout does not
                // shift between preferred and other shops.
                holder.preferredBadge.setVisibility(View.INVISIBLE);
                holder.cardBackground.setBackgroundResource(R.drawable.shape_corners_white_bg);
            }

            // Calls equals on selectedId, so appendShops must have set it before the first bind.
            if (selectedId.equals(dto.get_id())) {
                holder.selectedMark.setVisibility(View.VISIBLE);

            } else {
                holder.selectedMark.setVisibility(View.GONE);
            }

            // String concatenation renders the pm value as text for the price view.
            holder.price.setText(dto.getPm() + "");


            if (dto.getLabels() != null) {
                // One label fills label1 and hides label2; two or more show only the first two; an
                // empty or null list hides both.
                if (dto.getLabels().size() == 1) {
                    holder.label1.setText(dto.getLabels().get(0).getName());
                    holder.label1.setVisibility(View.VISIBLE);
                    holder.label2.setVisibility(View.INVISIBLE);
                } else if (dto.getLabels().size() >= 2) {
                    holder.label1.setText(dto.getLabels().get(0).getName());
                    holder.label2.setText(dto.getLabels().get(1).getName());
                    holder.label1.setVisibility(View.VISIBLE);
                    holder.label2.setVisibility(View.VISIBLE);
                } else {
                    holder.label1.setVisibility(View.INVISIBLE);
                    holder.label2.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.label1.setVisibility(View.INVISIBLE);
                holder.label2.setVisibility(View.INVISIBLE);
            }

            // Only status 3 shows the status view; every other value hides it.
            if (dto.getValidStatus() == 3)
                holder.validStatusView.setVisibility(View.VISIBLE);
            else
                holder.validStatusView.setVisibility(View.GONE);

            // Stays empty unless the images field has text, which sends the load below to the
            // placeholder branch.
            String[] imageStr = new String[0];

            holder.companyName.setText(dto.getCompanyName());
            holder.contacts.setText(dto.getContacts());
            holder.address.setText(dto.getAddress());

            if (dto.getDistance() == 0) {
                // A zero distance is printed as "0.0km".
                holder.distance.setText(0.0 + "km");
            } else {
                // Truncate the distance to one decimal place
                double f = ((int) (dto.getDistance() * 10)) / 10.0;
                // For example a distance of 3.47 becomes 34.7, the int cast drops it to 34, and 34
                // / 10.0 gives 3.4, shown as "3.4km".
                holder.distance.setText(f + "km");
            }
            if (!TextUtils.isEmpty(dto.getImages())) {
                // Images arrive as a comma-separated list; only the first entry is used, as the
                // cover.
                imageStr = dto.getImages().split(",");
            }

            // An empty star level or "0" hides the star container while keeping its space.
            if (!TextUtils.isEmpty(dto.getStarLevel()) && !dto.getStarLevel().equals("0")) {
                holder.starLevelText.setText(dto.getStarLevel());
                holder.starLevelContainer.setVisibility(View.VISIBLE);

            } else {
                holder.starLevelContainer.setVisibility(View.INVISIBLE);

            }


            if (imageStr != null && imageStr.length > 0) {
                // The first entry is appended to IP.IP_IMAGE to form the load URL.
                Glide.with(activity)
                        .load(IP.IP_IMAGE + imageStr[0])
                        .apply(requestOptions)
                        .into(holder.photo);
            } else {
                // With no images the placeholder drawable itself goes through Glide with the same
                // options, which also replaces any photo request left from the recycled row's
                // previous shop.
                Glide.with(activity)
                        .load(Integer.valueOf(R.drawable.shape_empty))
                        .apply(requestOptions)
                        .into(holder.photo);
            }

        }
    }


    public static class NearShopViewHolder extends RecyclerView.ViewHolder {
        public ImageView photo;
        public ImageView vipBadge;
        public TextView validStatusView;
        public TextView address;
        public TextView distance;
        public TextView selectedMark;
        public TextView price;
        public TextView contacts;
        public TextView preferredBadge;
        public TextView companyName;
        public TextView label1;
        public TextView label2;
        public TextView starLevelText;
        public LinearLayout cardBackground;
        public RelativeLayout starLevelContainer;

        /**
         * Resolves the views once per holder so each bind only sets values.
         */
        public NearShopViewHolder(@NonNull View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.image_bg);
            vipBadge = itemView.findViewById(R.id.vip_badge);
            ImageView special = itemView.findViewById(R.id.special);
            validStatusView = itemView.findViewById(R.id.validStatusView);
            address = itemView.findViewById(R.id.address);
            distance = itemView.findViewById(R.id.distance);
            selectedMark = itemView.findViewById(R.id.selected_mark);
            price = itemView.findViewById(R.id.price);
            contacts = itemView.findViewById(R.id.contacts);
            preferredBadge = itemView.findViewById(R.id.preferred_badge);
            companyName = itemView.findViewById(R.id.company_name);
            label1 = itemView.findViewById(R.id.label_1);
            label2 = itemView.findViewById(R.id.label_2);
            cardBackground = itemView.findViewById(R.id.card_layout);
            CustomeTagGroupView customeTagGroupView = itemView.findViewById(R.id.tag_group);
            RelativeLayout locaitonClickView = itemView.findViewById(R.id.location_click);
            starLevelContainer = itemView.findViewById(R.id.star_level_container);
            starLevelText = itemView.findViewById(R.id.number_textview);

        }

    }
}
