/*
 * Shows coupons in the refund-reason row layout, reusing RefundReasonItemAdapter's holder, with a
 * check icon and a type-prefixed text. The selection lives in each DataDTO's select flag. The list
 * handed in is changed in place, and the caller reads the choice from it.
 */
package nlwl.com.ui.shoppingmall.niudev.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import listener.CouponClickListener;

import nlwl.com.ui.R;
import nlwl.com.ui.model.CouponReponse;

/**
 * Single-choice list of coupons. A tap on the chosen coupon clears it, a tap on another one moves
 * the choice there; either way the listener gets the tapped coupon.
 */
public class CouponItemAdapter extends RecyclerView.Adapter<RefundReasonItemAdapter.ReasonHolder> {

    public List<CouponReponse.DataDTO> coupons;
    public CouponClickListener listener;

    public CouponItemAdapter(Activity activity, List<CouponReponse.DataDTO> coupons, CouponClickListener listener) {
        this.coupons = coupons;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return coupons == null ? 0 : coupons.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RefundReasonItemAdapter.ReasonHolder holder, int position) {
        CouponReponse.DataDTO coupon = coupons.get(position);
        // The last row hides its divider.
        holder.divider.setVisibility(position == coupons.size() - 1 ? View.GONE : View.VISIBLE);
        holder.icon.setImageResource(coupon.isSelect() ? R.drawable.select_btn_p : R.drawable.select_btn);
        // Unknown or null coupon types get no prefix. For example, a cash coupon with content "50"
        // reads "现金券 ￥50".
        String type = "discount_coupon".equals(coupon.getCouponType()) ? "折扣券 "
                : "cash_coupon".equals(coupon.getCouponType()) ? "现金券 ￥"
                : "experience_coupon".equals(coupon.getCouponType()) ? "体验券 " : "";
        holder.text.setText(type + coupon.getCouponContent());
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read before clearing, because the loop also clears this coupon. Tapping an
                // already selected coupon gives false and leaves none chosen.
                boolean select = !coupon.isSelect();
                for (CouponReponse.DataDTO c : coupons) {
                    c.setSelect(false);
                }
                coupon.setSelect(select);
                notifyDataSetChanged();
                // Called on deselection too, so the listener must check isSelect to tell the two
                // cases apart.
                listener.click(coupon);
            }
        });
    }

    @NonNull
    @Override
    public RefundReasonItemAdapter.ReasonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RefundReasonItemAdapter.ReasonHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refund_reason, parent, false));
    }
}
