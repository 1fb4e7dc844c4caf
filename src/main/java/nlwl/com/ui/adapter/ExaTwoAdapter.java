/*
 * Lists driver entries for real-name verification, each with a default avatar, the target mobile
 * number and a verification state. Validation status 3 hides the button and shows the verified
 * label; any other status shows the pending button and hides the label. onClick forwards clicks on
 * a btnExa view to the PositionListener with flag 1 and the view's Integer tag.
 */
package nlwl.com.ui.adapter;

import android.content.Context;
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

import nlwl.com.ui.R;
import nlwl.com.ui.model.UploadDriverModel;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;

public class ExaTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    public List<UploadDriverModel.DataBean> drivers;
    public  Context context;
    public RequestOptions requestOptions;
    public PositionListener listener;

    public ExaTwoAdapter(List<UploadDriverModel.DataBean> drivers, Context context, PositionListener listener) {
        this.drivers = drivers;
        this.context = context;
        // Shared rounded center-crop options, radius 8, reused for every avatar load.
        requestOptions = new RequestOptions().transform(new CenterCropRoundCornerTransform(8));
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return drivers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type, so the DriverViewHolder cast in bind always matches.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DriverViewHolder driverViewHolder = (DriverViewHolder) holder;
        UploadDriverModel.DataBean driver = drivers.get(position);
        // Every row loads the same bundled drawable; no per-driver image is requested.
        Glide.with(context).asDrawable().load(Integer.valueOf(R.drawable.icon_default_driver)).apply
                (requestOptions).into(driverViewHolder.image);
        // Both branches set all four views, so a recycled holder never keeps the previous row's
        // state; the mobile value becomes text by concatenation with an empty string.
        if (driver.getValidStatus()==3){
            driverViewHolder.verifyButton.setVisibility(View.GONE);
            driverViewHolder.verifiedLabel.setVisibility(View.VISIBLE);
            driverViewHolder.mobile.setText(""+driver.getToMobile());
            driverViewHolder.status.setText("已完成实名认证");
        }else {
            driverViewHolder.verifyButton.setVisibility(View.VISIBLE);
            driverViewHolder.verifyButton.setText("待认证");
            driverViewHolder.verifiedLabel.setVisibility(View.GONE);
            driverViewHolder.mobile.setText(""+driver.getToMobile());
            driverViewHolder.status.setText("需完成实名认证");
        }

    }

    @Override
    public void onClick(View v) {
        // Reads the clicked view's tag as an Integer position and reports it with flag 1 when a
        // listener is present.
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_exa_two_item, parent, false );
        RecyclerView.ViewHolder holder = new DriverViewHolder(view);
        return  holder;
    }

    /**
     * Holder whose verifiedLabel uses id tvStatus and whose status text uses tvStatusTips.
     */
    public class DriverViewHolder extends RecyclerView.ViewHolder{
        public TextView status,mobile,verifiedLabel;
        public ImageView image;
        public Button verifyButton;
        public DriverViewHolder(View view) {
            super(view);
            mobile = view.findViewById(R.id.tvMobile);
            status = view.findViewById(R.id.tvStatusTips);
            verifiedLabel = view.findViewById(R.id.tvStatus);
            verifyButton = view.findViewById(R.id.verify_button);
            image = view.findViewById(R.id.ivImage);
        }
    }
    public interface PositionListener{
        void getPostion(int flag, int position);
    }

}
