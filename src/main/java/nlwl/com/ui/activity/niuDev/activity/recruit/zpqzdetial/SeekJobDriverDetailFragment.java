/*
 * Shows one seek-job driver posting. loadingData fetches it by the id given to newInstance,
 * displayDetails fills the header, tags, contact buttons and owner-only controls, and getRecommend
 * fills the bottom list. The bottom list has two modes, kept in fbutype: "old" shows similar
 * seek-job posts in seekJobThreeAdapter, while "new" swaps in recruitment matches through
 * fabuAdapter. "new" is set when the page opens with showShareDialog true. The fetched bean is
 * kept in data and is read by the collect, chat, call, edit, share and tracking paths, so those
 * paths either check it or run only after a load. onResume reloads only in "old" mode, and a
 * RecruitChangeEvent of type 3 forces a reload.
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

import app.core.CallHelper;
import app.core.RequestParams;
import app.core.StringUtils;
import app.dialog.ConfirmPopup;
import app.recruit.filter.FilterDataHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;

import app.api.NetworkErrorCallback;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import co.lujun.androidtagview.TagContainerLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.melbelor.LoadingLayout;

import listener.ContactCallListener;
import lc.ContactCancelListener;

import event.RecruitChangeEvent;
import events.JobDetailEvent;

import io.rong.imkit.R;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listener.ConfirmDialogListener;
import listener.PermissionGrantedListener;

import nlwl.com.ui.activity.LoginVisitorActivity;
import nlwl.com.ui.activity.niuDev.activity.recruit.NewRecruitActivity;
import nlwl.com.ui.activity.niuDev.activity.recruit.adapter.RecruitDriverAdapter;
import nlwl.com.ui.activity.niuDev.activity.recruit.adapter.SeekJobDriverAdapter;
import nlwl.com.ui.args.RecruitDetailsArg;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.RecruitDetailsThreeModel;
import nlwl.com.ui.model.RecruitListThreeModel;
import nlwl.com.ui.model.SeekJobDetailsThreeModel;
import nlwl.com.ui.model.SeekJobListThreeModel;
import nlwl.com.ui.model.TagModel;
import nlwl.com.ui.recruit.activity.AddUpdateThreeSeekJobDriverActivity;
import nlwl.com.ui.recruit.activity.MyRecruitmentThreeActivity;
import nlwl.com.ui.recruit.activity.RecruitDetailsActivity;
import nlwl.com.ui.recruit.activity.RecruitReportActivity;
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
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.VirtualKeyUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;
import com.bumptech.glide.request.RequestOptions;

public class SeekJobDriverDetailFragment extends BaseRecruitFragment {
    /**
     * Bundle key for the posting id, which initData reads back into id; the two keys after it
     * carry the edit-bar flag and the share-after-publish flag.
     */
    public static final String KEY_TO_QUERY_RECRUIT_ID = "_KEY_TO_QUERY_RECRUIT_ID_";

    public static final String KEY_TO_QUERY_SHOW_EDIT = "_KEY_TO_QUERY_SHOW_EDIT_";

    public static final String KEY_TO_QUERY_SHOW_SHARE = "_KEY_TO_QUERY_SHOW_SHARE_";

    /**
     * Id of the posting shown. It is set from the arguments and sent by loadingData,
     * checkReportAuth and getRecommend. recruitmentShare overwrites it with data's id before the
     * share links are built.
     */
    public String id;

    /**
     * When true, initViews shows the owner edit bar and makes the report, share and favorite
     * controls invisible.
     */
    public boolean showBottomEdit;

    /**
     * Set from the arguments or from a RecruitChangeEvent. displayDetails consumes it once: it
     * switches to publish mode and clears the flag, so a later reload shows the normal page.
     */
    public boolean showShareDialog;

    /**
     * Posting from the last successful load. It stays null until then, which is why the click
     * handlers check it before use.
     */
    public SeekJobListThreeModel.DataBean.ResultBean data;

    /**
     * Certificate tags of the shown posting; displayDetails narrows them to the checked ones.
     */
    public List<TagModel> quaModel;
    /**
     * Truck-type tags built in displayDetails. They are replaced only when the posting has truck
     * types; otherwise the field keeps its earlier value, which is null on a first load.
     */
    public List<TagModel> jingyanModel;
    /**
     * Page label sent with share-click statistics. displayDetails chooses it from ownership and
     * publish state, and the share confirmation popup changes it again.
     */
    public String shareType = "";
    /**
     * Bottom share sheet built by recruitmentShare; each button in btnlistener dismisses it before
     * sharing.
     */
    public Dialog mCameraDialog;
    /**
     * Bottom container found by hand in initViews. displayDetails shows it only for the owner
     * outside publish mode and hides it for other users.
     */
    public FrameLayout fl_boot;
    /**
     * Same bean as data, stored by displayDetails when the details are drawn.
     */
    public SeekJobListThreeModel.DataBean.ResultBean mData;

    /**
     * Static, so every instance shares it and each newInstance call overwrites it. When it is true
     * and the viewer owns the posting, displayDetails shows the publish title instead of the edit
     * bar.
     */
    public static boolean misfabu;
    /**
     * Static activity reference set by newInstance; the latest call replaces it for every
     * instance.
     */
    public static RecruitDetailsActivity ac;
    /**
     * Adapter for similar seek-job posts. initAdapter builds it from the seek-job read history,
     * which displayDetails adds each viewed post to.
     */
    public SeekJobDriverAdapter seekJobThreeAdapter;
    /**
     * Adapter for matching recruitment posts. It exists only after fabuAdapter runs in publish
     * mode, and getRecommend's "new" branch writes into it.
     */
    public RecruitDriverAdapter recruitThreeAdapter;
    /**
     * Guard against a second collect request while one is in flight; both the failure and the
     * response callback clear it.
     */
    public boolean collectBool = false;
    /**
     * Share image for the moments and QQ channels; recruitmentShare resets it to the same value
     * before each share sheet.
     */
    public String imgUrl = IP.IP_IMAGE + "/lanaer.png";
    /**
     * Share title passed to every share channel in btnlistener.
     */
    public String carTitle = "货车司机找活";
    /**
     * Bottom list mode. "old" shows similar seek-job posts; "new", after publishing, shows
     * recruitment matches. Once displayDetails sets it to "new" nothing sets it back, so onResume
     * stops reloading.
     */
    public String fbutype = "old";

    /**
     * ButterKnife binds these views from the layout that getContentViewId names. They are null
     * before binding, which is why llLoading is checked in the network callbacks.
     */
    @BindView(R.id.llNavBar)
    public RelativeLayout llNavBar;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_more)
    public LinearLayout tv_more;
    @BindView(R.id.ll_chat)
    public LinearLayout ll_chat;
    @BindView(R.id.llEditBottom)
    public LinearLayout llEditBottom;
    @BindView(R.id.tv_report)
    public TextView tvReport;
    @BindView(R.id.ll_jb)
    public LinearLayout ll_jb;
    @BindView(R.id.tv_share)
    public TextView tvShare;
    @BindView(R.id.iv_share)
    public TextView iv_share;
    @BindView(R.id.tv_favorite)
    public TextView tvFavorite;
    @BindView(R.id.ll_share)
    public LinearLayout llShare;
    @BindView(R.id.ll_edit)
    public LinearLayout llEdit;
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.iv_location)
    public ImageView ivLocation;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.ivExperience)
    public ImageView ivExperience;
    @BindView(R.id.tv_experience)
    public TextView tvExperience;
    @BindView(R.id.rv_recruit_want)
    public RecyclerView rvRecruitWant;
    @BindView(R.id.ll_consult)
    public LinearLayout llConsult;
    /**
     * Hint block shown on a normal visit; displayDetails swaps it for ll_more in publish mode.
     */
    @BindView(R.id.ll_hint)
    public LinearLayout ll_hint;
    /**
     * Link to more recruitment posts. It is shown in publish mode and hidden again by getRecommend
     * when the match count is below 1.
     */
    @BindView(R.id.ll_more)
    public LinearLayout ll_more;
    @BindView(R.id.ll_call_phone)
    public LinearLayout llCallPhone;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.ll_cp_im)
    public LinearLayout llCpIm;
    @BindView(R.id.ll_collect)
    public LinearLayout ll_collect;
    @BindView(R.id.ll_collect_more)
    public LinearLayout ll_collect_more;
    @BindView(R.id.iv_collect)
    public ImageView iv_collect;
    @BindView(R.id.iv_start)
    public ImageView iv_start;
    @BindView(R.id.tv_favorite_a5a)
    public TextView tv_favorite;
    @BindView(R.id.ll_experience)
    public LinearLayout llExperience;
    @BindView(R.id.rv_driver_type)
    public TextView rvDriverType;
    @BindView(R.id.v_driver_type)
    public View vDriverType;
    @BindView(R.id.rv_zige)
    public RecyclerView rvZige;
    @BindView(R.id.tcl_driver_cars)
    public TagContainerLayout tclDriverCars;
    @BindView(R.id.tcl_work_license)
    public TagContainerLayout tclWorkLicense;
    @BindView(R.id.rv_driver_cars)
    public RecyclerView rvDriverCars;
    @BindView(R.id.tv_describe)
    public TextView tvDescribe;
    @BindView(R.id.tv_recruit_safe_note_one)
    public TextView tvRecruitSafeNoteOne;
    @BindView(R.id.tv_recruit_safe_note_two)
    public TextView tvRecruitSafeNoteTwo;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.sv)
    public NestedScrollView sv;

    /**
     * Asks the server whether this user may report the posting, with report type 1, before opening
     * the report screen. Code 0 launches RecruitReportActivity with id and type 1. The exact
     * permission-denied message logs the user out through DataError.exitApp. Code 1 shows the
     * server message, and any other code does nothing visible.
     */
    private void checkReportAuth( ) {
        RequestParams params = new RequestParams(IP.JOB_REPORT_CHECK);
        params.put("key", SharedPreferencesUtils.getInstances(getActivity()).getString("key"));
        params.put("jobId", id);
        params.put("reportType", String.valueOf(1));
        postHttpBuilder().url(params.getUrl()).params(params.getParams()).build().execute(new NetworkErrorCallback<MsgModel>() {
            @Override
            public void onResponse(MsgModel msgModel, int i) {
                if (msgModel.getCode() == 0) {
                    RecruitReportActivity.launch(getActivity(), id, 1);
                } else if (msgModel.getMsg() != null && msgModel.getMsg().equals("无权限访问!")) {
                    // The message text is compared exactly, so this branch wins over the code
                    // check below whenever the server sends that message.
                    DataError.exitApp(getActivity());
                } else if (msgModel.getCode() == 1) {
                    ToastUtilsHelper.showLongCenter(msgModel.getMsg() + "");
                }
            }

        });
    }

    /**
     * Toggles the favorite state of the posting with one request to the collect endpoint, using
     * collect type 5. The reply only says whether it succeeded; the new state is computed locally
     * by flipping data's collectStatus. A tap while offline, or while a request is pending,
     * returns without sending.
     */
    private void collect(String id) {
        if (!NetUtils.isConnected(getActivity())) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }

        // Checked after the network test, so an offline tap never sets the flag and the next tap
        // can still send.
        if (collectBool) return;
        collectBool = true;
        // Province and city come from preferences; an empty or missing value is sent as an empty
        // string.
        postHttpBuilder().url(IP.NSC_SOUCANG)
                .addParams("key", getHttpKey())
                .addParams("collectType", "5")
                .addParams("platformType", "android")
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(getContext()).getString("province")) ? "" : SharedPreferencesUtils.getInstances(getContext()).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(getContext()).getString("city")) ? "" : SharedPreferencesUtils.getInstances(getContext()).getString("city"))
                .addParams("collectId", id).build()

                .execute(new NetworkErrorCallback<MsgModel>() {
                    @Override
                    public void onFailed(Call call, Exception e, int id) {
                        // Clearing the guard on failure as well lets the user tap again.
                        collectBool = false;
                    }

                    @Override
                    public void onResponse(MsgModel response, int id) {
                        collectBool = false;
                        if (response.getCode() == 0) {
                            // The new state comes from the local status: status 1 becomes 0 and
                            // the cancel toast shows, and any other value becomes 1.
                            // refreshFavoriteState then redraws both favorite controls.
                            if (data.getCollectStatus() == 1) {
                                data.setCollectStatus(0);
                                ToastUtilsHelper.showLongCenter("取消成功");
                                refreshFavoriteState(data.getCollectStatus() == 1);
                            } else {
                                data.setCollectStatus(1);
                                ToastUtilsHelper.showLongCenter("收藏成功");
                                refreshFavoriteState(data.getCollectStatus() == 1);
                                // Only adding to favorites goes to the click tracker; removing
                                // does not.
                                BuriedPointUtils.clickBuriedPoint(getContext(), "Inter_Job_Detail", "RecruitDetail_Collet_Click", "click");
                            }
                        } else if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(getActivity());
                        } else {
                            ToastUtilsHelper.showLongCenter(response.getMsg() + "");
                        }
                    }
                });
    }


    /**
     * Builds the fragment with id and the two flags in its arguments, so they come back with the
     * fragment. The activity and misfa go into static fields instead of the bundle, so the newest
     * call decides them for every instance.
     */
    public static SeekJobDriverDetailFragment newInstance(String id, boolean showBottomEdit, boolean showShareDialog, RecruitDetailsActivity detailsActivity, boolean misfa) {
        Bundle bundle = new Bundle();
        ac = detailsActivity;
        bundle.putString(KEY_TO_QUERY_RECRUIT_ID, id);
        bundle.putBoolean(KEY_TO_QUERY_SHOW_EDIT, showBottomEdit);
        bundle.putBoolean(KEY_TO_QUERY_SHOW_SHARE, showShareDialog);
        misfabu = misfa;
        SeekJobDriverDetailFragment ziyuanSelectFragment = new SeekJobDriverDetailFragment();
        ziyuanSelectFragment.setArguments(bundle);
        return ziyuanSelectFragment;
    }

    /**
     * Opts this fragment into EventBus use; onDataChange is its subscriber.
     */
    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * Creates the similar-posts adapter and its two click handlers. A row tap opens that post in
     * RecruitDetailsActivity with the ids of all loaded rows, so the detail screen can move
     * between them. The contact button offers a call or a chat through a dialog. initViews
     * attaches this adapter, so it must exist before initViews runs.
     */
    @Override
    public void initAdapter() {
        seekJobThreeAdapter = new SeekJobDriverAdapter(HistoryUtils.readHistory(getThis(), "_KEY_TO_QUERY_SEEK_JOB_HISTORY_"));

        seekJobThreeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // An empty http key means no login, so the visitor login screen opens instead of the
            // detail.
            if (TextUtils.isEmpty(getHttpKey())) {
                startActivity(new Intent(getActivity(), LoginVisitorActivity.class));
            } else {
                SeekJobListThreeModel.DataBean.ResultBean home = (SeekJobListThreeModel.DataBean.ResultBean) adapter.getItem(position);
                if (home != null) {

                    // Marks the row as read in the adapter before the detail screen opens.
                    seekJobThreeAdapter.changeReadState(home.getId(), position);
                    // Collects every loaded id in order. With rows A, B, C and a tap on B, tags is
                    // [A, B, C] and count is 1.
                    final List<String> tags = new ArrayList<>(adapter.getItemCount());
                    for (SeekJobListThreeModel.DataBean.ResultBean home1 : seekJobThreeAdapter.getData()) {
                        tags.add(home1.getId());
                    }

                    final RecruitDetailsArg arg = new RecruitDetailsArg();
                    arg.setTitle(home.getId());
                    arg.setTags(tags);
                    arg.setCount(position);
                    // Type 3 is used for seek-job rows here; fabuAdapter passes 2 for recruitment
                    // rows.
                    arg.setRecruitType(3);
                    trackSeekJobClick(home, "JobClick");
                    RecruitDetailsActivity.startFromFragment(getThis(), arg);
                }
            }
        });
        // contact button of a list item
        seekJobThreeAdapter.addChildClickViewIds(R.id.ll_call_phone);
        // Row contact button. It tracks the tap, then shows the contact dialog: the No callback
        // opens a chat and the Yes callback places a call.
        seekJobThreeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SeekJobListThreeModel.DataBean.ResultBean home = (SeekJobListThreeModel.DataBean.ResultBean) adapter.getItem(position);
            trackSeekJobClick(home, "JobContactClick");
            DialogHintUtils.showAlertLxt(getContext(), new ConfirmDialogListener() {
                @Override
                public void No() {
                    // The row is read again from the adapter when the dialog answers, not taken
                    // from the earlier lookup.
                    SeekJobListThreeModel.DataBean.ResultBean bean = (SeekJobListThreeModel.DataBean.ResultBean) adapter.getItem(position);
                    if (!NetUtils.isConnected(getActivity())) {
                        ToastUtilsHelper.showLongCenter("网络不可用");
                        return;
                    }
                    // Fetches the row's full posting, because the chat card carries the detail
                    // bean as JSON, not the list bean. Only code 0 with data opens the chat.
                    RequestParams params = new RequestParams(IP.FORJOB_THREE_DETAILS);
                    params.put("key", getHttpKey());
                    params.put("id", bean.getId());

                    PostResFormBuilder paramsBuilder = postHttpBuilder().url(params.getUrl()).params(params.getParams());
                    paramsBuilder.build().execute(new NetworkErrorCallback<RecruitDetailsThreeModel>() {
                        @Override
                        public void onFailed(Call call, Exception e, int id) {
                            onLoadFail();
                        }

                        @Override
                        public void onResponse(RecruitDetailsThreeModel threeModel, int id) {
                            if (threeModel.getCode() == 0 && threeModel.getData() != null) {
                                // Without the phone permission, the chat opens only after
                                // isGetPremisssion reports a grant; with it, the same route runs
                                // at once. Both branches build the same bundle and log
                                // JobChatClick.
                                if (!isPresmisPhone()) {
                                    isGetPremisssion(new PermissionGrantedListener() {
                                        @Override
                                        public void getPremiss() {
                                            Bundle bundle = new Bundle();
                                            // The IM type and the message type mark the card as a
                                            // seek-job posting; expand carries the posting id for
                                            // the conversation.
                                            threeModel.getData().setImType("SEEK_JOB_DRIVER");
                                            bundle.putString("type", "KXKD:JobHuntingMessage");
                                            bundle.putString("data", new Gson().toJson(threeModel.getData()));
                                            bundle.putString("expand", threeModel.getData().getId());
                                            RouteUtils.routeToConversationActivity(getActivity(), Conversation.ConversationType.PRIVATE,
                                                    threeModel.getData().getUserId(), bundle);
                                            trackSeekJobClick(bean, "JobChatClick");
                                        }
                                    });
                                } else {
                                    threeModel.getData().setImType("SEEK_JOB_DRIVER");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("type", "KXKD:JobHuntingMessage");
                                    bundle.putString("data", new Gson().toJson(threeModel.getData()));
                                    bundle.putString("expand", threeModel.getData().getId());
                                    RouteUtils.routeToConversationActivity(getActivity(), Conversation.ConversationType.PRIVATE,
                                            threeModel.getData().getUserId(), bundle);
                                    trackSeekJobClick(bean, "JobChatClick");
                                }
                            }
                        }
                    });
                }

                @Override
                public void Yes() {
                    // Calls go through CallHelper with call type 8, the row's contact and mobile,
                    // and the row's id as both caller id and call argument.
                    if (home != null) {
                        CallHelper.CallBuilder builder = new CallHelper.CallBuilder(getActivity());
                        builder.setToUserId(home.getUserId());
                        builder.setOrderId(home.getContacts());
                        builder.setPhone1(home.getMobile());
                        builder.setServiceType("招聘/找司机");
                        builder.setCallType("8");
                        builder.setCallerUserId(home.getId());
                        builder.build2().call(home.getId());
                        BuriedPointUtils.clickBuriedPoint(getContext(), "Inter_Job_Detail", "RecruitDetail_Telephone_Click", "click");
                    }
                }
            });
        });
    }

    /**
     * Reads the posting id and both flags from the arguments; each flag defaults to false when it
     * is absent.
     */
    @Override
    public void initData() {
        id = getArguments().getString(KEY_TO_QUERY_RECRUIT_ID);
        showBottomEdit = getArguments().getBoolean(KEY_TO_QUERY_SHOW_EDIT, false);
        showShareDialog = getArguments().getBoolean(KEY_TO_QUERY_SHOW_SHARE, false);

    }

    /**
     * Applies showBottomEdit, so initData must run first, and attaches seekJobThreeAdapter, so
     * initAdapter must run first.
     */
    @Override
    public void initViews() {

        // room is the base class's view; fl_boot is looked up here because it has no binding.
        fl_boot = (FrameLayout) room.findViewById(R.id.fl_boot);
        llEditBottom.setVisibility(showBottomEdit ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the space of the hidden controls, so the bar layout
        // does not shift between owner and visitor.
        tvReport.setVisibility(showBottomEdit ? View.INVISIBLE : View.VISIBLE);
        tvShare.setVisibility(showBottomEdit ? View.INVISIBLE : View.VISIBLE);
        tvFavorite.setVisibility(showBottomEdit ? View.INVISIBLE : View.VISIBLE);
        ll_jb.setVisibility(showBottomEdit ? View.INVISIBLE : View.VISIBLE);

        rvRecruitWant.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRecruitWant.setAdapter(seekJobThreeAdapter);
        tvRecruitSafeNoteOne.setText(R.string.recruit_detail_safe_note_one);
        tvRecruitSafeNoteTwo.setText(R.string.recruit_detail_safe_note_two);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_seek_job_driver_detail;
    }

    /**
     * One click handler for all bound buttons. Actions that need the posting check data first,
     * because a click can arrive before loadingData has filled it. Back, report, more recruitment
     * and the menu toggle work without it.
     */
    @OnClick({R.id.ib_back, R.id.iv_share, R.id.ll_share, R.id.view_5b5, R.id.tv_share, R.id.ll_call_phone, R.id.ll_chat, R.id.ll_consult,
            R.id.ll_collect, R.id.view_5be, R.id.tv_favorite, R.id.ll_collect_more, R.id.ll_edit, R.id.ll_jb, R.id.tv_report, R.id.ll_more, R.id.tv_more})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            // back
            case R.id.ib_back:
                getActivity().onBackPressed();
                break;
            // share
            case R.id.iv_share:
            case R.id.ll_share:
            case R.id.view_5b5:
            case R.id.tv_share:
                if (data != null) {
                    recruitmentShare();
                }
                break;
            // call
            case R.id.ll_call_phone:
                // Phone calls use call type 8 and report the tap with the extra pair Call and 1.
                if (data != null) {
                    CallHelper.CallBuilder builder = new CallHelper.CallBuilder(getActivity());
                    builder.setToUserId(data.getUserId());
                    builder.setOrderId(data.getContacts());
                    builder.setPhone1(data.getMobile());
                    builder.setServiceType("招聘/找司机");
                    builder.setCallListener(new ContactCallListener() {
                        @Override
                        public void callPhone() {

                        }
                    });
                    builder.setCallType("8");
                    builder.setCallerUserId(data.getId());
                    builder.build2().call(data.getId());
                    BuriedPointUtils.clickBuriedPoint(getContext(), "Inter_Job", "RecruitDetail_Telephone_Click", "click", "Call", "1");
                }
                break;
            // chat
            case R.id.ll_chat:
            case R.id.ll_consult:
                if (data != null) {
                    // openChat fetches the posting again and opens the private conversation with
                    // its author.
                    openChat();
                    trackFieldClick("JobChatClick");
                }
                break;
            // collect
            case R.id.ll_collect:
            case R.id.view_5be:
            case R.id.tv_favorite:
                if (data != null) {
                    collect(data.getId());
                    trackDetailPoint("JobCollectClick");
                }
                break;
            // my collections
            case R.id.ll_collect_more:
                // Opens the collections screen with postion 2 and hides the small menu, so it is
                // closed when the user comes back.
                startActivity(new Intent(getContext(), MyRecruitmentThreeActivity.class).putExtra("postion", "2"));
                ll_collect_more.setVisibility(View.GONE);
                break;
            // edit
            case R.id.ll_edit:
                if (data == null) {
                    ToastUtilsHelper.showShortCenter("请稍后再试");
                    return;
                }
                // Posted as sticky so the edit screen, started next, still receives the posting
                // after it registers.
                EventBus.getDefault().postSticky(new JobDetailEvent(data));

                AddUpdateThreeSeekJobDriverActivity.start(getActivity());
                break;
            // report
            case R.id.ll_jb:
            case R.id.tv_report:
                // Uses id, not data, so reporting works even before the details have loaded.
                checkReportAuth();
                break;
            // more recruitments
            case R.id.ll_more:
                getActivity().startActivity(new Intent(getContext(), NewRecruitActivity.class).putExtra("typefrom", 0).putExtra("postion", 0));
                break;
            // toggle the collect menu
            case R.id.tv_more:
                // Toggles the small menu between shown and gone on each tap.
                if (ll_collect_more.getVisibility() == View.VISIBLE) {
                    ll_collect_more.setVisibility(View.GONE);
                } else {
                    ll_collect_more.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Draws the favorite state in both places it appears: the bottom bar (tvFavorite, iv_start)
     * and the pop-up menu (iv_collect, tv_favorite).
     */
    private void refreshFavoriteState(boolean favorite) {
        if (favorite) {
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
     * Fills the page from a loaded posting and decides which controls show. Ownership compares the
     * stored userId with the posting's. The owner gets the edit bar unless misfabu marks the
     * publish flow, in which case only the title and the share label change. It also records the
     * view in history, logs a JobDetail event and starts getRecommend with the current fbutype.
     */
    private void displayDetails(SeekJobListThreeModel.DataBean.ResultBean details) {
        if (SharedPreferencesUtils.getInstances(getContext()).getString("userId").equals(details.getUserId())) {
            if (!misfabu) {
                shareType = "个人招聘求职详情页";
                llEditBottom.setVisibility(View.VISIBLE);
                fl_boot.setVisibility(View.VISIBLE);

            } else {
                tv_title.setText("发布详情");
                shareType = "招聘求职发布成功页";
            }
            // The owner sees no collect menu or more button in either flow, since those act on
            // other people's posts.
            tv_more.setVisibility(View.INVISIBLE);
            ll_collect.setVisibility(View.INVISIBLE);
        } else {
            shareType = "招聘求职详情页";
            fl_boot.setVisibility(View.GONE);
        }
        // trackDetailPoint reads the field data on its own thread; loadingData sets data to this
        // same bean before calling here.
        trackDetailPoint("JobDetail");
        mData = details;
        // Adds this post to the seek-job history that the similar-posts adapter reads.
        HistoryUtils.insertHistory(getThis(), "_KEY_TO_QUERY_SEEK_JOB_HISTORY_", details.getId());
        // Publish mode runs once: the flag is cleared, fbutype becomes "new", and fabuAdapter
        // replaces the list adapter before getRecommend fills it. This order matters because the
        // "new" branch writes into recruitThreeAdapter.
        if (showShareDialog) {
            fbutype = "new";
            ll_more.setVisibility(View.VISIBLE);
            ll_hint.setVisibility(View.GONE);
            showShareDialog = false;
            fabuAdapter();
        } else {
            ll_more.setVisibility(View.GONE);
            ll_hint.setVisibility(View.VISIBLE);
        }
        // TextUtils.equals also treats two nulls as equal; the report buttons follow this check,
        // not the ownership branch above.
        boolean isMine = TextUtils.equals(details.getUserId(),
                SharedPreferencesUtils.getInstances(getActivity()).getString("userId"));
        tvReport.setVisibility(isMine ? View.INVISIBLE : View.VISIBLE);
        ll_jb.setVisibility(isMine ? View.INVISIBLE : View.VISIBLE);

        // Runs before the fields are filled, so the list request starts as early as possible; its
        // result arrives asynchronously.
        getRecommend(details, fbutype);
        tvPrice.setText(FilterDataHelper.formatLabelTitle(details.getSalary()));
        tvAddress.setText(FilterDataHelper.joinParts(details.getProvinceName(), details.getCityName(), details.getCountyName()));
        // Experience is shown as the raw number of years plus the year suffix, e.g. 4 becomes 4
        // followed by the suffix.
        tvExperience.setText(details.getWorkExperience() + "年");
        rvDriverType.setText(details.getDriveCardTypeName());
        // Circle-cropped head image. When headImg is empty no load starts, so the view keeps
        // whatever it showed before.
        RequestOptions options = RequestOptions.circleCropTransform().placeholder(R.drawable.moren2).error(R.drawable.moren2);
        if (!TextUtils.isEmpty(details.getHeadImg())) {
            Glide.with(getActivity()).load(IP.IP_IMAGE+details.getHeadImg())
                    .apply(options)
                    .into(ivHead);
        }
        tvName.setText(details.getContacts());

        refreshFavoriteState(details.getCollectStatus() == 1);
              /*资质*/
        quaModel = details.getCertificateLabels();

        List<String> tvFeatures = new ArrayList<>();
         /*去除没选中的标签*/
        for (int i = quaModel.size() - 1; i >= 0; i--) {
            if (quaModel.get(i).getChecked() != 1) {
                quaModel.remove(i);
            }
        }

        RecruitmentDetailsTagAdapter recruitmentCertificateLabel = new RecruitmentDetailsTagAdapter(quaModel);/*招聘  资质标签*/
        recruitmentCertificateLabel.setBackgroundRes(R.drawable.bg_solid_ffffff_stroke_e5e5e5_r_2);//设置字体背景
        recruitmentCertificateLabel.setTextHeight(35);
        recruitmentCertificateLabel.setTextSize(15.0F);
        recruitmentCertificateLabel.setTextColorRes(R.color.add_tag_01fa);
        recruitmentCertificateLabel.setFrameHeight(40);
        rvZige.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvZige.setAdapter(recruitmentCertificateLabel);
        // The tag container gets the same names as the grid adapter, in the same order.
        for (TagModel tagModel : recruitmentCertificateLabel.getData()) {
            tvFeatures.add(tagModel.getName());
        }
        tclWorkLicense.setTags(tvFeatures);
                    /*车类型标签*/
        if (details.getTruckTypeNames() != null && details.getTruckTypeNames().size() > 0) {
            // Each truck name becomes a checked tag whose id is its index, e.g. the second name
            // gets id 1.
            jingyanModel = new ArrayList();
            for (int i = 0; i < details.getTruckTypeNames().size(); i++) {
                jingyanModel.add(new TagModel(details.getTruckTypeNames().get(i), i + "", 1));
            }
        }
        RecruitmentDetailsTagAdapter recruitmentTruckTypeAdapter = new RecruitmentDetailsTagAdapter(jingyanModel);/*招聘  擅长类型标签*/
        recruitmentTruckTypeAdapter.setBackgroundRes(R.drawable.bg_solid_ffffff_stroke_f08500_r_2);//设置字体背景
        recruitmentTruckTypeAdapter.setTextHeight(35);
        recruitmentTruckTypeAdapter.setTextSize(15.0F);
        recruitmentTruckTypeAdapter.setTextColorRes(R.color.add_update_three_recruit_driver_01f2);
        recruitmentTruckTypeAdapter.setFrameHeight(45);
        rvDriverCars.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvDriverCars.setAdapter(recruitmentTruckTypeAdapter);
        List<String> tvTruckType = new ArrayList<>();
        for (TagModel tagModel : recruitmentTruckTypeAdapter.getData()) {
            tvTruckType.add(tagModel.getName());
        }
        tclDriverCars.setTags(tvTruckType);
        tvDescribe.setText(details.getRemark());
        tvDescribe.setVisibility(TextUtils.isEmpty(details.getRemark()) ? View.GONE : View.VISIBLE);

        // The consult button appears only when the imSwitch preference is on and the posting is
        // not banned. The call button background changes with it, so the button fits alone or
        // beside the consult button.
        if (SharedPreferencesUtils.getInstances(getContext()).getBoolean("imSwitch")) {
            if (details.isBanned()) {
                llCallPhone.setBackgroundResource(R.drawable.im_center_bg);
                llConsult.setVisibility(View.GONE);
            } else {
                llCallPhone.setBackgroundResource(R.drawable.im_left_bg);
                llConsult.setVisibility(View.VISIBLE);
            }

        } else {
            llCallPhone.setBackgroundResource(R.drawable.im_center_bg);
            llConsult.setVisibility(View.GONE);
        }
        // The chat button hides for the owner but keeps its space.
        if (SharedPreferencesUtils.getInstances(getContext()).getString("userId").equals(details.getUserId())) {
            ll_chat.setVisibility(View.INVISIBLE);
        } else {
            ll_chat.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reports a click on this detail page's job to the statistics service.
     */
    private void trackFieldClick(String type) {
        // Runs on a new thread and reads the field data when it runs, not when it is called. Truck
        // names are joined with commas, e.g. [A, B] gives A,B. Experience is bucketed: 0 gives an
        // empty string, 1 or 2 the under-three bucket, 3 to 5 the three-to-five bucket, and above
        // 5 the over-five bucket. Negative values also fall to the under-three bucket.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String cartype = "";
                String workExperience = "";
                if (data.getTruckTypeNames() != null) {
                    for (int i = 0; i < data.getTruckTypeNames().size(); i++) {
                        if (TextUtils.isEmpty(cartype)) {
                            cartype = data.getTruckTypeNames().get(i);
                        } else {
                            cartype = cartype + "," + data.getTruckTypeNames().get(i);
                        }
                    }
                }
                if (data.getWorkExperience() == 0) {
                    workExperience = "";
                } else if (data.getWorkExperience() >= 3) {
                    if (data.getWorkExperience() > 2 && data.getWorkExperience() <= 5) {
                        workExperience = "3-5年";
                    } else if (data.getWorkExperience() > 5) {
                        workExperience = "5年以上";
                    } else {
                        workExperience = "3年内";
                    }
                } else {
                    workExperience = "3年内";
                }
                // Only the three listed types send an event; any other string sends nothing.
                // isImport is parsed to an int and is 0 when absent.
                if (type.equals("JobClick")) {
                    UmengTrackUtils.JobClick(getActivity(), data.getId(), 2, data.getType() + "",
                            data.getIsImport() != null ? Integer.valueOf(data.getIsImport()) : 0, data.getSalary(), "" + workExperience,
                            data.getProvinceName(), data.getCityName(), data.getDriveCardTypeName(), cartype, "", "推荐页");
                } else if (type.equals("JobChatClick")) {
                    UmengTrackUtils.JobChatClick(getActivity(), data.getId(), 2, data.getType() + "",
                            data.getIsImport() != null ? Integer.valueOf(data.getIsImport()) : 0, data.getSalary(), "" + workExperience,
                            data.getProvinceName(), data.getCityName(), data.getDriveCardTypeName(), cartype, "");
                } else if (type.equals("JobContactClick")) {
                    UmengTrackUtils.JobContactClick(getActivity(), data.getId(), 2, data.getType() + "",
                            data.getIsImport() != null ? Integer.valueOf(data.getIsImport()) : 0, data.getSalary(), "" + workExperience,
                            data.getProvinceName(), data.getCityName(), data.getDriveCardTypeName(), cartype, "", "详情页");
                }
            }
        }).start();

    }

    /**
     * Reports a detail view or a collect click of this page's job to the statistics service.
     */
    private void trackDetailPoint(String type) {
        // Builds the car-type and experience strings the same way as trackFieldClick, for the
        // JobDetail and JobCollectClick events. Any other type sends nothing, and data must be set
        // before the thread runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String cartype = "";
                String workExperience = "";
                if (data.getTruckTypeNames() != null) {
                    for (int i = 0; i < data.getTruckTypeNames().size(); i++) {
                        if (TextUtils.isEmpty(cartype)) {
                            cartype = data.getTruckTypeNames().get(i);
                        } else {
                            cartype = cartype + "," + data.getTruckTypeNames().get(i);
                        }
                    }
                }
                if (data.getWorkExperience() == 0) {
                    workExperience = "";
                } else if (data.getWorkExperience() >= 3) {
                    if (data.getWorkExperience() > 2 && data.getWorkExperience() <= 5) {
                        workExperience = "3-5年";
                    } else if (data.getWorkExperience() > 5) {
                        workExperience = "5年以上";
                    } else {
                        workExperience = "3年内";
                    }
                } else {
                    workExperience = "3年内";
                }
                if (type.equals("JobDetail")) {
                    UmengTrackUtils.JobDetail(getActivity(), data.getId(), 2, data.getType() + "",
                            data.getIsImport() != null ? Integer.valueOf(data.getIsImport()) : 0, data.getSalary(), "" + workExperience,
                            data.getProvinceName(), data.getCityName(), data.getDriveCardTypeName(), cartype, "");
                } else if (type.equals("JobCollectClick")) {
                    UmengTrackUtils.JobCollectClick(getActivity(), data.getId(), 2, data.getType() + "",
                            data.getIsImport() != null ? Integer.valueOf(data.getIsImport()) : 0, data.getSalary(), "" + workExperience,
                            data.getProvinceName(), data.getCityName(), data.getDriveCardTypeName(), cartype, "");
                }
            }
        }).start();
    }

    /**
     * Reports a click on a recommended seek-job item to the statistics service.
     */
    final void trackSeekJobClick(SeekJobListThreeModel.DataBean.ResultBean data, String type) {
        // Uses the bean passed in, not the field data, so recommended rows are reported with their
        // own values. The event mapping matches trackFieldClick's: JobClick is tagged with the
        // recommend page and JobContactClick with the detail page.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String cartype = "";
                String workExperience = "";
                if (data.getTruckTypeNames() != null) {
                    for (int i = 0; i < data.getTruckTypeNames().size(); i++) {
                        if (TextUtils.isEmpty(cartype)) {
                            cartype = data.getTruckTypeNames().get(i);
                        } else {
                            cartype = cartype + "," + data.getTruckTypeNames().get(i);
                        }
                    }
                }
                if (data.getWorkExperience() == 0) {
                    workExperience = "";
                } else if (data.getWorkExperience() >= 3) {
                    if (data.getWorkExperience() > 2 && data.getWorkExperience() <= 5) {
                        workExperience = "3-5年";
                    } else if (data.getWorkExperience() > 5) {
                        workExperience = "5年以上";
                    } else {
                        workExperience = "3年内";
                    }
                } else {
                    workExperience = "3年内";
                }
                if (type.equals("JobClick")) {
                    UmengTrackUtils.JobClick(getActivity(), data.getId(), 2, data.getType() + "",
                            data.getIsImport() != null ? Integer.valueOf(data.getIsImport()) : 0, data.getSalary(), "" + workExperience,
                            data.getProvinceName(), data.getCityName(), data.getDriveCardTypeName(), cartype, "", "推荐页");
                } else if (type.equals("JobChatClick")) {
                    UmengTrackUtils.JobChatClick(getActivity(), data.getId(), 2, data.getType() + "",
                            data.getIsImport() != null ? Integer.valueOf(data.getIsImport()) : 0, data.getSalary(), "" + workExperience,
                            data.getProvinceName(), data.getCityName(), data.getDriveCardTypeName(), cartype, "");
                } else if (type.equals("JobContactClick")) {
                    UmengTrackUtils.JobContactClick(getActivity(), data.getId(), 2, data.getType() + "",
                            data.getIsImport() != null ? Integer.valueOf(data.getIsImport()) : 0, data.getSalary(), "" + workExperience,
                            data.getProvinceName(), data.getCityName(), data.getDriveCardTypeName(), cartype, "", "详情页");
                }
            }
        }).start();
    }

    /**
     * Reports a click on a matching recruitment item to the statistics service.
     */
    final void trackRecruitClick(RecruitListThreeModel.DataBean.ResultBean data, String type) {
        // Reports recruitment rows with kind 3 instead of 2, sends empty driver-card and truck
        // fields, and adds the names of checked welfare labels. An empty type sends JobClick for
        // the recommend page, JobChatClick sends JobChatClick, and JobContactClick sends a
        // JobClick for the detail page. Any other type sends nothing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String cartype = "";
                String workExperience = "";
                String welfare = "";
                if (data.getTruckTypeNames() != null) {
                    for (int i = 0; i < data.getTruckTypeNames().size(); i++) {
                        if (TextUtils.isEmpty(cartype)) {
                            cartype = data.getTruckTypeNames().get(i);
                        } else {
                            cartype = cartype + "," + data.getTruckTypeNames().get(i);
                        }
                    }
                }
                if (data.getWelfareLabels() != null) {
                    for (int i = 0; i < data.getWelfareLabels().size(); i++) {
                        // Only labels with checked 1 are listed: checked flags 1, 0, 1 on names A,
                        // B, C give A,C.
                        if (data.getWelfareLabels().get(i).getChecked() == 1) {
                            if (TextUtils.isEmpty(welfare)) {
                                welfare = data.getWelfareLabels().get(i).getName();
                            } else {
                                welfare = welfare + "," + data.getWelfareLabels().get(i).getName();
                            }
                        }
                    }
                }
                if (data.getWorkExperience() == 0) {
                    workExperience = "";
                } else if (data.getWorkExperience() >= 3) {
                    if (data.getWorkExperience() > 2 && data.getWorkExperience() <= 5) {
                        workExperience = "3-5年";
                    } else if (data.getWorkExperience() > 5) {
                        workExperience = "5年以上";
                    } else {
                        workExperience = "3年内";
                    }
                } else {
                    workExperience = "3年内";
                }
                if (type.equals("")) {
                    UmengTrackUtils.JobClick(getActivity(), data.getId(), 3, data.getType() + "",
                            data.getIsImport() != null ? Integer.valueOf(data.getIsImport()) : 0, data.getSalary(), "" + workExperience,
                            data.getProvinceName(), data.getCityName(), "", "", welfare, "推荐页");
                } else if (type.equals("JobChatClick")) {
                    UmengTrackUtils.JobChatClick(getActivity(), data.getId(), 3, data.getType() + "",
                            data.getIsImport() != null ? Integer.valueOf(data.getIsImport()) : 0, data.getSalary(), "" + workExperience,
                            data.getProvinceName(), data.getCityName(), "", "", welfare);
                } else if (type.equals("JobContactClick")) {
                    UmengTrackUtils.JobClick(getActivity(), data.getId(), 3, data.getType() + "",
                            data.getIsImport() != null ? Integer.valueOf(data.getIsImport()) : 0, data.getSalary(), "" + workExperience,
                            data.getProvinceName(), data.getCityName(), "", "", welfare, "详情页");
                }
            }
        }).start();
    }

    /**
     * Publish-mode list. It builds recruitThreeAdapter from the recruitment read history, wires
     * the same row and contact handling as initAdapter but for recruitment posts, and swaps the
     * adapter into rvRecruitWant. Unlike initAdapter, row taps do not check for a login, and each
     * contact outcome is also reported through JobContactClickResult.
     */
    private void fabuAdapter( ) {
        recruitThreeAdapter = new RecruitDriverAdapter(HistoryUtils.readHistory(getThis(), "_KEY_TO_QUERY_RECRUIT_HISTORY_"));

        recruitThreeAdapter.setOnItemClickListener((adapter, view, position) -> {
            RecruitListThreeModel.DataBean.ResultBean home = (RecruitListThreeModel.DataBean.ResultBean) adapter.getItem(position);
            if (home != null) {

                recruitThreeAdapter.changeReadState(home.getId(), position);
                final List<String> tags = new ArrayList<>(adapter.getItemCount());
                for (RecruitListThreeModel.DataBean.ResultBean home1 : recruitThreeAdapter.getData()) {
                    tags.add(home1.getId());
                }

                final RecruitDetailsArg arg = new RecruitDetailsArg();
                arg.setTitle(home.getId());
                arg.setTags(tags);
                arg.setCount(position);
                // Type 2 marks recruitment rows for the detail screen.
                arg.setRecruitType(2);
                trackRecruitClick(home, "JobClick");
                RecruitDetailsActivity.startFromFragment(getThis(), arg);
            }
        });
        // contact button of a list item
        recruitThreeAdapter.addChildClickViewIds(R.id.ll_call_phone);
        recruitThreeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            RecruitListThreeModel.DataBean.ResultBean home = (RecruitListThreeModel.DataBean.ResultBean) adapter.getItem(position);
            trackRecruitClick(home, "JobContactClick");
            DialogHintUtils.showAlertLxt(getContext(), new ConfirmDialogListener() {
                @Override
                public void No() {
                    if (!NetUtils.isConnected(getActivity())) {
                        ToastUtilsHelper.showLongCenter("网络不可用");
                        // Offline taps also switch the page's loading layout to its error state,
                        // not just show the toast.
                        onLoadFail();
                        return;
                    }
                    // Fetches the recruitment detail. The chat bundle then carries the
                    // RECRUIT_DRIVER IM type and the recruitment message type.
                    RequestParams params = new RequestParams(IP.RECRUIT_THREE_DETAILS);
                    params.put("key", getHttpKey());
                    params.put("id", home.getId());

                    PostResFormBuilder paramsBuilder = postHttpBuilder().url(params.getUrl()).params(params.getParams());
                    paramsBuilder.build().execute(new NetworkErrorCallback<RecruitDetailsThreeModel>() {
                        @Override
                        public void onFailed(Call call, Exception e, int id) {
                            onLoadFail();
                            // Contact results log success as 1, or failure as 0 with a reason: the
                            // network error text, the server message, or the cancel text.
                            UmengTrackUtils.JobContactClickResult(getContext(), "私信", "详情页", 0, "网络错误");
                        }

                        @Override
                        public void onResponse(RecruitDetailsThreeModel threeModel, int id) {
                            if (threeModel.getCode() == 0 && threeModel.getData() != null) {
                                UmengTrackUtils.JobContactClickResult(getContext(), "私信", "详情页", 1, "");
                                if (!isPresmisPhone()) {
                                    isGetPremisssion(new PermissionGrantedListener() {
                                        @Override
                                        public void getPremiss() {
                                            Bundle bundle = new Bundle();
                                            threeModel.getData().setImType("RECRUIT_DRIVER");
                                            bundle.putString("type", "KXKD:RecruitmentMessage");
                                            bundle.putString("data", new Gson().toJson(threeModel.getData()));
                                            bundle.putString("expand", threeModel.getData().getId());
                                            RouteUtils.routeToConversationActivity(getActivity(), Conversation.ConversationType.PRIVATE,
                                                    threeModel.getData().getUserId(), bundle);
                                            trackRecruitClick(home, "JobChatClick");
                                        }
                                    });
                                } else {
                                    threeModel.getData().setImType("RECRUIT_DRIVER");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("type", "KXKD:RecruitmentMessage");
                                    bundle.putString("data", new Gson().toJson(threeModel.getData()));
                                    bundle.putString("expand", threeModel.getData().getId());
                                    RouteUtils.routeToConversationActivity(getActivity(), Conversation.ConversationType.PRIVATE,
                                            threeModel.getData().getUserId(), bundle);
                                    trackRecruitClick(home, "JobChatClick");
                                }
                            } else {
                                UmengTrackUtils.JobContactClickResult(getContext(), "私信", "详情页", 0, threeModel.getMsg());
                            }
                        }
                    });
                }

                @Override
                public void Yes() {
                    if (home != null) {
                        CallHelper.CallBuilder builder = new CallHelper.CallBuilder(getActivity());
                        builder.setToUserId(home.getUserId());
                        builder.setOrderId(home.getContacts());
                        builder.setPhone1(home.getMobile());
                        builder.setServiceType("招聘/找司机");
                        // Call type 7 here, against 8 for seek-job posts. The call and cancel
                        // listeners report the phone outcome as 1 or 0.
                        builder.setCallType("7");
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
                        builder.setCallerUserId(home.getId());
                        builder.build2().call(home.getId());
                        BuriedPointUtils.clickBuriedPoint(getContext(), "Inter_Job_Detail", "RecruitDetail_Telephone_Click", "click");
                    }
                }
            });
        });

        rvRecruitWant.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRecruitWant.setAdapter(recruitThreeAdapter);

    }

    /**
     * Fetches the posting's detail and, on code 0 with data, opens a private conversation with its
     * author that carries the posting as a seek-job card. It has no permission step and shows
     * nothing for a non-zero code. A failed request switches the loading layout to its error
     * state.
     */
    private void openChat() {
        if (!NetUtils.isConnected(getActivity())) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        RequestParams params = new RequestParams(IP.FORJOB_THREE_DETAILS);
        params.put("key", getHttpKey());
        params.put("id", data.getId());

        PostResFormBuilder paramsBuilder = postHttpBuilder().url(params.getUrl()).params(params.getParams());
        paramsBuilder.build().execute(new NetworkErrorCallback<RecruitDetailsThreeModel>() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                onLoadFail();
            }

            @Override
            public void onResponse(RecruitDetailsThreeModel response, int id) {
                if (response.getCode() == 0 && response.getData() != null) {
                    Bundle bundle = new Bundle();
                    response.getData().setImType("SEEK_JOB_DRIVER");
                    bundle.putString("type", "KXKD:JobHuntingMessage");
                    bundle.putString("data", new Gson().toJson(response.getData()));
                    bundle.putString("expand", response.getData().getId());
                    RouteUtils.routeToConversationActivity(getActivity(), Conversation.ConversationType.PRIVATE, response.getData().getUserId(), bundle);
                }
            }
        });
    }


    /**
     * Loads the posting by id and drives the loading layout: loading first, content after
     * displayDetails, and an error with retry otherwise. The permission-denied message logs the
     * user out without an error view. Every other failure, with or without a server message, ends
     * in onLoadFail, whose retry calls this method again.
     */
    private void loadingData() {
        llLoading.showLoading();
        if (!NetUtils.isConnected(getActivity())) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            onLoadFail();
            return;
        }
        RequestParams params = new RequestParams(IP.FORJOB_THREE_DETAILS);
        params.put("key", getHttpKey());
        params.put("id", id);
        PostResFormBuilder paramsBuilder = postHttpBuilder().url(params.getUrl()).params(params.getParams());
        paramsBuilder.build().execute(new NetworkErrorCallback<SeekJobDetailsThreeModel>() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                onLoadFail();
            }

            @Override
            public void onResponse(SeekJobDetailsThreeModel response, int id) {
                if (response.getCode() == 0 && response.getData() != null) {
                    // Stored before displayDetails because the tracking thread it starts reads the
                    // field.
                    data = response.getData();
                    displayDetails(data);
                    // llLoading can be null once the views are unbound, so it is checked before
                    // use.
                    if (llLoading != null)
                        llLoading.showContent();
                } else if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(getActivity());
                } else if (!TextUtils.isEmpty(response.getMsg())) {
                    ToastUtilsHelper.showLongCenter(response.getMsg() + "");
                    onLoadFail();
                } else {
                    onLoadFail();
                }
            }
        });
    }

    /**
     * Shares through ShareSDK's OnekeyShare; when platform is null no platform is set on it.
     * Titles longer than 15 characters are cut to their first 14 plus six dots, so a 20-character
     * title stays 20 characters long. A completed share is reported by shareSuccess; errors and
     * cancels only show a toast.
     */
    private void showShare(String platform, String title, String imgUrl, String url) {
        OnekeyShare onekeyShare = new OnekeyShare();
        if (!TextUtils.isEmpty(title) && title.length() > 15) {//最多15个字
            title = title.substring(0, 14) + "......";
        }
        if (platform != null) {
            onekeyShare.setPlatform(platform);
        }
        onekeyShare.disableSSOWhenAuthorize();
        onekeyShare.setTitle(title);
        onekeyShare.setTitleUrl(url);
        onekeyShare.setText("应聘工作！技能高超！上车就走！");
        onekeyShare.setImageUrl(imgUrl);
        onekeyShare.setUrl(url);
        onekeyShare.setComment("");
        onekeyShare.setSiteUrl(url);
        onekeyShare.setCallback(new PlatformActionListener() {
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
        onekeyShare.show(getActivity());
    }

    /**
     * Confirmation popup that offers to share. On confirm the share sheet opens first and
     * shareType is set afterwards; the sheet's buttons read shareType only when tapped, so they
     * still see the new label. Closing does nothing.
     */
    private void showShareDialog() {
        new ConfirmPopup(getActivity()).showConfirm("80%卡友分享到群，都找到车开了", new ConfirmPopup.ConfirmListener() {
            @Override
            public void onConfirm() {
                recruitmentShare();
                shareType = "发布成功页";
            }

            @Override
            public void onClose() {
            }
        });
    }

    /**
     * Shows the error state, whose retry calls loadingData; it is skipped when llLoading is null.
     */
    final void onLoadFail() {
        if (llLoading != null) {
            llLoading.showError(() -> loadingData());
        }
    }

    /**
     * Runs on the main thread because it touches views. Only type 3 events apply: they copy the
     * share flag and reload, so a true flag switches the page into publish mode in the next
     * displayDetails.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataChange(RecruitChangeEvent event) {
        if (event.getType() == 3) {
            showShareDialog = event.isShowShareDialog();
            loadingData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reloads the posting on every resume in "old" mode, which also covers the first show and
     * returns from the edit or report screens. In "new" mode the publish list is left as it is.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (fbutype.equals("old")) {
            loadingData();
        }
    }

    /**
     * Opens the bottom share sheet. It copies data's id into id, which btnlistener puts into the
     * share link, and sizes the window to the full screen width and 185 dp high, plus the
     * navigation bar height when that bar is showing.
     */
    private void recruitmentShare() {
        if (data == null) return;
        id = data.getId();
        imgUrl = IP.IP_IMAGE + "/lanaer.png";
        mCameraDialog = new Dialog(getActivity(), R.style.BottomDialogStyle);
        LinearLayout root = (LinearLayout) LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_hint_2, null);
        root.findViewById(R.id.btn_cancel).setOnClickListener(btnlistener);
        root.findViewById(R.id.view_300).setOnClickListener(btnlistener);
        root.findViewById(R.id.view_2f5).setOnClickListener(btnlistener);
        root.findViewById(R.id.extra_share).setOnClickListener(btnlistener);

        mCameraDialog.setContentView(root);
        mCameraDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomShowAnimation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0;
        lp.y = -100;
        lp.width = this.getResources().getDisplayMetrics().widthPixels;
        if (VirtualKeyUtils.isNavigationBarShow(getActivity())) {
            // With the navigation bar shown, the sheet grows by the bar's height so its 185 dp of
            // content stay above the bar.
            lp.height = DensityUtil.dip2px(getActivity(), 185) + VirtualKeyUtils.getNavigationBarHeight(getActivity());
        } else {
            lp.height = DensityUtil.dip2px(getActivity(), 185);
        }
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }

    /**
     * Handles the share sheet buttons. Each button dismisses the sheet, shares the posting link
     * built from ip_server and id through one channel, and logs channel number 1, 2 or 3 to the
     * click tracker. The first channel uses ShareUtils with its own image path; the other two go
     * through showShare with imgUrl.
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
                // WeChat friends
                case R.id.view_300:
                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }
                    ShareUtils.showShare(getActivity(), Wechat.NAME, carTitle
                            , null, "/applets_share_seek_job.png", IP.ip_server + "job/share/detail?id=" + id, "101"
                            , id, new ShareUtils.ShowResult() {
                                @Override
                                public void onComplete() {
                                    shareSuccess();
                                }

                                @Override
                                public void onError() {
                                    ToastUtilsHelper.showLongCenter("分享失败");
                                }

                                @Override
                                public void onCancel() {
                                    ToastUtilsHelper.showLongCenter("取消分享");
                                }
                            });
                    // Only the first two channels log a ShareClick with shareType; the third logs
                    // only the channel.
                    UmengTrackUtils.ShareClick(getActivity(), shareType, 0, "微信");
                    BuriedPointUtils.clickBuriedPoint(getContext(), "Inter_Job", "RecruitDetail_Share_Click", "click", "Channel", "1");
                    break;
                // WeChat moments
                case R.id.view_2f5:
                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }
                    UmengTrackUtils.ShareClick(getActivity(), shareType, 0, "朋友圈");
                    showShare(WechatMoments.NAME, carTitle, imgUrl, IP.ip_server + "job/share/detail?id=" + id);
                    BuriedPointUtils.clickBuriedPoint(getContext(), "Inter_Job", "RecruitDetail_Share_Click", "click", "Channel", "2");
                    break;
                // QQ
                case R.id.extra_share:
                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }
                    showShare(QQ.NAME, carTitle, imgUrl, IP.ip_server + "job/share/detail?id=" + id);
                    BuriedPointUtils.clickBuriedPoint(getContext(), "Inter_Job", "RecruitDetail_Share_Click", "click", "Channel", "3");
                    break;

                default:
                    break;
            }

        }
    };

    /**
     * Tells the server the posting was shared, sending type 2 and data's id. Offline it returns
     * without retrying, and the reply is ignored.
     */
    public void shareSuccess() {
        if (!NetUtils.isConnected(getActivity())) {
            return;
        }
        postHttpBuilder().url(IP.RECEUITMENT_SHARE)
                .addParams("key", getHttpKey())
                .addParams("type", "2")
                .addParams("shareId", data.getId())
                .build().execute(new NetworkErrorCallback<MsgModel>() {

            @Override
            public void onResponse(MsgModel response, int id) {

            }
        });
    }

    /*
     * 0 -> "", 1-2 -> 3年内, 3-5 -> 3-5年, more -> 5年以上
     */
    private String workExperience(int experience) {
        String workExperience = "";
        if (experience == 0) {
            workExperience = "";
        } else if (experience >= 3) {
            if (experience > 2 && experience <= 5) {
                workExperience = "3-5年";
            } else if (experience > 5) {
                workExperience = "5年以上";
            } else {
                workExperience = "3年内";
            }
        } else {
            workExperience = "3年内";
        }
        return workExperience;
    }

    /**
     * Fills the bottom list by mode. In "old" mode it sends the posting's province, city, county
     * (empty when null), type and id to the recommend endpoint and puts the result into
     * seekJobThreeAdapter. In any other mode it asks for the first page of ten matching
     * recruitment posts and puts them into recruitThreeAdapter, which fabuAdapter must already
     * have created.
     */
    private void getRecommend(SeekJobListThreeModel.DataBean.ResultBean details, String fbutype) {
        if (fbutype.equals("old")) {
            // A null posting sends nothing in "old" mode.
            if (details == null) return;
            RequestParams params = new RequestParams(IP.FORJOB_THREE_DETAILS_RECOMMEND);
            params.put("cityId", details.getCityId());
            params.put("jobId", id);
            params.put("key", getHttpKey());
            params.put("provinceId", details.getProvinceId());
            params.put("type", details.getType() + "");
            params.put("countyId", StringUtils.nullToEmpty(details.getCountyId()));
            PostResFormBuilder paramsBuilder = postHttpBuilder().url(params.getUrl()).params(params.getParams());
            paramsBuilder.build().execute(new NetworkErrorCallback<SeekJobListThreeModel>() {
                @Override
                public void onResponse(SeekJobListThreeModel seekJobListThreeModel, int id) {
                    if (seekJobListThreeModel.getCode() == 0 && seekJobListThreeModel.getData() != null) {
                        seekJobThreeAdapter.setNewInstance(seekJobListThreeModel.getData().getResult());
                    } else if (seekJobListThreeModel.getMsg() != null && seekJobListThreeModel.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(getActivity());
                    } else if (!TextUtils.isEmpty(seekJobListThreeModel.getMsg())) {
                        ToastUtilsHelper.showLongCenter(seekJobListThreeModel.getMsg() + "");
                    }
                }
            });
        } else {
            OkHttpResUtils.post().url(IP.SEEK_MATCHINGINFOLIST)
                    .addParams("key", getHttpKey())
                    .addParams("pageId", "1")
                    .addParams("pageSize", "10").build().execute(new ResultResCallBack<RecruitListThreeModel>() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    // Errors in the matching request are only printed; the list stays as it was.
                    e.printStackTrace();
                }

                @Override
                public void onResponse(RecruitListThreeModel result, int id) {
                    if (result.getCode() == 0 && result.getData() != null) {
                        recruitThreeAdapter.setNewInstance(result.getData().getResult());
                        // Passes the mode on to the adapter after its rows are set.
                        recruitThreeAdapter.setFb(fbutype);
                        // The more link hides when the total count is below 1, so an empty match
                        // list offers no link.
                        if (result.getData().getCount() < 1) {
                            ll_more.setVisibility(View.GONE);
                        } else {
                            ll_more.setVisibility(View.VISIBLE);
                        }
                    } else if (result.getMsg() != null && result.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(getActivity());
                    } else if (!TextUtils.isEmpty(result.getMsg())) {
                        ToastUtilsHelper.showLongCenter(result.getMsg() + "");
                    }
                }
            });
        }
    }
}
