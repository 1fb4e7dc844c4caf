/*
 * Shows a summary popup of a recruiting post or a job-seeking request and, once confirmed, a
 * bottom sheet for sharing it to WeChat, WeChat Moments or QQ. showDetailPopup fills the popup
 * from the bean that matches type ("1" for recruiting, anything else for seeking) and stores jobId
 * and type in fields. Its confirm row calls showBottomDialog, whose buttons all go to
 * clickListener, which reads the same jobId, type and shareTitle to build the share link. The
 * helper methods format experience ranges, comma-joined truck types and checked welfare labels for
 * the popup text.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.model.MyRecruitThreeModel;
import nlwl.com.ui.model.MySeekJobThreeModel;
import nlwl.com.ui.model.TagModel;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ShareUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.VirtualKeyUtils;

/**
 * 招聘/求职要求详情弹窗，确认后弹出分享对话框
 */
public class JobDetailDialog {


    /**
     * Set by showDetailPopup and read later by showBottomDialog and clickListener; it must be
     * non-null there, since both call equals on it.
     */
    public String type = "";// 1：招聘  其他：求职
    public WeakReference<Activity> activityRef;
    /**
     * Strong reference used by showBottomDialog, clickListener and shareContent, while
     * showDetailPopup goes through activityRef; both hold the activity passed to the constructor.
     */
    public Activity activity;
    /**
     * Created anew by each showBottomDialog call; every clickListener branch dismisses it before
     * doing anything else.
     */
    public Dialog dialog;
    /**
     * Stays null until showDetailPopup gets a non-null bean for the chosen type; showBottomDialog
     * shows nothing while it is null.
     */
    public String jobId;// 招聘或求职Id
    /**
     * Image for the Moments and QQ shares made through shareContent; the WeChat share passes its
     * own image path instead.
     */
    public String logoUrl = IP.IP_IMAGE + "/lanaer.png";
    /**
     * Overwritten by showBottomDialog according to type before any share button can be tapped.
     */
    public String shareTitle = "修理工找活";

    public JobDetailDialog(Activity ac) {
        this.activityRef = new WeakReference<>(ac);
        this.activity = ac;
    }


    /**
     * type picks which bean is read, so the other bean may be null. If the chosen bean is null,
     * the views keep their layout defaults and jobId keeps its previous value.
     */
    public void showDetailPopup(MyRecruitThreeModel.DataBean.ResultBean recruitBean, MySeekJobThreeModel.DataBean.ResultBean seekBean, String type) {

        this.type = type;
        if (activityRef == null) {
            return;
        }
        Activity ac = activityRef.get();

        View view = View.inflate(ac, R.layout.popup_recruit_driver, null);
        TextView title = view.findViewById(R.id.tv_title);
        TextView tv_position = view.findViewById(R.id.tv_position);
        TextView tv_experience = view.findViewById(R.id.tv_experience);
        TextView tv_salary = view.findViewById(R.id.tv_salary);
        TextView address = view.findViewById(R.id.address);
        TextView tv_welfare = view.findViewById(R.id.tv_welfare);
        TextView data = view.findViewById(R.id.date);
        LinearLayout mDialog = view.findViewById(R.id.ll_confirm);
        ImageView ivClose = view.findViewById(R.id.iv_close);

        // type must be non-null here, because equals is called on it.
        if (type.equals("1")) {
            // 招聘
            if (recruitBean != null) {
                jobId = recruitBean.getId();
                title.setText("你的招聘要求");
                // With workExperience 4, card type A2 and 2 people, the prefix below turns this
                // into 3-5年 | A2 | 2人; with workExperience 0 no range is added.
                String positionText = recruitBean.getDriveCardTypeName() + " | " + recruitBean.getNumber() + "人";
                if (recruitBean.getWorkExperience() > 0) {
                    positionText = getExperienceRange(recruitBean.getWorkExperience()) + " | " + positionText;
                }
                tv_position.setText(positionText);
                // In this branch tv_experience shows the salary and tv_salary shows the truck
                // types; the seeking branch uses the two views the other way round.
                tv_experience.setText("薪资:" + recruitBean.getSalary());
                // The truck type row is hidden only when the list is null; an empty list still
                // shows the row with just its label.
                if (recruitBean.getTruckTypeNames() != null) {
                    tv_salary.setText("招聘车型:" + joinWithComma(recruitBean.getTruckTypeNames()));
                    tv_salary.setVisibility(View.VISIBLE);
                } else {
                    tv_salary.setVisibility(View.GONE);
                }
                address.setText("工作地点:" + recruitBean.getCityName());
                tv_welfare.setText("福利待遇:" + getWelfareText(recruitBean));
                data.setText(TimeUtils.getDateToTextNew(recruitBean.getCreatedTime() + ""));
            }
        } else {
            // 求职
            tv_welfare.setVisibility(View.GONE);
            if (seekBean != null) {
                jobId = seekBean.getId();
                title.setText("你的求职要求");
                // getContacts must be non-null. For 找车开 the position is built from the truck
                // types, e.g. A and B give A,B司机; otherwise every 找 is removed, so 找修理 becomes 修理.
                if (seekBean.getContacts().equals("找车开")) {
                    tv_position.setText("求职岗位:" + joinWithComma(seekBean.getTruckTypeNames()) + "司机");
                } else {
                    tv_position.setText("求职岗位:" + seekBean.getContacts().replace("找", ""));
                }
                String experienceText = seekBean.getDriveCardTypeName();
                if (seekBean.getWorkExperience() > 0) {
                    experienceText = getExperienceRange(seekBean.getWorkExperience()) + " | " + experienceText;
                }
                tv_experience.setText(experienceText);
                tv_salary.setText("薪资:" + seekBean.getSalary());
                address.setText("意向城市:" + seekBean.getCityName());
                data.setText(TimeUtils.getDateToTextNew(seekBean.getCreatedTime() + ""));
            }
        }


        // The unmeasured view gives an initial size that the next two calls replace with
        // MATCH_PARENT, so the popup covers the whole window with the translucent background.
        PopupWindow popupWindow = new PopupWindow(view, view.getMeasuredWidth(), view.getMeasuredHeight());
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x44444444));
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        // 设置弹出窗体的动画效果
        popupWindow.setAnimationStyle(R.style.PopupAnimTransparent);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        popupWindow.showAsDropDown(view);
        // Confirm closes this popup before opening the share sheet; the close icon only dismisses
        // it and shares nothing.
        mDialog.setOnClickListener(v -> {
            popupWindow.dismiss();
            showBottomDialog();
        });
        ivClose.setOnClickListener(v -> {
            popupWindow.dismiss();
        });

    }

    /**
     * Joins the names of welfare labels whose checked is 1, each followed by two spaces; for A, B,
     * C with only B unchecked the result is A and C, each with two trailing spaces. No checked
     * labels give an empty string, and getWelfareLabels must be non-null.
     */
    public final String getWelfareText(MyRecruitThreeModel.DataBean.ResultBean recruitBean) {
        String welfareStr = "";
        for (int j = 0; j < recruitBean.getWelfareLabels().size(); j++) {
            if (recruitBean.getWelfareLabels().get(j).getChecked() == 1) {
                welfareStr = welfareStr + recruitBean.getWelfareLabels().get(j).getName() + "  ";
            }
        }
        return welfareStr;

    }

    /**
     * Joins names with commas and no spaces, e.g. [A, B, C] gives A,B,C; a single name is returned
     * as it is and an empty list gives an empty string. names must be non-null.
     */
    public final String joinWithComma(List<String> names) {
        String truckTypeNames = "";
        for (int j = 0; j < names.size(); j++) {
            if (names.size() > 1) {
                truckTypeNames = j == 0 ? names.get(j) : truckTypeNames + "," + names.get(j);
            } else {
                truckTypeNames = names.get(j);
            }
        }
        return truckTypeNames;
    }


    /**
     * Builds a new bottom share sheet for the current jobId, showing nothing until showDetailPopup
     * has stored an id. shareTitle is set from type first, so every share button uses the matching
     * title.
     */
    public final void showBottomDialog() {
        if (jobId == null) {
            return;
        }
        if (type.equals("1")) {
            shareTitle = "找货车司机";
        } else {
            shareTitle = "修理工找活";
        }
        dialog = new Dialog(activity, R.style.share_dialog_style);
        //填充对话框的布局
        LinearLayout inflate = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.view_dialog_item, null);
        //初始化控件
        inflate.findViewById(io.rong.imkit.R.id.btn_cancel).setOnClickListener(clickListener);
        // All four buttons share clickListener, which tells them apart by view id; the cancel id
        // comes from the io.rong.imkit R class, and the switch in clickListener uses that same
        // constant.
        inflate.findViewById(R.id.btn_wxmoments).setOnClickListener(clickListener);
        inflate.findViewById(R.id.btn_wx).setOnClickListener(clickListener);
        inflate.findViewById(R.id.btn_qq).setOnClickListener(clickListener);
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        // Touching outside the sheet closes it without sharing.
        dialog.setCanceledOnTouchOutside(true);
        //获取对话框所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.share_dialog_animal);
        //设置窗口宽高
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        // x and y are offsets relative to the bottom gravity set above; y moves the sheet by -100
        // pixels from that position.
        lp.y = -100;
        lp.width = activity.getResources().getDisplayMetrics().widthPixels;
        // The sheet is 185 dp tall, and the navigation bar height is added when the bar is shown
        // so the buttons sit above it.
        if (VirtualKeyUtils.isNavigationBarShow(activity)) {
            lp.height = DensityUtil.dip2px(activity, 185) + VirtualKeyUtils.getNavigationBarHeight(activity);
        } else {
            lp.height = DensityUtil.dip2px(activity, 185);
        }
        dialogWindow.setAttributes(lp);
        dialog.show();//显示对话框
    }

    // 分享监听
    public View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // Every branch dismisses the share sheet first; the null checks only matter if dialog
            // has not been built.
            switch (v.getId()) {
                case io.rong.imkit.R.id.btn_cancel:
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    break;
                case R.id.btn_wx:
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // 微信
                    if (!type.equals("1")) {
                        // WeChat shares go through ShareUtils rather than shareContent; seeking
                        // and recruiting differ only in the image path and the code string passed.
                        // Success shows nothing, while cancel and error show a toast.
                        ShareUtils.showShare(activity, Wechat.NAME, shareTitle, null, "/applets_share_seek_job.png", IP.ip_server + "job/share/detail?id=" + jobId, "101", jobId, new ShareUtils.ShowResult() {
                            @Override
                            public void onCancel() {
                                ToastUtilsHelper.showLongCenter("取消分享");

                            }

                            @Override
                            public void onError() {
                                ToastUtilsHelper.showLongCenter("分享失败");

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    } else {
                        ShareUtils.showShare(activity, Wechat.NAME, shareTitle, null, "/applets_share_recruit.png", IP.ip_server + "job/share/detail?id=" + jobId, "91", jobId, new ShareUtils.ShowResult() {
                            @Override
                            public void onCancel() {
                                ToastUtilsHelper.showLongCenter("取消分享");

                            }

                            @Override
                            public void onError() {
                                ToastUtilsHelper.showLongCenter("分享失败");

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    }

                    break;

                // Moments and QQ both use shareContent with logoUrl and the same detail link built
                // from jobId.
                case R.id.btn_wxmoments:
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // 朋友圈
                    shareContent(WechatMoments.NAME, shareTitle, logoUrl, IP.ip_server + "job/share/detail?id=" + jobId);
                    break;
                case R.id.btn_qq:
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // QQ
                    shareContent(QQ.NAME, shareTitle, logoUrl, IP.ip_server + "job/share/detail?id=" +jobId);
                    break;
            }
        }
    };

    /**
     * Configures and shows a OnekeyShare for one platform. ip_server holds the full detail link,
     * used as the title link, the link and the site link. The shareTitle parameter hides the field
     * of the same name, so shortening it here leaves the field unchanged.
     */
    public final void shareContent(String platform, String shareTitle, String logoUrl, String ip_server) {
        OnekeyShare oks = new OnekeyShare();
        // A title longer than 15 characters keeps its first 14 and gets six dots appended; e.g. a
        // 20-character title becomes 14 characters plus the dots, while one of 15 or fewer is kept
        // whole.
        if (!TextUtils.isEmpty(shareTitle) && shareTitle.length() > 15) {
            shareTitle = shareTitle.substring(0, 14) + "......";
        }

        //指定分享的平台，如果为空，还是会调用九宫格的平台列表界面
        if (platform != null) {
            oks.setPlatform(platform);
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(shareTitle);
        oks.setTitleUrl(ip_server);
        oks.setText("应聘工作！技能高超！上车就走！");
        oks.setImageUrl(logoUrl);
        oks.setUrl(ip_server);
        oks.setComment("");
        oks.setSiteUrl(ip_server);
        //分享的回调
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                ToastUtilsHelper.showLongCenter("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                ToastUtilsHelper.showLongCenter("取消分享");
            }
        });
        // Shown on the activity held in the strong field, not through activityRef.
        oks.show(activity);
    }

    /**
     *  工作年限时间转换
     * @param time 工作年限
     * @return 年限区间文字
     */
    public final String getExperienceRange(int time) {
        // Gives 3年内 below 3 years, 3-5年 for 3 to 5, and 5年以上 above 5; e.g. 4 gives 3-5年 and 6
        // gives 5年以上. Zero or negative input also gives 3年内, though both callers only pass values
        // above 0.
        String range = "3年内";
        if (time >= 3){
            if (time > 2 && time <= 5) {
                range = "3-5年";
            }else if (time > 5) {
                range = "5年以上";
            }
        }
        return  range;
    }

}
