/*
 * Shows the user's own job-seeking posts in a RecyclerView and lets each row be edited, refreshed,
 * opened or closed. Binding reads each bean from the shared data list and fills the title, tags,
 * experience, head image and status controls. Outside edit mode, a row tap opens
 * AddUpdateJobwantedActivity in update mode, and the two buttons post to the server through
 * refreshTime and toggleStatus, which share one loading dialog. In edit mode those actions are
 * ignored, and taps on the row or the delete icon flip the bean's delete flag and redraw the list.
 * A successful status change flips the local status and rebinds that row; a successful refresh
 * reports -1 to the listener.
 */
package nlwl.com.ui.recruit.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import io.rong.imkit.R;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.MyForJobModel;
import nlwl.com.ui.recruit.activity.AddUpdateJobwantedActivity;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.res.OkHttpResUtils;

import app.api.NetworkErrorCallback;

public class ForJobMyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Backs every row, and positions index straight into it; it must be non-null. Delete toggles
     * and status responses change its beans in place rather than replacing the list.
     */
    public List<MyForJobModel.DataBean.ResultBean> data = null;

    /**
     * Glide options applied to every head image load in onBindViewHolder.
     */
    public RequestOptions mOptions;

    public Activity activity;

    /**
     * Created on the first request and reused afterwards; each request shows it before posting and
     * dismisses it in onAfter.
     */
    public DialogLoading loadingDialog;

    /**
     * May be null: refreshTime checks it before calling getPostion.
     */
    public OnPositionListener listener;

    /**
     * Only read during binding and clicks; setEditMode does not notify, so delete icon visibility
     * changes on the next bind.
     */
    public boolean editMode = false;

    /**
     * Real display width in pixels; it stays 0 unless the constructor measures it, and binding
     * only widens the container when it is positive.
     */
    public int screenWidth = 0;

    public ForJobMyListAdapter(List<MyForJobModel.DataBean.ResultBean> data, Activity context, OnPositionListener listener) {
        this.data = data;
        activity = context;
        mOptions = new RequestOptions()
                .placeholder(R.drawable.moren_img)
                .error(R.drawable.moren_img);
        this.listener = listener;

        // Head images are circle-cropped, with moren2 as both placeholder and error image.
        mOptions = RequestOptions.circleCropTransform()
                .placeholder(R.drawable.moren2)
                .error(R.drawable.moren2);

        Point size = new Point();
        // getRealSize reports the full physical display size, without subtracting system bars.
        context.getWindowManager().getDefaultDisplay().getRealSize(size);
        screenWidth = size.x;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The click listeners below capture both this bean and the bound position; the delete
        // toggles look the bean up again through data.get(position).
        final MyForJobModel.DataBean.ResultBean bean = data.get(position);

        // Type 1 is a driver post, titled with its first truck type name when the list has one;
        // type 2 is a repair worker and type 3 a tyre repairer. Any other type leaves the title
        // text as it was.
        if (bean.getType() == 1){
            if (bean.getTruckTypeNames() != null && bean.getTruckTypeNames().size() > 0){
                ((ForJobViewHolder)holder).titleView.setText(bean.getTruckTypeNames().get(0) + "司机【找活】");
            }else {
                ((ForJobViewHolder)holder).titleView.setText("司机【找活】");
            }
        }
        if (bean.getType() == 2){
            ((ForJobViewHolder)holder).titleView.setText("修理工【找活】");
        }
        if (bean.getType() == 3){
            ((ForJobViewHolder)holder).titleView.setText("补胎工【找活】");
        }

        ((ForJobViewHolder)holder).salaryView.setText(bean.getSalary());

        // Codes 0 to 5 map to a label; any other code gives an empty string, so the experience
        // view is hidden with GONE.
        String experience = getExperienceText(bean.getWorkExperience());
        if (TextUtils.isEmpty(experience)){
            ((ForJobViewHolder)holder).experienceView.setVisibility(View.GONE);
        }else{
            ((ForJobViewHolder)holder).experienceView.setVisibility(View.VISIBLE);
            ((ForJobViewHolder)holder).experienceView.setText(experience);
        }

        ((ForJobViewHolder)holder).driveCardView.setText(bean.getDriveCardTypeName());
        // The two tag slots come from truck type names for type 1 and repair scope names for type
        // 2; other types hide both slots.
        if (bean.getType() == 1){
            // With two or more names, the first two are shown. With exactly one, the second slot
            // stays INVISIBLE, not GONE, so the row layout keeps its space.
            if (bean.getTruckTypeNames() != null && bean.getTruckTypeNames().size() >= 2){
                ((ForJobViewHolder)holder).truckTypeView1.setVisibility(View.VISIBLE);
                ((ForJobViewHolder)holder).truckTypeView2.setVisibility(View.VISIBLE);
                ((ForJobViewHolder)holder).truckTypeView1.setText(bean.getTruckTypeNames().get(0));
                ((ForJobViewHolder)holder).truckTypeView2.setText(bean.getTruckTypeNames().get(1));
            }else if (bean.getTruckTypeNames() != null && bean.getTruckTypeNames().size() ==1){
                ((ForJobViewHolder)holder).truckTypeView1.setText(bean.getTruckTypeNames().get(0));
                ((ForJobViewHolder)holder).truckTypeView1.setVisibility(View.VISIBLE);
                ((ForJobViewHolder)holder).truckTypeView2.setVisibility(View.INVISIBLE);
            }else{
                ((ForJobViewHolder)holder).truckTypeView1.setVisibility(View.INVISIBLE);
                ((ForJobViewHolder)holder).truckTypeView2.setVisibility(View.INVISIBLE);
            }
        }else if (bean.getType() == 2){
            // Follows the same two-slot rule as the truck type branch, e.g. three repair scopes
            // show the first two and one scope leaves the second slot INVISIBLE.
            if (bean.getRepairScopeNames() != null && bean.getRepairScopeNames().size() >= 2){
                ((ForJobViewHolder)holder).truckTypeView1.setVisibility(View.VISIBLE);
                ((ForJobViewHolder)holder).truckTypeView2.setVisibility(View.VISIBLE);
                ((ForJobViewHolder)holder).truckTypeView1.setText(bean.getRepairScopeNames().get(0));
                ((ForJobViewHolder)holder).truckTypeView2.setText(bean.getRepairScopeNames().get(1));
            }else if (bean.getRepairScopeNames() != null && bean.getRepairScopeNames().size() ==1){
                ((ForJobViewHolder)holder).truckTypeView1.setText(bean.getRepairScopeNames().get(0));
                ((ForJobViewHolder)holder).truckTypeView1.setVisibility(View.VISIBLE);
                ((ForJobViewHolder)holder).truckTypeView2.setVisibility(View.INVISIBLE);
            }else{
                ((ForJobViewHolder)holder).truckTypeView1.setVisibility(View.INVISIBLE);
                ((ForJobViewHolder)holder).truckTypeView2.setVisibility(View.INVISIBLE);
            }
        }else{
            ((ForJobViewHolder)holder).truckTypeView1.setVisibility(View.INVISIBLE);
            ((ForJobViewHolder)holder).truckTypeView2.setVisibility(View.INVISIBLE);
        }


        ((ForJobViewHolder)holder).contactsView.setText(bean.getContacts());
        ((ForJobViewHolder)holder).cityView.setText(bean.getCityName());
        // The image URL is IP.IP_IMAGE followed by the stored path; with an empty path no Glide
        // request is made and the view keeps its current drawable.
        if (!TextUtils.isEmpty(bean.getHeadImg())){
            Glide.with(activity).load(IP.IP_IMAGE + bean.getHeadImg()).apply(mOptions).into(((ForJobViewHolder)holder).headImageView);
        }
        // The icon is visible only in edit mode, while its drawable (_h when marked, _d otherwise)
        // follows the bean's delete flag in either mode.
        if (isEditMode()){
            ((ForJobViewHolder)holder).deleteIcon.setVisibility(View.VISIBLE);
        }else{
            ((ForJobViewHolder)holder).deleteIcon.setVisibility(View.GONE);
        }
        if (bean.isDelete()){
            ((ForJobViewHolder)holder).deleteIcon.setBackgroundResource(R.drawable.icon_choice_bjg_h);
        }else{
            ((ForJobViewHolder)holder).deleteIcon.setBackgroundResource(R.drawable.icon_choice_bjg_d);
        }
        ((ForJobViewHolder)holder).deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the mark on the bean at the bound position; notifyDataSetChanged rebinds
                // every row, so the icon drawable updates.
                data.get(position).setDelete(!data.get(position).isDelete());
                notifyDataSetChanged();
            }
        });

        // Per the toggleStatus Javadoc, status 1 means open: open rows hide the status icon, offer
        // a close label and show the refresh button. Any other status shows the icon, offers an
        // open label and hides refresh.
        if (bean.getStatus() == 1){
            ((ForJobViewHolder)holder).statusIcon.setVisibility(View.GONE);
            ((ForJobViewHolder)holder).statusButton.setText("关闭找活");
            ((ForJobViewHolder)holder).refreshButton.setVisibility(View.VISIBLE);
        }else {
            ((ForJobViewHolder)holder).statusIcon.setVisibility(View.VISIBLE);
            ((ForJobViewHolder)holder).statusButton.setText("开启找活");
            ((ForJobViewHolder)holder).refreshButton.setVisibility(View.GONE);
        }

        ((ForJobViewHolder)holder).refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refreshing is only allowed outside edit mode.
                if (!isEditMode()){
                    refreshTime(bean.getId());
                }
            }
        });

        ((ForJobViewHolder)holder).statusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggling is only allowed outside edit mode.
                if (!isEditMode())
                    toggleStatus(bean.getId(), position);
            }
        });

        ((ForJobViewHolder)holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isEditMode()){
                    // Passes the bean as a Parcelable plus five string lists as ArrayList extras,
                    // so the bean must implement Parcelable and each list must be an ArrayList at
                    // runtime, or the casts throw ClassCastException.
                    Intent intent = new Intent(activity, AddUpdateJobwantedActivity.class);
                    intent.putExtra("update", true);
                    intent.putExtra("data", (Parcelable) bean);
                    intent.putStringArrayListExtra("drivedTruckTypeNames", (ArrayList<String>) bean.getDrivedTruckTypeNames());
                    intent.putStringArrayListExtra("repairScopeIds", (ArrayList<String>) bean.getRepairScopeIds());
                    intent.putStringArrayListExtra("repairScopeNames", (ArrayList<String>) bean.getRepairScopeNames());
                    intent.putStringArrayListExtra("truckTypeIds", (ArrayList<String>) bean.getTruckTypeIds());
                    intent.putStringArrayListExtra("truckTypeNames", (ArrayList<String>) bean.getTruckTypeNames());
                    activity.startActivity(intent);
                }else{
                    // In edit mode a row tap marks or unmarks the post just as the delete icon
                    // does.
                    data.get(position).setDelete(!data.get(position).isDelete());
                    notifyDataSetChanged();
                }
            }
        });


        // Forces the content container to exactly the measured screen width.
        if (screenWidth > 0){
            ViewGroup.LayoutParams containerLp = ((ForJobViewHolder)holder).container.getLayoutParams();
            containerLp.width = screenWidth;
            ((ForJobViewHolder)holder).container.setLayoutParams(containerLp);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params while leaving
        // the attaching to RecyclerView.
        View baseLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_for_job_my_list, parent, false);
        return new ForJobViewHolder(baseLayout);
    }

    /**
     * Looks up the row's views once per inflated layout so binding only sets values.
     */
    public class ForJobViewHolder extends RecyclerView.ViewHolder{
        public ImageView headImageView;
        public TextView salaryView;
        public TextView truckTypeView1;
        public TextView truckTypeView2;
        public TextView driveCardView;
        public TextView contactsView;
        public TextView cityView;
        public TextView experienceView;
        public TextView titleView;
        public Button refreshButton;
        public Button statusButton;
        public ImageView statusIcon;
        public ImageView deleteIcon;
        public RelativeLayout container;
        public ForJobViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            salaryView = itemView.findViewById(R.id.tv_salary);
            contactsView = itemView.findViewById(R.id.tv_contacts);
            driveCardView = itemView.findViewById(R.id.tv_drivecard);
            truckTypeView1 = itemView.findViewById(R.id.tv_trucktype1);
            truckTypeView2 = itemView.findViewById(R.id.tv_trucktype2);
            experienceView = itemView.findViewById(R.id.tv_experience);
            cityView = itemView.findViewById(R.id.tv_city);
            headImageView = itemView.findViewById(R.id.iv_head_img);
            statusIcon = itemView.findViewById(R.id.iv_status_icon);
            deleteIcon = itemView.findViewById(R.id.iv_delete_icon);
            refreshButton = itemView.findViewById(R.id.btn_right1);
            statusButton = itemView.findViewById(R.id.btn_right2);
            container = itemView.findViewById(R.id.rl_content);
        }
    }

    /**
     * Callers receive a position; refreshTime passes -1 after a successful refresh.
     */
    public interface OnPositionListener{
        void getPostion(int position);
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * Posts the stored "key" and the post id to refresh it; without a network connection it only
     * shows a toast and sends nothing.
     */
    public final void refreshTime(String id){
        if(!NetUtils.isConnected(activity)){
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        // Lazy creation means the first request builds the dialog and later ones reuse it.
        if(loadingDialog==null){
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();
        }else{
            loadingDialog.show();
        }
        OkHttpResUtils.post().url(IP.MY_FORJOB_REFRESH_TIME)
                .addParams("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
                .addParams("id", id)
                .build().execute(new NetworkErrorCallback<MsgModel>() {

            @Override
            public void onAfter(int id) {
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(final MsgModel model, int id) {
                // Code 0 shows success and notifies the listener; a message equal to the
                // permission-denied text calls DataError.exitApp; code 1 shows the server message;
                // any other code shows nothing.
                if(model.getCode()==0){
                    ToastUtilsHelper.showShortCenter("刷新成功");
                    if (listener != null){
                        listener.getPostion(-1);
                    }
                }else if(model!=null&&model.getMsg()!=null&&model.getMsg().equals("无权限访问!")){
                    DataError.exitApp(activity);
                }else if(model.getCode()==1){
                    ToastUtilsHelper.showLongCenter(model.getMsg() + "");
                }
            }
        });
    }

    /**
     * 找活开启的状态为1，找活关闭的状态为0
     * @param id
     * @param position
     */
    public final void toggleStatus(String id, final int position){
        // Returns early with a toast when offline, before the dialog is shown or any request is
        // built.
        if(!NetUtils.isConnected(activity)){
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        if(loadingDialog==null){
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();
        }else{
            loadingDialog.show();
        }
        // 默认
        int status = 0;
        // Requests the opposite of the current status: 0 sends "1", and any other value, e.g. 1,
        // sends "0".
        if (data.get(position).getStatus() == 0){
            status = 1;
        }
        // Along with key, id and the new status, it sends platformType "android" and the stored
        // province and city, where null or empty values are sent as "".
        OkHttpResUtils.post().url(IP.MY_FORJOB_STATUS)
                .addParams("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
                .addParams("id", id)
                .addParams("platformType", "android")
                .addParams("province",TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province"))?"":
                        SharedPreferencesUtils.getInstances(activity).getString("province"))
                .addParams("city",TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city"))?"":
                        SharedPreferencesUtils.getInstances(activity).getString("city"))
                .addParams("status", status + "")
                .build().execute(new NetworkErrorCallback<MsgModel>() {

            @Override
            public void onAfter(int id) {
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(final MsgModel model, int id) {
                // On code 0 the local status is flipped from its stored value (1 becomes 0,
                // anything else becomes 1), and notifyItemChanged rebinds only that row so its
                // label and buttons match.
                if(model.getCode()==0){
                    if (data.get(position).getStatus() == 1){
                        data.get(position).setStatus(0);
                        ToastUtilsHelper.showShortCenter("已关闭找活");
                    }else {
                        data.get(position).setStatus(1);
                        ToastUtilsHelper.showShortCenter("已开启找活");
                    }
                    notifyItemChanged(position);
                }else if(model!=null&&model.getMsg()!=null&&model.getMsg().equals("无权限访问!")){
                    DataError.exitApp(activity);
                }else if(model.getCode()==1){
                    ToastUtilsHelper.showLongCenter(model.getMsg() + "");
                }
            }
        });
    }

    /**
     * Maps the experience code to its label: 0 is no experience, 1 to 4 are that many years, 5 is
     * five years or more, and any other value gives "".
     */
    public String getExperienceText(int type){
        switch (type){
            case 0:
                return "无经验";
            case 1:
                return "1年";
            case 2:
                return "2年";
            case 3:
                return "3年";
            case 4:
                return "4年";
            case 5:
                return "5年以上";
            default:
                return "";
        }
    }
}
