/*
 * Shows each UploadImgExModel as an image with a text caption. The list and context come from the
 * constructor. Each bind hands the model's getId value to Glide as the image source, using a
 * single set of placeholder-and-error options built once.
 */
package nlwl.com.ui.adapter;

import nlwl.com.ui.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import com.bumptech.glide.RequestBuilder;

import nlwl.com.ui.model.UploadImgExModel;

public class UploadExAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference; getItemCount reads its size, so it must be non-null.
     */
    public List<UploadImgExModel> data;
    public RequestOptions options;
    public Context context;

    public UploadExAdapter(List<UploadImgExModel> data, Context context) {
        super();
        this.data = data;
        // The same drawable stands in while an image loads and when loading fails.
        this.options = new RequestOptions()
                .placeholder(R.drawable.moren_img)
                .error(R.drawable.moren_img);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Whatever getId returns is passed to Glide as the model to load, and getExp supplies the
        // caption.
        RequestBuilder<Drawable> glideRequest = Glide.with(context).load(data.get(position).getId()).apply(options);
        glideRequest.into(((ExViewHolder) holder).imageView);
        ((ExViewHolder) holder).textView.setText(data.get(position).getExp());
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upload_ex, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Single row type; onCreateViewHolder ignores the value.
        return 1;
    }

    public class ExViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView textView;

        public ExViewHolder(View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.iv);
            this.textView = itemView.findViewById(R.id.tv);
        }
    }
}
