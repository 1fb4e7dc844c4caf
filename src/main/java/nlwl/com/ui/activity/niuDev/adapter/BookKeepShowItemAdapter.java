/*
 * Lists bookkeeping records grouped by day. Each row shows the date, the day's income and expense
 * totals, and a vertical list of that day's entries rendered by BookkeepShowGraidAdapter. The
 * day's entry list is handed to the child adapter as the same list object, so a deletion there
 * also shrinks this adapter's data. The child then calls back, and this adapter posts an EventBus
 * event and rebinds all rows. Taps on entries go straight to the BookKeepActionListener passed in
 * here.
 */
package nlwl.com.ui.activity.niuDev.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.shoppingmall.model.reponse.BookKeepListResponse;

import listener.BookKeepActionListener;

public class BookKeepShowItemAdapter extends RecyclerView.Adapter<BookKeepShowItemAdapter.ShowViewHolder> {

    public List<BookKeepListResponse.DataDTO.ResultDTO> items = new ArrayList<>();
    public FragmentActivity activity;

    public BookKeepActionListener clickListener;

    public BookKeepShowItemAdapter(FragmentActivity activity, BookKeepActionListener clickListener) {
        this.activity = activity;
        this.clickListener = clickListener;
    }

    /**
     * Replaces the data rather than appending to it; a null list leaves the adapter empty.
     */
    public void replaceItems(List<BookKeepListResponse.DataDTO.ResultDTO> list) {
        if (!items.isEmpty()){
            items.clear();
        }
        if (list != null){
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (items == null)
                ? 0
                : items.size();
    }

    @NonNull
    @Override
    public ShowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShowViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_bookkeep_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShowViewHolder holder, int position) {
        if (items == null || items.isEmpty()){
            return;
        }
        BookKeepListResponse.DataDTO.ResultDTO item = items.get(position);
        holder.bookkeepList.setLayoutManager(new LinearLayoutManager(activity));
        // Each bind makes a new child adapter. After a delete, its callback posts
        // EventModel("add", "22") on the default EventBus, so subscribers for EventModel hear of
        // the change, and then rebinds the rows from their current item fields.
        holder.bookkeepList.setAdapter(new BookkeepShowGraidAdapter(activity, item.getBookkeepers(), clickListener , new BookkeepShowGraidAdapter.DataChangeListener() {
            @Override
            public void onChanged() {
                EventBus.getDefault().post(new EventModel("add", "22"));
                notifyDataSetChanged();
            }
        }));
        holder.dateView.setText(item.getDate());
        // Totals arrive as strings. When there is a dot, the integer part goes in the main view
        // and the fraction in a separate view. For example, "12.50" gives longValue 12, so the
        // main view reads "收入：12"; remainder(1) is 0.50, whose doubleValue prints as "0.5", and
        // stripping "0." leaves ".5". Without a dot the decimal view shows ".00".
        if (item.getTotalDayIncome().contains(".")){
            BigDecimal xx = new BigDecimal(item.getTotalDayIncome());
            holder.incomeView.setText("收入："+ xx.longValue());
            // Math.abs keeps the fraction unsigned for negative totals: "-3.25" gives longValue -3
            // and remainder -0.25, which is shown as ".25".
            String decima = "" + Math.abs(xx.remainder(new BigDecimal(1)).doubleValue());
            holder.incomeDecimalView.setText("." + decima.replace("0.",""));
        }else {
            holder.incomeView.setText("收入：" + item.getTotalDayIncome());
            holder.incomeDecimalView.setText(".00");
        }

        // Splits the day's expense total the same way as the income total above.
        if (item.getTotalDayExpense().contains(".")){
            BigDecimal xx = new BigDecimal(item.getTotalDayExpense());
            holder.expenseView.setText("支出："+ xx.longValue());
            String decima = "" + Math.abs(xx.remainder(new BigDecimal(1)).doubleValue());
            holder.expenseDecimalView.setText("." + decima.replace("0.",""));
        }else {
            holder.expenseView.setText("支出：" + item.getTotalDayExpense());
            holder.expenseDecimalView.setText(".00");
        }

    }

    public static class ShowViewHolder extends RecyclerView.ViewHolder{
        public RecyclerView bookkeepList;
        public TextView expenseView;
        public TextView expenseDecimalView;
        public TextView incomeView;
        public TextView incomeDecimalView;
        public TextView dateView;

        public ShowViewHolder(@NonNull View itemView) {
            super(itemView);
            expenseView = itemView.findViewById(R.id.tv_expense);
            expenseDecimalView = itemView.findViewById(R.id.tv_expense_decimal);
            incomeView = itemView.findViewById(R.id.tv_income);
            incomeDecimalView = itemView.findViewById(R.id.tv_income_decimal);
            dateView = itemView.findViewById(R.id.tv_name);
            bookkeepList = itemView.findViewById(R.id.rv_child);
            LinearLayout addView = itemView.findViewById(R.id.ll_add);
        }
    }
}
