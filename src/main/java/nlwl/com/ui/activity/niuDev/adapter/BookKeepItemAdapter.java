/*
 * Lists bookkeeping days, each with its date, daily income and expense split into a whole part and
 * a decimal part, and a nested list of category entries shown through NewBookkeepShowGraidAdapter.
 * setItems copies the given rows into the adapter's own list and redraws everything. A toggle in
 * any nested list clears the "show" flag on every category whose day has a different date, then
 * redraws, so open entries stay within one date.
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

import za.BookkeepActionListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.shoppingmall.model.reponse.NewBookKeepListResponse;

public class BookKeepItemAdapter extends RecyclerView.Adapter<BookKeepItemAdapter.BookKeepHolder> {
    /**
     * The adapter's own copy of the rows. setItems replaces its contents but never replaces the
     * list object.
     */
    public List<NewBookKeepListResponse.DataDTO.ResultDTO> items = new ArrayList<>();
    public FragmentActivity activity;
    public BookkeepActionListener listener;

    public BookKeepItemAdapter(FragmentActivity activity, BookkeepActionListener listener){
        this.activity = activity;
        this.listener = listener;
    }
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * A null argument just empties the list. Otherwise the old rows are dropped and the new ones
     * copied in before a full redraw.
     */
    public void setItems(List<NewBookKeepListResponse.DataDTO.ResultDTO> items){
        if(!this.items.isEmpty()){
            this.items.clear();
        }
       if (items!=null){
           this.items.addAll(items);
       }

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BookKeepHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BookKeepHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_book_keep, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BookKeepHolder holder, int position) {
        if(items != null && !items.isEmpty()){
            NewBookKeepListResponse.DataDTO.ResultDTO item = items.get(position);
            // A new layout manager and nested adapter are created on every bind. The nested
            // adapter shares the outer listener and gets this row's category list.
            BookKeepHolder.getCategoryList(holder)
                    .setLayoutManager(new LinearLayoutManager(activity));
            BookKeepHolder.getCategoryList(holder)
                    .setAdapter(new NewBookkeepShowGraidAdapter(activity,
                            item.getCategory(), listener, new NewBookkeepShowGraidAdapter.OnToggleListener() {
                        @Override
                        public void onToggle() {
                            // 当有个子项目切换选中状态的时候, 如果日期不同,就需要清除掉所有的判断状态
                            for (int i=0;i<items.size();i++){
                                // 先判定日期, 如果日期 不同 就需要清除所有的选中状态
                                if(!item.getDate().equals(items.get(i).getDate())){
                                    for (int j=0;j<items.get(i).getCategory().size();j++){
                                        items.get(i).getCategory().get(j).setShow(false);
                                    }
                                }
                            }
                            notifyDataSetChanged();
                        }
                    }));

            BookKeepHolder.getDateText(holder).setText(item.getDate());
            // The whole part comes from BigDecimal.longValue. The decimal part is the absolute
            // remainder by 1 as a double string, with "0." removed. For example, "12.5" gives 12
            // and ".5", and "-3.25" gives -3 and ".25".
            if(item.getTotalDayIncome().contains(".")){
                // 包含小数 , 看看小数是啥
                BigDecimal incomeValue = new BigDecimal(item.getTotalDayIncome());
                BookKeepHolder.getIncomeAmount(holder).setText("收入：" + incomeValue.longValue());

                // 后面的分钱要显示多少钱,先转换成字符串, 然后去掉前面的 0.
                String moneyValue = "" + Math.abs(incomeValue.remainder(new BigDecimal(1)).doubleValue());
                BookKeepHolder.getIncomeCents(holder).setText("." + moneyValue.replace("0.", ""));
            }else{
                BookKeepHolder.getIncomeAmount(holder).setText("收入：" + item.getTotalDayIncome());
                BookKeepHolder.getIncomeCents(holder).setText(".00");
            }

            // Same split as income. For example, "40.75" gives "支出：40" and ".75".
            if(item.getTotalDayExpense().contains(".")){
                // 包含小数点
                BigDecimal expense = new BigDecimal(item.getTotalDayExpense());
                BookKeepHolder.getExpenseAmount(holder).setText("支出：" + expense.longValue());
                // 显示具体的支出费用
                String expenseCent = "" + Math.abs(expense.remainder(new BigDecimal(1)).doubleValue());
                BookKeepHolder.getExpenseCents(holder).setText("." + expenseCent.replace("0.", ""));
            }else{
                BookKeepHolder.getExpenseAmount(holder).setText("支出：" + item.getTotalDayExpense());
                BookKeepHolder.getExpenseCents(holder).setText(".00");
            }
            // Only the last row shows its divider. Every other row hides it, which also resets
            // recycled holders.
            if(position == items.size() - 1){
                BookKeepHolder.getDivider(holder).setVisibility(View.VISIBLE);
            }else{
                BookKeepHolder.getDivider(holder).setVisibility(View.GONE);
            }
        }
    }


    /**
     * Caches the row's views once at creation. The static getters give the outer adapter access to
     * them.
     */
    public static class BookKeepHolder extends RecyclerView.ViewHolder{
        public TextView expenseAmount;
        public TextView expenseCents;
        public TextView incomeAmount;
        public TextView incomeCents;
        public TextView dateText;
        public RecyclerView categoryList;
        public TextView divider;
        public BookKeepHolder(@NonNull View itemView) {
            super(itemView);
            expenseAmount = itemView.findViewById(R.id.expense_amount);
            expenseCents = itemView.findViewById(R.id.expense_cents);
            incomeAmount = itemView.findViewById(R.id.income_amount);
            incomeCents = itemView.findViewById(R.id.income_cents);
            dateText = itemView.findViewById(R.id.date_text);
            categoryList = itemView.findViewById(R.id.category_list);
            divider = itemView.findViewById(R.id.divider);
            LinearLayout itemContainer = itemView.findViewById(R.id.book_keep_item_container);
        }

        public static RecyclerView getCategoryList(BookKeepHolder holder){ return holder.categoryList;}
        public static TextView getDateText(BookKeepHolder holder){ return holder.dateText; }
        public static TextView getIncomeAmount(BookKeepHolder holder){ return holder.incomeAmount; }
        public static TextView getIncomeCents(BookKeepHolder holder){return holder.incomeCents;}
        public static TextView getExpenseAmount(BookKeepHolder holder){ return holder.expenseAmount; }
        public static TextView getExpenseCents(BookKeepHolder holder){ return holder.expenseCents; }
        public static TextView getDivider(BookKeepHolder holder){ return holder.divider; }
    }
}
