/*
 * Shows one repair-worker job-seeking listing, lets the viewer call, chat, share, favourite or
 * report it, and fills a list beneath it with related listings. initData reads the listing id and
 * display flags from the arguments that newInstance stored, initViews attaches the list and calls
 * loadingData, and a successful load stores the listing in the field data and hands it to
 * displayDetails. Click handlers, the share dialog and the analytics helpers all read that field,
 * so most actions do nothing until a load has succeeded. Re-entry comes from a RecruitChangeEvent
 * with type 4, which reloads the listing.
 */
package nlwl.com.ui.activity.niuDev.activity.recruit.zpqzdetial;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.baidu.ocr.sdk.utils.LogUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.melbelor.LoadingLayout;

import app.dialog.ConfirmPopup;

import app.core.CallHelper;
import app.core.RequestParams;
import app.core.StringUtils;

import app.recruit.filter.FilterDataHelper;

import io.rong.imkit.R;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listener.ContactCallListener;
import lc.ContactCancelListener;

import nlwl.com.ui.activity.LoginVisitorActivity;
import nlwl.com.ui.activity.niuDev.activity.recruit.NewRecruitActivity;
import nlwl.com.ui.activity.niuDev.activity.recruit.adapter.RecruitRepairAdapter;
import nlwl.com.ui.activity.niuDev.activity.recruit.adapter.SeekJobRepairAdapter;
import nlwl.com.ui.args.RecruitDetailsArg;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.RecruitDetailsThreeModel;
import nlwl.com.ui.model.RecruitListThreeModel;
import nlwl.com.ui.model.SeekJobDetailsThreeModel;
import nlwl.com.ui.model.SeekJobListThreeModel;
import nlwl.com.ui.recruit.activity.AddUpdateThreeSeekJobRepairActivity;
import nlwl.com.ui.recruit.activity.MyRecruitmentThreeActivity;
import nlwl.com.ui.recruit.activity.RecruitDetailsActivity;
import nlwl.com.ui.recruit.activity.RecruitReportActivity;
import nlwl.com.ui.recruit.base.BaseRecruitFragment;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.HistoryUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ShareUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.VirtualKeyUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import event.RecruitChangeEvent;
import events.JobDetailEvent;

import app.api.NetworkErrorCallback;

import listener.ConfirmDialogListener;
import listener.PermissionGrantedListener;
import com.bumptech.glide.request.RequestOptions;
import org.greenrobot.eventbus.Subscribe;


/**
 * The overridden hooks initData, initAdapter, initViews, getContentViewId and isUseEventBus are
 * supplied to BaseRecruitFragment. initViews attaches seekJobThreeAdapter, so initAdapter must
 * have built it before initViews runs.
 */
public class SeekJobRepairDetailsFragment extends BaseRecruitFragment {
    /**
     * These Bundle keys are written by newInstance and read back in initData; changing one string
     * means changing both sides together.
     */
    public static final String KEY_TO_QUERY_RECRUIT_ID = "_KEY_TO_QUERY_RECRUIT_ID_";
    public static final String KEY_TO_QUERY_SHOW_EDIT = "_KEY_TO_QUERY_SHOW_EDIT_";
    public static final String KEY_TO_QUERY_SHOW_SHARE = "_KEY_TO_QUERY_SHOW_SHARE_";
    public static RecruitDetailsActivity ac;
    @BindView(R.id.rv_driver_type)
    public TextView rvDriverType;
    @BindView(R.id.v_driver_type)
    public View vDriverType;

    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.ll_cp_im)
    public LinearLayout llCpIm;
    @BindView(R.id.tv_recruit_safe_note_one)
    public TextView tvRecruitSafeNoteOne;
    @BindView(R.id.tv_report)
    public TextView tvReport;
    @BindView(R.id.tv_recruit_safe_note_two)
    public TextView tvRecruitSafeNoteTwo;
    @BindView(R.id.rv_recruit_want)
    public RecyclerView rvRecruitWant;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.llNavBar)
    public RelativeLayout llNavBar;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.ll_chat)
    public LinearLayout ll_chat;
    @BindView(R.id.ll_call_phone)
    public LinearLayout llCallPhone;
    @BindView(R.id.ll_edit)
    public LinearLayout llEdit;
    @BindView(R.id.ll_consult)
    public LinearLayout llConsult;
    @BindView(R.id.ll_share)
    public LinearLayout llShare;
    @BindView(R.id.ll_collect)
    public LinearLayout ll_collect;//右上角图标
    @BindView(R.id.ll_collect_more)
    public LinearLayout ll_collect_more;
    @BindView(R.id.tv_share)
    public TextView tvShare;
    @BindView(R.id.iv_share)
    public TextView iv_share;
    @BindView(R.id.tv_favorite)
    public TextView tvFavorite;
    @BindView(R.id.sv)
    public NestedScrollView sv;
    @BindView(R.id.llEditBottom)
    public LinearLayout llEditBottom;
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.tv_favorite_a5a)
    public TextView tv_favorite;
    @BindView(R.id.iv_start)
    public ImageView iv_start;
    @BindView(R.id.iv_collect)
    public ImageView iv_collect;
    @BindView(R.id.ll_hint)
    public LinearLayout ll_hint;
    @BindView(R.id.ll_more)
    public LinearLayout ll_more;
    @BindView(R.id.tv_describe)
    public TextView tvDescribe;
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;
    @BindView(R.id.tv_experience)
    public TextView tvExperience;
    @BindView(R.id.ll_experience)
    public LinearLayout llExperience;
    @BindView(R.id.tv_more)
    public LinearLayout tv_more;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_location)
    public ImageView ivLocation;
    @BindView(R.id.ivExperience)
    public ImageView ivExperience;
    /**
     * Default image for the Moments and QQ shares; recruitmentShare resets it to the same value
     * before each share dialog.
     */
    public String imgUrl = IP.IP_IMAGE + "/lanaer.png";
    /**
     * Share title; recruitmentShare overwrites it from the listing type before the share buttons
     * can be pressed, so this initial value only lasts until the first dialog opens.
     */
    public String carTitle = "修理工找活";
    /**
     * Bottom share dialog built anew by each recruitmentShare call; btnlistener dismisses it
     * before starting any share.
     */
    public Dialog mCameraDialog;
    /**
     * Listing id taken from the arguments in initData and used for the detail, report and
     * recommendation requests; recruitmentShare reassigns it from data.getId(), which feeds the
     * share URLs.
     */
    public String id;
    /**
     * Login key read once in initData; an empty value sends recommendation-list item clicks to
     * LoginVisitorActivity instead of opening the item.
     */
    public String key;
    /**
     * The loaded listing, null until loadingData gets code 0 with data; every handler that uses it
     * checks for null first or is only reachable after a load.
     */
    public SeekJobListThreeModel.DataBean.ResultBean data;
    public RecruitRepairAdapter recruitThreeAdapter;
    public SeekJobRepairAdapter seekJobThreeAdapter;
    /**
     * Page label passed to UmengTrackUtils.ShareClick; displayDetails sets it from ownership and
     * misfabu, and showShareDialog sets another value before sharing.
     */
    public String shareType = "";
    public boolean showBottomEdit;
    public FrameLayout fl_boot;
    /**
     * Static, so one value is shared by every instance of this fragment; newInstance writes it and
     * displayDetails reads it only when the viewer owns the listing.
     */
    public static boolean misfabu;
    /**
     * Starts from the arguments, may be replaced by a RecruitChangeEvent, and is cleared by
     * displayDetails after it has switched the page into the list shown by fabuAdapter.
     */
    public boolean showShareDialog;
    /**
     * Selects which recommendation request getRecommend sends: "old" loads related seek-job
     * listings, "new" loads the matching list into recruitThreeAdapter. Once displayDetails sets
     * it to "new" it stays that way for later reloads.
     */
    public String fbutype = "old";
    /**
     * Copy of the last listing passed to displayDetails; set alongside data on each successful
     * load.
     */
    public SeekJobListThreeModel.DataBean.ResultBean mData;
    /**
     * Guard that blocks a second favourite request while one is still pending; collect sets it and
     * both callbacks clear it.
     */
    public boolean collectBool = false;
    /**
     * Shared click handler for the buttons inflated in recruitmentShare; each share branch
     * dismisses the dialog first and then builds the target link from the current id field.
     */
    public View.OnClickListener btnlistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {


            switch (v.getId()) {
                case R.id.btn_cancel:
                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }
                    break;
                case R.id.shareToWx:
                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }
                    // WeChat friends go through ShareUtils rather than showShare; only onComplete
                    // reports the share to the server through shareSuccess.
                    ShareUtils.showShare(getActivity(), Wechat.NAME, carTitle, null, "/applets_share_seek_job.png", IP.ip_server + "job/share/detail?id=" + id, "102", id, new ShareUtils.ShowResult() {
                        @Override
                        public void onCancel() {
                            ToastUtilsHelper.showLongCenter("取消分享");
                        }

                        @Override
                        public void onComplete() {
                            shareSuccess();
                        }

                        @Override
                        public void onError() {
                            ToastUtilsHelper.showLongCenter("分享失败");
                        }
                    });
                    UmengTrackUtils.ShareClick(getActivity(), shareType, 0, "微信");
                    BuriedPointUtils.clickBuriedPoint(getContext(), "Inter_Job", "RecruitDetail_Share_Click", "click", "Channel", "1");
                    break;
                case R.id.shareToMoms:
                    UmengTrackUtils.ShareClick(getActivity(), shareType, 0, "朋友圈");
                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }
                    // Moments and QQ share through showShare with the same link as WeChat; the
                    // fifth clickBuriedPoint argument records the channel as 2 here, 3 for QQ and
                    // 1 for WeChat.
                    showShare(WechatMoments.NAME, carTitle, imgUrl, IP.ip_server + "job/share/detail?id=" + id);
                    BuriedPointUtils.clickBuriedPoint(getContext(), "Inter_Job", "RecruitDetail_Share_Click", "click", "Channel", "2");
                    break;
                case R.id.shareToQQ:
                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }
                    showShare(QQ.NAME, carTitle, imgUrl, IP.ip_server + "job/share/detail?id=" + id);
                    BuriedPointUtils.clickBuriedPoint(getContext(), "Inter_Job", "RecruitDetail_Share_Click", "click", "Channel", "3");
                    break;
            }
        }
    };
    public static final String KEY_TO_QUERY_RECRUIT_ARG = "_KEY_TO_QUERY_RECRUIT_ARG_";

    /**
     * Asks the server whether the viewer may report this listing before opening the report screen;
     * the reportType sent here and the last argument of RecruitReportActivity.launch are both 1.
     */
    private void checkReportAuth() {
        RequestParams params = new RequestParams(IP.JOB_REPORT_CHECK);
        params.put("key", SharedPreferencesUtils.getInstances(getActivity()).getString("key"));
        params.put("jobId", id);
        params.put("reportType", String.valueOf(1));
        postHttpBuilder().url(params.getUrl())
                .params(params.getParams()).build()
                .execute(new NetworkErrorCallback<MsgModel>() {
                    @Override
                    public void onResponse(MsgModel response, int id) {
                        // Code 0 opens the report screen for the checked id. Code 1 shows the
                        // server message. Any other code with a different message does nothing
                        // visible.
                        if (response.getCode() == 0) {
                            // The callback's own id parameter hides the field, so the outer
                            // instance is named explicitly to pass the listing id.
                            RecruitReportActivity.launch(getActivity(), SeekJobRepairDetailsFragment.this.id, 1);
                        } else if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(getActivity());
                        } else if (response.getCode() == 1) {
                            ToastUtilsHelper.showLongCenter("" + response.getMsg());
                        }
                    }
                });
    }

    /**
     * Toggles the favourite state of the listing with the given id. Nothing is sent when offline
     * or while collectBool shows an earlier request still pending.
     */
    private void collect(final String id) {
        if (!NetUtils.isConnected(getActivity())) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        // A second tap during a pending request is dropped silently rather than queued.
        if (collectBool) {
            return;
        }
        collectBool = true;
        postHttpBuilder().url(IP.NSC_SOUCANG).addParams("key", key)
                .addParams("collectType", "5")
                .addParams("platformType", "android")
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(getActivity()).getString("province")) ? "" : SharedPreferencesUtils.getInstances(getActivity()).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(getActivity()).getString("city")) ? "" : SharedPreferencesUtils.getInstances(getActivity()).getString("city"))
                .addParams("collectId", id).build()
                .execute(new NetworkErrorCallback<MsgModel>() {
                    @Override
                    public void onResponse(MsgModel response, int id) {
                        // Cleared before the result is examined so that an error reply still
                        // allows another tap.
                        collectBool = false;
                        if (response.getCode() == 0) {
                            // The new state is inferred by flipping the local collectStatus, not
                            // read from the reply: 1 becomes 0 and shows 取消成功, any other value
                            // becomes 1 and shows 收藏成功, and refreshFavoriteState then redraws the
                            // icons.
                            if (data.getCollectStatus() == 1) {
                                data.setCollectStatus(0);
                                ToastUtilsHelper.showLongCenter("取消成功");
                                refreshFavoriteState(data.getCollectStatus() == 1);
                            } else {
                                data.setCollectStatus(1);
                                ToastUtilsHelper.showLongCenter("收藏成功");
                                refreshFavoriteState(data.getCollectStatus() == 1);
                                BuriedPointUtils.clickBuriedPoint(getContext(), "Inter_Job_Detail", "RecruitDetail_Collet_Click", "click");
                            }
                        } else if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(getActivity());
                        } else {
                            ToastUtilsHelper.showLongCenter("" + response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(Call call, Exception e, int id) {
                        // A transport failure changes nothing visible; it only releases the guard
                        // so the user can retry.
                        collectBool = false;
                    }
                });
    }

    /**
     * Fills every view from one loaded listing and decides owner-only or visitor-only controls.
     * The parameter hides the field data, but trackSeekJobEvent reads the field, so loadingData
     * must assign data before calling this method.
     */
    private void displayDetails(SeekJobListThreeModel.DataBean.ResultBean data) {
        mData = data;
        trackSeekJobEvent("JobDetail");
        // For the owner, misfabu chooses between showing the bottom edit bar or retitling the
        // page; in both cases the favourite and more icons are hidden. For other viewers the
        // fl_boot container is removed from layout.
        if (SharedPreferencesUtils.getInstances(getContext()).getString("userId").equals(data.getUserId())) {
            if (misfabu == false) {
                shareType = "个人招聘求职详情页";
                llEditBottom.setVisibility(View.VISIBLE);
                fl_boot.setVisibility(View.VISIBLE);
            } else {
                shareType = "招聘求职发布成功页";
                tv_title.setText("发布详情");
            }
            ll_collect.setVisibility(View.INVISIBLE);
            tv_more.setVisibility(View.INVISIBLE);
        } else {
            shareType = "招聘求职详情页";
            fl_boot.setVisibility(View.GONE);
        }
        // Recorded under the same key that initAdapter reads, so the seek-job recommendation
        // adapter is given this listing id as history when it is next built.
        HistoryUtils.insertHistory(getThis(), "_KEY_TO_QUERY_SEEK_JOB_HISTORY_", data.getId());
        // With the share flag set, the list area is switched to the recruit adapter and fbutype
        // becomes "new"; clearing the flag keeps a later reload from rebuilding that adapter.
        if (showShareDialog) {
            fbutype = "new";
            ll_more.setVisibility(View.VISIBLE);
            ll_hint.setVisibility(View.GONE);
            showShareDialog = false;
            // Must run before getRecommend below, because the "new" branch writes its reply into
            // recruitThreeAdapter, which fabuAdapter creates here.
            fabuAdapter();
        } else {
            ll_more.setVisibility(View.GONE);
            ll_hint.setVisibility(View.VISIBLE);
        }


        // TextUtils.equals treats two nulls as equal, so with no stored userId and no listing
        // userId the report controls are hidden as for an owner.
        boolean isMine = TextUtils.equals(data.getUserId(), SharedPreferencesUtils.getInstances(getActivity()).getString("userId"));
        tvReport.setVisibility(isMine ? View.INVISIBLE : View.VISIBLE);
        ll_jb.setVisibility(isMine ? View.INVISIBLE : View.VISIBLE);
        // Passes the local fbutype, which is the field value as just updated above.
        getRecommend(data, fbutype);
        tvPrice.setText(FilterDataHelper.formatLabelTitle(data.getSalary()));
        // Type 2 shows 机修工 and every other value shows 补胎工, while recruitmentShare maps only 2 and
        // 3 to repair titles and anything else to the driver title.
        tvType.setText(data.getType() == 2 ? "机修工" : "补胎工");
        tvAddress.setText(FilterDataHelper.joinParts(data.getProvinceName(), data.getCityName(), data.getCountyName()));

        LogUtil.e("niuniu", data.getWorkExperience() + "");
        // Turns the experience number into a bucket label; for example 4 displays 3-5年 and 0
        // displays an empty string.
        tvExperience.setText(workExperience(data.getWorkExperience()));
        rvDriverType.setText(data.getDriveCardTypeName());
        RequestOptions options = RequestOptions.circleCropTransform().placeholder(R.drawable.avatar).error(R.drawable.avatar);
        if (!TextUtils.isEmpty(data.getHeadImg())) {
            // With an empty headImg no load is started, so ivHead keeps whatever image it already
            // shows; the placeholder and error drawable only apply when a URL is loaded.
            Glide.with(getActivity()).load(IP.IP_IMAGE + data.getHeadImg()).apply(options).into(ivHead);
        }


        tvName.setText(data.getContacts());
        refreshFavoriteState(data.getCollectStatus() == 1);
        tvDescribe.setText(data.getRemark());
        if (TextUtils.isEmpty(data.getRemark())) {
            tvDescribe.setVisibility(View.GONE);
        } else {
            tvDescribe.setVisibility(View.VISIBLE);
        }

        // 显示/影藏询问聊天
        if (SharedPreferencesUtils.getInstances(getContext()).getBoolean("imSwitch")) {
            if (data.isBanned()) {
                llCallPhone.setBackgroundResource(R.drawable.gradient_ff4078_corner_2dp_the_left);
                llConsult.setVisibility(View.GONE);
            } else {
                llCallPhone.setBackgroundResource(R.drawable.gradient_the_left_light_orange_to_the_right_light_red_corner_2dp);
                llConsult.setVisibility(View.VISIBLE);
            }
        } else {
            llCallPhone.setBackgroundResource(R.drawable.gradient_ff4078_corner_2dp_the_left);
            llConsult.setVisibility(View.GONE);
        }
        // The owner cannot start a chat with themselves; INVISIBLE keeps the button's space in the
        // layout.
        if (SharedPreferencesUtils.getInstances(getContext()).getString("userId").equals(data.getUserId())) {
            ll_chat.setVisibility(View.INVISIBLE);
        } else {
            ll_chat.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Replaces the list under the details with a recruit-listing adapter whose items open recruit
     * details and whose call button offers chat or phone. The adapter starts empty of data;
     * getRecommend's "new" branch fills it.
     */
    private void fabuAdapter() {

        // Read-state history here uses the recruit history key, not the seek-job key written by
        // displayDetails.
        recruitThreeAdapter = new RecruitRepairAdapter(HistoryUtils.readHistory(getThis(), "_KEY_TO_QUERY_RECRUIT_HISTORY_"));
        recruitThreeAdapter.setOnItemClickListener((adapter, view, position) -> {


            RecruitListThreeModel.DataBean.ResultBean resultBean = (RecruitListThreeModel.DataBean.ResultBean) adapter.getItem(position);
            if (resultBean != null) {
                recruitThreeAdapter.changeReadState(resultBean.getId(), position);
                // Every id currently in the adapter is passed along in list order, with the tapped
                // position as the count, so the detail screen knows the whole list and where the
                // tap was.
                List<String> recruitIdList = new ArrayList<>(adapter.getItemCount());
                for (RecruitListThreeModel.DataBean.ResultBean input : recruitThreeAdapter.getData()) {
                    recruitIdList.add(input.getId());
                }
                RecruitDetailsArg arg = new RecruitDetailsArg();
                arg.setTitle(resultBean.getId());
                arg.setTags(recruitIdList);
                arg.setCount(position);
                // Recruit type 2 here, compared with 4 in initAdapter's click handler.
                arg.setRecruitType(2);
                trackRecruitEvent(resultBean, "JobClick");
                //跳转
                RecruitDetailsActivity.startFromFragment(getThis(), arg);
            }
        });
        // Only taps on the item's ll_call_phone child reach the child-click listener below.
        recruitThreeAdapter.addChildClickViewIds(R.id.ll_call_phone);
        recruitThreeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            RecruitListThreeModel.DataBean.ResultBean resultBean = (RecruitListThreeModel.DataBean.ResultBean) adapter.getItem(position);
            trackRecruitEvent(resultBean, "JobContactClick");
            // The dialog's No callback opens a chat after re-fetching the recruit details, and Yes
            // places a phone call; each outcome is reported with JobContactClickResult as success
            // 1 or failure 0.
            DialogHintUtils.showAlertLxt(getContext(), new ConfirmDialogListener() {
                @Override
                public void No() {
                    // Offline taps stop here with a toast and send no analytics result.
                    if (!NetUtils.isConnected(getActivity())) {
                        ToastUtilsHelper.showLongCenter("网络不可用");
                        return;
                    }
                    RequestParams httpParams = new RequestParams(IP.RECRUIT_THREE_DETAILS);
                    httpParams.put("key", getHttpKey());
                    httpParams.put("id", resultBean.getId());
                    postHttpBuilder().url(httpParams.getUrl())
                            .params(httpParams.getParams())
                            .build().execute(new NetworkErrorCallback<RecruitDetailsThreeModel>() {
                        @Override
                        public void onFailed(Call call, Exception e, int id) {
                            UmengTrackUtils.JobContactClickResult(getContext(), "私信", "详情页", 0, "网络错误");
                        }

                        @Override
                        public void onResponse(RecruitDetailsThreeModel response, int id) {
                            // The private-conversation route needs the poster's userId and the
                            // JSON of the details, so a reply without data is reported as a
                            // failure with the server message.
                            if (response.getCode() == 0 && response.getData() != null) {
                                UmengTrackUtils.JobContactClickResult(getContext(), "私信", "详情页", 1, "");
                                // When the phone permission is missing, routing waits for the
                                // grant callback; both paths build the same bundle with type
                                // KXKD:RecruitmentMessage and imType RECRUIT_REPAIR.
                                if (!isPresmisPhone()) {
                                    isGetPremisssion(new PermissionGrantedListener() {
                                        @Override
                                        public void getPremiss() {
                                            Bundle bundle = new Bundle();
                                            // imType is set on the model before it is serialised
                                            // with Gson, so the value travels inside the data
                                            // extra.
                                            response.getData().setImType("RECRUIT_REPAIR");
                                            bundle.putString("type", "KXKD:RecruitmentMessage");
                                            bundle.putString("data", new Gson().toJson(response.getData()));
                                            bundle.putString("expand", response.getData().getId());
                                            RouteUtils.routeToConversationActivity(getActivity(), Conversation.ConversationType.PRIVATE, response.getData().getUserId(), bundle);
                                            trackRecruitEvent(resultBean, "JobChatClick");
                                        }
                                    });

                                } else {
                                    response.getData().setImType("RECRUIT_REPAIR");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("type", "KXKD:RecruitmentMessage");
                                    bundle.putString("data", new Gson().toJson(response.getData()));
                                    bundle.putString("expand", response.getData().getId());
                                    RouteUtils.routeToConversationActivity(getActivity(), Conversation.ConversationType.PRIVATE, response.getData().getUserId(), bundle);
                                    trackRecruitEvent(resultBean, "JobChatClick");
                                }
                            } else {
                                UmengTrackUtils.JobContactClickResult(getContext(), "私信", "详情页", 0, response.getMsg());
                            }
                        }
                    });
                }

                @Override
                public void Yes() {

                    if (resultBean != null) {
                        CallHelper.CallBuilder builder = new CallHelper.CallBuilder(getActivity());
                        builder.setToUserId(resultBean.getUserId());
                        builder.setOrderId(resultBean.getContacts());
                        builder.setPhone1(resultBean.getMobile());
                        builder.setServiceType("招聘/找司机");
                        // Call type 7 for recruit items, while seek-job calls in this class use 8;
                        // the contact name is passed through setOrderId and the listing id through
                        // setCallerUserId and call.
                        builder.setCallType("7");
                        builder.setCallerUserId(resultBean.getId());
                        builder.setCallListener(new ContactCallListener() {

                            @Override
                            public void callPhone() {
                                UmengTrackUtils.JobContactClickResult(getContext(), "电话", "详情页", 1, "");
                            }
                        });
                        builder.setCallback(new ContactCancelListener() {
                            @Override
                            public void canclPhone() {
                                UmengTrackUtils.JobContactClickResult(getContext(), "电话", "详情页", 0, "取消");
                            }
                        });
                        builder.build2().call(resultBean.getId());
                        BuriedPointUtils.clickBuriedPoint(getContext(), "Inter_Job_Detail", "RecruitDetail_Telephone_Click", "click");


                    }

                }


            });
        });
        rvRecruitWant.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRecruitWant.setAdapter(recruitThreeAdapter);
    }

    /**
     * Loads the related list shown under the details. "old" requests listings for the same
     * province, city, county and type and fills seekJobThreeAdapter; any other value requests the
     * first page of ten matching recruit listings for recruitThreeAdapter.
     */
    private void getRecommend(SeekJobListThreeModel.DataBean.ResultBean data, String fbutype) {

        if (fbutype.equals("old")) {

            // Without a listing there is no location or type to match, so no request is sent.
            if (data == null) {
                return;
            }
            RequestParams httpParams = new RequestParams(IP.FORJOB_THREE_DETAILS_RECOMMEND);
            httpParams.put("cityId", data.getCityId());
            httpParams.put("jobId", id);
            httpParams.put("key", key);

            httpParams.put("provinceId", data.getProvinceId());
            httpParams.put("type", data.getType() + "");

            // County id may be absent; defaultString sends it in place of a null value.
            httpParams.put("countyId", StringUtils.defaultString(data.getCountyId()));
            postHttpBuilder().url(httpParams.getUrl())
                    .params(httpParams.getParams()).build()
                    .execute(new NetworkErrorCallback<SeekJobListThreeModel>() {

                        @Override
                        public void onResponse(SeekJobListThreeModel response, int id) {

                            // setNewInstance replaces the adapter's list rather than appending, so
                            // a reload shows only the latest reply.
                            if (response.getCode() == 0 && response.getData() != null) {
                                seekJobThreeAdapter.setNewInstance(response.getData().getResult());
                            } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(getActivity());
                            } else if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtilsHelper.showLongCenter("" + response.getMsg());
                            }
                        }
                    });
        } else {
            // This branch uses OkHttpResUtils and ResultResCallBack instead of postHttpBuilder,
            // and its failure callback only prints the stack trace.
            OkHttpResUtils.post().url(IP.SEEK_MATCHINGINFOLIST)
                    .addParams("key", getHttpKey())
                    .addParams("pageId", "1")
                    .addParams("pageSize", "10")
                    .build().execute(new ResultResCallBack<RecruitListThreeModel>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                }

                @Override
                public void onResponse(RecruitListThreeModel response, int id) {

                    if (response.getCode() == 0 && response.getData() != null) {
                        recruitThreeAdapter.setNewInstance(response.getData().getResult());
                        recruitThreeAdapter.setFb(fbutype);
                        // A total count below 1 hides the more link; any count from 1 upward shows
                        // it.
                        if (response.getData().getCount() < 1) {
                            ll_more.setVisibility(View.GONE);
                        } else {
                            ll_more.setVisibility(View.VISIBLE);
                        }
                    } else if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(getActivity());
                    } else if (!TextUtils.isEmpty(response.getMsg())) {
                        ToastUtilsHelper.showLongCenter("" + response.getMsg());
                    }
                }
            });
        }
    }


    /**
     * Builds the seek-job recommendation adapter and its two listeners; the item click opens
     * another listing and the call-button click offers chat or phone as in fabuAdapter.
     */
    @Override
    public void initAdapter() {
        seekJobThreeAdapter = new SeekJobRepairAdapter(HistoryUtils.readHistory(getThis(), "_KEY_TO_QUERY_SEEK_JOB_HISTORY_"));
        seekJobThreeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opening another listing needs a login key; visitors are sent to LoginVisitorActivity
            // instead.
            if (TextUtils.isEmpty(key)) {
                startActivity(new Intent(getActivity(), LoginVisitorActivity.class));
                return;
            }
            SeekJobListThreeModel.DataBean.ResultBean resultBean = (SeekJobListThreeModel.DataBean.ResultBean) adapter.getItem(position);
            if (resultBean != null) {
                seekJobThreeAdapter.changeReadState(resultBean.getId(), position);
                // As in fabuAdapter, all ids in the adapter plus the tapped position travel to the
                // next detail screen.
                List<String> recruitIdList = new ArrayList<>(adapter.getItemCount());
                for (SeekJobListThreeModel.DataBean.ResultBean input : seekJobThreeAdapter.getData()) {
                    recruitIdList.add(input.getId());
                }
                RecruitDetailsArg arg = new RecruitDetailsArg();
                arg.setTitle(resultBean.getId());
                arg.setTags(recruitIdList);
                arg.setCount(position);
                // Type 4 marks the arguments as a seek-job listing for RecruitDetailsActivity.
                arg.setRecruitType(4);
                // The analytics event is built from the field data, the listing on this page, not
                // from the tapped resultBean.
                trackJobEvent(data, "JobClick");

                //跳转
                RecruitDetailsActivity.startFromActivity(getActivity(), arg);
            }
        });
        // Only the ll_call_phone child of each row triggers the chat or call dialog below.
        seekJobThreeAdapter.addChildClickViewIds(R.id.ll_call_phone);
        seekJobThreeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SeekJobListThreeModel.DataBean.ResultBean resultBean = (SeekJobListThreeModel.DataBean.ResultBean) adapter.getItem(position);
            trackJobEvent(resultBean, "JobContactClick");
            DialogHintUtils.showAlertLxt(getContext(), new ConfirmDialogListener() {
                @Override
                public void No() {
                    // The chat path re-fetches this item's details with the seek-job details
                    // endpoint, without the offline check used in fabuAdapter; failures and error
                    // replies are ignored.
                    RequestParams httpParams = new RequestParams(IP.FORJOB_THREE_DETAILS);
                    httpParams.put("key", getHttpKey());
                    httpParams.put("id", resultBean.getId());
                    postHttpBuilder().url(httpParams.getUrl())
                            .params(httpParams.getParams())
                            .build().execute(new NetworkErrorCallback<RecruitDetailsThreeModel>() {
                        @Override
                        public void onResponse(RecruitDetailsThreeModel response, int id) {
                            if (response.getCode() == 0 && response.getData() != null) {
                                // Both branches build the same conversation bundle with type
                                // KXKD:JobHuntingMessage and imType SEEK_JOB_REPAIR; the first
                                // waits for the phone permission to be granted.
                                if (!isPresmisPhone()) {
                                    isGetPremisssion(new PermissionGrantedListener() {
                                        @Override
                                        public void getPremiss() {
                                            Bundle bundle = new Bundle();
                                            response.getData().setImType("SEEK_JOB_REPAIR");
                                            bundle.putString("type", "KXKD:JobHuntingMessage");
                                            bundle.putString("data", new Gson().toJson(response.getData()));
                                            bundle.putString("expand", response.getData().getId());
                                            RouteUtils.routeToConversationActivity(getActivity(), Conversation.ConversationType.PRIVATE, response.getData().getUserId(), bundle);
                                            trackJobEvent(resultBean, "JobChatClick");
                                        }
                                    });

                                } else {
                                    Bundle bundle = new Bundle();
                                    response.getData().setImType("SEEK_JOB_REPAIR");
                                    bundle.putString("type", "KXKD:JobHuntingMessage");
                                    bundle.putString("data", new Gson().toJson(response.getData()));
                                    bundle.putString("expand", response.getData().getId());
                                    RouteUtils.routeToConversationActivity(getActivity(), Conversation.ConversationType.PRIVATE, response.getData().getUserId(), bundle);
                                    trackJobEvent(resultBean, "JobChatClick");

                                }
                            }
                        }

                        @Override
                        public void onFailed(Call call, Exception e, int id) {

                        }
                    });
                }

                @Override
                public void Yes() {

                    if (resultBean != null) {
                        CallHelper.CallBuilder builder = new CallHelper.CallBuilder(getActivity());
                        builder.setToUserId(resultBean.getUserId());
                        builder.setOrderId(resultBean.getContacts());
                        builder.setPhone1(resultBean.getMobile());
                        builder.setServiceType("招聘/找司机");
                        // Call type 8, the same value used by the page's own call button.
                        builder.setCallType("8");
                        builder.setCallerUserId(resultBean.getId());
                        builder.build2().call(resultBean.getId());
                        BuriedPointUtils.clickBuriedPoint(getContext(), "Inter_Job_Detail", "RecruitDetail_Telephone_Click", "click");
                    }
                }
            });
        });
    }


    /**
     * Reads the listing id and the edit and share flags stored by newInstance; the boolean flags
     * default to false when absent.
     */
    @Override
    public void initData() {
        id = getArguments().getString(KEY_TO_QUERY_RECRUIT_ID);
        showBottomEdit = getArguments().getBoolean(KEY_TO_QUERY_SHOW_EDIT, false);
        showShareDialog = getArguments().getBoolean(KEY_TO_QUERY_SHOW_SHARE, false);
        // Captured once; a login change made while this fragment exists is not seen by requests
        // that use key.
        key = SharedPreferencesUtils.getInstances(getActivity()).getString("key");
    }

    @BindView(R.id.ll_jb)
    public LinearLayout ll_jb;

    /**
     * Sets the first visibility of the owner and visitor controls from showBottomEdit before any
     * data arrives, attaches the seek-job adapter and starts the first load; displayDetails later
     * adjusts the same controls from the loaded listing.
     */
    @Override
    public void initViews() {
        // fl_boot is looked up on room rather than bound with BindView.
        fl_boot = room.findViewById(R.id.fl_boot);
        llEditBottom.setVisibility(showBottomEdit ? View.VISIBLE : View.GONE);
        tvReport.setVisibility(showBottomEdit ? View.INVISIBLE : View.VISIBLE);
        ll_jb.setVisibility(showBottomEdit ? View.INVISIBLE : View.VISIBLE);

        tvShare.setVisibility(showBottomEdit ? View.INVISIBLE : View.VISIBLE);
        tvFavorite.setVisibility(showBottomEdit ? View.INVISIBLE : View.VISIBLE);
        rvRecruitWant.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The seek-job adapter is attached first; fabuAdapter later replaces it on the same
        // RecyclerView when the share flag is set.
        rvRecruitWant.setAdapter(seekJobThreeAdapter);
        tvRecruitSafeNoteOne.setText(R.string.seek_job_car_safe_you_got_to_know_phone_number_one_1);
        tvRecruitSafeNoteTwo.setText(R.string.seek_job_car_safe_you_got_to_know_phone_number_two_1);
        // The first detail request is sent here, so the views above must already be prepared.
        loadingData();
    }

    /**
     * Fetches the listing by id and drives the loading layout: loading first, then content on
     * success, or an error view whose retry calls this method again.
     */
    private void loadingData() {
        llLoading.showLoading();
        // Offline, the error view appears at once with a retry action and nothing is sent.
        if (!NetUtils.isConnected(getActivity())) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            if (llLoading != null) {
                llLoading.showError(() -> loadingData());
            }
            return;
        }
        postHttpBuilder().url(IP.FORJOB_THREE_DETAILS)
                .addParams("key", key)
                .addParams("id", id).build()
                .execute(new NetworkErrorCallback<SeekJobDetailsThreeModel>() {
                    @Override
                    public void onFailed(Call call, Exception e, int id) {
                        if (llLoading != null) {
                            llLoading.showError(() -> loadingData());
                        }
                    }

                    @Override
                    public void onResponse(SeekJobDetailsThreeModel response, int id) {
                        // Only a code 0 reply carrying data counts as success; a code 0 reply with
                        // null data falls through to the error view.
                        if (response.getCode() == 0 && response.getData() != null) {
                            // Stored before displayDetails so the analytics thread it starts sees
                            // this listing rather than null.
                            data = response.getData();
                            displayDetails(data);
                            if (llLoading != null) {
                                llLoading.showContent();
                            }
                        } else if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(getActivity());
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtilsHelper.showLongCenter("" + response.getMsg());
                            }
                            // Any other reply shows its message when it has one, then the error
                            // view with a retry.
                            if (llLoading != null) {
                                llLoading.showError(new LoadingLayout.OnReloadListener() {
                                    @Override
                                    public void onClick() {
                                        loadingData();
                                    }
                                });
                            }

                        }
                    }

                });
    }

    /**
     * Builds the argument Bundle for one listing. recruitActivity1 and misfabu2 go into static
     * fields instead of the Bundle, so they are shared by every instance and are not restored from
     * arguments.
     */
    public static SeekJobRepairDetailsFragment newInstance(String recruitId, boolean showEdit, boolean showShare, RecruitDetailsActivity recruitActivity1, boolean misfabu2) {
        Bundle args = new Bundle();
        ac = recruitActivity1;
        args.putString(KEY_TO_QUERY_RECRUIT_ID, recruitId);
        args.putBoolean(KEY_TO_QUERY_SHOW_EDIT, showEdit);
        // The last value written here applies to every instance that later runs displayDetails.
        misfabu = misfabu2;
        args.putBoolean(KEY_TO_QUERY_SHOW_SHARE, showShare);
        SeekJobRepairDetailsFragment fragment = new SeekJobRepairDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_seek_job_repair_details;
    }


    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread; only events of type 4 trigger a reload, taking their share
     * flag so displayDetails can switch the list if it is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataChange(RecruitChangeEvent event) {
        if (event.getType() == 4) {
            showShareDialog = event.isShowShareDialog();
            loadingData();
        }
    }


    /**
     * recordStat has an empty body, so this call currently has no effect.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        recordStat("1");
    }

    /**
     * Routes every bound click. Actions that need the listing check data for null first, because
     * the views are clickable before the load finishes.
     */
    @OnClick({R.id.ib_back, R.id.tv_report, R.id.ll_edit, R.id.ll_call_phone, R.id.ll_consult, R.id.ll_share, R.id.tv_share, R.id.iv_share, R.id.tv_jb,
            R.id.tv_favorite, R.id.tv_favorite_a5a, R.id.iv_collect, R.id.ll_chat, R.id.ll_more, R.id.iv_more, R.id.iv_collect_more, R.id.ll_collect_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back://返回
                getActivity().onBackPressed();
                break;
            case R.id.tv_report://举报
                checkReportAuth();
                break;
            case R.id.tv_jb://举报
                checkReportAuth();
                break;

            // iv_more opens the same share dialog as the share buttons.
            case R.id.iv_more:
                if (data != null) {
                    recruitmentShare();
                }
                break;
            case R.id.ll_more:
                // Opens NewRecruitActivity with int extras typefrom 0 and postion 1.
                getActivity().startActivity(new Intent(getContext(), NewRecruitActivity.class).putExtra("typefrom", 0).putExtra("postion", 1));
                break;
            // Calls the poster directly from the loaded listing with call type 8; the call
            // listener's recordStat("2") has an empty body.
            case R.id.ll_call_phone:
                if (data != null) {
                    CallHelper.CallBuilder builder = new CallHelper.CallBuilder(getActivity());
                    builder.setToUserId(data.getUserId());
                    builder.setOrderId(data.getContacts());
                    builder.setPhone1(data.getMobile());
                    builder.setServiceType("招聘/找司机");

                    builder.setCallListener(new ContactCallListener() {
                        @Override
                        public void callPhone() {
                            recordStat("2");

                        }
                    });
                    builder.setCallType("8");
                    // The listing id is passed both as caller user id and to call, as in the list
                    // call handlers.
                    builder.setCallerUserId(data.getId());
                    builder.build2().call(data.getId());
                    BuriedPointUtils.clickBuriedPoint(getContext(), "Inter_Job", "RecruitDetail_Telephone_Click", "click", "Call", "1");
                }

                break;
            case R.id.ll_consult://询问
            // Both chat entry points share startChat and report JobChatClick through
            // trackSeekJobClick.
            case R.id.ll_chat://聊天按钮
                if (data != null) {
                    startChat();
                    trackSeekJobClick("JobChatClick");
                }
                break;

            case R.id.ll_share:
            case R.id.tv_share://分享
                if (data != null) {
                    recruitmentShare();
                }
                break;
            case R.id.iv_share://分享
                if (data != null) {
                    recruitmentShare();
                }
                break;
            case R.id.ll_edit://编辑
                if (data == null) {
                    ToastUtilsHelper.showShortCenter("请稍后再试");
                    return;
                }
                // Posted as a sticky event before the editor launches, so the editor can still
                // receive the listing when it subscribes after starting.
                EventBus.getDefault().postSticky(new JobDetailEvent(data));
                AddUpdateThreeSeekJobRepairActivity.launch(getActivity());
                break;
            // All three favourite views toggle through collect and report JobCollectClick, which
            // trackSeekJobEvent builds from data.
            case R.id.tv_favorite_a5a://收藏
            case R.id.tv_favorite://收藏
            case R.id.iv_collect://收藏
                if (data != null) {
                    collect(data.getId());
                    trackSeekJobEvent("JobCollectClick");
                }
                break;
            // Toggles the small panel; tapping the panel itself opens the favourites screen and
            // hides it again.
            case R.id.iv_collect_more://左侧显示
                if (ll_collect_more.getVisibility() == View.VISIBLE) {
                    ll_collect_more.setVisibility(View.GONE);
                } else {
                    ll_collect_more.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_collect_more:
                // This postion extra is the string 2, while the ll_more case passes an int.
                startActivity(new Intent(getContext(), MyRecruitmentThreeActivity.class).putExtra("postion", "2"));
                ll_collect_more.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Opens a private conversation with the poster after fetching the listing's details again.
     * Callers check data for null; error replies and failures do nothing visible, and no
     * permission check is made here.
     */
    private void startChat() {
        RequestParams httpParams = new RequestParams(IP.FORJOB_THREE_DETAILS);
        httpParams.put("key", getHttpKey());
        httpParams.put("id", data.getId());
        postHttpBuilder().url(httpParams.getUrl())
                .params(httpParams.getParams())
                .build().execute(new NetworkErrorCallback<RecruitDetailsThreeModel>() {
            @Override
            public void onResponse(RecruitDetailsThreeModel response, int id) {
                if (response.getCode() == 0 && response.getData() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "KXKD:JobHuntingMessage");
                    // imType must be set before serialising so the conversation receives it inside
                    // the data JSON.
                    response.getData().setImType("SEEK_JOB_REPAIR");
                    bundle.putString("data", new Gson().toJson(response.getData()));
                    bundle.putString("expand", response.getData().getId());
                    RouteUtils.routeToConversationActivity(getActivity(), Conversation.ConversationType.PRIVATE, response.getData().getUserId(), bundle);
                }
            }

            @Override
            public void onFailed(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * 信息记录，当前为空实现
     *
     * @param type 1浏览 2拨打电话
     */
    private void recordStat(String type) {
    }

    /**
     * Reports a completed share of the current listing with type 2; it is skipped when offline,
     * and the reply is ignored.
     */
    public void shareSuccess() {
        if (!NetUtils.isConnected(getActivity())) {
            return;
        }
        postHttpBuilder().url(IP.RECEUITMENT_SHARE).addParams("key", key)
                .addParams("type", "2")
                .addParams("shareId", data.getId()).build()
                .execute(new NetworkErrorCallback<MsgModel>() {
                    @Override
                    public void onResponse(MsgModel response, int id) {


                    }
                });
    }

    /**
     * Sends the JobDetail or JobCollectClick analytics event for the field data on a new thread;
     * any other event name does nothing. The loop builds a comma-joined carTypes string that none
     * of the calls receives.
     */
    private void trackSeekJobEvent(final String string) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String carTypes = "";
                if (data.getTruckTypeNames() != null) {
                    for (int i = 0; i < data.getTruckTypeNames().size(); i++) {
                        if (TextUtils.isEmpty(carTypes)) {
                            carTypes = data.getTruckTypeNames().get(i);
                        } else {
                            carTypes += "," + data.getTruckTypeNames().get(i);
                        }
                    }
                }
                String experience = "";

                // Same buckets as workExperience: 0 gives an empty label, 1 or 2 give 3年内, 3 to 5
                // give 3-5年, and 6 and above give 5年以上.
                if (data.getWorkExperience() == 0) {
                    experience = "";
                } else if (data.getWorkExperience() >= 3) {
                    if (data.getWorkExperience() > 2 && data.getWorkExperience() <= 5) {
                        experience = "3-5年";
                    } else if (data.getWorkExperience() > 5) {
                        experience = "5年以上";
                    }
                } else {
                    experience = "3年内";
                }

                LogUtil.e("niu", experience + data.getWorkExperience());
                if (string.equals("JobDetail")) {
                    // isImport is a string on the model; null is sent as 0, otherwise it is parsed
                    // with Integer.valueOf.
                    UmengTrackUtils.JobDetail(getActivity(), data.getId(),
                            4, data.getType() + "",
                            data.getIsImport() != null ? Integer.valueOf(data.getIsImport()) : 0, data.getSalary(), experience,
                            data.getProvinceName(), data.getCityName(), data.getDriveCardTypeName(),
                            "", "");
                } else if (string.equals("JobCollectClick")) {
                    UmengTrackUtils.JobCollectClick(getActivity(), data.getId(),
                            4, data.getType() + "",
                            data.getIsImport() != null ? Integer.valueOf(data.getIsImport()) : 0, data.getSalary(), experience,
                            data.getProvinceName(), data.getCityName(), data.getDriveCardTypeName(),
                            "", "");
                }
            }
        }).start();
    }

    /**
     * Analytics for a seek-job list item, run on a new thread: JobClick with source 推荐页,
     * JobChatClick, or JobContactClick with source 详情页; other names send nothing. The category
     * argument is 4 in every branch.
     */
    final void trackJobEvent(final SeekJobListThreeModel.DataBean.ResultBean resultBean, final String string) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String carTypes = "";
                if (resultBean.getTruckTypeNames() != null) {
                    for (int i = 0; i < resultBean.getTruckTypeNames().size(); i++) {
                        if (TextUtils.isEmpty(carTypes)) {
                            carTypes = resultBean.getTruckTypeNames().get(i);
                        } else {
                            carTypes += "," + resultBean.getTruckTypeNames().get(i);
                        }
                    }
                }
                String experience = "";

                // Experience buckets as in workExperience; for example 2 gives 3年内 and 8 gives
                // 5年以上.
                if (resultBean.getWorkExperience() == 0) {
                    experience = "";
                } else if (resultBean.getWorkExperience() >= 3) {
                    if (resultBean.getWorkExperience() > 2 && resultBean.getWorkExperience() <= 5) {
                        experience = "3-5年";
                    } else if (resultBean.getWorkExperience() > 5) {
                        experience = "5年以上";
                    }
                } else {
                    experience = "3年内";
                }

                if (string.equals("JobClick")) {
                    UmengTrackUtils.JobClick(getActivity(), resultBean.getId(),
                            4, resultBean.getType() + "",
                            resultBean.getIsImport() != null ? Integer.valueOf(resultBean.getIsImport()) : 0, resultBean.getSalary(), experience,
                            resultBean.getProvinceName(), resultBean.getCityName(), resultBean.getDriveCardTypeName(),
                            "", "", "推荐页");
                } else if (string.equals("JobChatClick")) {
                    UmengTrackUtils.JobChatClick(getActivity(), resultBean.getId(),
                            4, resultBean.getType() + "",
                            resultBean.getIsImport() != null ? Integer.valueOf(resultBean.getIsImport()) : 0, resultBean.getSalary(), experience,
                            resultBean.getProvinceName(), resultBean.getCityName(), resultBean.getDriveCardTypeName(),
                            "", "");
                } else if (string.equals("JobContactClick")) {
                    UmengTrackUtils.JobContactClick(getActivity(), resultBean.getId(),
                            4, resultBean.getType() + "",
                            resultBean.getIsImport() != null ? Integer.valueOf(resultBean.getIsImport()) : 0, resultBean.getSalary(), experience,
                            resultBean.getProvinceName(), resultBean.getCityName(), resultBean.getDriveCardTypeName(),
                            "", "", "详情页");
                }
            }
        }).start();
    }

    /**
     * Analytics for a recruit list item with category 3, run on a new thread. Unlike the seek-job
     * helpers it sends a welfare string and empty driving-licence fields.
     */
    final void trackRecruitEvent(final RecruitListThreeModel.DataBean.ResultBean data, final String string) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String carTypes = "";
                if (data.getTruckTypeNames() != null) {
                    for (int i = 0; i < data.getTruckTypeNames().size(); i++) {
                        if (TextUtils.isEmpty(carTypes)) {
                            carTypes = data.getTruckTypeNames().get(i);
                        } else {
                            carTypes += "," + data.getTruckTypeNames().get(i);
                        }
                    }
                }

                // Joins the names of labels whose checked is 1 in list order; for labels A
                // checked, B unchecked and C checked, welfare becomes A,C. With no checked labels
                // it stays empty.
                String welfare = "";
                if (data.getWelfareLabels() != null) {
                    for (int i = 0; i < data.getWelfareLabels().size(); i++) {

                        if (data.getWelfareLabels().get(i).getChecked() == 1) {
                            if (TextUtils.isEmpty(welfare)) {
                                welfare = data.getWelfareLabels().get(i).getName();
                            } else {
                                welfare += "," + data.getWelfareLabels().get(i).getName();
                            }
                        }

                    }
                }

                String experience = "";

                if (data.getWorkExperience() == 0) {
                    experience = "";
                } else if (data.getWorkExperience() >= 3) {
                    if (data.getWorkExperience() > 2 && data.getWorkExperience() <= 5) {
                        experience = "3-5年";
                    } else if (data.getWorkExperience() > 5) {
                        experience = "5年以上";
                    }
                } else {
                    experience = "3年内";
                }

                if (string.equals("JobClick")) {
                    UmengTrackUtils.JobClick(getActivity(), data.getId(),
                            3, data.getType() + "",
                            data.getIsImport() != null ? Integer.valueOf(data.getIsImport()) : 0, data.getSalary(), experience,
                            data.getProvinceName(), data.getCityName(), "", "", welfare, "推荐页");
                } else if (string.equals("JobChatClick")) {
                    UmengTrackUtils.JobChatClick(getActivity(), data.getId(),
                            3, data.getType() + "",
                            data.getIsImport() != null ? Integer.valueOf(data.getIsImport()) : 0, data.getSalary(), experience,
                            data.getProvinceName(), data.getCityName(), "", "", welfare);
                } else if (string.equals("JobContactClick")) {
                    // JobContactClick is sent through UmengTrackUtils.JobClick with the 详情页
                    // source, so it is distinguished from a list tap only by that argument.
                    UmengTrackUtils.JobClick(getActivity(), data.getId(),
                            3, data.getType() + "",
                            data.getIsImport() != null ? Integer.valueOf(data.getIsImport()) : 0, data.getSalary(), experience,
                            data.getProvinceName(), data.getCityName(), "", "", welfare, "详情页");
                }
            }
        }).start();
    }


    /**
     * Same event mapping as trackJobEvent but built from the field data; onViewClicked calls it
     * only for JobChatClick and only after checking data for null.
     */
    private void trackSeekJobClick(final String string) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String carTypes = "";
                if (data.getTruckTypeNames() != null) {
                    for (int i = 0; i < data.getTruckTypeNames().size(); i++) {
                        if (TextUtils.isEmpty(carTypes)) {
                            carTypes = data.getTruckTypeNames().get(i);
                        } else {
                            carTypes += "," + data.getTruckTypeNames().get(i);
                        }
                    }
                }
                String experience = "";

                if (data.getWorkExperience() == 0) {
                    experience = "";
                } else if (data.getWorkExperience() >= 3) {
                    if (data.getWorkExperience() > 2 && data.getWorkExperience() <= 5) {
                        experience = "3-5年";
                    } else if (data.getWorkExperience() > 5) {
                        experience = "5年以上";
                    }
                } else {
                    experience = "3年内";
                }

                if (string.equals("JobClick")) {
                    UmengTrackUtils.JobClick(getActivity(), data.getId(),
                            4, data.getType() + "",
                            data.getIsImport() != null ? Integer.valueOf(data.getIsImport()) : 0, data.getSalary(), experience,
                            data.getProvinceName(), data.getCityName(), data.getDriveCardTypeName(),
                            "", "", "推荐页");
                } else if (string.equals("JobChatClick")) {
                    UmengTrackUtils.JobChatClick(getActivity(), data.getId(),
                            4, data.getType() + "",
                            data.getIsImport() != null ? Integer.valueOf(data.getIsImport()) : 0, data.getSalary(), experience,
                            data.getProvinceName(), data.getCityName(), data.getDriveCardTypeName(),
                            "", "");
                } else if (string.equals("JobContactClick")) {
                    UmengTrackUtils.JobContactClick(getActivity(), data.getId(),
                            4, data.getType() + "",
                            data.getIsImport() != null ? Integer.valueOf(data.getIsImport()) : 0, data.getSalary(), experience,
                            data.getProvinceName(), data.getCityName(), data.getDriveCardTypeName(),
                            "", "", "详情页");
                }
            }
        }).start();
    }

    /**
     * Builds and shows the bottom share dialog for the loaded listing, first setting carTitle, id
     * and imgUrl, which btnlistener reads when a channel is tapped.
     */
    private void recruitmentShare() {

        if (data == null) {
            return;
        }

        // Type 2 gives 机修工找活, 3 gives 补胎工找活, and any other value gives the truck-driver title.
        if (data.getType() == 2) {
            carTitle = "机修工找活";
        } else if (data.getType() == 3) {
            carTitle = "补胎工找活";
        } else {
            carTitle = "货车司机找活";
        }
        // Refreshes the id field so the share links and the ShareUtils call use the listing
        // actually on screen.
        id = data.getId();
        imgUrl = IP.IP_IMAGE + "/lanaer.png";

        // A new dialog is created on every call; the one kept in mCameraDialog is the one
        // btnlistener dismisses.
        mCameraDialog = new Dialog(getActivity(),
                R.style.Dialog_Bottom);
        LinearLayout root = (LinearLayout) LayoutInflater.from(getActivity()).inflate(
                R.layout.bottom_share_layout, null);
        root.findViewById(R.id.btn_cancel).setOnClickListener(btnlistener);


        root.findViewById(R.id.shareToWx).setOnClickListener(btnlistener);
        root.findViewById(R.id.shareToMoms).setOnClickListener(btnlistener);
        root.findViewById(R.id.shareToQQ).setOnClickListener(btnlistener);

        mCameraDialog.setContentView(root);
        mCameraDialog.setCanceledOnTouchOutside(true);

        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomShowAnimation); //添加动画


        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值，

        lp.x = 0; // 新位置X坐标
        // y of -100 moves the window from its bottom gravity position, and the width spans the
        // whole screen.
        lp.y = -100; // 新位置Y坐标
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度

        // When the navigation bar is shown its height is added to the 185 dp panel height so the
        // buttons are not covered by it.
        if (VirtualKeyUtils.isNavigationBarShow(getActivity())) {
            lp.height = DensityUtil.dip2px(getActivity(), 185.0F) + VirtualKeyUtils.getNavigationBarHeight(getActivity());
        } else {
            lp.height = DensityUtil.dip2px(getActivity(), 185.0F);
        }

        dialogWindow.setAttributes(lp);

        mCameraDialog.show();

    }

    /**
     * Draws the favourite controls for the given state; true shows the selected icons with cancel
     * labels, false shows the plain icons with favourite labels.
     */
    private void refreshFavoriteState(boolean collect) {
        if (collect) {
            tvFavorite.setText(R.string.cancel_favorite);
            iv_start.setImageResource(R.mipmap.star_icon_select);
            iv_collect.setImageResource(R.mipmap.favori_icon_select);
            tv_favorite.setText("取消");
        } else {
            tvFavorite.setText(R.string.favorite);
            iv_start.setImageResource(R.mipmap.star_icon);
            tv_favorite.setText(R.string.favorite);
            iv_collect.setImageResource(R.mipmap.favori_icon);
        }


    }

    /**
     * 使用ShareSDK分享到指定平台
     * Wechat.NAME 微信朋友
     * WechatMoments.NAME 微信朋友圈
     * QQ.NAME qq好友
     */
    private void showShare(String platform, String title, String imgUrl, String imgPath) {
        // Wraps OnekeyShare for one platform; a null platform skips setPlatform, and the same link
        // is used as title URL, URL and site URL.
        OnekeyShare oks = new OnekeyShare();


        // Titles longer than 15 characters keep the first 14 and gain six dots; a 20-character
        // title becomes 20 characters, and the five-character titles set by recruitmentShare pass
        // unchanged.
        if (!TextUtils.isEmpty(title) && title.length() > 15) {
            title = title.substring(0, 14) + "......";
        }
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(title);
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(imgPath);

        // text是分享文本，所有平台都需要这个字段
        oks.setText("应聘工作！技能高超！上车就走！");


        oks.setImageUrl(imgUrl);

        // url在微信、Facebook等平台中使用
        oks.setUrl(imgPath);


        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment("");
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl(imgPath);


        // Only a completed share is reported to the server; errors and cancels just show a toast.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                shareSuccess();

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtilsHelper.showLongCenter("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtilsHelper.showLongCenter("取消分享");
            }


        });

        // 启动分享GUI
        oks.show(getActivity());
    }

    /**
     * Asks the user to share through a confirmation popup; confirming sets shareType to 发布成功页 and
     * opens the same share dialog as the share buttons.
     */
    private void showShareDialog() {

        ConfirmPopup confirmPopup = new ConfirmPopup(getActivity());
        confirmPopup.showConfirm("80%师傅分享到群，都找到活了", new ConfirmPopup.ConfirmListener() {
            @Override
            public void onConfirm() {
                shareType = "发布成功页";
                recruitmentShare();
            }

            @Override
            public void onClose() {
            }
        });
    }

    /**
     * Maps a years-of-experience number to a display label; values below 0 also take the 3年内
     * branch because only 0 and 3 or more are tested first.
     */
    private String workExperience(int type) {
        String inquireForJobDetailsTimeStr = "";
        // Traced: 0 gives an empty string, 2 gives 3年内, 5 gives 3-5年, 6 gives 5年以上.
        if (type == 0) {
            inquireForJobDetailsTimeStr = "";
        } else if (type >= 3) {
            if (type > 2 && type <= 5) {
                inquireForJobDetailsTimeStr = "3-5年";
            } else if (type > 5) {
                inquireForJobDetailsTimeStr = "5年以上";
            }
        } else {
            inquireForJobDetailsTimeStr = "3年内";
        }

        return inquireForJobDetailsTimeStr;
    }
}
