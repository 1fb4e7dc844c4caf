/*
 * Binds a list of service-contact records into RecyclerView rows: each row shows the company's
 * name, contact, address, star level, cover image and creation time, plus a section that depends
 * on the record's status. Tapping a row either opens an appraisal screen, opens a company detail
 * screen picked by company type, or shows NiuAppraiseDialog. The dialog's answers are posted to
 * the server through submitReason and updateFeedback. Adapter fields carry the last computed
 * distance, the dialog answers (isContact, isService) and feedbackId, so updateFeedback sends
 * whatever values those fields hold at the moment it is called.
 */
package nlwl.com.ui.activity.niuDev.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import io.rong.sight.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.activity.DetailsCraneActivity;
import nlwl.com.ui.activity.DetailsPairtsActivity;
import nlwl.com.ui.activity.DetailsRefuelActivity;
import nlwl.com.ui.activity.DetailsRepairActivity;
import nlwl.com.ui.activity.DetailsShenCheActivity;
import nlwl.com.ui.activity.DetailsTyreRepairActivity;
import nlwl.com.ui.activity.niuDev.activity.NewAppraiseActivity;
import nlwl.com.ui.model.AppriseListResponse;
import nlwl.com.ui.model.FeedbackModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.AppUtils;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NiuAppraiseDialog;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import listener.ConfirmDialogListener;

public class AppriseListAdapter_all extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list that setItems replaces and appendItems extends; getItemCount and
     * onBindViewHolder read it by position.
     */
    private List<AppriseListResponse.DataDTO.ResultDTO> items = new ArrayList<>();
    private Activity mActivity;
    /**
     * Distance text shared by all rows and recomputed on each click when the company has a
     * location; if the location list is empty, the value from an earlier click (or the initial
     * "0.0") is the one passed on.
     */
    private String distance = "0.0";
    private RequestOptions options;
    /**
     * Latest "sflx" dialog answer, sent as isContact by updateFeedback.
     */
    private int isContact = 0;
    /**
     * Latest "sffw" dialog answer, sent as isService by updateFeedback; set to 1 before the
     * service-reached update is posted.
     */
    private int isService = 0;
    /**
     * Record id sent as feedbackId by updateFeedback; set from the clicked item before any
     * dialog-driven update and overwritten with the id the server returns on success.
     */
    private String feedbackId = "";
    /**
     * Written by the details click from the company's userType and compared against "2" to "7" to
     * choose the detail screen.
     */
    private String serviceType;
    private String companyId;

    /**
     * Builds the Glide options once so the company cover and every appraisal thumbnail share the
     * same placeholder, error image and rounded center-crop transform.
     */
    public AppriseListAdapter_all(Activity activity) {
        mActivity = activity;
        options = new RequestOptions()
                .placeholder(R.mipmap.store_bg)//图片加载出来前，显示的图片
                .error(R.mipmap.store_bg)//图片加载失败后，显示的图片
                .transform(new CenterCropRoundCornerTransform(10));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the single appraisal layout; viewType is not used.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_all_appraise_new, parent, false);
        return new AppraiseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The item is also stored as the row view's tag so other code holding the view can recover
        // the bound record.
        AppriseListResponse.DataDTO.ResultDTO item = items.get(position);
        holder.itemView.setTag(item);

        // A null entry skips the whole bind, so a recycled holder keeps the texts and listeners of
        // whatever it showed before.
        if (item != null) {
            AppraiseViewHolder appraiseHolder = (AppraiseViewHolder) holder;

            // 设置公司名称
            appraiseHolder.tvCompanyName.setText(item.getLanaerCompany().getCompanyName());

            // 设置联系人
            appraiseHolder.tvContacts.setText(item.getLanaerCompany().getContacts());

            // 设置地址
            appraiseHolder.tvAddress.setText(item.getLanaerCompany().getAddress());

            // 设置星级评价
            if (item.getLanaerCompany().getStarLevel() != null && !TextUtils.isEmpty(item.getLanaerCompany().getStarLevel())) {
                // The star text is shown only for a non-empty level; otherwise the badge is
                // INVISIBLE rather than GONE, so it still keeps its space in the layout.
                appraiseHolder.tvStarLevel.setText(item.getLanaerCompany().getStarLevel() + "");
                appraiseHolder.layoutStarLevel.setVisibility(View.VISIBLE);
            } else {
                appraiseHolder.layoutStarLevel.setVisibility(View.INVISIBLE);
            }//头像

            // Images is a comma-separated list of relative paths; only the first entry is used as
            // the cover and is appended to IP.IP_IMAGE.
            String[] split = item.getLanaerCompany().getImages().split(",");

            // String.split drops trailing empty strings, so an input made only of commas yields a
            // length of 0 and falls back to the local store_bg image.
            if (split.length > 0) {
                Glide.with(mActivity)
                        .load(IP.IP_IMAGE + split[0])
                        .apply(options)
                        .into(appraiseHolder.ivCompanyImage);
            } else {
                Glide.with(mActivity)
                        .load(R.mipmap.store_bg)
                        .apply(options)
                        .into(appraiseHolder.ivCompanyImage);
            }


            // 设置记录创建时间
            appraiseHolder.tvCreateTime.setText(TimeUtils.getDateToShootNew("" + item.getCreatedTime()));

            // 根据状态显示不同内容
            if (item.getStatus() == 1) {
                // Status 1: only the pending block is visible, and the contact button routes into
                // handleContact.
                appraiseHolder.layoutStatusDone.setVisibility(View.GONE);
                appraiseHolder.layoutStatusPending.setVisibility(View.VISIBLE);
                appraiseHolder.tvStatusText.setVisibility(View.GONE);
            } else if (item.getStatus() == 2) {
                // 状态：已评价
                appraiseHolder.tvStatusText.setVisibility(View.GONE);
                // Status 2: the done block shows the appraisal record; its time, stars, text and
                // images are filled only when the record is present.
                appraiseHolder.layoutStatusPending.setVisibility(View.GONE);
                appraiseHolder.layoutStatusDone.setVisibility(View.VISIBLE);

                // 获取评价记录
                if (item.getAppraiseRecord() != null) {
                    // 设置评价时间
                    appraiseHolder.tvAppraiseTime
                            .setText("评价时间：" + TimeUtils.getDateToShootNew("" + item.getAppraiseRecord().getCreatedTime()));

                    // 设置星级评价
                    bindStarLevel(appraiseHolder, item.getAppraiseRecord().getStarLevel());
                    // 设置评价内容
                    appraiseHolder.tvAppraiseContent.setText(item.getAppraiseRecord().getContent());

                    // 处理评价图片
                    if (item.getAppraiseRecord().getImages() != null && !TextUtils
                            .isEmpty(item.getAppraiseRecord().getImages())) {
                        // 加载评价图片
                        bindAppraiseImages(appraiseHolder, item);
                        // Images are bound before the container is shown so the grid's slot
                        // visibility is already settled when it appears.
                        appraiseHolder.layoutImages.setVisibility(View.VISIBLE);
                    } else {
                        appraiseHolder.layoutImages.setVisibility(View.GONE);
                    }
                }
            } else if (item.getStatus() == 3) {
                // 状态：超时未评价
                appraiseHolder.tvStatusText.setVisibility(View.VISIBLE);
                // Status 3 and status 4 hide both blocks and show only the status text with a
                // fixed message.
                appraiseHolder.layoutStatusPending.setVisibility(View.GONE);
                appraiseHolder.layoutStatusDone.setVisibility(View.GONE);
                appraiseHolder.tvStatusText.setText("超时未评价");
            } else if (item.getStatus() == 4) {
                // 状态：未达成服务
                appraiseHolder.tvStatusText.setText("未达成服务");
                appraiseHolder.tvStatusText.setVisibility(View.VISIBLE);
                appraiseHolder.layoutStatusPending.setVisibility(View.GONE);
                appraiseHolder.layoutStatusDone.setVisibility(View.GONE);
            }

            // 设置点击事件
            // 联系按钮点击事件
            appraiseHolder.layoutContact.setOnClickListener(new View.OnClickListener() {
                // Listeners are reassigned on every bind and capture this position's item, so a
                // recycled holder always acts on the record it currently shows.
                @Override
                public void onClick(View view) {
                    // Distance is computed from the company's first two location entries and the
                    // Longitude and Latitude strings saved in SharedPreferences; the result is
                    // stored in the shared field as text.
                    if (!item.getLanaerCompany().getLocation().isEmpty()){
                        //计算距离
                        distance = ""+AppUtils.getDistance(""+item.getLanaerCompany().getLocation().get(0),""+item.getLanaerCompany().getLocation().get(1), SharedPreferencesUtils.getInstances(mActivity).getString("Longitude"),SharedPreferencesUtils.getInstances(mActivity).getString("Latitude"));
                    }
                    // Only status 1 goes through the contact checks and dialog; every other status
                    // opens the appraisal screen directly with the record id.
                    if (item.getStatus() == 1) {
                        handleContact(item);
                    } else {
                        mActivity.startActivity(new Intent(mActivity, NewAppraiseActivity.class)
                                .putExtra("distance", distance)
                                .putExtra("feedbackId", item.get_id())
                                .putExtra("source_page", "联系记录")
                                .putExtra("companyType", item.getLanaerCompany().getUserType() + ""));

                    }
                }
            });

            // 查看详情点击事件
            appraiseHolder.layoutDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The company type is turned into a string so it can be compared with the
                    // string literals below; companyId goes into the intent's "id" extra.
                    serviceType = item.getLanaerCompany().getUserType() + "";
                    companyId = item.getLanaerCompany().get_id();

                    if (!item.getLanaerCompany().getLocation().isEmpty()){
                        //计算距离
                        distance = ""+AppUtils.getDistance(""+item.getLanaerCompany().getLocation().get(0),""+item.getLanaerCompany().getLocation().get(1), SharedPreferencesUtils.getInstances(mActivity).getString("Longitude"),SharedPreferencesUtils.getInstances(mActivity).getString("Latitude"));
                    }

                    // Types "2" to "7" each map to one detail activity; for example type "4" opens
                    // DetailsTyreRepairActivity.
                    Intent intent = null;
                    if (serviceType.equals("2")) {
                        intent = new Intent(mActivity, DetailsPairtsActivity.class);
                    } else if (serviceType.equals("3")) {
                        intent = new Intent(mActivity, DetailsRepairActivity.class);
                    } else if (serviceType.equals("4")) {
                        intent = new Intent(mActivity, DetailsTyreRepairActivity.class);
                    } else if (serviceType.equals("5")) {
                        intent = new Intent(mActivity, DetailsShenCheActivity.class);
                    } else if (serviceType.equals("6")) {
                        intent = new Intent(mActivity, DetailsRefuelActivity.class);
                    } else if (serviceType.equals("7")) {
                        intent = new Intent(mActivity, DetailsCraneActivity.class);
                    }
                    // Any other type leaves intent null, and the click does nothing.
                    if (intent == null) {
                        return;
                    }
                    // The detail screen receives the company id and the distance computed just
                    // above, or the last one kept in the field.
                    intent.putExtra("id", companyId);
                    intent.putExtra("distance", distance);
                    mActivity.startActivity(intent);
                }
            });

        }

    }

    /**
     * 绑定评价图片到UI
     */
    private void bindAppraiseImages(AppraiseViewHolder appraiseViewHolder,
            AppriseListResponse.DataDTO.ResultDTO item) {
        // Splits the record's comma-separated image paths; the caller only comes here when that
        // string is non-empty.
        String images = item.getAppraiseRecord().getImages();
        String[] split = images.split(",");
        // All nine slots are hidden first so a recycled row never keeps thumbnails from an earlier
        // record with more images.
        appraiseViewHolder.ivImage1.setVisibility(View.GONE);
        appraiseViewHolder.ivImage2.setVisibility(View.GONE);
        appraiseViewHolder.ivImage3.setVisibility(View.GONE);
        appraiseViewHolder.ivImage4.setVisibility(View.GONE);
        appraiseViewHolder.ivImage5.setVisibility(View.GONE);
        appraiseViewHolder.ivImage6.setVisibility(View.GONE);
        appraiseViewHolder.ivImage7.setVisibility(View.GONE);
        appraiseViewHolder.ivImage8.setVisibility(View.GONE);
        appraiseViewHolder.ivImage9.setVisibility(View.GONE);

        // The cases intentionally fall through: entering at the image count loads that slot and
        // then every lower one, so 3 paths fill slots 3, 2 and 1. More than nine paths match no
        // case and leave every slot hidden.
        switch (split.length) {
            case 9:
                Glide.with(mActivity)
                        .load(IP.IP_IMAGE + split[8])
                        .apply(options)
                        .into(appraiseViewHolder.ivImage9);
                appraiseViewHolder.ivImage9.setVisibility(View.VISIBLE);
            case 8:
                Glide.with(mActivity)
                        .load(IP.IP_IMAGE + split[7])
                        .apply(options)
                        .into(appraiseViewHolder.ivImage8);
                appraiseViewHolder.ivImage8.setVisibility(View.VISIBLE);
            case 7:
                Glide.with(mActivity)
                        .load(IP.IP_IMAGE + split[6])
                        .apply(options)
                        .into(appraiseViewHolder.ivImage7);
                appraiseViewHolder.ivImage7.setVisibility(View.VISIBLE);
            case 6:
                Glide.with(mActivity)
                        .load(IP.IP_IMAGE + split[5])
                        .apply(options)
                        .into(appraiseViewHolder.ivImage6);
                appraiseViewHolder.ivImage6.setVisibility(View.VISIBLE);
            case 5:
                Glide.with(mActivity)
                        .load(IP.IP_IMAGE + split[4])
                        .apply(options)
                        .into(appraiseViewHolder.ivImage5);
                appraiseViewHolder.ivImage5.setVisibility(View.VISIBLE);
            case 4:
                Glide.with(mActivity)
                        .load(IP.IP_IMAGE + split[3])
                        .apply(options)
                        .into(appraiseViewHolder.ivImage4);
                appraiseViewHolder.ivImage4.setVisibility(View.VISIBLE);
            case 3:
                Glide.with(mActivity)
                        .load(IP.IP_IMAGE + split[2])
                        .apply(options)
                        .into(appraiseViewHolder.ivImage3);
                appraiseViewHolder.ivImage3.setVisibility(View.VISIBLE);
            case 2:
                Glide.with(mActivity)
                        .load(IP.IP_IMAGE + split[1])
                        .apply(options)
                        .into(appraiseViewHolder.ivImage2);
                appraiseViewHolder.ivImage2.setVisibility(View.VISIBLE);
            case 1:
                Glide.with(mActivity)
                        .load(IP.IP_IMAGE + split[0])
                        .apply(options)
                        .into(appraiseViewHolder.ivImage1);
                appraiseViewHolder.ivImage1.setVisibility(View.VISIBLE);
                break;
        }
        //图片占位
        if (split.length == 1) {
            // Padding for a partly filled last group of three: the unused slots in that group
            // become INVISIBLE, keeping their space instead of collapsing. For example, 5 paths
            // show slots 1 to 5, make 6 invisible and leave 7 to 9 gone.
            appraiseViewHolder.ivImage2.setVisibility(View.INVISIBLE);
            appraiseViewHolder.ivImage3.setVisibility(View.INVISIBLE);
        } else if (split.length == 2) {
            appraiseViewHolder.ivImage3.setVisibility(View.INVISIBLE);
        } else if (split.length == 3) {

        } else if (split.length == 4) {
            // Four paths: slots 5 and 6 hold space beside slot 4, and counts of 3, 6 and 9 need no
            // padding.
            appraiseViewHolder.ivImage5.setVisibility(View.INVISIBLE);
            appraiseViewHolder.ivImage6.setVisibility(View.INVISIBLE);
        } else if (split.length == 5) {
            appraiseViewHolder.ivImage6.setVisibility(View.INVISIBLE);
        } else if (split.length == 6) {

        } else if (split.length == 7) {
            // Seven or eight paths pad the third group the same way with slots 8 and 9.
            appraiseViewHolder.ivImage8.setVisibility(View.INVISIBLE);
            appraiseViewHolder.ivImage9.setVisibility(View.INVISIBLE);
        } else if (split.length == 8) {
            appraiseViewHolder.ivImage9.setVisibility(View.INVISIBLE);
        } else if (split.length == 9) {

        }
    }

    /**
     * 处理联系按钮点击 根据企业联系情况和服务情况决定跳转到评价页或显示对话框
     */
    private void handleContact(AppriseListResponse.DataDTO.ResultDTO item) {
        // Distance is recomputed here so the intent or the dialog gets the current value, even if
        // handleContact is called without the click handler having set it.
        if (!item.getLanaerCompany().getLocation().isEmpty()){
            //计算距离
            distance = ""+AppUtils.getDistance(""+item.getLanaerCompany().getLocation().get(0),""+item.getLanaerCompany().getLocation().get(1), SharedPreferencesUtils.getInstances(mActivity).getString("Longitude"),SharedPreferencesUtils.getInstances(mActivity).getString("Latitude"));
        }
        // 如果已经联系过并且提供过服务或企业修正过，直接跳转到评价页面
        if ((item.getIsService() == 1 && item.getIsContact() == 1) || (item.getStoreCorrection() != null
                && item.getStoreCorrection().equals("1"))) {

            // Fast path: the record already says both contact and service happened, or
            // storeCorrection is "1", so no questions are asked and the appraisal screen opens at
            // once.
            Intent intent = new Intent(mActivity, NewAppraiseActivity.class)
                    .putExtra("feedbackId", item.get_id())
                    .putExtra("source_page", "联系记录")
                    .putExtra("distance", distance)
                    .putExtra("companyType", item.getLanaerCompany().getUserType() + "");
            mActivity.startActivity(intent);

            // The analytics event is sent after the navigation starts, using the company's flags
            // and the current distance.
            reportContactEvent(item.getLanaerCompany());
        } else {

            // Otherwise the dialog collects answers; it gets the item, the current distance and
            // fixed source labels.
            NiuAppraiseDialog dialog = new NiuAppraiseDialog(mActivity, "联系记录", null, item, 0, distance,"评价按钮");
            // The dialog reports one of three actions: "sffw" for service reached, "sflx" for
            // contact state, and "fk" for a reason form, each with the chosen position.
            dialog.setonSelectClickListener(new NiuAppraiseDialog.onSelectClickListener() {
                @Override
                public void onSelectClick(String action, int position, String data, String reason) {
                    // 处理选择点击事件
                    feedbackId = item.get_id();
                    // Only the service-reached answer (position 1) posts an update and then opens
                    // the appraisal screen; other positions just store the value in isService.
                    if (action.equals("sffw")) {
                        isService = position;
                        if (isService == 1) {
                            //点击达成服务同步接口
                            updateFeedback(item.getAppraiseRecordId(), "0");

                            mActivity.startActivity(new Intent(mActivity, NewAppraiseActivity.class)
                                    .putExtra("feedbackId", item.get_id())
                                    .putExtra("source_page", "联系记录")
                                    .putExtra("distance", distance)
                                    .putExtra("companyType", item.getLanaerCompany().getUserType() + ""));
                            reportContactEvent(item.getLanaerCompany());
                        }
                    } else if (action.equals("sflx")) {
                        // The contact answer is stored in isContact; positions 1 and 2 only store
                        // it, and any other position posts an update with storeCorrection "0".
                        isContact = position;
                        if (isContact == 1 || isContact == 2) {

                        } else {
                            if (isContact == 2) {
                                isService = 0;
                            }
                            //点击未联系(已联系)同步接口
                            updateFeedback(item.getAppraiseRecordId(), "0");
                        }

                    } else if (action.equals("fk")) {
                        // The reason form sends the chosen position as the reason code and the
                        // typed text as the remark, with storeCorrection "1" used for the
                        // follow-up update.
                        submitReason("" + position, data, item.getCompanyId(), item, "1");
                    }
                }
            });
            // The negative button only dismisses the dialog, so no request is sent.
            dialog.setNoOnclickListener("", new NiuAppraiseDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    // 处理取消点击事件
                    dialog.dismiss();
                }
            });
            // The dialog is created fresh on each tap, so no answers carry over inside it; only
            // the adapter fields keep earlier values.
            dialog.show();
        }
    }

    // 上报联系去评价埋点
    private void reportContactEvent(AppriseListResponse.DataDTO.ResultDTO.LanaerCompanyDTO item) {
        // The label starts as the plain-merchant text; each check below overrides it, so the final
        // value depends on both flags together.
        String companyStatus = "普通商家";
        if (item.isPreferred()) {
            companyStatus = "优选";
        }

        if (item.isTopVip()) {
            companyStatus = "置顶";
        }
        // When both flags are true the combined label wins, because it is assigned last.
        if (item.isPreferred() && item.isTopVip()) {
            companyStatus = "置顶优选";
        }

        // Sends the contact-to-appraise event with the company's ratings turned into strings, the
        // shared distance, and the fixed source label "联系记录".
        UmengTrackUtils.ContactToEvaluateView(mActivity,
                item.getUserId(),
                item.getUserType(),
                companyStatus,
                0,
                distance,
                item.getAddress(),
                item.getStarLevel(),
                item.getTechnicalRating() + "",
                item.getServiceRating() + "",
                item.getCostRating() + "",
                item.getIsActivation(),
                "联系记录"
        );
    }

    // 提交反馈原因
    private void submitReason(String content, String reason, String storeId,
            AppriseListResponse.DataDTO.ResultDTO item, String storeCorrection) {
        // The stored "key" authenticates the request; when it is empty the flow hands off to
        // DataError.exitApp and no request is made.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        // Posts the reason code (content) for the given company id; storeId comes from the
        // record's companyId.
        PostResFormBuilder params = OkHttpResUtils.post()
                .url(IP.SHOP_FEELBACK)
                .addParams("key", key)
                .addParams("companyId", storeId)
                .addParams("reason", content);
        // The remark parameter is added only when text was typed, so an empty remark is never
        // sent.
        if (!TextUtils.isEmpty(reason)) {
            // 不选时 不传
            params.addParams("remark", reason);
        }
        // The callback reports the result to analytics (1 on success, 0 on failure) and, only on
        // success, goes on to updateFeedback.
        params.build().execute(new ResultResCallBack<MsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Timeout and connection failures get fixed messages; any other exception shows
                // its own message.
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());

                }
                //埋点  未联系（已联系）问卷提交点击
                UmengTrackUtils.setNotContactReasonClickResult(mActivity, 0);

            }

            @Override
            public void onResponse(MsgModel response, int id) {
                // Code 0 means accepted: the feedback record is then updated with the
                // storeCorrection passed in, and a confirmation dialog with no-op buttons is
                // shown.
                if (response.getCode() == 0) {
                    //埋点  未联系（已联系）问卷提交点击
                    UmengTrackUtils.setNotContactReasonClickResult(mActivity, 1);

                    //点击未联系同步接口
                    updateFeedback(item.getAppraiseRecordId(), storeCorrection);
                    DialogHintUtils.showqzzpfk(mActivity, "", new ConfirmDialogListener() {
                        @Override
                        public void Yes() {

                        }

                        @Override
                        public void No() {

                        }
                    });
                } else {
                    if (response != null) {
                        // This exact message is treated as a lost session and sent to
                        // DataError.exitApp, skipping the analytics call and the toast.
                        if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                            return;
                        } else {
                            //埋点  未联系（已联系）问卷提交点击
                            UmengTrackUtils.setNotContactReasonClickResult(mActivity, 0);

                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                            }
                        }

                    } else {
                        //埋点  未联系（已联系）问卷提交点击
                        UmengTrackUtils.setNotContactReasonClickResult(mActivity, 0);

                    }
                }

            }
        });
    }

    public void onAppraiseChanged(String content) {

    }

    // 更新反馈信息的方法
    private void updateFeedback(String appraiseRecordId, String storeCorrection) {

        // Same key check as submitReason: without a key nothing is posted.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        // Sends the adapter fields feedbackId, isContact and isService together with the
        // arguments, so callers must set those fields first; the dialog listener sets feedbackId
        // from the item before calling this.
        OkHttpResUtils.post()
                .url(IP.FEEDBACK_UPDATE)
                .addParams("feedbackId", feedbackId)
                .addParams("storeCorrection", storeCorrection)
                .addParams("appraiseRecordId", appraiseRecordId)
                .addParams("isContact", isContact + "")
                .addParams("isService", isService + "")
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<FeedbackModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures here only show a toast; no fields are rolled back and
                        // no event is posted.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());

                        }
                    }

                    @Override
                    public void onResponse(FeedbackModel response, int id) {
                        // On success the server's feedbackId replaces the field for later calls,
                        // and the "ok" string is posted on the default EventBus for any subscriber
                        // to react to.
                        if (response.getCode() == 0) {
                            // 更新feedbackId用于后续交互
                            feedbackId = response.getData().getFeedbackId();
                            EventBus.getDefault().post("ok");
                        } else {
                            if (response != null) {
                                if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                    DataError.exitApp(mActivity);
                                    return;
                                } else {
                                    if (!TextUtils.isEmpty(response.getMsg())) {
                                        ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 设置服务星级显示
     */
    private void bindStarLevel(AppraiseViewHolder holder, int level) {
        // Fills the five stars from the left with the yellow image and the rest with the empty
        // one; for example level 3 gives three full and two empty. A level outside 0 to 5 matches
        // no case and leaves the images from the holder's last bind.
        switch (level) {
            case 5:
                holder.ivStar1.setImageResource(R.mipmap.star_yellow);
                holder.ivStar2.setImageResource(R.mipmap.star_yellow);
                holder.ivStar3.setImageResource(R.mipmap.star_yellow);
                holder.ivStar4.setImageResource(R.mipmap.star_yellow);
                holder.ivStar5.setImageResource(R.mipmap.star_yellow);
                break;
            case 4:
                holder.ivStar1.setImageResource(R.mipmap.star_yellow);
                holder.ivStar2.setImageResource(R.mipmap.star_yellow);
                holder.ivStar3.setImageResource(R.mipmap.star_yellow);
                holder.ivStar4.setImageResource(R.mipmap.star_yellow);
                holder.ivStar5.setImageResource(R.mipmap.star_yellow_empty);
                break;
            case 3:
                holder.ivStar1.setImageResource(R.mipmap.star_yellow);
                holder.ivStar2.setImageResource(R.mipmap.star_yellow);
                holder.ivStar3.setImageResource(R.mipmap.star_yellow);
                holder.ivStar4.setImageResource(R.mipmap.star_yellow_empty);
                holder.ivStar5.setImageResource(R.mipmap.star_yellow_empty);
                break;
            case 2:
                holder.ivStar1.setImageResource(R.mipmap.star_yellow);
                holder.ivStar2.setImageResource(R.mipmap.star_yellow);
                holder.ivStar3.setImageResource(R.mipmap.star_yellow_empty);
                holder.ivStar4.setImageResource(R.mipmap.star_yellow_empty);
                holder.ivStar5.setImageResource(R.mipmap.star_yellow_empty);
                break;
            case 1:
                holder.ivStar1.setImageResource(R.mipmap.star_yellow);
                holder.ivStar2.setImageResource(R.mipmap.star_yellow_empty);
                holder.ivStar3.setImageResource(R.mipmap.star_yellow_empty);
                holder.ivStar4.setImageResource(R.mipmap.star_yellow_empty);
                holder.ivStar5.setImageResource(R.mipmap.star_yellow_empty);
                break;
            case 0:
                holder.ivStar1.setImageResource(R.mipmap.star_yellow_empty);
                holder.ivStar2.setImageResource(R.mipmap.star_yellow_empty);
                holder.ivStar3.setImageResource(R.mipmap.star_yellow_empty);
                holder.ivStar4.setImageResource(R.mipmap.star_yellow_empty);
                holder.ivStar5.setImageResource(R.mipmap.star_yellow_empty);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Row count is the backing list size; there are no header or footer rows.
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the item id, so ids follow list order and not record identity.
        return position;
    }

    // 先清空再添加
    public void setItems(List<AppriseListResponse.DataDTO.ResultDTO> newItems) {
        // Replaces the contents of the same list object instead of keeping a reference to the
        // caller's list, so later changes to newItems do not reach the adapter.
        if (!items.isEmpty()) {
            items.clear();
        }
        items.addAll(newItems);

        notifyDataSetChanged();
    }

    // 追加新数据
    public void appendItems(List<AppriseListResponse.DataDTO.ResultDTO> newItems) {
        // Appends after existing rows, but still notifies a full data change, so every visible row
        // is bound again.
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Holds references to every view of the row layout, looked up once per holder so
     * onBindViewHolder and the image and star helpers can set them directly.
     */
    public class AppraiseViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout layoutStarLevel;
        public TextView tvStarLevel,tvContacts;
        public TextView tvCreateTime;
        public TextView tvCompanyName;
        public TextView tvAddress;
        public TextView tvAppraiseTime;
        public TextView tvAppraiseContent;
        public ImageView ivCompanyImage;
        public LinearLayout layoutStatusPending;
        public LinearLayout layoutStatusDone;
        public LinearLayout layoutContact;
        public LinearLayout layoutDetails;
        public TextView tvStatusText;
        public ImageView ivStar1;
        public ImageView ivStar2;
        public ImageView ivStar3;
        public ImageView ivStar4;
        public ImageView ivStar5;
        public ImageView ivImage1;
        public ImageView ivImage2;
        public ImageView ivImage3;
        public ImageView ivImage4;
        public ImageView ivImage5;
        public ImageView ivImage6;
        public ImageView ivImage7;
        public ImageView ivImage8;
        public ImageView ivImage9;
        public LinearLayout layoutImages;

        /**
         * Each id must exist in item_all_appraise_new; a missing id leaves that field null and the
         * first bind that touches it fails.
         */
        public AppraiseViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCreateTime = itemView.findViewById(R.id.tv_create_time);
            tvCompanyName = itemView.findViewById(R.id.tv_company_name);
            tvContacts = itemView.findViewById(R.id.tv_contacts);
            tvStarLevel = itemView.findViewById(R.id.tv_star_level);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvAppraiseTime = itemView.findViewById(R.id.tv_appraise_time);
            tvAppraiseContent = itemView.findViewById(R.id.tv_content);
            ivCompanyImage = itemView.findViewById(R.id.iv_company_image);
            layoutStatusPending = itemView.findViewById(R.id.layout_status_pending);
            layoutStatusDone = itemView.findViewById(R.id.layout_status_done);
            layoutContact = itemView.findViewById(R.id.layout_contact);
            layoutDetails = itemView.findViewById(R.id.layout_details);
            tvStatusText = itemView.findViewById(R.id.tv_status_text);
            ivStar1 = itemView.findViewById(R.id.iv_star1);
            ivStar2 = itemView.findViewById(R.id.iv_star2);
            ivStar3 = itemView.findViewById(R.id.iv_star3);
            ivStar4 = itemView.findViewById(R.id.iv_star4);
            ivStar5 = itemView.findViewById(R.id.iv_star5);
            ivImage1 = itemView.findViewById(R.id.iv_image1);
            ivImage2 = itemView.findViewById(R.id.iv_image2);
            ivImage3 = itemView.findViewById(R.id.iv_image3);
            ivImage4 = itemView.findViewById(R.id.iv_image4);
            ivImage5 = itemView.findViewById(R.id.iv_image5);
            ivImage6 = itemView.findViewById(R.id.iv_image6);
            ivImage7 = itemView.findViewById(R.id.iv_image7);
            ivImage8 = itemView.findViewById(R.id.iv_image8);
            ivImage9 = itemView.findViewById(R.id.iv_image9);
            layoutStarLevel = itemView.findViewById(R.id.layout_star_level);
            layoutImages = itemView.findViewById(R.id.layout_images);
        }
    }
}
