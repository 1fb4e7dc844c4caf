/*
 * Shows the current user's own recruitment posts as RecyclerView rows, where each row can be
 * edited, marked for deletion, or opened and closed on the server. onBindViewHolder fills one
 * MyRecruitViewHolder from the ResultBean at that position. The shared editMode flag decides what
 * taps do: in edit mode they flip the bean's delete mark, and otherwise they open
 * AddUpdateRecruitActivity or call updateStatus. updateStatus posts the flipped status and, on a
 * success code, flips the bean's status in the list and rebinds that row. All row state lives in
 * the list's beans and the adapter's fields, and it is reread on every bind.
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

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.MyRecruitTwoModel;
import nlwl.com.ui.recruit.activity.AddUpdateRecruitActivity;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

public class RecruitMyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    /**
     * The adapter writes delete marks and status changes straight into these beans, so the
     * caller's list sees them too.
     */
    public List<MyRecruitTwoModel.DataBean.ResultBean> items;
    public RequestOptions options;
    /**
     * Created on the first updateStatus call that passes the network check, and reused by later
     * calls.
     */
    public DialogLoading loadingDialog;
    /**
     * When true, row and delete-icon taps toggle the bean's delete mark, and the toggle button
     * does nothing.
     */
    public boolean editMode = false;
    /**
     * Full display width in pixels, measured once in the constructor. While it stays 0,
     * onBindViewHolder leaves each row container at its layout width.
     */
    public int screenWidth = 0;

    /**
     * Measures the display once here, so rows keep the width taken at construction even if the
     * display size changes later.
     */
    public RecruitMyListAdapter(List<MyRecruitTwoModel.DataBean.ResultBean> items, Activity activity, final RecruitMyListAdapter.ItemListener itemListener) {
        this.items = items;
        this.activity = activity;
        options = new RequestOptions()
                .placeholder(R.drawable.moren_img)
                .error(R.drawable.moren_img);
        // Circle crop with the moren2 drawable as placeholder and error image; this is the options
        // object passed to Glide for head images.
        options = RequestOptions.circleCropTransform()
                .placeholder(R.drawable.moren2)
                .error(R.drawable.moren2);

        Point point = new Point();
        // getRealSize reports the whole display, including areas taken by system bars.
        activity.getWindowManager().getDefaultDisplay().getRealSize(point);
        screenWidth = point.x;
    }

    @Override
    public int getItemCount() {
        // items must not be null, because size() is called on it directly.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MyRecruitTwoModel.DataBean.ResultBean bean = items.get(position);

        // For type 1 the title names the first truck type, so ["A", "B"] gives "【找】A司机". With no
        // truck types it falls back to the plain driver title.
        if (bean.getType() == 1) {
            if (bean.getTruckTypeNames() != null && bean.getTruckTypeNames().size() > 0) {
                ((MyRecruitViewHolder) holder).title.setText("【找】" + bean.getTruckTypeNames().get(0) + "司机");
            } else {
                ((MyRecruitViewHolder) holder).title.setText("【找】司机");
            }
        }

        // Types other than 1, 2 or 3 get no title set in this method.
        if (bean.getType() == 2) {
            ((MyRecruitViewHolder) holder).title.setText("【找】修理工");
        }
        //补胎工
        if (bean.getType() == 3) {
            ((MyRecruitViewHolder) holder).title.setText("【找】补胎工");
        }

        ((MyRecruitViewHolder) holder).salary.setText(bean.getSalary());
        // Codes outside 0–5 map to an empty string, which hides the experience view with GONE
        // instead of showing a blank label.
        String workExperience = getExperienceText(bean.getWorkExperience());
        if (TextUtils.isEmpty(workExperience)) {
            ((MyRecruitViewHolder) holder).experience.setVisibility(View.GONE);
        } else {
            ((MyRecruitViewHolder) holder).experience.setVisibility(View.VISIBLE);
            ((MyRecruitViewHolder) holder).experience.setText(workExperience);
        }
        ((MyRecruitViewHolder) holder).driveCard.setText(bean.getDriveCardTypeName());
        // Only the first two names are shown, and three names still show only the first two.
        // INVISIBLE rather than GONE keeps the tag slots' layout space.
        if (bean.getType() == 1) {
            if (bean.getTruckTypeNames() != null && bean.getTruckTypeNames().size() >= 2) {
                ((MyRecruitViewHolder) holder).truckTag1.setVisibility(View.VISIBLE);
                ((MyRecruitViewHolder) holder).truckTag2.setVisibility(View.VISIBLE);
                ((MyRecruitViewHolder) holder).truckTag1.setText(bean.getTruckTypeNames().get(0));
                ((MyRecruitViewHolder) holder).truckTag2.setText(bean.getTruckTypeNames().get(1));
            } else if (bean.getTruckTypeNames() != null && bean.getTruckTypeNames().size() == 1) {
                ((MyRecruitViewHolder) holder).truckTag1.setText(bean.getTruckTypeNames().get(0));
                ((MyRecruitViewHolder) holder).truckTag1.setVisibility(View.VISIBLE);
                ((MyRecruitViewHolder) holder).truckTag2.setVisibility(View.INVISIBLE);
            } else {
                ((MyRecruitViewHolder) holder).truckTag1.setVisibility(View.INVISIBLE);
                ((MyRecruitViewHolder) holder).truckTag2.setVisibility(View.INVISIBLE);
            }
        } else if (bean.getType() == 2) {
            // Type 2 shows repair scope names in the same two tag views. Type 3 and any other type
            // hide both tags.
            if (bean.getRepairScopeNames() != null && bean.getRepairScopeNames().size() >= 2) {
                ((MyRecruitViewHolder) holder).truckTag1.setVisibility(View.VISIBLE);
                ((MyRecruitViewHolder) holder).truckTag2.setVisibility(View.VISIBLE);
                ((MyRecruitViewHolder) holder).truckTag1.setText(bean.getRepairScopeNames().get(0));
                ((MyRecruitViewHolder) holder).truckTag2.setText(bean.getRepairScopeNames().get(1));
            } else if (bean.getRepairScopeNames() != null && bean.getRepairScopeNames().size() == 1) {
                ((MyRecruitViewHolder) holder).truckTag1.setText(bean.getRepairScopeNames().get(0));
                ((MyRecruitViewHolder) holder).truckTag1.setVisibility(View.VISIBLE);
                ((MyRecruitViewHolder) holder).truckTag2.setVisibility(View.INVISIBLE);
            } else {
                ((MyRecruitViewHolder) holder).truckTag1.setVisibility(View.INVISIBLE);
                ((MyRecruitViewHolder) holder).truckTag2.setVisibility(View.INVISIBLE);
            }
        } else {
            ((MyRecruitViewHolder) holder).truckTag1.setVisibility(View.INVISIBLE);
            ((MyRecruitViewHolder) holder).truckTag2.setVisibility(View.INVISIBLE);
        }
        ((MyRecruitViewHolder) holder).contactName.setText(bean.getContacts() + "·老板");
        ((MyRecruitViewHolder) holder).city.setText(bean.getCityName());

        // An image request is made only when a head image path is present. The path is appended to
        // IP.IP_IMAGE to form the full URL.
        if (!TextUtils.isEmpty(bean.getHeadImg())) {
            Glide.with(activity).load(IP.IP_IMAGE + bean.getHeadImg())
                    .apply(options)
                    .into(((MyRecruitViewHolder) holder).headImage);
        }

        // The delete icon appears only in edit mode. setEditMode does not rebind, so the caller
        // must refresh the list for this to change.
        if (isEditMode()) {
            ((MyRecruitViewHolder) holder).deleteIcon.setVisibility(View.VISIBLE);
        } else {
            ((MyRecruitViewHolder) holder).deleteIcon.setVisibility(View.GONE);
        }
        // The background follows the bean's delete mark, so a rebind redraws the marked state from
        // the data rather than from the view.
        if (bean.isDelete()) {
            ((MyRecruitViewHolder) holder).deleteIcon.setBackgroundResource(R.drawable.icon_choice_bjg_h);
        } else {
            ((MyRecruitViewHolder) holder).deleteIcon.setBackgroundResource(R.drawable.icon_choice_bjg_d);
        }
        ((MyRecruitViewHolder) holder).deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the mark on the bean at the bound position. notifyDataSetChanged then
                // rebinds every row so every icon redraws.
                items.get(position).setDelete(!items.get(position).isDelete());
                notifyDataSetChanged();
            }
        });

        //0关闭，1开启
        if (bean.getStatus() == 1) {
            ((MyRecruitViewHolder) holder).statusIcon.setVisibility(View.GONE);
            ((MyRecruitViewHolder) holder).toggleButton.setText("关闭");
        } else {
            ((MyRecruitViewHolder) holder).statusIcon.setVisibility(View.VISIBLE);
            ((MyRecruitViewHolder) holder).toggleButton.setText("开启");
        }
        ((MyRecruitViewHolder) holder).toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Outside edit mode the button toggles the post's server status. In edit mode the
                // tap is ignored.
                if (!isEditMode()) {
                    updateStatus(bean.getId(), position);
                }
            }
        });

        ((MyRecruitViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isEditMode()) {
                    // Opens the editor with update=true and the bean as a Parcelable, so the bean
                    // type must implement Parcelable or the cast throws.
                    Intent intent = new Intent(activity, AddUpdateRecruitActivity.class);
                    intent.putExtra("update", true);
                    intent.putExtra("data", (Parcelable) bean);
                    // Each cast requires the getter to return an ArrayList or null. Any other List
                    // implementation throws ClassCastException here.
                    intent.putStringArrayListExtra("repairScopeIds", (ArrayList<String>) bean.getRepairScopeIds());
                    intent.putStringArrayListExtra("truckPhotos", (ArrayList<String>) bean.getTruckPhotos());
                    intent.putStringArrayListExtra("repairScopeNames", (ArrayList<String>) bean.getRepairScopeNames());
                    intent.putStringArrayListExtra("truckTypeIds", (ArrayList<String>) bean.getTruckTypeIds());
                    intent.putStringArrayListExtra("truckTypeNames", (ArrayList<String>) bean.getTruckTypeNames());
                    activity.startActivity(intent);
                } else {
                    // In edit mode a row tap acts like a tap on the delete icon.
                    items.get(position).setDelete(!items.get(position).isDelete());
                    notifyDataSetChanged();
                }
            }
        });

        // Forces the row container to the full display width. The layout params are set back so
        // the new width takes effect.
        if (screenWidth > 0) {
            ViewGroup.LayoutParams lp = ((MyRecruitViewHolder) holder).container.getLayoutParams();
            lp.width = screenWidth;
            ((MyRecruitViewHolder) holder).container.setLayoutParams(lp);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout's params are resolved.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recruit_my_list, viewGroup, false);
        return new MyRecruitViewHolder(view);
    }

    /**
     * Caches the row's child views once per inflated row, so binds avoid repeated findViewById
     * lookups.
     */
    public class MyRecruitViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView salary;
        public TextView experience;
        public TextView driveCard;
        public TextView contactName;
        public TextView city;
        public ImageView headImage;
        public TextView truckTag1;
        public TextView truckTag2;
        public ImageView statusIcon;
        public Button toggleButton;
        public RelativeLayout container;
        public ImageView deleteIcon;

        public MyRecruitViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            salary = itemView.findViewById(R.id.tv_salary);
            experience = itemView.findViewById(R.id.tv_experience);
            driveCard = itemView.findViewById(R.id.tv_driver_card_type);
            contactName = itemView.findViewById(R.id.tv_contact_name);
            city = itemView.findViewById(R.id.tv_city);
            headImage = itemView.findViewById(R.id.iv_head_image);
            truckTag1 = itemView.findViewById(R.id.tv_truck_type_one);
            truckTag2 = itemView.findViewById(R.id.tv_truck_type_two);
            statusIcon = itemView.findViewById(R.id.iv_status);
            deleteIcon = itemView.findViewById(R.id.iv_delete);
            toggleButton = itemView.findViewById(R.id.btn_toggle);
            container = itemView.findViewById(R.id.rl_container);
        }
    }

    public interface ItemListener {
    }


    //工作经验（0：无经验，1：1年，2：2年，3：3年，4：4年，5：5年以上）
    public String getExperienceText(int workExperience) {
        // Any code outside the listed values, for example 7, falls through to default and returns
        // an empty string.
        String result = "";
        switch (workExperience) {
            case 0:
                result = "无经验";
                break;
            case 1:
                result = "1年";
                break;
            case 2:
                result = "2年";
                break;
            case 3:
                result = "3年";
                break;
            case 4:
                result = "4年";
                break;
            case 5:
                result = "5年以上";
                break;
            default:
                break;
        }
        return result;
    }

    /** Set by the list fragment while a page request is running. */
    public boolean loading;

    /**
     * Only stores the flag and triggers no rebind.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Only stores the flag. Callers need notifyDataSetChanged afterwards to show or hide the
     * delete icons.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }


    /**
     * 更改状态
     */
    public final void updateStatus(final String id, final int postion) {
        // With no connection the method returns before any dialog is shown or request is sent.
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        // The dialog is shown before the request starts, and onAfter dismisses it.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // The status sent is the opposite of the bean's current one, so status 0 sends 1, and
        // status 1 or any other value sends 0.
        int changedStatus = 0;
        if (items.get(postion).getStatus() == 0) {
            changedStatus = 1;
        } else {
            changedStatus = 0;
        }

        // Sends the stored login key, the post id and the new status. Province and city are sent
        // as an empty string when nothing is stored.
        OkHttpResUtils.post()
                .url(IP.MY_RECRUIT_STATUS)
                .addParams("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
                .addParams("id", id)
                .addParams("platformType", "android")
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("city"))
                .addParams("status", changedStatus + "")
                .build()
                .execute(new ResultResCallBack<MsgModel>() {
                    @Override
                    public void onAfter(int id) {
                        // Dismisses the dialog that was shown before the request.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Timeouts and refused connections get fixed messages. Any other exception
                        // shows its own message text.
                        if (e instanceof SocketTimeoutException) {
                            //判断超时异常
                            ToastUtilsHelper.showLongCenter("网络连接超时");
                        } else if (e instanceof ConnectException) {
                            //判断连接异常
                            ToastUtilsHelper.showLongCenter("网络连接失败");
                        } else {
                            ToastUtilsHelper.showLongCenter("" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(MsgModel response, int id) {
                        // Code 0 means the change succeeded. The local status is flipped the same
                        // way the request did, and only this row is rebound.
                        if (response.getCode() == 0) {
                            if (items.get(postion).getStatus() == 1) {
                                items.get(postion).setStatus(0);
                                ToastUtilsHelper.showShortCenter("已关闭");
                            } else {
                                items.get(postion).setStatus(1);
                                ToastUtilsHelper.showShortCenter("已开启");
                            }
                            notifyItemChanged(postion);
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {//无权限访问!
                            DataError.exitApp(activity);
                        } else if (response.getCode() == 1) {
                            ToastUtilsHelper.showLongCenter("" + response.getMsg());
                        }
                    }
                });

    }

}
