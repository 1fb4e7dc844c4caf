/*
 * Lists uploaded shop entries as cards, each showing the first image with rounded corners and a
 * review state chosen from the entry's status code. Status 3 shows the success title and the
 * status label, 0 or 1 shows a pending button with no click handler, and 2 shows a failure title
 * with a button that opens a dialog holding the remark. A separate onClick reports clicks on a
 * view with id btnExa to the PositionListener.
 */
package nlwl.com.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import com.bumptech.glide.RequestBuilder;

import listener.ConfirmDialogListener;

import nlwl.com.ui.R;
import nlwl.com.ui.model.UploadShopModel;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.IP;

public class ExaOneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Each entry is expected to carry a non-empty image list, because bind loads index 0 without
     * checking.
     */
    public List<UploadShopModel.DataBean> shops;
    public  Context context;
    public RequestOptions requestOptions;
    public PositionListener listener;

    public ExaOneAdapter(List<UploadShopModel.DataBean> shops, Context context,PositionListener listener) {
        this.shops = shops;
        this.context = context;
        // Built once and reused for every row: a center-crop transform with a corner radius of 8.
        requestOptions = new RequestOptions().transform(new CenterCropRoundCornerTransform(8));
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return shops.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type, so every holder is a ShopViewHolder and the cast in bind always
        // matches.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ShopViewHolder shopViewHolder = (ShopViewHolder) holder;
        UploadShopModel.DataBean shop = shops.get(position);
        RequestBuilder imageRequest = Glide.with(context).asDrawable();
        // The image URL is the IP_IMAGE prefix joined with the first image path.
        imageRequest.load(IP.IP_IMAGE+shop.getImages().get(0));
        imageRequest.apply(requestOptions)
                .into(shopViewHolder.image);
        // The three status checks are separate ifs; a status matching none of them leaves the
        // row's texts, visibility and button listener as the recycled holder last had them.
        if (shop.getStatus()==3){
            shopViewHolder.title.setText("审核成功");
            shopViewHolder.action.setVisibility(View.GONE);
            shopViewHolder.status.setVisibility(View.VISIBLE);

        }
        if (shop.getStatus()==0||shop.getStatus()==1){
            shopViewHolder.title.setText("待审核");
            shopViewHolder.action.setVisibility(View.VISIBLE);
            shopViewHolder.status.setVisibility(View.GONE);
            shopViewHolder.action.setText("待审核");
            // Clearing the listener stops a failure handler bound to an earlier row from firing on
            // this recycled button.
            shopViewHolder.action.setOnClickListener(null);
        }
        if (shop.getStatus()==2){
            shopViewHolder.title.setText("审核失败");
            shopViewHolder.action.setVisibility(View.VISIBLE);
            shopViewHolder.status.setVisibility(View.GONE);
            shopViewHolder.action.setText("查看原因");
            shopViewHolder.action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a non-empty remark opens the dialog, otherwise the tap does nothing;
                    // both dialog callbacks are empty, so closing it has no further effect.
                    if (!TextUtils.isEmpty(shop.getRemark())){
                        DialogHintUtils.showAlertShoot(context,"失败原因", shop.getRemark(), "确定", new ConfirmDialogListener() {
                            @Override
                            public void Yes() {

                            }

                            @Override
                            public void No() {

                            }
                        });
                    }
                }
            });
        }

    }

    @Override
    public void onClick(View v) {
        // Sends flag 1 and the view's tag, which must be an Integer, since the cast fails on any
        // other value.
        switch (v.getId()){
            case R.id.btnExa:
                if (listener!=null){
                    listener.getPostion(1, (Integer) v.getTag());
                }
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.layout_exa_one_item, parent, false );
        RecyclerView.ViewHolder holder = new ShopViewHolder(view);
        return  holder;
    }

    public class ShopViewHolder extends RecyclerView.ViewHolder{
        public TextView status,title;
        public ImageView image;
        public Button action;
        public ShopViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            status = view.findViewById(R.id.tvStatus);
            image = view.findViewById(R.id.ivImage);
            action = view.findViewById(R.id.btn);
        }
    }
    /**
     * Callback taking a flag and a row position.
     */
    public interface PositionListener{
        void getPostion(int flag, int position);
    }

}
