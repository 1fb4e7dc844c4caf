/*
 * Shows a driver's contact records in a RecyclerView, one card per merchant record, picking one of
 * six card layouts from the record's user type. getItemViewType turns the user type into a view
 * type, and onCreateViewHolder inflates the matching layout into a holder subclass.
 * onBindViewHolder then fills the card: shared fields go through bindItemFields, and each branch
 * sets the VIP look, card background and any tag rows. The public items, context and
 * requestOptions fields are shared state and must be assigned before the list is shown, since
 * counting, image loading and every click handler read them. Tapping a card opens the matching
 * details screen unless the record's showStatus is 1.
 */
package nlwl.com.ui.adapter;

import com.bumptech.glide.request.RequestOptions;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.lujun.androidtagview.TagContainerLayout;

import com.bumptech.glide.Glide;

import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.DetailsCraneActivity;
import nlwl.com.ui.activity.DetailsPairtsActivity;
import nlwl.com.ui.activity.DetailsRefuelActivity;
import nlwl.com.ui.activity.DetailsRepairActivity;
import nlwl.com.ui.activity.DetailsShenCheActivity;
import nlwl.com.ui.activity.DetailsTyreRepairActivity;
import nlwl.com.ui.activity.niuDev.activity.PublishAppraiseActivity;
import nlwl.com.ui.model.DriverCallRecordModel;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.TimeUtils;

//司机联系记录
public class DriverCallRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Records to show. getItemCount and every bind read this list directly, so it must be non-null
     * before the adapter is attached, and changes to it reach the screen only through
     * RecyclerView's notify calls.
     */
    public List<DriverCallRecordModel.DataBean.ResultBean> items;

    /**
     * Starts every details and appraise screen and scopes the Glide loads; bound views are never
     * asked for their own context.
     */
    public Context context;

    /**
     * Glide options applied to both the record photo and the default photo, so whatever is set
     * here affects every card.
     */
    public RequestOptions requestOptions;


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps user types 2 to 6 onto view types 1 to 5 in order. Any other user type, e.g. 1 or
        // 7, falls to 6, which onCreateViewHolder and onBindViewHolder both treat as the crane
        // card, so these numbers must stay in step across all three methods.
        if (items.get(position).getUserType() == 2) {
            return 1;
        } else if (items.get(position).getUserType() == 3) {
            return 2;
        } else if (items.get(position).getUserType() == 4) {
            return 3;
        } else if (items.get(position).getUserType() == 5) {
            return 4;
        } else if (items.get(position).getUserType() == 6) {
            return 5;
        } else {
            return 6;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Final because the anonymous listeners below capture it. Each bind replaces the previous
        // listener, so a recycled holder acts on the record it now shows.
        final DriverCallRecordModel.DataBean.ResultBean model = items.get(position);

        // The view type is recomputed from the record, and the instanceof check guards the cast;
        // if the holder class does not match, the card is left unbound.
        if (getItemViewType(position) == 1) {
//            配件商
            if (holder instanceof PairtsViewHolder) {
                BaseViewHolder2 viewHolder = (BaseViewHolder2) holder;
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A record with showStatus 1 ignores taps, the same value for which
                        // bindItemFields shows the status overlay.
                        if (model.getShowStatus() == 1) {
                            return;
                        }

                        // Id and distance are sent as strings by concatenating with an empty
                        // string, e.g. a distance of 2.5 becomes "2.5". The other card types send
                        // the same two extras to their own details screens.
                        Intent intent = new Intent(getContext(), DetailsPairtsActivity.class);
                        intent.putExtra("id", "" + model.get_id());
                        intent.putExtra("distance", "" + model.getDistance());
                        getContext().startActivity(intent);
                    }
                });

                // Shared fields are bound first; the code below touches only the VIP text, the
                // card background and the tags.
                bindItemFields(viewHolder, model);

                PairtsViewHolder viewHolder1 = (PairtsViewHolder) viewHolder;
                // Brand names arrive as one comma-separated string, e.g. "A,B" gives two tags.
                // An empty string clears the tags.
                if (model.getBrandName() != null &&!TextUtils.isEmpty(model.getBrandName())) {
                    // String.split drops trailing empty pieces, so "A,B," also gives two tags,
                    // while "A,,B" keeps an empty tag in the middle.
                    String[] split = model.getBrandName().split(",");
                    viewHolder1.brandTags.setTags(split);
                } else {
                    // Clearing explicitly matters because holders are recycled; without it a card
                    // would keep the previous record's tags.
                    viewHolder1.brandTags.setTags(new String[0]);
                }


                // VIP records show the VIP text and the vip_purpose_bg_2 background, and others
                // hide the text and use vip_day_bg. Both branches set both values, so a recycled
                // card never keeps the last record's look. INVISIBLE keeps the text's space, so
                // the layout does not shift between cards.
                if(model.isVipCustomer()){
                    viewHolder.vipTextView.setVisibility(View.VISIBLE);
                    viewHolder1.cardLayout.setBackgroundResource(R.drawable.vip_purpose_bg_2);
                }else {
                    viewHolder.vipTextView.setVisibility(View.INVISIBLE);
                    viewHolder1.cardLayout.setBackgroundResource(R.drawable.vip_day_bg);
                }

            }
        } else if (getItemViewType(position) == 2) {
//            维修商
            if (holder instanceof RepairViewHolder) {
                BaseViewHolder2 viewHolder = (BaseViewHolder2) holder;
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (model.getShowStatus() == 1) {
                            return;
                        }


                        Intent intent = new Intent(getContext(), DetailsRepairActivity.class);
                        intent.putExtra("id", "" + model.get_id());
                        intent.putExtra("distance", "" + model.getDistance());
                        getContext().startActivity(intent);
                    }
                });

                bindItemFields(viewHolder, model);


                // The repair card's background is a RelativeLayout found by its own id, unlike the
                // LinearLayout card of the other types.
                RepairViewHolder repairViewHolder = (RepairViewHolder) holder;

                if(model.isVipCustomer()){
                    repairViewHolder.vipTextView.setVisibility(View.VISIBLE);
                    repairViewHolder.cardLayout.setBackgroundResource(R.drawable.vip_purpose_bg_2);
                }else {
                    repairViewHolder.vipTextView.setVisibility(View.INVISIBLE);
                    repairViewHolder.cardLayout.setBackgroundResource(R.drawable.vip_day_bg);

                }

                // Repair cards carry two tag rows, repair types and repair scopes. Each is parsed
                // from its own comma-separated string and cleared when empty.
                if (model.getRepairTypeName() != null && !TextUtils.isEmpty(model.getRepairTypeName())) {
                    String[] split = model.getRepairTypeName().split(",");
                    repairViewHolder.repairTypeTags.setTags(split);
                } else {
                    repairViewHolder.repairTypeTags.setTags(new String[0]);
                }
                if (model.getRepairScopeName() != null && !TextUtils.isEmpty(model.getRepairScopeName())) {
                    String[] split = model.getRepairScopeName().split(",");
                    repairViewHolder.repairScopeTags.setTags(split);
                } else {
                    repairViewHolder.repairScopeTags.setTags(new String[0]);
                }


            }
        } else if (getItemViewType(position) == 3) {
//            补胎商
            if (holder instanceof TyreRepairViewHolder) {
                BaseViewHolder2 viewHolder = (BaseViewHolder2) holder;
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (model.getShowStatus() == 1) {
                            return;
                        }


                        Intent intent = new Intent(getContext(), DetailsTyreRepairActivity.class);
                        intent.putExtra("id", "" + model.get_id());
                        intent.putExtra("distance", "" + model.getDistance());
                        getContext().startActivity(intent);
                    }
                });

                bindItemFields(viewHolder, model);

                TyreRepairViewHolder tyreRepairViewHolder = (TyreRepairViewHolder) holder;
                if(model.isVipCustomer()){
                    tyreRepairViewHolder.vipTextView.setVisibility(View.VISIBLE);
                    tyreRepairViewHolder.cardLayout.setBackgroundResource(R.drawable.vip_purpose_bg_2);
                }else {
                    tyreRepairViewHolder.vipTextView.setVisibility(View.INVISIBLE);
                    tyreRepairViewHolder.cardLayout.setBackgroundResource(R.drawable.vip_day_bg);
                }

                // Same brand-tag parsing and clearing as the parts card.
                if (model.getBrandName() != null && !TextUtils.isEmpty(model.getBrandName())) {
                    String[] split = model.getBrandName().split(",");
                    tyreRepairViewHolder.brandTags.setTags(split);
                } else {
                    tyreRepairViewHolder.brandTags.setTags(new String[0]);
                }


            }
        } else if (getItemViewType(position) == 4) {
//            审车商
            if (holder instanceof ShenCheViewHolder) {
                BaseViewHolder2 viewHolder = (BaseViewHolder2) holder;
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (model.getShowStatus() == 1) {
                            return;
                        }


                        Intent intent = new Intent(getContext(), DetailsShenCheActivity.class);
                        intent.putExtra("id", "" + model.get_id());
                        intent.putExtra("distance", "" + model.getDistance());
                        getContext().startActivity(intent);
                    }
                });

                bindItemFields(viewHolder, model);
                ShenCheViewHolder shenCheViewHolder = (ShenCheViewHolder) holder;
                if(model.isVipCustomer()){
                    shenCheViewHolder.vipTextView.setVisibility(View.VISIBLE);
                    shenCheViewHolder.cardLayout.setBackgroundResource(R.drawable.vip_purpose_bg_2);
                }else {
                    shenCheViewHolder.vipTextView.setVisibility(View.INVISIBLE);
                    shenCheViewHolder.cardLayout.setBackgroundResource(R.drawable.vip_day_bg);
                }
                // Same brand-tag parsing and clearing as the parts card.
                if (model.getBrandName() != null && !TextUtils.isEmpty(model.getBrandName())) {
                    String[] split = model.getBrandName().split(",");
                    shenCheViewHolder.brandTags.setTags(split);
                } else {
                    shenCheViewHolder.brandTags.setTags(new String[0]);
                }

            }
        } else if (getItemViewType(position) == 5) {
//            加油商
            if (holder instanceof RefuelViewHolder) {
                BaseViewHolder2 viewHolder = (BaseViewHolder2) holder;
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (model.getShowStatus() == 1) {
                            return;
                        }


                        Intent intent = new Intent(getContext(), DetailsRefuelActivity.class);
                        intent.putExtra("id", "" + model.get_id());
                        intent.putExtra("distance", "" + model.getDistance());
                        getContext().startActivity(intent);
                    }
                });

                bindItemFields(viewHolder, model);
                // Refuel cards have no tag row, so only the VIP look is set after the shared
                // fields.
                RefuelViewHolder refuelViewHolder = (RefuelViewHolder) holder;
                if(model.isVipCustomer()){
                    refuelViewHolder.vipTextView.setVisibility(View.VISIBLE);
                    refuelViewHolder.cardLayout.setBackgroundResource(R.drawable.vip_purpose_bg_2);
                }else {
                    refuelViewHolder.vipTextView.setVisibility(View.INVISIBLE);
                    refuelViewHolder.cardLayout.setBackgroundResource(R.drawable.vip_day_bg);

                }
            }
        } else if (holder instanceof CraneViewHolder) {

//            救援商
            BaseViewHolder2 viewHolder = (BaseViewHolder2) holder;
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (model.getShowStatus() == 1) {
                        return;
                    }


                    Intent intent = new Intent(getContext(), DetailsCraneActivity.class);
                    intent.putExtra("id", "" + model.get_id());
                    intent.putExtra("distance", "" + model.getDistance());
                    getContext().startActivity(intent);
                }
            });

            bindItemFields(viewHolder, model);
            CraneViewHolder craneViewHolder = (CraneViewHolder) holder;

            if(model.isVipCustomer()){
                craneViewHolder.vipTextView.setVisibility(View.VISIBLE);
                craneViewHolder.cardLayout.setBackgroundResource(R.drawable.vip_purpose_bg_2);
            }else {
                craneViewHolder.vipTextView.setVisibility(View.INVISIBLE);
                craneViewHolder.cardLayout.setBackgroundResource(R.drawable.vip_day_bg);

            }

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type outside 1 to 5 inflates the crane layout, mirroring the fallback in
        // getItemViewType. Passing parent with attachToRoot false gives the item its layout params
        // without adding it, because RecyclerView adds the view itself.
        if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_driver_call_pairts, parent, false);
            return new PairtsViewHolder(v);
        } else if (viewType == 2) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_driver_call_repair, parent, false);
            return new RepairViewHolder(v);
        } else if (viewType == 3) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_driver_call_tyrerepair, parent, false);
            return new TyreRepairViewHolder(v);
        } else if (viewType == 4) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_driver_call_shenche, parent, false);
            return new ShenCheViewHolder(v);
        } else if (viewType == 5) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_driver_call_refuel, parent, false);
            return new RefuelViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_driver_call_crane, parent, false);
            return new CraneViewHolder(v);
        }
    }


    /**
     * Fills the views every card type shares and wires the appraise button. Each onBindViewHolder
     * branch calls it after setting the card's click listener.
     */
    public final void bindItemFields(BaseViewHolder2 viewHolder, DriverCallRecordModel.DataBean.ResultBean model) {
        // The call time is turned into a string before TimeUtils formats it.
        viewHolder.callTimeView.setText(TimeUtils.getDateToShoot("" + model.getCallTime()));

        if (model.isVipCustomer()) {
            viewHolder.vipIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.vipIcon.setVisibility(View.INVISIBLE);
        }

        // Only the first two labels are shown. One label fills the first slot and hides the
        // second; two or more fill both and ignore the rest, e.g. three labels show names 0 and 1.
        // An empty or null list hides both.
        if (model.getLabels() != null) {
            if (model.getLabels().size() == 1) {
                viewHolder.labelOneView.setText(model.getLabels().get(0).getName());
                viewHolder.labelOneView.setVisibility(View.VISIBLE);
                viewHolder.labelTwoView.setVisibility(View.INVISIBLE);
            } else if (model.getLabels().size() >= 2) {
                viewHolder.labelOneView.setText(model.getLabels().get(0).getName());
                viewHolder.labelTwoView.setText(model.getLabels().get(1).getName());
                viewHolder.labelOneView.setVisibility(View.VISIBLE);
                viewHolder.labelTwoView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.labelOneView.setVisibility(View.INVISIBLE);
                viewHolder.labelTwoView.setVisibility(View.INVISIBLE);
            }
        } else {
            viewHolder.labelOneView.setVisibility(View.INVISIBLE);
            viewHolder.labelTwoView.setVisibility(View.INVISIBLE);
        }


        // Only validStatus 3 shows the verified mark. GONE, unlike the INVISIBLE used elsewhere,
        // frees its space for the neighbouring views.
        if (model.getValidStatus() == 3) {
            viewHolder.verifiedView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.verifiedView.setVisibility(View.GONE);
        }

        viewHolder.companyNameView.setText(model.getCompanyName());
        viewHolder.contactsView.setText(model.getContacts());
        viewHolder.addressView.setText(model.getAddress());

        // A zero distance prints the fixed text "0.0公里". Any other value goes through the
        // expression below, e.g. 3.5 gives 35.0 / 10.0 = 3.5 and the text "3.5公里".
        if (model.getDistance() == 0.0) {
            viewHolder.distanceView.setText("0.0公里");

        } else {
            double v = (model.getDistance() * 10) / 10.0;
            viewHolder.distanceView.setText(v + "公里");

        }

        // Images arrive as one comma-separated string of paths, and only the first is loaded,
        // prefixed with IP.IP_IMAGE; e.g. "a.jpg,b.jpg" loads IP.IP_IMAGE + "a.jpg".
        // TextUtils.isEmpty covers null as well as empty, and both fall back to the bundled
        // default photo. A string of only commas, such as ",", splits into an empty array and also
        // shows the default photo.
        String[] imgs = null;
        if (!TextUtils.isEmpty(model.getImages())) {
            imgs = model.getImages().split(",");
        }

        if (imgs != null && imgs.length > 0) {
            Glide.with(context).load(IP.IP_IMAGE + imgs[0]).apply(requestOptions).into(viewHolder.photoView);
        } else {
            Glide.with(context).load(R.drawable.default_photo).apply(requestOptions).into(viewHolder.photoView);
        }

        // showStatus 1 reveals the status overlay, the same value that makes the card's tap do
        // nothing.
        if (model.getShowStatus() == 1) {
            viewHolder.statusLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.statusLayout.setVisibility(View.INVISIBLE);
        }

        // The appraise screen gets the record's id, contact, shop name, address, user type and raw
        // image string, plus a fixed gotype of "0" and a fixed source text. Unlike the details
        // screens, the id is passed as the getter returns it and is not turned into a string
        // first.
        viewHolder.appraiseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, PublishAppraiseActivity.class)
                        .putExtra("id", model.get_id())
                        .putExtra("name", model.getContacts())
                        .putExtra("shopname", model.getCompanyName())
                        .putExtra("address", model.getAddress())
                        .putExtra("type", model.getUserType())
                        .putExtra("gotype", "0")
                        .putExtra("shenceTypeGo", "联系记录-评价")
                        .putExtra("img", model.getImages()));
            }
        });


        // The appraise row shows only when isAppraise is true and is otherwise removed with GONE,
        // so the button wired above can be reached only on those records.
        if (model.isAppraise()) {
            viewHolder.appraiseLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.appraiseLayout.setVisibility(View.GONE);

        }
    }


    /**
     * Looks up the views common to every card layout. Each layout inflated by onCreateViewHolder
     * needs these ids; a missing id leaves its field null, and binding that field then throws.
     */
    public class BaseViewHolder2 extends RecyclerView.ViewHolder {

        public LinearLayout appraiseLayout;
        public TextView appraiseButton;
        public TextView callTimeView;

        public ImageView vipIcon;
        public TextView companyNameView;

        public TextView verifiedView;
        /**
         * Declared here but set only in the type-specific branches of onBindViewHolder, not in
         * bindItemFields.
         */
        public TextView vipTextView;
        public TextView labelOneView;
        public TextView labelTwoView;
        public TextView contactsView;
        public TextView addressView;
        public TextView distanceView;
        public ImageView photoView;
        public RelativeLayout statusLayout;

        public BaseViewHolder2(@NonNull View v) {
            super(v);
            appraiseLayout = v.findViewById(R.id.ll_appraise_contact);
            appraiseButton = v.findViewById(R.id.appraise_contact);

            callTimeView = v.findViewById(R.id.call_time);

            vipIcon = v.findViewById(R.id.vip_icon);
            companyNameView = v.findViewById(R.id.company_name);
            vipTextView = v.findViewById(R.id.vip_text);

            verifiedView = v.findViewById(R.id.verified);

            labelOneView = v.findViewById(R.id.label_one);
            labelTwoView = v.findViewById(R.id.label_two);
            contactsView = v.findViewById(R.id.contact);
            addressView = v.findViewById(R.id.address);
            distanceView = v.findViewById(R.id.distance);
            photoView = v.findViewById(R.id.photo);

            statusLayout = v.findViewById(R.id.status_layout);
        }
    }


    /**
     * Parts card: adds the LinearLayout card background and the brand tag row.
     */
    public class PairtsViewHolder extends BaseViewHolder2 {
        public LinearLayout cardLayout;
        public TagContainerLayout brandTags;

        public PairtsViewHolder(@NonNull View itemView) {
            super(itemView);
            cardLayout = itemView.findViewById(R.id.card_layout);
            brandTags = itemView.findViewById(R.id.brand_tags);
        }
    }


    /**
     * Repair card: two tag rows, and a card found by repair_card_layout, the one holder that does
     * not use card_layout.
     */
    public class RepairViewHolder extends BaseViewHolder2 {
        public RelativeLayout cardLayout;
        public TagContainerLayout repairTypeTags;
        public TagContainerLayout repairScopeTags;

        public RepairViewHolder(@NonNull View itemView) {
            super(itemView);
            cardLayout = itemView.findViewById(R.id.repair_card_layout);
            repairTypeTags = itemView.findViewById(R.id.repair_type_tags);
            repairScopeTags = itemView.findViewById(R.id.repair_scope_tags);
        }
    }


    /**
     * Tyre-repair card: the same card and brand-tag views as the parts card.
     */
    public class TyreRepairViewHolder extends BaseViewHolder2 {
        public LinearLayout cardLayout;
        public TagContainerLayout brandTags;

        public TyreRepairViewHolder(@NonNull View itemView) {
            super(itemView);
            cardLayout = itemView.findViewById(R.id.card_layout);
            brandTags = itemView.findViewById(R.id.brand_tags);
        }
    }


    public class ShenCheViewHolder extends BaseViewHolder2 {
        public LinearLayout cardLayout;
        public TagContainerLayout brandTags;

        public ShenCheViewHolder(@NonNull View itemView) {
            super(itemView);
            cardLayout = itemView.findViewById(R.id.card_layout);
            brandTags = itemView.findViewById(R.id.brand_tags);
        }
    }


    /**
     * Refuel card: adds only the card background.
     */
    public class RefuelViewHolder extends BaseViewHolder2 {
        public LinearLayout cardLayout;

        public RefuelViewHolder(@NonNull View itemView) {
            super(itemView);
            cardLayout = itemView.findViewById(R.id.card_layout);
        }
    }


    /**
     * Crane card, used for view type 6 and so for every user type not mapped to 1 to 5.
     */
    public class CraneViewHolder extends BaseViewHolder2 {
        public LinearLayout cardLayout;

        public CraneViewHolder(@NonNull View itemView) {
            super(itemView);
            cardLayout = itemView.findViewById(R.id.card_layout);
        }
    }


    /**
     * Returns the shared context field. The card click listeners go through this getter, while
     * bindItemFields reads the field directly.
     */
    public Context getContext() {
        return context;
    }
}
