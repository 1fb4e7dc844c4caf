/*
 * Shows a monthly bookkeeping ledger: it fetches the records for the chosen year and month from
 * the server, lists them in a RecyclerView, and splits the balance, income and expense totals into
 * whole and fraction text views. The shown month starts at the current date. It then changes
 * through a year-month picker, through pull-refresh (previous month) and through load-more (next
 * month); each of these updates mYear and mMonth and calls getBookList. The adapter reports edit
 * and delete actions back through BookKeepActionListener, and a successful delete reloads the
 * list, as does an EventBus "add" event. A "feedback" counter in shared preferences decides when
 * pressing back asks the user for a suggestion.
 */
package nlwl.com.ui.activity.niuDev.activity.bookkeep;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.log.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.app.hubert.guide.model.GuidePage;

import com.melbelor.LoadingLayout;

import com.bigkoo.pickerview.TimePickerView;

import popup.PopupActivity;

import java.math.BigDecimal;
import java.net.SocketTimeoutException;
import java.util.Calendar;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.IdeaRecordActivity;
import nlwl.com.ui.activity.niuDev.adapter.BookKeepShowItemAdapter;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.IdeaModel;
import nlwl.com.ui.shoppingmall.model.reponse.BaseResponse;
import nlwl.com.ui.shoppingmall.model.reponse.BookKeepListResponse;
import nlwl.com.ui.shoppingmall.niudev.base.NiuBaseActivity;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import time.DateFormatUtils;

import listener.AlertEditCallback;
import listener.ConfirmDialogListener;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import com.app.hubert.guide.NewbieGuide;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.core.Builder;

import listener.BookKeepActionListener;

public class BookKeepShowActivity extends NiuBaseActivity implements BookKeepActionListener {

    public ImageView back;
    public RecyclerView rv1;
    public BookKeepShowItemAdapter itemAdapter;
    public LinearLayout ll_nodata;
    public RelativeLayout ll_guide;
    public TextView tv_jy_one;
    public TextView tv_jy_two;
    public TextView tv_in_one;
    public TextView tv_in_two;
    public TextView tv_out_one;
    public TextView tv_out_two;
    public ImageView iv_nodate;
    public TextView tv_nodate;
    /**
     * Copied from the "guide" intent extra in intitView; the value 1 starts the first newbie
     * guide.
     */
    public int guide = 0;
    public TextView tv_date;
    /**
     * Built lazily on the first picker request; initOnTheCardTime records whether it exists yet.
     */
    public TimePickerView carOnTheCardTimePicker;
    public boolean initOnTheCardTime;
    /**
     * Year and month of the shown ledger, sent as request parameters. Formatting gives a two-digit
     * month such as "05", but onLoadMore and onRefresh write months without padding, such as "6".
     */
    public String mYear = "";
    public String mMonth = "";
    public LoadingLayout loadingLayout;
    /**
     * True until the first onRefresh call, which only closes the loading and refresh indicators
     * and leaves the month unchanged.
     */
    public boolean isfris = true;

    /**
     * Last response that had a non-empty result list; setlistdata reads its totals.
     */
    public BookKeepListResponse mData;
    /**
     * Passed to alwaysShow for both guides and set to false again after each show.
     */
    public boolean guideIsSHow = false;
    /**
     * Id of the first record in the first result group of the latest non-empty load.
     */
    public String deltetId = "";

    @Override
    public void intitView() {

        // On KitKat and later, a tint manager colours the status and navigation bars. On Lollipop
        // and later the translucent flags are cleared again and the window draws its own bar
        // background. The status bar is made transparent with light-bar and layout-fullscreen
        // flags, so the layout extends under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //沉浸式状态栏辅助类
            final SystemBarTintManager statusBarHelper = new SystemBarTintManager(this);
            statusBarHelper.setStatusBarTintEnabled(true);
            statusBarHelper.setNavigationBarTintEnabled(true);
            statusBarHelper.setStatusBarTintResource(R.color.activities_video_00fb);
            statusBarHelper.setNavigationBarTintResource(R.color.activities_video_00fb);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                //取消状态栏透明
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                //添加Flag把状态栏设为可绘制模式
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //设置状态栏颜色，覆盖默认颜色
                window.setStatusBarColor(Color.TRANSPARENT);

            }
        }

        // These ids come from other libraries' R classes; onClick switches on the same ids, so
        // both places must change together.
        findViewById(io.rong.imkit.R.id.btn_commit).setOnClickListener(this);
        findViewById(R.id.view_4da).setOnClickListener(this);
        findViewById(com.luck.picture.lib.R.id.back).setOnClickListener(this);

        findViewById(R.id.iv_add).setOnClickListener(this);

        tv_jy_one = findViewById(R.id.tv_one);
        tv_jy_two = findViewById(R.id.tv_two);

        tv_in_one = findViewById(R.id.tv_a_one);
        tv_in_two = findViewById(R.id.tv_a_two);

        tv_out_one = findViewById(R.id.tv_b_one);
        tv_out_two = findViewById(R.id.tv_b_two);

        ll_nodata = findViewById(R.id.ll_nodata);
        iv_nodate = findViewById(R.id.iv_nodate);
        tv_nodate = findViewById(R.id.tv_nodate);
        ll_guide = findViewById(R.id.ll_guide);
        tv_date = findViewById(R.id.tv_date);

        // Only used as a Date for formatting the current time, giving for example a year of "yyyy"
        // and a two-digit month like "05".
        java.sql.Date date = new java.sql.Date(System.currentTimeMillis());
        mYear = DateFormatUtils.format(date, "yyyy");
        mMonth = DateFormatUtils.format(date, "MM");
        tv_date.setText(mYear + "年 " + mMonth + "月");

        // Registered here for chatEvent and unregistered in onDestroy.
        EventBus.getDefault().register(this);

        rv1 = findViewById(R.id.rv1);
        itemAdapter = new BookKeepShowItemAdapter(this, this);
        rv1.setLayoutManager(new LinearLayoutManager(this));
        rv1.setAdapter(itemAdapter);

        guide = getIntent().getIntExtra("guide", 0);
        // Counts screen openings. The new count is stored only while it is below 3, so the stored
        // value goes 0 → 1 → 2 and then stays at 2. On the visit where it reads 2, onBackPressed
        // sets it to 3 and shows the suggestion prompt; from then on 3 + 1 is never stored, so the
        // prompt does not come back.
        int number = SharedPreferencesUtils.getInstances(BookKeepShowActivity.this).getInt("feedback", 0);
        number = number + 1;
        if (number < 3) {
            SharedPreferencesUtils.getInstances(BookKeepShowActivity.this).put("feedback", number);
        }


        if (guide == 1) {
            setNewGuide();
        }

    }


    //记一笔引导
    private void setNewGuide() {

        // A single-page guide that highlights ll_guide. Because the page is not cancelable
        // everywhere, only its buttons close it. Both buttons call resetLabel on the shared
        // "guide1" label before removing the guide, so that label is not left recorded as shown
        // for setNewGuideTwo, which uses the same label.
        final Builder guideSequence = NewbieGuide.with(this);

        guideSequence.setLabel("guide1");

        GuidePage page1 = GuidePage.newInstance();
        page1.addHighLight(ll_guide);
        page1.setBackgroundColor(mActivity.getResources().getColor(R.color.book_keep_show_0051));
        page1.setLayoutRes(R.layout.ui_intro_one, R.id.tv_jizhang);

        page1.setEverywhereCancelable(false);
        page1.setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(View view, Controller controller) {
                view.findViewById(R.id.know_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        controller.resetLabel("guide1");
                        controller.remove();
                        UmengTrackUtils.BookkeepingSkipClick(getThis(), "记账本首页记一笔");
                    }
                });
                // Besides closing the guide, this opens the entry editor with guide=1 so it can
                // continue the walkthrough.
                view.findViewById(R.id.nowrecord).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        controller.resetLabel("guide1");
                        controller.remove();
                        Intent intent = new Intent(mActivity, InOutBookKeepActivity.class).putExtra("guide", 1);
                        startActivity(intent);
                    }
                });
            }
        });
        guideSequence.addGuidePage(page1);

        guideSequence.alwaysShow(guideIsSHow);
        guideSequence.show();
        guideIsSHow = false;

    }

    //结余说明指引
    private void setNewGuideTwo() {

        // A three-page guide over ll_guide, started by an EventBus event with code "1". The view
        // id given to each setLayoutRes call is the control that closes that page, which moves the
        // guide on to the next page. know_view on any page removes the whole guide and logs which
        // page was skipped.
        final Builder guideSequence = NewbieGuide.with(this);

        guideSequence.setLabel("guide1");

        GuidePage page1 = GuidePage.newInstance();
        page1.addHighLight(ll_guide);
        page1.setBackgroundColor(mActivity.getResources().getColor(R.color.book_keep_show_0051));
        page1.setLayoutRes(R.layout.ui_end_three, R.id.edit_amount_button);

        page1.setEverywhereCancelable(false);
        page1.setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(View view, Controller controller) {
                view.findViewById(R.id.know_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        controller.resetLabel("guide1");
                        controller.remove();
                        UmengTrackUtils.BookkeepingSkipClick(getThis(), "记账本首页结余说明页");
                    }
                });
            }
        });
        guideSequence.addGuidePage(page1);

        GuidePage page2 = GuidePage.newInstance();
        page2.addHighLight(ll_guide);
        page2.setBackgroundColor(mActivity.getResources().getColor(R.color.book_keep_show_0051));
        page2.setLayoutRes(R.layout.ui_end_two, R.id.edit_amount_button);

        page2.setEverywhereCancelable(false);
        page2.setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(View view, Controller controller) {
                view.findViewById(R.id.know_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        controller.resetLabel("guide1");
                        controller.remove();
                        UmengTrackUtils.BookkeepingSkipClick(getThis(), "记账本首页明细说明页");
                    }
                });
                // Page two shows the currently selected year and month, without the space used in
                // tv_date.
                TextView tv= (TextView) view.findViewById(R.id.lay_time);
                tv.setText(mYear+"年"+mMonth+"月");
            }
        });
        guideSequence.addGuidePage(page2);

        GuidePage page3 = GuidePage.newInstance();
        page3.addHighLight(ll_guide);
        page3.setBackgroundColor(mActivity.getResources().getColor(R.color.book_keep_show_0051));
        page3.setLayoutRes(R.layout.ui_end_one, R.id.edit_amount_button);

        page3.setEverywhereCancelable(false);
        page3.setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(View view, Controller controller) {
                view.findViewById(R.id.know_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        controller.resetLabel("guide1");
                        controller.remove();
                        UmengTrackUtils.BookkeepingSkipClick(getThis(),"结束语页");
                    }
                });
            }
        });

        guideSequence.addGuidePage(page3);

        guideSequence.alwaysShow(guideIsSHow);
        guideSequence.show();
        guideIsSHow = false;

    }

    /**
     * Supplies the layout resource id to the base activity.
     */
    @Override
    public int getLayoutId() {
        return nlwl.com.ui.R.layout.activity_book_keep_show;
    }

    /**
     * Also called from chatEvent to reload after an entry is added.
     */
    @Override
    public void initData() {

        getBookList();
    }

    /**
     * Runs on the main thread. The two checks are independent, so one event can both reload the
     * list and start the second guide.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chatEvent(EventModel eventModel) {
        if (eventModel.getStr().equals("add")) {
            initData();
        }
        if(eventModel.getCode().equals("1")){
            setNewGuideTwo();
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Opens the entry editor with no extras, for a new record; onClickUpdate opens the
            // same screen with an existing record.
            case io.rong.imkit.R.id.btn_commit:
                startActivity(new Intent(this, InOutBookKeepActivity.class));
                break;
            case com.luck.picture.lib.R.id.back:
                // Goes through onBackPressed so the toolbar back button also gets the feedback
                // prompt.
                onBackPressed();
                break;
            case R.id.iv_add:
                startActivity(new Intent(mActivity, IdeaRecordActivity.class));
                break;
            case R.id.view_4da:
                showOnTheCardTimeDialog();
                break;
        }
    }

    @Override
    public void onBackPressed() {

        UmengTrackUtils.BookkeepingBackHomeClick(this);
        // The prompt appears only when the stored counter is exactly 2, and writing 3 first stops
        // it from appearing again. In the dialog, the No callback closes the screen if the text is
        // empty and otherwise submits the text through saveIdea, which closes the screen itself
        // once a response arrives. Yes only logs the click and keeps the user here.
        int number = SharedPreferencesUtils.getInstances(BookKeepShowActivity.this).getInt("feedback", 0);
        if (number == 2) {
            SharedPreferencesUtils.getInstances(BookKeepShowActivity.this).put("feedback", 3);
            DialogHintUtils.showAlertEdit(this, new AlertEditCallback() {
                @Override
                public void No(String edit) {
                    if (TextUtils.isEmpty(edit)) {
                        finish();
                    } else {
                        saveIdea(edit);
                    }
                }

                @Override
                public void Yes(String eidt) {
                    UmengTrackUtils.BookkeepingContinueClick(getApplicationContext());
                }
            });
        } else {
            finish();
        }

    }

    /**
     * Builds the year-month picker once. Calendar months count from zero, so the 10 in both range
     * bounds means the eleventh month. Selection starts at the current date. The callback rewrites
     * tv_date and sets mYear and mMonth to their formatted, zero-padded values before reloading.
     * The picker is shown right after it is built, so the first tap both creates and opens it.
     */
    private void initOnTheCardTime() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 10, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        endDate.set(2030, 10, 1);

        TimePickerView.Builder timePickerBuilder = new TimePickerView.Builder(this, (date, v) -> {
            //选中事件回调
            Logger.logError(TAG + "#initOnTheCardTime：" + DateFormatUtils.format(date, "yyyy-MM-dd"));
            tv_date.setText(DateFormatUtils.format(date, "yyyy年MM月"));
            mYear = DateFormatUtils.format(date, "yyyy");
            mMonth = DateFormatUtils.format(date, "MM");

            getBookList();
        });

        timePickerBuilder.setType(TimePickerView.Type.YEAR_MONTH);

        // Empty strings hide the unit labels next to the wheel columns.
        timePickerBuilder.setLabel("", "", "", "", "", "");
        timePickerBuilder.setCancelColor(Color.DKGRAY);
        timePickerBuilder.setContentSize(20);
        timePickerBuilder.setTitleText("选择时间");
        timePickerBuilder.setDate(selectedDate);
        timePickerBuilder.setRangDate(startDate, endDate);
        timePickerBuilder.setLineSpacingMultiplier(2.5F);
        timePickerBuilder.setTitleBgColor(getCompatColor(R.color.white));//标题背景颜色
        timePickerBuilder.setSubmitColor(getCompatColor(R.color.key));//确定按钮文字颜色
        // This second cancel-colour call comes after the one above, so this is the colour the
        // built picker uses.
        timePickerBuilder.setCancelColor(getCompatColor(R.color.colorPrimaryDark));//取消按钮文字颜色
        timePickerBuilder.setTextColorCenter(getCompatColor(R.color.colorPrimaryDark));//滚轮文字颜色

        carOnTheCardTimePicker = timePickerBuilder.build();
        initOnTheCardTime = true;
        showOnTheCardTimeDialog();
    }

    /**
     * The first call goes through initOnTheCardTime, which builds the picker and calls back here;
     * later calls just show the stored picker.
     */
    private void showOnTheCardTimeDialog() {
        PopupActivity.prepare(mActivity);
        if (initOnTheCardTime) {
            carOnTheCardTimePicker.show();
        } else {
            initOnTheCardTime();
        }
    }

    /**
     * Resolves a colour resource to an ARGB int for the picker's colour setters.
     */
    @ColorInt
    public int getCompatColor(@ColorRes int colorResId) {
        return ContextCompat.getColor(getThis(), colorResId);
    }


    /**
     * Loads the ledger for mYear and mMonth. With no stored login key the app is sent to the exit
     * flow; with no network the method returns without a request. On both error and response the
     * loading and refresh indicators are closed first.
     */
    public void getBookList() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");

        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }

        OkHttpResUtils.post().url(IP.BOOKKEEPING).addParams("key", key)

                .addParams("year", mYear + "")
                .addParams("month", mMonth + "")
                .build().execute(new ResultResCallBack<BookKeepListResponse>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                closeLoading();
                finishRefresh();

            }

            @Override
            public void onResponse(BookKeepListResponse response, int id) {
                closeLoading();
                finishRefresh();
                if (response.getCode() == 0) {

                    // A non-empty result list shows the RecyclerView and fills the totals. Any
                    // other code-0 response shows the empty view and zero totals and clears the
                    // adapter.
                    if (response.getData() != null &&
                            response.getData().getResult() != null &&
                            !response.getData().getResult().isEmpty()) {
                        rv1.setVisibility(View.VISIBLE);
                        ll_nodata.setVisibility(View.GONE);
                        mData = response;
                        setlistdata();

                        // Reads the first bookkeeper entry of the first result group.
                        if (mData.getData().getResult().get(0) != null) {
                            deltetId = mData.getData().getResult().get(0).getBookkeepers().get(0).get_id();
                        }


                    } else {
                        // A missing data block, or zero records overall, shows the "make your
                        // first record" text. Records that exist in other months show the "no
                        // records for this date" text instead.
                        if(response.getData() == null || response.getData().getTotalSeveralRecord()==0){
                            tv_nodate.setText("记账可以帮助您更好的管理车辆运营\n情况，赶快来记一笔吧！");
                        }else {
                            tv_nodate.setText("暂无相关日期记账记录");
                        }

                        rv1.setVisibility(View.GONE);
                        ll_nodata.setVisibility(View.VISIBLE);
                        tv_in_one.setText("收入：0");
                        tv_in_two.setText(".00");
                        tv_out_one.setText("支出：0");
                        tv_out_two.setText(".00");
                        // The decimal point sits in the first view here, unlike the income and
                        // expense defaults, but the two views together still read "0.00".
                        tv_jy_one.setText("结余：0.");
                        tv_jy_two.setText("00");
                        itemAdapter.replaceItems(null);
                    }


                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {

                    DataError.exitApp( mActivity);

                }else if (response.getCode()==1&&!TextUtils.isEmpty(response.getMsg())){
                    ToastUtils.showToastLong(mActivity, response.getMsg());
                }
            }
        });

    }

    /**
     * Splits each total string into an integer view and a two-digit fraction view. Worked example:
     * "123.45" gives longValue 123, shown as "结余：123"; the remainder 0.45 becomes "0.45", and
     * removing "0." leaves "45". For "12.5", the remainder 0.5 gives "5", which is padded to "50".
     * For "10.0", the remainder "0.0" becomes "0" and is padded to "00".
     */
    private void setlistdata() {
        itemAdapter.replaceItems(mData.getData().getResult());
        String jieyu = mData.getData().getTotalBalance();
        //结余
        if (jieyu.contains(".")) {
            BigDecimal bigDecimal = new BigDecimal(jieyu);
            String wholePart = bigDecimal.longValue() + "";
            tv_jy_one.setText("结余：" + wholePart);
            // Taking the absolute value keeps the minus sign out of the fraction. For "-3.25" the
            // whole part is -3 and the remainder -0.25 becomes "25".
            String fractionPart = (Math.abs((bigDecimal.remainder(new BigDecimal(1))).doubleValue()) + "").replace("0.", "");
            if (fractionPart.length() < 2) {
                fractionPart = fractionPart + "0";
            }
            tv_jy_two.setText("." + fractionPart);
        } else {
            tv_jy_one.setText("结余：" + jieyu);
            tv_jy_two.setText(".00");
        }
        //收入
        String shouru = mData.getData().getTotalIncome();
        // Income and expense have any minus sign removed before splitting, while the balance keeps
        // its sign.
        if (shouru.contains("-")) {
            shouru = shouru.replace("-", "");
        }
        if (shouru.contains(".")) {
            BigDecimal bigDecimal = new BigDecimal(shouru);
            String wholePart = bigDecimal.longValue() + "";
            tv_in_one.setText("收入：" + wholePart);
            String fractionPart = (Math.abs((bigDecimal.remainder(new BigDecimal(1))).doubleValue()) + "").replace("0.", "");
            if (fractionPart.length() < 2) {
                fractionPart = fractionPart + "0";
            }
            tv_in_two.setText(("." + fractionPart));
        } else {
            tv_in_one.setText("收入：" + mData.getData().getTotalIncome());
            tv_in_two.setText(".00");
        }

        //支出
        String zhichu = mData.getData().getTotalExpense();
        if (zhichu.contains("-")) {
            zhichu = zhichu.replace("-", "");
        }
        if (zhichu.contains(".")) {
            BigDecimal bigDecimal = new BigDecimal(zhichu);
            String wholePart = bigDecimal.longValue() + "";
            tv_out_one.setText("支出：" + wholePart);
            String fractionPart = (Math.abs((bigDecimal.remainder(new BigDecimal(1))).doubleValue()) + "").replace("0.", "");
            if (fractionPart.length() < 2) {
                fractionPart = fractionPart + "0";
            }
            tv_out_two.setText("." + fractionPart);
        } else {
            tv_out_one.setText("支出：" + mData.getData().getTotalExpense());
            tv_out_two.setText(".00");
        }

    }

    /**
     * Called by the adapter for a record's delete action. It needs the login key, asks for
     * confirmation, and then posts the record's id to the delete endpoint. Success shows a toast
     * and reloads the current month; errors are only logged.
     */
    public void onClickDelte(final BookKeepListResponse.DataDTO.ResultDTO.BookkeepersDTO bean) {
        final String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");

        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        DialogHintUtils.showAlert(mActivity, "提示", "删除后该记账将不可恢复", "确认删除",
                "取消", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        OkHttpResUtils.post().url(IP.BOOKKEEPING_DEL).addParams("key", key).addParams("id", bean.get_id()).build().execute(new ResultResCallBack<BaseResponse>() {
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

                                    DataError.exitApp( mActivity);

                                }else if (response.getCode()==1&&!TextUtils.isEmpty(response.getMsg())){
                                    ToastUtils.showToastLong(mActivity, response.getMsg());
                                }
                            }
                        });

                    }

                    @Override
                    public void No() {

                    }
                });

    }

    /**
     * Guarded by isRegistered so destruction does not fail if registration never happened.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Hands the tapped record to the entry editor under the "update" extra, so the editor opens on
     * existing data.
     */
    @Override
    public void onClickUpdate(BookKeepListResponse.DataDTO.ResultDTO.BookkeepersDTO bookkeepersDTO) {
        startActivity(new Intent(mActivity, InOutBookKeepActivity.class).putExtra("update", bookkeepersDTO));
    }


    /**
     * Steps forward one month. Month 12 wraps to "1" and increments the year; any other month
     * becomes month + 1 without zero padding, so "05" becomes "6". Integer.valueOf parses both
     * padded and unpadded forms. The request is sent before tv_date is updated, but the response
     * arrives asynchronously.
     */
    @Override
    public void onLoadMore() {
        super.onLoadMore();
        int year = Integer.valueOf(mYear);
        int month = Integer.valueOf(mMonth);
        if (month != 12) {
            mMonth = (month + 1) + "";
        }


        if (month == 12) {
            mMonth = "1";
            year++;
            mYear = year + "";
        }
        getBookList();
        tv_date.setText(mYear + "年 " + mMonth + "月");
    }

    /**
     * Steps back one month. The very first call is swallowed by isfris, and after that month 1
     * wraps to "12" and decrements the year. The same unpadded month strings as in onLoadMore are
     * produced.
     */
    @Override
    public void onRefresh() {
        if (isfris) {
            closeLoading();
            finishRefresh();
            isfris = false;
            return;
        }
        super.onRefresh();
        int year = Integer.valueOf(mYear);
        int month = Integer.valueOf(mMonth);
        if (month != 1) {
            mMonth = (month - 1) + "";
        }

        if (month == 1) {
            mMonth = "12";
            year--;
            mYear = year + "";
        }

        getBookList();
        tv_date.setText(mYear + "年 " + mMonth + "月");

    }

    /**
     * Submits the feedback text from the back-press prompt. Network and empty-text checks come
     * before the loading dialog, which reuses the inherited dialog field when it already exists.
     */
    private void saveIdea(final String content) {
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToastLong(mActivity, "建议不能为空");
            return;
        }
        if (dialog == null) {
            dialog = new DialogLoading(mActivity);
            dialog.show();
        } else {
            dialog.show();
        }

        OkHttpResUtils.post().url(IP.IDEA_ADD).addParams("key", SharedPreferencesUtils.getInstances(this).getString("key")).addParams("idea", content).build().execute(new ResultResCallBack<IdeaModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Both failure paths dismiss the dialog and close the screen, with a different
                // toast for a timeout.
                if (e instanceof SocketTimeoutException)
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                else
                    ToastUtils.showToastLong(mActivity, "网络连接失败");

                dialog.dismiss();
                mActivity.finish();

            }

            @Override
            public void onResponse(IdeaModel response, int id) {
                dialog.dismiss();
                // A null response only dismisses the dialog and leaves the screen open. A "no
                // permission" message exits to login without closing this screen, and all other
                // outcomes close it.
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
}
