/*
 * Popup that opens directly under an anchor view as soon as it is constructed. It shows how many
 * hours an effect is kept and has a confirm button. Confirm hands the captured car item to the
 * listener and closes the popup. A ten-second timer closes it in any case.
 */
package popup;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import in.PopupListener;

import nlwl.com.ui.R;
import nlwl.com.ui.model.SellCarListModel;

public class CarFleshPopup extends PopupWindow {
    private View contentView;
    private TextView confirmButton;
    private PopupListener listener;
    private SellCarListModel.DataBean.ResultBean bean;

    public CarFleshPopup(Context context,View view,PopupListener listener,SellCarListModel.DataBean.ResultBean bean,String time) {
        super(context);
        this.listener = listener;
        this.bean = bean;

        // Window size, focus and touch settings are applied before the content is set and before
        // showAsDropDown runs at the end of the constructor.
        initPopWindow();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null root means the layout's own root layout params are not applied;
        // the popup's WRAP_CONTENT size governs instead.
        contentView = inflater.inflate(R.layout.pop_car_flesh, null);
        setContentView(contentView);
        bindConfirm();

        TextView show_text = (TextView)contentView.findViewById(R.id.show_text);
        show_text.setText("效果保留"+time+"小时。");

        // Showing happens inside the constructor, so creating an instance displays it; the anchor
        // must already be attached to a window.
        this.showAsDropDown(view,0,0);

        // Dismiss automatically after ten seconds
        CountDownTimer timer = new CountDownTimer(10000, 1000) {

            @Override
            public void onTick(long time) {

            }

            @Override
            public void onFinish() {
                dismiss();
            }
        };
        // onTick is empty, so the one-second interval has no effect and only onFinish matters,
        // after 10000 ms.
        timer.start();      //启动函数
    }
    private void initPopWindow() {
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(false);
        this.setBackgroundDrawable(null);
    }
    private void bindConfirm(){
        confirmButton = (TextView)contentView.findViewById(R.id.pop_confirm);

        confirmButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // With a null listener the click does nothing and the popup stays open until the
                // timer dismisses it.
                if(listener!=null){
                    listener.pop(bean);
                    dismiss();
                }
            }
        });
    }
}
