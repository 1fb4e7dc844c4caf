/*
 * Shows spec values as tiles with a title and an image, and lets the user select at most one. A
 * tap on the selected tile clears it; a tap on any other tile selects it and clears the rest. All
 * flags are stored on the shared model objects. After each tap every tile is rebound and the
 * listener receives the position, whether the tap selected or cleared. Images are loaded with
 * Glide from IP.IP_IMAGE plus each item's image path.
 */
package nlwl.com.ui.adapter;

import nlwl.com.ui.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import nlwl.com.ui.model.PullNewDhModel;
import nlwl.com.ui.utils.IP;

public class DhChiCunAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared by reference with the caller; taps change the select flags on these objects.
     */
    public List<PullNewDhModel.DataBean.GiftBagListBean.SpuListBean.SpecGroupsBean.GroupValuesBean> items;
    public ChiCunPositionListener listener;
    public RequestOptions requestOptions;
    /**
     * Kept for Glide.with when binding images.
     */
    public Context context;

    public interface ChiCunPositionListener{
        void getPostion(int postion);
    }

    public DhChiCunAdapter(List<PullNewDhModel.DataBean.GiftBagListBean.SpuListBean.SpecGroupsBean.GroupValuesBean> items, Context context, ChiCunPositionListener listener) {
        super();
        this.items=items;
        this.context = context;
        this.listener = listener;
        // same placeholder image while loading and on error
        requestOptions = new RequestOptions().error(R.drawable.shoot_thum).placeholder(R.drawable.shoot_thum);
    }

    @Override
    public int getItemCount() {
        return items == null?0:items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Replaced on every bind, so a recycled tile reports the position it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clicking a selected item deselects it, otherwise it becomes the only selected one
                if (items.get(position).isSelect()){
                    items.get(position).setSelect(false);
                }else {
                    for (int i = 0;i<items.size();i++){
                        if (position ==i){
                            items.get(i).setSelect(true);
                        }else items.get(i).setSelect(false);
                    }
                }

                DhChiCunAdapter.this.notifyDataSetChanged();

                // Fired for both selecting and clearing, so the receiver must read isSelect at
                // this position to tell which happened.
                if (listener!=null)listener.getPostion(position);
            }
        });
        ChiCunViewHolder chiCunViewHolder = (ChiCunViewHolder) holder;
        chiCunViewHolder.titleView.setText(items.get(position).getTitle());
        // Both branches set a background so a recycled tile drops the previous item's state.
        if (items.get(position).isSelect())chiCunViewHolder.container.setBackgroundResource(R.drawable.pull_new_dh_chicun_true);
        else chiCunViewHolder.container.setBackgroundResource(R.drawable.pull_new_dh_chicun_false);

        // The URL is plain concatenation of IP.IP_IMAGE and the item's image path; shoot_thum
        // shows while loading and if the load fails.
        Glide.with(context).load(IP.IP_IMAGE+items.get(position).getImage()).apply(requestOptions).into(chiCunViewHolder.imageView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dh_chi_cun,parent,false);

        return new ChiCunViewHolder(view);
    }

    public class ChiCunViewHolder extends RecyclerView.ViewHolder{
        public TextView titleView;
        public ImageView imageView;
        public RelativeLayout container;

        public ChiCunViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv);
            imageView = (ImageView) itemView.findViewById(R.id.iv);
            container = (RelativeLayout) itemView.findViewById(R.id.container_848);
        }
    }
}
