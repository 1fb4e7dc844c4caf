/*
 * Shows a sign-in reward popup whose text, icon and section visibility depend on a status string.
 * Callers store the strings with setSignInInfo. onCreate then inflates the layout, looks up the
 * views with bindViews, pushes the stored strings into them with refreshViews, and wires the close
 * button. Values reach the views only in refreshViews, so strings set after the dialog is created
 * need another refreshViews call. Four statuses get specific styling; any other status leaves the
 * styling, icon and visibility as the layout defines them.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import nlwl.com.ui.R;

/**
 * 签到奖励弹框
 */
public class SignInRewardDialog extends Dialog {
    /**
     * 关闭按钮
     */
    public ImageView closeButton;


    /**
     * 弹框标题
     */
    public TextView titleView;

    /**
     * 签到天数
     */
    public TextView dayView;


    public TextView firstView;

    public TextView secondView;

    /**
     * 已连续签到 多少天
     */
    public TextView thirdView;

    /**
     * 签到状态图标
     */
    public ImageView icon;

    /**
     * 连续签到 已连续签到
     */
    public TextView statusView;


    /**
     * 包含已连续签到的布局，领取成功和未解锁时需要隐藏
     */
    public LinearLayout continueLayout;


    public TextView rewardLabel;

    /**
     * All five start as empty strings rather than null, so the equals calls in refreshViews always
     * have a receiver.
     */
    public String status = "";
    public String days = "";
    public String firstText = "";
    public String secondText = "";
    public String continuousDays = "";
    /**
     * Used to resolve the color resources applied to dayView.
     */
    public Context context;


    public SignInRewardDialog(Context context) {
        super(context, R.style.NobackDialog);
        this.context = context;
    }

    /**
     * Null or empty arguments are skipped and the earlier value is kept. For example, passing ""
     * for days after an earlier "7" leaves days as "7".
     */
    public void setSignInInfo(String status,String days,String firstText,String secondText,String continuousDays){

        if(!TextUtils.isEmpty(status)) {
            this.status = status;
        }
        if(!TextUtils.isEmpty(days)) {
            this.days = days;
        }
        if(!TextUtils.isEmpty(firstText)) {
            this.firstText = firstText;
        }
        if(!TextUtils.isEmpty(secondText)) {
            this.secondText = secondText;
        }
        if(!TextUtils.isEmpty(continuousDays)) {
            this.continuousDays = continuousDays;
        }
    }

    /**
     * 绑定 关闭按钮事件
     */
    public final void bindCloseButton() {
        // The close button only dismisses the dialog; it reports nothing back.
        closeButton.setOnClickListener(new View.OnClickListener() {

                    /**
                     * Called when a view has been clicked.
                     *
                     * @param v The view that was clicked.
                     */
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

    }

    /**
     * Must follow setContentView, or every lookup returns null. The title id is resolved through a
     * different R class from the other ids.
     */
    public final void bindViews() {
        closeButton = findViewById(R.id.btnCancel);

        titleView = findViewById(io.rong.locationKit.R.id.tv_title);
        dayView = findViewById(R.id.textView9);
        firstView = findViewById(R.id.textView8);
        secondView = findViewById(R.id.edit_search_user);
        thirdView = findViewById(R.id.textView14);
        icon = findViewById(R.id.img_notice);
        statusView = findViewById(R.id.textView16);
        continueLayout = findViewById(R.id.ll_search);
        rewardLabel = findViewById(R.id.textLabel);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hint_car);

        // Tapping outside the dialog also closes it.
        setCanceledOnTouchOutside(true);
        bindViews();
        refreshViews();
        bindCloseButton();
    }

    /**
     * 刷新布局
     */
    public final void refreshViews(){

        // Each text update is skipped when its view was not found.
        if(titleView != null){
            titleView.setText(status);
        }

        if(dayView != null){

            // For the locked status, the shown number is mapped from days: "3" shows "3", "7"
            // shows "4", and "14", "21" and "28" each show "7". Any other days value leaves the
            // text unchanged.
            if(status.equals("未解锁")){

                if(days.equals("3")){
                    dayView.setText("3");
                }else if(days.equals("7")){
                    dayView.setText("4");
                }else if(days.equals("14")){
                    dayView.setText("7");
                }else if(days.equals("21")){
                    dayView.setText("7");
                }else if(days.equals("28")){
                    dayView.setText("7");
                }

                rewardLabel.setText("天奖励");
                dayView.setTextSize(TypedValue.COMPLEX_UNIT_SP,19);
                dayView.setTextColor(context.getResources().getColor(R.color.c_858585));
            }else if(status.equals("已领取") || status.equals("领取成功")){

                // Both claimed statuses use the same day mapping and the same grey 19sp style as
                // the locked status.
                if(days.equals("3")){
                    dayView.setText("3");
                }else if(days.equals("7")){
                    dayView.setText("4");
                }else if(days.equals("14")){
                    dayView.setText("7");
                }else if(days.equals("21")){
                    dayView.setText("7");
                }else if(days.equals("28")){
                    dayView.setText("7");
                }

                rewardLabel.setText("天奖励");
                dayView.setTextSize(TypedValue.COMPLEX_UNIT_SP,19);
                dayView.setTextColor(context.getResources().getColor(R.color.c_858585));
            }else if(status.equals("签到成功")){

                // A successful sign-in shows days unchanged, at 24sp, bold and orange, followed by
                // " 天" instead of "天奖励".
                dayView.setText(days);
                dayView.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
                rewardLabel.setText(" 天");
                dayView.setTypeface(null,Typeface.BOLD);
                dayView.setTextColor(context.getResources().getColor(R.color.c_F08500));
            }
        }

        if(firstView != null){
            firstView.setText(firstText);
        }

        if(secondView != null){
            secondView.setText(secondText);
        }

        if(thirdView != null){
            thirdView.setText(continuousDays);
        }

        // For the three handled status groups, this block relies on bindViews having found icon,
        // thirdView, statusView and continueLayout.
        if(status.equals("签到成功")){
            icon.setImageResource(R.mipmap.icon_sign_ok);
            thirdView.setVisibility(View.VISIBLE);
            statusView.setText("已连续签到 ");
            // When continuousDays is "0", continueLayout keeps whatever visibility it already had
            // instead of being shown.
            if(!continuousDays.equals("0")){
                continueLayout.setVisibility(View.VISIBLE);
            }
        }else if(status.equals("未解锁")){
            // The locked and claimed statuses both hide the continuous-days count and its layout
            // and use the "连续签到" label; they differ only in icon.
            thirdView.setVisibility(View.GONE);
            icon.setImageResource(R.mipmap.icon_sign_no);
            statusView.setText("连续签到");
            continueLayout.setVisibility(View.GONE);
        }else if(status.equals("领取成功") || status.equals("已领取")){
            icon.setImageResource(R.mipmap.icon_sign_get);
            thirdView.setVisibility(View.GONE);
            statusView.setText("连续签到");
            continueLayout.setVisibility(View.GONE);
        }

    }

}
