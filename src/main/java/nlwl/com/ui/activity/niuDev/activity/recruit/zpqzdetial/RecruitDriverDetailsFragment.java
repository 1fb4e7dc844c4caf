/*
 * Shows the details of one driver-recruitment posting and the list under it, and handles calls,
 * chat, favourites, sharing, reporting and editing from that page. initData reads the posting id
 * and two flags from the arguments, and onResume or a type-1 RecruitChangeEvent runs loadingData.
 * loadingData fetches the posting into the shared field data and hands it to displayDetails.
 * displayDetails fills the views, records the view for analytics and in history, and calls
 * getRecommend to fill rvRecruitWant. That list holds similar postings through
 * recruitThreeAdapter, or, once showShareDialog switches fbutype to "new", a job-seeker list
 * through seekJobThreeAdapter built by initFbAdpter.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

import app.api.NetworkErrorCallback;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.melbelor.LoadingLayout;

import listener.ContactCallListener;
import lc.ContactCancelListener;

import app.core.CallHelper;
import app.core.ListUtils;
import app.core.RequestParams;
import app.core.StringUtils;

import app.dialog.ConfirmPopup;

import event.RecruitChangeEvent;
import events.RecruitDataEvent;

import app.recruit.filter.FilterDataHelper;

import io.rong.imkit.R;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listener.ConfirmDialogListener;
import listener.PermissionGrantedListener;

import app.log.Logger;

import nlwl.com.ui.activity.LoginVisitorActivity;
import nlwl.com.ui.activity.niuDev.activity.recruit.NewRecruitActivity;
import nlwl.com.ui.activity.niuDev.activity.recruit.adapter.RecruitDriverAdapter;
import nlwl.com.ui.activity.niuDev.activity.recruit.adapter.SeekJobDriverAdapter;
import nlwl.com.ui.args.RecruitDetailsArg;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.RecruitDetailsThreeModel;
import nlwl.com.ui.model.RecruitListThreeModel;
import nlwl.com.ui.model.SeekJobListThreeModel;
import nlwl.com.ui.model.TagModel;
import nlwl.com.ui.recruit.activity.AddUpdateThreeRecruitDriverActivity;
import nlwl.com.ui.recruit.activity.MyRecruitmentThreeActivity;
import nlwl.com.ui.recruit.activity.RecruitDetailsActivity;
import nlwl.com.ui.recruit.activity.RecruitReportActivity;
import nlwl.com.ui.recruit.adapter.RecruitImgDetailsAdapter;
import nlwl.com.ui.recruit.adapter.RecruitmentDetailsTagAdapter;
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
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.VirtualKeyUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;
import com.bumptech.glide.request.RequestOptions;
import org.greenrobot.eventbus.Subscribe;

/**
 * Most click handlers and the share flow read the loaded posting from data, so they return early
 * or show a toast while it is still null.
 */
public class RecruitDriverDetailsFragment extends  BaseRecruitFragment{

    @BindView(R.id.iv_location)
    public ImageView ivLocation;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.iv_number)
    public ImageView ivNumber;
    @BindView(R.id.tv_number)
    public TextView tvNumber;
    @BindView(R.id.iv_contact_head)
    public ImageView ivContactHead;
    @BindView(R.id.tv_contact_name)
    public TextView tvContactName;
    @BindView(R.id.tvFavorite)
    public TextView tvFavorite;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.rv_fuli)
    public RecyclerView rvFuli;
    @BindView(R.id.rv_img)
    public RecyclerView rvImg;
    @BindView(R.id.llCallPhone)
    public LinearLayout llCallPhone;
    @BindView(R.id.llConsult)
    public LinearLayout llConsult;
    @BindView(R.id.llCpIm)
    public LinearLayout llCpIm;
    @BindView(R.id.llShare)
    public LinearLayout llShare;
    @BindView(R.id.sv)
    public NestedScrollView sv;
    @BindView(R.id.iv_share)
    public TextView iv_share;
    @BindView(R.id.tv_share)
    public TextView tvShare;
    @BindView(R.id.ivBack)
    public ImageButton ibBack;

    /**
     * Welfare tags left after displayDetails drops every label whose checked flag is not 1; this
     * list backs the rvFuli grid.
     */
    public List<TagModel> fuLiModel;
    /**
     * Certificate labels filtered the same way as the welfare tags (checked == 1 kept);
     * displayDetails fills it but attaches no adapter for it.
     */
    public List<TagModel> quaModel;
    /**
     * One TagModel per truck type name, rebuilt by displayDetails; it stays at its previous value
     * when the posting has no truck types.
     */
    public List<TagModel> jingyanModel;

    /**
     * Image sent to the Moments and QQ share paths; recruitmentShare resets it to this same
     * default before each share sheet.
     */
    public String imgUrl = IP.IP_IMAGE + "/lanaer.png";
    /**
     * Share title and type line text; displayDetails replaces the default with the formatted
     * card-type plus truck-type text when the posting lists truck types.
     */
    public String carTitle="找货车司机";
    /**
     * Posting id: set from the arguments in initData and overwritten by recruitmentShare with the
     * loaded posting's id. It is used for the details request, history, recommendations, share
     * URLs and the report check.
     */
    public String id;
    /**
     * When true, initViews shows the edit bar and hides report, share and favourite controls; it
     * comes from KEY_TO_QUERY_SHOW_EDIT and defaults to false.
     */
    public boolean showBottomEdit;
    /**
     * Last posting passed to displayDetails; the rest of the class reads the separate field data,
     * which loadingData sets just before that call.
     */
    public RecruitListThreeModel.DataBean.ResultBean mData;

    /**
     * Argument keys written by newInstance and read back in initData; both sides must use the same
     * constant.
     */
    public static final String KEY_TO_QUERY_RECRUIT_ID = "_KEY_TO_QUERY_RECRUIT_ID_";
    public static final String KEY_TO_QUERY_SHOW_EDIT = "_KEY_TO_QUERY_SHOW_EDIT_";
    public static final String KEY_TO_QUERY_SHOW_SHARE = "_KEY_TO_QUERY_SHOW_SHARE_";
    @BindView(R.id.tv_recruit_safe_note_one)
    public TextView tvRecruitSafeNoteOne;
    @BindView(R.id.tv_recruit_safe_note_two)
    public TextView tvRecruitSafeNoteTwo;
    @BindView(R.id.tv_report)
    public TextView tvReport;
    @BindView(R.id.tv_describe)
    public TextView tvDescribe;
    @BindView(R.id.iv_start)
    public ImageView iv_start;
    @BindView(R.id.tvCatImg)
    public TextView tvCatImg;
    @BindView(R.id.llNavBar)
    public RelativeLayout llNavBar;
    @BindView(R.id.rvRecruitWant)
    public RecyclerView rvRecruitWant;
    @BindView(R.id.llLoading)
    public LoadingLayout llLoading;
    @BindView(R.id.rlContent)
    public RelativeLayout rlContent;
    @BindView(R.id.iv_collect)
    public ImageView iv_collect;
    @BindView(R.id.ll_collect)
    public LinearLayout ll_collect;
    @BindView(R.id.tv_favorite)
    public TextView tv_favorite;
    @BindView(R.id.tv_more)
    public LinearLayout tv_more;
    @BindView(R.id.ll_collect_more)
    public LinearLayout ll_collect_more;
    /**
     * Posting from the latest successful details response. It stays null until the first load
     * succeeds, and collect flips its collect status in place after a successful favourite
     * request.
     */
    public RecruitListThreeModel.DataBean.ResultBean data;
    /**
     * Adapter of similar postings, built in initAdapter and attached to rvRecruitWant in
     * initViews; getRecommend replaces its rows when fbutype is "old".
     */
    public RecruitDriverAdapter recruitThreeAdapter;
    /**
     * Adapter of job seekers, created only by initFbAdpter. getRecommend fills it when fbutype is
     * "new", and that path runs only after initFbAdpter has replaced rvRecruitWant's adapter.
     */
    public SeekJobDriverAdapter seekJobThreeAdapter;
    /**
     * One-shot flag from the arguments or a RecruitChangeEvent; displayDetails clears it after
     * switching the page into the "new" mode, so a later reload does not switch again.
     */
    public boolean showShareDialog;
    /**
     * Static, so the value from the latest newInstance call applies to every instance. For the
     * viewer's own posting, true shows the publish title and false shows the edit bar.
     */
    public static boolean misfabu=false;
    /**
     * Page label reported with Umeng ShareClick; displayDetails picks it by ownership and misfabu,
     * and the private showShareDialog sets its own label.
     */
    public String shareType="";
    /**
     * Bottom share sheet built by recruitmentShare; each button in btnlistener dismisses it first
     * when it exists.
     */
    public Dialog mCameraDialog;
    @BindView(R.id.ll_chat)
    public LinearLayout ll_chat;
    @BindView(R.id.llEdit)
    public LinearLayout llEdit;
    @BindView(R.id.llEditBottom)
    public LinearLayout llEditBottom;
    @BindView(R.id.fl_boot)
    public FrameLayout fl_boot;
    @BindView(R.id.ll_jb)
    public LinearLayout ll_jb;
    @BindView(R.id.ll_hint)
    public LinearLayout ll_hint;
    public  static RecruitDetailsActivity ac;
    /**
     * "old" loads similar postings and lets onResume reload the page; "new" loads the job-seeker
     * list, and onResume then leaves the page as it is.
     */
    public String fbutype="old";
    /**
     * Guard that keeps a second favourite request from starting while one is still running;
     * collect sets it and both callbacks clear it.
     */
    public boolean collectBool = false;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.ll_more)
    public LinearLayout ll_more;


    /**
     * Puts the id and both flags into the argument Bundle, so they survive fragment recreation.
     * The activity and misfabu go into static fields instead, so they are not restored from the
     * arguments.
     */
    public static RecruitDriverDetailsFragment newInstance(String id, boolean showEdit,boolean showShareDialog,RecruitDetailsActivity ac,boolean misfabu) {
        Bundle args = new Bundle();
        RecruitDriverDetailsFragment.ac=ac;
        args.putString(KEY_TO_QUERY_RECRUIT_ID, id);
        args.putBoolean(KEY_TO_QUERY_SHOW_EDIT, showEdit);
        args.putBoolean(KEY_TO_QUERY_SHOW_SHARE, showShareDialog);
        RecruitDriverDetailsFragment fragment = new RecruitDriverDetailsFragment();
        fragment.setArguments(args);
        RecruitDriverDetailsFragment.misfabu=misfabu;
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_recruit_driver_details;
    }

    /**
     * Builds the similar-postings adapter with the stored recruit history so it can tell read rows
     * apart, and wires row clicks and the call button.
     */
    @Override
    public void initAdapter() {
        recruitThreeAdapter = new RecruitDriverAdapter(HistoryUtils.readHistory(getThis(), "_KEY_TO_QUERY_RECRUIT_HISTORY_"));
        recruitThreeAdapter.setOnItemClickListener((adapter, view, position) -> {

            // With no http key the user is sent to the visitor login screen instead of the details
            // page.
            if (TextUtils.isEmpty(getHttpKey())) {
                startActivity(new Intent(getActivity(), LoginVisitorActivity.class));
                return;
            }
            // getItem can give null (for example for a stale position), so the click is dropped
            // then.
            final RecruitListThreeModel.DataBean.ResultBean item = recruitThreeAdapter.getItem(position);
            if (item == null) {
                return;
            }
            // Marks the row read in the adapter before opening it, so it shows as read when the
            // user returns.
            recruitThreeAdapter.changeReadState(item.getId(), position);
            // Collects every loaded id in list order so the next details page can page through
            // them. For rows A, B, C with C clicked, tags is [A, B, C] and count is 2.
            List<String> tags = new ArrayList<>(adapter.getItemCount());
            for (RecruitListThreeModel.DataBean.ResultBean datum : recruitThreeAdapter.getData()) {
                tags.add(datum.getId());
            }
            RecruitDetailsArg arg = new RecruitDetailsArg();
            arg.setTitle(item.getId());
            arg.setTags(tags);
            arg.setCount(position);
            // Recruit type 1 marks these rows as recruitment postings; the job-seeker list in
            // initFbAdpter uses 3.
            arg.setRecruitType(1);
            RecruitDetailsActivity.startFromFragment(getThis(), arg);
            porint1(item,"JobClick");
        });
        // Only the ll_call_phone child reports child clicks; without this registration the child
        // listener below would not fire.
        recruitThreeAdapter.addChildClickViewIds(R.id.ll_call_phone);
        recruitThreeAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            RecruitListThreeModel.DataBean.ResultBean item = recruitThreeAdapter.getItem(position);

            // Records the contact click before the dialog opens, whichever choice the user makes.
            porint1(item,"JobContactClick");
            // In this dialog No() starts a private chat and Yes() places a phone call.
            DialogHintUtils.showAlertLxt(getContext(), new ConfirmDialogListener() {
                @Override
                public void No() {

                    // Reads the row again by position when the user chooses, rather than using the
                    // item captured when the dialog opened.
                    RecruitListThreeModel.DataBean.ResultBean current = recruitThreeAdapter.getItem(position);
                    // Offline, the page's loading layout is also switched to its error view, which
                    // offers a retry of loadingData.
                    if (!NetUtils.isConnected(getActivity())) {
                        ToastUtilsHelper.showLongCenter("网络不可用");
                        onLoadFail();
                        return;
                    }

                    // Fetches fresh details for the row so the chat card carries the server's
                    // current data and the owner's user id.
                    RequestParams params = new RequestParams(IP.RECRUIT_THREE_DETAILS);
                    params.put("key", getHttpKey());
                    params.put("id", current.getId());
                    postHttpBuilder()
                            .url(params.getUrl())
                            .params(params.getParams())
                            .build()
                            .execute(new NetworkErrorCallback<RecruitDetailsThreeModel>() {
                                @Override
                                public void onFailed(Call call, Exception e, int id) {
                                    onLoadFail();
                                    UmengTrackUtils.JobContactClickResult(getContext(),"私信","详情页",0,"网络错误");
                                }

                                @Override
                                public void onResponse(final RecruitDetailsThreeModel response, int id) {
                                    // A response counts as success only with code 0 and non-null
                                    // data; any other code reports the server message as a failed
                                    // chat attempt.
                                    if (response.getCode() == 0&&response.getData()!=null) {
                                        UmengTrackUtils.JobContactClickResult(getContext(),"私信","详情页",1,"");
                                        Bundle bundle = new Bundle();
                                        // The posting is serialised with imType "RECRUIT_DRIVER"
                                        // and sent as a "KXKD:RecruitmentMessage" payload, with
                                        // its id as "expand", so the conversation screen can show
                                        // it as a card.
                                        response.getData().setImType("RECRUIT_DRIVER");
                                        bundle.putString("type", "KXKD:RecruitmentMessage");
                                        bundle.putString("data", new Gson().toJson(response.getData()));
                                        bundle.putString("expand", response.getData().getId());

                                        // Opens a private Rong conversation with the posting
                                        // owner's user id as the target.
                                        RouteUtils.routeToConversationActivity(getActivity(), Conversation.ConversationType.PRIVATE, response.getData().getUserId(), bundle);
                                        porint1(current,"JobChatClick");
                                    }else {
                                        UmengTrackUtils.JobContactClickResult(getContext(),"私信","详情页",0,response.getMsg());
                                    }
                                }
                            });

                }

                // Uses the item captured at click time; a null row skips the call.
                @Override
                public void Yes() {
                    if (item!= null){
                        // Call type "7" is used for recruitment postings here and in
                        // onViewClicked; the job-seeker list uses "8". The two listeners report a
                        // placed call as success and a cancelled one with the reason text.
                        CallHelper.CallBuilder builder = new CallHelper.CallBuilder(getActivity());
                        builder.setToUserId(item.getUserId());
                        builder.setOrderId(item.getContacts());
                        builder.setPhone1(item.getMobile());
                        builder.setCallType("7");
                        builder.setServiceType("招聘/找司机");
                        builder.setCallerUserId(item.getId());
                        builder.setCallListener(new ContactCallListener() {
                            @Override
                            public void callPhone() {
                                UmengTrackUtils.JobContactClickResult(getContext(),"电话","详情页",1,"");
                            }
                        });
                        builder.setCallback(new ContactCancelListener() {
                            @Override
                            public void canclPhone() {
                                UmengTrackUtils.JobContactClickResult(getContext(),"电话","详情页",0,"取消");
                            }
                        });
                        // The builder settings take effect only through build2().call(...), which
                        // receives the posting id.
                        builder.build2().call(item.getId());
                        BuriedPointUtils.clickBuriedPoint(getContext(),"Inter_Job_Detail","RecruitDetail_Telephone_Click","click");
                    }

                }
            });
        }));
    }

    /**
     * Expects recruitThreeAdapter to be built already, otherwise rvRecruitWant gets no adapter.
     */
    @Override
    public void initViews() {
        // Looks fl_boot up again in room, the root view held by the base class.
        fl_boot=room.findViewById(R.id.fl_boot);
        // The edit bar and the report, share and favourite controls are set as opposites.
        // INVISIBLE keeps their layout space while they are hidden; displayDetails later adjusts
        // some of them by ownership.
        llEditBottom.setVisibility(showBottomEdit ? View.VISIBLE : View.GONE);
        tvReport.setVisibility(showBottomEdit ? View.INVISIBLE : View.VISIBLE);
        ll_jb.setVisibility(showBottomEdit?View.INVISIBLE:View.VISIBLE);
        tvShare.setVisibility(showBottomEdit ? View.INVISIBLE : View.VISIBLE);
        tvFavorite.setVisibility(showBottomEdit ? View.INVISIBLE : View.VISIBLE);
        rvRecruitWant.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRecruitWant.setAdapter(recruitThreeAdapter);
        tvRecruitSafeNoteOne.setText(R.string.recruit_detail_safe_note_one);
        tvRecruitSafeNoteTwo.setText(R.string.recruit_detail_safe_note_two);
        // Makes the content area accept long presses.
        rlContent.setLongClickable(true);


    }

    /**
     * Runs on the main thread because it reloads and redraws views. Events of other types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataChange(RecruitChangeEvent event) {
        // The event's share flag is copied first so that displayDetails sees it during the reload
        // that follows.
        if (event.getType() == 1) {
            showShareDialog = event.isShowShareDialog();
            loadingData();
        }
    }

    /**
     * Tells the base class to register this fragment with EventBus, which onDataChange needs.
     */
    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * Reads the arguments written by newInstance; both flags default to false when a key is
     * missing.
     */
    @Override
    public void initData() {
        id = getArguments().getString(KEY_TO_QUERY_RECRUIT_ID);
        showBottomEdit = getArguments().getBoolean(KEY_TO_QUERY_SHOW_EDIT, false);
        showShareDialog = getArguments().getBoolean(KEY_TO_QUERY_SHOW_SHARE, false);

    }

    /**
     * Sends a type-1 Umeng event for the loaded posting on a new thread. "JobDetail" sends
     * JobDetail, "JobCollectClick" sends JobCollectClick, and any other value sends nothing.
     */
    private void point(String type){
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Joins truck type names with commas, no leading comma: ["A","B","C"] gives
                // "A,B,C". A null list leaves it empty.
                String truckType = "";
                if (data.getTruckTypeNames()!=null){
                    for (int i = 0; i < data.getTruckTypeNames().size(); i++) {
                        if (TextUtils.isEmpty(truckType)) {
                            truckType = data.getTruckTypeNames().get(i);
                        } else {
                            truckType = truckType + "," + data.getTruckTypeNames().get(i);
                        }
                    }
                }
                // Keeps only welfare labels whose checked flag is 1. If labels X(1), Y(0), Z(1)
                // are present, the result is "X,Z".
                String welfareLabels = "";
                if (data.getWelfareLabels()!=null){
                    for (int i = 0; i < data.getWelfareLabels().size(); i++) {
                        if (data.getWelfareLabels().get(i).getChecked()==1){
                            if (TextUtils.isEmpty(welfareLabels)) {
                                welfareLabels = data.getWelfareLabels().get(i).getName();
                            } else {
                                welfareLabels = welfareLabels + "," + data.getWelfareLabels().get(i).getName();
                            }
                        }
                    }
                }
                // Maps years of experience to a bucket: 0 gives "", 3 to 5 gives "3-5年", more than
                // 5 gives "5年以上", and any other value (1, 2 or negative) gives "3年内". For example
                // 4 gives "3-5年" and 2 gives "3年内".
                String jingyan = "";
                if (data.getWorkExperience()==0){
                    jingyan = "";
                }else if (data.getWorkExperience()>=3){
                    if (data.getWorkExperience()>2&&data.getWorkExperience()<=5){
                        jingyan = "3-5年";
                    }else if (data.getWorkExperience()>5){
                        jingyan = "5年以上";
                    }
                }else {
                    jingyan = "3年内";
                }
                // isImport is parsed with Integer.valueOf and a null value maps to 0; the recruit
                // type argument is 1 here.
                if (type.equals("JobDetail")){
                    UmengTrackUtils.JobDetail(getContext(),data.getId(),1,data.getType()+"",data.getIsImport()!=null?Integer.valueOf(data.getIsImport()):0,data.getSalary(),jingyan,data.getProvinceName(),data.getCityName(),data.getDriveCardTypeName(),truckType,welfareLabels);

                }else if (type.equals("JobCollectClick")){
                    UmengTrackUtils.JobCollectClick(getContext(),data.getId(),1,data.getType()+"",data.getIsImport()!=null?Integer.valueOf(data.getIsImport()):0,data.getSalary(),jingyan,data.getProvinceName(),data.getCityName(),data.getDriveCardTypeName(),truckType,welfareLabels);
                }
                    }
        }).start();
    }

    /**
     * Same analytics as point, but for a job-seeker row passed in. It uses type 2, sends no
     * welfare labels, and handles "JobClick", "JobChatClick" and "JobContactClick".
     */
    final void porint(SeekJobListThreeModel.DataBean.ResultBean data,String type){
        new Thread(new Runnable() {
            @Override
            public void run() {

                String truckType = "";
                if (data.getTruckTypeNames()!=null){
                    for (int i = 0; i < data.getTruckTypeNames().size(); i++) {
                        if (TextUtils.isEmpty(truckType)) {
                            truckType = data.getTruckTypeNames().get(i);
                        } else {
                            truckType = truckType + "," + data.getTruckTypeNames().get(i);
                        }
                    }
                }

                // Same experience buckets as in point: 0 gives "", 3–5 "3-5年", above 5 "5年以上",
                // anything else "3年内".
                String jingyan = "";
                if (data.getWorkExperience()==0){
                    jingyan = "";
                }else if (data.getWorkExperience()>=3){
                    if (data.getWorkExperience()>2&&data.getWorkExperience()<=5){
                        jingyan = "3-5年";
                    }else if (data.getWorkExperience()>5){
                        jingyan = "5年以上";
                    }
                }else {
                    jingyan = "3年内";
                }

                // The JobClick call carries "推荐页" as its last argument and JobContactClick carries
                // "详情页页"; JobChatClick has no such argument.
                if (type.equals("JobClick")){
                    UmengTrackUtils.JobClick(getActivity(),data.getId(),2,data.getType()+"",data.getIsImport()!=null?Integer.valueOf(data.getIsImport()):0,data.getSalary(),jingyan,data.getProvinceName(),data.getCityName(),data.getDriveCardTypeName(),truckType,"","推荐页");
                }else if (type.equals("JobChatClick")){
                    UmengTrackUtils.JobChatClick(getContext(),data.getId(),2,data.getType()+"",data.getIsImport()!=null?Integer.valueOf(data.getIsImport()):0,data.getSalary(),jingyan,data.getProvinceName(),data.getCityName(),data.getDriveCardTypeName(),truckType,"");
                }else if (type.equals("JobContactClick")){
                    UmengTrackUtils.JobContactClick(getActivity(),data.getId(),2,data.getType()+"",data.getIsImport()!=null?Integer.valueOf(data.getIsImport()):0,data.getSalary(),jingyan,data.getProvinceName(),data.getCityName(),data.getDriveCardTypeName(),truckType,"","详情页页");
                }
                    }
        }).start();
    }

    /**
     * Analytics for a similar-posting row passed in. It uses type 1, includes checked welfare
     * labels, and is called from the recruit list's click handlers.
     */
    final void porint1(RecruitListThreeModel.DataBean.ResultBean data,String type){
        new Thread(new Runnable() {
            @Override
            public void run() {

                String truckType = "";
                if (data.getTruckTypeNames()!=null){
                    for (int i = 0; i < data.getTruckTypeNames().size(); i++) {
                        if (TextUtils.isEmpty(truckType)) {
                            truckType = data.getTruckTypeNames().get(i);
                        } else {
                            truckType = truckType + "," + data.getTruckTypeNames().get(i);
                        }
                    }
                }
                String welfareLabels = "";
                if (data.getWelfareLabels()!=null){
                    for (int i = 0; i < data.getWelfareLabels().size(); i++) {
                        if (data.getWelfareLabels().get(i).getChecked()==1){
                            if (TextUtils.isEmpty(welfareLabels)) {
                                welfareLabels = data.getWelfareLabels().get(i).getName();
                            } else {
                                welfareLabels = welfareLabels + "," + data.getWelfareLabels().get(i).getName();
                            }
                        }
                    }
                }
                // Same experience buckets as point, so that the detail and list events report the
                // same labels.
                String jingyan = "";
                if (data.getWorkExperience()==0){
                    jingyan = "";
                }else if (data.getWorkExperience()>=3){
                    if (data.getWorkExperience()>2&&data.getWorkExperience()<=5){
                        jingyan = "3-5年";
                    }else if (data.getWorkExperience()>5){
                        jingyan = "5年以上";
                    }
                }else {
                    jingyan = "3年内";
                }
                // The type string picks one Umeng call: "JobChatClick", "JobContactClick" or
                // "JobClick". Any other string sends nothing.
                if (type.equals("JobChatClick")){
                    UmengTrackUtils.JobChatClick(getActivity(),data.getId(),1,data.getType()+"",data.getIsImport()!=null?Integer.valueOf(data.getIsImport()):0,data.getSalary(),jingyan,data.getProvinceName(),data.getCityName(),data.getDriveCardTypeName(),truckType,welfareLabels);
                }else if (type.equals("JobContactClick")){
                    UmengTrackUtils.JobContactClick(getActivity(),data.getId(),1,data.getType()+"",data.getIsImport()!=null?Integer.valueOf(data.getIsImport()):0,data.getSalary(),jingyan,data.getProvinceName(),data.getCityName(),data.getDriveCardTypeName(),truckType,welfareLabels,"详情页");
                }else if (type.equals("JobClick")){
                    UmengTrackUtils.JobClick(getActivity(),data.getId(),1,data.getType()+"",data.getIsImport()!=null?Integer.valueOf(data.getIsImport()):0,data.getSalary(),jingyan,data.getProvinceName(),data.getCityName(),data.getDriveCardTypeName(),truckType,welfareLabels,"推荐页");
                }
            }
        }).start();
    }

    /**
     * Builds and shows the bottom share sheet; the four buttons route to btnlistener.
     */
    private void recruitmentShare() {
        // Returns before loading has finished, because the share URLs need the posting id.
        if (data == null) return;
        // Points id at the loaded posting so the share URLs in btnlistener use it.
        id = data.getId();
        imgUrl = IP.IP_IMAGE + "/lanaer.png";
        // Creates a new dialog on each call and replaces mCameraDialog, which btnlistener
        // dismisses.
        mCameraDialog = new Dialog(getActivity(), R.style.BottomDialogStyle);
        LinearLayout root = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.dialog_hint_2, null);
        //初始化视图
        root.findViewById(R.id.btn_cancel).setOnClickListener(btnlistener);
        root.findViewById(R.id.btnWechat).setOnClickListener(btnlistener);
        root.findViewById(R.id.btnQQ).setOnClickListener(btnlistener);
        root.findViewById(R.id.btnWxCircle).setOnClickListener(btnlistener);
        mCameraDialog.setContentView(root);
        mCameraDialog.setCanceledOnTouchOutside(true);  //点击外部可消失
        Window dialogWindow = mCameraDialog.getWindow();  //获取窗口
        // Anchors the sheet to the bottom with the BottomShowAnimation style.
        dialogWindow.setGravity(Gravity.BOTTOM);   // 屏幕底部
        dialogWindow.setWindowAnimations(R.style.BottomShowAnimation);
        // The sheet is full screen width and 185dp tall. When a navigation bar is showing, its
        // height is added, so the buttons stay above it; for example a 144px bar adds 144px to the
        // 185dp.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -100;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        if (VirtualKeyUtils.isNavigationBarShow(getActivity())){
            lp.height = DensityUtil.dip2px(getActivity(),185)+ VirtualKeyUtils.getNavigationBarHeight(getActivity());
        }else {
            lp.height = DensityUtil.dip2px(getActivity(),185);
        }
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }

    /**
     * Handles the sheet's buttons, and each one dismisses the sheet first. WeChat goes through
     * ShareUtils with its own image path, Moments and QQ go through showShare with imgUrl, and all
     * three use ip_server + "job/share/detail?id=" + id. Only the WeChat and Moments branches
     * report ShareClick.
     */
    public View.OnClickListener btnlistener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnWechat:
                    if (mCameraDialog!=null)
                        mCameraDialog.dismiss();
                    // On completion the WeChat share is reported to the server through
                    // shareSuccess; cancel and error only show toasts.
                    ShareUtils.showShare(getContext(), Wechat.NAME, carTitle, null, "/applets_share_recruit.png", IP.ip_server + "job/share/detail?id=" + id, "91",id, new ShareUtils.ShowResult() {
                        @Override
                        public void onComplete() {
                            shareSuccess();
                        }

                        @Override
                        public void onCancel() {
                            ToastUtilsHelper.showLongCenter("取消分享");
                        }

                        @Override
                        public void onError() {
                            ToastUtilsHelper.showLongCenter("分享失败");
                        }
                    });
                    // Channel "1", "2" and "3" mark WeChat, Moments and QQ in the same
                    // buried-point event.
                    BuriedPointUtils.clickBuriedPoint(getContext(), "Inter_Job", "RecruitDetail_Share_Click", "click", "Channel", "1");
                    UmengTrackUtils.ShareClick(getActivity(),shareType,0,"微信");
                    break;
                case R.id.btnWxCircle:
                    if (mCameraDialog!=null)
                        mCameraDialog.dismiss();
                    BuriedPointUtils.clickBuriedPoint(getContext(), "Inter_Job", "RecruitDetail_Share_Click", "click", "Channel", "2");
                    showShare(WechatMoments.NAME, carTitle, imgUrl, IP.ip_server + "job/share/detail?id=" + id);
                    UmengTrackUtils.ShareClick(getActivity(),shareType,0,"朋友圈");
                    break;
                case R.id.btnQQ:
                    if (mCameraDialog!=null)
                        mCameraDialog.dismiss();
                    BuriedPointUtils.clickBuriedPoint(getContext(), "Inter_Job", "RecruitDetail_Share_Click", "click", "Channel", "3");
                    showShare(QQ.NAME, carTitle, imgUrl, IP.ip_server + "job/share/detail?id=" + id);
                    break;
                case R.id.btn_cancel:
                    if (mCameraDialog!=null)
                        mCameraDialog.dismiss();
                    break;
            }
        }
    };

    /**
     * Fills the page from a loaded posting. It records the view, adapts the controls to whether
     * the viewer owns the posting, and starts the recommendation request.
     */
    private void displayDetails(RecruitListThreeModel.DataBean.ResultBean data) {
        mData=data;
        point("JobDetail");

        // Ownership is decided by comparing the stored "userId" preference with the posting's user
        // id.
        if (SharedPreferencesUtils.getInstances(getContext()).getString("userId").equals(data.getUserId())){

            // For the owner, misfabu picks between the edit bar with the personal page label and
            // the publish title with the publish-success label. Either way the favourite and more
            // controls are hidden.
            if (!misfabu){
                llEditBottom.setVisibility(View.VISIBLE);
                fl_boot.setVisibility(View.VISIBLE);
                shareType="个人招聘求职详情页";
            }else {
                tv_title.setText("发布详情");
                shareType="招聘求职发布成功页";
            }

            ll_collect.setVisibility(View.INVISIBLE);
            tv_more.setVisibility(View.INVISIBLE);
        }else {
            // For other users the bottom area is hidden and the plain details label is used for
            // sharing.
            fl_boot.setVisibility(View.GONE);
            shareType="招聘求职详情页";
        }
        //插入数据
        HistoryUtils.insertHistory(getThis(), "_KEY_TO_QUERY_RECRUIT_HISTORY_", id);
        // Stops before view work when the bound views are gone, such as when a response arrives
        // after the view was unbound.
        if (tvReport == null) return;
        // The first load with the share flag set switches to "new" mode: it clears the flag, shows
        // ll_more, hides the hint and swaps rvRecruitWant to the job-seeker adapter before
        // getRecommend runs.
        if (showShareDialog) {
            showShareDialog = false;
            fbutype="new";
            ll_more.setVisibility(View.VISIBLE);
            ll_hint.setVisibility(View.GONE);
            initFbAdpter();

        }else {
            ll_more.setVisibility(View.GONE);
            ll_hint.setVisibility(View.VISIBLE);
        }
        // A second ownership check using TextUtils.equals hides reporting on the viewer's own
        // posting.
        boolean disable = TextUtils.equals(data.getUserId(), SharedPreferencesUtils.getInstances(getActivity()).getString("userId"));
        tvReport.setVisibility(disable ? View.INVISIBLE : View.VISIBLE);
        ll_jb.setVisibility(disable ? View.INVISIBLE : View.VISIBLE);
        // Passes the current fbutype, so the mode chosen just above decides which list request
        // runs.
        getRecommend(data,fbutype);
        Logger.logError(TAG + "displayDetails#" + data);
        // Joins truck types with commas into carTitle, which is also the share title. Card type
        // "A2" with trucks ["X","Y"] passes "A2X,Y" into the recruit_driver_car_title format.
        if (ListUtils.isNotEmpty(data.getTruckTypeNames())) {
            String __temp = "";
            for (String item : data.getTruckTypeNames()) {
                if (TextUtils.isEmpty(__temp)) {
                    __temp = item;
                    continue;
                }
                __temp += ("," + item);

            }
            carTitle=getString(R.string.recruit_driver_car_title, data.getDriveCardTypeName() + __temp);
            tvType.setText(carTitle);
        } else {
            tvType.setText("找司机");
        }
        // Salary is turned into display text by FilterDataHelper, and province, city and county
        // are joined into one address line.
        tvPrice.setText(FilterDataHelper.formatLabelTitle(data.getSalary()));
        tvAddress.setText(FilterDataHelper.joinParts(data.getProvinceName(), data.getCityName(), data.getCountyName()));
        tvNumber.setText(data.getNumber() + "人");
        // Round avatar with the moren2 placeholder and error image; with no head image the request
        // is skipped and the view keeps its current image.
        RequestOptions requestOptions = RequestOptions.circleCropTransform().placeholder(R.drawable.moren2).error(R.drawable.moren2);
        if (!TextUtils.isEmpty(data.getHeadImg())) {
            Glide.with(getActivity()).load(IP.IP_IMAGE + data.getHeadImg()).apply(requestOptions).into(ivContactHead);
        }
        tvContactName.setText(getString(R.string.recruit_detail_contact_name, data.getContacts()));

        // The favourite controls follow the server's collect status: 1 means collected.
        refreshFavoriteState(data.getCollectStatus() == 1);
        tvDate.setText(TimeUtils.getDateToText(data.getCreatedTime() + ""));
        // Null welfare labels become an empty list so the loop below and the adapter can handle
        // them.
        fuLiModel = data.getWelfareLabels() != null ? data.getWelfareLabels() : new ArrayList<>();
        // Walks backwards so each removal shifts only items already checked. A forward loop would
        // skip the item after each one removed.
        for (int i = fuLiModel.size() - 1; i >= 0; i--) {

            if (fuLiModel.get(i).getChecked() != 1) fuLiModel.remove(i);
        }
        // Welfare tags are laid out four per row.
        RecruitmentDetailsTagAdapter FlAdapter = new RecruitmentDetailsTagAdapter(fuLiModel);
        GridLayoutManager Flmanager = new GridLayoutManager(getActivity(), 4);
        rvFuli.setLayoutManager(Flmanager);
        rvFuli.setAdapter(FlAdapter);
        // Certificate labels are filtered with the same backward loop and rule as the welfare
        // labels.
        quaModel = data.getCertificateLabels() != null ? data.getCertificateLabels() : new ArrayList<>();
        for (int i = quaModel.size() - 1; i >= 0; i--) {
            if (quaModel.get(i).getChecked() != 1) quaModel.remove(i);
        }
        // Builds one tag per truck type name, each with "0" and 1 as its other values.
        if (data.getTruckTypeNames()!=null&&data.getTruckTypeNames().size()>0){
            jingyanModel=new ArrayList<>();
            for (int i = 0; i < data.getTruckTypeNames().size(); i++) {
                jingyanModel.add(new TagModel(data.getTruckTypeNames().get(i),"0",1));
            }
        }

        // The description is hidden when the remark is empty.
        tvDescribe.setText(data.getRemark());
        tvDescribe.setVisibility(TextUtils.isEmpty(data.getRemark()) ? View.GONE : View.VISIBLE);
        // Truck photos are listed vertically; RecruitImgDetailsAdapter receives getTruckPhotos()
        // as returned.
        RecruitImgDetailsAdapter FrAdapter = new RecruitImgDetailsAdapter(data.getTruckPhotos(), getActivity());
        LinearLayoutManager Frmanager = new LinearLayoutManager(getActivity());
        rvImg.setLayoutManager(Frmanager);
        rvImg.setAdapter(FrAdapter);

        // Chat is offered only when the "imSwitch" preference is on and the posting is not banned.
        // Otherwise the call button takes the centred background and the consult button is hidden.
        if (SharedPreferencesUtils.getInstances(getContext()).getBoolean("imSwitch")){
            if (data.isBanned()){
                llCallPhone.setBackgroundResource(R.drawable.im_center_bg);
                llConsult.setVisibility(View.GONE);
            }else {
                llCallPhone.setBackgroundResource(R.drawable.im_left_bg);
                llConsult.setVisibility(View.VISIBLE);
            }

        }else {
            llCallPhone.setBackgroundResource(R.drawable.im_center_bg);
            llConsult.setVisibility(View.GONE);
        }
        // The viewer cannot chat with or favourite their own posting, so both controls are hidden
        // for the owner.
        if (SharedPreferencesUtils.getInstances(getContext()).getString("userId").equals(data.getUserId())){

            ll_chat.setVisibility(View.INVISIBLE);
            ll_collect.setVisibility(View.INVISIBLE);

        }else {
            ll_chat.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the list under the details. In "old" mode it asks for postings near this one and fills
     * recruitThreeAdapter; in "new" mode it asks for the first ten matching job seekers and fills
     * seekJobThreeAdapter.
     */
    private void getRecommend(RecruitListThreeModel.DataBean.ResultBean data,String fbutype){
        if (fbutype.equals("old")){
            if (data == null) return;

            // The request uses the posting's province, city, county and type together with this
            // posting's id as jobId.
            RequestParams params = new RequestParams(IP.RECRUIT_THREE_DETAILS_RECOMMEND);
            params.put("cityId", data.getCityId());
            params.put("jobId", id);
            params.put("key", getHttpKey());
            params.put("provinceId", data.getProvinceId());
            params.put("type", data.getType() + "");
            // A missing county id is passed through StringUtils.nullToEmpty before it is sent.
            params.put("countyId", StringUtils.nullToEmpty(data.getCountyId()));
            postHttpBuilder()
                    .url(params.getUrl())
                    .params(params.getParams())
                    .build()
                    .execute(new NetworkErrorCallback<RecruitListThreeModel>() {
                        @Override
                        public void onResponse(RecruitListThreeModel response, int id) {
                            // setNewInstance replaces all rows. The outer field is qualified
                            // because the method parameter has the same name.
                            if (response.getCode() == 0 && response.getData() != null) {
                                recruitThreeAdapter.setNewInstance(response.getData().getResult());
                                recruitThreeAdapter.setFb(RecruitDriverDetailsFragment.this.fbutype);
                            } else if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                // The "无权限访问!" message sends the user out through
                                // DataError.exitApp; other messages are shown as toasts when they
                                // are not empty.
                                DataError.exitApp(getActivity());
                            } else {
                                if (!TextUtils.isEmpty(response.getMsg())) {
                                    ToastUtilsHelper.showLongCenter("" + response.getMsg());
                                }
                            }
                        }
                    });
        }else {

        // Fixed request: page 1 with 10 items, authenticated only by the http key.
        OkHttpResUtils.post().url(IP.INVITE_MATCHINGINFOLIST).addParams("key", getHttpKey()).addParams("pageId", "1"
        ).addParams("pageSize", "10")
                .build().execute(new ResultResCallBack<SeekJobListThreeModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(SeekJobListThreeModel response, int id) {
                if (response.getCode() == 0 && response.getData() != null) {
                    seekJobThreeAdapter.setNewInstance(response.getData().getResult());
                    seekJobThreeAdapter.setFb(RecruitDriverDetailsFragment.this.fbutype);
                   // ll_more is hidden when the server reports a count below 1 and shown
                   // otherwise.
                   if (response.getData().getCount()<1){
                        ll_more.setVisibility(View.GONE);
                    }else {
                       ll_more.setVisibility(View.VISIBLE);
                   }

                } else if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(getActivity());
                } else {
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        ToastUtilsHelper.showLongCenter("" + response.getMsg());
                    }
                }
            }
        });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reloads on each resume while fbutype is "old", so edits and favourites made on other screens
     * are shown. In "new" mode the page keeps its current data.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (fbutype.equals("old")){
            loadingData();
        }
    }

    /**
     * Ids that share a case share the behaviour: two start chat, two open the report check, three
     * toggle the favourite, four open the share sheet.
     */
    @OnClick({R.id.ivBack, R.id.llShare, R.id.iv_share, R.id.tv_share, R.id.iv_ewm, R.id.llCallPhone, R.id.llConsult,
            R.id.ll_chat, R.id.iv_collect, R.id.tv_favorite, R.id.ll_collect, R.id.iv_zjzphb, R.id.llEdit,
            R.id.tv_report, R.id.ll_jb, R.id.ib_get_contact_msg, R.id.iv_newjob})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                getActivity().finish();
                break;
            // Places a call with type "7" for the loaded posting. The call listener is left empty,
            // so nothing extra is reported on a successful call here.
            case R.id.llCallPhone:
                if (data == null)
                    return;
                CallHelper.CallBuilder builder = new CallHelper.CallBuilder(getActivity());
                builder.setToUserId(data.getUserId());
                builder.setOrderId(data.getContacts());
                builder.setPhone1(data.getMobile());
                builder.setCallType("7");
                builder.setServiceType("招聘/找司机");
                builder.setCallListener(new ContactCallListener() {
                    @Override
                    public void callPhone() {

                    }
                });
                builder.setCallerUserId(data.getId());
                builder.build2().call(data.getId());
                BuriedPointUtils.clickBuriedPoint(getContext(), "Inter_Job", "RecruitDetail_Telephone_Click", "click", "Call", "1");
                break;
            // Both chat entries open the conversation through im and log a type-2 JobChatClick
            // through prin.
            case R.id.llConsult:
            case R.id.ll_chat:
                if (data == null) return;
                im();
                prin("JobChatClick");
                break;
            // Opens the report screen only after the server allows it; see checkReportAuth.
            case R.id.tv_report:
            case R.id.ll_jb:
                checkReportAuth(); // 检查权限
                break;
            case R.id.iv_collect:
            case R.id.tv_favorite:
            case R.id.ll_collect:
                if (data!=null){
                    // The local id is the loaded posting's id and shadows the field of the same
                    // name.
                    String id = data.getId();
                    collect(id);
                    point("JobCollectClick");
                }

                break;
            case R.id.llShare:
            case R.id.iv_share:
            case R.id.tv_share:
            case R.id.iv_ewm:
                // All four share entries open the same bottom sheet once data has loaded.
                if (data == null) return;
                recruitmentShare();
                break;
            // The posting is posted as a sticky RecruitDataEvent, so the editor can receive it
            // when it subscribes after launch.
            case R.id.llEdit:
                if (data == null) {
                    ToastUtilsHelper.showShortCenter("请稍后再试");
                    return;
                }
                EventBus.getDefault().postSticky(new RecruitDataEvent(data));
                AddUpdateThreeRecruitDriverActivity.launch(getActivity());
                break;
            // Opens the user's own recruitment list with "postion" set to "2" and closes the more
            // menu.
            case R.id.iv_zjzphb:
                startActivity(new Intent(getContext(), MyRecruitmentThreeActivity.class).putExtra("postion", "2"));
                ll_collect_more.setVisibility(View.GONE);
                break;
            case R.id.ib_get_contact_msg:
                // Opens NewRecruitActivity with typefrom 1 and postion 0.
                getActivity().startActivity(new Intent(getContext(), NewRecruitActivity.class).putExtra("typefrom", 1).putExtra("postion", 0));
                break;
            // Toggles the more menu that iv_zjzphb closes.
            case R.id.iv_newjob:
                if (ll_collect_more.getVisibility()==View.VISIBLE){
                    ll_collect_more.setVisibility(View.GONE);
                }else {
                    ll_collect_more.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Like point, but sends type 2 with an empty welfare-label argument. It reads the field data
     * on a new thread and is called from the chat clicks.
     */
    private void prin(String type){
        new Thread(new Runnable() {
            @Override
            public void run() {


                // Truck types are joined as in point, for example ["A","B"] becomes "A,B".
                String truckType = "";
                if (data.getTruckTypeNames()!=null){
                    for (int i = 0; i < data.getTruckTypeNames().size(); i++) {
                        if (TextUtils.isEmpty(truckType)) {
                            truckType = data.getTruckTypeNames().get(i);
                        } else {
                            truckType = truckType + "," + data.getTruckTypeNames().get(i);
                        }
                    }
                }
                String jingyan = "";
                if (data.getWorkExperience()==0){
                    jingyan = "";
                }else if (data.getWorkExperience()>=3){
                    if (data.getWorkExperience()>2&&data.getWorkExperience()<=5){
                        jingyan = "3-5年";
                    }else if (data.getWorkExperience()>5){
                        jingyan = "5年以上";
                    }
                }else {
                    jingyan = "3年内";
                }
                // The last argument differs between the JobClick and JobContactClick calls: "推荐页"
                // and "详情页页".
                if (type.equals("JobClick")){
                    UmengTrackUtils.JobClick(getActivity(),data.getId(),2,data.getType()+"",data.getIsImport()!=null?Integer.valueOf(data.getIsImport()):0,data.getSalary(),jingyan,data.getProvinceName(),data.getCityName(),data.getDriveCardTypeName(),truckType,"","推荐页");

                }else if (type.equals("JobChatClick")){
                    UmengTrackUtils.JobChatClick(getContext(),data.getId(),2,data.getType()+"",data.getIsImport()!=null?Integer.valueOf(data.getIsImport()):0,data.getSalary(),jingyan,data.getProvinceName(),data.getCityName(),data.getDriveCardTypeName(),truckType,"");
                }else if (type.equals("JobContactClick")){
                    UmengTrackUtils.JobContactClick(getActivity(),data.getId(),2,data.getType()+"",data.getIsImport()!=null?Integer.valueOf(data.getIsImport()):0,data.getSalary(),jingyan,data.getProvinceName(),data.getCityName(),data.getDriveCardTypeName(),truckType,"","详情页页");
                }
            }
        }).start();
            }

    /**
     * Tells the server a share of this posting completed, with type "1" and shareId. It is skipped
     * when offline and the response is not read.
     */
    public void shareSuccess() {
        if (!NetUtils.isConnected(getActivity())) return;
        postHttpBuilder()
                .url(IP.RECEUITMENT_SHARE)
                .addParams("key", getHttpKey())
                .addParams("type", "1")
                .addParams("shareId", data.getId())
                .build()
                .execute(new NetworkErrorCallback<MsgModel>() {
                    @Override
                    public void onResponse(MsgModel response, int id) {

                    }
                });
    }

    /**
     * Asks the server whether this user may report the posting (reportType 2). Code 0 opens the
     * report screen, the no-permission message exits, and code 1 shows the server message.
     */
    private void checkReportAuth() {
        // Uses the "key" preference here, while the other requests use getHttpKey().
        RequestParams params = new RequestParams(IP.JOB_REPORT_CHECK);
        params.put("key", SharedPreferencesUtils.getInstances(getActivity()).getString("key"));
        params.put("jobId", id);
        params.put("reportType", String.valueOf(2));
        postHttpBuilder().url(params.getUrl()).params(params.getParams()).build().execute(new NetworkErrorCallback<MsgModel>() {
            @Override
            public void onResponse(MsgModel response, int id) {
                if (response.getCode() == 0) {   // 可举报
                    // Qualified with the outer class because the callback's int parameter id hides
                    // the field.
                    RecruitReportActivity.launch(getActivity(), RecruitDriverDetailsFragment.this.id, 2);
                } else if ((response.getMsg() != null && response.getMsg().equals("无权限访问!"))) {
                    DataError.exitApp(getActivity());
                } else if (response.getCode() == 1) {
                    ToastUtilsHelper.showLongCenter("" + response.getMsg());
                }
            }
        });
    }



    /**
     * Loads the posting named by id. It shows the loading view, fails fast when offline, and on
     * success stores the result in data and renders it.
     */
    private void loadingData() {
        llLoading.showLoading();
        if (!NetUtils.isConnected(getActivity())) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            onLoadFail();
            return;
        }

        // The same details endpoint serves this page, the chat payloads in im and the chat path in
        // initAdapter.
        RequestParams params = new RequestParams(IP.RECRUIT_THREE_DETAILS);
        params.put("key", getHttpKey());
        params.put("id", id);
        postHttpBuilder()
                .url(params.getUrl())
                .params(params.getParams())
                .build()
                .execute(new NetworkErrorCallback<RecruitDetailsThreeModel>() {
                    @Override
                    public void onFailed(Call call, Exception e, int id) {
                        onLoadFail();
                    }

                    @Override
                    public void onResponse(RecruitDetailsThreeModel response, int id) {
                        // data is set before displayDetails so the click handlers see the new
                        // posting.
                        if (response.getCode() == 0 && response.getData() != null) {
                            data = response.getData();
                            displayDetails(data);
                            // The layout reference is checked for null before use, because the
                            // response can arrive after the bound views were cleared.
                            LoadingLayout llLoading = RecruitDriverDetailsFragment.this.llLoading;
                            if (llLoading != null) {
                                llLoading.showContent();
                            }
                        } else if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            // The no-permission response exits the app instead of showing the
                            // error view.
                            DataError.exitApp(getActivity());
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtilsHelper.showLongCenter("" + response.getMsg());
                            }
                            onLoadFail();
                        }
                    }
                });
    }

    /**
     * Shows the error view with a retry that calls loadingData; it does nothing once the layout is
     * unbound. The contact callbacks also call it.
     */
    final void onLoadFail() {
        LoadingLayout llLoading = RecruitDriverDetailsFragment.this.llLoading;
        if (llLoading == null) return;
        llLoading.showError(() -> {
            loadingData();
        });
    }

    /**
     * Keeps both sets of favourite controls in step: the tvFavorite text with iv_start, and
     * iv_collect with tv_favorite.
     */
    private void refreshFavoriteState(boolean isCollected) {
        if (isCollected) {
            tvFavorite.setText(R.string.recruit_detail_favorite_done);
            iv_start.setImageResource(R.mipmap.recruit_driver_details_009f);
            iv_collect.setImageResource(R.mipmap.recruit_driver_details_00ca);
            tv_favorite.setText("取消");
        } else {
            tvFavorite.setText(R.string.recruit_detail_favorite);
            iv_start.setImageResource(R.mipmap.recruit_driver_details_00a0);
            tv_favorite.setText(R.string.recruit_detail_favorite);
            iv_collect.setImageResource(R.mipmap.recruit_driver_details_00cc);
        }
    }

    /**
     * Sends a favourite request with collect type "4", the platform and the stored province and
     * city. On success it flips the local collect status: 1 becomes 0 with a cancel toast, 0
     * becomes 1 with a success toast.
     */
    private void collect(String collectId) {
        if (!NetUtils.isConnected(getActivity())) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        // Drops taps while a request is running; both callbacks clear the guard, so a failure does
        // not lock the button.
        if (collectBool) return;
        collectBool = true;
        postHttpBuilder()
                .url(IP.NSC_SOUCANG)
                .addParams("key", getHttpKey())
                .addParams("collectType", "4")
                .addParams("platformType", "android")
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(getContext()).getString("province")) ? "" : SharedPreferencesUtils.getInstances(getContext()).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(getContext()).getString("city")) ? "" : SharedPreferencesUtils.getInstances(getContext()).getString("city"))
                .addParams("collectId", collectId)
                .build()
                .execute(new NetworkErrorCallback<MsgModel>() {

                    @Override
                    public void onFailed(Call call, Exception e, int id) {
                        collectBool = false;
                    }

                    @Override
                    public void onResponse(MsgModel response, int id) {
                        collectBool = false;
                        if (response.getCode() == 0) {
                            // The new state comes from the old local status, so data must still be
                            // the posting that was tapped.
                            if (data.getCollectStatus() == 1) {
                                data.setCollectStatus(0);
                                ToastUtilsHelper.showLongCenter("取消成功");
                            } else {
                                data.setCollectStatus(1);
                                ToastUtilsHelper.showLongCenter("收藏成功");
                                BuriedPointUtils.clickBuriedPoint(getContext(), "Inter_Job_Detail", "RecruitDetail_Collet_Click", "click");
                            }
                            refreshFavoriteState(data.getCollectStatus() == 1);
                        } else if ((response.getMsg() != null && response.getMsg().equals("无权限访问!"))) {
                            DataError.exitApp(getActivity());
                        } else {
                            ToastUtilsHelper.showLongCenter("" + response.getMsg());
                        }
                    }
                });
    }

    /**
     * Re-fetches the loaded posting and opens a private chat with its owner. When isPresmisPhone()
     * returns false, the routing waits until the listener passed to isGetPremisssion runs.
     */
    private void im() {
        RequestParams params = new RequestParams(IP.RECRUIT_THREE_DETAILS);
        params.put("key", getHttpKey());
        params.put("id", data.getId());
        postHttpBuilder()
                .url(params.getUrl())
                .params(params.getParams())
                .build()
                .execute(new NetworkErrorCallback<RecruitDetailsThreeModel>() {
                    @Override
                    public void onFailed(Call call, Exception e, int id) {
                        onLoadFail();
                    }

                    @Override
                    public void onResponse(final RecruitDetailsThreeModel response, int id) {
                        // Failure codes are ignored, and a network failure switches the page to
                        // its error view.
                        if (response.getCode() == 0&&response.getData()!=null) {

                            // Both branches build the same bundle: imType "RECRUIT_DRIVER", a
                            // "KXKD:RecruitmentMessage" type, the JSON data and its id.
                            if (!isPresmisPhone()){
                                isGetPremisssion(new PermissionGrantedListener() {
                                    @Override
                                    public void getPremiss() {
                                        Bundle bundle = new Bundle();
                                        response.getData().setImType("RECRUIT_DRIVER");

                                        bundle.putString("type", "KXKD:RecruitmentMessage");
                                        bundle.putString("data", new Gson().toJson(response.getData()));
                                        bundle.putString("expand", response.getData().getId());

                                        RouteUtils.routeToConversationActivity(getActivity(), Conversation.ConversationType.PRIVATE, response.getData().getUserId(), bundle);
                                    }
                                });
                            }else {
                                Bundle bundle = new Bundle();
                                response.getData().setImType("RECRUIT_DRIVER");
                                bundle.putString("type", "KXKD:RecruitmentMessage");
                                bundle.putString("data", new Gson().toJson(response.getData()));
                                bundle.putString("expand", response.getData().getId());

                                RouteUtils.routeToConversationActivity(getActivity(), Conversation.ConversationType.PRIVATE, response.getData().getUserId(), bundle);
                            }
                        }
                    }
                });
    }

    /**
     * Offers sharing in a confirm popup. Confirming sets the publish-success label and opens the
     * same share sheet as the share buttons; closing does nothing.
     */
    private void showShareDialog() {
        new ConfirmPopup(getActivity())
                .showConfirm("80%老板分享到群，都找到司机了", new ConfirmPopup.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        shareType="发布成功页";
                        recruitmentShare();
                    }

                    @Override
                    public void onClose() {
                    }
                });
    }

    /**
     * Builds the job-seeker adapter with the seek-job history and replaces rvRecruitWant's adapter
     * with it. getRecommend's "new" branch needs this to run first.
     */
    private void initFbAdpter() {
        seekJobThreeAdapter = new SeekJobDriverAdapter(HistoryUtils.readHistory(getThis(), "_KEY_TO_QUERY_SEEK_JOB_HISTORY_"));
        seekJobThreeAdapter.setOnItemClickListener((adapter, view, position) -> {

            // Visitors without an http key are sent to login before opening a job seeker.
            if (TextUtils.isEmpty(getHttpKey())) {
                startActivity(new Intent(getActivity(), LoginVisitorActivity.class));
                return;
            }
            SeekJobListThreeModel.DataBean.ResultBean item = (SeekJobListThreeModel.DataBean.ResultBean) adapter.getItem(position);
            if (item == null) return;
            seekJobThreeAdapter.changeReadState(item.getId(), position);
            List<String> tags = new ArrayList<>(adapter.getItemCount());
            for (SeekJobListThreeModel.DataBean.ResultBean datum : seekJobThreeAdapter.getData()) {
                tags.add(datum.getId());
            }
            RecruitDetailsArg arg = new RecruitDetailsArg();
            arg.setTitle(item.getId());
            arg.setTags(tags);
            arg.setCount(position);
            // Type 3 marks job-seeker rows for the details activity; the analytics event is sent
            // before navigation.
            arg.setRecruitType(3);
            porint(item,"JobClick");
            RecruitDetailsActivity.startFromFragment(getThis(), arg);
        });
        // Registers ll_call_phone so that its taps reach the child click listener below.
        seekJobThreeAdapter.addChildClickViewIds(R.id.ll_call_phone);
        seekJobThreeAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            SeekJobListThreeModel.DataBean.ResultBean item = seekJobThreeAdapter.getItem(position);

            porint(item,"JobContactClick");
            // The same dialog as the recruit list: No() chats and Yes() calls, with results
            // reported as "列表页".
            DialogHintUtils.showAlertLxt(getContext(), new ConfirmDialogListener() {
                @Override
                public void No() {
                    // The row is read again at choice time. Offline, this path shows a toast but
                    // leaves the page state unchanged.
                    SeekJobListThreeModel.DataBean.ResultBean current = seekJobThreeAdapter.getItem(position);
                    if (!NetUtils.isConnected(getActivity())) {
                        ToastUtilsHelper.showLongCenter("网络不可用");
                        return;
                    }

                    // Job seekers use the FORJOB_THREE_DETAILS endpoint but are parsed into the
                    // same details model as postings.
                    RequestParams params = new RequestParams(IP.FORJOB_THREE_DETAILS);
                    params.put("key", getHttpKey());

                    params.put("id", current.getId());
                    postHttpBuilder()
                            .url(params.getUrl())
                            .params(params.getParams())
                            .build()
                            .execute(new NetworkErrorCallback<RecruitDetailsThreeModel>() {
                                @Override
                                public void onFailed(Call call, Exception e, int id) {
                                    onLoadFail();
                                    UmengTrackUtils.JobContactClickResult(getContext(),"私信","列表页",0,"网络错误");
                                }

                                @Override
                                public void onResponse(final RecruitDetailsThreeModel response, int id) {
                                    if (response.getCode() == 0 && response.getData() != null) {
                                        UmengTrackUtils.JobContactClickResult(getContext(),"私信","列表页",1,"");
                                        // Chat is routed at once when isPresmisPhone() is true;
                                        // otherwise it waits for isGetPremisssion's listener. The
                                        // chat event is logged only after routing.
                                        if (!isPresmisPhone()) {
                                            isGetPremisssion(new PermissionGrantedListener() {
                                                @Override
                                                public void getPremiss() {
                                                    Bundle bundle = new Bundle();
                                                    response.getData().setImType("SEEK_JOB_DRIVER");
                                                    bundle.putString("type", "KXKD:JobHuntingMessage");
                                                    bundle.putString("data", new Gson().toJson(response.getData()));
                                                    bundle.putString("expand", response.getData().getId());

                                                    RouteUtils.routeToConversationActivity(getActivity(), Conversation.ConversationType.PRIVATE, response.getData().getUserId(), bundle);
                                                    porint(current,"JobChatClick");
                                                }
                                            });
                                        }else {
                                            // Job seekers are sent as "SEEK_JOB_DRIVER" with a
                                            // "KXKD:JobHuntingMessage" payload.
                                            response.getData().setImType("SEEK_JOB_DRIVER");
                                            Bundle bundle = new Bundle();
                                            bundle.putString("type", "KXKD:JobHuntingMessage");
                                            bundle.putString("data", new Gson().toJson(response.getData()));
                                            bundle.putString("expand", response.getData().getId());

                                            RouteUtils.routeToConversationActivity(getActivity(), Conversation.ConversationType.PRIVATE, response.getData().getUserId(), bundle);
                                            porint(current,"JobChatClick");
                                        }
                                    }else {
                                        UmengTrackUtils.JobContactClickResult(getContext(),"私信","列表页",0,response.getMsg());
                                    }


                                }
                            });

                }

                @Override
                public void Yes() {
                    if (item!= null){
                        CallHelper.CallBuilder builder = new CallHelper.CallBuilder(getActivity());
                        builder.setToUserId(item.getUserId());
                        builder.setOrderId(item.getContacts());
                        builder.setPhone1(item.getMobile());
                        builder.setServiceType("招聘/找司机");
                        // Call type "8" marks calls to job seekers; the service type text is the
                        // same as for postings.
                        builder.setCallType("8");
                        builder.setCallerUserId(item.getId());
                        builder.setCallListener(new ContactCallListener() {
                            @Override
                            public void callPhone() {
                                UmengTrackUtils.JobContactClickResult(getContext(),"电话","列表页",1,"");
                            }
                        });
                        builder.setCallback(new ContactCancelListener() {
                            @Override
                            public void canclPhone() {
                                UmengTrackUtils.JobContactClickResult(getContext(),"电话","列表页",0,"取消");
                            }
                        });
                        builder.build2().call(item.getId());
                        BuriedPointUtils.clickBuriedPoint(getContext(),"Inter_Job_Detail","RecruitDetail_Telephone_Click","click");
                    }

                }
            });
        }));
        // A new layout manager is set together with the adapter so the list is laid out from
        // scratch.
        rvRecruitWant.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRecruitWant.setAdapter(seekJobThreeAdapter);
    }

    /**
     * Opens the one-key share sheet for a single platform, or the full chooser when platform is
     * null. Every success is reported through shareSuccess.
     */
    private void showShare(String platform, String title, String imgUrl, String url) {
        OnekeyShare oks = new OnekeyShare();
        if (!TextUtils.isEmpty(title)) {
            // Titles over 15 characters keep their first 14 and get "......". A 20-character title
            // becomes 14 characters plus six dots, and a 15-character one is unchanged.
            if (title.length() > 15) {
                title = title.substring(0, 14) + "......";
            }
        }
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // 在自动授权时可以禁用SSO方式
        oks.disableSSOWhenAuthorize();
        // The title link, page URL and site URL are all the share link, with fixed body text and
        // an empty comment.
        oks.setTitle(title);
        oks.setTitleUrl(url);
        oks.setText("高薪急招！待遇优秀！上车就走！");
        oks.setImageUrl(imgUrl);
        oks.setUrl(url);
        oks.setComment("");
        oks.setSiteUrl(url);

        // Only completion reaches the server; errors and cancels just show toasts.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, final HashMap<String, Object> stringObjectHashMap) {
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
}
