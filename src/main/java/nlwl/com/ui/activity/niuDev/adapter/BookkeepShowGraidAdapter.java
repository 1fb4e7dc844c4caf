/*
 * Renders one day's bookkeeping entries as rows with a category icon, a name and a signed amount.
 * A tap hands the entry to the BookKeepActionListener. A long press asks for confirmation, then
 * posts a delete request carrying the stored "key" and the entry id. The entry is removed from
 * items, the DataChangeListener is told and the list is redrawn only when the server answers with
 * code 0. Because items is the list passed in by the caller, the removal is also visible to
 * whoever owns that list.
 */
package nlwl.com.ui.activity.niuDev.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.shoppingmall.model.reponse.BaseResponse;
import nlwl.com.ui.shoppingmall.model.reponse.BookKeepListResponse;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import listener.ConfirmDialogListener;

import listener.BookKeepActionListener;

public class BookkeepShowGraidAdapter extends RecyclerView.Adapter<BookkeepShowGraidAdapter.BookkeepViewHolder> {

    public RequestOptions requestOptions;
    public List<BookKeepListResponse.DataDTO.ResultDTO.BookkeepersDTO> items = new ArrayList<>();
    public FragmentActivity activity;
    /**
     * Called after a successful delete; it may be null.
     */
    public DataChangeListener deleteListener;
    /**
     * Receives the tapped entry; when it is null, taps do nothing.
     */
    public BookKeepActionListener updateListener;

    public BookkeepShowGraidAdapter(FragmentActivity activity, List<BookKeepListResponse.DataDTO.ResultDTO.BookkeepersDTO> items, BookKeepActionListener updateListener, DataChangeListener deleteListener) {
        this.activity = activity;
        this.deleteListener = deleteListener;
        this.items = items;
        this.updateListener = updateListener;
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.iv_bg_loading1)
                .transform(new CenterCropRoundCornerTransform(0));
    }

    @Override
    public int getItemCount() {
        return (items == null)
                ? 0
                : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BookkeepViewHolder holder, int position) {
        if (items == null || items.isEmpty()){
            return;
        }
        BookKeepListResponse.DataDTO.ResultDTO.BookkeepersDTO bookkeeper = items.get(position);
        Glide.with(activity)
                .load(IP.IP_IMAGE + bookkeeper.getCategoryIcon())
                .apply(requestOptions)
                .into(holder.iconView);
        holder.nameView.setText(bookkeeper.getCategoryName());
        // Type 2 gets a minus sign and any other type a plus, so an amount of 30 shows as "-30元"
        // or "+30元". The amount is printed as returned, without rounding.
        if (bookkeeper.getType() == 2){
            holder.amountView.setText("-" + bookkeeper.getAmount() + "元");
        }else {
            holder.amountView.setText("+" + bookkeeper.getAmount() + "元");
        }

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The key is read from SharedPreferences when the long press happens, not when the
                // dialog is confirmed.
                String key = SharedPreferencesUtils.getInstances(activity).getString("key");
                DialogHintUtils.showAlert(activity, "提示", "删除后该记账将不可恢复",
                        "确认删除", "取消", new ConfirmDialogListener() {
                            @Override
                            public void Yes() {
                                // The request goes to IP.BOOKKEEPING_DEL with form parameters. The
                                // entry list stays unchanged until a reply arrives.
                                OkHttpResUtils.post()
                                        .url(IP.BOOKKEEPING_DEL)
                                        .addParams("key", key)
                                        .addParams("id", bookkeeper.get_id())
                                        .build()
                                        .execute(new ResultResCallBack<BaseResponse>() {
                                            @Override
                                            public void onError(Call call, Exception e, int id) {
                                                // A network failure only prints the stack trace; no
                                                // toast is shown and the entry stays in the list.
                                                e.printStackTrace();
                                            }

                                            @Override
                                            public void onResponse(BaseResponse response, int id) {
                                                // Success is code 0. remove(Object) matches the
                                                // captured entry rather than a position, so it
                                                // removes the right entry even if rows have shifted
                                                // since the bind.
                                                if (response.getCode() == 0) {
                                                    ToastUtils.showToastShort(activity, "删除成功");
                                                    items.remove(bookkeeper);
                                                    if (deleteListener != null){
                                                        // The listener runs before the local notify. In
                                                        // BookKeepShowItemAdapter it posts an event and
                                                        // rebinds the day rows.
                                                        deleteListener.onChanged();
                                                    }
                                                    notifyDataSetChanged();
                                                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                                    DataError.exitApp(activity);
                                                } else if ((response.getCode() == 1) && !TextUtils.isEmpty(response.getMsg())) {
                                                    ToastUtils.showToastLong(activity, response.getMsg());
                                                }
                                            }
                                        });
                            }

                            @Override
                            public void No() {
                            }
                        });
                // Returning true consumes the long press, so on release the click
                // listener below does not run.
                return true;
            }
        });
        // The listener is set on every bind with the entry captured for this position, so a
        // recycled row reports its current entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (updateListener != null){
                    updateListener.onClickUpdate(bookkeeper);
                }
            }
        });
    }

    @NonNull
    @Override
    public BookkeepViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BookkeepViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_bookkeep_show, parent, false));
    }

    public static class BookkeepViewHolder extends RecyclerView.ViewHolder{

        public TextView nameView;
        public TextView amountView;
        public ImageView iconView;
        public BookkeepViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            iconView = itemView.findViewById(R.id.iv_icon);
            amountView = itemView.findViewById(R.id.tv_amount);
        }
    }

    public interface DataChangeListener{
        void onChanged();
    }
}
