/*
 * Shows the current user's own recruitment posts in a RecyclerView and lets the user open or close
 * each post, refresh and share it, or flip its delete flag. Each row is bound from a
 * MyRecruitThreeModel result bean: type 1 uses the driver layout and holder, and every other type
 * uses the repair layout and holder. The hosting screen fills the public fields (beans, activity,
 * options, imageWidth, listener, editMode) directly. While editMode is true, row clicks, status
 * toggling and refreshing are blocked and the delete icon is shown. Both network actions post
 * through OkHttpResUtils with the stored "key", share one lazily created loading dialog and update
 * beans in place. A successful refresh also opens a share popup and then calls the listener with
 * -1.
 */
package nlwl.com.ui.recruit.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.MyRecruitThreeModel;
import nlwl.com.ui.model.RecruitmentShareModel;
import nlwl.com.ui.model.TagModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.PopupWindowRecruitmentUtils;
import nlwl.com.ui.utils.ShareLogUtils;
import nlwl.com.ui.utils.ShareUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

/**
 * Item view types are the integers 1 and 2 returned by getItemViewType. onCreateViewHolder and
 * onBindViewHolder must agree on them, because binding casts the holder to DriverViewHolder or
 * RepairViewHolder based on that same number.
 */
public class RecruitMyThreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Glide request options applied to every head image load in both row kinds.
     */
    public RequestOptions options;
    /**
     * Backing list of posts. getItemCount reads its size directly, so it must be non-null before
     * the adapter is attached. The delete icon and a successful status toggle both change beans in
     * place.
     */
    public List<MyRecruitThreeModel.DataBean.ResultBean> beans;
    /**
     * Host activity, used as the Glide context, for SharedPreferences lookups, for the network
     * check, and for the loading dialog and share popups.
     */
    public FragmentActivity activity;
    /**
     * Fixed row width in pixels, applied to each row's itemLayout when it is greater than zero.
     * Zero or a negative value leaves the layout's own width.
     */
    public int imageWidth;
    /**
     * Created on the first toggle or refresh request and reused afterwards. Each request's onAfter
     * callback dismisses it.
     */
    public DialogLoading loadingDialog;
    //接口
    public PositionListener listener;
    /**
     * Read only at bind time and inside click handlers. After changing it, the rows must be
     * rebound (for example with notifyDataSetChanged) before the delete icons appear or disappear.
     */
    public boolean editMode;//true为编辑状态 false为不可点击

    /**
     * Counts every bean; there is no header, footer or empty placeholder row.
     */
    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Only type 1 maps to view type 1. Every other type, including 2 and any unknown value, maps
     * to view type 2 and gets the repair layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (beans.get(position).getType() == 1) {
            //司机
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Binds the bean at this position into the holder chosen by its view type. Every view that can
     * differ between beans is set or reset on each call, because holders are recycled. Click
     * listeners capture this position at bind time. The item click, status button and share button
     * all do nothing while editMode is true.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The bean is read once here and captured by the status and share listeners. The delete
        // listener instead re-reads beans at the captured position.
        final MyRecruitThreeModel.DataBean.ResultBean bean = beans.get(position);
        int type = getItemViewType(position);
        if (type == 1) {
            DriverViewHolder holder1 = (DriverViewHolder) holder;
            // Reports the clicked row through the listener. Nothing happens when there is no
            // listener or the adapter is in edit mode.
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && !isEditMode()) {
                        listener.getPostion(position);
                    }
                }
            });
            holder1.salaryText.setText(bean.getSalary());
            // createdTime is turned into a string before it is handed to TimeUtils.getDateToText
            // for display.
            holder1.timeText.setText(TimeUtils.getDateToText("" + bean.getCreatedTime()));
            // The delete icon is visible, and so clickable, only in edit mode. Its background
            // shows whether this bean is currently flagged.
            if (isEditMode()) {
                holder1.deleteIcon.setVisibility(View.VISIBLE);
            } else {
                holder1.deleteIcon.setVisibility(View.GONE);
            }
            if (bean.isDelete()) {
                holder1.deleteIcon.setBackgroundResource(R.drawable.selected_four);
            } else {
                holder1.deleteIcon.setBackgroundResource(R.drawable.selected_four_no);
            }

            // formatWorkExperience returns an empty string for values outside 0 to 5, which hides
            // the experience label instead of showing a blank one. For example, 3 gives "3年" and
            // the label is shown.
            String experience = formatWorkExperience(bean.getWorkExperience());
            if (TextUtils.isEmpty(experience)) {
                holder1.experienceText.setVisibility(View.GONE);
            } else {
                holder1.experienceText.setVisibility(View.VISIBLE);
                holder1.experienceText.setText(experience);
            }
            holder1.driveCardText.setText(bean.getDriveCardTypeName());
            holder1.numberText.setText("" + bean.getNumber());
            // Joins the truck type names with "、", so ["A", "B", "C"] gives "A、B、C". Whether to
            // add a separator depends on the running text being empty, so an empty first name lets
            // the next name start the text with no separator. A null or empty list clears the text
            // so a recycled row shows nothing stale.
            if (bean.getTruckTypeNames() != null && bean.getTruckTypeNames().size() > 0) {
                String truckTypeName = "";
                for (int i = 0; i < bean.getTruckTypeNames().size(); i++) {
                    if (TextUtils.isEmpty(truckTypeName)) {
                        truckTypeName = bean.getTruckTypeNames().get(i);
                    } else {
                        truckTypeName = truckTypeName + "、" + bean.getTruckTypeNames().get(i);
                    }
                }
                holder1.truckTypesText.setText(truckTypeName);
            } else {
                holder1.truckTypesText.setText("");
            }

            // The head image is loaded only when a path is present; the request URL is IP.IP_IMAGE
            // with the path appended.
            if (!TextUtils.isEmpty(bean.getHeadImg())) {
                Glide.with(activity).load(IP.IP_IMAGE + bean.getHeadImg())
                        .apply(options).into(holder1.headImage);
            }
            //企业名称和姓名
            if (TextUtils.isEmpty(bean.getCompanyName())) {
                //个人发布
                holder1.contactText.setText(bean.getContacts());
            } else {
                //企业发布
                holder1.contactText.setText(bean.getCompanyName());
            }

            holder1.cityText.setText(bean.getCityName());
            // Status 1 is shown as open: the status icon is hidden and the button offers "关闭". Any
            // other status shows the icon and offers "开启".
            if (bean.getStatus() == 1) {
                holder1.statusIcon.setVisibility(View.GONE);
                holder1.statusButton.setText("关闭");
            } else {
                holder1.statusIcon.setVisibility(View.VISIBLE);
                holder1.statusButton.setText("开启");
            }

            // Sends the opposite status for this bean's id. The new value is applied to the bean
            // only after the server answers with code 0.
            holder1.statusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isEditMode()) {
                        requestToggleStatus(bean.getId(), position);
                    }
                }
            });

            // The share button starts a refresh of this post; the share popup opens only after
            // that refresh succeeds.
            holder1.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isEditMode()) {
                        requestRefresh(bean);
                    }

                }
            });
            // All four tag slots are hidden first so a recycled holder does not keep another
            // bean's tags. INVISIBLE keeps their space in the layout.
            holder1.firstWelfareTag.setVisibility(View.INVISIBLE);
            holder1.secondWelfareTag.setVisibility(View.INVISIBLE);
            holder1.thirdWelfareTag.setVisibility(View.INVISIBLE);
            holder1.fourthWelfareTag.setVisibility(View.INVISIBLE);

            // Fills the four slots in order with the names of labels whose checked value is 1,
            // skipping unchecked ones. For labels [A checked, B unchecked, C checked], slot 1
            // shows A, slot 2 shows C, and slots 3 and 4 stay hidden. From the fifth checked label
            // on, the counter is past 3 and no slot is filled.
            int findTagSize = 0;//已找到的size
            for (int i = 0; i < bean.getWelfareLabels().size(); i++) {
                if (bean.getWelfareLabels().get(i).getChecked() == 1) {
                    if (findTagSize == 0) {
                        holder1.firstWelfareTag.setVisibility(View.VISIBLE);
                        holder1.firstWelfareTag.setText(bean.getWelfareLabels().get(i).getName());
                    }
                    if (findTagSize == 1) {
                        holder1.secondWelfareTag.setVisibility(View.VISIBLE);
                        holder1.secondWelfareTag.setText(bean.getWelfareLabels().get(i).getName());
                    }
                    if (findTagSize == 2) {
                        holder1.thirdWelfareTag.setVisibility(View.VISIBLE);
                        holder1.thirdWelfareTag.setText(bean.getWelfareLabels().get(i).getName());
                    }
                    if (findTagSize == 3) {
                        holder1.fourthWelfareTag.setVisibility(View.VISIBLE);
                        holder1.fourthWelfareTag.setText(bean.getWelfareLabels().get(i).getName());
                    }
                    findTagSize++;
                }
            }
            // Flips the delete flag of the bean at the bound position, then rebinds every row,
            // which redraws this icon with its selected or unselected background.
            holder1.deleteIcon.setOnClickListener(new View.OnClickListener
                    () {
                @Override
                public void onClick(View v) {
                    beans.get(position).setDelete(!beans.get(position).isDelete());
                    notifyDataSetChanged();
                }
            });

            // Row width override. The LayoutParams are written back with setLayoutParams so the
            // new width takes effect.
            if (imageWidth > 0) {
                ViewGroup.LayoutParams para = holder1.itemLayout.getLayoutParams();
                para.width = imageWidth;
                holder1.itemLayout.setLayoutParams(para);
            }
        } else {
            // Repair rows repeat the driver binding, except that they show a job type label in
            // place of the truck type list.
            RepairViewHolder holder1 = (RepairViewHolder) holder;
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && !isEditMode()) {
                        listener.getPostion(position);
                    }
                }
            });

            holder1.salaryText.setText(bean.getSalary());
            holder1.timeText.setText(TimeUtils.getDateToText("" + bean.getCreatedTime()));
            if (isEditMode()) {
                holder1.deleteIcon.setVisibility(View.VISIBLE);
            } else {
                holder1.deleteIcon.setVisibility(View.GONE);
            }
            if (bean.isDelete()) {
                holder1.deleteIcon.setBackgroundResource(R.drawable.selected_four);
            } else {
                holder1.deleteIcon.setBackgroundResource(R.drawable.selected_four_no);
            }

            String experience = formatWorkExperience(bean.getWorkExperience());
            if (TextUtils.isEmpty(experience)) {
                holder1.experienceText.setVisibility(View.GONE);
            } else {
                holder1.experienceText.setVisibility(View.VISIBLE);
                holder1.experienceText.setText(experience);
            }
            holder1.driveCardText.setText(bean.getDriveCardTypeName());
            holder1.numberText.setText("" + bean.getNumber());

            // This branch receives every type other than 1. Type 2 reads "机修工", and any other
            // value, such as 3, reads "补胎工".
            if (bean.getType() == 2) {
                holder1.typeText.setText("机修工");
            } else {
                holder1.typeText.setText("补胎工");
            }
            if (!TextUtils.isEmpty(bean.getHeadImg())) {
                Glide.with(activity).load(IP.IP_IMAGE + bean.getHeadImg())
                        .apply(options).into(holder1.headImage);
            }
            //企业名称和姓名
            if (TextUtils.isEmpty(bean.getCompanyName())) {
                //个人发布
                holder1.contactText.setText(bean.getContacts());
            } else {
                //企业发布
                holder1.contactText.setText(bean.getCompanyName());
            }
            holder1.cityText.setText(bean.getCityName());
            if (bean.getStatus() == 1) {
                holder1.statusIcon.setVisibility(View.GONE);
                holder1.statusButton.setText("关闭");
            } else {
                holder1.statusIcon.setVisibility(View.VISIBLE);
                holder1.statusButton.setText("开启");
            }

            holder1.statusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isEditMode()) {
                        requestToggleStatus(bean.getId(), position);
                    }
                }
            });

            holder1.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isEditMode()) {
                        requestRefresh(bean);
                    }

                }
            });
            // Same slot reset and first-four checked-label filling as in the driver row.
            holder1.firstWelfareTag.setVisibility(View.INVISIBLE);
            holder1.secondWelfareTag.setVisibility(View.INVISIBLE);
            holder1.thirdWelfareTag.setVisibility(View.INVISIBLE);
            holder1.fourthWelfareTag.setVisibility(View.INVISIBLE);

            int findTagSize = 0;//已找到的size
            for (int i = 0; i < bean.getWelfareLabels().size(); i++) {
                if (bean.getWelfareLabels().get(i).getChecked() == 1) {
                    if (findTagSize == 0) {
                        holder1.firstWelfareTag.setVisibility(View.VISIBLE);
                        holder1.firstWelfareTag.setText(bean.getWelfareLabels().get(i).getName());
                    }
                    if (findTagSize == 1) {
                        holder1.secondWelfareTag.setVisibility(View.VISIBLE);
                        holder1.secondWelfareTag.setText(bean.getWelfareLabels().get(i).getName());
                    }
                    if (findTagSize == 2) {
                        holder1.thirdWelfareTag.setVisibility(View.VISIBLE);
                        holder1.thirdWelfareTag.setText(bean.getWelfareLabels().get(i).getName());
                    }
                    if (findTagSize == 3) {
                        holder1.fourthWelfareTag.setVisibility(View.VISIBLE);
                        holder1.fourthWelfareTag.setText(bean.getWelfareLabels().get(i).getName());
                    }
                    findTagSize++;
                }
            }
            // Same toggle as in the driver row: flags or unflags the bean, then rebinds all rows.
            holder1.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    beans.get(position).setDelete(!beans.get(position).isDelete());
                    notifyDataSetChanged();
                }
            });

            if (imageWidth > 0) {
                ViewGroup.LayoutParams para = holder1.itemLayout.getLayoutParams();
                para.width = imageWidth;
                holder1.itemLayout.setLayoutParams(para);
            }
        }

    }

    /**
     * View type 1 inflates the driver layout and any other value inflates the repair layout. The
     * parent is passed with attachToRoot false, so the row gets layout params from the parent but
     * RecyclerView attaches the view itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .item_my_recruit_three_driver, parent, false);
            return new DriverViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .item_my_recruit_three_repair, parent, false);
            return new RepairViewHolder(view);
        }

    }

    /**
     * Holds the driver row's views, looked up by id once when the holder is created so binding
     * does not search the view tree each time. It shares view ids with the repair layout, except
     * for the truck type text.
     */
    public class DriverViewHolder extends RecyclerView.ViewHolder {
        public TextView salaryText, experienceText, driveCardText,
                numberText, truckTypesText, firstWelfareTag, secondWelfareTag, thirdWelfareTag,
                fourthWelfareTag, contactText, cityText, timeText;
        public ImageView deleteIcon, headImage, statusIcon;
        public LinearLayout itemLayout;
        public Button shareButton, statusButton;


        public DriverViewHolder(View itemView) {
            super(itemView);
            salaryText = itemView.findViewById(R.id.item_my_recruit_salary);
            experienceText = itemView.findViewById(R.id.item_my_recruit_experience);
            driveCardText = itemView.findViewById(R.id.item_my_recruit_drive_card);
            numberText = itemView.findViewById(R.id.item_my_recruit_number);
            truckTypesText = itemView.findViewById(R.id.item_my_recruit_driver_truck_type_name);
            firstWelfareTag = itemView.findViewById(R.id.item_my_recruit_welfare_tag_1);
            secondWelfareTag = itemView.findViewById(R.id.item_my_recruit_welfare_tag_2);
            thirdWelfareTag = itemView.findViewById(R.id.item_my_recruit_welfare_tag_3);
            fourthWelfareTag = itemView.findViewById(R.id.item_my_recruit_welfare_tag_4);
            contactText = itemView.findViewById(R.id.item_my_recruit_contact);
            cityText = itemView.findViewById(R.id.item_my_recruit_city_name);
            timeText = itemView.findViewById(R.id.item_my_recruit_time);
            headImage = itemView.findViewById(R.id.item_my_recruit_head_Img);
            deleteIcon = itemView.findViewById(R.id.item_my_recruit_delete);
            statusIcon = itemView.findViewById(R.id.item_my_recruit_status_icon);
            itemLayout = itemView.findViewById(R.id.item_my_recruit_layout);
            statusButton = itemView.findViewById(R.id.item_my_recruit_status_button);
            shareButton = itemView.findViewById(R.id.item_my_recruit_share_button);
        }
    }

    /**
     * Same lookups as DriverViewHolder, with typeText for the job type in place of the truck type
     * list.
     */
    public class RepairViewHolder extends RecyclerView.ViewHolder {
        public TextView salaryText, experienceText, typeText, driveCardText,

                numberText, firstWelfareTag, secondWelfareTag, thirdWelfareTag,
                fourthWelfareTag, contactText, cityText, timeText;
        public ImageView deleteIcon, headImage, statusIcon;
        public LinearLayout itemLayout;
        public Button shareButton, statusButton;


        public RepairViewHolder(View itemView) {
            super(itemView);
            salaryText = itemView.findViewById(R.id.item_my_recruit_salary);
            experienceText = itemView.findViewById(R.id.item_my_recruit_experience);
            typeText = itemView.findViewById(R.id.item_my_recruit_repair_type);
            driveCardText = itemView.findViewById(R.id.item_my_recruit_drive_card);
            numberText = itemView.findViewById(R.id.item_my_recruit_number);
            firstWelfareTag = itemView.findViewById(R.id.item_my_recruit_welfare_tag_1);
            secondWelfareTag = itemView.findViewById(R.id.item_my_recruit_welfare_tag_2);
            thirdWelfareTag = itemView.findViewById(R.id.item_my_recruit_welfare_tag_3);
            fourthWelfareTag = itemView.findViewById(R.id.item_my_recruit_welfare_tag_4);
            contactText = itemView.findViewById(R.id.item_my_recruit_contact);
            cityText = itemView.findViewById(R.id.item_my_recruit_city_name);
            timeText = itemView.findViewById(R.id.item_my_recruit_time);
            headImage = itemView.findViewById(R.id.item_my_recruit_head_Img);
            deleteIcon = itemView.findViewById(R.id.item_my_recruit_delete);
            statusIcon = itemView.findViewById(R.id.item_my_recruit_status_icon);
            itemLayout = itemView.findViewById(R.id.item_my_recruit_layout);
            statusButton = itemView.findViewById(R.id.item_my_recruit_status_button);
            shareButton = itemView.findViewById(R.id.item_my_recruit_share_button);
        }
    }


    /**
     * Getter for editMode, used by every click guard in the bound rows.
     */
    public boolean isEditMode() {
        return editMode;
    }

    /**
     * 开启或关闭
     */
    public final void requestToggleStatus(String id, final int position) {
        // Toggles a post between open and closed on the server. The steps run in order: network
        // check, loading dialog, stored key, then the request; with no connection, only a toast is
        // shown. The position indexes beans when computing the new status and again in onResponse,
        // so the list must still hold the same bean there when the reply arrives.
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        // The dialog is created once and shown again on later requests.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // The stored key authenticates the request. An empty key hands off to DataError.exitApp,
        // and no request is sent.
        String key = SharedPreferencesUtils.getInstances
                (activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        // The new status is the opposite of the current one: a current 0 sends 1, and any other
        // current value, such as 1, sends 0.
        int status = 0; //判断状态，0 关闭,1 开启
        if (beans.get(position).getStatus() == 0) {
            status = 1;
        } else {
            status = 0;
        }
        // Posts the key, id, platform, stored province and city (empty strings when missing) and
        // the new status.
        OkHttpResUtils.post().url(IP.MY_RECRUIT_STATUS)
                .addParams_2("key", key)
                .addParams_2("id", id)
                .addParams_2("platformType", "android")
                .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString
                        ("province")) ? "" : SharedPreferencesUtils.getInstances(activity).getString
                        ("province"))
                .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString
                        ("city")) ? "" : SharedPreferencesUtils.getInstances(activity).getString
                        ("city"))
                .addParams_2("status", status + "")
                .build()
                .execute(new ResultResCallBack<MsgModel>() {
                    // Closes the shared loading dialog once the callback reports that the call has
                    // finished.
                    @Override
                    public void onAfter(int id) {
                        loadingDialog.dismiss();
                    }

                    // Timeouts and failed connections get fixed messages; any other exception
                    // shows its own message text.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {//判断超时异常
                            ToastUtilsHelper.showLongCenter("网络连接超时");
                            return;
                        }
                        if (e instanceof ConnectException) {//判断连接异常
                            ToastUtilsHelper.showLongCenter("网络连接失败");
                            return;
                        }
                        ToastUtilsHelper.showLongCenter("" + e.getMessage());
                    }

                    @Override
                    public void onResponse(MsgModel response, int id) {
                        // Code 0 means the change was accepted, and the bean's status flips
                        // locally (1 becomes 0, anything else becomes 1). A reply whose message is
                        // "无权限访问!" goes to DataError.exitApp instead.
                        if (response.getCode() == 0) {
                            //成功
                            if (beans.get(position).getStatus() == 1) {
                                //关闭状态
                                beans.get(position).setStatus(0);
                                ToastUtilsHelper.showShortCenter("已关闭");
                            } else {
                                //开启状态
                                beans.get(position).setStatus(1);
                                ToastUtilsHelper.showShortCenter("已开启");
                            }
                            // Rebinds only this row, so the button text and status icon switch
                            // without redrawing the whole list.
                            notifyItemChanged(position);
                        } else if (response != null && response.getMsg() != null && response.getMsg
                                ().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else {
                            // Code 1 shows the server's message; any other nonzero code is ignored
                            // without feedback.
                            if (response.getCode() == 1) {
                                ToastUtilsHelper.showLongCenter("" + response.getMsg
                                        ());
                            }

                        }
                    }
                });

    }

    /**
     * 刷新
     */
    public final void requestRefresh(final MyRecruitThreeModel.DataBean.ResultBean bean) {
        // Asks the server to refresh the post. On success, it builds a share model from the bean
        // and opens the share popup that matches the bean's type. The same network, dialog and key
        // checks as in requestToggleStatus run first, in the same order.
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        String key = SharedPreferencesUtils.getInstances
                (activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        // Only the key and the post id are sent.
        OkHttpResUtils.post().url(IP.MY_RECRUIT_REFRESH_TIME)
                .addParams_2("key", key)
                .addParams_2("id", bean.getId())
                .build()
                .execute(new ResultResCallBack<MsgModel>() {
                    @Override
                    public void onAfter(int id) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Same error messages as in the status request.
                        if (e instanceof SocketTimeoutException) {//判断超时异常
                            ToastUtilsHelper
                                    .showLongCenter("网络连接超时");
                            return;
                        }
                        if (e instanceof ConnectException) {//判断连接异常
                            ToastUtilsHelper
                                    .showLongCenter("网络连接失败");
                            return;
                        }
                        ToastUtilsHelper.showLongCenter("" + e.getMessage());
                    }

                    @Override
                    public void onResponse(MsgModel response, int id) {
                        // Code 0 shows a success toast, opens the share popup and then calls the
                        // listener. The "无权限访问!" message and code 1 are handled as in
                        // requestToggleStatus.
                        if (response.getCode() == 0) {
                            ToastUtilsHelper.showShortCenter("刷新成功");

                            if (bean != null) {
                                //福利
                                String welfareName = "";
                                // Joins the names of all welfare labels with commas, whether
                                // checked or not, unlike row binding, which shows only checked
                                // labels. For example, [A, B] gives "A,B".
                                if (bean.getWelfareLabels() != null && bean.getWelfareLabels().size() > 0) {
                                    for (int i = 0; i < bean.getWelfareLabels().size(); i++) {
                                        if (TextUtils.isEmpty(welfareName)) {
                                            welfareName = bean.getWelfareLabels().get(i)
                                                    .getName();
                                        } else {
                                            welfareName = welfareName + "," + bean.getWelfareLabels().get(i).getName();
                                        }
                                    }
                                }
                                // Type 1 builds a driver share model and popup, type 2 builds a
                                // repair model with the repair scope names, and any other type
                                // builds a repair model with the fixed texts "补胎工" and "补胎".
                                if (bean.getType() == 1) {
                                    String typeName = "";
                                    //司机
                                    if (bean.getTruckTypeNames() != null && bean.getTruckTypeNames().size() > 0) {
                                        // Truck type names are joined with commas here, not with
                                        // "、" as in the row.
                                        for (int i = 0; i < bean.getTruckTypeNames().size(); i++) {
                                            if (TextUtils.isEmpty(typeName)) {
                                                typeName = bean.getTruckTypeNames().get(i);
                                            } else {
                                                typeName = typeName + "," + bean.getTruckTypeNames().get(i);
                                            }
                                        }
                                    }
                                    // The truck type text goes into the tenth constructor argument
                                    // and the eleventh stays empty; the repair branches swap these
                                    // two slots.
                                    final RecruitmentShareModel model = new RecruitmentShareModel("", bean.getId(),
                                            formatWorkExperience(bean.getWorkExperience()),
                                            bean.getSalary(), bean.getCityName(), bean.getNumber() + "", bean.getCompanyName(), welfareName,
                                            bean.getDriveCardTypeName(), typeName, "", TimeUtils.getRecruitmentDateToText());
                                    // The popup calls selectShare when the user chooses to share.
                                    // That handler logs the share through ShareLogUtils, then
                                    // opens the WeChat share with a detail link built from
                                    // IP.ip_server and the post id.
                                    PopupWindowRecruitmentUtils.showRecruitDriver(activity, model, new PopupWindowRecruitmentUtils.OnPopInter() {
                                        @Override
                                        public void selectShare() {
                                            model.getId();
                                            //记录日志
                                            ShareLogUtils.shareRequest(null, "1", "2", "7", "7",
                                                    SharedPreferencesUtils.getInstances(activity).getString("key"));
                                            //分享
                                            ShareUtils.showRecruitShare(activity,
                                                    Wechat.NAME, "找货车司机", null,
                                                    "/mini-pro-share-job_recruit.png",
                                                    IP.ip_server + "job/share/detail?id=" + bean
                                                            .getId(), "91",
                                                    "7", SharedPreferencesUtils.getInstances(activity).getString("type"),
                                                    bean.getId(), new ShareUtils.ShowResult() {
                                                        // Completion gets no feedback; only errors and
                                                        // cancellations show a toast.
                                                        @Override
                                                        public void onComplete() {

                                                        }

                                                        @Override
                                                        public void onError() {
                                                            ToastUtilsHelper
                                                                    .showLongCenter("分享失败");
                                                        }

                                                        @Override
                                                        public void onCancel() {
                                                            ToastUtilsHelper
                                                                    .showLongCenter("取消分享");
                                                        }
                                                    });

                                        }

                                    });

                                } else if (bean.getType() == 2) {
                                    //机修工
                                    String typeName = "";
                                    // Repair scope names are joined with commas into the text
                                    // passed to the model.
                                    if (bean.getRepairScopeNames() != null && bean.getRepairScopeNames().size() > 0) {
                                        for (int i = 0; i < bean.getRepairScopeNames().size(); i++) {
                                            if (TextUtils.isEmpty(typeName)) {
                                                typeName = bean.getRepairScopeNames().get(i);
                                            } else {
                                                typeName = typeName + "," + bean.getRepairScopeNames().get(i);
                                            }
                                        }
                                    }
                                    RecruitmentShareModel model = new RecruitmentShareModel("修理工", bean.getId(),
                                            formatWorkExperience(bean.getWorkExperience()),
                                            bean.getSalary(), bean.getCityName(), bean.getNumber() + "", bean.getCompanyName(), welfareName,
                                            bean.getDriveCardTypeName(), "", typeName, TimeUtils.getRecruitmentDateToText());
                                    // Opens the repair popup. Its share handler logs the share the
                                    // same way as the driver branch does.
                                    PopupWindowRecruitmentUtils.showRecruitRepair(activity, model, new PopupWindowRecruitmentUtils.OnPopInter() {
                                        @Override
                                        public void selectShare() {
                                            //记录日志
                                            ShareLogUtils.shareRequest(null, "1", "2", "7", "7",
                                                    SharedPreferencesUtils.getInstances(activity).getString("key"));

                                            // Uses showShare rather than the driver branch's
                                            // showRecruitShare, with a different image path and
                                            // code. The title is "找" followed by model.getType().
                                            ShareUtils.showShare(activity,
                                                    Wechat.NAME, "找" + model.getType(), null,
                                                    "/applets_share_recruit.png",
                                                    IP.ip_server + "job/share/detail?id=" + bean.getId(), "92",
                                                    bean.getId(), new ShareUtils.ShowResult() {
                                                        @Override
                                                        public void onComplete() {

                                                        }

                                                        @Override
                                                        public void onError() {
                                                            ToastUtilsHelper
                                                                    .showLongCenter("分享失败");
                                                        }

                                                        @Override
                                                        public void onCancel() {
                                                            ToastUtilsHelper
                                                                    .showLongCenter("取消分享");
                                                        }
                                                    });


                                        }
                                    });
                                } else {
                                    //补胎工
                                    RecruitmentShareModel model = new RecruitmentShareModel("补胎工", bean.getId(),
                                            formatWorkExperience(bean.getWorkExperience()),
                                            bean.getSalary(), bean.getCityName(), bean.getNumber() + "", bean.getCompanyName(), welfareName,
                                            bean.getDriveCardTypeName(), "", "补胎", TimeUtils.getRecruitmentDateToText());
                                    // Same repair popup and showShare call as for type 2, with the
                                    // model built from the fixed texts above.
                                    PopupWindowRecruitmentUtils.showRecruitRepair(activity,
                                            model, new PopupWindowRecruitmentUtils.OnPopInter() {
                                                @Override
                                                public void selectShare() {
                                                    //记录日志
                                                    ShareLogUtils.shareRequest(null, "1", "2", "7", "7",
                                                            SharedPreferencesUtils.getInstances(activity).getString("key"));
                                                    ShareUtils.showShare(activity,
                                                            Wechat.NAME, "找" + model.getType(), null,
                                                            "/applets_share_recruit.png",
                                                            IP.ip_server + "job/share/detail?id=" + bean.getId(), "92",
                                                            bean.getId(), new ShareUtils.ShowResult() {
                                                                @Override
                                                                public void onComplete() {

                                                                }

                                                                @Override
                                                                public void onError() {
                                                                    ToastUtilsHelper
                                                                            .showLongCenter("分享失败");
                                                                }

                                                                @Override
                                                                public void onCancel() {
                                                                    ToastUtilsHelper
                                                                            .showLongCenter("取消分享");
                                                                }
                                                            });
                                                }
                                            });
                                }
                            }
                            // Called with -1, not a row position, so a listener must tell this
                            // case apart from item clicks, which pass positions 0 and up.
                            if (listener != null) {
                                listener.getPostion(-1);//请求数据
                            }

                        } else if (response != null && response.getMsg() != null && response.getMsg
                                ().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else {
                            // As in requestToggleStatus, only code 1 shows the server's message.
                            if (response.getCode() == 1) {
                                ToastUtilsHelper.showLongCenter("" + response.getMsg
                                        ());
                            }

                        }
                    }
                });

    }

    /**
     * 处理数据  后台传 0 代表无经验   1   代表 1年  以此类推
     *
     * @param experience 几年工作经验
     */
    public String formatWorkExperience(int experience) {
        // Maps years of experience to display text: 5 gives "5年以上", 1 to 4 give the number
        // followed by "年", and 0 gives "无经验". Any other value, such as 6 or -1, leaves the empty
        // string, which onBindViewHolder treats as having no experience label.
        String workExperienceName = "";
        switch (experience) {
            case 5:
                workExperienceName = "5年以上";
                break;
            case 4:
                workExperienceName = "4年";
                break;
            case 3:
                workExperienceName = "3年";
                break;
            case 2:
                workExperienceName = "2年";
                break;
            case 1:
                workExperienceName = "1年";
                break;
            case 0:
                workExperienceName = "无经验";
                break;
        }
        return workExperienceName;
    }


    //接口
    public interface PositionListener {
        /**
         * Receives a row position from item clicks, or -1 after a successful refresh.
         */
        void getPostion(int position);
    }


}
