/*
 * Lists the subcategories of one bookkeeping category, showing each row's name and a yuan figure
 * built from its sort order. Tapping a row opens BookkeepCategoryDialog in update mode. A long
 * press reveals a delete button. That button posts a delete request. On success the row is dropped
 * from the local list and an EventModel is posted on EventBus.
 */
package nlwl.com.ui.activity.niuDev.adapter;

import nlwl.com.ui.R;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.shoppingmall.model.reponse.BaseResponse;
import nlwl.com.ui.shoppingmall.model.reponse.BookkeepCategoryponse;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import app.dialog4.BookkeepCategoryDialog;

import tc.BookkeepingListener;

public class NewBookkeepShowChildAdapter_out extends RecyclerView.Adapter<NewBookkeepShowChildAdapter_out.ChildViewHolder> {

    public Activity activity;
    public BookkeepingListener callback;
    public List<BookkeepCategoryponse.DataDTO.SubcategoriesDTO> subcategories = new ArrayList<>();
    /**
     * Not read by this adapter; it is only passed on to the edit dialog.
     */
    public String savedTag;
    public BookkeepCategoryponse.DataDTO data;

    public NewBookkeepShowChildAdapter_out(Activity activity, BookkeepCategoryponse.DataDTO subcategories,
                                           BookkeepingListener callback, String savedTag) {
        this.activity = activity;
        this.data=subcategories;
        this.savedTag=savedTag;
        this.callback=callback;
        // Rows come from getSubcategories(), while the whole DataDTO is kept for the edit dialog. A
        // null argument throws here.
        this.subcategories=subcategories.getSubcategories();
        // Built but never used by this adapter
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.moren_img).transform(new CenterCropRoundCornerTransform(0));
    }

    @Override
    public int getItemCount() {
        return subcategories == null ? 0 : subcategories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ChildViewHolder holder, int position) {
        // A null or empty list binds nothing, matching the zero count that getItemCount gives for
        // null.
        if (subcategories != null && !subcategories.isEmpty()) {
            BookkeepCategoryponse.DataDTO.SubcategoriesDTO subcategory = subcategories.get(position);
            holder.nameView.setText(subcategory.getName());
            // The sort order is turned into text and a trailing .00 or .0 is stripped, so 25.0
            // shows as 25元 and 25.5 stays 25.5元.
            String p=subcategory.getSortOrder()+"";
            if(p.endsWith(".00")){
                p=p.replace(".00","");
            }else if(p.endsWith(".0")){
                p=p.replace(".0","");
            }
            holder.priceView.setText(p+"元");
            // Puts the delete button back to the visibility it had when the layout was inflated.
            // Without this, a button revealed by a long press on a recycled holder would show on
            // the row bound next.
            holder.deleteView.setVisibility(holder.deleteHiddenVisibility);
            holder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends only the stored login key and the row's delete id. A network error is
                    // only printed, and the row stays in the list.
                    String loginKey = SharedPreferencesUtils.getInstances(activity).getString("key");
                    OkHttpResUtils.post().url(IP.BOOKKEEPING_DEL)
                            .addParams_2("key", loginKey)
                            .addParams_2("id", subcategory.getDeleteid())
                            .build().execute(new ResultResCallBack<BaseResponse>() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    e.printStackTrace();
                                }

                                @Override
                                public void onResponse(BaseResponse response, int id) {
                                    if (response.getCode() == 0) {
                                        ToastUtils.showToastShort(activity, "删除成功");
                                        // Removes the row by object rather than by position, then
                                        // redraws the whole list because the rows after it shift.
                                        subcategories.remove(subcategory);
                                        notifyDataSetChanged();
                                        // Posts EventModel("add","1") to any EventBus subscribers
                                        // after a successful delete.
                                        EventBus.getDefault().post(new EventModel("add","1"));
                                    } else if(response!=null&&response.getMsg()!=null&&response.getMsg().equals("无权限访问!")){
                                        DataError.exitApp(activity);
                                    }else if (response.getCode() == 1) {
                                        if (!TextUtils.isEmpty(response.getMsg())) {
                                            ToastUtils.showToastLong(activity, response.getMsg());
                                        }
                                    }
                                }
                            });
                }
            });


            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so the click listener below does not
                    // also fire and open the dialog.
                    holder.deleteView.setVisibility(View.VISIBLE);
                    return true;
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap builds a new dialog in "update" mode. It receives the parent
                    // category, the tapped subcategory, and the listener and savedTag given to the
                    // constructor.
                    BookkeepCategoryDialog bookkeepCategoryDialog=new BookkeepCategoryDialog(activity,data,"update",subcategory,callback,savedTag);
                    bookkeepCategoryDialog.showDialog();
                }
            });

        }
    }

    @NonNull
    @Override
    public ChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChildViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_new_bookkeep_show_child_out, parent, false));
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView, priceView, deleteView;
        private final int deleteHiddenVisibility;

        public ChildViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name_a67);
            priceView = itemView.findViewById(R.id.tv_price);
            deleteView = itemView.findViewById(R.id.delete_button);
            // Captured once at creation, before any long press can change it, so each bind can
            // restore it.
            deleteHiddenVisibility = deleteView.getVisibility();
        }
    }
}
