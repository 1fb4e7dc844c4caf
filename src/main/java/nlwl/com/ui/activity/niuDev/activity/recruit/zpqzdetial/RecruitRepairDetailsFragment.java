/*
 * Shows one repair-job recruitment post. loadingData fetches the record by id, displayDetails
 * fills the header, tags, contact row and buttons, and getRecommend fills the list below with
 * either similar posts or matching job seekers. The mode lives in fbutype, which starts as "old"
 * and switches to "new" once a post is displayed with the share flag set. In "new" mode the list
 * is swapped to the seeker adapter and onResume stops reloading. Share, favorite and chat read the
 * loaded record in data and do nothing before a load succeeds, while call and edit show a retry
 * toast. Analytics go through point, prin, pointOn and pointSeekJob on background threads, which
 * share the workExperience field.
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.melbelor.LoadingLayout;

import app.dialog.ConfirmPopup;

import app.core.CallHelper;
import app.core.ListUtils;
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
import nlwl.com.ui.model.SeekJobListThreeModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.model.TagModel;
import nlwl.com.ui.recruit.activity.AddUpdateThreeRecruitRepairActivity;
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
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.VirtualKeyUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import event.RecruitChangeEvent;
import events.RecruitDataEvent;

import app.api.NetworkErrorCallback;

import listener.ConfirmDialogListener;
import listener.PermissionGrantedListener;
import com.bumptech.glide.request.RequestOptions;

public class RecruitRepairDetailsFragment extends BaseRecruitFragment {
    /**
     * Bundle keys under which newInstance stores the arguments that initData reads back; the
     * record id, the edit-bar flag and the share-prompt flag travel this way.
     */
    public static final String KEY_TO_QUERY_RECRUIT_ID = "_KEY_TO_QUERY_RECRUIT_ID_";
    public static final String KEY_TO_QUERY_RECRUIT_ARG = "_KEY_TO_QUERY_RECRUIT_ARG_";
    public static final String KEY_TO_QUERY_SHOW_EDIT = "_KEY_TO_QUERY_SHOW_EDIT_";
    public static final String KEY_TO_QUERY_SHOW_SHARE = "_KEY_TO_QUERY_SHOW_SHARE_";
    /**
     * Static, so it holds whatever newInstance was last given and is shared by every instance of
     * this fragment; misfabu is likewise set there and is read by getRecommend when the viewer
     * owns the post.
     */
    public static RecruitDetailsActivity ac;
    public static boolean misfabu;
    /**
     * data is the record last fetched by loadingData and is what share, favorite, chat, call, edit
     * and the tracking methods read; mData is set to the same record in displayDetails.
     */
    public RecruitListThreeModel.DataBean.ResultBean data, mData;
    /**
     * The post id. It is set from the arguments in initData, reset to data's id in
     * recruitmentShare, and sent as jobId by checkReportAuth and getRecommend.
     */
    public String id;
    /**
     * showBottomEdit chooses between the owner edit bar and the report/share/favorite controls in
     * initViews; showShareDialog, when true at display time, switches the page to "new" mode once
     * and is then cleared.
     */
    public boolean showBottomEdit,showShareDialog;
    public List<TagModel> fuLiModel,fuLiModelSkill;
    /**
     * Guard for collect: it is true while a favorite request is in flight, so a second tap returns
     * early; both callbacks set it back to false.
     */
    public boolean collectBool = false;
    /**
     * Share image and title used by the QQ and Moments branches of btnlistener; recruitmentShare
     * and displayDetails overwrite carTitle from the post type.
     */
    public String imgUrl = IP.IP_IMAGE+"/lanaer.png";
    public String carTitle = "找补胎工";
    /**
     * Source label for share tracking; it stays empty until getRecommend or showShareDialog
     * assigns it.
     */
    public String shareType = "";
    /**
     * Page mode: "old" loads similar posts and reloads on every onResume; displayDetails sets
     * "new" when the share flag is on, after which the list shows job seekers and onResume no
     * longer reloads.
     */
    public String fbutype = "old";
    /**
     * Bottom share sheet, built anew by each recruitmentShare call; every btnlistener branch
     * dismisses it when it is present.
     */
    public Dialog mCameraDialog;

    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_share)
    public TextView tvShare;
    @BindView(R.id.iv_share)
    public TextView iv_share;
    @BindView(R.id.ll_share)
    public LinearLayout llShare;
    @BindView(R.id.ll_edit)
    public LinearLayout llEdit;
    @BindView(R.id.sv)
    public NestedScrollView sv;
    @BindView(R.id.llNavBar)
    public RelativeLayout llNavBar;
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_number)
    public TextView tvNumber;
    @BindView(R.id.iv_contact_head)
    public ImageView ivContactHead;
    @BindView(R.id.tv_contact_name)
    public TextView tvContactName;
    @BindView(R.id.tv_favorite)
    public TextView tvFavorite;
    @BindView(R.id.iv_start)
    public ImageView iv_start;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.rv_welfare_labels)
    public RecyclerView rvWelfareLabels;
    @BindView(R.id.iv_number)
    public ImageView ivNumber;
    @BindView(R.id.iv_location)
    public ImageView ivLocation;
    @BindView(R.id.rv_experience)
    public RecyclerView rvExperience;
    @BindView(R.id.tv_describe)
    public TextView tvDescribe;
    @BindView(R.id.rv_recruit_want)
    public RecyclerView rvRecruitWant;
    @BindView(R.id.tv_report)
    public TextView tvReport;
    @BindView(R.id.llEditBottom)
    public LinearLayout llEditBottom;
    @BindView(R.id.ll_cp_im)
    public LinearLayout llCpIm;
    @BindView(R.id.ll_call_phone)
    public LinearLayout llCallPhone;
    @BindView(R.id.ll_consult)
    public LinearLayout llConsult;
    @BindView(R.id.ll_collect)
    public LinearLayout ll_collect;
    @BindView(R.id.ll_hint)
    public LinearLayout ll_hint;
    @BindView(R.id.ll_more)
    public LinearLayout ll_more;
    @BindView(R.id.iv_collect)
    public ImageView iv_collect;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.ll_chat)
    public LinearLayout ll_chat;
    @BindView(R.id.tv_favorite_a5a)
    public TextView tv_favorite;
    @BindView(R.id.tv_more)
    public LinearLayout tv_more;
    @BindView(R.id.llneed)
    public LinearLayout llneed;
    @BindView(R.id.rv_need)
    public RecyclerView rv_need;
    @BindView(R.id.ll_collect_more)
    public LinearLayout ll_collect_more;
    @BindView(R.id.tv_recruit_safe_note_one)
    public TextView tvRecruitSafeNoteOne;
    @BindView(R.id.tv_recruit_safe_note_two)
    public TextView tvRecruitSafeNoteTwo;
    public FrameLayout fl_boot;
    public RecruitRepairAdapter recruitThreeAdapter;
    public SeekJobRepairAdapter seekJobThreeAdapter;
    /**
     * Experience name shared by all four tracking methods; each one clears it for a zero
     * experience value or sets it from the loadExperience callback.
     */
    public String workExperience;
    @BindView(R.id.ll_jb)
    public LinearLayout ll_jb;

    /**
     * Asks the server whether this user may report the post before opening the report screen. Code
     * 0 opens RecruitReportActivity, the exact message checked on the middle branch sends the app
     * through DataError.exitApp, and code 1 shows the server message as a toast.
     */
    private void checkReportAuth() {
        final RequestParams params = new RequestParams(IP.JOB_REPORT_CHECK);
        params.put("key", SharedPreferencesUtils.getInstances(getActivity()).getString("key"));
        params.put("jobId", id);

        // Report type 2 is the same value handed to RecruitReportActivity.launch on success.
        params.put("reportType", String.valueOf(2));
        postHttpBuilder()
                .url(params.getUrl())
                .params(params.getParams())
                .build()
                .execute(new NetworkErrorCallback<MsgModel>() {
                    @Override
                    public void onResponse(MsgModel object, int id) {
                        if (object.getCode() == 0) {
                            // The callback's own int parameter is named id and hides the field, so
                            // the post id is read through the outer instance.
                            RecruitReportActivity.launch(getActivity(), RecruitRepairDetailsFragment.this.id, 2);
                        } else if (object.getMsg() != null && object.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(getActivity());
                        } else if (object.getCode() == 1) {
                            ToastUtilsHelper.showLongCenter("" + object.getMsg());
                        }
                    }
                });

    }

    /**
     * Refetches the post by data's id instead of using the loaded copy, tags it as a
     * RECRUIT_REPAIR message and opens a private conversation with the poster's userId. The record
     * travels as JSON under "data" and its id as "expand". Callers check data for null before
     * calling.
     */
    private void startChat() {
        if (!NetUtils.isConnected(getActivity())) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            // Offline, this shows the page's error view, whose retry reloads the whole page rather
            // than repeating the chat request.
            onLoadFail();
            return;
        }
        final RequestParams params = new RequestParams(IP.RECRUIT_THREE_DETAILS);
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
                    public void onResponse(RecruitDetailsThreeModel object, int id) {
                        // A non-zero code or missing data ends silently here; no message is shown.
                        if (object.getCode() == 0 && object.getData() != null) {
                            Bundle bundle = new Bundle();
                            object.getData().setImType("RECRUIT_REPAIR");
                            bundle.putString("type", "KXKD:RecruitmentMessage");
                            bundle.putString("data", new Gson().toJson(object.getData()));
                            bundle.putString("expand", object.getData().getId());
                            //启动会话界面
                            RouteUtils.routeToConversationActivity(getActivity(), Conversation.ConversationType.PRIVATE, object.getData().getUserId(), bundle);
                        }
                    }
                });
    }

    /**
     * Builds the seeker list used in "new" mode and installs it in rvRecruitWant in place of the
     * recruit adapter that initViews set. Read state comes from the history stored under the
     * seek-job key.
     */
    private void initFbAdpter() {
        //创建adapter
        List<String> list = HistoryUtils.readHistory(getThis(), "_KEY_TO_QUERY_SEEK_JOB_HISTORY_");
        seekJobThreeAdapter = new SeekJobRepairAdapter(list);
        seekJobThreeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A visitor without a login key is sent to the login screen before any tracking or
            // navigation happens.
            if (TextUtils.isEmpty(getHttpKey())){
                Intent intent = new Intent(getActivity(), LoginVisitorActivity.class);
                startActivity(intent);
                return;
            }
            //获取该item信息
            SeekJobListThreeModel.DataBean.ResultBean resultBean = seekJobThreeAdapter.getItem(position);
            if (resultBean != null) {
                seekJobThreeAdapter.changeReadState(resultBean.getId(), position);
                //重新记录tags
                List<String> tags = new ArrayList<>(adapter.getItemCount());
                for (SeekJobListThreeModel.DataBean.ResultBean resultBean1 : seekJobThreeAdapter.getData()) {
                    tags.add(resultBean1.getId());
                }
                RecruitDetailsArg args = new RecruitDetailsArg();
                args.setTitle(resultBean.getId());
                args.setTags(tags);
                args.setCount(position);
                // Uses recruit type 3, while initAdapter's recruit list passes 2.
                args.setRecruitType(3);
                pointSeekJob(resultBean, "JobClick");
                //跳转详情
                RecruitDetailsActivity.startFromFragment(getThis(), args);

            }
        });//条目点击
        seekJobThreeAdapter.addChildClickViewIds(R.id.ll_call_phone);
        // Tapping an item's call button tracks JobContactClick and then opens the contact dialog,
        // whose No callback starts a chat and whose Yes callback places a call.
        seekJobThreeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SeekJobListThreeModel.DataBean.ResultBean resultBean = seekJobThreeAdapter.getItem(position);
            pointSeekJob(resultBean, "JobContactClick");
            DialogHintUtils.showAlertLxt(getContext(), new ConfirmDialogListener() {
                @Override
                public void No() {
                    //获取该item信息
                    SeekJobListThreeModel.DataBean.ResultBean resultBean = seekJobThreeAdapter.getItem(position);
                    if (!NetUtils.isConnected(getActivity())) {
                        ToastUtilsHelper.showLongCenter("网络不可用");
                        return;
                    }
                    // The chat path fetches the seeker detail from the job-hunting endpoint and,
                    // on code 0, opens a private conversation with the seeker's userId, carrying
                    // the record as a JobHuntingMessage.
                    final RequestParams params = new RequestParams(IP.FORJOB_THREE_DETAILS);
                    params.put("key", getHttpKey());
                    params.put("id", resultBean.getId());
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
                                public void onResponse(RecruitDetailsThreeModel object, int id) {
                                    if (object.getCode() == 0 && object.getData() != null) {

                                        // Both branches build the same bundle; when isPresmisPhone
                                        // is false the route runs only after isGetPremisssion
                                        // reports the grant through getPremiss, otherwise it runs
                                        // at once.
                                        if (!isPresmisPhone()) {
                                            isGetPremisssion(new PermissionGrantedListener() {
                                                @Override
                                                public void getPremiss() {
                                                    Bundle bundle = new Bundle();
                                                    object.getData().setImType("SEEK_JOB_REPAIR");
                                                    bundle.putString("type", "KXKD:JobHuntingMessage");
                                                    bundle.putString("data", new Gson().toJson(object.getData()));
                                                    bundle.putString("expand", object.getData().getId());
                                                    //启动会话界面
                                                    RouteUtils.routeToConversationActivity(getActivity(), Conversation.ConversationType.PRIVATE, object.getData().getUserId(), bundle);
                                                    pointSeekJob(resultBean, "JobChatClick");
                                                }
                                            });

                                        } else {
                                            object.getData().setImType("SEEK_JOB_REPAIR");
                                            Bundle bundle = new Bundle();
                                            bundle.putString("type", "KXKD:JobHuntingMessage");
                                            bundle.putString("data", new Gson().toJson(object.getData()));
                                            bundle.putString("expand", object.getData().getId());
                                            //启动会话界面
                                            RouteUtils.routeToConversationActivity(getActivity(), Conversation.ConversationType.PRIVATE, object.getData().getUserId(), bundle);
                                            pointSeekJob(resultBean, "JobChatClick");
                                        }
                                    }
                                }
                            });

                }

                @Override
                public void Yes() {
                    // The Yes path dials through CallHelper with call type 8, using the seeker's
                    // mobile and ids; the recruit list uses type 7.
                    if (resultBean != null) {
                        CallHelper.CallBuilder builder = new CallHelper.CallBuilder(getActivity());
                        builder.setToUserId(resultBean.getUserId());
                        builder.setOrderId(resultBean.getContacts());
                        builder.setPhone1(resultBean.getMobile());
                        builder.setServiceType("招聘/找司机");
                        builder.setCallType("8");
                        builder.setCallerUserId(resultBean.getId());
                        builder.build2().call(resultBean.getId());
                        BuriedPointUtils.clickBuriedPoint(getContext(),"Inter_Job_Detail","RecruitDetail_Telephone_Click", "click");
                    }
                }
            });
        });
        //设置RecyclerView布局管理器

        rvRecruitWant.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置适配器
        rvRecruitWant.setAdapter(seekJobThreeAdapter);
    }



    /**
     * Opens the bottom share sheet for the loaded post and returns early when none is loaded. The
     * title follows the post type, with 2 and 3 mapped to their own titles and any other type to a
     * generic one, and id is reset from data so the share links point at this post.
     */
    private void recruitmentShare() {
        if (data == null) {
            return;
        }
        if (data.getType() == 2) {
            carTitle = "找机修工";
        } else if (data.getType() == 3) {
            carTitle = "找补胎工";
        } else
            carTitle = "找货车补胎修理工";
        id = data.getId();
        imgUrl = IP.IP_IMAGE + "/lanaer.png";
        // The dialog is recreated on every call; the four buttons all go to btnlistener, which
        // picks the channel by view id.
        mCameraDialog = new Dialog(getActivity(), R.style.MyDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.share_my_car_lin, null);
        root.findViewById(R.id.btn_cancel).setOnClickListener(btnlistener);
        root.findViewById(R.id.btn_wxmp).setOnClickListener(btnlistener);

        root.findViewById(R.id.btn_pyp).setOnClickListener(btnlistener);

        root.findViewById(R.id.btn_qq).setOnClickListener(btnlistener);

        mCameraDialog.setContentView(root);
        // Tapping outside the sheet closes it, as does the cancel button.
        mCameraDialog.setCanceledOnTouchOutside(true);
        // 让dialog充满整个屏幕
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.MyDialog2);

        // Full-width sheet anchored at the bottom. Its height is 185 dp converted by
        // DensityUtil.dip2px, plus the navigation bar height when VirtualKeyUtils reports the bar
        // as shown; with a 126 px bar that is dip2px(185) + 126.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -100;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        if (VirtualKeyUtils.isNavigationBarShow(getActivity())) {
            lp.height = DensityUtil.dip2px(getActivity(), 185) + VirtualKeyUtils.getNavigationBarHeight(getActivity());
        } else {
            lp.height = DensityUtil.dip2px(getActivity(), 185);
        }
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }

    /**
     * Shared click handler for the share sheet. Each channel branch dismisses the sheet, starts
     * the share with the link built from IP.ip_server and the current id, and records the channel
     * in the buried point: QQ as 3, WeChat as 1, Moments as 2.
     */
    public View.OnClickListener btnlistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_qq:
                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }
                    showShare(QQ.NAME, carTitle, imgUrl, IP.ip_server+"job/share/detail?id="+ id);
                    BuriedPointUtils.clickBuriedPoint(getContext(),"Inter_Job", "RecruitDetail_Share_Click","click","Channel","3");
                    break;
                case R.id.btn_wxmp:
                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }
                    // WeChat goes through ShareUtils with an image path, the "92" argument and the
                    // id instead of showShare; its callbacks mirror the OnekeyShare ones, with
                    // onComplete calling shareSuccess.
                    ShareUtils.showShare(getActivity(), Wechat.NAME, carTitle, null,
                            "/applets_share_recruit.png",IP.ip_server+
                                    "job/share/detail?id=" + id,
                            "92", id, new ShareUtils.ShowResult() {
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
                    // WeChat tracking is sent right after the share starts, before its result is
                    // known.
                    UmengTrackUtils.ShareClick(getActivity(),shareType,0,"微信");
                    BuriedPointUtils.clickBuriedPoint(getContext(),"Inter_Job", "RecruitDetail_Share_Click","click","Channel","1");

                    break;
                case R.id.btn_pyp:
                    UmengTrackUtils.ShareClick(getActivity(), shareType, 0, "朋友圈");
                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }
                    showShare(WechatMoments.NAME, carTitle, imgUrl, IP.ip_server+"job/share/detail?id="+id);
                    BuriedPointUtils.clickBuriedPoint(getContext(),"Inter_Job", "RecruitDetail_Share_Click","click","Channel","2");
                    break;

                case R.id.btn_cancel:// 取消弹出框

                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }
                    break;

            }
        }
    };

    /**
     * Reports a completed share to the server with type 1 and the post id as shareId. It is
     * skipped offline, and the response is ignored. Both share paths call it from their completion
     * callbacks, and it reads data, so it needs a loaded post.
     */
    public void shareSuccess() {
        if (!NetUtils.isConnected(getActivity())) {
            return;
        }
        postHttpBuilder().url(IP.RECEUITMENT_SHARE)
                .addParams("key", getHttpKey())
                .addParams("type", "1")
                .addParams("shareId",data.getId())
                .build()
                .execute(new NetworkErrorCallback<MsgModel>() {


                    @Override
                    public void onResponse(MsgModel object, int id) {
                    }
                });

    }

    /**
     * Runs a OnekeyShare for one platform. A title longer than 15 characters is cut to its first
     * 14 plus six dots, so a 20-character title becomes 14 characters and "......", while exactly
     * 15 stays whole. A null platform leaves the platform unset. url1 is the image, and url serves
     * as title link, share link and site URL.
     */
    private void showShare(String platform, String title,String url1, String url) {
        final OnekeyShare oks = new OnekeyShare();
        if (!TextUtils.isEmpty(title)) {
            if (title.length() > 15)
                title = title.substring(0, 14) + "......";
        }
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // 是否使用SSO
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        // setTitleUrl是标题的网络链接
        oks.setTitleUrl(url);
        oks.setText("高薪急招！待遇优秀！上车就走！");
        oks.setImageUrl(url1);
        // 网友点进链接后，可以看到分享的详情
        oks.setUrl(url);
        // 评论

        oks.setComment("");
        oks.setSiteUrl(url);
        // 设置自定义的外部回调
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onError(Platform sharePlatform, int action, Throwable throwable) {
                // 分享失败的时候回调
                ToastUtilsHelper.showLongCenter("分享失败");
            }

            @Override
            public void onComplete(Platform sharePlatform, int action,
                                   HashMap<String, Object> result) {
                // 分享成功的时候回调
                shareSuccess();
            }

            @Override
            public void onCancel(Platform sharePlatform, int action) {
                // 分享取消的时候回调
                ToastUtilsHelper.showLongCenter("取消分享");
            }
        });
        // 启动分享GUI
        oks.show(getActivity());
    }

    /**
     * Prompt that, on confirm, opens the share sheet and then labels the share source for
     * tracking; closing it does nothing.
     */
    private void showShareDialog() {
        ConfirmPopup confirmPopup = new ConfirmPopup(getActivity());
        confirmPopup.showConfirm("80%老板分享到群，都找到修理工了", new ConfirmPopup.ConfirmListener() {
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
     * Creates the list of similar recruit posts shown under the details. Read marks come from the
     * same history key that displayDetails writes the current post id to. Item taps open the
     * detail screen with the list's ids, and call-button taps open the contact dialog.
     */
    @Override
    public void initAdapter() {
        List<String> list = HistoryUtils.readHistory(getThis(), "_KEY_TO_QUERY_RECRUIT_HISTORY_");
        //创建adapter
        recruitThreeAdapter = new RecruitRepairAdapter(list);
        recruitThreeAdapter.setOnItemClickListener((adapter, view, position) -> {
            //获取该item信息
            RecruitListThreeModel.DataBean.ResultBean resultBean = recruitThreeAdapter.getItem(position);
            if (resultBean != null) {
                recruitThreeAdapter.changeReadState(resultBean.getId(),position);
                //重新记录tags
                List<String> tags = new ArrayList<>(adapter.getItemCount());
                for (RecruitListThreeModel.DataBean.ResultBean resultBean1 : recruitThreeAdapter.getData()) {
                    tags.add(resultBean1.getId());
                }
                RecruitDetailsArg args = new RecruitDetailsArg();
                args.setTitle(resultBean.getId());
                args.setTags(tags);
                args.setCount(position);
                // Recruit type 2 here; the seeker list in initFbAdpter uses 3.
                args.setRecruitType(2);
                pointOn( resultBean,"JobClick");
                //跳转详情
                RecruitDetailsActivity.startFromFragment(getThis(), args);

            }
        });//条目点击
        recruitThreeAdapter.addChildClickViewIds(R.id.ll_call_phone);
        recruitThreeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            RecruitListThreeModel.DataBean.ResultBean resultBean = recruitThreeAdapter.getItem(position);
            pointOn(resultBean, "JobContactClick");
            // No starts a chat and Yes a phone call; the outcomes after a request or a call choice
            // are reported through JobContactClickResult as 1 for success or as 0 with a reason.
            DialogHintUtils.showAlertLxt(getContext(), new ConfirmDialogListener() {
                @Override
                public void No() {
                    // Offline, the chat path shows a toast, switches the page to its error view
                    // and reports nothing.
                    if (!NetUtils.isConnected(getActivity())) {
                        ToastUtilsHelper.showLongCenter("网络不可用");
                        onLoadFail();
                        return;
                    }
                    final RequestParams params = new RequestParams(IP.RECRUIT_THREE_DETAILS);
                    params.put("key", getHttpKey());
                    params.put("id", resultBean.getId());
                    postHttpBuilder()
                            .url(params.getUrl())
                            .params(params.getParams())
                            .build()
                            .execute(new NetworkErrorCallback<RecruitDetailsThreeModel>() {
                                @Override
                                public void onFailed(Call call, Exception e, int id) {
                                    onLoadFail();
                                    UmengTrackUtils.JobContactClickResult(getContext(), "私信", "详情页", 0,
                                            "网络错误");
                                }

                                @Override
                                public void onResponse(RecruitDetailsThreeModel object, int id) {
                                    if (object.getCode() == 0 && object.getData() != null) {

                                        UmengTrackUtils.JobContactClickResult(getContext(), "私信", "详情页", 1, "");

                                        // Same permission gate as the seeker list: the
                                        // conversation opens at once if isPresmisPhone is true,
                                        // otherwise only after getPremiss fires.
                                        if (!isPresmisPhone()) {
                                            isGetPremisssion(new PermissionGrantedListener() {
                                                @Override
                                                public void getPremiss() {
                                                    Bundle bundle = new Bundle();
                                                    object.getData().setImType("RECRUIT_REPAIR");
                                                    bundle.putString("type", "KXKD:RecruitmentMessage");
                                                    bundle.putString("data", new Gson().toJson(object.getData()));
                                                    bundle.putString("expand", object.getData().getId());
                                                    //启动会话界面
                                                    RouteUtils.routeToConversationActivity(getActivity(), Conversation.ConversationType.PRIVATE, object.getData().getUserId(), bundle);
                                                    pointOn(resultBean, "JobChatClick");
                                                }
                                            });

                                        } else {
                                            object.getData().setImType("RECRUIT_REPAIR");
                                            Bundle bundle = new Bundle();
                                            bundle.putString("type", "KXKD:RecruitmentMessage");
                                            bundle.putString("data", new Gson().toJson(object.getData()));
                                            bundle.putString("expand", object.getData().getId());
                                            //启动会话界面
                                            RouteUtils.routeToConversationActivity(getActivity(), Conversation.ConversationType.PRIVATE, object.getData().getUserId(), bundle);
                                            pointOn(resultBean, "JobChatClick");
                                        }

                                    } else {
                                        UmengTrackUtils.JobContactClickResult(getContext(), "私信", "详情页", 0, object.getMsg());
                                    }
                                }
                            });
                }


                @Override
                public void Yes() {
                    if (resultBean != null) {
                        // Call type 7 with the poster's mobile; the cancel and call listeners only
                        // report the result.
                        CallHelper.CallBuilder builder = new CallHelper.CallBuilder(getActivity());
                        builder.setToUserId(resultBean.getUserId());
                        builder.setOrderId(resultBean.getContacts());
                        builder.setPhone1(resultBean.getMobile());
                        builder.setServiceType("招聘/找司机");
                        builder.setCallType("7");
                        builder.setCallerUserId(resultBean.getId());
                        builder.setCallback(new ContactCancelListener() {
                            @Override
                            public void canclPhone() {
                                UmengTrackUtils.JobContactClickResult(getContext(), "电话", "详情页", 0, "取消");
                            }
                        });
                        builder.setCallListener(new ContactCallListener() {
                            @Override
                            public void callPhone() {
                                UmengTrackUtils.JobContactClickResult(getContext(), "电话", "详情页", 1, "");
                            }
                        });
                        builder.build2().call(resultBean.getId());
                        BuriedPointUtils.clickBuriedPoint(getContext(),"Inter_Job_Detail","RecruitDetail_Telephone_Click", "click");
                    }
                }
            });
        });

    }

    /**
     * 创建Fragment
     */
    public static RecruitRepairDetailsFragment newInstance(String id, boolean showEdit,boolean showShare, RecruitDetailsActivity recruitDetailsActivity, boolean type) {
        // The activity and the type flag go into static fields rather than the bundle, so they are
        // not saved with the arguments and the latest call overwrites them for every instance.
        Bundle args = new Bundle();
        ac = recruitDetailsActivity;
        misfabu = type;
        args.putString(KEY_TO_QUERY_RECRUIT_ID, id);
        args.putBoolean(KEY_TO_QUERY_SHOW_EDIT, showEdit);
        args.putBoolean(KEY_TO_QUERY_SHOW_SHARE, showShare);
        RecruitRepairDetailsFragment fragment = new RecruitRepairDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_recruit_three_details;
    }

    @Override
    public void initData() {
        // Reads back the bundle written by newInstance; both flags default to false when they are
        // absent.
        id = getArguments().getString(KEY_TO_QUERY_RECRUIT_ID);
        showBottomEdit = getArguments().getBoolean(KEY_TO_QUERY_SHOW_EDIT, false);
        showShareDialog = getArguments().getBoolean(KEY_TO_QUERY_SHOW_SHARE, false);
    }

    @Override
    public void initViews() {
        // fl_boot has no @BindView, so it is looked up from room here.
        fl_boot =  room.findViewById(R.id.fl_boot);
        //判断是不是自己发布的来显示不同UI
        llEditBottom.setVisibility(showBottomEdit ? View.VISIBLE : View.GONE);
        tvReport.setVisibility(showBottomEdit ? View.INVISIBLE : View.VISIBLE);
        tvShare.setVisibility(showBottomEdit ? View.INVISIBLE : View.VISIBLE);
        ll_jb.setVisibility(showBottomEdit ? View.INVISIBLE : View.VISIBLE);
        tvFavorite.setVisibility(showBottomEdit ? View.INVISIBLE : View.VISIBLE);
        //设置RecyclerView布局管理器
        rvRecruitWant.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置适配器
        rvRecruitWant.setAdapter(recruitThreeAdapter);
        //招聘安全须知
        tvRecruitSafeNoteOne.setText(R.string.recruit_safe_note_fund);
        tvRecruitSafeNoteTwo.setText(R.string.recruit_safe_note_remind);


    }

    /**
     * Fills the page from a fetched record and starts the recommendation load. It records the view
     * in history and tracking, decides the page mode from showShareDialog, and compares the
     * poster's userId with the stored one to hide actions on the user's own post. It maps post
     * types 2 and 3 to their titles and leaves carTitle as it was for other types.
     */
    private void displayDetails(RecruitListThreeModel.DataBean.ResultBean data) {
        this.mData = data;
        // point reads the data field, not this parameter; loadingData assigns data before calling
        // here, so both are the same record.
        point("JobDetail");
        /** 保存历史记录 */
        HistoryUtils.insertHistory(getThis(), "_KEY_TO_QUERY_RECRUIT_HISTORY_", data.getId());
        // The share flag is consumed once. It switches fbutype to "new", reveals the more section,
        // and installs the seeker adapter before getRecommend needs it. It is then cleared, so a
        // later display takes the else branch for ll_more and ll_hint.
        if (showShareDialog){
            fbutype = "new";
            ll_more.setVisibility(View.VISIBLE);
            ll_hint.setVisibility(View.GONE);
            initFbAdpter();
            showShareDialog = false;
        }else  {
            ll_more.setVisibility(View.GONE);
            ll_hint.setVisibility(View.VISIBLE);
        }
            // TextUtils.equals tolerates null, so a missing userId on either side counts as not
            // mine.
            boolean isMine = TextUtils.equals(data.getUserId(), SharedPreferencesUtils.getInstances(getActivity()).getString("userId"));
        /* 显示隐藏举报按钮 */
        tvReport.setVisibility(isMine ? View.INVISIBLE : View.VISIBLE);
        /**获取推荐信息*/
        getRecommend(data,fbutype);
        /* 设置区分 */
        if (data.getType() == 2) {
            tvType.setText("找机修工");
            carTitle = "找机修工";
        } else if (data.getType() == 3) {
            tvType.setText("找补胎工");
            carTitle = "找补胎工";
        } else
            tvType.setText("找人");

        /* 价格 */
        tvPrice.setText(FilterDataHelper.formatLabelTitle(data.getSalary()));
        /* 地址 */
        tvAddress.setText(FilterDataHelper.joinParts(data.getProvinceName(), data.getCityName(), data.getCountyName()));

        // Headcount text; a number of 3 gives "招3人".
        tvNumber.setText("招"+data.getNumber()+"人");//招聘人数

        // Circle-cropped avatar with the default drawable as placeholder and error image; no load
        // starts when headImg is empty.
        RequestOptions options2 = RequestOptions.circleCropTransform().placeholder(R.drawable.nim_avatar_default).error(R.drawable.nim_avatar_default);
        if (!TextUtils.isEmpty(data.getHeadImg())){
            Glide.with(getActivity()).load(IP.IP_IMAGE+ data.getHeadImg()).apply(options2).into(ivContactHead);
        }

        tvContactName.setText(getString(R.string.recruit_safe_name,data.getContacts()));//联系人

        //1：收藏；0：未收藏
        refreshFavoriteState(data.getCollectStatus() == 1);

        tvDate.setText(TimeUtils.getDateToText("" + data.getCreatedTime()));


        /* 福利标签 */
        fuLiModel = new ArrayList<>();
        // Walks the welfare labels from last to first and keeps the checked ones, so the grid
        // shows them in reverse server order: labels A (checked), B, C (checked) give C then A.
        // The same reverse walk builds the skill list below.
        for (int i = ListUtils.size(data.getWelfareLabels())-1; i >=0; i--) {
            if (data.getWelfareLabels().get(i).getChecked() == 1){
                fuLiModel.add(data.getWelfareLabels().get(i));
            }
        }
        // Welfare tags are laid out four per row.
        RecruitmentDetailsTagAdapter adapter = new RecruitmentDetailsTagAdapter(fuLiModel);
        rvWelfareLabels.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvWelfareLabels.setAdapter(adapter);

        /* 增加经验字段*/
        RecruitmentDetailsTagAdapter adapterExperience =
                new RecruitmentDetailsTagAdapter(new ArrayList<>(0));

        /* 任职要求*/
        fuLiModelSkill = new ArrayList<>();
        for (int i = ListUtils.size(data.getSkills())-1; i >=0; i--) {
            if (data.getSkills().get(i).getChecked() == 1){
                fuLiModelSkill.add(data.getSkills().get(i));
            }
        }
        // The requirements block is hidden entirely when no skill is checked.
        if (!fuLiModelSkill.isEmpty()){
            RecruitmentDetailsTagAdapter adapterNeed = new RecruitmentDetailsTagAdapter(fuLiModelSkill);
            rv_need.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            rv_need.setAdapter(adapterNeed);
            llneed.setVisibility(View.VISIBLE);
        }else {
            llneed.setVisibility(View.GONE);
        }

        ll_jb.setVisibility(isMine ? View.INVISIBLE : View.VISIBLE);
        /* 招工要求 */
        rvExperience.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvExperience.setAdapter(adapterExperience);
        // The experience grid starts empty and is filled only from the loadExperience callback:
        // first the experience name, then the driving-card name if it is present, so the card tag
        // never appears without that callback.
        FilterDataHelper.loadExperience(data.getWorkExperience(), new FilterDataHelper.LoadCallback() {
            @Override
            public void onLoad(ShaiXuanModel.DataBean.WorkExperience workExperience) {
                adapterExperience.addData(new TagModel(workExperience.getName(), "0", 0));
                if (!TextUtils.isEmpty(data.getDriveCardTypeName())){
                    adapterExperience.addData(new TagModel(data.getDriveCardTypeName(), "1", 0));
                }
            }
        });

        tvDescribe.setText(data.getRemark());
        tvDescribe.setVisibility(TextUtils.isEmpty(data.getRemark()) ? View.GONE : View.VISIBLE);

        // The chat entry and the call-button style depend on the stored imSwitch flag and the
        // post's banned state. llConsult is shown with the normal selector only when the switch is
        // on and the post is not banned; otherwise it is hidden and the call button gets
        // selector2.
        if (SharedPreferencesUtils.getInstances(getContext()).getBoolean("imSwitch")) {
            if (data.isBanned()){
                llCallPhone.setBackgroundResource(R.drawable.common_button_selector2);
                llConsult.setVisibility(View.GONE);
            }else{
                llCallPhone.setBackgroundResource(R.drawable.common_button_selector);
                llConsult.setVisibility(View.VISIBLE);
            }
        }else {
            llCallPhone.setBackgroundResource(R.drawable.common_button_selector2);
            llConsult.setVisibility(View.GONE);
        }
        // On the user's own post, chat and favorite are hidden; the else branch restores chat
        // only, so ll_collect stays as getRecommend or the layout left it.
        if (SharedPreferencesUtils.getInstances(getContext()).getString("userId").equals(data.getUserId())){
            ll_chat.setVisibility(View.INVISIBLE);
            ll_collect.setVisibility(View.INVISIBLE);
        }else{
            ll_chat.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the list under the details, with the fbutype parameter picking the branch. In "old"
     * mode it sets up owner-only UI, then asks for posts near this one by province, city, county
     * and type and replaces the recruit adapter's items. In "new" mode it requests the first page
     * of ten matching seekers and fills the seeker adapter.
     */
    private void getRecommend(RecruitListThreeModel.DataBean.ResultBean resultBean,String fbutype) {
        if (fbutype.equals("old")){
            if (resultBean == null) {
                return;
            }
            // For the owner, misfabu chooses between the personal view, with the edit bar and
            // fl_boot shown, and the publish-success view, which is retitled; either way favorite
            // and more are hidden. For other viewers fl_boot is hidden.
            if (SharedPreferencesUtils.getInstances(getContext()).getString("userId").equals(resultBean.getUserId())) {
                if (!misfabu) {
                    shareType = "个人招聘求职详情页";
                    llEditBottom.setVisibility(View.VISIBLE);
                    fl_boot.setVisibility(View.VISIBLE);
                } else {
                    tv_title.setText("发布详情");
                    shareType = "招聘求职发布成功页";
                }
                ll_collect.setVisibility(View.INVISIBLE);
                tv_more.setVisibility(View.INVISIBLE);
            } else {
                shareType = "招聘求职详情页";
                fl_boot.setVisibility(View.GONE);
            }
            final RequestParams params = new RequestParams(IP.RECRUIT_THREE_DETAILS_RECOMMEND);
            // countyId passes through StringUtils.nullToEmpty while province and city go as given;
            // jobId is the fragment's id field.
            params.put("cityId", resultBean.getCityId());
            params.put("jobId", id);
            params.put("key", getHttpKey());
            params.put("provinceId", resultBean.getProvinceId());
            params.put("type", resultBean.getType() + "");
            params.put("countyId", StringUtils.nullToEmpty(resultBean.getCountyId()));
            postHttpBuilder()
                    .url(params.getUrl())
                    .params(params.getParams())
                    .build()
                    .execute(new NetworkErrorCallback<RecruitListThreeModel>() {

                        @Override
                        public void onResponse(RecruitListThreeModel object, int id1) {
                            if (object.getCode() == 0 && object.getData() != null) {
                                // setNewInstance replaces the list rather than appending, so each
                                // reload shows only the latest recommendations.
                                recruitThreeAdapter.setNewInstance(object.getData().getResult());
                            } else if (object.getMsg() != null && object.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(getActivity());
                            } else if(!TextUtils.isEmpty(object.getMsg())) {
                                ToastUtilsHelper.showLongCenter("" + object.getMsg());
                            }
                        }
                    });
        }else {
            // Uses OkHttpResUtils directly rather than postHttpBuilder; a transport error is only
            // printed.
            OkHttpResUtils.post().url(IP.INVITE_MATCHINGINFOLIST).addParams("key", getHttpKey())
                    .addParams("pageId", "1")
                    .addParams("pageSize", "10").build()
                    .execute(new ResultResCallBack<SeekJobListThreeModel>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onResponse(SeekJobListThreeModel response, int id1) {
                            if (response.getCode() == 0 && response.getData() != null) {
                                seekJobThreeAdapter.setNewInstance(response.getData().getResult());
                                seekJobThreeAdapter.setFb(fbutype);
                                // A count below 1 hides ll_more, and any positive count shows it.
                                if (response.getData().getCount()<1){
                                    ll_more.setVisibility(View.GONE);
                                }else {
                                    ll_more.setVisibility(View.VISIBLE);
                                }
                            }else if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(getActivity());
                            } else if(!TextUtils.isEmpty(response.getMsg())){
                                ToastUtilsHelper.showLongCenter("" + response.getMsg());
                            }
                                }
                            });
                }
            }



    private void loadingData() {
        // The loading state is shown before the network check; an offline start then shows the
        // error view with its retry.
        llLoading.showLoading();
        if (!NetUtils.isConnected(getActivity())) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            onLoadFail();
            return;
        }
        // The fetch uses the id from the arguments. On success data is replaced before
        // displayDetails runs. A non-zero code shows the server message, if any, and then the
        // error view, except for the exact message on the middle branch, which exits through
        // DataError.
        final RequestParams params = new RequestParams(IP.RECRUIT_THREE_DETAILS);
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
                    public void onResponse(RecruitDetailsThreeModel object, int id) {
                        if (object.getCode() == 0 && object.getData() != null) {
                            data = object.getData();
                            displayDetails(data);
                            if (llLoading != null) {
                                llLoading.showContent();
                            }
                        } else if (object.getMsg() != null && object.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(getActivity());
                        } else {
                            if(!TextUtils.isEmpty(object.getMsg())){
                                ToastUtilsHelper.showLongCenter("" + object.getMsg());
                            }
                            onLoadFail();
                        }
                    }
                });
    }

    /**
     * Shows the error view, whose retry calls loadingData again with the same id.
     */
    final void onLoadFail() {
        if (llLoading != null) {
            llLoading.showError(() -> loadingData());
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * Only type 2 change events apply here; the event's share flag is copied before the reload so
     * that displayDetails sees it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataChange(RecruitChangeEvent event) {
        if (event.getType() == 2){
            showShareDialog = event.isShowShareDialog();
            loadingData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reloads on every resume while in "old" mode, which covers the first show and returning from
     * the edit or report screens; in "new" mode the page keeps what it has.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (fbutype.equals("old")) {
            loadingData();
        }
    }

    /**
     * Redraws the four favorite views: true shows the favorited icons and the cancel text, false
     * the default text and icons.
     */
    private void refreshFavoriteState(boolean isFavorite) {
        if (isFavorite){
            tvFavorite.setText(R.string.recruit_three_details_favorite_end);
            iv_start.setImageResource(R.drawable.icon_start_favorite);
            iv_collect.setImageResource(R.drawable.icon_collect_favorite);
            tv_favorite.setText("取消");

        }else{
            tvFavorite.setText(R.string.recruit_three_details_favorite);
            iv_start.setImageResource(R.drawable.icon_end_favorite);
            tv_favorite.setText(R.string.recruit_three_details_favorite);
            iv_collect.setImageResource(R.drawable.icon_recruit_three_details_favorite);
        }
    }

    /**
     * Toggles the favorite on the server. The same endpoint with collectType 4 serves both add and
     * remove, and the local collectStatus flips only after code 0: 1 becomes 0 with a removal
     * toast, and 0 becomes 1 with a success toast and a buried point. A missing or empty stored
     * province or city is sent as an empty string.
     */
    private void collect(String id) {

        if (!NetUtils.isConnected(getActivity())) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        if (collectBool) {
            //重复点击
            return;
        }

        collectBool = true;
        postHttpBuilder()
                .url(IP.NSC_SOUCANG)//收藏

                .addParams("key", getHttpKey())
                .addParams("collectType", "4")
                .addParams("platformType", "android")
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(getActivity()).getString("province"))?"":SharedPreferencesUtils.getInstances(getActivity()).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(getActivity()).getString("city"))?"":SharedPreferencesUtils.getInstances(getActivity()).getString("city"))
                .addParams("collectId", id)
                .build()
                .execute(new NetworkErrorCallback<MsgModel>() {
                    @Override
                    public void onFailed(Call call, Exception e, int id) {
                        collectBool = false;
                    }

                    @Override
                    public void onResponse(MsgModel getCodeModel, int id) {
                        // Cleared before the code is examined, so even an error response allows
                        // another tap.
                        collectBool = false;
                        if (getCodeModel.getCode() == 0) {
                            // The decision uses data, so it needs the loaded record; callers check
                            // data before calling.
                            if (data.getCollectStatus() == 1) {
                                data.setCollectStatus(0);
                                ToastUtilsHelper.showLongCenter("取消成功");
                                refreshFavoriteState(data.getCollectStatus() == 1);
                            } else {
                                data.setCollectStatus(1);
                                ToastUtilsHelper.showLongCenter("收藏成功");
                                refreshFavoriteState(data.getCollectStatus() == 1);
                                BuriedPointUtils.clickBuriedPoint(getContext(),"Inter_Job_Detail","RecruitDetail_Collet_Click", "click");
                            }
                        } else if (getCodeModel.getMsg() != null && getCodeModel.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(getActivity());
                        } else {
                            ToastUtilsHelper.showLongCenter("" + getCodeModel.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends one recruit-list tracking event on a new thread. Checked welfare names are joined with
     * commas, so A and B checked give "A,B". Experience comes from the shared field, and type
     * picks JobClick, JobChatClick or JobContactClick, while any other string sends nothing. A
     * null isImport counts as 0; otherwise it is parsed with Integer.valueOf.
     */
    final void pointOn(RecruitListThreeModel.DataBean.ResultBean resultBean, String type){
        new Thread(new Runnable() {
            @Override
            public void run() {

                String mType = "";
                if (resultBean.getTruckTypeNames() != null) {

                    for (int i = 0; i < resultBean.getTruckTypeNames().size(); i++) {
                        if (TextUtils.isEmpty(mType)) {
                            mType = resultBean.getTruckTypeNames().get(i);
                        } else {
                            mType = mType + "," + resultBean.getTruckTypeNames().get(i);
                        }
                    }
                }
                String wels = "";
                if (resultBean.getWelfareLabels() != null) {
                    for (int i = 0; i < resultBean.getWelfareLabels().size(); i++) {
                        if (resultBean.getWelfareLabels().get(i).getChecked() == 1) {
                            if (TextUtils.isEmpty(wels)) {
                                wels = resultBean.getWelfareLabels().get(i).getName();
                            } else {
                                wels = wels + "," + resultBean.getWelfareLabels().get(i).getName();
                            }
                        }

                    }
                }
                // A zero experience clears the shared field; otherwise the field is set from the
                // loadExperience callback, and the event below passes whatever the field holds at
                // that moment.
                if (resultBean.getWorkExperience() == 0) {
                    workExperience = "";
                }else {
                    FilterDataHelper.loadExperience(resultBean.getWorkExperience(), new FilterDataHelper.LoadCallback() {
                        @Override
                        public void onLoad(ShaiXuanModel.DataBean.WorkExperience workExperience) {
                            RecruitRepairDetailsFragment.this.workExperience = workExperience.getName();
                        }
                    });
                }
                //点击埋点
                if (type.equals("JobClick")) {
                    // The last argument names the page the tap came from: the recommendation page
                    // for clicks and the detail page for contact, while chat events take none.
                    UmengTrackUtils.JobClick(getActivity(), resultBean.getId(),
                            3, "" + resultBean.getType(), resultBean.getIsImport() == null ? 0 : Integer.valueOf(resultBean.getIsImport()).intValue(), resultBean.getSalary(),
                            workExperience, resultBean.getProvinceName(), resultBean.getCityName(),
                            "", "", wels, "推荐页");
                } else if (type.equals("JobChatClick")) {
                    UmengTrackUtils.JobChatClick(getActivity(), resultBean.getId(),
                            3, "" + resultBean.getType(), resultBean.getIsImport() == null ? 0 : Integer.valueOf(resultBean.getIsImport()).intValue(), resultBean.getSalary(),
                            workExperience, resultBean.getProvinceName(), resultBean.getCityName(),
                            "", "",wels);
                } else if (type.equals("JobContactClick")) {
                    UmengTrackUtils.JobContactClick(getActivity(), resultBean.getId(),
                            3, "" + resultBean.getType(), resultBean.getIsImport() == null ? 0 : Integer.valueOf(resultBean.getIsImport()).intValue(), resultBean.getSalary(),
                            workExperience, resultBean.getProvinceName(), resultBean.getCityName(),
                            "", "",wels, "详情页");
                }
            }
        }).start();
    }

    /**
     * Same shape as pointOn but for the loaded record in data; it sends JobDetail when called from
     * displayDetails or JobCollectClick when called from the favorite buttons.
     */
    private void point(String type){
        new Thread(new Runnable() {
            @Override
            public void run() {

                String mType = "";
                if (data.getTruckTypeNames() != null) {

                    for (int i = 0; i < data.getTruckTypeNames().size(); i++) {
                        if (TextUtils.isEmpty(mType)) {
                            mType = data.getTruckTypeNames().get(i);
                        } else {
                            mType = mType + "," + data.getTruckTypeNames().get(i);
                        }
                    }
                }
                String wels = "";
                if (data.getWelfareLabels() != null) {
                    for (int i = 0; i < data.getWelfareLabels().size(); i++) {
                        if (data.getWelfareLabels().get(i).getChecked() == 1) {
                            if (TextUtils.isEmpty(wels)) {
                                wels = data.getWelfareLabels().get(i).getName();
                            } else {
                                wels = wels + "," + data.getWelfareLabels().get(i).getName();
                            }
                        }

                    }
                }

                if (data.getWorkExperience() == 0) {
                   workExperience = "";
                }else {
                    FilterDataHelper.loadExperience(data.getWorkExperience(), new FilterDataHelper.LoadCallback() {
                        @Override
                        public void onLoad(ShaiXuanModel.DataBean.WorkExperience workExperience) {
                            RecruitRepairDetailsFragment.this.workExperience = workExperience.getName();
                        }
                    });
                }
                //点击埋点
                if (type.equals("JobDetail")) {
                    // The two blank strings stand where pointSeekJob sends the driving-card name
                    // and the truck types.
                    UmengTrackUtils.JobDetail(getActivity(), data.getId(),
                            3, "" + data.getType(), data.getIsImport() == null ? 0 : Integer.valueOf(data.getIsImport()).intValue(), data.getSalary(),
                            workExperience, data.getProvinceName(), data.getCityName(),
                            "", "",wels);
                } else if (type.equals("JobCollectClick")) {
                    UmengTrackUtils.JobCollectClick(getActivity(), data.getId(),
                            3, "" + data.getType(), data.getIsImport() == null ? 0 : Integer.valueOf(data.getIsImport()).intValue(), data.getSalary(),
                            workExperience, data.getProvinceName(), data.getCityName(),
                            "", "",wels);
                }
            }
        }).start();
    }

    /**
     * Seeker-list variant: it passes 2 instead of 3, and the driving-card name plus the
     * comma-joined truck types (for example [X, Y] gives "X,Y") where the recruit variants pass
     * empty strings and the welfare list.
     */
    final void pointSeekJob( SeekJobListThreeModel.DataBean.ResultBean resultBean, String type){
        new Thread(new Runnable() {
            @Override
            public void run() {

                String mType = "";
                if (resultBean.getTruckTypeNames() != null) {

                    for (int i = 0; i < resultBean.getTruckTypeNames().size(); i++) {
                        if (TextUtils.isEmpty(mType)) {
                            mType = resultBean.getTruckTypeNames().get(i);
                        } else {
                            mType = mType + "," + resultBean.getTruckTypeNames().get(i);
                        }
                    }
                }

                if (resultBean.getWorkExperience() == 0) {
                    workExperience = "";
                }else {
                    FilterDataHelper.loadExperience(resultBean.getWorkExperience(), new FilterDataHelper.LoadCallback() {
                        @Override
                        public void onLoad(ShaiXuanModel.DataBean.WorkExperience workExperience) {
                            RecruitRepairDetailsFragment.this.workExperience = workExperience.getName();
                        }
                    });
                }
                //点击埋点
                if (type.equals("JobClick")) {
                    UmengTrackUtils.JobClick(getActivity(), resultBean.getId(),
                            2, "" + resultBean.getType(), resultBean.getIsImport() == null ? 0 : Integer.valueOf(resultBean.getIsImport()).intValue(), resultBean.getSalary(),
                            workExperience, resultBean.getProvinceName(), resultBean.getCityName(),
                            resultBean.getDriveCardTypeName(), mType,"","推荐页");
                } else if (type.equals("JobChatClick")) {
                    UmengTrackUtils.JobChatClick(getActivity(), resultBean.getId(),
                            2, "" + resultBean.getType(), resultBean.getIsImport() == null ? 0 : Integer.valueOf(resultBean.getIsImport()).intValue(), resultBean.getSalary(),
                            workExperience, resultBean.getProvinceName(), resultBean.getCityName(),
                            resultBean.getDriveCardTypeName(), mType,"");
                } else if (type.equals("JobContactClick")) {
                    UmengTrackUtils.JobContactClick(getActivity(), resultBean.getId(),
                            2, "" + resultBean.getType(), resultBean.getIsImport() == null ? 0 : Integer.valueOf(resultBean.getIsImport()).intValue(),resultBean.getSalary(),
                            workExperience, resultBean.getProvinceName(), resultBean.getCityName(),
                            resultBean.getDriveCardTypeName(), mType,"","详情页");
                }
            }
        }).start();
    }

    /**
     * Tracks the loaded record for click, chat or contact events; the chat buttons call it with
     * JobChatClick after startChat.
     */
    private void prin(String type){
        new Thread(new Runnable() {
            @Override
            public void run() {
                String mType = "";
                if (data.getTruckTypeNames() != null) {
                    for (int i = 0; i < data.getTruckTypeNames().size(); i++) {
                        if (TextUtils.isEmpty(mType)) {
                            mType = data.getTruckTypeNames().get(i);
                        } else {
                            mType = mType + "," + data.getTruckTypeNames().get(i);
                        }
                    }
                }
                String wels = "";
                if (data.getWelfareLabels() != null) {
                    for (int i = 0; i < data.getWelfareLabels().size(); i++) {
                        if (data.getWelfareLabels().get(i).getChecked() == 1) {
                            if (TextUtils.isEmpty(wels)) {
                                wels = data.getWelfareLabels().get(i).getName();
                            } else {
                                wels = wels + "," + data.getWelfareLabels().get(i).getName();
                            }
                        }
                    }
                }
                if (data.getWorkExperience() == 0) {
                    workExperience = "";
                }else {
                    FilterDataHelper.loadExperience(data.getWorkExperience(), new FilterDataHelper.LoadCallback() {
                        @Override
                        public void onLoad(ShaiXuanModel.DataBean.WorkExperience workExperience) {
                            RecruitRepairDetailsFragment.this.workExperience = workExperience.getName();
                        }
                    });
                }
                //点击埋点
                if (type.equals("JobClick")) {
                    UmengTrackUtils.JobClick(getActivity(), data.getId(),
                            3, "" + data.getType(), data.getIsImport() == null ? 0 : Integer.valueOf(data.getIsImport()).intValue(), data.getSalary(),
                            workExperience, data.getProvinceName(), data.getCityName(),
                            "", "",wels,"推荐页");
                } else if (type.equals("JobChatClick")) {
                    UmengTrackUtils.JobChatClick(getActivity(), data.getId(),
                            3, "" + data.getType(), data.getIsImport() == null ? 0 : Integer.valueOf(data.getIsImport()).intValue(),
                            data.getSalary(), workExperience, data.getProvinceName(), data.getCityName(),
                            "", "",wels);
                } else if (type.equals("JobContactClick")) {
                    UmengTrackUtils.JobContactClick(getActivity(), data.getId(),
                            3, "" + data.getType(), data.getIsImport() == null ? 0 : Integer.valueOf(data.getIsImport()).intValue(),data.getSalary(),
                            workExperience, data.getProvinceName(), data.getCityName(),
                            "", "",wels,"详情页");
                }
            }
        }).start();
    }


    /**
     * One handler for all bound buttons, dispatched by view id. The share, favorite and chat
     * groups each map several views to one action and skip silently when no record is loaded.
     */
    @OnClick({R.id.tv_share, R.id.tv_favorite, R.id.ll_collect, R.id.ll_edit, R.id.tv_report, R.id.ll_chat,
            R.id.ll_cp_im, R.id.ll_call_phone, R.id.ib_back, R.id.tv_property,
            R.id.iv_share,R.id.tv_more,R.id.ll_collect_more,R.id.tv_more_collect,
            R.id.ll_share, R.id.ll_jb, R.id.ll_fcz})
    public void onViewClicked(View view) {
        int i = view.getId();
        // tv_property belongs to the share group too.
        if (i == R.id.tv_share || i == R.id.tv_property || i == R.id.iv_share || i == R.id.ll_share) {//分享
            if (this.data != null){
                recruitmentShare();
            }
        } else if (i == R.id.tv_favorite || i == R.id.ll_collect || i == R.id.tv_more_collect) {//收藏
            // JobCollectClick is tracked right after the request is fired, so it is sent even when
            // the server rejects the change.
            if (this.data != null) {
                collect(data.getId());
                point("JobCollectClick");
            }
        } else if (i == R.id.tv_more) {
            // Toggles the shortcut to the user's own recruitment list.
            if (ll_collect_more.getVisibility() == View.VISIBLE) {
                ll_collect_more.setVisibility(View.GONE);
            } else ll_collect_more.setVisibility(View.VISIBLE);
        } else if (i == R.id.ll_collect_more) {//我的招聘
            // Opens MyRecruitmentThreeActivity with postion "2" and hides the shortcut again.
            startActivity(new Intent(getContext(), MyRecruitmentThreeActivity.class).putExtra("postion","2"));
            ll_collect_more.setVisibility(View.GONE);
        } else if (i == R.id.ll_edit) {//编辑
            if (this.data == null) {
                ToastUtilsHelper.showShortCenter("请稍后再试");
                return;
            }
            // The record is handed to the editor as a sticky EventBus event, not the Intent, and is posted
            // before the editor starts.
            EventBus.getDefault().postSticky(new RecruitDataEvent(this.data));
            AddUpdateThreeRecruitRepairActivity.launch(getActivity());
        } else if (i == R.id.tv_report || i == R.id.ll_jb) {//举报
            // Reporting needs no loaded record; the check uses the id field.
            checkReportAuth();

        } else if (i == R.id.ll_chat) {//聊天
            if (this.data != null) {
                startChat();
                prin("JobChatClick");
            }
        } else if (i == R.id.ll_cp_im) {//聊天
            if (this.data != null) {
                startChat();
                prin("JobChatClick");
            }
        } else if (i == R.id.ll_call_phone) {//拨打电话
            if (this.data == null) {
                ToastUtilsHelper.showShortCenter("请稍后再试");
                return;
            }
            // Direct call to the poster with call type 7 and the poster's mobile; the call
            // listener is empty, so the result is not reported.
            CallHelper.CallBuilder builder = new CallHelper.CallBuilder(getActivity());
            builder.setToUserId(data.getUserId());
            builder.setOrderId(data.getContacts());
            builder.setPhone1(data.getMobile());
            builder.setServiceType("招聘/找司机");
            builder.setCallType("7");
            builder.setCallerUserId(data.getId());
            builder.setCallListener(new ContactCallListener() {
                @Override
                public void callPhone() {

                }
            });
            builder.setCallType("7");
            builder.setCallerUserId(data.getId());
            builder.build2().call(data.getId());
            BuriedPointUtils.clickBuriedPoint(getContext(),"Inter_Job", "RecruitDetail_Telephone_Click","click","Call","1");
        } else if (i == R.id.ib_back) {//返回
            getActivity().onBackPressed();
        }else if (i==R.id.ll_fcz) {//发布找车补胎
            // Starts NewRecruitActivity from the host activity with typefrom 1 and postion 1.
            getActivity().startActivity(new Intent(getContext(), NewRecruitActivity.class).putExtra("typefrom",1).putExtra("postion",1));
        }
    }
}
