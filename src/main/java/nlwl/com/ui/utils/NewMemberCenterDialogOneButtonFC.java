/*
 * Shows a one-button offer dialog with an original price drawn struck through and a current price.
 * The constructor stores the two price strings and the listener. onCreate inflates the layout,
 * then runs initView, initData and initEvent in that order. The go button calls the listener if
 * present and dismisses; the close image only dismisses.
 */
package nlwl.com.ui.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import nlwl.com.ui.R;

public class NewMemberCenterDialogOneButtonFC extends Dialog {
    public onYesOnclickListener yesOnclickListener;
    public TextView go;
    public TextView tvxJ;
    public TextView tvyJ;
    public String xjS;
    public String yjS;
    public ImageView iv_close;


    public NewMemberCenterDialogOneButtonFC(Context context, String yjS, String xjS, onYesOnclickListener yesOnclickListener) {
        super(context, R.style.CommonDialogStyle);
        this.yjS = yjS;
        this.xjS = xjS;
        this.yesOnclickListener = yesOnclickListener;
    }


    public void setTitle(String s) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_new_member_center_dialog_one_button_fc);
        // Touches outside the dialog don't dismiss it, so it closes through the go button or the
        // close image.
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }

    private void initData() {
        // Each price gets its prefix only when non-empty; otherwise the layout's text stays.
        if (!TextUtils.isEmpty(yjS)) {
            tvyJ.setText("原价" + yjS);
        }
        if (!TextUtils.isEmpty(xjS)) {
            tvxJ.setText("￥" + xjS);
        }
        // The strike-through is applied whether or not yjS was set.
        tvyJ.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

    }

    private void initEvent() {
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null)
                    yesOnclickListener.onYesClick();
                dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


    private void initView() {
        go = (TextView) findViewById(R.id.go);
        tvxJ = (TextView) findViewById(R.id.tv_xj);
        tvyJ = (TextView) findViewById(R.id.tv_yj);
        // The close control is the view with layout id iv.
        iv_close = (ImageView) findViewById(R.id.iv);

    }

    public interface onYesOnclickListener {
        public void onYesClick();
    }

    public interface onNoOnclickListener {
        public void onNoClick();
    }

}
