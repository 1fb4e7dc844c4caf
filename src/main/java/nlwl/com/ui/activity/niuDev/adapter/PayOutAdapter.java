/*
 * Shows bookkeeping categories, each row with a name, a rounded icon loaded by Glide and an
 * optional nested subcategory list. setData replaces the rows. A row tap builds a
 * BookkeepCategoryDialog for that category with the adapter's ledger id, ledger type and listener,
 * and logs the category name through UmengTrackUtils.
 */
package nlwl.com.ui.activity.niuDev.adapter;

import nlwl.com.ui.R;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.dialog4.BookkeepCategoryDialog;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import tc.BookkeepingListener;

import nlwl.com.ui.shoppingmall.model.reponse.BookkeepCategoryponse;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.UmengTrackUtils;

/**
 * Lists bookkeeping categories. Tapping a row opens the category dialog, and a nested list is
 * shown when the category's getSubcategories is non-empty.
 */
public class PayOutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public List<BookkeepCategoryponse.DataDTO> dataList;
    /**
     * Copy of the tapped category's subcategories, replaced on every row tap.
     */
    public List<BookkeepCategoryponse.DataDTO.SubcategoriesDTO> subcategories;
    public RequestOptions options;

    /**
     * ledgerId, ledgerType and the listener are fixed at construction. All three go to every
     * dialog; the child adapters get the listener and ledger type.
     */
    public String ledgerId;
    public String ledgerType;
    public BookkeepingListener bookkeepingListener;

    public PayOutAdapter(Activity context,String ledgerId, BookkeepingListener bookkeepingListener, String ledgerType) {

        this.bookkeepingListener = bookkeepingListener;
        this.ledgerType = ledgerType;
        this.ledgerId =ledgerId;
        dataList = new ArrayList<>();
        // Shared Glide options: the default image as placeholder and on failure, plus a center
        // crop with rounded corners of 20.
        options = new RequestOptions().placeholder(R.drawable.moren_img).error(R.drawable.moren_img).transform(new CenterCropRoundCornerTransform(20));
        activity = context;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (dataList.get(position) != null) {
            CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
            viewHolder.tvName.setText(dataList.get(position).getName());
            // The icon path is appended to the image server base.
            Glide.with(activity).load(IP.IP_IMAGE + dataList.get(position).getIcon()).apply(options).into(viewHolder.ivIcon);


            // The click reads dataList at the position captured during this bind; setData calls
            // notifyDataSetChanged, which rebinds the rows so the position matches the replaced
            // list.
            viewHolder.llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    subcategories = new ArrayList<>();
                    subcategories.addAll(dataList.get(position).getSubcategories());
                    BookkeepCategoryDialog bookkeepCategoryDialog = new BookkeepCategoryDialog(activity, dataList.get(position),ledgerId, null, bookkeepingListener,ledgerType);
                    bookkeepCategoryDialog.showDialog();
                    UmengTrackUtils.BookkeepingCategaryClick(activity,dataList.get(position).getName());

                }
            });

            // getSubcategories must not return null. The child list gets a new layout manager and
            // adapter on each bind because holders are recycled.
            if (!dataList.get(position).getSubcategories().isEmpty()) {
                viewHolder.rvChild.setVisibility(View.VISIBLE);
                viewHolder.rvChild.setLayoutManager(new LinearLayoutManager(activity));
                // The child adapter receives the whole category along with the listener and ledger
                // type, not just the subcategory list.
                viewHolder.rvChild.setAdapter(new NewBookkeepShowChildAdapter_out(activity, dataList.get(position), bookkeepingListener,ledgerType));
            } else {
                viewHolder.rvChild.setVisibility(View.GONE);
            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_out, parent, false);
        RecyclerView.ViewHolder holder = new CategoryViewHolder(v);
        return holder;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView tvName;
        public ImageView ivIcon;
        public LinearLayout llRoot;
        public RecyclerView rvChild;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            rvChild = itemView.findViewById(R.id.recyclerview);
            tvName = itemView.findViewById(R.id.tv_name_b74);
            ivIcon = itemView.findViewById(R.id.first_icon);
            llRoot = itemView.findViewById(R.id.ll_root);
        }
    }

    /**
     * Replaces the contents of the same list object in place, then redraws every row.
     */
    public void setData(List<BookkeepCategoryponse.DataDTO> dtos) {
        if (!dataList.isEmpty()) {
            dataList.clear();
        }
        dataList.addAll(dtos);
        notifyDataSetChanged();
    }

}
