/*
 * Lets a user rate the merchant of one feedback record. intitView binds views and intent extras,
 * getShopData loads the record, and setSate picks the layout from its status: 1 is an open form, 2
 * is already rated, and 3 and 4 show contact and service answers or closed notices. The star rows,
 * text, anonymity switch and image grid feed check, upLoadImg and upload, which end in applyRefund
 * for a new appraisal or update for an edit, then setPusSuccess reloads and locks the form. While
 * statusType is 1, edits are mirrored into cachDto, which is stored under feedbackId on pause and
 * removed once applyRefund succeeds.
 */
package nlwl.com.ui.activity.niuDev.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.Settings;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import com.baidu.ocr.sdk.utils.LogUtil;
import com.bumptech.glide.Glide;
import com.just.agentweb.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import app.time.TimeUtils2;

import nlwl.com.ui.activity.HomeCraneActivity;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.activity.HomePairtsActivity;
import nlwl.com.ui.activity.HomeRefuelActivity;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.activity.HomeShenCheActivity;
import nlwl.com.ui.activity.HomeTyreRepairActivity;
import nlwl.com.ui.model.FeedbackModel;
import nlwl.com.ui.model.ImgUploadMap;
import nlwl.com.ui.model.ImgUploadModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.NewAppraiseResponse;
import nlwl.com.ui.model.ShareActivityReponse;
import nlwl.com.ui.shoppingmall.model.reponse.AppraiseResponse;
import nlwl.com.ui.shoppingmall.model.reponse.SubmitRefundResponse;
import nlwl.com.ui.shoppingmall.niudev.adapter.RefundUpLoadItemAdapter_two;
import nlwl.com.ui.shoppingmall.niudev.base.NiuBaseActivity;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.CacheUtils;
import nlwl.com.ui.utils.CommonUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.GlideEngine;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ImageUploadUtils;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.NiuAppraiseDialog;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;
import nlwl.com.ui.utils.shareNew.NewShareUtilsDialog;

import okhttp3.Call;

import org.json.JSONObject;

import com.qiniu.android.http.ResponseInfo;

import com.qiniu.android.storage.UpCompletionHandler;

import listener.ImageActionListener;

import ub.BatchUploadCallback;
import listener.ConfirmDialogListener;
import listener.PhoneCallFailListener;
import listener.PhoneNumberSelectListener;

/**
 * Receives selectImg and removeImg through ImageActionListener, and is passed twice to each
 * RefundUpLoadItemAdapter_two it builds. Nearly all state lives in public fields shared by
 * onClick, the network callbacks and the star painters. The order in which setSate, the setStart
 * methods and the draft writes run decides what the screen and cachDto end up holding.
 */
public class NewAppraiseActivity extends NiuBaseActivity implements ImageActionListener {

    public ImageView img;
    public TextView tvName, address, tvShopName, tvH, tvM, tvS;
    public ImageButton ib_back;
    public ImageView startOne, startTwo, startThere, startFour, startFive;
    public ImageView startOnejs, startTwojs, startTherejs, startFourjs, startFivejs;
    public ImageView startOnefw, startTwofw, startTherefw, startFourfw, startFivefw;
    public ImageView startOnefy, startTwofy, startTherefy, startFourfy, startFivefy;
    /**
     * One LocalMedia per image in the edit grid, both those already on the server (compress path
     * containing IP.IP_IMAGE) and newly picked local files. Its size caps the picker at 9 minus
     * that size, upLoadImg splits it into the two groups, and removeImg indexes it by adapter
     * position.
     */
    public List<LocalMedia> selectList = new ArrayList<>();
    public TextView tvSubmit;
    public RefundUpLoadItemAdapter_two upLoadItemAdapter;
    public RefundUpLoadItemAdapter_two upLoadItemAdapterShow;
    public RecyclerView mGoodsUpLoadRc;
    /**
     * Comma-separated image names without the IP.IP_IMAGE prefix. It is filled from a stored
     * appraisal, rebuilt by upLoadImg, trimmed by removeImg and sent as "images"; setImage splits
     * it to build the grids.
     */
    public String applyProof = "";
    public EditText mEdiMsg;
    public TextView mHintMsgCount;
    public boolean isLxCheck = false;
    public boolean isFwCheck = false;
    /**
     * List behind the edit grid adapter, holding full URLs or local paths plus a "hintMsg" entry
     * that setSelectList and the other scans skip as a non-image.
     */
    public List<String> mUpLoadImgDatas;
    /**
     * The same images as the edit list but without "hintMsg"; it feeds the read-only grid that
     * setImage("1") builds.
     */
    public List<String> mUpLoadImgDatasShow;
    public boolean onStart = false;
    /**
     * Row flags that become true when the matching setter gets a value above 0; setClick makes the
     * submit button clickable only while all four are true.
     */
    public boolean isStartfw = false;
    public boolean isStartjs = false;
    public boolean isStartfy = false;
    public boolean isStart = false;
    public boolean isEdt = true;
    public String[] imgs = null;
    /**
     * The four counts start at 1 and are sent as starLevel, technicalRating, serviceRating and
     * costRating by applyRefund and update. startCount alone also picks the share scene.
     */
    public int startCount = 1;
    public int startCountjs = 1;
    public int startCountfw = 1;
    public int startCountfy = 1;
    public TextView tvStart;
    public String content = "";
    /**
     * Anonymity switch state, sent as isAnonymity.
     */
    public boolean isNm = false;
    /**
     * The switch listener shows its toasts and writes the draft only while this is false.
     */
    public boolean isXg = false;
    public SwitchButton switchButton;
    /**
     * Passed unchanged as "1" to every RefundUpLoadItemAdapter_two built here.
     */
    public String isEmpty = "1";
    public TextView tv_pj_bt, tv_pjtp;
    public LinearLayout ll_nmpj, ll_nmpj_xs, ll_share, ll_one_update;
    public TextView tv_sznm_hint;
    /**
     * Draft of an unfinished appraisal. The setters write to it only while statusType is 1.
     * onPause saves it under feedbackId, and a successful applyRefund removes it.
     */
    public NewAppraiseResponse.DataDTO.AppraiseRecordDTO cachDto;
    /**
     * Copy of the server status. upLoadImg reads it to choose applyRefund (1 or 4) or update (2).
     */
    public int status = 1;
    /**
     * Comes from the intent and is replaced by whatever updateState gets back. It is also the
     * cache key of the draft.
     */
    public String feedbackId = "";
    /**
     * Remaining wait in seconds from the server. While it is non-zero, the countdown panel
     * replaces the form; setTime's onFinish sets it to 0.
     */
    public long contactTime = 0;
    public String companyType = "";
    public String appraisId = "";
    public String companyId = "";
    public TextView tvYlx, tvwlxs, tvyfw, tvwfw;
    /**
     * Set when the intent's "pushtype" is "push"; back then restarts a home screen chosen by the
     * stored user type.
     */
    public boolean isPushStart = false;
    /**
     * When true, onBackPressed may open the question dialog instead of leaving. setSate overwrites
     * it for every status.
     */
    public boolean isDialog = false;
    /**
     * When isDialog is false, back shows the retention dialog while this is true.
     */
    public boolean isAppaise = false;
    public String source_page = "";
    /**
     * Label sent with the back-button tracking event. Text edits, the one-star clicks and the
     * countdown change it.
     */
    public String trigger_type = "未操作返回";
    public String distance = "";
    public int merchant_rank = 0;
    /**
     * Set once the question dialog has opened or a submit has succeeded. From then on, back-button
     * tracking is no longer sent.
     */
    public boolean ism = false;
    public boolean isBackDetail = true;//从详情 打开评价 在评价页面评价 然后点击返回按钮 有弹框的 不需要在返回 直接关闭页面
    public boolean isShowTime = false;
    public TextView iv_out_time_hint;
    /**
     * Mirrors the status handled by setSate (1 to 4), and is 0 before the load. Only 1 allows
     * draft writes.
     */
    public int statusType = 0;

    public LinearLayout ll_lxfw, ll_wlx;

    public TextView tv_appraise_time;

    /**
     * Starts true. setSate sets it false when both answers are 1, which lets a restored grid gain
     * its "hintMsg" entry.
     */
    public boolean isA = true;

    public int selectCount = 0;

    /**
     * Local files from selectList that still need uploading. upLoadImg rebuilds it on each submit.
     */
    public List<File> files = null;

    public TextView tv_xgpj;

    public boolean isEdtUpdate = false;
    public String appraiseRecordId = "";

    /**
     * 0 means no answer, 1 is set by tv_ylx and 2 by tvwlxs. It is sent as isContact together with
     * isService.
     */
    public int isContact = 0;

    public int isService = 0; //1是 , 0 否, 2 忽略

    public LinearLayout ll_sflxdsj;
    public TextView tv_pjlr;

    public LinearLayout ll_wdgfw;

    public LinearLayout ll_yfw_time;
    /**
     * At most one timer is kept; setTime cancels the previous one before starting another.
     */
    public CountDownTimer countDownTimer;

    public LinearLayout ll_appraise;

    /**
     * Merchant of the loaded record, and null before the load. call, chat, the tracking methods
     * and applyRefund read it.
     */
    public NewAppraiseResponse.DataDTO.LanaerCompanyDTO data;

    /**
     * llwlx is looked up from the same id as ll_wlx, so both fields drive one view.
     */
    public LinearLayout llwlx, llylx;

    /**
     * Prefix of names already on the server, built by upLoadImg and put in front of the newly
     * uploaded names.
     */
    public String oldUp = "";

    /**
     * Whole response data. setSate, getfk and onBackPressed read its status and answers.
     */
    public NewAppraiseResponse.DataDTO bean;

    public RecyclerView rc_upload_show;
    public LinearLayout ll_show_img;

    public LinearLayout ll_out_time_apprise;

    public LinearLayout ll_img,ll_edt;

    public LinearLayout ll_appraise_new;

    /**
     * Id of the stored appraisal record, set only when a status 2 record loads. It is sent by
     * updateState and used as the share id.
     */
    public String getAppraiseRecordId;

    /**
     * Set when the screen is built; getBetTime measures the submit delays from it.
     */
    public LocalDateTime startTime;

    @SuppressLint("NewApi")
    @Override
    public void initData() {
        // The first setImage("0") runs while applyProof is still empty, so the edit grid starts
        // with only the "hintMsg" entry. It also replaces mUpLoadImgDatas and the adapter
        // wholesale.
        setImage("0");
        mEdiMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable editable) {
                // The counter is recomputed from the full text on each change; for example, 12
                // characters display "已输入12/100".
                mHintMsgCount.setText("已输入" + editable.toString().length() + "/100");
                if (editable.toString().length() > 0) {
                    isEdt = true;
                }
                // Only the four star flags decide whether submit is enabled; text does not take
                // part.
                setClick();
                // Only an open appraisal stores its text in the draft. setText from setAppriase
                // runs this watcher too, but statusType 2 keeps the cache untouched.
                if (cachDto != null && statusType == 1) {
                    cachDto.setContent(editable.toString());
                }
                // Any change, including the setText calls in setSate and setAppriase, switches the
                // back-tracking label to the content case.
                trigger_type = "评价内容时返回";
            }
        });

        mEdiMsg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The hint is kept in the view's tag while the field has focus, so it vanishes
                // during typing. The lost-focus branch reads that tag back, so it depends on focus
                // having been gained first.
                EditText et = (EditText) v;
                if (!hasFocus) {
                    et.setHint(et.getTag().toString());
                } else {
                    et.setTag(et.getHint().toString());
                    et.setHint(null);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_appraise;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void intitView() {
        // Start of the stay; getBetTime subtracts it for the durations that both submit tracking
        // calls report.
        startTime = LocalDateTime.now();
        tvYlx = (TextView) findViewById(R.id.tv_ylx);
        tvwlxs = (TextView) findViewById(R.id.tvwlxs);
        tvyfw = (TextView) findViewById(R.id.tvyfw);
        tvwfw = (TextView) findViewById(R.id.tvwfw);
        ll_img = (LinearLayout) findViewById(R.id.ll_img);
        ll_edt = (LinearLayout) findViewById(R.id.ll_edt);

        ll_sflxdsj = (LinearLayout) findViewById(R.id.ll_sflxdsj);
        iv_out_time_hint = (TextView) findViewById(R.id.iv_out_time_hint);
        ll_appraise_new = (LinearLayout) findViewById(R.id.ll_appraise_new);

        ll_wlx = (LinearLayout) findViewById(R.id.ll_wlx);
        // distance and merchant_rank only go to NiuAppraiseDialog and tracking. They stay at ""
        // and 0 when the intent lacks them.
        if (getIntent().getStringExtra("distance") != null) {
            distance = getIntent().getStringExtra("distance");
        }
        merchant_rank = getIntent().getIntExtra("merchant_rank", 0);

        ll_show_img = (LinearLayout) findViewById(R.id.ll_show_img);
        rc_upload_show = (RecyclerView) findViewById(R.id.rc_upload_show);

        ll_one_update = (LinearLayout) findViewById(R.id.ll_one_update);
        findViewById(R.id.btn_share).setOnClickListener(this);

        mGoodsUpLoadRc = (RecyclerView) findViewById(R.id.m_goods_up_load_rc);
        mEdiMsg = (EditText) findViewById(R.id.m_edi_msg);
        mHintMsgCount = (TextView) findViewById(R.id.tv_hint);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        ll_out_time_apprise = (LinearLayout) findViewById(R.id.ll_out_time_apprise);

        ll_lxfw = (LinearLayout) findViewById(R.id.ll_lxfw);
        tv_xgpj = (TextView) findViewById(R.id.tv_xgpj);

        tv_appraise_time = (TextView) findViewById(R.id.tv_appraise_time);
        tv_pjlr = (TextView) findViewById(R.id.tv_pjlr);

        ll_wdgfw = (LinearLayout) findViewById(R.id.ll_wdgfw);

        img = (ImageView) findViewById(R.id.img);
        llwlx = (LinearLayout) findViewById(R.id.ll_wlx);
        llylx = (LinearLayout) findViewById(R.id.llylx);
        ll_yfw_time = (LinearLayout) findViewById(R.id.ll_yfw_time);
        ll_appraise = (LinearLayout) findViewById(R.id.iv_shop8_496);

        tvName = (TextView) findViewById(R.id.tv_contact);
        address = (TextView) findViewById(R.id.tv_address);
        tvShopName = (TextView) findViewById(R.id.tv_shop_name);
        tvH = (TextView) findViewById(R.id.tv_h);
        tvM = (TextView) findViewById(R.id.tv_m);
        tvS = (TextView) findViewById(R.id.tv_s);

        startOne = (ImageView) findViewById(R.id.start_one);
        startTwo = (ImageView) findViewById(R.id.start_two);
        startThere = (ImageView) findViewById(R.id.start_there);
        startFour = (ImageView) findViewById(R.id.start_four);
        startFive = (ImageView) findViewById(R.id.start_five);

        startOnejs = (ImageView) findViewById(R.id.start_onejs);
        startTwojs = (ImageView) findViewById(R.id.start_twojs);
        startTherejs = (ImageView) findViewById(R.id.start_therejs);
        startFourjs = (ImageView) findViewById(R.id.start_fourjs);
        startFivejs = (ImageView) findViewById(R.id.start_fivejs);

        startOnefw = (ImageView) findViewById(R.id.start_onefw);
        startTwofw = (ImageView) findViewById(R.id.start_twofw);
        startTherefw = (ImageView) findViewById(R.id.start_therefw);
        startFourfw = (ImageView) findViewById(R.id.start_fourfw);
        startFivefw = (ImageView) findViewById(R.id.start_fivefw);

        startOnefy = (ImageView) findViewById(R.id.start_onefy);
        startTwofy = (ImageView) findViewById(R.id.start_twofy);
        startTherefy = (ImageView) findViewById(R.id.start_therefy);
        startFourfy = (ImageView) findViewById(R.id.start_fourfy);
        startFivefy = (ImageView) findViewById(R.id.start_fivefy);

        switchButton = (SwitchButton) findViewById(R.id.switch_button);
        tvStart = (TextView) findViewById(R.id.tv_start);

        tv_pj_bt = (TextView) findViewById(R.id.tv_pj_bt);
        tv_pjtp = (TextView) findViewById(R.id.tv_pjtp);
        ll_nmpj = (LinearLayout) findViewById(R.id.ll_nmpj);

        ll_nmpj_xs = (LinearLayout) findViewById(R.id.ll_nmpj_xs);

        ll_share = (LinearLayout) findViewById(R.id.ll_share);
        tv_sznm_hint = (TextView) findViewById(R.id.tv_sznm_hint);
        ib_back = (ImageButton) findViewById(R.id.ib_back_2ec);
        findViewById(R.id.view_4aa).setOnClickListener(this);

        findViewById(R.id.ll_appraise_new).setOnClickListener(this);

        findViewById(R.id.view_4c0).setOnClickListener(this);
        llwlx.setOnClickListener(this);
        startFive.setOnClickListener(this);
        startTwo.setOnClickListener(this);
        startThere.setOnClickListener(this);
        startFour.setOnClickListener(this);
        startOne.setOnClickListener(this);

        startFivejs.setOnClickListener(this);
        startTwojs.setOnClickListener(this);
        startTherejs.setOnClickListener(this);
        startFourjs.setOnClickListener(this);
        startOnejs.setOnClickListener(this);

        startFivefw.setOnClickListener(this);
        startTwofw.setOnClickListener(this);
        startTherefw.setOnClickListener(this);
        startFourfw.setOnClickListener(this);
        startOnefw.setOnClickListener(this);

        startFivefy.setOnClickListener(this);
        startTwofy.setOnClickListener(this);
        startTherefy.setOnClickListener(this);
        startFourfy.setOnClickListener(this);
        startOnefy.setOnClickListener(this);

        ll_yfw_time.setOnClickListener(this);

        tv_xgpj.setOnClickListener(this);

        tvSubmit.setOnClickListener(this);
        ib_back.setOnClickListener(this);

        /**
         * 修改评价 下划线
         */
        tv_xgpj.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_xgpj.getPaint().setAntiAlias(true);

        findViewById(R.id.view_4a8).setOnClickListener(this);
        findViewById(R.id.ll_chat).setOnClickListener(this);

        // The "dialog" extra decides whether back opens the question dialog. A push launch forces
        // it on and also makes back go to a home screen.
        isDialog = getIntent().getBooleanExtra("dialog", false);
        if (getIntent().getStringExtra("pushtype") != null) {
            if (getIntent().getStringExtra("pushtype").equals("push")) {
                isPushStart = true;
                isDialog = true;
            }
        }

        // Without a feedbackId extra, nothing is loaded and the screen keeps its initial layout.
        if (getIntent().getStringExtra("feedbackId") != null) {
            feedbackId = getIntent().getStringExtra("feedbackId");
            // companyType is sent with a new appraisal and with the call record. check() also uses
            // it, rejecting "油" in the content when it equals "6".
            companyType = getIntent().getStringExtra("companyType");

            //获取评价数据
            getShopData();
        }

        // Toggling updates isNm, which applyRefund and update send as isAnonymity. The toasts and
        // the draft write happen only while isXg is false.
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isNm = isChecked;
                if (!isXg) {
                    if (isNm) {
                        ToastUtils.showToastLong(NewAppraiseActivity.this, "已开启匿名评价");
                    } else {
                        ToastUtils.showToastLong(NewAppraiseActivity.this, "已关闭匿名评价");
                    }

                    if (cachDto != null) {
                        cachDto.setIsAnonymity(isNm);
                    }
                    isXg = false;
                }
            }
        });

        // cachDto is assigned only here, starting as an empty DTO and replaced by the stored draft
        // when one exists. getShopData was started above, and setSate reads cachDto when its
        // response is handled.
        cachDto = new NewAppraiseResponse.DataDTO.AppraiseRecordDTO();
        if (getCachData(feedbackId) != null) {
            cachDto = getCachData(feedbackId);
        }

        // source_page tags every tracking call, and a non-empty value enables back-button
        // tracking.
        if (getIntent().getSerializableExtra("source_page") != null) {
            source_page = getIntent().getStringExtra("source_page");
        }
        // initData dereferences mEdiMsg and mHintMsgCount, so it has to run after the lookups
        // above.
        initData();
    }

    /**
     * Reads the draft that cachEdit stored. A missing entry returns null, so the caller keeps its
     * fresh DTO; the cast expects an AppraiseRecordDTO under that key.
     */
    private NewAppraiseResponse.DataDTO.AppraiseRecordDTO getCachData(String key) {
        NewAppraiseResponse.DataDTO.AppraiseRecordDTO result = null;
        if (CacheUtils.get(this).getAsObject(key) != null) {
            result = (NewAppraiseResponse.DataDTO.AppraiseRecordDTO) CacheUtils.get(this).getAsObject(key);
        }
        return result;
    }

    /**
     * Writes the draft under the feedback id through CacheUtils; getCachData reads the same key.
     */
    private void cachEdit(String key, final NewAppraiseResponse.DataDTO.AppraiseRecordDTO bean) {
        CacheUtils.get(this).put(key, bean);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The draft is saved at each pause rather than on each edit. Rated or closed records
        // (statusType 2 to 4) are not written.
        if (cachDto != null && statusType == 1) {
            cachEdit(feedbackId, cachDto);
        }
    }

    @SuppressLint("NewApi")
    private void setClick() {
        // All four rows must hold a value above 0 before the submit view becomes clickable, and a
        // single row at 0 reverts it. The tv_xgpj branch enables the button without this check.
        if (isStart && isStartfw && isStartfy && isStartjs) {
            tvSubmit.setClickable(true);
            tvSubmit.setBackgroundResource(R.drawable.bg_solid_f08500_r_8);
            return;
        } else {
            tvSubmit.setClickable(false);
            tvSubmit.setBackgroundResource(R.drawable.bg_solid_e9e9e9_r_8);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        // super.onClick runs first, so whatever NiuBaseActivity does with the click happens before
        // the cases below.
        super.onClick(v);
        switch (v.getId()) {
            // The first overall star sets all four rows to 1. setStart(1) already cascades to the
            // three other rows, so the explicit calls repaint them with the same value.
            case R.id.start_one:
                onStart = true;
                startCount = 1;
                startCountjs = 1;
                startCountfw = 1;
                startCountfy = 1;
                setStart(1);
                setStartjs(1);
                setStartfy(1);
                setStartfw(1);
                trigger_type = "评价内容时返回";
                break;
            // A click on a single row changes only that row and its count; the overall starLevel
            // is not derived from the sub-rows.
            case R.id.start_onejs:
                startCountjs = 1;
                setStartjs(1);
                trigger_type = "评价内容时返回";
                if (startCountjs == 1 && startCountfy == 1 && startCountfw == 1) {

                }
                break;
            case R.id.start_onefy:
                trigger_type = "评价内容时返回";
                onStart = true;
                startCountfy = 1;
                setStartfy(1);
                if (startCountjs == 1 && startCountfy == 1 && startCountfw == 1) {

                }
                break;
            case R.id.start_onefw:
                trigger_type = "评价内容时返回";
                startCountfw = 1;
                setStartfw(1);
                if (startCountjs == 1 && startCountfy == 1 && startCountfw == 1) {

                }
                break;
            // Overall levels 2 to 4 change only the overall row, leaving the sub-ratings as they
            // were.
            case R.id.start_two:
                startCount = 2;
                setStart(2);
                onStart = true;
                break;
            case R.id.start_twojs:
                startCountjs = 2;
                setStartjs(2);

                break;
            case R.id.start_twofy:
                startCountfy = 2;
                setStartfy(2);
                break;
            case R.id.start_twofw:
                startCountfw = 2;
                setStartfw(2);
                break;
            case R.id.start_there:
                startCount = 3;
                setStart(3);
                onStart = true;
                break;
            case R.id.start_therejs:
                startCountjs = 3;
                setStartjs(3);
                break;
            case R.id.start_therefy:
                startCountfy = 3;
                setStartfy(3);
                break;
            case R.id.start_therefw:
                startCountfw = 3;
                setStartfw(3);
                break;
            case R.id.start_four:
                startCount = 4;
                onStart = true;
                setStart(4);
                break;
            case R.id.start_fourjs:
                startCountjs = 4;
                setStartjs(4);
                break;
            case R.id.start_fourfy:
                startCountfy = 4;
                setStartfy(4);
                break;
            case R.id.start_fourfw:
                startCountfw = 4;
                setStartfw(4);
                break;
            // Like start_one, the fifth overall star forces all four rows to 5, here 5 each.
            case R.id.start_five:
                onStart = true;
                startCount = 5;
                startCountjs = 5;
                startCountfw = 5;
                startCountfy = 5;
                setStart(5);
                setStartjs(5);
                setStartfy(5);
                setStartfw(5);
                break;
            case R.id.start_fivejs:
                startCountjs = 5;
                setStartjs(5);
                if (startCountjs == 5 && startCountfy == 5 && startCountfw == 5) {

                }
                break;
            case R.id.start_fivefy:
                startCountfy = 5;
                setStartfy(5);
                if (startCountjs == 5 && startCountfy == 5 && startCountfw == 5) {

                }
                break;
            case R.id.start_fivefw:
                startCountfw = 5;
                setStartfw(5);
                if (startCountjs == 5 && startCountfy == 5 && startCountfw == 5) {

                }
                break;

            // Setting isBackDetail to false makes cancelling this dialog keep the screen open
            // instead of finishing it.
            case R.id.ll_appraise_new:
                if (CommonUtils.isFastDoubleClick2()) {
                    return;
                }
                isBackDetail = false;
                appraiseDialog("评价商家按钮");
                umOne("评价商家按钮");
                break;
            // isBackDetail becomes true only after onBackPressed returns. A dialog opened there
            // reads it later, when cancel is tapped, so that cancel finishes the screen.
            case R.id.ib_back_2ec:
                onBackPressed();
                isBackDetail = true;
                umOne("返回按钮");
                break;
            case R.id.tv_submit:

                // When the submit view reads "返回" it acts as a close button, checked before the
                // double-click guard.
                if (tvSubmit.getText().toString().equals("返回")) {
                    finish();
                    return;
                }

                if (CommonUtils.isFastDoubleClick2()) {
                    return;
                }

                if (tvSubmit.getText().toString().equals("修改评价")) {
                    DialogHintUtils.showAlert(mActivity, "提示", "每条评价仅支持修改一次\n 确定要修改评价吗?", "确定", "取消", new ConfirmDialogListener() {
                        @Override
                        public void Yes() {

                        }

                        @Override
                        public void No() {

                        }
                    });
                }
                // Publishing runs check(), which validates and starts the upload. trackSubmitClick
                // follows whether or not check() passed, uses the content check() just trimmed,
                // and dereferences data, so the merchant must be loaded.
                if (tvSubmit.getText().toString().equals("发布")) {
                    umOne("评价按钮");
                    check();

                    trackSubmitClick();
                    isEdtUpdate = true;
                }
                break;
            case R.id.ll_yfw_time:
                // Tapping the countdown only shows a warning while time remains; after onFinish
                // zeroes contactTime, the tap does nothing.
                if (contactTime != 0) {
                    ToastUtils.showToastShort(this, "请在商家提供完服务后，再进行评价。");
                }
                break;
            // Reopens a rated appraisal for its one edit. It reattaches the listeners that
            // setAppriase and setPusSuccess removed, re-enables the text and switch, and makes
            // "发布" clickable. Because status stays 2, upLoadImg then routes the submit to
            // update().
            case R.id.tv_xgpj:
                tv_appraise_time.setVisibility(View.GONE);
                ll_edt.setVisibility(View.VISIBLE);
                startOne.setOnClickListener(this);
                startTwo.setOnClickListener(this);
                startThere.setOnClickListener(this);
                startFour.setOnClickListener(this);
                startFive.setOnClickListener(this);

                startFivejs.setOnClickListener(this);
                startTwojs.setOnClickListener(this);
                startTherejs.setOnClickListener(this);
                startFourjs.setOnClickListener(this);
                startOnejs.setOnClickListener(this);

                startFivefw.setOnClickListener(this);
                startTwofw.setOnClickListener(this);
                startTherefw.setOnClickListener(this);
                startFourfw.setOnClickListener(this);
                startOnefw.setOnClickListener(this);

                startFivefy.setOnClickListener(this);
                startTwofy.setOnClickListener(this);
                startTherefy.setOnClickListener(this);
                startFourfy.setOnClickListener(this);
                startOnefy.setOnClickListener(this);

                ll_yfw_time.setOnClickListener(this);

                tv_xgpj.setOnClickListener(this);

                tvSubmit.setOnClickListener(this);

                ib_back.setOnClickListener(this);

                mEdiMsg.setEnabled(true);
                switchButton.setEnabled(true);
                tvSubmit.setText("发布");
                tvSubmit.setVisibility(View.VISIBLE);
                ll_share.setVisibility(View.GONE);

                tv_pj_bt.setText("您的评价会帮助广大的卡友");
                tv_pjtp.setText("图片（最多9张）");
                ll_show_img.setVisibility(View.GONE);
                ll_nmpj.setVisibility(View.GONE);
                ll_nmpj_xs.setVisibility(View.VISIBLE);
                ll_share.setVisibility(View.GONE);
                tv_sznm_hint.setVisibility(View.VISIBLE);
                tv_pjlr.setVisibility(View.VISIBLE);
                ll_img.setVisibility(View.VISIBLE);
                mHintMsgCount.setVisibility(View.VISIBLE);

                isEdtUpdate = true;
                tvSubmit.setClickable(true);
                tvSubmit.setBackgroundResource(R.drawable.bg_solid_f08500_r_8);

                break;
            // tvyfw records service answer 1 and tvwfw answer 2. Each repaints through setlxSelect
            // and posts the pair with storeCorrection "0".
            case R.id.tvyfw:
                tvyfw.setTextColor(getResources().getColor(R.color.white));
                tvyfw.setBackgroundResource(R.drawable.bg_solid_ff951a_r_8);

                tvwfw.setTextColor(getResources().getColor(R.color.car_member_0048));
                tvwfw.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                isService = 1;
                setlxSelect(isContact, isService);

                updateState("0");
                break;
            case R.id.tvwfw:
                tvyfw.setTextColor(getResources().getColor(R.color.car_member_0048));
                tvyfw.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                tvwfw.setTextColor(getResources().getColor(R.color.white));
                tvwfw.setBackgroundResource(R.drawable.bg_solid_ff951a_r_8);

                isService = 2;
                setlxSelect(isContact, isService);

                updateState("0");

                break;
            // tv_ylx records contact answer 1 and keeps the current service answer in the posted
            // pair.
            case R.id.tv_ylx:
                tvYlx.setTextColor(getResources().getColor(R.color.white));
                tvYlx.setBackgroundResource(R.drawable.bg_solid_ff951a_r_8);

                tvwlxs.setTextColor(getResources().getColor(R.color.car_member_0048));
                tvwlxs.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                isContact = 1;
                setlxSelect(isContact, isService);
                updateState("0");
                break;
            // tvwlxs records contact answer 2 and resets isService to 0, so the posted pair is
            // contact 2 and service 0.
            case R.id.tvwlxs:
                llylx.setVisibility(View.GONE);
                llwlx.setVisibility(View.VISIBLE);

                tvYlx.setTextColor(getResources().getColor(R.color.car_member_0048));
                tvYlx.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                tvwlxs.setTextColor(getResources().getColor(R.color.white));
                tvwlxs.setBackgroundResource(R.drawable.bg_solid_ff951a_r_8);

                isContact = 2;
                isService = 0;
                setlxSelect(isContact, isService);
                updateState("0");
                break;
            // Both call entries go to call(), which returns at once until data is loaded.
            case R.id.view_4a8:
            case R.id.view_4aa:
                call();
                break;
            case R.id.ll_chat:
            case R.id.view_4c0:
                // Chat opens only for a loaded merchant with a userId. The private conversation
                // goes to that userId, with "type" set to "0" in the bundle.
                if (data != null && !TextUtils.isEmpty(data.getUserId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "0");
                    RouteUtils.routeToConversationActivity(mActivity, Conversation.ConversationType.PRIVATE, data.getUserId(), bundle);
                }
                break;
            case R.id.btn_share:
                // The share scene follows the overall level: 1 gives 2002, 5 gives 2001, and 2 to
                // 4 give 2003. For example, startCount 3 sends "2003" with the stored record id;
                // setPusSuccess uses the same mapping.
                int share_type = 0;
                if (startCount == 1) {
                    share_type = 2002;
                } else if (startCount == 5) {
                    share_type = 2001;
                } else {
                    share_type = 2003;
                }
                getShareData(share_type + "", getAppraiseRecordId);
                break;
        }
    }

    private void getShareData(String sceneType, String id) {
        // Without a stored key the share is skipped silently, unlike getShopData, which exits the
        // app.
        final String key = SharedPreferencesUtils.getInstances(NewAppraiseActivity.this).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        OkHttpResUtils
                .post()
                .url(IP.SHARE_DETAIL)
                .addParams_2("key", key)
                .addParams_2("appSource", "1")
                .addParams_2("sceneType", sceneType)
                .addParams_2("id", id)
                .build()
                .execute(new ResultResCallBack<ShareActivityReponse>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(final ShareActivityReponse responseData, int id) {
                        // Only code 0 with data is handled. isActivity 0 shares at once; otherwise
                        // an alert offers the activity page when goPage is set, and a toast
                        // appears when it is not.
                        if (responseData.getCode() == 0 && responseData.getData() != null) {
                            if (responseData.getData().getIsActivity() == 0) {
                                shareNew(responseData);
                            } else {
                                if (!TextUtils.isEmpty(responseData.getData().getGoPage())) {
                                    DialogHintUtils.showAlertAction(NewAppraiseActivity.this, responseData.getData().getAppExplainContent(), "我要参与", new ConfirmDialogListener() {
                                        @Override
                                        public void Yes() {
                                            // The page path is goPage, then "?key=" and the key,
                                            // then "&id=" and the share data's id. For example,
                                            // goPage "/a" with key "k" and id "9" gives
                                            // "/a?key=k&id=9".
                                            startActivity(new Intent(NewAppraiseActivity.this,ShareActionWebviewActivity.class)
                                                    .putExtra("sharedata",responseData.getData())
                                                    .putExtra("path",responseData.getData().getGoPage()+"?key="+key+"&id="+responseData.getData().get_id()));
                                        }

                                        @Override
                                        public void No() {

                                        }
                                    });
                                } else {
                                    ToastUtilsHelper.showLongCenter("活动页暂时未开放,请稍后再试！");
                                }
                            }
                        }
                    }
                });
    }

    private void getShopData() {
        // A missing login key leaves through DataError.exitApp before any request is made.
        final String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        // Reuses the base class's loading dialog when one exists; both callbacks dismiss it.
        if (dialog == null) {
            dialog = new DialogLoading(mActivity);
            dialog.show();
        } else {
            dialog.show();
        }

        OkHttpResUtils
                .post()
                .url(IP.FEEDBACK_GET)
                .addParams_2("feedbackId", feedbackId)
                .addParams_2("key", key)
                .build()
                .execute(new ResultResCallBack<NewAppraiseResponse>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Timeouts and connection failures get fixed messages, and any other error
                        // shows its exception message.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(NewAppraiseResponse response, int id) {
                        dialog.dismiss();
                        if (response.getCode() == 0) {
                            // contactTime, data and bean are all set before setSate, which reads
                            // them; setShopdata only fills the merchant header.
                            setShopdata(response.getData().getLanaerCompany());

                            contactTime = response.getData().getRemainingCommentTime();//获取剩余时间

                            LogUtil.e("niuniu", "response.getData().getRemainingCommentTime()=" + response.getData().getRemainingCommentTime());
                            data = response.getData().getLanaerCompany();
                            bean = response.getData();
                            setSate();

                            // A status 2 record fills the read-only view. setAppriase sets
                            // applyProof first so setImage("1") can build both grids from it, and
                            // the record id becomes the share and updateState id.
                            if (response.getData().getStatus() == 2) {
                                if (response.getData().getAppraiseRecord() != null) {
                                    setAppriase(response.getData().getAppraiseRecord());
                                    getAppraiseRecordId = response.getData().getAppraiseRecord().get_id();
                                    // This SDK check matches the @RequiresApi(9) on setImage.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                                        setImage("1");
                                    }
                                }
                            }

                        } else {
                            //指登录失效
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else {
                                if (!TextUtils.isEmpty(response.getMsg())) {
                                    ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                                }
                            }

                        }
                    }
                });
    }

    /**
     * 显示商家信息
     */
    private void setShopdata(NewAppraiseResponse.DataDTO.LanaerCompanyDTO dto) {
        if (dto != null) {
            tvShopName.setText(dto.getCompanyName());
            tvName.setText(dto.getContacts());
            address.setText(dto.getAddress());
            // split drops trailing empty strings, so the default image appears only when getImages
            // holds nothing but commas. For example, "a.jpg,b.jpg" loads IP.IP_IMAGE + "a.jpg".
            String[] images = dto.getImages().split(",");
            if (images.length > 0) {
                Glide.with(mActivity).load(IP.IP_IMAGE + images[0]).apply(requestOptionsRound5).into(img);
            } else {
                Glide.with(mActivity).load(Integer.valueOf(R.drawable.moren_img)).apply(requestOptionsRound5).into(img);
            }
        }
    }

    /**
     * 设置状态
     */
    private void setSate() {
        // The server's answers and status are copied into the fields first, so later clicks and
        // updateState start from them.
        if(bean !=null){
            isService = bean.getIsService();
            isContact = bean.getIsContact();
            status = bean.getStatus();
            if (bean.getStatus() == 1) {//未评价
                // With both answers at 1, the countdown starts if time remains, and isA false lets
                // a restored grid below gain its "hintMsg" entry.
                if(bean.getIsContact() == 1 && bean.getIsService() == 1){
                    setTime();
                    isA = false;
                }
                // No remaining wait means back should offer the retention dialog.
                if(contactTime == 0){
                    isAppaise = true;
                }

                setlxSelect(bean.getIsContact(),bean.getIsService());

                // statusType is set to 1 before the draft restore below, so the setter calls there
                // write back into cachDto.
                isDialog = true;
                statusType = 1;
                tv_pj_bt.setText("您的评价会帮助广大的卡友");
                tv_pjtp.setText("图片（最多9张）");
                ll_nmpj.setVisibility(View.GONE);
                ll_nmpj_xs.setVisibility(View.VISIBLE);
                ll_share.setVisibility(View.GONE);
                tv_sznm_hint.setVisibility(View.VISIBLE);
                tv_pjlr.setVisibility(View.VISIBLE);
                mHintMsgCount.setVisibility(View.VISIBLE);

                // isDialog was just set to true, so the question row is shown. It is hidden again,
                // with isDialog false, when both answers are already 1.
                if(isDialog){
                    ll_lxfw.setVisibility(View.VISIBLE);
                    ll_sflxdsj.setVisibility(View.GONE);
                }else{
                    ll_lxfw.setVisibility(View.GONE);
                }
                if(bean.getIsContact() == 1 && bean.getIsService() ==1){
                    ll_lxfw.setVisibility(View.GONE);
                    isDialog = false;
                }

                if(cachDto !=null){
                    // setStart with level 1 or 5 cascades into the three sub-rows and their draft
                    // fields, so the sub-ratings are saved first and written back. A draft with
                    // overall 1 and technical 4 therefore still restores technical 4 below.
                    if(cachDto.getStarLevel()!=0){
                        int cachJs = cachDto.getTechnicalRating();
                        int cachFw = cachDto.getServiceRating();
                        int cachFy = cachDto.getCostRating();
                        setStart(cachDto.getStarLevel());
                        cachDto.setTechnicalRating(cachJs);
                        cachDto.setServiceRating(cachFw);
                        cachDto.setCostRating(cachFy);
                        startCount = cachDto.getStarLevel();
                        isStart = true;
                    }

                    // Each sub-row is restored only when its value is non-zero, which also sets
                    // its flag for setClick.
                    if(cachDto.getServiceRating()!=0){
                        setStartfw(cachDto.getServiceRating());
                        startCountfw = cachDto.getServiceRating();
                        isStartfw = true;
                    }

                    if(cachDto.getCostRating()!=0){
                        setStartfy(cachDto.getCostRating());
                        startCountfy = cachDto.getCostRating();
                        isStartfy = true;
                    }

                    if(cachDto.getTechnicalRating()!=0){
                        setStartjs(cachDto.getTechnicalRating());
                        isStartjs = true;
                        startCountjs = cachDto.getTechnicalRating();
                    }

                    // setText runs afterTextChanged, which writes the same content back into the
                    // draft and updates the counter.
                    if(cachDto.getContent()!=null){
                        mEdiMsg.setText(cachDto.getContent());
                    }

                    // The switch and the anonymity badge follow the draft's flag.
                    if(cachDto.isIsAnonymity()){
                        ll_nmpj.setVisibility(View.VISIBLE);
                        switchButton.setChecked(true);
                    }else{
                        switchButton.setChecked(false);
                        ll_nmpj.setVisibility(View.GONE);
                    }

                    if(cachDto.getContent()!=null){
                        mHintMsgCount.setText("已输入"+cachDto.getContent().length()+"/100");
                    }

                    // Cached paths rebuild the edit grid, and setSelectList mirrors them into
                    // selectList so that the picker limit and upLoadImg see them.
                    if(cachDto.getCachImgs() !=null && !cachDto.getCachImgs().isEmpty()) {
                        mUpLoadImgDatas = new ArrayList<>();
                        selectCount = 0;
                        mUpLoadImgDatas.addAll(cachDto.getCachImgs());
                        setSelectList();

                        for (int i = 0; i < mUpLoadImgDatas.size(); i++) {
                            if (mUpLoadImgDatas.get(i).equals("hintMsg")) {
                                isA = true;
                                break;
                            }
                        }

                        // "hintMsg" is appended only when isA is still false after the scan finds
                        // no such entry.
                        if (!isA) {
                            mUpLoadImgDatas.add("hintMsg");
                        }
                        upLoadItemAdapter = new RefundUpLoadItemAdapter_two(this, mUpLoadImgDatas, this, isEmpty,"0");
                        mGoodsUpLoadRc.setLayoutManager(new GridLayoutManager(this, 3));
                        mGoodsUpLoadRc.setAdapter(upLoadItemAdapter);
                    }
                }
            } else if (bean.getStatus() == 2) {//已评价
                tv_pj_bt.setText("我的评价");
                tv_pjtp.setText("图片");
                tv_pjlr.setVisibility(View.GONE);
                ll_nmpj_xs.setVisibility(View.GONE);
                ll_share.setVisibility(View.VISIBLE);
                tv_sznm_hint.setVisibility(View.GONE);
                ll_appraise.setVisibility(View.VISIBLE);
                ll_yfw_time.setVisibility(View.GONE);
                ll_out_time_apprise.setVisibility(View.GONE);
                ll_lxfw.setVisibility(View.GONE);

                mHintMsgCount.setVisibility(View.GONE);
                statusType = 2;
                isDialog = false;
            } else if (bean.getStatus() == 3) {
                statusType = 3;
                isDialog = false;
                ll_appraise_new.setVisibility(View.GONE);

                if (bean.getButtonClick() == 0) {
                    ll_appraise.setVisibility(View.GONE);
                    tvYlx.setOnClickListener(null);
                    tvwlxs.setOnClickListener(null);
                    tvyfw.setOnClickListener(null);
                    tvwfw.setOnClickListener(null);


                    // Contact 0 shows only the closed panel.
                    if (bean.getIsContact() == 0) {
                        ll_out_time_apprise.setVisibility(View.VISIBLE);
                        llwlx.setVisibility(View.GONE);
                        ll_lxfw.setVisibility(View.GONE);
                    }
                    // Contact 1 with service 0 shows the answers without highlights and no closed
                    // text.
                    if (bean.getIsContact() == 1 && bean.getIsService() == 0) {
                        ll_out_time_apprise.setVisibility(View.GONE);
                        ll_lxfw.setVisibility(View.VISIBLE);
                        llwlx.setVisibility(View.GONE);
                        llylx.setVisibility(View.VISIBLE);
                        ll_appraise_new.setVisibility(View.GONE);
                        tvYlx.setTextColor(getResources().getColor(R.color.car_member_0048));
                        tvYlx.setBackgroundResource(R.drawable.bg_solid_e9e9e9_r_8);
                        tvwlxs.setTextColor(getResources().getColor(R.color.car_member_0048));
                        tvwlxs.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                        tvyfw.setTextColor(getResources().getColor(R.color.car_member_0048));
                        tvyfw.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                        tvwfw.setTextColor(getResources().getColor(R.color.car_member_0048));
                        tvwfw.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                        iv_out_time_hint.setVisibility(View.GONE);
                        iv_out_time_hint.setText("");
                    }
                    // Contact 1 with service 1 shows the closed panel and sets its closed message.
                    if (bean.getIsContact() == 1 && bean.getIsService() == 1) {
                        ll_out_time_apprise.setVisibility(View.GONE);
                        ll_lxfw.setVisibility(View.GONE);
                        llwlx.setVisibility(View.GONE);
                        llylx.setVisibility(View.GONE);
                        ll_appraise_new.setVisibility(View.GONE);
                        tvYlx.setTextColor(getResources().getColor(R.color.car_member_0048));
                        tvYlx.setBackgroundResource(R.drawable.bg_solid_e9e9e9_r_8);

                        tvwlxs.setTextColor(getResources().getColor(R.color.car_member_0048));
                        tvwlxs.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                        tvyfw.setTextColor(getResources().getColor(R.color.car_member_0048));
                        tvyfw.setBackgroundResource(R.drawable.bg_solid_e9e9e9_r_8);

                        tvwfw.setTextColor(getResources().getColor(R.color.car_member_0048));
                        tvwfw.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                        iv_out_time_hint.setVisibility(View.GONE);
                        iv_out_time_hint.setText("在商家为您提供服务后的15天内，\n您未对该商家进行评价，该评价已关闭。");
                        ll_out_time_apprise.setVisibility(View.VISIBLE);
                    }
                    // Contact 1 with service 2 shows the answer panel with the question row.
                    if (bean.getIsContact() == 1 && bean.getIsService() == 2) {
                        ll_appraise_new.setVisibility(View.GONE);
                        ll_appraise.setVisibility(View.GONE);
                        ll_sflxdsj.setVisibility(View.VISIBLE);
                        ll_lxfw.setVisibility(View.VISIBLE);
                        llwlx.setVisibility(View.GONE);
                        llylx.setVisibility(View.VISIBLE);

                        tvYlx.setTextColor(getResources().getColor(R.color.car_member_0048));
                        tvYlx.setBackgroundResource(R.drawable.bg_solid_e9e9e9_r_8);

                        tvwlxs.setTextColor(getResources().getColor(R.color.car_member_0048));
                        tvwlxs.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                        tvyfw.setTextColor(getResources().getColor(R.color.car_member_0048));
                        tvyfw.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                        tvwfw.setTextColor(getResources().getColor(R.color.car_member_0048));
                        tvwfw.setBackgroundResource(R.drawable.bg_solid_e9e9e9_r_8);
                    }


                } else {
                    setlxSelect(bean.getIsContact(),bean.getIsService());
                }

            } else if (bean.getStatus() == 4) {
                statusType = 4;
                ll_appraise_new.setVisibility(View.GONE);
                isDialog = false;
                if (bean.getButtonClick() == 0) {
                    ll_appraise.setVisibility(View.GONE);
                    tvYlx.setOnClickListener(null);
                    tvwlxs.setOnClickListener(null);
                    tvyfw.setOnClickListener(null);
                    tvwfw.setOnClickListener(null);
                    if (bean.getIsContact() == 1 && bean.getIsService() == 2) {
                        ll_out_time_apprise.setVisibility(View.GONE);
                        ll_lxfw.setVisibility(View.VISIBLE);
                        llwlx.setVisibility(View.GONE);
                        llylx.setVisibility(View.VISIBLE);
                        ll_appraise_new.setVisibility(View.GONE);
                        tvYlx.setTextColor(getResources().getColor(R.color.car_member_0048));
                        tvYlx.setBackgroundResource(R.drawable.bg_solid_e9e9e9_r_8);

                        tvwlxs.setTextColor(getResources().getColor(R.color.car_member_0048));
                        tvwlxs.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                        tvyfw.setTextColor(getResources().getColor(R.color.car_member_0048));
                        tvyfw.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                        tvwfw.setTextColor(getResources().getColor(R.color.car_member_0048));
                        tvwfw.setBackgroundResource(R.drawable.bg_solid_e9e9e9_r_8);
                        iv_out_time_hint.setVisibility(View.VISIBLE);
                        iv_out_time_hint.setText("在联系上商家后的15天内，\n您未更改服务状态，该评价已关闭。");
                    } else if (bean.getIsContact() == 2) {
                        ll_lxfw.setVisibility(View.VISIBLE);
                        llylx.setVisibility(View.GONE);
                        llwlx.setVisibility(View.VISIBLE);
                        tvYlx.setTextColor(getResources().getColor(R.color.car_member_0048));
                        tvYlx.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

                        tvwlxs.setTextColor(getResources().getColor(R.color.car_member_0048));
                        tvwlxs.setBackgroundResource(R.drawable.bg_solid_e9e9e9_r_8);

                        iv_out_time_hint.setVisibility(View.VISIBLE);
                        iv_out_time_hint.setText("您选择了未联系上商家，\n并在15天内没有更改状态，该评价已关闭。");
                    }
                } else {
                    ll_out_time_apprise.setVisibility(View.GONE);
                    ll_sflxdsj.setVisibility(View.VISIBLE);
                    ll_appraise_new.setVisibility(View.GONE);
                    ll_wlx.setVisibility(View.GONE);
                    ll_appraise.setVisibility(View.GONE);
                    if (bean.getIsService() != 0 || bean.getIsContact() != 0) {
                        ll_lxfw.setVisibility(View.VISIBLE);
                    }
                    setlxSelect(bean.getIsContact(), bean.getIsService());
                }
            }
        }
    }

    /**
     * 评价状态
     *
     * @param dto
     */
    private void setAppriase(final NewAppraiseResponse.DataDTO.AppraiseRecordDTO dto) {
        // The overall row is painted first because setStart with 1 or 5 repaints the sub-rows; the
        // three calls after it restore the stored sub-ratings. statusType is not 1 here, so the
        // draft is not touched.
        setStart(dto.getStarLevel());
        setStartjs(dto.getTechnicalRating());
        setStartfw(dto.getServiceRating());
        setStartfy(dto.getCostRating());
        appraisId = dto.get_id();
        // Empty content hides the text block, and non-empty content fills it.
        if (TextUtils.isEmpty(dto.getContent())) {
            ll_edt.setVisibility(View.GONE);
        } else {
            mEdiMsg.setText(dto.getContent());
        }

        if (dto.isIsAnonymity()) {
            ll_nmpj.setVisibility(View.VISIBLE);
        } else {
            ll_nmpj.setVisibility(View.GONE);
        }

        // Removing all 20 star listeners makes the rows read-only; tv_xgpj puts them back.
        startOne.setOnClickListener(null);
        startTwo.setOnClickListener(null);
        startThere.setOnClickListener(null);
        startFour.setOnClickListener(null);
        startFive.setOnClickListener(null);

        startOnejs.setOnClickListener(null);
        startTwojs.setOnClickListener(null);
        startTherejs.setOnClickListener(null);
        startFourjs.setOnClickListener(null);
        startFivejs.setOnClickListener(null);

        startOnefw.setOnClickListener(null);
        startTwofw.setOnClickListener(null);
        startTherefw.setOnClickListener(null);
        startFourfw.setOnClickListener(null);
        startFivefw.setOnClickListener(null);

        startOnefy.setOnClickListener(null);
        startTwofy.setOnClickListener(null);
        startTherefy.setOnClickListener(null);
        startFourfy.setOnClickListener(null);
        startFivefy.setOnClickListener(null);

        mEdiMsg.setEnabled(false);
        switchButton.setEnabled(false);
        ll_share.setVisibility(View.VISIBLE);
        tvSubmit.setVisibility(View.GONE);
        ll_img.setVisibility(View.GONE);

        tv_appraise_time.setVisibility(View.VISIBLE);
        // createdTime goes to TimeUtils.getDateToShootNew as a string.
        tv_appraise_time.setText("评价时间：" + TimeUtils.getDateToShootNew(dto.getCreatedTime() + ""));
        // Stored images go into applyProof, which setImage("1") splits for both grids. A null or
        // empty value hides the image block.
        if (dto.getImages() != null) {
            if (!TextUtils.isEmpty(dto.getImages())) {
                applyProof = dto.getImages();
                ll_show_img.setVisibility(View.VISIBLE);
            } else {
                ll_show_img.setVisibility(View.GONE);
            }
        } else {
            ll_show_img.setVisibility(View.GONE);
        }

        // The one-edit notice shows only while isUpdate is false.
        if (dto.isIsUpdate()) {
            ll_one_update.setVisibility(View.GONE);
        } else {
            ll_one_update.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by the countdown's onFinish to reveal the appraisal entry once the wait ends.
     */
    private void setAppriseShow(boolean isShow) {
        if (isShow) {
            ll_appraise.setVisibility(View.VISIBLE);
        } else {
            ll_appraise.setVisibility(View.GONE);
        }
    }

    /**
     * 显示评价弹框
     */
    private void appraiseDialog(String source_page) {
        // isShowTime is false while the dialog is open. ism becomes true, which stops back-button
        // tracking from then on.
        isShowTime = false;
        ism = true;
        // The dialog gets the loaded merchant (null before the load), its rank, distance and the
        // caller's label.
        final NiuAppraiseDialog dialog = new NiuAppraiseDialog(this, "拨打完成电话后", data, null, merchant_rank, distance, source_page);
        dialog.setonSelectClickListener(new NiuAppraiseDialog.onSelectClickListener() {
            @Override
            public void onSelectClick(String type, int selectID, String selectName, String content) {
                isShowTime = true;
                if (type.equals("sffw")) { //1是 , 0 否, 2 忽略
                    // Only service answer 1 acts: it posts the pair, repaints, hides the question
                    // row, arms the retention dialog and reloads. Any other answer is only kept in
                    // isService.
                    isService = selectID;

                    if (isService == 1) {//是
                        updateState("0");
                        setlxSelect(isContact, isService);
                        ll_lxfw.setVisibility(View.GONE);
                        isDialog = false;
                        isAppaise = true;
                        getShopData();
                        ism = false;
                    }
                } else if (type.equals("sflx")) {
                    // Contact answers 1 and 2 only update isContact; any other id posts the
                    // current pair.
                    isContact = selectID;
                    if (selectID == 1) {

                    } else if (selectID == 2) {

                    } else {
                        if (isContact == 2) {
                            isService = 0;
                        }
                        updateState("0");
                    }
                } else if (type.equals("fk")) {
                    // A feedback reason goes to getfk, with the id as reason and the name as
                    // remark.
                    getfk(selectID + "", selectName);
                }
            }
        });
        dialog.setNoOnclickListener("", new NiuAppraiseDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {//取消
                // Cancelling clears isDialog so the next back does not reopen the dialog. It also
                // starts the countdown when both stored answers are 1, and finishes the screen
                // when isBackDetail is true.
                isDialog = false;
                isShowTime = true;
                if (bean != null && bean.getIsContact() == 1 && bean.getIsService() ==1 && isShowTime) {
                    setTime();
                }
                isAppaise = false;
                if (isBackDetail) {
                    finish();
                }
            }
        });

        dialog.show();
    }

    /**
     * Saves the contact and service answers of this feedback, with storeCorrection "1" once the
     * merchant has sent a correction, and keeps the feedbackId the server returns.
     */
    private void updateState(String storeCorrection) {
        // isContact and isService are read when the request is built, so callers set both fields
        // first. getAppraiseRecordId stays null until a rated record is loaded.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.FEEDBACK_UPDATE)
                .addParams_2("feedbackId", feedbackId)
                .addParams_2("storeCorrection", storeCorrection)
                .addParams_2("appraiseRecordId", getAppraiseRecordId)
                .addParams_2("isContact", isContact + "")
                .addParams_2("isService", isService + "")
                .addParams_2("key", key)
                .build()
                .execute(new ResultResCallBack<FeedbackModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(FeedbackModel response, int id) {
                        // On success, the returned id replaces feedbackId, which is also the draft
                        // key for onPause, and "ok" is posted on EventBus. Network errors are only
                        // printed.
                        if (response.getCode() == 0) {
                            feedbackId = response.getData().getFeedbackId();
                            EventBus.getDefault().post("ok");
                        } else if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        }
                    }
                });
    }

    private void getfk(String reason, String title) {
        final String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        // bean must be loaded, since companyId comes from it; "remark" is added only for a
        // non-empty title.
        PostResFormBuilder stringPostFormRequest = OkHttpResUtils
                .post()
                .url(IP.SHOP_FEELBACK)
                .addParams_2("key", key)
                .addParams_2("companyId", bean.getCompanyId())
                .addParams_2("reason", reason);
        if (!TextUtils.isEmpty(title)) {
            stringPostFormRequest.addParams_2("remark", title);
        }
        stringPostFormRequest.build()
                .execute(new ResultResCallBack<MsgModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                        //联系反馈
                        UmengTrackUtils.setNotContactReasonClickResult(NewAppraiseActivity.this, 0);
                    }

                    @Override
                    public void onResponse(MsgModel response, int id) {
                        // A saved reason posts the current answers with storeCorrection "1", then
                        // shows a dialog whose confirm finishes the screen. Tracking records 1
                        // here and 0 on each failure except an expired login.
                        if (response.getCode() == 0) {
                            updateState("1");
                            DialogHintUtils.showqzzpfk(NewAppraiseActivity.this, "", new ConfirmDialogListener() {
                                @Override
                                public void Yes() {
                                    finish();
                                }

                                @Override
                                public void No() {

                                }
                            });

                            //联系反馈
                            UmengTrackUtils.setNotContactReasonClickResult(NewAppraiseActivity.this, 1);//0失败,1成功

                        } else {
                            //指登录失效
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else {
                                //联系反馈
                                UmengTrackUtils.setNotContactReasonClickResult(NewAppraiseActivity.this, 0);

                                if (!TextUtils.isEmpty(response.getMsg())) {
                                    ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * contactType 0 clears both contact highlights and shows the not-contacted row with the
     * question panel. 1 highlights tvYlx and hands the service answer to setfwSelect. Any other
     * value highlights tvwlxs and also calls setfwSelect.
     */
    private void setlxSelect(int contactType, int serviceType) {
        if (contactType == 0) {
            tvYlx.setTextColor(getResources().getColor(R.color.car_member_0048));
            tvYlx.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

            tvwlxs.setTextColor(getResources().getColor(R.color.car_member_0048));
            tvwlxs.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

            llwlx.setVisibility(View.VISIBLE);
            llylx.setVisibility(View.GONE);
            ll_appraise.setVisibility(View.GONE);
            ll_yfw_time.setVisibility(View.GONE);

            ll_out_time_apprise.setVisibility(View.GONE);
            ll_lxfw.setVisibility(View.VISIBLE);
        } else if (contactType == 1) {
            tvYlx.setTextColor(getResources().getColor(R.color.white));
            tvYlx.setBackgroundResource(R.drawable.bg_solid_e9e9e9_r_8);

            tvwlxs.setTextColor(getResources().getColor(R.color.car_member_0048));
            tvwlxs.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

            llwlx.setVisibility(View.GONE);
            llylx.setVisibility(View.VISIBLE);
            setfwSelect(serviceType);
        } else {
            llylx.setVisibility(View.GONE);
            llwlx.setVisibility(View.VISIBLE);

            tvYlx.setTextColor(getResources().getColor(R.color.car_member_0048));
            tvYlx.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

            tvwlxs.setTextColor(getResources().getColor(R.color.white));
            tvwlxs.setBackgroundResource(R.drawable.bg_solid_e9e9e9_r_8);

            ll_wlx.setVisibility(View.GONE);
            llylx.setVisibility(View.VISIBLE);
            ll_wdgfw.setVisibility(View.GONE);
            setfwSelect(serviceType);
        }
    }

    /**
     * Service 1 shows the countdown while contactTime is non-zero and the appraisal entry once it
     * is 0. 0 and 2 hide both, and other values change nothing.
     */
    private void setfwSelect(int serviceType) {
        if (serviceType == 0) {
            tvyfw.setTextColor(getResources().getColor(R.color.car_member_0048));
            tvyfw.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

            tvwfw.setTextColor(getResources().getColor(R.color.car_member_0048));
            tvwfw.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

            ll_yfw_time.setVisibility(View.GONE);
            ll_appraise.setVisibility(View.GONE);
        } else if (serviceType == 1) {
            tvyfw.setTextColor(getResources().getColor(R.color.white));
            tvyfw.setBackgroundResource(R.drawable.bg_solid_e9e9e9_r_8);

            tvwfw.setTextColor(getResources().getColor(R.color.car_member_0048));
            tvwfw.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

            if (contactTime != 0) {
                ll_yfw_time.setVisibility(View.VISIBLE);
                ll_appraise.setVisibility(View.GONE);
            } else {
                ll_yfw_time.setVisibility(View.GONE);
                ll_appraise.setVisibility(View.VISIBLE);
            }
        } else if (serviceType == 2) {
            tvyfw.setTextColor(getResources().getColor(R.color.car_member_0048));
            tvyfw.setBackgroundResource(R.drawable.bg_solid_f6f6f6_r_8);

            tvwfw.setTextColor(getResources().getColor(R.color.white));
            tvwfw.setBackgroundResource(R.drawable.bg_solid_e9e9e9_r_8);

            ll_yfw_time.setVisibility(View.GONE);
            ll_appraise.setVisibility(View.GONE);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private long getBetTime(LocalDateTime end) {
        Duration duration = Duration.between(startTime, end);
        return duration.getSeconds();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void trackSubmitClick() {
        // Merchant label: preferred only gives "优选", top only gives "置顶", both give "置顶优选" and
        // neither gives "普通商家". The last check overrides the second.
        String type = data.isPreferred() ? "优选" : "普通商家";
        if (data.isTopVip()) {
            type = "置顶";
        }
        if (data.isPreferred() && data.isTopVip()) {
            type = "置顶优选";
        }
        // Reports the merchant's own ratings from data, not the stars just picked, along with the
        // content check() stored.
        long time = getBetTime(LocalDateTime.now());
        UmengTrackUtils.EvaluateSubmitClick(this,
                data.getUserId(),
                data.getUserType(),
                type,
                merchant_rank,
                distance,
                data.getAddress(),
                data.getStarLevel(),
                data.getTechnicalRating() + "",
                data.getServiceRating() + "",
                data.getCostRating() + "",
                data.getIsActivation(),
                time,
                content,
                source_page);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void trackSubmitResult(int result) {
        String type = data.isPreferred() ? "优选" : "普通商家";
        if (data.isTopVip()) {
            type = "置顶";
        }
        if (data.isPreferred() && data.isTopVip()) {
            type = "置顶优选";
        }
        long time = getBetTime(LocalDateTime.now());
        UmengTrackUtils.EvaluateSubmitClickResult(this,
                data.getUserId(),
                data.getUserType(),
                type,
                merchant_rank,
                distance,
                data.getAddress(),
                data.getStarLevel(),
                data.getTechnicalRating() + "",
                data.getServiceRating() + "",
                data.getCostRating() + "",
                data.getIsActivation(),
                time,
                content,
                result,
                source_page
        );
    }

    private void call() {
        // The masked and real numbers are cleared first, so a merchant without a second or third
        // number keeps no old value.
        mobile = "";
        mobile2 = "";
        mobile3 = "";
        mobilemi = "";
        mobilemi2 = "";
        mobilemi3 = "";
        if (data == null) {
            return;
        }

        if (!TextUtils.isEmpty(data.getMobile())) {
            mobile = data.getMobile();
            // Eleven-character numbers keep the first 3 and last 4 characters around "****", so
            // "12345678901" becomes "123****8901". Other lengths are shown as they are.
            if (mobile.length() == 11) {
                mobilemi = mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
            } else {
                mobilemi = mobile;
            }
        }

        if (!TextUtils.isEmpty(data.getMobile2())) {
            mobile2 = data.getMobile2();
            if (mobile2.length() == 11) {
                mobilemi2 = mobile2.substring(0, 3) + "****" + mobile2.substring(7, mobile2.length());
            } else {
                mobilemi2 = mobile2;
            }
        }

        if (!TextUtils.isEmpty(data.getMobile3())) {
            mobile3 = data.getMobile3();
            if (mobile3.length() == 11) {
                mobilemi3 = mobile3.substring(0, 3) + "****" + mobile3.substring(7, mobile3.length());
            } else {
                mobilemi3 = mobile3;
            }
        }

        DialogHintUtils.showAlertPhone_avow(mActivity, "　　请提前与商家约定好价格等事项，并保存好双方的通话录音、转账记录等重要证明材料，防止被坑！"
                , data.getContacts(), mobilemi, mobilemi2, mobilemi3, new PhoneNumberSelectListener() {
                    @Override
                    public void success(final String tel) {
                        // rxPermissions is a base-class field created on first use and reused
                        // afterwards.
                        if (rxPermissions == null) {
                            rxPermissions = new RxPermissions(NewAppraiseActivity.this);
                        }
                        // 申请拨打电话权限，结果逐个回调
                        rxPermissions.requestEach(Manifest.permission.CALL_PHONE)
                                .subscribe(permission -> {
                                    if (permission.granted) {
                                        if (TextUtils.isEmpty(tel)) {
                                            ToastUtils.showToastLong(mActivity, "电话号码为空");
                                            return;
                                        }
                                        String mobileNum = "";

                                        // The dialog returns the displayed, masked string, mapped
                                        // back to the real number by equality. When two masked
                                        // forms match, the later one wins, and no match leaves
                                        // mobileNum empty.
                                        if (tel.equals(mobilemi)) {
                                            mobileNum = mobile;
                                        }
                                        if (tel.equals(mobilemi2)) {
                                            mobileNum = mobile2;
                                        }
                                        if (tel.equals(mobilemi3)) {
                                            mobileNum = mobile3;
                                        }

                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobileNum));
                                        try {
                                            // The permission is checked again right before
                                            // ACTION_CALL. The call record is sent before the
                                            // dialer starts.
                                            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE)
                                                    != PackageManager.PERMISSION_GRANTED) {
                                                return;
                                            }

                                            tellPhone(companyType, data.getUserId() + "", mobileNum);
                                            startActivity(intent);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        // A denial offers the app settings page and records a
                                        // buried-point click with result "0".
                                        DialogHintUtils.showAlert(mActivity, "提示", "请在设置-应用-车行宝-权限中开启电话权限，以正常使用拨打电话功能。", "去设置", "取消", new ConfirmDialogListener() {
                                            @Override
                                            public void Yes() {
                                                Intent appDetailIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

                                                appDetailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                                appDetailIntent.setData(Uri.parse("package:" + mActivity.getPackageName()));

                                                mActivity.startActivity(appDetailIntent);
                                            }

                                            @Override
                                            public void No() {
                                            }
                                        });
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Detail", "StoreDetail_Telephone_Click", "click", "Call", "0");
                                    }
                                });
                    }
                }, new PhoneCallFailListener() {
                    @Override
                    public void fail() {
                    }
                });
    }

    /**
     * Real numbers and their masked display forms. call() fills them and its permission callback
     * matches the selected string against them.
     */
    public String mobile = "", mobile2 = "", mobile3 = "", mobilemi = "", mobilemi2 = "", mobilemi3 = "";

    /**
     * 拨打电话记录上传
     */
    public void tellPhone(String types, String toUserId, String toMobile) {
        // Skipped silently when offline or when the type, target user or number is empty; the
        // caller does not wait for the result.
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }

        if (TextUtils.isEmpty(types) || TextUtils.isEmpty(toUserId) || TextUtils.isEmpty(toMobile)) {
            return;
        }
        OkHttpResUtils
                .post()
                .url(IP.TELL_PHONE_RECORD)
                .addParams_2("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams_2("type", types)
                .addParams_2("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams_2("toUserId", toUserId)
                .addParams_2("toMobile", toMobile)
                .addParams_2("platformType", "android")
                .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams_2("city", (TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city"))) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .build()
                .execute(new ResultResCallBack<MsgModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(MsgModel response, int id) {
                        // Any parsed response, whatever its code, posts "ok" on EventBus.
                        EventBus.getDefault().post("ok");
                    }
                });
    }

    @Override
    public void selectImg() {
        // Up to 9 images in total: with 4 already in selectList, 5 more may be picked. The
        // compressed paths are what later reach the grid and the upload.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.PictureWhiteStyle)
                .maxSelectNum(9 - selectList.size())
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .loadImageEngine(GlideEngine.createGlideEngine()) //图片加载引擎
                .previewImage(false)
                .previewVideo(false)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .glideOverride(160, 160)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void removeImg(int position) {
        // Server images carry the IP.IP_IMAGE prefix, so it is stripped to match applyProof.
        // Removing the name with its comma first handles leading and middle entries, so
        // "a.jpg,b.jpg" minus "a.jpg" leaves "b.jpg".
        String s = selectList.get(position).getCompressPath().replace(IP.IP_IMAGE, "");
        applyProof = applyProof.replace(s + ",", "");
        applyProof = applyProof.replace(s, "");

        // The path is also dropped from the draft's image list while the appraisal is open.
        if (cachDto != null && statusType == 1) {
            for (int i = 0; i < cachDto.getCachImgs().size(); i++) {
                if (cachDto.getCachImgs().get(i).equals(selectList.get(position).getCompressPath())) {
                    cachDto.getCachImgs().remove(i);
                }
            }
        }

        // position is used directly as an index into selectList.
        selectList.remove(position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted picker result is handled; a cancel changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> mList = PictureSelector.obtainMultipleResult(data);
                    if (mList.size() > 0) {
                        ArrayList<String> mListString = new ArrayList<>();
                        for (int i = 0; i < mList.size(); i++) {
                            // isNotListed skips paths already in the grid, so picking the same
                            // image again adds it only once.
                            if (isNotListed(mList.get(i).getCompressPath())) {
                                mUpLoadImgDatas.add(mList.get(i).getCompressPath());
                                selectList.add(mList.get(i));
                            }
                        }
                        upLoadItemAdapter.refreshImages(mListString);
                    }

                    // The draft receives the grid list, "hintMsg" entry included.
                    if (cachDto != null && statusType == 1) {
                        cachDto.setCachImgs(mUpLoadImgDatas);
                    }
                    break;
            }
        }
    }

    /**
     * Exact string comparison against every grid entry; returns true when none matches.
     */
    private boolean isNotListed(String compressPath) {
        boolean result = true;

        for (int i = 0; i < mUpLoadImgDatas.size(); i++) {
            if (compressPath.equals(mUpLoadImgDatas.get(i))) {
                result = false;
            }
        }

        return result;
    }

    private void check() {
        // The trimmed text goes into content, which applyRefund, update and tracking send.
        content = mEdiMsg.getText().toString().trim();
        // For companyType "6", any "油" in the content blocks the submit.
        if (companyType.equals("6")) {
            if (content.contains("油")) {
                ToastUtils.showToastShort(this, " 评论内容中包含敏感字，请重新输入。");
                return;
            }
        }

        // Rows are checked in the order overall, technical, service, cost, stopping at the first
        // 0.
        if (startCount == 0) {
            ToastUtils.showToastLong(this, "请评价评价星级");
            return;
        } else if (startCountjs == 0) {
            ToastUtils.showToastLong(this, "请评价技术评分");
            return;
        } else if (startCountfw == 0) {
            ToastUtils.showToastLong(this, "请评价服务评分");
            return;
        } else if (startCountfy == 0) {
            ToastUtils.showToastLong(this, "请评价收费评分");
            return;
        }

        upLoadImg();
        return;
    }

    private void upLoadImg() {
        // Splits the images into ones already on the server, whose names are prepended to oldUp
        // with a comma, and local files to upload. For example, [IP+"a", IP+"b", "/x/c.jpg"] gives
        // oldUp "b,a," and one file.
        if (selectList.size() > 0) {
            files = new ArrayList<>();
            if (selectList.size() > 0) {
                for (int i = 0; i < selectList.size(); i++) {
                    if (selectList.get(i).getCompressPath().contains(IP.IP_IMAGE)) {
                        oldUp = selectList.get(i).getCompressPath().replace(IP.IP_IMAGE, "") + "," + oldUp;
                    } else {
                        files.add(new File(selectList.get(i).getCompressPath()));
                    }
                }
            }

            if (files.size() > 0) {
                upload(files, new BatchUploadCallback() {
                    @Override
                    public void success(String images) {
                        // After the upload, applyProof becomes oldUp followed by the name string
                        // that upload passes to success.
                        applyProof = oldUp + images;
                        // Status 1 or 4 creates the appraisal with applyRefund, and status 2 edits
                        // it with update; other statuses send nothing.
                        if (status == 1 || status == 4) {//提交申请
                            applyRefund();
                        } else if (status == 2 || status == 4) {
                            update();
                        }
                    }

                    @Override
                    public void error() {
                        ToastUtils.showToastLong(mActivity, "图片上传失败,请重试！");
                    }
                });
            } else {
                // With no new files, applyProof keeps its current value.
                if (status == 1 || status == 4) {//提交申请
                    applyRefund();
                } else if (status == 2 || status == 4) {
                    update();
                }
            }
        } else {
            if (status == 1 || status == 4) {//提交申请
                applyRefund();
            } else if (status == 2 || status == 4) {
                update();
            }
        }
    }

    /**
     * 保存修改
     */
    private void update() {
        // Edits record appraisId with the current stars, text, anonymity and applyProof. Success
        // reloads and locks through setPusSuccess, a failure code shows its message, and network
        // errors only close the loading view.
        final String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        showLoading();
        OkHttpResUtils
                .post()
                .url(IP.SHOP_APPRAISE_UPDATE_V1)
                .addParams_2("content", content)
                .addParams_2("id", appraisId)
                .addParams_2("key", key)
                .addParams_2("isAnonymity", isNm + "")
                .addParams_2("starLevel", startCount + "")
                .addParams_2("costRating", startCountfy + "")
                .addParams_2("serviceRating", startCountfw + "")
                .addParams_2("technicalRating", startCountjs + "")
                .addParams_2("feedbackId", feedbackId + "")
                .addParams_2("images", applyProof)
                .build()
                .execute(new ResultResCallBack<SubmitRefundResponse>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        closeLoading();
                    }

                    @Override
                    public void onResponse(SubmitRefundResponse response, int id) {
                        closeLoading();
                        if (response.getCode() == 0) {
                            EventBus.getDefault().post("ok");
                            setPusSuccess();
                        } else {
                            ToastUtils.showToastShort(NewAppraiseActivity.this, response.getMsg());
                        }
                    }
                });
    }

    /**
     * 评价
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void applyRefund() {
        // companyId comes from data, so the merchant must be loaded. The draft is removed only
        // after success, so a failed submit keeps it for the next visit.
        final String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        showLoading();
        OkHttpResUtils
                .post()
                .url(IP.SHOP_APPRAISE_V1)
                .addParams_2("companyId", data.get_id())
                .addParams_2("companyType", companyType)
                .addParams_2("content", content)
                .addParams_2("isAnonymity", isNm + "")
                .addParams_2("key", key)
                .addParams_2("starLevel", startCount + "")
                .addParams_2("technicalRating", startCountjs + "")
                .addParams_2("serviceRating", startCountfw + "")
                .addParams_2("costRating", startCountfy + "")
                .addParams_2("images", applyProof)
                .addParams_2("feedbackId", feedbackId)
                .build()
                .execute(new ResultResCallBack<AppraiseResponse>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        trackSubmitResult(0);
                        closeLoading();
                    }

                    @Override
                    public void onResponse(AppraiseResponse response, int id) {
                        closeLoading();
                        if (response.getCode() == 0) {
                            EventBus.getDefault().post("ok");
                            setPusSuccess();
                            trackSubmitResult(1);

                            if (cachDto != null && statusType == 1) {
                                CacheUtils.get(NewAppraiseActivity.this).remove(feedbackId);
                            }
                        } else {
                            trackSubmitResult(0);
                            ToastUtils.showToastShort(NewAppraiseActivity.this, response.getMsg());
                        }
                    }
                });
    }

    @RequiresApi(api = 9)
    private void setImage(String id) {
        // Rebuilds both lists from applyProof. For example, "a.jpg,b.jpg" gives
        // IP.IP_IMAGE+"a.jpg", IP.IP_IMAGE+"b.jpg" and "hintMsg" for editing, the first two for
        // display, and selectCount 2.
        mUpLoadImgDatas = new ArrayList<>();
        mUpLoadImgDatasShow = new ArrayList<>();
        if (!applyProof.isEmpty()) {
            imgs = applyProof.split(",");
            for (int i = 0; i < imgs.length; i++) {
                mUpLoadImgDatas.add(IP.IP_IMAGE + imgs[i]);
            }
            mUpLoadImgDatasShow.addAll(mUpLoadImgDatas);
            mUpLoadImgDatas.add("hintMsg");
            setSelectList();
            selectCount = selectList.size();
        } else {
            selectCount = 0;
            mUpLoadImgDatas.add("hintMsg");
        }

        upLoadItemAdapter = new RefundUpLoadItemAdapter_two(this, mUpLoadImgDatas, this, isEmpty,"0");
        mGoodsUpLoadRc.setLayoutManager(new GridLayoutManager(this, 3));
        mGoodsUpLoadRc.setAdapter(upLoadItemAdapter);

        // Only "1" builds the read-only grid, in mode "1"; "0" leaves rc_upload_show unchanged.
        if (id.equals("1")) {
            upLoadItemAdapterShow = new RefundUpLoadItemAdapter_two(this, mUpLoadImgDatasShow, this, isEmpty,"1");
            rc_upload_show.setLayoutManager(new GridLayoutManager(this, 3));
            rc_upload_show.setAdapter(upLoadItemAdapterShow);
        }
    }

    private void setSelectList() {
        // selectList is rebuilt from the grid list, skipping "hintMsg"; a list of one entry leaves
        // it empty.
        if (!selectList.isEmpty()) {
            selectList.clear();
        }
        if (!mUpLoadImgDatas.isEmpty() && mUpLoadImgDatas.size() > 1) {
            for (int i = 0; i < mUpLoadImgDatas.size(); i++) {
                LocalMedia media = new LocalMedia();
                if (!mUpLoadImgDatas.get(i).equals("hintMsg")) {
                    media.setCompressPath(mUpLoadImgDatas.get(i));
                    selectList.add(media);
                }
            }
        }
    }

    private void setPusSuccess() {
        // ism set to true stops back-button tracking. The reload from getShopData runs while the
        // form is being locked below.
        ism = true;

        //更新页面
        getShopData();

        startOne.setOnClickListener(null);
        startTwo.setOnClickListener(null);
        startThere.setOnClickListener(null);
        startFour.setOnClickListener(null);
        startFive.setOnClickListener(null);

        startOnejs.setOnClickListener(null);
        startTwojs.setOnClickListener(null);
        startTherejs.setOnClickListener(null);
        startFourjs.setOnClickListener(null);
        startFivejs.setOnClickListener(null);

        startOnefw.setOnClickListener(null);
        startTwofw.setOnClickListener(null);
        startTherefw.setOnClickListener(null);
        startFourfw.setOnClickListener(null);
        startFivefw.setOnClickListener(null);

        startOnefy.setOnClickListener(null);
        startTwofy.setOnClickListener(null);
        startTherefy.setOnClickListener(null);
        startFourfy.setOnClickListener(null);
        startFivefy.setOnClickListener(null);

        mEdiMsg.setEnabled(false);
        switchButton.setEnabled(false);

        isAppaise = false;
        // Any level from 1 to 5 opens the result dialog; its confirm shares with the same scene
        // mapping as btn_share.
        if (startCount == 1 || startCount == 5 || startCount == 2 || startCount == 3 || startCount == 4) {
            DialogHintUtils.showAppaiseFb(this, "", startCount, new ConfirmDialogListener() {
                @Override
                public void Yes() {
                    int share_type = 0;
                    if (startCount == 1) {
                        share_type = 2002;
                    } else if (startCount == 5) {
                        share_type = 2001;
                    } else {
                        share_type = 2003;
                    }
                    getShareData(share_type + "", getAppraiseRecordId);
                }

                @Override
                public void No() {
                }
            });
        }
    }

    private void setStart(int start) {
        // isStart follows start > 0, so setStart(0) from a record without a level clears the flag
        // and disables submit.
        if (start > 0) {
            isStart = true;
        } else {
            isStart = false;
        }

        String title = "";

        // Levels 1 and 5 also set the three sub-rows through their own setters, which update their
        // flags and draft fields; levels 2 to 4 leave them alone.
        if (start == 1) {
            title = "很差";
            setStartjs(1);
            setStartfy(1);
            setStartfw(1);
        }

        if (start == 2) {
            title = "比较差";
        }

        if (start == 3) {
            title = "一般";
        }

        if (start == 4) {
            title = "比较满意";
        }

        if (start == 5) {
            title = "非常满意";
            setStartjs(5);
            setStartfy(5);
            setStartfw(5);
        }

        tvStart.setText(title);

        // setClick runs after the cascade, so all four flags are current.
        setClick();

        if (cachDto != null && statusType == 1) {
            cachDto.setStarLevel(start);
        }

        // Star i is lit when i is at most start; values outside 1 to 5 leave the images unchanged.
        switch (start) {
            case 1:
                startOne.setImageResource(R.mipmap.new_appraise_019e);
                startTwo.setImageResource(R.mipmap.new_appraise_01a0);
                startThere.setImageResource(R.mipmap.new_appraise_01a0);
                startFour.setImageResource(R.mipmap.new_appraise_01a0);
                startFive.setImageResource(R.mipmap.new_appraise_01a0);
                break;
            case 2:
                startOne.setImageResource(R.mipmap.new_appraise_019e);
                startTwo.setImageResource(R.mipmap.new_appraise_019e);
                startThere.setImageResource(R.mipmap.new_appraise_01a0);
                startFour.setImageResource(R.mipmap.new_appraise_01a0);
                startFive.setImageResource(R.mipmap.new_appraise_01a0);
                break;
            case 3:
                startOne.setImageResource(R.mipmap.new_appraise_019e);
                startTwo.setImageResource(R.mipmap.new_appraise_019e);
                startThere.setImageResource(R.mipmap.new_appraise_019e);
                startFour.setImageResource(R.mipmap.new_appraise_01a0);
                startFive.setImageResource(R.mipmap.new_appraise_01a0);
                break;
            case 4:
                startOne.setImageResource(R.mipmap.new_appraise_019e);
                startTwo.setImageResource(R.mipmap.new_appraise_019e);
                startThere.setImageResource(R.mipmap.new_appraise_019e);
                startFour.setImageResource(R.mipmap.new_appraise_019e);
                startFive.setImageResource(R.mipmap.new_appraise_01a0);
                break;
            case 5:
                startOne.setImageResource(R.mipmap.new_appraise_019e);
                startTwo.setImageResource(R.mipmap.new_appraise_019e);
                startThere.setImageResource(R.mipmap.new_appraise_019e);
                startFour.setImageResource(R.mipmap.new_appraise_019e);
                startFive.setImageResource(R.mipmap.new_appraise_019e);
                break;
        }

    }

    private void setStartjs(int start) {
        // Same pattern for the row whose count is sent as technicalRating; it does not cascade.
        if (cachDto != null && statusType == 1) {
            cachDto.setTechnicalRating(start);
        }

        if (start > 0) {
            isStartjs = true;
        } else {
            isStartjs = false;
        }

        setClick();
        switch (start) {
            case 1:
                startOnejs.setImageResource(R.mipmap.new_appraise_019e);
                startTwojs.setImageResource(R.mipmap.new_appraise_01a0);
                startTherejs.setImageResource(R.mipmap.new_appraise_01a0);
                startFourjs.setImageResource(R.mipmap.new_appraise_01a0);
                startFivejs.setImageResource(R.mipmap.new_appraise_01a0);
                break;
            case 2:
                startOnejs.setImageResource(R.mipmap.new_appraise_019e);
                startTwojs.setImageResource(R.mipmap.new_appraise_019e);
                startTherejs.setImageResource(R.mipmap.new_appraise_01a0);
                startFourjs.setImageResource(R.mipmap.new_appraise_01a0);
                startFivejs.setImageResource(R.mipmap.new_appraise_01a0);
                break;
            case 3:
                startOnejs.setImageResource(R.mipmap.new_appraise_019e);
                startTwojs.setImageResource(R.mipmap.new_appraise_019e);
                startTherejs.setImageResource(R.mipmap.new_appraise_019e);
                startFourjs.setImageResource(R.mipmap.new_appraise_01a0);
                startFivejs.setImageResource(R.mipmap.new_appraise_01a0);
                break;
            case 4:
                startOnejs.setImageResource(R.mipmap.new_appraise_019e);
                startTwojs.setImageResource(R.mipmap.new_appraise_019e);
                startTherejs.setImageResource(R.mipmap.new_appraise_019e);
                startFourjs.setImageResource(R.mipmap.new_appraise_019e);
                startFivejs.setImageResource(R.mipmap.new_appraise_01a0);
                break;
            case 5:
                startOnejs.setImageResource(R.mipmap.new_appraise_019e);
                startTwojs.setImageResource(R.mipmap.new_appraise_019e);
                startTherejs.setImageResource(R.mipmap.new_appraise_019e);
                startFourjs.setImageResource(R.mipmap.new_appraise_019e);
                startFivejs.setImageResource(R.mipmap.new_appraise_019e);
                break;
        }
    }

    private void setStartfy(int start) {
        // Same pattern for the row sent as costRating; no cascade.
        if (start > 0) {
            isStartfy = true;
        } else {
            isStartfy = false;
        }

        setClick();
        if (cachDto != null && statusType == 1) {
            cachDto.setCostRating(start);
        }

        switch (start) {
            case 1:
                startOnefy.setImageResource(R.mipmap.new_appraise_019e);
                startTwofy.setImageResource(R.mipmap.new_appraise_01a0);
                startTherefy.setImageResource(R.mipmap.new_appraise_01a0);
                startFourfy.setImageResource(R.mipmap.new_appraise_01a0);
                startFivefy.setImageResource(R.mipmap.new_appraise_01a0);
                break;
            case 2:
                startOnefy.setImageResource(R.mipmap.new_appraise_019e);
                startTwofy.setImageResource(R.mipmap.new_appraise_019e);
                startTherefy.setImageResource(R.mipmap.new_appraise_01a0);
                startFourfy.setImageResource(R.mipmap.new_appraise_01a0);
                startFivefy.setImageResource(R.mipmap.new_appraise_01a0);
                break;
            case 3:
                startOnefy.setImageResource(R.mipmap.new_appraise_019e);
                startTwofy.setImageResource(R.mipmap.new_appraise_019e);
                startTherefy.setImageResource(R.mipmap.new_appraise_019e);
                startFourfy.setImageResource(R.mipmap.new_appraise_01a0);
                startFivefy.setImageResource(R.mipmap.new_appraise_01a0);
                break;
            case 4:
                startOnefy.setImageResource(R.mipmap.new_appraise_019e);
                startTwofy.setImageResource(R.mipmap.new_appraise_019e);
                startTherefy.setImageResource(R.mipmap.new_appraise_019e);
                startFourfy.setImageResource(R.mipmap.new_appraise_019e);
                startFivefy.setImageResource(R.mipmap.new_appraise_01a0);
                break;
            case 5:
                startOnefy.setImageResource(R.mipmap.new_appraise_019e);
                startTwofy.setImageResource(R.mipmap.new_appraise_019e);
                startTherefy.setImageResource(R.mipmap.new_appraise_019e);
                startFourfy.setImageResource(R.mipmap.new_appraise_019e);
                startFivefy.setImageResource(R.mipmap.new_appraise_019e);
                break;
        }
    }

    private void setStartfw(int start) {
        // Same pattern for the row sent as serviceRating; no cascade.
        if (start > 0) {
            isStartfw = true;
        } else {
            isStartfw = false;
        }

        setClick();

        if (cachDto != null && statusType == 1) {
            cachDto.setServiceRating(start);
        }

        switch (start) {
            case 1:
                startOnefw.setImageResource(R.mipmap.new_appraise_019e);
                startTwofw.setImageResource(R.mipmap.new_appraise_01a0);
                startTherefw.setImageResource(R.mipmap.new_appraise_01a0);
                startFourfw.setImageResource(R.mipmap.new_appraise_01a0);
                startFivefw.setImageResource(R.mipmap.new_appraise_01a0);
                break;
            case 2:
                startOnefw.setImageResource(R.mipmap.new_appraise_019e);
                startTwofw.setImageResource(R.mipmap.new_appraise_019e);
                startTherefw.setImageResource(R.mipmap.new_appraise_01a0);
                startFourfw.setImageResource(R.mipmap.new_appraise_01a0);
                startFivefw.setImageResource(R.mipmap.new_appraise_01a0);
                break;
            case 3:
                startOnefw.setImageResource(R.mipmap.new_appraise_019e);
                startTwofw.setImageResource(R.mipmap.new_appraise_019e);
                startTherefw.setImageResource(R.mipmap.new_appraise_019e);
                startFourfw.setImageResource(R.mipmap.new_appraise_01a0);
                startFivefw.setImageResource(R.mipmap.new_appraise_01a0);
                break;
            case 4:
                startOnefw.setImageResource(R.mipmap.new_appraise_019e);
                startTwofw.setImageResource(R.mipmap.new_appraise_019e);
                startTherefw.setImageResource(R.mipmap.new_appraise_019e);
                startFourfw.setImageResource(R.mipmap.new_appraise_019e);
                startFivefw.setImageResource(R.mipmap.new_appraise_01a0);
                break;
            case 5:
                startOnefw.setImageResource(R.mipmap.new_appraise_019e);
                startTwofw.setImageResource(R.mipmap.new_appraise_019e);
                startTherefw.setImageResource(R.mipmap.new_appraise_019e);
                startFourfw.setImageResource(R.mipmap.new_appraise_019e);
                startFivefw.setImageResource(R.mipmap.new_appraise_019e);
                break;
        }
    }

    private void setTime() {
        // A running countdown is cancelled before a new one starts, so only one ticks at a time.
        if(countDownTimer !=null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // contactTime is in seconds, so 3600 gives a 3,600,000 ms timer that ticks every 1000 ms.
        // isAppaise stays false until it ends.
        if (contactTime != 0) {
            ll_yfw_time.setVisibility(View.VISIBLE);
            isAppaise = false;
            countDownTimer = new CountDownTimer(contactTime * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick rewrites tvH, tvM and tvS from the remaining milliseconds.
                    tvH.setText(TimeUtils2.formatHours(millisUntilFinished) + "");
                    tvM.setText(TimeUtils2.formatMinutes(millisUntilFinished) + "");
                    tvS.setText(TimeUtils2.formatSeconds(millisUntilFinished) + "");
                    trigger_type = "评价倒计时返回";
                }

                @Override
                public void onFinish() {
                    // On finish, the entry is revealed and contactTime is zeroed, so setfwSelect
                    // and the back logic treat the wait as over. The retention dialog is also
                    // armed.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    setAppriseShow(true);
                    ll_yfw_time.setVisibility(View.GONE);
                    contactTime = 0;
                    trigger_type = "评价内容时返回";
                    isAppaise = true;
                }
            };
            countDownTimer.start();
        } else {
            // With no wait, only the tracking label changes.
            trigger_type = "评价内容时返回";
        }
    }

    @Override
    public void onBackPressed() {

        // Back-button tracking is sent only when a source_page was given and ism is still false.
        if(!TextUtils.isEmpty(source_page)){
            if(!ism){
                UmengTrackUtils.ContactToEvaluateReturnBtnClick(this,trigger_type,source_page);
            }
        }

        if(isPushStart){

            // The stored "type" picks the home screen, started with NEW_TASK and CLEAR_TASK so the
            // task's screens are replaced. isPushStart is cleared first.
            int type = Integer.valueOf(SharedPreferencesUtils.getInstances(this).getString("type"));
            isPushStart = false;
            if (type == 1) {
                Intent intent = new Intent(mActivity, HomeDriverActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (type == 2) {
                Intent intent = new Intent(mActivity, HomePairtsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (type == 3) {
                Intent intent = new Intent(mActivity, HomeRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (type == 4) {
                Intent intent = new Intent(mActivity, HomeTyreRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (type == 5) {
                Intent intent = new Intent(mActivity, HomeShenCheActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (type == 6) {
                Intent intent = new Intent(mActivity, HomeRefuelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (type == 7) {
                Intent intent = new Intent(mActivity, HomeCraneActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }

            // For any other type, finish() is called and execution goes on into the checks below.
            finish();
        }

        // When status is 1 or no wait remains, the question dialog opens in three cases: both
        // answers are 0, contact is 1 with service 2, or contact is 2. The latter two apply only
        // while storeCorrection is 0; every other case goes back normally.
        if (isDialog ) {
            if (bean != null && (bean.getStatus() == 1 || contactTime == 0)) {
                if (bean.getIsContact() == 0 && bean.getIsService() == 0) {
                    appraiseDialog("返回按钮");
                } else if (bean.getIsContact() == 1 && bean.getIsService() == 2) {
                    if(bean.getStoreCorrection() == 0){
                        appraiseDialog("返回按钮");
                    }else{
                        super.onBackPressed();
                    }
                }else if (bean.getIsContact() == 2) {
                    if(bean.getStoreCorrection() == 0){
                        appraiseDialog("返回按钮");
                    }else{
                        super.onBackPressed();
                    }
                }else{
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        } else {
            // The retention dialog opens while the entry is available. Its confirm keeps the
            // screen and the other button finishes it; both choices are tracked.
            if (isAppaise) {
                DialogHintUtils.showAppaiseFb(this, "", 10, new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        //恢复评价
                        UmengTrackUtils.EvaluateRetentionFrameClick(NewAppraiseActivity.this,"继续评价",source_page);
                    }

                    @Override
                    public void No() {
                        //取消评价
                        UmengTrackUtils.EvaluateRetentionFrameClick(NewAppraiseActivity.this,"残忍离开",source_page);
                        finish();
                    }
                });
            } else {
                super.onBackPressed();
            }
        }
    }

    private void shareNew(ShareActivityReponse responseData) {
        //直接分享
        NewShareUtilsDialog shareUtilsDialog = new NewShareUtilsDialog("", responseData.getData(), this, new NewShareUtilsDialog.OnShareDialogResultListener() {
            @Override
            public void onCancel() {//取消分享
                ToastUtilsHelper.showLongCenter("取消分享");
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError() {
                ToastUtilsHelper.showLongCenter("分享失败");
            }
        });
        shareUtilsDialog.show();
    }

    private void umOne(String content) {
        // Sends the feedback-view tracking event with the given button label.
        UmengTrackUtils.ContactToFeedBackView(NewAppraiseActivity.this, content);
    }

    /**
     * 上传图片
     */
    public void upload(final List<File> aLiYunDBeanList, final BatchUploadCallback imageUploadInterface) {

        // The upload plan and the joined name string are built once; the same string is sent for
        // tokens and handed to success.
        final List<ImgUploadMap> uploadMaps = ImageUploadUtils.getUploadMap(aLiYunDBeanList);
        // A one-element array lets the anonymous completion handlers count finished files.
        final int[] num = {0};
        final String pathStr = ImageUploadUtils.getUploadString(uploadMaps);
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            // Without a stored key, the token request is sent with the literal "no key".
            key = "no key";
        }

        OkHttpResUtils
                .post()
                .url(IP.TOKEN_UPLOAD)
                .addParams_2("key", key)
                .addParams_2("fileNames", pathStr)
                .addParams_2("waterMark", "1")
                .build()
                .execute(new ResultResCallBack<ImgUploadModel>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();

                        imageUploadInterface.error();
                    }

                    @Override
                    public void onResponse(final ImgUploadModel response, int id) {
                        // The token response maps each file name to its token, and each file is
                        // put with its own. success fires only when the count reaches the number
                        // of files, and each failed put calls error().
                        if (response.getCode() == 0) {
                            for (ImgUploadMap uploadMap : uploadMaps) {
                                ImageUploadUtils.getUploadManager().put(uploadMap.getFile(), uploadMap.getFileNmae(), (String) response.getData().get(uploadMap.getFileNmae()), new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo respInfo, JSONObject response) {
                                        if (respInfo.isOK()) {
                                            num[0]++;
                                            if (num[0] == uploadMaps.size()) {
                                                imageUploadInterface.success(pathStr);
                                            }
                                        } else {
                                            imageUploadInterface.error();
                                        }
                                    }
                                }, null);
                            }
                        } else {
                            imageUploadInterface.error();
                        }
                    }
                });
    }
}
