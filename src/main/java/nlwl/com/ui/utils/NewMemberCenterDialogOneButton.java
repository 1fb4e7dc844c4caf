/*
 * Shows a one-button confirmation after a member-center purchase. The constructor only stores the
 * type, category name, title, end-time text and button text. onCreate then inflates the layout and
 * runs initView, initData and initEvent in that order, because the last two use the views that
 * initView looks up. initView uses the numeric type to choose which of the rows llMake and llOne
 * to llSenven are visible and to build the message and end-time text, and it may rewrite the
 * endTime field while doing so. Both clickable views call their listener when one is set and then
 * dismiss the dialog.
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

public class NewMemberCenterDialogOneButton extends Dialog {


    public TextView tvTitle;
    public TextView tvMsg;
    public ImageView iv;

    public String yesStr;
    public onYesOnclickListener yesOnclickListener;
    /**
     * Optional listener for the close image. The constructor does not take it, so it is null
     * unless this public field is assigned before the close click.
     */
    public onNoOnclickListener noOnclickListener;
    public TextView yes;

    public String titleStr;
    /**
     * Starts as "", and the constructor replaces it only with a non-empty value, so the contains
     * calls in initView never run on null.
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
     * Chooses the branch in initView. A value outside 7, 9, 10–26, 28–31 and 999 changes no
     * visibility or text there, leaving the layout as inflated.
     */
    public int type;
    public LinearLayout llsix;
    public LinearLayout llSenven;


    /**
     * Holds the values until onCreate builds the views. A null or empty endTime leaves the ""
     * default in place.
     */
    public NewMemberCenterDialogOneButton(Context context, int type, String titleStr, String categoryName, String endTime, String yesStr, onYesOnclickListener yesOnclickListener) {
        super(context, R.style.CommonDialogStyle);
        this.categoryName = categoryName;
        this.type = type;
        this.titleStr = titleStr;
        if (!TextUtils.isEmpty(endTime)) {
            this.endTime = endTime;

        }
        this.yesStr = yesStr;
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
        // The content view has to be in place before initView, because findViewById searches it.
        // After the next line, touches outside the dialog no longer dismiss it.
        setContentView(R.layout.layout_new_member_center_dialog_one_button);
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }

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
                // The listener runs first, then the dialog closes whether or not a listener was
                // supplied.
                if (yesOnclickListener != null)
                    yesOnclickListener.onYesClick();
                dismiss();
            }
        });
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
            // Types 10–12 show llMake, llThere and the end time, and hide every other row and the
            // call number.
            llMake.setVisibility(View.VISIBLE);
            llOne.setVisibility(View.GONE);
            llTwo.setVisibility(View.GONE);
            llThere.setVisibility(View.VISIBLE);
            llFour.setVisibility(View.GONE);
            llfive.setVisibility(View.GONE);
            llsix.setVisibility(View.GONE);
            llSenven.setVisibility(View.GONE);
            tvMsg.setText("您成功购买了" + categoryName + ",获得以下特权");

            // The end time is set before the 至 split below, so this branch displays the whole
            // string; the split only changes the stored field.
            tvEndTime.setText("" + endTime);
            if (endTime.contains("至")) {
                String[] split = endTime.split("至");
                endTime = split[1];
            }
            callNumber.setVisibility(View.GONE);
            tvEndTime.setVisibility(View.VISIBLE);

        } else if (type == 26 || type == 25 || type == 24) {
            // Types 24–26 show llMake and llOne with the shortened end time; llFour is hidden
            // twice, with the same result.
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
            // Keeps the piece after the first 至. "A至B" gives "B", and "A至B至C" also gives "B",
            // because split cuts at every 至 and index 1 is the second piece.
            if (endTime.contains("至")) {
                String[] split = endTime.split("至");
                endTime = split[1];
            }
            tvEndTime.setText("" + endTime);
            tvEndTime.setVisibility(View.VISIBLE);
            callNumber.setVisibility(View.GONE);
        } else if (type == 23 || type == 22 || type == 21) {
            // Types 21–23 show llMake and llTwo with the shortened end time.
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
            // Types 17–20 show llMake and llfive and hide the end-time view, so no end time is set
            // or shown.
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
            // Types 7 and 9 put a fixed prefix before the category name. Below, llFour is set GONE
            // and then VISIBLE, and the later call wins; tvEndTime and callNumber keep whatever
            // visibility the layout gives them.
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
            // Types 28–31 show llMake and llSenven, add a fixed suffix after the category name,
            // and hide the end time without reading endTime.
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
            // Types 13–16 show llMake and llsix with the shortened end time; as with types 7 and
            // 9, the end-time view's visibility is not set here.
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
            // Type 999 reuses the end-time view for a fixed message and hides the rows container
            // and the purchase message; the endTime field is not read.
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
     * Declared after the methods but still a field, assigned in initView. It holds the end time
     * or, for type 999, the fixed message.
     */
    public TextView tvEndTime;
}
