/*
 * Shows a feedback dialog about a merchant after a call, where the user records whether contact
 * succeeded and why not, and reports each choice to a select listener and to UmengTrackUtils
 * calls. The constructor captures the source page, one of two merchant DTO shapes, rank, distance,
 * button type and a start time. onCreate inflates the layout and routes every option view to
 * onClick. onClick highlights the chosen option, shows or hides the follow-up panels, and writes
 * page_name, error_correction_term, error_correction_content and contact_result. The tracking
 * methods read those fields at call time, so each case must set them before it calls tracking.
 * Choosing a final reason dismisses the dialog.
 */
package nlwl.com.ui.utils;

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

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.just.agentweb.R;

import java.time.Duration;
import java.time.LocalDateTime;

import nlwl.com.ui.model.AppriseListResponse;
import nlwl.com.ui.model.NewAppraiseResponse;

/**
 * One class is both the dialog and the click handler for all of its option views, so every
 * selectable view is dispatched by id in onClick.
 */
public class NiuAppraiseDialog extends Dialog implements View.OnClickListener {
    public TextView no, yes;
    /**
     * Invoked only from the tg case in onClick, before exit tracking and dismissal; it stays null
     * unless setNoOnclickListener is called.
     */
    public onNoOnclickListener noOnclickListener;
    public onYesOnclickListener yesOnclickListener;

    /**
     * Receives each selection as (sign, value, content, term): "sflx" with 1 or 2 for contact,
     * "sffw" with 1 or 2 for the service outcome, and "fk" with a reason code and its text. When
     * it is null, the options still restyle and track.
     */
    public onSelectClickListener onselectClickListener;

    public Context context;
    /**
     * Set from the constructor's second argument. Its value decides whether tracking reads data or
     * companyDTO, and it is also sent with every tracking call.
     */
    public String source_page = "";
    /**
     * Merchant used for tracking only when source_page is "拨打完成电话后"; it stays null when the
     * constructor receives null.
     */
    public NewAppraiseResponse.DataDTO.LanaerCompanyDTO data = null;

    /**
     * Merchant used for tracking on every other source page; it is taken from the ResultDTO passed
     * to the constructor and stays null if that argument is null.
     */
    public AppriseListResponse.DataDTO.ResultDTO.LanaerCompanyDTO companyDTO = null;
    public TextView tv_wlxs, tv_ylx, tv_dhskh, tv_hmbssj, tv_wdcyz, tv_qrlfw;
    public LinearLayout ll_gxndfk, ll_sffw, ll_wlxssj, ll_wtgfw;
    public TextView tv_zdl, tv_sjygh, tv_ppygg, tv_bnxhc, tv_dpbcz, tv_yszj, tv_wc_1, tv_wc_wtgfw, tv_qt_wlxs, tv_qt_wtgfw;
    public EditText edt_qt_wtgfw, edt_qt_wlxs;
    public String distance = "";
    /**
     * Passed unchanged, together with distance, to both tracking calls.
     */
    public int merchant_rank = 0;

    public LinearLayout ll_qt, ll_qt1;

    public TextView tg;


    /**
     * Filled from the constructor's last parameter, source, and sent as the button type in both
     * tracking calls.
     */
    public String btn_type = "";

    /**
     * The stage name sent by trackExitClick. It starts at the initial-dialog text and is
     * overwritten by the stage options, so exiting reports the last stage the user reached.
     */
    public String page_name = "点击拨打电话后用户反馈对话框“稍后再说”按钮";


    /**
     * Reason term and free text sent with tracking. The reason buttons set the term before they
     * call tracking, and the two submit buttons also fill the content from their edit boxes.
     */
    public String error_correction_term = "";
    public String error_correction_content = "";
    /**
     * Only tv_wlxs and tv_wdcyz write this field, with "未联系上" and "未达成一致"; until then it is the
     * empty string.
     */
    public String contact_result = "";

    /**
     * Taken in the constructor, not when the dialog is shown, so elapsed times include any delay
     * between construction and display.
     */
    public LocalDateTime startTime;

    /**
     * java.time needs API 26, hence the NewApi suppression. The second argument becomes
     * source_page and the last one becomes btn_type. Of lanaerCompany only its nested
     * LanaerCompany is kept.
     */
    @SuppressLint("NewApi")
    public NiuAppraiseDialog(@NonNull Context context, String string, NewAppraiseResponse.DataDTO.LanaerCompanyDTO data, AppriseListResponse.DataDTO.ResultDTO lanaerCompany, int merchantRank, String distance, String source) {
        super(context, R.style.CommonDialogStyle);
        this.context = context;
        source_page = string;
        if (data != null) {
            this.data = data;
        }
        if (lanaerCompany != null) {
            companyDTO = lanaerCompany.getLanaerCompany();
        }
        this.distance = distance;
        merchant_rank = merchantRank;
        startTime = LocalDateTime.now();
        btn_type = source;
    }

    /**
     * Returns whole seconds from startTime to endTime. Duration.getSeconds drops the fractional
     * part, so a start at 10:00:00.000 and an end at 10:00:12.900 give 12.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private long getBetTime(LocalDateTime endTime) {
        java.time.Duration duration = java.time.Duration.between(startTime, endTime);
        return duration.getSeconds();
    }

    /**
     * Must run after setContentView, because findViewById searches the inflated layout. Every view
     * bound here is used directly afterwards, so a layout missing one of these ids fails with a
     * NullPointerException.
     */
    private void initView() {
        tg = findViewById(R.id.tg);
        tv_ylx = findViewById(R.id.tv_ylx);
        tv_wlxs = findViewById(R.id.tv_wlxs);
        ll_gxndfk = findViewById(R.id.ll_gxndfk);
        ll_sffw = findViewById(R.id.ll_sffw);
        ll_wlxssj = findViewById(R.id.ll_wlxssj);
        ll_wtgfw = findViewById(R.id.ll_wtgfw);
        tv_zdl = findViewById(R.id.tv_zdl);
        tv_wc_1 = findViewById(R.id.tv_wc_1);
        tv_wdcyz = findViewById(R.id.tv_wdcyz);

        tv_dhskh = findViewById(R.id.tv_dhskh);
        tv_hmbssj = findViewById(R.id.tv_hmbssj);
        tv_qt_wlxs = findViewById(R.id.tv_qt_wlxs);

        tv_qrlfw = findViewById(R.id.tv_qrlfw);

        ll_qt1 = findViewById(R.id.ll_qt_1);
        ll_qt = findViewById(R.id.ll_qt);

        tv_sjygh = findViewById(R.id.tv_sjygh);
        tv_ppygg = findViewById(R.id.tv_ppygg);
        tv_bnxhc = findViewById(R.id.tv_bnxhc);
        tv_dpbcz = findViewById(R.id.tv_dpbcz);
        tv_yszj = findViewById(R.id.tv_yszj);
        tv_qt_wtgfw = findViewById(R.id.tv_qt_wtgfw);

        edt_qt_wtgfw = findViewById(R.id.edt_qt_wtgfw);
        edt_qt_wlxs = findViewById(R.id.edt_qt_wlxs);

        tv_wc_wtgfw = findViewById(R.id.tv_wc_wtgfw);

        // Routes every option and button to this dialog's onClick. A view added to the layout must
        // be registered here and given a case there.
        tv_wlxs.setOnClickListener(this);
        tv_ylx.setOnClickListener(this);
        tv_qt_wtgfw.setOnClickListener(this);
        tv_yszj.setOnClickListener(this);
        tv_dpbcz.setOnClickListener(this);
        tv_bnxhc.setOnClickListener(this);
        tv_ppygg.setOnClickListener(this);
        tv_sjygh.setOnClickListener(this);
        tv_qt_wlxs.setOnClickListener(this);
        tv_hmbssj.setOnClickListener(this);
        tv_dhskh.setOnClickListener(this);
        tv_wdcyz.setOnClickListener(this);
        tv_qrlfw.setOnClickListener(this);
        tv_zdl.setOnClickListener(this);
        tv_wc_1.setOnClickListener(this);
        tg.setOnClickListener(this);
        tv_wc_wtgfw.setOnClickListener(this);
    }


    /**
     * Reports the source page when the positive service outcome closes the dialog.
     */
    private void trackCountDownView() {

        UmengTrackUtils.EvaluateCountDownView(context, source_page);
    }

    /**
     * Sends the reason-click event with the merchant's fields plus the current reason, contact
     * result and elapsed time. It sends nothing when the DTO chosen by source_page is null.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void trackContactReason() {


//根据页面判断跳哪个接口
        if (source_page.equals("拨打完成电话后")) {
            // On the "拨打完成电话后" page the merchant comes from data; the else branch uses companyDTO.
            if (data != null) {
                // The label is built by three checks in order, and later ones overwrite earlier
                // ones. Preferred only gives "优选", top VIP only gives "置顶", and neither gives
                // "普通商家".
                String label = "普通商家";
                if (data.isPreferred() == true) {
                    label = "优选";
                }
                if (data.isTopVip() == true) {
                    label = "置顶";
                }
                // Runs last so that having both flags ends as "置顶优选" instead of the "置顶" left by
                // the previous check.
                if (data.isPreferred() == true && data.isTopVip() == true) {
                    label = "置顶优选";
                }
                // Measured at the moment of the click, so each tracking call reports its own
                // elapsed seconds since construction.
                long betTime = getBetTime(LocalDateTime.now());
                UmengTrackUtils.NotContactReasonClick(context,
                        data.getUserId(),
                        data.getUserType(),
                        label,
                        merchant_rank,
                        distance,
                        data.getAddress(),
                        data.getStarLevel(),
                        data.getTechnicalRating() + "",
                        data.getServiceRating() + "",
                        data.getCostRating() + "",
                        data.getIsActivation(),
                        btn_type,
                        betTime,
                        error_correction_term,
                        error_correction_content,
                        contact_result,
                        source_page);
            }
        } else {
            // Same label rules and argument order as the data branch, read from the list-response
            // merchant instead.
            if (companyDTO != null) {
                String label = "普通商家";
                if (companyDTO.isPreferred() == true) {
                    label = "优选";
                }
                if (companyDTO.isTopVip() == true) {
                    label = "置顶";
                }
                if (companyDTO.isPreferred() == true && companyDTO.isTopVip() == true) {
                    label = "置顶优选";
                }
                long betTime = getBetTime(LocalDateTime.now());
                UmengTrackUtils.NotContactReasonClick(context,
                        companyDTO.getUserId(),
                        companyDTO.getUserType(),
                        label,
                        merchant_rank,
                        distance,
                        companyDTO.getAddress(),
                        companyDTO.getStarLevel(),
                        companyDTO.getTechnicalRating() + "",
                        companyDTO.getServiceRating() + "",
                        companyDTO.getCostRating() + "",
                        companyDTO.getIsActivation(),
                        btn_type,
                        betTime,
                        error_correction_term,
                        error_correction_content,
                        contact_result,
                        source_page);
            }
        }
    }

    /**
     * Mirrors trackContactReason field for field, but reports through NotContactReasonClickResult.
     * It is called when a choice is final, and the reason cases call it right after
     * trackContactReason.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void umfive() {
        //根据页面判断跳哪个接口
        if (source_page.equals("拨打完成电话后")) {
            if (data != null) {
                // Same overwrite order as in trackContactReason: preferred, then top VIP, then
                // both together giving "置顶优选".
                String label = "普通商家";
                if (data.isPreferred() == true) {
                    label = "优选";
                }
                if (data.isTopVip() == true) {
                    label = "置顶";
                }
                if (data.isPreferred() == true && data.isTopVip() == true) {
                    label = "置顶优选";
                }
                long betTime = getBetTime(LocalDateTime.now());
                UmengTrackUtils.NotContactReasonClickResult(context,
                        data.getUserId(),
                        data.getUserType(),
                        label,
                        merchant_rank,
                        distance,
                        data.getAddress(),
                        data.getStarLevel(),
                        data.getTechnicalRating() + "",
                        data.getServiceRating() + "",
                        data.getCostRating() + "",
                        data.getIsActivation(),
                        btn_type,
                        betTime,
                        error_correction_term,
                        error_correction_content,
                        contact_result,
                        source_page);
            }
        } else {
            // Non-"拨打完成电话后" pages use companyDTO; when it is null, no result event is sent.
            if (companyDTO != null) {
                String label = "普通商家";
                if (companyDTO.isPreferred() == true) {
                    label = "优选";
                }
                if (companyDTO.isTopVip() == true) {
                    label = "置顶";
                }
                if (companyDTO.isPreferred() == true && companyDTO.isTopVip() == true) {
                    label = "置顶优选";
                }
                long betTime = getBetTime(LocalDateTime.now());
                UmengTrackUtils.NotContactReasonClickResult(context,
                        companyDTO.getUserId(),
                        companyDTO.getUserType(),
                        label,
                        merchant_rank,
                        distance,
                        companyDTO.getAddress(),
                        companyDTO.getStarLevel(),
                        companyDTO.getTechnicalRating() + "",
                        companyDTO.getServiceRating() + "",
                        companyDTO.getCostRating() + "",
                        companyDTO.getIsActivation(),
                        btn_type,
                        betTime,
                        error_correction_term,
                        error_correction_content,
                        contact_result,
                        source_page);
            }
        }
    }

    /**
     * Sends page_name as it stands, so the reported stage depends on which option was last clicked
     * before exit.
     */
    private void trackExitClick() {
        UmengTrackUtils.MerchantEvaluteExitBtnClick(context, page_name, source_page);
    }


    /**
     * Needs API 26 because several cases call tracking, which computes Duration values.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onClick(View view) {
        // A case either restyles and reveals the next panel, keeping the dialog open, or records a
        // final choice and dismisses. Selected options get white text on the bg_solid_ff951a_r_8
        // background, and their siblings are reset to car_member_0048 on bg_solid_f6f6f6_r_8.
        switch (view.getId()) {
            // The listener runs first, then exit tracking with the current page_name, then
            // dismiss.
            case R.id.tg:
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
                trackExitClick();
                dismiss();
                break;
            // Reveals ll_wlxssj, hides ll_sffw and ll_wtgfw, and clears tv_wdcyz's highlight so
            // that panel starts fresh next time.
            case R.id.tv_wlxs:  //未联系上
                tv_wlxs.setTextColor(context.getResources().getColor(R.color.white));
                tv_wlxs.setBackgroundResource(R.drawable.bg_solid_ff951a_r_8);

                tv_ylx.setTextColor(context.getResources().getColor(R.color.car_member_0048));
                tv_ylx.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                ll_sffw.setVisibility(View.GONE);
                ll_wlxssj.setVisibility(View.VISIBLE);

                if (onselectClickListener != null) {

                    // Reports the contact choice with value 2, the opposite option to tv_ylx's 1.
                    onselectClickListener.onSelectClick("sflx", 2, "", "");
                }

                tv_wdcyz.setTextColor(context.getResources().getColor(R.color.car_member_0048));
                tv_wdcyz.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);


                // Both fields change so that a later exit or tracking call reflects this branch.
                page_name = "点击未联系上后的“稍后再说”按钮";

                contact_result = "未联系上";

                ll_wtgfw.setVisibility(View.GONE);

                break;
            // Reveals ll_sffw and hides ll_wlxssj, then reports "sflx" with value 1.
            case R.id.tv_ylx:  //已联系上
                tv_ylx.setTextColor(context.getResources().getColor(R.color.white));
                tv_ylx.setBackgroundResource(R.drawable.bg_solid_ff951a_r_8);

                tv_wlxs.setTextColor(context.getResources().getColor(R.color.car_member_0048));
                tv_wlxs.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                ll_sffw.setVisibility(View.VISIBLE);
                ll_wlxssj.setVisibility(View.GONE);


                if (onselectClickListener != null) {

                    onselectClickListener.onSelectClick("sflx", 1, "", "");
                }

                page_name = "点击已联系后的“稍后再说”按钮";


                break;
            // Final positive outcome. Result tracking runs before the listener, then the
            // count-down event is tracked, and the dialog closes.
            case R.id.tv_qrlfw:
                tv_qrlfw.setTextColor(context.getResources().getColor(R.color.white));
                tv_qrlfw.setBackgroundResource(R.drawable.bg_solid_ff951a_r_8);

                tv_wdcyz.setTextColor(context.getResources().getColor(R.color.car_member_0048));
                tv_wdcyz.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                // Reads contact_result as currently set, because this case does not assign it.
                umfive();

                if (onselectClickListener != null) {

                    onselectClickListener.onSelectClick("sffw", 1, "", "");
                }

                trackCountDownView();
                dismiss();
                break;
            // Not final: it reveals ll_wtgfw so that a reason can be chosen, and sets
            // contact_result for later tracking.
            case R.id.tv_wdcyz:
                tv_wdcyz.setTextColor(context.getResources().getColor(R.color.white));
                tv_wdcyz.setBackgroundResource(R.drawable.bg_solid_ff951a_r_8);

                tv_qrlfw.setTextColor(context.getResources().getColor(R.color.car_member_0048));
                tv_qrlfw.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);


                ll_wtgfw.setVisibility(View.VISIBLE);

                page_name = "点击未达成一致后的“稍后再说”按钮";

                if (onselectClickListener != null) {

                    onselectClickListener.onSelectClick("sffw", 2, "", "");
                }
                contact_result = "未达成一致";
                break;

            // Submits the free text from edt_qt_wlxs under term "其他" and code 6.
            case R.id.tv_wc_1:
//                联系信息反馈 确定按钮。
                error_correction_term = "其他";
                // Assigned before validation, so the field holds the text even when the empty
                // check rejects it.
                String qt_wlxs = edt_qt_wlxs.getText().toString();
                error_correction_content = qt_wlxs;
                if (onselectClickListener != null) {

                    // Empty text shows a toast and returns before dismiss, which keeps the dialog
                    // open. The check and the result tracking run only when a select listener is
                    // set; otherwise the dialog just closes.
                    if (TextUtils.isEmpty(qt_wlxs)) {
                        ToastUtils.showToastLong(context, "请输入反馈问题描述");
                        return;
                    } else {
                        umfive();
                        onselectClickListener.onSelectClick("fk", 6, error_correction_content, error_correction_term);
                    }
                }
                dismiss();
                break;
            // Same submission as tv_wc_1, but it reads edt_qt_wtgfw and trims the text.
            case R.id.tv_wc_wtgfw:
                error_correction_term = "其他";
                if (onselectClickListener != null) {
                    // Trimming makes whitespace-only input count as empty and be rejected.
                    String trim = edt_qt_wtgfw.getText().toString().trim();
                    error_correction_content = trim;
                    if (TextUtils.isEmpty(trim)) {
                        ToastUtils.showToastLong(context, "请输入反馈问题描述");
                        return;
                    } else {
                        umfive();
                        onselectClickListener.onSelectClick("fk", 6, error_correction_content, error_correction_term);
                    }
                }
                dismiss();
                break;
            // A final reason clears its two sibling highlights and hides ll_qt. It sets the term
            // before tracking because both tracking calls read it, then dismisses.
            case R.id.tv_dhskh:
                tv_dhskh.setTextColor(context.getResources().getColor(R.color.white));
                tv_dhskh.setBackgroundResource(R.drawable.bg_solid_ff951a_r_8);

                tv_hmbssj.setTextColor(context.getResources().getColor(R.color.car_member_0048));
                tv_hmbssj.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                tv_qt_wlxs.setTextColor(context.getResources().getColor(R.color.car_member_0048));
                tv_qt_wlxs.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                ll_qt.setVisibility(View.GONE);
                error_correction_term = "电话是空号";
                if (onselectClickListener != null) {

                    // Reason code 8 goes with the term "电话是空号".
                    onselectClickListener.onSelectClick("fk", 8, "", "电话是空号");
                }
                // The reason-click event comes before the result event, and both carry the term
                // set above.
                trackContactReason();
                umfive();
                dismiss();
                break;
            // Same pattern as tv_dhskh with code 9 and the term "号码不是商家本人".
            case R.id.tv_hmbssj:
                tv_hmbssj.setTextColor(context.getResources().getColor(R.color.white));
                tv_hmbssj.setBackgroundResource(R.drawable.bg_solid_ff951a_r_8);

                tv_dhskh.setTextColor(context.getResources().getColor(R.color.car_member_0048));
                tv_dhskh.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                tv_qt_wlxs.setTextColor(context.getResources().getColor(R.color.car_member_0048));
                tv_qt_wlxs.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                ll_qt.setVisibility(View.GONE);
                error_correction_term = "号码不是商家本人";
                if (onselectClickListener != null) {

                    onselectClickListener.onSelectClick("fk", 9, "", "号码不是商家本人");
                }
                trackContactReason();
                umfive();
                dismiss();
                break;
            // Not final: it highlights itself, shows ll_qt and sets the term to "其他". It tracks
            // only the reason click, leaving the result event to a submit button.
            case R.id.tv_qt_wlxs:
                tv_qt_wlxs.setTextColor(context.getResources().getColor(R.color.white));
                tv_qt_wlxs.setBackgroundResource(R.drawable.bg_solid_ff951a_r_8);

                tv_hmbssj.setTextColor(context.getResources().getColor(R.color.car_member_0048));
                tv_hmbssj.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                tv_dhskh.setTextColor(context.getResources().getColor(R.color.car_member_0048));
                tv_dhskh.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                // This label is what exit tracking reports if the user leaves from here.
                ll_qt.setVisibility(View.VISIBLE);
                page_name = "点击未联系上-其他后的“稍后再说”按钮";

                error_correction_term = "其他";

                trackContactReason();
                break;

            // Final reason in the service group. It resets all five sibling options, hides ll_qt1
            // and reports code 4.
            case R.id.tv_ppygg:
                tv_ppygg.setTextColor(context.getResources().getColor(R.color.white));
                tv_ppygg.setBackgroundResource(R.drawable.bg_solid_ff951a_r_8);

                tv_sjygh.setTextColor(context.getResources().getColor(R.color.car_member_0048));
                tv_sjygh.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                tv_bnxhc.setTextColor(context.getResources().getColor(R.color.car_member_0048));
                tv_bnxhc.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                tv_dpbcz.setTextColor(context.getResources().getColor(R.color.car_member_0048));
                tv_dpbcz.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                tv_yszj.setTextColor(context.getResources().getColor(R.color.car_member_0048));
                tv_yszj.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                tv_qt_wtgfw.setTextColor(context.getResources().getColor(R.color.car_member_0048));
                tv_qt_wtgfw.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                // Hides ll_qt1 in case tv_qt_wtgfw revealed it earlier.
                ll_qt1.setVisibility(View.GONE);

                error_correction_term = "服务品牌已变更";
                if (onselectClickListener != null) {

                    onselectClickListener.onSelectClick("fk", 4, "", "服务品牌已变更");
                }
                // Tracking order matches the other reasons: reason click first, result second,
                // then dismiss.
                trackContactReason();
                umfive();
                dismiss();
                break;
            // Same pattern as tv_ppygg with code 7 and the term "不能修货车".
            case R.id.tv_bnxhc:
                tv_bnxhc.setTextColor(context.getResources().getColor(R.color.white));
                tv_bnxhc.setBackgroundResource(R.drawable.bg_solid_ff951a_r_8);

                tv_ppygg.setTextColor(context.getResources().getColor(R.color.car_member_0048));
                tv_ppygg.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                tv_sjygh.setTextColor(context.getResources().getColor(R.color.car_member_0048));
                tv_sjygh.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                tv_dpbcz.setTextColor(context.getResources().getColor(R.color.car_member_0048));
                tv_dpbcz.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                tv_yszj.setTextColor(context.getResources().getColor(R.color.car_member_0048));
                tv_yszj.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                tv_qt_wtgfw.setTextColor(context.getResources().getColor(R.color.car_member_0048));
                tv_qt_wtgfw.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                ll_qt1.setVisibility(View.GONE);

                error_correction_term = "不能修货车";
                if (onselectClickListener != null) {

                    onselectClickListener.onSelectClick("fk", 7, "", "不能修货车");
                }
                trackContactReason();
                umfive();
                dismiss();
                break;
            // Same pattern with code 2 and the term "店铺不存在".
            case R.id.tv_dpbcz:
                tv_dpbcz.setTextColor(context.getResources().getColor(R.color.white));
                tv_dpbcz.setBackgroundResource(R.drawable.bg_solid_ff951a_r_8);

                tv_ppygg.setTextColor(context.getResources().getColor(R.color.car_member_0048));
                tv_ppygg.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                tv_bnxhc.setTextColor(context.getResources().getColor(R.color.car_member_0048));
                tv_bnxhc.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                tv_sjygh.setTextColor(context.getResources().getColor(R.color.car_member_0048));
                tv_sjygh.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                tv_yszj.setTextColor(context.getResources().getColor(R.color.car_member_0048));
                tv_yszj.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                tv_qt_wtgfw.setTextColor(context.getResources().getColor(R.color.car_member_0048));
                tv_qt_wtgfw.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);
                ll_qt1.setVisibility(View.GONE);

                error_correction_term = "店铺不存在";
                if (onselectClickListener != null) {

                    onselectClickListener.onSelectClick("fk", 2, "", "店铺不存在");
                }
                trackContactReason();
                umfive();
                dismiss();
                break;
            // Same pattern with code 5 and the term "商家已改行".
            case R.id.tv_sjygh:
                tv_sjygh.setTextColor(context.getResources().getColor(R.color.white));
                tv_sjygh.setBackgroundResource(R.drawable.bg_solid_ff951a_r_8);

                tv_ppygg.setTextColor(context.getResources().getColor(R.color.car_member_0048));
                tv_ppygg.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                tv_bnxhc.setTextColor(context.getResources().getColor(R.color.car_member_0048));
                tv_bnxhc.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                tv_dpbcz.setTextColor(context.getResources().getColor(R.color.car_member_0048));
                tv_dpbcz.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                tv_yszj.setTextColor(context.getResources().getColor(R.color.car_member_0048));
                tv_yszj.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                tv_qt_wtgfw.setTextColor(context.getResources().getColor(R.color.car_member_0048));
                tv_qt_wtgfw.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                ll_qt1.setVisibility(View.GONE);

                error_correction_term = "商家已改行";
                if (onselectClickListener != null) {

                    onselectClickListener.onSelectClick("fk", 5, "", "商家已改行");
                }
                trackContactReason();
                umfive();
                dismiss();
                break;
            // Same pattern with code 10 and the term "疑似中介".
            case R.id.tv_yszj:
                tv_yszj.setTextColor(context.getResources().getColor(R.color.white));
                tv_yszj.setBackgroundResource(R.drawable.bg_solid_ff951a_r_8);

                tv_ppygg.setTextColor(context.getResources().getColor(R.color.car_member_0048));
                tv_ppygg.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                tv_bnxhc.setTextColor(context.getResources().getColor(R.color.car_member_0048));
                tv_bnxhc.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                tv_dpbcz.setTextColor(context.getResources().getColor(R.color.car_member_0048));
                tv_dpbcz.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                tv_sjygh.setTextColor(context.getResources().getColor(R.color.car_member_0048));
                tv_sjygh.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                tv_qt_wtgfw.setTextColor(context.getResources().getColor(R.color.car_member_0048));
                tv_qt_wtgfw.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                ll_qt1.setVisibility(View.GONE);

                error_correction_term = "疑似中介";
                if (onselectClickListener != null) {

                    onselectClickListener.onSelectClick("fk", 10, "", "疑似中介");
                }
                trackContactReason();
                umfive();
                dismiss();
                break;
            // Not final: it shows ll_qt1, updates page_name and sets the term to "其他". It tracks
            // only the reason click, and a submit button later reports the text and the result.
            case R.id.tv_qt_wtgfw:
                tv_qt_wtgfw.setTextColor(context.getResources().getColor(R.color.white));
                tv_qt_wtgfw.setBackgroundResource(R.drawable.bg_solid_ff951a_r_8);

                tv_ppygg.setTextColor(context.getResources().getColor(R.color.car_member_0048));
                tv_ppygg.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                tv_bnxhc.setTextColor(context.getResources().getColor(R.color.car_member_0048));
                tv_bnxhc.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                tv_dpbcz.setTextColor(context.getResources().getColor(R.color.car_member_0048));
                tv_dpbcz.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                tv_sjygh.setTextColor(context.getResources().getColor(R.color.car_member_0048));
                tv_sjygh.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                tv_yszj.setTextColor(context.getResources().getColor(R.color.car_member_0048));
                tv_yszj.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                // Remains visible until another reason in this group hides it again.
                ll_qt1.setVisibility(View.VISIBLE);

                page_name = "点击未达成一致-其他后的“稍后再说”按钮";

                error_correction_term = "其他";

                trackContactReason();

                break;


        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content must be set before initView, because the view lookups depend on it.
        setContentView(R.layout.dialog_niu_appraise);
        // Outside taps do not close the dialog, so it closes only through tg or a final choice.
        this.setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }

    private void initData() {

    }

    private void initEvent() {

    }

    /**
     * 设置取消按钮的显示内容和监听
     *
     * @param no
     * @param onNoOnclickListener
     */
    public void setNoOnclickListener(String no, onNoOnclickListener onNoOnclickListener) {
        // A null text keeps the previous noStr. The listener is replaced even when null, and a
        // null listener silences the tg callback.
        if (no != null) {
            noStr = no;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    /**
     * Set only by the two setters above, and only with non-null text.
     */
    public String yesStr, noStr;


    public interface onUmListener {
        void onUm(int reason);
    }

    public interface onNoOnclickListener {
        public void onNoClick();
    }


    /**
     * 设置确定按钮的显示内容和监听
     *
     * @param text
     * @param onYesOnclickListener
     */
    public void setYesOnclickListener(String text, onYesOnclickListener onYesOnclickListener) {
        // Same rule as setNoOnclickListener: null text leaves yesStr unchanged and the listener is
        // always replaced.
        if (text != null) {
            yesStr = text;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    public interface onYesOnclickListener {
        public void onYesClick();
    }

    /**
     * Implementations receive the sign and code pairs described at the onselectClickListener
     * field. Content is empty except for the two "其他" submissions.
     */
    public interface onSelectClickListener {
        public void onSelectClick(String sign, int value, String content, String error_correction_term);
    }

    /**
     * Can be called before or after show, because onClick checks for null at each use.
     */
    public void setonSelectClickListener(onSelectClickListener onselectClickListener) {
        this.onselectClickListener = onselectClickListener;
    }
}
