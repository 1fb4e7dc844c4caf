/*
 * Shows the entries of one bookkeeping category. Type 1 entries are freight lines with unit price,
 * quantity, unit and subtotal. Every other type shows a category name and a negative amount. A
 * row's edit and delete buttons start hidden on each bind. A long press reveals delete for type 1
 * or edit for the others, and those buttons, the detail button and a tap on a non-freight row
 * forward the entry to the BookkeepActionListener.
 */
package nlwl.com.ui.activity.niuDev.adapter;

import nlwl.com.ui.R;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.shoppingmall.model.reponse.NewBookKeepListResponse;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;

import za.BookkeepActionListener;

public class NewBookkeepShowChildAdapter extends RecyclerView.Adapter<NewBookkeepShowChildAdapter.BookkeepViewHolder> {
    /**
     * The constructor replaces this default with the caller's list by reference, which may be
     * null. getItemCount treats a null list as zero.
     */
    public List<NewBookKeepListResponse.DataDTO.ResultDTO.CategoryDTO.BookkeepersDTO> bookkeepers = new ArrayList<>();
    public ItemActionCallback callback;
    public BookkeepActionListener listener;

    public NewBookkeepShowChildAdapter(FragmentActivity activity, List<NewBookKeepListResponse.DataDTO.ResultDTO.CategoryDTO.BookkeepersDTO> bookkeepers, BookkeepActionListener listener) {
        this.callback = callback;
        this.bookkeepers = bookkeepers;
        this.listener = listener;
        RequestOptions imageOptions = new RequestOptions().placeholder(R.drawable.moren_img);
        imageOptions.transform(new CenterCropRoundCornerTransform(0));
    }

    @Override
    public int getItemCount() {
        return bookkeepers == null ? 0 : bookkeepers.size();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBindViewHolder(@NonNull BookkeepViewHolder holder, int position) {
        if (bookkeepers != null && !bookkeepers.isEmpty()) {
            NewBookKeepListResponse.DataDTO.ResultDTO.CategoryDTO.BookkeepersDTO bookkeepersDTO = bookkeepers.get(position);
            // Type 1 uses the left layout and hides the right one. All other types do the
            // opposite, so exactly one of the two is visible per row.
            if (bookkeepersDTO.getType() == 1) {
                holder.rightLayout.setVisibility(View.GONE);
                holder.leftLayout.setVisibility(View.VISIBLE);
                String paytype = "车";
                // Payment method 1 uses one unit label and 2 another. Any other value falls back
                // to the default unit assigned just above.
                if (bookkeepersDTO.getPaymentMethod() == 1) paytype = "吨";
                else if (bookkeepersDTO.getPaymentMethod() == 2) paytype = "方";
                String unitPrice = "--";
                // Zero prints as "--". Otherwise a trailing ".0" is dropped, so 12.0 shows as 12
                // and 12.5 stays 12.5.
                if (bookkeepersDTO.getUnitPrice() != 0) {
                    unitPrice = bookkeepersDTO.getUnitPrice() + "";
                    if(unitPrice.endsWith(".0")){
                        unitPrice = unitPrice.replace(".0", "");
                    }
                }
                String amount = "--";
                // Quantity uses the same rule. With unit price 12.0, quantity 3.5 and method 1,
                // the line reads 12, the per-unit text, then 3.5 followed by the unit.
                if (bookkeepersDTO.getQuantity() != 0) {
                    amount = bookkeepersDTO.getQuantity() + "";
                    if(amount.endsWith(".0")){
                        amount = amount.replace(".0", "");
                    }
                }
                holder.priceText.setText(unitPrice + "元/" + paytype + "    " + amount + paytype);
                holder.freightText.setText("运费小计：" + bookkeepersDTO.getAmount() + "元");
                holder.productNameText.setText(bookkeepersDTO.getProductName());
            } else {
                holder.rightLayout.setVisibility(View.VISIBLE);
                holder.leftLayout.setVisibility(View.GONE);
                holder.categoryText.setText(bookkeepersDTO.getCategoryName());
                // Non-freight amounts are shown with a leading minus sign and the currency suffix.
                holder.categoryAmountText.setText("-" + bookkeepersDTO.getAmount() + "元");

            }
            // Both action buttons are hidden on every bind, so a recycled row never keeps a button
            // revealed by an earlier long press.
            holder.deleteButton.setVisibility(View.GONE);
            holder.editButton.setVisibility(View.GONE);
            // Returning true consumes the long press, so the ordinary click listener on the row
            // does not also fire.
            holder.rowLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (bookkeepersDTO.getType() == 1) {
                        holder.deleteButton.setVisibility(View.VISIBLE);
                    } else {
                        holder.editButton.setVisibility(View.VISIBLE);
                    }
                    return true;
                }
            });
            holder.rowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A plain tap only opens type 2 entries for editing. Tapping a type 1 row does
                    // nothing unless the delete button is used.
                    if (bookkeepersDTO.getType() == 2)
                        listener.onEditItem(bookkeepersDTO);
                }
            });
            // The detail button forwards any entry type to onEditItem.
            holder.detailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onEditItem(bookkeepersDTO);
                    }
                }
            });
            // Edit opens the entry for editing, delete removes it.
            holder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onEditItem(bookkeepersDTO);
                    }
                }
            });
            // Delete is only revealed for type 1 entries, so in practice it forwards freight lines
            // to onDeleteItem.
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onDeleteItem(bookkeepersDTO);
                    }

                }
            });
        }
    }

    @NonNull
    @Override
    public BookkeepViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BookkeepViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_bookkeep_show_child, parent, false));
    }

    /**
     * Holds both the freight and the category sub-layouts of item_new_bookkeep_show_child. Binding
     * toggles between them instead of using separate view types.
     */
    public static class BookkeepViewHolder extends RecyclerView.ViewHolder {
        public TextView categoryText;
        public TextView categoryAmountText;
        public TextView editButton;
        public TextView productNameText;
        public TextView freightText;
        public TextView deleteButton;
        public TextView priceText;
        public LinearLayout leftLayout;
        public LinearLayout rightLayout;
        public LinearLayout rowLayout;
        public TextView detailButton;

        public BookkeepViewHolder(@NonNull View itemView) {
            super(itemView);
            categoryText = itemView.findViewById(R.id.tv_name_a67);
            categoryAmountText = itemView.findViewById(R.id.tv_price);
            // editButton is bound to the view with id tv_delete_a1b; deleteButton uses
            // delete_button.
            editButton = itemView.findViewById(R.id.tv_delete_a1b);
            productNameText = itemView.findViewById(R.id.product_name_text);
            freightText = itemView.findViewById(R.id.freight_text);
            deleteButton = itemView.findViewById(R.id.delete_button);
            priceText = itemView.findViewById(R.id.price_text);
            detailButton = itemView.findViewById(R.id.detail_button);
            leftLayout = itemView.findViewById(R.id.left_layout);
            rightLayout = itemView.findViewById(R.id.right_layout);
            rowLayout = itemView.findViewById(R.id.row_layout);
        }
    }

    public interface ItemActionCallback {
    }
}
