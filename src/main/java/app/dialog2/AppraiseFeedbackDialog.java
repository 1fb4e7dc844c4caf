/*
 * Shows a feedback dialog after a call to a company, and reports the user's choices to a listener
 * and to tracking events. The constructor captures the call-status text, one of two company
 * records and a creation time. onCreate inflates the layout, looks up the views and wires each
 * button to onClick. onClick walks a two-level choice: contacted or not, then agreement or a
 * reason. For each choice it restyles the picked button, toggles panels, notifies the
 * OnSelectListener with a type string and code, and sends UmengTrackUtils events before
 * dismissing. The fields hintText, reasonLabel, feedbackContent and reasonTag carry state between
 * clicks and are read by the tracking methods, so each must be set before the tracking call that
 * reports it.
 */
package app.dialog2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import java.time.Duration;
import java.time.LocalDateTime;

import nlwl.com.ui.R;
import nlwl.com.ui.model.AppriseListResponse;
import nlwl.com.ui.model.NewAppraiseResponse;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;

/*
拨打电话后的用户反馈对话框
 */
public class AppraiseFeedbackDialog extends Dialog implements View.OnClickListener {

    /**
     * Used for colors, toasts and every tracking call; kept from the constructor rather than read
     * back from the dialog.
     */
    public Context context;
    public TextView tvCancel;
    //打点参数
    public String callStatus = "";
    /**
     * This and the next two strings are passed unchanged to both tracking methods and are never
     * read anywhere else in the dialog.
     */
    public int pageType;
    public String sceneSource = "";
    public String extraInfo = "";
    /**
     * Company record used for tracking when callStatus equals the after-call text tested in the
     * tracking methods; stays null when the constructor got none.
     */
    public NewAppraiseResponse.DataDTO.LanaerCompanyDTO newAppraiseCompany = null;
    /**
     * Company record taken from the list result, used for tracking for every other callStatus
     * value; stays null when no result was given.
     */
    public AppriseListResponse.DataDTO.ResultDTO.LanaerCompanyDTO appraiseCompany = null;
    /**
     * Optional: every call to it is null-checked, and both submit buttons skip their empty-text
     * check when it is absent.
     */
    public OnSelectListener selectListener;
    /**
     * Run only by the cancel button, before exit tracking and dismissal.
     */
    public OnNoClickListener noClickListener;
    public LinearLayout layoutContacted;
    public LinearLayout layoutNotContactedReasonsA;
    public LinearLayout layoutNotContactedReasonsB;
    //弹窗上当前拨打电话状态
    public TextView tvNotContacted;
    public TextView tvContacted;
    //未达成一致
    public TextView tvOptionNotReached;
    //未联系上的原因
    public TextView tvOptionEmptyNumber;
    public TextView tvOptionNotOwner;
    public TextView tvOptionOtherContact;
    //已达成一致
    public TextView tvOptionReached;
    public LinearLayout layoutContactedReasons;
    //其他原因的输入区域
    public LinearLayout layoutNoContactOther;
    public LinearLayout layoutNotMatchedOther;
    //未达成一致的原因
    public TextView tvOptionChangedBusiness;
    public TextView tvOptionBrandChanged;
    public TextView tvOptionCannotRepair;
    public TextView tvOptionNoShop;
    public TextView tvOptionSuspicious;
    public TextView tvOptionOther;
    //其他原因:文本框
    public EditText etCustomReason;
    public EditText etFeedbackInput;
    public TextView tvBottomOption;
    //提交按钮
    public TextView tvSubmitFeedback;
    public TextView tvSubmitCustomReason;

    /**
     * Label sent with the cancel-button tracking event. onClick replaces it at each stage so the
     * event shows the step the user left from, and this default is reported if cancel comes before
     * any choice.
     */
    public String hintText = "点击拨打电话后用户反馈对话框“稍后再说”按钮";

    /**
     * Label of the chosen reason, set before each tracking call in onClick so the call reports the
     * new value; also passed to selectListener.
     */
    public String reasonLabel = "";
    /**
     * Free text from either input box; stays empty unless a submit button read it, yet is included
     * in every tracking event.
     */
    public String feedbackContent = "";
    /**
     * Branch tag set by the not-contacted or not-agreed button; empty if neither was pressed, and
     * whichever was pressed last wins.
     */
    public String reasonTag = "";

    //弹窗创建时间
    public LocalDateTime startTime;


    /**
     * Stores the call status and company data, and stamps startTime, so elapsed seconds in
     * tracking count from construction rather than from when the dialog is shown. A null company
     * argument leaves the matching field null, which later makes tracking skip its branch.
     */
    @SuppressLint("NewApi")
    public AppraiseFeedbackDialog(Context context, String user, NewAppraiseResponse.DataDTO.LanaerCompanyDTO lanaerCompany, AppriseListResponse.DataDTO.ResultDTO resultDTO, int pageType, String sceneSource, String extraInfo) {
        super(context, R.style.NobackDialog);
        this.context = context;
        this.callStatus = user;
        if (null != lanaerCompany) {
            this.newAppraiseCompany = lanaerCompany;
        }
        if (null != resultDTO) {
            this.appraiseCompany = resultDTO.getLanaerCompany();
        }
        this.sceneSource = sceneSource;
        this.pageType = pageType;
        this.startTime = LocalDateTime.now();
        this.extraInfo = extraInfo;
    }

    public void setOnNoClickListener(String appraiserName, OnNoClickListener noClickListener) {
        this.noClickListener = noClickListener;
    }

    public void setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView because findViewById searches it. initEvent then
        // needs the views initView found, or setOnClickListener would be called on null.
        setContentView(R.layout.dialog_hint_new_appraise);
        // Taps outside do not close the dialog, so it cannot be dismissed that way without the
        // tracking done by the buttons.
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }

    /**
     * Caches every view that onClick and initEvent use; each id must exist in
     * dialog_hint_new_appraise, or the matching field is null and initEvent throws.
     */
    public final void initView() {
        //取消按钮
        tvCancel = (TextView) findViewById(R.id.tv_cancel);

        tvContacted = (TextView) findViewById(R.id.tv_contacted);
        tvNotContacted = (TextView) findViewById(R.id.tv_not_contacted);
        layoutContacted = (LinearLayout) findViewById(R.id.layout_contacted);
        layoutContactedReasons = (LinearLayout) findViewById(R.id.layout_contacted_reasons);
        layoutNotContactedReasonsA = (LinearLayout) findViewById(R.id.layout_not_contacted_reasons_A);
        layoutNotContactedReasonsB = (LinearLayout) findViewById(R.id.layout_not_contacted_reasons_B);
        tvBottomOption = (TextView) findViewById(R.id.tv_bottom_option);
        tvSubmitFeedback = (TextView) findViewById(R.id.tv_submit_feedback);
        //已联系上=》未达成一致
        tvOptionNotReached = (TextView) findViewById(R.id.tv_option_not_contacted);
        tvOptionEmptyNumber = (TextView) findViewById(R.id.tv_option_empty_number);
        tvOptionNotOwner = (TextView) findViewById(R.id.tv_option_not_owner);
        tvOptionOtherContact = (TextView) findViewById(R.id.tv_option_other_contact);
        tvOptionReached = (TextView) findViewById(R.id.tv_option_reached);
        //未联系上 其他
        layoutNoContactOther = (LinearLayout) findViewById(R.id.layout_no_contact_other);
        //未达成一致的原因
        tvOptionChangedBusiness = (TextView) findViewById(R.id.tv_option_changed_business);
        tvOptionBrandChanged = (TextView) findViewById(R.id.tv_option_brand_changed);
        tvOptionCannotRepair = (TextView) findViewById(R.id.tv_option_cannot_repair);
        tvOptionNoShop = (TextView) findViewById(R.id.tv_option_no_shop);
        tvOptionSuspicious = (TextView) findViewById(R.id.tv_option_suspicious);
        tvOptionOther = (TextView) findViewById(R.id.tv_option_other);
        //其他原因的文本框
        etCustomReason = (EditText) findViewById(R.id.et_custom_reason);
        // etCustomReason is read by tv_submit_custom_reason, and this box by tv_submit_feedback.
        etFeedbackInput = (EditText) findViewById(R.id.et_feedback_input);
        tvSubmitCustomReason = (TextView) findViewById(R.id.tv_submit_custom_reason);
        layoutNotMatchedOther = (LinearLayout) findViewById(R.id.layout_other_not_matched);

    }

    /**
     * Does no work; it is called between initView and initEvent.
     */
    public final void initData() {
    }

    /**
     * Routes every listed view to onClick, which tells them apart only by view id.
     */
    public final void initEvent() {
        tvNotContacted.setOnClickListener(this);
        tvContacted.setOnClickListener(this);
        tvOptionOther.setOnClickListener(this);
        tvOptionSuspicious.setOnClickListener(this);
        tvOptionNoShop.setOnClickListener(this);
        tvOptionCannotRepair.setOnClickListener(this);
        tvOptionBrandChanged.setOnClickListener(this);
        tvOptionChangedBusiness.setOnClickListener(this);
        tvOptionOtherContact.setOnClickListener(this);
        tvOptionNotOwner.setOnClickListener(this);
        tvOptionEmptyNumber.setOnClickListener(this);
        tvOptionNotReached.setOnClickListener(this);
        tvOptionReached.setOnClickListener(this);
        tvBottomOption.setOnClickListener(this);
        tvSubmitFeedback.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvSubmitCustomReason.setOnClickListener(this);
    }

    /**
     * Dispatches on view id. Styling is single-choice: the clicked option gets white text and the
     * highlighted drawable, and its siblings get the gray text and plain drawable. Terminal
     * options dismiss; the two other options only reveal an input and wait for a submit. Marked
     * for API 26 because the tracking methods use java.time.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel://取消
                // The listener runs before tracking and dismiss, so it sees the dialog still open;
                // exit tracking reports whatever hintText holds at that moment.
                if (null != noClickListener) {
                    noClickListener.onNoClick();
                }
                trackExitClick();
                dismiss();
                break;
            case R.id.tv_contacted://已联系
                // Shows the agreement choices and hides the not-contacted reasons. reasonTag is
                // left unchanged here, so it keeps any value from an earlier click.
                tvContacted.setTextColor(context.getResources().getColor(R.color.white));
                tvContacted.setBackgroundResource(R.drawable.bg_solid_ff951a_r_8);
                tvNotContacted.setTextColor(context.getResources().getColor(R.color.c_4F4B4E));
                tvNotContacted.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                layoutContactedReasons.setVisibility(View.VISIBLE);
                layoutNotContactedReasonsA.setVisibility(View.GONE);
                //打点 选择了已电话接通
                if (null != selectListener) {
                    // Type sflx with code 1 marks this button; the not-contacted button sends the
                    // same type with code 2.
                    selectListener.onSelectClick("sflx", 1, "", "");
                }
                hintText = "点击已联系后的“稍后再说”按钮";
                break;
            case R.id.tv_not_contacted://未联系上
                tvNotContacted.setTextColor(context.getResources().getColor(R.color.white));
                tvNotContacted.setBackgroundResource(R.drawable.bg_solid_ff951a_r_8);
                tvContacted.setTextColor(context.getResources().getColor(R.color.c_4F4B4E));
                tvContacted.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                layoutContactedReasons.setVisibility(View.GONE);
                layoutNotContactedReasonsA.setVisibility(View.VISIBLE);

                //打点 选择了未电话接通
                if (null != selectListener) {
                    selectListener.onSelectClick("sflx", 2, "", "");
                }
                // Resets the not-agreed button and hides its reason list, so switching from the
                // contacted branch does not leave that list showing.
                tvOptionNotReached.setTextColor(context.getResources().getColor(R.color.c_4F4B4E));
                tvOptionNotReached.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                hintText = "点击未联系上后的“稍后再说”按钮";
                reasonTag = "未联系上";
                layoutNotContactedReasonsB.setVisibility(View.GONE);
                break;
            case R.id.tv_option_not_contacted://未达成一致
                // Opens the not-agreed reason list and keeps the dialog open until a reason is
                // picked.
                tvOptionNotReached.setTextColor(context.getResources().getColor(R.color.white));
                tvOptionNotReached.setBackgroundResource(R.drawable.bg_solid_ff951a_r_8);
                tvOptionReached.setTextColor(context.getResources().getColor(R.color.c_4F4B4E));
                tvOptionReached.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                layoutNotContactedReasonsB.setVisibility(View.VISIBLE);
                hintText = "点击未达成一致后的“稍后再说”按钮";
                //打点 完成服务-未达成一致
                if (null != selectListener) {
                    selectListener.onSelectClick("sffw", 2, "", "");
                }
                reasonTag = "未达成一致";
                break;
            // Ends the flow. The result event carries whatever reasonLabel, feedbackContent and
            // reasonTag hold now, which are empty unless an earlier click set them. Then the
            // listener gets sffw code 1, the countdown event is logged, and the dialog closes.
            case R.id.tv_option_reached://已达成一致
                tvOptionReached.setTextColor(context.getResources().getColor(R.color.white));
                tvOptionReached.setBackgroundResource(R.drawable.bg_solid_ff951a_r_8);
                tvOptionNotReached.setTextColor(context.getResources().getColor(R.color.c_4F4B4E));
                tvOptionNotReached.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                //打点 完成服务-达成一致
                trackNotContactReasonResult();
                if (null != selectListener) {
                    selectListener.onSelectClick("sffw", 1, "", "");
                }
                trackCountDown();
                dismiss();
                break;
            // Each terminal reason case keeps one order: restyle siblings, hide the free-text
            // panel, set reasonLabel, notify the listener with type fk and its own code, send the
            // click event, then the result event, then dismiss. reasonLabel must come first
            // because both tracking methods read it.
            case R.id.tv_option_not_owner://号码不是商家
                tvOptionNotOwner.setTextColor(context.getResources().getColor(R.color.white));
                tvOptionNotOwner.setBackgroundResource(R.drawable.bg_solid_ff951a_r_8);
                tvOptionEmptyNumber.setTextColor(context.getResources().getColor(R.color.c_4F4B4E));
                tvOptionEmptyNumber.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                tvOptionOtherContact.setTextColor(context.getResources().getColor(R.color.c_4F4B4E));
                tvOptionOtherContact.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                // Hides the free-text panel an earlier other click may have opened.
                layoutNoContactOther.setVisibility(View.GONE);
                //点击的是某一个 其他的还原
                reasonLabel = "号码不是商家本人";
                //打点 未联系上-号码不是商家本人
                if (null != selectListener) {
                    selectListener.onSelectClick("fk", 9, "", reasonLabel);
                }
                trackNotContactReason();
                trackNotContactReasonResult();
                dismiss();
                break;
            case R.id.tv_option_empty_number://电话是空号
                tvOptionEmptyNumber.setTextColor(context.getResources().getColor(R.color.white));
                tvOptionEmptyNumber.setBackgroundResource(R.drawable.bg_solid_ff951a_r_8);
                tvOptionNotOwner.setTextColor(context.getResources().getColor(R.color.c_4F4B4E));
                tvOptionNotOwner.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                tvOptionOtherContact.setTextColor(context.getResources().getColor(R.color.c_4F4B4E));
                tvOptionOtherContact.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                layoutNoContactOther.setVisibility(View.GONE);
                //点击的是某一个 其他的还原
                reasonLabel = "电话是空号";
                //打点 未联系上-空号
                if (null != selectListener) {
                    selectListener.onSelectClick("fk", 8, "", reasonLabel);
                }
                trackNotContactReason();
                trackNotContactReasonResult();
                dismiss();
                break;
            // Unlike the other not-contacted reasons, this neither notifies the listener nor
            // dismisses. It opens layoutNoContactOther and sends only the click event, leaving the
            // result event to a submit button.
            case R.id.tv_option_other_contact://其他
                tvOptionOtherContact.setTextColor(context.getResources().getColor(R.color.white));
                tvOptionOtherContact.setBackgroundResource(R.drawable.bg_solid_ff951a_r_8);
                tvOptionNotOwner.setTextColor(context.getResources().getColor(R.color.c_4F4B4E));
                tvOptionNotOwner.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                tvOptionEmptyNumber.setTextColor(context.getResources().getColor(R.color.c_4F4B4E));
                tvOptionEmptyNumber.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                layoutNoContactOther.setVisibility(View.VISIBLE);
                //点击的是某一个 其他的还原
                hintText = "点击未联系上-其他后的“稍后再说”按钮";
                reasonLabel = "其他";
                //打点 未联系上-其他 显示文本框
                trackNotContactReason();
                break;
            // The six not-agreed options repeat the terminal pattern; per case only the label, the
            // listener code and which sibling is highlighted differ.
            case R.id.tv_option_changed_business://商家已改行
                tvOptionChangedBusiness.setTextColor(context.getResources().getColor(R.color.white));
                tvOptionChangedBusiness.setBackgroundResource(R.drawable.bg_solid_ff951a_r_8);
                tvOptionBrandChanged.setTextColor(context.getResources().getColor(R.color.c_4F4B4E));
                tvOptionBrandChanged.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                tvOptionCannotRepair.setTextColor(context.getResources().getColor(R.color.c_4F4B4E));
                tvOptionCannotRepair.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                tvOptionNoShop.setTextColor(context.getResources().getColor(R.color.c_4F4B4E));
                tvOptionNoShop.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                tvOptionSuspicious.setTextColor(context.getResources().getColor(R.color.c_4F4B4E));
                tvOptionSuspicious.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                tvOptionOther.setTextColor(context.getResources().getColor(R.color.c_4F4B4E));
                tvOptionOther.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                layoutNotMatchedOther.setVisibility(View.GONE);
                //点击的是某一个 其他的还原
                reasonLabel = "商家已改行";
                //打点 未达成一致-商家已改行
                if (null != selectListener) {
                    selectListener.onSelectClick("fk", 5, "", reasonLabel);
                }
                trackNotContactReason();
                trackNotContactReasonResult();
                dismiss();
                break;
            case R.id.tv_option_brand_changed://服务品牌已变更
                tvOptionBrandChanged.setTextColor(context.getResources().getColor(R.color.white));
                tvOptionBrandChanged.setBackgroundResource(R.drawable.bg_solid_ff951a_r_8);
                tvOptionChangedBusiness.setTextColor(context.getResources().getColor(R.color.c_4F4B4E));
                tvOptionChangedBusiness.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                tvOptionCannotRepair.setTextColor(context.getResources().getColor(R.color.c_4F4B4E));
                tvOptionCannotRepair.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                tvOptionNoShop.setTextColor(context.getResources().getColor(R.color.c_4F4B4E));
                tvOptionNoShop.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                tvOptionSuspicious.setTextColor(context.getResources().getColor(R.color.c_4F4B4E));
                tvOptionSuspicious.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                tvOptionOther.setTextColor(context.getResources().getColor(R.color.c_4F4B4E));
                tvOptionOther.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                layoutNotMatchedOther.setVisibility(View.GONE);
                //点击的是某一个 其他的还原
                reasonLabel = "服务品牌已变更";
                //打点 未达成一致-服务品牌已变更
                if (null != selectListener) {
                    selectListener.onSelectClick("fk", 4, "", reasonLabel);
                }
                trackNotContactReason();
                trackNotContactReasonResult();
                dismiss();
                break;
            case R.id.tv_option_cannot_repair://不能修货车
                tvOptionCannotRepair.setTextColor(context.getResources().getColor(R.color.white));
                tvOptionCannotRepair.setBackgroundResource(R.drawable.bg_solid_ff951a_r_8);
                tvOptionBrandChanged.setTextColor(context.getResources().getColor(R.color.c_4F4B4E));
                tvOptionBrandChanged.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                tvOptionNoShop.setTextColor(context.getResources().getColor(R.color.c_4F4B4E));
                tvOptionNoShop.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                tvOptionChangedBusiness.setTextColor(context.getResources().getColor(R.color.c_4F4B4E));
                tvOptionChangedBusiness.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                tvOptionSuspicious.setTextColor(context.getResources().getColor(R.color.c_4F4B4E));
                tvOptionSuspicious.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                tvOptionOther.setTextColor(context.getResources().getColor(R.color.c_4F4B4E));
                tvOptionOther.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                layoutNotMatchedOther.setVisibility(View.GONE);
                reasonLabel = "不能修货车";
                //打点 未达成一致-不能修货车
                if (null != selectListener) {
                    selectListener.onSelectClick("fk", 7, "", reasonLabel);
                }
                trackNotContactReason();
                trackNotContactReasonResult();
                dismiss();
                break;
            case R.id.tv_option_no_shop://店铺不存在
                tvOptionNoShop.setTextColor(context.getResources().getColor(R.color.white));
                tvOptionNoShop.setBackgroundResource(R.drawable.bg_solid_ff951a_r_8);
                tvOptionBrandChanged.setTextColor(context.getResources().getColor(R.color.c_4F4B4E));
                tvOptionBrandChanged.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                tvOptionCannotRepair.setTextColor(context.getResources().getColor(R.color.c_4F4B4E));
                tvOptionCannotRepair.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                tvOptionChangedBusiness.setTextColor(context.getResources().getColor(R.color.c_4F4B4E));
                tvOptionChangedBusiness.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                tvOptionSuspicious.setTextColor(context.getResources().getColor(R.color.c_4F4B4E));
                tvOptionSuspicious.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                tvOptionOther.setTextColor(context.getResources().getColor(R.color.c_4F4B4E));
                tvOptionOther.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                layoutNotMatchedOther.setVisibility(View.GONE);
                reasonLabel = "店铺不存在";
                //打点 未达成一致-店铺不存在
                if (null != selectListener) {
                    // Each fk option has its own code, and code 6 appears only on the two
                    // free-text submits.
                    selectListener.onSelectClick("fk", 2, "", reasonLabel);
                }
                trackNotContactReason();
                trackNotContactReasonResult();
                dismiss();
                break;
            case R.id.tv_option_suspicious://疑似中介
                tvOptionSuspicious.setTextColor(context.getResources().getColor(R.color.white));
                tvOptionSuspicious.setBackgroundResource(R.drawable.bg_solid_ff951a_r_8);
                tvOptionBrandChanged.setTextColor(context.getResources().getColor(R.color.c_4F4B4E));
                tvOptionBrandChanged.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                tvOptionCannotRepair.setTextColor(context.getResources().getColor(R.color.c_4F4B4E));
                tvOptionCannotRepair.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                tvOptionNoShop.setTextColor(context.getResources().getColor(R.color.c_4F4B4E));
                tvOptionNoShop.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                tvOptionChangedBusiness.setTextColor(context.getResources().getColor(R.color.c_4F4B4E));
                tvOptionChangedBusiness.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                tvOptionOther.setTextColor(context.getResources().getColor(R.color.c_4F4B4E));
                tvOptionOther.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                layoutNotMatchedOther.setVisibility(View.GONE);
                reasonLabel = "疑似中介";
                //打点 未达成一致-疑似中介
                if (null != selectListener) {
                    selectListener.onSelectClick("fk", 10, "", reasonLabel);
                }
                trackNotContactReason();
                trackNotContactReasonResult();
                dismiss();
                break;
            // Opens layoutNotMatchedOther and waits for a submit. hintText is set so that
            // cancelling from here is reported as leaving at this step.
            case R.id.tv_option_other://其他
                tvOptionOther.setTextColor(context.getResources().getColor(R.color.white));
                tvOptionOther.setBackgroundResource(R.drawable.bg_solid_ff951a_r_8);
                tvOptionBrandChanged.setTextColor(context.getResources().getColor(R.color.c_4F4B4E));
                tvOptionBrandChanged.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                tvOptionCannotRepair.setTextColor(context.getResources().getColor(R.color.c_4F4B4E));
                tvOptionCannotRepair.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                tvOptionNoShop.setTextColor(context.getResources().getColor(R.color.c_4F4B4E));
                tvOptionNoShop.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                tvOptionSuspicious.setTextColor(context.getResources().getColor(R.color.c_4F4B4E));
                tvOptionSuspicious.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                tvOptionChangedBusiness.setTextColor(context.getResources().getColor(R.color.c_4F4B4E));
                tvOptionChangedBusiness.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                layoutNotMatchedOther.setVisibility(View.VISIBLE);
                hintText = "点击未达成一致-其他后的“稍后再说”按钮";
                reasonLabel = "其他";
                //打点 未达成一致-其他 显示文本框
                trackNotContactReason();
                break;
            case R.id.tv_submit_feedback://提交反馈问题描述
                // reasonLabel is forced to the other label whichever panel was open. With no
                // selectListener the text is read but neither checked nor tracked, and the dialog
                // just closes.
                reasonLabel = "其他";
                feedbackContent = etFeedbackInput.getText().toString();
                if (null != selectListener) {
                    // The text is not trimmed here, so input of only spaces passes this check,
                    // while the custom-reason submit trims first. An empty box shows a toast and
                    // returns before dismiss, keeping the dialog open for another try.
                    if (TextUtils.isEmpty(feedbackContent)) {
                        ToastUtils.showToastLong(context, "请输入反馈问题描述");
                        return;
                    }
                    // feedbackContent was assigned above, so this result event reports the typed
                    // text along with the other label.
                    trackNotContactReasonResult();
                    selectListener.onSelectClick("fk", 6, feedbackContent, reasonLabel);
                }
                dismiss();
                break;
            case R.id.tv_submit_custom_reason://提交其他原因的问题描述
                reasonLabel = "其他";
                // Here the text is read only when a listener exists; without one, feedbackContent
                // keeps its old value and the dialog closes with no event.
                if (null != selectListener) {
                    feedbackContent = etCustomReason.getText().toString().trim();
                    if (TextUtils.isEmpty(feedbackContent)) {
                        ToastUtils.showToastLong(context, "请输入反馈问题描述");
                        return;
                    }
                    trackNotContactReasonResult();
                    selectListener.onSelectClick("fk", 6, feedbackContent, reasonLabel);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Reports the cancel click with the stage label in hintText and the call status.
     */
    public final void trackExitClick() {
        UmengTrackUtils.MerchantEvaluteExitBtnClick(context, hintText,callStatus);
    }

    /**
     * Sends the countdown event with only the call status; only the agreed path calls it.
     */
    public final void trackCountDown() {
        UmengTrackUtils.EvaluateCountDownView(context, callStatus);
    }

    //从弹窗创建到给定时间经过的秒数
    @RequiresApi(api = Build.VERSION_CODES.O)
    public final long getElapsedSeconds(LocalDateTime time) {
        // Seconds since the constructor, with the fraction dropped: created at 10:00:00.500 and
        // called at 10:00:03.200 gives a 2.7 s duration, and getSeconds returns 2.
        return Duration.between(startTime, time).getSeconds();
    }

    /**
     * Chooses the company by callStatus: the exact after-call text selects newAppraiseCompany, and
     * any other value selects appraiseCompany. callStatus is dereferenced, so it must be non-null,
     * and a null company skips the event silently. The tag starts as the ordinary label, becomes
     * 优选 if preferred, becomes 置顶 if isTopVip, and the last check overrides both when both hold:
     * preferred true and topVip true gives 置顶优选.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public final void trackNotContactReason() {
        if (callStatus.equals("拨打完成电话后")) {
            if (null != newAppraiseCompany) {
                String companyTag = "普通商家";
                if (newAppraiseCompany.isPreferred()) {
                    companyTag = "优选";
                }
                if (newAppraiseCompany.isTopVip()) {
                    companyTag = "置顶";
                }
                if (newAppraiseCompany.isPreferred() && newAppraiseCompany.isTopVip()) {
                    companyTag = "置顶优选";
                }
                LocalDateTime endTime = LocalDateTime.now();
                long seconds = getElapsedSeconds(endTime);
                // Ratings become strings by concatenation with an empty string; seconds come from
                // getElapsedSeconds, measured against the constructor's startTime.
                UmengTrackUtils.NotContactReasonClick(context, newAppraiseCompany.getUserId(), newAppraiseCompany.getUserType(), companyTag, pageType, sceneSource, newAppraiseCompany.getAddress(), newAppraiseCompany.getStarLevel(), newAppraiseCompany.getTechnicalRating() + "", newAppraiseCompany.getServiceRating() + "", newAppraiseCompany.getCostRating() + "", newAppraiseCompany.getIsActivation(), extraInfo, seconds, reasonLabel, feedbackContent, reasonTag,callStatus);
            }
        } else {
            if (null != appraiseCompany) {
                String companyTag = "普通商家";
                if (appraiseCompany.isPreferred()) {
                    companyTag = "优选";
                }
                if (appraiseCompany.isTopVip()) {
                    companyTag = "置顶";
                }
                if (appraiseCompany.isPreferred() && appraiseCompany.isTopVip()) {
                    companyTag = "置顶优选";
                }
                LocalDateTime endTime = LocalDateTime.now();
                long seconds = getElapsedSeconds(endTime);
                UmengTrackUtils.NotContactReasonClick(context, appraiseCompany.getUserId(), appraiseCompany.getUserType(), companyTag, pageType, sceneSource, appraiseCompany.getAddress(), appraiseCompany.getStarLevel(), appraiseCompany.getTechnicalRating() + "", appraiseCompany.getServiceRating() + "", appraiseCompany.getCostRating() + "", appraiseCompany.getIsActivation(), extraInfo, seconds, reasonLabel, feedbackContent, reasonTag,callStatus);
            }
        }

    }

    /**
     * Same company choice, tag rule and fields as trackNotContactReason, but sends the result
     * event. onClick calls it once a choice is final, while the click event fires as soon as a
     * reason is picked, including the other options that then wait for text.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public final void trackNotContactReasonResult() {
        if (callStatus.equals("拨打完成电话后")) {
            if (null != newAppraiseCompany) {
                String companyTag = "普通商家";
                if (newAppraiseCompany.isPreferred()) {
                    companyTag = "优选";
                }
                if (newAppraiseCompany.isTopVip()) {
                    companyTag = "置顶";
                }
                if (newAppraiseCompany.isPreferred() && newAppraiseCompany.isTopVip()) {
                    companyTag = "置顶优选";
                }
                LocalDateTime endTime = LocalDateTime.now();
                long seconds = getElapsedSeconds(endTime);
                UmengTrackUtils.NotContactReasonClickResult(context, newAppraiseCompany.getUserId(), newAppraiseCompany.getUserType(), companyTag, pageType, sceneSource, newAppraiseCompany.getAddress(), newAppraiseCompany.getStarLevel(), newAppraiseCompany.getTechnicalRating() + "", newAppraiseCompany.getServiceRating() + "", newAppraiseCompany.getCostRating() + "", newAppraiseCompany.getIsActivation(), extraInfo, seconds, reasonLabel, feedbackContent, reasonTag,callStatus);
            }
        } else {
            if (null != appraiseCompany) {
                String companyTag = "普通商家";
                if (appraiseCompany.isPreferred()) {
                    companyTag = "优选";
                }
                if (appraiseCompany.isTopVip()) {
                    companyTag = "置顶";
                }
                if (appraiseCompany.isPreferred() && appraiseCompany.isTopVip()) {
                    companyTag = "置顶优选";
                }
                LocalDateTime endTime = LocalDateTime.now();
                long seconds = getElapsedSeconds(endTime);
                UmengTrackUtils.NotContactReasonClickResult(context, appraiseCompany.getUserId(), appraiseCompany.getUserType(), companyTag, pageType, sceneSource, appraiseCompany.getAddress(), appraiseCompany.getStarLevel(), appraiseCompany.getTechnicalRating() + "", appraiseCompany.getServiceRating() + "", appraiseCompany.getCostRating() + "", appraiseCompany.getIsActivation(), extraInfo, seconds, reasonLabel, feedbackContent, reasonTag,callStatus);
            }
        }

    }

    /**
     * 选择结果监听器
     */
    public interface OnSelectListener {
        /**
         * type is sflx from the contacted buttons, sffw from the agreement buttons, and fk from
         * reason options and submits. code picks the option within the type. content is free text
         * only on submits, and reasonLabel is empty for sflx and sffw.
         */
        void onSelectClick(String type, int code, String content, String reasonLabel);
    }

    public interface OnNoClickListener {
        /**
         * Fired by the cancel button before the dialog closes.
         */
        void onNoClick();
    }

    public interface OnYesClickListener {
        void onYesClick();
    }
}
