/*
 * Shows a one-button success dialog whose visible rows and texts are picked from a numeric type,
 * on its own layout. The constructor takes only a context and a yes listener, so type, titleStr,
 * categoryName, endTime and yesStr keep their defaults (0, null or "") unless their public fields
 * are assigned before onCreate runs. onCreate inflates the layout, then initView picks the rows
 * and text from type, initData applies the optional text, and initEvent wires the two clickable
 * views. Each of those views calls its listener if set and then dismisses the dialog.
 */
package nlwl.com.ui.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import nlwl.com.ui.R;

public class NewMemberCenterDialogOneButtonPlaySuccess extends Dialog {

    public TextView tvTitle;
    public TextView tvMsg;
    public ImageView iv;
    public String yesStr;
    public onYesOnclickListener yesOnclickListener;
    /**
     * Never set by the constructor; the close handler checks it for null.
     */
    public onNoOnclickListener noOnclickListener;
    public TextView yes;

    public String titleStr;
    /**
     * The constructor never stores a non-empty value here, so it stays "" unless the field is
     * assigned, and the contains checks in initView see a non-null string.
     */
    public String endTime = "";
    public LinearLayout llMake;
    public LinearLayout llOne;
    public LinearLayout llTwo;
    public LinearLayout llThere;
    public LinearLayout llFour;
    public LinearLayout llfive;
    public TextView callNumber;
    public String categoryName;
    /**
     * Left at 0 by the constructor, which matches no initView branch. Assign this field before the
     * dialog is first shown to pick a row set.
     */
    public int type;
    public LinearLayout llsix;
    public LinearLayout llSenven;


    /**
     * Only the listener is kept from the arguments; the other fields keep their defaults.
     */
    public NewMemberCenterDialogOneButtonPlaySuccess(Context context,   onYesOnclickListener yesOnclickListener) {
        super(context, R.style.CommonDialogStyle);

        this.type = type;
        this.titleStr = titleStr;
        if (!TextUtils.isEmpty("")) {
            this.endTime = endTime;

        }
        this.yesOnclickListener = yesOnclickListener;

    }


    /**
     * Does nothing. A String argument picks this overload over Dialog.setTitle(CharSequence), so
     * such calls have no effect on the dialog.
     */
    public void setTitle(String s) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to exist before initView, because findViewById searches it. After
        // this, touches outside the dialog no longer dismiss it.
        setContentView(R.layout.layout_new_member_center_dialog_one_button_play_success);
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }

    /**
     * With the constructor's defaults, yesStr and titleStr are null, so both checks skip unless
     * the fields were assigned.
     */
    private void initData() {
        if (!TextUtils.isEmpty(yesStr)) {
            yes.setText(yesStr);
        }
        if (!TextUtils.isEmpty(titleStr)) {
            tvTitle.setText(titleStr);
        }

    }

    private void initEvent() {
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null)
                    yesOnclickListener.onYesClick();
                dismiss();
            }
        });
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close click runs the optional no-listener, then dismisses.
                if (noOnclickListener != null)
                    noOnclickListener.onNoClick();
                dismiss();
            }
        });

    }


    private void initView() {
        yes = (TextView) findViewById(R.id.yes);
        iv = (ImageView) findViewById(R.id.iv);
        llMake = (LinearLayout) findViewById(R.id.ll_make);
        llOne = (LinearLayout) findViewById(R.id.ll_one);
        llTwo = (LinearLayout) findViewById(R.id.ll_two);
        llThere = (LinearLayout) findViewById(R.id.ll_there);
        llFour = (LinearLayout) findViewById(R.id.ll_four);
        llfive = (LinearLayout) findViewById(R.id.ll_five);
        llsix = (LinearLayout) findViewById(R.id.ll_six);
        llSenven = (LinearLayout) findViewById(R.id.ll_senven);
        tvMsg = (TextView) findViewById(R.id.tv_msg);
        tvEndTime = (TextView) findViewById(R.id.tv_endtime);
        callNumber = (TextView) findViewById(R.id.callNumber);
        //会员中心不同数据加载
        if (type == 10 || type == 11 || type == 12) {
            // Types 10–12 show llMake, llThere and the end time, and hide the other rows and the
            // call number. The text is set before the 至 split, so the whole endTime string
            // appears.
            llMake.setVisibility(View.VISIBLE);
            llOne.setVisibility(View.GONE);
            llTwo.setVisibility(View.GONE);
            llThere.setVisibility(View.VISIBLE);
            llFour.setVisibility(View.GONE);
            llfive.setVisibility(View.GONE);
            llsix.setVisibility(View.GONE);
            llSenven.setVisibility(View.GONE);
            tvMsg.setText("您成功购买了" + categoryName + ",获得以下特权");

            tvEndTime.setText("" + endTime);
            if (endTime.contains("至")) {
                String[] split = endTime.split("至");
                endTime = split[1];
            }
            callNumber.setVisibility(View.GONE);
            tvEndTime.setVisibility(View.VISIBLE);

        } else if (type == 26 || type == 25 || type == 24) {
            // Types 24–26 show llMake and llOne, and types 21–23 below show llMake and llTwo; both
            // groups display the shortened end time.
            llOne.setVisibility(View.VISIBLE);
            llTwo.setVisibility(View.GONE);
            llThere.setVisibility(View.GONE);
            llFour.setVisibility(View.GONE);
            llMake.setVisibility(View.VISIBLE);
            llFour.setVisibility(View.GONE);
            llfive.setVisibility(View.GONE);
            llsix.setVisibility(View.GONE);
            llSenven.setVisibility(View.GONE);
            tvMsg.setText("您成功购买了" + categoryName + ",获得以下特权");
            // Keeps the second piece of a split on 至, so "A至B" becomes "B".
            if (endTime.contains("至")) {
                String[] split = endTime.split("至");
                endTime = split[1];
            }
            tvEndTime.setText("" + endTime);
            tvEndTime.setVisibility(View.VISIBLE);
            callNumber.setVisibility(View.GONE);
        } else if (type == 23 || type == 22 || type == 21) {
            llOne.setVisibility(View.GONE);
            llTwo.setVisibility(View.VISIBLE);
            llThere.setVisibility(View.GONE);
            llFour.setVisibility(View.GONE);
            llMake.setVisibility(View.VISIBLE);
            callNumber.setVisibility(View.GONE);
            llFour.setVisibility(View.GONE);
            llfive.setVisibility(View.GONE);
            llsix.setVisibility(View.GONE);
            llSenven.setVisibility(View.GONE);
            tvMsg.setText("您成功购买了" + categoryName + ",获得以下特权");
            if (endTime.contains("至")) {
                String[] split = endTime.split("至");
                endTime = split[1];
            }
            tvEndTime.setText("" + endTime);
            tvEndTime.setVisibility(View.VISIBLE);
        } else if (type == 17 || type == 18 || type == 19 || type == 20) {
            // Types 17–20 show llMake and llfive and hide the end-time view.
            llOne.setVisibility(View.GONE);
            llTwo.setVisibility(View.GONE);
            llThere.setVisibility(View.GONE);
            llFour.setVisibility(View.GONE);
            llMake.setVisibility(View.VISIBLE);
            llFour.setVisibility(View.GONE);
            llfive.setVisibility(View.VISIBLE);
            llsix.setVisibility(View.GONE);
            llSenven.setVisibility(View.GONE);

            tvMsg.setText("您成功购买了" + categoryName + ",获得以下特权");
            callNumber.setVisibility(View.GONE);
            callNumber.setVisibility(View.GONE);
            tvEndTime.setVisibility(View.GONE);
        } else if (type == 7 || type == 9) {
            // For types 7 and 9, llFour ends VISIBLE because its second call wins; the end-time
            // view keeps the layout's visibility.
            tvMsg.setText("您成功购买了二手车" + categoryName + ",获得以下特权");
            llOne.setVisibility(View.GONE);
            llTwo.setVisibility(View.GONE);
            llThere.setVisibility(View.GONE);
            llFour.setVisibility(View.GONE);
            llMake.setVisibility(View.VISIBLE);
            llFour.setVisibility(View.VISIBLE);
            llfive.setVisibility(View.GONE);
            llsix.setVisibility(View.GONE);
            llSenven.setVisibility(View.GONE);
            if (endTime.contains("至")) {
                String[] split = endTime.split("至");
                endTime = split[1];
            }
            tvEndTime.setText("" + endTime);


        } else if (type == 28 || type == 29 || type == 30 || type == 31) {
            // Types 28–31 show llMake and llSenven and hide the end time.
            tvMsg.setText("您成功购买了" + categoryName + "咨询包,获得以下特权");

            llOne.setVisibility(View.GONE);
            llTwo.setVisibility(View.GONE);
            llThere.setVisibility(View.GONE);
            llFour.setVisibility(View.GONE);
            llMake.setVisibility(View.VISIBLE);
            llFour.setVisibility(View.GONE);
            llfive.setVisibility(View.GONE);
            llsix.setVisibility(View.GONE);
            llSenven.setVisibility(View.VISIBLE);
            tvEndTime.setVisibility(View.GONE);
        } else if (type == 13 || type == 14 || type == 15 || type == 16) {
            // Types 13–16 show llMake and llsix with the shortened end time.
            llOne.setVisibility(View.GONE);
            llTwo.setVisibility(View.GONE);
            llThere.setVisibility(View.GONE);
            llFour.setVisibility(View.GONE);
            llMake.setVisibility(View.VISIBLE);
            llFour.setVisibility(View.GONE);
            llfive.setVisibility(View.GONE);
            llsix.setVisibility(View.VISIBLE);
            llSenven.setVisibility(View.GONE);
            tvMsg.setText("您成功购买了" + categoryName + "券,获得以下特权");
            if (endTime.contains("至")) {
                String[] split = endTime.split("至");
                endTime = split[1];
            }
            tvEndTime.setText("" + endTime);
        }else if (type == 999) {
            // Type 999 puts a fixed message in the end-time view and hides the rows container and
            // the purchase message.
            tvEndTime.setText("您已支付欠费订单");
            llMake.setVisibility(View.GONE);
            tvMsg.setVisibility(View.GONE);
        }
    }

    public interface onYesOnclickListener {
        public void onYesClick();
    }

    public interface onNoOnclickListener {
        public void onNoClick();
    }

    /**
     * Assigned in initView along with the other views.
     */
    public TextView tvEndTime;
}
