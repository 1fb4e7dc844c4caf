/*
 * Shows a merchant's contact page: up to three phone numbers, repair-safety tips, a disclaimer
 * checkbox and a short audio clip with a countdown label. onCreate binds the views, fills the
 * numbers through setData when a data extra is passed, and starts the clip through initVideo on
 * the first visit. Tapping a number after the disclaimer is ticked goes through call, which asks
 * for the call permission, reports the call with tellPhone, starts the dialer and sets isCall. On
 * return, onRestart sees isCall and runs onCallFinished, which creates a feedback record and opens
 * the rating page. mediaPlayer, thread and isPlaying are shared by the playback methods and the
 * lifecycle callbacks.
 */
package nlwl.com.ui.activity.niuDev.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.just.agentweb.R;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import listener.ConfirmDialogListener;

import nlwl.com.ui.activity.WebAgreementActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.DriverHomeFindAllDetailsModel;
import nlwl.com.ui.model.FeedbackModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.ComSharedPreferencesUtils;
import nlwl.com.ui.utils.DESTwoUtils;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import io.reactivex.functions.Consumer;

/**
 * 商家信息页面
 */
public class CallPhoneActivity extends BaseActivity
{
    public TextView tvxz, tvgt, tvfwz, tvfwh, tvpj;
    public TextView tv_phone_num_one, shopName, tv_phone_num_two, tv_phone_num_there;
    public ImageView iv_video_play, iv_video;
    public LinearLayout ll_video_hint, ll_qx, llOne, llThere, llTwo, ll_v;
    public TextView tv_video_hint;

    /**
     * mobile, mobile2 and mobile3 hold the decrypted numbers that are dialed; the mobilemi fields
     * hold the masked text that is shown. All start empty, so an absent number stays empty and
     * call reports it instead of dialing.
     */
    public String mobile = "", mobile2 = "", mobile3 = "", mobilemi = "", mobilemi2 = "", mobilemi3 = "";
    /**
     * Static, so its value is shared by every instance of this page; setData reloads it from the
     * "isChecked" preference, and the llAgreeCheck click writes it back there.
     */
    public static boolean isChecked;
    public TextView cb;

    /**
     * Merchant record from the "data" extra; setData, tellPhone, feedbackCreate and umTwo all read
     * it.
     */
    public DriverHomeFindAllDetailsModel.DataBean data = null;

    /**
     * Merchant type from the "type" extra; it is sent as is by tellPhone, and feedbackCreate
     * parses it and adds one to it.
     */
    public String type = "";


    //修理前
    public String xz = "修理前：卡友，在联系商家时，清楚描述车辆故障并<font color='#FF951A'>谈好价格。不加微信、不支付定金。</font>使用<font color='#FF951A'>平台私信</font>发送定位、故障图片，留证据。同时<font color='#FF951A'>请告知商家您是通过示例应用找到他的。</font>";
    //修理中
    public String gt = "修理中：师傅确认故障前，<font color='#FF951A'>勿让师傅拆卸或拿走零配件，核对</font>师傅提供的<font color='#FF951A'>零配件</font>是否与沟通一致。";
    //修理后
    public String fwz = "修理后：修理完成后，您必需<font color='#FF951A'>认真验收，</font>防止个别师傅马虎操作，留下安全隐患。<font color='#FF951A'>验收没问题再付钱。</font>";

    public String fwh = "如果出现坐地起价、乱收费、强买强卖等行为，请第一时间报警，同时可以给商家进行评价。如有需要可以联系客服。";
    //评价
    public String pj = "对商家的评价，会影响他在平台上的曝光，您的评价非常重要，<font color='#FF951A'>让你的评价帮助更多卡友吧。</font>";

    /**
     * Set just before the dialer is started, so the next onRestart knows the user is coming back
     * from a call.
     */
    public boolean isCall = false;
    public String shopId = "";
    public boolean isDialog = false;
    /**
     * Company type sent by feedbackCreate: the parsed type plus one. It is kept in a field so the
     * rating page can receive it too.
     */
    public int shoptype;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acti_call_phone);
        cb = (TextView) findViewById(R.id.tvAgreeCheck);
        // distance is optional and stays "" when absent; merchant_rank defaults to 0. Both are
        // forwarded to the rating page and to analytics.
        if (getIntent().getStringExtra("distance") != null)
        {
            distance = getIntent().getStringExtra("distance");
        }
        merchant_rank = getIntent().getIntExtra("merchant_rank", 0);

        tv_time_hint = (TextView) findViewById(R.id.tv_time_hint);

        ll_video_hint = (LinearLayout) findViewById(R.id.ll_video_hint);
        iv_video_play = (ImageView) findViewById(R.id.iv_video_play);
        iv_video = (ImageView) findViewById(R.id.iv_video);
        tv_video_hint = (TextView) findViewById(R.id.tv_video_hint);
        shopName = (TextView) findViewById(R.id.tv_shop_name);
        tv_phone_num_one = (TextView) findViewById(R.id.tv_phone_num_one);
        tv_phone_num_two = (TextView) findViewById(R.id.tv_phone_num_two);
        tv_phone_num_there = (TextView) findViewById(R.id.tv_phone_num_there);
        llOne = (LinearLayout) findViewById(R.id.ll_one);
        llTwo = (LinearLayout) findViewById(R.id.ll_two);
        llThere = (LinearLayout) findViewById(R.id.ll_there);
        ll_qx = (LinearLayout) findViewById(R.id.ll_permission);
        ll_v = (LinearLayout) findViewById(R.id.ll_video);
        tvxz = (TextView) findViewById(R.id.tv_repair_before);
        tvgt = (TextView) findViewById(R.id.tv_repairing);
        tvfwz = (TextView) findViewById(R.id.tv_repair_after);
        tvfwh = (TextView) findViewById(R.id.tv_service);
        tvpj = (TextView) findViewById(R.id.tv_evaluate);
        // Html.fromHtml turns the font color tags in these strings into colored spans, so the key
        // phrases show in orange.
        tvxz.setText(Html.fromHtml(xz));
        tvgt.setText(Html.fromHtml(gt));
        tvfwz.setText(Html.fromHtml(fwz));
        tvfwh.setText(Html.fromHtml(fwh));
        tvpj.setText(Html.fromHtml(pj));

        // onClick in this class handles the taps on all of these views.
        llOne.setOnClickListener(this);
        llThere.setOnClickListener(this);
        llTwo.setOnClickListener(this);
        iv_video.setOnClickListener(this);
        ll_v.setOnClickListener(this);
        findViewById(R.id.llAgreeCheck).setOnClickListener(this);

        findViewById(R.id.tvDisclaimer).setOnClickListener(this);

        // Without the data extra, setData is skipped: the numbers stay hidden, and isChecked keeps
        // whatever value the static field already holds.
        if (getIntent().getSerializableExtra("data") != null)
        {
            data = (DriverHomeFindAllDetailsModel.DataBean) getIntent().getSerializableExtra("data");

            type = getIntent().getStringExtra("type");
            shopId = getIntent().getStringExtra("shopid");
            setData();
        }
        // The clip set-up runs whether or not merchant data arrived.
        initVideo();


    }

    @Override
    public void onClick(View v)
    {
        // The base class sees the click first, then the switch handles this page's own views.
        super.onClick(v);
        switch (v.getId())
        {
            // Each of the three number rows is gated on the disclaimer flag; without it only a
            // toast is shown and nothing is dialed.
            case R.id.ll_one:
                if (!isChecked)
                {
                    ToastUtils.showToastShort(CallPhoneActivity.this, "请先勾选免责声明");
                    return;
                }
                // Only the first row stops the clip before dialing; pause releases the player, so
                // a later play builds a new one.
                pause();
                call(mobile);
                break;
            case R.id.ll_two:
                if (!isChecked)
                {
                    ToastUtils.showToastShort(CallPhoneActivity.this, "请先勾选免责声明");
                    return;
                }
                call(mobile2);

                break;
            case R.id.ll_there:
                if (!isChecked)
                {
                    ToastUtils.showToastShort(CallPhoneActivity.this, "请先勾选免责声明");
                    return;
                }
                call(mobile3);

                break;
            //播放视频
            case R.id.ll_video:
            // The video area and the video icon share this toggle, driven by isplay: a playing
            // clip is stopped, a stopped clip is restarted from a fresh player.
            case R.id.iv_video:

                // Cleared first so that stopping the clip also lets back presses through again;
                // playVideo sets it back to true when playback restarts.
                isPlaying = false;

                if (isplay)
                {
                    pause();
                    isplay = false;
                    tv_video_hint.setText("点击播放");
                    iv_video.setImageResource(R.mipmap.top_shop_video_play);
                    isPlaying = false;
                } else
                {
                    play();
                    isplay = true;
                    tv_video_hint.setText("点击停止");
                    iv_video.setImageResource(R.mipmap.top_shop_video_pause);

                }


                break;
            // Toggles the disclaimer: the checkbox image, the row backgrounds and the number
            // colors switch together, and the new state is stored under "isChecked" so later
            // visits restore it.
            case R.id.llAgreeCheck:
                if (isChecked)
                {
                    isChecked = false;
                    cb.setBackgroundResource(R.mipmap.top_shop_check_un);
                    llOne.setBackgroundResource(R.drawable.top_shop_call_phone_un);
                    llTwo.setBackgroundResource(R.drawable.top_shop_call_phone_un);
                    llThere.setBackgroundResource(R.drawable.top_shop_call_phone_un);
                    tv_phone_num_one.setTextColor(getResources().getColor(R.color.public_text_secondary));
                    tv_phone_num_two.setTextColor(getResources().getColor(R.color.public_text_secondary));
                    tv_phone_num_there.setTextColor(getResources().getColor(R.color.public_text_secondary));
                    SharedPreferencesUtils.getInstances(CallPhoneActivity.this).putBoolean("isChecked", false);
                } else
                {
                    // Rows are made clickable again here; unchecking leaves them clickable, and
                    // the isChecked test in onClick is what blocks dialing.
                    cb.setBackgroundResource(R.mipmap.top_shop_check);
                    llOne.setClickable(true);
                    llTwo.setClickable(true);
                    llThere.setClickable(true);
                    llOne.setBackgroundResource(R.drawable.top_shop_call_phone);
                    llTwo.setBackgroundResource(R.drawable.top_shop_call_phone);
                    llThere.setBackgroundResource(R.drawable.top_shop_call_phone);

                    tv_phone_num_one.setTextColor(getResources().getColor(R.color.white));
                    tv_phone_num_two.setTextColor(getResources().getColor(R.color.white));
                    tv_phone_num_there.setTextColor(getResources().getColor(R.color.white));
                    isChecked = true;
                    SharedPreferencesUtils.getInstances(CallPhoneActivity.this).putBoolean("isChecked", true);

                }

                break;
            // Opens the disclaimer text in WebAgreementActivity, passing the page address as the
            // "url" extra.
            case R.id.tvDisclaimer:
                startActivity(new Intent(this, WebAgreementActivity.class)
                        .putExtra("url", "https://www.app.example/agreement/Disclaimer.html"));
                break;
        }
    }

    /**
     * Dials phone once the CALL_PHONE permission is granted. requestEach reports the result
     * through the lambda, so every later step runs inside the subscription: empty number, then
     * dial and report, then the denial dialog.
     */
    private void call(String phone)
    {
        // The permission hint layout is shown only until the "CALL_PHONE" preference holds 1,
        // which a dialed call or a trip to settings from the dialog stores.
        if (ComSharedPreferencesUtils.getInstances(this).getInt("CALL_PHONE", 0) == 0)
        {
            ll_qx.setVisibility(View.VISIBLE);
        }
        // The RxPermissions helper is built lazily on the first call and reused after that.
        if (rxPermissions == null)
        {
            rxPermissions = new RxPermissions(mActivity);
        }
        rxPermissions
                .requestEach(Manifest.permission.CALL_PHONE)
                .subscribe((Consumer<Permission>) result -> {
                    if (result.granted)
                    {
                        if (TextUtils.isEmpty(phone))
                        {
                            ToastUtils.showToastLong(mActivity, "电话号码为空");
                        } else
                        {
                            // isCall is raised before the dialer starts, so onRestart treats the
                            // next return to this page as the end of a call.
                            isCall = true;
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                            try
                            {
                                // ACTION_CALL needs the permission granted at runtime; this check
                                // returns before any reporting or dialing if it is missing.
                                if (ContextCompat.checkSelfPermission(mActivity,
                                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                                {
                                    return;
                                }
                                // The call record is sent before the dialer opens, and the user id
                                // is turned into a string by concatenation.
                                tellPhone(type, data.getUserId() + "", phone);

                                startActivity(intent);

                                // Analytics result 1 marks a call that was started.
                                umone(1, "");
                            } catch (Exception e)
                            {
                                e.printStackTrace();
                            }

                            //记录 下次就不弹这个窗
                            ComSharedPreferencesUtils.getInstances(this).putInt("CALL_PHONE", 1);
                        }
                    } else
                    {
                        // Analytics result 0 with a reason marks a denied permission; the dialog
                        // then offers to open this app's settings page.
                        umone(0, "获取权限失败");
                        DialogHintUtils.showAlert(mActivity, "提示", "请在设置-应用-示例应用-权限中开启电话权限，以正常使用拨打电话功能。",
                                "去设置", "取消", new ConfirmDialogListener()
                                {
                                    @Override
                                    public void Yes()
                                    {
                                        // Opens the system details page for this package so the
                                        // user can grant the permission by hand;
                                        // FLAG_ACTIVITY_NEW_TASK starts it as its own task.
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setData(Uri.parse("package:" + mActivity.getPackageName()));
                                        mActivity.startActivity(intent);

                                        //权限授予后不弹窗同意
                                        ComSharedPreferencesUtils.getInstances(getApplicationContext()).putInt("CALL_PHONE", 1);
                                    }

                                    @Override
                                    public void No()
                                    {

                                    }
                                });
                    }
                });
    }

    //反馈创建
    private void feedbackCreate()
    {
        // type must hold a decimal integer, or Integer.valueOf throws; for example "2" becomes
        // companyType 3.
        shoptype = Integer.valueOf(type);
        shoptype++;
        OkHttpResUtils.post().url(IP.FEEDBACK_CREAT)
                .addParams_2("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams_2("companyId", data.get_id())
                .addParams_2("companyType", shoptype + "")
                .build()
                .execute(new ResultResCallBack<FeedbackModel>()
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(FeedbackModel response, int id)
                    {
                        // Only code 0 moves on to NewAppraiseActivity. A null response or any
                        // other code leaves this page open without a message, and network errors
                        // are only printed.
                        if (response != null)
                        {

                            if (response.getCode() == 0)
                            {
                                startActivity(new Intent(CallPhoneActivity.this, NewAppraiseActivity.class)
                                        .putExtra("feedbackId", response.getData().getFeedbackId()).putExtra("source_page", "拨打完成电话后")
                                        .putExtra("distance", distance).putExtra("merchant_rank", merchant_rank)
                                        .putExtra("companyType", shoptype + "").putExtra("dialog", true));
                                // This page is closed after the rating page opens, so back from
                                // the rating page does not return here.
                                finish();
                            }

                        }

                    }
                });

    }

    /**
     * 拨打电话完成后
     */
    private void onCallFinished()
    {
        feedbackCreate();
        umTwo();

    }


    public TextView tv_time_hint;
    public String distance = "";
    public int merchant_rank = 0;

    /**
     * True while the clip plays. onBackPressed ignores back while it is set; the completion
     * listener, the stop tap and onPause clear it.
     */
    public boolean isPlaying = false;
    /**
     * Countdown thread started by playVideo; it is interrupted when replaced and in onDestroy.
     */
    public Thread thread;
    public MediaPlayer mediaPlayer;
    /**
     * Toggle state of the video control: true after a tap started playback, false after a tap
     * stopped it.
     */
    public boolean isplay = false;
    public boolean isP = false;
    /**
     * Seconds shown in the "重要提醒" label. Each tick lowers it by one down to a floor of 1: from 32,
     * the first tick shows 31 and the 31st shows 1, which then stays. playVideo does not reset it.
     */
    public int timeend = 32;

    /**
     * The handler is created while the activity is built on the main thread, so messages from the
     * countdown thread are handled there and may touch the views.
     */
    public Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            if (msg.what == 0)
            {
                int currentPosition = 0;
                int totalDuration = 0;
                if (mediaPlayer != null)
                {
                    currentPosition = mediaPlayer.getCurrentPosition();
                    totalDuration = mediaPlayer.getDuration();
                }

                // The decrement stops at 1, so the label never shows 0 or a negative value.
                if (timeend > 1)
                {
                    timeend--;
                }
                tv_time_hint.setText("重要提醒（" + timeend + "S)");
            }
        }
    };

    /**
     * Builds the player each time, but plays it only while the "isPlaying" preference is false.
     * The completion listener and onPause store true, so on later visits the hint stays hidden and
     * nothing autoplays.
     */
    private void initVideo()
    {
        meidio();
        if (!ComSharedPreferencesUtils.getInstances(this).getBoolean("isPlaying"))
        {
            ll_video_hint.setVisibility(View.VISIBLE);
            playVideo();
        } else
        {
            ll_video_hint.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the player from the raw clip resource and attaches the completion listener. play
     * calls it again because pause leaves mediaPlayer null.
     */
    private void meidio()
    {
        mediaPlayer = MediaPlayer.create(this, R.raw.top_shop_dialog_video);
        try
        {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepareAsync();

        } catch (Exception e)
        {
            e.printStackTrace();
        }
        // When the clip ends, the hint is hidden, back is allowed again, and the clip is stored as
        // heard for initVideo.
        mediaPlayer.setOnCompletionListener(mp -> {
            if (ll_video_hint != null && mediaPlayer != null)
            {
                ll_video_hint.setVisibility(View.GONE);
            }
            isPlaying = false;
            isP = false;
            ComSharedPreferencesUtils.getInstances(CallPhoneActivity.this).putBoolean("isPlaying", true);
        });

    }

    private void pause()
    {
        // Stops and releases the player only while it is playing, then drops the reference. A
        // stopped or finished player is left alone, and isP records that a stop happened here.
        if (mediaPlayer != null && mediaPlayer.isPlaying())
        {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            isP = true;
        }
    }

    public void play()
    {
        // A new player is needed because pause() releases the old one; one still held, such as
        // the auto-played one, is released first so that only the new one plays.
        if (mediaPlayer != null)
        {
            mediaPlayer.release();
        }
        meidio();
        playVideo();

    }

    /**
     * Starts the current mediaPlayer, so a non-null player is required; onCreate and play create
     * one just before. It also shows the animated play icon and starts the one-second countdown.
     */
    private void playVideo()
    {
        // Removes any click listener from the hint layout while the clip plays.
        ll_video_hint.setOnClickListener(null);
        isPlaying = true;
        mediaPlayer.start();
        Glide.with(this)
                .asGif()
                .load(R.mipmap.top_shop_video_play_h)
                .into(iv_video_play);


        // Each second, message 0 is posted to mHandler, so the countdown text changes on the main
        // thread. A countdown already running is stopped first, so only one ticks.
        if (thread != null)
        {
            thread.interrupt();
        }
        thread = new Thread()
        {
            @Override
            public void run()
            {
                while (true)
                {
                    try
                    {
                        Thread.sleep(1000);
                    } catch (InterruptedException e)
                    {
                        // An interrupt ends the loop, which is how a replaced countdown or
                        // onDestroy stops it.
                        return;
                    }
                    mHandler.sendEmptyMessage(0);
                }
            }
        };
        thread.start();
    }

    /**
     * 设置商家信息
     */
    private void setData()
    {
        // The numbers are cleared first, so a number the record lacks stays empty instead of
        // keeping an older value.
        mobile = "";
        mobile2 = "";
        mobile3 = "";
        mobilemi = "";
        mobilemi2 = "";
        mobilemi3 = "";
        shopName.setText(data.getCompanyName());
        if (data == null)
        {
            return;
        }

        // Each number is decrypted with DESTwoUtils, and its row is shown only when the encrypted
        // field is non-empty. The same three steps repeat for mobile2 and mobile3.
        if (!TextUtils.isEmpty(data.getMobile()))
        {
            mobile = DESTwoUtils.decrypt(data.getMobile());
            // An 11-character number keeps its first three and last four characters with four
            // stars between them: 12345678901 shows as 123****8901. Any other length is shown
            // unmasked.
            if (mobile.length() == 11)
            {
                //隐藏手机简单运营
                mobilemi = mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());

            } else
            {
                mobilemi = mobile;

            }
            // The row shows the contact name followed by the masked number; the unmasked number is
            // kept in mobile for dialing.
            llOne.setVisibility(View.VISIBLE);
            tv_phone_num_one.setText(data.getContacts() + mobilemi);
        }
        if (!TextUtils.isEmpty(data.getMobile2()))
        {
            mobile2 = DESTwoUtils.decrypt(data.getMobile2());
            if (mobile2.length() == 11)
            {
                //隐藏手机简单运营
                mobilemi2 = mobile2.substring(0, 3) + "****" + mobile2.substring(7, mobile2.length());
            } else
            {
                mobilemi2 = mobile2;
            }
            llTwo.setVisibility(View.VISIBLE);
            tv_phone_num_two.setText(data.getContacts() + mobilemi2);

        }
        if (!TextUtils.isEmpty(data.getMobile3()))
        {

            mobile3 = DESTwoUtils.decrypt(data.getMobile3());
            if (mobile3.length() == 11)
            {
                //隐藏手机简单运营
                mobilemi3 = mobile3.substring(0, 3) + "****" + mobile3.substring(7, mobile3.length());

            } else
            {
                mobilemi3 = mobile3;
            }
            tv_phone_num_there.setText(data.getContacts() + mobilemi3);
            llThere.setVisibility(View.VISIBLE);

        }
        // The stored checkbox state drives both the static flag and the styling below, so a
        // disclaimer ticked once stays ticked on later visits.
        isChecked = SharedPreferencesUtils.getInstances(this).getBoolean("isChecked");

        if (isChecked)
        {
            cb.setBackgroundResource(R.mipmap.top_shop_check);
            llOne.setClickable(true);
            llTwo.setClickable(true);
            llThere.setClickable(true);
            llOne.setBackgroundResource(R.drawable.top_shop_call_phone);
            llTwo.setBackgroundResource(R.drawable.top_shop_call_phone);
            llThere.setBackgroundResource(R.drawable.top_shop_call_phone);
            tv_phone_num_one.setTextColor(getResources().getColor(R.color.white));
            tv_phone_num_two.setTextColor(getResources().getColor(R.color.white));
            tv_phone_num_there.setTextColor(getResources().getColor(R.color.white));
        } else
        {
            cb.setBackgroundResource(R.mipmap.top_shop_check_un);

            llOne.setBackgroundResource(R.drawable.top_shop_call_phone_un);
            llTwo.setBackgroundResource(R.drawable.top_shop_call_phone_un);
            llThere.setBackgroundResource(R.drawable.top_shop_call_phone_un);

            tv_phone_num_one.setTextColor(getResources().getColor(R.color.public_text_secondary));
            tv_phone_num_two.setTextColor(getResources().getColor(R.color.public_text_secondary));
            tv_phone_num_there.setTextColor(getResources().getColor(R.color.public_text_secondary));
        }

    }

    /**
     * 友盟
     */
    private void umTwo()
    {
        String shopType = "普通商家";
        if (data.isPreferred())
        {
            shopType = "优选";

        }
        if (data.isTopVip())
        {
            shopType = "置顶";
        }

        // This test runs last so that it overrides the single-flag labels set just above.
        if (data.isPreferred() && data.isTopVip())
        {
            shopType = "置顶优选";
        }


        // Sends the merchant's ratings, rank, distance and label, with the source text matching
        // the one passed to the rating page.
        UmengTrackUtils.ContactToEvaluateView(this, data.getUserId(), data.getUserType(), shopType,
                merchant_rank, distance, data.getAddress(), data.getStarLevel(),
                data.getTechnicalRating() + "", data.getServiceRating() + "",
                data.getCostRating() + "", data.getIsActivation(), "拨打完成电话后");
    }

    /**
     * 埋点
     *
     * @param i 1拨打成功 0获取权限失败
     */
    private void umone(int i, String remarks)
    {
        // Records the contact result with "电话" as the contact channel.
        UmengTrackUtils.MerchantContactResult(this, "电话", i, remarks);
    }


    /**
     * 上报拨打电话记录
     *
     * @param type 拨打类型
     * @param companyUserNum 被拨打的商家用户id
     * @param companyPhone 被拨打的商家电话号码
     */
    public void tellPhone(String type, String companyUserNum, String companyPhone)
    {
        // The report is skipped without notice when offline or when any argument is empty; nothing
        // is retried.
        if (!NetUtils.isConnected(mActivity)) return;
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(companyUserNum) || TextUtils.isEmpty(companyPhone)) return;
        // The request carries the stored key and user id, the merchant's user id and number, and
        // the stored province and city. An empty province or city is sent as "".
        OkHttpResUtils.post().url(IP.TELL_PHONE_RECORD)
                .addParams_2("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams_2("type", type)
                .addParams_2("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams_2("toUserId", companyUserNum)
                .addParams_2("toMobile", companyPhone)
                .addParams_2("platformType", "android")
                .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity)
                        .getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity)
                        .getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .build()
                .execute(new ResultResCallBack<MsgModel>()
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        e.printStackTrace();
                    }

                    // The reply is not used; the request only records the call on the server.
                    @Override
                    public void onResponse(MsgModel response, int id)
                    {

                    }
                });
    }

    /**
     * Back is ignored while isPlaying is set; otherwise the page finishes.
     */
    @Override
    public void onBackPressed()
    {
        // 视频播放中不允许返回
        if (isPlaying)
        {

        } else
        {

            finish();
        }


    }

    @Override
    public void onDestroy()
    {
        // A playing player is stopped and released here; the countdown thread is interrupted so it
        // stops posting to the handler once the page is gone.
        if (mediaPlayer != null && mediaPlayer.isPlaying())
        {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (thread != null)
        {
            thread.interrupt();
        }
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Leaving the page, including for the dialer, stops the clip and lets back through again.
        pause();
        isPlaying = false;
        // The clip is stored as heard here too, so the next initVideo skips autoplay.
        ComSharedPreferencesUtils.getInstances(this).putBoolean("isPlaying", true);

        if (!ComSharedPreferencesUtils.getInstances(this).getBoolean("isPlaying"))
        {
            ll_video_hint.setVisibility(View.VISIBLE);
            playVideo();
        } else
        {
            ll_video_hint.setVisibility(View.GONE);
        }

        // The control is reset to its "点击播放" state, since the clip is no longer playing.
        tv_video_hint.setText("点击播放");
        iv_video.setImageResource(R.mipmap.top_shop_video_play);
    }

    @Override
    public void onRestart()
    {
        super.onRestart();
        // isCall is cleared before onCallFinished, so only one feedback request is sent for each
        // call.
        if (isCall)
        {
            isCall = false;
            onCallFinished();
        }
    }

}
