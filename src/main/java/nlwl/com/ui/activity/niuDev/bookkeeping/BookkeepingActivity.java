/*
 * Runs the monthly bookkeeping screen. getBookList posts the key with the year and month fields,
 * and its callback either shows the empty layout with zeroed totals, or stores the response in
 * bookKeepData and lets setlistdata fill the adapter and both copies of each total. loadCategories
 * caches the category tree in categoryData, which onEditItem searches by name to reopen an expense
 * record in BookkeepCategoryDialog before submitBookkeeping saves it and reloads. The year and
 * month picked in the time picker feed the list request, the export request, the export file name
 * and the share title. Export runs from exportBookkeeping through startFileDownload to
 * showExportShareDialog, whose ExportListener, ShareChoiceListener and share callbacks end in
 * saveShareRecord; EventBus delivery to chatEvent lasts from intitView to onDestroy.
 */
package nlwl.com.ui.activity.niuDev.bookkeeping;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ActivityGuard;
import app.dialog3.MessageDialog;
import app.dialog4.BookkeepCategoryDialog;
import app.log.Logger;
import app.qrcode.QrCodeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.request.RequestOptions;
import image.BitmapSaver;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.bumptech.glide.RequestBuilder;
import io.reactivex.functions.Consumer;
import time.DateFormatUtils;
import tc.BookkeepingListener;
import listener.AlertEditCallback;
import ui.callbacks.BookkeepingExportListener;
import ui.callbacks.ShareResultListener;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.core.Builder;
import za.BookkeepActionListener;

import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.R;

import java.io.File;
import java.net.SocketTimeoutException;
import java.sql.Date;
import java.util.Calendar;

import nlwl.com.ui.activity.IdeaRecordActivity;
import nlwl.com.ui.activity.niuDev.adapter.BookKeepItemAdapter;
import nlwl.com.ui.model.AddSReponse;
import nlwl.com.ui.model.BookKeepingExport;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.IdeaModel;
import nlwl.com.ui.model.SaveShareResponse;
import nlwl.com.ui.shoppingmall.model.reponse.AddBookKeepResponse;
import nlwl.com.ui.shoppingmall.model.reponse.BaseResponse;
import nlwl.com.ui.shoppingmall.model.reponse.BookkeepCategoryponse;
import nlwl.com.ui.shoppingmall.model.reponse.NewBookKeepListResponse;
import nlwl.com.ui.shoppingmall.niudev.base.NiuBaseActivity;
import nlwl.com.ui.utils.ComSharedPreferencesUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.FileDownLoader;
import nlwl.com.ui.utils.FileUtil;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.ShareUtilsNew;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;
import nlwl.com.ui.utils.shareNew.NewShareUtilsDialog;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Monthly bookkeeping screen. It shows the totals and records for the selected year and month,
 * lets the user edit or delete records, and starts the invite, export and share flows. It also
 * receives EventModel events through EventBus.
 */
public class BookkeepingActivity extends NiuBaseActivity implements BookkeepActionListener {
    /**
     * Created in initData with this activity passed for both constructor arguments; because the
     * activity implements BookkeepActionListener, row edits and deletions come back to onEditItem
     * and onDeleteItem.
     */
    public BookKeepItemAdapter adapter;
    /**
     * Last list response that had at least one record. An empty month does not replace it, so it
     * can still hold an older month while the views show zeros; setlistdata reads only this field.
     */
    public NewBookKeepListResponse bookKeepData;
    /**
     * Stays null until a category request returns code 0 with a non-empty list; while null,
     * onEditItem finds no parent category and opens no dialog for expense records.
     */
    public BookkeepCategoryponse categoryData;

    public TextView yearMonthTitle;
    public TextView incomeText;
    public TextView expenseText;
    public TextView balanceText;
    public TextView tripCountText;

    public LinearLayout emptyLayout;
    public TimePickerView timePicker;
    public RecyclerView recyclerView;
    public RelativeLayout guideAnchor;
    public ConstraintLayout topLayout;

    public ImageView avatarImage;
    public ImageView qrCodeImage;
    public TextView nicknameText;

    public TextView yearMonthSubtitle;
    public TextView tripCountSummary;
    public TextView incomeSummary;
    public TextView expenseSummary;
    public TextView balanceSummary;

    /**
     * Formatted as yyyy and MM, so a March selection gives month "03"; set from the clock in
     * initData and from the picker, then sent with the list and export requests and used in the
     * export file name.
     */
    public String year = "";
    public String month = "";

    /**
     * True only until showFirstUseGuide first runs; it is passed to alwaysShow there and cleared
     * right after.
     */
    public boolean guideNotShown = true;
    /**
     * Lets showOnTheCardTimeDialog build the picker once and reuse timePicker on later clicks.
     */
    public boolean timePickerCreated;
    /**
     * Read in onResume to decide whether to show the export-format dialog; cleared when the invite
     * dialog's export button is confirmed.
     */
    public boolean needsExportShare;

    /**
     * Counts granted permission results within one export request; the share starts only when it
     * reaches 3.
     */
    public int clickCount;

    // 以下用于弹窗编辑交互所用
    public String selectedDate;
    /**
     * Parent category matched by name in categoryData for the record being edited; null when no
     * name matches.
     */
    public BookkeepCategoryponse.DataDTO selectedParentCategory;
    /**
     * Entry taken from the cached categoryData, so the amount and id that onEditItem writes onto
     * it change that cached object until categories are reloaded.
     */
    public BookkeepCategoryponse.DataDTO.SubcategoriesDTO selectedSubcategory;
    /**
     * Set from the dialog's onSubmit and sent as the id parameter by submitBookkeeping.
     */
    public String bookId; // 修改记账所需


    /**
     * Runs on the main thread for each posted EventModel. The two checks are independent, so one
     * event can both reload and show the guide: str "add" reloads the month and the categories,
     * and code "2" shows the second guide.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chatEvent(EventModel eventModel){
        if (eventModel.getStr().equals("add")){
            getBookList();
            // 新增时重新调用分类接口
            loadCategories();
        }
        if (eventModel.getCode().equals("2")){
            setNewGuideTwo();
        }


    }

    @Override
    public int getLayoutId() {
       return R.layout.activity_bookkeeping;
    }

    /**
     * Resolves a color resource against getThis(); initOnTheCardTime uses it for the picker
     * colors.
     */
    @ColorInt
    public int getCompatColor(@ColorRes int id) {
        return ContextCompat.getColor(getThis(), id);
    }

    @Override
    public void initData() {

        // These views are written by the getBookList callback, so they must be bound before the
        // request near the end of this method.
        topLayout = findViewById(R.id.top_layout);
        yearMonthTitle = findViewById(R.id.tv_date);
        incomeText = findViewById(R.id.income_text);
        TextView incomeTotalText = findViewById(R.id.income_total_text);
        expenseText = findViewById(R.id.expense_text);
        balanceText = findViewById(R.id.balance_text);
        tripCountText = findViewById(R.id.trip_count_text);
        guideAnchor = findViewById(R.id.ll_guide);

        recyclerView = findViewById(R.id.recyclerview);
        emptyLayout = findViewById(R.id.empty_layout_556);
        avatarImage = findViewById(R.id.avatar_image);
        qrCodeImage = findViewById(R.id.iv_ewm);
        nicknameText = findViewById(R.id.tv_name);
        yearMonthSubtitle = findViewById(R.id.year_month_subtitle);
        tripCountSummary = findViewById(R.id.trip_count_summary);
        incomeSummary = findViewById(R.id.income_summary);
        expenseSummary = findViewById(R.id.expense_summary);
        balanceSummary = findViewById(R.id.balance_summary);

        // Starts on the current month: year and month come from the system clock before the first
        // list request reads them.
        Date today = new Date(System.currentTimeMillis());
        year = DateFormatUtils.format(today, "yyyy");
        month = DateFormatUtils.format(today, "MM");

        yearMonthTitle.setText(year + "年 " + month + "月");
        yearMonthSubtitle.setText(year + "年 " + month + "月");
        adapter = new BookKeepItemAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The list and category requests run side by side and finish asynchronously; neither waits
        // for the other.
        getBookList();
        loadCategories();
        // The first-use guide shows only while the stored flag is 0; writing 1 right after showing
        // it keeps later launches from repeating it.
        if (ComSharedPreferencesUtils.getInstances(this).getInt("isFastjzbShowNew", 0) == 0) {
            showFirstUseGuide();
            ComSharedPreferencesUtils.getInstances(this).putInt("isFastjzbShowNew", 1);
        }

        // Login data saved in preferences: the key decides which QR image is shown below, and the
        // nickname and avatar path fill the header.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        String nickname = SharedPreferencesUtils.getInstances(mActivity).getString("nickname");
        String headImg = SharedPreferencesUtils.getInstances(mActivity).getString("headImg");

        nicknameText.setText(nickname);

        // The avatar URL is the image host plus the stored path; circleCropTransform rounds it,
        // and moren2 is shown while loading and on failure.
        RequestBuilder<Drawable> request = Glide
                .with(mActivity)
                .load(IP.IP_IMAGE + headImg);

        new RequestOptions();
        request.apply(RequestOptions
                .circleCropTransform()
                .placeholder(R.drawable.moren2)
                .error(R.drawable.moren2)).into(avatarImage);

        // Without a login key a fixed image is shown; with one, a 280 by 280 QR code is generated
        // for the share URL carrying the stored phone, with a bitmap decoded from bookkeeping_00e7
        // as the fourth argument.
        if (TextUtils.isEmpty(key)) {
            qrCodeImage.setImageResource(R.drawable.ewm);
        } else {
            String qrCodeUrl = IP.ip_server + "friends/share?mobile="
                    + SharedPreferencesUtils.getInstances(mActivity).getString("phone");

            Bitmap bitmap = QrCodeUtils.createQrCode(
                    qrCodeUrl,
                    280,
                    280,
                    BitmapFactory.decodeResource(getResources(), R.mipmap.bookkeeping_00e7)
            );
            qrCodeImage.setImageBitmap(bitmap);
        }
    }

    /**
     * Builds the year-month picker once, then shows it through showOnTheCardTimeDialog. Calendar
     * months count from zero, so both range bounds fall on the first of November (index 10 at the
     * start, 11 - 1 at the end), and the initial selection is the current time.
     */
    public final void initOnTheCardTime() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 10, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        endDate.set(2030, 11 - 1, 1);
        //时间选择器
        TimePickerView.Builder pvTime = new TimePickerView.Builder(this, (date, view) -> {
            Logger.logError(TAG + "#initOnTheCardTime：" + DateFormatUtils.format(date, "yyyy-MM-dd"));
            // Labels use yyyy年MM月 here, without the space that initData puts after 年.
            yearMonthTitle.setText(DateFormatUtils.format(date, "yyyy年MM月"));
            yearMonthSubtitle.setText(DateFormatUtils.format(date, "yyyy年MM月"));
            // 选择时间后请求结果
            year = DateFormatUtils.format(date, "yyyy");
            month = DateFormatUtils.format(date, "MM");
            getBookList();
        });

        pvTime.setType(TimePickerView.Type.YEAR_MONTH);
        pvTime.setLabel("", "", "", "", "", "");
        pvTime.setTitleColor(Color.DKGRAY); //标题文字颜色
        pvTime.setContentSize(20);
        pvTime.setTitleText("选择时间");
        pvTime.setDate(selectedDate);
        pvTime.setRangDate(startDate, endDate);
        pvTime.setLineSpacingMultiplier(2.5f);
        pvTime.setBgColor(getCompatColor(R.color.add_tag_01fa));
        pvTime.setSubmitColor(getCompatColor(R.color.add_update_three_recruit_driver_01f2));
        pvTime.setTitleColor(getCompatColor(R.color.bookkeeping_0188));
        pvTime.setCancelColor(getCompatColor(R.color.bookkeeping_0188));
        timePicker = pvTime.build();
        // The flag must be set before the call below, so that showOnTheCardTimeDialog takes its
        // show branch instead of calling back here. First click: flag false, build, flag true,
        // show; later clicks show the same picker.
        timePickerCreated = true;
        showOnTheCardTimeDialog();
    }

    @Override
    public void intitView() {
        // From KitKat on, the status and navigation bars are tinted with activities_video_00fb.
        // From Lollipop on, the translucent flags are cleared again and a transparent status bar
        // is drawn over a layout that extends under it, with the light-status-bar flag set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager mStatusBarHelper = new SystemBarTintManager(this);
            mStatusBarHelper.setStatusBarTintEnabled(true);
            mStatusBarHelper.setNavigationBarTintEnabled(true);
            mStatusBarHelper.setStatusBarTintResource(R.color.activities_video_00fb);
            mStatusBarHelper.setNavigationBarTintResource(R.color.activities_video_00fb);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.clearFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION |
                                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        // Paired with the guarded unregister in onDestroy; chatEvent receives nothing before this
        // call.
        EventBus.getDefault().register(this);
        // 初始化 用户反馈数据
        int fback = SharedPreferencesUtils.getInstances(this).getInt("feedback", 0) + 1;
        if (fback < 3) {
            SharedPreferencesUtils.getInstances(this).put("feedback", fback);
        }
        findViewById(R.id.view_52f).setOnClickListener(this);
        findViewById(R.id.view_534).setOnClickListener(this);
        findViewById(R.id.view_4da).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.view_376).setOnClickListener(this);
        findViewById(R.id.view_501).setOnClickListener(this);
        findViewById(R.id.view_4fc).setOnClickListener(this);
        findViewById(R.id.ll_root).setOnClickListener(this);

    }

    @Override
    public void onBackPressed() {
        // Value 2 means the feedback dialog has not been shown yet; storing 3 before showing it
        // keeps a later back press from showing it again.
        if (SharedPreferencesUtils.getInstances(this).getInt("feedback", 0) == 2) {
            SharedPreferencesUtils.getInstances(this).put("feedback", 3);
            DialogHintUtils.showAlertEdit(this, new AlertEditCallback() {
                @Override
                public void No(String edit) {
                    // Leaving with empty text finishes at once; with text, saveIdea submits it and
                    // its outcome decides whether the screen finishes.
                    if (TextUtils.isEmpty(edit)) {
                        finish();
                    } else {
                        saveIdea(edit);
                    }
                    UmengTrackUtils.RetentionFrameClick(getApplicationContext(), "残忍离开");
                }

                @Override
                public void Yes(String edit) {

                    UmengTrackUtils.RetentionFrameClick(getApplicationContext(), "继续记账");
                }
            });
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_52f:
                UmengTrackUtils.BookkeepingBtnClick(this, "记收入");
                startActivity(new Intent(this, InComeActivity.class));
                break;
            case R.id.view_534:
                UmengTrackUtils.BookkeepingBtnClick(this, "记支出");
                startActivity(new Intent(this, PayOutActivity.class));

                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.view_4da:
                showOnTheCardTimeDialog();
                break;
            // A tap on the root layout starts the mini-program share.
            case R.id.ll_root:
                shareMiniProgram();
                break;
            // Invite dialog: cancel only records a tracking click, while confirm asks for storage
            // and camera permissions before offering the share.
            case R.id.view_4fc:
                UmengTrackUtils.emptyMobClickAgent(mActivity, "BookkeepingExportBtnClick");
                new MessageDialog(mActivity,
                        "邀请卡友体验记账并导出账单", R.mipmap.bookkeeping_017b,
                        R.drawable.shape_ff951a_s1_r7_bg, io.rong.imkit.R.color.app_color_FF951A,
                        "去记账", "导出账单", false, new ShareCallback(BookkeepingActivity.this) {
                    @Override
                    public void onConfirm() {
                        UmengTrackUtils.BookkeepingInvitationBulletBoxBtnClick(mActivity, "导出");
                        needsExportShare = false;
                        // rxPermissions is inherited; it is created on the first confirm and
                        // reused by later ones.
                        if (rxPermissions == null) {
                            rxPermissions = new RxPermissions(BookkeepingActivity.this);
                        }

                        // 分享
                        clickCount = 0;
                        rxPermissions.requestEach(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        ).subscribe((Consumer<Permission>) permission -> {
                            if (permission.granted) {
                                clickCount++;
                                if (clickCount == 3) {
                                    // Saves topLayout as a JPEG and keeps its path; only platform
                                    // 2 passes this path on.
                                    String imagePath = BitmapSaver.INSTANCE.saveViewAsJpeg(topLayout);
                                    int platform;
                                    String ticket = "";
                                    // With the dc preference at 0, platform 3 is used with a
                                    // mini-program path built from the phone, user type and
                                    // today's date without dashes, and the image path is left
                                    // empty; otherwise platform 2 shares the saved image with an
                                    // empty ticket.
                                    if (SharedPreferencesUtils.getInstances(mActivity).getInt("dc", 0) == 0) {
                                        ticket = "pages/share/share?id=&scene=" + SharedPreferencesUtils.getInstances(mActivity).getString("phone") + "@@2201@" + SharedPreferencesUtils.getInstances(mActivity).getString("type") + "@@01@" + TimeUtils.getToDay().replace("-", "") + "@@1";
                                        platform = 3;
                                    } else {
                                        platform = 2;

                                    }

                                    // Inside the lambda, this is the enclosing ShareCallback, so
                                    // ShareResultListener gets the callback and reaches the screen
                                    // through its activity field.
                                    new NewShareUtilsDialog(mActivity,
                                            "2201",
                                            platform == 2,
                                            "我发现了一个专为卡友打造的记账神器，超好用还免费！",
                                            "我发现了一个专为卡友打造的记账神器，超好用还免费！",
                                            platform == 2 ? imagePath : "",
                                            platform, new ShareResultListener(this),
                                            "jzb",
                                            ticket, 1).show();
                                }
                            } else {
                                ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                            }
                        });


                    }

                    @Override
                    public void onCancel() {
                        UmengTrackUtils.BookkeepingInvitationBulletBoxBtnClick(mActivity, "去记账");
                    }
                }).show();
                break;
            case R.id.view_501:
                startActivity(new Intent(mActivity, IdeaRecordActivity.class));
                break;
            default:
                break;
        }

    }



    @Override
    public void onDestroy() {
        // Checks registration before unregistering, matching the register call in intitView.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Whenever needsExportShare is true on resume, the export-format dialog is shown 200 ms
        // later; its two buttons go to BookkeepingExportListener, which gets this activity.
        if (needsExportShare) {
            new Handler().postDelayed(() -> {
                String log = "onResume: " + Thread.currentThread().getName();
                runOnUiThread(() -> new MessageDialog(
                        mActivity,
                        "恭喜您邀请成功\n请选择账单导出形式",
                        R.mipmap.bookkeeping_0179,
                        R.drawable.shape_btn_left_bg,
                        com.just.agentweb.R.color.white,
                        "导出图片",
                        "导出表格",
                        true,
                        new BookkeepingExportListener(this)).show());

            }, 200);
        }
    }

    /**
     * Submits feedback text. Offline or empty input only toasts and returns; the inherited loading
     * dialog is created on first use and shown again on later calls.
     */
    public final void saveIdea(String idea) {
        if (!NetUtils.isConnected(BookkeepingActivity.this)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        if (TextUtils.isEmpty(idea)) {
            ToastUtils.showToastLong(mActivity, "建议不能为空");
            return;
        }
        if (dialog == null) {
            dialog = new DialogLoading(mActivity);
            dialog.show();
        } else {
            dialog.show();
        }

        OkHttpResUtils.post()
                .url(IP.IDEA_ADD)
                .addParams("key", SharedPreferencesUtils.getInstances(this).getString("key"))
                .addParams("idea", idea)
                .build()
                .execute(new ResultResCallBack<IdeaModel>() {
                    // Every request failure toasts, dismisses the loader and finishes the screen;
                    // a SocketTimeoutException gets its own timeout message.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        }
                        dialog.dismiss();
                        mActivity.finish();
                    }

                    @Override
                    public void onResponse(IdeaModel response, int id) {
                        dialog.dismiss();
                        if (response != null) {
                            if (response.getCode() == 0) {
                                ToastUtils.showToastLong(mActivity, "感谢您提供的宝贵建议!");
                                mActivity.finish();
                            } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else {
                                ToastUtils.showToastLong(mActivity, "建议提交失败");
                                mActivity.finish();
                            }
                        }
                    }
                });

    }


    /**
     * 记账本新手引导
     */
    public final void setNewGuideTwo() {
        // Two pages, both highlighting guideAnchor, are shown in order under label guide1, and
        // alwaysShow(true) lets each code "2" event show them again. Each page's tg button resets
        // the label, removes the guide and records which page was skipped.
        Builder guideSequence = NewbieGuide.with(this);
        guideSequence.setLabel("guide1");
        GuidePage guidePage1 = GuidePage.newInstance();
        guidePage1.addHighLight(guideAnchor);//设置需要高亮的控件
        guidePage1.setBackgroundColor(mActivity.getResources().getColor(R.color.book_keep_show_0051));
        guidePage1.setLayoutRes(R.layout.item_bookkeeping, R.id.edit_amount_button);
        guidePage1.setEverywhereCancelable(false);
        guidePage1.setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(View view, final Controller controller) {
                view.findViewById(R.id.tg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        controller.resetLabel("guide1");
                        controller.remove();

                        UmengTrackUtils.BookkeepingSkipClick(BookkeepingActivity.this, "结余说明页");


                    }
                });
            }
        });

        guideSequence.addGuidePage(guidePage1);

        GuidePage guidePage2 = GuidePage.newInstance();
        guidePage2.addHighLight(guideAnchor);//设置需要高亮的控件
        guidePage2.setBackgroundColor(mActivity.getResources().getColor(R.color.book_keep_show_0051));
        guidePage2.setLayoutRes(R.layout.item_bookkeeping_3, R.id.edit_amount_button);
        guidePage2.setEverywhereCancelable(false);
        guidePage2.setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(View view, final Controller controller) {
                view.findViewById(R.id.tg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        controller.resetLabel("guide1");
                        controller.remove();
                        UmengTrackUtils.BookkeepingSkipClick(BookkeepingActivity.this, "明细说明页");
                    }
                });
            }
        });
        guideSequence.addGuidePage(guidePage2);
        guideSequence.alwaysShow(true);
        guideSequence.show();
    }

    /**
     * Needs bookKeepData with non-null data; getBookList calls it only after checking that. Each
     * total goes to two views: expense and balance as the bare amount plus 元, income and trip
     * count with their label prefixes.
     */
    public final void setlistdata() {
        adapter.setItems(bookKeepData.getData().getResult());
        expenseText.setText(bookKeepData.getData().getTotalExpense()+"元");
        expenseSummary.setText(bookKeepData.getData().getTotalExpense()+"元");

        incomeText.setText("收入："+bookKeepData.getData().getTotalIncome() + "元");
        incomeSummary.setText("收入："+bookKeepData.getData().getTotalIncome() + "元");

        balanceText.setText(bookKeepData.getData().getTotalBalance()+"元");
        balanceSummary.setText(bookKeepData.getData().getTotalBalance()+"元");

        tripCountText.setText("本月出车次数："+bookKeepData.getData().getNumberOfTrips());
        tripCountSummary.setText("本月出车次数："+bookKeepData.getData().getNumberOfTrips());
    }

    /**
     * Shows the picker if it exists; otherwise initOnTheCardTime builds it and calls back here to
     * show it.
     */
    public final void showOnTheCardTimeDialog() {
        ActivityGuard.check(mActivity);
        if (timePickerCreated) {
            timePicker.show();
        } else {
            initOnTheCardTime();
        }
    }

    /**
     * Posts the key, month and year, and treats non-empty response data as the file URL. The
     * suffix from its last dot becomes the extension: a URL ending in bill.xls gives .xls, so the
     * file is 卡兄卡弟 + year + 年 + month + 月出车明细.xls in the lanaer cache folder.
     */
    public final void exportBookkeeping() {
        OkHttpResUtils.post().url(IP.bookkeepingExport).
                addParams("key", SharedPreferencesUtils.
                        getInstances(mActivity).
                        getString("key")).
                addParams("month", month).
                addParams("year", year).build().
                execute(new ResultCallBack<BookKeepingExport>() {
                    @Override
                    public void onResponse(BookKeepingExport response, int id) {
                        String log = "bookKeepingExport: " + response;
                        if (response != null && !TextUtils.isEmpty(response.getData())) {
                            int index = response.getData().lastIndexOf(".");
                            String lanaerPath = FileUtil.getCacheFilePath(mActivity) + File.separator + "lanaer";
                            File file = new File(lanaerPath);
                            // mkdir creates only the last folder, so the cache path itself must
                            // already exist.
                            if (!file.exists()) {
                                file.mkdir();
                            }
                            File destFile = new File(lanaerPath, "卡兄卡弟" + year + "年" + month + "月出车明细" + response.getData().substring(index));
                            startFileDownload(response.getData(), destFile);
                        }
                    }

                    // On failure the inherited handling runs and no download starts.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        String log = "bookKeepingExport: " + e.getMessage();
                    }
                });
    }

    /**
     * Offers to share the finished export; asImage and filePath travel on ExportListener to the
     * share dialog, and startFileDownload always passes false.
     */
    public final void showExportShareDialog(String filePath, boolean asImage) {
        new MessageDialog(mActivity,
                "账单已导出\n分享给老板或卡友查看账单！",
                R.mipmap.bookkeeping_0176, R.drawable.shape_ff951a_s1_r7_bg, R.color.add_update_three_recruit_driver_0066, "取消", "分享", false,
                new ExportListener(this, asImage, filePath)).show();
    }

    /**
     * A loading dialog covers the whole download. completed and error go through runOnUiThread
     * before touching dialogs, and progress and start are ignored; only completion opens the share
     * dialog, with the downloaded file's path.
     */
    public final void startFileDownload(String url, File destFile) {
        DialogLoading loading = new DialogLoading(mActivity, "文件下载中");
        loading.show();
        FileDownLoader.getInstance().start(mActivity, url, destFile.getAbsolutePath(), new FileDownLoader.IDownloadListener() {
            @Override
            public void completed() {
                BookkeepingActivity.this.runOnUiThread(() -> {
                    loading.dismiss();
                    String sizeLog = "completed: " + destFile.length();
                    String absolutePathLog = "completed:getAbsolutePath " + destFile.getAbsolutePath();
                    String pathLog = "completed: getPath " + destFile.getPath();
                    showExportShareDialog(destFile.getPath(), false);
                });
            }

            @Override
            public void error(Exception e) {
                BookkeepingActivity.this.runOnUiThread(() -> loading.dismiss());
            }

            @Override
            public void progress(int current, int total) {}

            @Override
            public void start() {}
        });
    }

    /**
     * Records a finished share with the server; nothing is done with the response, so a failed
     * record shows nothing to the user.
     */
    public final void saveShareRecord(String module, String sceneId, String shareNo) {
        OkHttpResUtils.post().url(IP.saveShare)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("module", module)
                .addParams("sceneId", sceneId)
                .addParams("shareNo", shareNo)
                .build()
                .execute(new ResultResCallBack<SaveShareResponse>() {
                    @Override
                    public void onResponse(SaveShareResponse response, int id) {
                        String log = "saveShare: " + response;
                    }
                });
    }

    /**
     * Buttons of the invite dialog ("去记账" / "导出账单"); it keeps the screen, which the share
     * result it hands on reaches through activity.
     */
    public abstract static class ShareCallback implements MessageDialog.MessageListener {
        public final BookkeepingActivity activity;

        public ShareCallback(BookkeepingActivity activity) {
            this.activity = activity;
        }
    }

    /** Lets the share result listener record a finished share. */
    public static void saveShareRecordFor(BookkeepingActivity activity, String module, String sceneId, String shareNo) {
        activity.saveShareRecord(module, sceneId, shareNo);
    }

    // Gives the share callbacks in this package access to the base activity's context.
    Activity hostActivity() {
        return mActivity;
    }

    /**
     * 加载记账本一级分类列表
     */
    public void loadCategories() {
        // Without a login key the app exits through DataError; offline it returns silently and
        // categoryData keeps its last value.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        if (!NetUtils.isConnected(mActivity))
            return;
        OkHttpResUtils.post().url(IP.BOOKKEEPINGNEW_CATEGORY)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<BookkeepCategoryponse>() {
                    @Override
                    public void onResponse(BookkeepCategoryponse response, int id) {
                        // Code 0 with no categories returns without clearing categoryData; the
                        // 无权限访问! message exits the app; code 1 with a message shows it as a toast.
                        if (response.getCode() == 0) {
                            if (response.getData() == null || response.getData().isEmpty())
                                return;
                            categoryData = response;
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (response.getCode() == 1 && !TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }
                });
    }

    public final void shareMiniProgram() {
        OkHttpResUtils.post().url(IP.GENERATE_TICKET).
                addParams("key", SharedPreferencesUtils.
                        getInstances(mActivity).
                        getString("key")).addParams("query", SharedPreferencesUtils.
                getInstances(mActivity).
                getString("userId") + "@" + 22).
                build().execute(new ResultResCallBack<AddSReponse>() {
            @Override
            public void onResponse(AddSReponse response, int id) {
                UmengTrackUtils.BookkeepingJoinCommunityBtnClick(mActivity);
                // A missing response, data or ticket ends here with no share and no message.
                if (response != null && response.getData() != null && response.getData().getTicket() != null) {
                    String path = "pages/index/index?ticket=" + response.getData().getTicket() + "&scene=" + SharedPreferencesUtils.getInstances(mActivity).getString("phone") + "@2201@" + SharedPreferencesUtils.getInstances(mActivity).getString("type") + "@@01@" + TimeUtils.getToDay().replace("-", "") + "@@1";
                    ShareUtilsNew.showDetailsShareNew(mActivity, false, Wechat.NAME, "", "", "", path, 3, path, new ShareUtilsNew.ShowResult() {
                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onComplete() {
                            dialog.dismiss();

                        }

                        @Override
                        public void onError() {
                            dialog.dismiss();
                        }
                    }, "OPEN_WXMINIPROGRAM");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    public final void showFirstUseGuide() {
        // Uses the same label and highlight as setNewGuideTwo with other page layouts. alwaysShow
        // gets guideNotShown, which is true on the first call in this activity and false after it.
        Builder guideSequence = NewbieGuide.with(this);
        guideSequence.setLabel("guide1");
        GuidePage guidePage1 = GuidePage.newInstance();
        guidePage1.addHighLight(guideAnchor);//设置需要高亮的控件
        guidePage1.setBackgroundColor(mActivity.getResources().getColor(R.color.book_keep_show_0051));
        guidePage1.setLayoutRes(R.layout.item_bookkeeping_2, R.id.edit_amount_button);
        guidePage1.setEverywhereCancelable(false);
        guidePage1.setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(View view, final Controller controller) {
                view.findViewById(R.id.tg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        controller.resetLabel("guide1");
                        controller.remove();
                        UmengTrackUtils.BookkeepingSkipClick(BookkeepingActivity.this, "记账本首页");
                    }
                });
            }
        });
        guideSequence.addGuidePage(guidePage1);

        GuidePage guidePage2 = GuidePage.newInstance();
        guidePage2.addHighLight(guideAnchor);//设置需要高亮的控件
        guidePage2.setBackgroundColor(mActivity.getResources().getColor(R.color.book_keep_show_0051));
        guidePage2.setLayoutRes(R.layout.item_bookkeeping_4, R.id.edit_amount_button);
        guidePage2.setEverywhereCancelable(false);
        guidePage2.setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(View view, final Controller controller) {
                view.findViewById(R.id.tg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        controller.resetLabel("guide1");
                        controller.remove();
                        UmengTrackUtils.BookkeepingSkipClick(BookkeepingActivity.this, "支出收入选择页");
                    }
                });
                // On the second page, edit_amount_button opens InComeActivity with guide set to 1,
                // then resets the label and removes the guide; tg only skips.
                view.findViewById(R.id.edit_amount_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(BookkeepingActivity.this, InComeActivity.class).putExtra("guide", 1));
                        controller.resetLabel("guide1");
                        controller.remove();

                    }
                });

            }
        });
        guideSequence.addGuidePage(guidePage2);
        guideSequence.alwaysShow(guideNotShown);
        guideSequence.show();
        guideNotShown = false;
    }

    /**
     * Type 1 records open InComeActivity with the record in the update extra. Other records need
     * categoryData: the parent is matched by parent category name, then the subcategory by
     * category name, and with no parent match nothing opens. A matched subcategory gets the
     * record's amount in sortOrder and its id in deleteid; with no match the dialog opens in
     * update mode with null.
     */
    @Override
    public void onEditItem(NewBookKeepListResponse.DataDTO.ResultDTO.CategoryDTO.BookkeepersDTO item) {
        if (item.getType() == 1) {
            startActivity(new Intent(this, InComeActivity.class).putExtra("update", item));
        } else {
            selectedDate = item.getYtd();
            selectedParentCategory = null;
            selectedSubcategory = null;
            if (categoryData != null) {
                String outerClassType = item.getParentCategoryName();
                for (int i = 0; i < categoryData.getData().size(); i++) {
                    if (outerClassType.equals(categoryData.getData().get(i).getName())) {
                        selectedParentCategory = categoryData.getData().get(i);
                        break;
                    }
                }
            }
            if (selectedParentCategory == null)
                return;
            for (int i = 0; i < selectedParentCategory.getSubcategories().size(); i++) {
                if (item.getCategoryName().equals(selectedParentCategory.getSubcategories().get(i).getName())) {
                    selectedSubcategory = selectedParentCategory.getSubcategories().get(i);
                    selectedSubcategory.setSortOrder(Float.valueOf(item.getAmount()));
                    selectedSubcategory.setDeleteid(item.get_id());
                    break;
                }
            }
            // The dialog's onSubmit stores the returned id in bookId before calling
            // submitBookkeeping, which sends it together with selectedDate.
            BookkeepCategoryDialog bookkeepCategoryDialog = new BookkeepCategoryDialog(mActivity, selectedParentCategory,"update", selectedSubcategory, new BookkeepingListener() {
                @Override
                public void onSubmit(String categoryName, String amount, String parentCategoryName, String id) {
                    bookId = id;
                    submitBookkeeping(categoryName, amount, parentCategoryName);
                }
            },selectedDate);
            bookkeepCategoryDialog.showDialog();
        }
    }

    /**
     * Deletes one record by id and reloads the month on code 0; the 无权限访问! message exits the app,
     * code 1 toasts its message, and request failures are only printed.
     */
    @Override
    public void onDeleteItem(NewBookKeepListResponse.DataDTO.ResultDTO.CategoryDTO.BookkeepersDTO bookeepersDTO) {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        OkHttpResUtils.post().url(IP.BOOKKEEPING_DEL).
                addParams("key", key).
                addParams("id", bookeepersDTO.get_id()).build().
                execute(new ResultResCallBack<BaseResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(BaseResponse response, int id) {
                        if (response.getCode() == 0) {
                            ToastUtils.showToastShort(mActivity, "删除成功");
                            getBookList();
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (response.getCode() == 1 && !TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, response.getMsg());
                        }

                    }
                });

    }
    /**
     * Reloads the selected month. With no key the app exits; offline it returns without closing
     * the loading or refresh indicators, which only the callbacks below close.
     */
    public void getBookList() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        if (!NetUtils.isConnected(mActivity))
            return;
        OkHttpResUtils.post().url(IP.BOOKKEEPINGNEW).
                addParams("key", key).
                addParams("year", "" + year).
                addParams("month", "" + month).
                build().execute(new ResultResCallBack<NewBookKeepListResponse>() {
            @Override
            public void onResponse(NewBookKeepListResponse response, int id) {
                closeLoading();
                finishRefresh();
                // Code 0 with no records hides the list, shows emptyLayout and writes the zero
                // texts directly, leaving bookKeepData unchanged.
                if (response.getCode() == 0) {
                    if (response.getData() == null || response.getData().getResult() == null || response.getData().getResult().isEmpty()) {
                        recyclerView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                        expenseText.setText("0.00");
                        expenseSummary.setText("0.00");
                        balanceText.setText("0.00");
                        balanceSummary.setText("0.00");
                        incomeText.setText("收入：0.00元");
                        incomeSummary.setText("收入：0.00元");
                        tripCountText.setText("本月出车次数：0");
                        tripCountSummary.setText("本月出车次数：0");
                        return;
                    }
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);

                    bookKeepData = response;
                    setlistdata();
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (response.getCode() == 1 && !TextUtils.isEmpty(response.getMsg())) {
                    ToastUtils.showToastLong(mActivity, response.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                closeLoading();
                finishRefresh();
            }
        });
    }

    /**
     * Saves an edited expense record as type 2 with deviceType 1, using selectedDate and bookId
     * left by onEditItem and its dialog, plus the dialog's category names and amount.
     */
    public void submitBookkeeping(String categoryName, String amount, String parentCategoryName) {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        if (!NetUtils.isConnected(mActivity))
            return;
        OkHttpResUtils.post().url(IP.BOOKKEEPINGNEW_SAVE).addParams("key", key).addParams("type", "2").addParams("deviceType", "1").addParams("date", selectedDate).addParams("parentCategoryName", parentCategoryName).addParams("categoryName", categoryName).addParams("amount", amount).addParams("id", bookId).build()
                .execute(new ResultResCallBack<AddBookKeepResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }
                    @Override
                    public void onResponse(AddBookKeepResponse response, int id) {
                        // Categories reload as well, so categoryData is replaced by server values
                        // and the amount and id written onto the cached subcategory are dropped.
                        if (response.getCode() == 0) {
                            ToastUtils.showToastShort(BookkeepingActivity.this, "操作成功");
                            getBookList();
                            loadCategories();
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (response.getCode() == 1 && !TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, response.getMsg());
                        }
                    }
                });
    }
}
