/*
 * Shows one vlayout row holding an explanation box (et_explain) and a remaining-characters counter
 * out of 200. The adapter holds no data of its own. The caller learns what the user typed only
 * through RefundListener.onRefundAction, which receives the full current text after every change.
 */
package nlwl.com.ui.shoppingmall.niudev.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.alibaba.android.vlayout.DelegateAdapter;

import com.bumptech.glide.request.RequestOptions;

import listener.RefundListener;

import nlwl.com.ui.R;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;

import com.alibaba.android.vlayout.LayoutHelper;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

public class OrderRefundPlatAdapter_there extends DelegateAdapter.Adapter<BaseRecyclerHolder> {

    public LayoutHelper layoutHelper;
    public LayoutInflater inflater;

    /**
     * May be null; the watcher checks for null before calling it.
     */
    public RefundListener listener;
    public OrderRefundPlatAdapter_there(Activity activity, SingleLayoutHelper layoutHelper,RefundListener listener) {
        this.listener=listener;
        this.layoutHelper = layoutHelper;
        this.inflater = LayoutInflater.from(activity);

        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.common_bg)//加载成功之前占位图
                .error(R.drawable.common_bg)//加载错误图片
                .transform(new CenterCropRoundCornerTransform(5));
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_refund_plat_there, parent, false);
        return new BaseRecyclerHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBindViewHolder(@NonNull final BaseRecyclerHolder holder, int position) {

        EditText editText =    holder.getEditText(R.id.et_explain);
        TextView textView =holder.getTextView(R.id.content_len);
        // addTextChangedListener adds to the EditText's watchers rather than replacing any
        // existing one.
        editText.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
               // The counter is 200 minus the current length, with no clamping here: 15 characters
               // show "185/200字", and 205 would show "-5/200字".
               textView.setText(    (200-s.toString().length())+"/200字");

                // Passes the whole current text, not the changed range, so the receiver always has
                // the latest full explanation.
                if (listener!=null) listener.onRefundAction(s.toString());

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // A single row, matching the SingleLayoutHelper.
        return 1;
    }
}
